-- The geographic entities: (id, type, name, parent id).
INSERT INTO geography VALUES (1, 1, 'WORLD', NULL);
INSERT INTO geography VALUES (2, 2, 'NORTH AMERICA', 1);
INSERT INTO geography VALUES (3, 6, 'ATLANTIC OCEAN', 1);
INSERT INTO geography VALUES (4, 4, 'UNITED STATES OF AMERICA', 2);
INSERT INTO geography VALUES (5, 4, 'CANADA', 2);
INSERT INTO geography VALUES (7, 5, 'TEXAS', 4);
INSERT INTO geography VALUES (8, 5, 'NEW YORK', 4);
INSERT INTO geography VALUES (9, 5, 'ONTARIO', 5);
