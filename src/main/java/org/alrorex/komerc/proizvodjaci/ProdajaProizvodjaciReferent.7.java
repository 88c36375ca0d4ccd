package org.alrorex.komerc.proizvodjaci;

import java.sql.SQLException;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import org.alrorex.api.PostaviTimer;
import org.alrorex.tabele.IzvestajiTabela;
import org.openide.awt.StatusDisplayer;

/**
 * Panel that fills report tabs from database functions, using the ids chosen in its combo boxes
 * and the text of the two date fields. Each fill method follows the same steps: show a
 * PostaviTimer placeholder in the target tab, build the query, then replace the placeholder with
 * an IzvestajiTabela. The Razlika u ceni reports use tab 0. The other reports share tab 2, so each
 * one replaces whatever was there before. jTabbedPane1 must have at least three tabs, or
 * setTitleAt throws.
 */
public class ProdajaProizvodjaciReferent extends javax.swing.JPanel {

    IzvestajiTabela iztTabela;
    private String zaglavlje;
    private int subjektId;
    private int objektId;
    private int vrstaDokumentaId;
    private int partnerId;
    private int pravacId;
    private int referentId;
    private String pocetniDatum;
    private String krajnjiDatum;
    /**
     * These lists run parallel to the combo boxes: element i is the id of combo item i. The pairs
     * are idSubjekt/jComboBox1, idObjekt/jComboBox6, idVrstaDokumenta/jComboBox2,
     * idPartner/jComboBox3, idPravac/jComboBox4 and idReferent/jComboBox5. The lists are static,
     * so every instance of the panel shares one mapping. With no selection, getSelectedIndex
     * returns -1 and get throws IndexOutOfBoundsException.
     */
    private static ArrayList<Integer> idSubjekt = new ArrayList<Integer>();
    private static ArrayList<Integer> idObjekt = new ArrayList<Integer>();
    private static ArrayList<Integer> idVrstaDokumenta = new ArrayList<Integer>();
    private static ArrayList<Integer> idPartner = new ArrayList<Integer>();
    private static ArrayList<Integer> idPravac = new ArrayList<Integer>();
    private static ArrayList<Integer> idReferent = new ArrayList<Integer>();

