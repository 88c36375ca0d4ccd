/*
 * Holds the header state of a salesperson's partner card: the chosen subject, account and partner,
 * each with the display fields of its combo row, plus a date range. The account fields match
 * KontniPlanLookupVO by name and type, and the partner fields match PartnerKdLookupVO. Nothing
 * here checks that the dates are in order or that the chosen account and partner belong together.
 */
package org.alrorex.VOObjekti.komerc;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * VO zaglavlja kartice partnera komercijaliste.
 */
public class KomercijalistaPartnerVO extends ValueObject {

    /**
     * The subject fields use the same names as SubjektiLookupVO: subjektiId, subjektiSifra,
     * kratakNaziv and mesto.
     */
    private Integer subjektiId;
    private String subjektiSifra;
    private String kratakNaziv;
    private String mesto;
    /**
     * The account id is text, like in KontniPlanLookupVO. It is the type that
     * PartnerReferentAnalitikaComboDataLocator.setKonto takes.
     */
    private String kontoId;
    private String nazivKonta;
    /**
     * The partner id is boxed, so no partner chosen reads as null rather than 0.
     */
    private Integer partneriId;
    private String partneriSifra;
    private String partnerKratakNaziv;
    private String partnerMesto;
    private String partnerPib;
    /**
     * The range uses java.sql.Date, the type that ParametriNadzor.getPocetniJavaSqlDate and
     * getKrajnjiJavaSqlDate return, so the default work period can be stored here without
     * conversion.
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

    public String getKontoId() {
        return kontoId;
    }

    public void setKontoId(String kontoId) {
        this.kontoId = kontoId;
    }

    public String getNazivKonta() {
        return nazivKonta;
    }

    public void setNazivKonta(String nazivKonta) {
        this.nazivKonta = nazivKonta;
    }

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
