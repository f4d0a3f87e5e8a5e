package fme;

import java.util.Vector;

/**
 * Parâmetros da candidatura na página "IdProm_1": o Ano de Referência, de que dependem os títulos
 * por ano das tabelas registadas e os custos e totais por ano.
 */
class CBRegisto_Params extends CBRegisto {

    public String getPagina() {
        return "IdProm_1";
    }
    Frame_IdProm_1 P01;
    /**
     * Tables told of every year change through on_external_update.
     */
    Vector tabelas = new Vector();

    /** Com 0 o próximo on_update("ano_cand") só atualiza os títulos; volta depois a 1. */
    static int mostra = 1;

    CBRegisto_Params() {
        tag = "Params";
        // tratamento em caso de paginas nao definidas:
        P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        if (P01 == null) {
            return;
        } // ignorar registo
        started = true;

        Campos.add(new CHCampo_Text("ano_cand", P01.getJTextField_AnoCand(), CFLib.VLD_INT, this));
    }

    void bind_ano_cand_update(CBTabela t) {
        tabelas.add(t);
    }

    @Override
    void on_update(String tag) {
        if (!tag.equals("ano_cand"))
            return;
        // Tables update their year titles before the costs are recalculated; Tecnicos2, QInv_CP
        // and QInv run in that order.
        for (int i = 0; i < tabelas.size(); i++)
            ((CBTabela) tabelas.elementAt(i)).on_external_update("ano_cand");
        if (mostra != 0) {
            CBData.Tecnicos2.calc_custo_pessoal();
            CBData.QInv_CP.custos_pessoal_xml();
            CBData.QInv.calc_dados_projecto();
        }
        // Resets after every year update, whether or not the recalculation ran.
        mostra = 1;
    }
}
