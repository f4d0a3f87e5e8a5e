/*
 * Static helpers for the form: rounding to cents, parsing and printing stored numbers that use a
 * '.' decimal, display formatting with a ',' decimal and space grouping, writing one XML element
 * with escaped text, and splitting page captions at the first " - ".
 */
package fme;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Funções de apoio: arredondamentos, conversão entre a forma guardada dos números ('.' decimal) e
 * a forma mostrada, escrita de elementos XML e divisão das legendas de página ("NN - Título").
 */
class _lib {

    /**
     * Rounds to two decimals by scaling to cents, so 1.866 becomes 186.6, then 187, then 1.87.
     */
    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Any parse failure gives 0. That covers an empty string, a null (trim throws and the
     * exception is caught) and a comma decimal such as "1,5".
     */
    static double to_double(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Locale.US keeps '.' as the decimal whatever the default locale is, so 1.866 gives "1.87".
     */
    static String to_string(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /**
     * Groups of three are split by a space, so -1500 is shown as "-1 500,00".
     */
    static String to_format(double v) {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(new Locale("pt", "PT"));
        dfs.setDecimalSeparator(',');
        dfs.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0.00", dfs).format(v);
    }

    /**
     * Only the empty string maps to 0. A blank " " trims to "" and parseInt throws.
     */
    static int numUnNull(String s) {
        return s.length() == 0 ? 0 : Integer.parseInt(s.trim());
    }

    /**
     * '&' is replaced first, so the entities added by the later replacements are not escaped a
     * second time. "Silva & Filhos <Lda>" becomes "Silva &amp; Filhos &lt;Lda&gt;". The tag itself
     * is not escaped.
     */
    static String xml_encode(String tag, String v) {
        if (v == null || v.length() == 0)
            return "<" + tag + "/>\n";
        v = v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return "<" + tag + ">" + v + "</" + tag + ">\n";
    }

    /**
     * "12 - Projeto" gives "Pág. 12". A caption without " - " gives "".
     */
    static String get_pagina(String caption) {
        int i = caption.indexOf(" - ");
        return i < 0 ? "" : "Pág. " + caption.substring(0, i);
    }

    /**
     * i + 3 skips the three-character separator, so "12 - Projeto" gives "Projeto". A caption
     * without a separator is returned whole.
     */
    static String get_titulo(String caption) {
        int i = caption.indexOf(" - ");
        return i < 0 ? caption : caption.substring(i + 3);
    }
}
