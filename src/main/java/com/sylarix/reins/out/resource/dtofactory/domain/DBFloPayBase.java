/*
 * Maps rows of the FloPay table to FloPayDto objects and back, running every statement through the
 * DBManager passed to the constructor. Insert, update, delete and findByPrimaryKey each run one
 * prepared statement, and every call must follow the same order: prepareStatement, then the setX
 * binds by position, then execute. findByConditions, deleteByConditions and getCount instead
 * append the caller's text after "Where" and run it as plain SQL. When debug logging is on, each
 * method also logs a readable copy of its statement with the values quoted inline, but only the
 * parameterised form is executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state of its own beyond the shared dbManager, so every method depends on whatever
 * connection and transaction that manager carries at the time of the call.
 */
public class DBFloPayBase {
    /*
     * 接受从上层传过来的DBManager参数
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFloPayBase.class);

    /**
     * 默认构造函数
     * @param dbManager 数据库接口类
     */
    public DBFloPayBase(DBManager dbManager) {
        // The manager is stored without a null check, so a null argument only fails at the first
        // database call.
        this.dbManager = dbManager;
    }

    /**
     * 插入数据<br>
     * 根据对象FloPayDto 向数据库表FloPay 中插入一行数据。
     * @param dto FloPayDto
     * @throws Exception 执行过程发生的异常
     */
    public void insert(FloPayDto dto) throws Exception {
        // The 34 columns listed here fix the positions used by the setX calls below: ClaimNo is 1,
        // Amount is 20 and Flag is 34. Adding a column means changing this list, the placeholder
        // count and the bind indexes together.
        String mainStatement = " Insert Into FloPay ( ClaimNo, PayNo, CompensateNo, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, comName, UwYear, ReportDate, InsuredName, ItemName, StartDate, EndDate, DamageDate, DamageCode, DamageReason, Currency, Amount, SumClaim, OutStanding, SumPay, SumFee, PayDate, EndCaseFlag, EndCaseDate, Remarks, MakeComCode, CreaterCode, CreateDTime, UpdaterCode, UpdateDTime, Flag)";
        // There must be exactly one "?" per listed column, 34 in all, or the statement will not
        // match the binds.
        String statement = mainStatement
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The readable copy is built only when debug is enabled, so the 34-value concatenation
        // costs nothing otherwise. Every value is wrapped in quotes, including numbers and dates,
        // and null fields print as 'null'. The text is for reading and is never executed.
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " values(" + "'"
                    + dto.getClaimNo() + "'," + "'" + dto.getPayNo() + "',"
                    + "'" + dto.getCompensateNo() + "',"
                    + "'" + dto.getNoticeNo() + "'," + "'" + dto.getPolicyNo()
                    + "'," + "'" + dto.getClassCode() + "'," + "'"
                    + dto.getRiskCode() + "'," + "'" + dto.getComCode() + "',"
                    + "'" + dto.getComName() + "'," + "'" + dto.getUwYear()
                    + "'," + "'" + dto.getReportDate() + "'," + "'"
                    + dto.getInsuredName() + "'," + "'" + dto.getItemName()
                    + "'," + "'" + dto.getStartDate() + "'," + "'"
                    + dto.getEndDate() + "'," + "'" + dto.getDamageDate() + "',"
                    + "'" + dto.getDamageCode() + "'," + "'"
                    + dto.getDamageReason() + "'," + "'" + dto.getCurrency()
                    + "'," + "'" + dto.getAmount() + "'," + "'"
                    + dto.getSumClaim() + "'," + "'" + dto.getOutStanding()
                    + "'," + "'" + dto.getSumPay() + "'," + "'"
                    + dto.getSumFee() + "'," + "'" + dto.getPayDate() + "',"
                    + "'" + dto.getEndCaseFlag() + "'," + "'"
                    + dto.getEndCaseDate() + "'," + "'" + dto.getRemarks()
                    + "'," + "'" + dto.getMakeComCode() + "'," + "'"
                    + dto.getCreaterCode() + "'," + "'" + dto.getCreateDTime()
                    + "'," + "'" + dto.getUpdaterCode() + "'," + "'"
                    + dto.getUpdateDTime() + "'," + "'" + dto.getFlag() + "')";

            logger.debug(debugStatement);
        }

