/*
 * Maps rows of the PrpPdangerTot table to and from PrpPdangerTotDto objects through the DBManager
 * given to the constructor. Each method builds its SQL in a StringBuffer. The key-based methods
 * also build a debug copy with the values written inline, which only goes to the log, while the
 * statement actually run uses "?" placeholders bound one by one. Every write and key lookup
 * follows the same order on the shared dbManager: prepareStatement, then the setX calls, then an
 * execute call, so the manager must keep that one prepared statement between these calls. A row is
 * identified by EndorseNo, DangerNo and SCurrency together, while the condition-based methods
 * append caller-written WHERE text instead.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * dbManager is protected so a subclass can run its own statements through the same manager that
 * these methods use.
 */
public class DBPrpPdangerTotBase {

	//数据库管理实例
	protected  DBManager dbManager             = null;
	//日志记录实例
	private static Logger logger    = Logger.getLogger(DBPrpPdangerTotBase.class);

	/**
	 * Every method of the instance goes through this one manager, so all of them share whatever
	 * prepared statement it currently holds.
	 */
	public DBPrpPdangerTotBase(DBManager dbManager)
	{
		this.dbManager = dbManager;
	}

	/**
	 * Writes one row with all fourteen columns. The column list, the fourteen placeholders, the
	 * debug copy and the setter indices 1 to 14 must stay in the same order, so adding a column
	 * means changing all four together.
	 */
	public void insert(PrpPdangerTotDto prpPdangerTotDto) throws Exception {
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("INSERT INTO PrpPdangerTot (");
		buffer.append("EndorseNo,");
		buffer.append("DangerNo,");
		buffer.append("SCurrency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("ChgAmount,");
		buffer.append("ChgPremium,");
		buffer.append("TCurrency,");
		buffer.append("ExchRate,");
		buffer.append("AmountEx,");
		buffer.append("PremiumEx,");
		buffer.append("ChgAmountEx,");
		buffer.append("ChgPremiumEx,");
		buffer.append("Flag ");
		buffer.append(") ");
		
		// The logged text quotes string columns and leaves numeric ones bare, so EndorseNo E1 and
		// DangerNo 3 appear as VALUES('E1',3,...). It is built from the column list only and is
		// never executed.
		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
			//sql debug
			debugBuffer.append(buffer);
			debugBuffer.append("VALUES(");
			debugBuffer.append("'").append(prpPdangerTotDto.getEndorseNo()).append("',");
			debugBuffer.append("").append(prpPdangerTotDto.getDangerNo()).append(",");
			debugBuffer.append("'").append(prpPdangerTotDto.getSCurrency()).append("',");
			debugBuffer.append("").append(prpPdangerTotDto.getAmount()).append(",");
			debugBuffer.append("").append(prpPdangerTotDto.getPremium()).append(",");
			debugBuffer.append("").append(prpPdangerTotDto.getChgAmount()).append(",");
			debugBuffer.append("").append(prpPdangerTotDto.getChgPremium()).append(",");
			debugBuffer.append("'").append(prpPdangerTotDto.getTCurrency()).append("',");
			debugBuffer.append("").append(prpPdangerTotDto.getExchRate()).append(",");
			debugBuffer.append("").append(prpPdangerTotDto.getAmountEx()).append(",");
			debugBuffer.append("").append(prpPdangerTotDto.getPremiumEx()).append(",");
			debugBuffer.append("").append(prpPdangerTotDto.getChgAmountEx()).append(",");
			debugBuffer.append("").append(prpPdangerTotDto.getChgPremiumEx()).append(",");
			debugBuffer.append("'").append(prpPdangerTotDto.getFlag()).append("')");
			logger.debug(debugBuffer.toString());
		}
		
		buffer.append("VALUES(");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?)");
		// The setX calls below bind into the statement prepared here, so no other statement may be
		// prepared on this manager before executePreparedUpdate runs.
		dbManager.prepareStatement(buffer.toString());
		
