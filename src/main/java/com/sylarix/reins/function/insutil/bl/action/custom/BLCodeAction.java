/*
 * Routes a code lookup to the table accessor chosen by a code-type string, passing the caller's
 * condition text, page number and page size through unchanged. findByConditions returns a page of
 * rows and getCount returns the matching total for the same code type and conditions, so both must
 * keep the same type-to-accessor mapping for a count to describe the pages it goes with. Several
 * code-type strings share one accessor, and any string not listed falls through to DBPrpDcode.
 * Each call builds a new accessor over the given DBManager, so nothing is kept between calls.
 */
package com.sylarix.reins.function.insutil.bl.action.custom;

import com.sylarix.platform.resource.dtofactory.domain.DBPrpDuser;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDclass;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDclause;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcode;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcurrency;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDexch;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDkind;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDship;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLCodeAction {
    /**
     * The branch is picked by exact, case-sensitive comparison of codeType. A null codeType throws
     * NullPointerException before any query. A value such as "riskcode" skips every branch and is
     * served by DBPrpDcode. pageNo and rowsPerPage are forwarded as given, with no range check
     * here.
     */
    public Collection findByConditions(DBManager dbManager, String codeType,
            String conditions, int pageNo, int rowsPerPage) throws Exception {
        // Every path assigns this, the final else included, so it stays null only if the chosen
        // accessor itself returns null.
        Collection collection = null;

        // 用户代码表
        if (codeType.equals("UserCode")) {
            collection = new DBPrpDuser(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
        }
        // 获取数据模型DTO类型的公司机构信息实体类
        else if (codeType.equals("ComCode")) {
            // The five company code types all query DBPrpDcompany with identical arguments, so
            // their results differ only through the conditions string the caller builds.
            collection = new DBPrpDcompany(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
        } else if (codeType.equals("ComCodeRatio")) {
            collection = new DBPrpDcompany(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
        } else if (codeType.equals("GenComCode")) {
            collection = new DBPrpDcompany(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
        } else if (codeType.equals("GenComCode1")) {
            collection = new DBPrpDcompany(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
        } else if (codeType.equals("XGenComCode1")) {
            collection = new DBPrpDcompany(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
        }
        // 币别代码表
        else if (codeType.equals("Currency")) {
            collection = new DBPrpDcurrency(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
        }
        // 险别代码表
        else if (codeType.equals("KindCode")) {
            collection = new DBPrpDkind(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
        } else if (codeType.equals("KindCode1")) {
            collection = new DBPrpDkind(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
        }
        // 条款代码表
        else if (codeType.equals("ClauseCode")) {
            // Conditions are printed before the query and the row count after it. The risk
            // branches that print conditions send them to standard error instead.
            System.out.println("conditions:" + conditions);
            collection = new DBPrpDclause(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
            // size assumes the accessor returned a collection. A null result would throw
            // NullPointerException here, while branches without this print, such as UserCode,
            // would simply return null.
            System.out.println("collection:" + collection.size());
        }
        // 险种大类表
        else if (codeType.equals("ClassCode")) {
            System.out.println("conditions:" + conditions);
            collection = new DBPrpDclass(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        } else if (codeType.equals("ClassCode1")) {
            System.out.println("conditions:" + conditions);
            collection = new DBPrpDclass(dbManager).findByConditions(
                    conditions, pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        }
        // 险种小类表
        else if (codeType.equals("RiskCode")) {
            System.err.println("conditions:" + conditions);
            collection = new DBPrpDrisk(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        } else if (codeType.equals("RiskCode1")) {
            System.err.println("conditions:" + conditions);
            collection = new DBPrpDrisk(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        } else if (codeType.equals("RiskCodeIN")) { // 险种小类表IN
            System.err.println("conditions:" + conditions);
            collection = new DBPrpDrisk(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        } else if (codeType.equals("RiskCodeExceedPaid")) {
            System.out.println("conditions:" + conditions);
            collection = new DBPrpDrisk(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        } else if (codeType.equals("RiskCodeExceedPaid1")) {
            System.out.println("conditions:" + conditions);
            collection = new DBPrpDrisk(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        } else if (codeType.equals("RiskCodeExceedPaidIn")) { // 险种小类表IN
            System.out.println("conditions:" + conditions);
            collection = new DBPrpDrisk(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        }
        // 通用代码表
        else if (codeType.equals("ItemKind")) {
            System.out.println("conditions:" + conditions);
            // ItemKind names the same accessor the final else uses, which keeps it consistent with
            // getCount, where ItemKind is not listed and falls to the default.
            collection = new DBPrpDcode(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        }
        // 运输工具表
        else if (codeType.equals("Convey")) {
            collection = new DBPrpDship(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        }
        // 货币汇率表
        else if (codeType.equals("Exch")) {
            collection = new DBPrpDexch(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        } else if (codeType.equals("RiskCodeByClassCode")) { //根据大类显示险种小类表
            System.err.println("conditions:" + conditions);
            collection = new DBPrpDrisk(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
            System.out.println("collection:" + collection.size());
        } else {
           
           // This is the default for every unmatched code type, for example "Foo" or "riskcode".
           // Unlike most branches, it prints no size.
           collection = new DBPrpDcode(dbManager).findByConditions(conditions,
                    pageNo, rowsPerPage);
        }
        return collection;

    }

    /**
     * Mirrors the mapping in findByConditions with grouped comparisons and takes the same
     * conditions, so the total counts the rows that findByConditions pages over. Adding a code
     * type to one method but not the other would send the count and the page to different tables.
     */
    public int getCount(DBManager dbManager, String codeType, String conditions)
            throws Exception {
        int count = 0;
        if (codeType.equals("UserCode")) {
            count = new DBPrpDuser(dbManager).getCount(conditions);
        } else if (codeType.equals("ComCode")
                || codeType.equals("ComCodeRatio")) {
            count = new DBPrpDcompany(dbManager).getCount(conditions);
        } else if (codeType.equals("GenComCode")
                || codeType.equals("GenComCode1")
                || codeType.equals("XGenComCode1")) {
            count = new DBPrpDcompany(dbManager).getCount(conditions);
        } else if (codeType.equals("Currency")) {
            count = new DBPrpDcurrency(dbManager).getCount(conditions);
        } else if (codeType.equals("KindCode")
                || codeType.equals("KindCode1")) {
            count = new DBPrpDkind(dbManager).getCount(conditions);
        }

        else if (codeType.equals("ClauseCode")) {
            count = new DBPrpDclause(dbManager).getCount(conditions);
        } else if (codeType.equals("ClassCode")
                || codeType.equals("ClassCode1")) {
            count = new DBPrpDclass(dbManager).getCount(conditions);
        } else if (codeType.equals("RiskCode")
                || codeType.equals("RiskCode1")
                || codeType.equals("RiskCodeIN")
                || codeType.equals("RiskCodeExceedPaid")
                || codeType.equals("RiskCodeExceedPaid1")
                || codeType.equals("RiskCodeExceedPaidIn")
                || codeType.equals("RiskCodeByClassCode")) {
            // All seven risk code types, RiskCodeByClassCode included, count on DBPrpDrisk,
            // matching their separate branches in findByConditions.
            count = new DBPrpDrisk(dbManager).getCount(conditions);
        } else if (codeType.equals("Convey")) {
            count = new DBPrpDship(dbManager).getCount(conditions);
        } else if (codeType.equals("Exch")) {
            count = new DBPrpDexch(dbManager).getCount(conditions);
        } else {
        
            // Catches ItemKind and any unlisted type such as "Foo", counting on DBPrpDcode like
            // the fallback in findByConditions.
            count = new DBPrpDcode(dbManager).getCount(conditions);
        }
        // Every branch assigns count, so 0 here means the chosen accessor reported no matching
        // rows.
        return count;
    }

}
