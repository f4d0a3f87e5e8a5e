package fme;

import java.util.Vector;

/** Um grupo de mensagens de validação (de um registo, tabela ou página) e os seus subgrupos. */
class CHValid_Grp {
    String titulo;
    Vector msgs = new Vector();
    Vector grps = new Vector();

    CHValid_Grp(String caption) {
        titulo = caption;
    }

    /**
     * The owner is not kept; only the title is used.
     */
    CHValid_Grp(CBRegisto owner, String titulo) {
        this(titulo);
    }

    CHValid_Grp(CBTabela owner, String titulo) {
        this(titulo);
    }

    void add_msg(CHValid_Msg m) {
        msgs.add(m);
    }

    void add_grp(CHValid_Grp g) {
        grps.add(g);
    }

    /** Número de mensagens do grupo e dos subgrupos; avisos ou erros conforme o argumento. */
    int contar(boolean avisos) {
        // Recursive over subgroups. With avisos true it counts only 'W' messages.
        int n = 0;
        for (int i = 0; i < msgs.size(); i++)
            if (((CHValid_Msg) msgs.elementAt(i)).aviso() == avisos)
                n++;
        for (int i = 0; i < grps.size(); i++)
            n += ((CHValid_Grp) grps.elementAt(i)).contar(avisos);
        return n;
    }

    /** Acrescenta o texto do grupo, só com os grupos que têm mensagens. */
    void listar(StringBuffer sb, String margem) {
        // Groups with no message anywhere below them are left out entirely.
        if (contar(false) + contar(true) == 0)
            return;
        sb.append(margem).append(titulo).append('\n');
        for (int i = 0; i < msgs.size(); i++)
            sb.append(margem).append("   - ").append(((CHValid_Msg) msgs.elementAt(i)).getTexto()).append('\n');
        for (int i = 0; i < grps.size(); i++)
            ((CHValid_Grp) grps.elementAt(i)).listar(sb, margem + "   ");
    }

    /** O texto da janela de validação: totais, depois os grupos com mensagens. */
    String relatorio() {
        StringBuffer sb = new StringBuffer();
        int erros = contar(false), avisos = contar(true);
        if (erros + avisos == 0)
            sb.append("Não foram detetados erros.\n");
        else
            sb.append(erros).append(" erro(s), ").append(avisos).append(" aviso(s)\n\n");
        listar(sb, "");
        return sb.toString();
    }
}
