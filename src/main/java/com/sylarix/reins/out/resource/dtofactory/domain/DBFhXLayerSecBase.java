/*
 * Maps FhXLayerSecDto objects to and from rows of the FhXLayerSec table, using a DBManager
 * supplied at construction. Each write or keyed read builds its SQL text in a StringBuffer and
 * calls dbManager.prepareStatement. It then binds values by 1-based position and executes, so
 * binding must follow preparation on the same dbManager, and bound positions must follow the
 * column order written into the SQL. The condition-based methods instead append caller-supplied
 * WHERE text and run it directly. Rows read back fill new DTOs by column position, and at debug
 * level each method also logs an SQL string with the values written in.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Every method prepares, binds and executes through the one dbManager field without keeping its
 * own statement handle, so a method's prepare, bind and execute steps must run without another
 * method using the same dbManager in between.
 */
public class DBFhXLayerSecBase {

    /**
     * Set by the constructor and protected so subclasses can issue their own SQL through the same
     * object; every method dereferences it, so it must be non-null before any call.
     */
    protected DBManager dbManager = null;

    /**
     * Static per-class logger; each method checks isDebugEnabled first, so the debug SQL strings
     * are only built when they will be written.
     */
    private static Logger logger = Logger.getLogger(DBFhXLayerSecBase.class);

