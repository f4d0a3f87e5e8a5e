package fme;

/**
 * Balance-sheet fields (assets and equity) on the "IdProm_A" page, required only for some promoter
 * legal forms.
 */
class CBRegisto_AutoFin extends CBRegisto
{
   public String getPagina() { return "IdProm_A"; }
   Frame_IdProm_A P02 = null;
   int tab_index = 0;

   CBRegisto_AutoFin()
   {
      // tratamento em caso de paginas nao definidas:
      P02 = (Frame_IdProm_A) fmeFrame.Paginas.getPage("IdProm_A");
      if(P02==null)
         return; // ignorar registo

      initialize();
   }

   CBRegisto_AutoFin(Frame_IdProm_A p,int idx)
   {
      P02 = p;
      tab_index = idx;
      initialize();
   }

   void initialize()
   {
      tag = "AutonomiaFinanc";
      started = true;

      Campos.add( new CHCampo_Text("act_liq", P02.getJTextField_Activo(),         CFLib.VLD_VALOR_S0) );
      Campos.add( new CHCampo_Text("cap_prop", P02.getJTextField_CapProp(),       CFLib.VLD_VALOR_S0) );
   }

   // validacao
   CHValid_Grp validar(CHValid_Grp err_list, String cp)
   {
      // assegurar dados do promotor necessarios
      // a esta validacao

      // cabeçalho com identificacao da pagina e campos
      String titulo="Dados para o Apuramento da Situação Líquida Positiva";
      if (cp.length() > 0) {
         titulo += cp;
      }

      // regras de validacao
      if (err_list == null) {
         err_list = new CHValid_Grp(this, titulo);
      }

      extract();

      //carregar promotor
      CBData.Promotor.extract();
      CBRegisto_Promotor promotor = CBData.Promotor;

      // Only legal-form codes 202, 203 and 220 need these fields; any other code returns with no
      // messages.
      if(!(promotor.getByName("carac_jur")).v.equals("202")
              && !(promotor.getByName("carac_jur")).v.equals("203")
              && !(promotor.getByName("carac_jur")).v.equals("220")){ return err_list;}

      //ir buscar a data de inicio de actividade
      String data=promotor.getByName("dt_inicio_act").v;
      //ir buscar o ano candidatura
      String ano_cand=CBData.Params.getByName("ano_cand").v;

      // Without a full yyyy-mm-dd start date or an application year the rule cannot be decided, so
      // nothing is reported.
      if (data.length()!=10 || ano_cand.length()==0) {return err_list;}

      // Compares the four-digit start year with the application year as strings; the fields are
      // required only when activity began in an earlier year.
      if(data.substring(0, 4).compareTo(ano_cand)<0)
      {
          if (getByName("act_liq").isEmpty()) { err_list.add_msg(new CHValid_Msg("act_liq", "Ativo - %o")); }
          if (getByName("cap_prop").isEmpty()) { err_list.add_msg(new CHValid_Msg("cap_prop", "Capital Próprio - %o")); }
      }


      return err_list;
   } // autonomia financeira
}
