/*
 * Tests the investment table QInv and the financing table Finan, with the totals they feed into
 * CBData.DadosProjecto. The cases are: location fields copied from the project locations row
 * chosen by estab; per-year investment (rubric 20) and eligible (rubric 21) amounts; date checks
 * against the reference year and project start; and personnel costs added to financing. The
 * indicators table and the observation texts are also checked.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class InvestimentoTest extends FormTestBase {
    CBTabela_QInv q = CBData.QInv;
    CBTabela_Finan f = CBData.Finan;

    /**
     * Fills one QInv row, with calend given as year-month.
     */
    static void linha(int row, String calend, String inv, String eleg) {
        celula(CBData.QInv, row, "calendario", calend);
        celula(CBData.QInv, row, "investimento", inv);
        celula(CBData.QInv, row, "elegivel", eleg);
    }

    /**
     * Finds the Finan row by rubric code. Columns 2 to 6 hold the five years starting at the
     * reference year, and column 7 holds the total.
     */
    static String fin(int code, int col) {
        return ((String[]) CBData.Finan.dados.elementAt(CBData.Finan.linha_rubrica(code)))[col];
    }

    @Test
    public void localizacaoDaLinhaEmCascata() {
        CBTabela_ProjLocal l = CBData.ProjLocal;
        // Makes sure there are two location rows to choose from.
        while (l.dados.size() < 2)
            l.on_add_row();
        celula(l, 0, "freguesia_d", "Bonfim");
        celula(l, 1, "freguesia_d", "Estrangeiro");
        // estab "1" copies six fields from location row 1. estab "2", abroad, gives code 999999
        // and no NUTS II, and an empty estab clears all six.
        celula(q, 0, "estab", "1");
        String[] cols = { "freguesia", "freguesia_d", "concelho", "concelho_d", "nuts_ii", "nuts_ii_d" };
        String[] v = { "131202", "Bonfim", "1312", "Porto", "101", "Norte" };
        for (int i = 0; i < cols.length; i++)
            assertEquals(v[i], q.getColValue(cols[i], 0));
        celula(q, 0, "estab", "2");
        assertEquals("999999", q.getColValue("freguesia", 0));
        assertEquals("Estrangeiro", q.getColValue("concelho_d", 0));
        assertEquals("", q.getColValue("nuts_ii", 0) + q.getColValue("nuts_ii_d", 0));
        celula(q, 0, "estab", "");
        for (String c : cols)
            assertEquals(c, "", q.getColValue(c, 0));
    }

    @Test
    public void totaisParaDadosDoProjetoEFinanciamento() {
        anoRef("2024");
        celula(CBData.ProjLocal, 0, "freguesia_d", "Bonfim");
        celula(q, 0, "estab", "1");
        // Totals are 1000 + 500 = 1500 invested and 800 + 500 = 1300 eligible, with nothing from
        // personnel.
        linha(0, "2024-03", "1000", "800");
        linha(1, "2025-06", "500", "500");
        assertEquals("1500.00", CBData.DadosProjecto.getByName("inv_geral").v);
        assertEquals("0.00", CBData.DadosProjecto.getByName("inv_pessoal").v);
        assertEquals("1500.00", CBData.DadosProjecto.getByName("investimento").v);
        assertEquals("1300.00", CBData.elegivel);
        // Only the 1000 row has a location, in NUTS II 101, so its share is 1000 / 1500 = 66.67.
        assertEquals("66.67", CBData.nuts_ii_101);
        String[] inv = { "1000.00", "500.00", "0.00", "0.00", "0.00", "1500.00" };
        String[] eleg = { "800.00", "500.00", "0.00", "0.00", "0.00", "1300.00" };
        // 2024 goes to column 2 and 2025 to column 3.
        for (int c = 2; c <= 7; c++) {
            assertEquals(inv[c - 2], fin(20, c));
            assertEquals(eleg[c - 2], fin(21, c));
        }
    }

    @Test
    public void validacaoDoQuadroDeInvestimentos() {
        anoRef("2024");
        escrever(((Frame_Proj_1) pagina("Proj_1")).getJTextField_Inicio(), "2024-05-01");
        // An empty table gives a single error, "Lista vazia".
        assertTrue(contem(q.validar(null), "Lista vazia").startsWith("1 erro(s)"));
        // 2023-12 falls before the reference year 2024, and 2028-01 falls after 2027. An eligible
        // 200 above an investment of 100 is an error. A month before the project start of 2024-05
        // is only a warning.
        linha(0, "2023-12", "100", "200");
        linha(1, "2028-01", "100", "100");
        String r = contem(q.validar(null), "Linha 1: Calendarização Ano-Mês - ano anterior a 2024 (Ano de Referência)",
                "Linha 2: Calendarização Ano-Mês - ano posterior a 2027 (Ano de Referência + 3)",
                "Linha 1: o Elegível não pode ser superior ao Investimento", "Aviso: Linha 1: Calendarização Ano-Mês anterior à Data de Início do Projeto",
                "Linha 1 incompleta: Designação" + OBR);
        // Nº Cand. is required only for the category of costs tied to an application.
        assertFalse(r.contains("Linha 2: o Elegível") || r.contains("Aviso: Nos termos") || r.contains("Linha 1 incompleta: Nº Cand.") || r.contains("Linha 3 "));
        celula(q, 0, "categoria_d", "Despesas associadas a uma candidatura");
        contem(q.validar(null), "Linha 1 incompleta: Nº Cand." + OBR);

        celula(CBData.ProjLocal, 0, "freguesia_d", "Quarteira");
        celula(q, 1, "estab", "1");
        CHValid_Grp g = q.validar(null);
        assertEquals(2, g.contar(true));
        contem(g, "Aviso: Nos termos do Aviso de Abertura, o projeto não deverá incluir investimentos");
    }

    @Test
    public void financiamentoPorAnoComPessoalETexto() {
        anoRef("2024");
        // One technician gives 990 and 2020 in the first two years. With 100 in 2028, the total is
        // 990 + 2020 + 100 = 3110.
        PessoalTest.tecnico(0);
        linha(0, "2028-02", "100", "100");
        String[] v = { "990.00", "2020.00", "0.00", "0.00", "100.00", "3110.00" };
        for (int c = 2; c <= 7; c++) {
            assertEquals(v[c - 2], fin(20, c));
            assertEquals(v[c - 2], fin(21, c));
        }
        assertEquals("3110.00", CBData.DadosProjecto.getByName("investimento").v);
        // Column 5 of the table's column model is headed with the year 2028.
        assertEquals("2028", f.handler.j.getColumnModel().getColumn(5).getHeaderValue());

        // After Novo there is no reference year, so the total is empty and the year columns have
        // generic names.
        CBData.Novo();
        assertEquals("", fin(20, 7));
        assertEquals("Investimento Elegível", f.getColValue("design", f.linha_rubrica(21)));
        assertEquals("Ano 4", f.cols[6].col_name);
        Frame_Financ p = (Frame_Financ) pagina("Financ");
        // The financing description is required and limited to 32000 characters.
        contem(p.validar_pg(), "Descrição das Fontes de Financiamento\n      - Preenchimento obrigatório");
        p.getJTextArea_Fundam().setText(longo(32001));
        contem(p.validar_pg(), "1 erro(s)", "- " + LONGO);
        p.getJTextArea_Fundam().setText("Capitais próprios");
        assertEquals(0, p.validar_pg().contar(false));
    }

    @Test
    public void indicadoresEObservacoes() {
        CBTabela_OutrosIndic o = CBData.OutrosIndic;
        // An empty indicators table gives one error for the whole table.
        assertTrue(contem(o.validar(null), "Indicadores relevantes na perspetiva do beneficiário/projeto\n   - Preenchimento obrigatório\n").startsWith("1 erro(s)"));
        // Describing row 1 numbers it "2" and also numbers row 0 "1".
        celula(o, 1, "indicador_d", "Patentes");
        assertEquals("1", o.getColValue("indicador", 0));
        assertEquals("2", o.getColValue("indicador", 1));
        celula(o, 1, "met_calc", "Contagem");
        celula(o, 1, "unidade", "N.º");
        // Only Referencial de partida and Meta are still missing. Nº and Unidade are not reported.
        String r = contem(o.validar(null), "Linha 2 incompleta: Referencial de partida" + OBR, "Linha 2 incompleta: Meta a atingir" + OBR);
        assertFalse(r.contains("Linha 2 incompleta: Nº") || r.contains("Linha 2 incompleta: Unidade") || r.contains("\n   - Preenchimento obrigatório\n"));
        celula(o, 1, "meta", "3");
        celula(o, 1, "ref_partida", "0");
        assertFalse(o.validar(null).relatorio().contains("Linha 2 "));
        for (String c : new String[] { "indicador_d", "met_calc", "unidade", "ref_partida", "meta" })
            celula(o, 0, c, "x");
        ((Frame_Indic) pagina("Indic")).getJTextArea_Fundam().setText("Obs");
        assertEquals(0, pagina("Indic").validar_pg().contar(false));

        // Observations are optional, but they still keep the 32000-character limit.
        assertEquals(0, CBData.IndicTxt.validar(null).contar(false));
        ((Frame_Indic) pagina("Indic")).getJTextArea_Fundam().setText(longo(32001));
        contem(CBData.IndicTxt.validar(null), "Observações\n   - " + LONGO);
    }
}
