/*
 * Reads and writes rows of the FhXReinstTimes table through one DBManager, mapping each row's
 * eight columns to and from FhXReinstTimesDto. Insert, update, delete and key lookup build SQL
 * with ? placeholders and bind values in column order. The condition-based find, delete and count
 * methods instead append a caller-supplied WHERE fragment as is. A row is identified by treatyNo,
 * layerNo, sectionNo and reinstTimes together. The setters take no statement argument, so each
 * method prepares its statement and then binds to it within the same call, and that order must be
 * kept.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXReinstTimesDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhXReinstTimesBase {

	/** DBSQLExecutor */
	protected DBManager dbManager = null;
	
	/** 日志句柄 */
	private static Logger logger = Logger
			.getLogger(DBFhXReinstTimesBase.class);
	
	/**
	 * Stores the manager without checking it; a null manager only fails later, with a
	 * NullPointerException on the first statement or query call.
	 */
	public DBFhXReinstTimesBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	
	/**
	 * 插入一条记录。
	 * 
	 * @param fhXReinstTimesDto
	 *            Dto
	 * @throws Exception
	 *             Exception
	 */
	public void insert(FhXReinstTimesDto fhXReinstTimesDto)
			throws Exception {

		// The column list, the ? placeholders and the setter indexes below share one order, so
		// adding a column means changing all three together.
		StringBuffer sqlBuffer = new StringBuffer(200);

		sqlBuffer.append("INSERT INTO " + "FhXReinstTimes (");
		sqlBuffer.append("treatyNo,");
		sqlBuffer.append("layerNo,");
		sqlBuffer.append("sectionNo,");
		sqlBuffer.append("reinstTimes,");
		sqlBuffer.append("reinstType,");
		sqlBuffer.append("reinstRate,");
		sqlBuffer.append("chargeRate,");
		sqlBuffer.append("flag ");
		sqlBuffer.append(") ");

		// The debug text puts the values in place of the placeholders, quoting string fields and
		// leaving the two double rates bare; a null string field appears as 'null' in quotes; this
		// text is only logged, never executed.
		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("VALUES(");
			debugBuffer.append("'").append(fhXReinstTimesDto.getTreatyNo()).append("',");
			debugBuffer.append("'").append(fhXReinstTimesDto.getLayerNo()).append("',");
			debugBuffer.append("'").append(fhXReinstTimesDto.getSectionNo()).append("',");
			debugBuffer.append("'").append(fhXReinstTimesDto.getReinstTimes()).append("',");
			debugBuffer.append("'").append(fhXReinstTimesDto.getReinstType()).append("',");
			debugBuffer.append("").append(fhXReinstTimesDto.getReinstRate()).append(",");
			debugBuffer.append("").append(fhXReinstTimesDto.getChargeRate()).append(",");
			debugBuffer.append("'").append(fhXReinstTimesDto.getFlag()).append("')");
			logger.debug(debugBuffer.toString());
			}

		// Placeholders are appended only after the debug copy is taken, so the executed SQL binds
		// values rather than embedding them.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?)");

		dbManager.prepareStatement(sqlBuffer.toString());

		// Indexes 1-5 are the string columns, 6 and 7 are reinstRate and chargeRate as doubles,
		// and 8 is flag, in column-list order.
		dbManager.setString(1, fhXReinstTimesDto.getTreatyNo());
		dbManager.setString(2, fhXReinstTimesDto.getLayerNo());
		dbManager.setString(3, fhXReinstTimesDto.getSectionNo());
		dbManager.setString(4, fhXReinstTimesDto.getReinstTimes());
		dbManager.setString(5, fhXReinstTimesDto.getReinstType());
		dbManager.setDouble(6, fhXReinstTimesDto.getReinstRate());
		dbManager.setDouble(7, fhXReinstTimesDto.getChargeRate());
		dbManager.setString(8, fhXReinstTimesDto.getFlag());
		dbManager.executePreparedUpdate();

	}

	/**
	 * 批量插入记录。
	 * 
	 * @param fhXReinstTimesDtos
	 *            Collection
	 * @throws Exception
	 *             Exception
	 */
	public void insertAll(Collection fhXReinstTimesDtos) throws Exception {

		// Same columns and placeholders as insert, but the statement is prepared once and reused
		// for every element.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO " + "FhXReinstTimes (");
		sqlBuffer.append("treatyNo,");
		sqlBuffer.append("layerNo,");
		sqlBuffer.append("sectionNo,");
		sqlBuffer.append("reinstTimes,");
		sqlBuffer.append("reinstType,");
		sqlBuffer.append("reinstRate,");
		sqlBuffer.append("chargeRate,");
		sqlBuffer.append("flag ");
		sqlBuffer.append(") ");
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?)");

		// Only the placeholder SQL is logged, because the values change with each element.
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		dbManager.prepareStatement(sqlBuffer.toString());

		FhXReinstTimesDto fhXReinstTimesDto = null;
		// Each element must be a FhXReinstTimesDto or the cast throws ClassCastException; a null
		// collection throws NullPointerException at iterator().
		for (Iterator i = fhXReinstTimesDtos.iterator(); i.hasNext();) {
			fhXReinstTimesDto = (FhXReinstTimesDto) i.next();

			dbManager.setString(1, fhXReinstTimesDto.getTreatyNo());
			dbManager.setString(2, fhXReinstTimesDto.getLayerNo());
			dbManager.setString(3, fhXReinstTimesDto.getSectionNo());
			dbManager.setString(4, fhXReinstTimesDto.getReinstTimes());
			dbManager.setString(5, fhXReinstTimesDto.getReinstType());
			dbManager.setDouble(6, fhXReinstTimesDto.getReinstRate());
			dbManager.setDouble(7, fhXReinstTimesDto.getChargeRate());
			dbManager.setString(8, fhXReinstTimesDto.getFlag());
			// addBatch queues the current bindings; nothing is sent until the batch is executed
			// after the loop.
			dbManager.addBatch();
		}

		// Sends every queued row in one batch call, e.g. three DTOs give three queued inserts run
		// together.
		dbManager.executePreparedUpdateBatch();

	}

	/**
	 * 删除一条记录。
	 *
	 * @param treatyNo
	 *            treatyNo
	 * @param layerNo
	 *            layerNo
	 * @param sectionNo
	 *            sectionNo
	 * @param reinstTimes
	 *            reinstTimes
	 * @throws Exception
	 *             Exception
	 */
	public void delete(String treatyNo, String layerNo, String sectionNo,
			String reinstTimes) throws Exception {

		// The WHERE clause needs all four key parts, so a value must be given for every
		// placeholder even when only some parts matter.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM FhXReinstTimes ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("WHERE ");
			debugBuffer.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
			debugBuffer.append("layerNo=").append("'").append(layerNo).append("' AND ");
			debugBuffer.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
			debugBuffer.append("reinstTimes=").append("'").append(reinstTimes).append("'");
			logger.debug(debugBuffer.toString());
			}

		sqlBuffer.append("WHERE ");
		sqlBuffer.append("treatyNo = ? And ");
		sqlBuffer.append("layerNo = ? And ");
		sqlBuffer.append("sectionNo = ? And ");
		sqlBuffer.append("reinstTimes = ?");

		dbManager.prepareStatement(sqlBuffer.toString());

		// Binding order 1-4 follows treatyNo, layerNo, sectionNo, reinstTimes as they appear in
		// the WHERE clause.
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, layerNo);
		dbManager.setString(3, sectionNo);
		dbManager.setString(4, reinstTimes);
		dbManager.executePreparedUpdate();

	}

	/**
	 * 修改一条记录。
	 * 
	 * @param fhXReinstTimesDto
	 *            Dto
	 * @throws Exception
	 *             Exception
	 */
	public void update(FhXReinstTimesDto fhXReinstTimesDto)
			throws Exception {

		// Only reinstType, reinstRate, chargeRate and flag are changed; the four key columns only
		// locate the row, so this method cannot change a key.
		StringBuffer sqlBuffer = new StringBuffer(200);

		sqlBuffer.append("UPDATE " + "FhXReinstTimes SET ");
		sqlBuffer.append("reinstType = ?, ");
		sqlBuffer.append("reinstRate = ?, ");
		sqlBuffer.append("chargeRate = ?, ");
		sqlBuffer.append("flag = ? ");

		// The debug text is built separately rather than copied from sqlBuffer, so it has to be
		// kept in step with the SET list by hand.
		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
		    debugBuffer.append("UPDATE ").append("FhXReinstTimes SET ");
		    debugBuffer.append("reinstType = '"+fhXReinstTimesDto.getReinstType()+"', ");
		    debugBuffer.append("reinstRate = "+fhXReinstTimesDto.getReinstRate()+", ");
		    debugBuffer.append("chargeRate = "+fhXReinstTimesDto.getChargeRate()+", ");
		    debugBuffer.append("flag = '"+fhXReinstTimesDto.getFlag()+"' ");
			debugBuffer.append("WHERE ");
			debugBuffer.append("treatyNo=").append("'").append(fhXReinstTimesDto.getTreatyNo()).append("' AND ");
			debugBuffer.append("layerNo=").append("'").append(fhXReinstTimesDto.getLayerNo()).append("' AND ");
			debugBuffer.append("sectionNo=").append("'").append(fhXReinstTimesDto.getSectionNo()).append("' AND ");
			debugBuffer.append("reinstTimes=").append("'").append(fhXReinstTimesDto.getReinstTimes()).append("'");
			logger.debug(debugBuffer.toString());
			}

		sqlBuffer.append("WHERE ");
		sqlBuffer.append("treatyNo = ? And ");
		sqlBuffer.append("layerNo = ? And ");
		sqlBuffer.append("sectionNo = ? And ");
		sqlBuffer.append("reinstTimes = ?");

		dbManager.prepareStatement(sqlBuffer.toString());

		// SET values take indexes 1-4 and key values 5-8, matching the placeholder order in the
		// final SQL; swapping the groups would write key values into data columns.
		dbManager.setString(1, fhXReinstTimesDto.getReinstType());
		dbManager.setDouble(2, fhXReinstTimesDto.getReinstRate());
		dbManager.setDouble(3, fhXReinstTimesDto.getChargeRate());
		dbManager.setString(4, fhXReinstTimesDto.getFlag());
		dbManager.setString(5, fhXReinstTimesDto.getTreatyNo());
		dbManager.setString(6, fhXReinstTimesDto.getLayerNo());
		dbManager.setString(7, fhXReinstTimesDto.getSectionNo());
		dbManager.setString(8, fhXReinstTimesDto.getReinstTimes());
		dbManager.executePreparedUpdate();

	}

	/**
	 * 根据主键查询记录。
	 * 
	 * @param treatyNo
	 *            treatyNo
	 * @param layerNo
	 *            layerNo
	 * @param sectionNo
	 *            sectionNo
	 * @param reinstTimes
	 *            reinstTimes
	 * @return Dto
	 * @throws Exception
	 *             Exception
	 */
	public FhXReinstTimesDto findByPrimaryKey(String treatyNo, String layerNo,
			String sectionNo, String reinstTimes) throws Exception {

		// The select list order fixes the column indexes 1-8 used when reading the result below.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("treatyNo,");
		sqlBuffer.append("layerNo,");
		sqlBuffer.append("sectionNo,");
		sqlBuffer.append("reinstTimes,");
		sqlBuffer.append("reinstType,");
		sqlBuffer.append("reinstRate,");
		sqlBuffer.append("chargeRate,");
		sqlBuffer.append("flag ");
		sqlBuffer.append("FROM FhXReinstTimes ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("WHERE ");
			debugBuffer.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
			debugBuffer.append("layerNo=").append("'").append(layerNo).append("' AND ");
			debugBuffer.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
			debugBuffer.append("reinstTimes=").append("'").append(reinstTimes).append("'");
			logger.debug(debugBuffer.toString());
			}

		sqlBuffer.append("WHERE ");
		sqlBuffer.append("treatyNo = ? And ");
		sqlBuffer.append("layerNo = ? And ");
		sqlBuffer.append("sectionNo = ? And ");
		sqlBuffer.append("reinstTimes = ?");
		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1, treatyNo);
		dbManager.setString(2, layerNo);
		dbManager.setString(3, sectionNo);
		dbManager.setString(4, reinstTimes);
		ResultSet resultSet = dbManager.executePreparedQuery();

		// Stays null when no row matches, which is how the caller learns the key is absent.
		FhXReinstTimesDto fhXReinstTimesDto = null;

		// Only the first row is read, and the result set is closed right after.
		if (resultSet.next()) {
			fhXReinstTimesDto = new FhXReinstTimesDto();
			fhXReinstTimesDto.setTreatyNo(dbManager.getString(resultSet, 1));
			fhXReinstTimesDto.setLayerNo(dbManager.getString(resultSet, 2));
			fhXReinstTimesDto.setSectionNo(dbManager.getString(resultSet, 3));
			fhXReinstTimesDto.setReinstTimes(dbManager.getString(resultSet, 4));
			fhXReinstTimesDto.setReinstType(dbManager.getString(resultSet, 5));
			// Rates are read with getDouble at 6 and 7, mirroring the setDouble calls in insert.
			fhXReinstTimesDto.setReinstRate(dbManager.getDouble(resultSet, 6));
			fhXReinstTimesDto.setChargeRate(dbManager.getDouble(resultSet, 7));
			fhXReinstTimesDto.setFlag(dbManager.getString(resultSet, 8));
		}

		resultSet.close();

		return fhXReinstTimesDto;
	}

	/**
	 * 根据查询条件查询记录的，指定查询页号的和每页显示条数。
	 * 
	 * @param conditions
	 *            conditions
	 * @param pageNo
	 *            pageNo
	 * @param rowsPerPage
	 *            rowsPerPage
	 * @return Collection
	 * @throws Exception
	 *             Exception
	 */
	public Collection findByConditions(String conditions, final int pageNo,
			final int rowsPerPage) throws Exception {

		// conditions follows WHERE directly with no placeholders, so it must be a complete SQL
		// predicate; anything after it, such as an ORDER BY, must also come from this string.
		StringBuffer sqlBuffer = new StringBuffer(200);

		sqlBuffer.append("SELECT ");
		sqlBuffer.append("treatyNo,");
		sqlBuffer.append("layerNo,");
		sqlBuffer.append("sectionNo,");
		sqlBuffer.append("reinstTimes,");
		sqlBuffer.append("reinstType,");
		sqlBuffer.append("reinstRate,");
		sqlBuffer.append("chargeRate,");
		sqlBuffer.append("flag ");
		sqlBuffer.append("FROM FhXReinstTimes WHERE ");

		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

		// count numbers the rows read after positioning, starting at 1.
		int count = 0;

		// For pageNo 2 or more, dbManager.locate is called with rowsPerPage*(pageNo-1), e.g.
		// pageNo 3 with 10 per page gives 20, so the page should begin at row 21; pages 0 and 1
		// start at the first row.
		if (pageNo > 1) {
			//定位
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}

		// rowsPerPage is only a capacity hint here; 0 is accepted, but a negative value makes
		// ArrayList throw IllegalArgumentException.
		Collection collection = new ArrayList(rowsPerPage);

		FhXReinstTimesDto fhXReinstTimesDto = null;

		// 输出查询结果
		while (resultSet.next()) {
			count++;
			// With a positive pageNo the loop stops on reading row rowsPerPage+1, e.g. the 11th
			// row for 10 per page, so at most rowsPerPage DTOs are kept; rowsPerPage 0 then gives
			// an empty list, while pageNo 0 or below returns every remaining row.
			if (pageNo > 0 && count > rowsPerPage) { //仅分页查询
				break;
			}
			fhXReinstTimesDto = new FhXReinstTimesDto();

			fhXReinstTimesDto.setTreatyNo(dbManager.getString(resultSet, 1));
			fhXReinstTimesDto.setLayerNo(dbManager.getString(resultSet, 2));
			fhXReinstTimesDto.setSectionNo(dbManager.getString(resultSet, 3));
			fhXReinstTimesDto.setReinstTimes(dbManager.getString(resultSet, 4));
			fhXReinstTimesDto.setReinstType(dbManager.getString(resultSet, 5));
			fhXReinstTimesDto.setReinstRate(dbManager.getDouble(resultSet, 6));
			fhXReinstTimesDto.setChargeRate(dbManager.getDouble(resultSet, 7));
			fhXReinstTimesDto.setFlag(dbManager.getString(resultSet, 8));

			collection.add(fhXReinstTimesDto);
		}

		resultSet.close();

		return collection;
	}

	/**
	 * 根据查询条件查询记录的，。
	 * 
	 * @param conditions
	 *            conditions
	 * @return Collection
	 * @throws Exception
	 *             Exception
	 */
	public Collection findByConditions(String conditions)
			throws Exception {
		// pageNo 0 turns off both the positioning and the row limit, so every matching row is
		// returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 根据查询条件删除记录。
	 * 
	 * @param conditions
	 *            conditions
	 * @return 被删除的记录数
	 * @throws Exception
	 *             Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {

		// The predicate is appended after WHERE as is; the returned count is what executeUpdate
		// reports, and it is 0 when nothing matches.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM FhXReinstTimes WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		int count = dbManager.executeUpdate(sqlBuffer.toString());

		return count;
	}

	/**
	 * 返回结果集的总数。
	 * 
	 * @param conditions
	 *            conditions
	 * @return 结果集的总数
	 * @throws Exception
	 *             Exception
	 */
	public int getCount(String conditions) throws Exception {

		// -1 is always overwritten before the return; it never reaches the caller.
		int count = -1;

		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("SELECT count(*) FROM FhXReinstTimes WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// count(*) yields exactly one row even when nothing matches, so next() is called without
		// checking its result, and zero matches give 0.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();

		return count;
	}
	
}
