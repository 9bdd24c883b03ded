/*
 * Carries one article's weight and charge settings as a serializable bean: an article name, a
 * charged weight, charge groups that each pair a byte type code with float amounts, and a
 * standalone bft value. Fields start at null or zero and change only through their matching
 * setters, which store any value as given, so callers decide how codes and amounts combine.
 */
package hm.akr.dto;

import java.io.Serializable;

public class ClientQuotationDetailsDTO implements Serializable { 
	
	/**
	 * Fixed at 1, so deserialization does not depend on a computed UID; if fields are added, older
	 * serialized forms still load, with the new fields left at 0 or null.
	 */
	private static final long serialVersionUID = 1L;
	
	private String articleName=null;
	private float chargedWeight=0.0f;
	/**
	 * Type codes default to 0 and are not limited to any set of codes here, so an unset group and
	 * a group with code 0 look the same.
	 */
	private byte ccchargeType=0;
	private float ccchargeValue=0.0f;
	private byte dcchargeType=0;
	private float dcchargeValue=0.0f;
	/**
	 * The dd group has no single value: its type is paired with a minimum value and a separate
	 * article value.
	 */
	private byte ddchargeType=0;
	private float minDdchargeValue=0.0f;
	private float ddchargeArticle=0.0f;
	private byte iechargeType=0;
	private float iechargeValue=0.0f;
	private byte lcchargeType=0;
	private float lcchargeValue=0.0f;
	/**
	 * bft has no type code paired with it.
	 */
	private float bft=0.0f;
	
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
	public float getBft() {
		return bft;
	}
	public void setBft(float bft) {
		this.bft = bft;
	}
	
	

}
