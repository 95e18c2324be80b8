/*
 * Reads and writes rows of the PrpLdangerCoins table as PrpLdangerCoinsDto objects, running every
 * statement on the DBManager given to the constructor. Each method builds its SQL text, optionally
 * logs a readable version at debug level, then prepares or executes the statement on dbManager and
 * reads any results by column position. Inserts bind all sixteen columns in one fixed order, and
 * the selects list the same columns in that order, so DTO fields map to indexes 1 to 16
 * throughout. A row is identified by CertiNo, DangerNo, SerialNo and ClaimADDTimes together. No
 * method here commits, rolls back or closes the connection.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpLdangerCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpLdangerCoinsBase
{
    /**
     * Connection wrapper that every statement in this class runs on; it is set once by the
     * constructor and is protected so subclasses can issue their own statements on it.
     */
    protected DBManager dbManager = null;

    /**
     * Shared by all instances; every debug message below is built only after isDebugEnabled()
     * returns true, so the string work costs nothing when debug logging is off.
     */
    private static Logger logger = Logger.getLogger(DBPrpLdangerCoinsBase.class);

    //构造函数
    public DBPrpLdangerCoinsBase(DBManager dbManager)
    {
        // Stored without a check, so a null manager only fails later, with a NullPointerException
        // on the first statement call.
        this.dbManager = dbManager;
    }

    /**
     * 插入一条记录
     * @param dto
     */
    public void insert(PrpLdangerCoinsDto dto) throws Exception
    {
        // The column order built here is the order the sixteen placeholders are bound in below;
        // adding or moving a column means changing the list, the placeholder count and every
        // setter index together.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpLdangerCoins (");
        sql.append("CertiNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("MainCertiNo,");
        sql.append("CoinsCode,");
        sql.append("CoinsName,");
        sql.append("CoinsType,");
        sql.append("CoinsRate,");
        sql.append("ChiefFlag,");
        sql.append("Currency,");
        sql.append("CoinsSumLoss,");
        sql.append("CoinsSumPaid,");
        sql.append("CoinsSumFee,");
        sql.append("CoinsSumNoPaid,");
        sql.append("Flag, ");
        sql.append("ClaimAddTimes ");
        sql.append(") ");
        // Builds a copy of the statement with the values written in, for the log only; string
        // columns are wrapped in quotes and numeric ones are not, and this text is never executed.
        if (logger.isDebugEnabled())
        {
            // Capacity is four times the column list so that the values can be added without the
            // buffer having to grow much.
            StringBuffer debugsql = new StringBuffer(sql.length() * 4);
            debugsql.append(sql.toString());
            debugsql.append("VALUES(");
            debugsql.append("'").append(dto.getCertiNo()).append(
                        "',");
            debugsql.append("").append(dto.getDangerNo()).append(
                        ",");
            debugsql.append("").append(dto.getSerialNo()).append(
                        ",");
            debugsql.append("'").append(dto.getMainCertiNo()).append(
                        "',");
            debugsql.append("'").append(dto.getCoinsCode()).append(
                        "',");
            debugsql.append("'").append(dto.getCoinsName()).append(
                        "',");
            debugsql.append("'").append(dto.getCoinsType()).append(
                        "',");
            debugsql.append("").append(dto.getCoinsRate()).append(
                        ",");
            debugsql.append("'").append(dto.getChiefFlag()).append(
                        "',");
            debugsql.append("'").append(dto.getCurrency()).append(
                        "',");
            debugsql.append("").append(dto.getCoinsSumLoss()).append(
                        ",");
            debugsql.append("").append(dto.getCoinsSumPaid()).append(
                        ",");
            debugsql.append("").append(dto.getCoinsSumFee()).append(
                        ",");
            debugsql.append("").append(dto.getCoinsSumNoPaid()).append(
                        ",");
            debugsql.append("'").append(dto.getFlag()).append(
                        "',");
            debugsql.append("").append(dto.getClaimADDTimes()).append(
                        ")");
            logger.debug(debugsql.toString());
        }
        // Sixteen placeholders, one per column listed above; placeholder n takes the value bound
        // at index n below.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // The setters that follow bind to the statement prepared by this call, so it must come
        // before them.
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, dto.getCertiNo());
        dbManager.setInt(2, dto.getDangerNo());
        dbManager.setInt(3, dto.getSerialNo());
        dbManager.setString(4, dto.getMainCertiNo());
        dbManager.setString(5, dto.getCoinsCode());
        dbManager.setString(6, dto.getCoinsName());
        dbManager.setString(7, dto.getCoinsType());
        dbManager.setDouble(8, dto.getCoinsRate());
        dbManager.setString(9, dto.getChiefFlag());
        dbManager.setString(10, dto.getCurrency());
        dbManager.setDouble(11, dto.getCoinsSumLoss());
        dbManager.setDouble(12, dto.getCoinsSumPaid());
        dbManager.setDouble(13, dto.getCoinsSumFee());
        dbManager.setDouble(14, dto.getCoinsSumNoPaid());
        dbManager.setString(15, dto.getFlag());
        dbManager.setInt(16, dto.getClaimADDTimes());
        // Runs the single insert; any row count it returns is not used here.
        dbManager.executePreparedUpdate();
    }

    /**
     * 批量插入记录
     * @param dtos
     */
    public void insertAll(Collection dtos) throws Exception
    {
        // Builds the same column list as insert, but prepares it only once and reuses it for every
        // DTO in the collection.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpLdangerCoins (");
        sql.append("CertiNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("MainCertiNo,");
        sql.append("CoinsCode,");
        sql.append("CoinsName,");
        sql.append("CoinsType,");
        sql.append("CoinsRate,");
        sql.append("ChiefFlag,");
        sql.append("Currency,");
        sql.append("CoinsSumLoss,");
        sql.append("CoinsSumPaid,");
        sql.append("CoinsSumFee,");
        sql.append("CoinsSumNoPaid,");
        sql.append("Flag, ");
        sql.append("ClaimAddTimes ");
        sql.append(") ");
        // The placeholders are added before logging, so the debug line shows the parameterized
        // text rather than any values.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        dbManager.prepareStatement(sql.toString());
        // Each element is cast to PrpLdangerCoinsDto; an element of another type stops the loop
        // with a ClassCastException before the batch is run.
        Iterator dtoIterator = dtos.iterator();
        while (dtoIterator.hasNext())
        {
            PrpLdangerCoinsDto dto = (PrpLdangerCoinsDto) (dtoIterator.next());
            dbManager.setString(1, dto.getCertiNo());
            dbManager.setInt(2, dto.getDangerNo());
            dbManager.setInt(3, dto.getSerialNo());
            dbManager.setString(4, dto.getMainCertiNo());
            dbManager.setString(5, dto.getCoinsCode());
            dbManager.setString(6, dto.getCoinsName());
            dbManager.setString(7, dto.getCoinsType());
            dbManager.setDouble(8, dto.getCoinsRate());
            dbManager.setString(9, dto.getChiefFlag());
            dbManager.setString(10, dto.getCurrency());
            dbManager.setDouble(11, dto.getCoinsSumLoss());
            dbManager.setDouble(12, dto.getCoinsSumPaid());
            dbManager.setDouble(13, dto.getCoinsSumFee());
            dbManager.setDouble(14, dto.getCoinsSumNoPaid());
            dbManager.setString(15, dto.getFlag());
            dbManager.setInt(16, dto.getClaimADDTimes());
            // Queues the current bindings; the next pass overwrites all sixteen parameters before
            // queuing again.
            dbManager.addBatch();
        }
        // Sends every queued row in one call after the loop; it still runs when dtos is empty,
        // with nothing queued.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 按照主键删除一条记录
     *
     * @param String certiNo
     * @param int dangerNo
     * @param int serialNo
     * @param int ClaimADDTimes
     */
    public void delete(String certiNo, int dangerNo, int serialNo,int ClaimADDTimes) throws Exception
    {
        // Removes the row matching all four key columns; the WHERE clause is added only after the
        // debug block so that block can write its own version with the values filled in.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpLdangerCoins ");
        if (logger.isDebugEnabled())
        {
            StringBuffer debugsql = new StringBuffer(sql.length() * 4);
            debugsql.append(sql.toString());
            debugsql.append("WHERE ");
            debugsql.append("CertiNo=").append("'").append(certiNo).append(
                        "' AND ");
            debugsql.append("DangerNo=").append("").append(dangerNo).append(
                        " AND ");
            debugsql.append("SerialNo=").append("").append(serialNo).append(
                    " and");
            debugsql.append("ClaimADDTimes=").append("").append(ClaimADDTimes).append(
                    "");

            logger.debug(debugsql.toString());
        }
        sql.append("WHERE ");
        sql.append("CertiNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ? and ");
        sql.append("ClaimADDTimes = ?");
        // The four key values are bound in the same order as the conditions: CertiNo, DangerNo,
        // SerialNo, ClaimADDTimes.
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, certiNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setInt(3, serialNo);
        dbManager.setInt(4, ClaimADDTimes);
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据关键值类更新记录
     *
     * @param dto PrpLdangerCoinsDto
     */
    public void update( PrpLdangerCoinsDto dto) throws Exception
    {
        // The SET list covers the twelve non-key columns only; the four key columns appear solely
        // in the WHERE clause, so an update never changes a row's key.
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE PrpLdangerCoins SET ");
        sql.append("MainCertiNo = ?, ");
        sql.append("CoinsCode = ?, ");
        sql.append("CoinsName = ?, ");
        sql.append("CoinsType = ?, ");
        sql.append("CoinsRate = ?, ");
        sql.append("ChiefFlag = ?, ");
        sql.append("Currency = ?, ");
        sql.append("CoinsSumLoss = ?, ");
        sql.append("CoinsSumPaid = ?, ");
        sql.append("CoinsSumFee = ?, ");
        sql.append("CoinsSumNoPaid = ?, ");
        sql.append("Flag = ? ");

        // The logged text repeats the SET list with values filled in and then the key conditions,
        // mirroring the order of the real statement.
        if (logger.isDebugEnabled())
        {
            StringBuffer debugsql = new StringBuffer(sql.length() * 4);
            debugsql.append("UPDATE PrpLdangerCoins SET ");
            debugsql.append("MainCertiNo = '" + dto.getMainCertiNo()
                        + "', ");
            debugsql.append("CoinsCode = '" + dto.getCoinsCode()
                        + "', ");
            debugsql.append("CoinsName = '" + dto.getCoinsName()
                        + "', ");
            debugsql.append("CoinsType = '" + dto.getCoinsType()
                        + "', ");
            debugsql.append("CoinsRate = " + dto.getCoinsRate()
                        + ", ");
            debugsql.append("ChiefFlag = '" + dto.getChiefFlag()
                        + "', ");
            debugsql.append("Currency = '" + dto.getCurrency()
                        + "', ");
            debugsql.append("CoinsSumLoss = " + dto.getCoinsSumLoss()
                        + ", ");
            debugsql.append("CoinsSumPaid = " + dto.getCoinsSumPaid()
                        + ", ");
            debugsql.append("CoinsSumFee = " + dto.getCoinsSumFee()
                        + ", ");
            debugsql.append("CoinsSumNoPaid = " + dto.getCoinsSumNoPaid()
                        + ", ");
            debugsql.append("Flag = '" + dto.getFlag()
                        + "' ");
            debugsql.append("WHERE ");
            debugsql.append("CertiNo=").append("'").append(dto.getCertiNo()).append(
                        "' AND ");
            debugsql.append("DangerNo=").append("").append(dto.getDangerNo()).append(
                        " AND ");
            debugsql.append("SerialNo=").append("").append(dto.getSerialNo()).append(
                    " and");
            debugsql.append("ClaimADDTimes=").append("").append(dto.getClaimADDTimes()).append(
                    "");
            logger.debug(debugsql.toString());
        }
        sql.append("WHERE ");
        sql.append("CertiNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ? and ");
        sql.append("ClaimADDTimes=? ");
        dbManager.prepareStatement(sql.toString());
        // Indexes 1 to 12 follow the SET list; indexes 13 to 16 are the key values for the WHERE
        // clause, so the SET values must be bound first.
        dbManager.setString(1, dto.getMainCertiNo());
        dbManager.setString(2, dto.getCoinsCode());
        dbManager.setString(3, dto.getCoinsName());
        dbManager.setString(4, dto.getCoinsType());
        dbManager.setDouble(5, dto.getCoinsRate());
        dbManager.setString(6, dto.getChiefFlag());
        dbManager.setString(7, dto.getCurrency());
        dbManager.setDouble(8, dto.getCoinsSumLoss());
        dbManager.setDouble(9, dto.getCoinsSumPaid());
        dbManager.setDouble(10, dto.getCoinsSumFee());
        dbManager.setDouble(11, dto.getCoinsSumNoPaid());
        dbManager.setString(12, dto.getFlag());
        dbManager.setString(13, dto.getCertiNo());
        dbManager.setInt(14, dto.getDangerNo());
        dbManager.setInt(15, dto.getSerialNo());
        dbManager.setInt(16, dto.getClaimADDTimes());
        // Any row count returned is not checked, so a key that matches no row does not raise an
        // error here.
        dbManager.executePreparedUpdate();

    }

    /**
     * 根据主键查找一条记录
     */
    public PrpLdangerCoinsDto findByPrimaryKey(
                String certiNo , int dangerNo , int serialNo,int ClaimADDTimes)
                throws Exception
    {
        // Lists the columns in the same order as insert, so the getters below read index n into
        // the field that insert binds at index n.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("CertiNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("MainCertiNo,");
        sql.append("CoinsCode,");
        sql.append("CoinsName,");
        sql.append("CoinsType,");
        sql.append("CoinsRate,");
        sql.append("ChiefFlag,");
        sql.append("Currency,");
        sql.append("CoinsSumLoss,");
        sql.append("CoinsSumPaid,");
        sql.append("CoinsSumFee,");
        sql.append("CoinsSumNoPaid,");
        sql.append("Flag, ");
        sql.append("ClaimADDTimes ");
        sql.append("FROM PrpLdangerCoins ");
        if (logger.isDebugEnabled())
        {
            StringBuffer debugsql = new StringBuffer(sql.length() * 4);
            debugsql.append(sql.toString());
            debugsql.append("WHERE ");
            debugsql.append("CertiNo=").append("'").append(certiNo).append(
                        "' AND ");
            debugsql.append("DangerNo=").append("").append(dangerNo).append(
                        " AND ");
            debugsql.append("SerialNo=").append("").append(serialNo).append(
                    " and");
            debugsql.append("ClaimADDTimes=").append("").append(ClaimADDTimes).append(
                    " ");
            logger.debug(debugsql.toString());
        }
        sql.append("WHERE ");
        sql.append("CertiNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ? and ");
        sql.append("ClaimADDTimes = ?  ");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, certiNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setInt(3, serialNo);
        dbManager.setInt(4, ClaimADDTimes);
        // The result set is read by column position, not by name.
        ResultSet rs = dbManager.executePreparedQuery();
        // Stays null when no row matches, which is how callers learn the key was not found.
        PrpLdangerCoinsDto dto = null;
        // Reads only the first row; the four-column key is expected to match at most one.
        if (rs.next())
        {
            dto = new PrpLdangerCoinsDto();
            dto.setCertiNo(dbManager.getString(rs, 1));
            dto.setDangerNo(dbManager.getInt(rs, 2));
            dto.setSerialNo(dbManager.getInt(rs, 3));
            dto.setMainCertiNo(dbManager.getString(rs, 4));
            dto.setCoinsCode(dbManager.getString(rs, 5));
            dto.setCoinsName(dbManager.getString(rs, 6));
            dto.setCoinsType(dbManager.getString(rs, 7));
            dto.setCoinsRate(dbManager.getDouble(rs, 8));
            dto.setChiefFlag(dbManager.getString(rs, 9));
            dto.setCurrency(dbManager.getString(rs, 10));
            dto.setCoinsSumLoss(dbManager.getDouble(rs, 11));
            dto.setCoinsSumPaid(dbManager.getDouble(rs, 12));
            dto.setCoinsSumFee(dbManager.getDouble(rs, 13));
            dto.setCoinsSumNoPaid(dbManager.getDouble(rs, 14));
            dto.setFlag(dbManager.getString(rs, 15));
            dto.setClaimADDTimes(dbManager.getInt(rs,16));
        }
        else
        {
            // A missing row is logged at info level and null is returned instead of throwing.
            logger.info(
                "DBPrpLdangerCoinsBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return dto;
    }

    /**
     * 根据条件语句找出记录并分页显示
     *
     * @param conditions  条件语句
     * @param pageNumber  当前页数
     * @param rowsOfPage  显示行数
     * @exception Exception 查询失败
     * @return Collection 由PrpLdangerCoinsDto组成的集合
     */
    public Collection findByConditions(String conditions, int pageNumber,
                                       int rowsOfPage)
                throws Exception
    {
        // Runs a query whose WHERE clause is the caller's text, appended as given, and returns one
        // page of rows or, when pageNumber is 0, all of them.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("CertiNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("MainCertiNo,");
        sql.append("CoinsCode,");
        sql.append("CoinsName,");
        sql.append("CoinsType,");
        sql.append("CoinsRate,");
        sql.append("ChiefFlag,");
        sql.append("Currency,");
        sql.append("CoinsSumLoss,");
        sql.append("CoinsSumPaid,");
        sql.append("CoinsSumFee,");
        sql.append("CoinsSumNoPaid,");
        sql.append("Flag, ");
        sql.append("ClaimADDTimes ");
        sql.append("FROM PrpLdangerCoins WHERE ");
        // The conditions string is placed directly after WHERE, so it must be a complete
        // predicate; a caller that wants every row has to pass one that is always true.
        sql.append(conditions);
        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        // Runs as a plain statement, not a prepared one, because the condition text varies with
        // each call.
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // Counts the rows read on the current page, including the one that ends the loop.
        int start = 0;
        if (pageNumber > 1)
        {
            // Skips the rows of the earlier pages: with pageNumber 3 and rowsOfPage 10, 20 rows
            // are passed over and reading starts at the 21st.
            dbManager.locate(rs, rowsOfPage * (pageNumber - 1));
        }
        // An initial capacity of 0, as the one-argument overload passes, is allowed; the list
        // grows as rows are added.
        Collection dtos = new ArrayList(rowsOfPage);
        PrpLdangerCoinsDto dto = null;
        while (rs.next())
        {
            start++;
            // A page limit applies only when pageNumber is positive. For example, with pageNumber
            // 2 and rowsOfPage 10, rows 11 to 20 give start 1 to 10 and are added, and the next
            // row makes start 11 and ends the loop. With pageNumber 0, or a negative one, nothing
            // is skipped and every row is collected.
            if ((pageNumber > 0) && (start > rowsOfPage))
            {
                break;
            }
            else
            {
                dto = new PrpLdangerCoinsDto();
                dto.setCertiNo(dbManager.getString(rs, 1));
                dto.setDangerNo(dbManager.getInt(rs, 2));
                dto.setSerialNo(dbManager.getInt(rs, 3));
                dto.setMainCertiNo(dbManager.getString(rs, 4));
                dto.setCoinsCode(dbManager.getString(rs, 5));
                dto.setCoinsName(dbManager.getString(rs, 6));
                dto.setCoinsType(dbManager.getString(rs, 7));
                dto.setCoinsRate(dbManager.getDouble(rs, 8));
                dto.setChiefFlag(dbManager.getString(rs, 9));
                dto.setCurrency(dbManager.getString(rs, 10));
                dto.setCoinsSumLoss(dbManager.getDouble(rs, 11));
                dto.setCoinsSumPaid(dbManager.getDouble(rs, 12));
                dto.setCoinsSumFee(dbManager.getDouble(rs, 13));
                dto.setCoinsSumNoPaid(dbManager.getDouble(rs, 14));
                dto.setFlag(dbManager.getString(rs, 15));
                dto.setClaimADDTimes(dbManager.getInt(rs,16));
                dtos.add(dto);
            }
        }
        rs.close();
        return dtos;
    }

    /**
     * 根据条件语句找出所有记录
     *
     * @param conditions  条件语句
     * @exception Exception 查询失败
     * @return Collection 由PrpLdangerCoinsDto组成的集合
     */
    public Collection findByConditions(String conditions)
                throws Exception
    {
        // Page 0 and 0 rows per page turn off both the skip and the limit, so every matching row
        // is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除记录
     *
     * @param conditions  条件语句
     * @exception Exception 删除失败
     * @return int 被删除的记录数
     */
    public int deleteByConditions(String conditions) throws Exception
    {
        // Deletes every row matching the caller's condition text, appended after WHERE as given,
        // and returns the count reported by executeUpdate.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpLdangerCoins WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        int count = dbManager.executeUpdate(sql.toString());
        return count;

    }

    /**
     * 根据条件语句取得记录条数
     *
     * @param conditions  条件语句
     * @exception Exception 查询数量失败
     */
    public int getCount(String conditions) throws Exception
    {
        // Returns the number of rows that match the caller's condition text; the -1 is always
        // overwritten by the query result.
        int count = -1;
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM PrpLdangerCoins WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // count(*) with no GROUP BY always returns exactly one row, so a single next() positions
        // the cursor on the result.
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;

    }


}
