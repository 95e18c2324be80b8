/*
 * Maps rows of the FreportRiskConfig table to and from FreportRiskConfigDto objects through a
 * DBManager supplied at construction. Single-row insert, update, delete and key lookup build SQL
 * with ? placeholders, bind values by position and run it as a prepared statement. The
 * condition-based finder, delete and count instead append caller-written WHERE text and run it
 * directly. All methods share the one dbManager: each prepares its statement and binds values
 * before executing, so calls on one instance should run one at a time. The ten columns always
 * appear in one order, taskCode first and flag last, and that order fixes every parameter and
 * result index.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportRiskConfigDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFreportRiskConfigBase
{
    /**
     * 获取数据库访问类DBManager
     */
    protected DBManager dbManager = null;

    /**
     * 日志类Logger
     */
    private static Logger logger = Logger.getLogger(DBFreportRiskConfigBase.class);

    /**
     * 构造函数
     */
    public DBFreportRiskConfigBase(DBManager dbManager)
    {
        // Only stores the reference, and every method uses it as is, so it must already be ready
        // for prepareStatement and executeQuery before the first call.
        this.dbManager = dbManager;
    }

    /**
     * 保存单个FreportRiskConfig数据库实体
     * @param aFreportRiskConfigDto 要保存的FreportRiskConfig数据实体
     * @throws java.lang.Exception
     */
    public void insert(FreportRiskConfigDto aFreportRiskConfigDto) throws Exception
    {
        // The column list is built first and reused: the debug branch copies it to log a literal
        // version, then the placeholder VALUES clause is appended for the real statement.
        StringBuffer tSB = new StringBuffer(200);
        tSB.append("INSERT INTO FreportRiskConfig (");
        tSB.append("taskCode,");
        tSB.append("taskName,");
        tSB.append("reportType,");
        tSB.append("serialNo,");
        tSB.append("riskCategoryCode,");
        tSB.append("riskCategoryName,");
        tSB.append("riskCode,");
        tSB.append("riskName,");
        tSB.append("reportCode,");
        tSB.append("flag ");
        tSB.append(") ");

        // The literal SQL is only for the log; values are quoted by hand and a null field prints
        // as 'null', so the logged text can differ from what the database receives.
        if (logger.isDebugEnabled())
        {
            StringBuffer tmpSB = new StringBuffer(tSB.length() * 4);
            tmpSB.append(tSB.toString());
            tmpSB.append("VALUES(");
            tmpSB.append("'").append(aFreportRiskConfigDto.getTaskCode()).append("',");
            tmpSB.append("'").append(aFreportRiskConfigDto.getTaskName()).append("',");
            tmpSB.append("'").append(aFreportRiskConfigDto.getReportType()).append("',");
            // serialNo is an int, bound with setInt below, so it is logged without quotes.
            tmpSB.append("").append(aFreportRiskConfigDto.getSerialNo()).append(",");
            tmpSB.append("'").append(aFreportRiskConfigDto.getRiskCategoryCode()).append("',");
            tmpSB.append("'").append(aFreportRiskConfigDto.getRiskCategoryName()).append("',");
            tmpSB.append("'").append(aFreportRiskConfigDto.getRiskCode()).append("',");
            tmpSB.append("'").append(aFreportRiskConfigDto.getRiskName()).append("',");
            tmpSB.append("'").append(aFreportRiskConfigDto.getReportCode()).append("',");
            tmpSB.append("'").append(aFreportRiskConfigDto.getFlag()).append("')");
            logger.debug(tmpSB.toString());
        }

        // Ten placeholders match the ten columns, and index n binds the nth column listed above.
        tSB.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(tSB.toString());

        dbManager.setString(1, aFreportRiskConfigDto.getTaskCode());
        dbManager.setString(2, aFreportRiskConfigDto.getTaskName());
        dbManager.setString(3, aFreportRiskConfigDto.getReportType());
        dbManager.setInt(4, aFreportRiskConfigDto.getSerialNo());
        dbManager.setString(5, aFreportRiskConfigDto.getRiskCategoryCode());
        dbManager.setString(6, aFreportRiskConfigDto.getRiskCategoryName());
        dbManager.setString(7, aFreportRiskConfigDto.getRiskCode());
        dbManager.setString(8, aFreportRiskConfigDto.getRiskName());
        dbManager.setString(9, aFreportRiskConfigDto.getReportCode());
        dbManager.setString(10, aFreportRiskConfigDto.getFlag());

        dbManager.executePreparedUpdate();
    }

    /**
     * 批量保存FreportRiskConfig数据库实体
     * @param afs 要保存的FreportRiskConfig数据实体集合
     * @throws java.lang.Exception
     */
    public void insertAll(Collection afs) throws Exception
    {
        // Unlike insert, the full statement with placeholders is built and logged once before the
        // loop, because the values differ per element.
        StringBuffer tSB = new StringBuffer(200);
        tSB.append("INSERT INTO FreportRiskConfig (");
        tSB.append("taskCode,");
        tSB.append("taskName,");
        tSB.append("reportType,");
        tSB.append("serialNo,");
        tSB.append("riskCategoryCode,");
        tSB.append("riskCategoryName,");
        tSB.append("riskCode,");
        tSB.append("riskName,");
        tSB.append("reportCode,");
        tSB.append("flag ");
        tSB.append(") ");
        tSB.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled())
        {
            logger.debug(tSB.toString());
        }

        // Prepared once; each loop pass rebinds all ten parameters and queues them with addBatch,
        // and one batch execution sends every row, e.g. a collection of three DTOs gives three
        // queued parameter sets.
        dbManager.prepareStatement(tSB.toString());
        FreportRiskConfigDto aFreportRiskConfigDto = null;
        Iterator i = afs.iterator();
        while(i.hasNext())
        {
            // The collection is raw, so every element must be a FreportRiskConfigDto; any other
            // type throws ClassCastException partway through, after earlier elements were queued
            // but before the batch runs.
            aFreportRiskConfigDto = (FreportRiskConfigDto) i.next();
            dbManager.setString(1, aFreportRiskConfigDto.getTaskCode());
            dbManager.setString(2, aFreportRiskConfigDto.getTaskName());
            dbManager.setString(3, aFreportRiskConfigDto.getReportType());
            dbManager.setInt(4, aFreportRiskConfigDto.getSerialNo());
            dbManager.setString(5, aFreportRiskConfigDto.getRiskCategoryCode());
            dbManager.setString(6, aFreportRiskConfigDto.getRiskCategoryName());
            dbManager.setString(7, aFreportRiskConfigDto.getRiskCode());
            dbManager.setString(8, aFreportRiskConfigDto.getRiskName());
            dbManager.setString(9, aFreportRiskConfigDto.getReportCode());
            dbManager.setString(10, aFreportRiskConfigDto.getFlag());
            dbManager.addBatch();
        }
        // Runs even when the collection was empty and nothing was added to the batch.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 删除单个FreportRiskConfig数据库实体
     * @param aTaskCode
     * @throws java.lang.Exception
     */
    public void delete(String aTaskCode) throws Exception
    {
        // Removes the rows whose taskCode equals the argument; taskCode is the same key that
        // findByPrimaryKey and update match on.
        StringBuffer tSB = new StringBuffer(100);
        tSB.append("DELETE FROM FreportRiskConfig ");

        if (logger.isDebugEnabled())
        {
            StringBuffer tmpSB = new StringBuffer(tSB.length() * 4);
            tmpSB.append(tSB.toString());
            tmpSB.append("WHERE ");
            tmpSB.append("taskCode=").append("'").append(aTaskCode).append("'");
            logger.debug(tmpSB.toString());
        }

        // WHERE is appended after the debug copy, so the log and the statement share the same
        // prefix.
        tSB.append("WHERE ");
        tSB.append("taskCode = ?");
        dbManager.prepareStatement(tSB.toString());

        dbManager.setString(1, aTaskCode);

        dbManager.executePreparedUpdate();
    }

    /**
     * 更新单个FreportRiskConfig数据库实体
     * @param aFreportRiskConfigDto FreportRiskConfig类
     * @throws java.lang.Exception
     */
    public void update(FreportRiskConfigDto aFreportRiskConfigDto) throws Exception
    {
        // SET lists nine columns but not taskCode, which stays the row's key and selects it in the
        // WHERE clause, so update never changes a taskCode.
        StringBuffer tSB = new StringBuffer(200);
        tSB.append("UPDATE FreportRiskConfig SET ");
        tSB.append("taskName = ?, ");
        tSB.append("reportType = ?, ");
        tSB.append("serialNo = ?, ");
        tSB.append("riskCategoryCode = ?, ");
        tSB.append("riskCategoryName = ?, ");
        tSB.append("riskCode = ?, ");
        tSB.append("riskName = ?, ");
        tSB.append("reportCode = ?, ");
        tSB.append("flag = ? ");

        if (logger.isDebugEnabled())
        {
            StringBuffer tmpSB = new StringBuffer(tSB.length() * 4);
            tmpSB.append("UPDATE FreportRiskConfig SET ");
            tmpSB.append("taskName = '" + aFreportRiskConfigDto.getTaskName() + "', ");
            tmpSB.append("reportType = '" + aFreportRiskConfigDto.getReportType() + "', ");
            tmpSB.append("serialNo = " + aFreportRiskConfigDto.getSerialNo() + ", ");
            tmpSB.append("riskCategoryCode = '" + aFreportRiskConfigDto.getRiskCategoryCode() + "', ");
            tmpSB.append("riskCategoryName = '" + aFreportRiskConfigDto.getRiskCategoryName() + "', ");
            tmpSB.append("riskCode = '" + aFreportRiskConfigDto.getRiskCode() + "', ");
            tmpSB.append("riskName = '" + aFreportRiskConfigDto.getRiskName() + "', ");
            tmpSB.append("reportCode = '" + aFreportRiskConfigDto.getReportCode() + "', ");
            tmpSB.append("flag = '" + aFreportRiskConfigDto.getFlag() + "' ");

            tmpSB.append("WHERE ");
            tmpSB.append("taskCode=").append("'").append(aFreportRiskConfigDto.getTaskCode()).append("'");
            logger.debug(tmpSB.toString());
        }

        tSB.append("WHERE ");
        tSB.append("taskCode = ?");
        dbManager.prepareStatement(tSB.toString());

        // Indices follow the SET order, each one lower than in insert because taskCode is absent
        // from SET.
        dbManager.setString(1, aFreportRiskConfigDto.getTaskName());
        dbManager.setString(2, aFreportRiskConfigDto.getReportType());
        dbManager.setInt(3, aFreportRiskConfigDto.getSerialNo());
        dbManager.setString(4, aFreportRiskConfigDto.getRiskCategoryCode());
        dbManager.setString(5, aFreportRiskConfigDto.getRiskCategoryName());
        dbManager.setString(6, aFreportRiskConfigDto.getRiskCode());
        dbManager.setString(7, aFreportRiskConfigDto.getRiskName());
        dbManager.setString(8, aFreportRiskConfigDto.getReportCode());
        dbManager.setString(9, aFreportRiskConfigDto.getFlag());

        // taskCode is bound last, at 10, because its placeholder sits in the WHERE clause after
        // the nine SET placeholders; adding a SET column means shifting this index.
        dbManager.setString(10, aFreportRiskConfigDto.getTaskCode());

        dbManager.executePreparedUpdate();
    }

    /**
     * 依据主键查询单个FreportRiskConfig数据库实体
     * @param aTaskCode
     * @return FreportRiskConfigDto类
     * @throws Exception
     */
    public FreportRiskConfigDto findByPrimaryKey(String aTaskCode) throws Exception
    {
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("SELECT ");
        strSql.append("taskCode,");
        strSql.append("taskName,");
        strSql.append("reportType,");
        strSql.append("serialNo,");
        strSql.append("riskCategoryCode,");
        strSql.append("riskCategoryName,");
        strSql.append("riskCode,");
        strSql.append("riskName,");
        strSql.append("reportCode,");
        strSql.append("flag ");

        strSql.append("FROM FreportRiskConfig ");

        if (logger.isDebugEnabled())
        {
            StringBuffer tmpSB = new StringBuffer(strSql.length() * 4);
            tmpSB.append(strSql.toString());
            tmpSB.append("WHERE ");
            tmpSB.append("taskCode=").append("'").append(aTaskCode).append("'");
            logger.debug(tmpSB.toString());
        }

        strSql.append("WHERE ");
        strSql.append("taskCode = ?");
        dbManager.prepareStatement(strSql.toString());

        dbManager.setString(1, aTaskCode);

        ResultSet resultSet = dbManager.executePreparedQuery();

        // Stays null when no row matches; if several rows share the taskCode, only the first is
        // read.
        FreportRiskConfigDto aFreportRiskConfigDto = null;
        if(resultSet.next())
        {
            aFreportRiskConfigDto = new FreportRiskConfigDto();
            // Getter indices follow the SELECT column order, 1 for taskCode through 10 for flag.
            aFreportRiskConfigDto.setTaskCode(dbManager.getString(resultSet,1));
            aFreportRiskConfigDto.setTaskName(dbManager.getString(resultSet,2));
            aFreportRiskConfigDto.setReportType(dbManager.getString(resultSet,3));
            aFreportRiskConfigDto.setSerialNo(dbManager.getInt(resultSet,4));
            aFreportRiskConfigDto.setRiskCategoryCode(dbManager.getString(resultSet,5));
            aFreportRiskConfigDto.setRiskCategoryName(dbManager.getString(resultSet,6));
            aFreportRiskConfigDto.setRiskCode(dbManager.getString(resultSet,7));
            aFreportRiskConfigDto.setRiskName(dbManager.getString(resultSet,8));
            aFreportRiskConfigDto.setReportCode(dbManager.getString(resultSet,9));
            aFreportRiskConfigDto.setFlag(dbManager.getString(resultSet,10));
        }
        resultSet.close();
        return aFreportRiskConfigDto;
    }

    /**
     * 查询FreportRiskConfig数据库实体集合
     * @param conditions
     * @param pageNo
     * @param rowsPerPage
     * @return Collection
     * @throws java.lang.Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception
    {
        // conditions is appended as raw SQL after WHERE, so it must be a complete predicate such
        // as taskCode = 'T1'; no parameters are bound.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("SELECT ");
        strSql.append("taskCode,");
        strSql.append("taskName,");
        strSql.append("reportType,");
        strSql.append("serialNo,");
        strSql.append("riskCategoryCode,");
        strSql.append("riskCategoryName,");
        strSql.append("riskCode,");
        strSql.append("riskName,");
        strSql.append("reportCode,");
        strSql.append("flag ");

        strSql.append("FROM FreportRiskConfig WHERE ");
        strSql.append(conditions);

        if (logger.isDebugEnabled())
        {
            logger.debug(strSql.toString());
        }

        // Runs the built text directly, without placeholders.
        ResultSet resultSet = dbManager.executeQuery(strSql.toString());
        int index = 0;
        // Pages are numbered from 1: for page 3 with 20 rows per page, 20 * (3 - 1) = 40 earlier
        // rows is the offset passed to locate, while page 1 and pageNo 0 skip it.
        if(pageNo > 1)
        {
            //分页查询
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // rowsPerPage is only the initial capacity here; 0 from the one-argument overload is
        // valid, while a negative value makes ArrayList throw IllegalArgumentException.
        Collection<FreportRiskConfigDto> afs = new ArrayList<FreportRiskConfigDto>(rowsPerPage);
        FreportRiskConfigDto aFreportRiskConfigDto = null;
        while( resultSet.next())
        {
            index ++;
            // index counts rows read after the offset, so with 20 per page the 21st next() sets
            // index to 21 and ends the loop without mapping that row; with pageNo 0 or below the
            // loop never stops early and returns all remaining rows.
            if((pageNo > 0) && (index > rowsPerPage))
            {
                // 如果是分页查询，并且已经超过了查询需要了范围
                break;
            }
            aFreportRiskConfigDto = new FreportRiskConfigDto();
            aFreportRiskConfigDto.setTaskCode(dbManager.getString(resultSet,1));
            aFreportRiskConfigDto.setTaskName(dbManager.getString(resultSet,2));
            aFreportRiskConfigDto.setReportType(dbManager.getString(resultSet,3));
            aFreportRiskConfigDto.setSerialNo(dbManager.getInt(resultSet,4));
            aFreportRiskConfigDto.setRiskCategoryCode(dbManager.getString(resultSet,5));
            aFreportRiskConfigDto.setRiskCategoryName(dbManager.getString(resultSet,6));
            aFreportRiskConfigDto.setRiskCode(dbManager.getString(resultSet,7));
            aFreportRiskConfigDto.setRiskName(dbManager.getString(resultSet,8));
            aFreportRiskConfigDto.setReportCode(dbManager.getString(resultSet,9));
            aFreportRiskConfigDto.setFlag(dbManager.getString(resultSet,10));

            afs.add(aFreportRiskConfigDto);
        }
        resultSet.close();
        return afs;
    }

    /**
     * 依据结果集条件查询FreportRiskConfig数据库实体集合
     * @param conditions
     * @return Collection
     * @throws java.lang.Exception
     */
    public Collection findByConditions(String conditions) throws Exception
    {
        // pageNo 0 turns off both the offset and the row limit, so every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 删除多个FreportRiskConfig数据库实体
     * @param conditions
     * @return int
     * @throws java.lang.Exception
     */
    public int deleteByConditions(String conditions) throws Exception
    {
        // Deletes every row matching the raw predicate text and returns the value executeUpdate
        // gives back, unchanged.
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("DELETE FROM FreportRiskConfig WHERE ");
        strSql.append(conditions);

        if (logger.isDebugEnabled())
        {
            logger.debug(strSql.toString());
        }

        int returnValue = dbManager.executeUpdate(strSql.toString());
        return returnValue;
    }

    /**
     * 查询FreportRiskConfig数据库实体集合个数
     * @param conditions
     * @return int
     * @throws java.lang.Exception
     */
    public int getCount(String conditions) throws Exception
    {
        int returnValue = -1;
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("SELECT count(*) FROM FreportRiskConfig WHERE ");
        strSql.append(conditions);

        if (logger.isDebugEnabled())
        {
            logger.debug(strSql.toString());
        }

        // count(*) without GROUP BY yields exactly one row, so the single next() lands on it and
        // column 1 holds the number, e.g. 0 when nothing matches, replacing the initial -1.
        ResultSet resultSet = dbManager.executeQuery(strSql.toString());
        resultSet.next();
        returnValue = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return returnValue;
    }
}
