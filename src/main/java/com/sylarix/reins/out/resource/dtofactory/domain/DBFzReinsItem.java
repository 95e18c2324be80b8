/*
 * Reads reinsurance bill item rows from the database into DTOs, building each SELECT as a string
 * and mapping result columns to setters by position. The paged finder runs against FzPayItem, and
 * the two getItemInfo variants join fzReinsAcc to fzReinsItem using a manager passed in by the
 * caller. The last method totals item amounts per freinsCode for one treaty, reinsurer code and
 * account, quoting its three values through escapeSql. Each method walks its ResultSet once and
 * returns a new list, keeping no state between calls beyond the inherited manager.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhReinItemVO;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Adds hand-written queries to DBFzReinsItemBase; the paged finder and the aggregate query both
 * use the dbManager field inherited from that base class.
 */
public class DBFzReinsItem extends DBFzReinsItemBase {
    /** 日志类 */
    private static Logger logger = Logger.getLogger(DBFzReinsItem.class);


    /**
     * The manager is handed to the base class, which holds it for every query here except the two
     * getItemInfo methods.
     */
    public DBFzReinsItem(DBManager db) {
        super(db);
    }

    /**
     * 根据条件查询明细信息,可以直接写where条件
     *
     * @param wherePart
     *            where条件，如：accNo = 'ACC00001'
     * @param fromPage
     *            查询起始页,如果查询所有页，fromPage和pageSize均设置为0.
     * @param pageSize
     *            单页记录数量, 如果查询所有页，fromPage和pageSize均设置为0.
     * @return 明细集合
     * @exception java.lang.Exception
     */
    public Collection findByConditionsReins(String wherePart, int fromPage,
                                            int pageSize) throws Exception {
        // The column order below fixes the indexes 1 to 13 read in the loop, so adding or moving a
        // column means renumbering every getter call.
        StringBuffer sbf = new StringBuffer(200);
        sbf.append("SELECT ");
        sbf.append("PayAccNo,");
        sbf.append("ItemNo,");
        sbf.append("ItemCode,");
        sbf.append("ItemName,");
        sbf.append("ItemRate,");
        sbf.append("Currency1,");
        sbf.append("ItemValue1,");
        sbf.append("Currency,");
        sbf.append("ItemValue,");
        sbf.append("ItemFlag,");
        sbf.append("BusinessType1,");
        sbf.append("policyType,");
        sbf.append("Flag ");

        sbf.append("FROM FzPayItem WHERE ");
        // wherePart is appended verbatim, so the caller must supply a complete condition; an empty
        // string leaves the statement ending in WHERE.
        sbf.append(wherePart);

        // 输出调试信息
        if (logger.isDebugEnabled()) {
            logger.debug(sbf.toString());
        }
        ResultSet rs = dbManager.executeQuery(sbf.toString());
        int index = 0;
        // From page 2 onward the manager is given the number of rows on earlier pages, e.g.
        // fromPage 3 with pageSize 20 passes 40; page 1 needs no skip.
        if (fromPage > 1) {
            dbManager.locate(rs, pageSize * (fromPage - 1));
        }
        // pageSize is only an initial capacity here; with 0 the list still grows as rows are
        // added.
        Collection brReins = new ArrayList(pageSize);
        FzReinsItemDto brReinsItem = null;
        while (rs.next()) {
            index++;
            // With fromPage above 0, at most pageSize rows are kept, because reading row
            // pageSize+1 ends the loop. With fromPage 0 every row is read, which is how the
            // one-argument overload fetches everything.
            if (fromPage > 0 && index > pageSize) {
                break;
            }
            brReinsItem = new FzReinsItemDto();
            brReinsItem.setPayAccNo(dbManager.getString(rs, 1));
            brReinsItem.setItemNo(dbManager.getInt(rs, 2));
            brReinsItem.setItemCode(dbManager.getString(rs, 3));
            brReinsItem.setItemName(dbManager.getString(rs, 4));
            brReinsItem.setItemRate(dbManager.getDouble(rs, 5));
            brReinsItem.setCurrency1(dbManager.getString(rs, 6));
            brReinsItem.setItemValue1(dbManager.getDouble(rs, 7));
            brReinsItem.setCurrency(dbManager.getString(rs, 8));
            brReinsItem.setItemValue(dbManager.getDouble(rs, 9));
            brReinsItem.setItemFlag(dbManager.getString(rs, 10));
            brReinsItem.setBusinessType1(dbManager.getString(rs, 11));
            brReinsItem.setPolicyType(dbManager.getString(rs, 12));
            brReinsItem.setFlag(dbManager.getString(rs, 13));
            brReins.add(brReinsItem);
        }
        rs.close();
        return brReins;
    }

