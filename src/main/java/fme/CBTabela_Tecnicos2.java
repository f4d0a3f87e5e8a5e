/*
 * Backs the staff table on the "Tecnicos2" page. It defines 33 model columns, binds them to the
 * page's JTable and builds a two-row grouped header whose year labels follow the "ano_cand"
 * parameter. It derives each row's hourly cost and yearly costs from the pay and hour cells. Both
 * constructors end in initialize, which sets started before the first header build; without it
 * on_external_update returns early. When a cell changes, on_update recalculates that row and then
 * refreshes QInv_CP and QInv. calc_custo_pessoal does the same for every row.
 */
package fme;

class CBTabela_Tecnicos2 extends CBTabela {
    /**
     * Page key; it matches the tag and the name given to fmeFrame.Paginas.getPage.
     */
    public String getPagina() { return "Tecnicos2"; } 

    public SteppedComboBox cboEntidades = null;

    /**
     * Finds the frame by page name; if no such page is registered it returns before initialize, so
     * cols stays null and started stays false.
     */
    CBTabela_Tecnicos2() {

        tag = "Tecnicos2";

	PAG = (Frame_Tecnicos2)fmeFrame.Paginas.getPage("Tecnicos2");
	if (PAG == null)
	    return;

	initialize();
    }

    Frame_Tecnicos2 PAG;

    /**
     * Takes the frame directly instead of looking it up; p must not be null, because initialize
     * dereferences PAG at once.
     */
    CBTabela_Tecnicos2(Frame_Tecnicos2 p) {

        tag = "Tecnicos2";

	PAG = p;

	initialize();
    }

