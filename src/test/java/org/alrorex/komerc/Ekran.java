/*
 * Test helpers that drive the application's Swing screens the way a user would and read back what
 * they show. otvori creates one main window on first use, clicks an item of its first menu and
 * returns the panel in the selected tab. naEdt runs work on the event thread and hands back its
 * result, cekaj polls a condition with a time limit, and polje reads private fields so tests reach
 * buttons, combos and tabs by field name. The click helpers empty result tabs first and then wait
 * for a new table, so a test never reads a table left from an earlier click.
 */
package org.alrorex.komerc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

import org.alrorex.VOObjekti.KontniPlanLookupVO;
import org.alrorex.VOObjekti.ObjektiLookupVO;
import org.alrorex.VOObjekti.PartnerKdLookupVO;
import org.alrorex.VOObjekti.SubjektiLookupVO;
import org.alrorex.VOObjekti.cenovnik.ArtikliCenovnikLookupVO;
import org.alrorex.tabele.IzvestajiTabela;
import org.openswing.swing.client.ComboBoxVOControl;

/** Pomoc testovima: otvara ekran iz menija glavnog prozora i cita ono sto korisnik vidi. */
public final class Ekran {

    /**
     * Static, so it is created once and shared by every later otvori call in the same JVM.
     */
    private static Komercijala glavni;

    private Ekran() {
    }

    /** Klik na stavku menija Izvestaji; vraca panel otvoren u novom jezicku. */
    @SuppressWarnings("unchecked")
    public static <T> T otvori(String stavka) {
        // All menu work runs on the event thread; doClick runs the item's action listeners
        // synchronously, and the tab selected afterwards is returned.
        return naEdt(() -> {
            if (glavni == null) {
                glavni = new Komercijala();
            }
            JMenuItem meni = null;
            // The loop keeps the last item with matching text; with no match meni stays null and
            // doClick throws NullPointerException, which naEdt rethrows wrapped.
            for (Component c : glavni.getJMenuBar().getMenu(0).getMenuComponents()) {
                if (((JMenuItem) c).getText().equals(stavka)) {
                    meni = (JMenuItem) c;
                }
            }
            meni.doClick();
            // The first component of the content pane is taken to be the tab pane.
            JTabbedPane ekrani = (JTabbedPane) glavni.getContentPane().getComponent(0);
            return (T) ekrani.getSelectedComponent();
        });
    }

