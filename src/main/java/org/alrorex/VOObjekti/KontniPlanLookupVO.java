/*
 * Plain value object for one account combo row, filled by KontoReferentComboDataLocator from the
 * kontni_plan columns konto_id and naziv_konta. It has only getters and setters, with no checks or
 * defaults.
 */
package org.alrorex.VOObjekti;

import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Red combo-a konta (konto je tekst).
 */
public class KontniPlanLookupVO extends ValueObject {

    private String kontoId;
    private String nazivKonta;

    public String getKontoId() {
        return kontoId;
    }

    public void setKontoId(String kontoId) {
        this.kontoId = kontoId;
    }

    public String getNazivKonta() {
        return nazivKonta;
    }

    public void setNazivKonta(String nazivKonta) {
        this.nazivKonta = nazivKonta;
    }
}
