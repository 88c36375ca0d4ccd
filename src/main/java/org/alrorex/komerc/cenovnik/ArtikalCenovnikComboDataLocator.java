/*
 * Loads the rows of an article combo: articles that appear in the cenovnik table for the subject
 * given to setSubjekt, ordered by name, optionally narrowed to the article given to setArtikal.
 * Both filters are fields that must be set before the combo reloads. Each load commits the
 * connection after reading and returns an ErrorResponse on SQL failure instead of throwing.
 */
package org.alrorex.komerc.cenovnik;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.alrorex.VOObjekti.cenovnik.ArtikliCenovnikLookupVO;
import org.alrorex.api.Konekcija;
import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.ErrorResponse;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;

/**
 * Redovi combo-a artikala cenovnika (ArtikliCenovnikLookupVO): artikli iz cenovnika izabranog
 * subjekta, po nazivu; artikal razlicit od 0 suzava spisak na taj artikal.
 */
public class ArtikalCenovnikComboDataLocator extends ItemsDataLocator {

    private Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Both filters start at 0 and keep their value between loads, so a reload that needs a
     * different filter must set it first.
     */
    private int idSubjekt = 0;
    private int idArtikal = 0;

    public Response loadData(Class valueObjectType) {
        // DISTINCT collapses an article that has several cenovnik rows for the subject, for
        // example one per objekt, into a single combo row.
        try (PreparedStatement ps = conn.prepareStatement(
                "SELECT DISTINCT artikli.artikli_id, artikli.sifra, artikli.naziv, artikli.jedinicamere1 FROM artikli, cenovnik "
                + "WHERE cenovnik.artikli_id = artikli.artikli_id AND cenovnik.subjekti_id = ? AND (artikli.artikli_id = ? OR ? = 0) "
                + "ORDER BY artikli.naziv")) {
            ps.setInt(1, idSubjekt);
            // The article id is bound twice because of "? = 0": an id of 0 turns the article
            // filter off, so 0 lists all of the subject's articles and 57 lists at most article
            // 57.
            ps.setInt(2, idArtikal);
            ps.setInt(3, idArtikal);
            ResultSet rs = ps.executeQuery();
            ArrayList<ArtikliCenovnikLookupVO> lista = new ArrayList<ArtikliCenovnikLookupVO>();
            while (rs.next()) {
                ArtikliCenovnikLookupVO vo = new ArtikliCenovnikLookupVO();
                vo.setArtikliId(rs.getInt(1));
                vo.setArtikliSifra(rs.getString(2));
                vo.setArtikliNaziv(rs.getString(3));
                vo.setArtikliJmer(rs.getString(4));
                lista.add(vo);
            }
            conn.commit();
            return new VOListResponse(lista, false, lista.size());
        } catch (SQLException ex) {
            return new ErrorResponse(Konekcija.ponisti(ex));
        }
    }

    public void setSubjekt(int subjekt) {
        this.idSubjekt = subjekt;
    }

    public void setArtikal(int artikal) {
        this.idArtikal = artikal;
    }
}
