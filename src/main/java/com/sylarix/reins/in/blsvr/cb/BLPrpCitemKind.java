/*
 * Keeps an in-memory Vector of PrpCitemKindSchema rows and moves them between callers and the
 * prpcitemkindreinsin and PrpCitemKind tables through DBPrpCitemKind. Query methods build SQL
 * text, pass it to DBPrpCitemKind and replace vectorSchema with the Vector it returns; save
 * inserts every held row; cancel deletes one policy's rows. Most operations come in pairs: one
 * takes the caller's DbPool so it can join a wider transaction, and the other opens its own pool
 * on the DDCCDATASOURCE data source, calls the first and closes the pool, adding begin, commit and
 * rollback for writes. Evaluate and PEvaluateC build new row objects by copying fields, and the
 * index methods edit the list in place. Every query overwrites the shared list, so read its
 * results before running the next query.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.dbsvr.cb.DBPrpCitemKind;
import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.reins.in.schema.PrpPitemKindSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/****************************************************************************
 * Function Module : BLPrpCitemKind.java
 * Comment         : 保单险种责任表
 ****************************************************************************
 */
public class BLPrpCitemKind implements Cloneable {
   /** Log日志对象 */
   private static final Log   logger = LogFactory
         .getLog(BLPrpCitemKind.class);

   /**
    * Holds the current PrpCitemKindSchema rows. Queries replace this Vector with a new one instead
    * of adding to it, and getSchemas hands out this same reference.
    */
   private Vector vectorSchema = new Vector();

   public BLPrpCitemKind() {
   }

   /**
    * Swaps in a new empty Vector; a Vector a caller got earlier from getSchemas keeps its old
    * rows.
    */
   public void initArr() throws Exception {
      vectorSchema = new Vector();
   }

   /**
    * Appends at the end; the index of the new row is getSize() - 1 after the call.
    */
   public void setArr(PrpCitemKindSchema iPrpCitemKindSchema) throws Exception {
      try {
         vectorSchema.add(iPrpCitemKindSchema);
      } catch (Exception ex) {
         throw ex;
      }
   }

   /**
    * Clearing the current Vector before replacing it also empties any Vector a caller got earlier
    * from getSchemas, which initArr alone would leave intact.
    */
   public void clearArr() throws Exception {
      vectorSchema.clear();
      initArr();
   }

   /**
    * flag is a zero-based index; an index outside 0..getSize()-1 makes Vector.get throw, and that
    * exception reaches the caller unchanged.
    */
   public PrpCitemKindSchema getArr(int flag) throws Exception {
      PrpCitemKindSchema l_PrpCitemKindSchema = null;
      try {
         l_PrpCitemKindSchema = (PrpCitemKindSchema) vectorSchema.get(flag);
         return l_PrpCitemKindSchema;
      } catch (Exception ex) {
         throw ex;
      }
   }
   /**
    * Later rows shift down by one, so any index returned earlier by search for those rows is off
    * by one afterwards.
    */
   public void remove(int flag) throws Exception {
      try {
         vectorSchema.remove(flag);
      } catch (Exception ex) {
         throw ex;
      }
   }

   public int getSize() throws Exception {
      return vectorSchema.size();
   }

   /**
    * 按条件查询保单险种责任，查询行数不能超过SysConfig.properties中QUERY_LIMIT_COUNT控制
    *
    * @param iWherePart String
    * @throws Exception
    */
   public void query(String iWherePart) throws UserException, Exception {
      // The row limit is read from QUERY_LIMIT_COUNT, trimmed and parsed; a non-numeric value
      // throws NumberFormatException before any database work. The debug line below runs only
      // after the query returns without an exception.
      query(iWherePart, Integer.parseInt(SysConfig.getProperty(
            "QUERY_LIMIT_COUNT").trim()));
      if(logger.isDebugEnabled()){
       logger.debug("query(String) - "+iWherePart);
         }
   }

