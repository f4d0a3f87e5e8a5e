/*
 * Keeps the project locations on page Proj_1: each row is numbered by position, and its parish id
 * and parish name are kept in step. Every change refreshes the lookup table Estabs, except while
 * Novo is clearing the pages. Deleting or inserting a row is refused while the Quadro de
 * Investimentos uses that location number or a higher one.
 */
package fme;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Localizações do projeto na página "Proj_1": cada linha é um estabelecimento numerado, com a sua
 * freguesia; alimenta a tabela de consulta Estabs usada no Quadro de Investimentos.
 */
class CBTabela_ProjLocal extends CBTabela {
    @Override
    public String getPagina() { return "Proj_1"; }

    Frame_Proj_1 PAG;

    CBTabela_ProjLocal() {
	tag      = "ProjLocal";
	PAG      = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
	if (PAG == null) return;
	started  = true;

	cols = new CHTabColModel[3];
	cols[0] = new CHTabColModel("estab",       "Nº",             true,  false, true,  null);
	cols[1] = new CHTabColModel("freguesia",   "Freguesia (id)", true,  true,  false, null);
	cols[2] = new CHTabColModel("freguesia_d", "Freguesia",      false, true,  true,  null);

	init_dados(1);
	init_handler(PAG.getJTable_ProjLocal());
	PAG.getJTable_ProjLocal().addKeyListener(new TableKeyListener(this));

	handler.width = PAG.getJScrollPane_ProjLocal().getWidth() - 20;
	handler.set_col_text(0, 0.10, "C");
	handler.set_col_comboS(2, 0.90, null, CTabelas.Freguesias, 1, 0);
    }

    /**
     * Choosing a parish name sets its id, and an id, such as one read from a file, sets the name.
     * A blank value clears the other column.
     */
    void on_update(String colname, int nRow, String v) {
	numerar(0);

	if (colname.equals("freguesia_d")) {
	    String freguesia = "";
	    if (v.length() > 0)
		freguesia = CTabelas.Freguesias.lookup(1, v, 0);
	    setColValue("freguesia", nRow, freguesia);
	}
	if (colname.equals("freguesia")) {
	    String freguesia_d = "";
	    if (v.length() > 0)
		freguesia_d = CTabelas.Freguesias.lookup(0, v, 1);
	    setColValue("freguesia_d", nRow, freguesia_d);
	}

	if (!CBData.is_cleaning) CTabelas.Estabs.refresh();
    }

    /** Acrescentar, inserir, apagar ou limpar linhas renumera-as e refaz Estabs. */
    void fire() {
	numerar(0);
	if (handler != null && !CBData.is_cleaning) CTabelas.Estabs.refresh();
	super.fire();
    }

    /**
     * Writes the parish name right after its id.
     */
    String on_xml(String tag, int row, String v) {
	if (tag.equals("freguesia"))
	    return _lib.xml_encode("freguesia_d", getColValue("freguesia_d", row));
	return "";
    }

    boolean existe_estab(String v) {
	for (int i = 0; i < dados.size(); i++)
	    if (getColValue("estab", i).equals(v) && !isRowEmpty(i))
		return true;
	return false;
    }

    /**
     * Apagar ou inserir uma linha renumera as seguintes, por isso é recusado quando o Quadro de
     * Investimentos já usa esta localização ou uma de número superior.
     */
    boolean del_ins_ok(String option) {
	handler.stop_editing();

	int n = handler.j.getSelectedRow();
	// With no selection or an unnumbered row, nothing is checked. Otherwise, with row 2 selected
	// and a QInv row at location 3, the operation is refused.
	if (n < 0 || n >= dados.size()) return true;
	String estab = getColValue("estab", n);
	if (estab.length() == 0) return true;

	for (int j = 0; j < CBData.QInv.dados.size(); j++) {
	    String e = CBData.QInv.getColValue("estab", j);
	    if (e.length() > 0 && Integer.parseInt(e) >= Integer.parseInt(estab)) {
		String msg = "Já existem linhas no Quadro de Investimentos definidas para a Localização"+
			     " com o Nº "+estab+" ou superior.\n"+
			     "Impossível "+option+" Linha!";
		// With no display, no dialog is shown but the operation is still refused.
		if (!GraphicsEnvironment.isHeadless())
		    JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
		return false;
	    }
	}
	return true;
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
	if (err_list == null)
	    err_list = new CHValid_Grp(this, "Localização do Projeto");

	// With no page, no checks are made and the group comes back unchanged.
	if (!started)
	    return err_list;

	if (isEmpty()) {
	    err_list.add_msg(new CHValid_Msg("projlocal", "Lista vazia"));
	    return err_list;
	}
	for (int j = 0; j < dados.size(); j++) {
	    if (isRowEmpty(j)) continue;
	    // Only column 2, the parish name, is required in each filled row.
	    TabError e[] = isIncompletAll(j, "--R");
	    for (int ii = 0; e != null && ii < e.length; ii++)
		err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
	}
	return err_list;
    }
}
