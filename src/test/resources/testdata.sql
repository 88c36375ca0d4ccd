-- Probni podaci za testove.
INSERT INTO referenti VALUES (1, 'mmarkovic', 'Marko', 'Markovic'), (2, 'ppetrovic', 'Petar', 'Petrovic');
