/*
 * Reads and writes rows of the PrpjReinsWithHolding table, mapping each 48-column row to and from
 * a PrpjReinsWithHoldingDto. Every method builds its SQL in a StringBuffer, hands it to the shared
 * DBManager, binds values by position and then executes. The key-based methods (insert, delete,
 * update, findByPrimaryKey) bind values to placeholders, using the four key columns reinsaccno,
 * accno, payaccno and payno to pick one row. The condition-based methods instead append a
 * caller-written WHERE text directly into the statement. The column order in the INSERT and SELECT
 * lists ties each parameter or result index to a DTO field, so those lists and their index runs
 * must change together. When debug logging is on, most methods also log a readable form of the
 * statement.
 */
package com.sylarix.reins.resource.dtofactory.domain;

import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 表 : PrpjReinsWithHolding 的数据库操作类 (基类)
 */

public class DBPrpjReinsWithHoldingBase {

	/**
	 * 数据库管理类
	 */
	protected DBManager dbManager = null;

	/**
	 * LOGGER
	 */
	private static Logger logger = Logger
			.getLogger(DBPrpjReinsWithHoldingBase.class);

	/**
	 * Constructor
	 * 
	 */
	public DBPrpjReinsWithHoldingBase(DBManager dbManager) {
		// Stores the manager that every method below uses to prepare, bind and run its statement.
		// It is not checked here, so a null manager only fails at the first database call. Each
		// method prepares a statement on this one manager and then binds into it by index without
		// a statement handle, so calls on one instance must run one after another, never
		// interleaved.
		this.dbManager = dbManager;
	}

