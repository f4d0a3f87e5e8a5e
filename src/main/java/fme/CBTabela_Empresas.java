/*
 * Builds and validates an 11-column table of companies on the Proj_1 page. Three coded fields
 * (dimension, SCT and function) each have an id column and a description column, and the
 * description is edited through a combo box. After setup, on_update renumbers column 0 on every
 * edit and mirrors each id/description pair. on_xml writes the description next to its id, and
 * validar checks that the list has rows and that each row is complete.
 */
package fme;

class CBTabela_Empresas extends CBTabela	//-------------------------------------------------------------------------------------------------------------------------------
{	public String getPagina() { return "Proj_1"; }

	//----------
	public SteppedComboBox cboCands = null;

	//----------
	Frame_Proj_1 PAG = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");

	/**
	 * PAG is assigned by its field initializer before this body runs, so if the Proj_1 page is not
	 * registered, no columns, rows or handler are built.
	 */
	CBTabela_Empresas()  //----------------------------------------------------------------------------------------------------------------------------------------------------------------
	{	if (PAG==null) return;
		initialize();
	}

	void initialize()  //--------------------------------------------------------------------------------------------------------------------------------------------------------------
	{
		tag="Empresas";
		force_xml=true;	// obriga a processar elemento mesmo vazio!

		started = true;
		// The id columns 4, 6 and 9 get no set_col_* call below, so only their description columns
		// 5, 7 and 10 receive combo editors.
		cols=new CHTabColModel[11];
		cols[0]=new CHTabColModel("n_ordem"		,"Nº"	  ,    true,false,true ,null );
		cols[1]=new CHTabColModel("n_cand"		,"Nº<br>Cand.",  true,  true,  true ,null);
		cols[2]=new CHTabColModel("nif"			,"NIF"    ,    true,  true,  true ,null);
		cols[3]=new CHTabColModel("nome"		,"Nome"	  ,    true,  true,  true ,null);
		cols[4]=new CHTabColModel("dimensao" 	,"Dimensão (id)",  true, true ,false,null);
		cols[5]=new CHTabColModel("dimensao_d" 	,"Dimensão",  false, true ,true ,null);
		cols[6]=new CHTabColModel("sct"		 	,"Entid. do SCT (id)",true,true ,false,null);
		cols[7]=new CHTabColModel("sct_d"		,"Entid.<br>do SCT",false, true ,true ,null);
	    cols[8]=new CHTabColModel("valor"  		,"Valor",  	 true, 	 true ,true ,CFLib.VLD_VALOR);
	    cols[9]=new CHTabColModel("funcao" 		,"Função (id)",	 true, true ,false,null);
	    cols[10]=new CHTabColModel("funcao_d" 	,"<html>Função da<br>Empresa</html>",false, true ,true ,null);

		init_dados(1);
		init_handler(PAG.getJTable_Empresas());		// constrói e inicializa tabela
		PAG.getJTable_Empresas().addKeyListener(new TableKeyListener(this));

		handler.width=PAG.getJScrollPane_Empresas().getWidth() - 20;

 		// ajusta colunas (largura=%, alinhamento='R','C' ou null)
  		handler.set_col_text	  (0,0.05,"C");
  		// The candidate combo editor returned for column 1 is kept in cboCands.
  		cboCands =
  		handler.set_col_comboS  ( 1,0.075,"C", CTabelas.Candidaturas,1, 0	  );
  		handler.set_col_text    ( 2,0.105,"C");
  		handler.set_col_text	  (3,0.35,null);
  		handler.set_col_comboS( 5,0.090,null, CTabelas.Dimensao,1, 0);
  		handler.set_col_comboS( 7,0.075,null, CTabelas.SimNao,1, 0);
  		handler.set_col_text   ( 8,0.15,"R");
  		handler.set_col_comboS(10,0.11,null, CTabelas.FuncaoEmpresa,1, 0);
  	}

