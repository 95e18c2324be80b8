/*
 * Maps rows of table FcoPlane to and from FcoPlaneDto objects through one shared DBManager:
 * insert, update, delete and lookup by the key pair NoticeNo and PlaneNo, plus condition-driven
 * query, count and delete. Each keyed method follows the same order: build the SQL with ?
 * placeholders, optionally log a readable copy, call prepareStatement, bind every parameter by
 * position, then execute. The 25 columns always appear in one fixed order, and the parameter and
 * result-set indices depend on that order. The condition-driven methods instead run plain SQL text
 * with the caller's predicate appended after Where.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoPlaneDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 海外承保标的-飞机</p>
 */
public class DBFcoPlaneBase {

	/**
	 *使用的数据库连接对象
	 */
    protected DBManager dbManager = null;

    /**
     * 此类的日志记录器
     */
    private static Logger logger=Logger.getLogger(DBFcoPlaneBase.class);

    /**
     * 构造函数
     * @param dbManager DBManager
     */
    public DBFcoPlaneBase(DBManager dbManager) {
        // The manager passed in is kept and used by every method. Each method prepares its own
        // statement on it before binding, so calls on one instance must not interleave.
        this.dbManager = dbManager;
    }

    /**
     * 在表FcoPlane中插入一条记录
     * @param fcoPlaneDto 数据传输对象
     * @throws Exception
     */
    public void insert(FcoPlaneDto fcoPlaneDto) throws Exception{

        // The column order here fixes the meaning of the 25 placeholders, which are bound by index
        // 1 to 25 below. Adding or moving a column means changing this list, the placeholder count
        // and every index after it.
        String mainStatement = " Insert Into FcoPlane ( NoticeNo, PolicyNo, SerialNo, PlaneNo, PlaneType, MakeYear, SeatCount, FlyRange, RiskCode, PassengerFlux, GoodsFlux, MaxPlaneValue, AverageValue, TowerH, TowerW, TowerL, PlaneUsage, PeriodFlag, LeaseMode, StartDate, EndDate, Remarks, RecoverFlag, ValidFlag, Flag)";
        String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The quoted copy is built only when debug logging is on, so the long concatenation costs
        // nothing otherwise. It is only written to the log; the values sent to the database are
        // the bound parameters.
        if (logger.isDebugEnabled()) {
        String debugStatement = mainStatement + " values(" +
      "'" + fcoPlaneDto.getNoticeNo() + "'," +
      "'" + fcoPlaneDto.getPolicyNo() + "'," +
      "'" + fcoPlaneDto.getSerialNo() + "'," +
      "'" + fcoPlaneDto.getPlaneNo() + "'," +
      "'" + fcoPlaneDto.getPlaneType() + "'," +
      "'" + fcoPlaneDto.getMakeYear() + "'," +
      "'" + fcoPlaneDto.getSeatCount() + "'," +
      "'" + fcoPlaneDto.getFlyRange() + "'," +
      "'" + fcoPlaneDto.getRiskCode() + "'," +
      "'" + fcoPlaneDto.getPassengerFlux() + "'," +
      "'" + fcoPlaneDto.getGoodsFlux() + "'," +
      "'" + fcoPlaneDto.getMaxPlaneValue() + "'," +
      "'" + fcoPlaneDto.getAverageValue() + "'," +
      "'" + fcoPlaneDto.getTowerH() + "'," +
      "'" + fcoPlaneDto.getTowerW() + "'," +
      "'" + fcoPlaneDto.getTowerL() + "'," +
      "'" + fcoPlaneDto.getPlaneUsage() + "'," +
      "'" + fcoPlaneDto.getPeriodFlag() + "'," +
      "'" + fcoPlaneDto.getLeaseMode() + "'," +
      "'" + fcoPlaneDto.getStartDate() + "'," +
      "'" + fcoPlaneDto.getEndDate() + "'," +
      "'" + fcoPlaneDto.getRemarks() + "'," +
      "'" + fcoPlaneDto.getRecoverFlag() + "'," +
      "'" + fcoPlaneDto.getValidFlag() + "'," +
      "'" + fcoPlaneDto.getFlag() + "')";

          logger.debug(debugStatement);
        }
        // The statement must be prepared before any setXxx call, because the setters bind into
        // whatever statement was prepared last.
        dbManager.prepareStatement(statement);

        dbManager.setString(1, fcoPlaneDto.getNoticeNo());
        dbManager.setString(2, fcoPlaneDto.getPolicyNo());
        // SerialNo, SeatCount, MaxPlaneValue, AverageValue and the three Tower values are bound
        // with setDouble, following the DTO getter types. All other columns except the two dates
        // are bound as strings.
        dbManager.setDouble(3, fcoPlaneDto.getSerialNo());
        dbManager.setString(4, fcoPlaneDto.getPlaneNo());
        dbManager.setString(5, fcoPlaneDto.getPlaneType());
        dbManager.setString(6, fcoPlaneDto.getMakeYear());
        dbManager.setDouble(7, fcoPlaneDto.getSeatCount());
        dbManager.setString(8, fcoPlaneDto.getFlyRange());
        dbManager.setString(9, fcoPlaneDto.getRiskCode());
        dbManager.setString(10, fcoPlaneDto.getPassengerFlux());
        dbManager.setString(11, fcoPlaneDto.getGoodsFlux());
        dbManager.setDouble(12, fcoPlaneDto.getMaxPlaneValue());
        dbManager.setDouble(13, fcoPlaneDto.getAverageValue());
        dbManager.setDouble(14, fcoPlaneDto.getTowerH());
        dbManager.setDouble(15, fcoPlaneDto.getTowerW());
        dbManager.setDouble(16, fcoPlaneDto.getTowerL());
        dbManager.setString(17, fcoPlaneDto.getPlaneUsage());
        dbManager.setString(18, fcoPlaneDto.getPeriodFlag());
        dbManager.setString(19, fcoPlaneDto.getLeaseMode());
        // The two date columns are bound with setDateTime, at positions 20 and 21, to match
        // StartDate and EndDate in the column list.
        dbManager.setDateTime(20, fcoPlaneDto.getStartDate());
        dbManager.setDateTime(21, fcoPlaneDto.getEndDate());
        dbManager.setString(22, fcoPlaneDto.getRemarks());
        dbManager.setString(23, fcoPlaneDto.getRecoverFlag());
        dbManager.setString(24, fcoPlaneDto.getValidFlag());
        dbManager.setString(25, fcoPlaneDto.getFlag());

        // Runs the insert. Any exception goes straight to the caller, so the success line below is
        // logged only when the row was written.
        dbManager.executePreparedUpdate();
        logger.info("DBFcoPlaneBase.insert() success!");
    }

