-- Attributes: (attribute id, geographic id, attribute type id, value).
INSERT INTO geographic_attributes VALUES (101, 1, 7, '100');
INSERT INTO geographic_attributes VALUES (102, 1, 6, '1000');
INSERT INTO geographic_attributes VALUES (103, 1, 44, '6,500,000,000');

INSERT INTO geographic_attributes VALUES (201, 2, 25, 'North America');
INSERT INTO geographic_attributes VALUES (202, 2, 7, '200');
INSERT INTO geographic_attributes VALUES (203, 2, 23, '2001');
INSERT INTO geographic_attributes VALUES (204, 2, 24, '2002');
INSERT INTO geographic_attributes VALUES (205, 2, 9, '201');
INSERT INTO geographic_attributes VALUES (206, 2, 12, '2003');

INSERT INTO geographic_attributes VALUES (301, 3, 25, 'Atlantic Ocean');
INSERT INTO geographic_attributes VALUES (302, 3, 7, '300');
INSERT INTO geographic_attributes VALUES (303, 3, 24, '3002');

INSERT INTO geographic_attributes VALUES (401, 4, 25, 'United States of America');
INSERT INTO geographic_attributes VALUES (402, 4, 7, '400');
INSERT INTO geographic_attributes VALUES (403, 4, 23, '4001');
INSERT INTO geographic_attributes VALUES (404, 4, 24, '4002');
INSERT INTO geographic_attributes VALUES (405, 4, 10, '1');
INSERT INTO geographic_attributes VALUES (406, 4, 11, '401');
INSERT INTO geographic_attributes VALUES (407, 4, 44, '300,000,000');
INSERT INTO geographic_attributes VALUES (408, 4, 70, '1,400,000');
INSERT INTO geographic_attributes VALUES (409, 4, 96, '9001');

INSERT INTO geographic_attributes VALUES (501, 5, 25, 'Canada');
INSERT INTO geographic_attributes VALUES (502, 5, 7, '500');
INSERT INTO geographic_attributes VALUES (503, 5, 23, '5001');
INSERT INTO geographic_attributes VALUES (504, 5, 24, '5002');
INSERT INTO geographic_attributes VALUES (505, 5, 97, '9002');

INSERT INTO geographic_attributes VALUES (701, 7, 25, 'Texas');
INSERT INTO geographic_attributes VALUES (702, 7, 7, '700');
INSERT INTO geographic_attributes VALUES (703, 7, 23, '7001');
INSERT INTO geographic_attributes VALUES (704, 7, 24, '7002');
INSERT INTO geographic_attributes VALUES (705, 7, 27, '7003');
INSERT INTO geographic_attributes VALUES (706, 7, 10, '2');
INSERT INTO geographic_attributes VALUES (707, 7, 11, '701');
INSERT INTO geographic_attributes VALUES (708, 7, 44, '20,000,000');
INSERT INTO geographic_attributes VALUES (709, 7, 98, '9003');

INSERT INTO geographic_attributes VALUES (801, 8, 25, 'New York');
INSERT INTO geographic_attributes VALUES (901, 9, 25, 'Ontario');

-- The years of the statistics: (attribute id, first year, last year).
INSERT INTO statistic_attributes VALUES (103, 2005, 2005);
INSERT INTO statistic_attributes VALUES (407, 2000, 2005);
INSERT INTO statistic_attributes VALUES (408, 2004, 2004);
INSERT INTO statistic_attributes VALUES (708, 2003, 2004);

-- Footnotes on an attribute and on a statistic, and row notes on a country.
INSERT INTO footnotes_atlas VALUES (1, 'Commonly called the United States.');
INSERT INTO footnotes_atlas VALUES (2, 'Includes Alaska and Hawaii.');
INSERT INTO footnotes_atlas VALUES (3, 'Figures are estimates.');
INSERT INTO footnotes_atlas VALUES (4, 'Excludes the territories.');
INSERT INTO geographic_attr_footnotes_map VALUES (4, 25, 1);
INSERT INTO geographic_attr_footnotes_map VALUES (4, 44, 2);
INSERT INTO geography_footnotes_map VALUES (4, 3);
INSERT INTO geography_footnotes_map VALUES (4, 4);

-- Profiles: (geographic id, edit unit id, XML).
INSERT INTO profiles VALUES (4, 400, '<article><title>United States of America</title><p>A federal republic of 50 states.</p></article>');
INSERT INTO profiles VALUES (7, 700, '<article><title>Texas</title><p>A state of the
United States.</p></article>');
