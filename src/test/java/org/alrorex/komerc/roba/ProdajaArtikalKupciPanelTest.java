/*
 * Exercises the "Prodaja artikla po kupcima" panel through the Ekran helpers. Before each test a
 * fresh panel is opened and the header VO is awaited; the test then works the combos, buttons and
 * dialogs and checks the VO, tables, printout and messages. vo() reads the live header VO, so
 * assertions see what the combos wrote. Picks made with setSelectedIndex take ComboBoxVOControl's
 * change path, which writes to the VO only after the form controller accepts the new value.
 */
package org.alrorex.komerc.roba;

import static org.alrorex.komerc.Ekran.redovi;
import static org.alrorex.komerc.Ekran.prozor;
import static org.alrorex.komerc.Ekran.zatvori;
import static org.alrorex.komerc.Ekran.cekaj;
import static org.alrorex.komerc.Ekran.detalj;
import static org.alrorex.komerc.Ekran.dupliKlik;
import static org.alrorex.komerc.Ekran.jednako;
import static org.alrorex.komerc.Ekran.klik;
import static org.alrorex.komerc.Ekran.nadji;
import static org.alrorex.komerc.Ekran.naEdt;
import static org.alrorex.komerc.Ekran.polje;
import static org.alrorex.komerc.Ekran.tabela;
import static org.alrorex.komerc.Ekran.vrednost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Calendar;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.alrorex.VOObjekti.komerc.ProdajaArtikalKupciVO;
import org.alrorex.komerc.Ekran;
import org.alrorex.sifarnici.art.ArtikliSkracenoFrame;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openswing.swing.client.ComboBoxVOControl;
import org.openswing.swing.client.DateControl;

class ProdajaArtikalKupciPanelTest {

    ProdajaArtikalKupciPanel panel;
    JTabbedPane tabovi;

    @BeforeEach
    void otvori() {
        panel = Ekran.otvori("Prodaja artikla po kupcima");
        tabovi = polje(panel, "jTabbedPane1");
        // Every assertion starts from vo() and the panel's default article, so setup waits until
        // the VO exists and carries an article id.
        cekaj(() -> vo() != null && vo().getArtikliId() != null);
    }

    /**
     * Fetched through the header form on each call instead of being cached, so it reflects
     * whatever the combos have written since.
     */
    ProdajaArtikalKupciVO vo() {
        return (ProdajaArtikalKupciVO) panel.getFormZaglavljePanel().getVOModel().getValueObject();
    }

    @Test
    void zaglavljeSubjektObjektiArtikliReferenta() {
        ComboBoxVOControl subjekt = polje(panel, "subjektiId");
        ComboBoxVOControl objekt = polje(panel, "objekt");
        ComboBoxVOControl artikal = polje(panel, "artikal");
        assertEquals("Alfa;Beta;", redovi(subjekt));
        assertEquals("Svi objekti;Magacin Beograd;", redovi(objekt));
        // Index 1 is the first concrete warehouse, so the panel starts there rather than on "Svi
        // objekti" at index 0.
        assertEquals(1, objekt.getComboBox().getSelectedIndex());
        // artikli iz dokumenata partnera referenta (Kupac Jedan, Kupac Dva) u magacinu
        assertEquals("LAGER 0.5;SOK JABUKA 1L;TAMNO 0.5;", redovi(artikal));
        assertEquals(0, artikal.getComboBox().getSelectedIndex());
        assertEquals(1, vo().getSubjektiId());
        assertEquals("Alfa", vo().getKratakNaziv());
        assertEquals("Magacin Beograd", vo().getObjektiNaziv());
        assertEquals("LAGER 0.5", vo().getArtikliNaziv());
        // The default period is the whole current year, taken at run time so the test passes in
        // any year: in year Y it spans Y-01-01 to Y-12-31.
        int godina = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(godina + "-01-01", vo().getPrviDatum().toString());
        assertEquals(godina + "-12-31", vo().getDrugiDatum().toString());

        // izbor artikla vodi fokus na prvi datum
        DateControl prviDatum = polje(panel, "prviDatum");
        // A Swing component can own focus only while it is displayed, so the panel is shown in a
        // window; finally hides it again for the later tests.
        Window prozor = Ekran.prikazi(panel);
        try {
            // The lambda returns null only because naEdt takes a value-returning lambda.
            naEdt(() -> {
                artikal.setSelectedIndex(1);
                return null;
            });
            // Focus moves through the AWT event queue, so the test waits for it instead of
            // checking at once.
            cekaj(prviDatum::isFocusOwner);
            assertEquals("SOK JABUKA 1L", vo().getArtikliNaziv());
        } finally {
            Ekran.sakrij(prozor);
        }

        naEdt(() -> {
            subjekt.setSelectedIndex(1);
            return null;
        });
        assertEquals("Svi objekti;Magacin Novi Sad;", redovi(objekt));
        assertEquals("Magacin Novi Sad", vo().getObjektiNaziv());
        assertEquals("LAGER 0.5;", redovi(artikal));
        // Id 1 is LAGER 0.5, the only article left for Beta, so the earlier SOK JABUKA 1L pick was
        // replaced in the VO.
        assertEquals(1, vo().getArtikliId());
    }

