/*
 * Binds a text area to a field value with no validator; the text is stored as typed, spaces
 * included, when the area loses focus.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

/** Área de texto livre, lida ao sair do campo. */
class CHCampo_TextArea extends CHCampo {
    JTextArea c;

    CHCampo_TextArea(String tag, JTextArea c, CBRegisto owner) {
        super(tag, null, owner);
        this.c = c;
        c.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                vldOnline();
            }
        });
    }

    String ler() {
        return c.getText();
    }

    void mostrar(String s) {
        c.setText(s);
        // Puts the caret at the start so a long text shows from its first line.
        c.setCaretPosition(0);
    }
}
