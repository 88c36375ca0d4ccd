-- Sema baze modula Komercijala (PostgreSQL): tabele, pa funkcije koje ekrani pozivaju.
-- Konekcija programa radi sa DateStyle 'ISO, DMY': datum 'dd.MM.yy' iz polja ekrana je dan, mesec, godina.

CREATE TABLE subjekti (
    subjekti_id integer PRIMARY KEY,
    subjekti_sifra text,
    kratak_naziv text NOT NULL,
    mesto text
);

-- vp: veleprodajni objekat (magacin); inace maloprodajni (prodavnica)
CREATE TABLE objekti (
    objekti_id integer PRIMARY KEY,
    subjekti_id integer NOT NULL REFERENCES subjekti,
    objekti_sifra text,
    naziv text NOT NULL,
    vp boolean NOT NULL DEFAULT true
);

CREATE TABLE partneri (
    partneri_id integer PRIMARY KEY,
    partneri_sifra text NOT NULL,
    kratak_naziv text NOT NULL,
    mesto text,
    adresa text,
    pib text,
    region text
);

-- proizvodjaci; nadpro je nadredjeni proizvodjac (grupa), podproizvodjaci su podgrupe
CREATE TABLE artikli_proizvodjaci (
    proizvodjaci_id integer PRIMARY KEY,
    naziv text NOT NULL UNIQUE,
    nadpro integer REFERENCES artikli_proizvodjaci,
    adresa text,
    mesto text
);

CREATE TABLE tarife (
    tarife_id integer PRIMARY KEY,
    stopa numeric NOT NULL
);

-- zapremina i tezina su po jedinici mere
CREATE TABLE artikli (
    artikli_id integer PRIMARY KEY,
    sifra text NOT NULL UNIQUE,
    naziv text NOT NULL,
    jedinicamere1 text,
    tarife_id integer REFERENCES tarife,
    proizvodjaci_id integer REFERENCES artikli_proizvodjaci,
    zapremina numeric NOT NULL DEFAULT 0,
    tezina numeric NOT NULL DEFAULT 0
);

CREATE TABLE barkod (
    barkod_id text PRIMARY KEY,
    artikli_id integer NOT NULL REFERENCES artikli
);

CREATE TABLE vrstadokumenta (
    vrstadokumenta_id integer PRIMARY KEY,
    naziv text NOT NULL
);

CREATE TABLE pravci_otpreme (
    pravci_otpreme_id integer PRIMARY KEY,
    naziv text NOT NULL
);

CREATE TABLE referenti (
    referenti_id integer PRIMARY KEY,
    naziv text NOT NULL UNIQUE,
    ime text NOT NULL,
    prezime text NOT NULL
);

CREATE TABLE referenti_partneri (
    referenti_id integer REFERENCES referenti,
    partneri_id integer REFERENCES partneri,
    PRIMARY KEY (referenti_id, partneri_id)
);

CREATE TABLE referenti_proizvodjaci (
    referenti_id integer REFERENCES referenti,
    proizvodjaci_id integer REFERENCES artikli_proizvodjaci,
    PRIMARY KEY (referenti_id, proizvodjaci_id)
);

CREATE TABLE dokumenta (
    dokumenta_id integer PRIMARY KEY,
    subjekti_id integer NOT NULL REFERENCES subjekti,
    vrstadokumenta_id integer NOT NULL REFERENCES vrstadokumenta,
    broj text NOT NULL,
    datum date NOT NULL
);

-- zaglavlje veleprodajnog dokumenta: partner, referent, pravac otpreme
CREATE TABLE dokumenta_pdvi (
    dokumenta_id integer PRIMARY KEY REFERENCES dokumenta,
    partneri_id integer NOT NULL REFERENCES partneri,
    referenti_id integer NOT NULL REFERENCES referenti,
    pravci_otpreme_id integer NOT NULL REFERENCES pravci_otpreme
);

-- zaglavlje maloprodajnog dokumenta (dnevni promet kase); partner samo kad je kupac poznat
CREATE TABLE dokumenta_dpspec (
    dokumenta_id integer PRIMARY KEY REFERENCES dokumenta,
    partneri_id integer REFERENCES partneri
);

-- stavke dokumenata: duguje_kol je ulaz, potrazuje_kol izlaz iz objekta;
-- prodajnacena je cena pre rabata (rabatproc, u procentima), prosnabcena nabavna cena
CREATE TABLE dokumenta_transakcije (
    transakcije_id integer PRIMARY KEY,
    dokumenta_id integer NOT NULL REFERENCES dokumenta,
    artikli_id integer NOT NULL REFERENCES artikli,
    objekti_id integer NOT NULL REFERENCES objekti,
    duguje_kol numeric NOT NULL DEFAULT 0,
    potrazuje_kol numeric NOT NULL DEFAULT 0,
    prodajnacena numeric NOT NULL DEFAULT 0,
    rabatproc numeric NOT NULL DEFAULT 0,
    prosnabcena numeric NOT NULL DEFAULT 0
);

-- cenovnik: cena artikla u objektu subjekta
CREATE TABLE cenovnik (
    cenovnik_id integer PRIMARY KEY,
    artikli_id integer NOT NULL REFERENCES artikli,
    subjekti_id integer NOT NULL REFERENCES subjekti,
    objekti_id integer NOT NULL REFERENCES objekti,
    cena numeric NOT NULL
);

-- ugovor partnera sa proizvodjacem; vazi i za podproizvodjace (podgrupe) tog proizvodjaca
CREATE TABLE ugovori (
    partneri_id integer REFERENCES partneri,
    proizvodjaci_id integer REFERENCES artikli_proizvodjaci,
    PRIMARY KEY (partneri_id, proizvodjaci_id)
);

-- plan prodaje partnera po proizvodjacu (za radni period)
CREATE TABLE plan_prodaje (
    partneri_id integer REFERENCES partneri,
    proizvodjaci_id integer REFERENCES artikli_proizvodjaci,
    kolicina_plan numeric NOT NULL DEFAULT 0,  -- planirana kolicina, u jedinicama zapremine (poredi se sa Zapremina)
    rabat_plan numeric NOT NULL DEFAULT 0,     -- planirani rabat u %
    broj_sku integer NOT NULL DEFAULT 0,       -- koliko razlicitih artikala proizvodjaca partner treba da kupi
    rabat_sku numeric NOT NULL DEFAULT 0,      -- rabat u % kad kupi bar broj_sku artikala
    PRIMARY KEY (partneri_id, proizvodjaci_id)
);

-- Glavna knjiga: kontni plan i knjizenja (funkcije kartice partnera, otvorenih stavki, dospeca i prometa su na kraju).

-- kontni plan
CREATE TABLE kontni_plan (
    konto_id text PRIMARY KEY,
    naziv_konta text NOT NULL
);

-- knjizenja glavne knjige (analitika po partnerima); uplata se vezuje za racun preko brojracuna;
-- valuta je datum dospeca, protustav protivkonto, oznaka_avans 'A' za avans
CREATE TABLE knjige_glavna (
    knjige_glavna_id integer PRIMARY KEY,
    subjekti_id integer NOT NULL REFERENCES subjekti,
    konto_id text NOT NULL REFERENCES kontni_plan,
    partneri_id integer NOT NULL REFERENCES partneri,
    vrstadokumenta_id integer NOT NULL REFERENCES vrstadokumenta,
    dokumenta_id integer REFERENCES dokumenta,
    objekti_id integer REFERENCES objekti,
    brojnaloga text NOT NULL,
    datumnaloga date NOT NULL,
    datumknjizenja date NOT NULL,
    datumracuna date,
    brojracuna text,
    opisknjizenja text,
    dpo date,
    valuta date NOT NULL,
    duguje numeric NOT NULL DEFAULT 0,
    potrazuje numeric NOT NULL DEFAULT 0,
    protustav text,
    oznaka_avans text
);

-- Stavke prodaje (izlaza): veleprodaja su dokumenti sa dokumenta_pdvi, maloprodaja sa dokumenta_dpspec.
CREATE VIEW stavke_prodaje AS
SELECT t.transakcije_id, t.dokumenta_id, d.datum, d.subjekti_id, d.vrstadokumenta_id, t.objekti_id,
       t.artikli_id, a.proizvodjaci_id, COALESCE(p.partneri_id, s.partneri_id) AS partneri_id,
       p.referenti_id, p.pravci_otpreme_id, p.dokumenta_id IS NOT NULL AS veleprodaja,
       t.potrazuje_kol AS kolicina,
       t.potrazuje_kol * t.prodajnacena AS vrednost,
       round(t.potrazuje_kol * t.prodajnacena * t.rabatproc / 100, 2) AS rabat,
       t.potrazuje_kol * t.prosnabcena AS nabavka,
       t.potrazuje_kol * a.zapremina AS zapremina,
       t.potrazuje_kol * a.tezina AS tezina
