/*
 * Binds five free-text descriptions of the beneficiary to text areas on the CaractBenef page and
 * checks them. The no-argument constructor looks the page up and leaves the record uninitialised
 * when the page is absent; the other constructor takes the page and a tab index. validar first
 * reads the widgets, then adds messages labelled with the page's own label texts to the caller's
 * group or to a new one.
 */
package fme;

class CBRegisto_CaractBenef extends CBRegisto {

    public String getPagina() {
        return "CaractBenef";
    }
    Frame_CaractBenef PAG;
    int tab_index = 0;

    CBRegisto_CaractBenef() {
        // tratamento em caso de paginas nao definidas:
        PAG = (Frame_CaractBenef) fmeFrame.Paginas.getPage("CaractBenef");
        if (PAG == null) {
            return;
        } // ignorar registo

        initialize();
    }

    CBRegisto_CaractBenef(Frame_CaractBenef p, int idx) {
        tab_index = idx;
        PAG = p;
        initialize();
    }

    void initialize() {
        tag = "CaractBenef";
        started = true;
        
        Campos.add(new CHCampo_TextArea("missao", PAG.getJTextArea_Missao(), this));
        Campos.add(new CHCampo_TextArea("atrib_compet", PAG.getJTextArea_Atribuicoes(), this));
        Campos.add(new CHCampo_TextArea("rec_fisicos", PAG.getJTextArea_RecFisicos(), this));
        Campos.add(new CHCampo_TextArea("rec_humanos", PAG.getJTextArea_RecHumanos(), this));
        Campos.add(new CHCampo_TextArea("outros", PAG.getJTextArea_Outros(), this));

    }

    /**
     * No field reacts to edits here.
     */
    @Override
    void on_update(String tag) {
    }

    /**
     * Adds no extra XML for any tag.
     */
    String on_xml(String tag) {
        return "";
    }

    // validacao

    CHValid_Grp validar(CHValid_Grp err_list, String cp) {
        // cabecalho com identificacao da pagina e superseccao
        String titulo = "Caracterização do Beneficiário";
        // A non-empty suffix from the caller is appended to the section title.
        if (cp.length() > 0 ) {
         titulo += cp;
        }

        // regras de validacao
        if (err_list == null) {
            // A new group is made only when none is passed; a passed group keeps its own title and
            // its earlier messages.
            err_list = new CHValid_Grp(this, titulo);
        }

        extract();

        // validar

        String erro = " - Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        // Mission, attributions, physical and human resources share one rule: empty gives the
        // label plus ' - %o', otherwise a text over 32000 characters gives the label plus the
        // length message, so each field adds at most one message.
        if (getByName("missao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("missao", PAG.jLabel_Missao.getText() + " - %o"));
        }

        if (!getByName("missao").isEmpty()) {
            if (getByName("missao").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("missao", PAG.jLabel_Missao.getText() + erro));
            }
        }

        if (getByName("atrib_compet").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("atrib_compet", PAG.jLabel_Atribuicoes.getText() + " - %o"));
        }

        if (!getByName("atrib_compet").isEmpty()) {
            if (getByName("atrib_compet").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("atrib_compet", PAG.jLabel_Atribuicoes.getText() +  erro));
            }
        }

        if (getByName("rec_fisicos").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("rec_fisicos", PAG.jLabel_RecFisicos.getText() + " - %o"));
        }

        if (!getByName("rec_fisicos").isEmpty()) {
            if (getByName("rec_fisicos").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("rec_fisicos", PAG.jLabel_RecFisicos.getText() + erro));
            }
        }

        if (getByName("rec_humanos").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("rec_humanos", PAG.jLabel_RecHumanos.getText() + " - %o"));
        }

        if (!getByName("rec_humanos").isEmpty()) {
            if (getByName("rec_humanos").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("rec_humanos", PAG.jLabel_RecHumanos.getText() + erro));
            }
        }


        // outros is optional: only its length is checked, never its emptiness.
        if (!getByName("outros").isEmpty()) {
            if (getByName("outros").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("outros", PAG.jLabel_Outros.getText()  + erro));
            }
        }

        // retornar
        return err_list;
    }
    // caracterizacao


    CHValid_Grp validar_2(CHValid_Grp err_list)
    {
        //Identificação dos objetivos e metas do projeto
        if (err_list == null)
        {
           // Own group, titled for project objectives and targets, used when the caller passes
           // none.
           err_list = new CHValid_Grp(this, "Identificação dos objetivos e metas do projeto");
        }

        extract();

        //validar
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        // The same empty-or-too-long rule, applied to identificacao, with bare messages instead of
        // labelled ones.
        if (getByName("identificacao").isEmpty())
        {
            err_list.add_msg(new CHValid_Msg("identificacao","%o"));
        }
        
        if (!getByName("identificacao").isEmpty()) {
            if (getByName("identificacao").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("identificacao",  erro));
            }
        }

        //retornar
        return err_list;
    }

}
