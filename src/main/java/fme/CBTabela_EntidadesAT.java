/*
 * Defines, edits and validates the table of external technical, scientific and consultancy
 * entities on the EntidadesAT page. Both constructors end in initialize, which builds seven
 * columns, binds the page's Swing table and attaches combo editors for tipologia and actividade.
 * on_update renumbers column 0 and keeps each id column in step with its description column.
 * on_xml writes the description beside the id, and validar checks only rows that hold data.
 */
package fme;

class CBTabela_EntidadesAT extends CBTabela	//---------------------------------------------------------------------------------------------------------------------------
{	public String getPagina() { return "EntidadesAT"; }

  int tab_index=0;

  public SteppedComboBox cboEntidades = null;
  public SteppedComboBox cboActiv = null;

  Frame_EntidadesAT P=null;

	/**
	 * Looks the page up itself and builds nothing if it is not registered. The two-argument
	 * constructor instead uses the given frame, stores idx in tab_index and always initializes.
	 */
	CBTabela_EntidadesAT() //----------------------------------------------------------------------------------------------------------------------------------------------------------------
	{	P = (Frame_EntidadesAT)fmeFrame.Paginas.getPage("EntidadesAT");
		if (P==null) return;
		initialize();
	}

	CBTabela_EntidadesAT(Frame_EntidadesAT p,int idx) //----------------------------------------------------------------------------------------------------------------
	{	P = p;
		tab_index=idx;
		initialize();
	}

	void initialize() //---------------------------------------------------------------------------------------------------------------------------------------------------------------
 	{
		tag="EntidadesAT";

		started = true;
		cols=new CHTabColModel[7];
		cols[0]=new CHTabColModel("n_ordem"		,"Nº"	  ,   true,false,true ,null );
		cols[1]=new CHTabColModel("nif" 	  	,"NIF" ,    true, true,  true ,CFLib.VLD_NIF);
		cols[2]=new CHTabColModel("nome" 		,"Designação da Entidade"   ,   true, true, true, null );
	    cols[3]=new CHTabColModel("tipologia"   ,"Tipologia (id)"			,   true,false,false, null );
	    cols[4]=new CHTabColModel("tipologia_d" ,"Tipologia"				,   false, true, true, null );
	    cols[5]=new CHTabColModel("actividade" 	,"Atividade<br>Associada"	,   true, true, true, null );
	    cols[6]=new CHTabColModel("actividade_d","Atividade"				,   false, true, false, null );

		init_dados(5);
		init_handler(P.getJTable_EntidadesAT());
		P.getJTable_EntidadesAT().addKeyListener(new TableKeyListener(this));

		handler.width=P.getJScrollPane_EntidadesAT().getWidth()-1;

		// 							col,largura:% ,alginhamento(R,C)
  		handler.set_col_text	   (0, 0.050,"C");
  		// Column 3, the tipologia id, gets no editor; users pick from description column 4, and
  		// on_update maps that choice back to the id.
  		handler.set_col_text 	   (1, 0.100, null);
  		handler.set_col_text	   (2, 0.520,null);
  		handler.set_col_comboS(   4,0.200,null, CTabelas.TipEntExt,1, 190);
  		// Unlike the other combos, the actividade editor sits on id column 5 itself; the returned
  		// editor is kept in cboActiv.
  		cboActiv=
  		handler.set_col_comboD(   5, 0.100, "C", CTabelas.Actividades, 0, 280);

	    CBData.Params.bind_ano_cand_update(this);

  	}

	/**
	 * An edit to actividade fills actividade_d through lookup 0→1, and an edit to actividade_d
	 * fills actividade through 1→0. Empty values clear the partner column.
	 */
	void on_update(String colname, int nRow, String v) //-------------------------------------------------------------------------------------------------------------
	{ numerar(0);

		// TIPOLOGIA
		if (colname.equals("tipologia_d"))
		{ String l_tipologia = "";
      	  if (v.length()>0) l_tipologia= CTabelas.TipEntExt.lookup(1,v,0);
      	  setColValue("tipologia",nRow, l_tipologia);
		}
		else if (colname.equals("tipologia"))
		{ String p_tipologia_d = "";
		  if (v.length()>0) p_tipologia_d = CTabelas.TipEntExt.lookup(0,v,1);
		  setColValue("tipologia_d", nRow, p_tipologia_d);
		}

		// ATIVIDADE
		if (colname.equals("actividade_d"))
		{ String l_actividade = "";
      	if (v.length()>0) l_actividade= CTabelas.Actividades.lookup(1,v,0);
      	  setColValue("actividade",nRow, l_actividade);
		}
		else if (colname.equals("actividade"))
		{ String p_actividade_d = "";
		  if (v.length()>0) p_actividade_d = CTabelas.Actividades.lookup(0,v,1);
		  setColValue("actividade_d", nRow, p_actividade_d);
		}
	}

	String on_xml(String tag,int row,String v)
	{ String s="";
		if (tag.equals("tipologia")) 	 s += _lib.xml_encode("tipologia_d",  getColValue("tipologia_d",row));
		if (tag.equals("actividade")) 	 s += _lib.xml_encode("actividade_d", getColValue("actividade_d",row));
 		return s;
	}

	CHValid_Grp validar(CHValid_Grp err_list) //---------------------------------------------------------------------------------------------------------------------------
	{ String titulo = "Entidades de Assistência Técnica, Científica e Consultoria";
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);

		// Blank rows are skipped, so a table with no filled row yields no message at all.
		for (int j=0; j < dados.size(); j++)
		{	if (!isRowEmpty(j)) //Linha preenchida
		    {	String mask = "--R-RR-";
		        TabError e[] = isIncompletAll( j, mask);
	       	for (int ii = 0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
		    }
	    }
		return err_list;
	}
} //--------------------------------------------------------------------------------------- end of CBTabela_EntidadesAT.java //-----
