/*
 * Holds the whole form's data in static registers and tables, and saves or loads them as one XML
 * file. criar must run first, once the pages exist, because it builds every register and table and
 * fills lista. Novo clears every page and resets the summary values. Gravar writes each entry of
 * lista inside its own tag, followed by Resumo. Abrir runs Novo, hands the parsed elements to the
 * matching entries through Leitor, and then recomputes the derived costs and totals in a fixed
 * order.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Os dados do formulário: um registo ou tabela por secção, criados depois das páginas; Novo,
 * Gravar e Abrir tratam o formulário inteiro num ficheiro XML.
 */
class CBData {
    static CBRegisto_Promotor Promotor;
    static CBRegisto_Params Params;
    static CBRegisto_Contacto Contacto;
    static CBRegisto_IVA IVA;
    static CBRegisto_AutoFin AutoFin;
    static CBRegisto_CaractBenef CaractBenef;
    static CBRegisto_DadosProjecto DadosProjecto;
    static CBRegisto_Responsavel Responsavel;
    static CBTabela_Candidaturas Candidaturas;
    static CBTabela_Empresas Empresas;
    static CBTabela_ProjCae ProjCae;
    static CBTabela_ProjLocal ProjLocal;
    static CBTabela_ProjSIAC ProjSIAC;
    static CBRegisto_CaractProj CaractProj;
    static CBTabela_ActLista ActLista;
    static CBTabela_EntidadesAT EntidadesAT;
    static CBTabela_Tecnicos Tecnicos;
    static CBTabela_Tecnicos2 Tecnicos2;
    static CBTabela_QInv QInv;
    static CBTabela_QInv_CP QInv_CP;
    static CBTabela_Finan Finan;
    static CBRegisto_FinanTxt FinanTxt;
    static CBTabela_OutrosIndic OutrosIndic;
    static CBRegisto_IndicTxt IndicTxt;

    /**
     * True only while Novo clears the pages, so that ProjLocal skips refreshing Estabs while it is
     * being cleared. reading_xml is likewise true only while Abrir parses the file.
     */
    static boolean is_cleaning = false;
    static boolean reading_xml = false;
    /** Versão do programa que escreveu o ficheiro que se está a abrir. */
    static String vs_old = "";

    /** Valores calculados que só se escrevem no resumo do ficheiro. */
    static String cae = "", turismo = "", investimento = "", elegivel = "", perc_internac = "";
    /**
     * Novo resets these to empty and Gravar writes them under Resumo; when a file is read back,
     * Leitor ignores Resumo.
     */
    static String nuts_ii_101 = "", nuts_ii_102 = "", nuts_ii_103 = "", nuts_ii_104 = "", nuts_ii_105 = "";

    /** Registos e tabelas pela ordem do ficheiro: cada tabela vem depois das que as suas consultas leem. */
    static Vector lista = new Vector();

    /**
     * The creation order differs from the file order in lista. Params is created before Finan
     * because Finan's constructor calls CBData.Params.bind_ano_cand_update.
     */
    static void criar() {
        Promotor = new CBRegisto_Promotor();
        Params = new CBRegisto_Params();
        Contacto = new CBRegisto_Contacto();
        IVA = new CBRegisto_IVA();
        AutoFin = new CBRegisto_AutoFin();
        CaractBenef = new CBRegisto_CaractBenef();
        DadosProjecto = new CBRegisto_DadosProjecto();
        Responsavel = new CBRegisto_Responsavel();
        ProjLocal = new CBTabela_ProjLocal();
        Candidaturas = new CBTabela_Candidaturas();
        Empresas = new CBTabela_Empresas();
        ProjCae = new CBTabela_ProjCae();
        ProjSIAC = new CBTabela_ProjSIAC();
        CaractProj = new CBRegisto_CaractProj();
        ActLista = new CBTabela_ActLista();
        EntidadesAT = new CBTabela_EntidadesAT();
        Tecnicos = new CBTabela_Tecnicos();
        Tecnicos2 = new CBTabela_Tecnicos2();
        QInv_CP = new CBTabela_QInv_CP();
        Finan = new CBTabela_Finan();
        QInv = new CBTabela_QInv();
        FinanTxt = new CBRegisto_FinanTxt();
        OutrosIndic = new CBTabela_OutrosIndic();
        IndicTxt = new CBRegisto_IndicTxt();

        // Gravar writes the sections in this order. Leitor finds each top-level element by its
        // tag, so reading does not depend on this order.
        Object[] l = { Params, Promotor, Contacto, IVA, AutoFin, CaractBenef, DadosProjecto, Responsavel, ProjLocal,
                Candidaturas, Empresas, ProjCae, ProjSIAC, CaractProj, ActLista, EntidadesAT, Tecnicos, Tecnicos2,
                QInv_CP, QInv, Finan, FinanTxt, OutrosIndic, IndicTxt };
        // A new Vector replaces the old one, so calling criar again does not duplicate entries.
        lista = new Vector();
        for (int i = 0; i < l.length; i++)
            lista.add(l[i]);
    }

