/*
 * Maps rows of the PrpDPlane table to and from PrpDPlaneDto objects through one shared DBManager.
 * Insert, update, delete and lookup by key all use placeholders, and each follows the same order
 * on dbManager: prepareStatement, then bind parameters by position, then execute. Condition-based
 * find, delete and count paste the caller's text after "Where" and run it directly. Every column
 * is handled as a string except SeatCount, which goes through setDouble and getDouble. Column
 * positions in each statement must match the bind and read indexes used with it.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no state beyond the DBManager it is given, so all calls on one instance share that manager
 * and whichever statement it last prepared.
 */
public class DBPrpDPlaneBase {
  //数据库管理类
  protected DBManager dbManager=null;
  private static Logger logger = Logger.getLogger(DBPrpDPlaneBase.class);

  /**
   * The manager is stored as given; every method dereferences it, so a null here fails only on
   * first use.
   */
  public DBPrpDPlaneBase(DBManager dbManager){
      this.dbManager=dbManager;
  }

  /**
  * 插入一条PrpDPlane记录
  * @param prpDPlaneDto
  * @throws Exception
  */
  public void insert(PrpDPlaneDto prpDPlaneDto)
      throws Exception {

       // The column order here fixes placeholder positions 1 to 14, which the setString and
       // setDouble calls below follow.
       String mainStatement = " Insert Into PrpDPlane ( PlaneCode, PlaneType, PlaneNo, FleetName, Range, SeatCount, MakeYear, LeaseMode, PlaneUsage, Remarks, ValidStatus, OperatorCode, OperateDTime, Flag)";
       //占位符
       String  statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

       // The text with literal values is built only when debug logging is on, and it is only
       // logged; the statement that runs is the placeholder one.
       if (logger.isDebugEnabled()) {
           String debugStatement = mainStatement + " values("
               + "'" +prpDPlaneDto.getPlaneCode()+"',"
                 +"'" +prpDPlaneDto.getPlaneType()+"',"
                 +"'" +prpDPlaneDto.getPlaneNo()+"',"
                 +"'" +prpDPlaneDto.getFleetName()+"',"
                 +"'" +prpDPlaneDto.getRange()+"',"
                 +"'" +prpDPlaneDto.getSeatCount()+"',"
                 +"'" +prpDPlaneDto.getMakeYear()+"',"
                 +"'" +prpDPlaneDto.getLeaseMode()+"',"
                 +"'" +prpDPlaneDto.getPlaneUsage()+"',"
                 +"'" +prpDPlaneDto.getRemarks()+"',"
                 +"'" +prpDPlaneDto.getValidStatus()+"',"
                 +"'" +prpDPlaneDto.getOperatorCode()+"',"
                 +"'" +prpDPlaneDto.getOperateDTime()+"',"
                 +"'" +prpDPlaneDto.getFlag()+"')";
           logger.debug(debugStatement);
       }

       // The binding calls below apply to the statement prepared here, so they must come after it
       // and before executePreparedUpdate.
       dbManager.prepareStatement(statement);

      dbManager.setString(1, prpDPlaneDto.getPlaneCode());
      dbManager.setString(2, prpDPlaneDto.getPlaneType());
      dbManager.setString(3, prpDPlaneDto.getPlaneNo());
      dbManager.setString(4, prpDPlaneDto.getFleetName());
      dbManager.setString(5, prpDPlaneDto.getRange());
      // SeatCount is the one numeric column and is bound as a double; the other thirteen values go
      // as strings.
      dbManager.setDouble(6, prpDPlaneDto.getSeatCount());
      dbManager.setString(7, prpDPlaneDto.getMakeYear());
      dbManager.setString(8, prpDPlaneDto.getLeaseMode());
      dbManager.setString(9, prpDPlaneDto.getPlaneUsage());
      dbManager.setString(10, prpDPlaneDto.getRemarks());
      dbManager.setString(11, prpDPlaneDto.getValidStatus());
      dbManager.setString(12, prpDPlaneDto.getOperatorCode());
      dbManager.setString(13, prpDPlaneDto.getOperateDTime());
      dbManager.setString(14, prpDPlaneDto.getFlag());

      dbManager.executePreparedUpdate();
      logger.info("DBPrpDPlaneBase.insert() success!");

  }

