-- Resets the tables of the mappers; the harness inserts fixed ids, so each run starts from here.
SET NAMES utf8mb4;

DROP TABLE IF EXISTS user;
CREATE TABLE user (
    id          INT PRIMARY KEY,
    name        VARCHAR(64),
    age         INT,
    salary      DOUBLE,
    dept_id     INT,
    dept_name   VARCHAR(64),
    create_time DATETIME(3),
    update_time DATETIME(3)
) DEFAULT CHARSET = utf8mb4;

DROP TABLE IF EXISTS t_user;
CREATE TABLE t_user (
    user_id   VARCHAR(64) PRIMARY KEY,
    user_name VARCHAR(64),
    password  VARCHAR(64),
    context   VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

DROP TABLE IF EXISTS person;
CREATE TABLE person (
    id   VARCHAR(64) PRIMARY KEY,
    name VARCHAR(64),
    info TEXT
) DEFAULT CHARSET = utf8mb4;

DROP TABLE IF EXISTS TEST0;
CREATE TABLE TEST0 (
    id   BIGINT PRIMARY KEY,
    json TEXT
) DEFAULT CHARSET = utf8mb4;
