/*
 * Maps the "IdProm_A" page's four VAT-regime checkboxes to one option field "regime", plus a
 * pro-rata rate field. The page comes either from a name lookup or from the caller along with a
 * tab index, and both paths then run initialize(). on_xml expands the chosen regime into four 0/1
 * flags. validar makes the regime required only for certain promoter legal forms and ties the rate
 * to regime "3".
 */
package fme;

class CBRegisto_IVA extends CBRegisto {
  public String getPagina() { return "IdProm_A"; }
  Frame_IdProm_A P02;
  int tab_index=0;

  CBRegisto_IVA()
  { 
    P02 = (Frame_IdProm_A)fmeFrame.Paginas.getPage("IdProm_A");
    if(P02==null) return;
    initialize();
  }
  CBRegisto_IVA(Frame_IdProm_A p,int idx)
  { 
    P02 = p;
    tab_index=idx;
    initialize();
  }
  void initialize()
  {
    tag = "RegimeIVA";
    started = true;
    // Values "1" to "4" are given in the same order as the Geral, Real, Pro and Isento checkboxes
    // added below.
    String opt_v[] = {"1","2","3","4"};
    CHCampo_Opt opt = new CHCampo_Opt ("regime",opt_v,this);
    opt.addComponent(P02.getJCheckBox_IVAGeral());
    opt.addComponent(P02.getJCheckBox_IVAReal());
    opt.addComponent(P02.getJCheckBox_IVAPro());
    opt.addComponent(P02.getJCheckBox_IVAIsento());
    opt.dummy = P02.jCheckBox_IVAClear;
    
    Campos.add(opt);
    
    Campos.add(new CHCampo_Text     ("taxa_pro_rata",P02.getJTextField_TaxaPro(),CFLib.VLD_PERC));
    
  }
  
  void on_update(String tag)
  {
    
  }
  
  /**
   * At most one flag is "1": for example, "3" sets pro_rata, and an empty or unknown value sets
   * all four flags to "0". Other tags return an empty string.
   */
  String on_xml(String tag)
   {String s="";
    if(!tag.equals("regime"))return s;
    String v = getByName("regime").v;
    if(v.equals("1"))
    {s += _lib.xml_encode("geral",      "1");
     s += _lib.xml_encode("afect_real", "0");
     s += _lib.xml_encode("pro_rata",   "0");
     s += _lib.xml_encode("isento",     "0");}
    else if(v.equals("2"))
    {s += _lib.xml_encode("geral",      "0");
     s += _lib.xml_encode("afect_real", "1");
     s += _lib.xml_encode("pro_rata",   "0");
     s += _lib.xml_encode("isento",     "0");}
    else if(v.equals("3"))
    {s += _lib.xml_encode("geral",      "0");
     s += _lib.xml_encode("afect_real", "0");
     s += _lib.xml_encode("pro_rata",   "1");
     s += _lib.xml_encode("isento",     "0");}
    else if(v.equals("4"))
    {s += _lib.xml_encode("geral",      "0");
     s += _lib.xml_encode("afect_real", "0");
     s += _lib.xml_encode("pro_rata",   "0");
     s += _lib.xml_encode("isento",     "1");}
    else
    {s += _lib.xml_encode("geral",      "0");
     s += _lib.xml_encode("afect_real", "0");
     s += _lib.xml_encode("pro_rata",   "0");
     s += _lib.xml_encode("isento",     "0");}
    return s;
    
   }
  
  CHValid_Grp validar(CHValid_Grp err_list,String cp)
  { String titulo="Regime de IVA";
    if(cp.length()>0)titulo += cp;
    if(err_list==null)
      err_list = new CHValid_Grp(this,titulo);
    CBRegisto_Promotor promotor = CBData.Promotor;
    extract();
    // The regime is required only when the promoter's carac_jur is "202", "203" or "220".
    if( (promotor.getByName("carac_jur").v.equals("202") || 
         promotor.getByName("carac_jur").v.equals("203") || 
         promotor.getByName("carac_jur").v.equals("220") ) && getByName("regime").isEmpty())
      err_list.add_msg(new CHValid_Msg("regime","Regime - %o"));
    if(!getByName("regime").isEmpty())
    {
      // Regime "3" requires the pro-rata rate, and any other chosen regime requires it to be
      // empty. With no regime chosen, the rate is not checked.
      if(getByName("regime").v.equals("3"))
      {if(getByName("taxa_pro_rata").isEmpty())
        err_list.add_msg(new CHValid_Msg("taxa_pro_rata","Taxa do regime \"pro rata\" - %o"));      
      }
      else if(!getByName("taxa_pro_rata").isEmpty())
                err_list.add_msg(new CHValid_Msg("taxa_pro_rata","Taxa do regime \"pro rata\" - Neste Caso Não Preenche"));
           
    }
    
    return err_list;
  }
}
