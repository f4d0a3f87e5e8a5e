/*
 * Backs the investment table ("QInv") of a project form: the constructor defines 23 columns and
 * binds them to the page's JTable, and on_update keeps each id column and its description column
 * in step. Choosing a location sets off a chain that fills in parish, municipality and NUTS II
 * region in turn. After each user edit, calc_dados_projecto pushes totals and per-year sums into
 * the financing table and shared CBData fields. on_xml adds the description columns to the saved
 * XML, and validar checks every row and reads the NUTS percentages that calc_dados_projecto last
 * stored.
 */
package fme;

class CBTabela_QInv extends CBTabela
{
	@Override
	public String getPagina()
	{
		return "QInv";
	}

	/**
	 * Combo editors returned by the handler are kept here so their item lists can be refilled
	 * later, outside the constructor.
	 */
	public SteppedComboBox cboEstabs			=null;
	public SteppedComboBox cboEntidades		=null;
	public SteppedComboBox cboRubricas		=null;
	public SteppedComboBox cboActiv			=null;
	public SteppedComboBox cboCands			=null;
	/**
	 * Frame that owns the JTable and scroll pane; it stays null when the page is not registered.
	 */
	Frame_QInv P12;

	CBTabela_QInv()
	{
		tag="Inv2";
		// If the page does not exist yet, the constructor stops here, so cols, the handler and the
		// combos are never set up.
		P12=(Frame_QInv)fmeFrame.Paginas.getPage("QInv");
		if(P12==null) return;
		started=true;
		
		// Columns come in id/description pairs such as categoria/categoria_d and snc/snc_d.
		// on_update copies a value from one side of each pair to the other, and validar's
		// 23-character mask lines up with these indexes.
		cols=new CHTabColModel[23];
		cols[0]=new CHTabColModel("n_ordem"			,"Nº"											,true,true,true,CFLib.VLD_INT);
		cols[1]=new CHTabColModel("design"			,"Designação"								,true,true,true,null);
		cols[2]=new CHTabColModel("calendario"		,"Aquisição<br>(aaaa-mm)"			,true,true,true,CFLib.VLD_ANO_MES);
		cols[3]=new CHTabColModel("quantidade"		,"Quantidade"								,true,true,true,CFLib.VLD_VALOR);
		cols[4]=new CHTabColModel("custo_unit"		,"Custo<br>Unitário"						,true,true,true,CFLib.VLD_VALOR);
		cols[5]=new CHTabColModel("investimento"	,"Investimento<br>a)"					,true,true,true,CFLib.VLD_VALOR);
		cols[6]=new CHTabColModel("elegivel"		,"Elegível<br>a)"							,true,true,true,CFLib.VLD_VALOR_0);
		cols[7]=new CHTabColModel("categoria"		,"Categoria das Despesas (id)",true,true,false,null);
		cols[8]=new CHTabColModel("categoria_d"		,"Categoria das Despesas"			,false,true,true,null);
		cols[9]=new CHTabColModel("n_cand"			,"Nº Cand."									,true,true,true,null);
		cols[10]=new CHTabColModel("classe"			,"Classificação das Despesas (id)",true,true,false,null);
		cols[11]=new CHTabColModel("classe_d"		,"Classificação das Despesas"		,false,true,true,null);		
		cols[12]=new CHTabColModel("actividade"		,"Atividade"									,true,true,true,null);
		cols[13]=new CHTabColModel("actividade_d"	,"Atividade"									,false,true,false,null);		
		cols[14]=new CHTabColModel("snc"			,"Rubrica do SNC/POCP (id)"	,true,true,false,null);
		cols[15]=new CHTabColModel("snc_d"			,"Rubrica do SNC/POCP"			,false,true,true,null);
		cols[16]=new CHTabColModel("estab"			,"Local."											,true,true,true,null);
		cols[17]=new CHTabColModel("concelho"		,"Concelho (id)"							,true,true,false,null);
		cols[18]=new CHTabColModel("concelho_d"		,"Concelho"										,false,false,true,null);
		cols[19]=new CHTabColModel("freguesia"		,"Freguesia (id)"							,true,true,false,null);
		cols[20]=new CHTabColModel("freguesia_d"	,"Freguesia"									,false,false,true,null);
		cols[21]=new CHTabColModel("nuts_ii"		,"NUTS II (id)"								,false,true,false,null);
		cols[22]=new CHTabColModel("nuts_ii_d"		,"NUTS II"										,false,false,true,null);

		init_dados(14);
		init_handler(P12.getJTable_QInv());

		P12.getJTable_QInv().addKeyListener(new TableKeyListener(this));

		// Column widths below are fractions of this width, for example 0.25 of the scroll pane for
		// design.
		handler.width=P12.getJScrollPane_QInv().getWidth();

		handler.set_col_text(0,0.08 ,"C"); //N
		handler.set_col_text(1,0.25 ,null); //DESIGN
		handler.set_col_text(2,0.10 ,null); //AA_MM
		handler.set_col_text(3,0.10 ,"R");
		handler.set_col_text(4,0.10 ,"R");
		handler.set_col_text(5,0.15 ,"R");
		handler.set_col_text(6,0.15 ,"R");

		// The description columns use combos filled from lookup tables, and their id partners are
		// filled in by on_update. actividade and estab are the opposite case: the combo sits on
		// the code column itself.
		handler.set_col_comboS(8,0.25,null,CTabelas.TipoDesp2,1,420); //categoria_d
		cboCands=handler.set_col_comboS(9,0.10,"C",CTabelas.Candidaturas,1,0); //n_cand
		handler.set_col_comboS(11,0.25,null,CTabelas.TipoDesp,1,500); //classe_d
		cboActiv=handler.set_col_comboD(12,0.10,"C",CTabelas.Actividades,0,380);
		// Built with no source table; its items come from _filter_populate_rubricas, which filters
		// RubricasF1.
		cboRubricas=handler.set_col_comboF(15,0.25,null,null,1,300); //snc_d
		cboEstabs=handler.set_col_comboD(16,0.075,"C",CTabelas.Estabs,0,300); //estab
		handler.set_col_text(18,0.2,null); //concelho_d
		handler.set_col_text(20,0.2,null); //freguesia_d
		handler.set_col_text(22,0.15,null); //nuts_ii_d
		
		started=true;
	}

