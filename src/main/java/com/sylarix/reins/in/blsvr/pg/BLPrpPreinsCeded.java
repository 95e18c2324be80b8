package com.sylarix.reins.in.blsvr.pg;

import com.sylarix.reins.in.blsvr.cb.BLPolicy;
import com.sylarix.reins.in.blsvr.cb.BLPrpCreinsCeded;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPreinsCeded;
import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.reins.in.schema.PrpPreinsCededSchema;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

/**
 * <p>
 * Title: 特约分保信息
 * </p>
 * <p>
 * Description: 特约分保信息
 * </p>
 */
public class BLPrpPreinsCeded {
	/**
	 * The shared work list. query replaces it, setArr appends to it, and the merge methods read it
	 * by index and filter it in place.
	 */
	private Vector schemas = new Vector();

	public BLPrpPreinsCeded() {
	}

	/**
	 * 工作池初始化
	 * 
	 * @throws Exception
	 */
	public void initArr() throws Exception {
		schemas = new Vector();
	}

	/**
	 * 作业池放入
	 * 
	 * @param iPrpPreinsCededSchema
	 * @throws Exception
	 */
	public void setArr(PrpPreinsCededSchema iPrpPreinsCededSchema) throws Exception {
		try {
			schemas.add(iPrpPreinsCededSchema);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 作业池取出
	 * 
	 * @param index
	 * @return
	 * @throws Exception
	 */
	public PrpPreinsCededSchema getArr(int index) throws Exception {
		PrpPreinsCededSchema prpPreinsCededSchema = null;
		try {
			prpPreinsCededSchema = (PrpPreinsCededSchema) schemas.get(index);
		} catch (Exception e) {
			throw e;
		}
		return prpPreinsCededSchema;
	}

	/**
	 * 作业池删除
	 * 
	 * @param index
	 * @throws Exception
	 */
	public void remove(int index) throws Exception {
		try {
			schemas.remove(index);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 返还工作池大小
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getSize() throws Exception {
		return schemas.size();
	}

	/**
	 * 条件查询
	 * 
	 * @param iWherePart
	 *            String 前台传入查询条件
	 * @exception UserException,Exception
	 */
	public void query(String iWherePart) throws UserException, Exception {
		// The limit comes from SysConst, not SysConfig, and is trimmed before parsing; a
		// non-numeric value throws NumberFormatException.
		query(iWherePart, Integer.parseInt(SysConst.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	/**
	 * 条件查询,限制数量
	 * 
	 * @param iWherePart
	 *            String 前台传入查询条件
	 * @param iLimitCount
	 *            int 最大结果集上限
	 * @exception UserException,Exception
	 */
	public void query(String iWherePart, int iLimitCount) throws UserException, Exception {
		String strSqlStatement = "";
		// 创建对象
		DBPrpPreinsCeded dbPrpPreinsCeded = new DBPrpPreinsCeded();
		// The count runs only for a positive limit. With 501 matching rows and a limit of 500,
		// this throws before the list is touched.
		if ((iLimitCount > 0) && (dbPrpPreinsCeded.getCount(iWherePart) > iLimitCount)) {
			throw new UserException(-98, -1003, "BLPrpPreinsCeded.query");
		}
		// 初始化作业池
		initArr();
		// 编写sql语句
		strSqlStatement = " SELECT * FROM prppreinscededreinsin WHERE " + iWherePart;
		schemas = dbPrpPreinsCeded.findByConditions(strSqlStatement);
	}

	/**
	 * 条件查询
	 * 
	 * @param dbpool
	 *            DbPool 前台传入数据库连接对象
	 * @param iWherePart
	 *            String 前台传入查询条件
	 * @exception UserException,Exception
	 */
	public void query(DbPool dbpool, String iWherePart) throws UserException, Exception {
		query(dbpool, iWherePart, Integer.parseInt(SysConst.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	/**
	 * 条件查询,限制数量
	 * 
	 * @param dbpool
	 *            DbPool 前台传入数据库连接对象
	 * @param iWherePart
	 *            String 前台传入查询条件
	 * @param iLimitCount
	 *            int 最大结果集上限
	 * @exception UserException,Exception
	 */
	public void query(DbPool dbpool, String iWherePart, int iLimitCount) throws UserException, Exception {
		String strSqlStatement = "";
		// 创建对象
		DBPrpPreinsCeded dbPrpPreinsCeded = new DBPrpPreinsCeded();
		// The count goes through getCount without the passed pool; only the select below uses it.
		if ((iLimitCount > 0) && (dbPrpPreinsCeded.getCount(iWherePart) > iLimitCount)) {
			throw new UserException(-98, -1003, "BLPrpPreinsCeded.query");
		}
		// 初始化作业池
		initArr();
		// 编写sql语句
		strSqlStatement = " SELECT * FROM prppreinscededreinsin WHERE " + iWherePart;
		schemas = dbPrpPreinsCeded.findByConditions(dbpool, strSqlStatement);
	}

	/**
	 * 保存
	 * 
	 * @param dbpool
	 *            DbPool
	 * @throws Exception
	 */
	public void save(DbPool dbpool) throws Exception {
		// 创建对象表
		DBPrpPreinsCeded dbPrpPreinsCeded = new DBPrpPreinsCeded();
		int i = 0;
		// Each row is set on one reused DBPrpPreinsCeded and inserted in list order; rollback on
		// failure is left to whoever owns the pool.
		for (i = 0; i < schemas.size(); i++) {
			// 对象赋值
			dbPrpPreinsCeded.setSchema((PrpPreinsCededSchema) schemas.get(i));
			dbPrpPreinsCeded.insert(dbpool);
		}
	}

	/**
	 * 保存
	 * 
	 * @throws Exception
	 */
	public void save() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			// A failure anywhere rolls back and rethrows, and the pool is closed in every case.
			dbpool.beginTransaction();
			save(dbpool);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * 取消批单
	 * 
	 * @param dbpool
	 *            DbPool
	 * @param iEndorseNo
	 *            String
	 * @throws Exception
	 */
	public void cancel(DbPool dbpool, String iEndorseNo) throws Exception {
		String strSqlStatement = "";
		// 转义单引号
		String strEndorseNo = (iEndorseNo == null) ? null : iEndorseNo.replace("'", "''");
		strSqlStatement = " DELETE FROM prppreinscededreinsin WHERE EndorseNo= '" + strEndorseNo + "'";
		dbpool.delete(strSqlStatement);
	}

	/**
	 * 取消批单
	 * 
	 * @param iEndorseNo
	 *            String
	 * @throws Exception
	 */
	public void cancel(String iEndorseNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			cancel(dbpool, iEndorseNo);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * 取批单数据
	 * 
	 * @param iEndorseNo
	 *            String
	 * @throws Exception
	 */
	public void getData(String iEndorseNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			getData(dbpool, iEndorseNo);
		} finally {
			dbpool.close();
		}
	}

	/**
	 * 取批单数据
	 * 
	 * @param iEndorseNo
	 *            String
	 * @throws Exception
	 */
	public void getData(DbPool dbpool, String iEndorseNo) throws Exception {
		String strWherePart = "";
		// 转义单引号
		String strEndorseNo = (iEndorseNo == null) ? null : iEndorseNo.replace("'", "''");
		strWherePart = "EndorseNo= '" + strEndorseNo + "'";
		// A limit of 0 disables the count check, so all rows for the endorsement load.
		query(dbpool, strWherePart, 0);
	}

	/**
	 * 合并特约分保
	 * 
	 * @param iBLPolicy
	 *            BLPolicy 内存中的特约分保信息
	 * @throws Exception
	 */
	public void settleBeforeSave(BLPolicy iBLPolicy) throws Exception {
		PrpCreinsCededSchema prpCreinsCededSchema = null;
		PrpPreinsCededSchema prpPreinsCededSchema = null;
		int intSize = 0;
		int i = 0;
		// The original size is fixed before the loop. Appending inside the loop then cannot extend
		// the walk, and the later removal knows how many old entries to drop.
		intSize = getSize();
		// 去掉不需要的 prpPreinsCededSchema
		for (i = 0; i < intSize; i++) {
			prpPreinsCededSchema = getArr(i);
			if (prpPreinsCededSchema.getFlag().length() != 0) {
				if (prpPreinsCededSchema.getFlag().substring(0, 1).equals("U")
						|| prpPreinsCededSchema.getFlag().substring(0, 1).equals("I")
						|| prpPreinsCededSchema.getFlag().substring(0, 1).equals("D")) {
					setArr(prpPreinsCededSchema);
				}
			}
		}
		// Removing index 0 intSize times drops the originals and leaves the kept copies in their
		// first order. For example, [U1, X2, D3] grows to [U1, X2, D3, U1, D3] and ends as [U1,
		// D3].
		for (i = 0; i < intSize; i++) {
			remove(0);
		}

		// The BLPrpCreinsCeded list held by iBLPolicy is filtered with the same append-then-drop
		// pattern, using its own setArr and remove(0).
		intSize = iBLPolicy.getBLPrpCreinsCeded().getSize();

		// 去掉不需要的 prpCreinsCededSchema
		for (i = 0; i < intSize; i++) {
			prpCreinsCededSchema = iBLPolicy.getBLPrpCreinsCeded().getArr(i);
			// 清除要删除的数据
			if (prpCreinsCededSchema.getFlag().length() > 0) {
				// Rows whose Flag starts with D are skipped and so end up removed.
				if (prpCreinsCededSchema.getFlag().substring(0, 1).equals("D")) {
					continue;
				}
			}
			// Every other row has its first flag character replaced by a space, and its flag is
			// cut to two characters. For example, U1 becomes " 1", while a one-character or empty
			// flag becomes " 0".
			if (prpCreinsCededSchema.getFlag().length() > 1) {
				// The schema is changed in place, so the object re-appended below is the same one
				// that was read.
				prpCreinsCededSchema.setFlag(" " + prpCreinsCededSchema.getFlag().substring(1, 2));
			} else {
				prpCreinsCededSchema.setFlag(" 0");
			}
			iBLPolicy.getBLPrpCreinsCeded().setArr(prpCreinsCededSchema);
		}
		for (i = 0; i < intSize; i++) {

			iBLPolicy.getBLPrpCreinsCeded().remove(0);

		}

	}

	/**
	 * 合并特约分保
	 * 
	 * @param iBLPolicy
	 *            BLPolicy 内存中的特约分保信息
	 * @throws Exception
	 */
	public void settle(BLPolicy iBLPolicy) throws Exception {
		PrpCreinsCededSchema prpCreinsCededSchema = new PrpCreinsCededSchema();
		int intCurr = 0;
		// For each row, the matching entry found by PolicyNo takes this row's Flag and is stored
		// back at the same index. Rows with no match (search below 0) are ignored.
		for (int i = 0; i < getSize(); i++) {
			intCurr = iBLPolicy.getBLPrpCreinsCeded().search(getArr(i).getPolicyNo());
			if (intCurr >= 0) {
				prpCreinsCededSchema = iBLPolicy.getBLPrpCreinsCeded().getArr(intCurr);
				prpCreinsCededSchema.setFlag(getArr(i).getFlag());
				iBLPolicy.getBLPrpCreinsCeded().setArr(intCurr, prpCreinsCededSchema);
			}
		}

	}

	/**
	 * 
	 * @param blPrpCreinsCeded
	 *            BLPrpCreinsCeded
	 * @return BLPrpCreinsCeded
	 * @throws Exception
	 */
	public BLPrpCreinsCeded backWard(BLPrpCreinsCeded blPrpCreinsCeded) throws Exception {
		PrpCreinsCededSchema prpCreinsCededSchema = new PrpCreinsCededSchema();
		PrpPreinsCededSchema prpPreinsCededSchema = new PrpPreinsCededSchema();
		int intCurr = 0;
		int intFindFlag = 0;
		if (getSize() > 0) {
			for (int i = 0; i < getSize(); i++) {
				prpPreinsCededSchema = getArr(i);
				// Every Flag here must be non-empty, because substring(0, 1) on an empty string
				// throws StringIndexOutOfBoundsException. Only one of the three checks can match a
				// given first letter.
				if (prpPreinsCededSchema.getFlag().substring(0, 1).equals("U")) {
					// 修改的记录，只需要根据policyNo 修改flag标志
					intCurr = blPrpCreinsCeded.search(prpPreinsCededSchema.getPolicyNo());
					if (intCurr >= 0) {
						// 找到相同记录
						prpCreinsCededSchema = blPrpCreinsCeded.PEvaluateC(prpPreinsCededSchema);
						blPrpCreinsCeded.setArr(intCurr, prpCreinsCededSchema);
					}
				}
				if (prpPreinsCededSchema.getFlag().substring(0, 1).equals("I")) {
					// 删除的记录，只需要根据policyNo找到相同的记录，从blPrpCreinsCeded中删除
					intCurr = blPrpCreinsCeded.search(prpPreinsCededSchema.getPolicyNo());
					if (intCurr >= 0) {
						// For I, the matched entry is removed from the list, which shifts later
						// entries down.
						blPrpCreinsCeded.remove(intCurr);
					}
				}
				if (prpPreinsCededSchema.getFlag().substring(0, 1).equals("D")) {
					// 新增的记录，需要在blPrpCreinsCeded中 增加一条新记录
					intCurr = blPrpCreinsCeded.getSize();
					prpCreinsCededSchema = blPrpCreinsCeded.PEvaluateC(prpPreinsCededSchema);
					blPrpCreinsCeded.append(intCurr, prpCreinsCededSchema);
				}
			}
		}

		return blPrpCreinsCeded;
	}

	/**
	 * 
	 * @param blPrpCreinsCeded
	 *            BLPrpCreinsCeded
	 * @return BLPrpCreinsCeded
	 * @throws Exception
	 */
	public BLPrpCreinsCeded backWardForResume(BLPrpCreinsCeded blPrpCreinsCeded) throws Exception {
		PrpPreinsCededSchema prpPreinsCededSchema = new PrpPreinsCededSchema();
		PrpCreinsCededSchema prpCreinsCededSchema = new PrpCreinsCededSchema();
		String strFlag = "";
		int intFindFlag = 0;
		int intCurr = 0;
		if (getSize() > 0) {
			for (int i = 0; i < getSize(); i++) {
				prpPreinsCededSchema = getArr(i);
				// Uses the same letter dispatch as backWard, except that entries are marked rather
				// than removed. The converted flag keeps everything after its first character,
				// which becomes the new letter.
				if (prpPreinsCededSchema.getFlag().substring(0, 1).equals("U")) {
					// 修改的记录，只需要根据policyNo 修改flag标志
					intCurr = blPrpCreinsCeded.search(prpPreinsCededSchema.getPolicyNo());
					if (intCurr >= 0) {
						// 找到相同记录
						prpCreinsCededSchema = blPrpCreinsCeded.PEvaluateC(prpPreinsCededSchema);
						strFlag = prpCreinsCededSchema.getFlag();
						if (strFlag.length() >= 1) {
							// For example, a converted flag of X5 becomes U5, and an empty one
							// becomes just U.
							strFlag = "U" + strFlag.substring(1, strFlag.length());
						} else {
							strFlag = "U";
						}
						prpCreinsCededSchema.setFlag(strFlag);
						blPrpCreinsCeded.setArr(intCurr, prpCreinsCededSchema);
					}
				}
				if (prpPreinsCededSchema.getFlag().substring(0, 1).equals("I")) {
					// 删除的记录，只需要根据policyNo找到相同的记录，flag设为删除
					intCurr = blPrpCreinsCeded.search(prpPreinsCededSchema.getPolicyNo());
					if (intCurr >= 0) {
						prpCreinsCededSchema = blPrpCreinsCeded.PEvaluateC(prpPreinsCededSchema);
						strFlag = prpCreinsCededSchema.getFlag();
						if (strFlag.length() >= 1) {
							// For I, the matched entry is kept but its first flag character
							// becomes D, so X5 turns into D5.
							strFlag = "D" + strFlag.substring(1, strFlag.length());
						} else {
							strFlag = "D";
						}
						prpCreinsCededSchema.setFlag(strFlag);
						blPrpCreinsCeded.setArr(intCurr, prpCreinsCededSchema);
					}
				}
				if (prpPreinsCededSchema.getFlag().substring(0, 1).equals("D")) {
					// 新增的记录，需要在blPrpCreinsCeded中 增加一条新记录
					intCurr = blPrpCreinsCeded.getSize();
					prpCreinsCededSchema = blPrpCreinsCeded.PEvaluateC(prpPreinsCededSchema);
					strFlag = prpCreinsCededSchema.getFlag();
					if (strFlag.length() >= 1) {
						// For D, a new entry is appended whose first flag character becomes I, so
						// X5 turns into I5.
						strFlag = "I" + strFlag.substring(1, strFlag.length());
					} else {
						strFlag = "I";
					}
					prpCreinsCededSchema.setFlag(strFlag);
					blPrpCreinsCeded.append(intCurr, prpCreinsCededSchema);
				}
			}
		}

		return blPrpCreinsCeded;
	}

	public static void main(String[] args) {
	}
}