FROM dokumenta_transakcije t
JOIN dokumenta d ON d.dokumenta_id = t.dokumenta_id
JOIN artikli a ON a.artikli_id = t.artikli_id
LEFT JOIN dokumenta_pdvi p ON p.dokumenta_id = t.dokumenta_id
LEFT JOIN dokumenta_dpspec s ON s.dokumenta_id = t.dokumenta_id
WHERE t.potrazuje_kol <> 0 AND (p.dokumenta_id IS NOT NULL OR s.dokumenta_id IS NOT NULL);

-- Lista id-jeva '(3,7)' ili '(1, 2, 3)' kao niz; '(0)' je {0}.
CREATE FUNCTION lista_idova(p_lista text) RETURNS integer[] LANGUAGE sql IMMUTABLE AS $$
    SELECT string_to_array(replace(btrim(p_lista, '()'), ' ', ''), ',')::integer[]
$$;

-- Proizvodjac sa svim podproizvodjacima (podgrupama); 0 znaci svi.
CREATE FUNCTION proizvodjaci_grupe(p_grupa integer) RETURNS SETOF integer LANGUAGE sql STABLE AS $$
    WITH RECURSIVE g(id) AS (
        SELECT proizvodjaci_id FROM artikli_proizvodjaci WHERE proizvodjaci_id = p_grupa OR p_grupa = 0
        UNION
        SELECT p.proizvodjaci_id FROM artikli_proizvodjaci p JOIN g ON p.nadpro = g.id
    )
    SELECT id FROM g
$$;

-- Kartica artikla u objektu (0 = svi objekti) za period; artikli su lista '(id)'.
-- Prvi red je 'Početno stanje' (kad ima prometa pre d1), pa po red za svaku stavku, po datumu.
-- o_vrednost: ulaz je kolicina * nabavna cena (pozitivno), izlaz kolicina * prodajna cena (negativno).
-- o_saldo_vred je stanje po nabavnoj ceni; o_finraz je neto prodaja - nabavka izlazne stavke.
CREATE FUNCTION kartica_artikal_java(p_objekt integer, p_artikli text, p_d1 date, p_d2 date)
RETURNS TABLE (o_transakcije_id integer, o_datum date, o_opis text, o_duguje_kol numeric,
               o_potrazuje_kol numeric, o_cena_kartica numeric, o_vrednost numeric, o_saldo_kol numeric,
               o_saldo_cena numeric, o_saldo_vred numeric, o_finraz numeric, o_detalj text)
LANGUAGE sql STABLE AS $$
    WITH st AS (
        SELECT t.transakcije_id, d.datum, v.naziv || ' ' || d.broj AS opis, t.duguje_kol, t.potrazuje_kol,
               CASE WHEN t.duguje_kol <> 0 THEN t.prosnabcena ELSE t.prodajnacena END AS cena,
               t.duguje_kol * t.prosnabcena - t.potrazuje_kol * t.prodajnacena AS vrednost,
               (t.duguje_kol - t.potrazuje_kol) * t.prosnabcena AS nabavka,
               t.potrazuje_kol * t.prodajnacena * (1 - t.rabatproc / 100) - t.potrazuje_kol * t.prosnabcena AS finraz
        FROM dokumenta_transakcije t
        JOIN dokumenta d ON d.dokumenta_id = t.dokumenta_id
        JOIN vrstadokumenta v ON v.vrstadokumenta_id = d.vrstadokumenta_id
        WHERE (t.objekti_id = p_objekt OR p_objekt = 0)
          AND t.artikli_id = ANY (lista_idova(p_artikli))
          AND d.datum <= p_d2
    ), redovi AS (
        SELECT NULL::integer AS transakcije_id, p_d1 AS datum, 'Početno stanje' AS opis,
               sum(duguje_kol - potrazuje_kol) AS duguje_kol, 0::numeric AS potrazuje_kol,
               sum(nabavka) / NULLIF(sum(duguje_kol - potrazuje_kol), 0) AS cena,
               sum(nabavka) AS vrednost, sum(nabavka) AS nabavka, 0::numeric AS finraz, NULL::text AS detalj, 0 AS red
        FROM st WHERE datum < p_d1
        HAVING count(*) > 0
        UNION ALL
        SELECT transakcije_id, datum, opis, duguje_kol, potrazuje_kol, cena, vrednost, nabavka, finraz, 'D', 1
        FROM st WHERE datum >= p_d1
    ), saldo AS (
        SELECT r.*,
               sum(duguje_kol - potrazuje_kol) OVER w AS saldo_kol,
               sum(nabavka) OVER w AS saldo_vred
        FROM redovi r
        WINDOW w AS (ORDER BY datum, red, transakcije_id ROWS UNBOUNDED PRECEDING)
    )
    SELECT transakcije_id, datum, opis, duguje_kol, potrazuje_kol, cena, vrednost, saldo_kol,
           saldo_vred / NULLIF(saldo_kol, 0), saldo_vred, finraz, detalj
    FROM saldo
    ORDER BY datum, red, transakcije_id
$$;

-- Detalj jedne stavke dokumenta; kolone koje sema nema (devizna cena, akciza, marza, nivelacija...) su NULL.
CREATE FUNCTION detalj_dokumenta_transakcije_java(p_transakcije integer)
RETURNS TABLE (o_transakcije_id integer, o_dokumenta_id integer, o_artikli_id integer, o_artikli_sifra text,
               o_naziv_artikla text, o_jedinica_mere text, o_dokument text, o_dat_kni date, o_naziv_partnera text,
               o_stopa numeric, o_kolicina numeric, o_cenadobavljaca numeric, o_deviznacena numeric,
               o_cenakostanja numeric, o_marzaproc numeric, o_marzafiks numeric, o_vpcena numeric, o_mpcena numeric,
               o_prodajnacena numeric, o_prosnabcena numeric, o_valuta text, o_akcizaproc numeric,
               o_akcizafiks numeric, o_izrrcena numeric, o_obracpore numeric, o_osnovica numeric, o_vrednost numeric,
               o_vredstavke numeric, o_vredstavdev numeric, o_faktrabat numeric, o_faktakciza numeric,
               o_indpdv text, o_menjacenzal text, o_menjaprodcen text, o_niv_kolicina numeric,
               o_niv_procenat numeric, o_niv_staracena numeric, o_niv_tarife_id integer)
LANGUAGE sql STABLE AS $$
    WITH s AS (
        SELECT t.*, a.sifra, a.naziv AS naziv_artikla, a.jedinicamere1, v.naziv || ' ' || d.broj AS dokument,
               d.datum, p.kratak_naziv AS naziv_partnera, tr.stopa,
               t.duguje_kol + t.potrazuje_kol AS kolicina,
               (t.duguje_kol + t.potrazuje_kol) * t.prodajnacena AS vrednost,
               (t.duguje_kol + t.potrazuje_kol) * t.prodajnacena * t.rabatproc / 100 AS rabat
        FROM dokumenta_transakcije t
        JOIN dokumenta d ON d.dokumenta_id = t.dokumenta_id
        JOIN vrstadokumenta v ON v.vrstadokumenta_id = d.vrstadokumenta_id
        JOIN artikli a ON a.artikli_id = t.artikli_id
        LEFT JOIN tarife tr ON tr.tarife_id = a.tarife_id
        LEFT JOIN dokumenta_pdvi dp ON dp.dokumenta_id = d.dokumenta_id
        LEFT JOIN dokumenta_dpspec ds ON ds.dokumenta_id = d.dokumenta_id
        LEFT JOIN partneri p ON p.partneri_id = COALESCE(dp.partneri_id, ds.partneri_id)
        WHERE t.transakcije_id = p_transakcije
    )
    SELECT transakcije_id, dokumenta_id, artikli_id, sifra, naziv_artikla, jedinicamere1, dokument, datum,
           naziv_partnera, stopa, kolicina, NULL::numeric, NULL::numeric, NULL::numeric, NULL::numeric,
           NULL::numeric, NULL::numeric, NULL::numeric, prodajnacena, prosnabcena, NULL::text, NULL::numeric,
           NULL::numeric,
           vrednost - rabat - kolicina * prosnabcena,
           (vrednost - rabat) * stopa / 100,
           vrednost - rabat,
           vrednost,
           (vrednost - rabat) * (1 + stopa / 100),
           NULL::numeric, rabat, NULL::numeric, NULL::text, NULL::text, NULL::text, NULL::numeric,
           NULL::numeric, NULL::numeric, NULL::integer
    FROM s
$$;