  /**
  * 插入集合记录PrpDPlane
  * @param prpDPlaneColl
  * @throws Exception
  */
  public void insertAll(Collection prpDPlaneColl)
      throws Exception {

      // Inserts one row per element, in iteration order, each through insert. An empty collection
      // does nothing. An element that is not a PrpDPlaneDto throws ClassCastException after the
      // earlier elements were already inserted, and this method does not undo them.
      Iterator iterator = prpDPlaneColl.iterator();
      while (iterator.hasNext()) {
          PrpDPlaneDto prpDPlaneDto = (PrpDPlaneDto) iterator.next();
          this.insert(prpDPlaneDto);
      }
  }

  /**
   * 根据主键删除PrpDPlane记录
  * @param sPlaneCode
  * @throws Exception
   */
  public void delete(String sPlaneCode) throws Exception {

      //占位符
      String  statement = " Delete From PrpDPlane Where  PlaneCode = ?";

      if (logger.isDebugEnabled()) {

      String debugStatement = "Delete From PrpDPlane Where " +
                              " PlaneCode = '" +sPlaneCode+"'";
          logger.debug(debugStatement);
      }

      // Matches on PlaneCode alone. The affected count is never read, so this method does not
      // report a key that matched no row.
      dbManager.prepareStatement(statement);

      dbManager.setString(1, sPlaneCode);

      dbManager.executePreparedUpdate();

      logger.info("DBPrpDPlaneBase.delete() success!");
  }


  /**
   * 更新PrpDPlane记录
  * @param prpDPlaneDto
  * @throws Exception
   */
  public void update(PrpDPlaneDto prpDPlaneDto)
      throws Exception {

       //占位符
       String  statement = " Update PrpDPlane Set PlaneType = ?, PlaneNo = ?, FleetName = ?, Range = ?, SeatCount = ?, MakeYear = ?, LeaseMode = ?, PlaneUsage = ?, Remarks = ?, ValidStatus = ?, OperatorCode = ?, OperateDTime = ?, Flag = ? Where  PlaneCode = ?";

       if (logger.isDebugEnabled()) {

        String debugStatement = "Update PrpDPlane Set "
                                +" PlaneCode = '" +prpDPlaneDto.getPlaneCode()+"',"
                                +" PlaneType = '" +prpDPlaneDto.getPlaneType()+"',"
                                +" PlaneNo = '" +prpDPlaneDto.getPlaneNo()+"',"
                                +" FleetName = '" +prpDPlaneDto.getFleetName()+"',"
                                +" Range = '" +prpDPlaneDto.getRange()+"',"
                                +" SeatCount = '" +prpDPlaneDto.getSeatCount()+"',"
                                +" MakeYear = '" +prpDPlaneDto.getMakeYear()+"',"
                                +" LeaseMode = '" +prpDPlaneDto.getLeaseMode()+"',"
                                +" PlaneUsage = '" +prpDPlaneDto.getPlaneUsage()+"',"
                                +" Remarks = '" +prpDPlaneDto.getRemarks()+"',"
                                +" ValidStatus = '" +prpDPlaneDto.getValidStatus()+"',"
                                +" OperatorCode = '" +prpDPlaneDto.getOperatorCode()+"',"
                                +" OperateDTime = '" +prpDPlaneDto.getOperateDTime()+"',"
                                +" Flag = '" +prpDPlaneDto.getFlag()+"'"
                                +" Where "
                                +" PlaneCode = '" +prpDPlaneDto.getPlaneCode()+"'";
           logger.debug(debugStatement);
       }

      dbManager.prepareStatement( statement);

      // Positions follow the Set list, so PlaneType is 1 and SeatCount is 5. PlaneCode is bound
      // last, at 14, because it only selects the row in the Where clause and update never changes
      // it.
      dbManager.setString(1, prpDPlaneDto.getPlaneType());
      dbManager.setString(2, prpDPlaneDto.getPlaneNo());
      dbManager.setString(3, prpDPlaneDto.getFleetName());
      dbManager.setString(4, prpDPlaneDto.getRange());
      dbManager.setDouble(5, prpDPlaneDto.getSeatCount());
      dbManager.setString(6, prpDPlaneDto.getMakeYear());
      dbManager.setString(7, prpDPlaneDto.getLeaseMode());
      dbManager.setString(8, prpDPlaneDto.getPlaneUsage());
      dbManager.setString(9, prpDPlaneDto.getRemarks());
      dbManager.setString(10, prpDPlaneDto.getValidStatus());
      dbManager.setString(11, prpDPlaneDto.getOperatorCode());
      dbManager.setString(12, prpDPlaneDto.getOperateDTime());
      dbManager.setString(13, prpDPlaneDto.getFlag());
      dbManager.setString(14, prpDPlaneDto.getPlaneCode());


      // All thirteen non-key columns are overwritten from the DTO. A caller changing one field
      // must therefore start from a fully filled DTO, such as one returned by findByPrimaryKey.
      dbManager.executePreparedUpdate();

      logger.info("DBPrpDPlaneBase.update() success!");

  }

