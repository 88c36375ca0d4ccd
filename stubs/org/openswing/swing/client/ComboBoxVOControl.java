// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.openswing.swing.form.client.Form;
import org.openswing.swing.form.client.FormController;
import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;
import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Combo nad VO redovima iz ItemsDataLocator-a. Model combo-a drzi tacno te redove. Vrednost
 * kontrole je atribut izabranog reda nazvan kao attributeName.
 *
 * Pravilo promene: svaki izbor (korisnikov ili setSelectedIndex) uporedjuje vrednost reda sa
 * vrednoscu atributa u VO forme; samo kad se razlikuju poziva validateControl(atribut, stara, nova),
 * i samo uz true upisuje vrednost u VO i prepisuje atribute veza (addCombo2ParentLink) iz reda u VO.
 * reloadItems sam ne poziva validateControl: samo ponovo ucita redove i prikaze red sa vrednoscu iz VO.
 */
public class ComboBoxVOControl extends JPanel {

    private final JComboBox<Object> comboBox = new JComboBox<>();
    private ItemsDataLocator comboDataLocator;
    private String comboValueObjectClassName;
    private String attributeName;
    private boolean allColumnVisible = true;
    // kolona -> vidljiva, redom kako su zadate
    private final Map<String, Boolean> vidljiveKolone = new LinkedHashMap<>();
    private final Map<String, Integer> sirineKolona = new LinkedHashMap<>();
    // parovi {atribut reda, atribut VO forme}
    private final List<String[]> veze = new ArrayList<>();
    private boolean ucitano;
    // true dok kontrola sama menja izbor, da se to ne racuna kao promena vrednosti
    private boolean sinhronizacija;

