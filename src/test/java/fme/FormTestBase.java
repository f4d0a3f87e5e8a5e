/*
 * Shared setup and helpers for the form tests. The program is started once per JVM through
 * fmeFrame.iniciar, and every test begins from a blank form made by CBData.Novo. The helpers drive
 * the real Swing controls: typing into fields, editing table cells, selecting rows and sending
 * Ctrl key presses. They also check validation report text.
 */
package fme;

import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;

public abstract class FormTestBase {
    /**
     * Suffix that follows a field name in a report.
     */
    static final String OBR = " - Preenchimento obrigatório";
    static final String LONGO = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    static boolean iniciado;

    @BeforeClass
    public static void iniciar() throws Exception {
        if (!iniciado) {
            fmeFrame.iniciar();
            iniciado = true;
        }
    }

    @Before
    public void novo() {
        CBData.Novo();
    }

    static Pagina_Base pagina(String tag) {
        return fmeFrame.Paginas.getPage(tag);
    }

    static void escrever(JTextField f, String v) {
        f.setText(v);
        // postActionEvent fires the field's action listeners as Enter would, so the new text
        // reaches them.
        f.postActionEvent();
    }

    static void anoRef(String ano) {
        escrever(((Frame_IdProm_1) pagina("IdProm_1")).getJTextField_AnoCand(), ano);
    }

    /** Visible columns through the JTable; hidden ones as the XML reader does. */
    static void celula(CBTabela t, int row, String col, String v) {
        // vis maps each view column to a model column. A hidden column has no view position, so it
        // is set directly and on_update is called by hand.
        int c = t.getColIndex(col);
        for (int p = 0; p < t.handler.vis.length; p++)
            if (t.handler.vis[p] == c) {
                t.handler.j.setValueAt(v, row, p);
                return;
            }
        t.setColValue(col, row, v);
        t.on_update(col, row, v);
    }

    static void selecionar(CBTabela t, int n) {
        t.handler.j.getSelectionModel().setSelectionInterval(n, n);
    }

    /** Ctrl+key on the table, as TableKeyListener receives it. */
    static void ctrl(CBTabela t, int key) {
        for (KeyListener l : t.handler.j.getKeyListeners())
            if (l instanceof TableKeyListener)
                l.keyPressed(new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, key, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * A failed check shows the missing part followed by the full report.
     */
    static String contem(CHValid_Grp g, String... partes) {
        String r = g.relatorio();
        for (String p : partes)
            assertTrue(p + "\n--\n" + r, r.contains(p));
        return r;
    }

    static String longo(int n) {
        // The new char array holds n zero characters, and each becomes 'x'.
        return new String(new char[n]).replace('\0', 'x');
    }
}
