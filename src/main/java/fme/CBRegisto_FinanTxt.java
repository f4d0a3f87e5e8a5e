/*
 * Holds the single text field "texto" of the "Financ" page. One constructor finds the page by
 * name, and the other takes a page and a tab index directly. validar requires the text and caps it
 * at 32000 characters.
 */
package fme;

class CBRegisto_FinanTxt extends CBRegisto {
  public String getPagina() { return "Financ"; }
  Frame_Financ P;
  int tab_index=0;

  CBRegisto_FinanTxt()
  {
    tag = "TxtFinanc";
    P = (Frame_Financ)fmeFrame.Paginas.getPage("Financ");
    if(P==null) return;
    started=true;
    Campos.add(new CHCampo_TextArea("texto",P.getJTextArea_Fundam(),this));
  }
  CBRegisto_FinanTxt(Frame_Financ p,int idx)
  {
    tab_index=idx;
    tag = "TxtFinanc";
    P = p;
    started = true;
    Campos.add(new CHCampo_TextArea("texto",P.getJTextArea_Fundam(),this));
  }
  CHValid_Grp validar(CHValid_Grp err_list,String cp)
  { String titulo="Descrição das Fontes de Financiamento";
    // cp is appended to the group title when non-empty; it must not be null, since length() is
    // called on it.
    if(cp.length()>0)titulo += cp;
    if(err_list==null)
      err_list = new CHValid_Grp(this,titulo);
    extract();
    String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    if(getByName("texto").isEmpty())
        err_list.add_msg(new CHValid_Msg("texto","%o"));
    // The length cap applies only to non-empty text, so an empty value gets just the
    // required-field message.
    if(!getByName("texto").isEmpty() && getByName("texto").v.length()>32000)
        err_list.add_msg(new CHValid_Msg("texto",erro));
    return err_list;
  }
}
