/*
 * Holds the shared SQL text, column labels and messages for the quotation tables: quotation (one
 * header row per quotation), quotation_details (per-article charges), insurance_charge,
 * bft_mixed_quotation (card rate per station and article), lr_charge_quotation (LR charge and GSC
 * per station) and customer. Each statement uses positional "?" parameters, so the DAO must bind
 * values in exactly the column order written here. Fields in an interface are implicitly public,
 * static and final, so every constant is a compile-time constant whether or not it says static.
 */
package com.hm.dao;

public interface DAOConstants {

  // Constants used for DAO
  public final int BOOKEDSTATUS = 0;
  /**
   * Status codes are plain ints, so 0 means booked and 1 means cancelled wherever they are
   * compared.
   */
  public final int CANCELLEDSTATUS = 1;
  
  public final String EMPTY_STRING = "";
  
  public final String DUPLICATE_ENTRY="Duplicate entry";
  //Column names of the Quotation table
  
  public final static String QUOTATION_ID = "quotation_id";
  /**
   * Result-set labels; each must match a column name or alias in the SELECT statements below, or
   * lookups by name fail at run time.
   */
  public final static String TYPE = "type";
  public final static String BOOKING_TYPE = "booking_type";
  public final static String STATION_ID = "station_id";
  public final static String CARD_RATE = "card_rate";
  public final static String BFT = "bft";
  public final static String BPI = "bpi"; 
  public final static String PRICE_INDEX = "price_index";
  public final static String LR_CHARGE = "lr_charge";
  public final static String LRCHARGES = "lrc";
  public final static String ARTICLE_ID = "article_id";
  public final static String ARTICLE_NAME = "article_name";
  public final static String FROM_VALUE = "from_value";
  public final static String TO_VALUE = "to_value";
  public final static String CHARGE_VALUE = "charge_value";
  public final static String MIN_FREIGHT_VALUE = "min_freight_value";
  public final static String MIN_WEIGHT_VALUE = "min_weight_value";
  public final static String LR_CHARGE_TYPE = "lr_charge_type";
  public final static String SERVICE_TAX = "service_tax";
  public final static String GSC_CHARGE_TYPE = "gsc_charge_type";
  public final static String GSC = "gsc";
  public final static String CHARGED_WEIGHT = "charged_weight";
  public final static String CC_CHARGE_TYPE = "cc_charge_type";
  public final static String CC_CHARGE_VALUE = "cc_charge_value";
  public final static String DC_CHARGE_TYPE = "dc_charge_type";
  public final static String DC_CHARGE_VALUE = "dc_charge_value";
  public final static String DD_CHARGE_TYPE = "dd_charge_type";
  public final static String MIN_DD_VALUE = "min_dd_value";
  public final static String DD_CHARGE_ARTICLE = "dd_charge_article";
  public final static String IE_CHARGE_TYPE = "ie_charge_type";
  public final static String IE_CHARGE_VALUE = "ie_charge_value";
  public final static String LC_CHARGE_TYPE = "lc_charge_type";
  public final static String LC_CHARGE_VALUE = "lc_charge_value";
  public final static String INS_CHARGE_TYPE = "ins_charge_type";
  public final static String INS_CHARGE_VALUE = "ins_charge_value";
  public final static String NAME = "name";
  public static final String TYPE_OF_CUSTOMER = "type_of_customer";
  public static final String ROUND_OFF_DIGITS = "round_off_digits";
  public static final String IS_APPROVED = "is_approved";
  
  //Queries used for the Quotation table
  public final static String INSERT_QUOTATION = "INSERT INTO quotation" +
      "( quotation_id,type,booking_type,station_id,price_index,min_freight_value, min_weight_value," +
      "lr_charge_type,service_tax,gsc_charge_type,ins_charge_type,round_off_digits,is_approved) VALUES " +
      "(?,?,?,?,?,?,?,?,?,?,?,?,?)";
  