  /**
   * 根据主键查询返回PrpDPlane记录
  * @param sPlaneCode
  * @throws Exception
   */
   public PrpDPlaneDto findByPrimaryKey(String sPlaneCode) throws Exception {

       String mainStatement = " Select PlaneCode, PlaneType, PlaneNo, FleetName, Range, SeatCount, MakeYear, LeaseMode, PlaneUsage, Remarks, ValidStatus, OperatorCode, OperateDTime, Flag From PrpDPlane";

       //占位符
       String  statement = mainStatement + " Where " +" PlaneCode = ?";

       // Stays null when no row matches, so a missing key gives the caller null rather than an
       // exception.
       PrpDPlaneDto prpDPlaneDto = null;

       if (logger.isDebugEnabled()) {
           String debugStatement = mainStatement + " Where "
                          +" PlaneCode = '" +sPlaneCode+"'";
           logger.debug(debugStatement);
       }

       dbManager.prepareStatement(statement);

       dbManager.setString(1, sPlaneCode);
       ResultSet resultSet = dbManager.executePreparedQuery();

       // Only the first row is read; PlaneCode is the lookup key.
       if (resultSet.next()) {
           prpDPlaneDto = new PrpDPlaneDto();

           prpDPlaneDto.setPlaneCode(dbManager.getString(resultSet,1));
           prpDPlaneDto.setPlaneType(dbManager.getString(resultSet,2));
           prpDPlaneDto.setPlaneNo(dbManager.getString(resultSet,3));
           prpDPlaneDto.setFleetName(dbManager.getString(resultSet,4));
           prpDPlaneDto.setRange(dbManager.getString(resultSet,5));
           prpDPlaneDto.setSeatCount(dbManager.getDouble(resultSet,6));
           prpDPlaneDto.setMakeYear(dbManager.getString(resultSet,7));
           prpDPlaneDto.setLeaseMode(dbManager.getString(resultSet,8));
           prpDPlaneDto.setPlaneUsage(dbManager.getString(resultSet,9));
           prpDPlaneDto.setRemarks(dbManager.getString(resultSet,10));
           prpDPlaneDto.setValidStatus(dbManager.getString(resultSet,11));
           prpDPlaneDto.setOperatorCode(dbManager.getString(resultSet,12));
           prpDPlaneDto.setOperateDTime(dbManager.getString(resultSet,13));
           prpDPlaneDto.setFlag(dbManager.getString(resultSet,14));

       }

       resultSet.close();

       logger.info("DBPrpDPlaneBase.findByPrimaryKey() success!");

       return prpDPlaneDto;
   }


