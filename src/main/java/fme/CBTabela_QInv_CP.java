/*
 * A table of investment lines is kept for the "Tecnicos2" page, and yearly technical staff costs
 * are turned into rows of that table. The constructor binds the column model to the page's JTable.
 * custos_pessoal_xml then reads each row of CBData.Tecnicos and the matching yearly costs in
 * CBData.Tecnicos2. It merges each nonzero cost into an existing row for the same month, category,
 * candidate number, activity and account, or appends a new row. When rows are written out, on_xml
 * adds the location description and NUTS II fields next to the concelho and freguesia codes.
 */
package fme;

class CBTabela_QInv_CP extends CBTabela
{
    Frame_Tecnicos2 P;

	public String getPagina(){		return "Tecnicos2"; }

    CBTabela_QInv_CP(){
        tag = "Inv_CP";
        // The page comes back as a general page and is cast. A page of another type throws
        // ClassCastException, while a missing page ends construction before any columns or handler
        // exist.
        P =  (Frame_Tecnicos2) fmeFrame.Paginas.getPage("Tecnicos2");
        if (P == null) return;

        started = true;

        // Column positions are fixed here, and the set_col_text calls below refer to them by
        // index. Reordering entries means changing those indexes too.
        cols = new CHTabColModel[30];
        cols[0] = new CHTabColModel("n_ordem"        , "Nº"  , true , true, true,CFLib.VLD_INT);
        cols[1] = new CHTabColModel("design"         ,"Designação"   , true , true, true,null);
        cols[2] = new CHTabColModel("calendario"     ,"Aquisição<br>(aaaa-mm)"  , true , true, true,CFLib.VLD_ANO_MES);
        cols[3] = new CHTabColModel("quantidade"     ,"Quantidade"      , true , true, true,CFLib.VLD_VALOR);
        cols[4] = new CHTabColModel("custo_unit"     ,"Custo<br>Unitário"          , true , true, true,CFLib.VLD_VALOR);
        cols[5] = new CHTabColModel("investimento"   ,"Investimento"   , true , true, true,CFLib.VLD_VALOR);
        cols[6] = new CHTabColModel("elegivel"       ,"Elegível"      , true , true, true,CFLib.VLD_VALOR_0);
        cols[7] = new CHTabColModel("categoria"      ,"Categoria<br>das Despesas (id)" , true , true, false,null);
        cols[8] = new CHTabColModel("categoria_d"      ,"Categoria<br>das Despesas" , true , true, true,null);
        cols[9] = new CHTabColModel("n_cand"        ,"Nº Cand.", true , true, true,null);
        cols[10] = new CHTabColModel("classe"         ,"Classificação das Despesas (id)", true , true, false,null);
        cols[11] = new CHTabColModel("classe_d"         ,"Classificação das Despesas", true , true, true,null);
        cols[12] = new CHTabColModel("area"         ,"Área de Intervenção (id)", true , false, false,null);
        cols[13] = new CHTabColModel("area_d"         ,"Área de<br>Intervenção", true , true, true,null);
        cols[14] = new CHTabColModel("actividade"      ,"Atividade", true , true, true,null);
        cols[15] = new CHTabColModel("actividade_d"      ,"Atividade", true , true, false,null);
        cols[16] = new CHTabColModel("pais"          ,"Mercado Alvo (id)", true , true, false,null);
        cols[17] = new CHTabColModel("pais_d"          ,"Mercado<br>Alvo", true , true, true,null);
        cols[18] = new CHTabColModel("entidade"      ,"Entidade<br>Beneficiária", true , true, true,null);
        cols[19] = new CHTabColModel("snc"           ,"Rubrica do POC/POCP (id)", true , true, false,null);
        cols[20] = new CHTabColModel("snc_d"           ,"Rubrica do POC/POCP", true , true, true,null);
        cols[21] = new CHTabColModel("imputacao"     ,"% da Despesa<br>Elegível<br>imputável às<br>Empresas", true , true, true,CFLib.VLD_PERC_0);
        cols[22] = new CHTabColModel("imputacao0"     ,"% da Despesa<br>Elegível<br>imputável às<br>Empresas", true , true, true,CFLib.VLD_PERC_0);
        cols[23] = new CHTabColModel("estab"         ,"Local.", true , true, true,null);
        cols[24] = new CHTabColModel("concelho"         ,"Concelho (id)", true , true, false,null);
        cols[25] = new CHTabColModel("concelho_d"         ,"Concelho", false , false, true,null);
        cols[26] = new CHTabColModel("freguesia"         ,"Freguesia (id)", true , true, false,null);
        cols[27] = new CHTabColModel("freguesia_d"         ,"Freguesia", false , false, true,null);
        cols[28] = new CHTabColModel("nuts_ii"        ,"NUTS II (id)", false , true, false,null);
        cols[29] = new CHTabColModel("nuts_ii_d"        ,"NUTS II", false , false, true,null);

        //inicializar os dados
        init_dados(0);

        //criar o Handler
        init_handler ( P.getJTable_QInv());

        //adicionar os listeners
        P.getJTable_QInv().addKeyListener(new TableKeyListener( this));

        //dimensionar
        handler.width = P.getJScrollPane_QInv().getWidth();
        // Exactly the columns whose last constructor flag is true get a width fraction and an
        // optional alignment code here. The id columns 7, 10, 12, 15, 16, 19, 24, 26 and 28 are
        // left unsized.
        handler.set_col_text(0 , 0.08, "C") ;
        handler.set_col_text(1 , 0.25, null) ;
        handler.set_col_text(2 , 0.10, null) ;
        handler.set_col_text(3 , 0.10, "R") ;
        handler.set_col_text(4 , 0.10, "R") ;
        handler.set_col_text(5 , 0.15, "R") ;
        handler.set_col_text(6 , 0.15, "R") ;
        handler.set_col_text(8 , 0.25, null) ;
        handler.set_col_text(9 , 0.08, "R") ;
        handler.set_col_text(11 , 0.25, null) ;
        handler.set_col_text(13 , 0.25, null) ;
        handler.set_col_text(14 , 0.10, "C") ;
        handler.set_col_text(17 , 0.15, null) ;
        handler.set_col_text(18 , 0.15, null) ;
        handler.set_col_text(20 , 0.25, null) ;
        handler.set_col_text(21 , 0.12, null) ;
        handler.set_col_text(22 , 0.12, null) ;
        handler.set_col_text(23 , 0.075, null) ;
        handler.set_col_text(25 , 0.20, null) ;
        handler.set_col_text(27 , 0.20, null) ;
        handler.set_col_text(29 , 0.15, "R") ;

        started = true;
    }

    
    /**
     * For every tag other than "concelho" or "freguesia" this returns the empty string, so it adds
     * nothing. The parameter v is not read.
     */
    String on_xml(String tag, int row, String v){
        // quando accionado o xml

        String s = "";

        // One concelho element brings along its description and the NUTS II code and name from the
        // same row.
        if (tag.equals("concelho")){
            // os campos nuts são para incluir no xml

            s += _lib.xml_encode("concelho_d",getColValue("concelho_d",row));
            s += _lib.xml_encode("nuts_ii",getColValue("nuts_ii",row));
            s += _lib.xml_encode("nuts_ii_d",getColValue("nuts_ii_d",row));
        }

        if (tag.equals("freguesia"))
            s += _lib.xml_encode("freguesia_d",getColValue("freguesia_d",row));

        return s;
    }


