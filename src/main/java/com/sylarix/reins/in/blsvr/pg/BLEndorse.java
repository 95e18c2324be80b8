/*
 * Builds and stores insurance endorsements from five table-level lists (head, main, item kind,
 * reinsurance ceded and text) that share one endorse number, and rolls policies back to earlier
 * states by undoing endorsements. getData loads all five lists for one endorsement, and save and
 * cancel write or delete them inside one transaction. The generate methods compare a stored policy
 * with an edited one and turn each pair of rows into an endorsement row with change columns. The
 * rollback methods query a policy's endorsements newest first and, for each one, reload this
 * object's lists and hand them to the matching policy list's backWard. As a result, those lists
 * end up holding the last endorsement processed. Head row 0 must already exist before save,
 * saveReduceAmount or generate runs, because each of them reads its endorse number.
 */
package com.sylarix.reins.in.blsvr.pg;

import com.sylarix.reins.in.blsvr.cb.BLCPolicy;
import com.sylarix.reins.in.blsvr.cb.BLPolicy;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPhead;
import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.reins.in.schema.PrpPheadSchema;
import com.sylarix.reins.in.schema.PrpPitemKindSchema;
import com.sylarix.reins.in.schema.PrpPmainSchema;
import com.sylarix.reins.in.schema.PrpPreinsCededSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.ChgData;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Title: BLEndorse</p>
 *
 * <p>Description: 保单层，业务层处理通知书(通知书、险别等的组合)</p>
 *
 */

public class BLEndorse
{
	/**
	 * Shared logger, used by generatePrpPitemKind, generatePrpPmain and generatePrpPreinsCeded to
	 * report size mismatches and failed searches before they return or continue.
	 */
	private static final Log logger = LogFactory.getLog(BLEndorse.class);
/**
 * The pattern "0" prints no fraction digits. DecimalFormat rounds half-even by default, so 2.5
 * becomes "2" and 3.5 becomes "4" before Str.chgStrZero receives the text.
 */
private static final DecimalFormat _decFormat0 = new DecimalFormat("0");
/**
 * Used for ChgQuantity in generatePrpPmain so a change in vehicle count is stored as a whole
 * number; for example, 5.0 minus 3.0 gives 2.0, which is written as "2".
 */
String decFormat0(double d) {
  return Str.chgStrZero(_decFormat0.format(d));
}
/**
 * Parses with Double.parseDouble before formatting, so null or non-numeric text throws at that
 * point instead of producing a string.
 */
String decFormat0(String str) {
  return decFormat0(Double.parseDouble(str) );
}
/**
 * Doubles every single quote so the value can sit inside the quoted literals of the where clauses
 * built below; for example, a'b becomes a''b. Null is returned as null, and string concatenation
 * then prints it as null.
 */
private static String sqlLiteral(String value) {
  return value == null ? null : value.replaceAll("'", "''");
}
  /**
   * 保单信息
   * 承保保单信息
   */
  private BLPrpPhead blPrpPhead = new BLPrpPhead();
  /**
   * Together with blPrpPhead above, these lists hold the rows of one endorsement, one list per
   * table. getData fills them, save writes them, and cancel deletes by endorse number. Every
   * rollback call reloads them, so their contents follow whichever endorsement was handled last.
   */
  private BLPrpPitemKind blPrpPitemKind = new BLPrpPitemKind();
  private BLPrpPmain blPrpPmain = new BLPrpPmain();
  private BLPrpPreinsCeded blPrpPreinsCeded = new BLPrpPreinsCeded();
  private BLPrpPtext blPrpPtext = new BLPrpPtext();
  /**
   * 实例化保单层业务层处理通知书
   */
  public BLEndorse()
  {
  }
  /**
   * 返回保单层险别保障计划业务层处理
   * @return
   */
  public BLPrpPitemKind getBLPrpPitemKind()
  {
    // Returns the list object itself, so changes a caller makes to it are what the next save
    // writes.
    return blPrpPitemKind;
  }
  /**
   * 返回保单层业务层处理主表
   * @return
   */
  public BLPrpPmain getBLPrpPmain()
  {
    return blPrpPmain;
  }
  /**
   * 返回保单层业务层分出保单
   * @return
   */
  public BLPrpPreinsCeded getBLPrpPreinsCeded()
  {
    return blPrpPreinsCeded;
  }
  /**
   * 设置保单层险别保障计划
   * @param iBLPrpPitemKind
   */
  public void setBLPrpPitemKind(BLPrpPitemKind iBLPrpPitemKind)
  {
    // Replacing a list changes what the next getData fills and what save, cancel and the rollback
    // methods act on.
    this.blPrpPitemKind = iBLPrpPitemKind;
  }
  /**
   * 设置保单层业务层代办单位业务保单
   * @param iBLPrpPmain
   */
  public void setBLPrpPmain(BLPrpPmain iBLPrpPmain)
  {
    this.blPrpPmain = iBLPrpPmain;
  }
  /**
   * 设置保单层业务层分出保单
   * @param iBLPrpPreinsCeded
   */
  public void setBLPrpPreinsCeded(BLPrpPreinsCeded iBLPrpPreinsCeded)
  {
    this.blPrpPreinsCeded = iBLPrpPreinsCeded;
  }
  /**
   * 返回保单层业务层批改重要事项
   * @return
   */
  public BLPrpPtext getBLPrpPtext()
  {
    // After getData, this holds the text rows of the loaded endorsement; save writes them, and
    // saveReduceAmount does not.
    return blPrpPtext;
  }
  /**
   * 设置保单层业务层批改重要事项
   * @param blPrpPtext
   */
  public void setBLPrpPtext(BLPrpPtext blPrpPtext)
  {
    this.blPrpPtext = blPrpPtext;
  }
  /**
 * @return 返回 blPrpPhead。
 */
public BLPrpPhead getBlPrpPhead() {
    return blPrpPhead;
}
/**
 * @param blPrpPhead 要设置的 blPrpPhead。
 */
public void setBlPrpPhead(BLPrpPhead blPrpPhead) {
    // The head list supplies the endorse number used by save, saveReduceAmount and every generated
    // row, so it must hold a row before those run.
    this.blPrpPhead = blPrpPhead;
}
/**
   * 取批单信息
   * @param iEndorseNo 批单号
   * @throws UserException
   * @throws Exception
   */
  public void getData(String iEndorseNo)
      throws UserException, Exception
  {
    //打开数据库
    DbPool dbpool = new DbPool();
    // The data source name comes from the DDCCDATASOURCE property, the same one used by
    // getPrpItemKindData, save and cancel when they open their own pool.
    dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
    try
    {
      // Any exception from loading is passed on to the caller, so callers such as backWard stop
      // there. The pool is closed on every path.
      getData(dbpool, iEndorseNo);
    }
    finally
    {
      //关闭数据库
      dbpool.close();
     }
 }
    /**
     * Used by backWardPrpItemKind to refresh only the item-kind list, leaving the other four lists
     * as they were.
     */
    public void getPrpItemKindData(String iEndorseNo)
        throws UserException, Exception 
    {
      //打开数据库
      DbPool dbpool = new DbPool();
      dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
      try
      {
        // As in getData, exceptions are passed on. Only the item-kind list is reloaded.
        getPrpItemKindData(dbpool, iEndorseNo);
      }
      finally
      {
        //关闭数据库
        dbpool.close();
       }
   }

  /**
   * 取批单信息
   * @param dbpool
   * @param iEndorseNo 批单号
   * @throws UserException
   * @throws Exception
   */
  public void getData(DbPool dbpool, String iEndorseNo)
      throws UserException, Exception
  {
    try
    {
      // Loads head, main, ceded, item kind and text in that order on the caller's pool, without
      // starting a transaction. If one load throws, the lists loaded before it already hold this
      // endorsement's rows.
      this.blPrpPhead.getData(dbpool, iEndorseNo);
      this.blPrpPmain.getData(dbpool, iEndorseNo);
      this.blPrpPreinsCeded.getData(dbpool, iEndorseNo);
      this.blPrpPitemKind.getData(dbpool, iEndorseNo);
      this.blPrpPtext.getData(dbpool, iEndorseNo);
      return;
    }
    catch (Exception e)
    {
      // Rethrows the same exception object, so callers see its original type and stack trace.
      throw e;
    }
  }
    /**
     * Works like getData on a supplied pool but reloads only the item-kind list; the pool is
     * neither opened nor closed here.
     */
    public void getPrpItemKindData(DbPool dbpool, String iEndorseNo)
        throws UserException, Exception 
    {
      try
      {
        
        this.blPrpPitemKind.getData(dbpool, iEndorseNo);
        return;
      }
      catch (Exception e)
      {
        throw e;
      }
    }
 

  /**
   * 保存批单，先删除本批单原有信息，再保存保单信息及批单信息
   * @param iPolicy 保单层的保单信息
   * @throws UserException
   * @throws Exception
   */
  public void save(BLPolicy iPolicy)
      throws UserException, Exception
  {
    // Saves the policy and the endorsement in one transaction. The endorsement's old rows are
    // deleted first, then the policy is written through BLCPolicy, and then the five lists are
    // written, so a repeated save replaces the rows instead of adding to them.
    BLCPolicy blCPolicy = new BLCPolicy();
    DbPool dbpool = new DbPool();
    // Reads head row 0, which must exist. Its endorse number decides which stored rows cancel
    // removes before the new ones are written.
    String strEndorseNo = blPrpPhead.getArr(0).getEndorseNo();
    blPrpPhead.getArr(0).getPolicyNo();
    String carKindCode = "";
    //打开数据库
    dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

    try
    {
      //开始数据库事务
      dbpool.beginTransaction();

      //先删除本批单信息
      cancel(dbpool, strEndorseNo);

      //保存保单信息
      blCPolicy.evaluateFromCToCP(iPolicy);
      // The policy is written before the endorsement rows and inside the same transaction, so a
      // failure in any later save also undoes the policy write.
      blCPolicy.save(dbpool);
      blPrpPhead.save(dbpool);
      blPrpPmain.save(dbpool);
      blPrpPitemKind.save(dbpool);
      blPrpPreinsCeded.save(dbpool);
      //保存重要事项
      blPrpPtext.save(dbpool);
      // Commits only after all six saves succeed: blCPolicy plus the five lists.
      dbpool.commitTransaction();
    }
    catch (Exception e)
    {
      //事务回退
      dbpool.rollbackTransaction();
      //数据库信息报错
      throw e;
    }
    finally
    {
      // Closes the pool after commit or rollback, whichever path was taken.
      dbpool.close();
    }

  }
  /**
   * @param dbpool
   * @param iPolicy
   * @throws UserException
   * @throws Exception
   */
  