	/**
	 * Fills the given combo with RubricasF1 entries filtered on column 2. A promoter carac_jur of
	 * "201" selects filter "1" and any other non-empty value selects "2". An empty carac_jur
	 * removes every item, so nothing can be picked until the promoter data is set.
	 */
	void _filter_populate_rubricas(SteppedComboBox cboRubricas,int row)
	{
		String carac_jur=CBData.Promotor.getByName("carac_jur").v;
		if(carac_jur.length()>0)
		{
			if(carac_jur.equals("201"))
			{
				CTabelas.RubricasF1.set_filter(2,"1");
				CTabelas.RubricasF1._populateComboBox(cboRubricas);
			}
			else
			{
				CTabelas.RubricasF1.set_filter(2,"2");
				CTabelas.RubricasF1._populateComboBox(cboRubricas);
			}
		}else
			cboRubricas.removeAllItems();
	}
	
	@Override
	void on_update(String colname,int nRow,String v)
	{
		// Each id/description pair is kept in step through its lookup table. Searching column 1
		// for the chosen text gives the id in column 0, and the other way round for the reverse.
		// An empty value clears the partner column.
		if(colname.equals("actividade_d"))
		{
			String actividade="";
			if(v.length()>0) actividade=CTabelas.Actividades.lookup(1,v,0);
			setColValue("actividade",nRow,actividade);			
		}
		if(colname.equals("actividade"))
		{
			String actividade_d="";
			if(v.length()>0) actividade_d=CTabelas.Actividades.lookup(0,v,1);
			setColValue("actividade_d",nRow,actividade_d);
		}
		
		if(colname.equals("categoria_d"))
		{
			String categoria="";
			if(v.length()>0) categoria=CTabelas.TipoDesp2.lookup(1,v,0);
			setColValue("categoria",nRow,categoria);			
		}
		if(colname.equals("categoria"))
		{
			String categoria_d="";
			if(v.length()>0) categoria_d=CTabelas.TipoDesp2.lookup(0,v,1);
			setColValue("categoria_d",nRow,categoria_d);
		}
		
		if(colname.equals("classe_d"))
		{
			String classe="";
			if(v.length()>0) classe=CTabelas.TipoDesp.lookup(1,v,0);
			setColValue("classe",nRow,classe);			
		}
		if(colname.equals("classe"))
		{
			String classe_d="";
			if(v.length()>0) classe_d=CTabelas.TipoDesp.lookup(0,v,1);
			setColValue("classe_d",nRow,classe_d);
		}

		if(colname.equals("snc_d"))
		{
			String snc="";
			if(v.length()>0) snc=CTabelas.Rubricas.lookup(1,v,0);
			setColValue("snc",nRow,snc);
		}
		if(colname.equals("snc"))
		{
			String snc_d="";
			if(v.length()>0) snc_d=CTabelas.Rubricas.lookup(0,v,1);
			setColValue("snc_d",nRow,snc_d);
		}

		// A location sets the parish, a parish sets the municipality, and a municipality sets the
		// NUTS II code. Each step both writes the column and calls on_update again, so one edit
		// flows down the whole chain.
		if(colname.equals("estab"))
		{
			boolean existe=false;
			// When loading from XML, a location that ProjLocal does not know is wiped. The
			// recursive call with "" clears the chain, recalculates and repaints before this call
			// returns early.
			if(CBData.reading_xml && v.length()>0)
			{
				existe=CBData.ProjLocal.existe_estab(v);
				if(existe==false)
				{
					on_update("estab",nRow,"");
					setColValue("estab",nRow,"");
					return;
				}
			}
			if(v.length()>0)
			{
				// Column 2 of the Estabs row for this location is the parish code that drives the
				// next step.
				String freguesia=CTabelas.Estabs.lookup(0,v,2);
				setColValue("freguesia",nRow,freguesia);
				on_update("freguesia",nRow,freguesia);
			}else
			{
				setColValue("freguesia",nRow,"");
				on_update("freguesia",nRow,"");
			}
		}
		if(colname.equals("freguesia"))
		{
			String freguesia_d="";
			if(v.length()>0) freguesia_d=CTabelas.Freguesias.lookup(0,v,1);
			setColValue("freguesia_d",nRow,freguesia_d);
			if(v.length()>0)
			{
				// Column 2 of Freguesias holds the concelho code. When no concelho is found, the
				// concelho is cleared and the cascade clears the NUTS columns with it.
				String concelho=CTabelas.Freguesias.lookup(0,v,2);
				setColValue("concelho",nRow,concelho);
				on_update("concelho",nRow,concelho);
			}else
			{
				setColValue("concelho",nRow,"");
				on_update("concelho",nRow,"");
			}
		}
		if(colname.equals("concelho"))
		{
			String concelho_d="";
			if(v.length()>0) concelho_d=CTabelas.Concelhos.lookup(0,v,1);
			setColValue("concelho_d",nRow,concelho_d);
			if(v.length()>0)
			{
				// The NUTS II code is the first three characters of column 2 of the Concelhos row.
				// That row is found through getIndexFromCode() plus one. An unknown concelho or a
				// code of "999" means no region, so the NUTS columns are left empty.
				int idx=CTabelas.Concelhos.getIndexFromCode(v)+1;
				String nuts=CTabelas.Concelhos.getColFromIndex(idx,2);
				nuts=nuts.substring(0,Math.min(3,nuts.length()));
				if(nuts.length()>0 && !nuts.equals("999"))
				{
					setColValue("nuts_ii",nRow,nuts);
					on_update("nuts_ii",nRow,nuts);
				}
				else
				{
					setColValue("nuts_ii",nRow,"");
					setColValue("nuts_ii_d",nRow,"");
				}
			}else
			{
				setColValue("nuts_ii",nRow,"");
				on_update("nuts_ii",nRow,"");
			}
		}
		if(colname.equals("nuts_ii"))
		{
			String nuts_ii_d="";
			if(v.length()>0) nuts_ii_d=CTabelas.NUTS_II.lookup(0,v,1);
			setColValue("nuts_ii_d",nRow,nuts_ii_d);
		}
		// Totals are skipped during XML loading and table clearing. Because each step of the chain
		// calls on_update, one location edit runs this calculation several times.
		if(!CBData.reading_xml && !CBData.is_cleaning) calc_dados_projecto();
		handler.j.repaint();
	}

