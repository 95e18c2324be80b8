/*
 * Reads treaty split rows for either a ceded policy (FcoAbstract by RepolicyNo) or an endorsement
 * (FpoAbstract by ReendorNo). Each query joins to FhTreaty on TreatyNo, leaves out treaty types
 * 11, 92, 91, 82 and 81, and sorts by Currency. Both methods map rows by position into
 * SplitFAbstractTreatyDto and close the result set in a finally block. The endorsement variant
 * also reads the amount and premium change columns.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.SplitFAbstractTreatyDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 对Treaty对象进行操作
 */
public class DBSplitFAbstractTreaty {

    /**
     * A policy with no matching rows, or with only excluded treaty types, yields an empty
     * collection rather than an exception.
     */
    public Collection getTreatybyRepolicy(String repolicyNo,DBManager dbManager) throws SQLException,Exception {
        //组建查询合约的语句
        String statementstr="SELECT FcoAbstract.Currency,FcoAbstract.Amount,FcoAbstract.ShareRate,FcoAbstract.Premium,FhTreaty.TreatyName from FcoAbstract,FhTreaty"
                +" Where (FcoAbstract.Repolicyno = '"+escapeSql(repolicyNo)+"')"
                //需要剔除非比例临分
                +" And (FcoAbstract.TreatyNo=FhTreaty.TreatyNo)"+" And(FhTreaty.TreatyType!='11')"+" And(FhTreaty.TreatyType!='92')"
                +" And(FhTreaty.TreatyType!='91')"+" And(FhTreaty.TreatyType!='82')"+" And(FhTreaty.TreatyType!='81')"
                +" ORDER BY Currency";

        Collection repolicyTreatyDtoList=new ArrayList();
        SplitFAbstractTreatyDto splitFAbstractTreatyDto=null;
        ResultSet resultSet =dbManager.executeQuery(statementstr);
        try{

        while (resultSet.next()) {
            splitFAbstractTreatyDto=new SplitFAbstractTreatyDto();
            // Indexes 1 to 5 follow the SELECT list order, so reordering the selected columns
            // means changing these reads too.
            splitFAbstractTreatyDto.setCurrency(dbManager.getString(resultSet,1));
            splitFAbstractTreatyDto.setAmount(dbManager.getDouble(resultSet,2));
            splitFAbstractTreatyDto.setShareRate(dbManager.getDouble(resultSet,3));
            splitFAbstractTreatyDto.setPremium(dbManager.getDouble(resultSet,4));
            splitFAbstractTreatyDto.setTreatyName(dbManager.getString(resultSet,5));
            // Unlike DBRepolicyTreaty, a read failure is not caught here. It propagates straight
            // out once the finally block has closed the result set.
            repolicyTreatyDtoList.add(splitFAbstractTreatyDto);
        }
        }finally{
            resultSet.close();
        }
        return  repolicyTreatyDtoList;
    }
    //通过批单号查找信息
    public Collection getTreatybyReendor(String reendorNo,DBManager dbManager) throws SQLException,Exception {
        //组建查询合约的语句
        String statementstr="SELECT FpoAbstract.Currency,FpoAbstract.Amount,FpoAbstract.ShareRate,FpoAbstract.Premium,FhTreaty.TreatyName ,FpoAbstract.AmountChg,FpoAbstract.PremiumChg from FpoAbstract,FhTreaty"
        +" Where (FpoAbstract.Reendorno = '"+escapeSql(reendorNo)+"')" 
        //需要去除非比例合同
        +" And (FpoAbstract.TreatyNo=FhTreaty.TreatyNo)"
        +" And(FhTreaty.TreatyType!='11')"
        +" And(FhTreaty.TreatyType!='92')"
        +" And(FhTreaty.TreatyType!='91')"
        +" And(FhTreaty.TreatyType!='82')"
        +" And(FhTreaty.TreatyType!='81')"
        +" ORDER BY Currency";

        Collection reendorTreatyDtoList=new ArrayList();
        SplitFAbstractTreatyDto splitFAbstractTreatyDto=null;
        ResultSet resultSet =dbManager.executeQuery(statementstr);
        try{

        while (resultSet.next()) {
            splitFAbstractTreatyDto=new SplitFAbstractTreatyDto();
            splitFAbstractTreatyDto.setCurrency(dbManager.getString(resultSet,1));
            splitFAbstractTreatyDto.setAmount(dbManager.getDouble(resultSet,2));
            splitFAbstractTreatyDto.setShareRate(dbManager.getDouble(resultSet,3));
            splitFAbstractTreatyDto.setPremium(dbManager.getDouble(resultSet,4));
            splitFAbstractTreatyDto.setTreatyName(dbManager.getString(resultSet,5));
            // Columns 6 and 7 (AmountChg and PremiumChg) appear only in the endorsement query, so
            // its SELECT list is two columns longer than the policy one.
            splitFAbstractTreatyDto.setAmountChg(dbManager.getDouble(resultSet,6));
            splitFAbstractTreatyDto.setPremiumChg(dbManager.getDouble(resultSet,7));
            reendorTreatyDtoList.add(splitFAbstractTreatyDto);
        }
        }finally{
            resultSet.close();
        }
        return  reendorTreatyDtoList;
    }

    private static String escapeSql(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }
}
