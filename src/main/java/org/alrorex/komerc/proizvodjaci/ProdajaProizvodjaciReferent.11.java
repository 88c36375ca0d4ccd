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
 * Report-building methods that read the selected filter values, build a SQL
 * query for partner, plan, and stock reports, and show the result in a table.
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
    /**
     * Each list holds the ids behind the items of one combo box, in the same order, so a combo's
     * selected index is used directly as the list index. The lists are static, so every instance
     * of this panel shares them. With nothing selected the index is -1 and get throws
     * IndexOutOfBoundsException.
     */
    private static ArrayList<Integer> idSubjekt = new ArrayList<Integer>();
    private static ArrayList<Integer> idObjekt = new ArrayList<Integer>();
    private static ArrayList<Integer> idVrstaDokumenta = new ArrayList<Integer>();
    private static ArrayList<Integer> idPartner = new ArrayList<Integer>();
    private static ArrayList<Integer> idPravac = new ArrayList<Integer>();
    private static ArrayList<Integer> idReferent = new ArrayList<Integer>();
    /**
     * Going by the lists they index: jComboBox1 picks the subjekt, 2 the vrstaDokumenta, 3 the
     * partner, 4 the pravac, 5 the referent and 6 the objekt.
     */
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
     * Builds the per-article partner report for one group in tab 0. The tab shows the timer
     * message while the query runs and is then replaced by the table. If the table constructor
     * throws, the timer is not stopped and the message stays.
     */
    public void napuniTabeluGrupaPartneriPodgrupeArtikli(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvođači [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        // The SQL function takes its arguments by position: subjekt, pravac, referent,
        // vrstaDokumenta, partner, objekt, group, start date, end date. That is not the combo
        // order, so keep the argument list in step when changing either. The ids are ints, so they
        // go in unquoted.
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();
        // single quotes in the date texts are doubled so they stay inside the SQL literals
        String query = "SELECT o_partneri_id      as \"Id\", "
                + "o_naziv_partnera         as \"Naziv\", "
                + "o_mesto_partnera         as \"Mesto\", "
                + "o_naziv_proizvodjaca     as \"Proizv\", "
                + "o_naziv_artikla          as \"NazivArt\", "
                + "o_sifra_artikla          as \"Sifra\", "
                + "o_jed_mere               as \"Jmer\", "
                + "o_potrazuje_kol          as \"Kol\", "
                + "o_zapremina              as \"Zap\", "
                + "o_tezina                 as \"Tez\", "
                + "o_potrazuje_vred         as \"Vred\", "                
                + "o_cena_izlaz             as \"Cena\", "                
                + "o_rabat                  as \"Rabat\", "                
                + "o_procrab                as \"%Rab\", "               
                + "o_neto                   as \"Neto\", "                
                + "o_cena_neto              as \"NetCena\", "                
                + "o_ugovor                 as \"U\""  
                + " FROM izlaz_proizvodjaci_partneri_pp_artikli(" + subjektId + "," + pravacId + "," + referentId + "," + vrstaDokumentaId + "," + partnerId + "," + objektId + "," + idGrupa + ",'" + pocetniDatum.replace("'", "''") + "','" + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_partnera, o_naziv_proizvodjaca";
        // One flag per selected column, in SELECT order, and 17 matches the 17 columns above.
        // Adding or dropping a column means resizing this array and razlika and re-checking every
        // flagged position.
        Boolean[] zbir = new Boolean[17];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[4] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[9] = true;
        zbir[10] = true;      
        zbir[12] = true;
        zbir[14] = true;
        
       
        // Every position gets an empty string, so none is left null.
        String[] razlika = new String[17];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
       
        
        // The header spans two lines: the objekt name, then the period exactly as typed in the two
        // date fields.
        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
       
        // Position 0 is the Id column, which here is the partner id.
        int[] pozicijaPkey = {0};
        String klasaDetalj[] = {"api.PartnerDetalj"};
                iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey,klasaDetalj);
        jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");

    }

    /**
     * Builds the plan report for one group. It follows the same flow as the per-article report but
     * has 18 columns, ending with the referent as "Super". Unlike the other report methods, it
     * declares no SQLException.
     */
    public void napuniTabeluGrupaPartneriPodgrupePlan(int idGrupa)  {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvođači [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();
        String query = "SELECT o_partneri_id      as \"Id\", "
                + "o_sifra_partnera         as \"SifP\", "
                + "o_naziv_partnera         as \"Naziv\", "
                + "o_mesto_partnera         as \"Mesto\", "
                + "o_naziv_proizvodjaca     as \"Proizv\", "
                + "o_zapremina              as \"Zapremina\", "
                + "o_kolicina_plan          as \"Plan\", "
                + "o_potrazuje_vred         as \"Vrednost\", "                
                + "o_rabat                  as \"Rabat\", "                
                + "o_procrab                as \"%Rab\", "                
                + "o_rabat_plan_vrednost    as \"RabatPl\", "                
                + "o_rabat_plan             as \"RPl\", "                
                + "o_zapremina_sku_ima      as \"ZSku\", "                
                + "o_broj_sku               as \"BSku\", "                
                + "o_rabat_sku_ima          as \"%Sku\", "                
                + "o_rabat_sku_vrednost     as \"VrSku\", "                
                + "o_ugovor                 as \"U\", "  
                + "o_referent               as \"Super\""  
                + " FROM izlaz_proizvodjaci_partneri_pp_plan(" + subjektId + "," + pravacId + "," + referentId + "," + vrstaDokumentaId + "," + partnerId + ","                                                             
                + objektId + "," + idGrupa + ",'" + pocetniDatum.replace("'", "''") + "','" + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_partnera, o_naziv_proizvodjaca";
        // 18 flags for the 18 selected columns, in SELECT order. Resize this array together with
        // razlika when the column list changes.
        Boolean[] zbir = new Boolean[18];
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
        zbir[15] = true;     
        
                 

        String[] razlika = new String[18];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
           
        
        zaglavlje = "Prodaja Partner grupa Plan:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
        int[] pozicijaPkey = {0};
        String klasaDetalj[] = {"api.PartnerDetalj"};
                iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey,klasaDetalj);
        jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");

    }

    /**
     * Builds the stock-by-producer report for one group. Stock is taken as of the end date only,
     * and the start date appears just in the header. Pravac, referent, vrstaDokumenta, partner and
     * objekt are read but never reach this query, so they do not narrow the result. The header
     * still names the objekt.
     */
    public void napuniTabeluLagerGrupaPodgrupe(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvođači [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "SELECT o_proizvodjaci_id  as \"Id\", "
                + "o_naziv_proizvodjaca     as \"Naziv\", "
                + "o_stanje                 as \"Kolicina\", "
                + "o_stanje_zapremina       as \"Zapremina\", "
                + "o_stanje_tezina          as \"Tezina\" "
                + "FROM zaliha_subjekt_pp(" + subjektId + "," + idGrupa + ",'" + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_proizvodjaca";
        // 5 flags for the 5 selected columns, in SELECT order.
        Boolean[] zbir = new Boolean[5];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[1] = true;
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;



        String[] razlika = new String[5];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
       
        
        zaglavlje = "Lager grupa:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
       
        int[] pozicijaPkey = {0};
        // The detail class name is empty here, unlike the partner reports.
        String klasaDetalj[] = {""};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey,klasaDetalj);
        jTabbedPane1.setComponentAt(0, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Builds the per-article stock report for one group and objekt, as of the end date. The start
     * date appears only in the header. Pravac, referent, vrstaDokumenta and partner are read but
     * not passed on.
     */
    public void napuniTabeluLagerGrupaArtikli(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvođači [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "SELECT o_id_artikal  as \"Id\", "
                + "o_sifra_artikla     as \"Sifra\", "
                + "o_naziv_artikla     as \"Naziv\", "
                + "o_jmer_artikla      as \"Jmer\", "                
                + "o_stanje            as \"Kolicina\", "
                + "o_stanje_zapremina  as \"Zapremina\", "
                + "o_stanje_tezina     as \"Tezina\" "   
                + "FROM zaliha_subjekt_pp_artikal(" + subjektId + "," + idGrupa + "," + objektId + ",'" + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_artikla";
        // 7 flags for the 7 selected columns, in SELECT order.
        Boolean[] zbir = new Boolean[7];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
    
        String[] razlika = new String[7];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
       
        
        zaglavlje = "Lager grupa Artikli:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
       
        int[] pozicijaPkey = {0};
        String klasaDetalj[] = {""};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey,klasaDetalj);
        jTabbedPane1.setComponentAt(0, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * This matches napuniTabeluLagerGrupaArtikli except that it reads
     * zaliha_subjekt_pp_artikal_vp. The header text is also the same, so the two tables cannot be
     * told apart by their title.
     */
    public void napuniTabeluLagerGrupaArtikliVp(int idGrupa) throws SQLException {
          PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(0, "1.Proizvođači [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String query = "SELECT o_id_artikal  as \"Id\", "
                + "o_sifra_artikla     as \"Sifra\", "
                + "o_naziv_artikla     as \"Naziv\", "
                + "o_jmer_artikla      as \"Jmer\", "                
                + "o_stanje            as \"Kolicina\", "
                + "o_stanje_zapremina  as \"Zapremina\", "
                + "o_stanje_tezina     as \"Tezina\" "   
                + "FROM zaliha_subjekt_pp_artikal_vp(" + subjektId + "," + idGrupa + "," + objektId + ",'" + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_artikla";
        Boolean[] zbir = new Boolean[7];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
    
        String[] razlika = new String[7];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
       
        
        zaglavlje = "Lager grupa Artikli:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
      
        int[] pozicijaPkey = {0};
        String klasaDetalj[] = {""};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey,klasaDetalj);
        jTabbedPane1.setComponentAt(0, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }
    
}
