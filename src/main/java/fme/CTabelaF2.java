/*
 * Lookup table whose visible rows can be limited to those holding f_val in column f_col.
 */
package fme;

import java.util.Vector;

/** Tabela de consulta que se pode filtrar por uma coluna. */
class CTabelaF2 extends CTabela {
    int f_col = -1;
    String f_val;

    CTabelaF2(String ficheiro) {
        super(ficheiro);
    }

    void set_filter(int col, String v) {
        f_col = col;
        f_val = v;
    }

    void clear_filter() {
        f_col = -1;
    }

    /**
     * Builds a new Vector on each call; lookup and getDesign read linhas, so they still find
     * filtered-out rows.
     */
    Vector visiveis() {
        if (f_col < 0)
            return linhas;
        Vector v = new Vector();
        for (int i = 0; i < linhas.size(); i++)
            if (((String[]) linhas.elementAt(i))[f_col].equals(f_val))
                v.add(linhas.elementAt(i));
        return v;
    }
}
