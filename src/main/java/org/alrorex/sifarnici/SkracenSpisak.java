/*
 * Shows a query's rows in a read-only, single-selection table and reports the chosen row's id,
 * taken from the first column, through reflection. Selecting a row calls metodaPrimKey and
 * pressing Enter calls metodaEnter; each must be a public method of the given class that takes an
 * int, and it is invoked on the controller or, when that is null, on the panel. Subclasses supply
 * column titles, widths, the SQL and the filter text. The query runs once in the constructor, and
 * the first row is selected afterwards.
 */
package org.alrorex.sifarnici;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.alrorex.api.Konekcija;
import org.openide.util.Exceptions;

/**
 * Skracen spisak sifarnika (id i jos tri kolone) iz upita sa najvise jednim parametrom, tekstom
 * filtera. Promena tekuceg reda poziva metodaPrimKey(id), Enter metodaEnter(id), refleksijom nad
 * kontrolerom, a kad njega nema nad panelom. Spisak se sam ne zatvara.
 */
public class SkracenSpisak extends JPanel {

    private final Class<?> klasa;
    private final Object cilj;
    private final DefaultTableModel model;
    private final JTable spisak;

    protected SkracenSpisak(Class<?> klasa, Object kontroler, Object panel, String metodaPrimKey,
            String metodaEnter, String[] kolone, int[] sirine, String upit, String filter) {
        super(new BorderLayout());
        this.klasa = klasa;
        this.cilj = kontroler != null ? kontroler : panel;
        model = new DefaultTableModel(kolone, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        spisak = new JTable(model);
        spisak.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // sirine must not be longer than kolone, since each width goes to the column with the same
        // index.
        for (int i = 0; i < sirine.length; i++) {
            spisak.getColumnModel().getColumn(i).setPreferredWidth(sirine[i]);
        }
        add(new JScrollPane(spisak), BorderLayout.CENTER);
        // Rows load before the selection listener is attached, so filling the model triggers no
        // call. The first-row selection at the end comes after the listener, so it does call
        // metodaPrimKey.
        napuni(upit, filter);
        spisak.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Skipping adjusting events means a mouse drag calls the method once, for the
                // settled row.
                if (!e.getValueIsAdjusting() && spisak.getSelectedRow() >= 0) {
                    pozovi(metodaPrimKey, izabran());
                }
            }
        });
        // Enter bira tekuci red (umesto prelaska u sledeci red)
        spisak.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "odabran");
        spisak.getActionMap().put("odabran", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (spisak.getSelectedRow() >= 0) {
                    pozovi(metodaEnter, izabran());
                }
            }
        });
        if (model.getRowCount() > 0) {
            spisak.setRowSelectionInterval(0, 0);
        }
    }

    /** Tekst filtera %sifra% za LIKE, ili null (prazna sifra ili bez tabele i polja = bez filtera). */
    protected static String filter(String sifra, String tabela, String polje) {
        // For example, sifra AB with tabela and polje given yields %AB%, while a null tabela
        // yields null whatever the sifra is.
        return sifra != null && !sifra.isEmpty() && tabela != null && polje != null ? "%" + sifra + "%" : null;
    }

    private void napuni(String upit, String filter) {
        Connection conn = Konekcija.uzmiKonekciju();
        try (PreparedStatement ps = conn.prepareStatement(upit)) {
            if (filter != null) {
                ps.setString(1, filter);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Each query must return an int id followed by three columns readable as strings,
                // matching the four model columns.
                model.addRow(new Object[]{rs.getInt(1), rs.getString(2), rs.getString(3), rs.getString(4)});
            }
            conn.commit();
        } catch (SQLException ex) {
            // On failure, the error text is shown under the table instead of being thrown, and the
            // table keeps the rows read before the error.
            add(new JLabel(Konekcija.ponisti(ex)), BorderLayout.SOUTH);
        }
    }

    private int izabran() {
        // The view row is converted to a model row so the id stays correct if a row sorter orders
        // the view differently.
        return (Integer) model.getValueAt(spisak.convertRowIndexToModel(spisak.getSelectedRow()), 0);
    }

    private void pozovi(String metoda, int id) {
        try {
            klasa.getMethod(metoda, int.class).invoke(cilj, id);
        } catch (InvocationTargetException ex) {
            // Exceptions thrown inside the target method are unwrapped so the logged trace shows
            // the real cause; a missing or inaccessible method is logged as it is.
            Exceptions.printStackTrace(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
