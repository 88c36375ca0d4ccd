/*
 * Plain value object for one article combo row in the price-list screens: the article id, its
 * code, its name and its artikliJmer text, with no checks.
 */
package org.alrorex.VOObjekti.cenovnik;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Red combo-a artikala.
 */
public class ArtikliCenovnikLookupVO extends ValueObject {

    private Integer artikliId;
    private String artikliSifra;
    private String artikliNaziv;
    /**
     * This has the same name and type as artikliJmer in CenovnikOpstiZaglavljeVO and
     * ProdajaArtikalKupciVO.
     */
    private String artikliJmer;

    public Integer getArtikliId() {
        return artikliId;
    }

    public void setArtikliId(Integer artikliId) {
        this.artikliId = artikliId;
    }

    public String getArtikliSifra() {
        return artikliSifra;
    }

    public void setArtikliSifra(String artikliSifra) {
        this.artikliSifra = artikliSifra;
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
