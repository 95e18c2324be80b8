/*
 * Maps FcoItem table rows to and from FcoItemDto through a shared DBManager. It covers single-row
 * insert, update, delete and lookup by the NoticeNo and SerialNo pair, plus queries, deletes and
 * counts over a caller-supplied Where clause. Keyed methods prepare a statement, bind numbered
 * parameters and then execute; condition methods pass the built SQL text straight to executeQuery
 * or executeUpdate. Every read fills the same 19 columns in one positional order, and writes bind
 * them in that order too, so a column change must be made in every statement and mapping together.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFcoItemBase {
	/**
	 * Shared with subclasses and used by every method. The set calls take only an index, so they
	 * act on whatever statement was prepared last on this object; two calls interleaved on one
	 * instance would mix their bindings.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBFcoItemBase.class);

	public DBFcoItemBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	public void insert(FcoItemDto fcoItemDto) throws Exception {
		String statement = " Insert Into FcoItem ( NoticeNo, PolicyNo, SerialNo, RiskCode, KindCode, ItemName, ItemAddr, Contractor, PostCode, WellType, Deep, Currency, Amount, SumAccumulate, Rate, CalculateFlag, Premium, Nopay, Flag)";
		statement = statement
				+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// The literal SQL built here only goes to the debug log, and the guard keeps the 19-field
		// string from being built when debug is off. The statement actually run uses placeholders.
		if (logger.isDebugEnabled()) {
			String s = " Insert Into FcoItem ( NoticeNo, PolicyNo, SerialNo, RiskCode, KindCode, ItemName, ItemAddr, Contractor, PostCode, WellType, Deep, Currency, Amount, SumAccumulate, Rate, CalculateFlag, Premium, Nopay, Flag)";
			s = s + " values(" + "'" + fcoItemDto.getNoticeNo() + "'," + "'"
					+ fcoItemDto.getPolicyNo() + "'," + "'"
					+ fcoItemDto.getSerialNo() + "'," + "'"
					+ fcoItemDto.getRiskCode() + "'," + "'"
					+ fcoItemDto.getKindCode() + "'," + "'"
					+ fcoItemDto.getItemName() + "'," + "'"
					+ fcoItemDto.getItemAddr() + "'," + "'"
					+ fcoItemDto.getContractor() + "'," + "'"
					+ fcoItemDto.getPostCode() + "'," + "'"
					+ fcoItemDto.getWellType() + "'," + "'"
					+ fcoItemDto.getDeep() + "'," + "'"
					+ fcoItemDto.getCurrency() + "'," + "'"
					+ fcoItemDto.getAmount() + "'," + "'"
					+ fcoItemDto.getSumAccumulate() + "'," + "'"
					+ fcoItemDto.getRate() + "'," + "'"
					+ fcoItemDto.getCalculateFlag() + "'," + "'"
					+ fcoItemDto.getPremium() + "'," + "'"
					+ fcoItemDto.getNopay() + "'," + "'"
					+ fcoItemDto.getFlag() + "'" + ")";
					logger.debug(s);
		}

		// Parameter indexes 1 to 19 follow the column list above. SerialNo, Deep, Amount,
		// SumAccumulate, Rate and Premium are bound as doubles, the rest as strings.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fcoItemDto.getNoticeNo());
		dbManager.setString(2, fcoItemDto.getPolicyNo());
		dbManager.setDouble(3, fcoItemDto.getSerialNo());
		dbManager.setString(4, fcoItemDto.getRiskCode());
		dbManager.setString(5, fcoItemDto.getKindCode());
		dbManager.setString(6, fcoItemDto.getItemName());
		dbManager.setString(7, fcoItemDto.getItemAddr());
		dbManager.setString(8, fcoItemDto.getContractor());
		dbManager.setString(9, fcoItemDto.getPostCode());
		dbManager.setString(10, fcoItemDto.getWellType());
		dbManager.setDouble(11, fcoItemDto.getDeep());
		dbManager.setString(12, fcoItemDto.getCurrency());
		dbManager.setDouble(13, fcoItemDto.getAmount());
		dbManager.setDouble(14, fcoItemDto.getSumAccumulate());
		dbManager.setDouble(15, fcoItemDto.getRate());
		dbManager.setString(16, fcoItemDto.getCalculateFlag());
		dbManager.setDouble(17, fcoItemDto.getPremium());
		dbManager.setString(18, fcoItemDto.getNopay());
		dbManager.setString(19, fcoItemDto.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFcoItemBase.insert() success!");
	}

	/**
	 * Inserts the elements one by one in iteration order, each through its own prepared statement.
	 * Every element must be an FcoItemDto or the cast fails. The first exception stops the loop,
	 * and rows already inserted are not undone here; an empty collection does nothing.
	 */
	public void insertAll(Collection aFcoItemDtos) throws Exception {
		Iterator i = aFcoItemDtos.iterator();
		while (i.hasNext()) {
			// 封装dto
			FcoItemDto fcoItemDto = (FcoItemDto) i.next();
			// 插入数据库
			insert(fcoItemDto);
		}
	}

	/**
	 * Removes the row matching both key parts, with SerialNo bound as a double and matched by
	 * equality. The update count is not read, so a key with no row passes silently.
	 */
	public void delete(java.lang.String NoticeNo, double SerialNo)
			throws Exception {
		String statement = " Delete From FcoItem Where  NoticeNo = ? And  SerialNo = ?";
		if (logger.isDebugEnabled()) {
			String s = "Delete From FcoItem Where  NoticeNo = '" + NoticeNo
					+ "' And " + " SerialNo = '" + SerialNo + "'";
					logger.debug(s);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, NoticeNo);
		dbManager.setDouble(2, SerialNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFcoItemBase.delete() success!");
	}

	/**
	 * Rewrites every non-key column of the row found by NoticeNo and SerialNo. The key parts
	 * appear only in the Where clause, bound last as parameters 18 and 19, so this method cannot
	 * change a row's key.
	 */
	public void update(FcoItemDto fcoItemDto) throws Exception {
		String statement = " Update FcoItem Set PolicyNo = ?, RiskCode = ?, KindCode = ?, ItemName = ?, ItemAddr = ?, Contractor = ?, PostCode = ?, WellType = ?, Deep = ?, Currency = ?, Amount = ?, SumAccumulate = ?, Rate = ?, CalculateFlag = ?, Premium = ?, Nopay = ?, Flag = ? Where  NoticeNo = ? And  SerialNo = ?";
		if (logger.isDebugEnabled()) {
			String s = "Update FcoItem Set " + " NoticeNo = '"
					+ fcoItemDto.getNoticeNo() + "'," + " PolicyNo = '"
					+ fcoItemDto.getPolicyNo() + "'," + " SerialNo = '"
					+ fcoItemDto.getSerialNo() + "'," + " RiskCode = '"
					+ fcoItemDto.getRiskCode() + "'," + " KindCode = '"
					+ fcoItemDto.getKindCode() + "'," + " ItemName = '"
					+ fcoItemDto.getItemName() + "'," + " ItemAddr = '"
					+ fcoItemDto.getItemAddr() + "'," + " Contractor = '"
					+ fcoItemDto.getContractor() + "'," + " PostCode = '"
					+ fcoItemDto.getPostCode() + "'," + " WellType = '"
					+ fcoItemDto.getWellType() + "'," + " Deep = '"
					+ fcoItemDto.getDeep() + "'," + " Currency = '"
					+ fcoItemDto.getCurrency() + "'," + " Amount = '"
					+ fcoItemDto.getAmount() + "'," + " SumAccumulate = '"
					+ fcoItemDto.getSumAccumulate() + "'," + " Rate = '"
					+ fcoItemDto.getRate() + "'," + " CalculateFlag = '"
					+ fcoItemDto.getCalculateFlag() + "'," + " Premium = '"
					+ fcoItemDto.getPremium() + "'," + " Nopay = '"
					+ fcoItemDto.getNopay() + "'," + " Flag = '"
					+ fcoItemDto.getFlag() + "'" + " Where " + " NoticeNo = '"
					+ fcoItemDto.getNoticeNo() + "' And " + " SerialNo = '"
					+ fcoItemDto.getSerialNo() + "'";
					logger.debug(s);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, fcoItemDto.getPolicyNo());
		dbManager.setString(2, fcoItemDto.getRiskCode());
		dbManager.setString(3, fcoItemDto.getKindCode());
		dbManager.setString(4, fcoItemDto.getItemName());
		dbManager.setString(5, fcoItemDto.getItemAddr());
		dbManager.setString(6, fcoItemDto.getContractor());
		dbManager.setString(7, fcoItemDto.getPostCode());
		dbManager.setString(8, fcoItemDto.getWellType());
		dbManager.setDouble(9, fcoItemDto.getDeep());
		dbManager.setString(10, fcoItemDto.getCurrency());
		dbManager.setDouble(11, fcoItemDto.getAmount());
		dbManager.setDouble(12, fcoItemDto.getSumAccumulate());
		dbManager.setDouble(13, fcoItemDto.getRate());
		dbManager.setString(14, fcoItemDto.getCalculateFlag());
		dbManager.setDouble(15, fcoItemDto.getPremium());
		dbManager.setString(16, fcoItemDto.getNopay());
		dbManager.setString(17, fcoItemDto.getFlag());
		dbManager.setString(18, fcoItemDto.getNoticeNo());
		dbManager.setDouble(19, fcoItemDto.getSerialNo());
		dbManager.executePreparedUpdate();
		logger.info("DBFcoItemBase.update() success!");
	}

	/**
	 * Returns null when no row has this key; if several match, only the first is read.
	 */
	public FcoItemDto findByPrimaryKey(java.lang.String NoticeNo,
			double SerialNo) throws Exception {
		String mainStatement = " Select NoticeNo, PolicyNo, SerialNo, RiskCode, KindCode, ItemName, ItemAddr, Contractor, PostCode, WellType, Deep, Currency, Amount, SumAccumulate, Rate, CalculateFlag, Premium, Nopay, Flag From FcoItem";
		String statement = mainStatement + " Where " + " NoticeNo = ? And "
				+ " SerialNo = ?";
		FcoItemDto fcoItemDto = null;
		if (logger.isDebugEnabled()) {
			String s = mainStatement + " Where " + " NoticeNo = '" + NoticeNo
					+ "' And " + " SerialNo = '" + SerialNo + "'";
					logger.debug(s);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, NoticeNo);
		dbManager.setDouble(2, SerialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		if (resultSet.next()) {
			fcoItemDto = new FcoItemDto();
			fcoItemDto.setNoticeNo(dbManager.getString(resultSet, 1));
			fcoItemDto.setPolicyNo(dbManager.getString(resultSet, 2));
			fcoItemDto.setSerialNo(dbManager.getDouble(resultSet, 3));
			fcoItemDto.setRiskCode(dbManager.getString(resultSet, 4));
			fcoItemDto.setKindCode(dbManager.getString(resultSet, 5));
			fcoItemDto.setItemName(dbManager.getString(resultSet, 6));
			fcoItemDto.setItemAddr(dbManager.getString(resultSet, 7));
			fcoItemDto.setContractor(dbManager.getString(resultSet, 8));
			fcoItemDto.setPostCode(dbManager.getString(resultSet, 9));
			fcoItemDto.setWellType(dbManager.getString(resultSet, 10));
			fcoItemDto.setDeep(dbManager.getDouble(resultSet, 11));
			fcoItemDto.setCurrency(dbManager.getString(resultSet, 12));
			fcoItemDto.setAmount(dbManager.getDouble(resultSet, 13));
			fcoItemDto.setSumAccumulate(dbManager.getDouble(resultSet, 14));
			fcoItemDto.setRate(dbManager.getDouble(resultSet, 15));
			fcoItemDto.setCalculateFlag(dbManager.getString(resultSet, 16));
			fcoItemDto.setPremium(dbManager.getDouble(resultSet, 17));
			fcoItemDto.setNopay(dbManager.getString(resultSet, 18));
			fcoItemDto.setFlag(dbManager.getString(resultSet, 19));

		}
		resultSet.close();
		logger.info("DBFcoItemBase.findByPrimaryKey() success!");
		return fcoItemDto;
	}

	/**
	 * The conditions text is appended verbatim after Where, so it must be a complete predicate.
	 * With beginRecord 0 every row is returned; with 1, the first maxRecord rows. For larger
	 * values, maxRecord is the page size: beginRecord 3 with maxRecord 10 calls locate with 20 and
	 * then keeps at most 10 rows.
	 */
	public Collection findByConditions(String conditions, int beginRecord,
			int maxRecord) throws Exception {
		String statement = "Select NoticeNo, PolicyNo, SerialNo, RiskCode, KindCode, ItemName, ItemAddr, Contractor, PostCode, WellType, Deep, Currency, Amount, SumAccumulate, Rate, CalculateFlag, Premium, Nopay, Flag From FcoItem Where "
				+ conditions;
		logger.debug(statement);
		Collection fcoItemDtos = new ArrayList();
		FcoItemDto fcoItemDto = null;
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// Pages are numbered from 1, so locate gets the number of rows that come before the
		// requested page.
		if (beginRecord > 1) {
			dbManager.locate(resultSet, maxRecord * (beginRecord - 1));
		}
		while (resultSet.next()) {
			count++;
			// count reaches maxRecord+1 on the first row past the page, which ends the loop before
			// that row is mapped. When beginRecord is 0 or below, this check is skipped and
			// maxRecord is ignored.
			if (beginRecord > 0 && count > maxRecord) {
				break;
			}
			fcoItemDto = new FcoItemDto();
			fcoItemDto.setNoticeNo(dbManager.getString(resultSet, 1));
			fcoItemDto.setPolicyNo(dbManager.getString(resultSet, 2));
			fcoItemDto.setSerialNo(dbManager.getDouble(resultSet, 3));
			fcoItemDto.setRiskCode(dbManager.getString(resultSet, 4));
			fcoItemDto.setKindCode(dbManager.getString(resultSet, 5));
			fcoItemDto.setItemName(dbManager.getString(resultSet, 6));
			fcoItemDto.setItemAddr(dbManager.getString(resultSet, 7));
			fcoItemDto.setContractor(dbManager.getString(resultSet, 8));
			fcoItemDto.setPostCode(dbManager.getString(resultSet, 9));
			fcoItemDto.setWellType(dbManager.getString(resultSet, 10));
			fcoItemDto.setDeep(dbManager.getDouble(resultSet, 11));
			fcoItemDto.setCurrency(dbManager.getString(resultSet, 12));
			fcoItemDto.setAmount(dbManager.getDouble(resultSet, 13));
			fcoItemDto.setSumAccumulate(dbManager.getDouble(resultSet, 14));
			fcoItemDto.setRate(dbManager.getDouble(resultSet, 15));
			fcoItemDto.setCalculateFlag(dbManager.getString(resultSet, 16));
			fcoItemDto.setPremium(dbManager.getDouble(resultSet, 17));
			fcoItemDto.setNopay(dbManager.getString(resultSet, 18));
			fcoItemDto.setFlag(dbManager.getString(resultSet, 19));
			fcoItemDtos.add(fcoItemDto);
		}
		resultSet.close();
		logger.info("DBFcoItemBase.findByConditions() success!");
		return fcoItemDtos;
	}

	/**
	 * Zero for both paging arguments returns every matching row.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Returns the number of deleted rows as reported by executeUpdate. The conditions text is
	 * placed after Where unchanged.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FcoItem Where " + conditions;
		logger.debug(statement);
		int count = dbManager.executeUpdate(statement);
		logger.info("DBFcoItemBase.deleteByConditions() success!");
		return count;
	}

	public int getCount(String conditions) throws Exception {
		int returnValue = -1;
		String statement = "Select count(*) from FcoItem Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// next() is not tested because a count(*) query always yields one row, so the -1 start
		// value is always replaced; the count is 0 when nothing matches.
		resultSet.next();
		returnValue = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBFcoItemBase.getCount() success!");
		return returnValue;
	}
}
