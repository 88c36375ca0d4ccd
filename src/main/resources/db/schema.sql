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
