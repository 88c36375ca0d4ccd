// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.message.receive.java;

/**
 * Osnova svih VO klasa (JavaBean sa get/set parom za svaki atribut, javni konstruktor bez argumenata).
 */
public abstract class ValueObject {
}
