/*
 * Stores and loads freight quotations spread over the quotation, quotation_details,
 * bft_mixed_quotation, lr_charge_quotation, insurance_charge and customer tables. Each public
 * method gets its own connection from DBHelper. Create, update and delete switch off auto-commit,
 * call per-table private helpers on that one connection in a fixed order, then commit, or roll
 * back if any step throws. Read paths query the header row first and then attach insurance slabs,
 * per-station charges and detail rows, and each detail row pulls its own station card rates. A
 * separate client read flattens one quotation for a single destination station.
 */
package com.hm.dao;

import hm.akr.dto.BftDTO;
import hm.akr.dto.ClientQuotationDTO;
import hm.akr.dto.ClientQuotationDetailsDTO;
import hm.akr.dto.InsuranceDTO;
import hm.akr.dto.OtherChargesDTO;
import hm.akr.dto.QuotationDTO;
import hm.akr.dto.QuotationDetailsDTO;
import hm.akr.exceptions.BusinessException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields. Every public method opens and closes its own connection, so an instance carries
 * no state between calls and private helpers share only the connection passed to them.
 */
public class QuotationDAO implements DAOConstants, IQuotationDAO {

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 * 
	 */

	private void insertQuotation(Connection con, QuotationDTO quotation)
			throws BusinessException, Exception {

		// Inserts the single header row. Parameter indexes 1 to 13 follow the column list in
		// order, so adding a column means renumbering every set call after it.
		PreparedStatement pst = null;
		try {
			pst = con
					.prepareStatement("INSERT INTO quotation( quotation_id,type,booking_type,station_id,price_index,min_freight_value, min_weight_value,lr_charge_type,service_tax,gsc_charge_type,ins_charge_type,round_off_digits,is_approved) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
			if (pst != null) {
				pst.setString(1, quotation.getId());
				pst.setByte(2, quotation.getType());
				// booking_type holds the inward flag as a boolean; getQuotation and
				// getQuotationList read it back with getBoolean into setInward.
				pst.setBoolean(3, quotation.isInward());
				pst.setString(4, quotation.getStationCode());
				pst.setFloat(5, quotation.getPriceIndex());
				pst.setFloat(6, quotation.getMinFreightValue());
				pst.setFloat(7, quotation.getMinWeightValue());
				pst.setByte(8, quotation.getLrchargeType());
				pst.setBoolean(9, quotation.isServiceTax());
				pst.setByte(10, quotation.getGscType());
				pst.setByte(11, quotation.getInsuranceChargeType());
				pst.setInt(12, quotation.getRoundOffDigits());
				// is_approved is written from the DTO only here; updateQuotation leaves it alone
				// and approveSalesQuotation later sets it to 0.
				pst.setInt(13, quotation.getIs_Approved());
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			// Rethrows unchanged so the public caller's catch block can roll back the whole
			// transaction.
			throw exception;
		} finally {
			// Close failures are swallowed so they cannot replace an exception already leaving the
			// try block.
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void insertQuotationDetails(Connection con, QuotationDTO quotation)
			throws BusinessException, Exception {
		// Writes detail rows as one batch, and the row count depends on quotation type. Type 2
		// writes one row per QuotationDetailsDTO, types 1 and 0 write only element 0, and any
		// other type adds nothing, so executeBatch then writes no rows.
		PreparedStatement pst = null;

		try {

			pst = con
					.prepareStatement("INSERT INTO quotation_details( quotation_id,article_name,charged_weight, cc_charge_type,cc_charge_value, dc_charge_type,dc_charge_value, dd_charge_type,min_dd_value,dd_charge_article, ie_charge_type,ie_charge_value, lc_charge_type,lc_charge_value) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			if (pst != null) {
				// The details array is read before the type branch, so a null array throws
				// NullPointerException whatever the type.
				int batch_count = quotation.getQuotationDetails().length;
				// Type 2 writes one row per article. For example, three details give three batched
				// inserts that share the same quotation_id and differ in article name, weight and
				// charges.
				if (quotation.getType() == 2) {
					for (int i = 0; i < batch_count; i++) {

						// The parameters are rebound on every pass. addBatch records the current
						// parameter set, and values left from the previous row would otherwise
						// carry into the next one.
						pst.setString(1, quotation.getId());
						pst.setString(2, quotation.getQuotationDetails()[i]
								.getArticleName());
						pst.setFloat(3, quotation.getQuotationDetails()[i]
								.getChargedWeight());
						pst.setByte(4, quotation.getQuotationDetails()[i]
								.getCcchargeType());
						pst.setFloat(5, quotation.getQuotationDetails()[i]
								.getCcchargeValue());
						pst.setByte(6, quotation.getQuotationDetails()[i]
								.getDcchargeType());
						pst.setFloat(7, quotation.getQuotationDetails()[i]
								.getDcchargeValue());
						pst.setByte(8, quotation.getQuotationDetails()[i]
								.getDdchargeType());
						pst.setFloat(9, quotation.getQuotationDetails()[i]
								.getMinDdchargeValue());
						pst.setFloat(10, quotation.getQuotationDetails()[i]
								.getDdchargeArticle());
						pst.setByte(11, quotation.getQuotationDetails()[i]
								.getIechargeType());
						pst.setFloat(12, quotation.getQuotationDetails()[i]
								.getIechargeValue());
						pst.setByte(13, quotation.getQuotationDetails()[i]
								.getLcchargeType());
						pst.setFloat(14, quotation.getQuotationDetails()[i]
								.getLcchargeValue());
						pst.addBatch();
					}
				} else if (quotation.getType() == 1) {
					pst.setString(1, quotation.getId());
					pst.setString(2, quotation.getQuotationDetails()[0]
							.getArticleName());
					pst.setFloat(3, quotation.getQuotationDetails()[0]
							.getChargedWeight());
					pst.setByte(4, quotation.getQuotationDetails()[0]
							.getCcchargeType());
					pst.setFloat(5, quotation.getQuotationDetails()[0]
							.getCcchargeValue());
					pst.setByte(6, quotation.getQuotationDetails()[0]
							.getDcchargeType());
					pst.setFloat(7, quotation.getQuotationDetails()[0]
							.getDcchargeValue());
					pst.setByte(8, quotation.getQuotationDetails()[0]
							.getDdchargeType());
					pst.setFloat(9, quotation.getQuotationDetails()[0]
							.getMinDdchargeValue());
					pst.setFloat(10, quotation.getQuotationDetails()[0]
							.getDdchargeArticle());
					pst.setByte(11, quotation.getQuotationDetails()[0]
							.getIechargeType());
					pst.setFloat(12, quotation.getQuotationDetails()[0]
							.getIechargeValue());
					pst.setByte(13, quotation.getQuotationDetails()[0]
							.getLcchargeType());
					pst.setFloat(14, quotation.getQuotationDetails()[0]
							.getLcchargeValue());
					pst.addBatch();
				} else if (quotation.getType() == 0) {
					pst.setString(1, quotation.getId());
					pst.setString(2, "weight");
					pst.setFloat(3, 0);
					pst.setByte(4, quotation.getQuotationDetails()[0]
							.getCcchargeType());
					pst.setFloat(5, quotation.getQuotationDetails()[0]
							.getCcchargeValue());
					pst.setByte(6, quotation.getQuotationDetails()[0]
							.getDcchargeType());
					pst.setFloat(7, quotation.getQuotationDetails()[0]
							.getDcchargeValue());
					pst.setByte(8, quotation.getQuotationDetails()[0]
							.getDdchargeType());
					pst.setFloat(9, quotation.getQuotationDetails()[0]
							.getMinDdchargeValue());
					pst.setFloat(10, quotation.getQuotationDetails()[0]
							.getDdchargeArticle());
					pst.setByte(11, quotation.getQuotationDetails()[0]
							.getIechargeType());
					pst.setFloat(12, quotation.getQuotationDetails()[0]
							.getIechargeValue());
					pst.setByte(13, quotation.getQuotationDetails()[0]
							.getLcchargeType());
					pst.setFloat(14, quotation.getQuotationDetails()[0]
							.getLcchargeValue());
					pst.addBatch();
				}
				// Nothing reaches the database until this call sends every queued row in one round
				// trip.
				pst.executeBatch();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}

	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void insertQuotationBFT(Connection con, QuotationDTO quotation)
			throws BusinessException, Exception {
		// Writes one bft_mixed_quotation row for each station rate of each detail. For example,
		// two details carrying five station rates each give ten rows across two batches.
		PreparedStatement pst = null;
		QuotationDetailsDTO[] quotationdetails = null;
		BftDTO[] bft = null;
		int batch_count = 0, bft_count = 0;
		try {
			quotationdetails = quotation.getQuotationDetails();
			batch_count = quotationdetails.length;
			for (int i = 0; i < batch_count; i++) {
				bft = quotationdetails[i].getBft();
				// Every detail needs a non-null bft array; a null one throws NullPointerException,
				// and the caller rolls back everything written so far.
				bft_count = bft.length;
				// A fresh statement is prepared for each detail and closed after its batch runs.
				// The finally block closes the last one again, which JDBC treats as a no-op on a
				// closed statement.
				pst = con
						.prepareStatement("INSERT INTO bft_mixed_quotation( quotation_id,article_name,station_id,card_rate,bft_changed) VALUES(?,?,?,?,?)");
				for (int j = 0; j < bft_count; j++) {
					if (pst != null) {
						pst.setString(1, quotation.getId());
						// A null article name is stored as "weight", the same fixed name
						// insertQuotationDetails writes for type 0. This keeps rate rows findable
						// by article name on reads.
						if (quotationdetails[i].getArticleName() == null) {
							pst.setString(2, "weight");
						} else {
							pst.setString(2, quotationdetails[i]
									.getArticleName());
						}
						pst.setString(3, bft[j].getStationCode());
						// card_rate comes from getBpi, and getQuotationBFT reads it back into
						// setBpi. bft_changed is stored but never read back by this class.
						pst.setFloat(4, bft[j].getBpi());
						pst.setByte(5, bft[j].getBftChanged());
						pst.addBatch();
					}
				}
				pst.executeBatch();
				pst.close();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void insertOtherQuotationCharges(Connection con,
			QuotationDTO quotation) throws BusinessException, Exception {
		// Writes one lr_charge_quotation row per OtherChargesDTO, keyed by station. The public
		// callers run it only when the LR charge type or the GSC type is non-zero.
		PreparedStatement pst = null;
		OtherChargesDTO[] other = null;
		int batch_count = 0;
		try {
			pst = con
					.prepareStatement("INSERT INTO lr_charge_quotation( quotation_id,station_id,lr_charge,gsc) VALUES(?,?,?,?)");
			if (pst != null) {
				// getOtherCharges must be non-null here; an empty array just sends an empty batch.
				batch_count = quotation.getOtherCharges().length;
				for (int i = 0; i < batch_count; i++) {
					pst.setString(1, quotation.getId());
					pst.setString(2, quotation.getOtherCharges()[i]
							.getStationCode());
					pst.setFloat(3, quotation.getOtherCharges()[i]
							.getLrCharge());
					pst.setFloat(4, quotation.getOtherCharges()[i].getGsc());
					pst.addBatch();
				}
				pst.executeBatch();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void insertQuotationInsurance(Connection con, QuotationDTO quotation)
			throws BusinessException, Exception {
		// Writes the insurance slab rows (from value, to value, charge value) under the fixed
		// article name 'DEFAULT' that the SQL text supplies. The public callers run it only when
		// the insurance charge type is 1.
		PreparedStatement pst = null;
		int batch_count = 0;
		try {
			pst = con
					.prepareStatement("INSERT INTO insurance_charge( quotation_id,article_name,from_value,to_value,charge_value) VALUES(?,'DEFAULT',?,?,?)");
			if (pst != null) {
				batch_count = quotation.getInsuranceCharges().length;
				for (int i = 0; i < batch_count; i++) {
					pst.setString(1, quotation.getId());
					pst.setFloat(2, quotation.getInsuranceCharges()[i]
							.getFromValue());
					pst.setFloat(3, quotation.getInsuranceCharges()[i]
							.getToValue());
					pst.setFloat(4, quotation.getInsuranceCharges()[i]
							.getInsuranceChargeValue());

					pst.addBatch();
				}
				pst.executeBatch();
			}

		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}

	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void insertCustomerQuotation(Connection con, QuotationDTO quotation)
			throws BusinessException, Exception {

		// Inserts a customer row that ties the customer name and station code to this quotation
		// id.
		PreparedStatement pst = null;
		try {
			pst = con
					.prepareStatement("INSERT INTO customer( name,station_code,quotation_id) VALUES (?,?,?)");
			if (pst != null) {
				pst.setString(1, quotation.getCustomerName());
				pst.setString(2, quotation.getStationCode());
				pst.setString(3, quotation.getId());
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotationId
	 * @return
	 * @throws Exception
	 */
	private QuotationDTO getQuotation(Connection con, String quotationId)
			throws Exception {
		// Loads one quotation header. Only when that row exists does it attach insurance slabs,
		// per-station charges and details through three more queries on the same connection. With
		// no matching header it returns null.
		PreparedStatement ps = null;
		ResultSet rs = null;
		InsuranceDTO[] ins_charges = null;
		OtherChargesDTO[] othercharge = null;
		QuotationDetailsDTO[] quotation_details = null;
		QuotationDTO quotation = null;

		try {
			ps = con
					.prepareStatement("SELECT  type,booking_type,station_id,price_index,min_freight_value, min_weight_value,lr_charge_type,service_tax,gsc_charge_type,ins_charge_type,round_off_digits FROM quotation WHERE quotation_id = ?");
			if (ps != null) {
				ps.setString(1, quotationId);
				rs = ps.executeQuery();
				// Only the first matching row is read; any later rows with the same id are
				// ignored.
				if (rs.next()) {
					if (quotation == null) {
						quotation = new QuotationDTO();
					}
					// The id is taken from the argument, since the SELECT does not return the
					// quotation_id column.
					quotation.setId(quotationId);
					quotation.setType(rs.getByte("type"));
					quotation.setInward(rs.getBoolean("booking_type"));
					quotation.setStationCode(rs.getString("station_id"));
					quotation.setPriceIndex(rs.getFloat("price_index"));
					quotation.setMinFreightValue(rs
							.getFloat("min_freight_value"));
					quotation
							.setMinWeightValue(rs.getFloat("min_weight_value"));
					quotation.setLrchargeType(rs.getByte("lr_charge_type"));
					quotation.setGscType(rs.getByte("gsc_charge_type"));
					quotation.setServiceTax(rs.getBoolean("service_tax"));
					quotation.setInsuranceChargeType(rs.getByte("ins_charge_type"));
					quotation.setRoundOffDigits(rs.getInt("round_off_digits"));

					// These child lookups return null rather than a zero-length array when they
					// find no rows, so the DTO may hold null arrays.
					ins_charges = getQuotationInsurance(con, quotationId);
					quotation.setInsuranceCharges(ins_charges);

					othercharge = getOtherQuotationCharge(con, quotationId);
					quotation.setOtherCharges(othercharge);

					quotation_details = getQuotationDetails(con, quotationId);
					quotation.setQuotationDetails(quotation_details);
				}
			}
		} catch (SQLException sqlexception) {
			// Logs and rethrows. The SQLException branch must come before the Exception branch,
			// because SQLException is a subclass of Exception.
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {

			// The result set is closed before its statement. If a close throws, the catch tries
			// both again, and a second failure propagates out of finally.
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}

			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}

			}
		}

		return quotation;
	}

	/**
	 * 
	 * @param con
	 * @param quotationId
	 * @return
	 * @throws Exception
	 */

	private QuotationDetailsDTO[] getQuotationDetails(Connection con,
			String quotationId) throws Exception {
		// Reads every detail row of a quotation. For each row a nested query on the same
		// connection fetches that article's station card rates while this result set is still
		// open.
		PreparedStatement ps = null;
		ResultSet rs = null;
		BftDTO[] bft_charges = null;
		ArrayList<QuotationDetailsDTO> quotation_details = new ArrayList<QuotationDetailsDTO>();
		QuotationDetailsDTO quotationDetail = null;
		try {
			ps = con
					.prepareStatement("SELECT article_name,charged_weight,cc_charge_type,cc_charge_value,dc_charge_type,dc_charge_value,dd_charge_type,min_dd_value,dd_charge_article,ie_charge_type,ie_charge_value,lc_charge_type,lc_charge_value FROM quotation_details WHERE quotation_id = ?");
			if (ps != null) {
				ps.setString(1, quotationId);
				rs = ps.executeQuery();
				while (rs.next()) {
					quotationDetail = new QuotationDetailsDTO();
					quotationDetail.setArticleName(rs.getString("article_name"));
					quotationDetail.setChargedWeight(rs
							.getFloat("charged_weight"));
					quotationDetail.setCcchargeType(rs
							.getByte("cc_charge_type"));
					quotationDetail.setCcchargeValue(rs
							.getFloat("cc_charge_value"));
					quotationDetail.setDcchargeType(rs
							.getByte("dc_charge_type"));
					quotationDetail.setDcchargeValue(rs
							.getFloat("dc_charge_value"));
					quotationDetail.setDdchargeType(rs
							.getByte("dd_charge_type"));
					quotationDetail.setMinDdchargeValue(rs
							.getFloat("min_dd_value"));
					quotationDetail.setDdchargeArticle(rs
							.getFloat("dd_charge_article"));
					quotationDetail
							.setIechargeType(rs.getByte("ie_charge_type"));
					quotationDetail.setIechargeValue(rs
							.getFloat("ie_charge_value"));
					quotationDetail
							.setLcchargeType(rs.getByte("lc_charge_type"));
					quotationDetail.setLcchargeValue(rs
							.getFloat("lc_charge_value"));

					// Rates are looked up by the stored article name, which is "weight" for type 0
					// quotations. A null return leaves the detail with no rate array.
					bft_charges = getQuotationBFT(con, quotationId,
							rs.getString("article_name"));
					quotationDetail.setBft(bft_charges);

					quotation_details.add(quotationDetail);
				}
			}
		} catch (SQLException sqlexception) {
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			}
		}
		// An empty list comes back as null, not as a zero-length array, and getQuotation passes
		// that null straight into the DTO.
		int size = quotation_details.size();
		if (size > 0)
			return quotation_details.toArray(new QuotationDetailsDTO[size]);
		else
			return null;
	}

	/**
	 * 
	 * @param con
	 * @param quotationId
	 * @param articleName
	 * @return
	 * @throws Exception
	 */

	private BftDTO[] getQuotationBFT(Connection con, String quotationId,
			String articleName) throws Exception {
		// Returns the station card rates for one article of a quotation, ordered by station. A
		// null articleName compares as SQL NULL and matches no row, so the result is then null.
		PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<BftDTO> bft_details = new ArrayList<BftDTO>();
		BftDTO bft = null;
		try {
			ps = con
					.prepareStatement("SELECT station_id,card_rate FROM bft_mixed_quotation WHERE quotation_id = ? and article_name = ? ORDER BY article_name,station_id");
			if (ps != null) {
				ps.setString(1, quotationId);
				ps.setString(2, articleName);
				rs = ps.executeQuery();
				while (rs.next()) {
					bft = new BftDTO();
					bft.setStationCode(rs.getString("station_id"));
					bft.setBpi(rs.getFloat("card_rate"));
					bft_details.add(bft);
				}
			}
		} catch (SQLException sqlexception) {
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			}
		}
		// No rows gives null rather than an empty array, so callers must check before indexing.
		int size = bft_details.size();
		if (size > 0)
			return bft_details.toArray(new BftDTO[size]);
		else
			return null;
	}

	/**
	 * 
	 * @param con
	 * @param quotationId
	 * @return
	 * @throws Exception
	 * 
	 */
	private InsuranceDTO[] getQuotationInsurance(Connection con,
			String quotationId) throws Exception {
		// Loads the insurance slabs stored under a quotation id. getQuotationDetails(String,
		// String) also calls it with the literal id "sundry" when the quotation's insurance charge
		// type is not 1.
		PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<InsuranceDTO> insurance_details = new ArrayList<InsuranceDTO>();
		InsuranceDTO insurance_charges = null;

		try {
			ps = con
					.prepareStatement("SELECT from_value,to_value,charge_value FROM insurance_charge WHERE quotation_id = ?");
			if (ps != null) {
				ps.setString(1, quotationId);
				rs = ps.executeQuery();
				while (rs.next()) {
					insurance_charges = new InsuranceDTO();
					insurance_charges.setFromValue(rs.getFloat("from_value"));
					insurance_charges.setToValue(rs.getFloat("to_value"));
					insurance_charges.setInsuranceChargeValue(rs
							.getFloat("charge_value"));

					insurance_details.add(insurance_charges);
				}
			}
		} catch (SQLException sqlexception) {
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			}
		}
		int size = insurance_details.size();
		if (size > 0)
			return insurance_details.toArray(new InsuranceDTO[size]);
		else
			return null;
	}

	/**
	 * 
	 * @param con
	 * @param quotationId
	 * @return
	 * @throws Exception
	 */
	private OtherChargesDTO[] getOtherQuotationCharge(Connection con,
			String quotationId) throws Exception {
		// Loads per-station LR charge and GSC rows, or null when there are none. updateQuotation
		// replaces these rows only while a charge type is non-zero, so rows from an earlier save
		// can still appear here.
		PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<OtherChargesDTO> other_details = new ArrayList<OtherChargesDTO>();
		OtherChargesDTO othercharge = null;

		try {
			ps = con
					.prepareStatement("SELECT station_id,lr_charge,gsc FROM lr_charge_quotation WHERE quotation_id = ?");
			if (ps != null) {
				ps.setString(1, quotationId);
				rs = ps.executeQuery();
				while (rs.next()) {
					othercharge = new OtherChargesDTO();
					othercharge.setStationCode(rs.getString("station_id"));
					othercharge.setLrCharge(rs.getFloat("lr_charge"));
					othercharge.setGsc(rs.getFloat("gsc"));

					other_details.add(othercharge);
				}
			}
		} catch (SQLException sqlexception) {
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			}
		}
		int size = other_details.size();
		if (size > 0)
			return other_details.toArray(new OtherChargesDTO[size]);
		else
			return null;
	}

	/**
	 * 
	 * @param quotationId
	 * @param destStationCode
	 * @return ClientQuotationDTO
	 * @throws Exception
	 */
	public ClientQuotationDTO getQuotationDetails(String quotationId,
			String destStationCode) throws SQLException, Exception {

		// Builds the client view of a quotation for one destination station. One joined query
		// returns each article's charges with that station's card rate, and the header fields come
		// from the first row. Insurance slabs and LR/GSC values are added after the loop on the
		// same connection.
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		ClientQuotationDTO quotation = null;
		ClientQuotationDetailsDTO quotation_details = null;

		ArrayList<ClientQuotationDetailsDTO> quotationArray = new ArrayList<ClientQuotationDetailsDTO>();

		InsuranceDTO[] ins_charges = null;

		try {
			DBHelper db = new DBHelper();
			con = db.getConnection();
			if (con != null) {
				// The quotation id binds both parameter 1 (quotation a) and parameter 3
				// (quotation_details b), and parameter 2 selects the destination station in
				// bft_mixed_quotation. Grouping by article_name yields one row per article.
				ps = con
						.prepareStatement("select a.type,a.booking_type,a.min_freight_value,a.min_weight_value,a.lr_charge_type,a.gsc_charge_type,a.service_tax,a.ins_charge_type,b.article_name,b.charged_weight,b.cc_charge_type,b.cc_charge_value,b.dc_charge_type,b.dc_charge_value,b.dd_charge_type,b.min_dd_value,b.dd_charge_article,b.ie_charge_type,b.ie_charge_value,b.lc_charge_type,b.lc_charge_value,c.card_rate  from quotation a,quotation_details b,bft_mixed_quotation c where a.quotation_id = c.quotation_id and b.article_name =c.article_name and a.quotation_id = ? and c.station_id = ? and b.quotation_id =? group by article_name");
				if (ps != null) {
					ps.setString(1, quotationId);
					ps.setString(2, destStationCode);
					ps.setString(3, quotationId);
					rs = ps.executeQuery();
					while (rs.next()) {
						quotation_details = new ClientQuotationDetailsDTO();
						quotation_details.setArticleName(rs
								.getString("article_name"));
						quotation_details.setChargedWeight(rs
								.getFloat("charged_weight"));
						quotation_details.setCcchargeType(rs
								.getByte("cc_charge_type"));
						quotation_details.setCcchargeValue(rs
								.getFloat("cc_charge_value"));
						quotation_details.setDcchargeType(rs
								.getByte("dc_charge_type"));
						quotation_details.setDcchargeValue(rs
								.getFloat("dc_charge_value"));
						quotation_details.setDdchargeType(rs
								.getByte("dd_charge_type"));
						quotation_details.setMinDdchargeValue(rs
								.getFloat("min_dd_value"));
						quotation_details.setDdchargeArticle(rs
								.getFloat("dd_charge_article"));
						quotation_details.setIechargeType(rs
								.getByte("ie_charge_type"));
						quotation_details.setIechargeValue(rs
								.getFloat("ie_charge_value"));
						quotation_details.setLcchargeType(rs
								.getByte("lc_charge_type"));
						quotation_details.setLcchargeValue(rs
								.getFloat("lc_charge_value"));
						// Each client detail carries the single card rate for the chosen station,
						// instead of the station array that QuotationDetailsDTO holds.
						quotation_details.setBft(rs.getFloat("card_rate"));

						quotationArray.add(quotation_details);

						// Header columns repeat on every joined row, so they are copied once, from
						// the first row only.
						if (quotation == null) {
							quotation = new ClientQuotationDTO();
							quotation.setType(rs.getByte("type"));
							quotation.setInward(rs.getBoolean("booking_type"));
							quotation.setMinFreightValue(rs
									.getFloat("min_freight_value"));
							quotation.setMinWeightValue(rs
									.getFloat("min_weight_value"));
							quotation.setLrchargeType(rs
									.getByte("lr_charge_type"));
							quotation.setGscType(rs.getByte("gsc_charge_type"));
							quotation.setServiceTax(rs
									.getBoolean("service_tax"));
							quotation.setInsuranceChargeType(rs
									.getByte("ins_charge_type"));
						}
					}
					// If no article has a rate row for the destination station, the join returns
					// nothing, quotation stays null and the method returns null.
					if (quotation != null) {
						int size = quotationArray.size();
						if (size > 0)
							quotation
									.setQuotationDetails(quotationArray
											.toArray(new ClientQuotationDetailsDTO[size]));
						// Type 1 uses the quotation's own slabs; any other type loads the slabs
						// stored under the id "sundry".
						if (quotation.getInsuranceChargeType() == 1) {
							ins_charges = getQuotationInsurance(con,
									quotationId);
							quotation.setInsuranceCharges(ins_charges);
						} else {
							ins_charges = getQuotationInsurance(con, "sundry");
							quotation.setInsuranceCharges(ins_charges);
						}
						// The destination's LR charge and GSC are fetched when either type is 1.
						// For example, LR type 1 with GSC type 0 still runs the lookup, and that
						// lookup sets both fields from the station row.
						if (quotation.getLrchargeType() == 1
								|| quotation.getGscType() == 1) {
							quotation = getLRCGSCForQuotation(con, quotationId,
									quotation, destStationCode);
						}
					}
				}
			}
		} catch (SQLException sqlexception) {
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			// This method owns the connection, so it closes it last, after the result set and
			// statement.
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
				if (con != null) {
					con.close();
				}
			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
				if (con != null) {
					con.close();
				}
			}
		}
		return quotation;
	}

	/**
	 * 
	 * @param con
	 * @param quotationId
	 * @param quotation
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	private ClientQuotationDTO getLRCGSCForQuotation(Connection con,
			String quotationId, ClientQuotationDTO quotation,
			String destStationCode) throws SQLException, Exception {
		// Fills the LR charge and GSC of the given DTO from the destination station's
		// lr_charge_quotation row and returns that same object. With no matching row, both fields
		// keep whatever values they already had.
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = con
					.prepareStatement("SELECT lr_Charge,gsc FROM lr_charge_quotation WHERE quotation_id = ? and station_id=?");
			if (ps != null) {
				ps.setString(1, quotationId);
				ps.setString(2, destStationCode);
				rs = ps.executeQuery();

				if (rs.next()) {
					quotation.setLrCharge(rs.getFloat("lr_charge"));
					quotation.setGsc(rs.getFloat("gsc"));
				}
			}

		} catch (SQLException sqlexception) {
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			}
		}
		return quotation;
	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void updateQuotation(Connection con, QuotationDTO quotation)
			throws BusinessException, Exception {
		// Overwrites the header columns in place and resets edit to 0, whereas updatePriceIndex
		// sets edit to 1. is_approved is not part of this statement.
		PreparedStatement pst = null;

		try {
			pst = con
					.prepareStatement("UPDATE quotation  SET  type = ?,booking_type = ?,station_id = ?,price_index = ?,edit = 0,  min_freight_value = ?,min_weight_value = ?,lr_charge_type = ?, service_tax = ?,gsc_charge_type = ? , ins_charge_type = ? , round_off_digits = ?  WHERE  quotation_id = ?");

			if (pst != null) {
				pst.setByte(1, quotation.getType());
				pst.setBoolean(2, quotation.isInward());
				pst.setString(3, quotation.getStationCode());
				pst.setFloat(4, quotation.getPriceIndex());
				pst.setFloat(5, quotation.getMinFreightValue());
				pst.setFloat(6, quotation.getMinWeightValue());
				pst.setByte(7, quotation.getLrchargeType());
				pst.setBoolean(8, quotation.isServiceTax());
				pst.setByte(9, quotation.getGscType());
				pst.setByte(10, quotation.getInsuranceChargeType());
				pst.setInt(11, quotation.getRoundOffDigits());
				// The id binds parameter 12, the last one, because it sits in the WHERE clause
				// after the eleven SET values.
				pst.setString(12, quotation.getId());
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}

	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void updateQuotationBFT(Connection con, QuotationDTO quotation)
			throws BusinessException, Exception {
		// Changes card_rate in place, keyed by quotation id, station and article.
		// updateQuotation(QuotationDTO) instead deletes and reinserts the rate rows.
		PreparedStatement pst = null;
		try {
			pst = con
					.prepareStatement("UPDATE bft_mixed_quotation SET card_rate = ? where quotation_id = ? and station_id = ? and article_name = ?");
			if (pst != null) {
				int batch_count = quotation.getQuotationDetails().length;
				for (int i = 0; i < batch_count; i++) {
					pst.setFloat(1, quotation.getQuotationDetails()[i]
							.getBft()[i].getBpi());
					pst.setString(2, quotation.getId());
					pst.setString(3, quotation.getQuotationDetails()[i]
							.getBft()[i].getStationCode());
					pst.setString(4, quotation.getQuotationDetails()[i]
							.getArticleName());
					pst.addBatch();
				}
				pst.executeBatch();
			}

		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}

	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws SQLException
	 * @throws Exception
	 */

	private void updateOtherQuotationCharges(Connection con,
			QuotationDTO quotation) throws SQLException, Exception {
		// Updates existing per-station rows in place. A station with no row gets nothing, because
		// an UPDATE that matches no row writes nothing.
		PreparedStatement pst = null;
		try {
			pst = con
					.prepareStatement("UPDATE lr_charge_quotation SET lr_charge = ?,gsc = ? where quotation_id = ? AND station_id = ?");

			if (pst != null) {
				// getOtherCharges must be non-null; an empty array runs an empty batch.
				int batch_count = quotation.getOtherCharges().length;
				for (int i = 0; i < batch_count; i++) {
					pst.setFloat(1, quotation.getOtherCharges()[i]
							.getLrCharge());
					pst.setFloat(2, quotation.getOtherCharges()[i].getGsc());
					pst.setString(3, quotation.getId());
					pst.setString(4, quotation.getOtherCharges()[i]
							.getStationCode());
					pst.addBatch();
				}
				pst.executeBatch();
			}

		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}

	}

	/**
	 * 
	 * @param con
	 * @param quotation
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void updateCustomerQuotation(Connection con, QuotationDTO quotation)
			throws BusinessException, Exception {
		// Points the existing customer found by name at this quotation id and station. If no row
		// changes, no customer has that name, and the code rolls back and throws
		// BusinessException. Create and update then fail instead of saving a quotation with no
		// customer.
		PreparedStatement pst = null;
		int result = 0;
		try {
			pst = con
					.prepareStatement("UPDATE customer SET  station_code = ?,quotation_id = ?  WHERE  name = ?");

			if (pst != null) {
				pst.setString(1, quotation.getStationCode());
				pst.setString(2, quotation.getId());
				pst.setString(3, quotation.getCustomerName());
				result = pst.executeUpdate();
			}
			if (result <= 0) {
				// Rolls back here. The exception then reaches the public caller's catch block,
				// which calls rollback again before rethrowing.
				con.rollback();
				throw new BusinessException();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}

	}

	/**
	 * 
	 * @param con
	 * @param quotation_id
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void deleteQuotation(Connection con, String quotation_id)
			throws BusinessException, Exception {
		// Deletes the header row. deleteQuotation(String, boolean) runs it together with the
		// child-table deletes inside one transaction.
		PreparedStatement pst = null;

		try {
			pst = con
					.prepareStatement("DELETE FROM quotation WHERE quotation_id = ?");
			if (pst != null) {
				pst.setString(1, quotation_id);
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotation_id
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void deleteQuotationDetails(Connection con, String quotation_id)
			throws BusinessException, Exception {
		// Removes all detail rows of the quotation, so updateQuotation can rewrite them from the
		// DTO with insertQuotationDetails.
		PreparedStatement pst = null;

		try {
			pst = con
					.prepareStatement("DELETE FROM quotation_details WHERE quotation_id = ?");
			if (pst != null) {
				pst.setString(1, quotation_id);
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotation_id
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void deleteQuotationBFT(Connection con, String quotation_id)
			throws BusinessException, Exception {
		// Removes every station rate row of the quotation, across all articles.
		PreparedStatement pst = null;

		try {
			pst = con
					.prepareStatement("DELETE FROM bft_mixed_quotation WHERE quotation_id = ?");
			if (pst != null) {
				pst.setString(1, quotation_id);
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotation_id
	 * @throws BusinessException
	 * @throws Exception
	 */

	private void deleteOtherQuotationCharges(Connection con, String quotation_id)
			throws BusinessException, Exception {
		// Removes all LR charge and GSC rows stored under the quotation id.
		PreparedStatement pst = null;

		try {
			pst = con
					.prepareStatement("DELETE FROM lr_charge_quotation WHERE quotation_id = ?");
			if (pst != null) {
				pst.setString(1, quotation_id);
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotation_id
	 * @throws BusinessException
	 * @throws Exception
	 * 
	 */
	private void deleteQuotationInsurance(Connection con, String quotation_id)
			throws BusinessException, Exception {
		// Removes all insurance slab rows stored under this id.
		PreparedStatement pst = null;

		try {
			pst = con
					.prepareStatement("DELETE FROM insurance_charge WHERE quotation_id = ?");
			if (pst != null) {
				pst.setString(1, quotation_id);
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param con
	 * @param quotation_id
	 * @throws BusinessException
	 * @throws Exception
	 */
	private void updateCustomerQuotation(Connection con, String quotation_id,
			boolean isInward) throws BusinessException, Exception {
		// Detaches every customer that points to the quotation. It clears quotation_id, sets
		// quotation_type to 0, and records the customer type as "Consignee" for inward or
		// "Consignor" otherwise. Unlike the other overload, matching zero rows is not treated as
		// an error.
		PreparedStatement pst = null;
		String customerType = "";
		try {
			if (isInward)
				customerType = "Consignee";
			else
				customerType = "Consignor";
			pst = con
					.prepareStatement("UPDATE customer set quotation_id = null, quotation_type = 0, type_of_customer = ?  WHERE quotation_id = ?");
			if (pst != null) {
				pst.setString(1, customerType);
				pst.setString(2, quotation_id);
				pst.executeUpdate();
			}
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
					pst = null;
				}
			} catch (Exception excep) {
				pst = null;
			}
		}
	}

	/**
	 * 
	 * @param quotation
	 * @throws RemoteException
	 * @throws BusinessException
	 * @throws Exception
	 */

	public void createQuotation(QuotationDTO quotation)
			throws RemoteException, BusinessException, Exception {
		// Saves a new quotation across all its tables in one transaction. Any failure rolls back
		// everything written so far and rethrows.
		Connection con = null;
		try {
			DBHelper db = new DBHelper();
			con = db.getConnection();
			// A null connection skips all work without throwing, so the caller gets no sign that
			// nothing was saved.
			if (con != null) {
				// Auto-commit is switched off so the helper writes below commit together or not at
				// all.
				con.setAutoCommit(false);
				// Header first, then details, then station rates. Each helper reads the DTO on its
				// own, so the DTO must already hold its id and customer name.
				insertQuotation(con, quotation);
				insertQuotationDetails(con, quotation);
				insertQuotationBFT(con, quotation);
				// Charge rows are written whenever either type is non-zero. For example, LR type 0
				// with GSC type 2 still writes them.
				if (quotation.getLrchargeType() != 0
						|| quotation.getGscType() != 0) {
					insertOtherQuotationCharges(con, quotation);
				}
				// Insurance slabs are stored only for insurance charge type 1; client reads of
				// other types use the "sundry" slabs instead.
				if (quotation.getInsuranceChargeType() == 1) {
					insertQuotationInsurance(con, quotation);
				}
				// Runs last and throws BusinessException when no customer has the quotation's
				// customer name, which undoes all the inserts above.
				updateCustomerQuotation(con, quotation);
				con.commit();
			}
		} catch (Exception exception) {
			if (con != null)
				con.rollback();
			throw exception;
		} finally {
			try {
				if (con != null) {
					// Close failures are swallowed so they cannot replace an exception already
					// being thrown.
					con.close();
				}
				con = null;
			} catch (Exception excep) {
				con = null;
			}
		}
	}

	/**
	 * 
	 * @param quotation
	 * @throws SQLException
	 * @throws Exception
	 */
	public void updateQuotation(QuotationDTO quotation) throws SQLException,
			Exception {
		// Rewrites a quotation in one transaction. The header is updated in place, while details
		// and station rates are deleted and then reinserted from the DTO.
		Connection con = null;
		try {
			DBHelper db = new DBHelper();
			con = db.getConnection();

			if (con != null) {
				con.setAutoCommit(false);
				updateQuotation(con, quotation);
				// The delete must come before the insert, or the old rows for this quotation id
				// would remain alongside, or clash with, the new ones.
				deleteQuotationDetails(con, quotation.getId());
				insertQuotationDetails(con, quotation);
				deleteQuotationBFT(con, quotation.getId());
				insertQuotationBFT(con, quotation);
				// Charge and insurance rows are replaced only while their types call for them.
				// When a type drops to 0, rows from the earlier save stay in place.
				if (quotation.getLrchargeType() != 0
						|| quotation.getGscType() != 0) {
					deleteOtherQuotationCharges(con, quotation.getId());
					insertOtherQuotationCharges(con, quotation);
				}
				if (quotation.getInsuranceChargeType() == 1) {
					deleteQuotationInsurance(con, quotation.getId());
					insertQuotationInsurance(con, quotation);
				}
				// Fails with BusinessException when the customer name matches no customer, rolling
				// back the whole rewrite.
				updateCustomerQuotation(con, quotation);
				con.commit();
			}
		} catch (Exception exception) {
			if (con != null)
				con.rollback();
			throw exception;
		} finally {
			try {
				if (con != null) {
					con.close();
				}
				con = null;
			} catch (Exception excep) {
				con = null;
			}
		}
	}

	/**
	 * 
	 * @param priceIndices
	 * @param increment
	 * @param percent
	 * @throws Exception
	 */
	public void updatePriceIndex(HashMap<String, Float> priceIndices, byte increment,
			float percent) throws Exception {
		// Sets a new price index for each quotation id in the map, along with the shared increment
		// flag and percent, and marks each row with edit = 1. All updates go out in one batch
		// under the connection's default commit mode.
		Connection con = null;
		PreparedStatement pst = null;
		try {
			DBHelper db = new DBHelper();
			con = db.getConnection();
			if (con != null) {
				pst = con
						.prepareStatement("UPDATE quotation SET price_index = ? , increment = ?, percent = ?,  edit = 1 WHERE quotation_id = ? ");
				if (pst != null) {
					
					// The keys are copied into a list so the loop can index them. Each key is a
					// quotation id and its value the new price index.
					List<String> hashKey = new ArrayList<String>(priceIndices.keySet());
					
					
					for (int i = 0; i < hashKey.size(); i++) {
						
						// The Float value is unboxed and widened to double; a null value stored
						// under a key would throw NullPointerException here.
						pst.setDouble(1, priceIndices.get(hashKey.get(i)));

						pst.setByte(2, increment);
						pst.setFloat(3, percent);
						pst.setString(4, hashKey.get(i));
						pst.addBatch();
					}
					// An id with no header row simply updates nothing; the batch does not report
					// it as an error.
					pst.executeBatch();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			try {
				if (pst != null) {
					pst.close();
				}
				if (con != null) {
					con.close();
				}
			} catch (Exception excep) {
				con = null;
			}
		}
	}

	/**
	 * 
	 * @param quotationId
	 * @throws SQLException
	 * @throws Exception
	 */
	public void deleteQuotation(String quotationId, boolean isInward)
			throws SQLException, Exception {
		// Deletes a quotation from all five of its tables and detaches its customers, in one
		// transaction.
		Connection con = null;
		try {
			DBHelper db = new DBHelper();
			con = db.getConnection();
			if (con != null) {
				con.setAutoCommit(false);
				// The deletes run one after another whether or not earlier ones matched any rows;
				// only an exception stops the sequence and rolls it back.
				deleteQuotation(con, quotationId);
				deleteQuotationDetails(con, quotationId);
				deleteQuotationBFT(con, quotationId);
				deleteOtherQuotationCharges(con, quotationId);
				deleteQuotationInsurance(con, quotationId);
				// isInward decides the customer type written back: true gives "Consignee", false
				// gives "Consignor".
				updateCustomerQuotation(con, quotationId, isInward);
				con.commit();
			}
		} catch (Exception exception) {
			if (con != null)
				con.rollback();
			throw exception;
		} finally {
			try {
				if (con != null) {
					con.close();
				}
				con = null;
			} catch (Exception excep) {
				con = null;
			}
		}
	}

	/**
	 * 
	 * @param customerName
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public QuotationDTO getQuotation(String customerName) throws SQLException,
			Exception {
		// Finds the customer's quotation id by name, then loads the full quotation on the same
		// connection and tags it with the customer name.
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		QuotationDTO quotation = null;
		String quotation_id = null;
		try {

			DBHelper db = new DBHelper();
			con = db.getConnection();
			if (con != null) {
				ps = con
						.prepareStatement("SELECT quotation_id FROM customer WHERE name = ?");
				if (ps != null) {
					ps.setString(1, customerName);
					rs = ps.executeQuery();
					if (rs != null) {
						// If several customers share the name, the id from the last row read wins.
						// With no row, the id stays null.
						while (rs.next()) {
							quotation_id = rs.getString("quotation_id");
						}
						// When no customer row supplied an id, no header matches and null is
						// returned, so the customer name is not set.
						quotation = getQuotation(con, quotation_id);
						if (quotation != null) {
							quotation.setCustomerName(customerName);
						}
					}
				}
			}
		} catch (SQLException sqlexception) {
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
				if (con != null) {
					con.close();
				}
			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
				if (con != null) {
					con.close();
				}
			}
		}
		return quotation;
	}

	/**
	 * 
	 * @param con
	 * @param customerName
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	private String getQuotationId(Connection con, String customerName)
			throws SQLException, Exception {
		// Returns the quotation id linked to a customer name. When several rows match it returns
		// the last one read, and with none it returns null.
		PreparedStatement ps = null;
		ResultSet rs = null;
		String quotation_id = null;

		try {
			ps = con.prepareStatement("SELECT quotation_id FROM customer WHERE name = ?");
			if (ps != null) {
				ps.setString(1, customerName);
				rs = ps.executeQuery();
				if (rs != null) {
					while (rs.next()) {
						quotation_id = rs.getString("quotation_id");
					}
				}
			}
		} catch (SQLException sqlexception) {
			sqlexception.printStackTrace();
			throw sqlexception;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		} finally {

			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}

			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}

			}
		}

		return quotation_id;
	}

	/**
	 * 
	 * @return
	 * @throws Exception
	 */
	public QuotationDTO[] getQuotationList() throws Exception {
		// Lists every quotation linked to a customer, ordered by station. Each comes with its
		// insurance slabs, charges and details loaded through further queries. Returns null rather
		// than an empty array when the list is empty.
		Connection con = null;
		PreparedStatement pst = null;
		ResultSet rs = null;
		ArrayList<QuotationDTO> list = new ArrayList<QuotationDTO>();
		QuotationDTO quotation = null;
		QuotationDetailsDTO[] quotation_details = null;
		OtherChargesDTO[] othercharge = null;
		InsuranceDTO[] ins_charges = null;
		try {
			DBHelper db = new DBHelper();
			con = db.getConnection();
			// The join keeps only quotations that some customer points to. A quotation linked to
			// two customers appears twice, once under each customer name.
			pst = con.prepareStatement("SELECT a.quotation_id,a.type,a.booking_type,a.station_id,a.price_index,a.min_freight_value,a.min_weight_value,a.lr_charge_type,a.ins_charge_type,a.service_tax,a.gsc_charge_type,b.name, a.round_off_digits, a.is_approved FROM quotation a join customer b where b.quotation_id = a.quotation_id order by a.station_id");
			if (pst != null) {
				rs = pst.executeQuery();
				while (rs.next()) {
					quotation = new QuotationDTO();
					quotation.setId(rs.getString("quotation_id"));
					quotation.setType(rs.getByte("type"));
					quotation.setInward(rs.getBoolean("booking_type"));
					quotation.setStationCode(rs.getString("station_id"));
					quotation.setPriceIndex(rs.getFloat("price_index"));
					quotation.setMinFreightValue(rs
							.getFloat("min_freight_value"));
					quotation
							.setMinWeightValue(rs.getFloat("min_weight_value"));
					quotation.setLrchargeType(rs.getByte("lr_charge_type"));
					quotation.setGscType(rs.getByte("gsc_charge_type"));
					quotation.setInsuranceChargeType(rs
							.getByte("ins_charge_type"));
					quotation.setServiceTax(rs.getBoolean("service_tax"));
					quotation.setCustomerName(rs.getString("name"));

					// Three child queries run for each row while the outer result set stays open,
					// plus one rate query per detail. For example, ten quotations with two details
					// each cost 1 + 30 + 20 = 51 queries.
					ins_charges = getQuotationInsurance(con,
							quotation.getId());
					quotation.setInsuranceCharges(ins_charges);
					othercharge = getOtherQuotationCharge(con,
							quotation.getId());
					quotation.setOtherCharges(othercharge);
					quotation_details = getQuotationDetails(con,
							quotation.getId());
					quotation.setQuotationDetails(quotation_details);
					// round_off_digits and is_approved are read after the child queries, from the
					// row that is still current in the outer result set.
					quotation.setRoundOffDigits(rs.getInt("round_off_digits"));
					quotation.setIs_Approved(rs.getInt("is_approved"));

					list.add(quotation);
				}
			}
		} catch (SQLException sqlexception) {
			throw sqlexception;
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				// Closes the result set, then the statement, then the connection. If one close
				// throws, the catch retries closing each reference that is still non-null.
				rs.close();
				rs = null;
				pst.close();
				pst = null;
				con.close();
				con = null;
			} catch (Exception exception) {
				if (rs != null) {
					rs.close();
				}
				if (pst != null) {
					pst.close();
				}
				if (con != null) {
					con.close();
				}
			}
		}
		int size = list.size();
		if (size > 0)
			return list.toArray(new QuotationDTO[size]);
		else
			return null;
	}
	
	/**
	 * 
	 * @param quotation_id
	 * @throws Exception
	 */
	public void approveSalesQuotation(String quotation_id) throws Exception{
		// Sets is_approved to 0 for one quotation id. An unknown id updates no rows and raises no
		// error.
		PreparedStatement pst = null;
		Connection con = null;
		try {
			DBHelper db = new DBHelper();
			con = db.getConnection();
			if (con != null) {
				pst = con
						.prepareStatement("UPDATE quotation set is_approved = 0 WHERE quotation_id = ?");
				if (pst != null) {
					pst.setString(1, quotation_id);
					pst.executeUpdate();
				}
			}
		} catch (SQLException sqlexception) {
			throw sqlexception;
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				pst.close();
				pst = null;
				con.close();
				con = null;
			} catch (Exception exception) {
				if (pst != null) {
					pst.close();
				}
				if (con != null) {
					con.close();
				}
			}
		}
	}

	/**
	 * 
	 * @param quotation_id
	 * @param user
	 * @param pwd
	 * @throws Exception
	 */
	public void setCustomerLogin(String quotation_id, String user, String pwd)
			throws Exception {
		// Writes the given username and password strings to every customer row linked to the
		// quotation id. An unknown id updates nothing and raises no error.
		PreparedStatement pst = null;
		Connection con = null;
		try {
			DBHelper db = new DBHelper();
			con = db.getConnection();
			if (con != null) {
				pst = con
						.prepareStatement("UPDATE customer set username = ?, password = ? WHERE quotation_id = ?");
				if (pst != null) {
					pst.setString(1, user);
					pst.setString(2, pwd);
					pst.setString(3, quotation_id);
					pst.executeUpdate();
				}
			}
		} catch (SQLException sqlexception) {
			throw sqlexception;
		} catch (Exception exception) {
			throw exception;
		} finally {
			try {
				pst.close();
				pst = null;
				con.close();
				con = null;
			} catch (Exception exception) {
				if (pst != null) {
					pst.close();
				}
				if (con != null) {
					con.close();
				}
			}
		}
	}
}
