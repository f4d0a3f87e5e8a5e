package fme;

/**
 * Validador de um campo ou coluna: formatar devolve o valor na forma em que é guardado, ou null
 * quando o texto escrito não é aceite (erro diz porquê).
 */
abstract class CFType {
    String erro;

    CFType(String erro) {
        this.erro = erro;
    }

    /**
     * Returns null to refuse the text; callers then show erro to the user.
     */
    abstract String formatar(String s);
}
