// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.items.client;

import org.openswing.swing.message.receive.java.Response;

/**
 * Izvor redova za ComboBoxVOControl: vraca VOListResponse sa VO redovima ili ErrorResponse.
 */
public abstract class ItemsDataLocator {

    public abstract Response loadData(Class valueObjectType);
}
