// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.form.client;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Kontroler forme; podklase menjaju ponasanje.
 */
public class FormController {

    public FormController() {
    }

    public void loadDataCompleted(boolean error) {
    }

    /**
     * Poziva ga vezana kontrola pri svakoj promeni vrednosti; samo uz true vrednost ide u VO.
     */
    public boolean validateControl(String attributeName, Object oldValue, Object newValue) {
        return true;
    }

    /**
     * Poziva ga Form.setMode(1) sa novim VO, pre prikaza u kontrolama.
     */
    public void createPersistentObject(ValueObject persistentObject) {
    }
}
