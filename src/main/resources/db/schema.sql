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
       t.potrazuje_kol * t.prodajnacena * t.rabatproc / 100 AS rabat,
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
