package fme;

/**
 * Investimento e Investimento Elegível por ano (Ano de Referência e os quatro seguintes), na
 * página "Financ"; os valores vêm do Quadro de Investimentos (CBTabela_QInv.calc_dados_projecto).
 */
class CBTabela_Finan extends CBTabela {
    @Override
    public String getPagina() { return "Financ"; }

    Frame_Financ PAG;

    CBTabela_Finan() {
	tag      = "Finan";
	PAG      = (Frame_Financ)fmeFrame.Paginas.getPage("Financ");
	if (PAG == null) return;
	started  = true;
	// sem colunas editáveis, isRowEmpty daria as linhas por vazias e o ficheiro ficava sem elas
	force_xml = true;

	// Layout: 0 code, 1 design, 2 to 6 val_p1 to val_p5, 7 total.
	cols = new CHTabColModel[8];
	cols[0] = new CHTabColModel("code",   "Código", true,  false, false, null);
	cols[1] = new CHTabColModel("design", "",       false, false, true,  null);
	for (int i = 1; i <= 5; i++)
	    cols[i+1] = new CHTabColModel("val_p"+i, "Ano "+(i-1), true, false, true, CFLib.VLD_VALOR_0);
	cols[7] = new CHTabColModel("total",  "Total",  true,  false, true,  CFLib.VLD_VALOR_0);

	// Two fixed rows; Clear keeps their code and design.
	init_dados(2);
	setColValue("code", 0, "20");
	setColValue("design", 0, "Investimento");
	setColValue("code", 1, "21");
	setColValue("design", 1, "Investimento Elegível");

	init_handler(PAG.getJTable_Finan());
	handler.width = PAG.getJScrollPane_Finan().getWidth() - 2;
	handler.set_col(1, 0.22, null);
	// 0.22 plus six columns at 0.13 makes 1.00.
	for (int i = 2; i <= 7; i++)
	    handler.set_col(i, 0.13, "R");

	CBData.Params.bind_ano_cand_update(this);
    }

    /** A linha da rubrica code (20 Investimento, 21 Investimento Elegível). */
    int linha_rubrica(int code) {
	for (int i = 0; i < dados.size(); i++)
	    if (getColValue("code", i).equals(Integer.toString(code)))
		return i;
	return -1;
    }

    /** Só os valores se apagam: código e designação ficam. */
    public void Clear() {
	for (int i = 0; i < dados.size(); i++)
	    for (int c = 2; c < cols.length; c++)
		((String[])dados.elementAt(i))[c] = "";
	idx_xml = -1;
	fire();
    }

    void on_update(String colname, int nRow, String v) {
	double total = 0;
	for (int i = 1; i <= 5; i++)
	    total += _lib.to_double(getColValue("val_p"+i, nRow));
	// E.g. 100 + 200 + 0 + 0 + 50 gives a total of 350.
	setColValue("total", nRow, _lib.to_string(_lib.round(total)));
	handler.j.repaint();
    }

    public void on_external_update(String tag) {
	int ano = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
	// With ano_cand N the titles run from N to N+4. With no year above 0 they fall back to "Ano 0"
	// to "Ano 4".
	for (int i = 0; i < 5; i++)
	    cols[i+2].col_name = ano > 0 ? Integer.toString(ano+i) : "Ano "+i;
	handler.set_titulos();
    }
}
