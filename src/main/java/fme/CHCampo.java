package fme;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Um campo de um registo ligado a um componente: v é o valor guardado ("" quando vazio). O
 * componente chama vldOnline quando o utilizador o altera; setStringValue muda o valor e o
 * componente sem voltar a passar por vldOnline.
 */
abstract class CHCampo {
    String tag;
    String v = "";
    CFType vld;
    CBRegisto owner;
    boolean a_mostrar = false;

    CHCampo(String tag, CFType vld, CBRegisto owner) {
        this.tag = tag;
        this.vld = vld;
        this.owner = owner;
    }

    /** O texto que o componente mostra agora. */
    abstract String ler();

    /** Põe o valor no componente. */
    abstract void mostrar(String s);

    void clear() {
        setStringValue("");
    }

    void setStringValue(String s) {
        v = s == null ? "" : s;
        // Only non-integer Numero validators reformat the stored value. If formatar refuses it, v
        // stays as given.
        String f = vld instanceof CFLib.Numero && !((CFLib.Numero) vld).inteiro ? vld.formatar(v) : null;
        if (f != null)
            v = f;
        // a_mostrar makes vldOnline ignore the events that mostrar fires. finally clears it even
        // if mostrar throws.
        a_mostrar = true;
        try {
            mostrar(v);
        } finally {
            a_mostrar = false;
        }
    }

    String getStringValue() {
        return v;
    }

    boolean isEmpty() {
        return v.length() == 0;
    }

    double valueAsDouble() {
        return _lib.to_double(v);
    }

    /** O valor do componente na forma guardada, ou null se o validador o recusa. */
    String valor_lido() {
        String s = ler();
        // Empty text, and fields without a validator, are taken as shown.
        if (s.length() == 0 || vld == null)
            return s;
        return vld.formatar(s);
    }

    /** Lê o componente; um valor que o componente mostra tal como está guardado fica intacto. */
    void extract() {
        // An unchanged display keeps v as it is, so a formatted value is not parsed a second time.
        if (ler().equals(v))
            return;
        String s = valor_lido();
        if (s != null)
            v = s;
    }

    void vldOnline() {
        if (a_mostrar || ler().equals(v))
            return;
        String s = valor_lido();
        if (s == null) {
            // Refused text makes the component show the stored value again.
            setStringValue(v);
            if (!GraphicsEnvironment.isHeadless())
                JOptionPane.showMessageDialog(null, vld.erro, "Valor inválido", JOptionPane.WARNING_MESSAGE);
            return;
        }
        boolean mudou = !s.equals(v);
        setStringValue(s);
        // on_update runs only when the stored value really changed, not for a reread of the same
        // value.
        if (mudou && owner != null)
            owner.on_update(tag);
    }
}
