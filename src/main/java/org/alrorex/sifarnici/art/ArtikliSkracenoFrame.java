package org.alrorex.sifarnici.art;

import org.alrorex.sifarnici.SkracenSpisak;

/**
 * Skracen spisak artikala (id, sifra, naziv, jedinica mere), filtriran na tabela.polje LIKE %sifra%
 * (tabela artikli ili tabela vezana za artikle preko artikli_id, npr. barkod; prazna sifra ili bez
 * tabele i polja = svi artikli).
 */
public class ArtikliSkracenoFrame extends SkracenSpisak {

    public ArtikliSkracenoFrame(Class<?> klasa, Object kontroler, Object panel, String metodaPrimKey,
            String metodaEnter, String sifra, String tabela, String polje) {
        super(klasa, kontroler, panel, metodaPrimKey, metodaEnter, new String[]{"Id", "Šifra", "Naziv", "JM"},
                new int[]{50, 90, 260, 40}, upit(sifra, tabela, polje), filter(sifra, tabela, polje));
    }

    // tabela i polje su imena iz programa pozivaoca, tekst filtera ide kao parametar
    private static String upit(String sifra, String tabela, String polje) {
        String upit = "SELECT DISTINCT artikli.artikli_id, artikli.sifra, artikli.naziv, artikli.jedinicamere1 FROM artikli";
        if (filter(sifra, tabela, polje) != null) {
            if (!tabela.equals("artikli")) {
                upit += " JOIN " + tabela + " ON " + tabela + ".artikli_id = artikli.artikli_id";
            }
            upit += " WHERE " + tabela + "." + polje + " LIKE ?";
        }
        return upit + " ORDER BY artikli.sifra";
    }
}