-- Maloprodaja artikala proizvodjaca iz liste '(3,7)' (sa podgrupama; 0 = svi), po artiklu.
CREATE FUNCTION izlaz_proizvodjaci_artikli_komercijalista_mp_java(p_subjekt integer, p_vd integer, p_objekt integer,
                                                                  p_proizvodjaci text, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_jed_mere text, o_potrazuje_kol numeric,
               o_potrazuje_vred numeric, o_cena_izlaz numeric, o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.jedinicamere1, sum(s.kolicina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), 'K'
    FROM stavke_prodaje s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    WHERE NOT s.veleprodaja
      AND (s.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND (s.vrstadokumenta_id = p_vd OR p_vd = 0)
      AND (s.objekti_id = p_objekt OR p_objekt = 0)
      AND s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(g) FROM unnest(lista_idova(p_proizvodjaci)) g)
      AND s.datum BETWEEN p_d1 AND p_d2
    GROUP BY a.artikli_id, a.naziv, a.jedinicamere1
$$;

-- Maloprodaja artikala grupe proizvodjaca (0 = svi), po artiklu i objektu.
CREATE FUNCTION izlaz_proizvodjaci_artikli_objekti_mp_java(p_subjekt integer, p_vd integer, p_objekt integer,
                                                           p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_jed_mere text, o_objekti_sifra text,
               o_naziv_objekta text, o_potrazuje_kol numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric,
               o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.jedinicamere1, o.objekti_sifra, o.naziv, sum(s.kolicina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), 'K'
    FROM stavke_prodaje s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    JOIN objekti o ON o.objekti_id = s.objekti_id
    WHERE NOT s.veleprodaja
      AND (s.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND (s.vrstadokumenta_id = p_vd OR p_vd = 0)
      AND (s.objekti_id = p_objekt OR p_objekt = 0)
      AND s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(p_grupa))
      AND s.datum BETWEEN p_d1 AND p_d2
    GROUP BY a.artikli_id, a.naziv, a.jedinicamere1, o.objekti_id, o.objekti_sifra, o.naziv
$$;

-- Prodaja kase po artiklu, objektu i kupcu (kupac NULL kad je anoniman); grupa i lista proizvodjaca.
CREATE FUNCTION izlaz_komercijalista_proizvodjaci_artikli_kasa(p_subjekt integer, p_objekt integer, p_grupa integer,
                                                               p_proizvodjaci text, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_jed_mere text, o_objekti_sifra text,
               o_objekti_naziv text, o_naziv_partnera text, o_mesto_partnera text, o_potrazuje_kol numeric,
               o_potrazuje_vred numeric, o_cena_izlaz numeric, o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.jedinicamere1, o.objekti_sifra, o.naziv, p.kratak_naziv, p.mesto,
           sum(s.kolicina), sum(s.vrednost), sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), 'K'
    FROM stavke_prodaje s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    JOIN objekti o ON o.objekti_id = s.objekti_id
    LEFT JOIN partneri p ON p.partneri_id = s.partneri_id
    WHERE NOT s.veleprodaja
      AND (s.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND (s.objekti_id = p_objekt OR p_objekt = 0)
      AND s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(p_grupa))
      AND s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(g) FROM unnest(lista_idova(p_proizvodjaci)) g)
      AND s.datum BETWEEN p_d1 AND p_d2
    GROUP BY a.artikli_id, a.naziv, a.jedinicamere1, o.objekti_id, o.objekti_sifra, o.naziv,
             p.partneri_id, p.kratak_naziv, p.mesto
$$;

-- Maloprodaja artikala grupe proizvodjaca (0 = svi), po artiklu, sa zapreminom i tezinom.
CREATE FUNCTION izlaz_proizvodjaci_artikli_mp_java(p_subjekt integer, p_vd integer, p_objekt integer,
                                                   p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_jed_mere text, o_potrazuje_kol numeric,
               o_zapremina numeric, o_tezina numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric,
               o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.jedinicamere1, sum(s.kolicina), sum(s.zapremina), sum(s.tezina),
           sum(s.vrednost), sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), 'K'
    FROM stavke_prodaje s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    WHERE NOT s.veleprodaja
      AND (s.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND (s.vrstadokumenta_id = p_vd OR p_vd = 0)
      AND (s.objekti_id = p_objekt OR p_objekt = 0)
      AND s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(p_grupa))
      AND s.datum BETWEEN p_d1 AND p_d2
    GROUP BY a.artikli_id, a.naziv, a.jedinicamere1
$$;

-- Veleprodaja jednog artikla (0 = svi) kupcima koje referent vodi (referenti_partneri), po kupcu.
CREATE FUNCTION izlaz_referent_artikal_partneri_java(p_subjekt integer, p_referent integer, p_objekt integer,
                                                     p_artikal integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_sifra_partner text, o_naziv_partner text, o_mesto_partner text,
               o_potrazuje_kol numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric,
               o_procrab numeric, o_neto numeric, o_cena_neto numeric)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, sum(s.kolicina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost) - sum(s.rabat),
           (sum(s.vrednost) - sum(s.rabat)) / NULLIF(sum(s.kolicina), 0)
    FROM stavke_prodaje s
    JOIN partneri p ON p.partneri_id = s.partneri_id
    WHERE s.veleprodaja
      AND (s.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND (s.partneri_id IN (SELECT rp.partneri_id FROM referenti_partneri rp WHERE rp.referenti_id = p_referent)
           OR p_referent = 0)
      AND (s.objekti_id = p_objekt OR p_objekt = 0)
      AND (s.artikli_id = p_artikal OR p_artikal = 0)
      AND s.datum BETWEEN p_d1 AND p_d2
    GROUP BY p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto
$$;

-- Ekran prodaje po proizvodjacima i referentima (veleprodaja)
-- Stavke veleprodaje po filterima ekrana (0 = svi; grupa = proizvodjac sa podgrupama).
CREATE FUNCTION stavke_veleprodaje(p_subjekt integer, p_pravac integer, p_referent integer, p_vd integer,
                                   p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS SETOF stavke_prodaje LANGUAGE sql STABLE AS $$
    SELECT s.* FROM stavke_prodaje s
    WHERE s.veleprodaja
      AND (s.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND (s.pravci_otpreme_id = p_pravac OR p_pravac = 0)
      AND (s.referenti_id = p_referent OR p_referent = 0)
      AND (s.vrstadokumenta_id = p_vd OR p_vd = 0)
      AND (s.partneri_id = p_partner OR p_partner = 0)
      AND (s.objekti_id = p_objekt OR p_objekt = 0)
      AND s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(p_grupa))
      AND s.datum BETWEEN p_d1 AND p_d2
$$;

-- "Super": referent(i) kome je partner dodeljen (referenti_partneri), ime i prezime.
CREATE FUNCTION referent_partnera(p_partner integer) RETURNS text LANGUAGE sql STABLE AS $$
    SELECT string_agg(r.ime || ' ' || r.prezime, ', ' ORDER BY r.prezime, r.ime)
    FROM referenti_partneri rp JOIN referenti r ON r.referenti_id = rp.referenti_id
    WHERE rp.partneri_id = p_partner
$$;

-- "U": 'U' kad partner ima ugovor za proizvodjaca ili za nekog njegovog nadproizvodjaca, inace ''.
CREATE FUNCTION ugovor_oznaka(p_partner integer, p_proizvodjac integer) RETURNS text LANGUAGE sql STABLE AS $$
    SELECT CASE WHEN EXISTS (SELECT 1 FROM ugovori u
                             WHERE u.partneri_id = p_partner
                               AND p_proizvodjac IN (SELECT proizvodjaci_grupe(u.proizvodjaci_id)))
                THEN 'U' ELSE '' END
$$;

-- F9: prodaja po artiklu; grupa i lista proizvodjaca referenta '(3,7)' (sa podgrupama; 0 = svi).
CREATE FUNCTION izlaz_proizvodjaci_artikli_komercijalista_java(p_subjekt integer, p_pravac integer,
        p_referent integer, p_vd integer, p_partner integer, p_objekt integer, p_grupa integer,
        p_proizvodjaci text, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_jed_mere text, o_potrazuje_kol numeric,
               o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric, o_procrab numeric,
               o_neto numeric, o_cena_neto numeric, o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.jedinicamere1, sum(s.kolicina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0), 'K'
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    WHERE s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(g) FROM unnest(lista_idova(p_proizvodjaci)) g)
    GROUP BY a.artikli_id, a.naziv, a.jedinicamere1
$$;

-- F10: prodaja po artiklu sa zapreminom i tezinom.
CREATE FUNCTION izlaz_proizvodjaci_artikli_java(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_jed_mere text, o_potrazuje_kol numeric,
               o_zapremina numeric, o_tezina numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric,
               o_rabat numeric, o_procrab numeric, o_neto numeric, o_cena_neto numeric, o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.jedinicamere1, sum(s.kolicina), sum(s.zapremina), sum(s.tezina),
           sum(s.vrednost), sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0), 'K'
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    GROUP BY a.artikli_id, a.naziv, a.jedinicamere1
$$;

-- F11: prodaja po artiklu i partneru; grupa i lista proizvodjaca.
CREATE FUNCTION izlaz_komercijalista_proizvodjaci_artikli(p_subjekt integer, p_pravac integer,
        p_referent integer, p_vd integer, p_partner integer, p_objekt integer, p_grupa integer,
        p_proizvodjaci text, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_jed_mere text, o_partneri_id integer,
               o_naziv_partnera text, o_mesto_partnera text, o_potrazuje_kol numeric, o_potrazuje_vred numeric,
               o_cena_izlaz numeric, o_rabat numeric, o_procrab numeric, o_neto numeric, o_cena_neto numeric)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.jedinicamere1, p.partneri_id, p.kratak_naziv, p.mesto,
           sum(s.kolicina), sum(s.vrednost), sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0)
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    JOIN partneri p ON p.partneri_id = s.partneri_id
    WHERE s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(g) FROM unnest(lista_idova(p_proizvodjaci)) g)
    GROUP BY a.artikli_id, a.naziv, a.jedinicamere1, p.partneri_id, p.kratak_naziv, p.mesto
$$;

-- F12: prodaja po artiklu i objektu.
CREATE FUNCTION izlaz_proizvodjaci_artikli_objekti_java(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_jed_mere text, o_objekti_sifra text,
               o_naziv_objekta text, o_potrazuje_kol numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric,
               o_rabat numeric, o_procrab numeric, o_neto numeric, o_cena_neto numeric, o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.jedinicamere1, o.objekti_sifra, o.naziv,
           sum(s.kolicina), sum(s.vrednost), sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0), 'K'
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    JOIN objekti o ON o.objekti_id = s.objekti_id
    GROUP BY a.artikli_id, a.naziv, a.jedinicamere1, o.objekti_id, o.objekti_sifra, o.naziv
$$;

-- F13: realizacija po proizvodjacu iz liste; stavka ide pod proizvodjaca liste cije podstablo sadrzi
-- proizvodjaca artikla; lista sa 0 = svi proizvodjaci bez nadproizvodjaca. o_ucesce = % neta u ukupnom netu.
-- p_komerc (id prijavljenog referenta) se ne koristi: lista vec sadrzi samo njegove proizvodjace.
CREATE FUNCTION realizacija_referenti_proizvodjaci_konercijalista_java(p_subjekt integer, p_referent integer,
        p_vd integer, p_proizvodjaci text, p_komerc integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_proizvodjaci_id integer, o_naziv_proizvodjaca text, o_adresa_proizvodjaca text,
               o_mesto_proizvodjaca text, o_potrazuje_kol numeric, o_potrazuje_vred numeric, o_rabat numeric,
               o_procrab numeric, o_neto numeric, o_ucesce numeric)
LANGUAGE sql STABLE AS $$
    SELECT ap.proizvodjaci_id, ap.naziv, ap.adresa, ap.mesto, sum(s.kolicina), sum(s.vrednost), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           round(sum(s.vrednost - s.rabat) / NULLIF(sum(sum(s.vrednost - s.rabat)) OVER (), 0) * 100, 2)
    FROM artikli_proizvodjaci ap
    JOIN stavke_veleprodaje(p_subjekt, 0, p_referent, p_vd, 0, 0, 0, p_d1, p_d2) s
      ON s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(ap.proizvodjaci_id))
    WHERE ap.proizvodjaci_id = ANY (lista_idova(p_proizvodjaci))
       OR (0 = ANY (lista_idova(p_proizvodjaci)) AND ap.nadpro IS NULL)
    GROUP BY ap.proizvodjaci_id, ap.naziv, ap.adresa, ap.mesto