        // The binds must come after prepareStatement, because they apply to the statement the
        // manager has just prepared.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, dto.getClaimNo());
        dbManager.setString(2, dto.getPayNo());
        dbManager.setString(3, dto.getCompensateNo());
        dbManager.setString(4, dto.getNoticeNo());
        dbManager.setString(5, dto.getPolicyNo());
        dbManager.setString(6, dto.getClassCode());
        dbManager.setString(7, dto.getRiskCode());
        dbManager.setString(8, dto.getComCode());
        dbManager.setString(9, dto.getComName());
        dbManager.setString(10, dto.getUwYear());
        // Dates are bound with setDateTime at positions 11, 14–16, 25 and 27, and the five amounts
        // with setDouble at 20–24. CreateDTime and UpdateDTime are bound as plain strings at 31
        // and 33.
        dbManager.setDateTime(11, dto.getReportDate());
        dbManager.setString(12, dto.getInsuredName());
        dbManager.setString(13, dto.getItemName());
        dbManager.setDateTime(14, dto.getStartDate());
        dbManager.setDateTime(15, dto.getEndDate());
        dbManager.setDateTime(16, dto.getDamageDate());
        dbManager.setString(17, dto.getDamageCode());
        dbManager.setString(18, dto.getDamageReason());
        dbManager.setString(19, dto.getCurrency());
        dbManager.setDouble(20, dto.getAmount());
        dbManager.setDouble(21, dto.getSumClaim());
        dbManager.setDouble(22, dto.getOutStanding());
        dbManager.setDouble(23, dto.getSumPay());
        dbManager.setDouble(24, dto.getSumFee());
        dbManager.setDateTime(25, dto.getPayDate());
        dbManager.setString(26, dto.getEndCaseFlag());
        dbManager.setDateTime(27, dto.getEndCaseDate());
        dbManager.setString(28, dto.getRemarks());
        dbManager.setString(29, dto.getMakeComCode());
        dbManager.setString(30, dto.getCreaterCode());
        dbManager.setString(31, dto.getCreateDTime());
        dbManager.setString(32, dto.getUpdaterCode());
        dbManager.setString(33, dto.getUpdateDTime());
        dbManager.setString(34, dto.getFlag());

