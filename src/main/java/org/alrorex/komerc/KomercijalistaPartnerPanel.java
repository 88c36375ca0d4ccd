/*
 * Presents partner account reports for the subject, konto, partner and two dates chosen in an
 * OpenSwing header form bound to KomercijalistaPartnerVO. Each report appears either as a table in
 * one of six tabs or as a JasperReports print. Most button handlers start a new thread with a
 * platform progress handle, read the form's value object and build a partner group string such as
 * "(57)" or "(12, 34)". They then call a napuni* method, which builds a call to a database
 * function and hands it to IzvestajiTabela, or a stampa* method, which compiles a jrxml template
 * and fills it over a connection from Konekcija. The multi-select dialog seld, rebuilt by
 * napuniIzbor from the partner combo, feeds the static lists nazivPartner and grupaPartner, while
 * primKeyDetalj, set by setPrimKey or the picker callback odabranEnter, drives prikaziKartica and
 * prikaziDetalj in tab 1.
 */
package org.alrorex.komerc;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JRViewer;

import org.alrorex.VOObjekti.PartnerKdLookupVO;
import org.alrorex.VOObjekti.komerc.KomercijalistaPartnerVO;
import org.alrorex.api.DialogSifarnik;
import org.alrorex.api.Konekcija;
import org.alrorex.api.KontoReferentComboDataLocator;
import org.alrorex.api.PartnerDetalj;
import org.alrorex.api.PartnerReferentAnalitikaComboDataLocator;
import org.alrorex.api.PogledStampaJasper;
import org.alrorex.api.PostaviTimer;
import org.alrorex.api.RetreiveFileStream;
import org.alrorex.api.SubjektReferentComboDataLocator;
import org.alrorex.sifarnici.SelectujDialog;
import org.alrorex.sifarnici.partneri.PartneriSkracenoFrame;
import org.alrorex.tabele.IzvestajiDetalj;
import org.alrorex.tabele.IzvestajiTabela;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.util.Cancellable;
import org.openide.util.Exceptions;
import org.openswing.swing.client.ComboBoxVOControl;
import org.openswing.swing.client.DateControl;
import org.openswing.swing.client.OptionPane;
import org.openswing.swing.form.client.Form;

/**
 * Tab indices are fixed by the order of the addTab calls in the constructor and are used as plain
 * integers below: 0 takes napuniKarticu, 1 is shared by prikaziKartica and prikaziDetalj, 2 takes
 * napuniOtvoreneStavke, 3 napuniDospece, 4 napuniTabeluPreko, and 5 is shared by
 * napuniPrometPartnera and napuniPrometPartneraMeseci. In a shared tab the later call replaces the
 * earlier table, and reordering the addTab calls means renumbering every one of those indices.
 */
public class KomercijalistaPartnerPanel extends javax.swing.JPanel {

    Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Form controller built with a reference back to this panel; the constructor creates and
     * installs one twice, and the form is left with the second instance.
     */
    KomercijalistaPartnerZaglavljeDetaljFrameController zaglavljeController = null;
    /**
     * Lookup locators for the konto and partner combos; the constructor hands both the referent id
     * from Konekcija, and the getters below return them.
     */
    KontoReferentComboDataLocator kontoReferent = null;
    SubjektReferentComboDataLocator subjektReferent = null;
    PartnerReferentAnalitikaComboDataLocator partnerReferent = null;
    /**
     * Static, so one pair of lists is shared by every instance of the panel. Handlers replace
     * rather than extend them with seld's current selection: names go to nazivPartner, keys to
     * grupaPartner, and the keys list's toString becomes the partner group. Several handlers
     * assign them from worker threads.
     */
    private static ArrayList<String> nazivPartner = new ArrayList<String>();
    private static ArrayList<Integer> grupaPartner = new ArrayList<Integer>();
    /**
     * Screen bounds of seld's graphics configuration, filled in napuniIzbor where they are used to
     * center the dialog.
     */
    private Rectangle bounds;
    /**
     * Last SQL text built by getUpitKartica and getUpitDetalj; each getter rebuilds and overwrites
     * its field on every call, so the field only mirrors the latest call.
     */
    private String upitKartica;
    private String upitDetalj;
    /**
     * One key with two meanings: getUpitKartica and prikaziKartica use it as a partneri_id, while
     * getUpitDetalj and prikaziDetalj pass it to knjige_glavna_detalj_java. setPrimKey and
     * odabranEnter both overwrite it, so it has to be set right before the matching view is drawn.
     */
    private int primKeyDetalj;
    private int primKeyPartner;
    /**
     * Multi-select dialog whose chosen names and keys feed the partner group. The instance made
     * here gets no setNiz or setNizKljuceva call; napuniIzbor replaces it with a new dialog filled
     * from the partner combo.
     */
    SelectujDialog seld = new SelectujDialog(null, true);
    private int prviPutDatum = 0;
    int id = 0;
    /**
     * Placeholder texts for the six tabs in addTab order; each sits in its JTextArea until a
     * report method swaps that tab's component with setComponentAt.
     */
    String praznostr1 = "Ovde će biti prikazana " + "\n" + "kartica partnera" + "\n" + "izborom tabele 1 " + "\n" + "- - - - - - - - -" + "\n";
    String praznostr2 = "Ovde će biti prikazan " + "\n" + "detalj kartice " + "\n" + "duplim klikom na D " + "\n" + "- - - - - - - - -" + "\n";
    String praznostr3 = "Ovde će biti prikazan " + "\n" + "pregled otvorenih stavki " + "\n" + "izborom tabele 2 " + "\n" + "- - - - - - - - -" + "\n";
    String praznostr4 = "Ovde će biti prikazan " + "\n" + "pregled dospeća za izabran " + "\n" + "interval datuma " + "\n" + "izborom tabele 3 " + "\n" + "- - - - - - - - -" + "\n";
    String praznostr5 = "Ovde će biti prikazan " + "\n" + "pregled dospeća do i preko " + "\n" + "valute u odnosu na drugi datum " + "\n" + "izborom tabele 4 " + "\n" + "- - - - - - - - -" + "\n";
    String praznostr6 = "Ovde će biti prikazan " + "\n" + "pregled prometa partnera" + "\n" + "za izabran unterval datuma" + "\n" + "izborom tabele 5 " + "\n" + "- - - - - - - - -" + "\n";
    JTextArea tabela1 = new JTextArea(praznostr1);
    JTextArea tabela2 = new JTextArea(praznostr2);
    JTextArea tabela3 = new JTextArea(praznostr3);
    JTextArea tabela4 = new JTextArea(praznostr4);
    JTextArea tabela5 = new JTextArea(praznostr5);
    JTextArea tabela6 = new JTextArea(praznostr6);
    /**
     * Partner picker dialog opened by traziPartneraActionPerformed; odabranEnter disposes it on a
     * match and otherwise uses it as the parent of its message.
     */
    private DialogSifarnik jdlg;
    /**
     * Print header of the most recently built table. The napuni* methods and prikaziKartica write
     * it; prikaziDetalj only reads it, so the detail view carries the header of whatever table was
     * built before it.
     */
    private String zaglavlje;
    /**
     * iztTabela is overwritten by every napuni* call whichever tab the table lands in,
     * iztTabelaKartica only by prikaziKartica, and iztDetalj only by prikaziDetalj; each field
     * holds just the latest instance.
     */
    IzvestajiTabela iztTabela;
    IzvestajiTabela iztTabelaKartica;
    IzvestajiDetalj iztDetalj;
    /**
     * First-keystroke flags for prviDatum and drugiDatum: gaining focus sets one to 0, and the
     * first key press while it is 0 moves the caret to Home through Robot and sets it to 1.
     */
    private int prviPrviDatum = 0;
    private int prviDrugiDatum = 0;
    /**
     * Set of key column names; poveziSaGrid fills it with the single entry cenovnikId.
     */
    HashSet pkCenovnik;

