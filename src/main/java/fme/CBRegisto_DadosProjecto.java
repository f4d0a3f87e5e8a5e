/*
 * Binds the "Proj_1" page's widgets to named project fields and keeps them consistent. The
 * constructor registers text, option, combo and text-area fields in Campos. after_open seeds
 * default values, and on_update recomputes the month count whenever either date changes. on_xml
 * adds description elements for the domain and modality codes. Each of the four validation methods
 * calls extract() before checking its own group of fields, and Clear resets every field except the
 * three investment totals.
 */
package fme;

import java.util.Date;

class CBRegisto_DadosProjecto extends CBRegisto {
  public String getPagina() { return "Proj_1"; }
  public Frame_Proj_1          P07;

  CBRegisto_DadosProjecto()
  {
    tag = "DadosProjecto";
    
    P07 = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
    // Without the page, no fields are registered and started stays unset.
    if(P07==null)return;
    started=true;
    Campos.add(new CHCampo_Text      ("designacao",   P07.getJTextField_Designacao(),null,this));    
    String opt[] = {"1"};
    CHCampo_Opt opt_c = new CHCampo_Opt     ("ambito",opt,this);
    opt_c.addComponent(P07.getJCheckBox_Individual());
    opt_c.dummy = P07.jCheckBox_AmbitoClear; 
    
    Campos.add(opt_c);
    Campos.add(new CHCampo_Combo     ("modalidade",  "ModProj", P07.getJComboBox_Modalidade(),this));
    Campos.add(new CHCampo_Combo     ("dominio",     "Dominios",P07.getJComboBox_Dominio(),this));
    Campos.add(new CHCampo_Text      ("dt_inicio", P07.getJTextField_Inicio(),      CFLib.VLD_DATA,this));
    Campos.add(new CHCampo_Text      ("n_meses",   P07.getJTextField_Meses(),       CFLib.VLD_VALOR_S,this));
    Campos.add(new CHCampo_Text      ("dt_fim",    P07.getJTextField_Fim(),         CFLib.VLD_DATA,this));
    // These three investment totals take null as the last argument, unlike the editable fields
    // above, and Clear leaves them untouched.
    Campos.add(new CHCampo_Text      ("inv_geral", P07.getJTextField_InvQInv(),     CFLib.VLD_VALOR,null));
    Campos.add(new CHCampo_Text      ("inv_pessoal",P07.getJTextField_InvPessoal(), CFLib.VLD_VALOR,null));
    Campos.add(new CHCampo_Text      ("investimento",P07.getJTextField_InvTotal(),  CFLib.VLD_VALOR,null));
    
    CHCampo_Opt opt_f = new CHCampo_Opt     ("formacao",this);
    // The values "1" and "0" are listed in the same order as the Sim and Nao checkboxes added
    // next.
    opt_f.setOptions("1","0");
    opt_f.addComponent(P07.getJCheckBox_Sim());
    opt_f.addComponent(P07.getJCheckBox_Nao());
    opt_f.dummy = P07.jCheckBox_FormacaoClear;
     Campos.add(opt_f);
    
    // Tags carry region codes, not registration order: Alentejo (104) is added before Lisboa
    // (103), and validar_4 checks them in the same order.
    Campos.add(new CHCampo_Combo("impacto_101","Impacto",P07.getJComboBox_ProjImpactoNorte(),this));    
    Campos.add(new CHCampo_Combo("impacto_102","Impacto",P07.getJComboBox_ProjImpactoCentro(),this));    
    Campos.add(new CHCampo_Combo("impacto_104","Impacto",P07.getJComboBox_ProjImpactoAlentejo(),this));    
    Campos.add(new CHCampo_Combo("impacto_103","Impacto",P07.getJComboBox_ProjImpactoLisboa(),this));    
    Campos.add(new CHCampo_Combo("impacto_105","Impacto",P07.getJComboBox_ProjImpactoAlgarve(),this));    
    Campos.add(new CHCampo_TextArea("observacoes",P07.getJTextArea_ProjImpactoObs(),null));
    
  }
  /**
   * "1" is the only value defined for ambito, so opening a record preselects it; dominio starts at
   * code "6".
   */
  void after_open()
  { getByName("ambito"  ).setStringValue("1");
    getByName("dominio" ).setStringValue("6");
  }
  void Clear()
  {
    // Skips investimento, inv_geral and inv_pessoal so those totals keep their values, and calls
    // clear() on every other field.
    for(int i=0;i<Campos.size();i++) 
      if(!(((CHCampo)(Campos.elementAt(i))).tag.equals("investimento") ||
           ((CHCampo)(Campos.elementAt(i))).tag.equals("inv_geral")    ||
           ((CHCampo)(Campos.elementAt(i))).tag.equals("inv_pessoal") ))
         ((CHCampo)(Campos.elementAt(i))).clear();
  }
  
