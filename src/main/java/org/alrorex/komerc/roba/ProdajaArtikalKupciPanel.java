/*
 * Builds a Swing panel that reports the sales of one article to customers. A header form bound to
 * ProdajaArtikalKupciVO collects a subject, an object, an article and a date range through combo
 * lookups and date fields. The open button queues napuniProdaju on the event thread. That method
 * reads the form's value object, builds a call to izlaz_referent_artikal_partneri_java and shows
 * the resulting IzvestajiTabela in the first tab. The print button runs stampa on a background
 * thread, which compiles a Jasper template, fills it with the same form values and opens it in a
 * viewer while a Swing timer shows the elapsed time.
 */
package org.alrorex.komerc.roba;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Font;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.sql.Connection;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JRViewer;

import org.alrorex.VOObjekti.komerc.ProdajaArtikalKupciVO;
import org.alrorex.api.ArtikalDetalj;
import org.alrorex.api.Konekcija;
import org.alrorex.api.ObjektReferentSviComboDataLocator;
import org.alrorex.api.PogledStampaJasper;
import org.alrorex.api.PostaviTimer;
import org.alrorex.api.RetreiveFileStream;
import org.alrorex.api.SubjektReferentComboDataLocator;
import org.alrorex.tabele.IzvestajiDetalj;
import org.alrorex.tabele.IzvestajiTabela;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.util.Cancellable;
import org.openide.util.Exceptions;
import org.openswing.swing.client.DateControl;

public class ProdajaArtikalKupciPanel extends JPanel {

    Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Form controller for the header form, constructed with this panel; the article search button
     * delegates to it.
     */
    ProdajaArtikalKupciZaglavljeDetaljFrameController zaglavljeController = null;
    ObjektReferentSviComboDataLocator objektReferent = null;
    SubjektReferentComboDataLocator subjektReferent = null;
    ArtikalReferentComboDataLocator comboLocatorArtikal = null;
    private int prviPutDatum = 0;
    int id = 0;
    /**
     * Placeholder text for tab 0, shown until napuniProdaju puts the report table there.
     */
    String praznostr1 = "Ovde će biti prikazana \nprodaja artikla\nizborom tabele 1 \n- - - - - - - - -\n";
    JTextArea tabela1 = new JTextArea(praznostr1);
    /**
     * Report title built by napuniProdaju from names held in the VO: subject and object on the
     * first line, the article on the second and the period on the third.
     */
    private String zaglavlje;
    /**
     * Holds the table built by the latest napuniProdaju call; each call replaces it with a new
     * instance.
     */
    IzvestajiTabela iztTabela;
    IzvestajiTabela iztTabelaKartica;
    IzvestajiDetalj iztDetalj;
    /**
     * Caret flag for prviDatum: 0 means no key has been handled since the field gained focus, and
     * 1 means the jump-to-start trick in prviDatumKeyPressed has already run.
     */
    private int prviPrviDatum = 0;
    /**
     * Same flag as prviPrviDatum, used by the drugiDatum handlers.
     */
    private int prviDrugiDatum = 0;
    HashSet pkCenovnik;
    private org.openswing.swing.client.ComboBoxVOControl artikal;
    private javax.swing.JButton detaljPartnera;
    private org.openswing.swing.client.DateControl drugiDatum;
    private org.openswing.swing.form.client.Form formZaglavljeKartica;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private org.openswing.swing.client.LabelControl labelControl1;
    private org.openswing.swing.client.LabelControl labelControl2;
    private org.openswing.swing.client.ComboBoxVOControl objekt;
    private javax.swing.JButton otvoriKarticu;
    private org.openswing.swing.client.DateControl prviDatum;
    private javax.swing.JButton stampajKarticu;
    private org.openswing.swing.client.ComboBoxVOControl subjektiId;
    private javax.swing.JButton traziArtikal;
    private org.openswing.swing.client.LabelControl vremeStampe;

