package org.alrorex.komerc.proizvodjaci;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.tree.TreePath;
import org.alrorex.api.Konekcija;
import org.alrorex.api.PostaviTimer;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.util.Cancellable;
import org.openide.util.Exceptions;

/**
 * Sales by manufacturer and referent. The event handlers run their database
 * work on background threads: they look up the group id of the manufacturer
 * selected in the tree and fill the matching table, or reload the combo boxes
 * when the referent changes.
 */
public class ProdajaProizvodjaciReferent extends JPanel {

    private int selectujObjekt = 0;
    private int selectujVrstuDokumenta;
    private int selectujPartner;
    private int selectujReferent;
    private int selectujVrstu;
    private int izabranSubjekt = 0;
    private int izabranObjekt = 0;
    private int izabranPartner = 0;
    private int izabranaVrstaDokumenta;
    private int izabranPravac;
    private int izabranReferent;
    /**
     * These lists are static, so every instance of this panel shares them.
     */
    private static ArrayList<Integer> idObjekt = new ArrayList<Integer>();
    private static ArrayList<Integer> idVrstaDokumenta = new ArrayList<Integer>();
    private static ArrayList<Integer> idPartner = new ArrayList<Integer>();
    private static ArrayList<Integer> idReferent = new ArrayList<Integer>();
    /**
     * This is the component put back on tab 0 once a referent change has finished loading.
     */
    JTextArea tabela1 = new JTextArea(praznostr1);
    // Variables declaration - do not modify
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox jComboBox6;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTree jTree1;

