/*
 * Moves rows of the FhItem table to and from FhItemDto objects: single and batch inserts, delete,
 * update and lookup by the four-part key (TreatyNo, SectionNo, ItemNo, BelongType), and queries,
 * deletes and counts driven by caller-supplied WHERE text. Every method builds its SQL in a
 * StringBuffer and runs it through the one shared DBManager. That manager holds the current
 * prepared statement, so each prepareStatement must be followed by its own parameter sets and
 * execute before another method prepares. The twelve columns are always listed, bound and read in
 * the same order, so a column added to one list must be added at the same index in all of them.
 * With debug logging on, the key-based methods also log a copy of the SQL with the values written
 * in, which is only logged and never executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhItemBase {
	/**
	 * Given by the constructor and used for every statement; this class never opens, commits or
	 * closes it, so the connection and transaction belong to the caller.
	 */
	protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFhItemBase.class);

    public DBFhItemBase(DBManager dbManager) {
    	this.dbManager = dbManager;
    }


    /**
     * Binds the twelve placeholders in column-list order, with the two rates as double,
     * CalStartDate as int and the rest as strings.
     */
    public void insert(FhItemDto fhItemDto) throws Exception {
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("INSERT INTO FhItem (");
        strSQL.append("TreatyNo,");
        strSQL.append("SectionNo,");
        strSQL.append("ItemNo,");
        strSQL.append("ItemMode,");
        strSQL.append("CleanMode,");
        strSQL.append("ItemName,");
        strSQL.append("ItemRate,");
        strSQL.append("ManageRate,");
        strSQL.append("CalStartDate,");
        strSQL.append("BelongType,");
        strSQL.append("Remarks,");
        strSQL.append("Flag ");
        strSQL.append(") ");

        if (logger.isDebugEnabled()) {
            // Text values are quoted and numbers are not, so the log line reads like the statement
            // the database receives; the capacity of four times the column list is only a starting
            // size.
            StringBuffer parSQL = new StringBuffer(strSQL.length() * 4);
            parSQL.append(strSQL.toString());
            parSQL.append("VALUES(");
            parSQL.append("'").append(fhItemDto.getTreatyNo()).append("',");
            parSQL.append("'").append(fhItemDto.getSectionNo()).append("',");
            parSQL.append("'").append(fhItemDto.getItemNo()).append("',");
            parSQL.append("'").append(fhItemDto.getItemMode()).append("',");
            parSQL.append("'").append(fhItemDto.getCleanMode()).append("',");
            parSQL.append("'").append(fhItemDto.getItemName()).append("',");
            parSQL.append("").append(fhItemDto.getItemRate()).append(",");
            parSQL.append("").append(fhItemDto.getManageRate()).append(",");
            parSQL.append("").append(fhItemDto.getCalStartDate()).append(",");
            parSQL.append("'").append(fhItemDto.getBelongType()).append("',");
            parSQL.append("'").append(fhItemDto.getRemarks()).append("',");
            parSQL.append("'").append(fhItemDto.getFlag()).append("')");

            logger.debug(parSQL.toString());
        }

        // The placeholders are added only after the debug copy has been built, so the log shows
        // literal values while the executed SQL carries "?".
        strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(strSQL.toString());

        dbManager.setString(1, fhItemDto.getTreatyNo());
        dbManager.setString(2, fhItemDto.getSectionNo());
        dbManager.setString(3, fhItemDto.getItemNo());
        dbManager.setString(4, fhItemDto.getItemMode());
        dbManager.setString(5, fhItemDto.getCleanMode());
        dbManager.setString(6, fhItemDto.getItemName());
        dbManager.setDouble(7, fhItemDto.getItemRate());
        dbManager.setDouble(8, fhItemDto.getManageRate());
        dbManager.setInt(9, fhItemDto.getCalStartDate());
        dbManager.setString(10, fhItemDto.getBelongType());
        dbManager.setString(11, fhItemDto.getRemarks());
        dbManager.setString(12, fhItemDto.getFlag());
        dbManager.executePreparedUpdate();
    }



    // DBEvent - 批量插入
    public void insertAll(Collection fhItemDtos)
            throws Exception {
        // Prepares the statement once and reuses it for every element. Each element gets all
        // twelve parameters and is added to the batch, and a single executePreparedUpdateBatch
        // then sends every row.
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("INSERT INTO FhItem (");
        strSQL.append("TreatyNo,");
        strSQL.append("SectionNo,");
        strSQL.append("ItemNo,");
        strSQL.append("ItemMode,");
        strSQL.append("CleanMode,");
        strSQL.append("ItemName,");
        strSQL.append("ItemRate,");
        strSQL.append("ManageRate,");
        strSQL.append("CalStartDate,");
        strSQL.append("BelongType,");
        strSQL.append("Remarks,");
        strSQL.append("Flag ");
        strSQL.append(") ");

        strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(strSQL.toString());
        }
        dbManager.prepareStatement(strSQL.toString());

        Iterator i = fhItemDtos.iterator();

        while (i.hasNext()) {
            // Every element must be a FhItemDto; any other type throws ClassCastException at this
            // cast.
            FhItemDto fhItemDto = (FhItemDto) i.next();
            dbManager.setString(1, fhItemDto.getTreatyNo());
            dbManager.setString(2, fhItemDto.getSectionNo());
            dbManager.setString(3, fhItemDto.getItemNo());
            dbManager.setString(4, fhItemDto.getItemMode());
            dbManager.setString(5, fhItemDto.getCleanMode());
            dbManager.setString(6, fhItemDto.getItemName());
            dbManager.setDouble(7, fhItemDto.getItemRate());
            dbManager.setDouble(8, fhItemDto.getManageRate());
            dbManager.setInt(9, fhItemDto.getCalStartDate());
            dbManager.setString(10, fhItemDto.getBelongType());
            dbManager.setString(11, fhItemDto.getRemarks());
            dbManager.setString(12, fhItemDto.getFlag());

            // All twelve sets come before addBatch, so each batch entry carries a full row.
            dbManager.addBatch();
        }

        dbManager.executePreparedUpdateBatch();
    }


    // DBEvent - 删除

    public void delete(String treatyNo, String sectionNo, String itemNo,
                       String belongType) throws Exception {
        // Removes only the row whose four key columns all equal the arguments. Under SQL's "= ?" a
        // null argument matches no row, so nothing is deleted.
        StringBuffer strSQL = new StringBuffer(100);

        strSQL.append("DELETE FROM FhItem ");

        if (logger.isDebugEnabled()) {
            StringBuffer parSQL = new StringBuffer(strSQL.length() * 4);
            parSQL.append(strSQL.toString());

            parSQL.append("WHERE ");
            parSQL.append("TreatyNo=").append("'")
                    .append(treatyNo).append("' AND ");
            parSQL.append("SectionNo=").append("'")
                    .append(sectionNo).append("' AND ");
            parSQL.append("ItemNo=").append("'")
                    .append(itemNo).append("' AND ");
            parSQL.append("BelongType=").append("'")
                    .append(belongType).append("'");

            logger.debug(parSQL.toString());
        }

        strSQL.append("WHERE ");
        strSQL.append("TreatyNo = ? And ");
        strSQL.append("SectionNo = ? And ");
        strSQL.append("ItemNo = ? And ");
        strSQL.append("BelongType = ?");

        dbManager.prepareStatement(strSQL.toString());

        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, itemNo);
        dbManager.setString(4, belongType);
        dbManager.executePreparedUpdate();
    }


    // DBEvent - 更新

    public void update(FhItemDto fhItemDto) throws Exception {
        // The four key columns are not in the SET list, so an update can never move a row to
        // another key. The DTO's key values only pick the row to change.
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("UPDATE FhItem SET ");
        strSQL.append("ItemMode = ?, ");
        strSQL.append("CleanMode = ?, ");
        strSQL.append("ItemName = ?, ");
        strSQL.append("ItemRate = ?, ");
        strSQL.append("ManageRate = ?, ");
        strSQL.append("CalStartDate = ?, ");
        strSQL.append("Remarks = ?, ");
        strSQL.append("Flag = ? ");

        if (logger.isDebugEnabled()) {
            StringBuffer parSQL = new StringBuffer(strSQL.length() * 4);
            parSQL.append("UPDATE FhItem SET ");
            parSQL.append("ItemMode = " + "'" + fhItemDto.getItemMode() +
                          "', ");
            parSQL.append("CleanMode = " + "'" + fhItemDto.getCleanMode() +
                          "', ");
            parSQL.append("ItemName = " + "'" + fhItemDto.getItemName() +
                          "', ");
            parSQL.append("ItemRate = " + "" + fhItemDto.getItemRate() +
                          ", ");
            parSQL.append("ManageRate = " + "" + fhItemDto.getManageRate() +
                          ", ");
            parSQL.append("CalStartDate = " + "" +
                          fhItemDto.getCalStartDate() + ", ");
            parSQL.append("Remarks = " + "'" + fhItemDto.getRemarks() +
                          "', ");
            parSQL.append("Flag = " + "'" + fhItemDto.getFlag() +
                          "' ");

            parSQL.append("WHERE ");
            parSQL.append("TreatyNo=").append("'")
                    .append(fhItemDto.getTreatyNo()).append("' AND ");
            parSQL.append("SectionNo=").append("'")
                    .append(fhItemDto.getSectionNo()).append("' AND ");
            parSQL.append("ItemNo=").append("'")
                    .append(fhItemDto.getItemNo()).append("' AND ");
            parSQL.append("BelongType=").append("'")
                    .append(fhItemDto.getBelongType()).append("'");

            logger.debug(parSQL.toString());
        }

        strSQL.append("WHERE ");
        strSQL.append("TreatyNo = ? And ");
        strSQL.append("SectionNo = ? And ");
        strSQL.append("ItemNo = ? And ");
        strSQL.append("BelongType = ?");
        dbManager.prepareStatement(strSQL.toString());

        // Positions 1 to 8 follow the SET list, and 9 to 12 bind the key for the WHERE clause that
        // is appended after the debug block.
        dbManager.setString(1, fhItemDto.getItemMode());
        dbManager.setString(2, fhItemDto.getCleanMode());
        dbManager.setString(3, fhItemDto.getItemName());
        dbManager.setDouble(4, fhItemDto.getItemRate());
        dbManager.setDouble(5, fhItemDto.getManageRate());
        dbManager.setInt(6, fhItemDto.getCalStartDate());
        dbManager.setString(7, fhItemDto.getRemarks());
        dbManager.setString(8, fhItemDto.getFlag());
        dbManager.setString(9, fhItemDto.getTreatyNo());
        dbManager.setString(10, fhItemDto.getSectionNo());
        dbManager.setString(11, fhItemDto.getItemNo());
        dbManager.setString(12, fhItemDto.getBelongType());
        dbManager.executePreparedUpdate();
    }


    // DBEvent - 主键查询

    public FhItemDto findByPrimaryKey(String treatyNo,
                                             String sectionNo, String itemNo,
                                             String belongType) throws Exception {
        // Reads the row whose four key columns match the arguments.
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("SELECT ");
        strSQL.append("TreatyNo,");
        strSQL.append("SectionNo,");
        strSQL.append("ItemNo,");
        strSQL.append("ItemMode,");
        strSQL.append("CleanMode,");
        strSQL.append("ItemName,");
        strSQL.append("ItemRate,");
        strSQL.append("ManageRate,");
        strSQL.append("CalStartDate,");
        strSQL.append("BelongType,");
        strSQL.append("Remarks,");
        strSQL.append("Flag ");
        strSQL.append("FROM FhItem ");

        if (logger.isDebugEnabled()) {
            StringBuffer parSQL = new StringBuffer(strSQL.length() * 4);
            parSQL.append(strSQL.toString());
            parSQL.append("WHERE ");
            parSQL.append("TreatyNo=").append("'")
                    .append(treatyNo).append("' AND ");
            parSQL.append("SectionNo=").append("'")
                    .append(sectionNo).append("' AND ");
            parSQL.append("ItemNo=").append("'")
                    .append(itemNo).append("' AND ");
            parSQL.append("BelongType=").append("'")
                    .append(belongType).append("'");

            logger.debug(parSQL.toString());
        }

        strSQL.append("WHERE ");
        strSQL.append("TreatyNo = ? And ");
        strSQL.append("SectionNo = ? And ");
        strSQL.append("ItemNo = ? And ");
        strSQL.append("BelongType = ?");

        dbManager.prepareStatement(strSQL.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, itemNo);
        dbManager.setString(4, belongType);

        ResultSet rs = dbManager.executePreparedQuery();
        // Stays null when no row matches, so callers must check for null. Only the first row is
        // read if there are several.
        FhItemDto fhItemDto = null;
        if (rs.next()){
            fhItemDto = new FhItemDto();
            fhItemDto.setTreatyNo(dbManager.getString(rs, 1));
            fhItemDto.setSectionNo(dbManager.getString(rs, 2));
            fhItemDto.setItemNo(dbManager.getString(rs, 3));
            fhItemDto.setItemMode(dbManager.getString(rs, 4));
            fhItemDto.setCleanMode(dbManager.getString(rs, 5));
            fhItemDto.setItemName(dbManager.getString(rs, 6));
            fhItemDto.setItemRate(dbManager.getDouble(rs, 7));
            fhItemDto.setManageRate(dbManager.getDouble(rs, 8));
            fhItemDto.setCalStartDate(dbManager.getInt(rs, 9));
            fhItemDto.setBelongType(dbManager.getString(rs, 10));
            fhItemDto.setRemarks(dbManager.getString(rs, 11));
            fhItemDto.setFlag(dbManager.getString(rs, 12));
        }

        // The result set is closed before returning, so the DTO holds copies of the values and no
        // link to the cursor.
        rs.close();

        return fhItemDto;
    }


    // DBEvent - 条件查询
    public Collection findByConditions(String conditions, int startPage,
                                       int pageSize) throws Exception {
        // The conditions string is appended word for word after "WHERE", so the caller must pass a
        // complete predicate without the keyword. With startPage above 0 it returns page startPage
        // of size pageSize, and with startPage 0 or below it returns every matching row.
        StringBuffer strSQL = new StringBuffer(200);
        strSQL.append("SELECT ");
        strSQL.append("TreatyNo,");
        strSQL.append("SectionNo,");
        strSQL.append("ItemNo,");
        strSQL.append("ItemMode,");
        strSQL.append("CleanMode,");
        strSQL.append("ItemName,");
        strSQL.append("ItemRate,");
        strSQL.append("ManageRate,");
        strSQL.append("CalStartDate,");
        strSQL.append("BelongType,");
        strSQL.append("Remarks,");
        strSQL.append("Flag ");
        strSQL.append("FROM FhItem WHERE ");

        strSQL.append(conditions);

        boolean isOracle = false;

        // 替换成分页查询

        if (startPage > 0 &&
            dbManager.getConnection().getMetaData()
                    .getDatabaseProductName().equalsIgnoreCase("Oracle")) {
            // For Oracle the paging is done in SQL. The inner query keeps rownum up to
            // pageSize*startPage and the outer keeps rownum_ above pageSize*(startPage-1). For
            // example, startPage 3 with pageSize 10 keeps rows 21 to 30.
            strSQL.insert(0, "SELECT * FROM ( SELECT row_.*, rownum rownum_ FROM (");
            strSQL.append(") row_ WHERE rownum <= " + pageSize * startPage +
                          ") WHERE rownum_ > " +
                          pageSize * (startPage - 1));
            // Tells the read loop that the database has already cut out the page, so no counting
            // is needed.
            isOracle = true;
        }

        if (logger.isDebugEnabled()) {
            logger.debug(strSQL.toString());
        }
        ResultSet rs = dbManager.executeQuery(strSQL.toString());
        int count = 0;

        // For other databases the cursor is moved past the earlier pages instead. Page 3 of 10
        // skips 20 rows, and page 1 skips none.
        if (!isOracle && startPage > 1) {
            dbManager.locate(rs, pageSize * (startPage - 1));
        }

        // pageSize is only the starting capacity: 0 is fine for unpaged calls, and a negative
        // value makes ArrayList throw IllegalArgumentException.
        Collection c = new ArrayList(pageSize);
        FhItemDto fhItemDto = null;
        // rs.next() runs before the count test, so on the non-Oracle paged path the cursor moves
        // onto row pageSize+1. The count then stops the loop without reading that row. With
        // startPage 0 or below, the last test lets every row through.
        while (rs.next() &&
               (isOracle ||
                (startPage > 0 && ++count <= pageSize) ||
                startPage <= 0)) {

            fhItemDto = new FhItemDto();
            fhItemDto.setTreatyNo(dbManager.getString(rs, 1));
            fhItemDto.setSectionNo(dbManager.getString(rs, 2));
            fhItemDto.setItemNo(dbManager.getString(rs, 3));
            fhItemDto.setItemMode(dbManager.getString(rs, 4));
            fhItemDto.setCleanMode(dbManager.getString(rs, 5));
            fhItemDto.setItemName(dbManager.getString(rs, 6));
            fhItemDto.setItemRate(dbManager.getDouble(rs, 7));
            fhItemDto.setManageRate(dbManager.getDouble(rs, 8));
            fhItemDto.setCalStartDate(dbManager.getInt(rs, 9));
            fhItemDto.setBelongType(dbManager.getString(rs, 10));
            fhItemDto.setRemarks(dbManager.getString(rs, 11));
            fhItemDto.setFlag(dbManager.getString(rs, 12));

            c.add(fhItemDto);
        }
        rs.close();

        return c;
    }

    /**
     * Calls the paged form with startPage 0, which returns every matching row.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row that matches the caller's predicate text and returns the number of rows
     * the update reported as affected.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer strSQL = new StringBuffer(100);
        strSQL.append("DELETE FROM FhItem WHERE ");
        strSQL.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strSQL.toString());
        }
        int count = dbManager.executeUpdate(strSQL.toString());
        return count;
    }

    public int getCount(String conditions) throws Exception {
        // Starts at -1 but is always overwritten, because a count(*) query returns exactly one
        // row.
        int count = -1;
        StringBuffer strSQL = new StringBuffer(100);
        // Wraps the filtered select in a derived table named T and counts its rows, so the same
        // predicate text used with findByConditions gives the total for its pages.
        strSQL.append(
            "SELECT count(*) FROM (SELECT * FROM FhItem WHERE ");
        strSQL.append(conditions).append(") T ");

        if (logger.isDebugEnabled()) {
            logger.debug(strSQL.toString());
        }

        ResultSet rs = dbManager.executeQuery(strSQL.toString());

        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();

        return count;
    }
}