   /**
    *
    * 按条件查询保单险种责任
    * @param iWherePart String
    * @param iLimitCount int
    * @throws Exception
    */
   public void query(String iWherePart, int iLimitCount) throws
         UserException, Exception {
      String strSqlStatement = "";
      if(logger.isDebugEnabled()){
       logger.debug("query(String, int) - "+iWherePart);
         }
      DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();

      // With a positive limit a count query runs first, e.g. limit 500 and 501 matching rows
      // throws, 500 rows proceeds. A limit of 0 or less skips the count, which is how getData
      // fetches all rows.
      if (iLimitCount > 0 &&
          l_DBPrpCitemKind.getCount(iWherePart) > iLimitCount) {
         if(logger.isDebugEnabled()){
          logger.debug("query(String, int) - "+iWherePart);
            }
         // Thrown before initArr, so the rows held from the previous query stay in place.
         throw new UserException(-98, -1003, "BLPrpCitemKind.query");
      }

      // Emptying the list first means that if findByConditions throws, the object holds no rows
      // rather than the previous result.
      initArr();
      // iWherePart is appended verbatim after WHERE, so the caller supplies the whole condition,
      // including quoting of any literals.
      strSqlStatement = " SELECT * FROM prpcitemkindreinsin WHERE " + iWherePart;

      if(logger.isDebugEnabled()){
       logger.debug("query(String, int) - "+strSqlStatement);
         }
      // The single-argument findByConditions is called, so this form passes no DbPool from this
      // class.
      vectorSchema = l_DBPrpCitemKind.findByConditions(strSqlStatement);
   }

   public void query(DbPool dbpool, String iWherePart) throws UserException,
         Exception {
      // Same limit lookup as query(String), but the fetch goes through the caller's pool.
      query(dbpool, iWherePart,
            Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
   }

   public void query(DbPool dbpool, String iWherePart, int iLimitCount) throws
         UserException, Exception {
      String strSqlStatement = "";
      DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();

      // getCount is called without the dbpool argument, while the row fetch below uses the
      // caller's pool.
      if (iLimitCount > 0 &&
          l_DBPrpCitemKind.getCount(iWherePart) > iLimitCount) {
         throw new UserException(-98, -1003, "BLPrpCitemKind.query");
      }

      initArr();
      strSqlStatement = " SELECT * FROM prpcitemkindreinsin WHERE " + iWherePart;
      vectorSchema = l_DBPrpCitemKind.findByConditions(dbpool,
            strSqlStatement);
   }

   /**
    * Inserts each held row in index order through one DBPrpCitemKind reused via setSchema. This
    * method never begins, commits or rolls back, so the caller owns the transaction; if row k
    * fails, rows 0..k-1 are already inserted within that transaction. An empty list inserts
    * nothing.
    */
   public void save(DbPool dbpool) throws Exception {
      DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();
      int l_int = 0;
      for (l_int = 0; l_int < vectorSchema.size(); l_int++) {
         l_DBPrpCitemKind.setSchema( (PrpCitemKindSchema) vectorSchema.get(
               l_int));
         l_DBPrpCitemKind.insert(dbpool);
      }
   }

   public void save() throws Exception {
      DbPool dbpool = new DbPool();
      // open is outside the try, so if it fails no transaction was begun and close is not reached.
      dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

      try {
         // One transaction wraps all inserts, so a failure on any row rolls back every row this
         // call inserted before the exception is rethrown.
         dbpool.beginTransaction();
         save(dbpool);
         dbpool.commitTransaction();
      } catch (Exception ex) {
         dbpool.rollbackTransaction();
         throw ex;
      } finally {
         dbpool.close();
      }
   }

   /**
    * Deletes every prpcitemkindreinsin row with this PolicyNo and leaves vectorSchema untouched. A
    * null policy number becomes the literal text null inside the quotes through string
    * concatenation.
    */
   public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
      String strSqlStatement = "";
      strSqlStatement =
            " DELETE FROM prpcitemkindreinsin WHERE PolicyNo= '"
            + escapeSqlValue(iPolicyNo) + "'";
      dbpool.delete(strSqlStatement);
   }

