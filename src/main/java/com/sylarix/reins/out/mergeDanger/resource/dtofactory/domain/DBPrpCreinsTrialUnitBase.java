/*
 * Maps rows of the PrpCreinsTrialUnit table to and from PrpCreinsTrialUnitDto objects through a
 * DBManager supplied by the caller. Every method builds its SQL text and, when debug logging is
 * on, logs a literal version of it. It then prepares or executes that text on the one dbManager
 * and, for parameterised statements, binds values by 1-based position before executing. Rows are
 * identified by six key columns (unitCertiNo, certiType, policyNo, proposalNo, dangerNo,
 * serialNo), and insert, update and the reads all use one fixed 20-column order, so each column's
 * place in the text must match its bind or read index. The condition-based methods put a clause
 * written by the caller after WHERE instead of binding values.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsTrialUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state besides dbManager, and it never opens, commits or closes anything on that manager
 * except the result sets it reads itself.
 */
public class DBPrpCreinsTrialUnitBase{

/**
 * Set only by the constructor, and every method works through it in a fixed order: prepare, bind,
 * then execute. The bind calls in each method therefore target the statement that same method just
 * prepared.
 */
protected DBManager dbManager = null;

/**
 * 构造器
 * @param dbManager  数据库管理类
 */
public DBPrpCreinsTrialUnitBase(DBManager dbManager){
     // A null manager is accepted here and only fails, with a NullPointerException, when a method
     // first calls through it.
     this.dbManager = dbManager;
}

/**
 * 记录日志
 */
private static Logger logger = Logger.getLogger(DBPrpCreinsTrialUnitBase.class);


/**
 * 插入单条记录
 * @param prpCreinsTrialUnitDto  DTO实例
 * @throws Exception
 */
public void insert(PrpCreinsTrialUnitDto prpCreinsTrialUnitDto)throws Exception{

// Column list in the fixed order that positions 1 to 20 of VALUES and the bind calls below follow.
// Adding a column means changing this list, the placeholder count and every bind index after it.
StringBuffer sql = new StringBuffer(200);
sql.append("INSERT INTO PrpCreinsTrialUnit (");
sql.append("unitCertiNo,");
sql.append("certiType,");
sql.append("policyNo,");
sql.append("proposalNo,");
sql.append("dangerNo,");
sql.append("serialNo,");
sql.append("dangerDesc,");
sql.append("reinsMode,");
sql.append("treatyNo,");
sql.append("sectionNo,");
sql.append("shareRate,");
sql.append("currency,");
sql.append("amount,");
sql.append("premium,");
sql.append("commission,");
sql.append("flag,");
sql.append("limitAmount,");
sql.append("acceptanceAmount,");
sql.append("sumnotaxpremium,");
sql.append("sumtaxfee ");
sql.append(") ");
// The literal copy with values inlined is built only when debug logging is on, so the extra string
// work is skipped otherwise. It is written to the log and is never executed.
if (logger.isDebugEnabled()) {
StringBuffer loggingSql = new StringBuffer(sql.length()*4);
loggingSql.append(sql.toString());
loggingSql.append("VALUES(");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getUnitCertiNo()).append("',");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getCertiType()).append("',");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getPolicyNo()).append("',");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getProposalNo()).append("',");
// Text values are wrapped in quotes and numeric ones are not, so the logged line reads like the
// SQL it mirrors.
loggingSql.append("").append(prpCreinsTrialUnitDto.getDangerNo()).append(",");
loggingSql.append("").append(prpCreinsTrialUnitDto.getSerialNo()).append(",");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getDangerDesc()).append("',");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getReinsMode()).append("',");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getTreatyNo()).append("',");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getSectionNo()).append("',");
loggingSql.append("").append(prpCreinsTrialUnitDto.getShareRate()).append(",");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getCurrency()).append("',");
loggingSql.append("").append(prpCreinsTrialUnitDto.getAmount()).append(",");
loggingSql.append("").append(prpCreinsTrialUnitDto.getPremium()).append(",");
loggingSql.append("").append(prpCreinsTrialUnitDto.getCommission()).append(",");
loggingSql.append("'").append(prpCreinsTrialUnitDto.getFlag()).append("',");
loggingSql.append("").append(prpCreinsTrialUnitDto.getLimitAmount()).append(",");
loggingSql.append("").append(prpCreinsTrialUnitDto.getAcceptanceAmount()).append(",");
loggingSql.append("").append(prpCreinsTrialUnitDto.getSumNoTaxPremium()).append(",");
loggingSql.append("").append(prpCreinsTrialUnitDto.getSumTaxFee()).append(",");
logger.debug(loggingSql.toString());
}
// Twenty placeholders, one per column above. The executed statement receives every value through
// binding, not through the logged text.
sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
dbManager.prepareStatement(sql.toString());
dbManager.setString(1,prpCreinsTrialUnitDto.getUnitCertiNo());
dbManager.setString(2,prpCreinsTrialUnitDto.getCertiType());
dbManager.setString(3,prpCreinsTrialUnitDto.getPolicyNo());
dbManager.setString(4,prpCreinsTrialUnitDto.getProposalNo());
// dangerNo and serialNo are bound with setInt and the rate and money fields with setDouble.
// Strings are passed through setString as the getters return them.
dbManager.setInt(5,prpCreinsTrialUnitDto.getDangerNo());
dbManager.setInt(6,prpCreinsTrialUnitDto.getSerialNo());
dbManager.setString(7,prpCreinsTrialUnitDto.getDangerDesc());
dbManager.setString(8,prpCreinsTrialUnitDto.getReinsMode());
dbManager.setString(9,prpCreinsTrialUnitDto.getTreatyNo());
dbManager.setString(10,prpCreinsTrialUnitDto.getSectionNo());
dbManager.setDouble(11,prpCreinsTrialUnitDto.getShareRate());
dbManager.setString(12,prpCreinsTrialUnitDto.getCurrency());
dbManager.setDouble(13,prpCreinsTrialUnitDto.getAmount());
dbManager.setDouble(14,prpCreinsTrialUnitDto.getPremium());
dbManager.setDouble(15,prpCreinsTrialUnitDto.getCommission());
dbManager.setString(16,prpCreinsTrialUnitDto.getFlag());
dbManager.setDouble(17,prpCreinsTrialUnitDto.getLimitAmount());
dbManager.setDouble(18,prpCreinsTrialUnitDto.getAcceptanceAmount());
dbManager.setDouble(19,prpCreinsTrialUnitDto.getSumNoTaxPremium());
dbManager.setDouble(20,prpCreinsTrialUnitDto.getSumTaxFee());
// Runs once for this DTO; nothing here catches, so any exception from the manager reaches the
// caller unchanged.
dbManager.executePreparedUpdate();
}

