/*
 * Supplies the object combo: a made-up "Svi objekti" row with id 0 comes first, then the objects
 * of the chosen subject that appear on that subject's documents with partners of the named
 * referent. The caller sets the referent name and the subject before loading. Each load queries
 * the shared connection, commits, and returns an ErrorResponse after a rollback if the query
 * fails.
 */
package org.alrorex.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.alrorex.VOObjekti.ObjektiLookupVO;
import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.ErrorResponse;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;

/**
 * Redovi combo-a objekata (ObjektiLookupVO): prvo red "Svi objekti" sa id 0, zatim po id-u objekti
 * iz dokumenata izabranog subjekta ciji su partneri partneri referenta korisnik (referenti.naziv).
 */
public class ObjektReferentSviComboDataLocator extends ItemsDataLocator {

    private Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Until setKorisnik is called this is null. No referenti.naziv equals NULL, so the list then
     * holds only the "Svi objekti" row.
     */
    private String korisnik;
    private int idSubjekt = 0;

    public Response loadData(Class valueObjectType) {
        ArrayList<ObjektiLookupVO> lista = new ArrayList<ObjektiLookupVO>();
        // This row is added before the query, so it comes first even when no object matches. On an
        // SQL error the whole list is dropped for an ErrorResponse.
        ObjektiLookupVO svi = new ObjektiLookupVO();
        svi.setObjektiId(0);
        svi.setObjektiSifra("");
        svi.setObjektiNaziv("Svi objekti");
        lista.add(svi);
        // The inner query links document rows, their PDV rows, the referent-partner pairs and
        // referents with WHERE conditions instead of JOIN syntax. IN makes each object appear at
        // most once, however many documents name it.
        try (PreparedStatement ps = conn.prepareStatement(
                "SELECT objekti_id, objekti_sifra, naziv FROM objekti WHERE subjekti_id = ? AND objekti_id IN ("
                + "SELECT dokumenta_transakcije.objekti_id FROM dokumenta_transakcije, dokumenta_pdvi, referenti_partneri, "
                + "referenti, dokumenta WHERE dokumenta_transakcije.dokumenta_id = dokumenta_pdvi.dokumenta_id "
                + "AND dokumenta_transakcije.dokumenta_id = dokumenta.dokumenta_id "
                + "AND dokumenta_pdvi.partneri_id = referenti_partneri.partneri_id "
                + "AND referenti_partneri.referenti_id = referenti.referenti_id "
                + "AND dokumenta.subjekti_id = ? AND referenti.naziv = ?) ORDER BY objekti_id")) {
            // The same subject id is bound twice: the object must belong to the subject, and so
            // must the document.
            ps.setInt(1, idSubjekt);
            ps.setInt(2, idSubjekt);
            ps.setString(3, korisnik);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ObjektiLookupVO vo = new ObjektiLookupVO();
                vo.setObjektiId(rs.getInt(1));
                vo.setObjektiSifra(rs.getString(2));
                vo.setObjektiNaziv(rs.getString(3));
                lista.add(vo);
            }
            conn.commit();
            // The list size includes the extra "Svi objekti" row.
            return new VOListResponse(lista, false, lista.size());
        } catch (SQLException ex) {
            return new ErrorResponse(Konekcija.ponisti(ex));
        }
    }

    public void setKorisnik(String korisnik) {
        this.korisnik = korisnik;
    }

    public void setSubjekt(int subjekt) {
        this.idSubjekt = subjekt;
    }
}
