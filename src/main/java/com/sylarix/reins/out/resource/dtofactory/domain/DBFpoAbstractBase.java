/*
 * Maps rows of the FpoAbstract table to and from FpoAbstractDto objects through a shared
 * DBManager. Single-row insert, update, key lookup and key delete build parameterised SQL with a
 * fixed 19-column order and bind values by position. insertAll reuses one prepared statement for a
 * batch of DTOs. findByConditions, deleteByConditions and getCount append a caller-supplied WHERE
 * predicate to the SQL text, and findByConditions can return one page of the result. Every method
 * follows the same order of calls: build the SQL, optionally log it, prepare or execute it on
 * dbManager, bind parameters, then run and read results.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * All methods share the one dbManager passed to the constructor. The setString, setDouble and
 * addBatch calls take no statement argument, so they act on whatever statement was prepared last
 * on that manager, and each prepare, bind and execute sequence must run without other calls on the
 * same manager in between.
 */
public class DBFpoAbstractBase {
    //=====================================================
    // 成员变量
   //
   //=====================================================
   protected DBManager dbManager = null;
   private static Logger logger = Logger.getLogger(DBFpoAbstractBase.class);

   /**
     * 构造函数
     * @param aDBManager 数据库连接
    */
   public DBFpoAbstractBase(DBManager aDBManager) {
      // No null check is made here, so a null manager only shows up as a NullPointerException on
      // the first database call.
      dbManager = aDBManager;
   }