    /**
     * Every entry of lista is either a CBRegisto or a CBTabela; any other object would throw
     * ClassCastException here.
     */
    static String tag(Object o) {
        return o instanceof CBRegisto ? ((CBRegisto) o).tag : ((CBTabela) o).tag;
    }

    static void after_open_all() {
        for (int i = 0; i < lista.size(); i++) {
            if (lista.elementAt(i) instanceof CBRegisto)
                ((CBRegisto) lista.elementAt(i)).after_open();
            else
                ((CBTabela) lista.elementAt(i)).after_open();
        }
    }

    static void Novo() {
        is_cleaning = true;
        try {
            // Clearing goes page by page through fmeFrame.Paginas rather than through lista. The
            // finally block resets is_cleaning even if a page throws.
            for (int i = 0; i < fmeFrame.Paginas.tags.size(); i++)
                fmeFrame.Paginas.getPage((String) fmeFrame.Paginas.tags.elementAt(i)).clear_page();
        } finally {
            is_cleaning = false;
        }
        cae = turismo = investimento = elegivel = perc_internac = "";
        nuts_ii_101 = nuts_ii_102 = nuts_ii_103 = nuts_ii_104 = nuts_ii_105 = "";
        // Calling on_update("ano_cand") resets the year titles of the bound tables and, unless
        // mostra is 0, recomputes personnel costs and the project data.
        after_open_all();
        CTabelas.refresh_all();
        Params.on_update("ano_cand");
    }

    static void Gravar(File f) throws IOException {
        // The whole document is built in memory first. The file is opened only at the end, so an
        // exception while building leaves the existing file untouched.
        StringBuffer s = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        // The version written here is what Leitor later stores in vs_old.
        s.append("<fme versao=\"").append(CParseConfig.hconfig.get("versao")).append("\">\n");
        for (int i = 0; i < lista.size(); i++) {
            Object o = lista.elementAt(i);
            String xml;
            if (o instanceof CBRegisto) {
                xml = ((CBRegisto) o).xmlPrint();
            } else {
                CBTabela t = (CBTabela) o;
                // Registers are always written. A table is written only if xmlPrint returns text
                // or force_xml is set; a table with no rows but force_xml set still gets its empty
                // element.
                t.handler.stop_editing();
                xml = t.xmlPrint();
                if (xml.length() == 0 && !t.force_xml)
                    continue;
            }
            s.append("<").append(tag(o)).append(">\n").append(xml).append("</").append(tag(o)).append(">\n");
        }
        // Resumo matches no tag in lista, so Leitor pushes null for it and drops everything inside
        // it.
        s.append("<Resumo>\n");
        s.append(_lib.xml_encode("cae", cae)).append(_lib.xml_encode("turismo", turismo));
        s.append(_lib.xml_encode("investimento", investimento)).append(_lib.xml_encode("elegivel", elegivel));
        s.append(_lib.xml_encode("perc_internac", perc_internac));
        s.append(_lib.xml_encode("nuts_ii_101", nuts_ii_101)).append(_lib.xml_encode("nuts_ii_102", nuts_ii_102));
        s.append(_lib.xml_encode("nuts_ii_103", nuts_ii_103)).append(_lib.xml_encode("nuts_ii_104", nuts_ii_104));
        s.append(_lib.xml_encode("nuts_ii_105", nuts_ii_105));
        s.append("</Resumo>\n</fme>\n");
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        try {
            w.write(s.toString());
        } finally {
            // The writer is closed even if the write fails.
            w.close();
        }
    }

