/*
 * Reads and writes rows of the PrpLdangerUnit table, moving values between table columns and
 * PrpLdangerUnitDto objects through a DBManager supplied at construction. The single-row methods
 * insert, update, delete and findByPrimaryKey all follow the same order of calls on that shared
 * manager: build the SQL text, call prepareStatement, bind each positional parameter, then
 * execute. Every insert, select and update keeps the same 52 columns in the same order, so a
 * column added to one statement must be added at the matching position in the others and in their
 * bindings. The methods that take a conditions string put it straight into the SQL text instead of
 * binding it. findByConditions also pages its results, either in SQL on Oracle or by skipping rows
 * in Java on other databases.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The <code>DBPrpLdangerUnit</code> Base class
 */

public class DBPrpLdangerUnitBase {

  /**
   * Constructor
   */
  public DBPrpLdangerUnitBase(DBManager dbManager) {
    // Keeps the manager that every method in this class uses for statements and queries. Nothing
    // here checks it for null, so a null manager only fails later, at the first database call.
    this.dbManager = dbManager;
  }

  /**
   * Insert the record in the DB
   */
  public void insert(PrpLdangerUnitDto prpLdangerUnitDto) throws Exception {
    // Builds the column list first and the VALUES placeholders last, so that the debug block below
    // can reuse the column part and then add the DTO's values as literals.
    StringBuffer sql = new StringBuffer(200);
    // The order of the columns listed here sets the parameter indexes: CertiNo is parameter 1 and
    // AcceptanceFlag is parameter 52. Any reordering must be matched in the setXxx calls below.
    sql.append("INSERT INTO PrpLdangerUnit (");
    sql.append("CertiNo,");
    sql.append("CertiType,");
    sql.append("ClaimNo,");
    sql.append("PolicyNo,");
    sql.append("RePolicyNo,");
    sql.append("RiskCode,");
    sql.append("DangerNo,");
    sql.append("DangerDesc,");
    sql.append("AddressName,");
    sql.append("RiskLevel,");
    sql.append("RiskLevelDesc,");
    sql.append("ItemKind,");
    sql.append("ItemKindDesc,");
    sql.append("DamageDate,");
    sql.append("ClaimDate,");
    sql.append("EndCaseFlag,");
    sql.append("DamageCode,");
    sql.append("DamageReason,");
    sql.append("ItemName,");
    sql.append("Currency,");
    sql.append("SumLoss,");
    sql.append("SumPaid,");
    sql.append("SumFee,");
    sql.append("SumNoPaid,");
    sql.append("DangerShare,");
    sql.append("RetCurrency,");
    sql.append("RetentionValue,");
    sql.append("SpeCurrency,");
    sql.append("SpeRate,");
    sql.append("SpeValue,");
    sql.append("GroupFlag,");
    sql.append("CoinsFlag,");
    sql.append("ShareHolderFlag,");
    sql.append("BusinessFlag,");
    sql.append("MakeComCode,");
    sql.append("CreaterCode,");
    sql.append("CreateDate,");
    sql.append("Flag,");
    sql.append("ReMarks," );
    sql.append("ReinsureFlag, ");
    sql.append("ClaimAddTimes, ");
    sql.append("businessnature,");
    sql.append("policybiztype,");
    sql.append("policytype,");
    sql.append("businesstype1,");
    sql.append("businesstype,");
    sql.append("othflag,");
    sql.append("businessprovince,");
    sql.append("businesstown,");
    sql.append("businesscounty,");
    sql.append("businessareaname,");
    // The last column has no trailing comma, because the closing parenthesis follows it directly.
    sql.append("AcceptanceFlag ");

    sql.append(") ");
    // The debug text is built only when debug logging is on, so a normal run does not pay for its
    // string building. It is only logged and never run, and a null getter result shows up in it as
    // the text null.
    if (logger.isDebugEnabled()) {
      StringBuffer sqlDebug = new StringBuffer(sql.length()*4);
      sqlDebug.append(sql.toString());
      sqlDebug.append("VALUES(");
      sqlDebug.append("'").append(prpLdangerUnitDto.getCertiNo()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getCertiType()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getClaimNo()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getPolicyNo()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getRePolicyNo()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getRiskCode()).append("',");
      // DangerNo is written without quotes because it is bound as an int in the real statement;
      // the other numeric columns further on are written the same way.
      sqlDebug.append("").append(prpLdangerUnitDto.getDangerNo()).append(",");
      sqlDebug.append("'").append(prpLdangerUnitDto.getDangerDesc()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getAddressName()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getRiskLevel()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getRiskLevelDesc()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getItemKind()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getItemKindDesc()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getDamageDate()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getClaimDate()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getEndCaseFlag()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getDamageCode()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getDamageReason()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getItemName()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getCurrency()).append("',");
      sqlDebug.append("").append(prpLdangerUnitDto.getSumLoss()).append(",");
      sqlDebug.append("").append(prpLdangerUnitDto.getSumPaid()).append(",");
      sqlDebug.append("").append(prpLdangerUnitDto.getSumFee()).append(",");
      sqlDebug.append("").append(prpLdangerUnitDto.getSumNoPaid()).append(",");
      sqlDebug.append("").append(prpLdangerUnitDto.getDangerShare()).append(",");
      sqlDebug.append("'").append(prpLdangerUnitDto.getRetCurrency()).append("',");
      sqlDebug.append("").append(prpLdangerUnitDto.getRetentionValue()).append(",");
      sqlDebug.append("'").append(prpLdangerUnitDto.getSpeCurrency()).append("',");
      sqlDebug.append("").append(prpLdangerUnitDto.getSpeRate()).append(",");
      sqlDebug.append("").append(prpLdangerUnitDto.getSpeValue()).append(",");
      sqlDebug.append("'").append(prpLdangerUnitDto.getGroupFlag()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getCoinsFlag()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getShareHolderFlag()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getBusinessFlag()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getMakeComCode()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getCreaterCode()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getCreateDate()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getFlag()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getReMarks()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getReinsureFlag()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getClaimADDTimes()).append("',");
      sqlDebug.append("'").append(prpLdangerUnitDto.getAcceptanceFlag()).append("')");

      // Logs the statement with its values filled in. The statement that actually runs is the
      // placeholder form built next.
      logger.debug(sqlDebug.toString());
    }
    // Holds 52 question marks, one for each column listed above. If a column is added or removed,
    // this count has to change along with the binding calls.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    // Must come before any setXxx call, because the bindings below apply to the statement that the
    // manager has just prepared.
    dbManager.prepareStatement(sql.toString());
    // Each parameter index matches the column's position in the INSERT list. For example, index 6
    // binds RiskCode and index 7 binds DangerNo.
    dbManager.setString(1, prpLdangerUnitDto.getCertiNo());
    dbManager.setString(2, prpLdangerUnitDto.getCertiType());
    dbManager.setString(3, prpLdangerUnitDto.getClaimNo());
    dbManager.setString(4, prpLdangerUnitDto.getPolicyNo());
    dbManager.setString(5, prpLdangerUnitDto.getRePolicyNo());
    dbManager.setString(6, prpLdangerUnitDto.getRiskCode());
    // DangerNo, together with CertiNo, is the key that delete uses and part of the key that update
    // and findByPrimaryKey use, so it is bound as an int here.
    dbManager.setInt(7, prpLdangerUnitDto.getDangerNo());
    dbManager.setString(8, prpLdangerUnitDto.getDangerDesc());
    dbManager.setString(9, prpLdangerUnitDto.getAddressName());
    dbManager.setString(10, prpLdangerUnitDto.getRiskLevel());
    dbManager.setString(11, prpLdangerUnitDto.getRiskLevelDesc());
    dbManager.setString(12, prpLdangerUnitDto.getItemKind());
    dbManager.setString(13, prpLdangerUnitDto.getItemKindDesc());
    // DamageDate, ClaimDate and CreateDate are bound through setDateTime. The other columns are
    // bound through setString, setInt or setDouble, according to the DTO getter's type.
    dbManager.setDateTime(14, prpLdangerUnitDto.getDamageDate());
    dbManager.setDateTime(15, prpLdangerUnitDto.getClaimDate());
    dbManager.setString(16, prpLdangerUnitDto.getEndCaseFlag());
    dbManager.setString(17, prpLdangerUnitDto.getDamageCode());
    dbManager.setString(18, prpLdangerUnitDto.getDamageReason());
    dbManager.setString(19, prpLdangerUnitDto.getItemName());
    dbManager.setString(20, prpLdangerUnitDto.getCurrency());
    // The amount and rate columns, from SumLoss through SpeValue, are bound as doubles, with the
    // two currency codes among them bound as strings.
    dbManager.setDouble(21, prpLdangerUnitDto.getSumLoss());
    dbManager.setDouble(22, prpLdangerUnitDto.getSumPaid());
    dbManager.setDouble(23, prpLdangerUnitDto.getSumFee());
    dbManager.setDouble(24, prpLdangerUnitDto.getSumNoPaid());
    dbManager.setDouble(25, prpLdangerUnitDto.getDangerShare());
    dbManager.setString(26, prpLdangerUnitDto.getRetCurrency());
    dbManager.setDouble(27, prpLdangerUnitDto.getRetentionValue());
    dbManager.setString(28, prpLdangerUnitDto.getSpeCurrency());
    dbManager.setDouble(29, prpLdangerUnitDto.getSpeRate());
    dbManager.setDouble(30, prpLdangerUnitDto.getSpeValue());
    dbManager.setString(31, prpLdangerUnitDto.getGroupFlag());
    dbManager.setString(32, prpLdangerUnitDto.getCoinsFlag());
    dbManager.setString(33, prpLdangerUnitDto.getShareHolderFlag());
    dbManager.setString(34, prpLdangerUnitDto.getBusinessFlag());
    dbManager.setString(35, prpLdangerUnitDto.getMakeComCode());
    dbManager.setString(36, prpLdangerUnitDto.getCreaterCode());
    dbManager.setDateTime(37, prpLdangerUnitDto.getCreateDate());
    dbManager.setString(38, prpLdangerUnitDto.getFlag());
    dbManager.setString(39, prpLdangerUnitDto.getReMarks());
    dbManager.setString(40, prpLdangerUnitDto.getReinsureFlag());
    // ClaimAddTimes is bound as an int at position 41. It is the third key column that update and
    // findByPrimaryKey match on.
    dbManager.setInt(41, prpLdangerUnitDto.getClaimADDTimes());
    dbManager.setString(42, prpLdangerUnitDto.getBusinessNature());
    dbManager.setString(43, prpLdangerUnitDto.getPolicyBizType());
    dbManager.setString(44, prpLdangerUnitDto.getPolicyType());
    dbManager.setString(45, prpLdangerUnitDto.getBusinessType1());
    dbManager.setString(46, prpLdangerUnitDto.getBusinessType());
    dbManager.setString(47, prpLdangerUnitDto.getOthFlag());
    dbManager.setString(48, prpLdangerUnitDto.getBusinessProvince());
    dbManager.setString(49, prpLdangerUnitDto.getBusinessTown());
    dbManager.setString(50, prpLdangerUnitDto.getBusinessCounty());
    dbManager.setString(51, prpLdangerUnitDto.getBusinessAreaName());
    dbManager.setString(52, prpLdangerUnitDto.getAcceptanceFlag());

    // Runs the single prepared insert. Any database error, such as a duplicate key, comes back to
    // the caller as an Exception.
    dbManager.executePreparedUpdate();
  }

