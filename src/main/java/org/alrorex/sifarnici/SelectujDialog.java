/*
 * A dialog with a multi-select list of names and an U redu button. Pressing the button copies the
 * selected names and, by the same indices, the matching entries of the key array, then hides the
 * dialog. Callers fill it with setNiz and setNizKljuceva, show it, and read the two result lists
 * afterwards.
 */
package org.alrorex.sifarnici;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Izbor vise stavki sa liste: setNiz daje nazive, setNizKljuceva njihove kljuceve istim redom.
 * Posle izbora (dugme U redu) getOdabraniArtikli i getOdabraniKljucevi daju izabrane nazive i
 * kljuceve; pre prvog izbora su prazne liste.
 */
public class SelectujDialog extends JDialog {

    private final JList<String> lista = new JList<String>();
    /**
     * Must be at least as long as the name array, because keys are looked up by list index:
     * selecting rows 0 and 2 yields kljucevi[0] and kljucevi[2].
     */
    private Integer[] kljucevi = new Integer[0];
    private ArrayList<String> odabraniArtikli = new ArrayList<String>();
    private ArrayList<Integer> odabraniKljucevi = new ArrayList<Integer>();

    public SelectujDialog(Frame owner, boolean modal) {
        super(owner, modal);
        lista.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JButton uRedu = new JButton("U redu");
        uRedu.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Each press replaces both lists with new ones, so lists obtained earlier keep the
                // previous choice.
                odabraniArtikli = new ArrayList<String>(lista.getSelectedValuesList());
                odabraniKljucevi = new ArrayList<Integer>();
                for (int i : lista.getSelectedIndices()) {
                    odabraniKljucevi.add(kljucevi[i]);
                }
                // Hiding instead of disposing lets a modal caller continue past setVisible(true)
                // and still read the results.
                setVisible(false);
            }
        });
        add(new JScrollPane(lista), BorderLayout.CENTER);
        add(uRedu, BorderLayout.SOUTH);
        pack();
    }

    public void setNiz(String[] nazivi) {
        lista.setListData(nazivi);
    }

    public void setNizKljuceva(Integer[] kljucevi) {
        this.kljucevi = kljucevi;
    }

    public ArrayList<String> getOdabraniArtikli() {
        return odabraniArtikli;
    }

    public ArrayList<Integer> getOdabraniKljucevi() {
        return odabraniKljucevi;
    }
}
