/*
 * Builds print rows for two kinds of documents from SQL text assembled here and run through the
 * supplied DBManager. Each listing runs two queries. The first loads every matching reinsurer
 * share row into memory. The second returns one summary row per document. Each summary row then
 * gets a copy of the share rows whose document number matches it. findByConditions picks the
 * policy listing (FcoRepolicy, FcoShare, FcoFac, PayType 'P') or the endorsement listing
 * (FpoReendor, FpoShare, FpoFac, PayType 'E'). The caller's conditions string is spliced into both
 * queries of a listing, so it must be valid SQL in each place it lands.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.custom.RepolicyReendorPrintDto;
import com.sylarix.reins.out.dto.custom.RepolicyReendorReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Stateless apart from the injected DBManager; every call rebuilds its SQL and result collections
 * from scratch, so calls do not affect each other.
 */
public class DBRepolicyReendorBase {
    /**
     * DBManager 引用
     */
    protected DBManager dbManager = null;

    /**
     * Only the second query of each listing is written here, and only at debug level.
     */
    private static Logger logger = Logger.getLogger(DBRepolicyReendorBase.class);

    /**
     * 构造函数
     *
     * @param dbManager DBManager对象
     */
    public DBRepolicyReendorBase(DBManager dbManager) {
        // The manager is stored as given and never opened or closed here, so the caller owns its
        // connection and lifecycle.
        this.dbManager = dbManager;
    }

    /**
     * 按条件查询分保单或分批单打印数据
     *
     * @param conditions 查询条件
     * @param flag       "repolicy" 或 "reendor"
     * @return Collection of RepolicyReendorPrintDto
     * @throws Exception 异常
     */
    public Collection findByConditions(String conditions, String flag) throws Exception {
        // Starts as an empty list so that an unrecognised flag returns an empty result rather than
        // null.
        Collection collection = new ArrayList();
        // The comparison is exact and case-sensitive, so "Repolicy" falls through to the empty
        // result; a null flag throws NullPointerException here.
        if (flag.equals("repolicy")) {
            collection = getRepolicyList(conditions);
        } else if (flag.equals("reendor")) {
            collection = getReendorList(conditions);
        }
        return collection;
    }

