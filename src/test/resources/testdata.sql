-- Probni podaci za testove; datumi su u tekucoj godini (radni period programa), osim dokumenta 10.
CREATE FUNCTION pg_temp.d(m integer, dan integer) RETURNS date LANGUAGE sql AS
    $$ SELECT make_date(date_part('year', current_date)::integer, m, dan) $$;

INSERT INTO subjekti VALUES (1, '01', 'Alfa', 'Beograd'), (2, '02', 'Beta', 'Novi Sad');
INSERT INTO objekti VALUES
    (1, 1, 'VP1', 'Magacin Beograd', true),
    (2, 1, 'MP1', 'Prodavnica Centar', false),
    (3, 1, 'MP2', 'Prodavnica Zemun', false),
    (4, 2, 'VP2', 'Magacin Novi Sad', true);
INSERT INTO partneri VALUES
    (1, 'P001', 'Kupac Jedan', 'Beograd', 'Knez Mihailova 1', '100000001', 'Centar'),
    (2, 'P002', 'Kupac Dva', 'Nis', 'Obrenoviceva 2', '100000002', 'Jug'),
    (3, 'P003', 'Kupac Tri', 'Subotica', 'Korzo 3', '100000003', 'Sever');
INSERT INTO referenti VALUES (1, 'mmarkovic', 'Marko', 'Markovic'), (2, 'ppetrovic', 'Petar', 'Petrovic');
INSERT INTO referenti_partneri VALUES (2, 1), (2, 2), (1, 3);
INSERT INTO artikli_proizvodjaci VALUES
    (1, 'Pivara', NULL, 'Pivarska 1', 'Zrenjanin'),
    (2, 'Pivara Lager', 1, 'Pivarska 1', 'Zrenjanin'),
    (3, 'Pivara Tamno', 1, 'Pivarska 1', 'Zrenjanin'),
    (4, 'Vocni Sokovi', NULL, 'Vocarska 4', 'Valjevo'),
    (5, 'Mlekara', NULL, 'Mlecna 5', 'Sabac');
INSERT INTO referenti_proizvodjaci VALUES (2, 1), (2, 4), (1, 5);
INSERT INTO tarife VALUES (1, 20), (2, 10);
INSERT INTO artikli VALUES
    (1, 'A001', 'LAGER 0.5', 'kom', 1, 2, 0.5, 0.55),
    (2, 'A002', 'TAMNO 0.5', 'kom', 1, 3, 0.5, 0.55),
    (3, 'A003', 'SOK JABUKA 1L', 'kom', 1, 4, 1, 1.05),
    (4, 'A004', 'MLEKO 1L', 'kom', 2, 5, 1, 1.03);
INSERT INTO barkod VALUES ('8600001000011', 1), ('8600001000028', 2);
INSERT INTO vrstadokumenta VALUES (1, 'Kalkulacija'), (2, 'Faktura'), (3, 'Dnevni promet');
INSERT INTO pravci_otpreme VALUES (1, 'Beograd'), (2, 'Jug');

INSERT INTO dokumenta VALUES
    (1, 1, 1, 'K-1', pg_temp.d(1, 5)),
    (2, 1, 1, 'K-2', pg_temp.d(1, 6)),
    (3, 1, 1, 'K-3', pg_temp.d(1, 6)),
    (4, 1, 2, 'F-1', pg_temp.d(2, 10)),
    (5, 1, 2, 'F-2', pg_temp.d(3, 15)),
    (6, 1, 2, 'F-3', pg_temp.d(3, 20)),
    (7, 2, 2, 'F-4', pg_temp.d(4, 1)),
    (8, 1, 3, 'DP-1', pg_temp.d(2, 11)),
    (9, 1, 3, 'DP-2', pg_temp.d(3, 5)),
    (10, 1, 2, 'F-0', pg_temp.d(1, 1) - 12);
