package fme;

/**
 * O que o leitor do ficheiro XML entrega a um registo ou tabela. path é o caminho dos elementos
 * desde a raiz, separados por "/".
 */
public interface XMLDataHandler {
    /** Início de uma linha ("Reg") de uma tabela. */
    public void xmlBegin(String path);

    /** Quem trata o elemento path e tudo o que ele contém, ou null. */
    public XMLDataHandler getHandler(String path);

    /** Valor de um elemento sem filhos. */
    public void xmlValue(String path, String tag, String value);
}
