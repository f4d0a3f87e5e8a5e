/*
 * Binds five project-description text areas on the CaractProj page (diagnosis, strategy and
 * objectives, action programme, thematic programmes, networks) and gives each its own validator.
 * Both constructors set the tag first, so a record left uninitialised when the page is absent
 * still carries it. Each validarN reads the widgets, applies one rule to its single field and
 * returns the group it received or a new one titled for that section, letting callers validate
 * sections separately or together.
 */
package fme;

class CBRegisto_CaractProj extends CBRegisto {

    public String getPagina() {
        return "CaractProj";
    }
    Frame_CaractProj PAG;

    CBRegisto_CaractProj() {
        // Set before the page lookup so the tag survives the early return below.
        tag = "CaractProj";
        // tratamento em caso de paginas nao definidas:
        PAG = (Frame_CaractProj) fmeFrame.Paginas.getPage("CaractProj");
        if (PAG == null) {
            return;
        } // ignorar registo

        // continuar construcao
        initialize();
    }

    CBRegisto_CaractProj(Frame_CaractProj p) {
        tag = "CaractProj";
        PAG = p;
        initialize();
    }

    void initialize() {
        // The tags given here must match the names each validator looks up with getByName.
        started = true;

        // GROUP 1 - DIAGNÓSTICO
        Campos.add(new CHCampo_TextArea("diagnostico", PAG.getJTextArea_Diagnostico(), this));

        // GROUP 2 - ESTRATÉGIA E OBJETIVOS
        Campos.add(new CHCampo_TextArea("objectivos", PAG.getJTextArea_Objectivos(), this));

        // GROUP 3 - PROGRAMA DE AÇÃO
        Campos.add(new CHCampo_TextArea("prog_accao", PAG.getJTextArea_ProgAccao(), this));

        // GROUP 4 - PROGRAMAS E ÁREAS TEMÁTICAS
        Campos.add(new CHCampo_TextArea("programas", PAG.getJTextArea_Programas(), this));

        // GROUP 5 - REDES E ORGANIZAÇÕES
        Campos.add(new CHCampo_TextArea("redes", PAG.getJTextArea_Redes(), this));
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

    /**DIAGNOSTICO */
    CHValid_Grp validar_1(CHValid_Grp err_list) {
        //carcterização do Projeto
        if (err_list == null) {
            // Created only when none is passed, so several sections can add their messages to one
            // shared group.
            err_list = new CHValid_Grp(this, "Diagnóstico");
        }

        // Reads the current text from the widget so the checks see what is on screen.
        extract();

        //regras de validacao
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        // Empty gets the %o message; otherwise more than 32000 characters gets the length message,
        // so at most one message per call.
        if (getByName("diagnostico").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("diagnostico", "%o"));
        }

        if (!getByName("diagnostico").isEmpty()) {
            if (getByName("diagnostico").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("diagnostico", erro));
            }
        }

        return err_list;
    }

    /**ESTRATEGIA E OBJETIVOs */
    CHValid_Grp validar_2(CHValid_Grp err_list) {
        //Caracteristica do Projeto - Estrategia e Objetivos

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Estratégia e Objetivos");
        }

        // Same read-then-check sequence as validar_1, applied to objectivos.
        extract();

        //regras de validacao
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        if (getByName("objectivos").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("objectivos", "%o"));
        }

        if (!getByName("objectivos").isEmpty()) {
            if (getByName("objectivos").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("objectivos", erro));
            }
        }

        return err_list;
    }

    /**PROGRAMA DE ACAO*/
    CHValid_Grp validar_3(CHValid_Grp err_list) {
        //Caracteristica do Projeto - Programa de ação

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Programa de Ação");
        }

        // As above, for the action programme text.
        extract();

        //regras de validacao
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        if (getByName("prog_accao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("prog_accao", "%o"));
        }

        if (!getByName("prog_accao").isEmpty()) {
            if (getByName("prog_accao").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("prog_accao", erro));
            }
        }

        return err_list;
    }

    /**PROGRAMA E AREAS TEMATICAS ALVO*/
    CHValid_Grp validar_4(CHValid_Grp err_list) {
        //Caracteristica do Projeto - Programas e áreas temáticas alvo

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Programas e Áreas Temáticas Alvo");
        }

        // As above, for the thematic programmes text.
        extract();

        //regras de validacao
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        if (getByName("programas").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("programas", "%o"));
        }

        if (!getByName("programas").isEmpty()) {
            if (getByName("programas").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("programas", erro));
            }
        }

        return err_list;
    }

    /**REDES OU ORGANIZAÇOs*/
    CHValid_Grp validar_5(CHValid_Grp err_list) {
        //Caracteristica do Projeto - Rede ou organização

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização da participação em Redes e Organizações Internacionais");
        }

        // As above, for the networks text.
        extract();

        //regras de validacao
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        if (getByName("redes").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("redes", "%o"));
        }

        if (!getByName("redes").isEmpty()) {
            if (getByName("redes").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("redes", erro));
            }
        }

        return err_list;
    }
}
