/*
 * Exercises the retail sales-by-manufacturer screen. The subject combo drives the document-type
 * and object combos, and the manufacturer tree chooses whose articles are reported. Report buttons
 * put a result table into a tab of jTabbedPane1, and double clicks on K and D cells open card and
 * detail tabs. Every test opens its own screen through otvoriEkran. The klik helper presses a
 * named button and returns the table model found in the given tab.
 */
package org.alrorex.komerc.proizvodjaci;

import static org.alrorex.komerc.Ekran.cekaj;
import static org.alrorex.komerc.Ekran.cekajTabelu;
import static org.alrorex.komerc.Ekran.dupliKlik;
import static org.alrorex.komerc.Ekran.izaberi;
import static org.alrorex.komerc.Ekran.jednako;
import static org.alrorex.komerc.Ekran.naEdt;
import static org.alrorex.komerc.Ekran.polje;
import static org.alrorex.komerc.Ekran.stavke;
import static org.alrorex.komerc.Ekran.vrednost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.table.TableModel;

import org.alrorex.komerc.Ekran;
import org.alrorex.tabele.IzvestajiDetalj;
import org.alrorex.tabele.IzvestajiTabela;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProdajaProizvodjaciReferentMpTest {

    /**
     * Two-digit current year, appended to "dd.MM." texts typed into the date field, for example
     * "01.03." followed by the year.
     */
    static final String GODINA = new SimpleDateFormat("yy").format(new Date());
    ProdajaProizvodjaciReferentMp panel;
    JTabbedPane tabovi;

    @BeforeEach
    void otvori() {
        panel = otvoriEkran();
        tabovi = polje(panel, "jTabbedPane1");
    }

    static ProdajaProizvodjaciReferentMp otvoriEkran() {
        ProdajaProizvodjaciReferentMp ekran = Ekran.otvori("Prodaja po proizvođačima - maloprodaja");
        JTabbedPane jezicci = polje(ekran, "jTabbedPane1");
        JComboBox<?> objekti = polje(ekran, "jComboBox6");
        // The screen is ready only once the object combo has items and tab 0 holds the component
        // named tabela1. Assertions made earlier could see empty combos.
        cekaj(() -> objekti.getItemCount() > 0 && jezicci.getComponentAt(0) == polje(ekran, "tabela1"));
        return ekran;
    }

    /**
     * Binds Ekran.klik to this test's panel.
     */
    TableModel klik(String dugme, int tab) {
        return Ekran.klik(panel, dugme, tab);
    }

    @Test
    void subjektPuniVrsteDokumenataIObjekte() {
        JComboBox<?> subjekti = polje(panel, "jComboBox1");
        JComboBox<?> vrste = polje(panel, "jComboBox2");
        JComboBox<?> objekti = polje(panel, "jComboBox6");
        assertEquals("Alfa;Beta;", stavke(subjekti));
        assertEquals("Sva Dokumenta;3 [Dnevni promet];", stavke(vrste));
        assertEquals("Svi Objekti;Prodavnica Centar;Prodavnica Zemun;", stavke(objekti));
        naEdt(() -> {
            subjekti.setSelectedIndex(1);
            return null;
        });
        // Choosing Beta refills the object combo with "Nema Objekata", so the test waits for that
        // text before it reads the document types, which drop to "Sva Dokumenta" alone.
        cekaj(() -> stavke(objekti).equals("Svi Objekti;Nema Objekata;"));
        assertEquals("Sva Dokumenta;", stavke(vrste));
    }

    @Test
    void stabloProizvodjacaReferenta() {
        JTree stablo = polje(panel, "jTree1");
        naEdt(() -> {
            // Expanding row 1 (Pivara) shows its two sub-manufacturers between it and Vocni
            // Sokovi. Pivara is already selected when the screen opens.
            stablo.expandRow(1);
            return null;
        });
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < stablo.getRowCount(); i++) {
            s.append(stablo.getPathForRow(i).getLastPathComponent()).append(';');
        }
        assertEquals("Proizvođači;Pivara;Pivara Lager;Pivara Tamno;Vocni Sokovi;", s.toString());
        assertEquals("Pivara", stablo.getSelectionPath().getLastPathComponent().toString());
    }

    @Test
    void desniKlikNaProizvodjacaPuniTabeluSamoNjegovimArtiklima() {
        JTree stablo = polje(panel, "jTree1");
        // In the collapsed tree, row 0 is the root, row 1 Pivara and row 2 Vocni Sokovi. A right
        // click on row 2 selects it and fills tab 0 with its two articles only.
        Ekran.desniKlik(stablo, 2);
        TableModel m = cekajTabelu(tabovi, 0, IzvestajiTabela.class);
        assertEquals("Vocni Sokovi", stablo.getSelectionPath().getLastPathComponent().toString());
        assertEquals(2, m.getRowCount());
        assertEquals("SOK JABUKA 1L", vrednost(m, 0, "Naziv"));
        // Row -1 is where these tests read the Ukupno totals row, as the tabela1 test shows by
        // checking Naziv there.
        jednako("360", vrednost(m, -1, "Vrednost"));
    }

    @Test
    void drugiEkranNeMenjaIdoveObjekataOvog() {
        // A second screen switched to Beta must not change which object "Prodavnica Centar" stands
        // for on this screen. LAGER for that object alone gives 520, where the first tabela1 test
        // gets 650 for all objects.
        ProdajaProizvodjaciReferentMp drugi = otvoriEkran();
        izaberi(drugi, "jComboBox1", "Beta");
        izaberi(panel, "jComboBox6", "Prodavnica Centar");
        TableModel m = klik("jButton1", 0);
        assertEquals("LAGER 0.5", vrednost(m, 0, "Naziv"));
        jednako("520", vrednost(m, 0, "Vrednost"));
    }

    @Test
    void tabela1ProdajaSvihGrupaZaUnetPeriod() {
        TableModel m = klik("jButton1", 0);
        assertEquals(3, m.getRowCount());
        assertEquals("LAGER 0.5", vrednost(m, 0, "Naziv"));
        jednako("650", vrednost(m, 0, "Vrednost"));
        assertEquals("SOK JABUKA 1L", vrednost(m, 1, "Naziv"));
        assertEquals("Ukupno", vrednost(m, -1, "Naziv"));
        // The totals row sums all rows, giving a quantity of 7 and a value of 1010.
        jednako("7", vrednost(m, -1, "Kolicina"));
        jednako("1010", vrednost(m, -1, "Vrednost"));

        JFormattedTextField od = polje(panel, "jFormattedTextField1");
        naEdt(() -> {
            // Moving the start date to 1 March drops earlier sales, leaving two rows with LAGER at
            // 130.
            od.setText("01.03." + GODINA);
            return null;
        });
        m = klik("jButton1", 0);
        assertEquals(2, m.getRowCount());
        jednako("130", vrednost(m, 0, "Vrednost"));
    }

    @Test
    void tabela2Zapremina() {
        TableModel m = klik("jButton3", 1);
        assertEquals(2, m.getRowCount());
        assertEquals("LAGER 0.5", vrednost(m, 0, "Naziv"));
        jednako("2.5", vrednost(m, -1, "Zapremina"));
    }

    @Test
    void tabela3Tezina() {
        jednako("2.75", vrednost(klik("jButton4", 2), -1, "Težina"));
    }

    @Test
    void tabela4ArtikalObjekt() {
        TableModel m = klik("jButton6", 0);
        assertEquals("Prodavnica Centar", vrednost(m, 0, "Naziv objekta"));
        jednako("4", vrednost(m, 0, "Kolicina"));
        jednako("5", vrednost(m, -1, "Kolicina"));
    }

    @Test
    void tabela5PartnerArtikalObjekt() {
        TableModel m = klik("jButton7", 0);
        assertEquals("Kupac Dva", vrednost(m, 1, "Partner"));
        jednako("650", vrednost(m, -1, "Vrednost"));
    }

    @Test
    void stampa1PokazujeProdajuOdabranogProizvodjaca() {
        // Pivara is selected by default, so the first print lists LAGER but not the Vocni Sokovi
        // juice.
        Ekran.klik(panel, "jButton2");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("LAGER 0.5"), tekst);
        assertFalse(tekst.contains("SOK JABUKA"), tekst);
    }

    @Test
    void stampa2KolicinaTezinaZapremina() {
        Ekran.klik(panel, "jButton5");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("LAGER 0.5"), tekst);
    }

    @Test
    void karticaArtiklaKlikomNaKPaDetaljKlikomNaD() {
        JComboBox<?> objekti = polje(panel, "jComboBox6");
        naEdt(() -> {
            // The object is chosen first, so the card that the K double click opens is computed
            // for that object.
            objekti.setSelectedItem("Prodavnica Centar");
            return null;
        });
        klik("jButton1", 0);
        dupliKlik(tabovi.getComponentAt(0), 0, "K");
        TableModel kartica = cekajTabelu(tabovi, 3, IzvestajiTabela.class);
        // The K cell of row 0 opens tab 3 titled "K-Kartica [1]". On the card, 30 in and 4 out end
        // at a balance of 26.
        assertEquals("K-Kartica [1]", tabovi.getTitleAt(3));
        jednako("30", vrednost(kartica, 0, "Duguje"));
        jednako("4", vrednost(kartica, 1, "Potrazuje"));
        jednako("26", vrednost(kartica, -1, "Stanje"));
        Object id = vrednost(kartica, 1, "Id");
        dupliKlik(tabovi.getComponentAt(3), 1, "D");
        TableModel detalj = cekajTabelu(tabovi, 4, IzvestajiDetalj.class);
        // D on card row 1 opens tab 4, titled with that row's Id. The detail's first row pairs the
        // label "Id Transakcije" with the same id as text.
        assertEquals("Detalj [" + id + "]", tabovi.getTitleAt(4));
        assertEquals("Id Transakcije", detalj.getValueAt(0, 0));
        assertEquals(id.toString(), detalj.getValueAt(0, 1));
    }

    @Test
    void pogresanDatumSeOdbija() {
        JFormattedTextField od = polje(panel, "jFormattedTextField1");
        // Both checks run in one naEdt block and come back together as an array, because the block
        // returns a single value. 31 February fails the input verifier and 28 February passes.
        boolean[] rez = naEdt(() -> {
            od.setText("31.02." + GODINA);
            boolean los = od.getInputVerifier().verify(od);
            od.setText("28.02." + GODINA);
            return new boolean[]{los, od.getInputVerifier().verify(od)};
        });
        assertFalse(rez[0]);
        assertTrue(rez[1]);
    }
}