    static void Abrir(File f) throws Exception {
        // Novo runs first, clearing every page and resetting the summary values, before the file's
        // values are set.
        Novo();
        reading_xml = true;
        try {
            // If parsing throws, reading_xml is still reset, but the exception propagates and the
            // recomputation below is skipped.
            SAXParserFactory.newInstance().newSAXParser().parse(f, new Leitor());
        } finally {
            reading_xml = false;
        }
        after_open_all();
        // Derived values are computed once after loading, in the same order as
        // CBRegisto_Params.on_update: Tecnicos2, then QInv_CP, then QInv.
        Tecnicos2.calc_custo_pessoal();
        QInv_CP.custos_pessoal_xml();
        QInv.calc_dados_projecto();
        ActLista.upd_tab_labels();
        CTabelas.refresh_all();
    }

    /**
     * Entrega os elementos do ficheiro aos registos e tabelas: cada elemento do nível de topo ao
     * de mesma tag; dentro dele, getHandler pode passar uma subárvore a outro, cada "Reg" é uma
     * linha (xmlBegin) e cada elemento sem filhos um valor (xmlValue).
     */
    static class Leitor extends DefaultHandler {
        /**
         * This stack of handlers and niveis are parallel. niveis keeps the depth at which each
         * handler was pushed, so the handler is popped when the element that pushed it closes.
         */
        Vector handlers = new Vector();
        Vector niveis = new Vector();
        /**
         * Element names joined with "/" from the root, for example "/fme/Finan/Reg/val_p1".
         */
        String path = "";
        /**
         * ultimo is the depth of the element opened most recently. At endElement it equals nivel
         * only when the closing element had no child element.
         */
        int nivel = 0, ultimo = 0;
        /**
         * Reset at every start tag, so a leaf's value is only the text after its own start tag.
         */
        StringBuffer texto = new StringBuffer();

        XMLDataHandler actual() {
            return handlers.isEmpty() ? null : (XMLDataHandler) handlers.lastElement();
        }

        void entrar(XMLDataHandler h) {
            handlers.add(h);
            niveis.add(Integer.valueOf(nivel));
        }

        public void startElement(String uri, String local, String name, Attributes a) {
            nivel++;
            ultimo = nivel;
            path += "/" + name;
            texto.setLength(0);
            if (nivel == 1) {
                vs_old = a.getValue("versao") == null ? "" : a.getValue("versao");
            } else if (nivel == 2) {
                // If several entries share a tag, the last one wins. With no match, null is
                // pushed, actual() returns null, and the whole subtree is ignored.
                XMLDataHandler h = null;
                for (int i = 0; i < lista.size(); i++)
                    if (tag(lista.elementAt(i)).equals(name))
                        h = (XMLDataHandler) lista.elementAt(i);
                entrar(h);
            } else if (actual() != null) {
                // A subtree can be handed to another handler; otherwise each "Reg" starts a row. A
                // "Reg" that gets its own handler does not start a row.
                XMLDataHandler h = actual().getHandler(path);
                if (h != null)
                    entrar(h);
                else if (name.equals("Reg"))
                    actual().xmlBegin(path);
            }
        }

        public void characters(char[] ch, int start, int length) {
            texto.append(ch, start, length);
        }

        public void endElement(String uri, String local, String name) {
            boolean nivel_handler = !niveis.isEmpty() && ((Integer) niveis.lastElement()).intValue() == nivel;
            // Only leaves below the section level become values. Closing "/fme/Finan/Reg/val_p1"
            // at depth 4, with ultimo 4, calls xmlValue with "val_p1", while the enclosing Reg
            // (ultimo 4, nivel 3) does not. An element that pushed a handler is never a value.
            if (ultimo == nivel && nivel > 2 && !nivel_handler && actual() != null)
                actual().xmlValue(path, name, texto.toString());
            if (nivel_handler) {
                handlers.removeElementAt(handlers.size() - 1);
                niveis.removeElementAt(niveis.size() - 1);
            }
            // The path still includes the leaf when xmlValue is called and is trimmed only
            // afterwards.
            path = path.substring(0, path.lastIndexOf('/'));
            nivel--;
        }
    }
}
