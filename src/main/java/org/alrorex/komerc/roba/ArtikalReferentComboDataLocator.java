/*
 * Supplies the rows of an article combo: the distinct articles that appear in transactions of
 * documents whose PDV partner belongs to the chosen referent. The rows are limited to one subject
 * and optionally one object, each mapped to a lookup value object and sorted by name. The setters
 * only store filter values for the next loadData call, so the combo must be reloaded for them to
 * take effect.
 */
package org.alrorex.komerc.roba;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.alrorex.VOObjekti.cenovnik.ArtikliCenovnikLookupVO;
import org.alrorex.api.Konekcija;
import org.openswing.swing.items.client.ItemsDataLocator;
import org.openswing.swing.message.receive.java.ErrorResponse;
import org.openswing.swing.message.receive.java.Response;
import org.openswing.swing.message.receive.java.VOListResponse;

public class ArtikalReferentComboDataLocator extends ItemsDataLocator {


    private Connection conn = Konekcija.uzmiKonekciju();
    /**
     * Filter values written into the query text as numbers; idSubjekt starts at 0 like the others
     * until setSubjekt is called.
     */
    private int idSubjekt;
    private int idArtikal = 0;
    private int idObjekt = 0;
    private int idReferent = 0;

    /**
     * Runs the query on the shared connection at each load; the statement is closed in finally
     * whether the query succeeds or fails.
     */
    public Response loadData(Class valueObjectType) {

        Statement stmt = null;
        String query;
        try {
            stmt = conn.createStatement();

            // artikli iz dokumenata partnera datog referenta; objekt 0 znači svi objekti
            query =
            "SELECT artikli.artikli_id,artikli.sifra,artikli.naziv,artikli.jedinicamere1 FROM ( " +
            "SELECT DISTINCT dokumenta_transakcije.artikli_id FROM dokumenta_transakcije, dokumenta_pdvi, referenti_partneri, dokumenta WHERE dokumenta_transakcije.dokumenta_id = dokumenta_pdvi.dokumenta_id AND dokumenta_transakcije.dokumenta_id = dokumenta.dokumenta_id AND dokumenta_pdvi.partneri_id = referenti_partneri.partneri_id AND (" +
            idObjekt + " = 0 OR dokumenta_transakcije.objekti_id = " + idObjekt + ") AND dokumenta.subjekti_id = " + idSubjekt + " AND referenti_partneri.referenti_id = " + idReferent + "" +
            ")a, artikli WHERE a.artikli_id = artikli.artikli_id ORDER BY artikli.naziv";

            ResultSet rset = stmt.executeQuery(query);

            // One lookup object per article, in the query's name order.
            ArrayList list = new ArrayList();
            while (rset.next()) {
                ArtikliCenovnikLookupVO vo = new ArtikliCenovnikLookupVO();

                vo.setArtikliId(rset.getInt(1));
                vo.setArtikliSifra(rset.getString(2));
                vo.setArtikliNaziv(rset.getString(3));
                vo.setArtikliJmer(rset.getString(4));
                list.add(vo);
            }

            // The whole list is returned at once, so the false flag says there are no further rows
            // to fetch and the size gives the total count.
            return new VOListResponse(list, false, list.size());

        } catch (SQLException ex) {
            // A failure is logged and turned into an error response, so the combo receives an
            // error result instead of an exception.
            Logger.getLogger(ArtikalReferentComboDataLocator.class.getName()).log(Level.SEVERE, null, ex);
            return new ErrorResponse(ex.getMessage());

            } finally {
            try {
                // A failure while closing is ignored so it cannot replace the response already
                // returned.
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {}


        }

    }

    public void setSubjekt(int subjekt) {
        this.idSubjekt = subjekt;
    }

     public void setObjekt(int objekt) {
        this.idObjekt = objekt;
    }

    public void setReferent(int referent) {
        this.idReferent = referent;
    }


}
