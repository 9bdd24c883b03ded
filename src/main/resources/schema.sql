-- Tables and columns that QuotationDAO's SQL uses (MariaDB)
CREATE TABLE IF NOT EXISTS quotation (
  quotation_id VARCHAR(20) PRIMARY KEY,
  type TINYINT,
  booking_type TINYINT,
  station_id VARCHAR(20),
  price_index FLOAT,
  min_freight_value FLOAT,
  min_weight_value FLOAT,
  lr_charge_type TINYINT,
  service_tax TINYINT,
  gsc_charge_type TINYINT,
  ins_charge_type TINYINT,
  round_off_digits INT,
  is_approved INT,
  edit TINYINT,
  increment TINYINT,
  percent FLOAT
);

CREATE TABLE IF NOT EXISTS quotation_details (
  quotation_id VARCHAR(20),
  article_name VARCHAR(100),
  charged_weight FLOAT,
  cc_charge_type TINYINT,
  cc_charge_value FLOAT,
  dc_charge_type TINYINT,
  dc_charge_value FLOAT,
  dd_charge_type TINYINT,
  min_dd_value FLOAT,
  dd_charge_article FLOAT,
  ie_charge_type TINYINT,
  ie_charge_value FLOAT,
  lc_charge_type TINYINT,
  lc_charge_value FLOAT
);

CREATE TABLE IF NOT EXISTS bft_mixed_quotation (
  quotation_id VARCHAR(20),
  article_name VARCHAR(100),
  station_id VARCHAR(20),
  card_rate FLOAT,
  bft_changed TINYINT
);

CREATE TABLE IF NOT EXISTS lr_charge_quotation (
  quotation_id VARCHAR(20),
  station_id VARCHAR(20),
  lr_charge FLOAT,
  gsc FLOAT
);

CREATE TABLE IF NOT EXISTS insurance_charge (
  quotation_id VARCHAR(20),
  article_name VARCHAR(100),
  from_value FLOAT,
  to_value FLOAT,
  charge_value FLOAT
);

CREATE TABLE IF NOT EXISTS customer (
  name VARCHAR(100),
  station_code VARCHAR(20),
  quotation_id VARCHAR(20),
  quotation_type TINYINT,
  type_of_customer VARCHAR(20),
  username VARCHAR(50),
  password VARCHAR(50)
);