/**
 * 插入多条记录
 * @param dtoList  DTO List
 * @throws Exception
 */
public void insertAll(Collection dtoList)throws Exception{

// Same column order as insert, but the statement is prepared once and reused for every element of
// the collection.
StringBuffer sql = new StringBuffer(200);
sql.append("INSERT INTO PrpCreinsTrialUnit (");
sql.append("unitCertiNo,");
sql.append("certiType,");
sql.append("policyNo,");
sql.append("proposalNo,");
sql.append("dangerNo,");
sql.append("serialNo,");
sql.append("dangerDesc,");
sql.append("reinsMode,");
sql.append("treatyNo,");
sql.append("sectionNo,");
sql.append("shareRate,");
sql.append("currency,");
sql.append("amount,");
sql.append("premium,");
sql.append("commission,");
sql.append("flag,");
sql.append("limitAmount,");
sql.append("acceptanceAmount,");
sql.append("sumnotaxpremium,");
sql.append("sumtaxfee ");
sql.append(") ");
sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
// Only the placeholder text is logged, because the values differ per element.
if (logger.isDebugEnabled()) {
logger.debug(sql.toString());
}
dbManager.prepareStatement(sql.toString());
Iterator iterator = dtoList.iterator();
while (iterator.hasNext()){
// Each element must be a PrpCreinsTrialUnitDto or this cast throws ClassCastException part-way,
// after earlier elements were already added to the batch. A null collection fails earlier, at
// iterator().
PrpCreinsTrialUnitDto prpCreinsTrialUnitDto = (PrpCreinsTrialUnitDto)iterator.next();
dbManager.setString(1,prpCreinsTrialUnitDto.getUnitCertiNo());
dbManager.setString(2,prpCreinsTrialUnitDto.getCertiType());
dbManager.setString(3,prpCreinsTrialUnitDto.getPolicyNo());
dbManager.setString(4,prpCreinsTrialUnitDto.getProposalNo());
dbManager.setInt(5,prpCreinsTrialUnitDto.getDangerNo());
dbManager.setInt(6,prpCreinsTrialUnitDto.getSerialNo());
dbManager.setString(7,prpCreinsTrialUnitDto.getDangerDesc());
dbManager.setString(8,prpCreinsTrialUnitDto.getReinsMode());
dbManager.setString(9,prpCreinsTrialUnitDto.getTreatyNo());
dbManager.setString(10,prpCreinsTrialUnitDto.getSectionNo());
dbManager.setDouble(11,prpCreinsTrialUnitDto.getShareRate());
dbManager.setString(12,prpCreinsTrialUnitDto.getCurrency());
dbManager.setDouble(13,prpCreinsTrialUnitDto.getAmount());
dbManager.setDouble(14,prpCreinsTrialUnitDto.getPremium());
dbManager.setDouble(15,prpCreinsTrialUnitDto.getCommission());
dbManager.setString(16,prpCreinsTrialUnitDto.getFlag());
dbManager.setDouble(17,prpCreinsTrialUnitDto.getLimitAmount());
dbManager.setDouble(18,prpCreinsTrialUnitDto.getAcceptanceAmount());
dbManager.setDouble(19,prpCreinsTrialUnitDto.getSumNoTaxPremium());
dbManager.setDouble(20,prpCreinsTrialUnitDto.getSumTaxFee());
// Queues the current bindings as one batch entry. The next pass overwrites all twenty positions,
// so no value carries over from one row to the next.
dbManager.addBatch();
}
// All queued rows go out in one call after the loop; for three DTOs that is three addBatch calls
// and a single batch execute.
dbManager.executePreparedUpdateBatch();
}