$$;

-- F14: razlika u ceni po artiklu: razlika = neto - nabavka, zarada = razlika po jedinici,
-- procrcen = razlika / nabavka * 100.
CREATE FUNCTION razlikauceni_proizvodjac_java(p_subjekt integer, p_objekt integer, p_grupa integer,
        p_vd integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_sifra_artikla text, o_naziv_artikla text, o_jed_mere text,
               o_kolicina numeric, o_prodaja numeric, o_rabat numeric, o_neto numeric, o_nabavka numeric,
               o_razlika numeric, o_zarada numeric, o_procrcen numeric)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.sifra, a.naziv, a.jedinicamere1, sum(s.kolicina), sum(s.vrednost), sum(s.rabat),
           sum(s.vrednost - s.rabat), sum(s.nabavka), sum(s.vrednost - s.rabat - s.nabavka),
           sum(s.vrednost - s.rabat - s.nabavka) / NULLIF(sum(s.kolicina), 0),
           round(sum(s.vrednost - s.rabat - s.nabavka) / NULLIF(sum(s.nabavka), 0) * 100, 2)
    FROM stavke_veleprodaje(p_subjekt, 0, 0, p_vd, 0, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    GROUP BY a.artikli_id, a.sifra, a.naziv, a.jedinicamere1
$$;

-- F15: kao F14, za referenta fakture.
CREATE FUNCTION razlikauceni_referent_proizvodjac_java(p_subjekt integer, p_objekt integer, p_grupa integer,
        p_referent integer, p_vd integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_sifra_artikla text, o_naziv_artikla text, o_jed_mere text,
               o_kolicina numeric, o_prodaja numeric, o_rabat numeric, o_neto numeric, o_nabavka numeric,
               o_razlika numeric, o_zarada numeric, o_procrcen numeric)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.sifra, a.naziv, a.jedinicamere1, sum(s.kolicina), sum(s.vrednost), sum(s.rabat),
           sum(s.vrednost - s.rabat), sum(s.nabavka), sum(s.vrednost - s.rabat - s.nabavka),
           sum(s.vrednost - s.rabat - s.nabavka) / NULLIF(sum(s.kolicina), 0),
           round(sum(s.vrednost - s.rabat - s.nabavka) / NULLIF(sum(s.nabavka), 0) * 100, 2)
    FROM stavke_veleprodaje(p_subjekt, 0, p_referent, p_vd, 0, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    GROUP BY a.artikli_id, a.sifra, a.naziv, a.jedinicamere1
$$;

-- F16: prodaja po partneru i artiklu; region partnera, "Super" = referent partnera.
CREATE FUNCTION izlaz_komercijalista_proizvodjaci_partneri_artikli(p_subjekt integer, p_pravac integer,
        p_referent integer, p_vd integer, p_partner integer, p_objekt integer, p_grupa integer,
        p_proizvodjaci text, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_naziv_partnera text, o_mesto_partnera text, o_artikli_id integer,
               o_naziv_artikla text, o_jed_mere text, o_potrazuje_kol numeric, o_zapremina numeric,
               o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric, o_procrab numeric,
               o_neto numeric, o_cena_neto numeric, o_region text, o_referent text)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.kratak_naziv, p.mesto, a.artikli_id, a.naziv, a.jedinicamere1,
           sum(s.kolicina), sum(s.zapremina), sum(s.vrednost), sum(s.vrednost) / NULLIF(sum(s.kolicina), 0),
           sum(s.rabat), round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0), p.region, referent_partnera(p.partneri_id)
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    JOIN partneri p ON p.partneri_id = s.partneri_id
    WHERE s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(g) FROM unnest(lista_idova(p_proizvodjaci)) g)
    GROUP BY p.partneri_id, p.kratak_naziv, p.mesto, p.region, a.artikli_id, a.naziv, a.jedinicamere1
$$;

-- F17: kao F16, plus RabStr = razliciti procenti rabata sa stavki (npr. '0, 5').
CREATE FUNCTION izlaz_komercijalista_proizvodjaci_partneri_artikli_rabat(p_subjekt integer, p_pravac integer,
        p_referent integer, p_vd integer, p_partner integer, p_objekt integer, p_grupa integer,
        p_proizvodjaci text, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_naziv_partnera text, o_mesto_partnera text, o_artikli_id integer,
               o_naziv_artikla text, o_jed_mere text, o_potrazuje_kol numeric, o_zapremina numeric,
               o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat_string text, o_rabat numeric,
               o_procrab numeric, o_neto numeric, o_cena_neto numeric, o_region text, o_referent text)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.kratak_naziv, p.mesto, a.artikli_id, a.naziv, a.jedinicamere1,
           sum(s.kolicina), sum(s.zapremina), sum(s.vrednost), sum(s.vrednost) / NULLIF(sum(s.kolicina), 0),
           string_agg(DISTINCT trim_scale(t.rabatproc)::text, ', '),
           sum(s.rabat), round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0), p.region, referent_partnera(p.partneri_id)
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN dokumenta_transakcije t ON t.transakcije_id = s.transakcije_id
    JOIN artikli a ON a.artikli_id = s.artikli_id
    JOIN partneri p ON p.partneri_id = s.partneri_id
    WHERE s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(g) FROM unnest(lista_idova(p_proizvodjaci)) g)
    GROUP BY p.partneri_id, p.kratak_naziv, p.mesto, p.region, a.artikli_id, a.naziv, a.jedinicamere1
$$;

-- F18: prodaja referenta po partneru, objektu i artiklu.
CREATE FUNCTION izlaz_ref_proizv_partneri_artikli(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_naziv_partnera text, o_mesto_partnera text, o_naziv_objekta text,
               o_artikli_id integer, o_sifra_artikla text, o_naziv_artikla text, o_jed_mere text,
               o_potrazuje_kol numeric, o_zapremina numeric, o_tezina numeric, o_potrazuje_vred numeric,
               o_cena_izlaz numeric, o_rabat numeric, o_procrab numeric, o_neto numeric, o_cena_neto numeric)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.kratak_naziv, p.mesto, o.naziv, a.artikli_id, a.sifra, a.naziv, a.jedinicamere1,
           sum(s.kolicina), sum(s.zapremina), sum(s.tezina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0)
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    JOIN partneri p ON p.partneri_id = s.partneri_id
    JOIN objekti o ON o.objekti_id = s.objekti_id
    GROUP BY p.partneri_id, p.kratak_naziv, p.mesto, o.objekti_id, o.naziv, a.artikli_id, a.sifra, a.naziv,
             a.jedinicamere1
