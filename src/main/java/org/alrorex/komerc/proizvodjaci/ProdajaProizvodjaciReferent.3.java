package org.alrorex.komerc.proizvodjaci;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import javax.swing.JTextArea;
import org.alrorex.api.KontrolaDatuma;
import org.alrorex.api.PostaviTimer;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.util.Cancellable;

/**
 * Swing panel that filters sales by a chain of combo boxes. Subjekt, pravac, referent, vrsta
 * dokumenta, partner and objekt each narrow the choices offered by the next one.
 */
public class ProdajaProizvodjaciReferent extends javax.swing.JPanel {

    private int selectujSubjekt = 0;
    /**
     * The <code>selectuj*</code> fields are guards: an item listener reacts only while its
     * guard is 1, so refilling the dependent combo boxes does not trigger it again.
     */
    private int selectujObjekt = 0;
    private int selectujVrstuDokumenta,  selectujPartner,  selectujPravac,  selectujReferent,  selectujVrstu;
    private int izabranSubjekt = 0;
    private int izabranObjekt = 0;
    private int izabranPartner = 0;
    private int izabranaVrstaDokumenta,  izabranPravac,  izabranReferent;
    /**
     * Each id list runs parallel to its combo box: entry n is the id of item n, so
     * get(getSelectedIndex()) resolves the selection. The lists are static, so every instance of
     * this panel shares them.
     */
    private static java.util.ArrayList<Integer> idSubjekt = new java.util.ArrayList();
    private static java.util.ArrayList<Integer> idObjekt = new java.util.ArrayList();
    private static java.util.ArrayList<Integer> idVrstaDokumenta = new java.util.ArrayList();
    private static java.util.ArrayList<Integer> idPartner = new java.util.ArrayList();
    private static java.util.ArrayList<Integer> idPravac = new java.util.ArrayList();
    private static java.util.ArrayList<Integer> idReferent = new java.util.ArrayList();
    private SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yy");

    JTextArea tabela1 = new JTextArea(praznostr1);

private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        Runnable run = new Runnable() {

        public void run() {
        Cancellable clb = new Cancellable() {

        public boolean cancel() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    };
    // The handler returns at once; the query and the progress bar run on a new thread.
    ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja grupe artikala, \u041e\u010ditavam podatke iz baze",clb); // The label
    p.start();
    final StatusDisplayer sd = StatusDisplayer.getDefault();
    sd.setStatusText("Prodaja grupe artikala...");
        try {
        int idGrupa = 0;
        napuniTabeluGrupa(idGrupa);
        } catch (SQLException ex) {
        java.util.logging.Logger.getLogger(ProdajaProizvodjaciReferent.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        // Reached after a caught SQLException too, so the progress bar closes even when the query
        // fails.
        p.finish();
      }
      };
        Thread t = new Thread(run);
        t.start();
}//GEN-LAST:event_jButton1ActionPerformed

    private void jFormatedTextField1actionPerformed(ActionEvent evt) {
        // The action event resets the field to KontrolaDatuma.getDatum() and drops whatever was
        // typed.
        jFormattedTextField1.setValue(KontrolaDatuma.getDatum());
}

    private void jFormattedTextField1LostFocus(FocusEvent evt) {
        // On focus loss the text is rewritten from KontrolaDatuma.getDatum() in dd.MM.yy form
        // (two-digit day, month and year), not parsed from the user's input.
        String novidat = SDF.format(KontrolaDatuma.getDatum());
        jFormattedTextField1.setText(novidat);
}

/** Metod za stampu liste */
private void stampaLista(ActionEvent evt) {
        Runnable run = new Runnable() {

        public void run() {
        Cancellable clb = new Cancellable() {

        public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");
        }
        };
            ProgressHandle p = ProgressHandleFactory.createHandle("Prodaja proizvo\u0111a\u010di artikala, \u041e\u010ditavam podatke iz baze",clb); // The label
            p.start();
            final StatusDisplayer sd = StatusDisplayer.getDefault();
            sd.setStatusText("Prodaja proizvo\u0111a\u010di artikala..");
            stampa();
            p.finish();
      }
      };
        Thread t = new Thread(run);
        t.start();
}

private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox1ItemStateChanged
        // A JComboBox fires DESELECTED for the old item and SELECTED for the new one; acting on
        // SELECTED alone runs the reload once per change.
        if(selectujSubjekt == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
        Runnable run = new Runnable() {
        public void run() {
            Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");
            }};
            ProgressHandle p = ProgressHandleFactory.createHandle("Promena subjekta, \u041e\u010ditavam podatke iz baze",clb); // The label
            p.start();
            final StatusDisplayer sd = StatusDisplayer.getDefault();
            sd.setStatusText("Promena subjekta...");
            PostaviTimer pst = new PostaviTimer();
            pst.postaviTimer();
            // Tab 0 shows the timer message while loading and gets tabela1 back when the load
            // ends.
            jTabbedPane1.setComponentAt(0,null);
            jTabbedPane1.setComponentAt(0, pst.getPoruka());
            // getSelectedIndex() is -1 with nothing selected, and get(-1) throws
            // IndexOutOfBoundsException.
            izabranSubjekt = idSubjekt.get(jComboBox1.getSelectedIndex());
            // Guards go to 0 before any refill, so the setSelectedIndex(0) calls below do not
            // start the dependent listeners and their own threads. They return to 1 only after the
            // whole chain is consistent.
            selectujPravac = 0;
            selectujReferent = 0;
            selectujVrstuDokumenta = 0;
            selectujPartner = 0;
            selectujObjekt = 0;
            selectujVrstu = 0;
            // The order is fixed: each fill uses the ids chosen in the steps above it. Every fill
            // must leave at least one item, because setSelectedIndex(0) on an empty combo throws
            // IllegalArgumentException.
            napuniPravce(izabranSubjekt);
            jComboBox4.setSelectedIndex(0);
            // The index was just set to 0, so this is always the id of the first item.
            izabranPravac = idPravac.get(jComboBox4.getSelectedIndex());
            napuniReferente(izabranSubjekt, izabranPravac);
            jComboBox5.setSelectedIndex(0);
            izabranReferent = idReferent.get(jComboBox5.getSelectedIndex());
            napuniVrstuDokumenta(izabranSubjekt, izabranPravac, izabranReferent);
            jComboBox2.setSelectedIndex(0);
            izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
            napuniPartnere(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta);
            jComboBox3.setSelectedIndex(0);
            izabranPartner = idPartner.get(jComboBox3.getSelectedIndex());
            napuniObjekte(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta, izabranPartner);
            jComboBox6.setSelectedIndex(0);
            izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
            selectujPravac = 1;
            selectujReferent = 1;
            selectujVrstuDokumenta = 1;
            selectujPartner = 1;
            selectujObjekt = 1;
            selectujVrstu = 1;
            pst.zaustaviTimer();
            jTabbedPane1.setComponentAt(0,null);
            jTabbedPane1.setComponentAt(0, tabela1);
            p.finish();
        }};
        Thread t = new Thread(run);
        t.start();
        }
    }

