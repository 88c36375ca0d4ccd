package org.alrorex.api;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Proverava datum u polju sa maskom ##.##.##: fokus ne napusta polje dok tekst nije pravi dan
 * u obliku dd.MM.yy. Poslednji ispravan datum daje getDatum().
 */
public class KontrolaDatuma extends InputVerifier {

    private static Date datum = new Date();

    @Override
    public boolean verify(JComponent input) {
        String tekst = ((JTextComponent) input).getText();
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy");
        format.setLenient(false);
        ParsePosition pozicija = new ParsePosition(0);
        Date d = format.parse(tekst, pozicija);
        if (d == null || pozicija.getIndex() != tekst.length()) {
            return false;
        }
        datum = d;
        return true;
    }

    public static Date getDatum() {
        return datum;
    }
}
