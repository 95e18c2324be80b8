/*
 * Adds a per-currency total to the FloPersonLoss access inherited from DBFloPersonLossBase, using
 * the same DBManager. It runs one prepared grouped query for a claim and returns one DTO per
 * currency. Each DTO holds only the currency and the summed SumRealPay.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloPersonLossDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFloPersonLoss extends DBFloPersonLossBase {

    private static Logger log = Logger.getLogger(DBFloPersonLoss.class.getName());

    public DBFloPersonLoss(DBManager dbManager) {
        super(dbManager);
    }



    /**
     * 按币别汇总赔款金额
     * @param claimNo String
     * @return FloPersonLossDto集合（仅含币别和汇总金额）
     * @throws Exception 执行过程发生的异常
     */
    public Collection getPersonLossTotOfCur(String claimNo) throws
            SQLException, Exception {
        // Rows are grouped by Currency, so a claim with CNY and USD lines gives two rows, each
        // summing SumRealPay for that currency alone. A claim with no rows gives an empty
        // collection.
        String statementstr =
                "SELECT Currency,SUM(SumRealPay) AS SumRealPay FROM floPersonLoss  WHERE ClaimNo=? " +
                 " GROUP BY Currency " ;
        log.debug(statementstr);
        Collection floPersonLossDtoList = new ArrayList();
        FloPersonLossDto floPersonLossDto = null;
		
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, claimNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        
        while (resultSet.next()) {
            try {
        	floPersonLossDto = new FloPersonLossDto();
        	floPersonLossDto.setCurrency(dbManager.getString(resultSet, 1));
        	floPersonLossDto.setSumRealPay(dbManager.getDouble(resultSet, 2));
                floPersonLossDtoList.add(floPersonLossDto);
            }
            catch (Exception e) {
                // Closes the result set before rethrowing, so a failure while building a DTO does
                // not leave it open. The normal path closes it after the loop.
                resultSet.close();
                throw e;
            }

        }
        resultSet.close();
        return floPersonLossDtoList;
    }
}
