// Stands in for the policy system (prpall): its common date and exchange-rate functions.
package com.sylarix.prpall.pubfun;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class PubTools {
    /**
     * Rate that turns an amount in baseCurrency into exchCurrency on exchDate (text yyyy-MM-dd...,
     * empty for today), in a connection of its own. See the DbPool form.
     */
    public static double getExchangeRate(final String baseCurrency, final String exchCurrency, final String exchDate)
            throws Exception {
        return ((Double) TableAccess.inTransaction(
                dbManager -> Double.valueOf(exchangeRate(dbManager, baseCurrency, exchCurrency, exchDate)))).doubleValue();
    }

    /**
     * Rate on the caller's connection: 1 for one currency, else the rate of table PrpDexch
     * (BaseCurrency, ExchCurrency, ExchDate, ExchRate) with the latest ExchDate not after exchDate,
     * else the inverse of the latest reverse rate. No rate at all is a UserException.
     */
    public static double getExchangeRate(DbPool dbpool, String baseCurrency, String exchCurrency, String exchDate)
            throws Exception {
        return exchangeRate(dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI")), baseCurrency, exchCurrency, exchDate);
    }

    private static double exchangeRate(DBManager dbManager, String baseCurrency, String exchCurrency, String exchDate)
            throws Exception {
        if (baseCurrency != null && baseCurrency.equals(exchCurrency)) {
            return 1;
        }
        DateTime date = exchDate == null || exchDate.trim().length() == 0 || exchDate.trim().equals("null")
                ? new DateTime(DateTime.current(), 13) : new DateTime(exchDate.trim(), 13);
        String sql = "select ExchRate from PrpDexch where BaseCurrency = ? and ExchCurrency = ? and ExchDate <= ?"
                + " order by ExchDate desc";
        String rate = TableAccess.value(dbManager, sql, baseCurrency, exchCurrency, date);
        if (rate != null) {
            return Double.parseDouble(rate);
        }
        rate = TableAccess.value(dbManager, sql, exchCurrency, baseCurrency, date);
        if (rate != null && Double.parseDouble(rate) != 0) {
            return 1 / Double.parseDouble(rate);
        }
        throw new UserException(-98, -1001, "PubTools.getExchangeRate",
                "没有" + baseCurrency + "兑" + exchCurrency + "在" + date + "的汇率");
    }

    /** 1 when date1 is later than date2, 0 when they are the same day, -1 when it is earlier. */
    public static int compareDate(String date1, String date2) {
        long day1 = day(new DateTime(date1, 13));
        long day2 = day(new DateTime(date2, 13));
        return day1 > day2 ? 1 : (day1 < day2 ? -1 : 0);
    }

    /** Whole days from (startDate, startHour) to (endDate, endHour); end hour 24 counts the end day in full. */
    public static int getDayMinus(com.sylarix.utility.string.Date startDate, int startHour,
            com.sylarix.utility.string.Date endDate, int endHour) {
        return (int) (((day(endDate) * 24 + endHour) - (day(startDate) * 24 + startHour)) / 24);
    }

    private static long day(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    /** The month before yearMonth (yyyyMM), as yyyyMM. */
    public String GeneratePreYearMonth(String yearMonth) {
        LocalDate month = LocalDate.of(Integer.parseInt(yearMonth.substring(0, 4)),
                Integer.parseInt(yearMonth.substring(4, 6)), 1).minusMonths(1);
        return String.format("%04d%02d", month.getYear(), month.getMonthValue());
    }
}
