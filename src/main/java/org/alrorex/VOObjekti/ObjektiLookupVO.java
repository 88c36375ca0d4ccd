/*
 * Plain value object for one object combo row, filled by ObjektReferentSviComboDataLocator from
 * the objekti columns objekti_id, objekti_sifra and naziv.
 */
package org.alrorex.VOObjekti;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Red combo-a objekata (id 0 = svi objekti).
 */
public class ObjektiLookupVO extends ValueObject {

    /**
     * ObjektReferentSviComboDataLocator puts a made-up first row here with id 0, an empty code and
     * the name "Svi objekti"; real rows carry objekti_id.
     */
    private Integer objektiId;
    private String objektiSifra;
    private String objektiNaziv;

    public Integer getObjektiId() {
        return objektiId;
    }

    public void setObjektiId(Integer objektiId) {
        this.objektiId = objektiId;
    }

    public String getObjektiSifra() {
        return objektiSifra;
    }

    public void setObjektiSifra(String objektiSifra) {
        this.objektiSifra = objektiSifra;
    }

    public String getObjektiNaziv() {
        return objektiNaziv;
    }

    public void setObjektiNaziv(String objektiNaziv) {
        this.objektiNaziv = objektiNaziv;
    }
}
