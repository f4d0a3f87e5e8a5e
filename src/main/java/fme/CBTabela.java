/*
 * Base class for the form's tables. Rows are kept as String arrays in dados, and handler links
 * them to a JTable. Each row operation changes dados and then calls fire to update the view. When
 * saving, xmlPrint writes one Reg element per row. When reading, xmlBegin advances idx_xml to the
 * next row, and xmlValue fills a cell of that row and calls on_update. Subclasses set tag and
 * cols, then call init_dados before init_handler.
 */
package fme;

import java.util.HashSet;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Base das tabelas do formulário: dados guarda uma linha (String[], uma célula por coluna de
 * cols) por elemento; handler liga-a à JTable da página.
 */
abstract class CBTabela implements XMLDataHandler {
    String tag = "";
    boolean started = false;
    /**
     * Forces the rows to be written even when every editable cell is blank.
     */
    boolean force_xml = false;
    CHTabColModel[] cols;
    Vector dados = new Vector();
    CHTabela handler;
    GroupableTableHeaderUI ui;
    /**
     * The row being filled while a file is read. It is -1 before the first Reg and is reset by
     * init_dados and Clear.
     */
    int idx_xml = -1;
    /**
     * The starting row count, which on_del_row restores after a deletion.
     */
    int df_nlines = 0;

    public String getPagina() {
        return "";
    }

    /**
     * Every cell starts as "" rather than null, which the length checks in isRowEmpty,
     * isIncompletAll and isUnique rely on.
     */
    String[] linha_vazia() {
        String[] r = new String[cols.length];
        for (int i = 0; i < r.length; i++)
            r[i] = "";
        return r;
    }

    void init_dados(int n) {
        dados = new Vector();
        for (int i = 0; i < n; i++)
            dados.add(linha_vazia());
        df_nlines = n;
        idx_xml = -1;
        fire();
    }

    void init_handler(JTable j) {
        handler = new CHTabela(this, j);
    }

    /**
     * Safe before init_handler, which is why init_dados can run first.
     */
    void fire() {
        if (handler != null)
            handler.fire();
    }

    /**
     * Returns -1 for an unknown name, so callers of getColValue and setColValue must pass an
     * existing column name.
     */
    int getColIndex(String name) {
        for (int i = 0; i < cols.length; i++)
            if (cols[i].name.equals(name))
                return i;
        return -1;
    }

    String getColValue(String name, int row) {
        return ((String[]) dados.elementAt(row))[getColIndex(name)];
    }

    void setColValue(String name, int row, String v) {
        ((String[]) dados.elementAt(row))[getColIndex(name)] = v;
    }

    void add_row() {
        dados.add(linha_vazia());
        fire();
    }

    /**
     * With remove_empty, the last row is dropped when it is blank, so the row count stays the
     * same. For example, 3 rows with a blank last row still give 3 rows after an insert at index
     * 1.
     */
    void ins_row_at(int n, boolean remove_empty) {
        dados.insertElementAt(linha_vazia(), n);
        if (remove_empty && isRowEmpty(dados.size() - 1))
            dados.removeElementAt(dados.size() - 1);
        fire();
    }

    void del_row_at(int n) {
        dados.removeElementAt(n);
        fire();
    }

    /** Recusa, com mensagem, inserir ou apagar a linha escolhida quando outras tabelas a usam. */
    boolean del_ins_ok(String option) {
        return true;
    }

    /**
     * Returns -1 when no row is selected.
     */
    int linha_escolhida() {
        handler.stop_editing();
        return handler.j.getSelectedRow();
    }

    boolean on_add_row() {
        handler.stop_editing();
        add_row();
        return true;
    }

    boolean on_ins_row() {
        return on_ins_row(true);
    }

    boolean on_ins_row(boolean remove_empty) {
        int n = linha_escolhida();
        if (n < 0)
            return false;
        ins_row_at(n, remove_empty);
        return true;
    }

    boolean on_del_row() {
        return on_del_row(false);
    }