   public void cancel(String iPolicyNo) throws Exception {
      DbPool dbpool = new DbPool();
      dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

      try {
         // The delete runs in its own transaction, committed only when it returns normally and
         // rolled back on any exception.
         dbpool.beginTransaction();
         cancel(dbpool, iPolicyNo);
         dbpool.commitTransaction();
      } catch (Exception ex) {
         dbpool.rollbackTransaction();
         throw ex;
      } finally {
         dbpool.close();
      }

   }

   /**
    * Read-only, so no transaction is opened; the finally block closes the pool even when the query
    * throws.
    */
   public void getData(String iPolicyNo) throws Exception {
      DbPool dbpool = new DbPool();
      dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
      try {
         getData(dbpool, iPolicyNo);
      } finally {
         dbpool.close();
      }
   }

   public void getData(DbPool dbpool, String iPolicyNo) throws Exception {
      String strWherePart = "";
      // escapeSqlValue doubles any single quote so the policy number stays inside the quoted
      // literal.
      strWherePart = "PolicyNo= '" + escapeSqlValue(iPolicyNo) + "'";
      // Passing a limit of 0 skips the count check, so every row of the policy is loaded whatever
      // QUERY_LIMIT_COUNT says.
      query(dbpool, strWherePart, 0);
   }

   /**
    * Returns the live field rather than a copy: adding to or removing from the returned Vector
    * changes this object's rows until the next query replaces the field.
    */
   public Vector getSchemas() throws Exception {
      return vectorSchema;
   }

   /**
   * 复制险种责任记录，并以指定保单号生成新的PrpCitemKindSchema
   *
   * @param iprpTitemKindSchema PrpCitemKindSchema
   * @param strPolicyNo String
   * @return PrpCitemKindSchema
   * @exception Exception
   */
   public PrpCitemKindSchema Evaluate(PrpCitemKindSchema iprpTitemKindSchema,
                                      String strPolicyNo) throws Exception {
      // Every field is set from the source's getter except PolicyNo, which takes strPolicyNo. The
      // result is not added to vectorSchema; call setArr or append to keep it.
      PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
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
      prpCitemKindSchema.setUnitDayAmountSub(iprpTitemKindSchema.
                                             getUnitDayAmountSub());
      prpCitemKindSchema.setDaySub(iprpTitemKindSchema.getDaySub());
      prpCitemKindSchema.setCattleType(iprpTitemKindSchema.getCattleType());
      prpCitemKindSchema.setUnitPersonLimitAmount(iprpTitemKindSchema.
                                                  getUnitPersonLimitAmount());
      prpCitemKindSchema.setUnitPersonAmount(iprpTitemKindSchema.
                                             getUnitPersonAmount());
      prpCitemKindSchema.setPersonType(iprpTitemKindSchema.getPersonType());
      prpCitemKindSchema.setTotalLossRatio(iprpTitemKindSchema.getTotalLossRatio());
      prpCitemKindSchema.setTriggerPoint(iprpTitemKindSchema.getTriggerPoint());
      //诉讼费用
      prpCitemKindSchema.setLawSuitAmount(iprpTitemKindSchema.
                                          getLawSuitAmount());
      return prpCitemKindSchema;
   }

