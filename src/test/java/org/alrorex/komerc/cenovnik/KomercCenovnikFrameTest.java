/*
 * Drives the article price list screen opened by the title "Cenovnik artikla" and checks what it
 * shows against fixed test data. Text goes into the article code field and an action event is
 * fired. The screen then either fills the header value object, the article combo and the price
 * table directly, or opens the "Ažuriranje artikala" list dialog, where Enter on a row makes the
 * choice. Each test gets a fresh frame from setup, which waits for a value object with an article
 * id. The helpers read the grid, the dialog and the field through Ekran, mostly inside naEdt
 * blocks.
 */
package org.alrorex.komerc.cenovnik;

import static org.alrorex.komerc.Ekran.redovi;
import static org.alrorex.komerc.Ekran.cekaj;
import static org.alrorex.komerc.Ekran.jednako;
import static org.alrorex.komerc.Ekran.nadji;
import static org.alrorex.komerc.Ekran.naEdt;
import static org.alrorex.komerc.Ekran.vrednost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.alrorex.VOObjekti.cenovnik.CenovnikOpstiZaglavljeVO;
import org.alrorex.komerc.Ekran;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openswing.swing.client.ComboBoxVOControl;

class KomercCenovnikFrameTest {

    /**
     * Replaced before every test by the setup method, so no state carries over between tests.
     */
    KomercCenovnikFrame frame;

    @BeforeEach
    void otvori() {
        frame = Ekran.otvori("Cenovnik artikla");
        // The tests assert on getArtikliId straight away, so setup passes cekaj a condition that
        // needs both a value object in the header model and an article id in it. The first test
        // shows that this starts as article 1.
        cekaj(() -> vo() != null && vo().getArtikliId() != null);
    }

    CenovnikOpstiZaglavljeVO vo() {
        // Read again on every call, so each assertion sees whatever value object the header model
        // holds at that moment.
        return (CenovnikOpstiZaglavljeVO) frame.getFormZaglavljePanel().getVOModel().getValueObject();
    }

    // korisnik upise tekst u polje sifre i pritisne Enter
    void upisi(String tekst) {
        // Setting the text and then posting the action event stands in for typing and pressing
        // Enter. The lambda returns null only because naEdt takes a value-returning block, as
        // sifra shows by returning its result.
        naEdt(() -> {
            frame.getSifraArtikla().setText(tekst);
            frame.getSifraArtikla().postActionEvent();
            return null;
        });
    }

    String sifra() {
        return naEdt(() -> frame.getSifraArtikla().getText());
    }

    TableModel tabela() {
        // The first JTable that nadji finds inside the grid supplies the model for cene and for
        // the row counts.
        return nadji(frame.getGrid(), JTable.class).get(0).getModel();
    }