    /**
     * 分保人
     */
    public Collection getRepolicyList(String conditions) throws Exception {
        //=============查询分保人=================
        StringBuffer buff = new StringBuffer(200);
        // First query: one row per reinsurer share of a policy document, giving the document
        // number, reinsurer name, share rate and signed commission.
        buff.append("select FcoShare.Repolicyno,FcoShare.ReinsName,");
        buff.append("    FcoShare.ShareRate,FcoFac.signedComm,");
        // substr takes two characters starting at position 2, so a reinsmode of '371' yields '71'
        // and marks the row 'Y'; '310' yields '10' and gives 'N'.
        buff.append("    case substr(FcoShare.reinsmode,2,2) when '71' then 'Y' when '72' then 'Y' when '73' then 'Y' else 'N' end unShareRate ");
        // The WHERE equality on FcoShare.Reinsmode compares with NULL for FsoBranchD rows lacking
        // an FcoShare match, so those rows are dropped; only the FcoFac join stays outer in
        // effect.
        buff.append(" from FsoBranchD Left Outer Join Fcoshare On  Fsobranchd.Recertifyno = Fcoshare.Repolicyno Left Outer Join Fcofac ");
        buff.append(" On Fcoshare.Repolicyno = Fcofac.Repolicyno And  Fcoshare.Reinscode = Fcofac.Reinscode");
        // conditions is inserted verbatim ahead of AND, so a predicate using OR must carry its own
        // parentheses or AND binds to its last term only.
        buff.append(" where " + conditions + " and PayType = 'P' ");
        buff.append("    and FsoBranchD.Reinsmode like'3%' ");
        buff.append("    and FsoBranchD.Reinsmode = FcoShare.Reinsmode ");
        // Grouping on every selected column plus reinsmode collapses the repeats that several
        // FsoBranchD rows, such as one per pay time, would otherwise produce for the same share.
        buff.append("group by FcoShare.Repolicyno,FcoShare.ReinsName,");
        buff.append("    FcoShare.ShareRate,FcoFac.signedComm,FcoShare.reinsmode");
        ResultSet resultSetReins = dbManager.executeQuery(buff.toString());
        System.out.println("buff.toString()-----------qiu---"+buff.toString());
        buff.setLength(0);
        Collection cltReins = new ArrayList();
        RepolicyReendorReinsDto repolicyReendorReinsDto = null;
        // Columns are read by position, so indexes 1 to 5 must follow the select list order above.
        while (resultSetReins.next()) {
            repolicyReendorReinsDto = new RepolicyReendorReinsDto();
            repolicyReendorReinsDto.setRepolicyNo(dbManager.getString(resultSetReins, 1));
            repolicyReendorReinsDto.setReinsName(dbManager.getString(resultSetReins, 2));
            repolicyReendorReinsDto.setShareRate(dbManager.getString(resultSetReins, 3));
            repolicyReendorReinsDto.setSignedComm(dbManager.getString(resultSetReins, 4));
            repolicyReendorReinsDto.setUnShareRate(dbManager.getString(resultSetReins, 5));
            cltReins.add(repolicyReendorReinsDto);
        }
        // Closed before the second query runs, so only one result set is open at a time.
        resultSetReins.close();

        //=============查询打印相关分保人主险=================

        StringBuffer buffer10 = new StringBuffer(200);
        // rpt_Reg 机构名称
        buffer10.append("select fcorepolicy.comName rpt_Reg,");
        // rpt_policyNo 保单号
        buffer10.append("fcorepolicy.policyNo rpt_policyNo,");
        // rpt_dangerNo 标的号
        buffer10.append("fcorepolicy.dangerNo rpt_dangerNo,");
        // rpt_uwYear 年度
        buffer10.append("fcorepolicy.uwYear rpt_uwYear,");
        // rpt_classCode 险类
        buffer10.append("fcorepolicy.ClassCode rpt_classCode,");
        // rpt_riskCode 险种
        buffer10.append("fcorepolicy.RiskCode rpt_riskCode,");
        // rpt_Insured 被保险人
        buffer10.append("fcorepolicy.insuredname rpt_Insured,");
        // rpt_itemAddress 项目地址
        buffer10.append("PrpcAddress.addressName rpt_itemAddress,");
        // rpt_Startdate rpt_Enddate 保险期限
        buffer10.append("fcorepolicy.Startdate rpt_Startdate,");
        buffer10.append("fcorepolicy.Enddate rpt_Enddate,");
        // rpt_SumInsured 保险金额
        buffer10.append("prpcdangerunit.amount rpt_SumInsured,");
        // rpt_Premium 保费
        buffer10.append("(prpcdangerunit.premium-prpcdangerunit.disfee) rpt_Premium,");
        // rpt_payTimes 期次
        buffer10.append("FsoBranchD.maxPaytimes rpt_payTimes,");
        // rpt_shareRate 合同分出份额
        buffer10.append("FcoShare.ShareRate rpt_shareRate,");
        // rpt_signedComm 分保佣金
        buffer10.append("FcoFac.SignedComm rpt_signedComm,");
        // rpt_amount 分出保险金额
        buffer10.append("FcoShare.Amount rpt_amount,");
        // rpt_premium 分出保费
        buffer10.append("FcoShare.Premium rpt_premium,");
        // rpt_deductible 免赔率
        buffer10.append("PrpcEngage.Clauses rpt_deductible,");
        // rpt_BaseRate 汇率
        buffer10.append("FcoRepolicy.BaseRate rpt_BaseRate, ");
        // rpt_Currency 币种
        buffer10.append("FcoRepolicy.Currency rpt_Currency, ");
        // rpt_RepolicyNo 分保单号
        buffer10.append("FcoRepolicy.RepolicyNo rpt_RepolicyNo ");
        // The derived FsoBranchD holds one row per ReCertifyNo, so each document is printed once.
        // For example, payment rows with Paytimes 1, 2 and 3 become a single row with maxPaytimes
        // 3.
        buffer10.append("from ");
        buffer10.append("( ");
        buffer10.append("select ReCertifyNo,max(Paytimes) maxPaytimes ");
        buffer10.append("from FsoBranchD ");
        // Here only FsoBranchD is in scope, so the caller's conditions may reference FsoBranchD
        // columns only, even though the first query would also accept FcoShare or FcoFac columns.
        buffer10.append("where " + conditions + " and PayType = 'P' and ReinsMode like'3%' ");
        buffer10.append(" group by ReCertifyNo ");
        buffer10.append(") FsoBranchD  Left Outer Join Fcorepolicy On Fsobranchd.Recertifyno = Fcorepolicy.Repolicyno");
        // Averaged per document so the join adds one row; commissions of 20 and 30 from two
        // reinsurers print as 25.
        buffer10.append("        Left Outer Join (Select Repolicyno, Avg(Signedcomm) Signedcomm");
        buffer10.append("           From Fcofac");
        buffer10.append("           Group By Repolicyno) Fcofac On Fsobranchd.Recertifyno = Fcofac.Repolicyno");

        // Totals per document over shares whose reinsmode starts with '3'. For example, rates of
        // 40 and 60 print as 100, and amounts and premiums add up the same way.
        buffer10.append("       Left Outer Join (Select Repolicyno,Sum(Sharerate) Sharerate,Sum(Amount) Amount, Sum(Premium) Premium");
        buffer10.append("            From Fcoshare");
        buffer10.append("           Where Reinsmode Like '3%'");
        buffer10.append("           Group By Repolicyno) Fcoshare On Fcorepolicy.Repolicyno = Fcoshare.Repolicyno");
        // Matches on both policy number and danger number, so the sum insured and premium come
        // from the one danger unit the document covers.
        buffer10.append("       Left Outer Join Prpcdangerunit On Fcorepolicy.Policyno =Prpcdangerunit.Policyno And Fcorepolicy.Dangerno = Prpcdangerunit.Dangerno");
        buffer10.append("       Left Outer Join (Select a.Policyno, a.Clauses || b.Clauses Clauses");
        buffer10.append("           From Prpcengage a, Prpcengage b");
        buffer10.append("           Where a.Policyno = b.Policyno");
        buffer10.append("           And a.Clausecode = 'TX001'");
        buffer10.append("           And a.Lineno = 1");
        buffer10.append("           And b.Clausecode = 'TX001'");
        buffer10.append("           And b.Lineno = 2) Prpcengage On Fcorepolicy.Policyno =Prpcengage.Policyno");
        // Grouping removes repeated copies of the same address, but two different names for
        // address number 1 would give the document two output rows.
        buffer10.append("       Left Outer Join (Select Policyno, Addressname");
        buffer10.append("          From Prpcaddress");
        buffer10.append("          Where Addressno = 1");
        buffer10.append("          Group By Policyno, Addressname) Prpcaddress On Fcorepolicy.Policyno =Prpcaddress.Policyno");
        // Output is ordered by organisation, policy, danger number, year, class and risk, and the
        // print rows keep that order.
        buffer10.append(" order by rpt_Reg,rpt_policyno,rpt_dangerNo,rpt_uwYear,");
        buffer10.append("rpt_classCode,rpt_riskCode ");
        // The guard avoids building the debug string when debug output is off.
        if (logger.isDebugEnabled()) {
            logger.debug(buffer10.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(buffer10.toString());
        buffer10.setLength(0);
        Collection collection = new ArrayList();
        RepolicyReendorPrintDto repolicyReendorPrintDto = null;
        // One print DTO per document row. Indexes 1 to 21 follow the select list, and column 21 is
        // read later for matching only.
        while (resultSet.next()) {
            repolicyReendorPrintDto = new RepolicyReendorPrintDto();
            repolicyReendorPrintDto.setComName(
                    dbManager.getString(resultSet, 1));
            repolicyReendorPrintDto.setPolicyNo(dbManager.getString(resultSet, 2));
            repolicyReendorPrintDto.setDangerNo(
                    dbManager.getString(resultSet, 3));
            repolicyReendorPrintDto.setUwYear(dbManager.getString(resultSet, 4));
            repolicyReendorPrintDto.setClassCode(dbManager.getString(resultSet, 5));
            repolicyReendorPrintDto.setRiskCode(dbManager.getString(resultSet, 6));
            repolicyReendorPrintDto.setInsuredName(
                    dbManager.getString(resultSet, 7));
            repolicyReendorPrintDto.setItemAddress(
                    dbManager.getString(resultSet, 8));
            // The insurance period is stored as start and end joined by " 至 ", so a null date
            // shows up as whatever getString returns for it.
            repolicyReendorPrintDto.setAccPayDate(dbManager.getString(resultSet, 9) + " 至 " + dbManager.getString(resultSet, 10));
            // Column 11 is the danger unit amount, and column 12 is premium minus disfee, computed
            // in SQL.
            repolicyReendorPrintDto.setAmount(dbManager.getDouble(resultSet, 11));
            repolicyReendorPrintDto.setPremium(dbManager.getDouble(resultSet, 12));
            repolicyReendorPrintDto.setPayTimes(dbManager.getString(resultSet, 13));
            repolicyReendorPrintDto.setShareRate(dbManager.getString(resultSet, 14));
            repolicyReendorPrintDto.setSignedComm(
                    dbManager.getString(resultSet, 15));
            // facAmount and facPremium come from the per-document FcoShare sums, not from any
            // single reinsurer.
            repolicyReendorPrintDto.setFacAmount(dbManager.getDouble(resultSet, 16));
            repolicyReendorPrintDto.setFacPremium(dbManager.getDouble(resultSet, 17));
            repolicyReendorPrintDto.setDeductible(
                    dbManager.getString(resultSet, 18));
            repolicyReendorPrintDto.setBaseRate(dbManager.getDouble(resultSet, 19));
            repolicyReendorPrintDto.setCurrency(
                    dbManager.getString(resultSet, 20));
            // Policy documents have no endorsement number, so the field is set to an empty string
            // instead of being left unset.
            repolicyReendorPrintDto.setReendorNo("");

            // 按分保单号挑出对应的分保人
            String repolicyNO = dbManager.getString(resultSet, 21);
            Collection reinsColleciton = new ArrayList();
            RepolicyReendorReinsDto repolicyReinsDtoGet = null;
            RepolicyReendorReinsDto repolicyReinsDtoSet = null;
            // Scans the whole reinsurer list for every print row, so the work grows as documents
            // times reinsurer rows.
            Iterator it = cltReins.iterator();
            while (it.hasNext()) {
                repolicyReinsDtoGet = (RepolicyReendorReinsDto) it.next();
                if (repolicyReinsDtoGet.getRepolicyNo().equals(repolicyNO)) {
                    // Each match is copied into a new DTO, so every print row owns its own
                    // reinsurer objects rather than sharing those in cltReins.
                    repolicyReinsDtoSet = new RepolicyReendorReinsDto();
                    repolicyReinsDtoSet.setRepolicyNo(repolicyReinsDtoGet.getRepolicyNo());
                    repolicyReinsDtoSet.setReinsName(repolicyReinsDtoGet.getReinsName());
                    repolicyReinsDtoSet.setShareRate(repolicyReinsDtoGet.getShareRate());
                    repolicyReinsDtoSet.setSignedComm(repolicyReinsDtoGet.getSignedComm());
                    repolicyReinsDtoSet.setUnShareRate(repolicyReinsDtoGet.getUnShareRate());
                    reinsColleciton.add(repolicyReinsDtoSet);
                }
            }
            // A document with no matching share rows still gets a print row, with an empty
            // reinsurer collection.
            repolicyReendorPrintDto.setReinsurerDto(reinsColleciton);
            collection.add(repolicyReendorPrintDto);
        }
        resultSet.close();

        return collection;
    }

    /**
     * 批改分保人
     */
    public Collection getReendorList(String conditions) throws Exception {
        //分保人
        StringBuffer buff = new StringBuffer(200);
        // Same reinsurer query as the policy listing, but keyed by ReendorNo on FpoShare and
        // FpoFac and restricted to PayType 'E'.
        buff.append("select FpoShare.ReendorNo,FpoShare.ReinsName,");
        buff.append("   FpoShare.ShareRate,FpoFac.signedComm,");
        // Same rule as the policy query: characters 2 and 3 of reinsmode equal to '71', '72' or
        // '73' give 'Y', otherwise 'N'.
        buff.append("   case substr(FpoShare.reinsmode,2,2) when '71' then 'Y' when '72' then 'Y' when '73' then 'Y' else 'N' end unShareRate ");
        buff.append("from FsoBranchD left outer join FpoShare on FsoBranchD.Recertifyno = FpoShare.ReendorNo left outer join FpoFac on FpoShare.ReendorNo = FpoFac.ReendorNo and FpoShare.ReinsCode = FpoFac.ReinsCode ");
        buff.append("where " + conditions + " and PayType = 'E' ");
        buff.append("    and FsoBranchD.Reinsmode like'3%' ");
        // As before, this equality drops FsoBranchD rows without a matching FpoShare row.
        buff.append("    and FsoBranchD.ReinsMode = FpoShare.ReinsMode ");
        buff.append("group by FpoShare.ReendorNo,FpoShare.ReinsName,");
        buff.append("    FpoShare.ShareRate,FpoFac.signedComm,FpoShare.reinsmode");
        ResultSet resultSetReins = dbManager.executeQuery(buff.toString());
        buff.setLength(0);
        Collection cltReins = new ArrayList();
        RepolicyReendorReinsDto repolicyReendorReinsDto = null;
        while (resultSetReins.next()) {
            repolicyReendorReinsDto = new RepolicyReendorReinsDto();
            // The endorsement number goes into the repolicyNo field, and the matching loop below
            // compares against that field.
            repolicyReendorReinsDto.setRepolicyNo(dbManager.getString(resultSetReins, 1));
            repolicyReendorReinsDto.setReinsName(dbManager.getString(resultSetReins, 2));
            repolicyReendorReinsDto.setShareRate(dbManager.getString(resultSetReins, 3));
            repolicyReendorReinsDto.setSignedComm(dbManager.getString(resultSetReins, 4));
            repolicyReendorReinsDto.setUnShareRate(dbManager.getString(resultSetReins, 5));
            cltReins.add(repolicyReendorReinsDto);
        }
        resultSetReins.close();

        // Second query: one summary row per endorsement document, with the same shape as the
        // policy query plus rpt_ReendorNo in third place.
        StringBuffer bufferp = new StringBuffer(200);
        //rpt_Reg 机构名称
        bufferp.append("select FpoReendor.comname rpt_Reg,");
        //rpt_policyno 保单号
        bufferp.append("   FpoReendor.policyNo rpt_policyno,");
        //rpt_ReendorNo 批单号
        bufferp.append("   FpoReendor.ReendorNo rpt_ReendorNo,");
        //rpt_dangerNo 标的号
        bufferp.append("   FpoReendor.dangerNo rpt_dangerNo,");
        //rpt_uwYear 年度
        bufferp.append("   FpoReendor.uwYear rpt_uwYear,");
        //rpt_classCode 险类
        bufferp.append("   FpoReendor.ClassCode rpt_classCode,");
        //rpt_riskCode 险种
        bufferp.append("   FpoReendor.RiskCode rpt_riskCode,");
        //rpt_Insured 被保险人
        bufferp.append("   FpoReendor.insuredname rpt_Insured,");
        //rpt_addressName 项目地址
        bufferp.append("   COALESCE(prppAddress.addressName,prpcAddress.addressName) rpt_addressName,");
        //rpt_Startdate rpt_Enddate 保险期限
        bufferp.append("   FpoReendor.Startdate rpt_Startdate,");
        bufferp.append("   FpoReendor.Enddate rpt_Enddate,");
        //rpt_SumInsured 保险金额
        bufferp.append("   PrpPdangerUnit.amount rpt_SumInsured,");
        //rpt_Premium 保费
        bufferp.append("   (PrpPdangerUnit.premium-PrpPdangerUnit.disfee) rpt_Premium,");
        //rpt_payTimes 期次
        bufferp.append("   FsoBranchD.maxPaytimes rpt_payTimes,");
        //rpt_shareRate 合同分出份额
        bufferp.append("   FpoShare.ShareRate rpt_shareRate,");
        //rpt_signedComm 分保佣金
        bufferp.append("   FpoFac.SignedComm rpt_signedComm,");
        //rpt_amount 分出保险金额
        bufferp.append("   FpoShare.Amount rpt_amount,");
        //rpt_premium 分出保费
        bufferp.append("   FpoShare.Premium rpt_premium,");
        //rpt_deductible 免赔率
        bufferp.append("   PrppEngage.Clauses rpt_deductible,");
        //rpt_BaseRate 汇率
        bufferp.append("   FpoReendor.BaseRate rpt_BaseRate, ");
        //rpt_Currency 币种
        bufferp.append("   FpoReendor.Currency rpt_Currency ");
        bufferp.append("from ");
        bufferp.append("( ");
        // Collapses payment rows to one per ReCertifyNo with the highest Paytimes. As in the
        // policy listing, conditions may reference FsoBranchD columns only.
        bufferp.append("   select ReCertifyNo,max(Paytimes) maxPaytimes ");
        bufferp.append("   from FsoBranchD ");
        bufferp.append("   where " + conditions + " and PayType = 'E' and ReinsMode like'3%' ");
        bufferp.append("   group by ReCertifyNo ");
        bufferp.append(") FsoBranchD ");
        bufferp.append(" left outer join FpoReendor on FsoBranchD.Recertifyno = ");
        bufferp.append(" FpoReendor.ReendorNo");
        // Averages commission per endorsement so the join contributes a single row.
        bufferp.append(" left outer join (select ReendorNo, avg(SignedComm) SignedComm");
        bufferp.append(" from FpoFac");
        bufferp.append(" group by ReendorNo) FpoFac on FsoBranchD.Recertifyno =");
        bufferp.append(" FpoFac.ReendorNo");
        // Sums share rate, amount and premium per endorsement over reinsmode values starting with
        // '3'.
        bufferp.append(" left outer join (select ReendorNo,");
        bufferp.append(" sum(ShareRate) ShareRate,");
        bufferp.append(" sum(Amount) Amount,");
        bufferp.append(" sum(Premium) Premium");
        bufferp.append(" from FpoShare");
        bufferp.append(" where ReinsMode like '3%'");
        bufferp.append(" group by ReendorNo) FpoShare on FpoReendor.ReendorNo =");
        bufferp.append(" FpoShare.ReendorNo");
        // Danger unit data is taken from the endorsement's rows, matched by endorsement and danger
        // number.
        bufferp.append(" left outer join PrpPdangerUnit on FpoReendor.ReendorNo =");
        bufferp.append(" PrpPdangerUnit.EndorseNo");
        bufferp.append(" and FpoReendor.dangerNo =");
        bufferp.append(" PrpPdangerUnit.dangerNo");
        bufferp.append(" left outer join (select endorseno, addressName");
        bufferp.append(" from prppAddress");
        bufferp.append(" where addressNo = 1");
        // The endorsement address and engagement joins use FpoReendor.endorNo, while the share and
        // danger unit joins use FpoReendor.ReendorNo.
        bufferp.append(" group by endorseno, addressName) PrppAddress on FpoReendor.endorNo =");
        bufferp.append(" PrppAddress.endorseNo");
        bufferp.append(" left outer join (select policyno, addressName");
        bufferp.append(" from prpcAddress");
        bufferp.append(" where addressNo = 1");
        bufferp.append(" group by policyno, addressName) PrpcAddress on FpoReendor.policyNo =");
        bufferp.append("\t PrpcAddress.policyNo ");
        bufferp.append(" left outer join (select a.endorseNo, a.clauses || b.clauses clauses");
        bufferp.append(" from prppengage a, prppengage b");
        bufferp.append(" where a.endorseNo = b.endorseNo");
        bufferp.append(" and a.clausecode = 'TX001'");
        bufferp.append(" and a.lineno = 1");
        bufferp.append(" and b.clausecode = 'TX001'");
        bufferp.append(" and B.Lineno = 2) PrppEngage on FpoReendor.endorNo =");
        bufferp.append(" prppengage.endorseNo");
        // Ordering adds the endorsement number after the policy number, so several endorsements of
        // one policy print together.
        bufferp.append(" order by rpt_Reg,rpt_policyno,rpt_ReendorNo,rpt_dangerNo,rpt_uwYear,");
        bufferp.append(" rpt_classCode,rpt_riskCode ");
        if (logger.isDebugEnabled()) {
            logger.debug(bufferp.toString());
        }
        System.out.println("&&&&&&&&&qq&&&&&&&&&&"+bufferp.toString());
        ResultSet resultSet = dbManager.executeQuery(bufferp.toString());
        bufferp.setLength(0);
        Collection collection = new ArrayList();
        RepolicyReendorPrintDto repolicyReendorPrintDto = null;
        // Indexes are shifted by one from the policy listing, because column 3 here is the
        // endorsement number.
        while (resultSet.next()) {
            repolicyReendorPrintDto = new RepolicyReendorPrintDto();
            repolicyReendorPrintDto.setComName(
                    dbManager.getString(resultSet, 1));
            repolicyReendorPrintDto.setPolicyNo(dbManager.getString(resultSet, 2));
            repolicyReendorPrintDto.setReendorNo(
                    dbManager.getString(resultSet, 3));
            repolicyReendorPrintDto.setDangerNo(
                    dbManager.getString(resultSet, 4));
            repolicyReendorPrintDto.setUwYear(dbManager.getString(resultSet, 5));
            repolicyReendorPrintDto.setClassCode(dbManager.getString(resultSet, 6));
            repolicyReendorPrintDto.setRiskCode(dbManager.getString(resultSet, 7));
            repolicyReendorPrintDto.setInsuredName(
                    dbManager.getString(resultSet, 8));
            repolicyReendorPrintDto.setItemAddress(
                    dbManager.getString(resultSet, 9));
            // Columns 10 and 11 form the period string, joined the same way as in the policy
            // listing.
            repolicyReendorPrintDto.setAccPayDate(dbManager.getString(resultSet, 10) + " 至 " + dbManager.getString(resultSet, 11));
            repolicyReendorPrintDto.setAmount(dbManager.getDouble(resultSet, 12));
            repolicyReendorPrintDto.setPremium(dbManager.getDouble(resultSet, 13));
            repolicyReendorPrintDto.setPayTimes(dbManager.getString(resultSet, 14));
            repolicyReendorPrintDto.setShareRate(dbManager.getString(resultSet, 15));
            repolicyReendorPrintDto.setSignedComm(
                    dbManager.getString(resultSet, 16));
            repolicyReendorPrintDto.setFacAmount(dbManager.getDouble(resultSet, 17));
            repolicyReendorPrintDto.setFacPremium(dbManager.getDouble(resultSet, 18));
            repolicyReendorPrintDto.setDeductible(
                    dbManager.getString(resultSet, 19));
            // Columns 20 and 21 are the base rate and currency. This query has no separate
            // document number column, so matching uses column 3.
            repolicyReendorPrintDto.setBaseRate(dbManager.getDouble(resultSet, 20));
            repolicyReendorPrintDto.setCurrency(
                    dbManager.getString(resultSet, 21));

            // 按批单号挑出对应的分保人
            String repolicyNO = dbManager.getString(resultSet, 3);
            Collection reinsCollection = new ArrayList();
            RepolicyReendorReinsDto repolicyReinsDto = null;
            Iterator it = cltReins.iterator();
            while (it.hasNext()) {
                // Reuses the variable from the loading loop as the iteration cursor; the loop only
                // reads from it.
                repolicyReendorReinsDto = (RepolicyReendorReinsDto) it.next();
                // equals is called on the print row's number here, the reverse of the policy
                // listing, so a null reinsurer number simply fails to match.
                if (repolicyNO.equals(repolicyReendorReinsDto.getRepolicyNo())) {
                    repolicyReinsDto = new RepolicyReendorReinsDto();
                    repolicyReinsDto.setRepolicyNo(repolicyReendorReinsDto.getRepolicyNo());
                    repolicyReinsDto.setReinsName(repolicyReendorReinsDto.getReinsName());
                    repolicyReinsDto.setShareRate(repolicyReendorReinsDto.getShareRate());
                    repolicyReinsDto.setSignedComm(repolicyReendorReinsDto.getSignedComm());
                    repolicyReinsDto.setUnShareRate(repolicyReendorReinsDto.getUnShareRate());
                    reinsCollection.add(repolicyReinsDto);
                }
            }
            // Each endorsement row gets its own copied list of reinsurers, which is empty when
            // none matched.
            repolicyReendorPrintDto.setReinsurerDto(reinsCollection);
            collection.add(repolicyReendorPrintDto);
        }
        resultSet.close();
        // Rows are returned in the SQL order, one per endorsement document.
        return collection;
    }

}
