/*
 * Serves quotation create, read, update, delete, price-index, approval and customer-login calls as
 * a stateless remote EJB, handing each call to a new QuotationDAO. Only createQuotation adds logic
 * of its own: it stamps the DTO with an ID built from the current time before the DAO stores it.
 * Each method rethrows failures unchanged, and prints the stack trace first except for a
 * BusinessException in createQuotation. The bean keeps no state between calls.
 */
package com.hm.bean.quotation.ejb;

import com.hm.dao.IQuotationDAO;
import com.hm.dao.QuotationDAO;

import hm.akr.dto.ClientQuotationDTO;
import hm.akr.dto.QuotationDTO;
import hm.akr.exceptions.BusinessException;
import hm.akr.interfaces.Quotation;

import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * With bean-managed transactions the container starts no transaction around these methods, so any
 * commit or rollback is left to the code they call.
 */
@Stateless
@Remote(Quotation.class)
@TransactionManagement(TransactionManagementType.BEAN)
public class QuotationBean implements Quotation {

  public void createQuotation(QuotationDTO quotation) throws RemoteException,
    Exception, BusinessException {
    // A DAO is built per call, so no connection or DAO state is shared between requests on the
    // pooled bean.
    IQuotationDAO quotationDAO = new QuotationDAO();
    try {
    // The pattern gives twelve digits: two-digit year, month, day, 24-hour hour, minute and
    // second. The ID is therefore always 13 characters, and these strings sort in creation order
    // within one century.
    DateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
    Date date = new Date(); // Set date to current date-time
    StringBuilder quotationId = new StringBuilder();
    quotationId.append("Q"); // Prefix the current date-time with 'Q' and set as ID
    quotationId.append(dateFormat.format(date));
    // The ID is written into the caller's DTO before the insert, so the caller's object carries
    // the new ID.
    quotation.setId(quotationId.toString());
    quotationDAO.createQuotation(quotation);
    } catch (BusinessException business) {
      throw business;
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }

  public QuotationDTO getQuotation(String customerName) throws RemoteException, 
    Exception{
    IQuotationDAO quotationDAO = new QuotationDAO();
    // Returned exactly as the DAO supplies it; the bean neither checks nor replaces a null result.
    QuotationDTO quotation = null;
    try {
      quotation = quotationDAO.getQuotation(customerName);
    }  catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
    return quotation;
  }
  
  public void updateQuotation(QuotationDTO quotation) throws RemoteException, 
    Exception {
    IQuotationDAO quotationDAO = new QuotationDAO();
    try {
      quotationDAO.updateQuotation(quotation);
    }catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }
  
  public void deleteQuotation(String id, boolean isInward)  throws RemoteException, 
   Exception {
    IQuotationDAO quotationDAO = new QuotationDAO();
    try {
      quotationDAO.deleteQuotation(id,isInward);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }

  public QuotationDTO[] getQuotationList() throws RemoteException, 
      Exception {
      QuotationDTO[] quotation = null;
      IQuotationDAO quotationDAO = new QuotationDAO();
      try {
        quotation = quotationDAO.getQuotationList();
      } catch (Exception exception) {
        exception.printStackTrace();
        throw exception;
      }
      return quotation;
    }
  
  public ClientQuotationDTO getQuotationDetails(String quotationId,String stationCode) throws RemoteException, 
       Exception {
    ClientQuotationDTO quotation = null;
    IQuotationDAO quotationDAO = new QuotationDAO();
    try {
      quotation = quotationDAO.getQuotationDetails(quotationId,stationCode);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
    return quotation;
  }
  
  /**
   * The map, rate type and percent go to the DAO unchanged; the matching SQL sets price_index,
   * increment and percent per quotation ID and flags the row edit = 1.
   */
  public void updatePriceIndex(HashMap<String, Float> priceIndices,byte rateType, float percent) throws Exception {
    IQuotationDAO quotationDAO = new QuotationDAO();
    try {
      quotationDAO.updatePriceIndex(priceIndices,rateType,percent);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }
  
  public void approveSalesQuotation(String quotationId) throws Exception {
    IQuotationDAO quotationDAO = new QuotationDAO();
    try {
      quotationDAO.approveSalesQuotation(quotationId);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }
  
  /**
   * Username and password go to the DAO unchanged; the matching SQL writes them to every customer
   * row that holds this quotation ID.
   */
  public void setCustomerLogin(String quotationId, String username, String password) throws Exception {
    IQuotationDAO quotationDAO = new QuotationDAO();
    try {
      quotationDAO.setCustomerLogin(quotationId, username, password);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }

  private static final long serialVersionUID = 1L;

}
