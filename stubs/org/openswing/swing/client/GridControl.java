// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.client;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;

/**
 * Tabela (samo za citanje) nad VO redovima iz lokatora; kolone su atributi VO redom zadavanja.
 * reloadData ponovo ucita redove (ErrorResponse daje praznu tabelu), clearData ih brise.
 */
public class GridControl extends JPanel {

    private final DefaultTableModel model = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            // Cells are never editable in this stub, whereas the OpenSwing grid can be switched
            // into edit and insert modes.
            return false;
        }
    };
    private final List<String> atributi = new ArrayList<>();
    private ItemsDataLocator gridDataLocator;
    private String valueObjectClassName;

    public GridControl() {
        super(new BorderLayout());
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    }

    public void setGridDataLocator(ItemsDataLocator gridDataLocator) {
        this.gridDataLocator = gridDataLocator;
    }

    public void setValueObjectClassName(String valueObjectClassName) {
        this.valueObjectClassName = valueObjectClassName;
    }

    public void addColumn(String attributeName, String columnName) {
        atributi.add(attributeName);
        model.addColumn(columnName);
    }

    public void clearData() {
        model.setRowCount(0);
    }

    public void reloadData() {
        clearData();
        Class<?> klasa;
        try {
            klasa = Class.forName(valueObjectClassName);
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException("Nema VO klase tabele: " + valueObjectClassName, ex);
        }
        Response odgovor = gridDataLocator.loadData(klasa);
        if (odgovor instanceof VOListResponse && ((VOListResponse) odgovor).getRows() != null) {
            for (Object red : ((VOListResponse) odgovor).getRows()) {
                Object[] vrednosti = new Object[atributi.size()];
                for (int i = 0; i < vrednosti.length; i++) {
                    vrednosti[i] = ComboBoxVOControl.procitaj(red, atributi.get(i));
                }
                model.addRow(vrednosti);
            }
        }
    }
}
