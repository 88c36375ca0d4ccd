package org.alrorex.komerc.proizvodjaci;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.tree.TreePath;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JRViewer;
import org.alrorex.api.Konekcija;
import org.alrorex.api.PogledStampaJasper;
import org.alrorex.api.PostaviTimer;
import org.alrorex.api.RetreiveFileStream;
import org.alrorex.tabele.IzvestajiDetalj;
import org.alrorex.tabele.IzvestajiTabela;
import org.openide.awt.StatusDisplayer;
import org.openide.util.Exceptions;

/**
 * Panel for the sales-by-manufacturer report. It fills the filter combo boxes, shows a document
 * detail table and an item card in fixed tabs, and prints two Jasper templates.
 */
public class ProdajaProizvodjaciReferent extends JPanel
{

    private JTabbedPane jTabbedPane1;
    private JTree jTree1;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox3;
    private JComboBox jComboBox4;
    private JComboBox jComboBox5;
    private JComboBox jComboBox6;
    private JFormattedTextField jFormattedTextField1, jFormattedTextField2;
    private JLabel jLabelVremeKonta;
    private String pocetniDatum;
    private String krajnjiDatum;
    /**
     * Each id list runs parallel to one combo box: the id at position i belongs to item i. These
     * lists are static, so every instance of this panel shares them.
     */
    private static ArrayList<Integer> idSubjekt = new ArrayList<Integer>();
    private static ArrayList<Integer> idObjekt = new ArrayList<Integer>();
    private static ArrayList<Integer> idVrstaDokumenta = new ArrayList<Integer>();
    private static ArrayList<Integer> idPartner = new ArrayList<Integer>();
    private static ArrayList<Integer> idPravac = new ArrayList<Integer>();
    private static ArrayList<Integer> idReferent = new ArrayList<Integer>();
    private Date prvidatum;
    private Date drugidatum;

