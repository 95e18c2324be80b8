/*
 * Reads and writes the kind-level account table FzKindAcc and its item table FzKindItem through a
 * DBManager that the caller supplies, and also runs a few lookups on fzpayacc, fzitem and the
 * policy premium tables. Two voucher queries total FzKindItem values by item code onto FzKindAcc
 * rows for one period and return FzPayAccDto summaries. getKindInfo and genFBKindInfo work out
 * each article code's share of premium; genFBKindInfo also writes new FzKindItem rows scaled by
 * that share. The save, update and findByPrimaryKey methods map DTO fields to fixed column lists
 * by position. The class keeps no state: a method prepares its statement, binds parameters in
 * placeholder order, runs it and closes any result set once it has been read.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.custom.AccKindDto;
import com.sylarix.reins.out.dto.custom.PayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The class has no fields, so instances can be shared. Every statement runs on the DBManager
 * passed into each call, which means the caller chooses where that work happens.
 */
public class DBFzKindAcc {

    /**
     * 按业务账户、币种、机构、客户类别、险种、险别汇总期间内的 fzKindAcc 数据
     * 
     * @param accPeriod
     *            结算期间
     * @param payCode
     *            业务账户编码
     * @param currency
     *            币种
     * @param dbManager
     *            数据库操作对象
     * @return Collection
     * @throws Exception
     */
    public Collection getTtyBMonthVoucher(String accPeriod, String payCode, String currency, DBManager dbManager) throws Exception {
        // 创建查询sql语句
        StringBuffer statementStr = new StringBuffer();
        // Every selected non-aggregate column also appears in the GROUP BY below. One output row
        // therefore stands for one distinct combination of payCode, currency, comCode,
        // customerType, riskCode and kindCode.
        statementStr.append(" select fzKindAcc.payCode, fzKindAcc.currency,");
        // decode turns kind code '00' into an empty string, which Oracle treats as NULL. The other
        // codes pass through unchanged. Grouping still uses the raw kindCode, so '00' keeps its
        // own group.
        statementStr.append(" fzKindAcc.comCode,fzKindAcc.customerType,fzKindAcc.riskCode,decode(fzKindAcc.kindCode,'00','',fzKindAcc.kindCode) kindCode,");
        // Each alias sums the itemvalue of one item code's subquery: a is '01' as premium, b is
        // '02' as comm, c is '03' as tax, d is '11' as loss, e is '12' as cashcall and f is '21'
        // as retained. balance is summed from fzKindAcc itself.
        statementStr.append(" sum(a.itemvalue) premium,sum(b.itemvalue) comm,sum(c.itemvalue) tax,sum(d.itemvalue) loss,");
        statementStr.append(" sum(e.itemvalue) cashcall,sum(f.itemvalue) retained, sum(fzKindAcc.balance) balance");
        statementStr.append(" from fzKindAcc ,");
        // Each derived table exposes only payaccno, kindcode and itemvalue. For that reason the
        // unqualified accPeriod, accKind, acctype and flag filters further down can only resolve
        // to fzKindAcc columns.
        statementStr.append(" (select payaccno,kindcode,itemvalue from fzKindItem where itemcode='01') a,");
        statementStr.append(" (select payaccno,kindcode,itemvalue from fzKindItem where itemcode='02') b,");
        statementStr.append(" (select payaccno,kindcode,itemvalue from fzKindItem where itemcode='03') c,");
        statementStr.append(" (select payaccno,kindcode,itemvalue from fzKindItem where itemcode='11') d,");
        statementStr.append(" (select payaccno,kindcode,itemvalue from fzKindItem where itemcode='12') e,");
        statementStr.append(" (select payaccno,kindcode,itemvalue from fzKindItem where itemcode='21') f");
        // The Oracle (+) marks make each item subquery an outer join on both payaccno and
        // kindcode. An account row with no item of a given code is still kept, and that code's
        // column is null for it.
        statementStr.append(" where fzKindAcc.payaccno=a.payaccno(+) and fzKindAcc.kindcode=a.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=b.payaccno(+) and fzKindAcc.kindcode=b.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=c.payaccno(+) and fzKindAcc.kindcode=c.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=d.payaccno(+) and fzKindAcc.kindcode=d.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=e.payaccno(+) and fzKindAcc.kindcode=e.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=f.payaccno(+) and fzKindAcc.kindcode=f.kindcode(+)");
        // This placeholder is added only for a non-null, non-empty payCode. The binding block
        // below must test the same condition so that the parameter indexes line up.
        if (payCode != null && !payCode.equals("")) {
            statementStr.append(" and fzKindAcc.payCode=?");
        }
        if (currency != null && !currency.equals("")) {
            statementStr.append(" and fzKindAcc.currency=?");
        }
        // accPeriod is always bound, and always last. It lands at index 1, 2 or 3 depending on how
        // many of the optional filters came before it.
        statementStr.append(" and accPeriod=?");
        // The monthly voucher is limited to accKind 'G' with acctype '01'. The quarterly query
        // uses 'I' and '02' instead.
        statementStr.append(" and accKind='G'");
        statementStr.append(" and acctype='01'");
        // substr(flag,0,1) reads the first character of flag, because Oracle treats a start
        // position of 0 as 1. Only rows whose flag begins with '0' are included.
        statementStr.append(" and substr(flag,0,1)='0'");
        // The ORDER BY lists the grouping columns in the same order, so rows come back sorted by
        // account, then currency, then organisation, customer type, risk and kind.
        statementStr.append(" Group by fzKindAcc.payCode,fzKindAcc.currency,fzKindAcc.comCode,fzKindAcc.customerType,fzKindAcc.riskCode,fzKindAcc.kindCode");
        statementStr.append(" order by payCode,currency,comCode,customerType,riskCode,fzkindacc.kindCode");
     
        // 执行查询
        Collection fzPayAccDtoList = new ArrayList();
        // Each row gets a new DTO assigned to this variable. Reusing one instance would make every
        // list entry point to the same object.
        FzPayAccDto fzPayAccDto = null;
        // 遍历查询结果
        dbManager.prepareStatement(statementStr.toString());
        // index follows the placeholder position in the order the clauses were appended. For
        // example, with payCode empty and currency "USD", currency binds at 1 and accPeriod at 2.
        int index = 1;
        if (payCode != null && !payCode.equals("")) {
            dbManager.setString(index++, payCode);
        }
        if (currency != null && !currency.equals("")) {
            dbManager.setString(index++, currency);
        }
        // The index is not incremented after accPeriod because it is the last placeholder.
        dbManager.setString(index, accPeriod);
        // The result set comes from the statement prepared just above. Preparing another statement
        // on the same dbManager before this loop ends would mean running a second statement while
        // this result is still being read.
        ResultSet resultSet = dbManager.executePreparedQuery();
        // One FzPayAccDto is built per grouped row, in the ORDER BY order. An empty match gives an
        // empty list, not null.
        while (resultSet.next()) {
            fzPayAccDto = new FzPayAccDto();
            fzPayAccDto.setPayCode(dbManager.getString(resultSet, "PayCode")); // 业务账户编码
            fzPayAccDto.setComCode(dbManager.getString(resultSet, "ComCode")); // 机构编码
            fzPayAccDto.setCurrency(dbManager.getString(resultSet, "Currency")); // 币种
            fzPayAccDto.setCustomerType(dbManager.getString(resultSet, "CustomerType")); // 客户类别
            fzPayAccDto.setRiskCode(dbManager.getString(resultSet, "RiskCode")); // 险种编码
            fzPayAccDto.setKindCode(dbManager.getString(resultSet, "KindCode")); // 险别编码
            // The values are read by the column aliases from the SELECT. The cashcall sum is
            // selected but not copied into the DTO.
            fzPayAccDto.setPremium(dbManager.getDouble(resultSet, "premium")); // 保费
            fzPayAccDto.setPoundage(dbManager.getDouble(resultSet, "comm")); // 佣金
            fzPayAccDto.setTax(dbManager.getDouble(resultSet, "tax")); // 保费税
            fzPayAccDto.setReparations(dbManager.getDouble(resultSet, "loss")); // 赔款
            fzPayAccDto.setRetainValue(dbManager.getDouble(resultSet, "retained")); // 保留款
            fzPayAccDto.setBalance(dbManager.getDouble(resultSet, "balance")); // 净额
            fzPayAccDtoList.add(fzPayAccDto);
        }
        // The result set is closed only after the loop finishes normally. Nothing here closes it
        // if reading throws.
        resultSet.close();
        return fzPayAccDtoList;

    }

