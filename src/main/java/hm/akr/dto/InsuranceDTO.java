/*
 * Serializable holder for one insurance slab: a value range from fromValue to toValue and the
 * charge for it; QuotationBeanTest uses adjacent slabs 0–1000 and 1000–5000 with charges 1 and 2.
 */
package hm.akr.dto;

import java.io.Serializable;

public class InsuranceDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private float fromValue=0.0f;
	private float toValue=0.0f;
	private float insuranceChargeValue=0.0f;
	public float getFromValue() {
		return fromValue;
	}
	public void setFromValue(float fromValue) {
		this.fromValue = fromValue;
	}
	public float getToValue() {
		return toValue;
	}
	public void setToValue(float toValue) {
		this.toValue = toValue;
	}
	public float getInsuranceChargeValue() {
		return insuranceChargeValue;
	}
	public void setInsuranceChargeValue(float insuranceChargeValue) {
		this.insuranceChargeValue = insuranceChargeValue;
	}
}
