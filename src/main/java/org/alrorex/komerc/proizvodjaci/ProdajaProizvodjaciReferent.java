/*
 * Reports sales, price differences and stock by manufacturer in a Swing panel whose manufacturer
 * tree holds only the manufacturers linked to the referent whose naziv equals the database user
 * name. Six combos (subject, route, referent, document kind, partner, object) each keep a parallel
 * id list, and a change in one refills every combo after it in that chain, with the selectuj flags
 * muting their listeners meanwhile. Report buttons turn the selected tree node's name into a
 * manufacturer id, copy the combo ids and date texts into shared fields, and hand a database
 * function query to IzvestajiTabela on a fixed tab. The kartica and detail tabs later reuse those
 * fields plus the key given to setPrimKey, and two print buttons fill JasperReports templates from
 * the same filters.
 */
package org.alrorex.komerc.proizvodjaci;

import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import javax.swing.tree.DefaultTreeModel;
import org.alrorex.api.GrupaNadgrupa;
import org.alrorex.api.KontrolaDatuma;
import org.alrorex.api.ParametriNadzor;
import org.alrorex.api.PretragaNode;
import org.alrorex.sifarnici.SelectujDialog;
import org.alrorex.sifarnici.SifarniciJDialog;
import org.alrorex.tabele.IzvestajiDetalj;
import org.alrorex.tabele.IzvestajiTabela;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.util.Cancellable;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import java.sql.SQLException;
import org.alrorex.api.PostaviTimer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.tree.TreePath;
import org.alrorex.api.Konekcija;
import org.openide.util.Exceptions;
import java.sql.Statement;
import javax.swing.tree.TreeSelectionModel;
import org.openide.explorer.view.NodeTreeModel;
import java.awt.Color;
import java.awt.Font;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Timer;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JRViewer;
import org.alrorex.api.PogledStampaJasper;
import org.alrorex.api.RetreiveFileStream;

/**
 * Sales by manufacturer and referent. The table handlers run their database
 * work on background threads: they look up the group id of the manufacturer
 * selected in the tree and fill the matching table. The combo handlers reload
 * the combo boxes on the event dispatch thread.
 */
public class ProdajaProizvodjaciReferent extends JPanel {
    // Model koji sadrzi podatke za prikaz u tabeli
    IzvestajiTabela iztTabela;
    /**
     * Holds the card table that prikaziKartica puts on tab 3. It is a separate field from
     * iztTabela, so building a card does not overwrite the reference to the report table that was
     * on screen when the card was asked for.
     */
    IzvestajiTabela iztTabelaKartica;
    /**
     * Holds the document detail view that prikaziDetalj puts on tab 4; it is rebuilt on every call
     * from getUpitDetalj and the current header text.
     */
    IzvestajiDetalj iztDetalj;
    // Zaglavlje tabele
    private String zaglavlje;
    /**
     * Listener guards: a combo's item handler does its work only while its flag is 1.
     * selectujSubjekt starts at 0, so the SELECTED event fired when napuniSubjekte adds the first
     * item to the empty subject combo is ignored instead of starting a second cascade.
     */
    private int selectujSubjekt = 0;
    private int selectujObjekt = 0;
    /**
     * These guards have no initializer and so also start at 0. Until napuniSubjekte has built the
     * whole chain and set them to 1, choices in the document kind, partner, route, referent and
     * object combos are ignored.
     */
    private int selectujVrstuDokumenta;
    private int selectujPartner;
    private int selectujPravac;
    private int selectujReferent;
    private int selectujVrstu;
    // Izabrani podaci
    private int izabranSubjekt = 0;
    /**
     * The ids picked during the last cascade. Each handler reads the ones before it in the chain
     * to narrow the next combo's query, for example izabranPravac is passed to napuniReferente,
     * and izabranReferent to napuniVrstuDokumenta.
     */
    private int izabranObjekt = 0;
    private int izabranPartner = 0;
    private int izabranaVrstaDokumenta;
    private int izabranPravac;
    private int izabranReferent;
    private int izabranaVrsta;
    // Upit u bazu podataka
    private String upitDetalj;
    /**
     * Last query texts built by getUpitDetalj and getUpitKartica; each call replaces the stored
     * text, so they only show what the most recent card or detail request used.
     */
    private String upitKartica;
    // Id
    private int primKeyDetalj;
    /**
     * Ids copied from the combos by the most recent table fill. getUpitKartica reuses objektId, so
     * a card follows the object of the report the user opened it from, even if the object combo
     * has changed since.
     */
    private int subjektId;
    private int objektId;
    private int artikalId;
    private int vrstaDokumentaId;
    private int partnerId;
    private int pravacId;
    private int referentId;
    private int vrstaId;
    public Rectangle bounds;
    /**
     * Date texts copied from the two fields at each fill, exactly as typed in the ##.##.## mask.
     * Fills double their single quotes when building SQL; getUpitKartica embeds them as stored.
     */
    private String pocetniDatum;
    private String krajnjiDatum;
    /**
     * Each panel keeps its own id lists, item i of a list being the id of item i of its combo.
     */
    private ArrayList<Integer> idSubjekt = new ArrayList<Integer>();
    /**
     * Each id list except idSubjekt starts with id 0 for its all-items entry, so index 0 of route,
     * referent, document kind, partner and object means that key does not narrow any query that
     * uses the (x = id OR id = 0) pattern.
     */
    private ArrayList<Integer> idObjekt = new ArrayList<Integer>();
    private ArrayList<Integer> idVrstaDokumenta = new ArrayList<Integer>();
    private ArrayList<Integer> idPartner = new ArrayList<Integer>();
    private ArrayList<Integer> idPravac = new ArrayList<Integer>();
    private ArrayList<Integer> idReferent = new ArrayList<Integer>();
    /**
     * Pattern with two digits each for day, month and year, separated by dots, which is the same
     * eight-character shape as the ##.##.## mask on both date fields, so formatted text fits the
     * mask exactly.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yy");
    ProgressMonitor pbar;
    JPanel jpl = new JPanel();
    static int counter = 0;
    /**
     * Parsed from the two fields by stampa and stampa1 and passed to the report as prvidatum and
     * drugidatum. When parsing fails they keep whatever an earlier print stored, or stay null
     * before the first print.
     */
    private Date prvidatum;
    private Date drugidatum;
    SelectujDialog seld = new SelectujDialog(null, true);
    SifarniciJDialog sjd = new SifarniciJDialog(null, true);
    private int primKeyArtikal;
    private javax.swing.tree.DefaultTreeModel model;
    private PretragaNode root;
    /**
     * Tree model and root created by napuniTree from artikli_proizvodjaci, filtered by the user's
     * manufacturer list; every report handler reads the selection of jTree1 that shows this model.
     */
    private DefaultTreeModel modelg;
    private GrupaNadgrupa groot;
    /**
     * Placeholder texts for the five tabs. tabela1, built from praznostr1, is also what every
     * combo handler puts back on tab 0 when it finishes its refill.
     */
    String praznostr1 = "Ovde će biti prikazana\nprodaja artikala za sve proizvođače\nklikom na dugme tabela 1\n- - - - - - - - -\n";
    String praznostr2 = "Ovde će biti prikazana\nprodaja artikala za odabranog proizvođača\nizražena u zapremini\nklikom na dugme tabela 2\n- - - - - - - - -\n";
    String praznostr3 = "Ovde će biti prikazana\nprodaja artikala za odabranog proizvođača\nizražena u težini\nklikom na dugme tabela 3\n- - - - - - - - -\n";
    String praznostr4 = "Ovde će biti prikazan \nkartica artikla\nduplim klikom na K \n- - - - - - - - -\n";
    String praznostr5 = "Ovde će biti prikazan \ndetalj kartice \nduplim klikom na D \n- - - - - - - - -\n";
    /**
     * Text areas shown on the tabs until a report replaces them. jBinit adds them in a fixed
     * order, so tab indexes 0 to 4 correspond to tabela1 to tabela5 and the fill methods address
     * tabs by those numbers.
     */
    JTextArea tabela1 = new JTextArea(praznostr1);
    JTextArea tabela2 = new JTextArea(praznostr2);
    JTextArea tabela3 = new JTextArea(praznostr3);
    JTextArea tabela4 = new JTextArea(praznostr4);
    JTextArea tabela5 = new JTextArea(praznostr5);
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton21;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    /**
     * Combo roles by number: jComboBox1 subject, jComboBox2 document kind, jComboBox3 partner,
     * jComboBox4 route, jComboBox5 referent, jComboBox6 object. The numbers do not follow the
     * filter chain, which runs subject, route, referent, document kind, partner, object.
     */
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox3;
    private JComboBox jComboBox4;
    private JComboBox jComboBox5;
    private JComboBox jComboBox6;
    /**
     * jFormattedTextField1 is the start and jFormattedTextField2 the end of the report period;
     * both texts are read again at every fill and print.
     */
    private JFormattedTextField jFormattedTextField1;
    private JFormattedTextField jFormattedTextField2;
    /**
     * Shows the elapsed print time as mm:ss in red while stampa or stampa1 compiles and fills its
     * report; the timer in those methods writes to it once a second.
     */
    private JLabel jLabelVremeKonta;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTabbedPane jTabbedPane1;
    private JTree jTree1;

    /**
     * Creates new form ProdajaProizvodjaciReferent
     */
    public ProdajaProizvodjaciReferent() {
        // All setup happens in jBinit. When the constructor returns, the combos are still being
        // filled on a separate thread, so the id lists may be empty for a short time.
        jBinit();
    }