  /**
   * Fourteen placeholders, bound in the listed column order with quotation_id first.
   */
  public final static String INSERT_QUOTATIONDETAILS = "INSERT INTO quotation_details(" +
         " quotation_id,article_name,charged_weight, cc_charge_type,cc_charge_value, dc_charge_type," +
         "dc_charge_value, dd_charge_type,min_dd_value,dd_charge_article, ie_charge_type,ie_charge_value," +
         " lc_charge_type,lc_charge_value) VALUES " +
        "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  
   /**
    * article_name is fixed to 'DEFAULT' in the SQL, so only four values are bound: quotation_id,
    * from_value, to_value and charge_value.
    */
   public final static String INSERT_INSURANCE = "INSERT INTO insurance_charge(" +
    " quotation_id,article_name,from_value,to_value,charge_value) VALUES" +
  "(?,'DEFAULT',?,?,?)";
   
   
  /**
   * Five values: quotation_id, article_name, station_id, card_rate and then the value for the
   * bft_changed column.
   */
  public final static String INSERT_BFT_MIXED="INSERT INTO bft_mixed_quotation(" +
    " quotation_id,article_name,station_id,card_rate,bft_changed) VALUES" +
  "(?,?,?,?,?)";
   
  public final static String INSERT_OTHER_QUOTATION_CHARGES = "INSERT INTO lr_charge_quotation( quotation_id,station_id,lr_charge," +
  "gsc) VALUES(?,?,?,?)";
  
  public final static String INSERT_CUSTOMER = "INSERT INTO customer" +
  "( name,station_code,quotation_id) VALUES (?,?,?)";
  
  /**
   * Returns header fields for one quotation ID; round_off_digits and is_approved are not among the
   * selected columns.
   */
  public final static String GET_QUOTATION = "SELECT " +
  " type,booking_type,station_id,price_index,min_freight_value, min_weight_value," +
  "lr_charge_type,service_tax,gsc_charge_type,ins_charge_type FROM quotation WHERE quotation_id = ?";
  
  public final static String GET_QUOTATIONDETAILS = "SELECT " +
         "article_name,charged_weight,cc_charge_type,cc_charge_value,dc_charge_type,dc_charge_value,dd_charge_type,min_dd_value,dd_charge_article," +
         "ie_charge_type,ie_charge_value,lc_charge_type,lc_charge_value FROM quotation_details " +
         "WHERE quotation_id = ?";
  
  public static final String GET_QUOTATION_INSURANCE = "SELECT from_value,to_value," +
  "charge_value FROM insurance_charge WHERE quotation_id = ?";
  
  public static final String GET_QUOTATION_BFT = "SELECT station_id,card_rate FROM bft_quotation WHERE quotation_id = ?";
  /**
   * Sorted by article and then station, so rows for one article come back grouped in station
   * order.
   */
  public static final String GET_QUOTATION_BFT_MIXED = "SELECT station_id,card_rate FROM bft_mixed_quotation WHERE quotation_id = ? and article_name = ? ORDER BY article_name,station_id";
  public static final String GET_BFT = "SELECT card_rate FROM bft_quotation WHERE quotation_id = ? AND station_id = ?";
  public static final String GET_BFT_MIXED = "SELECT card_rate FROM bft_mixed_quotation WHERE quotation_id = ? and station_id = ? and article_name = ?";
  public static final String GET_QUOTATION_GSC_LRC = "SELECT lr_Charge,gsc FROM lr_charge_quotation WHERE quotation_id = ? and station_id=?";
  public static final String GET_OTHER_QUOTATION_CHARGES = "SELECT station_id,lr_charge,gsc FROM lr_charge_quotation WHERE quotation_id = ?";
  public static final String GET_QUOTATION_CUSTOMER = "SELECT quotation_id FROM customer WHERE name = ?";

  /**
   * quotation_id is bound twice, at positions 1 and 3, with the station at 2. The join picks the
   * card rate for that station per article, and grouping by article_name yields one row per
   * article.
   */
  public static final String CLIENT_QUOTATION_DETAILS = "select a.type,a.booking_type,a.min_freight_value,a.min_weight_value," +
      			"a.lr_charge_type,a.gsc_charge_type,a.service_tax,a.ins_charge_type,b.article_name,b.charged_weight,b.cc_charge_type," +
      			"b.cc_charge_value,b.dc_charge_type,b.dc_charge_value,b.dd_charge_type,b.min_dd_value,b.dd_charge_article,b.ie_charge_type," +
      			"b.ie_charge_value,b.lc_charge_type,b.lc_charge_value,c.card_rate  from quotation a,quotation_details b,bft_mixed_quotation c " +
      			"where a.quotation_id = c.quotation_id and b.article_name =c.article_name and a.quotation_id = ? and c.station_id = ? and b.quotation_id =? group by article_name";
  