		dbManager.setString(1, prpPdangerTotDto.getEndorseNo());
		dbManager.setInt(2, prpPdangerTotDto.getDangerNo());
		dbManager.setString(3, prpPdangerTotDto.getSCurrency());
		dbManager.setDouble(4, prpPdangerTotDto.getAmount());
		dbManager.setDouble(5, prpPdangerTotDto.getPremium());
		dbManager.setDouble(6, prpPdangerTotDto.getChgAmount());
		dbManager.setDouble(7, prpPdangerTotDto.getChgPremium());
		dbManager.setString(8, prpPdangerTotDto.getTCurrency());
		dbManager.setDouble(9, prpPdangerTotDto.getExchRate());
		dbManager.setDouble(10, prpPdangerTotDto.getAmountEx());
		dbManager.setDouble(11, prpPdangerTotDto.getPremiumEx());
		dbManager.setDouble(12, prpPdangerTotDto.getChgAmountEx());
		dbManager.setDouble(13, prpPdangerTotDto.getChgPremiumEx());
		dbManager.setString(14, prpPdangerTotDto.getFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Prepares the INSERT once, adds one batch entry per element and sends them all with a single
	 * executePreparedUpdateBatch call. Every element must be a PrpPdangerTotDto, or the cast
	 * throws ClassCastException partway through the loop.
	 */
	public void insertAll(Collection PrpPdangerTotDtos) throws Exception {
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("INSERT INTO PrpPdangerTot (");
		buffer.append("EndorseNo,");
		buffer.append("DangerNo,");
		buffer.append("SCurrency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("ChgAmount,");
		buffer.append("ChgPremium,");
		buffer.append("TCurrency,");
		buffer.append("ExchRate,");
		buffer.append("AmountEx,");
		buffer.append("PremiumEx,");
		buffer.append("ChgAmountEx,");
		buffer.append("ChgPremiumEx,");
		buffer.append("Flag ");
		buffer.append(") ");
		buffer.append("VALUES(");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?,");
		buffer.append("?)");
		PrpPdangerTotDto prpPdangerTotDto;
		// Only the placeholder form is logged here, because the bound values change with each
		// element.
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		dbManager.prepareStatement(buffer.toString());
		for (Iterator i = PrpPdangerTotDtos.iterator(); i.hasNext(); )
		{
			// All fourteen parameters are bound again on each pass, and addBatch queues the
			// current bindings before the next element overwrites them.
			prpPdangerTotDto = (PrpPdangerTotDto)i.next();
			dbManager.setString(1, prpPdangerTotDto.getEndorseNo());
			dbManager.setInt(2, prpPdangerTotDto.getDangerNo());
			dbManager.setString(3, prpPdangerTotDto.getSCurrency());
			dbManager.setDouble(4, prpPdangerTotDto.getAmount());
			dbManager.setDouble(5, prpPdangerTotDto.getPremium());
			dbManager.setDouble(6, prpPdangerTotDto.getChgAmount());
			dbManager.setDouble(7, prpPdangerTotDto.getChgPremium());
			dbManager.setString(8, prpPdangerTotDto.getTCurrency());
			dbManager.setDouble(9, prpPdangerTotDto.getExchRate());
			dbManager.setDouble(10, prpPdangerTotDto.getAmountEx());
			dbManager.setDouble(11, prpPdangerTotDto.getPremiumEx());
			dbManager.setDouble(12, prpPdangerTotDto.getChgAmountEx());
			dbManager.setDouble(13, prpPdangerTotDto.getChgPremiumEx());
			dbManager.setString(14, prpPdangerTotDto.getFlag());
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}



	/**
	 * Removes the row that matches all three key parts. The update count is discarded, so a key
	 * with no matching row passes without any sign.
	 */
	public void delete(String endorseNo, int dangerNo, String sCurrency) throws Exception {
		StringBuffer buffer = new StringBuffer(100);
		buffer.append("DELETE FROM PrpPdangerTot ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
			//sql debug
			debugBuffer.append(buffer);
			// The logged WHERE text mirrors the prepared one, with the string keys quoted and
			// DangerNo bare.
			debugBuffer.append("WHERE ");
			debugBuffer.append("EndorseNo=").append("'").append(endorseNo).append("'").append(" AND ");
			debugBuffer.append("DangerNo=").append("").append(dangerNo).append("").append(" AND ");
			debugBuffer.append("SCurrency=").append("'").append(sCurrency).append("'");
			logger.debug(debugBuffer.toString());
		}

		buffer.append("WHERE ");
		buffer.append("EndorseNo = ? ").append("And ");
		buffer.append("DangerNo = ? ").append("And ");
		buffer.append("SCurrency = ?");
		dbManager.prepareStatement(buffer.toString());

		dbManager.setString(1, endorseNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setString(3, sCurrency);

		dbManager.executePreparedUpdate();
	}



	/**
	 * Overwrites every non-key column of the row named by the DTO's key. The key parts are bound
	 * last, as parameters 12 to 14, because their placeholders come after the eleven SET
	 * placeholders in the SQL text.
	 */
	public void update(PrpPdangerTotDto prpPdangerTotDto) throws Exception {
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("UPDATE PrpPdangerTot SET ");
		buffer.append("Amount = ?, ");
		buffer.append("Premium = ?, ");
		buffer.append("ChgAmount = ?, ");
		buffer.append("ChgPremium = ?, ");
		buffer.append("TCurrency = ?, ");
		buffer.append("ExchRate = ?, ");
		buffer.append("AmountEx = ?, ");
		buffer.append("PremiumEx = ?, ");
		buffer.append("ChgAmountEx = ?, ");
		buffer.append("ChgPremiumEx = ?, ");
		buffer.append("Flag = ? ") ;

		// Only the WHERE part is logged with values; the SET part appears with its "?"
		// placeholders.
		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
			//sql debug
			debugBuffer.append(buffer);
			debugBuffer.append("WHERE ");
			debugBuffer.append("EndorseNo=").append("'").append(prpPdangerTotDto.getEndorseNo()).append("'").append(" AND ");
			debugBuffer.append("DangerNo=").append("").append(prpPdangerTotDto.getDangerNo()).append("").append(" AND ");
			debugBuffer.append("SCurrency=").append("'").append(prpPdangerTotDto.getSCurrency()).append("'");			
			logger.debug(debugBuffer.toString());
		}

		buffer.append("WHERE ");
		buffer.append("EndorseNo = ? ").append("And ");
		buffer.append("DangerNo = ? ").append("And ");
		buffer.append("SCurrency = ?");
		dbManager.prepareStatement(buffer.toString());

		// Parameter numbers follow the order of the SET list: Amount is 1 and Flag is 11.
		dbManager.setDouble(1, prpPdangerTotDto.getAmount());
		dbManager.setDouble(2, prpPdangerTotDto.getPremium());
		dbManager.setDouble(3, prpPdangerTotDto.getChgAmount());
		dbManager.setDouble(4, prpPdangerTotDto.getChgPremium());
		dbManager.setString(5, prpPdangerTotDto.getTCurrency());
		dbManager.setDouble(6, prpPdangerTotDto.getExchRate());
		dbManager.setDouble(7, prpPdangerTotDto.getAmountEx());
		dbManager.setDouble(8, prpPdangerTotDto.getPremiumEx());
		dbManager.setDouble(9, prpPdangerTotDto.getChgAmountEx());
		dbManager.setDouble(10, prpPdangerTotDto.getChgPremiumEx());
		dbManager.setString(11, prpPdangerTotDto.getFlag());
		
		dbManager.setString(12, prpPdangerTotDto.getEndorseNo());
		dbManager.setInt(13, prpPdangerTotDto.getDangerNo());
		dbManager.setString(14, prpPdangerTotDto.getSCurrency());
		dbManager.executePreparedUpdate();
	}


	/**
	 * Returns a filled DTO for the first matching row, or null when no row matches. Only one row
	 * is read, since the three key columns select at most one row.
	 */
	public PrpPdangerTotDto findByPrimaryKey(String endorseNo, int dangerNo, String sCurrency) throws Exception {
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("SELECT ");
		buffer.append("EndorseNo,");
		buffer.append("DangerNo,");
		buffer.append("SCurrency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("ChgAmount,");
		buffer.append("ChgPremium,");
		buffer.append("TCurrency,");
		buffer.append("ExchRate,");
		buffer.append("AmountEx,");
		buffer.append("PremiumEx,");
		buffer.append("ChgAmountEx,");
		buffer.append("ChgPremiumEx,");
		buffer.append("Flag ");
		buffer.append("FROM PrpPdangerTot ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
			//sql debug
			debugBuffer.append(buffer);
			debugBuffer.append("WHERE ");
			debugBuffer.append("EndorseNo=").append("'").append(endorseNo).append("'").append(" AND ");
			debugBuffer.append("DangerNo=").append("").append(dangerNo).append("").append(" AND ");
			debugBuffer.append("SCurrency=").append("'").append(sCurrency).append("'");
			logger.debug(debugBuffer.toString());
		}
		

		buffer.append("WHERE ");
		buffer.append("EndorseNo = ? ").append("And ");
		buffer.append("DangerNo = ? ").append("And ");
		buffer.append("SCurrency = ?");
		
		dbManager.prepareStatement(buffer.toString());

		dbManager.setString(1, endorseNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setString(3, sCurrency);

		ResultSet resultSet = dbManager.executePreparedQuery();

		PrpPdangerTotDto prpPdangerTotDto = null;
		// The column indexes 1 to 14 follow the order of the SELECT list, so reordering that list
		// means renumbering these reads.
		if (resultSet.next()) {
			prpPdangerTotDto = new PrpPdangerTotDto();
			prpPdangerTotDto.setEndorseNo(dbManager.getString(resultSet, 1));
			prpPdangerTotDto.setDangerNo(dbManager.getInt(resultSet, 2));
			prpPdangerTotDto.setSCurrency(dbManager.getString(resultSet, 3));
			prpPdangerTotDto.setAmount(dbManager.getDouble(resultSet, 4));
			prpPdangerTotDto.setPremium(dbManager.getDouble(resultSet, 5));
			prpPdangerTotDto.setChgAmount(dbManager.getDouble(resultSet, 6));
			prpPdangerTotDto.setChgPremium(dbManager.getDouble(resultSet, 7));
			prpPdangerTotDto.setTCurrency(dbManager.getString(resultSet, 8));
			prpPdangerTotDto.setExchRate(dbManager.getDouble(resultSet, 9));
			prpPdangerTotDto.setAmountEx(dbManager.getDouble(resultSet, 10));
			prpPdangerTotDto.setPremiumEx(dbManager.getDouble(resultSet, 11));
			prpPdangerTotDto.setChgAmountEx(dbManager.getDouble(resultSet, 12));
			prpPdangerTotDto.setChgPremiumEx(dbManager.getDouble(resultSet, 13));
			prpPdangerTotDto.setFlag(dbManager.getString(resultSet, 14));
		}
		else {
			// A miss is only logged at info level and null is returned, so callers must check for
			// null.
			logger.info("DBPrpPdangerTotBase.findByPrimaryKey() failure!");
		}

		// The result set is closed before returning, so the DTO is the only thing that outlives
		// the query.
		resultSet.close();

		return prpPdangerTotDto;
	}


	/**
	 * findByConditions方法
	 * @param conditions String
	 * @param pageNo int
	 * @param recordPerPage int
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, int pageNo, int recordPerPage)
		throws Exception {
		//构建SQL
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("SELECT ");
		buffer.append("EndorseNo,");
		buffer.append("DangerNo,");
		buffer.append("SCurrency,");
		buffer.append("Amount,");
		buffer.append("Premium,");
		buffer.append("ChgAmount,");
		buffer.append("ChgPremium,");
		buffer.append("TCurrency,");
		buffer.append("ExchRate,");
		buffer.append("AmountEx,");
		buffer.append("PremiumEx,");
		buffer.append("ChgAmountEx,");
		buffer.append("ChgPremiumEx,");
		buffer.append("Flag ");
		// conditions is appended unchanged after WHERE, so it must be a complete expression. For
		// example, "1=1" selects every row, and it may end with an ORDER BY.
		buffer.append("FROM PrpPdangerTot WHERE ");
		buffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}


		ResultSet resultSet = dbManager.executeQuery(buffer.toString());
		int count = 0;
		// When pageNo is above 1, the result set is positioned recordPerPage*(pageNo-1) rows in.
		// For example, pageNo 3 with 10 rows per page gives an offset of 20, so reading starts at
		// row 21. Pages 0 and 1 start at the beginning.
		if(pageNo > 1) {
			dbManager.locate(resultSet, recordPerPage*(pageNo-1));
		}
		// recordPerPage only sets the starting capacity. With 0, the list starts empty and grows
		// as needed.
		Collection dtoCollection = new ArrayList(recordPerPage);
		PrpPdangerTotDto prpPdangerTotDto = null;
		while (resultSet.next()) {
			++count;
			// When pageNo is 0 or less, the loop has no cap and reads every remaining row.
			// Otherwise the loop stops on row recordPerPage+1 without adding it: with 10 per page,
			// rows 1 to 10 are kept and the loop stops on the 11th.
			if (pageNo > 0 && count > recordPerPage){
				break;
			}
			
			prpPdangerTotDto = new PrpPdangerTotDto();
			prpPdangerTotDto.setEndorseNo(dbManager.getString(resultSet, 1));
			prpPdangerTotDto.setDangerNo(dbManager.getInt(resultSet, 2));
			prpPdangerTotDto.setSCurrency(dbManager.getString(resultSet, 3));
			prpPdangerTotDto.setAmount(dbManager.getDouble(resultSet, 4));
			prpPdangerTotDto.setPremium(dbManager.getDouble(resultSet, 5));
			prpPdangerTotDto.setChgAmount(dbManager.getDouble(resultSet, 6));
			prpPdangerTotDto.setChgPremium(dbManager.getDouble(resultSet, 7));
			prpPdangerTotDto.setTCurrency(dbManager.getString(resultSet, 8));
			prpPdangerTotDto.setExchRate(dbManager.getDouble(resultSet, 9));
			prpPdangerTotDto.setAmountEx(dbManager.getDouble(resultSet, 10));
			prpPdangerTotDto.setPremiumEx(dbManager.getDouble(resultSet, 11));
			prpPdangerTotDto.setChgAmountEx(dbManager.getDouble(resultSet, 12));
			prpPdangerTotDto.setChgPremiumEx(dbManager.getDouble(resultSet, 13));
			prpPdangerTotDto.setFlag(dbManager.getString(resultSet, 14));
			
			dtoCollection.add(prpPdangerTotDto);
		}
		resultSet.close();
		return dtoCollection;
	}
	/**
	 * findByConditions方法
	 * @param conditions String
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions)
		throws Exception {
		// Passing 0 and 0 skips both the positioning and the page cap, so every matching row is
		// returned.
		return findByConditions(conditions,0,0);
	}

	/**
	 * Returns the number of rows executeUpdate reports as deleted. conditions is appended after
	 * WHERE unchanged, the same as in findByConditions.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer buffer = new StringBuffer(100);
		buffer.append("DELETE FROM PrpPdangerTot WHERE ");
		buffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		int count = dbManager.executeUpdate(buffer.toString());
		return count;
	}

	
	/**
	 * getCount方法
	 * @param conditions String
	 * @return count
	 * @throws Exception
	 */
	public int getCount(String conditions)  throws Exception {
		// -1 is only a starting value; it is replaced by the count read from the query.
		int count = -1;
		StringBuffer buffer = new StringBuffer(100);
		buffer.append("SELECT count(*) FROM PrpPdangerTot WHERE ");
		buffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(buffer.toString());
		// count(*) without GROUP BY always returns exactly one row, so the result of next() is not
		// checked before column 1 is read.
		resultSet.next();
		count = dbManager.getInt(resultSet,1);
		resultSet.close();
		return count;
	}
}
