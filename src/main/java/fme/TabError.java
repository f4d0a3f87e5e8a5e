package fme;

/**
 * Uma célula obrigatória em branco. No texto da mensagem "%L" é o número da linha (a partir de 1)
 * e "%T" o título da coluna; "%o" fica para CHValid_Msg.
 */
class TabError {
    CBTabela t;
    int row, col;

    TabError(CBTabela t, int row, int col) {
        this.t = t;
        this.row = row;
        this.col = col;
    }

    String msg(String fmt) {
        // Rows are shown counting from 1, so row 0 becomes "1".
        return fmt.replace("%L", Integer.toString(row + 1)).replace("%T", t.cols[col].titulo());
    }

    String msg(String fmt, String s) {
        // %s is replaced after %T, so a column title containing "%s" would also be replaced.
        return msg(fmt).replace("%s", s);
    }
}