/**
 * 根据主键删除单条记录
 */
public void delete(String unitCertiNo,String certiType,String policyNo,String proposalNo,int dangerNo,int serialNo)throws Exception{

// Matches on all six key columns, so a row that differs in any one of them, e.g. serialNo 2
// instead of 1, is left alone.
StringBuffer sql = new StringBuffer(100);
sql.append("DELETE FROM PrpCreinsTrialUnit ");
if (logger.isDebugEnabled()) {
StringBuffer loggingSql = new StringBuffer(sql.length()*4);
loggingSql.append(sql.toString());
loggingSql.append("WHERE ");
loggingSql.append("unitCertiNo=").append("'").append(unitCertiNo).append("' AND ");
loggingSql.append("certiType=").append("'").append(certiType).append("' AND ");
loggingSql.append("policyNo=").append("'").append(policyNo).append("' AND ");
loggingSql.append("proposalNo=").append("'").append(proposalNo).append("' AND ");
loggingSql.append("dangerNo=").append("").append(dangerNo).append(" AND ");
loggingSql.append("serialNo=").append("").append(serialNo).append("");
logger.debug(loggingSql.toString());
}
// WHERE is appended only after the debug block, which copies the bare DELETE prefix and writes its
// own literal conditions.
sql.append("WHERE ");
sql.append("unitCertiNo = ? And ");
sql.append("certiType = ? And ");
sql.append("policyNo = ? And ");
sql.append("proposalNo = ? And ");
sql.append("dangerNo = ? And ");
sql.append("serialNo = ?");
// Bind positions 1 to 6 follow the order of the conditions just appended.
dbManager.prepareStatement(sql.toString());
dbManager.setString(1,unitCertiNo);
dbManager.setString(2,certiType);
dbManager.setString(3,policyNo);
dbManager.setString(4,proposalNo);
dbManager.setInt(5,dangerNo);
dbManager.setInt(6,serialNo);
dbManager.executePreparedUpdate();
}

