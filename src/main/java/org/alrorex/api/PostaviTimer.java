/*
 * Shows a centered loading message that postaviTimer rewrites every second with the minutes and
 * seconds elapsed since that call, until zaustaviTimer stops it. zaustaviTimer may only follow
 * postaviTimer, since the timer field stays null until then.
 */
package org.alrorex.api;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Poruka koja stoji u jezicku dok se podaci ucitavaju, sa vremenom proteklim od postaviTimer().
 */
public class PostaviTimer {

    private final JLabel poruka = new JLabel("Učitavam podatke...", SwingConstants.CENTER);
    private Timer timer;

    public void postaviTimer() {
        final long pocetak = System.currentTimeMillis();
        timer = new Timer(1000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Integer division drops the remainder, so 125000 ms elapsed gives 125 s, shown as
                // 02:05.
                long sekundi = (System.currentTimeMillis() - pocetak) / 1000;
                poruka.setText(String.format("Učitavam podatke... %02d:%02d", sekundi / 60, sekundi % 60));
            }
        });
        timer.start();
    }

    public Component getPoruka() {
        return poruka;
    }

    public void zaustaviTimer() {
        timer.stop();
    }
}
