/*
 * Holds a list of PrpPitemKindSchema rows read from or written to the PrpPitemKindReinsIn table,
 * and applies their one-letter change flags to a BLPrpCitemKind list. Queries build SQL from a
 * where clause the caller supplies, can refuse when the row count is over a limit, and replace the
 * whole list with the result; save inserts every row inside one transaction. The backWard variants
 * walk the list and, by the first flag character (U, I, D or B), replace, remove or insert
 * matching kinds in the given BLPrpCitemKind, inserting in numeric ItemKindNo order.
 * settleBeforeSave, settle and settleAll move flags between the two lists, and methods that take
 * no DbPool open one on DDCCDATASOURCE and close it themselves.
 */
package com.sylarix.reins.in.blsvr.pg;

import com.sylarix.reins.in.blsvr.cb.BLPolicy;
import com.sylarix.reins.in.blsvr.cb.BLPrpCitemKind;
import com.sylarix.reins.in.dbsvr.cb.DBPrpCitemKind;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPitemKind;
import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.reins.in.schema.PrpPitemKindSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.database.PagedStatementFactory;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

public class BLPrpPitemKind {

	// @Field
	private Vector schemas = new Vector();

	// @Constructor
	public BLPrpPitemKind() {
	}

	public void initArr() throws Exception {
		// Assigns a fresh empty Vector, so a caller holding the old list keeps its old contents.
		schemas = new Vector();
	}

	/**
	 * Appends at the end with no duplicate check; search then reports the last duplicate.
	 */
	public void setArr(PrpPitemKindSchema iPrpPitemKindSchema) throws Exception {
		try {
			schemas.add(iPrpPitemKindSchema);
		} catch (Exception e) {
			throw e;
		}
	}

	public PrpPitemKindSchema getArr(int index) throws Exception {
		PrpPitemKindSchema prpPitemKindSchema = null;
		try {
			// An index outside 0..size-1 makes Vector.get throw ArrayIndexOutOfBoundsException.
			prpPitemKindSchema = (PrpPitemKindSchema) schemas.get(index);
		} catch (Exception e) {
			throw e;
		}
		return prpPitemKindSchema;
	}

	public void remove(int index) throws Exception {
		try {
			// Later entries shift down by one, which the remove(0) loops in settleBeforeSave rely
			// on.
			schemas.remove(index);
		} catch (Exception e) {
			throw e;
		}
	}

	public int getSize() throws Exception {
		return schemas.size();
	}