$$;

-- F19: prodaja partnera po objektu i artiklu (isti obracun kao F18).
CREATE FUNCTION izlaz_proizv_partner_objekti_artikli(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_naziv_partnera text, o_mesto_partnera text, o_naziv_objekta text,
               o_artikli_id integer, o_sifra_artikla text, o_naziv_artikla text, o_jed_mere text,
               o_potrazuje_kol numeric, o_zapremina numeric, o_tezina numeric, o_potrazuje_vred numeric,
               o_cena_izlaz numeric, o_rabat numeric, o_procrab numeric, o_neto numeric, o_cena_neto numeric)
LANGUAGE sql STABLE AS $$
    SELECT * FROM izlaz_ref_proizv_partneri_artikli(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt,
                                                    p_grupa, p_d1, p_d2)
$$;

-- F20: prodaja po partneru; "Ref" = referent(i) sa faktura, "Super" = referent partnera,
-- "U" = 'U' kad partner ima ugovor za proizvodjaca bar jedne prodate stavke.
CREATE FUNCTION izlaz_komercijalista_proizvodjaci_partneri(p_subjekt integer, p_pravac integer,
        p_referent integer, p_vd integer, p_partner integer, p_objekt integer, p_grupa integer,
        p_proizvodjaci text, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_naziv_partnera text, o_mesto_partnera text, o_potrazuje_kol numeric,
               o_zapremina numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric,
               o_procrab numeric, o_neto numeric, o_cena_neto numeric, o_naziv_referenta text, o_region text,
               o_referent text, o_ugovor text)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.kratak_naziv, p.mesto, sum(s.kolicina), sum(s.zapremina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0),
           string_agg(DISTINCT r.ime || ' ' || r.prezime, ', '), p.region, referent_partnera(p.partneri_id),
           max(ugovor_oznaka(p.partneri_id, s.proizvodjaci_id))
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN partneri p ON p.partneri_id = s.partneri_id
    JOIN referenti r ON r.referenti_id = s.referenti_id
    WHERE s.proizvodjaci_id IN (SELECT proizvodjaci_grupe(g) FROM unnest(lista_idova(p_proizvodjaci)) g)
    GROUP BY p.partneri_id, p.kratak_naziv, p.mesto, p.region
$$;

-- F21: kolicine po kalendarskom mesecu datuma dokumenta (period preko vise godina sabira iste mesece).
CREATE FUNCTION izlaz_proizvodjaci_artikli_meseci(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_artikli_id integer, o_naziv_artikla text, o_sifra_artikla text, o_jed_mere text,
               o_januar numeric, o_februar numeric, o_mart numeric, o_april numeric, o_maj numeric,
               o_jun numeric, o_jul numeric, o_avgust numeric, o_septembar numeric, o_oktobar numeric,
               o_novembar numeric, o_decembar numeric, o_ukupno numeric)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.naziv, a.sifra, a.jedinicamere1,
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 1), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 2), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 3), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 4), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 5), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 6), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 7), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 8), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 9), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 10), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 11), 0),
           coalesce(sum(s.kolicina) FILTER (WHERE extract(month FROM s.datum) = 12), 0),
           sum(s.kolicina)
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli a ON a.artikli_id = s.artikli_id
    GROUP BY a.artikli_id, a.naziv, a.sifra, a.jedinicamere1
$$;

-- F24: prodaja po (pod)proizvodjacu artikla (artikli.proizvodjaci_id) unutar grupe.
CREATE FUNCTION izlaz_proizvodjaci_pp(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_proizvodjaci_id integer, o_naziv_proizvodjaca text, o_potrazuje_kol numeric,
               o_zapremina numeric, o_tezina numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric,
               o_rabat numeric, o_procrab numeric, o_neto numeric, o_cena_neto numeric)
LANGUAGE sql STABLE AS $$
    SELECT ap.proizvodjaci_id, ap.naziv, sum(s.kolicina), sum(s.zapremina), sum(s.tezina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0)
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN artikli_proizvodjaci ap ON ap.proizvodjaci_id = s.proizvodjaci_id
    GROUP BY ap.proizvodjaci_id, ap.naziv
$$;

-- F25: prodaja po partneru i (pod)proizvodjacu, poredjena sa maloprodajnom cenom.
-- MP cena artikla = prosecna cena maloprodajnih stavki (dnevni promet) istog artikla i subjekta u periodu.
-- MP vrednost = kolicina * MP cena (sa PDV); bez PDV = MP vrednost / (1 + stopa tarife / 100).
-- rabat_1 = MP vrednost - neto, procrab_1 = rabat_1 / MP vrednost * 100;
-- rabat_2 = MP vrednost bez PDV - neto, procrab_2 = rabat_2 / MP vrednost bez PDV * 100.
-- Stavke artikala bez MP cene ne ulaze u rabat_1 / rabat_2.
CREATE FUNCTION izlaz_proizvodjaci_partneri_pp_mp(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_sifra_partnera text, o_naziv_partnera text, o_mesto_partnera text,
               o_proizvodjaci_id integer, o_naziv_proizvodjaca text, o_potrazuje_kol numeric, o_zapremina numeric,
               o_tezina numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric,
               o_procrab numeric, o_rabat_1 numeric, o_procrab_1 numeric, o_rabat_2 numeric,
               o_procrab_2 numeric, o_neto numeric, o_cena_neto numeric, o_ugovor text, o_referent text)
LANGUAGE sql STABLE AS $$
    WITH mp AS (
        SELECT m.artikli_id, sum(m.vrednost) / NULLIF(sum(m.kolicina), 0) AS cena
        FROM stavke_prodaje m
        WHERE NOT m.veleprodaja AND (m.subjekti_id = p_subjekt OR p_subjekt = 0) AND m.datum BETWEEN p_d1 AND p_d2
        GROUP BY m.artikli_id
    ), st AS (
        SELECT s.*, s.kolicina * mp.cena AS mp_vred,
               s.kolicina * mp.cena / (1 + tr.stopa / 100) AS mp_bezpdv,
               CASE WHEN mp.cena IS NOT NULL THEN s.vrednost - s.rabat END AS neto_mp
        FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
        JOIN artikli a ON a.artikli_id = s.artikli_id
        LEFT JOIN tarife tr ON tr.tarife_id = a.tarife_id
        LEFT JOIN mp ON mp.artikli_id = s.artikli_id
    )
    SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, ap.proizvodjaci_id, ap.naziv,
           sum(s.kolicina), sum(s.zapremina), sum(s.tezina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2),
           sum(s.mp_vred) - sum(s.neto_mp), round((sum(s.mp_vred) - sum(s.neto_mp)) / NULLIF(sum(s.mp_vred), 0) * 100, 2),
           sum(s.mp_bezpdv) - sum(s.neto_mp),
           round((sum(s.mp_bezpdv) - sum(s.neto_mp)) / NULLIF(sum(s.mp_bezpdv), 0) * 100, 2),
           sum(s.vrednost - s.rabat), sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0),
           ugovor_oznaka(p.partneri_id, ap.proizvodjaci_id), referent_partnera(p.partneri_id)
    FROM st s
    JOIN partneri p ON p.partneri_id = s.partneri_id
    JOIN artikli_proizvodjaci ap ON ap.proizvodjaci_id = s.proizvodjaci_id
    GROUP BY p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, ap.proizvodjaci_id, ap.naziv
$$;

-- F26: kao F25, ali MP cena = cena iz cenovnika maloprodajnih objekata (objekti.vp = false) subjekta
-- (prosek kad vise objekata ima cenu).
CREATE FUNCTION izlaz_proizvodjaci_partneri_pp_mp_vp(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_sifra_partnera text, o_naziv_partnera text, o_mesto_partnera text,
               o_proizvodjaci_id integer, o_naziv_proizvodjaca text, o_potrazuje_kol numeric, o_zapremina numeric,
               o_tezina numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric,
               o_procrab numeric, o_rabat_1 numeric, o_procrab_1 numeric, o_rabat_2 numeric,
               o_procrab_2 numeric, o_neto numeric, o_cena_neto numeric, o_ugovor text, o_referent text)