/**
 * 根据主键更新单条记录
 * @param prpCreinsTrialUnitDto  DTO实例
 * @throws Exception
 */
public void update(PrpCreinsTrialUnitDto prpCreinsTrialUnitDto)throws Exception{

// Only the fourteen non-key columns are in SET. The six key columns appear solely in WHERE, so
// this method never changes a row's key, and a DTO whose key matches no row updates nothing.
StringBuffer sql = new StringBuffer(200);
sql.append("UPDATE PrpCreinsTrialUnit SET ");
sql.append("dangerDesc = ?, ");
sql.append("reinsMode = ?, ");
sql.append("treatyNo = ?, ");
sql.append("sectionNo = ?, ");
sql.append("shareRate = ?, ");
sql.append("currency = ?, ");
sql.append("amount = ?, ");
sql.append("premium = ?, ");
sql.append("commission = ?, ");
sql.append("flag = ?, ");
sql.append("limitAmount = ?, ");
sql.append("acceptanceAmount = ?,");
sql.append("sumnotaxpremium = ?,");
sql.append("sumtaxfee = ? ");
// The logging copy rebuilds the SET clause with inlined values instead of reusing sql, since sql
// already holds placeholders.
if (logger.isDebugEnabled()) {
StringBuffer loggingSql = new StringBuffer(sql.length()*4);
loggingSql.append("UPDATE PrpCreinsTrialUnit SET ");
loggingSql.append(("dangerDesc = '" + prpCreinsTrialUnitDto.getDangerDesc() + "', " ));
loggingSql.append(("reinsMode = '" + prpCreinsTrialUnitDto.getReinsMode() + "', " ));
loggingSql.append(("treatyNo = '" + prpCreinsTrialUnitDto.getTreatyNo() + "', " ));
loggingSql.append(("sectionNo = '" + prpCreinsTrialUnitDto.getSectionNo() + "', " ));
loggingSql.append(("shareRate = " + prpCreinsTrialUnitDto.getShareRate() + ", " ));
loggingSql.append(("currency = '" + prpCreinsTrialUnitDto.getCurrency() + "', " ));
loggingSql.append(("amount = " + prpCreinsTrialUnitDto.getAmount() + ", " ));
loggingSql.append(("premium = " + prpCreinsTrialUnitDto.getPremium() + ", " ));
loggingSql.append(("commission = " + prpCreinsTrialUnitDto.getCommission() + ", " ));
loggingSql.append(("flag = '" + prpCreinsTrialUnitDto.getFlag() + "', " ));
loggingSql.append(("limitAmount = " + prpCreinsTrialUnitDto.getLimitAmount() + ", " ));
loggingSql.append(("acceptanceAmount = " + prpCreinsTrialUnitDto.getAcceptanceAmount() + "," ));
loggingSql.append(("sumnotaxpremium = " + prpCreinsTrialUnitDto.getSumNoTaxPremium() + "," ));
loggingSql.append(("sumtaxfee = " + prpCreinsTrialUnitDto.getSumTaxFee() + "," ));
loggingSql.append("WHERE ");
loggingSql.append("unitCertiNo=").append("'").append(prpCreinsTrialUnitDto.getUnitCertiNo()).append("' AND ");
loggingSql.append("certiType=").append("'").append(prpCreinsTrialUnitDto.getCertiType()).append("' AND ");
loggingSql.append("policyNo=").append("'").append(prpCreinsTrialUnitDto.getPolicyNo()).append("' AND ");
loggingSql.append("proposalNo=").append("'").append(prpCreinsTrialUnitDto.getProposalNo()).append("' AND ");
loggingSql.append("dangerNo=").append("").append(prpCreinsTrialUnitDto.getDangerNo()).append(" AND ");
loggingSql.append("serialNo=").append("").append(prpCreinsTrialUnitDto.getSerialNo()).append("");
logger.debug(loggingSql.toString());
}
// WHERE follows the SET list, so its placeholders take positions 15 to 20.
sql.append("WHERE ");
sql.append("unitCertiNo = ? And ");
sql.append("certiType = ? And ");
sql.append("policyNo = ? And ");
sql.append("proposalNo = ? And ");
sql.append("dangerNo = ? And ");
sql.append("serialNo = ?");
dbManager.prepareStatement(sql.toString());
// Positions 1 to 14 follow the SET order, dangerDesc first and sumtaxfee last. Swapping two of
// these lines would write one column's value into another with no error whenever their types fit.
dbManager.setString(1,prpCreinsTrialUnitDto.getDangerDesc());
dbManager.setString(2,prpCreinsTrialUnitDto.getReinsMode());
dbManager.setString(3,prpCreinsTrialUnitDto.getTreatyNo());
dbManager.setString(4,prpCreinsTrialUnitDto.getSectionNo());
dbManager.setDouble(5,prpCreinsTrialUnitDto.getShareRate());
dbManager.setString(6,prpCreinsTrialUnitDto.getCurrency());
dbManager.setDouble(7,prpCreinsTrialUnitDto.getAmount());
dbManager.setDouble(8,prpCreinsTrialUnitDto.getPremium());
dbManager.setDouble(9,prpCreinsTrialUnitDto.getCommission());
dbManager.setString(10,prpCreinsTrialUnitDto.getFlag());
dbManager.setDouble(11,prpCreinsTrialUnitDto.getLimitAmount());
dbManager.setDouble(12,prpCreinsTrialUnitDto.getAcceptanceAmount());
dbManager.setDouble(13,prpCreinsTrialUnitDto.getSumNoTaxPremium());
dbManager.setDouble(14,prpCreinsTrialUnitDto.getSumTaxFee());
// Key values bind last, at 15 to 20, in the same order as the WHERE conditions.
dbManager.setString(15,prpCreinsTrialUnitDto.getUnitCertiNo());
dbManager.setString(16,prpCreinsTrialUnitDto.getCertiType());
dbManager.setString(17,prpCreinsTrialUnitDto.getPolicyNo());
dbManager.setString(18,prpCreinsTrialUnitDto.getProposalNo());
dbManager.setInt(19,prpCreinsTrialUnitDto.getDangerNo());
dbManager.setInt(20,prpCreinsTrialUnitDto.getSerialNo());
dbManager.executePreparedUpdate();
}