	/**
	 * Overwrites column nCol with 1-based positions in the current row order. For example, after
	 * one of three rows is removed, the remaining two read "1" and "2".
	 */
	void numerar(int nCol) //----------------------------------------------------------------------------------------------------------------------------------------------------------------
	{	int n=1;
		for (int i=0; i < dados.size(); i++) ((String [])dados.elementAt(i))[nCol] = Integer.toString(n++);
	}

	/**
	 * Editing a description looks up the matching id (lookup columns 1→0), and editing an id looks
	 * up the description (0→1). An empty value clears the partner column instead of being looked
	 * up.
	 */
	void on_update(String colname, int nRow, String v) //-------------------------------------------------------------------------------------------------------------
	{ numerar(0);

		// DIMENSÃO
		if (colname.equals("dimensao_d"))
		{ String l_dimensao = "";
	      if (v.length()>0) l_dimensao= CTabelas.Dimensao.lookup(1,v,0);
	      setColValue("dimensao",nRow, l_dimensao);
		}
		else if (colname.equals("dimensao"))
		{ String p_dimensao_d = "";
		  if (v.length()>0) p_dimensao_d = CTabelas.Dimensao.lookup(0,v,1);
		  setColValue("dimensao_d", nRow, p_dimensao_d);
		}

		// GRUPO SCT
		if (colname.equals("sct_d"))
		{ String l_valor= "";
		if (v.length()>0) l_valor= CTabelas.SimNao.lookup(1,v,0);
		  setColValue("sct",nRow, l_valor);
		}
		else if (colname.equals("sct"))
		{ String p_valor = "";
   		  if (v.length()>0) p_valor = CTabelas.SimNao.lookup(0,v,1);
		  setColValue("sct_d", nRow, p_valor);
		}

		// FUNÇÃO
		if (colname.equals("funcao_d"))
		{ String l_funcao = "";
	      if (v.length()>0) l_funcao= CTabelas.FuncaoEmpresa.lookup(1,v,0);
	      setColValue("funcao",nRow, l_funcao);
		}
		else if (colname.equals("funcao"))
		{ String p_funcao_d = "";
		  if (v.length()>0) p_funcao_d = CTabelas.FuncaoEmpresa.lookup(0,v,1);
		  setColValue("funcao_d", nRow, p_funcao_d);
		}
	}

	/**
	 * For an id tag, returns an extra element carrying that row's description; for any other tag,
	 * returns an empty string.
	 */
	String on_xml(String tag,int row,String v)
	{ String s="";

		if (tag.equals("dimensao")) 	 s += _lib.xml_encode("dimensao_d",  getColValue("dimensao_d",row));
		if (tag.equals("funcao"))		 s += _lib.xml_encode("funcao_d", 	 getColValue("funcao_d",row));
		if (tag.equals("sct")) 		 	 s += _lib.xml_encode("sct_d",  	 getColValue("sct_d",row));

 		return s;
	}

	CHValid_Grp validar(CHValid_Grp err_list) //---------------------------------------------------------------------------------------------------------------------------
	{ String titulo = "Empresas";
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);
		// A table that was never initialized adds no messages and only returns the (possibly new)
		// group.
		if (!started) return err_list;

		// An empty table is reported once as "Lista vazia" instead of being checked row by row.
		if (!isEmpty()) //Tabela com linhas
		{
		    for (int j=0; j < dados.size(); j++) //Loop Linhas
		    {	//								   n_cand nif nome dimensao sct valor funcao
		        // One mask character per column. The R marks fall on n_cand, nif, nome,
		        // dimensao_d, sct_d, valor and funcao_d, so the required checks land on the
		        // description columns, while the ids at positions 4, 6 and 9 are marked '-'.
		        TabError e[] = isIncompletAll(j,  "-RRR-R-RR-R" );
	        for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("" + titulo + " - Linha %L incompleta: %T - %o")));
		    }
	    } else err_list.add_msg(new CHValid_Msg("actlista",""+ titulo + " - Lista vazia"));

		return err_list;
	}
} //-------------------------------------------------------------------------------------------------- end of CBTabela_Empresas.java //-----