    /**
     * Stores the given DBManager without checks; a null here shows up only as a
     * NullPointerException on the first database call.
     */
    public DBFhXLayerSecBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }


    /**
     * 插入一条数据
     *
     * @param fhXLayerSecDto
     * @exception java.lang.Exception
     */
    public void insert(FhXLayerSecDto fhXLayerSecDto) throws Exception {
        // Column list in the order 1 to 16 that the placeholders below are bound in; adding or
        // moving a column means changing this list, the VALUES placeholder count and the setX
        // indices together.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO FhXLayerSec (");
        sqlBuffer.append("treatyNo,");
        sqlBuffer.append("treatyType,");
        sqlBuffer.append("layerNo,");
        sqlBuffer.append("layerCDesc,");
        sqlBuffer.append("layerEDesc,");
        sqlBuffer.append("currency,");
        sqlBuffer.append("estiGnpi,");
        sqlBuffer.append("estipremium,");
        sqlBuffer.append("mdp,");
        sqlBuffer.append("selectCount,");
        sqlBuffer.append("createCode,");
        sqlBuffer.append("createdate,");
        sqlBuffer.append("updaterCode,");
        sqlBuffer.append("updateDate,");
        sqlBuffer.append("remark,");
        sqlBuffer.append("flag ");
        sqlBuffer.append(") ");

        //如果输出SQL 语句，输出到日志文件
        if (logger.isDebugEnabled()) {
            // Debug-only copy of the statement with values written in as literals; the capacity of
            // four times the column-list length is only a starting size, and the buffer grows if
            // needed.
            StringBuffer logSQL = new StringBuffer(sqlBuffer.length() * 4);
            logSQL.append(sqlBuffer.toString());
            logSQL.append("VALUES(");
            logSQL.append("'").append(fhXLayerSecDto.getTreatyNo()).append("',"); 			//treatyNo
            logSQL.append("'").append(fhXLayerSecDto.getTreatyType()).append("',"); 			//treatyType
            logSQL.append("'").append(fhXLayerSecDto.getLayerNo()).append("',"); 			//layerNo
            logSQL.append("'").append(fhXLayerSecDto.getLayerCDesc()).append("',"); 			//layerCDesc
            logSQL.append("'").append(fhXLayerSecDto.getLayerEDesc()).append("',"); 			//layerEDesc
            logSQL.append("'").append(fhXLayerSecDto.getCurrency()).append("',"); 			//currency
            // The three doubles and the int are written without quotes, while text and date
            // columns get single quotes; a null getter result appears as the word null.
            logSQL.append("").append(fhXLayerSecDto.getEstiGnpi()).append(","); 			//estiGnpi
            logSQL.append("").append(fhXLayerSecDto.getEstipremium()).append(","); 			//estipremium
            logSQL.append("").append(fhXLayerSecDto.getMdp()).append(","); 			//mdp
            logSQL.append("").append(fhXLayerSecDto.getSelectCount()).append(","); 			//selectCount
            logSQL.append("'").append(fhXLayerSecDto.getCreateCode()).append("',"); 			//createCode
            logSQL.append("'").append(fhXLayerSecDto.getCreateDate()).append("',"); 			//createdate
            logSQL.append("'").append(fhXLayerSecDto.getUpdaterCode()).append("',"); 			//updaterCode
            logSQL.append("'").append(fhXLayerSecDto.getUpdateDate()).append("',"); 			//updateDate
            logSQL.append("'").append(fhXLayerSecDto.getRemark()).append("',"); 			//remark
            logSQL.append("'").append(fhXLayerSecDto.getFlag()).append("')"); 			//flag
            logger.debug(logSQL.toString());
        }

        // Sixteen placeholders, one per column above; the log branch copied sqlBuffer before this
        // append and added its own VALUES part.
        sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Must come before the setX calls, which bind into the statement dbManager now holds.
        dbManager.prepareStatement(sqlBuffer.toString());

        // Indices follow the column list: 1 to 6 strings, 7 to 9 doubles, 10 an int, 12 and 14
        // date-times, the rest strings.
        dbManager.setString(1, fhXLayerSecDto.getTreatyNo()); 			//treatyNo
        dbManager.setString(2, fhXLayerSecDto.getTreatyType()); 			//treatyType
        dbManager.setString(3, fhXLayerSecDto.getLayerNo()); 			//layerNo
        dbManager.setString(4, fhXLayerSecDto.getLayerCDesc()); 			//layerCDesc
        dbManager.setString(5, fhXLayerSecDto.getLayerEDesc()); 			//layerEDesc
        dbManager.setString(6, fhXLayerSecDto.getCurrency()); 			//currency
        dbManager.setDouble(7, fhXLayerSecDto.getEstiGnpi()); 			//estiGnpi
        dbManager.setDouble(8, fhXLayerSecDto.getEstipremium()); 			//estipremium
        dbManager.setDouble(9, fhXLayerSecDto.getMdp()); 			//mdp
        dbManager.setInt(10, fhXLayerSecDto.getSelectCount()); 			//selectCount
        dbManager.setString(11, fhXLayerSecDto.getCreateCode()); 			//createCode
        dbManager.setDateTime(12, fhXLayerSecDto.getCreateDate()); 			//createdate
        dbManager.setString(13, fhXLayerSecDto.getUpdaterCode()); 			//updaterCode
        dbManager.setDateTime(14, fhXLayerSecDto.getUpdateDate()); 			//updateDate
        dbManager.setString(15, fhXLayerSecDto.getRemark()); 			//remark
        dbManager.setString(16, fhXLayerSecDto.getFlag()); 			//flag
        // Runs the single-row insert; nothing is caught here, so any exception passes straight to
        // the caller.
        dbManager.executePreparedUpdate();
    }

    /**
     * 插入一组数据 （批量插入）
     *
     * @param fhXLayerSecDtoSet
     * @exception java.lang.Exception
     */
    public void insertAll(Collection fhXLayerSecDtoSet)
            throws Exception {
        // Same column list and placeholder order as insert, so the two must be kept in step.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO FhXLayerSec (");
        sqlBuffer.append("treatyNo,");
        sqlBuffer.append("treatyType,");
        sqlBuffer.append("layerNo,");
        sqlBuffer.append("layerCDesc,");
        sqlBuffer.append("layerEDesc,");
        sqlBuffer.append("currency,");
        sqlBuffer.append("estiGnpi,");
        sqlBuffer.append("estipremium,");
        sqlBuffer.append("mdp,");
        sqlBuffer.append("selectCount,");
        sqlBuffer.append("createCode,");
        sqlBuffer.append("createdate,");
        sqlBuffer.append("updaterCode,");
        sqlBuffer.append("updateDate,");
        sqlBuffer.append("remark,");
        sqlBuffer.append("flag ");
        sqlBuffer.append(") ");

        // Placeholders are appended before logging, so the debug line shows the parameterised form
        // rather than per-row values, since one statement serves every row.
        sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        //如果输出SQL 语句，输出到日志文件
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }

        // Prepared once before the loop; each element then rebinds all sixteen parameters on that
        // same statement.
        dbManager.prepareStatement(sqlBuffer.toString());

        FhXLayerSecDto fhXLayerSecDto = null;
        Iterator fhXLayerSecDtoItr = fhXLayerSecDtoSet.iterator();

        while (fhXLayerSecDtoItr.hasNext()) {
            // Raw cast: an element that is not an FhXLayerSecDto throws ClassCastException before
            // executePreparedUpdateBatch is reached, so none of the queued rows are executed by
            // this call.
            fhXLayerSecDto = (FhXLayerSecDto) fhXLayerSecDtoItr.next();

            dbManager.setString(1, fhXLayerSecDto.getTreatyNo()); 			//treatyNo
            dbManager.setString(2, fhXLayerSecDto.getTreatyType()); 			//treatyType
            dbManager.setString(3, fhXLayerSecDto.getLayerNo()); 			//layerNo
            dbManager.setString(4, fhXLayerSecDto.getLayerCDesc()); 			//layerCDesc
            dbManager.setString(5, fhXLayerSecDto.getLayerEDesc()); 			//layerEDesc
            dbManager.setString(6, fhXLayerSecDto.getCurrency()); 			//currency
            dbManager.setDouble(7, fhXLayerSecDto.getEstiGnpi()); 			//estiGnpi
            dbManager.setDouble(8, fhXLayerSecDto.getEstipremium()); 			//estipremium
            dbManager.setDouble(9, fhXLayerSecDto.getMdp()); 			//mdp
            dbManager.setInt(10, fhXLayerSecDto.getSelectCount()); 			//selectCount
            dbManager.setString(11, fhXLayerSecDto.getCreateCode()); 			//createCode
            dbManager.setDateTime(12, fhXLayerSecDto.getCreateDate()); 			//createdate
            dbManager.setString(13, fhXLayerSecDto.getUpdaterCode()); 			//updaterCode
            dbManager.setDateTime(14, fhXLayerSecDto.getUpdateDate()); 			//updateDate
            dbManager.setString(15, fhXLayerSecDto.getRemark()); 			//remark
            dbManager.setString(16, fhXLayerSecDto.getFlag()); 			//flag

            // Queues the current bindings as one batch entry; all sixteen parameters are set again
            // for each element, so no value carries over from the previous row.
            dbManager.addBatch();
        }

        // One call submits every queued row: a collection of 3 DTOs gives 3 addBatch calls and
        // then this single execution.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 根据 treatyNo 删除数据
     *
     * @param treatyNo
     * @exception java.lang.Exception
     */
    public void delete(String treatyNo)
            throws Exception {
        // Matches on treatyNo alone, so every layer row of that treaty is removed, whatever its
        // layerNo.
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("DELETE FROM FhXLayerSec ");

        //log the sql string
        if (logger.isDebugEnabled()) {
            StringBuffer logSQL = new StringBuffer(sqlBuffer.length() * 4);
            logSQL.append(sqlBuffer.toString());
            logSQL.append("WHERE ");
            logSQL.append("treatyNo=").append("'").append(treatyNo).append("'"); 			//treatyNo
            logger.debug(logSQL.toString());
        }


        sqlBuffer.append("WHERE ");

        sqlBuffer.append("treatyNo = ?");

        dbManager.prepareStatement(sqlBuffer.toString());

        // The only parameter; it fills the one placeholder in the WHERE clause.
        dbManager.setString(1, treatyNo);

        dbManager.executePreparedUpdate();
    }

    /**
     * 根据主键修改数据
     *
     * @param fhXLayerSecDto
     * @exception java.lang.Exception
     */
    public void update(FhXLayerSecDto fhXLayerSecDto)
            throws Exception {
        // The SET list covers every column except treatyNo, in the order bound as parameters 1 to
        // 15; the key columns follow as 16 and 17.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("UPDATE FhXLayerSec SET ");
        sqlBuffer.append("treatyType = ?, ");
        sqlBuffer.append("layerNo = ?, ");
        sqlBuffer.append("layerCDesc = ?, ");
        sqlBuffer.append("layerEDesc = ?, ");
        sqlBuffer.append("currency = ?, ");
        sqlBuffer.append("estiGnpi = ?, ");
        sqlBuffer.append("estipremium = ?, ");
        sqlBuffer.append("mdp = ?, ");
        sqlBuffer.append("selectCount = ?, ");
        sqlBuffer.append("createCode = ?, ");
        sqlBuffer.append("createdate = ?, ");
        sqlBuffer.append("updaterCode = ?, ");
        sqlBuffer.append("updateDate = ?, ");
        sqlBuffer.append("remark = ?, ");
        sqlBuffer.append("flag = ? ");

        //如果输出SQL 语句，输出到日志文件
        if (logger.isDebugEnabled()) {
            StringBuffer logSQL = new StringBuffer(sqlBuffer.length() * 4);
            logSQL.append("UPDATE FhXLayerSec SET ");
            logSQL.append("treatyType = '" + fhXLayerSecDto.getTreatyType() + "', "); 			//treatyType
            logSQL.append("layerNo = '" + fhXLayerSecDto.getLayerNo() + "', "); 			//layerNo
            logSQL.append("layerCDesc = '" + fhXLayerSecDto.getLayerCDesc() + "', "); 			//layerCDesc
            logSQL.append("layerEDesc = '" + fhXLayerSecDto.getLayerEDesc() + "', "); 			//layerEDesc
            logSQL.append("currency = '" + fhXLayerSecDto.getCurrency() + "', "); 			//currency
            logSQL.append("estiGnpi = " + fhXLayerSecDto.getEstiGnpi() + ", "); 			//estiGnpi
            logSQL.append("estipremium = " + fhXLayerSecDto.getEstipremium() + ", "); 			//estipremium
            logSQL.append("mdp = " + fhXLayerSecDto.getMdp() + ", "); 			//mdp
            logSQL.append("selectCount = " + fhXLayerSecDto.getSelectCount() + ", "); 			//selectCount
            logSQL.append("createCode = '" + fhXLayerSecDto.getCreateCode() + "', "); 			//createCode
            logSQL.append("createdate = '" + fhXLayerSecDto.getCreateDate() + "', "); 			//createdate
            logSQL.append("updaterCode = '" + fhXLayerSecDto.getUpdaterCode() + "', "); 			//updaterCode
            logSQL.append("updateDate = '" + fhXLayerSecDto.getUpdateDate() + "', "); 			//updateDate
            logSQL.append("remark = '" + fhXLayerSecDto.getRemark() + "', "); 			//remark
            logSQL.append("flag = '" + fhXLayerSecDto.getFlag() + "' "); 			//flag
            logSQL.append("WHERE ");
            logSQL.append("treatyNo=").append("'").append(fhXLayerSecDto.getTreatyNo()).append("'"); 			//treatyNo
            logger.debug(logSQL.toString());
        }


        // Rows are matched on both treatyNo and layerNo.
        sqlBuffer.append("WHERE ");

        sqlBuffer.append("treatyNo = ?");

        sqlBuffer.append(" and layerNo = ?");

        dbManager.prepareStatement(sqlBuffer.toString());

        dbManager.setString(1, fhXLayerSecDto.getTreatyType()); 		//treatyType
        // layerNo is bound here in the SET list and again as parameter 17 in the WHERE clause,
        // from the same getter, so a matched row keeps its layerNo and this method cannot change
        // it.
        dbManager.setString(2, fhXLayerSecDto.getLayerNo()); 		//layerNo
        dbManager.setString(3, fhXLayerSecDto.getLayerCDesc()); 		//layerCDesc
        dbManager.setString(4, fhXLayerSecDto.getLayerEDesc()); 		//layerEDesc
        dbManager.setString(5, fhXLayerSecDto.getCurrency()); 		//currency
        dbManager.setDouble(6, fhXLayerSecDto.getEstiGnpi()); 		//estiGnpi
        dbManager.setDouble(7, fhXLayerSecDto.getEstipremium()); 		//estipremium
        dbManager.setDouble(8, fhXLayerSecDto.getMdp()); 		//mdp
        dbManager.setInt(9, fhXLayerSecDto.getSelectCount()); 		//selectCount
        dbManager.setString(10, fhXLayerSecDto.getCreateCode()); 		//createCode
        dbManager.setDateTime(11, fhXLayerSecDto.getCreateDate()); 		//createdate
        dbManager.setString(12, fhXLayerSecDto.getUpdaterCode()); 		//updaterCode
        dbManager.setDateTime(13, fhXLayerSecDto.getUpdateDate()); 		//updateDate
        dbManager.setString(14, fhXLayerSecDto.getRemark()); 		//remark
        dbManager.setString(15, fhXLayerSecDto.getFlag()); 		//flag

        // The key values come after the fifteen SET values because placeholders are numbered left
        // to right through the SQL text.
        dbManager.setString(16, fhXLayerSecDto.getTreatyNo());

        dbManager.setString(17, fhXLayerSecDto.getLayerNo());

        dbManager.executePreparedUpdate();
    }

    /**
     * 根据主键获取一条数据
     *
     * @param treatyNo
     * @param layerNo
     * @exception java.lang.Exception
     */
    public FhXLayerSecDto findByPrimaryKey(String treatyNo,
                                           String layerNo)
            throws Exception {
        // The select-list order fixes positions 1 to 16 read back below and matches the insert
        // column order.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("SELECT ");
        sqlBuffer.append("treatyNo,"); 			//treatyNo
        sqlBuffer.append("treatyType,"); 			//treatyType
        sqlBuffer.append("layerNo,"); 			//layerNo
        sqlBuffer.append("layerCDesc,"); 			//layerCDesc
        sqlBuffer.append("layerEDesc,"); 			//layerEDesc
        sqlBuffer.append("currency,"); 			//currency
        sqlBuffer.append("estiGnpi,"); 			//estiGnpi
        sqlBuffer.append("estipremium,"); 			//estipremium
        sqlBuffer.append("mdp,"); 			//mdp
        sqlBuffer.append("selectCount,"); 			//selectCount
        sqlBuffer.append("createCode,"); 			//createCode
        sqlBuffer.append("createdate,"); 			//createdate
        sqlBuffer.append("updaterCode,"); 			//updaterCode
        sqlBuffer.append("updateDate,"); 			//updateDate
        sqlBuffer.append("remark,"); 			//remark
        sqlBuffer.append("flag "); 			//flag
        sqlBuffer.append("FROM FhXLayerSec ");

        //log the sql string
        if (logger.isDebugEnabled()) {
            StringBuffer logSQL = new StringBuffer(sqlBuffer.length() * 4);
            logSQL.append(sqlBuffer.toString());
            logSQL.append("WHERE ");
            logSQL.append("treatyNo=").append("'").append(treatyNo).append("'"); 			//treatyNo
            logger.debug(logSQL.toString());
        }


        sqlBuffer.append("WHERE ");

        // Both key columns are filtered on, bound as parameters 1 and 2 below.
        sqlBuffer.append("treatyNo = ?");

        sqlBuffer.append(" and layerNo = ?");

        dbManager.prepareStatement(sqlBuffer.toString());

        dbManager.setString(1, treatyNo);

        dbManager.setString(2, layerNo);

        // The query runs on the statement prepared and bound just above.
        ResultSet rs = dbManager.executePreparedQuery();

        // Stays null when no row matches, so callers must check the result for null.
        FhXLayerSecDto fhXLayerSecDto = null;

        // Only the first row is read even if more match; the DTO is filled by select-list
        // position.
        if (rs.next()) {
            fhXLayerSecDto = new FhXLayerSecDto();

            fhXLayerSecDto.setTreatyNo(dbManager.getString(rs, 1)); 	//treatyNo
            fhXLayerSecDto.setTreatyType(dbManager.getString(rs, 2)); 	//treatyType
            fhXLayerSecDto.setLayerNo(dbManager.getString(rs, 3)); 	//layerNo
            fhXLayerSecDto.setLayerCDesc(dbManager.getString(rs, 4)); 	//layerCDesc
            fhXLayerSecDto.setLayerEDesc(dbManager.getString(rs, 5)); 	//layerEDesc
            fhXLayerSecDto.setCurrency(dbManager.getString(rs, 6)); 	//currency
            fhXLayerSecDto.setEstiGnpi(dbManager.getDouble(rs, 7)); 	//estiGnpi
            fhXLayerSecDto.setEstipremium(dbManager.getDouble(rs, 8)); 	//estipremium
            fhXLayerSecDto.setMdp(dbManager.getDouble(rs, 9)); 	//mdp
            fhXLayerSecDto.setSelectCount(dbManager.getInt(rs, 10)); 	//selectCount
            fhXLayerSecDto.setCreateCode(dbManager.getString(rs, 11)); 	//createCode
            fhXLayerSecDto.setCreateDate(dbManager.getDateTime(rs, 13, 12)); 	//createdate
            fhXLayerSecDto.setUpdaterCode(dbManager.getString(rs, 13)); 	//updaterCode
            fhXLayerSecDto.setUpdateDate(dbManager.getDateTime(rs, 13, 14)); 	//updateDate
            fhXLayerSecDto.setRemark(dbManager.getString(rs, 15)); 	//remark
            fhXLayerSecDto.setFlag(dbManager.getString(rs, 16)); 	//flag
        }

        // The result set is closed once the row, if any, has been copied into the DTO.
        rs.close();
        return fhXLayerSecDto;
    }


    /**
     * 根据 WHERE 条件获取一组数据
     *
     * @param conditions
     * @exception java.lang.Exception
     */
    public Collection findByConditions(String conditions, int pageNo,
                                       int pageSize)
            throws Exception {
        // Same select list as findByPrimaryKey; conditions is appended word for word after WHERE,
        // so it must be a complete SQL condition and can end with an ORDER BY to fix the page
        // order.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("SELECT ");
        sqlBuffer.append("treatyNo,"); 			//treatyNo
        sqlBuffer.append("treatyType,"); 			//treatyType
        sqlBuffer.append("layerNo,"); 			//layerNo
        sqlBuffer.append("layerCDesc,"); 			//layerCDesc
        sqlBuffer.append("layerEDesc,"); 			//layerEDesc
        sqlBuffer.append("currency,"); 			//currency
        sqlBuffer.append("estiGnpi,"); 			//estiGnpi
        sqlBuffer.append("estipremium,"); 			//estipremium
        sqlBuffer.append("mdp,"); 			//mdp
        sqlBuffer.append("selectCount,"); 			//selectCount
        sqlBuffer.append("createCode,"); 			//createCode
        sqlBuffer.append("createdate,"); 			//createdate
        sqlBuffer.append("updaterCode,"); 			//updaterCode
        sqlBuffer.append("updateDate,"); 			//updateDate
        sqlBuffer.append("remark,"); 			//remark
        sqlBuffer.append("flag "); 			//flag
        sqlBuffer.append("FROM FhXLayerSec WHERE ");
        sqlBuffer.append(conditions);

        //log the sql String
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }

        // Run as a plain query on the assembled text, with no parameters bound.
        ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
        int cursor = 0;

        // For pages after the first, dbManager.locate is given the offset pageSize*(pageNo-1):
        // pageNo 3 with pageSize 10 gives 20, so reading starts after the first two pages.
        if (pageNo > 1) {
            dbManager.locate(rs, pageSize * (pageNo - 1));
        }

        // pageSize is only a capacity hint for the list; it is 0 for the unpaged overload, and a
        // negative value makes ArrayList throw IllegalArgumentException.
        Collection fhXLayerSecDtoSet = new ArrayList(pageSize);

        FhXLayerSecDto fhXLayerSecDto = null;

        while (rs.next()) {
            cursor++;

            // The limit applies only when pageNo is positive: with pageSize 10, cursor reaches 11
            // on the eleventh row read and the loop stops, keeping 10 rows; with pageNo 0 every
            // remaining row is returned.
            if (pageNo > 0) {
                if (cursor > pageSize) {
                    break;
                }
            }

            fhXLayerSecDto = new FhXLayerSecDto();

            // Reads by the same positions as findByPrimaryKey; the two mapping blocks must change
            // together.
            fhXLayerSecDto.setTreatyNo(dbManager.getString(rs, 1)); 	//treatyNo
            fhXLayerSecDto.setTreatyType(dbManager.getString(rs, 2)); 	//treatyType
            fhXLayerSecDto.setLayerNo(dbManager.getString(rs, 3)); 	//layerNo
            fhXLayerSecDto.setLayerCDesc(dbManager.getString(rs, 4)); 	//layerCDesc
            fhXLayerSecDto.setLayerEDesc(dbManager.getString(rs, 5)); 	//layerEDesc
            fhXLayerSecDto.setCurrency(dbManager.getString(rs, 6)); 	//currency
            fhXLayerSecDto.setEstiGnpi(dbManager.getDouble(rs, 7)); 	//estiGnpi
            fhXLayerSecDto.setEstipremium(dbManager.getDouble(rs, 8)); 	//estipremium
            fhXLayerSecDto.setMdp(dbManager.getDouble(rs, 9)); 	//mdp
            fhXLayerSecDto.setSelectCount(dbManager.getInt(rs, 10)); 	//selectCount
            fhXLayerSecDto.setCreateCode(dbManager.getString(rs, 11)); 	//createCode
            fhXLayerSecDto.setCreateDate(dbManager.getDateTime(rs, 13, 12)); 	//createdate
            fhXLayerSecDto.setUpdaterCode(dbManager.getString(rs, 13)); 	//updaterCode
            fhXLayerSecDto.setUpdateDate(dbManager.getDateTime(rs, 13, 14)); 	//updateDate
            fhXLayerSecDto.setRemark(dbManager.getString(rs, 15)); 	//remark
            fhXLayerSecDto.setFlag(dbManager.getString(rs, 16)); 	//flag

            fhXLayerSecDtoSet.add(fhXLayerSecDto);
        }

        rs.close();
        return fhXLayerSecDtoSet;
    }

    /**
     * 根据 WHERE 条件获取一组数据
     *
     * @param conditions
     * @exception java.lang.Exception
     */
    public Collection findByConditions(String conditions)
            throws Exception {
        // pageNo 0 skips both the locate step and the per-page limit, so all matching rows are
        // returned.
        return findByConditions(conditions, 0, 0);
    }


    /**
     * 根据 WHERE 条件删除数据
     *
     * @param conditions
     * @exception java.lang.Exception
     */
    public int deleteByConditions(String conditions)
            throws Exception {
        // conditions is appended word for word, so one call can remove any number of rows; the
        // method returns the int that dbManager.executeUpdate gives back.
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("DELETE FROM FhXLayerSec WHERE ");
        sqlBuffer.append(conditions);

        //log the sql String
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }

        int result = dbManager.executeUpdate(sqlBuffer.toString());
        return result;
    }

    /**
     * 根据 WHERE 条件获取记录条数
     *
     * @param conditions
     * @exception java.lang.Exception
     */
    public int getCount(String conditions)
            throws Exception {
        // Starts at -1 and is overwritten from the query result before the method returns.
        int count = -1;
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("SELECT count(*) FROM FhXLayerSec WHERE ");
        sqlBuffer.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }

        ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());

        // count(*) without GROUP BY yields exactly one row, so this single next() moves onto it
        // and column 1 holds the count.
        rs.next();
        count = dbManager.getInt(rs, 1);

        rs.close();
        return count;
    }

}
