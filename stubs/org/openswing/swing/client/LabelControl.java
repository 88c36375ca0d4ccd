// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.client;

import javax.swing.JLabel;

/**
 * Natpis; setLabel i setText menjaju isti tekst.
 */
public class LabelControl extends JLabel {

    public LabelControl() {
    }

    public void setLabel(String label) {
        setText(label);
    }
}
