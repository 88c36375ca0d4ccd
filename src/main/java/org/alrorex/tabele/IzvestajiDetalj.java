/*
 * Builds a panel that shows one query row vertically, one table line per column with its label and
 * value, under an HTML header label. The constructor runs the query on the connection from
 * Konekcija, hands the result to tabelaReda and then commits; on SQLException the text from
 * Konekcija.ponisti takes the table's place.
 */
package org.alrorex.tabele;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.alrorex.api.Konekcija;

/**
 * Detalj jednog reda upita: svaka kolona u svom redu, naziv kolone pa vrednost.
 */
public class IzvestajiDetalj extends JPanel {

    public IzvestajiDetalj(String upit, String zaglavlje, Class<?> klasa, JPanel panel) {
        super(new BorderLayout());
        // Newlines become <br> because a JLabel breaks lines only inside HTML text.
        add(new JLabel("<html>" + zaglavlje.replace("\n", "<br>") + "</html>"), BorderLayout.NORTH);
        Connection conn = Konekcija.uzmiKonekciju();
        try (Statement stmt = conn.createStatement()) {
            add(new JScrollPane(tabelaReda(stmt.executeQuery(upit))), BorderLayout.CENTER);
            conn.commit();
        } catch (SQLException ex) {
            add(new JLabel(Konekcija.ponisti(ex)), BorderLayout.CENTER);
        }
    }

    /** Prvi red rezultata kao tabela od dve kolone: naziv kolone i vrednost. */
    public static JTable tabelaReda(ResultSet rs) throws SQLException {
        DefaultTableModel model = new DefaultTableModel(new Object[]{"Naziv", "Vrednost"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        ResultSetMetaData md = rs.getMetaData();
        // Only the first row is read; an empty result gives a table with headers and no lines.
        if (rs.next()) {
            for (int i = 1; i <= md.getColumnCount(); i++) {
                Object vrednost = rs.getObject(i);
                // Column labels carry the query's aliases; numbers go through the shared BROJ
                // pattern, e.g. 1234.567 shows as 1,234.57 in an English locale, and other values,
                // null included, are shown as they are.
                model.addRow(new Object[]{md.getColumnLabel(i),
                    vrednost instanceof Number ? IzvestajiTabela.BROJ.format(vrednost) : vrednost});
            }
        }
        return new JTable(model);
    }
}
