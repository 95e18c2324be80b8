/*
 * Maps FeoItem rows to FeoItemDto objects and back through a DBManager supplied by the caller,
 * with insert, update, delete and lookup keyed on enquiryNo plus serialNo, and search, count and
 * delete driven by condition text. Keyed methods use prepared statements with numbered parameters,
 * while the condition methods append the caller's text after Where and run it directly. The class
 * never opens, commits or closes the connection, so transaction scope belongs to whoever created
 * the DBManager.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:询价标的信息表:FeoItem's DB Base Class</p>
 */
public class DBFeoItemBase {
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFeoItemBase.class);
	public DBFeoItemBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	public void insert(FeoItemDto feoItemDto) throws Exception {
		String statement = " Insert Into FeoItem ( enquiryNo, proposalNo, policyNo, endorseNo, dangerNo, riskCode, serialNo, kindCode, kindName, itemName, itemAddress, currency, amount, rate, premium, calculateFlag, flag)"
			+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// Only the SQL text with its question marks is logged; the parameter values are not.
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, feoItemDto.getEnquiryNo());
		dbManager.setString(2, feoItemDto.getProposalNo());
		dbManager.setString(3, feoItemDto.getPolicyNo());
		dbManager.setString(4, feoItemDto.getEndorseNo());
		dbManager.setInt(5, feoItemDto.getDangerNo());
		dbManager.setString(6, feoItemDto.getRiskCode());
		// Parameter numbers must follow the column list above: serialNo is the seventh column, so
		// it goes to index 7 even though it is part of the key.
		dbManager.setInt(7, feoItemDto.getSerialNo());
		dbManager.setString(8, feoItemDto.getKindCode());
		dbManager.setString(9, feoItemDto.getKindName());
		dbManager.setString(10, feoItemDto.getItemName());
		dbManager.setString(11, feoItemDto.getItemAddress());
		dbManager.setString(12, feoItemDto.getCurrency());
		dbManager.setDouble(13, feoItemDto.getAmount());
		dbManager.setDouble(14, feoItemDto.getRate());
		dbManager.setDouble(15, feoItemDto.getPremium());
		dbManager.setString(16, feoItemDto.getCalculateFlag());
		dbManager.setString(17, feoItemDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Inserts one row per element in iteration order; an element that is not a FeoItemDto throws
	 * ClassCastException, and any failure stops the loop with the earlier rows already sent, which
	 * only a rollback by the DBManager's owner undoes.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((FeoItemDto) iter.next());
		}
	}
	public void delete(String enquiryNo, int serialNo) throws Exception {
		String statement = " Delete From FeoItem Where enquiryNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, enquiryNo);
		dbManager.setInt(2, serialNo);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Every non-key column is written from the DTO, so a value the caller left unset still
	 * replaces the stored one; the key columns are bound last, at indexes 16 and 17, to match the
	 * Where clause, and whether any row matched is not reported back.
	 */
	public void update(FeoItemDto feoItemDto) throws Exception {
		String statement = " Update FeoItem Set proposalNo = ?, policyNo = ?, endorseNo = ?, dangerNo = ?, riskCode = ?, kindCode = ?, kindName = ?, itemName = ?, itemAddress = ?, currency = ?, amount = ?, rate = ?, premium = ?, calculateFlag = ?, flag = ?"
			+ " Where enquiryNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, feoItemDto.getProposalNo());
		dbManager.setString(2, feoItemDto.getPolicyNo());
		dbManager.setString(3, feoItemDto.getEndorseNo());
		dbManager.setInt(4, feoItemDto.getDangerNo());
		dbManager.setString(5, feoItemDto.getRiskCode());
		dbManager.setString(6, feoItemDto.getKindCode());
		dbManager.setString(7, feoItemDto.getKindName());
		dbManager.setString(8, feoItemDto.getItemName());
		dbManager.setString(9, feoItemDto.getItemAddress());
		dbManager.setString(10, feoItemDto.getCurrency());
		dbManager.setDouble(11, feoItemDto.getAmount());
		dbManager.setDouble(12, feoItemDto.getRate());
		dbManager.setDouble(13, feoItemDto.getPremium());
		dbManager.setString(14, feoItemDto.getCalculateFlag());
		dbManager.setString(15, feoItemDto.getFlag());
		dbManager.setString(16, feoItemDto.getEnquiryNo());
		dbManager.setInt(17, feoItemDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when no row has this key; if several rows match, only the first is read.
	 */
	public FeoItemDto findByPrimaryKey(String enquiryNo, int serialNo) throws Exception {
		String statement = " Select enquiryNo, proposalNo, policyNo, endorseNo, dangerNo, riskCode, serialNo, kindCode, kindName, itemName, itemAddress, currency, amount, rate, premium, calculateFlag, flag From FeoItem"
			+ " Where enquiryNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, enquiryNo);
		dbManager.setInt(2, serialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FeoItemDto feoItemDto = null;
		if (resultSet.next()) {
			feoItemDto = generateDto(resultSet);
		}
		resultSet.close();
		return feoItemDto;
	}
	/**
	 * Paging works on the full result: for pageNo 3 and rowsPerPage 10 the cursor is moved by 20
	 * before reading, then rows are added until count reaches 11, giving at most 10. A pageNo of 0
	 * or below reads every row, and pageNo 1 starts at the first row.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select enquiryNo, proposalNo, policyNo, endorseNo, dangerNo, riskCode, serialNo, kindCode, kindName, itemName, itemAddress, currency, amount, rate, premium, calculateFlag, flag From FeoItem" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// The row that pushes count past rowsPerPage is fetched but not added; with pageNo 1
			// and rowsPerPage 0 the result is an empty collection.
			if (pageNo > 0 && count > rowsPerPage)
				break;
			collection.add(generateDto(resultSet));
		}
		resultSet.close();
		return collection;
	}
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 turns off both the cursor move and the row limit.
		return this.findByConditions(conditions, 0, 0);
	}
	public int deleteByConditions(String conditions) throws Exception {
		// The caller's text becomes the entire Where predicate, so it alone decides which rows go;
		// the affected-row count from executeUpdate is returned.
		String statement = "Delete From FeoItem Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FeoItem Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// The result of next() is not tested because count(*) without grouping always yields
		// exactly one row.
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Reads columns by position, so the numbers here must match the order of the Select lists in
	 * findByPrimaryKey and findByConditions; adding a column means shifting every later index.
	 */
	private FeoItemDto generateDto(ResultSet resultSet) throws Exception {
		FeoItemDto feoItemDto = new FeoItemDto();
		feoItemDto.setEnquiryNo(dbManager.getString(resultSet, 1));
		feoItemDto.setProposalNo(dbManager.getString(resultSet, 2));
		feoItemDto.setPolicyNo(dbManager.getString(resultSet, 3));
		feoItemDto.setEndorseNo(dbManager.getString(resultSet, 4));
		feoItemDto.setDangerNo(dbManager.getInt(resultSet, 5));
		feoItemDto.setRiskCode(dbManager.getString(resultSet, 6));
		feoItemDto.setSerialNo(dbManager.getInt(resultSet, 7));
		feoItemDto.setKindCode(dbManager.getString(resultSet, 8));
		feoItemDto.setKindName(dbManager.getString(resultSet, 9));
		feoItemDto.setItemName(dbManager.getString(resultSet, 10));
		feoItemDto.setItemAddress(dbManager.getString(resultSet, 11));
		feoItemDto.setCurrency(dbManager.getString(resultSet, 12));
		feoItemDto.setAmount(dbManager.getDouble(resultSet, 13));
		feoItemDto.setRate(dbManager.getDouble(resultSet, 14));
		feoItemDto.setPremium(dbManager.getDouble(resultSet, 15));
		feoItemDto.setCalculateFlag(dbManager.getString(resultSet, 16));
		feoItemDto.setFlag(dbManager.getString(resultSet, 17));
		return feoItemDto;
	}
}
