/*
 * Reads compensation records from PrpLcompensateReinsin joined to ceded-reinsurance and reinsurer
 * tables, in two views. The detail view joins three tables. The verify view joins five tables,
 * keeps only rows whose underwriteflag is not '0', and also returns the insured name and
 * riskcname. Each view pairs a count(*) method with a paged finder built on the same FROM and
 * WHERE text. A caller should pass the same conditions string to both, so the total and the page
 * agree. The finder maps each result row into a CompensateVerifyReinsinDto by column position.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.reins.reinsin.dto.domain.CompensateVerifyReinsinDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Adds multi-table read queries to DBPrpLcompensateReinsinBase. It keeps no state of its own
 * beyond the shared logger, so one instance can run any of its methods in any order.
 */
public class DBPrpLcompensateReinsin extends DBPrpLcompensateReinsinBase {

  /**
   * Used only to print the generated SQL when debug logging is on. Check it first when a query
   * built from caller conditions behaves oddly.
   */
  private static Logger logger = Logger.getLogger(DBPrpLcompensateReinsin.class);

  /**
   * Hands the manager to the superclass. Every method below runs its SQL through the inherited
   * dbManager field, so the caller decides which connection the queries use.
   */
  public DBPrpLcompensateReinsin(DBManager dbManager) {
    super(dbManager);
  }

  /**
   * Counts rows of the compensation, ceded-reinsurance and reinsurer join after applying the
   * caller's conditions. The join is on policyno, so one compensation row is counted once per
   * matching ceded row. For example, a compensation whose policy has two ceded reinsurer rows adds
   * 2, which matches the number of DTOs findByDetailConditions produces for it.
   */
  public int getDetailCount(String conditions) throws Exception{
    // The -1 is always replaced on the normal path. A thrown exception leaves the method before
    // the return, so callers never see -1.
    int count = -1;

    StringBuffer sql = new StringBuffer(100);
    sql.append("SELECT count(*) FROM prplcompensatereinsin l,prpcreinscededreinsin c,prpdreins dr ");
    sql.append(" where l.policyno=c.policyno and c.outreinscode=dr.reinscode ");
    // The conditions text is appended verbatim after the fixed join predicates. It must be empty
    // or begin with a separator such as " and ..." to keep the SQL valid. A null String is
    // appended by StringBuffer as the text null, which breaks the statement.
    sql.append(conditions);

    if (logger.isDebugEnabled()) logger.debug( sql.toString() );
    ResultSet rs = dbManager.executeQuery(sql.toString());
    // count(*) without GROUP BY always yields exactly one row, so the boolean from next() is not
    // checked before reading column 1.
    rs.next();
    count = dbManager.getInt(rs, 1);
    rs.close() ;

    return count;
  }