    private void jBinit() {
        pbar = new ProgressMonitor(null, "Otvaranje Tabele", "Inicijalizacija . . .", 0, 100);
        // Enter prebacuje fokus na sledecu komponentu
        Set forwardKeys = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        // getFocusTraversalKeys may return an unmodifiable set, so its keys are copied into a new
        // HashSet before Enter is added; adding to the returned set directly could throw
        // UnsupportedOperationException.
        Set newForwardKeys = new HashSet(forwardKeys);
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        // Set on the panel, the extended key set is inherited by child components that do not
        // define their own, so pressing Enter in a combo or date field moves focus to the next
        // component.
        this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                newForwardKeys);
        // Components must exist before napuniTree installs its model on jTree1 and before the date
        // formatters and tabs below are attached to them.
        initComponents();
        // napuniTree runs on the calling thread and queries the database for the user's
        // manufacturers before the panel is shown.
        napuniTree();
        // The initial period comes from ParametriNadzor; both dates are turned into dd.MM.yy text
        // with SDF so they fit the input mask.
        Date prviDatum = ParametriNadzor.uzmiPocetniDatum();
        Date zadnjiDatum = ParametriNadzor.uzmiKrajnjiDatum();
        String datePoc = SDF.format(prviDatum);
        String dateKra = SDF.format(zadnjiDatum);
        MaskFormatter mf1 = null;
        MaskFormatter mf2 = null;
        // Each field gets its own MaskFormatter: eight positions with digits where # stands and
        // dots fixed, underscores shown in empty places, and typing overwrites characters instead
        // of inserting and shifting them.
        try {
            mf1 = new MaskFormatter("##.##.##");
            mf1.setPlaceholderCharacter('_');
            mf1.setOverwriteMode(true);
            mf2 = new MaskFormatter("##.##.##");
            mf2.setPlaceholderCharacter('_');
            mf2.setOverwriteMode(true);
        } catch (ParseException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The formatter factory must be installed before setText, so the text is shown through the
        // mask rather than as free text.
        DefaultFormatterFactory dfcp1 = new DefaultFormatterFactory(mf1);
        jFormattedTextField1.setFormatterFactory(dfcp1);
        // selectAll after setting the text lets the user's first keystrokes replace the whole date
        // instead of editing inside it.
        jFormattedTextField1.setText(datePoc);
        jFormattedTextField1.selectAll();
        // KontrolaDatuma is the field's InputVerifier, so it decides whether focus may leave the
        // field after an edit; both fields get separate instances.
        jFormattedTextField1.setInputVerifier(new KontrolaDatuma());
        DefaultFormatterFactory dfcp2 = new DefaultFormatterFactory(mf2);
        jFormattedTextField2.setFormatterFactory(dfcp2);
        jFormattedTextField2.setText(dateKra);
        jFormattedTextField2.selectAll();
        jFormattedTextField2.setInputVerifier(new KontrolaDatuma());
        // Tabs are added in this order, so index 0 is producers, 1 volume, 2 weight, 3 card and 4
        // detail; the fill methods, prikaziKartica and prikaziDetalj all address tabs by these
        // numbers.
        jTabbedPane1.addTab("1.Proizvođači", tabela1);
        jTabbedPane1.addTab("2.Zapremina", tabela2);
        jTabbedPane1.addTab("3.Težina", tabela3);
        jTabbedPane1.addTab("K-Kartica", tabela4);
        jTabbedPane1.addTab("D-Detalj", tabela5);
        //Popunjavanje Subjekta u thredu
        Runnable run = new Runnable() {

            @Override
            public void run() {
                // Cancelling from the progress indicator is not supported: cancel throws
                // UnsupportedOperationException. Every handler in this panel builds the same kind
                // of holder for its ProgressHandle.
                Cancellable clb = new Cancellable() {

                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                // The handle is started before the load and finished after it, so the IDE progress
                // bar stays visible for as long as napuniSubjekte runs.
                ProgressHandle p = ProgressHandleFactory.createHandle("\u041e\u010ditavam podatke", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Subjekti...");
                napuniSubjekte();
                p.finish();
            }
        };
        // Loading subjects and the whole filter chain runs on a new thread so the panel appears
        // while the queries run; the report buttons need the id lists, so they depend on this load
        // having finished.
        Thread t = new Thread(run);
        t.start();
    }

    /** Creates the form's components, wires their listeners and lays them out. */
    private void initComponents() {
        jPanel1 = new JPanel();
        jComboBox1 = new JComboBox<>();
        jComboBox6 = new JComboBox<>();
        jFormattedTextField1 = new JFormattedTextField();
        jFormattedTextField2 = new JFormattedTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jComboBox2 = new JComboBox<>();
        jComboBox3 = new JComboBox<>();
        jComboBox4 = new JComboBox<>();
        jComboBox5 = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        jTree1 = new JTree();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jLabelVremeKonta = new JLabel();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton13 = new JButton();
        jButton14 = new JButton();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jButton17 = new JButton();
        jButton18 = new JButton();
        jButton19 = new JButton();
        jButton20 = new JButton();
        jButton21 = new JButton();
        jButton22 = new JButton();
        jButton23 = new JButton();

        // A line-axis BoxLayout holds the single jPanel1, which carries every control laid out by
        // the GroupLayout below.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // An item listener receives both a DESELECTED and a SELECTED event for one change of
        // choice; the handlers act only on SELECTED and only while their guard flag is 1.
        jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });

        jComboBox6.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox6ItemStateChanged(evt);
            }
        });

        jFormattedTextField1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Only the start-date field has action and focus-lost handlers; the end-date field relies
        // on its mask and verifier alone.
        jFormattedTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jFormatedTextField1actionPerformed(evt);
            }
        });
        jFormattedTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jFormattedTextField1LostFocus(evt);
            }
        });

        jFormattedTextField2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        // Icons load from the classpath. getResource returns null for a missing file, and
        // ImageIcon then throws NullPointerException while the form is being built.
        jButton1.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton1.setText("1");
        // Tooltips use html so br tags break them into lines. Buttons are told apart by their
        // text: print buttons jButton2 and jButton5 show 1 and 2, the same numbers as the first
        // two table buttons, but carry the print icon.
        jButton1.setToolTipText("<html>Tabela Svi<br>\nProizvo\u0111a\u010di<html>");
        jButton1.setMargin(new Insets(0, 0, 0, 0));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif")));
        jButton2.setText("1");
        jButton2.setToolTipText("<html>\u0160tampa prodaje<br>\npo proizvodja\u010dima</html>");
        jButton2.setMargin(new Insets(0, 0, 0, 0));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stampaLista(evt);
            }
        });

        jComboBox2.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox2StateChanged(evt);
            }
        });

        jComboBox3.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox3stateChanges(evt);
            }
        });

        jComboBox4.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox4StateChanges(evt);
            }
        });

        jComboBox5.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox5StateChanges(evt);
            }
        });

        // The tree has only a mouse listener; selecting a node alone builds nothing, and
        // JTree1mouseClicked reacts only to the right button.
        jTree1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                JTree1mouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTree1);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton3.setText("2");
        jButton3.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\n zapremina</html>");
        jButton3.setMargin(new Insets(0, 0, 0, 0));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton4.setText("3");
        jButton4.setToolTipText("<html>Tabela prodaje<br>\nza\u0430 odabranog Proizvo\u0111a\u010da<br>\nte\u017eina<html>");
        jButton4.setMargin(new Insets(0, 0, 0, 0));
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif")));
        jButton5.setText("2");
        jButton5.setToolTipText("<html>\u0160tampa prodaje<br>\npo proizbodja\u010dima<br>\nkoli\u010dina, zapremina, te\u017eina</html>");
        jButton5.setMargin(new Insets(0, 0, 0, 0));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5stampaLista(evt);
            }
        });

        jLabelVremeKonta.setText("vrreme");

        jButton6.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton6.setText("4");
        jButton6.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\nartikli po partnerima</html>");
        jButton6.setMargin(new Insets(0, 0, 0, 0));
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton7.setText("5");
        jButton7.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\nartikli po objektima</html>");
        jButton7.setMargin(new Insets(0, 0, 0, 0));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton8.setText("6");
        jButton8.setToolTipText("<html>Realizacija referenata<br>\npo proizvoda\u010dima</html>");
        jButton8.setMargin(new Insets(0, 0, 0, 0));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton9.setText("7");
        jButton9.setToolTipText("<html>Tabela razlike u ceni<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo artiklima</html>");
        jButton9.setMargin(new Insets(0, 0, 0, 0));
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton10.setText("8");
        jButton10.setToolTipText("<html>Tabela razlike u ceni<br>\nza odabranog Proizvo\u0111a\u010da<br>\ni referenta<br>\npo artiklima</html>");
        jButton10.setMargin(new Insets(0, 0, 0, 0));
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton11.setText("9");
        jButton11.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npartneri po artiklima</html>");
        jButton11.setMargin(new Insets(0, 0, 0, 0));
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jButton12.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton12.setText("10");
        jButton12.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npartneri</html>");
        jButton12.setMargin(new Insets(0, 0, 0, 0));
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton13.setText("11");
        jButton13.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe</html>");
        jButton13.setMargin(new Insets(0, 0, 0, 0));
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton14.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton14.setText("12");
        jButton14.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo partnerima i pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe</html>");
        jButton14.setMargin(new Insets(0, 0, 0, 0));
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        jButton15.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton15.setText("13");
        jButton15.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo partnerima i pod proizvo\u0111a\u010dima<br>\ni artiklima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe</html>");
        jButton15.setMargin(new Insets(0, 0, 0, 0));
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jButton16.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton16.setText("14");
        jButton16.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo partnerima i pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe<br>\nu odnosu na plan</html>");
        jButton16.setMargin(new Insets(0, 0, 0, 0));
        jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        jButton17.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton17.setText("15");
        jButton17.setToolTipText("<html>Tabela lager<br>\nza odabranog Proizvo\u0111a\u010da<br>\n pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe</html>");
        jButton17.setMargin(new Insets(0, 0, 0, 0));
        jButton17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        jButton18.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton18.setText("16");
        jButton18.setToolTipText("<html>Tabela lager<br>\nza odabranog Proizvo\u0111a\u010da<br>\n po artiklima</html>");
        jButton18.setMargin(new Insets(0, 0, 0, 0));
        jButton18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        jButton19.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton19.setText("17");
        jButton19.setToolTipText("<html>Tabela lager<br>\nza odabranog Proizvo\u0111a\u010da<br>\n po artiklima samo veleprodaja</html>");
        jButton19.setMargin(new Insets(0, 0, 0, 0));
        jButton19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });

        jButton20.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton20.setText("18");
        jButton20.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\npo partnerima i pod proizvo\u0111a\u010dima<br>\nodnosno podgrupama ako se<br>\noni koriste kao grupe<br>\nuklju\u010duje maloprodaju</html>");
        jButton20.setMargin(new Insets(0, 0, 0, 0));
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        jButton21.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton21.setText("19");
        jButton21.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\ni referenta po partnerima<br>\nobjektima partnera<br>\nartiklima</html>");
        jButton21.setMargin(new Insets(0, 0, 0, 0));
        jButton21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        jButton22.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton22.setText("20");
        jButton22.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\ni partnera po<br>\nobjektima partnera<br>\nartiklima</html>");
        jButton22.setMargin(new Insets(0, 0, 0, 0));
        jButton22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        jButton23.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif")));
        jButton23.setText("21");
        jButton23.setToolTipText("<html>Tabela prodaje<br>\nza odabranog Proizvo\u0111a\u010da<br>\nartikli koli\u010dina po mesecima</html>");
        jButton23.setMargin(new Insets(0, 0, 0, 0));
        jButton23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        // Horizontal layout: combos in three columns of pairs, then rows of buttons, with the date
        // fields under the combos; the last row puts the tree's scroll pane, 176 wide, beside the
        // tab pane, which takes the remaining width.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jComboBox1, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jComboBox2, GroupLayout.Alignment.LEADING, 0, 168, Short.MAX_VALUE)).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jComboBox3, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jComboBox4, GroupLayout.Alignment.TRAILING, 0, 157, Short.MAX_VALUE)).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jComboBox5, GroupLayout.Alignment.TRAILING, 0, 169, Short.MAX_VALUE)
                .addComponent(jComboBox6, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButton2).addGap(0, 0, 0)
                .addComponent(jButton5).addGap(0, 0, 0).addComponent(jButton6).addGap(0, 0, 0).addComponent(jButton7)
                .addGap(0, 0, 0).addComponent(jButton9).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton11))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButton1).addGap(0, 0, 0)
                .addComponent(jButton3).addGap(0, 0, 0).addComponent(jButton4).addGap(0, 0, 0).addComponent(jButton8)
                .addGap(0, 0, 0).addComponent(jButton10).addGap(0, 0, 0).addComponent(jButton12))).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButton14).addGap(0, 0, 0)
                .addComponent(jButton16))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButton13).addGap(0, 0, 0)
                .addComponent(jButton15)))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jButton17)
                .addComponent(jButton18))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jButton19)
                .addComponent(jButton20))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jButton22).addGap(0, 0, 0)
                .addComponent(jLabelVremeKonta))
                .addGroup(jPanel1Layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jButton21).addGap(0, 0, 0)
                .addComponent(jButton23))))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jFormattedTextField1, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jFormattedTextField2, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)))
                .addGap(154, 154, 154))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(jTabbedPane1)))));
        // Vertical layout with zero gaps throughout: two rows of combos and buttons, the date
        // fields, then the tree pane starting at 342 high and able to grow, while the tab pane
        // spans the height beside it.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton15)
                .addComponent(jButton17).addComponent(jButton13).addComponent(jButton19).addComponent(jLabelVremeKonta)
                .addComponent(jButton22)).addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton14)
                .addComponent(jButton16).addComponent(jButton18).addComponent(jButton20).addComponent(jButton23)
                .addComponent(jButton21)))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jFormattedTextField1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jFormattedTextField2, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton5)
                .addComponent(jButton6).addComponent(jButton7).addComponent(jButton9).addComponent(jButton11))
                .addComponent(jComboBox4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jComboBox5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButton2))
                .addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jComboBox3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jComboBox6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButton1)
                .addComponent(jButton3)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton4)
                .addComponent(jButton8).addComponent(jButton10).addComponent(jButton12))).addComponent(jTabbedPane1)));

        // jPanel1 is the only child of this panel; every control above lives inside it.
        add(jPanel1);
    }

