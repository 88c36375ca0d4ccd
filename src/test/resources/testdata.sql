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
