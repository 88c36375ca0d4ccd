// Stand-in for the OpenSwing class of the same name: only what this project calls.
package org.openswing.swing.message.receive.java;

import java.util.List;

/**
 * Lista VO redova. Ceo spisak stize odjednom, pa se moreRows i resultSetLength ne koriste.
 */
public class VOListResponse extends Response {

    private final List<?> rows;

    public VOListResponse(List<?> rows, boolean moreRows, int resultSetLength) {
        this.rows = rows;
    }

    public List<?> getRows() {
        return rows;
    }
}
