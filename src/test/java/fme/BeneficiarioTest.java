/*
 * Tests the beneficiary pages IdProm_1, IdProm_A and CaractBenef through their Swing controls. It
 * checks both the CBData records they write and the validation reports those records give. The
 * cases are: contact fields that are required or forbidden by the yes/no contact answer; district
 * and municipality combos that filter and fill each other; VAT regime checkboxes that map to one
 * code and four XML flags; financial autonomy fields required by legal form and reference year;
 * and required texts with a 32000-character limit.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.junit.Test;

public class BeneficiarioTest extends FormTestBase {
    Frame_IdProm_1 p1 = (Frame_IdProm_1) pagina("IdProm_1");
    Frame_IdProm_A pA = (Frame_IdProm_A) pagina("IdProm_A");
    /**
     * The contact record that the IdProm_1 contact controls write to.
     */
    CBRegisto_Contacto c = CBData.Contacto;

    @Test
    public void contactosObrigatoriosConformeResposta() {
        // On a blank form only the yes/no question itself is required.
        contem(c.validar(null, ""), "1 erro(s)", "Dados de contacto diferentes dos da Morada do Beneficiário?" + OBR);
        // "Sim" stores "1" and makes eight contact fields required. Each one must appear as "-
        // label - Preenchimento obrigatório".
        p1.getJCheckBox_CSim().doClick();
        assertEquals("1", c.getByName("contacto").v);
        String r = contem(c.validar(null, ""), "8 erro(s)");
        for (String s : new String[] { "Morada", "Localidade", "Código Postal", "Código Postal (localidade)", "Distrito", "Concelho", "Telefone(s)", "E-mail" })
            assertTrue(s, r.contains("- " + s + OBR));

        escrever(p1.getJTextField_CMorada(), "Rua A");
        escrever(p1.getJTextField_CLocalidade(), "Porto");
        escrever(p1.getJTextField_CCodPostal(), "4000-123");
        escrever(p1.getJTextField_CCodPostalLocal(), "Porto");
        p1.getJComboBox_CDistrito().setSelectedItem("Porto");
        p1.getJComboBox_CConcelho().setSelectedItem("Porto");
        escrever(p1.getJTextField_CTelefone(), "220000000");
        escrever(p1.getJTextField_CEmail(), "a@b.pt");
        // With all eight fields filled there are no errors.
        assertEquals(0, c.validar(null, "").contar(false));

        // "Não" stores "0", and the same eight filled fields now each report that they must not be
        // filled, giving eight errors.
        p1.getJCheckBox_CNao().doClick();
        assertEquals("0", c.getByName("contacto").v);
        contem(c.validar(null, ""), "8 erro(s)", "- Morada - Neste Caso Não Preenche", "- Distrito - Neste Caso Não Preenche", "- E-mail - Neste Caso Não Preenche");
    }

    @Test
    public void distritoFiltraConcelhosEConcelhoDefineDistrito() {
        JComboBox dist = p1.getJComboBox_CDistrito(), conc = p1.getJComboBox_CConcelho();
        // Coimbra stores district code "06" and cuts the municipality combo down to three items.
        dist.setSelectedItem("Coimbra");
        assertEquals("06", c.getByName("distrito").v);
        assertEquals(3, conc.getItemCount());
        assertEquals("Figueira da Foz", conc.getItemAt(2));
        // Novo restores the full list: every municipality plus one extra item.
        CBData.Novo();
        assertEquals(CTabelas.Concelhos.linhas.size() + 1, conc.getItemCount());
        dist.setSelectedItem("Coimbra");
        conc.setSelectedItem("Figueira da Foz");
        // The municipality code starts with its district's two digits: 0605 under 06, and 1308
        // under 13.
        assertEquals("0605", c.getByName("concelho").v);

        // Clearing the district clears the municipality and restores the full list. Picking
        // Matosinhos then sets the district back to "13", and the combo shows Porto.
        dist.setSelectedItem("");
        assertEquals("", c.getByName("concelho").v);
        assertEquals(CTabelas.Concelhos.linhas.size() + 1, conc.getItemCount());
        conc.setSelectedItem("Matosinhos");
        assertEquals("13", c.getByName("distrito").v);
        assertEquals("Porto", dist.getSelectedItem());
        // The code element is written directly before its description element.
        assertTrue(c.xmlPrint().contains("<concelho>1308</concelho>\n<concelho_d>Matosinhos</concelho_d>"));
    }

    @Test
    public void regimeIvaEFlagsXml() {
        // The legal-form combo stores code "202" for Associação.
        p1.getJComboBox_CaracJur().setSelectedItem("Associação");
        assertEquals("202", CBData.Promotor.getByName("carac_jur").v);
        contem(CBData.IVA.validar(null, ""), "Regime" + OBR);
        JCheckBox[] caixas = { pA.getJCheckBox_IVAGeral(), pA.getJCheckBox_IVAReal(), pA.getJCheckBox_IVAPro(), pA.getJCheckBox_IVAIsento() };
        String[] flags = { "geral", "afect_real", "pro_rata", "isento" };
        // Pass i = -1 checks the start: an empty regime and all four flags 0. Each click on box i
        // then gives regime i+1 with only flag i at 1, so the boxes act as one exclusive choice.
        for (int i = -1; i < 4; i++) {
            if (i >= 0)
                caixas[i].doClick();
            assertEquals(i < 0 ? "" : "" + (i + 1), CBData.IVA.getByName("regime").v);
            String xml = CBData.IVA.xmlPrint();
            for (int f = 0; f < 4; f++)
                assertTrue(xml.contains("<" + flags[f] + ">" + (f == i ? 1 : 0) + "</" + flags[f] + ">"));
        }

        pA.getJCheckBox_IVAPro().doClick();
        // Pro rata requires a rate, and 35 is accepted. After switching to the general regime, the
        // leftover rate is reported as not to be filled.
        contem(CBData.IVA.validar(null, ""), "Taxa do regime \"pro rata\"" + OBR);
        escrever(pA.getJTextField_TaxaPro(), "35");
        assertEquals(0, CBData.IVA.validar(null, "").contar(false));
        pA.getJCheckBox_IVAGeral().doClick();
        contem(CBData.IVA.validar(null, ""), "Taxa do regime \"pro rata\" - Neste Caso Não Preenche");
        // With the public administration legal form, a cleared regime and an empty rate, no error
        // is expected.
        p1.getJComboBox_CaracJur().setSelectedItem("Organismo da Administração Pública");
        pA.jCheckBox_IVAClear.doClick();
        escrever(pA.getJTextField_TaxaPro(), "");
        assertEquals(0, CBData.IVA.validar(null, "").contar(false));
    }

    @Test
    public void autonomiaFinanceiraPorFormaJuridicaEAno() {
        // With no reference year set there are no errors. Reference year 2021 makes Ativo and
        // Capital Próprio required.
        p1.getJComboBox_CaracJur().setSelectedItem("Sociedade comercial");
        escrever(p1.getJTextField_DtInicioAct(), "2019-05-01");
        assertEquals(0, CBData.AutoFin.validar(null, "").contar(false));
        anoRef("2021");
        contem(CBData.AutoFin.validar(null, ""), "2 erro(s)", "Ativo" + OBR, "Capital Próprio" + OBR);
        // Ativo is stored as "-1500.00", and both a negative value and 0 pass.
        escrever(pA.getJTextField_Activo(), "-1500");
        escrever(pA.getJTextField_CapProp(), "0");
        assertEquals("-1500.00", CBData.AutoFin.getByName("act_liq").v);
        assertEquals(0, CBData.AutoFin.validar(null, "").contar(false));

        // An activity start inside the reference year, or a cooperative legal form, removes the
        // requirement even while Ativo is empty.
        escrever(pA.getJTextField_Activo(), "");
        escrever(p1.getJTextField_DtInicioAct(), "2021-01-10");
        assertEquals(0, CBData.AutoFin.validar(null, "").contar(false));
        escrever(p1.getJTextField_DtInicioAct(), "2019-05-01");
        p1.getJComboBox_CaracJur().setSelectedItem("Cooperativa");
        assertEquals(0, CBData.AutoFin.validar(null, "").contar(false));
    }

    @Test
    public void caracterizacaoTextosObrigatoriosELimite() {
        Frame_CaractBenef p = (Frame_CaractBenef) pagina("CaractBenef");
        // A blank page gives four required-text errors. Missão is one of them and the optional
        // Outros is not.
        String r = contem(CBData.CaractBenef.validar(null, ""), "4 erro(s)", p.jLabel_Missao.getText() + OBR);
        assertFalse(r.contains(p.jLabel_Outros.getText()));
        // 32000 characters pass and 32001 fail, for the required RecHumanos and the optional
        // Outros alike.
        p.getJTextArea_Missao().setText(longo(32000));
        p.getJTextArea_Atribuicoes().setText("a");
        p.getJTextArea_RecFisicos().setText("b");
        p.getJTextArea_RecHumanos().setText(longo(32001));
        p.getJTextArea_Outros().setText(longo(32001));
        contem(CBData.CaractBenef.validar(null, ""), "2 erro(s)", p.jLabel_RecHumanos.getText() + " - " + LONGO, p.jLabel_Outros.getText() + " - " + LONGO);
    }
}
