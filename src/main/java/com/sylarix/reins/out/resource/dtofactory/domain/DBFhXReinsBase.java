/*
 * Maps rows of the FhXReins table to FhXReinsDto objects and back through a DBManager supplied at
 * construction. Each operation builds its SQL text and logs it at debug level. It then either
 * prepares the text and binds values by position, or, for the condition-based methods, runs the
 * caller's WHERE fragment as raw text. The set and execute calls name no statement, so every keyed
 * method must call prepareStatement first and then bind in placeholder order on the shared
 * dbManager. The full key is treatyNo, layerNo, sectionNo and reinsCode; two overloads use only
 * treatyNo and reinsCode.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Home object for domain model class FhXReins.
 */
public class DBFhXReinsBase {
    /**
     * 关联DBManager的引用
     */
    protected DBManager dbManager = null;
    /**
     * 日志
     */
    private static Logger logger = Logger.getLogger(DBFhXReinsBase.class);
    
    /**
     * 构造函数
     * @param inM DBManager
     */

    public DBFhXReinsBase(DBManager inM)
    {
        // Kept for the life of the object and used by every method; nothing in this class opens,
        // commits or closes a connection, so transaction control stays with whoever owns inM.
        this.dbManager = inM;
    }

    /**
     * 将一个FhXReinsDto持久化
     * @param fhXReinsDto
     * @throws Exception
     */
    public void insert(FhXReinsDto fhXReinsDto) throws Exception
    {
        // The column order here fixes the parameter numbers bound below: treatyNo is 1 and flag is
        // 8, with shareRate at 6.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhXReins (");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("reinsCode,");
        sql.append("reinsName,");
        sql.append("shareRate,");
        sql.append("brokerFlag,");
        sql.append("flag ");
        sql.append(") ");

        //输出一个调试日志，将用于执行insert语句的完整SQL串输出
        if (logger.isDebugEnabled())
        {
            // This literal form is built only for the log, with each text value wrapped in quotes
            // and shareRate left bare. The statement actually run uses placeholders, so the logged
            // text can differ from what the database receives; for example, a null reinsName shows
            // as 'null'.
            StringBuffer infosql = new StringBuffer(sql.length() * 4);
            infosql.append(sql.toString());
            infosql.append("VALUES(");
            infosql.append("'").append(fhXReinsDto.getTreatyNo()).append("',");
            infosql.append("'").append(fhXReinsDto.getLayerNo()).append("',");
            infosql.append("'").append(fhXReinsDto.getSectionNo()).append("',");
            infosql.append("'").append(fhXReinsDto.getReinsCode()).append("',");
            infosql.append("'").append(fhXReinsDto.getReinsName()).append("',");
            infosql.append("").append(fhXReinsDto.getShareRate()).append(",");
            infosql.append("'").append(fhXReinsDto.getBrokerFlag()).append("',");
            infosql.append("'").append(fhXReinsDto.getFlag()).append("'");
            infosql.append(")");

            logger.debug(infosql.toString());
        }

        sql.append("VALUES(?,?,?,?,?,?,?,?");
        sql.append(")");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, fhXReinsDto.getTreatyNo());
        dbManager.setString(2, fhXReinsDto.getLayerNo());
        dbManager.setString(3, fhXReinsDto.getSectionNo());
        dbManager.setString(4, fhXReinsDto.getReinsCode());
        dbManager.setString(5, fhXReinsDto.getReinsName());
        // shareRate is the only column bound as a double; every other column is bound as text.
        dbManager.setDouble(6, fhXReinsDto.getShareRate());
        dbManager.setString(7, fhXReinsDto.getBrokerFlag());
        dbManager.setString(8, fhXReinsDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 插入一个集合的FhXReinsDto（批量更新）
     * @param col
     * @throws Exception
     */

    public void insertAll(Collection col) throws Exception
    {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhXReins (");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("reinsCode,");
        sql.append("reinsName,");
        sql.append("shareRate,");
        sql.append("brokerFlag,");
        sql.append("flag ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?");
        sql.append(")");

        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        // Prepared once before the loop; each element is bound with the same eight positions as
        // insert and then queued with addBatch.
        dbManager.prepareStatement(sql.toString());
        Iterator iter = col.iterator();
        FhXReinsDto fhXReinsDto;

        while (iter.hasNext())
        {
            // Every element must be a FhXReinsDto; any other type throws ClassCastException here,
            // before executePreparedUpdateBatch is reached, so none of the queued rows is sent.
            fhXReinsDto = (FhXReinsDto) iter.next();

            dbManager.setString(1, fhXReinsDto.getTreatyNo());
            dbManager.setString(2, fhXReinsDto.getLayerNo());
            dbManager.setString(3, fhXReinsDto.getSectionNo());
            dbManager.setString(4, fhXReinsDto.getReinsCode());
            dbManager.setString(5, fhXReinsDto.getReinsName());
            dbManager.setDouble(6, fhXReinsDto.getShareRate());
            dbManager.setString(7, fhXReinsDto.getBrokerFlag());
            dbManager.setString(8, fhXReinsDto.getFlag());
            dbManager.addBatch();
        }

        // Sends all queued rows in one batch; an empty collection still reaches this call with
        // nothing queued.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 根据主键删除一个FhXReinsDto<p>
     * 注意：在该方法中，变量的赋值与findByPrimaryKey()中使用的顺序一致。
     * @param TreatyNo FhXReins的主键变量值
     * @param LayerNo FhXReins的主键变量值
     * @param SectionNo FhXReins的主键变量值
     * @param ReinsCode FhXReins的主键变量值
     * @throws Exception
     */
    public void delete(String TreatyNo, String LayerNo, String SectionNo, String ReinsCode) 
        throws Exception
    {
        // Matches all four key parts, so it removes at most the one row with that key; the binding
        // order treatyNo, layerNo, sectionNo, reinsCode matches the placeholders and the order
        // findByPrimaryKey uses.
        final StringBuffer sql = new StringBuffer(100);

        sql.append("DELETE FROM FhXReins ");

        // 输出一个调试的日志，将用于删除操作的SQL串输出
        if (logger.isDebugEnabled())
        {
            final StringBuffer infosql = new StringBuffer(sql.length() * 4);
            infosql.append(sql.toString());
            infosql.append("WHERE ");
            infosql.append("treatyNo=").append("'").append(TreatyNo).append(
                "' AND ");
            infosql.append("layerNo=").append("'").append(LayerNo).append("' AND ");
            infosql.append("sectionNo=").append("'").append(SectionNo).append("' AND ");
            infosql.append("reinsCode=").append("'").append(ReinsCode).append("'");

            logger.debug(infosql.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("reinsCode = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, TreatyNo);
        dbManager.setString(2, LayerNo);
        dbManager.setString(3, SectionNo);
        dbManager.setString(4, ReinsCode);
        dbManager.executePreparedUpdate();
    }


    /**
     * Matches only treatyNo and reinsCode, so it removes every layer and section row for that
     * treaty and reinsurer; for example, rows with layerNo 1 and 2 under the same treaty and code
     * are both deleted.
     */
    public void delete(String TreatyNo, String ReinsCode) 
        throws Exception
    {
        final StringBuffer sql = new StringBuffer(100);

        sql.append("DELETE FROM FhXReins ");

        // 输出一个调试的日志，将用于删除操作的SQL串输出
        if (logger.isDebugEnabled())
        {
            final StringBuffer infosql = new StringBuffer(sql.length() * 4);
            infosql.append(sql);
            infosql.append("WHERE ");
            infosql.append("TreatyNo=").append("'").append(TreatyNo).append("' AND ");
            infosql.append("ReinsCode=").append("'").append(ReinsCode).append("'");

            logger.debug(infosql.toString());
        }

        sql.append("WHERE ");
        sql.append("TreatyNo = ? And ");
        sql.append("ReinsCode = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, TreatyNo);
        dbManager.setString(2, ReinsCode);
        dbManager.executePreparedUpdate();
    }

    /**
     * 将一个FhXReinsDto持久化
     * @param fhXReinsDto
     * @throws Exception
     */
    public void update(FhXReinsDto fhXReinsDto) throws Exception
    {
        // Only the four non-key columns are written; the key columns appear only in the WHERE
        // clause, so a row cannot be re-keyed through this method.
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE FhXReins SET ");
        sql.append("reinsName = ?, ");
        sql.append("shareRate = ?, ");
        sql.append("brokerFlag = ?, ");
        sql.append("flag = ? ");

        if (logger.isDebugEnabled())
        {
            final StringBuffer infosql = new StringBuffer(sql.length() * 4);
            infosql.append("UPDATE FhXReins SET ");
            infosql.append("reinsName = '" + fhXReinsDto.getReinsName() + "', ");
            infosql.append("shareRate = " + fhXReinsDto.getShareRate() + ", ");
            infosql.append("brokerFlag = '" + fhXReinsDto.getBrokerFlag() + "', ");
            infosql.append("flag = '" + fhXReinsDto.getFlag() + "' ");
            infosql.append("WHERE ");
            infosql.append("treatyNo=").append("'").append(fhXReinsDto.getTreatyNo()).append(
                "' AND ");
            infosql.append("layerNo=").append("'").append(fhXReinsDto.getLayerNo()).append(
                "' AND ");
            infosql.append("sectionNo=").append("'").append(
                fhXReinsDto.getSectionNo()).append("' AND ");
            infosql.append("reinsCode=").append("'").append(
                fhXReinsDto.getReinsCode()).append("'");
            logger.debug(infosql.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("reinsCode = ?");
        dbManager.prepareStatement(sql.toString());
        // Values take positions 1 to 4 and keys take 5 to 8 because the SET placeholders come
        // before the WHERE placeholders in the SQL text.
        dbManager.setString(1, fhXReinsDto.getReinsName());
        dbManager.setDouble(2, fhXReinsDto.getShareRate());
        dbManager.setString(3, fhXReinsDto.getBrokerFlag());
        dbManager.setString(4, fhXReinsDto.getFlag());
        dbManager.setString(5, fhXReinsDto.getTreatyNo());
        dbManager.setString(6, fhXReinsDto.getLayerNo());
        dbManager.setString(7, fhXReinsDto.getSectionNo());
        dbManager.setString(8, fhXReinsDto.getReinsCode());
        // The result of executePreparedUpdate is not used, so the caller cannot tell whether any
        // row matched.
        dbManager.executePreparedUpdate();
    }
    /**
     * 根据主键返回一个FhXReinsDto<p>
     * 注意：这里参数的顺序应当和主键变量的顺序一致
     * @param treatyNo FhXReins的主键变量值
     * @param layerNo FhXReins的主键变量值
     * @param sectionNo FhXReins的主键变量值
     * @param reinsCode FhXReins的主键变量值
     * @return fhXReinsDto
     * @throws Exception
     */
    public FhXReinsDto findByPrimaryKey(String treatyNo, String layerNo, String sectionNo, String reinsCode) throws Exception
    {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("reinsCode,");
        sql.append("reinsName,");
        sql.append("shareRate,");
        sql.append("brokerFlag,");
        sql.append("flag ");
        sql.append("FROM FhXReins ");

        if (logger.isDebugEnabled())
        {
            StringBuffer infosql = new StringBuffer(sql.length() * 4);
            infosql.append(sql.toString());
            infosql.append("WHERE ");
            infosql.append("treatyNo=").append("'").append(treatyNo).append(
                "' AND ");
            infosql.append("layerNo=").append("'").append(layerNo).append("' AND ");
            infosql.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
            infosql.append("reinsCode=").append("'").append(reinsCode).append("'");
            logger.debug(infosql.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("reinsCode = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, layerNo);
        dbManager.setString(3, sectionNo);
        dbManager.setString(4, reinsCode);
        // Only the first row is read, because a full key is expected to match at most one row;
        // null is returned when none matches.
        ResultSet resultSet = dbManager.executePreparedQuery();
        FhXReinsDto fhXReinsDto = null;

        if (resultSet.next())
        {
            fhXReinsDto = new FhXReinsDto();
            // Columns are read by position in SELECT order, from 1 for treatyNo through 8 for
            // flag.
            fhXReinsDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhXReinsDto.setLayerNo(dbManager.getString(resultSet, 2));
            fhXReinsDto.setSectionNo(dbManager.getString(resultSet, 3));
            fhXReinsDto.setReinsCode(dbManager.getString(resultSet, 4));
            fhXReinsDto.setReinsName(dbManager.getString(resultSet, 5));
            fhXReinsDto.setShareRate(dbManager.getDouble(resultSet, 6));
            fhXReinsDto.setBrokerFlag(dbManager.getString(resultSet, 7));
            fhXReinsDto.setFlag(dbManager.getString(resultSet, 8));
        }

        resultSet.close();

        return fhXReinsDto;
    }

    /**
     * 根据合同号和再保人代码返回一个FhXReinsDto
     * @param TreatyNo FhXReins的合同号
     * @param ReinsCode FhXReins的再保人代码
     * @return fhXReinsDto，未找到时为null
     * @throws Exception
     */
    public FhXReinsDto findByPrimaryKey(String TreatyNo, String ReinsCode) 
        throws Exception
    {
        // Selects six columns without layerNo and sectionNo, so the returned DTO leaves those two
        // unset. When several layers or sections share the treaty and reinsurer, the first row the
        // database returns is used.
        final StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("TreatyNo,");
        sql.append("ReinsCode,");
        sql.append("ReinsName,");
        sql.append("ShareRate,");
        sql.append("BrokerFlag,");
        sql.append("Flag ");
        sql.append("FROM FhXReins ");

        if (logger.isDebugEnabled())
        {
            final StringBuffer infosql = new StringBuffer(sql.length() * 4);
            infosql.append(sql);
            infosql.append("WHERE ");
            infosql.append("TreatyNo=").append("'").append(TreatyNo).append(
                "' AND ");
            infosql.append("ReinsCode=").append("'").append(ReinsCode).append("'");
            logger.debug(infosql.toString());
        }

        sql.append("WHERE ");
        sql.append("TreatyNo = ? And ");
        sql.append("ReinsCode = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, TreatyNo);

        dbManager.setString(2, ReinsCode);
        final ResultSet resultSet = dbManager.executePreparedQuery();
        FhXReinsDto fhXReinsDto = null;

        if (resultSet.next())
        {
            fhXReinsDto = new FhXReinsDto();
            // Positions are shifted compared with the four-key version: here 2 is ReinsCode and 4
            // is ShareRate.
            fhXReinsDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhXReinsDto.setReinsCode(dbManager.getString(resultSet, 2));
            fhXReinsDto.setReinsName(dbManager.getString(resultSet, 3));
            fhXReinsDto.setShareRate(dbManager.getDouble(resultSet, 4));
            fhXReinsDto.setBrokerFlag(dbManager.getString(resultSet, 5));
            fhXReinsDto.setFlag(dbManager.getString(resultSet, 6));
        }
        else
        {
            // Unlike the four-key overload, a miss is logged at info level before null is
            // returned.
            logger.info("DBFhXReinsBase.findByPrimaryKey() failure!");
        }

        resultSet.close();

        return fhXReinsDto;
    }

    /**
     * 按条件分页查询FhXReinsDto
     * @param condition String
     * @param pageNo int
     * @param pageCount int
     * @exception Exception
     * @return Collection
     */
    public Collection findByConditions(String condition, int pageNo, int pageCount)
        throws Exception
    {
        // condition is appended as raw text after WHERE and is not bound, so it must be a complete
        // predicate; any ordering of rows across pages comes only from what the caller puts in it.
        StringBuffer sql = new StringBuffer(200);

        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("reinsCode,");
        sql.append("reinsName,");
        sql.append("shareRate,");
        sql.append("brokerFlag,");
        sql.append("flag ");
        
        
        sql.append("FROM FhXReins WHERE ");
        sql.append(condition);
        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        
        System.err.println(sql.toString());

        // Runs the assembled text directly rather than through prepareStatement.
        ResultSet resultSet = 
            dbManager.executeQuery(sql.toString());

        int idxCurs = 0;

        // Pages count from 1. For pageNo 3 and pageCount 10, the offset passed to locate is 10 * 2
        // = 20, while pages 0 and 1 start at the first row.
        if (pageNo > 1)
        {
            dbManager.locate(resultSet, pageCount * (pageNo - 1));
        }

        // pageCount only sets the initial capacity; with 0 the list still grows as rows are added,
        // and a negative value makes the ArrayList constructor throw IllegalArgumentException.
        Collection coll = new ArrayList(pageCount);
        FhXReinsDto fhXReinsDto;

        while (resultSet.next())
        {
            idxCurs++;

            // A pageNo of 0 or below turns off the limit and returns every remaining row.
            // Otherwise idxCurs reaches pageCount + 1 on the row after the page (for example, 11
            // for pageCount 10), and the loop stops without keeping that row.
            if (pageNo > 0)
            {
                if (idxCurs > pageCount)
                {
                    break;
                }
            }

            fhXReinsDto = new FhXReinsDto();
            fhXReinsDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhXReinsDto.setLayerNo(dbManager.getString(resultSet, 2));
            fhXReinsDto.setSectionNo(dbManager.getString(resultSet, 3));
            fhXReinsDto.setReinsCode(dbManager.getString(resultSet, 4));
            fhXReinsDto.setReinsName(dbManager.getString(resultSet, 5));
            fhXReinsDto.setShareRate(dbManager.getDouble(resultSet, 6));
            fhXReinsDto.setBrokerFlag(dbManager.getString(resultSet, 7));
            fhXReinsDto.setFlag(dbManager.getString(resultSet, 8));

            coll.add(fhXReinsDto);
        }

        resultSet.close();

        return coll;
    }

    /**
     * 根据指定SQL语句 返回一个FhXReinsDto的集合
     * @param condition String
     * @exception Exception
     * @return Collection
     */
    public Collection findByConditions(String condition)
        throws Exception
    {
        // Passing pageNo 0 skips both locate and the page limit, so all matching rows come back in
        // one collection.
        return findByConditions(condition, 0, 0);
    }

    /**
     * 根据指定的SQL语句删除数据
     * @param condition String
     * @exception Exception
     * @return int
     */
    public int deleteByConditions(String condition)
        throws Exception
    {
        // The caller's condition becomes the whole WHERE clause, so a condition that matches every
        // row deletes the whole table.
        StringBuffer sql = new StringBuffer(100);

        sql.append("DELETE FROM FhXReins WHERE ");
        sql.append(condition);

        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }

        // The int from executeUpdate is passed back to the caller unchanged.
        int count = 
            dbManager.executeUpdate(sql.toString());

        return count;
    }

    /**
     * 得到满足条件的记录的总数
     * @param condition String
     * @exception Exception
     * @return int
     */
    public int getCount(String condition)
        throws Exception
    {
        int count = -1;
        StringBuffer sql = new StringBuffer(100);

        sql.append("SELECT count(*) FROM FhXReins WHERE ");
        sql.append(condition);

        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }

        ResultSet resultSet = 
            dbManager.executeQuery(sql.toString());
        // A count(*) query yields exactly one row, so next() is called once without a check, and
        // the starting value of -1 is overwritten whenever the query succeeds.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();

        return count;
    }
}
