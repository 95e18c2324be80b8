/*
 * Computes exchange rates from PrpDexch, and short-period premium rates as a percentage of the
 * annual rate. getExchangeRate first tries a direct rate, whose helper also tries the inverse of
 * the reverse pair, and only then crosses through CNY; 0 means every path failed. getShortRate
 * uses a flag to choose the month-based table lookup, the day-based formula, or a flat 100.
 */
package com.sylarix.reins.function.insutil.bl.action.custom;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

/**
 * 公共费率: 兑换率(PrpDexch)和短期费率(PrpDshortRate)
 */
public class BLPubRateAction {
    /** 本位币 */
    private static final String BASE_CURRENCY = "CNY";

    /**
     * 取兑换率: 1单位baseCurrency折合exchCurrency的数额, 取exchDate当日或之前最近的兑换率.
     * 两币之间没有兑换率时经本位币折算; 都没有时返回0
     */
    public static double getExchangeRate(DBManager dbManager, String baseCurrency, String exchCurrency,
            DateTime exchDate) throws Exception {
        double rate = getStraightExchangeRate(dbManager, baseCurrency, exchCurrency, exchDate);
        // The cross rate is skipped when either side is already CNY. Example: with no direct row
        // but base→CNY 7 and CNY→exch 1.1, the rate is 7 × 1.1 = 7.7; if either leg is 0 the
        // product stays 0.
        if (rate == 0 && !BASE_CURRENCY.equals(baseCurrency) && !BASE_CURRENCY.equals(exchCurrency)) {
            double baseRate = getStraightExchangeRate(dbManager, baseCurrency, BASE_CURRENCY, exchDate);
            double exchRate = getStraightExchangeRate(dbManager, BASE_CURRENCY, exchCurrency, exchDate);
            rate = baseRate * exchRate;
        }
        return rate;
    }

    /**
     * 取两币之间的直接兑换率(没有正向兑换率时用反向兑换率的倒数), 没有时返回0; 同币种为1
     */
    public static double getStraightExchangeRate(DBManager dbManager, String baseCurrency, String exchCurrency,
            DateTime exchDate) throws Exception {
        // A null baseCurrency is treated as needing no conversion and returns 1.
        if (baseCurrency == null || baseCurrency.equals(exchCurrency)) {
            return 1;
        }
        double rate = findExchRate(dbManager, baseCurrency, exchCurrency, exchDate);
        if (rate == 0) {
            double reverse = findExchRate(dbManager, exchCurrency, baseCurrency, exchDate);
            if (reverse != 0) {
                // Example: with no CNY→USD row but USD→CNY 7, the rate is 1/7 ≈ 0.1429.
                rate = 1 / reverse;
            }
        }
        return rate;
    }

    private static double findExchRate(DBManager dbManager, String baseCurrency, String exchCurrency,
            DateTime exchDate) throws Exception {
        // Without a date every row for the pair qualifies and the newest is taken; with a date,
        // the descending order picks the latest rate on or before it.
        boolean byDate = exchDate != null && !exchDate.isEmpty();
        dbManager.prepareStatement("Select ExchRate From PrpDexch Where BaseCurrency = ? And ExchCurrency = ?"
                + (byDate ? " And ExchDate <= ?" : "") + " Order By ExchDate Desc");
        dbManager.setString(1, baseCurrency);
        dbManager.setString(2, exchCurrency);
        if (byDate) {
            dbManager.setDateTime(3, exchDate);
        }
        ResultSet rs = dbManager.executePreparedQuery();
        double rate = rs.next() ? dbManager.getDouble(rs, 1) : 0;
        rs.close();
        return rate;
    }

    /**
     * 按日计算的短期费率(年费率的百分比): 保险天数/365
     */
    public static double getDayShortRate(DBManager dbManager, String riskCode, DateTime startDate, int startHour,
            DateTime endDate, int endHour) throws Exception {
        int days = DateTime.intervalDay(startDate, startHour, endDate, endHour);
        // Capped at 100: 73 days gives 73 × 100 / 365 = 20, while 400 days gives 100, not 109.6.
        return Math.min(100, days * 100.0 / 365);
    }

    /**
     * 按月计算的短期费率(年费率的百分比): 不足一月按一月, 取险种(没有时取0000)的短期费率表, 表中没有时按月数/12
     */
    public static double getMonthShortRate(DBManager dbManager, String riskCode, DateTime startDate,
            int startHour, DateTime endDate, int endHour) throws Exception {
        // Counts calendar months and then adds one for any part month: day 15 of month 1 to day 20
        // of month 3 is 2 + 1 = 3, while the same day and hour stays 2.
        int months = (endDate.getYear() - startDate.getYear()) * 12 + endDate.getMonth() - startDate.getMonth();
        if (endDate.getDay() > startDate.getDay()
                || (endDate.getDay() == startDate.getDay() && endHour > startHour)) {
            months++;
        }
        if (months >= 12) {
            return 100;
        }
        // Order By RiskCode Desc puts the riskCode row before the '0000' row when riskCode sorts
        // above 0000, and only the first row is read.
        dbManager.prepareStatement("Select ShortRate From PrpDshortRate Where RiskCode In (?, '0000') And Months = ?"
                + " Order By RiskCode Desc");
        dbManager.setString(1, riskCode);
        dbManager.setInt(2, months);
        ResultSet rs = dbManager.executePreparedQuery();
        // Without a table row the rate is prorated: 3 months gives 3 × 100 / 12 = 25.
        double rate = rs.next() ? dbManager.getDouble(rs, 1) : months * 100.0 / 12;
        rs.close();
        return rate;
    }

    /**
     * 短期费率(年费率的百分比)
     * @param shortRateFlag 1 按短期费率表(月), 2 按日, 其他 不计短期(100)
     */
    public static double getShortRate(DBManager dbManager, String riskCode, DateTime startDate, int startHour,
            DateTime endDate, int endHour, String shortRateFlag) throws Exception {
        if ("1".equals(shortRateFlag)) {
            return getMonthShortRate(dbManager, riskCode, startDate, startHour, endDate, endHour);
        }
        if ("2".equals(shortRateFlag)) {
            return getDayShortRate(dbManager, riskCode, startDate, startHour, endDate, endHour);
        }
        return 100;
    }
}
