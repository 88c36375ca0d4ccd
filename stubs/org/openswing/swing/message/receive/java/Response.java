// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.message.receive.java;

/**
 * Odgovor izvora podataka: VOListResponse (redovi) ili ErrorResponse (greska).
 */
public abstract class Response {
}