   /**
    * 插入一条新纪录到表FpoAbstract中。
    * @param aFpoAbstractDto
    * @exception Exception 插入记录时发生错误。
    */
   public void insert(FpoAbstractDto aFpoAbstractDto) throws Exception {
      // The column list fixes parameter positions 1 to 19, from ReendorNo at 1 to chgtaxFee at 19.
      // Adding or moving a column means changing this list, the VALUES placeholders and the set
      // calls together, and also the SELECT lists and the getter indexes used by the finders.
      StringBuffer strSQLBuffer = new StringBuffer(200);
      strSQLBuffer.append("INSERT INTO FpoAbstract (");
      strSQLBuffer.append("ReendorNo,");
      strSQLBuffer.append("RepolicyNo,");
      strSQLBuffer.append("ReinsMode,");
      strSQLBuffer.append("TreatyNo,");
      strSQLBuffer.append("SectionNo,");
      strSQLBuffer.append("ShareRate,");
      strSQLBuffer.append("Currency,");
      strSQLBuffer.append("Amount,");
      strSQLBuffer.append("Premium,");
      strSQLBuffer.append("Flag,");
      strSQLBuffer.append("AmountChg,");
      strSQLBuffer.append("PremiumChg,");
      strSQLBuffer.append("BelongType,");
      strSQLBuffer.append("noTaxPremium,");
	  strSQLBuffer.append("taxFlag,");
	  strSQLBuffer.append("vatTaxRate,");
	  strSQLBuffer.append("taxFee,");
	  strSQLBuffer.append("chgNoTaxPremium,");
	  strSQLBuffer.append("chgtaxFee ");
      strSQLBuffer.append(") ");

      // The debug text is built only when debug logging is on and is never executed. It copies the
      // column part of the statement before the placeholder clause is added and writes the DTO
      // values in directly, with quotes around string fields and none around numbers, so the log
      // shows the row that is about to be written.
      if (logger.isDebugEnabled()) {
         StringBuffer strDebugSQLBuffer = new StringBuffer(strSQLBuffer.length()*4);
         strDebugSQLBuffer.append(strSQLBuffer);
         strDebugSQLBuffer.append("VALUES(");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getReendorNo()).append("',");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getRepolicyNo()).append("',");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getReinsMode()).append("',");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getTreatyNo()).append("',");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getSectionNo()).append("',");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getShareRate()).append(",");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getCurrency()).append("',");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getAmount()).append(",");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getPremium()).append(",");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getFlag()).append("',");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getAmountChg()).append(",");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getPremiumChg()).append(",");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getBelongType()).append("',");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getNoTaxPremium()).append(",");
         strDebugSQLBuffer.append("'").append(aFpoAbstractDto.getTaxFlag()).append("',");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getVatTaxRate()).append(",");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getTaxFee()).append(",");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getChgNoTaxPremium()).append(",");
         strDebugSQLBuffer.append("").append(aFpoAbstractDto.getChgTaxFee()).append(" )");
         logger.debug(strDebugSQLBuffer.toString());
      }

      // The placeholders are appended only after the debug copy above. If this line came first,
      // the logged text would contain both the question marks and the literal values.
      strSQLBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

      // Each index passed to setString or setDouble is the column's position in the INSERT list
      // above. For example, 6 binds ShareRate and 8 binds Amount, so the getter used must match
      // the column at that position.
      dbManager.prepareStatement(strSQLBuffer.toString());
      dbManager.setString(1, aFpoAbstractDto.getReendorNo());
      dbManager.setString(2, aFpoAbstractDto.getRepolicyNo());
      dbManager.setString(3, aFpoAbstractDto.getReinsMode());
      dbManager.setString(4, aFpoAbstractDto.getTreatyNo());
      dbManager.setString(5, aFpoAbstractDto.getSectionNo());
      dbManager.setDouble(6, aFpoAbstractDto.getShareRate());
      dbManager.setString(7, aFpoAbstractDto.getCurrency());
      dbManager.setDouble(8, aFpoAbstractDto.getAmount());
      dbManager.setDouble(9, aFpoAbstractDto.getPremium());
      dbManager.setString(10, aFpoAbstractDto.getFlag());
      dbManager.setDouble(11, aFpoAbstractDto.getAmountChg());
      dbManager.setDouble(12, aFpoAbstractDto.getPremiumChg());
      dbManager.setString(13, aFpoAbstractDto.getBelongType());
      dbManager.setDouble(14, aFpoAbstractDto.getNoTaxPremium());
      dbManager.setString(15, aFpoAbstractDto.getTaxFlag());
      dbManager.setDouble(16, aFpoAbstractDto.getVatTaxRate());
      dbManager.setDouble(17, aFpoAbstractDto.getTaxFee());
      dbManager.setDouble(18, aFpoAbstractDto.getChgNoTaxPremium());
      dbManager.setDouble(19, aFpoAbstractDto.getChgTaxFee());
      dbManager.executePreparedUpdate();
   }

   /**
    * 将DTO集合保存到表FpoAbstract中。
    * @param aFpoAbstractDtoSet
    * @exception Exception 插入记录时发生错误。
    */
   public void insertAll(Collection aFpoAbstractDtoSet) throws Exception {
      // The column list is the same as in insert and must stay in step with it, because both
      // methods write the same 19 columns in the same order.
      StringBuffer strSQLBuffer = new StringBuffer(200);
      strSQLBuffer.append("INSERT INTO FpoAbstract (");
      strSQLBuffer.append("ReendorNo,");
      strSQLBuffer.append("RepolicyNo,");
      strSQLBuffer.append("ReinsMode,");
      strSQLBuffer.append("TreatyNo,");
      strSQLBuffer.append("SectionNo,");
      strSQLBuffer.append("ShareRate,");
      strSQLBuffer.append("Currency,");
      strSQLBuffer.append("Amount,");
      strSQLBuffer.append("Premium,");
      strSQLBuffer.append("Flag,");
      strSQLBuffer.append("AmountChg,");
      strSQLBuffer.append("PremiumChg,");
      strSQLBuffer.append("BelongType,");
      strSQLBuffer.append("noTaxPremium,");
      strSQLBuffer.append("taxFlag,");
      strSQLBuffer.append("vatTaxRate,");
      strSQLBuffer.append("taxFee,");
      strSQLBuffer.append("chgNoTaxPremium,");
      strSQLBuffer.append("chgtaxFee ");
      strSQLBuffer.append(") ");
      // Here the placeholders are added before logging, so the debug line shows only the question
      // marks and no row values.
      strSQLBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

      if (logger.isDebugEnabled()) {
         logger.debug(strSQLBuffer.toString());
      }

      // The statement is prepared once and reused for every DTO in the collection. Each pass of
      // the loop rebinds all 19 positions and queues the row, so no value can carry over from the
      // previous element.
      dbManager.prepareStatement(strSQLBuffer.toString());
      Iterator iterator = aFpoAbstractDtoSet.iterator();
      FpoAbstractDto tFpoAbstractDto;
      while (iterator.hasNext()) {
         // Every element must be a FpoAbstractDto, because the cast throws ClassCastException for
         // any other type before anything from that element is bound.
         tFpoAbstractDto = (FpoAbstractDto)iterator.next();
         dbManager.setString(1, tFpoAbstractDto.getReendorNo());
         // Besides binding, the loop writes ReendorNo, ReinsMode and TreatyNo of each element to
         // standard output.
         System.out.println("1,="+tFpoAbstractDto.getReendorNo());
         dbManager.setString(2, tFpoAbstractDto.getRepolicyNo());
         dbManager.setString(3, tFpoAbstractDto.getReinsMode());
         System.out.println("3,="+tFpoAbstractDto.getReinsMode());
         dbManager.setString(4, tFpoAbstractDto.getTreatyNo());
         System.out.println("4,="+tFpoAbstractDto.getTreatyNo());
         dbManager.setString(5, tFpoAbstractDto.getSectionNo());
         dbManager.setDouble(6, tFpoAbstractDto.getShareRate());
         dbManager.setString(7, tFpoAbstractDto.getCurrency());
         dbManager.setDouble(8, tFpoAbstractDto.getAmount());
         dbManager.setDouble(9, tFpoAbstractDto.getPremium());
         dbManager.setString(10, tFpoAbstractDto.getFlag());
         dbManager.setDouble(11, tFpoAbstractDto.getAmountChg());
         dbManager.setDouble(12, tFpoAbstractDto.getPremiumChg());
         dbManager.setString(13, tFpoAbstractDto.getBelongType());
         dbManager.setDouble(14, tFpoAbstractDto.getNoTaxPremium());
         dbManager.setString(15, tFpoAbstractDto.getTaxFlag());
         dbManager.setDouble(16, tFpoAbstractDto.getVatTaxRate());
         dbManager.setDouble(17, tFpoAbstractDto.getTaxFee());
         dbManager.setDouble(18, tFpoAbstractDto.getChgNoTaxPremium());
         dbManager.setDouble(19, tFpoAbstractDto.getChgTaxFee());
         dbManager.addBatch();
      }
      // All queued rows are sent in one batch call after the loop. Nothing reaches the table until
      // this line runs.
      dbManager.executePreparedUpdateBatch();
   }

   /**
    * 按照关键字从表FpoAbstract中删除一条记录。
    * @param aReendorNo
    * @param aReinsMode
    * @param aTreatyNo
    * @exception Exception 删除记录时发生错误。
    */
   public void delete(String aReendorNo, String aReinsMode, String aTreatyNo) throws Exception {
      // A row is identified by the three key columns ReendorNo, ReinsMode and TreatyNo. delete,
      // update and findByPrimaryKey all use this same WHERE clause.
      StringBuffer strSQLBuffer = new StringBuffer(100);
      strSQLBuffer.append("DELETE FROM FpoAbstract ");

      if (logger.isDebugEnabled()) {
         StringBuffer strDebugSQLBuffer = new StringBuffer(strSQLBuffer.length()*4);
         strDebugSQLBuffer.append(strSQLBuffer);
         strDebugSQLBuffer.append("WHERE ");
         strDebugSQLBuffer.append("ReendorNo=").append("'").append(aReendorNo).append("' AND ");
         strDebugSQLBuffer.append("ReinsMode=").append("'").append(aReinsMode).append("' AND ");
         strDebugSQLBuffer.append("TreatyNo=").append("'").append(aTreatyNo).append("'");
         logger.debug(strDebugSQLBuffer.toString());
      }

      // The WHERE clause is added only after the debug copy, so the logged text holds the quoted
      // key values and the executed text holds three placeholders.
      strSQLBuffer.append("WHERE ");
      strSQLBuffer.append("ReendorNo = ? And ");
      strSQLBuffer.append("ReinsMode = ? And ");
      strSQLBuffer.append("TreatyNo = ?");

      dbManager.prepareStatement(strSQLBuffer.toString());
      // Positions 1 to 3 follow the order of the WHERE clause: ReendorNo, ReinsMode, TreatyNo.
      dbManager.setString(1, aReendorNo);
      dbManager.setString(2, aReinsMode);
      dbManager.setString(3, aTreatyNo);
      dbManager.executePreparedUpdate();
   }

   /**
    * 按照主关键字将传入的DTO实例更新到表FpoAbstract中对应的记录中。
    * @param aFpoAbstractDto
    * @exception Exception 当修改过程中发生错误时。
    */
   public void update(FpoAbstractDto aFpoAbstractDto) throws Exception {
      // The SET list leaves out the three key columns, so update never changes ReendorNo,
      // ReinsMode or TreatyNo. RepolicyNo is not part of the key and is overwritten like any other
      // field.
      StringBuffer strSQLBuffer = new StringBuffer(200);
      strSQLBuffer.append("UPDATE FpoAbstract SET ");
      strSQLBuffer.append("RepolicyNo = ?, ");
      strSQLBuffer.append("SectionNo = ?, ");
      strSQLBuffer.append("ShareRate = ?, ");
      strSQLBuffer.append("Currency = ?, ");
      strSQLBuffer.append("Amount = ?, ");
      strSQLBuffer.append("Premium = ?, ");
      strSQLBuffer.append("Flag = ?, ");
      strSQLBuffer.append("AmountChg = ?, ");
      strSQLBuffer.append("PremiumChg = ?, ");
      strSQLBuffer.append("BelongType = ?,");
      strSQLBuffer.append("noTaxPremium = ?,");
      strSQLBuffer.append("taxFlag = ?,");
      strSQLBuffer.append("vatTaxRate = ?,");
      strSQLBuffer.append("taxFee = ?,");
      strSQLBuffer.append("chgNoTaxPremium = ?,");
      strSQLBuffer.append("chgtaxFee = ? ");

      if (logger.isDebugEnabled()) {
         StringBuffer strDebugSQLBuffer = new StringBuffer(strSQLBuffer.length()*4);
         strDebugSQLBuffer.append(strSQLBuffer);
         strDebugSQLBuffer.append("WHERE ");
         strDebugSQLBuffer.append("ReendorNo=").append("'").append(aFpoAbstractDto.getReendorNo()).append("' AND ");
         strDebugSQLBuffer.append("ReinsMode=").append("'").append(aFpoAbstractDto.getReinsMode()).append("' AND ");
         strDebugSQLBuffer.append("TreatyNo=").append("'").append(aFpoAbstractDto.getTreatyNo()).append("'");
         logger.debug(strDebugSQLBuffer.toString());
      }

      // The key condition comes after the 16 SET placeholders, which fixes its parameters at
      // positions 17, 18 and 19.
      strSQLBuffer.append("WHERE ");
      strSQLBuffer.append("ReendorNo = ? And ");
      strSQLBuffer.append("ReinsMode = ? And ");
      strSQLBuffer.append("TreatyNo = ?");

      dbManager.prepareStatement(strSQLBuffer.toString());
      // Positions 1 to 16 follow the SET list, starting with RepolicyNo at 1 and ending with
      // chgtaxFee at 16. The key values are bound last at 17 to 19. Reordering the SET list
      // without renumbering these calls would write values into the wrong columns.
      dbManager.setString(1, aFpoAbstractDto.getRepolicyNo());
      dbManager.setString(2, aFpoAbstractDto.getSectionNo());
      dbManager.setDouble(3, aFpoAbstractDto.getShareRate());
      dbManager.setString(4, aFpoAbstractDto.getCurrency());
      dbManager.setDouble(5, aFpoAbstractDto.getAmount());
      dbManager.setDouble(6, aFpoAbstractDto.getPremium());
      dbManager.setString(7, aFpoAbstractDto.getFlag());
      dbManager.setDouble(8, aFpoAbstractDto.getAmountChg());
      dbManager.setDouble(9, aFpoAbstractDto.getPremiumChg());
      dbManager.setString(10, aFpoAbstractDto.getBelongType());
      dbManager.setDouble(11, aFpoAbstractDto.getNoTaxPremium());
      dbManager.setString(12, aFpoAbstractDto.getTaxFlag());
      dbManager.setDouble(13, aFpoAbstractDto.getVatTaxRate());
      dbManager.setDouble(14, aFpoAbstractDto.getTaxFee());
      dbManager.setDouble(15, aFpoAbstractDto.getChgNoTaxPremium());
      dbManager.setDouble(16, aFpoAbstractDto.getChgTaxFee());
      dbManager.setString(17, aFpoAbstractDto.getReendorNo());
      dbManager.setString(18, aFpoAbstractDto.getReinsMode());
      dbManager.setString(19, aFpoAbstractDto.getTreatyNo());
      dbManager.executePreparedUpdate();
   }

   /**
    * 根据关键字从表FpoAbstract中查找一条记录，并封装为DTO返回。
    * @param aReendorNo
    * @param aReinsMode
    * @param aTreatyNo
    * @return FpoAbstractDto 成功时返回一个FpoAbstractDto对象；没有找到任何记录时返回null。
    * @exception Exception 当查询过程中发生错误时。
    */
   public FpoAbstractDto findByPrimaryKey(String aReendorNo, String aReinsMode, String aTreatyNo) throws Exception {
      // The SELECT column order matches the INSERT order, so result index n holds the same field
      // that insert binds at position n.
      StringBuffer strSQLBuffer = new StringBuffer(200);
      strSQLBuffer.append("SELECT ");
      strSQLBuffer.append("ReendorNo,");
      strSQLBuffer.append("RepolicyNo,");
      strSQLBuffer.append("ReinsMode,");
      strSQLBuffer.append("TreatyNo,");
      strSQLBuffer.append("SectionNo,");
      strSQLBuffer.append("ShareRate,");
      strSQLBuffer.append("Currency,");
      strSQLBuffer.append("Amount,");
      strSQLBuffer.append("Premium,");
      strSQLBuffer.append("Flag,");
      strSQLBuffer.append("AmountChg,");
      strSQLBuffer.append("PremiumChg,");
      strSQLBuffer.append("BelongType,");
      strSQLBuffer.append("noTaxPremium,");
      strSQLBuffer.append("taxFlag,");
      strSQLBuffer.append("vatTaxRate,");
      strSQLBuffer.append("taxFee,");
      strSQLBuffer.append("chgNoTaxPremium,");
      strSQLBuffer.append("chgtaxFee ");
      strSQLBuffer.append("FROM FpoAbstract ");

      if (logger.isDebugEnabled()) {
         StringBuffer strDebugSQLBuffer = new StringBuffer(strSQLBuffer.length()*4);
         strDebugSQLBuffer.append(strSQLBuffer);
         strDebugSQLBuffer.append("WHERE ");
         strDebugSQLBuffer.append("ReendorNo=").append("'").append(aReendorNo).append("' AND ");
         strDebugSQLBuffer.append("ReinsMode=").append("'").append(aReinsMode).append("' AND ");
         strDebugSQLBuffer.append("TreatyNo=").append("'").append(aTreatyNo).append("'");
         logger.debug(strDebugSQLBuffer.toString());
      }

      strSQLBuffer.append("WHERE ");
      strSQLBuffer.append("ReendorNo = ? And ");
      strSQLBuffer.append("ReinsMode = ? And ");
      strSQLBuffer.append("TreatyNo = ?");

      dbManager.prepareStatement(strSQLBuffer.toString());
      dbManager.setString(1, aReendorNo);
      dbManager.setString(2, aReinsMode);
      dbManager.setString(3, aTreatyNo);
      ResultSet rs = dbManager.executePreparedQuery();
      FpoAbstractDto aFpoAbstractDto = null;
      // Only the first row returned is read. If there is no row, the method returns null and logs
      // an info message instead of throwing.
      if (rs.next()) {
         aFpoAbstractDto = new FpoAbstractDto();
         aFpoAbstractDto.setReendorNo(dbManager.getString(rs, 1));
         aFpoAbstractDto.setRepolicyNo(dbManager.getString(rs, 2));
         aFpoAbstractDto.setReinsMode(dbManager.getString(rs, 3));
         aFpoAbstractDto.setTreatyNo(dbManager.getString(rs, 4));
         aFpoAbstractDto.setSectionNo(dbManager.getString(rs, 5));
         aFpoAbstractDto.setShareRate(dbManager.getDouble(rs, 6));
         aFpoAbstractDto.setCurrency(dbManager.getString(rs, 7));
         aFpoAbstractDto.setAmount(dbManager.getDouble(rs, 8));
         aFpoAbstractDto.setPremium(dbManager.getDouble(rs, 9));
         aFpoAbstractDto.setFlag(dbManager.getString(rs, 10));
         aFpoAbstractDto.setAmountChg(dbManager.getDouble(rs, 11));
         aFpoAbstractDto.setPremiumChg(dbManager.getDouble(rs, 12));
         aFpoAbstractDto.setBelongType(dbManager.getString(rs, 13));
         aFpoAbstractDto.setNoTaxPremium(dbManager.getDouble(rs, 14));
         aFpoAbstractDto.setTaxFlag(dbManager.getString(rs, 15));
         aFpoAbstractDto.setVatTaxRate(dbManager.getDouble(rs, 16));
         aFpoAbstractDto.setTaxFee(dbManager.getDouble(rs, 17));
         aFpoAbstractDto.setChgNoTaxPremium(dbManager.getDouble(rs, 18));
         aFpoAbstractDto.setChgTaxFee(dbManager.getDouble(rs, 19));
      }
      else {
         logger.info("DBFpoAbstractBase.findByPrimaryKey() failure!");
      }
      // The result set is closed on both the found and the not-found path before the DTO or null
      // is returned.
      rs.close();
      return aFpoAbstractDto;
   }

   /**
    * 根据查询条件从表FpoAbstract中查找一组记录。返回封装为DTO的记录集合。
    * 当不需要分页时，请设置aPageNo为0。
    * @param aConditions 查询过滤条件。
    * @param aPageNo 当前为第几页。
    * @param anRowsPerPage 每页的记录数量。
    * @return Collection 封装成FpoAbstractDto的集合。
    * @exception Exception 当查询过程中发生错误时。
    */
   public Collection findByConditions(String aConditions, int aPageNo, int anRowsPerPage) throws Exception {
      StringBuffer strSQLBuffer = new StringBuffer(200);
      strSQLBuffer.append("SELECT ");
      strSQLBuffer.append("ReendorNo,");
      strSQLBuffer.append("RepolicyNo,");
      strSQLBuffer.append("ReinsMode,");
      strSQLBuffer.append("TreatyNo,");
      strSQLBuffer.append("SectionNo,");
      strSQLBuffer.append("ShareRate,");
      strSQLBuffer.append("Currency,");
      strSQLBuffer.append("Amount,");
      strSQLBuffer.append("Premium,");
      strSQLBuffer.append("Flag,");
      strSQLBuffer.append("AmountChg,");
      strSQLBuffer.append("PremiumChg,");
      strSQLBuffer.append("BelongType,");
      strSQLBuffer.append("noTaxPremium,");
      strSQLBuffer.append("taxFlag,");
      strSQLBuffer.append("vatTaxRate,");
      strSQLBuffer.append("taxFee,");
      strSQLBuffer.append("chgNoTaxPremium,");
      strSQLBuffer.append("chgtaxFee ");
      // aConditions is appended exactly as given right after WHERE, so the caller must pass a
      // complete SQL predicate, for example 1=1 to match every row.
      strSQLBuffer.append("FROM FpoAbstract WHERE ").append(aConditions);

      if (logger.isDebugEnabled()) {
         logger.debug(strSQLBuffer.toString());
      }

      // This query runs as plain SQL text, not a prepared statement, because the predicate arrives
      // as a finished string.
      ResultSet rs = dbManager.executeQuery(strSQLBuffer.toString());
      int skipped = 0;
      // For pages after the first, the row offset anRowsPerPage*(aPageNo-1) is passed to
      // dbManager.locate. With 10 rows per page and page 3, the offset is 20. Pages 0 and 1 start
      // at the first row.
      if (aPageNo>1) { dbManager.locate(rs,anRowsPerPage*(aPageNo-1)); }

      // A negative anRowsPerPage makes this ArrayList constructor throw IllegalArgumentException.
      // The no-paging overload passes 0, which is accepted.
      Collection coll = new ArrayList(anRowsPerPage);
      FpoAbstractDto aFpoAbstractDto = null;
      while (rs.next()) {
         // skipped counts the rows read in this call, not rows skipped. With 10 rows per page,
         // reading the 11th row makes it 11, the loop stops, and at most 10 DTOs are returned.
         // When aPageNo is 0 or less, the check is off and every remaining row is collected.
         skipped ++;
         if (aPageNo > 0 && skipped > anRowsPerPage) {
            break;
         }
         aFpoAbstractDto = new FpoAbstractDto();
         // Result indexes 1 to 19 map to the DTO setters in the same order as findByPrimaryKey.
         aFpoAbstractDto.setReendorNo(dbManager.getString(rs, 1));
         aFpoAbstractDto.setRepolicyNo(dbManager.getString(rs, 2));
         aFpoAbstractDto.setReinsMode(dbManager.getString(rs, 3));
         aFpoAbstractDto.setTreatyNo(dbManager.getString(rs, 4));
         aFpoAbstractDto.setSectionNo(dbManager.getString(rs, 5));
         aFpoAbstractDto.setShareRate(dbManager.getDouble(rs, 6));
         aFpoAbstractDto.setCurrency(dbManager.getString(rs, 7));
         aFpoAbstractDto.setAmount(dbManager.getDouble(rs, 8));
         aFpoAbstractDto.setPremium(dbManager.getDouble(rs, 9));
         aFpoAbstractDto.setFlag(dbManager.getString(rs, 10));
         aFpoAbstractDto.setAmountChg(dbManager.getDouble(rs, 11));
         aFpoAbstractDto.setPremiumChg(dbManager.getDouble(rs, 12));
         aFpoAbstractDto.setBelongType(dbManager.getString(rs, 13));
         aFpoAbstractDto.setNoTaxPremium(dbManager.getDouble(rs, 14));
         aFpoAbstractDto.setTaxFlag(dbManager.getString(rs, 15));
         aFpoAbstractDto.setVatTaxRate(dbManager.getDouble(rs, 16));
         aFpoAbstractDto.setTaxFee(dbManager.getDouble(rs, 17));
         aFpoAbstractDto.setChgNoTaxPremium(dbManager.getDouble(rs, 18));
         aFpoAbstractDto.setChgTaxFee(dbManager.getDouble(rs, 19));
         coll.add(aFpoAbstractDto);
      }
      rs.close();
      return coll;
   }

   /**
    * 根据查询条件从表FpoAbstract中查找符合条件的全部记录，并封装为DTO返回。
    * @param aConditions 查询条件。
    * @return Collection 封装成FpoAbstractDto的记录的集合。
    * @exception Exception 当查询过程中发生错误时。
    */
   public Collection findByConditions(String aConditions) throws Exception {
      // Passing page 0 turns paging off, so every matching row is returned. Row count 0 gives the
      // list an initial capacity of zero, which it grows past as rows are added.
      return findByConditions(aConditions, 0, 0);
   }

   /**
    * 根据查询条件删除表FpoAbstract中的记录。
    * @param aConditions 查询条件。
    * @return int 影响的记录的数量。
    * @exception Exception 查询过程中发生错误时。
    */
   public int deleteByConditions(String aConditions) throws Exception {
      StringBuffer strSQLBuffer = new StringBuffer(100);
      // As in findByConditions, the predicate is inserted into the SQL text exactly as given.
      strSQLBuffer.append("DELETE FROM FpoAbstract WHERE ").append(aConditions);
      if (logger.isDebugEnabled()) {
         logger.debug(strSQLBuffer.toString());
      }
      // The returned count is the number of rows the manager reports as affected by the delete.
      int count = dbManager.executeUpdate(strSQLBuffer.toString());
      return count;
   }

   /**
    * 根据查询条件从FpoAbstract表中获取记录的数量。
    * @param aConditions 查询条件。
    * @return int 记录的数量。
    * @exception Exception 查询过程中发生错误时。
    */
   public int getCount(String aConditions) throws Exception {
      // count starts at -1, but it is always replaced by the value read from the result before it
      // is returned.
      int count = -1;
      StringBuffer strSQLBuffer = new StringBuffer(100);
      strSQLBuffer.append("SELECT count(*) FROM FpoAbstract WHERE ").append(aConditions);
      if (logger.isDebugEnabled()) {
         logger.debug(strSQLBuffer.toString());
      }
      ResultSet rs = dbManager.executeQuery(strSQLBuffer.toString());
      // A count(*) query returns a single row, so the cursor is advanced once and column 1 is read
      // without checking whether next() returned true.
      rs.next();
      count = dbManager.getInt(rs, 1);
      rs.close();
      return count;
   }
}
