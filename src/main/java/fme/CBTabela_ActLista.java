/*
 * Keeps the project's activity list: each table row is one activity, with a description record, an
 * involved-entities table and a tab in the ActEntEnvolvidas_N tabbed pane. Row i, element i of
 * Lista_Descricao and Lista_ActEntEnvolvidas, and tab i must always refer to the same activity.
 * Every add, insert and delete therefore changes all four together and then renumbers. Edits to a
 * row are copied into its tab label and description, and into Quadro de Investimentos and
 * Entidades AT rows that point at it. XML reading adds rows as Reg elements arrive and sends
 * nested Descricao and EntEnvolvidas elements to that row's objects.
 */
package fme;

import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

//=======================================================================================================
// class CBTabela_ActLista
//=======================================================================================================

class CBTabela_ActLista extends CBTabela {
    @Override
	public String getPagina() { return "ActLista"; }

    /**
     * Parallel to dados: element i is the description record of row i. Lista_ActEntEnvolvidas is
     * its twin for the entities tables.
     */
    Vector Lista_Descricao         = new Vector();
    Vector Lista_ActEntEnvolvidas  = new Vector();
    Frame_ActLista PAG;

    //==================================================================================================

    CBTabela_ActLista() {
	tag      = "ActLista";
	// If the page is not registered yet, the table is left without columns, rows or handler.
	PAG      = (Frame_ActLista)fmeFrame.Paginas.getPage("ActLista");
	if (PAG == null) return;

	initialize();
    }

    //==================================================================================================

    CBTabela_ActLista(Frame_ActLista p) {
	tag      = "ActLista";
	PAG      = p;

	initialize();
    }

    //==================================================================================================

    void initialize() {
	force_xml         = true;
	started           = true;

	cols = new CHTabColModel[4];
	cols[0] = new CHTabColModel("n_ordem",  "Nº<br>Ativ.",                 true, false, true, null);
	cols[1] = new CHTabColModel("activ_d",  "Designação da Atividade",    true, true,  true, null);
	cols[2] = new CHTabColModel("data_ini", "Data de<br>Início",           true, true,  true, CFLib.VLD_DATA);
	cols[3] = new CHTabColModel("data_fim", "Data de<br>Fim",              true, true,  true, CFLib.VLD_DATA);

	// Starts with one row; the loop at the end builds its description, entities table and tab.
	init_dados(1);
	init_handler(PAG.getJTable_ActLista());

	PAG.getJTable_ActLista().addKeyListener(new TableKeyListener(this));

	handler.width = PAG.getJScrollPane_ActLista().getWidth() - 20;
	handler.set_col_text(0, 0.08, "C");
	handler.set_col_text(1, 0.62, null);
	handler.set_col_text(2, 0.15, null);
	handler.set_col_text(3, 0.15, null);

	for (int i=0; i<dados.size(); i++)
	    adicionar_linha(i);
    }

    //==================================================================================================

    public void Clear() {
	// Reset so that the first Reg of the next XML read maps to row 0.
	xml_input_counter = -1;

	super.Clear();

	// Removes rows from index 1 until one is left. del_activ runs first so the lists and tabs lose
	// the same index as dados.
	for (; dados.size() > 1; ) {
	    del_activ(1);
	    del_row_at(1);
	}

	handler.j.revalidate();
	handler.j.repaint();
    }

    //==================================================================================================
    //==================================================================================================
    //==================================================================================================
    //==================================================================================================
    //==================================================================================================

