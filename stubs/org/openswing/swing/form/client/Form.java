// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.form.client;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

import org.openswing.swing.client.ComboBoxVOControl;
import org.openswing.swing.client.DateControl;
import org.openswing.swing.client.TextControl;
import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Panel forme nad jednim VO. Kontrole unutar nje (na bilo kojoj dubini) vezane preko
 * setAttributeName same nalaze formu penjuci se kroz roditelje.
 */
public class Form extends JPanel {

    /**
     * Drzi VO forme; citaju ga i pozadinske niti.
     */
    public static class VOModel {

        private volatile ValueObject valueObject;

        public ValueObject getValueObject() {
            return valueObject;
        }
    }

    private final VOModel voModel = new VOModel();
    private String voClassName;
    private FormController formController;

    public Form() {
    }

    public void setVOClassName(String voClassName) {
        this.voClassName = voClassName;
    }

    public void setFormController(FormController formController) {
        this.formController = formController;
    }

    public FormController getFormController() {
        return formController;
    }

    public VOModel getVOModel() {
        return voModel;
    }

    /**
     * Rezim 1 (unos): novi VO po imenu klase, kontroler ga priprema u createPersistentObject,
     * zatim se njegove vrednosti prikazuju u vezanim kontrolama. Ostali rezimi nemaju pozivaoca.
     */
    public void setMode(int mode) {
        if (mode == 1) {
            ValueObject vo;
            try {
                vo = (ValueObject) Class.forName(voClassName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("VO klasa forme se ne moze napraviti: " + voClassName, ex);
            }
            if (formController != null) {
                formController.createPersistentObject(vo);
            }
            voModel.valueObject = vo;
            prikaziVrednosti(this);
        }
    }

    // prikaz vrednosti VO u svim vezanim kontrolama, bez poziva validateControl
    private static void prikaziVrednosti(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof ComboBoxVOControl) {
                ((ComboBoxVOControl) k).prikaziVrednost();
            } else if (k instanceof DateControl) {
                ((DateControl) k).prikaziVrednost();
            } else if (k instanceof TextControl) {
                ((TextControl) k).prikaziVrednost();
            } else if (k instanceof Container) {
                prikaziVrednosti((Container) k);
            }
        }
    }
}
