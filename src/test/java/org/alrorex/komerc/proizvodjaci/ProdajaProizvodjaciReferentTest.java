/*
 * Exercises the wholesale sales-by-manufacturer-and-referent screen. The subject, direction and
 * referent combos cascade into the document, partner and object lists. A manufacturer chosen in
 * the tree, plus these filters, shapes about twenty report buttons, each of which fills a tab of
 * jTabbedPane1. Some buttons first ask a question, which dijalog answers, or refuse without a
 * referent or manufacturer. Setup waits for a filled object combo and tabela1 in tab 0 before any
 * test runs.
 */
package org.alrorex.komerc.proizvodjaci;

import static org.alrorex.komerc.Ekran.cekaj;
import static org.alrorex.komerc.Ekran.cekajTabelu;
import static org.alrorex.komerc.Ekran.dijalog;
import static org.alrorex.komerc.Ekran.dupliKlik;
import static org.alrorex.komerc.Ekran.izaberi;
import static org.alrorex.komerc.Ekran.jednako;
import static org.alrorex.komerc.Ekran.naEdt;
import static org.alrorex.komerc.Ekran.polje;
import static org.alrorex.komerc.Ekran.stavke;
import static org.alrorex.komerc.Ekran.vrednost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.table.TableModel;

import org.alrorex.komerc.Ekran;
import org.alrorex.tabele.IzvestajiDetalj;
import org.alrorex.tabele.IzvestajiTabela;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProdajaProizvodjaciReferentTest {

    ProdajaProizvodjaciReferent panel;
    JTabbedPane tabovi;

    @BeforeEach
    void otvori() {
        panel = Ekran.otvori("Prodaja po proizvođačima i referentima");
        tabovi = polje(panel, "jTabbedPane1");
        JComboBox<?> objekti = polje(panel, "jComboBox6");
        // Tests read combo contents and tab 0 right away, so setup holds back until both are
        // filled in.
        cekaj(() -> objekti.getItemCount() > 0 && tabovi.getComponentAt(0) == polje(panel, "tabela1"));
    }

    TableModel klik(String dugme, int tab) {
        return Ekran.klik(panel, dugme, tab);
    }

    /** Izbor proizvodjaca u stablu: 1 Pivara (sa podgrupama), 2 Vocni Sokovi. */
    JTree izaberiProizvodjaca(int red) {
        JTree stablo = polje(panel, "jTree1");
        naEdt(() -> {
            // The rows count in the collapsed tree, with the root "Proizvođači" at row 0.
            stablo.setSelectionRow(red);
            return null;
        });
        return stablo;
    }

    @Test
    void kaskadaSubjektPravacReferentVrstaPartnerObjekat() {
        assertEquals("Alfa;Beta;", stavke(polje(panel, "jComboBox1")));
        assertEquals("Svi Pravci;Beograd;Jug;", stavke(polje(panel, "jComboBox4")));
        assertEquals("Svi Referenti;Marko [Markovic];Petar [Petrovic];", stavke(polje(panel, "jComboBox5")));
        assertEquals("Sva Dokumenta;2 [Faktura];", stavke(polje(panel, "jComboBox2")));
        assertEquals("Svi Partneri;Kupac Dva;Kupac Jedan;Kupac Tri;", stavke(polje(panel, "jComboBox3")));
        assertEquals("Svi Objekti;Magacin Beograd;", stavke(polje(panel, "jComboBox6")));
        // Choosing the direction Jug narrows both referents and partners to Petar and Kupac Dva.
        // Choosing subject Beta then changes the objects and leaves only Kupac Jedan.
        izaberi(panel, "jComboBox4", "Jug");
        assertEquals("Svi Referenti;Petar [Petrovic];", stavke(polje(panel, "jComboBox5")));
        assertEquals("Svi Partneri;Kupac Dva;", stavke(polje(panel, "jComboBox3")));
        izaberi(panel, "jComboBox1", "Beta");
        assertEquals("Svi Objekti;Magacin Novi Sad;", stavke(polje(panel, "jComboBox6")));
        assertEquals("Svi Partneri;Kupac Jedan;", stavke(polje(panel, "jComboBox3")));
    }

    @Test
    void stabloProizvodjacaIDesniKlikPuniTabeluProizvodjaca() {
        JTree stablo = izaberiProizvodjaca(2);
        assertEquals("Proizvođači", stablo.getPathForRow(0).getLastPathComponent().toString());
        assertEquals("Pivara", stablo.getPathForRow(1).getLastPathComponent().toString());
        naEdt(() -> {
            // Tab 0 is emptied first, so the table that cekajTabelu finds afterwards can only have
            // been put there by the right click.
            tabovi.setComponentAt(0, null);
            return null;
        });
        Ekran.desniKlik(stablo, 2);
        TableModel m = cekajTabelu(tabovi, 0, IzvestajiTabela.class);
        assertEquals(2, m.getRowCount());
        assertEquals("SOK JABUKA 1L", vrednost(m, 0, "Naziv"));
        jednako("750", vrednost(m, -1, "Vrednost"));
    }

    @Test
    void promenaReferentaISubjektaPuniComboeNaNitiDogadjaja() {
        // The selections run inside Ekran.vanEdt, whose result must be false. Marko alone narrows
        // the partners to Kupac Tri, and the later switch to Beta must leave Kupac Jedan.
        assertFalse(Ekran.vanEdt(panel, () -> {
            izaberi(panel, "jComboBox5", "Marko [Markovic]");
            assertEquals("Svi Partneri;Kupac Tri;", stavke(polje(panel, "jComboBox3")));
            izaberi(panel, "jComboBox1", "Beta");
        }));
        assertEquals("Svi Partneri;Kupac Jedan;", stavke(polje(panel, "jComboBox3")));
    }

    @Test
    void tabela1ProdajaPoArtiklima() {
        TableModel m = klik("jButton1", 0);
        jednako("43", vrednost(m, -1, "Kolicina"));
        jednako("4710", vrednost(m, -1, "Vrednost"));
        jednako("200", vrednost(m, -1, "Rabat"));
        // Neto is value minus discount: 4710 - 200 = 4510.
        jednako("4510", vrednost(m, -1, "Neto"));
    }

    @Test
    void tabela2Zapremina() {
        izaberiProizvodjaca(1);
        jednako("19", vrednost(klik("jButton3", 1), -1, "Zaprm"));
    }

    @Test
    void tabela3Tezina() {
        izaberiProizvodjaca(1);
        jednako("20.9", vrednost(klik("jButton4", 2), -1, "Tezina"));
    }

    @Test
    void tabela4ArtikliPoPartnerimaCitaPartneraIzKombinacije() {
        // The partner filter comes from the combo: 43 pieces for all partners, 15 for Kupac Jedan
        // alone.
        jednako("43", vrednost(klik("jButton6", 2), -1, "Kolicina"));
        izaberi(panel, "jComboBox3", "Kupac Jedan");
        jednako("15", vrednost(klik("jButton6", 2), -1, "Kolicina"));
    }

    @Test
    void tabela5ArtikliPoObjektima() {
        izaberiProizvodjaca(1);
        TableModel m = klik("jButton7", 2);
        assertEquals("Magacin Beograd", vrednost(m, 0, "Naziv objekta"));
        jednako("38", vrednost(m, -1, "Kolicina"));
    }

    @Test
    void tabela6RealizacijaReferenata() {
        TableModel m = klik("jButton8", 2);
        assertEquals("Pivara", vrednost(m, 0, "Naziv"));
        jednako("3760", vrednost(m, 0, "Neto"));
        // The share is Pivara's neto over the 4510 total seen in tabela1: 3760 / 4510 ≈ 83.37%.
        jednako("83.37", vrednost(m, 0, "%Ucesca"));
        jednako("5.05", vrednost(m, 0, "%Rab"));
        // A double click on Naziv in this report must open no new window, so the window count is
        // compared before and after.
        int prozora = Window.getWindows().length;
        dupliKlik(tabovi.getComponentAt(2), 0, "Naziv");
        assertEquals(prozora, Window.getWindows().length);
    }

    @Test
    void tabela7RazlikaUCeni() {
        izaberiProizvodjaca(1);
        TableModel m = klik("jButton9", 0);
        jednako("1560", vrednost(m, -1, "Nabavka"));
        jednako("2200", vrednost(m, -1, "Razlika"));
        // %Rc is the difference over the purchase value: 2200 / 1560 ≈ 141.03%.
        jednako("141.03", vrednost(m, -1, "%Rc"));
    }

    @Test
    void tabela8RazlikaUCeniReferenta() {
        izaberiProizvodjaca(1);
        izaberi(panel, "jComboBox5", "Marko [Markovic]");
        TableModel m = klik("jButton10", 0);
        assertEquals(1, m.getRowCount());
    }

    @Test
    void tabela9PartneriPoArtiklimaIRabat() {
        izaberi(panel, "jComboBox3", "Kupac Jedan");
        // Each press of jButton11 asks which variant to build. The first answer is
        // "Partnet-artikal", whose prompt text is checked. The second is "Partner-artikal-rabat",
        // which adds a RabStr discount column. Both put their table into tab 2.
        Ekran.klik(panel, "jButton11");
        assertEquals("Partneri, artikli\n", dijalog("Partnet-artikal"));
        TableModel m = cekajTabelu(tabovi, 2, IzvestajiTabela.class);
        assertEquals(3, m.getRowCount());
        assertEquals("Petar Petrovic", vrednost(m, 0, "Super"));
        Ekran.klik(panel, "jButton11");
        dijalog("Partner-artikal-rabat");
        m = cekajTabelu(tabovi, 2, IzvestajiTabela.class);
        assertEquals("10", vrednost(m, 0, "RabStr"));
    }

    @Test
    void tabela10Partneri() {
        izaberi(panel, "jComboBox3", "Kupac Jedan");
        TableModel m = klik("jButton12", 2);
        assertEquals(2, m.getRowCount());
        assertEquals("U", vrednost(m, 0, "U"));
        jednako("1650", vrednost(m, 0, "Neto"));
    }

    @Test
    void tabela19TraziReferenta() {
        Ekran.klik(panel, "jButton21");
        // Without a referent the button only shows this message, which is closed with OK. After
        // Petar is chosen, the same button yields 43 pieces.
        assertEquals("Morate izabrati referenta !", dijalog("OK"));
        izaberi(panel, "jComboBox5", "Petar [Petrovic]");
        jednako("43", vrednost(klik("jButton21", 2), -1, "Kolicina"));
    }

    @Test
    void tabela20PartneraPoObjektimaIArtiklima() {
        izaberi(panel, "jComboBox5", "Marko [Markovic]");
        izaberi(panel, "jComboBox3", "Kupac Tri");
        TableModel m = klik("jButton22", 2);
        assertEquals("MLEKO 1L", vrednost(m, 0, "Naziv"));
        jednako("10", vrednost(m, -1, "Kolicina"));
    }

    @Test
    void tabela11PodproizvodjaciTraziProizvodjaca() {
        Ekran.klik(panel, "jButton13");
        // Same guard for the manufacturer: a message until a tree row is selected, then Pivara's
        // sub-manufacturers with a neto total of 3760.
        assertEquals("Morate izabrati proisvodjaca", dijalog("OK"));
        izaberiProizvodjaca(1);
        TableModel m = klik("jButton13", 0);
        assertEquals("Pivara Lager", vrednost(m, 0, "Naziv"));
        jednako("3760", vrednost(m, -1, "Neto"));
    }

    @Test
    void tabela12PartneriUgovorISvi() {
        izaberiProizvodjaca(1);
        Ekran.klik(panel, "jButton14");
        // The contract variant lists two partners, while the "all" variant lists four.
        dijalog("Partner-ugovor");
        TableModel m = cekajTabelu(tabovi, 0, IzvestajiTabela.class);
        assertEquals(2, m.getRowCount());
        assertEquals("Kupac Jedan", vrednost(m, 0, "Naziv"));
        Ekran.klik(panel, "jButton14");
        dijalog("Partner-svi");
        assertEquals(4, cekajTabelu(tabovi, 0, IzvestajiTabela.class).getRowCount());
    }

    @Test
    void tabela13PartneriPodproizvodjaciIArtikli() {
        izaberiProizvodjaca(1);
        jednako("3760", vrednost(klik("jButton15", 0), -1, "Neto"));
    }

    @Test
    void tabela14Plan() {
        izaberiProizvodjaca(1);
        TableModel m = klik("jButton16", 0);
        jednako("20", vrednost(m, 2, "Plan"));
        // Row 2 has a plan of 20 out of a total plan of 35.
        jednako("35", vrednost(m, -1, "Plan"));
    }

    @Test
    void tabela15LagerPodproizvodjaca() {
        izaberiProizvodjaca(1);
        TableModel m = klik("jButton17", 0);
        jednako("98", vrednost(m, 0, "Kolicina"));
        jednako("140", vrednost(m, -1, "Kolicina"));
    }

    @Test
    void tabela16LagerPoArtiklima() {
        izaberiProizvodjaca(1);
        jednako("140", vrednost(klik("jButton18", 0), -1, "Kolicina"));
    }

    @Test
    void tabela17LagerVeleprodaje() {
        izaberiProizvodjaca(1);
        jednako("105", vrednost(klik("jButton19", 0), -1, "Kolicina"));
    }

    @Test
    void tabela18SaMaloprodajom() {
        izaberiProizvodjaca(1);
        Ekran.klik(panel, "jButton20");
        // The retail-price variant leaves Cena empty in the totals row. Both variants keep the 200
        // discount total.
        dijalog("Cena MP Dnevni promet-pdv");
        TableModel m = cekajTabelu(tabovi, 0, IzvestajiTabela.class);
        assertEquals("Ukupno", vrednost(m, -1, "Proizv"));
        jednako("200", vrednost(m, -1, "Rabat"));
        assertNull(vrednost(m, -1, "Cena"));
        Ekran.klik(panel, "jButton20");
        dijalog("Cena MP Cenovnik VP");
        m = cekajTabelu(tabovi, 0, IzvestajiTabela.class);
        jednako("200", vrednost(m, -1, "Rabat"));
    }

    @Test
    void tabela21KolicinePoMesecima() {
        TableModel m = klik("jButton23", 1);
        assertEquals("LAGER 0.5", vrednost(m, 0, "Naziv"));
        // Quantities are spread over month columns (February 10, March 20), and Uk holds the 53
        // total.
        jednako("10", vrednost(m, 0, "Feb"));
        jednako("20", vrednost(m, 0, "Mar"));
        jednako("53", vrednost(m, -1, "Uk"));
    }

    @Test
    void stampa1ProdajePoProizvodjacima() {
        izaberiProizvodjaca(1);
        Ekran.klik(panel, "jButton2");
        String tekst = Ekran.stampa();
        assertTrue(tekst.contains("TAMNO 0.5"), tekst);
        assertFalse(tekst.contains("MLEKO"), tekst);
    }

    @Test
    void stampa2KolicinaZapreminaTezina() {
        izaberiProizvodjaca(1);
        Ekran.klik(panel, "jButton5");
        assertTrue(Ekran.stampa().contains("LAGER 0.5"));
    }

    @Test
    void karticaArtiklaKlikomNaKPaDetaljKlikomNaD() {
        // The object is chosen first so that the K card is built for Magacin Beograd.
        izaberi(panel, "jComboBox6", "Magacin Beograd");
        klik("jButton1", 0);
        dupliKlik(tabovi.getComponentAt(0), 0, "K");
        TableModel kartica = cekajTabelu(tabovi, 3, IzvestajiTabela.class);
        assertEquals("Početno stanje", vrednost(kartica, 0, "Opis"));
        // red pocetnog stanja nema Id ni D: dupli klik na njegov D ne radi nista
        dupliKlik(tabovi.getComponentAt(3), 0, "D");
        jednako("63", vrednost(kartica, -1, "Stanje"));
        Object id = vrednost(kartica, 2, "Id");
        dupliKlik(tabovi.getComponentAt(3), 2, "D");
        TableModel detalj = cekajTabelu(tabovi, 4, IzvestajiDetalj.class);
        assertEquals(id.toString(), detalj.getValueAt(0, 1));
        // Detail row 8 names the partner of card row 2's transaction.
        assertEquals("Kupac Jedan", detalj.getValueAt(8, 1));
    }
}