        // One row is written per call. The number of affected rows is not returned, so callers
        // learn of failure only through an exception.
        dbManager.executePreparedUpdate();
        logger.info("DBFloPayBase.insert() success!");
    }

    /**
     * 插入多条数据<br>
     * 根据对象FloPayDto 向数据库表FloPay 中插入多行数据。
     * @param col FloPayDto集合
     * @throws Exception 执行过程发生的异常
     */
    public void insertAll(java.util.Collection col) throws Exception {
        // Each element is cast to FloPayDto and inserted by its own statement in iteration order.
        // A non-FloPayDto element or a failing insert stops the loop, and the elements before it
        // have already been executed. An empty collection does nothing.
        for (Iterator i = col.iterator(); i.hasNext();) {
            FloPayDto dto = (FloPayDto) i.next();
            insert(dto);
        }
    }

    /**
     * 删除数据<br>
     * 根据主键在数据库表FloPay 中删除数据。
     * @param claimNo String
     * @throws Exception 执行过程发生的异常
     */
    public void delete(String claimNo) throws Exception {
        // The match is on ClaimNo only, so every row carrying that ClaimNo is removed.
        String statement = " Delete From FloPay Where  ClaimNo = ?";

        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FloPay Where  ClaimNo = '"
                    + claimNo + "'";

            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, claimNo);
        dbManager.executePreparedUpdate();
        logger.info("DBFloPayBase.delete() success!");
    }

    /**
     * 更新数据<br>
     * 根据对象FloPayDto 在数据库表FloPay 中更新一行数据。
     * @param dto FloPayDto
     * @throws Exception 执行过程发生的异常
     */
    public void update(FloPayDto dto) throws Exception {
        // ClaimNo is left out of the SET list and is used only in the WHERE clause, so this update
        // never changes a row's key. The other 33 columns are all overwritten, including with
        // nulls taken from unset DTO fields.
        String statement = " Update FloPay Set " + " PayNo = ?, "
                + " CompensateNo = ?, " + " NoticeNo = ?, "
                + " PolicyNo = ?, " + " ClassCode = ?, " + " RiskCode = ?, "
                + " ComCode = ?, " + " comName = ?, " + " UwYear = ?, "
                + " ReportDate = ?, " + " InsuredName = ?, "
                + " ItemName = ?, " + " StartDate = ?, " + " EndDate = ?, "
                + " DamageDate = ?, " + " DamageCode = ?, "
                + " DamageReason = ?, " + " Currency = ?, " + " Amount = ?, "
                + " SumClaim = ?, " + " OutStanding = ?, " + " SumPay = ?, "
                + " SumFee = ?, " + " PayDate = ?, " + " EndCaseFlag = ?, "
                + " EndCaseDate = ?, " + " Remarks = ?, "
                + " MakeComCode = ?, " + " CreaterCode = ?, "
                + " CreateDTime = ?, " + " UpdaterCode = ?, "
                + " UpdateDTime = ?, " + " Flag = ? " + " Where "
                + " ClaimNo = ?";

        if (logger.isDebugEnabled()) {
            String debugStatement = "Update FloPay Set " + " ClaimNo = '"
                    + dto.getClaimNo() + "'," + " PayNo = '" + dto.getPayNo()
                    + "'," + " CompensateNo = '"
                    + dto.getCompensateNo() + "'," + " NoticeNo = '"
                    + dto.getNoticeNo() + "'," + " PolicyNo = '"
                    + dto.getPolicyNo() + "'," + " ClassCode = '"
                    + dto.getClassCode() + "'," + " RiskCode = '"
                    + dto.getRiskCode() + "'," + " ComCode = '"
                    + dto.getComCode() + "'," + " comName = '"
                    + dto.getComName() + "'," + " UwYear = '"
                    + dto.getUwYear() + "'," + " ReportDate = '"
                    + dto.getReportDate() + "'," + " InsuredName = '"
                    + dto.getInsuredName() + "'," + " ItemName = '"
                    + dto.getItemName() + "'," + " StartDate = '"
                    + dto.getStartDate() + "'," + " EndDate = '"
                    + dto.getEndDate() + "'," + " DamageDate = '"
                    + dto.getDamageDate() + "'," + " DamageCode = '"
                    + dto.getDamageCode() + "'," + " DamageReason = '"
                    + dto.getDamageReason() + "'," + " Currency = '"
                    + dto.getCurrency() + "'," + " Amount = '" + dto.getAmount()
                    + "'," + " SumClaim = '" + dto.getSumClaim() + "',"
                    + " OutStanding = '" + dto.getOutStanding() + "',"
                    + " SumPay = '" + dto.getSumPay() + "'," + " SumFee = '"
                    + dto.getSumFee() + "'," + " PayDate = '" + dto.getPayDate()
                    + "'," + " EndCaseFlag = '" + dto.getEndCaseFlag() + "',"
                    + " EndCaseDate = '" + dto.getEndCaseDate() + "',"
                    + " Remarks = '" + dto.getRemarks() + "'," + " MakeComCode = '"
                    + dto.getMakeComCode() + "'," + " CreaterCode = '"
                    + dto.getCreaterCode() + "'," + " CreateDTime = '"
                    + dto.getCreateDTime() + "'," + " UpdaterCode = '"
                    + dto.getUpdaterCode() + "'," + " UpdateDTime = '"
                    + dto.getUpdateDTime() + "'," + " Flag = '" + dto.getFlag()
                    + "'" + " Where " + " ClaimNo = '" + dto.getClaimNo()
                    + "'";

            logger.debug(debugStatement);
        }

        // Binds 1–33 follow the SET order, which is shifted down by one from insert because
        // ClaimNo is missing: PayNo is 1 here but 2 in insert. ClaimNo is bound last, at 34, for
        // the WHERE clause.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, dto.getPayNo());
        dbManager.setString(2, dto.getCompensateNo());
        dbManager.setString(3, dto.getNoticeNo());
        dbManager.setString(4, dto.getPolicyNo());
        dbManager.setString(5, dto.getClassCode());
        dbManager.setString(6, dto.getRiskCode());
        dbManager.setString(7, dto.getComCode());
        dbManager.setString(8, dto.getComName());
        dbManager.setString(9, dto.getUwYear());
        dbManager.setDateTime(10, dto.getReportDate());
        dbManager.setString(11, dto.getInsuredName());
        dbManager.setString(12, dto.getItemName());
        dbManager.setDateTime(13, dto.getStartDate());
        dbManager.setDateTime(14, dto.getEndDate());
        dbManager.setDateTime(15, dto.getDamageDate());
        dbManager.setString(16, dto.getDamageCode());
        dbManager.setString(17, dto.getDamageReason());
        dbManager.setString(18, dto.getCurrency());
        dbManager.setDouble(19, dto.getAmount());
        dbManager.setDouble(20, dto.getSumClaim());
        dbManager.setDouble(21, dto.getOutStanding());
        dbManager.setDouble(22, dto.getSumPay());
        dbManager.setDouble(23, dto.getSumFee());
        dbManager.setDateTime(24, dto.getPayDate());
        dbManager.setString(25, dto.getEndCaseFlag());
        dbManager.setDateTime(26, dto.getEndCaseDate());
        dbManager.setString(27, dto.getRemarks());
        dbManager.setString(28, dto.getMakeComCode());
        dbManager.setString(29, dto.getCreaterCode());
        dbManager.setString(30, dto.getCreateDTime());
        dbManager.setString(31, dto.getUpdaterCode());
        dbManager.setString(32, dto.getUpdateDTime());
        dbManager.setString(33, dto.getFlag());
        dbManager.setString(34, dto.getClaimNo());
        dbManager.executePreparedUpdate();
        logger.info("DBFloPayBase.update() success!");
    }

    /**
     * 按照主键查询<br>
     * 根据对象主键，取得数据库表FloPay 中的记录。
     * @param claimNo String
     * @return dto FloPayDto
     * @throws Exception 执行过程发生的异常
     */
    public FloPayDto findByPrimaryKey(String claimNo) throws Exception {
        // The select list uses the same column order as insert, so the read indexes below match
        // the insert bind indexes: Amount is 20 in both.
        String mainStatement = " Select ClaimNo, PayNo, CompensateNo, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, comName, UwYear, ReportDate, InsuredName, ItemName, StartDate, EndDate, DamageDate, DamageCode, DamageReason, Currency, Amount, SumClaim, OutStanding, SumPay, SumFee, PayDate, EndCaseFlag, EndCaseDate, Remarks, MakeComCode, CreaterCode, CreateDTime, UpdaterCode, UpdateDTime, Flag From FloPay";

        String statement = mainStatement + " Where " + " ClaimNo = ?";

        // The result stays null unless a row is found, so callers must check for null rather than
        // expect an exception when the key is absent.
        FloPayDto dto = null;

        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where " + " ClaimNo = '"
                    + claimNo + "'";

            logger.debug(debugStatement);
        }

        dbManager.prepareStatement(statement);
        dbManager.setString(1, claimNo);

        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is read, and any further rows with the same ClaimNo are ignored.
        if (rs.next()) {
            dto = new FloPayDto();
            dto.setClaimNo(dbManager.getString(rs, 1));
            dto.setPayNo(dbManager.getString(rs, 2));
            dto.setCompensateNo(dbManager.getString(rs, 3));
            dto.setNoticeNo(dbManager.getString(rs, 4));
            dto.setPolicyNo(dbManager.getString(rs, 5));
            dto.setClassCode(dbManager.getString(rs, 6));
            dto.setRiskCode(dbManager.getString(rs, 7));
            dto.setComCode(dbManager.getString(rs, 8));
            dto.setComName(dbManager.getString(rs, 9));
            dto.setUwYear(dbManager.getString(rs, 10));
            // Date columns are read through getDateTime, passing the same extra first argument 13
            // every time. The column number is the last argument, here 11 for ReportDate.
            dto.setReportDate(dbManager.getDateTime(rs, 13, 11));
            dto.setInsuredName(dbManager.getString(rs, 12));
            dto.setItemName(dbManager.getString(rs, 13));
            dto.setStartDate(dbManager.getDateTime(rs, 13, 14));
            dto.setEndDate(dbManager.getDateTime(rs, 13, 15));
            dto.setDamageDate(dbManager.getDateTime(rs, 13, 16));
            dto.setDamageCode(dbManager.getString(rs, 17));
            dto.setDamageReason(dbManager.getString(rs, 18));
            dto.setCurrency(dbManager.getString(rs, 19));
            dto.setAmount(dbManager.getDouble(rs, 20));
            dto.setSumClaim(dbManager.getDouble(rs, 21));
            dto.setOutStanding(dbManager.getDouble(rs, 22));
            dto.setSumPay(dbManager.getDouble(rs, 23));
            dto.setSumFee(dbManager.getDouble(rs, 24));
            dto.setPayDate(dbManager.getDateTime(rs, 13, 25));
            dto.setEndCaseFlag(dbManager.getString(rs, 26));
            dto.setEndCaseDate(dbManager.getDateTime(rs, 13, 27));
            dto.setRemarks(dbManager.getString(rs, 28));
            dto.setMakeComCode(dbManager.getString(rs, 29));
            dto.setCreaterCode(dbManager.getString(rs, 30));
            dto.setCreateDTime(dbManager.getString(rs, 31));
            dto.setUpdaterCode(dbManager.getString(rs, 32));
            dto.setUpdateDTime(dbManager.getString(rs, 33));
            dto.setFlag(dbManager.getString(rs, 34));
        }

        // The result set is closed here on the normal path only; an exception while reading
        // returns before this line.
        rs.close();
        logger.info("DBFloPayBase.findByPrimaryKey() success!");
        return dto;
    }

    /**
     * 按照条件查询<br>
     * 根据条件在数据库表FloPay 查询数据。
     * @param conditions String
     * @param pageNo int
     * @param pageSize int
     * @return FloPayDto集合
     * @throws Exception 执行过程发生的异常
     */
    public Collection findByConditions(String conditions, int pageNo, int pageSize) throws
            Exception {
        // The conditions text is appended verbatim after "Where", so it must be a complete SQL
        // boolean expression (for example "ClaimNo = 'X'"). Passing "1=1" selects every row, and
        // an empty string leaves a dangling Where.
        String statement = "Select ClaimNo, PayNo, CompensateNo, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, comName, UwYear, ReportDate, InsuredName, ItemName, StartDate, EndDate, DamageDate, DamageCode, DamageReason, Currency, Amount, SumClaim, OutStanding, SumPay, SumFee, PayDate, EndCaseFlag, EndCaseDate, Remarks, MakeComCode, CreaterCode, CreateDTime, UpdaterCode, UpdateDTime, Flag From FloPay Where " +
                conditions;
        logger.debug(statement);

        Collection col = new ArrayList();
        FloPayDto dto = null;

        // Runs as a plain query, not a prepared one, so the conditions text supplies any literal
        // values itself.
        ResultSet rs = dbManager.executeQuery(statement);
        int number = 0;

        // For page 3 with pageSize 10, locate skips (3-1)*10 = 20 rows, and the loop then reads
        // rows 21–30. Page 1 needs no skip, and page 0 or a negative page reads from the start.
        if (pageNo > 1) {
            dbManager.locate(rs, (pageNo - 1) * pageSize);
        }

        while (rs.next()) {
            number++;

            // The page limit applies only when pageNo is above 0. With pageSize 10, the eleventh
            // row read makes number 11 > 10 and ends the loop, so at most 10 DTOs are added. If
            // pageNo > 0 and pageSize is 0, the first row already breaks out and the result is
            // empty.
            if (pageNo > 0) {
                if (number > pageSize) {
                    break;
                }
            }

            dto = new FloPayDto();
            dto.setClaimNo(dbManager.getString(rs, 1));
            dto.setPayNo(dbManager.getString(rs, 2));
            dto.setCompensateNo(dbManager.getString(rs, 3));
            dto.setNoticeNo(dbManager.getString(rs, 4));
            dto.setPolicyNo(dbManager.getString(rs, 5));
            dto.setClassCode(dbManager.getString(rs, 6));
            dto.setRiskCode(dbManager.getString(rs, 7));
            dto.setComCode(dbManager.getString(rs, 8));
            dto.setComName(dbManager.getString(rs, 9));
            dto.setUwYear(dbManager.getString(rs, 10));
            dto.setReportDate(dbManager.getDateTime(rs, 13, 11));
            dto.setInsuredName(dbManager.getString(rs, 12));
            dto.setItemName(dbManager.getString(rs, 13));
            dto.setStartDate(dbManager.getDateTime(rs, 13, 14));
            dto.setEndDate(dbManager.getDateTime(rs, 13, 15));
            dto.setDamageDate(dbManager.getDateTime(rs, 13, 16));
            dto.setDamageCode(dbManager.getString(rs, 17));
            dto.setDamageReason(dbManager.getString(rs, 18));
            dto.setCurrency(dbManager.getString(rs, 19));
            dto.setAmount(dbManager.getDouble(rs, 20));
            dto.setSumClaim(dbManager.getDouble(rs, 21));
            dto.setOutStanding(dbManager.getDouble(rs, 22));
            dto.setSumPay(dbManager.getDouble(rs, 23));
            dto.setSumFee(dbManager.getDouble(rs, 24));
            dto.setPayDate(dbManager.getDateTime(rs, 13, 25));
            dto.setEndCaseFlag(dbManager.getString(rs, 26));
            dto.setEndCaseDate(dbManager.getDateTime(rs, 13, 27));
            dto.setRemarks(dbManager.getString(rs, 28));
            dto.setMakeComCode(dbManager.getString(rs, 29));
            dto.setCreaterCode(dbManager.getString(rs, 30));
            dto.setCreateDTime(dbManager.getString(rs, 31));
            dto.setUpdaterCode(dbManager.getString(rs, 32));
            dto.setUpdateDTime(dbManager.getString(rs, 33));
            dto.setFlag(dbManager.getString(rs, 34));

            // Rows are added in the order the query returns them; with no ORDER BY in the
            // conditions, that order is left to the database.
            col.add(dto);
        }

        rs.close();
        logger.info("DBFloPayBase.findByConditions() success!");
        // The result is never null: no match, or a page past the end, gives an empty list.
        return col;
    }

    /**
     * 按照条件查询<br>
     * 根据条件在数据库表FloPay 查询所有复合条件的数据。
     * @param conditions String
     * @return FloPayDto集合
     * @throws Exception 执行过程发生的异常
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 turns off both the skip and the size limit, so every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按照条件删除<br>
     * 根据条件在数据库表FloPay 删除数据。
     * @param conditions String
     * @return number int
     * @throws Exception 执行过程发生的异常
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Like findByConditions, the caller's text becomes the whole WHERE clause. "1=1" would
        // delete every row in FloPay.
        String statement = "Delete From FloPay Where " + conditions;
        logger.debug(statement);
        // Returns the affected-row count from executeUpdate, which is 0 when nothing matched.
        int number = dbManager.executeUpdate(statement);
        logger.info("DBFloPayBase.deleteByConditions() success!");
        return number;
    }

    /**
     * 得到复合条件的记录数 <br>
     * 根据条件得到数据库表FloPay 中所有复合条件的记录总数。
     * @param conditions String
     * @return number int
     * @throws Exception 执行过程发生的异常
     */
    public int getCount(String conditions) throws Exception {
        // The -1 is always replaced once the count is read. A failure throws instead of returning
        // -1.
        int number = -1;
        String statement = "Select count(*) from FloPay Where " + conditions;
        logger.debug(statement);

        ResultSet rs = dbManager.executeQuery(statement);
        // A count(*) query always yields exactly one row, so the result of next() is not checked
        // before reading column 1.
        rs.next();
        number = dbManager.getInt(rs, 1);

        rs.close();
        logger.info("DBFloPayBase.getCount() success!");
        return number;
    }
}