  /**
   * Lists the same join rows that getDetailCount counts, one DTO per row, with the reinsurer
   * longname carried into ReinsName. Paging is 1-based. A pageNo of 0 or below returns every row,
   * while recordPerPage still sizes the list.
   */
  public Collection findByDetailConditions(String conditions, int pageNo,int recordPerPage) throws Exception{
    StringBuffer sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("l.CompensateNo,");
    sql.append("l.LFlag,");
    sql.append("l.CaseNo,");
    sql.append("l.Times,");
    sql.append("l.ClassCode,");
    sql.append("l.RiskCode,");
    sql.append("l.ClaimNo,");
    sql.append("l.PolicyNo,");
    sql.append("l.Deductcond,");
    sql.append("l.PreserveDate,");
    sql.append("l.CheckAgentCode,");
    sql.append("l.CheckAgentName,");
    sql.append("l.SurveyorName,");
    sql.append("l.CounterClaimerName,");
    sql.append("l.DutyDescription,");
    sql.append("l.Currency,");
    sql.append("l.SumLoss,");
    sql.append("l.SumRest,");
    sql.append("l.SumDutyPaid,");
    sql.append("l.SumNoDutyFee,");
    sql.append("l.SumPaid,");
    sql.append("l.SumPrePaid,");
    sql.append("l.SumThisPaid,");
    sql.append("l.ReceiverName,");
    sql.append("l.Bank,");
    sql.append("l.Account,");
    sql.append("l.MakeCom,");
    sql.append("l.ComCode,");
    sql.append("l.HandlerCode,");
    sql.append("l.Handler1Code,");
    sql.append("l.ApproverCode,");
    sql.append("l.UnderwriteCode,");
    sql.append("l.UnderwriteName,");
    sql.append("l.Statisticsym,");
    sql.append("l.OperatorCode,");
    sql.append("l.InputDate,");
    sql.append("l.UnderwriteEndDate,");
    sql.append("l.UnderwriteFlag,");
    sql.append("l.Remark,");
    sql.append("l.FLag,");
    sql.append("l.CaseType,");
    sql.append("l.IndemnityDutyRate,");
    sql.append("l.IndemnityDuty,");
    sql.append("l.FinallyFlag,");
    sql.append("l.Result,");
    sql.append("l.LossesNumber,");
    sql.append("l.LossesUnitCode,");
    sql.append("l.DamageInsured,");
    sql.append("l.DisasterArea,");
    sql.append("l.DisasterUnit,");
    sql.append("l.AffectedArea,");
    sql.append("l.AffectedUnit,");
    sql.append("l.NoProductionArea,");
    sql.append("l.NoProductionUnit,");
    sql.append("l.DeathQuantity,");
    sql.append("l.DeathUnit,");
    sql.append("l.KillQuantity,");
    sql.append("l.KillUnit,");
    sql.append("l.BusinessType,");
    sql.append("l.BusinessType1,");
    sql.append("l.MedicalType,");
    sql.append("l.WoundGrade,");
    sql.append("ClaimType,");
    sql.append("l.ThridLicenseNO,");
    sql.append("l.ThridCompany,");
    sql.append("l.BusinessFlag,");
    sql.append("l.OtherFlag,");
    sql.append("l.ObjectName,");
    sql.append("l.ObjectType,");
    sql.append("l.ObjectCode,");
    sql.append("l.UploadSerialNo,");
    sql.append("l.PayRefDate,");
    sql.append("l.ClaimRelationNo,");
    sql.append("l.PrpLcompensateFlag,");
    sql.append("l.RelatedCompensateNo,");
    sql.append("l.RecoveryFlag,");
    sql.append("l.RecoveryType,");
    sql.append("l.RecoveryAmount,");
    sql.append("l.CompensateUploadFlag,");
    sql.append("l.DamageDateTime,");
    // longname is the 81st and last selected column. Keeping it last leaves columns 1 to 80 in the
    // same positions as in findByConditionsCompensateVerify, so both mapping loops can share the
    // same index layout.
    sql.append("dr.longname ");
    sql.append("FROM prplcompensatereinsin l,prpcreinscededreinsin c,prpdreins dr ");
    sql.append(" where l.policyno=c.policyno and c.outreinscode=dr.reinscode ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) logger.debug( sql.toString() );
    ResultSet rs = dbManager.executeQuery(sql.toString());

    // Counts rows read after any skip. It is compared with recordPerPage to stop at the end of the
    // requested page.
    int i = 0;
    // Skips earlier pages only from page 2 on. The offset passed is recordPerPage*(pageNo-1). For
    // example, page 3 at 20 per page passes 40. Pages 1 and below start from the first row.
    if (pageNo > 1) {
      dbManager.locate(rs, recordPerPage*(pageNo-1));
    }
    // recordPerPage becomes the initial capacity, so a negative value makes the ArrayList
    // constructor throw IllegalArgumentException, even when pageNo disables the limit.
    Collection dtoCollection = new ArrayList(recordPerPage);
    CompensateVerifyReinsinDto dto = null;
    while (rs.next()) {
      i++;
      // The row that would exceed the page is read but never mapped. With recordPerPage 20, the
      // 21st next() sets i to 21 and breaks, leaving at most 20 DTOs. When pageNo is 0 or
      // negative, this test is skipped and the loop drains the whole result set.
      if (pageNo > 0 && i > recordPerPage) {break;}
      dto = new CompensateVerifyReinsinDto();
      // Every getter reads by 1-based position, matching the order of the SELECT list above.
      // Inserting or removing a selected column shifts every later index, and each of those
      // indexes must be changed with it.
      dto.setCompensateNo(dbManager.getString(rs,1));
      dto.setLFlag(dbManager.getString(rs,2));
      dto.setCaseNo(dbManager.getString(rs,3));
      dto.setTimes(dbManager.getInt(rs,4));
      dto.setClassCode(dbManager.getString(rs,5));
      dto.setRiskCode(dbManager.getString(rs,6));
      dto.setClaimNo(dbManager.getString(rs,7));
      dto.setPolicyNo(dbManager.getString(rs,8));
      dto.setDeductcond(dbManager.getString(rs,9));
      // Date columns are read through getDateTime with 13 as the leading argument. Only
      // DamageDateTime at column 80 passes 16. Keep each argument with its field when reordering
      // these lines.
      dto.setPreserveDate(dbManager.getDateTime(rs,13,10));
      dto.setCheckAgentCode(dbManager.getString(rs,11));
      dto.setCheckAgentName(dbManager.getString(rs,12));
      dto.setSurveyorName(dbManager.getString(rs,13));
      dto.setCounterClaimerName(dbManager.getString(rs,14));
      dto.setDutyDescription(dbManager.getString(rs,15));
      dto.setCurrency(dbManager.getString(rs,16));
      dto.setSumLoss(dbManager.getDouble(rs,17));
      dto.setSumRest(dbManager.getDouble(rs,18));
      dto.setSumDutyPaid(dbManager.getDouble(rs,19));
      dto.setSumNoDutyFee(dbManager.getDouble(rs,20));
      dto.setSumPaid(dbManager.getDouble(rs,21));
      dto.setSumPrePaid(dbManager.getDouble(rs,22));
      dto.setSumThisPaid(dbManager.getDouble(rs,23));
      dto.setReceiverName(dbManager.getString(rs,24));
      dto.setBank(dbManager.getString(rs,25));
      dto.setAccount(dbManager.getString(rs,26));
      dto.setMakeCom(dbManager.getString(rs,27));
      dto.setComCode(dbManager.getString(rs,28));
      dto.setHandlerCode(dbManager.getString(rs,29));
      dto.setHandler1Code(dbManager.getString(rs,30));
      dto.setApproverCode(dbManager.getString(rs,31));
      dto.setUnderwriteCode(dbManager.getString(rs,32));
      dto.setUnderwriteName(dbManager.getString(rs,33));
      dto.setStatisticsym(dbManager.getDateTime(rs,13,34));
      dto.setOperatorCode(dbManager.getString(rs,35));
      dto.setInputDate(dbManager.getDateTime(rs,13,36));
      dto.setUnderwriteEndDate(dbManager.getDateTime(rs,13,37));
      dto.setUnderwriteFlag(dbManager.getString(rs,38));
      dto.setRemark(dbManager.getString(rs,39));
      dto.setFLag(dbManager.getString(rs,40));
      dto.setCaseType(dbManager.getString(rs,41));
      dto.setIndemnityDutyRate(dbManager.getDouble(rs,42));
      dto.setIndemnityDuty(dbManager.getString(rs,43));
      dto.setFinallyFlag(dbManager.getString(rs,44));
      dto.setResult(dbManager.getString(rs,45));
      dto.setLossesNumber(dbManager.getDouble(rs,46));
      dto.setLossesUnitCode(dbManager.getString(rs,47));
      dto.setDamageInsured(dbManager.getDouble(rs,48));
      dto.setDisasterArea(dbManager.getDouble(rs,49));
      dto.setDisasterUnit(dbManager.getString(rs,50));
      dto.setAffectedArea(dbManager.getDouble(rs,51));
      dto.setAffectedUnit(dbManager.getString(rs,52));
      dto.setNoProductionArea(dbManager.getDouble(rs,53));
      dto.setNoProductionUnit(dbManager.getString(rs,54));
      dto.setDeathQuantity(dbManager.getDouble(rs,55));
      dto.setDeathUnit(dbManager.getString(rs,56));
      dto.setKillQuantity(dbManager.getDouble(rs,57));
      dto.setKillUnit(dbManager.getString(rs,58));
      dto.setBusinessType(dbManager.getString(rs,59));
      dto.setBusinessType1(dbManager.getString(rs,60));
      dto.setMedicalType(dbManager.getString(rs,61));
      dto.setWoundGrade(dbManager.getString(rs,62));
      dto.setClaimType(dbManager.getString(rs,63));
      dto.setThridLicenseNO(dbManager.getString(rs,64));
      dto.setThridCompany(dbManager.getString(rs,65));
      dto.setBusinessFlag(dbManager.getString(rs,66));
      dto.setOtherFlag(dbManager.getString(rs,67));
      dto.setObjectName(dbManager.getString(rs,68));
      dto.setObjectType(dbManager.getString(rs,69));
      dto.setObjectCode(dbManager.getString(rs,70));
      dto.setUploadSerialNo(dbManager.getString(rs,71));
      dto.setPayRefDate(dbManager.getDateTime(rs,13,72));
      dto.setClaimRelationNo(dbManager.getString(rs,73));
      dto.setPrpLcompensateFlag(dbManager.getString(rs,74));
      dto.setRelatedCompensateNo(dbManager.getString(rs,75));
      dto.setRecoveryFlag(dbManager.getString(rs,76));
      dto.setRecoveryType(dbManager.getString(rs,77));
      dto.setRecoveryAmount(dbManager.getDouble(rs,78));
      dto.setCompensateUploadFlag(dbManager.getString(rs,79));
      dto.setDamageDateTime(dbManager.getDateTime(rs,16,80));
      // Column 81 is the reinsurer longname from prpdreins, the only value here not taken from the
      // compensation table.
      dto.setReinsName(dbManager.getString(rs,81));

      dtoCollection.add(dto);
    }
    // Reached both when the page limit breaks the loop and when the rows run out. The method
    // returns an empty collection when no row matched or the skip passed the end.
    rs.close();
    return dtoCollection;
  }


  /**
   * Counts rows for the verify view. The join runs from compensation through the main policy and
   * ceded rows to the reinsurer and the risk table. In SQL, underwriteflag != '0' is not true for
   * a null flag, so rows with a null underwriteflag are excluded along with '0'.
   */
  public int getCountCompensateVerify(String conditions) throws Exception{
    int count = -1;

    StringBuffer sql = new StringBuffer(100);
    sql.append("SELECT count(*) FROM PrpLcompensateReinsin l,prpcmainreinsin c,prpcreinscededreinsin r,prpdreins d,prpdrisk s");
    sql.append(" where l.policyno=c.policyno and c.policyno=r.policyno and r.outreinscode=d.reinscode ");
    // Joining prpdrisk on riskcode also drops policies whose riskcode has no prpdrisk row. The
    // list method applies the same filter, so the count and the list stay in step.
    sql.append(" and c.riskcode=s.riskcode and l.underwriteflag != '0' ");
    // The same verbatim-append rule applies as in getDetailCount: conditions must be empty or
    // start with a separator such as " and ".
    sql.append(conditions);

    if (logger.isDebugEnabled()) logger.debug( sql.toString() );
    ResultSet rs = dbManager.executeQuery(sql.toString());
    rs.next();
    count = dbManager.getInt(rs, 1);
    rs.close() ;

    return count;
  }


  /**
   * Returns one page of the verify view, paged exactly like findByDetailConditions. Each DTO also
   * gets the reinsurer longname, the policy insuredname and the risk riskcname from columns 81 to
   * 83.
   */
  public Collection findByConditionsCompensateVerify(String conditions, int pageNo,int recordPerPage) throws Exception{
    StringBuffer sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("l.CompensateNo,");
    sql.append("l.LFlag,");
    sql.append("l.CaseNo,");
    sql.append("l.Times,");
    sql.append("l.ClassCode,");
    sql.append("l.RiskCode,");
    sql.append("l.ClaimNo,");
    sql.append("l.PolicyNo,");
    sql.append("l.Deductcond,");
    sql.append("l.PreserveDate,");
    sql.append("l.CheckAgentCode,");
    sql.append("l.CheckAgentName,");
    sql.append("l.SurveyorName,");
    sql.append("l.CounterClaimerName,");
    sql.append("l.DutyDescription,");
    sql.append("l.Currency,");
    sql.append("l.SumLoss,");
    sql.append("l.SumRest,");
    sql.append("l.SumDutyPaid,");
    sql.append("l.SumNoDutyFee,");
    sql.append("l.SumPaid,");
    sql.append("l.SumPrePaid,");
    sql.append("l.SumThisPaid,");
    sql.append("l.ReceiverName,");
    sql.append("l.Bank,");
    sql.append("l.Account,");
    sql.append("l.MakeCom,");
    sql.append("l.ComCode,");
    sql.append("l.HandlerCode,");
    sql.append("l.Handler1Code,");
    sql.append("l.ApproverCode,");
    sql.append("l.UnderwriteCode,");
    sql.append("l.UnderwriteName,");
    sql.append("l.Statisticsym,");
    sql.append("l.OperatorCode,");
    sql.append("l.InputDate,");
    sql.append("l.UnderwriteEndDate,");
    sql.append("l.UnderwriteFlag,");
    sql.append("l.Remark,");
    sql.append("l.FLag,");
    sql.append("l.CaseType,");
    sql.append("l.IndemnityDutyRate,");
    sql.append("l.IndemnityDuty,");
    sql.append("l.FinallyFlag,");
    sql.append("l.Result,");
    sql.append("l.LossesNumber,");
    sql.append("l.LossesUnitCode,");
    sql.append("l.DamageInsured,");
    sql.append("l.DisasterArea,");
    sql.append("l.DisasterUnit,");
    sql.append("l.AffectedArea,");
    sql.append("l.AffectedUnit,");
    sql.append("l.NoProductionArea,");
    sql.append("l.NoProductionUnit,");
    sql.append("l.DeathQuantity,");
    sql.append("l.DeathUnit,");
    sql.append("l.KillQuantity,");
    sql.append("l.KillUnit,");
    sql.append("l.BusinessType,");
    sql.append("l.BusinessType1,");
    sql.append("l.MedicalType,");
    sql.append("l.WoundGrade,");
    sql.append("l.ClaimType,");
    sql.append("l.ThridLicenseNO,");
    sql.append("l.ThridCompany,");
    sql.append("l.BusinessFlag,");
    sql.append("l.OtherFlag,");
    sql.append("l.ObjectName,");
    sql.append("l.ObjectType,");
    sql.append("l.ObjectCode,");
    sql.append("l.UploadSerialNo,");
    sql.append("l.PayRefDate,");
    sql.append("l.ClaimRelationNo,");
    sql.append("l.PrpLcompensateFlag,");
    sql.append("l.RelatedCompensateNo,");
    sql.append("l.RecoveryFlag,");
    sql.append("l.RecoveryType,");
    sql.append("l.RecoveryAmount,");
    sql.append("l.CompensateUploadFlag,");
    sql.append("l.DamageDateTime,");
    // These three joined columns follow the 80 compensation columns, so their positions are 81, 82
    // and 83. The mapping loop below depends on that order.
    sql.append("d.longname,");
    sql.append("c.insuredname,");
    sql.append("s.riskcname ");
    sql.append("FROM PrpLcompensateReinsin l,prpcmainreinsin c,prpcreinscededreinsin r,prpdreins d,prpdrisk s ");
    // This FROM and WHERE, including the underwriteflag test on the next line, must stay identical
    // to getCountCompensateVerify. Otherwise the page count computed from that method will not
    // match the rows listed here.
    sql.append("WHERE l.policyno=c.policyno and c.policyno=r.policyno and r.outreinscode=d.reinscode and c.riskcode=s.riskcode ");
    sql.append("and l.underwriteflag != '0' ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) logger.debug( sql.toString() );
    ResultSet rs = dbManager.executeQuery(sql.toString());

    // The skip, page limit and unlimited pageNo of 0 or below work the same way as in
    // findByDetailConditions. For example, page 2 at 10 per page passes offset 10 and maps at most
    // rows 11 to 20.
    int i = 0;
    if (pageNo > 1) {
      dbManager.locate(rs, recordPerPage*(pageNo-1));
    }
    Collection dtoCollection = new ArrayList(recordPerPage);
    CompensateVerifyReinsinDto dto = null;
    while (rs.next()) {
      i++;
      if (pageNo > 0 && i > recordPerPage) {break;}
      dto = new CompensateVerifyReinsinDto();
      dto.setCompensateNo(dbManager.getString(rs,1));
      dto.setLFlag(dbManager.getString(rs,2));
      dto.setCaseNo(dbManager.getString(rs,3));
      dto.setTimes(dbManager.getInt(rs,4));
      dto.setClassCode(dbManager.getString(rs,5));
      dto.setRiskCode(dbManager.getString(rs,6));
      dto.setClaimNo(dbManager.getString(rs,7));
      dto.setPolicyNo(dbManager.getString(rs,8));
      dto.setDeductcond(dbManager.getString(rs,9));
      // Positions 1 to 81 match findByDetailConditions, including 13 as the getDateTime argument
      // for every date except DamageDateTime, which passes 16.
      dto.setPreserveDate(dbManager.getDateTime(rs,13,10));
      dto.setCheckAgentCode(dbManager.getString(rs,11));
      dto.setCheckAgentName(dbManager.getString(rs,12));
      dto.setSurveyorName(dbManager.getString(rs,13));
      dto.setCounterClaimerName(dbManager.getString(rs,14));
      dto.setDutyDescription(dbManager.getString(rs,15));
      dto.setCurrency(dbManager.getString(rs,16));
      dto.setSumLoss(dbManager.getDouble(rs,17));
      dto.setSumRest(dbManager.getDouble(rs,18));
      dto.setSumDutyPaid(dbManager.getDouble(rs,19));
      dto.setSumNoDutyFee(dbManager.getDouble(rs,20));
      dto.setSumPaid(dbManager.getDouble(rs,21));
      dto.setSumPrePaid(dbManager.getDouble(rs,22));
      dto.setSumThisPaid(dbManager.getDouble(rs,23));
      dto.setReceiverName(dbManager.getString(rs,24));
      dto.setBank(dbManager.getString(rs,25));
      dto.setAccount(dbManager.getString(rs,26));
      dto.setMakeCom(dbManager.getString(rs,27));
      dto.setComCode(dbManager.getString(rs,28));
      dto.setHandlerCode(dbManager.getString(rs,29));
      dto.setHandler1Code(dbManager.getString(rs,30));
      dto.setApproverCode(dbManager.getString(rs,31));
      dto.setUnderwriteCode(dbManager.getString(rs,32));
      dto.setUnderwriteName(dbManager.getString(rs,33));
      dto.setStatisticsym(dbManager.getDateTime(rs,13,34));
      dto.setOperatorCode(dbManager.getString(rs,35));
      dto.setInputDate(dbManager.getDateTime(rs,13,36));
      dto.setUnderwriteEndDate(dbManager.getDateTime(rs,13,37));
      dto.setUnderwriteFlag(dbManager.getString(rs,38));
      dto.setRemark(dbManager.getString(rs,39));
      dto.setFLag(dbManager.getString(rs,40));
      dto.setCaseType(dbManager.getString(rs,41));
      dto.setIndemnityDutyRate(dbManager.getDouble(rs,42));
      dto.setIndemnityDuty(dbManager.getString(rs,43));
      dto.setFinallyFlag(dbManager.getString(rs,44));
      dto.setResult(dbManager.getString(rs,45));
      dto.setLossesNumber(dbManager.getDouble(rs,46));
      dto.setLossesUnitCode(dbManager.getString(rs,47));
      dto.setDamageInsured(dbManager.getDouble(rs,48));
      dto.setDisasterArea(dbManager.getDouble(rs,49));
      dto.setDisasterUnit(dbManager.getString(rs,50));
      dto.setAffectedArea(dbManager.getDouble(rs,51));
      dto.setAffectedUnit(dbManager.getString(rs,52));
      dto.setNoProductionArea(dbManager.getDouble(rs,53));
      dto.setNoProductionUnit(dbManager.getString(rs,54));
      dto.setDeathQuantity(dbManager.getDouble(rs,55));
      dto.setDeathUnit(dbManager.getString(rs,56));
      dto.setKillQuantity(dbManager.getDouble(rs,57));
      dto.setKillUnit(dbManager.getString(rs,58));
      dto.setBusinessType(dbManager.getString(rs,59));
      dto.setBusinessType1(dbManager.getString(rs,60));
      dto.setMedicalType(dbManager.getString(rs,61));
      dto.setWoundGrade(dbManager.getString(rs,62));
      dto.setClaimType(dbManager.getString(rs,63));
      dto.setThridLicenseNO(dbManager.getString(rs,64));
      dto.setThridCompany(dbManager.getString(rs,65));
      dto.setBusinessFlag(dbManager.getString(rs,66));
      dto.setOtherFlag(dbManager.getString(rs,67));
      dto.setObjectName(dbManager.getString(rs,68));
      dto.setObjectType(dbManager.getString(rs,69));
      dto.setObjectCode(dbManager.getString(rs,70));
      dto.setUploadSerialNo(dbManager.getString(rs,71));
      dto.setPayRefDate(dbManager.getDateTime(rs,13,72));
      dto.setClaimRelationNo(dbManager.getString(rs,73));
      dto.setPrpLcompensateFlag(dbManager.getString(rs,74));
      dto.setRelatedCompensateNo(dbManager.getString(rs,75));
      dto.setRecoveryFlag(dbManager.getString(rs,76));
      dto.setRecoveryType(dbManager.getString(rs,77));
      dto.setRecoveryAmount(dbManager.getDouble(rs,78));
      dto.setCompensateUploadFlag(dbManager.getString(rs,79));
      dto.setDamageDateTime(dbManager.getDateTime(rs,16,80));
      dto.setReinsName(dbManager.getString(rs,81));
      // Columns 82 and 83 exist only in this query. Do not copy these two lines into the detail
      // finder, whose SELECT stops at column 81.
      dto.setInsuredName(dbManager.getString(rs,82));
      dto.setRiskCName(dbManager.getString(rs,83));

      dtoCollection.add(dto);
    }
    // Runs whether the page limit or the end of rows ended the loop, before the collected page is
    // returned.
    rs.close();
    return dtoCollection;
  }
}
