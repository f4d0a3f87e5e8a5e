/*
 * Binds the project contact's four fields on page Proj_1 and checks that they are all filled.
 */
package fme;

/** Responsável pelo projeto (pessoa a contactar) na página "Proj_1". */
class CBRegisto_Responsavel extends CBRegisto {

    public String getPagina() {
        return "Proj_1";
    }
    Frame_Proj_1 P07;

    CBRegisto_Responsavel() {
        tag = "Responsavel";
        // tratamento em caso de paginas nao definidas:
        P07 = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
        // With no page, Campos stays empty; every later getByName then returns null.
        if (P07 == null) {
            return;
        } // ignorar registo
        started = true;

        Campos.add(new CHCampo_Text("nome", P07.getJTextField_Nome(), null, this));
        Campos.add(new CHCampo_Text("funcao", P07.getJTextField_Funcao(), null, this));
        Campos.add(new CHCampo_Text("telemovel", P07.getJTextField_Telemovel(), null, this));
        Campos.add(new CHCampo_Text("email", P07.getJTextField_Email(), CFLib.VLD_EMAIL, this));
    }

    /**
     * Appends to the given group, or creates one when passed null, so several sections can share a
     * list. extract runs first so that what is on screen is checked. Each blank field adds one
     * message, so four blank fields give four messages. Only emptiness is checked here.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Responsável pelo Projeto - Pessoa a contactar");
        }

        extract();

        if (getByName("nome").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("nome", "Nome - %o"));
        }
        if (getByName("funcao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("funcao", "Função na entidade - %o"));
        }
        if (getByName("telemovel").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("telemovel", "Telemóvel - %o"));
        }
        if (getByName("email").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
        }

        return err_list;
    }
}
