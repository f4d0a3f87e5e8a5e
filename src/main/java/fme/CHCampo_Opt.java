/*
 * Stores one choice from a group of check boxes: each added box stands for the option at the same
 * position, and clicking any box validates and stores the value read.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

/**
 * Opção entre caixas: a i-ésima caixa vale a i-ésima opção; dummy é a caixa invisível marcada
 * quando nada está escolhido.
 */
class CHCampo_Opt extends CHCampo {
    String[] options = new String[0];
    Vector caixas = new Vector();
    public JCheckBox dummy;

    CHCampo_Opt(String tag, CBRegisto owner) {
        super(tag, null, owner);
    }

    CHCampo_Opt(String tag, String[] options, CBRegisto owner) {
        this(tag, owner);
        setOptions(options);
    }

    void setOptions(String... options) {
        this.options = options;
    }

    void addComponent(JCheckBox c) {
        caixas.add(c);
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                vldOnline();
            }
        });
    }

    /**
     * Returns the option of the first selected box in the order added, or "" when none is; dummy
     * is not in caixas, so it reads as "".
     */
    String ler() {
        for (int i = 0; i < caixas.size(); i++)
            if (((JCheckBox) caixas.elementAt(i)).isSelected())
                return options[i];
        return "";
    }

    /**
     * Clears every box and selects the one whose option equals s; with no match, dummy is selected
     * instead, or nothing when dummy is null.
     */
    void mostrar(String s) {
        JCheckBox escolhida = dummy;
        for (int i = 0; i < caixas.size(); i++) {
            ((JCheckBox) caixas.elementAt(i)).setSelected(false);
            if (options[i].equals(s))
                escolhida = (JCheckBox) caixas.elementAt(i);
        }
        if (escolhida != null)
            escolhida.setSelected(true);
    }
}
