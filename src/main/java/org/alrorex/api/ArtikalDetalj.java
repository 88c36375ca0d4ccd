/*
 * Opens a dialog that shows the artikli row with the given id as a scrolled table built by
 * IzvestajiDetalj.tabelaReda, using the shared connection.
 */
package org.alrorex.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

import org.alrorex.tabele.IzvestajiDetalj;

/**
 * Prozor sa podacima artikla iz tabele artikli.
 */
public class ArtikalDetalj extends JDialog {

    public ArtikalDetalj(int artikliId) {
        setTitle("Artikal " + artikliId);
        Connection conn = Konekcija.uzmiKonekciju();
        try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM artikli WHERE artikli_id = ?")) {
            ps.setInt(1, artikliId);
            add(new JScrollPane(IzvestajiDetalj.tabelaReda(ps.executeQuery())));
            // The shared connection has autoCommit off, so each read ends with a commit.
            conn.commit();
        } catch (SQLException ex) {
            // On failure the transaction is rolled back and logged. The dialog still opens, but
            // without the table.
            Konekcija.ponisti(ex);
        }
        setSize(400, 300);
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
