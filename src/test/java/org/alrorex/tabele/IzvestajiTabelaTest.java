package org.alrorex.tabele;

import static org.alrorex.komerc.Ekran.cekaj;
import static org.alrorex.komerc.Ekran.dupliKlik;
import static org.alrorex.komerc.Ekran.naEdt;
import static org.alrorex.komerc.Ekran.tabela;
import static org.alrorex.komerc.Ekran.vrednost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

import org.alrorex.api.Konekcija;
import org.alrorex.komerc.Ekran;
import org.junit.jupiter.api.Test;

class IzvestajiTabelaTest {

    static final String UPIT = "SELECT * FROM (VALUES (1, 'LAGER', 10.5, 4.5, 'K', 'D'), (3, 'SOK', 2, 0.5, 'K', 'D')) "
            + "t(\"Id\", \"Naziv\", \"A\", \"B\", \"K\", \"D\")";

    /** Panel koji belezi pozive kartice i detalja, kao ekrani koji drze tabelu. */
    public static class Panel extends JPanel {
        final List<String> pozivi = new ArrayList<String>();

        public void setPrimKey(int kljuc) {
            pozivi.add("kljuc " + kljuc);
        }

        public void prikaziKartica() {
            pozivi.add("kartica");
        }

        public void prikaziDetalj() {
            pozivi.add("detalj");
        }
    }

    static IzvestajiTabela napravi(Panel panel, Boolean[] zbir, String[] razlika, String detalj) {
        return new IzvestajiTabela(UPIT, "Proba\nPeriod", Panel.class, panel, zbir, razlika, new int[]{0},
                new String[]{detalj});
    }

    @Test
    void zbirniRedSabiraIRacunaRazlike() {
        Boolean[] zbir = {false, true, true, false, true, false, true, true};
        String[] razlika = {"", "", "", "2,3", "", "", "", "2,3,100,2"};
        TableModel m = tabela(napravi(new Panel(), zbir, razlika, ""));
        assertEquals(3, m.getRowCount());
        assertNull(vrednost(m, -1, "Id"));
        assertEquals("Ukupno", vrednost(m, -1, "Naziv"));
        assertEquals(0, new BigDecimal("12.5").compareTo((BigDecimal) vrednost(m, -1, "A")));
        assertEquals(0, new BigDecimal("7.5").compareTo((BigDecimal) vrednost(m, -1, "B")));
        assertEquals("Ukupno", vrednost(m, -1, "K"));
    }

    @Test
    void procenatRazlikeNaDveDecimaleINulaUImeniocu() {
        Boolean[] zbir = {false, false, false, false, false, false};
        TableModel m = tabela(napravi(new Panel(), zbir, new String[]{"", "", "3,2,100,2", "", "", ""}, ""));
        assertEquals(new BigDecimal("40.00"), vrednost(m, -1, "A"));
        m = tabela(napravi(new Panel(), zbir, new String[]{"", "", "", "2,0,100,2", "", ""}, ""));
        assertEquals(new BigDecimal("312.50"), vrednost(m, -1, "B"));
        m = tabela(new IzvestajiTabela("SELECT 1 AS \"A\", 0 AS \"B\"", "", Panel.class, new Panel(), zbir,
                new String[]{"0,1,100,2", ""}, new int[]{99}, new String[]{""}));
        assertNull(m.getValueAt(1, 0));
    }

    @Test
    void dupliKlikNaKiDPozivaKarticuIDetaljPanela() {
        Panel panel = new Panel();
        IzvestajiTabela t = napravi(panel, new Boolean[0], new String[0], "");
        dupliKlik(t, 1, "K");
        cekaj(() -> panel.pozivi.size() == 2);
        assertEquals("[kljuc 3, kartica]", panel.pozivi.toString());
        dupliKlik(t, 0, "D");
        cekaj(() -> panel.pozivi.size() == 4);
        assertEquals("[kljuc 3, kartica, kljuc 1, detalj]", panel.pozivi.toString());
        dupliKlik(t, 2, "K");
        dupliKlik(t, 0, "Naziv");
        naEdt(() -> null);
        assertEquals(4, panel.pozivi.size());
    }

    @Test
    void dupliKlikNaRedOtvaraDetaljKlase() {
        IzvestajiTabela t = napravi(new Panel(), new Boolean[0], new String[0], "api.ArtikalDetalj");
        dupliKlik(t, 1, "Naziv");
        JDialog detalj = null;
        for (Window w : Window.getWindows()) {
            if (w.isVisible() && w instanceof JDialog && ((JDialog) w).getTitle().equals("Artikal 3")) {
                detalj = (JDialog) w;
            }
        }
        assertEquals("SOK JABUKA 1L", vrednost(tabela(detalj.getContentPane()), 2, "Vrednost"));
        detalj.dispose();
    }

    @Test
    void pogresanUpitPrikazujeGreskuAKonekcijaOstajeUpotrebljiva() throws Exception {
        IzvestajiTabela t = new IzvestajiTabela("SELECT nema_kolone FROM artikli", "", Panel.class, new Panel(),
                new Boolean[0], new String[0], new int[]{99}, new String[]{""});
        assertTrue(Ekran.nadji(t, JLabel.class).get(1).getText().contains("nema_kolone"));
        assertTrue(Konekcija.uzmiKonekciju().createStatement().executeQuery("SELECT 1").next());
    }
}