    void adicionar_linha(int n)
    {
	/* Tabbed-Pane de Atividade */
	Frame_ActEntEnvolvidas_N actT_N = (Frame_ActEntEnvolvidas_N)fmeFrame.Paginas.getPage("ActEntEnvolvidas_N");
	// The new tab is titled with the 1-based number; descriptions later replace the title through
	// actualizar and upd_tab_labels.
	Frame_ActEntEnvolvidas actT = actT_N.nova_pagina(""+(n+1)+" - ", n);

	// Both objects take the 1-based number n+1 while sitting at 0-based position n of their lists.
	CBRegisto_ActDescricao   desc_act   = new CBRegisto_ActDescricao(actT, n+1); // pagina, index
	CBTabela_ActEntEnvolvidas ent_env  = new CBTabela_ActEntEnvolvidas(actT, n+1); // pagina, index

	// insertElementAt (not add) lets a row inserted in the middle shift later entries, matching
	// the shift in dados.
	Lista_Descricao.insertElementAt(desc_act, n);
	Lista_ActEntEnvolvidas.insertElementAt(ent_env, n);

	actT.getJTextField_Actividade().setEditable(false);

	CBRegisto_Params.mostra = 0;
	CBData.Params.on_update("ano_cand");
    }

    //==================================================================================================

    void on_row(int n) {
	// Negative means no row is selected, so neither the table nor the tabs change.
	if (n < 0)
	    return;

	PAG.getJTable_ActLista().getSelectionModel().setSelectionInterval(n, n);

	// Altera o Tabbed-Pane  para refletir a actividade correspondente...
	Frame_ActEntEnvolvidas_N actT_N = (Frame_ActEntEnvolvidas_N)fmeFrame.Paginas.getPage("ActEntEnvolvidas_N");
	// Tab index equals row index because both are kept aligned.
	actT_N.jTabbedPane.setSelectedIndex(n);
    }

    //==================================================================================================

    boolean on_add_row()
    {
	// Read before the base call; after it, n is the index of the last row, which adicionar_linha
	// gives its objects and tab.
	int n = dados.size();

	if (!super.on_add_row())
	    return false;

	adicionar_linha(n);

	numerar(0);
	on_row(n);

	return true;
    }

    //==================================================================================================

    boolean on_copy_row()
    {
	// Copying is refused and nothing changes, so no row appears without its description, entities
	// table and tab.
	return false;
    }

    //==================================================================================================

    boolean on_ins_row()
    {
	// Selected row captured before the base insert. The new activity objects go in at that index
	// and the old ones move down one place.
	int n = handler.j.getSelectedRow();

	if (!super.on_ins_row(false))
	    return false;

	adicionar_linha(n);
	// Renumbers the shifted entries. Example: inserting at 2 in five rows gives the new objects 3,
	// and the old entries at 3..5 become 4..6.
	upd_tab_index(n + 1);

	actualizar();
	on_row(n);

	return true;
    }

    //==================================================================================================

    boolean on_up_row()
    {
	// Moving up is refused, so row order never drifts away from list and tab order.
	return false;
    }


    //==================================================================================================

    void del_activ(int n) {

        // Must be paired with deleting data row n, or every later activity would point at the
        // wrong row.
        Lista_Descricao.remove(n);
        Lista_ActEntEnvolvidas.remove(n);

	Frame_ActEntEnvolvidas_N actT_N = (Frame_ActEntEnvolvidas_N)fmeFrame.Paginas.getPage("ActEntEnvolvidas_N");
	actT_N.jTabbedPane.removeTabAt(n);
    }

    //==================================================================================================

    boolean on_del_row() {
	// Captured before the base delete, so it is the index of the removed row.
	int n = handler.j.getSelectedRow();

	if (!super.on_del_row(true))
	    return false;

	del_activ(n);

	// When fewer entries than df_nlines remain, objects and a tab are rebuilt for the last data
	// row. Each row the table keeps then still has its matching parts.
	if (Lista_Descricao.size() < df_nlines)
	    adicionar_linha(dados.size()-1);

	// Entries after the deleted one move up. Their 1-based numbers are rewritten from n onward.
	upd_tab_index(n);
	actualizar();

	return true;
    }

    //==================================================================================================

