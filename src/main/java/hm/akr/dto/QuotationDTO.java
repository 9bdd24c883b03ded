/*
 * Serializable holder for a whole quotation as stored and returned by the quotation bean: header
 * values, the customer it belongs to, articles with per-station rates, per-station other charges
 * and insurance slabs. Array getters hand back the stored array itself, not a copy, and every
 * field starts at zero, false or null.
 */
package hm.akr.dto;

import java.io.Serializable;

public class QuotationDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * QuotationBeanTest reads ids of the form Q followed by twelve digits after createQuotation,
	 * and sets this before updateQuotation to choose the quotation to rewrite.
	 */
	private String id=null;
	/**
	 * The tests expect 0 to store one line named weight with weight 0, 1 to store only the first
	 * article and 2 to store every article.
	 */
	private byte type=0;
	private boolean inward=false;
	private String stationCode=null;
	private float priceIndex=0.0f;
	private float minFreightValue=0.0f;
	private float minWeightValue=0.0f;
	/**
	 * With this and gscType at 1 the tests expect one lr_charge_quotation row per other-charges
	 * entry; with both at 0, none.
	 */
	private byte lrchargeType=0;
	private byte gscType=0;
	/**
	 * Type 1 stores each insurance slab; type 2 stores none.
	 */
	private byte insuranceChargeType=0;
	private boolean serviceTax=false;
	private int roundOffDigits=0;
	/**
	 * approveSalesQuotation is expected to set this back to 0 in the stored row.
	 */
	private int is_Approved=0;
	/**
	 * Must match an existing customer name; otherwise createQuotation is expected to throw
	 * BusinessException and store nothing.
	 */
	private String customerName=null;
	private QuotationDetailsDTO[] quotationDetails=null;
	private OtherChargesDTO[] otherCharges=null;
	private InsuranceDTO[] insuranceCharges=null;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public byte getType() {
		return type;
	}
	public void setType(byte type) {
		this.type = type;
	}
	public boolean isInward() {
		return inward;
	}
	public void setInward(boolean inward) {
		this.inward = inward;
	}
	public String getStationCode() {
		return stationCode;
	}
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	public float getPriceIndex() {
		return priceIndex;
	}
	public void setPriceIndex(float priceIndex) {
		this.priceIndex = priceIndex;
	}
	public float getMinFreightValue() {
		return minFreightValue;
	}
	public void setMinFreightValue(float minFreightValue) {
		this.minFreightValue = minFreightValue;
	}
	public float getMinWeightValue() {
		return minWeightValue;
	}
	public void setMinWeightValue(float minWeightValue) {
		this.minWeightValue = minWeightValue;
	}
	public byte getLrchargeType() {
		return lrchargeType;
	}
	public void setLrchargeType(byte lrchargeType) {
		this.lrchargeType = lrchargeType;
	}
	public byte getGscType() {
		return gscType;
	}
	public void setGscType(byte gscType) {
		this.gscType = gscType;
	}
	public byte getInsuranceChargeType() {
		return insuranceChargeType;
	}
	public void setInsuranceChargeType(byte insuranceChargeType) {
		this.insuranceChargeType = insuranceChargeType;
	}
	public boolean isServiceTax() {
		return serviceTax;
	}
	public void setServiceTax(boolean serviceTax) {
		this.serviceTax = serviceTax;
	}
	public int getRoundOffDigits() {
		return roundOffDigits;
	}
	public void setRoundOffDigits(int roundOffDigits) {
		this.roundOffDigits = roundOffDigits;
	}
	public int getIs_Approved() {
		return is_Approved;
	}
	public void setIs_Approved(int is_Approved) {
		this.is_Approved = is_Approved;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public QuotationDetailsDTO[] getQuotationDetails() {
		return quotationDetails;
	}
	public void setQuotationDetails(QuotationDetailsDTO[] quotationDetails) {
		this.quotationDetails = quotationDetails;
	}
	public OtherChargesDTO[] getOtherCharges() {
		return otherCharges;
	}
	public void setOtherCharges(OtherChargesDTO[] otherCharges) {
		this.otherCharges = otherCharges;
	}
	public InsuranceDTO[] getInsuranceCharges() {
		return insuranceCharges;
	}
	public void setInsuranceCharges(InsuranceDTO[] insuranceCharges) {
		this.insuranceCharges = insuranceCharges;
	}
}