/**
 * Button 1 always passes group 0, so the table covers every manufacturer in the user's list
 * whatever node is selected in the tree; the work runs on a new thread.
 */
private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        Runnable run = new Runnable() {

        public void run() {
        Cancellable clb = new Cancellable() {

        public boolean cancel() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    };
    ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja grupe artikala, \u041e\u010ditavam podatke iz baze",clb); // The label
    p.start();
    StatusDisplayer.getDefault().setStatusText("Prodaja grupe artikala...");
        try {
        // Group 0 reaches the database function as its group argument; the manufacturer list
        // passed next to it is what limits the rows in this case.
        int idGrupa = 0;
        napuniTabeluGrupa(idGrupa);
        } catch (SQLException ex) {
        java.util.logging.Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        p.finish();
      }
      };
        Thread t = new Thread(run);
        t.start();
}//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Puts the date that KontrolaDatuma currently holds into the start field as its value, through
     * the field's formatter.
     */
    private void jFormatedTextField1actionPerformed(ActionEvent evt) {
        jFormattedTextField1.setValue(KontrolaDatuma.getDatum());
}

    /**
     * On focus loss the start field text is rewritten from KontrolaDatuma's date in dd.MM.yy, so
     * the shown text has the same form as SDF output.
     */
    private void jFormattedTextField1LostFocus(FocusEvent evt) {
        String novidat = SDF.format(KontrolaDatuma.getDatum());
        jFormattedTextField1.setText(novidat);
}

/** Metod za stampu liste */
private void stampaLista(ActionEvent evt) {
        // Print 1 runs stampa on a new thread so compiling and filling the report does not hold
        // the event thread while the database works.
        Runnable run = new Runnable() {

        public void run() {
        Cancellable clb = new Cancellable() {

        public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");
        }
        };
            ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze",clb); // The label
            p.start();
            StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala..");
            // stampa handles its own SQL and JasperReports exceptions, so this runnable needs no
            // try block before finishing the handle.
            stampa();
            p.finish();
      }
      };
        Thread t = new Thread(run);
        t.start();
}

/**
 * Acts only on the SELECTED event of a real user change; while napuniSubjekte adds items the guard
 * is 0 and this handler does nothing.
 */
private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox1ItemStateChanged
        if(selectujSubjekt == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
        Runnable run = new Runnable() {
        public void run() {
            Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");
            }};
            ProgressHandle p = ProgressHandleFactory.createHandle("Promena subjekta, \u041e\u010ditavam podatke iz baze",clb); // The label
            p.start();
            StatusDisplayer.getDefault().setStatusText("Promena subjekta...");
            // PostaviTimer gives a waiting message component; it stands on tab 0 while the combos
            // reload and is stopped before the placeholder returns.
            PostaviTimer pst = new PostaviTimer();
            pst.postaviTimer();
            // Tab 0 shows the timer message during the refill and gets the tabela1 placeholder at
            // the end, so a report that was on tab 0 is replaced after a subject change.
            jTabbedPane1.setComponentAt(0,null);
            jTabbedPane1.setComponentAt(0, pst.getPoruka());
            izabranSubjekt = idSubjekt.get(jComboBox1.getSelectedIndex());
            // Guards go to 0 before any refill, so the setSelectedIndex(0) calls below do not
            // start the dependent listeners and their own refills. They return to 1 only after the
            // whole chain is consistent.
            selectujPravac = 0;
            selectujReferent = 0;
            selectujVrstuDokumenta = 0;
            selectujPartner = 0;
            selectujObjekt = 0;
            selectujVrstu = 0;
            // Refills run in chain order, each query narrowed by the ids picked before it: routes
            // by subject, referents by route, document kinds by referent, partners by kind,
            // objects by partner. Each combo is reset to index 0, so the next step starts from the
            // all-items entry with id 0.
            napuniPravce(izabranSubjekt);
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
            selectujPravac = 1;
            selectujReferent = 1;
            selectujVrstuDokumenta = 1;
            selectujPartner = 1;
            selectujObjekt = 1;
            selectujVrstu = 1;
            pst.zaustaviTimer();
            // The message is taken off tab 0 and tabela1 put back; the progress handle finishes
            // last.
            jTabbedPane1.setComponentAt(0,null);
            jTabbedPane1.setComponentAt(0, tabela1);
            p.finish();
        }};
        SwingUtilities.invokeLater(run);
        }
    }

/**
 * The object is the last link in the chain, so there is no combo to refill: this handler only
 * records izabranObjekt on the event thread and then restores the tab 0 placeholder.
 */
private void jComboBox6ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox6ItemStateChanged
        if(selectujObjekt == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
        Runnable run = new Runnable() {
        public void run() {
            Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");
        }};
            ProgressHandle p = ProgressHandleFactory.createHandle("Promena subjekta, \u041e\u010ditavam podatke iz baze",clb); // The label
            p.start();
            StatusDisplayer.getDefault().setStatusText("Promena subjekta...");
            PostaviTimer pst = new PostaviTimer();
            pst.postaviTimer();
            jTabbedPane1.setComponentAt(0,null);
            jTabbedPane1.setComponentAt(0, pst.getPoruka());
            // The selectujVrstu guard is lowered and raised around a step that refills no combo;
            // izabranObjekt is taken from the aligned idObjekt list.
            selectujVrstu = 0;
            izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
            selectujVrstu = 1;
            pst.zaustaviTimer();
            jTabbedPane1.setComponentAt(0,null);
            jTabbedPane1.setComponentAt(0, tabela1);
            p.finish();
        }
          };
        SwingUtilities.invokeLater(run);
        }
}//GEN-LAST:event_jComboBox6ItemStateChanged

/**
 * A document kind change keeps subject, route and referent, and refills partners and then objects;
 * only the guards of those later combos, plus selectujVrstu, are lowered.
 */
private void jComboBox2StateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox2StateChanged
         if(selectujVrstuDokumenta == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
             Runnable run = new Runnable() {
                 public void run() {
                     Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");}};
                     ProgressHandle p = ProgressHandleFactory.createHandle("Promena vrste dokumenta, \u041e\u010ditavam podatke iz baze",clb); // The label
                     p.start();
                     StatusDisplayer.getDefault().setStatusText("Promena vrste dokumenta...");
                     PostaviTimer pst = new PostaviTimer();
                     pst.postaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, pst.getPoruka());
                     // Partner and object guards drop before their combos are cleared and
                     // refilled, so the item events those refills fire are ignored.
                     selectujPartner = 0;
                     selectujObjekt = 0;
                     selectujVrstu = 0;
                     izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
                     napuniPartnere(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta);
                     jComboBox3.setSelectedIndex(0);
                     izabranPartner = idPartner.get(jComboBox3.getSelectedIndex());
                     napuniObjekte(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta, izabranPartner);
                     jComboBox6.setSelectedIndex(0);
                     izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                     selectujPartner = 1;
                     selectujObjekt = 1;
                     selectujVrstu = 1;
                     pst.zaustaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, tabela1);
                     p.finish();
                 }
             };
             SwingUtilities.invokeLater(run);
         }
}//GEN-LAST:event_jComboBox2StateChanged

/**
 * A partner change only refills the object combo; subject, route, referent and document kind ids
 * stay as they were.
 */