    // redovi tabele cenovnika: subjekt/objekat=cena
    String cene() {
        TableModel m = tabela();
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < m.getRowCount(); r++) {
            // Each row becomes "Subjekt/Objekat=Cena;", for example "Alfa/Magacin Beograd=150;".
            s.append(vrednost(m, r, "Subjekt")).append('/').append(vrednost(m, r, "Objekat")).append('=');
            // The cell is cast to BigDecimal, so any other type throws ClassCastException.
            // stripTrailingZeros plus toPlainString turns a value such as 150.00 into "150" rather
            // than "1.5E+2", which keeps the expected strings short.
            s.append(((java.math.BigDecimal) vrednost(m, r, "Cena")).stripTrailingZeros().toPlainString()).append(';');
        }
        return s.toString();
    }

    static JDialog spisak() {
        // The lambda cannot assign a local variable, so the dialog it finds is passed out through
        // this reference.
        AtomicReference<JDialog> d = new AtomicReference<JDialog>();
        cekaj(() -> {
            // Every window is checked on each pass, and the last visible JDialog with this title
            // wins if there are several. The condition is true once one has been found.
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible() && "Ažuriranje artikala".equals(((JDialog) w).getTitle())) {
                    d.set((JDialog) w);
                }
            }
            return d.get() != null;
        });
        return d.get();
    }

    static boolean spisakOtvoren() {
        // Unlike spisak, this looks only once and does not wait, so false means no matching
        // visible dialog at that moment.
        return naEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible() && "Ažuriranje artikala".equals(((JDialog) w).getTitle())) {
                    return true;
                }
            }
            return false;
        });
    }

    // sifre u spisku artikala
    static String sifre(JTable t) {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < t.getRowCount(); r++) {
            // Column 1 of the list holds the article code, which is why the expected strings read
            // "A001;A002;…".
            s.append(t.getValueAt(r, 1)).append(';');
        }
        return s.toString();
    }

    // Enter na redu spiska
    static void enter(JDialog lista, int red) {
        // The table is looked up before the naEdt block, and that block only selects a row and
        // presses the key.
        JTable t = nadji(lista, JTable.class).get(0);
        naEdt(() -> {
            t.setRowSelectionInterval(red, red);
            // A KEY_PRESSED Enter goes straight to the table after the row is selected. The tests
            // then expect the dialog to be gone (not displayable) and the chosen article to be in
            // the header.
            t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
            return null;
        });
    }

    @Test
    void promenaSubjektaPuniObjekteIArtikle() {
        // The two subjects start with Alfa selected (id 1). In the object combo, index 0 "Svi
        // objekti" maps to objekti id 0.
        assertEquals("Alfa;Beta;", redovi(Ekran.<ComboBoxVOControl>polje(frame, "subjekt")));
        assertEquals("Svi objekti;Magacin Beograd;", redovi(frame.getObjektCombo()));
        // artikli iz cenovnika subjekta Alfa
        assertEquals("LAGER 0.5;SOK JABUKA 1L;TAMNO 0.5;", redovi(frame.getArtikalCombo()));
        assertEquals(1, vo().getSubjektiId());
        assertEquals(0, vo().getObjektiId());
        assertEquals(1, vo().getArtikliId());
        assertEquals(0, tabela().getRowCount());

        // upisan artikal suzi combo; promena subjekta vraca ceo spisak novog subjekta
        upisi("A003");
        assertEquals("SOK JABUKA 1L;", redovi(frame.getArtikalCombo()));
        naEdt(() -> {
            Ekran.<ComboBoxVOControl>polje(frame, "subjekt").setSelectedIndex(1);
            return null;
        });
        assertEquals(2, vo().getSubjektiId());
        assertEquals("Svi objekti;Magacin Novi Sad;", redovi(frame.getObjektCombo()));
        assertEquals(0, frame.getObjektCombo().getComboBox().getSelectedIndex());
        assertEquals("LAGER 0.5;", redovi(frame.getArtikalCombo()));
        assertEquals(0, frame.getArtikalCombo().getComboBox().getSelectedIndex());
        assertEquals(1, vo().getArtikliId());
    }

    @Test
    void sifraNazivIBarkodPuneZaglavljeITabelu() {
        // tacna sifra
        upisi("A003");
        assertEquals(3, vo().getArtikliId());
        assertEquals(3, vo().getArtikliIdUnos());
        assertEquals("A003", vo().getSifraArtikla());
        assertEquals("SOK JABUKA 1L", vo().getArtikliNaziv());
        assertEquals("kom", vo().getArtikliJmer());
        assertEquals("A003", sifra());
        assertEquals("SOK JABUKA 1L;", redovi(frame.getArtikalCombo()));
        assertEquals("Alfa/Magacin Beograd=150;Alfa/Prodavnica Centar=180;", cene());
        assertEquals(3, vrednost(tabela(), 0, "Id"));

        // tacan naziv
        upisi("TAMNO 0.5");
        assertEquals(2, vo().getArtikliId());
        assertEquals("A002", vo().getSifraArtikla());
        assertEquals("A002", sifra());
        assertEquals("TAMNO 0.5;", redovi(frame.getArtikalCombo()));
        assertEquals("Alfa/Magacin Beograd=120;", cene());

        // barkod
        upisi("8600001000011");
        assertEquals(1, vo().getArtikliId());
        assertEquals("A001", vo().getSifraArtikla());
        assertEquals("LAGER 0.5", vo().getArtikliNaziv());
        assertEquals("A001", sifra());
        assertEquals("LAGER 0.5;", redovi(frame.getArtikalCombo()));
        assertEquals("Alfa/Magacin Beograd=100;Alfa/Prodavnica Centar=130;Beta/Magacin Novi Sad=100;", cene());
        jednako("130", vrednost(tabela(), 1, "Cena"));
        assertFalse(spisakOtvoren());
    }

    @Test
    void deoSifreOtvaraSpisakIIzborEnteromPuniZaglavljeITabelu() {
        // deo sifre: spisak po sifri, izbor SOK JABUKA 1L
        upisi("A00");
        JDialog lista = spisak();
        assertEquals("A001;A002;A003;A004;", sifre(nadji(lista, JTable.class).get(0)));
        assertNull(vo().getSifraArtikla());
        enter(lista, 2);
        assertFalse(lista.isDisplayable());
        assertEquals(3, vo().getArtikliId());
        assertEquals("A003", vo().getSifraArtikla());
        assertEquals("SOK JABUKA 1L;", redovi(frame.getArtikalCombo()));
        assertEquals("Alfa/Magacin Beograd=150;Alfa/Prodavnica Centar=180;", cene());

        // deo naziva (malim slovima): spisak po nazivu
        upisi("lag");
        lista = spisak();
        assertEquals("A001;", sifre(nadji(lista, JTable.class).get(0)));
        enter(lista, 0);
        assertEquals(1, vo().getArtikliId());
        assertEquals("LAGER 0.5", vo().getArtikliNaziv());
        assertEquals("Alfa/Magacin Beograd=100;Alfa/Prodavnica Centar=130;Beta/Magacin Novi Sad=100;", cene());

        // deo barkoda: spisak po barkodu
        upisi("000028");
        lista = spisak();
        assertEquals("A002;", sifre(nadji(lista, JTable.class).get(0)));
        enter(lista, 0);
        assertEquals(2, vo().getArtikliId());
        assertEquals("TAMNO 0.5;", redovi(frame.getArtikalCombo()));
        assertEquals("Alfa/Magacin Beograd=120;", cene());
    }

    @Test
    void dugmePoredSifreOtvaraCeoSpisak() {
        naEdt(() -> {
            // The button beside the code field opens the list unfiltered, with all four articles.
            frame.getIzaberiCenovnik().doClick();
            return null;
        });
        JDialog lista = spisak();
        assertEquals("A001;A002;A003;A004;", sifre(nadji(lista, JTable.class).get(0)));
        enter(lista, 2);
        assertEquals(3, vo().getArtikliId());
        assertEquals("Alfa/Magacin Beograd=150;Alfa/Prodavnica Centar=180;", cene());
    }

    @Test
    void praznaSifraNeRadiNista() {
        // Empty text opens no list and leaves the header at article 1 with an empty table.
        upisi("");
        assertFalse(spisakOtvoren());
        assertNull(vo().getSifraArtikla());
        assertEquals(1, vo().getArtikliId());
        assertEquals(0, tabela().getRowCount());

        // brisanje upisane sifre: artikal i tabela ostaju
        upisi("A001");
        upisi("");
        assertFalse(spisakOtvoren());
        assertEquals("A001", vo().getSifraArtikla());
        assertEquals("A001", sifra());
        assertEquals(3, tabela().getRowCount());
    }
}
