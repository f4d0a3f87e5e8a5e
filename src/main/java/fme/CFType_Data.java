/*
 * Checks that text is a date written exactly in the given SimpleDateFormat pattern and, when it
 * is, keeps the text unchanged as the stored value.
 */
package fme;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Datas aaaa-mm-dd (ou aaaa-mm, com outro formato), validadas sem tolerância. */
class CFType_Data extends CFType {
    String formato;

    CFType_Data(String formato, String erro) {
        super(erro);
        this.formato = formato;
    }

    /**
     * A length test comes first, so with yyyy-MM-dd a one-digit month is refused before parsing;
     * strict parsing and the end-index check refuse impossible days and any trailing text.
     */
    static Date parse(String s, String formato) {
        if (s == null || s.length() != formato.length())
            return null;
        SimpleDateFormat f = new SimpleDateFormat(formato);
        f.setLenient(false);
        ParsePosition p = new ParsePosition(0);
        Date d = f.parse(s, p);
        return p.getIndex() == s.length() ? d : null;
    }

    static Date parse_date(String s) {
        return parse(s, "yyyy-MM-dd");
    }

    String formatar(String s) {
        return parse(s, formato) == null ? null : s;
    }
}