  /**
   * Insert <code>Collection</code> in the DB
   */
  public void insertAll(Collection prpLdangerUnitDtoList) throws Exception {
    // Builds the same 52-column INSERT as insert, but prepares it only once and reuses it for
    // every element of the collection.
    StringBuffer sql = new StringBuffer(200);
    sql.append("INSERT INTO PrpLdangerUnit (");
    sql.append("CertiNo,");
    sql.append("CertiType,");
    sql.append("ClaimNo,");
    sql.append("PolicyNo,");
    sql.append("RePolicyNo,");
    sql.append("RiskCode,");
    sql.append("DangerNo,");
    sql.append("DangerDesc,");
    sql.append("AddressName,");
    sql.append("RiskLevel,");
    sql.append("RiskLevelDesc,");
    sql.append("ItemKind,");
    sql.append("ItemKindDesc,");
    sql.append("DamageDate,");
    sql.append("ClaimDate,");
    sql.append("EndCaseFlag,");
    sql.append("DamageCode,");
    sql.append("DamageReason,");
    sql.append("ItemName,");
    sql.append("Currency,");
    sql.append("SumLoss,");
    sql.append("SumPaid,");
    sql.append("SumFee,");
    sql.append("SumNoPaid,");
    sql.append("DangerShare,");
    sql.append("RetCurrency,");
    sql.append("RetentionValue,");
    sql.append("SpeCurrency,");
    sql.append("SpeRate,");
    sql.append("SpeValue,");
    sql.append("GroupFlag,");
    sql.append("CoinsFlag,");
    sql.append("ShareHolderFlag,");
    sql.append("BusinessFlag,");
    sql.append("MakeComCode,");
    sql.append("CreaterCode,");
    sql.append("CreateDate,");
    sql.append("Flag,");
    sql.append("ReMarks,");
    sql.append("ReinsureFlag, ");
    sql.append("ClaimAddTimes, ");
    sql.append("businessnature,");
    sql.append("policybiztype,");
    sql.append("policytype,");
    sql.append("businesstype1,");
    sql.append("businesstype,");
    sql.append("othflag,");
    sql.append("businessprovince,");
    sql.append("businesstown,");
    sql.append("businesscounty,");
    sql.append("businessareaname,");
    sql.append("AcceptanceFlag ");

    sql.append(") ");
    // The placeholder count and the column list are the same as in insert, so the bindings in the
    // loop use the same indexes.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    // Only the placeholder form is logged here, once for the whole batch; the row values are never
    // logged.
    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }
    // The statement is prepared once, before the loop, so every addBatch call below adds rows to
    // this same statement.
    dbManager.prepareStatement(sql.toString());

