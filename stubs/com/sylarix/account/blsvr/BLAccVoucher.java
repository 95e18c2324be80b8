// Stands in for the account system (voucher API): a voucher being built and its save (tables AccMainVoucher, AccSubVoucher, AccVoucherArticle).
package com.sylarix.account.blsvr;

import com.sylarix.account.schema.AccMainVoucherSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.reins.account.bl.action.domain.BLAccVoucherNoAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;

public class BLAccVoucher {
    private BLAccMainVoucher blAccMainVoucher = new BLAccMainVoucher();
    private BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
    private BLAccVoucherArticle blAccVoucherArticle = new BLAccVoucherArticle();

    public BLAccMainVoucher getBLAccMainVoucher() {
        return blAccMainVoucher;
    }

    public void setBLAccMainVoucher(BLAccMainVoucher blAccMainVoucher) {
        this.blAccMainVoucher = blAccMainVoucher;
    }

    public BLAccSubVoucher getBLAccSubVoucher() {
        return blAccSubVoucher;
    }

    public void setBLAccSubVoucher(BLAccSubVoucher blAccSubVoucher) {
        this.blAccSubVoucher = blAccSubVoucher;
    }

    public void setBLAccVoucherArticle(BLAccVoucherArticle blAccVoucherArticle) {
        this.blAccVoucherArticle = blAccVoucherArticle;
    }

    /**
     * Saves the voucher in the pool's transaction. A head without a voucher number gets the next
     * number of its center, book and month (yearMonth + 6 digits, from the AccVoucherNo table),
     * written back into the head; every line and article takes the head's keys.
     */
    public void save(DbPool dbPool) throws Exception {
        if (blAccMainVoucher.getSize() == 0) {
            throw new UserException(-98, -9999, getClass().getName() + ".save()", "凭证没有主信息");
        }
        DBManager dbManager = dbPool.getDBManager(AppConfig.get("sysconst.REINS_JNDI"));
        AccMainVoucherSchema head = blAccMainVoucher.getArr(0);
        if (head.getVoucherNo() == null || head.getVoucherNo().length() == 0) {
            double no = new BLAccVoucherNoAction().getNewVoucherNo(dbManager, head.getCenterCode(),
                    head.getAccBookType(), head.getAccBookCode(), head.getYearMonth());
            head.setVoucherNo(head.getYearMonth() + String.format("%06d", (long) no));
        }
        TableAccess.insert(dbManager, "AccMainVoucher", head);
        for (Object o : blAccSubVoucher.getRows()) {
            AccSubVoucherSchema line = (AccSubVoucherSchema) o;
            line.setVoucherNo(head.getVoucherNo());
            line.setCenterCode(head.getCenterCode());
            line.setAccBookType(head.getAccBookType());
            line.setAccBookCode(head.getAccBookCode());
            line.setYearMonth(head.getYearMonth());
            if (line.getVoucherDate() == null || line.getVoucherDate().length() == 0) {
                line.setVoucherDate(head.getVoucherDate());
            }
            TableAccess.insert(dbManager, "AccSubVoucher", line);
        }
        for (Object o : blAccVoucherArticle.getArticles()) {
            String[] article = (String[]) o;
            TableAccess.execute(dbManager, "insert into AccVoucherArticle (CenterCode, AccBookType, AccBookCode,"
                    + " YearMonth, VoucherNo, SuffixNo, ItemCode, DirectionIdx, ArticleCode) values (?,?,?,?,?,?,?,?,?)",
                    head.getCenterCode(), head.getAccBookType(), head.getAccBookCode(), head.getYearMonth(),
                    head.getVoucherNo(), article[0], article[1], article[2], article[3]);
        }
    }
}
