package org.alrorex.sifarnici;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Dijalog sifarnika; ekrani ga samo prave.
 */
public class SifarniciJDialog extends JDialog {

    public SifarniciJDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }
}
