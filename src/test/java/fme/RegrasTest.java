/*
 * Checks the CFLib validators on sample inputs and what the forms do when a validator rejects an
 * entry. It also checks how a CBTabela moves, copies and inserts rows and where the selection ends
 * up.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class RegrasTest extends FormTestBase {

    @Test
    public void validadores() {
        // Each case is validator, input and the expected formatar result, with null meaning
        // rejected. VLD_PERC reads 12,5 with a comma and answers with two decimals, and it rejects
        // the 0 that VLD_PERC_0 accepts. VLD_NUM turns 007 into 7 but refuses 2.5 and 0.
        Object[][] casos = {
                { CFLib.VLD_NIF, "123456789", "123456789" }, { CFLib.VLD_NIF, "123456780", null }, { CFLib.VLD_NIF, "501442600", "501442600" },
                { CFLib.VLD_NIF, "12345678", null },
                { CFLib.VLD_DATA, "2024-02-29", "2024-02-29" }, { CFLib.VLD_DATA, "2023-02-29", null }, { CFLib.VLD_DATA, "2024-2-09", null },
                { CFLib.VLD_DATA, "2024-01-01x", null },
                { CFLib.VLD_ANO_MES, "2024-12", "2024-12" }, { CFLib.VLD_ANO_MES, "2024-13", null },
                { CFLib.VLD_PERC, "100", "100.00" }, { CFLib.VLD_PERC, "100.01", null }, { CFLib.VLD_PERC, "0", null },
                { CFLib.VLD_PERC, "12,5", "12.50" },
                { CFLib.VLD_PERC_0, "0", "0.00" }, { CFLib.VLD_PERC_0, "101", null },
                { CFLib.VLD_VALOR, "0", null }, { CFLib.VLD_VALOR, "-5", null }, { CFLib.VLD_VALOR, "3", "3.00" },
                { CFLib.VLD_VALOR_0, "0", "0.00" }, { CFLib.VLD_VALOR_0, "-0.01", null },
                { CFLib.VLD_VALOR_S, "0", null }, { CFLib.VLD_VALOR_S, "-3", "-3.00" },
                { CFLib.VLD_NUM, "0", null }, { CFLib.VLD_NUM, "2.5", null }, { CFLib.VLD_NUM, "007", "7" },
                { CFLib.VLD_NUM_0, "0", "0" }, { CFLib.VLD_NUM_0, "-1", null }, { CFLib.VLD_INT, "-2", "-2" },
                { CFLib.VLD_COD_POSTAL, "4000-123", "4000-123" }, { CFLib.VLD_COD_POSTAL, "4000123", null },
                { CFLib.VLD_EMAIL, "a@b.pt", "a@b.pt" }, { CFLib.VLD_EMAIL, "a@b", null } };
        for (Object[] c : casos)
            assertEquals(c[1].toString(), c[2], ((CFType) c[0]).formatar((String) c[1]));
    }

    @Test
    public void valorRecusadoNaoEntra() {
        Frame_IdProm_A pA = (Frame_IdProm_A) pagina("IdProm_A");
        escrever(pA.getJTextField_TaxaPro(), "35");
        // 150 is outside the percentage range, so both the stored value and the field keep the
        // earlier 35.00.
        escrever(pA.getJTextField_TaxaPro(), "150");
        assertEquals("35.00", CBData.IVA.getByName("taxa_pro_rata").v);
        assertEquals("35.00", pA.getJTextField_TaxaPro().getText());

        CBTabela t = CBData.EntidadesAT;
        // A NIF that fails the check leaves the cell, and so the row, empty. A valid NIF makes the
        // row numbered 1.
        celula(t, 0, "nif", "123456780");
        assertEquals("", t.getColValue("nif", 0));
        assertTrue(t.isRowEmpty(0));
        celula(t, 0, "nif", "123456789");
        assertEquals("1", t.getColValue("n_ordem", 0));
        celula(CBData.ProjCae, 0, "perc", "0");
        // A 0 refused by the percentage rule also leaves the cell empty.
        assertEquals("", CBData.ProjCae.getColValue("perc", 0));
    }

    @Test
    public void operacoesDeLinha() {
        CBTabela_ProjCae t = CBData.ProjCae;
        celula(t, 0, "cae", "62010");
        celula(t, 0, "perc", "60");
        celula(t, 1, "cae", "10711");
        celula(t, 1, "perc", "40");
        int n = t.dados.size();
        selecionar(t, 1);
        // Moving row 1 up swaps the two CAEs and the selection follows to row 0, from where no
        // further move is possible.
        assertTrue(t.on_up_row());
        assertEquals("10711", t.getColValue("cae", 0));
        assertEquals(0, t.handler.j.getSelectedRow());
        assertFalse(t.on_up_row());

        // The copy goes in below the selection, so 10711 now fills rows 0 and 1.
        assertTrue(t.on_copy_row());
        assertEquals(n + 1, t.dados.size());
        assertEquals("10711", t.getColValue("cae", 1));

        selecionar(t, 1);
        // Inserting at row 1 pushes 62010 from row 2 to row 3 while the count stays n + 1, so a
        // spare row is taken up rather than added. With no row selected, the insert is refused.
        assertTrue(t.on_ins_row());
        assertEquals(n + 1, t.dados.size());
        assertTrue(t.isRowEmpty(1));
        assertEquals("62010", t.getColValue("cae", 3));
        t.handler.j.clearSelection();
        assertFalse(t.on_ins_row());
    }
}
