/*
 * Integration tests that run each Quotation bean operation inside an embedded EJB container and
 * check its effects directly in the database tables through plain JDBC. One container serves the
 * whole class; before each test the instance is bound under inject so the container fills the @EJB
 * field. Each test makes uniquely named customers, builds quotations with one fixed builder and
 * reads rows back as comma-joined strings; after each test, every row linked to those customers is
 * deleted. Quotation creations are spaced into distinct wall-clock seconds.
 */
package com.hm.bean.quotation.ejb;

import static org.junit.Assert.*;

import com.hm.dao.DBHelper;

import hm.akr.dto.BftDTO;
import hm.akr.dto.ClientQuotationDTO;
import hm.akr.dto.ClientQuotationDetailsDTO;
import hm.akr.dto.InsuranceDTO;
import hm.akr.dto.OtherChargesDTO;
import hm.akr.dto.QuotationDTO;
import hm.akr.dto.QuotationDetailsDTO;
import hm.akr.exceptions.BusinessException;
import hm.akr.interfaces.Quotation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of QuotationBean, reached through the embedded container, on the MariaDB of db/setup.sh. */
public class QuotationBeanTest {

  /**
   * Order matters: the expected counts in createQuotationStoresEveryPartAndLinksTheCustomer line
   * up with these tables by index.
   */
  private static final String[] TABLES = {"quotation", "quotation_details", "bft_mixed_quotation",
      "lr_charge_quotation", "insurance_charge"};
  private static EJBContainer container;
  /**
   * Static because JUnit makes a new instance per test, and the spacing of creations must hold
   * across all of them.
   */
  private static long lastCreateSecond;

  @EJB
  private Quotation quotation;
  /**
   * Names made by customer() in the current test, for clearWhatWasMade to remove.
   */
  private final List<String> customers = new ArrayList<String>();

  @BeforeClass
  public static void startContainer() {
    container = EJBContainer.createEJBContainer();
  }

  @AfterClass
  public static void stopContainer() {
    container.close();
  }

  @Before
  public void inject() throws Exception {
    // Binding this instance under inject makes the container fill the @EJB field; it must run
    // before any test uses quotation.
    container.getContext().bind("inject", this);
  }

  @After
  public void clearWhatWasMade() throws Exception {
    for (String name : customers) {
      // Quotations are found only through the customer's quotation_id, so a quotation no longer
      // linked to a test customer is not removed here.
      for (String id : rows("SELECT quotation_id FROM customer WHERE name = ?", name)) {
        for (String table : TABLES) {
          rows("DELETE FROM " + table + " WHERE quotation_id = ?", id);
        }
      }
      // The customer row goes last, after the ids it points to have been read.
      rows("DELETE FROM customer WHERE name = ?", name);
    }
  }

  @Test
  public void createQuotationStoresEveryPartAndLinksTheCustomer() throws Exception {
    String id = create(quotation(customer(), 2, "Cartons", "Drums"));
    // One quotation row, two articles, two articles × two stations of bft, two other-charge
    // stations and two insurance slabs.
    int[] expected = {1, 2, 4, 2, 2};
    for (int i = 0; i < TABLES.length; i++) {
      assertEquals(TABLES[i], expected[i], count(TABLES[i], id));
    }
    assertTrue(id.matches("Q\\d{12}"));
  }

  @Test
  public void getQuotationReturnsWhatWasStored() throws Exception {
    String name = customer();
    String id = create(quotation(name, 2, "Cartons", "Drums"));
    QuotationDTO found = quotation.getQuotation(name);
    assertEquals(id, found.getId());
    assertEquals(name, found.getCustomerName());
    assertEquals(2, found.getRoundOffDigits());
    assertEquals(2, found.getType());
    assertEquals("HYD", found.getStationCode());
    assertEquals(1.5f, found.getPriceIndex(), 0);
    assertTrue(found.isServiceTax());
    assertEquals(1, found.getInsuranceChargeType());
    assertEquals(2, found.getQuotationDetails().length);
    // The order of the returned articles is not assumed, so Drums is picked by name.
    QuotationDetailsDTO drums = found.getQuotationDetails()[0].getArticleName().equals("Drums")
        ? found.getQuotationDetails()[0] : found.getQuotationDetails()[1];
    // Drums is the builder's second article: weight 20 and BLR rate 10 + 1 = 11.
    assertEquals(20f, drums.getChargedWeight(), 0);
    assertEquals("BLR", drums.getBft()[0].getStationCode());
    assertEquals(11f, drums.getBft()[0].getBpi(), 0);
    assertEquals(2, found.getOtherCharges().length);
    assertEquals(2, found.getInsuranceCharges().length);
  }