  void on_update(String tag)
  {
    // Only the two date fields trigger recalculation; updates to any other tag are ignored.
    if(tag.equals("dt_inicio") || tag.equals("dt_fim"))
    {
      String dt_inicio = getByName("dt_inicio").v;
      String dt_fim    = getByName("dt_fim").v;
      // Dates are zero-padded AAAA-MM-DD strings, so string order matches date order. n_meses is
      // blanked when a date is missing or the end precedes the start, which keeps n_meses() from
      // parsing empty substrings.
      if(dt_inicio.length()==0 || dt_fim.length()==0 || dt_fim.compareTo(dt_inicio)<0)
      {
        getByName("n_meses").setStringValue("");return;
      }
      // Double.toString yields text such as "1.0" even for whole months.
      getByName("n_meses").setStringValue(Double.toString(n_meses(dt_inicio,dt_fim)));
    }
  }
  
  /**
   * Counts the whole months strictly between the start and end months, then adds the share of the
   * start month from dia_i inclusive and the share of the end month up to dia_f. Example:
   * 2020-01-15 to 2020-03-10 gives 1 + 17/31 + 10/31 ≈ 1.87. 2020-01-01 to 2020-01-31 gives -1 +
   * 31/31 + 31/31 = 1.0.
   */
  double n_meses(String dt_inicio,String dt_fim)
  {
    //datas no formato AAAA-MM-DD
    int ano_i = Integer.parseInt(dt_inicio.substring( 0,4));
    int ano_f = Integer.parseInt(dt_fim   .substring( 0,4));
    
    int mes_i = Integer.parseInt(dt_inicio.substring( 5,7));
    int mes_f = Integer.parseInt(dt_fim   .substring( 5,7));
    
    int dia_i = Integer.parseInt(dt_inicio.substring( 8,10));
    int dia_f = Integer.parseInt(dt_fim   .substring( 8,10));
    
    // The -1 leaves out the start month, whose partial share is added below; for a single-month
    // span this goes negative and the two fractions bring it back up.
    double n_meses=(ano_f-ano_i)*12+(mes_f-mes_i-1);
    
    int mes=mes_i;
    double d=0;    
    if(mes==1||mes==3||mes==5||mes==7||mes==8||mes==10||mes==12)d=31;
    if(mes==4||mes==6||mes==9||mes==11)d=30;
    // February has 29 days whenever the year is divisible by 4; no other leap-year rule is
    // applied.
    if(mes==2 && ano_i%4==0)d=29;
    if(mes==2 && ano_i%4!=0)d=28;
    // Adding 1 counts the start day itself, so starting on day 1 contributes a full month.
    n_meses += (d-dia_i+1)/d;
    
    mes=mes_f;
    if(mes==1||mes==3||mes==5||mes==7||mes==8||mes==10||mes==12)d=31;
    if(mes==4||mes==6||mes==9||mes==11)d=30;
    if(mes==2 && ano_f%4==0)d=29;
    if(mes==2 && ano_f%4!=0)d=28;
    n_meses += dia_f/d;
    
    return n_meses;
  }
  
