/*
 * Lists complementary projects on the Proj_1 page, each with its operational programme, project
 * number, execution rate, start and end dates and notes. The programme is picked by description
 * through the combo on column 1, and on_update mirrors that choice into the programa id column.
 * on_xml writes the description next to the id, and validar checks the required columns and the
 * date order on each row.
 */
package fme;

class CBTabela_ProjSIAC extends CBTabela	//---------------------------------------------------------------------------------------------------------------------------------
{	public String getPagina() { return "Proj_1"; }

	Frame_Proj_1 P=(Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");

 	CBTabela_ProjSIAC() //-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	{ if (P==null) return;
		started = true;

		tag="ProjSIAC";
		force_xml=true;	// obriga a processar elemento mesmo vazio!

		cols=new CHTabColModel[7];
		cols[0]=new CHTabColModel("programa",    "Programa<br>Operacional (id)",  		 true,false,false, null);
		cols[1]=new CHTabColModel("programa_d",	 "Programa<br>Operacional",		 false, true, true, null);
		cols[2]=new CHTabColModel("nproj",		"Nº Proj.",		 true, true, true, CFLib.VLD_NUM);
		cols[3]=new CHTabColModel("tx_execucao", "Grau de<br>Execução<br>Financeira",true, true, true, CFLib.VLD_PERC_0);
		cols[4]=new CHTabColModel("dt_inicio" ,  "Data de Início",        true, true, true, CFLib.VLD_DATA);
		cols[5]=new CHTabColModel("dt_fim"    ,  "Data de Fim",           true, true, true, CFLib.VLD_DATA);
		cols[6]=new CHTabColModel("obs"       ,  "Observações",           true, true, true, null);

				init_dados(4);
				init_handler(P.getJTable_ProjSIAC());
				P.getJTable_ProjSIAC().addKeyListener(new TableKeyListener(this));
		handler.width=P.getJScrollPane_ProjSIAC().getWidth()-2;

 		// ajusta colunas (largura=%, alinhamento='R','C' ou null)
  		handler.set_col_comboS( 1,0.120,null,CTabelas.PO_QREN,1, 170);
  		handler.set_col_text(2, 0.100,"C");
  		handler.set_col_text(3, 0.120,"C");
  		handler.set_col_text(4, 0.130,"C");
  		handler.set_col_text(5, 0.130,"C");
  		handler.set_col_text(6, 0.375,null);
  	}

	void on_update(String colname, int nRow, String v) //----------------------------------------------------------------------------------------------------------------------
	{
	// PROGRAMA OPERACIONAL
		if (colname.equals("programa_d"))
		{ String l_programa = "";
      	if (v.length()>0) l_programa= CTabelas.PO_QREN.lookup(1,v,0);
      		setColValue("programa",nRow, l_programa);
		}
		else if (colname.equals("programa"))
		{ String p_programa_d = "";
		  if (v.length()>0) p_programa_d = CTabelas.PO_QREN.lookup(0,v,1);
		  setColValue("programa_d", nRow, p_programa_d);
		}

	// TIPOLOGIA DE PROJETO
		if (colname.equals("tipologia_d"))
		{ String l_tipologia = "";
      	  if (v.length()>0) l_tipologia= CTabelas.TipoProj.lookup(1,v,0);
      		setColValue("tipologia",nRow, l_tipologia);
		}
		else if (colname.equals("tipologia"))
		{ String p_tipologia_d = "";
		  if (v.length()>0) p_tipologia_d = CTabelas.TipoProj.lookup(0,v,1);
		  setColValue("tipologia_d", nRow, p_tipologia_d);
		}
	}

	String on_xml(String tag,int row,String v)
 	{ String s="";
		if (tag.equals("programa"))  	 s += _lib.xml_encode("programa_d",  getColValue("programa_d",row));
		if (tag.equals("tipologia"))  	 s += _lib.xml_encode("tipologia_d", getColValue("tipologia_d",row));
 		return s;
	}

	CHValid_Grp validar(CHValid_Grp err_list) //-------------------------------------------------------------------------------------------------------------------------------
	{ String titulo = "Complementaridade com outros projetos no âmbito do SIAC";
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);

		for (int i=0; i < dados.size(); i++) //Loop Linhas
	    {	String mask = "-RRRRR-";
	        TabError e[] = isIncompletAll( i, mask);
	        for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));

			String dt_inicio = getColValue("dt_inicio",i);
			String dt_fim = getColValue("dt_fim",i);
			// Runs only when both dates are filled and compares them as strings lexicographically.
			// An end date equal to the start date is also reported, and the row is named 1-based
			// (i+1).
			if ((!dt_inicio.equals("")) && (!dt_fim.equals("")))
				if (dt_inicio.compareTo(dt_fim) >= 0) err_list.add_msg(new CHValid_Msg("incomplet","Linha " + (i+1) +": Data de Fim tem de ser posterior à Data de Início"));

	    }
	    return err_list;
	}


} //---------------------------------------------------------------------------------------- end of CBTabela_ProjSIAC.java //-----
