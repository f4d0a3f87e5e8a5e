/*
 * Connects a CBTabela's rows to a JTable through a model that shows only the visible columns,
 * mapping each view column to its cols index through vis. Edits arrive in setValueAt, are
 * validated in actualizar and written back with setColValue and on_update. The set_col_* methods
 * size, align and give editors to columns; a cell is editable only after one of them has flagged
 * its column in editor and the column model says editable.
 */
package fme;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Liga uma CBTabela à sua JTable: só as colunas visíveis aparecem; os números de coluna dos
 * set_col_* são índices de cols. Uma célula editada passa pelo validador da coluna, e depois por
 * setColValue e on_update da tabela.
 */
class CHTabela {
    CBTabela t;
    public JTable j;
    public int width;
    int[] vis;
    boolean[] editor;
    AbstractTableModel model;

    CHTabela(CBTabela tab, JTable jt) {
        t = tab;
        j = jt;
        // editor is indexed by cols, not by view column, and starts all false.
        editor = new boolean[t.cols.length];
        // Counts the visible columns first to size vis, then fills it; with visible flags true,
        // false, true, vis becomes {0, 2}, so view column 1 shows cols[2].
        int n = 0;
        for (int c = 0; c < t.cols.length; c++)
            if (t.cols[c].visible)
                n++;
        vis = new int[n];
        n = 0;
        for (int c = 0; c < t.cols.length; c++)
            if (t.cols[c].visible)
                vis[n++] = c;
        model = new AbstractTableModel() {
            public int getRowCount() {
                return t.dados.size();
            }

            public int getColumnCount() {
                return vis.length;
            }

            public String getColumnName(int c) {
                return titulo(t.cols[vis[c]].col_name);
            }

            public Object getValueAt(int r, int c) {
                return ((String[]) t.dados.elementAt(r))[vis[c]];
            }

            public boolean isCellEditable(int r, int c) {
                return editor[vis[c]] && t.cols[vis[c]].editable;
            }

            public void setValueAt(Object o, int r, int c) {
                actualizar(r, vis[c], o == null ? "" : o.toString().trim());
            }
        };
        j.setModel(model);
        // Fixed column order keeps view positions equal to model positions, which coluna and
        // set_titulos rely on when they take column p from the column model.
        j.getTableHeader().setReorderingAllowed(false);
    }

    static String titulo(String s) {
        if (s == null)
            return "";
        // Titles containing <br> are wrapped in centred HTML so the header breaks the line there;
        // titles already starting with <html> are left as they are.
        return s.indexOf("<br>") >= 0 && !s.startsWith("<html>") ? "<html><center>" + s + "</center></html>" : s;
    }

    void fire() {
        model.fireTableDataChanged();
    }

    void actualizar(int r, int c, String s) {
        CHTabColModel col = t.cols[c];
        // Empty text skips the validator and clears the cell. A refused value shows the
        // validator's message, unless headless, and leaves the cell unchanged.
        if (s.length() > 0 && col.vld != null) {
            String f = col.vld.formatar(s);
            if (f == null) {
                if (!GraphicsEnvironment.isHeadless())
                    JOptionPane.showMessageDialog(null, col.vld.erro, "Valor inválido", JOptionPane.WARNING_MESSAGE);
                return;
            }
            s = f;
        }
        // Storing the same value again returns early, so on_update only follows a real change.
        if (s.equals(((String[]) t.dados.elementAt(r))[c]))
            return;
        t.setColValue(col.name, r, s);
        t.on_update(col.name, r, s);
        j.repaint();
    }

    /** A coluna da JTable que mostra cols[col], ou null se está escondida. */
    TableColumn coluna(int col, double fraction, String align) {
        for (int p = 0; p < vis.length; p++) {
            if (vis[p] != col)
                continue;
            TableColumn tc = j.getColumnModel().getColumn(p);
            // width must be set before this call; for example 0.25 of a width of 800 gives a
            // preferred width of 200.
            tc.setPreferredWidth((int) (fraction * width));
            DefaultTableCellRenderer r = new DefaultTableCellRenderer();
            r.setHorizontalAlignment("R".equals(align) ? JLabel.RIGHT : "C".equals(align) ? JLabel.CENTER : JLabel.LEFT);
            tc.setCellRenderer(r);
            return tc;
        }
        return null;
    }

    void set_col(int col, double fraction, String align) {
        coluna(col, fraction, align);
    }

    void set_col_text(int col, double fraction, String align) {
        TableColumn tc = coluna(col, fraction, align);
        editor[col] = true;
        if (tc != null) {
            JTextField f = new JTextField();
            f.setFont(j.getFont());
            tc.setCellEditor(new DefaultCellEditor(f));
        }
    }

    /** Lista fixa: a coluna showCol das linhas da tabela t. */
    SteppedComboBox set_col_comboS(int col, double fraction, String align, CTabela tab, int showCol, int popupWidth) {
        SteppedComboBox cbo = combo(col, fraction, align, popupWidth, null, 0);
        tab.preencher(cbo, showCol);
        return cbo;
    }

    /** Lista refeita de cada vez que a edição começa, para tabelas cujas linhas mudam. */
    SteppedComboBox set_col_comboD(int col, double fraction, String align, CTabela tab, int showCol, int popupWidth) {
        return combo(col, fraction, align, popupWidth, tab, showCol);
    }

    /** Lista preenchida pela própria tabela para cada linha. */
    SteppedComboBox set_col_comboF(int col, double fraction, String align, CTabela tab, int showCol, int popupWidth) {
        return combo(col, fraction, align, popupWidth, null, -1);
    }

    SteppedComboBox combo(int col, double fraction, String align, int popupWidth, final CTabela tab, final int showCol) {
        final SteppedComboBox cbo = new SteppedComboBox();
        cbo.setFont(j.getFont());
        TableColumn tc = coluna(col, fraction, align);
        editor[col] = true;
        // A positive popupWidth is used as given; otherwise the popup is as wide as the column's
        // preferred width, or popupWidth itself when the column is hidden.
        cbo.setPopupWidth(popupWidth > 0 || tc == null ? popupWidth : tc.getPreferredWidth());
        if (tc != null)
            tc.setCellEditor(new DefaultCellEditor(cbo) {
                public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int column) {
                    // The list is refilled each time editing starts: from tab for set_col_comboD,
                    // or, for set_col_comboF on a CBTabela_QInv, through _filter_populate_rubricas
                    // for that row; set_col_comboS lists stay as filled once.
                    if (tab != null)
                        tab.preencher(cbo, showCol);
                    else if (showCol < 0 && t instanceof CBTabela_QInv)
                        ((CBTabela_QInv) t)._filter_populate_rubricas(cbo, row);
                    return super.getTableCellEditorComponent(table, value, sel, row, column);
                }
            });
        return cbo;
    }

    void stop_editing() {
        // Commits an edit in progress, so its value goes through setValueAt before the table is
        // read.
        if (j.isEditing())
            j.getCellEditor().stopCellEditing();
    }

    /** Volta a ler os títulos das colunas (col_name). */
    void set_titulos() {
        for (int p = 0; p < vis.length; p++)
            j.getColumnModel().getColumn(p).setHeaderValue(titulo(t.cols[vis[p]].col_name));
        j.getTableHeader().repaint();
    }
}