    /**
     * 在表FcoPlane中插入多条记录
     * @param collection Collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception{

        // Each element is cast to FcoPlaneDto, so any other element type throws
        // ClassCastException. An empty collection runs no statement. Rows are inserted one at a
        // time, and the first failure stops the loop after the earlier rows have already been
        // executed.
        Iterator i = collection.iterator();
        while(i.hasNext()){
            FcoPlaneDto fcoPlaneDto = (FcoPlaneDto)i.next();
            insert(fcoPlaneDto);
        }
    }

    /**
     * 删除一条记录(NoticeNo, PlaneNo)
     * @param noticeNo java.lang.String
     * @param planeNo java.lang.String
     * @throws Exception
     */
    public void	delete(String noticeNo, String planeNo) throws Exception{
        // Deletes by the pair NoticeNo and PlaneNo, the same pair used as the key by update and
        // findByPrimaryKey. If no row matches, nothing is deleted and no error is raised.
        String statement = " Delete From FcoPlane Where " + " NoticeNo = ? And " + " PlaneNo = ?";

        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FcoPlane Where "
                                  + " NoticeNo = '" + noticeNo
                                  + "' And "
                                  + " PlaneNo = '" + planeNo + "'";
            logger.debug(debugStatement);
        }
        // The delete follows the same order as insert: prepare, bind the key values at 1 and 2,
        // then execute.
        dbManager.prepareStatement(statement);

        dbManager.setString(1, noticeNo);
        dbManager.setString(2, planeNo);

