/*
 * Gives the program's work period as start and end dates. Each date comes from a setting read
 * through Konekcija.podesavanje, so a -D system property overrides the file. With no setting the
 * period runs from January 1 to December 31 of the current year. The java.sql variants wrap the
 * same instants for use in JDBC calls.
 */
package org.alrorex.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Radni period programa, iz podesavanja period.pocetak i period.kraj (dd.MM.yyyy);
 * bez njih od 1. januara do 31. decembra tekuce godine.
 */
public class ParametriNadzor {

    public static Date uzmiPocetniDatum() {
        return datum("period.pocetak", Calendar.JANUARY, 1);
    }

    public static Date uzmiKrajnjiDatum() {
        return datum("period.kraj", Calendar.DECEMBER, 31);
    }

    public static java.sql.Date getPocetniJavaSqlDate() {
        return new java.sql.Date(uzmiPocetniDatum().getTime());
    }

    public static java.sql.Date getKrajnjiJavaSqlDate() {
        return new java.sql.Date(uzmiKrajnjiDatum().getTime());
    }

    /**
     * Empty text means no setting, because podesavanje returns "" for a missing key. A setting
     * that cannot be parsed stops the program with IllegalStateException instead of silently using
     * the default.
     */
    private static Date datum(String kljuc, int mesec, int dan) {
        String tekst = Konekcija.podesavanje(kljuc);
        if (!tekst.isEmpty()) {
            try {
                return new SimpleDateFormat("dd.MM.yyyy").parse(tekst);
            } catch (ParseException ex) {
                throw new IllegalStateException("Pogresan datum u podesavanju " + kljuc + ": " + tekst, ex);
            }
        }
        // For example, in the current year with DECEMBER and 31, this gives December 31 at
        // 00:00:00.000 local time.
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), mesec, dan, 0, 0, 0);
        // Setting milliseconds to zero makes two calls give equal Date values, since set() leaves
        // the current milliseconds in place.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
