/*
 * Reads and writes rows of the PrpJCoinsRefRec table through a caller-supplied DbPool, using
 * PrpJCoinsRefRecDto as the row type. findByConditions runs a caller-built SELECT and copies each
 * row into a new DTO, and insert writes the same 80 columns from a DTO. update rewrites nine
 * payment and voucher columns of one row, found by a five-column key. getPayRefTimes returns one
 * more than the highest PayRefTimes for a four-column key, a value a caller can set on a DTO
 * before insert. The statement-based methods share the pool's current prepared statement: each
 * prepares, binds by position, executes, then closes it before returning.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.PrpJCoinsRefRecDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.naming.NamingException;

/**
 * Adds hand-written queries on top of DBPrpJCoinsRefRecBase; every method here works through the
 * DbPool argument it is given.
 */
public class DBPrpJCoinsRefRec extends DBPrpJCoinsRefRecBase{
	private static Logger logger = Logger.getLogger(DBPrpJCoinsRefRec.class);
	/**
	 * No-argument constructor, usable because none of the methods below need anything beyond their
	 * DbPool parameter.
	 */
	public DBPrpJCoinsRefRec()
	{
	}
	
	/**
	 * Hands the DBManager to the base class; no method in this class reads it.
	 */
	public DBPrpJCoinsRefRec(DBManager dbManager)
	{
	    super(dbManager);
	}
	 /**
	  * Runs strSQL exactly as given, so it must be a complete SELECT whose result contains every
	  * column named below, since a missing column makes the JDBC getter throw SQLException;
	  * returns an empty list when no row matches.
	  */
	 public Collection findByConditions(DbPool dbpool, String strSQL) throws SQLException,NamingException
	    {
	        Collection collection = new ArrayList();
	        // Goes through the pool's plain query path, not a prepared statement, so any values in
	        // the WHERE clause must already be inside strSQL.
	        ResultSet resultSet = dbpool.query(strSQL);
	        PrpJCoinsRefRecDto prpJCoinsRefRecDto = null;
	        // A new DTO is made for each row, so the returned elements never share state with one
	        // another.
	        while(resultSet.next())
	        {
	        	prpJCoinsRefRecDto = new PrpJCoinsRefRecDto();
	        	prpJCoinsRefRecDto.setCertiType(resultSet.getString("CertiType"));
	        	prpJCoinsRefRecDto.setCertiNo(resultSet.getString("CertiNo"));
	        	prpJCoinsRefRecDto.setPolicyNo(resultSet.getString("PolicyNo"));
	        	// Numeric columns go through getInt or getDouble, which by JDBC rules return 0 for
	        	// SQL NULL, so a NULL SerialNo and a stored 0 look the same in the DTO.
	        	prpJCoinsRefRecDto.setSerialNo(resultSet.getInt("SerialNo"));
	        	prpJCoinsRefRecDto.setPayRefReason(resultSet.getString("PayRefReason"));
	        	prpJCoinsRefRecDto.setPayRefTimes(resultSet.getInt("PayRefTimes"));
	        	prpJCoinsRefRecDto.setClaimNo(resultSet.getString("ClaimNo"));
	        	prpJCoinsRefRecDto.setClassCode(resultSet.getString("ClassCode"));
	        	prpJCoinsRefRecDto.setRiskCode(resultSet.getString("RiskCode"));
	        	prpJCoinsRefRecDto.setContractNo(resultSet.getString("ContractNo"));
	        	prpJCoinsRefRecDto.setAppliCode(resultSet.getString("AppliCode"));
	        	prpJCoinsRefRecDto.setAppliName(resultSet.getString("AppliName"));
	        	prpJCoinsRefRecDto.setInsuredCode(resultSet.getString("InsuredCode"));
	        	prpJCoinsRefRecDto.setInsuredName(resultSet.getString("InsuredName"));
	        	// Date columns are read as strings and turned into DateTime objects; the same
	        	// pattern is used for every date field in this mapping.
	        	prpJCoinsRefRecDto.setStartDate(new DateTime(resultSet.getString("StartDate")));
	        	prpJCoinsRefRecDto.setEndDate(new DateTime(resultSet.getString("EndDate")));
	        	prpJCoinsRefRecDto.setValidDate(new DateTime(resultSet.getString("ValidDate")));
	        	prpJCoinsRefRecDto.setPayNo(resultSet.getInt("PayNo"));
	        	prpJCoinsRefRecDto.setCurrency1(resultSet.getString("Currency1"));
	        	prpJCoinsRefRecDto.setPlanFee(resultSet.getDouble("PlanFee"));
	        	prpJCoinsRefRecDto.setPlanDate(new DateTime(resultSet.getString("PlanDate")));
	        	prpJCoinsRefRecDto.setComCode(resultSet.getString("ComCode"));
	        	prpJCoinsRefRecDto.setMakeCom(resultSet.getString("MakeCom"));
	        	prpJCoinsRefRecDto.setAgentCode(resultSet.getString("AgentCode"));
	        	prpJCoinsRefRecDto.setHandler1Code(resultSet.getString("Handler1Code"));
	        	prpJCoinsRefRecDto.setHandlerCode(resultSet.getString("HandlerCode"));
	        	prpJCoinsRefRecDto.setUnderwriteDate(new DateTime(resultSet.getString("UnderwriteDate")));
	        	prpJCoinsRefRecDto.setCoinsFlag(resultSet.getString("CoinsFlag"));
	        	prpJCoinsRefRecDto.setCoinsCode(resultSet.getString("CoinsCode"));
	        	prpJCoinsRefRecDto.setCoinsName(resultSet.getString("CoinsName"));
	        	prpJCoinsRefRecDto.setCoinsType(resultSet.getString("CoinsType"));
	        	prpJCoinsRefRecDto.setOperateDate(new DateTime(resultSet.getString("OperateDate")));
	        	prpJCoinsRefRecDto.setOperatorCode(resultSet.getString("OperatorCode"));
	        	prpJCoinsRefRecDto.setOperateUnit(resultSet.getString("OperateUnit"));
	        	prpJCoinsRefRecDto.setCurrency2(resultSet.getString("Currency2"));
	        	prpJCoinsRefRecDto.setExchangeRate(resultSet.getDouble("ExchangeRate"));
	        	prpJCoinsRefRecDto.setPayRefFee(resultSet.getDouble("PayRefFee"));
	        	prpJCoinsRefRecDto.setVisaCode(resultSet.getString("VisaCode"));
	        	prpJCoinsRefRecDto.setVisaName(resultSet.getString("VisaName"));
	        	prpJCoinsRefRecDto.setVisaSerialNo(resultSet.getString("VisaSerialNo"));
	        	prpJCoinsRefRecDto.setPrintDate(new DateTime(resultSet.getString("PrintDate")));
	        	prpJCoinsRefRecDto.setPrinterCode(resultSet.getString("PrinterCode"));
	        	prpJCoinsRefRecDto.setVisaHandler(resultSet.getString("VisaHandler"));
	        	prpJCoinsRefRecDto.setPayRefName(resultSet.getString("PayRefName"));
	        	prpJCoinsRefRecDto.setIdentifyType(resultSet.getString("IdentifyType"));
	        	prpJCoinsRefRecDto.setIdentifyNumber(resultSet.getString("IdentifyNumber"));
	        	prpJCoinsRefRecDto.setRemark(resultSet.getString("Remark"));
	        	prpJCoinsRefRecDto.setPayRefNo(resultSet.getString("PayRefNo"));
	        	prpJCoinsRefRecDto.setPayRefDate(new DateTime(resultSet.getString("PayRefDate")));
	        	prpJCoinsRefRecDto.setFlag(resultSet.getString("Flag"));
	        	prpJCoinsRefRecDto.setBusinessNature(resultSet.getString("BusinessNature"));
	        	prpJCoinsRefRecDto.setOthFlag(resultSet.getString("OthFlag"));
	        	prpJCoinsRefRecDto.setCarNatureCode(resultSet.getString("CarNatureCode"));
	        	prpJCoinsRefRecDto.setUseNatureCode(resultSet.getString("UseNatureCode"));
	        	prpJCoinsRefRecDto.setCarProperty(resultSet.getDouble("CarProperty"));
	        	prpJCoinsRefRecDto.setCenterCode(resultSet.getString("CenterCode"));
	        	prpJCoinsRefRecDto.setBranchCode(resultSet.getString("BranchCode"));
	        	prpJCoinsRefRecDto.setAccBookType(resultSet.getString("AccBookType"));
	        	prpJCoinsRefRecDto.setAccBookCode(resultSet.getString("AccBookCode"));
	        	prpJCoinsRefRecDto.setYearMonth(resultSet.getString("YearMonth"));
	        	prpJCoinsRefRecDto.setVoucherNo(resultSet.getString("VoucherNo"));
	        	prpJCoinsRefRecDto.setPayComCode(resultSet.getString("PayComCode"));
	        	prpJCoinsRefRecDto.setBusinessType(resultSet.getString("BusinessType"));
	        	prpJCoinsRefRecDto.setBusinessType1(resultSet.getString("BusinessType1"));
	        	prpJCoinsRefRecDto.setPayCommissionFlag(resultSet.getString("PayCommissionFlag"));
	        	prpJCoinsRefRecDto.setPayRefState(resultSet.getString("PayRefState"));
	        	prpJCoinsRefRecDto.setRecoverySerialNo(resultSet.getString("RecoverySerialNo"));
	        	prpJCoinsRefRecDto.setHandlePayRefDate(new DateTime(resultSet.getString("HandlePayRefDate")));
	        	prpJCoinsRefRecDto.setPayRefDateTime(new DateTime(resultSet.getString("PayRefDateTime")));
	        	prpJCoinsRefRecDto.setCommFee(resultSet.getDouble("CommFee"));
	        	prpJCoinsRefRecDto.setTaxFee(resultSet.getDouble("TaxFee"));
	        	prpJCoinsRefRecDto.setManageFee(resultSet.getDouble("ManageFee"));
	        	prpJCoinsRefRecDto.setSettleNo(resultSet.getString("SettleNo"));
	        	prpJCoinsRefRecDto.setCommRate(resultSet.getDouble("CommRate"));
	        	prpJCoinsRefRecDto.setTaxRate(resultSet.getDouble("TaxRate"));
	        	prpJCoinsRefRecDto.setManageRate(resultSet.getDouble("ManageRate"));
	        	prpJCoinsRefRecDto.setLCenterCode(resultSet.getString("LCenterCode"));
	        	prpJCoinsRefRecDto.setLVoucherNo(resultSet.getString("LVoucherNo"));
	        	prpJCoinsRefRecDto.setNtPlanFee(resultSet.getDouble("NtPlanFee"));
	        	prpJCoinsRefRecDto.setVaTax(resultSet.getDouble("VaTax"));
	        	
	            // Rows are added in the order the result set returns them, so any ordering comes
	            // only from an ORDER BY in strSQL.
	            collection.add(prpJCoinsRefRecDto);
	        }
	        // All values have been copied into DTOs by this point, so the returned list stays
	        // usable after the result set is closed.
	        resultSet.close();
	        return collection;
	    }
	 