    void initialize() {
	    
	// Registers this table on the page so that the frame can reach its data.
	PAG.CBData_Tecnicos2 = this;

	force_xml = true;
	// Must be true before on_external_update is called below, or that call returns without
	// building the header.
	started = true;

	// Code looks columns up by name through getColIndex, but set_col_text and the header work by
	// position, so a column inserted or moved here shifts every index below.
	cols = new CHTabColModel[33];

        cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
	cols[1] = new CHTabColModel("nif", "NIF", true, false, true, CFLib.VLD_NIF);
        cols[2] = new CHTabColModel("nome", "Nome", true, false, true, null);
        cols[3] = new CHTabColModel("entidade", "Entidade<br>Beneficiária", false, false, false, null);
        cols[4] = new CHTabColModel("categoria", "Categoria das Despesas (id)", true, true, false, null);
        cols[5] = new CHTabColModel("categoria_d", "Categoria das Despesas", false, false, true, null);
        cols[6] = new CHTabColModel("n_cand", "Nº Cand.", true, false, true, null);
        cols[7] = new CHTabColModel("actividade", "Atividade", true, false, true, null);
        cols[8] = new CHTabColModel("taxa_segs", "Taxa de<br>Encargos<br>Sociais", true, false, true, CFLib.VLD_PERC);
        cols[9] = new CHTabColModel("venc_mes", "Salário Base<br>Mensal<br>(sem Subsídio<br>Refeição)", true, false, true, CFLib.VLD_VALOR);
        cols[10] = new CHTabColModel("n_meses_venc_mes", "Nº Meses<br>de<br>remuneração<br>anual", true, false, true, CFLib.VLD_VALOR);
        cols[11] = new CHTabColModel("subs_ref", "Subsídio de<br>Refeição<br>Diário", true, false, true, CFLib.VLD_VALOR_0);
        cols[12] = new CHTabColModel("n_meses_subs_ref", "Nº Meses<br>de<br>Subsídio de<br>Refeição", true, false, true, CFLib.VLD_VALOR_0);
        cols[13] = new CHTabColModel("n_meses_ano", "Nº Meses<br>por ano", true, false, true, CFLib.VLD_VALOR);
        cols[14] = new CHTabColModel("n_dias_mes", "Nº Dias<br>por mês", true, false, true, CFLib.VLD_VALOR);
        cols[15] = new CHTabColModel("n_horas_dia", "Nº Horas<br>por dia", true, false, true, CFLib.VLD_VALOR);
        cols[16] = new CHTabColModel("venc_mes_tss", "Remuneração<br>Mensal", true, false, false, CFLib.VLD_VALOR);
        cols[17] = new CHTabColModel("n_horas_0", "Nº Horas Afetas ao Projeto<br>ano 0", true, false, true, null);
        cols[18] = new CHTabColModel("n_horas_1", "Nº Horas Afetas ao Projeto<br>ano 1", true, false, true, null);
        cols[19] = new CHTabColModel("n_horas_2", "Nº Horas Afetas ao Projeto<br>ano 2", true, false, true, null);
        cols[20] = new CHTabColModel("n_horas_3", "Nº Horas Afetas ao Projeto<br>ano 3", true, false, true, null);
        cols[21] = new CHTabColModel("act_sal_1", "% Atualização Salarial - Ano 1", true, false, true, CFLib.VLD_PERC_0);
        cols[22] = new CHTabColModel("act_sal_2", "% Atualização Salarial - Ano 2", true, false, true, CFLib.VLD_PERC_0);
        cols[23] = new CHTabColModel("act_sal_3", "% Atualização Salarial - Ano 3", true, false, true, CFLib.VLD_PERC_0);
        cols[24] = new CHTabColModel("custo_hora_0", "Custo/hora", true, false, true, CFLib.VLD_VALOR);
        cols[25] = new CHTabColModel("custo_hora_1", "Custo/hora", true, false, true, CFLib.VLD_VALOR);
        cols[26] = new CHTabColModel("custo_hora_2", "Custo/hora", true, false, true, CFLib.VLD_VALOR);
        cols[27] = new CHTabColModel("custo_hora_3", "Custo/hora", true, false, true, CFLib.VLD_VALOR);
        cols[28] = new CHTabColModel("custo_0", "Custo total<br>ano 0", true, false, true, CFLib.VLD_VALOR);
        cols[29] = new CHTabColModel("custo_1", "Custo total<br>ano 1", true, false, true, CFLib.VLD_VALOR);
        cols[30] = new CHTabColModel("custo_2", "Custo total<br>ano 2", true, false, true, CFLib.VLD_VALOR);
        cols[31] = new CHTabColModel("custo_3", "Custo total<br>ano 3", true, false, true, CFLib.VLD_VALOR);
        cols[32] = new CHTabColModel("custo_total", "Custo total", true, false, true, CFLib.VLD_VALOR);

        init_dados(1);
        init_handler(PAG.getJTable_Tecnicos2());

        PAG.getJTable_Tecnicos2().addKeyListener(new TableKeyListener(this));
	handler.width = PAG.getJScrollPane_Tecnicos2().getWidth() - 20;

	// An empty tag skips the ano_cand branch, so the first header gets the default labels "Ano 0"
	// to "Ano 3" and the column names above are left unchanged.
	on_external_update("");

        // The header positions used in on_external_update match the 30 columns given widths here,
        // in order. Model columns 3, 4 and 16 get none, so header column 3 is model column 5 and
        // header column 14 is model column 17 (n_horas_0).
        handler.set_col_text(0, .05, "C");
        handler.set_col_text(1, .10, null);
        handler.set_col_text(2, .30, null);
        handler.set_col_text(5, .25, "C");
        handler.set_col_text(6, .07, "C");
        handler.set_col_text(7, .09, "C");
        handler.set_col_text(8, .09, "R");
        handler.set_col_text(9, .13, "R");
        handler.set_col_text(10, .11, "R");
        handler.set_col_text(11, .10, "R");
        handler.set_col_text(12, .11, "R");
        handler.set_col_text(13, .11, "R");
        handler.set_col_text(14, .11, "R");
        handler.set_col_text(15, .11, "R");
        handler.set_col_text(17, .08, "R");
        handler.set_col_text(18, .08, "R");
        handler.set_col_text(19, .08, "R");
        handler.set_col_text(20, .08, "R");
        handler.set_col_text(21, .08, "R");
        handler.set_col_text(22, .08, "R");
        handler.set_col_text(23, .08, "R");
        handler.set_col_text(24, .12, "R");
        handler.set_col_text(25, .12, "R");
        handler.set_col_text(26, .12, "R");
        handler.set_col_text(27, .12, "R");
        handler.set_col_text(28, .13, "R");
        handler.set_col_text(29, .13, "R");
        handler.set_col_text(30, .13, "R");
        handler.set_col_text(31, .13, "R");
        handler.set_col_text(32, .13, "R");

        // Binds this table to the ano_cand parameter, whose changes reach on_external_update with
        // the tag "ano_cand".
        CBData.Params.bind_ano_cand_update(this);
    }

