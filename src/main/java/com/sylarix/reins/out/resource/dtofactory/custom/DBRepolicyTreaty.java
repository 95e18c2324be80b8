/*
 * Lists the treaty rows of one ceded policy. FcoAbstract is joined to FhTreaty on TreatyNo,
 * filtered by the escaped RepolicyNo and ordered by Currency. Each row becomes a RepolicyTreatyDto
 * holding currency, amount, share rate, premium and treaty name.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.RepolicyTreatyDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 对Treaty对象进行操作
 */
public class DBRepolicyTreaty {

    public Collection getTreatybyRepolicy(String repolicyNo,DBManager dbManager) throws SQLException,Exception {
        //组建查询合约的语句
        String statementstr="SELECT FcoAbstract.Currency,FcoAbstract.Amount,FcoAbstract.ShareRate,FcoAbstract.Premium,FhTreaty.TreatyName from FcoAbstract,FhTreaty"
                +" Where (FcoAbstract.Repolicyno = '"+escapeSql(repolicyNo)+"')"+" And (FcoAbstract.TreatyNo=FhTreaty.TreatyNo)"
                +" ORDER BY Currency";

        Collection repolicyTreatyDtoList=new ArrayList();
        RepolicyTreatyDto repolicyTreatyDto=null;
        ResultSet resultSet =dbManager.executeQuery(statementstr);
        try {
System.out.println("--------------------statementstr execute-----------------");
        while (resultSet.next()) {
            try{
                repolicyTreatyDto=new RepolicyTreatyDto();
                // Columns are read by position, so the SELECT list order (Currency, Amount,
                // ShareRate, Premium, TreatyName) must stay in step with indexes 1 to 5.
                repolicyTreatyDto.setCurrency(dbManager.getString(resultSet,1));
                repolicyTreatyDto.setAmount(dbManager.getDouble(resultSet,2));
                repolicyTreatyDto.setShareRate(dbManager.getDouble(resultSet,3));
                repolicyTreatyDto.setPremium(dbManager.getDouble(resultSet,4));
                repolicyTreatyDto.setTreatyName(dbManager.getString(resultSet,5));
            }catch (Exception e ){
                e.printStackTrace();
                // Rethrowing after printing means one unreadable row aborts the whole call instead
                // of returning a partial list.
                throw e;
            }
            // The DTO is added only when every column was read.
            repolicyTreatyDtoList.add(repolicyTreatyDto);
        }
        } finally {
            // The finally block closes the result set whether the loop ends normally or a row read
            // throws.
            resultSet.close();
        }
        System.out.println("--------------------DBRepolicyTreaty execute-----------------");
        return  repolicyTreatyDtoList;
    }

    private static String escapeSql(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }
}