    /**
     * Fills tab 2 for the subject, referent and document type chosen in the combos, over the dates
     * as typed.
     */
    public void napuniRealizacijuReferenta() throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        // The title and placeholder go in first so the tab shows progress while the table is
        // built. The setComponentAt near the end replaces the placeholder.
        jTabbedPane1.setTitleAt(2, "1.Referent Proizvođač [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        // The ids are kept in fields, and later fill methods that do not refresh a field reuse
        // these values.
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex()).intValue();
        referentId = idReferent.get(jComboBox5.getSelectedIndex()).intValue();
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex()).intValue();

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String nizProizvodjaca = napuniProizvodjace();
        int idKomerc = vratiIdKomercijaliste();

        // Ids are concatenated as plain numbers. Every text argument has its single quotes doubled
        // so it stays one SQL string literal: ab'c is sent as 'ab''c'. The dates are not checked
        // here; the database function receives them as typed.
        String query = "SELECT o_proizvodjaci_id    as \"Id\", " +
                "o_naziv_proizvodjaca     as \"Naziv\", " +
                "o_adresa_proizvodjaca    as \"Adresa\", " +
                "o_mesto_proizvodjaca     as \"Mesto\", " +
                "o_potrazuje_kol          as \"Kolicina\", " +
                "o_potrazuje_vred         as \"Vrednost\", " +
                "o_rabat                  as \"Rabat\", " +
                "o_procrab                as \"%Rab\", " +
                "o_neto                   as \"Neto\", " +
                "o_ucesce                 as \"%Ucesca\" " +
                "FROM realizacija_referenti_proizvodjaci_konercijalista_java(" +
                subjektId + "," +
                referentId + "," +
                vrstaDokumentaId + "," +
                "'" + nizProizvodjaca.replace("'", "''") + "'" + "," +
                idKomerc + "," +
                "'" + pocetniDatum.replace("'", "''") + "'" + "," +
                "'" + krajnjiDatum.replace("'", "''") + "'" +
                ") " +
                "ORDER BY o_naziv_proizvodjaca";

        // One entry per selected column, by position: 10 here, Id through %Ucesca. Adding,
        // removing or reordering a column in the SELECT shifts which columns these indexes point
        // at.
        Boolean[] zbir = new Boolean[10];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[8] = true;

        String[] razlika = new String[10];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        // This entry sits at position 7 (%Rab). Positions 6 and 5 are Rabat and Vrednost in this
        // SELECT, so this string has to change with the column order too.
        razlika[7] = "6,5,100,2";

        zaglavlje = "Realizacija Referenti proizvođači:" + jComboBox1.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        // Id is selected first, which matches key position 0.
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};

        String jasperFile = "report/templates/roba/ReferentiProizvodjaciJTable.jrxml";
        String xslFile = "xsl/RazlikaUCeni.xls";
        // If this throws, zaustaviTimer is never reached and tab 2 keeps the placeholder.
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Fills tab 0 for the subject, object and document type from the combos. idGrupa goes into the
     * query as given; no combo is read for it.
     */
    public void napuniTabeluRazlikaUceni(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(0, "Razlika u ceni [" + jComboBox6.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex()).intValue();
        objektId = idObjekt.get(jComboBox6.getSelectedIndex()).intValue();
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex()).intValue();

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "SELECT o_artikli_id   as \"Id\", " +
                "o_sifra_artikla    as \"Sifra\", " +
                "o_naziv_artikla    as \"Naziv\", " +
                "o_jed_mere         as \"Jmer\", " +
                "o_kolicina         as \"Kolicina\", " +
                "o_prodaja          as \"Prodaja\", " +
                "o_rabat            as \"Rabat\", " +
                "o_neto             as \"Neto\", " +
                "o_nabavka          as \"Nabavka\", " +
                "o_razlika          as \"Razlika\", " +
                "o_zarada           as \"ZarJM\", " +
                "o_procrcen         as \"%Rc\" " +
                "FROM razlikauceni_proizvodjac_java(" +
                subjektId + "," +
                objektId + "," +
                idGrupa + "," +
                vrstaDokumentaId + "," +
                "'" + pocetniDatum.replace("'", "''") + "'" + "," +
                "'" + krajnjiDatum.replace("'", "''") + "'" +
                ") " +
                "ORDER BY o_naziv_artikla";


        // Indexed by column position in the SELECT list, which runs from Id at 0 to %Rc at 11.
        Boolean[] zbir = new Boolean[13];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[2] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[9] = true;
        zbir[11] = true;

        String[] razlika = new String[13];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        // Position 11 is %Rc. Positions 9 and 8 are Razlika and Nabavka in this SELECT.
        razlika[11] = "9,8,100,2";

        zaglavlje = "Razlika u ceni Proizvodjači:" + jComboBox1.getSelectedItem().toString() + "\nObjekt: " + jComboBox6.getSelectedItem().toString() + " - " + "Dokument: " + jComboBox2.getSelectedItem().toString() + " - " + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        String jasperFile = "report/templates/roba/RazlikaUCeniJTable.jrxml";
        String xslFile = "xsl/RazlikaUCeni.xls";
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(0, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Same report as napuniTabeluRazlikaUceni, with the referent from jComboBox5 added. The
     * database function takes the referent after the group.
     */
    public void napuniTabeluRazlikaUceniReferent(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(0, "Razlika u ceni [" + jComboBox6.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex()).intValue();
        objektId = idObjekt.get(jComboBox6.getSelectedIndex()).intValue();
        referentId = idReferent.get(jComboBox5.getSelectedIndex()).intValue();
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex()).intValue();

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "SELECT o_artikli_id   as \"Id\", " +
                "o_sifra_artikla    as \"Sifra\", " +
                "o_naziv_artikla    as \"Naziv\", " +
                "o_jed_mere         as \"Jmer\", " +
                "o_kolicina         as \"Kolicina\", " +
                "o_prodaja          as \"Prodaja\", " +
                "o_rabat            as \"Rabat\", " +
                "o_neto             as \"Neto\", " +
                "o_nabavka          as \"Nabavka\", " +
                "o_razlika          as \"Razlika\", " +
                "o_zarada           as \"ZarJM\", " +
                "o_procrcen         as \"%Rc\" " +
                "FROM razlikauceni_referent_proizvodjac_java(" +
                subjektId + "," +
                objektId + "," +
                idGrupa + "," +
                referentId + "," +
                vrstaDokumentaId + "," +
                "'" + pocetniDatum.replace("'", "''") + "'" + "," +
                "'" + krajnjiDatum.replace("'", "''") + "'" +
                ") " +
                "ORDER BY o_naziv_artikla";


        Boolean[] zbir = new Boolean[13];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[2] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[9] = true;
        zbir[11] = true;

        String[] razlika = new String[13];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        // Position 11 is %Rc. Positions 9 and 8 are Razlika and Nabavka, the same layout as
        // napuniTabeluRazlikaUceni.
        razlika[11] = "9,8,100,2";

        zaglavlje = "Razlika u ceni Referent Proizvodjač:" + jComboBox1.getSelectedItem().toString() + "\nObjekt: " + jComboBox6.getSelectedItem().toString() + " - " + "Dokument: " + jComboBox2.getSelectedItem().toString() + " - " + "referent: " + jComboBox5.getSelectedItem().toString() + " - " + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        String jasperFile = "report/templates/roba/RazlikaUCeniJTable.jrxml";
        String xslFile = "xsl/RazlikaUCeni.xls";
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(0, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Only the subject and the dates are refreshed here. pravacId, referentId, vrstaDokumentaId,
     * partnerId and objektId keep whatever an earlier fill method stored, and they are 0 if none
     * has run on this panel.
     */
    public void napuniTabeluPartneriArtikli(int idGrupa) {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "4.Partneri [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex()).intValue();

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String nizProizvodjaca = napuniProizvodjace();

        String query = "SELECT o_partneri_id as \"Id\", " +
                "o_naziv_partnera   as \"Partner\", " +
                "o_mesto_partnera   as \"Mesto\", " +
                "o_naziv_artikla    as \"Naziv\", " +
                "o_jed_mere         as \"Jmer\", " +
                "o_potrazuje_kol    as \"Kolicina\", " +
                "o_zapremina        as \"Zapremina\", " +
                "o_potrazuje_vred   as \"Vrednost\", " +
                "o_cena_izlaz       as \"Cena\", " +
                "o_rabat            as \"Rabat\", " +
                "o_procrab          as \"%Rab\", " +
                "o_neto             as \"Neto\", " +
                "o_cena_neto        as \"NetCena\", " +
                "o_region           as \"Region\", " +
                "o_referent         as \"Super\" " +
                "FROM izlaz_komercijalista_proizvodjaci_partneri_artikli(" +
                subjektId + "," +
                pravacId + "," +
                referentId + "," +
                vrstaDokumentaId + "," +
                partnerId + "," +
                objektId + "," +
                idGrupa + "," +
                "'" + nizProizvodjaca.replace("'", "''") + "'" + "," +
                "'" + pocetniDatum.replace("'", "''") + "'" + "," +
                "'" + krajnjiDatum.replace("'", "''") + "'" +
                ") " +
                "ORDER BY o_naziv_partnera, o_naziv_artikla";

        // One entry per selected column, by position (15 columns, Id through Super).
        Boolean[] zbir = new Boolean[15];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[9] = true;
        zbir[11] = true;

        // No entry is set, so every column passes an empty string.
        String[] razlika = new String[15];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        zaglavlje = "Prodaja Partneri Artikli:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};

        // This overload is given no Jasper template and no xsl file.
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Same inputs as napuniTabeluPartneriArtikli, including reusing the ids stored by earlier
     * calls. RabStr is inserted at position 9, so every later column sits one position further on
     * than in that method.
     */
    public void napuniTabeluPartneriArtikliRabat(int idGrupa) {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "4.Partneri [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex()).intValue();

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String nizProizvodjaca = napuniProizvodjace();

        String query = "SELECT o_partneri_id as \"Id\", " +
                "o_naziv_partnera   as \"Partner\", " +
                "o_mesto_partnera   as \"Mesto\", " +
                "o_naziv_artikla    as \"Naziv\", " +
                "o_jed_mere         as \"Jmer\", " +
                "o_potrazuje_kol    as \"Kolicina\", " +
                "o_zapremina        as \"Zapremina\", " +
                "o_potrazuje_vred   as \"Vrednost\", " +
                "o_cena_izlaz       as \"Cena\", " +
                "o_rabat_string     as \"RabStr\", " +
                "o_rabat            as \"Rabat\", " +
                "o_procrab          as \"%Rab\", " +
                "o_neto             as \"Neto\", " +
                "o_cena_neto        as \"NetCena\", " +
                "o_region           as \"Region\", " +
                "o_referent         as \"Super\" " +
                "FROM izlaz_komercijalista_proizvodjaci_partneri_artikli_rabat(" +
                subjektId + "," +
                pravacId + "," +
                referentId + "," +
                vrstaDokumentaId + "," +
                partnerId + "," +
                objektId + "," +
                idGrupa + "," +
                "'" + nizProizvodjaca.replace("'", "''") + "'" + "," +
                "'" + pocetniDatum.replace("'", "''") + "'" + "," +
                "'" + krajnjiDatum.replace("'", "''") + "'" +
                ") " +
                "ORDER BY o_naziv_partnera, o_naziv_artikla";

        // Positions follow the shifted layout: Rabat is 10 and Neto is 12.
        Boolean[] zbir = new Boolean[16];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[3] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[10] = true;
        zbir[12] = true;

        String[] razlika = new String[16];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        zaglavlje = "Prodaja Partneri Artikli:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Unlike the two methods above, this one refreshes every id from the combos and sends no
     * producer string.
     */
    public void napuniTabeluReferentiPartneriArtikli(int idGrupa) {
        referentId = idReferent.get(jComboBox5.getSelectedIndex()).intValue();

        // Id 0 is rejected before the timer starts, so returning here leaves no timer running and
        // tab 2 unchanged.
        if (referentId == 0) {
            JOptionPane.showMessageDialog(null, "Morate izabrati referenta !");
            return;
        }

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "4.Partneri [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        // The referent id was already read above for the check; the remaining ids are read only
        // once it passes.
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex()).intValue();
        objektId = idObjekt.get(jComboBox6.getSelectedIndex()).intValue();
        pravacId = idPravac.get(jComboBox4.getSelectedIndex()).intValue();
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex()).intValue();
        partnerId = idPartner.get(jComboBox3.getSelectedIndex()).intValue();

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "SELECT o_partneri_id as \"Id\", " +
                "o_naziv_partnera   as \"Partner\", " +
                "o_mesto_partnera   as \"Mesto\", " +
                "o_naziv_objekta    as \"Objekt\", " +
                "o_sifra_artikla    as \"Sifra\", " +
                "o_naziv_artikla    as \"Naziv\", " +
                "o_jed_mere         as \"Jmer\", " +
                "o_potrazuje_kol    as \"Kolicina\", " +
                "o_zapremina        as \"Zaprm\", " +
                "o_tezina           as \"Tezn\", " +
                "o_potrazuje_vred   as \"Vrednost\", " +
                "o_cena_izlaz       as \"Cena\", " +
                "o_rabat            as \"Rabat\", " +
                "o_procrab          as \"%Rab\", " +
                "o_neto             as \"Neto\", " +
                "o_cena_neto        as \"NetCena\" " +
                "FROM izlaz_ref_proizv_partneri_artikli(" +
                subjektId + "," +
                pravacId + "," +
                referentId + "," +
                vrstaDokumentaId + "," +
                partnerId + "," +
                objektId + "," +
                idGrupa + "," +
                "'" + pocetniDatum.replace("'", "''") + "'" + "," +
                "'" + krajnjiDatum.replace("'", "''") + "'" +
                ") " +
                "ORDER BY o_naziv_partnera, o_naziv_artikla";

        // One entry per selected column, by position (16 columns, Id through NetCena, with Objekt
        // and Sifra ahead of Naziv).
        Boolean[] zbir = new Boolean[16];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[5] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[9] = true;
        zbir[10] = true;
        zbir[12] = true;
        zbir[14] = true;

        String[] razlika = new String[16];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        zaglavlje = "Prodaja Partneri Artikli:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox jComboBox6;
    private javax.swing.JFormattedTextField jFormattedTextField1;
    private javax.swing.JFormattedTextField jFormattedTextField2;
    private javax.swing.JTabbedPane jTabbedPane1;
}
