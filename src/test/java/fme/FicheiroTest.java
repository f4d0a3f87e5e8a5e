/*
 * Round-trip test of the XML file. It fills values across many pages and tables, saves to a
 * temporary file, resets the form, reads the file back and saves again, expecting identical text.
 * It then checks the restored values, derived totals and XML fragments. It also checks that
 * fmeFrame.abrir leaves no current file when reading a truncated copy fails.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.xml.sax.SAXParseException;

public class FicheiroTest extends FormTestBase {

    /**
     * Reads the whole file as UTF-8 text so the two saves can be compared as strings.
     */
    static String ler(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void gravarNovoAbrirDevolveOMesmoFormulario() throws Exception {
        Frame_IdProm_1 p1 = (Frame_IdProm_1) pagina("IdProm_1");
        Frame_Proj_1 p = (Frame_Proj_1) pagina("Proj_1");
        // The '&' and angle brackets test escaping on write and decoding on read.
        escrever(p1.getJTextField_Nome(), "Silva & Filhos <Lda>");
        p1.getJComboBox_CaracJur().setSelectedItem("Sociedade comercial");
        p1.getJComboBox_Concelho().setSelectedItem("Porto");
        anoRef("2024");
        p1.getJCheckBox_CSim().doClick();
        p1.getJComboBox_CDistrito().setSelectedItem("Coimbra");
        p1.getJComboBox_CConcelho().setSelectedItem("Coimbra");
        ((Frame_IdProm_A) pagina("IdProm_A")).getJCheckBox_IVAPro().doClick();
        ((Frame_CaractBenef) pagina("CaractBenef")).getJTextArea_Missao().setText("Missão\nlinha 2");
        escrever(p.getJTextField_Designacao(), "Projeto X");
        escrever(p.getJTextField_Inicio(), "2024-01-01");
        escrever(p.getJTextField_Fim(), "2025-12-31");
        celula(CBData.Candidaturas, 0, "programa_d", "Ideias");
        celula(CBData.Empresas, 0, "n_cand", "1");
        celula(CBData.ProjCae, 0, "cae", "62010");
        celula(CBData.ProjCae, 0, "perc", "100");
        celula(CBData.ProjLocal, 0, "freguesia_d", "Bonfim");
        CBTabela_ActLista a = CBData.ActLista;
        celula(a, 0, "activ_d", "Estudo");
        a.on_add_row();
        celula(a, 1, "activ_d", "Desenvolvimento");
        celula(a, 1, "data_ini", "2024-02-01");
        celula(a, 1, "data_fim", "2024-12-31");
        CBRegisto_ActDescricao d1 = (CBRegisto_ActDescricao) a.Lista_Descricao.elementAt(1);
        d1.PAG.getJTextArea_ActDescricao().setText("Descrição 2");
        celula((CBTabela) a.Lista_ActEntEnvolvidas.elementAt(1), 0, "nome", "Parceiro");
        celula(CBData.EntidadesAT, 0, "nome", "Universidade");
        celula(CBData.EntidadesAT, 0, "actividade", "2");
        // Helpers from other tests add one technician row and one investment line.
        PessoalTest.tecnico(0);
        celula(CBData.QInv, 0, "estab", "1");
        InvestimentoTest.linha(0, "2024-03", "1000", "800");
        celula(CBData.QInv, 0, "actividade", "2");

        // Both temporary files are deleted when the JVM exits.
        File f1 = File.createTempFile("fme", ".xml"), f2 = File.createTempFile("fme", ".xml");
        f1.deleteOnExit();
        f2.deleteOnExit();
        CBData.Gravar(f1);
        // Novo runs between save and open, so every restored value can only come from the file.
        // The single activity row confirms the reset.
        CBData.Novo();
        assertEquals(1, a.dados.size());
        CBData.Abrir(f1);
        CBData.Gravar(f2);
        // Equal text shows that the reader restores everything the writer emits, derived totals
        // included.
        assertEquals(ler(f1), ler(f2));

        assertEquals("Silva & Filhos <Lda>", p1.getJTextField_Nome().getText());
        assertEquals("Missão\nlinha 2", CBData.CaractBenef.getByName("missao").v);
        assertEquals("0603", CBData.Contacto.getByName("concelho").v);
        assertEquals(2, ((Frame_ActEntEnvolvidas_N) pagina("ActEntEnvolvidas_N")).jTabbedPane.getTabCount());
        assertEquals("2 - Desenvol...", ((Frame_ActEntEnvolvidas_N) pagina("ActEntEnvolvidas_N")).jTabbedPane.getTitleAt(1));
        d1 = (CBRegisto_ActDescricao) a.Lista_Descricao.elementAt(1);
        assertEquals("Descrição 2", d1.getByName("descricao").v);
        assertEquals("Parceiro", ((CBTabela) a.Lista_ActEntEnvolvidas.elementAt(1)).getColValue("nome", 0));
        assertEquals("Desenvolvimento", CBData.QInv.getColValue("actividade_d", 0));
        // The investment total 4010.00 is 1000 from QInv plus the technician's 3010.00. The
        // eligible 3810.00 is 800 plus 3010.
        assertEquals("3010.00", CBData.Tecnicos2.getColValue("custo_total", 0));
        assertEquals(2, CBData.QInv_CP.dados.size());
        assertEquals("4010.00", CBData.DadosProjecto.getByName("investimento").v);
        // In the first year, 990 of personnel cost plus the 1000 investment gives 1990.00. The
        // eligible row shows 990 plus 800, which is 1790.00.
        assertEquals("1990.00", InvestimentoTest.fin(20, 2));
        assertTrue(ler(f1).contains("<cae>62010</cae>\n<turismo>0</turismo>\n<investimento>4010.00</investimento>\n<elegivel>3810.00</elegivel>"));
        assertTrue(ler(f1).contains("<Finan>\n<Reg>\n<code>20</code>\n<val_p1>1990.00</val_p1>\n<val_p2>2020.00</val_p2>"));
        assertTrue(ler(f1).contains("<code>21</code>\n<val_p1>1790.00</val_p1>\n<val_p2>2020.00</val_p2>"));

        // um ficheiro que não abre: o formulário, lido em parte, deixa de ser de f1
        Files.write(f2.toPath(), ler(f1).substring(0, 2000).getBytes("UTF-8"));
        fmeFrame.ficheiro = f1;
        try {
            fmeFrame.abrir(f2);
            fail();
        } catch (SAXParseException e) {
        }
        // ficheiro was f1 before the call and is null after the failure. A later successful open
        // sets it to f1 again.
        assertNull(fmeFrame.ficheiro);
        fmeFrame.abrir(f1);
        assertEquals(f1, fmeFrame.ficheiro);
        assertEquals(2, CBData.Finan.dados.size());
    }
}
