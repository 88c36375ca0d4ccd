/*
 * Checks that Konekcija reports ppetrovic as the user and 2 as the referent id from the settings,
 * and hands out a connection with auto-commit off.
 */
package org.alrorex.komerc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.alrorex.api.Konekcija;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void konekcijaDajeReferentaIzPodesavanja() throws Exception {
        assertEquals("ppetrovic", Konekcija.uzmiKorisnika());
        assertEquals(2, Konekcija.uzmiIdReferenta());
        assertFalse(Konekcija.uzmiKonekciju().getAutoCommit());
    }
}
