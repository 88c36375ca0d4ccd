package org.alrorex.komerc.proizvodjaci;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.alrorex.api.Konekcija;
import org.alrorex.api.PostaviTimer;
import org.alrorex.tabele.IzvestajiTabela;
import org.openide.awt.StatusDisplayer;
import org.openide.util.Exceptions;

/**
 * Sales-by-producer report panel. Each napuniTabela method reads the six combo selections and the
 * two date fields, calls one database function with them, and shows the resulting IzvestajiTabela
 * in the first tab.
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
    // generisane kolekcije izabranih vrednosti iz combo
    private static ArrayList<Integer> idSubjekt = new ArrayList<Integer>();
    /**
     * These lists and idSubjekt above are static, so every panel shares them. Item i of a combo
     * must map to element i of its list. get(getSelectedIndex()) throws when nothing is selected
     * (index -1) or when the list is shorter than the combo.
     */
    private static ArrayList<Integer> idObjekt = new ArrayList<Integer>();
    private static ArrayList<Integer> idVrstaDokumenta = new ArrayList<Integer>();
    private static ArrayList<Integer> idPartner = new ArrayList<Integer>();
    private static ArrayList<Integer> idPravac = new ArrayList<Integer>();
    private static ArrayList<Integer> idReferent = new ArrayList<Integer>();

    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox jComboBox6;
    private javax.swing.JFormattedTextField jFormattedTextField1;
    private javax.swing.JFormattedTextField jFormattedTextField2;
    private javax.swing.JTabbedPane jTabbedPane1;

    /**
     * Returns the current user's producer ids as a parenthesised, comma-separated list for an SQL
     * IN clause; ids 3 and 7 give "(3,7)". With no rows, or an SQLException before the first row,
     * it returns "(0)", so the list is never empty.
     */
    public String napuniProizvodjace() {

        String komercijalista2 = Konekcija.uzmiKorisnika();
        String nizProizvodjaca = "";
        String tekstUpita = " SELECT referenti_proizvodjaci.proizvodjaci_id FROM referenti_proizvodjaci, referenti "
                + "WHERE "
                + "referenti_proizvodjaci.referenti_id = referenti.referenti_id "
                + "AND referenti.naziv = ?";
        try {

            PreparedStatement upit = Konekcija.uzmiKonekciju().prepareStatement(tekstUpita);
            upit.setString(1, komercijalista2);
            ResultSet izvestajRez = upit.executeQuery();
            while (izvestajRez.next()) {
                // Each id gets a trailing comma; the last one is cut off below.
                nizProizvodjaca = nizProizvodjaca.concat(izvestajRez.getString("proizvodjaci_id")).concat(",");
            }

        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // The commit runs even when the query failed, ending the read on the shared
            // connection. A failing commit is only printed, not rethrown.
            try {
                Konekcija.uzmiKonekciju().commit();
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        }

        if (nizProizvodjaca.length() > 0) {
            // "3,7," loses its last character and is wrapped: "(3,7)".
            nizProizvodjaca = "(".concat(nizProizvodjaca.substring(0, (nizProizvodjaca.length() - 1))).concat(")");
            return nizProizvodjaca;
        } else {
            return "(0)";
        }
    }

    /**
     * Returns referenti_id of the referent whose naziv equals the logged-in user name. With
     * several matches the last row read wins; with none, or on SQLException, it returns 0.
     */
    public int vratiIdKomercijaliste() {
        String komercijalista2 = Konekcija.uzmiKorisnika();
        int idReferenta = 0;
        String tekstUpita = " SELECT referenti.referenti_id FROM referenti "
                + "WHERE "
                + "referenti.naziv = ?";
        try {

            PreparedStatement upit = Konekcija.uzmiKonekciju().prepareStatement(tekstUpita);
            upit.setString(1, komercijalista2);
            ResultSet izvestajRez = upit.executeQuery();
            while (izvestajRez.next()) {
                idReferenta = izvestajRez.getInt("referenti_id");
            }

        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                Konekcija.uzmiKonekciju().commit();
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        return idReferenta;
    }

    /**
     * Doubles backslashes and single quotes so the text can sit inside a single-quoted SQL
     * literal: O'B\x becomes O''B\\x. The quote step adds no backslashes, so the order of the two
     * replaces does not change the result.
     */
    private static String sqlTekst(String tekst) {
        return tekst.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Producer totals for group idGrupa. Every combo and both date fields must be filled before
     * the call.
     */
    public void napuniTabeluGrupaPodgrupe(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        // Tab 0 shows the timer's message until the table is built; the finished table replaces it
        // at the end.
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvo\u0111a\u010di" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());

        // Dates are passed as the raw field text; they are only quoted and escaped here, and
        // parsing is left to the database function.
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        // Arguments are positional and do not follow combo numbering: subjekt, pravac, referent,
        // vrsta dokumenta, partner, objekt, group, start date, end date.
        String query = "SELECT o_proizvodjaci_id  as \"Id\", o_naziv_proizvodjaca     as \"Naziv\", "
                + "o_potrazuje_kol          as \"Kolicina\", "
                + "o_zapremina              as \"Zapremina\", "
                + "o_tezina                 as \"Tezina\", "
                + "o_potrazuje_vred         as \"Vrednost\", "
                + "o_cena_izlaz             as \"Cena\", "
                + "o_rabat                  as \"Rabat\", "
                + "o_procrab                as \"%Rab\", "
                + "o_neto                   as \"Neto\", "
                + "o_cena_neto              as \"NetCena\" "
                + "FROM izlaz_proizvodjaci_pp(" + subjektId + "," + pravacId + "," + referentId + ","
                + vrstaDokumentaId + "," + partnerId + "," + objektId + "," + idGrupa
                + ",'" + sqlTekst(pocetniDatum)
                + "','" + sqlTekst(krajnjiDatum) + "') ORDER BY o_naziv_proizvodjaca";

        // KOLONE:
        //0.Id
        //1.Naziv
        //2.Kolicina
        //3.Zapremina
        //4.Tezina
        //5.Vrednost
        //6.Cena
        //7.Rabat 
        //8.Proc rab 
        //9.Neto
        //10.Cena Neto
        int brKol = 11;
        // One flag per SELECT item, by position. brKol must equal the number of items in the
        // SELECT. Adding or removing a column means moving the flag indexes.
        Boolean zbir[] = new Boolean[brKol];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }

        zbir[1] = true;
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[7] = true;
        zbir[9] = true;

        // One empty string per column, same length as zbir.
        String rezultUporedjivanja[] = new String[brKol];
        for (int i = 0; i < rezultUporedjivanja.length; i++) {
            rezultUporedjivanja[i] = "";
        }

        // getSelectedItem() returns null with no selection, but the getSelectedIndex lookups above
        // already fail first in that case.
        zaglavlje = "Prodaja grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        // Column 0 (Id) is the key position; detaljniRazred has one entry beside it, empty here.
        int[] pozicijaKljuca = {0};
        String[] detaljniRazred = {""};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, rezultUporedjivanja,
                pozicijaKljuca, detaljniRazred);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        // The timer is stopped only after the table has replaced the message.
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Partner-by-producer report from izlaz_proizvodjaci_partneri_pp_mp, adding the %R1, Rab2 and
     * %R2 columns.
     */
    public void napuniTabeluGrupaPartneriPodgrupeMp(int idGrupa) {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvo\u0111a\u010di" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        this.subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = this.idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = this.idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();


        // o_neto and o_cena_neto are selected twice, at positions 11-12 and 16-17. brKol = 20
        // counts both occurrences.
        String query = "SELECT o_partneri_id      as \"Id\", "
                + "o_naziv_partnera         as \"Naziv\", "
                + "o_mesto_partnera         as \"Mesto\", "
                + "o_naziv_proizvodjaca     as \"Proizv\", "
                + "o_potrazuje_kol          as \"Kolicina\", "
                + "o_zapremina              as \"Zapremina\", "
                + "o_tezina                 as \"Tezina\", "
                + "o_potrazuje_vred         as \"Vrednost\", "
                + "o_cena_izlaz             as \"Cena\", "
                + "o_rabat                  as \"Rabat\", "
                + "o_procrab                as \"%Rab\", "
                + "o_neto                   as \"Neto\", "
                + "o_cena_neto              as \"NetCena\", "
                + "o_procrab_1              as \"%R1\", "
                + "o_rabat_2                as \"Rab2\", "
                + "o_procrab_2              as \"%R2\", "
                + "o_neto                   as \"Neto\", "
                + "o_cena_neto              as \"NetCena\", "
                + "o_ugovor                 as \"U\", "
                + "o_referent               as \"Super\" "
                + "FROM izlaz_proizvodjaci_partneri_pp_mp(" + subjektId + "," + pravacId + "," + referentId
                + "," + vrstaDokumentaId + "," + partnerId + "," + objektId + "," + idGrupa
                + ",'" + sqlTekst(pocetniDatum) + "','" + sqlTekst(krajnjiDatum) + "') ORDER BY o_naziv_partnera, o_naziv_proizvodjaca";


        // KOLONE:
        //0.Id
        //1.Naziv
        //2.Mesto
        //3.Proizv
        //4.Kolicina
        //5.Zapremina
        //6.Tezina
        //7.Vrednost
        //8.Cena
        //9.Rabat  
        //10.Proc rab 
        //11.Neto
        //12.Cena Neto
        //13.Proc rab 1
        //14.Rab 2
        //15.Proc rab 2
        //16.Neto
        //17.Cena Neto
        //18.U
        //19.Super
        int brKol = 20;
        // Flags 4 to 8 are Kolicina through Cena; 10, 12, 14 and 16 are %Rab, NetCena, Rab2 and
        // the second Neto.
        Boolean zbir[] = new Boolean[brKol];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }

        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[10] = true;
        zbir[12] = true;
        zbir[14] = true;
        zbir[16] = true;

        String rezultUporedjivanja[] = new String[brKol];
        for (int i = 0; i < rezultUporedjivanja.length; i++) {
            rezultUporedjivanja[i] = "";
        }

        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaKljuca = {0};
        // Key column 0 carries o_partneri_id, given together with the api.PartnerDetalj entry.
        String[] detaljniRazred = {"api.PartnerDetalj"};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, rezultUporedjivanja,
                pozicijaKljuca, detaljniRazred);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Partner-by-producer report from izlaz_proizvodjaci_partneri_pp_mp_vp. Partner code sits at
     * column 1 and Rab1 is added, so the layout differs from the _mp variant.
     */
    public void napuniTabeluLagerGrupaArtikliVpPodgrupeDp(int idGrupa) {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvo\u0111a\u010di" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        this.subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = this.idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = this.idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();


        // 20 SELECT items, matching brKol = 20. The arguments keep the same order as the other
        // reports.
        String query = "SELECT o_partneri_id      as \"Id\", "
                + "o_sifra_partnera         as \"SIfP\", "
                + "o_naziv_partnera         as \"Naziv\", "
                + "o_mesto_partnera         as \"Mesto\", "
                + "o_naziv_proizvodjaca     as \"Proizv\", "
                + "o_potrazuje_kol          as \"Kolicina\", "
                + "o_zapremina              as \"Zapremina\", "
                + "o_tezina                 as \"Tezina\", "
                + "o_potrazuje_vred         as \"Vrednost\", "
                + "o_cena_izlaz             as \"Cena\", "
                + "o_rabat                  as \"Rabat\", "
                + "o_procrab                as \"%Rab\", "
                + "o_rabat_1                as \"Rab1\", "
                + "o_procrab_1              as \"%R1\", "
                + "o_rabat_2                as \"Rab2\", "
                + "o_procrab_2              as \"%R2\", "
                + "o_neto                   as \"Neto\", "
                + "o_cena_neto              as \"NetCena\", "
                + "o_ugovor                 as \"U\", "
                + "o_referent               as \"Super\" "
                + "FROM izlaz_proizvodjaci_partneri_pp_mp_vp(" + subjektId + "," + pravacId + "," + referentId
                + "," + vrstaDokumentaId + "," + partnerId + "," + objektId + "," + idGrupa
                + ",'" + sqlTekst(pocetniDatum) + "','" + sqlTekst(krajnjiDatum) + "') ORDER BY o_naziv_partnera, o_naziv_proizvodjaca";


        // KOLONE:
        //0.Id
        //1.SIfP
        //2.Naziv
        //3.Mesto
        //4.Proizv
        //5.Kolicina
        //6.Zapremina
        //7.Tezina
        //8.Vrednost
        //9.Cena
        //10.Rabat  
        //11.Proc rab 
        //12.Rabat 
        //13.Proc rab 
        //14.Rab 
        //15.Proc rab 
        //16.Neto
        //17.Cena Neto
        //18.U
        //19.Super
        int brKol = 20;
        // Flags are by position in this query: 4 is Proizv, 5 to 8 Kolicina through Vrednost, 10
        // Rabat, 12 Rab1, 14 Rab2, 16 Neto.
        Boolean zbir[] = new Boolean[brKol];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }

        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[10] = true;
        zbir[12] = true;
        zbir[14] = true;
        zbir[16] = true;

        String rezultUporedjivanja[] = new String[brKol];
        for (int i = 0; i < rezultUporedjivanja.length; i++) {
            rezultUporedjivanja[i] = "";
        }

        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaKljuca = {0};
        String[] detaljniRazred = {"api.PartnerDetalj"};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, rezultUporedjivanja,
                pozicijaKljuca, detaljniRazred);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Partner-by-producer report from izlaz_proizvodjaci_partneri_pp, with contract, referent and
     * region columns.
     */
    public void napuniTabeluGrupaPartneriPodgrupe(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvo\u0111a\u010di" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        this.subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = this.idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = this.idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();


        // ORDER BY partner, then producer, keeps one partner's rows together. 16 SELECT items,
        // matching brKol = 16.
        String query = "SELECT o_partneri_id      as \"Id\", o_naziv_partnera         as \"Naziv\", "
                + "o_mesto_partnera         as \"Mesto\", "
                + "o_naziv_proizvodjaca     as \"Proizv\", "
                + "o_potrazuje_kol          as \"Kolicina\", "
                + "o_zapremina              as \"Zapremina\", "
                + "o_tezina                 as \"Tezina\", "
                + "o_potrazuje_vred         as \"Vrednost\", "
                + "o_cena_izlaz             as \"Cena\", "
                + "o_rabat                  as \"Rabat\", "
                + "o_procrab                as \"%Rab\", "
                + "o_neto                   as \"Neto\", "
                + "o_cena_neto              as \"NetCena\", "
                + "o_ugovor                 as \"U\", "
                + "o_referent               as \"Super\", "
                + "o_region                 as \"Region\" "
                + "FROM izlaz_proizvodjaci_partneri_pp(" + subjektId + "," + pravacId + "," + referentId
                + "," + vrstaDokumentaId + "," + partnerId + "," + objektId + "," + idGrupa
                + ",'" + sqlTekst(pocetniDatum) + "','" + sqlTekst(krajnjiDatum) + "') ORDER BY o_naziv_partnera, o_naziv_proizvodjaca";


        // KOLONE:
        //0.Id
        //1.Naziv
        //2.Mesto
        //3.Proizv
        //4.Kolicina
        //5.Zapremina
        //6.Tezina
        //7.Vrednost
        //8.Cena
        //9.Rabat  
        //10.Proc rab 
        //11.Neto
        //12.Cena Neto
        //13.U
        //14.Super
        //15.Region
        int brKol = 16;
        // Flags are by position: 3 is Proizv, 4 to 7 Kolicina through Vrednost, 9 Rabat, 11 Neto.
        Boolean zbir[] = new Boolean[brKol];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }

        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[9] = true;
        zbir[11] = true;

        String rezultUporedjivanja[] = new String[brKol];
        for (int i = 0; i < rezultUporedjivanja.length; i++) {
            rezultUporedjivanja[i] = "";
        }

        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaKljuca = {0}; //pozicije PK kolona
        String[] detaljniRazred = {"api.PartnerDetalj"};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, rezultUporedjivanja,
                pozicijaKljuca, detaljniRazred);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Same columns as napuniTabeluGrupaPartneriPodgrupe plus partner code at column 1, read from
     * izlaz_proizvodjaci_partneri_pp_svi.
     */
    public void napuniTabeluGrupaPartneriPodgrupeSvi(int idGrupa) {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvo\u0111a\u010di" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        this.subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = this.idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = this.idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();


        // 17 SELECT items, matching brKol = 17. Every position after Id is one higher than in the
        // variant without SifP.
        String query = "SELECT o_partneri_id      as \"Id\", "
                + "o_sifra_partnera         as \"SifP\", "
                + "o_naziv_partnera         as \"Naziv\", "
                + "o_mesto_partnera         as \"Mesto\", "
                + "o_naziv_proizvodjaca     as \"Proizv\", "
                + "o_potrazuje_kol          as \"Kolicina\", "
                + "o_zapremina              as \"Zapremina\", "
                + "o_tezina                 as \"Tezina\", "
                + "o_potrazuje_vred         as \"Vrednost\", "
                + "o_cena_izlaz             as \"Cena\", "
                + "o_rabat                  as \"Rabat\", "
                + "o_procrab                as \"%Rab\", "
                + "o_neto                   as \"Neto\", "
                + "o_cena_neto              as \"NetCena\", "
                + "o_ugovor                 as \"U\", "
                + "o_referent               as \"Super\", "
                + "o_region                 as \"Region\" "
                + "FROM izlaz_proizvodjaci_partneri_pp_svi(" + subjektId + "," + pravacId + "," + referentId
                + "," + vrstaDokumentaId + "," + partnerId + "," + objektId + "," + idGrupa
                + ",'" + sqlTekst(pocetniDatum) + "','" + sqlTekst(krajnjiDatum) + "') ORDER BY o_naziv_partnera, o_naziv_proizvodjaca";


        // KOLONE:
        //0.Id
        //1.SifP
        //2.Naziv
        //3.Mesto
        //4.Proizv
        //5.Kolicina
        //6.Zapremina
        //7.Tezina
        //8.Vrednost
        //9.Cena
        //10.Rabat  
        //11.Proc rab 
        //12.Neto
        //13.Cena Neto
        //14.U
        //15.Super
        //16.Region
        int brKol = 17;
        Boolean zbir[] = new Boolean[brKol];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }


        // These are the flags of napuniTabeluGrupaPartneriPodgrupe shifted by one: 3, 4, 5, 6, 7,
        // 9, 11 become 4, 5, 6, 7, 8, 10, 12. Any column added before them shifts them again.
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[10] = true;
        zbir[12] = true;

        String rezultUporedjivanja[] = new String[brKol];
        for (int i = 0; i < rezultUporedjivanja.length; i++) {
            rezultUporedjivanja[i] = "";
        }

        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaKljuca = {0}; //pozicije PK kolona
        String[] detaljniRazred = {"api.PartnerDetalj"};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, rezultUporedjivanja,
                pozicijaKljuca, detaljniRazred);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }
}