    /**
     * cascade only changes the confirmation text. After the row is deleted, blank rows are
     * appended back up to df_nlines; a table started with 3 rows goes back to 3.
     */
    boolean on_del_row(boolean cascade) {
        int n = linha_escolhida();
        if (n < 0 || n >= dados.size()) {
            JOptionPane.showMessageDialog(null, "Não selecionou nenhuma linha na tabela!", "Apagar Linha", JOptionPane.INFORMATION_MESSAGE, null);
            return false;
        }
        Object[] options = { "   Sim   ", "   Não   " };
        int q = JOptionPane.showOptionDialog(null, "<html>A linha selecionada " + (cascade ? "<strong><u>e toda a informação associada</u></strong> " : "") + "será eliminada. Pretende continuar?</html>",
                "Apagar Linha", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
        if (q != JOptionPane.YES_OPTION)
            return false;
        del_row_at(n);
        while (dados.size() < df_nlines)
            add_row();
        return true;
    }

    boolean on_copy_row() {
        return on_copy_row(linha_escolhida(), false);
    }

    /** Copia a linha row para logo abaixo dela. */
    boolean on_copy_row(int row, boolean remove_empty) {
        if (row < 0 || row >= dados.size())
            return false;
        // The copy gets its own array, so later edits to one row do not change the other.
        dados.insertElementAt(((String[]) dados.elementAt(row)).clone(), row + 1);
        if (remove_empty && isRowEmpty(dados.size() - 1))
            dados.removeElementAt(dados.size() - 1);
        fire();
        return true;
    }

    boolean on_up_row() {
        int n = linha_escolhida();
        // Returns false for the top row and when nothing is selected. Otherwise the selection
        // follows the moved row.
        if (n < 1)
            return false;
        dados.insertElementAt(dados.remove(n), n - 1);
        fire();
        handler.j.getSelectionModel().setSelectionInterval(n - 1, n - 1);
        return true;
    }

    /**
     * Numbers by position starting at 1, including blank rows.
     */
    void numerar(int col) {
        for (int i = 0; i < dados.size(); i++)
            ((String[]) dados.elementAt(i))[col] = Integer.toString(i + 1);
    }

    /** Apaga o conteúdo de todas as células; as linhas ficam. */
    public void Clear() {
        for (int i = 0; i < dados.size(); i++)
            dados.setElementAt(linha_vazia(), i);
        idx_xml = -1;
        fire();
    }

    void after_open() {
    }

    boolean isEmpty() {
        for (int i = 0; i < dados.size(); i++)
            if (!isRowEmpty(i))
                return false;
        return true;
    }

    /** Uma linha está vazia quando todas as colunas editáveis estão em branco. */
    boolean isRowEmpty(int row) {
        String[] r = (String[]) dados.elementAt(row);
        // Non-editable columns are ignored, so a row that holds only a number or computed values
        // counts as empty.
        for (int c = 0; c < cols.length; c++)
            if (cols[c].editable && r[c].length() > 0)
                return false;
        return true;
    }

    /** A primeira célula obrigatória ('R' na máscara) em branco das linhas preenchidas. */
    TabError isIncomplet(String mask) {
        for (int i = 0; i < dados.size(); i++) {
            if (isRowEmpty(i))
                continue;
            TabError[] e = isIncompletAll(i, mask);
            if (e != null)
                return e[0];
        }
        return null;
    }

    TabError[] isIncompletAll(int row, String mask) {
        if (isRowEmpty(row))
            return null;
        String[] r = (String[]) dados.elementAt(row);
        Vector v = new Vector();
        // A mask shorter than cols checks only the first columns; "--R" checks only column 2.
        for (int c = 0; c < mask.length() && c < cols.length; c++)
            if (mask.charAt(c) == 'R' && r[c].length() == 0)
                v.add(new TabError(this, row, c));
        return v.size() == 0 ? null : (TabError[]) v.toArray(new TabError[v.size()]);
    }

    boolean isUnique(String col) {
        // Blank cells are skipped, so several blank rows do not count as duplicates.
        HashSet vistos = new HashSet();
        int c = getColIndex(col);
        for (int i = 0; i < dados.size(); i++) {
            String s = ((String[]) dados.elementAt(i))[c];
            if (s.length() > 0 && !vistos.add(s))
                return false;
        }
        return true;
    }

    double getSum(String col) {
        return getSum(col, "");
    }

    /** Soma da coluna nas linhas cuja "calendario" começa por ano. */
    double getSum(String col, String ano) {
        double v = 0;
        for (int i = 0; i < dados.size(); i++)
            if (ano.length() == 0 || getColValue("calendario", i).startsWith(ano))
                v += _lib.to_double(getColValue(col, i));
        return v;
    }

    int getCountIf(String col, String v) {
        int n = 0;
        for (int i = 0; i < dados.size(); i++)
            if (getColValue(col, i).equals(v))
                n++;
        return n;
    }

    void on_update(String col, int row, String v) {
    }

    /** XML que se escreve a seguir à célula tag da linha row. */
    String on_xml(String tag, int row, String v) {
        return "";
    }

    public void on_external_update(String tag) {
    }

    String xmlPrint() {
        String s = "";
        // Once any row is filled, every row is written, blank ones included. Columns whose xml
        // flag is false are left out.
        if (isEmpty() && !force_xml)
            return s;
        for (int i = 0; i < dados.size(); i++) {
            s += "<Reg>\n";
            for (int c = 0; c < cols.length; c++) {
                if (!cols[c].xml)
                    continue;
                String v = ((String[]) dados.elementAt(i))[c];
                s += _lib.xml_encode(cols[c].name, v) + on_xml(cols[c].name, i, v);
            }
            s += xmlPrintInternal(i);
            s += "</Reg>\n";
        }
        return s;
    }

    String xmlPrintInternal(int row) {
        return "";
    }

    public void xmlBegin(String path) {
        // Each Reg takes the next row in order, reusing the existing rows and appending a new one
        // past the end.
        idx_xml++;
        if (idx_xml >= dados.size())
            add_row();
    }

    public XMLDataHandler getHandler(String path) {
        return null;
    }

    public void xmlValue(String path, String tag, String value) {
        int c = getColIndex(tag);
        // Values that arrive before the first Reg, or that name an unknown column or one whose xml
        // flag is false, are ignored.
        if (c < 0 || !cols[c].xml || idx_xml < 0)
            return;
        setColValue(tag, idx_xml, value);
        on_update(tag, idx_xml, value);
    }
}
