/*
 * Shared validators for fields and columns. Each formatar returns the accepted text, normalized,
 * or null when the input is invalid.
 */
package fme;

/** Os validadores usados pelos campos e colunas. */
class CFLib {

    static final CFType_Data VLD_DATA = new CFType_Data("yyyy-MM-dd", "Data inválida. Use o formato aaaa-mm-dd.");
    static final CFType_Data VLD_ANO_MES = new CFType_Data("yyyy-MM", "Ano-Mês inválido. Use o formato aaaa-mm.");

    /**
     * Constructor arguments in order: integer only, zero allowed, negative allowed, maximum.
     */
    static final CFType VLD_VALOR = new Numero(false, false, false, 0, "Valor inválido: indique um valor superior a zero.");
    static final CFType VLD_VALOR_0 = new Numero(false, true, false, 0, "Valor inválido: indique um valor igual ou superior a zero.");
    static final CFType VLD_VALOR_S = new Numero(false, false, true, 0, "Valor inválido: indique um valor diferente de zero.");
    static final CFType VLD_VALOR_S0 = new Numero(false, true, true, 0, "Valor inválido.");
    static final CFType VLD_PERC = new Numero(false, false, false, 100, "Percentagem inválida: indique um valor superior a 0 e até 100.");
    static final CFType VLD_PERC_0 = new Numero(false, true, false, 100, "Percentagem inválida: indique um valor de 0 a 100.");
    static final CFType VLD_INT = new Numero(true, true, true, 0, "Indique um número inteiro.");
    static final CFType VLD_NUM = new Numero(true, false, false, 0, "Indique um número inteiro superior a zero.");
    static final CFType VLD_NUM_0 = new Numero(true, true, false, 0, "Indique um número inteiro igual ou superior a zero.");
    static final CFType VLD_NIF = new NIF();
    static final CFType VLD_COD_POSTAL = new Padrao("\\d{4}-\\d{3}", "Código Postal inválido. Use o formato nnnn-nnn.");
    static final CFType VLD_EMAIL = new Padrao("[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "Endereço de e-mail inválido.");

    /** Números com 2 casas decimais, ou inteiros; max 0 quer dizer sem limite. */
    static class Numero extends CFType {
        boolean inteiro, zero, negativo;
        double max;

        Numero(boolean inteiro, boolean zero, boolean negativo, double max, String erro) {
            super(erro);
            this.inteiro = inteiro;
            this.zero = zero;
            this.negativo = negativo;
            this.max = max;
        }

        String formatar(String s) {
            // A comma is accepted as the decimal separator, so "1,5" becomes "1.5".
            s = s.trim().replace(',', '.');
            // For decimals, "5." and ".5" are accepted; a lone "." or "-" is not.
            if (!s.matches(inteiro ? "-?\\d+" : "-?\\d+(\\.\\d*)?|-?\\.\\d+"))
                return null;
            double v = Double.parseDouble(s);
            // VLD_PERC rejects "150" because it is above 100, and VLD_VALOR rejects "0".
            if ((v < 0 && !negativo) || (v == 0 && !zero) || (max > 0 && v > max))
                return null;
            // Integers are printed again from their value, so VLD_INT turns "-007" into "-7".
            return inteiro ? Long.toString(Long.parseLong(s)) : _lib.to_string(_lib.round(v));
        }
    }

    static class Padrao extends CFType {
        String padrao;

        Padrao(String padrao, String erro) {
            super(erro);
            this.padrao = padrao;
        }

        String formatar(String s) {
            s = s.trim();
            // The whole trimmed string must match the pattern, not just part of it.
            return s.matches(padrao) ? s : null;
        }
    }

    /** NIF português: 9 algarismos, o último de controlo (módulo 11). */
    static class NIF extends CFType {
        NIF() {
            super("NIF inválido.");
        }

        String formatar(String s) {
            s = s.trim();
            if (!s.matches("\\d{9}"))
                return null;
            int soma = 0;
            // The first eight digits are weighted 9 down to 2. For "123456789" the sum is 156, 156
            // % 11 is 2, and 11 - 2 gives 9, which equals the last digit, so the number is
            // accepted. A result of 10 or 11 stands for 0.
            for (int i = 0; i < 8; i++)
                soma += (s.charAt(i) - '0') * (9 - i);
            int c = 11 - soma % 11;
            if (c >= 10)
                c = 0;
            return c == s.charAt(8) - '0' ? s : null;
        }
    }
}
