/*
 * Plain value object for one subject combo row: a numeric id plus code, short name and place as
 * text. Unset fields stay null.
 */
package org.alrorex.VOObjekti;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Red combo-a subjekata.
 */
public class SubjektiLookupVO extends ValueObject {

    /**
     * This is a boxed Integer, so an unset id is null; the combo locators in this package use int
     * 0 as their default subject instead.
     */
    private Integer subjektiId;
    private String subjektiSifra;
    private String kratakNaziv;
    private String mesto;

    public Integer getSubjektiId() {
        return subjektiId;
    }

    public void setSubjektiId(Integer subjektiId) {
        this.subjektiId = subjektiId;
    }

    public String getSubjektiSifra() {
        return subjektiSifra;
    }

    public void setSubjektiSifra(String subjektiSifra) {
        this.subjektiSifra = subjektiSifra;
    }

    public String getKratakNaziv() {
        return kratakNaziv;
    }

    public void setKratakNaziv(String kratakNaziv) {
        this.kratakNaziv = kratakNaziv;
    }

    public String getMesto() {
        return mesto;
    }

    public void setMesto(String mesto) {
        this.mesto = mesto;
    }
}
