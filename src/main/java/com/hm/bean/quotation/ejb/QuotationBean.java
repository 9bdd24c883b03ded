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

@Stateless
@Remote(Quotation.class)
@TransactionManagement(TransactionManagementType.BEAN)
public class QuotationBean implements Quotation {

  public void createQuotation(QuotationDTO quotation) throws RemoteException,
    Exception, BusinessException {
    IQuotationDAO rates = new QuotationDAO();
    try {
    DateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
    Date date = new Date(); // Set date to current date-time
    StringBuilder quotationId = new StringBuilder();
    quotationId.append("Q"); // Prefix the current date-time with 'Q' and set as ID
    quotationId.append(dateFormat.format(date));
    quotation.setId(quotationId.toString());
    rates.createQuotation(quotation);
    } catch (BusinessException business) {
      throw business;
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }

  public QuotationDTO getQuotation(String customerName) throws RemoteException, 
    Exception{
    IQuotationDAO rates = new QuotationDAO();
    QuotationDTO quotation = null;
    try {
      quotation = rates.getQuotation(customerName);
    }  catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
    return quotation;
  }
  
  public void updateQuotation(QuotationDTO quotation) throws RemoteException, 
    Exception {
    IQuotationDAO rates = new QuotationDAO();
    try {
      rates.updateQuotation(quotation);
    }catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }
  
  public void deleteQuotation(String id, boolean isInward)  throws RemoteException, 
   Exception {
    IQuotationDAO rates = new QuotationDAO();
    try {
      rates.deleteQuotation(id,isInward);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }

  public QuotationDTO[] getQuotationList() throws RemoteException, 
      Exception {
      QuotationDTO[] quotation = null;
      IQuotationDAO rates = new QuotationDAO();
      try {
        quotation = rates.getQuotationList();
      } catch (Exception exception) {
        exception.printStackTrace();
        throw exception;
      }
      return quotation;
    }
  
  public ClientQuotationDTO getQuotationDetails(String quotationId,String stationCode) throws RemoteException, 
       Exception {
    ClientQuotationDTO quotation = null;
    IQuotationDAO quotationDetails = new QuotationDAO();
    try {
      quotation = quotationDetails.getQuotationDetails(quotationId,stationCode);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
    return quotation;
  }
  
  public void updatePriceIndex(HashMap<String, Float> priceIndices,byte rateType, float percent) throws Exception {
    IQuotationDAO quotationDetails = new QuotationDAO();
    try {
      quotationDetails.updatePriceIndex(priceIndices,rateType,percent);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }
  
  public void approveSalesQuotation(String quotationId) throws Exception {
    IQuotationDAO quotationDetails = new QuotationDAO();
    try {
      quotationDetails.approveSalesQuotation(quotationId);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }
  
  public void setCustomerLogin(String quotationId, String username, String password) throws Exception {
    IQuotationDAO quotationDetails = new QuotationDAO();
    try {
      quotationDetails.setCustomerLogin(quotationId, username, password);
    } catch (Exception exception) {
      exception.printStackTrace();
      throw exception;
    }
  }

  private static final long serialVersionUID = 1L;

}