   /**
    * 由PrpPitemKindSchema生成PrpCitemKindSchema，Flag首位替换为空格
    * @return PrpCitemKindSchema
    * @param iprpPitemKindSchema PrpPitemKindSchema
    */
   public PrpCitemKindSchema PEvaluateC(
         PrpPitemKindSchema iprpPitemKindSchema) throws Exception {
      // Unlike Evaluate, PolicyNo comes from the source row, and Flag is rewritten below instead
      // of copied.
      PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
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
      prpCitemKindSchema.setTotalLossRatio(iprpPitemKindSchema.getTotalLossRatio());
      prpCitemKindSchema.setTriggerPoint(iprpPitemKindSchema.getTriggerPoint());
      // Flag must be non-null and at least one character long, since substring(1, length) throws
      // otherwise.
      String strPToCFlag = iprpPitemKindSchema.getFlag();
      // Only the first character is replaced by a space and the rest is kept, e.g. "1A0" becomes "
      // A0", and "X" becomes " ".
      prpCitemKindSchema.setFlag(" "+strPToCFlag.substring(1, strPToCFlag.length()));
      prpCitemKindSchema.setRegionRate(iprpPitemKindSchema.getRegionRate());
      prpCitemKindSchema.setDrinkRate(iprpPitemKindSchema.getDrinkRate());
      prpCitemKindSchema.setDrunkRate(iprpPitemKindSchema.getDrunkRate());
      prpCitemKindSchema.setUnitDayAmountSub(iprpPitemKindSchema.getUnitDayAmountSub());
      prpCitemKindSchema.setDaySub(iprpPitemKindSchema.getDaySub());
      prpCitemKindSchema.setCattleType(iprpPitemKindSchema.getCattleType());
      prpCitemKindSchema.setUnitPersonLimitAmount(iprpPitemKindSchema.
            getUnitPersonLimitAmount());
      prpCitemKindSchema.setUnitPersonAmount(iprpPitemKindSchema.getUnitPersonAmount());
      prpCitemKindSchema.setPersonType(iprpPitemKindSchema.getPersonType());
      prpCitemKindSchema.setLawSuitAmount(iprpPitemKindSchema.getLawSuitAmount());

      return prpCitemKindSchema;
   }


   /*
    *给PolicyNo赋值
    */
   public void setPolicyNo(String iPolicyNo) throws Exception {
      int i = 0;
      PrpCitemKindSchema ls_PrpCitemKindSchema = null;
      // Each stored schema object is changed in place, so every holder of a reference to these
      // rows, such as a Vector from getSchemas, sees the new PolicyNo.
      for (i = 0; i < vectorSchema.size(); i++) {
         ls_PrpCitemKindSchema = new PrpCitemKindSchema();
         ls_PrpCitemKindSchema = (PrpCitemKindSchema) vectorSchema.get(i);
         ls_PrpCitemKindSchema.setPolicyNo(iPolicyNo);
         vectorSchema.set(i, ls_PrpCitemKindSchema);

      }
   }


   /*
    * 按ItemKindNo查找，返回最后一条匹配记录的数组下标，未找到返回-1
    */
   public int search(String iItemKindNo) throws Exception {
      // iFindFlag is needed because 0 is a valid index and cannot signal not found by itself.
      int i = 0,icurr = 0;
      int iFindFlag = 0;
      // The loop never stops early, so the last match wins: rows with ItemKindNo "1", "2", "1" and
      // argument "1" return 2. Only the stored value is trimmed, so an argument with spaces around
      // it never matches. Every row's ItemKindNo must be non-null.
      for (i = 0; i < vectorSchema.size(); i++) {
         if ( (getArr(i).getItemKindNo().trim()).equals(iItemKindNo)) {
            icurr = i;
            iFindFlag = 1;
         }
      }
      if (iFindFlag == 0) {
         icurr = -1;
      }
      return icurr;
   }

   public void append(int icurr, PrpCitemKindSchema iprpCitemKindSchema) throws
         Exception {
      try {
         // Inserts before index icurr and shifts later rows up by one; icurr may equal getSize()
         // to append at the end, and anything larger throws.
         vectorSchema.add(icurr, iprpCitemKindSchema);
      } catch (Exception ex) {
         throw ex;
      }
   }

   public void setArr(int icurr, PrpCitemKindSchema iprpCitemKindSchema) throws
         Exception {
      try {
         // Replaces the row at icurr, which must already exist (0..getSize()-1); the old object is
         // dropped from the list.
         vectorSchema.set(icurr, iprpCitemKindSchema);
      } catch (Exception ex) {
         throw ex;
      }
   }


   /**
       * 按SQL语句进行汇总查询
       *
       * @param iSQL String
       * @throws Exception
       */
      public void querySumBySQL(String iSQL) throws Exception {
         DbPool dbpool = new DbPool();
         // Read-only wrapper with no transaction; the pool is closed in finally whether or not the
         // query succeeds.
         dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
         try {
            querySumBySQL(dbpool, iSQL);
         } catch (Exception ex) {
            throw ex;
         } finally {
            dbpool.close();
         }
      }