    void numerar(int nCol) {
        // Numera a lista corrigindo os N.Ordem da 1ª Col.
	int n = 1;
	// Rewrites column nCol as 1, 2, 3… by position, so gaps left by deletes or inserts disappear.
	for (int i=0; i<dados.size(); i++)
	    ((String[])dados.elementAt(i))[nCol] = Integer.toString(n++);
    }

    //==================================================================================================

    void actualizar() {
	numerar(0);
	// Refreshes the shared Actividades list so other tables see the new numbers and names.
	CTabelas.Actividades.refresh();

	for (int i=0; i<dados.size(); i++)
	    actualizar(i);
    }

    void actualizar(int nRow) {
	String nome = getColValue("activ_d", nRow);
	// Names over 11 characters become their first 8 plus "...". Example: "Formação de quadros"
	// (19) becomes "Formação...". Shorter names are shown whole.
	String small = (nome.length() > 11) ? nome.substring(0, 8)+"..." : nome;

	// Corresponde ao Tab que representa a Atividade...
	Frame_ActEntEnvolvidas_N actT_N = (Frame_ActEntEnvolvidas_N)fmeFrame.Paginas.getPage("ActEntEnvolvidas_N");
	Frame_ActEntEnvolvidas   actT   = ((CBRegisto_ActDescricao)Lista_Descricao.get(nRow)).PAG;

	actT.CBData_ActDescricao.getByName("activ_d").setStringValue(nome);
	actT.getJTextField_Actividade().setText(nome);
	// The tooltip carries the full name; the title carries the shortened one.
	actT_N.jTabbedPane.setToolTipTextAt(nRow, ""+(nRow+1)+" - "+nome);
	actT_N.jTabbedPane.setTitleAt(nRow, ""+(nRow+1)+" - "+small);
    }

    //==================================================================================================

    void upd_tab_labels() {
	// Does the same as actualizar(int) for every row. It is used after any column change, because
	// a renumber can alter every label.
	Frame_ActEntEnvolvidas actT;

	for (int i=0; i<dados.size(); i++)
	{
	    // consulta a tabela Atividade na linha especificada...
	    String _nome = getColValue("activ_d", i);
	    String nome = _nome;
	    if (nome.length() > 11) nome = _nome.substring(0, 8)+"...";

	    // Corresponde ao Tab que representa a Atividade...
	    actT = ((CBRegisto_ActDescricao)Lista_Descricao.get(i)).PAG;
	    // Autualiza o tabbed-pane numa linha especifica. A descrição do resumo da atividade correspondente a este tab deve refletir o nome da atividade
	    actT.CBData_ActDescricao.getByName("activ_d").setStringValue(_nome);
	    actT.getJTextField_Actividade().setText(_nome);

	    Frame_ActEntEnvolvidas_N actT_N = (Frame_ActEntEnvolvidas_N)fmeFrame.Paginas.getPage("ActEntEnvolvidas_N");
	    actT_N.jTabbedPane.setToolTipTextAt(i,""+(i+1)+" - "+_nome);
	    actT_N.jTabbedPane.setTitleAt(i,""+(i+1)+" - "+nome);
	}
    }

    //==================================================================================================