    public ComboBoxVOControl() {
        super(new BorderLayout());
        comboBox.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, tekstReda(value), index, isSelected, cellHasFocus);
            }
        });
        // korisnikov izbor
        comboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!sinhronizacija) {
                    promena();
                }
            }
        });
        // redovi se ucitavaju i kad korisnik otvori jos neucitan combo
        comboBox.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                ucitajAkoTreba();
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        add(comboBox, BorderLayout.CENTER);
    }

    public void setComboDataLocator(ItemsDataLocator comboDataLocator) {
        this.comboDataLocator = comboDataLocator;
    }

    public void setComboValueObjectClassName(String comboValueObjectClassName) {
        this.comboValueObjectClassName = comboValueObjectClassName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAllColumnVisible(boolean allColumnVisible) {
        this.allColumnVisible = allColumnVisible;
    }

    public void setVisibleColumn(String atribut, boolean vidljiva) {
        vidljiveKolone.put(atribut, vidljiva);
    }

    public void setPreferredWidthColumn(String atribut, int sirina) {
        sirineKolona.put(atribut, sirina);
    }

    public void addCombo2ParentLink(String comboAttribute, String parentAttribute) {
        veze.add(new String[]{comboAttribute, parentAttribute});
    }

    @Override
    public void setToolTipText(String text) {
        super.setToolTipText(text);
        comboBox.setToolTipText(text);
    }

    public JComboBox<Object> getComboBox() {
        ucitajAkoTreba();
        return comboBox;
    }

    public int getRowCount() {
        ucitajAkoTreba();
        return comboBox.getModel().getSize();
    }

    public void reloadItems() {
        ucitaj();
    }

    /**
     * Izbor reda iz programa ide istim putem kao korisnikov izbor.
     */
    public void setSelectedIndex(int index) {
        ucitajAkoTreba();
        sinhronizacija = true;
        try {
            comboBox.setSelectedIndex(index);
        } finally {
            sinhronizacija = false;
        }
        promena();
    }

    /**
     * Prikazuje red sa vrednoscu atributa iz VO forme (bez reda ako ga nema), bez validateControl.
     * Poziva ga Form posle novog VO i sama kontrola posle ucitavanja.
     */
    public void prikaziVrednost() {
        if (!ucitano) {
            return;
        }
        ValueObject vo = voForme();
        Object vrednost = vo == null ? null : procitaj(vo, attributeName);
        int izbor = -1;
        if (vrednost != null) {
            for (int i = 0; i < comboBox.getModel().getSize(); i++) {
                if (vrednost.equals(procitaj(comboBox.getModel().getElementAt(i), attributeName))) {
                    izbor = i;
                    break;
                }
            }
        }
        sinhronizacija = true;
        try {
            comboBox.setSelectedIndex(izbor);
        } finally {
            sinhronizacija = false;
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // najmanja sirina je zbir zadatih sirina vidljivih kolona
        Dimension d = super.getPreferredSize();
        int sirina = 0;
        for (Map.Entry<String, Integer> e : sirineKolona.entrySet()) {
            if (allColumnVisible || Boolean.TRUE.equals(vidljiveKolone.get(e.getKey()))) {
                sirina += e.getValue();
            }
        }
        d.width = Math.max(d.width, sirina);
        return d;
    }

    private void ucitajAkoTreba() {
        if (!ucitano) {
            ucitaj();
        }
    }

    // redovi iz lokatora; ErrorResponse daje prazan combo
    private void ucitaj() {
        if (comboDataLocator == null || comboValueObjectClassName == null) {
            return;
        }
        Class<?> klasa;
        try {
            klasa = Class.forName(comboValueObjectClassName);
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException("Nema VO klase combo-a: " + comboValueObjectClassName, ex);
        }
        Response odgovor = comboDataLocator.loadData(klasa);
        List<?> redovi = new ArrayList<>();
        if (odgovor instanceof VOListResponse && ((VOListResponse) odgovor).getRows() != null) {
            redovi = ((VOListResponse) odgovor).getRows();
        }
        DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<>(redovi.toArray());
        model.setSelectedItem(null);
        sinhronizacija = true;
        try {
            comboBox.setModel(model);
        } finally {
            sinhronizacija = false;
        }
        ucitano = true;
        prikaziVrednost();
    }

    private void promena() {
        Object red = comboBox.getSelectedItem();
        Object nova = red == null ? null : procitaj(red, attributeName);
        Form forma = (Form) SwingUtilities.getAncestorOfClass(Form.class, this);
        ValueObject vo = forma == null ? null : forma.getVOModel().getValueObject();
        Object stara = vo == null ? null : procitaj(vo, attributeName);
        // samo stvarna promena vrednosti u odnosu na VO
        if (Objects.equals(stara, nova)) {
            return;
        }
        FormController kontroler = forma == null ? null : forma.getFormController();
        if (kontroler != null && !kontroler.validateControl(attributeName, stara, nova)) {
            return;
        }
        if (vo != null) {
            upisi(vo, attributeName, nova);
            if (red != null) {
                for (String[] veza : veze) {
                    upisi(vo, veza[1], procitaj(red, veza[0]));
                }
            }
        }
    }

    private ValueObject voForme() {
        Form forma = (Form) SwingUtilities.getAncestorOfClass(Form.class, this);
        return forma == null ? null : forma.getVOModel().getValueObject();
    }

    private String tekstReda(Object red) {
        if (red == null) {
            return " ";
        }
        StringBuilder tekst = new StringBuilder();
        for (String kolona : kolone(red.getClass())) {
            Object v = procitaj(red, kolona);
            if (v != null) {
                if (tekst.length() > 0) {
                    tekst.append(' ');
                }
                tekst.append(v);
            }
        }
        return tekst.length() == 0 ? " " : tekst.toString();
    }

    // vidljive kolone: sve osobine klase (osim iskljucenih) ili samo ukljucene, redom zadavanja
    private List<String> kolone(Class<?> klasa) {
        List<String> kolone = new ArrayList<>();
        if (allColumnVisible) {
            TreeSet<String> sve = new TreeSet<>();
            for (Method m : klasa.getMethods()) {
                if (m.getName().startsWith("get") && m.getParameterCount() == 0 && !m.getName().equals("getClass")) {
                    sve.add(Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4));
                }
            }
            for (String k : sve) {
                if (!Boolean.FALSE.equals(vidljiveKolone.get(k))) {
                    kolone.add(k);
                }
            }
        } else {
            for (Map.Entry<String, Boolean> e : vidljiveKolone.entrySet()) {
                if (e.getValue()) {
                    kolone.add(e.getKey());
                }
            }
        }
        return kolone;
    }

    // citanje i upis osobine VO po imenu atributa (getX/setX)
    static Object procitaj(Object bean, String atribut) {
        try {
            return bean.getClass().getMethod("get" + velikoPrvo(atribut)).invoke(bean);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Atribut " + atribut + " se ne cita iz " + bean.getClass().getName(), ex);
        }
    }

    static void upisi(Object bean, String atribut, Object vrednost) {
        String ime = "set" + velikoPrvo(atribut);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(ime) && m.getParameterCount() == 1) {
                try {
                    m.invoke(bean, vrednost);
                    return;
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalArgumentException("Atribut " + atribut + " se ne upisuje u " + bean.getClass().getName(), ex);
                }
            }
        }
        throw new IllegalArgumentException("Nema " + ime + " u " + bean.getClass().getName());
    }

    private static String velikoPrvo(String atribut) {
        return Character.toUpperCase(atribut.charAt(0)) + atribut.substring(1);
    }
}