  @Test
  public void updateQuotationReplacesHeaderAndArticles() throws Exception {
    String name = customer();
    String id = create(quotation(name, 2, "Cartons", "Drums"));
    QuotationDTO changed = quotation(name, 2, "Boxes");
    changed.setId(id);
    changed.setPriceIndex(2.5f);
    quotation.updateQuotation(changed);
    assertEquals(Arrays.asList("2.5"), rows("SELECT price_index FROM quotation WHERE quotation_id = ?", id));
    // Boxes replaces both earlier articles; its two stations leave two bft rows.
    assertEquals(Arrays.asList("Boxes"), rows("SELECT article_name FROM quotation_details WHERE quotation_id = ?", id));
    assertEquals(2, count("bft_mixed_quotation", id));
  }

  @Test
  public void deleteQuotationRemovesEveryRowAndFreesTheCustomer() throws Exception {
    String name = customer();
    String id = create(quotation(name, 2, "Cartons", "Drums"));
    quotation.deleteQuotation(id, false);
    for (String table : TABLES) {
      assertEquals(table, 0, count(table, id));
    }
    // The quotation link comes back as the text null, since rows appends a null column that way;
    // deleting with inward false leaves type Consignor.
    assertEquals(Arrays.asList("null,Consignor"),
        rows("SELECT quotation_id, type_of_customer FROM customer WHERE name = ?", name));
  }

  @Test
  public void getQuotationListNamesEachQuotationsCustomer() throws Exception {
    String name = customer();
    String id = create(quotation(name, 2, "Cartons"));
    QuotationDTO listed = null;
    for (QuotationDTO each : quotation.getQuotationList()) {
      // Picks this test's quotation out of whatever others the table holds.
      if (each.getId().equals(id)) {
        listed = each;
      }
    }
    assertEquals(name, listed.getCustomerName());
    assertEquals("Cartons", listed.getQuotationDetails()[0].getArticleName());
  }

  @Test
  public void getQuotationDetailsGivesOneStationsRatesAndCharges() throws Exception {
    String id = create(quotation(customer(), 2, "Cartons", "Drums"));
    // From the builder, MAA rates are 20 + i per article and the MAA other charge is 40 with gsc
    // 4.
    ClientQuotationDTO client = quotation.getQuotationDetails(id, "MAA");
    HashMap<String, Float> rates = new HashMap<String, Float>();
    for (ClientQuotationDetailsDTO detail : client.getQuotationDetails()) {
      rates.put(detail.getArticleName(), detail.getBft());
    }
    assertEquals(20f, rates.get("Cartons"), 0);
    assertEquals(21f, rates.get("Drums"), 0);
    assertEquals(40f, client.getLrCharge(), 0);
    assertEquals(4f, client.getGsc(), 0);
    assertEquals(2, client.getInsuranceCharges().length);
  }

  @Test
  public void updatePriceIndexRevisesSeveralQuotations() throws Exception {
    String first = create(quotation(customer(), 2, "Cartons"));
    String second = create(quotation(customer(), 2, "Cartons"));
    HashMap<String, Float> indices = new HashMap<String, Float>();
    indices.put(first, 3.5f);
    indices.put(second, 4.5f);
    // Both ids get their new index; the byte 1 and the 5 are expected in increment and percent,
    // with edit set to 1.
    quotation.updatePriceIndex(indices, (byte) 1, 5f);
    String sql = "SELECT price_index, increment, percent, edit FROM quotation WHERE quotation_id = ?";
    assertEquals(Arrays.asList("3.5,1,5,1"), rows(sql, first));
    assertEquals(Arrays.asList("4.5,1,5,1"), rows(sql, second));
    // A NaN index is expected to make the update throw SQLException to the caller.
    indices.put(first, Float.NaN);
    try {
      quotation.updatePriceIndex(indices, (byte) 1, 5f);
      fail("a failed update must reach the caller");
    } catch (SQLException expected) {
    }
  }

  @Test
  public void approveSalesQuotationClearsIsApproved() throws Exception {
    QuotationDTO pending = quotation(customer(), 2, "Cartons");
    pending.setIs_Approved(1);
    String id = create(pending);
    quotation.approveSalesQuotation(id);
    assertEquals(Arrays.asList("0"), rows("SELECT is_approved FROM quotation WHERE quotation_id = ?", id));
  }

