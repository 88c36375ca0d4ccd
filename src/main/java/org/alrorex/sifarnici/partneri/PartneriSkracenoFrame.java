package org.alrorex.sifarnici.partneri;

import org.alrorex.sifarnici.SkracenSpisak;

/**
 * Skracen spisak partnera (id, sifra, naziv, mesto), filtriran na tabela.polje LIKE %sifra%
 * (npr. partneri.partneri_sifra; prazna sifra ili bez tabele i polja = svi partneri).
 */
public class PartneriSkracenoFrame extends SkracenSpisak {

    public PartneriSkracenoFrame(Class<?> klasa, Object kontroler, Object panel, String metodaPrimKey,
            String metodaEnter, String sifra, String tabela, String polje) {
        super(klasa, kontroler, panel, metodaPrimKey, metodaEnter, new String[]{"Id", "Šifra", "Naziv", "Mesto"},
                new int[]{50, 70, 200, 100}, upit(sifra, tabela, polje), filter(sifra, tabela, polje));
    }

    // tabela i polje su imena iz programa pozivaoca, tekst filtera ide kao parametar
    private static String upit(String sifra, String tabela, String polje) {
        String upit = "SELECT partneri.partneri_id, partneri.partneri_sifra, partneri.kratak_naziv, partneri.mesto FROM partneri";
        if (filter(sifra, tabela, polje) != null) {
            upit += " WHERE " + tabela + "." + polje + " LIKE ?";
        }
        return upit + " ORDER BY partneri.partneri_sifra";
    }
}