/**
 * 根据主键加载DTO实例
 */
public PrpCreinsTrialUnitDto findByPrimaryKey(String unitCertiNo,String certiType,String policyNo,String proposalNo,int dangerNo,int serialNo)throws Exception{

// Selects the same 20 columns in the same order as insert, so read index n below gives the column
// that insert binds at position n.
StringBuffer sql = new StringBuffer(200);
sql.append("SELECT ");
sql.append("unitCertiNo,");
sql.append("certiType,");
sql.append("policyNo,");
sql.append("proposalNo,");
sql.append("dangerNo,");
sql.append("serialNo,");
sql.append("dangerDesc,");
sql.append("reinsMode,");
sql.append("treatyNo,");
sql.append("sectionNo,");
sql.append("shareRate,");
sql.append("currency,");
sql.append("amount,");
sql.append("premium,");
sql.append("commission,");
sql.append("flag,");
sql.append("limitAmount,");
sql.append("acceptanceAmount,");
sql.append("sumnotaxpremium,");
sql.append("sumtaxfee ");
sql.append("FROM PrpCreinsTrialUnit ");
if (logger.isDebugEnabled()) {
StringBuffer loggingSql = new StringBuffer(sql.length()*4);
loggingSql.append(sql.toString());
loggingSql.append("WHERE ");
loggingSql.append("unitCertiNo=").append("'").append(unitCertiNo).append("' AND ");
loggingSql.append("certiType=").append("'").append(certiType).append("' AND ");
loggingSql.append("policyNo=").append("'").append(policyNo).append("' AND ");
loggingSql.append("proposalNo=").append("'").append(proposalNo).append("' AND ");
loggingSql.append("dangerNo=").append("").append(dangerNo).append(" AND ");
loggingSql.append("serialNo=").append("").append(serialNo).append("");
logger.debug(loggingSql.toString());
}
sql.append("WHERE ");
sql.append("unitCertiNo = ? And ");
sql.append("certiType = ? And ");
sql.append("policyNo = ? And ");
sql.append("proposalNo = ? And ");
sql.append("dangerNo = ? And ");
sql.append("serialNo = ?");
dbManager.prepareStatement(sql.toString());
dbManager.setString(1,unitCertiNo);
dbManager.setString(2,certiType);
dbManager.setString(3,policyNo);
dbManager.setString(4,proposalNo);
dbManager.setInt(5,dangerNo);
dbManager.setInt(6,serialNo);
// The key values are bound above, so the query itself contains only placeholders.
ResultSet resultSet = dbManager.executePreparedQuery();
// Stays null when no row matches, so callers must test for null rather than expect an exception.
PrpCreinsTrialUnitDto prpCreinsTrialUnitDto = null;
// Only the first row is read, even if more than one matched.
if (resultSet.next()) {
prpCreinsTrialUnitDto = new PrpCreinsTrialUnitDto();
// Values are read by column index, not by name, so this sequence must stay aligned with the SELECT
// list.
prpCreinsTrialUnitDto.setUnitCertiNo(dbManager.getString(resultSet,1));
prpCreinsTrialUnitDto.setCertiType(dbManager.getString(resultSet,2));
prpCreinsTrialUnitDto.setPolicyNo(dbManager.getString(resultSet,3));
prpCreinsTrialUnitDto.setProposalNo(dbManager.getString(resultSet,4));
prpCreinsTrialUnitDto.setDangerNo(dbManager.getInt(resultSet,5));
prpCreinsTrialUnitDto.setSerialNo(dbManager.getInt(resultSet,6));
prpCreinsTrialUnitDto.setDangerDesc(dbManager.getString(resultSet,7));
prpCreinsTrialUnitDto.setReinsMode(dbManager.getString(resultSet,8));
prpCreinsTrialUnitDto.setTreatyNo(dbManager.getString(resultSet,9));
prpCreinsTrialUnitDto.setSectionNo(dbManager.getString(resultSet,10));
prpCreinsTrialUnitDto.setShareRate(dbManager.getDouble(resultSet,11));
prpCreinsTrialUnitDto.setCurrency(dbManager.getString(resultSet,12));
prpCreinsTrialUnitDto.setAmount(dbManager.getDouble(resultSet,13));
prpCreinsTrialUnitDto.setPremium(dbManager.getDouble(resultSet,14));
prpCreinsTrialUnitDto.setCommission(dbManager.getDouble(resultSet,15));
prpCreinsTrialUnitDto.setFlag(dbManager.getString(resultSet,16));
prpCreinsTrialUnitDto.setLimitAmount(dbManager.getDouble(resultSet,17));
prpCreinsTrialUnitDto.setAcceptanceAmount(dbManager.getDouble(resultSet,18));
prpCreinsTrialUnitDto.setSumNoTaxPremium(dbManager.getDouble(resultSet,19));
prpCreinsTrialUnitDto.setSumTaxFee(dbManager.getDouble(resultSet,20));
}
resultSet.close();
return prpCreinsTrialUnitDto;
}

