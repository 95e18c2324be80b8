/*
 * Reads and writes FloTot rows as FloTotDto objects through one DBManager supplied by the caller,
 * with ClaimNo plus SCurrency as the key used by delete, update and findByPrimaryKey. Each keyed
 * method prepares a statement on the manager, binds values by position and then executes, so these
 * steps act on the manager's current statement and must run in that order on one thread. The
 * condition-based methods place the caller's text after "Where" exactly as given. Connections and
 * transactions belong to the caller; nothing here opens, commits or closes them.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFloTotBase {
	/** 数据库库管理 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFloTotBase.class);

	/**
	 * 该类的构造方法
	 * @param aDBManager DBManager 数据库管理类
	 */
	public DBFloTotBase(DBManager aDBManager) {
		dbManager = aDBManager;
	}

	/**
	 * 插入方法(使用传入DBManager)
	 * @param floTotDto FloTotDto
	 * @throws Exception
	 */
	public void insert(FloTotDto floTotDto) throws Exception {
		String mainStatement = 
			" Insert Into FloTot ( ClaimNo, PayNo, PolicyNo, RiskCode, SCurrency, PayValue, ExchRate, TCurrency, PayValueEx, Remarks, Flag)";
		// The eleven placeholders follow the column list, and the setString/setDouble indexes
		// below must keep that same order.
		String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?)";

		if (logger.isDebugEnabled()) { //将执行的SQL语句写入日志中
			// Built only when debug logging is on, so the extra string work is skipped otherwise.
			// It shows the values inlined and quoted, which differs from the parameterised
			// statement actually sent, and a null String field prints as 'null'.
			String debugStatement = 
				mainStatement + " values(" + 
				"'" + floTotDto.getClaimNo() + "'," + "'" +
				floTotDto.getPayNo() + "'," + "'" + floTotDto.getPolicyNo() +
				"'," + "'" + floTotDto.getRiskCode() + "'," + "'" +
				floTotDto.getSCurrency() + "'," + "'" +
				floTotDto.getPayValue() + "'," + "'" +
				floTotDto.getExchRate() + "'," + "'" +
				floTotDto.getTCurrency() + "'," + "'" +
				floTotDto.getPayValueEx() + "'," + "'" +
				floTotDto.getRemarks() + "'," + "'" + floTotDto.getFlag() + "')";
			logger.debug(debugStatement);
		}

		// Must come before the setters, because they bind to the statement prepared here.
		dbManager.prepareStatement(statement); //产生PreparedStatement对象

		dbManager.setString(1, floTotDto.getClaimNo()); //设置各个字段的值，按表存储结构的字段顺序进行存取
		dbManager.setString(2, floTotDto.getPayNo());
		dbManager.setString(3, floTotDto.getPolicyNo());
		dbManager.setString(4, floTotDto.getRiskCode());
		dbManager.setString(5, floTotDto.getSCurrency());
		// Indexes 6, 7 and 9 (PayValue, ExchRate, PayValueEx) are bound as doubles and the rest as
		// strings, matching the DTO getters.
		dbManager.setDouble(6, floTotDto.getPayValue());
		dbManager.setDouble(7, floTotDto.getExchRate());
		dbManager.setString(8, floTotDto.getTCurrency());
		dbManager.setDouble(9, floTotDto.getPayValueEx());
		dbManager.setString(10, floTotDto.getRemarks());
		dbManager.setString(11, floTotDto.getFlag());

		dbManager.executePreparedUpdate(); //执行SQL语句，输入到表中
		logger.info("DBFloTotBase.insert() success!");
	}

	/**
	 * 插入全部的符合条件的记录(使用传入DBManager)
	 * @param floTotDtoSet Collection 输入
	 * @throws Exception
	 */
	public void insertAll(Collection floTotDtoSet) throws Exception {
		// Each element goes through insert one at a time, and an empty collection inserts nothing.
		// If one insert throws, the rows before it stay written unless the caller rolls back. An
		// element that is not a FloTotDto fails the cast.
		Iterator floTotDtoIterator = floTotDtoSet.iterator();
		FloTotDto floTotDto = null;

		while (floTotDtoIterator.hasNext()) //循环插入
		{
			floTotDto = (FloTotDto) floTotDtoIterator.next(); //库明细
			insert(floTotDto);
		}
	}

	/**
	 * 删除所有符合条件的记录(使用传入DBManager)
	 * @param ClaimNo String
	 * @param SCurrency String
	 * @throws Exception
	 */
	public void delete(String ClaimNo, String SCurrency) throws Exception {
		// Removes every row matching both key values. When nothing matches, no exception is thrown
		// here.
		String statement = 
			" Delete From FloTot Where  ClaimNo = ? And  SCurrency = ?";
		//设置日志
		if (logger.isDebugEnabled()) {
			String debugStatement = 
				"Delete From FloTot Where  ClaimNo = " + "'" + ClaimNo + "'" +
				" And " + " SCurrency = " + "'" + SCurrency + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement); //产生PreparedStatement对象

		//设置PreparedStatement的变量值
		dbManager.setString(1, ClaimNo);
		dbManager.setString(2, SCurrency);

		dbManager.executePreparedUpdate(); //更新PreparedStatement对象
		logger.info("DBFloTotBase.delete() success!");
	}

	/**
	 * 修改表中指定的记录(使用传入DBManager)
	 * @param floTotDto FloTotDto
	 * @throws Exception
	 */
	public void update(FloTotDto floTotDto) throws Exception {
		// ClaimNo and SCurrency appear only in the Where clause, so this method can change the
		// other nine columns but never a row's key.
		String statement = 
			" Update FloTot Set PayNo = ?, PolicyNo = ?, RiskCode = ?, PayValue = ?, ExchRate = ?, TCurrency = ?, PayValueEx = ?, Remarks = ?, Flag = ? Where  ClaimNo = ? And  SCurrency = ?";

		if (logger.isDebugEnabled()) { //将执行的SQL语句写入日志中
			// The logged text lists ClaimNo and SCurrency under Set. The executed statement sets
			// only the nine non-key columns.
			String debugStatement = 
				"Update FloTot Set " + " ClaimNo = " + "'" +
				floTotDto.getClaimNo() + "'," + " PayNo = " + "'" +
				floTotDto.getPayNo() + "'," + " PolicyNo = " + "'" +
				floTotDto.getPolicyNo() + "'," + " RiskCode = " + "'" +
				floTotDto.getRiskCode() + "'," + " SCurrency = " + "'" +
				floTotDto.getSCurrency() + "'," + " PayValue = " + "'" +
				floTotDto.getPayValue() + "'," + " ExchRate = " + "'" +
				floTotDto.getExchRate() + "'," + " TCurrency = " + "'" +
				floTotDto.getTCurrency() + "'," + " PayValueEx = " + "'" +
				floTotDto.getPayValueEx() + "'," + " Remarks = " + "'" +
				floTotDto.getRemarks() + "'," + " Flag = " + "'" +
				floTotDto.getFlag() + "'" + " Where " + " ClaimNo = " + "'" +
				floTotDto.getClaimNo() + "'" + " And " + " SCurrency = " + "'" +
				floTotDto.getSCurrency() + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement); //产生PreparedStatement对象

		//设置各个变量的值
		dbManager.setString(1, floTotDto.getPayNo());
		dbManager.setString(2, floTotDto.getPolicyNo());
		dbManager.setString(3, floTotDto.getRiskCode());
		dbManager.setDouble(4, floTotDto.getPayValue());
		dbManager.setDouble(5, floTotDto.getExchRate());
		dbManager.setString(6, floTotDto.getTCurrency());
		dbManager.setDouble(7, floTotDto.getPayValueEx());
		dbManager.setString(8, floTotDto.getRemarks());
		dbManager.setString(9, floTotDto.getFlag());
		// Parameters 10 and 11 fill the Where clause and identify the row to change.
		dbManager.setString(10, floTotDto.getClaimNo());
		dbManager.setString(11, floTotDto.getSCurrency());

		dbManager.executePreparedUpdate(); //更新PreparedStatement对象
		logger.info("DBFloTotBase.update() success!");
	}

	/**
	 * 根据主键返回指定的库明细内容(使用传入DBManager)
	 * @param ClaimNo String
	 * @param SCurrency String
	 * @return FloTotDto
	 * @throws Exception
	 */
	public FloTotDto findByPrimaryKey(String ClaimNo, String SCurrency)
		throws Exception {
		String mainStatement = 
			" Select ClaimNo, PayNo, PolicyNo, RiskCode, SCurrency, PayValue, ExchRate, TCurrency, PayValueEx, Remarks, Flag From FloTot";
		String statement = 
			mainStatement + " Where " + " ClaimNo = ? And " +
			" SCurrency = ?";
		FloTotDto floTotDto = null;
		ResultSet resultSet = null;

		//将执行的SQL语句写入日志中
		if (logger.isDebugEnabled()) {
			String debugStatement = 
				mainStatement + " Where " + " ClaimNo = " + "'" + ClaimNo + "'" +
				" And " + " SCurrency = " + "'" + SCurrency + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		//设置各个字段的值，按表存储结构的字段顺序进行存取
		dbManager.setString(1, ClaimNo);
		dbManager.setString(2, SCurrency);

		// Reads at most one row. If no row matches, floTotDto stays null and null is returned.
		resultSet = dbManager.executePreparedQuery();

		if (resultSet.next()) {
			floTotDto = new FloTotDto(); //库明细
			// Result positions 1–11 follow the order of the Select list in mainStatement.
			floTotDto.setClaimNo(dbManager.getString(resultSet, 1)); //理赔信息-赔案号
			floTotDto.setPayNo(dbManager.getString(resultSet, 2)); //理赔信息-给付次数
			floTotDto.setPolicyNo(dbManager.getString(resultSet, 3)); //保单信息－保单号
			floTotDto.setRiskCode(dbManager.getString(resultSet, 4)); //保单信息－险种
			floTotDto.setSCurrency(dbManager.getString(resultSet, 5)); //感觉没用币种（源币种）
			floTotDto.setPayValue(dbManager.getDouble(resultSet, 6)); //理赔信息-金额
			floTotDto.setExchRate(dbManager.getDouble(resultSet, 7)); //理赔信息-汇率
			floTotDto.setTCurrency(dbManager.getString(resultSet, 8)); //理赔信息-币种（目的币种）
			floTotDto.setPayValueEx(dbManager.getDouble(resultSet, 9)); //理赔信息-金额-损失/赔款支付
			floTotDto.setRemarks(dbManager.getString(resultSet, 10)); //保单信息-备注
			floTotDto.setFlag(dbManager.getString(resultSet, 11)); //扩展字段
		}

		resultSet.close();
		logger.info("DBFloTotBase.findByPrimaryKey() success!");
		return floTotDto;
	}

	/**
	 * 根据查询条件返回符合条件的库明细内容（第pageNo页的rowsPerPage条数据）(使用传入DBManager)
	 * @param conditions String
	 * @param pageNo int
	 * @param rowsPerPage int
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, int pageNo,
		int rowsPerPage) throws Exception {
		// The caller's conditions text becomes the whole Where clause.
		String statement = 
			"Select ClaimNo, PayNo, PolicyNo, RiskCode, SCurrency, PayValue, ExchRate, TCurrency, PayValueEx, Remarks, Flag From FloTot Where " +
			conditions;
		logger.debug(statement);

		Collection floTotDtoSet = new ArrayList();
		FloTotDto floTotDto = null;
		ResultSet resultSet = null;

		resultSet = dbManager.executeQuery(statement);

		int count = 0;

		//pageNo大于1时定位到指定的第pageNo页第一条记录处
		if (pageNo > 1) {
			// Skips earlier pages. For example, with pageNo 3 and rowsPerPage 20, locate receives
			// 40, so this page starts after the first 40 rows. Page 1 needs no skipping.
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}

		while (resultSet.next()) {
			count++; //记录每页循环的记录数

			// When pageNo is 0 or below, the limit is off and every row is read. Otherwise the
			// loop stops on row rowsPerPage+1 before mapping it. For example, with rowsPerPage 20
			// the 21st next() breaks, so 20 DTOs are returned. With rowsPerPage 0 and pageNo above
			// 0, the result is empty.
			if ((pageNo > 0) && (count > rowsPerPage)) {
				break;
			}

			//库明细
			floTotDto = new FloTotDto();
			floTotDto.setClaimNo(dbManager.getString(resultSet, 1)); //理赔信息-赔案号
			floTotDto.setPayNo(dbManager.getString(resultSet, 2)); //理赔信息-给付次数
			floTotDto.setPolicyNo(dbManager.getString(resultSet, 3)); //保单信息－保单号
			floTotDto.setRiskCode(dbManager.getString(resultSet, 4)); //保单信息－险种
			floTotDto.setSCurrency(dbManager.getString(resultSet, 5)); //感觉没用币种（源币种）
			floTotDto.setPayValue(dbManager.getDouble(resultSet, 6)); //理赔信息-金额
			floTotDto.setExchRate(dbManager.getDouble(resultSet, 7)); //理赔信息-汇率
			floTotDto.setTCurrency(dbManager.getString(resultSet, 8)); //理赔信息-币种（目的币种）
			floTotDto.setPayValueEx(dbManager.getDouble(resultSet, 9)); //理赔信息-金额-损失/赔款支付
			floTotDto.setRemarks(dbManager.getString(resultSet, 10)); //保单信息-备注
			floTotDto.setFlag(dbManager.getString(resultSet, 11)); //扩展字段

			//将库明细加入到collection中
			floTotDtoSet.add(floTotDto);
		}

		resultSet.close();
		logger.info("DBFloTotBase.findByConditions() success!");
		return floTotDtoSet;
	}

	/**
	 * 根据查询条件返回符合条件的所有库明细内容(使用传入DBManager)
	 * @param conditions String
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 turns off both locate and the row limit, so every matching row is
		// returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 根据查询条件删除符合条件的记录(使用传入DBManager)
	 * @param conditions String
	 * @return int
	 * @throws Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FloTot Where " + conditions;
		logger.debug(statement);

		// Returns the affected-row count from executeUpdate, which is 0 when nothing matched.
		int count = dbManager.executeUpdate(statement);
		logger.info("DBFloTotBase.deleteByConditions() success!");
		return count;
	}

	/**
	 * 返回符合条件的记录数量
	 */
	public int getCount(String conditions) throws Exception {
		// The -1 is always overwritten. count(*) yields one row even when no rows match, so next()
		// is called without checking its result.
		int count = -1;
		String statement = "Select count(*) from FloTot Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBFloTotBase.getCount() success!");
		return count;
	}
}
