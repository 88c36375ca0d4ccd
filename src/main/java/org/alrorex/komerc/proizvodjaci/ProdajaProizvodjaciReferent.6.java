package org.alrorex.komerc.proizvodjaci;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import org.alrorex.api.PostaviTimer;
import org.alrorex.tabele.IzvestajiTabela;
import org.openide.awt.StatusDisplayer;

/**
 * Panel whose napuniTabela methods each read the filter combo boxes and date fields, build a query
 * on a database function and put the resulting IzvestajiTabela into one tab of jTabbedPane1.
 */
public class ProdajaProizvodjaciReferent extends JPanel {
    
    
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
    private static ArrayList<Integer> idSubjekt = new ArrayList<>();
    private static ArrayList<Integer> idObjekt = new ArrayList<>();
    private static ArrayList<Integer> idVrstaDokumenta = new ArrayList<>();
    private static ArrayList<Integer> idPartner = new ArrayList<>();
    private static ArrayList<Integer> idPravac = new ArrayList<>();
    private static ArrayList<Integer> idReferent = new ArrayList<>();
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox3;
    private JComboBox jComboBox4;
    private JComboBox jComboBox5;
    private JComboBox jComboBox6;
    private JFormattedTextField jFormattedTextField1;
    private JFormattedTextField jFormattedTextField2;
    private JTabbedPane jTabbedPane1;

  
    
    /**
     * Fills tab 0. idGrupa is passed to the function unchanged, right after objektId and before
     * the producer list.
     */
    public void napuniTabeluGrupa(int idGrupa) throws SQLException {

        // The timer message fills the tab while the table is built and is swapped for the table at
        // the end. If IzvestajiTabela throws, the method leaves before zaustaviTimer and the tab
        // keeps the message.
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(0, "1.Proizvođači ["+jComboBox1.getSelectedItem()+"]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        // Each static id list is aligned with its combo box, and the selected index picks the id.
        // Every instance of this panel reads the same lists. A selected index of -1 makes get
        // throw IndexOutOfBoundsException.
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());

        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        // The producer list goes into a single SQL string literal, so each single quote is
        // doubled: a'b becomes a''b. The dates below get the same treatment.
        String nizProizvodjaca = napuniProizvodjace().replace("'", "''");
        
        // Both branches pass the same arguments in the same order, and they differ only by the
        // trailing K column.
        String query = "";
        // kolona kartice (K) samo kada je izabran objekat
        if (objektId != 0) {
            query = "SELECT o_artikli_id as \"Id\", "
                    + "o_naziv_artikla    as \"Naziv\", "
                    + "o_jed_mere         as \"Jmer\", "
                    + "o_potrazuje_kol    as \"Kolicina\", "
                    + "o_potrazuje_vred   as \"Vrednost\", "
                    + "o_cena_izlaz       as \"Cena\", "
                    + "o_rabat            as \"Rabat\", "
                    + "o_procrab          as \"%Rab\", "
                    + "o_neto             as \"Neto\", "
                    + "o_cena_neto        as \"NetCena\", "
                    + "o_kartica          as \"K\" "
                    + "FROM izlaz_proizvodjaci_artikli_komercijalista_java("
                    + subjektId + ","
                    + pravacId + ","
                    + referentId + ","
                    + vrstaDokumentaId + ","
                    + partnerId + ","
                    + objektId + ","
                    + idGrupa + ","
                    + "'" + nizProizvodjaca + "',"
                    + "'" + pocetniDatum.replace("'", "''") + "',"
                    + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla";
        } else {
            query = "SELECT o_artikli_id as \"Id\", "
                    + "o_naziv_artikla    as \"Naziv\", "
                    + "o_jed_mere         as \"Jmer\", "
                    + "o_potrazuje_kol    as \"Kolicina\", "
                    + "o_potrazuje_vred   as \"Vrednost\", "
                    + "o_cena_izlaz       as \"Cena\", "
                    + "o_rabat            as \"Rabat\", "
                    + "o_procrab          as \"%Rab\", "
                    + "o_neto             as \"Neto\", "
                    + "o_cena_neto        as \"NetCena\" "
                    + "FROM izlaz_proizvodjaci_artikli_komercijalista_java("
                    + subjektId + ","
                    + pravacId + ","
                    + referentId + ","
                    + vrstaDokumentaId + ","
                    + partnerId + ","
                    + objektId + ","
                    + idGrupa + ","
                    + "'" + nizProizvodjaca + "',"
                    + "'" + pocetniDatum.replace("'", "''") + "',"
                    + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla";
        }

        // The flags match result columns by position: 1 Naziv, 3 Kolicina, 4 Vrednost, 6 Rabat and
        // 8 Neto. Reordering the SELECT list means moving these indexes too. The 11 slots are one
        // per column of the query that includes K.
        Boolean[] zbir = new Boolean[11];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[1] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[6] = true;
        zbir[8] = true;
        
        

        String[] razlika = new String[11];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        // getSelectedItem returns null when jComboBox6 has no selection, and toString on it then
        // throws NullPointerException.
        zaglavlje = "Prodaja Artikala Objekt:" + jComboBox6.getSelectedItem().toString() + "\n" + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        // Column 0, the Id, is given as the key position, paired with the one detail class name
        // below.
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);

