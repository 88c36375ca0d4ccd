/*
 * Swing panel that reports article sales restricted to the producers assigned to the logged-in
 * user, filtered by subject, document type, object, a dd.MM.yy date range and a producer tree, and
 * shows the results in a five-tab pane. Construction builds the components and the producer tree,
 * sets the default dates, and then starts a thread that loads subjects; loading subjects cascades
 * into document types and then objects. Each combo box has a parallel list of database ids at the
 * same index, and every report maps the selected index through that list. The selectuj* flags, set
 * to 0 or 1, keep the item listeners from reacting while the code refills the combos itself. The
 * napuniTabela* methods build SQL calls to server functions, give them to IzvestajiTabela and
 * place the result in a fixed tab; stampa and stampa1 fill Jasper templates with the same filters.
 */
package org.alrorex.komerc.proizvodjaci;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JRViewer;

import org.alrorex.api.GrupaNadgrupa;
import org.alrorex.api.Konekcija;
import org.alrorex.api.KontrolaDatuma;
import org.alrorex.api.ParametriNadzor;
import org.alrorex.api.PogledStampaJasper;
import org.alrorex.api.PostaviTimer;
import org.alrorex.api.PretragaNode;
import org.alrorex.api.RetreiveFileStream;
import org.alrorex.sifarnici.SelectujDialog;
import org.alrorex.sifarnici.SifarniciJDialog;
import org.alrorex.tabele.IzvestajiDetalj;
import org.alrorex.tabele.IzvestajiTabela;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.explorer.view.NodeTreeModel;
import org.openide.util.Cancellable;
import org.openide.util.Exceptions;

public class ProdajaProizvodjaciReferentMp extends JPanel {

       /**
        * Report table built by the most recent napuniTabela* call; each call replaces it.
        */
       IzvestajiTabela iztTabela;
       /**
        * Table built by prikaziKartica and shown in tab 3.
        */
       IzvestajiTabela iztTabelaKartica;
       /**
        * Detail view built by prikaziDetalj and shown in tab 4.
        */
       IzvestajiDetalj iztDetalj;
       /**
        * Header text set by every napuniTabela* method and reused by prikaziKartica and
        * prikaziDetalj, so the card and detail carry the header of whichever report ran last.
        */
       private String zaglavlje;
       /**
        * Gate for the jComboBox1 listener, which acts only when this is 1. napuniSubjekte sets it
        * to 1 only after the combo is filled and index 0 is selected, so filling the combo
        * triggers no reload.
        */
       private int selectujSubjekt = 0;
       /**
        * Gate for the jComboBox6 listener; cleared while the subject or document-type handlers
        * refill that combo and set back to 1 afterwards.
        */
       private int selectujObjekt = 0;
       /**
        * Gate for the jComboBox2 listener; cleared while napuniVrstuDokumenta refills that combo
        * so the new selection does not start a second reload.
        */
       private int selectujVrstuDokumenta;
       private int selectujPartner;
       private int selectujPravac;
       private int selectujReferent;
       private int selectujVrstu;
       /**
        * Ids last chosen through the combo listeners. The report methods read the combos again
        * directly rather than these fields.
        */
       private int izabranSubjekt = 0;
       private int izabranObjekt = 0;
       private int izabranPartner = 0;
       private int izabranaVrstaDokumenta;
       private int izabranPravac;
       private int izabranReferent;
       private int izabranaVrsta;
       /**
        * Last SQL text produced by getUpitDetalj.
        */
       private String upitDetalj;
       /**
        * Last SQL text produced by getUpitKartica.
        */
       private String upitKartica;
       /**
        * Key set through setPrimKey and read by both the card query and the detail query.
        */
       private int primKeyDetalj;
       /**
        * Snapshot of the selected subject id, taken when a report is built.
        */
       private int subjektId;
       /**
        * Snapshot of the selected object id, taken when a report is built. getUpitKartica reuses
        * it, so the card follows the object of the last report and not the current combo
        * selection.
        */
       private int objektId;
       private int artikalId;
       /**
        * Snapshot of the selected document type id, taken when a report is built.
        */
       private int vrstaDokumentaId;
       private int partnerId;
       private int pravacId;
       private int referentId;
       private int vrstaId;
       public Rectangle bounds;
       /**
        * Raw text of the start-date field, in the eight-character ##.##.## mask form. It is put
        * into the SQL between single quotes and is reused by the card query.
        */
       private String pocetniDatum;
       /**
        * Raw text of the end-date field; handled the same way as pocetniDatum.
        */
       private String krajnjiDatum;
       /**
        * Subject ids in the same order as the jComboBox1 items, so idSubjekt.get(selectedIndex)
        * gives the id of the shown name. napuniSubjekte clears and refills it together with the
        * combo.
        */
       private ArrayList<Integer> idSubjekt = new ArrayList<Integer>();
       /**
        * Object ids parallel to the jComboBox6 items. napuniObjekte puts 0 at index 0 for "Svi
        * Objekti" and appends another 0 for "Nema Objekata" when no object is found.
        */
       private ArrayList<Integer> idObjekt = new ArrayList<Integer>();
       /**
        * Document type ids parallel to the jComboBox2 items. Index 0 is 0 for "Sva Dokumenta",
        * which the objects query treats as any type.
        */
       private ArrayList<Integer> idVrstaDokumenta = new ArrayList<Integer>();
       private ArrayList<Integer> idPartner = new ArrayList<Integer>();
       private ArrayList<Integer> idPravac = new ArrayList<Integer>();
       private ArrayList<Integer> idReferent = new ArrayList<Integer>();
       /**
        * Pattern with day, month and two-digit year separated by dots. It gives exactly eight
        * characters, which matches the ##.##.## mask on both date fields.
        */
       private SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yy");
       ProgressMonitor pbar;
       JPanel jpl = new JPanel();
       static int counter = 0;
       /**
        * Start date parsed from the first field for the Jasper parameters. If parsing fails, the
        * field keeps whatever value it had before, which is null on the first print.
        */
       private Date prvidatum;
       /**
        * End date parsed from the second field for the Jasper parameters; it follows the same rule
        * as prvidatum.
        */
       private Date drugidatum;
       SelectujDialog seld = new SelectujDialog(null,true);
       SifarniciJDialog sjd = new SifarniciJDialog(null,true);
       private int primKeyArtikal;
       private DefaultTreeModel model;
       private PretragaNode root;
       /**
        * Tree model that napuniTree sets on jTree1.
        */
       private DefaultTreeModel modelg;
       /**
        * Producer tree root. It is built from the artikli_proizvodjaci table and limited to the
        * list from napuniProizvodjace.
        */
       private GrupaNadgrupa groot;
       /**
        * Placeholder text that tab 0 shows before the first report and again after each
        * combo-driven reload.
        */
       String praznostr1 = "Ovde će biti prikazana\n" +
                           "prodaja artikala za sve grupe\n" +
                           "klikom na dugme tabela 1\n"+
                           "- - - - - - - - -\n";
       /**
        * Placeholder text for tab 1, which holds the volume report.
        */
       String praznostr2 = "Ovde će biti prikazana\n" +
                           "prodaja artikala za odabrane grupe\n" +
                           "izražena u zapremini\n" +
                           "klikom na dugme tabela 2\n"+
                           "- - - - - - - - -\n";
       /**
        * Placeholder text for tab 2, which holds the weight report.
        */
       String praznostr3 = "Ovde će biti prikazana\n" +
                           "prodaja artikala za odabrane grupe\n" +
                           "izražena u težini\n" +
                           "klikom na dugme tabela 3\n"+
                           "- - - - - - - - -\n";
       /**
        * Placeholder text for tab 3, which holds the card table.
        */
       String praznostr4 = "Ovde će biti prikazan \n" +
                           "kartica artikla\n" +
                           "duplim klikom na K \n"+
                           "- - - - - - - - -\n";
       /**
        * Placeholder text for tab 4, which holds the detail view.
        */
       String praznostr5 = "Ovde će biti prikazan \n" +
                           "detalj kartice \n" +
                           "duplim klikom na D \n"+
                           "- - - - - - - - -\n";
       /**
        * Placeholder component for tab 0. The combo handlers and napuniSubjekte put it back into
        * tab 0 after a reload, so any report already shown there is replaced.
        */
       JTextArea tabela1 = new JTextArea(praznostr1);
       JTextArea tabela2 = new JTextArea(praznostr2);
       JTextArea tabela3 = new JTextArea(praznostr3);
       JTextArea tabela4 = new JTextArea(praznostr4);
       JTextArea tabela5 = new JTextArea(praznostr5);

    /** Creates new form ProdajaProizvodjaciReferentMp */
    public ProdajaProizvodjaciReferentMp() {
        // All setup happens in jBinit; the subject combo is filled by a background thread, so it
        // can still be empty when the constructor returns.
        jBinit();
    }

