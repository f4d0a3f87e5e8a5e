/*
 * Header UI that paints titles from a list of cells over nlinhas equal rows. Each cell is an
 * Object[] holding {col, row, colspan, rowspan} and the title; add_col fills the list and setH
 * sets the row count.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Cabeçalho de tabela em várias linhas, com títulos que abrangem várias colunas (colspan) ou
 * várias linhas (rowspan). As colunas contam-se entre as visíveis.
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI {
    int nlinhas = 1;
    Vector celulas = new Vector();

    /**
     * The table argument is not used; only the row count is stored.
     */
    void setH(int linhas, JTable j) {
        nlinhas = linhas;
    }

    void add_col(int col, int row, int colspan, int rowspan, String text) {
        celulas.add(new Object[] { new int[] { col, row, colspan, rowspan }, CHTabela.titulo(text) });
    }

    Component render(Object[] cel) {
        int[] p = (int[]) cel[0];
        return header.getDefaultRenderer().getTableCellRendererComponent(header.getTable(), cel[1], false, false, -1, p[0]);
    }

    int alturaLinha() {
        int h = 16;
        for (int i = 0; i < celulas.size(); i++) {
            Object[] cel = (Object[]) celulas.elementAt(i);
            // Each cell's preferred height is shared over the rows it spans: a 33 pixel title
            // spanning 2 rows asks for (33 + 1) / 2 = 17. The largest such share, at least 16,
            // becomes the height of every row.
            h = Math.max(h, (render(cel).getPreferredSize().height + 1) / ((int[]) cel[0])[3]);
        }
        return h;
    }

    public Dimension getPreferredSize(JComponent c) {
        return new Dimension(header.getColumnModel().getTotalColumnWidth(), nlinhas * alturaLinha());
    }

    public void paint(Graphics g, JComponent c) {
        TableColumnModel cm = header.getColumnModel();
        int h = header.getHeight() / nlinhas;
        for (int i = 0; i < celulas.size(); i++) {
            Object[] cel = (Object[]) celulas.elementAt(i);
            int[] p = (int[]) cel[0];
            // Cells that reach past the current column count are skipped, so hiding columns cannot
            // index past the model.
            if (p[0] + p[2] > cm.getColumnCount())
                continue;
            int x = 0, w = 0;
            for (int k = 0; k < p[0]; k++)
                x += cm.getColumn(k).getWidth();
            for (int k = p[0]; k < p[0] + p[2]; k++)
                w += cm.getColumn(k).getWidth();
            rendererPane.paintComponent(g, render(cel), header, x, p[1] * h, w, p[3] * h, true);
        }
        // Removing the renderers after painting keeps rendererPane from holding them between
        // paints.
        rendererPane.removeAll();
    }
}