  public void saveReduceAmount(DbPool dbpool,BLPolicy iPolicy) throws UserException, Exception {
	  // Runs the same delete-then-write sequence as save, but on the caller's pool and without
	  // opening, beginning, committing or closing it, so the caller owns the transaction. This
	  // sequence has no blPrpPtext.save step, so text rows removed by cancel stay removed unless
	  // the caller saves them.
	  BLCPolicy blCPolicy = new BLCPolicy();
      String strEndorseNo = blPrpPhead.getArr(0).getEndorseNo();
      blPrpPhead.getArr(0).getPolicyNo();
 
      //先删除本批单信息
      cancel(dbpool, strEndorseNo);

      //保存保单信息
      blCPolicy.evaluateFromCToCP(iPolicy);
      blCPolicy.save(dbpool);
      blPrpPhead.save(dbpool);
      blPrpPmain.save(dbpool);
      blPrpPitemKind.save(dbpool);
      blPrpPreinsCeded.save(dbpool);
}
  /**
   * 根据批单号删除批单信息，及批单信息
   * @param strEndorseNo 批单号
   * @throws UserException
   * @throws Exception
   */
  public void cancel(String strEndorseNo)
      throws UserException, Exception
  {
    // Opens its own pool and transaction. On any exception it rolls back and rethrows, so the five
    // deletes either all take effect or none do.
    DbPool dbpool = new DbPool();
    try
    {
      dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
      dbpool.beginTransaction();
      cancel(dbpool, strEndorseNo);
      dbpool.commitTransaction();
      dbpool.close();
    }
    catch (Exception e)
    {
      dbpool.rollbackTransaction();
      dbpool.close();
      throw e;
    }
    finally
    {
      dbpool.close();
    }
  }


  /**
   * 删除批单信息，包括Head表、重要事项表、承保代办摘要表。
   * @param dbpool
   * @param strEndorseNo
   * @throws UserException
   * @throws Exception
   */
  public void cancel(DbPool dbpool, String strEndorseNo)
      throws UserException, Exception
  {
    // Deletes by endorse number in this order: item kind, ceded, main, text, and the head last.
    // None of these steps reads the in-memory lists, so cancel works even when nothing has been
    // loaded.
    blPrpPitemKind.cancel(dbpool, strEndorseNo);
    blPrpPreinsCeded.cancel(dbpool, strEndorseNo);
    blPrpPmain.cancel(dbpool, strEndorseNo);
    blPrpPtext.cancel(dbpool, strEndorseNo);
    blPrpPhead.cancel(dbpool, strEndorseNo);
  }

  /**
   * 批单保存前，处理各金额、数量（即新自动计算各项合计）。
   * @param iPolicy 利用平到保单的信息，补全批单中部分字段；主要是其中的险别信息
   * @throws UserException
   * @throws Exception
   */
  public void settleBeforeSave(BLPolicy iPolicy)
      throws UserException, Exception
  {
    // Delegates to the ceded list first and then the item-kind list. Each one works from iPolicy,
    // and the head, main and text lists are not touched.
    blPrpPreinsCeded.settleBeforeSave(iPolicy);

    blPrpPitemKind.settleBeforeSave(iPolicy);
  }


  /**
   * @param strEndorseNo
   * @param blPolicy
   * @throws UserException
   * @throws Exception
   */
  public void backWard(String strEndorseNo,BLPolicy blPolicy) throws UserException, Exception
  {
    // getData opens and closes its own pool on each call, so every rollback step uses a separate
    // connection and replaces this object's lists with this endorsement's rows.
    getData(strEndorseNo);
    // Each list's backWard takes the policy's current list and returns the list to install in its
    // place. The head and text lists are loaded but not applied to the policy.
    blPolicy.setBLPrpCmain(getBLPrpPmain().backWard(blPolicy.getBLPrpCmain()));
    blPolicy.setBLPrpCitemKind(getBLPrpPitemKind().backWard(blPolicy.
        getBLPrpCitemKind()));
    blPolicy.setBLPrpCreinsCeded(getBLPrpPreinsCeded().backWard(blPolicy.
         getBLPrpCreinsCeded()));
  }
  public void backWardPrpItemKind(String strEndorseNo,BLPolicy blPolicy) throws UserException, Exception
  {
    // Reloads and applies only item kinds. The main and ceded lists of both this object and the
    // policy are left unchanged.
    getPrpItemKindData(strEndorseNo);
    blPolicy.setBLPrpCitemKind(getBLPrpPitemKind().backWard(blPolicy.
        getBLPrpCitemKind()));
  }
  /**
   * 取最近批单前的保单
   * @param strPolicyNo 保单号
   * @param strBackWardDate 倒排有效止期之后的批单
   * @return 最近批单前的保单，地层保单
   * @throws UserException
   * @throws Exception
   */
  public BLPolicy getBackWardPolicy(String strPolicyNo,String strBackWardDate)
      throws UserException, Exception
  {
    String iWherePart = "";
    BLPolicy blPolicy = new BLPolicy();

    // This local head list hides the field of the same name, so the query result is kept while
    // each backWard call reloads the field from the next endorsement.
    BLPrpPhead blPrpPhead = new BLPrpPhead();
    int i = 0;
    PrpPheadSchema prpPheadSchema = new PrpPheadSchema();

    // Selects this policy's endorsements with UnderWriteFlag 1 or 3 whose ValidDate is after
    // strBackWardDate. They are sorted by latest InputDate first, then by highest EndorseTimes, so
    // the most recent change is undone first.
    iWherePart = "PolicyNo = '" + sqlLiteral(strPolicyNo) + "'" +
        " AND ValidDate >'" + sqlLiteral(strBackWardDate) + "'" +
        " AND UnderWriteFlag in ('1', '3')" +
        " ORDER BY InputDate DESC,EndorseTimes DESC ";
    // Starts from the policy as currently stored, the state that includes every endorsement.
    blPolicy.getData(strPolicyNo);
    blPrpPhead.query(iWherePart, 0);
    // For example, with E1, E2 and E3 entered in that order and only E2 and E3 valid after the
    // date, the rows come back as E3 then E2, and undoing them in that order leaves the policy as
    // it stood after E1.
    for (i = 0; i < blPrpPhead.getSize(); i++)
    {
      prpPheadSchema = blPrpPhead.getArr(i);
      backWard(prpPheadSchema.getEndorseNo(),blPolicy);
    }
    return blPolicy;
  }

  /**
   * 取原保单
   * @param strPolicyNo 保单号
   * @return 原保单，地层保单
   * @throws UserException
   * @throws Exception
   */
  public BLPolicy getOriginalPolicy(String strPolicyNo)
      throws UserException, Exception
  {
    String iWherePart = "";
    BLPolicy blPolicy = new BLPolicy();
    BLPrpPhead blPrpPhead = new BLPrpPhead();
    int i = 0;
    PrpPheadSchema prpPheadSchema = new PrpPheadSchema();
    // Has no date limit: every endorsement with UnderWriteFlag 1 or 3 is selected, newest
    // EndorDate first, with ties broken by the higher EndorseNo.
    iWherePart = "PolicyNo='" + sqlLiteral(strPolicyNo) + "'" +
        " AND UnderWriteFlag IN ('1','3')"
        + " ORDER BY EndorDate DESC,EndorseNo DESC";
    blPolicy.getData(strPolicyNo);
    blPrpPhead.query(iWherePart, 0);
    // After the loop, each selected endorsement has been undone. This object's lists hold the rows
    // of the last one processed, which is the oldest selected. With no selected endorsements, the
    // policy is returned as stored.
    for (i = 0; i < blPrpPhead.getSize(); i++)
    {
      prpPheadSchema = blPrpPhead.getArr(i);
      backWard(prpPheadSchema.getEndorseNo(),blPolicy);
    }
    return blPolicy;
  }
  /**
   * 根据某一批单号取该批单对应时刻的保单信息
   * 第一次保存批单所用
   * @param strEndorseNo 批单号
   * @return 包含该批单的保单信息
   * @throws UserException
   * @throws Exception
   */
  public Vector find(String strEndorseNo)
      throws UserException,
      Exception
  {
    BLPolicy blPolicy = new BLPolicy();
    Vector vecReturn = new Vector();
    BLPrpPhead blPrpPhead = new BLPrpPhead();
    DBPrpPhead dbPrpPhead = new DBPrpPhead();
    PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
    PrpPheadSchema prpPheadSchema = new PrpPheadSchema();
    String strWherePart = "";
    int icurr = 0;
    int i = 0;
    // Reads the target endorsement's head row to get its policy number, EndorDate and EndorseNo
    // for the query below.
    dbPrpPhead.getInfo(strEndorseNo);
    // Starts from the policy as currently stored, so later endorsements must be undone to reach
    // the target's state.
    blPolicy.getData(dbPrpPhead.getPolicyNo());
    // The query keeps the target endorsement and every endorsement of the same policy with an
    // equal or later EndorDate and an EndorseNo not lower than the target's, newest first. There
    // is no UnderWriteFlag filter. The target therefore sorts last when dates and numbers rise
    // together. EndorDate must be in yyyy-mm-dd form for sylarix_to_date. The policy number, date
    // and endorse number read from the head must be non-null because of trim().
    strWherePart = "PolicyNo='" + sqlLiteral(dbPrpPhead.getPolicyNo().trim()) + "'"
        + " AND EndorDate>=sylarix_to_date('" + sqlLiteral(dbPrpPhead.getEndorDate().trim())
        + "','yyyy-mm-dd')" + " AND EndorseNo>='"
        + sqlLiteral(dbPrpPhead.getEndorseNo().trim()) + "'"
        + " ORDER BY EndorDate DESC,EndorseNo DESC";
    blPrpPhead.query(strWherePart, 0);
    // A single match means no rollback is needed: this object is loaded with the target
    // endorsement and settled against the stored policy.
    if (blPrpPhead.getSize() == 1)
    {
      getData(strEndorseNo);
      settle(blPolicy);
      vecReturn.add(blPolicy);
      vecReturn.add(this);
      return vecReturn;
    }

    // Undoes the matched endorsements newest first, but stops before the last row of the sorted
    // list.
    for (i = 0; i < blPrpPhead.getSize(); i++)
    {
      prpPheadSchema = blPrpPhead.getArr(i);
      backWard(prpPheadSchema.getEndorseNo(),blPolicy);
      // Stops one row short of the end. With rows [E5, E4, E3], E5 and E4 are undone, and at i = 1
      // strEndorseNo becomes E3 and the loop exits, so E3's changes remain in the policy. With no
      // rows, the loop is skipped and the given number is kept.
      if (i == blPrpPhead.getSize() - 2)
      {
        strEndorseNo = blPrpPhead.getArr(i + 1).getEndorseNo();
        break;
      }
    }

    // Reloads this object's lists with the chosen endorsement, because backWard left them holding
    // the last endorsement it undid. It then settles ceded and item-kind rows against the
    // rolled-back policy.
    getData(strEndorseNo);
    settle(blPolicy);
    // Returns a two-element Vector: index 0 is the rolled-back policy and index 1 is this object
    // with the endorsement loaded. findForEndorBefore returns the same shape.
    vecReturn.add(blPolicy);
    vecReturn.add(this);
    return vecReturn;
  }


