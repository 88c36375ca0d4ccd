/*
 * Controls the header form of a sales-by-customer view, keeping its subject, object and article
 * combos in step and supplying default dates for a new record. A subject change re-scopes the
 * object and article locators and picks an object. An object change re-scopes and reloads the
 * article combo, and choosing an article moves focus to the first date. The article browser opened
 * by traziArtikal reports back through odabranEnter, which accepts a picked article only if the
 * current article combo already lists it.
 */
package org.alrorex.komerc.roba;

import java.sql.Connection;
import javax.swing.JOptionPane;

import org.alrorex.VOObjekti.cenovnik.ArtikliCenovnikLookupVO;
import org.alrorex.VOObjekti.komerc.ProdajaArtikalKupciVO;
import org.alrorex.api.Konekcija;
import org.alrorex.api.ParametriNadzor;
import org.alrorex.api.PrikazSifarnikaDokument;
import org.alrorex.sifarnici.art.ArtikliSkracenoFrame;
import org.openswing.swing.client.OptionPane;
import org.openswing.swing.form.client.FormController;
import org.openswing.swing.message.receive.java.ValueObject;

public class ProdajaArtikalKupciZaglavljeDetaljFrameController extends FormController {

    private ProdajaArtikalKupciPanel frame = null;
    private Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Set by traziArtikal; odabranEnter hides it only when the pick is accepted, so that method
     * relies on a browser having been opened first.
     */
    private PrikazSifarnikaDokument psd;

    public ProdajaArtikalKupciZaglavljeDetaljFrameController(ProdajaArtikalKupciPanel frame) {
        this.frame = frame;
    }

    @Override
    public void loadDataCompleted(boolean error) {
    }

    @Override
    public boolean validateControl(String attributeName, Object oldValue, Object newValue) {
        if (attributeName.equals("subjektiId")) {
            promenjenSubjekt((Integer) newValue);
        }

        if (attributeName.equals("objektiId")) {
            promenjenObjekt((Integer) newValue);
        }

        if (attributeName.equals("artikliId")) {
            frame.getPrviDatum().requestFocus();
        }

        // Every attribute is accepted; the branches above only cascade reloads and focus.
        return true;
    }

    @Override
    public void createPersistentObject(ValueObject persistentObject) {

        // A new record gets its period from the start and end dates held by ParametriNadzor.
        ProdajaArtikalKupciVO vo = (ProdajaArtikalKupciVO) persistentObject;
        vo.setPrviDatum(ParametriNadzor.getPocetniJavaSqlDate());
        vo.setDrugiDatum(ParametriNadzor.getKrajnjiJavaSqlDate());


    }

    public void promenjenSubjekt(int newValue) {

        frame.getObjektReferent().setSubjekt(newValue);
        frame.getComboLocatorArtikal().setSubjekt(newValue);
        frame.getObjektCombo().reloadItems();

        // With two or more objects the second row is selected and this method does not reload the
        // articles; with fewer, the first row is selected.
        if (frame.getObjektCombo().getRowCount() > 1) {
            frame.getObjektCombo().setSelectedIndex(1);
        } else {
            // bez drugog objekta artikli se ovde učitavaju odmah
            frame.getObjektCombo().setSelectedIndex(0);

            frame.getArtikalCombo().reloadItems();
            if (frame.getArtikalCombo().getRowCount() > 0) {
                frame.getArtikalCombo().setSelectedIndex(0);
            }

        }
    }

    /**
     * Narrows the article locator to the object and reloads it, selecting the first article when
     * the list is not empty.
     */
    public void promenjenObjekt(int newValue) {
        frame.getComboLocatorArtikal().setObjekt(newValue);
        frame.getArtikalCombo().reloadItems();

        if (frame.getArtikalCombo().getRowCount() > 0) {
            frame.getArtikalCombo().setSelectedIndex(0);
        }

    }

    /**
     * Opens the browser unfiltered on article code, naming setPrimKeyArtikal and odabranEnter as
     * its callbacks.
     */
    public void traziArtikal() {

        String sifra = "";
        String tabela = "artikli";
        String polje = "sifra";

        ArtikliSkracenoFrame prf = new ArtikliSkracenoFrame(ProdajaArtikalKupciZaglavljeDetaljFrameController.class, this, null, "setPrimKeyArtikal", "odabranEnter", sifra, tabela, polje);
        psd = new PrikazSifarnikaDokument();
        psd.prikaziSifarnik(frame, prf, "Ažuriranje artikala");
    }

    /**
     * Key callback for the browser; it takes no action.
     */
    public void setPrimKeyArtikal(int primKey) {
    }

    public void odabranEnter(int primKey) {

        // With an empty article combo nothing happens and the browser stays open.
        int brojRedova = frame.getArtikalCombo().getRowCount();

        if (brojRedova > 0) {
            int nasao = 0;
            ProdajaArtikalKupciVO vo = (ProdajaArtikalKupciVO) frame.getFormZaglavljePanel().getVOModel().getValueObject();
            // Linear scan of the combo model; e.g. for listed ids 5, 9, 12 and a pick of 9, the
            // loop selects index 1 and stops.
            for (int i = 0; i < brojRedova; i++) {
                ArtikliCenovnikLookupVO voc = (ArtikliCenovnikLookupVO) frame.getArtikalCombo().getComboBox().getModel().getElementAt(i);

                if (voc.getArtikliId() == primKey) {
                    frame.getArtikalCombo().setSelectedIndex(i);
                    nasao = 1;
                    break;
                }


            }

            // Only an article already in the combo is written to the form, and only then is the
            // browser closed.
            if (nasao == 1) {

                vo.setArtikliId(primKey);
                psd.skloniPrikazSifarnik();
            } else {

                // Otherwise a message names the current user and object, and the browser stays
                // open for another pick.
                OptionPane.showMessageDialog(null, "Artikal nema promena\n za referenta\n\n" + Konekcija.uzmiKorisnika() + "\n" + vo.getObjektiSifra() + "\n" + vo.getObjektiNaziv() + "\n", "AisPmm (poruka)", JOptionPane.INFORMATION_MESSAGE);

            }

        }

    }
}
