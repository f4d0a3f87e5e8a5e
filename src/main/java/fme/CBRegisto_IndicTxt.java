/*
 * Holds the "Indic" page's text field "texto" as observations. validar only enforces the
 * 32000-character cap, so empty text passes, unlike the financing text.
 */
package fme;

class CBRegisto_IndicTxt extends CBRegisto {
  public String getPagina() { return "Indic"; }
  Frame_Indic P;
 
  
  CBRegisto_IndicTxt()
  {
    tag = "TxtIndic";
    P = (Frame_Indic)fmeFrame.Paginas.getPage("Indic");
    // Without the page, no field is registered and started stays unset.
    if(P==null) return;
    started=true;
    Campos.add(new CHCampo_TextArea("texto",P.getJTextArea_Fundam(),this));
  }
  
  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if(err_list==null)
      err_list = new CHValid_Grp(this,"Observações");
    extract();
    String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    if(!getByName("texto").isEmpty() && getByName("texto").v.length()>32000)
        err_list.add_msg(new CHValid_Msg("texto",erro));
    return err_list;
  }
}