	 	/**
		 * 更新
		 * @param dbpool 
		 * @param prpJCoinsRefRecDto 
		 * @throws Exception
		 */
		public void update(DbPool dbpool, PrpJCoinsRefRecDto prpJCoinsRefRecDto) throws Exception
		{
			// The SQL has nine SET placeholders followed by five WHERE placeholders, and the
			// binding below must follow the same order: PayRefNo is index 1, LVoucherNo is 9,
			// CertiType is 10 and PayRefTimes is 14.
			StringBuffer buffer = new StringBuffer(200);
			buffer.append("UPDATE PrpJCoinsRefRec SET ");
            buffer.append("PayRefNo = ?, ");
            buffer.append("PayRefDate = ?, ");
            buffer.append("AccBookType = ?, ");
            buffer.append("AccBookCode = ?, ");
            buffer.append("CenterCode = ?, ");
            buffer.append("BranchCode = ?, ");
            buffer.append("YearMonth = ?, ");
            buffer.append("VoucherNo = ?, ");
            // The last SET column has no trailing comma, because the WHERE clause follows straight
            // after it.
            buffer.append("LVoucherNo = ? ");
            
            buffer.append("WHERE ");
            // The five key columns (certiType, certiNo, serialNo, payRefReason, payRefTimes) pick
            // the row to change; if no row matches, nothing is written and this method still
            // returns normally, because the update count is not checked.
            buffer.append("certiType = ? And ");
            buffer.append("certiNo = ? And ");
            buffer.append("serialNo = ? And ");
            buffer.append("payRefReason = ? And ");
            buffer.append("payRefTimes = ?");
            

			// This method prepares through prepareInnerStatement, while getPayRefTimes and insert
			// use prepareStatement; the two are not interchangeable here without knowing how
			// DbPool treats each.
			dbpool.prepareInnerStatement(buffer.toString());
			// Each set call uses the current index and then increments it, so the binding order
			// alone decides which placeholder gets which value.
			int index = 1;
			dbpool.setString(index++, prpJCoinsRefRecDto.getPayRefNo());
			dbpool.setDateTime(index++, prpJCoinsRefRecDto.getPayRefDate());
			dbpool.setString(index++, prpJCoinsRefRecDto.getAccBookType());
			dbpool.setString(index++, prpJCoinsRefRecDto.getAccBookCode());
			dbpool.setString(index++, prpJCoinsRefRecDto.getCenterCode());
			dbpool.setString(index++, prpJCoinsRefRecDto.getBranchCode());
			dbpool.setString(index++, prpJCoinsRefRecDto.getYearMonth());
			dbpool.setString(index++, prpJCoinsRefRecDto.getVoucherNo());
			dbpool.setString(index++, prpJCoinsRefRecDto.getLVoucherNo());
			
			
			// Key values are bound last because the WHERE placeholders come after all SET
			// placeholders in the SQL text.
			dbpool.setString(index++, prpJCoinsRefRecDto.getCertiType());
			dbpool.setString(index++, prpJCoinsRefRecDto.getCertiNo());
			dbpool.setInt(index++, prpJCoinsRefRecDto.getSerialNo());
			dbpool.setString(index++, prpJCoinsRefRecDto.getPayRefReason());
			dbpool.setInt(index++ , prpJCoinsRefRecDto.getPayRefTimes());
			
			// Runs the update once the statement has all 14 parameters bound.
			dbpool.executePreparedUpdate();
			// Closes the prepared statement so the pool can prepare the next one.
			dbpool.closePreparedStatement();
		}
		 /**
	     * 得到同一CertiType,CertiNo,SerialNo,PayRefReason的最大PayRefTimes,再加1
	     * @param dbpool
	     * @param iSchema
	     * @return int
	     * @throws Exception
	     */
	    public int getPayRefTimes(DbPool dbpool, PrpJCoinsRefRecDto iSchema)
	            throws Exception {
	        // Builds the next PayRefTimes for a key of CertiType, CertiNo, SerialNo and
	        // PayRefReason; for example, with existing rows having times 1, 2 and 3, MAX gives 3
	        // and the method returns 4.
	        String strSQL = "";

	        // PayRefTimes is left out of the WHERE clause on purpose, so the maximum covers every
	        // row that shares the other four key columns.
	        strSQL = "SELECT MAX(PayRefTimes) FROM prpJCoinsRefRec "
	                + "WHERE  certiType = ? And  certiNo = ? And  serialNo = ? And  payRefReason = ?  ";
	        
	        // The four key values are bound as parameters, so they are never pasted into the SQL
	        // text.
	        dbpool.prepareStatement(strSQL);
			int index = 1;
	        
	        dbpool.setString(index++, iSchema.getCertiType());
			dbpool.setString(index++, iSchema.getCertiNo());
			// SerialNo is bound as an int, matching how it is read in findByConditions and bound
			// in insert.
			dbpool.setInt(index++, iSchema.getSerialNo());
			dbpool.setString(index++, iSchema.getPayRefReason());

	        // Falls back to 1 only when the query yields no row at all; by SQL rules an aggregate
	        // without GROUP BY always yields a single row.
	        int intPayRefTimes = 1;
	        
	        ResultSet resultSet = dbpool.executePreparedQuery();
	        if (resultSet.next()){
	        	// When no row matches the key, MAX is NULL and getInt returns 0, so the result is
	        	// 0 + 1 = 1, the same number a first record gets.
	        	intPayRefTimes = resultSet.getInt(1);
	        	intPayRefTimes ++;
			}
	        // The result set is closed before the statement, and both are closed before the value
	        // is returned.
	        resultSet.close();
	        dbpool.closePreparedStatement();
	        return intPayRefTimes;
	    }
	    /**
	     * Inserts one row from every DTO field. The column list, the placeholder list and the
	     * binding calls each hold 80 entries in the same order, so adding or removing a column
	     * means changing all three together.
	     */
	    public void insert(DbPool dbpool, PrpJCoinsRefRecDto prpJCoinsRefRecDto) throws Exception 
	    {
	        // Lists the same 80 column names that findByConditions reads, so a DTO filled by that
	        // method supplies every value this statement needs.
	        String strSQL = "INSERT INTO PrpJCoinsRefRec ("
	            + "certiType,certiNo,policyNo,serialNo,payRefReason,payRefTimes,claimNo,classCode,riskCode,contractNo,"
	            + "appliCode,appliName,insuredCode,insuredName,startDate,endDate,validDate,payNo,currency1,planFee,"
	            + "planDate,comCode,makeCom,agentCode,handler1Code,handlerCode,underwriteDate,coinsFlag,coinsCode,coinsName,"
	            + "coinsType,operateDate,operatorCode,operateUnit,currency2,exchangeRate,payRefFee,visaCode,visaName,visaSerialNo,"
	            + "printDate,printerCode,visaHandler,payRefName,identifyType,identifyNumber,remark,payRefNo,payRefDate,flag,"
	            + "businessNature,othFlag,carNatureCode,useNatureCode,carProperty,centerCode,branchCode,accBookType,accBookCode,"
	            + "yearMonth,voucherNo,payComCode,businessType,businessType1,payCommissionFlag,payRefState,recoverySerialNo,handlePayRefDate,payRefDateTime,"
	            + "commFee,taxFee,manageFee,settleNo,commRate,taxRate,manageRate,lCenterCode,lVoucherNo,ntPlanFee,"
	            + "vaTax "
	            + ") VALUES("
	            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
	            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
	            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
	            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
	            + "?,?,?,?)";

	        // Prepares the statement once; the binds below then fill placeholders 1 to 80 in
	        // column order.
	        dbpool.prepareStatement(strSQL);
	        int index = 1;
	        // CertiType, CertiNo, SerialNo, PayRefReason and PayRefTimes are the same key columns
	        // that update uses to find a row.
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCertiType());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCertiNo());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getPolicyNo());
	        dbpool.setInt(index++, prpJCoinsRefRecDto.getSerialNo());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getPayRefReason()); 
	        // PayRefTimes is taken from the DTO as it stands; this method does not compute it, so
	        // a caller wanting the next number must get it from getPayRefTimes and set it first.
	        dbpool.setInt(index++, prpJCoinsRefRecDto.getPayRefTimes());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getClaimNo());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getClassCode());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getRiskCode()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getContractNo());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getAppliCode());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getAppliName());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getInsuredCode()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getInsuredName());  
	        // Date fields are bound through setDateTime and numeric fields through setInt or
	        // setDouble, matching the getter used for each column in findByConditions.
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getStartDate());  
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getEndDate());
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getValidDate()); 
	        dbpool.setInt(index++, prpJCoinsRefRecDto.getPayNo());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCurrency1());  
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getPlanFee());
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getPlanDate()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getComCode());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getMakeCom());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getAgentCode());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getHandler1Code()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getHandlerCode());  
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getUnderwriteDate());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCoinsFlag());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCoinsCode()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCoinsName());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCoinsType());  
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getOperateDate());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getOperatorCode()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getOperateUnit());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCurrency2());  
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getExchangeRate());
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getPayRefFee()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getVisaCode());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getVisaName());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getVisaSerialNo());
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getPrintDate()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getPrinterCode());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getVisaHandler());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getPayRefName());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getIdentifyType()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getIdentifyNumber());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getRemark());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getPayRefNo());
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getPayRefDate()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getFlag());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getBusinessNature());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getOthFlag());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCarNatureCode()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getUseNatureCode());  
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getCarProperty());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getCenterCode());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getBranchCode()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getAccBookType());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getAccBookCode());  
	        dbpool.setString(index++, prpJCoinsRefRecDto.getYearMonth());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getVoucherNo());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getPayComCode());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getBusinessType());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getBusinessType1());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getPayCommissionFlag());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getPayRefState());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getRecoverySerialNo());
	        // HandlePayRefDate and PayRefDateTime are two separate date columns, bound in the
	        // order they appear in the column list.
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getHandlePayRefDate());
	        dbpool.setDateTime(index++, prpJCoinsRefRecDto.getPayRefDateTime());
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getCommFee());  
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getTaxFee());
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getManageFee()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getSettleNo());
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getCommRate());  
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getTaxRate());
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getManageRate()); 
	        dbpool.setString(index++, prpJCoinsRefRecDto.getLCenterCode());
	        dbpool.setString(index++, prpJCoinsRefRecDto.getLVoucherNo()); 
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getNtPlanFee());
	        // VaTax is the 80th value, matching the single column on the last line of the column
	        // list and the last of the four placeholders on the final placeholder line.
	        dbpool.setDouble(index++, prpJCoinsRefRecDto.getVaTax()); 

	        // Executes the insert; the row count it returns is ignored, so this method reports
	        // failure only through an exception.
	        dbpool.executePreparedUpdate();
	        // Closes the prepared statement so the pool is ready for the next prepare.
	        dbpool.closePreparedStatement();
	    }
}
