/*
 * Holds the header state for sales of one article by customer: the chosen subject, object and
 * article, each with its display fields, plus a date range. The object fields match
 * ObjektiLookupVO and the article fields match ArtikliCenovnikLookupVO by name and type. Nothing
 * here checks that the dates are in order.
 */
package org.alrorex.VOObjekti.komerc;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * VO zaglavlja prodaje artikla po kupcima.
 */
public class ProdajaArtikalKupciVO extends ValueObject {

    /**
     * The subject fields use the same names as SubjektiLookupVO and KomercijalistaPartnerVO.
     */
    private Integer subjektiId;
    private String subjektiSifra;
    private String kratakNaziv;
    private String mesto;
    /**
     * An id of 0 matches the "Svi objekti" row that ObjektReferentSviComboDataLocator puts first
     * in the object combo.
     */
    private Integer objektiId;
    private String objektiSifra;
    private String objektiNaziv;
    /**
     * The article fields have the same names as ArtikliCenovnikLookupVO, with artikliSifra here
     * rather than the sifraArtikla used in CenovnikOpstiZaglavljeVO.
     */
    private Integer artikliId;
    private String artikliSifra;
    private String artikliNaziv;
    private String artikliJmer;
    /**
     * java.sql.Date is the type ParametriNadzor returns for the start and end of the work period.
     */
    private java.sql.Date prviDatum;
    private java.sql.Date drugiDatum;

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

    public java.sql.Date getPrviDatum() {
        return prviDatum;
    }

    public void setPrviDatum(java.sql.Date prviDatum) {
        this.prviDatum = prviDatum;
    }

    public java.sql.Date getDrugiDatum() {
        return drugiDatum;
    }

    public void setDrugiDatum(java.sql.Date drugiDatum) {
        this.drugiDatum = drugiDatum;
    }
}