    /**
     * 根据条件查询明细信息,可以直接写where条件
     *
     * @param wherePart
     *            where条件，如：accNo = 'ACC00001'
     * @return 明细集合
     * @exception java.lang.Exception
     */
    public Collection findByConditionsReins(String wherePart)
            throws Exception {
        // Zero for both page arguments skips positioning and disables the row limit, so every
        // matching row is returned.
        return findByConditionsReins(wherePart, 0, 0);
    }

    /**
     * 账单
     *
     * @param strSQL
     *            where conditions
     * @param dbManager
     *            dbManager
     * @return Collection
     * @throws Exception
     *             Exception
     */
    public Collection getItemInfo(String strSQL, DBManager dbManager)
            throws Exception {
        FzReinsItemDto brReinsItemVo = null;
        Collection brReinsCol = new ArrayList();
        // The caller's condition is ANDed after the join on ReinsAccNo, so it may refer to either
        // alias a or b.
        String strSQL1 = " SELECT b.reinsAccNo, b.payAccNo, b.itemNo, b.itemCode, b.itemName,b.itemRate,b.currency1, b.itemValue1, b.currency,b.itemValue, b.itemFlag, b.flag , a.accno,b.businesstype1 "
                + " FROM fzReinsAcc a,fzReinsItem b WHERE  a.ReinsAccNo=b.ReinsAccNo and "
                + strSQL;

        // Runs on the dbManager parameter, which shadows the inherited field; a failure here
        // reaches the caller because it is outside the try.
        ResultSet rs = dbManager.executeQuery(strSQL1);

        try {
            // Getter indexes follow the SELECT list: currency and itemValue come from positions 9
            // and 10, accno from 13 and businesstype1 from 14.
            while (rs.next()) {
                brReinsItemVo = new FzReinsItemDto();
                brReinsItemVo.setReinsAccNo(dbManager.getString(rs, 1));
                brReinsItemVo.setPayAccNo(dbManager.getString(rs, 2));
                brReinsItemVo.setItemNo(dbManager.getInt(rs, 3));
                brReinsItemVo.setItemCode(dbManager.getString(rs, 4));
                brReinsItemVo.setItemName(dbManager.getString(rs, 5));
                brReinsItemVo.setItemRate(dbManager.getDouble(rs, 6));
                brReinsItemVo.setCurrency(dbManager.getString(rs, 9));
                brReinsItemVo.setItemValue(dbManager.getDouble(rs, 10));
                brReinsItemVo.setItemFlag(dbManager.getString(rs, 11));
                brReinsItemVo.setFlag(dbManager.getString(rs, 12));
                brReinsItemVo.setAccNo(dbManager.getString(rs, 13));
                brReinsItemVo.setBusinessType1(dbManager.getString(rs, 14));
                brReinsCol.add(brReinsItemVo);

            }
        } catch (Exception ex) {
            // A failure while reading rows is printed and swallowed, so the rows mapped before it
            // are still returned.
            ex.printStackTrace();
        }

        return brReinsCol;
    }