	@Override
	String on_xml(String tag,int row,String v)
	{
		String s="";
		if(tag.equals("classe"))
			s+=_lib.xml_encode("classe_d",getColValue("classe_d",row));
		if(tag.equals("actividade"))
			s+=_lib.xml_encode("actividade_d",getColValue("actividade_d",row));
		if(tag.equals("snc"))
			s+=_lib.xml_encode("snc_d",getColValue("snc_d",row));
		if(tag.equals("concelho"))
		{
			s+=_lib.xml_encode("concelho_d",getColValue("concelho_d",row));
			s+=_lib.xml_encode("nuts_ii",getColValue("nuts_ii",row));
			s+=_lib.xml_encode("nuts_ii_d",getColValue("nuts_ii_d",row));
		}
		if(tag.equals("freguesia"))
			s+=_lib.xml_encode("freguesia_d",getColValue("freguesia_d",row));
		return s;
	}

	/**
	 * Writes the table's totals into DadosProjecto and CBData, then fills the investment and
	 * eligible rows of the financing table with one value per year. Staff costs from Tecnicos2 are
	 * added to the grand totals and to the first four year columns.
	 */
	void calc_dados_projecto()
	{
		//linhas de investimento e de elegível no quadro de financiamento
		int row_inv=CBData.Finan.linha_rubrica(20);
		int row_eleg=CBData.Finan.linha_rubrica(21);
		double custos_ind=0;
		double c_pessoal = _lib.round (CBData.Tecnicos2.getSum("custo_total"));

		if(CBData.Finan.started==false) return;
		// Amounts are rounded after summing, and the eligible total uses the same staff cost as
		// the investment total.
		double inv  = _lib.round(getSum("investimento"));
		double eleg = _lib.round(getSum("elegivel"));
		CBData.DadosProjecto.getByName("inv_geral").  setStringValue(_lib.to_string(inv));
		CBData.DadosProjecto.getByName("inv_pessoal").setStringValue(_lib.to_string(c_pessoal));
		CBData.DadosProjecto.getByName("investimento").setStringValue(_lib.to_string((inv+custos_ind+c_pessoal)));
		
		CBData.investimento=_lib.to_string((inv+custos_ind+c_pessoal));
		CBData.elegivel=_lib.to_string((eleg+custos_ind+c_pessoal));
		String ano_cand=CBData.Params.getByName("ano_cand").getStringValue();
		// With no reference year, only the grand totals are updated and the financing columns keep
		// their previous values.
		if(ano_cand.length()>0)
		{
			int ano=Integer.parseInt(ano_cand);
			//colunas 2 a 6 do quadro de financiamento: anos ano .. ano+4
			double pessoal0=_lib.round(CBData.Tecnicos2.getSum("custo_0"));
			// Year column N+2 takes the table sum for year ano+N plus the rounded staff cost
			// custo_N. For example, with ano 2024, column 3 gets the 2025 sum plus custo_1. Column
			// 6 (ano+4) has no staff cost added.
			String inv0   =_lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano  ))+pessoal0));
			((String[])CBData.Finan.dados.elementAt(row_inv ))[2]=inv0;
			String eleg0  =_lib.to_string(_lib.round(getSum("elegivel"    ,Integer.toString(ano  ))+pessoal0));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[2]=eleg0;
			double pessoal1=_lib.round(CBData.Tecnicos2.getSum("custo_1"));
			String inv1   =_lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+1))+pessoal1));
			((String[])CBData.Finan.dados.elementAt(row_inv ))[3]=inv1;
			String eleg1  =_lib.to_string(_lib.round(getSum("elegivel"    ,Integer.toString(ano+1))+pessoal1));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[3]=eleg1;
			double pessoal2=_lib.round(CBData.Tecnicos2.getSum("custo_2"));
			String inv2   =_lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+2))+pessoal2));
			((String[])CBData.Finan.dados.elementAt(row_inv ))[4]=inv2;
			String eleg2  =_lib.to_string(_lib.round(getSum("elegivel"    ,Integer.toString(ano+2))+pessoal2));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[4]=eleg2;
			double pessoal3=_lib.round(CBData.Tecnicos2.getSum("custo_3"));
			String inv3   =_lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+3))+pessoal3));
			((String[])CBData.Finan.dados.elementAt(row_inv ))[5]=inv3;
			String eleg3  =_lib.to_string(_lib.round(getSum("elegivel"    ,Integer.toString(ano+3))+pessoal3));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[5]=eleg3;
			String inv4   =_lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+4))	  ));
			((String[])CBData.Finan.dados.elementAt(row_inv ))[6]=inv4;
			String eleg4  =_lib.to_string(_lib.round(getSum("elegivel"    ,Integer.toString(ano+4))	  ));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[6]=eleg4;

			// Running the financing table's own update on each changed row lets it recompute
			// whatever depends on these cells.
			CBData.Finan.on_update("val_p1",row_inv,"");
			CBData.Finan.on_update("val_p1",row_eleg,"");

			double internac=0;
			double nute_101=0;
			double nute_102=0;
			double nute_103=0;
			double nute_104=0;
			double nute_105=0;
			double inv_0=0;
			// inv_0 sums the raw investment of this table and, when it is started, of QInv_CP.
			// Each NUTS II code keeps its own subtotal. For example, 600 in "101" and 400 in "104"
			// out of 1000 store "60" and "40".
			for(int i=0;i<dados.size();i++)
			{
				inv_0+=_lib.to_double(getColValue("investimento",i));
				if(getColValue("nuts_ii",i).equals("101")) nute_101+=_lib.to_double(getColValue("investimento",i));
				if(getColValue("nuts_ii",i).equals("102")) nute_102+=_lib.to_double(getColValue("investimento",i));
				if(getColValue("nuts_ii",i).equals("103")) nute_103+=_lib.to_double(getColValue("investimento",i));
				if(getColValue("nuts_ii",i).equals("104")) nute_104+=_lib.to_double(getColValue("investimento",i));
				if(getColValue("nuts_ii",i).equals("105")) nute_105+=_lib.to_double(getColValue("investimento",i));
			}
			if(CBData.QInv_CP.started)
				for(int i=0;i<CBData.QInv_CP.dados.size();i++)
				{
					inv_0+=_lib.to_double(CBData.QInv_CP.getColValue("investimento",i));
					if(CBData.QInv_CP.getColValue("nuts_ii",i).equals("101")) nute_101+=_lib.to_double(CBData.QInv_CP.getColValue("investimento",i));
					if(CBData.QInv_CP.getColValue("nuts_ii",i).equals("102")) nute_102+=_lib.to_double(CBData.QInv_CP.getColValue("investimento",i));
					if(CBData.QInv_CP.getColValue("nuts_ii",i).equals("103")) nute_103+=_lib.to_double(CBData.QInv_CP.getColValue("investimento",i));
					if(CBData.QInv_CP.getColValue("nuts_ii",i).equals("104")) nute_104+=_lib.to_double(CBData.QInv_CP.getColValue("investimento",i));
					if(CBData.QInv_CP.getColValue("nuts_ii",i).equals("105")) nute_105+=_lib.to_double(CBData.QInv_CP.getColValue("investimento",i));
				}
			
			// Each share is stored as a string in CBData; validar later reads nuts_ii_103 and
			// nuts_ii_105 from there.
			double perc_internac=(internac/inv)*100;
			CBData.perc_internac=_lib.to_string(perc_internac);
			double perc_nute_101=(nute_101/inv_0)*100;
			CBData.nuts_ii_101=_lib.to_string(perc_nute_101);
			double perc_nute_102=(nute_102/inv_0)*100;
			CBData.nuts_ii_102=_lib.to_string(perc_nute_102);
			double perc_nute_103=(nute_103/inv_0)*100;
			CBData.nuts_ii_103=_lib.to_string(perc_nute_103);
			double perc_nute_104=(nute_104/inv_0)*100;
			CBData.nuts_ii_104=_lib.to_string(perc_nute_104);
			double perc_nute_105=(nute_105/inv_0)*100;
			CBData.nuts_ii_105=_lib.to_string(perc_nute_105);

			boolean year_out=false;
			for(int i=0;i<dados.size();i++)
			{
				if(getColValue("calendario",i).length()==7)
				{		
					int ano_qi=Integer.parseInt(getColValue("calendario",i).substring(0,4));
					if(ano_qi<ano-1 || ano_qi>ano+1)
					{
						 year_out=true;
						 break;
					}
				}
			}
		}
	}

	/**
	 * Appends this table's messages to err_list, or to a new group when err_list is null, and
	 * returns that group. Pending cell edits are stopped first so the value being typed is part of
	 * the check.
	 */
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.stop_editing();

		if(err_list==null) err_list=new CHValid_Grp(this,"Quadro de Investimentos");
		
		if(isEmpty()) err_list.add_msg(new CHValid_Msg("q_invest","Lista vazia"));
		for(int i=0;i<dados.size();i++)
		{
			// The R positions match columns 0,1,2,5,6,8,11,12,15,16,18 and 20, which
			// isIncompletAll checks for the row. When categoria is "2", position 9 (n_cand) is
			// added to that set.
			StringBuffer mask=new StringBuffer("RRR--RR-R--R-R-RR-R-R--");
			String categoria=getColValue("categoria",i);
			if(categoria.length()>0 && categoria.equals("2"))
				mask.setCharAt(getColIndex("n_cand"),'R');

			TabError[] e=isIncompletAll(i,mask.toString());
			for(int ii=0;e!=null && ii<e.length;ii++)
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));

			int col_calend=CBData.QInv.getColIndex("calendario");
			String dt_inicio=CBData.DadosProjecto.getByName("dt_inicio").v;
			String dt_fim	=CBData.DadosProjecto.getByName("dt_fim").v;
			String calend=((String[])dados.elementAt(i))[col_calend];
			//data abaixo da data de início + posterior à data de fim
			if(dt_inicio.length()==10)
			{
				String dt_qi=dt_inicio;
				if(calend.length()==7)
				{
					dt_qi=calend;
					if(dt_qi.compareTo(dt_inicio.substring(0,7))<0)
						err_list.add_msg(new CHValid_Msg("dt_inicio",'W',"Linha "+(i+1)+": Calendarização Ano-Mês anterior à Data de Início do Projeto"));
				}
			}
			if(dt_fim.length()==10)
			{
				String dt_qi=dt_fim;
				if(calend.length()==7)
				{
					dt_qi=calend;
					if(dt_fim.substring(0,7).compareTo(dt_qi)<0)
						err_list.add_msg(new CHValid_Msg("dt_fim","Linha "+(i+1)+": Calendarização Ano-Mês posterior à Data de Fim do Projeto"));
				}
			}

			//data fora dos limites de ano de candidatura
			String ano_cand_txt=CBData.Params.getByName("ano_cand").v;
			// The year must lie from the reference year to three years after it. With ano_cand
			// 2023, a row dated 2027-01 or 2022-12 is flagged.
			if(!ano_cand_txt.equals(""))
			{
				int ano_cand=Integer.parseInt(ano_cand_txt);
				if(calend.length()>0)
				{
					String ano_calend=calend.substring(0,4);
					if(Integer.parseInt(ano_calend)>ano_cand+3)
						err_list.add_msg(new CHValid_Msg("calendario","Linha "+(i+1)+": Calendarização Ano-Mês - ano posterior a "+(ano_cand+3)+" (Ano de Referência + 3)"));
					if(Integer.parseInt(ano_calend)<ano_cand)
						err_list.add_msg(new CHValid_Msg("calendario","Linha "+(i+1)+": Calendarização Ano-Mês - ano anterior a "+(ano_cand)+" (Ano de Referência)"));
				}
			}			
			
			// Amounts are read by index from CBData.QInv's rows and compared after rounding, so
			// differences below rounding precision do not raise the message.
			double inv =_lib.to_double(((String[])CBData.QInv.dados.elementAt(i))[CBData.QInv .getColIndex("investimento")]);
			double eleg=_lib.to_double(((String[])CBData.QInv.dados.elementAt(i))[CBData.QInv .getColIndex("elegivel")]);
			//eleg > inv
			if(_lib.round(eleg)>_lib.round(inv))
				err_list.add_msg(new CHValid_Msg("elegivel","Linha "+(i+1)+": o Elegível não pode ser superior ao Investimento"));
			//classificado como despesas não elegiveis e eleg>0
			if(eleg>0 && getColValue("classe",i).equals("999"))
				err_list.add_msg(new CHValid_Msg("calendario",'W',"Linha "+(i+1)+": despesa classificada como 'Despesas não elegíveis' com valor Elegível > 0"));
		}
		
		//deteção de regiões NUTS II fora do intervalo permitido
		String aviso_n_pode_lx_alg="Nos termos do Aviso de Abertura, o projeto não deverá incluir investimentos (incluindo custos com pessoal) localizados nas regiões NUTS II Lisboa e Algarve";
		// Uses the NUTS II shares stored by the last run of calc_dados_projecto. Any share above
		// zero for code "103" or "105" adds this 'W' message once for the whole table.
		if(_lib.to_double(CBData.nuts_ii_103)>0 || _lib.to_double(CBData.nuts_ii_105)>0)
			err_list.add_msg(new CHValid_Msg("concelho",'W',aviso_n_pode_lx_alg));

		return err_list;
	}

}