    /**
     * Rebuilds the whole header on every call. Only the "ano_cand" tag relabels columns; any other
     * tag reuses the generic year labels.
     */
    public void on_external_update(String tag) {

        if (!started)
            return;

	String [] anos = {"Ano 0", "Ano 1", "Ano 2", "Ano 3"};

	if (tag.equals("ano_cand")) {
	    // The cast truncates the value. For a value N above zero, the labels become N, N+1, N+2
	    // and N+3. Zero or less keeps "Ano 0" to "Ano 3".
	    int ano = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
	    if (ano > 0) {
		anos[3] = Integer.toString(ano + 3);
		anos[2] = Integer.toString(ano + 2);
		anos[1] = Integer.toString(ano + 1);
		anos[0] = Integer.toString(ano);
	    }
	    
	    // The model column names change only on this branch, so they keep the last ano_cand labels
	    // until the next such update.
	    cols[getColIndex("n_horas_0")].col_name = "Nº Horas Afetas ao Projeto - " + anos[0];
	    cols[getColIndex("n_horas_1")].col_name = "Nº Horas Afetas ao Projeto - " + anos[1];
	    cols[getColIndex("n_horas_2")].col_name = "Nº Horas Afetas ao Projeto - " + anos[2];
	    cols[getColIndex("n_horas_3")].col_name = "Nº Horas Afetas ao Projeto - " + anos[3];
	    cols[getColIndex("custo_hora_0")].col_name = "Custo/hora - " + anos[0];
	    cols[getColIndex("custo_hora_1")].col_name = "Custo/hora - " + anos[1];
	    cols[getColIndex("custo_hora_2")].col_name = "Custo/hora - " + anos[2];
	    cols[getColIndex("custo_hora_3")].col_name = "Custo/hora - " + anos[3];
	    cols[getColIndex("custo_0")].col_name = "Custo Total - " + anos[0];
	    cols[getColIndex("custo_1")].col_name = "Custo Total - " + anos[1];
	    cols[getColIndex("custo_2")].col_name = "Custo Total - " + anos[2];
	    cols[getColIndex("custo_3")].col_name = "Custo Total - " + anos[3];
	}

        // A new header UI replaces the previous one, so groups are never added twice.
        ui = new GroupableTableHeaderUI();
	// Two header rows. Each add_col below reads as column, row, column span, row span, label:
	// single-level columns span both rows, and grouped ones have a top cell spanning N columns
	// over N one-row cells.
	ui.setH(2, PAG.getJTable_Tecnicos2());

	ui.add_col(0, 0, 1, 2, "Nº");
	ui.add_col(1, 0, 1, 2, "NIF");
	ui.add_col(2, 0, 1, 2, "Nome");
	ui.add_col(3, 0, 1, 2, "<html><center>Categoria<br>das Despesas</center></html>");
	ui.add_col(4, 0, 1, 2, "<html><center>Nº<br>Cand.</center></html>");
	ui.add_col(5, 0, 1, 2, "<html><center>Atividade</center></html>");
	ui.add_col(6, 0, 1, 2, "<html><center>Taxa de<br>Encargos<br>Sociais</center></html>");
	ui.add_col(7, 0, 1, 2, "<html><center>Salário Base<br>Mensal<br>(sem Subsídio<br>Refeição)</center></html>");
	ui.add_col(8, 0, 1, 2, "<html><center>Nº Meses<br>de<br>remuneração<br>anual</center></html>");
	ui.add_col(9, 0, 1, 2, "<html><center>Subsídio de<br>Refeição<br>Diário</center></html>");
	ui.add_col(10, 0, 1, 2, "<html><center>Nº Meses<br>de<br>Subsídio de<br>Refeição</center></html>");
	ui.add_col(11, 0, 1, 2, "<html><center>Nº Meses<br>por ano</center></html>");
	ui.add_col(12, 0, 1, 2, "<html><center>Nº Dias<br>por mês</center></html>");
	ui.add_col(13, 0, 1, 2, "<html><center>Nº Horas<br>por dia</center></html>");

	ui.add_col(14, 0, 4, 1, "Nº Horas Afetas ao Projeto");
	ui.add_col(14, 1, 1, 1, anos[0]);
	ui.add_col(15, 1, 1, 1, anos[1]);
	ui.add_col(16, 1, 1, 1, anos[2]);
	ui.add_col(17, 1, 1, 1, anos[3]);

	// Only three sub-columns, labelled with years 1 to 3, because year 0 has no salary-update
	// cell.
	ui.add_col(18, 0, 3, 1, "% Atualização Salarial");
	ui.add_col(18, 1, 1, 1, anos[1]);
	ui.add_col(19, 1, 1, 1, anos[2]);
	ui.add_col(20, 1, 1, 1, anos[3]);

	ui.add_col(21, 0, 4, 1, "Custo/hora");
	ui.add_col(21, 1, 1, 1, anos[0]);
	ui.add_col(22, 1, 1, 1, anos[1]);
	ui.add_col(23, 1, 1, 1, anos[2]);
	ui.add_col(24, 1, 1, 1, anos[3]);

	// Spans five columns: the four yearly costs plus the row total.
	ui.add_col(25, 0, 5, 1, "Custo Total");
	ui.add_col(25, 1, 1, 1, anos[0]);
	ui.add_col(26, 1, 1, 1, anos[1]);
	ui.add_col(27, 1, 1, 1, anos[2]);
	ui.add_col(28, 1, 1, 1, anos[3]);
	ui.add_col(29, 1, 1, 1, "Total");

	PAG.getJTable_Tecnicos2().getTableHeader().setUI(ui);
    }