    /**
     * 账单（含riskcode、policyType）
     * @param strSQL
     *            where conditions
     * @param dbManager
     *            dbManager
     * @return Collection
     * @throws Exception
     */
    public Collection getItemInfoCP(String strSQL, DBManager dbManager)
            throws Exception {
        FzReinsItemDto brReinsItemVo = null;
        Collection brReinsCol = new ArrayList();
        // The join and column order are the same as in getItemInfo, with a.riskcode and
        // b.policyType appended as positions 15 and 16 so the earlier indexes stay valid.
        String strSQL1 = " SELECT b.reinsAccNo, b.payAccNo, b.itemNo, b.itemCode, b.itemName,b.itemRate,b.currency1, b.itemValue1, b.currency,b.itemValue, b.itemFlag, b.flag , a.accno,b.businesstype1"
                	+",a.riskcode,b.policyType "
                + " FROM fzReinsAcc a,fzReinsItem b WHERE  a.ReinsAccNo=b.ReinsAccNo and "
                + strSQL;

        ResultSet rs = dbManager.executeQuery(strSQL1);

        try {
            while (rs.next()) {
                brReinsItemVo = new FzReinsItemDto();
                brReinsItemVo.setReinsAccNo(dbManager.getString(rs, 1));
                brReinsItemVo.setPayAccNo(dbManager.getString(rs, 2));
                brReinsItemVo.setItemNo(dbManager.getInt(rs, 3));
                brReinsItemVo.setItemCode(dbManager.getString(rs, 4));
                brReinsItemVo.setItemName(dbManager.getString(rs, 5));
                brReinsItemVo.setItemRate(dbManager.getDouble(rs, 6));
                brReinsItemVo.setCurrency(dbManager.getString(rs, 9));
                brReinsItemVo.setItemValue(dbManager.getDouble(rs, 10));
                brReinsItemVo.setItemFlag(dbManager.getString(rs, 11));
                brReinsItemVo.setFlag(dbManager.getString(rs, 12));
                brReinsItemVo.setAccNo(dbManager.getString(rs, 13));
                brReinsItemVo.setBusinessType1(dbManager.getString(rs, 14));
                // riskcode，policyType
                brReinsItemVo.setRiskCode(dbManager.getString(rs, 15));
                brReinsItemVo.setPolicyType(dbManager.getString(rs, 16));
                
                brReinsCol.add(brReinsItemVo);

            }
        } catch (Exception ex) {
            // As in getItemInfo, a row-reading failure only prints and the rows mapped so far are
            // returned.
            ex.printStackTrace();
        }

        return brReinsCol;
    }
    
    

    /**
     * 按分保人汇总账单明细金额
     *
     * @param reinsCode
     *            reinsCode
     * @param treatyNo
     *            treatyNo
     * @param accno
     *            accno
     * @return ArrayList
     * @throws Exception
     *             Exception
     */