    /**
     * Order matters: components must exist before napuniTree and the date setup touch them, and
     * the tabs must be added before napuniSubjekte writes into tab 0.
     */
    private void jBinit(){
        // Progress monitor created with a range of 0 to 100 and no parent component.
        pbar = new ProgressMonitor(null, "Otvaranje Tabele", "Inicijalizacija . . .", 0, 100);
 // Enter moves focus to the next field
        Set forwardKeys = getFocusTraversalKeys(KeyboardFocusManager.
                                                     FORWARD_TRAVERSAL_KEYS);
        // The current forward traversal keys are copied into a new set so Enter is added next to
        // them instead of replacing them.
        Set newForwardKeys = new HashSet(forwardKeys);
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                              newForwardKeys);
        // Creates every widget and listener; everything below this line depends on those fields
        // being non-null.
        initComponents();
        // Runs on the constructing thread, so the producer query in napuniProizvodjace finishes
        // before the date fields are set up.
        napuniTree();
        // Default period comes from ParametriNadzor and is shown through SDF in the same
        // eight-character form the mask expects.
        Date prviDatum = ParametriNadzor.uzmiPocetniDatum();
        Date zadnjiDatum = ParametriNadzor.uzmiKrajnjiDatum();
        String datePoc = SDF.format(prviDatum);
        String dateKra = SDF.format(zadnjiDatum);
        // Each field gets its own MaskFormatter. # accepts one digit, the dots are literal, '_'
        // marks an empty position, and overwrite mode types over placeholders instead of shifting
        // text.
        MaskFormatter mf1 = null;
        MaskFormatter mf2 = null;
        try {
            mf1 = new MaskFormatter ("##.##.##");
            mf1.setPlaceholderCharacter ('_');
            mf1.setOverwriteMode (true);
            mf2 = new MaskFormatter ("##.##.##");
            mf2.setPlaceholderCharacter ('_');
            mf2.setOverwriteMode (true);
        } catch (ParseException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(Level.SEVERE, null, ex);
        }
        DefaultFormatterFactory dfcp1 = new DefaultFormatterFactory(mf1);
        jFormattedTextField1.setFormatterFactory(dfcp1);
        // The text is set before the verifier is attached; KontrolaDatuma is consulted only when
        // focus tries to leave the field.
        jFormattedTextField1.setText(datePoc);
        // Selecting all text lets the first keystroke start overwriting from the beginning.
        jFormattedTextField1.selectAll();
        jFormattedTextField1.setInputVerifier(new KontrolaDatuma());
        DefaultFormatterFactory dfcp2 = new DefaultFormatterFactory(mf2);
        jFormattedTextField2.setFormatterFactory(dfcp2);
        jFormattedTextField2.setText(dateKra);
        jFormattedTextField2.selectAll();
        jFormattedTextField2.setInputVerifier(new KontrolaDatuma());

