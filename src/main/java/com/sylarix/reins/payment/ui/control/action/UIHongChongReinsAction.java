/*
 * Reverses reinsurance fees that were already posted to a voucher, for one accounting centre and
 * period, by inserting for each fee a copy with negated amounts under a new PayNo. hongChongReins
 * selects the eligible fees in one transaction and calls reverse for each one. reverse copies the
 * fee and its item rows in both the main and the sub-fee tables. The copy's Remark is 红冲 plus the
 * original PayNo, which is how later runs skip reversal rows and fees already reversed. Any
 * failure rolls back the whole run.
 */
package com.sylarix.reins.payment.ui.control.action;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 红冲已挂账的分保费用：核算中心在会计期间内已生成凭证的每笔分保费用，按原样复制一笔金额取反的
 * 费用及其明细(新的付款序号，备注"红冲"加原付款序号，未挂账)，再次转凭证时即生成红字凭证。
 * 已红冲过的费用和红冲费用本身不再处理。
 */
public class UIHongChongReinsAction {

    /**
     * Insert columns shared by both fee tables, matched by position with the SELECT in reverse.
     * There, PayNo, Remark, AccDate, CreaterCode and CreateDate become parameters and the four
     * amounts are negated. VoucherNo is not listed, so no copy carries the original's voucher.
     */
    private static final String FEE_COLUMNS = "AccNo, PayAccNo, PayNo, OptType, AccType, AccKind, ComCode, TreatyType, TreatyNo, "
            + "SectionNo, TreatyName, AccPeriod, ReinsType, ReinsCode, ReinsName, UwYear, ClassCode, RiskCode, Currency1, PlanFee, "
            + "Remark, SepeFlag, MakeComCode, AccDate, CreaterCode, CreateDate, BelongType, ExchangeRate, PlanFeeCNY, PayRefFee, "
            + "RealPayRefFee, BusinessType1, FReinsCode, FReinsName, Flag";

    private static final String ITEM_COLUMNS = "AccNo, PayAccNo, PayNo, ItemNo, ItemCode, ItemName, ItemRate, Currency1, ItemValue, "
            + "ItemFlag, ExchangeRate, PlanFeeCNY, Flag, RiskCode, BusinessType1, PolicyType";

    /** 费用表和明细表及其各自多出的列；转凭证读取的分保费用子表多分入账单号ReinsAccNo */
    private static final String[][] TABLES = { { "PrpJreinsFee", "PrpJreinsFeeItem", "", ", FtType" },
            { "PrpJreinsSubFee", "PrpJreinsSubFeeItem", ", ReinsAccNo", ", ReinsAccNo" } };

    public UIHongChongReinsAction() {
    }

    /**
     * 红冲核算中心strCenterCode在会计期间strAccPeriod内已挂账的分保费用
     * @param strCenterCode 核算中心
     * @param strUserCode 操作员，记为红冲费用的创建人
     * @param strAccPeriod 会计期间
     * @return 处理结果信息
     * @throws Exception
     */
    public String hongChongReins(String strCenterCode, String strUserCode, String strAccPeriod) throws Exception {
        DBManager dbManager = new DBManager();
        int count = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Remark IS NULL keeps fees without a remark, which NOT LIKE alone would drop. NOT
            // LIKE skips the reversal rows themselves, and NOT EXISTS skips fees already reversed.
            // For example, once PayNo 3 is reversed, a row with Remark 红冲3 exists under the same
            // AccNo and PayAccNo, so PayNo 3 is not picked again.
            dbManager.prepareStatement("SELECT f.AccNo, f.PayAccNo, f.PayNo FROM PrpJreinsFee f WHERE f.CenterCode = ?"
                    + " AND f.AccPeriod = ? AND f.VoucherNo IS NOT NULL AND (f.Remark IS NULL OR f.Remark NOT LIKE '红冲%')"
                    + " AND NOT EXISTS (SELECT 1 FROM PrpJreinsFee r WHERE r.AccNo = f.AccNo AND r.PayAccNo = f.PayAccNo"
                    + " AND r.Remark = '红冲' || f.PayNo)");
            dbManager.setString(1, strCenterCode);
            dbManager.setString(2, strAccPeriod);
            ResultSet resultSet = dbManager.executePreparedQuery();
            // All keys are read and the result set closed before any insert, since reverse
            // prepares other statements on the same dbManager and adds rows to the table being
            // queried.
            List fees = new ArrayList();
            while (resultSet.next()) {
                fees.add(new Object[] { dbManager.getString(resultSet, 1), dbManager.getString(resultSet, 2),
                        new Integer(dbManager.getInt(resultSet, 3)) });
            }
            resultSet.close();
            DateTime now = new DateTime(DateTime.current().toString(), 16);
            for (int i = 0; i < fees.size(); i++) {
                Object[] fee = (Object[]) fees.get(i);
                reverse(dbManager, (String) fee[0], (String) fee[1], ((Integer) fee[2]).intValue(), strUserCode, now);
                count++;
            }
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        if (count == 0) {
            return "核算单位:" + strCenterCode + " 会计期间:" + strAccPeriod + " 没有需要红冲的挂账数据！";
        }
        return "核算单位:" + strCenterCode + " 会计期间:" + strAccPeriod + " 红冲分保费用" + count + "笔，请重新转凭证。";
    }

