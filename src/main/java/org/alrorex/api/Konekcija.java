package org.alrorex.api;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.openide.util.Exceptions;

/**
 * Jedna zajednicka konekcija na bazu, sa autoCommit iskljucenim (ekrani rade commit posle citanja).
 * URL, korisnik, lozinka i naziv referenta dolaze iz komerc.properties; -D svojstvo istog imena ih menja.
 */
public class Konekcija {

    private static final Properties PODESAVANJA = new Properties();
    private static Connection konekcija;
    private static Integer idReferenta;

    static {
        try (InputStream in = Konekcija.class.getResourceAsStream("/komerc.properties")) {
            if (in != null) {
                PODESAVANJA.load(in);
            }
        } catch (IOException ex) {
            throw new IllegalStateException("Podesavanja nisu procitana", ex);
        }
    }

    static String podesavanje(String kljuc) {
        return System.getProperty(kljuc, PODESAVANJA.getProperty(kljuc, "")).trim();
    }

    public static synchronized Connection uzmiKonekciju() {
        try {
            if (konekcija == null || konekcija.isClosed()) {
                Properties svojstva = new Properties();
                svojstva.setProperty("user", podesavanje("konekcija.korisnik"));
                svojstva.setProperty("password", podesavanje("konekcija.lozinka"));
                // ekrani salju datume kao 'dd.MM.yy', pa ih baza cita redom dan, mesec, godina
                svojstva.setProperty("options", "-c DateStyle=ISO,DMY");
                konekcija = DriverManager.getConnection(podesavanje("konekcija.url"), svojstva);
                konekcija.setAutoCommit(false);
            }
            return konekcija;
        } catch (SQLException ex) {
            throw new IllegalStateException("Nema konekcije na bazu: " + ex.getMessage(), ex);
        }
    }

    /** Posle greske ponistava transakciju zajednicke konekcije i belezi gresku; vraca njenu poruku. */
    public static String ponisti(Exception greska) {
        try {
            uzmiKonekciju().rollback();
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        Exceptions.printStackTrace(greska);
        return greska.getMessage();
    }

    /** Naziv referenta (referenti.naziv) koji radi u programu. */
    public static String uzmiKorisnika() {
        return podesavanje("konekcija.referent");
    }

    /** referenti_id korisnika; 0 ako ga nema u tabeli referenti. */
    public static synchronized int uzmiIdReferenta() {
        if (idReferenta == null) {
            Connection conn = uzmiKonekciju();
            try (PreparedStatement ps = conn.prepareStatement("SELECT referenti_id FROM referenti WHERE naziv = ?")) {
                ps.setString(1, uzmiKorisnika());
                ResultSet rs = ps.executeQuery();
                idReferenta = rs.next() ? rs.getInt(1) : 0;
                conn.commit();
            } catch (SQLException ex) {
                throw new IllegalStateException(ex.getMessage(), ex);
            }
        }
        return idReferenta;
    }
}