    // End of variables declaration
    private void jComboBox5StateChanges(java.awt.event.ItemEvent evt) {
        // Item listeners get a DESELECTED and a SELECTED event for each change. Only the SELECTED
        // one is handled, and only while selectujReferent is 1.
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
                    // Tab 0 shows the timer's message while the combos load and is switched back
                    // to tabela1 at the end.
                    jTabbedPane1.setComponentAt(0, null);
                    jTabbedPane1.setComponentAt(0, pst.getPoruka());
                    // These flags stay 0 while the combos are refilled and return to 1 only after
                    // all three ids are read. Any handler that checks one of them, the way this
                    // one checks selectujReferent, skips the item events the refill raises.
                    selectujVrstuDokumenta = 0;
                    selectujPartner = 0;
                    selectujObjekt = 0;
                    selectujVrstu = 0;

                    // The selected combo index is used to index the static id list. The list and
                    // the combo must therefore hold the same items in the same order: item i of
                    // jComboBox5 has the id idReferent.get(i).
                    izabranReferent = idReferent.get(jComboBox5.getSelectedIndex());
                    // Order matters here. Document kinds are filtered by referent, partners by
                    // referent and document kind, and objects by all four ids. Each id must be
                    // read before the fill that uses it.
                    napuniVrstuDokumenta(izabranSubjekt, izabranPravac, izabranReferent);
                    // setSelectedIndex(0) throws IllegalArgumentException when the combo is empty,
                    // so this fill must leave at least one item. Selecting the first entry also
                    // fixes the id read next, for example index 0 gives idVrstaDokumenta.get(0).
                    jComboBox2.setSelectedIndex(0);
                    izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
                    napuniPartnere(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta);
                    // Same rule as above: the partner combo must not be empty, and the partner id
                    // becomes idPartner.get(0).
                    jComboBox3.setSelectedIndex(0);
                    izabranPartner = idPartner.get(jComboBox3.getSelectedIndex());
                    napuniObjekte(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta, izabranPartner);
                    // Same rule again: the object combo must hold at least one item, and the
                    // object id becomes idObjekt.get(0).
                    jComboBox6.setSelectedIndex(0);
                    izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                    selectujVrstuDokumenta = 1;
                    selectujPartner = 1;
                    selectujObjekt = 1;
                    selectujVrstu = 1;
                    // None of the closing steps is in a finally block. The timer stops, tab 0 gets
                    // tabela1 back and the progress ends only when the refill completes without
                    // throwing.
                    pst.zaustaviTimer();
                    jTabbedPane1.setComponentAt(0, null);
                    jTabbedPane1.setComponentAt(0, tabela1);
                    p.finish();
                }
            };
            // Each event gets its own thread, which keeps the database work off the event dispatch
            // thread.
            Thread t = new Thread(run);
            t.start();
        }
    }

    /**
     * On the right mouse button, this looks up the manufacturer from the tree's current selection,
     * not from the clicked location, and fills the group table with its id.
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
                        TreePath tp = jTree1.getSelectionPath();
                        if (tp != null) {
                            // The node's text is the lookup key. When several rows share this
                            // naziv, only the first row returned is used.
                            String nazivProizvodjaci = tp.getLastPathComponent().toString();

                            // Only proizvodjaci_id is read from the result row.
                            String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                            final PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                            statement.setString(1, nazivProizvodjaci);
                            final ResultSet results = statement.executeQuery();
                            // When no row matches the name, no table method is called at all.
                            if (results.next()) {
                                int idGrupa = results.getInt("proizvodjaci_id");
                                napuniTabeluGrupa(idGrupa);
                            }

                        } else {
                            // With nothing selected in the tree, 0 is passed as the group id.
                            int idGrupa = 0;
                            napuniTabeluGrupa(idGrupa);
                        }

                    } catch (SQLException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                    // This sits after the catch, so the progress also ends after an SQLException.
                    // Any other exception ends the thread before this line.
                    p.finish();
                }
            };
            Thread t = new Thread(run);
            t.start();
        }
    }

    /**
     * Same manufacturer lookup as the right click, but it fills napuniTabeluGrupaZapremina. No
     * selection gives 0, and an unmatched name fills nothing.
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
     * Same lookup, filling napuniTabeluGrupaTezina with the same rules for no selection and no
     * match.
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
     * Runs stampa1 on its own thread, with no tree lookup and no catch around it.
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
     * Fills napuniTabeluPartneri with the selected manufacturer's id, or with 0.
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
                    // Starts at 0 and keeps that value when nothing is selected or the name has no
                    // match.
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

                    }

                    // Runs whether or not a row was found, so the partner table is filled even for
                    // a missing or unmatched selection.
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
     * Same lookup, filling napuniTabeluArtikalObjekt. No selection gives 0, and an unmatched name
     * fills nothing.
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
     * Fills napuniRealizacijuReferenta without reading the tree selection.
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
     * Same lookup, filling napuniTabeluRazlikaUceni with the same no-selection and no-match rules.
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
     * Same lookup, filling napuniTabeluRazlikaUceniReferent with the same no-selection and
     * no-match rules.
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
     * Looks up the manufacturer id, then asks which partner-article view to fill.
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
                    // Unlike most handlers here, a missing selection or an unmatched name still
                    // reaches the dialog, with idGrupa left at 0.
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

                    }

                    Object[] options = {"Partnet-artikal",
                        "Partner-artikal-rabat"};
                    int response;
                    // With a custom options array the buttons come from that array. The result is
                    // 0 or 1 for its two entries, or JOptionPane.CLOSED_OPTION (-1) when the
                    // dialog is closed without a choice.
                    response = JOptionPane.showOptionDialog(null,
                            "Partneri, artikli\n", "Prikaz dokumenta",
                            JOptionPane.YES_NO_CANCEL_OPTION,
                            JOptionPane.QUESTION_MESSAGE, null,
                            options, options[0]);

                    // The case numbers are indexes into options, so reordering that array changes
                    // which table each button fills.
                    switch (response) {
                        //Partneri-artikli

                        case 0:
                            napuniTabeluPartneriArtikli(idGrupa);
                            break;
                        case 1:
                            napuniTabeluPartneriArtikliRabat(idGrupa);
                            break;
                        // A closed dialog fills no table, but the progress still finishes below.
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
}
