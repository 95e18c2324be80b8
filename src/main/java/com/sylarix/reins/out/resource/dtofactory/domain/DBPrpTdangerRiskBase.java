/*
 * Reads and writes rows of the PrpTdangerRisk table through a DBManager supplied at construction,
 * mapping each row's eleven columns to and from a PrpTdangerRiskDto in one fixed column order.
 * Rows are keyed by ProposalNo, DangerNo and SerialNo. The methods insert, update, delete and
 * findByPrimaryKey bind those key values as statement parameters, while findByConditions,
 * deleteByConditions and getCount append a WHERE body written by the caller. Every method builds
 * its SQL text, prepares or runs it on the shared dbManager, and query methods close their result
 * set before returning.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpTdangerRiskBase {
	/**
	 * Set once by the constructor and used by every method; this class never closes it.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBPrpTdangerRiskBase.class);

	/**
	 * Stores dbMgr without checking it, so a null here only shows up as a NullPointerException
	 * when a method first uses dbManager.
	 */
	public DBPrpTdangerRiskBase(DBManager dbMgr) {
		dbManager = dbMgr;
	}

	/**
	 * Writes one row. Placeholders 1 to 11 must follow the column list above, with DangerNo,
	 * SerialNo and ItemValue bound as ints and the rest as strings.
	 */
	public void insert(PrpTdangerRiskDto prpTdangerRiskDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpTdangerRisk (");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("SerialNo,");
		sql.append("RiskClass,");

		sql.append("RiskClassDesc,");
		sql.append("BusinessDesc,");
		sql.append("Business,");
		sql.append("ItemCode,");

		sql.append("ItemName,");
		sql.append("ItemValue,");
		sql.append("Flag ");
		sql.append(") ");
		// The logged VALUES text is only for reading: string fields are quoted and numeric ones
		// are not, e.g. ('P1',2,3,'A',...). The statement actually run uses the placeholders bound
		// below.
		if(logger.isDebugEnabled()){
			StringBuffer values = new StringBuffer(sql.length()*4);
			values.append(sql.toString());
			values.append("VALUES(");
			values.append("'").append(prpTdangerRiskDto.getProposalNo()).append("',");
			values.append("").append(prpTdangerRiskDto.getDangerNo()).append(",");
			values.append("").append(prpTdangerRiskDto.getSerialNo()).append(",");
			values.append("'").append(prpTdangerRiskDto.getRiskClass()).append("',");

			values.append("'").append(prpTdangerRiskDto.getRiskClassDesc()).append("',");
			values.append("'").append(prpTdangerRiskDto.getBusinessDesc()).append("',");
			values.append("'").append(prpTdangerRiskDto.getBusiness()).append("',");
			values.append("'").append(prpTdangerRiskDto.getItemCode()).append("',");

			values.append("'").append(prpTdangerRiskDto.getItemName()).append("',");
			values.append("").append(prpTdangerRiskDto.getItemValue()).append(",");
			values.append("'").append(prpTdangerRiskDto.getFlag()).append("')");
			logger.debug(values.toString());
		}

		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");

		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, prpTdangerRiskDto.getProposalNo());
		dbManager.setInt(2, prpTdangerRiskDto.getDangerNo());
		dbManager.setInt(3, prpTdangerRiskDto.getSerialNo());
		dbManager.setString(4, prpTdangerRiskDto.getRiskClass());

		dbManager.setString(5, prpTdangerRiskDto.getRiskClassDesc());
		dbManager.setString(6, prpTdangerRiskDto.getBusinessDesc());
		dbManager.setString(7, prpTdangerRiskDto.getBusiness());
		dbManager.setString(8, prpTdangerRiskDto.getItemCode());

		dbManager.setString(9, prpTdangerRiskDto.getItemName());
		dbManager.setInt(10, prpTdangerRiskDto.getItemValue());
		dbManager.setString(11, prpTdangerRiskDto.getFlag());

		dbManager.executePreparedUpdate();
	}

	/**
	 * Prepares the statement once, adds one batch entry per element, then runs the whole batch in
	 * a single call. Every element must be a PrpTdangerRiskDto or the cast throws
	 * ClassCastException partway through. An empty collection adds no entries but still reaches
	 * executePreparedUpdateBatch.
	 */
	public void insertAll(Collection prpTdangerRiskDtoSet) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpTdangerRisk (");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("SerialNo,");
		sql.append("RiskClass,");

		sql.append("RiskClassDesc,");
		sql.append("BusinessDesc,");
		sql.append("Business,");
		sql.append("ItemCode,");

		sql.append("ItemName,");
		sql.append("ItemValue,");
		sql.append("Flag ");
		sql.append(") ");

		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");

		// Only the placeholder SQL is logged here, because the bound values differ for each batch
		// entry.
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}

		dbManager.prepareStatement(sql.toString());
		Iterator iterator = prpTdangerRiskDtoSet.iterator();
		PrpTdangerRiskDto prpTdangerRiskDto;
		while (iterator.hasNext()) {
			prpTdangerRiskDto = (PrpTdangerRiskDto)iterator.next();

			dbManager.setString(1, prpTdangerRiskDto.getProposalNo());
			dbManager.setInt(2, prpTdangerRiskDto.getDangerNo());
			dbManager.setInt(3, prpTdangerRiskDto.getSerialNo());
			dbManager.setString(4, prpTdangerRiskDto.getRiskClass());

			dbManager.setString(5, prpTdangerRiskDto.getRiskClassDesc());
			dbManager.setString(6, prpTdangerRiskDto.getBusinessDesc());
			dbManager.setString(7, prpTdangerRiskDto.getBusiness());
			dbManager.setString(8, prpTdangerRiskDto.getItemCode());

			dbManager.setString(9, prpTdangerRiskDto.getItemName());
			dbManager.setInt(10, prpTdangerRiskDto.getItemValue());
			dbManager.setString(11, prpTdangerRiskDto.getFlag());

			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * The three key conditions are joined with AND, so a row is removed only when ProposalNo,
	 * DangerNo and SerialNo all match.
	 */
	public void delete(String proposalNo, int dangerNo, int serialNo) throws Exception {
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM PrpTdangerRisk ");
		if(logger.isDebugEnabled()){
			StringBuffer values = new StringBuffer(sql.length()*4);
			values.append(sql.toString());
			values.append("WHERE ");
			values.append("ProposalNo=").append("'").append(proposalNo).append("' AND ");
			values.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			values.append("SerialNo=").append("").append(serialNo).append("");
			logger.debug(values.toString());
		}

		sql.append("WHERE ");
		sql.append("ProposalNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SerialNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, proposalNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Overwrites the eight non-key columns of the row whose key matches the DTO's ProposalNo,
	 * DangerNo and SerialNo; the key columns themselves are never changed.
	 */
	public void update(PrpTdangerRiskDto prpTdangerRiskDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		sql.append("UPDATE PrpTdangerRisk SET ");
		sql.append("RiskClass = ?, ");

		sql.append("RiskClassDesc = ?, ");
		sql.append("BusinessDesc = ?, ");
		sql.append("Business = ?, ");
		sql.append("ItemCode = ?, ");

		sql.append("ItemName = ?, ");
		sql.append("ItemValue = ?, ");
		sql.append("Flag = ? ");
		if(logger.isDebugEnabled()){
			StringBuffer values = new StringBuffer(sql.length()*4);
			values.append("UPDATE PrpTdangerRisk SET ");values.append("RiskClass = '" + prpTdangerRiskDto.getRiskClass() + "', ");

			values.append("RiskClassDesc = '" + prpTdangerRiskDto.getRiskClassDesc() + "', ");
			values.append("BusinessDesc = '" + prpTdangerRiskDto.getBusinessDesc() + "', ");
			values.append("Business = '" + prpTdangerRiskDto.getBusiness() + "', ");
			values.append("ItemCode = '" + prpTdangerRiskDto.getItemCode() + "', ");

			values.append("ItemName = '" + prpTdangerRiskDto.getItemName() + "', ");
			values.append("ItemValue = " + prpTdangerRiskDto.getItemValue() + ", ");
			values.append("Flag = '" + prpTdangerRiskDto.getFlag() + "' ");
			values.append("WHERE ");
			values.append("ProposalNo=").append("'").append(prpTdangerRiskDto.getProposalNo()).append("' AND ");
			values.append("DangerNo=").append("").append(prpTdangerRiskDto.getDangerNo()).append(" AND ");
			values.append("SerialNo=").append("").append(prpTdangerRiskDto.getSerialNo()).append("");
			logger.debug(values.toString());
		}

		sql.append("WHERE ");
		sql.append("ProposalNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SerialNo = ?");
		dbManager.prepareStatement(sql.toString());
		// SET values take indexes 1 to 8 in the order of the SET list, and the three key values
		// take 9 to 11 for the WHERE clause. Reordering either list without the other binds values
		// to the wrong columns.
		dbManager.setString(1, prpTdangerRiskDto.getRiskClass());

		dbManager.setString(2, prpTdangerRiskDto.getRiskClassDesc());
		dbManager.setString(3, prpTdangerRiskDto.getBusinessDesc());
		dbManager.setString(4, prpTdangerRiskDto.getBusiness());
		dbManager.setString(5, prpTdangerRiskDto.getItemCode());

		dbManager.setString(6, prpTdangerRiskDto.getItemName());
		dbManager.setInt(7, prpTdangerRiskDto.getItemValue());
		dbManager.setString(8, prpTdangerRiskDto.getFlag());

		dbManager.setString(9, prpTdangerRiskDto.getProposalNo());
		dbManager.setInt(10, prpTdangerRiskDto.getDangerNo());
		dbManager.setInt(11, prpTdangerRiskDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns the matching row as a DTO, or null when no row matches, logging the miss at info
	 * level. Only the first row of the result is read.
	 */
	public PrpTdangerRiskDto findByPrimaryKey(String proposalNo, int dangerNo, int serialNo) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("SerialNo,");
		sql.append("RiskClass,");

		sql.append("RiskClassDesc,");
		sql.append("BusinessDesc,");
		sql.append("Business,");
		sql.append("ItemCode,");

		sql.append("ItemName,");
		sql.append("ItemValue,");
		sql.append("Flag ");
		sql.append("FROM PrpTdangerRisk ");
		if(logger.isDebugEnabled()){
			StringBuffer values = new StringBuffer(sql.length()*4);
			values.append(sql.toString());
			values.append("WHERE ");
			values.append("ProposalNo=").append("'").append(proposalNo).append("' AND ");
			values.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			values.append("SerialNo=").append("").append(serialNo).append("");
			logger.debug(values.toString());
		}

		sql.append("WHERE ");
		sql.append("ProposalNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SerialNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, proposalNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		ResultSet resultSet;
		resultSet = dbManager.executePreparedQuery();

		PrpTdangerRiskDto dto = null;
		if (resultSet.next()) {
			dto = new PrpTdangerRiskDto();
			// Column indexes follow the SELECT list order, from 1 for ProposalNo through 11 for
			// Flag.
			dto.setProposalNo(dbManager.getString(resultSet, 1));
			dto.setDangerNo(dbManager.getInt(resultSet, 2));
			dto.setSerialNo(dbManager.getInt(resultSet, 3));
			dto.setRiskClass(dbManager.getString(resultSet, 4));

			dto.setRiskClassDesc(dbManager.getString(resultSet, 5));
			dto.setBusinessDesc(dbManager.getString(resultSet, 6));
			dto.setBusiness(dbManager.getString(resultSet, 7));
			dto.setItemCode(dbManager.getString(resultSet, 8));

			dto.setItemName(dbManager.getString(resultSet, 9));
			dto.setItemValue(dbManager.getInt(resultSet, 10));
			dto.setFlag(dbManager.getString(resultSet, 11));
		} else {
			logger.info("DBPrpTdangerRiskBase.findByPrimaryKey() failure!");
		}

		// Closed on both the found and not-found paths before the DTO or null is returned.
		resultSet.close();
		return dto;

	}

	/**
	 * The conditions string is appended verbatim after WHERE, so it must be a complete condition
	 * body such as ProposalNo='P1'. rowStart is a 1-based page number and rowCount is the page
	 * size; a rowStart of 0 or below returns every row.
	 */
	public Collection findByConditions(String conditions, int rowStart, int rowCount) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("SerialNo,");
		sql.append("RiskClass,");

		sql.append("RiskClassDesc,");
		sql.append("BusinessDesc,");
		sql.append("Business,");
		sql.append("ItemCode,");

		sql.append("ItemName,");
		sql.append("ItemValue,");
		sql.append("Flag ");
		sql.append("FROM PrpTdangerRisk WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}

		ResultSet resultSet;
		resultSet = dbManager.executeQuery(sql.toString());

		int index = 0;
		// For pages after the first, locate is given the number of rows that come before the page.
		// For example, rowStart 3 with rowCount 10 gives 10*(3-1)=20.
		if(rowStart >1){
			dbManager.locate(resultSet, rowCount*(rowStart-1));
		}

		// rowCount only sets the list's starting capacity; with rowCount 0 the list still grows as
		// rows are added.
		Collection collection = new ArrayList(rowCount);

		PrpTdangerRiskDto dto = null;
		while (resultSet.next()) {
			index++;
			// index counts rows read on this page. When rowStart is above 0, the loop stops on row
			// rowCount+1, so page 3 of size 10 holds at most 10 DTOs. With rowStart 0 this check
			// never fires.
			if(rowStart >0 && index >rowCount)break;

			dto = new PrpTdangerRiskDto();
			dto.setProposalNo(dbManager.getString(resultSet, 1));
			dto.setDangerNo(dbManager.getInt(resultSet, 2));
			dto.setSerialNo(dbManager.getInt(resultSet, 3));
			dto.setRiskClass(dbManager.getString(resultSet, 4));

			dto.setRiskClassDesc(dbManager.getString(resultSet, 5));
			dto.setBusinessDesc(dbManager.getString(resultSet, 6));
			dto.setBusiness(dbManager.getString(resultSet, 7));
			dto.setItemCode(dbManager.getString(resultSet, 8));

			dto.setItemName(dbManager.getString(resultSet, 9));
			dto.setItemValue(dbManager.getInt(resultSet, 10));
			dto.setFlag(dbManager.getString(resultSet, 11));

			collection.add(dto);
		}

		resultSet.close();
		return collection;
	}

	/**
	 * Passes rowStart 0, so locate is never called and every matching row is returned without a
	 * page limit.
	 */
	public Collection findByConditions(String conditions) throws Exception{
		return findByConditions(conditions,0,0);
	}

	/**
	 * Deletes every row matching the caller's condition body and returns the row count reported by
	 * executeUpdate. As with findByConditions, conditions must be a valid WHERE body.
	 */
	public int deleteByConditions(String conditions) throws Exception
	{
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpTdangerRisk ");
		sql.append("WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}

		int count = dbManager.executeUpdate(sql.toString());
		return count;
	}

	/**
	 * Counts the rows matching conditions by reading column 1 of the single row that SELECT
	 * count(*) returns.
	 */
	public int getCount(String conditions) throws Exception {
		int count = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM PrpTdangerRisk WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}

		ResultSet rs = dbManager.executeQuery(sql.toString());
		rs.next();
		count = dbManager.getInt(rs,1);	
		rs.close();
		return count;
	}
}
