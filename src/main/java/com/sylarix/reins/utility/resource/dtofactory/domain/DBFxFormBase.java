/*
 * Maps rows of the FxForm table to FxFormDto objects and back, using a DBManager passed in at
 * construction. The single-row methods bind every value into a parameterized statement. The
 * condition methods instead append a caller-written predicate after " Where " and run the text as
 * is. Every method follows the same sequence on the shared dbManager: build the statement,
 * optionally log a readable copy, prepare and bind, execute, then close any result set. RiskCode
 * and FileType together act as the row key for delete, update and findByPrimaryKey, and result
 * columns are read by position in select-list order.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.FxFormDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFxFormBase {
    /** database manager */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFxFormBase.class);

    /**
     * constructor
     * @param dbManager DBManager
     */
    public DBFxFormBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * insert
     * @param fxFormDto FxFormDto
     * @throws Exception
     */
    public void insert(FxFormDto fxFormDto) throws Exception {
        String mainStatement =  " Insert Into FxForm"
                + " ( RiskCode, FileType, RowNo, ColNo, FileName, TableName, Flag)";
        // Seven placeholders, filled by position below in the same order as the column list.
        // Adding a column means changing the list, the marks and the binds together.
        String statement = mainStatement + " values(?,?,?,?,?,?,?)";

        //**  for debug
        if (logger.isDebugEnabled()) {
            // Built only when debug logging is on, so the concatenation costs nothing otherwise.
            // Every value is quoted, including the numeric RowNo and ColNo, so this text is for
            // reading and is not what executes.
            String debugStatement = mainStatement
                    + " values(" + 
                    "'" + fxFormDto.getRiskCode() + "'," +
                    "'" + fxFormDto.getFileType() + "'," +
                    "'" + fxFormDto.getRowNo() + "'," +
                    "'" + fxFormDto.getColNo() + "'," +
                    "'" + fxFormDto.getFileName() + "'," +
                    "'" + fxFormDto.getTableName() + "'," +
                    "'" + fxFormDto.getFlag() + "'"+ ")";
            logger.debug(debugStatement);
        }

        //**  prepare to store fxFormDto into DB
        dbManager.prepareStatement(statement);
        dbManager.setString(1,fxFormDto.getRiskCode());
        dbManager.setString(2,fxFormDto.getFileType());
        // RowNo and ColNo go in as doubles, matching the getDouble reads in the find methods.
        dbManager.setDouble(3,fxFormDto.getRowNo());
        dbManager.setDouble(4,fxFormDto.getColNo());
        dbManager.setString(5,fxFormDto.getFileName());
        dbManager.setString(6,fxFormDto.getTableName());
        dbManager.setString(7,fxFormDto.getFlag());

        //**  save fxFormDto into DB
        dbManager.executePreparedUpdate();
        logger.info("DBFxFormBase.insert() success!");
    }

    /**
     * insertAll
     * @param fxFormDtoSet Collection
     * @throws Exception
     */
    public void insertAll(Collection fxFormDtoSet) throws Exception {
        // Inserts one row per element, in iteration order, through insert. An empty collection
        // issues no statement, and a null one throws NullPointerException at iterator(). An
        // element that is not an FxFormDto throws ClassCastException at the cast, after the
        // earlier elements have already been executed.
        Iterator i = fxFormDtoSet.iterator();
        while (i.hasNext()) {
            FxFormDto fxFormDto = (FxFormDto) i.next();
            insert(fxFormDto);
        }
    }

    /**
     * delete
     * @param riskCode String
     * @param fileType String
     * @throws Exception
     */
    public void delete(String riskCode, String fileType) throws Exception {
        // Both key columns must match, so rows with the same RiskCode but another FileType are
        // kept.
        String statement = " Delete From FxForm Where "
                + " RiskCode = ? And "
                + " FileType = ?";

        //**  for debug
        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FxForm Where "
                    + " RiskCode = '" + riskCode + "' And "
                    + " FileType = '" + fileType + "'";
            logger.debug(debugStatement);
        }

        //**  prepare to delete from DB
        dbManager.prepareStatement(statement);
        dbManager.setString(1,riskCode);
        dbManager.setString(2,fileType);

        //**  delete from DB
        dbManager.executePreparedUpdate();
        logger.info("DBFxFormBase.delete() success!");
    }

    /**
     * update
     * @param fxFormDto FxFormDto
     * @throws Exception
     */
    public void update(FxFormDto fxFormDto) throws Exception {
        // Only the five non-key columns are set, and RiskCode and FileType appear solely in the
        // Where clause, so this never changes a row's key. A key that matches no row changes
        // nothing, and this method raises no error for it.
        String statement = " Update FxForm Set"
                + " RowNo = ?,"
                + " ColNo = ?,"
                + " FileName = ?,"
                + " TableName = ?,"
                + " Flag = ?"
                + " Where "
                + " RiskCode = ? And "
                + " FileType = ?";

        //**  for debug
        if (logger.isDebugEnabled()) {
            String debugStatement = "Update FxForm Set "
                    + " RiskCode = '" + fxFormDto.getRiskCode() + "',"
                    + " FileType = '" + fxFormDto.getFileType() + "',"
                    + " RowNo = '" + fxFormDto.getRowNo() + "',"
                    + " ColNo = '" + fxFormDto.getColNo() + "',"
                    + " FileName = '" + fxFormDto.getFileName() + "',"
                    + " TableName = '" + fxFormDto.getTableName() + "',"
                    + " Flag = '" + fxFormDto.getFlag() + "'"
                    + " Where "
                    + " RiskCode = '" + fxFormDto.getRiskCode() + "' And "
                    + " FileType = '" + fxFormDto.getFileType() + "'";
            logger.debug(debugStatement);
        }

        //**  prepare to store fxFormDto into DB
        dbManager.prepareStatement(statement);
        // Binding follows the placeholders: positions 1 to 5 are the Set values and 6 and 7 are
        // the key, the reverse of the DTO's field order.
        dbManager.setDouble(1,fxFormDto.getRowNo());
        dbManager.setDouble(2,fxFormDto.getColNo());
        dbManager.setString(3,fxFormDto.getFileName());
        dbManager.setString(4,fxFormDto.getTableName());
        dbManager.setString(5,fxFormDto.getFlag());
        dbManager.setString(6,fxFormDto.getRiskCode());
        dbManager.setString(7,fxFormDto.getFileType());
        //**  update DB from fxFormDto
        dbManager.executePreparedUpdate();
        logger.info("DBFxFormBase.update() success!");
    }

    /**
     * findByPrimaryKey
     * @param riskCode String
     * @param fileType String
     * @return FxFormDto
     * @throws Exception
     */
    public FxFormDto findByPrimaryKey(String riskCode, String fileType)
            throws Exception {

        //**  PART 0: Declare variables
        String mainStatement = " Select RiskCode, FileType, RowNo, ColNo, FileName, TableName, Flag From FxForm";

        //**  compute primaryKeys
        String statement = mainStatement + " Where "
                + " RiskCode = ? And "
                + " FileType = ?";
        // Stays null when no row matches, which is how callers learn the key is absent.
        FxFormDto fxFormDto = null;

        //**  for debug
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where "
                    + " RiskCode = '" + riskCode + "' And "
                    + " FileType = '" + fileType + "'";
            logger.debug(debugStatement);
        }

        //**  PART 1: prepare to query DB
        dbManager.prepareStatement(statement);
        dbManager.setString(1,riskCode);
        dbManager.setString(2,fileType);

        //**  PART 2: constructor data object
        ResultSet resultSet = dbManager.executePreparedQuery();

        // Only the first row is read. Positions 1 to 7 follow the select list, so reordering that
        // list means renumbering these reads.
        if (resultSet.next()) {
            fxFormDto = new FxFormDto();
            fxFormDto.setRiskCode(dbManager.getString(resultSet,1));
            fxFormDto.setFileType(dbManager.getString(resultSet,2));
            fxFormDto.setRowNo(dbManager.getDouble(resultSet,3));
            fxFormDto.setColNo(dbManager.getDouble(resultSet,4));
            fxFormDto.setFileName(dbManager.getString(resultSet,5));
            fxFormDto.setTableName(dbManager.getString(resultSet,6));
            fxFormDto.setFlag(dbManager.getString(resultSet,7));
        }
        resultSet.close();
        logger.info("DBFxFormBase.findByPrimaryKey() success!");
        return fxFormDto;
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
                + "RiskCode, FileType, RowNo, ColNo, FileName, TableName, Flag"
                + " From FxForm"
                + " Where " + conditions;
        // conditions is appended verbatim after " Where ", so callers pass a complete predicate,
        // for example RiskCode = 'X', or 1=1 for every row, with any quoting already done.
        logger.debug(statement);

        //**  PART 0: Declare variables
        Collection c = new ArrayList();
        FxFormDto fxFormDto = null;
        int records = 0;

        //**  PART 1: prepare to query DB
        ResultSet resultSet = dbManager.executeQuery(statement);

        //**  PART 2: constructor data object
        // skip the rows of earlier pages; pageNo 0 returns all rows
        if (pageNo > 1) {
            // The offset is rowsPerPage * (pageNo - 1). For example, pageNo 3 with rowsPerPage 10
            // gives 20, so reading starts at the 21st row; pageNo 1 needs no offset.
            dbManager.locate(resultSet,rowsPerPage * (pageNo - 1));
        }

        while (resultSet.next()) {
            records++;
            // The loop stops on the read after a full page: with rowsPerPage 10, the 11th next()
            // makes records 11 and breaks, returning 10 DTOs. With pageNo 0 or negative this never
            // fires and all rows are collected. A positive pageNo with rowsPerPage 0 returns an
            // empty collection.
            if ((pageNo > 0) && (records > rowsPerPage)) {
                break;
            }

            fxFormDto = new FxFormDto();
            fxFormDto.setRiskCode(dbManager.getString(resultSet,1));
            fxFormDto.setFileType(dbManager.getString(resultSet,2));
            fxFormDto.setRowNo(dbManager.getDouble(resultSet,3));
            fxFormDto.setColNo(dbManager.getDouble(resultSet,4));
            fxFormDto.setFileName(dbManager.getString(resultSet,5));
            fxFormDto.setTableName(dbManager.getString(resultSet,6));
            fxFormDto.setFlag(dbManager.getString(resultSet,7));

            c.add(fxFormDto);
        }
        resultSet.close();
        logger.info("DBFxFormBase.findByConditions() success!");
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
        // pageNo 0 disables both the skip and the limit, so every matching row is returned and
        // rowsPerPage plays no part.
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
        String statement = "Delete From FxForm"
                + " Where " + conditions;
        // The predicate is spliced in the same way as in findByConditions, so it alone decides
        // which rows go. The value returned is the row count reported by executeUpdate.
        logger.debug(statement);

        //**  delete from DB
        int records = dbManager.executeUpdate(statement);
        logger.info("DBFxFormBase.deleteByConditions() success!");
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
        String statement = "Select count(*) from FxForm"
                + " Where " + conditions;
        logger.debug(statement);

        //**  PART 1: prepare to query DB
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) always yields exactly one row, so a single next() reaches it, and no matches
        // gives 0 rather than the initial -1.
        rs.next();

        //**  PART 2: read the count
        records = dbManager.getInt(rs,1);
        rs.close();
        logger.info("DBFxFormBase.getCount() success!");
        return (records);
    }
}
