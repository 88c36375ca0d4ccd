/*
 * Carries one row of the price-list table: its key, the subject's short name, the object name and
 * the price. Subject and object appear only as display names, not as ids.
 */
package org.alrorex.VOObjekti.cenovnik;

import java.math.BigDecimal;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Red tabele cenovnika artikla (kljuc cenovnikId): cena artikla u objektu subjekta.
 */
public class CenovnikVO extends ValueObject {

    /**
     * This is the row key; each row is one price entry.
     */
    private Integer cenovnikId;
    private String kratakNaziv;
    private String objektiNaziv;
    /**
     * BigDecimal keeps the price's decimal digits exact, with no binary floating-point rounding.
     */
    private BigDecimal cena;

    public Integer getCenovnikId() {
        return cenovnikId;
    }

    public void setCenovnikId(Integer cenovnikId) {
        this.cenovnikId = cenovnikId;
    }

    public String getKratakNaziv() {
        return kratakNaziv;
    }

    public void setKratakNaziv(String kratakNaziv) {
        this.kratakNaziv = kratakNaziv;
    }

    public String getObjektiNaziv() {
        return objektiNaziv;
    }

    public void setObjektiNaziv(String objektiNaziv) {
        this.objektiNaziv = objektiNaziv;
    }

    public BigDecimal getCena() {
        return cena;
    }

    public void setCena(BigDecimal cena) {
        this.cena = cena;
    }
}
