/*
 * Exercises the staff cost tables through the shared CBData model, asserting where a write to
 * Tecnicos shows up. Tecnicos2 must mirror its rows and hold the derived hourly and yearly costs.
 * The staff total must reach DadosProjecto. Once a reference year is set, rows generated in
 * QInv_CP must carry the same yearly amounts. The tecnico helper fills one standard row and custos
 * compares the cost columns, so the tests depend on those fixed inputs.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class PessoalTest extends FormTestBase {
    CBTabela_Tecnicos t = CBData.Tecnicos;
    CBTabela_Tecnicos2 t2 = CBData.Tecnicos2;
    CBTabela_QInv_CP cp = CBData.QInv_CP;

    /**
     * Fills one Tecnicos row from column/value pairs, so v must keep an even length. The 100 and
     * 200 hours are the year 0 and year 1 inputs behind every expected cost. ProjetoTest also
     * calls this helper.
     */
    static void tecnico(int row) {
        String[] v = { "nome", "Ana", "nif", "123456789", "categoria_d", "Despesas do projeto conjunto", "taxa_segs", "23.75", "venc_mes", "1000",
                "n_meses_venc_mes", "14", "subs_ref", "7.12", "n_meses_subs_ref", "11", "n_meses_ano", "11", "n_dias_mes", "22", "n_horas_dia", "8",
                "n_horas_0", "100", "n_horas_1", "200", "act_sal_1", "2" };
        for (int i = 0; i < v.length; i += 2)
            celula(CBData.Tecnicos, row, v[i], v[i + 1]);
    }

    /**
     * Compares only as many cost columns as values passed, in the order of c, so custos("9.57")
     * checks custo_hora_0 alone. More than seven values would run past c.
     */
    void custos(String... v) {
        String[] c = { "custo_hora_0", "custo_hora_1", "custo_hora_3", "custo_0", "custo_1", "custo_2", "custo_total" };
        for (int i = 0; i < v.length; i++)
            assertEquals(c[i], v[i], t2.getColValue(c[i], 0));
    }

    @Test
    public void tecnicos2EspelhaECalculaCustos() {
        int n = t.dados.size();
        assertEquals(n, t2.dados.size());
        selecionar(t, 0);
        t.on_add_row();
        assertEquals(n + 1, t2.dados.size());

        tecnico(0);
        assertEquals("Ana", t2.getColValue("nome", 0));
        assertEquals("1", t2.getColValue("categoria", 0));
        assertEquals("23.75", t2.getColValue("taxa_segs", 0));
        // 990.00 is 100 hours at 9.90. 2020.00 is 200 hours at 10.10, which is 9.90 raised by the
        // 2 of act_sal_1 and rounded. custo_total 3010.00 is their sum.
        custos("9.90", "10.10", "10.10", "990.00", "2020.00", "0.00", "3010.00");
        // The total field shows the same sum with space grouping and a decimal comma, while the
        // model keeps a dot.
        assertEquals("3 010,00", ((Frame_Tecnicos2) pagina("Tecnicos2")).getJTextField_Total().getText());
        assertEquals("3010.00", CBData.DadosProjecto.getByName("inv_pessoal").v);
        celula(t, 0, "subs_ref", "5");
        custos("9.57");
        // Blanking the hours per day must zero every derived cost rather than leave the old
        // values.
        celula(t, 0, "n_horas_dia", "");
        custos("0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00");

        selecionar(t, 1);
        // Inserting in Tecnicos must put a blank row at the same position in Tecnicos2, so both
        // tables keep the same length.
        t.on_ins_row(false);
        assertEquals(t.dados.size(), t2.dados.size());
        assertEquals("", t2.getColValue("nome", 1));
        celula(t, t.dados.size() - 1, "nome", "Rui");
        selecionar(t, 0);
        // After a second insert above row 0, the name written into the last Tecnicos row must
        // still be in the last Tecnicos2 row.
        assertTrue(t.on_ins_row());
        assertEquals(t.dados.size(), t2.dados.size());
        assertEquals("Rui", t2.getColValue("nome", t2.dados.size() - 1));
    }

    @Test
    public void titulosSeguemAnoDeReferencia() {
        anoRef("2024");
        assertEquals("Nº Horas Afetas ao Projeto - 2024", t.cols[t.getColIndex("n_horas_0")].col_name);
        assertEquals("% Atualização Salarial - 2027", t.cols[t.getColIndex("act_sal_3")].col_name);
        assertEquals("Custo Total - 2027", t2.cols[t2.getColIndex("custo_3")].col_name);
        assertEquals("Custo/hora - 2025", t2.cols[t2.getColIndex("custo_hora_1")].col_name);
        assertEquals("2024", CBData.Finan.cols[2].col_name);
        anoRef("");
        assertEquals("Nº Horas Afetas ao Projeto - Ano 0", t.cols[t.getColIndex("n_horas_0")].col_name);
        assertEquals("Custo Total - Ano 3", t2.cols[t2.getColIndex("custo_3")].col_name);
    }

    @Test
    public void linhasDePessoalNoQuadroDeInvestimentos() {
        ((Frame_IdProm_1) pagina("IdProm_1")).getJComboBox_Concelho().setSelectedItem("Porto");
        tecnico(0);
        // No QInv_CP rows are generated while no reference year is set.
        assertEquals(0, cp.dados.size());
        anoRef("2024");
        assertEquals(2, cp.dados.size());
        // Year 0 and year 1 costs land in January of 2024 and 2025, and investment and eligible
        // amounts are equal.
        String[][] v = { { "2024-01", "990.00" }, { "2025-01", "2020.00" } };
        for (int i = 0; i < 2; i++) {
            assertEquals(v[i][0], cp.getColValue("calendario", i));
            assertEquals(v[i][1], cp.getColValue("investimento", i));
            assertEquals(v[i][1], cp.getColValue("elegivel", i));
            assertEquals("112 s632 1 1312 101 Norte", cp.getColValue("classe", i) + " " + cp.getColValue("snc", i) + " " + cp.getColValue("categoria", i)
                    + " " + cp.getColValue("concelho", i) + " " + cp.getColValue("nuts_ii", i) + " " + cp.getColValue("nuts_ii_d", i));
        }
        selecionar(t, 0);
        // The copy has the same category and years, so QInv_CP keeps two rows and their amounts
        // double: 1980.00 and 4040.00, which give the 6020.00 investment.
        assertTrue(t.on_copy_row());
        assertEquals("Ana", t2.getColValue("nome", 1));
        assertEquals("2", t.getColValue("n_ordem", 1));
        assertEquals(2, cp.dados.size());
        assertEquals("1980.00", cp.getColValue("investimento", 0));
        assertEquals("4040.00", cp.getColValue("elegivel", 1));
        assertEquals("6020.00", CBData.DadosProjecto.getByName("investimento").v);

        // Moving the copy to another category splits the lines into four rows, and row 0 drops
        // back to 990.00.
        celula(t, 1, "categoria_d", "Despesas associadas a uma candidatura");
        assertEquals(4, cp.dados.size());
        assertEquals("990.00", cp.getColValue("investimento", 0));
        assertEquals("2", cp.getColValue("categoria", 3));
    }

    @Test
    public void validacaoDoPessoalPorCategoriaEAnos() {
        Frame_Proj_1 p = (Frame_Proj_1) pagina("Proj_1");
        anoRef("2024");
        escrever(p.getJTextField_Inicio(), "2025-01-01");
        escrever(p.getJTextField_Fim(), "2026-06-30");
        tecnico(0);
        // Only the 2026 yearly columns are reported, since tecnico fills 2024 and 2025 and 2027
        // lies after the project end. Nº Cand. is required only once the category is set to
        // candidatura expenses.
        String r = contem(t.validar(null), "7 erro(s)");
        for (String s : new String[] { "Função no projeto", "Atividade", "Rubrica de Elegibilidade", "Categoria Profissional", "Nível de Qualificação",
                "Nº Horas Afetas ao Projeto - 2026", "% Atualização Salarial - 2026" })
            assertTrue(s, r.contains("Linha 1 incompleta: " + s + OBR));
        assertFalse(r.contains("2025 -") || r.contains("2024 -") || r.contains("2027 -") || r.contains("Nº Cand."));
        celula(t, 0, "categoria_d", "Despesas associadas a uma candidatura");
        contem(t.validar(null), "Linha 1 incompleta: Nº Cand." + OBR);
    }
}
