/*
 * Reads FloPay payment rows joined with flopay_temp and turns each row into a FloPayDto.
 * findByConditions adds the caller's predicate to a fixed column list and runs the query through
 * the DBManager given to the constructor. It copies every column into the DTO by position and
 * collects the DTOs into a list. The SELECT list and the numbered reads below must stay in step:
 * each read uses the 1-based position of a column in that list.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBTtyPayPrint{
    /**
     * Set only by the constructor. Both the query and every column read go through this manager.
     */
    private DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBTtyPayPrint.class);

    public DBTtyPayPrint(DBManager dbManager)    {
        this.dbManager=dbManager;

    }
    /**
     * conditions goes in as written after "Where", so it must be a complete, non-empty predicate.
     * The FROM clause names FloPay and flopay_temp with no join of its own, so any link between
     * the two tables has to come from conditions.
     */
    public Collection findByConditions (String conditions) throws  Exception{
        // The order of this column list sets the positions read below. Adding, removing or moving
        // a column shifts every later index, for example ReportDate at 11 and Amount at 20.
        String mainStatement = " Select ClaimNo, FloPay.PayNo, CompensateNo, NoticeNo, PolicyNo, ClassCode, "
                             + "RiskCode, ComCode, comName, UwYear, ReportDate, InsuredName, ItemName, StartDate, "
                             + "EndDate, DamageDate, DamageCode, DamageReason, Currency, Amount, SumClaim, OutStanding,"
                             + " SumPay, SumFee, PayDate, EndCaseFlag, EndCaseDate, Remarks, MakeComCode, CreaterCode, "
                             + "FloPay.CreateDTime, UpdaterCode, UpdateDTime, Flag "
                             + "From FloPay,flopay_temp Where ";

        String statement = mainStatement + conditions;
        logger.debug(statement);
        System.out.println("the sql language is: "+statement);

        Collection collection = new ArrayList();
        FloPayDto floPayDto = null;
        ResultSet resultSet = dbManager.executeQuery(statement);
        while (resultSet.next())    {
            floPayDto = new FloPayDto();
            floPayDto.setClaimNo ( dbManager.getString(resultSet, 1));
            floPayDto.setPayNo ( dbManager.getString(resultSet, 2));
            floPayDto.setCompensateNo ( dbManager.getString(resultSet, 3));
            floPayDto.setNoticeNo ( dbManager.getString(resultSet, 4));
            floPayDto.setPolicyNo ( dbManager.getString(resultSet, 5));
            floPayDto.setClassCode ( dbManager.getString(resultSet, 6));
            floPayDto.setRiskCode ( dbManager.getString(resultSet, 7));
            floPayDto.setComCode ( dbManager.getString(resultSet, 8));
            floPayDto.setComName ( dbManager.getString(resultSet, 9));
            floPayDto.setUwYear ( dbManager.getString(resultSet, 10));
            // All date columns (11, 14, 15, 16, 25 and 27) go through getDateTime with the same
            // leading argument of 13. The last argument is the column position, so ReportDate here
            // is column 11.
            floPayDto.setReportDate ( dbManager.getDateTime(resultSet, 13, 11));
            floPayDto.setInsuredName ( dbManager.getString(resultSet, 12));
            floPayDto.setItemName ( dbManager.getString(resultSet, 13));
            floPayDto.setStartDate ( dbManager.getDateTime(resultSet,13, 14));
            floPayDto.setEndDate ( dbManager.getDateTime(resultSet, 13, 15));
            floPayDto.setDamageDate ( dbManager.getDateTime(resultSet,13,16));
            floPayDto.setDamageCode ( dbManager.getString(resultSet, 17));
            floPayDto.setDamageReason ( dbManager.getString(resultSet, 18));
            floPayDto.setCurrency ( dbManager.getString(resultSet, 19));
            // Columns 20 to 24, from Amount to SumFee, are read as doubles. Every other column is
            // read as a string or a date.
            floPayDto.setAmount ( dbManager.getDouble(resultSet, 20));
            floPayDto.setSumClaim ( dbManager.getDouble(resultSet, 21));
            floPayDto.setOutStanding ( dbManager.getDouble(resultSet, 22));
            floPayDto.setSumPay ( dbManager.getDouble(resultSet, 23));
            floPayDto.setSumFee ( dbManager.getDouble(resultSet, 24));
            floPayDto.setPayDate ( dbManager.getDateTime(resultSet, 13, 25));
            floPayDto.setEndCaseFlag ( dbManager.getString(resultSet, 26));
            floPayDto.setEndCaseDate ( dbManager.getDateTime(resultSet, 13, 27));
            floPayDto.setRemarks ( dbManager.getString(resultSet, 28));
            floPayDto.setMakeComCode ( dbManager.getString(resultSet, 29));
            floPayDto.setCreaterCode ( dbManager.getString(resultSet, 30));
            // CreateDTime and UpdateDTime are copied as strings, not through getDateTime like the
            // other date columns.
            floPayDto.setCreateDTime ( dbManager.getString(resultSet, 31));
            floPayDto.setUpdaterCode ( dbManager.getString(resultSet, 32));
            floPayDto.setUpdateDTime ( dbManager.getString(resultSet, 33));
            floPayDto.setFlag ( dbManager.getString(resultSet, 34));

            System.out.println("--------------the end of floPayDto$$$$$$$$$$$$$$$$");
            collection.add(floPayDto);
        }
        resultSet.close();

        logger.info("DBFloPayBase.findByConditions() success!");

    // If the query matches no rows, the result is an empty list, never null.
    return collection;
    }
}
