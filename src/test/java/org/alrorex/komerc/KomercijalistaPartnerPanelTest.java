/*
 * GUI tests of the partner card screen opened from the "Kartica partnera" menu item, run against
 * fixed data with subjects Alfa and Beta, accounts 2020 and 2040 and customers Kupac Jedan, Dva
 * and Tri. Before each test the menu item is clicked again and the test waits until the header VO
 * holds a partner. Tests move the header combos, press report and print buttons through Ekran,
 * double click report cells and type with a Robot, then check table models, tab titles, dialogs
 * and printed text. Helpers here empty a tab or pick a partner before the action they prepare, so
 * each wait can only see the new result.
 */
package org.alrorex.komerc;

import static org.alrorex.komerc.Ekran.redovi;
import static org.alrorex.komerc.Ekran.prozor;
import static org.alrorex.komerc.Ekran.zatvori;
import static org.alrorex.komerc.Ekran.cekaj;
import static org.alrorex.komerc.Ekran.cekajTabelu;
import static org.alrorex.komerc.Ekran.detalj;
import static org.alrorex.komerc.Ekran.dupliKlik;
import static org.alrorex.komerc.Ekran.jednako;
import static org.alrorex.komerc.Ekran.klik;
import static org.alrorex.komerc.Ekran.nadji;
import static org.alrorex.komerc.Ekran.naEdt;
import static org.alrorex.komerc.Ekran.polje;
import static org.alrorex.komerc.Ekran.vrednost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.alrorex.VOObjekti.komerc.KomercijalistaPartnerVO;
import org.alrorex.sifarnici.SelectujDialog;
import org.alrorex.sifarnici.partneri.PartneriSkracenoFrame;
import org.alrorex.tabele.IzvestajiDetalj;
import org.alrorex.tabele.IzvestajiTabela;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openswing.swing.client.ComboBoxVOControl;
import org.openswing.swing.client.DateControl;

class KomercijalistaPartnerPanelTest {

    KomercijalistaPartnerPanel panel;
    JTabbedPane tabovi;

    @BeforeEach
    void otvori() {
        // Ekran reuses one main window, so this takes the panel selected after the click; the wait
        // ensures the header VO and its partner id are set before a test reads them.
        panel = Ekran.otvori("Kartica partnera");
        tabovi = polje(panel, "jTabbedPane1");
        cekaj(() -> vo() != null && vo().getPartneriId() != null);
    }

    KomercijalistaPartnerVO vo() {
        // The header form's VO holds the current account, partner and date range the tests read.
        return (KomercijalistaPartnerVO) panel.getFormZaglavljePanel().getVOModel().getValueObject();
    }

    // izbor reda combo-a
    void izaberi(ComboBoxVOControl c, int red) {
        naEdt(() -> {
            // The selection listeners run on the event thread too, before naEdt returns.
            c.setSelectedIndex(red);
            return null;
        });
    }

