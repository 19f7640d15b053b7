-- Schema of the programs' database: database jdbcTest with table person.
CREATE DATABASE IF NOT EXISTS jdbcTest CHARACTER SET utf8mb4;
USE jdbcTest;

CREATE TABLE IF NOT EXISTS person (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(100) NOT NULL
);