INSERT INTO dokumenta_pdvi VALUES (4, 1, 2, 1), (5, 2, 2, 2), (6, 3, 1, 1), (7, 1, 2, 1), (10, 1, 2, 1);
INSERT INTO dokumenta_dpspec VALUES (8, NULL), (9, 2);
-- (transakcije_id, dokumenta_id, artikli_id, objekti_id, duguje_kol, potrazuje_kol, prodajnacena, rabatproc, prosnabcena)
INSERT INTO dokumenta_transakcije VALUES
    (1, 1, 1, 1, 100, 0, 0, 0, 40),
    (2, 1, 2, 1, 50, 0, 0, 0, 45),
    (3, 1, 3, 1, 80, 0, 0, 0, 60),
    (4, 1, 4, 1, 40, 0, 0, 0, 30),
    (5, 2, 1, 2, 30, 0, 0, 0, 40),
    (6, 2, 3, 2, 20, 0, 0, 0, 60),
    (7, 3, 1, 3, 10, 0, 0, 0, 40),
    (8, 4, 1, 1, 0, 10, 100, 10, 40),
    (9, 4, 3, 1, 0, 5, 150, 0, 60),
    (10, 5, 1, 1, 0, 20, 100, 5, 40),
    (11, 5, 2, 1, 0, 8, 120, 0, 45),
    (12, 6, 4, 1, 0, 10, 80, 0, 30),
    (13, 7, 1, 4, 0, 3, 100, 0, 40),
    (14, 8, 1, 2, 0, 4, 130, 0, 40),
    (15, 8, 3, 2, 0, 2, 180, 0, 60),
    (16, 9, 1, 3, 0, 1, 130, 0, 40),
    (17, 10, 1, 1, 0, 7, 100, 0, 40);
INSERT INTO cenovnik VALUES (1, 1, 1, 1, 100), (2, 1, 1, 2, 130), (3, 3, 1, 1, 150), (4, 3, 1, 2, 180);
-- Probni podaci za ekran prodaje po proizvodjacima: ugovori i plan prodaje.
-- Kupac Jedan ima ugovor za Pivaru (vazi i za Lager i Tamno), Kupac Tri za Mlekaru.
INSERT INTO ugovori VALUES (1, 1), (3, 5);
-- (partneri_id, proizvodjaci_id, kolicina_plan, rabat_plan, broj_sku, rabat_sku)
INSERT INTO plan_prodaje VALUES
    (1, 2, 20, 8, 1, 2),
    (2, 2, 15, 5, 2, 3);
