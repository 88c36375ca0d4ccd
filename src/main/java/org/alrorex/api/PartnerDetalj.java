/*
 * Opens a dialog that shows the partneri row with the given id as a scrolled table built by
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
 * Prozor sa podacima partnera iz tabele partneri.
 */
public class PartnerDetalj extends JDialog {

    public PartnerDetalj(int partneriId) {
        setTitle("Partner " + partneriId);
        Connection conn = Konekcija.uzmiKonekciju();
        try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM partneri WHERE partneri_id = ?")) {
            ps.setInt(1, partneriId);
            add(new JScrollPane(IzvestajiDetalj.tabelaReda(ps.executeQuery())));
            // The commit ends the read transaction, because the shared connection has autoCommit
            // off.
            conn.commit();
        } catch (SQLException ex) {
            // On failure the transaction is rolled back and logged. The dialog still opens, but
            // empty.
            Konekcija.ponisti(ex);
        }
        setSize(400, 300);
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