    /**
     * invokeAndWait blocks the caller until the work has run on the event thread; exceptions from
     * the work come back wrapped in RuntimeException. It must not be called from the event thread
     * itself, where invokeAndWait throws an Error.
     */
    public static <T> T naEdt(Callable<T> posao) {
        AtomicReference<T> rez = new AtomicReference<T>();
        try {
            EventQueue.invokeAndWait(() -> {
                try {
                    rez.set(posao.call());
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return rez.get();
    }

    /** Radi posao i vraca da li je neka komponenta panela trazila crtanje van niti dogadjaja. */
    public static boolean vanEdt(Component panel, Runnable posao) {
        // The RepaintManager is global, so the replacement sees repaint requests from all
        // components; only those under panel made off the event thread are recorded. posao runs on
        // the calling thread, and the old manager is restored in finally even when posao throws.
        AtomicBoolean van = new AtomicBoolean();
        RepaintManager stari = RepaintManager.currentManager(panel);
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                if (!EventQueue.isDispatchThread() && SwingUtilities.isDescendingFrom(c, panel)) {
                    van.set(true);
                }
                super.addDirtyRegion(c, x, y, w, h);
            }
        });
        try {
            posao.run();
        } finally {
            RepaintManager.setCurrentManager(stari);
        }
        return van.get();
    }

    public static void cekaj(BooleanSupplier uslov) {
        // Polls every 50 ms for at most 20 s, then fails the test. The closing empty naEdt call
        // waits until events queued before it are handled, so work triggered by the awaited change
        // has run before the caller reads state.
        long kraj = System.currentTimeMillis() + 20000;
        while (!uslov.getAsBoolean()) {
            if (System.currentTimeMillis() > kraj) {
                fail("nije doceklano");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                throw new RuntimeException(ex);
            }
        }
        naEdt(() -> null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T polje(Object objekat, String ime) {
        try {
            // getDeclaredField sees only fields declared in the object's own runtime class, not
            // inherited ones; a missing name ends as a RuntimeException.
            Field f = objekat.getClass().getDeclaredField(ime);
            f.setAccessible(true);
            return (T) f.get(objekat);
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static <T extends Component> List<T> nadji(Container koren, Class<T> tip) {
        List<T> lista = new ArrayList<T>();
        // Depth first, a component before its children, so get(0) gives the first match in that
        // order; koren itself is not checked.
        for (Component c : koren.getComponents()) {
            if (tip.isInstance(c)) {
                lista.add(tip.cast(c));
            }
            if (c instanceof Container) {
                lista.addAll(nadji((Container) c, tip));
            }
        }
        return lista;
    }

    /** Model tabele u komponenti jezicka (IzvestajiTabela / IzvestajiDetalj). */
    public static TableModel tabela(Component jezicak) {
        // The first JTable in the tab, e.g. the one inside an IzvestajiTabela scroll pane.
        return nadji((Container) jezicak, JTable.class).get(0).getModel();
    }

    /** Ceka tabelu u jezicku i tab jezicka, pa vraca njen model. */
    public static TableModel cekajTabelu(JTabbedPane jezicci, int tab, Class<?> tip) {
        // Passes only once the tab holds a component of type tip; callers empty the tab first, so
        // this waits for the new report.
        cekaj(() -> tip.isInstance(jezicci.getComponentAt(tab)));
        return tabela(jezicci.getComponentAt(tab));
    }

    public static Object vrednost(TableModel m, int red, String kolona) {
        for (int k = 0; k < m.getColumnCount(); k++) {
            if (m.getColumnName(k).equals(kolona)) {
                // A negative row counts from the end: with 5 rows, -1 reads row 4, the summary row
                // of an IzvestajiTabela. An unknown column name throws IllegalArgumentException.
                return m.getValueAt(red < 0 ? m.getRowCount() + red : red, k);
            }
        }
        throw new IllegalArgumentException(kolona);
    }

    /** Dupli klik misem na celiju kolone u redu tabele jezicka. */
    public static void dupliKlik(Component jezicak, int red, String kolona) {
        JTable t = nadji((Container) jezicak, JTable.class).get(0);
        naEdt(() -> {
            // The column is found by identifier, here the header text, at its view position; the
            // event goes 2 pixels inside the cell with click count 2, straight to the table's
            // listeners without a real mouse.
            int k = t.getColumnModel().getColumnIndex(kolona);
            Rectangle r = t.getCellRect(red, k, true);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    /** Izbor reda stabla i desni klik misem na njega. */
    public static void desniKlik(JTree stablo, int red) {
        naEdt(() -> {
            // The row is selected first, then one right-button click is sent inside its bounds.
            stablo.setSelectionRow(red);
            Rectangle r = stablo.getRowBounds(red);
            stablo.dispatchEvent(new MouseEvent(stablo, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON3));
            return null;
        });
    }

    /** Klik na dugme panela (polje po imenu); vraca model tabele koju ono postavi u jezicak tab. */
    public static TableModel klik(Object panel, String dugme, int tab) {
        // tab is the tab that must receive the new IzvestajiTabela.
        JTabbedPane jezicci = polje(panel, "jTabbedPane1");
        klik(panel, dugme);
        return cekajTabelu(jezicci, tab, IzvestajiTabela.class);
    }

    /** Klik na dugme panela; za dugme koje ne puni jezicak (stampa, dijalog) ili pre dijaloga. */
    public static void klik(Object panel, String dugme) {
        JTabbedPane jezicci = polje(panel, "jTabbedPane1");
        JButton b = polje(panel, dugme);
        naEdt(() -> {
            // Tabs holding an IzvestajiTabela are emptied before the click, so a later wait cannot
            // match a table from an earlier click.
            for (int i = 0; i < jezicci.getTabCount(); i++) {
                if (jezicci.getComponentAt(i) instanceof IzvestajiTabela) {
                    jezicci.setComponentAt(i, null);
                }
            }
            b.doClick();
            return null;
        });
    }

    /** Izbor stavke u combo-u panela; ceka da kaskada vrati pocetni tekst u prvi jezicak. */
    public static void izaberi(Object panel, String combo, Object stavka) {
        JTabbedPane jezicci = polje(panel, "jTabbedPane1");
        JComboBox<?> c = polje(panel, combo);
        naEdt(() -> {
            // Tab 0 is emptied first so the wait below can tell when the panel puts its tabela1
            // field back.
            jezicci.setComponentAt(0, null);
            c.setSelectedItem(stavka);
            return null;
        });
        cekaj(() -> jezicci.getComponentAt(0) == polje(panel, "tabela1"));
    }

    /** Redovi tabele detalja kao "kolona0=kolona1;" redom. */
    public static String detalj(TableModel m) {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < m.getRowCount(); r++) {
            // Each row gives "name=value;", e.g. "Broj Racuna=F-2;".
            s.append(m.getValueAt(r, 0)).append('=').append(m.getValueAt(r, 1)).append(';');
        }
        return s.toString();
    }

    public static void jednako(String ocekivano, Object vrednost) {
        // compareTo ignores scale, so "2700" matches 2700.00; the value's text is the failure
        // message, and a null value throws NullPointerException.
        assertEquals(0, new BigDecimal(ocekivano).compareTo(new BigDecimal(vrednost.toString())), vrednost.toString());
    }

    public static String stavke(JComboBox<?> c) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < c.getItemCount(); i++) {
            // A ';' follows every item, e.g. "Alfa;Beta;".
            s.append(c.getItemAt(i)).append(';');
        }
        return s.toString();
    }

    /** Ceka otvoren dijalog sa porukom (JOptionPane), pritiska njegovo dugme sa datim tekstom i vraca poruku. */
    public static String dijalog(String dugme) {
        AtomicReference<Window> prozor = new AtomicReference<Window>();
        cekaj(() -> {
            for (Window w : Window.getWindows()) {
                // Any visible window containing a JOptionPane counts; with several, the last in
                // Window.getWindows() order is used.
                if (w.isVisible() && !nadji(w, JOptionPane.class).isEmpty()) {
                    prozor.set(w);
                }
            }
            return prozor.get() != null;
        });
        // modalni dijalog otvoren van niti dogadjaja: klik pre nego sto njegova nit udje u petlju
        // dijaloga ostavlja tu nit da ceka zauvek, pa se dijalogu daje trenutak
        try {
            Thread.sleep(300);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
        return naEdt(() -> {
            // The message is read before any button is pressed, since the press closes the dialog;
            // every button with matching text is clicked.
            String poruka = String.valueOf(nadji(prozor.get(), JOptionPane.class).get(0).getMessage());
            for (JButton b : nadji(prozor.get(), JButton.class)) {
                if (b.getText().equals(dugme)) {
                    b.doClick();
                }
            }
            return poruka;
        });
    }

    /** Nazivi redova combo-a (lookup VO-i ekrana), redom, svaki sa ';'. */
    public static String redovi(ComboBoxVOControl c) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < c.getRowCount(); i++) {
            // The text comes from a field chosen by the row's VO class; a row of any other class
            // is cast to ArtikliCenovnikLookupVO and throws ClassCastException if it is not one.
            Object red = c.getComboBox().getModel().getElementAt(i);
            if (red instanceof SubjektiLookupVO) {
                s.append(((SubjektiLookupVO) red).getKratakNaziv());
            } else if (red instanceof ObjektiLookupVO) {
                s.append(((ObjektiLookupVO) red).getObjektiNaziv());
            } else if (red instanceof KontniPlanLookupVO) {
                s.append(((KontniPlanLookupVO) red).getKontoId());
            } else if (red instanceof PartnerKdLookupVO) {
                s.append(((PartnerKdLookupVO) red).getPartnerKratakNaziv());
            } else {
                s.append(((ArtikliCenovnikLookupVO) red).getArtikliNaziv());
            }
            s.append(';');
        }
        return s.toString();
    }

    /** Ceka vidljiv dijalog sa datim naslovom. */
    public static JDialog prozor(String naslov) {
        AtomicReference<JDialog> d = new AtomicReference<JDialog>();
        cekaj(() -> {
            for (Window w : Window.getWindows()) {
                // Matches the exact title; with several matches the last one found is returned.
                if (w instanceof JDialog && w.isVisible() && naslov.equals(((JDialog) w).getTitle())) {
                    d.set((JDialog) w);
                }
            }
            return d.get() != null;
        });
        return d.get();
    }

    /** Prikazuje prozor panela i ceka da dobije fokus (za fokus i tastaturu); vraca prozor. */
    public static Window prikazi(Component panel) {
        Window prozor = SwingUtilities.getWindowAncestor(panel);
        naEdt(() -> {
            prozor.setVisible(true);
            return null;
        });
        // Keyboard focus goes only to a focused window, so tests that type or check the focus
        // owner call this first; cekaj fails after 20 s if the window never gets focus.
        cekaj(prozor::isFocused);
        return prozor;
    }

    public static void sakrij(Window prozor) {
        naEdt(() -> {
            // Hides without disposing, so the same window can be shown again later.
            prozor.setVisible(false);
            return null;
        });
    }

    public static void zatvori(Window w) {
        naEdt(() -> {
            // After dispose isDisplayable is false, which tests use to see that a dialog closed.
            w.dispose();
            return null;
        });
    }

    /** Ceka prozor pregleda stampe i vraca sve tekstove odstampanog izvestaja, pa ga zatvara. */
    public static String stampa() {
        AtomicReference<Window> prozor = new AtomicReference<Window>();
        cekaj(() -> {
            for (Frame f : Frame.getFrames()) {
                // The preview frame is found by its exact title.
                if (f.isVisible() && f.getTitle().equals("Štampa dokumenta...")) {
                    prozor.set(f);
                }
            }
            return prozor.get() != null;
        });
        // The report is read from the viewer's private jasperPrint field through polje, which
        // looks in the viewer's own class.
        JasperPrint print = polje(nadji(prozor.get(), JRViewer.class).get(0), "jasperPrint");
        StringBuilder tekst = new StringBuilder();
        for (JRPrintPage strana : print.getPages()) {
            for (JRPrintElement e : strana.getElements()) {
                // Text elements of every page in page order, one per line; other elements are
                // skipped.
                if (e instanceof JRPrintText) {
                    tekst.append(((JRPrintText) e).getFullText()).append('\n');
                }
            }
        }
        naEdt(() -> {
            // The preview is disposed on the event thread before the text is returned.
            prozor.get().dispose();
            return null;
        });
        return tekst.toString();
    }
}