-- Cenovnik artikla: TAMNO u magacinu Alfe, LAGER u magacinu Bete.
INSERT INTO cenovnik VALUES (5, 2, 1, 1, 120), (6, 1, 2, 4, 100);
-- Probni podaci glavne knjige (ucitava se posle testdata.sql u istoj psql sesiji: koristi pg_temp.d).
INSERT INTO vrstadokumenta VALUES (4, 'Izvod');
INSERT INTO kontni_plan VALUES ('2020', 'Kupci u zemlji'), ('2040', 'Kupci u inostranstvu');
-- (id, subjekt, konto, partner, vd, dokument, objekt, nalog, datum naloga, datum knjizenja, datum racuna,
--  broj racuna, opis, dpo, valuta, duguje, potrazuje, protustav, avans)
INSERT INTO knjige_glavna VALUES
    -- partner 1 (referent 2): racun iz prosle godine placen u celosti, F-1 delimicno placen, R-105 dospeva u septembru
    (1, 1, '2020', 1, 2, 10, 1, 'N-0', pg_temp.d(1, 1) - 12, pg_temp.d(1, 1) - 12, pg_temp.d(1, 1) - 12,
        'F-0', 'Faktura F-0', pg_temp.d(1, 1) - 12, pg_temp.d(1, 1) + 17, 840, 0, '6120', NULL),
    (2, 1, '2020', 1, 4, NULL, NULL, 'I-1', pg_temp.d(1, 25), pg_temp.d(1, 25), NULL,
        'F-0', 'Uplata F-0', NULL, pg_temp.d(1, 25), 0, 840, '2410', NULL),
    (3, 1, '2020', 1, 2, 4, 1, 'N-1', pg_temp.d(2, 10), pg_temp.d(2, 10), pg_temp.d(2, 10),
        'F-1', 'Faktura F-1', pg_temp.d(2, 10), pg_temp.d(3, 12), 1980, 0, '6120', NULL),
    (4, 1, '2020', 1, 4, NULL, NULL, 'I-2', pg_temp.d(3, 20), pg_temp.d(3, 20), NULL,
        'F-1', 'Uplata F-1', NULL, pg_temp.d(3, 20), 0, 1000, '2410', NULL),
    (5, 1, '2020', 1, 2, NULL, 1, 'N-5', pg_temp.d(8, 1), pg_temp.d(8, 1), pg_temp.d(8, 1),
        'R-105', 'Faktura R-105', pg_temp.d(8, 1), pg_temp.d(9, 30), 2400, 0, '6120', NULL),
    (6, 1, '2020', 1, 4, NULL, NULL, 'I-6', pg_temp.d(9, 15), pg_temp.d(9, 15), NULL,
        'R-105', 'Uplata R-105', NULL, pg_temp.d(9, 15), 0, 400, '2410', NULL),
    -- partner 2 (referent 2): F-2 delimicno placen, avans bez racuna, R-110 dospeva u oktobru
    (7, 1, '2020', 2, 2, 5, 1, 'N-2', pg_temp.d(3, 15), pg_temp.d(3, 15), pg_temp.d(3, 15),
        'F-2', 'Faktura F-2', pg_temp.d(3, 15), pg_temp.d(4, 14), 3432, 0, '6120', NULL),
    (8, 1, '2020', 2, 4, NULL, NULL, 'I-3', pg_temp.d(4, 20), pg_temp.d(4, 20), NULL,
        'F-2', 'Uplata F-2', NULL, pg_temp.d(4, 20), 0, 1432, '2410', NULL),
    (9, 1, '2020', 2, 4, NULL, NULL, 'I-4', pg_temp.d(5, 5), pg_temp.d(5, 5), NULL,
        'AV-1', 'Avans', NULL, pg_temp.d(5, 5), 0, 500, '2410', 'A'),
    (10, 1, '2020', 2, 2, NULL, 1, 'N-10', pg_temp.d(7, 10), pg_temp.d(7, 10), pg_temp.d(7, 10),
        'R-110', 'Faktura R-110', pg_temp.d(7, 10), pg_temp.d(10, 10), 1200, 0, '6120', NULL),
    -- partner 3 (referent 1): F-3 delimicno placen, R-112 dospeva u novembru
    (11, 1, '2020', 3, 2, 6, 1, 'N-3', pg_temp.d(3, 20), pg_temp.d(3, 20), pg_temp.d(3, 20),
        'F-3', 'Faktura F-3', pg_temp.d(3, 20), pg_temp.d(4, 19), 880, 0, '6120', NULL),
    (12, 1, '2020', 3, 4, NULL, NULL, 'I-5', pg_temp.d(5, 2), pg_temp.d(5, 2), NULL,
        'F-3', 'Uplata F-3', NULL, pg_temp.d(5, 2), 0, 480, '2410', NULL),
    (13, 1, '2020', 3, 2, NULL, 1, 'N-13', pg_temp.d(6, 10), pg_temp.d(6, 10), pg_temp.d(6, 10),
        'R-112', 'Faktura R-112', pg_temp.d(6, 10), pg_temp.d(11, 30), 600, 0, '6120', NULL),
    -- drugi konto i drugi subjekt (ne ulaze u izvestaje za subjekt 1, konto 2020)
    (14, 1, '2040', 1, 2, NULL, 1, 'N-14', pg_temp.d(4, 1), pg_temp.d(4, 1), pg_temp.d(4, 1),
        'R-140', 'Faktura R-140', pg_temp.d(4, 1), pg_temp.d(5, 1), 700, 0, '6130', NULL),
    (15, 2, '2020', 1, 2, 7, 4, 'N-15', pg_temp.d(4, 1), pg_temp.d(4, 1), pg_temp.d(4, 1),
        'F-4', 'Faktura F-4', pg_temp.d(4, 1), pg_temp.d(5, 1), 360, 0, '6120', NULL);
