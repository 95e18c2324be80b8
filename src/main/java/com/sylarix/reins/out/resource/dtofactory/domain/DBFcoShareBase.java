/*
 * Maps FcoShareDto objects to rows of the FcoShare table and back, sending all SQL through the one
 * DBManager given at construction. Single-row insert, update, delete and the primary-key lookup
 * build a statement with ? placeholders, call prepareStatement on the manager, bind values by
 * position and then execute, so these calls must run in that order on the same manager. The
 * condition-based methods instead append a caller-written WHERE fragment and run the full text
 * directly. Every SELECT lists the same 25 columns in one fixed order, and row reading relies on
 * that order to map each column index to a DTO property.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
* <p><strong>Title:</strong>DBFcoShareBase is a mapping of FcoShareDto</p>
*
* <p>Description: FcoShareDto与数据库对照类</p>
*/
public class DBFcoShareBase {

    /**
    * dbManager是一个DBManager变量
    */
    protected DBManager dbManager = null;

    /**
    * logger is DBFcoShare logger.
    */
    private static Logger logger = Logger.getLogger(DBFcoShareBase.class);

    /**
    * DBFcoShareBase构造函数
    *
    * @param dbMgr DBManager
    */
    public DBFcoShareBase(DBManager dbMgr) {
        // Stores the manager that every later statement goes through; subclasses reach it as well,
        // since the field is protected.
        dbManager = dbMgr;
    }

    /**
    * 插入一条记录到数据库中
    *
    * @param dto FcoShareDto
    * @throws Exception
    */
    public void insert(FcoShareDto dto) throws Exception {
        // The 25 column names built here must stay in the same order as the 25 placeholders and
        // the setX indexes below, because values are bound by position, not by name.
        StringBuffer sb = new StringBuffer(200);
        sb.append("INSERT INTO FcoShare (");

        sb.append("RepolicyNo,");
        sb.append("ClassCode,");
        sb.append("SerialNo,");
        sb.append("ReinsMode,");
        sb.append("TreatyNo,");
        sb.append("RefNo,");
        sb.append("SectionNo,");
        sb.append("ReinsType,");
        sb.append("ReinsNo,");
        sb.append("ReinsCode,");
        sb.append("ReinsName,");
        sb.append("FReinsCode,");
        sb.append("FReinsName,");
        sb.append("ShareRate,");
        sb.append("Currency,");
        sb.append("Amount,");
        sb.append("Premium,");
        sb.append("CurrencyFlag,");
        sb.append("PayTimes,");
        sb.append("Remarks,");
        sb.append("Flag,");
        //税信息
        sb.append("noTaxPremium,");
        sb.append("taxflag,");
        sb.append("vatTaxRate,");
        sb.append("taxFee ");
        sb.append(") ");

        // Only when debug logging is on, a second buffer copies the column list and appends the
        // actual values inline so the log shows a readable statement; text columns are wrapped in
        // quotes and numeric ones are not, while the executed statement still uses placeholders.
        if (logger.isDebugEnabled()) {
            StringBuffer sb1 = new StringBuffer(4 * sb.length());
            sb1.append(sb);
            sb1.append("VALUES(");
            sb1.append("'").append(dto.getRepolicyNo()).append("',");
            sb1.append("'").append(dto.getClassCode()).append("',");
            sb1.append("").append(dto.getSerialNo()).append(",");
            sb1.append("'").append(dto.getReinsMode()).append("',");
            sb1.append("'").append(dto.getTreatyNo()).append("',");
            sb1.append("'").append(dto.getRefNo()).append("',");
            sb1.append("'").append(dto.getSectionNo()).append("',");
            sb1.append("'").append(dto.getReinsType()).append("',");
            sb1.append("").append(dto.getReinsNo()).append(",");
            sb1.append("'").append(dto.getReinsCode()).append("',");
            sb1.append("'").append(dto.getReinsName()).append("',");
            sb1.append("'").append(dto.getFReinsCode()).append("',");
            sb1.append("'").append(dto.getFReinsName()).append("',");
            sb1.append("").append(dto.getShareRate()).append(",");
            sb1.append("'").append(dto.getCurrency()).append("',");
            sb1.append("").append(dto.getAmount()).append(",");
            sb1.append("").append(dto.getPremium()).append(",");
            sb1.append("'").append(dto.getCurrencyFlag()).append("',");
            sb1.append("").append(dto.getPayTimes()).append(",");
            sb1.append("'").append(dto.getRemarks()).append("',");
            sb1.append("'").append(dto.getFlag()).append("',");
            sb1.append("").append(dto.getNoTaxPremium()).append(",");
            sb1.append("'").append(dto.getTaxFlag()).append("',");
            sb1.append("").append(dto.getVatTaxRate()).append(",");
            sb1.append("").append(dto.getTaxFee()).append(" )");
            logger.debug(sb1.toString());
        }
        // Exactly 25 placeholders, one per listed column; adding a column means adding its name
        // above, a ? here and a setX call with the next index.
        sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // The prepared statement is held inside dbManager, so the setX calls that follow and
        // executePreparedUpdate all act on it and must come after this call.
        dbManager.prepareStatement(sb.toString());
        // Index 1 is RepolicyNo and index 3 is SerialNo, the two key columns that delete, update
        // and findByPrimaryKey later match on.
        dbManager.setString(1, dto.getRepolicyNo());
        dbManager.setString(2, dto.getClassCode());
        dbManager.setInt(3, dto.getSerialNo());
        dbManager.setString(4, dto.getReinsMode());
        dbManager.setString(5, dto.getTreatyNo());
        dbManager.setString(6, dto.getRefNo());
        dbManager.setString(7, dto.getSectionNo());
        dbManager.setString(8, dto.getReinsType());
        dbManager.setInt(9, dto.getReinsNo());
        dbManager.setString(10, dto.getReinsCode());
        dbManager.setString(11, dto.getReinsName());
        dbManager.setString(12, dto.getFReinsCode());
        dbManager.setString(13, dto.getFReinsName());
        dbManager.setDouble(14, dto.getShareRate());
        dbManager.setString(15, dto.getCurrency());
        dbManager.setDouble(16, dto.getAmount());
        dbManager.setDouble(17, dto.getPremium());
        dbManager.setString(18, dto.getCurrencyFlag());
        dbManager.setInt(19, dto.getPayTimes());
        dbManager.setString(20, dto.getRemarks());
        dbManager.setString(21, dto.getFlag());
        dbManager.setDouble(22, dto.getNoTaxPremium());
        dbManager.setString(23, dto.getTaxFlag());
        dbManager.setDouble(24, dto.getVatTaxRate());
        dbManager.setDouble(25, dto.getTaxFee());
        dbManager.executePreparedUpdate();
    }

