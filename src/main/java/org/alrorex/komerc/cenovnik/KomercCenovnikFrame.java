/*
 * Builds the article price-list screen: a header form holding subject, objekt, article code field,
 * search button and article combo, with a grid of the chosen article's prices per subject and
 * objekt below it. The constructor lays out the components, gives each combo its data locator,
 * hands the form to KomercCenovnikZaglavljeDetaljFrameController and configures the grid. A task
 * queued at the end then switches the form to insert mode and selects the first subject. The
 * getters expose controls and locators to the controller, and the grid's locator reads the article
 * id from the form's current value object at every load.
 */
package org.alrorex.komerc.cenovnik;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.alrorex.VOObjekti.cenovnik.CenovnikOpstiZaglavljeVO;
import org.alrorex.VOObjekti.cenovnik.CenovnikVO;
import org.alrorex.api.Konekcija;
import org.alrorex.api.ObjektReferentSviComboDataLocator;
import org.alrorex.api.SubjektReferentComboDataLocator;
import org.openswing.swing.client.ComboBoxVOControl;
import org.openswing.swing.client.GridControl;
import org.openswing.swing.client.LabelControl;
import org.openswing.swing.client.TextControl;
import org.openswing.swing.form.client.Form;
import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.ErrorResponse;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;

/**
 * Cenovnik artikla. U zaglavlju su subjekt, objekat, sifra artikla (trazi se po sifri, nazivu ili
 * barkodu; deo sifre otvara skracen spisak artikala) i artikal; tabela ispod prikazuje cene artikla
 * iz zaglavlja po subjektima i objektima. Zaglavlje vodi KomercCenovnikZaglavljeDetaljFrameController.
 */
public class KomercCenovnikFrame extends JPanel {

    /**
     * One connection, taken when the panel is built, serves the grid queries; the subject and
     * article locators call Konekcija.uzmiKonekciju() themselves.
     */
    Connection conn = Konekcija.uzmiKonekciju();
    KomercCenovnikZaglavljeDetaljFrameController zaglavljeController = null;
    SubjektReferentComboDataLocator subjektReferent = null;
    ObjektReferentSviComboDataLocator objektReferent = null;
    /**
     * Exposed through getArtikalCenovnikComboLocator; its subject and article filters stay 0 until
     * someone sets them.
     */
    ArtikalCenovnikComboDataLocator artikalCenovnik = null;
    private Form formZaglavlje;
    private LabelControl labelControl1;
    private LabelControl labelControl2;
    private ComboBoxVOControl subjekt;
    private ComboBoxVOControl objekt;
    private TextControl sifraArtikla;
    private JButton izaberiCenovnik;
    private ComboBoxVOControl artikal;
    private GridControl grid;

