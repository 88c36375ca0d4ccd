/*
 * Builds the main window, a tabbed pane filled from the Izvestaji menu, with the value of
 * Konekcija.uzmiKorisnika() in its title. dodajEkran wires one menu entry to a Supplier that
 * builds a fresh screen panel when the entry is clicked. The constructor registers five screens
 * this way, and main creates and shows the frame on the Swing event thread.
 */
package org.alrorex.komerc;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.Supplier;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.alrorex.api.Konekcija;
import org.alrorex.komerc.cenovnik.KomercCenovnikFrame;
import org.alrorex.komerc.proizvodjaci.ProdajaProizvodjaciReferent;
import org.alrorex.komerc.proizvodjaci.ProdajaProizvodjaciReferentMp;
import org.alrorex.komerc.roba.ProdajaArtikalKupciPanel;

/**
 * Start programa: glavni prozor iz cijeg menija Izvestaji se otvara svaki ekran, u svom jezicku.
 */
public class Komercijala extends JFrame {

    private final JTabbedPane ekrani = new JTabbedPane();
    private final JMenu izvestaji = new JMenu("Izveštaji");

    public Komercijala() {
        super("Komercijala - " + Konekcija.uzmiKorisnika());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        JMenuBar meni = new JMenuBar();
        meni.add(izvestaji);
        setJMenuBar(meni);
        add(ekrani);
        // Suppliers delay construction, so a screen's constructor runs only when its menu item is
        // chosen. KomercCenovnikFrame, for example, takes a connection and sets up its combos at
        // that point, not at startup.
        dodajEkran("Prodaja po proizvođačima i referentima", new Supplier<JPanel>() {
            @Override
            public JPanel get() {
                return new ProdajaProizvodjaciReferent();
            }
        });
        dodajEkran("Prodaja po proizvođačima - maloprodaja", new Supplier<JPanel>() {
            @Override
            public JPanel get() {
                return new ProdajaProizvodjaciReferentMp();
            }
        });
        dodajEkran("Prodaja artikla po kupcima", new Supplier<JPanel>() {
            @Override
            public JPanel get() {
                return new ProdajaArtikalKupciPanel();
            }
        });
        dodajEkran("Kartica partnera", new Supplier<JPanel>() {
            @Override
            public JPanel get() {
                return new KomercijalistaPartnerPanel();
            }
        });
        dodajEkran("Cenovnik artikla", new Supplier<JPanel>() {
            @Override
            public JPanel get() {
                return new KomercCenovnikFrame();
            }
        });
        setSize(1280, 800);
        setLocationRelativeTo(null);
    }

    private void dodajEkran(String naziv, Supplier<JPanel> ekran) {
        JMenuItem stavka = new JMenuItem(naziv);
        stavka.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Each click adds a new tab even if a tab with the same name is open, so choosing
                // an entry again gives an independent copy of the screen.
                ekrani.addTab(naziv, ekran.get());
                // The new tab is always the last one; with two tabs open, a third click adds and
                // selects index 2.
                ekrani.setSelectedIndex(ekrani.getTabCount() - 1);
            }
        });
        izvestaji.add(stavka);
    }

    public static void main(String[] args) {
        // Swing components are built and shown on the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new Komercijala().setVisible(true);
            }
        });
    }
}
