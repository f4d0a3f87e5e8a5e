package fme;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.HashMap;

/** O que cada página do formulário oferece à janela principal. */
public interface Pagina_Base extends Printable {
    public void set_params(String tag, HashMap params);

    /**
     * Builds the print state that print() then uses. It must run first.
     */
    public void print_page();

    public int print(Graphics g, PageFormat pf, int pageIndex);

    /**
     * Each page decides whether it acts during a full clear (CBData.is_cleaning).
     */
    public void clear_page();

    public CHValid_Grp validar_pg();
}
