package hm.akr.interfaces;

import hm.akr.dto.ClientQuotationDTO;
import hm.akr.dto.QuotationDTO;

import java.util.HashMap;

/**
 * Remote contract for quotation handling; every method may fail with a checked exception, and the
 * RemoteException declarations let implementations be called over RMI.
 */
public interface Quotation {
	public void createQuotation(QuotationDTO quotation) throws java.rmi.RemoteException, hm.akr.exceptions.BusinessException, java.lang.Exception;
	public void updateQuotation(QuotationDTO quotation) throws java.rmi.RemoteException, java.lang.Exception;
	/**
	 * expired is passed through to the implementation alongside the quotation number.
	 */
	public void deleteQuotation(java.lang.String quotationNumber, boolean expired) throws java.rmi.RemoteException, java.lang.Exception;
	public QuotationDTO[] getQuotationList() throws java.rmi.RemoteException, java.lang.Exception;
	public QuotationDTO getQuotation(java.lang.String quotationNumber) throws java.rmi.RemoteException, java.lang.Exception;
	public ClientQuotationDTO getQuotationDetails(java.lang.String quotationNumber, java.lang.String clientCode) throws java.rmi.RemoteException, java.lang.Exception;
	/**
	 * prices is keyed by String with Float values; indexType is a single byte code whose meanings
	 * are defined by implementations.
	 */
	public void updatePriceIndex(HashMap<String, Float> prices, byte indexType, float percentIncrease) throws java.rmi.RemoteException, java.lang.Exception;
	public void approveSalesQuotation(String quotationNumber) throws Exception;
	public void setCustomerLogin(String clientCode, String quotationNumber, String decPayMethod) throws Exception;
}