  /**
   * Twelve values with quotation_id last; a full edit also resets the edit flag to 0, while
   * UPDATE_PRICE_INDEX sets it to 1.
   */
  public final static String UPDATE_QUOTATION = "UPDATE quotation  SET  type = ?,booking_type = ?,station_id = ?,price_index = ?,edit = 0,  min_freight_value = ?," +
  "min_weight_value = ?,lr_charge_type = ?, service_tax = ?,gsc_charge_type = ? , ins_charge_type = ? , round_off_digits = ?  " +
  "WHERE  quotation_id = ?";
  
  /**
   * Four values: new price_index, increment, percent, then quotation_id.
   */
  public final static String UPDATE_PRICE_INDEX = "UPDATE quotation SET price_index = ? , increment = ?, percent = ?,  edit = 1 WHERE quotation_id = ? " ;
  
  public static final String UPDATE_BFT = "UPDATE bft_mixed_quotation SET card_rate = ? where quotation_id = ? and station_id = ? and article_name = ?";
  
  public static final String UPDATE_OTHER_QUOTATION_CHARGES = "UPDATE lr_charge_quotation SET lr_charge = ?,gsc = ? where quotation_id = ? " +
  "AND station_id = ?";
  
  public static final String UPDATE_CUSTOMER = "UPDATE customer SET  station_code = ?,quotation_id = ?  WHERE  name = ?";
  
  /**
   * The five DELETE statements share the single quotation_id key, covering the header, details,
   * per-station card rates, insurance and LR/GSC rows of one quotation.
   */
  public static final String DELETE_QUOTATION = "DELETE FROM quotation WHERE quotation_id = ?";
  
  public static final String DELETE_QUOTATIONDETAILS = "DELETE FROM quotation_details WHERE quotation_id = ?";
  
  public static final String DELETE_BFT = "DELETE FROM bft_mixed_quotation WHERE quotation_id = ?";
  
  public static final String DELETE_INSURANCE = "DELETE FROM insurance_charge WHERE quotation_id = ?";
  
  public static final String DELETE_OTHER_QUOTATION_CHARGES = "DELETE FROM lr_charge_quotation WHERE quotation_id = ?";
  
  /**
   * Detaches every customer from a quotation by nulling quotation_id and zeroing quotation_type;
   * the new type_of_customer binds first and the quotation ID second.
   */
  public static final String UPDATE_CUSTOMER_QUOTATION = "UPDATE customer set quotation_id = null, quotation_type = 0, type_of_customer = ?  WHERE quotation_id = ?";
  
  /**
   * The join keeps only quotations that have a customer row, and a quotation shared by several
   * customers appears once per customer. Results are ordered by station.
   */
  public static final String GET_QUOTATION_LIST =  "SELECT a.quotation_id,a.type,a.booking_type,a.station_id,a.price_index,a.min_freight_value," +
  "a.min_weight_value,a.lr_charge_type,a.ins_charge_type,a.service_tax," +
  "a.gsc_charge_type,b.name, a.round_off_digits, a.is_approved FROM quotation a join customer " +
  "b where b.quotation_id = a.quotation_id order by a.station_id";
  
  /**
   * These list queries carry no WHERE clause, so they return rows for all quotations at once.
   */
  public static final String GET_QUOTATIONDETAILS_LIST = "SELECT article_name,charged_weight," +
          "cc_charge_type,cc_charge_value,dc_charge_type,dc_charge_value," +
          "dd_charge_type,min_dd_value,dd_charge_article," +
          "ie_charge_type,ie_charge_value,lc_charge_type,lc_charge_value FROM quotation_details";
  
  public static final String GET_QUOTATION_INSURANCE_LIST = "SELECT from_value,to_value," +
  "charge_value FROM insurance_charge";
 
  public static final String GET_QUOTATION_BFT_LIST = "SELECT station_id,card_rate FROM bft_quotation ";

  /**
   * Finds articles by customer name: the subquery maps the name to its quotation_id.
   */
  public static final String GET_ARTICLE_TYPES = "SELECT article_name,charged_weight from quotation_details where quotation_id =" +
  		" (select quotation_id from customer where name = ?)";
  
  /**
   * Approval is recorded by writing 0 into is_approved.
   */
  public static final String APPROVE_QUOTATION = "UPDATE quotation set is_approved = 0 WHERE quotation_id = ?";
  public static final String SET_CUSTOMER_LOGIN = "UPDATE customer set username = ?, password = ? WHERE quotation_id = ?";
  
  public final String CANCELLATION_ERROR="StationCode can't be cancelled";
  public final String RECORD_NOT_AVAILABLE="StationCode does not exist";
  public final String DUPLICATE_ERROR="StationCode already exists. Please Use a different StationCode";
  
}