        // Setting the component at the same index replaces the timer message placed there at the
        // start.
        jTabbedPane1.setComponentAt(0, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
        
    }
    
    
    /**
     * Fills tab 1. The function called here takes no producer list, so napuniProizvodjace is not
     * used.
     */
    public void napuniTabeluGrupaZapremina(int idGrupa) throws SQLException {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(1, "2.Zapremina ["+jComboBox1.getSelectedItem()+"]");
        jTabbedPane1.setComponentAt(1, pst.getPoruka());
        // Selecting the tab first lets the timer message show while the query runs.
        jTabbedPane1.setSelectedIndex(1);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());

        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "";
        // The K column is added only when an object is chosen, as in napuniTabeluGrupa.
        if (objektId != 0) {
            query = "SELECT o_artikli_id as \"Id\", "
                    + "o_naziv_artikla    as \"Naziv\", "
                    + "o_jed_mere         as \"Jmer\", "
                    + "o_zapremina        as \"Zaprm\", "
                    + "o_potrazuje_vred   as \"Vrednost\", "
                    + "o_cena_izlaz       as \"Cena\", "
                    + "o_rabat            as \"Rabat\", "
                    + "o_procrab          as \"%Rab\", "
                    + "o_neto             as \"Neto\", "
                    + "o_cena_neto        as \"NetCena\", "
                    + "o_kartica          as \"K\" "
                    + "FROM izlaz_proizvodjaci_artikli_java("
                    + subjektId + ","
                    + pravacId + ","
                    + referentId + ","
                    + vrstaDokumentaId + ","
                    + partnerId + ","
                    + objektId + ","
                    + idGrupa + ","
                    + "'" + pocetniDatum.replace("'", "''") + "',"
                    + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla";
        } else {
             query = "SELECT o_artikli_id as \"Id\", "
                    + "o_naziv_artikla    as \"Naziv\", "
                    + "o_jed_mere         as \"Jmer\", "
                    + "o_zapremina        as \"Zaprm\", "
                    + "o_potrazuje_vred   as \"Vrednost\", "
                    + "o_cena_izlaz       as \"Cena\", "
                    + "o_rabat            as \"Rabat\", "
                    + "o_procrab          as \"%Rab\", "
                    + "o_neto             as \"Neto\", "
                    + "o_cena_neto        as \"NetCena\" "
                    + "FROM izlaz_proizvodjaci_artikli_java("
                    + subjektId + ","
                    + pravacId + ","
                    + referentId + ","
                    + vrstaDokumentaId + ","
                    + partnerId + ","
                    + objektId + ","
                    + idGrupa + ","
                    + "'" + pocetniDatum.replace("'", "''") + "',"
                    + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla";
        }

        // These are the same positions as in napuniTabeluGrupa, with Zaprm at index 3 where
        // Kolicina sits there.
        Boolean[] zbir = new Boolean[11];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[1] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[6] = true;
        zbir[8] = true;

