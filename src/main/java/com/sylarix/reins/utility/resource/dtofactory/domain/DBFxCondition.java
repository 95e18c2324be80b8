/*
 * Looks up the active FxCondition row for a contract type, class, risk, underwriting year and a
 * date between StartDate and EndDate. The row is copied into an FxConditionDto, and getInfo always
 * returns that DTO, even when nothing matches. Other CRUD operations come from DBFxConditionBase.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

public class DBFxCondition extends DBFxConditionBase {
    //Logger
    private static Logger logger = Logger.getLogger(DBFxCondition.class);
    /**
     * 构造函数。
     * @param pManager DBManager 数据库连接管理器。
     */
    public DBFxCondition(DBManager pManager) {
        super(pManager);
    }
    public FxConditionDto getInfo(DBManager dbManager,String conType,String classCode,String riskCode,String uwYear,
    		DateTime datDate)
            throws Exception
    {
    	 // Only rows with ValidStatus '1' count, and both date bounds are inclusive.
    	 String sqlStatement = "SELECT * FROM fxCondition  WHERE ValidStatus='1' AND  " +
         "ConType=? " +
         " AND ClassCode=? "+
         " AND RiskCode=? "+
         " AND UwYear=? "+
         " AND StartDate<=? "+
         " AND EndDate>=? ";
    	 System.out.println("--------------"+sqlStatement);
    	 FxConditionDto fxConditionDto = new FxConditionDto();
    	 dbManager.prepareStatement(sqlStatement);
    	 dbManager.setString(1,conType);
    	 // classCode, riskCode and uwYear are trimmed and so must not be null; conType is passed
    	 // untrimmed.
    	 dbManager.setString(2,classCode.trim());
    	 dbManager.setString(3,riskCode.trim());
    	 dbManager.setString(4,uwYear.trim());
    	 // The date goes in as String.valueOf(datDate), so matching depends on the database
    	 // converting that text to compare it with the date columns.
    	 dbManager.setString(5,String.valueOf(datDate));
    	 dbManager.setString(6,String.valueOf(datDate));
    	 ResultSet resultSet = dbManager.executePreparedQuery();
    	 System.out.println("----statement execute----------"+sqlStatement);
    	 // SELECT * is read by column position, so the setters depend on the table's column order.
    	 // Each further matching row overwrites the same DTO, leaving the last one read.
    	 while(resultSet.next()){
    		 fxConditionDto.setClassCode(dbManager.getString(resultSet,1));
    		 fxConditionDto.setRiskCode(dbManager.getString(resultSet,2));
    		 fxConditionDto.setUwYear(dbManager.getString(resultSet,3));
    		 fxConditionDto.setConType(dbManager.getString(resultSet,4));
    		 fxConditionDto.setLogic(dbManager.getString(resultSet,5));
    		 fxConditionDto.setCurrency(dbManager.getString(resultSet,6));
    		 fxConditionDto.setPointValue(dbManager.getDouble(resultSet,7));
    		 fxConditionDto.setStartDate(dbManager.getDateTime(resultSet,13,8));
    		 fxConditionDto.setEndDate(dbManager.getDateTime(resultSet,13,9));
    		 fxConditionDto.setValidStatus(dbManager.getString(resultSet,10));
    		 fxConditionDto.setFlag(dbManager.getString(resultSet,11));
    		 fxConditionDto.setConName(dbManager.getString(resultSet,12));
    		 fxConditionDto.setTopValue(dbManager.getDouble(resultSet,13));
    		 fxConditionDto.setConCode(dbManager.getDouble(resultSet,14));
    	 }
    	 resultSet.close();
    	 System.out.println("DBFxCondition  fxConditionDto.getPointValue()----"+fxConditionDto.getPointValue());
		return fxConditionDto;
    }
}
