-- Sema baze modula Komercijala (PostgreSQL).
-- Datumi iz polja ekrana stizu kao 'dd.MM.yy', pa baza cita datume redom dan, mesec, godina.
DO $$ BEGIN
    EXECUTE format('ALTER DATABASE %I SET DateStyle = %L', current_database(), 'ISO, DMY');
END $$;
SET DateStyle = 'ISO, DMY';

CREATE TABLE subjekti (
    subjekti_id integer PRIMARY KEY,
    subjekti_sifra text,
    kratak_naziv text NOT NULL,
    mesto text
);

CREATE TABLE objekti (
    objekti_id integer PRIMARY KEY,
    subjekti_id integer NOT NULL REFERENCES subjekti,
    objekti_sifra text,
    naziv text NOT NULL
);

CREATE TABLE partneri (
    partneri_id integer PRIMARY KEY,
    partneri_sifra text NOT NULL,
    kratak_naziv text NOT NULL,
    mesto text,
    adresa text,
    pib text
);

CREATE TABLE artikli_proizvodjaci (
    proizvodjaci_id integer PRIMARY KEY,
    naziv text NOT NULL UNIQUE,
    nadpro integer REFERENCES artikli_proizvodjaci
);

CREATE TABLE artikli (
    artikli_id integer PRIMARY KEY,
    sifra text NOT NULL UNIQUE,
    naziv text NOT NULL,
    jedinicamere1 text,
    tarife_id integer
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
    vrstadokumenta_id integer NOT NULL REFERENCES vrstadokumenta
);

-- zaglavlje veleprodajnog dokumenta: partner, referent, pravac otpreme
CREATE TABLE dokumenta_pdvi (
    dokumenta_id integer PRIMARY KEY REFERENCES dokumenta,
    partneri_id integer NOT NULL REFERENCES partneri,
    referenti_id integer NOT NULL REFERENCES referenti,
    pravci_otpreme_id integer NOT NULL REFERENCES pravci_otpreme
);

-- zaglavlje maloprodajnog dokumenta (dnevni promet)
CREATE TABLE dokumenta_dpspec (
    dokumenta_id integer PRIMARY KEY REFERENCES dokumenta
);

CREATE TABLE dokumenta_transakcije (
    transakcije_id integer PRIMARY KEY,
    dokumenta_id integer NOT NULL REFERENCES dokumenta,
    artikli_id integer NOT NULL REFERENCES artikli,
    objekti_id integer NOT NULL REFERENCES objekti
);
