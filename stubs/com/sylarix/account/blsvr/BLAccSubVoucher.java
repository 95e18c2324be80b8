// Stands in for the account system (voucher API): the lines (AccSubVoucherSchema) of a voucher being built: articles, balance check, order.
package com.sylarix.account.blsvr;

import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utility.database.DbPool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BLAccSubVoucher {
    private List rows = new ArrayList();
    /** raw article of each line, built from the line as it was when createRawArticle ran */
    private Map rawArticles = new IdentityHashMap();

    /** Adds a line. */
    public void setArr(AccSubVoucherSchema schema) {
        rows.add(schema);
    }

    public AccSubVoucherSchema getArr(int index) {
        return (AccSubVoucherSchema) rows.get(index);
    }

    public int getSize() {
        return rows.size();
    }

    /**
     * Records the line's raw article: its suffix number, item code, direction index and the
     * article code joining its non-empty analysis fields F01..F30 (e.g. "F01=AB/F05=ABCD").
     * The last argument is not used by this stand-in.
     */
    public void createRawArticle(AccSubVoucherSchema schema, String itemCode) throws Exception {
        StringBuilder code = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            String name = (i < 10 ? "F0" : "F") + i;
            String value = (String) AccSubVoucherSchema.class.getMethod("get" + name).invoke(schema);
            if (value != null && value.length() > 0) {
                code.append(code.length() == 0 ? "" : "/").append(name).append('=').append(value);
            }
        }
        rawArticles.put(schema, new String[] {schema.getSuffixNo(), schema.getItemCode(),
                schema.getDirectionIdx(), code.toString()});
    }

    /** As createRawArticle(schema, itemCode); the pool is not needed. */
    public void createRawArticle(DbPool dbPool, AccSubVoucherSchema schema, String itemCode) throws Exception {
        createRawArticle(schema, itemCode);
    }

    /**
     * Balance check on the local-currency amounts (DebitDest against CreditDest, to 2 places).
     * When they differ but every currency balances in its own amounts (DebitSource against
     * CreditSource), the difference comes from conversion and is put on the last line of the
     * smaller side; otherwise the voucher is refused. The argument is not used by this stand-in.
     */
    public void voucherComp(String compFlag) throws Exception {
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        Map sourceBalance = new LinkedHashMap();
        AccSubVoucherSchema lastDebit = null;
        AccSubVoucherSchema lastCredit = null;
        for (Object o : rows) {
            AccSubVoucherSchema line = (AccSubVoucherSchema) o;
            BigDecimal d = amount(line.getDebitDest());
            BigDecimal c = amount(line.getCreditDest());
            debit = debit.add(d);
            credit = credit.add(c);
            if (d.signum() != 0) {
                lastDebit = line;
            }
            if (c.signum() != 0) {
                lastCredit = line;
            }
            BigDecimal s = (BigDecimal) sourceBalance.get(line.getCurrency());
            s = (s == null ? BigDecimal.ZERO : s).add(amount(line.getDebitSource())).subtract(amount(line.getCreditSource()));
            sourceBalance.put(line.getCurrency(), s);
        }
        BigDecimal difference = debit.subtract(credit).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (difference.signum() == 0) {
            return;
        }
        for (Object s : sourceBalance.values()) {
            if (((BigDecimal) s).setScale(2, BigDecimal.ROUND_HALF_UP).signum() != 0) {
                throw new UserException(-98, -9999, getClass().getName() + ".voucherComp()",
                        "凭证借贷不平，借-贷=" + difference);
            }
        }
        if (difference.signum() > 0 && lastCredit != null) {
            lastCredit.setCreditDest(amount(lastCredit.getCreditDest()).add(difference).toPlainString());
        } else if (difference.signum() < 0 && lastDebit != null) {
            lastDebit.setDebitDest(amount(lastDebit.getDebitDest()).subtract(difference).toPlainString());
        } else {
            throw new UserException(-98, -9999, getClass().getName() + ".voucherComp()",
                    "凭证借贷不平，借-贷=" + difference);
        }
    }

    /** Orders the lines: debit lines before credit lines, each side by item code (suffix numbers are kept). */
    public void voucherOrder() throws Exception {
        Collections.sort(rows, (a, b) -> {
            AccSubVoucherSchema x = (AccSubVoucherSchema) a;
            AccSubVoucherSchema y = (AccSubVoucherSchema) b;
            int side = Boolean.compare(amount(x.getDebitDest()).signum() == 0, amount(y.getDebitDest()).signum() == 0);
            return side != 0 ? side : String.valueOf(x.getItemCode()).compareTo(String.valueOf(y.getItemCode()));
        });
    }

    /** The articles of the lines that have a raw article, in line order. */
    public BLAccVoucherArticle genVoucherArticle() throws Exception {
        BLAccVoucherArticle article = new BLAccVoucherArticle();
        for (Object line : rows) {
            String[] raw = (String[]) rawArticles.get(line);
            if (raw != null) {
                article.add(raw);
            }
        }
        return article;
    }

    /** Loads saved lines (table AccSubVoucher) meeting the where part (used as given); at most limitCount when above 0. */
    public void queryHis(String wherePart, int limitCount) throws Exception {
        rows = (List) TableAccess.inTransaction(db -> TableAccess.where(db, AccSubVoucherSchema.class, "AccSubVoucher", wherePart));
        if (limitCount > 0 && rows.size() > limitCount) {
            rows = new ArrayList(rows.subList(0, limitCount));
        }
        rawArticles.clear();
    }

    static BigDecimal amount(String text) {
        return text == null || text.trim().length() == 0 ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    List getRows() {
        return rows;
    }
}
