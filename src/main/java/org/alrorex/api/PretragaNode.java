package org.alrorex.api;

/**
 * Cvor stabla pretrage; ekrani ga drze samo kao tip polja.
 */
public class PretragaNode {
}
