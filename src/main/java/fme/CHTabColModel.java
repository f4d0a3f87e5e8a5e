package fme;

/**
 * Uma coluna de uma tabela: nome do elemento XML, título (col_name; "<br>" muda de linha), se é
 * escrita e lida do XML, editável, visível, e o validador.
 */
class CHTabColModel {
    String name;
    public String col_name;
    boolean xml, editable, visible;
    CFType vld;

    CHTabColModel(String name, String col_name, boolean xml, boolean editable, boolean visible, CFType vld) {
        this.name = name;
        this.col_name = col_name;
        this.xml = xml;
        this.editable = editable;
        this.visible = visible;
        this.vld = vld;
    }

    /** O título sem marcação, para as mensagens. */
    String titulo() {
        // Falls back to the element name when no title is set.
        String s = col_name == null ? name : col_name;
        // "A<br>B" becomes "A B", and other tags are stripped, so "<html><b>Total</b></html>"
        // gives "Total".
        return s.replace("<br>", " ").replaceAll("<[^>]*>", "").trim();
    }
}
