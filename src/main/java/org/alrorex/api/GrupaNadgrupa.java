/*
 * Builds a NetBeans node tree from one table with a parent column. A single recursive query loads
 * the filtered groups and all their descendants. A recursive helper then turns the id-to-name and
 * id-to-parent maps into nested nodes. Siblings keep the query's order by name.
 */
package org.alrorex.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;

/**
 * Koren stabla grupa i nadgrupa jedne tabele (npr. proizvodjaci po nadpro): cvorovi su zapisi
 * sa id-jem iz filterIdova ('(3,7)') i sve sto visi ispod njih; svaki stoji pod svojom nadgrupom
 * ako je i ona u stablu, inace pod korenom. Prikazni naziv cvora je naziv iz tabele.
 */
public class GrupaNadgrupa extends AbstractNode {

    public GrupaNadgrupa(String idKolona, String nazivKolona, String nadKolona, String tabela, String filterIdova) {
        super(new Children.Array());
        // This display name is fixed, whatever table and columns are passed in.
        setDisplayName("Proizvođači");
        // Column and table names are pasted into the SQL text; only the id list is bound as a
        // parameter. UNION, not UNION ALL, drops rows already found, which also stops the
        // recursion from looping on a repeated group.
        String upit = "WITH RECURSIVE g AS (SELECT " + idKolona + " AS id, " + nazivKolona + " AS naziv, "
                + nadKolona + " AS nad FROM " + tabela + " WHERE " + idKolona + " = ANY (lista_idova(?)) UNION "
                + "SELECT t." + idKolona + ", t." + nazivKolona + ", t." + nadKolona + " FROM " + tabela
                + " t JOIN g ON t." + nadKolona + " = g.id) SELECT id, naziv, nad FROM g ORDER BY naziv";
        // LinkedHashMap keeps the ORDER BY naziv order, and the helper walks keys in that order,
        // so children appear sorted by name.
        Map<Integer, String> nazivi = new LinkedHashMap<Integer, String>();
        Map<Integer, Integer> nadgrupe = new LinkedHashMap<Integer, Integer>();
        Connection conn = Konekcija.uzmiKonekciju();
        try (PreparedStatement ps = conn.prepareStatement(upit)) {
            ps.setString(1, filterIdova);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                nazivi.put(rs.getInt("id"), rs.getString("naziv"));
                // getObject keeps a NULL parent as null, where getInt would turn it into 0.
                nadgrupe.put(rs.getInt("id"), (Integer) rs.getObject("nad"));
            }
            conn.commit();
        } catch (SQLException ex) {
            // On failure the trace is logged, and the tree is built from the rows read so far,
            // possibly none.
            Exceptions.printStackTrace(ex);
        }
        // Passing null as the parent asks for the top-level groups.
        getChildren().add(cvorovi(null, nazivi, nadgrupe));
    }

    /**
     * Returns the nodes whose effective parent equals nad, where null means top level, recursing
     * into each one for its children. Every call scans all ids, so the build does about n×n checks
     * for n rows.
     */
    private static Node[] cvorovi(Integer nad, Map<Integer, String> nazivi, Map<Integer, Integer> nadgrupe) {
        List<Node> lista = new ArrayList<Node>();
        for (Integer id : nazivi.keySet()) {
            // A parent not among the loaded ids counts as top level. For example, if id 3 has
            // parent 1 and 1 was not loaded, 3 goes under the root; if id 5 has parent 3, then 5
            // goes under 3.
            Integer roditelj = nazivi.containsKey(nadgrupe.get(id)) ? nadgrupe.get(id) : null;
            if (roditelj == null ? nad == null : roditelj.equals(nad)) {
                Node[] deca = cvorovi(id, nazivi, nadgrupe);
                // A node with no children gets Children.LEAF, so it shows no expand handle.
                Children ch = Children.LEAF;
                if (deca.length > 0) {
                    ch = new Children.Array();
                    ch.add(deca);
                }
                AbstractNode cvor = new AbstractNode(ch);
                cvor.setDisplayName(nazivi.get(id));
                lista.add(cvor);
            }
        }
        return lista.toArray(new Node[0]);
    }
}