    /**
     * Creates new form KomercijalistaPartnerPanel
     */
    public KomercijalistaPartnerPanel() {
        // Must run first: subjekt, kontoId, partner, formZaglavljeKartica and jTabbedPane1 are all
        // null until initComponents creates them.
        initComponents();
        zaglavljeController = new KomercijalistaPartnerZaglavljeDetaljFrameController(this);
        formZaglavljeKartica.setFormController(zaglavljeController);

        // SUBJEKTI_LOOKUP +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // foreign key za combo iz tabele subjekti    
        subjektReferent = new SubjektReferentComboDataLocator();
        // Each ComboBoxVOControl gets a data locator, a lookup VO class and a set of
        // combo-to-parent links; every link names a lookup attribute and the form VO attribute it
        // is copied into when a row is selected, here with the same name on both sides.
        subjekt.setComboDataLocator(subjektReferent);

        // definicija VO-a za combo        
        subjekt.setComboValueObjectClassName("org.alrorex.VOObjekti.SubjektiLookupVO");

        // definicija vidljivih kolona u combo-u
        subjekt.setAllColumnVisible(false);

        // Columns start hidden and only those switched on with setVisibleColumn appear, so
        // subjektiId is copied into the form but never shown in the drop-down.
        subjekt.addCombo2ParentLink("subjektiId", "subjektiId");
        subjekt.addCombo2ParentLink("kratakNaziv", "kratakNaziv");
        subjekt.setVisibleColumn("kratakNaziv", true);
        subjekt.setPreferredWidthColumn("kratakNaziv", 120);

        subjekt.addCombo2ParentLink("subjektiSifra", "subjektiSifra");
        subjekt.setVisibleColumn("subjektiSifra", true);
        subjekt.setPreferredWidthColumn("subjektiSifra", 30);

        subjekt.addCombo2ParentLink("mesto", "mesto");
        subjekt.setVisibleColumn("mesto", true);
        subjekt.setPreferredWidthColumn("mesto", 100);

        // ANALITIKA KONTA_LOOKUP ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // foreign key za combo iz tabele Analitika    
        kontoReferent = new KontoReferentComboDataLocator();
        kontoId.setComboDataLocator(kontoReferent);
        // The referent id from Konekcija is stored on the locator right after it is attached;
        // partnerReferent gets the same id below, and several report queries pass
        // Konekcija.uzmiIdReferenta() to their SQL functions as well.
        kontoReferent.setReferent(Konekcija.uzmiIdReferenta());

        // definicija VO-a za combo        
        kontoId.setComboValueObjectClassName("org.alrorex.VOObjekti.KontniPlanLookupVO");

        // definicija vidljivih kolona u combo-u
        kontoId.setAllColumnVisible(false);

        kontoId.addCombo2ParentLink("kontoId", "kontoId");
        kontoId.setVisibleColumn("kontoId", true);
        kontoId.setPreferredWidthColumn("kontoId", 60);

        // nazivKonta is linked into the form VO because the report headers and tab titles read it
        // later through vo.getNazivKonta().
        kontoId.addCombo2ParentLink("nazivKonta", "nazivKonta");
        kontoId.setVisibleColumn("nazivKonta", true);
        kontoId.setPreferredWidthColumn("nazivKonta", 140);

        // PARTNER_LOOKUP ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // foreign key za combo iz tabele REFERENT    
        partnerReferent = new PartnerReferentAnalitikaComboDataLocator();
        partner.setComboDataLocator(partnerReferent);
        partnerReferent.setReferent(Konekcija.uzmiIdReferenta());

        // definicija VO-a za combo        
        partner.setComboValueObjectClassName("org.alrorex.VOObjekti.PartnerKdLookupVO");

        // definicija vidljivih kolona u combo-u
        partner.setAllColumnVisible(false);

        // partneriId is linked but kept hidden. odabranEnter compares each row's getPartneriId
        // with the picked key, and the group handlers read vo.getPartneriId() for their
        // single-partner fallback; partnerKratakNaziv flows into tab titles and print headers.
        partner.addCombo2ParentLink("partneriId", "partneriId");
        partner.addCombo2ParentLink("partneriSifra", "partneriSifra");
        partner.setVisibleColumn("partneriSifra", true);
        partner.setPreferredWidthColumn("partneriSifra", 40);

        partner.addCombo2ParentLink("partnerKratakNaziv", "partnerKratakNaziv");
        partner.setVisibleColumn("partnerKratakNaziv", true);
        partner.setPreferredWidthColumn("partnerKratakNaziv", 200);

        partner.addCombo2ParentLink("partnerMesto", "partnerMesto");
        partner.setVisibleColumn("partnerMesto", true);
        partner.setPreferredWidthColumn("partnerMesto", 100);

        partner.addCombo2ParentLink("partnerPib", "partnerPib");
        partner.setVisibleColumn("partnerPib", true);
        partner.setPreferredWidthColumn("partnerPib", 80);

        // A second controller replaces the one installed after initComponents; this instance is
        // built after all three combos are wired and is the one the form keeps.
        zaglavljeController = new KomercijalistaPartnerZaglavljeDetaljFrameController(this);
        formZaglavljeKartica.setFormController(zaglavljeController);

        //postavljanje naziva panela
        jTabbedPane1.addTab("1.Kartica Partnera", tabela1);
        // These titles are only the starting ones; the report methods rewrite them with
        // setTitleAt, and tab 1 carries the title of whichever of prikaziKartica or prikaziDetalj
        // ran last.
        jTabbedPane1.addTab("2.Detalj kartice", tabela2);
        jTabbedPane1.addTab("3.Otvorene stavke", tabela3);
        jTabbedPane1.addTab("4.Dospeće do valute", tabela4);
        jTabbedPane1.addTab("5.Dospeće do i preko valute", tabela5);
        jTabbedPane1.addTab("6.Promet partnera", tabela6);

        // Fills pkCenovnik; poveziSaGrid is final, so this call from the constructor can never
        // reach a subclass override before the subclass is initialized.
        poveziSaGrid();
        // Deferred to the event queue, so setMode(1) and the first subject selection run after the
        // constructor has returned and after any events already queued.
        SwingUtilities.invokeLater(
                new Runnable() {

                    public void run() {
                        //podesavanje kontrola 
                        formZaglavljeKartica.setMode(1);

                        // Skipped when the subject lookup has no rows, since index 0 would not
                        // exist; otherwise the first subject is selected and its links fill
                        // subjektiId, kratakNaziv, subjektiSifra and mesto in the form VO.
                        if (subjekt.getRowCount() > 0) {
                            subjekt.setSelectedIndex(0);
                        }
                    }
                });
    }

    /**
     * Accessors return the panel's live controls and locators rather than copies, so a caller that
     * changes them changes what this panel shows and queries.
     */
    public ComboBoxVOControl getSubjektCombo() {
        return subjekt;
    }

    public ComboBoxVOControl getKontoCombo() {
        return kontoId;
    }

    public ComboBoxVOControl getPartnerCombo() {
        return partner;
    }

    public KontoReferentComboDataLocator getKontoReferentComboDataLocator() {
        return kontoReferent;
    }

    public PartnerReferentAnalitikaComboDataLocator getPartnerReferentComboDataLocator() {
        return partnerReferent;
    }

    public Form getFormZaglavljePanel() {
        return formZaglavljeKartica;
    }

    /**
     * Returns the partner search button traziPartnera.
     */
    public JButton getIzaberiCenovnik() {
        return traziPartnera;
    }

