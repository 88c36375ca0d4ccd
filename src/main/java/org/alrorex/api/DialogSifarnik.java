package org.alrorex.api;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dijalog koji drzi jedan panel sifarnika (spisak za izbor); zatvara ga pozivalac (dispose).
 */
public class DialogSifarnik extends JDialog {

    public DialogSifarnik(Frame owner, boolean modal) {
        super(owner, modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void setPanel(JPanel panel) {
        getContentPane().add(panel, BorderLayout.CENTER);
    }
}