      /**
       * 按SQL语句进行汇总查询
       *
       * @param dbpool DbPool
       * @param iSQL String
       * @throws Exception
       */
      public void querySumBySQL(DbPool dbpool, String iSQL) throws
            Exception {
         DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();
         try {
            // iSQL runs exactly as given, and the row shape of the result depends on what
            // findSumBySQL maps from it; the result replaces the held rows.
            vectorSchema = l_DBPrpCitemKind.findSumBySQL(dbpool, iSQL);
         } catch (Exception ex) {
            throw ex;
         }
      }


   public void querySumByFamilyNo(String iWherePart, int intPageNum,
                                  int intPageCount) throws Exception {
      DbPool dbpool = new DbPool();
      // Opens its own pool for one paged read and always closes it afterwards.
      dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
      try {
         querySumByFamilyNo(dbpool, iWherePart, intPageNum, intPageCount);
      } catch (Exception ex) {
         throw ex;
      } finally {
         dbpool.close();
      }
   }

   public void querySumByFamilyNo(DbPool dbpool, String iWherePart,
                                  int intPageNum, int intPageCount) throws
         Exception {
      String strSqlStatement = "";
      int intStartNum = 0;
      int intEndNum = 0;
      DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();

      // Pages are numbered from 1 and both bounds come from the page size: page 3 with 20 per page
      // gives start 40 and end 60, so grouped rows 41 to 60 are returned.
      intStartNum = (intPageNum - 1) * intPageCount;
      intEndNum = intPageNum * intPageCount;

      String strDBType = SysConfig.getProperty("DBTYPE");
      if (strDBType.equals("ORACLE")) {
         // ROWNUM is assigned to the grouped rows in the order they come back, the middle query
         // keeps the first intEndNum of them, and the outer query drops the first intStartNum;
         // ORDER BY FamilyNo then sorts only the rows left on the page.
         strSqlStatement = " SELECT * FROM ( Select RowNum As LineNum,T.* From (  Select FamilyNo,FamilyName,Currency,Sum(Amount) as Amount,Sum(Premium) as Premium  From PrpCitemKind Where "
                           + iWherePart +
                           " Group By FamilyNo,FamilyName,Currency) T " +
                           " Where RowNum<=" + intEndNum + ") Where LineNum>" +
                           intStartNum + " ORDER BY FamilyNo";
      }
      else if (strDBType.equals("DB2")) {
         // rownumber() over(ORDER BY FamilyNo) numbers the grouped rows in FamilyNo order before
         // the page bounds filter them, so each page is a contiguous FamilyNo range.
         strSqlStatement =
               " SELECT * FROM ( Select rownumber() over("
               + "ORDER BY FamilyNo) As LineNum,T.* From (  "
               +
               "Select FamilyNo,FamilyName,Currency,Sum(Amount) as Amount,Sum(Premium) as Premium  "
               + "From PrpCitemKind " +
               "Where " + iWherePart +
               " Group By FamilyNo,FamilyName,Currency) T " +
               ") K Where LineNum>" + intStartNum +
               " And LineNum<=" + intEndNum;
      }
      try {
         // Each row is one FamilyNo, FamilyName and Currency group, carrying summed Amount and
         // Premium.
         vectorSchema = l_DBPrpCitemKind.querySumByFamilyNo(dbpool,
               strSqlStatement);
      } catch (Exception ex) {
         throw ex;
      }
   }

   /**
    * 按保单号以险别和标的汇总查询保单险种责任，不控制查询行数
    *
    * @param iPolicyNo String
    * @throws Exception
    */
   public void getSumGruopbyItem(String iPolicyNo) throws Exception {
      DbPool dbpool = new DbPool();
       dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
       try {
           getSumGruopbyItem(dbpool,iPolicyNo);
         } catch (Exception ex) {
            throw ex;
         }finally{
           dbpool.close();
        }
   }