private void jComboBox6ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox6ItemStateChanged
        // An objekt is the last level, so a change only records its id and refills nothing.
        if(selectujObjekt == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
        Runnable run = new Runnable() {
        public void run() {
            Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");
        }};
            ProgressHandle p = ProgressHandleFactory.createHandle("Promena subjekta, \u041e\u010ditavam podatke iz baze",clb); // The label
            p.start();
            final StatusDisplayer sd = StatusDisplayer.getDefault();
            sd.setStatusText("Promena subjekta...");
            PostaviTimer pst = new PostaviTimer();
            pst.postaviTimer();
            jTabbedPane1.setComponentAt(0,null);
            jTabbedPane1.setComponentAt(0, pst.getPoruka());
            // selectujVrstu is cleared around the read in the same way as in the other handlers.
            selectujVrstu = 0;
            izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
            selectujVrstu = 1;
            pst.zaustaviTimer();
            jTabbedPane1.setComponentAt(0,null);
            jTabbedPane1.setComponentAt(0, tabela1);
            p.finish();
        }
          };
        Thread t = new Thread(run);
        t.start();
        }
}//GEN-LAST:event_jComboBox6ItemStateChanged

private void jComboBox2StateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox2StateChanged
         // A new vrsta dokumenta keeps subjekt, pravac and referent and rebuilds only partneri and
         // objekti beneath it.
         if(selectujVrstuDokumenta == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
             Runnable run = new Runnable() {
                 public void run() {
                     Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");}};
                     ProgressHandle p = ProgressHandleFactory.createHandle("Promena vrste dokumenta, \u041e\u010ditavam podatke iz baze",clb); // The label
                     p.start();
                     final StatusDisplayer sd = StatusDisplayer.getDefault();
                     sd.setStatusText("Promena vrste dokumenta...");
                     PostaviTimer pst = new PostaviTimer();
                     pst.postaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, pst.getPoruka());
                     // Only the guards of the combos refilled below are cleared; the upper levels
                     // stay live.
                     selectujPartner = 0;
                     selectujObjekt = 0;
                     selectujVrstu = 0;
                     izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
                     napuniPartnere(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta);
                     jComboBox3.setSelectedIndex(0);
                     izabranPartner = idPartner.get(jComboBox3.getSelectedIndex());
                     napuniObjekte(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta, izabranPartner);
                     jComboBox6.setSelectedIndex(0);
                     izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                     selectujPartner = 1;
                     selectujObjekt = 1;
                     selectujVrstu = 1;
                     pst.zaustaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, tabela1);
                     p.finish();
                 }
             };
             Thread t = new Thread(run);
             t.start();
         }
}//GEN-LAST:event_jComboBox2StateChanged

