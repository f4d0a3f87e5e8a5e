package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Lista de escolha sobre uma tabela de consulta: mostra as descrições (coluna 1) e guarda o
 * código (coluna 0) da descrição escolhida.
 */
class CHCampo_Combo extends CHCampo {
    JComboBox c;
    CTabela t;

    CHCampo_Combo(String tag, String tableName, JComboBox c, CBRegisto owner) {
        super(tag, null, owner);
        this.c = c;
        t = CTabelas.get(tableName);
        t._populateComboBox(c);
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                vldOnline();
            }
        });
    }

    String ler() {
        Object o = c.getSelectedItem();
        // Maps the chosen description back to its code. A description missing from the table gives
        // "".
        return o == null || o.toString().length() == 0 ? "" : t.lookup(1, o.toString(), 0);
    }

    void mostrar(String s) {
        // An empty value selects the blank item that preencher puts first.
        if (s.length() == 0)
            c.setSelectedItem("");
        else
            c.setSelectedItem(t.getDesign(s));
    }
}