    public DateControl getPrviDatum() {
        return prviDatum;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Builds the header form with subject, konto, partner, two dates and search and detail
        // buttons, and the button panel jPanel1, then stacks both above jTabbedPane1.
        formZaglavljeKartica = new org.openswing.swing.form.client.Form();
        labelControl1 = new org.openswing.swing.client.LabelControl();
        subjekt = new org.openswing.swing.client.ComboBoxVOControl();
        kontoId = new org.openswing.swing.client.ComboBoxVOControl();
        partner = new org.openswing.swing.client.ComboBoxVOControl();
        labelControl2 = new org.openswing.swing.client.LabelControl();
        traziPartnera = new javax.swing.JButton();
        prviDatum = new org.openswing.swing.client.DateControl();
        drugiDatum = new org.openswing.swing.client.DateControl();
        detaljPartnera = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        stampajKarticu = new javax.swing.JButton();
        vremeStampe = new org.openswing.swing.client.LabelControl();
        otvoriKarticu = new javax.swing.JButton();
        otvoriStavke = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        otvoriStavke1 = new javax.swing.JButton();
        otvoriStavke2 = new javax.swing.JButton();
        otvoriStavke3 = new javax.swing.JButton();
        otvoriStavke4 = new javax.swing.JButton();
        otvoriStavke5 = new javax.swing.JButton();
        otvoriStavke6 = new javax.swing.JButton();
        otvoriStavke7 = new javax.swing.JButton();
        stampajKarticu1 = new javax.swing.JButton();
        stampajKarticu2 = new javax.swing.JButton();
        stampajKarticu3 = new javax.swing.JButton();
        stampajKarticu4 = new javax.swing.JButton();
        stampajKarticu5 = new javax.swing.JButton();
        stampajKarticu6 = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();

        // Binds the whole header: every setAttributeName below must match a property of
        // KomercijalistaPartnerVO, because the report methods read those values back through
        // getVOModel().getValueObject().
        formZaglavljeKartica.setVOClassName("org.alrorex.VOObjekti.komerc.KomercijalistaPartnerVO");
        formZaglavljeKartica.setLayout(new java.awt.GridBagLayout());

        labelControl1.setLabel("Subjekt");
        // The header is a two-row grid: row 0 holds the label, the subject combo and the konto
        // combo spanning five columns; row 1 holds the label, the partner combo over two columns,
        // the search and detail buttons at columns 3 and 4, and the dates at columns 5 and 6.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(labelControl1, gridBagConstraints);

        subjekt.setAttributeName("subjektiId");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(subjekt, gridBagConstraints);

        kontoId.setAttributeName("kontoId");
        kontoId.setToolTipText("Objekti za izabran subjekt");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // The konto combo gets 150 pixels of extra width and is the only header cell with weightx,
        // so it takes all spare horizontal space.
        gridBagConstraints.ipadx = 150;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(kontoId, gridBagConstraints);

        partner.setAttributeName("partneriId");
        partner.setToolTipText("Objekti za izabran subjekt");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(partner, gridBagConstraints);

        labelControl2.setLabel("Partner");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(labelControl2, gridBagConstraints);

        traziPartnera.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/trazi.gif"))); // NOI18N
        traziPartnera.setToolTipText("<html>Traži partnera</html>");
        traziPartnera.setAlignmentY(0.0F);
        traziPartnera.setFocusable(false);
        traziPartnera.setMargin(new java.awt.Insets(0, 0, 0, 0));
        traziPartnera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                traziPartneraActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(traziPartnera, gridBagConstraints);

        // Focus gain resets the first-key flag, key press may route the keystroke through Robot,
        // and key release on Enter moves focus on; the work is done in the *FocusGained,
        // *KeyPressed and *KeyReleased methods below.
        prviDatum.setAttributeName("prviDatum");
        prviDatum.setTextAlignment(javax.swing.SwingConstants.CENTER);
        prviDatum.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                prviDatumFocusGained(evt);
            }
        });
        prviDatum.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                prviDatumKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                prviDatumKeyReleased(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(prviDatum, gridBagConstraints);

        drugiDatum.setAttributeName("drugiDatum");
        drugiDatum.setTextAlignment(javax.swing.SwingConstants.CENTER);
        drugiDatum.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                drugiDatumFocusGained(evt);
            }
        });
        drugiDatum.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                drugiDatumKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                drugiDatumKeyReleased(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(drugiDatum, gridBagConstraints);

        detaljPartnera.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/trazi.gif"))); // NOI18N
        detaljPartnera.setToolTipText("<html>Detalj Partnera</html>");
        detaljPartnera.setAlignmentY(0.0F);
        detaljPartnera.setFocusable(false);
        detaljPartnera.setMargin(new java.awt.Insets(0, 0, 0, 0));
        detaljPartnera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                detaljPartneraActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(detaljPartnera, gridBagConstraints);

        // Button panel grid: row 1 holds table buttons 1 to 6 at columns 0 to 5, print buttons 2
        // to 5 at columns 6 to 9 and vremeStampe at column 10; row 0 holds jButton4, the count
        // field at column 2, table buttons 1 to 3 at columns 6 to 8 and print buttons 6 and 7 at
        // columns 9 and 10. The number on a button is its setText value, not the suffix of its
        // field name.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        stampajKarticu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        stampajKarticu.setText("1");
        stampajKarticu.setToolTipText("<html>Štampa kartice<html>");
        stampajKarticu.setAlignmentY(0.0F);
        stampajKarticu.setFocusable(false);
        stampajKarticu.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stampajKarticu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stampajKarticuActionPerformed(evt);
            }
        });
        // stampajKarticu and jButton4 set no gridx or gridy, so GridBagLayout places them by its
        // RELATIVE rule next to earlier components instead of in a fixed cell.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(stampajKarticu, gridBagConstraints);

        vremeStampe.setLabel("Vreme");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(vremeStampe, gridBagConstraints);

        otvoriKarticu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriKarticu.setText("1");
        otvoriKarticu.setToolTipText("<html>Prikaži karticu</html>");
        otvoriKarticu.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriKarticu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriKarticuActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriKarticu, gridBagConstraints);

        otvoriStavke.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriStavke.setText("2");
        otvoriStavke.setToolTipText("<html>Otvorene stavke<br>\nza partnera za period<br>\nodabranih valuta</html>");
        otvoriStavke.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriStavke.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriStavkeActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriStavke, gridBagConstraints);

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/trazi.gif"))); // NOI18N
        jButton4.setText("1");
        jButton4.setToolTipText(org.openide.util.NbBundle.getMessage(KomercijalistaPartnerPanel.class, "KomercijalistaPartnerPanel.jButton4.toolTipText")); // NOI18N
        jButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(jButton4, gridBagConstraints);

        // Display-only field, disabled so the user cannot type in it; jButton4 and napuniIzbor set
        // its text and disabled-text color to show how many partners are selected.
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField1.setEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(jTextField1, gridBagConstraints);

        otvoriStavke1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriStavke1.setText("3");
        otvoriStavke1.setToolTipText("<html>Dospeće otvorenh stavki<br>\nza valutu u odnosu na<br>\nunesen interval datuma</html>");
        otvoriStavke1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriStavke1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriStavke1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriStavke1, gridBagConstraints);

        otvoriStavke2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriStavke2.setText("5");
        otvoriStavke2.setToolTipText("<html>Promet partnera<br>\nza interval odabranih datuma</html>");
        otvoriStavke2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriStavke2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriStavke2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriStavke2, gridBagConstraints);

        otvoriStavke3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriStavke3.setText("4");
        otvoriStavke3.setToolTipText("<html>Prikaži dospeće<br>\nza sve partnere<br>\ndo valute<br>\ni preko valute u odnosu na<br>\nunesen drugi datum</html>");
        otvoriStavke3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriStavke3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriStavke3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriStavke3, gridBagConstraints);

        otvoriStavke4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriStavke4.setText("1");
        otvoriStavke4.setToolTipText("<html>Dospeće otvorenh stavki<br>\nza odabrane partnere u odnosu na<br>\nunesen interval datuma</html>");
        otvoriStavke4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriStavke4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriStavke4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriStavke4, gridBagConstraints);

        otvoriStavke5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriStavke5.setText("2");
        otvoriStavke5.setToolTipText("<html>Prikaži promet<br>\nza odabrane partnere<br>\nya unesen interval datuma</html>");
        otvoriStavke5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriStavke5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriStavke5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriStavke5, gridBagConstraints);

        otvoriStavke6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriStavke6.setText("6");
        otvoriStavke6.setToolTipText("<html>Promet partnera<br>\nza interval odabranih datuma<br>\npo mesecima</html>");
        otvoriStavke6.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriStavke6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriStavke6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriStavke6, gridBagConstraints);

        otvoriStavke7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriStavke7.setText("3");
        otvoriStavke7.setToolTipText("<html>Prikaži promet<br>\nza odabrane partnere po mesecima<br>\nza unesen interval datuma</html>");
        otvoriStavke7.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriStavke7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriStavke7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriStavke7, gridBagConstraints);

        stampajKarticu1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        stampajKarticu1.setText("2");
        stampajKarticu1.setToolTipText("<html>Štampa svih<br>\n otvorenih stavki<html>");
        stampajKarticu1.setAlignmentY(0.0F);
        stampajKarticu1.setFocusable(false);
        stampajKarticu1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stampajKarticu1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stampajKarticu1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(stampajKarticu1, gridBagConstraints);

        stampajKarticu2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        stampajKarticu2.setText("3");
        stampajKarticu2.setToolTipText("<html>Štampa odabranih<br>\n otvorenih stavki<html>");
        stampajKarticu2.setAlignmentY(0.0F);
        stampajKarticu2.setFocusable(false);
        stampajKarticu2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stampajKarticu2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stampajKarticu2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(stampajKarticu2, gridBagConstraints);

        stampajKarticu3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        stampajKarticu3.setText("4");
        stampajKarticu3.setToolTipText("<html>Štampa prometa<br>\n za sve partnere<html>");
        stampajKarticu3.setAlignmentY(0.0F);
        stampajKarticu3.setFocusable(false);
        stampajKarticu3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stampajKarticu3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stampajKarticu3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(stampajKarticu3, gridBagConstraints);

        stampajKarticu4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        stampajKarticu4.setText("5");
        stampajKarticu4.setToolTipText("<html>Štampa prometa<br>\n za odabrane partnere<html>");
        stampajKarticu4.setAlignmentY(0.0F);
        stampajKarticu4.setFocusable(false);
        stampajKarticu4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stampajKarticu4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stampajKarticu4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(stampajKarticu4, gridBagConstraints);

        stampajKarticu5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        stampajKarticu5.setText("6");
        stampajKarticu5.setToolTipText("<html>Štampa prometa<br>\nza sve partnere<br>\npo mesecima<html>");
        stampajKarticu5.setAlignmentY(0.0F);
        stampajKarticu5.setFocusable(false);
        stampajKarticu5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stampajKarticu5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stampajKarticu5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(stampajKarticu5, gridBagConstraints);

        stampajKarticu6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        stampajKarticu6.setText("7");
        stampajKarticu6.setToolTipText("<html>Štampa prometa<br>\nza odabrane partnere<br>\npo mesecima<html>");
        stampajKarticu6.setAlignmentY(0.0F);
        stampajKarticu6.setFocusable(false);
        stampajKarticu6.setMargin(new java.awt.Insets(0, 0, 0, 0));
        stampajKarticu6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stampajKarticu6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(stampajKarticu6, gridBagConstraints);

        // The top row places the header form and jPanel1 side by side at their preferred sizes;
        // jTabbedPane1 fills the rest, preferring 681 by 250 pixels and free to grow in both
        // directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(formZaglavljeKartica, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 681, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(formZaglavljeKartica, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0)
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void traziPartneraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_traziPartneraActionPerformed
        String sifra = "";
        String tabela = "partneri";
        String polje = "partneri_sifra";
        // The picker gets this panel, its class and the method names setPrimKeyPartner and
        // odabranEnter, both public methods below, together with an empty sifra, the partneri
        // table and the partneri_sifra column.
        PartneriSkracenoFrame prf = new PartneriSkracenoFrame(KomercijalistaPartnerPanel.class, null, this, "setPrimKeyPartner", "odabranEnter", sifra, tabela, polje);
        // A new DialogSifarnik is created on every click, and jdlg keeps the latest one so that
        // odabranEnter can dispose it.
        jdlg = new DialogSifarnik(null, true);
        jdlg.setTitle("Partneri");
        jdlg.setPanel(prf);
        jdlg.pack();
        // lokacija dijaloga uz desnu ivicu panela
        Rectangle boundsPart = this.getBounds();
        Point lokacija = this.getLocationOnScreen();

        int sirina = (int) jdlg.getPreferredSize().getWidth();
        // Aligns the dialog's right edge with the panel's: a panel at screen x 100 that is 900
        // wide, with a 300-wide dialog, gives x = 100 + (900 - 300) = 700, so the dialog spans 700
        // to 1000.
        double lokacijaX = lokacija.getX() + (boundsPart.getWidth() - sirina);
        double lokacijaY = lokacija.getY();
        Dimension dim = this.getSize();
        // Width is the dialog's preferred width and height is the panel's own height, so with the
        // top edge at the panel's top the picker covers the panel's right strip.
        jdlg.setSize(sirina, dim.height);
        jdlg.setLocation((int) lokacijaX, (int) lokacijaY);
        jdlg.setVisible(true);
        jdlg.paint(jdlg.getGraphics());
    }//GEN-LAST:event_traziPartneraActionPerformed

    /**
     * Print button 1 runs stampaKartice on a new thread so that compiling and filling the report
     * does not hold the event thread. The progress handle is started before the call and finished
     * after it, and it reaches finish only when stampaKartice returns normally.
     */
    private void stampajKarticuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stampajKarticuActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Cenovnik artikala, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Cenovnik artikala...");
                stampaKartice();
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_stampajKarticuActionPerformed

    /**
     * Table button 1 fills tab 0 through napuniKarticu on its own thread, with the same
     * progress-handle pattern as the print buttons.
     */
    private void otvoriKarticuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriKarticuActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Otvaram normativ", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran normativ");

                napuniKarticu();

                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriKarticuActionPerformed

    /**
     * Re-arms the Home step each time prviDatum gains focus, so every new entry into the field
     * starts typing at its first position.
     */
    private void prviDatumFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_prviDatumFocusGained
        prviPrviDatum = 0;
    }//GEN-LAST:event_prviDatumFocusGained

    /**
     * On the first key after focus, Robot releases that key, presses and releases Home, then
     * presses and releases the key again, so the character lands at the start of the field. Robot
     * events pass through the system queue and are dispatched only after this handler returns,
     * when the flag is already 1, so the replayed key does not start another round. If Robot
     * cannot be created the error is logged and the flag stays 0, so the next key tries again.
     */
    private void prviDatumKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_prviDatumKeyPressed
        if (prviPrviDatum == 0) {
            try {
                Robot robot = new Robot();
                robot.keyRelease(evt.getKeyCode());
                robot.keyPress(KeyEvent.VK_HOME);
                robot.keyRelease(KeyEvent.VK_HOME);
                robot.keyPress(evt.getKeyCode());
                robot.keyRelease(evt.getKeyCode());
                prviPrviDatum = 1;
            } catch (AWTException ex) {
                Logger.getLogger(KomercijalistaPartnerPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_prviDatumKeyPressed

    /**
     * Enter is acted on at release and moves focus to drugiDatum, which in turn re-arms that
     * field's first-key flag.
     */
    private void prviDatumKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_prviDatumKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            drugiDatum.requestFocus();
        }
    }//GEN-LAST:event_prviDatumKeyReleased

    /**
     * Re-arms the Home step for drugiDatum on every focus gain, including the one caused by Enter
     * in prviDatum.
     */
    private void drugiDatumFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_drugiDatumFocusGained
        prviDrugiDatum = 0;
    }//GEN-LAST:event_drugiDatumFocusGained

    /**
     * Same first-key Home handling as prviDatumKeyPressed, driven by the prviDrugiDatum flag.
     */
    private void drugiDatumKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_drugiDatumKeyPressed
        if (prviDrugiDatum == 0) {
            try {
                Robot robot = new Robot();
                robot.keyRelease(evt.getKeyCode());
                robot.keyPress(KeyEvent.VK_HOME);
                robot.keyRelease(KeyEvent.VK_HOME);
                robot.keyPress(evt.getKeyCode());
                robot.keyRelease(evt.getKeyCode());
                prviDrugiDatum = 1;
            } catch (AWTException ex) {
                Logger.getLogger(KomercijalistaPartnerPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_drugiDatumKeyPressed

    private void drugiDatumKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_drugiDatumKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            drugiDatum.requestFocus();
        }
    }//GEN-LAST:event_drugiDatumKeyReleased

    /**
     * Opens the partner detail for the partner currently in the form by passing its id to a new
     * PartnerDetalj; the object is not kept.
     */
    private void detaljPartneraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_detaljPartneraActionPerformed
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        new PartnerDetalj(vo.getPartneriId());
    }//GEN-LAST:event_detaljPartneraActionPerformed

    /**
     * Table button 2 shows the open items of the single partner in the form, in tab 2.
     */
    private void otvoriStavkeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriStavkeActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Otvorene stavke", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Otvorene stavke");

                napuniOtvoreneStavke();

                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriStavkeActionPerformed

    /**
     * Print button 2 calls stampaOtst with the fixed group string "(0)" rather than a selection,
     * so the template's partner parameter receives that literal text.
     */
    private void stampajKarticu1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stampajKarticu1ActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Dospeće do i preko valute, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Dospeće do i preko valute...");
                String grupaPartners = "(" + 0 + ")";
                stampaOtst(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_stampajKarticu1ActionPerformed

    /**
     * Print button 3. The form VO is read on the event thread before the worker starts; the worker
     * then copies seld's selection into the static lists and builds the group from it, falling
     * back to the form's partner when nothing is selected.
     */
    private void stampajKarticu2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stampajKarticu2ActionPerformed
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Promet partnera, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran prikaz tabele");
                nazivPartner = seld.getOdabraniArtikli();
                grupaPartner = seld.getOdabraniKljucevi();
                String grupaPartners;
                if (grupaPartner.size() > 0) {
                    // ArrayList.toString gives text such as "[12, 34]", and replacing both
                    // brackets turns it into "(12, 34)", the parenthesized list form the SQL and
                    // report parameters expect.
                    grupaPartners = grupaPartner.toString().replace("[", "(").replace("]", ")");
                } else {
                    // Empty selection falls back to the one partner in the form, e.g. partneriId
                    // 57 gives "(57)".
                    grupaPartners = "(" + vo.getPartneriId() + ")";
                }
                stampaOtst(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_stampajKarticu2ActionPerformed

    /**
     * Print button 4 calls stampaPromet with the fixed group "(0)" instead of a selection.
     */
    private void stampajKarticu3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stampajKarticu3ActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Dospeće do i preko valute, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Dospeće do i preko valute...");
                String grupaPartners = "(" + 0 + ")";
                stampaPromet(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_stampajKarticu3ActionPerformed

    /**
     * Print button 5 calls stampaPromet with the selected partners, or the form's partner, using
     * the same group rule as stampajKarticu2ActionPerformed.
     */
    private void stampajKarticu4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stampajKarticu4ActionPerformed
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Promet partnera, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran prikaz tabele");
                nazivPartner = seld.getOdabraniArtikli();
                grupaPartner = seld.getOdabraniKljucevi();
                String grupaPartners;
                if (grupaPartner.size() > 0) {
                    grupaPartners = grupaPartner.toString().replace("[", "(").replace("]", ")");
                } else {
                    grupaPartners = "(" + vo.getPartneriId() + ")";
                }
                stampaPromet(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_stampajKarticu4ActionPerformed

    /**
     * Print button 6 calls stampaPrometMeseci with the fixed group "(0)".
     */
    private void stampajKarticu5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stampajKarticu5ActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Dospeće do i preko valute, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Dospeće do i preko valute...");
                String grupaPartners = "(" + 0 + ")";
                stampaPrometMeseci(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_stampajKarticu5ActionPerformed

    /**
     * Print button 7 calls stampaPrometMeseci with the selected partners or the form's partner,
     * using the same group rule as stampajKarticu2ActionPerformed.
     */
    private void stampajKarticu6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stampajKarticu6ActionPerformed
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Promet partnera, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran prikaz tabele");
                nazivPartner = seld.getOdabraniArtikli();
                grupaPartner = seld.getOdabraniKljucevi();
                String grupaPartners;
                if (grupaPartner.size() > 0) {
                    grupaPartners = grupaPartner.toString().replace("[", "(").replace("]", ")");
                } else {
                    grupaPartners = "(" + vo.getPartneriId() + ")";
                }
                stampaPrometMeseci(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_stampajKarticu6ActionPerformed

    /**
     * Table button 3 fills tab 3 through napuniDospece with the fixed group "(0)".
     */
    private void otvoriStavke1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriStavke1ActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Otvorene stavke", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Otvorene stavke");
                String grupaPartners = "(" + 0 + ")";
                napuniDospece(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriStavke1ActionPerformed

    /**
     * Table button 4 fills tab 4 through napuniTabeluPreko with the fixed group "(0)".
     */
    private void otvoriStavke3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriStavke3ActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Dospeće do i preko valute, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Dospeće do i preko valute...");
                String grupaPartners = "(" + 0 + ")";
                napuniTabeluPreko(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriStavke3ActionPerformed

    /**
     * Shows seld, and after setVisible returns reads how many names are chosen. With at least one,
     * the field shows the count in red, e.g. "Odabrano: 3"; with none it shows 1 in black,
     * matching the group handlers' fallback to the single partner in the form.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        seld.setVisible(true);
        if (seld.getOdabraniArtikli().size() > 0) {
            jTextField1.setText("Odabrano: " + seld.getOdabraniArtikli().size());
            jTextField1.setDisabledTextColor(Color.RED);
        } else {
            jTextField1.setText("Odabrano: " + 1);
            jTextField1.setDisabledTextColor(Color.BLACK);
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Table button 5 fills tab 5 through napuniPrometPartnera with the fixed group "(0)".
     */
    private void otvoriStavke2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriStavke2ActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Promet partnera, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran prikaz tabele");
                String grupaPartners = "(" + 0 + ")";
                napuniPrometPartnera(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriStavke2ActionPerformed

    /**
     * Table button 1 in row 0. Unlike the other group handlers, it copies the selection into the
     * static lists on the event thread before the worker starts; the worker then builds the group
     * from grupaPartner and calls napuniDospece.
     */
    private void otvoriStavke4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriStavke4ActionPerformed
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        nazivPartner = seld.getOdabraniArtikli();
        grupaPartner = seld.getOdabraniKljucevi();

        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Dospeće odabrani, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Dospeće...");

                String grupaPartners;
                if (grupaPartner.size() > 0) {
                    grupaPartners = grupaPartner.toString().replace("[", "(").replace("]", ")");
                } else {
                    grupaPartners = "(" + vo.getPartneriId() + ")";
                }
                napuniDospece(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriStavke4ActionPerformed

    /**
     * Table button 2 in row 0 fills tab 5 through napuniPrometPartnera for the selected partners,
     * or the form's partner when none are selected.
     */
    private void otvoriStavke5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriStavke5ActionPerformed
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Promet partnera, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran prikaz tabele");
                nazivPartner = seld.getOdabraniArtikli();
                grupaPartner = seld.getOdabraniKljucevi();
                String grupaPartners;
                if (grupaPartner.size() > 0) {
                    grupaPartners = grupaPartner.toString().replace("[", "(").replace("]", ")");
                } else {
                    grupaPartners = "(" + vo.getPartneriId() + ")";
                }
                napuniPrometPartnera(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriStavke5ActionPerformed

    /**
     * Table button 6 fills tab 5 through napuniPrometPartneraMeseci with the fixed group "(0)".
     */
    private void otvoriStavke6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriStavke6ActionPerformed
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Promet partnera, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran prikaz tabele");
                String grupaPartners = "(" + 0 + ")";
                napuniPrometPartneraMeseci(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriStavke6ActionPerformed

    /**
     * Table button 3 in row 0 fills tab 5 through napuniPrometPartneraMeseci for the selected
     * partners, or the form's partner when none are selected.
     */
    private void otvoriStavke7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriStavke7ActionPerformed
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        Runnable run = new Runnable() {

            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Promet partnera, Očitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran prikaz tabele");
                nazivPartner = seld.getOdabraniArtikli();
                grupaPartner = seld.getOdabraniKljucevi();
                String grupaPartners;
                if (grupaPartner.size() > 0) {
                    grupaPartners = grupaPartner.toString().replace("[", "(").replace("]", ")");
                } else {
                    grupaPartners = "(" + vo.getPartneriId() + ")";
                }
                napuniPrometPartneraMeseci(grupaPartners);
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_otvoriStavke7ActionPerformed

    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public final void poveziSaGrid() {
        pkCenovnik = new HashSet();
        pkCenovnik.add("cenovnikId");
    }
    //-------------------------------------------------------------------------------------------

    public void napuniKarticu() {
        // Fills tab 0 with rows from kartica_partner_java for the form's subject, konto, partner
        // and dates, ignoring any seld selection: the group is the one-element "(partneriId)".
        // With subject 3, konto 2020 and partner 57 the call reads
        // kartica_partner_java(3,'2020','(57)','<prviDatum>','<drugiDatum>') ORDER BY
        // o_datumknjizenja, with each value pasted in its string form.
        StatusDisplayer.getDefault().setStatusText("Kartica Partnera - tabela");
        // The PostaviTimer placeholder from getPoruka is put into the tab first so the user sees
        // it while IzvestajiTabela is being built; zaustaviTimer stops it once the table is in
        // place.
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // ucitava VO glavnog panela u lokalnu promenljivu "vo"
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        // grupisanje partnera
        String grupaPartners = "(" + vo.getPartneriId() + ")";
        // Title carries the partner's short name from the form; selecting the tab brings it
        // forward before the slow build starts.
        jTabbedPane1.setTitleAt(0, "1.Kartica [" + vo.getPartnerKratakNaziv() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        //Upit sa definicijom polja za procesiranje
        String query = "SELECT o_knjige_glavna_id as \"Id\","
                + "o_datumknjizenja         as \"Datum\","
                + "o_dpo                    as \"DPO\","
                + "o_valuta                 as \"Valuta\","
                + "o_opisknjizenja          as \"Opis\","
                + "o_duguje                 as \"Duguje\","
                + "o_potrazuje              as \"Potražuje\","
                + "o_duguje_uk              as \"UK Duguje\","
                + "o_potrazuje_uk           as \"UK Potražuje\","
                + "o_saldo                  as \"Saldo\","
                + "o_kriticanracun          as \"Kr\","
                + "o_detalj                 as \"D\""
                + " FROM kartica_partner_java("
                + vo.getSubjektiId() + ","
                + "\'"
                + vo.getKontoId()
                + "\',"
                + "\'" + grupaPartners
                + "\',"
                + "\'" + vo.getPrviDatum()
                + "\',"
                + "\'" + vo.getDrugiDatum()
                + "\') ORDER BY o_datumknjizenja";

        // One flag per column of the SELECT, which has 12 aliases from Id (0) to D (11); the true
        // entries 4, 5, 6 and 9 are Opis, Duguje, Potražuje and Saldo. Adding or moving a query
        // column shifts these indices, so zbir and razlika must be resized and renumbered along
        // with it.
        Boolean[] zbir = new Boolean[12];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[4] = true; // opis
        zbir[5] = true; // duguje
        zbir[6] = true; // potrazuje
        zbir[9] = true; // saldo

        // Filled with empty strings first so no entry is null; only a column that has a pairing
        // gets a value.
        String[] razlika = new String[12];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        // Entry 9 (Saldo) names columns 5 and 6 (Duguje and Potražuje) as the pair IzvestajiTabela
        // receives for that column.
        razlika[9] = "5,6";  //za potrebne proračune dela tabele

        // zaglavlje za stampu
        zaglavlje = "Kartica Partnera " + vo.getKratakNaziv() + "\n Konto: " + vo.getNazivKonta() + "\n Partner: " + vo.getPartnerKratakNaziv() + "\n Period: " + vo.getPrviDatum() + "-" + vo.getDrugiDatum();
        // The key position, the empty detail class name and the jrxml and xls template paths are
        // passed unchanged to IzvestajiTabela with the query and header.
        int[] pozicijaPkey = {99}; // pozicija primarnog kljuca u tabeli
        String[] klasaDetalj = {""}; // naziv funkcije za detalj, ako je zaklonjen ""
        String jasperFile = "report/templates/partneri/KarticaPartnerJTable.jrxml"; // reportTemplate
        String xslFile = "xsl/KarticaPartner.xls"; // excel template
        // Passing this panel and its class gives IzvestajiTabela a reference back to the panel;
        // the new table replaces iztTabela whichever tab held the previous one.
        iztTabela = new IzvestajiTabela(query, zaglavlje, KomercijalistaPartnerPanel.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    //------------------------------------------------------------------------------------------

    public void napuniOtvoreneStavke() {
        // Same flow as napuniKarticu but for tab 2, calling otvorene_stavke_java, which takes an
        // extra fixed 0 after the partner group and sorts by o_valuta; the group is again only the
        // partner in the form.
        StatusDisplayer.getDefault().setStatusText("Otvorene stavke - tabela");
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // ucitava VO glavnog panela u lokalnu promenljivu "vo"
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        // grupisanje partnera
        String grupaPartners = "(" + vo.getPartneriId() + ")";
        jTabbedPane1.setTitleAt(2, "2.Stavke [" + vo.getPartnerKratakNaziv() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        //Upit sa definicijom polja za procesiranje
        String query = "SELECT o_knjige_glavna_id as \"Id\","
                + "o_brojracuna             As \"Račun\","
                + "o_datumknjizenja         as \"Datum\","
                + "o_dpo                    as \"DPO\","
                + "o_valuta                 as \"Valuta\","
                + "o_vrstadokumenta_id      as \"VD\","
                + "o_opisknjizenja          as \"Opis\","
                + "o_obaveza                as \"Obaveza\","
                + "o_pretplata              as \"Pretplata\","
                + "o_ukupno                 as \"Ukupno\","
                + "o_kritican               as \"Kr\","
                + "o_kasni                  as \"Kasni\","
                + "o_detalj                 as \"D\""
                + " FROM otvorene_stavke_java("
                + vo.getSubjektiId() + ","
                + "\'"
                + vo.getKontoId()
                + "\',"
                + "\'" + grupaPartners
                + "\'," + 0 + ","
                + "\'" + vo.getPrviDatum()
                + "\',"
                + "\'" + vo.getDrugiDatum()
                + "\') ORDER BY o_valuta";

        // 13 aliases from Id (0) to D (12); flags 6 to 9 are Opis, Obaveza, Pretplata and Ukupno.
        Boolean[] zbir = new Boolean[13];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[6] = true; // opis
        zbir[7] = true; // obaveza
        zbir[8] = true; // pretplata
        zbir[9] = true; // ukupno

        String[] razlika = new String[13];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        // Ukupno (9) is paired with Obaveza (7) and Pretplata (8).
        razlika[9] = "7,8";  //za potrebne proračune dela tabele

        // zaglavlje za stampu
        zaglavlje = "Otvorene Stavke " + vo.getKratakNaziv() + "\n Konto: " + vo.getNazivKonta() + "\n Partner: " + vo.getPartnerKratakNaziv() + "\n Period: " + vo.getPrviDatum() + "-" + vo.getDrugiDatum();
        int[] pozicijaPkey = {99}; // pozicija primarnog kljuca u tabeli
        String[] klasaDetalj = {""}; // naziv funkcije za detalj, ako je zaklonjen ""
        String jasperFile = "report/templates/partneri/OtvoreneStavkeJTable.jrxml"; // reportTemplate
        String xslFile = "xsl/OtvoreneStavke.xls"; // excel template
        iztTabela = new IzvestajiTabela(query, zaglavlje, KomercijalistaPartnerPanel.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(2, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    //-----------------------------------------------------------------------------------------
    public void napuniDospece(String grupaPartners) {
        // Fills tab 3 from dospece_konto_referent_java for the group passed in, plus a fixed 0,
        // the referent id and both dates, sorted by partner name. Rows can span many partners, so
        // the title shows the konto name rather than one partner's name.
        StatusDisplayer.getDefault().setStatusText("Dospeće - tabela");
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // ucitava VO glavnog panela u lokalnu promenljivu "vo"
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        jTabbedPane1.setTitleAt(3, "3.Dospeće [" + vo.getNazivKonta() + "]");
        jTabbedPane1.setComponentAt(3, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(3);

        //Upit sa definicijom polja za procesiranje
        String query = "SELECT o_id_partner       as \"Id\","
                + "o_partneri_sifra         as \"Šifra\","
                + "o_kratak_naziv           as \"Naziv\","
                + "o_mesto                  as \"Mesto\","
                + "o_adresa                 as \"Adresa\","
                + "o_dat_prikaz             as \"Datum\","
                + "o_obaveza                as \"Obaveza\","
                + "o_pretplata              as \"Pretplata\","
                + "o_obaveza-o_pretplata    as \"Razlika\","
                + "o_kasni                  as \"Kasni\","
                + "o_kartica                as \"K\""
                + " FROM dospece_konto_referent_java("
                + vo.getSubjektiId() + ","
                + "\'"
                + vo.getKontoId()
                + "\',"
                + "\'" + grupaPartners
                + "\'," + 0 + ","
                + Konekcija.uzmiIdReferenta() + ","
                + "\'" + vo.getPrviDatum()
                + "\',"
                + "\'" + vo.getDrugiDatum()
                + "\') ORDER BY o_kratak_naziv";

        // 11 aliases from Id (0) to K (10); Razlika is computed in the SELECT as
        // o_obaveza-o_pretplata, and flags 4, 6, 7 and 8 are set.
        Boolean[] zbir = new Boolean[11];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[4] = true; // adresa se odnosi na ukupno
        zbir[6] = true; // obaveza
        zbir[7] = true; // pretplata
        zbir[8] = true; // razlika

        String[] razlika = new String[11];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        // Razlika (8) is paired with Obaveza (6) and Pretplata (7), the same two columns the
        // SELECT subtracts.
        razlika[8] = "6,7";  //za potrebne proračune dela tabele

        // zaglavlje za stampu
        zaglavlje = "Dospece " + vo.getKratakNaziv() + "\n Konto: " + vo.getNazivKonta() + "\n Period: " + vo.getPrviDatum() + "-" + vo.getDrugiDatum();
        // Here the key sits in column 0, the partner id, and api.PartnerDetalj is given as the
        // detail class, unlike the single-partner tables, which pass 99 and an empty name.
        int[] pozicijaPkey = {0}; // pozicija primarnog kljuca u tabeli
        String[] klasaDetalj = {"api.PartnerDetalj"}; // naziv funkcije za detalj, ako je zaklonjen ""
        String jasperFile = "report/templates/partneri/DospecePartnerJTable.jrxml"; // reportTemplate
        String xslFile = "xsl/DospecePartner.xls"; // excel template
        iztTabela = new IzvestajiTabela(query, zaglavlje, KomercijalistaPartnerPanel.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(3, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    //------------------------------------------------------------------------------------------
    public void napuniTabeluPreko(String grupaPartners) {

        // Fills tab 4 from dospece_konto_preko_referent_java. After the group, the local valuta 0
        // and the referent id, only drugiDatum is passed, not prviDatum. The SELECT gives two
        // balances per partner, o_obaveza-o_pretplata as Do Valute and o_obaveza1-o_pretplata1 as
        // Preko Valute, and no razlika entry is set, so both differences come from the SQL alone.
        StatusDisplayer.getDefault().setStatusText("Dospeće - tabela");
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // ucitava VO glavnog panela u lokalnu promenljivu "vo"
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        int valuta = 0;
        jTabbedPane1.setTitleAt(4, "4.Dospeće preko [" + vo.getNazivKonta() + "]");
        jTabbedPane1.setComponentAt(4, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(4);

        //Upit sa definicijom polja za procesiranje
        String query = "SELECT o_id_partner       as \"Id\","
                + "o_partneri_sifra         as \"Šifra\","
                + "o_kratak_naziv           as \"Naziv\","
                + "o_mesto                  as \"Mesto\","
                + "o_adresa                 as \"Adresa\","
                + "o_obaveza-o_pretplata    as \"Do Valute\","
                + "o_kasni                  as \"Kasni\","
                + "o_obaveza1-o_pretplata1  as \"Preko Valute\","
                + "o_kartica                as \"K\""
                + " FROM dospece_konto_preko_referent_java("
                + vo.getSubjektiId() + ","
                + "\'"
                + vo.getKontoId()
                + "\',"
                + "\'" + grupaPartners
                + "\'," + valuta + ","
                + Konekcija.uzmiIdReferenta() + ","
                + "\'" + vo.getDrugiDatum()
                + "\')"
                + " ORDER BY o_kratak_naziv";

        // Flags 4, 5, 6 and 7 map to Adresa, Do Valute, Kasni and Preko Valute in the SELECT's
        // column order, which runs Id, Šifra, Naziv, Mesto, Adresa, Do Valute, Kasni, Preko
        // Valute, K.
        Boolean[] zbir = new Boolean[10];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[4] = true; // adresa se odnosi na ukupno
        zbir[5] = true; // do valute
        zbir[6] = true; // kasni
        zbir[7] = true; // preko valute

        String[] razlika = new String[10];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        // zaglavlje za stampu
        zaglavlje = "Dospece do i od" + vo.getKratakNaziv() + "\n Konto: " + vo.getNazivKonta() + "\n Valuta: " + vo.getDrugiDatum();
        // The header names only drugiDatum, matching the single date the query receives.
        int[] pozicijaPkey = {0}; // pozicija primarnog kljuca u tabeli
        String[] klasaDetalj = {"api.PartnerDetalj"}; // naziv funkcije za detalj, ako je zaklonjen ""
        String jasperFile = "report/templates/partneri/DospecePartnerPrekoJTable.jrxml"; // reportTemplate
        String xslFile = "xsl/DospecePartnerPreko.xls"; // excel template
        iztTabela = new IzvestajiTabela(query, zaglavlje, KomercijalistaPartnerPanel.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(4, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    //------------------------------------------------------------------------------------------
    public void napuniPrometPartnera(String grupaPartners) {

        // Fills tab 5 from promet_partner_referent_java. Its argument order differs from the other
        // functions: subject, two fixed zeros, referent id, konto, group, then both dates. The
        // closing quote of konto and the opening quote of the group are joined in the one literal
        // "','".
        StatusDisplayer.getDefault().setStatusText("Promet - tabela");
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // ucitava VO glavnog panela u lokalnu promenljivu "vo"
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();

        jTabbedPane1.setTitleAt(5, "5.Promet [" + vo.getNazivKonta() + "]");
        jTabbedPane1.setComponentAt(5, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(5);

        //Upit sa definicijom polja za procesiranje
        String query = "SELECT o_partneri_id  as \"Id\","
                + "o_sifra              as \"Šifra\","
                + "o_naz_part           as \"Naziv Partnera\","
                + "o_mes_part           as \"Mesto\","
                + "o_pib                as \"PIB\","
                + "o_datum              as \"Datum\","
                + "o_totalduguje        as \"Duguje\","
                + "o_totalpotrazuje     as \"Potražuje\","
                + "o_saldo_duguje       as \"Saldo Dug\","
                + "o_saldo_potrazuje    as \"Saldo Pot\","
                + "o_kartica            as \"K\""
                + " FROM promet_partner_referent_java("
                + vo.getSubjektiId() + ","
                + "0,0,"
                + Konekcija.uzmiIdReferenta() + ","
                + "\'" + vo.getKontoId() + "\','"
                + grupaPartners
                + "\',"
                + "\'" + vo.getPrviDatum()
                + "\',"
                + "\'" + vo.getDrugiDatum()
                + "\') ORDER BY o_naz_part";

        // 11 aliases: Id, Šifra, Naziv Partnera, Mesto (3), PIB, Datum, Duguje (6), Potražuje (7),
        // Saldo Dug (8), Saldo Pot (9) and K; the flagged columns are 3 and 6 to 9, and no razlika
        // pairing is set.
        Boolean[] zbir = new Boolean[11];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[3] = true; // mesto
        zbir[6] = true; // duguje
        zbir[7] = true; // potrazuje
        zbir[8] = true; // saldo duguje
        zbir[9] = true; // saldo potrazuje

        String[] razlika = new String[11];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        // zaglavlje za stampu
        zaglavlje = "Promet Partnera " + vo.getKratakNaziv() + "\n Konto: " + vo.getNazivKonta() + "\n Period: " + vo.getPrviDatum() + "-" + vo.getDrugiDatum();
        int[] pozicijaPkey = {0}; // pozicija primarnog kljuca u tabeli
        String[] klasaDetalj = {"api.PartnerDetalj"}; // naziv funkcije za detalj, ako je zaklonjen ""
        String jasperFile = "report/templates/partneri/PrometPartnerSviJTable.jrxml"; // reportTemplate
        String xslFile = "xsl/PrometPartnerSvi.xls"; // excel template
        iztTabela = new IzvestajiTabela(query, zaglavlje, KomercijalistaPartnerPanel.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(5, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    //------------------------------------------------------------------------------------------
    public void napuniPrometPartneraMeseci(String grupaPartners) {

        // Also targets tab 5, so it replaces a napuniPrometPartnera table there, and the other way
        // round. promet_partner_mesec_referent takes subject, konto, group, referent id and both
        // dates; the SELECT has no ORDER BY, so rows come in whatever order the function returns
        // them.
        StatusDisplayer.getDefault().setStatusText("Promet - tabela");
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // ucitava VO glavnog panela u lokalnu promenljivu "vo"
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();

        jTabbedPane1.setTitleAt(5, "5.Promet meseci [" + vo.getNazivKonta() + "]");
        jTabbedPane1.setComponentAt(5, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(5);

        //Upit sa definicijom polja za procesiranje
        String query = "SELECT o_mesec     as \"Mesec\","
                + "o_naziv           as \"Naziv\","
                + "o_duguje          as \"Duguje\","
                + "o_potrazuje       as \"Potražuje\","
                + "o_saldo_duguje    as \"Saldo Dug\","
                + "o_saldo_potrazuje as \"Saldo Pot\","
                + "o_saldo           as \"Saldo\""
                + " FROM promet_partner_mesec_referent("
                + vo.getSubjektiId() + ","
                + "\'"
                + vo.getKontoId() + "\',"
                + "\'" + grupaPartners
                + "\',"
                + Konekcija.uzmiIdReferenta() + ","
                + "\'" + vo.getPrviDatum()
                + "\',"
                + "\'" + vo.getDrugiDatum()
                + "\')";

        // 7 aliases from Mesec (0) to Saldo (6); every column except Mesec is flagged.
        Boolean[] zbir = new Boolean[7];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[1] = true; // naziv
        zbir[2] = true; // duguje
        zbir[3] = true; // potrazuje
        zbir[4] = true; // saldo duguje
        zbir[5] = true; // saldo potrazuje
        zbir[6] = true; // saldo

        String[] razlika = new String[7];

        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        // Saldo (6) is paired with Saldo Dug (4) and Saldo Pot (5).
        razlika[6] = "4,5";

        // zaglavlje za stampu
        zaglavlje = "Promet Meseci " + vo.getKratakNaziv() + "\n Konto: " + vo.getNazivKonta() + "\n Period: " + vo.getPrviDatum() + "-" + vo.getDrugiDatum();
        // pozicijaPkey {0} points at the Mesec column here, and no detail class is given.
        int[] pozicijaPkey = {0}; // pozicija primarnog kljuca u tabeli
        String[] klasaDetalj = {""}; // naziv funkcije za detalj, ako je zaklonjen ""
        String jasperFile = "report/templates/partneri/PrometPartnerMesecJTable.jrxml"; // reportTemplate
        String xslFile = "xsl/PrometPartnerMesec.xls"; // excel template
        iztTabela = new IzvestajiTabela(query, zaglavlje, KomercijalistaPartnerPanel.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(5, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    //==========================================================================================
    // kreiranje SQL upita za tabelu KARTICE ++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public String getUpitKartica() {

        // grupisanje partnera
        String grupaPartners = "(" + primKeyDetalj + ")";
        // Builds the open-items query for tab 1, using primKeyDetalj as the single partner instead
        // of the partner in the form, while subject, konto and dates still come from the form; the
        // document-type argument is a fixed 0 as in napuniOtvoreneStavke. Its 12 aliases are that
        // query's minus Kr, so Kasni sits at 10 and D at 11, matching prikaziKartica's arrays.
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();

        // sql upit za tabelu
        int vd = 0;
        upitKartica = "SELECT o_knjige_glavna_id as \"Id\","
                + "o_brojracuna         as \"Račun\","
                + "o_datumknjizenja     as \"Datum\","
                + "o_dpo                as \"DPO\","
                + "o_valuta             as \"Valuta\","
                + "o_vrstadokumenta_id  as \"VD\","
                + "o_opisknjizenja      as \"Opis\","
                + "o_obaveza            as \"Obaveza\","
                + "o_pretplata          as \"Pretplata\","
                + "o_ukupno             as \"Ukupno\","
                + "o_kasni              as \"Kasni\","
                + "o_detalj             as \"D\""
                + " FROM otvorene_stavke_java("
                + vo.getSubjektiId() + ","
                + "\'"
                + vo.getKontoId()
                + "\'," + "\'"
                + grupaPartners
                + "\'," + vd + ","
                + "\'" + vo.getPrviDatum()
                + "\',"
                + "\'" + vo.getDrugiDatum()
                + "\') ORDER BY o_valuta";

        return upitKartica;
    }

    //---------------------------------------------------------------------------------------------
    // crtanje prikaza otvorene stavke sa selektovanim partnerom
    public void prikaziKartica() {

        // Redraws tab 1 as the open items of the partner held in primKeyDetalj, which has to be
        // set first through setPrimKey or odabranEnter. It looks up that partner's code, name,
        // city and tax number for two extra header lines and the tab title, then builds
        // iztTabelaKartica from getUpitKartica.
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        StatusDisplayer.getDefault().setStatusText("Otvorene stavke - tabela");
        jTabbedPane1.setComponentAt(1, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(1);

        // 12 flags for getUpitKartica's 12 aliases; 6 to 9 are Opis, Obaveza, Pretplata and
        // Ukupno.
        Boolean[] zbir = new Boolean[12];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[6] = true; // opis
        zbir[7] = true; // obaveza
        zbir[8] = true; // pretplata
        zbir[9] = true; // ukupno

        String[] razlika = new String[12];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        razlika[9] = "7,8";  //za potrebne proračune dela tabele

        int[] pozicijaPkey = {99}; // pozicija primarnog kljuca u tabeli
        String[] klasaDetalj = {""}; // naziv funkcije za detalj, ako je zaklonjen ""
        String jasperFile = "report/templates/partneri/OtvoreneStavkeJTable.jrxml"; // reportTemplate
        String xslFile = "xsl/OtvoreneStavke.xls"; // excel template
        String dodajZaglavlje1 = null;
        String dodajZaglavlje2 = null;
        String naTab = null;

        Statement stmt = null;
        try {
            stmt = Konekcija.uzmiKonekciju().createStatement();
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        ResultSet rset = null;
        try {
            // The key is pasted straight into the SQL text; with no matching row the if below is
            // skipped and the three header values stay null.
            rset = stmt.executeQuery("SELECT partneri.partneri_sifra,partneri.kratak_naziv,partneri.mesto,partneri.pib FROM partneri WHERE partneri.partneri_id = " + primKeyDetalj);
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        try {
            // Only the first row is read. If there is none, dodajZaglavlje1, dodajZaglavlje2 and
            // naTab stay null, and string concatenation prints them as "null", e.g. the tab title
            // "Otvorene Stavke [null]".
            if (rset.next()) {
                dodajZaglavlje1 = " Šifra: " + rset.getString(1) + " - Naziv: " + rset.getString(2);
                dodajZaglavlje2 = " Mesto: " + rset.getString(3) + " - PIB: " + rset.getString(4);
                naTab = rset.getString(2);
            }
            // Under JDBC, closing the statement also closes its ResultSet, so rset needs no
            // separate close.
            stmt.close();
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }

        // The header joins the form's subject and konto with the looked-up partner lines and the
        // form's dates; it replaces zaglavlje, which prikaziDetalj reuses later.
        zaglavlje = "OtvoreneStavke " + vo.getKratakNaziv() + " - Konto: " + vo.getNazivKonta()
                + "\n"
                + dodajZaglavlje1
                + "\n"
                + dodajZaglavlje2
                + "\n"
                + "Period: " + vo.getPrviDatum() + "-" + vo.getDrugiDatum();
        iztTabelaKartica = new IzvestajiTabela(getUpitKartica(), zaglavlje, KomercijalistaPartnerPanel.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        // The title and component are set only after the table exists, so the placeholder stays
        // visible through the whole build.
        jTabbedPane1.setTitleAt(1, "Otvorene Stavke [" + naTab + "]");
        jTabbedPane1.setComponentAt(1, iztTabelaKartica);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    // kreiranje SQL upita za tabelu DETALJ knjiženje
    public String getUpitDetalj() {

        // Query for one booking's full detail: knjige_glavna_detalj_java(primKeyDetalj) with 33
        // aliased columns, from o_knjige_glavna_id to o_oznaka_avans. Nothing from the form is
        // used, so the result depends only on primKeyDetalj.
        upitDetalj = "SELECT o_knjige_glavna_id    as \"Id Transakcije\","
                + "o_dokumenta_id               as \"Id Dokumenta\","
                + "o_subjekti_id                as \"Id Subjekta\","
                + "o_vrstadokumenta_id          as \"Id Vrsta Dokumenta\","
                + "o_naziv_dokumenta            as \"Naziv Dokumenta\","
                + "o_broj_dokumenta             as \"Broj Dokumenta\","
                + "o_konto_id                   as \"Id Konto\","
                + "o_naziv_konta                as \"Naziv Konta\","
                + "o_objekti_id                 as \"Id Objekta\","
                + "o_naziv_objekta              as \"Naziv Objekta\","
                + "o_troskovnamesta_id          as \"Id Troskovno Mesto\","
                + "o_naziv_trm                  as \"Troskovno Mesto\","
                + "o_profitni_centri_id         as \"Id Profitni Centar\","
                + "o_naziv_profc                as \"Profitni Centar\","
                + "o_partneri_id                as \"Id Partner\","
                + "o_naziv_partnera             as \"Naziv Partnera\","
                + "o_brojnaloga                 as \"Broj Naloga\","
                + "o_datumnaloga                as \"Datum Naloga\","
                + "o_datumknjizenja             as \"Datum Knjizenja\","
                + "o_datumracuna                as \"Datum Racuna\","
                + "o_protustav                  as \"Proutstav\","
                + "o_brojracuna                 as \"Broj Racuna\","
                + "o_opisknjizenja              as \"Opis Knjizenja\","
                + "o_dpo                        as \"DPO\","
                + "o_valuta                     as \"Valuta\","
                + "o_duguje                     as \"Duguje\","
                + "o_potrazuje                  as \"Potrazuje\","
                + "o_duguje_dev                 as \"Duguje Devizno\","
                + "o_potrazuje_dev              as \"Potrazuje Devizno\","
                + "o_kurs                       as \"Kurs\","
                + "o_devvaluta                  as \"Dev Valuta\","
                + "o_ostatak                    as \"Ostatak\","
                + "o_oznaka_avans               as \"Oznaka Avans\""
                + "FROM knjige_glavna_detalj_java("
                + primKeyDetalj
                + ")";

        return upitDetalj;
    }

    //-----------------------------------------------------------------------------------------------
    public void setPrimKey(int primKey) {
        // Stores the key read by getUpitKartica, prikaziKartica, getUpitDetalj and prikaziDetalj;
        // it redraws nothing by itself.
        primKeyDetalj = primKey;
    }
    //---------------------------------------------------------------------------------------------

    // prikaz detalja knjizenja
    public void prikaziDetalj() {

        // Replaces tab 1 with an IzvestajiDetalj built from getUpitDetalj, titled with the raw
        // key, e.g. "Detalj [1234]". The header passed is whatever zaglavlje the last table build
        // left behind, and it is null if no table has been built yet.
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setComponentAt(1, pst.getPoruka());
        jTabbedPane1.setTitleAt(1, "Detalj [" + primKeyDetalj + "]");
        jTabbedPane1.setSelectedIndex(1);

        iztDetalj = new IzvestajiDetalj(getUpitDetalj(), zaglavlje, KomercijalistaPartnerPanel.class, this);

        jTabbedPane1.setComponentAt(1, iztDetalj);
        pst.zaustaviTimer();
    }

    //+=======================================================================================================
    // Štampa izvestaj KARTICE
    public void stampaKartice() {

        // Prints for the form's subject, konto and dates but for the seld selection when there is
        // one, falling back to the form's partner, whereas napuniKarticu shows only the form's
        // partner. A Swing timer shows the elapsed time in vremeStampe while KarticaPartner.jrxml
        // is compiled and filled; the user then chooses preview, direct print or nothing.
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();

        // vremenski rok stampanja
        try {
            // Two minimum integer digits make 5 print as 05 in the mm:ss display.
            final NumberFormat format = NumberFormat.getNumberInstance();
            format.setMinimumIntegerDigits(2);

            final long start = System.currentTimeMillis();
            vremeStampe.setForeground(Color.red);
            vremeStampe.setFont(new Font("Tahoma", Font.PLAIN, 12));
            // Swing Timer fires on the event thread every 1000 ms, and the initial delay of 0
            // makes the first tick immediate, so the label starts at 00:00.
            Timer tim = new Timer(1000, new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    long temp = System.currentTimeMillis();
                    // Worked: 75,400 ms elapsed gives minutes 75400 / 60000 = 1 and seconds (75400
                    // % 60000) / 1000 = 15, shown as 01:15.
                    final int minutes = (int) ((temp - start) / 60000L);
                    final int seconds = ((int) ((temp - start) % 60000)) / 1000;
                    vremeStampe.setText(format.format(minutes) + ":" + format.format(seconds));
                }
            });

            tim.setInitialDelay(0);
            tim.start();
            try {

            // Reads seld on the calling thread, which is the worker started by
            // stampajKarticuActionPerformed, and overwrites both static lists.
            nazivPartner = seld.getOdabraniArtikli();
            grupaPartner = seld.getOdabraniKljucevi();
            String grupaPartners;
            if (grupaPartner.size() > 0) {
                grupaPartners = grupaPartner.toString().replace("[", "(").replace("]", ")");
            } else {
                grupaPartners = "(" + vo.getPartneriId() + ")";
            }

            InputStream reportTemplate;
            // Parameter names must match those declared in the jrxml; the partner group goes in as
            // text such as "(12, 34)".
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("subjekt", vo.getSubjektiId());
            params.put("konto", vo.getKontoId());
            params.put("partner", grupaPartners);
            params.put("prvidatum", vo.getPrviDatum());
            params.put("drugidatum", vo.getDrugiDatum());

            // SUBREPORT_DIR and LOGO_DIR come from RetreiveFileStream.getSubReport for the
            // subreport and logo folders.
            String subreport = RetreiveFileStream.getSubReport("report/templates/subreport/");
            params.put("SUBREPORT_DIR", subreport);
            String logoDir = RetreiveFileStream.getSubReport("report/logo/");
            params.put("LOGO_DIR", logoDir);

            reportTemplate = RetreiveFileStream.getFileStream("report/templates/partneri/KarticaPartner.jrxml");

            // The template is compiled again on every print, then JasperReports fills it by
            // running the template's own query on the Konekcija connection.
            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params, Konekcija.uzmiKonekciju());

            // Stopped before the question dialog so the counter shows the fill time, not the time
            // the user takes to answer. The finally block stops it again, which is harmless on a
            // stopped Swing Timer and also covers an exception from compile or fill.
            tim.stop();
            // YES opens a JRViewer preview through PogledStampaJasper; NO prints with
            // printReport(jasperPrint, false), which skips the print dialog; CANCEL or closing the
            // dialog falls to default and does nothing.
            int response = javax.swing.JOptionPane.showConfirmDialog(null, "Štampate sa pogledom ?", "Odluka pri štampi", javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
            switch (response) {
                case javax.swing.JOptionPane.YES_OPTION:
                    PogledStampaJasper psj = new PogledStampaJasper();
                    psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
                    break;
                case javax.swing.JOptionPane.NO_OPTION:
                    JasperPrintManager.printReport(jasperPrint, false);
                    break;
                case javax.swing.JOptionPane.CANCEL_OPTION:
                default:
                    break;
            }
            } finally {
                tim.stop();
            }
        } catch (JRException ex) {
            // Only JRException is caught and logged, after the finally has stopped the timer;
            // runtime exceptions propagate to the worker thread.
            Logger.getLogger(KomercijalistaPartnerPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    //-------------------------------------------------------------------------------------------------------
    public void stampaOtst(String grupaPartners) {

        // Prints OtvoreneStavkeReferent.jrxml for the group passed in, always as a preview with no
        // question dialog, using the same timer pattern as stampaKartice. Besides subject, konto,
        // partner and dates it passes the referent id, vrstadokumenta 0 and an empty vdnaziv.
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        try {
            // vremenski rok stampanja
            final NumberFormat format = NumberFormat.getNumberInstance();
            format.setMinimumIntegerDigits(2);

            final long start = System.currentTimeMillis();
            vremeStampe.setForeground(Color.red);
            vremeStampe.setFont(new Font("Tahoma", Font.PLAIN, 12));
            // Same elapsed-time ticker as in stampaKartice, measured from this print's own start
            // time.
            Timer tim = new Timer(1000, new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    long temp = System.currentTimeMillis();
                    final int minutes = (int) ((temp - start) / 60000L);
                    final int seconds = ((int) ((temp - start) % 60000)) / 1000;
                    vremeStampe.setText(format.format(minutes) + ":" + format.format(seconds));
                }
            });

            tim.setInitialDelay(0);
            tim.start();
            try {
            InputStream reportTemplate;
            reportTemplate = RetreiveFileStream.getFileStream("report/templates/partneri/OtvoreneStavkeReferent.jrxml");
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("subjekt", vo.getSubjektiId());
            params.put("konto", vo.getKontoId());
            params.put("partner", grupaPartners);
            params.put("referent", Konekcija.uzmiIdReferenta());
            params.put("prvidatum", vo.getPrviDatum());
            params.put("drugidatum", vo.getDrugiDatum());
            params.put("vrstadokumenta", new Integer(0));
            params.put("vdnaziv", "");

            String subreport = RetreiveFileStream.getSubReport("report/templates/subreport/");
            params.put("SUBREPORT_DIR", subreport);
            String logoDir = RetreiveFileStream.getSubReport("report/logo/");
            params.put("LOGO_DIR", logoDir);

            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params, Konekcija.uzmiKonekciju());
            PogledStampaJasper psj = new PogledStampaJasper();
            psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
            } finally {
                // Stops the ticker whether the fill succeeds or throws; the label keeps the last
                // time shown.
                tim.stop();
            }
        } catch (JRException ex) {
            Logger.getLogger(KomercijalistaPartnerPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    //-------------------------------------------------------------------------------------------------------
    public void stampaPromet(String grupaPartners) {

        // Prints PrometPartnerReferent.jrxml as a preview. Its parameters add vd 0, an empty
        // nazivvd, the referent id, the user name from Konekcija and prikaz 0; unlike
        // stampaKartice and stampaOtst it sets no SUBREPORT_DIR or LOGO_DIR.
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        try {
            // vremenski rok stampanja
            final NumberFormat format = NumberFormat.getNumberInstance();
            format.setMinimumIntegerDigits(2);

            final long start = System.currentTimeMillis();
            vremeStampe.setForeground(Color.red);
            vremeStampe.setFont(new Font("Tahoma", Font.PLAIN, 12));
            Timer tim = new Timer(1000, new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    long temp = System.currentTimeMillis();
                    final int minutes = (int) ((temp - start) / 60000L);
                    final int seconds = ((int) ((temp - start) % 60000)) / 1000;
                    vremeStampe.setText(format.format(minutes) + ":" + format.format(seconds));
                }
            });

            tim.setInitialDelay(0);
            tim.start();
            try {
            InputStream reportTemplate;
            reportTemplate = RetreiveFileStream.getFileStream("report/templates/partneri/PrometPartnerReferent.jrxml");
            int prikaz = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("subjekt", vo.getSubjektiId());
            params.put("vd", new Integer(0));
            params.put("referent", Konekcija.uzmiIdReferenta());
            params.put("nazivvd", "");
            params.put("nazivreferenta", Konekcija.uzmiKorisnika());
            params.put("konto", vo.getKontoId());
            params.put("partner", grupaPartners);
            params.put("prvidatum", vo.getPrviDatum());
            params.put("drugidatum", vo.getDrugiDatum());
            params.put("prikaz", prikaz);

            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params, Konekcija.uzmiKonekciju());
            PogledStampaJasper psj = new PogledStampaJasper();
            psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
            } finally {
                tim.stop();
            }
        } catch (JRException ex) {
            Logger.getLogger(KomercijalistaPartnerPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    //----------------------------------------------------------------------------------------------
    public void stampaPrometMeseci(String grupaPartners) {

        // Prints PrometPartneriReferentMesec.jrxml as a preview. It also sends the form's subject
        // and konto names as subnaziv and konnaziv, and like stampaPromet it sets no SUBREPORT_DIR
        // or LOGO_DIR.
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();
        try {
            // vremenski rok stampanja
            final NumberFormat format = NumberFormat.getNumberInstance();
            format.setMinimumIntegerDigits(2);

            final long start = System.currentTimeMillis();
            vremeStampe.setForeground(Color.red);
            vremeStampe.setFont(new Font("Tahoma", Font.PLAIN, 12));
            Timer tim = new Timer(1000, new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    long temp = System.currentTimeMillis();
                    final int minutes = (int) ((temp - start) / 60000L);
                    final int seconds = ((int) ((temp - start) % 60000)) / 1000;
                    vremeStampe.setText(format.format(minutes) + ":" + format.format(seconds));
                }
            });

            tim.setInitialDelay(0);
            tim.start();
            try {
            InputStream reportTemplate;
            reportTemplate = RetreiveFileStream.getFileStream("report/templates/partneri/PrometPartneriReferentMesec.jrxml");

            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("subjekt", vo.getSubjektiId());
            params.put("subnaziv", vo.getKratakNaziv());
            params.put("konnaziv", vo.getNazivKonta());
            params.put("vd", new Integer(0));
            params.put("nazivvd", "");
            params.put("konto", vo.getKontoId());
            params.put("partner", grupaPartners);
            params.put("referent", Konekcija.uzmiIdReferenta());
            params.put("nazivreferenta", Konekcija.uzmiKorisnika());
            params.put("prvidatum", vo.getPrviDatum());
            params.put("drugidatum", vo.getDrugiDatum());

            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params, Konekcija.uzmiKonekciju());
            PogledStampaJasper psj = new PogledStampaJasper();
            psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
            } finally {
                tim.stop();
            }
        } catch (JRException ex) {
            Logger.getLogger(KomercijalistaPartnerPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    //-----------------------------------------------------------------------------------------------
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPrimKeyPartner(int primKey) {
    }

    /**
     * Picker callback: stores the chosen key in primKeyDetalj first, whatever happens next, then
     * tries to select that partner in the combo.
     */
    public void odabranEnter(int primKey) {
        primKeyDetalj = primKey;
        int brojRedova = partner.getRowCount(); // uzima sve redove od combo-a da bi selektovao odabrani
        // With an empty partner combo nothing more happens: no selection, no message, and the
        // picker stays open.
        if (brojRedova > 0) {
            int nasao = 0;
            // ucitava VO glavnog panela u lokalnu promenljivu "vo"
            KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) formZaglavljeKartica.getVOModel().getValueObject();

            // Linear scan of the combo model for the row whose partneriId equals the key, and the
            // first match wins; e.g. rows with ids 10, 57 and 80 and key 57 select index 1, and
            // that selection copies the row's linked fields into the form VO.
            for (int i = 0; i < brojRedova; i++) {
                PartnerKdLookupVO voc = (PartnerKdLookupVO) partner.getComboBox().getModel().getElementAt(i);
                if (voc.getPartneriId() == primKey) {
                    partner.setSelectedIndex(i); // ako je selektovani primary key isti sa ovim u redu ide SETINDEX na taj red
                    nasao = 1;
                    break;
                }
            }
            // On a match the VO's partneriId is also set directly, the picker is disposed and the
            // method returns before the message.
            if (nasao == 1) {
                vo.setPartneriId(primKey);
                jdlg.dispose();
                return; // ukoliko je podatak odabran dalje se ne procesira
            }
            // No row matched, so the partner is not in the combo for this konto; the message is
            // shown over the picker, which stays open for another choice.
            OptionPane.showMessageDialog(jdlg, "Partner nema promena\n za odabran konto\n\n" + vo.getKontoId() + "\n" + vo.getNazivKonta() + "\n", "AisPmm (poruka)", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    //-----------------------------------------------------------------------------------------------
    public void napuniIzbor() {

        // Rebuilds seld from the partner combo and resets the count field to 1 in black, the
        // single-partner state.
        jTextField1.setText("Odabrano: " + 1);
        jTextField1.setDisabledTextColor(Color.BLACK);

        // Arrays are sized by the combo's row count; with no rows they stay empty and the dialog
        // receives empty lists.
        String[] partnerNaziv = new String[partner.getRowCount()];
        Integer[] partnerPkey = new Integer[partner.getRowCount()];

        int brojRedova = partner.getRowCount(); // uzima sve redove od combo-a da bi selektovao odabrani

        if (brojRedova > 0) {
            // uzimam vrednosti iz komponente partner i postavljam u nizove naziva i kljuceva
            for (int i = 0; i < brojRedova; i++) {
                // Names and keys are copied row by row, so index i in both arrays refers to the
                // same partner, which lets the dialog return matching names and keys.
                PartnerKdLookupVO vo = (PartnerKdLookupVO) partner.getComboBox().getModel().getElementAt(i);
                partnerNaziv[i] = vo.getPartnerKratakNaziv();
                partnerPkey[i] = vo.getPartneriId();
            }
        }

        // konstruisanje dijaloga i forme lookup vrednosti
        seld = new SelectujDialog(null, true);
        // A new dialog replaced the old one just above, so any earlier selection is dropped and
        // the group handlers fall back to the form's partner until the user picks again.
        seld.setNiz(partnerNaziv);
        seld.setNizKljuceva(partnerPkey);
        seld.setTitle("Partneri");

        //za odredjivanje lokacije
        int sirina = seld.getPreferredSize().width;
        int visina = seld.getPreferredSize().height;
        seld.setSize(new Dimension(sirina, visina));
        bounds = seld.getGraphicsConfiguration().getBounds();
        // Centers the dialog on its screen: with bounds of 1920 by 1080 and a 400 by 300 dialog, x
        // = 960 - 200 = 760 and y = 540 - 150 = 390.
        seld.setLocation((int) bounds.getWidth() / 2 - sirina / 2, (int) bounds.getHeight() / 2 - visina / 2);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton detaljPartnera;
    private org.openswing.swing.client.DateControl drugiDatum;
    private org.openswing.swing.form.client.Form formZaglavljeKartica;
    private javax.swing.JButton jButton4;
    private javax.swing.JPanel jPanel1;
    /**
     * Six tabs whose components the report methods swap at fixed indices 0 to 5.
     */
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * Shows the selected-partner count, in red for a selection and in black for the single-partner
     * state.
     */
    private javax.swing.JTextField jTextField1;
    private org.openswing.swing.client.ComboBoxVOControl kontoId;
    private org.openswing.swing.client.LabelControl labelControl1;
    private org.openswing.swing.client.LabelControl labelControl2;
    private javax.swing.JButton otvoriKarticu;
    private javax.swing.JButton otvoriStavke;
    private javax.swing.JButton otvoriStavke1;
    private javax.swing.JButton otvoriStavke2;
    private javax.swing.JButton otvoriStavke3;
    private javax.swing.JButton otvoriStavke4;
    private javax.swing.JButton otvoriStavke5;
    private javax.swing.JButton otvoriStavke6;
    private javax.swing.JButton otvoriStavke7;
    /**
     * Partner lookup combo; its model rows are PartnerKdLookupVO objects, which odabranEnter and
     * napuniIzbor cast and read.
     */
    private org.openswing.swing.client.ComboBoxVOControl partner;
    private org.openswing.swing.client.DateControl prviDatum;
    private javax.swing.JButton stampajKarticu;
    private javax.swing.JButton stampajKarticu1;
    private javax.swing.JButton stampajKarticu2;
    private javax.swing.JButton stampajKarticu3;
    private javax.swing.JButton stampajKarticu4;
    private javax.swing.JButton stampajKarticu5;
    private javax.swing.JButton stampajKarticu6;
    private org.openswing.swing.client.ComboBoxVOControl subjekt;
    private javax.swing.JButton traziPartnera;
    /**
     * Elapsed-time label, shown in red and updated once a second by the print timers while a
     * report compiles and fills.
     */
    private org.openswing.swing.client.LabelControl vremeStampe;
    // End of variables declaration//GEN-END:variables
}
