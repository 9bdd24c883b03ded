/*
 * Serializable holder for one article line of a quotation: its name, charged weight, a type byte
 * and a value for each of several charges, and one BftDTO per station. No field is checked or
 * derived here; every field starts at zero or null and setters store what they are given.
 */
package hm.akr.dto;

import java.io.Serializable;

public class QuotationDetailsDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * For a type 0 quotation the tests expect the stored name to be weight whatever is set here.
	 */
	private String articleName=null;
	/**
	 * The test builder gives article i a weight of 10 × (i + 1), so the second article weighs 20.
	 */
	private float chargedWeight=0.0f;
	private byte ccchargeType=0;
	private float ccchargeValue=0.0f;
	private byte dcchargeType=0;
	private float dcchargeValue=0.0f;
	private byte ddchargeType=0;
	private float minDdchargeValue=0.0f;
	private float ddchargeArticle=0.0f;
	private byte iechargeType=0;
	private float iechargeValue=0.0f;
	private byte lcchargeType=0;
	private float lcchargeValue=0.0f;
	/**
	 * Stored as the same array reference that is passed in; QuotationBeanTest expects one
	 * bft_mixed_quotation row per entry per article, so two articles with two stations each make
	 * four rows.
	 */
	private BftDTO[] bft=null;
	public String getArticleName() {
		return articleName;
	}
	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}
	public float getChargedWeight() {
		return chargedWeight;
	}
	public void setChargedWeight(float chargedWeight) {
		this.chargedWeight = chargedWeight;
	}
	public byte getCcchargeType() {
		return ccchargeType;
	}
	public void setCcchargeType(byte ccchargeType) {
		this.ccchargeType = ccchargeType;
	}
	public float getCcchargeValue() {
		return ccchargeValue;
	}
	public void setCcchargeValue(float ccchargeValue) {
		this.ccchargeValue = ccchargeValue;
	}
	public byte getDcchargeType() {
		return dcchargeType;
	}
	public void setDcchargeType(byte dcchargeType) {
		this.dcchargeType = dcchargeType;
	}
	public float getDcchargeValue() {
		return dcchargeValue;
	}
	public void setDcchargeValue(float dcchargeValue) {
		this.dcchargeValue = dcchargeValue;
	}
	public byte getDdchargeType() {
		return ddchargeType;
	}
	public void setDdchargeType(byte ddchargeType) {
		this.ddchargeType = ddchargeType;
	}
	public float getMinDdchargeValue() {
		return minDdchargeValue;
	}
	public void setMinDdchargeValue(float minDdchargeValue) {
		this.minDdchargeValue = minDdchargeValue;
	}
	public float getDdchargeArticle() {
		return ddchargeArticle;
	}
	public void setDdchargeArticle(float ddchargeArticle) {
		this.ddchargeArticle = ddchargeArticle;
	}
	public byte getIechargeType() {
		return iechargeType;
	}
	public void setIechargeType(byte iechargeType) {
		this.iechargeType = iechargeType;
	}
	public float getIechargeValue() {
		return iechargeValue;
	}
	public void setIechargeValue(float iechargeValue) {
		this.iechargeValue = iechargeValue;
	}
	public byte getLcchargeType() {
		return lcchargeType;
	}
	public void setLcchargeType(byte lcchargeType) {
		this.lcchargeType = lcchargeType;
	}
	public float getLcchargeValue() {
		return lcchargeValue;
	}
	public void setLcchargeValue(float lcchargeValue) {
		this.lcchargeValue = lcchargeValue;
	}
	public BftDTO[] getBft() {
		return bft;
	}
	public void setBft(BftDTO[] bft) {
		this.bft = bft;
	}
}