    /**
     * Each call adds to rows that already match instead of replacing them.
     */
    void custos_pessoal_xml(){
        String n_cand;
        String categoria, categoria_d;
        String actividade, actividade_d;
        double inv;
        String concelho,concelho_d;
        String nuts_ii,nuts_ii_d;
        boolean existe;
        CBTabela_Tecnicos t;
        int qi,n,idx;

        //assegurar que esta tabela está inicializada
        init_dados(0);

        //obter parâmetros
        int ano_cand = _lib.numUnNull( CBData.Params.getByName("ano_cand").v);
        // A year of zero ends the method after init_dados, before any row is read or added.
        if (ano_cand == 0) return;

        // para todas as linhas da tabela de técnicos
        for (int i=0;i<CBData.Tecnicos.dados.size();i++){
            t = CBData.Tecnicos;

            n_cand     =     t.getColValue("n_cand",i);
            categoria  =     t.getColValue("categoria",i);
            if (categoria.equals("")==false){
                categoria_d = CTabelas.TipoDesp2.lookup(0 , categoria, 1) ;
            } else
                categoria_d = "";

            actividade =     t.getColValue("actividade",i);
            if (actividade.equals("")==false){
                actividade_d = CTabelas.Actividades.lookup(0 , actividade, 1) ;
            } else
                actividade_d = "";

            // Four consecutive years starting at ano_cand are covered, each tied to one cost
            // column. For example, ano_cand 2020 reads custo_0 through custo_3 for 2020 through
            // 2023.
            for (int ii=ano_cand;ii<=ano_cand+3;ii++){
                inv = 0;
                if (ii == ano_cand) inv  = _lib.to_double(CBData.Tecnicos2.getColValue("custo_0",i));
                if (ii == ano_cand + 1) inv= _lib.to_double(CBData.Tecnicos2.getColValue("custo_1",i));
                if (ii == ano_cand + 2) inv= _lib.to_double(CBData.Tecnicos2.getColValue("custo_2",i));
                if (ii == ano_cand + 3) inv= _lib.to_double(CBData.Tecnicos2.getColValue("custo_3",i));
                // A cost that parses to zero creates no row and changes no row for that year.
                if (inv == 0) continue;

                existe=false;

                // A match needs the calendar to be exactly "<year>-01" and the account to be
                // "s632", which are the values written for new rows below. Technicians with equal
                // category, candidate number and activity therefore share one row per year.
                for (qi=0;qi<dados.size();qi++){
                    if (getColValue("calendario",qi).equals(ii+"-01") &&
                        getColValue("categoria",qi).equals(categoria) &&
                        getColValue("n_cand",qi).equals(n_cand) &&
                        getColValue("actividade",qi).equals(actividade) &&
                        getColValue("snc",qi).equals("s632")
                    ){
                        // inv becomes the running total, and elegivel is set to the same sum. For
                        // example, an existing row holding 300 plus a cost of 500 leaves 800 in
                        // both investimento and elegivel.
                        inv += _lib.to_double( getColValue("investimento",qi));
                        setColValue("investimento",qi,_lib.to_string(inv));
                        setColValue("elegivel",qi,_lib.to_string(inv));
                        existe=true;
                        break;
                    }
                }

                if (! existe) {

                    // add_row appends at the end, so the new row's index is size minus one.
                    add_row();
                    n = dados.size()-1;
                    setColValue("design",n,"Pessoal técnico");

                    setColValue("calendario",n,ii +"-01");
                    setColValue("investimento",n,_lib.to_string(inv));
                    setColValue("elegivel",n,_lib.to_string(inv));
                    // Class, account and design are fixed for every generated row, and area,
                    // country and entity are cleared.
                    setColValue("classe",n,"112");
                    setColValue("classe_d",n,"Despesas com pessoal técnico do beneficiário");
                    setColValue("area",n,"");
                    setColValue("area_d",n,"");
                    setColValue("categoria",n,categoria);
                    setColValue("categoria_d",n,categoria_d);
                    setColValue("n_cand",n,n_cand);
                    setColValue("actividade",n,actividade);
                    setColValue("actividade_d",n,actividade_d);
                    setColValue("snc",n,"s632");
                    setColValue("snc_d",n,"63.2 Remunerações do Pessoal");
                    setColValue("pais",n,"");
                    setColValue("pais_d",n,"");
                    setColValue("entidade",n,"");

                    // os dados das localizações acompanham o promotor

                    concelho = "";
                    concelho_d = "";
                    nuts_ii = "";
                    nuts_ii_d = "";

                    // All new rows take the location of the promoter, not of the technician, so
                    // every row built in one call gets the same concelho and NUTS II values.
                    concelho = CBData.Promotor.getByName("concelho").v;
                    if (concelho.length() > 0){
                        concelho_d = CTabelas.Concelhos.lookup(0 , concelho, 1) ;
                        // The value is taken from the row after the one getIndexFromCode returns,
                        // so this depends on that index being offset by one from getColFromIndex.
                        // Only the first three characters of column 2 are used as the NUTS II
                        // code; an unknown concelho leaves it empty.
                        idx = CTabelas.Concelhos.getIndexFromCode(concelho) + 1;
                        nuts_ii = CTabelas.Concelhos.getColFromIndex(idx , 2);
                        // Math.min keeps substring in range when column 2 holds fewer than three
                        // characters.
                        nuts_ii = nuts_ii.substring(0, Math.min(3, nuts_ii.length()));
                        // The NUTS II name is looked up only when a code was found, and stays
                        // empty otherwise.
                        if (nuts_ii.length() > 0) nuts_ii_d = CTabelas.NUTS_II.lookup(0 , nuts_ii, 1) ;
                    }

                    setColValue("concelho",n,concelho);
                    setColValue("concelho_d",n,concelho_d);

                    // Parish fields are always left blank for generated rows.
                    setColValue("freguesia",n,"");
                    setColValue("freguesia_d",n,"");

                    setColValue("nuts_ii",n,nuts_ii);
                    setColValue("nuts_ii_d",n,nuts_ii_d);
                    
                }
            }

        }

        // The JTable is revalidated and repainted once after all rows are merged or added, so the
        // new rows and totals show up.
        handler.j.revalidate();
        handler.j.repaint();

    }

}