private void jComboBox3stateChanges(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox3stateChanges
    if(selectujPartner == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
        Runnable run = new Runnable() {
                 public void run() {
                     Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");}};
                     ProgressHandle p = ProgressHandleFactory.createHandle("Promena partnera, \u041e\u010ditavam podatke iz baze",clb); // The label
                     p.start();
                     StatusDisplayer.getDefault().setStatusText("Promena partnera...");
                     PostaviTimer pst = new PostaviTimer();
                     pst.postaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, pst.getPoruka());
                     izabranPartner = idPartner.get(jComboBox3.getSelectedIndex());
                     selectujObjekt = 0;
                     selectujVrstu = 0;
                     // Objects are narrowed by every earlier id, including the new partner;
                     // partner id 0 keeps objects from all partners.
                     napuniObjekte(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta, izabranPartner);
                     jComboBox6.setSelectedIndex(0);
                     izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                     selectujVrstu = 1;
                     selectujObjekt = 1;
                     pst.zaustaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, tabela1);
                     p.finish();
             }
        };
    SwingUtilities.invokeLater(run);
    }
}//GEN-LAST:event_jComboBox3stateChanges

/**
 * A route change keeps the subject and refills referents, document kinds, partners and objects in
 * chain order, each from the ids chosen just before it.
 */
