/*
 * Keeps the list of applications (candidaturas) on page Proj_1, numbered 1, 2, 3… by position.
 * Programme and expectation each have an id column and a description column, and editing either
 * side fills the other from its CTabelas lookup. Deleting an application first deletes the Quadro
 * das Empresas rows that carry its number. Numbering refreshes the shared Candidaturas list, which
 * other tables use. Validation requires every application to have at least one company.
 */
package fme;

import javax.swing.JOptionPane;

//=======================================================================================================
// class CBTabela_Candidaturas
//=======================================================================================================

class CBTabela_Candidaturas extends CBTabela {
    @Override
	public String getPagina() { return "Proj_1"; }

    Frame_Proj_1 PAG;

    //==================================================================================================

    CBTabela_Candidaturas() {
	// Without the page, initialize is skipped and the table stays unset.
	PAG      = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
	if (PAG == null) return;

	initialize();
    }

    //==================================================================================================

    void initialize() {
	tag      = "Candidaturas";
	force_xml         = true;
	started           = true;

	// Columns 1 and 5 hold the ids, and columns 2 and 6 the descriptions. Only columns 0, 2, 3, 4
	// and 6 are given widths below. Columns 2 and 6 are combo boxes filled from CTabelas.Programa
	// and CTabelas.Expectativa.
	cols = new CHTabColModel[7];
	cols[0] = new CHTabColModel("n_ordem",      "Nº",              true, false,true,  null);
	cols[1] = new CHTabColModel("programa",     "Programa (id)",   true, false,false, null);
	cols[2] = new CHTabColModel("programa_d",   "Programa",        false,true, true,  null);
	cols[3] = new CHTabColModel("areas",        "Áreas Temáticas", true, true, true,  null);
	cols[4] = new CHTabColModel("valor",        "Valor",           true, true, true,  CFLib.VLD_VALOR);
	cols[5] = new CHTabColModel("expectativa",  "Expectativa (id)",true, true, false, null);
	cols[6] = new CHTabColModel("expectativa_d","Expectativa",     false,true, true,  null);

	init_dados(1);
	init_handler(PAG.getJTable_Candidaturas());
	  PAG.getJTable_Candidaturas().addKeyListener(new TableKeyListener(this));
	handler.width = PAG.getJScrollPane_Candidaturas().getWidth() - 20;
	handler.set_col_text(0, 0.05, "C");
	    handler.set_col_comboS(2, 0.15, null, CTabelas.Programa, 1, 0);
	handler.set_col_text(3, 0.53, null);
	handler.set_col_text (4, 0.15, "R");
	    handler.set_col_comboS(6, 0.12, null, CTabelas.Expectativa, 1, 210);
    }

    //==================================================================================================

    void after_open() {
 	// Numbers are rebuilt after opening a file, so stored n_ordem values are replaced by
 	// positions.
 	numerar(0);
    }

    //==================================================================================================

    void numerar(int nCol) {
        // Numera a lista corrigindo os N.Ordem da 1ª Col.
	int n = 1;
	for (int i=0; i<dados.size(); i++)
	    ((String[])dados.elementAt(i))[nCol] = Integer.toString(n++);
	// The shared list is refreshed only when data is not being cleared.
	if (!CBData.is_cleaning) CTabelas.Candidaturas.refresh();
    }

    //==================================================================================================

    /** Ctrl+Delete apaga como o botão: com as empresas da candidatura, e renumera. */
    boolean on_del_row() {
	// Always takes the cascading path and renumbers only if the delete happened.
	if (!on_del_row(true)) return false;
	numerar(0);
	return true;
    }

    /**
     * cascade only changes the wording of the confirmation. The matching Empresas rows are deleted
     * either way.
     */
    boolean on_del_row(boolean cascade) {
	handler.stop_editing();

	int n = handler.j.getSelectedRow();
	int row_count = handler.j.getRowCount();

	if (n >= row_count || n == -1)
	{
	    JOptionPane.showMessageDialog(null, "Não selecionou nenhuma linha na tabela!", "Apagar Linha", JOptionPane.INFORMATION_MESSAGE, null);
	    return false;
	}
	else
	{
	    // "Não" is the default button, so pressing Enter does not delete.
	    Object[] options = { "   Sim   ", "   Não   "};
	    int q = JOptionPane.showOptionDialog(null,
						 "<html>A linha selecionada "+(cascade ? "<strong><u>e toda a informação associada</u></strong> " : "")+"será eliminada. Pretende continuar?</html>", "Apagar Linha",
						 JOptionPane.YES_NO_OPTION,
						 JOptionPane.QUESTION_MESSAGE,
						 null,
						 options,
						 options[1]);
	    if (q == JOptionPane.YES_OPTION) {
		int i;
		// Read before any deletion, while row n still holds its number.
		String n_ordem = getColValue("n_ordem", n);

		// Walks backwards so deleting row i does not shift rows not yet checked.
		for (i=CBData.Empresas.dados.size()-1; i>=0; i--) {
		    if (n_ordem.equals(CBData.Empresas.getColValue("n_cand", i)))
			CBData.Empresas.del_row_at(i);
		}
		// Companies are renumbered and redrawn after the cascade.
		CBData.Empresas.numerar(0);
		CBData.Empresas.handler.j.revalidate();
		CBData.Empresas.handler.j.repaint();

		del_row_at(n);
		handler.j.revalidate();
		handler.j.repaint();
		return(true);
	    }
	}

	return false;
    }

