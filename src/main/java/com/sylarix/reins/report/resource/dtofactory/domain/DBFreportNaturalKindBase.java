/*
 * Maps rows of the FreportNaturalKind table to FreportNaturalKindDto objects and back, through the
 * DBManager passed to the constructor. Insert, update, delete and key lookup each prepare a
 * parameterized statement, bind values by position in the fixed column order taskCode through
 * flag, and execute it. The condition-based methods paste a caller-supplied SQL fragment after
 * WHERE and run the text directly. Every call goes through the one shared dbManager, and its
 * setString and execute calls take no statement handle, so each method binds and executes right
 * after its own prepare. With debug logging on, each method logs its SQL, and the parameterized
 * ones log a copy with the values written inline.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalKindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 再保报表查询 ---自然灾害报表种类配置表
 */
public class DBFreportNaturalKindBase {

    // @Constructor
    public DBFreportNaturalKindBase(DBManager dbManager) {
        // The manager is only stored, not opened or checked, so a null here fails only when the
        // first method runs.
        this.dbManager = dbManager;
    }

    /**
     * Protected so subclasses work on the same manager; the null initializer runs before the
     * constructor body, which then replaces it.
     */
    protected DBManager dbManager = null;

    /**
     * Static and shared by all instances; its debug level decides whether any log SQL text is
     * built at all.
     */
    private static Logger logger = Logger.getLogger(DBFreportNaturalKindBase.class);

    /* ///////////////////////////////////////////////////////////////////
     * @method insert
     * @purpose insert a row into tablt FreportNaturalKind
     * @parameter FreportNaturalKindDto
     * @exception Exception
     *///////////////////////////////////////////////////////////////////

    public void insert(FreportNaturalKindDto kFreportNaturalKindDto) throws Exception {

        // 拼写sql语句
        StringBuffer sbSQL = new StringBuffer(200);

        // This column order fixes the parameter indexes 1 to 10 bound below, so adding or moving a
        // column means renumbering every setString.
        sbSQL.append("INSERT INTO FreportNaturalKind (");
        sbSQL.append("taskCode,");
        sbSQL.append("taskName,");
        sbSQL.append("reportType,");
        sbSQL.append("riskCode,");
        sbSQL.append("riskName,");
        sbSQL.append("kindCode,");
        sbSQL.append("kindName,");
        sbSQL.append("naturalType,");
        sbSQL.append("reportCode,");
        sbSQL.append("flag ");
        sbSQL.append(") ");

        // The log copy is built from the column list before the placeholders are appended, so it
        // shows the real values in quotes; a null getter appears as 'null' text rather than SQL
        // NULL.
        if (logger.isDebugEnabled()) {
            StringBuffer sbLogSQL = new StringBuffer(sbSQL.length() * 4);
            sbLogSQL.append(sbSQL.toString());
            sbLogSQL.append("VALUES(");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getTaskCode()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getTaskName()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getReportType()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getRiskCode()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getRiskName()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getKindCode()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getKindName()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getNaturalType()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getReportCode()).append("',");
            sbLogSQL.append("'").append(kFreportNaturalKindDto.getFlag()).append("')");
            logger.debug(sbLogSQL.toString());
        }

        // Appended only after the log copy is built, otherwise the log would hold both the
        // placeholders and the inlined values.
        sbSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

        //预编译SQL语句
        dbManager.prepareStatement(sbSQL.toString());

        // Index i binds the i-th column listed above, for example 9 binds reportCode and 10 binds
        // flag.
        dbManager.setString(1, kFreportNaturalKindDto.getTaskCode());
        dbManager.setString(2, kFreportNaturalKindDto.getTaskName());
        dbManager.setString(3, kFreportNaturalKindDto.getReportType());
        dbManager.setString(4, kFreportNaturalKindDto.getRiskCode());
        dbManager.setString(5, kFreportNaturalKindDto.getRiskName());
        dbManager.setString(6, kFreportNaturalKindDto.getKindCode());
        dbManager.setString(7, kFreportNaturalKindDto.getKindName());
        dbManager.setString(8, kFreportNaturalKindDto.getNaturalType());
        dbManager.setString(9, kFreportNaturalKindDto.getReportCode());
        dbManager.setString(10, kFreportNaturalKindDto.getFlag());

