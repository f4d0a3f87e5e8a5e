/*
 * The three constructors chain, and 0 means no override for either the header height or the
 * minimum width. The header subclass and getPreferredSize read those fields each time they are
 * asked, so a change after construction takes effect at the next layout.
 */
package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/** JTable que mostra o texto de cada célula como dica; opcionalmente com altura de cabeçalho e largura mínima. */
public class JTable_Tip extends JTable {
    private static final long serialVersionUID = 1L;
    int minWidth = 0;
    int headerHeight = 0;

    public JTable_Tip() {
        super();
    }

    public JTable_Tip(int headerHeight) {
        super();
        this.headerHeight = headerHeight;
    }

    public JTable_Tip(int headerHeight, int minWidth) {
        this(headerHeight);
        this.minWidth = minWidth;
    }

    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            private static final long serialVersionUID = 1L;

            public Dimension getPreferredSize() {
                Dimension d = super.getPreferredSize();
                // Only the height is replaced; the width still comes from the column model.
                if (headerHeight > 0)
                    d.height = headerHeight;
                return d;
            }
        };
    }

    public String getToolTipText(MouseEvent e) {
        int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
        if (r < 0 || c < 0)
            return null;
        Object v = getValueAt(r, c);
        // Returning null for null or empty values shows no tip at all instead of an empty one.
        return v == null || v.toString().length() == 0 ? null : v.toString();
    }

    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        // For example, columns totalling 400 with a minWidth of 610 give a preferred width of 610,
        // while 800 stays 800.
        d.width = Math.max(d.width, minWidth);
        return d;
    }
}
