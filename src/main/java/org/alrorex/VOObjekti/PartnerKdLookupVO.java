/*
 * Plain value object for one partner combo row, filled by PartnerReferentAnalitikaComboDataLocator
 * from the partneri columns partneri_id, partneri_sifra, kratak_naziv, mesto and pib, in that
 * order.
 */
package org.alrorex.VOObjekti;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Red combo-a partnera referenta.
 */
public class PartnerKdLookupVO extends ValueObject {

    /**
     * The locator reads this with ResultSet.getInt, so a NULL partneri_id would arrive as 0, not
     * null.
     */
    private Integer partneriId;
    private String partneriSifra;
    /**
     * The partner fields have the same names and types as in KomercijalistaPartnerVO.
     */
    private String partnerKratakNaziv;
    private String partnerMesto;
    private String partnerPib;

    public Integer getPartneriId() {
        return partneriId;
    }

    public void setPartneriId(Integer partneriId) {
        this.partneriId = partneriId;
    }

    public String getPartneriSifra() {
        return partneriSifra;
    }

    public void setPartneriSifra(String partneriSifra) {
        this.partneriSifra = partneriSifra;
    }

    public String getPartnerKratakNaziv() {
        return partnerKratakNaziv;
    }

    public void setPartnerKratakNaziv(String partnerKratakNaziv) {
        this.partnerKratakNaziv = partnerKratakNaziv;
    }

    public String getPartnerMesto() {
        return partnerMesto;
    }

    public void setPartnerMesto(String partnerMesto) {
        this.partnerMesto = partnerMesto;
    }

    public String getPartnerPib() {
        return partnerPib;
    }

    public void setPartnerPib(String partnerPib) {
        this.partnerPib = partnerPib;
    }
}