    // Each element must be a PrpLdangerUnitDto. The cast below throws ClassCastException on any
    // other type, and rows already added to the batch are then never executed by this method.
    Iterator prpLdangerUnitDtos = prpLdangerUnitDtoList.iterator();
    while(prpLdangerUnitDtos.hasNext()) {
      PrpLdangerUnitDto prpLdangerUnitDto = (PrpLdangerUnitDto)prpLdangerUnitDtos.next();
      // All 52 parameters are set again for every element, so no value from the previous row can
      // carry over into the next batched row.
      dbManager.setString(1, prpLdangerUnitDto.getCertiNo());
      dbManager.setString(2, prpLdangerUnitDto.getCertiType());
      dbManager.setString(3, prpLdangerUnitDto.getClaimNo());
      dbManager.setString(4, prpLdangerUnitDto.getPolicyNo());
      dbManager.setString(5, prpLdangerUnitDto.getRePolicyNo());
      dbManager.setString(6, prpLdangerUnitDto.getRiskCode());
      dbManager.setInt(7, prpLdangerUnitDto.getDangerNo());
      dbManager.setString(8, prpLdangerUnitDto.getDangerDesc());
      dbManager.setString(9, prpLdangerUnitDto.getAddressName());
      dbManager.setString(10, prpLdangerUnitDto.getRiskLevel());
      dbManager.setString(11, prpLdangerUnitDto.getRiskLevelDesc());
      dbManager.setString(12, prpLdangerUnitDto.getItemKind());
      dbManager.setString(13, prpLdangerUnitDto.getItemKindDesc());
      dbManager.setDateTime(14, prpLdangerUnitDto.getDamageDate());
      dbManager.setDateTime(15, prpLdangerUnitDto.getClaimDate());
      dbManager.setString(16, prpLdangerUnitDto.getEndCaseFlag());
      dbManager.setString(17, prpLdangerUnitDto.getDamageCode());
      dbManager.setString(18, prpLdangerUnitDto.getDamageReason());
      dbManager.setString(19, prpLdangerUnitDto.getItemName());
      dbManager.setString(20, prpLdangerUnitDto.getCurrency());
      dbManager.setDouble(21, prpLdangerUnitDto.getSumLoss());
      dbManager.setDouble(22, prpLdangerUnitDto.getSumPaid());
      dbManager.setDouble(23, prpLdangerUnitDto.getSumFee());
      dbManager.setDouble(24, prpLdangerUnitDto.getSumNoPaid());
      dbManager.setDouble(25, prpLdangerUnitDto.getDangerShare());
      dbManager.setString(26, prpLdangerUnitDto.getRetCurrency());
      dbManager.setDouble(27, prpLdangerUnitDto.getRetentionValue());
      dbManager.setString(28, prpLdangerUnitDto.getSpeCurrency());
      dbManager.setDouble(29, prpLdangerUnitDto.getSpeRate());
      dbManager.setDouble(30, prpLdangerUnitDto.getSpeValue());
      dbManager.setString(31, prpLdangerUnitDto.getGroupFlag());
      dbManager.setString(32, prpLdangerUnitDto.getCoinsFlag());
      dbManager.setString(33, prpLdangerUnitDto.getShareHolderFlag());
      dbManager.setString(34, prpLdangerUnitDto.getBusinessFlag());
      dbManager.setString(35, prpLdangerUnitDto.getMakeComCode());
      dbManager.setString(36, prpLdangerUnitDto.getCreaterCode());
      dbManager.setDateTime(37, prpLdangerUnitDto.getCreateDate());
      dbManager.setString(38, prpLdangerUnitDto.getFlag());
      dbManager.setString(39, prpLdangerUnitDto.getReMarks());
      dbManager.setString(40, prpLdangerUnitDto.getReinsureFlag());
      dbManager.setInt(41, prpLdangerUnitDto.getClaimADDTimes());
      dbManager.setString(42, prpLdangerUnitDto.getBusinessNature());
      dbManager.setString(43, prpLdangerUnitDto.getPolicyBizType());
      dbManager.setString(44, prpLdangerUnitDto.getPolicyType());
      dbManager.setString(45, prpLdangerUnitDto.getBusinessType1());
      dbManager.setString(46, prpLdangerUnitDto.getBusinessType());
      dbManager.setString(47, prpLdangerUnitDto.getOthFlag());
      dbManager.setString(48, prpLdangerUnitDto.getBusinessProvince());
      dbManager.setString(49, prpLdangerUnitDto.getBusinessTown());
      dbManager.setString(50, prpLdangerUnitDto.getBusinessCounty());
      dbManager.setString(51, prpLdangerUnitDto.getBusinessAreaName());
      dbManager.setString(52, prpLdangerUnitDto.getAcceptanceFlag());

      // Adds the current bindings to the batch as one row. Nothing is written until the batch is
      // executed after the loop.
      dbManager.addBatch();
    }

    // Sends every batched row in one call. For an empty collection the loop adds no rows, and this
    // call is still made.
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * Delete the record in the DB using the primary key
   */
  public void delete(String certiNo, int dangerNo) throws Exception {
    // Deletes by CertiNo and DangerNo only. Every row with that pair is removed, whatever its
    // ClaimAddTimes value.
    StringBuffer sql = new StringBuffer(100);
    sql.append("DELETE FROM PrpLdangerUnit ");
    // The debug text repeats the WHERE clause with the values quoted inline. The executed
    // statement binds them as parameters instead.
    if (logger.isDebugEnabled()) {
      StringBuffer sqlDebug = new StringBuffer(sql.length()*4);
      sqlDebug.append(sql.toString());
      sqlDebug.append("WHERE ");
      sqlDebug.append("CertiNo=").append("'").append(certiNo).append("' AND ");
      sqlDebug.append("DangerNo=").append("").append(dangerNo).append("");
      logger.debug(sqlDebug.toString());
    }
    sql.append("WHERE ");
    // The trailing space after And keeps the keyword apart from the next column name when the two
    // strings are joined.
    sql.append("CertiNo = ? And ");
    sql.append("DangerNo = ?");
    dbManager.prepareStatement(sql.toString());
    dbManager.setString(1, certiNo);
    dbManager.setInt(2, dangerNo);

    // The number of rows deleted is not returned. Zero matching rows is not reported as an error.
    dbManager.executePreparedUpdate();
  }

