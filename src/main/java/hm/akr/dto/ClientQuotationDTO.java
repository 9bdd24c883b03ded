/*
 * Serializable holder for one station's view of a quotation: it carries a single lrCharge and gsc
 * instead of per-station charge entries, and its articles come as ClientQuotationDetailsDTO.
 * QuotationBeanTest expects getQuotationDetails(id, "MAA") to fill lrCharge 40 and gsc 4 from that
 * station's charges, and each article's rate from its MAA bft entry.
 */
package hm.akr.dto;

import java.io.Serializable;

public class ClientQuotationDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private byte type=0;
	private boolean inward=false;
	private float minFreightValue=0.0f;
	private float minWeightValue=0.0f;
	private byte lrchargeType=0;
	private byte gscType=0;
	private byte insuranceChargeType=0;
	private boolean serviceTax=false;
	/**
	 * QuotationBeanTest expects this and gsc to stay 0 when the quotation's lrchargeType and
	 * gscType are 2.
	 */
	private float lrCharge=0.0f;
	private float gsc=0.0f;
	/**
	 * Both arrays start null and are stored and returned as the same references, so editing a
	 * returned array changes this object.
	 */
	private ClientQuotationDetailsDTO[] quotationDetails=null;
	/**
	 * Expected to hold the quotation's own slabs, or sundry slabs when its insuranceChargeType is
	 * 0.
	 */
	private InsuranceDTO[] insuranceCharges=null;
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
	public float getLrCharge() {
		return lrCharge;
	}
	public void setLrCharge(float lrCharge) {
		this.lrCharge = lrCharge;
	}
	public float getGsc() {
		return gsc;
	}
	public void setGsc(float gsc) {
		this.gsc = gsc;
	}
	public ClientQuotationDetailsDTO[] getQuotationDetails() {
		return quotationDetails;
	}
	public void setQuotationDetails(ClientQuotationDetailsDTO[] quotationDetails) {
		this.quotationDetails = quotationDetails;
	}
	public InsuranceDTO[] getInsuranceCharges() {
		return insuranceCharges;
	}
	public void setInsuranceCharges(InsuranceDTO[] insuranceCharges) {
		this.insuranceCharges = insuranceCharges;
	}
}
