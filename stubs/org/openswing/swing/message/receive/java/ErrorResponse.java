// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.message.receive.java;

/**
 * Greska izvora podataka; combo tada nema redova.
 */
public class ErrorResponse extends Response {

    public ErrorResponse(String errorMessage) {
    }
}