  @Test
  public void setCustomerLoginLandsOnTheQuotationsCustomer() throws Exception {
    String name = customer();
    String id = create(quotation(name, 2, "Cartons"));
    quotation.setCustomerLogin(id, "acme", "secret");
    assertEquals(Arrays.asList("acme,secret"), rows("SELECT username, password FROM customer WHERE name = ?", name));
  }

  @Test
  public void articleLinesFollowTheQuotationType() throws Exception {
    String sql = "SELECT article_name, charged_weight FROM quotation_details WHERE quotation_id = ?";
    // The cast passes one null article, so the builder makes one detail line; type 0 must still
    // store weight with charged weight 0.
    String byWeight = create(quotation(customer(), 0, (String) null));
    assertEquals(Arrays.asList("weight,0"), rows(sql, byWeight));
    String single = create(quotation(customer(), 1, "Cartons", "Drums"));
    // Type 1 keeps only the first article, Cartons at weight 10.
    assertEquals(Arrays.asList("Cartons,10"), rows(sql, single));
  }

  @Test
  public void chargeRowsAreStoredOnlyForTheirTypes() throws Exception {
    QuotationDTO plain = quotation(customer(), 2, "Cartons");
    plain.setLrchargeType((byte) 0);
    plain.setGscType((byte) 0);
    // Type 2 for insurance and 0 for both lr charge and gsc should store no charge rows.
    plain.setInsuranceChargeType((byte) 2);
    String id = create(plain);
    assertEquals(0, count("lr_charge_quotation", id));
    assertEquals(0, count("insurance_charge", id));
  }

  @Test
  public void aCustomerNotOnFileGetsNothing() throws Exception {
    // Counting every quotation before and after shows that the refused create left no row behind.
    int before = rows("SELECT quotation_id FROM quotation").size();
    try {
      // The name is never inserted as a customer, so it is not on file.
      create(quotation("nobody " + System.nanoTime(), 2, "Cartons"));
      fail("a quotation for no customer must not pass as saved");
    } catch (BusinessException expected) {
    }
    assertEquals(before, rows("SELECT quotation_id FROM quotation").size());
    // Another unknown name; getQuotation is expected to give null.
    assertNull(quotation.getQuotation("nobody " + System.nanoTime()));
  }

  @Test
  public void deletingAnInwardQuotationLeavesAConsignee() throws Exception {
    String name = customer();
    String id = create(quotation(name, 2, "Cartons"));
    quotation.deleteQuotation(id, true);
    assertEquals(Arrays.asList("Consignee"), rows("SELECT type_of_customer FROM customer WHERE name = ?", name));
  }

  @Test
  public void getQuotationDetailsFallsBackToSundrySlabsAndSkipsOtherChargeTypes() throws Exception {
    QuotationDTO other = quotation(customer(), 2, "Cartons");
    other.setLrchargeType((byte) 2);
    other.setGscType((byte) 2);
    other.setInsuranceChargeType((byte) 0);
    String id = create(other);
    // A sundry slab with the recognisable bound 777 is added so the fallback can be spotted;
    // finally removes it even when an assert fails.
    rows("INSERT INTO insurance_charge (quotation_id, from_value, to_value, charge_value) VALUES ('sundry', 0, 777, 7)");
    try {
      ClientQuotationDTO client = quotation.getQuotationDetails(id, "BLR");
      boolean sundry = false;
      for (InsuranceDTO slab : client.getInsuranceCharges()) {
        sundry |= slab.getToValue() == 777f;
      }
      assertTrue(sundry);
      assertEquals(0f, client.getLrCharge(), 0);
      assertEquals(0f, client.getGsc(), 0);
      // XXX appears in none of the quotation's station entries, so null is expected.
      assertNull(quotation.getQuotationDetails(id, "XXX"));
    } finally {
      rows("DELETE FROM insurance_charge WHERE quotation_id = 'sundry' AND to_value = 777");
    }
  }

  @Test
  public void getQuotationListIsNullWithoutQuotations() throws Exception {
    // Only meaningful when no quotation is linked to a customer; otherwise the test is skipped
    // rather than failed.
    Assume.assumeTrue(rows("SELECT a.quotation_id FROM quotation a JOIN customer b ON b.quotation_id = a.quotation_id").isEmpty());
    assertNull(quotation.getQuotationList());
  }