    public KomercCenovnikFrame() {
        // initComponents must run first, since the combo setup below works on the fields it fills.
        initComponents();

        subjektReferent = new SubjektReferentComboDataLocator();
        subjekt.setComboDataLocator(subjektReferent);
        subjekt.setComboValueObjectClassName("org.alrorex.VOObjekti.SubjektiLookupVO");
        // All columns start hidden, and only those turned on with setVisibleColumn are shown, here
        // the short name and the code.
        subjekt.setAllColumnVisible(false);
        // Links the chosen row's subjektiId to the form's subjektiId attribute, which is the
        // attribute this combo is bound to in initComponents.
        subjekt.addCombo2ParentLink("subjektiId", "subjektiId");
        subjekt.setVisibleColumn("kratakNaziv", true);
        subjekt.setPreferredWidthColumn("kratakNaziv", 120);
        subjekt.setVisibleColumn("subjektiSifra", true);
        subjekt.setPreferredWidthColumn("subjektiSifra", 30);

        objektReferent = new ObjektReferentSviComboDataLocator();
        objektReferent.setKorisnik(Konekcija.uzmiKorisnika());
        objekt.setComboDataLocator(objektReferent);
        objekt.setComboValueObjectClassName("org.alrorex.VOObjekti.ObjektiLookupVO");
        objekt.setAllColumnVisible(false);
        objekt.addCombo2ParentLink("objektiId", "objektiId");
        objekt.setVisibleColumn("objektiSifra", true);
        objekt.setPreferredWidthColumn("objektiSifra", 40);
        objekt.setVisibleColumn("objektiNaziv", true);
        objekt.setPreferredWidthColumn("objektiNaziv", 150);

        artikalCenovnik = new ArtikalCenovnikComboDataLocator();
        artikal.setComboDataLocator(artikalCenovnik);
        artikal.setComboValueObjectClassName("org.alrorex.VOObjekti.cenovnik.ArtikliCenovnikLookupVO");
        artikal.setAllColumnVisible(false);
        artikal.addCombo2ParentLink("artikliId", "artikliId");
        artikal.setVisibleColumn("artikliSifra", true);
        artikal.setPreferredWidthColumn("artikliSifra", 80);
        // The article combo links name and unit as well as the id, so the header's value object
        // holds all three after a choice.
        artikal.addCombo2ParentLink("artikliNaziv", "artikliNaziv");
        artikal.setVisibleColumn("artikliNaziv", true);
        artikal.setPreferredWidthColumn("artikliNaziv", 300);
        artikal.addCombo2ParentLink("artikliJmer", "artikliJmer");
        artikal.setVisibleColumn("artikliJmer", true);
        artikal.setPreferredWidthColumn("artikliJmer", 30);

        zaglavljeController = new KomercCenovnikZaglavljeDetaljFrameController(this);
        formZaglavlje.setFormController(zaglavljeController);

        // Runs after formZaglavlje is created because the grid locator reads the form's value
        // object on each load.
        poveziSaGrid();
        // Deferred with invokeLater so it runs after the current event finishes. When the panel is
        // built from the Komercijala menu, the tab is added in that same event, so the panel is
        // already in its tab when the mode change and first selection happen.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                // forma se otvara u rezimu unosa
                formZaglavlje.setMode(1);
                // With no subjects loaded, nothing is selected and the subject stays empty.
                if (subjekt.getRowCount() > 0) {
                    subjekt.setSelectedIndex(0);
                }
            }
        });
    }

    // tabela cenovnika: redovi cenovnika artikla iz zaglavlja, kljuc cenovnikId
    public final void poveziSaGrid() {
        // The column keys name CenovnikVO attributes, which the locator below fills for each row.
        grid.setValueObjectClassName("org.alrorex.VOObjekti.cenovnik.CenovnikVO");
        grid.addColumn("cenovnikId", "Id");
        grid.addColumn("kratakNaziv", "Subjekt");
        grid.addColumn("objektiNaziv", "Objekat");
        grid.addColumn("cena", "Cena");
        grid.setGridDataLocator(new ItemsDataLocator() {

            public Response loadData(Class valueObjectType) {
                // The article comes from the header at each load, so the grid shows whatever
                // article the form holds at the moment it reloads.
                CenovnikOpstiZaglavljeVO vo = (CenovnikOpstiZaglavljeVO) formZaglavlje.getVOModel().getValueObject();
                try (PreparedStatement ps = conn.prepareStatement(
                        "SELECT cenovnik.cenovnik_id, subjekti.kratak_naziv, objekti.naziv, cenovnik.cena FROM cenovnik, subjekti, objekti "
                        + "WHERE cenovnik.subjekti_id = subjekti.subjekti_id AND cenovnik.objekti_id = objekti.objekti_id AND cenovnik.artikli_id = ? "
                        + "ORDER BY cenovnik.subjekti_id, cenovnik.objekti_id")) {
                    // setObject with Types.INTEGER also binds a null article id. In that case
                    // "cenovnik.artikli_id = NULL" matches no row, and the grid stays empty.
                    ps.setObject(1, vo.getArtikliId(), Types.INTEGER);
                    ResultSet rs = ps.executeQuery();
                    ArrayList<CenovnikVO> lista = new ArrayList<CenovnikVO>();
                    while (rs.next()) {
                        CenovnikVO red = new CenovnikVO();
                        red.setCenovnikId(rs.getInt(1));
                        red.setKratakNaziv(rs.getString(2));
                        red.setObjektiNaziv(rs.getString(3));
                        red.setCena(rs.getBigDecimal(4));
                        lista.add(red);
                    }
                    // The commit ends the read on the panel's connection. On an SQL error, the
                    // grid gets an ErrorResponse carrying the text from Konekcija.ponisti instead
                    // of an exception.
                    conn.commit();
                    return new VOListResponse(lista, false, lista.size());
                } catch (SQLException ex) {
                    return new ErrorResponse(Konekcija.ponisti(ex));
                }
            }
        });
    }

    public ComboBoxVOControl getObjektCombo() {
        return objekt;
    }

    public ComboBoxVOControl getArtikalCombo() {
        return artikal;
    }

    public ObjektReferentSviComboDataLocator getObjektComboLocator() {
        return objektReferent;
    }

    public ArtikalCenovnikComboDataLocator getArtikalCenovnikComboLocator() {
        return artikalCenovnik;
    }

    public Form getFormZaglavljePanel() {
        return formZaglavlje;
    }

    public TextControl getSifraArtikla() {
        return sifraArtikla;
    }

    public JButton getIzaberiCenovnik() {
        return izaberiCenovnik;
    }

    public GridControl getGrid() {
        return grid;
    }

    private void initComponents() {
        formZaglavlje = new Form();
        labelControl1 = new LabelControl();
        labelControl2 = new LabelControl();
        subjekt = new ComboBoxVOControl();
        objekt = new ComboBoxVOControl();
        sifraArtikla = new TextControl();
        izaberiCenovnik = new JButton();
        artikal = new ComboBoxVOControl();
        grid = new GridControl();

        // kontroler cita VO zaglavlja kao CenovnikOpstiZaglavljeVO
        formZaglavlje.setVOClassName("org.alrorex.VOObjekti.cenovnik.CenovnikOpstiZaglavljeVO");
        formZaglavlje.setLayout(new java.awt.GridBagLayout());

        labelControl1.setLabel("Subjekt");
        java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = java.awt.GridBagConstraints.LINE_END;
        c.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavlje.add(labelControl1, c);

        subjekt.setAttributeName("subjektiId");
        c = new java.awt.GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        // The subject combo spans columns 1 and 2, the same width as the code field plus the
        // search button in the row below.
        c.gridwidth = 2;
        c.fill = java.awt.GridBagConstraints.HORIZONTAL;
        c.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavlje.add(subjekt, c);

        objekt.setAttributeName("objektiId");
        objekt.setToolTipText("Objekti za izabran subjekt");
        c = new java.awt.GridBagConstraints();
        c.gridx = 3;
        c.gridy = 0;
        c.fill = java.awt.GridBagConstraints.HORIZONTAL;
        c.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavlje.add(objekt, c);

        labelControl2.setLabel("Artikal");
        c = new java.awt.GridBagConstraints();
        c.gridx = 0;
        c.gridy = 1;
        c.anchor = java.awt.GridBagConstraints.LINE_END;
        c.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavlje.add(labelControl2, c);

        // sifra, naziv ili barkod artikla; Enter ga trazi (validateControl "sifraArtikla")
        sifraArtikla.setAttributeName("sifraArtikla");
        sifraArtikla.setColumns(12);
        sifraArtikla.setToolTipText("Šifra, naziv ili barkod artikla");
        c = new java.awt.GridBagConstraints();
        c.gridx = 1;
        c.gridy = 1;
        c.fill = java.awt.GridBagConstraints.HORIZONTAL;
        c.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavlje.add(sifraArtikla, c);

        // The icon must be among the program's resources; otherwise getResource returns null and
        // building the ImageIcon fails while the panel is constructed.
        izaberiCenovnik.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/alrorex/komerc/trazi.gif"))); // NOI18N
        izaberiCenovnik.setToolTipText("<html>Traži artikal</html>");
        // Not focusable, so Tab goes from the code field straight to the article combo.
        izaberiCenovnik.setFocusable(false);
        izaberiCenovnik.setMargin(new java.awt.Insets(0, 0, 0, 0));
        izaberiCenovnik.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // ceo spisak artikala po sifri
                zaglavljeController.traziSifruArtikla("");
            }
        });
        c = new java.awt.GridBagConstraints();
        c.gridx = 2;
        c.gridy = 1;
        c.anchor = java.awt.GridBagConstraints.WEST;
        c.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavlje.add(izaberiCenovnik, c);

        artikal.setAttributeName("artikliId");
        artikal.setToolTipText("Artikli iz cenovnika subjekta");
        c = new java.awt.GridBagConstraints();
        c.gridx = 3;
        c.gridy = 1;
        c.fill = java.awt.GridBagConstraints.HORIZONTAL;
        c.insets = new java.awt.Insets(1, 1, 0, 0);
        formZaglavlje.add(artikal, c);

        // The form sits in a leading-aligned FlowLayout panel so it keeps its preferred size
        // across the top, while the grid takes all remaining space.
        setLayout(new BorderLayout());
        JPanel zaglavlje = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEADING));
        zaglavlje.add(formZaglavlje);
        add(zaglavlje, BorderLayout.NORTH);
        add(grid, BorderLayout.CENTER);
    }
}