   String on_xml(String tag)
   {String s="";
    // Only the dominio and modalidade tags produce extra XML; any other tag returns an empty
    // string. An empty code yields an empty element, and otherwise the code's description is
    // looked up in the matching table.
    if(tag.equals("dominio"))
    {String c=getByName(tag).getStringValue();
     if(c.length()==0)s+="<dominio_d/>\n";else 
     s += _lib.xml_encode("dominio_d",CTabelas.Dominios.getDesign(c));

    }
    if(tag.equals("modalidade"))
    {String c=getByName(tag).getStringValue();
     if(c.length()==0)s+="<modalidade_d/>\n";else 
     s += _lib.xml_encode("modalidade_d",CTabelas.ModProj.getDesign(c));

    }
    return s;
   }
   /**
    * A null err_list creates a new group, while a group passed in collects further messages.
    * extract() runs first so the checks see the current widget values. The candidature and company
    * registers then add their own checks to the same group.
    */
   CHValid_Grp validar_1(CHValid_Grp err_list)
  { 
    if(err_list==null)
      err_list = new CHValid_Grp(this,"Descrição e Tipologia do Projeto");
    extract();
    if(getByName("designacao").isEmpty())
      err_list.add_msg(new CHValid_Msg("designacao","Designação do Projeto - %o"));
    if(getByName("ambito").isEmpty())
      err_list.add_msg(new CHValid_Msg("ambito","Âmbito de atuação do Projeto - %o"));
    if(getByName("modalidade").isEmpty())
      err_list.add_msg(new CHValid_Msg("modalidade","Modalidade - %o"));
    if(getByName("dominio").isEmpty())
      err_list.add_msg(new CHValid_Msg("dominio","Domínio de Intervenção - %o"));
    CBData.Candidaturas.validar(err_list);
    CBData.Empresas.validar(err_list);
    return err_list;
  }
  CHValid_Grp validar_2(CHValid_Grp err_list)
  { 
    if(err_list==null)
      err_list = new CHValid_Grp(this,"Calendarização");
    extract();
    if(getByName("dt_inicio").isEmpty())
      err_list.add_msg(new CHValid_Msg("dt_inicio","Data de Início - %o"));
    if(getByName("dt_fim").isEmpty())
      err_list.add_msg(new CHValid_Msg("dt_fim","Data de Fim - %o"));
    
    // The order check runs only when both values parse to non-null dates. Missing dates therefore
    // produce only the required-field messages above.
    Date dt_inicio = CFType_Data.parse_date(getByName("dt_inicio").v);
    Date dt_fim    = CFType_Data.parse_date(getByName("dt_fim").v);
    
    if(dt_inicio!=null && dt_fim!=null && dt_fim.before(dt_inicio))
      err_list.add_msg(new CHValid_Msg("dt_inicio","Data de Início não pode ser posterior à Data de Fim"));
    return err_list;
  }
  CHValid_Grp validar_3(CHValid_Grp err_list)
  { 
    if(err_list==null)
      err_list = new CHValid_Grp(this,"Investimentos em Formação de Recursos Humanos");
    extract();
    // Tests the raw value against "" rather than calling isEmpty() as the other checks do.
    if(getByName("formacao").v.equals(""))
      err_list.add_msg(new CHValid_Msg("formacao","Pretende apresentar um Programa de Formação associado ao projeto? - %o"));
    return err_list;
  }
  CHValid_Grp validar_4(CHValid_Grp err_list)
  { 
    if(err_list==null)
      err_list = new CHValid_Grp(this,"Regiões de Impacto do Projeto");
    extract();
    if(getByName("impacto_101").isEmpty())
      err_list.add_msg(new CHValid_Msg("impacto_101","Convergência / Norte - %o"));
    if(getByName("impacto_102").isEmpty())
      err_list.add_msg(new CHValid_Msg("impacto_102","Convergência / Centro - %o"));
    if(getByName("impacto_104").isEmpty())
      err_list.add_msg(new CHValid_Msg("impacto_104","Convergência / Alentejo - %o"));
    if(getByName("impacto_103").isEmpty())
      err_list.add_msg(new CHValid_Msg("impacto_103","Não Convergência / Lisboa - %o"));
    if(getByName("impacto_105").isEmpty())
      err_list.add_msg(new CHValid_Msg("impacto_105","Não Convergência / Algarve - %o"));
    return err_list;
  }
}
