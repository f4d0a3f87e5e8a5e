/*
 * Checks the page registry and what it drives: page order, numbered captions, validation reports
 * grouped by page with errors and warnings, and the sheets CHPrint cuts a page into. Printing
 * renders into one shared image of a default page size. ultimaColuna swaps a column renderer for a
 * while to tell whether a wide table's last column reaches the printout.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.junit.Test;

public class StartTest extends FormTestBase {

    @Test
    public void paginasRegistadasComLegendas() {
        // Captions must be numbered 01 to 13 in this order, and each page's report title is its
        // caption.
        String[] tags = { "IdProm_1", "IdProm_A", "CaractBenef", "Proj_1", "CaractProj", "ActLista", "ActEntEnvolvidas_N",
                "EntidadesAT", "Tecnicos", "Tecnicos2", "QInv", "Financ", "Indic" };
        assertEquals(Arrays.asList(tags), fmeFrame.Paginas.tags);
        for (int i = 0; i < tags.length; i++) {
            assertNotNull(tags[i], pagina(tags[i]));
            assertTrue(fmeFrame.Paginas.getCaption(tags[i]).startsWith(String.format("%02d - ", i + 1)));
            assertEquals(fmeFrame.Paginas.getCaption(tags[i]), pagina(tags[i]).validar_pg().titulo);
        }
        // Only the _N variant of the activities page is registered.
        assertNull(pagina("ActEntEnvolvidas"));
    }

    @Test
    public void relatorioAgrupaPorPaginaEAssinalaAvisos() {
        Frame_CaractBenef cb = (Frame_CaractBenef) pagina("CaractBenef");
        escrever(((Frame_Proj_1) pagina("Proj_1")).getJTextField_Inicio(), "2024-05-01");
        // A QInv month before the project start, 2024-03 against 2024-05-01, counts as a warning,
        // not an error.
        InvestimentoTest.linha(0, "2024-03", "10", "10");
        CHValid_Grp g = new CHValid_Grp(fmeFrame.title);
        g.add_grp(pagina("IdProm_A").validar_pg());
        g.add_grp(pagina("CaractBenef").validar_pg());
        g.add_grp(pagina("QInv").validar_pg());
        // Captions are indented three spaces, sections six and messages nine with "- ". Pages
        // without messages, such as 02, are left out, and no %o placeholder may remain.
        String r = contem(g, "\n   03 - Caracterização do Beneficiário\n      Caracterização do Beneficiário\n         - " + cb.jLabel_Missao.getText() + OBR + "\n",
                "\n   11 - Quadro de Investimentos\n      Quadro de Investimentos\n",
                "\n         - Aviso: Linha 1: Calendarização Ano-Mês anterior à Data de Início do Projeto\n");
        // The report opens with the error and warning counts, a blank line and the frame title.
        assertTrue(r.startsWith(g.contar(false) + " erro(s), 1 aviso(s)\n\n" + fmeFrame.title + "\n"));
        assertFalse(r.contains("02 - ") || r.contains("%o"));

        // After Novo a page with nothing wrong says so in one line, and no page reports incomplete
        // rows.
        CBData.Novo();
        assertEquals("Não foram detetados erros.\n", pagina("IdProm_A").validar_pg().relatorio());
        for (Object tag : fmeFrame.Paginas.tags)
            assertFalse(pagina((String) tag).validar_pg().relatorio().contains("incompleta"));
    }

    /**
     * 612 by 792 matches the size in points of a default PageFormat page.
     */
    static final BufferedImage IMG = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);

    /**
     * Counts the sheets printed at width 672 with a 50 margin, stopping at 10 so a page that keeps
     * returning PAGE_EXISTS still ends.
     */
    static int folhas(Pagina_Base page, CHPrint h) {
        h.start();
        h.scaleToWidth(672);
        h.margem_y = 50;
        int n = 0;
        while (n < 10 && page.print(IMG.getGraphics(), new PageFormat(), n) == Printable.PAGE_EXISTS)
            n++;
        return n;
    }

    @Test
    public void imprimirCortaAPaginaEmFolhas() {
        Frame_IdProm_1 p1 = (Frame_IdProm_1) pagina("IdProm_1");
        p1.print_handler = new CHPrint(p1);
        assertEquals(1, folhas(p1, p1.print_handler));
        boolean desenhou = false;
        // Looks for any pixel other than opaque black, the starting colour of a TYPE_INT_RGB
        // image, to show the sheet was drawn.
        for (int x = 0; x < 612 * 792 && !desenhou; x++)
            desenhou = IMG.getRGB(x % 612, x / 612) != 0xFF000000;
        assertTrue(desenhou);
        Frame_CaractBenef cb = (Frame_CaractBenef) pagina("CaractBenef");
        cb.print_handler = new CHPrint(cb);
        assertEquals(3, folhas(cb, cb.print_handler));
        Frame_Proj_1 p = (Frame_Proj_1) pagina("Proj_1");
        p.print_handler = new CHPrint(p);
        assertEquals(2, folhas(p, p.print_handler));

        // tabelas mais largas do que o painel: a última coluna chega à folha, e o ecrã fica como estava
        TableColumn c = CBData.ProjSIAC.handler.j.getColumnModel().getColumn(1);
        c.setPreferredWidth(c.getPreferredWidth() + 600);
        assertTrue(ultimaColuna(p, CBData.ProjSIAC));
        // Restores the width so the other tables are checked on the original layout.
        c.setPreferredWidth(c.getPreferredWidth() - 600);
        assertTrue(ultimaColuna(pagina("Tecnicos"), CBData.Tecnicos));
        assertTrue(ultimaColuna(pagina("Tecnicos2"), CBData.Tecnicos2));
        assertTrue(ultimaColuna(pagina("QInv"), CBData.QInv));
    }

    /** Imprime a página como Imprimir página (sem o diálogo): a última coluna de t foi desenhada? */
    static boolean ultimaColuna(Pagina_Base page, CBTabela t) {
        // A one-element array lets the anonymous renderer set the flag.
        final boolean[] viu = { false };
        JTable j = t.handler.j;
        // Width taken before printing, compared after it to show that printing leaves the screen
        // layout as it was.
        int w = j.getParent().getParent().getWidth();
        TableColumn c = j.getColumnModel().getColumn(j.getColumnCount() - 1);
        TableCellRenderer r = c.getCellRenderer();
        // Flags when any cell of the last column is rendered, and otherwise draws as the default
        // renderer.
        c.setCellRenderer(new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable x, Object v, boolean s, boolean f, int row, int col) {
                viu[0] = true;
                return super.getTableCellRendererComponent(x, v, s, f, row, col);
            }
        });
        // print_page throws HeadlessException in a headless run. It is ignored so that the sheets
        // below still render.
        try {
            page.print_page();
        } catch (HeadlessException e) {
        }
        // Renders every sheet, with no cap, until print stops returning PAGE_EXISTS.
        for (int n = 0; page.print(IMG.getGraphics(), new PageFormat(), n) == Printable.PAGE_EXISTS; n++)
            ;
        // Puts the original renderer back before the width check, so the table is left as found.
        c.setCellRenderer(r);
        assertEquals(w, j.getParent().getParent().getWidth());
        return viu[0];
    }
}
