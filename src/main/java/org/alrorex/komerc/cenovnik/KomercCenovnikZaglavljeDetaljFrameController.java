/*
 * Drives the header form of a price-list window. It reacts to edits of the subject and the article
 * code, resolves a typed article to a database row, and then refreshes the frame's object and
 * article combos and its grid. A changed subject re-scopes both combo locators and resets the
 * article filter to 0. A typed code is tried as an exact code, then as an exact name, then as a
 * barcode. A hit fills the form's value object and calls prikaziArtikal; a miss opens the article
 * browser, whose Enter callback odabranEnterArtikal does the same filling.
 */
package org.alrorex.komerc.cenovnik;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.alrorex.VOObjekti.cenovnik.CenovnikOpstiZaglavljeVO;
import org.alrorex.api.Konekcija;
import org.alrorex.api.PrikazSifarnikaDokument;
import org.alrorex.sifarnici.art.ArtikliSkracenoFrame;
import org.openide.util.Exceptions;
import org.openswing.swing.form.client.FormController;
import org.openswing.swing.message.receive.java.ValueObject;

public class KomercCenovnikZaglavljeDetaljFrameController extends FormController {

    /**
     * Window whose form panel, combos, combo locators and grid the handlers read and reload; set
     * once in the constructor.
     */
    private KomercCenovnikFrame frame = null;

    /**
     * Connection taken once when the controller is built and reused by each lookup in this class.
     */
    private Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Browser display created by traziSifruArtikla; odabranEnterArtikal hides it, so that callback
     * relies on a browser having been opened first.
     */
    private PrikazSifarnikaDokument psd;

    public KomercCenovnikZaglavljeDetaljFrameController(KomercCenovnikFrame frame) {
        this.frame = frame;
    }

    @Override
    public void loadDataCompleted(boolean error) {
    }

    @Override
    public boolean validateControl(String attributeName, Object oldValue, Object newValue) {

        // A subject change reloads the dependent combos and is then accepted by the final return
        // true.
        if ( attributeName.equals("subjektiId") ) {
            promenjenSubjekt((Integer)newValue);
        }

        // For the article code the result is false in both branches, so the typed text itself is
        // reported as invalid. When it is not empty, the lookup fills the value object through
        // setters instead; an empty code triggers no lookup at all.
        if (attributeName.equals("sifraArtikla")) {
            String novaVrednost = (String)newValue;
            if (novaVrednost != null && novaVrednost.length() != 0) {
                unesenaSifraArtikla((String)oldValue, (String)newValue);
                return false;
            }
            return false;
        }

        return true;
    }

    @Override
    public void createPersistentObject(ValueObject persistentObject) {
    }

    /**
     * Narrows both locators to the new subject and clears the article filter to 0 before
     * reloading. It then picks the first row of each combo that has any; an empty combo is left
     * without a selection.
     */
    public void promenjenSubjekt(int newValue) {

        frame.getObjektComboLocator().setSubjekt(newValue);
        frame.getObjektCombo().reloadItems();

        frame.getArtikalCenovnikComboLocator().setSubjekt(newValue);
        frame.getArtikalCenovnikComboLocator().setArtikal(0);
        frame.getArtikalCombo().reloadItems();

        if (frame.getObjektCombo().getRowCount() > 0) {
            frame.getObjektCombo().setSelectedIndex(0);
        }

        if (frame.getArtikalCombo().getRowCount() > 0) {
            frame.getArtikalCombo().setSelectedIndex(0);
        }
    }

    /**
     * Named as the primary-key callback when the article browser is built; it takes no action, and
     * the pick is handled by odabranEnterArtikal.
     */
    public void setPrimKeySifraArtikla(int ID) {
    }