        String[] razlika = new String[11];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        zaglavlje = "Prodaja Artikala (Zapremina) Objekt:" + jComboBox6.getSelectedItem().toString() + "\n" + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(1, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");

    }
    
    
    /**
     * Fills tab 2 with a weight column in place of Kolicina. Like the volume report, it passes no
     * producer list.
     */
    public void napuniTabeluGrupaTezina(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "3.Težina [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());

        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "";
        // The K column is added only when an object is chosen.
        if (objektId != 0) {
            query = "SELECT o_artikli_id as \"Id\", "
                    + "o_naziv_artikla    as \"Naziv\", "
                    + "o_jed_mere         as \"Jmer\", "
                    + "o_tezina           as \"Težina\", "
                    + "o_potrazuje_vred   as \"Vrednost\", "
                    + "o_cena_izlaz       as \"Cena\", "
                    + "o_rabat            as \"Rabat\", "
                    + "o_procrab          as \"%Rab\", "
                    + "o_neto             as \"Neto\", "
                    + "o_cena_neto        as \"NetCena\", "
                    + "o_kartica          as \"K\" "
                    + "FROM izlaz_proizvodjaci_artikli_java("
                    + subjektId + ","
                    + pravacId + ","
                    + referentId + ","
                    + vrstaDokumentaId + ","
                    + partnerId + ","
                    + objektId + ","
                    + idGrupa + ","
                    + "'" + pocetniDatum.replace("'", "''") + "',"
                    + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla";
        } else {
            query = "SELECT o_artikli_id as \"Id\", "
                    + "o_naziv_artikla    as \"Naziv\", "
                    + "o_jed_mere         as \"Jmer\", "
                    + "o_tezina           as \"Tezina\", "
                    + "o_potrazuje_vred   as \"Vrednost\", "
                    + "o_cena_izlaz       as \"Cena\", "
                    + "o_rabat            as \"Rabat\", "
                    + "o_procrab          as \"%Rab\", "
                    + "o_neto             as \"Neto\", "
                    + "o_cena_neto        as \"NetCena\" "
                    + "FROM izlaz_proizvodjaci_artikli_java("
                    + subjektId + ","
                    + pravacId + ","
                    + referentId + ","
                    + vrstaDokumentaId + ","
                    + partnerId + ","
                    + objektId + ","
                    + idGrupa + ","
                    + "'" + pocetniDatum.replace("'", "''") + "',"
                    + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla";
        }

        // These are the same positions as in napuniTabeluGrupa, with the weight column at index 3.
        Boolean[] zbir = new Boolean[11];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[1] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[6] = true;
        zbir[8] = true;

        String[] razlika = new String[11];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        zaglavlje = "Prodaja Artikala (Težina) Objekt:" + jComboBox6.getSelectedItem().toString() + "\n" + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");

    }
    
    
    /**
     * Only subjektId and the dates are read from the controls here. pravacId, referentId,
     * vrstaDokumentaId, partnerId and objektId come from the fields as the last other napuniTabela
     * call on this panel left them, or 0 if none has run yet.
     */
    public void napuniTabeluPartneri(int idGrupa) throws SQLException {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        // Tab 2 is shared with napuniTabeluGrupaTezina and napuniTabeluArtikalObjekt, so whichever
        // of them ran last owns that tab's title and content.
        jTabbedPane1.setTitleAt(2, "4.Partneri ["+jComboBox1.getSelectedItem()+"]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String nizProizvodjaca = napuniProizvodjace().replace("'", "''");

        String query = "SELECT o_artikli_id as \"Id\", "
                  + "o_naziv_artikla    as \"Naziv\", "
                  + "o_jed_mere         as \"Jmer\", "
                  + "o_naziv_partnera   as \"Partner\", "
                  + "o_mesto_partnera   as \"Mesto\", "
                  + "o_potrazuje_kol    as \"Kolicina\", "
                  + "o_potrazuje_vred   as \"Vrednost\", "
                  + "o_cena_izlaz       as \"Cena\", "
                  + "o_rabat            as \"Rabat\", "
                  + "o_procrab          as \"%Rab\", "
                  + "o_neto             as \"Neto\", "
                  + "o_cena_neto        as \"NetCena\" "
                  + "FROM izlaz_komercijalista_proizvodjaci_artikli("
                  + subjektId + ","
                  + pravacId + ","
                  + referentId + ","
                  + vrstaDokumentaId + ","
                  + partnerId + ","
                  + objektId + ","
                  + idGrupa + ","
                  + "'" + nizProizvodjaca + "',"
                  + "'" + pocetniDatum.replace("'", "''") + "',"
                  + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla,o_naziv_partnera ";

        // The same positional rule applies to this 12-column query: 4 Mesto, 5 Kolicina, 6
        // Vrednost, 8 Rabat and 10 Neto.
        Boolean[] zbir = new Boolean[12];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[8] = true;
        zbir[10] = true;

        String[] razlika = new String[12];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        // The header text is built from jComboBox6, the same control the other reports use for the
        // object.
        zaglavlje = "Prodaja Artikala Partner:" + jComboBox6.getSelectedItem().toString() + "\n" + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");

    }
    
    
    
    /**
     * Fills tab 2. SifOb and Naziv objekta are inserted at positions 3 and 4, shifting every later
     * column by two compared with napuniTabeluGrupa.
     */
    public void napuniTabeluArtikalObjekt(int idGrupa) throws SQLException {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "1.Artikal-Objekt ["+jComboBox1.getSelectedItem()+"]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());

        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "";
        // The K column is added only when an object is chosen, making 13 columns instead of 12.
        if (objektId != 0) {
            query = "SELECT o_artikli_id as \"Id\", "
                    + "o_naziv_artikla    as \"Naziv\", "
                    + "o_jed_mere         as \"Jmer\", "
                    + "o_objekti_sifra    as \"SifOb\", "
                    + "o_naziv_objekta    as \"Naziv objekta\", "
                    + "o_potrazuje_kol    as \"Kolicina\", "
                    + "o_potrazuje_vred   as \"Vrednost\", "
                    + "o_cena_izlaz       as \"Cena\", "
                    + "o_rabat            as \"Rabat\", "
                    + "o_procrab          as \"%Rab\", "
                    + "o_neto             as \"Neto\", "
                    + "o_cena_neto        as \"NetCena\", "
                    + "o_kartica          as \"K\" "
                    + "FROM izlaz_proizvodjaci_artikli_objekti_java("
                    + subjektId + ","
                    + pravacId + ","
                    + referentId + ","
                    + vrstaDokumentaId + ","
                    + partnerId + ","
                    + objektId + ","
                    + idGrupa + ","
                    + "'" + pocetniDatum.replace("'", "''") + "',"
                    + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla";
        } else {
            query = "SELECT o_artikli_id as \"Id\", "
                    + "o_naziv_artikla    as \"Naziv\", "
                    + "o_jed_mere         as \"Jmer\", "
                    + "o_objekti_sifra    as \"SifOb\", "
                    + "o_naziv_objekta    as \"Naziv objekta\", "
                    + "o_potrazuje_kol    as \"Kolicina\", "
                    + "o_potrazuje_vred   as \"Vrednost\", "
                    + "o_cena_izlaz       as \"Cena\", "
                    + "o_rabat            as \"Rabat\", "
                    + "o_procrab          as \"%Rab\", "
                    + "o_neto             as \"Neto\", "
                    + "o_cena_neto        as \"NetCena\" "
                    + "FROM izlaz_proizvodjaci_artikli_objekti_java("
                    + subjektId + ","
                    + pravacId + ","
                    + referentId + ","
                    + vrstaDokumentaId + ","
                    + partnerId + ","
                    + objektId + ","
                    + idGrupa + ","
                    + "'" + pocetniDatum.replace("'", "''") + "',"
                    + "'" + krajnjiDatum.replace("'", "''") + "') ORDER BY o_naziv_artikla";
        }

        // The 13 slots match the query with K. The flagged positions are 1 Naziv, 5 Kolicina, 6
        // Vrednost, 8 Rabat and 10 Neto, two further on than in napuniTabeluGrupa because SifOb
        // and Naziv objekta sit at 3 and 4.
        Boolean[] zbir = new Boolean[13];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[1] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[8] = true;
        zbir[10] = true;

        String[] razlika = new String[13];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        zaglavlje = "Prodaja Artikala Objekt:" + jComboBox6.getSelectedItem().toString() + "\n" + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");

    }
   
    
}