private void jComboBox3stateChanges(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox3stateChanges
    // A new partner rebuilds only the objekt list.
    if(selectujPartner == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
        Runnable run = new Runnable() {
                 public void run() {
                     Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");}};
                     ProgressHandle p = ProgressHandleFactory.createHandle("Promena partnera, \u041e\u010ditavam podatke iz baze",clb); // The label
                     p.start();
                     final StatusDisplayer sd = StatusDisplayer.getDefault();
                     sd.setStatusText("Promena partnera...");
                     PostaviTimer pst = new PostaviTimer();
                     pst.postaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, pst.getPoruka());
                     izabranPartner = idPartner.get(jComboBox3.getSelectedIndex());
                     // selectujObjekt is cleared because napuniObjekte and setSelectedIndex(0)
                     // change jComboBox6.
                     selectujObjekt = 0;
                     selectujVrstu = 0;
                     napuniObjekte(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta, izabranPartner);
                     jComboBox6.setSelectedIndex(0);
                     izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                     selectujVrstu = 1;
                     selectujObjekt = 1;
                     pst.zaustaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, tabela1);
                     p.finish();
             }
        };
    Thread t = new Thread(run);
    t.start();
    }
}//GEN-LAST:event_jComboBox3stateChanges

private void jComboBox4StateChanges(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox4StateChanges
    // A new pravac keeps the subjekt and rebuilds every level below it, in the same order as a
    // subjekt change.
    if(selectujPravac == 1&&evt.getStateChange() == java.awt.event.ItemEvent.SELECTED){
        Runnable run = new Runnable() {
                 public void run() {
                     Cancellable clb = new Cancellable() {public boolean cancel() {throw new UnsupportedOperationException("Not supported yet.");}};
                     ProgressHandle p = ProgressHandleFactory.createHandle("Promena pravca, \u041e\u010ditavam podatke iz baze",clb); // The label
                     p.start();
                     final StatusDisplayer sd = StatusDisplayer.getDefault();
                     sd.setStatusText("Promena pravca...");
                     PostaviTimer pst = new PostaviTimer();
                     pst.postaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, pst.getPoruka());
                     // The new pravac id has to be stored before napuniReferente, which reads it.
                     izabranPravac = idPravac.get(jComboBox4.getSelectedIndex());
                     selectujReferent = 0;
                     selectujVrstuDokumenta = 0;
                     selectujPartner = 0;
                     selectujObjekt = 0;
                     selectujVrstu = 0;
                     napuniReferente(izabranSubjekt, izabranPravac);
                     jComboBox5.setSelectedIndex(0);
                     izabranReferent = idReferent.get(jComboBox5.getSelectedIndex());
                     napuniVrstuDokumenta(izabranSubjekt, izabranPravac, izabranReferent);
                     jComboBox2.setSelectedIndex(0);
                     izabranaVrstaDokumenta = idVrstaDokumenta.get(jComboBox2.getSelectedIndex());
                     napuniPartnere(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta);
                     jComboBox3.setSelectedIndex(0);
                     izabranPartner = idPartner.get(jComboBox3.getSelectedIndex());
                     napuniObjekte(izabranSubjekt, izabranPravac, izabranReferent, izabranaVrstaDokumenta, izabranPartner);
                     jComboBox6.setSelectedIndex(0);
                     izabranObjekt = idObjekt.get(jComboBox6.getSelectedIndex());
                     selectujReferent = 1;
                     selectujVrstuDokumenta = 1;
                     selectujPartner = 1;
                     selectujObjekt = 1;
                     selectujVrstu = 1;
                     pst.zaustaviTimer();
                     jTabbedPane1.setComponentAt(0,null);
                     jTabbedPane1.setComponentAt(0, tabela1);
                     p.finish();
                 }
        };
    Thread t = new Thread(run);
    t.start();
    }
}//GEN-LAST:event_jComboBox4StateChanges

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox jComboBox6;
    private javax.swing.JFormattedTextField jFormattedTextField1;
    private javax.swing.JTabbedPane jTabbedPane1;
    // End of variables declaration//GEN-END:variables

}
