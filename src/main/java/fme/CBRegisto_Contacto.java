/*
 * Holds an optional separate contact address for the beneficiary, bound to widgets on the IdProm_1
 * page: a yes/no option, address, locality, two postcode parts, district, municipality, phone,
 * fax, e-mail and URL. on_update keeps district and municipality consistent in both directions,
 * on_xml adds names for the two codes, and validar requires the address fields when the option is
 * 1 and rejects them when it is 0. The no-argument constructor leaves the record uninitialised
 * when the page is absent.
 */
package fme;

class CBRegisto_Contacto extends CBRegisto {

    public String getPagina() {
        return "IdProm_1";
    }
    Frame_IdProm_1 P01;
    int tab_index = 0;

    CBRegisto_Contacto() {
        // tratamento em caso de paginas nao definidas:
        P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        if (P01 == null) {
            return;
        } // ignorar registo

        initialize();
    }

    CBRegisto_Contacto(Frame_IdProm_1 p, int idx) {
        tab_index = idx;
        P01 = p;
        initialize();
    }

    void initialize() {
        tag = "Contacto";
        started = true;

        //Campos
        CHCampo_Opt opt_c = new CHCampo_Opt("contacto", this);
        // The option's values are 1 and 0, given in the same order as the Sim and Não boxes added
        // next.
        opt_c.setOptions("1", "0");
        opt_c.addComponent(P01.getJCheckBox_CSim());
        opt_c.addComponent(P01.getJCheckBox_CNao());
        opt_c.dummy = P01.jCheckBox_CContactoClear;
        Campos.add(opt_c);

        Campos.add(new CHCampo_Text("morada", P01.getJTextField_CMorada(), null));
        Campos.add(new CHCampo_Text("localidade", P01.getJTextField_CLocalidade(), null));
        Campos.add(new CHCampo_Text("cod_postal", P01.getJTextField_CCodPostal(), CFLib.VLD_COD_POSTAL));
        Campos.add(new CHCampo_Text("cod_postal_loc", P01.getJTextField_CCodPostalLocal(), null));
        // District comes from Distritos and municipality from ConcelhosF2, the table that
        // on_update filters and repopulates.
        Campos.add(new CHCampo_Combo("distrito", "Distritos", P01.getJComboBox_CDistrito(), this));
        Campos.add(new CHCampo_Combo("concelho", "ConcelhosF2", P01.getJComboBox_CConcelho(), this));
        Campos.add(new CHCampo_Text("telefone", P01.getJTextField_CTelefone(), null));
        Campos.add(new CHCampo_Text("telefax", P01.getJTextField_CTelefax(), null));
        Campos.add(new CHCampo_Text("email", P01.getJTextField_CEmail(), CFLib.VLD_EMAIL));
        Campos.add(new CHCampo_Text("url", P01.getJTextField_CUrl(), null));
    }

    @Override
    void on_update(String tag) {

        // Concelho -> Distrito
        if (tag.equals("concelho")) {
            String concelho = getByName("concelho").getStringValue();
            if (concelho.length() > 0) {
                // The first two characters of a municipality code are taken as its district code,
                // so choosing a municipality whose code starts with 11 sets district 11.
                getByName("distrito").setStringValue(concelho.substring(0, 2));
            }
        }

        // Distrito -> Concelhos
        if (tag.equals("distrito")) {
            String distrito = getByName("distrito").getStringValue();
            String concelho = getByName("concelho").getStringValue();
            // Clearing the district clears the municipality and refills its combo from the
            // unfiltered table.
            if (distrito.length() == 0) {
                getByName("concelho").setStringValue("");
                CTabelaF2 t1 = CTabelas.ConcelhosF2;

                t1.clear_filter();
                t1._populateComboBox(P01.getJComboBox_CConcelho());
            } else {
                // se alterou distrito, alterar
                // combo de selecao do concelho
                // Distritos -> ConcelhosF2
                if (concelho.length() == 0 || (!distrito.equals(concelho.substring(0, 2)))) {
                    CTabelaF2 t1 = CTabelas.ConcelhosF2;

                    t1.set_filter(3, distrito);
                    t1._populateComboBox(P01.getJComboBox_CConcelho());
                }
            }
        }
    }

    String on_xml(String tag) {
        String s = "";

        // Concelho -> Concelhos
        if (tag.equals("concelho")) {
            String c = getByName(tag).getStringValue();

            // A blank code still yields an empty concelho_d element; otherwise the name is looked
            // up in Concelhos, not in ConcelhosF2.
            if (c.length() == 0) {
                s += "<concelho_d/>\n";
            } else {
                s += _lib.xml_encode("concelho_d", CTabelas.Concelhos.getDesign(c));
            }
        }

        // Distrito -> Distritos
        if (tag.equals("distrito")) {
            String d = getByName(tag).getStringValue();

            // Same pattern for the district name, looked up in Distritos.
            if (d.length() == 0) {
                s += "<distrito_d/>\n";
            } else {
                s += _lib.xml_encode("distrito_d", CTabelas.Distritos.getDesign(d));
            }
        }

        return s;
    }
    // CONTATOS

    CHValid_Grp validar(CHValid_Grp err_list, String cp) {
        String titulo = "Contactos do Beneficiário para efeitos do projeto";
        // A non-empty caller suffix is appended to the section title.
        if (cp.length() > 0) {
            titulo += cp;
        }
        // A new group is made only when none is passed, so callers can share one group.
        if (err_list == null) {
            err_list = new CHValid_Grp(this, titulo);
        }

        // Reads widget values into the fields before any check.
        extract();

        //Com Contacto diferente da morada do beneficiario
        if (getByName("contacto").isEmpty())
        {
            err_list.add_msg(new CHValid_Msg("contacto", "Dados de contacto diferentes dos da Morada do Beneficiário? - %o"));
        }

        else if (getByName("contacto").v.equals("1")){
            if (getByName("morada").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("morada", "Morada - %o"));
            }
            if (getByName("localidade").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
            }
            if (getByName("cod_postal").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
            }
            if (getByName("cod_postal_loc").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("cod_postal_loc", "Código Postal (localidade) - %o"));
            }
            if (getByName("distrito").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));
            }

            if (getByName("concelho").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
            }
            if (getByName("telefone").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("telefone", "Telefone(s) - %o"));
            }
            if (getByName("email").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
            }
        }


        //se nao -> ñ pode ter campos preenchidos
        else if (getByName("contacto").v.equals("0")){
            String s="Neste Caso Não Preenche";
            if (!getByName("morada").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("morada", "Morada - "+ s));
            }
            if (!getByName("localidade").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("localidade", "Localidade - "+ s));
            }
            if (!getByName("cod_postal").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - "+ s));
            }
            if (!getByName("cod_postal_loc").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("cod_postal_loc", "Código Postal (localidade) - "+ s));
            }
            if (!getByName("distrito").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("distrito", "Distrito - "+ s));
            }

            if (!getByName("concelho").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("concelho", "Concelho - "+ s));
            }
            if (!getByName("telefone").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("telefone", "Telefone(s) - "+ s));
            }
            if (!getByName("email").isEmpty())
            {
                err_list.add_msg(new CHValid_Msg("email", "E-mail - "+ s));
            }

        }

        return err_list;
    } // contactos
}
