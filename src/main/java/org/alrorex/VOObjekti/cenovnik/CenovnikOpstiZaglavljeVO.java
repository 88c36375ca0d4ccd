/*
 * Holds the header filter of the price-list form: the chosen subject and object, the article as a
 * code string and as ids, and the article's name and artikliJmer text for display. All fields are
 * boxed or String with no defaults, so any choice not yet made reads as null.
 */
package org.alrorex.VOObjekti.cenovnik;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * VO zaglavlja cenovnika (forma KomercCenovnikFrame).
 */
public class CenovnikOpstiZaglavljeVO extends ValueObject {

    private Integer subjektiId;
    private Integer objektiId;
    private String sifraArtikla;
    /**
     * There are two separate article ids, artikliId and artikliIdUnos. Nothing here links them, so
     * each one must be set on its own.
     */
    private Integer artikliId;
    private Integer artikliIdUnos;
    private String artikliNaziv;
    private String artikliJmer;

    public Integer getSubjektiId() {
        return subjektiId;
    }

    public void setSubjektiId(Integer subjektiId) {
        this.subjektiId = subjektiId;
    }

    public Integer getObjektiId() {
        return objektiId;
    }

    public void setObjektiId(Integer objektiId) {
        this.objektiId = objektiId;
    }

    public String getSifraArtikla() {
        return sifraArtikla;
    }

    public void setSifraArtikla(String sifraArtikla) {
        this.sifraArtikla = sifraArtikla;
    }

    public Integer getArtikliId() {
        return artikliId;
    }

    public void setArtikliId(Integer artikliId) {
        this.artikliId = artikliId;
    }

    public Integer getArtikliIdUnos() {
        return artikliIdUnos;
    }

    public void setArtikliIdUnos(Integer artikliIdUnos) {
        this.artikliIdUnos = artikliIdUnos;
    }

    public String getArtikliNaziv() {
        return artikliNaziv;
    }

    public void setArtikliNaziv(String artikliNaziv) {
        this.artikliNaziv = artikliNaziv;
    }

    public String getArtikliJmer() {
        return artikliJmer;
    }

    public void setArtikliJmer(String artikliJmer) {
        this.artikliJmer = artikliJmer;
    }
}
