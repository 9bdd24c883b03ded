/*
 * Declares the persistence operations the quotation bean relies on. Creation may raise
 * BusinessException, and lookups go by customer name or by quotation ID plus destination station.
 */
package com.hm.dao;

import hm.akr.dto.ClientQuotationDTO;
import hm.akr.dto.QuotationDTO;
import hm.akr.exceptions.BusinessException;

import java.sql.SQLException;
import java.util.HashMap;

public interface IQuotationDAO {
   public void createQuotation(QuotationDTO quotation) throws SQLException, 
     BusinessException, Exception;
   
   public void updateQuotation(QuotationDTO quotation) throws SQLException, Exception;
   
   /**
    * The flag is passed along with the quotation ID, so an implementation can choose which records
    * to remove.
    */
   public void  deleteQuotation(String quotationId,boolean isInward) throws SQLException,
   Exception;

   public QuotationDTO[] getQuotationList() throws SQLException, Exception;
   public QuotationDTO getQuotation(String customerName) throws SQLException, Exception;

   public ClientQuotationDTO getQuotationDetails(String quotationId,String destStationCode)
    throws SQLException, Exception;
   
   public void updatePriceIndex(HashMap<String, Float> priceIndices, byte rateType, float percent) throws SQLException, Exception;
   
   public void approveSalesQuotation(String quotationId) throws Exception;

   public void setCustomerLogin(String quotationId, String username, String password) throws Exception;

}
