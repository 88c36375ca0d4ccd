/*
 * Runs a report query and shows every row in a read-only table, followed by one summary row built
 * from column totals. napuni reads the rows and sets the per-column number flags that the model's
 * getColumnClass uses to pick the right-aligned number renderer. It then replaces the model data
 * in one step. Double clicks on data rows go to dupliKlik, which either calls setPrimKey and a
 * show method on the given panel through reflection, or constructs a detail class by name; the
 * summary row is ignored.
 */
package org.alrorex.tabele;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.alrorex.api.Konekcija;
import org.openide.util.Exceptions;

/**
 * Tabela izvestaja: izvrsava upit i prikazuje redove, sa zbirnim redom na kraju. Nazivi kolona su
 * alijasi upita. zbir[i] sabira kolonu i (tekstualna kolona nosi natpis "Ukupno"); razlika[i] "a,b"
 * daje zbir(a) - zbir(b), a "a,b,100,2" zbir(a) / zbir(b) * 100 na 2 decimale. Dupli klik na celiju
 * kolone K ili D koja nosi K ili D poziva setPrimKey(kolona 0 reda) pa prikaziKartica() ili
 * prikaziDetalj() panela; prazna celija tih kolona (npr. red pocetnog stanja) ne radi nista. Dupli
 * klik drugde otvara org.alrorex. + klasaDetalj[0] sa kljucem iz kolone pozicijaPkey[0].
 */
public class IzvestajiTabela extends JPanel {

