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
	 * isInward gives the customer of the deleted quotation back its type: consignee if inward, else consignor.
	 */
	public void deleteQuotation(java.lang.String quotationId, boolean isInward) throws java.rmi.RemoteException, java.lang.Exception;
	public QuotationDTO[] getQuotationList() throws java.rmi.RemoteException, java.lang.Exception;
	public QuotationDTO getQuotation(java.lang.String customerName) throws java.rmi.RemoteException, java.lang.Exception;
	public ClientQuotationDTO getQuotationDetails(java.lang.String quotationId, java.lang.String destStationCode) throws java.rmi.RemoteException, java.lang.Exception;
	/**
	 * priceIndices maps each quotation id to its new price index; rateType and percent are stored with it.
	 */
	public void updatePriceIndex(HashMap<String, Float> priceIndices, byte rateType, float percent) throws java.rmi.RemoteException, java.lang.Exception;
	public void approveSalesQuotation(String quotationId) throws Exception;
	public void setCustomerLogin(String quotationId, String username, String password) throws Exception;
}