   public void getSumGruopbyItem(DbPool dbpool,String iPolicyNo) throws Exception {
      String strSqlStatement = "";
      DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();

      // Groups one policy's PrpCitemkind rows by KindName and ItemdetailName. Amount, Premium and
      // BenchMarkPremium are summed, UnitAmount and Rate are averaged, and the row count is
      // returned under the Quantity alias: three rows of one group with Amount 100, 200 and 300
      // give Amount 600 and Quantity 3. No row limit applies.
      strSqlStatement =
              "Select  KindName , ItemdetailName, Sum(Amount) as Amount," +
              "Avg(UnitAmount) as UnitAmount, Sum(Premium) as Premium ," +
              "Sum(BenchMarkPremium) as BenchMarkPremium," +
              "Avg(Rate) as Rate,Count(*)As Quantity From PrpCitemkind where PolicyNo='"
              + escapeSqlValue(iPolicyNo) + "' " +
              "Group By KindName,ItemdetailName";

      vectorSchema = l_DBPrpCitemKind.querySumGruopbyItem(dbpool,strSqlStatement);
   }

/**
 * 按保单号汇总查询标的信息
 *
 * @param iPolicyNo String
 * @throws Exception
 */
public void getSumGruopbyModel(String iPolicyNo) throws Exception {
   DbPool dbpool = new DbPool();
    dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
    try {
        getSumGruopbyModel(dbpool,iPolicyNo);
      } catch (Exception ex) {
         throw ex;
      }finally{
        dbpool.close();
     }
}

public void getSumGruopbyModel(DbPool dbpool,String iPolicyNo) throws Exception {
   String strSqlStatement = "";
   DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();

   // GROUP BY with no aggregate returns each distinct Model, ItemdetailName and Addressno
   // combination of the policy once.
   strSqlStatement =
           "Select  Model , ItemdetailName, Addressno From PrpCitemkind where "
           +
           "PolicyNo='" + escapeSqlValue(iPolicyNo) + "' Group By Model,ItemdetailName,Addressno";


   vectorSchema = l_DBPrpCitemKind.getSumGruopbyModel(dbpool,strSqlStatement);
   }
/**
 * 按保单号以ModeCode等字段汇总查询保单险种责任
 *
 * @param iProposalNo String
 * @throws Exception
 */
public void getSumGruopbyModeCode (String iProposalNo) throws Exception {
   DbPool dbpool = new DbPool();
    dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
    try {
        getSumGruopbyModeCode(dbpool,iProposalNo);
      } catch (Exception ex) {
         throw ex;
      }finally{
        dbpool.close();
     }
}

public void getSumGruopbyModeCode (DbPool dbpool,String iProposalNo) throws Exception {
   String strSqlStatement = "";
   DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();

   // iProposalNo is compared with the PolicyNo column. Rows are grouped by eight columns, so two
   // rows differing only in Flag form separate groups; within a group Quantity is averaged while
   // Amount and Premium are summed.
   strSqlStatement =
           "Select  ModeCode,RiskCode,ShortRate,Currency,Avg(Quantity) as Quantity" +
           ",ShortRateFlag, ModeName, Sum(Amount) as Amount, Sum(Premium) as Premium" +
           ",Calculateflag,Flag   From PrpCitemkind where "
           +
           "PolicyNo='" + escapeSqlValue(iProposalNo) + "' Group By ModeCode,ModeName,Calculateflag,Flag," +
           "RiskCode,ShortRate,Currency,ShortRateFlag";


   vectorSchema = l_DBPrpCitemKind.querySumGruopbyModeCode(dbpool,strSqlStatement);
   }
   /**
    *按照一个保单号查出所有的险别 标的  等信息
    */

    public void findByMess(String PolicyNo)throws Exception{
       DbPool dbpool = new DbPool();
       dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
       try{
         findByMess(dbpool,PolicyNo);
       } catch (Exception ex) {

           throw ex;
       } finally {
          dbpool.close();
       }

    }

