/*
 * Maps rows of the FhRiskConfig table to and from FhRiskConfigDto, with riskCategoryCode,
 * classCode and riskCode together forming the key. Insert, update, delete and lookup by key bind
 * every value as a parameter on the shared dbManager. findByConditions, deleteByConditions and
 * getCount instead append the caller's condition text directly after WHERE. Every method that
 * builds a debug string first checks whether debug logging is on, and writes values into that copy
 * as quoted literals for reading only. The statement actually executed always uses placeholders.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FhRiskConfigDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * FhRiskConfig表维护类，负责FhRiskConfig表的DB操作。
 */
public class DBFhRiskConfigBase {
    /** 数据库管理器 */
    protected DBManager dbManager = null;
    /**
     * The logger is static and shared by all instances; its debug flag decides whether the literal
     * copies of the SQL are built at all.
     */
    private static Logger logger = Logger.getLogger(DBFhRiskConfigBase.class);
    /**
     * 构造函数
     * @param dbManager DBManager
     */
    public DBFhRiskConfigBase(DBManager dbManager) {
        // Every method runs on this manager, so a null one makes the first call fail with
        // NullPointerException.
        this.dbManager = dbManager;
    }

    /**
     * 保存所传DTO数据到数据库
     * @param fhRiskConfigDto
     * @throws java.lang.Exception
     */
    public void insert(FhRiskConfigDto fhRiskConfigDto) throws Exception {
        // The column list is built before VALUES so the debug copy can reuse it. The ten
        // placeholders are filled in the same order, and moving a column means renumbering every
        // setter.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhRiskConfig (");
        sql.append("riskCategoryCode,");
        sql.append("riskCategoryName,");
        sql.append("classCode,");
        sql.append("className,");
        sql.append("riskCode,");
        sql.append("riskName,");
        sql.append("createCode,");
        sql.append("createDate,");
        sql.append("validStatus,");
        sql.append("flag ");
        sql.append(") ");
        // StringBuffer.append writes a null field as the text null, so the logged statement shows
        // 'null' inside quotes. The statement that runs binds the values themselves.
        if (logger.isDebugEnabled()) {
            StringBuffer loggerSql = new StringBuffer(sql.length() * 4);
            loggerSql.append(sql.toString());
            loggerSql.append("VALUES(");
            loggerSql.append("'").append(fhRiskConfigDto.getRiskCategoryCode()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getRiskCategoryName()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getClassCode()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getClassName()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getRiskCode()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getRiskName()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getCreateCode()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getCreateDate()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getValidStatus()).append("',");
            loggerSql.append("'").append(fhRiskConfigDto.getFlag()).append("')");
            logger.debug(loggerSql.toString());
        }
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

        // 执行数据更新操作
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, fhRiskConfigDto.getRiskCategoryCode());
        dbManager.setString(2, fhRiskConfigDto.getRiskCategoryName());
        dbManager.setString(3, fhRiskConfigDto.getClassCode());
        dbManager.setString(4, fhRiskConfigDto.getClassName());
        dbManager.setString(5, fhRiskConfigDto.getRiskCode());
        dbManager.setString(6, fhRiskConfigDto.getRiskName());
        dbManager.setString(7, fhRiskConfigDto.getCreateCode());
        // createDate is the one column bound with setDateTime; all the others are bound as
        // strings.
        dbManager.setDateTime(8, fhRiskConfigDto.getCreateDate());
        dbManager.setString(9, fhRiskConfigDto.getValidStatus());
        dbManager.setString(10, fhRiskConfigDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 向数据库保存多条数据
     * @param c Collection
     * @throws java.lang.Exception
     */
    public void insertAll(Collection c) throws Exception {
        // Prepares the statement once and reuses it for every element, so the rows are sent as one
        // batch rather than one round trip each.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhRiskConfig (");
        sql.append("riskCategoryCode,");
        sql.append("riskCategoryName,");
        sql.append("classCode,");
        sql.append("className,");
        sql.append("riskCode,");
        sql.append("riskName,");
        sql.append("createCode,");
        sql.append("createDate,");
        sql.append("validStatus,");
        sql.append("flag ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        dbManager.prepareStatement(sql.toString());

        for (Iterator it = c.iterator(); it.hasNext();) {
            // Every element must be an FhRiskConfigDto. Any other type throws ClassCastException
            // here, before executePreparedUpdateBatch is reached.
            FhRiskConfigDto fhRiskConfigDto = (FhRiskConfigDto) it.next();
            dbManager.setString(1, fhRiskConfigDto.getRiskCategoryCode());
            dbManager.setString(2, fhRiskConfigDto.getRiskCategoryName());
            dbManager.setString(3, fhRiskConfigDto.getClassCode());
            dbManager.setString(4, fhRiskConfigDto.getClassName());
            dbManager.setString(5, fhRiskConfigDto.getRiskCode());
            dbManager.setString(6, fhRiskConfigDto.getRiskName());
            dbManager.setString(7, fhRiskConfigDto.getCreateCode());
            dbManager.setDateTime(8, fhRiskConfigDto.getCreateDate());
            dbManager.setString(9, fhRiskConfigDto.getValidStatus());
            dbManager.setString(10, fhRiskConfigDto.getFlag());
            // Each addBatch snapshots the ten bound values, so the next iteration can overwrite
            // them.
            dbManager.addBatch();
        }

        // Runs all queued rows together after the loop.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 删除数据库数据
     * @param riskCategoryCode String
     * @param classCode String
     * @param riskCode String
     * @throws java.lang.Exception
     */
    public void delete(String riskCategoryCode, String classCode, String riskCode) throws Exception {
        // Removes only rows matching all three key parts together, each bound as a parameter.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhRiskConfig ");
        if (logger.isDebugEnabled()) {
            StringBuffer loggerSql = new StringBuffer(sql.length() * 4);
            loggerSql.append(sql.toString());
            loggerSql.append("WHERE ");
            loggerSql.append("riskCategoryCode=").append("'").append(riskCategoryCode).append("' AND ");
            loggerSql.append("classCode=").append("'").append(classCode).append("' AND ");
            loggerSql.append("riskCode=").append("'").append(riskCode).append("'");
            logger.debug(loggerSql.toString());
        }
        sql.append("WHERE ");
        sql.append("riskCategoryCode = ? And ");
        sql.append("classCode = ? And ");
        sql.append("riskCode = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, riskCategoryCode);
        dbManager.setString(2, classCode);
        dbManager.setString(3, riskCode);
        dbManager.executePreparedUpdate();
    }

    /**
     * 利用传入的DTO对象更新数据库
     * @param fhRiskConfigDto FhRiskConfigDto
     * @throws java.lang.Exception
     */
    public void update(FhRiskConfigDto fhRiskConfigDto) throws Exception {

        // Updates the seven non-key columns of the row picked by the three key columns, so this
        // method cannot change the key itself. Parameters 1 to 7 are the new values and 8 to 10
        // are the key.
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE FhRiskConfig SET ");
        sql.append("riskCategoryName = ?, ");
        sql.append("className = ?, ");
        sql.append("riskName = ?, ");
        sql.append("createCode = ?, ");
        sql.append("createDate = ?, ");
        sql.append("validStatus = ?, ");
        sql.append("flag = ? ");
        // The debug copy is written from scratch rather than copied from sql, so it must be edited
        // by hand whenever the SET list changes.
        if (logger.isDebugEnabled()) {
            StringBuffer loggerSql = new StringBuffer(sql.length() * 4);
            loggerSql.append("UPDATE FhRiskConfig SET ");
            loggerSql.append("riskCategoryName = '" + fhRiskConfigDto.getRiskCategoryName() + "', ");
            loggerSql.append("className = '" + fhRiskConfigDto.getClassName() + "', ");
            loggerSql.append("riskName = '" + fhRiskConfigDto.getRiskName() + "', ");
            loggerSql.append("createCode = '" + fhRiskConfigDto.getCreateCode() + "', ");
            loggerSql.append("createDate = '" + fhRiskConfigDto.getCreateDate() + "', ");
            loggerSql.append("validStatus = '" + fhRiskConfigDto.getValidStatus() + "', ");
            loggerSql.append("flag = '" + fhRiskConfigDto.getFlag() + "' ");
            loggerSql.append("WHERE ");
            loggerSql.append("riskCategoryCode=").append("'").append(fhRiskConfigDto.getRiskCategoryCode()).append("' AND ");
            loggerSql.append("classCode=").append("'").append(fhRiskConfigDto.getClassCode()).append("' AND ");
            loggerSql.append("riskCode=").append("'").append(fhRiskConfigDto.getRiskCode()).append("'");
            logger.debug(loggerSql.toString());
        }
        sql.append("WHERE ");
        sql.append("riskCategoryCode = ? And ");
        sql.append("classCode = ? And ");
        sql.append("riskCode = ?");
        dbManager.prepareStatement(sql.toString());
        // Setter positions follow the SQL text: the SET columns first, then the WHERE key, in that
        // order.
        dbManager.setString(1, fhRiskConfigDto.getRiskCategoryName());
        dbManager.setString(2, fhRiskConfigDto.getClassName());
        dbManager.setString(3, fhRiskConfigDto.getRiskName());
        dbManager.setString(4, fhRiskConfigDto.getCreateCode());
        dbManager.setDateTime(5, fhRiskConfigDto.getCreateDate());
        dbManager.setString(6, fhRiskConfigDto.getValidStatus());
        dbManager.setString(7, fhRiskConfigDto.getFlag());
        dbManager.setString(8, fhRiskConfigDto.getRiskCategoryCode());
        dbManager.setString(9, fhRiskConfigDto.getClassCode());
        dbManager.setString(10, fhRiskConfigDto.getRiskCode());
        dbManager.executePreparedUpdate();
    }

    /**
    * 利用主键查询数据库
     *
     * @return FhRiskConfigDto
     */

    public FhRiskConfigDto findByPrimaryKey(String riskCategoryCode, String classCode, String riskCode) throws Exception {
        // Returns null when no row matches and reads only the first row otherwise. Columns are
        // read by position 1 to 10, following the order of the select list.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("riskCategoryCode,");
        sql.append("riskCategoryName,");
        sql.append("classCode,");
        sql.append("className,");
        sql.append("riskCode,");
        sql.append("riskName,");
        sql.append("createCode,");
        sql.append("createDate,");
        sql.append("validStatus,");
        sql.append("flag ");
        sql.append("FROM FhRiskConfig ");
        if (logger.isDebugEnabled()) {
            StringBuffer loggerSql = new StringBuffer(sql.length() * 4);
            loggerSql.append(sql.toString());
            loggerSql.append("WHERE ");
            loggerSql.append("riskCategoryCode=").append("'").append(riskCategoryCode).append("' AND ");
            loggerSql.append("classCode=").append("'").append(classCode).append("' AND ");
            loggerSql.append("riskCode=").append("'").append(riskCode).append("'");
            logger.debug(loggerSql.toString());
        }
        sql.append("WHERE ");
        sql.append("riskCategoryCode = ? And ");
        sql.append("classCode = ? And ");
        sql.append("riskCode = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, riskCategoryCode);
        dbManager.setString(2, classCode);
        dbManager.setString(3, riskCode);
        ResultSet rs = dbManager.executePreparedQuery();
        FhRiskConfigDto fhRiskConfigDto = null;
        if (rs.next()) {
            fhRiskConfigDto = new FhRiskConfigDto();
            fhRiskConfigDto.setRiskCategoryCode(dbManager.getString(rs, 1));
            fhRiskConfigDto.setRiskCategoryName(dbManager.getString(rs, 2));
            fhRiskConfigDto.setClassCode(dbManager.getString(rs, 3));
            fhRiskConfigDto.setClassName(dbManager.getString(rs, 4));
            fhRiskConfigDto.setRiskCode(dbManager.getString(rs, 5));
            fhRiskConfigDto.setRiskName(dbManager.getString(rs, 6));
            fhRiskConfigDto.setCreateCode(dbManager.getString(rs, 7));
            // Column 8 is createDate and is read with getDateTime, matching the setDateTime used
            // when it is written.
            fhRiskConfigDto.setCreateDate(dbManager.getDateTime(rs, 13, 8));
            fhRiskConfigDto.setValidStatus(dbManager.getString(rs, 9));
            fhRiskConfigDto.setFlag(dbManager.getString(rs, 10));
        }
        rs.close();
        return fhRiskConfigDto;
    }

    /**
     * 按条件查询数据库，返回对象集合（含分页信息）
     * @param conditions String
     * @param pageNo int
     * @param pageSize int
     * @throws java.lang.Exception
     * @return Collection
     */
    public Collection findByConditions(String conditions, int pageNo, int pageSize) throws Exception {
        // conditions is appended raw after WHERE, so it must be a complete predicate such as
        // "1=1"; an empty string leaves the statement ending in WHERE. pageNo 0 returns every row,
        // and pageNo 1 returns the first pageSize rows without skipping any.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("riskCategoryCode,");
        sql.append("riskCategoryName,");
        sql.append("classCode,");
        sql.append("className,");
        sql.append("riskCode,");
        sql.append("riskName,");
        sql.append("createCode,");
        sql.append("createDate,");
        sql.append("validStatus,");
        sql.append("flag ");
        sql.append("FROM FhRiskConfig WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        ResultSet rs = dbManager.executeQuery(sql.toString());
        int count = 0;
        // Skips the earlier pages: pageNo 3 with pageSize 20 locates past 40 rows, so rows 41 to
        // 60 are returned.
        if (pageNo > 1) {
            dbManager.locate(rs, pageSize * (pageNo-1));
        }
        // pageSize is only an initial capacity here; 0 is accepted, but a negative value makes
        // ArrayList throw IllegalArgumentException.
        Collection c = new ArrayList(pageSize);
        FhRiskConfigDto fhRiskConfigDto = null;
        while (rs.next()) {
            count = count + 1;
            // count is raised before this test, so the loop reads one row past the page (row
            // pageSize + 1) and leaves without adding it. With pageNo 0 the test never fires and
            // every remaining row is collected.
            if (pageNo > 0 && count > pageSize) {
                break;
            }
            fhRiskConfigDto = new FhRiskConfigDto();
            fhRiskConfigDto.setRiskCategoryCode(dbManager.getString(rs, 1));
            fhRiskConfigDto.setRiskCategoryName(dbManager.getString(rs, 2));
            fhRiskConfigDto.setClassCode(dbManager.getString(rs, 3));
            fhRiskConfigDto.setClassName(dbManager.getString(rs, 4));
            fhRiskConfigDto.setRiskCode(dbManager.getString(rs, 5));
            fhRiskConfigDto.setRiskName(dbManager.getString(rs, 6));
            fhRiskConfigDto.setCreateCode(dbManager.getString(rs, 7));
            fhRiskConfigDto.setCreateDate(dbManager.getDateTime(rs, 13, 8));
            fhRiskConfigDto.setValidStatus(dbManager.getString(rs, 9));
            fhRiskConfigDto.setFlag(dbManager.getString(rs, 10));
            c.add(fhRiskConfigDto);
        }
        rs.close();
        return c;
    }

    /**
     * 按条件查询数据库，返回对象集合（不含分页信息）
     * @param conditions String
     * @throws java.lang.Exception
     * @return Collection
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing 0 and 0 selects the unpaged path: no rows are skipped and no page limit is
        // applied.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据库数据
     * @param conditions String
     * @throws java.lang.Exception
     * @return int
     */
    public int deleteByConditions(String conditions) throws Exception {
        // As in findByConditions, the condition text is appended raw after WHERE and must be a
        // full predicate. The return value is whatever dbManager.executeUpdate reports.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhRiskConfig WHERE ");
        sql.append(conditions);
        if(logger.isDebugEnabled()){
            logger.debug(sql.toString());
        }

        int result = dbManager.executeUpdate(sql.toString());
        return result;
    }

    /**
     * 按条件获取记录条数
     * @param conditions String
     * @throws java.lang.Exception
     * @return int
     */
    public int getCount(String conditions) throws Exception {
        // The -1 start value is always overwritten, because count(*) returns exactly one row.
        int result = -1;
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM FhRiskConfig WHERE ");
        sql.append(conditions);
        if(logger.isDebugEnabled()){
            logger.debug(sql.toString());
        }

        ResultSet rs = dbManager.executeQuery(sql.toString());
        // The cursor must be moved onto that single row before getInt can read column 1.
        rs.next();
        result = dbManager.getInt(rs, 1);
        rs.close();
        return result;
    }

}
