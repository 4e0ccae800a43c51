#!/usr/bin/env python3
"""Builds src/main/assets/radar.db: the schema UserDB_Impl checks (version 5, identity hash) and a few
made-up speed cameras (lat, lng, type, speed in km/h) around the test areas. Run from the repo root."""
import os, sqlite3

OUT = "src/main/assets/radar.db"
SCHEMA = """
CREATE TABLE `user_data` (`displayCountry` TEXT NOT NULL, `displayCity` TEXT NOT NULL, `downloads` TEXT NOT NULL, `lastKnownLatitude` REAL NOT NULL, `lastKnownLongitude` REAL NOT NULL, `zoomButtonsEnabled` INTEGER NOT NULL, `compassCalibrationEnabled` INTEGER NOT NULL, `measurement` TEXT NOT NULL, `chatUsageCount` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE `expert_history` (`chatId` TEXT NOT NULL, `chat` TEXT NOT NULL, `date` INTEGER NOT NULL, `prompts` TEXT NOT NULL, PRIMARY KEY(`chatId`));
CREATE TABLE `radar_points` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `type` INTEGER NOT NULL, `speed` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL);
CREATE TABLE `destination_history` (`place_id` TEXT NOT NULL, `licence` TEXT NOT NULL, `osm_type` TEXT NOT NULL, `osm_id` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `type` TEXT NOT NULL, `place_rank` TEXT NOT NULL, `importance` REAL NOT NULL, `addresstype` TEXT NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`place_id`));
CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT INTO room_master_table VALUES(42, '1f9cde699a260c18019db00a4e13f0d5');
"""
CAMERAS = [  # lat, lng, type, speed (None: unknown limit, never returned)
    (52.5205, 13.4094, 1, 50),   # Berlin, Alexanderplatz
    (52.5163, 13.3777, 1, 30),   # Berlin, Pariser Platz
    (52.5251, 13.3694, 2, 50),   # Berlin, Hauptbahnhof
    (52.4980, 13.2890, 2, 80),   # Berlin, A100
    (52.5300, 13.4200, 1, None),
    (40.7580, -73.9855, 1, 40),  # New York, Times Square
    (40.7484, -73.9857, 2, 40),  # New York, 5th Avenue
]

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute("PRAGMA page_size = 512")
db.executescript(SCHEMA)
db.executemany("INSERT INTO radar_points(lat, lng, type, speed) VALUES (?, ?, ?, ?)", CAMERAS)
db.execute("PRAGMA user_version = 5")
db.commit()
db.execute("VACUUM")
db.close()