    //==================================================================================================

    boolean del_ins_ok(String option) 
    {   // Retorna TRUE se não existem linhas no Quadro das Empresas ou no QInvest com este número de candidatura ou superior.
	//           FALSE, caso contrário.

	handler.stop_editing();

	int n = handler.j.getSelectedRow();		// Row a apagar
	int row_count = handler.j.getRowCount();
	int i;
	boolean em_uso = false;
	String msg = "";
	String cand, cand_emp, cand_qi;

	// With no valid selection there is nothing to protect, so the action goes ahead.
	if (n >= row_count || n == -1) return true;

	cand = getColValue("n_ordem", n);
	if (cand.length() > 0) {
	    int e = Integer.parseInt(cand);

	    ///////////////////////////////////////////////////////
	    // verifica a integridade no Quadro de Empresas...
	    //
	    em_uso = false;

	    for (i=0; i<CBData.Empresas.dados.size(); i++) {
		cand_emp = CBData.Empresas.getColValue("n_cand", i);
		// Blocks on any company with this number or a higher one. Example: acting on application 2
		// while a company has n_cand 3 shows the error. Non-numeric values make Integer.parseInt
		// throw NumberFormatException.
		if (cand_emp.length() > 0 && e <= Integer.parseInt(cand_emp)) {
		    em_uso = true;
		    msg = "Já existem linhas no Quadro das Empresas com a Candidatura nº "+cand+" e/ou superior.\n"+
			  "Impossível "+option+" Linha!";
		    break;
		}
	    }
	    if (em_uso) {
		JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
		return false;
	    }

	    ///////////////////////////////////////////////////////
	    // verifica a integridade no Quadro de Investimentos...
	    //
	    em_uso = false;

	    for (i=0; i<CBData.QInv.dados.size(); i++) {
		cand_qi = CBData.QInv.getColValue("n_cand", i);
		if (cand_qi.length() > 0 && e <= Integer.parseInt(cand_qi)) {
		    em_uso = true;
		    msg = "Já existem linhas no Quadro de Investimentos com a Candidatura nº "+cand+" e/ou superior.\n"+
			  "Impossível "+option+" Linha!";
		    break;
		}
	    }
	    if (em_uso) {
		JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
		return false;
	    }
	    return true;
	}
	else return true;
    }

    //==================================================================================================

    void on_update(String colname, int nRow, String v) {
	// Renumbers on every edit, before syncing paired columns.
	numerar(0);

	if (colname.equals("programa_d")) {
	    // Description to id uses lookup(1, v, 0); the reverse block uses lookup(0, v, 1). An empty
	    // value clears the paired column.
	    String programa = "";
	    if (v.length() > 0)
		programa = CTabelas.Programa.lookup(1, v, 0);
	    
	    setColValue("programa", nRow, programa);
	}

        if (colname.equals("programa")) {
	    String programa_d = "";
	    if (v.length() > 0)
		programa_d = CTabelas.Programa.lookup(0, v, 1);

	    setColValue("programa_d", nRow, programa_d);
	}

	if (colname.equals("expectativa_d")) {
	    String expectativa = "";
	    if (v.length() > 0)
		expectativa = CTabelas.Expectativa.lookup(1, v, 0);

	    setColValue("expectativa", nRow, expectativa);
	}

        if (colname.equals("expectativa")) {
	    String expectativa_d = "";
	    if (v.length() > 0)
		expectativa_d = CTabelas.Expectativa.lookup(0, v, 1);

	    setColValue("expectativa_d", nRow, expectativa_d);
	}
    }

    //==================================================================================================

    String on_xml(String tag, int row, String v) {
	// After each id tag, adds an element holding its description. Other tags add an empty string.
	String s="";

	if (tag.equals("programa"))
	    s += _lib.xml_encode("programa_d", getColValue("programa_d", row));
	if (tag.equals("expectativa"))
	    s += _lib.xml_encode("expectativa_d", getColValue("expectativa_d", row));

	return(s);
    }

    //==================================================================================================
    //	Validate data
    //==================================================================================================

    CHValid_Grp validar(CHValid_Grp err_list) {
	String titulo = "Candidatura(s) a integrar...";

	if (err_list == null)
	    err_list = new CHValid_Grp(this, "Identificação das Atividades do Projeto");

	if (!this.started)
	    return err_list;

	// Tabela não pode estar vazia e cada candidatura tem de ter empresas

	if ( ! this.isEmpty())
	{
	    TabError e[];

	    for (int j=0; j<this.dados.size(); j++)
	    {
		// Only description, areas and value columns are checked: positions 2, 3, 4 and 6 are 'R',
		// while n_ordem and both id columns are '-'.
		e = isIncompletAll(j, "--RRR-R");

		for (int ii=0; e != null && ii < e.length; ii++)
		    err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg(titulo+" - Linha %L incompleta: %T - %o")));
		// Counts companies whose n_cand equals this row's number as text; zero adds a message.
		if (CBData.Empresas.getCountIf("n_cand", getColValue("n_ordem", j)) == 0)
		    err_list.add_msg(new CHValid_Msg("actlista", titulo+" - a Candidatura nº "+getColValue("n_ordem", j)+" não tem Empresas definidas"));
	    }
	}
	else err_list.add_msg(new CHValid_Msg("actlista", titulo+" - Lista vazia"));

	return err_list;
    }

}
