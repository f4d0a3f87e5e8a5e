/*
 * Drives the project page Frame_Proj_1 and its tables through widgets and cells, then checks the
 * values stored in CBData and the validation reports. Messages in those reports are matched with
 * contem and counted with contar(false). The tests cover the month count from dates and
 * code/description lookups in both directions. They also cover cross-table rules, such as a
 * candidatura needing empresas or a localização in use by QInv. Finally they check what clear_page
 * on each page erases and what it keeps.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class ProjetoTest extends FormTestBase {
    Frame_Proj_1 p = (Frame_Proj_1) pagina("Proj_1");
    CBRegisto_DadosProjecto dp = CBData.DadosProjecto;

    /**
     * n_meses is stored as two-decimal text, so callers compare the parsed double with a
     * tolerance.
     */
    double meses() {
        return _lib.to_double(dp.getByName("n_meses").v);
    }

    @Test
    public void datasDoProjetoDaoMesesEValidacao() {
        escrever(p.getJTextField_Inicio(), "2020-01-15");
        escrever(p.getJTextField_Fim(), "2020-03-10");
        // 15 January to 10 March 2020 is expected as 1.87 months. A clean range must give no date
        // errors in validar_2.
        assertEquals(1.87, meses(), 0.005);
        assertEquals(0, dp.validar_2(null).contar(false));
        escrever(p.getJTextField_Inicio(), "2025-01-15");
        escrever(p.getJTextField_Fim(), "2026-06-30");
        // The field and the XML export both carry the two-decimal text, 17.55 for 2025-01-15 to
        // 2026-06-30.
        assertEquals("17.55", p.getJTextField_Meses().getText());
        assertTrue(dp.xmlPrint().contains("<n_meses>17.55</n_meses>"));
        escrever(p.getJTextField_Inicio(), "2024-02-01");
        escrever(p.getJTextField_Fim(), "2024-02-29");
        // A whole February in a leap year counts as exactly 1.0 month.
        assertEquals(1.0, meses(), 1e-9);

        // An end before the start clears n_meses instead of storing a negative count, and
        // validar_2 reports the order.
        escrever(p.getJTextField_Fim(), "2023-12-31");
        assertEquals("", dp.getByName("n_meses").v);
        contem(dp.validar_2(null), "Data de Início não pode ser posterior à Data de Fim");
        // With the start blank only the required-field message remains, as the single error.
        escrever(p.getJTextField_Inicio(), "");
        contem(dp.validar_2(null), "1 erro(s)", "Data de Início" + OBR);
    }

    @Test
    public void designacaoModalidadeDominioEResponsavel() {
        // An untouched project reports designation and modality as required but not Âmbito or
        // Domínio, which start with values. clear_page later shows ambito 1 and dominio 6.
        String r = contem(dp.validar_1(null), "Designação do Projeto" + OBR, "Modalidade" + OBR);
        assertFalse(r.contains("Âmbito") || r.contains("Domínio"));
        escrever(p.getJTextField_Designacao(), "Projeto X");
        // The combo stores a code, 2 for Conjunto, not the text shown.
        p.getJComboBox_Modalidade().setSelectedItem("Conjunto");
        assertEquals("2", dp.getByName("modalidade").v);
        // Picking the empty item clears the domain and makes it a required-field error, while the
        // fields now filled drop out.
        p.getJComboBox_Dominio().setSelectedItem("");
        r = contem(dp.validar_1(null), "Domínio de Intervenção" + OBR);
        assertFalse(r.contains("Designação") || r.contains("Modalidade"));

        // Responsavel starts with four errors, one for each field filled below. Once all four are
        // filled, none remain.
        contem(CBData.Responsavel.validar(null), "4 erro(s)", "Telemóvel" + OBR);
        escrever(p.getJTextField_Nome(), "Ana");
        escrever(p.getJTextField_Funcao(), "Gestora");
        escrever(p.getJTextField_Telemovel(), "910000000");
        escrever(p.getJTextField_Email(), "ana@x.pt");
        assertEquals(0, CBData.Responsavel.validar(null).contar(false));
    }

    @Test
    public void candidaturasEEmpresas() {
        CBTabela_Candidaturas c = CBData.Candidaturas;
        CBTabela_Empresas e = CBData.Empresas;
        // Choosing a program description stores its code, 2 for Ideias. A filled candidatura still
        // fails until some empresa points to its number.
        celula(c, 0, "programa_d", "Ideias");
        assertEquals("2", c.getColValue("programa", 0));
        celula(c, 0, "expectativa_d", "Elevada");
        celula(c, 0, "areas", "TIC");
        celula(c, 0, "valor", "1000");
        assertEquals("1", c.getColValue("n_ordem", 0));
        contem(c.validar(null), "1 erro(s)", "Candidatura(s) a integrar... - a Candidatura nº 1 não tem Empresas definidas");

        // The added candidatura is numbered 2, and the empresas combo then lists 3 items for the 2
        // candidaturas.
        p.jButton_CandidaturasAdd_mouseClicked(null);
        celula(c, 1, "areas", "Energia");
        assertEquals("2", c.getColValue("n_ordem", 1));
        assertEquals(3, e.cboCands.getItemCount());
        contem(c.validar(null), "Linha 2 incompleta: Programa" + OBR, "nº 2 não tem Empresas");

        // Column/value pairs for one complete empresa linked to candidatura 1. The descriptions
        // must map to sct N and funcao 1.
        String[][] emp = { { "n_cand", "1" }, { "nif", "123456789" }, { "nome", "A" }, { "dimensao_d", "Micro" }, { "sct_d", "Não" },
                { "valor", "500" }, { "funcao_d", "Coordenador" } };
        for (String[] v : emp)
            celula(e, 0, v[0], v[1]);
        assertEquals("N", e.getColValue("sct", 0));
        assertEquals("1", e.getColValue("funcao", 0));
        assertEquals(0, e.validar(null).contar(false));
        // Once empresa row 0 names candidatura 1, only candidatura 2 is reported without empresas.
        assertFalse(contem(c.validar(null), "nº 2 não tem").contains("nº 1 não tem"));

        p.jButton_EmpresasAdd_mouseClicked(null);
        celula(e, 1, "nome", "B");
        assertEquals("2", e.getColValue("n_ordem", 1));
        // A second empresa with only a name gets order number 2 and six missing-field errors, led
        // by Nº Cand.
        contem(e.validar(null), "6 erro(s)", "Empresas - Linha 2 incompleta: Nº Cand." + OBR);

        selecionar(c, 1);
        // Candidatura 2 has no empresas, so deleting it passes. For candidatura 1, which empresa
        // row 0 refers to, the check must reach a window, which throws HeadlessException in a
        // headless run; fail() makes that required.
        assertTrue(c.del_ins_ok("Apagar"));
        selecionar(c, 0);
        try {
            c.del_ins_ok("Apagar");
            fail();
        } catch (java.awt.HeadlessException ex) {
        }
    }

    @Test
    public void caeDescricaoSomaOrdemRepeticaoTurismo() {
        CBTabela_ProjCae t = CBData.ProjCae;
        // Entering a CAE fills its description and sets CBData.cae and turismo. A second CAE,
        // 62010 at 30 %, leaves turismo at 1, so row 0 decides it.
        celula(t, 0, "cae", "55111");
        assertEquals("Hotéis com restaurante", t.getColValue("cae_d", 0));
        assertEquals("55111", CBData.cae);
        assertEquals("1", CBData.turismo);
        celula(t, 0, "perc", "70");
        celula(t, 1, "cae", "62010");
        celula(t, 1, "perc", "30");
        assertEquals("1", CBData.turismo);
        assertEquals(0, t.validar(null).contar(false));

        // 20 + 30 is not 100 and 20 is below 30, so both the sum and the order messages appear,
        // with amounts in decimal comma.
        celula(t, 0, "perc", "20");
        contem(t.validar(null), "Deve indicar as CAE's correspondentes a 100% da atividade",
                "Deve indicar as CAE's por ordem decrescente de % (20,00 < 30,00)");
        celula(t, 0, "perc", "70");
        // Row 1 repeats 55111 and row 3 has a percentage but no CAE, giving both messages at once.
        celula(t, 1, "cae", "55111");
        celula(t, 2, "perc", "10");
        contem(t.validar(null), "Não podem existir CAE's repetidas", "Linha 3 incompleta: CAE" + OBR);
        // turismo follows the CAE of row 0: 62010 gives 0 and 79120 gives 1. Novo empties both
        // static fields.
        celula(t, 0, "cae", "62010");
        assertEquals("0", CBData.turismo);
        celula(t, 0, "cae", "79120");
        assertEquals("1", CBData.turismo);
        CBData.Novo();
        assertEquals("", CBData.cae + CBData.turismo);
    }

    @Test
    public void localizacoesAlimentamEstabsERecusamApagar() {
        CBTabela_ProjLocal l = CBData.ProjLocal;
        // An empty list is an error. Rows are added until two exist so that row 1 can be written.
        contem(l.validar(null), "Lista vazia");
        while (l.dados.size() < 2)
            l.on_add_row();
        // A freguesia description stores its code. Each row with a freguesia becomes an Estabs
        // line of number, name and code.
        celula(l, 0, "freguesia_d", "Bonfim");
        celula(l, 1, "freguesia_d", "Paderne");
        assertEquals("080104", l.getColValue("freguesia", 1));
        assertEquals(2, CTabelas.Estabs.linhas.size());
        assertArrayEquals(new String[] { "2", "Paderne", "080104" }, (String[]) CTabelas.Estabs.linhas.elementAt(1));

        celula(CBData.QInv, 0, "estab", "2");
        selecionar(l, 0);
        assertFalse(l.del_ins_ok("Apagar"));
        selecionar(l, 1);
        assertFalse(l.del_ins_ok("Inserir"));
        ctrl(l, KeyEvent.VK_INSERT);
        assertEquals(2, l.dados.size());
        // With QInv on establishment 1 the check passes. Ctrl+Insert then puts a blank row at 1,
        // and Paderne moves to row 2 with number 3. Estabs still lists it second, so the blank row
        // is left out.
        celula(CBData.QInv, 0, "estab", "1");
        assertTrue(l.del_ins_ok("Apagar"));
        ctrl(l, KeyEvent.VK_INSERT);
        assertEquals("3", l.getColValue("estab", 2));
        assertArrayEquals(new String[] { "3", "Paderne", "080104" }, (String[]) CTabelas.Estabs.linhas.elementAt(1));
        // Deleting row 0 renumbers the rest from 1, so Paderne becomes 2. Bonfim is gone and the
        // blank row has no freguesia, leaving one Estabs line.
        l.del_row_at(0);
        assertEquals("1 2", l.getColValue("estab", 0) + " " + l.getColValue("estab", 1));
        assertEquals(1, CTabelas.Estabs.linhas.size());
        assertEquals("2", CTabelas.Estabs.lookup(1, "Paderne", 0));
    }

    @Test
    public void siacProgramaEDatas() {
        CBTabela_ProjSIAC s = CBData.ProjSIAC;
        // Program code and description are kept in step in both directions: description to code
        // and code to description.
        celula(s, 0, "programa_d", "PO Regional do Centro");
        assertEquals("3", s.getColValue("programa", 0));
        celula(s, 1, "programa", "6");
        assertEquals("PO Regional do Algarve", s.getColValue("programa_d", 1));
        celula(s, 0, "dt_inicio", "2020-05-01");
        // An end date before, or equal to, the start is reported against row 1.
        celula(s, 0, "dt_fim", "2020-01-01");
        contem(s.validar(null), "Linha 1: Data de Fim tem de ser posterior à Data de Início");
        celula(s, 0, "dt_fim", "2020-05-01");
        contem(s.validar(null), "Linha 1: Data de Fim");
        // With a later end and the other fields filled, including a zero execution rate, row 1 has
        // no messages left.
        celula(s, 0, "dt_fim", "2021-05-01");
        celula(s, 0, "nproj", "12");
        celula(s, 0, "tx_execucao", "0");
        String r = s.validar(null).relatorio();
        assertFalse(r.contains("Linha 1:") || r.contains("Linha 1 "));
    }

    @Test
    public void regioesDeImpacto() {
        // Each of the five regions starts with a required message. Choosing a level stores its
        // code, 4 for Nulo, and removes that region's message.
        String r = contem(dp.validar_4(null), "5 erro(s)");
        for (String s : new String[] { "Convergência / Norte", "Convergência / Centro", "Convergência / Alentejo", "Não Convergência / Lisboa", "Não Convergência / Algarve" })
            assertTrue(s, r.contains(s + OBR));
        p.getJComboBox_ProjImpactoLisboa().setSelectedItem("Nulo");
        assertEquals("4", dp.getByName("impacto_103").v);
        assertFalse(contem(dp.validar_4(null), "4 erro(s)").contains("Lisboa"));
        p.getJComboBox_ProjImpactoNorte().setSelectedItem("Elevado");
        p.getJComboBox_ProjImpactoCentro().setSelectedItem("Médio");
        p.getJComboBox_ProjImpactoAlentejo().setSelectedItem("Reduzido");
        p.getJComboBox_ProjImpactoAlgarve().setSelectedItem("Nulo");
        assertEquals(0, dp.validar_4(null).contar(false));
    }

    @Test
    public void descricaoDoProjetoTextos() {
        Frame_CaractProj cp = (Frame_CaractProj) pagina("CaractProj");
        // Each of the five texts is required and reported under its own heading, indented three
        // spaces, with the message at six.
        String r = contem(cp.validar_pg(), "5 erro(s)");
        for (String s : new String[] { "Diagnóstico", "Estratégia e Objetivos", "Programa de Ação", "Programas e Áreas Temáticas Alvo",
                "Caracterização da participação em Redes e Organizações Internacionais" })
            assertTrue(s, r.contains("   " + s + "\n      - Preenchimento obrigatório"));
        // 32000 characters pass and 32001 give the LONGO message, so only Diagnóstico fails.
        cp.getJTextArea_Diagnostico().setText(longo(32001));
        cp.getJTextArea_Objectivos().setText(longo(32000));
        cp.getJTextArea_ProgAccao().setText("p");
        cp.getJTextArea_Programas().setText("q");
        cp.getJTextArea_Redes().setText("r");
        contem(cp.validar_pg(), "1 erro(s)", "Diagnóstico\n      - " + LONGO);
    }

    @Test
    public void limparPaginaProjeto() {
        escrever(p.getJTextField_Designacao(), "Projeto X");
        escrever(p.getJTextField_Nome(), "Ana");
        escrever(p.getJTextField_Inicio(), "2020-01-01");
        escrever(p.getJTextField_Fim(), "2020-12-31");
        p.jButton_CandidaturasAdd_mouseClicked(null);
        celula(CBData.Candidaturas, 1, "areas", "TIC");
        celula(CBData.ProjCae, 0, "cae", "62010");
        celula(CBData.ProjLocal, 0, "freguesia_d", "Bonfim");
        celula(CBData.ProjSIAC, 0, "nproj", "3");
        p.getJComboBox_ProjImpactoNorte().setSelectedItem("Elevado");
        // Totals are set straight on the record to show that clear_page leaves them alone.
        dp.getByName("inv_geral").setStringValue("100.00");
        dp.getByName("inv_pessoal").setStringValue("50.00");

        // clear_page empties the page fields, Responsavel, Estabs and the four tables, leaving
        // Candidaturas one blank row. It keeps ambito, dominio and both totals.
        p.clear_page();
        for (String c : new String[] { "designacao", "dt_inicio", "n_meses", "impacto_101" })
            assertEquals(c, "", dp.getByName(c).v);
        assertEquals("", CBData.Responsavel.getByName("nome").v);
        assertEquals("1 6 100.00 50.00", dp.getByName("ambito").v + " " + dp.getByName("dominio").v + " " + dp.getByName("inv_geral").v + " " + dp.getByName("inv_pessoal").v);
        assertEquals(1, CBData.Candidaturas.dados.size());
        assertTrue(CBData.Candidaturas.isEmpty() && CBData.ProjCae.isEmpty()
                && CBData.ProjLocal.isEmpty() && CBData.ProjSIAC.isEmpty());
        assertEquals(0, CTabelas.Estabs.linhas.size());

        // the other pages follow what is left: 990.00 + 2020.00 of staff, 500.00 of investment in 2025
        anoRef("2025");
        PessoalTest.tecnico(0);
        InvestimentoTest.linha(0, "2025-03", "500", "500");
        pagina("QInv").clear_page();
        // Clearing QInv drops the 500 line, leaving the 3010.00 of staff as investment and 990.00
        // in fin(20, 2).
        assertEquals("3010.00 990.00", dp.getByName("investimento").v + " " + InvestimentoTest.fin(20, 2));
        InvestimentoTest.linha(0, "2025-03", "500", "500");
        pagina("Tecnicos").clear_page();
        // Clearing Tecnicos leaves only the 500.00, empties QInv_CP and zeroes the Tecnicos2
        // total.
        assertEquals("500.00 500.00 0", dp.getByName("investimento").v + " " + InvestimentoTest.fin(20, 2) + " " + CBData.QInv_CP.dados.size());
        assertEquals("0,00", ((Frame_Tecnicos2) pagina("Tecnicos2")).getJTextField_Total().getText());
        pagina("Financ").clear_page();
        // Clearing Financ leaves the 500.00 in fin(20, 2) unchanged.
        assertEquals("500.00", InvestimentoTest.fin(20, 2));
        PessoalTest.tecnico(0);
        pagina("Tecnicos2").clear_page();
        // Clearing Tecnicos2 keeps the row mirrored from Tecnicos and its 3010.00 cost.
        assertEquals("Ana 3010.00", CBData.Tecnicos2.getColValue("nome", 0) + " " + CBData.Tecnicos2.getColValue("custo_total", 0));
        pagina("IdProm_1").clear_page();
        // Clearing IdProm_1 turns the Finan year title back to Ano 0, although the reference year
        // was 2025.
        assertEquals("Ano 0", CBData.Finan.cols[2].col_name);

        CBTabela_ActLista a = CBData.ActLista;
        celula(a, 0, "activ_d", "Estudo");
        celula(a, 0, "data_ini", "2025-01-15");
        celula(a, 0, "data_fim", "2025-03-10");
        AtividadesTest.desc(0).getByName("objectivos").setStringValue("Obj");
        // Clearing the activities page erases objectivos but keeps the name and dates taken from
        // ActLista. duracao is 1.87, the same months as 15 January to 10 March in the first test.
        pagina("ActEntEnvolvidas_N").clear_page();
        CBRegisto_ActDescricao d = AtividadesTest.desc(0);
        assertEquals("Estudo 2025-01-15 ", d.getByName("activ_d").v + " " + d.getByName("data_ini").v + " " + d.getByName("objectivos").v);
        assertEquals(1.87, d.getByName("duracao").valueAsDouble(), 0.005);
    }
}