  /**
   * 取某批单信息
   * 利用保单信息，补充批单信息
   * @param iPolicy 对应的保单信息
   * @throws UserException
   * @throws Exception
   */
  public void settle(BLPolicy iPolicy)
      throws UserException, Exception
  {

    // Fills in ceded rows and then item-kind rows from iPolicy; the head, main and text lists are
    // left unchanged.
    blPrpPreinsCeded.settle(iPolicy);
    blPrpPitemKind.settle(iPolicy);

  }
  /**
   * 
   * @param iPolicy
   * @throws UserException
   * @throws Exception
   */
  public void settlePrpItemKind(BLPolicy iPolicy)
      throws UserException, Exception 
  {
    // Applies only the item-kind part of settle, for callers that reloaded just that list.
    blPrpPitemKind.settle(iPolicy);
  }

  /**
   * 根据保单号及起始日期
   * 显示有效止期距离起始日期最近的，在其之后的所有批单
   * @param strPolicyNo 保单号
   * @param strDamageDate 起始日期
   * @return 无数据时生成的保单
   * @throws UserException
   * @throws Exception
   */
  public Vector findForEndorBefore(String strPolicyNo, String strDamageDate) throws UserException,
      Exception
  {
    Vector vecReturn = new Vector();
    BLPolicy blPolicy = new BLPolicy();
    //批单总数、当前批次
    int icurr = 0, i = 0;
    PrpPheadSchema prpPheadSchema = new PrpPheadSchema();
    BLPrpPhead blPrpPhead = new BLPrpPhead();
    blPolicy.getData(strPolicyNo);
    // Selects endorsements with UnderWriteFlag 1 or 3 whose ValidDate is after strDamageDate,
    // highest EndorseTimes first, so the latest endorsement is undone first.
    String iWherePart = "PolicyNo = '" + sqlLiteral(strPolicyNo) + "' AND ValidDate >'" + sqlLiteral(strDamageDate) +
        "' AND UnderWriteFlag in ('1','3') " + " ORDER BY EndorseTimes DESC ";
    blPrpPhead.query(iWherePart, 0);
    // With no match, the stored policy is returned as is, and this object's lists are not loaded
    // by this call.
    if (blPrpPhead.getSize() == 0)
    {
      vecReturn.add(blPolicy);
      vecReturn.add(this);
      return vecReturn;
    }

    // Each backWard call reloads this object's lists, so afterwards they hold the matched
    // endorsement with the lowest EndorseTimes.
    for (i = 0; i < blPrpPhead.getSize(); i++)
    {
      prpPheadSchema = blPrpPhead.getArr(i);
      backWard(prpPheadSchema.getEndorseNo(),blPolicy);
    }
    // Same two-element shape as find: the policy first, then this object.
    vecReturn.add(blPolicy);
    vecReturn.add(this);
    return vecReturn;
  }

  /**
   * 用保单生成批单,做数据处理
   * @param blPolicy 保单
   * @throws UserException
   * @throws Exception
   */
  public BLPolicy generate(BLPolicy blPolicy) throws UserException, Exception
  {
    // Loads the stored policy by the policy number on the edited policy's first main row, which
    // must exist. intReturn is not read afterwards.
    BLPolicy PolicyOld = new BLPolicy();
    int intReturn = - 1;
    PolicyOld.getData(blPolicy.getBLPrpCmain().getArr(0).getPolicyNo());
    // The edited policy is the new side, and generatePrpPmain copies carried-over fields onto its
    // main rows. The returned object is therefore the input itself, with those fields changed.
    evaluateFromPolicyToEndor(PolicyOld, blPolicy);
    return blPolicy;
  }

  /**
   * 用保单信息补充批单信息，用当前批单
   * 本函数换了两个保单，有点难理解
   * 用保单生成批单所用，同前后期无关。
   * @param iPolicyOld 已存在于承保的保单
   * @param iPolicyNew 当次批改获得的保单
   * @throws UserException
   * @throws Exception
   */
  public void evaluateFromPolicyToEndor(BLPolicy iPolicyOld, BLPolicy iPolicyNew) throws UserException,
      Exception
  {
    //补充批单表险别承保信息
    generatePrpPitemKind(iPolicyOld, iPolicyNew);
    //补充批单表主表信息
    generatePrpPmain(iPolicyOld, iPolicyNew);
    // 补充Phead信息
    generatePrpPhead(iPolicyOld, iPolicyNew);
    // 补充险别分出表信息
    generatePrpPreinsCeded(iPolicyOld, iPolicyNew);
  }

  /**
   * @param blPolicyOld
   * @param blPolicyNew
   */
  private void generatePrpPhead(BLPolicy blPolicyOld, BLPolicy blPolicyNew) throws UserException,
      Exception
  {
    // Fills head row 0, which must already exist and carry the endorse number. Identifying fields
    // come from the edited policy's first main row, while EndorseTimes comes from the stored
    // policy's first main row.
    blPrpPhead.getArr(0).setPolicyNo(blPolicyNew.getBLPrpCmain().getArr(0).getPolicyNo());
    blPrpPhead.getArr(0).setPrintNo(""); // 批单打印号码
    blPrpPhead.getArr(0).setClassCode(blPolicyNew.getBLPrpCmain().getArr(0).getClassCode());
    blPrpPhead.getArr(0).setRiskCode(blPolicyNew.getBLPrpCmain().getArr(0).getRiskCode());
    blPrpPhead.getArr(0).setEndorseTimes(blPolicyOld.getBLPrpCmain().getArr(0).getEndorseTimes());
    blPrpPhead.getArr(0).setInsuredCode(blPolicyNew.getBLPrpCmain().getArr(0).getInsuredCode());
    blPrpPhead.getArr(0).setInsuredName(blPolicyNew.getBLPrpCmain().getArr(0).getInsuredName());
    blPrpPhead.getArr(0).setLanguage(blPolicyNew.getBLPrpCmain().getArr(0).getLanguage());
    blPrpPhead.getArr(0).setPolicyType(blPolicyNew.getBLPrpCmain().getArr(0).getPolicyType());
    blPrpPhead.getArr(0).setHandlerCode(blPolicyNew.getBLPrpCmain().getArr(0).getHandlerCode());
    blPrpPhead.getArr(0).setHandler1Code(blPolicyNew.getBLPrpCmain().getArr(0).getHandler1Code());
    blPrpPhead.getArr(0).setApproverCode(blPolicyNew.getBLPrpCmain().getArr(0).getApproverCode());
    // Clears the underwriter fields. Together with UnderWriteFlag "0" below, this keeps a freshly
    // generated endorsement out of the rollback queries, which select only flags 1 and 3.
    blPrpPhead.getArr(0).setUnderWriteCode("");
    blPrpPhead.getArr(0).setUnderWriteName("");
    blPrpPhead.getArr(0).setComCode(blPolicyNew.getBLPrpCmain().getArr(0).getComCode());
    blPrpPhead.getArr(0).setAgentCode(blPolicyNew.getBLPrpCmain().getArr(0).getAgentCode());
    blPrpPhead.getArr(0).setStatisticsYM(blPolicyNew.getBLPrpCmain().getArr(0).getStatisticsYM());
    blPrpPhead.getArr(0).setUnderWriteEndDate(""); // 核保完成日期
    blPrpPhead.getArr(0).setUnderWriteFlag("0"); // 核保完成标志
    blPrpPhead.getArr(0).setFlag(""); // 合计、增减标记
   }

