package org.alrorex.komerc.proizvodjaci;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import org.alrorex.api.GrupaNadgrupa;
import org.alrorex.api.Konekcija;
import org.alrorex.api.PostaviTimer;
import org.alrorex.tabele.IzvestajiTabela;
import org.openide.awt.StatusDisplayer;
import org.openide.explorer.view.NodeTreeModel;

/**
 * Sales report panel by manufacturer and sales rep. Each filter combo box has a parallel id list:
 * the item at index i of a combo maps to the id at index i of its list. The id lists are static,
 * so every instance of this panel shares them.
 */
public class ProdajaProizvodjaciReferent extends JPanel {

    IzvestajiTabela iztTabela;
    private String zaglavlje;
    private int selectujSubjekt = 0;
    private int selectujObjekt = 0;
    private int selectujVrstuDokumenta;
    private int selectujPartner;
    private int selectujPravac;
    private int selectujReferent;
    private int selectujVrstu;
    private int izabranSubjekt = 0;
    private int izabranObjekt = 0;
    private int izabranPartner = 0;
    private int izabranaVrstaDokumenta;
    private int izabranPravac;
    private int izabranReferent;
    private int subjektId;
    private int objektId;
    private int vrstaDokumentaId;
    private int partnerId;
    private int pravacId;
    private int referentId;
    private String pocetniDatum;
    private String krajnjiDatum;
    private static ArrayList<Integer> idSubjekt = new ArrayList<>();
    private static ArrayList<Integer> idObjekt = new ArrayList<>();
    private static ArrayList<Integer> idVrstaDokumenta = new ArrayList<>();
    private static ArrayList<Integer> idPartner = new ArrayList<>();
    private static ArrayList<Integer> idPravac = new ArrayList<>();
    private static ArrayList<Integer> idReferent = new ArrayList<>();
    private DefaultTreeModel modelg;
    private GrupaNadgrupa groot;
    JTextArea tabela1 = new JTextArea(praznostr1);
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox3;
    private JComboBox jComboBox4;
    private JComboBox jComboBox5;
    private JComboBox jComboBox6;
    private JFormattedTextField jFormattedTextField1;
    private JFormattedTextField jFormattedTextField2;
    private JTabbedPane jTabbedPane1;
    private JTree jTree1;