    /**
    * 插入一组记录到数据库中
    *
    * @param dtoSet Collection
    * @throws Exception
    */
    public void insertAll(Collection dtoSet) throws Exception {
        // Prepares the INSERT once and reuses it for every DTO, binding all 25 values per element
        // and queuing each as a batch entry, then sends the whole batch with one
        // executePreparedUpdateBatch call after the loop.
        StringBuffer sb = new StringBuffer(200);
        sb.append("INSERT INTO FcoShare (");

        sb.append("RepolicyNo,");
        sb.append("ClassCode,");
        sb.append("SerialNo,");
        sb.append("ReinsMode,");
        sb.append("TreatyNo,");
        sb.append("RefNo,");
        sb.append("SectionNo,");
        sb.append("ReinsType,");
        sb.append("ReinsNo,");
        sb.append("ReinsCode,");
        sb.append("ReinsName,");
        sb.append("FReinsCode,");
        sb.append("FReinsName,");
        sb.append("ShareRate,");
        sb.append("Currency,");
        sb.append("Amount,");
        sb.append("Premium,");
        sb.append("CurrencyFlag,");
        sb.append("PayTimes,");
        sb.append("Remarks,");
        sb.append("Flag,");
        // 税信息
        sb.append("noTaxPremium ,");
        sb.append("taxflag,");
        sb.append("vatTaxRate,");
        sb.append("taxFee ");
        sb.append(") ");
        sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Here the logged text keeps the ? placeholders, because one statement serves every row in
        // the collection.
        if (logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }
        dbManager.prepareStatement(sb.toString());

        FcoShareDto dto;
        for (Iterator it = dtoSet.iterator(); it.hasNext(); ) {
            // Each element is cast to FcoShareDto, so an element of any other type throws
            // ClassCastException at that point, after earlier elements were queued but before the
            // batch is executed.
            dto = (FcoShareDto) it.next();
            dbManager.setString(1, dto.getRepolicyNo());
            dbManager.setString(2, dto.getClassCode());
            dbManager.setInt(3, dto.getSerialNo());
            dbManager.setString(4, dto.getReinsMode());
            dbManager.setString(5, dto.getTreatyNo());
            dbManager.setString(6, dto.getRefNo());
            dbManager.setString(7, dto.getSectionNo());
            dbManager.setString(8, dto.getReinsType());
            dbManager.setInt(9, dto.getReinsNo());
            dbManager.setString(10, dto.getReinsCode());
            dbManager.setString(11, dto.getReinsName());
            dbManager.setString(12, dto.getFReinsCode());
            dbManager.setString(13, dto.getFReinsName());
            dbManager.setDouble(14, dto.getShareRate());
            dbManager.setString(15, dto.getCurrency());
            dbManager.setDouble(16, dto.getAmount());
            dbManager.setDouble(17, dto.getPremium());
            dbManager.setString(18, dto.getCurrencyFlag());
            dbManager.setInt(19, dto.getPayTimes());
            dbManager.setString(20, dto.getRemarks());
            dbManager.setString(21, dto.getFlag());
            dbManager.setDouble(22, dto.getNoTaxPremium());
            dbManager.setString(23, dto.getTaxFlag());
            dbManager.setDouble(24, dto.getVatTaxRate());
            dbManager.setDouble(25, dto.getTaxFee());

            // addBatch records the values bound just above; the next iteration overwrites those
            // bindings with the next row's values.
            dbManager.addBatch();
        }
        // Runs once after the loop; for a three-element collection the database receives three
        // queued inserts in one batch.
        dbManager.executePreparedUpdateBatch();
    }

