// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.openswing.swing.form.client.Form;
import org.openswing.swing.form.client.FormController;
import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Tekstualno polje vezano za atribut VO forme (String; prazan tekst = null). Potvrda (Enter ili
 * gubitak fokusa) salje promenjen tekst u validateControl, a uz true u VO. Posle potvrde, i kad polje
 * dobije fokus, polje prikazuje vrednost iz VO: kontroler koji vrati false moze sam upisati VO.
 */
public class TextControl extends JTextField {

    private String attributeName;

    public TextControl() {
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                potvrda();
            }
        });
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                prikaziVrednost();
            }

            @Override
            public void focusLost(FocusEvent e) {
                potvrda();
            }
        });
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * Prikazuje vrednost atributa iz VO forme, bez validateControl. Poziva ga i Form posle novog VO.
     */
    public void prikaziVrednost() {
        ValueObject vo = voForme();
        Object vrednost = vo == null ? null : ComboBoxVOControl.procitaj(vo, attributeName);
        setText(vrednost == null ? "" : vrednost.toString());
    }

    private void potvrda() {
        ValueObject vo = voForme();
        String nova = getText().isEmpty() ? null : getText();
        Object stara = vo == null ? null : ComboBoxVOControl.procitaj(vo, attributeName);
        if (!Objects.equals(stara, nova)) {
            Form forma = (Form) SwingUtilities.getAncestorOfClass(Form.class, this);
            FormController kontroler = forma == null ? null : forma.getFormController();
            if ((kontroler == null || kontroler.validateControl(attributeName, stara, nova)) && vo != null) {
                ComboBoxVOControl.upisi(vo, attributeName, nova);
            }
        }
        prikaziVrednost();
    }

    private ValueObject voForme() {
        Form forma = (Form) SwingUtilities.getAncestorOfClass(Form.class, this);
        return forma == null ? null : forma.getVOModel().getValueObject();
    }
}
