/*
 * Reads FpoRetot change totals for one reendor number and one currency into a list of FpoRetotDto.
 * The flag argument picks one of two queries: for "1", amount and premium changes are summed per
 * notice, endorsement, risk and source currency. Any other flag lists individual rows in the
 * target currency, including the exchange rate and source currency. Both queries are read by
 * column position, so their SELECT lists must keep the same order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFpoRetot extends DBFpoRetotBase {
    private static Logger log = Logger.getLogger(DBFpoRetot.class.getName());

    public DBFpoRetot(DBManager dbManager) {
        super(dbManager);

    }


    public Collection getRetotAcc(String aReendorNo, String aCurrency, String aStatameFlag)
            throws SQLException, Exception {
        Collection fpoRetotDtoList = new ArrayList();
        FpoRetotDto fpoRetotDto = null;
        String sql = "";
        // aStatameFlag must not be null because equals is called on it.
        if (aStatameFlag.equals("1")) {
            sql = " Select Noticeno,EndorNo,RiskCode,SCurrency, " +
                    "sum(AmountChg) as AmountChg,AmountChg+Amount, " +
                    "sum(PremiumChg) as PremiumChg,PremiumChg+Premium from FpoRetot " +
                    " where Reendorno='" + escapeLiteral(aReendorNo) + "' " +
                    " And SCurrency='" + escapeLiteral(aCurrency) + "' " +
                    " Group by NoticeNo,EndorNo,RiskCode,SCurrency ";
        }
        else {
            // This query runs for every flag other than "1", but columns 9 and 10 are read only
            // when the flag is "0". A flag of "2" therefore leaves ExchRate and SCurrency unset.
            sql = " Select NoticeNo,EndorNo,RiskCode,TCurrency, AmountChg, amountEx+AmountChg,PremiumChg," +
                    "Premiumex+PremiumChg,ExchRate,SCurrency from FpoRetot " +
                    " where Reendorno='" + escapeLiteral(aReendorNo) + "' " +
                    " And TCurrency='" + escapeLiteral(aCurrency) + "' ";
        }

        ResultSet result = dbManager.executeQuery(sql);
        try {
            while (result.next()) {
                fpoRetotDto = new FpoRetotDto();
                fpoRetotDto.setNoticeNo(dbManager.getString(result, 1));
                fpoRetotDto.setEndorNo(dbManager.getString(result, 2));
                fpoRetotDto.setRiskCode(dbManager.getString(result, 3));
                // Column 4 is SCurrency under flag "1" and TCurrency otherwise, yet both are
                // stored through setTCurrency.
                fpoRetotDto.setTCurrency(dbManager.getString(result, 4));
                fpoRetotDto.setAmountChg(dbManager.getDouble(result, 5));

                // Column 6 is the change plus the base amount, AmountChg+Amount or
                // amountEx+AmountChg, and it is stored as AmountEx. Column 8 works the same way
                // for premium.
                fpoRetotDto.setAmountEx(dbManager.getDouble(result, 6));
                fpoRetotDto.setPremiumChg(dbManager.getDouble(result, 7));
                fpoRetotDto.setPremiumEx(dbManager.getDouble(result, 8));
                if (aStatameFlag.equals("0")) {
                    fpoRetotDto.setExchRate(dbManager.getDouble(result, 9));
                    fpoRetotDto.setSCurrency(dbManager.getString(result, 10));
                }
                fpoRetotDtoList.add(fpoRetotDto);
            }
        }
        catch (SQLException e) {
            // The SQLException is rethrown unchanged. The finally block still closes the result
            // set, whether the loop ends normally or fails.
            throw e;
        }
        finally {
            if (result != null) {
                result.close();
            }
        }
        return fpoRetotDtoList;

    }

    /**
     * Doubles single quotes so aReendorNo and aCurrency stay inside their quoted literals; for
     * example, ab'c becomes ab''c. A null value is returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }


}
