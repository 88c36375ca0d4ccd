// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.client;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.MaskFormatter;

import org.openswing.swing.form.client.Form;
import org.openswing.swing.form.client.FormController;
import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Polje datuma dd.MM.yyyy; sama kontrola je tekstualno polje, pa osluskivaci tastature i fokusa
 * panela vide kucanje. Vrednost je java.sql.Date. Potvrda (Enter ili gubitak fokusa) proverava
 * tekst; nepotpun ili nemoguc datum vraca prethodnu vrednost. Promenjen datum ide u
 * validateControl, a uz true u VO forme.
 */
public class DateControl extends JFormattedTextField {

    private String attributeName;
    // true dok kontrola sama prikazuje vrednost iz VO
    private boolean sinhronizacija;

    public DateControl() {
        super(new DatumFormatter());
        setColumns(8);
        addPropertyChangeListener("value", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                if (!sinhronizacija) {
                    promena((java.sql.Date) e.getNewValue());
                }
            }
        });
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setTextAlignment(int alignment) {
        setHorizontalAlignment(alignment);
    }

    /**
     * Prikazuje datum iz VO forme, bez validateControl. Poziva ga Form posle novog VO.
     */
    public void prikaziVrednost() {
        Form forma = (Form) SwingUtilities.getAncestorOfClass(Form.class, this);
        ValueObject vo = forma == null ? null : forma.getVOModel().getValueObject();
        sinhronizacija = true;
        try {
            setValue(vo == null ? null : ComboBoxVOControl.procitaj(vo, attributeName));
        } finally {
            sinhronizacija = false;
        }
    }

    private void promena(java.sql.Date nova) {
        Form forma = (Form) SwingUtilities.getAncestorOfClass(Form.class, this);
        ValueObject vo = forma == null ? null : forma.getVOModel().getValueObject();
        Object stara = vo == null ? null : ComboBoxVOControl.procitaj(vo, attributeName);
        // isti dan nije promena (poredi se yyyy-mm-dd, ne milisekunde)
        if (String.valueOf(stara).equals(String.valueOf(nova))) {
            return;
        }
        FormController kontroler = forma == null ? null : forma.getFormController();
        if (kontroler != null && !kontroler.validateControl(attributeName, stara, nova)) {
            return;
        }
        if (vo != null) {
            ComboBoxVOControl.upisi(vo, attributeName, nova);
        }
    }

    // maska ##.##.#### (kucanje preko postojecih cifara); tekst <-> java.sql.Date
    private static class DatumFormatter extends MaskFormatter {

        DatumFormatter() {
            try {
                setMask("##.##.####");
            } catch (ParseException ex) {
                throw new IllegalStateException(ex);
            }
            setPlaceholderCharacter('_');
            setValueClass(String.class);
        }

        @Override
        public Object stringToValue(String tekst) throws ParseException {
            String datum = (String) super.stringToValue(tekst);
            SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
            f.setLenient(false);
            return new java.sql.Date(f.parse(datum).getTime());
        }

        @Override
        public String valueToString(Object vrednost) throws ParseException {
            if (vrednost instanceof Date) {
                return super.valueToString(new SimpleDateFormat("dd.MM.yyyy").format((Date) vrednost));
            }
            return super.valueToString(null);
        }
    }
}