    String html_col(String v) {

	String s = "<html>";
	s += "<div align='center'>";
	s += v;
	s += "</div>";
	s += "</html>";			  

	return s;
    }

    /**
     * Sums colName over the rows whose entity key equals ent. Rows with an empty value or an empty
     * entidade are skipped, and the running sum is rounded after each addition.
     */
    double getSumEntidade(String colName, String ent) {
	double v = 0;
	int n = getColIndex(colName);
	int ent_col = getColIndex("entidade");
	int nRows = dados.size();

	for (int i = 0; i < nRows; i++) {
	    String s = ((String [])dados.elementAt(i))[n];
	    if (s.length() > 0) {
		String e = ((String [])dados.elementAt(i))[ent_col];
		if (e.length() != 0) {
		    // Keeps the text before the character that precedes the first hyphen, so "12 - Nome"
		    // gives "12". A non-empty entidade is expected to hold a hyphen with at least one
		    // character before it.
		    e = e.substring(0, e.indexOf("-") - 1);
		    if (e.equals(ent))
			v = _lib.round(v + Double.parseDouble(s));
		}
	    }
	}

	return v;
    }
	
    /**
     * Worked case: venc_mes 1000, taxa 23.75 and 14 months give SB_tss 17325. subs_ref 6.12
     * becomes 6.3575, and over 11 months SR_tss is 1538.515. With 11 months, 22 days and 8 hours
     * the rate is 18863.515/1936, about 9.74 before rounding.
     */
    void calc_custo_tecnico(int nRow) {

	// SB_tss = Salário Base TSS
	// Salário Base TSS = Salário base mensal * (1 + taxa de encargos sociais/100) * n.º de meses de remuneração anual
	// SR_tss = Subsídio de Refeição TSS
	// Os encargos sociais só incidem sobre a parte do subsídio de refeição diário acima do limite
	// SR_tss = Subsídio de Refeição diário * dias úteis por mês * n.º de meses com subsídio de refeição
	// Salário TSS = Salário Base TSS + Subsídio de Refeição TSS	                      
	// Custo/hora = Salário TSS/((n.º meses/ano)*(n.º de dias/mês)*(n.º horas/dia)) 
	// Custo/hora Ano n = Custo/hora Ano n-1 *(1 + (% atualização salarial/100))
	// Custo Total Ano n = n.º de horas Ano n * Custo/hora Ano n

	double taxa_segs = 0;
	// Each empty cell counts as 0. Any other text goes to Double.parseDouble, which throws
	// NumberFormatException on non-numeric input.
	if (!getColValue("taxa_segs", nRow).equals(""))
	        taxa_segs = Double.parseDouble(getColValue("taxa_segs", nRow));
	
	double n_meses_venc_mes = 0;
	if (!getColValue("n_meses_venc_mes", nRow).equals(""))
	    n_meses_venc_mes = Double.parseDouble(getColValue("n_meses_venc_mes", nRow));

	double n_meses_subs_ref = 0;
	if (!getColValue("n_meses_subs_ref", nRow).equals(""))
	    n_meses_subs_ref = Double.parseDouble(getColValue("n_meses_subs_ref", nRow));

	double venc_mes = 0;
	if (!getColValue("venc_mes", nRow).equals(""))
	    venc_mes = Double.parseDouble(getColValue("venc_mes", nRow));

	double SB_tss = venc_mes*(1+taxa_segs/100)*n_meses_venc_mes;

	// The 22 days and the 5.12 limit are fixed here; neither reads the n_dias_mes column.
	int dias_SR = 22;
	double limite_SR = 5.12;
	double subs_ref = 0;
	if (!getColValue("subs_ref", nRow).equals(""))
	    subs_ref = Double.parseDouble(getColValue("subs_ref", nRow));
	// Only the part above the limit carries social charges: 6.12 with taxa 23.75 gives 5.12 +
	// 1.00*1.2375 = 6.3575. A value at or under the limit is used as is.
	if (subs_ref > limite_SR)
	    subs_ref = limite_SR + (subs_ref - limite_SR)*(1+taxa_segs/100);
	double SR_tss = subs_ref*dias_SR*n_meses_subs_ref;

	double n_meses_ano = 0;
	if (!getColValue("n_meses_ano", nRow).equals(""))
	    n_meses_ano = Double.parseDouble(getColValue("n_meses_ano", nRow));

	double n_dias_mes = 0;
	if (!getColValue("n_dias_mes", nRow).equals(""))
	    n_dias_mes = Double.parseDouble(getColValue("n_dias_mes", nRow));

	double n_horas_dia = 0;
	if (!getColValue("n_horas_dia", nRow).equals(""))
	    n_horas_dia = Double.parseDouble(getColValue("n_horas_dia", nRow));

	double custo_hora_0 = 0;
	// If any of the three divisors is empty or zero, the hourly cost stays 0, and so do all later
	// hourly and yearly costs for the row.
	if (n_meses_ano > 0 && n_dias_mes > 0 && n_horas_dia > 0)
	    custo_hora_0 = _lib.round((SB_tss + SR_tss)/(n_meses_ano*n_dias_mes*n_horas_dia));

	double ano_0 = 0;
	if (!getColValue("n_horas_0", nRow).equals(""))
	    ano_0 = Double.parseDouble(getColValue("n_horas_0", nRow));

	double ano_1 = 0;
	if (!getColValue("n_horas_1", nRow).equals(""))
	    ano_1 = Double.parseDouble(getColValue("n_horas_1", nRow));

	double ano_2 = 0;
	if (!getColValue("n_horas_2", nRow).equals(""))
	    ano_2 = Double.parseDouble(getColValue("n_horas_2", nRow));

	double ano_3 = 0;
	if (!getColValue("n_horas_3", nRow).equals(""))
	    ano_3 = Double.parseDouble(getColValue("n_horas_3", nRow));

	double act_sal_1 = 0;
	// Skipping "0" gives the same result as parsing it; an empty or zero cell means no update for
	// that year.
	if (!getColValue("act_sal_1", nRow).equals("") && !getColValue("act_sal_1", nRow).equals("0"))
	    act_sal_1 = Double.parseDouble(getColValue("act_sal_1", nRow));

	double act_sal_2 = 0;
	if (!getColValue("act_sal_2", nRow).equals("") && !getColValue("act_sal_2", nRow).equals("0"))
	    act_sal_2 = Double.parseDouble(getColValue("act_sal_2", nRow));

	double act_sal_3 = 0;
	if (!getColValue("act_sal_3", nRow).equals("") && !getColValue("act_sal_3", nRow).equals("0"))
	    act_sal_3 = Double.parseDouble(getColValue("act_sal_3", nRow));

	// Each year compounds on the previous year's unrounded rate; only year 0 was rounded before
	// this. For example, 10 with 2% and then 3% gives 10.2 and then 10.506, rounded only at the
	// next step.
	double custo_hora_1 = custo_hora_0 * (1 + act_sal_1/100);
	double custo_hora_2 = custo_hora_1 * (1 + act_sal_2/100);
	double custo_hora_3 = custo_hora_2 * (1 + act_sal_3/100);

	custo_hora_0 = _lib.round(custo_hora_0);
	custo_hora_1 = _lib.round(custo_hora_1);
	custo_hora_2 = _lib.round(custo_hora_2);
	custo_hora_3 = _lib.round(custo_hora_3);

	setColValue("custo_hora_0", nRow, _lib.to_string(custo_hora_0));
	setColValue("custo_hora_1", nRow, _lib.to_string(custo_hora_1));
	setColValue("custo_hora_2", nRow, _lib.to_string(custo_hora_2));
	setColValue("custo_hora_3", nRow, _lib.to_string(custo_hora_3));

	// Yearly costs multiply hours by the rounded, stored rates, so shown rate times hours matches
	// the stored cost.
	double custo_0 = _lib.round(ano_0 * custo_hora_0);
	double custo_1 = _lib.round(ano_1 * custo_hora_1);
	double custo_2 = _lib.round(ano_2 * custo_hora_2);
	double custo_3 = _lib.round(ano_3 * custo_hora_3);

	double custo_total = _lib.round(custo_0 + custo_1 + custo_2 + custo_3);

	setColValue("custo_0", nRow, _lib.to_string(custo_0));
	setColValue("custo_1", nRow, _lib.to_string(custo_1));
	setColValue("custo_2", nRow, _lib.to_string(custo_2));
	setColValue("custo_3", nRow, _lib.to_string(custo_3));
	// After the row is written, the page's total field is refilled from getSum over custo_total
	// for all rows. The page is found by name again rather than through PAG.
	setColValue("custo_total", nRow, _lib.to_string(custo_total));

	((Frame_Tecnicos2)fmeFrame.Paginas.getPage("Tecnicos2")).getJTextField_Total().setText(_lib.to_format(getSum("custo_total")));

    }