    // traži artikal redom po šifri, nazivu i barkodu; ako ga nema, otvara šifarnik
    public void unesenaSifraArtikla(String staraSifra, String novaSifra) {

        // Value object currently bound to the header form; each lookup below writes into it
        // directly.
        CenovnikOpstiZaglavljeVO stavkaVO = (CenovnikOpstiZaglavljeVO) frame.getFormZaglavljePanel().getVOModel().getValueObject();

        try {
            // First pass is an exact match on the article code; if several rows match, only the
            // first one read is used.
            String query = "SELECT artikli.artikli_id,artikli.sifra,artikli.naziv,artikli.jedinicamere1,artikli.tarife_id FROM artikli WHERE artikli.sifra = ?";
            PreparedStatement stmt = conn.prepareStatement(query);
            stmt.setString(1, novaSifra);
            ResultSet rset = stmt.executeQuery();
            if (rset.next()) {

                // The stored id and the entry id both get the same artikli_id; prikaziArtikal
                // later filters the article combo by the entry id.
                stavkaVO.setArtikliId(rset.getInt(1));
                stavkaVO.setArtikliIdUnos(rset.getInt(1));
                stavkaVO.setSifraArtikla(rset.getString(2));
                stavkaVO.setArtikliNaziv(rset.getString(3));
                stavkaVO.setArtikliJmer(rset.getString(4));
                prikaziArtikal();

            } else {

                // Second pass compares the same text for equality with the article name, so a name
                // must be typed in full.
                query = "SELECT artikli.artikli_id,artikli.sifra,artikli.naziv,artikli.jedinicamere1,artikli.tarife_id FROM artikli WHERE artikli.naziv = ?";
                stmt.close();
                stmt = conn.prepareStatement(query);
                stmt.setString(1, novaSifra);
                rset = stmt.executeQuery();
                if (rset.next()) {
                    stavkaVO.setArtikliId(rset.getInt(1));
                    stavkaVO.setArtikliIdUnos(rset.getInt(1));
                    stavkaVO.setSifraArtikla(rset.getString(2));
                    stavkaVO.setArtikliNaziv(rset.getString(3));
                    stavkaVO.setArtikliJmer(rset.getString(4));
                    prikaziArtikal();

                } else {

                    // Third pass takes the text as a barcode id and joins it back to its article,
                    // e.g. a scanned barcode that is neither a code nor a name lands here.
                    query = "SELECT artikli.artikli_id,artikli.sifra,artikli.naziv,artikli.jedinicamere1,artikli.tarife_id,barkod.barkod_id FROM artikli,barkod WHERE artikli.artikli_id = barkod.artikli_id AND barkod.barkod_id = ?";
                    stmt.close();
                    stmt = conn.prepareStatement(query);
                    stmt.setString(1, novaSifra);
                    rset = stmt.executeQuery();
                    if (rset.next()) {
                        stavkaVO.setArtikliId(rset.getInt(1));
                        stavkaVO.setArtikliIdUnos(rset.getInt(1));
                        stavkaVO.setSifraArtikla(rset.getString(2));
                        stavkaVO.setArtikliNaziv(rset.getString(3));
                        stavkaVO.setArtikliJmer(rset.getString(4));
                        prikaziArtikal();

                    } else {

                        // Nothing matched exactly, so the browser is opened with a partial-match
                        // filter chosen from the same text.
                        traziSifruArtikla(novaSifra);
                    }
                }
            }
            stmt.close();
        } catch (SQLException ex) {
            // A database error is printed and otherwise swallowed, so the caller sees no failure.
            Exceptions.printStackTrace(ex);
            }
    }

