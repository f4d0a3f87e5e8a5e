/*
 * Binds an activity's name, start and end dates, duration, objectives and description to widgets
 * on the ActEntEnvolvidas page, recomputes the duration whenever a date changes, and checks the
 * description. The no-argument constructor looks the page up and leaves the record uninitialised
 * when the page is absent; the other constructor takes the page and an index directly. Both run
 * initialize, which links this record to the page and adds the fields that getByName later finds
 * by tag.
 */
package fme;

class CBRegisto_ActDescricao extends CBRegisto {

    public String getPagina() {
        return "ActEntEnvolvidas";
    }
    Frame_ActEntEnvolvidas PAG;
    int index = 0;

    CBRegisto_ActDescricao() {
        // tratamento em caso de paginas nao definidas:
        PAG = (Frame_ActEntEnvolvidas) fmeFrame.Paginas.getPage("ActEntEnvolvidas");
        if (PAG == null) {
            return;
        } // ignorar registo

        initialize();
    }

    CBRegisto_ActDescricao(Frame_ActEntEnvolvidas p, int idx) {
        PAG = p;
        index = idx;
        initialize();
    }

    void initialize() {
        // Links the page back to this record; a later record built for the same page replaces it.
        PAG.CBData_ActDescricao = this;
        tag = "ActDescricao";
        started = true;

        Campos.add(new CHCampo_Text("activ_d", PAG.getJTextField_Actividade(), null, this));
        Campos.add(new CHCampo_Text("data_ini", PAG.getJTextField_DataIni(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("data_fim", PAG.getJTextField_DataFim(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("duracao", PAG.getJTextField_Duracao(), CFLib.VLD_VALOR, this));
        Campos.add(new CHCampo_TextArea("objectivos", PAG.getJTextArea_ActObjectivos(), this));
        Campos.add(new CHCampo_TextArea("descricao", PAG.getJTextArea_ActDescricao(), this));
    }

    @Override
    void on_update(String tag) {
        // Only date changes trigger the recalculation. Duration is cleared when either date is
        // blank or the end sorts before the start; the string comparison and the substrings below
        // rely on a four-digit year first, the month at 5-6 and the day at 8-9.
        if (tag.equals("data_ini") || tag.equals("data_fim")) {
            String dt_inicio = getByName("data_ini").v;
            String dt_fim = getByName("data_fim").v;
            if (dt_inicio.length() == 0 || dt_fim.length() == 0 || (dt_fim.compareTo(dt_inicio) < 0)) {
                getByName("duracao").setStringValue("");
            } else {
                int ano_i = Integer.parseInt(dt_inicio.substring(0, 4));
                int ano_f = Integer.parseInt(dt_fim.substring(0, 4));
                int mes_i = Integer.parseInt(dt_inicio.substring(5, 7));
                int mes_f = Integer.parseInt(dt_fim.substring(5, 7));
                int dia_i = Integer.parseInt(dt_inicio.substring(8, 10));
                int dia_f = Integer.parseInt(dt_fim.substring(8, 10));
                // Counts whole months strictly between the two months, then adds the used share of
                // the start month and of the end month. Example: 2020-01-15 to 2020-03-10 gives 1,
                // plus (31-15+1)/31 ≈ 0.548 for January and 10/31 ≈ 0.323 for March, about 1.871.
                double n_meses = (ano_f - ano_i) * 12 + (mes_f - mes_i - 1);
                double d = 0;
                double mes = mes_i;
                if ((mes == 1) || (mes == 3) || (mes == 5) || (mes == 7) || (mes == 8) || (mes == 10) || (mes == 12)) {
                    d = 31;
                }
                if ((mes == 4) || (mes == 6) || (mes == 9) || (mes == 11)) {
                    d = 30;
                }
                // February has 29 days whenever the year is a multiple of 4, otherwise 28.
                if ((mes == 2) && (ano_i % 4 == 0)) {
                    d = 29;
                }
                if ((mes == 2) && (ano_i % 4 != 0)) {
                    d = 28;
                }
                n_meses = n_meses + ((d - dia_i + 1) / d);
                mes = mes_f;
                if ((mes == 1) || (mes == 3) || (mes == 5) || (mes == 7) || (mes == 8) || (mes == 10) || (mes == 12)) {
                    d = 31;
                }
                if ((mes == 4) || (mes == 6) || (mes == 9) || (mes == 11)) {
                    d = 30;
                }
                if ((mes == 2) && (ano_f % 4 == 0)) {
                    d = 29;
                }
                if ((mes == 2) && (ano_f % 4 != 0)) {
                    d = 28;
                }
                // Within one month the count starts at -1, so 2020-01-10 to 2020-01-20 gives -1 +
                // 22/31 + 20/31 = 11/31 ≈ 0.355.
                n_meses = n_meses + (dia_f / d);
                // Stored via Double.toString, so a whole number of months appears as, e.g., 2.0.
                getByName("duracao").setStringValue(Double.toString(n_meses));
            }
        }
    }

    String on_xml(String tag) {
        String s = "";

        return s;
    }

    // validacao
    CHValid_Grp validar(CHValid_Grp err_list) {
        return validar(err_list, " de I&DT");
    }

    // validacao
    CHValid_Grp validar(CHValid_Grp err_list, String nt) {

        // inicializar
        if (err_list == null) {
            // A group is created only when none is passed, so callers can collect messages from
            // several records in one group.
            err_list = new CHValid_Grp(this, "Descrição da Atividade" + nt);
        }

        extract();

        // validar
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        // An empty description gets the %o message; a non-empty one gets the length message only
        // above 32000 characters, so each call adds at most one message.
        if (getByName("descricao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("descricao", "%o"));
        }

        if (!getByName("descricao").isEmpty()) {
            if (getByName("descricao").v.length() > 32000)
            {
                err_list.add_msg(new CHValid_Msg("descricao", erro));
            }
        }

        // retornar
        return err_list;
    }
}