    /**
     * 按业务账户、币种、合同、机构、客户类别、险种、险别汇总期间内的 fzKindAcc 数据
     * 
     * @param accPeriod
     *            结算期间
     * @param payCode
     *            业务账户编码
     * @param currency
     *            币种
     * @param dbManager
     *            数据库操作对象
     * @return Collection
     * @throws Exception
     */
    public Collection getTtyBQuarterVoucher(String accPeriod, String payCode, String currency, DBManager dbManager) throws Exception {
        // 创建查询sql语句
        StringBuffer statementStr = new StringBuffer();
        // This query is the same as the monthly one except that it also selects and groups by
        // Treatyno. With the extra grouping column, rows that differ only by treaty produce
        // separate totals.
        statementStr.append(" select fzKindAcc.payCode, fzKindAcc.currency,");
        statementStr.append(" fzKindAcc.Treatyno, fzKindAcc.comCode, fzKindAcc.customerType, fzKindAcc.riskCode, decode(fzKindAcc.kindCode,'00','',fzKindAcc.kindCode) kindCode,");
        statementStr.append(" sum(a.itemvalue) premium, sum(b.itemvalue) comm, sum(c.itemvalue) tax, sum(d.itemvalue) loss,");
        statementStr.append(" sum(e.itemvalue) cashcall, sum(f.itemvalue) retained, sum(fzKindAcc.balance) balance");
        statementStr.append(" from fzKindAcc ,");
        statementStr.append(" (select payaccno,kindCode,itemvalue from fzKindItem where itemcode='01') a,");
        statementStr.append(" (select payaccno,KindCode,itemvalue from fzKindItem where itemcode='02') b,");
        statementStr.append(" (select payaccno,KindCode,itemvalue from fzKindItem where itemcode='03') c,");
        statementStr.append(" (select payaccno,KindCode,itemvalue from fzKindItem where itemcode='11') d,");
        statementStr.append(" (select payaccno,KindCode,itemvalue from fzKindItem where itemcode='12') e,");
        statementStr.append(" (select payaccno,KindCode,itemvalue from fzKindItem where itemcode='21') f");
        statementStr.append(" where fzKindAcc.payaccno=a.payaccno(+) and fzKindAcc.kindcode=a.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=b.payaccno(+) and fzKindAcc.kindcode=b.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=c.payaccno(+) and fzKindAcc.kindcode=c.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=d.payaccno(+) and fzKindAcc.kindcode=d.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=e.payaccno(+) and fzKindAcc.kindcode=e.kindcode(+)");
        statementStr.append(" and fzKindAcc.payaccno=f.payaccno(+) and fzKindAcc.kindcode=f.kindcode(+)");
        if (payCode != null && !payCode.equals("")) {
            statementStr.append(" and fzKindAcc.payCode=?");
        }
        if (currency != null && !currency.equals("")) {
            statementStr.append(" and fzKindAcc.currency=?");
        }
        statementStr.append(" and accPeriod=?");
        // The quarterly voucher is limited to accKind 'I' with acctype '02'. All other filters,
        // including the first-character test on flag, match the monthly query.
        statementStr.append(" and accKind='I'");
        statementStr.append(" and acctype='02'");
        statementStr.append(" and substr(flag,0,1)='0'");
        // treatyNo sits between currency and comCode in both GROUP BY and ORDER BY. Totals are
        // therefore split per treaty within each account and currency.
        statementStr.append(" Group by fzKindAcc.payCode,fzKindAcc.currency,fzKindAcc.treatyNo,fzKindAcc.comCode,fzKindAcc.customerType,fzKindAcc.riskCode,fzKindAcc.kindCode ");
        statementStr.append(" order by payCode,currency,treatyNo,comCode,customerType,riskCode,fzKindAcc.kindCode");

        
        // 执行查询
        Collection fzPayAccDtoList = new ArrayList();
        FzPayAccDto fzPayAccDto = null;
        // 遍历查询结果
        dbManager.prepareStatement(statementStr.toString());
        // Binding follows the same rule as the monthly query: optional payCode, then optional
        // currency, then accPeriod, with the index counted up only for filters that were appended.
        int index = 1;
        if (payCode != null && !payCode.equals("")) {
            dbManager.setString(index++, payCode);
        }
        if (currency != null && !currency.equals("")) {
            dbManager.setString(index++, currency);
        }
        // accPeriod takes whatever index is left after the optional filters, so it always matches
        // the final placeholder.
        dbManager.setString(index, accPeriod);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Each grouped row becomes a new FzPayAccDto. TreatyNo is set here in addition to the
        // fields the monthly method fills.
        while (resultSet.next()) {
            fzPayAccDto = new FzPayAccDto();
            fzPayAccDto.setPayCode(dbManager.getString(resultSet, "PayCode")); // 业务账户编码
            fzPayAccDto.setCurrency(dbManager.getString(resultSet, "Currency")); // 币种
            // The TreatyNo label matches the selected Treatyno column regardless of letter case,
            // because Oracle returns unquoted identifiers in upper case.
            fzPayAccDto.setTreatyNo(dbManager.getString(resultSet, "TreatyNo")); // 合同分保号
            fzPayAccDto.setComCode(dbManager.getString(resultSet, "ComCode")); // 机构编码
            fzPayAccDto.setCustomerType(dbManager.getString(resultSet, "CustomerType")); // 客户类别
            fzPayAccDto.setRiskCode(dbManager.getString(resultSet, "RiskCode")); // 险种编码
            fzPayAccDto.setKindCode(dbManager.getString(resultSet, "KindCode")); // 险别编码
            fzPayAccDto.setPremium(dbManager.getDouble(resultSet, "premium")); // 保费
            fzPayAccDto.setPoundage(dbManager.getDouble(resultSet, "comm")); // 佣金
            fzPayAccDto.setTax(dbManager.getDouble(resultSet, "tax")); // 保费税
            fzPayAccDto.setReparations(dbManager.getDouble(resultSet, "loss")); // 赔款
            fzPayAccDto.setRetainValue(dbManager.getDouble(resultSet, "retained")); // 保留款
            fzPayAccDto.setBalance(dbManager.getDouble(resultSet, "balance")); // 净额
            fzPayAccDtoList.add(fzPayAccDto);
        }
        // The result set is closed after all rows are copied. The returned list owns the DTOs.
        resultSet.close();
        return fzPayAccDtoList;

    }

