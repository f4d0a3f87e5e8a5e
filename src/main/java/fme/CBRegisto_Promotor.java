/*
 * Binds the promoter's four fields on page IdProm_1; when saving, each combo code is followed by
 * its description.
 */
package fme;

/** Identificação do beneficiário (promotor) na página "IdProm_1". */
class CBRegisto_Promotor extends CBRegisto {

    public String getPagina() {
        return "IdProm_1";
    }
    Frame_IdProm_1 P01;

    CBRegisto_Promotor() {
        tag = "Promotor";
        // tratamento em caso de paginas nao definidas:
        P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        // With no page, the register has no fields and started stays false: xmlPrint writes
        // nothing and xmlValue ignores every value.
        if (P01 == null) {
            return;
        } // ignorar registo
        started = true;

        Campos.add(new CHCampo_Text("nome", P01.getJTextField_Nome(), null, this));
        Campos.add(new CHCampo_Combo("carac_jur", "CaracJur", P01.getJComboBox_CaracJur(), this));
        Campos.add(new CHCampo_Text("dt_inicio_act", P01.getJTextField_DtInicioAct(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Combo("concelho", "Concelhos", P01.getJComboBox_Concelho(), this));
    }

    /**
     * The extra *_d elements match no field, so on reading xmlValue drops them.
     */
    String on_xml(String tag) {
        if (tag.equals("carac_jur"))
            return _lib.xml_encode("carac_jur_d", CTabelas.CaracJur.getDesign(getByName(tag).v));
        if (tag.equals("concelho"))
            return _lib.xml_encode("concelho_d", CTabelas.Concelhos.getDesign(getByName(tag).v));
        return "";
    }
}