LANGUAGE sql STABLE AS $$
    WITH mp AS (
        SELECT c.subjekti_id, c.artikli_id, avg(c.cena) AS cena
        FROM cenovnik c JOIN objekti o ON o.objekti_id = c.objekti_id
        WHERE NOT o.vp
        GROUP BY c.subjekti_id, c.artikli_id
    ), st AS (
        SELECT s.*, s.kolicina * mp.cena AS mp_vred,
               s.kolicina * mp.cena / (1 + tr.stopa / 100) AS mp_bezpdv,
               CASE WHEN mp.cena IS NOT NULL THEN s.vrednost - s.rabat END AS neto_mp
        FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
        JOIN artikli a ON a.artikli_id = s.artikli_id
        LEFT JOIN tarife tr ON tr.tarife_id = a.tarife_id
        LEFT JOIN mp ON mp.artikli_id = s.artikli_id AND mp.subjekti_id = s.subjekti_id
    )
    SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, ap.proizvodjaci_id, ap.naziv,
           sum(s.kolicina), sum(s.zapremina), sum(s.tezina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2),
           sum(s.mp_vred) - sum(s.neto_mp), round((sum(s.mp_vred) - sum(s.neto_mp)) / NULLIF(sum(s.mp_vred), 0) * 100, 2),
           sum(s.mp_bezpdv) - sum(s.neto_mp),
           round((sum(s.mp_bezpdv) - sum(s.neto_mp)) / NULLIF(sum(s.mp_bezpdv), 0) * 100, 2),
           sum(s.vrednost - s.rabat), sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0),
           ugovor_oznaka(p.partneri_id, ap.proizvodjaci_id), referent_partnera(p.partneri_id)
    FROM st s
    JOIN partneri p ON p.partneri_id = s.partneri_id
    JOIN artikli_proizvodjaci ap ON ap.proizvodjaci_id = s.proizvodjaci_id
    GROUP BY p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, ap.proizvodjaci_id, ap.naziv
$$;

-- F28: prodaja po partneru i (pod)proizvodjacu, svi partneri; "U" = ugovor za tog proizvodjaca.
CREATE FUNCTION izlaz_proizvodjaci_partneri_pp_svi(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_sifra_partnera text, o_naziv_partnera text, o_mesto_partnera text,
               o_proizvodjaci_id integer, o_naziv_proizvodjaca text, o_potrazuje_kol numeric, o_zapremina numeric,
               o_tezina numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric,
               o_procrab numeric, o_neto numeric, o_cena_neto numeric, o_ugovor text, o_referent text,
               o_region text)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, ap.proizvodjaci_id, ap.naziv,
           sum(s.kolicina), sum(s.zapremina), sum(s.tezina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0),
           ugovor_oznaka(p.partneri_id, ap.proizvodjaci_id), referent_partnera(p.partneri_id), p.region
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN partneri p ON p.partneri_id = s.partneri_id
    JOIN artikli_proizvodjaci ap ON ap.proizvodjaci_id = s.proizvodjaci_id
    GROUP BY p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, p.region, ap.proizvodjaci_id, ap.naziv
$$;

-- F27: kao F28, samo partneri sa ugovorom za (pod)proizvodjaca (ili njegovog nadproizvodjaca).
CREATE FUNCTION izlaz_proizvodjaci_partneri_pp(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_sifra_partnera text, o_naziv_partnera text, o_mesto_partnera text,
               o_proizvodjaci_id integer, o_naziv_proizvodjaca text, o_potrazuje_kol numeric, o_zapremina numeric,
               o_tezina numeric, o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric,
               o_procrab numeric, o_neto numeric, o_cena_neto numeric, o_ugovor text, o_referent text,
               o_region text)
LANGUAGE sql STABLE AS $$
    SELECT * FROM izlaz_proizvodjaci_partneri_pp_svi(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt,
                                                     p_grupa, p_d1, p_d2) x
    WHERE x.o_ugovor = 'U'
$$;

-- F29: prodaja po partneru, (pod)proizvodjacu i artiklu.
CREATE FUNCTION izlaz_proizvodjaci_partneri_pp_artikli(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_naziv_partnera text, o_mesto_partnera text, o_proizvodjaci_id integer,
               o_naziv_proizvodjaca text, o_artikli_id integer, o_naziv_artikla text, o_sifra_artikla text,
               o_jed_mere text, o_potrazuje_kol numeric, o_zapremina numeric, o_tezina numeric,
               o_potrazuje_vred numeric, o_cena_izlaz numeric, o_rabat numeric, o_procrab numeric,
               o_neto numeric, o_cena_neto numeric, o_ugovor text)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.kratak_naziv, p.mesto, ap.proizvodjaci_id, ap.naziv, a.artikli_id, a.naziv, a.sifra,
           a.jedinicamere1, sum(s.kolicina), sum(s.zapremina), sum(s.tezina), sum(s.vrednost),
           sum(s.vrednost) / NULLIF(sum(s.kolicina), 0), sum(s.rabat),
           round(sum(s.rabat) / NULLIF(sum(s.vrednost), 0) * 100, 2), sum(s.vrednost - s.rabat),
           sum(s.vrednost - s.rabat) / NULLIF(sum(s.kolicina), 0), ugovor_oznaka(p.partneri_id, ap.proizvodjaci_id)
    FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
    JOIN partneri p ON p.partneri_id = s.partneri_id
    JOIN artikli_proizvodjaci ap ON ap.proizvodjaci_id = s.proizvodjaci_id
    JOIN artikli a ON a.artikli_id = s.artikli_id
    GROUP BY p.partneri_id, p.kratak_naziv, p.mesto, ap.proizvodjaci_id, ap.naziv, a.artikli_id, a.naziv, a.sifra,
             a.jedinicamere1
$$;

-- F30: prodaja po partneru i (pod)proizvodjacu prema planu (plan_prodaje za partnera i tog proizvodjaca;
-- bez plana su planske kolone 0):
--   kolicina_plan = plan.kolicina_plan; rabat_plan = plan.rabat_plan (%);
--   rabat_plan_vrednost = vrednost * rabat_plan / 100;
--   broj_sku = plan.broj_sku; SKU uslov: partner je kupio bar broj_sku razlicitih artikala proizvodjaca;
--   zapremina_sku_ima = zapremina kad je SKU uslov ispunjen, inace 0;
--   rabat_sku_ima = plan.rabat_sku (%) kad je SKU uslov ispunjen, inace 0;
--   rabat_sku_vrednost = vrednost * rabat_sku_ima / 100.
CREATE FUNCTION izlaz_proizvodjaci_partneri_pp_plan(p_subjekt integer, p_pravac integer, p_referent integer,
        p_vd integer, p_partner integer, p_objekt integer, p_grupa integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_sifra_partnera text, o_naziv_partnera text, o_mesto_partnera text,
               o_proizvodjaci_id integer, o_naziv_proizvodjaca text, o_potrazuje_kol numeric, o_zapremina numeric,
               o_kolicina_plan numeric, o_potrazuje_vred numeric, o_rabat numeric, o_procrab numeric,
               o_neto numeric, o_rabat_plan_vrednost numeric, o_rabat_plan numeric, o_zapremina_sku_ima numeric,
               o_broj_sku integer, o_rabat_sku_ima numeric, o_rabat_sku_vrednost numeric, o_ugovor text,
               o_referent text)
LANGUAGE sql STABLE AS $$
    WITH st AS (
        SELECT s.partneri_id, s.proizvodjaci_id, sum(s.kolicina) AS kol, sum(s.zapremina) AS zap,
               sum(s.vrednost) AS vred, sum(s.rabat) AS rab, count(DISTINCT s.artikli_id) AS sku
        FROM stavke_veleprodaje(p_subjekt, p_pravac, p_referent, p_vd, p_partner, p_objekt, p_grupa, p_d1, p_d2) s
        GROUP BY s.partneri_id, s.proizvodjaci_id
    )
    SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, ap.proizvodjaci_id, ap.naziv,
           st.kol, st.zap, coalesce(pl.kolicina_plan, 0), st.vred, st.rab,
           round(st.rab / NULLIF(st.vred, 0) * 100, 2), st.vred - st.rab,
           st.vred * coalesce(pl.rabat_plan, 0) / 100, coalesce(pl.rabat_plan, 0),
           CASE WHEN st.sku >= pl.broj_sku THEN st.zap ELSE 0 END, coalesce(pl.broj_sku, 0),
           CASE WHEN st.sku >= pl.broj_sku THEN pl.rabat_sku ELSE 0 END,
           CASE WHEN st.sku >= pl.broj_sku THEN st.vred * pl.rabat_sku / 100 ELSE 0 END,
           ugovor_oznaka(p.partneri_id, ap.proizvodjaci_id), referent_partnera(p.partneri_id)
    FROM st
    JOIN partneri p ON p.partneri_id = st.partneri_id
    JOIN artikli_proizvodjaci ap ON ap.proizvodjaci_id = st.proizvodjaci_id
    LEFT JOIN plan_prodaje pl ON pl.partneri_id = st.partneri_id AND pl.proizvodjaci_id = st.proizvodjaci_id
$$;

-- F31: zaliha na dan p_d2 (sve stavke do tog dana: ulaz - izlaz) po (pod)proizvodjacu artikla.
CREATE FUNCTION zaliha_subjekt_pp(p_subjekt integer, p_grupa integer, p_d2 date)
RETURNS TABLE (o_proizvodjaci_id integer, o_naziv_proizvodjaca text, o_stanje numeric,
               o_stanje_zapremina numeric, o_stanje_tezina numeric)
