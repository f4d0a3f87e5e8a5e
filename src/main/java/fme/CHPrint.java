package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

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

    static final int CABECALHO = 30, RODAPE = 32;

    CHPrint(Component page) {
        this.page = page;
    }

    /** Prepara o conteúdo da página com o tamanho que ela declara (getSize). */
    void start() {
        Dimension d = page.getSize();
        conteudo = page instanceof JInternalFrame ? ((JInternalFrame) page).getContentPane() : (Container) page;
        conteudo.setSize(Math.max(conteudo.getWidth(), d.width), Math.max(conteudo.getHeight(), d.height));
        dispor(conteudo);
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
        return pf.getImageableWidth() / largura;
    }

    /** Altura do conteúdo que cabe numa folha. */
    double altura_folha(PageFormat pf) {
        return (pf.getImageableHeight() - CABECALHO - RODAPE) / escala(pf);
    }

    int num_folhas(PageFormat pf) {
        return (int) Math.ceil((page.getSize().height - margem_y) / altura_folha(pf));
    }

    void print_page() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable((Printable) page);
        if (!job.printDialog())
            return;
        try {
            job.print();
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
        }
    }

    int print(Graphics g, PageFormat pf, int pageIndex) {
        int n = num_folhas(pf);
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
        String pag = footer_pag + " (" + (pageIndex + 1) + "/" + n + ")";
        g2.drawString(pag, (int) (x0 + w - g2.getFontMetrics().stringWidth(pag)), yr);
        g2.drawString(footer_promotor, (int) x0, yr + 11);

        double s = escala(pf), hf = altura_folha(pf);
        g2.translate(x0, y0 + CABECALHO);
        g2.clipRect(0, 0, (int) w, (int) (hf * s));
        g2.scale(s, s);
        g2.translate(0, -(margem_y + pageIndex * hf));
        conteudo.printAll(g2);
        g2.dispose();
        return Printable.PAGE_EXISTS;
    }
}
