/*
 * Registers every lookup table by name in porNome as the class initialises, so get can find them,
 * for example for combo fields. Fixed tables load their text file at that point; Actividades,
 * Candidaturas and Estabs start empty and are rebuilt from the form's data by refresh_all.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;

/** As tabelas de consulta, por campo e por nome. */
class CTabelas {
    /**
     * Declared before the tables so it exists when their initialisers call reg, since static
     * fields are set in text order.
     */
    static HashMap porNome = new HashMap();

    static CTabela Distritos = fixa("Distritos");
    static CTabela Concelhos = fixa("Concelhos");
    /**
     * A separate copy of the Concelhos file, so filtering it leaves Concelhos unchanged; reg
     * returns its argument, so the cast gets back the CTabelaF2.
     */
    static CTabelaF2 ConcelhosF2 = (CTabelaF2) reg("ConcelhosF2", new CTabelaF2("Concelhos"));
    static CTabela Freguesias = fixa("Freguesias");
    static CTabela NUTS_II = fixa("NUTS_II");
    static CTabela Cae = fixa("Cae");
    static CTabela Dominios = fixa("Dominios");
    static CTabela ModProj = fixa("ModProj");
    static CTabela Impacto = fixa("Impacto");
    static CTabela Programa = fixa("Programa");
    static CTabela Expectativa = fixa("Expectativa");
    static CTabela Dimensao = fixa("Dimensao");
    static CTabela SimNao = fixa("SimNao");
    static CTabela FuncaoEmpresa = fixa("FuncaoEmpresa");
    static CTabela TipEntExt = fixa("TipEntExt");
    static CTabela PO_QREN = fixa("PO_QREN");
    static CTabela TipoProj = fixa("TipoProj");
    static CTabela TipoDesp = fixa("TipoDesp");
    static CTabela TipoDesp2 = fixa("TipoDesp2");
    static CTabela Rubricas = fixa("Rubricas");
    static CTabelaF2 RubricasF1 = (CTabelaF2) reg("RubricasF1", new CTabelaF2("Rubricas"));
    static CTabela RubEleg = fixa("RubEleg");
    static CTabela CatProfissional = fixa("CatProfissional");
    static CTabela NiveisQual = fixa("NiveisQual");
    static CTabela CaracJur = fixa("CaracJur");

    /** Nº de ordem e designação das atividades (ActLista). */
    static CTabela Actividades = reg("Actividades", new CTabela(null) {
        void refresh() {
            linhas = new Vector();
            // Only activities with a designation are listed, as number and designation.
            for (int i = 0; i < CBData.ActLista.dados.size(); i++)
                if (CBData.ActLista.getColValue("activ_d", i).length() > 0)
                    linhas.add(new String[] { CBData.ActLista.getColValue("n_ordem", i), CBData.ActLista.getColValue("activ_d", i) });
        }
    });

    /**
     * Candidaturas do projeto: a coluna 1 é o nº da candidatura que as listas de Empresas, QInv e
     * Tecnicos mostram; refresh refaz essas listas.
     */
    static CTabela Candidaturas = reg("Candidaturas", new CTabela(null) {
        void refresh() {
            CBTabela t = CBData.Candidaturas;
            linhas = new Vector();
            for (int i = 0; i < t.dados.size(); i++)
                if (!t.isRowEmpty(i))
                    linhas.add(new String[] { t.getColValue("n_ordem", i), t.getColValue("n_ordem", i), t.getColValue("programa_d", i) });
            JComboBox[] cbos = { CBData.Empresas.cboCands, CBData.QInv.cboCands, CBData.Tecnicos.cboCands };
            // Lists not yet created are skipped.
            for (int i = 0; i < cbos.length; i++)
                if (cbos[i] != null)
                    preencher(cbos[i], 1);
        }
    });

    /** Localizações do projeto (ProjLocal): nº, freguesia e código da freguesia (coluna 2). */
    static CTabela Estabs = reg("Estabs", new CTabela(null) {
        void refresh() {
            CBTabela t = CBData.ProjLocal;
            linhas = new Vector();
            for (int i = 0; i < t.dados.size(); i++)
                if (!t.isRowEmpty(i))
                    linhas.add(new String[] { t.getColValue("estab", i), t.getColValue("freguesia_d", i), t.getColValue("freguesia", i) });
        }
    });

    static CTabela reg(String nome, CTabela t) {
        porNome.put(nome, t);
        return t;
    }

    static CTabela fixa(String nome) {
        // A missing file throws during class initialisation, so the whole class fails to load.
        return reg(nome, new CTabela(nome));
    }

    /**
     * Returns null for a name that was never registered.
     */
    static CTabela get(String nome) {
        return (CTabela) porNome.get(nome);
    }

    /** Refaz as tabelas construídas a partir do formulário. */
    static void refresh_all() {
        // Rebuilds the three derived tables; Candidaturas also refills its three combo lists.
        Actividades.refresh();
        Candidaturas.refresh();
        Estabs.refresh();
    }
}