    // određuje tabelu i polje po kojem šifarnik artikala filtrira unetu vrednost
    public void traziSifruArtikla(String sifra) {

        // Table and column the browser filters on, paired with sifra as the filter text; the
        // probes below only decide which pair is used and never read the rows.
        String tabela = null;
        String polje = null;

        if (sifra.length() == 0) {
            tabela = "artikli";
            polje = "sifra";
            sifra = "";
        } else
        {

            try {
                // ~~ is the PostgreSQL LIKE operator, so this checks whether any code contains the
                // text anywhere, e.g. '12' matches a code '0123'.
                String query = "SELECT artikli.artikli_id,artikli.sifra,artikli.naziv,artikli.jedinicamere1 FROM artikli WHERE artikli.sifra ~~ ('%' || ? || '%')";

                PreparedStatement stmt = conn.prepareStatement(query);
                stmt.setString(1, sifra);
                ResultSet rset = stmt.executeQuery();
                if (rset.next()) {
                    tabela = "artikli";
                    polje = "sifra";
                } else {
                    // Only the pattern is upper-cased, not the stored names, so this finds names
                    // stored in capitals; on a hit the filter text is upper-cased too so the
                    // browser matches the same rows.
                    query = "SELECT artikli.artikli_id,artikli.sifra,artikli.naziv,artikli.jedinicamere1 FROM artikli WHERE artikli.naziv ~~ upper('%' || ? || '%')";
                    stmt.close();
                    stmt = conn.prepareStatement(query);
                    stmt.setString(1, sifra);
                    rset = stmt.executeQuery();
                    if (rset.next()) {
                        tabela = "artikli";
                        polje = "naziv";
                        sifra = sifra.toUpperCase();
                    } else {
                        // Last probe: any barcode containing the text, in which case the browser
                        // filters the barcode table instead.
                        query = "SELECT artikli.artikli_id,artikli.sifra,artikli.naziv,artikli.jedinicamere1 FROM artikli, barkod WHERE artikli.artikli_id = barkod.artikli_id AND barkod.barkod_id ~~ ('%' || ? || '%')";
                        stmt.close();
                        stmt = conn.prepareStatement(query);
                        stmt.setString(1, sifra);
                        rset = stmt.executeQuery();
                        if (rset.next()) {
                            tabela = "barkod";
                            polje = "barkod_id";
                        } else {
                            // With no partial match anywhere, the browser opens unfiltered on the
                            // article code rather than on an empty result.
                            tabela = "artikli";
                            polje = "sifra";
                            sifra = "";
                        }

                    }
                }
                stmt.close();
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
                }

        }
        frame.getSifraArtikla().requestFocus();
        // The browser calls back by method name: setPrimKeySifraArtikla for the key and
        // odabranEnterArtikal when a row is confirmed.
        ArtikliSkracenoFrame prf = new ArtikliSkracenoFrame(KomercCenovnikZaglavljeDetaljFrameController.class, this, null, "setPrimKeySifraArtikla", "odabranEnterArtikal", sifra, tabela, polje);
        psd = new PrikazSifarnikaDokument();
        psd.prikaziSifarnik(frame, prf, "Ažuriranje artikala");

    }

    /**
     * Closes the browser first, then loads the chosen article by primary key. If no row comes
     * back, the form is left as it was but the browser is still closed.
     */
    public void odabranEnterArtikal(int primKey) {
        psd.skloniPrikazSifarnik();
        try {

            Statement stmt = conn.createStatement();
            CenovnikOpstiZaglavljeVO vo = (CenovnikOpstiZaglavljeVO) frame.getFormZaglavljePanel().getVOModel().getValueObject();
            ResultSet rset = stmt.executeQuery("SELECT artikli.artikli_id,artikli.sifra,artikli.naziv,artikli.jedinicamere1,artikli.tarife_id FROM artikli WHERE artikli.artikli_id = " + primKey);
            if (rset.next()) {
                vo.setArtikliId(primKey);
                vo.setArtikliIdUnos(rset.getInt(1));
                vo.setSifraArtikla(rset.getString(2));
                vo.setArtikliNaziv(rset.getString(3));
                vo.setArtikliJmer(rset.getString(4));
                prikaziArtikal();

            }
            rset.close();
            stmt.close();
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
            }
    }


    /**
     * Filters the article combo to the entry id and selects its first row when there is one. The
     * grid is cleared before reloading so it shows data for the new selection.
     */
    private void prikaziArtikal() {

        CenovnikOpstiZaglavljeVO vo = (CenovnikOpstiZaglavljeVO) frame.getFormZaglavljePanel().getVOModel().getValueObject();
        frame.getArtikalCenovnikComboLocator().setArtikal(vo.getArtikliIdUnos());
        frame.getArtikalCombo().reloadItems();


        if (frame.getArtikalCombo().getRowCount() > 0) {
            frame.getArtikalCombo().setSelectedIndex(0);
        }

        frame.getGrid().clearData();
        frame.getGrid().reloadData();

    }
}