    /**
     * Overwrites column nCol with 1, 2, 3 and so on in current row order, whatever was there
     * before.
     */
    void numerar(int nCol) {
	int n = 1;
	for (int i = 0; i < dados.size(); i++)
	    ((String [])dados.elementAt(i))[nCol] = Integer.toString(n++);
    }

    /**
     * n_ordem, nif and nome return early with no recalculation. The two category columns mirror
     * each other through TipoDesp2, and emptying one clears the other. Every other column falls
     * through to the recalculation.
     */
    void on_update(String colname, int nRow, String v) {

        if (colname.equals("n_ordem")) {
            return;
        } else if (colname.equals("nif")) {
            return;
        } else if (colname.equals("nome")) {
            return;
        } else  if (colname.equals("categoria_d")) {
	    String categoria = "";
	    if (v.length() > 0) {
		categoria = CTabelas.TipoDesp2.lookup(1, v, 0);
	    }
	    setColValue("categoria", nRow, categoria);
        } else  if (colname.equals("categoria")) {

	    String categoria_d = "";
	    if (v.length() > 0) {
		categoria_d = CTabelas.TipoDesp2.lookup(0, v, 1);
	    }
	    setColValue("categoria_d", nRow, categoria_d);
        } 


	// Skipped while XML is being read. In this order, the row's costs are written before the
	// personnel-cost XML and the project data are recalculated.
	if (!CBData.reading_xml) {
	    calc_custo_tecnico(nRow);
            CBData.QInv_CP.custos_pessoal_xml();
	    CBData.QInv.calc_dados_projecto();
	}
    }


    /**
     * Recomputes every row, then the project data once. Unlike on_update, it does not call
     * QInv_CP.custos_pessoal_xml.
     */
    void calc_custo_pessoal() {

        for (int i = 0; i < dados.size(); i++) {
	    calc_custo_tecnico(i);
	}
	CBData.QInv.calc_dados_projecto();

    }

    /**
     * Returns an empty string for every tag and row.
     */
    String on_xml(String tag, int row, String v) {
        String s = "";
        return s;
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        return validar(err_list, "");
    }
    
    /**
     * When err_list is null, creates the group titled with the section name plus nt. No checks are
     * run, so the list comes back as it was received.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String nt) {

        if (err_list == null)
            err_list = new CHValid_Grp(this, "Pessoal técnico do(s) beneficiário(s) a afetar à operação" + nt);

	if (!started)
	    return err_list;

        return err_list;
    }

}