    // nazivi u listi dijaloga za izbor vise partnera
    String izbor() {
        // The list inside the seld dialog holds the partners offered for multiple choice.
        JList<?> lista = nadji((SelectujDialog) polje(panel, "seld"), JList.class).get(0);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < lista.getModel().getSize(); i++) {
            s.append(lista.getModel().getElementAt(i)).append(';');
        }
        return s.toString();
    }

    /**
     * invokeLater, not naEdt, so the test thread is not blocked when the Enter handler opens a
     * modal dialog, as the message for a partner without postings does; the key is sent straight
     * to the table after its row is selected.
     */
    static void enter(JTable t, int red) {
        EventQueue.invokeLater(() -> {
            t.setRowSelectionInterval(red, red);
            t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
    }

    // izvestaj na koji vodi dupli klik na K ili D (jezicak 1)
    TableModel dupliKlikNa(int tab, int red, String kolona, Class<?> tip) {
        naEdt(() -> {
            // Tab 1 is emptied first so cekajTabelu only matches the report the double click puts
            // there.
            tabovi.setComponentAt(1, null);
            return null;
        });
        dupliKlik(tabovi.getComponentAt(tab), red, kolona);
        return cekajTabelu(tabovi, 1, tip);
    }

    @Test
    void zaglavljeSubjektKontoPartneri() {
        ComboBoxVOControl subjekt = polje(panel, "subjekt");
        ComboBoxVOControl konto = polje(panel, "kontoId");
        ComboBoxVOControl partner = polje(panel, "partner");
        assertEquals("Alfa;Beta;", redovi(subjekt));
        // konta sa knjizenjima partnera referenta u subjektu
        assertEquals("2020;2040;", redovi(konto));
        assertEquals("Kupci u zemlji", vo().getNazivKonta());
        // partneri referenta sa knjizenjima na kontu (Kupac Tri je partner drugog referenta)
        assertEquals("Kupac Dva;Kupac Jedan;", redovi(partner));
        assertEquals("Kupac Dva;Kupac Jedan;", izbor());
        // The combo lists Kupac Dva first, and the header takes that first partner, id 2.
        assertEquals(2, vo().getPartneriId());
        assertEquals("Kupac Dva", vo().getPartnerKratakNaziv());
        // The default range is the whole current year, read at test time.
        int godina = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(godina + "-01-01", vo().getPrviDatum().toString());
        assertEquals(godina + "-12-31", vo().getDrugiDatum().toString());

        // izbor partnera vodi fokus na prvi datum
        DateControl prviDatum = polje(panel, "prviDatum");
        // The window must be shown and focused so the focus move to the first date can be
        // observed.
        Window prozor = Ekran.prikazi(panel);
        try {
            // Row 1 is Kupac Jedan, id 1.
            izaberi(partner, 1);
            cekaj(prviDatum::isFocusOwner);
            assertEquals(1, vo().getPartneriId());
        } finally {
            Ekran.sakrij(prozor);
        }

        // drugi konto: samo Kupac Jedan ima knjizenja na 2040
        izaberi(konto, 1);
        assertEquals("Kupac Jedan;", redovi(partner));
        assertEquals("Kupac Jedan;", izbor());
        assertEquals("Kupci u inostranstvu", vo().getNazivKonta());

        // drugi subjekt: samo konto 2020 i na njemu samo Kupac Jedan
        izaberi(subjekt, 1);
        assertEquals("2020;", redovi(konto));
        assertEquals("2020", vo().getKontoId());
        assertEquals("Kupac Jedan;", redovi(partner));

        // nazad na prvi subjekt: konto ostaje 2020, a partneri se ipak ponovo ucitavaju
        izaberi(subjekt, 0);
        assertEquals("2020", vo().getKontoId());
        assertEquals("Kupac Dva;Kupac Jedan;", redovi(partner));
        assertEquals("Kupac Dva;Kupac Jedan;", izbor());
        // After the reload the header is back on the first partner, Kupac Dva, id 2.
        assertEquals(2, vo().getPartneriId());
    }

    @Test
    void datumOtkucanTastaturomOstajeKakoJeOtkucan() throws Exception {
        DateControl prviDatum = polje(panel, "prviDatum");
        Window prozor = Ekran.prikazi(panel);
        try {
            naEdt(() -> {
                prviDatum.requestFocusInWindow();
                return null;
            });
            cekaj(prviDatum::isFocusOwner);
            naEdt(() -> {
                // The caret goes to the end so the typed digits are appended to the field's text.
                prviDatum.setCaretPosition(prviDatum.getText().length());
                return null;
            });
            Robot robot = new Robot();
            robot.setAutoDelay(100);
            // Key codes VK_0 to VK_9 equal the digit characters, so VK_0 + c - '0' gives each
            // digit's key; "01022025" is read as day, month, year.
            for (char c : "01022025".toCharArray()) {
                robot.keyPress(KeyEvent.VK_0 + c - '0');
                robot.keyRelease(KeyEvent.VK_0 + c - '0');
            }
            robot.keyPress(KeyEvent.VK_ENTER);
            robot.keyRelease(KeyEvent.VK_ENTER);
            // The VO must hold 2025-02-01 while the field still shows the typed date with dots.
            cekaj(() -> "2025-02-01".equals(String.valueOf(vo().getPrviDatum())));
            assertEquals("01.02.2025", prviDatum.getText());
        } finally {
            Ekran.sakrij(prozor);
        }
    }

    @Test
    void karticaSaZbirom() {
        TableModel m = klik(panel, "otvoriKarticu", 0);
        assertEquals("1.Kartica [Kupac Dva]", tabovi.getTitleAt(0));
        // Five rows are four postings plus the summary; the summary saldo 2700 equals 4632 - 1932.
        assertEquals(5, m.getRowCount());
        assertEquals("Faktura F-2", vrednost(m, 0, "Opis"));
        assertEquals("*", vrednost(m, 0, "Kr"));
        jednako("1500", vrednost(m, 2, "Saldo"));
        jednako("4632", vrednost(m, -1, "Duguje"));
        jednako("1932", vrednost(m, -1, "Potražuje"));
        jednako("2700", vrednost(m, -1, "Saldo"));
    }

    @Test
    void otvoreneStavkeSaZbirom() {
        TableModel m = klik(panel, "otvoriStavke", 2);
        assertEquals("2.Stavke [Kupac Dva]", tabovi.getTitleAt(2));
        // Three open items plus the summary; 3200 - 500 = 2700, the same balance as the card.
        assertEquals(4, m.getRowCount());
        assertEquals("F-2", vrednost(m, 0, "Račun"));
        jednako("2000", vrednost(m, 0, "Ukupno"));
        assertEquals("AV-1", vrednost(m, 1, "Račun"));
        jednako("-500", vrednost(m, 1, "Ukupno"));
        jednako("3200", vrednost(m, -1, "Obaveza"));
        jednako("500", vrednost(m, -1, "Pretplata"));
        jednako("2700", vrednost(m, -1, "Ukupno"));
    }

    @Test
    void dospeceSaZbirom() {
        TableModel m = klik(panel, "otvoriStavke1", 3);
        assertEquals("3.Dospeće [Kupci u zemlji]", tabovi.getTitleAt(3));
        // Two partners plus the summary; Razlika totals 2700 + 2980 = 5680.
        assertEquals(3, m.getRowCount());
        assertEquals("Kupac Dva", vrednost(m, 0, "Naziv"));
        jednako("2700", vrednost(m, 0, "Razlika"));
        jednako("261", vrednost(m, 0, "Kasni"));
        assertEquals("Kupac Jedan", vrednost(m, 1, "Naziv"));
        jednako("2980", vrednost(m, 1, "Razlika"));
        jednako("6180", vrednost(m, -1, "Obaveza"));
        jednako("5680", vrednost(m, -1, "Razlika"));
    }

    @Test
    void dospecePrekoValuteSaZbirom() {
        TableModel m = klik(panel, "otvoriStavke3", 4);
        assertEquals("4.Dospeće preko [Kupci u zemlji]", tabovi.getTitleAt(4));
        assertEquals(3, m.getRowCount());
        // Do Valute repeats the Razlika figures of the plain report, 2700 + 2980 = 5680, and the
        // Preko Valute total is 0.
        jednako("2700", vrednost(m, 0, "Do Valute"));
        jednako("2980", vrednost(m, 1, "Do Valute"));
        jednako("5680", vrednost(m, -1, "Do Valute"));
        jednako("0", vrednost(m, -1, "Preko Valute"));
    }

    @Test
    void prometPartneraSaZbirom() {
        TableModel m = klik(panel, "otvoriStavke2", 5);
        assertEquals("5.Promet [Kupci u zemlji]", tabovi.getTitleAt(5));
        // Duguje 4632 + 4380 = 9012; Saldo Dug 4840 = (4632 - 1932) + (4380 - 2240).
        assertEquals(3, m.getRowCount());
        assertEquals("Kupac Dva", vrednost(m, 0, "Naziv Partnera"));
        jednako("4632", vrednost(m, 0, "Duguje"));
        jednako("4380", vrednost(m, 1, "Duguje"));
        jednako("2240", vrednost(m, 1, "Potražuje"));
        jednako("9012", vrednost(m, -1, "Duguje"));
        jednako("4840", vrednost(m, -1, "Saldo Dug"));
    }

    @Test
    void prometPoMesecimaSaZbiromBezDetalja() {
        TableModel m = klik(panel, "otvoriStavke6", 5);
        assertEquals("5.Promet meseci [Kupci u zemlji]", tabovi.getTitleAt(5));
        // Twelve months plus the summary; 9012 - 4172 = 4840, with 4172 = 1932 + 2240, matching
        // the partner turnover report.
        assertEquals(13, m.getRowCount());
        assertEquals("Mart", vrednost(m, 2, "Naziv"));
        jednako("3432", vrednost(m, 2, "Duguje"));
        jednako("1000", vrednost(m, 2, "Potražuje"));
        jednako("9012", vrednost(m, -1, "Duguje"));
        jednako("4172", vrednost(m, -1, "Potražuje"));
        jednako("4840", vrednost(m, -1, "Saldo"));
        // red meseca nema detalj (kolona 0 je mesec, ne partner)
        dupliKlik(tabovi.getComponentAt(5), 0, "Naziv");
        try {
            // Nothing should open, so there is no event to wait for; the test sleeps before
            // checking that no "Partner " dialog appeared.
            Thread.sleep(500);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
        for (Window w : Window.getWindows()) {
            assertFalse(w.isVisible() && w instanceof JDialog && ((JDialog) w).getTitle().startsWith("Partner "));
        }
    }

    // izbor u dijalogu (dugme 1 prvog reda): samo Kupac Jedan
    void izaberiKupcaJedan() {
        SelectujDialog seld = polje(panel, "seld");
        JButton izbor = polje(panel, "jButton4");
        // invokeLater lets the test thread go on while the button's handler shows the dialog; the
        // test then waits until it is visible.
        EventQueue.invokeLater(izbor::doClick);
        cekaj(seld::isVisible);
        naEdt(() -> {
            // Index 1 is Kupac Jedan, the list being ordered Kupac Dva, Kupac Jedan.
            nadji(seld, JList.class).get(0).setSelectedIndex(1);
            for (JButton b : nadji(seld, JButton.class)) {
                if (b.getText().equals("U redu")) {
                    b.doClick();
                }
            }
            return null;
        });
        cekaj(() -> !seld.isVisible());
        // The text field reports how many partners were chosen.
        assertEquals("Odabrano: 1", ((JTextField) polje(panel, "jTextField1")).getText());
    }

    @Test
    void dospeceOdabranihPartneraBezIzboraISaIzborom() {
        // bez izbora: partner iz combo-a (Kupac Dva)
        TableModel m = klik(panel, "otvoriStavke4", 3);
        // Two rows: the partner and the summary. Without a choice the combo's partner is used;
        // after izaberiKupcaJedan the report switches to Kupac Jedan.
        assertEquals(2, m.getRowCount());
        assertEquals("Kupac Dva", vrednost(m, 0, "Naziv"));
        jednako("2700", vrednost(m, -1, "Razlika"));
        izaberiKupcaJedan();
        m = klik(panel, "otvoriStavke4", 3);
        assertEquals(2, m.getRowCount());
        assertEquals("Kupac Jedan", vrednost(m, 0, "Naziv"));
        jednako("2980", vrednost(m, -1, "Razlika"));
    }

    @Test
    void prometOdabranihPartneraBezIzboraISaIzborom() {
        TableModel m = klik(panel, "otvoriStavke5", 5);
        assertEquals(2, m.getRowCount());
        assertEquals("Kupac Dva", vrednost(m, 0, "Naziv Partnera"));
        izaberiKupcaJedan();
        m = klik(panel, "otvoriStavke5", 5);
        assertEquals(2, m.getRowCount());
        assertEquals("Kupac Jedan", vrednost(m, 0, "Naziv Partnera"));
        jednako("4380", vrednost(m, 0, "Duguje"));
    }

    @Test
    void prometPoMesecimaOdabranihPartneraBezIzboraISaIzborom() {
        TableModel m = klik(panel, "otvoriStavke7", 5);
        // Kupac Dva gives 4632 and 2700; after choosing Kupac Jedan the totals become 4380 and
        // 4380 - 2240 = 2140.
        jednako("4632", vrednost(m, -1, "Duguje"));
        jednako("2700", vrednost(m, -1, "Saldo"));
        izaberiKupcaJedan();
        m = klik(panel, "otvoriStavke7", 5);
        jednako("4380", vrednost(m, -1, "Duguje"));
        jednako("2140", vrednost(m, -1, "Saldo"));
    }

    @Test
    void stampaKarticePitaZaPogled() {
        klik(panel, "stampajKarticu");
        // pitanje dolazi iz pozadinske niti: odgovor tek kad ona ceka u modalnoj petlji dijaloga,
        // jer se raniji odgovor moze izgubiti, pa nit ostaje blokirana
        cekaj(() -> Thread.getAllStackTraces().values().stream().anyMatch(s -> Arrays.stream(s)
                .anyMatch(f -> f.getClassName().endsWith("WaitDispatchSupport") && f.getMethodName().equals("enter"))));
        // "Yes" answers the question, after which the print preview opens and its text is read.
        assertEquals("Štampate sa pogledom ?", Ekran.dijalog("Yes"));
        String tekst = Ekran.stampa();
        // The report for one partner shows "Partneri: (2)" and only Kupac Dva's lines, unlike the
        // reports over all partners below, which show "(0)".
        assertTrue(tekst.contains("Partneri: (2)"), tekst);
        assertTrue(tekst.contains("Kupac Dva"), tekst);
        assertTrue(tekst.contains("Faktura R-110"), tekst);
        assertFalse(tekst.contains("Kupac Jedan"), tekst);
    }

    @Test
    void stampaOtvorenihStavki() {
        klik(panel, "stampajKarticu1");
        String tekst = Ekran.stampa();
        // Both partners of the referent appear, but not Kupac Tri, who belongs to another
        // referent.
        assertTrue(tekst.contains("Partneri: (0)"), tekst);
        assertTrue(tekst.contains("Kupac Dva") && tekst.contains("Kupac Jedan") && tekst.contains("R-105"), tekst);
        assertFalse(tekst.contains("Kupac Tri"), tekst);
    }

    @Test
    void stampaOtvorenihStavkiPartnera() {
        klik(panel, "stampajKarticu2");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("Partneri: (2)") && tekst.contains("R-110"), tekst);
        assertFalse(tekst.contains("Kupac Jedan"), tekst);
    }

    @Test
    void stampaPrometaReferenta() {
        klik(panel, "stampajKarticu3");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("Kupac Dva") && tekst.contains("Kupac Jedan"), tekst);
        assertTrue(tekst.contains("ppetrovic"), tekst);
    }

    @Test
    void stampaPrometaPartnera() {
        klik(panel, "stampajKarticu4");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("Kupac Dva"), tekst);
        assertFalse(tekst.contains("Kupac Jedan"), tekst);
    }

    @Test
    void stampaPrometaPoMesecima() {
        klik(panel, "stampajKarticu5");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("Partneri: (0)") && tekst.contains("Kupci u zemlji") && tekst.contains("Septembar"), tekst);
    }

    @Test
    void stampaPrometaPartneraPoMesecima() {
        klik(panel, "stampajKarticu6");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("Partneri: (2)") && tekst.contains("Mart"), tekst);
    }

    @Test
    void trazenjePartneraEnteromUSpisku() {
        JButton trazi = polje(panel, "traziPartnera");
        // The window must be visible for the list dialog and key handling.
        Window prozor = Ekran.prikazi(panel);
        try {
            // partner koji combo ima: bira se i spisak se zatvara
            EventQueue.invokeLater(trazi::doClick);
            // The button was pressed through invokeLater so the test thread can wait here for the
            // Partneri dialog it opens.
            JDialog lista = prozor("Partneri");
            // The list holds all three partners ordered by code, including Kupac Tri whom the
            // combo does not offer; column 2 is the name, and row 0 is Kupac Jedan.
            JTable spisak = nadji(nadji(lista, PartneriSkracenoFrame.class).get(0), JTable.class).get(0);
            assertEquals(3, spisak.getRowCount());
            assertEquals("Kupac Jedan", spisak.getValueAt(0, 2));
            enter(spisak, 0);
            // The list is disposed after a valid choice, so isDisplayable turns false.
            cekaj(() -> !lista.isDisplayable());
            assertEquals(1, vo().getPartneriId());
            assertEquals("Kupac Jedan", vo().getPartnerKratakNaziv());

            // partner koji combo nema (Kupac Tri vodi drugi referent): poruka, spisak ostaje
            EventQueue.invokeLater(trazi::doClick);
            JDialog lista2 = prozor("Partneri");
            JTable spisak2 = nadji(lista2, JTable.class).get(0);
            enter(spisak2, 2);
            // The message dialog is found by its title; its text names account 2020 and its name.
            JDialog poruka = prozor("AisPmm (poruka)");
            String tekst = String.valueOf(nadji(poruka, JOptionPane.class).get(0).getMessage());
            assertTrue(tekst.startsWith("Partner nema promena"), tekst);
            assertTrue(tekst.contains("2020") && tekst.contains("Kupci u zemlji"), tekst);
            zatvori(poruka);
            // The list stays open and the partner remains Kupac Jedan, id 1, from the first
            // choice.
            assertTrue(lista2.isVisible());
            assertEquals(1, vo().getPartneriId());
            zatvori(lista2);
        } finally {
            Ekran.sakrij(prozor);
        }
    }

    @Test
    void detaljPartnera() {
        klik(panel, "detaljPartnera");
        // The detail dialog title carries the current partner id, 2 for Kupac Dva.
        JDialog d = prozor("Partner 2");
        String tekst = detalj(Ekran.tabela(d));
        zatvori(d);
        assertTrue(tekst.contains("partneri_sifra=P002;kratak_naziv=Kupac Dva;"), tekst);
    }

    @Test
    void karticaIzDospecaDajeOtvoreneStavkePartnera() {
        klik(panel, "otvoriStavke1", 3);
        // Row 1 of the due report is Kupac Jedan; its K cell opens that partner's open items in
        // tab 1 and selects it: two items plus the summary, 2980 in total.
        TableModel m = dupliKlikNa(3, 1, "K", IzvestajiTabela.class);
        assertEquals("Otvorene Stavke [Kupac Jedan]", tabovi.getTitleAt(1));
        assertEquals(1, tabovi.getSelectedIndex());
        assertEquals(3, m.getRowCount());
        assertEquals("F-1", vrednost(m, 0, "Račun"));
        jednako("980", vrednost(m, 0, "Ukupno"));
        jednako("2980", vrednost(m, -1, "Ukupno"));
    }

    @Test
    void detaljKnjizenjaIzKartice() {
        klik(panel, "otvoriKarticu", 0);
        // Row 0 of the card, Faktura F-2, opens the detail of posting 7 in tab 1, read as
        // name=value pairs.
        TableModel m = dupliKlikNa(0, 0, "D", IzvestajiDetalj.class);
        assertEquals("Detalj [7]", tabovi.getTitleAt(1));
        String tekst = detalj(m);
        assertTrue(tekst.contains("Id Transakcije=7;") && tekst.contains("Naziv Dokumenta=Faktura;"), tekst);
        assertTrue(tekst.contains("Broj Racuna=F-2;") && tekst.contains("Naziv Partnera=Kupac Dva;"), tekst);
    }

    @Test
    void detaljKnjizenjaIzOtvorenihStavki() {
        klik(panel, "otvoriStavke", 2);
        // Row 1 of the open items, AV-1, opens the detail of posting 9, an advance.
        TableModel m = dupliKlikNa(2, 1, "D", IzvestajiDetalj.class);
        assertEquals("Detalj [9]", tabovi.getTitleAt(1));
        String tekst = detalj(m);
        assertTrue(tekst.contains("Opis Knjizenja=Avans;") && tekst.contains("Oznaka Avans=A"), tekst);
    }
}
