package fme;

import java.util.Vector;

/** Base dos registos do formulário: uma lista de campos (CHCampo) com o nome do elemento XML. */
abstract class CBRegisto implements XMLDataHandler {
    /**
     * Element name in the file; CBData.Leitor also uses it to find this record.
     */
    String tag = "";
    /**
     * Stays false when the page does not exist, and Campos is then left empty.
     */
    boolean started = false;
    Vector Campos = new Vector();

    public String getPagina() {
        return "";
    }

    /**
     * Returns the first field with that tag, or null.
     */
    CHCampo getByName(String t) {
        for (int i = 0; i < Campos.size(); i++)
            if (((CHCampo) Campos.elementAt(i)).tag.equals(t))
                return (CHCampo) Campos.elementAt(i);
        return null;
    }

    void extract() {
        for (int i = 0; i < Campos.size(); i++)
            ((CHCampo) Campos.elementAt(i)).extract();
    }

    void Clear() {
        for (int i = 0; i < Campos.size(); i++)
            ((CHCampo) Campos.elementAt(i)).clear();
    }

    void after_open() {
    }

    void on_update(String tag) {
    }

    /** XML que se escreve a seguir ao campo tag. */
    String on_xml(String tag) {
        return "";
    }

    /** Os campos, com o que está no ecrã, como elementos XML (sem elemento à volta). */
    String xmlPrint() {
        // Reads the screen first, so the file matches what is displayed.
        extract();
        String s = "";
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = (CHCampo) Campos.elementAt(i);
            s += _lib.xml_encode(c.tag, c.v) + on_xml(c.tag);
        }
        return s;
    }

    public void xmlBegin(String path) {
    }

    public XMLDataHandler getHandler(String path) {
        return null;
    }

    public void xmlValue(String path, String tag, String value) {
        // Unknown tags, such as the descriptions on_xml adds, are ignored. Each accepted value
        // runs on_update.
        CHCampo c = getByName(tag);
        if (c == null)
            return;
        c.setStringValue(value);
        on_update(tag);
    }
}