    private final Class<?> klasa;
    private final JPanel panel;
    /**
     * Only element 0 of pozicijaPkey and klasaDetalj is read, by dupliKlik.
     */
    private final int[] pozicijaPkey;
    private final String[] klasaDetalj;
    private final DefaultTableModel model = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // brojevi needs one entry per model column; napuni assigns it before setDataVector, so
            // column classes are asked for only once the flags match the new columns.
            return brojevi[column] ? Number.class : Object.class;
        }
    };
    /**
     * Shared with IzvestajiDetalj: grouping separators and at most two decimals, e.g. 1234.5 shows
     * as 1,234.5 in an English locale.
     */
    static final NumberFormat BROJ = new DecimalFormat("#,##0.##");
    private boolean[] brojevi = new boolean[0];
    private final JTable tabela = new JTable(model);

    public IzvestajiTabela(String upit, String zaglavlje, Class<?> klasa, JPanel panel, Boolean[] zbir,
            String[] razlika, int[] pozicijaPkey, String[] klasaDetalj) {
        super(new BorderLayout());
        tabela.setDefaultRenderer(Number.class, new DefaultTableCellRenderer() {
            @Override
            protected void setValue(Object vrednost) {
                setHorizontalAlignment(RIGHT);
                // Null cells, such as summary cells with neither total nor formula, show as empty
                // text.
                setText(vrednost == null ? "" : BROJ.format(vrednost));
            }
        });
        this.klasa = klasa;
        this.panel = panel;
        this.pozicijaPkey = pozicijaPkey;
        this.klasaDetalj = klasaDetalj;
        add(new JLabel("<html>" + zaglavlje.replace("\n", "<br>") + "</html>"), BorderLayout.NORTH);
        add(new JScrollPane(tabela), BorderLayout.CENTER);
        napuni(upit, zbir, razlika);
        tabela.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only the second click acts; row and column come from the click point and are -1
                // outside any cell.
                if (e.getClickCount() == 2) {
                    dupliKlik(tabela.rowAtPoint(e.getPoint()), tabela.columnAtPoint(e.getPoint()));
                }
            }
        });
    }

    public IzvestajiTabela(String upit, String zaglavlje, Class<?> klasa, JPanel panel, Boolean[] zbir,
            String[] razlika, int[] pozicijaPkey, String[] klasaDetalj, String jasperFile, String xslFile) {
        this(upit, zaglavlje, klasa, panel, zbir, razlika, pozicijaPkey, klasaDetalj);
    }

    private void napuni(String upit, Boolean[] zbir, String[] razlika) {
        Connection conn = Konekcija.uzmiKonekciju();
        try (Statement stmt = conn.createStatement()) {
            // The ResultSet is closed together with the Statement when the try block ends.
            ResultSet rs = stmt.executeQuery(upit);
            ResultSetMetaData md = rs.getMetaData();
            int kolone = md.getColumnCount();
            brojevi = new boolean[kolone];
            Vector<String> nazivi = new Vector<String>();
            for (int i = 0; i < kolone; i++) {
                nazivi.add(md.getColumnLabel(i + 1));
                // The flag comes from the JDBC class name of the column, e.g. java.math.BigDecimal
                // or java.lang.Integer; an unknown class name ends in the ClassNotFoundException
                // branch.
                brojevi[i] = Number.class.isAssignableFrom(Class.forName(md.getColumnClassName(i + 1)));
            }
            Vector<Vector<Object>> redovi = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector<Object> red = new Vector<Object>();
                for (int i = 0; i < kolone; i++) {
                    red.add(rs.getObject(i + 1));
                }
                redovi.add(red);
            }
            // The commit follows reading all rows, so the transaction on the shared connection
            // ends before totals are computed.
            conn.commit();
            BigDecimal[] ukupno = new BigDecimal[kolone];
            for (int i = 0; i < kolone; i++) {
                ukupno[i] = BigDecimal.ZERO;
                for (Vector<Object> red : redovi) {
                    if (red.get(i) instanceof Number) {
                        // Totals are built in BigDecimal from each value's text so doubles add
                        // without binary error, e.g. 0.1 + 0.2 gives exactly 0.3; nulls and
                        // non-numbers are skipped, so a text column totals zero.
                        ukupno[i] = ukupno[i].add(new BigDecimal(red.get(i).toString()));
                    }
                }
            }
            Vector<Object> zbirniRed = new Vector<Object>();
            for (int i = 0; i < kolone; i++) {
                Object vrednost = null;
                // A non-empty razlika entry wins over zbir for the same column; either array may
                // be shorter than the column count, and columns past its end keep null.
                if (i < razlika.length && !razlika[i].isEmpty()) {
                    vrednost = razlika(razlika[i], ukupno);
                } else if (i < zbir.length && zbir[i]) {
                    // A text column marked in zbir carries the label "Ukupno" instead of a total.
                    vrednost = brojevi[i] ? ukupno[i] : "Ukupno";
                }
                zbirniRed.add(vrednost);
            }
            // The summary row is always last; dupliKlik relies on this to ignore it.
            redovi.add(zbirniRed);
            // setDataVector replaces rows and column names together, so headers are the query's
            // column labels.
            model.setDataVector(redovi, nazivi);
        } catch (SQLException | ClassNotFoundException ex) {
            // On failure the error text goes below the table, which stays empty.
            add(new JLabel(Konekcija.ponisti(ex)), BorderLayout.SOUTH);
        }
    }

    /**
     * "a,b" gives totals[a] - totals[b]; four parts "a,b,m,s" give totals[a] * m / totals[b]
     * rounded half-up to s decimals. Example: totals 500 and 3200 with "1,2,100,2" give 50000 /
     * 3200 = 15.625, shown as 15.63. A zero divisor gives null, an empty cell.
     */
    private static BigDecimal razlika(String formula, BigDecimal[] ukupno) {
        String[] delovi = formula.split(",");
        BigDecimal a = ukupno[Integer.parseInt(delovi[0].trim())];
        BigDecimal b = ukupno[Integer.parseInt(delovi[1].trim())];
        if (delovi.length < 4) {
            return a.subtract(b);
        }
        if (b.signum() == 0) {
            return null;
        }
        return a.multiply(new BigDecimal(delovi[2].trim()))
                .divide(b, Integer.parseInt(delovi[3].trim()), RoundingMode.HALF_UP);
    }

    private void dupliKlik(int red, int kolona) {
        // Clicks outside cells (-1) and on the last, summary row do nothing.
        if (red < 0 || kolona < 0 || red >= model.getRowCount() - 1) {
            return;
        }
        // The view index is mapped to the model because table columns can be dragged into another
        // order.
        int kol = tabela.convertColumnIndexToModel(kolona);
        String naziv = model.getColumnName(kol);
        if (naziv.equals("K") || naziv.equals("D")) {
            // Only a cell whose value equals its own column name, "K" or "D", acts; null cells do
            // not.
            if (!naziv.equals(model.getValueAt(red, kol))) {
                return;
            }
            // Column 0 of the row must hold a number; it becomes the key passed to setPrimKey.
            int kljuc = ((Number) model.getValueAt(red, 0)).intValue();
            String metoda = naziv.equals("K") ? "prikaziKartica" : "prikaziDetalj";
            // The reflective calls run on a new thread, so the click handler returns at once;
            // setPrimKey is always called before the show method.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        klasa.getMethod("setPrimKey", int.class).invoke(panel, kljuc);
                        klasa.getMethod(metoda).invoke(panel);
                    } catch (ReflectiveOperationException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            }).start();
        } else if (!klasaDetalj[0].isEmpty() && pozicijaPkey[0] < model.getColumnCount()) {
            // Reached only with a non-empty class name and a key column inside the model; that
            // column must hold a number.
            int kljuc = ((Number) model.getValueAt(red, pozicijaPkey[0])).intValue();
            try {
                // The class is looked up under the org.alrorex. prefix and built with its int
                // constructor; lookup or construction failures are only printed.
                Class.forName("org.alrorex." + klasaDetalj[0]).getConstructor(int.class).newInstance(kljuc);
            } catch (ReflectiveOperationException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }
}
