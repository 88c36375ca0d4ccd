package org.alrorex.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.alrorex.VOObjekti.SubjektiLookupVO;
import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.ErrorResponse;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;

/**
 * Redovi combo-a subjekata (SubjektiLookupVO): svi subjekti, po nazivu. Pozivaoci (kartica partnera
 * nad knjizenjima, prodaja artikla nad dokumentima) citaju razlicite podatke i ne zadaju referenta,
 * a referenta filtriraju combo-i ispod subjekta (konta i partneri, odnosno artikli).
 */
public class SubjektReferentComboDataLocator extends ItemsDataLocator {

    private Connection conn = Konekcija.uzmiKonekciju();

    public Response loadData(Class valueObjectType) {
        try (PreparedStatement ps = conn.prepareStatement(
                "SELECT subjekti_id, subjekti_sifra, kratak_naziv, mesto FROM subjekti ORDER BY kratak_naziv")) {
            ResultSet rs = ps.executeQuery();
            ArrayList<SubjektiLookupVO> lista = new ArrayList<SubjektiLookupVO>();
            while (rs.next()) {
                SubjektiLookupVO vo = new SubjektiLookupVO();
                vo.setSubjektiId(rs.getInt(1));
                vo.setSubjektiSifra(rs.getString(2));
                vo.setKratakNaziv(rs.getString(3));
                vo.setMesto(rs.getString(4));
                lista.add(vo);
            }
            conn.commit();
            return new VOListResponse(lista, false, lista.size());
        } catch (SQLException ex) {
            return new ErrorResponse(Konekcija.ponisti(ex));
        }
    }
}
