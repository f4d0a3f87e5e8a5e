package fme;

/**
 * Uma mensagem de validação: tipo 'W' é um aviso, qualquer outro um erro; "%o" no texto lê-se
 * "Preenchimento obrigatório".
 */
class CHValid_Msg {
    String tag;
    /**
     * Constructors without tipo make errors.
     */
    char tipo = 'E';
    String texto;
    /**
     * -1 when the message is not tied to a table cell.
     */
    int row = -1, col = -1;

    CHValid_Msg(String tag, String texto) {
        this.tag = tag;
        this.texto = texto;
    }

    CHValid_Msg(String tag, char tipo, String texto) {
        this(tag, texto);
        this.tipo = tipo;
    }

    CHValid_Msg(String tag, String texto, int row, int col) {
        this(tag, texto);
        this.row = row;
        this.col = col;
    }

    boolean aviso() {
        return tipo == 'W';
    }

    String getTexto() {
        // Warnings get the "Aviso: " prefix.
        return (aviso() ? "Aviso: " : "") + texto.replace("%o", "Preenchimento obrigatório");
    }
}