    public ArrayList getItemInfoByaccnoAndtreatyNoAndReinsCode(String reinsCode,String treatyNo,String accno)
            throws Exception {


        ArrayList itemsForgeInfo = new ArrayList();
                // The innermost select joins account, item and final-reinsurer rows for one
                // treaty, reinsurer code and account, limited to acctype 11 or 12, acckind G and
                // opttype 0. C sums itemValue per freinsCode, itemcode, flag and withHoldFlag. The
                // outer query then folds those sums into one row per freinsCode, sending each sum
                // to a column chosen by itemcode and flag. Example: sums of 100 for itemcode '01'
                // flag '1' and 30 for itemcode '02' yield noTaxPremium 100, commission 30 and 0.00
                // in the other columns.
                String newStrSQL = " Select d.freinsCode, max(d.freinsname), sum(case when d.itemcode='01' and d.flag='1' then d.itemvalue else 0.00 end) noTaxPremium, sum(case when d.itemcode='01' and d.flag='2' then d.itemvalue else 0.00  end) noTaxPremiumNoTax,"
                        + " sum(case when (d.itemcode='01' and d.flag='0') or (d.itemcode='01' and d.flag=null) or (d.itemcode='01' and d.flag='01') then d.itemvalue else 0.00 end) noTaxPremiumBT, sum(case when d.itemcode='03' then d.itemvalue else 0.00 end) sale,"
                        + " sum(case when d.itemcode='08' and d.flag='0' then d.itemvalue else 0.00 end) vat, sum(case when d.itemcode='02' then d.itemvalue else 0.00  end) commission, sum(case when d.itemcode='11'  then d.itemvalue else 0.00  end) Loss, "
                        + "sum(case when d.itemcode='08' and d.flag='1' then d.itemvalue else 0.00  end) vatWithHolding, sum(case when d.itemcode='09' then d.itemvalue else 0.00 end) surtax, max(d.withHoldFlag) withHolding "
                        + " From (Select C.freinsCode freinsCode,max(C.freinsname) freinsname,C.itemcode itemcode ,sum(C.itemValue) itemvalue,C.flag flag,C.withHoldFlag withHoldFlag "
                        + " From (Select a.freinscode,a.freinsname,b.*,f.withHoldFlag From fzreinsacc a,fzreinsitem b,fhfinalreins f Where a.reinsaccno=b.reinsaccno and a.treatyno=f.treatyno and a.reinscode=f.reinscode and a.freinscode=f.freinscode and a.treatyno= '"
                        + escapeSql(treatyNo)
                        + "' and a.reinscode= '"
                        + escapeSql(reinsCode)
                        + "' and a.accno= '"
                        + escapeSql(accno)
                        + "' and a.acctype in('11','12') "
                        + " and a.acckind='G' and a.opttype='0' ) C group by C.itemcode,C.freinsCode,C.flag,C.withHoldFlag"
                        + " order by freinscode ,itemcode) d group by d.freinsCode ";
         // Uses the inherited manager, unlike the getItemInfo methods, which take one as a
         // parameter.
         ResultSet newResultSet = dbManager.executeQuery(newStrSQL);
        FhReinItemVO newFhReinsItemVo = null;
         try{

             // Positions 1 to 12 match the outer SELECT list. withHolding is the max of
             // withHoldFlag across that reinsurer's groups, so a single value is reported even
             // when the groups differ.
             while (newResultSet.next()) {
                 newFhReinsItemVo = new FhReinItemVO();
                 newFhReinsItemVo.setfReinsCode(dbManager.getString(newResultSet, 1));
                 newFhReinsItemVo.setfReinsName(dbManager.getString(newResultSet, 2));
                 newFhReinsItemVo.setNoTaxPremium(dbManager.getDouble(newResultSet, 3));
                 newFhReinsItemVo.setNoTaxPremiumNoTax(dbManager.getDouble(newResultSet, 4));
                 newFhReinsItemVo.setNoTaxPremiumBT(dbManager.getDouble(newResultSet, 5));
                 newFhReinsItemVo.setSale(dbManager.getDouble(newResultSet, 6));
                 newFhReinsItemVo.setVat(dbManager.getDouble(newResultSet, 7));
                 newFhReinsItemVo.setCommission(dbManager.getDouble(newResultSet, 8));
                 newFhReinsItemVo.setLoss(dbManager.getDouble(newResultSet, 9));
                 newFhReinsItemVo.setVatWithHolding(dbManager.getDouble(newResultSet, 10));
                 newFhReinsItemVo.setSurTax(dbManager.getDouble(newResultSet, 11));
                 newFhReinsItemVo.setWithHolding(dbManager.getString(newResultSet, 12));

                 itemsForgeInfo.add(newFhReinsItemVo);
             }
         } catch (Exception ex) {

             // Row-reading failures are printed and the partial list is still returned; a failure
             // of the query itself propagates to the caller.
             ex.printStackTrace();
         }

        return itemsForgeInfo;
    }

    // 转义单引号，防止拼接到SQL字符串常量中的值破坏语句
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value one string literal, e.g. it's becomes it''s; null
        // passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