    // Popunjavanje comboboxa za vrste dokumenta
    public void napuniVrstuDokumenta(int subjektId, int pravacId, int referentId)
    {
        // Both the list and the combo are cleared, then given the same "all" entry with id 0 at
        // index 0, so their indexes stay aligned.
        idVrstaDokumenta.clear();
        jComboBox2.removeAllItems();
        idVrstaDokumenta.add(0);
        jComboBox2.addItem("Sva Dokumenta");

        // Each "col = X OR X = 0" pair makes 0 mean "no filter" for direction and referent. The
        // subject is always filtered, even when it is 0.
        String upit = "SELECT vrstadokumenta.vrstadokumenta_id, vrstadokumenta.naziv " +
                "FROM vrstadokumenta WHERE vrstadokumenta.vrstadokumenta_id IN  " +
                "(SELECT DISTINCT dokumenta.vrstadokumenta_id " +
                "FROM dokumenta, dokumenta_pdvi " +
                "WHERE " +
                "dokumenta.dokumenta_id = dokumenta_pdvi.dokumenta_id AND " +
                "(dokumenta_pdvi.pravci_otpreme_id = " + pravacId + " OR " + pravacId + " = 0) " +
                "AND (dokumenta_pdvi.referenti_id = " + referentId + " OR " + referentId + " = 0) " +
                "AND dokumenta.subjekti_id = " + subjektId +
                " ) ORDER BY vrstadokumenta.vrstadokumenta_id";

        try
        {
            ResultSet rest = Konekcija.uzmiKonekciju().createStatement().executeQuery(upit);
            while (rest.next())
            {
                idVrstaDokumenta.add(rest.getInt("vrstadokumenta_id"));
                // The label shows the id, then the name in brackets, e.g. 5 and "Racun" give "5
                // [Racun]".
                jComboBox2.addItem(rest.getInt("vrstadokumenta_id") + " [".concat(rest.getString("naziv").concat("]")));
            }
        }
        catch (SQLException ex)
        {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Popunjavanje comboboxa za partnere
    public void napuniPartnere(int subjektId, int pravacId, int referentId, int vrstaDokumentaId)
    {
        // Same layout as the document types: index 0 is "Svi Partneri" with id 0, and the other
        // partners follow in the same order as their ids.
        idPartner.clear();
        jComboBox3.removeAllItems();
        idPartner.add(0);
        jComboBox3.addItem("Svi Partneri");

        // Adds the document type as a fourth optional filter with the same "X = 0" rule. Results
        // are sorted by short name, and idPartner is filled in that same order.
        String upit = " SELECT partneri.partneri_id, partneri.kratak_naziv " +
                "FROM partneri WHERE partneri.partneri_id IN  " +
                "(SELECT DISTINCT dokumenta_pdvi.partneri_id " +
                "FROM dokumenta, dokumenta_pdvi " +
                "WHERE dokumenta.dokumenta_id = dokumenta_pdvi.dokumenta_id " +
                "AND (dokumenta_pdvi.pravci_otpreme_id = " + pravacId + " OR " + pravacId + " = 0) " +
                "AND (dokumenta_pdvi.referenti_id = " + referentId + " OR " + referentId + " = 0) " +
                "AND (dokumenta.vrstadokumenta_id = " + vrstaDokumentaId + " OR " + vrstaDokumentaId + " = 0) " +
                "AND dokumenta.subjekti_id = " + subjektId + " )" +
                " ORDER BY partneri.kratak_naziv";

        try
        {
            ResultSet rest = Konekcija.uzmiKonekciju().createStatement().executeQuery(upit);
            while (rest.next())
            {
                idPartner.add(rest.getInt("partneri_id"));
                jComboBox3.addItem(rest.getString("kratak_naziv"));
            }
        }
        catch (SQLException ex)
        {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    IzvestajiTabela iztTabelaKartica;
    IzvestajiDetalj iztDetalj;
    private String zaglavlje;
    private String upitDetalj;
    private String upitKartica;
    private int primKeyDetalj;
    private int objektId;

    // Poziv procedure kartica artikla i kreiranje upita
    public String getUpitKartica()
    {
        // The key is wrapped in parentheses and passed as a text literal, e.g. 42 gives '(42)'.
        String grupaArtikals = "(" + primKeyDetalj + ")";
        // The dates go in as quoted text exactly as they are stored in pocetniDatum and
        // krajnjiDatum. The query selects 12 columns, and the arrays in prikaziKartica are sized
        // to that count.
        upitKartica =
                "SELECT o_transakcije_id as \"Id\",o_datum                 as \"Datum\",o_opis                  as \"Opis\"," +
                        "o_duguje_kol            as \"Duguje\",o_potrazuje_kol         as \"Potrazuje\",o_cena_kartica          as \"Cena\"," +
                        "o_vrednost              as \"Vrednost\",o_saldo_kol             as \"Stanje\",o_saldo_cena            as \"StanjeVred\"," +
                        "o_saldo_vred            as \"SaldoKartica\",o_finraz                as \"FinRaz\",o_detalj                as \"D\" " +
                        "FROM kartica_artikal_java(" + objektId + ",'" + grupaArtikals + "','" + pocetniDatum + "','" + krajnjiDatum + "') " +
                        "ORDER BY o_datum";
        return upitKartica;
    }

    // Prikaz kartice artikla
    public void prikaziKartica()
    {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        StatusDisplayer.getDefault().setStatusText("Kartica - tabela");
        // Tab index 3 must already exist. It shows the timer message until the table replaces it.
        jTabbedPane1.setComponentAt(3, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(3);

        // One flag per selected card column, by position: 0 Id, 1 Datum, 2 Opis, 3 Duguje, 4
        // Potrazuje, 5 Cena, 6 Vrednost, 7 Stanje, 8 StanjeVred, 9 SaldoKartica, 10 FinRaz, 11 D.
        // Adding or removing a column shifts every index.
        Boolean[] zbir = new Boolean[12];
        for (int i = 0; i < zbir.length; i++)
        {
            zbir[i] = false;
        }
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[10] = true;

        String[] razlika = new String[12];
        for (int i = 0; i < razlika.length; i++)
        {
            razlika[i] = "";
        }
        // Column 7 (Stanje) gets "3,4", which names the Duguje and Potrazuje positions.
        razlika[7] = "3,4";

        int[] pozicijaPkey =
                {99};
        String[] klasaDetalj =
                {""};
        iztTabelaKartica = new IzvestajiTabela(getUpitKartica(), zaglavlje, ProdajaProizvodjaciReferent.class, ProdajaProizvodjaciReferent.this,
                zbir, razlika, pozicijaPkey, klasaDetalj);
        // The title carries the key the card was built for, so it is set after getUpitKartica has
        // used primKeyDetalj.
        jTabbedPane1.setTitleAt(3, "K-Kartica [" + primKeyDetalj + "]");
        jTabbedPane1.setComponentAt(3, iztTabelaKartica);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    // Poziv procedure detalja dokumenta
    public String getUpitDetalj()
    {
        upitDetalj = "SELECT o_transakcije_id as \"Id Transakcije\",o_dokumenta_id   as \"Id Dokumenta\",o_artikli_id     as \"Id Artikla\",o_artikli_sifra  as \"Sifra Artikla\"," +
                "o_naziv_artikla  as \"Naziv Artikla\",o_jedinica_mere  as \"Jedinica Mere\",o_dokument       as \"Dokument\",o_dat_kni        as \"Datum Knjizenja\"," +
                "o_naziv_partnera as \"Naziv Partnera\",o_stopa          as \"Stopa PDV\",o_kolicina       as \"Kolicina\",o_cenadobavljaca as \"Cena Dobavljaca\"," +
                "o_deviznacena    as \"Devizna Cena\",o_cenakostanja   as \"Cena Kostanja\",o_marzaproc      as \"Proc. Marze\",o_marzafiks      as \"Fiksna Marza\"," +
                "o_vpcena         as \"VP Cena\",o_mpcena         as \"MP Cena\",o_prodajnacena   as \"Prodajna Cena\",o_prosnabcena    as \"Pros.Nab.Cena\"," +
                "o_valuta         as \"Valuta\",o_akcizaproc     as \"Akciza Proc\",o_akcizafiks     as \"Akciza fiksno\",o_izrrcena       as \"Razlika u ceni\"," +
                "o_obracpore      as \"Obracunat PDV\",o_osnovica       as \"Osnovica za PDV\",o_vrednost       as \"Vrednost\"," +
                "o_vredstavke     as \"Vrednost Stavke\",o_vredstavdev    as \"Devizna Vrednost\",o_faktrabat      as \"Rabat\"," +
                "o_faktakciza     as \"Akciza\",o_indpdv         as \"Indikator PDV\",o_menjacenzal    as \"Menja cenu zalihe\"," +
                "o_menjaprodcen   as \"Menja prodajnu cenu\",o_niv_kolicina   as \"Nivelacija Kolicina\",o_niv_procenat   as \"Nivelacija Procenat\"," +
                "o_niv_staracena  as \"Nivelacija Stara Cena\",o_niv_tarife_id  as \"Nivelacija Tarifa ID\" FROM detalj_dokumenta_transakcije_java(" + primKeyDetalj + ")";
        return upitDetalj;
    }

    // Postavlja primarni kljuc za prikaz detalja i kartice
    public void setPrimKey(int primKey)
    {
        // Set this before prikaziDetalj or prikaziKartica. Both build their queries from this
        // value when they run.
        primKeyDetalj = primKey;
    }

    // prikaz tabele detalja dokumenta
    public void prikaziDetalj()
    {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // Tab index 4 must already exist. The title is set before the query runs, so it shows the
        // key while loading.
        jTabbedPane1.setComponentAt(4, pst.getPoruka());
        jTabbedPane1.setTitleAt(4, "Detalj [" + primKeyDetalj + "]");
        jTabbedPane1.setSelectedIndex(4);

        iztDetalj = new IzvestajiDetalj(getUpitDetalj(), zaglavlje, ProdajaProizvodjaciReferent.class, ProdajaProizvodjaciReferent.this);
        jTabbedPane1.setComponentAt(4, iztDetalj);
        pst.zaustaviTimer();
    }

    // stampa izvestaja prodaje po proizvodjacima
    public void stampa()
    {
        try
        {
            NumberFormat format = NumberFormat.getNumberInstance();
            format.setMinimumIntegerDigits(2);
            long start = System.currentTimeMillis();
            jLabelVremeKonta.setForeground(Color.red);
            jLabelVremeKonta.setFont(new Font("Tahoma", 0, 12));
            // This timer ticks every second and writes the elapsed time into jLabelVremeKonta. It
            // starts before the long report fill and stops only after the viewer has been opened.
            Timer tim = new Timer(1000, new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    long temp = System.currentTimeMillis();
                    // Elapsed time is split into minutes and seconds and shown with at least two
                    // digits each, e.g. 125000 ms gives 2 and 5, shown as "02:05".
                    int minutes = (int) ((temp - start) / (1000 * 60));
                    int seconds = (int) ((temp - start) % (1000 * 60) / 1000);
                    jLabelVremeKonta.setText(format.format(minutes) + ":" + format.format(seconds));
                }
            });
            // An initial delay of 0 shows "00:00" at once instead of after the first second.
            tim.setInitialDelay(0);
            tim.start();

            InputStream reportTemplate = RetreiveFileStream.getFileStream("report/templates/roba/ProdajaProizvodjacArtikal.jrxml");
            // The fields are read as day.month.two-digit-year, e.g. "05.03.24". If parsing fails,
            // prvidatum and drugidatum keep their earlier values, which are null on the first
            // call.
            DateFormat df = new SimpleDateFormat("dd.MM.yy");
            try
            {
                prvidatum = df.parse(jFormattedTextField1.getText());
                drugidatum = df.parse(jFormattedTextField2.getText());
            }
            catch (ParseException ex)
            {
                Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
            }
            String partnerNaziv = jComboBox3.getSelectedItem().toString();
            String partnerMesto = "";
            String partnerAdresa = "";
            // The lookup runs only for a real partner. Index 0 (id 0) keeps the plain "Svi
            // Partneri" label.
            if (idPartner.get(jComboBox3.getSelectedIndex()) != 0)
            {
                try
                {
                    String upit = "SELECT partneri.mesto, partneri.adresa FROM partneri " +
                            "WHERE partneri.partneri_id = " + idPartner.get(jComboBox3.getSelectedIndex());
                    Statement stm = Konekcija.uzmiKonekciju().createStatement();
                    ResultSet res = stm.executeQuery(upit);
                    while (res.next())
                    {
                        partnerMesto = res.getString("mesto");
                        partnerAdresa = res.getString("adresa");
                    }
                    res.close();
                    stm.close();
                    // The name becomes "name - place - address". If no row is found, place and
                    // address stay empty, so the result is "name -  - ".
                    partnerNaziv = partnerNaziv + " - " + partnerMesto + " - " + partnerAdresa;
                }
                catch (SQLException ex)
                {
                    Exceptions.printStackTrace(ex);
                }
            }

            TreePath tp = jTree1.getSelectionPath();
            int idGrupaStampa;
            String nazivGrupaStampa;
            if (tp != null)
            {
                // The manufacturer is found by the text of the last selected node, and the first
                // row with that name is used. If no name matches, the id is 0, the same value the
                // filters use for "all".
                String nazivProizvodjaci = tp.getLastPathComponent().toString();
                String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                statement.setString(1, nazivProizvodjaci);
                ResultSet results = statement.executeQuery();
                if (results.next())
                {
                    idGrupaStampa = results.getInt("proizvodjaci_id");
                }
                else
                {
                    idGrupaStampa = 0;
                }
                // TreePath.toString gives the whole path in brackets, e.g. "[root, child]", not
                // just the selected node.
                nazivGrupaStampa = tp.toString();
            }
            else
            {
                // With no tree selection, id 0 and the "all" label are passed to the report.
                idGrupaStampa = 0;
                nazivGrupaStampa = "Svi Proizvodjači";
            }

            // These keys must match the parameter names declared in the .jrxml template. Each id
            // comes from the parallel list at the combo's selected index, so every list must be
            // filled before printing.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("subjekt", idSubjekt.get(jComboBox1.getSelectedIndex()));
            params.put("pravac", idPravac.get(jComboBox4.getSelectedIndex()));
            params.put("referent", idReferent.get(jComboBox5.getSelectedIndex()));
            params.put("objekt", idObjekt.get(jComboBox6.getSelectedIndex()));
            params.put("vrstadokumenta", idVrstaDokumenta.get(jComboBox2.getSelectedIndex()));
            params.put("partner", idPartner.get(jComboBox3.getSelectedIndex()));
            params.put("grupa", idGrupaStampa);
            params.put("prvidatum", prvidatum);
            params.put("drugidatum", drugidatum);
            params.put("subjektnaziv", jComboBox1.getSelectedItem().toString());
            params.put("pravacnaziv", jComboBox4.getSelectedItem().toString());
            params.put("referentnaziv", jComboBox5.getSelectedItem().toString());
            params.put("objektnaziv", jComboBox6.getSelectedItem().toString());
            params.put("vrstadokumentanaziv", jComboBox2.getSelectedItem().toString());
            params.put("partnernaziv", partnerNaziv);
            params.put("grupanaziv", nazivGrupaStampa);

            // The template is compiled again on every print, before filling it over the shared
            // connection.
            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params,
                    Konekcija.uzmiKonekciju());

            PogledStampaJasper psj = new PogledStampaJasper();
            psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
            // Reached only when compiling, filling and opening the viewer all succeed.
            tim.stop();
        }
        catch (SQLException ex)
        {
            Exceptions.printStackTrace(ex);
        }
        catch (JRException ex)
        {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Same steps as stampa, but with the volume template. Parameter building and the timer are
     * duplicated, so a change to one method must be repeated in the other.
     */
    public void stampa1()
    {
        try
        {
            NumberFormat format = NumberFormat.getNumberInstance();
            format.setMinimumIntegerDigits(2);
            long start = System.currentTimeMillis();
            jLabelVremeKonta.setForeground(Color.red);
            jLabelVremeKonta.setFont(new Font("Tahoma", 0, 12));
            Timer tim = new Timer(1000, new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    long temp = System.currentTimeMillis();
                    int minutes = (int) ((temp - start) / (1000 * 60));
                    int seconds = (int) ((temp - start) % (1000 * 60) / 1000);
                    jLabelVremeKonta.setText(format.format(minutes) + ":" + format.format(seconds));
                }
            });
            tim.setInitialDelay(0);
            tim.start();

            // Only the template path differs from stampa. This template must accept the same
            // parameter keys.
            InputStream reportTemplate = RetreiveFileStream.getFileStream("report/templates/roba/ProdajaProizvodjacArtikalZapremina.jrxml");
            DateFormat df = new SimpleDateFormat("dd.MM.yy");
            try
            {
                prvidatum = df.parse(jFormattedTextField1.getText());
                drugidatum = df.parse(jFormattedTextField2.getText());
            }
            catch (ParseException ex)
            {
                Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
            }
            String partnerNaziv = jComboBox3.getSelectedItem().toString();
            String partnerMesto = "";
            String partnerAdresa = "";
            if (idPartner.get(jComboBox3.getSelectedIndex()) != 0)
            {
                try
                {
                    String upit = "SELECT partneri.mesto, partneri.adresa FROM partneri " +
                            "WHERE partneri.partneri_id = " + idPartner.get(jComboBox3.getSelectedIndex());
                    Statement stm = Konekcija.uzmiKonekciju().createStatement();
                    ResultSet res = stm.executeQuery(upit);
                    while (res.next())
                    {
                        partnerMesto = res.getString("mesto");
                        partnerAdresa = res.getString("adresa");
                    }
                    res.close();
                    stm.close();
                    partnerNaziv = partnerNaziv + " - " + partnerMesto + " - " + partnerAdresa;
                }
                catch (SQLException ex)
                {
                    Exceptions.printStackTrace(ex);
                }
            }

            TreePath tp = jTree1.getSelectionPath();
            int idGrupaStampa;
            String nazivGrupaStampa;
            if (tp != null)
            {
                String nazivProizvodjaci = tp.getLastPathComponent().toString();
                String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                statement.setString(1, nazivProizvodjaci);
                ResultSet results = statement.executeQuery();
                if (results.next())
                {
                    idGrupaStampa = results.getInt("proizvodjaci_id");
                }
                else
                {
                    idGrupaStampa = 0;
                }
                nazivGrupaStampa = tp.toString();
            }
            else
            {
                idGrupaStampa = 0;
                nazivGrupaStampa = "Svi Proizvodjači";
            }

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("subjekt", idSubjekt.get(jComboBox1.getSelectedIndex()));
            params.put("pravac", idPravac.get(jComboBox4.getSelectedIndex()));
            params.put("referent", idReferent.get(jComboBox5.getSelectedIndex()));
            params.put("objekt", idObjekt.get(jComboBox6.getSelectedIndex()));
            params.put("vrstadokumenta", idVrstaDokumenta.get(jComboBox2.getSelectedIndex()));
            params.put("partner", idPartner.get(jComboBox3.getSelectedIndex()));
            params.put("grupa", idGrupaStampa);
            params.put("prvidatum", prvidatum);
            params.put("drugidatum", drugidatum);
            params.put("subjektnaziv", jComboBox1.getSelectedItem().toString());
            params.put("pravacnaziv", jComboBox4.getSelectedItem().toString());
            params.put("referentnaziv", jComboBox5.getSelectedItem().toString());
            params.put("objektnaziv", jComboBox6.getSelectedItem().toString());
            params.put("vrstadokumentanaziv", jComboBox2.getSelectedItem().toString());
            params.put("partnernaziv", partnerNaziv);
            params.put("grupanaziv", nazivGrupaStampa);

            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params,
                    Konekcija.uzmiKonekciju());

            PogledStampaJasper psj = new PogledStampaJasper();
            psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
            tim.stop();
        }
        catch (SQLException ex)
        {
            Exceptions.printStackTrace(ex);
        }
        catch (JRException ex)
        {
            Exceptions.printStackTrace(ex);
        }
    }
}
