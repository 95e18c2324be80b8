/*
 * Moves rows of table PrpReinsVerify to and from PrpReinsVerifyDto objects through one DBManager
 * that the caller supplies. Each keyed write or lookup builds its SQL text, prepares it on
 * dbManager, binds values by position and then executes, so every bind call depends on the prepare
 * just before it on the same dbManager. Single-row methods address a record by the pair CertiNo
 * and DangerNo. The condition-based methods append the caller's WHERE text unchanged. getCount and
 * the paged findByConditions work with the same clause, so a caller can count the matches first
 * and then fetch one page at a time.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 定义DB层操作类PrpReinsVerify的基础类。
 */
public class DBPrpReinsVerifyBase {

	/**
	 * Set only by the constructor and used by every method to prepare, bind, execute and read, so
	 * a null here fails at the first database call of any method.
	 */
	protected DBManager dbManager = null;

	/**
	 * Used for the debug SQL text that each method logs and for the info line written when
	 * findByPrimaryKey finds no row.
	 */
	private static Logger logger = Logger.getLogger(DBPrpReinsVerifyBase.class);

	/**
	 * Stores the caller's DBManager without opening or checking anything, so the caller keeps
	 * ownership of it.
	 */
	public DBPrpReinsVerifyBase(DBManager dbManager)
	{
		this.dbManager = dbManager;
	}

