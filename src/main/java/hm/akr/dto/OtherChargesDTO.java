/*
 * Carries a station code with two float charges, lrCharge and gsc, as a serializable bean whose
 * fields start at null and zero and are set without checks.
 */
package hm.akr.dto;

import java.io.Serializable;

public class OtherChargesDTO implements Serializable {
   
	private static final long serialVersionUID = 1L;
	private String stationCode=null;
	private float lrCharge=0.0f;
	private float gsc=0.0f;
	public String getStationCode() {
		return stationCode;
	}
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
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
	
}