    /**
     * Builds the partner, outlet and item report on tab 2. Tab 2 is shared with
     * napuniTabeluSumaPartneri, so whichever runs last replaces the other's table there.
     */
    public void napuniTabeluPartnerObjektiArtikli(int idGrupa) {
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        // Id 0 belongs to both the "Svi" and the "Nema" entries, so the report runs only when one
        // real partner is chosen.
        if (partnerId == 0) {
            JOptionPane.showMessageDialog(null, "Morate izabrati Partnera !");
            return;
        }
        // The timer message fills the tab while the query runs. The table replaces it once it has
        // been built.
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "4.Partneri-objekti" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        // referentId is not read from jComboBox5 here. The query uses the value left by the last
        // method that set it.
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();
        // Ids are concatenated into the SQL as numbers. The date texts have single quotes doubled
        // so they stay inside the SQL string literal, e.g. 01'05 becomes 01''05. Arguments are
        // passed by position: subject, route, rep, document type, partner, outlet, group, from
        // date, to date.
        String query = "SELECT o_partneri_id as \"Id\", "
                + "o_naziv_partnera   as \"Partner\", "
                + "o_mesto_partnera   as \"Mesto\", "
                + "o_naziv_objekta    as \"Objekt\", "
                + "o_sifra_artikla    as \"Sifra\", "
                + "o_naziv_artikla    as \"Naziv\", "
                + "o_jed_mere         as \"Jmer\", "
                + "o_potrazuje_kol    as \"Kolicina\", "
                + "o_zapremina        as \"Zaprm\", "
                + "o_tezina           as \"Tezn\", "
                + "o_potrazuje_vred   as \"Vrednost\", "
                + "o_cena_izlaz       as \"Cena\", "
                + "o_rabat            as \"Rabat\", "
                + "o_procrab          as \"%Rab\", "
                + "o_neto             as \"Neto\", "
                + "o_cena_neto        as \"NetCena\" "
                + "FROM izlaz_proizv_partner_objekti_artikli(" + subjektId
                + "," + pravacId + "," + referentId + "," + vrstaDokumentaId + "," + partnerId + ","
                + objektId + "," + idGrupa + ",'" + pocetniDatum.replace("'", "''") + "','"
                + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_partnera, o_naziv_objekta, o_naziv_artikla";
        // One flag per SELECT column, in the same order: 16 columns, indexes 0 to 15. Adding or
        // removing a column means resizing zbir and razlika and shifting the indexes set to true.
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
        zaglavlje = "Prodaja Partneri Artikli:"
                + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
        // Column 0 of the result is the "Id" alias, i.e. o_partneri_id.
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);
        jTabbedPane1.setComponentAt(2, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Builds the per-partner summary on tab 2. Only the subject and the dates are read from the
     * controls here. The route, rep, document type, partner and outlet ids are the values left by
     * the previous fill, and the field defaults are 0 before any fill.
     */
    public void napuniTabeluSumaPartneri(int idGrupa) throws SQLException {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(2, "4.Partneri" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();
        // The manufacturer list goes into the function as a single string argument, placed before
        // the two dates.
        String nizProizvodjaca = napuniProizvodjace();
        String query = "SELECT o_partneri_id as \"Id\", "
                + "o_naziv_partnera   as \"Partner\", "
                + "o_mesto_partnera   as \"Mesto\", "
                + "o_potrazuje_kol    as \"Kolicina\", "
                + "o_zapremina        as \"Zapremina\", "
                + "o_potrazuje_vred   as \"Vrednost\", "
                + "o_cena_izlaz       as \"Cena\", "
                + "o_rabat            as \"Rabat\", "
                + "o_procrab          as \"%Rab\", "
                + "o_neto             as \"Neto\", "
                + "o_cena_neto        as \"NetCena\", "
                + "o_naziv_referenta  as \"Ref\", "
                + "o_region           as \"Region\", "
                + "o_referent         as \"Super\", "
                + "o_ugovor           as \"U\" "
                + "FROM izlaz_komercijalista_proizvodjaci_partneri(" + subjektId
                + "," + pravacId + "," + referentId + "," + vrstaDokumentaId + "," + partnerId + ","
                + objektId + "," + idGrupa + ",'" + nizProizvodjaca.replace("'", "''") + "','" + pocetniDatum.replace("'", "''")
                + "','" + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_partnera";
        // 15 SELECT columns, indexes 0 to 14, from Id to U.
        Boolean[] zbir = new Boolean[15];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[7] = true;
        zbir[9] = true;
        String[] razlika = new String[15];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        zaglavlje = "Prodaja Partneri Artikli:"
                + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);
        jTabbedPane1.setComponentAt(2, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Builds the month-by-month quantity table on tab 1. This method reads every filter id from
     * its combo, rep included, so later reports on tab 2 reuse these values.
     */
    public void napuniTabeluArtikliKolicina(int idGrupa) {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(1, "2.Zapremina" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(1, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(1);
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "SELECT o_artikli_id as \"Id\", "
                + "o_naziv_artikla   as \"Naziv\", "
                + "o_sifra_artikla   as \"Sifra\", "
                + "o_jed_mere        as \"Jmer\","
                + "o_januar           as \"Jan\","
                + "o_februar          as \"Feb\","
                + "o_mart             as \"Mar\","
                + "o_april            as \"Apr\","
                + "o_maj              as \"Maj\","
                + "o_jun              as \"Jun\","
                + "o_jul              as \"Jul\","
                + "o_avgust           as \"Avg\","
                + "o_septembar        as \"Sep\","
                + "o_oktobar          as \"Okt\","
                + "o_novembar         as \"Nov\","
                + "o_decembar         as \"Dec\","
                + "o_ukupno           as \"Uk\" "
                + "FROM izlaz_proizvodjaci_artikli_meseci(" + subjektId
                + "," + pravacId + "," + referentId + "," + vrstaDokumentaId + "," + partnerId + ","
                + objektId + "," + idGrupa + ",'" + pocetniDatum.replace("'", "''") + "','"
                + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_artikla";
        // 17 SELECT columns: 0 Id, 1 Naziv, 2 Sifra, 3 Jmer, 4 to 15 January to December, 16 Uk.
        // Flags 4 to 16 cover the twelve months and the total.
        Boolean[] zbir = new Boolean[17];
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
        zbir[10] = true;
        zbir[11] = true;
        zbir[12] = true;
        zbir[13] = true;
        zbir[14] = true;
        zbir[15] = true;
        zbir[16] = true;
        String[] razlika = new String[17];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        zaglavlje = "Prodaja Artikala Kolicina-meseci:"
                + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
        int[] pozicijaPkey = {0};
        // Column 0 holds o_artikli_id, so the detail class here is the item one, not the partner
        // one.
        String[] klasaDetalj = {"api.ArtikalDetalj"};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);
        jTabbedPane1.setComponentAt(1, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Rebuilds the manufacturer tree from the same manufacturer string the summary report uses.
     * Only one node can be selected at a time.
     */
    public void napuniTree() {
        String nizProizvodjaca = napuniProizvodjace();
        groot = new GrupaNadgrupa("proizvodjaci_id", "naziv", "nadpro", "artikli_proizvodjaci", nizProizvodjaca);
        modelg = new NodeTreeModel(groot);
        jTree1.setModel(modelg);
        TreeSelectionModel tsm = jTree1.getSelectionModel();
        tsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    /**
     * Reloads the subjects and then fills the dependent combos in a cascade. Each level is filled
     * using the id chosen at the level above, so the order route, rep, document type, partner,
     * outlet must be kept.
     */
    public void napuniSubjekte() {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        // Clearing the tab first, then setting the timer message, and restoring tabela1 at the end
        // keep tab 0 showing progress during the reload.
        jTabbedPane1.setComponentAt(0, null);
        jTabbedPane1.setComponentAt(0, pst.getPoruka());

        selectujSubjekt = 0;

        jComboBox1.removeAllItems();
        idSubjekt.clear();

        // Only subjects that have at least one document with a dokumenta_pdvi row are listed.
        String upit = "SELECT subjekti.subjekti_id, subjekti.kratak_naziv as naziv "
                + "FROM subjekti WHERE subjekti.subjekti_id IN  (SELECT  DISTINCT dokumenta.subjekti_id "
                + "FROM dokumenta, dokumenta_pdvi WHERE dokumenta.dokumenta_id = dokumenta_pdvi.dokumenta_id ) "
                + "ORDER BY naziv";
        ResultSet rest;
        try {
            Statement st = Konekcija.uzmiKonekciju().createStatement();
            rest = st.executeQuery(upit);
            while (rest.next()) {
                idSubjekt.add(rest.getInt("subjekti_id"));
                jComboBox1.addItem(rest.getString("naziv"));
            }
            // selektovan je subjekat
            jComboBox1.setSelectedIndex(0);
            izabranSubjekt = idSubjekt.get(jComboBox1.getSelectedIndex());
            this.selectujSubjekt = 1;
            // The selectuj flags are 0 while the cascade refills the combos and are set back to 1
            // only after every level has a selection.
            this.selectujPravac = 0;
            this.selectujReferent = 0;
            this.selectujVrstuDokumenta = 0;
            this.selectujPartner = 0;
            this.selectujObjekt = 0;
            this.selectujVrstu = 0;
            napuniPravce(izabranSubjekt);
            // Index 0 is always the "Svi" entry with id 0, so each level of the cascade starts out
            // unfiltered.
            jComboBox4.setSelectedIndex(0);
            izabranPravac = idPravac.get(jComboBox4.getSelectedIndex());
            napuniReferente(izabranSubjekt, izabranPravac);
            jComboBox5.setSelectedIndex(0);
            izabranReferent = idReferent.get(jComboBox5.getSelectedIndex());
            napuniVrstuDokumenta(izabranSubjekt, izabranPravac, izabranReferent);
            jComboBox2.setSelectedIndex(0);
            izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
            napuniPartnere(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta);
            jComboBox3.setSelectedIndex(0);
            izabranPartner = idPartner.get(jComboBox3.getSelectedIndex());
            napuniObjekte(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta, izabranPartner);
            jComboBox6.setSelectedIndex(0);
            izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
            this.selectujPravac = 1;
            this.selectujReferent = 1;
            this.selectujVrstuDokumenta = 1;
            this.selectujPartner = 1;
            this.selectujObjekt = 1;
            this.selectujVrstu = 1;
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }

        pst.zaustaviTimer();
        jTabbedPane1.setComponentAt(0, null);
        jTabbedPane1.setComponentAt(0, tabela1);
    }

    /**
     * Lists the outlets used on the subject's documents. A 0 passed for route, rep, document type
     * or partner turns off that condition, through the "= id OR id = 0" form.
     */
    public void napuniObjekte(int subjektId, int pravacId, int referentId, int vrstaDokumentaId, int partnerId) {
        idObjekt.clear();
        jComboBox6.removeAllItems();
        // Index 0 is always "Svi Objekti" with id 0, which keeps the combo and the id list
        // aligned.
        idObjekt.add(0);
        jComboBox6.addItem("Svi Objekti");
        String upit = "SELECT objekti.objekti_id, objekti.naziv "
                + "FROM objekti "
                + "WHERE objekti.objekti_id IN (SELECT DISTINCT dokumenta_transakcije.objekti_id "
                + "FROM dokumenta_transakcije, dokumenta, dokumenta_pdvi "
                + "WHERE dokumenta.dokumenta_id = dokumenta_transakcije.dokumenta_id AND dokumenta.dokumenta_id = dokumenta_pdvi.dokumenta_id "
                + "AND (dokumenta_pdvi.pravci_otpreme_id = " + pravacId + " OR " + pravacId + " = 0) "
                + "AND (dokumenta_pdvi.referenti_id = " + referentId + " OR " + referentId + " = 0) "
                + "AND (dokumenta.vrstadokumenta_id = " + vrstaDokumentaId + " OR " + vrstaDokumentaId + " = 0) "
                + "AND (dokumenta_pdvi.partneri_id = " + partnerId + " OR " + partnerId + " = 0) "
                + "AND dokumenta.subjekti_id  = " + subjektId + " ) "
                + "ORDER BY objekti.naziv";
        ResultSet rest;
        try {
            Statement st = Konekcija.uzmiKonekciju().createStatement();
            rest = st.executeQuery(upit);
            int imaslog = 0;
            while (rest.next()) {
                idObjekt.add(rest.getInt("objekti_id"));
                jComboBox6.addItem(rest.getString("naziv"));
                imaslog = 1;
            }
            // With no rows, a second entry with id 0 is added. Choosing "Nema Objekata" therefore
            // filters the same way as "Svi Objekti".
            if (imaslog == 0) {
                idObjekt.add(0);
                jComboBox6.addItem("Nema Objekata");
            }
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Lists the shipping routes found on the subject's documents. Index 0 is "Svi Pravci" with id
     * 0.
     */
    public void napuniPravce(int subjektId) {
        idPravac.clear();
        jComboBox4.removeAllItems();
        idPravac.add(0);
        jComboBox4.addItem("Svi Pravci");
        String upit = "SELECT pravci_otpreme.pravci_otpreme_id, pravci_otpreme.naziv "
                + "FROM pravci_otpreme "
                + "WHERE pravci_otpreme.pravci_otpreme_id IN  (SELECT  DISTINCT dokumenta_pdvi.pravci_otpreme_id "
                + "FROM dokumenta, dokumenta_pdvi WHERE dokumenta.dokumenta_id = dokumenta_pdvi.dokumenta_id "
                + "AND dokumenta.subjekti_id = " + subjektId + " ) "
                + "ORDER BY pravci_otpreme.naziv";
        ResultSet rest;
        try {
            Statement st = Konekcija.uzmiKonekciju().createStatement();
            rest = st.executeQuery(upit);
            int imaslog = 0;
            while (rest.next()) {
                idPravac.add(rest.getInt("pravci_otpreme_id"));
                jComboBox4.addItem(rest.getString("naziv"));
                imaslog = 1;
            }
            // With no routes found, the list is [0, 0], shown as "Svi Pravci" and "Nema Pravaca
            // Otpreme".
            if (imaslog == 0) {
                idPravac.add(0);
                jComboBox4.addItem("Nema Pravaca Otpreme");
            }
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Lists the reps on the subject's documents, narrowed by route unless pravacId is 0.
     */
    public void napuniReferente(int subjektId, int pravacId) {
        idReferent.clear();
        jComboBox5.removeAllItems();
        idReferent.add(0);
        jComboBox5.addItem("Svi Referenti");
        String upit = "SELECT referenti.referenti_id, referenti.ime, referenti.prezime "
                + "FROM referenti WHERE referenti.referenti_id IN (SELECT DISTINCT dokumenta_pdvi.referenti_id "
                + "FROM dokumenta, dokumenta_pdvi WHERE dokumenta.dokumenta_id = dokumenta_pdvi.dokumenta_id "
                + "AND (dokumenta_pdvi.pravci_otpreme_id = " + pravacId + " OR " + pravacId + " = 0) "
                + "AND dokumenta.subjekti_id = " + subjektId + " ) "
                + "ORDER BY referenti.prezime, referenti.ime";
        ResultSet rest;
        try {
            Statement st = Konekcija.uzmiKonekciju().createStatement();
            rest = st.executeQuery(upit);
            int imaslog = 0;
            while (rest.next()) {
                idReferent.add(rest.getInt("referenti_id"));
                // The combo shows "ime [prezime]", while the rows are sorted by prezime and then
                // ime.
                jComboBox5.addItem(rest.getString("ime") + " [".concat(rest.getString("prezime").concat("]")));
                imaslog = 1;
            }
            // With no reps found, the list is [0, 0], so either entry leaves the rep unfiltered.
            if (imaslog == 0) {
                idReferent.add(0);
                jComboBox5.addItem("Nema Referenata");
            }
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