        dbManager.executePreparedUpdate();
        logger.info("DBFcoPlaneBase.delete() success!");
    }

    /**
     * 对一个数据传输对象中的数据在数据库中进行更新
     * @param fcoPlaneDto 数据传输对象
     * @throws Exception
     */
    public void	update(FcoPlaneDto fcoPlaneDto) throws Exception{
        // Every non-key column is overwritten from the DTO, so fields left unset in the DTO are
        // written as whatever the getters return. The key columns appear only in the Where clause
        // and are bound last, at 24 and 25.
        String statement = " Update FcoPlane Set " +
                           "PolicyNo = ?, " +
                           "SerialNo = ?, " +
                           "PlaneType = ?, " +
                           "MakeYear = ?, " +
                           "SeatCount = ?, " +
                           "FlyRange = ?, " +
                           "RiskCode = ?, " +
                           "PassengerFlux = ?, " +
                           "GoodsFlux = ?, " +
                           "MaxPlaneValue = ?, " +
                           "AverageValue = ?, " +
                           "TowerH = ?, " +
                           "TowerW = ?, " +
                           "TowerL = ?, " +
                           "PlaneUsage = ?, " +
                           "PeriodFlag = ?, " +
                           "LeaseMode = ?, " +
                           "StartDate = ?, " +
                           "EndDate = ?, " +
                           "Remarks = ?, " +
                           "RecoverFlag = ?, " +
                           "ValidFlag = ?, " +
                           "Flag = ? " +
                           "Where " + " NoticeNo = ? And " + " PlaneNo = ?";

        // This log text is built only at debug level and is never executed. Its Set list also
        // names NoticeNo and PlaneNo, which the prepared statement does not set.
        if (logger.isDebugEnabled()) {
            String debugStatement =  "Update FcoPlane Set " +
                " NoticeNo = '" + fcoPlaneDto.getNoticeNo() + "'," +
                " PolicyNo = '" + fcoPlaneDto.getPolicyNo() + "'," +
                " SerialNo = '" + fcoPlaneDto.getSerialNo() + "'," +
                " PlaneNo = '" + fcoPlaneDto.getPlaneNo() + "'," +
                " PlaneType = '" + fcoPlaneDto.getPlaneType() + "'," +
                " MakeYear = '" + fcoPlaneDto.getMakeYear() + "'," +
                " SeatCount = '" + fcoPlaneDto.getSeatCount() + "'," +
                " FlyRange = '" + fcoPlaneDto.getFlyRange() + "'," +
                " RiskCode = '" + fcoPlaneDto.getRiskCode() + "'," +
                " PassengerFlux = '" + fcoPlaneDto.getPassengerFlux() + "'," +
                " GoodsFlux = '" + fcoPlaneDto.getGoodsFlux() + "'," +
                " MaxPlaneValue = '" + fcoPlaneDto.getMaxPlaneValue() + "'," +
                " AverageValue = '" + fcoPlaneDto.getAverageValue() + "'," +
                " TowerH = '" + fcoPlaneDto.getTowerH() + "'," +
                " TowerW = '" + fcoPlaneDto.getTowerW() + "'," +
                " TowerL = '" + fcoPlaneDto.getTowerL() + "'," +
                " PlaneUsage = '" + fcoPlaneDto.getPlaneUsage() + "'," +
                " PeriodFlag = '" + fcoPlaneDto.getPeriodFlag() + "'," +
                " LeaseMode = '" + fcoPlaneDto.getLeaseMode() + "'," +
                " StartDate = '" + fcoPlaneDto.getStartDate() + "'," +
                " EndDate = '" + fcoPlaneDto.getEndDate() + "'," +
                " Remarks = '" + fcoPlaneDto.getRemarks() + "'," +
                " RecoverFlag = '" + fcoPlaneDto.getRecoverFlag() + "'," +
                " ValidFlag = '" + fcoPlaneDto.getValidFlag() + "'," +
                " Flag = '" + fcoPlaneDto.getFlag() + "'" + " Where " +
                " NoticeNo = '" + fcoPlaneDto.getNoticeNo() + "' And " +
                " PlaneNo = '" + fcoPlaneDto.getPlaneNo() + "'";
                logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);

        // Indices are one lower than in insert, because NoticeNo and PlaneNo are left out of the
        // Set list. For example, PolicyNo is 1 here but 2 in insert, and Flag is 23 here but 25
        // there.
        dbManager.setString(1, fcoPlaneDto.getPolicyNo());
        dbManager.setDouble(2, fcoPlaneDto.getSerialNo());
        dbManager.setString(3, fcoPlaneDto.getPlaneType());
        dbManager.setString(4, fcoPlaneDto.getMakeYear());
        dbManager.setDouble(5, fcoPlaneDto.getSeatCount());
        dbManager.setString(6, fcoPlaneDto.getFlyRange());
        dbManager.setString(7, fcoPlaneDto.getRiskCode());
        dbManager.setString(8, fcoPlaneDto.getPassengerFlux());
        dbManager.setString(9, fcoPlaneDto.getGoodsFlux());
        dbManager.setDouble(10, fcoPlaneDto.getMaxPlaneValue());
        dbManager.setDouble(11, fcoPlaneDto.getAverageValue());
        dbManager.setDouble(12, fcoPlaneDto.getTowerH());
        dbManager.setDouble(13, fcoPlaneDto.getTowerW());
        dbManager.setDouble(14, fcoPlaneDto.getTowerL());
        dbManager.setString(15, fcoPlaneDto.getPlaneUsage());
        dbManager.setString(16, fcoPlaneDto.getPeriodFlag());
        dbManager.setString(17, fcoPlaneDto.getLeaseMode());
        dbManager.setDateTime(18, fcoPlaneDto.getStartDate());
        dbManager.setDateTime(19, fcoPlaneDto.getEndDate());
        dbManager.setString(20, fcoPlaneDto.getRemarks());
        dbManager.setString(21, fcoPlaneDto.getRecoverFlag());
        dbManager.setString(22, fcoPlaneDto.getValidFlag());
        dbManager.setString(23, fcoPlaneDto.getFlag());
        // The Where values come last because their placeholders follow all 23 Set placeholders in
        // the statement text.
        dbManager.setString(24, fcoPlaneDto.getNoticeNo());
        dbManager.setString(25, fcoPlaneDto.getPlaneNo());

        dbManager.executePreparedUpdate();
        logger.info("DBFcoPlaneBase.update() success!");
    }

    /**
     * 根据指定键值(NoticeNo, PlaneNo)取得表中的记录
     * @param noticeNo java.lang.String
     * @param planeNo java.lang.String
     * @return FcoPlaneDto FcoPlaneDto
     * @throws Exception
     */
    public FcoPlaneDto findByPrimaryKey(String noticeNo, String planeNo) throws Exception {
        // The select list uses the same column order as insert, so the read indices below match
        // the insert bind indices one for one.
        String mainStatement = " Select NoticeNo, PolicyNo, SerialNo, PlaneNo, PlaneType, MakeYear, SeatCount, FlyRange, RiskCode, PassengerFlux, GoodsFlux, MaxPlaneValue, AverageValue, TowerH, TowerW, TowerL, PlaneUsage, PeriodFlag, LeaseMode, StartDate, EndDate, Remarks, RecoverFlag, ValidFlag, Flag From FcoPlane";
        String statement = mainStatement + " Where " + " NoticeNo = ? And " + " PlaneNo = ?";

        // It stays null when no row matches, so callers must check for null rather than expect an
        // empty DTO.
        FcoPlaneDto fcoPlaneDto = null;
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where "
                                  + " NoticeNo = '" + noticeNo
                                  + "' And "
                                  + " PlaneNo = '" + planeNo + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);

        dbManager.setString(1, noticeNo);
        dbManager.setString(2, planeNo);

        ResultSet resultSet =  dbManager.executePreparedQuery();

        // Only the first row is read. The two key columns are expected to identify at most one
        // row.
        if (resultSet.next()) {
            fcoPlaneDto = new FcoPlaneDto();
            fcoPlaneDto.setNoticeNo(dbManager.getString(resultSet, 1));
            fcoPlaneDto.setPolicyNo(dbManager.getString(resultSet, 2));
            // Columns are read with getString, getDouble or getDateTime, mirroring the setter type
            // used for the same column in insert.
            fcoPlaneDto.setSerialNo(dbManager.getDouble(resultSet, 3));
            fcoPlaneDto.setPlaneNo(dbManager.getString(resultSet, 4));
            fcoPlaneDto.setPlaneType(dbManager.getString(resultSet, 5));
            fcoPlaneDto.setMakeYear(dbManager.getString(resultSet, 6));
            fcoPlaneDto.setSeatCount(dbManager.getDouble(resultSet, 7));
            fcoPlaneDto.setFlyRange(dbManager.getString(resultSet, 8));
            fcoPlaneDto.setRiskCode(dbManager.getString(resultSet, 9));
            fcoPlaneDto.setPassengerFlux(dbManager.getString(resultSet, 10));
            fcoPlaneDto.setGoodsFlux(dbManager.getString(resultSet, 11));
            fcoPlaneDto.setMaxPlaneValue(dbManager.getDouble(resultSet, 12));
            fcoPlaneDto.setAverageValue(dbManager.getDouble(resultSet, 13));
            fcoPlaneDto.setTowerH(dbManager.getDouble(resultSet, 14));
            fcoPlaneDto.setTowerW(dbManager.getDouble(resultSet, 15));
            fcoPlaneDto.setTowerL(dbManager.getDouble(resultSet, 16));
            fcoPlaneDto.setPlaneUsage(dbManager.getString(resultSet, 17));
            fcoPlaneDto.setPeriodFlag(dbManager.getString(resultSet, 18));
            fcoPlaneDto.setLeaseMode(dbManager.getString(resultSet, 19));
            // The dates are read with an extra leading argument, the same value for both date
            // columns here and in findByConditions.
            fcoPlaneDto.setStartDate(dbManager.getDateTime(resultSet, 13, 20));
            fcoPlaneDto.setEndDate(dbManager.getDateTime(resultSet, 13, 21));
            fcoPlaneDto.setRemarks(dbManager.getString(resultSet, 22));
            fcoPlaneDto.setRecoverFlag(dbManager.getString(resultSet, 23));
            fcoPlaneDto.setValidFlag(dbManager.getString(resultSet, 24));
            fcoPlaneDto.setFlag(dbManager.getString(resultSet, 25));
        }
        // The result set is closed before returning. If a read above throws, this line is never
        // reached.
        resultSet.close();
        logger.info("DBFcoPlaneBase.findByPrimaryKey() success!");
        return fcoPlaneDto;
    }

    /**
     * 根据指定条件取得一批记录
     * @param conditions 指定的条件
     * @param pageNo 需要获得的页面页码
     * @param rowsPerPage 每页的记录行数
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {

        // The conditions text is appended verbatim after Where, so it must be a complete SQL
        // predicate, such as "NoticeNo = 'A1'" or "1=1" to match every row. It is not bound as a
        // parameter.
        String statement = "Select NoticeNo, PolicyNo, SerialNo, PlaneNo, PlaneType, MakeYear, SeatCount, FlyRange, RiskCode, PassengerFlux, GoodsFlux, MaxPlaneValue, AverageValue, TowerH, TowerW, TowerL, PlaneUsage, PeriodFlag, LeaseMode, StartDate, EndDate, Remarks, RecoverFlag, ValidFlag, Flag From FcoPlane Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();

        FcoPlaneDto fcoPlaneDto = null;
        // Unlike the keyed methods, this runs unprepared SQL through executeQuery, so no setXxx
        // calls are involved.
        ResultSet resultSet = dbManager.executeQuery(statement);

        // count numbers the rows read after positioning and drives the page-size cut-off below.
        int count = 0;
        //Locate to the begin of the page
        if (pageNo > 1)
            dbManager.locate(resultSet, rowsPerPage * (pageNo-1));

        // Paging works in two steps. First, locate skips the earlier pages. Then the loop stops
        // once more than rowsPerPage rows have been counted. For example, pageNo 3 and rowsPerPage
        // 10 skip 20 rows; rows counted 1 to 10 are added, and the row counted 11 triggers the
        // break without being added. With pageNo 1 nothing is skipped but the limit applies. With
        // pageNo 0 there is neither a skip nor a limit.
        while(resultSet.next()){
            count++;
            if (pageNo > 0 && count > rowsPerPage)
                break;

            // A new DTO is created for every row, so the objects in the returned collection are
            // independent of one another.
            fcoPlaneDto = new FcoPlaneDto();
            fcoPlaneDto.setNoticeNo(dbManager.getString(resultSet, 1));
            fcoPlaneDto.setPolicyNo(dbManager.getString(resultSet, 2));
            fcoPlaneDto.setSerialNo(dbManager.getDouble(resultSet, 3));
            fcoPlaneDto.setPlaneNo(dbManager.getString(resultSet, 4));
            fcoPlaneDto.setPlaneType(dbManager.getString(resultSet, 5));
            fcoPlaneDto.setMakeYear(dbManager.getString(resultSet, 6));
            fcoPlaneDto.setSeatCount(dbManager.getDouble(resultSet, 7));
            fcoPlaneDto.setFlyRange(dbManager.getString(resultSet, 8));
            fcoPlaneDto.setRiskCode(dbManager.getString(resultSet, 9));
            fcoPlaneDto.setPassengerFlux(dbManager.getString(resultSet, 10));
            fcoPlaneDto.setGoodsFlux(dbManager.getString(resultSet, 11));
            fcoPlaneDto.setMaxPlaneValue(dbManager.getDouble(resultSet, 12));
            fcoPlaneDto.setAverageValue(dbManager.getDouble(resultSet, 13));
            fcoPlaneDto.setTowerH(dbManager.getDouble(resultSet, 14));
            fcoPlaneDto.setTowerW(dbManager.getDouble(resultSet, 15));
            fcoPlaneDto.setTowerL(dbManager.getDouble(resultSet, 16));
            fcoPlaneDto.setPlaneUsage(dbManager.getString(resultSet, 17));
            fcoPlaneDto.setPeriodFlag(dbManager.getString(resultSet, 18));
            fcoPlaneDto.setLeaseMode(dbManager.getString(resultSet, 19));
            fcoPlaneDto.setStartDate(dbManager.getDateTime(resultSet, 13, 20));
            fcoPlaneDto.setEndDate(dbManager.getDateTime(resultSet, 13, 21));
            fcoPlaneDto.setRemarks(dbManager.getString(resultSet, 22));
            fcoPlaneDto.setRecoverFlag(dbManager.getString(resultSet, 23));
            fcoPlaneDto.setValidFlag(dbManager.getString(resultSet, 24));
            fcoPlaneDto.setFlag(dbManager.getString(resultSet, 25));
            // Rows are added in the order the database returns them. If the predicate has no ORDER
            // BY, that order is whatever the database chooses.
            collection.add(fcoPlaneDto);
        }
        // An empty result still returns an empty ArrayList, never null.
        resultSet.close();
        logger.info("DBFcoPlaneBase.findByConditions() success!");
        return collection;
    }

    /**
     * 根据指定条件取得一批记录
     * @param conditions 指定的条件
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception{
        // Passing pageNo 0 turns off both the locate skip and the page-size break, so every
        // matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据指定条件删除一批记录
     * @param conditions 指定的条件
     * @return int 删除的记录行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {

        // Builds the delete the same way as findByConditions, so the same predicate text can be
        // used first to preview rows and then to delete them.
        String statement = "Delete From FcoPlane Where " + conditions;
        logger.debug(statement);
        int count = 0;
        // The returned count is the number of rows executeUpdate reports as deleted. It is 0 when
        // nothing matched.
        count = dbManager.executeUpdate(statement);
        logger.info("DBFcoPlaneBase.deleteByConditions() success!");
        return count;
    }

    /**
     * 取得指定条件中的记录行数
     * @param conditions 指定的条件
     * @return int
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {

        // The initial -1 is always overwritten or abandoned by an exception, so callers never see
        // it returned.
        int count = -1;

        String statement = "Select count(*) from FcoPlane Where " + conditions;
        logger.debug(statement);

        ResultSet resultSet = dbManager.executeQuery(statement);
        // A count(*) query without GROUP BY always yields exactly one row, so the result of next()
        // is not checked before reading column 1.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        logger.info("DBFcoPlaneBase.getCount() success!");
        return count;
    }
}