    /**
     * 以新的付款序号复制一笔费用及其明细(连同分保费用子表及其明细)，金额取反，凭证信息留空
     */
    private void reverse(DBManager dbManager, String accNo, String payAccNo, int payNo, String userCode, DateTime now)
            throws Exception {
        // One above the highest PayNo for this AccNo and PayAccNo. With 1, 2 and 3 present the
        // copy gets 4, and the next fee reversed under the same keys gets 5.
        dbManager.prepareStatement("SELECT max(PayNo) FROM PrpJreinsFee WHERE AccNo = ? AND PayAccNo = ?");
        dbManager.setString(1, accNo);
        dbManager.setString(2, payAccNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        resultSet.next();
        int newPayNo = dbManager.getInt(resultSet, 1) + 1;
        resultSet.close();

        // The first pass copies into PrpJreinsFee and PrpJreinsFeeItem, and the second into the
        // sub-fee tables with ReinsAccNo added. Both passes use the same newPayNo, and a table
        // with no row for the key gets nothing.
        for (int i = 0; i < TABLES.length; i++) {
            String[] t = TABLES[i];
            dbManager.prepareStatement("INSERT INTO " + t[0] + " (" + FEE_COLUMNS + t[2] + ") SELECT AccNo, PayAccNo, ?, OptType, "
                    + "AccType, AccKind, ComCode, TreatyType, TreatyNo, SectionNo, TreatyName, AccPeriod, ReinsType, ReinsCode, ReinsName, "
                    + "UwYear, ClassCode, RiskCode, Currency1, -PlanFee, ?, SepeFlag, MakeComCode, ?, ?, ?, BelongType, ExchangeRate, "
                    + "-PlanFeeCNY, -PayRefFee, -RealPayRefFee, BusinessType1, FReinsCode, FReinsName, Flag" + t[2] + " FROM " + t[0]
                    + " WHERE AccNo = ? AND PayAccNo = ? AND PayNo = ?");
            dbManager.setInt(1, newPayNo);
            dbManager.setString(2, "红冲" + payNo);
            dbManager.setDateTime(3, now);
            dbManager.setString(4, userCode);
            dbManager.setDateTime(5, now);
            dbManager.setString(6, accNo);
            dbManager.setString(7, payAccNo);
            dbManager.setInt(8, payNo);
            dbManager.executePreparedUpdate();

            dbManager.prepareStatement("INSERT INTO " + t[1] + " (" + ITEM_COLUMNS + t[3] + ") SELECT AccNo, PayAccNo, ?, ItemNo, "
                    + "ItemCode, ItemName, ItemRate, Currency1, -ItemValue, ItemFlag, ExchangeRate, -PlanFeeCNY, Flag, RiskCode, "
                    + "BusinessType1, PolicyType" + t[3] + " FROM " + t[1] + " WHERE AccNo = ? AND PayAccNo = ? AND PayNo = ?");
            dbManager.setInt(1, newPayNo);
            dbManager.setString(2, accNo);
            dbManager.setString(3, payAccNo);
            dbManager.setInt(4, payNo);
            dbManager.executePreparedUpdate();
        }
    }
}