  /**
   * Update the record in the DB using the primary key
   */
  public void update(PrpLdangerUnitDto prpLdangerUnitDto) throws Exception {
    // Updates one row found by CertiNo, DangerNo and ClaimAddTimes. Those three columns are left
    // out of the SET list, so this method never changes them.
    StringBuffer sql = new StringBuffer(200);
    // The SET list has 49 columns, so its placeholders are parameters 1 to 49. The three WHERE
    // keys then take parameters 50 to 52.
    sql.append("UPDATE PrpLdangerUnit SET ");
    sql.append("CertiType = ?, ");
    sql.append("ClaimNo = ?, ");
    sql.append("PolicyNo = ?, ");
    sql.append("RePolicyNo = ?, ");
    sql.append("RiskCode = ?, ");
    sql.append("DangerDesc = ?, ");
    sql.append("AddressName = ?, ");
    sql.append("RiskLevel = ?, ");
    sql.append("RiskLevelDesc = ?, ");
    sql.append("ItemKind = ?, ");
    sql.append("ItemKindDesc = ?, ");
    sql.append("DamageDate = ?, ");
    sql.append("ClaimDate = ?, ");
    sql.append("EndCaseFlag = ?, ");
    sql.append("DamageCode = ?, ");
    sql.append("DamageReason = ?, ");
    sql.append("ItemName = ?, ");
    sql.append("Currency = ?, ");
    sql.append("SumLoss = ?, ");
    sql.append("SumPaid = ?, ");
    sql.append("SumFee = ?, ");
    sql.append("SumNoPaid = ?, ");
    sql.append("DangerShare = ?, ");
    sql.append("RetCurrency = ?, ");
    sql.append("RetentionValue = ?, ");
    sql.append("SpeCurrency = ?, ");
    sql.append("SpeRate = ?, ");
    sql.append("SpeValue = ?, ");
    sql.append("GroupFlag = ?, ");
    sql.append("CoinsFlag = ?, ");
    sql.append("ShareHolderFlag = ?, ");
    sql.append("BusinessFlag = ?, ");
    sql.append("MakeComCode = ?, ");
    sql.append("CreaterCode = ?, ");
    sql.append("CreateDate = ?, ");
    sql.append("Flag = ?, ");
    sql.append("ReMarks = ?, ");

    sql.append("ReinsureFlag = ?, ");
    sql.append("businessnature= ?,");
    sql.append("policybiztype= ?,");
    sql.append("policytype= ?,");
    sql.append("businesstype1= ?,");
    sql.append("businesstype= ?,");
    sql.append("othflag= ?,");
    sql.append("businessprovince= ?,");
    sql.append("businesstown= ?,");
    sql.append("businesscounty= ?,");
    sql.append("businessareaname= ?,");
    // The last assignment has no comma, so the WHERE appended below follows it directly.
    sql.append("AcceptanceFlag = ? ");
    // The debug text shows the same WHERE key as the executed statement, with its values written
    // inline.
    if (logger.isDebugEnabled()) {
      StringBuffer sqlDebug = new StringBuffer(sql.length()*4);
      sqlDebug.append("UPDATE PrpLdangerUnit SET ");
      sqlDebug.append("CertiType = '" + prpLdangerUnitDto.getCertiType() + "', ");
      sqlDebug.append("ClaimNo = '" + prpLdangerUnitDto.getClaimNo() + "', ");
      sqlDebug.append("PolicyNo = '" + prpLdangerUnitDto.getPolicyNo() + "', ");
      sqlDebug.append("RePolicyNo = '" + prpLdangerUnitDto.getRePolicyNo() + "', ");
      sqlDebug.append("RiskCode = '" + prpLdangerUnitDto.getRiskCode() + "', ");
      sqlDebug.append("DangerDesc = '" + prpLdangerUnitDto.getDangerDesc() + "', ");
      sqlDebug.append("AddressName = '" + prpLdangerUnitDto.getAddressName() + "', ");
      sqlDebug.append("RiskLevel = '" + prpLdangerUnitDto.getRiskLevel() + "', ");
      sqlDebug.append("RiskLevelDesc = '" + prpLdangerUnitDto.getRiskLevelDesc() + "', ");
      sqlDebug.append("ItemKind = '" + prpLdangerUnitDto.getItemKind() + "', ");
      sqlDebug.append("ItemKindDesc = '" + prpLdangerUnitDto.getItemKindDesc() + "', ");
      sqlDebug.append("DamageDate = '" + prpLdangerUnitDto.getDamageDate() + "', ");
      sqlDebug.append("ClaimDate = '" + prpLdangerUnitDto.getClaimDate() + "', ");
      sqlDebug.append("EndCaseFlag = '" + prpLdangerUnitDto.getEndCaseFlag() + "', ");
      sqlDebug.append("DamageCode = '" + prpLdangerUnitDto.getDamageCode() + "', ");
      sqlDebug.append("DamageReason = '" + prpLdangerUnitDto.getDamageReason() + "', ");
      sqlDebug.append("ItemName = '" + prpLdangerUnitDto.getItemName() + "', ");
      sqlDebug.append("Currency = '" + prpLdangerUnitDto.getCurrency() + "', ");
      sqlDebug.append("SumLoss = " + prpLdangerUnitDto.getSumLoss() + ", ");
      sqlDebug.append("SumPaid = " + prpLdangerUnitDto.getSumPaid() + ", ");
      sqlDebug.append("SumFee = " + prpLdangerUnitDto.getSumFee() + ", ");
      sqlDebug.append("SumNoPaid = " + prpLdangerUnitDto.getSumNoPaid() + ", ");
      sqlDebug.append("DangerShare = " + prpLdangerUnitDto.getDangerShare() + ", ");
      sqlDebug.append("RetCurrency = '" + prpLdangerUnitDto.getRetCurrency() + "', ");
      sqlDebug.append("RetentionValue = " + prpLdangerUnitDto.getRetentionValue() + ", ");
      sqlDebug.append("SpeCurrency = '" + prpLdangerUnitDto.getSpeCurrency() + "', ");
      sqlDebug.append("SpeRate = " + prpLdangerUnitDto.getSpeRate() + ", ");
      sqlDebug.append("SpeValue = " + prpLdangerUnitDto.getSpeValue() + ", ");
      sqlDebug.append("GroupFlag = '" + prpLdangerUnitDto.getGroupFlag() + "', ");
      sqlDebug.append("CoinsFlag = '" + prpLdangerUnitDto.getCoinsFlag() + "', ");
      sqlDebug.append("ShareHolderFlag = '" + prpLdangerUnitDto.getShareHolderFlag() + "', ");
      sqlDebug.append("BusinessFlag = '" + prpLdangerUnitDto.getBusinessFlag() + "', ");
      sqlDebug.append("MakeComCode = '" + prpLdangerUnitDto.getMakeComCode() + "', ");
      sqlDebug.append("CreaterCode = '" + prpLdangerUnitDto.getCreaterCode() + "', ");
      sqlDebug.append("CreateDate = '" + prpLdangerUnitDto.getCreateDate() + "', ");
      sqlDebug.append("Flag = '" + prpLdangerUnitDto.getFlag() + "', ");
      sqlDebug.append("ReMarks = '" + prpLdangerUnitDto.getReMarks() + "', ");
      sqlDebug.append("ReinsureFlag = '" + prpLdangerUnitDto.getReinsureFlag() + "', ");
      sqlDebug.append("AcceptanceFlag = '" + prpLdangerUnitDto.getAcceptanceFlag() + "' ");

      sqlDebug.append("WHERE ");
      sqlDebug.append("CertiNo=").append("'").append(prpLdangerUnitDto.getCertiNo()).append("' AND ");
      sqlDebug.append("DangerNo=").append("").append(prpLdangerUnitDto.getDangerNo()).append(" and ");
      sqlDebug.append("ClaimAddTimes=").append("").append(prpLdangerUnitDto.getClaimADDTimes()).append("");
      logger.debug(sqlDebug.toString());
    }
    sql.append("WHERE ");
    sql.append("CertiNo = ? And ");
    sql.append("DangerNo = ? and ");
    // Together with the 49 SET placeholders this makes 52 parameters. The key values are bound
    // last, in the order CertiNo, DangerNo, ClaimAddTimes.
    sql.append("ClaimAddTimes = ?");
    dbManager.prepareStatement(sql.toString());
    // Indexes here are one lower than in insert for the first columns, because CertiNo is not in
    // the SET list. For example, CertiType is parameter 1 here but parameter 2 in insert.
    dbManager.setString(1, prpLdangerUnitDto.getCertiType());
    dbManager.setString(2, prpLdangerUnitDto.getClaimNo());
    dbManager.setString(3, prpLdangerUnitDto.getPolicyNo());
    dbManager.setString(4, prpLdangerUnitDto.getRePolicyNo());
    dbManager.setString(5, prpLdangerUnitDto.getRiskCode());

    dbManager.setString(6, prpLdangerUnitDto.getDangerDesc());
    dbManager.setString(7, prpLdangerUnitDto.getAddressName());
    dbManager.setString(8, prpLdangerUnitDto.getRiskLevel());
    dbManager.setString(9, prpLdangerUnitDto.getRiskLevelDesc());
    dbManager.setString(10, prpLdangerUnitDto.getItemKind());
    dbManager.setString(11, prpLdangerUnitDto.getItemKindDesc());
    dbManager.setDateTime(12, prpLdangerUnitDto.getDamageDate());
    dbManager.setDateTime(13, prpLdangerUnitDto.getClaimDate());
    dbManager.setString(14, prpLdangerUnitDto.getEndCaseFlag());
    dbManager.setString(15, prpLdangerUnitDto.getDamageCode());
    dbManager.setString(16, prpLdangerUnitDto.getDamageReason());
    dbManager.setString(17, prpLdangerUnitDto.getItemName());
    dbManager.setString(18, prpLdangerUnitDto.getCurrency());
    dbManager.setDouble(19, prpLdangerUnitDto.getSumLoss());
    dbManager.setDouble(20, prpLdangerUnitDto.getSumPaid());
    dbManager.setDouble(21, prpLdangerUnitDto.getSumFee());
    dbManager.setDouble(22, prpLdangerUnitDto.getSumNoPaid());
    dbManager.setDouble(23, prpLdangerUnitDto.getDangerShare());
    dbManager.setString(24, prpLdangerUnitDto.getRetCurrency());
    dbManager.setDouble(25, prpLdangerUnitDto.getRetentionValue());
    dbManager.setString(26, prpLdangerUnitDto.getSpeCurrency());
    dbManager.setDouble(27, prpLdangerUnitDto.getSpeRate());
    dbManager.setDouble(28, prpLdangerUnitDto.getSpeValue());
    dbManager.setString(29, prpLdangerUnitDto.getGroupFlag());
    dbManager.setString(30, prpLdangerUnitDto.getCoinsFlag());
    dbManager.setString(31, prpLdangerUnitDto.getShareHolderFlag());
    dbManager.setString(32, prpLdangerUnitDto.getBusinessFlag());
    dbManager.setString(33, prpLdangerUnitDto.getMakeComCode());
    dbManager.setString(34, prpLdangerUnitDto.getCreaterCode());
    dbManager.setDateTime(35, prpLdangerUnitDto.getCreateDate());
    dbManager.setString(36, prpLdangerUnitDto.getFlag());
    dbManager.setString(37, prpLdangerUnitDto.getReMarks());

    dbManager.setString(38, prpLdangerUnitDto.getReinsureFlag());
    dbManager.setString(39, prpLdangerUnitDto.getBusinessNature());
    dbManager.setString(40, prpLdangerUnitDto.getPolicyBizType());
    dbManager.setString(41, prpLdangerUnitDto.getPolicyType());
    dbManager.setString(42, prpLdangerUnitDto.getBusinessType1());
    dbManager.setString(43, prpLdangerUnitDto.getBusinessType());
    dbManager.setString(44, prpLdangerUnitDto.getOthFlag());
    dbManager.setString(45, prpLdangerUnitDto.getBusinessProvince());
    dbManager.setString(46, prpLdangerUnitDto.getBusinessTown());
    dbManager.setString(47, prpLdangerUnitDto.getBusinessCounty());
    dbManager.setString(48, prpLdangerUnitDto.getBusinessAreaName());
    dbManager.setString(49, prpLdangerUnitDto.getAcceptanceFlag());

    // The key values fill the final three placeholders, in the order of the WHERE clause. A wrong
    // key simply matches no row, and no error is raised.
    dbManager.setString(50, prpLdangerUnitDto.getCertiNo());
    dbManager.setInt(51, prpLdangerUnitDto.getDangerNo());
    dbManager.setInt(52, prpLdangerUnitDto.getClaimADDTimes());

    // Runs the update. The count of changed rows is not returned, so a call that matches no row
    // looks the same to the caller as one that succeeds.
    dbManager.executePreparedUpdate();
  }