	/**
	 * 添加PrpjReinsWithHoldingDto对象, 将DTO所有的信息插入到数据库中
	 */
	public void insert(PrpjReinsWithHoldingDto prpjReinsWithHoldingDto)
			throws Exception {

		// The 200 is only an initial capacity; StringBuffer grows as the 48 column names are
		// appended, so it does not limit the statement length.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO PrpjReinsWithHolding (");

		// Columns are listed in the order the parameter indexes below follow: reinsaccno is
		// placeholder 1, accno 2, and so on up to paymentDate at 48. Inserting or moving a column
		// here means renumbering every later setX call in this method.
		sqlBuffer.append("reinsaccno,"); //账号
		sqlBuffer.append("accno,"); //发票号
		sqlBuffer.append("payaccno,"); //收付费账号
		sqlBuffer.append("payno,"); //收付费批次号
		sqlBuffer.append("opttype,"); //操作类型
		sqlBuffer.append("acctype,"); //分入分出标志
		sqlBuffer.append("acckind,"); //业务分类
		sqlBuffer.append("comcode,"); //公司代码
		sqlBuffer.append("treatytype,"); //合同类型
		sqlBuffer.append("treatyno,"); //合同代码
		sqlBuffer.append("sectionno,"); //险种序号
		sqlBuffer.append("treatyname,"); //合同名称
		sqlBuffer.append("accperiod,"); //会计期间
		sqlBuffer.append("reinstype,"); //再保公司类型
		sqlBuffer.append("reinscode,"); //再保公司代码
		sqlBuffer.append("reinsname,"); //再保公司名称
		sqlBuffer.append("uwyear,"); //起保年份
		sqlBuffer.append("classcode,"); //险类代码
		sqlBuffer.append("riskcode,"); //险种代码
		sqlBuffer.append("currency1,"); //原币币别
		sqlBuffer.append("planfee,"); //原币分保费
		sqlBuffer.append("remark,"); //备注
		sqlBuffer.append("sepeflag,"); //独立账户标志
		sqlBuffer.append("makecomcode,"); //出单机构
		sqlBuffer.append("accdate,"); //核算日期
		sqlBuffer.append("creatercode,"); //制单人员编号
		sqlBuffer.append("createdate,"); //制单日期		
		sqlBuffer.append("belongtype,"); //成本中心类别
		sqlBuffer.append("centercode1,"); //成本中心
		sqlBuffer.append("centercode2,"); //机构
		sqlBuffer.append("branchcode,"); //分公司标识
		sqlBuffer.append("accbooktype,"); //账簿
		sqlBuffer.append("accbookcode,"); //事务
		sqlBuffer.append("yearmonth,"); //年月
		sqlBuffer.append("voucherno1,"); //凭证号码/借方
		sqlBuffer.append("voucherno2,"); //贷方凭证号
		sqlBuffer.append("exchangerate,"); //汇率
		sqlBuffer.append("planfeecny,"); //本位币分保费
		sqlBuffer.append("payreffee,"); //原币交对方余额
		sqlBuffer.append("realpayreffee,"); //本位币交对方余额
		sqlBuffer.append("flag,"); //结算标志
		sqlBuffer.append("freinscode,"); //原交对方公司代码
		sqlBuffer.append("freinsname,"); //原交对方公司名称
		sqlBuffer.append("businesstype1,"); //业务来源
		sqlBuffer.append("paymentStatus,"); //电子回执付款支付状态
		sqlBuffer.append("settleNo,"); //结算书号
		sqlBuffer.append("withHoldingBalance,"); //扣除保证金余额
		// The last column ends with a space instead of a comma, so the closing parenthesis that
		// follows does not come after a comma and the list stays valid SQL.
		sqlBuffer.append("paymentDate "); //实际付款日期
		sqlBuffer.append(") ");

		// The copy of the statement with literal values is built only when debug is on, so its 48
		// getter calls and appends cost nothing in normal runs. It is only logged and is never
		// executed.
		if(logger.isDebugEnabled()) {
			// 打印sql日志
			StringBuffer logSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			// Starts from the same column prefix as the real statement, so the logged text shows
			// the identical column list followed by a VALUES list with the values written inline.
			logSqlBuffer.append(sqlBuffer.toString());
			logSqlBuffer.append("VALUES(");
			logSqlBuffer.append("'")
					.append(prpjReinsWithHoldingDto.getReinsaccno()).append("',");
			logSqlBuffer.append("'")
					.append(prpjReinsWithHoldingDto.getAccno()).append("',");
			logSqlBuffer.append("'")
					.append(prpjReinsWithHoldingDto.getPayaccno()).append("',");
			// Numeric fields such as payno are written without quotes, while text and date fields
			// are wrapped in single quotes. A null field appears as null because StringBuffer
			// appends the word null for a null reference.
			logSqlBuffer.append("").append(prpjReinsWithHoldingDto.getPayno())
					.append(",");
			logSqlBuffer.append("'")
					.append(prpjReinsWithHoldingDto.getOpttype()).append("',");
			logSqlBuffer.append("'")
					.append(prpjReinsWithHoldingDto.getAcctype()).append("',");
			logSqlBuffer.append("'")
					.append(prpjReinsWithHoldingDto.getAcckind()).append("',");
			logSqlBuffer.append("'")
					.append(prpjReinsWithHoldingDto.getComcode()).append("',");
			logSqlBuffer.append("'")
					.append(prpjReinsWithHoldingDto.getTreatytype()).append(
							"',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getTreatyno()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getSectionno()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getTreatyname()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getAccperiod()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getReinstype()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getReinscode()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getReinsname()).append("',");
			logSqlBuffer.append("'").append(prpjReinsWithHoldingDto.getUwyear())
					.append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getClasscode()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getRiskcode()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getCurrency1()).append("',");
			// planfee is numeric and so is logged without quotes, like payno. The same holds
			// further down for exchangerate, planfeecny, payreffee, realpayreffee and
			// withHoldingBalance.
			logSqlBuffer
					.append("").append(prpjReinsWithHoldingDto.getPlanfee())
					.append(",");
			logSqlBuffer.append("'").append(prpjReinsWithHoldingDto.getRemark())
					.append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getSepeflag()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getMakecomcode()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getAccdate()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getCreatercode()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getCreatedate()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getBelongtype()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getCentercode1()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getCentercode2()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getBranchcode()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getAccbooktype()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getAccbookcode()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getYearmonth()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getVoucherno1()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getVoucherno2()).append("',");
			logSqlBuffer.append("").append(
					prpjReinsWithHoldingDto.getExchangerate()).append(",");
			logSqlBuffer.append("").append(
					prpjReinsWithHoldingDto.getPlanfeecny()).append(",");
			logSqlBuffer.append("").append(
					prpjReinsWithHoldingDto.getPayreffee()).append(",");
			logSqlBuffer.append("").append(
					prpjReinsWithHoldingDto.getRealpayreffee()).append(",");
			logSqlBuffer.append("'").append(prpjReinsWithHoldingDto.getFlag())
					.append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getFreinscode()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getFreinsname()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getBusinesstype1()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getPaymentStatus()).append("',");
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getSettleNo()).append("',");
			logSqlBuffer.append("").append(
					prpjReinsWithHoldingDto.getWithHoldingBalance()).append(",");
			// The final value closes both its quote and the VALUES parenthesis, mirroring the
			// closing of the column list.
			logSqlBuffer.append("'").append(
					prpjReinsWithHoldingDto.getPaymentDate()).append("')");
			// Logged as one line at debug level; the executed statement below still uses
			// placeholders, not these inline values.
			logger.debug(logSqlBuffer.toString());
		}

		// Exactly 48 placeholders, one per column in the list above. A count that differs from the
		// column count makes the database reject the INSERT.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The statement must be prepared before any setX call, since the indexes bound next go
		// into whatever statement the manager prepared last.
		dbManager.prepareStatement(sqlBuffer.toString());

		// Parameters are bound in column-list order, and each setter must match the DTO getter's
		// type. Text goes through setString, payno through setInt, the money and rate fields
		// through setDouble, and the three date-time fields through setDateTime.
		dbManager.setString(1, prpjReinsWithHoldingDto.getReinsaccno());
		dbManager.setString(2, prpjReinsWithHoldingDto.getAccno());
		dbManager.setString(3, prpjReinsWithHoldingDto.getPayaccno());
		// payno is the only int column. It is also the last of the four key columns used by
		// delete, update and findByPrimaryKey.
		dbManager.setInt(4, prpjReinsWithHoldingDto.getPayno());
		dbManager.setString(5, prpjReinsWithHoldingDto.getOpttype());
		dbManager.setString(6, prpjReinsWithHoldingDto.getAcctype());
		dbManager.setString(7, prpjReinsWithHoldingDto.getAcckind());
		dbManager.setString(8, prpjReinsWithHoldingDto.getComcode());
		dbManager.setString(9, prpjReinsWithHoldingDto.getTreatytype());
		dbManager.setString(10, prpjReinsWithHoldingDto.getTreatyno());
		dbManager.setString(11, prpjReinsWithHoldingDto.getSectionno());
		dbManager.setString(12, prpjReinsWithHoldingDto.getTreatyname());
		dbManager.setString(13, prpjReinsWithHoldingDto.getAccperiod());
		dbManager.setString(14, prpjReinsWithHoldingDto.getReinstype());
		dbManager.setString(15, prpjReinsWithHoldingDto.getReinscode());
		dbManager.setString(16, prpjReinsWithHoldingDto.getReinsname());
		dbManager.setString(17, prpjReinsWithHoldingDto.getUwyear());
		dbManager.setString(18, prpjReinsWithHoldingDto.getClasscode());
		dbManager.setString(19, prpjReinsWithHoldingDto.getRiskcode());
		dbManager.setString(20, prpjReinsWithHoldingDto.getCurrency1());
		// Index 21, planfee, is the first of the double-typed columns; 37 to 40 and 47 are the
		// others.
		dbManager.setDouble(21, prpjReinsWithHoldingDto.getPlanfee());
		dbManager.setString(22, prpjReinsWithHoldingDto.getRemark());
		dbManager.setString(23, prpjReinsWithHoldingDto.getSepeflag());
		dbManager.setString(24, prpjReinsWithHoldingDto.getMakecomcode());
		// Indexes 25, 27 and 48 are the date-time columns accdate, createdate and paymentDate.
		dbManager.setDateTime(25, prpjReinsWithHoldingDto.getAccdate());
		dbManager.setString(26, prpjReinsWithHoldingDto.getCreatercode());
		dbManager.setDateTime(27, prpjReinsWithHoldingDto.getCreatedate());
		dbManager.setString(28, prpjReinsWithHoldingDto.getBelongtype());
		dbManager.setString(29, prpjReinsWithHoldingDto.getCentercode1());
		dbManager.setString(30, prpjReinsWithHoldingDto.getCentercode2());
		dbManager.setString(31, prpjReinsWithHoldingDto.getBranchcode());
		dbManager.setString(32, prpjReinsWithHoldingDto.getAccbooktype());
		dbManager.setString(33, prpjReinsWithHoldingDto.getAccbookcode());
		dbManager.setString(34, prpjReinsWithHoldingDto.getYearmonth());
		dbManager.setString(35, prpjReinsWithHoldingDto.getVoucherno1());
		dbManager.setString(36, prpjReinsWithHoldingDto.getVoucherno2());
		dbManager.setDouble(37, prpjReinsWithHoldingDto.getExchangerate());
		dbManager.setDouble(38, prpjReinsWithHoldingDto.getPlanfeecny());
		dbManager.setDouble(39, prpjReinsWithHoldingDto.getPayreffee());
		dbManager.setDouble(40, prpjReinsWithHoldingDto.getRealpayreffee());
		dbManager.setString(41, prpjReinsWithHoldingDto.getFlag());
		dbManager.setString(42, prpjReinsWithHoldingDto.getFreinscode());
		dbManager.setString(43, prpjReinsWithHoldingDto.getFreinsname());
		dbManager.setString(44, prpjReinsWithHoldingDto.getBusinesstype1());
		dbManager.setString(45, prpjReinsWithHoldingDto.getPaymentStatus());
		dbManager.setString(46, prpjReinsWithHoldingDto.getSettleNo());
		dbManager.setDouble(47, prpjReinsWithHoldingDto.getWithHoldingBalance());
		dbManager.setDateTime(48, prpjReinsWithHoldingDto.getPaymentDate());

		// Runs the single-row insert. No update count is returned, so any database error, such as
		// a rejected row, reaches the caller only as the declared Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 向数据库中插入一个集合的PrpjReinsWithHoldingDto对象(批量插入数据)
	 * 
	 * @param Collection(里面全由PrpjReinsWithHoldingDto对象组成)
	 */
	public void insertAll(Collection prpjReinsWithHoldingDtoSet)
			throws Exception {

		// Builds the same 48-column INSERT as insert, so the two column lists and their parameter
		// orders must be kept identical.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO PrpjReinsWithHolding (");

		sqlBuffer.append("reinsaccno,"); //账号
		sqlBuffer.append("accno,"); //发票号
		sqlBuffer.append("payaccno,"); //收付费账号
		sqlBuffer.append("payno,"); //收付费批次号
		sqlBuffer.append("opttype,"); //操作类型
		sqlBuffer.append("acctype,"); //分入分出标志
		sqlBuffer.append("acckind,"); //业务分类
		sqlBuffer.append("comcode,"); //公司代码
		sqlBuffer.append("treatytype,"); //合同类型
		sqlBuffer.append("treatyno,"); //合同代码
		sqlBuffer.append("sectionno,"); //险种序号
		sqlBuffer.append("treatyname,"); //合同名称
		sqlBuffer.append("accperiod,"); //会计期间
		sqlBuffer.append("reinstype,"); //再保公司类型
		sqlBuffer.append("reinscode,"); //再保公司代码
		sqlBuffer.append("reinsname,"); //再保公司名称
		sqlBuffer.append("uwyear,"); //起保年份
		sqlBuffer.append("classcode,"); //险类代码
		sqlBuffer.append("riskcode,"); //险种代码
		sqlBuffer.append("currency1,"); //原币币别
		sqlBuffer.append("planfee,"); //原币分保费
		sqlBuffer.append("remark,"); //备注
		sqlBuffer.append("sepeflag,"); //独立账户标志
		sqlBuffer.append("makecomcode,"); //出单机构
		sqlBuffer.append("accdate,"); //核算日期
		sqlBuffer.append("creatercode,"); //制单人员编号
		sqlBuffer.append("createdate,"); //制单日期		
		sqlBuffer.append("belongtype,"); //成本中心类别
		sqlBuffer.append("centercode1,"); //成本中心
		sqlBuffer.append("centercode2,"); //机构
		sqlBuffer.append("branchcode,"); //分公司标识
		sqlBuffer.append("accbooktype,"); //账簿
		sqlBuffer.append("accbookcode,"); //事务
		sqlBuffer.append("yearmonth,"); //年月
		sqlBuffer.append("voucherno1,"); //凭证号码/借方
		sqlBuffer.append("voucherno2,"); //贷方凭证号
		sqlBuffer.append("exchangerate,"); //汇率
		sqlBuffer.append("planfeecny,"); //本位币分保费
		sqlBuffer.append("payreffee,"); //原币交对方余额
		sqlBuffer.append("realpayreffee,"); //本位币交对方余额
		sqlBuffer.append("flag,"); //结算标志
		sqlBuffer.append("freinscode,"); //原交对方公司代码
		sqlBuffer.append("freinsname,"); //原交对方公司名称
		sqlBuffer.append("businesstype1,"); //业务来源
		sqlBuffer.append("paymentStatus,"); //电子回执付款支付状态
		sqlBuffer.append("settleNo,"); //结算书号
		sqlBuffer.append("withHoldingBalance,"); //扣除保证金余额
		sqlBuffer.append("paymentDate "); //实际付款日期
		sqlBuffer.append(") ");

		// Placeholders are appended before logging here, so the debug line shows only the template
		// with question marks, not the values of any row.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			// 打印sql日志
			logger.debug(sqlBuffer.toString());
		}

		// Preparing once, outside the loop, lets every DTO reuse the same statement; only the
		// bound values change per iteration.
		dbManager.prepareStatement(sqlBuffer.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto;

		// A null collection fails here with a NullPointerException before any row is bound. An
		// empty one skips the loop and goes straight to the batch execution with nothing added.
		for (Iterator ite = prpjReinsWithHoldingDtoSet.iterator(); ite.hasNext();) {
			// Each element must be a PrpjReinsWithHoldingDto, or the cast throws
			// ClassCastException. Rows queued before that point have not been sent, since
			// execution happens only after the loop.
			prpjReinsWithHoldingDto = (PrpjReinsWithHoldingDto) ite.next();

			// Uses the same index-to-column mapping as insert. All 48 indexes are set again for
			// each DTO, so no value carries over from the previous row.
			dbManager.setString(1, prpjReinsWithHoldingDto.getReinsaccno());
			dbManager.setString(2, prpjReinsWithHoldingDto.getAccno());
			dbManager.setString(3, prpjReinsWithHoldingDto.getPayaccno());
			dbManager.setInt(4, prpjReinsWithHoldingDto.getPayno());
			dbManager.setString(5, prpjReinsWithHoldingDto.getOpttype());
			dbManager.setString(6, prpjReinsWithHoldingDto.getAcctype());
			dbManager.setString(7, prpjReinsWithHoldingDto.getAcckind());
			dbManager.setString(8, prpjReinsWithHoldingDto.getComcode());
			dbManager.setString(9, prpjReinsWithHoldingDto.getTreatytype());
			dbManager.setString(10, prpjReinsWithHoldingDto.getTreatyno());
			dbManager.setString(11, prpjReinsWithHoldingDto.getSectionno());
			dbManager.setString(12, prpjReinsWithHoldingDto.getTreatyname());
			dbManager.setString(13, prpjReinsWithHoldingDto.getAccperiod());
			dbManager.setString(14, prpjReinsWithHoldingDto.getReinstype());
			dbManager.setString(15, prpjReinsWithHoldingDto.getReinscode());
			dbManager.setString(16, prpjReinsWithHoldingDto.getReinsname());
			dbManager.setString(17, prpjReinsWithHoldingDto.getUwyear());
			dbManager.setString(18, prpjReinsWithHoldingDto.getClasscode());
			dbManager.setString(19, prpjReinsWithHoldingDto.getRiskcode());
			dbManager.setString(20, prpjReinsWithHoldingDto.getCurrency1());
			dbManager.setDouble(21, prpjReinsWithHoldingDto.getPlanfee());
			dbManager.setString(22, prpjReinsWithHoldingDto.getRemark());
			dbManager.setString(23, prpjReinsWithHoldingDto.getSepeflag());
			dbManager.setString(24, prpjReinsWithHoldingDto.getMakecomcode());
			dbManager.setDateTime(25, prpjReinsWithHoldingDto.getAccdate());
			dbManager.setString(26, prpjReinsWithHoldingDto.getCreatercode());
			dbManager.setDateTime(27, prpjReinsWithHoldingDto.getCreatedate());
			dbManager.setString(28, prpjReinsWithHoldingDto.getBelongtype());
			dbManager.setString(29, prpjReinsWithHoldingDto.getCentercode1());
			dbManager.setString(30, prpjReinsWithHoldingDto.getCentercode2());
			dbManager.setString(31, prpjReinsWithHoldingDto.getBranchcode());
			dbManager.setString(32, prpjReinsWithHoldingDto.getAccbooktype());
			dbManager.setString(33, prpjReinsWithHoldingDto.getAccbookcode());
			dbManager.setString(34, prpjReinsWithHoldingDto.getYearmonth());
			dbManager.setString(35, prpjReinsWithHoldingDto.getVoucherno1());
			dbManager.setString(36, prpjReinsWithHoldingDto.getVoucherno2());
			dbManager.setDouble(37, prpjReinsWithHoldingDto.getExchangerate());
			dbManager.setDouble(38, prpjReinsWithHoldingDto.getPlanfeecny());
			dbManager.setDouble(39, prpjReinsWithHoldingDto.getPayreffee());
			dbManager.setDouble(40, prpjReinsWithHoldingDto.getRealpayreffee());
			dbManager.setString(41, prpjReinsWithHoldingDto.getFlag());
			dbManager.setString(42, prpjReinsWithHoldingDto.getFreinscode());
			dbManager.setString(43, prpjReinsWithHoldingDto.getFreinsname());
			dbManager.setString(44, prpjReinsWithHoldingDto.getBusinesstype1());
			dbManager.setString(45, prpjReinsWithHoldingDto.getPaymentStatus());
			dbManager.setString(46, prpjReinsWithHoldingDto.getSettleNo());
			dbManager.setDouble(47, prpjReinsWithHoldingDto.getWithHoldingBalance());
			dbManager.setDateTime(48, prpjReinsWithHoldingDto.getPaymentDate());

			// Queues the currently bound values as one row of the batch; nothing is sent to the
			// database yet.
			dbManager.addBatch();
		}
		// Sends all queued rows together after the loop. For three DTOs, the loop adds three batch
		// entries and this single call runs them.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 根据PrimaryKey删除符合条件的唯一记录
	 */
	public void delete(final String reinsaccno, final String accno,
			final String payaccno, final int payno) throws Exception {
		// Deletes by the four key columns reinsaccno, accno, payaccno and payno; a row is removed
		// only when all four match.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpjReinsWithHolding ");

		// The log line writes the key values inline in place of the placeholders, quoting the
		// three text keys and leaving payno bare, for example reinsaccno='A' AND accno='B' AND
		// payaccno='C' AND payno=1.
		if(logger.isDebugEnabled()) {
			// 打印sql日志
			StringBuffer logSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			logSqlBuffer.append(sqlBuffer.toString());
			logSqlBuffer.append("WHERE ");
			logSqlBuffer.append("reinsaccno=").append("'")
					.append(reinsaccno).append("' AND ");
			logSqlBuffer.append("accno=").append("'").append(accno).append(
					"' AND ");
			logSqlBuffer.append("payaccno=").append("'").append(payaccno)
					.append("' AND ");
			logSqlBuffer.append("payno=").append("").append(payno).append("");
			logger.debug(logSqlBuffer.toString());
		}

		// The WHERE clause is appended only after the log text was taken from the prefix, so the
		// logged and executed statements share just the DELETE FROM part.
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("reinsaccno = ? And ");
		sqlBuffer.append("accno = ? And ");
		sqlBuffer.append("payaccno = ? And ");
		sqlBuffer.append("payno = ?");

		// Placeholder order is reinsaccno, accno, payaccno, payno, matching the four setters that
		// follow.
		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setString(1, reinsaccno);
		dbManager.setString(2, accno);
		dbManager.setString(3, payaccno);
		dbManager.setInt(4, payno);

		// The number of rows removed is not returned. A key that matches nothing is not an error
		// here; it simply deletes no rows.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 根据PrimaryKey更新PrpjReinsWithHoldingDto对象,将DTO中所有信息更新到数据库对应记录中
	 */
	public void update(PrpjReinsWithHoldingDto prpjReinsWithHoldingDto)
			throws Exception {
		// Rewrites every non-key column of the row identified by the four key values. The key
		// columns appear only in the WHERE clause, so this method cannot change a row's key.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("UPDATE PrpjReinsWithHolding SET ");

		// The SET list has 44 placeholders, taking indexes 1 to 44 in this order. The four WHERE
		// placeholders appended later take 45 to 48.
		sqlBuffer.append("opttype = ?, ");
		sqlBuffer.append("acctype = ?, ");
		sqlBuffer.append("acckind = ?, ");
		sqlBuffer.append("comcode = ?, ");
		sqlBuffer.append("treatytype = ?, ");
		sqlBuffer.append("treatyno = ?, ");
		sqlBuffer.append("sectionno = ?, ");
		sqlBuffer.append("treatyname = ?, ");
		sqlBuffer.append("accperiod = ?, ");
		sqlBuffer.append("reinstype = ?, ");
		sqlBuffer.append("reinscode = ?, ");
		sqlBuffer.append("reinsname = ?, ");
		sqlBuffer.append("uwyear = ?, ");
		sqlBuffer.append("classcode = ?, ");
		sqlBuffer.append("riskcode = ?, ");
		sqlBuffer.append("currency1 = ?, ");
		sqlBuffer.append("planfee = ?, ");
		sqlBuffer.append("remark = ?, ");
		sqlBuffer.append("sepeflag = ?, ");
		sqlBuffer.append("makecomcode = ?, ");
		sqlBuffer.append("accdate = ?, ");
		sqlBuffer.append("creatercode = ?, ");
		sqlBuffer.append("createdate = ?, ");
		sqlBuffer.append("belongtype = ?, ");
		sqlBuffer.append("centercode1 = ?, ");
		sqlBuffer.append("centercode2 = ?, ");
		sqlBuffer.append("branchcode = ?, ");
		sqlBuffer.append("accbooktype = ?, ");
		sqlBuffer.append("accbookcode = ?, ");		
		sqlBuffer.append("yearmonth = ?, ");
		sqlBuffer.append("voucherno1 = ?, ");
		sqlBuffer.append("voucherno2 = ?, ");
		sqlBuffer.append("exchangerate = ?, ");
		sqlBuffer.append("planfeecny = ?, ");
		sqlBuffer.append("payreffee = ?, ");
		sqlBuffer.append("realpayreffee = ?, ");
		sqlBuffer.append("flag = ?, ");
		sqlBuffer.append("freinscode = ?, ");
		sqlBuffer.append("freinsname = ?, ");
        sqlBuffer.append("businesstype1 = ?, ");
        sqlBuffer.append("paymentStatus = ?, ");
        sqlBuffer.append("settleNo = ?, ");
        sqlBuffer.append("withHoldingBalance = ?, ");
        // There is no comma after the last assignment, so the WHERE clause appended later follows
        // paymentDate = ? directly.
        sqlBuffer.append("paymentDate = ? ");


        // Builds a readable UPDATE with the values written inline, quoting text and date fields
        // and leaving the numeric fields bare. String concatenation with + turns a null field into
        // the word null. The result is only logged and is never executed.
        if(logger.isDebugEnabled()) {
			// 打印sql日志
			StringBuffer logSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			// The SET prefix is written out again rather than copied from sqlBuffer, because
			// sqlBuffer already holds the placeholder assignments at this point.
			logSqlBuffer.append("UPDATE PrpjReinsWithHolding SET ");

			logSqlBuffer.append("opttype = '" +
					prpjReinsWithHoldingDto.getOpttype() + "', ");
			logSqlBuffer.append("acctype = '" +
					prpjReinsWithHoldingDto.getAcctype() + "', ");
			logSqlBuffer.append("acckind = '" +
					prpjReinsWithHoldingDto.getAcckind() + "', ");
			logSqlBuffer.append("comcode = '" +
					prpjReinsWithHoldingDto.getComcode() + "', ");
			logSqlBuffer.append("treatytype = '" +
					prpjReinsWithHoldingDto.getTreatytype() + "', ");
			logSqlBuffer.append("treatyno = '" +
					prpjReinsWithHoldingDto.getTreatyno() + "', ");
			logSqlBuffer.append("sectionno = '" +
					prpjReinsWithHoldingDto.getSectionno() + "', ");
			logSqlBuffer.append("treatyname = '" +
					prpjReinsWithHoldingDto.getTreatyname() + "', ");
			logSqlBuffer.append("accperiod = '" +
					prpjReinsWithHoldingDto.getAccperiod() + "', ");
			logSqlBuffer.append("reinstype = '" +
					prpjReinsWithHoldingDto.getReinstype() + "', ");
			logSqlBuffer.append("reinscode = '" +
					prpjReinsWithHoldingDto.getReinscode() + "', ");
			logSqlBuffer.append("reinsname = '" +
					prpjReinsWithHoldingDto.getReinsname() + "', ");
			logSqlBuffer.append("uwyear = '" +
					prpjReinsWithHoldingDto.getUwyear() + "', ");
			logSqlBuffer.append("classcode = '" +
					prpjReinsWithHoldingDto.getClasscode() + "', ");
			logSqlBuffer.append("riskcode = '" +
					prpjReinsWithHoldingDto.getRiskcode()+ "', ");
			logSqlBuffer.append("currency1 = '" +
					prpjReinsWithHoldingDto.getCurrency1() + "', ");
			logSqlBuffer.append("planfee = " +
					prpjReinsWithHoldingDto.getPlanfee() + ", ");
			logSqlBuffer.append("remark = '" +
					prpjReinsWithHoldingDto.getRemark() + "', ");
			logSqlBuffer.append("sepeflag = '" +
					prpjReinsWithHoldingDto.getSepeflag() + "', ");
			logSqlBuffer.append("makecomcode = '" +
					prpjReinsWithHoldingDto.getMakecomcode() + "', ");
			logSqlBuffer.append("accdate = '" +
					prpjReinsWithHoldingDto.getAccdate() + "', ");
			logSqlBuffer.append("creatercode = '" +
					prpjReinsWithHoldingDto.getCreatercode() + "', ");
			logSqlBuffer.append("createdate = '" +
					prpjReinsWithHoldingDto.getCreatedate() + "', ");
			logSqlBuffer.append("belongtype = '" +
					prpjReinsWithHoldingDto.getBelongtype() + "', ");
			logSqlBuffer.append("centercode1 = '" +
					prpjReinsWithHoldingDto.getCentercode1() + "', ");
			logSqlBuffer.append("centercode2 = '" +
					prpjReinsWithHoldingDto.getCentercode2() + "', ");
			logSqlBuffer.append("branchcode = '" +
					prpjReinsWithHoldingDto.getBranchcode() + "', ");
			logSqlBuffer.append("accbooktype = '" +
					prpjReinsWithHoldingDto.getAccbooktype() + "', ");
			logSqlBuffer.append("accbookcode = '" +
					prpjReinsWithHoldingDto.getAccbookcode() + "', ");			
			logSqlBuffer.append("yearmonth = '" +
					prpjReinsWithHoldingDto.getYearmonth() + "', ");
			logSqlBuffer.append("voucherno1 = '" +
					prpjReinsWithHoldingDto.getVoucherno1() + "', ");
			logSqlBuffer.append("voucherno2 = '" +
					prpjReinsWithHoldingDto.getVoucherno2() + "', ");
			logSqlBuffer.append("exchangerate = " +
					prpjReinsWithHoldingDto.getExchangerate() + ", ");
			logSqlBuffer.append("planfeecny = " +
					prpjReinsWithHoldingDto.getPlanfeecny() + ", ");
			logSqlBuffer.append("payreffee = " +
					prpjReinsWithHoldingDto.getPayreffee() + ", ");
			logSqlBuffer.append("realpayreffee = "  +
					prpjReinsWithHoldingDto.getRealpayreffee() + ", ");
			logSqlBuffer.append("flag = '" +
					prpjReinsWithHoldingDto.getFlag() + "', ");
			logSqlBuffer.append("freinscode = '"  +
					prpjReinsWithHoldingDto.getFreinscode() + "', ");
			logSqlBuffer.append("freinsname = '"  +
					prpjReinsWithHoldingDto.getFreinsname() + "', ");
			logSqlBuffer.append("businesstype1 = '" +
					prpjReinsWithHoldingDto.getBusinesstype1() + "', ");
            logSqlBuffer.append("paymentStatus = '"+prpjReinsWithHoldingDto.getPaymentStatus()+"', ");
            logSqlBuffer.append("settleNo = '"+prpjReinsWithHoldingDto.getSettleNo()+"', ");
            logSqlBuffer.append("withHoldingBalance = "+prpjReinsWithHoldingDto.getWithHoldingBalance()+", ");
            logSqlBuffer.append("paymentDate = '"+prpjReinsWithHoldingDto.getPaymentDate()+"' ");
            logSqlBuffer.append("WHERE ");
			logSqlBuffer.append("accno=").append("'").append(
					prpjReinsWithHoldingDto.getAccno()).append("' AND ");
			logSqlBuffer.append("payaccno=").append("'").append(
					prpjReinsWithHoldingDto.getPayaccno()).append("' AND ");
			logSqlBuffer.append("payno=").append("").append(
					prpjReinsWithHoldingDto.getPayno()).append("");
			logger.debug(logSqlBuffer.toString());
		}

		// The key placeholders come after all 44 SET placeholders, which is why the key setters
		// below use the highest indexes.
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("reinsaccno = ? And ");
		sqlBuffer.append("accno = ? And ");
		sqlBuffer.append("payaccno = ? And ");
		sqlBuffer.append("payno = ?");

		// Prepared only now, after the WHERE clause is complete, so the statement carries all 48
		// placeholders.
		dbManager.prepareStatement(sqlBuffer.toString());

		// Indexes are shifted compared with insert: opttype is 1 here instead of 5, because the
		// four key columns are not in the SET list. A new non-key column must be added to the SET
		// list and bound here, before the key block, which moves the key indexes up by one.
		dbManager.setString(1, prpjReinsWithHoldingDto.getOpttype());
		dbManager.setString(2, prpjReinsWithHoldingDto.getAcctype());
		dbManager.setString(3, prpjReinsWithHoldingDto.getAcckind());
		dbManager.setString(4, prpjReinsWithHoldingDto.getComcode());
		dbManager.setString(5, prpjReinsWithHoldingDto.getTreatytype());
		dbManager.setString(6, prpjReinsWithHoldingDto.getTreatyno());
		dbManager.setString(7, prpjReinsWithHoldingDto.getSectionno());
		dbManager.setString(8, prpjReinsWithHoldingDto.getTreatyname());
		dbManager.setString(9, prpjReinsWithHoldingDto.getAccperiod());
		dbManager.setString(10, prpjReinsWithHoldingDto.getReinstype());
		dbManager.setString(11, prpjReinsWithHoldingDto.getReinscode());
		dbManager.setString(12, prpjReinsWithHoldingDto.getReinsname());
		dbManager.setString(13, prpjReinsWithHoldingDto.getUwyear());
		dbManager.setString(14, prpjReinsWithHoldingDto.getClasscode());
		dbManager.setString(15, prpjReinsWithHoldingDto.getRiskcode());
		dbManager.setString(16, prpjReinsWithHoldingDto.getCurrency1());
		dbManager.setDouble(17, prpjReinsWithHoldingDto.getPlanfee());
		dbManager.setString(18, prpjReinsWithHoldingDto.getRemark());
		dbManager.setString(19, prpjReinsWithHoldingDto.getSepeflag());
		dbManager.setString(20, prpjReinsWithHoldingDto.getMakecomcode());
		dbManager.setDateTime(21, prpjReinsWithHoldingDto.getAccdate());
		dbManager.setString(22, prpjReinsWithHoldingDto.getCreatercode());
		dbManager.setDateTime(23, prpjReinsWithHoldingDto.getCreatedate());
		dbManager.setString(24, prpjReinsWithHoldingDto.getBelongtype());
		dbManager.setString(25, prpjReinsWithHoldingDto.getCentercode1());
		dbManager.setString(26, prpjReinsWithHoldingDto.getCentercode2());
		dbManager.setString(27, prpjReinsWithHoldingDto.getBranchcode());
		dbManager.setString(28, prpjReinsWithHoldingDto.getAccbooktype());
		dbManager.setString(29, prpjReinsWithHoldingDto.getAccbookcode());
		dbManager.setString(30, prpjReinsWithHoldingDto.getYearmonth());
		dbManager.setString(31, prpjReinsWithHoldingDto.getVoucherno1());
		dbManager.setString(32, prpjReinsWithHoldingDto.getVoucherno2());
		dbManager.setDouble(33, prpjReinsWithHoldingDto.getExchangerate());
		dbManager.setDouble(34, prpjReinsWithHoldingDto.getPlanfeecny());
		dbManager.setDouble(35, prpjReinsWithHoldingDto.getPayreffee());
		dbManager.setDouble(36, prpjReinsWithHoldingDto.getRealpayreffee());
		dbManager.setString(37, prpjReinsWithHoldingDto.getFlag());
		dbManager.setString(38, prpjReinsWithHoldingDto.getFreinscode());
		dbManager.setString(39, prpjReinsWithHoldingDto.getFreinsname());
		dbManager.setString(40, prpjReinsWithHoldingDto.getBusinesstype1());
        dbManager.setString(41, prpjReinsWithHoldingDto.getPaymentStatus());
        dbManager.setString(42, prpjReinsWithHoldingDto.getSettleNo());
        dbManager.setDouble(43, prpjReinsWithHoldingDto.getWithHoldingBalance());
        dbManager.setDateTime(44, prpjReinsWithHoldingDto.getPaymentDate());
        // The four key values bind last, at 45 to 48, filling the WHERE placeholders in the order
        // reinsaccno, accno, payaccno, payno.
        dbManager.setString(45, prpjReinsWithHoldingDto.getReinsaccno());
		dbManager.setString(46, prpjReinsWithHoldingDto.getAccno());
		dbManager.setString(47, prpjReinsWithHoldingDto.getPayaccno());
		dbManager.setInt(48, prpjReinsWithHoldingDto.getPayno());

		// No update count is returned. If no row has this key, nothing changes and this code
		// raises no exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 根据PrimaryKey查询数据库中符合条件的唯一记录 ，将其封装为PrpjReinsWithHoldingDto
	 * 对象后返回。
	 */
	public PrpjReinsWithHoldingDto findByPrimaryKey(final String reinsaccno,
			final String accno, final String payaccno, final int payno)
			throws Exception {

		// Selects the 48 columns in the same order as the INSERT list, so result position n is
		// read into the field that insert binds at parameter n.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");

		sqlBuffer.append("reinsaccno,");
		sqlBuffer.append("accno,");
		sqlBuffer.append("payaccno,");
		sqlBuffer.append("payno,");
		sqlBuffer.append("opttype,");
		sqlBuffer.append("acctype,");
		sqlBuffer.append("acckind,");
		sqlBuffer.append("comcode,");
		sqlBuffer.append("treatytype,");
		sqlBuffer.append("treatyno,");
		sqlBuffer.append("sectionno,");
		sqlBuffer.append("treatyname,");
		sqlBuffer.append("accperiod,");
		sqlBuffer.append("reinstype,");
		sqlBuffer.append("reinscode,");
		sqlBuffer.append("reinsname,");
		sqlBuffer.append("uwyear,");
		sqlBuffer.append("classcode,");
		sqlBuffer.append("riskcode,");
		sqlBuffer.append("currency1,");
		sqlBuffer.append("planfee,");
		sqlBuffer.append("remark,");
		sqlBuffer.append("sepeflag,");
		sqlBuffer.append("makecomcode,");
		sqlBuffer.append("accdate,");
		sqlBuffer.append("creatercode,");
		sqlBuffer.append("createdate,");
		sqlBuffer.append("belongtype,");
		sqlBuffer.append("centercode1,");
		sqlBuffer.append("centercode2,");
		sqlBuffer.append("branchcode,");
		sqlBuffer.append("accbooktype,");
		sqlBuffer.append("accbookcode,");		
		sqlBuffer.append("yearmonth,");
		sqlBuffer.append("voucherno1,");
		sqlBuffer.append("voucherno2,");
		sqlBuffer.append("exchangerate,");
		sqlBuffer.append("planfeecny,");
		sqlBuffer.append("payreffee,");
		sqlBuffer.append("realpayreffee,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("freinscode,");
		sqlBuffer.append("freinsname,");
        sqlBuffer.append("businesstype1,");
        sqlBuffer.append("paymentStatus,");
        sqlBuffer.append("settleNo,");
        sqlBuffer.append("withHoldingBalance,");
        sqlBuffer.append("paymentDate ");

        // The FROM clause ends with a space so that the WHERE appended below stays separated from
        // the table name.
        sqlBuffer.append("FROM PrpjReinsWithHolding ");

		// Logs the SELECT with the key values written inline in place of the placeholders, in the
		// same format as the delete log line.
		if(logger.isDebugEnabled()) {
			// 打印sql日志
			StringBuffer logSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			logSqlBuffer.append(sqlBuffer.toString());
			logSqlBuffer.append("WHERE ");
			logSqlBuffer.append("reinsaccno=").append("'").append(
					reinsaccno).append("' AND ");
			logSqlBuffer.append("accno=").append("'").append(accno).append(
					"' AND ");
			logSqlBuffer.append("payaccno=").append("'").append(payaccno)
					.append("' AND ");
			logSqlBuffer.append("payno=").append("").append(payno)
					.append("");
			logger.debug(logSqlBuffer.toString());
		}

		sqlBuffer.append("WHERE ");
		sqlBuffer.append("reinsaccno = ? And ");
		sqlBuffer.append("accno = ? And ");
		sqlBuffer.append("payaccno = ? And ");
		sqlBuffer.append("payno = ?");

		// Prepared after the WHERE clause is appended, so the four key placeholders exist before
		// they are bound.
		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1, reinsaccno);
		dbManager.setString(2, accno);
		dbManager.setString(3, payaccno);
		dbManager.setInt(4, payno);

		// Runs the query with the four bound key values; every key column is compared for
		// equality.
		ResultSet rs = dbManager.executePreparedQuery();

		// Stays null when no row matches, and that null is what the caller receives for a missing
		// key.
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		// Only one next() call is made, so if several rows matched, all but the first are ignored.
		if(rs.next()) {
			prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();

			// Result indexes follow the SELECT list: 1 to 4 are the key columns and 5 to 48 the
			// rest. The getter types match the setter types used in insert.
			prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(rs, 1));
			prpjReinsWithHoldingDto.setAccno(dbManager.getString(rs, 2));
			prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(rs, 3));
			prpjReinsWithHoldingDto.setPayno(dbManager.getInt(rs, 4));
			prpjReinsWithHoldingDto.setOpttype(dbManager.getString(rs, 5));
			prpjReinsWithHoldingDto.setAcctype(dbManager.getString(rs, 6));
			prpjReinsWithHoldingDto.setAcckind(dbManager.getString(rs, 7));
			prpjReinsWithHoldingDto.setComcode(dbManager.getString(rs, 8));
			prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(rs, 9));
			prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(rs, 10));
			prpjReinsWithHoldingDto.setSectionno(dbManager.getString(rs, 11));
			prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(rs, 12));
			prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(rs, 13));
			prpjReinsWithHoldingDto.setReinstype(dbManager.getString(rs, 14));
			prpjReinsWithHoldingDto.setReinscode(dbManager.getString(rs, 15));
			prpjReinsWithHoldingDto.setReinsname(dbManager.getString(rs, 16));
			prpjReinsWithHoldingDto.setUwyear(dbManager.getString(rs, 17));
			prpjReinsWithHoldingDto.setClasscode(dbManager.getString(rs, 18));
			prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(rs, 19));
			prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(rs, 20));
			prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(rs, 21));
			prpjReinsWithHoldingDto.setRemark(dbManager.getString(rs, 22));
			prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(rs, 23));
			prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(rs, 24));
			// Date-time columns are read through getDateTime, whose third argument is the column
			// position, 25 here. The same call reads createdate at 27 and paymentDate at 48.
			prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(rs, 13, 25));
			prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(rs, 26));
			prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(rs, 13, 27));
			prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(rs, 28));
			prpjReinsWithHoldingDto.setCentercode1(dbManager.getString(rs, 29));
			prpjReinsWithHoldingDto.setCentercode2(dbManager.getString(rs, 30));
			prpjReinsWithHoldingDto.setBranchcode(dbManager.getString(rs, 31));
			prpjReinsWithHoldingDto.setAccbooktype(dbManager.getString(rs, 32));
			prpjReinsWithHoldingDto.setAccbookcode(dbManager.getString(rs, 33));			
			prpjReinsWithHoldingDto.setYearmonth(dbManager.getString(rs, 34));
			prpjReinsWithHoldingDto.setVoucherno1(dbManager.getString(rs, 35));
			prpjReinsWithHoldingDto.setVoucherno2(dbManager.getString(rs, 36));
			prpjReinsWithHoldingDto.setExchangerate(dbManager.getDouble(rs, 37));
			prpjReinsWithHoldingDto.setPlanfeecny(dbManager.getDouble(rs, 38));
			prpjReinsWithHoldingDto.setPayreffee(dbManager.getDouble(rs, 39));
			prpjReinsWithHoldingDto.setRealpayreffee(dbManager.getDouble(rs, 40));
			prpjReinsWithHoldingDto.setFlag(dbManager.getString(rs, 41));
			prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(rs, 42));
			prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(rs, 43));
            prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(rs, 44));
            prpjReinsWithHoldingDto.setPaymentStatus(dbManager.getString(rs, 45));
            prpjReinsWithHoldingDto.setSettleNo(dbManager.getString(rs, 46));
            prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(rs, 47));
            prpjReinsWithHoldingDto.setPaymentDate(dbManager.getDateTime(rs, 13, 48));
        }
		// The result set is closed before returning, on both the found and the not-found path.
		rs.close();
		return prpjReinsWithHoldingDto;
	}

	/**
	 * 根据查询条件查询数据库中符合条件的记录 , 将其封装为PrpjReinsWithHoldingDto 对象集合返回
	 */
	public Collection findByConditions(final String conditions, final int pageNo, final int rowsPerPage)
			throws Exception {

		// Uses the same 48-column SELECT as findByPrimaryKey, so both readers map positions to
		// fields the same way and must be edited together.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");

		sqlBuffer.append("reinsaccno,");
		sqlBuffer.append("accno,");
		sqlBuffer.append("payaccno,");
		sqlBuffer.append("payno,");
		sqlBuffer.append("opttype,");
		sqlBuffer.append("acctype,");
		sqlBuffer.append("acckind,");
		sqlBuffer.append("comcode,");
		sqlBuffer.append("treatytype,");
		sqlBuffer.append("treatyno,");
		sqlBuffer.append("sectionno,");
		sqlBuffer.append("treatyname,");
		sqlBuffer.append("accperiod,");
		sqlBuffer.append("reinstype,");
		sqlBuffer.append("reinscode,");
		sqlBuffer.append("reinsname,");
		sqlBuffer.append("uwyear,");
		sqlBuffer.append("classcode,");
		sqlBuffer.append("riskcode,");
		sqlBuffer.append("currency1,");
		sqlBuffer.append("planfee,");
		sqlBuffer.append("remark,");
		sqlBuffer.append("sepeflag,");
		sqlBuffer.append("makecomcode,");
		sqlBuffer.append("accdate,");
		sqlBuffer.append("creatercode,");
		sqlBuffer.append("createdate,");
		sqlBuffer.append("belongtype,");
		sqlBuffer.append("centercode1,");
		sqlBuffer.append("centercode2,");
		sqlBuffer.append("branchcode,");
		sqlBuffer.append("accbooktype,");
		sqlBuffer.append("accbookcode,");		
		sqlBuffer.append("yearmonth,");
		sqlBuffer.append("voucherno1,");
		sqlBuffer.append("voucherno2,");
		sqlBuffer.append("exchangerate,");
		sqlBuffer.append("planfeecny,");
		sqlBuffer.append("payreffee,");
		sqlBuffer.append("realpayreffee,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("freinscode,");
		sqlBuffer.append("freinsname,");
        sqlBuffer.append("businesstype1,");
        sqlBuffer.append("paymentStatus,");
        sqlBuffer.append("settleNo,");
        sqlBuffer.append("withHoldingBalance,");
        sqlBuffer.append("paymentDate ");

        // WHERE is written unconditionally, so conditions must be a complete predicate. To read
        // every row, a caller passes something that is always true, such as 1=1.
        sqlBuffer.append("FROM PrpjReinsWithHolding WHERE ");
		// The conditions text is appended as is, not bound as a parameter. Any values in it must
		// therefore already be written as SQL literals by the caller, including quotes around
		// strings.
		sqlBuffer.append(conditions);

		if(logger.isDebugEnabled()) {
			// 打印sql日志
			logger.debug(sqlBuffer.toString());
		}

		// executeQuery takes the finished SQL string directly, with no prepare and no setters,
		// because this statement has no placeholders.
		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());

		// 分页处理代码
		int currentRow = 0;
		// Pages are numbered from 1. For page 1 nothing is skipped, and for pageNo 0 or below the
		// whole result is read.
		if(pageNo > 1) {
			// Skips the rows of earlier pages. With pageNo 3 and rowsPerPage 20, locate is given
			// 20 * 2 = 40, so reading continues with row 41.
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage is only the list's initial capacity. With the 0 passed by the one-argument
		// overload, the list simply grows as rows are added. A negative value makes the ArrayList
		// constructor throw IllegalArgumentException.
		Collection dtoSet = new ArrayList(rowsPerPage);

		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		while (rs.next()) {
			// 分页处理代码
			currentRow++;
			// The page limit applies only when pageNo is positive. With rowsPerPage 20, rows 1 to
			// 20 are kept and the 21st row ends the loop. With a positive pageNo but rowsPerPage
			// 0, the first row already breaks and the list stays empty. When pageNo is 0, this
			// test is never true.
			if(pageNo > 0 && currentRow > rowsPerPage) {
				break;
			}

			// A new DTO is created for each row so the collection elements are independent. Fields
			// are filled from the same positions as in findByPrimaryKey.
			prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();

			prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(rs, 1));
			prpjReinsWithHoldingDto.setAccno(dbManager.getString(rs, 2));
			prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(rs, 3));
			prpjReinsWithHoldingDto.setPayno(dbManager.getInt(rs, 4));
			prpjReinsWithHoldingDto.setOpttype(dbManager.getString(rs, 5));
			prpjReinsWithHoldingDto.setAcctype(dbManager.getString(rs, 6));
			prpjReinsWithHoldingDto.setAcckind(dbManager.getString(rs, 7));
			prpjReinsWithHoldingDto.setComcode(dbManager.getString(rs, 8));
			prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(rs, 9));
			prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(rs, 10));
			prpjReinsWithHoldingDto.setSectionno(dbManager.getString(rs, 11));
			prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(rs, 12));
			prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(rs, 13));
			prpjReinsWithHoldingDto.setReinstype(dbManager.getString(rs, 14));
			prpjReinsWithHoldingDto.setReinscode(dbManager.getString(rs, 15));
			prpjReinsWithHoldingDto.setReinsname(dbManager.getString(rs, 16));
			prpjReinsWithHoldingDto.setUwyear(dbManager.getString(rs, 17));
			prpjReinsWithHoldingDto.setClasscode(dbManager.getString(rs, 18));
			prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(rs, 19));
			prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(rs, 20));
			prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(rs, 21));
			prpjReinsWithHoldingDto.setRemark(dbManager.getString(rs, 22));
			prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(rs, 23));
			prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(rs, 24));
			prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(rs, 13, 25));
			prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(rs, 26));
			prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(rs, 13, 27));
			prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(rs, 28));
			prpjReinsWithHoldingDto.setCentercode1(dbManager.getString(rs, 29));
			prpjReinsWithHoldingDto.setCentercode2(dbManager.getString(rs, 30));
			prpjReinsWithHoldingDto.setBranchcode(dbManager.getString(rs, 31));
			prpjReinsWithHoldingDto.setAccbooktype(dbManager.getString(rs, 32));
			prpjReinsWithHoldingDto.setAccbookcode(dbManager.getString(rs, 33));			
			prpjReinsWithHoldingDto.setYearmonth(dbManager.getString(rs, 34));
			prpjReinsWithHoldingDto.setVoucherno1(dbManager.getString(rs, 35));
			prpjReinsWithHoldingDto.setVoucherno2(dbManager.getString(rs, 36));
			prpjReinsWithHoldingDto.setExchangerate(dbManager.getDouble(rs, 37));
			prpjReinsWithHoldingDto.setPlanfeecny(dbManager.getDouble(rs, 38));
			prpjReinsWithHoldingDto.setPayreffee(dbManager.getDouble(rs, 39));
			prpjReinsWithHoldingDto.setRealpayreffee(dbManager.getDouble(rs, 40));
			prpjReinsWithHoldingDto.setFlag(dbManager.getString(rs, 41));
			prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(rs, 42));
			prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(rs, 43));
            prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(rs, 44));
            prpjReinsWithHoldingDto.setPaymentStatus(dbManager.getString(rs, 45));
            prpjReinsWithHoldingDto.setSettleNo(dbManager.getString(rs, 46));
            prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(rs, 47));
            prpjReinsWithHoldingDto.setPaymentDate(dbManager.getDateTime(rs, 13, 48));

            // Rows are added in result-set order, so an ORDER BY included in conditions carries
            // through to the returned collection.
            dtoSet.add(prpjReinsWithHoldingDto);
		}
		// Closed both when the rows run out and after the page-limit break. An empty result
		// returns an empty collection, never null.
		rs.close();
		return dtoSet;
	}

	/**
	 * 根据查询条件查询数据库中符合条件的记录 , 将其封装为PrpjReinsWithHoldingDto 对象集合返回
	 */
	public Collection findByConditions(final String conditions) throws Exception {
		// Passing pageNo 0 disables both the locate skip and the page limit, so this returns every
		// matching row.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 根据查询条件删除符合条件的所有记录
	 */
	public int deleteByConditions(final  String conditions) throws Exception {
		// Deletes every row matching the caller's predicate in one statement. conditions is
		// appended verbatim after WHERE, exactly as in findByConditions.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpjReinsWithHolding WHERE ");
		sqlBuffer.append(conditions);

		if(logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// Runs the plain SQL without preparing and returns the affected-row count reported by the
		// manager, so 0 means nothing matched.
		int rowCount = dbManager.executeUpdate(sqlBuffer.toString());

		return rowCount;
	}

	/**
	 * 根据查询条件返回符合条件的记录行数
	 */
	public int getCount(final String conditions) throws Exception {
		// The -1 is always replaced by the count read below before the method returns.
		int totalRowCount = -1;
		StringBuffer sqlBuffer = new StringBuffer(100);
		// count(*) without GROUP BY yields exactly one row even when nothing matches; in that case
		// its value is 0.
		sqlBuffer.append("SELECT count(*) FROM PrpjReinsWithHolding WHERE ");
		sqlBuffer.append(conditions);

		if(logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
		// The return value of next() is not tested; the method counts on the single count row the
		// query above produces.
		rs.next();
		// Column 1 is the only column in the result, the count itself.
		totalRowCount = dbManager.getInt(rs, 1);
		rs.close();

		return totalRowCount;
	}
}
