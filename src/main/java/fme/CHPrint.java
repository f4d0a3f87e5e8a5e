package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;

/**
 * Impressão de uma página: o conteúdo, a partir de margem_y, à escala da largura do papel e
 * cortado em folhas, com o cabeçalho em cima e os três rodapés em baixo.
 */
class CHPrint {
    Component page;
    Container conteudo;
    int largura;
    public int margem_y = 0;
    public int dx_expand = 0;
    public String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

    /**
     * Points kept on every sheet for the header and the footers, outside the scaled content.
     */
    static final int CABECALHO = 30, RODAPE = 32;

    CHPrint(Component page) {
        this.page = page;
    }

    /** Prepara o conteúdo da página com o tamanho que ela declara (getSize). */
    void start() {
        Dimension d = page.getSize();
        // For an internal frame only the content pane is printed, so the title bar is left out.
        conteudo = page instanceof JInternalFrame ? ((JInternalFrame) page).getContentPane() : (Container) page;
        // Never shrinks the content. doLayout needs a size even when the page is not on screen.
        conteudo.setSize(Math.max(conteudo.getWidth(), d.width), Math.max(conteudo.getHeight(), d.height));
        dispor(conteudo);
        // By default the page's own width fills the paper width.
        largura = d.width;
    }

    /** Dispõe os componentes também quando a página não está no ecrã. */
    static void dispor(Container c) {
        c.doLayout();
        for (int i = 0; i < c.getComponentCount(); i++)
            if (c.getComponent(i) instanceof Container)
                dispor((Container) c.getComponent(i));
    }

    void scaleToWidth(int w) {
        largura = w;
    }

    double escala(PageFormat pf) {
        // Paper units per screen pixel: 468 printable points over a 936-pixel page gives 0.5.
        return pf.getImageableWidth() / largura;
    }

    /** Altura do conteúdo que cabe numa folha. */
    double altura_folha(PageFormat pf) {
        // In content pixels: 700 printable points, minus 62 reserved, at scale 0.5 gives 1276 per
        // sheet.
        return (pf.getImageableHeight() - CABECALHO - RODAPE) / escala(pf);
    }

    int num_folhas(PageFormat pf) {
        // Counts content from margem_y down: height 3000, margem_y 100 and 1276 per sheet give
        // ceil(2.27) = 3 sheets.
        return (int) Math.ceil((page.getSize().height - margem_y) / altura_folha(pf));
    }

    void print_page() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // The page itself must implement Printable, or this cast fails.
        job.setPrintable((Printable) page);
        // Cancelling the dialog prints nothing.
        if (!job.printDialog())
            return;
        try {
            job.print();
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Enquanto se imprime, com dx_expand > 0: cada painel cuja tabela é mais larga do que a vista
     * alarga-se até a mostrar toda, e o que o contém (a página também) alarga-se em dx_expand.
     * Guarda em antes cada componente alargado, a largura e a posição da vista, para repor.
     */
    boolean alargar(Container c, Vector antes) {
        boolean a = false;
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component k = c.getComponent(i);
            JViewport v = k instanceof JScrollPane ? ((JScrollPane) k).getViewport() : null;
            // Only scroll panes that show a JTable wider than their viewport grow, and by exactly
            // the hidden width.
            if (v != null && v.getView() instanceof JTable && v.getView().getWidth() > v.getWidth()) {
                antes.add(new Object[] { k, Integer.valueOf(k.getWidth()), v.getViewPosition() });
                k.setSize(k.getWidth() + v.getView().getWidth() - v.getWidth(), k.getHeight());
                a = true;
            } else if (v == null && k instanceof Container && alargar((Container) k, antes))
                a = true;
        }
        if (a) {
            // Every container that holds a grown pane widens too, up to conteudo.
            antes.add(new Object[] { c, Integer.valueOf(c.getWidth()), null });
            c.setSize(c.getWidth() + dx_expand, c.getHeight());
        }
        return a;
    }

    int print(Graphics g, PageFormat pf, int pageIndex) {
        int n = num_folhas(pf);
        // NO_SUCH_PAGE past the last sheet ends the job.
        if (pageIndex >= n)
            return Printable.NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g.create();
        double x0 = pf.getImageableX(), y0 = pf.getImageableY(), w = pf.getImageableWidth(), h = pf.getImageableHeight();
        g2.setFont(new Font("Dialog", Font.BOLD, 10));
        g2.drawString(header, (int) x0, (int) y0 + 14);
        g2.drawLine((int) x0, (int) y0 + CABECALHO - 8, (int) (x0 + w), (int) y0 + CABECALHO - 8);
        g2.setFont(new Font("Dialog", Font.PLAIN, 8));
        int yr = (int) (y0 + h - 14);
        g2.drawLine((int) x0, yr - 12, (int) (x0 + w), yr - 12);
        g2.drawString(footer_medida, (int) x0, yr);
        // Page number as "footer (2/3)", counted from 1.
        String pag = footer_pag + " (" + (pageIndex + 1) + "/" + n + ")";
        g2.drawString(pag, (int) (x0 + w - g2.getFontMetrics().stringWidth(pag)), yr);
        g2.drawString(footer_promotor, (int) x0, yr + 11);

        double s = escala(pf), hf = altura_folha(pf);
        g2.translate(x0, y0 + CABECALHO);
        // Clipped in paper units before scaling, so content meant for the next sheet does not
        // spill into the footer.
        g2.clipRect(0, 0, (int) w, (int) (hf * s));
        g2.scale(s, s);
        // Moves to this sheet's slice: index 1 with margem_y 100 and 1276 per sheet starts at
        // content y 1376.
        g2.translate(0, -(margem_y + pageIndex * hf));
        Vector antes = new Vector();
        // Widening happens for every sheet and is undone after each one, because print is called
        // once per sheet.
        if (dx_expand > 0 && alargar(conteudo, antes))
            dispor(conteudo);
        conteudo.printAll(g2);
        g2.dispose();
        if (!antes.isEmpty())
            repor(antes);
        return Printable.PAGE_EXISTS;
    }

    /** Repõe o que alargar mudou, para o ecrã ficar como estava. */
    void repor(Vector antes) {
        for (int i = 0; i < antes.size(); i++) {
            Object[] o = (Object[]) antes.elementAt(i);
            ((Component) o[0]).setSize(((Integer) o[1]).intValue(), ((Component) o[0]).getHeight());
        }
        dispor(conteudo);
        // View positions are set back only after the restored sizes are laid out again.
        for (int i = 0; i < antes.size(); i++) {
            Object[] o = (Object[]) antes.elementAt(i);
            if (o[2] != null)
                ((JScrollPane) o[0]).getViewport().setViewPosition((Point) o[2]);
        }
    }
}
