/*
 * Serializable holder pairing a station code with its bpi value; QuotationBeanTest sets one per
 * station on each article and reads them back through getQuotation.
 */
package hm.akr.dto;

import java.io.Serializable;

public class BftDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String stationCode=null;
	private float bpi=0.0f;
	private byte bftChanged=0;
	public String getStationCode() {
		return stationCode;
	}
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	public float getBpi() {
		return bpi;
	}
	public void setBpi(float bpi) {
		this.bpi = bpi;
	}
	public byte getBftChanged() {
		return bftChanged;
	}
	public void setBftChanged(byte bftChanged) {
		this.bftChanged = bftChanged;
	}
}
