package org.alrorex.sifarnici.partneri;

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
import javax.swing.table.DefaultTableModel;

import org.alrorex.api.Konekcija;
import org.openide.util.Exceptions;

/**
 * Skracen spisak partnera (id, sifra, naziv, mesto), filtriran na tabela.polje LIKE %sifra%
 * (npr. partneri.partneri_sifra; prazna sifra ili bez tabele i polja = svi partneri). Promena
 * tekuceg reda poziva metodaPrimKey(id), Enter metodaEnter(id), refleksijom nad kontrolerom, a kad
 * njega nema nad panelom. Spisak se sam ne zatvara.
 */
public class PartneriSkracenoFrame extends JPanel {

    private final Class<?> klasa;
    private final Object cilj;
    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Id", "Šifra", "Naziv", "Mesto"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable spisak = new JTable(model);

    public PartneriSkracenoFrame(Class<?> klasa, Object kontroler, Object panel, String metodaPrimKey,
            String metodaEnter, String sifra, String tabela, String polje) {
        super(new BorderLayout());
        this.klasa = klasa;
        this.cilj = kontroler != null ? kontroler : panel;
        spisak.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        spisak.getColumnModel().getColumn(0).setPreferredWidth(50);
        spisak.getColumnModel().getColumn(1).setPreferredWidth(70);
        spisak.getColumnModel().getColumn(2).setPreferredWidth(200);
        spisak.getColumnModel().getColumn(3).setPreferredWidth(100);
        add(new JScrollPane(spisak), BorderLayout.CENTER);
        napuni(sifra, tabela, polje);
        spisak.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && spisak.getSelectedRow() >= 0) {
                pozovi(metodaPrimKey, izabran());
            }
        });
        // Enter bira tekuceg partnera (umesto prelaska u sledeci red)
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

    // tabela i polje su imena iz programa pozivaoca, tekst filtera ide kao parametar
    private void napuni(String sifra, String tabela, String polje) {
        boolean filter = sifra != null && !sifra.isEmpty() && tabela != null && polje != null;
        String upit = "SELECT partneri.partneri_id, partneri.partneri_sifra, partneri.kratak_naziv, partneri.mesto FROM partneri";
        if (filter) {
            upit += " WHERE " + tabela + "." + polje + " LIKE ?";
        }
        upit += " ORDER BY partneri.partneri_sifra";
        Connection conn = Konekcija.uzmiKonekciju();
        try (PreparedStatement ps = conn.prepareStatement(upit)) {
            if (filter) {
                ps.setString(1, "%" + sifra + "%");
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                model.addRow(new Object[]{rs.getInt(1), rs.getString(2), rs.getString(3), rs.getString(4)});
            }
            conn.commit();
        } catch (SQLException ex) {
            try {
                conn.rollback();
            } catch (SQLException e) {
                Exceptions.printStackTrace(e);
            }
            Exceptions.printStackTrace(ex);
            add(new JLabel(ex.getMessage()), BorderLayout.SOUTH);
        }
    }

    private int izabran() {
        return (Integer) model.getValueAt(spisak.convertRowIndexToModel(spisak.getSelectedRow()), 0);
    }

    private void pozovi(String metoda, int id) {
        try {
            klasa.getMethod(metoda, int.class).invoke(cilj, id);
        } catch (InvocationTargetException ex) {
            Exceptions.printStackTrace(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
