/*
 * Keeps the staff table of the Tecnicos page, a grid of people with role, expense category,
 * activity, salary figures and hours per project year, and mirrors its rows into CBData.Tecnicos2
 * so that both tables keep matching rows in the same order. Cell edits arrive through on_update,
 * which fills each code/description pair from the CTabelas lookups and forwards name, salary,
 * hours and category values to Tecnicos2. Add, insert, delete and copy act on both tables and then
 * renumber them; delete and copy also rebuild the QInv_CP personnel lines and the QInv project
 * totals. on_external_update rebuilds the two-row header with year labels taken from ano_cand.
 * validar checks each non-empty row against a mask of required columns.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_Tecnicos extends CBTabela{
    /**
     * Page that owns the JTable and scroll pane; initialize writes this table into its
     * CBData_Tecnicos field, so PAG must be set before initialize runs.
     */
    Frame_Tecnicos PAG;
    @Override
    public String getPagina(){ return "Tecnicos"; }

    /**
     * Only cboCands and cboActiv are assigned in this class, from the combo editors built in
     * initialize; cboEntidades and cboEstabs are left null here.
     */
    public SteppedComboBox cboEntidades=null;
    public SteppedComboBox cboEstabs=null;
    public SteppedComboBox cboActiv=null;
    public SteppedComboBox cboCands=null;

    /**
     * Looks the page up by name; when no Tecnicos page is registered the constructor returns
     * before initialize, so no columns, handler or header are built.
     */
    CBTabela_Tecnicos(){

        tag="Tecnicos";

        PAG=(Frame_Tecnicos)fme.fmeFrame.Paginas.getPage("Tecnicos");
        if(PAG==null) return;

        initialize();
        }

    /**
     * Takes the page directly instead of looking it up by name.
     */
    CBTabela_Tecnicos(Frame_Tecnicos p){
        tag="Tecnicos";
        PAG=p;

        initialize();
        }

    /**
     * started is set before the header is built because on_external_update returns at once while
     * started is false.
     */
    void initialize(){
        PAG.CBData_Tecnicos=this;
        force_xml=true;
        started=true;

        // The position of each entry is its model index: getColIndex resolves names to these
        // positions, the set_col_* calls below use the raw indices, and the mask in validar has
        // one character per entry, 31 in all.
        cols =new CHTabColModel[]{
          new CHTabColModel("n_ordem",             "Nº",           true, false, true,   null)
        , new CHTabColModel("nif",                 "NIF",          true,  true, true,    CFLib.VLD_NIF)
        , new CHTabColModel("nome",                "Nome",         true,  true, true,   null)
        , new CHTabColModel("entidade",            "Entidade<br>Beneficiária", false,  true,false, null)
        , new CHTabColModel("funcao",              "Função no projeto",              true,  true, true, null)
        , new CHTabColModel("categoria",           "Categoria das Despesas (id)",    true,  true,false, null)
        , new CHTabColModel("categoria_d",         "Categoria das Despesas",         false, true, true, null)
        , new CHTabColModel("n_cand",              "Nº Cand.",     true,  true, true,   null)
        , new CHTabColModel("actividade",          "Atividade",    true,  true, true,   null)
        , new CHTabColModel("actividade_d",        "Atividade",   false,  true,false,   null)
        , new CHTabColModel("rub_eleg",            null,             true,  false,  false,  null)
        , new CHTabColModel("rub_eleg_d",          "Rubrica de<br>Elegibilidade",    false, true,  true, null)
        , new CHTabColModel("cat_prof",            null,             true,  false,  false,  null)
        , new CHTabColModel("cat_prof_d",          "Categoria<br>Profissional",      false, true,  true, null)
        , new CHTabColModel("grau_acad",           null,             true,  false,  false,  null)
        , new CHTabColModel("grau_acad_d",         "Nível de<br>Qualificação",      false, true,  true, null)
        , new CHTabColModel("taxa_segs",           "Taxa de<br>Encargos<br>Sociais",      true, true,  true, CFLib.VLD_PERC_0)
        , new CHTabColModel("venc_mes",            "Salário Base Mensal<br>(sem Subsídio<br>Refeição)",      true, true,  true, CFLib.VLD_VALOR)
        , new CHTabColModel("n_meses_venc_mes",    "Nº Meses<br>de<br>remuneração<br>anual",      true, true,  true, CFLib.VLD_VALOR)
        , new CHTabColModel("subs_ref",            "Subsídio de<br>Refeição<br>Diário",      true, true,  true, CFLib.VLD_VALOR_0)
        , new CHTabColModel("n_meses_subs_ref",    "Nº Meses<br>de<br>Subsídio de<br>Refeição",      true, true,  true, CFLib.VLD_VALOR_0)
        , new CHTabColModel("n_meses_ano",         "Nº Meses<br>por ano",      true, true,  true, CFLib.VLD_VALOR)
        , new CHTabColModel("n_dias_mes",          "Nº Dias<br>por mês",      true, true,  true, CFLib.VLD_VALOR)
        , new CHTabColModel("n_horas_dia",         "Nº Horas<br>por dia",      true, true,  true, CFLib.VLD_VALOR)
        , new CHTabColModel("n_horas_0",           "Nº Horas Afetas ao Projeto<br>ano 0",        true, true,  true, CFLib.VLD_NUM_0)
        , new CHTabColModel("n_horas_1",           "Nº Horas Afetas ao Projeto<br>ano 1",        true, true,  true, CFLib.VLD_NUM_0)
        , new CHTabColModel("n_horas_2",           "Nº Horas Afetas ao Projeto<br>ano 2",        true, true,  true, CFLib.VLD_NUM_0)
        , new CHTabColModel("n_horas_3",           "Nº Horas Afetas ao Projeto<br>ano 3",        true, true,  true, CFLib.VLD_NUM_0)
        , new CHTabColModel("act_sal_1",           "% Atualização Salarial - Ano 1",        true, true,  true, CFLib.VLD_PERC_0)
        , new CHTabColModel("act_sal_2",           "% Atualização Salarial - Ano 2",        true, true,  true, CFLib.VLD_PERC_0)
        , new CHTabColModel("act_sal_3",           "% Atualização Salarial - Ano 3",        true, true,  true, CFLib.VLD_PERC_0)
        };

        init_dados(1);
        init_handler(PAG.getJTable_Tecnicos());
        PAG.getJTable_Tecnicos().addKeyListener(new TableKeyListener(this));

        handler.width=PAG.getJScrollPane_Tecnicos().getWidth()-20;
        // Builds the header with the default labels Ano 0 to Ano 3, since an empty tag is not
        // ano_cand.
        on_external_update("");

        handler.set_col_text(0, 0.05,"C");
        handler.set_col_text(1, 0.10,null);
        handler.set_col_text(2, 0.30,null);
        handler.set_col_text(4, 0.30,null);
        // Combo editors go on the description columns; the code columns rub_eleg, cat_prof and
        // grau_acad have a null title, get no editor, and are filled by on_update when their
        // description changes.
        handler.set_col_comboS(6,0.25 , null, CTabelas.TipoDesp2, 1, 420);
        cboCands=handler.set_col_comboS(7, 0.07,"C", CTabelas.Candidaturas, 1, 0);
        // Unlike the other combos, the activity combo is placed on the code column 8 itself and
        // passes column 0 of Actividades.
        cboActiv=handler.set_col_comboD(8,0.09 , "C", CTabelas.Actividades, 0, 380);

        handler.set_col_comboS(11,0.15 , null, CTabelas.RubEleg, 1, 150);
        handler.set_col_comboS(13,0.20 , null, CTabelas.CatProfissional, 1, 150);
        handler.set_col_comboS(15,0.10 , null, CTabelas.NiveisQual, 1, 100);

        handler.set_col_text(16, 0.09,"R");
        handler.set_col_text(17, 0.12,"R");
        handler.set_col_text(18, 0.11,"R");
        handler.set_col_text(19, 0.10,"R");
        handler.set_col_text(20, 0.11,"R");
        handler.set_col_text(21, 0.11,"R");
        handler.set_col_text(22, 0.11,"R");
        handler.set_col_text(23, 0.11,"R");
        handler.set_col_text(24, 0.08,"R");
        handler.set_col_text(25, 0.08,"R");
        handler.set_col_text(26, 0.08,"R");
        handler.set_col_text(27, 0.08,"R");
        handler.set_col_text(28, 0.08,"R");
        handler.set_col_text(29, 0.08,"R");
        handler.set_col_text(30, 0.08,"R");

        // Registers this table with Params for ano_cand updates; it comes last, once the columns
        // and header exist.
        CBData.Params.bind_ano_cand_update(this);
        }

    /**
     * Deletes the selected row from both tables after a Sim/Não prompt; cascade only adds a
     * warning to the prompt text.
     */
    boolean on_del_row(boolean cascade){
        handler.stop_editing();

        int n=handler.j.getSelectedRow();
        int m=handler.j.getRowCount();

        // -1 means no selection; n>=m guards a selection past the last row.
        if (n>=m||n==-1) {
            JOptionPane.showMessageDialog(null, "Não selecionou nenhuma linha na tabela!", "Apagar Linha", JOptionPane.INFORMATION_MESSAGE, null);
            return false;
            }

        Object[] options = { "   Sim   ", "   Não   " };
        int q=JOptionPane.showOptionDialog(null, "<html>A linha selecionada "+(cascade?"<strong><u>e toda a informação associada</u></strong> ":"")+"será eliminada. Pretende continuar?</html>",
            "Apagar Linha",
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
            null,     //do not use a custom Icon
            options,  //the titles of buttons
            options[1]); //default button title
        // showOptionDialog returns the index of the chosen button, so Sim at index 0 equals
        // YES_OPTION; Não or closing the dialog gives 1 or -1 and nothing is deleted.
        if (q==JOptionPane.YES_OPTION){
            // The same index is removed from Tecnicos2, which relies on both tables sharing row
            // order; then rows are renumbered, personnel lines and project totals recomputed, and
            // the Tecnicos2 total field refreshed from the sum of custo_total.
            del_row_at(n);
            CBData.Tecnicos2.del_row_at(n);
            numerar(0);
            CBData.QInv_CP.custos_pessoal_xml();
            CBData.QInv.calc_dados_projecto();
            CBData.Tecnicos2.PAG.getJTextField_Total().setText(_lib.to_format(CBData.Tecnicos2.getSum("custo_total")));
            handler.j.revalidate();
            handler.j.repaint();
            return true;
            }
        return false;
        }

    /**
     * Appends an empty row to both tables; there is no selection check and no renumbering here.
     */
    boolean on_add_row() {
        add_row();
        CBData.Tecnicos2.add_row();
        handler.j.revalidate();
        handler.j.repaint();
        return true;
        }

    boolean on_ins_row(boolean remove_empty) {
        handler.stop_editing();
        int n=handler.j.getSelectedRow();
        // With no selection the insert is refused silently, with no message as in delete.
        if(n<0) return false;

        ins_row_at(n, remove_empty);
        // Tecnicos2 drops its last row only when this table dropped its own.
        CBData.Tecnicos2.ins_row_at(n, dados.size()==CBData.Tecnicos2.dados.size());

        handler.j.revalidate();
        handler.j.repaint();
        return true;
        }


    boolean on_copy_row(){
        int nRow=handler.j.getSelectedRow();
        // An empty source row is refused before anything is copied, so no mirrored copy is
        // attempted either.
        if(isRowEmpty(nRow)) return false;


        // The undo below removes nRow+1, the position where the base copy places the duplicate.
        boolean t= super.on_copy_row();
        if(t){


            // When the mirrored copy fails, this table's copy is undone so both keep the same rows,
            // and the renumbering and cost recalculation below are skipped.
            if(!CBData.Tecnicos2.on_copy_row(nRow, false)) { del_row_at(nRow+1); return false; }

             // After a copy, row numbers in both tables are renumbered, the personnel lines of
             // QInv_CP are rebuilt, and the cost of the source row and the project totals are
             // recalculated, in that order.
             numerar(0);
             CBData.QInv_CP.custos_pessoal_xml();


             CBData.Tecnicos2.calc_custo_tecnico(nRow);
             CBData.QInv.calc_dados_projecto();

            return true;
            }
        return false;
        }


    /**
     * Advances idx_xml for each row read from XML; once it passes the last existing row a row is
     * appended to both tables, so reading k rows leaves at least k rows in each.
     */
    public void xmlBegin(String path){
        idx_xml++;
        if(idx_xml>=dados.size()) {
            add_row();
            CBData.Tecnicos2.add_row();
            }
        }


    /**
     * Writes 1, 2, 3 and so on into column nCol of every row of both tables; it indexes Tecnicos2
     * with the same i, so Tecnicos2 must hold at least as many rows as this table.
     */
    void numerar(int nCol){
        int n=0;
        for(int i=0; i<dados.size(); i++){
            n++;
            ((String[])dados.elementAt(i))[nCol]=Integer.toString(n);
            ((String[])CBData.Tecnicos2.dados.elementAt(i))[nCol]=Integer.toString(n);
            }
        }

    /**
     * Runs when the cell colname of row nRow changes to v; it renumbers, keeps the
     * code/description pairs in step, and then forwards values to Tecnicos2 unless
     * CBData.is_cleaning is set.
     */
    void on_update(String colname, int nRow, String v){
       numerar(0);

       // A description is looked up in column 1 of its CTabelas table to get the code in column 0,
       // and a code the other way round; an empty value clears the partner without a lookup.
       if(colname.equals("categoria_d")){
            String n="";
            if(v.length()>0) n=CTabelas.TipoDesp2.lookup(1, v, 0);
            setColValue("categoria", nRow, n);
            }
       if(colname.equals("categoria")){
            String d="";
            if(v.length()>0) d=CTabelas.TipoDesp2.lookup(0, v, 1);
            setColValue("categoria_d", nRow, d);
            }

       if(colname.equals("actividade_d")){
            String n="";
            if(v.length()>0) n=CTabelas.Actividades.lookup(1, v, 0);
            setColValue("actividade", nRow, n);
            }
       if(colname.equals("actividade")){
            String d="";
            if(v.length()>0) d=CTabelas.Actividades.lookup(0, v, 1);
            setColValue("actividade_d", nRow, d);
            }


       if(colname.equals("rub_eleg")){
            String d="";
            if(v.length()>0) d=CTabelas.RubEleg.lookup(0, v, 1);
            setColValue("rub_eleg_d", nRow, d);
            }
       if(colname.equals("rub_eleg_d")){
            String n="";
            if(v.length()>0) n=CTabelas.RubEleg.lookup(1, v, 0);
            setColValue("rub_eleg", nRow, n);
            }

       if(colname.equals("cat_prof")){
            String d="";
            if(v.length()>0) d=CTabelas.CatProfissional.lookup(0, v, 1);
            setColValue("cat_prof_d", nRow, d);
            }
       if(colname.equals("cat_prof_d")){
            String n="";
            if(v.length()>0) n=CTabelas.CatProfissional.lookup(1, v, 0);
            setColValue("cat_prof", nRow, n);
            }

       if(colname.equals("grau_acad")){
            String d="";
            if(v.length()>0) d=CTabelas.NiveisQual.lookup(0, v, 1);
            setColValue("grau_acad_d", nRow, d);
            }
       if(colname.equals("grau_acad_d")){
            String n="";
            if(v.length()>0) n=CTabelas.NiveisQual.lookup(1, v, 0);
            setColValue("grau_acad", nRow, n);
            }


       // NIF and name are copied as typed, without calling Tecnicos2.on_update.
       if(!CBData.is_cleaning
            && (colname.equals("nif")||colname.equals("nome"))
            ){
            CBData.Tecnicos2.setColValue(colname, nRow, v);
            }

       // Salary parameters are sent to Tecnicos2 rounded by _lib.round, and Tecnicos2.on_update
       // then gets the same rounded text; the number is read back from this row's data rather than
       // from v. When v is empty or exactly "0", Tecnicos2 receives an empty string instead.
       if(!CBData.is_cleaning &&
            (colname.equals("taxa_segs")||colname.equals("n_meses_venc_mes")||
             colname.equals("venc_mes")||colname.equals("n_meses_subs_ref")||
             colname.equals("subs_ref")||colname.equals("n_meses_ano")||
             colname.equals("n_dias_mes")||colname.equals("n_horas_dia")||
             colname.startsWith("act_sal_")
            )){

            if(v.length()>0&&!v.equals("0")) {
                String d=((String[])dados.elementAt(nRow))[getColIndex(colname)];


                CBData.Tecnicos2.setColValue(colname, nRow, String.valueOf(_lib.round(Double.parseDouble(d))));
                CBData.Tecnicos2.on_update(colname, nRow, String.valueOf(_lib.round(Double.parseDouble(d))));
                }
            else {
                CBData.Tecnicos2.setColValue(colname, nRow, "");
                CBData.Tecnicos2.on_update(colname, nRow, "");
                }
            }

       // n_horas_dia is excluded here because the block above already forwards it rounded; the
       // four year-hour columns, the category pair, n_cand and actividade pass through unchanged,
       // while actividade_d is not in this list.
       if(!CBData.is_cleaning && (
            (!colname.equals("n_horas_dia") && colname.startsWith("n_horas_"))
            || colname.equals("categoria")
            || colname.equals("categoria_d")
            || colname.equals("n_cand")
            || colname.equals("actividade")
            ))
            {
            CBData.Tecnicos2.setColValue(colname, nRow, v);
            CBData.Tecnicos2.on_update(colname, nRow, v);
            }

       }

    /**
     * For the code tags, returns an extra element holding the matching description from the same
     * row, so both code and text are written; any other tag gets an empty string, and v is not
     * used.
     */
    String on_xml(String tag, int row, String v){
        String s="";

        if(tag.equals("categoria")) s+=_lib.xml_encode("categoria_d", getColValue("categoria_d",row));
        if(tag.equals("actividade")) s+=_lib.xml_encode("actividade_d", getColValue("actividade_d",row));
        if(tag.equals("rub_eleg")) s+=_lib.xml_encode("rub_eleg_d", getColValue("rub_eleg_d",row));
        if(tag.equals("cat_prof")) s+=_lib.xml_encode("cat_prof_d", getColValue("cat_prof_d",row));
        if(tag.equals("grau_acad")) s+=_lib.xml_encode("grau_acad_d", getColValue("grau_acad_d",row));

        return s;
        }


    @Override
    public void on_external_update(String tag){
        // Does nothing until initialize has set started.
        if(!started) return;

        // The default labels stay for any tag other than ano_cand and when ano_cand is not
        // positive; with ano_cand equal to Y they become Y, Y+1, Y+2 and Y+3, the value being
        // truncated to int.
        String[] anos={"Ano 0", "Ano 1", "Ano 2", "Ano 3"};

        if(tag.equals("ano_cand")){
            int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
            if(ano>0){
                anos[3]=Integer.toString(ano+3);
                anos[2]=Integer.toString(ano+2);
                anos[1]=Integer.toString(ano+1);
                anos[0]=Integer.toString(ano);
                }
            }

        // Model column names are renamed too, not only the header; the salary-update columns use
        // labels 1 to 3 only, since they start at the second year.
        cols[getColIndex("n_horas_0")].col_name="Nº Horas Afetas ao Projeto - "+anos[0];
        cols[getColIndex("n_horas_1")].col_name="Nº Horas Afetas ao Projeto - "+anos[1];
        cols[getColIndex("n_horas_2")].col_name="Nº Horas Afetas ao Projeto - "+anos[2];
        cols[getColIndex("n_horas_3")].col_name="Nº Horas Afetas ao Projeto - "+anos[3];

        cols[getColIndex("act_sal_1")].col_name="% Atualização Salarial - "+anos[1];
        cols[getColIndex("act_sal_2")].col_name="% Atualização Salarial - "+anos[2];
        cols[getColIndex("act_sal_3")].col_name="% Atualização Salarial - "+anos[3];

        // A new two-row header UI is built on every call; single labels span both rows, while the
        // hours group spans four positions over its year labels and the salary-update group three.
        // Its 25 positions follow the 31 model columns except entidade, categoria, actividade_d,
        // rub_eleg, cat_prof and grau_acad.
        ui=new GroupableTableHeaderUI();
        ui.setH(2, PAG.getJTable_Tecnicos());


        ui.add_col( 0, 0, 1, 2, "Nº");
        ui.add_col( 1, 0, 1, 2, "NIF");
        ui.add_col( 2, 0, 1, 2, "Nome");
        ui.add_col( 3, 0, 1, 2, "<html><center>Função no projeto</center></html>");
        ui.add_col( 4, 0, 1, 2, "<html><center>Categoria<br>das Despesas</center></html>");
        ui.add_col( 5, 0, 1, 2, "<html><center>Nº<br>Cand.</center></html>");
        ui.add_col( 6, 0, 1, 2, "<html><center>Atividade</center></html>");
        ui.add_col( 7, 0, 1, 2, "<html><center>Rubrica de<br>Elegibilidade</center></html>");
        ui.add_col( 8, 0, 1, 2, "<html><center>Categoria Profissional</center></html>");
        ui.add_col( 9, 0, 1, 2, "<html><center>Nível de<br>Qualificação</center></html>");
        ui.add_col(10, 0, 1, 2, "<html><center>Taxa de<br>Encargos<br>Sociais</center></html>");
        ui.add_col(11, 0, 1, 2, "<html><center>Salário Base<br>Mensal<br>(sem Subsídio<br>de Refeição)</center></html>");
        ui.add_col(12, 0, 1, 2, "<html><center>Nº Meses<br>de<br>remuneração<br>anual</center></html>");
        ui.add_col(13, 0, 1, 2, "<html><center>Subsídio de<br>Refeição<br>Diário</center></html>");
        ui.add_col(14, 0, 1, 2, "<html><center>Nº Meses<br>de<br>Subsídio de<br>Refeição</center></html>");
        ui.add_col(15, 0, 1, 2, "<html><center>Nº Meses<br>por ano</center></html>");
        ui.add_col(16, 0, 1, 2, "<html><center>Nº Dias<br>por mês</center></html>");
        ui.add_col(17, 0, 1, 2, "<html><center>Nº Horas<br>por dia</center></html>");
        ui.add_col(18, 0, 4, 1, "Nº Horas Afetas ao Projeto");
        ui.add_col(18, 1, 1, 1, anos[0]);
        ui.add_col(19, 1, 1, 1, anos[1]);
        ui.add_col(20, 1, 1, 1, anos[2]);
        ui.add_col(21, 1, 1, 1, anos[3]);
        ui.add_col(22, 0, 3, 1, "% Atualização Salarial");
        ui.add_col(22, 1, 1, 1, anos[1]);
        ui.add_col(23, 1, 1, 1, anos[2]);
        ui.add_col(24, 1, 1, 1, anos[3]);

        PAG.getJTable_Tecnicos().getTableHeader().setUI(ui);
        }


    /**
     * Validates with no suffix on the group title.
     */
    CHValid_Grp validar(CHValid_Grp err_list){ return validar(err_list, ""); }

    /**
     * Adds one message per gap in each non-empty row; nt is appended to the group title only when
     * err_list is created here, and before initialize the list is returned unchanged.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String nt){
        if(err_list==null) err_list=new CHValid_Grp(this, "Pessoal técnico do beneficiário a afetar ao projeto"+nt);
        if(!started) return err_list;

        String dt_inicio=CBData.DadosProjecto.getByName("dt_inicio").v;
        String dt_fim   =CBData.DadosProjecto.getByName("dt_fim").v;

        //loop on rows
        for(int j=0; j<dados.size(); j++){
            if(isRowEmpty(j)) continue;

            // One character for each model column from 0 to 23; R flags a column that
            // isIncompletAll checks in this row, and the seven year columns appended below bring
            // the length to 31.
            StringBuffer mask=new StringBuffer("--R-R-R-R--R-R-RRRRRRRRR");

            String categoria=getColValue("categoria",j);
            // n_cand is flagged only when the category code is "2".
            if(categoria.length()>0&&categoria.equals("2"))
                mask.setCharAt(getColIndex("n_cand"), 'R');

            // An empty ano_cand leaves ano at 0, so no four-digit project year matches and no year
            // column is flagged.
            int ano=0;
            String ano_cand=CBData.Params.getByName("ano_cand").v;
            if(!ano_cand.equals("")) ano=Integer.parseInt(ano_cand);

            // The hour columns stand for ano to ano+3 and are flagged only when that year lies
            // between the first four characters of dt_inicio and dt_fim, both ten characters long;
            // for ano Y and a project from Y+1 to Y+2 this appends -RR-.
            for(int ai=1; ai<=4; ai++){
                int v_ano=ano+ai-1;
                if(dt_inicio.length()==10&&v_ano>=Integer.parseInt(dt_inicio.substring(0, 4))
                   &&dt_fim.length()==10&&v_ano<=Integer.parseInt(dt_fim.substring(0, 4)))
                    mask.append('R');
                else
                    mask.append('-');
                }

            // The salary-update columns stand for ano+1 to ano+3 under the same rule; in the
            // example above they append RR-.
            for(int ai=2; ai<=4; ai++){
                int v_ano=ano+ai-1;
                if(dt_inicio.length()==10&&v_ano>=Integer.parseInt(dt_inicio.substring(0, 4))
                   &&dt_fim.length()==10&&v_ano<=Integer.parseInt(dt_fim.substring(0, 4)))
                    mask.append('R');
                else
                    mask.append('-');
                }


            // Each gap found becomes an incomplet message built from the template by TabError.msg.
            TabError[] e=isIncompletAll(j, mask.toString());
            for(int ii=0; e!=null&&ii<e.length; ii++){
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg(
                    "Linha %L incompleta: %T - %o"
                    )));
                }


            }

        return err_list;
        }

}