LANGUAGE sql STABLE AS $$
    SELECT ap.proizvodjaci_id, ap.naziv, sum(t.duguje_kol - t.potrazuje_kol),
           sum((t.duguje_kol - t.potrazuje_kol) * a.zapremina), sum((t.duguje_kol - t.potrazuje_kol) * a.tezina)
    FROM dokumenta_transakcije t
    JOIN dokumenta d ON d.dokumenta_id = t.dokumenta_id
    JOIN artikli a ON a.artikli_id = t.artikli_id
    JOIN artikli_proizvodjaci ap ON ap.proizvodjaci_id = a.proizvodjaci_id
    WHERE (d.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND a.proizvodjaci_id IN (SELECT proizvodjaci_grupe(p_grupa))
      AND d.datum <= p_d2
    GROUP BY ap.proizvodjaci_id, ap.naziv
$$;

-- F32: zaliha na dan p_d2 po artiklu, za objekat (0 = svi objekti subjekta).
CREATE FUNCTION zaliha_subjekt_pp_artikal(p_subjekt integer, p_grupa integer, p_objekt integer, p_d2 date)
RETURNS TABLE (o_id_artikal integer, o_sifra_artikla text, o_naziv_artikla text, o_jmer_artikla text,
               o_stanje numeric, o_stanje_zapremina numeric, o_stanje_tezina numeric)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.sifra, a.naziv, a.jedinicamere1, sum(t.duguje_kol - t.potrazuje_kol),
           sum((t.duguje_kol - t.potrazuje_kol) * a.zapremina), sum((t.duguje_kol - t.potrazuje_kol) * a.tezina)
    FROM dokumenta_transakcije t
    JOIN dokumenta d ON d.dokumenta_id = t.dokumenta_id
    JOIN artikli a ON a.artikli_id = t.artikli_id
    WHERE (d.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND (t.objekti_id = p_objekt OR p_objekt = 0)
      AND a.proizvodjaci_id IN (SELECT proizvodjaci_grupe(p_grupa))
      AND d.datum <= p_d2
    GROUP BY a.artikli_id, a.sifra, a.naziv, a.jedinicamere1
$$;

-- F33: kao F32, samo veleprodajni objekti (objekti.vp).
CREATE FUNCTION zaliha_subjekt_pp_artikal_vp(p_subjekt integer, p_grupa integer, p_objekt integer, p_d2 date)
RETURNS TABLE (o_id_artikal integer, o_sifra_artikla text, o_naziv_artikla text, o_jmer_artikla text,
               o_stanje numeric, o_stanje_zapremina numeric, o_stanje_tezina numeric)
LANGUAGE sql STABLE AS $$
    SELECT a.artikli_id, a.sifra, a.naziv, a.jedinicamere1, sum(t.duguje_kol - t.potrazuje_kol),
           sum((t.duguje_kol - t.potrazuje_kol) * a.zapremina), sum((t.duguje_kol - t.potrazuje_kol) * a.tezina)
    FROM dokumenta_transakcije t
    JOIN dokumenta d ON d.dokumenta_id = t.dokumenta_id
    JOIN artikli a ON a.artikli_id = t.artikli_id
    JOIN objekti o ON o.objekti_id = t.objekti_id
    WHERE o.vp
      AND (d.subjekti_id = p_subjekt OR p_subjekt = 0)
      AND (t.objekti_id = p_objekt OR p_objekt = 0)
      AND a.proizvodjaci_id IN (SELECT proizvodjaci_grupe(p_grupa))
      AND d.datum <= p_d2
    GROUP BY a.artikli_id, a.sifra, a.naziv, a.jedinicamere1
$$;

-- Otvorene stavke na dan: po partneru i racunu (brojracuna) saldo duguje - potrazuje razlicit od nule;
-- stavka_id je knjizenje koje predstavlja stavku (prvo zaduzenje racuna, inace prvo knjizenje).
CREATE FUNCTION otvorene_stavke_stanje(p_subjekt integer, p_konto text, p_datum date)
RETURNS TABLE (stavka_id integer, saldo numeric) LANGUAGE sql STABLE AS $$
    SELECT (array_agg(g.knjige_glavna_id ORDER BY g.duguje > 0 DESC, g.datumknjizenja, g.knjige_glavna_id))[1],
           sum(g.duguje - g.potrazuje)
    FROM knjige_glavna g
    WHERE g.subjekti_id = p_subjekt AND g.konto_id = p_konto AND g.datumknjizenja <= p_datum
    GROUP BY g.partneri_id, g.brojracuna
    HAVING sum(g.duguje - g.potrazuje) <> 0
$$;

-- F1 Kartica partnera: knjizenja u periodu, kumulativi od pocetka perioda po partneru;
-- Kr '*' za zaduzenje ciji je racun na drugi datum neplacen a valuta prosla.
CREATE FUNCTION kartica_partner_java(p_subjekt integer, p_konto text, p_partneri text, p_d1 date, p_d2 date)
RETURNS TABLE (o_knjige_glavna_id integer, o_datumknjizenja date, o_dpo date, o_valuta date, o_opisknjizenja text,
               o_duguje numeric, o_potrazuje numeric, o_duguje_uk numeric, o_potrazuje_uk numeric, o_saldo numeric,
               o_kriticanracun text, o_detalj text)
LANGUAGE sql STABLE AS $$
    SELECT g.knjige_glavna_id, g.datumknjizenja, g.dpo, g.valuta, g.opisknjizenja, g.duguje, g.potrazuje,
           sum(g.duguje) OVER w, sum(g.potrazuje) OVER w, sum(g.duguje - g.potrazuje) OVER w,
           CASE WHEN g.duguje > 0 AND g.valuta < p_d2
                 AND (SELECT sum(x.duguje - x.potrazuje) FROM knjige_glavna x
                      WHERE x.subjekti_id = g.subjekti_id AND x.konto_id = g.konto_id AND x.partneri_id = g.partneri_id
                        AND x.brojracuna = g.brojracuna AND x.datumknjizenja <= p_d2) > 0
                THEN '*' ELSE '' END,
           'D'
    FROM knjige_glavna g
    WHERE g.subjekti_id = p_subjekt AND g.konto_id = p_konto
      AND (g.partneri_id = ANY (lista_idova(p_partneri)) OR 0 = ANY (lista_idova(p_partneri)))
      AND g.datumknjizenja BETWEEN p_d1 AND p_d2
    WINDOW w AS (PARTITION BY g.partneri_id ORDER BY g.datumknjizenja, g.knjige_glavna_id)
$$;

-- F2 Otvorene stavke partnera na drugi datum (p_d1 se ne koristi: stanje obuhvata i starija knjizenja);
-- p_vd: vrsta dokumenta stavke, 0 sve. Kasni: dana posle valute, za neplacen racun.
CREATE FUNCTION otvorene_stavke_java(p_subjekt integer, p_konto text, p_partneri text, p_vd integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_knjige_glavna_id integer, o_brojracuna text, o_datumknjizenja date, o_dpo date, o_valuta date,
               o_vrstadokumenta_id integer, o_opisknjizenja text, o_obaveza numeric, o_pretplata numeric,
               o_ukupno numeric, o_kritican text, o_kasni integer, o_detalj text)
LANGUAGE sql STABLE AS $$
    SELECT g.knjige_glavna_id, g.brojracuna, g.datumknjizenja, g.dpo, g.valuta, g.vrstadokumenta_id, g.opisknjizenja,
           greatest(o.saldo, 0), greatest(-o.saldo, 0), o.saldo,
           CASE WHEN o.saldo > 0 AND g.valuta < p_d2 THEN '*' ELSE '' END,
           CASE WHEN o.saldo > 0 THEN greatest(p_d2 - g.valuta, 0) ELSE 0 END,
           'D'
    FROM otvorene_stavke_stanje(p_subjekt, p_konto, p_d2) o
    JOIN knjige_glavna g ON g.knjige_glavna_id = o.stavka_id
    WHERE (g.partneri_id = ANY (lista_idova(p_partneri)) OR 0 = ANY (lista_idova(p_partneri)))
      AND (g.vrstadokumenta_id = p_vd OR p_vd = 0)
$$;

-- F3 Dospece po partnerima referenta: otvorene stavke na drugi datum sa valutom u periodu;
-- datum je najstarija valuta, kasni dana od najstarije neplacene valute do drugog datuma.
CREATE FUNCTION dospece_konto_referent_java(p_subjekt integer, p_konto text, p_partneri text, p_vd integer,
                                            p_referent integer, p_d1 date, p_d2 date)
RETURNS TABLE (o_id_partner integer, o_partneri_sifra text, o_kratak_naziv text, o_mesto text, o_adresa text,
               o_dat_prikaz date, o_obaveza numeric, o_pretplata numeric, o_kasni integer, o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, p.adresa, min(g.valuta),
           sum(greatest(o.saldo, 0)), sum(greatest(-o.saldo, 0)),
           coalesce(p_d2 - min(g.valuta) FILTER (WHERE o.saldo > 0), 0), 'K'
    FROM otvorene_stavke_stanje(p_subjekt, p_konto, p_d2) o
    JOIN knjige_glavna g ON g.knjige_glavna_id = o.stavka_id
    JOIN partneri p ON p.partneri_id = g.partneri_id
    WHERE g.valuta BETWEEN p_d1 AND p_d2
      AND (g.partneri_id = ANY (lista_idova(p_partneri)) OR 0 = ANY (lista_idova(p_partneri)))
      AND (g.vrstadokumenta_id = p_vd OR p_vd = 0)
      AND (p_referent = 0 OR EXISTS (SELECT 1 FROM referenti_partneri r
                                     WHERE r.referenti_id = p_referent AND r.partneri_id = g.partneri_id))
    GROUP BY p.partneri_id
$$;

-- F4 Dospece do i preko datuma po partnerima referenta: otvorene stavke na dan p_datum,
-- sa valutom do tog dana (o_obaveza, o_pretplata) i posle njega (o_obaveza1, o_pretplata1);
-- p_valuta se ne koristi (uvek 0).
CREATE FUNCTION dospece_konto_preko_referent_java(p_subjekt integer, p_konto text, p_partneri text, p_valuta integer,
                                                  p_referent integer, p_datum date)
RETURNS TABLE (o_id_partner integer, o_partneri_sifra text, o_kratak_naziv text, o_mesto text, o_adresa text,
               o_obaveza numeric, o_pretplata numeric, o_obaveza1 numeric, o_pretplata1 numeric,
               o_kasni integer, o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, p.adresa,
           coalesce(sum(greatest(o.saldo, 0)) FILTER (WHERE g.valuta <= p_datum), 0),
           coalesce(sum(greatest(-o.saldo, 0)) FILTER (WHERE g.valuta <= p_datum), 0),
           coalesce(sum(greatest(o.saldo, 0)) FILTER (WHERE g.valuta > p_datum), 0),
           coalesce(sum(greatest(-o.saldo, 0)) FILTER (WHERE g.valuta > p_datum), 0),
           coalesce(p_datum - min(g.valuta) FILTER (WHERE o.saldo > 0 AND g.valuta < p_datum), 0), 'K'
    FROM otvorene_stavke_stanje(p_subjekt, p_konto, p_datum) o
    JOIN knjige_glavna g ON g.knjige_glavna_id = o.stavka_id
    JOIN partneri p ON p.partneri_id = g.partneri_id
    WHERE (g.partneri_id = ANY (lista_idova(p_partneri)) OR 0 = ANY (lista_idova(p_partneri)))
      AND (p_referent = 0 OR EXISTS (SELECT 1 FROM referenti_partneri r
                                     WHERE r.referenti_id = p_referent AND r.partneri_id = g.partneri_id))
    GROUP BY p.partneri_id
$$;

-- F5 Promet po partnerima referenta u periodu; p_vd vrsta dokumenta (0 sve), p_prikaz se ne koristi.
CREATE FUNCTION promet_partner_referent_java(p_subjekt integer, p_vd integer, p_prikaz integer, p_referent integer,
                                             p_konto text, p_partneri text, p_d1 date, p_d2 date)
RETURNS TABLE (o_partneri_id integer, o_sifra text, o_naz_part text, o_mes_part text, o_pib text, o_datum date,
               o_totalduguje numeric, o_totalpotrazuje numeric, o_saldo_duguje numeric, o_saldo_potrazuje numeric,
               o_kartica text)
LANGUAGE sql STABLE AS $$
    SELECT p.partneri_id, p.partneri_sifra, p.kratak_naziv, p.mesto, p.pib, max(g.datumknjizenja),
           sum(g.duguje), sum(g.potrazuje),
           greatest(sum(g.duguje - g.potrazuje), 0), greatest(sum(g.potrazuje - g.duguje), 0), 'K'
    FROM knjige_glavna g
    JOIN partneri p ON p.partneri_id = g.partneri_id
    WHERE g.subjekti_id = p_subjekt AND g.konto_id = p_konto
      AND g.datumknjizenja BETWEEN p_d1 AND p_d2
      AND (g.vrstadokumenta_id = p_vd OR p_vd = 0)
      AND (g.partneri_id = ANY (lista_idova(p_partneri)) OR 0 = ANY (lista_idova(p_partneri)))
      AND (p_referent = 0 OR EXISTS (SELECT 1 FROM referenti_partneri r
                                     WHERE r.referenti_id = p_referent AND r.partneri_id = g.partneri_id))
    GROUP BY p.partneri_id
$$;

-- F6 Promet partnera referenta po mesecima perioda (svaki mesec perioda, redom).
CREATE FUNCTION promet_partner_mesec_referent(p_subjekt integer, p_konto text, p_partneri text, p_referent integer,
                                              p_d1 date, p_d2 date)
RETURNS TABLE (o_mesec integer, o_naziv text, o_duguje numeric, o_potrazuje numeric,
               o_saldo_duguje numeric, o_saldo_potrazuje numeric, o_saldo numeric)
LANGUAGE sql STABLE AS $$
    SELECT extract(month FROM m.mesec)::integer,
           (ARRAY['Januar', 'Februar', 'Mart', 'April', 'Maj', 'Jun', 'Jul', 'Avgust', 'Septembar', 'Oktobar',
                  'Novembar', 'Decembar'])[extract(month FROM m.mesec)::integer],
           coalesce(sum(g.duguje), 0), coalesce(sum(g.potrazuje), 0),
           greatest(coalesce(sum(g.duguje - g.potrazuje), 0), 0), greatest(coalesce(sum(g.potrazuje - g.duguje), 0), 0),
           coalesce(sum(g.duguje - g.potrazuje), 0)
    FROM generate_series(date_trunc('month', p_d1::timestamp), p_d2::timestamp, interval '1 month') m(mesec)
    LEFT JOIN knjige_glavna g
           ON date_trunc('month', g.datumknjizenja::timestamp) = m.mesec
          AND g.subjekti_id = p_subjekt AND g.konto_id = p_konto
          AND g.datumknjizenja BETWEEN p_d1 AND p_d2
          AND (g.partneri_id = ANY (lista_idova(p_partneri)) OR 0 = ANY (lista_idova(p_partneri)))
          AND (p_referent = 0 OR EXISTS (SELECT 1 FROM referenti_partneri r
                                         WHERE r.referenti_id = p_referent AND r.partneri_id = g.partneri_id))
    GROUP BY m.mesec
    ORDER BY m.mesec
$$;

-- F7 Detalj knjizenja; troskovna mesta, profitni centri i devize se ne vode (NULL);
-- ostatak je saldo racuna (brojracuna) partnera na kontu.
CREATE FUNCTION knjige_glavna_detalj_java(p_id integer)
RETURNS TABLE (o_knjige_glavna_id integer, o_dokumenta_id integer, o_subjekti_id integer, o_vrstadokumenta_id integer,
               o_naziv_dokumenta text, o_broj_dokumenta text, o_konto_id text, o_naziv_konta text,
               o_objekti_id integer, o_naziv_objekta text, o_troskovnamesta_id integer, o_naziv_trm text,
               o_profitni_centri_id integer, o_naziv_profc text, o_partneri_id integer, o_naziv_partnera text,
               o_brojnaloga text, o_datumnaloga date, o_datumknjizenja date, o_datumracuna date, o_protustav text,
               o_brojracuna text, o_opisknjizenja text, o_dpo date, o_valuta date, o_duguje numeric,
               o_potrazuje numeric, o_duguje_dev numeric, o_potrazuje_dev numeric, o_kurs numeric,
               o_devvaluta text, o_ostatak numeric, o_oznaka_avans text)
LANGUAGE sql STABLE AS $$
    SELECT g.knjige_glavna_id, g.dokumenta_id, g.subjekti_id, g.vrstadokumenta_id, v.naziv, d.broj,
           g.konto_id, k.naziv_konta, g.objekti_id, o.naziv, NULL::integer, NULL::text, NULL::integer, NULL::text,
           g.partneri_id, p.kratak_naziv, g.brojnaloga, g.datumnaloga, g.datumknjizenja, g.datumracuna, g.protustav,
           g.brojracuna, g.opisknjizenja, g.dpo, g.valuta, g.duguje, g.potrazuje,
           NULL::numeric, NULL::numeric, NULL::numeric, NULL::text,
           (SELECT sum(x.duguje - x.potrazuje) FROM knjige_glavna x
            WHERE x.subjekti_id = g.subjekti_id AND x.konto_id = g.konto_id AND x.partneri_id = g.partneri_id
              AND x.brojracuna = g.brojracuna),
           g.oznaka_avans
    FROM knjige_glavna g
    JOIN vrstadokumenta v ON v.vrstadokumenta_id = g.vrstadokumenta_id
    JOIN kontni_plan k ON k.konto_id = g.konto_id
    JOIN partneri p ON p.partneri_id = g.partneri_id
    LEFT JOIN dokumenta d ON d.dokumenta_id = g.dokumenta_id
    LEFT JOIN objekti o ON o.objekti_id = g.objekti_id
    WHERE g.knjige_glavna_id = p_id
$$;
