/*
 * Supplies the account combo with every account on which the referent's partners have ledger
 * postings in the chosen subject. The caller sets the referent and the subject before the combo
 * loads. Each load runs one query on the shared connection, maps the rows to KontniPlanLookupVO
 * and commits. On an SQL error it rolls back and returns an ErrorResponse.
 */
package org.alrorex.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.alrorex.VOObjekti.KontniPlanLookupVO;
import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.ErrorResponse;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;

/**
 * Redovi combo-a konta (KontniPlanLookupVO): konta na kojima partneri referenta imaju knjizenja
 * u izabranom subjektu, po kontu.
 */
public class KontoReferentComboDataLocator extends ItemsDataLocator {

    /**
     * The connection is taken once, when the object is built, and is the one shared by the whole
     * program.
     */
    private Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Both ids stay 0 until setReferent and setSubjekt are called.
     */
    private int idReferent = 0;
    private int idSubjekt = 0;

    public Response loadData(Class valueObjectType) {
        try (PreparedStatement ps = conn.prepareStatement(
                "SELECT k.konto_id, k.naziv_konta FROM kontni_plan k WHERE k.konto_id IN ("
                + "SELECT g.konto_id FROM knjige_glavna g JOIN referenti_partneri r ON r.partneri_id = g.partneri_id "
                + "WHERE r.referenti_id = ? AND g.subjekti_id = ?) ORDER BY k.konto_id")) {
            // The parameters bind in query order: the referent first, then the subject.
            ps.setInt(1, idReferent);
            ps.setInt(2, idSubjekt);
            ResultSet rs = ps.executeQuery();
            ArrayList<KontniPlanLookupVO> lista = new ArrayList<KontniPlanLookupVO>();
            while (rs.next()) {
                KontniPlanLookupVO vo = new KontniPlanLookupVO();
                vo.setKontoId(rs.getString(1));
                vo.setNazivKonta(rs.getString(2));
                lista.add(vo);
            }
            conn.commit();
            // false means there are no more rows to fetch, so the combo gets the whole list in one
            // block.
            return new VOListResponse(lista, false, lista.size());
        } catch (SQLException ex) {
            // The rollback clears the failed transaction on the shared connection, so other
            // screens can go on using it.
            return new ErrorResponse(Konekcija.ponisti(ex));
        }
    }

    public void setReferent(int referent) {
        this.idReferent = referent;
    }

    public void setSubjekt(int subjekt) {
        this.idSubjekt = subjekt;
    }
}