    /**
     * Wires the three lookup combos to their data locators and maps lookup columns onto form
     * attributes, then attaches the form controller and the first tab. Everything here runs after
     * initComponents, because that method creates the controls it configures.
     */
    public ProdajaArtikalKupciPanel() {
        initComponents();
        // Each addCombo2ParentLink copies a column of the chosen lookup row into the form
        // attribute with the same name. The linked kratakNaziv is what later reaches zaglavlje and
        // the report's subjektnaziv parameter.
        subjektReferent = new SubjektReferentComboDataLocator();
        subjektiId.setComboDataLocator(subjektReferent);
        subjektiId.setComboValueObjectClassName("org.alrorex.VOObjekti.SubjektiLookupVO");
        // All lookup columns are hidden first, so only the columns turned on below, with their
        // preferred widths, show in the drop-down.
        subjektiId.setAllColumnVisible(false);

        subjektiId.addCombo2ParentLink("subjektiId", "subjektiId");

        subjektiId.addCombo2ParentLink("kratakNaziv", "kratakNaziv");
        subjektiId.setVisibleColumn("kratakNaziv", true);
        subjektiId.setPreferredWidthColumn("kratakNaziv", 120);

        subjektiId.addCombo2ParentLink("subjektiSifra", "subjektiSifra");
        subjektiId.setVisibleColumn("subjektiSifra", true);
        subjektiId.setPreferredWidthColumn("subjektiSifra", 30);

        subjektiId.addCombo2ParentLink("mesto", "mesto");
        subjektiId.setVisibleColumn("mesto", true);
        subjektiId.setPreferredWidthColumn("mesto", 100);

        // Object lookup; its locator is given the logged-in user from Konekcija before the combo
        // is used.
        objektReferent = new ObjektReferentSviComboDataLocator();
        objekt.setComboDataLocator(objektReferent);
        objektReferent.setKorisnik(Konekcija.uzmiKorisnika());
        objekt.setComboValueObjectClassName("org.alrorex.VOObjekti.ObjektiLookupVO");
        objekt.setAllColumnVisible(false);

        objekt.addCombo2ParentLink("objektiId", "objektiId");
        objekt.addCombo2ParentLink("objektiSifra", "objektiSifra");
        objekt.setVisibleColumn("objektiSifra", true);
        objekt.setPreferredWidthColumn("objektiSifra", 40);

        // Linking objektiNaziv puts the object's name into the VO, where the table title and the
        // report parameter objektnaziv read it.
        objekt.addCombo2ParentLink("objektiNaziv", "objektiNaziv");
        objekt.setVisibleColumn("objektiNaziv", true);
        objekt.setPreferredWidthColumn("objektiNaziv", 150);

        // Article lookup; its locator is given the current referent id from Konekcija.
        comboLocatorArtikal = new ArtikalReferentComboDataLocator();
        artikal.setComboDataLocator(comboLocatorArtikal);
        comboLocatorArtikal.setReferent(Konekcija.uzmiIdReferenta());
        artikal.setComboValueObjectClassName("org.alrorex.VOObjekti.cenovnik.ArtikliCenovnikLookupVO");
        artikal.setAllColumnVisible(false);

        artikal.addCombo2ParentLink("artikliId", "artikliId");

        artikal.addCombo2ParentLink("artikliSifra", "artikliSifra");
        artikal.setVisibleColumn("artikliSifra", true);
        artikal.setPreferredWidthColumn("artikliSifra", 80);

        // Linking artikliNaziv is what fills the "[...]" part of the tab title set in
        // napuniProdaju.
        artikal.addCombo2ParentLink("artikliNaziv", "artikliNaziv");
        artikal.setVisibleColumn("artikliNaziv", true);
        artikal.setPreferredWidthColumn("artikliNaziv", 300);

        artikal.addCombo2ParentLink("artikliJmer", "artikliJmer");
        artikal.setVisibleColumn("artikliJmer", true);
        artikal.setPreferredWidthColumn("artikliJmer", 30);

        // The controller is created only after all combos are configured, and is then set as the
        // header form's controller.
        zaglavljeController = new ProdajaArtikalKupciZaglavljeDetaljFrameController(this);
        formZaglavljeKartica.setFormController(zaglavljeController);

        // Creates tab index 0. napuniProdaju calls setTitleAt(0) and setComponentAt(0), which need
        // this tab to exist.
        jTabbedPane1.addTab("1.Prodaja artikla", tabela1);
        // Deferred to the event queue, so it runs after the constructor has returned and the
        // controller is attached.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                // forma se otvara u rezimu unosa
                formZaglavljeKartica.setMode(1);
                // Selects the first subject only when the lookup returned at least one row, so an
                // empty list leaves the combo with nothing selected.
                if (subjektiId.getRowCount() > 0) {
                    subjektiId.setSelectedIndex(0);
                }
            }
        });

    }

    /**
     * These accessors return the live header controls and locators themselves, so callers act
     * directly on the components shown in this panel.
     */
    public org.openswing.swing.client.ComboBoxVOControl getSubjektCombo() {
        return subjektiId;
    }

    public org.openswing.swing.client.ComboBoxVOControl getObjektCombo() {
        return objekt;
    }

    public org.openswing.swing.client.ComboBoxVOControl getArtikalCombo() {
        return artikal;
    }

    public ObjektReferentSviComboDataLocator getObjektReferent() {
        return objektReferent;
    }

    public ArtikalReferentComboDataLocator getComboLocatorArtikal() {
        return comboLocatorArtikal;
    }

    public org.openswing.swing.form.client.Form getFormZaglavljePanel() {
        return formZaglavljeKartica;
    }

    /**
     * Returns the traziArtikal button.
     */
    public javax.swing.JButton getIzaberiCenovnik() {
        return traziArtikal;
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
    private void initComponents() {//GEN-BEGIN:initComponents
        formZaglavljeKartica = new org.openswing.swing.form.client.Form();
        labelControl1 = new org.openswing.swing.client.LabelControl();
        subjektiId = new org.openswing.swing.client.ComboBoxVOControl();
        objekt = new org.openswing.swing.client.ComboBoxVOControl();
        artikal = new org.openswing.swing.client.ComboBoxVOControl();
        labelControl2 = new org.openswing.swing.client.LabelControl();
        traziArtikal = new javax.swing.JButton();
        prviDatum = new org.openswing.swing.client.DateControl();
        drugiDatum = new org.openswing.swing.client.DateControl();
        detaljPartnera = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        stampajKarticu = new javax.swing.JButton();
        vremeStampe = new org.openswing.swing.client.LabelControl();
        otvoriKarticu = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();

        // Binds the header form to ProdajaArtikalKupciVO. napuniProdaju, stampa and
        // detaljPartneraActionPerformed cast the form's value object to this class.
        formZaglavljeKartica.setVOClassName("org.alrorex.VOObjekti.komerc.ProdajaArtikalKupciVO");
        formZaglavljeKartica.setLayout(new java.awt.GridBagLayout());

        labelControl1.setLabel("Subjekt");
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(labelControl1, gridBagConstraints1);

        // The attribute names set on the controls (subjektiId, objektiId, artikliId, prviDatum,
        // drugiDatum) are the VO properties later read for the query and the report parameters.
        subjektiId.setAttributeName("subjektiId");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(subjektiId, gridBagConstraints1);

        objekt.setAttributeName("objektiId");
        objekt.setToolTipText("Objekti za izabran subjekt");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        // Spans five grid columns, so the object combo sits above the search button, the detail
        // button and both date fields in row 1.
        gridBagConstraints1.gridwidth = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(objekt, gridBagConstraints1);

        artikal.setAttributeName("artikliId");
        artikal.setToolTipText("Objekti za izabran subjekt");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(artikal, gridBagConstraints1);

        labelControl2.setLabel("Artikal");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(labelControl2, gridBagConstraints1);

        // Icons are loaded from the classpath through getResource.
        traziArtikal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/trazi.gif"))); // NOI18N
        traziArtikal.setToolTipText("<html>Traži partnera</html>");
        traziArtikal.setAlignmentY(0.0F);
        traziArtikal.setFocusable(false);
        traziArtikal.setMargin(new java.awt.Insets(0, 0, 0, 0));
        traziArtikal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                traziArtikalActionPerformed(evt);
            }
        });
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(traziArtikal, gridBagConstraints1);

        prviDatum.setAttributeName("prviDatum");
        prviDatum.setTextAlignment(javax.swing.SwingConstants.CENTER);
        // Focus and key handlers on the date fields drive the caret trick and the Enter navigation
        // further down.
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
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(prviDatum, gridBagConstraints1);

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
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(drugiDatum, gridBagConstraints1);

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
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavljeKartica.add(detaljPartnera, gridBagConstraints1);

        // Side panel that holds the open and print buttons and the elapsed-time label used by
        // stampa.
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
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(stampajKarticu, gridBagConstraints1);

        vremeStampe.setLabel("Vreme");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 10;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(vremeStampe, gridBagConstraints1);

        otvoriKarticu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/table2.gif"))); // NOI18N
        otvoriKarticu.setText("1");
        otvoriKarticu.setToolTipText("<html>Prikaži karticu</html>");
        otvoriKarticu.setMargin(new java.awt.Insets(0, 0, 0, 0));
        otvoriKarticu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otvoriKarticuActionPerformed(evt);
            }
        });
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(1, 1, 0, 0);
        jPanel1.add(otvoriKarticu, gridBagConstraints1);

        // Header form and button panel sit side by side on top, and the tabbed pane fills the
        // rest, growing in both directions as the panel is resized.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(formZaglavljeKartica, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 671, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(formZaglavljeKartica, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addContainerGap())
        );
    }//GEN-END:initComponents

    private void traziArtikalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_traziArtikalActionPerformed
        // Article search is handled entirely by the form controller.
        zaglavljeController.traziArtikal();
    }//GEN-LAST:event_traziArtikalActionPerformed

    /**
     * Runs the report on a separate thread with a NetBeans progress handle for its duration.
     * Compiling and filling the Jasper report therefore happen off the event thread.
     */
    private void stampajKarticuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stampajKarticuActionPerformed
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                // The progress handle is started before stampa and finished after it returns, so
                // it spans the whole compile, fill and view step.
                ProgressHandle p = ProgressHandleFactory.createHandle("Cenovnik artikala, \u041e\u010ditavam podatke iz baze", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Cenovnik artikala...");
                stampa();
                p.finish();
            }
        };
        // A plain new Thread is started on each click, so repeated clicks start independent report
        // runs.
        Thread t = new Thread(run);
        t.start();
    }//GEN-LAST:event_stampajKarticuActionPerformed
    /**
     * Puni tabelu prodaje artikla na niti dogadjaja, posle ovog klika
     */
    private void otvoriKarticuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otvoriKarticuActionPerformed
        // The table and the tabs are Swing components, so the sales table is built on the event
        // dispatch thread.
        Runnable run = new Runnable() {

            @Override
            public void run() {
                Cancellable clb = new Cancellable() {

                    public boolean cancel() {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                };
                // Because this runnable runs on the event thread, the handle starts and finishes
                // within the same event as the table build.
                ProgressHandle p = ProgressHandleFactory.createHandle("Otvaram normativ", clb);
                p.start();
                StatusDisplayer.getDefault().setStatusText("Odabran normativ");
                // Builds the sales table from whatever the header form holds at the moment this
                // queued event runs.
                napuniProdaju();
                p.finish();
            }
        };
        SwingUtilities.invokeLater(run);
    }//GEN-LAST:event_otvoriKarticuActionPerformed

    private void prviDatumFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_prviDatumFocusGained
        // Regaining focus re-arms the caret trick for the next key typed into prviDatum.
        prviPrviDatum = 0;
    }//GEN-LAST:event_prviDatumFocusGained

    /**
     * On the first key after focus, Robot synthesizes a release of that key, a Home press and
     * release, and then the same key again. The repeated keystroke therefore lands after the caret
     * has moved to the start of the field.
     */
    private void prviDatumKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_prviDatumKeyPressed
        if (prviPrviDatum == 0) {
            try {
                // A new Robot is created on each use; its constructor throws AWTException if the
                // platform does not allow it.
                Robot robot = new Robot();
                robot.keyRelease(evt.getKeyCode());
                robot.keyPress(KeyEvent.VK_HOME);
                robot.keyRelease(KeyEvent.VK_HOME);
                robot.keyPress(evt.getKeyCode());
                robot.keyRelease(evt.getKeyCode());
                // The flag is set before the synthesized keys come back through the event queue.
                // Their own keyPressed then sees 1 and does not repeat the trick endlessly.
                prviPrviDatum = 1;
            } catch (AWTException ex) {
                Logger.getLogger(ProdajaArtikalKupciPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_prviDatumKeyPressed

    private void prviDatumKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_prviDatumKeyReleased
        // Enter in the first date moves focus to the second date, so the period can be typed
        // without the mouse.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            drugiDatum.requestFocus();
        }
    }//GEN-LAST:event_prviDatumKeyReleased

    private void drugiDatumFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_drugiDatumFocusGained
        // Re-arms the caret trick for drugiDatum whenever it gains focus.
        prviDrugiDatum = 0;
    }//GEN-LAST:event_drugiDatumFocusGained

    /**
     * Same Home-and-repeat keystroke sequence as prviDatumKeyPressed, guarded by prviDrugiDatum.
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
                Logger.getLogger(ProdajaArtikalKupciPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_drugiDatumKeyPressed

    private void drugiDatumKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_drugiDatumKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            drugiDatum.requestFocus();
        }
    }//GEN-LAST:event_drugiDatumKeyReleased

    private void detaljPartneraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_detaljPartneraActionPerformed
        // Reads the article id from the form's current value object and opens ArtikalDetalj for
        // that article.
        ProdajaArtikalKupciVO vo = (ProdajaArtikalKupciVO) formZaglavljeKartica.getVOModel().getValueObject();
        new ArtikalDetalj(vo.getArtikliId());
    }//GEN-LAST:event_detaljPartneraActionPerformed
    /**
     * Formira tabelu prodaje artikla po kupcima u prvom tabu
     * na osnovu podataka iz forme zaglavlja
     */
    public void napuniProdaju() {
        // Status text is set before any work so the user sees which report is being built.
        StatusDisplayer.getDefault().setStatusText("Prodaja Artikla - tabela");
        // Starts a timer whose message component sits in tab 0 until the table is ready. It is
        // stopped at the end, after the table replaces it.
        PostaviTimer pst = new PostaviTimer();
        pst.postaviTimer();
        // All query arguments and titles come from this one snapshot of the header form's value
        // object.
        ProdajaArtikalKupciVO vo = (ProdajaArtikalKupciVO) formZaglavljeKartica.getVOModel().getValueObject();
        // Tab 0 must exist; the constructor guarantees it. The title shows the chosen article's
        // name, for example "1.Prodaja artikla [name]".
        jTabbedPane1.setTitleAt(0, "1.Prodaja artikla [" + vo.getArtikliNaziv() + "]");
        jTabbedPane1.setComponentAt(0, pst.getPoruka());
        jTabbedPane1.setSelectedIndex(0);
        // Calls a database function with subject, referent, object, article and both dates. The
        // referent comes from Konekcija, not the form. The dates are embedded as quoted text from
        // the VO's values, and rows are ordered by partner name. The eleven aliased columns fix
        // the column count used by zbir and razlika.
        String query = "SELECT o_partneri_id    as \"Id\", o_sifra_partner        as \"Sifra\", o_naziv_partner        as \"Naziv\", o_mesto_partner        as \"Mesto\", o_potrazuje_kol        as \"Kolicina\", o_potrazuje_vred       as \"Bruto\", o_cena_izlaz           as \"CenaB\", o_rabat                as \"Rabat\", o_procrab              as \"%Rab\", o_neto                 as \"Neto\", o_cena_neto            as \"CenaN\" FROM izlaz_referent_artikal_partneri_java(" +
                vo.getSubjektiId() + "," + Konekcija.uzmiIdReferenta() + "," + vo.getObjektiId() + "," + vo.getArtikliId() + ",'" + vo.getPrviDatum() + "','" + vo.getDrugiDatum() + "') ORDER BY o_naziv_partner";
        // kolone koje se sabiraju u zbirnom redu
        Boolean zbir[] = new Boolean[11];
        // A new Boolean[] holds nulls, so every element is set to false first and only the chosen
        // indices are turned on.
        for (int i = 0; i < zbir.length; i++) {
            zbir[i] = false;
        }
        // Indices 3, 4, 5, 7 and 9 are flagged for the summary row; IzvestajiTabela receives the
        // array as is.
        zbir[3] = true;
        zbir[4] = true;
        zbir[5] = true;
        zbir[7] = true;
        zbir[9] = true;
        // One entry per selected column, all empty strings, since a new String[] would otherwise
        // hold nulls.
        final String razlika[] = new String[11];

        for (int i = 0; i < razlika.length; i++) {
            razlika[i] = "";
        }
        zaglavlje = "Prodaja artikla po kupcima Subjekt:" + vo.getKratakNaziv() + " - Objekt: " + vo.getObjektiNaziv() + "\nArtikal: " + vo.getArtikliNaziv() + "\nPeriod: " + vo.getPrviDatum() + "-" + vo.getDrugiDatum();
        // Index 0 is the first selected column, o_partneri_id aliased as "Id".
        final int[] pozicijaPkey = {0};
        // Passed with pozicijaPkey to IzvestajiTabela as the detail class name for rows.
        final String[] klasaDetalj = {"api.PartnerDetalj"};

        // Jasper template and spreadsheet template paths that IzvestajiTabela uses for its own
        // export and print actions.
        String jasperFile = "report/templates/roba/ProdajaArtikalKupciJTable.jrxml";
        String xslFile = "xsl/ProdajaArtikalKupci.xls";
        // The table is built from the query and the summary settings, with this panel and its
        // class passed as context.
        iztTabela = new IzvestajiTabela(query, zaglavlje, ProdajaArtikalKupciPanel.class, this, zbir,
                razlika,
                pozicijaPkey,
                klasaDetalj,
                jasperFile, xslFile);
        // Replaces the timer's message component in tab 0 with the finished table.
        jTabbedPane1.setComponentAt(0, iztTabela);
        pst.zaustaviTimer();
        StatusDisplayer.getDefault().setStatusText("Završeno kreiranje klase za tabelu");
    }

    public void stampa() {
        // Reads the same header values as napuniProdaju, but passes them to Jasper as report
        // parameters instead of building SQL.
        ProdajaArtikalKupciVO vo = (ProdajaArtikalKupciVO) formZaglavljeKartica.getVOModel().getValueObject();

        try {
                // Two minimum integer digits make the clock read like 03:07 rather than 3:7.
                NumberFormat format = NumberFormat.getNumberInstance();
                format.setMinimumIntegerDigits(2);
                // The start time is captured once; the timer below measures elapsed time from it.
                final long start = System.currentTimeMillis();
                // The elapsed-time label is restyled in red with a 12-point plain font while
                // printing runs.
                vremeStampe.setForeground(Color.red);
                vremeStampe.setFont(new Font("Tahoma", Font.PLAIN, 12));
                // prikazuje proteklo vreme stampe u formatu mm:ss
                Timer tim = new Timer(1000, new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Example: 125300 ms elapsed gives minutes 125300/60000 = 2 and seconds
                        // (125300 % 60000)/1000 = 5, shown as "02:05".
                        long temp = System.currentTimeMillis();
                        int minutes = (int) ((temp - start) / 60000);
                        int seconds = (int) (((temp - start) % 60000) / 1000);
                        vremeStampe.setText(format.format(minutes) + ":" + format.format(seconds));
                    }
                });
                // Zero initial delay makes the first tick fire at once, so the label shows 00:00
                // immediately and then updates every second.
                tim.setInitialDelay(0);
                tim.start();
                // The inner try exists only for its finally, which stops the timer whether the
                // report succeeds or throws.
                try {


                // The template is read as a stream through RetreiveFileStream from the relative
                // report path.
                InputStream reportTemplate = RetreiveFileStream.getFileStream("report/templates/roba/ProdajaReferentArtikalKupci.jrxml");


                // Keys must match the parameter names declared in the Jasper template. The ids
                // select the data, and the three names are given for display in the report.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("subjekt", vo.getSubjektiId());
                params.put("objekt", vo.getObjektiId());
                params.put("referent", Konekcija.uzmiIdReferenta());
                params.put("artikal", vo.getArtikliId());
                params.put("prvidatum", vo.getPrviDatum());
                params.put("drugidatum", vo.getDrugiDatum());
                params.put("subjektnaziv", vo.getKratakNaziv());
                params.put("objektnaziv", vo.getObjektiNaziv());
        params.put("artikalnaziv",vo.getArtikliNaziv());
                // The template is compiled from source on every print, so changes to the .jrxml
                // take effect without a separate compile step.
                JasperReport jasperReport = JasperCompileManager.compileReport(reportTemplate);
                // The report runs its own query over a connection obtained from Konekcija for this
                // fill.
                JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params, Konekcija.uzmiKonekciju());
                PogledStampaJasper psj = new PogledStampaJasper();
                // Shows the filled report in a JRViewer through PogledStampaJasper with the given
                // title.
                psj.pogledStampa(new JRViewer(jasperPrint), "Štampa dokumenta...");
                } finally {
                    tim.stop();
                }
        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
        }
    }


}