    void on_update(String colname, int nRow, String v)
    {
	// Numbers are fixed first so that n_ordem read below is current.
	numerar(0);

	if (!CBData.is_cleaning) CTabelas.Actividades.refresh();	

	if (colname.equals("activ_d"))
	{
	    // Actualiza o QUadro de Investimentos e Entidades...
	    String n_ordem = getColValue("n_ordem", nRow);
	    String act;

	    for (int i=0; i<CBData.QInv.dados.size(); i++) {
		act = CBData.QInv.getColValue("actividade", i);
		if (act.length() != 0 && act.equals(n_ordem)) {
		    CBData.QInv.setColValue("actividade_d", i, v);
		    // Calls on_update so each linked table runs its own follow-up for the new description.
		    CBData.QInv.on_update("actividade_d", i, v);
		}
	    }
	    for (int i=0; i<CBData.EntidadesAT.dados.size(); i++) {
		act = CBData.EntidadesAT.getColValue("actividade", i);
		if (act.length() != 0 && act.equals(n_ordem)) {
		    CBData.EntidadesAT.setColValue("actividade_d", i, v);
		    CBData.EntidadesAT.on_update("actividade_d", i, v);
		}
	    }
	}

	// Esta coluna actualiza na estrutura correspondente (usando o link com a tabela de actividades)...
	if (colname.equals("data_ini") || colname.equals("data_fim")) {
	    // v is re-read from the table rather than taken from the argument, and that stored date is
	    // pushed to the row's description record.
	    v = getColValue(colname, nRow);
	    CBRegisto_ActDescricao act_desc = (CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(nRow);
	    act_desc.getByName(colname).setStringValue(v);
	    // Lets the description record run its own update logic for the changed date.
	    act_desc.on_update(colname);
	}

	// 1 - Altera o rótulo da guia correspondente à actividade.
	upd_tab_labels();
    }

    //==================================================================================================

    void upd_tab_index(int n) {
	// Update start index from <n> to end;

	for (int i=n; i < dados.size(); i++)
	{
	    // Sets 1-based numbers from position n to the end. Example: n=1 on three rows gives 2 and
	    // 3 to the entries at 1 and 2.
	    CBRegisto_ActDescricao desc_act = (CBRegisto_ActDescricao)Lista_Descricao.elementAt(i);
	    desc_act.index = i+1;

	    CBTabela_ActEntEnvolvidas ent_env = (CBTabela_ActEntEnvolvidas)Lista_ActEntEnvolvidas.elementAt(i);
	    ent_env.index = i+1;
	}
    }
    
    /**
     * Blocks the action if any investment or entity row points at this activity's number or a
     * higher one, since the change would renumber those activities. Example: acting on activity 3
     * while an investment uses 5 shows the error and returns false. Rows with an empty n_ordem
     * always pass. Non-numeric numbers make Integer.parseInt throw NumberFormatException.
     */
    boolean del_ins_ok(String option)
    {   // Retorna TRUE se as condições para se EFECTUAR um DEL de linha, no QInvest ou na EntAT, estão satisfeitas.
	//           FALSE, caso existam linhas no QInvest ou na EntAT que olhem para este número de actividade.

	handler.stop_editing();

	int n = handler.j.getSelectedRow();		// Row a apagar
	int j;
	boolean em_uso = false;
	String msg = "";
	String act, n_ordem = getColValue("n_ordem", n);

	if (n_ordem.length() > 0) {

	    ///////////////////////////////////////////////////////
	    // verifica a integridade nos Inv...
	    //
	    for (j=0; j<CBData.QInv.dados.size(); j++) {
		act = CBData.QInv.getColValue("actividade", j);
		if (act.length() > 0 && Integer.parseInt(act) >= Integer.parseInt(n_ordem)) {
		    em_uso = true;
		    msg = "Já existem linhas no Quadro de Investimentos definidas para a Atividade"+
			  " com o Nº "+n_ordem+" ou superior.\n"+
			  "Impossível "+option+" Linha!";
		    break;
		}
	    }
	    if (em_uso) {
		// option is the verb shown in the message and the dialog title.
		JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
		return false;
	    }

	    ///////////////////////////////////////////////////////
	    // verifica a integridade nas Entidades AT...
	    //
	    for (j=0; j<CBData.EntidadesAT.dados.size(); j++) {
		act = CBData.EntidadesAT.getColValue("actividade", j);
		if (act.length() > 0 && Integer.parseInt(act) >= Integer.parseInt(n_ordem)) {
		    em_uso = true;
		    msg = "Já existem linhas nas Entidades de Assistência Técnica, Científica e Consultoria definidas para a Atividade"+
			  " com o Nº "+n_ordem+" ou superior.\n"+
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

    String xmlPrintInternal(int row) {
	// Wraps the row's description and entities XML so that getHandler can route them back by
	// element name when reading.
	String xml = "";

	xml += "<Descricao>\n";
	xml += ((CBRegisto_ActDescricao)Lista_Descricao.elementAt(row)).xmlPrint();
	xml += "</Descricao>\n";

	xml += "<EntEnvolvidas>\n";
	xml += ((CBTabela_ActEntEnvolvidas)Lista_ActEntEnvolvidas.elementAt(row)).xmlPrint();
	xml += "</EntEnvolvidas>\n";

	return(xml);
    }


    //==================================================================================================
    //	XML input
    //==================================================================================================

    int xml_input_counter = -1;

    public void xmlBegin(String path) {
	// Other paths are ignored here, so nested elements do not move the counter.
	if (path.endsWith("/ActLista/Reg")) {
	    xml_input_counter++;

	    // adiciona uma nova linha se necessário...
	    if (dados.size() < xml_input_counter+1)
		on_add_row();

	    super.xmlBegin(path);
	}
    }

    //==================================================================================================

    public XMLDataHandler getHandler(String path) {
	// Sends nested elements to the current Reg's row. Any other path gets null.
	if (path.endsWith("/Descricao"))
	    return((CBRegisto_ActDescricao)Lista_Descricao.elementAt(xml_input_counter));
	if (path.endsWith("/EntEnvolvidas"))
	    return((CBTabela_ActEntEnvolvidas)Lista_ActEntEnvolvidas.elementAt(xml_input_counter));

	return null;
    }

    //==================================================================================================
    //	Validate data
    //==================================================================================================

    CHValid_Grp validar(CHValid_Grp err_list) {
	if (err_list == null)
	    err_list = new CHValid_Grp(this, "Identificação das Atividades do Projeto");

	// An uninitialised table gives back the list without adding messages.
	if (!this.started)
	    return err_list;

	// Tabela não pode estar vazia e tem de ter datas compatíveis

	if ( ! this.isEmpty())
	{
	    Date dt_inicio_op = CFType_Data.parse_date(CBData.DadosProjecto.getByName("dt_inicio").v);
	    Date dt_fim_op    = CFType_Data.parse_date(CBData.DadosProjecto.getByName("dt_fim").v   );
	    Date dt_inicio;
	    Date dt_fim;

	    TabError e[];

	    for (int j=0; j<this.dados.size(); j++)
	    {
		// The mask has one character per column: n_ordem is '-', and designation, start date and
		// end date are 'R'.
		e = isIncompletAll(j, "-RRR");

		for (int ii=0; e != null && ii < e.length; ii++)
		    err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

		dt_inicio = CFType_Data.parse_date(getColValue("data_ini", j));
		dt_fim    = CFType_Data.parse_date(getColValue("data_fim", j));

		// Any date that is empty or fails to parse comes back null and skips its check. Equal
		// dates pass because after() is strict.
		if (dt_inicio != null && dt_inicio_op != null && dt_inicio_op.after(dt_inicio))
		    err_list.add_msg(new CHValid_Msg("dt_inicio", "Linha "+(j+1)+": A Data de Início da Atividade não pode ser anterior à Data de Início do Projeto"));

		if (dt_fim != null && dt_fim_op != null && dt_fim.after(dt_fim_op))
		    err_list.add_msg(new CHValid_Msg("dt_inicio", "Linha "+(j+1)+": A Data de Fim da Atividade não pode ser posterior à Data de Fim do Projeto"));

		if (dt_inicio != null && dt_fim != null && dt_inicio.after(dt_fim))
		    err_list.add_msg(new CHValid_Msg("dt_inicio", "Linha "+(j+1)+": A Data de Início não pode ser posterior à Data de Fim"));
	    }
	}
	else err_list.add_msg(new CHValid_Msg("actlista", "Lista vazia"));

	return err_list;
    }

}
