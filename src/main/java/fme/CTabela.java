package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Tabela de consulta: linhas de texto (String[]), coluna 0 o código e coluna 1 a descrição. As
 * tabelas fixas vêm de tabelas/NOME.txt (separado por tabs, UTF-8); as construídas a partir do
 * formulário redefinem refresh().
 */
class CTabela {
    Vector linhas = new Vector();

    CTabela(String ficheiro) {
        if (ficheiro == null)
            return;
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(CTabela.class.getResourceAsStream("tabelas/" + ficheiro + ".txt"), "UTF-8"));
            for (String l = r.readLine(); l != null; l = r.readLine())
                if (l.length() > 0)
                    linhas.add(l.split("\t", -1));
            r.close();
        } catch (Exception e) {
            // A missing file fails at construction, which is while CTabelas initialises.
            throw new RuntimeException("Tabela " + ficheiro + " em falta", e);
        }
    }

    /** As linhas que a lista de escolha mostra (todas, salvo filtro). */
    Vector visiveis() {
        return linhas;
    }

    String lookup(int fromCol, String v, int toCol) {
        for (int i = 0; i < linhas.size(); i++) {
            String[] l = (String[]) linhas.elementAt(i);
            // Rows too short for either column are skipped, and no match gives "".
            if (l.length > Math.max(fromCol, toCol) && l[fromCol].equals(v))
                return l[toCol];
        }
        return "";
    }

    String getDesign(String code) {
        return lookup(0, code, 1);
    }

    void refresh() {
    }

    /** "" e depois a coluna col de cada linha visível. */
    void preencher(JComboBox cbo, int col) {
        cbo.removeAllItems();
        // Item 0 is always the blank choice, so the combo index is the visible row plus 1.
        cbo.addItem("");
        Vector v = visiveis();
        for (int i = 0; i < v.size(); i++)
            cbo.addItem(((String[]) v.elementAt(i))[col]);
    }

    void _populateComboBox(JComboBox cbo) {
        preencher(cbo, 1);
    }

    /** Posição do código entre as linhas visíveis, a partir de 0 (-1 se não existe). */
    int getIndexFromCode(String code) {
        Vector v = visiveis();
        for (int i = 0; i < v.size(); i++)
            if (((String[]) v.elementAt(i))[0].equals(code))
                return i;
        return -1;
    }

    /** Coluna col do item i da lista de escolha, onde o item 0 é a escolha em branco. */
    String getColFromIndex(int i, int col) {
        Vector v = visiveis();
        // Index 0 (the blank item) and out-of-range indexes give "". Item i is visible row i - 1.
        if (i < 1 || i > v.size())
            return "";
        return ((String[]) v.elementAt(i - 1))[col];
    }
}
