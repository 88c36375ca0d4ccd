/*
 * Supplies the partner combo with those of the referent's partners that have ledger postings on
 * the chosen account in the chosen subject, sorted by short name. The caller sets the referent,
 * subject and account before loading. Each load queries the shared connection, maps the rows to
 * PartnerKdLookupVO and commits. On an SQL error it rolls back and returns an ErrorResponse.
 */
package org.alrorex.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.alrorex.VOObjekti.PartnerKdLookupVO;
import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.ErrorResponse;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;

/**
 * Redovi combo-a partnera (PartnerKdLookupVO): partneri referenta (referenti_partneri) koji imaju
 * knjizenja na izabranom kontu u izabranom subjektu, po nazivu.
 */
public class PartnerReferentAnalitikaComboDataLocator extends ItemsDataLocator {

    private Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Both ids stay 0 until their setters are called.
     */
    private int idReferent = 0;
    private int idSubjekt = 0;
    /**
     * Until setKonto is called this is null, and g.konto_id = NULL matches no row, so the combo
     * comes back empty.
     */
    private String konto;

    public Response loadData(Class valueObjectType) {
        // EXISTS tests for postings without joining them, so a partner with many postings still
        // gives a single row.
        try (PreparedStatement ps = conn.prepareStatement(
                "SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, p.pib FROM partneri p "
                + "JOIN referenti_partneri r ON r.partneri_id = p.partneri_id WHERE r.referenti_id = ? "
                + "AND EXISTS (SELECT 1 FROM knjige_glavna g WHERE g.partneri_id = p.partneri_id "
                + "AND g.subjekti_id = ? AND g.konto_id = ?) ORDER BY p.kratak_naziv")) {
            ps.setInt(1, idReferent);
            ps.setInt(2, idSubjekt);
            // The account is bound as text, matching the String konto_id in KontniPlanLookupVO.
            ps.setString(3, konto);
            ResultSet rs = ps.executeQuery();
            ArrayList<PartnerKdLookupVO> lista = new ArrayList<PartnerKdLookupVO>();
            while (rs.next()) {
                PartnerKdLookupVO vo = new PartnerKdLookupVO();
                vo.setPartneriId(rs.getInt(1));
                vo.setPartneriSifra(rs.getString(2));
                vo.setPartnerKratakNaziv(rs.getString(3));
                vo.setPartnerMesto(rs.getString(4));
                vo.setPartnerPib(rs.getString(5));
                lista.add(vo);
            }
            conn.commit();
            return new VOListResponse(lista, false, lista.size());
        } catch (SQLException ex) {
            return new ErrorResponse(Konekcija.ponisti(ex));
        }
    }

    public void setReferent(int referent) {
        this.idReferent = referent;
    }

    public void setSubjekt(int subjekt) {
        this.idSubjekt = subjekt;
    }

    public void setKonto(String konto) {
        this.konto = konto;
    }
}
