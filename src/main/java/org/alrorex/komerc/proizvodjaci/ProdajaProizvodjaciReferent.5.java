package org.alrorex.komerc.proizvodjaci;

import java.awt.event.ActionEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import org.alrorex.api.Konekcija;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.util.Cancellable;
import org.openide.util.Exceptions;

// Button handlers that look up the manufacturer selected in the tree and fill the sales
// tables for that manufacturer on a background thread.
@SuppressWarnings("serial")
public class ProdajaProizvodjaciReferent extends JPanel {

    /**
     * The tree whose selected node's text names the manufacturer. Every handler reads its
     * selection from a background thread when it starts.
     */
    private JTree jTree1;

    /**
     * Resolves the selected manufacturer to its proizvodjaci_id and passes it to
     * napuniTabeluSumaPartneri. It never asks for a selection: with no selection or no match it
     * passes 0.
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
                // The status text is set before the query so the user sees that something is
                // running while the lookup takes place.
                StatusDisplayer.getDefault().setStatusText("Prodaja proizvođači artikala...");
                try {
                    int idGrupa = 0;
                    TreePath tp = jTree1.getSelectionPath();
                    if (tp != null) {
                        // The node's toString() text is looked up in naziv, so the label shown in
                        // the tree must equal the stored name exactly.
                        String nazivProizvodjaci = tp.getLastPathComponent().toString();

                        // nadpro and naziv are selected, but only proizvodjaci_id is read below.
                        String query = "SELECT proizvodjaci_id, naziv,nadpro FROM artikli_proizvodjaci WHERE naziv = ?";
                        PreparedStatement statement = Konekcija.uzmiKonekciju().prepareStatement(query);
                        // The name is bound as a parameter, so quotes or other SQL characters in
                        // it are sent as data rather than as part of the statement.
                        statement.setString(1, nazivProizvodjaci);
                        ResultSet results = statement.executeQuery();

                        // Only the first row is read. If several manufacturers share the same
                        // name, the query has no ORDER BY, so the database decides which one comes
                        // first.
                        if (results.next()) {
                            idGrupa = results.getInt("proizvodjaci_id");
                        }
                    }
                    // This call is reached even when nothing is selected or no row matches. In
                    // that case idGrupa keeps its initial 0, and that 0 is what gets passed.
                    napuniTabeluSumaPartneri(idGrupa);
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
                // This is reached after the fill completes and also after a SQLException has been
                // printed, so the progress indicator stops in both cases.
                p.finish();
            }
        };
        // Each click starts its own thread so the database work runs off the event thread.
        // Clicking again before the first load ends starts a second load in parallel.
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Passes the matched proizvodjaci_id to napuniTabeluGrupaPodgrupe. A selection is required,
     * and an unmatched name leaves the table untouched.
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

                        // If no row matches, nothing is filled and no message is shown; only a
                        // missing selection is reported to the user.
                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluGrupaPodgrupe(idGrupa);
                        }
                    } else {
                        // This message appears only when no tree node is selected at all.
                        // Selecting a node whose name has no row gives no message in this handler.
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
     * Resolves the selected manufacturer and then lets the user pick between two partner views. A
     * selection is required, but an unmatched name still leads to the choice with id 0.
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

                        Object[] options = {"Partner-ugovor",
                            "Partner-svi"};
                        // With a custom options array the dialog returns the index of the chosen
                        // button, 0 for "Partner-ugovor" and 1 for "Partner-svi". Closing it
                        // returns JOptionPane.CLOSED_OPTION (-1), which matches no case, so no
                        // table is filled. The dialog is shown even when the name matched no row,
                        // and then 0 is passed on.
                        int response = JOptionPane.showOptionDialog(null, "Partneri - ugovor\n", "Prikaz dokumenta",
                                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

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
     * Passes the matched proizvodjaci_id to napuniTabeluGrupaPartneriPodgrupeArtikli. A selection
     * is required, and an unmatched name does nothing.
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
     * Passes the matched proizvodjaci_id to napuniTabeluGrupaPartneriPodgrupePlan. Both a missing
     * selection and an unmatched name are reported with a message.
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

                        // This handler, like jButton20, tells the user when the selected name has
                        // no row. The neighbouring handlers stay silent in that case.
                        if (results.next()) {
                            int idGrupa = results.getInt("proizvodjaci_id");
                            napuniTabeluGrupaPartneriPodgrupePlan(idGrupa);
                        } else {
                            // The name was taken from the tree, yet no artikli_proizvodjaci row
                            // carries it, so nothing is filled.
                            JOptionPane.showMessageDialog(null, "Odabran proizvodjac ne postoji");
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
     * Passes the matched proizvodjaci_id to napuniTabeluLagerGrupaPodgrupe. A selection is
     * required, and an unmatched name does nothing.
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
     * Passes the matched proizvodjaci_id to napuniTabeluLagerGrupaArtikli. A selection is
     * required, and an unmatched name does nothing.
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
     * Passes the matched proizvodjaci_id to napuniTabeluLagerGrupaArtikliVp. A selection is
     * required, and an unmatched name does nothing.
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
     * Resolves the selected manufacturer and then asks which price view to fill. Both a missing
     * selection and an unmatched name are reported, and the question is asked only after a match.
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
                            Object[] options = {"Cena MP Dnevni promet-pdv",
                                "Cena MP Cenovnik VP"};
                            // Here the result is also a button index. 0 runs
                            // napuniTabeluGrupaPartneriPodgrupeMp, 1 runs
                            // napuniTabeluLagerGrupaArtikliVpPodgrupeDp, and closing the dialog
                            // (-1) fills nothing. Unlike jButton14, this choice is offered only
                            // after the name has been found.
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
     * Passes the proizvodjaci_id to napuniTabeluReferentiPartneriArtikli, or 0 when nothing is
     * selected or nothing matches; no message is shown in either case.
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
                    }
                    // As in jButton12, a missing selection or an unmatched name still reaches this
                    // call, with idGrupa 0.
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
     * Passes the proizvodjaci_id to napuniTabeluPartnerObjektiArtikli, or 0 when nothing is
     * selected or nothing matches; no message is shown in either case.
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
                    }
                    // A missing selection or an unmatched name still reaches this call, with
                    // idGrupa 0.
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
     * Passes the proizvodjaci_id to napuniTabeluArtikliKolicina, or 0 when nothing is selected or
     * nothing matches; no message is shown in either case.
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
                    }
                    // A missing selection or an unmatched name still reaches this call, with
                    // idGrupa 0.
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

}