  private String customer() throws Exception {
    // nanoTime keeps names distinct between calls and runs; station HYD matches the builder.
    String name = "customer " + System.nanoTime();
    rows("INSERT INTO customer (name, station_code) VALUES (?, 'HYD')", name);
    customers.add(name);
    return name;
  }

  /** Creates the quotation a second after the last one (ids have one-second resolution); gives its id. */
  private String create(QuotationDTO dto) throws Exception {
    // Polls every 50 ms until the clock reaches a later second: if the last create finished at
    // second 1000 and now is 1000.4, it waits until 1001.
    while (System.currentTimeMillis() / 1000 <= lastCreateSecond) {
      Thread.sleep(50);
    }
    quotation.createQuotation(dto);
    lastCreateSecond = System.currentTimeMillis() / 1000;
    // The id is read back through the customer's link; null means createQuotation linked nothing.
    List<String> ids = rows("SELECT quotation_id FROM customer WHERE name = ?", dto.getCustomerName());
    return ids.isEmpty() ? null : ids.get(0);
  }

  /**
   * Article i gets weight 10 × (i + 1) and rates BLR 10 + i and MAA 20 + i; every quotation has
   * BLR and MAA other charges and two slabs, with all charge types set to 1.
   */
  private QuotationDTO quotation(String customer, int type, String... articles) {
    QuotationDTO dto = new QuotationDTO();
    dto.setCustomerName(customer);
    dto.setStationCode("HYD");
    dto.setType((byte) type);
    dto.setPriceIndex(1.5f);
    dto.setServiceTax(true);
    dto.setLrchargeType((byte) 1);
    dto.setGscType((byte) 1);
    dto.setInsuranceChargeType((byte) 1);
    dto.setRoundOffDigits(2);
    QuotationDetailsDTO[] details = new QuotationDetailsDTO[articles.length];
    for (int i = 0; i < articles.length; i++) {
      details[i] = new QuotationDetailsDTO();
      details[i].setArticleName(articles[i]);
      details[i].setChargedWeight(10 * (i + 1));
      details[i].setBft(new BftDTO[] {bft("BLR", 10 + i), bft("MAA", 20 + i)});
    }
    dto.setQuotationDetails(details);
    dto.setOtherCharges(new OtherChargesDTO[] {other("BLR", 30, 3), other("MAA", 40, 4)});
    dto.setInsuranceCharges(new InsuranceDTO[] {insurance(0, 1000, 1), insurance(1000, 5000, 2)});
    return dto;
  }

  private BftDTO bft(String station, float rate) {
    BftDTO bft = new BftDTO();
    bft.setStationCode(station);
    bft.setBpi(rate);
    return bft;
  }

  private OtherChargesDTO other(String station, float lrCharge, float gsc) {
    OtherChargesDTO other = new OtherChargesDTO();
    other.setStationCode(station);
    other.setLrCharge(lrCharge);
    other.setGsc(gsc);
    return other;
  }

  private InsuranceDTO insurance(float from, float to, float charge) {
    InsuranceDTO insurance = new InsuranceDTO();
    insurance.setFromValue(from);
    insurance.setToValue(to);
    insurance.setInsuranceChargeValue(charge);
    return insurance;
  }

  /**
   * Counts rows of table carrying the id; table is placed into the SQL text, and only id is bound.
   */
  private int count(String table, String id) throws Exception {
    return rows("SELECT quotation_id FROM " + table + " WHERE quotation_id = ?", id).size();
  }

  /** Runs SQL with parameters; for a query, gives each row as its columns joined by commas. */
  private static List<String> rows(String sql, Object... params) throws Exception {
    List<String> result = new ArrayList<String>();
    // A new connection per call, closed in finally, which also ends the statement and result set.
    Connection con = new DBHelper().getConnection();
    try {
      PreparedStatement ps = con.prepareStatement(sql);
      for (int i = 0; i < params.length; i++) {
        ps.setObject(i + 1, params[i]);
      }
      // execute is true only for a result set; for an update, insert or delete the list stays
      // empty.
      if (ps.execute()) {
        ResultSet rs = ps.getResultSet();
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next()) {
          StringBuilder row = new StringBuilder();
          for (int c = 1; c <= columns; c++) {
            // A SQL NULL column reads as null and is appended as the text null.
            row.append(c > 1 ? "," : "").append(rs.getString(c));
          }
          result.add(row.toString());
        }
      }
    } finally {
      con.close();
    }
    return result;
  }
}
