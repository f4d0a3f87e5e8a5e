/*
 * The width is applied from a popup listener each time the list is about to open, so a
 * setPopupWidth call takes effect at the next opening.
 */
package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** JComboBox cuja lista aberta pode ser mais larga do que a caixa (setPopupWidth). */
public class SteppedComboBox extends JComboBox {
    private static final long serialVersionUID = 1L;
    int popupWidth = 0;

    public SteppedComboBox() {
        super();
        addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                // The popup is found as the UI's first accessible child. If it is not a JPopupMenu
                // whose first component is a JScrollPane, the default width is left alone.
                Object p = getUI().getAccessibleChild(SteppedComboBox.this, 0);
                if (!(p instanceof JPopupMenu) || !(((JPopupMenu) p).getComponent(0) instanceof JScrollPane))
                    return;
                JScrollPane sp = (JScrollPane) ((JPopupMenu) p).getComponent(0);
                Dimension d = sp.getPreferredSize();
                // With popupWidth at 0 this is just the box width; the maximum size is capped at
                // the same width as the preferred size.
                d.width = Math.max(popupWidth, getWidth());
                sp.setPreferredSize(d);
                sp.setMaximumSize(d);
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }

    public void setPopupWidth(int w) {
        popupWidth = w;
    }
}