/**
 * 动态组织条件查询
 * @param sqlJoint 条件语句，条件之间用AND，不需要WHERE关键字，如：propertyName1='2' AND propertyName2='3'
 * @param currentPageNo  当前页码
 * @param pageSize  页面大小
 * @return DTO集合
 * @throws Exception
 */
public Collection findByConditions(String sqlJoint,int currentPageNo,int pageSize)throws Exception{

// Builds the same 20-column SELECT as findByPrimaryKey, but ends it with WHERE followed by the
// caller's clause.
StringBuffer sql = new StringBuffer(200);
sql.append("SELECT ");
sql.append("unitCertiNo,");
sql.append("certiType,");
sql.append("policyNo,");
sql.append("proposalNo,");
sql.append("dangerNo,");
sql.append("serialNo,");
sql.append("dangerDesc,");
sql.append("reinsMode,");
sql.append("treatyNo,");
sql.append("sectionNo,");
sql.append("shareRate,");
sql.append("currency,");
sql.append("amount,");
sql.append("premium,");
sql.append("commission,");
sql.append("flag,");
sql.append("limitAmount,");
sql.append("acceptanceAmount,");
sql.append("sumnotaxpremium,");
sql.append("sumtaxfee ");
sql.append("FROM PrpCreinsTrialUnit WHERE ");
// sqlJoint goes into the text as given and must be a complete condition. An empty string leaves
// nothing after WHERE, so a caller wanting every row needs a condition that is always true, such
// as 1=1.
sql.append(sqlJoint);
if (logger.isDebugEnabled()) {
logger.debug(sql.toString());
}
// Runs as a plain query, not a prepared one, because the condition carries no placeholders.
ResultSet resultSet = dbManager.executeQuery(sql.toString());
// Counts rows read for the current page only, starting after any rows passed over by locate.
int i = 0;
// Pages are numbered from 1. For page 3 with pageSize 10, locate is given 10*(3-1)=20, the number
// of rows on pages 1 and 2. Page numbers 1 and below skip this call and start at the first row.
if (currentPageNo>1){
dbManager.locate(resultSet,pageSize*(currentPageNo-1));
}
// pageSize is only the initial capacity here. A negative pageSize makes the ArrayList constructor
// throw IllegalArgumentException before any row is read.
Collection dtoList = new ArrayList(pageSize);
PrpCreinsTrialUnitDto prpCreinsTrialUnitDto = null;
while (resultSet.next()) {
i++;
// With a positive page number, reading stops on the (pageSize+1)-th row, e.g. after 10 rows when
// pageSize is 10. A currentPageNo of 0 or below turns this limit off and collects every remaining
// row. A pageSize of 0 with page 1 returns an empty list.
if((currentPageNo>0)&&(i>pageSize)) {
break;
}
prpCreinsTrialUnitDto = new PrpCreinsTrialUnitDto();
prpCreinsTrialUnitDto.setUnitCertiNo(dbManager.getString(resultSet,1));
prpCreinsTrialUnitDto.setCertiType(dbManager.getString(resultSet,2));
prpCreinsTrialUnitDto.setPolicyNo(dbManager.getString(resultSet,3));
prpCreinsTrialUnitDto.setProposalNo(dbManager.getString(resultSet,4));
prpCreinsTrialUnitDto.setDangerNo(dbManager.getInt(resultSet,5));
prpCreinsTrialUnitDto.setSerialNo(dbManager.getInt(resultSet,6));
prpCreinsTrialUnitDto.setDangerDesc(dbManager.getString(resultSet,7));
prpCreinsTrialUnitDto.setReinsMode(dbManager.getString(resultSet,8));
prpCreinsTrialUnitDto.setTreatyNo(dbManager.getString(resultSet,9));
prpCreinsTrialUnitDto.setSectionNo(dbManager.getString(resultSet,10));
prpCreinsTrialUnitDto.setShareRate(dbManager.getDouble(resultSet,11));
prpCreinsTrialUnitDto.setCurrency(dbManager.getString(resultSet,12));
prpCreinsTrialUnitDto.setAmount(dbManager.getDouble(resultSet,13));
prpCreinsTrialUnitDto.setPremium(dbManager.getDouble(resultSet,14));
prpCreinsTrialUnitDto.setCommission(dbManager.getDouble(resultSet,15));
prpCreinsTrialUnitDto.setFlag(dbManager.getString(resultSet,16));
prpCreinsTrialUnitDto.setLimitAmount(dbManager.getDouble(resultSet,17));
prpCreinsTrialUnitDto.setAcceptanceAmount(dbManager.getDouble(resultSet,18));
prpCreinsTrialUnitDto.setSumNoTaxPremium(dbManager.getDouble(resultSet,19));
prpCreinsTrialUnitDto.setSumTaxFee(dbManager.getDouble(resultSet,20));
 // Each row gets a new DTO, so entries in the returned list share no state.
 dtoList.add(prpCreinsTrialUnitDto);
}
resultSet.close();
// Returns an empty list, not null, when nothing matches.
return dtoList;
}

