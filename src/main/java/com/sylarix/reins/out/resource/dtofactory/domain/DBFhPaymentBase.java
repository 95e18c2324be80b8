/*
 * Reads and writes rows of the FhPayment table through a shared DBManager, mapping the eight
 * columns to and from a FhPaymentDto by position. Each method builds its SQL in a StringBuffer and
 * then sends it to the DBManager. Keyed calls prepare a statement, bind values and execute it.
 * Condition-based calls pass caller-supplied WHERE text straight to executeQuery or executeUpdate.
 * A row is identified by TreatyNo, RepolicyNo and PayCode together, and the column order in every
 * SELECT must match the positional getters used to fill the DTO.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhPaymentDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhPaymentBase {
	
	/**
	 * Set by the constructor and used by every method; within each method the calls on it always
	 * run in the order prepare, bind, then execute.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBFhPaymentBase.class);

	public DBFhPaymentBase(DBManager dbm) {
		dbManager = dbm;
	}
	
	public void insert(FhPaymentDto dto) throws Exception 
	{
		StringBuffer strBufSQL = new StringBuffer(200);

		strBufSQL.append("INSERT INTO FhPayment (");

		strBufSQL.append("TreatyNo,");
		strBufSQL.append("RepolicyNo,");
		strBufSQL.append("PayCode,");
		strBufSQL.append("PayName,");
		strBufSQL.append("Currency,");
		strBufSQL.append("PayPremium,");
		strBufSQL.append("Remarks,");
		strBufSQL.append("Flag ");

		strBufSQL.append(") ");

		// Builds a debug-only copy of the statement with the values quoted inline so the log shows
		// readable SQL; the executed statement still uses placeholders. PayPremium is appended
		// without quotes because it is bound as a number.
		if (logger.isDebugEnabled()) {
			StringBuffer tempBufSQL = new StringBuffer(strBufSQL.length() * 4);
			tempBufSQL.append(strBufSQL);
			tempBufSQL.append("VALUES(");

			tempBufSQL.append("'").append(dto.getTreatyNo()).append("',");
			tempBufSQL.append("'").append(dto.getRepolicyNo()).append("',");
			tempBufSQL.append("'").append(dto.getPayCode()).append("',");
			tempBufSQL.append("'").append(dto.getPayName()).append("',");
			tempBufSQL.append("'").append(dto.getCurrency()).append("',");
			tempBufSQL.append("").append(dto.getPayPremium()).append(",");
			tempBufSQL.append("'").append(dto.getRemarks()).append("',");
			tempBufSQL.append("'").append(dto.getFlag()).append("')");

			logger.debug(tempBufSQL.toString());
		}

		// The eight placeholders are bound as 1 to 8 below in the same order as the column list,
		// so adding a column means changing both.
		strBufSQL.append("VALUES(?,?,?,?,?,?,?,?)");

		dbManager.prepareStatement(strBufSQL.toString());

		dbManager.setString(1, dto.getTreatyNo());
		dbManager.setString(2, dto.getRepolicyNo());
		dbManager.setString(3, dto.getPayCode());
		dbManager.setString(4, dto.getPayName());
		dbManager.setString(5, dto.getCurrency());
		dbManager.setDouble(6, dto.getPayPremium());
		dbManager.setString(7, dto.getRemarks());
		dbManager.setString(8, dto.getFlag());

		dbManager.executePreparedUpdate();

	}

	/**
	 * 批量持久化添加
	 * 
	 * Collection FhPaymentDto 集合
	 */
	public void insertAll(Collection coll) throws Exception 
	{
		StringBuffer strBufSQL = new StringBuffer(200);

		strBufSQL.append("INSERT INTO FhPayment (");

		strBufSQL.append("TreatyNo,");
		strBufSQL.append("RepolicyNo,");
		strBufSQL.append("PayCode,");
		strBufSQL.append("PayName,");
		strBufSQL.append("Currency,");
		strBufSQL.append("PayPremium,");
		strBufSQL.append("Remarks,");
		strBufSQL.append("Flag ");

		strBufSQL.append(") ");
		// The placeholders are appended before logging, so the batch debug line shows question
		// marks and not the values.
		strBufSQL.append("VALUES(?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled())
		{
			logger.debug(strBufSQL.toString());
		}

		// The statement is prepared once; the loop rebinds all eight parameters for each element
		// and queues them with addBatch, and they run together at the end.
		dbManager.prepareStatement(strBufSQL.toString());

		Iterator iterator = coll.iterator();

		while (iterator.hasNext()) {
			// Every element must be a FhPaymentDto, or the cast throws before any queued row is
			// executed.
			FhPaymentDto dto = (FhPaymentDto) iterator.next();

			dbManager.setString(1, dto.getTreatyNo());
			dbManager.setString(2, dto.getRepolicyNo());
			dbManager.setString(3, dto.getPayCode());
			dbManager.setString(4, dto.getPayName());
			dbManager.setString(5, dto.getCurrency());
			dbManager.setDouble(6, dto.getPayPremium());
			dbManager.setString(7, dto.getRemarks());
			dbManager.setString(8, dto.getFlag());

			dbManager.addBatch();
		}

		// With an empty collection nothing is queued, but the batch execute is still called.
		dbManager.executePreparedUpdateBatch();

	}

	public void delete(String TreatyNo,String RepolicyNo,String PayCode) throws Exception 
	{
		StringBuffer strBufSQL = new StringBuffer(100);

		strBufSQL.append("DELETE FROM FhPayment ");

		if (logger.isDebugEnabled()) {
			StringBuffer tempBufSQL = new StringBuffer(strBufSQL.length() * 4);
			tempBufSQL.append(strBufSQL);
			tempBufSQL.append("WHERE ");

			tempBufSQL.append("TreatyNo=").append("'").append(TreatyNo).append("' AND ");
			tempBufSQL.append("RepolicyNo=").append("'").append(RepolicyNo).append("' AND ");
			tempBufSQL.append("PayCode=").append("'").append(PayCode).append("'");

			logger.debug(tempBufSQL.toString());
		}

		// The key placeholders are bound as 1 to 3 in the order TreatyNo, RepolicyNo, PayCode.
		strBufSQL.append("WHERE ");
		strBufSQL.append("TreatyNo = ? And ");
		strBufSQL.append("RepolicyNo = ? And ");
		strBufSQL.append("PayCode = ?");

		dbManager.prepareStatement(strBufSQL.toString());

		dbManager.setString(1, TreatyNo);
		dbManager.setString(2, RepolicyNo);
		dbManager.setString(3, PayCode);

		dbManager.executePreparedUpdate();

	}

	/**
	 * 按主键持久化更新
	 * 
	 * FhPaymentDto 待更新的记录
	 */
	public void update(FhPaymentDto dto) throws Exception 
	{
		StringBuffer strBufSQL = new StringBuffer(200);

		strBufSQL.append("UPDATE FhPayment SET ");

		// The key columns are left out of SET, so only the five non-key columns change.
		strBufSQL.append("PayName = ?, ");
		strBufSQL.append("Currency = ?, ");
		strBufSQL.append("PayPremium = ?, ");
		strBufSQL.append("Remarks = ?, ");
		strBufSQL.append("Flag = ? ");

		if (logger.isDebugEnabled())
		{
			StringBuffer tempBufSQL = new StringBuffer(strBufSQL.length() * 4);
			tempBufSQL.append(strBufSQL);
			tempBufSQL.append("WHERE ");

			tempBufSQL.append("TreatyNo=").append("'").append(dto.getTreatyNo()).append("' AND ");
			tempBufSQL.append("RepolicyNo=").append("'").append(dto.getRepolicyNo()).append("' AND ");
			tempBufSQL.append("PayCode=").append("'").append(dto.getPayCode()).append("'");

			logger.debug(tempBufSQL.toString());
		}

		strBufSQL.append("WHERE ");
		strBufSQL.append("TreatyNo = ? And ");
		strBufSQL.append("RepolicyNo = ? And ");
		strBufSQL.append("PayCode = ?");

		dbManager.prepareStatement(strBufSQL.toString());

		// The SET values take indexes 1 to 5 and the key takes 6 to 8, because the WHERE
		// placeholders follow the SET placeholders in the SQL text.
		dbManager.setString(1, dto.getPayName());
		dbManager.setString(2, dto.getCurrency());
		dbManager.setDouble(3, dto.getPayPremium());
		dbManager.setString(4, dto.getRemarks());
		dbManager.setString(5, dto.getFlag());
		dbManager.setString(6, dto.getTreatyNo());
		dbManager.setString(7, dto.getRepolicyNo());
		dbManager.setString(8, dto.getPayCode());

		dbManager.executePreparedUpdate();

	}

	/**
	 * 持久化查找方法
	 * 
	 */

	public FhPaymentDto findByPrimaryKey(String TreatyNo,String RepolicyNo,String PayCode) throws Exception 
	{
		StringBuffer strBufSQL = new StringBuffer(200);

		FhPaymentDto dto = null;

		strBufSQL.append("SELECT ");

		strBufSQL.append("TreatyNo,");
		strBufSQL.append("RepolicyNo,");
		strBufSQL.append("PayCode,");
		strBufSQL.append("PayName,");
		strBufSQL.append("Currency,");
		strBufSQL.append("PayPremium,");
		strBufSQL.append("Remarks,");
		strBufSQL.append("Flag ");

		strBufSQL.append("FROM FhPayment ");

		if (logger.isDebugEnabled()) {
			StringBuffer tempBufSQL = new StringBuffer(strBufSQL.length() * 4);
			tempBufSQL.append(strBufSQL);
			tempBufSQL.append("WHERE ");

			tempBufSQL.append("TreatyNo=").append("'").append(TreatyNo).append("' AND ");
			tempBufSQL.append("RepolicyNo=").append("'").append(RepolicyNo).append("' AND ");
			tempBufSQL.append("PayCode=").append("'").append(PayCode).append("'");

			logger.debug(tempBufSQL.toString());
		}

		strBufSQL.append("WHERE ");
		strBufSQL.append("TreatyNo = ? And ");
		strBufSQL.append("RepolicyNo = ? And ");
		strBufSQL.append("PayCode = ?");

		dbManager.prepareStatement(strBufSQL.toString());

		dbManager.setString(1, TreatyNo);
		dbManager.setString(2, RepolicyNo);
		dbManager.setString(3, PayCode);

		ResultSet rs = dbManager.executePreparedQuery();

		// Only the first matching row is mapped; when no row matches, the method logs at info
		// level and returns null.
		if (rs.next()) {
			dto = new FhPaymentDto();

			dto.setTreatyNo(dbManager.getString(rs, 1));
			dto.setRepolicyNo(dbManager.getString(rs, 2));
			dto.setPayCode(dbManager.getString(rs, 3));
			dto.setPayName(dbManager.getString(rs, 4));
			dto.setCurrency(dbManager.getString(rs, 5));
			dto.setPayPremium(dbManager.getDouble(rs, 6));
			dto.setRemarks(dbManager.getString(rs, 7));
			dto.setFlag(dbManager.getString(rs, 8));

		} else {
			logger.info("DBFhPaymentBase.findByPrimaryKey() failure!");
		}

		rs.close();

		return dto;
	}

	/**
	 * 按条件查询
	 * 
	 * contition 查询条件 pageNO 当前第几页 rowsPerPage 每页几行 Collection
	 */
	public Collection findByConditions(String conditions, int pageNO,
			int rowsPerPage) throws Exception
	{
		StringBuffer strBufSQL = new StringBuffer(200);

		strBufSQL.append("SELECT ");

		strBufSQL.append("TreatyNo,");
		strBufSQL.append("RepolicyNo,");
		strBufSQL.append("PayCode,");
		strBufSQL.append("PayName,");
		strBufSQL.append("Currency,");
		strBufSQL.append("PayPremium,");
		strBufSQL.append("Remarks,");
		strBufSQL.append("Flag ");

		strBufSQL.append("FROM FhPayment WHERE ");

		// The conditions string is appended verbatim after WHERE and nothing follows it, so it
		// must be a complete predicate on its own.
		strBufSQL.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBufSQL.toString());
		}

		ResultSet rs = dbManager.executeQuery(strBufSQL.toString());
		int counter = 0;
		// Paging skips the earlier pages. For example, pageNO 3 with rowsPerPage 10 skips 20 rows
		// and returns rows 21 to 30. Pages 0 and 1 skip nothing.
		if (pageNO > 1)
		{
			dbManager.locate(rs, (pageNO - 1) * rowsPerPage);
		}

		// rowsPerPage is only the initial capacity; in the unpaged call it is 0 and the list grows
		// as rows are added.
		Collection coll = new ArrayList(rowsPerPage);
		FhPaymentDto dto = null;
		while (rs.next()) {
			counter++;
			// The counter counts rows read after the skip, and the loop stops at row rowsPerPage
			// plus one. When pageNO is 0 the limit is off and every remaining row is returned.
			if (pageNO > 0 && counter > rowsPerPage) {
				break;
			}

			dto = new FhPaymentDto();

			dto.setTreatyNo(dbManager.getString(rs, 1));
			dto.setRepolicyNo(dbManager.getString(rs, 2));
			dto.setPayCode(dbManager.getString(rs, 3));
			dto.setPayName(dbManager.getString(rs, 4));
			dto.setCurrency(dbManager.getString(rs, 5));
			dto.setPayPremium(dbManager.getDouble(rs, 6));
			dto.setRemarks(dbManager.getString(rs, 7));
			dto.setFlag(dbManager.getString(rs, 8));

			coll.add(dto);
		}
		rs.close();
		return coll;
	}

	/**
	 * 按条件查询
	 * 
	 * contition 查询条件 Collection
	 */
	public Collection findByConditions(String conditions) throws Exception 
	{
		// Passing pageNO 0 disables both the skip and the row limit, so all matching rows are
		// returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 按条件删除
	 * 
	 * contition 查询条件 删除记录数
	 */
	public int deleteByConditions(String conditions) throws Exception
	{
		StringBuffer strBufSQL = new StringBuffer(100);
		strBufSQL.append("DELETE FROM FhPayment WHERE ");
		strBufSQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strBufSQL.toString());
		}
		// Returns the number of rows affected, as reported by executeUpdate.
		int iResult = dbManager.executeUpdate(strBufSQL.toString());

		return iResult;
	}

	/**
	 * 按条件查询，得到查询记录总数
	 * 
	 * contition 查询条件 查询记录总数
	 */
	public int getCount(String conditions) throws Exception 
	{
		// The -1 is always overwritten by the count read below.
		int iCount = -1;

		StringBuffer strBufSQL = new StringBuffer(100);

		strBufSQL.append("SELECT count(*) FROM FhPayment WHERE ");

		strBufSQL.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBufSQL.toString());
		}
		ResultSet rs = dbManager.executeQuery(strBufSQL.toString());

		// count(*) with no GROUP BY yields exactly one row, so only the first row is read.
		rs.next();

		iCount = dbManager.getInt(rs, 1);

		rs.close();

		return iCount;

	}

}
