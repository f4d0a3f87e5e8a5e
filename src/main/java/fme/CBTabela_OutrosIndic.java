/*
 * Builds and validates a six-column free-text table of indicators on the Indic page, where column
 * 0 holds the row number. The constructor sets the tag and, only when the page exists, builds the
 * columns and binds the table. Each edit renumbers column 0, and validar reports an empty table
 * and every incomplete row.
 */
package fme;

class CBTabela_OutrosIndic extends CBTabela	//---------------------------------------------------------------------------------------------------------------------------
{	public String getPagina() { return "Indic"; }

	Frame_Indic P;

	CBTabela_OutrosIndic() //-------------------------------------------------------------------------------------------------------------------------------------------------------------
	{	tag = "OutrosIndic";

		P = (Frame_Indic)fmeFrame.Paginas.getPage("Indic");

		if (P==null) return;
		started = true;

		cols=new CHTabColModel[6];
		cols[0]=new CHTabColModel("indicador"   ,"Nº",           true,false,true, null);
	    cols[1]=new CHTabColModel("indicador_d" ,"Indicador",    true, true, true, null);
	    cols[2]=new CHTabColModel("met_calc" 	,"Método de cálculo",   true, true, true,null);
	    cols[3]=new CHTabColModel("unidade" 	,"Unidade",   true, true, true, null);
	    cols[4]=new CHTabColModel("ref_partida" ,"<html>Referencial<br>de partida</html>",   true, true, true, null);
	    cols[5]=new CHTabColModel("meta" 		,"Meta a atingir",   true, true, true, null);

		init_dados(10);
		init_handler(P.getJTable_OutrosIndic());
		P.getJTable_OutrosIndic().addKeyListener(new TableKeyListener(this));

		handler.width=P.getJScrollPane_OutrosIndic().getWidth()-2;

 		// ajusta colunas (largura=%, alinhamento='R','C' ou null)
  		handler.set_col_text( 0,0.040,"C");
  		handler.set_col_text( 1,0.385,null);
  		handler.set_col_text( 2,0.200,null);
  		handler.set_col_text( 3,0.110,"C");
  		handler.set_col_text( 4,0.120,null);
  		handler.set_col_text( 5,0.120,null);
  	}

	CHValid_Grp validar(CHValid_Grp err_list) //-------------------------------------------------------------------------------------------------------------------------------
	{ if (err_list==null) err_list = new CHValid_Grp(this,"Indicadores relevantes na perspetiva do beneficiário/projeto");

		// The empty-table message is added in addition to, not instead of, the per-row checks
		// below.
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("indicador","%o"));

    for (int j=0; j < dados.size(); j++)
		{	//								       n  i  c  u  r m
			// Every one of the 6 columns is required, including the order number, on every filled
			// row; isIncompletAll skips blank ones.
			String mask = "RRRRRR";
	  	TabError e[] = isIncompletAll( j, mask);
	  	for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}

	/**
	 * Renumbering is the only work needed: all six columns are plain text, so there are no
	 * id/description pairs to mirror.
	 */
	void on_update(String colname, int nRow, String v) //----------------------------------------------------------------------------------------------------------------------
	{ numerar(0);
	}

} //----------------------------------------------------------------------------------- end of CBTabela_OutrosIndic.java //--------