    /**
     * 获得登记的账单号码
     * 
     * 
     * @param treatyNo
     *            合同号
     * @param accPeriod
     *            结算期间
     * @param dbManager
     *            数据库操作对象
     * @return Collection
     * @throws Exception
     */
    public Collection getAccNoList(String treatyNo, String accPeriod, DBManager dbManager) throws Exception {
        // 创建查询sql语句
        String conditions = "Select distinct accno From fzpayacc Where treatyno=? And accperiod=? and classcode='05'";
        // DISTINCT removes repeated accno values where a treaty and period have several fzpayacc
        // rows with classcode '05'.
        dbManager.prepareStatement(conditions);
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, accPeriod);
        ResultSet rs = dbManager.executePreparedQuery();
        Collection fzAccList = new ArrayList();
        // The list holds plain accno strings from column 1, in database order, since the query has
        // no ORDER BY.
        while (rs.next()) {
            fzAccList.add(rs.getString(1));
        }
        rs.close();
        return fzAccList;
    }

    /**
     * 获取账单下的险别信息
     * 
     * 
     * @param accType
     *            账单类型 TB:按登记号查询
     *            TBFormal:按正式账单号查询
     * @param accNo
     *            账单号码
     * @param dbManager
     *            数据库操作对象
     * @return Collection <code>AccKindDto</code> 对象的集合
     * @throws Exception
     */
    public Collection getKindInfo(String accType, String accNo, DBManager dbManager) throws Exception {
        // The list is created before the try block so the method can return it after the finally
        // clause drops the work table.
        Collection fzkindList = new ArrayList();
        String strCondition = "";
        // accType chooses which fsobranch column is matched against accNo: 'TB' uses accNo and
        // 'TBFormal' uses formalaccNo. Both comparisons call equals on the literal, so a null
        // accType selects neither branch and does not throw.
        if ("TB".equals(accType)) {
            strCondition = "accNo=?";
        } else if ("TBFormal".equals(accType)) {
            strCondition = "formalaccNo=?";
        }
        // The statements inside must run in order: create the work table, fill it, then read from
        // it. The finally clause drops it afterwards.
        try {
            // tempFzKind is created as an ordinary table with the DDL below. Each call both
            // creates and drops it, so two calls overlapping on the same schema would compete for
            // the same table name.
            String conditions = "create table tempFzKind(policyNo varchar(22),comCode varchar(10))";
            dbManager.executeUpdate(conditions);
            // Distinct policyNo and comcode pairs for classcode '05' fsobranchd rows are copied
            // into the work table. fsobranch and fsobranchd are joined on recertifyno and filtered
            // by the chosen account column.
            conditions = "insert into tempFzKind(select distinct policyNo,b.comcode from fsobranch a,fsobranchd b where a.recertifyno=b.recertifyno and b.classcode='05' and " + strCondition + ")";
            dbManager.prepareStatement(conditions);
            // The placeholder exists only when an account column was chosen, so accNo is bound
            // only in that case.
            if (strCondition.length() > 0) {
                dbManager.setString(1, accNo);
            }
            dbManager.executePreparedUpdate();
            // Subquery a sums premium per comcode, riskcode and articlecode from the danger items
            // of the listed policies. Subquery b sums unit premium per comcode and riskcode.
            // Dividing the two gives each article's share, rounded to 6 places. For example, an
            // article premium of 500 against a unit total of 2000 gives a rate of 0.25.
            conditions = "Select a.comcode,a.riskcode,a.articlecode,round(a.premium/b.premium,6) rate from " + " (Select c.comcode,a.riskcode,b.articlecode,sum(premium) premium " + " From prpcdangeritem a,prpdkindarticle b,tempFzKind c " + " Where a.riskcode=b.riskcode " + " And a.kindcode=b.kindcode " + " And a.policyno=c.policyno " + " Group By c.comcode,a.riskcode,b.articlecode) a, " + " (Select b.comcode,a.riskcode,sum(premium) premium " + " from prpcdangerunit a,tempFzKind b " + " where a.policyno=b.policyno group by a.riskcode,b.comcode) b " + " where a.riskcode=b.riskcode and a.comcode=b.comcode";
            // This query has no parameters, so it runs through executeQuery directly instead of a
            // prepared statement.
            ResultSet rs = dbManager.executeQuery(conditions);
            while (rs.next()) {
                AccKindDto accKindDto = new AccKindDto();
                accKindDto.setAccNo(accNo);
                accKindDto.setComCode(rs.getString(1));
                accKindDto.setRiskCode(rs.getString(2));
                accKindDto.setArticleCode(rs.getString(3));
                // Column 4 is the rounded share from the SQL. Every AccKindDto also carries the
                // accNo the caller passed in.
                accKindDto.setKindRate(rs.getDouble(4));
                fzkindList.add(accKindDto);
            }
            rs.close();
        } catch (Exception e) {
            // The exception is rethrown unchanged, so the caller sees the original failure after
            // the finally block has run.
            throw e;
        } finally {
            // The drop runs whether the steps above succeed or fail, so the table is not left
            // behind for the next call's create statement.
            dbManager.executeUpdate("drop table tempFzKind");
        }
        return fzkindList;
    }

    /**
     * 获取 PayAccDto 对象的集合
     * 
     * @param accNo 登记号
     * @param dbManager 数据库操作对象
     * @return Collection
     * @throws Exception
     */
    public Collection getPayAccDtoList(String accNo, DBManager dbManager) throws Exception {
        // Each entry pairs one fzpayacc record with its own items, in the order findByConditions
        // returns the records.
        Collection payAccDtoList = new ArrayList();
        // accNo is placed inside a quoted SQL literal, and escapeLiteral doubles any single quote
        // first. Only rows with classcode '05' are selected.
        String conditions = " accno='" + escapeLiteral(accNo) + "' and classcode='05' ";
        // DBFzPayAcc is built on the same dbManager, so its query goes through the caller's
        // manager.
        Collection fzPayAccList = new DBFzPayAcc(dbManager).findByConditions(conditions);
        // One item query runs per account record. The number of statements therefore grows with
        // the number of records found.
        for (Iterator it = fzPayAccList.iterator(); it.hasNext();) {
            FzPayAccDto fzPayAccDto = (FzPayAccDto)it.next();
            String payAccNo = fzPayAccDto.getPayAccNo();

            // Items are matched by the record's own payAccNo, escaped the same way as accNo above.
            conditions = " payAccNo='" + escapeLiteral(payAccNo) + "' ";
            Collection fzPayItemDtoList = new DBFzPayItem(dbManager).findByConditions(conditions);

            // The PayAccDto keeps the record and its item collection together. An account with no
            // items still gets an entry, holding an empty collection.
            PayAccDto payAccDto = new PayAccDto();
            payAccDto.setFzPayAccDto(fzPayAccDto);
            payAccDto.setFzPayItemDtoList(fzPayItemDtoList);
            payAccDtoList.add(payAccDto);
        }
        return payAccDtoList;
    }

    /**
     * Replaces every ' with '' so the value can be embedded between single quotes in SQL text. For
     * example, A'B becomes A''B. A null input is returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    /**
     * 新增数据至 fzKindAcc
     * 
     * @param fzPayAccDto 账单数据
     * @param dbManager 数据库操作对象
     * @throws Exception
     */
    public void saveFzKindAcc(FzPayAccDto fzPayAccDto, DBManager dbManager) throws Exception {
        // The column list and the VALUES placeholders are built separately, so their order and
        // count must stay in step with the setX calls below.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("INSERT INTO FzKindAcc (");
        buffer.append("PayAccNo,"); // 账单流水号
        buffer.append("AccNo,"); // 登记号
        buffer.append("OptType,"); // 操作类型
        buffer.append("AccType,"); // 账单类型
        buffer.append("AccKind,"); // 账单描述
        buffer.append("ComCode,"); // 机构编码
        buffer.append("ComName,"); // 机构名称
        buffer.append("InsuredName,"); // 被保险人
        buffer.append("DamageDate,"); // 出险日期
        buffer.append("TreatyNo,"); // 合同分保号
        buffer.append("SectionNo,"); // 节次
        buffer.append("TreatyName,"); // 合同名称
        buffer.append("AccPeriod,"); // 结算期间
        buffer.append("RepolicyNo,"); // 保单号
        buffer.append("ReCertifyNo,"); // 报单号
        buffer.append("DrCertifyNo,"); // 直接保单号
        buffer.append("DangerNo,"); // 分单号
        buffer.append("YourRef,"); // YOUR REF
        buffer.append("FacFlag,"); // 分保类型
        buffer.append("ReinsType,"); // 分出/分入标志
        buffer.append("ReinsCode,"); // 分保人编码
        buffer.append("ReinsName,"); // 分保人名称
        buffer.append("PayCode,"); // 业务账户编码
        buffer.append("PayName,"); // 业务账户名称
        buffer.append("UwYear,"); // 保险起期年度
        buffer.append("ClassCode,"); // 险种大类
        buffer.append("RiskCode,"); // 险种小类
        buffer.append("ShareRate,"); // 比例
        buffer.append("Currency1,"); // 原币币别
        buffer.append("Balance1,"); // 原币金额
        buffer.append("ExchRate1,"); // 汇率
        buffer.append("Currency,"); // 折算币别
        buffer.append("Balance,"); // 折算金额
        buffer.append("OSLoss,"); // 未决赔款
        buffer.append("Remarks,"); // 备注
        buffer.append("Memo,"); // 出账摘要
        buffer.append("SepeFlag,"); // 是否单独出账
        buffer.append("SettleType,"); // 出账状态
        buffer.append("MakeComCode,"); // 操作机构
        buffer.append("AccDate,"); // 日期
        buffer.append("CreaterCode,"); // 录入人代码
        buffer.append("CreateDate,"); // 录入日期
        buffer.append("UpdaterCode,"); // 修改人代码
        buffer.append("UpdateDate,"); // 修改日期
        buffer.append("BelongType,"); // 从属类型
        buffer.append("BusinessFlag,"); // 业务类型
        buffer.append("CustomerType,"); // 客户类别
        buffer.append("Flag,"); // 备用标志
        buffer.append("KindCode "); // 险别代码
        buffer.append(") ");
        // There are 49 placeholders, one for each column listed above, with KindCode last.
        buffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Every parameter index below equals its column's position in the INSERT list. Adding or
        // moving a column means renumbering every later index.
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1, fzPayAccDto.getPayAccNo());
        dbManager.setString(2, fzPayAccDto.getAccNo());
        dbManager.setString(3, fzPayAccDto.getOptType());
        dbManager.setString(4, fzPayAccDto.getAccType());
        dbManager.setString(5, fzPayAccDto.getAccKind());
        dbManager.setString(6, fzPayAccDto.getComCode());
        dbManager.setString(7, fzPayAccDto.getComName());
        dbManager.setString(8, fzPayAccDto.getInsuredName());
        // The date columns, DamageDate here along with AccDate, CreateDate and UpdateDate, are
        // bound with setDateTime rather than setString.
        dbManager.setDateTime(9, fzPayAccDto.getDamageDate());
        dbManager.setString(10, fzPayAccDto.getTreatyNo());
        dbManager.setString(11, fzPayAccDto.getSectionNo());
        dbManager.setString(12, fzPayAccDto.getTreatyName());
        dbManager.setString(13, fzPayAccDto.getAccPeriod());
        dbManager.setString(14, fzPayAccDto.getRepolicyNo());
        dbManager.setString(15, fzPayAccDto.getReCertifyNo());
        dbManager.setString(16, fzPayAccDto.getDrCertifyNo());
        // DangerNo is the only column bound as an int. ShareRate, Balance1, ExchRate1, Balance and
        // OSLoss are bound as doubles.
        dbManager.setInt(17, fzPayAccDto.getDangerNo());
        dbManager.setString(18, fzPayAccDto.getYourRef());
        dbManager.setString(19, fzPayAccDto.getFacFlag());
        dbManager.setString(20, fzPayAccDto.getReinsType());
        dbManager.setString(21, fzPayAccDto.getReinsCode());
        dbManager.setString(22, fzPayAccDto.getReinsName());
        dbManager.setString(23, fzPayAccDto.getPayCode());
        dbManager.setString(24, fzPayAccDto.getPayName());
        dbManager.setString(25, fzPayAccDto.getUwYear());
        dbManager.setString(26, fzPayAccDto.getClassCode());
        dbManager.setString(27, fzPayAccDto.getRiskCode());
        dbManager.setDouble(28, fzPayAccDto.getShareRate());
        dbManager.setString(29, fzPayAccDto.getCurrency1());
        dbManager.setDouble(30, fzPayAccDto.getBalance1());
        dbManager.setDouble(31, fzPayAccDto.getExchRate1());
        dbManager.setString(32, fzPayAccDto.getCurrency());
        dbManager.setDouble(33, fzPayAccDto.getBalance());
        dbManager.setDouble(34, fzPayAccDto.getOSLoss());
        dbManager.setString(35, fzPayAccDto.getRemarks());
        dbManager.setString(36, fzPayAccDto.getMemo());
        dbManager.setString(37, fzPayAccDto.getSepeFlag());
        dbManager.setString(38, fzPayAccDto.getSettleType());
        dbManager.setString(39, fzPayAccDto.getMakeComCode());
        dbManager.setDateTime(40, fzPayAccDto.getAccDate());
        dbManager.setString(41, fzPayAccDto.getCreaterCode());
        dbManager.setDateTime(42, fzPayAccDto.getCreateDate());
        dbManager.setString(43, fzPayAccDto.getUpdaterCode());
        dbManager.setDateTime(44, fzPayAccDto.getUpdateDate());
        dbManager.setString(45, fzPayAccDto.getBelongType());
        dbManager.setString(46, fzPayAccDto.getBusinessFlag());
        dbManager.setString(47, fzPayAccDto.getCustomerType());
        dbManager.setString(48, fzPayAccDto.getFlag());
        dbManager.setString(49, fzPayAccDto.getKindCode());

        // One row is inserted per call. No key is generated here; PayAccNo and KindCode come from
        // the DTO.
        dbManager.executePreparedUpdate();
    }


    /**
     * 新增数据至 fzKindItem
     * 
     * @param fzPayItemDto 账单科目数据
     * @param dbManager 数据库操作对象
     * @throws Exception
     */
    public void saveFzKindItem(FzPayItemDto fzPayItemDto, DBManager dbManager) throws Exception {
        // The 12 columns here match the 12 placeholders below and the 12 setX calls, in that
        // order.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("INSERT INTO FzKindItem (");
        buffer.append("PayAccNo,"); // 账单唯一号
        buffer.append("ItemNo,"); // 条目编码
        buffer.append("ItemCode,"); // 科目代码
        buffer.append("ItemName,"); // 科目名称
        buffer.append("ItemRate,"); // 科目比例
        buffer.append("Currency1,"); // 原币币别
        buffer.append("ItemValue1,"); // 原币金额
        buffer.append("Currency,"); // 折算币别
        buffer.append("ItemValue,"); // 折算金额
        buffer.append("ItemFlag,"); // 科目方向
        buffer.append("Flag,"); // 备用标志
        buffer.append("KindCode "); // 险别代码
        buffer.append(") ");
        // KindCode is the last placeholder and the last column, bound at index 12.
        buffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");

        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1, fzPayItemDto.getPayAccNo());
        // ItemNo is the only int parameter. ItemRate, ItemValue1 and ItemValue are bound as
        // doubles.
        dbManager.setInt(2, fzPayItemDto.getItemNo());
        dbManager.setString(3, fzPayItemDto.getItemCode());
        dbManager.setString(4, fzPayItemDto.getItemName());
        dbManager.setDouble(5, fzPayItemDto.getItemRate());
        dbManager.setString(6, fzPayItemDto.getCurrency1());
        dbManager.setDouble(7, fzPayItemDto.getItemValue1());
        dbManager.setString(8, fzPayItemDto.getCurrency());
        dbManager.setDouble(9, fzPayItemDto.getItemValue());
        dbManager.setString(10, fzPayItemDto.getItemFlag());
        dbManager.setString(11, fzPayItemDto.getFlag());
        dbManager.setString(12, fzPayItemDto.getKindCode());

        dbManager.executePreparedUpdate();
        
    }

    /**
     * 按险别进行分保
     * 
     * @param policyNo 保单号
     * @param accNo 账单唯一号
     * @param dbManager 数据库操作对象
     * @throws Exception
     */
    public void genFBKindInfo(String policyNo,String accNo,DBManager dbManager) throws Exception{
        // The derived table a yields each articlecode's premium share of the unit premium for one
        // policy, rounded to 6 places. Both item value columns are set to
        // round(itemvalue1*rate,2). For example, 1234.56 at rate 0.3 gives 370.37.
        String conditions =" select accno,articlecode,itemno,itemcode,itemname,itemrate,"
            +" currency1,round(itemvalue1*rate,2),currency,round(itemvalue1*rate,2),itemflag,flag"
            +" from fzitem ,"
            +" (select articlecode,round(a.premium/b.premium,6) rate From  (Select policyno,articlecode,sum(premium) premium From  prpcdangeritem a, prpdkindarticle b"
            +" Where a.riskcode=b.riskcode and a.kindcode=b.kindcode and a.policyno=?"
            +" group By policyno,articlecode) a,"
            +" (select policyno,premium from prpcdangerunit) b "
            +" where a.policyno=b.policyno) a where accno=?";
        // Parameter 1 is the policy number used inside the share subquery, and parameter 2 is the
        // accno filter on fzitem, matching the order of the ? marks in the SQL text.
        dbManager.prepareStatement(conditions);
        dbManager.setString(1, policyNo);
        dbManager.setString(2, accNo);
        // fzitem and the share table have no join condition between them. Each fzitem row of the
        // account is therefore repeated once per article code of the policy, with that article's
        // value.
        ResultSet rs=dbManager.executePreparedQuery();
        Collection fzPayItemDtoList = new ArrayList();
        while(rs.next()){
            FzPayItemDto fzPayItemDto = new FzPayItemDto();
            fzPayItemDto.setPayAccNo(rs.getString(1));
            // The articlecode from the share table is stored as the new row's KindCode. PayAccNo
            // is taken from fzitem's accno.
            fzPayItemDto.setKindCode(rs.getString(2));
            fzPayItemDto.setItemNo(rs.getInt(3));
            fzPayItemDto.setItemCode(rs.getString(4));
            fzPayItemDto.setItemName(rs.getString(5));
            fzPayItemDto.setItemRate(rs.getDouble(6));
            fzPayItemDto.setCurrency1(rs.getString(7));
            // Columns 8 and 10 both carry the scaled value, so ItemValue1 and ItemValue end up
            // equal on the new rows.
            fzPayItemDto.setItemValue1(rs.getDouble(8));
            fzPayItemDto.setCurrency(rs.getString(9));
            fzPayItemDto.setItemValue(rs.getDouble(10));
            fzPayItemDto.setItemFlag(rs.getString(11));
            fzPayItemDto.setFlag(rs.getString(12));
            fzPayItemDtoList.add(fzPayItemDto);
        }
        rs.close();
        // The inserts start only after all rows are collected and the result set is closed, so no
        // insert is prepared on dbManager while the query is still being read.
        for (Iterator it = fzPayItemDtoList.iterator(); it.hasNext();) {
            this.saveFzKindItem((FzPayItemDto)it.next(),dbManager);
        }
    }

    /**
     * 按条件查询 fzKindItem, PayAccNo 存入 FzItemDto 的 AccNo
     */
    public Collection findByConditions(String conditions, DBManager dbManager) throws Exception {
        // The columns are read back below by position 1 to 12, so this SELECT order must not
        // change.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("SELECT ");
        buffer.append("PayAccNo,");
        buffer.append("ItemNo,");
        buffer.append("ItemCode,");
        buffer.append("ItemName,");
        buffer.append("ItemRate,");
        buffer.append("Currency1,");
        buffer.append("ItemValue1,");
        buffer.append("Currency,");
        buffer.append("ItemValue,");
        buffer.append("ItemFlag,");
        buffer.append("Flag,");
        buffer.append("KindCode ");
        buffer.append("FROM FzKindItem WHERE ");
        // conditions is appended as raw SQL after WHERE. It must be a complete, non-empty
        // condition, and any values in it must already be quoted.
        buffer.append(conditions);
        ResultSet resultSet = dbManager.executeQuery(buffer.toString());
        Collection collection = new ArrayList();
        FzItemDto fzItemDto = null;
        while (resultSet.next()) {
            fzItemDto = new FzItemDto();
            // PayAccNo from column 1 is stored in the DTO's AccNo field, because FzItemDto holds
            // it there.
            fzItemDto.setAccNo(dbManager.getString(resultSet, 1));
            fzItemDto.setItemNo(dbManager.getInt(resultSet, 2));
            fzItemDto.setItemCode(dbManager.getString(resultSet, 3));
            fzItemDto.setItemName(dbManager.getString(resultSet, 4));
            fzItemDto.setItemRate(dbManager.getDouble(resultSet, 5));
            fzItemDto.setCurrency1(dbManager.getString(resultSet, 6));
            fzItemDto.setItemValue1(dbManager.getDouble(resultSet, 7));
            fzItemDto.setCurrency(dbManager.getString(resultSet, 8));
            fzItemDto.setItemValue(dbManager.getDouble(resultSet, 9));
            fzItemDto.setItemFlag(dbManager.getString(resultSet, 10));
            fzItemDto.setFlag(dbManager.getString(resultSet, 11));
            fzItemDto.setKindCode(dbManager.getString(resultSet, 12));

            collection.add(fzItemDto);
        }
        // The collection holds one FzItemDto per matching row and is empty when nothing matches.
        resultSet.close();
        return collection;

    }
    

    /**
     * 按账单流水号查询 fzKindAcc 的所有险别记录
     */
    public Collection findByPrimaryKey(String payAccNo, DBManager dbManager) throws Exception {
        // A payAccNo can have one row per kind code, so the result is a list rather than a single
        // DTO.
        Collection fzKindAccDtoList = new ArrayList();
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("SELECT ");
        buffer.append("PayAccNo,"); // 账单流水号
        buffer.append("KindCode,"); // 险别
        buffer.append("AccNo,"); // 登记号
        buffer.append("OptType,"); // 操作类型
        buffer.append("AccType,"); // 账单类型
        buffer.append("AccKind,"); // 账单描述
        buffer.append("ComCode,"); // 机构编码
        buffer.append("ComName,"); // 机构名称
        buffer.append("InsuredName,"); // 被保险人
        buffer.append("DamageDate,"); // 出险日期
        buffer.append("TreatyNo,"); // 合同分保号
        buffer.append("SectionNo,"); // 节次
        buffer.append("TreatyName,"); // 合同名称
        buffer.append("AccPeriod,"); // 结算期间
        buffer.append("RepolicyNo,"); // 保单号
        buffer.append("ReCertifyNo,"); // 报单号
        buffer.append("DrCertifyNo,"); // 直接保单号
        buffer.append("DangerNo,"); // 分单号
        buffer.append("YourRef,"); // YOUR REF
        buffer.append("FacFlag,"); // 分保类型
        buffer.append("ReinsType,"); // 分出/分入标志
        buffer.append("ReinsCode,"); // 分保人编码
        buffer.append("ReinsName,"); // 分保人名称
        buffer.append("PayCode,"); // 业务账户编码
        buffer.append("PayName,"); // 业务账户名称
        buffer.append("UwYear,"); // 保险起期年度
        buffer.append("ClassCode,"); // 险种大类
        buffer.append("RiskCode,"); // 险种小类
        buffer.append("ShareRate,"); // 比例
        buffer.append("Currency1,"); // 原币币别
        buffer.append("Balance1,"); // 原币金额
        buffer.append("ExchRate1,"); // 汇率
        buffer.append("Currency,"); // 折算币别
        buffer.append("Balance,"); // 折算金额
        buffer.append("OSLoss,"); // 未决赔款
        buffer.append("Remarks,"); // 备注
        buffer.append("Memo,"); // 出账摘要
        buffer.append("SepeFlag,"); // 是否单独出账
        buffer.append("SettleType,"); // 出账状态
        buffer.append("MakeComCode,"); // 操作机构
        buffer.append("AccDate,"); // 日期
        buffer.append("CreaterCode,"); // 录入人代码
        buffer.append("CreateDate,"); // 录入日期
        buffer.append("UpdaterCode,"); // 修改人代码
        buffer.append("UpdateDate,"); // 修改日期
        buffer.append("BelongType,"); // 从属类型
        buffer.append("BusinessFlag,"); // 业务类型
        buffer.append("CustomerType,"); // 客户类别
        buffer.append("Flag "); // 备用标志
        buffer.append("FROM FzKindAcc ");
        buffer.append("WHERE ");
        // Only PayAccNo is filtered, so every kind row of that account is returned, in database
        // order.
        buffer.append("PayAccNo = ?");
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1, payAccNo);

        ResultSet resultSet = dbManager.executePreparedQuery();
        FzPayAccDto fzPayAccDto = null;
        while (resultSet.next()) {
            fzPayAccDto = new FzPayAccDto();
            fzPayAccDto.setPayAccNo(dbManager.getString(resultSet, 1));
            // KindCode is the second selected column, unlike the INSERT where it is last, so the
            // read indexes follow this SELECT list.
            fzPayAccDto.setKindCode(dbManager.getString(resultSet, 2));
            fzPayAccDto.setAccNo(dbManager.getString(resultSet, 3));
            fzPayAccDto.setOptType(dbManager.getString(resultSet, 4));
            fzPayAccDto.setAccType(dbManager.getString(resultSet, 5));
            fzPayAccDto.setAccKind(dbManager.getString(resultSet, 6));
            fzPayAccDto.setComCode(dbManager.getString(resultSet, 7));
            fzPayAccDto.setComName(dbManager.getString(resultSet, 8));
            fzPayAccDto.setInsuredName(dbManager.getString(resultSet, 9));
            // Date columns go through getDateTime, and the column index is the last argument. Here
            // DamageDate is column 10.
            fzPayAccDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 10));
            fzPayAccDto.setTreatyNo(dbManager.getString(resultSet, 11));
            fzPayAccDto.setSectionNo(dbManager.getString(resultSet, 12));
            fzPayAccDto.setTreatyName(dbManager.getString(resultSet, 13));
            fzPayAccDto.setAccPeriod(dbManager.getString(resultSet, 14));
            fzPayAccDto.setRepolicyNo(dbManager.getString(resultSet, 15));
            fzPayAccDto.setReCertifyNo(dbManager.getString(resultSet, 16));
            fzPayAccDto.setDrCertifyNo(dbManager.getString(resultSet, 17));
            fzPayAccDto.setDangerNo(dbManager.getInt(resultSet, 18));
            fzPayAccDto.setYourRef(dbManager.getString(resultSet, 19));
            fzPayAccDto.setFacFlag(dbManager.getString(resultSet, 20));
            fzPayAccDto.setReinsType(dbManager.getString(resultSet, 21));
            fzPayAccDto.setReinsCode(dbManager.getString(resultSet, 22));
            fzPayAccDto.setReinsName(dbManager.getString(resultSet, 23));
            fzPayAccDto.setPayCode(dbManager.getString(resultSet, 24));
            fzPayAccDto.setPayName(dbManager.getString(resultSet, 25));
            fzPayAccDto.setUwYear(dbManager.getString(resultSet, 26));
            fzPayAccDto.setClassCode(dbManager.getString(resultSet, 27));
            fzPayAccDto.setRiskCode(dbManager.getString(resultSet, 28));
            fzPayAccDto.setShareRate(dbManager.getDouble(resultSet, 29));
            fzPayAccDto.setCurrency1(dbManager.getString(resultSet, 30));
            fzPayAccDto.setBalance1(dbManager.getDouble(resultSet, 31));
            fzPayAccDto.setExchRate1(dbManager.getDouble(resultSet, 32));
            fzPayAccDto.setCurrency(dbManager.getString(resultSet, 33));
            fzPayAccDto.setBalance(dbManager.getDouble(resultSet, 34));
            fzPayAccDto.setOSLoss(dbManager.getDouble(resultSet, 35));
            fzPayAccDto.setRemarks(dbManager.getString(resultSet, 36));
            fzPayAccDto.setMemo(dbManager.getString(resultSet, 37));
            fzPayAccDto.setSepeFlag(dbManager.getString(resultSet, 38));
            fzPayAccDto.setSettleType(dbManager.getString(resultSet, 39));
            fzPayAccDto.setMakeComCode(dbManager.getString(resultSet, 40));
            fzPayAccDto.setAccDate(dbManager.getDateTime(resultSet, 13, 41));
            fzPayAccDto.setCreaterCode(dbManager.getString(resultSet, 42));
            fzPayAccDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 43));
            fzPayAccDto.setUpdaterCode(dbManager.getString(resultSet, 44));
            fzPayAccDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 45));
            fzPayAccDto.setBelongType(dbManager.getString(resultSet, 46));
            fzPayAccDto.setBusinessFlag(dbManager.getString(resultSet, 47));
            fzPayAccDto.setCustomerType(dbManager.getString(resultSet, 48));
            fzPayAccDto.setFlag(dbManager.getString(resultSet, 49));

            // Each row adds a new DTO. An unknown payAccNo gives an empty list.
            fzKindAccDtoList.add(fzPayAccDto);
        }
        resultSet.close();
        return fzKindAccDtoList;

    }

    /**
     * 按账单流水号和险别更新 fzKindAcc
     */
    public void update(FzPayAccDto fzPayAccDto, DBManager dbManager)throws Exception{
        // The SET list holds 47 columns, followed by two WHERE keys. PayAccNo and KindCode
        // identify the row and are never changed by this statement.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("UPDATE FzKindAcc SET ");
        buffer.append("AccNo = ?, "); // 登记号
        buffer.append("OptType = ?, "); // 操作类型
        buffer.append("AccType = ?, "); // 账单类型
        buffer.append("AccKind = ?, "); // 账单描述
        buffer.append("ComCode = ?, "); // 机构编码
        buffer.append("ComName = ?, "); // 机构名称
        buffer.append("InsuredName = ?, "); // 被保险人
        buffer.append("DamageDate = ?, "); // 出险日期
        buffer.append("TreatyNo = ?, "); // 合同分保号
        buffer.append("SectionNo = ?, "); // 节次
        buffer.append("TreatyName = ?, "); // 合同名称
        buffer.append("AccPeriod = ?, "); // 结算期间
        buffer.append("RepolicyNo = ?, "); // 保单号
        buffer.append("ReCertifyNo = ?, "); // 报单号
        buffer.append("DrCertifyNo = ?, "); // 直接保单号
        buffer.append("DangerNo = ?, "); // 分单号
        buffer.append("YourRef = ?, "); // YOUR REF
        buffer.append("FacFlag = ?, "); // 分保类型
        buffer.append("ReinsType = ?, "); // 分出/分入标志
        buffer.append("ReinsCode = ?, "); // 分保人编码
        buffer.append("ReinsName = ?, "); // 分保人名称
        buffer.append("PayCode = ?, "); // 业务账户编码
        buffer.append("PayName = ?, "); // 业务账户名称
        buffer.append("UwYear = ?, "); // 保险起期年度
        buffer.append("ClassCode = ?, "); // 险种大类
        buffer.append("RiskCode = ?, "); // 险种小类
        buffer.append("ShareRate = ?, "); // 比例
        buffer.append("Currency1 = ?, "); // 原币币别
        buffer.append("Balance1 = ?, "); // 原币金额
        buffer.append("ExchRate1 = ?, "); // 汇率
        buffer.append("Currency = ?, "); // 折算币别
        buffer.append("Balance = ?, "); // 折算金额
        buffer.append("OSLoss = ?, "); // 未决赔款
        buffer.append("Remarks = ?, "); // 备注
        buffer.append("Memo = ?, "); // 出账摘要
        buffer.append("SepeFlag = ?, "); // 是否单独出账
        buffer.append("SettleType = ?, "); // 出账状态
        buffer.append("MakeComCode = ?, "); // 操作机构
        buffer.append("AccDate = ?, "); // 日期
        buffer.append("CreaterCode = ?, "); // 录入人代码
        buffer.append("CreateDate = ?, "); // 录入日期
        buffer.append("UpdaterCode = ?, "); // 修改人代码
        buffer.append("UpdateDate = ?, "); // 修改日期
        buffer.append("BelongType = ?, "); // 从属类型
        buffer.append("BusinessFlag = ?, "); // 业务类型
        buffer.append("CustomerType = ?, "); // 客户类别
        buffer.append("Flag = ? "); // 备用标志
        buffer.append("WHERE ");
        // Matching on PayAccNo and KindCode targets exactly one kind row of the account. Nothing
        // in this method reports when no row matches.
        buffer.append("PayAccNo = ? and KindCode = ?");

        dbManager.prepareStatement(buffer.toString());

        // 最后两个参数 PayAccNo 和 KindCode 为 WHERE 条件
        dbManager.setString(1, fzPayAccDto.getAccNo()); // 登记号
        dbManager.setString(2, fzPayAccDto.getOptType()); // 操作类型
        dbManager.setString(3, fzPayAccDto.getAccType()); // 账单类型
        dbManager.setString(4, fzPayAccDto.getAccKind()); // 账单描述
        dbManager.setString(5, fzPayAccDto.getComCode()); // 机构编码
        dbManager.setString(6, fzPayAccDto.getComName()); // 机构名称
        dbManager.setString(7, fzPayAccDto.getInsuredName()); // 被保险人
        dbManager.setDateTime(8, fzPayAccDto.getDamageDate()); // 出险日期
        dbManager.setString(9, fzPayAccDto.getTreatyNo()); // 合同分保号
        dbManager.setString(10, fzPayAccDto.getSectionNo()); // 节次
        dbManager.setString(11, fzPayAccDto.getTreatyName()); // 合同名称
        dbManager.setString(12, fzPayAccDto.getAccPeriod()); // 结算期间
        dbManager.setString(13, fzPayAccDto.getRepolicyNo()); // 保单号
        dbManager.setString(14, fzPayAccDto.getReCertifyNo()); // 报单号
        dbManager.setString(15, fzPayAccDto.getDrCertifyNo()); // 直接保单号
        dbManager.setInt(16, fzPayAccDto.getDangerNo()); // 分单号
        dbManager.setString(17, fzPayAccDto.getYourRef()); // YOUR REF
        dbManager.setString(18, fzPayAccDto.getFacFlag()); // 分保类型
        dbManager.setString(19, fzPayAccDto.getReinsType()); // 分出/分入标志
        dbManager.setString(20, fzPayAccDto.getReinsCode()); // 分保人编码
        dbManager.setString(21, fzPayAccDto.getReinsName()); // 分保人名称
        dbManager.setString(22, fzPayAccDto.getPayCode()); // 业务账户编码
        dbManager.setString(23, fzPayAccDto.getPayName()); // 业务账户名称
        dbManager.setString(24, fzPayAccDto.getUwYear()); // 保险起期年度
        dbManager.setString(25, fzPayAccDto.getClassCode()); // 险种大类
        dbManager.setString(26, fzPayAccDto.getRiskCode()); // 险种小类
        dbManager.setDouble(27, fzPayAccDto.getShareRate()); // 比例
        dbManager.setString(28, fzPayAccDto.getCurrency1()); // 原币币别
        dbManager.setDouble(29, fzPayAccDto.getBalance1()); // 原币金额
        dbManager.setDouble(30, fzPayAccDto.getExchRate1()); // 汇率
        dbManager.setString(31, fzPayAccDto.getCurrency()); // 折算币别
        dbManager.setDouble(32, fzPayAccDto.getBalance()); // 折算金额
        dbManager.setDouble(33, fzPayAccDto.getOSLoss()); // 未决赔款
        dbManager.setString(34, fzPayAccDto.getRemarks()); // 备注
        dbManager.setString(35, fzPayAccDto.getMemo()); // 出账摘要
        dbManager.setString(36, fzPayAccDto.getSepeFlag()); // 是否单独出账
        dbManager.setString(37, fzPayAccDto.getSettleType()); // 出账状态
        dbManager.setString(38, fzPayAccDto.getMakeComCode()); // 操作机构
        dbManager.setDateTime(39, fzPayAccDto.getAccDate()); // 日期
        dbManager.setString(40, fzPayAccDto.getCreaterCode()); // 录入人代码
        dbManager.setDateTime(41, fzPayAccDto.getCreateDate()); // 录入日期
        dbManager.setString(42, fzPayAccDto.getUpdaterCode()); // 修改人代码
        dbManager.setDateTime(43, fzPayAccDto.getUpdateDate()); // 修改日期
        dbManager.setString(44, fzPayAccDto.getBelongType()); // 从属类型
        dbManager.setString(45, fzPayAccDto.getBusinessFlag()); // 业务类型
        dbManager.setString(46, fzPayAccDto.getCustomerType()); // 客户类别
        dbManager.setString(47, fzPayAccDto.getFlag()); // 备用标志
        // The key values come last, at 48 and 49, after all 47 SET parameters. Moving them would
        // bind keys into data columns.
        dbManager.setString(48, fzPayAccDto.getPayAccNo()); // 账单流水号
        dbManager.setString(49, fzPayAccDto.getKindCode()); // 险别

        // Every non-key column is overwritten with the DTO's values, including any the caller left
        // null or zero.
        dbManager.executePreparedUpdate();

    }
    
    /**
     * 按账单唯一号、条目编码和险别更新 fzKindItem
     */
    public void update(FzPayItemDto fzPayItemDto, DBManager dbManager)throws Exception{
        // ItemCode to Flag are the nine updatable columns. PayAccNo, ItemNo and KindCode only
        // select the row and are not changed.
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("UPDATE FzKindItem SET ");
        buffer.append("ItemCode = ?, "); // 科目代码
        buffer.append("ItemName = ?, "); // 科目名称
        buffer.append("ItemRate = ?, "); // 科目比例
        buffer.append("Currency1 = ?, "); // 原币币别
        buffer.append("ItemValue1 = ?, "); // 原币金额
        buffer.append("Currency = ?, "); // 折算币别
        buffer.append("ItemValue = ?, "); // 折算金额
        buffer.append("ItemFlag = ?, "); // 科目方向
        buffer.append("Flag = ? "); // 备用标志
        buffer.append("WHERE ");
        buffer.append("PayAccNo = ? And ");
        // The three-part key picks one kind row of one item. The same PayAccNo and ItemNo with
        // another KindCode is left untouched.
        buffer.append("ItemNo = ? and KindCode = ?");
        dbManager.prepareStatement(buffer.toString());

        // 最后三个参数 PayAccNo、ItemNo 和 KindCode 为 WHERE 条件
        dbManager.setString(1, fzPayItemDto.getItemCode());
        dbManager.setString(2, fzPayItemDto.getItemName());
        dbManager.setDouble(3, fzPayItemDto.getItemRate());
        dbManager.setString(4, fzPayItemDto.getCurrency1());
        dbManager.setDouble(5, fzPayItemDto.getItemValue1());
        dbManager.setString(6, fzPayItemDto.getCurrency());
        dbManager.setDouble(7, fzPayItemDto.getItemValue());
        dbManager.setString(8, fzPayItemDto.getItemFlag());
        dbManager.setString(9, fzPayItemDto.getFlag());

        // Indexes 10 to 12 bind the WHERE keys in the order PayAccNo, ItemNo, KindCode, matching
        // the clause above.
        dbManager.setString(10, fzPayItemDto.getPayAccNo());
        dbManager.setInt(11, fzPayItemDto.getItemNo());
        dbManager.setString(12, fzPayItemDto.getKindCode());

        dbManager.executePreparedUpdate();

    }
    
    /**
     * 按账单唯一号和条目编码查询 fzKindItem 的所有险别记录
     */
    public Collection findByPrimaryKey(String payAccNo, int itemNo, DBManager dbManager) throws Exception {
        // One item can have a row for each kind code, so all of them are returned for the given
        // payAccNo and itemNo.
        Collection fzKindItemDtoList = new ArrayList();
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("SELECT ");
        buffer.append("PayAccNo,"); // 账单唯一号
        buffer.append("KindCode,"); // 险别代码
        buffer.append("ItemNo,"); // 条目编码
        buffer.append("ItemCode,"); // 科目代码
        buffer.append("ItemName,"); // 科目名称
        buffer.append("ItemRate,"); // 科目比例
        buffer.append("Currency1,"); // 原币币别
        buffer.append("ItemValue1,"); // 原币金额
        buffer.append("Currency,"); // 折算币别
        buffer.append("ItemValue,"); // 折算金额
        buffer.append("ItemFlag,"); // 科目方向
        buffer.append("Flag "); // 备用标志
        buffer.append("FROM FzKindItem ");
        buffer.append("WHERE ");
        buffer.append("PayAccNo = ? And ");
        // KindCode is not filtered, so the query returns one row per kind stored for the item.
        buffer.append("ItemNo = ?");
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1, payAccNo);
        dbManager.setInt(2, itemNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FzPayItemDto fzPayItemDto = null;
        while (resultSet.next()) {
            fzPayItemDto = new FzPayItemDto();
            fzPayItemDto.setPayAccNo(dbManager.getString(resultSet, 1));
            // The read indexes follow this SELECT order, where KindCode is column 2. In the INSERT
            // it is column 12.
            fzPayItemDto.setKindCode(dbManager.getString(resultSet, 2));
            fzPayItemDto.setItemNo(dbManager.getInt(resultSet, 3));
            fzPayItemDto.setItemCode(dbManager.getString(resultSet, 4));
            fzPayItemDto.setItemName(dbManager.getString(resultSet, 5));
            fzPayItemDto.setItemRate(dbManager.getDouble(resultSet, 6));
            fzPayItemDto.setCurrency1(dbManager.getString(resultSet, 7));
            fzPayItemDto.setItemValue1(dbManager.getDouble(resultSet, 8));
            fzPayItemDto.setCurrency(dbManager.getString(resultSet, 9));
            fzPayItemDto.setItemValue(dbManager.getDouble(resultSet, 10));
            fzPayItemDto.setItemFlag(dbManager.getString(resultSet, 11));
            fzPayItemDto.setFlag(dbManager.getString(resultSet, 12));

            fzKindItemDtoList.add(fzPayItemDto);
        }
        // The result set is closed after all rows are copied. The list is empty when no kind rows
        // exist for the key.
        resultSet.close();
        return fzKindItemDtoList;
    }


}
