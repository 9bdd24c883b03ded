#!/usr/bin/env bash
# Creates the quotation database and its user on a running MariaDB (run as root)
# and loads the schema; the names match src/main/resources/db.properties.
set -e
cd "$(dirname "$0")/.."
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS quotation;
CREATE USER IF NOT EXISTS 'quotation'@'localhost' IDENTIFIED BY 'quotation';
GRANT ALL PRIVILEGES ON quotation.* TO 'quotation'@'localhost';
SQL
mariadb quotation < src/main/resources/schema.sql