        // The order in which tabs are added fixes their indexes: 0 for producers, 1 for volume, 2
        // for weight, 3 for the card and 4 for the detail. The report methods use these numbers
        // directly.
        jTabbedPane1.addTab("1.Grupe",tabela1);
        jTabbedPane1.addTab("2.Zapremina",tabela2);
        jTabbedPane1.addTab("3.Težina",tabela3);
        jTabbedPane1.addTab("K-Kartica",tabela4);
        jTabbedPane1.addTab("D-Detalj",tabela5);
        // The subject, document type and object queries run on a separate thread so the
        // constructor returns at once; a NetBeans progress handle and the status line show that
        // loading is under way.
        Runnable run = new Runnable() {
                    public void run() {
                        // Here we tell the progress handle how to cancel the operation,
                        // if this is possible.
                        Cancellable clb = new Cancellable() {

                            public boolean cancel() {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        };
                        // The handle is created with a display name and the Cancellable above, and
                        // it appears in the platform's progress area between start and finish.
                        ProgressHandle p = ProgressHandleFactory.createHandle("\u041ečitavam podatke", clb);
                        p.start();
                        StatusDisplayer.getDefault().
                                setStatusText("Subjekti...");
                        napuniSubjekte();
                        p.finish();
                    }
                };
        // Plain new thread with no executor; each construction starts one.
        Thread t = new Thread(run);
        t.start();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jComboBox1 = new JComboBox();
        jComboBox6 = new JComboBox();
        jFormattedTextField1 = new JFormattedTextField();
        jFormattedTextField2 = new JFormattedTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jComboBox2 = new JComboBox();
        jScrollPane1 = new JScrollPane();
        jTree1 = new JTree();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jLabelVremeKonta = new JLabel();
        jButton6 = new JButton();
        jButton7 = new JButton();

        // The panel lays its single child, jPanel1, along one horizontal line.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // Subject combo; changes reload document types and objects through
        // jComboBox1ItemStateChanged.
        jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });

        // Object combo; changes only update izabranObjekt.
        jComboBox6.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox6ItemStateChanged(evt);
            }
        });

        jFormattedTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        // Pressing Enter in the start-date field fires this action.
        jFormattedTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jFormatedTextField1actionPerformed(evt);
            }
        });
        // Reacts when the start-date field loses focus; the end-date field has no such listeners.
        jFormattedTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jFormattedTextField1LostFocus(evt);
            }
        });

        jFormattedTextField2.setHorizontalAlignment(SwingConstants.CENTER);

        // Button 1 builds the producers report for all of the user's producers into tab 0.
        jButton1.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        jButton1.setText("1");
        jButton1.setToolTipText("<html>Prikaz Tabele<br>\n" +
        "za sve grupe</html>");
        jButton1.setMargin(new Insets(0, 0, 0, 0));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Print button 1 fills the ProdajaProizvodjacArtikalMp template through stampa on a
        // background thread.
        jButton2.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        jButton2.setText("1");
        jButton2.setToolTipText("<html>Štampa prodaje po<br>\n" +
        "proizvodjačima</html>");
        jButton2.setMargin(new Insets(0, 0, 0, 0));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stampaLista(evt);
            }
        });

        // Document type combo; changes reload the objects for the chosen type.
        jComboBox2.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox2StateChanged(evt);
            }
        });

        // Clicks on the producer tree; only the right button (BUTTON3) starts a report.
        jTree1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                JTree1mouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTree1);

        // Button 2 builds the volume report into tab 1 for the selected tree node.
        jButton3.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        jButton3.setText("2");
        jButton3.setToolTipText("<html>Prikaz Tabele za<br>\n" +
        "odabranu grupu<br>\n" +
        "zapremina</html>");
        jButton3.setMargin(new Insets(0, 0, 0, 0));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // Button 3 builds the weight report into tab 2 for the selected tree node.
        jButton4.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        jButton4.setText("3");
        jButton4.setToolTipText("<html>Prikaz Tabele za<br>\n" +
        "odabranu grupu<br>\n" +
        "težina</html>");
        jButton4.setMargin(new Insets(0, 0, 0, 0));
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // Print button 2 fills the ...MpZap template through stampa1.
        jButton5.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/Print.gif"))); // NOI18N
        jButton5.setText("2");
        jButton5.setToolTipText("<html>Štampa prodaje po<br>\n" +
        "proizvodjačima<br>\n" +
        "količina, težina, zapremina</html>");
        jButton5.setMargin(new Insets(0, 0, 0, 0));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5stampaLista(evt);
            }
        });

        // The stampa and stampa1 timers overwrite this label with the elapsed time in mm:ss.
        jLabelVremeKonta.setText("vreme");

        // Button 4 builds the article-by-object report into tab 0.
        jButton6.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        jButton6.setText("4");
        jButton6.setToolTipText("<html>Prikaz Tabele za<br>\n" +
        "odabranog proizvodjača<br>\n" +
        "artikal-objekt</html>");
        jButton6.setMargin(new Insets(0, 0, 0, 0));
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        // Button 5 builds the partner-article-object report into tab 0.
        jButton7.setIcon(new ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        jButton7.setText("5");
        jButton7.setToolTipText("<html>Prikaz Tabele za<br>\n" +
        "odabranog proizvodjača<br>\n" +
        "partner-artikal-objekt</html>");
        jButton7.setMargin(new Insets(0, 0, 0, 0));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        // Horizontally, the subject combo and the seven buttons share the top row, the document
        // type and object combos and the timer label share the next row, and below them the date
        // fields and the tree form a 156-pixel column beside the tabbed pane, which takes the
        // spare width.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jFormattedTextField1, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jFormattedTextField2, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jComboBox6, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabelVremeKonta))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, 269, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(jButton2)
                                .addGap(0, 0, 0)
                                .addComponent(jButton5)
                                .addGap(0, 0, 0)
                                .addComponent(jButton1)
                                .addGap(0, 0, 0)
                                .addComponent(jButton3)
                                .addGap(0, 0, 0)
                                .addComponent(jButton4)
                                .addGap(0, 0, 0)
                                .addComponent(jButton6)
                                .addGap(0, 0, 0)
                                .addComponent(jButton7)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the buttons, then the two combos, then the date fields above the tree run
        // downwards; the tabbed pane spans the height of the date fields and tree, and jComboBox1
        // sits in a parallel branch aligned to the top.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jButton2, Alignment.TRAILING)
                    .addComponent(jButton5, Alignment.TRAILING)
                    .addComponent(jButton1, Alignment.TRAILING)
                    .addComponent(jButton3, Alignment.TRAILING)
                    .addGroup(Alignment.TRAILING, jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButton4)
                        .addComponent(jButton6)
                        .addComponent(jButton7)))
                .addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jComboBox6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabelVremeKonta))
                .addGap(0, 0, 0)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jFormattedTextField1, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jFormattedTextField2, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 328, Short.MAX_VALUE))
                    .addComponent(jTabbedPane1))
                )
            .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        add(jPanel1);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs the producers report with id 0, so napuniTabeluGrupa uses the user's whole producer
     * list instead of the tree selection. The work runs on a new thread, and an SQLException is
     * only logged.
     */
    private void jButton1ActionPerformed(ActionEvent evt){//GEN-FIRST:event_jButton1ActionPerformed
        Runnable run = new Runnable() {
                    public void run() {
                        // Here we tell the progress handle how to cancel the operation,
                        // if this is possible.
                        Cancellable clb = new Cancellable() {

                            public boolean cancel() {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        };
                        ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja grupe artikala, \u041ečitavam podatke iz baze", clb);
                        p.start();
                        StatusDisplayer.getDefault().
                                setStatusText("Prodaja grupe artikala...");
        try {
            // 0 is the value that makes napuniTabeluGrupa call napuniProizvodjace instead of
            // wrapping a single id.
            int idGrupa=0;
            napuniTabeluGrupa(idGrupa);
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferentMp.class.getName()).log(Level.SEVERE, null, ex);
        }
                        p.finish();
                    }
                };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jFormatedTextField1actionPerformed(ActionEvent evt){//GEN-FIRST:event_jFormatedTextField1actionPerformed
        // On Enter, the field takes the date that KontrolaDatuma.getDatum returns as its value.
        jFormattedTextField1.setValue(KontrolaDatuma.getDatum());
    }//GEN-LAST:event_jFormatedTextField1actionPerformed

    private void jFormattedTextField1LostFocus(FocusEvent evt) {
        SDF.format(KontrolaDatuma.getDatum());
    }
    /**
     * Starts stampa on a new thread with a progress handle, so compiling and filling the report
     * does not block the click handler.
     */
    private void stampaLista(ActionEvent evt){//GEN-FIRST:event_stampaListajButtonActionPerformed
        Runnable run = new Runnable() {
                    public void run() {
                        // Here we tell the progress handle how to cancel the operation,
                        // if this is possible.
                        Cancellable clb = new Cancellable() {

                            public boolean cancel() {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        };
                        ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                        p.start();
                        StatusDisplayer.getDefault().
                                setStatusText("Prodaja proizvođači artikala..");
                        stampa();
                        p.finish();
                    }
                };
        Thread t = new Thread(run);
        t.start();
    }
    /**
     * JComboBox fires DESELECTED for the old item and SELECTED for the new one, so checking for
     * SELECTED runs the reload once per change. The gate flag drops the events that the code
     * itself causes when it refills the combo.
     */
    private void jComboBox1ItemStateChanged(ItemEvent evt){//GEN-FIRST:event_jComboBox1ItemStateChanged
        if (this.selectujSubjekt == 1 && evt.getStateChange()==ItemEvent.SELECTED){
            Runnable run = new Runnable() {
                        public void run() {
                            // Here we tell the progress handle how to cancel the operation,
                            // if this is possible.
                            Cancellable clb = new Cancellable() {

                                public boolean cancel() {
                                    throw new UnsupportedOperationException("Not supported yet.");
                                }
                            };
                            ProgressHandle p = ProgressHandleFactory.createHandle("Promena subjekta, \u041ečitavam podatke iz baze", clb);
                            p.start();
                            StatusDisplayer.getDefault().
                                    setStatusText("Promena subjekta...");
                        // PostaviTimer supplies a busy message component that stands in tab 0
                        // while the reload runs; tab 0 is cleared to null first and then set to
                        // that message.
                        PostaviTimer pst = new PostaviTimer();
                        pst.postaviTimer();
                        jTabbedPane1.setComponentAt(0,null);
                        jTabbedPane1.setComponentAt(0,pst.getPoruka());
                        // Reads the new subject id through the parallel list at the combo's
                        // current index.
                        izabranSubjekt = idSubjekt.get(jComboBox1.getSelectedIndex());
                        // All gates are cleared before the refills, so removeAllItems, addItem and
                        // setSelectedIndex on jComboBox2 and jComboBox6 do not re-enter their
                        // listeners.
                        selectujPravac = 0;
                        selectujReferent = 0;
                        selectujVrstuDokumenta = 0;
                        selectujPartner = 0;
                        selectujObjekt = 0;
                        selectujVrstu = 0;
                        napuniVrstuDokumenta(izabranSubjekt);
                        // Index 0 always exists here, because napuniVrstuDokumenta adds "Sva
                        // Dokumenta" before it runs its query, even when the query fails.
                        jComboBox2.setSelectedIndex(0);
                        izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
                        // The object list depends on both the subject and the document type, so it
                        // is rebuilt with type 0, which means every type.
                        napuniObjekte(izabranSubjekt,izabranaVrstaDokumenta);
                        // Index 0 is "Svi Objekti", which napuniObjekte adds before its query; its
                        // id is 0.
                        jComboBox6.setSelectedIndex(0);
                        izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                        // Gates reopen only after both refills are done, so from here on a user
                        // change triggers a reload again.
                        selectujPravac = 1;
                        selectujReferent = 1;
                        selectujVrstuDokumenta = 1;
                        selectujPartner = 1;
                        selectujObjekt = 1;
                        selectujVrstu = 1;
                        pst.zaustaviTimer();
                        jTabbedPane1.setComponentAt(0,null);
                        // Tab 0 gets its placeholder back, so any report it showed before the
                        // subject change is removed.
                        jTabbedPane1.setComponentAt(0,tabela1);
                            p.finish();
                        }
                        };
        // The reload runs later on the event dispatch thread, after the current item event has
        // been handled.
        SwingUtilities.invokeLater(run);
        }
    }//GEN-LAST:event_jComboBox1ItemStateChanged

    /**
     * The object change only records the new id; nothing is reloaded. The message and placeholder
     * swap in tab 0 still clears any report shown there.
     */
    private void jComboBox6ItemStateChanged(ItemEvent evt){//GEN-FIRST:event_jComboBox6ItemStateChanged
        if (this.selectujObjekt == 1 && evt.getStateChange()==ItemEvent.SELECTED){
            Runnable run = new Runnable() {
                        public void run() {
                            // Here we tell the progress handle how to cancel the operation,
                            // if this is possible.
                            Cancellable clb = new Cancellable() {

                                public boolean cancel() {
                                    throw new UnsupportedOperationException("Not supported yet.");
                                }
                            };
                            ProgressHandle p = ProgressHandleFactory.createHandle("Promena subjekta, \u041ečitavam podatke iz baze", clb);
                            p.start();
                            StatusDisplayer.getDefault().
                                    setStatusText("Promena subjekta...");
                        PostaviTimer pst = new PostaviTimer();
                        pst.postaviTimer();
                        jTabbedPane1.setComponentAt(0,null);
                        jTabbedPane1.setComponentAt(0,pst.getPoruka());
                        selectujVrstu = 0;
                        izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                        selectujVrstu = 1;
                        pst.zaustaviTimer();
                        jTabbedPane1.setComponentAt(0,null);
                        jTabbedPane1.setComponentAt(0,tabela1);
                            p.finish();
                        }
                        };
        SwingUtilities.invokeLater(run);
        }
    }//GEN-LAST:event_jComboBox6ItemStateChanged

    /**
     * A new document type changes which objects have matching documents, so the object combo is
     * rebuilt and reset to "Svi Objekti".
     */
    private void jComboBox2StateChanged(ItemEvent evt) {//GEN-FIRST:event_jComboBox2StateChanged
        if (this.selectujVrstuDokumenta == 1 && evt.getStateChange()==ItemEvent.SELECTED){
            Runnable run = new Runnable() {
                        public void run() {
                            // Here we tell the progress handle how to cancel the operation,
                            // if this is possible.
                            Cancellable clb = new Cancellable() {

                                public boolean cancel() {
                                    throw new UnsupportedOperationException("Not supported yet.");
                                }
                            };
                            ProgressHandle p = ProgressHandleFactory.createHandle("Promena vrste dokumenta, \u041ečitavam podatke iz baze", clb);
                            p.start();
                            StatusDisplayer.getDefault().
                                    setStatusText("Promena vrste dokumenta...");
                        PostaviTimer pst = new PostaviTimer();
                        pst.postaviTimer();
                        jTabbedPane1.setComponentAt(0, null);
                        jTabbedPane1.setComponentAt(0, pst.getPoruka());
                        // Gates are closed while jComboBox6 is refilled and reopened once
                        // izabranObjekt has been read.
                        selectujPartner = 0;
                        selectujObjekt = 0;
                        selectujVrstu = 0;
                        izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
                        // Uses izabranSubjekt as last set by the subject handler or
                        // napuniSubjekte, together with the newly chosen type.
                        napuniObjekte(izabranSubjekt, izabranaVrstaDokumenta);
                        jComboBox6.setSelectedIndex(0);
                        izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                        selectujPartner = 1;
                        selectujObjekt = 1;
                        selectujVrstu = 1;
                        pst.zaustaviTimer();
                        jTabbedPane1.setComponentAt(0, null);
                        jTabbedPane1.setComponentAt(0, tabela1);
                            p.finish();
                        }
                        };
        SwingUtilities.invokeLater(run);
        }
    }//GEN-LAST:event_jComboBox2StateChanged

    /**
     * A right click uses the tree's current selection. When a node is selected, its display name
     * is looked up to find a producer id; when nothing is selected, 0 is used, which means the
     * whole producer list. When the name has no row in artikli_proizvodjaci, no report is built.
     */
    private void JTree1mouseClicked(MouseEvent evt){//GEN-FIRST:event_JTree1mouseClicked
        if (evt.getButton() == MouseEvent.BUTTON3) {
            Runnable run = new Runnable() {
                        public void run() {
                            // Here we tell the progress handle how to cancel the operation,
                            // if this is possible.
                            Cancellable clb = new Cancellable() {

                                public boolean cancel() {
                                    throw new UnsupportedOperationException("Not supported yet.");
                                }
                            };
                            ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                            p.start();
                            StatusDisplayer.getDefault().
                                    setStatusText("Prodaja proizvođači artikala...");
        try {
            TreePath tp = jTree1.getSelectionPath();
            if (tp!=null){
                // The node's toString is used as the producer name. If two producers share a name,
                // the first row the query returns is used.
                String nazivProizvodjaci = tp.getLastPathComponent().toString();
                String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                statement.setString(1, nazivProizvodjaci);
                ResultSet results = statement.executeQuery();
                if (results.next()){
                    int idGrupa = results.getInt("proizvodjaci_id");
                    // A single producer id; napuniTabeluGrupa turns it into the one-element list
                    // "(id)".
                    napuniTabeluGrupa(idGrupa);
                }
                // The statement is closed only on this path; an SQLException thrown earlier skips
                // this line and goes to the catch.
                statement.close();

            }else{
               int idGrupa=0;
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
    }//GEN-LAST:event_JTree1mouseClicked

    /**
     * Same name-to-id lookup as the tree's right click, but the volume report is built into tab 1.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        Runnable run = new Runnable() {
                    public void run() {
                        // Here we tell the progress handle how to cancel the operation,
                        // if this is possible.
                        Cancellable clb = new Cancellable() {

                            public boolean cancel() {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        };
                        ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                        p.start();
                        StatusDisplayer.getDefault().
                                setStatusText("Prodaja proizvođači artikala...");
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
                    // The id goes to the volume function as a plain integer, not as a list.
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
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Same lookup as button 2, feeding the weight report in tab 2.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        Runnable run = new Runnable() {
                    public void run() {
                        // Here we tell the progress handle how to cancel the operation,
                        // if this is possible.
                        Cancellable clb = new Cancellable() {

                            public boolean cancel() {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        };
                        ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                        p.start();
                        StatusDisplayer.getDefault().
                                setStatusText("Prodaja proizvođači artikala...");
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
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Starts stampa1 on a new thread; it differs from stampaLista only in the template it fills.
     */
    private void jButton5stampaLista(ActionEvent evt) {//GEN-FIRST:event_jStampajButtonActionPerformed
        Runnable run = new Runnable() {
                    public void run() {
                        // Here we tell the progress handle how to cancel the operation,
                        // if this is possible.
                        Cancellable clb = new Cancellable() {

                            public boolean cancel() {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        };
                        ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                        p.start();
                        StatusDisplayer.getDefault().
                                setStatusText("Prodaja proizvođači artikala...");
                        stampa1();
                        p.finish();
                    }
                };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Same lookup, feeding the article-by-object report; a missing selection gives id 0.
     */
    private void jButton6ActionPerformed(ActionEvent evt){//GEN-FIRST:event_jButton6ActionPerformed
        Runnable run = new Runnable() {
                    public void run() {
                        // Here we tell the progress handle how to cancel the operation,
                        // if this is possible.
                        Cancellable clb = new Cancellable() {

                            public boolean cancel() {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        };
                        ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                        p.start();
                        StatusDisplayer.getDefault().
                                setStatusText("Prodaja proizvođači artikala...");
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
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Same lookup, feeding the partner-article-object report; its query also receives the user's
     * producer list.
     */
    private void jButton7ActionPerformed(ActionEvent evt){//GEN-FIRST:event_jButton7ActionPerformed
        Runnable run = new Runnable() {
                    public void run() {
                        // Here we tell the progress handle how to cancel the operation,
                        // if this is possible.
                        Cancellable clb = new Cancellable() {

                            public boolean cancel() {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        };
                        ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvođači artikala, \u041ečitavam podatke iz baze", clb);
                        p.start();
                        StatusDisplayer.getDefault().
                                setStatusText("Prodaja proizvođači artikala...");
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
                    napuniTabeluPartnerArtikalObjekt(idGrupa);
                }
                statement.close();

            } else {
                int idGrupa = 0;
                napuniTabeluPartnerArtikalObjekt(idGrupa);
            }
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
                        p.finish();
                    }
                };
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_jButton7ActionPerformed

       /**
        * Builds the producers report in tab 0. It snapshots the combo ids and the date texts into
        * fields that the card query reuses later, builds the producer list, picks the column set
        * by object, and swaps the busy message for an IzvestajiTabela. It must run where the
        * combos are already filled, because every parallel-list get uses the current selected
        * index.
        */
       public void napuniTabeluGrupa(int idGrupa ) throws SQLException{

        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // The tab title includes the subject name shown in jComboBox1.
        this.jTabbedPane1.setTitleAt(0, "1.Proizvođači ["+jComboBox1.getSelectedItem()+"]");
        this.jTabbedPane1.setComponentAt(0, pst.getPoruka());
        this.jTabbedPane1.setSelectedIndex(0);
        this.subjektId =idSubjekt.get(jComboBox1.getSelectedIndex());
        this.objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        this.vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
        this.pocetniDatum = jFormattedTextField1.getText();
        this.krajnjiDatum = jFormattedTextField2.getText();
       // With id 0 the user's full list is used, for example ids 3 and 7 give "(3,7)", or "(0)"
       // when the user has none. Any other id, for example 5, gives "(5)". The result goes into
       // the SQL as a quoted string argument.
       String nizProizvodjaca = idGrupa != 0 ? "(" + idGrupa + ")" : napuniProizvodjace();
       String query;
        // A K column (o_kartica) is selected only when one specific object is chosen. With "Svi
        // Objekti", whose id is 0, the table has no K column.
        if (objektId != 0){
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_potrazuje_kol    as \"Kolicina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\", o_kartica          as \"K\" FROM izlaz_proizvodjaci_artikli_komercijalista_mp_java("+
                    subjektId+","+vrstaDokumentaId+","+objektId+",'"+nizProizvodjaca+"','"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla";
      }else{
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_potrazuje_kol    as \"Kolicina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\" FROM izlaz_proizvodjaci_artikli_komercijalista_mp_java("+
                    subjektId+","+vrstaDokumentaId+","+objektId+",'"+nizProizvodjaca+"','"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla";
    }
        // Flags at indexes 1, 3 and 4 mark the Naziv, Kolicina and Vrednost columns for
        // IzvestajiTabela; razlika holds one empty entry per column.
        Boolean[] zbir ={false,false,false,false,false,false,false};
        zbir[1]= true;
        zbir[3]= true;
        zbir[4]= true;
        String[] razlika = {"","","","","","",""};
        this.zaglavlje = "Prodaja Artikala Objekt:"+jComboBox6.getSelectedItem().toString()+"\n"+"Period: " + pocetniDatum + "-" + krajnjiDatum;
        // Column 0, the Id alias of o_artikli_id, is given as the key position, with
        // api.ArtikalDetalj named as the detail class.
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};
        // IzvestajiTabela receives the SQL, the header, this class and this panel; the panel
        // reference goes to that class as well.
        iztTabela = new IzvestajiTabela(query,this.zaglavlje,ProdajaProizvodjaciReferentMp.class,this,zbir,razlika,pozicijaPkey,klasaDetalj);
        // Replaces the busy message with the finished table; the timer stops only after the swap.
        this.jTabbedPane1.setComponentAt(0, this.iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().
                            setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Article-by-object report in tab 0. Unlike napuniTabeluGrupa, it builds no producer list:
     * idGrupa goes to the server function as a bare integer, so 0 is passed through as 0.
     */
    public void napuniTabeluArtikalObjekt(int idGrupa ) throws SQLException{
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        this.jTabbedPane1.setTitleAt(0, "4.Artikal-Objekt ["+jComboBox1.getSelectedItem()+"]");
        this.jTabbedPane1.setComponentAt(0, pst.getPoruka());
        this.jTabbedPane1.setSelectedIndex(0);
        this.subjektId =idSubjekt.get(jComboBox1.getSelectedIndex());
        this.objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        this.vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());

        this.pocetniDatum = jFormattedTextField1.getText();
        this.krajnjiDatum = jFormattedTextField2.getText();

       String query;

        // As in the producers report, the K column appears only for a specific object; rows are
        // ordered by article name and then by object code.
        if (objektId != 0){
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_objekti_sifra    as \"SifOb\", o_naziv_objekta    as \"Naziv objekta\", o_potrazuje_kol    as \"Kolicina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\", o_kartica          as \"K\" FROM izlaz_proizvodjaci_artikli_objekti_mp_java("+
                    subjektId+","+vrstaDokumentaId+","+objektId+","+idGrupa+",'"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla,o_objekti_sifra";
      }else{
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_objekti_sifra    as \"SifOb\", o_naziv_objekta    as \"Naziv objekta\", o_potrazuje_kol    as \"Kolicina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\" FROM izlaz_proizvodjaci_artikli_objekti_mp_java("+
                    subjektId+","+vrstaDokumentaId+","+objektId+","+idGrupa+",'"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla,o_objekti_sifra";
    }
        // Nine flags, one per column of the object case; indexes 1, 5 and 6 are Naziv, Kolicina
        // and Vrednost in that select order.
        Boolean[] zbir ={false,false,false,false,false,false,false,false,false};
        zbir[1]= true;
        zbir[5]= true;
        zbir[6]= true;
        String[] razlika = {"","","","","","","","",""};
        this.zaglavlje = "Prodaja Artikala Objekt:"+jComboBox6.getSelectedItem().toString()+"\n"+"Period: " + pocetniDatum + "-" + krajnjiDatum;
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};
        iztTabela = new IzvestajiTabela(query,this.zaglavlje,ProdajaProizvodjaciReferentMp.class,this,zbir,razlika,pozicijaPkey,klasaDetalj);
        this.jTabbedPane1.setComponentAt(0, this.iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().
                            setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Partner-article-object report, also shown in tab 0. It passes both the tree id and the
     * user's full producer list, and the document type id is snapshotted but not passed to this
     * function.
     */
    public void napuniTabeluPartnerArtikalObjekt(int idGrupa ) throws SQLException{
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        this.jTabbedPane1.setTitleAt(0, "4.Partner-Artikal-Objekt ["+jComboBox1.getSelectedItem()+"]");
        this.jTabbedPane1.setComponentAt(0, pst.getPoruka());
        this.jTabbedPane1.setSelectedIndex(0);
        this.subjektId =idSubjekt.get(jComboBox1.getSelectedIndex());
        this.objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        this.vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());

        this.pocetniDatum = jFormattedTextField1.getText();
        this.krajnjiDatum = jFormattedTextField2.getText();
       // Always the full list, unlike napuniTabeluGrupa, which uses it only when the id is 0.
       String nizProizvodjaca = napuniProizvodjace();
       String query;
        if (objektId != 0){
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_objekti_sifra    as \"SifOb\", o_objekti_naziv    as \"Naziv objekta\", o_naziv_partnera   as \"Partner\", o_mesto_partnera   as \"Mesto\", o_potrazuje_kol    as \"Kolicina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\", o_kartica          as \"K\" FROM izlaz_komercijalista_proizvodjaci_artikli_kasa("+
                    subjektId+","+objektId+","+idGrupa+",'"+nizProizvodjaca+"','"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla,o_objekti_sifra,o_naziv_partnera ";
      }else{
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_objekti_sifra    as \"SifOb\", o_objekti_naziv    as \"Naziv objekta\", o_naziv_partnera   as \"Partner\", o_mesto_partnera   as \"Mesto\", o_potrazuje_kol    as \"Kolicina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\" FROM izlaz_komercijalista_proizvodjaci_artikli_kasa("+
                    subjektId+","+objektId+","+idGrupa+",'"+nizProizvodjaca+"','"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla,o_objekti_sifra,o_naziv_partnera";
    }
        // Eleven flags, one per column of the object case; indexes 6, 7 and 8 are set.
        Boolean[] zbir ={false,false,false,false,false,false,false,false,false,false,false};
        zbir[6]= true;
        zbir[7]= true;
        zbir[8]= true;
        String[] razlika = {"","","","","","","","","","",""};
        this.zaglavlje = "Prodaja Partner Artikala Objekt:"+jComboBox6.getSelectedItem().toString()+"\n"+"Period: " + pocetniDatum + "-" + krajnjiDatum;
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};
        iztTabela = new IzvestajiTabela(query,this.zaglavlje,ProdajaProizvodjaciReferentMp.class,this,zbir,razlika,pozicijaPkey,klasaDetalj);
        this.jTabbedPane1.setComponentAt(0, this.iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().
                            setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Volume report in tab 1. It uses the same snapshot steps as the other reports and selects
     * o_zapremina in column 3, keeping tabs 0 and 2 untouched.
     */
    public void napuniTabeluGrupaZapremina(int idGrupa ) throws SQLException{
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        this.jTabbedPane1.setTitleAt(1, "2.Zapremina ["+jComboBox1.getSelectedItem()+"]");
        this.jTabbedPane1.setComponentAt(1, pst.getPoruka());
        this.jTabbedPane1.setSelectedIndex(1);
        this.subjektId =idSubjekt.get(jComboBox1.getSelectedIndex());
        this.objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        this.vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());

        this.pocetniDatum = jFormattedTextField1.getText();
        this.krajnjiDatum = jFormattedTextField2.getText();
       String query;
        if (objektId != 0){
            // The function takes the producer id as an integer; the K column again appears only
            // for a specific object.
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_zapremina        as \"Zapremina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\", o_kartica          as \"K\" FROM izlaz_proizvodjaci_artikli_mp_java("+
                    subjektId+","+vrstaDokumentaId+","+objektId+","+idGrupa+",'"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla";
      }else{
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_zapremina        as \"Zapremina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\" FROM izlaz_proizvodjaci_artikli_mp_java("+
                    subjektId+","+vrstaDokumentaId+","+objektId+","+idGrupa+",'"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla";
    }
        // Flags at 1, 3 and 4 mark Naziv, Zapremina and Vrednost.
        Boolean[] zbir ={false,false,false,false,false,false,false};
        zbir[1]= true;
        zbir[3]= true;
        zbir[4]= true;
        String[] razlika = {"","","","","","",""};
        this.zaglavlje = "Prodaja Artikala (Zapremina)Objekt:"+jComboBox6.getSelectedItem().toString()+"\n"+"Period: " + pocetniDatum + "-" + krajnjiDatum;
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};
        iztTabela = new IzvestajiTabela(query,this.zaglavlje,ProdajaProizvodjaciReferentMp.class,this,zbir,razlika,pozicijaPkey,klasaDetalj);
        this.jTabbedPane1.setComponentAt(1, this.iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().
                            setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Weight report in tab 2. It is identical to the volume report except that it selects o_tezina
     * and uses its own header and tab.
     */
    public void napuniTabeluGrupaTezina(int idGrupa ) throws SQLException{
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        this.jTabbedPane1.setTitleAt(2, "3.Težina ["+jComboBox1.getSelectedItem()+"]");
        this.jTabbedPane1.setComponentAt(2, pst.getPoruka());
        this.jTabbedPane1.setSelectedIndex(2);
        this.subjektId =idSubjekt.get(jComboBox1.getSelectedIndex());
        this.objektId = idObjekt.get(jComboBox6.getSelectedIndex());
        this.vrstaDokumentaId = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());

        this.pocetniDatum = jFormattedTextField1.getText();
        this.krajnjiDatum = jFormattedTextField2.getText();
       String query;
        if (objektId != 0){
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_tezina           as \"Težina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\", o_kartica          as \"K\" FROM izlaz_proizvodjaci_artikli_mp_java("+
                    subjektId+","+vrstaDokumentaId+","+objektId+","+idGrupa+",'"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla";
      }else{
            query = "SELECT o_artikli_id as \"Id\", o_naziv_artikla    as \"Naziv\", o_jed_mere         as \"Jmer\", o_tezina           as \"Težina\", o_potrazuje_vred   as \"Vrednost\", o_cena_izlaz       as \"Cena\" FROM izlaz_proizvodjaci_artikli_mp_java("+
                    subjektId+","+vrstaDokumentaId+","+objektId+","+idGrupa+",'"+pocetniDatum+"','"+krajnjiDatum+"') ORDER BY o_naziv_artikla";
    }
        // Flags at 1, 3 and 4 mark Naziv, Težina and Vrednost.
        Boolean[] zbir ={false,false,false,false,false,false,false};
        zbir[1]= true;
        zbir[3]= true;
        zbir[4]= true;
        String[] razlika = {"","","","","","",""};
        this.zaglavlje = "Prodaja Artikala (Težina)Objekt:"+jComboBox6.getSelectedItem().toString()+"\n"+"Period: " + pocetniDatum + "-" + krajnjiDatum;
        int[] pozicijaPkey = {0};
        String[] klasaDetalj = {"api.ArtikalDetalj"};
        iztTabela = new IzvestajiTabela(query,this.zaglavlje,ProdajaProizvodjaciReferentMp.class,this,zbir,razlika,pozicijaPkey,klasaDetalj);
        this.jTabbedPane1.setComponentAt(2, this.iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().
                            setStatusText("Završeno kreiranje klase za tabelu");
    }


    /**
     * Builds the producer tree from artikli_proizvodjaci, using proizvodjaci_id as the id column,
     * naziv as the label and nadpro as the parent column, limited to the user's producers. Single
     * selection keeps getSelectionPath down to one node for the report lookups.
     */
    public void napuniTree() {
        String nizProizvodjaca = napuniProizvodjace();
        groot= new GrupaNadgrupa("proizvodjaci_id","naziv","nadpro","artikli_proizvodjaci",nizProizvodjaca);
        this.modelg = new NodeTreeModel(groot);
        this.jTree1.setModel(modelg);
        TreeSelectionModel tsm = this.jTree1.getSelectionModel();
        tsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
       // Preselects display row 1, the second visible row, so the report buttons have a node to
       // look up without a click.
       this.jTree1.setSelectionRow(1);
    }
    /**
     * Loads every subject that has at least one document with rows in dokumenta_pdvi. It then
     * selects the first subject and cascades into document types and objects, with all gates
     * closed until the cascade ends. Tab 0 shows a busy message meanwhile and gets its placeholder
     * back at the end, even after a logged SQLException.
     */
    public void napuniSubjekte(){
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setComponentAt(0,null);
        jTabbedPane1.setComponentAt(0,pst.getPoruka());
        // Closing the gate before removeAllItems keeps the subject listener from reacting while
        // the combo is emptied and refilled.
        selectujSubjekt = 0;
        jComboBox1.removeAllItems();
        idSubjekt.clear();
        String upit = "SELECT subjekti.subjekti_id, subjekti.kratak_naziv as naziv FROM subjekti WHERE subjekti.subjekti_id IN " +
                      " (SELECT  DISTINCT dokumenta.subjekti_id FROM dokumenta, dokumenta_pdvi WHERE dokumenta.dokumenta_id = dokumenta_pdvi.dokumenta_id ) " +
                      "ORDER BY naziv";
        ResultSet rest = null;
        try {
            rest = Konekcija.uzmiKonekciju().createStatement().executeQuery(upit);
            // Ids and names are added in the same loop, which keeps idSubjekt index-aligned with
            // the combo items.
            while(rest.next()){
                this.idSubjekt.add(rest.getInt("subjekti_id"));
                jComboBox1.addItem(rest.getString("naziv"));                
            }
            // The statement came from createStatement, so it is closed through the result set.
            rest.getStatement().close();
            // Selecting index 0 here does not reload anything, because selectujSubjekt is still 0
            // at this point.
            jComboBox1.setSelectedIndex(0);
            this.izabranSubjekt = this.idSubjekt.get(jComboBox1.getSelectedIndex());
            this.selectujSubjekt = 1;
            this.selectujVrstuDokumenta=0;
            this.selectujObjekt = 0;
            this.selectujVrstu = 0;
            // The same cascade as the subject listener: types for the subject, then objects for
            // the subject and type 0, and then the first entry of each combo.
            this.napuniVrstuDokumenta(this.izabranSubjekt);
            jComboBox2.setSelectedIndex(0);
            this.izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
            this.napuniObjekte(this.izabranSubjekt,this.izabranaVrstaDokumenta);
            jComboBox6.setSelectedIndex(0);
            this.izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                        // Gates reopen only after every combo is filled, so later user changes
                        // trigger the listeners.
                        this.selectujVrstuDokumenta=1;
            this.selectujObjekt = 1;
            this.selectujVrstu = 1;
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferentMp.class.getName()).log(Level.SEVERE, null, ex);
        }
        pst.zaustaviTimer();
        jTabbedPane1.setComponentAt(0,null);
        jTabbedPane1.setComponentAt(0,this.tabela1);
    }

    /**
     * Rebuilds the object combo and its id list. The first entry is always "Svi Objekti" with id
     * 0, and it is added before the query, so index 0 exists even if the query fails. The query
     * keeps objects that appear in transactions of this subject's documents that have
     * dokumenta_dpspec rows.
     */
    public void napuniObjekte(int subjektId, int vrstaDokumentaId){
        idObjekt.clear();
        jComboBox6.removeAllItems();
        idObjekt.add(0);
        jComboBox6.addItem("Svi Objekti");
        // The clause "vrstadokumenta_id = X OR X = 0" makes 0 mean any type. With 0 the SQL
        // becomes "(... = 0 OR 0 = 0)", which is true for every row; with 4 only type 4 matches.
        String upit = "SELECT objekti.objekti_id, objekti.naziv FROM objekti WHERE objekti.objekti_id IN " +
                        "(SELECT DISTINCT dokumenta_transakcije.objekti_id FROM dokumenta_transakcije, dokumenta, dokumenta_dpspec " +
                        "WHERE dokumenta.dokumenta_id = dokumenta_transakcije.dokumenta_id AND dokumenta_transakcije.dokumenta_id = dokumenta_dpspec.dokumenta_id " +
                        "AND (dokumenta.vrstadokumenta_id = "+vrstaDokumentaId+" " +
                        "OR "+vrstaDokumentaId+" = 0) AND dokumenta.subjekti_id  = "+subjektId+" ) ORDER BY objekti.naziv";
        ResultSet rest = null;
        try {
            rest = Konekcija.uzmiKonekciju().createStatement().executeQuery(upit);
            // Set to 1 by the first returned row. When no object is found, a second entry "Nema
            // Objekata" with id 0 is added, so both entries map to id 0.
            int imaslog = 0;
            while(rest.next()){
                this.idObjekt.add(rest.getInt("objekti_id"));
                jComboBox6.addItem(rest.getString("naziv"));
                imaslog = 1;
            }
            rest.getStatement().close();
            if (imaslog == 0){
                this.idObjekt.add(0);
                jComboBox6.addItem("Nema Objekata");
            }
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferentMp.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Rebuilds the document type combo with "Sva Dokumenta" as id 0 at index 0, followed by the
     * types used by this subject's documents that have dokumenta_dpspec rows, ordered by id. Each
     * label is the id and the name, for example id 4 named Racun shows as "4 [Racun]".
     */
    public void napuniVrstuDokumenta(int subjektId){
        idVrstaDokumenta.clear();
        jComboBox2.removeAllItems();
        idVrstaDokumenta.add(0);
        jComboBox2.addItem("Sva Dokumenta");
        String upit = "SELECT vrstadokumenta.vrstadokumenta_id, vrstadokumenta.naziv FROM vrstadokumenta WHERE vrstadokumenta.vrstadokumenta_id IN " +
                        " (SELECT DISTINCT dokumenta.vrstadokumenta_id FROM dokumenta, dokumenta_dpspec WHERE dokumenta.dokumenta_id = dokumenta_dpspec.dokumenta_id " +
                        "AND dokumenta.subjekti_id = " +subjektId +" ) ORDER BY vrstadokumenta.vrstadokumenta_id";
        ResultSet rest = null;
        try {
            rest = Konekcija.uzmiKonekciju().createStatement().executeQuery(upit);
            while(rest.next()){
                this.idVrstaDokumenta.add(rest.getInt("vrstadokumenta_id"));
                jComboBox2.addItem(rest.getInt("vrstadokumenta_id")+" ["+rest.getString("naziv").concat("]"));
            }
            rest.getStatement().close();
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferentMp.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Builds the card query from the key set through setPrimKey, wrapped as a one-element list (42
     * gives "(42)"), and from the object id and date texts that the last napuniTabela* call
     * snapshotted. Before any report has run, those fields are still 0 and null.
     */
    public String getUpitKartica() {
        String grupaArtikals = "("+this.primKeyDetalj+")";
        upitKartica = "SELECT o_transakcije_id as \"Id\",o_datum                 as \"Datum\",o_opis                  as \"Opis\",o_duguje_kol            as \"Duguje\",o_potrazuje_kol         as \"Potrazuje\",o_cena_kartica          as \"Cena\",o_vrednost              as \"Vrednost\",o_saldo_kol             as \"Stanje\",o_saldo_cena            as \"StanjeVred\",o_saldo_vred            as \"SaldoKartica\",o_finraz                as \"FinRaz\",o_detalj                as \"D\" " +
        "FROM kartica_artikal_java("+this.objektId+",'"+grupaArtikals+"','"+this.pocetniDatum+"','"+this.krajnjiDatum+"') ORDER BY o_datum";
        return upitKartica;
    }

    /**
     * Shows the card in tab 3. The busy message goes in first, then the table built from
     * getUpitKartica, and the title shows the key. zaglavlje comes from the last report that was
     * built.
     */
    public void prikaziKartica() {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        StatusDisplayer.getDefault().setStatusText("Kartica - tabela");
        jTabbedPane1.setComponentAt(3, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(3);
        Boolean[] zbir = {false, false, false, false, false, false, false, false, false, false, false, false};
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        // Flags at 2, 3, 4, 6, 7 and 10 mark Opis, Duguje, Potrazuje, Vrednost, Stanje and FinRaz
        // in the card's select order.
        zbir[2] = true;
        zbir[3] = true;
        zbir[4] = true;
        zbir[6] = true;
        zbir[7] = true;
        zbir[10] = true;
        String[] razlika = {"", "", "", "", "", "", "", "", "", "", "", ""};
        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        // The entry for column 7 (Stanje) names columns 3 and 4, which are Duguje and Potrazuje.
        razlika[7] = "3,4";
        // 99 lies beyond the twelve card columns, and klasaDetalj is empty; both are passed to
        // IzvestajiTabela as they are.
        int[] pozicijaPkey = {99};
        String[] klasaDetalj = {""};
        iztTabelaKartica = new IzvestajiTabela(getUpitKartica(), this.zaglavlje, ProdajaProizvodjaciReferentMp.class, this, zbir, razlika, pozicijaPkey, klasaDetalj);
        this.jTabbedPane1.setTitleAt(3, "K-Kartica [" + this.primKeyDetalj + "]");
        this.jTabbedPane1.setComponentAt(3, this.iztTabelaKartica);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    /**
     * Detail query for the single id held in primKeyDetalj, with every output column of
     * detalj_dokumenta_transakcije_java given a readable alias.
     */
    public String getUpitDetalj() {
        this.upitDetalj = "SELECT o_transakcije_id as \"Id Transakcije\",o_dokumenta_id   as \"Id Dokumenta\",o_artikli_id     as \"Id Artikla\",o_artikli_sifra  as \"Sifra Artikla\",o_naziv_artikla  as \"Naziv Artikla\",o_jedinica_mere  as \"Jedinica Mere\",o_dokument       as \"Dokument\",o_dat_kni        as \"Datum Knjizenja\",o_naziv_partnera as \"Naziv Partnera\",o_stopa          as \"Stopa PDV\",o_kolicina       as \"Kolicina\",o_cenadobavljaca as \"Cena Dobavljaca\",o_deviznacena    as \"Devizna Cena\",o_cenakostanja   as \"Cena Kostanja\",o_marzaproc      as \"Proc. Marze\",o_marzafiks      as \"Fiksna Marza\",o_vpcena         as \"VP Cena\",o_mpcena         as \"MP Cena\",o_prodajnacena   as \"Prodajna Cena\",o_prosnabcena    as \"Pros.Nab.Cena\",o_valuta         as \"Valuta\",o_akcizaproc     as \"Akciza Proc\",o_akcizafiks     as \"Akciza fiksno\",o_izrrcena       as \"Razlika u ceni\",o_obracpore      as \"Obracunat PDV\",o_osnovica       as \"Osnovica za PDV\",o_vrednost       as \"Vrednost\",o_vredstavke     as \"Vrednost Stavke\",o_vredstavdev    as \"Devizna Vrednost\",o_faktrabat      as \"Rabat\",o_faktakciza     as \"Akciza\",o_indpdv         as \"Indikator PDV\",o_menjacenzal    as \"Menja cenu zalihe\",o_menjaprodcen   as \"Menja prodajnu cenu\",o_niv_kolicina   as \"Nivelacija Kolicina\",o_niv_procenat   as \"Nivelacija Procenat\",o_niv_staracena  as \"Nivelacija Stara Cena\",o_niv_tarife_id  as \"Nivelacija Tarifa ID\" FROM detalj_dokumenta_transakcije_java(" + this.primKeyDetalj + ")";
        return this.upitDetalj;
    }

    /**
     * The single key shared by the card and the detail. The card query uses it as a one-element
     * list and the detail query as a single id, so it has to be set before each of prikaziKartica
     * and prikaziDetalj.
     */
    public void setPrimKey(int primKey) {
        this.primKeyDetalj = primKey;

    }

    /**
     * Shows the detail in tab 4, using the busy message while IzvestajiDetalj is built from
     * getUpitDetalj and the header of the last report.
     */
    public void prikaziDetalj() {
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        jTabbedPane1.setComponentAt(4, pst.getPoruka());
        jTabbedPane1.setTitleAt(4, "Detalj [" + this.primKeyDetalj + "]");
        jTabbedPane1.setSelectedIndex(4);
        iztDetalj = new IzvestajiDetalj(getUpitDetalj(), this.zaglavlje, ProdajaProizvodjaciReferentMp.class, this);
        jTabbedPane1.setComponentAt(4, iztDetalj);
        pst.zaustaviTimer();
    }

    /**
     * Fills and shows the ProdajaProizvodjacArtikalMp Jasper report for the current filters. A
     * Swing timer meanwhile updates jLabelVremeKonta once a second, and the finally block stops it
     * whether filling succeeds or fails. SQL and Jasper exceptions are printed, and the label
     * keeps the last time it showed.
     */
    public void stampa(){
        try {
            NumberFormat format = NumberFormat.getNumberInstance();
            // Two minimum integer digits pad the elapsed time. For 125000 ms, minutes is 125000 /
            // 60000 = 2 and seconds is 125000 % 60000 / 1000 = 5, so the label reads "02:05".
            format.setMinimumIntegerDigits(2);
            // Final so that the timer's anonymous listener can read it.
            final long start = System.currentTimeMillis();
            jLabelVremeKonta.setForeground(Color.red);
            jLabelVremeKonta.setFont(new Font("Tahoma",0,12));
            Timer tim = new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                long temp = System.currentTimeMillis();
                int minutes = (int)((temp - start) / 60000);
                int seconds = (int)((temp - start) % 60000 / 1000);
                jLabelVremeKonta.setText(format.format(minutes) + ":" + format.format(seconds));
            }
        });
            // An initial delay of 0 shows "00:00" at once instead of after the first second.
            tim.setInitialDelay(0);
            tim.start();
            try {
            InputStream reportTemplate = RetreiveFileStream.getFileStream("report/templates/roba/ProdajaProizvodjacArtikalMp.jrxml");
            // Same two-digit-year pattern as the mask, so the field text parses directly into Date
            // parameters.
            DateFormat df = new SimpleDateFormat("dd.MM.yy");
            try{
                prvidatum = df.parse(jFormattedTextField1.getText());
                drugidatum = df.parse(jFormattedTextField2.getText());
            }catch (ParseException ex) {
             Logger.getLogger(ProdajaProizvodjaciReferentMp.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The same name-to-id lookup as the report buttons, except that a name with no row
            // gives grupa 0 instead of skipping the report.
            TreePath tp = jTree1.getSelectionPath();
            int idGrupaStampa;
            String nazivGrupaStampa;
            if (tp != null) {
                String nazivProizvodjaci = tp.getLastPathComponent().toString();
                String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                statement.setString(1, nazivProizvodjaci);
                ResultSet results = statement.executeQuery();
                if (results.next()) {
                    idGrupaStampa = results.getInt("proizvodjaci_id");
                } else {
                    idGrupaStampa = 0;
                }
                statement.close();
                // TreePath.toString lists every node on the path inside brackets, separated by
                // commas, so the printed group name shows the whole path and not just the selected
                // node.
                nazivGrupaStampa = tp.toString();
            } else {
                idGrupaStampa = 0;
                nazivGrupaStampa = "Svi Proizvodjaci";
            }
            // The keys must match the parameter names declared in the template; the ids come from
            // the parallel lists at the current combo indexes.
            Map<String, Object> params =new HashMap<String, Object>();
            params.put("subjekt", idSubjekt.get(jComboBox1.getSelectedIndex()));
            params.put("objekt", idObjekt.get(jComboBox6.getSelectedIndex()));
            params.put("vrstadokumenta", idVrstaDokumenta.get(jComboBox2.getSelectedIndex()));
            params.put("grupa", idGrupaStampa);
            params.put("prvidatum", prvidatum);
            params.put("drugidatum", drugidatum);
            params.put("subjektnaziv", jComboBox1.getSelectedItem().toString());
            params.put("objektnaziv", jComboBox6.getSelectedItem().toString());
            params.put("vrstadokumentanaziv", jComboBox2.getSelectedItem().toString());
            params.put("grupanaziv", nazivGrupaStampa);

            // The .jrxml template is compiled again on every print before it is filled over the
            // shared connection.
            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,params,Konekcija.uzmiKonekciju());
            // V i e w e r
            PogledStampaJasper psj = new PogledStampaJasper();
            // The filled report opens in a JRViewer through PogledStampaJasper.
            psj.pogledStampa(new JRViewer(jasperPrint),"Štampa dokumenta...");
            } finally {
                tim.stop();
            }
       } catch (SQLException ex) {
           Exceptions.printStackTrace(ex);
       } catch (JRException ex) {
           Exceptions.printStackTrace(ex);
       }
    }

    /**
     * Same steps as stampa, using the ProdajaProizvodjacArtikalMpZap template instead.
     */
    public void stampa1(){
        try {
            NumberFormat format = NumberFormat.getNumberInstance();
            format.setMinimumIntegerDigits(2);
            final long start = System.currentTimeMillis();
            jLabelVremeKonta.setForeground(Color.red);
            jLabelVremeKonta.setFont(new Font("Tahoma",0,12));
            // Same elapsed-time display as in stampa.
            Timer tim = new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                long temp = System.currentTimeMillis();
                int minutes = (int)((temp - start) / 60000);
                int seconds = (int)((temp - start) % 60000 / 1000);
                jLabelVremeKonta.setText(format.format(minutes) + ":" + format.format(seconds));
            }
        });
            tim.setInitialDelay(0);
            tim.start();
            try {
            // The only line that differs from stampa.
            InputStream reportTemplate = RetreiveFileStream.getFileStream("report/templates/roba/ProdajaProizvodjacArtikalMpZap.jrxml");
            DateFormat df = new SimpleDateFormat("dd.MM.yy");
            try{
                prvidatum = df.parse(jFormattedTextField1.getText());
                drugidatum = df.parse(jFormattedTextField2.getText());
            }catch (ParseException ex) {
             Logger.getLogger(ProdajaProizvodjaciReferentMp.class.getName()).log(Level.SEVERE, null, ex);
            }
            TreePath tp = jTree1.getSelectionPath();
            int idGrupaStampa;
            String nazivGrupaStampa;
            if (tp != null) {
                String nazivProizvodjaci = tp.getLastPathComponent().toString();
                String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                statement.setString(1, nazivProizvodjaci);
                ResultSet results = statement.executeQuery();
                if (results.next()) {
                    idGrupaStampa = results.getInt("proizvodjaci_id");
                } else {
                    idGrupaStampa = 0;
                }
                statement.close();
                // The printed group name is again the full bracketed tree path.
                nazivGrupaStampa = tp.toString();
            } else {
                idGrupaStampa = 0;
                nazivGrupaStampa = "Svi Proizvodjaci";
            }
            Map<String, Object> params =new HashMap<String, Object>();
            params.put("subjekt", idSubjekt.get(jComboBox1.getSelectedIndex()));
            params.put("objekt", idObjekt.get(jComboBox6.getSelectedIndex()));
            params.put("vrstadokumenta", idVrstaDokumenta.get(jComboBox2.getSelectedIndex()));
            params.put("grupa", idGrupaStampa);
            params.put("prvidatum", prvidatum);
            params.put("drugidatum", drugidatum);
            params.put("subjektnaziv", jComboBox1.getSelectedItem().toString());
            params.put("objektnaziv", jComboBox6.getSelectedItem().toString());
            params.put("vrstadokumentanaziv", jComboBox2.getSelectedItem().toString());
            params.put("grupanaziv", nazivGrupaStampa);

            JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,params,Konekcija.uzmiKonekciju());
            // V i e w e r
            PogledStampaJasper psj = new PogledStampaJasper();
            psj.pogledStampa(new JRViewer(jasperPrint),"Štampa dokumenta...");
            } finally {
                tim.stop();
            }
       } catch (SQLException ex) {
           Exceptions.printStackTrace(ex);
       } catch (JRException ex) {
           Exceptions.printStackTrace(ex);
       }
    }

    /**
     * Returns the producer ids linked to the referent whose naziv equals the logged-in user name,
     * as a parenthesised comma list. Rows 3 and 7 build "3,7,", and removing the trailing comma
     * gives "(3,7)"; no rows, or a failed query, give "(0)".
     */
    public String napuniProizvodjace(){
        String korisnik = Konekcija.uzmiKorisnika();
       String nizProizvodjaca = "";
       String upit = " SELECT referenti_proizvodjaci.proizvodjaci_id FROM referenti_proizvodjaci, referenti WHERE referenti_proizvodjaci.referenti_id = referenti.referenti_id AND referenti.naziv = ?";
       ResultSet rest = null;
       try {
            PreparedStatement ps = Konekcija.uzmiKonekciju().prepareStatement(upit);
            ps.setString(1, korisnik);
            rest = ps.executeQuery();
            while(rest.next()){
                // Each id is followed by a comma; the comma after the last id is removed below.
                nizProizvodjaca=nizProizvodjaca.concat(rest.getString("proizvodjaci_id")).concat(",");
            }
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(ProdajaProizvodjaciReferentMp.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                // The commit runs on the shared connection even when the query failed, which ends
                // the current transaction there; a failure to commit is only printed.
                Konekcija.uzmiKonekciju().commit();
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
       }
        if (nizProizvodjaca.length()>0){
            // length()-1 drops the trailing comma before the parentheses are added.
            nizProizvodjaca = "("+nizProizvodjaca.substring(0,nizProizvodjaca.length()-1)+")";
            return nizProizvodjaca;
        }else{
            return "(0)";
        }

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    /**
     * Print button 1, which runs stampa.
     */
    private JButton jButton2;
    /**
     * Volume report button, which fills tab 1.
     */
    private JButton jButton3;
    /**
     * Weight report button, which fills tab 2.
     */
    private JButton jButton4;
    /**
     * Print button 2, which runs stampa1.
     */
    private JButton jButton5;
    /**
     * Article-by-object report button, which fills tab 0.
     */
    private JButton jButton6;
    /**
     * Partner-article-object report button, which fills tab 0.
     */
    private JButton jButton7;
    /**
     * Subject names; idSubjekt holds the ids at the same indexes.
     */
    private JComboBox jComboBox1;
    /**
     * Document type labels; idVrstaDokumenta holds the ids at the same indexes.
     */
    private JComboBox jComboBox2;
    /**
     * Object names; idObjekt holds the ids at the same indexes.
     */
    private JComboBox jComboBox6;
    /**
     * Start date in dd.MM.yy form; its text goes into the SQL and is parsed for printing.
     */
    private JFormattedTextField jFormattedTextField1;
    /**
     * End date in dd.MM.yy form, used the same way as the start date.
     */
    private JFormattedTextField jFormattedTextField2;
    /**
     * Shows the mm:ss elapsed time while a print runs.
     */
    private JLabel jLabelVremeKonta;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    /**
     * Five tabs whose indexes the report methods hard-code, from 0 for producers to 4 for the
     * detail.
     */
    private JTabbedPane jTabbedPane1;
    /**
     * Producer tree; its selected node's name is looked up to find the producer id.
     */
    private JTree jTree1;
    // End of variables declaration//GEN-END:variables

}