    @Test
    void tabela1ProdajaArtiklaPoKupcimaSaZbirom() {
        // With index 0, klik returns the model of the table in tab 0, whose title carries the
        // selected article.
        TableModel m = klik(panel, "otvoriKarticu", 0);
        assertEquals("1.Prodaja artikla [LAGER 0.5]", tabovi.getTitleAt(0));
        // Two customer rows plus the totals row, which the test addresses as row -1.
        assertEquals(3, m.getRowCount());
        assertEquals("Kupac Dva", vrednost(m, 0, "Naziv"));
        // Kupac Dva: bruto 2000 at 5% gives a rebate of 100, so neto is 2000 - 100 = 1900 and neto
        // per unit is 1900 / 20 = 95.
        jednako("20", vrednost(m, 0, "Kolicina"));
        jednako("2000", vrednost(m, 0, "Bruto"));
        jednako("5", vrednost(m, 0, "%Rab"));
        jednako("1900", vrednost(m, 0, "Neto"));
        jednako("95", vrednost(m, 0, "CenaN"));
        assertEquals("Kupac Jedan", vrednost(m, 1, "Naziv"));
        jednako("100", vrednost(m, 1, "Rabat"));
        jednako("10", vrednost(m, 1, "%Rab"));
        // Totals: quantity 20 + 10 = 30, bruto 2000 + 1000 = 3000, rebate 100 + 100 = 200, neto
        // 3000 - 200 = 2800.
        assertEquals("Ukupno", vrednost(m, -1, "Mesto"));
        jednako("30", vrednost(m, -1, "Kolicina"));
        jednako("3000", vrednost(m, -1, "Bruto"));
        jednako("200", vrednost(m, -1, "Rabat"));
        jednako("2800", vrednost(m, -1, "Neto"));
    }

    @Test
    void tabelaSeGradiNaNitiDogadjaja() {
        assertFalse(Ekran.vanEdt(panel, () -> klik(panel, "otvoriKarticu", 0)));
    }

    @Test
    void stampaPokazujeKupceArtikla() {
        klik(panel, "stampajKarticu");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("LAGER 0.5"), tekst);
        assertTrue(tekst.contains("Magacin Beograd"), tekst);
        assertTrue(tekst.contains("Kupac Dva"), tekst);
        assertTrue(tekst.contains("Kupac Jedan"), tekst);
        // The negative check shows that the printout lists only this article's customers, not
        // every partner.
        assertFalse(tekst.contains("Kupac Tri"), tekst);
    }

    @Test
    void trazenjeArtiklaEnteromUSpisku() {
        klik(panel, "traziArtikal");
        JDialog lista = prozor("Ažuriranje artikala");
        JTable spisak = nadji(nadji(lista, ArtikliSkracenoFrame.class).get(0), JTable.class).get(0);
        // The list holds four articles, one more than the combo, so it can offer row 3, an article
        // the combo lacks, which is used below.
        assertEquals(4, spisak.getRowCount());
        assertEquals("SOK JABUKA 1L", spisak.getValueAt(2, 2));
        // artikal koji combo ima: bira se i spisak se zatvara
        naEdt(() -> {
            spisak.setRowSelectionInterval(2, 2);
            // Pressing Enter on the selected row picks the article; isDisplayable then turns false
            // because the dialog has been disposed.
            spisak.dispatchEvent(new KeyEvent(spisak, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
            return null;
        });
        assertEquals(3, vo().getArtikliId());
        assertEquals("SOK JABUKA 1L", vo().getArtikliNaziv());
        assertFalse(lista.isDisplayable());

        // artikal koji combo nema (MLEKO 1L prodat je samo partneru drugog referenta): poruka, spisak ostaje
        klik(panel, "traziArtikal");
        JDialog lista2 = prozor("Ažuriranje artikala");
        JTable spisak2 = nadji(lista2, JTable.class).get(0);
        // Posted with invokeLater and not awaited: this Enter opens a modal message, and Swing
        // blocks the call that shows it until it closes, so the test thread must stay free to find
        // and close it.
        EventQueue.invokeLater(() -> {
            spisak2.setRowSelectionInterval(3, 3);
            spisak2.dispatchEvent(new KeyEvent(spisak2, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        JDialog poruka = prozor("AisPmm (poruka)");
        String tekst = String.valueOf(nadji(poruka, JOptionPane.class).get(0).getMessage());
        assertTrue(tekst.startsWith("Artikal nema promena"), tekst);
        assertTrue(tekst.contains("ppetrovic"), tekst);
        zatvori(poruka);
        // The list stays open and the VO keeps article 3, so a rejected pick changes nothing.
        assertTrue(lista2.isVisible());
        assertEquals(3, vo().getArtikliId());
        zatvori(lista2);
    }

    @Test
    void detaljArtikla() {
        klik(panel, "detaljPartnera");
        JDialog d = prozor("Artikal 1");
        String tekst = detalj(tabela(d));
        // The dialog is closed before asserting, so a failed check does not leave it open for
        // later tests.
        zatvori(d);
        assertTrue(tekst.contains("sifra=A001;naziv=LAGER 0.5;"), tekst);
    }

    @Test
    void dupliKlikNaRedOtvaraPartnera() {
        klik(panel, "otvoriKarticu", 0);
        // Row 0 is Kupac Dva, so the double click opens partner 2 with code P002.
        dupliKlik(tabovi.getComponentAt(0), 0, "Naziv");
        JDialog d = prozor("Partner 2");
        String tekst = detalj(tabela(d));
        zatvori(d);
        assertTrue(tekst.contains("partneri_sifra=P002;kratak_naziv=Kupac Dva;"), tekst);
    }
}