   /**
    * 根据定制条件，返回多条PrpDPlane记录
   * @param conditions
   * @param pageno(需要返回的页面)
   * @param pagecount(每一页记录数)
   * @throws Exception
    */
   public Collection findByConditions(String conditions, int pageno, int pagecount ) throws Exception {

       // conditions is appended after "Where" verbatim, so it must be a complete SQL predicate; to
       // select every row a caller can pass "1=1".
       String  statement = "Select PlaneCode, PlaneType, PlaneNo, FleetName, Range, SeatCount, MakeYear, LeaseMode, PlaneUsage, Remarks, ValidStatus, OperatorCode, OperateDTime, Flag From PrpDPlane Where " + conditions;
       logger.debug(statement);
       Collection collection = new ArrayList();
       PrpDPlaneDto prpDPlaneDto = null;

       ResultSet resultSet = dbManager.executeQuery(statement);
       int tempPageNo = 0;

       // Page numbers start at 1. For pageno 3 and pagecount 10, locate is given 10*(3-1)=20, the
       // number of rows on the earlier pages, and the loop below then takes up to 10 more. Pages 0
       // and 1 need no skip.
       if (pageno >1 ) { // pegeno在大于1的情况下才启用游标
           dbManager.locate(resultSet, pagecount*(pageno-1));
       }

       while (resultSet.next()) {

           tempPageNo++;

           // tempPageNo counts the rows read for this page. The row that pushes it past pagecount
           // is fetched but dropped, and the loop ends. A pageno of 0 or less turns the limit off
           // and returns every remaining row. A positive pageno with pagecount 0 returns nothing.
           if ((pageno > 0) && (tempPageNo > pagecount)) {
               break;
           }

           prpDPlaneDto = new PrpDPlaneDto();

           prpDPlaneDto.setPlaneCode(dbManager.getString(resultSet,1));
           prpDPlaneDto.setPlaneType(dbManager.getString(resultSet,2));
           prpDPlaneDto.setPlaneNo(dbManager.getString(resultSet,3));
           prpDPlaneDto.setFleetName(dbManager.getString(resultSet,4));
           prpDPlaneDto.setRange(dbManager.getString(resultSet,5));
           prpDPlaneDto.setSeatCount(dbManager.getDouble(resultSet,6));
           prpDPlaneDto.setMakeYear(dbManager.getString(resultSet,7));
           prpDPlaneDto.setLeaseMode(dbManager.getString(resultSet,8));
           prpDPlaneDto.setPlaneUsage(dbManager.getString(resultSet,9));
           prpDPlaneDto.setRemarks(dbManager.getString(resultSet,10));
           prpDPlaneDto.setValidStatus(dbManager.getString(resultSet,11));
           prpDPlaneDto.setOperatorCode(dbManager.getString(resultSet,12));
           prpDPlaneDto.setOperateDTime(dbManager.getString(resultSet,13));
           prpDPlaneDto.setFlag(dbManager.getString(resultSet,14));

           collection.add(prpDPlaneDto);
       }

       resultSet.close();

       logger.info("DBPrpDPlaneBase.findByConditions() success!");

       return collection;
   }

   /**
    * 根据定制条件，返回多条PrpDPlane记录
   * @param conditions
   * @throws Exception
    */
   public Collection findByConditions(String conditions) throws Exception {
     // A pageno of 0 disables both the skip and the row limit, so this returns every matching row.
     return findByConditions(conditions, 0, 0);
   }

   /**
    * 根据条件删除PrpDPlane记录
   * @param conditions
   * @throws Exception
    */
   public int deleteByConditions(String conditions) throws Exception {

       // Uses the same verbatim condition text as findByConditions and returns the row count that
       // executeUpdate reports.
       String  statement = "Delete From PrpDPlane Where " + conditions;
       logger.debug(statement);

       int count = dbManager.executeUpdate(statement);

       logger.info("DBPrpDPlaneBase.deleteByConditions() success!");

       return count;
   }

   /**
    * 根据条件返回PrpDPlane记录个数
   * @param conditions
   * @throws Exception
    */
   public int getCount(String conditions) throws Exception {

     int count = -1;

     // count(*) always yields exactly one row, which is why next() is called without checking its
     // result. The initial -1 is replaced whenever the query succeeds.
     String  statement = "Select count(*) from PrpDPlane Where " + conditions;
     logger.debug(statement);

     ResultSet resultSet = dbManager.executeQuery(statement);

     resultSet.next();

     count = dbManager.getInt(resultSet,1);

     resultSet.close();

     logger.info("DBPrpDPlaneBase.getCount() success!");

     return count;
   }
}