  /**
   * Find the record in the DB using the primary key
   */
  public PrpLdangerUnitDto findByPrimaryKey(String certiNo, int dangerNo,int ClaimADDTimes) throws Exception {
    // Looks up one row by the three-column key that update also uses. It returns a filled DTO, or
    // null when no row matches.
    StringBuffer sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("CertiNo,");
    sql.append("CertiType,");
    sql.append("ClaimNo,");
    sql.append("PolicyNo,");
    sql.append("RePolicyNo,");
    sql.append("RiskCode,");
    sql.append("DangerNo,");
    sql.append("DangerDesc,");
    sql.append("AddressName,");
    sql.append("RiskLevel,");
    sql.append("RiskLevelDesc,");
    sql.append("ItemKind,");
    sql.append("ItemKindDesc,");
    sql.append("DamageDate,");
    sql.append("ClaimDate,");
    sql.append("EndCaseFlag,");
    sql.append("DamageCode,");
    sql.append("DamageReason,");
    sql.append("ItemName,");
    sql.append("Currency,");
    sql.append("SumLoss,");
    sql.append("SumPaid,");
    sql.append("SumFee,");
    sql.append("SumNoPaid,");
    sql.append("DangerShare,");
    sql.append("RetCurrency,");
    sql.append("RetentionValue,");
    sql.append("SpeCurrency,");
    sql.append("SpeRate,");
    sql.append("SpeValue,");
    sql.append("GroupFlag,");
    sql.append("CoinsFlag,");
    sql.append("ShareHolderFlag,");
    sql.append("BusinessFlag,");
    sql.append("MakeComCode,");
    sql.append("CreaterCode,");
    sql.append("CreateDate,");
    sql.append("Flag,");
    sql.append("ReMarks,");

    sql.append("ReinsureFlag, ");
    sql.append("ClaimAddTimes, ");
    sql.append("businessnature,");
    sql.append("policybiztype,");
    sql.append("policytype,");
    sql.append("businesstype1,");
    sql.append("businesstype,");
    sql.append("othflag,");
    sql.append("businessprovince,");
    sql.append("businesstown,");
    sql.append("businesscounty,");
    sql.append("businessareaname,");
    sql.append("AcceptanceFlag ");

    // The select list has the same 52 columns in the same order as the INSERT list, so result
    // column n lines up with insert parameter n.
    sql.append("FROM PrpLdangerUnit ");
    // The debug text adds the same WHERE clause with the values inline. Only the prepared form
    // below is executed.
    if (logger.isDebugEnabled()) {
      StringBuffer sqlDebug = new StringBuffer(sql.length()*4);
      sqlDebug.append(sql.toString());
      sqlDebug.append("WHERE ");
      sqlDebug.append("CertiNo=").append("'").append(certiNo).append("' AND ");
      sqlDebug.append("DangerNo=").append("").append(dangerNo).append(" and ");
      sqlDebug.append("ClaimADDTimes=").append("").append(ClaimADDTimes).append("");
      logger.debug(sqlDebug.toString());
    }
    sql.append("WHERE ");
    sql.append("CertiNo = ? And ");
    sql.append("DangerNo = ? and ");
    sql.append("ClaimADDTimes = ?");
    // The key values are bound as parameters, so certiNo is never pasted into the SQL text.
    dbManager.prepareStatement(sql.toString());
    dbManager.setString(1, certiNo);
    dbManager.setInt(2, dangerNo);
    dbManager.setInt(3, ClaimADDTimes);

    ResultSet resultSet = dbManager.executePreparedQuery();

    // Stays null unless a row is found, so callers must check for null before using the result.
    PrpLdangerUnitDto prpLdangerUnitDto = null;
    // Only the first row is read. If the key matched several rows, the rest would be ignored and
    // closed with the result set.
    if(resultSet.next()) {
      prpLdangerUnitDto = new PrpLdangerUnitDto();
      // Each getter reads the column at the same position as the select list. For example,
      // position 7 is DangerNo, read with getInt.
      prpLdangerUnitDto.setCertiNo(dbManager.getString(resultSet, 1));
      prpLdangerUnitDto.setCertiType(dbManager.getString(resultSet, 2));
      prpLdangerUnitDto.setClaimNo(dbManager.getString(resultSet, 3));
      prpLdangerUnitDto.setPolicyNo(dbManager.getString(resultSet, 4));
      prpLdangerUnitDto.setRePolicyNo(dbManager.getString(resultSet, 5));
      prpLdangerUnitDto.setRiskCode(dbManager.getString(resultSet, 6));
      prpLdangerUnitDto.setDangerNo(dbManager.getInt(resultSet, 7));
      prpLdangerUnitDto.setDangerDesc(dbManager.getString(resultSet, 8));
      prpLdangerUnitDto.setAddressName(dbManager.getString(resultSet, 9));
      prpLdangerUnitDto.setRiskLevel(dbManager.getString(resultSet, 10));
      prpLdangerUnitDto.setRiskLevelDesc(dbManager.getString(resultSet, 11));
      prpLdangerUnitDto.setItemKind(dbManager.getString(resultSet, 12));
      prpLdangerUnitDto.setItemKindDesc(dbManager.getString(resultSet, 13));
      // The date columns at positions 14, 15 and 37 are read through getDateTime, which takes an
      // extra argument before the column index.
      prpLdangerUnitDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 14));
      prpLdangerUnitDto.setClaimDate(dbManager.getDateTime(resultSet, 13, 15));
      prpLdangerUnitDto.setEndCaseFlag(dbManager.getString(resultSet, 16));
      prpLdangerUnitDto.setDamageCode(dbManager.getString(resultSet, 17));
      prpLdangerUnitDto.setDamageReason(dbManager.getString(resultSet, 18));
      prpLdangerUnitDto.setItemName(dbManager.getString(resultSet, 19));
      prpLdangerUnitDto.setCurrency(dbManager.getString(resultSet, 20));
      prpLdangerUnitDto.setSumLoss(dbManager.getDouble(resultSet, 21));
      prpLdangerUnitDto.setSumPaid(dbManager.getDouble(resultSet, 22));
      prpLdangerUnitDto.setSumFee(dbManager.getDouble(resultSet, 23));
      prpLdangerUnitDto.setSumNoPaid(dbManager.getDouble(resultSet, 24));
      prpLdangerUnitDto.setDangerShare(dbManager.getDouble(resultSet, 25));
      prpLdangerUnitDto.setRetCurrency(dbManager.getString(resultSet, 26));
      prpLdangerUnitDto.setRetentionValue(dbManager.getDouble(resultSet, 27));
      prpLdangerUnitDto.setSpeCurrency(dbManager.getString(resultSet, 28));
      prpLdangerUnitDto.setSpeRate(dbManager.getDouble(resultSet, 29));
      prpLdangerUnitDto.setSpeValue(dbManager.getDouble(resultSet, 30));
      prpLdangerUnitDto.setGroupFlag(dbManager.getString(resultSet, 31));
      prpLdangerUnitDto.setCoinsFlag(dbManager.getString(resultSet, 32));
      prpLdangerUnitDto.setShareHolderFlag(dbManager.getString(resultSet, 33));
      prpLdangerUnitDto.setBusinessFlag(dbManager.getString(resultSet, 34));
      prpLdangerUnitDto.setMakeComCode(dbManager.getString(resultSet, 35));
      prpLdangerUnitDto.setCreaterCode(dbManager.getString(resultSet, 36));
      prpLdangerUnitDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 37));
      prpLdangerUnitDto.setFlag(dbManager.getString(resultSet, 38));
      prpLdangerUnitDto.setReMarks(dbManager.getString(resultSet, 39));

      prpLdangerUnitDto.setReinsureFlag(dbManager.getString(resultSet, 40));
      // ClaimAddTimes comes back from position 41 as an int, matching the type it was bound with
      // on insert.
      prpLdangerUnitDto.setClaimADDTimes(dbManager.getInt(resultSet, 41));
      prpLdangerUnitDto.setBusinessNature(dbManager.getString(resultSet, 42));
      prpLdangerUnitDto.setPolicyBizType(dbManager.getString(resultSet, 43));
      prpLdangerUnitDto.setPolicyType(dbManager.getString(resultSet, 44));
      prpLdangerUnitDto.setBusinessType1(dbManager.getString(resultSet, 45));
      prpLdangerUnitDto.setBusinessType(dbManager.getString(resultSet, 46));
      prpLdangerUnitDto.setOthFlag(dbManager.getString(resultSet, 47));
      prpLdangerUnitDto.setBusinessProvince(dbManager.getString(resultSet, 48));
      prpLdangerUnitDto.setBusinessTown(dbManager.getString(resultSet, 49));
      prpLdangerUnitDto.setBusinessCounty(dbManager.getString(resultSet, 50));
      prpLdangerUnitDto.setBusinessAreaName(dbManager.getString(resultSet, 51));
      prpLdangerUnitDto.setAcceptanceFlag(dbManager.getString(resultSet, 52));
    }
    // The result set is closed before returning. If a getter throws first, this line is not
    // reached.
    resultSet.close();

    return prpLdangerUnitDto;
  }

  /**
   * Find the record in the DB using the conditions
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    // Returns the rows matching a caller-supplied WHERE predicate, one page at a time. A pageNo of
    // 0 or less turns paging off and returns every matching row.
    StringBuffer sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("CertiNo,");
    sql.append("CertiType,");
    sql.append("ClaimNo,");
    sql.append("PolicyNo,");
    sql.append("RePolicyNo,");
    sql.append("RiskCode,");
    sql.append("DangerNo,");
    sql.append("DangerDesc,");
    sql.append("AddressName,");
    sql.append("RiskLevel,");
    sql.append("RiskLevelDesc,");
    sql.append("ItemKind,");
    sql.append("ItemKindDesc,");
    sql.append("DamageDate,");
    sql.append("ClaimDate,");
    sql.append("EndCaseFlag,");
    sql.append("DamageCode,");
    sql.append("DamageReason,");
    sql.append("ItemName,");
    sql.append("Currency,");
    sql.append("SumLoss,");
    sql.append("SumPaid,");
    sql.append("SumFee,");
    sql.append("SumNoPaid,");
    sql.append("DangerShare,");
    sql.append("RetCurrency,");
    sql.append("RetentionValue,");
    sql.append("SpeCurrency,");
    sql.append("SpeRate,");
    sql.append("SpeValue,");
    sql.append("GroupFlag,");
    sql.append("CoinsFlag,");
    sql.append("ShareHolderFlag,");
    sql.append("BusinessFlag,");
    sql.append("MakeComCode,");
    sql.append("CreaterCode,");
    sql.append("CreateDate,");
    sql.append("Flag,");
    sql.append("ReMarks,");

    sql.append("ReinsureFlag, ");
    sql.append("ClaimAddTimes, ");
    sql.append("businessnature,");
    sql.append("policybiztype,");
    sql.append("policytype,");
    sql.append("businesstype1,");
    sql.append("businesstype,");
    sql.append("othflag,");
    sql.append("businessprovince,");
    sql.append("businesstown,");
    sql.append("businesscounty,");
    sql.append("businessareaname,");
    sql.append("AcceptanceFlag ");

    // The conditions text is appended as it is, straight after WHERE, so it must be a complete and
    // valid predicate. An empty string leaves nothing after WHERE.
    sql.append("FROM PrpLdangerUnit WHERE ");
    sql.append(conditions);

    // On Oracle the paging is done in SQL via rownum
    boolean isOracle = false;
    // The database product name is read from the connection's metadata on every call. Paging in
    // SQL is used only when pageNo is positive and that name equals Oracle, ignoring case.
    if(pageNo>0&&dbManager.getConnection().getMetaData()
         .getDatabaseProductName().equalsIgnoreCase("Oracle")) {
      isOracle = true;
      // Wraps the whole query so that rownum can be applied first to the inner result and then to
      // the numbered rows.
      sql.insert(0, "SELECT * FROM ( SELECT row_.*, rownum rownum_ FROM (");
      // The bounds are worked out from the page size. For rowsPerPage 10 and pageNo 3, the inner
      // limit is rownum <= 30 and the outer filter is rownum_ > 20, which gives rows 21 to 30.
      sql.append(") row_ WHERE rownum <= "+rowsPerPage*pageNo+") WHERE rownum_ > "+rowsPerPage*(pageNo-1));
    }

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }
    // Runs as a plain statement rather than a prepared one, because the conditions text is already
    // part of the SQL.
    ResultSet resultSet = dbManager.executeQuery(sql.toString());
    // Counts the rows read on the current page, but only when the page is cut in Java rather than
    // in SQL.
    int i = 0;
    // On other databases only pages after the first need skipping. Page 1 starts at the first row,
    // so locate is not called for it.
    if(!isOracle&&pageNo>1) {
      // Moves the result set past the rows of earlier pages. For rowsPerPage 10 and pageNo 3 it
      // skips 20 rows, so reading starts at row 21.
      dbManager.locate(resultSet, rowsPerPage*(pageNo-1));
    }

    // The initial capacity is rowsPerPage. With paging off it is 0, and the list simply grows as
    // rows are added.
    Collection prpLdangerUnitDtoList = new ArrayList(rowsPerPage);
    PrpLdangerUnitDto prpLdangerUnitDto = null;
    while(resultSet.next()) {
      // Because of short-circuit evaluation, i is increased only when paging happens in Java. With
      // rowsPerPage 10 the eleventh row makes i 11, and the loop stops with 10 rows kept.
      if(!isOracle&&pageNo>0&&++i>rowsPerPage) {
        break;
      }
      // A new DTO is made for each row, so the objects in the list never share state.
      prpLdangerUnitDto = new PrpLdangerUnitDto();
      prpLdangerUnitDto.setCertiNo(dbManager.getString(resultSet, 1));
      prpLdangerUnitDto.setCertiType(dbManager.getString(resultSet, 2));
      prpLdangerUnitDto.setClaimNo(dbManager.getString(resultSet, 3));
      prpLdangerUnitDto.setPolicyNo(dbManager.getString(resultSet, 4));
      prpLdangerUnitDto.setRePolicyNo(dbManager.getString(resultSet, 5));
      prpLdangerUnitDto.setRiskCode(dbManager.getString(resultSet, 6));
      prpLdangerUnitDto.setDangerNo(dbManager.getInt(resultSet, 7));
      prpLdangerUnitDto.setDangerDesc(dbManager.getString(resultSet, 8));
      prpLdangerUnitDto.setAddressName(dbManager.getString(resultSet, 9));
      prpLdangerUnitDto.setRiskLevel(dbManager.getString(resultSet, 10));
      prpLdangerUnitDto.setRiskLevelDesc(dbManager.getString(resultSet, 11));
      prpLdangerUnitDto.setItemKind(dbManager.getString(resultSet, 12));
      prpLdangerUnitDto.setItemKindDesc(dbManager.getString(resultSet, 13));
      // The date columns are read with the same getDateTime arguments as in findByPrimaryKey, so
      // both lookups fill the DTO the same way.
      prpLdangerUnitDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 14));
      prpLdangerUnitDto.setClaimDate(dbManager.getDateTime(resultSet, 13, 15));
      prpLdangerUnitDto.setEndCaseFlag(dbManager.getString(resultSet, 16));
      prpLdangerUnitDto.setDamageCode(dbManager.getString(resultSet, 17));
      prpLdangerUnitDto.setDamageReason(dbManager.getString(resultSet, 18));
      prpLdangerUnitDto.setItemName(dbManager.getString(resultSet, 19));
      prpLdangerUnitDto.setCurrency(dbManager.getString(resultSet, 20));
      prpLdangerUnitDto.setSumLoss(dbManager.getDouble(resultSet, 21));
      prpLdangerUnitDto.setSumPaid(dbManager.getDouble(resultSet, 22));
      prpLdangerUnitDto.setSumFee(dbManager.getDouble(resultSet, 23));
      prpLdangerUnitDto.setSumNoPaid(dbManager.getDouble(resultSet, 24));
      prpLdangerUnitDto.setDangerShare(dbManager.getDouble(resultSet, 25));
      prpLdangerUnitDto.setRetCurrency(dbManager.getString(resultSet, 26));
      prpLdangerUnitDto.setRetentionValue(dbManager.getDouble(resultSet, 27));
      prpLdangerUnitDto.setSpeCurrency(dbManager.getString(resultSet, 28));
      prpLdangerUnitDto.setSpeRate(dbManager.getDouble(resultSet, 29));
      prpLdangerUnitDto.setSpeValue(dbManager.getDouble(resultSet, 30));
      prpLdangerUnitDto.setGroupFlag(dbManager.getString(resultSet, 31));
      prpLdangerUnitDto.setCoinsFlag(dbManager.getString(resultSet, 32));
      prpLdangerUnitDto.setShareHolderFlag(dbManager.getString(resultSet, 33));
      prpLdangerUnitDto.setBusinessFlag(dbManager.getString(resultSet, 34));
      prpLdangerUnitDto.setMakeComCode(dbManager.getString(resultSet, 35));
      prpLdangerUnitDto.setCreaterCode(dbManager.getString(resultSet, 36));
      prpLdangerUnitDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 37));
      prpLdangerUnitDto.setFlag(dbManager.getString(resultSet, 38));
      prpLdangerUnitDto.setReMarks(dbManager.getString(resultSet, 39));

      prpLdangerUnitDto.setReinsureFlag(dbManager.getString(resultSet, 40));
      prpLdangerUnitDto.setClaimADDTimes(dbManager.getInt(resultSet, 41));
      prpLdangerUnitDto.setBusinessNature(dbManager.getString(resultSet, 42));
      prpLdangerUnitDto.setPolicyBizType(dbManager.getString(resultSet, 43));
      prpLdangerUnitDto.setPolicyType(dbManager.getString(resultSet, 44));
      prpLdangerUnitDto.setBusinessType1(dbManager.getString(resultSet, 45));
      prpLdangerUnitDto.setBusinessType(dbManager.getString(resultSet, 46));
      prpLdangerUnitDto.setOthFlag(dbManager.getString(resultSet, 47));
      prpLdangerUnitDto.setBusinessProvince(dbManager.getString(resultSet, 48));
      prpLdangerUnitDto.setBusinessTown(dbManager.getString(resultSet, 49));
      prpLdangerUnitDto.setBusinessCounty(dbManager.getString(resultSet, 50));
      prpLdangerUnitDto.setBusinessAreaName(dbManager.getString(resultSet, 51));
      prpLdangerUnitDto.setAcceptanceFlag(dbManager.getString(resultSet, 52));

      // Rows are added in the order the result set returns them. That order depends only on any
      // ORDER BY inside conditions.
      prpLdangerUnitDtoList.add(prpLdangerUnitDto);
    }
    // The result set is closed once reading stops, whether the loop ended normally or broke at the
    // page limit.
    resultSet.close();

    // Never null. When no row matches, or the page is past the end, the returned collection is
    // empty.
    return prpLdangerUnitDtoList;
  }

  /**
   * Find all the records in the DB matching the conditions, without paging
   */
   public Collection findByConditions(String conditions) throws Exception {
    // Passes pageNo 0, so the paging branches are all skipped and every matching row is returned.
    return findByConditions(conditions, 0, 0);
  }

  /**
   * Delete all the record in the DB as per the given condition
   */
  public int deleteByConditions(String conditions) throws Exception {
    // Deletes every row matching the caller's predicate, appended as it is after WHERE, unlike
    // delete, which binds its key values.
    StringBuffer sql = new StringBuffer(100);
    sql.append("DELETE FROM PrpLdangerUnit WHERE ");
    sql.append(conditions);
    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    // Returns the number of rows removed, which is 0 when nothing matched.
    int rows = dbManager.executeUpdate(sql.toString());
    return rows;
  }

  /**
   * Return the count of number of the record as per the given criteria.
   */
  public int getCount(String conditions) throws Exception {
    // Starts at -1, but that value is always replaced by the query result before the method
    // returns.
    int count = -1;

    StringBuffer sql = new StringBuffer(100);
    // Counts the rows of a subquery aliased as T, so the conditions text works the same way as it
    // does in findByConditions.
    sql.append("SELECT count(*) FROM (SELECT * FROM PrpLdangerUnit WHERE ");
    sql.append(conditions);
    sql.append(") T ");
    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    ResultSet rs = dbManager.executeQuery(sql.toString());
    // The return value of next is not checked, because a count(*) query without GROUP BY always
    // returns exactly one row.
    rs.next();
    // Reads the single count column. This is the total number of matching rows, not limited to any
    // page.
    count = dbManager.getInt(rs, 1);
    rs.close();

    // Together with findByConditions, this lets a caller work out how many pages there are. For
    // example, 25 rows at 10 per page makes three pages.
    return count;
  }

/**
 * The instance of <code>DBManager</code> used for all database access
 */
protected DBManager dbManager = null;

/**
 * A static logger shared by every instance. Each method checks isDebugEnabled before building its
 * debug SQL, so that text is built only when debug logging is on.
 */
private static Logger logger = Logger.getLogger(DBPrpLdangerUnitBase.class);
}
