package org.alrorex.api;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Prikaz sifarnika (spiska za izbor) u nemodalnom prozoru uz prozor roditelja; prozor se pamti da
 * bi ga skloniPrikazSifarnik zatvorio.
 */
public class PrikazSifarnikaDokument {

    private JDialog prozor;

    public void prikaziSifarnik(Component parent, JPanel sifarnik, String naslov) {
        // roditelj je panel u prozoru ili sam prozor
        Window vlasnik = parent instanceof Window ? (Window) parent : parent == null ? null : SwingUtilities.getWindowAncestor(parent);
        prozor = new JDialog(vlasnik, naslov);
        prozor.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        prozor.add(sifarnik);
        prozor.pack();
        prozor.setLocationRelativeTo(parent);
        prozor.setVisible(true);
    }

    public void skloniPrikazSifarnik() {
        if (prozor != null) {
            prozor.dispose();
        }
    }
}
