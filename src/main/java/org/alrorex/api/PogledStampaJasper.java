/*
 * Shows a ready print-preview component in its own 900×700 window, centred on the screen, with the
 * given title.
 */
package org.alrorex.api;

import java.awt.EventQueue;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Prikaz pregleda stampe (JRViewer) u posebnom prozoru sa datim naslovom.
 */
public class PogledStampaJasper {

    public void pogledStampa(JComponent pogled, String naslov) {
        // Swing components must be built on the event thread. The call returns at once, before the
        // window appears.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                JFrame prozor = new JFrame(naslov);
                // Closing disposes only this window and leaves the application running.
                prozor.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                prozor.add(pogled);
                prozor.setSize(900, 700);
                prozor.setLocationRelativeTo(null);
                prozor.setVisible(true);
            }
        });
    }
}
