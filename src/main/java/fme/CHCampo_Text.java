/*
 * Binds a text field to a field value; leaving the field or pressing Enter runs vldOnline, which
 * checks the trimmed text with the validator and stores it.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/** Campo de texto, validado ao sair do campo e ao carregar em Enter. */
class CHCampo_Text extends CHCampo {
    JTextField c;

    /**
     * Without an owner, an accepted change is stored but no on_update is sent.
     */
    CHCampo_Text(String tag, JTextField c, CFType vld) {
        this(tag, c, vld, null);
    }

    CHCampo_Text(String tag, JTextField c, CFType vld, CBRegisto owner) {
        super(tag, vld, owner);
        this.c = c;
        c.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                vldOnline();
            }
        });
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                vldOnline();
            }
        });
    }

    String ler() {
        return c.getText().trim();
    }

    void mostrar(String s) {
        c.setText(s);
    }
}
