/*
 * Holds the project's activity codes (CAE), each with a percentage share, on the Proj_1 page.
 * Choosing a code fills its designation from CTabelas.Cae, and the first row's code also sets
 * CBData.cae and CBData.turismo. validar requires unique codes, a filled code and percent on each
 * row, a rounded total of 100, and rows in non-increasing order of percent.
 */
package fme;

class CBTabela_ProjCae extends CBTabela	//---------------------------------------------------------------------------------------------------------------------------------
{	public String getPagina() { return "Proj_1"; }

	Frame_Proj_1 P07 = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");

	CBTabela_ProjCae() //-----------------------------------------------------------------------------------------------------------------------------------------------------------
	{	if (P07==null) return;
		started = true;

		tag = "ProjCae";
		cols=new CHTabColModel[3];
		cols[0]=new CHTabColModel("cae"   ,"CAE",    true, true, true,null);
		cols[1]=new CHTabColModel("cae_d" ,"Designação",    false, false, true, null);
		cols[2]=new CHTabColModel("perc"  ,"%" ,            true,  true,true,CFLib.VLD_PERC);
		init_dados(4);
		init_handler(P07.getJTable_CAE());
		P07.getJTable_CAE().addKeyListener(new TableKeyListener(this));

		handler.width=P07.getJScrollPane_CAE().getWidth()-2;

 		// ajusta colunas (largura=%, alinhamento='R','C' ou null)
  		handler.set_col_comboD(  0,0.200,null, CTabelas.Cae,0, 450);
  		handler.set_col(  1,0.700,null);
  		handler.set_col_text     (  2,0.100,"R");
  	}

	void on_update(String tag,int row,String v) //-----------------------------------------------------------------------------------------------------------------------
	{
	if (tag.equals("cae"))
		{
			// When CBData.vs_old compares lexicographically at or below the fixed string,
			// reg_especial is "1" and XML is being read, the loaded code is discarded and the cell
			// cleared. The row then gets an empty designation.
			if (CBData.vs_old.compareTo("1.05 de 2007-12-21")<=0 &&
			    ((String)CParseConfig.hconfig.get("reg_especial")).equals("1") &&
				CBData.reading_xml)
			{ v = "";
				setColValue("cae",row,"");
            }

			String design = "";
			if (v.length()>0) design = CTabelas.Cae.lookup(0,v,1);
			setColValue("cae_d",row,design);

			// Only the first row drives the globals. An empty first code matches no prefix and
			// sets turismo to "0", as does "47111", while "55121" starts with "551" and sets "1".
			if (row==0)
			{	CBData.cae = v;
				if (v.startsWith("551") ||
				    v.startsWith("552") ||
				    v.startsWith("553") ||
				    v.startsWith("559") ||
				    v.startsWith("561") ||
				    v.startsWith("563") ||
				    v.startsWith("77110") ||
				    v.startsWith("77210") ||
				    v.startsWith("791") ||
				    v.startsWith("79900") ||
				    v.startsWith("86905") ||
				    v.startsWith("90010") ||
				    v.startsWith("90020") ||
				    v.startsWith("90040") ||
				    v.startsWith("931") ||
				    v.startsWith("93210") ||
				    v.startsWith("93292") ||
				    v.startsWith("93293") ||
				    v.startsWith("93294") ||
				    v.startsWith("96040"))
				CBData.turismo = "1";
				else
				CBData.turismo = "0";
			}
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) //-------------------------------------------------------------------------------------------------------------------------------
	{ if (err_list==null) err_list = new CHValid_Grp(this,"Atividade(s) Económica(s) do Projeto");

		String s;
		if (!isUnique("cae")) err_list.add_msg(new CHValid_Msg("unique","Não podem existir CAE's repetidas"));

		TabError e = isIncomplet("R-R");
		if (e!=null)  err_list.add_msg(new CHValid_Msg("incomplet",e.msg("Linha %L incompleta: %T - %o",""),e.row,e.col));

		// Rows of 60 and 40 pass; rows of 60 and 30 total 90 and add the message.
		if ( _lib.round(getSum("perc"))!= 100.00 ) err_list.add_msg(new CHValid_Msg("100%", "Deve indicar as CAE's correspondentes a 100% da atividade"));

		// v_anterior stays NaN until the first non-blank percent, so blank rows neither seed nor
		// break the comparison. Equal neighbours pass, and the first increase (30 followed by 50)
		// adds one message naming both values and ends the scan.
		double v=0,v_anterior=Double.NaN;
		int nRows = dados.size();
		for (int i = 0; i < nRows; i++)
		{	s = ((String[])dados.elementAt(i))[getColIndex("perc")];
			if (s.length()>0)
			{	v=Double.parseDouble(s);
				if (Double.isNaN(v_anterior)) v_anterior=v;
				else {
						if (_lib.round(v) > _lib.round(v_anterior))
						{	err_list.add_msg(new CHValid_Msg("ordem","Deve indicar as CAE's por ordem decrescente de % ("+ _lib.to_format(v_anterior)+ " < " + _lib.to_format(v)+")"));
							break;
						}
						else v_anterior=v;
				}
			}
		}
		return err_list;
	}

	String on_xml(String tag,int row,String v)
	{ String s="";
 	// Writes the looked-up designation as a sibling element of the code.
 	if (tag.equals("cae")) s += _lib.xml_encode("cae_d",getColValue("cae_d",row));
		return s;
	}

} //------------------------------------------------------------------------------------------- end of CBTabela_ProjCae.java //----