/**
 * 动态组织条件查询
 * @param sqlJoint 条件语句，条件之间用AND，不需要WHERE关键字，如：propertyName1='2' AND propertyName2='3'
 * @return DTO集合
 * @throws Exception
 */
public Collection findByConditions(String sqlJoint)throws Exception{

// Page 0 with size 0 turns off both locate and the row limit, so every matching row is returned.
return findByConditions(sqlJoint,0,0);
}

/**
 * 动态组织条件删除
 * @param sqlJoint 条件语句，条件之间用AND，不需要WHERE关键字，如：propertyName1='2' AND propertyName2='3'
 * @return 删除的件数
 * @throws Exception
 */
public int deleteByConditions(String sqlJoint)throws Exception{

StringBuffer sql = new StringBuffer(100);
// The caller's clause follows WHERE as given, as in findByConditions, and it alone decides which
// rows are removed.
sql.append("DELETE FROM PrpCreinsTrialUnit WHERE ");
sql.append(sqlJoint);
if (logger.isDebugEnabled()) {
logger.debug(sql.toString());
}
// Executed directly without preparing. The returned number is what executeUpdate reports, which
// the method's own comment gives as the count of deleted rows.
int deletedCount  = dbManager.executeUpdate(sql.toString());
return deletedCount;
}
/**
 * 动态组织条件查询
 * @param conditions 条件语句，条件之间用AND，不需要WHERE关键字,只带一些条件进行查询，如：propertyName1='2' AND propertyName2='3'
 * @return 本次查询表中的记录条数
 * @throws Exception
 */
public int getCount(String conditions) throws Exception {
        // Starts at -1 but is overwritten below before returning, unless an exception ends the
        // method first.
        int count = -1;
        // 动态构造完整的SQL语句
        StringBuffer sql = new StringBuffer(100);
        // conditions is appended after WHERE as given, under the same rules as sqlJoint in
        // findByConditions.
        sql.append("SELECT count(*) FROM PrpCreinsTrialUnit WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
                logger.debug(sql.toString());
        }
        // 执行查询
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        // count(*) yields exactly one row even when nothing matches, so the cursor moves onto it
        // without testing the result, and an empty match gives 0.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
}

}
