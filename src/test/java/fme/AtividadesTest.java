/*
 * Tests the activities table CBData.ActLista and what hangs off it: for each activity row, a tab
 * on page ActEntEnvolvidas_N, a description record in Lista_Descricao and an entity table in
 * Lista_ActEntEnvolvidas. These must stay in step when rows are added, inserted or renamed.
 * Renaming an activity also updates the description held by QInv and EntidadesAT rows that point
 * to its number, and the activity dates give a duration. Further tests check activity dates
 * against the project dates, and the lookups and required fields of the technical-assistance
 * entities table.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JTabbedPane;

import org.junit.Test;

public class AtividadesTest extends FormTestBase {
    CBTabela_ActLista a = CBData.ActLista;
    JTabbedPane tabs = ((Frame_ActEntEnvolvidas_N) pagina("ActEntEnvolvidas_N")).jTabbedPane;

    /**
     * i is a 0-based position in Lista_Descricao, while the record's own index field is 1-based.
     */
    static CBRegisto_ActDescricao desc(int i) {
        return (CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao.elementAt(i);
    }

    @Test
    public void atividadeNovaRenomeadaEDatas() {
        // A blank form has one activity row with one tab.
        assertEquals(1, tabs.getTabCount());
        a.on_add_row();
        assertEquals(2, a.dados.size());
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, a.Lista_ActEntEnvolvidas.size());
        // n_ordem is the row's 1-based position, stored as a string.
        assertEquals("2", a.getColValue("n_ordem", 1));
        assertSame(desc(1).PAG, tabs.getComponentAt(1));
        // Adding a row also selects its new tab.
        assertEquals(1, tabs.getSelectedIndex());

        celula(a, 0, "activ_d", "Estudo");
        // Both rows point to activity "2", so the later rename of row 1 must reach them.
        celula(CBData.QInv, 0, "actividade", "2");
        celula(CBData.EntidadesAT, 0, "actividade", "2");
        celula(a, 1, "activ_d", "Desenvolvimento do protótipo");
        // A long description is cut to its first eight characters plus "...", and the full text
        // goes to the tooltip. A short one such as "Estudo" is shown whole.
        assertEquals("2 - Desenvol...", tabs.getTitleAt(1));
        assertEquals("2 - Desenvolvimento do protótipo", tabs.getToolTipTextAt(1));
        assertEquals("1 - Estudo", tabs.getTitleAt(0));
        assertEquals("Desenvolvimento do protótipo", desc(1).getByName("activ_d").v);
        celula(a, 1, "activ_d", "Testes");
        assertEquals("Testes", CBData.QInv.getColValue("actividade_d", 0));
        assertEquals("2", CBData.QInv.getColValue("actividade", 0));
        assertEquals("Testes", CBData.EntidadesAT.getColValue("actividade_d", 0));

        celula(a, 1, "data_ini", "2020-01-15");
        celula(a, 1, "data_fim", "2020-03-10");
        assertEquals("2020-01-15", desc(1).getByName("data_ini").v);
        // The duration is checked within 0.005. Row 0 has no dates, so its duration stays empty.
        assertEquals(1.87, _lib.to_double(desc(1).getByName("duracao").v), 0.005);
        assertEquals("", desc(0).getByName("duracao").v);
        // The description page shows the duration in the stored '.' form.
        assertEquals("1.87", desc(1).PAG.getJTextField_Duracao().getText());
        celula(a, 1, "data_fim", "2020-12-31");
        // Moving the end date recomputes the duration that is written to the XML.
        assertTrue(a.xmlPrint().contains("<duracao>11.55</duracao>"));

        selecionar(a, 1);
        // Expecting HeadlessException means the call goes on to open a dialog, which cannot open
        // without a display. fail() proves the call did not simply return.
        try {
            a.del_ins_ok("Apagar");
            fail();
        } catch (java.awt.HeadlessException e) {
        }
        // Copy and move-up both refuse for the selected last row. on_up_row runs only if
        // on_copy_row returned false.
        assertFalse(a.on_copy_row() || a.on_up_row());
        selecionar(a, 0);
        try {
            // Ctrl+Insert on row 0 also ends in a dialog and leaves two rows.
            ctrl(a, java.awt.event.KeyEvent.VK_INSERT);
            fail();
        } catch (java.awt.HeadlessException e) {
        }
        assertEquals(2, a.dados.size());
        // Inserting above row 0 renumbers the rows 1 to 3. "Testes" moves to number 3, and the new
        // blank row 1 gets the title "1 - ".
        assertTrue(a.on_ins_row());
        // The activities lookup table holds only the two described rows, under their new numbers 2
        // and 3.
        assertEquals(2, CTabelas.Actividades.linhas.size());
        assertEquals("Estudo Testes", CTabelas.Actividades.lookup(0, "2", 1) + " " + CTabelas.Actividades.lookup(0, "3", 1));
        assertEquals(3, tabs.getTabCount());
        assertEquals("3", a.getColValue("n_ordem", 2));
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, desc(i).index);
            assertSame(desc(i).PAG, tabs.getComponentAt(i));
        }
        assertEquals("Testes", desc(2).getByName("activ_d").v);
        assertEquals("1 - ", tabs.getTitleAt(0));
        assertEquals("3 - Testes", tabs.getTitleAt(2));

        // Novo goes back to one row, one tab and one description record.
        CBData.Novo();
        assertEquals(1, a.dados.size());
        assertEquals(1, tabs.getTabCount());
        assertEquals("1 - ", tabs.getTitleAt(0));
        assertEquals(1, a.Lista_Descricao.size());
    }

    @Test
    public void datasDasAtividadesDentroDoProjeto() {
        Frame_Proj_1 p = (Frame_Proj_1) pagina("Proj_1");
        escrever(p.getJTextField_Inicio(), "2020-02-01");
        escrever(p.getJTextField_Fim(), "2020-12-31");
        contem(a.validar(null), "Lista vazia");
        celula(a, 0, "activ_d", "Estudo");
        contem(a.validar(null), "Linha 1 incompleta: Data de Início" + OBR, "Linha 1 incompleta: Data de Fim" + OBR);
        celula(a, 0, "data_ini", "2020-01-31");
        celula(a, 0, "data_fim", "2021-01-01");
        contem(a.validar(null), "2 erro(s)", "Linha 1: A Data de Início da Atividade não pode ser anterior à Data de Início do Projeto",
                "Linha 1: A Data de Fim da Atividade não pode ser posterior à Data de Fim do Projeto");
        celula(a, 0, "data_ini", "2020-06-01");
        celula(a, 0, "data_fim", "2020-03-01");
        contem(a.validar(null), "1 erro(s)", "Linha 1: A Data de Início não pode ser posterior à Data de Fim");
        assertEquals("", desc(0).getByName("duracao").v);
        celula(a, 0, "data_fim", "2020-12-31");
        assertEquals(0, a.validar(null).contar(false));
    }

    @Test
    public void entidadesAssistenciaTecnica() {
        CBTabela_EntidadesAT e = CBData.EntidadesAT;
        celula(a, 0, "activ_d", "Estudo");
        celula(e, 0, "tipologia_d", "Centro tecnológico");
        assertEquals("4", e.getColValue("tipologia", 0));
        celula(e, 1, "tipologia", "2");
        assertEquals("Centro de I&D", e.getColValue("tipologia_d", 1));
        celula(e, 0, "actividade", "1");
        assertEquals("Estudo", e.getColValue("actividade_d", 0));
        String r = contem(e.validar(null), "3 erro(s)", "Linha 1 incompleta: Designação da Entidade" + OBR,
                "Linha 2 incompleta: Designação da Entidade" + OBR, "Linha 2 incompleta: Atividade Associada" + OBR);
        assertFalse(r.contains("Linha 3"));
        celula(e, 0, "nome", "Universidade X");
        celula(e, 1, "tipologia", "");
        assertEquals("", e.getColValue("tipologia_d", 1));
        assertEquals(0, e.validar(null).contar(false));
        assertEquals("1", e.getColValue("n_ordem", 0));
    }
}
