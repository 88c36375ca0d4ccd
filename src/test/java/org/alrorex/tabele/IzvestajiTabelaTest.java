/*
 * Builds IzvestajiTabela over a two-row inline query and checks its totals row: plain sums, column
 * differences, percentages, and how a failing query is shown. The sum flags and difference specs
 * are indexed by column: Id 0, Naziv 1, A 2, B 3, K 4, D 5.
 */
package org.alrorex.tabele;

import static org.alrorex.komerc.Ekran.tabela;
import static org.alrorex.komerc.Ekran.vrednost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

import org.alrorex.api.Konekcija;
import org.alrorex.komerc.Ekran;
import org.junit.jupiter.api.Test;

class IzvestajiTabelaTest {

    /**
     * The quoted aliases keep the mixed-case names that vrednost looks up. A sums to 10.5 + 2 =
     * 12.5 and B to 4.5 + 0.5 = 5.0.
     */
    static final String UPIT = "SELECT * FROM (VALUES (1, 'LAGER', 10.5, 4.5, 'K', 'D'), (3, 'SOK', 2, 0.5, 'K', 'D')) "
            + "t(\"Id\", \"Naziv\", \"A\", \"B\", \"K\", \"D\")";

    static IzvestajiTabela napravi(Boolean[] zbir, String[] razlika) {
        return new IzvestajiTabela(UPIT, "Proba\nPeriod", JPanel.class, new JPanel(), zbir, razlika, new int[]{0},
                new String[]{""});
    }

    @Test
    void zbirniRedSabiraIRacunaRazlike() {
        Boolean[] zbir = {false, true, true, false, true, false, true, true};
        // The spec "2,3" on B makes its total the A total minus the B total: 12.5 - 5.0 = 7.5.
        String[] razlika = {"", "", "", "2,3", "", "", "", "2,3,100,2"};
        TableModel m = tabela(napravi(zbir, razlika));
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
        TableModel m = tabela(napravi(zbir, new String[]{"", "", "3,2,100,2", "", "", ""}));
        // "3,2,100,2" on A yields the B total divided by the A total, times 100, to two decimals:
        // 5.0 / 12.5 × 100 = 40.00.
        assertEquals(new BigDecimal("40.00"), vrednost(m, -1, "A"));
        m = tabela(napravi(zbir, new String[]{"", "", "", "2,0,100,2", "", ""}));
        // "2,0,100,2" on B yields 12.5 / (1 + 3) × 100 = 312.50.
        assertEquals(new BigDecimal("312.50"), vrednost(m, -1, "B"));
        m = tabela(new IzvestajiTabela("SELECT 1 AS \"A\", 0 AS \"B\"", "", JPanel.class, new JPanel(), zbir,
                new String[]{"0,1,100,2", ""}, new int[]{99}, new String[]{""}));
        // When the divisor B is 0, the cell is null instead of an error.
        assertNull(m.getValueAt(1, 0));
    }

    @Test
    void pogresanUpitPrikazujeGreskuAKonekcijaOstajeUpotrebljiva() throws Exception {
        IzvestajiTabela t = new IzvestajiTabela("SELECT nema_kolone FROM artikli", "", JPanel.class, new JPanel(),
                new Boolean[0], new String[0], new int[]{99}, new String[]{""});
        assertTrue(Ekran.nadji(t, JLabel.class).get(1).getText().contains("nema_kolone"));
        // The shared connection still answers a query after the failed one.
        assertTrue(Konekcija.uzmiKonekciju().createStatement().executeQuery("SELECT 1").next());
    }
}
