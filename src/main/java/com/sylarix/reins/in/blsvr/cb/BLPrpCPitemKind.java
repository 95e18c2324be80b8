/*
 * Holds a list of reinsurance-in item-kind records in memory and moves it to and from the
 * PrpCPitemKindReinsIn table through DBPrpCPitemKind. Query, getData and the sum methods replace
 * the list with rows read from the table. save inserts every held record, and cancel deletes all
 * rows of one policy. Each database method comes in two forms: one takes a caller's DbPool and
 * leaves transactions to the caller, and the other opens its own pool on the DDCCDATASOURCE
 * setting, wraps writes in a transaction and always closes the pool. Evaluate and PEvaluateC build
 * new records from other item-kind schemas, and the caller adds them with setArr or append.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.dbsvr.cb.DBPrpCPitemKind;
import com.sylarix.reins.in.schema.PrpCPitemKindSchema;
import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.reins.in.schema.PrpPitemKindSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

public class BLPrpCPitemKind {
	/**
	 * Working list of PrpCPitemKindSchema objects. The query and sum methods assign a new Vector
	 * here rather than filling the old one, so a reference taken earlier from getSchemas keeps the
	 * old rows.
	 */
	private Vector schemas = new Vector();

	public void initArr() throws Exception {
		schemas = new Vector();
	}

	public void setArr(PrpCPitemKindSchema iPrpCPitemKindSchema)
			throws Exception {
		try {
			// Appends at the end, so save inserts records in the order they were added.
			schemas.addElement(iPrpCPitemKindSchema);
		} catch (Exception e) {
			throw e;
		}
	}

	public PrpCPitemKindSchema getArr(int index) throws Exception {
		PrpCPitemKindSchema prpCitemKindSchema = null;
		try {
			// An index outside 0..size-1 makes elementAt throw ArrayIndexOutOfBoundsException,
			// which is passed on unchanged.
			prpCitemKindSchema = (PrpCPitemKindSchema) schemas.elementAt(index);
		} catch (Exception e) {
			throw e;
		}
		return prpCitemKindSchema;
	}

	public void remove(int index) throws Exception {
		try {
			// Later records shift down by one, so any index obtained earlier from search is stale
			// after a removal.
			schemas.removeElementAt(index);
		} catch (Exception e) {
			throw e;
		}
	}

	public int getSize() throws Exception {
		return schemas.size();
	}

	/* @param iWherePart 最原始的SQL查询语句--使用limit部分
	 * @exception UserException 当查询的记录超过系统限定时，抛出此异常
	 */
	public void query(String iWherePart) throws UserException, Exception {
		// The limit comes from the QUERY_LIMIT_COUNT setting and is trimmed before parsing. A
		// non-numeric value makes parseInt throw NumberFormatException before any database access.
		query(iWherePart, Integer.parseInt(SysConfig.getProperty(
				"QUERY_LIMIT_COUNT").trim()));
	}

	public void query(String iWherePart, int iLimitCount) throws UserException,
			Exception {
		String strSqlStatement = "";
		DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind();

		// A limit of zero or less skips the count query entirely, and getData relies on this to
		// read all rows of a policy. The count runs before initArr, so an over-limit query throws
		// UserException with codes -98 and -1003 and leaves the current list untouched.
		if (iLimitCount > 0
				&& dbPrpCPitemKind.getCount(iWherePart) > iLimitCount) {
			throw new UserException(-98, -1003,
					"BLPrpCPitemKindReinsIn.query");
		}
		initArr();
		// iWherePart is appended after WHERE as raw SQL, so the caller must escape any values it
		// contains.
		strSqlStatement = " SELECT * FROM PrpCPitemKindReinsIn WHERE "
				+ iWherePart;
		schemas = dbPrpCPitemKind.findByConditions(strSqlStatement);
	}

	public void query(DbPool dbpool, String iWherePart) throws UserException,
			Exception {
		query(dbpool, iWherePart, Integer.parseInt(SysConfig.getProperty(
				"QUERY_LIMIT_COUNT").trim()));
	}

	public void query(DbPool dbpool, String iWherePart, int iLimitCount)
			throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind();

		// Same limit rule as the pool-less query. The count is taken through getCount(iWherePart),
		// and the rows are read through the given pool.
		if (iLimitCount > 0
				&& dbPrpCPitemKind.getCount(iWherePart) > iLimitCount) {
			throw new UserException(-98, -1003,
					"BLPrpCPitemKindReinsIn.query");
		}
		initArr();
		strSqlStatement = " SELECT * FROM PrpCPitemKindReinsIn WHERE "
				+ iWherePart;
		schemas = dbPrpCPitemKind.findByConditions(dbpool, strSqlStatement);
	}

	/**
	 * Inserts each held record in list order, reusing one DBPrpCPitemKind whose schema is reset
	 * for every row. It neither begins nor commits a transaction, so if a failure happens midway,
	 * the earlier inserts are left to the caller's rollback.
	 */
	public void save(DbPool dbpool) throws Exception {
		DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind();
		int i = 0;
		for (i = 0; i < schemas.size(); i++) {
			dbPrpCPitemKind
					.setSchema((PrpCPitemKindSchema) schemas.elementAt(i));
			dbPrpCPitemKind.insert(dbpool);
		}
	}

	public void save() throws Exception {
		DbPool dbpool = new DbPool();
		// Runs all inserts inside one transaction on its own pool. On any exception it rolls back
		// and rethrows, and the pool is closed in finally in both cases.
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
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

	public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
		String strSqlStatement = "";
		// 单引号转义，防止SQL注入
		strSqlStatement = " DELETE FROM PrpCPitemKindReinsIn WHERE PolicyNo= '"
				+ (iPolicyNo == null ? null : iPolicyNo.replace("'", "''")) + "'";
		// Every row with that PolicyNo is deleted. For example, policy number AB'12 is sent as
		// 'AB''12'.
		dbpool.delete(strSqlStatement);
	}

	public void cancel(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			cancel(dbpool, iPolicyNo);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}
	public void getData(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		// Only reads, so no transaction is begun, but the pool is still closed in finally.
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			getData(dbpool,iPolicyNo);
		} finally {
			dbpool.close();
		}
	}
	public void getData(DbPool dbpool,String iPolicyNo) throws Exception {
		String strWherePart = "";
		// 单引号转义，防止SQL注入
		strWherePart = "PolicyNo= '"+(iPolicyNo == null ? null : iPolicyNo.replace("'", "''"))+"'";
		// The limit of 0 turns off the row-count check, so all of the policy's rows are loaded.
		query(dbpool, strWherePart,0);
		
	}
	public Vector getSchemas() throws Exception {
		// Returns the field itself, not a copy, so changes the caller makes to this Vector change
		// this object's list.
		return this.schemas;
	}
	
	/**
	 * @param iprpTitemKindSchema 临分保项
	 * @param strPolicyNo 保单号
	 */
	public PrpCPitemKindSchema Evaluate(PrpCitemKindSchema iprpTitemKindSchema,String strPolicyNo) throws Exception {
		// 初始化统计项
		PrpCPitemKindSchema prpCitemKindSchema=new PrpCPitemKindSchema();
		// PolicyNo comes from strPolicyNo rather than from the source record. Every other field
		// from RiskCode to LawSuitAmount is copied one to one. The new record is returned and not
		// added to the list.
		prpCitemKindSchema.setPolicyNo(strPolicyNo);
		prpCitemKindSchema.setRiskCode(iprpTitemKindSchema.getRiskCode());
		prpCitemKindSchema.setItemKindNo(iprpTitemKindSchema.getItemKindNo());
		prpCitemKindSchema.setFamilyNo(iprpTitemKindSchema.getFamilyNo());
		prpCitemKindSchema.setFamilyName(iprpTitemKindSchema.getFamilyName());
		prpCitemKindSchema.setRationType(iprpTitemKindSchema.getRationType());
		prpCitemKindSchema.setKindCode(iprpTitemKindSchema.getKindCode());
		prpCitemKindSchema.setKindName(iprpTitemKindSchema.getKindName());
		prpCitemKindSchema.setItemNo(iprpTitemKindSchema.getItemNo());
		prpCitemKindSchema.setItemCode(iprpTitemKindSchema.getItemCode());
		prpCitemKindSchema.setItemDetailName(iprpTitemKindSchema.getItemDetailName());
		prpCitemKindSchema.setModeCode(iprpTitemKindSchema.getModeCode());
		prpCitemKindSchema.setModeName(iprpTitemKindSchema.getModeName());
		prpCitemKindSchema.setStartDate(iprpTitemKindSchema.getStartDate());
		prpCitemKindSchema.setStartHour(iprpTitemKindSchema.getStartHour());
		prpCitemKindSchema.setEndDate(iprpTitemKindSchema.getEndDate());
		prpCitemKindSchema.setEndHour(iprpTitemKindSchema.getEndHour());
		prpCitemKindSchema.setModel(iprpTitemKindSchema.getModel());
		prpCitemKindSchema.setBuyDate(iprpTitemKindSchema.getBuyDate());
		prpCitemKindSchema.setAddressNo(iprpTitemKindSchema.getAddressNo());
		prpCitemKindSchema.setCalculateFlag(iprpTitemKindSchema.getCalculateFlag());
		prpCitemKindSchema.setCurrency(iprpTitemKindSchema.getCurrency());
		prpCitemKindSchema.setUnitAmount(iprpTitemKindSchema.getUnitAmount());
		prpCitemKindSchema.setQuantity(iprpTitemKindSchema.getQuantity());
		prpCitemKindSchema.setUnit(iprpTitemKindSchema.getUnit());
		prpCitemKindSchema.setValue(iprpTitemKindSchema.getValue());
		prpCitemKindSchema.setAmount(iprpTitemKindSchema.getAmount());
		prpCitemKindSchema.setRatePeriod(iprpTitemKindSchema.getRatePeriod());
		prpCitemKindSchema.setRate(iprpTitemKindSchema.getRate());
		prpCitemKindSchema.setShortRateFlag(iprpTitemKindSchema.getShortRateFlag());
		prpCitemKindSchema.setShortRate(iprpTitemKindSchema.getShortRate());
		prpCitemKindSchema.setBasePremium(iprpTitemKindSchema.getBasePremium());
		prpCitemKindSchema.setBenchMarkPremium(iprpTitemKindSchema.getBenchMarkPremium());
		prpCitemKindSchema.setDiscount(iprpTitemKindSchema.getDiscount());
		prpCitemKindSchema.setAdjustRate(iprpTitemKindSchema.getAdjustRate());
		prpCitemKindSchema.setPremium(iprpTitemKindSchema.getPremium());
		prpCitemKindSchema.setDeductibleRate(iprpTitemKindSchema.getDeductibleRate());
		prpCitemKindSchema.setDeductible(iprpTitemKindSchema.getDeductible());
		prpCitemKindSchema.setFlag(iprpTitemKindSchema.getFlag());
		prpCitemKindSchema.setRegionRate(iprpTitemKindSchema.getRegionRate());
		prpCitemKindSchema.setDrinkRate(iprpTitemKindSchema.getDrinkRate());
		prpCitemKindSchema.setDrunkRate(iprpTitemKindSchema.getDrunkRate());
		prpCitemKindSchema.setUnitDayAmountSub(iprpTitemKindSchema.getUnitDayAmountSub());
		prpCitemKindSchema.setDaySub(iprpTitemKindSchema.getDaySub());
		prpCitemKindSchema.setCattleType(iprpTitemKindSchema.getCattleType());
		prpCitemKindSchema.setUnitPersonLimitAmount(iprpTitemKindSchema.getUnitPersonLimitAmount());
		prpCitemKindSchema.setUnitPersonAmount(iprpTitemKindSchema.getUnitPersonAmount());
		prpCitemKindSchema.setPersonType(iprpTitemKindSchema.getPersonType());
		prpCitemKindSchema.setLawSuitAmount(iprpTitemKindSchema.getLawSuitAmount());
		return prpCitemKindSchema;
	}
	
	/**
	 * @param iprpPitemKindSchema 非临分保项
	 */
	public PrpCPitemKindSchema PEvaluateC(PrpPitemKindSchema iprpPitemKindSchema) throws Exception {
		// 初始化统计项
		PrpCPitemKindSchema prpCitemKindSchema=new PrpCPitemKindSchema();
		// Unlike Evaluate, PolicyNo is taken from the source record itself.
		prpCitemKindSchema.setPolicyNo(iprpPitemKindSchema.getPolicyNo());
		prpCitemKindSchema.setRiskCode(iprpPitemKindSchema.getRiskCode());
		prpCitemKindSchema.setItemKindNo(iprpPitemKindSchema.getItemKindNo());
		prpCitemKindSchema.setFamilyNo(iprpPitemKindSchema.getFamilyNo());
		prpCitemKindSchema.setFamilyName(iprpPitemKindSchema.getFamilyName());
		prpCitemKindSchema.setRationType(iprpPitemKindSchema.getRationType());
		prpCitemKindSchema.setKindCode(iprpPitemKindSchema.getKindCode());
		prpCitemKindSchema.setKindName(iprpPitemKindSchema.getKindName());
		prpCitemKindSchema.setItemNo(iprpPitemKindSchema.getItemNo());
		prpCitemKindSchema.setItemCode(iprpPitemKindSchema.getItemCode());
		prpCitemKindSchema.setItemDetailName(iprpPitemKindSchema.getItemDetailName());
		prpCitemKindSchema.setModeCode(iprpPitemKindSchema.getModeCode());
		prpCitemKindSchema.setModeName(iprpPitemKindSchema.getModeName());
		prpCitemKindSchema.setStartDate(iprpPitemKindSchema.getStartDate());
		prpCitemKindSchema.setStartHour(iprpPitemKindSchema.getStartHour());
		prpCitemKindSchema.setEndDate(iprpPitemKindSchema.getEndDate());
		prpCitemKindSchema.setEndHour(iprpPitemKindSchema.getEndHour());
		prpCitemKindSchema.setModel(iprpPitemKindSchema.getModel());
		prpCitemKindSchema.setBuyDate(iprpPitemKindSchema.getBuyDate());
		prpCitemKindSchema.setAddressNo(iprpPitemKindSchema.getAddressNo());
		prpCitemKindSchema.setCalculateFlag(iprpPitemKindSchema.getCalculateFlag());
		prpCitemKindSchema.setCurrency(iprpPitemKindSchema.getCurrency());
		prpCitemKindSchema.setUnitAmount(iprpPitemKindSchema.getUnitAmount());
		prpCitemKindSchema.setQuantity(iprpPitemKindSchema.getQuantity());
		prpCitemKindSchema.setUnit(iprpPitemKindSchema.getUnit());
		prpCitemKindSchema.setValue(iprpPitemKindSchema.getValue());
		prpCitemKindSchema.setAmount(iprpPitemKindSchema.getAmount());
		prpCitemKindSchema.setRatePeriod(iprpPitemKindSchema.getRatePeriod());
		prpCitemKindSchema.setRate(iprpPitemKindSchema.getRate());
		prpCitemKindSchema.setShortRateFlag(iprpPitemKindSchema.getShortRateFlag());
		prpCitemKindSchema.setShortRate(iprpPitemKindSchema.getShortRate());
		prpCitemKindSchema.setBasePremium(iprpPitemKindSchema.getBasePremium());
		prpCitemKindSchema.setBenchMarkPremium(iprpPitemKindSchema.getBenchMarkPremium());
		prpCitemKindSchema.setDiscount(iprpPitemKindSchema.getDiscount());
		prpCitemKindSchema.setAdjustRate(iprpPitemKindSchema.getAdjustRate());
		prpCitemKindSchema.setPremium(iprpPitemKindSchema.getPremium());
		prpCitemKindSchema.setDeductibleRate(iprpPitemKindSchema.getDeductibleRate());
		prpCitemKindSchema.setDeductible(iprpPitemKindSchema.getDeductible());
		String strPToCFlag = iprpPitemKindSchema.getFlag();
		// The first character of Flag is replaced by a space and the rest is kept, so "1AB"
		// becomes " AB". Flag must be non-null and at least one character long; otherwise length
		// or substring throws.
		prpCitemKindSchema.setFlag(" " + strPToCFlag.substring(1,strPToCFlag.length()));
		prpCitemKindSchema.setRegionRate(iprpPitemKindSchema.getRegionRate());
		prpCitemKindSchema.setDrinkRate(iprpPitemKindSchema.getDrinkRate());
		prpCitemKindSchema.setDrunkRate(iprpPitemKindSchema.getDrunkRate());
		prpCitemKindSchema.setUnitDayAmountSub(iprpPitemKindSchema.getUnitDayAmountSub());
		prpCitemKindSchema.setDaySub(iprpPitemKindSchema.getDaySub());
		prpCitemKindSchema.setCattleType(iprpPitemKindSchema.getCattleType());
		prpCitemKindSchema.setUnitPersonLimitAmount(iprpPitemKindSchema.getUnitPersonLimitAmount());
		prpCitemKindSchema.setUnitPersonAmount(iprpPitemKindSchema.getUnitPersonAmount());
		prpCitemKindSchema.setPersonType(iprpPitemKindSchema.getPersonType());
		prpCitemKindSchema.setLawSuitAmount(iprpPitemKindSchema.getLawSuitAmount());
		return prpCitemKindSchema;
	}
	
	/**
	 * @param iPolicyNo 保单号
	 */
	public void setPolicyNo(String iPolicyNo) throws Exception {
		int i=0;
		PrpCPitemKindSchema prpCitemKindSchema = null;
		// Overwrites PolicyNo on every held record in place. set stores the same object back at
		// its index, so the list's order and size do not change.
		for (i=0;i<schemas.size();i++) {
			prpCitemKindSchema = new PrpCPitemKindSchema();
			prpCitemKindSchema = (PrpCPitemKindSchema)schemas.elementAt(i); 
			prpCitemKindSchema.setPolicyNo(iPolicyNo);
			schemas.set(i,prpCitemKindSchema);
		}
	}
	
	/**
	 * @param iItemKindNo 保险项目代码
	 */
	public int search(String iItemKindNo) throws Exception {
		int icurr=0;
		int iFindFlag=0;
		// The loop does not stop at a match, so the last matching index wins: for ItemKindNo
		// values "1", "2", "1", search("1") returns 2. Only the stored value is trimmed, so an
		// argument with surrounding spaces never matches, and a null stored ItemKindNo makes trim
		// throw.
		for (int i=0;i<schemas.size();i++) {
			if(getArr(i).getItemKindNo().trim().equals(iItemKindNo)) {
				icurr=i;
				iFindFlag=1; //已经找到该iItemKindNo
			}
		}
		if(iFindFlag==0) {
			// -1 means no held record has that ItemKindNo.
			icurr=-1;   //未找到该iItemKindNo
		}
			
		return icurr;
	}
	
	
	public void append(int icurr, PrpCPitemKindSchema iprpCitemKindSchema)
			throws Exception {
		try {
			// Inserts before position icurr and shifts later records up by one. icurr may equal
			// getSize() to add at the end, and anything outside 0..size throws
			// ArrayIndexOutOfBoundsException.
			schemas.add(icurr,iprpCitemKindSchema);
		} catch (Exception e) {
			throw e;
		}
	}
	
	public void setArr(int icurr, PrpCPitemKindSchema iprpCitemKindSchema)
			throws Exception {
		try {
			// Replaces the record at icurr without changing the list size. icurr must be below
			// getSize().
			schemas.set(icurr,iprpCitemKindSchema);
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	
	/**
	 * 实现不同的险别汇总的方法
	 * @param iSQL  SQL语言
	 */
	public void querySumBySQL(String iSQL) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// Opens its own pool only to read and closes it in finally; no transaction is begun.
			querySumBySQL(dbpool,iSQL);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}
	
	public void getSumGruopbyItem(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			getSumGruopbyItem(dbpool,iPolicyNo);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}
	
	/*
	 * 根据临分保单保险项目表计算出统计保单保险科目明细
	 */
	public void getSumGruopbyItem(DbPool dbpool,String iPolicyNo) throws Exception {
		String strSqlStatement = "";
		DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind();
		// Groups the policy's rows by KindName and ItemdetailName. It sums Amount, Premium and
		// BenchMarkPremium, averages UnitAmount and Rate, and puts the row count into Quantity.
		// For example, three rows with Amounts 100, 200 and 300 under one kind and item give one
		// row with Amount 600 and Quantity 3.
		strSqlStatement = "Select  KindName , ItemdetailName, Sum(Amount) as Amount," +
					   "Avg(UnitAmount) as UnitAmount, Sum(Premium) as Premium ," +
					   "Sum(BenchMarkPremium) as BenchMarkPremium," +
					   "Avg(Rate) as Rate,Count(*)As Quantity" + 
					   " From PrpCPitemkindReinsIn where PolicyNo='"+(iPolicyNo == null ? null : iPolicyNo.replace("'", "''"))+"' Group By KindName,ItemdetailName";
		// The grouped rows replace the held list entirely, so the individual records are no longer
		// held afterwards.
		schemas = dbPrpCPitemKind.querySumGruopbyItem(dbpool,strSqlStatement);
	}
	
	/**
	 * 实现不同的险别汇总的方法
	 * @param iSQL  SQL语言
	 */
	public void querySumBySQL(DbPool dbpool,String iSQL) throws Exception {
		DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind();
		try {
			// iSQL is run exactly as given, with no limit check and no escaping, and its result
			// replaces the held list.
			schemas = dbPrpCPitemKind.findSumBySQL(dbpool,iSQL);
		} catch (Exception e) {
			throw e;
		}
	}

	public static void main(String[] args) {

	}

}