	/**
	 * 将DTO的数据插入到数据库中。
	 *
	 * @param prpReinsVerifyDto
	 *            要插入的DTO对象
	 * @throws Exception
	 *             执行插入操作时的所有异常
	 */
	public void insert(PrpReinsVerifyDto prpReinsVerifyDto) throws Exception 
	{
		// The order of this column list fixes the placeholder positions 1 to 21 bound below:
		// ProposalNo is 1, DangerNo is 6, RetentionValue is 21.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO PrpReinsVerify (");
		strSQL.append("ProposalNo,");
		strSQL.append("ClassCode,");
		strSQL.append("RiskCode,");
		strSQL.append("CertiType,");
		strSQL.append("CertiNo,");
		strSQL.append("DangerNo,");
		strSQL.append("ReinsIntent,");
		strSQL.append("ReinsState,");
		strSQL.append("VerifierCode,");
		strSQL.append("ReinsHandleText,");
		strSQL.append("ReinsHandleDate,");
		strSQL.append("OperatorCode,");
		strSQL.append("InputDate,");
		strSQL.append("InputTime,");
		strSQL.append("ModifierCode,");
		strSQL.append("ModifyDate,");
		strSQL.append("ModifyTime,");
		strSQL.append("ReinsFlag,");
		strSQL.append("RetentionRate,");
		strSQL.append("Flag,");
		strSQL.append("RetentionValue ");
		strSQL.append(") ");

		// Builds a readable copy of the statement with the values filled in, only for the log and
		// never executed; string values are wrapped in quotes while DangerNo, RetentionRate and
		// RetentionValue are not, and a null string appears as 'null'.
		if (logger.isDebugEnabled())
		{
			StringBuffer bufTemp = new StringBuffer(strSQL.length() * 4);
			bufTemp.append(strSQL);
			bufTemp.append("VALUES(");
			bufTemp.append("'").append(prpReinsVerifyDto.getProposalNo()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getClassCode()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getRiskCode()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getCertiType()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getCertiNo()).append("',");
			bufTemp.append("").append(prpReinsVerifyDto.getDangerNo()).append(",");
			bufTemp.append("'").append(prpReinsVerifyDto.getReinsIntent()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getReinsState()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getVerifierCode()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getReinsHandleText()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getReinsHandleDate()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getOperatorCode()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getInputDate()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getInputTime()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getModifierCode()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getModifyDate()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getModifyTime()).append("',");
			bufTemp.append("'").append(prpReinsVerifyDto.getReinsFlag()).append("',");
			bufTemp.append("").append(prpReinsVerifyDto.getRetentionRate()).append(",");
			bufTemp.append("'").append(prpReinsVerifyDto.getFlag()).append("',");
			bufTemp.append("").append(prpReinsVerifyDto.getRetentionValue()).append(")");
			logger.debug(bufTemp.toString());
		}

		// There are exactly 21 placeholders, one per column; a new column needs a name here, a
		// placeholder, a setter at the next index, and matching changes in insertAll and both read
		// mappings.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(strSQL.toString());

		// Each index matches the column's position in the list above, so reordering either side
		// silently stores values in the wrong columns.
		dbManager.setString(1, prpReinsVerifyDto.getProposalNo());
		dbManager.setString(2, prpReinsVerifyDto.getClassCode());
		dbManager.setString(3, prpReinsVerifyDto.getRiskCode());
		dbManager.setString(4, prpReinsVerifyDto.getCertiType());
		dbManager.setString(5, prpReinsVerifyDto.getCertiNo());
		// DangerNo is bound as an int, the dates at 11, 13 and 16 go through setDateTime, and
		// InputTime and ModifyTime are bound as plain strings.
		dbManager.setInt(6, prpReinsVerifyDto.getDangerNo());
		dbManager.setString(7, prpReinsVerifyDto.getReinsIntent());
		dbManager.setString(8, prpReinsVerifyDto.getReinsState());
		dbManager.setString(9, prpReinsVerifyDto.getVerifierCode());
		dbManager.setString(10, prpReinsVerifyDto.getReinsHandleText());
		dbManager.setDateTime(11, prpReinsVerifyDto.getReinsHandleDate());
		dbManager.setString(12, prpReinsVerifyDto.getOperatorCode());
		dbManager.setDateTime(13, prpReinsVerifyDto.getInputDate());
		dbManager.setString(14, prpReinsVerifyDto.getInputTime());
		dbManager.setString(15, prpReinsVerifyDto.getModifierCode());
		dbManager.setDateTime(16, prpReinsVerifyDto.getModifyDate());
		dbManager.setString(17, prpReinsVerifyDto.getModifyTime());
		dbManager.setString(18, prpReinsVerifyDto.getReinsFlag());
		dbManager.setDouble(19, prpReinsVerifyDto.getRetentionRate());
		dbManager.setString(20, prpReinsVerifyDto.getFlag());
		dbManager.setDouble(21, prpReinsVerifyDto.getRetentionValue());

		// Runs the single-row insert; any failure from dbManager is passed on to the caller as an
		// Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 将集合中的所有的DTO对象批量保存到数据库中。
	 *
	 * @param prpReinsVerifyDtos
	 *            集合中存放要插入的DTO对象
	 * @throws Exception
	 *            执行插入操作时的所有异常
	 */
	public void insertAll(Collection prpReinsVerifyDtos) throws Exception 
	{
		// Uses the same 21-column statement as insert, prepared only once for the whole
		// collection.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO PrpReinsVerify (");
		strSQL.append("ProposalNo,");
		strSQL.append("ClassCode,");
		strSQL.append("RiskCode,");
		strSQL.append("CertiType,");
		strSQL.append("CertiNo,");
		strSQL.append("DangerNo,");
		strSQL.append("ReinsIntent,");
		strSQL.append("ReinsState,");
		strSQL.append("VerifierCode,");
		strSQL.append("ReinsHandleText,");
		strSQL.append("ReinsHandleDate,");
		strSQL.append("OperatorCode,");
		strSQL.append("InputDate,");
		strSQL.append("InputTime,");
		strSQL.append("ModifierCode,");
		strSQL.append("ModifyDate,");
		strSQL.append("ModifyTime,");
		strSQL.append("ReinsFlag,");
		strSQL.append("RetentionRate,");
		strSQL.append("Flag,");
		strSQL.append("RetentionValue ");
		strSQL.append(") ");
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the template with its placeholders is logged here, because the bound values change
		// for every row.
		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}

		dbManager.prepareStatement(strSQL.toString());

		// The collection is raw, so each element is cast to PrpReinsVerifyDto; an element of
		// another type throws ClassCastException before the batch is executed.
		Iterator iPrpReinsVerifyDtos = prpReinsVerifyDtos.iterator();

		while (iPrpReinsVerifyDtos.hasNext())
		{
			PrpReinsVerifyDto prpReinsVerifyDto = (PrpReinsVerifyDto) iPrpReinsVerifyDtos.next();
			// Bound with the same positions as insert, overwriting the previous row's values on
			// the one prepared statement.
			dbManager.setString(1, prpReinsVerifyDto.getProposalNo());
			dbManager.setString(2, prpReinsVerifyDto.getClassCode());
			dbManager.setString(3, prpReinsVerifyDto.getRiskCode());
			dbManager.setString(4, prpReinsVerifyDto.getCertiType());
			dbManager.setString(5, prpReinsVerifyDto.getCertiNo());
			dbManager.setInt(6, prpReinsVerifyDto.getDangerNo());
			dbManager.setString(7, prpReinsVerifyDto.getReinsIntent());
			dbManager.setString(8, prpReinsVerifyDto.getReinsState());
			dbManager.setString(9, prpReinsVerifyDto.getVerifierCode());
			dbManager.setString(10, prpReinsVerifyDto.getReinsHandleText());
			dbManager.setDateTime(11, prpReinsVerifyDto.getReinsHandleDate());
			dbManager.setString(12, prpReinsVerifyDto.getOperatorCode());
			dbManager.setDateTime(13, prpReinsVerifyDto.getInputDate());
			dbManager.setString(14, prpReinsVerifyDto.getInputTime());
			dbManager.setString(15, prpReinsVerifyDto.getModifierCode());
			dbManager.setDateTime(16, prpReinsVerifyDto.getModifyDate());
			dbManager.setString(17, prpReinsVerifyDto.getModifyTime());
			dbManager.setString(18, prpReinsVerifyDto.getReinsFlag());
			dbManager.setDouble(19, prpReinsVerifyDto.getRetentionRate());
			dbManager.setString(20, prpReinsVerifyDto.getFlag());
			dbManager.setDouble(21, prpReinsVerifyDto.getRetentionValue());

			// Queues the row with its current bindings, so every row must be fully bound before
			// this call.
			dbManager.addBatch();
		}

		// Sends all queued rows in one batch; an empty collection reaches this call with nothing
		// queued.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 根据指定的主键值删除数据库中的相关记录。
	 *
	 * @param certiNo
	 *            主键属性certiNo
	 * @param dangerNo
	 *            主键属性dangerNo
     * @throws Exception
	 */
	public void delete(String certiNo, int dangerNo) throws Exception 
	{
		// Removes at most the one record named by the key pair CertiNo and DangerNo.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM PrpReinsVerify ");

		// Logs the condition with the key values written in, while the executed statement binds
		// them as parameters.
		if (logger.isDebugEnabled())
		{
			StringBuffer bufTemp = new StringBuffer(strSQL.length() * 4);
			bufTemp.append(strSQL);
			bufTemp.append("WHERE ");
			bufTemp.append("CertiNo=").append("'").append(certiNo).append("' AND ");
			bufTemp.append("DangerNo=").append("").append(dangerNo).append("");
			logger.debug(bufTemp.toString());
		}

		strSQL.append("WHERE ");
		strSQL.append("CertiNo = ? And ");
		strSQL.append("DangerNo = ?");
		dbManager.prepareStatement(strSQL.toString());

		// CertiNo is bound as a string and DangerNo as an int, in the same order as the
		// placeholders in the WHERE text.
		dbManager.setString(1, certiNo);
		dbManager.setInt(2, dangerNo);

		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新数据库中对应的记录。
	 *
	 * @param prpReinsVerifyDto
	 *            封装有待更新数据的DTO对象
	 * @throws Exception
	 *             执行更新操作时的所有异常
	 */
	public void update(PrpReinsVerifyDto prpReinsVerifyDto) throws Exception 
	{
		// The SET list leaves out the key columns CertiNo and DangerNo, so the key itself is never
		// changed and every other column is overwritten from the DTO, nulls included.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("UPDATE PrpReinsVerify SET ");
		strSQL.append("ProposalNo = ?, ");
		strSQL.append("ClassCode = ?, ");
		strSQL.append("RiskCode = ?, ");
		strSQL.append("CertiType = ?, ");
		strSQL.append("ReinsIntent = ?, ");
		strSQL.append("ReinsState = ?, ");
		strSQL.append("VerifierCode = ?, ");
		strSQL.append("ReinsHandleText = ?, ");
		strSQL.append("ReinsHandleDate = ?, ");
		strSQL.append("OperatorCode = ?, ");
		strSQL.append("InputDate = ?, ");
		strSQL.append("InputTime = ?, ");
		strSQL.append("ModifierCode = ?, ");
		strSQL.append("ModifyDate = ?, ");
		strSQL.append("ModifyTime = ?, ");
		strSQL.append("ReinsFlag = ?, ");
		strSQL.append("RetentionRate = ?, ");
		strSQL.append("Flag = ?, ");
		strSQL.append("RetentionValue = ? ");

		// The logged text shows only the SET template and the key values, not the new column
		// values.
		if (logger.isDebugEnabled())
		{
			StringBuffer bufTemp = new StringBuffer(strSQL.length() * 4);
			bufTemp.append(strSQL);
			bufTemp.append("WHERE ");
			bufTemp.append("CertiNo=").append("'").append(prpReinsVerifyDto.getCertiNo()).append("' AND ");
			bufTemp.append("DangerNo=").append("").append(prpReinsVerifyDto.getDangerNo()).append("");
			logger.debug(bufTemp.toString());
		}

		strSQL.append("WHERE ");
		strSQL.append("CertiNo = ? And ");
		strSQL.append("DangerNo = ?");
		dbManager.prepareStatement(strSQL.toString());

		// Positions differ from insert because the key columns are missing: ReinsIntent is 7 in
		// insert but 5 here, and the 19 SET values are followed by CertiNo at 20 and DangerNo at
		// 21.
		dbManager.setString(1, prpReinsVerifyDto.getProposalNo());
		dbManager.setString(2, prpReinsVerifyDto.getClassCode());
		dbManager.setString(3, prpReinsVerifyDto.getRiskCode());
		dbManager.setString(4, prpReinsVerifyDto.getCertiType());
		dbManager.setString(5, prpReinsVerifyDto.getReinsIntent());
		dbManager.setString(6, prpReinsVerifyDto.getReinsState());
		dbManager.setString(7, prpReinsVerifyDto.getVerifierCode());
		dbManager.setString(8, prpReinsVerifyDto.getReinsHandleText());
		dbManager.setDateTime(9, prpReinsVerifyDto.getReinsHandleDate());
		dbManager.setString(10, prpReinsVerifyDto.getOperatorCode());
		dbManager.setDateTime(11, prpReinsVerifyDto.getInputDate());
		dbManager.setString(12, prpReinsVerifyDto.getInputTime());
		dbManager.setString(13, prpReinsVerifyDto.getModifierCode());
		dbManager.setDateTime(14, prpReinsVerifyDto.getModifyDate());
		dbManager.setString(15, prpReinsVerifyDto.getModifyTime());
		dbManager.setString(16, prpReinsVerifyDto.getReinsFlag());
		dbManager.setDouble(17, prpReinsVerifyDto.getRetentionRate());
		dbManager.setString(18, prpReinsVerifyDto.getFlag());
		dbManager.setDouble(19, prpReinsVerifyDto.getRetentionValue());
		// The key is read from the same DTO, so a caller has to load or fill CertiNo and DangerNo
		// before calling update.
		dbManager.setString(20, prpReinsVerifyDto.getCertiNo());
		dbManager.setInt(21, prpReinsVerifyDto.getDangerNo());

		// Runs the update; a key that matches no row changes nothing and raises no error here.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 根据主键加载对应的DTO对象，如果数据库中没有对应的记录，则返回空引用（null）。
	 *
	 * @param certiNo
	 *            主键属性certiNo
	 * @param dangerNo
	 *            主键属性dangerNo
	 * @return 根据主键查询到的数据所封装成的DTO对象
	 * @throws Exception
	 *             执行查询操作时的所有异常
	 */
	public PrpReinsVerifyDto findByPrimaryKey(String certiNo, int dangerNo) throws Exception 
	{
		// Selects the same 21 columns in the same order as insert, so the read indices below line
		// up with the insert positions.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("ProposalNo,");
		strSQL.append("ClassCode,");
		strSQL.append("RiskCode,");
		strSQL.append("CertiType,");
		strSQL.append("CertiNo,");
		strSQL.append("DangerNo,");
		strSQL.append("ReinsIntent,");
		strSQL.append("ReinsState,");
		strSQL.append("VerifierCode,");
		strSQL.append("ReinsHandleText,");
		strSQL.append("ReinsHandleDate,");
		strSQL.append("OperatorCode,");
		strSQL.append("InputDate,");
		strSQL.append("InputTime,");
		strSQL.append("ModifierCode,");
		strSQL.append("ModifyDate,");
		strSQL.append("ModifyTime,");
		strSQL.append("ReinsFlag,");
		strSQL.append("RetentionRate,");
		strSQL.append("Flag,");
		strSQL.append("RetentionValue ");
		strSQL.append("FROM PrpReinsVerify ");

		if (logger.isDebugEnabled())
		{
			StringBuffer bufTemp = new StringBuffer(strSQL.length() * 4);
			bufTemp.append(strSQL);
			bufTemp.append("WHERE ");
			bufTemp.append("CertiNo=").append("'").append(certiNo).append("' AND ");
			bufTemp.append("DangerNo=").append("").append(dangerNo).append("");
			logger.debug(bufTemp.toString());
		}

		strSQL.append("WHERE ");
		strSQL.append("CertiNo = ? And ");
		strSQL.append("DangerNo = ?");
		dbManager.prepareStatement(strSQL.toString());

		dbManager.setString(1, certiNo);
		dbManager.setInt(2, dangerNo);

		// Runs the prepared query built from the key pair; only the first row is read below.
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpReinsVerifyDto prpReinsVerifyDto = null;

		// At most one row is expected for a key pair; any further rows are ignored.
		if (resultSet.next())
		{
			prpReinsVerifyDto = new PrpReinsVerifyDto();
			// Values are read by column position, not by name, so the SELECT list order must stay
			// in step with these indices.
			prpReinsVerifyDto.setProposalNo(dbManager.getString(resultSet, 1));
			prpReinsVerifyDto.setClassCode(dbManager.getString(resultSet, 2));
			prpReinsVerifyDto.setRiskCode(dbManager.getString(resultSet, 3));
			prpReinsVerifyDto.setCertiType(dbManager.getString(resultSet, 4));
			prpReinsVerifyDto.setCertiNo(dbManager.getString(resultSet, 5));
			prpReinsVerifyDto.setDangerNo(dbManager.getInt(resultSet, 6));
			prpReinsVerifyDto.setReinsIntent(dbManager.getString(resultSet, 7));
			prpReinsVerifyDto.setReinsState(dbManager.getString(resultSet, 8));
			prpReinsVerifyDto.setVerifierCode(dbManager.getString(resultSet, 9));
			prpReinsVerifyDto.setReinsHandleText(dbManager.getString(resultSet, 10));
			// The three date columns 11, 13 and 16 are read with getDateTime, each with the same
			// first argument 13, while the time columns stay strings.
			prpReinsVerifyDto.setReinsHandleDate(dbManager.getDateTime(resultSet, 13, 11));
			prpReinsVerifyDto.setOperatorCode(dbManager.getString(resultSet, 12));
			prpReinsVerifyDto.setInputDate(dbManager.getDateTime(resultSet, 13, 13));
			prpReinsVerifyDto.setInputTime(dbManager.getString(resultSet, 14));
			prpReinsVerifyDto.setModifierCode(dbManager.getString(resultSet, 15));
			prpReinsVerifyDto.setModifyDate(dbManager.getDateTime(resultSet, 13, 16));
			prpReinsVerifyDto.setModifyTime(dbManager.getString(resultSet, 17));
			prpReinsVerifyDto.setReinsFlag(dbManager.getString(resultSet, 18));
			prpReinsVerifyDto.setRetentionRate(dbManager.getDouble(resultSet, 19));
			prpReinsVerifyDto.setFlag(dbManager.getString(resultSet, 20));
			prpReinsVerifyDto.setRetentionValue(dbManager.getDouble(resultSet, 21));
		}
		else
		{
			// With no matching row the DTO stays null, so callers must test the result before
			// using it.
			logger.info("DBPrpReinsVerifyBase.findByPrimaryKey() failure!");
		}
		// The result set is closed after mapping, and the DTO or null is returned.
		resultSet.close();
		return prpReinsVerifyDto;
	}

	/**
	 * 查询某一区段的数据，返回的数据中每一个元素都封装成了一个DTO对象，所有的DTO对象被放到一个
	 * java.util.Collection的实例中
	 *
	 * @param pageNo
	 *            要查询的页号，小于等于0将获取所有的数据
	 * @param rowsPerPage
	 *            每页包含的记录数
	 * @param strWhereClause
	 *            WHERE字句
	 * @return 数据表中所有的数据所封装成的DTO对象的java.util.Collection的实例
	 * @throws Exception
	 *             执行查询操作时的所有异常
	 */
	public Collection findByConditions(String strWhereClause, int pageNo, int rowsPerPage) throws Exception 
	{
		// Builds the same 21-column SELECT as findByPrimaryKey and then appends the caller's
		// clause after WHERE.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("ProposalNo,");
		strSQL.append("ClassCode,");
		strSQL.append("RiskCode,");
		strSQL.append("CertiType,");
		strSQL.append("CertiNo,");
		strSQL.append("DangerNo,");
		strSQL.append("ReinsIntent,");
		strSQL.append("ReinsState,");
		strSQL.append("VerifierCode,");
		strSQL.append("ReinsHandleText,");
		strSQL.append("ReinsHandleDate,");
		strSQL.append("OperatorCode,");
		strSQL.append("InputDate,");
		strSQL.append("InputTime,");
		strSQL.append("ModifierCode,");
		strSQL.append("ModifyDate,");
		strSQL.append("ModifyTime,");
		strSQL.append("ReinsFlag,");
		strSQL.append("RetentionRate,");
		strSQL.append("Flag,");
		strSQL.append("RetentionValue ");
		strSQL.append("FROM PrpReinsVerify WHERE ");
		// The clause is appended as given, so it must be a complete condition, and an empty string
		// leaves the SQL ending in WHERE; any ordering the caller appends decides which rows fall
		// on which page.
		strSQL.append(strWhereClause);

		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}

		// 查询数据库
		ResultSet resultSet = dbManager.executeQuery(strSQL.toString());
		// Counts the rows read after the skip, so it can be compared with rowsPerPage to end the
		// page.
		int index = 0; // 记录结果集合的大小

		// 跳过前面的记录
		if (pageNo > 1)
		{
			// Skips the rows of the earlier pages: pageNo 3 with rowsPerPage 10 skips 20 rows, so
			// the page holds rows 21 to 30; pageNo 1 or below skips nothing.
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}

		// rowsPerPage is only the starting capacity; 0 from the one-argument overload gives an
		// empty list that grows as needed.
		Collection prpReinsVerifyDtos = new ArrayList(rowsPerPage);
		PrpReinsVerifyDto prpReinsVerifyDto = null;

		while (resultSet.next())
		{
			index++;

			// 如果指定了页号和页面行数则在此进行判断是否超出了查询的范围
			if (pageNo > 0 && index > rowsPerPage)
			{
				break;
			}

			prpReinsVerifyDto = new PrpReinsVerifyDto();

			// Same position-based mapping as findByPrimaryKey, one new DTO per row.
			prpReinsVerifyDto.setProposalNo(dbManager.getString(resultSet, 1));
			prpReinsVerifyDto.setClassCode(dbManager.getString(resultSet, 2));
			prpReinsVerifyDto.setRiskCode(dbManager.getString(resultSet, 3));
			prpReinsVerifyDto.setCertiType(dbManager.getString(resultSet, 4));
			prpReinsVerifyDto.setCertiNo(dbManager.getString(resultSet, 5));
			prpReinsVerifyDto.setDangerNo(dbManager.getInt(resultSet, 6));
			prpReinsVerifyDto.setReinsIntent(dbManager.getString(resultSet, 7));
			prpReinsVerifyDto.setReinsState(dbManager.getString(resultSet, 8));
			prpReinsVerifyDto.setVerifierCode(dbManager.getString(resultSet, 9));
			prpReinsVerifyDto.setReinsHandleText(dbManager.getString(resultSet, 10));
			prpReinsVerifyDto.setReinsHandleDate(dbManager.getDateTime(resultSet, 13, 11));
			prpReinsVerifyDto.setOperatorCode(dbManager.getString(resultSet, 12));
			prpReinsVerifyDto.setInputDate(dbManager.getDateTime(resultSet, 13, 13));
			prpReinsVerifyDto.setInputTime(dbManager.getString(resultSet, 14));
			prpReinsVerifyDto.setModifierCode(dbManager.getString(resultSet, 15));
			prpReinsVerifyDto.setModifyDate(dbManager.getDateTime(resultSet, 13, 16));
			prpReinsVerifyDto.setModifyTime(dbManager.getString(resultSet, 17));
			prpReinsVerifyDto.setReinsFlag(dbManager.getString(resultSet, 18));
			prpReinsVerifyDto.setRetentionRate(dbManager.getDouble(resultSet, 19));
			prpReinsVerifyDto.setFlag(dbManager.getString(resultSet, 20));
			prpReinsVerifyDto.setRetentionValue(dbManager.getDouble(resultSet, 21));

			prpReinsVerifyDtos.add(prpReinsVerifyDto);
		}

		// Closed after the loop, whether it ended at the page limit or at the end of the rows.
		resultSet.close();

		return prpReinsVerifyDtos;
	}

	/**
	 * 查询满足条件的所有数据，返回的数据中每一个元素都封装成了一个DTO对象，所有的DTO对象被放到一个
	 * java.util.Collection的实例中
	 *
	 * @param strWhereClause
	 *            WHERE字句
	 * @return 数据表中所有的数据所封装成的DTO对象的java.util.Collection的实例
	 * @throws Exception
	 *             执行查询操作时的所有异常
	 */
	public Collection findByConditions(String strWhereClause) throws Exception 
	{
		// pageNo 0 turns off both the skip and the page limit, so every row that matches the
		// clause is returned.
		return findByConditions(strWhereClause, 0, 0);
	}

	/**
	 * 删除满足条件的所有数据。
	 *
	 * @param strWhereClause
	 *            WHERE字句
	 * @return 删除的记录数
	 * @throws Exception
	 *             执行删除操作时的所有异常
	 */
	public int deleteByConditions(String strWhereClause) throws Exception 
	{
		// Deletes every row that matches the clause, which is appended unchanged after WHERE.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM PrpReinsVerify WHERE ");
		strSQL.append(strWhereClause);
		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}
		// The statement is not prepared, and the number of rows removed is returned to the caller.
		int nRet = dbManager.executeUpdate(strSQL.toString());

		return nRet;
	}

	/**
	 * 取出所有数据的数量，以便于分页。
	 *
	 * @param strWhereClause
	 *            WHERE字句
	 * @return 满足条件的记录数
	 * @throws Exception
	 *             执行查询操作时的所有异常
	 */
	public int getCount(String strWhereClause) throws Exception 
	{
		// Starts at -1 and is overwritten by the query result before the return.
		int count = -1;

		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("SELECT count(*) FROM PrpReinsVerify WHERE ");
		strSQL.append(strWhereClause);

		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}

		// 查询数据库
		ResultSet resultSet = dbManager.executeQuery(strSQL.toString());
		// A count(*) query without GROUP BY always returns exactly one row, so next() is called
		// without checking its result.
		resultSet.next();
		// Reads the count from column 1; a clause that matches nothing gives 0.
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();

		return count;
	}
}