private void jComboBox4StateChanges(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox4StateChanges
    if(selectujPravac == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
        Runnable run = new Runnable() {
                 public void run() {
                     Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");}};
                     ProgressHandle p = ProgressHandleFactory.createHandle("Promena pravca, \u041e\u010ditavam podatke iz baze",clb); // The label
                     p.start();
                     StatusDisplayer.getDefault().setStatusText("Promena pravca...");
                     PostaviTimer pst = new PostaviTimer();
                     pst.postaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, pst.getPoruka());
                     izabranPravac = idPravac.get(jComboBox4.getSelectedIndex());
                     selectujReferent = 0;
                     selectujVrstuDokumenta = 0;
                     selectujPartner = 0;
                     selectujObjekt = 0;
                     selectujVrstu = 0;
                     // Referents are queried for the current subject and the new route; route id
                     // 0, the 'Svi Pravci' entry, keeps every route's referents.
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
                     selectujReferent = 1;
                     selectujVrstuDokumenta = 1;
                     selectujPartner = 1;
                     selectujObjekt = 1;
                     selectujVrstu = 1;
                     pst.zaustaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, tabela1);
                     p.finish();
                 }
        };
    SwingUtilities.invokeLater(run);
    }
}//GEN-LAST:event_jComboBox4StateChanges

    /**
     * A referent change keeps subject and route and refills document kinds, partners and objects.
     */
    private void jComboBox5StateChanges(java.awt.event.ItemEvent evt) {
        if (selectujReferent == 1 && evt.getStateChange() == ItemEvent.SELECTED) {
            Runnable run = new Runnable() {

                @Override
                public void run() {
                    Cancellable clb = new Cancellable() {

                        @Override
                        public boolean cancel() {
                            throw new UnsupportedOperationException("Not supported yet.");
                        }
                    };
                    ProgressHandle p = ProgressHandleFactory.createHandle(
                            "Promena referenta, \u041e\u010ditavam podatke iz baze", clb);
                    p.start();
                    StatusDisplayer.getDefault().setStatusText("Promena referenta...");
                    PostaviTimer pst = new PostaviTimer();
                    pst.postaviTimer();
                    jTabbedPane1.setComponentAt(0, null);
                    jTabbedPane1.setComponentAt(0, pst.getPoruka());
                    selectujVrstuDokumenta = 0;
                    selectujPartner = 0;
                    selectujObjekt = 0;
                    selectujVrstu = 0;

                    // The selected combo index is used to index the panel's id list. The list and
                    // the combo must therefore hold the same items in the same order: item i of
                    // jComboBox5 has the id idReferent.get(i).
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
                    selectujVrstuDokumenta = 1;
                    selectujPartner = 1;
                    selectujObjekt = 1;
                    selectujVrstu = 1;
                    pst.zaustaviTimer();
                    jTabbedPane1.setComponentAt(0, null);
                    jTabbedPane1.setComponentAt(0, tabela1);
                    p.finish();
                }
            };
            // The refill runs on the event dispatch thread after this event, so two quick changes
            // refill the combos and id lists one after the other, never at once.
            SwingUtilities.invokeLater(run);
        }
    }

    /**
     * Only the right mouse button (BUTTON3) builds table 1 from the tree; other clicks on the tree
     * start no query.
     */
    private void JTree1mouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON3) {
            Runnable run = new Runnable() {

                @Override
                public void run() {
                    Cancellable clb = new Cancellable() {

                        @Override
                        public boolean cancel() {
                            throw new UnsupportedOperationException("Not supported yet.");
                        }
                    };
                    ProgressHandle p = ProgressHandleFactory.createHandle(
                            "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                    p.start();
                    StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                    try {
                        // getSelectionPath is null when nothing is selected; then group 0 is used
                        // and the table covers every manufacturer in the user's list.
                        TreePath tp = jTree1.getSelectionPath();
                        if (tp != null) {
                            // The node's toString is its shown name, and the id is looked up by
                            // that name: if two rows share the name the first one returned is
                            // used, and if none matches no table is built.
                            String nazivProizvodjaci = tp.getLastPathComponent().toString();

                            String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                            // The name goes in as a bound parameter, so quotes in manufacturer
                            // names need no escaping in this lookup.
                            final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                            statement.setString(1, nazivProizvodjaci);
                            final ResultSet results = statement.executeQuery();
                            // Only the first row is read; proizvodjaci_id from it becomes the
                            // group argument of the fill.
                            if (results.next()) {
                                int idGrupa = results.getInt("proizvodjaci_id");
                                napuniTabeluGrupa(idGrupa);
                            }
                            // Only the statement is closed; under JDBC, closing a statement also
                            // closes its current ResultSet.
                            statement.close();

                        } else {
                            int idGrupa = 0;
                            napuniTabeluGrupa(idGrupa);
                        }

                    } catch (SQLException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                    p.finish();
                }
            };
            Thread t = new Thread(run);
            t.start();
        }
    }

    /**
     * Button 2 builds the volume table on tab 1 for the selected manufacturer, or for group 0 with
     * no selection; the name lookup is the same as in JTree1mouseClicked.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        final ResultSet results = statement.executeQuery();
                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluGrupaZapremina(idGrupa);
                        }
                        statement.close();

                    } else {
                        int idGrupa = 0;
                        napuniTabeluGrupaZapremina(idGrupa);
                    }

                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 3 builds the weight table on tab 2 in the same way; an unmatched name builds nothing.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        final ResultSet results = statement.executeQuery();
                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluGrupaTezina(idGrupa);
                        }
                        statement.close();

                    } else {
                        int idGrupa = 0;
                        napuniTabeluGrupaTezina(idGrupa);
                    }

                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Print 2 runs stampa1, which fills the volume report template, on its own thread.
     */
    private void jButton5stampaLista(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                stampa1();
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 4, articles per partner. idGrupa starts at 0 and stays 0 when nothing is selected or
     * the name has no row.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                try {
                    int idGrupa = 0;
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        final ResultSet results = statement.executeQuery();
                        if (results.next()) {
                            idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluPartneri(idGrupa);
                        }
                        statement.close();

                    }

                    // This call runs in every case, with group 0 unless the lookup found an id.
                    napuniTabeluPartneri(idGrupa);

                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 5, articles per object on tab 2; the K column appears only when one object is chosen.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        final ResultSet results = statement.executeQuery();
                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluArtikalObjekt(idGrupa);
                        }
                        statement.close();

                    } else {
                        int idGrupa = 0;
                        napuniTabeluArtikalObjekt(idGrupa);
                    }

                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 6, referent realization per manufacturer; it does not read the tree and calls
     * napuniRealizacijuReferenta directly.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                try {
                    napuniRealizacijuReferenta();

                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 7, price difference per article for the selected manufacturer on tab 0, or group 0
     * with no selection.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        final ResultSet results = statement.executeQuery();
                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluRazlikaUceni(idGrupa);
                        }
                        statement.close();

                    } else {
                        int idGrupa = 0;
                        napuniTabeluRazlikaUceni(idGrupa);
                    }

                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 8, the same price difference narrowed also by the referent chosen in jComboBox5.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        final ResultSet results = statement.executeQuery();
                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluRazlikaUceniReferent(idGrupa);
                        }
                        statement.close();

                    } else {
                        int idGrupa = 0;
                        napuniTabeluRazlikaUceniReferent(idGrupa);
                    }

                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 9, partners by article. The group lookup runs first and keeps 0 on no selection or no
     * match; then a dialog picks the layout.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle(
                        "Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvo\u0111a\u010di artikala...");
                try {
                    int idGrupa = 0;
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        final ResultSet results = statement.executeQuery();
                        if (results.next()) {
                            idGrupa = results.getInt("proizvodjaci_id");

                        }
                        statement.close();

                    }

                    // Two labelled choices: option 0 fills napuniTabeluPartneriArtikli, option 1
                    // the variant with the extra RabStr column.
                    Object[] options = {"Partnet-artikal",
                        "Partner-artikal-rabat"};
                    int response;
                    response = JOptionPane.showOptionDialog(null,
                            "Partneri, artikli\n", "Prikaz dokumenta",
                            JOptionPane.YES_NO_CANCEL_OPTION,
                            JOptionPane.QUESTION_MESSAGE, null,
                            options, options[0]);

                    // showOptionDialog returns the index of the clicked option, or -1
                    // (CLOSED_OPTION) when the dialog is closed; -1 falls to default and builds
                    // nothing.
                    switch (response) {
                        //Partneri-artikli

                        case 0:
                            napuniTabeluPartneriArtikli(idGrupa);
                            break;
                        case 1:
                            napuniTabeluPartneriArtikliRabat(idGrupa);
                            break;
                        default:
                            break;

                    }

                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 10, per-partner totals; the group stays 0 when nothing is selected or the name has no
     * row, and the fill then runs for every manufacturer in the user's list.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    int idGrupa = 0;
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            idGrupa = results.getInt("proizvodjaci_id");
                        }
                        statement.close();
                    }
                    napuniTabeluSumaPartneri(idGrupa);
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 11, sales per sub-manufacturer. It needs a tree selection; with none it shows a
     * message, and an unmatched name builds nothing.
     */
    private void jButton13ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluGrupaPodgrupe(idGrupa);
                        }
                        statement.close();
                    } else {
                        // With no selection the user is told to pick a manufacturer and no tab
                        // changes.
                        JOptionPane.showMessageDialog(null, "Morate izabrati proisvodjaca");
                    }
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 12. With a selection, a dialog chooses between the contract-partner and all-partner
     * views; it appears even when the lookup found no row, and group 0 is then passed.
     */
    private void jButton14ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    int idGrupa = 0;
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            idGrupa = results.getInt("proizvodjaci_id");
                        }
                        statement.close();

                        // Option 0 fills napuniTabeluGrupaPartneriPodgrupe, option 1
                        // napuniTabeluGrupaPartneriPodgrupeSvi.
                        Object[] options = {"Partner-ugovor",
                            "Partner-svi"};
                        int response = JOptionPane.showOptionDialog(null, "Partneri - ugovor\n", "Prikaz dokumenta",
                                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

                        // There is no default branch: closing the dialog returns -1 and nothing is
                        // built.
                        switch (response) {
                            case 0:
                                napuniTabeluGrupaPartneriPodgrupe(idGrupa);
                                break;

                            case 1:
                                napuniTabeluGrupaPartneriPodgrupeSvi(idGrupa);
                                break;

                        }

                    } else {
                        JOptionPane.showMessageDialog(null, "Morate izabrati proisvodjaca");
                    }
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 13, partners with sub-manufacturers and articles; a selection is required and an
     * unmatched name builds nothing.
     */
    private void jButton15ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluGrupaPartneriPodgrupeArtikli(idGrupa);
                        }
                        statement.close();
                    } else {
                        JOptionPane.showMessageDialog(null, "Morate izabrati proisvodjaca");
                    }
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 14, the plan comparison. Unlike most handlers it tells the user when the selected
     * name has no row.
     */
    private void jButton16ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluGrupaPartneriPodgrupePlan(idGrupa);
                        } else {
                            // Shown when the node's name is not found in artikli_proizvodjaci; no
                            // table is built.
                            JOptionPane.showMessageDialog(null, "Odabran proizvodjac ne postoji");
                        }
                        statement.close();

                    } else {
                        JOptionPane.showMessageDialog(null, "Morate izabrati proisvodjaca");
                    }
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 15, stock per sub-manufacturer up to the end date; a selection is required.
     */
    private void jButton17ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluLagerGrupaPodgrupe(idGrupa);
                        }
                        statement.close();
                    } else {
                        JOptionPane.showMessageDialog(null, "Morate izabrati proisvodjaca");
                    }
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 16, stock per article for the selected manufacturer; a selection is required.
     */
    private void jButton18ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluLagerGrupaArtikli(idGrupa);
                        }
                        statement.close();
                    } else {
                        JOptionPane.showMessageDialog(null, "Morate izabrati proisvodjaca");
                    }
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 17, stock per article from the _vp function, the variant the tooltip marks as
     * wholesale only; a selection is required.
     */
    private void jButton19ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluLagerGrupaArtikliVp(idGrupa);
                        }
                        statement.close();
                    } else {
                        JOptionPane.showMessageDialog(null, "Morate izabrati proisvodjaca");
                    }
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 18. After a successful lookup a dialog picks the price source; both choices build a
     * table on tab 0.
     */
    private void jButton20ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            // Option 0 fills napuniTabeluGrupaPartneriPodgrupeMp, option 1
                            // napuniTabeluLagerGrupaArtikliVpPodgrupeDp; closing the dialog (-1)
                            // matches no case and builds nothing.
                            Object[] options = {"Cena MP Dnevni promet-pdv",
                                "Cena MP Cenovnik VP"};
                            int response = JOptionPane.showOptionDialog(null, "Cena Dnevni promet, Cenovnik\n", "Vrsta cene MP",
                                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

                            switch (response) {
                                case 0:
                                    napuniTabeluGrupaPartneriPodgrupeMp(idGrupa);
                                    break;

                                case 1:
                                    napuniTabeluLagerGrupaArtikliVpPodgrupeDp(idGrupa);
                                    break;

                            }

                        } else {
                            JOptionPane.showMessageDialog(null, "Odabran proizvodjac ne postoji");
                        }
                        statement.close();

                    } else {
                        JOptionPane.showMessageDialog(null, "Morate izabrati proisvodjaca");
                    }
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 19, a referent's partners, objects and articles; the group is 0 without a match, and
     * the fill itself refuses referent id 0.
     */
    private void jButton21ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    int idGrupa = 0;
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            idGrupa = results.getInt("proizvodjaci_id");
                        }
                        statement.close();
                    }
                    // napuniTabeluReferentiPartneriArtikli checks the referent before touching any
                    // tab.
                    napuniTabeluReferentiPartneriArtikli(idGrupa);
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 20, one partner's objects and articles; the fill refuses partner id 0.
     */
    private void jButton22ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    int idGrupa = 0;
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            idGrupa = results.getInt("proizvodjaci_id");
                        }
                        statement.close();
                    }
                    // The partner check happens inside the fill, after this group lookup has
                    // already run.
                    napuniTabeluPartnerObjektiArtikli(idGrupa);
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Button 21, monthly quantities per article, shown on tab 1.
     */
    private void jButton23ActionPerformed(ActionEvent evt) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    @Override
                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    int idGrupa = 0;
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        if (results.next()) {
                            idGrupa = results.getInt("proizvodjaci_id");
                        }
                        statement.close();
                    }
                    // Group 0 is passed when no node is selected or the name has no row.
                    napuniTabeluArtikliKolicina(idGrupa);
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                p.finish();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

  
    
    /**
     * Builds table 1 on tab 0. It copies every combo's id and both date texts into the shared
     * fields, so a later card uses the same object and period as this report.
     */
    public void napuniTabeluGrupa(int idGrupa) throws SQLException {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        // The tab title carries the subject name from jComboBox1, so the user sees which subject
        // the table belongs to.
        jTabbedPane1.setTitleAt(0, "1.Proizvođači ["+jComboBox1.getSelectedItem()+"]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        // Each id list of this panel is aligned with its combo box, and the selected index picks
        // the id. A selected index of -1 makes get throw IndexOutOfBoundsException.
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());

        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());

        // Date texts are taken as shown in the masked fields, for example eight characters with
        // dots; they are not parsed here.
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        // The user's manufacturer list, such as (3,7), or (0) when none is linked; single quotes
        // are doubled so the text stays one SQL string literal.
        String nizProizvodjaca = napuniProizvodjace().replace("'", "''");
        
        String query = "";
        // kolona kartice (K) samo kada je izabran objekat
        if (objektId != 0) {
            // Arguments go in this order: subject, route, referent, document kind, partner,
            // object, group, manufacturer list, start date, end date. Ids are appended as bare
            // integers; only the last three are quoted text.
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
            // Same call when object id is 0, that is 'Svi Objekti' or 'Nema Objekata' is chosen;
            // the K column is left out.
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

        // Flags by column position: 1 Naziv, 3 Kolicina, 4 Vrednost, 6 Rabat and 8 Neto are set,
        // all others false.
        Boolean[] zbir = new Boolean[11];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[1] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[6] = true;
        zbir[8] = true;
        
        

        // razlika has one entry per position, all empty here; the report methods that set one do
        // so for a single column.
        String[] razlika = new String[11];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        // The object name is safe to read here because napuniObjekte always adds at least the 'Svi
        // Objekti' item, so the combo has a selection.
        zaglavlje = "Prodaja Artikala Objekt:" + jComboBox6.getSelectedItem().toString() + "\n" + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        // Column 0 (Id, the article id) is the key position, and api.ArtikalDetalj is the detail
        // class name passed beside it.
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        // IzvestajiTabela receives the query, header, flags and key data together with this panel;
        // the new table replaces iztTabela on every fill.
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(0, iztTabela);

        // The timer stops only after the table is in place on tab 0, so the message is visible for
        // the whole build.
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
        
    }

    
    
    /**
     * Volume table on tab 1. Same reads as napuniTabeluGrupa, but it calls
     * izlaz_proizvodjaci_artikli_java, which takes no manufacturer list, and column 3 holds
     * o_zapremina.
     */
    public void napuniTabeluGrupaZapremina(int idGrupa) throws SQLException {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(1, "2.Zapremina ["+jComboBox1.getSelectedItem()+"]");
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

        String query = "";
        if (objektId != 0) {
            // Argument order: subject, route, referent, document kind, partner, object, group,
            // start, end; the K column appears only when one object is chosen.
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

        // Flags 1 Naziv, 3 Zaprm, 4 Vrednost, 6 Rabat and 8 Neto, the same positions as table 1
        // with volume in place of quantity.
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
        // The header names the object from jComboBox6 and the period typed in the two fields.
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
     * Weight table on tab 2: the same function call as the volume table with o_tezina in column 3.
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

        // The object check decides again whether the K column is added; object id 0 means all
        // objects.
        String query = "";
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

        Boolean[] zbir = new Boolean[11];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        // Flags 1 Naziv, 3 weight, 4 Vrednost, 6 Rabat and 8 Neto, matching the volume table's
        // positions.
        zbir[1] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[6] = true;
        zbir[8] = true;

        String[] razlika = new String[11];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        // The header text is also what prikaziKartica and prikaziDetalj later pass on, since
        // zaglavlje is shared.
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
     * Articles by partner, drawn on tab 2 under the title 4.Partneri, so it takes the place of
     * whatever table was on the weight tab.
     */
    public void napuniTabeluPartneri(int idGrupa) throws SQLException {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        // Title and content go to index 2 and that tab is selected, so the user sees the waiting
        // message at once.
        jTabbedPane1.setTitleAt(2, "4.Partneri ["+jComboBox1.getSelectedItem()+"]");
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

        String nizProizvodjaca = napuniProizvodjace().replace("'", "''");

        // Argument order matches napuniTabeluGrupa, with the manufacturer list between group and
        // dates; rows sort by article name and then partner name.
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

        // Flags 4 Mesto, 5 Kolicina, 6 Vrednost, 8 Rabat and 10 Neto; position 3 is the partner
        // name.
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
        // The header names the partner chosen in jComboBox3.
        zaglavlje = "Prodaja Artikala Partner:" + jComboBox3.getSelectedItem().toString() + "\n" + "Period: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");

    }

    
    
    
    /**
     * Articles by object on tab 2; the K column is added only when one object is chosen.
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
        if (objektId != 0) {
            // Function arguments: subject, route, referent, document kind, partner, object, group,
            // start, end; no manufacturer list.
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

        // Flags 1 Naziv, 5 Kolicina, 6 Vrednost, 8 Rabat and 10 Neto; positions 3 and 4 hold the
        // object code and name.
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

    /**
     * Referent realization per manufacturer on tab 2. Only subject, referent and document kind are
     * read from the combos; route, partner and object do not enter this query.
     */
    public void napuniRealizacijuReferenta() throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "1.Referent Proizvođač [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        // These three ids overwrite the shared fields; the other shared ids keep the values of an
        // earlier fill.
        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        String nizProizvodjaca = napuniProizvodjace();
        // idKomerc is the referent id whose naziv equals the database user name, or 0 if there is
        // none; it is passed after the manufacturer list.
        int idKomerc = vratiIdKomercijaliste();

        // Arguments: subject, referent, document kind, quoted manufacturer list, idKomerc, start,
        // end; rows sort by manufacturer name.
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

        // Flags 3 Mesto, 4 Kolicina, 5 Vrednost, 6 Rabat, 7 %Rab and 8 Neto.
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
        // Only %Rab (column 7) carries a razlika entry; the text is read by IzvestajiTabela.
        razlika[7] = "6,5,100,2";

        zaglavlje = "Realizacija Referenti proizvođači:" + jComboBox1.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        // Id is the producer id, so the rows open no detail, as in the other producer tables.
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {""};

        // This constructor form also takes a JasperReports template path and a spreadsheet file
        // path for the table's own output.
        String jasperFile = "report/templates/roba/ReferentiProizvodjaciJTable.jrxml";
        String xslFile = "xsl/RazlikaUCeni.xls";
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj, jasperFile, xslFile);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Price difference per article on tab 0, titled with the object name. Only subject, object and
     * document kind are read from the combos.
     */
    public void napuniTabeluRazlikaUceni(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(0, "Razlika u ceni [" + jComboBox6.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        // Arguments: subject, object, group, document kind, start, end; rows sort by article name.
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


        // Flags 2 Naziv, 4 Kolicina, 5 Prodaja, 6 Rabat, 7 Neto, 8 Nabavka, 9 Razlika and 11 %Rc.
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
        // Only %Rc (column 11) has a razlika entry.
        razlika[11] = "9,8,100,2";

        // The header names subject, object and document kind, plus the period.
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
     * Same table as napuniTabeluRazlikaUceni with the referent id from jComboBox5 inserted after
     * the group in the function arguments.
     */
    public void napuniTabeluRazlikaUceniReferent(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(0, "Razlika u ceni [" + jComboBox6.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        // Arguments: subject, object, group, referent, document kind, start, end; the template and
        // spreadsheet paths are the same as the non-referent version.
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
        razlika[11] = "9,8,100,2";

        // The header adds the referent name to the subject, object and document kind names.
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
     * Partners by article on tab 2 with Zapremina, Region and Super columns. It declares no
     * SQLException.
     */
    public void napuniTabeluPartneriArtikli(int idGrupa) {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "4.Partneri [" + jComboBox1.getSelectedItem() + "]");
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

        String nizProizvodjaca = napuniProizvodjace();

        // The manufacturer list goes between group and dates; rows sort by partner and then
        // article.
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

        // Flags 3 Naziv, 5 Kolicina, 6 Zapremina, 7 Vrednost, 9 Rabat and 11 Neto.
        Boolean[] zbir = new Boolean[15];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        zbir[3] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[9] = true;
        zbir[11] = true;

        String[] razlika = new String[15];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        zaglavlje = "Prodaja Partneri Artikli:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        // Column 0 holds partner ids here, so api.PartnerDetalj is the detail class passed with
        // it.
        String[] klasaDetalj = {"api.PartnerDetalj"};

        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);

        jTabbedPane1.setComponentAt(2, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Same inputs as napuniTabeluPartneriArtikli. RabStr is inserted at position 9, so every later column sits one position further on
     * than in that method.
     */
    public void napuniTabeluPartneriArtikliRabat(int idGrupa) {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "4.Partneri [" + jComboBox1.getSelectedItem() + "]");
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

        String nizProizvodjaca = napuniProizvodjace();

        // The call has the same arguments as the non-rabat version; only the function and the
        // RabStr column differ.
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

        // Flags follow the shift: 3 Naziv, 5 Kolicina, 6 Zapremina, 7 Vrednost, 10 Rabat and 12
        // Neto.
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
     * Needs a concrete referent: referent id 0, from 'Svi Referenti' or 'Nema Referenata', shows a
     * message and returns before any tab changes.
     */
    public void napuniTabeluReferentiPartneriArtikli(int idGrupa) {
        referentId = idReferent.get(jComboBox5.getSelectedIndex());

        // Checked before the timer starts, so an early return leaves nothing to stop.
        if (referentId == 0) {
            JOptionPane.showMessageDialog(null, "Morate izabrati referenta !");
            return;
        }

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "4.Partneri [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        // Sixteen columns with object name, article code, volume and weight. No manufacturer list
        // is passed; rows sort by partner and then article.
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

        // Flags 5 Naziv, 7 Kolicina, 8 Zaprm, 9 Tezn, 10 Vrednost, 12 Rabat and 14 Neto.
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

    /**
     * Needs a concrete partner: partner id 0, the 'Svi Partneri' entry, shows a message and
     * returns before any tab changes.
     */
    public void napuniTabeluPartnerObjektiArtikli(int idGrupa) {
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        // The check uses the combo's current index, so it runs before anything else reads the
        // shared fields.
        if (partnerId == 0) {
            JOptionPane.showMessageDialog(null, "Morate izabrati Partnera !");
            return;
        }
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setTitleAt(2, "4.Partneri-objekti" + " [" + jComboBox1.getSelectedItem() + "]");
        jTabbedPane1.setComponentAt(2, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(2);

        subjektId = idSubjekt.get(jComboBox1.getSelectedIndex());
        objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        referentId = idReferent.get(jComboBox5.getSelectedIndex());
        pravacId = idPravac.get(jComboBox4.getSelectedIndex());
        vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        partnerId = idPartner.get(jComboBox3.getSelectedIndex());
        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();
        // Same columns as the referent version; rows sort by partner, object and then article.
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
        // Flags at the same positions as napuniTabeluReferentiPartneriArtikli, since the columns
        // match.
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
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);
        jTabbedPane1.setComponentAt(2, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Builds the per-partner summary on tab 2.
     */
    public void napuniTabeluSumaPartneri(int idGrupa) throws SQLException {

        // The timer message goes on tab 2 first, so the tab shows progress while the query runs.
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setTitleAt(2, "4.Partneri" + " [" + jComboBox1.getSelectedItem() + "]");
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
        String nizProizvodjaca = napuniProizvodjace();
        // One row per partner with referent name, Region, Super and contract flag U; the
        // manufacturer list is passed between group and dates.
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
        // Flags 2 Mesto, 3 Kolicina, 4 Zapremina, 5 Vrednost, 7 Rabat and 9 Neto.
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
     * Monthly quantities per article on tab 1; the tab is titled 2.Zapremina.
     */
    public void napuniTabeluArtikliKolicina(int idGrupa) {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // The title and the waiting message go to tab 1, which replaces a volume table shown
        // there.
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

        // Twelve month columns Jan to Dec and a total Uk follow Id, Naziv, Sifra and Jmer; no
        // manufacturer list is passed.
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
        // Flags 2 Sifra, every month from 4 to 15 and Uk at 16; Naziv (1) and Jmer (3) are not
        // set.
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
        String[] klasaDetalj = {"api.ArtikalDetalj"};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);
        jTabbedPane1.setComponentAt(1, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * The tree is built from the user's manufacturer list, so it lists only the manufacturers tied
     * to that referent.
     */
    public void napuniTree() {
        String nizProizvodjaca = napuniProizvodjace();
        // GrupaNadgrupa gets the id, name and nadpro columns of artikli_proizvodjaci plus the
        // manufacturer list, and is the root of the NodeTreeModel.
        groot = new GrupaNadgrupa("proizvodjaci_id", "naziv", "nadpro", "artikli_proizvodjaci", nizProizvodjaca);
        modelg = new NodeTreeModel(groot);
        jTree1.setModel(modelg);
        TreeSelectionModel tsm = jTree1.getSelectionModel();
        // Single selection: handlers read one getSelectionPath, so at most one manufacturer is in
        // play at a time.
        tsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    /**
     * Loads the subjects that have at least one document with a dokumenta_pdvi row, then builds
     * the whole chain from the first subject.
     */
    public void napuniSubjekte() {

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();

        jTabbedPane1.setComponentAt(0, null);
        jTabbedPane1.setComponentAt(0, pst.getPoruka());

        // With the guard at 0, the SELECTED event fired when the first item enters the empty combo
        // is ignored.
        selectujSubjekt = 0;

        // Combo and id list are cleared together so item i keeps matching id i.
        jComboBox1.removeAllItems();
        idSubjekt.clear();

        // Subjects sort by short name; the combo shows kratak_naziv and idSubjekt gets subjekti_id
        // in the same order.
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
            st.close();
            // selektovan je subjekat
            jComboBox1.setSelectedIndex(0);
            izabranSubjekt = idSubjekt.get(jComboBox1.getSelectedIndex());
            // The subject guard goes to 1 before the chain, because the chain never touches
            // jComboBox1; the other guards stay 0 until the chain ends.
            this.selectujSubjekt = 1;
            this.selectujPravac = 0;
            this.selectujReferent = 0;
            this.selectujVrstuDokumenta = 0;
            this.selectujPartner = 0;
            this.selectujObjekt = 0;
            this.selectujVrstu = 0;
            // Same chain order as the subject handler: routes, referents, document kinds,
            // partners, objects, each reset to index 0.
            napuniPravce(izabranSubjekt);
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
            // If the query fails, selectujSubjekt stays 0 and later subject changes are ignored;
            // tab 0 still gets the placeholder back below.
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The timer is stopped and tabela1 restored whether or not the load succeeded.
        pst.zaustaviTimer();
        jTabbedPane1.setComponentAt(0, null);
        jTabbedPane1.setComponentAt(0, tabela1);
    }

    /**
     * Refills jComboBox6 and idObjekt in step for the given filters; any earlier items are removed
     * first.
     */
    public void napuniObjekte(int subjektId, int pravacId, int referentId, int vrstaDokumentaId, int partnerId) {
        idObjekt.clear();
        jComboBox6.removeAllItems();
        // Entry 0 is 'Svi Objekti' with id 0; when no object matches, 'Nema Objekata' with id 0
        // follows, so both indexes give id 0.
        idObjekt.add(0);
        jComboBox6.addItem("Svi Objekti");
        // Each filter has the form (column = id OR id = 0), so id 0 switches it off: with pravacId
        // 0 the text reads (dokumenta_pdvi.pravci_otpreme_id = 0 OR 0 = 0), true for every row.
        // The subject is always matched exactly.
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
            st.close();
            // imaslog is 0 only when the loop saw no row, which adds the second id 0 entry.
            if (imaslog == 0) {
                idObjekt.add(0);
                jComboBox6.addItem("Nema Objekata");
            }
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Routes used on the subject's documents; 'Svi Pravci' id 0 comes first and 'Nema Pravaca
     * Otpreme' id 0 is added when none are found.
     */
    public void napuniPravce(int subjektId) {
        idPravac.clear();
        jComboBox4.removeAllItems();
        idPravac.add(0);
        jComboBox4.addItem("Svi Pravci");
        // Only the subject narrows routes; rows sort by route name.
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
            st.close();
            if (imaslog == 0) {
                idPravac.add(0);
                jComboBox4.addItem("Nema Pravaca Otpreme");
            }
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Referents on the subject's documents, narrowed by route unless the route id is 0; 'Nema
     * Referenata' with id 0 is added when none match.
     */
    public void napuniReferente(int subjektId, int pravacId) {
        idReferent.clear();
        jComboBox5.removeAllItems();
        idReferent.add(0);
        jComboBox5.addItem("Svi Referenti");
        // Rows sort by prezime and then ime.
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
                // The label is ime followed by prezime in brackets, for example ime A and prezime
                // B show as A [B].
                jComboBox5.addItem(rest.getString("ime") + " [".concat(rest.getString("prezime").concat("]")));
                imaslog = 1;
            }
            st.close();
            if (imaslog == 0) {
                idReferent.add(0);
                jComboBox5.addItem("Nema Referenata");
            }
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Popunjavanje comboboxa za vrste dokumenta
    public void napuniVrstuDokumenta(int subjektId, int pravacId, int referentId)
    {
        // Entry 0 is 'Sva Dokumenta' with id 0. No extra entry is added when the query returns
        // nothing, so the list then has just that item.
        idVrstaDokumenta.clear();
        jComboBox2.removeAllItems();
        idVrstaDokumenta.add(0);
        jComboBox2.addItem("Sva Dokumenta");

        // Document kinds narrowed by subject, route and referent; rows sort by kind id, not name.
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
            // The statement is created inline; closing it through rest.getStatement() also closes
            // the result set.
            ResultSet rest = Konekcija.uzmiKonekciju().createStatement().executeQuery(upit);
            while (rest.next())
            {
                idVrstaDokumenta.add(rest.getInt("vrstadokumenta_id"));
                // The label is the kind id followed by its name in brackets, for example id 12
                // shows as 12 [name].
                jComboBox2.addItem(rest.getInt("vrstadokumenta_id") + " [".concat(rest.getString("naziv").concat("]")));
            }
            rest.getStatement().close();
        }
        catch (SQLException ex)
        {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Popunjavanje comboboxa za partnere
    public void napuniPartnere(int subjektId, int pravacId, int referentId, int vrstaDokumentaId)
    {
        // Partners on the subject's documents, narrowed by route, referent and document kind where
        // those ids are not 0; entry 0 is 'Svi Partneri'.
        idPartner.clear();
        jComboBox3.removeAllItems();
        idPartner.add(0);
        jComboBox3.addItem("Svi Partneri");

        // Rows sort by short name; no extra entry is added when none match.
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
            rest.getStatement().close();
        }
        catch (SQLException ex)
        {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Poziv procedure kartica artikla i kreiranje upita
    public String getUpitKartica()
    {
        // The key is wrapped as a one-item list text: key 42 gives (42), placed in quotes in the
        // call.
        String grupaArtikals = "(" + primKeyDetalj + ")";
        // Object and dates come from the last table fill, not from the current combos and fields;
        // the text is also kept in upitKartica.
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
        // Builds the card on tab 3 for the key set by setPrimKey; it needs an earlier table fill
        // for objektId, the dates and zaglavlje.
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        StatusDisplayer.getDefault().setStatusText("Kartica - tabela");
        jTabbedPane1.setComponentAt(3, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(3);

        // Flags 2 Opis, 3 Duguje, 4 Potrazuje, 6 Vrednost, 7 Stanje and 10 FinRaz.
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
        // Only Stanje (column 7) has a razlika entry.
        razlika[7] = "3,4";

        int[] pozicijaPkey =
                {99};
        String[] klasaDetalj =
                {""};
        // getUpitKartica is called here, so the query reflects primKeyDetalj at the moment the
        // card is built.
        iztTabelaKartica = new IzvestajiTabela(getUpitKartica(), zaglavlje, ProdajaProizvodjaciReferent.class, this,
                zbir, razlika, pozicijaPkey, klasaDetalj);
        // The tab title shows the key, for example K-Kartica [42].
        jTabbedPane1.setTitleAt(3, "K-Kartica [" + primKeyDetalj + "]");
        jTabbedPane1.setComponentAt(3, iztTabelaKartica);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    // Poziv procedure detalja dokumenta
    public String getUpitDetalj()
    {
        // The detail query takes only primKeyDetalj; no combo, date or manufacturer filter enters
        // it.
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
        // Both card and detail queries read this field, so it must be set before prikaziKartica or
        // prikaziDetalj; the last value set is used.
        primKeyDetalj = primKey;
    }

    // prikaz tabele detalja dokumenta
    public void prikaziDetalj()
    {

        // Shows the detail on tab 4, titled with the key, with the waiting message until the view
        // is built.
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setComponentAt(4, pst.getPoruka());
        jTabbedPane1.setTitleAt(4, "Detalj [" + primKeyDetalj + "]");
        jTabbedPane1.setSelectedIndex(4);

        // IzvestajiDetalj gets the detail query and the header left by the last fill.
        iztDetalj = new IzvestajiDetalj(getUpitDetalj(), zaglavlje, ProdajaProizvodjaciReferent.class, this);
        jTabbedPane1.setComponentAt(4, iztDetalj);
        pst.zaustaviTimer();
    }

    // stampa izvestaja prodaje po proizvodjacima
    public void stampa()
    {
        // Prints report 1: parses the period, adds place and address to a chosen partner, resolves
        // the tree selection to a group, and fills ProdajaProizvodjacArtikal.jrxml with the
        // current filters.
        try
        {
            NumberFormat format = NumberFormat.getNumberInstance();
            // At least two integer digits, so 7 seconds shows as 07 and the label reads like
            // 00:07.
            format.setMinimumIntegerDigits(2);
            // start and format are effectively final locals, which the anonymous timer listener
            // may read.
            long start = System.currentTimeMillis();
            jLabelVremeKonta.setForeground(Color.red);
            jLabelVremeKonta.setFont(new Font("Tahoma", 0, 12));
            // This timer ticks every second and writes the elapsed time into jLabelVremeKonta. It
            // starts before the long report fill and stops after the viewer has been opened, or
            // when the print fails.
            Timer tim = new Timer(1000, new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    long temp = System.currentTimeMillis();
                    // For 75,000 ms elapsed, 75000 / 60000 gives 1 minute and 75000 % 60000 / 1000
                    // gives 15 seconds, shown as 01:15.
                    int minutes = (int) ((temp - start) / (1000 * 60));
                    int seconds = (int) ((temp - start) % (1000 * 60) / 1000);
                    jLabelVremeKonta.setText(format.format(minutes) + ":" + format.format(seconds));
                }
            });
            // An initial delay of 0 makes the first tick show 00:00 right away instead of after
            // one second.
            tim.setInitialDelay(0);
            tim.start();
            try
            {

            // The template is read through RetreiveFileStream and compiled again on every print.
            InputStream reportTemplate = RetreiveFileStream.getFileStream("report/templates/roba/ProdajaProizvodjacArtikal.jrxml");
            DateFormat df = new SimpleDateFormat("dd.MM.yy");
            try
            {
                // Parsing uses the same pattern as the mask; a ParseException is only logged, and
                // the report then gets the dates of an earlier print, or null.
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
            // Partner details are looked up only for a concrete partner; id 0 prints the combo
            // label as it is.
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
                    // With name A, place B and address C the printed partner reads A - B - C; the
                    // loop keeps the last row read.
                    partnerNaziv = partnerNaziv + " - " + partnerMesto + " - " + partnerAdresa;
                }
                catch (SQLException ex)
                {
                    Exceptions.printStackTrace(ex);
                }
            }

            // The group id is the selected node name's row in artikli_proizvodjaci, or 0 when
            // nothing is selected or the name has no row.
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
                statement.close();
                // TreePath.toString gives the whole path in brackets, root to node, separated by
                // commas, and that text becomes the printed group name.
                nazivGrupaStampa = tp.toString();
            }
            else
            {
                // Without a selection the report gets group 0 and the label Svi Proizvodjači.
                idGrupaStampa = 0;
                nazivGrupaStampa = "Svi Proizvodjači";
            }

            // The template reads these by name: ids are Integer objects, dates java.util.Date, and
            // the nazivi are the combo labels.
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

            // compileReport throws JRException for a bad template; fillReport uses the shared
            // connection for the template's query.
            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params,
                    Konekcija.uzmiKonekciju());

            PogledStampaJasper psj = new PogledStampaJasper();
            // The viewer is handed to PogledStampaJasper with a window title.
            psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
            }
            finally
            {
                // The finally stops the timer on every path out of the block, including
                // exceptions.
                tim.stop();
            }
        }
        catch (SQLException ex)
        {
            // SQL errors from the lookups and report errors are both printed and end the print
            // without a viewer.
            Exceptions.printStackTrace(ex);
        }
        catch (JRException ex)
        {
            Exceptions.printStackTrace(ex);
        }
    }

    public void stampa1()
    {
        // Same steps as stampa with ProdajaProizvodjacArtikalZapremina.jrxml and the same
        // parameter names.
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
            try
            {

            // Only the template path differs from stampa; the timer, parsing and parameters match.
            InputStream reportTemplate = RetreiveFileStream.getFileStream("report/templates/roba/ProdajaProizvodjacArtikalZapremina.jrxml");
            DateFormat df = new SimpleDateFormat("dd.MM.yy");
            try
            {
                // A failed parse keeps the dates of an earlier print, as in stampa.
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
            // Partner place and address are added only for a concrete partner.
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

            // Group lookup by node name, 0 when nothing is selected or the name has no row.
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
                statement.close();
                nazivGrupaStampa = tp.toString();
            }
            else
            {
                idGrupaStampa = 0;
                nazivGrupaStampa = "Svi Proizvodjači";
            }

            // Parameters use the same keys as stampa, so both templates read the same names.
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

            // The template is compiled on every call and filled through the shared connection.
            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params,
                    Konekcija.uzmiKonekciju());

            PogledStampaJasper psj = new PogledStampaJasper();
            psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
            }
            finally
            {
                // The timer stops on every path out of the block.
                tim.stop();
            }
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
     * Returns the manufacturer ids tied to the referent whose naziv equals the database user, as
     * text ready for an SQL IN list.
     */
    public String napuniProizvodjace() {

        String korisnik = Konekcija.uzmiKorisnika();
        String nizProizvodjaca = "";
        // Bound parameter: the user name is matched against referenti.naziv.
        String tekstUpita = " SELECT referenti_proizvodjaci.proizvodjaci_id FROM referenti_proizvodjaci, referenti "
                + "WHERE "
                + "referenti_proizvodjaci.referenti_id = referenti.referenti_id "
                + "AND referenti.naziv = ?";
        try {

            PreparedStatement ps = Konekcija.uzmiKonekciju().prepareStatement(tekstUpita);
            ps.setString(1, korisnik);
            ResultSet izvestajRez = ps.executeQuery();
            while (izvestajRez.next()) {
                // Each id is followed by a comma: ids 3 and 7 build 3,7, before the ending is
                // trimmed.
                nizProizvodjaca = nizProizvodjaca.concat(izvestajRez.getString("proizvodjaci_id")).concat(",");
            }
            ps.close();

        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                // The commit in finally runs whether or not the read failed; an error from it is
                // printed.
                Konekcija.uzmiKonekciju().commit();
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        }

        // The trailing comma is dropped and parentheses added: 3,7, becomes (3,7). With no ids the
        // result is (0).
        if (nizProizvodjaca.length() > 0) {
            nizProizvodjaca = "(".concat(nizProizvodjaca.substring(0, (nizProizvodjaca.length() - 1))).concat(")");
            return nizProizvodjaca;
        } else {
            return "(0)";
        }
    }

    /**
     * Referent id for the current database user; with several rows the last one read wins, and
     * with none the result is 0.
     */
    public int vratiIdKomercijaliste() {
        String korisnik = Konekcija.uzmiKorisnika();
        int idReferenta = 0;
        String tekstUpita = " SELECT referenti.referenti_id FROM referenti "
                + "WHERE "
                + "referenti.naziv = ?";
        try {

            PreparedStatement ps = Konekcija.uzmiKonekciju().prepareStatement(tekstUpita);
            ps.setString(1, korisnik);
            ResultSet izvestajRez = ps.executeQuery();
            while (izvestajRez.next()) {
                // Each row overwrites idReferenta, so the loop leaves the last row's id.
                idReferenta = izvestajRez.getInt("referenti_id");
            }
            ps.close();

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
     * Doubles backslashes and single quotes for use inside a quoted SQL literal: a'b\c becomes
     * a''b\\c.
     */
    private static String sqlTekst(String tekst) {
        return tekst.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Sales per sub-manufacturer of the selected group on tab 0 with quantity, volume and weight;
     * dates go through sqlTekst.
     */
    public void napuniTabeluGrupaPodgrupe(int idGrupa) throws SQLException {
        PostaviTimer pst = new PostaviTimer();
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

        pocetniDatum = jFormattedTextField1.getText();
        krajnjiDatum = jFormattedTextField2.getText();

        // Arguments: subject, route, referent, document kind, partner, object, group, start, end;
        // rows sort by manufacturer name.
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
        Boolean zbir[] = new Boolean[brKol];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }

        // Flags 1 Naziv, 2 Kolicina, 3 Zapremina, 4 Tezina, 5 Vrednost, 7 Rabat and 9 Neto.
        zbir[1] = true;
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[7] = true;
        zbir[9] = true;

        String razlika[] = new String[brKol];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        // The header names the object and the period typed in the fields.
        zaglavlje = "Prodaja grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        // Column 0 (Id) is the key position; klasaDetalj has one entry beside it, empty here.
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {""};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Partners by sub-manufacturer with a second rabat set, from
     * izlaz_proizvodjaci_partneri_pp_mp, on tab 0.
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


        // Arguments as in napuniTabeluGrupaPodgrupe; rows sort by partner and then manufacturer.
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
        // Flags are by position, as in napuniTabeluGrupaPartneriPodgrupe: 3 is Proizv, 4 to 7
        // Kolicina through Vrednost, 9 Rabat, 11 Neto; 14 and 16 are Rab2 and the second Neto.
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
        zbir[14] = true;
        zbir[16] = true;

        String razlika[] = new String[brKol];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};

        // The table replaces the waiting message on tab 0 once built.
        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Same partner by sub-manufacturer layout with partner code and three rabat pairs, from
     * izlaz_proizvodjaci_partneri_pp_mp_vp.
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


        // The partner code SifP at column 1 moves every later column one position on compared with
        // the Mp table.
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
        Boolean zbir[] = new Boolean[brKol];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }

        // Flags 4 Proizv, 5 Kolicina, 6 Zapremina, 7 Tezina, 8 Vrednost, 10 Rabat, 12 Rab1, 14
        // Rab2 and 16 Neto.
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[10] = true;
        zbir[12] = true;
        zbir[14] = true;
        zbir[16] = true;

        String razlika[] = new String[brKol];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.PartnerDetalj"};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Partners by sub-manufacturer for the contract option of button 12, from
     * izlaz_proizvodjaci_partneri_pp.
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


        // Arguments as in napuniTabeluGrupaPodgrupe; dates go through sqlTekst.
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
        Boolean zbir[] = new Boolean[brKol];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }

        // Flags 3 Proizv, 4 Kolicina, 5 Zapremina, 6 Tezina, 7 Vrednost, 9 Rabat and 11 Neto.
        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[9] = true;
        zbir[11] = true;

        String razlika[] = new String[brKol];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        // Column 0 holds partner ids, paired with api.PartnerDetalj.
        int[] pozicijaPkey = {0}; //pozicije PK kolona
        String[] klasaDetalj = {"api.PartnerDetalj"};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * The all-partner option of button 12: same as napuniTabeluGrupaPartneriPodgrupe but from the
     * _svi function, with SifP at column 1.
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


        // Arguments as in the contract version; only the function and the extra code column
        // differ.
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


        // Flags one position higher than the contract version: 4 Proizv, 5 Kolicina, 6 Zapremina,
        // 7 Tezina, 8 Vrednost, 10 Rabat, 12 Neto.
        zbir[4] = true;
        zbir[5] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[10] = true;
        zbir[12] = true;

        String razlika[] = new String[brKol];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }

        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString()
                + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;

        int[] pozicijaPkey = {0}; //pozicije PK kolona
        String[] klasaDetalj = {"api.PartnerDetalj"};

        this.iztTabela = new IzvestajiTabela(query, zaglavlje,
                ProdajaProizvodjaciReferent.class, this, zbir, razlika,
                pozicijaPkey, klasaDetalj);
        this.jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Partner, sub-manufacturer and article rows on tab 0, sorted by partner and then
     * manufacturer.
     */
    public void napuniTabeluGrupaPartneriPodgrupeArtikli(int idGrupa) throws SQLException {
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
        Boolean[] zbir = new Boolean[17];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        // Flags 4 NazivArt, 7 Kol, 8 Zap, 9 Tez, 10 Vred, 12 Rabat and 14 Neto.
        zbir[4] = true;
        zbir[7] = true;
        zbir[8] = true;
        zbir[9] = true;
        zbir[10] = true;      
        zbir[12] = true;
        zbir[14] = true;
        
       
        String[] razlika = new String[17];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
       
        
        // The header names the object and period, like the other partner group tables.
        zaglavlje = "Prodaja Partner grupa Objekt:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
       
        int[] pozicijaPkey = {0};
        String klasaDetalj[] = {"api.PartnerDetalj"};
                iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey,klasaDetalj);
        jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");

    }

    /**
     * Plan comparison per partner and sub-manufacturer with plan quantity, plan rabat and SKU
     * columns, from izlaz_proizvodjaci_partneri_pp_plan.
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
        // Arguments as in the other partner tables; rows sort by partner and then manufacturer.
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
        Boolean[] zbir = new Boolean[18];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        // Flags 4 Proizv, 5 Zapremina, 6 Plan, 7 Vrednost, 8 Rabat, 10 RabatPl, 12 ZSku and 15
        // VrSku.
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
     * Stock per sub-manufacturer at the end date on tab 0.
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

        // zaliha_subjekt_pp takes only subject, group and end date, so the other combos and the
        // start date do not change the result, though the header still shows the period.
        String query = "SELECT o_proizvodjaci_id  as \"Id\", "
                + "o_naziv_proizvodjaca     as \"Naziv\", "
                + "o_stanje                 as \"Kolicina\", "
                + "o_stanje_zapremina       as \"Zapremina\", "
                + "o_stanje_tezina          as \"Tezina\" "
                + "FROM zaliha_subjekt_pp(" + subjektId + "," + idGrupa + ",'" + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_proizvodjaca";
        Boolean[] zbir = new Boolean[5];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        // Flags 1 Naziv, 2 Kolicina, 3 Zapremina and 4 Tezina.
        zbir[1] = true;
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;



        String[] razlika = new String[5];
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
       
        
        // The header shows the object name although this function receives no object id.
        zaglavlje = "Lager grupa:" + jComboBox6.getSelectedItem().toString() + "\nPeriod: " + pocetniDatum + "-" + krajnjiDatum;
       
        int[] pozicijaPkey = {0};
        String klasaDetalj[] = {""};
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaProizvodjaciReferent.class, this, zbir, razlika, pozicijaPkey,klasaDetalj);
        jTabbedPane1.setComponentAt(0, iztTabela);

        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Stock per article at the end date for subject, group and object; object 0 is passed when
     * 'Svi Objekti' is chosen.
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

        // Arguments: subject, group, object, end date; rows sort by article name.
        String query = "SELECT o_id_artikal  as \"Id\", "
                + "o_sifra_artikla     as \"Sifra\", "
                + "o_naziv_artikla     as \"Naziv\", "
                + "o_jmer_artikla      as \"Jmer\", "                
                + "o_stanje            as \"Kolicina\", "
                + "o_stanje_zapremina  as \"Zapremina\", "
                + "o_stanje_tezina     as \"Tezina\" "   
                + "FROM zaliha_subjekt_pp_artikal(" + subjektId + "," + idGrupa + "," + objektId + ",'" + krajnjiDatum.replace("'", "''") + "') "
                + "ORDER BY o_naziv_artikla";
        Boolean[] zbir = new Boolean[7];
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        // Flags 2 Naziv, 3 Jmer, 4 Kolicina, 5 Zapremina and 6 Tezina.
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
     * Same as napuniTabeluLagerGrupaArtikli but from zaliha_subjekt_pp_artikal_vp.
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

        // Same arguments and columns as the non-vp stock table; only the function name differs.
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
        // Flags at the same positions as napuniTabeluLagerGrupaArtikli.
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
