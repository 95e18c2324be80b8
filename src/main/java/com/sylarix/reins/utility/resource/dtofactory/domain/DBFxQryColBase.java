/*
 * Reads and writes FxQryCol rows as FxQryColDto objects through a DBManager supplied at
 * construction. A row is keyed by QryCode together with the numeric SerialNo. insert, update,
 * delete and findByPrimaryKey bind all values into prepared statements, while findByConditions,
 * deleteByConditions and getCount run a caller-built predicate appended after " Where ". Each call
 * builds its own statement on the shared dbManager and binds and runs it. Result rows are mapped
 * into DTOs by column position, and the result set is closed before returning; nothing is kept
 * between calls.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.FxQryColDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFxQryColBase {
    /** database manager */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFxQryColBase.class);

    /**
     * constructor
     * @param dbManager DBManager
     */
    public DBFxQryColBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * insert
     * @param fxQryColDto FxQryColDto
     * @throws Exception
     */
    public void insert(FxQryColDto fxQryColDto) throws Exception {
        String mainStatement = " Insert Into FxQryCol"
                + " ( QryCode, SerialNo, ColName, ColDispName, ColType, TableName, CodeType, CodeFlag, DispFlag, SelectFlag, Flag)";
        // Eleven placeholders, bound positionally below in exactly the column-list order.
        String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?)";

        //**  for debug
        if (logger.isDebugEnabled()) {
            // Assembled only under debug logging. The quotes around numeric SerialNo make this a
            // readable trace, not the statement actually run.
            String debugStatement = mainStatement
                    + " values(" +
                    "'" + fxQryColDto.getQryCode() + "'," +
                    "'" + fxQryColDto.getSerialNo() + "'," +
                    "'" + fxQryColDto.getColName() + "'," +
                    "'" + fxQryColDto.getColDispName() + "'," +
                    "'" + fxQryColDto.getColType() + "'," +
                    "'" + fxQryColDto.getTableName() + "'," +
                    "'" + fxQryColDto.getCodeType() + "'," +
                    "'" + fxQryColDto.getCodeFlag() + "'," +
                    "'" + fxQryColDto.getDispFlag() + "'," +
                    "'" + fxQryColDto.getSelectFlag() + "'," +
                    "'" + fxQryColDto.getFlag() + "'"+ ")";
            logger.debug(debugStatement);
        }

        //**  prepare to store fxQryColDto into DB
        dbManager.prepareStatement(statement);
        dbManager.setString(1,fxQryColDto.getQryCode());
        // SerialNo is the one numeric column, bound with setDouble here and read back with
        // getDouble. The other ten fields go in as strings.
        dbManager.setDouble(2,fxQryColDto.getSerialNo());
        dbManager.setString(3,fxQryColDto.getColName());
        dbManager.setString(4,fxQryColDto.getColDispName());
        dbManager.setString(5,fxQryColDto.getColType());
        dbManager.setString(6,fxQryColDto.getTableName());
        dbManager.setString(7,fxQryColDto.getCodeType());
        dbManager.setString(8,fxQryColDto.getCodeFlag());
        dbManager.setString(9,fxQryColDto.getDispFlag());
        dbManager.setString(10,fxQryColDto.getSelectFlag());
        dbManager.setString(11,fxQryColDto.getFlag());

        //**  save fxQryColDto into DB
        dbManager.executePreparedUpdate();
        logger.info("DBFxQryColBase.insert() success!");
    }

    /**
     * insertAll
     * @param fxQryColDtoSet Collection
     * @throws Exception
     */
    public void insertAll(Collection fxQryColDtoSet) throws Exception {
        // One insert per element, in iteration order. Nothing runs for an empty collection, and a
        // null collection throws NullPointerException. A non-FxQryColDto element throws
        // ClassCastException once the earlier elements have already been written.
        Iterator i = fxQryColDtoSet.iterator();
        while (i.hasNext()) {
            FxQryColDto fxQryColDto = (FxQryColDto) i.next();
            insert(fxQryColDto);
        }
    }

    /**
     * delete
     * @param qryCode String
     * @param serialNo double
     * @throws Exception
     */
    public void delete(String qryCode, double serialNo) throws Exception {
        // Both parts of the key must match; SerialNo is compared against the bound double value.
        String statement = " Delete From FxQryCol Where "
                + " QryCode = ? And "
                + " SerialNo = ?";

        //**  for debug
        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FxQryCol Where "
                    + " QryCode = '" + qryCode + "' And "
                    + " SerialNo = '" + serialNo + "'";
            logger.debug(debugStatement);
        }

        //**  prepare to delete from DB
        dbManager.prepareStatement(statement);
        dbManager.setString(1,qryCode);
        dbManager.setDouble(2,serialNo);

        //**  delete from DB
        dbManager.executePreparedUpdate();
        logger.info("DBFxQryColBase.delete() success!");
    }

    /**
     * update
     * @param fxQryColDto FxQryColDto
     * @throws Exception
     */
    public void update(FxQryColDto fxQryColDto) throws Exception {
        // Nine non-key columns are set, and QryCode and SerialNo are used only to find the row, so
        // the key itself cannot be changed here. An unmatched key updates nothing without an
        // exception from this method.
        String statement = " Update FxQryCol Set"
                + " ColName = ?,"
                + " ColDispName = ?,"
                + " ColType = ?,"
                + " TableName = ?,"
                + " CodeType = ?,"
                + " CodeFlag = ?,"
                + " DispFlag = ?,"
                + " SelectFlag = ?,"
                + " Flag = ?"
                + " Where "
                + " QryCode = ? And "
                + " SerialNo = ?";

        //**  for debug
        if (logger.isDebugEnabled()) {
            String debugStatement = "Update FxQryCol Set "
                    + " QryCode = '" + fxQryColDto.getQryCode() + "',"
                    + " SerialNo = '" + fxQryColDto.getSerialNo() + "',"
                    + " ColName = '" + fxQryColDto.getColName() + "',"
                    + " ColDispName = '" + fxQryColDto.getColDispName() + "',"
                    + " ColType = '" + fxQryColDto.getColType() + "',"
                    + " TableName = '" + fxQryColDto.getTableName() + "',"
                    + " CodeType = '" + fxQryColDto.getCodeType() + "',"
                    + " CodeFlag = '" + fxQryColDto.getCodeFlag() + "',"
                    + " DispFlag = '" + fxQryColDto.getDispFlag() + "',"
                    + " SelectFlag = '" + fxQryColDto.getSelectFlag() + "',"
                    + " Flag = '" + fxQryColDto.getFlag() + "'"
                    + " Where "
                    + " QryCode = '" + fxQryColDto.getQryCode() + "' And "
                    + " SerialNo = '" + fxQryColDto.getSerialNo() + "'";
            logger.debug(debugStatement);
        }

        //**  prepare to store fxQryColDto into DB
        dbManager.prepareStatement(statement);
        // Positions 1 to 9 feed the Set list and 10 and 11 the Where clause. Keep this numbering
        // in step with the statement text when columns change.
        dbManager.setString(1,fxQryColDto.getColName());
        dbManager.setString(2,fxQryColDto.getColDispName());
        dbManager.setString(3,fxQryColDto.getColType());
        dbManager.setString(4,fxQryColDto.getTableName());
        dbManager.setString(5,fxQryColDto.getCodeType());
        dbManager.setString(6,fxQryColDto.getCodeFlag());
        dbManager.setString(7,fxQryColDto.getDispFlag());
        dbManager.setString(8,fxQryColDto.getSelectFlag());
        dbManager.setString(9,fxQryColDto.getFlag());
        dbManager.setString(10,fxQryColDto.getQryCode());
        dbManager.setDouble(11,fxQryColDto.getSerialNo());
        //**  update DB from fxQryColDto
        dbManager.executePreparedUpdate();
        logger.info("DBFxQryColBase.update() success!");
    }

    /**
     * findByPrimaryKey
     * @param qryCode String
     * @param serialNo double
     * @return FxQryColDto
     * @throws Exception
     */
    public FxQryColDto findByPrimaryKey(String qryCode, double serialNo)
            throws Exception {

        //**  PART 0: Declare variables
        String mainStatement = " Select QryCode, SerialNo, ColName, ColDispName, ColType, TableName, CodeType," +
                " CodeFlag, DispFlag, SelectFlag, Flag From FxQryCol";

        //**  compute primaryKeys
        String statement = mainStatement + " Where "
                + " QryCode = ? And "
                + " SerialNo = ?";
        // Returned as null when no row has this key.
        FxQryColDto fxQryColDto = null;

        //**  for debug
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where "
                    + " QryCode = '" + qryCode + "' And "
                    + " SerialNo = '" + serialNo + "'";
            logger.debug(debugStatement);
        }

        //**  PART 1: prepare to query DB
        dbManager.prepareStatement(statement);
        dbManager.setString(1,qryCode);
        dbManager.setDouble(2,serialNo);

        //**  PART 2: constructor data object
        ResultSet resultSet = dbManager.executePreparedQuery();

        // Only the first matching row is used. Reads 1 to 11 are positional against the select
        // list above, with SerialNo at position 2 as the only double.
        if (resultSet.next()) {
            fxQryColDto = new FxQryColDto();
            fxQryColDto.setQryCode(dbManager.getString(resultSet,1));
            fxQryColDto.setSerialNo(dbManager.getDouble(resultSet,2));
            fxQryColDto.setColName(dbManager.getString(resultSet,3));
            fxQryColDto.setColDispName(dbManager.getString(resultSet,4));
            fxQryColDto.setColType(dbManager.getString(resultSet,5));
            fxQryColDto.setTableName(dbManager.getString(resultSet,6));
            fxQryColDto.setCodeType(dbManager.getString(resultSet,7));
            fxQryColDto.setCodeFlag(dbManager.getString(resultSet,8));
            fxQryColDto.setDispFlag(dbManager.getString(resultSet,9));
            fxQryColDto.setSelectFlag(dbManager.getString(resultSet,10));
            fxQryColDto.setFlag(dbManager.getString(resultSet,11));
        }
        resultSet.close();
        logger.info("DBFxQryColBase.findByPrimaryKey() success!");
        return fxQryColDto;
    }

    /**
     * findByConditions
     * @param conditions String
     * @param pageNo int
     * @param rowsPerPage int
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage)
            throws Exception {

        //**  build statement
        String statement = "Select "
                + "QryCode, SerialNo, ColName, ColDispName, ColType, TableName, CodeType, CodeFlag, DispFlag, SelectFlag, Flag"
                + " From FxQryCol"
                + " Where " + conditions;
        // conditions goes in verbatim after " Where ", so it must be a whole predicate such as
        // QryCode = 'A' Order By SerialNo, or 1=1 for all rows.
        logger.debug(statement);

        //**  PART 0: Declare variables
        Collection c = new ArrayList();
        FxQryColDto fxQryColDto = null;
        int records = 0;

        //**  PART 1: prepare to query DB
        ResultSet resultSet = dbManager.executeQuery(statement);

        //**  PART 2: constructor data object
        // skip the rows of earlier pages; pageNo 0 returns all rows
        if (pageNo > 1) {
            // Skips rowsPerPage * (pageNo - 1) rows. For example, pageNo 2 with rowsPerPage 25
            // gives 25, so the page begins at row 26; pages 1 and 0 skip nothing.
            dbManager.locate(resultSet,rowsPerPage * (pageNo - 1));
        }

        while (resultSet.next()) {
            records++;
            // records counts rows read since the skip. Once it passes rowsPerPage the loop ends
            // without building a DTO, so exactly rowsPerPage rows come back when enough remain.
            // When pageNo is not positive there is no limit at all.
            if ((pageNo > 0) && (records > rowsPerPage)) {
                break;
            }

            fxQryColDto = new FxQryColDto();
            fxQryColDto.setQryCode(dbManager.getString(resultSet,1));
            fxQryColDto.setSerialNo(dbManager.getDouble(resultSet,2));
            fxQryColDto.setColName(dbManager.getString(resultSet,3));
            fxQryColDto.setColDispName(dbManager.getString(resultSet,4));
            fxQryColDto.setColType(dbManager.getString(resultSet,5));
            fxQryColDto.setTableName(dbManager.getString(resultSet,6));
            fxQryColDto.setCodeType(dbManager.getString(resultSet,7));
            fxQryColDto.setCodeFlag(dbManager.getString(resultSet,8));
            fxQryColDto.setDispFlag(dbManager.getString(resultSet,9));
            fxQryColDto.setSelectFlag(dbManager.getString(resultSet,10));
            fxQryColDto.setFlag(dbManager.getString(resultSet,11));

            c.add(fxQryColDto);
        }
        resultSet.close();
        logger.info("DBFxQryColBase.findByConditions() success!");
        return c;
    }

    /**
     * findByConditions
     * @param conditions String
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions)
            throws Exception {
        // Passing pageNo 0 means no skip and no page limit, so the 0 for rowsPerPage is never
        // consulted.
        return findByConditions(conditions,0,0);
    }

    /**
     * deleteByConditions
     * @param conditions String
     * @return int
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {

        //**  build statement
        String statement = "Delete From FxQryCol"
                + " Where " + conditions;
        // The caller's predicate alone decides which rows are removed. The result is the
        // affected-row count from executeUpdate.
        logger.debug(statement);

        //**  delete from DB
        int records = dbManager.executeUpdate(statement);
        logger.info("DBFxQryColBase.deleteByConditions() success!");
        return (records);
    }

    /**
     * getCount
     * @param conditions String
     * @return int
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {

        //**  PART 0: Declare variables
        int records = -1;

        //**  build statement
        String statement = "Select count(*) from FxQryCol"
                + " Where " + conditions;
        logger.debug(statement);

        //**  PART 1: prepare to query DB
        ResultSet rs = dbManager.executeQuery(statement);
        // An aggregate count returns one row even for zero matches, so one next() is enough. The
        // -1 set earlier is always replaced by the value read.
        rs.next();

        //**  PART 2: read the count
        records = dbManager.getInt(rs,1);
        rs.close();
        logger.info("DBFxQryColBase.getCount() success!");
        return (records);
    }
}