	public void query(String iWherePart) throws com.sylarix.utility.error.UserException, Exception {
		// The limit comes from the QUERY_LIMIT_COUNT property, and a non-numeric value makes
		// parseInt throw before any query runs.
		query(iWherePart, Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	/**
	 * iWherePart is pasted into the SQL as it is, so it must be a complete condition. A limit of
	 * zero or less skips the count; with a limit of 500, 501 matching rows throw UserException and
	 * leave the list unchanged, while 500 rows load.
	 */
	public void query(String iWherePart, int iLimitCount) throws com.sylarix.utility.error.UserException, Exception {
		String strSqlStatement = "";
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind();
		if (iLimitCount > 0) {
			if (dbPrpPitemKind.getCount(iWherePart) > iLimitCount) {
				throw new UserException(-98, -1003, "BLPrpPitemKindReinsIn.query");
			}
		}
		initArr();
		strSqlStatement = " SELECT * FROM PrpPitemKindReinsIn WHERE " + iWherePart;
		schemas = dbPrpPitemKind.findByConditions(strSqlStatement);
	}

	public void query(DbPool dbpool, String iWherePart) throws com.sylarix.utility.error.UserException, Exception {
		query(dbpool, iWherePart, Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	/**
	 * Same flow as the pool-less query, but the row fetch runs on the caller's pool; the count
	 * query is still issued without it.
	 */
	public void query(DbPool dbpool, String iWherePart, int iLimitCount) throws com.sylarix.utility.error.UserException, Exception {
		String strSqlStatement = "";
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind();
		if (iLimitCount > 0) {
			if (dbPrpPitemKind.getCount(iWherePart) > iLimitCount) {
				throw new UserException(-98, -1003, "BLPrpPitemKindReinsIn.query");
			}
		}
		initArr();
		strSqlStatement = " SELECT * FROM PrpPitemKindReinsIn WHERE " + iWherePart;
		schemas = dbPrpPitemKind.findByConditions(dbpool, strSqlStatement);
	}

	/**
	 * Reuses one DBPrpPitemKind, setting each schema in list order before insert; no commit or
	 * rollback here, so the caller owns the transaction. An empty list inserts nothing.
	 */
	public void save(DbPool dbpool) throws Exception {
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind();
		int i = 0;
		for (i = 0; i < schemas.size(); i++) {
			dbPrpPitemKind.setSchema((PrpPitemKindSchema) schemas.get(i));
			dbPrpPitemKind.insert(dbpool);
		}
	}

	public void save() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// Any failed insert rolls back the whole batch, so the rows are committed together or
			// not at all; the finally block closes the pool on both paths.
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
	 * Deletes every row for the endorsement number. Doubling quotes turns O'Neil into 'O''Neil'; a
	 * null argument becomes the text null through String.valueOf.
	 */
	public void cancel(DbPool dbpool, String iEndorseNo) throws Exception {
		String strSqlStatement = "";
		// escape quotes so the endorse number stays a literal
		strSqlStatement = " DELETE FROM PrpPitemKindReinsIn WHERE EndorseNo= '" + String.valueOf(iEndorseNo).replace("'", "''") + "'";
		dbpool.delete(strSqlStatement);
	}

	/**
	 * Wraps the delete in its own transaction and rolls back on failure.
	 */
	public void cancel(String iEndorseNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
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
	 * Read-only, so no transaction is opened; the pool is closed even when the query throws.
	 */
	public void getData(String iEndorseNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			getData(dbpool, iEndorseNo);
		} finally {
			dbpool.close();
		}
	}

	public void getData(DbPool dbpool, String iEndorseNo) throws Exception {
		String strWherePart = "";
		// escape quotes so the endorse number stays a literal
		strWherePart = "EndorseNo= '" + String.valueOf(iEndorseNo).replace("'", "''") + "'";
		// A limit of 0 turns off the row-count check, so every row for the endorsement loads.
		query(dbpool, strWherePart, 0);
	}

	/**
	 * Applies each flagged row to blPrpCitemKind in list order and returns the same object. Rows
	 * with an empty flag are skipped; the four letter tests are separate ifs, but one first
	 * character matches at most one of them.
	 */
	public BLPrpCitemKind backWard(BLPrpCitemKind blPrpCitemKind) throws Exception {
		PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
		PrpPitemKindSchema prpPitemKindSchema = new PrpPitemKindSchema();
		int intCurr = 0, intFindFlag = 0;
		int index = 0, i, j;

		if (this.getSize() > 0) {
			for (i = 0; i < this.getSize(); i++) {
				prpPitemKindSchema = this.getArr(i);
				if (prpPitemKindSchema.getFlag().length() > 0) {
					// "U" = update
					if (prpPitemKindSchema.getFlag().substring(0, 1).equals("U")) {
						intCurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
						// search gives a negative index when the kind is absent, and then the U
						// row is ignored.
						if (intCurr >= 0) {
							prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
							blPrpCitemKind.setArr(intCurr, prpCitemKindSchema);
						}
					}
					// "I" = insert(delete)
					if (prpPitemKindSchema.getFlag().substring(0, 1).equals("I")) {
						intCurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
						if (intCurr >= 0) {
							blPrpCitemKind.remove(intCurr);
						}
					}
					// "D" = delete(insert)
					if (prpPitemKindSchema.getFlag().substring(0, 1).equals("D")) {
						// Inserts before the first kind whose ItemKindNo is numerically larger, or
						// at the end when none is. With kinds 1, 2, 5 and a D row for 3, j stops
						// at 2 and the result is 1, 2, 3, 5. A non-numeric ItemKindNo makes
						// parseInt throw.
						intFindFlag = 0;
						for (j = 0; j < blPrpCitemKind.getSize(); j++) {
							prpCitemKindSchema = blPrpCitemKind.getArr(j);
							if (Integer.parseInt(prpPitemKindSchema.getItemKindNo()) < Integer.parseInt(prpCitemKindSchema.getItemKindNo())) {
								intCurr = j;
								intFindFlag = 1;
								break;
							}
						}
						if (intFindFlag == 0) {
							intCurr = blPrpCitemKind.getSize();
						}
						prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
						blPrpCitemKind.append(intCurr, prpCitemKindSchema);
					}
					// "B" = update && delete
					if (prpPitemKindSchema.getFlag().substring(0, 1).equals("B")) {
						// B is handled exactly like U here.
						intCurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
						if (intCurr >= 0) {
							prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
							blPrpCitemKind.setArr(intCurr, prpCitemKindSchema);
						}
					}
				}
			}
		}
		return blPrpCitemKind;
	}

	/**
	 * The loop never breaks, so the last match wins: for stored "1", "3 ", "3" and argument "3"
	 * the result is 2. Stored values are trimmed but the argument is not, so " 3" never matches;
	 * -1 means not found.
	 */
	public int search(String iItemKindNo) throws Exception {
		int icurr, iFindFlag;
		icurr = 0;
		iFindFlag = 0;

		for (int i = 0; i < schemas.size(); i++) {
			if (this.getArr(i).getItemKindNo().trim().equals(iItemKindNo)) {
				icurr = i;
				iFindFlag = 1;
			}
		}

		if (iFindFlag == 0) {
			icurr = -1;
		}

		return icurr;
	}

	public void settleBeforeSave(BLPolicy iPolicy) throws Exception {
		int i = 0;
		int lv_size = this.getSize();
		PrpPitemKindSchema prpPitemKindSchema = null;
		// keep only the changed kinds (I/U/D/B), appended after the originals which are removed below
		for (i = 0; i < lv_size; i++) {
			prpPitemKindSchema = this.getArr(i);
			if (prpPitemKindSchema.getFlag().length() != 0 
				&& (prpPitemKindSchema.getFlag().substring(0, 1).equals("I") ||
					prpPitemKindSchema.getFlag().substring(0, 1).equals("U") || 
					prpPitemKindSchema.getFlag().substring(0, 1).equals("D") ||  
					prpPitemKindSchema.getFlag().substring(0, 1).equals("B")))  {
				this.setArr(prpPitemKindSchema);
			}
		}
		for (i = 0; i < lv_size; i++) {
			this.remove(0);
		}

		//险种状态转换
		String strFlag="";
		// Same append-then-remove pattern on the policy's kind list. A non-empty flag has its
		// first character replaced by a space, so "U1" becomes " 1", and the schema object is
		// changed in place. The trailing loop removes the first lv_size entries, leaving only what
		// the one-argument setArr added here.
		lv_size = iPolicy.getBLPrpCitemKind().getSize();
		PrpCitemKindSchema prpCitemKindSchema = null;
		for (i = 0; i < lv_size; i++) {
			prpCitemKindSchema = iPolicy.getBLPrpCitemKind().getArr(i);
			if (prpCitemKindSchema.getFlag().length()<=0) {
				iPolicy.getBLPrpCitemKind().setArr(prpCitemKindSchema);
			} else {
				strFlag=" "+prpCitemKindSchema.getFlag().substring(1,prpCitemKindSchema.getFlag().length());
				prpCitemKindSchema.setFlag(strFlag);
				iPolicy.getBLPrpCitemKind().setArr(prpCitemKindSchema);
			}
		}
		for (i = 0; i < lv_size; i++) {
			iPolicy.getBLPrpCitemKind().remove(0);
		}
	}

	/**
	 * Kinds missing from the policy list are ignored. When both flags are longer than one
	 * character, only the first character comes from this row: "U9" on " 12" gives "U12".
	 * Otherwise this row's flag replaces the whole policy flag: "U" on " 12" gives "U".
	 */
	public void settle(BLPolicy blPolicy) throws Exception {

		PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
		String strFlag = "";
		int icurr = 0;
		int i = 0;
		
		for ( i = 0; i < this.getSize(); i++) {
			icurr = blPolicy.getBLPrpCitemKind().search(this.getArr(i).getItemKindNo());
			if (icurr >= 0) {
				prpCitemKindSchema = blPolicy.getBLPrpCitemKind().getArr(icurr);
				strFlag = this.getArr(i).getFlag();
				if (prpCitemKindSchema.getFlag().length()>1&&strFlag.length()>1) {
					strFlag = strFlag.substring(0, 1) + prpCitemKindSchema.getFlag().substring(1);
				}
				prpCitemKindSchema.setFlag(strFlag);
				blPolicy.getBLPrpCitemKind().setArr(icurr, prpCitemKindSchema);
			}
		}
	}

	public void querySumBySQL(String iSQL) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// The catch only rethrows; the finally block still closes the pool.
			this.querySumBySQL(dbpool, iSQL);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Runs the caller's SQL unchanged and replaces the list with whatever findSumBySQL returns.
	 */
	public void querySumBySQL(DbPool dbpool, String iSQL) throws Exception {
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind();
		try {
			schemas = dbPrpPitemKind.findSumBySQL(dbpool, iSQL);
		} catch (Exception e) {
			throw e;
		}
	}

	public BLPrpCitemKind backWardForResume(BLPrpCitemKind blPrpCitemKind) throws Exception {
		PrpPitemKindSchema prpPitemKindSchema = new PrpPitemKindSchema();
		PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
		DBPrpCitemKind dbPrpCitemKind = new DBPrpCitemKind();
		String strFlag = "";
		int strcurr = 0, iFindFlag = 0, j = 0;

		if (this.getSize() > 0) {
			for (int index = 0; index < this.getSize(); index++) {
				prpPitemKindSchema = this.getArr(index);
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("D")) {
					dbPrpCitemKind.delete(prpPitemKindSchema.getPolicyNo(), prpPitemKindSchema.getItemKindNo());
					blPrpCitemKind.initArr();
				}
			}
			// 更新
			for (int i = 0; i < this.getSize(); i++) {
				prpPitemKindSchema = this.getArr(i);
				// "U" = update(update)
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("U")) {
					strcurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
					if (strcurr >= 0) {
						prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
						strFlag = prpCitemKindSchema.getFlag();
						// The evaluated kind's flag must be non-empty for substring(1, ...); its
						// first character is forced to U and the rest is kept.
						strFlag = "U" + strFlag.substring(1, strFlag.length());
						prpCitemKindSchema.setFlag(strFlag);
						blPrpCitemKind.setArr(strcurr, prpCitemKindSchema);
					}
				}
				// "I" = insert(delete)
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("I")) {
					strcurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
					if (strcurr >= 0) {
						// Unlike backWard, the kind is kept, with amount and premium set to "0"
						// and a flag starting with D.
						prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
						prpCitemKindSchema.setAmount("0");
						prpCitemKindSchema.setPremium("0");
						strFlag = prpCitemKindSchema.getFlag();
						strFlag = "D" + strFlag.substring(1, strFlag.length());
						prpCitemKindSchema.setFlag(strFlag);
						blPrpCitemKind.setArr(strcurr, prpCitemKindSchema);
					}
				}
				// "D" = delete(insert)
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("D")) {
					// Same ordered insert as in backWard, but the new kind's flag is forced to
					// start with U.
					iFindFlag = 0;
					for (j = 0; j < blPrpCitemKind.getSize(); j++) {
						prpCitemKindSchema = blPrpCitemKind.getArr(j);
						if (Integer.parseInt(prpPitemKindSchema.getItemKindNo()) < Integer.parseInt(prpCitemKindSchema.getItemKindNo())) {
							strcurr = j;
							iFindFlag = 1;
							break;
						}
					}
					if (iFindFlag == 0) {
						strcurr = blPrpCitemKind.getSize();
					}
					prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
					strFlag = prpCitemKindSchema.getFlag();
					strFlag = "U" + strFlag.substring(1, strFlag.length());
					prpCitemKindSchema.setFlag(strFlag);
					blPrpCitemKind.append(strcurr, prpCitemKindSchema);
				}
				// "B" = update && delete
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("B")) {
					// Like U, the replacement flag starts with U.
					strcurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
					if (strcurr >= 0) {
						prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
						strFlag = prpCitemKindSchema.getFlag();
						strFlag = "U" + strFlag.substring(1, strFlag.length());
						prpCitemKindSchema.setFlag(strFlag);
						blPrpCitemKind.setArr(strcurr, prpCitemKindSchema);
					}
				}
			}
		}
		return blPrpCitemKind;
	}

	public void querySumByFamilyNo(String iWherePart, int intPageNum, int intPageCount) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// The catch only rethrows; the finally block closes the pool.
			this.querySumByFamilyNo(dbpool, iWherePart, intPageNum, intPageCount);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	public void querySumByFamilyNo(DbPool dbpool, String iWherePart, int intPageNum, int intPageCount) throws Exception {
		String strSqlStatement = "";
		int intStartNum = 0;
		int intEndNum = 0;
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind();
		// Page 3 with 20 per page gives start 40 and end 60. How these bounds map to rows depends
		// on PagedStatementFactory, which orders the page by FamilyNo.
		intStartNum = (intPageNum - 1) * intPageCount;
		intEndNum = intPageNum * intPageCount;
		// Sums Amount and Premium for each FamilyNo, FamilyName and Currency group within the
		// caller's where clause.
		strSqlStatement = " Select FamilyNo,FamilyName,Currency,Sum(Amount) as Amount,Sum(Premium) as Premium " + " From PrpPitemKindReinsIn " + "Where " + iWherePart
				+ " Group By FamilyNo,FamilyName,Currency";
		strSqlStatement = PagedStatementFactory.getInstance().getPagedStatementWithOrderBy(strSqlStatement, intStartNum, intEndNum, "FamilyNo");
		try {
			schemas = dbPrpPitemKind.querySumByFamilyNo(dbpool, strSqlStatement);
		} catch (Exception e) {
			throw e;
		}
	}

	public static void main(String[] args) {
	}

	/**
	 * Behaves like backWard, with the same empty-flag requirement as backWardForResume, but a D
	 * row also calls initArr on the passed list first and deletes nothing from the database.
	 */
	public BLPrpCitemKind backWardForStat(BLPrpCitemKind blPrpCitemKind) throws Exception {
		PrpPitemKindSchema prpPitemKindSchema = new PrpPitemKindSchema();
		PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
		new DBPrpCitemKind();
		int strcurr = 0, iFindFlag = 0, j = 0;
		if (this.getSize() > 0) {
			for (int index = 0; index < this.getSize(); index++) {
				prpPitemKindSchema = this.getArr(index);
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("D")) {
					blPrpCitemKind.initArr();
				}
			}
			// 更新
			for (int i = 0; i < this.getSize(); i++) {
				prpPitemKindSchema = this.getArr(i);
				// "U" = update(update)
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("U")) {
					strcurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
					if (strcurr >= 0) {
						prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
						// The evaluated kind's flag is stored as PEvaluateC returns it, unlike
						// backWardForResume.
						blPrpCitemKind.setArr(strcurr, prpCitemKindSchema);
					}
				}
				// "I" = insert(delete)
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("I")) {
					strcurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
					if (strcurr >= 0) {
						blPrpCitemKind.remove(strcurr);
					}
				}
				// "D" = delete(insert)
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("D")) {
					// Same ordered insert as in backWard.
					iFindFlag = 0;
					for (j = 0; j < blPrpCitemKind.getSize(); j++) {
						prpCitemKindSchema = blPrpCitemKind.getArr(j);
						if (Integer.parseInt(prpPitemKindSchema.getItemKindNo()) < Integer.parseInt(prpCitemKindSchema.getItemKindNo())) {
							strcurr = j;
							iFindFlag = 1;
							break;
						}
					}
					if (iFindFlag == 0) {
						strcurr = blPrpCitemKind.getSize();
					}
					prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
					blPrpCitemKind.append(strcurr, prpCitemKindSchema);
				}
				// "B" = update && delete
				if (prpPitemKindSchema.getFlag().substring(0, 1).equals("B")) {
					strcurr = blPrpCitemKind.search(prpPitemKindSchema.getItemKindNo());
					if (strcurr >= 0) {
						prpCitemKindSchema = blPrpCitemKind.PEvaluateC(prpPitemKindSchema);
						blPrpCitemKind.setArr(strcurr, prpCitemKindSchema);
					}
				}
			}
		}
		return blPrpCitemKind;
	}

	/**
	 * Copies this row's whole flag onto a matching policy kind; a kind not found there is inserted
	 * in numeric ItemKindNo order.
	 */
	public void settleAll(BLPolicy iBLPolicy) throws Exception {
		// 用结算后的险别状态修改
		PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
		int index = 0, i, j;
		for (i = 0; i < this.getSize(); i++) {
			index = iBLPolicy.getBLPrpCitemKind().search(this.getArr(i).getItemKindNo());
			if (index >= 0) {
				prpCitemKindSchema = iBLPolicy.getBLPrpCitemKind().getArr(index);
				prpCitemKindSchema.setFlag(getArr(i).getFlag());
				iBLPolicy.getBLPrpCitemKind().setArr(index, prpCitemKindSchema);

			} else {
				// size + 1 marks that no larger ItemKindNo was found. The loop runs upward, so the
				// first larger j is kept: for kinds 1, 4, 6 and a new 5, index becomes 2.
				index = iBLPolicy.getBLPrpCitemKind().getSize() + 1;
				for (j = 0; j < iBLPolicy.getBLPrpCitemKind().getSize(); j++) {
					if (Integer.parseInt(this.getArr(i).getItemKindNo()) < Integer.parseInt(iBLPolicy.getBLPrpCitemKind().getArr(j).getItemKindNo())) {
						if (index > j) {
							index = j;
						}
					}
				}
				// No larger kind was found, so the new kind goes at the end: for a new 7 among 1,
				// 4, 6 the marker 4 becomes 3.
				if (index == iBLPolicy.getBLPrpCitemKind().getSize() + 1) {
					index = iBLPolicy.getBLPrpCitemKind().getSize();
				}
				prpCitemKindSchema = iBLPolicy.getBLPrpCitemKind().PEvaluateC(this.getArr(i));
				iBLPolicy.getBLPrpCitemKind().append(index, prpCitemKindSchema);
			}
		}

	}

}
