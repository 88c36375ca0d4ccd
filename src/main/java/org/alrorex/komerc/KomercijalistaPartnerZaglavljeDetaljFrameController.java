package org.alrorex.komerc;

import org.alrorex.VOObjekti.KontniPlanLookupVO;
import org.alrorex.VOObjekti.komerc.KomercijalistaPartnerVO;
import org.alrorex.api.ParametriNadzor;
import org.openswing.swing.form.client.FormController;
import org.openswing.swing.message.receive.java.ValueObject;

/**
 * Kontroler forme kartice partnera: combo konta prati izabran subjekt, a combo partnera i lista za
 * izbor vise partnera izabran konto.
 */
public class KomercijalistaPartnerZaglavljeDetaljFrameController extends FormController {

    private KomercijalistaPartnerPanel frame = null;

    public KomercijalistaPartnerZaglavljeDetaljFrameController(KomercijalistaPartnerPanel frame) {
        this.frame = frame;
    }

    @Override
    public boolean validateControl(String attributeName, Object oldValue, Object newValue) {
        if (attributeName.equals("subjektiId")) {
            promenjenSubjekt((Integer) newValue);
        }

        if (attributeName.equals("kontoId")) {
            promenjenKonto((String) newValue);
        }

        if (attributeName.equals("partneriId")) {
            // posle izbora partnera fokus ide na prvi datum
            frame.getPrviDatum().requestFocus();
        }

        return true;
    }

    @Override
    public void createPersistentObject(ValueObject persistentObject) {
        KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) persistentObject;
        // novi zapis pocinje radnim periodom iz ParametriNadzor
        vo.setPrviDatum(ParametriNadzor.getPocetniJavaSqlDate());
        vo.setDrugiDatum(ParametriNadzor.getKrajnjiJavaSqlDate());
    }

    public void promenjenSubjekt(int newValue) {
        // subjekt ide u oba lokatora pre ucitavanja (VO forme jos ima stari subjekt)
        frame.getKontoReferentComboDataLocator().setSubjekt(newValue);
        frame.getPartnerReferentComboDataLocator().setSubjekt(newValue);
        frame.getKontoCombo().reloadItems();

        if (frame.getKontoCombo().getRowCount() > 0) {
            KomercijalistaPartnerVO vo = (KomercijalistaPartnerVO) frame.getFormZaglavljePanel().getVOModel().getValueObject();
            String konto = ((KontniPlanLookupVO) frame.getKontoCombo().getComboBox().getModel().getElementAt(0)).getKontoId();
            // combo javlja samo promenjen konto; isti konto u drugom subjektu puni partnere ovde
            boolean isti = konto.equals(vo.getKontoId());
            frame.getKontoCombo().setSelectedIndex(0);
            if (isti) {
                promenjenKonto(konto);
            }
        }
    }

    public void promenjenKonto(String konto) {
        frame.getPartnerReferentComboDataLocator().setKonto(konto);
        frame.getPartnerCombo().reloadItems();

        if (frame.getPartnerCombo().getRowCount() > 0) {
            frame.getPartnerCombo().setSelectedIndex(0);
        }
        // lista za izbor vise partnera dobija redove combo-a partnera
        frame.napuniIzbor();
    }
}
