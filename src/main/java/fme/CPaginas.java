package fme;

import java.util.HashMap;
import java.util.Vector;

/** As páginas criadas a partir da configuração, pela ordem do menu. */
class CPaginas {
    /**
     * tags keeps menu order, and the maps give page and caption by tag. A repeated tag is listed
     * twice, but the maps keep the last one.
     */
    Vector tags = new Vector();
    HashMap paginas = new HashMap();
    HashMap captions = new HashMap();

    void add(String tag, Pagina_Base p, String caption) {
        tags.add(tag);
        paginas.put(tag, p);
        captions.put(tag, caption);
    }

    /** A página, ou null quando a configuração não a define. */
    Pagina_Base getPage(String tag) {
        return (Pagina_Base) paginas.get(tag);
    }

    String getCaption(String tag) {
        return (String) captions.get(tag);
    }
}
