// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.client;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Poruka u dijalogu; jedina verzija sa 4 argumenta (pozivi salju null kao roditelja).
 */
public class OptionPane {

    public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType) {
        JOptionPane.showMessageDialog(parentComponent, message, title, messageType);
    }
}
