/*
 * Computes exchange rates and short-period rates by opening a connection on the
 * sysconst.REINS_JNDI data source, calling the matching static BLPubRateAction method and closing
 * in finally. No transaction is used and no state is kept. The date and hour arguments are
 * forwarded exactly as given.
 */
package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLPubRateAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 公共费率的业务处理: 每个方法打开自己的REINS连接, 调用BLPubRateAction后关闭
 */
public class BLPubRateFacade {
    /**
     * 取兑换率, 没有时返回0
     */
    public double getExchangeRate(String baseCurrency, String exchCurrency, DateTime exchDate) throws Exception {
        DBManager dbManager = new DBManager();
        // The 0 initial value is returned only if the action itself returns 0; on an exception the
        // method throws instead of returning it.
        double result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // BLPubRateAction is called statically, so no action instance is created; it only
            // borrows this call's open connection.
            result = BLPubRateAction.getExchangeRate(dbManager, baseCurrency, exchCurrency, exchDate);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按日计算的短期费率
     */
    public double getDayShortRate(String riskCode, DateTime startDate, int startHour, DateTime endDate, int endHour) throws Exception {
        DBManager dbManager = new DBManager();
        double result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // startHour and endHour travel alongside the dates unchanged, so the action receives
            // the period bounds at hour precision.
            result = BLPubRateAction.getDayShortRate(dbManager, riskCode, startDate, startHour, endDate, endHour);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按月计算的短期费率
     */
    public double getMonthShortRate(String riskCode, DateTime startDate, int startHour, DateTime endDate, int endHour) throws Exception {
        DBManager dbManager = new DBManager();
        double result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Same arguments as the day-based variant; only the called action method differs.
            result = BLPubRateAction.getMonthShortRate(dbManager, riskCode, startDate, startHour, endDate, endHour);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按短期费率方式计算的短期费率
     */
    public double getShortRate(String riskCode, DateTime startDate, int startHour, DateTime endDate, int endHour, String shortRateFlag) throws Exception {
        DBManager dbManager = new DBManager();
        double result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // shortRateFlag is forwarded to BLPubRateAction.getShortRate along with the period
            // bounds.
            result = BLPubRateAction.getShortRate(dbManager, riskCode, startDate, startHour, endDate, endHour, shortRateFlag);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
