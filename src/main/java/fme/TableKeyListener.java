package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Operações de linha pelo teclado: Ctrl+N nova linha, Ctrl+Insert inserir, Ctrl+Delete apagar,
 * Ctrl+D copiar a linha, Ctrl+Seta acima subir a linha.
 */
class TableKeyListener extends KeyAdapter {
    CBTabela t;

    TableKeyListener(CBTabela t) {
        this.t = t;
    }

    public void keyPressed(KeyEvent e) {
        // Only Ctrl combinations are handled. Other keys pass through untouched.
        if (!e.isControlDown())
            return;
        switch (e.getKeyCode()) {
        case KeyEvent.VK_N: t.on_add_row(); break;
        // Insert and delete first ask del_ins_ok, passing the action's name.
        case KeyEvent.VK_INSERT: if (t.del_ins_ok("Inserir")) t.on_ins_row(); break;
        case KeyEvent.VK_DELETE: if (t.del_ins_ok("Apagar")) t.on_del_row(); break;
        case KeyEvent.VK_D: t.on_copy_row(); break;
        case KeyEvent.VK_UP: t.on_up_row(); break;
        // Unlisted Ctrl keys are not consumed, so the table's own bindings still see them.
        default: return;
        }
        // Consuming stops the JTable's own key bindings from acting on the same keystroke.
        e.consume();
    }
}