        // Writes one row per call, and any database error propagates to the caller as Exception.
        dbManager.executePreparedUpdate();
    }

    /* ///////////////////////////////////////////////////////////////////
     * @method insertAll
     * @purpose insert rows into tablt FreportNaturalKind
     * @parameter Collection(FreportNaturalKindDto)
     * @exception Exception
     *///////////////////////////////////////////////////////////////////

    public void insertAll(Collection cAll) throws Exception {

        // 拼写sql语句
        StringBuffer sbSQL = new StringBuffer(200);

        // Same column list as insert, but the placeholders go on at once because the batch log
        // shows only the template, not per-row values.
        sbSQL.append("INSERT INTO FreportNaturalKind (");
        sbSQL.append("taskCode,");
        sbSQL.append("taskName,");
        sbSQL.append("reportType,");
        sbSQL.append("riskCode,");
        sbSQL.append("riskName,");
        sbSQL.append("kindCode,");
        sbSQL.append("kindName,");
        sbSQL.append("naturalType,");
        sbSQL.append("reportCode,");
        sbSQL.append("flag ");
        sbSQL.append(") ");
        sbSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled())
            logger.debug(sbSQL.toString());

        //预编译SQL语句
        dbManager.prepareStatement(sbSQL.toString());

        FreportNaturalKindDto kFreportNaturalKindDto = null;
        // A null collection throws NullPointerException here, and an element of any other type
        // throws ClassCastException at the cast, before the batch is executed.
        Iterator iter = cAll.iterator();

        //给预编译的SQL语句填值
        while (iter.hasNext()) {
            kFreportNaturalKindDto = (FreportNaturalKindDto) iter.next();
            dbManager.setString(1, kFreportNaturalKindDto.getTaskCode());
            dbManager.setString(2, kFreportNaturalKindDto.getTaskName());
            dbManager.setString(3, kFreportNaturalKindDto.getReportType());
            dbManager.setString(4, kFreportNaturalKindDto.getRiskCode());
            dbManager.setString(5, kFreportNaturalKindDto.getRiskName());
            dbManager.setString(6, kFreportNaturalKindDto.getKindCode());
            dbManager.setString(7, kFreportNaturalKindDto.getKindName());
            dbManager.setString(8, kFreportNaturalKindDto.getNaturalType());
            dbManager.setString(9, kFreportNaturalKindDto.getReportCode());
            dbManager.setString(10, kFreportNaturalKindDto.getFlag());
            // Queues the current bindings; the next pass overwrites all ten indexes, so no value
            // carries over from one row to the next.
            dbManager.addBatch();
        }

        // All queued rows are sent in one call after the loop, so nothing reaches the table until
        // every element has been bound.
        dbManager.executePreparedUpdateBatch();
    }

    /* ///////////////////////////////////////////////////////////////////
     * @method delete
     * @purpose delete row(s) from tablt FreportNaturalKind
     * @parameter String for primary key
     * @exception Exception
     *///////////////////////////////////////////////////////////////////
    public void delete(String sTaskCode) throws Exception {

        // 拼写sql语句
        StringBuffer sbSQL = new StringBuffer(100);

        // The only filter is taskCode, so every row carrying that code is removed, however many
        // there are.
        sbSQL.append("DELETE FROM FreportNaturalKind ");

        if (logger.isDebugEnabled()) {
            StringBuffer sbLogSQL = new StringBuffer(sbSQL.length() * 4);
            sbLogSQL.append(sbSQL.toString());
            sbLogSQL.append("WHERE ");
            sbLogSQL.append("taskCode=").append("'").append(sTaskCode).append("'");
            logger.debug(sbLogSQL.toString());
        }

        // As in insert, the placeholder is appended after the log copy so the log shows the
        // literal code instead.
        sbSQL.append("WHERE ");
        sbSQL.append("taskCode = ?");

        //预编译SQL语句
        dbManager.prepareStatement(sbSQL.toString());

        //给预编译的SQL语句填值
        dbManager.setString(1, sTaskCode);

        dbManager.executePreparedUpdate();
    }

    /* ///////////////////////////////////////////////////////////////////
     * @method update
     * @purpose  update row(s) from tablt FreportNaturalKind
     * @parameter FreportNaturalKindDto
     * @exception Exception
     *///////////////////////////////////////////////////////////////////

    public void update(FreportNaturalKindDto kFreportNaturalKindDto) throws Exception {

        // 拼写sql语句
        StringBuffer sbSQL = new StringBuffer(200);
        // taskCode is left out of the SET list because it identifies the row, so this method can
        // never change a row's taskCode.
        sbSQL.append("UPDATE FreportNaturalKind SET ");
        sbSQL.append("taskName = ?, ");
        sbSQL.append("reportType = ?, ");
        sbSQL.append("riskCode = ?, ");
        sbSQL.append("riskName = ?, ");
        sbSQL.append("kindCode = ?, ");
        sbSQL.append("kindName = ?, ");
        sbSQL.append("naturalType = ?, ");
        sbSQL.append("reportCode = ?, ");
        sbSQL.append("flag = ? ");

        // The log text is rebuilt from scratch instead of copied from sbSQL, because every SET
        // placeholder must be replaced by its value.
        if (logger.isDebugEnabled()) {
            StringBuffer sbLogSQL = new StringBuffer(sbSQL.length() * 4);
            sbLogSQL.append("UPDATE FreportNaturalKind SET ");
            sbLogSQL.append("taskName = '" + kFreportNaturalKindDto.getTaskName() + "', ");
            sbLogSQL.append("reportType = '" + kFreportNaturalKindDto.getReportType() + "', ");
            sbLogSQL.append("riskCode = '" + kFreportNaturalKindDto.getRiskCode() + "', ");
            sbLogSQL.append("riskName = '" + kFreportNaturalKindDto.getRiskName() + "', ");
            sbLogSQL.append("kindCode = '" + kFreportNaturalKindDto.getKindCode() + "', ");
            sbLogSQL.append("kindName = '" + kFreportNaturalKindDto.getKindName() + "', ");
            sbLogSQL.append("naturalType = '" + kFreportNaturalKindDto.getNaturalType() + "', ");
            sbLogSQL.append("reportCode = '" + kFreportNaturalKindDto.getReportCode() + "', ");
            sbLogSQL.append("flag = '" + kFreportNaturalKindDto.getFlag() + "' ");
            sbLogSQL.append("WHERE ");
            sbLogSQL.append("taskCode=").append("'").append(kFreportNaturalKindDto.getTaskCode()).append("'");
            logger.debug(sbLogSQL.toString());
        }

        sbSQL.append("WHERE ");
        sbSQL.append("taskCode = ?");

        //预编译SQL语句
        dbManager.prepareStatement(sbSQL.toString());


        //给预编译的SQL语句填值
        dbManager.setString(1, kFreportNaturalKindDto.getTaskName());
        dbManager.setString(2, kFreportNaturalKindDto.getReportType());
        dbManager.setString(3, kFreportNaturalKindDto.getRiskCode());
        dbManager.setString(4, kFreportNaturalKindDto.getRiskName());
        dbManager.setString(5, kFreportNaturalKindDto.getKindCode());
        dbManager.setString(6, kFreportNaturalKindDto.getKindName());
        dbManager.setString(7, kFreportNaturalKindDto.getNaturalType());
        dbManager.setString(8, kFreportNaturalKindDto.getReportCode());
        dbManager.setString(9, kFreportNaturalKindDto.getFlag());

        // Index 10 is the WHERE placeholder after the nine SET values, so reordering the SET lines
        // means renumbering these bindings.
        dbManager.setString(10, kFreportNaturalKindDto.getTaskCode());

        dbManager.executePreparedUpdate();
    }

    /* ///////////////////////////////////////////////////////////////////
     * @method findByPrimaryKey
     * @purpose find a row in tablt FreportNaturalKind
     * @parameter String
     * @return FreportNaturalKindDto, or null if no row matches
     * @exception Exception
     *///////////////////////////////////////////////////////////////////

    public FreportNaturalKindDto findByPrimaryKey(String sTaskCode) throws Exception {

        // 拼写sql语句
        StringBuffer sbSQL = new StringBuffer(200);

        // The select order matches the getString indexes 1 to 10 used to fill the DTO below.
        sbSQL.append("SELECT ");
        sbSQL.append("taskCode,");
        sbSQL.append("taskName,");
        sbSQL.append("reportType,");
        sbSQL.append("riskCode,");
        sbSQL.append("riskName,");
        sbSQL.append("kindCode,");
        sbSQL.append("kindName,");
        sbSQL.append("naturalType,");
        sbSQL.append("reportCode,");
        sbSQL.append("flag ");
        sbSQL.append("FROM FreportNaturalKind ");

        if (logger.isDebugEnabled()) {
            StringBuffer sbLogSQL = new StringBuffer(sbSQL.length() * 4);
            sbLogSQL.append(sbSQL.toString());
            sbLogSQL.append("WHERE ");
            sbLogSQL.append("taskCode=").append("'").append(sTaskCode).append("'");
            logger.debug(sbLogSQL.toString());
        }

        sbSQL.append("WHERE ");
        sbSQL.append("taskCode = ?");


        //预编译SQL语句
        dbManager.prepareStatement(sbSQL.toString());


        //给预编译的SQL语句填值
        dbManager.setString(1, sTaskCode);

        // Runs the statement prepared just above on the same manager with the bound taskCode.
        ResultSet rs = dbManager.executePreparedQuery(); //得到的 rs

        FreportNaturalKindDto kFreportNaturalKindDto = null;

        //判断是否有结果集
        if (rs.next()) {
            // Only the first matching row is read and any further rows are ignored; with no match
            // the null from above is returned.
            kFreportNaturalKindDto = new FreportNaturalKindDto();

            //填充dto
            kFreportNaturalKindDto.setTaskCode(dbManager.getString(rs, 1));
            kFreportNaturalKindDto.setTaskName(dbManager.getString(rs, 2));
            kFreportNaturalKindDto.setReportType(dbManager.getString(rs, 3));
            kFreportNaturalKindDto.setRiskCode(dbManager.getString(rs, 4));
            kFreportNaturalKindDto.setRiskName(dbManager.getString(rs, 5));
            kFreportNaturalKindDto.setKindCode(dbManager.getString(rs, 6));
            kFreportNaturalKindDto.setKindName(dbManager.getString(rs, 7));
            kFreportNaturalKindDto.setNaturalType(dbManager.getString(rs, 8));
            kFreportNaturalKindDto.setReportCode(dbManager.getString(rs, 9));
            kFreportNaturalKindDto.setFlag(dbManager.getString(rs, 10));

        }


        // Closed before returning, whether or not a row was found.
        rs.close(); // 关闭游标

        return kFreportNaturalKindDto;
    }

    /* ///////////////////////////////////////////////////////////////////
     * @method findByConditions
     * @purpose find row(s) in tablt FreportNaturalKind
     * @parameter String,int,int
     * @return Collection
     * @exception Exception
     *///////////////////////////////////////////////////////////////////

    public Collection findByConditions(String sConditions, int start, int amount) throws Exception {

        StringBuffer sbSQL = new StringBuffer(200);

        sbSQL.append("SELECT ");
        sbSQL.append("taskCode,");
        sbSQL.append("taskName,");
        sbSQL.append("reportType,");
        sbSQL.append("riskCode,");
        sbSQL.append("riskName,");
        sbSQL.append("kindCode,");
        sbSQL.append("kindName,");
        sbSQL.append("naturalType,");
        sbSQL.append("reportCode,");
        sbSQL.append("flag ");
        sbSQL.append("FROM FreportNaturalKind WHERE ");
        // The fragment goes in verbatim after WHERE, so it must be a complete condition, for
        // example "1=1" to match every row, and may carry an ORDER BY; an empty string leaves a
        // bare WHERE and invalid SQL.
        sbSQL.append(sConditions);

        if (logger.isDebugEnabled())
            logger.debug(sbSQL.toString());

        // Executed as plain text rather than prepared, since the conditions arrive already written
        // as SQL.
        ResultSet rs = dbManager.executeQuery(sbSQL.toString());//得到的rs


        // Paging treats start as a 1-based page number and amount as the page size; for start=3
        // and amount=10, locate skips 20 rows and the loop returns rows 21 to 30.
        int iCount = 0; //为实现分页功能的计数器
        // Page 1 needs no skip, and start of 0 or less skips nothing and also disables the limit
        // below.
        if (start > 1)
            dbManager.locate(rs, amount * (start - 1));

        // amount serves only as the initial capacity here; a negative amount makes ArrayList throw
        // IllegalArgumentException.
        Collection<FreportNaturalKindDto> cAllData = new ArrayList<FreportNaturalKindDto>(amount);
        FreportNaturalKindDto kFreportNaturalKindDto = null;

        while (rs.next()) {
            iCount++;
            // iCount counts rows read after the skip, and the loop stops when it reaches the row
            // past the page, so at most amount rows are kept; with start above 0 and amount 0 the
            // result is empty.
            if ((start > 0) && (iCount > amount)) break;

            //把从数据库中取出的数据放入dto中
            kFreportNaturalKindDto = new FreportNaturalKindDto();//每一轮循环生成一个

            kFreportNaturalKindDto.setTaskCode(dbManager.getString(rs, 1));
            kFreportNaturalKindDto.setTaskName(dbManager.getString(rs, 2));
            kFreportNaturalKindDto.setReportType(dbManager.getString(rs, 3));
            kFreportNaturalKindDto.setRiskCode(dbManager.getString(rs, 4));
            kFreportNaturalKindDto.setRiskName(dbManager.getString(rs, 5));
            kFreportNaturalKindDto.setKindCode(dbManager.getString(rs, 6));
            kFreportNaturalKindDto.setKindName(dbManager.getString(rs, 7));
            kFreportNaturalKindDto.setNaturalType(dbManager.getString(rs, 8));
            kFreportNaturalKindDto.setReportCode(dbManager.getString(rs, 9));
            kFreportNaturalKindDto.setFlag(dbManager.getString(rs, 10));

            cAllData.add(kFreportNaturalKindDto); //每一轮循环将一个添加上去
        }
        rs.close(); // 关闭游标
        return cAllData;
    }

    /* ///////////////////////////////////////////////////////////////////
     * @method findByConditions
     * @purpose find row(s) in tablt FreportNaturalKind
     * @parameter String
     * @return Collection
     * @exception Exception
     *///////////////////////////////////////////////////////////////////
    public Collection findByConditions(String sConditions) throws Exception {
        // A start of 0 turns off both the skip and the limit, so every matching row is returned;
        // the amount of 0 only sets the list's starting capacity.
        return findByConditions(sConditions, 0, 0);
    }

    /* ///////////////////////////////////////////////////////////////////
     * @method deleteByConditions
     * @purpose delete rows from tablt FreportNaturalKind
     * @parameter String
     * @return number of rows deleted
     * @exception Exception
     *///////////////////////////////////////////////////////////////////
    public int deleteByConditions(String sConditions) throws Exception {

        // 拼写sql语句
        StringBuffer sbSQL = new StringBuffer(100);

        // Same verbatim-fragment rule as findByConditions, so a condition such as "1=1" deletes
        // every row in the table.
        sbSQL.append("DELETE FROM FreportNaturalKind WHERE ");
        sbSQL.append(sConditions);

        if (logger.isDebugEnabled())
            logger.debug(sbSQL.toString());

        // Returns the affected-row count as reported by the manager.
        int iCount = dbManager.executeUpdate(sbSQL.toString());


        return iCount;
    }

	/* ///////////////////////////////////////////////////////////////////
	 * @method getCount
	 * @purpose get number of rows
	 * @parameter String
	 * @return number of rows
	 * @exception Exception
	 *///////////////////////////////////////////////////////////////////

    public int getCount(String sConditions) throws Exception {
        int iCount = -1;

        StringBuffer sbSQL = new StringBuffer(100);
        sbSQL.append("SELECT count(*) FROM FreportNaturalKind WHERE ");
        sbSQL.append(sConditions);

        if (logger.isDebugEnabled())
            logger.debug(sbSQL.toString());

        ResultSet rs = dbManager.executeQuery(sbSQL.toString());

        // A count over the filtered table gives exactly one row unless the fragment adds a GROUP
        // BY, so next() only moves onto that row and its result goes unchecked.
        rs.next();
        iCount = dbManager.getInt(rs, 1);
        rs.close(); // 关闭游标

        return iCount;
    }

}