    /**
    * 根据主键删除一条记录
    *
    * @param repolicyNo String
    * @param serialNo int
    * @throws Exception
    */
    public void delete(String repolicyNo, int serialNo) throws Exception {
        // Removes the row identified by the composite key RepolicyNo plus SerialNo, binding
        // repolicyNo as parameter 1 and serialNo as parameter 2.
        StringBuffer sb = new StringBuffer(100);
        sb.append("DELETE FROM FcoShare ");

        // The debug text shows the key values inline, with repolicyNo quoted and serialNo not,
        // e.g. RepolicyNo='R001' AND SerialNo=2.
        if (logger.isDebugEnabled()) {
            StringBuffer sb1 = new StringBuffer(4 * sb.length());
            sb1.append(sb);
            sb1.append("WHERE ");
            sb1.append("RepolicyNo=").
                    append("'").append(repolicyNo).append("' AND ");
            sb1.append("SerialNo=").
                    append("").append(serialNo).append("");
            logger.debug(sb1.toString());
        }

        // The WHERE clause is appended to sb only after the debug copy was taken, so both texts
        // share the same leading part but only this one carries placeholders.
        sb.append("WHERE ");
        sb.append("RepolicyNo = ? And ");
        sb.append("SerialNo = ?");
        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1, repolicyNo);
        dbManager.setInt(2, serialNo);
        dbManager.executePreparedUpdate();
    }

    /**
    * 根据主键更新一条记录,不更新主键
    *
    * @param dto FcoShareDto
    * @throws Exception
    */
    public void update(FcoShareDto dto) throws Exception {
        // Rewrites every non-key column of the row whose RepolicyNo and SerialNo match the DTO;
        // the key columns appear only in the WHERE clause, so this method cannot move a row to a
        // new key.
        StringBuffer sb = new StringBuffer(200);
        sb.append("UPDATE FcoShare SET ");

        sb.append("ClassCode = ?, ");
        sb.append("ReinsMode = ?, ");
        sb.append("TreatyNo = ?, ");
        sb.append("RefNo = ?, ");
        sb.append("SectionNo = ?, ");
        sb.append("ReinsType = ?, ");
        sb.append("ReinsNo = ?, ");
        sb.append("ReinsCode = ?, ");
        sb.append("ReinsName = ?, ");
        sb.append("FReinsCode = ?, ");
        sb.append("FReinsName = ?, ");
        sb.append("ShareRate = ?, ");
        sb.append("Currency = ?, ");
        sb.append("Amount = ?, ");
        sb.append("Premium = ?, ");
        sb.append("CurrencyFlag = ?, ");
        sb.append("PayTimes = ?, ");
        sb.append("Remarks = ?, ");
        sb.append("Flag = ?,");
        // 税信息
        sb.append("noTaxPremium  = ?,");
        sb.append("taxflag  = ?,");
        sb.append("vatTaxRate  = ?,");
        sb.append("taxFee  = ? ");
        if (logger.isDebugEnabled()) {
            StringBuffer sb1 = new StringBuffer(4 * sb.length());
            sb1.append(sb);
            sb1.append("WHERE ");
            sb1.append("RepolicyNo=").
                    append("'").append(dto.getRepolicyNo()).append("' AND ");
            sb1.append("SerialNo=").
                    append("").append(dto.getSerialNo()).append("");
            logger.debug(sb1.toString());
        }

        sb.append("WHERE ");
        sb.append("RepolicyNo = ? And ");
        sb.append("SerialNo = ?");
        dbManager.prepareStatement(sb.toString());
        // Bind indexes differ from insert: the SET parameters run from ClassCode as 1 to taxFee as
        // 23, because RepolicyNo and SerialNo are left out of the SET list.
        dbManager.setString(1, dto.getClassCode());
        dbManager.setString(2, dto.getReinsMode());
        dbManager.setString(3, dto.getTreatyNo());
        dbManager.setString(4, dto.getRefNo());
        dbManager.setString(5, dto.getSectionNo());
        dbManager.setString(6, dto.getReinsType());
        dbManager.setInt(7, dto.getReinsNo());
        dbManager.setString(8, dto.getReinsCode());
        dbManager.setString(9, dto.getReinsName());
        dbManager.setString(10, dto.getFReinsCode());
        dbManager.setString(11, dto.getFReinsName());
        dbManager.setDouble(12, dto.getShareRate());
        dbManager.setString(13, dto.getCurrency());
        dbManager.setDouble(14, dto.getAmount());
        dbManager.setDouble(15, dto.getPremium());
        dbManager.setString(16, dto.getCurrencyFlag());
        dbManager.setInt(17, dto.getPayTimes());
        dbManager.setString(18, dto.getRemarks());
        dbManager.setString(19, dto.getFlag());
        dbManager.setDouble(20, dto.getNoTaxPremium());
        dbManager.setString(21, dto.getTaxFlag());
        dbManager.setDouble(22, dto.getVatTaxRate());
        dbManager.setDouble(23, dto.getTaxFee());
        // The key values fill the last two placeholders, 24 and 25, in the WHERE clause; when no
        // row has that key nothing changes, and this method does not check the affected count.
        dbManager.setString(24, dto.getRepolicyNo());
        dbManager.setInt(25, dto.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    /**
    * 根据主键返回dto
    *
    * @param repolicyNo String
    * @param serialNo int
    * @return FcoShareDto
    * @throws Exception
    */
    public FcoShareDto findByPrimaryKey(String repolicyNo, int serialNo) throws Exception {
        // Looks up one row by RepolicyNo and SerialNo and copies its 25 columns into a new
        // FcoShareDto, or returns null when no row matches.
        StringBuffer sb = new StringBuffer(200);
        sb.append("SELECT ");

        sb.append("RepolicyNo,");
        sb.append("ClassCode,");
        sb.append("SerialNo,");
        sb.append("ReinsMode,");
        sb.append("TreatyNo,");
        sb.append("RefNo,");
        sb.append("SectionNo,");
        sb.append("ReinsType,");
        sb.append("ReinsNo,");
        sb.append("ReinsCode,");
        sb.append("ReinsName,");
        sb.append("FReinsCode,");
        sb.append("FReinsName,");
        sb.append("ShareRate,");
        sb.append("Currency,");
        sb.append("Amount,");
        sb.append("Premium,");
        sb.append("CurrencyFlag,");
        sb.append("PayTimes,");
        sb.append("Remarks,");
        sb.append("Flag,");
        //税信息
        sb.append("noTaxPremium,");
        sb.append("taxflag,");
        sb.append("vatTaxRate,");
        sb.append("taxFee ");
        sb.append("FROM FcoShare ");

        if (logger.isDebugEnabled()) {
            StringBuffer sb1 = new StringBuffer(4 * sb.length());
            sb1.append(sb);
            sb1.append("WHERE ");
            sb1.append("RepolicyNo=").
                    append("'").append(repolicyNo).append("' AND ");
            sb1.append("SerialNo=").
                    append("").append(serialNo).append("");
            logger.debug(sb1.toString());
        }

        sb.append("WHERE ");
        sb.append("RepolicyNo = ? And ");
        sb.append("SerialNo = ?");
        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1, repolicyNo);
        dbManager.setInt(2, serialNo);
        // The query runs against the statement prepared and bound just above.
        ResultSet rs = dbManager.executePreparedQuery();

        FcoShareDto tFcoShareDto = null;
        int j = 1;
        // Only the first row is read; the counter j walks columns 1 to 25 in the order of the
        // SELECT list, so reordering the selected columns without reordering these setters would
        // put values into the wrong properties.
        if (rs.next()) {
            j = 1;
            tFcoShareDto = new FcoShareDto();
            tFcoShareDto.setRepolicyNo(dbManager.getString(rs, j++)); //1
            tFcoShareDto.setClassCode(dbManager.getString(rs, j++)); //2
            tFcoShareDto.setSerialNo(dbManager.getInt(rs, j++)); //3
            tFcoShareDto.setReinsMode(dbManager.getString(rs, j++)); //4
            tFcoShareDto.setTreatyNo(dbManager.getString(rs, j++)); //5
            tFcoShareDto.setRefNo(dbManager.getString(rs, j++)); //6
            tFcoShareDto.setSectionNo(dbManager.getString(rs, j++)); //7
            tFcoShareDto.setReinsType(dbManager.getString(rs, j++)); //8
            tFcoShareDto.setReinsNo(dbManager.getInt(rs, j++)); //9
            tFcoShareDto.setReinsCode(dbManager.getString(rs, j++)); //10
            tFcoShareDto.setReinsName(dbManager.getString(rs, j++)); //11
            tFcoShareDto.setFReinsCode(dbManager.getString(rs, j++)); //12
            tFcoShareDto.setFReinsName(dbManager.getString(rs, j++)); //13
            tFcoShareDto.setShareRate(dbManager.getDouble(rs, j++)); //14
            tFcoShareDto.setCurrency(dbManager.getString(rs, j++)); //15
            tFcoShareDto.setAmount(dbManager.getDouble(rs, j++)); //16
            tFcoShareDto.setPremium(dbManager.getDouble(rs, j++)); //17
            tFcoShareDto.setCurrencyFlag(dbManager.getString(rs, j++)); //18
            tFcoShareDto.setPayTimes(dbManager.getInt(rs, j++)); //19
            tFcoShareDto.setRemarks(dbManager.getString(rs, j++)); //20
            tFcoShareDto.setFlag(dbManager.getString(rs, j++)); //21
            tFcoShareDto.setNoTaxPremium(dbManager.getDouble(rs, j++)); //22
            tFcoShareDto.setTaxFlag(dbManager.getString(rs, j++)); //23
            tFcoShareDto.setVatTaxRate(dbManager.getDouble(rs, j++)); //24
            tFcoShareDto.setTaxFee(dbManager.getDouble(rs, j++)); //25

        }
        else {
            // A missing row is logged at info level rather than thrown, so callers must check the
            // returned value for null.
            logger.info("DBFcoShareBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return tFcoShareDto;
    }

    /**
    * 根据条件，返回dto组
    *
    * @param conditions String
    * @param pageNo int
    * @param rowsPerPage int
    * @return Collection
    * @throws Exception
    */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws
            Exception {
        // Selects rows matching a caller-supplied WHERE fragment and returns them as FcoShareDto
        // objects, optionally limited to one page; conditions is appended verbatim after WHERE, so
        // it must be a complete expression, e.g. "1=1" selects every row.
        StringBuffer sb = new StringBuffer(200);
        sb.append("SELECT ");

        sb.append("RepolicyNo,");
        sb.append("ClassCode,");
        sb.append("SerialNo,");
        sb.append("ReinsMode,");
        sb.append("TreatyNo,");
        sb.append("RefNo,");
        sb.append("SectionNo,");
        sb.append("ReinsType,");
        sb.append("ReinsNo,");
        sb.append("ReinsCode,");
        sb.append("ReinsName,");
        sb.append("FReinsCode,");
        sb.append("FReinsName,");
        sb.append("ShareRate,");
        sb.append("Currency,");
        sb.append("Amount,");
        sb.append("Premium,");
        sb.append("CurrencyFlag,");
        sb.append("PayTimes,");
        sb.append("Remarks,");
        sb.append("Flag,");
        //税信息
        sb.append("noTaxPremium,");
        sb.append("taxflag,");
        sb.append("vatTaxRate,");
        sb.append("taxFee ");
        sb.append("FROM FcoShare WHERE ");
        sb.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }

        // No parameters are bound here; the full SQL text, conditions included, is passed to
        // executeQuery.
        ResultSet rs = dbManager.executeQuery(sb.toString());
        int count = 0;
        // For pages after the first, dbManager.locate receives the number of rows on earlier
        // pages: pageNo 3 with rowsPerPage 10 passes 20, the rows of pages 1 and 2.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        // The initial capacity is rowsPerPage, which is 0 when called through the one-argument
        // overload; a negative rowsPerPage makes the ArrayList constructor throw
        // IllegalArgumentException.
        Collection tColFcoShareDto = new ArrayList(rowsPerPage);
        FcoShareDto tFcoShareDto = null;
        int n = 1;
        while (rs.next()) {
            count++;
            // With pageNo above 0 the loop stops on the row after a full page: for rowsPerPage 10,
            // the 11th row read sets count to 11 and breaks, leaving 10 DTOs; with pageNo 0 or
            // below this test is skipped and every matching row is returned.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            // n is reset for each row so column reading restarts at index 1, following the same
            // 25-column order as the SELECT list.
            n = 1;
            tFcoShareDto = new FcoShareDto();
            tFcoShareDto.setRepolicyNo(dbManager.getString(rs, n++)); //1
            tFcoShareDto.setClassCode(dbManager.getString(rs, n++)); //2
            tFcoShareDto.setSerialNo(dbManager.getInt(rs, n++)); //3
            tFcoShareDto.setReinsMode(dbManager.getString(rs, n++)); //4
            tFcoShareDto.setTreatyNo(dbManager.getString(rs, n++)); //5
            tFcoShareDto.setRefNo(dbManager.getString(rs, n++)); //6
            tFcoShareDto.setSectionNo(dbManager.getString(rs, n++)); //7
            tFcoShareDto.setReinsType(dbManager.getString(rs, n++)); //8
            tFcoShareDto.setReinsNo(dbManager.getInt(rs, n++)); //9
            tFcoShareDto.setReinsCode(dbManager.getString(rs, n++)); //10
            tFcoShareDto.setReinsName(dbManager.getString(rs, n++)); //11
            tFcoShareDto.setFReinsCode(dbManager.getString(rs, n++)); //12
            tFcoShareDto.setFReinsName(dbManager.getString(rs, n++)); //13
            tFcoShareDto.setShareRate(dbManager.getDouble(rs, n++)); //14
            tFcoShareDto.setCurrency(dbManager.getString(rs, n++)); //15
            tFcoShareDto.setAmount(dbManager.getDouble(rs, n++)); //16
            tFcoShareDto.setPremium(dbManager.getDouble(rs, n++)); //17
            tFcoShareDto.setCurrencyFlag(dbManager.getString(rs, n++)); //18
            tFcoShareDto.setPayTimes(dbManager.getInt(rs, n++)); //19
            tFcoShareDto.setRemarks(dbManager.getString(rs, n++)); //20
            tFcoShareDto.setFlag(dbManager.getString(rs, n++)); //21
            tFcoShareDto.setNoTaxPremium(dbManager.getDouble(rs, n++)); //22
            tFcoShareDto.setTaxFlag(dbManager.getString(rs, n++)); //23
            tFcoShareDto.setVatTaxRate(dbManager.getDouble(rs, n++)); //24
            tFcoShareDto.setTaxFee(dbManager.getDouble(rs, n++)); //25

            tColFcoShareDto.add(tFcoShareDto);
        }
        // When no row matches, the returned collection is empty, never null.
        rs.close();
        return tColFcoShareDto;
    }

    /**
    * 根据条件，返回dto组
    *
    * @param conditions String
    * @return Collection
    * @throws Exception
    */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing pageNo 0 disables both the skip and the page limit, so every row matching
        // conditions is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
    * 根据条件，删除记录
    *
    * @param conditions String
    * @return int
    * @throws Exception
    */
    public int deleteByConditions(String conditions) throws Exception {
        // Deletes every row matching the raw WHERE fragment and returns the row count reported by
        // executeUpdate; the fragment is appended as given, so an expression true for all rows
        // removes the whole table's contents.
        StringBuffer sb = new StringBuffer(100);
        sb.append("DELETE FROM FcoShare WHERE ");
        sb.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }
        int count = dbManager.executeUpdate(sb.toString());
        return count;
    }

    /**
    * 返回满足条件的记录数
    *
    * @param conditions String
    * @return int
    * @throws Exception
    */
    public int getCount(String conditions) throws Exception {
        // Counts rows matching the raw WHERE fragment; count(*) yields exactly one row, whose
        // first column is read after a single rs.next().
        int count = -1;
        StringBuffer sb = new StringBuffer(100);
        sb.append("SELECT count(*) FROM FcoShare WHERE ");
        sb.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }
        ResultSet rs = dbManager.executeQuery(sb.toString());
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

}