    public void findByMess(DbPool dbpool,String PolicyNo) throws Exception{
      String strSqlStatement = "";
      DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();
      // Amount, unit amount, benchmark premium, rate, premium and discount are averaged, not
      // summed: two rows in one group with premium 100 and 300 give 200. Groups are split by item,
      // kind, address, risk, currency, family, flag and short-rate columns.
      strSqlStatement =
            " Select kindname,Avg(amount) As amount,Avg(unitamount) As unitamount,Avg(benchmarkpremium) As Benchmarkpremium,"+
            "addressNo,calculateFlag,currency,Avg(Rate) As Rate,Avg(premium) As premium,familyNo,familyname,"+
            "flag,ShortRate,ShortRateFlag,Avg(discount) As discount,riskcode,itemcode,prpcitemkind.itemdetailname,kindcode "+
            "From prpcitemkind where PolicyNo='" +
                        escapeSqlValue(PolicyNo) +
                        "' " +
                        "Group By itemcode,kindname,kindcode "+
                        ",itemdetailname,addressNo,"+
                           "riskcode,calculateFlag,currency,familyNo,familyName,flag,ShortRate,ShortRateFlag";
          try {
              // The statement is logged only when debug is enabled, so the string concatenation
              // costs nothing otherwise.
              if(logger.isDebugEnabled()){
               logger.debug("findByMess(DbPool, String) - strSqlStatement"+strSqlStatement);
                 }
             vectorSchema = l_DBPrpCitemKind.findByMess(dbpool,strSqlStatement);
          } catch (Exception ex) {
              throw ex;
          }
        }

	/**
     * 按条件汇总查询保额和保费
     * @param iWherePart String
     * @throws Exception
     */
    public void querySumMain(String iWherePart) throws UserException, Exception {
    	   DbPool dbpool = new DbPool();
    	   // Opens its own pool for the read and closes it in finally; no transaction is involved.
    	   dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
    	   try {
    	   	  querySumMain(dbpool,iWherePart);
    	   } catch (Exception ex) {
    	      throw ex;
    	   } finally {
    	      dbpool.close();
    	   }
    	}
      /**
     *
     * 按条件汇总查询保额和保费
     * @param dbpool DbPool
     * @param iWherePart String
     * @throws Exception
     */
    public void querySumMain(DbPool dbpool,String iWherePart) throws UserException, Exception {
    	String strSqlStatement = "";
      DBPrpCitemKind l_DBPrpCitemKind = new DBPrpCitemKind();
      // Emptying first means a failing fetch leaves no rows rather than the previous result.
      initArr();
      // Without GROUP BY the aggregate returns a single row; by SQL rules, SUM over no matching
      // rows yields NULL for both SumAmount and SumPremium.
      strSqlStatement =" SELECT sum(Amount) as SumAmount,sum(Premium) as SumPremium FROM PrpCitemKind WHERE "+ iWherePart;
      vectorSchema = l_DBPrpCitemKind.findSumMainByConditions(dbpool, strSqlStatement);
   }

   /**
    * Builds a new BLPrpCitemKind holding a clone of each row, so replacing or reordering rows in
    * one object does not affect the other; how deep each row is copied depends on
    * PrpCitemKindSchema.clone. On an exception the error is logged and the copy holds only the
    * rows cloned before it.
    */
   public Object clone() {
      BLPrpCitemKind cloned = new BLPrpCitemKind();
      try {
        int size = this.getSize();
        for (int i = 0; i < size; i++) {
          cloned.setArr((PrpCitemKindSchema)getArr(i).clone());
        }
        return cloned;
      } catch (Exception ex) {
        logger.error("clone()", ex);
        return cloned;
      }
    }

   /**
    * 转义SQL字符串常量中的单引号
    */
   private static String escapeSqlValue(String value) {
      // Doubles each single quote so the value stays inside one quoted SQL literal, e.g. a'b
      // becomes a''b; null is returned as null.
      return value == null ? null : value.replace("'", "''");
   }

   public static void main(String[] args) {
   }
}