  /**
   * 补充批单表险别承保信息
   * @param iPolicyOld
   * @param iPolicyNew
   */
 private void generatePrpPitemKind(BLPolicy iPolicyOld, BLPolicy iPolicyNew) throws UserException, Exception {
    int j = 0; //当前批次
    //生成
    PrpPitemKindSchema prpPitemKindSchema = null;
    //已存在
    PrpCitemKindSchema prpCitemKindOldSchema = null;
    //目前要存的数码
    PrpCitemKindSchema prpCitemKindNewSchema = null;
    PrpCitemKindSchema prpCitemKindSchemaTmp = null;
    String strFlag = "";
    Hashtable hashItemKind = new Hashtable(); //新建立的承保险别
    // If the edited policy has fewer item kinds than the stored one, it logs and returns without
    // adding any rows.
    if (iPolicyNew.getBLPrpCitemKind().getSize() < iPolicyOld.getBLPrpCitemKind().getSize())
    { //新加的险别不会少于原有险别
    	 logger.error("generatePrpPitemKind(BLPolicy, BLPolicy) - BLEndorse.generatePrpPitemKind: new.size<old.size !!!", null); //$JL-EXC$
      return;
    }

    // Keys each stored item kind by its ItemKindNo as text, so 3 becomes "3". If two rows share a
    // number, Hashtable.put keeps the later one.
    for (int i = 0; i < iPolicyOld.getBLPrpCitemKind().getSize(); i++)
    {
        prpCitemKindSchemaTmp = iPolicyOld.getBLPrpCitemKind().getArr(i);
        hashItemKind.put("" + prpCitemKindSchemaTmp.getItemKindNo(), prpCitemKindSchemaTmp);
    }
	// Matching is by ItemKindNo, not by position, so edited rows may come in any order.
	for (int i = 0; i < iPolicyNew.getBLPrpCitemKind().getSize(); i++) {
	  prpCitemKindNewSchema = iPolicyNew.getBLPrpCitemKind().getArr(i); //$JL-EXC$
	  if (prpCitemKindNewSchema.getFlag().length()>0) //合计项目
		if (prpCitemKindNewSchema.getFlag().charAt(0) == 'I') //$JL-IF$
	  		prpCitemKindOldSchema = prpCitemKindNewSchema;
		else
	  		prpCitemKindOldSchema = (PrpCitemKindSchema) hashItemKind.get("" + prpCitemKindNewSchema.getItemKindNo());
	  else
		prpCitemKindOldSchema = (PrpCitemKindSchema) hashItemKind.get("" + prpCitemKindNewSchema.getItemKindNo());
	   // A non-I edited row with no stored counterpart is skipped and produces no endorsement row.
	   if (prpCitemKindOldSchema == null) {
         continue;
      }
      // Every field set below comes from the source row, except EndorseNo, which comes from head
      // row 0, and the flag and change columns, which are set after the copies.
      prpPitemKindSchema = new PrpPitemKindSchema();
      // 1 EndorseNo(批单号码)
      prpPitemKindSchema.setEndorseNo(getBlPrpPhead().getArr(0).getEndorseNo());
      // 2 PolicyNo(保险单号码)
      prpPitemKindSchema.setPolicyNo(prpCitemKindOldSchema.getPolicyNo());
      // 3 RiskCode(险种代码)
      prpPitemKindSchema.setRiskCode(prpCitemKindOldSchema.getRiskCode());
      // 4 ItemKindNo(险别序号)
      prpPitemKindSchema.setItemKindNo(prpCitemKindOldSchema.getItemKindNo());
      // 5 FamilyNo(家庭成员序号)
      prpPitemKindSchema.setFamilyNo(prpCitemKindOldSchema.getFamilyNo());
      // 6 FamilyName(家庭成员标志)
      prpPitemKindSchema.setFamilyName(prpCitemKindOldSchema.getFamilyName());
      // 7 KindCode(险别代码)
      prpPitemKindSchema.setKindCode(prpCitemKindOldSchema.getKindCode());
      // 8 KindName(险别名称)
      prpPitemKindSchema.setKindName(prpCitemKindOldSchema.getKindName());
      // 9 RationType(费率类型)
      prpPitemKindSchema.setRationType(prpCitemKindOldSchema.getRationType());
      // 10 ItemNo(标的序号)
      prpPitemKindSchema.setItemNo(prpCitemKindOldSchema.getItemNo());
      // 11 ItemCode(标的代码)
      prpPitemKindSchema.setItemCode(prpCitemKindOldSchema.getItemCode());
      // 12 ItemDetailName(标的明细)
      prpPitemKindSchema.setItemDetailName(prpCitemKindOldSchema.getItemDetailName());
      // ModeCode(方式代码)
      prpPitemKindSchema.setModeCode(prpCitemKindOldSchema.getModeCode());
      // ModeName(方式名称)
      prpPitemKindSchema.setModeName(prpCitemKindOldSchema.getModeName());
      // StartDate
      prpPitemKindSchema.setStartDate(prpCitemKindOldSchema.getStartDate());
      // StartHour
      prpPitemKindSchema.setStartHour(prpCitemKindOldSchema.getStartHour());
      // EndDate
      prpPitemKindSchema.setEndDate(prpCitemKindOldSchema.getEndDate());
      // EndHour
      prpPitemKindSchema.setEndHour(prpCitemKindOldSchema.getEndHour());
      // Model
      prpPitemKindSchema.setModel(prpCitemKindOldSchema.getModel());
      // BuyDate
      prpPitemKindSchema.setBuyDate(prpCitemKindOldSchema.getBuyDate());
      // AddressNo
      prpPitemKindSchema.setAddressNo(prpCitemKindOldSchema.getAddressNo());
      // CalculateFlag
      prpPitemKindSchema.setCalculateFlag(prpCitemKindOldSchema.getCalculateFlag());
      // Currency
      prpPitemKindSchema.setCurrency(prpCitemKindOldSchema.getCurrency());
      // UnitAmount
      prpPitemKindSchema.setUnitAmount(prpCitemKindOldSchema.getUnitAmount());
      // Quantity
      prpPitemKindSchema.setQuantity(prpCitemKindOldSchema.getQuantity());
      // Unit
      prpPitemKindSchema.setUnit(prpCitemKindOldSchema.getUnit());
      // Value
      prpPitemKindSchema.setValue(prpCitemKindOldSchema.getValue());
      // Amount
      prpPitemKindSchema.setAmount(prpCitemKindOldSchema.getAmount());
      // RatePeriod
      prpPitemKindSchema.setRatePeriod(prpCitemKindOldSchema.getRatePeriod());
      // Rate
      prpPitemKindSchema.setRate(prpCitemKindOldSchema.getRate());
      // ShortRateFlag
      prpPitemKindSchema.setShortRateFlag(prpCitemKindOldSchema.getShortRateFlag());
      // ShortRate
      prpPitemKindSchema.setShortRate(prpCitemKindOldSchema.getShortRate());
      // BasePremium
      prpPitemKindSchema.setBasePremium(prpCitemKindOldSchema.getBasePremium());
      // BenchMarkPremium
      prpPitemKindSchema.setBenchMarkPremium(prpCitemKindOldSchema.getBenchMarkPremium());
      // Discount
      prpPitemKindSchema.setDiscount(prpCitemKindOldSchema.getDiscount());
      // AdjustRate
      prpPitemKindSchema.setAdjustRate(prpCitemKindOldSchema.getAdjustRate());
      // Premium
      prpPitemKindSchema.setPremium(prpCitemKindOldSchema.getPremium());
      // TriggerPoint
      prpPitemKindSchema.setTriggerPoint(prpCitemKindOldSchema.getTriggerPoint());
      // TotalLossRatio
      prpPitemKindSchema.setTotalLossRatio(prpCitemKindOldSchema.getTotalLossRatio());
      // DeductibleRate
      prpPitemKindSchema.setDeductibleRate(prpCitemKindOldSchema.getDeductibleRate());
      // Deductible
      prpPitemKindSchema.setDeductible(prpCitemKindOldSchema.getDeductible());
      // RegionRate
      prpPitemKindSchema.setRegionRate(prpCitemKindOldSchema.getRegionRate());
      // DrinkRate
      prpPitemKindSchema.setDrinkRate(prpCitemKindOldSchema.getDrinkRate());
      // DrunkRate
      prpPitemKindSchema.setDrunkRate(prpCitemKindOldSchema.getDrunkRate());
      // UnitDayAmountSub
      prpPitemKindSchema.setUnitDayAmountSub(prpCitemKindOldSchema.getUnitDayAmountSub());
      // DaySub
      prpPitemKindSchema.setDaySub(prpCitemKindOldSchema.getDaySub());
      // CattleType
      prpPitemKindSchema.setCattleType(prpCitemKindOldSchema.getCattleType());
      // UnitPersonLimitAmount
      prpPitemKindSchema.setUnitPersonLimitAmount(prpCitemKindOldSchema.getUnitPersonLimitAmount());
      // UnitPersonAmount
      prpPitemKindSchema.setUnitPersonAmount(prpCitemKindOldSchema.getUnitPersonAmount());
      // PersonType
      prpPitemKindSchema.setPersonType(prpCitemKindOldSchema.getPersonType());
      // LawSuitAmount
      prpPitemKindSchema.setLawSuitAmount(prpCitemKindOldSchema.getLawSuitAmount());
      // BedNum
      prpPitemKindSchema.setBedNum(prpCitemKindOldSchema.getBedNum());
      // BedPremium
      prpPitemKindSchema.setBedPremium(prpCitemKindOldSchema.getBedPremium());
      // HospitalPremium
      prpPitemKindSchema.setHospitalPremium(prpCitemKindOldSchema.getHospitalPremium());
      // KindWorkerNum
      prpPitemKindSchema.setKindWorkerNum(prpCitemKindOldSchema.getKindWorkerNum());
      // KindWorkerPremium
      prpPitemKindSchema.setKindWorkerPremium(prpCitemKindOldSchema.getKindWorkerPremium());
      // ClinicNum
      prpPitemKindSchema.setClinicNum(prpCitemKindOldSchema.getClinicNum());
      // ClinicPremium
      prpPitemKindSchema.setClinicPremium(prpCitemKindOldSchema.getClinicPremium());
      // NClinicNum
      prpPitemKindSchema.setNClinicNum(prpCitemKindOldSchema.getNClinicNum());
      // NClinicPremium
      prpPitemKindSchema.setNClinicPremium(prpCitemKindOldSchema.getNClinicPremium());
      // RoomNum
      prpPitemKindSchema.setRoomNum(prpCitemKindOldSchema.getRoomNum());
      // RoomPremium
      prpPitemKindSchema.setRoomPremium(prpCitemKindOldSchema.getRoomPremium());
      // NurseNum
      prpPitemKindSchema.setNurseNum(prpCitemKindOldSchema.getNurseNum());
      // NursePremium
      prpPitemKindSchema.setNursePremium(prpCitemKindOldSchema.getNursePremium());
      // WorkerPremium
      prpPitemKindSchema.setWorkerPremium(prpCitemKindOldSchema.getWorkerPremium());
      // WorkerNum
      prpPitemKindSchema.setWorkerNum(prpCitemKindOldSchema.getWorkerNum());
      // Flag(标记)
      // 取旧（原保单）标记）
      strFlag = prpCitemKindOldSchema.getFlag();
      // The flag keeps the source flag without its first character and puts the edited row's first
      // character in front, or a space if that flag is empty. For example, source "I1" with edited
      // "U" gives "U1", and empty with empty gives " ".
      if (strFlag.length() > 0)
        strFlag = strFlag.substring(1);

      // 取新（现在）标记
      if (prpCitemKindNewSchema.getFlag().length() > 0)
        strFlag = prpCitemKindNewSchema.getFlag().charAt(0) + strFlag;
      else
        strFlag = " " + strFlag;

      prpPitemKindSchema.setFlag(strFlag);

      // Change columns are set only when the edited row has a flag. With an empty flag, they keep
      // whatever the new schema object holds.
      if (prpCitemKindNewSchema.getFlag().length()>0) { //增加量 I单保单不用去算差值
        // Tests the built row's first flag character, which was copied from the edited row's flag
        // just above.
        if (prpPitemKindSchema.getFlag().charAt(0) == 'I') { //$JL-IF$
          prpPitemKindSchema.setChgQuantity(prpCitemKindNewSchema.getQuantity());
          prpPitemKindSchema.setChgAmount(prpCitemKindNewSchema.getAmount());
          prpPitemKindSchema.setChgPremium(prpCitemKindNewSchema.getPremium());
        } else {
          double dblQuantityNew = 0;
          double dblQuantityOld = 0;
          double dblQuantity = 0;
          dblQuantityNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCitemKindNewSchema.getQuantity())), 2);
          dblQuantityOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCitemKindOldSchema.getQuantity())), 2);
          // Each side is rounded before subtracting, and the difference is rounded again: quantity
          // and amount to 2 places, premium to 4. For example, a new amount of 1500 and an old
          // amount of 1000 give a change written as "500.0".
          dblQuantity = Str.round(dblQuantityNew - dblQuantityOld, 2);
          prpPitemKindSchema.setChgQuantity(String.valueOf(dblQuantity));

          double dblAmountNew = 0;
          double dblAmountOld = 0;
          double dblAmount = 0;
          dblAmountNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCitemKindNewSchema.getAmount())), 2);
          dblAmountOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCitemKindOldSchema.getAmount())), 2);
          dblAmount = Str.round(dblAmountNew - dblAmountOld, 2);
          prpPitemKindSchema.setChgAmount(String.valueOf(dblAmount));

          double dblPremiumNew = 0;
          double dblPremiumOld = 0;
          double dblPremium = 0;
          dblPremiumNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCitemKindNewSchema.getPremium())), 4);
          dblPremiumOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCitemKindOldSchema.getPremium())), 4);
          dblPremium = Str.round(dblPremiumNew - dblPremiumOld, 4);
          prpPitemKindSchema.setChgPremium(String.valueOf(dblPremium));
        }
      }

      // Hands each built row to the item-kind list through setArr. The list is not cleared in this
      // method.
      getBLPrpPitemKind().setArr(prpPitemKindSchema);
    }
  }

  /**
   * Builds one endorsement main row per edited main row. It computes change totals and copies
   * bookkeeping fields from the stored row onto the edited row.
   */
  private void generatePrpPmain(BLPolicy iPolicyOld, BLPolicy iPolicyNew) throws UserException, Exception {
    //生成
    PrpPmainSchema prpPmainSchema = null;
    //已存在
    PrpCmainSchema prpCmainSchemaOld = null;
    //目前要存的数码
    PrpCmainSchema prpCmainSchemaNew = null;
    double dbSumAmountOld = 0; //原累计保险金额
    double dbSumPremiumOld = 0; //原累计保险费
    double dbSumAmountNew = 0; //新累计保险金额
    double dbSumPremiumNew = 0; //新累计保险费
    double dbChgAmount = 0; //增减保险金额
    double dbChgPremium = 0; //增减保险费
    double dbChgStatQuantity = 0; //增减/合计 已计量车辆数
    double dbChgInsured = 0; //增减/合计 已保险车辆数
    double dbStatQuantityOld = 0; //原已计量车辆数
    double dbSumInsuredOld = 0; //原已保险车辆
    double dbStatQuantityNew = 0; //新已计量车辆数
    double dbSumInsuredNew = 0; //新已保险车辆
    double dbChgQuantity = 0; //增减/合计 累计投保车辆数
    double dbSumQuantityNew = 0; //累计投保车辆数
    double dbSumQuantityOld = 0; //原累计投保车辆数
    double dbChgLimitAmount = 0; //增加/合计 死亡/伤残赔偿限额
    double dbLimitAmountNew = 0; //新死亡/伤残赔偿限额
    double dbLimitAmountOld = 0; //原死亡/伤残赔偿限额
    double chgNoTaxPremium = 0;
    double noTaxPremiumNew = 0;
    double noTaxPremiumOld = 0;
    double chgTaxFee = 0;
    double taxFeeNew = 0;
    double taxFeeOld = 0;
    int intOld = 0; //已存在批次号
    int i = 0;
    // If the edited policy has fewer main rows than the stored one, it logs and returns without
    // adding any rows.
    if (iPolicyNew.getBLPrpCmain().getSize() < iPolicyOld.getBLPrpCmain().getSize()) { //新加的险别不会少于原有险别
     logger.error("generatePrpPmain(BLPolicy, BLPolicy) - BLEndorse.generatePrpPmain: new.size<old.size !!!", null); //$JL-EXC$
      return;
    }
    for (i = 0; i < iPolicyNew.getBLPrpCmain().getSize(); i++) {
      prpCmainSchemaNew = iPolicyNew.getBLPrpCmain().getArr(i); //$JL-EXC$
      if (prpCmainSchemaNew.getFlag().length()>0 && prpCmainSchemaNew.getFlag().charAt(0) == 'I') {
        prpCmainSchemaOld = prpCmainSchemaNew; //保单状态为I则原保单就为新单
        dbChgAmount = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getSumAmount())), 2); //保险金额增减
        dbChgPremium = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getSumPremium())), 2);  //保险费增减
        dbChgStatQuantity = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getStatQuantity())), 2); //新增已计量车辆数
        dbChgInsured = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getSumInsured())), 2); //新增已保险车辆数
        dbChgQuantity = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getSumQuantity())), 2); //新增累计投保车辆数
        dbChgLimitAmount = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getLimitAmount())), 2); //新增死亡/伤残赔偿限额
        chgNoTaxPremium = Str.round(prpCmainSchemaNew.getNoTaxPremium(),2);
        chgTaxFee = Str.round(prpCmainSchemaNew.getTaxFee(),2);
      } else {
        //已存在采用批次号，批单状态为 UEDX
        prpCmainSchemaOld = iPolicyOld.getBLPrpCmain().getArr(intOld);
        // 求差值
        //原保单的保额及保费
        dbSumAmountOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaOld.getSumAmount())),  2);
        dbSumPremiumOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaOld.getSumPremium())), 2);
        //原已计量车辆数及已保险车辆数
        dbStatQuantityOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaOld.getStatQuantity())), 2);
        dbSumInsuredOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaOld.getSumInsured())), 2);
        //新保单的保额及保费
        dbSumAmountNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getSumAmount())),  2);
        // The new sum premium is read to 4 places and the stored one above to 2, and their
        // difference is rounded to 4.
        dbSumPremiumNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getSumPremium())), 4);
        //新已计量车辆数及已保险车辆数
        dbStatQuantityNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getStatQuantity())), 2);
        dbSumInsuredNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getSumInsured())), 2);
        // 累计投保车辆数
        dbSumQuantityNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getSumQuantity())), 2);
        dbSumQuantityOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaOld.getSumQuantity())), 2);
        // 死亡伤残赔偿限额
        dbLimitAmountNew = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaNew.getLimitAmount())), 2);
        dbLimitAmountOld = Str.round(Double.parseDouble(ChgData.chgStrZero(prpCmainSchemaOld.getLimitAmount())), 2);
        // 不含税保费及税费
        noTaxPremiumNew = Str.round(prpCmainSchemaNew.getNoTaxPremium(), 2);
        noTaxPremiumOld = Str.round(prpCmainSchemaOld.getNoTaxPremium(), 2);
        taxFeeNew = Str.round(prpCmainSchemaNew.getTaxFee(),2);
        taxFeeOld = Str.round(prpCmainSchemaOld.getTaxFee(),2);
        // 求差值
        //已投保车辆数增减
        dbChgQuantity = Str.round(dbSumQuantityNew - dbSumQuantityOld, 2);
        //保险金额增减
        dbChgAmount = Str.round(dbSumAmountNew - dbSumAmountOld,  2);
        //保险费增减
        dbChgPremium = Str.round(dbSumPremiumNew - dbSumPremiumOld, 4);
        // 新增已计量车辆数
        dbChgStatQuantity = Str.round(dbStatQuantityNew - dbStatQuantityOld, 2); //新增已计量车辆数
        // 新增已保险车辆数
        dbChgInsured = Str.round(dbSumInsuredNew - dbSumInsuredOld, 2); //新增已保险车辆数
        // 新增死亡/伤残赔偿限额
        dbChgLimitAmount = Str.round(dbLimitAmountNew - dbLimitAmountOld, 2); //新增死亡/伤残赔偿限额
        // No-tax premium and tax fee come from the schema as numbers, so they are rounded directly
        // without string parsing.
        chgNoTaxPremium = Str.round(noTaxPremiumNew - noTaxPremiumOld,2);
        chgTaxFee = Str.round(taxFeeNew - taxFeeOld,2);
        // Advances only after a stored row has been consumed, so the next non-I edited row pairs
        // with the next stored row.
        intOld++;
      }
      //求完以上差值后，当前批次的保单才是原保单
      // 顺接上批单标记
      prpCmainSchemaNew.setProposalNo(prpCmainSchemaOld.getProposalNo());
      prpCmainSchemaNew.setPayTimes(prpCmainSchemaOld.getPayTimes());
      prpCmainSchemaNew.setApproverCode(prpCmainSchemaOld.getApproverCode());
      prpCmainSchemaNew.setEndorseTimes(prpCmainSchemaOld.getEndorseTimes());
      prpCmainSchemaNew.setClaimTimes(prpCmainSchemaOld.getClaimTimes());
      prpCmainSchemaNew.setUnderWriteCode(prpCmainSchemaOld.getUnderWriteCode());
      prpCmainSchemaNew.setUnderWriteName(prpCmainSchemaOld.getUnderWriteName());
      prpCmainSchemaNew.setOperatorCode(prpCmainSchemaOld.getOperatorCode());
      prpCmainSchemaNew.setInputDate(prpCmainSchemaOld.getInputDate());
      prpCmainSchemaNew.setInputHour(prpCmainSchemaOld.getInputHour());
      prpCmainSchemaNew.setUnderWriteEndDate(prpCmainSchemaOld.getUnderWriteEndDate());
      prpCmainSchemaNew.setUnderWriteFlag(prpCmainSchemaOld.getUnderWriteFlag());

      // The endorsement main row takes its descriptive fields from the source row, while Flag
      // comes from the edited row and the change columns come from the totals computed above.
      prpPmainSchema = new PrpPmainSchema();
      // 1 EndorseNo(批单号码)
      prpPmainSchema.setEndorseNo(getBlPrpPhead().getArr(0).getEndorseNo());
      // 2 PolicyNo(保险单号码)
      prpPmainSchema.setPolicyNo(prpCmainSchemaOld.getPolicyNo());
      // 3 ClassCode(险类代码)
      prpPmainSchema.setClassCode(prpCmainSchemaOld.getClassCode());
      // 4 RiskCode(险种代码)
      prpPmainSchema.setRiskCode(prpCmainSchemaOld.getRiskCode());
      // 5 ProposalNo(投保单号码)
      prpPmainSchema.setProposalNo(prpCmainSchemaOld.getProposalNo());
      // 6 ContractNo(合同号)
      prpPmainSchema.setContractNo(prpCmainSchemaOld.getContractNo());
      // 7 PolicySort(保单种类)
      prpPmainSchema.setPolicySort(prpCmainSchemaOld.getPolicySort());
      // 8 PrintNo(保单批单打印号码)
      prpPmainSchema.setPrintNo(prpCmainSchemaOld.getPrintNo());
      // 9 BusinessNature(业务性质)
      prpPmainSchema.setBusinessNature(prpCmainSchemaOld.getBusinessNature());
      // 10 Language(语言标记)
      prpPmainSchema.setLanguage(prpCmainSchemaOld.getLanguage());
      // 11 PolicyType(保单类型)
      prpPmainSchema.setPolicyType(prpCmainSchemaOld.getPolicyType());
      // 12 PolicyBizType(保单业务类型)
      prpPmainSchema.setPolicyBizType(prpCmainSchemaOld.getPolicyBizType());
      // 13 AppliCode(投保人代码)
      prpPmainSchema.setAppliCode(prpCmainSchemaOld.getAppliCode());
      // 14 AppliName(投保人名称)
      prpPmainSchema.setAppliName(prpCmainSchemaOld.getAppliName());
      // 15 AppliAddress(投保人地址)
      prpPmainSchema.setAppliAddress(prpCmainSchemaOld.getAppliAddress());
      // 16 InsuredCode(被保险人代码)
      prpPmainSchema.setInsuredCode(prpCmainSchemaOld.getInsuredCode());
      // 17 InsuredName(被保险人名称)
      prpPmainSchema.setInsuredName(prpCmainSchemaOld.getInsuredName());
      // 18 InsuredAddress(被保险人地址)
      prpPmainSchema.setInsuredAddress(prpCmainSchemaOld.getInsuredAddress());
      // 19 OperateDate(批改日期)
      prpPmainSchema.setOperateDate(prpCmainSchemaOld.getOperateDate());
      // 20 StartDate(保险起始日期)
      prpPmainSchema.setStartDate(prpCmainSchemaOld.getStartDate());
      // 21 StartHour(起始小时)
      prpPmainSchema.setStartHour(prpCmainSchemaOld.getStartHour());
      // 22 EndDate(保险终止日期)
      prpPmainSchema.setEndDate(prpCmainSchemaOld.getEndDate());
      // 23 EndHour(终止小时)
      prpPmainSchema.setEndHour(prpCmainSchemaOld.getEndHour());
      // 24 PureRate(纯费率)
      prpPmainSchema.setPureRate(prpCmainSchemaOld.getPureRate());
      // 25 DisRate(无赔款优待系数)
      prpPmainSchema.setDisRate(prpCmainSchemaOld.getDisRate());
      // 26 Discount(折扣率)
      prpPmainSchema.setDiscount(prpCmainSchemaOld.getDiscount());
      // 27 Currency(币别)
      prpPmainSchema.setCurrency(prpCmainSchemaOld.getCurrency());
      // 28 SumValue(合计标的价值)
      prpPmainSchema.setSumValue(prpCmainSchemaOld.getSumValue());
      // 29 SumAmount(合计保险金额)
      prpPmainSchema.setSumAmount(prpCmainSchemaOld.getSumAmount());
      // 30 SumDiscount(合计折扣)
      prpPmainSchema.setSumDiscount(prpCmainSchemaOld.getSumDiscount());
      // 31 SumPremium(合计保险费)
      prpPmainSchema.setSumPremium(prpCmainSchemaOld.getSumPremium());
      // 32 SumSubPrem(合计附加费)
      prpPmainSchema.setSumSubPrem(prpCmainSchemaOld.getSumSubPrem());
      // 33 SumQuantity(合计投保车辆数)
      prpPmainSchema.setSumQuantity(prpCmainSchemaOld.getSumQuantity());
      // 34 JudicalScope(司法管辖范围)
      prpPmainSchema.setJudicalScope(prpCmainSchemaOld.getJudicalScope());
      // 35 AutoTransRenewFlag(赔偿后是否自动续保/恢复)
      prpPmainSchema.setAutoTransRenewFlag(prpCmainSchemaOld.getAutoTransRenewFlag());
      // 36 ArgueSolution(争议处理方式)
      prpPmainSchema.setArgueSolution(prpCmainSchemaOld.getArgueSolution());
      // 37 ArbitBoardName(仲裁委员会名称)
      prpPmainSchema.setArbitBoardName(prpCmainSchemaOld.getArbitBoardName());
      // 38 PayTimes(领款次数)
      prpPmainSchema.setPayTimes(prpCmainSchemaOld.getPayTimes());
      // 39 EndorseTimes(累计批改保单次数)
      prpPmainSchema.setEndorseTimes(prpCmainSchemaOld.getEndorseTimes());
      // 40 ClaimTimes(累计赔款次数)
      prpPmainSchema.setClaimTimes(prpCmainSchemaOld.getClaimTimes());
      // 41 MakeCom(制单机构)
      prpPmainSchema.setMakeCom(prpCmainSchemaOld.getMakeCom());
      // 42 OperateSite(出单网点)
      prpPmainSchema.setOperateSite(prpCmainSchemaOld.getOperateSite());
      // 43 ComCode(机构代码)
      prpPmainSchema.setComCode(prpCmainSchemaOld.getComCode());
      // 44 HandlerCode(经办人代码)
      prpPmainSchema.setHandlerCode(prpCmainSchemaOld.getHandlerCode());
      // 45 Handler1Code(内勤代码)
      prpPmainSchema.setHandler1Code(prpCmainSchemaOld.getHandler1Code());
      // 46 ApproverCode(审单人代码)
      prpPmainSchema.setApproverCode(prpCmainSchemaOld.getApproverCode());
      // 47 UnderWriteCode(核保人代码)
      prpPmainSchema.setUnderWriteCode(prpCmainSchemaOld.getUnderWriteCode());
      // 48 UnderWriteName(核保人名称)
      prpPmainSchema.setUnderWriteName(prpCmainSchemaOld.getUnderWriteName());
      // 49 OperatorCode(操作员代码)
      prpPmainSchema.setOperatorCode(prpCmainSchemaOld.getOperatorCode());
      // 50 InputDate(入机日期)
      prpPmainSchema.setInputDate(prpCmainSchemaOld.getInputDate());
      // 51 InputHour(入机小时)
      prpPmainSchema.setInputHour(prpCmainSchemaOld.getInputHour());
      // 52 UnderWriteEndDate(核保完成日期)
      prpPmainSchema.setUnderWriteEndDate(prpCmainSchemaOld.getUnderWriteEndDate());
      // 53 StatisticsYM(统计年月)
      prpPmainSchema.setStatisticsYM(prpCmainSchemaOld.getStatisticsYM());
      // 54 AgentCode(代理人代码)
      prpPmainSchema.setAgentCode(prpCmainSchemaOld.getAgentCode());
      // 55 CoinsFlag(共保标志)
      prpPmainSchema.setCoinsFlag(prpCmainSchemaOld.getCoinsFlag());
      // 56 ReinsFlag(再保标志)
      prpPmainSchema.setReinsFlag(prpCmainSchemaOld.getReinsFlag());
      // 57 AllinsFlag(共同保险标志)
      prpPmainSchema.setAllinsFlag(prpCmainSchemaOld.getAllinsFlag());
      // 58 UnderWriteFlag(核保完成标志)
      prpPmainSchema.setUnderWriteFlag(prpCmainSchemaOld.getUnderWriteFlag());
      // 59 OthFlag(产品标志)
      prpPmainSchema.setOthFlag(prpCmainSchemaOld.getOthFlag());
      // 60 Flag(批改标志)
      prpPmainSchema.setFlag(prpCmainSchemaNew.getFlag());
      // 61 ChgAmount(增减保险金额)
      prpPmainSchema.setChgAmount(String.valueOf(dbChgAmount));
      // 62 ChgPremium(增减保险费)
      prpPmainSchema.setChgPremium(String.valueOf(dbChgPremium));
      // 63 ChgSubPrem(增减附加费)
      prpPmainSchema.setChgSubPrem("0");
      // 64 ChgQuantity(增减投保车辆数)
      prpPmainSchema.setChgQuantity(decFormat0(dbChgQuantity));
      // 65  DisRate1 (批改计算无赔款折扣比例) 
      prpPmainSchema.setDisRate1(prpCmainSchemaOld.getDisRate1());
      prpPmainSchema.setBusinessFlag(prpCmainSchemaOld.getBusinessFlag());
      //付款方式
      prpPmainSchema.setPayMode(prpCmainSchemaOld.getPayMode());
      prpPmainSchema.setUpdaterCode(prpCmainSchemaOld.getUpdaterCode());
      prpPmainSchema.setUpdateDate(prpCmainSchemaOld.getUpdateDate());
      prpPmainSchema.setUpdateHour(prpCmainSchemaOld.getUpdateHour());
      prpPmainSchema.setSignDate(prpCmainSchemaOld.getSignDate());
      //共同被保险人标志
      prpPmainSchema.setShareHolderFlag(prpCmainSchemaOld.getShareHolderFlag());
      //协议编码
      prpPmainSchema.setAgreementNo(prpCmainSchemaOld.getAgreementNo());
      //询价单号
      prpPmainSchema.setInquiryNo(prpCmainSchemaOld.getInquiryNo());
      //合同备注
      prpPmainSchema.setRemark(prpCmainSchemaOld.getRemark());
      //手工单类型
      prpPmainSchema.setManualType(prpCmainSchemaOld.getManualType());
      //预留备份
      prpPmainSchema.setVisaCode(prpCmainSchemaOld.getVisaCode());
      //业务类型
      prpPmainSchema.setBusinessType(prpCmainSchemaOld.getBusinessType());
      //大机构
      prpPmainSchema.setBusinessType1(prpCmainSchemaOld.getBusinessType1());
      prpPmainSchema.setUnitCode(prpCmainSchemaOld.getUnitCode());
      //已计量车辆数
      prpPmainSchema.setStatQuantity(String.valueOf(prpCmainSchemaOld.getStatQuantity()));
      prpPmainSchema.setStatUnitCode(prpCmainSchemaOld.getStatUnitCode());
      prpPmainSchema.setSumInsured(String.valueOf(prpCmainSchemaOld.getSumInsured()));
      //批改增减已计量车辆数
      prpPmainSchema.setChgStatQuantity(String.valueOf(dbChgStatQuantity));
      // ChgStatQuantity and ChgInsured go through String.valueOf, so 2.0 is written as "2.0",
      // whereas ChgQuantity goes through decFormat0 and is written as "2".
      prpPmainSchema.setChgInsured(String.valueOf(dbChgInsured));
      // 是否核保
      prpPmainSchema.setArticleType(prpCmainSchemaOld.getArticleType());
      // 保险责任区域
      prpPmainSchema.setBusinessProvince(prpCmainSchemaOld.getBusinessProvince());
      prpPmainSchema.setBusinessTown(prpCmainSchemaOld.getBusinessTown());
      prpPmainSchema.setBusinessCounty(prpCmainSchemaOld.getBusinessCounty());
      prpPmainSchema.setBusinessAreaName(prpCmainSchemaOld.getBusinessAreaName());
      // 起始分钟
      prpPmainSchema.setStartMinute(prpCmainSchemaOld.getStartMinute());
      prpPmainSchema.setEndMinute(prpCmainSchemaOld.getEndMinute());
      //是否承平机模式的核保标识
      prpPmainSchema.setThirdKnow(prpCmainSchemaOld.getThirdKnow());
      //是否存在免赔率
      prpPmainSchema.setNCarPerPflag(prpCmainSchemaOld.getNCarPerPflag());
      //死亡/伤残赔偿限额
      prpPmainSchema.setLimitAmount(prpCmainSchemaOld.getLimitAmount());
      //业务员备注
      prpPmainSchema.setAgentRemark(prpCmainSchemaOld.getAgentRemark());
      // The limit-amount change is stored as text, while the no-tax premium and tax fee changes
      // below are passed as numbers.
      prpPmainSchema.setChgLimitAmount(String.valueOf(dbChgLimitAmount));
      // 不含税保费
      prpPmainSchema.setNoTaxPremium(prpCmainSchemaOld.getNoTaxPremium());
      // 保单税费金额
      prpPmainSchema.setTaxFee(prpCmainSchemaOld.getTaxFee());
      // 不含税保费增减
      prpPmainSchema.setChgNoTaxPremium(chgNoTaxPremium);
      // 保单税费增减
      prpPmainSchema.setChgTaxFee(chgTaxFee);
      // One endorsement main row is added per edited main row that reaches this point.
      getBLPrpPmain().setArr(prpPmainSchema);
    }
  }
  /**
   * 由批单信息恢复保单信息
   * @param strEndorseNo 批单号
   * @param iBLPolicy 批改保存前的保单信息
   * @return 恢复的新保单信息，未设置批改标记Flag
   * @throws UserException
   * @throws Exception
   */
  public BLPolicy resumeEndorse(String strEndorseNo, BLPolicy iBLPolicy) throws UserException, Exception {
    // getData opens its own pool and reloads all five lists. The main list is applied with
    // backWard, as in a rollback, but item kinds and ceded rows go through backWardForResume.
    getData(strEndorseNo);
    iBLPolicy.setBLPrpCmain(getBLPrpPmain().backWard(iBLPolicy.getBLPrpCmain()));
    iBLPolicy.setBLPrpCitemKind(getBLPrpPitemKind().backWardForResume(iBLPolicy.getBLPrpCitemKind()));
    iBLPolicy.setBLPrpCreinsCeded(getBLPrpPreinsCeded().backWardForResume(iBLPolicy.getBLPrpCreinsCeded()));
    // Returns the same object that was passed in, now holding the replaced lists.
    return iBLPolicy;
  }

  /**
   * 取某批单之后有批单的保单信息
   * @param dbpool
   * @param strEndorseNo 批单号
   * @param strPolicyNo 保单号
   * @return 保单
   * @throws UserException
   * @throws Exception
   */
  public BLPolicy forWard(DbPool dbpool, String strEndorseNo, String strPolicyNo) throws UserException, Exception {
    String iWherePart = "";
    BLPolicy blPolicy = new BLPolicy();
    PrpPheadSchema prpPheadSchema = new PrpPheadSchema();
    int i = 0;
    BLPrpPhead blPrpPhead = new BLPrpPhead();
    blPolicy.getData(dbpool, strPolicyNo);
    // Matches this policy's endorsements whose EndorseNo sorts after strEndorseNo as text, with no
    // UnderWriteFlag filter, newest EndorDate first.
    iWherePart = "PolicyNo = '" + sqlLiteral(strPolicyNo) + "' AND EndorseNo>'" + sqlLiteral(strEndorseNo) + "'"
        + " ORDER BY EndorDate DESC,EndorseNo DESC";
    blPrpPhead.query(dbpool, iWherePart, 0);

    // Undoing the later endorsements, latest first, leaves the policy as it stood once
    // strEndorseNo had been applied. Every step runs on the caller's pool.
    for (i = 0; i < blPrpPhead.getSize(); i++) {
      prpPheadSchema = blPrpPhead.getArr(i);
      backWard(dbpool, prpPheadSchema.getEndorseNo(), blPolicy);
    }
    return blPolicy;
  }

  /**
   * 取原保单
   * @param strPolicyNo 保单号
   * @param dbpool
   * @return 原保单(未设置Flag)
   * @throws UserException
   * @throws Exception
   */
  public BLPolicy getOriginalPolicy(DbPool dbpool, String strPolicyNo) throws UserException, Exception {
    String iWherePart = "";
    BLPolicy blPolicy = new BLPolicy();
    BLPrpPhead blPrpPhead = new BLPrpPhead();
    PrpPheadSchema prpPheadSchema = new PrpPheadSchema();
    iWherePart = "PolicyNo = '" + sqlLiteral(strPolicyNo) + "'" + " AND UnderWriteFlag IN ('1','3')"
        + " ORDER BY EndorDate DESC,EndorseNo DESC";
    int i = 0;
    // Same selection and order as getOriginalPolicy(String), but the data is read on the caller's
    // pool.
    blPolicy.getData(dbpool, strPolicyNo);
    blPrpPhead.query(dbpool, iWherePart, 0);

    // Goes through the private backWard, so item kinds use backWardForStat and the policy's ceded
    // rows stay as loaded.
    for (i = 0; i < blPrpPhead.getSize(); i++) {
      prpPheadSchema = blPrpPhead.getArr(i);
      backWard(dbpool, prpPheadSchema.getEndorseNo(), blPolicy);
    }
    return blPolicy;
  }


  /**
   * Runs the rollback against a new, empty BLPolicy that is not returned. What remains for the
   * caller is this object's lists, reloaded from the endorsement on the given pool.
   */
  public void backWard(DbPool dbpool, String strEndorseNo) throws UserException, Exception {
    BLPolicy blPolicy = new BLPolicy();
    backWard(dbpool, strEndorseNo, blPolicy);
  }

  /**
   * Reloads this object's lists from the endorsement on the caller's pool and applies the
   * rollback to the given policy; item kinds use backWardForStat.
   */
  private void backWard(DbPool dbpool, String strEndorseNo, BLPolicy blPolicy) throws UserException, Exception {
    getData(dbpool, strEndorseNo);
    blPolicy.setBLPrpCmain(getBLPrpPmain().backWard(blPolicy.getBLPrpCmain()));
    // Unlike backWard(String, BLPolicy), this does not apply the ceded list to the policy.
    blPolicy.setBLPrpCitemKind(getBLPrpPitemKind().backWardForStat(blPolicy.getBLPrpCitemKind()));
  }


  /**
   * 插入分出险别批单信息
   * @param blPolicyOld
   * @param blPolicyNew
   */
  private void generatePrpPreinsCeded(BLPolicy blPolicyOld, BLPolicy blPolicyNew) throws UserException, Exception {
    // Builds one endorsement ceded row per edited ceded row. Amount and premium changes are set
    // for every row, while commission, tax, charge, brokerage and balance changes are set only for
    // rows flagged U.
    PrpCreinsCededSchema prpCreinsCededOldSchema = null;
    PrpCreinsCededSchema prpCreinsCededNewSchema = null;
    PrpPreinsCededSchema prpPreinsCededSchema = null;

    String strFlag = "";

    double dblChgAmountOld = 0;
    double dblChgAmountNew = 0;
    double dblChgAmount = 0;
    double dblChgPremiumOld = 0;
    double dblChgPremiumNew = 0;
    double dblChgPremium = 0;
    double dbChgCommission = 0;
    double dbChgTax = 0;
    double dbChgManageCharge = 0;
    double dbChgBrokerageTaxFee = 0;
    double dbChgBrokerageTaxFeeWh = 0;
    double dbChgBrokerageTaxFeeEs = 0;
    double dbChgBrokerage = 0;
    double dbChgBalance = 0;
    
    int intCurr = 0;
    int i = 0;

    // If the edited policy has fewer ceded rows than the stored one, it logs and returns without
    // adding any rows.
    if (blPolicyNew.getBLPrpCreinsCeded().getSize() < blPolicyOld.getBLPrpCreinsCeded().getSize()) { //新加的险别不会少于原有险别
    	 logger.error("generatePrpPreinsCeded(BLPolicy, BLPolicy) - BLEndorse.generatePrpPreinsCeded: new.size<old.size !!!", null); //$JL-EXC$
      return;
    }

    for (i = 0; i < blPolicyNew.getBLPrpCreinsCeded().getSize(); i++) {
      prpCreinsCededNewSchema = blPolicyNew.getBLPrpCreinsCeded().getArr(i);
      // Resets the U-only change totals for every row, so a U row's differences never carry over
      // into the next row.
      dbChgCommission = 0;
      dbChgTax = 0;
      dbChgManageCharge = 0;
      dbChgBrokerageTaxFee = 0;
      dbChgBrokerageTaxFeeWh = 0;
      dbChgBrokerageTaxFeeEs = 0;
      dbChgBrokerage = 0;
      dbChgBalance = 0;
      if (prpCreinsCededNewSchema.getFlag().length()>0 && prpCreinsCededNewSchema.getFlag().substring(0, 1).equals("I"))
        //状态为I的记录
        prpCreinsCededOldSchema = prpCreinsCededNewSchema;
      else {
        //状态为E,U,X的记录 
        intCurr = blPolicyOld.getBLPrpCreinsCeded().search(prpCreinsCededNewSchema.getPolicyNo());
        // search returns a negative index when nothing matches; that case is logged before
        // building continues.
        if (intCurr < 0) {
        	logger.error("generatePrpPreinsCeded(BLPolicy, BLPolicy) - BLEndorse.generatePrpPreinsCeded==========4244，search没有找到数据", null); //$JL-EXC$
        } else {
          prpCreinsCededOldSchema = blPolicyOld.getBLPrpCreinsCeded().getArr(intCurr);
        }

      }

      // Descriptive fields come from the source row, EndorseNo from head row 0, and Flag from the
      // edited row.
      prpPreinsCededSchema = new PrpPreinsCededSchema();

      //  1 EndorseNo(批单号码)
      prpPreinsCededSchema.setEndorseNo(getBlPrpPhead().getArr(0).getEndorseNo());
      //  2 PolicyNo(保险单号码)
      prpPreinsCededSchema.setPolicyNo(prpCreinsCededOldSchema.getPolicyNo());
      //  3 RiskCode(险种代码)
      prpPreinsCededSchema.setRiskCode(prpCreinsCededOldSchema.getRiskCode());
      //  4 OutPolicyNo(第三方合同号 )
      prpPreinsCededSchema.setOutPolicyNo(prpCreinsCededOldSchema.getOutPolicyNo());
      //  5 OriStartDate(分保起期)
      prpPreinsCededSchema.setOriStartDate(prpCreinsCededOldSchema.getOriStartDate());
      //  6 OriEndDate(分保止期)
      prpPreinsCededSchema.setOriEndDate(prpCreinsCededOldSchema.getOriEndDate());
      //  7OutReinsCode(接受分保分公司代码)
      prpPreinsCededSchema.setOutReinsCode(prpCreinsCededOldSchema.getOutReinsCode());
      //  8OutShareRate(我方分出共保比例(%))
      prpPreinsCededSchema.setOutShareRate(prpCreinsCededOldSchema.getOutShareRate());
      //  9OriOutReinsCode(分出公司代码)
      prpPreinsCededSchema.setOriOutReinsCode(prpCreinsCededOldSchema.getOriOutReinsCode());
      // 34 BrokerCode(中介代码)
      prpPreinsCededSchema.setBrokerCode(prpCreinsCededOldSchema.getBrokerCode());
      // 35 ChiefReinsCode(共保首席代码)
      prpPreinsCededSchema.setChiefReinsCode(prpCreinsCededOldSchema.getChiefReinsCode());
      // 36 CreditFlag(欠费标志)
      prpPreinsCededSchema.setCreditFlag(prpCreinsCededOldSchema.getCreditFlag());
      // 37 ExchangeFlag(汇率=日期)
      prpPreinsCededSchema.setExchangeFlag(prpCreinsCededOldSchema.getExchangeFlag());
      // 38 EXLFlag(限赔款标志)
      prpPreinsCededSchema.setEXLFlag(prpCreinsCededOldSchema.getEXLFlag());
      // 39 ReinsMode(再保方式)
      prpPreinsCededSchema.setReinsMode(prpCreinsCededOldSchema.getReinsMode());
      // 40 OfferedLine(我方分出比例/额度)
      prpPreinsCededSchema.setOfferedLine(prpCreinsCededOldSchema.getOfferedLine());
      // 41 SignedLine(已签线/额度)
      prpPreinsCededSchema.setSignedLine(prpCreinsCededOldSchema.getSignedLine());
      // 42 OriCurrency(原币代码:)
      prpPreinsCededSchema.setOriCurrency(prpCreinsCededOldSchema.getOriCurrency());
      // 43 OriAmount(原币保额/限额)
      prpPreinsCededSchema.setOriAmount(prpCreinsCededOldSchema.getOriAmount());
      // 44 OriPremium(原币保费/责任限额)
      prpPreinsCededSchema.setOriPremium(prpCreinsCededOldSchema.getOriPremium());
      // 45 ReinsLiabBase(分保条款)
      prpPreinsCededSchema.setReinsLiabBase(prpCreinsCededOldSchema.getReinsLiabBase());
      // 46 PMLRate(PML比例)
      prpPreinsCededSchema.setPMLRate(prpCreinsCededOldSchema.getPMLRate());
      // 47 PMLAmount(PML额度)
      prpPreinsCededSchema.setPMLAmount(prpCreinsCededOldSchema.getPMLAmount());
      // 48 NetFlag(场次/额度)
      prpPreinsCededSchema.setNetFlag(prpCreinsCededOldSchema.getNetFlag());
      // 49 CommOfferedLine(佣金:我方分出比例/额度)
      prpPreinsCededSchema.setCommOfferedLine(prpCreinsCededOldSchema.getCommOfferedLine());
      // 50 CommSignedLine(佣金:我方已签比例/额度)
      prpPreinsCededSchema.setCommSignedLine(prpCreinsCededOldSchema.getCommSignedLine());
      // 51 BrokerageRate(经纪费率)
      prpPreinsCededSchema.setBrokerageRate(prpCreinsCededOldSchema.getBrokerageRate());
      // 52 TaxRate(税金比率)
      prpPreinsCededSchema.setTaxRate(prpCreinsCededOldSchema.getTaxRate());
      // 53 ManageRate(管理费比率)
      prpPreinsCededSchema.setManageRate(prpCreinsCededOldSchema.getManageRate());
      // 54 OthRate(增减佣金(%))
      prpPreinsCededSchema.setOthRate(prpCreinsCededOldSchema.getOthRate());
      // 55 DrawingRate(提存(%))
      prpPreinsCededSchema.setDrawingRate(prpCreinsCededOldSchema.getDrawingRate());
      // 56 InterestRate(利息(%))
      prpPreinsCededSchema.setInterestRate(prpCreinsCededOldSchema.getInterestRate());
      // 57 ReturnCycle(返还周期:)
      prpPreinsCededSchema.setReturnCycle(prpCreinsCededOldSchema.getReturnCycle());
      // 58 CoSumClaim(共保分担理赔率)
      prpPreinsCededSchema.setCoSumClaim(prpCreinsCededOldSchema.getCoSumClaim());
      // 59 TransferFlag(转单标志)
      prpPreinsCededSchema.setTransferFlag(prpCreinsCededOldSchema.getTransferFlag());
      // 60 DICDesc(高低限额)
      prpPreinsCededSchema.setDICDesc(prpCreinsCededOldSchema.getDICDesc());
      // 61 OutLinkerName(对方联系人姓名)
      prpPreinsCededSchema.setOutLinkerName(prpCreinsCededOldSchema.getOutLinkerName());
      // 62 ReinsCededType(分出类型)
      prpPreinsCededSchema.setReinsCededType(prpCreinsCededOldSchema.getReinsCededType());
      // 63 DeductibleText(自负说明)
      prpPreinsCededSchema.setDeductibleText(prpCreinsCededOldSchema.getDeductibleText());
      // 64 Clauses 
      prpPreinsCededSchema.setClauses(prpCreinsCededOldSchema.getClauses());
      // Flag
      prpPreinsCededSchema.setFlag(prpCreinsCededNewSchema.getFlag());
      // Tax(税金)
      prpPreinsCededSchema.setTax(prpCreinsCededOldSchema.getTax());
      // Commission(佣金:我方已签比例/额度)
      prpPreinsCededSchema.setCommission(prpCreinsCededOldSchema.getCommission());
      // ManageCharge(管理费)
      prpPreinsCededSchema.setManageCharge(prpCreinsCededOldSchema.getManageCharge());
      // Balance(余额)
      prpPreinsCededSchema.setBalance(prpCreinsCededOldSchema.getBalance());
      // TaxFlag(税金标志)
      prpPreinsCededSchema.setTaxFlag(prpCreinsCededOldSchema.getTaxFlag());
      
      if (prpCreinsCededNewSchema.getFlag().length()>0 && prpCreinsCededNewSchema.getFlag().substring(0, 1).equals("I"))
        dblChgAmount = Double.parseDouble(ChgData.chgStrZero(prpCreinsCededNewSchema.getOriAmount()));
      else {
        dblChgAmountNew = Double.parseDouble(ChgData.chgStrZero(prpCreinsCededNewSchema.getOriAmount()));
        dblChgAmountOld = Double.parseDouble(ChgData.chgStrZero(prpCreinsCededOldSchema.getOriAmount()));
        dblChgAmount = dblChgAmountNew - dblChgAmountOld;
      }

      prpPreinsCededSchema.setChgOriAmount(String.valueOf(dblChgAmount));

      if (prpCreinsCededNewSchema.getFlag().length()>0 && prpCreinsCededNewSchema.getFlag().substring(0, 1).equals("I"))
        dblChgPremium = Double.parseDouble(ChgData.chgStrZero(prpCreinsCededNewSchema.getOriPremium()));
      else {
        dblChgPremiumNew = Double.parseDouble(ChgData.chgStrZero(prpCreinsCededNewSchema.getOriPremium()));
        dblChgPremiumOld = Double.parseDouble(ChgData.chgStrZero(prpCreinsCededOldSchema.getOriPremium()));
        dblChgPremium = dblChgPremiumNew - dblChgPremiumOld;
      }
      prpPreinsCededSchema.setChgOriPremium(String.valueOf(dblChgPremium));
      // Commission changes are computed only for U rows. Other flags keep the zero set at the
      // start of the loop, so their ChgCommission is 0.
      if (prpCreinsCededNewSchema.getFlag().length()>0 && prpCreinsCededNewSchema.getFlag().substring(0, 1).equals("U")){
      		double dbChgCommissionNew = prpCreinsCededNewSchema.getCommission();
		    double dbChgCommissionOld = prpCreinsCededOldSchema.getCommission();
		    dbChgCommission = dbChgCommissionNew - dbChgCommissionOld;
      }
      prpPreinsCededSchema.setChgCommission(dbChgCommission);
      
      // Same rule for tax: the change is new minus old for U rows, and zero otherwise.
      if (prpCreinsCededNewSchema.getFlag().length()>0 && prpCreinsCededNewSchema.getFlag().substring(0, 1).equals("U")){
      		double dbChgTaxNew = prpCreinsCededNewSchema.getTax();
		    double dbChgTaxOld = prpCreinsCededOldSchema.getTax();
		    dbChgTax = dbChgTaxNew - dbChgTaxOld;
      }
      prpPreinsCededSchema.setChgTax(dbChgTax);
      
      // Manage charge, the three brokerage tax fees and brokerage are all differenced together
      // under the U flag.
      if (prpCreinsCededNewSchema.getFlag().length()>0 && prpCreinsCededNewSchema.getFlag().substring(0, 1).equals("U")){
      		double dbChgManageChargeNew = prpCreinsCededNewSchema.getManageCharge();
		    double dbChgManageChargeOld = prpCreinsCededOldSchema.getManageCharge();
		    dbChgManageCharge = dbChgManageChargeNew - dbChgManageChargeOld;
		    double dbChgBrokerageTaxFeeNew=prpCreinsCededNewSchema.getBrokerageTaxFee();
		    double dbChgBrokerageTaxFeeOld=prpCreinsCededOldSchema.getBrokerageTaxFee();
		    dbChgBrokerageTaxFee=dbChgBrokerageTaxFeeNew-dbChgBrokerageTaxFeeOld;
		    double dbChgBrokerageTaxFeeWhNew=prpCreinsCededNewSchema.getBrokerageTaxFeeWh();
		    double dbChgBrokerageTaxFeeWhOld=prpCreinsCededOldSchema.getBrokerageTaxFeeWh();
		    dbChgBrokerageTaxFeeWh=dbChgBrokerageTaxFeeWhNew-dbChgBrokerageTaxFeeWhOld;
		    double dbChgBrokerageTaxFeeEsNew=prpCreinsCededNewSchema.getBrokerageTaxFeeEs();
		    double dbChgBrokerageTaxFeeEsOld=prpCreinsCededOldSchema.getBrokerageTaxFeeEs();
		    dbChgBrokerageTaxFeeEs=dbChgBrokerageTaxFeeEsNew-dbChgBrokerageTaxFeeEsOld;
		    double dbChgBrokerageNew=prpCreinsCededNewSchema.getBrokerage();
		    double dbChgBrokerageOld=prpCreinsCededOldSchema.getBrokerage();
		    dbChgBrokerage=dbChgBrokerageNew-dbChgBrokerageOld;
      }
      prpPreinsCededSchema.setChgManageCharge(dbChgManageCharge);
      prpPreinsCededSchema.setChgBrokerageTaxFee(dbChgBrokerageTaxFee);
      prpPreinsCededSchema.setChgBrokerageTaxFeeWh(dbChgBrokerageTaxFeeWh);
      prpPreinsCededSchema.setChgBrokerageTaxFeeEs(dbChgBrokerageTaxFeeEs);
      prpPreinsCededSchema.setChgBrokerage(dbChgBrokerage);
      // Brokerage is taken from the edited row, unlike the other amounts, which were copied from
      // the stored row.
      prpPreinsCededSchema.setBrokerage(prpCreinsCededNewSchema.getBrokerage());
      
      // The balance change follows the same U-only rule; for example, a new balance of 120 against
      // an old 100 gives 20.
      if (prpCreinsCededNewSchema.getFlag().length()>0 && prpCreinsCededNewSchema.getFlag().substring(0, 1).equals("U")){
      		double chgbBlanceNew = prpCreinsCededNewSchema.getBalance();
		    double chgBalanceOld = prpCreinsCededOldSchema.getBalance();
		    dbChgBalance = chgbBlanceNew - chgBalanceOld;
      }
      prpPreinsCededSchema.setChgBalance(dbChgBalance);
      
      // One endorsement ceded row is added per edited ceded row.
      getBLPrpPreinsCeded().setArr(prpPreinsCededSchema);
            
    }
  }
  /**
   * 给每个批单都自动加上批改重要事项
   * @param iPolicy
   */
    public void generatePtext(BLPolicy iPolicy)
        throws UserException, Exception 
    {     BLPrpPtextUsual ptextUsual=new BLPrpPtextUsual();
          // Delegates to BLPrpPtextUsual.generateUsual with the policy and this object; this
          // method returns nothing itself.
          ptextUsual.generateUsual(iPolicy,this);
    }
  
}
