/*
 * A three-row table of the entities involved in one activity, renumbered after every cell change.
 */
package fme;

/**
 * Entidades envolvidas numa atividade, no separador dessa atividade; é escrita dentro da linha
 * correspondente de ActLista.
 */
class CBTabela_ActEntEnvolvidas extends CBTabela {
    @Override
    public String getPagina() { return "ActEntEnvolvidas"; }

    Frame_ActEntEnvolvidas PAG;
    int index = 0;

    CBTabela_ActEntEnvolvidas(Frame_ActEntEnvolvidas p, int idx) {
	tag      = "EntEnvolvidas";
	PAG      = p;
	index    = idx;
	started  = true;

	cols = new CHTabColModel[3];
	cols[0] = new CHTabColModel("n_ordem", "Nº",   true, false, true, null);
	cols[1] = new CHTabColModel("nif",     "NIF",  true, true,  true, CFLib.VLD_NIF);
	cols[2] = new CHTabColModel("nome",    "Nome", true, true,  true, null);

	// Rows are created before the handler exists, which fire allows.
	init_dados(3);
	init_handler(PAG.getJTable_EntEnvolvidas());
	PAG.getJTable_EntEnvolvidas().addKeyListener(new TableKeyListener(this));

	handler.width = PAG.getJScrollPane_EntEnvolvidas().getWidth() - 20;
	handler.set_col_text(0, 0.08, "C");
	handler.set_col_text(1, 0.17, "C");
	handler.set_col_text(2, 0.75, null);
    }

    /**
     * Renumbers column 0 after every cell change, including each value read from a file.
     */
    void on_update(String colname, int nRow, String v) {
	numerar(0);
    }
}
