/*
 * Maps rows of the PrpDReinsRelate table to and from PrpDReinsRelateDto objects through one shared
 * DBManager. Each row pairs a ReinsCode with an UpperReinsCode, and together those two codes form
 * the key. Methods that work by key bind both codes as placeholders, after prepareStatement and
 * before executing; that order must hold because the binds apply to the last prepared statement.
 * Condition-based find, delete and count paste the caller's text after "Where" and run it
 * directly. All four columns are read and written as strings.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpDReinsRelateBase {
  //数据库管理类
  protected DBManager dbManager=null;
  private static Logger logger = Logger.getLogger(DBPrpDReinsRelateBase.class);

  public DBPrpDReinsRelateBase(DBManager dbManager){
      this.dbManager=dbManager;
  }

  /**
  * 插入一条PrpDReinsRelate记录
  * @param prpDReinsRelateDto
  * @throws Exception
  */
  public void insert(PrpDReinsRelateDto prpDReinsRelateDto)
      throws Exception {

       // The column order sets the placeholder positions: ReinsCode is 1, UpperReinsCode 2,
       // ValidStatus 3 and Flag 4.
       String mainStatement = " Insert Into PrpDReinsRelate ( ReinsCode, UpperReinsCode, ValidStatus, Flag)";
       //占位符
       String  statement = mainStatement + " values(?,?,?,?)";

       // The text with literal values is built only for debug logging and is never executed.
       if (logger.isDebugEnabled()) {
           String debugStatement = mainStatement + " values("
               + "'" +prpDReinsRelateDto.getReinsCode()+"',"
                 +"'" +prpDReinsRelateDto.getUpperReinsCode()+"',"
                 +"'" +prpDReinsRelateDto.getValidStatus()+"',"
                 +"'" +prpDReinsRelateDto.getFlag()+"')";
           logger.debug(debugStatement);
       }

       dbManager.prepareStatement(statement);

      dbManager.setString(1, prpDReinsRelateDto.getReinsCode());
      dbManager.setString(2, prpDReinsRelateDto.getUpperReinsCode());
      dbManager.setString(3, prpDReinsRelateDto.getValidStatus());
      dbManager.setString(4, prpDReinsRelateDto.getFlag());

      dbManager.executePreparedUpdate();
      logger.info("DBPrpDReinsRelateBase.insert() success!");

  }

  /**
  * 插入集合记录PrpDReinsRelate
  * @param prpDReinsRelateColl
  * @throws Exception
  */
  public void insertAll(Collection prpDReinsRelateColl)
      throws Exception {

      // Calls insert once per element, in iteration order. An empty collection does nothing. An
      // element that is not a PrpDReinsRelateDto throws ClassCastException after earlier rows were
      // written, and this method does not undo them.
      Iterator iterator = prpDReinsRelateColl.iterator();
      while (iterator.hasNext()) {
          PrpDReinsRelateDto prpDReinsRelateDto = (PrpDReinsRelateDto) iterator.next();
          this.insert(prpDReinsRelateDto);
      }
  }

  /**
   * 根据主键删除PrpDReinsRelate记录
  * @param sReinsCode
  * @param sUpperReinsCode
  * @throws Exception
   */
  public void delete(String sReinsCode, String sUpperReinsCode) throws Exception {

      //占位符
      String  statement = " Delete From PrpDReinsRelate Where  ReinsCode = ? And  UpperReinsCode = ?";

      if (logger.isDebugEnabled()) {

      String debugStatement = "Delete From PrpDReinsRelate Where " +
                              " ReinsCode = '" +sReinsCode+"' And "+" UpperReinsCode = '" +sUpperReinsCode+"'";

          logger.debug(debugStatement);
      }

      // A row is removed only when both ReinsCode and UpperReinsCode match. The affected count is
      // not read, so a miss is not reported.
      dbManager.prepareStatement(statement);

      dbManager.setString(1, sReinsCode);
      dbManager.setString(2, sUpperReinsCode);

      dbManager.executePreparedUpdate();
      logger.info("DBPrpDReinsRelateBase.delete() success!");
  }


  /**
   * 更新PrpDReinsRelate记录
  * @param prpDReinsRelateDto
  * @throws Exception
   */
  public void update(PrpDReinsRelateDto prpDReinsRelateDto)
      throws Exception {

       //占位符
       String  statement = " Update PrpDReinsRelate Set ValidStatus = ?, Flag = ? Where  ReinsCode = ? And  UpperReinsCode = ?";

       if (logger.isDebugEnabled()) {

        String debugStatement = "Update PrpDReinsRelate Set "
                                +" ReinsCode = '" +prpDReinsRelateDto.getReinsCode()+"',"
                                +" UpperReinsCode = '" +prpDReinsRelateDto.getUpperReinsCode()+"',"
                                +" ValidStatus = '" +prpDReinsRelateDto.getValidStatus()+"',"
                                +" Flag = '" +prpDReinsRelateDto.getFlag()+"'"
                                +" Where "
                                +" ReinsCode = '" +prpDReinsRelateDto.getReinsCode()+"' And "
                                +" UpperReinsCode = '" +prpDReinsRelateDto.getUpperReinsCode()+"'";
           logger.debug(debugStatement);
       }

      dbManager.prepareStatement( statement);

      // Only ValidStatus and Flag are written. The two key columns are bound at 3 and 4 in the
      // Where clause, so changing a relation's codes takes a delete followed by an insert.
      dbManager.setString(1, prpDReinsRelateDto.getValidStatus());
      dbManager.setString(2, prpDReinsRelateDto.getFlag());
      dbManager.setString(3, prpDReinsRelateDto.getReinsCode());
      dbManager.setString(4, prpDReinsRelateDto.getUpperReinsCode());


      dbManager.executePreparedUpdate();
      logger.info("DBPrpDReinsRelateBase.update() success!");

  }

  /**
   * 根据主键查询返回PrpDReinsRelate记录
  * @param sReinsCode
  * @param sUpperReinsCode
  * @throws Exception
   */
   public PrpDReinsRelateDto findByPrimaryKey(String sReinsCode, String sUpperReinsCode) throws Exception {

       String mainStatement = " Select ReinsCode, UpperReinsCode, ValidStatus, Flag From PrpDReinsRelate";

       //占位符
       String  statement = mainStatement + " Where " +" ReinsCode = ? And " +" UpperReinsCode = ?";

       // Stays null when no row matches both codes, so a missing pair gives the caller null rather
       // than an exception.
       PrpDReinsRelateDto prpDReinsRelateDto = null;

       if (logger.isDebugEnabled()) {
           String debugStatement = mainStatement + " Where "
                          +" ReinsCode = '" +sReinsCode+"' And "
                                                 +" UpperReinsCode = '" +sUpperReinsCode+"'";
           logger.debug(debugStatement);
       }

       dbManager.prepareStatement(statement);

       dbManager.setString(1, sReinsCode);
       dbManager.setString(2, sUpperReinsCode);

       ResultSet resultSet = dbManager.executePreparedQuery();

       // Only the first row is read, since the pair of codes is the key.
       if (resultSet.next()) {
           prpDReinsRelateDto = new PrpDReinsRelateDto();

           prpDReinsRelateDto.setReinsCode(dbManager.getString(resultSet,1));
           prpDReinsRelateDto.setUpperReinsCode(dbManager.getString(resultSet,2));
           prpDReinsRelateDto.setValidStatus(dbManager.getString(resultSet,3));
           prpDReinsRelateDto.setFlag(dbManager.getString(resultSet,4));

       }

       resultSet.close();
       logger.info("DBPrpDReinsRelateBase.findByPrimaryKey() success!");

       return prpDReinsRelateDto;
   }


   /**
    * 根据定制条件，返回多条PrpDReinsRelate记录
   * @param conditions
   * @param pageno(需要返回的页面)
   * @param pagecount(每一页记录数)
   * @throws Exception
    */
   public Collection findByConditions(String conditions, int pageno, int pagecount ) throws Exception {

       String  statement = "Select ReinsCode, UpperReinsCode, ValidStatus, Flag From PrpDReinsRelate Where " + conditions;
       logger.debug(statement);
       Collection collection = new ArrayList();
       PrpDReinsRelateDto prpDReinsRelateDto = null;

       ResultSet resultSet = dbManager.executeQuery(statement);
       int tempPageNo = 0;

       // For pageno 2 and pagecount 50, locate is given 50*(2-1)=50, the rows on page 1, and the
       // loop then takes up to 50 more. Pages 0 and 1 skip nothing.
       if (pageno >1 ) { // pegeno在大于1的情况下才启用游标
           dbManager.locate(resultSet, pagecount*(pageno-1));
       }

       while (resultSet.next()) {

           tempPageNo++;

           // The row that pushes tempPageNo past pagecount is fetched but dropped, and the loop
           // ends. A pageno of 0 or less removes the limit and returns every remaining row.
           if ((pageno > 0) && (tempPageNo > pagecount)) {
               break;
           }

           prpDReinsRelateDto = new PrpDReinsRelateDto();

           prpDReinsRelateDto.setReinsCode(dbManager.getString(resultSet,1));
           prpDReinsRelateDto.setUpperReinsCode(dbManager.getString(resultSet,2));
           prpDReinsRelateDto.setValidStatus(dbManager.getString(resultSet,3));
           prpDReinsRelateDto.setFlag(dbManager.getString(resultSet,4));

           collection.add(prpDReinsRelateDto);
       }

       resultSet.close();
       logger.info("DBPrpDReinsRelateBase.findByConditions() success!");

       return collection;
   }

   /**
    * 根据定制条件，返回多条PrpDReinsRelate记录
   * @param conditions
   * @throws Exception
    */
   public Collection findByConditions(String conditions) throws Exception {
     // A pageno of 0 turns off both the skip and the limit, so every matching row is returned.
     return findByConditions(conditions, 0, 0);
   }

   /**
    * 根据条件删除PrpDReinsRelate记录
   * @param conditions
   * @throws Exception
    */
   public int deleteByConditions(String conditions) throws Exception {

       String  statement = "Delete From PrpDReinsRelate Where " + conditions;
       logger.debug(statement);

       // conditions is used verbatim as the Where predicate, and the number of rows deleted is
       // returned.
       int count = dbManager.executeUpdate(statement);

       logger.info("DBPrpDReinsRelateBase.deleteByConditions() success!");

       return count;
   }

   /**
    * 根据条件返回PrpDReinsRelate记录个数
   * @param conditions
   * @throws Exception
    */
   public int getCount(String conditions) throws Exception {

     int count = -1;

     String  statement = "Select count(*) from PrpDReinsRelate Where " + conditions;
     logger.debug(statement);

     ResultSet resultSet = dbManager.executeQuery(statement);

     // count(*) always returns a single row, so next() is called without checking its result
     // before reading column 1.
     resultSet.next();

     count = dbManager.getInt(resultSet,1);

     resultSet.close();
     logger.info("DBPrpDReinsRelateBase.getCount() success!");

     return count;
   }
}
