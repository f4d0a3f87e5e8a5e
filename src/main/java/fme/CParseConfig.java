package fme;

import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lê a configuração (fme/config.xml): os valores em hconfig e a lista das páginas (tag, classe,
 * legenda e parâmetros) pela ordem do menu.
 */
class CParseConfig {
    static HashMap hconfig = new HashMap();
    static Vector paginas = new Vector();

    static void ler() throws Exception {
        Element raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(CParseConfig.class.getResourceAsStream("config.xml")).getDocumentElement();
        hconfig = params(raiz);
        paginas = new Vector();
        // Finds pagina elements at any depth, in document order.
        NodeList l = raiz.getElementsByTagName("pagina");
        for (int i = 0; i < l.getLength(); i++) {
            Element p = (Element) l.item(i);
            // Missing attributes come back as "".
            paginas.add(new Object[] { p.getAttribute("tag"), p.getAttribute("class"), p.getAttribute("caption"), params(p) });
        }
    }

    /** Os elementos param filhos diretos de e. */
    static HashMap params(Element e) {
        HashMap h = new HashMap();
        NodeList l = e.getChildNodes();
        for (int i = 0; i < l.getLength(); i++)
            if (l.item(i) instanceof Element && ((Element) l.item(i)).getTagName().equals("param"))
                h.put(((Element) l.item(i)).getAttribute("name"), ((Element) l.item(i)).getAttribute("value"));
        return h;
    }
}
