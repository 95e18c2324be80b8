/*
 * Maps rows of the PrpJpayMainZB table to and from PrpJpayMainZBDto objects through a DBManager
 * passed in at construction. It offers single and batched inserts, an update and a delete keyed on
 * paymentNo, a lookup by paymentNo, and queries, counts and deletes driven by a WHERE condition
 * the caller supplies. Each keyed method builds its SQL text, optionally logs a readable copy with
 * the values inlined, then prepares the statement on dbManager, binds values by position and
 * executes. The 25 columns appear in one fixed order everywhere, and the numbered parameter and
 * result indices depend on that order, so adding or moving a column means changing every SQL
 * string and every index run together.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayMainZBDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Title:收款人资料
 */

public class DBPrpJpayMainZBBase {
    /**
     * Shared by every method; each method prepares its own statement on it before binding and
     * executing, so the connection, transaction and statement lifetime belong to whoever built the
     * DBManager. It is protected so subclasses can issue their own SQL through it.
     */
    protected DBManager dbManager = null;
    /**
     * Static, so all instances write to one logger; every method checks isDebugEnabled first, so
     * the extra string building only happens when debug output is on.
     */
    private static Logger logger = Logger.getLogger(DBPrpJpayMainZBBase.class);
    /**
     * Stores the manager as given; nothing here checks for null, so a null manager surfaces as a
     * NullPointerException on the first database call.
     */
    public DBPrpJpayMainZBBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Writes one row from the DTO, covering all 25 columns including paymentNo, through a single
     * prepared INSERT with positional placeholders.
     */
    public void insert(PrpJpayMainZBDto prpJpayMainZBDto) throws java.lang.Exception {
        StringBuffer insertSQL = new StringBuffer(200);
        insertSQL.append("INSERT INTO PrpJpayMainZB (");
        insertSQL.append("paymentNo,");
        insertSQL.append("receiverFullName,");
        insertSQL.append("province,");
        insertSQL.append("city,");
        insertSQL.append("bankType,");
        insertSQL.append("bank,");
        insertSQL.append("accountType,");
        insertSQL.append("bankAccount,");
        insertSQL.append("cardFlag,");
        insertSQL.append("mobilePhone,");
        insertSQL.append("familyPhone,");
        insertSQL.append("officePhone,");
        insertSQL.append("address,");
        insertSQL.append("qqNumber,");
        insertSQL.append("email,");
        insertSQL.append("unitLink,");
        insertSQL.append("postCode,");
        insertSQL.append("payAmount,");
        insertSQL.append("operatorCode,");
        insertSQL.append("comCode,");
        insertSQL.append("inputDate,");
        insertSQL.append("payDate,");
        insertSQL.append("handleFlag,");
        insertSQL.append("handleText,");
        insertSQL.append("optType ");
        insertSQL.append(") ");
        // Builds a log-only copy of the statement with the values quoted inline; it is never
        // executed, and the real values travel as bound parameters below. A null getter result
        // shows up as the text null inside quotes.
        if(logger.isDebugEnabled()){
            StringBuffer sbf = new StringBuffer(insertSQL.length()*4);
            sbf.append(insertSQL.toString());
            sbf.append("VALUES(");
            sbf.append("'").append(prpJpayMainZBDto.getPaymentNo()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getReceiverFullName()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getProvince()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getCity()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getBankType()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getBank()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getAccountType()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getBankAccount()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getCardFlag()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getMobilePhone()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getFamilyPhone()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getOfficePhone()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getAddress()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getQqNumber()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getEmail()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getUnitLink()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getPostCode()).append("',");
            // payAmount is the one numeric column, so it is written without quotes here and bound
            // with setDouble below.
            sbf.append("").append(prpJpayMainZBDto.getPayAmount()).append(",");
            sbf.append("'").append(prpJpayMainZBDto.getOperatorCode()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getComCode()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getInputDate()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getPayDate()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getHandleFlag()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getHandleText()).append("',");
            sbf.append("'").append(prpJpayMainZBDto.getOptType()).append("')");
            logger.debug(sbf.toString());
        }
        // Appended only after the debug block, because that block copies the column list and adds
        // its own VALUES clause; moving this line earlier would put two VALUES clauses in the log
        // text. There are 25 markers, one per listed column.
        insertSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(insertSQL.toString());

        // Parameter numbers follow the column list above one for one: paymentNo is 1 and optType
        // is 25, so a new column needs a new marker and renumbering of every later binding.
        dbManager.setString( 1,  prpJpayMainZBDto.getPaymentNo());
        dbManager.setString( 2,  prpJpayMainZBDto.getReceiverFullName());
        dbManager.setString( 3,  prpJpayMainZBDto.getProvince());
        dbManager.setString( 4,  prpJpayMainZBDto.getCity());
        dbManager.setString( 5,  prpJpayMainZBDto.getBankType());
        dbManager.setString( 6,  prpJpayMainZBDto.getBank());
        dbManager.setString( 7,  prpJpayMainZBDto.getAccountType());
        dbManager.setString( 8,  prpJpayMainZBDto.getBankAccount());
        dbManager.setString( 9,  prpJpayMainZBDto.getCardFlag());
        dbManager.setString( 10,  prpJpayMainZBDto.getMobilePhone());
        dbManager.setString( 11,  prpJpayMainZBDto.getFamilyPhone());
        dbManager.setString( 12,  prpJpayMainZBDto.getOfficePhone());
        dbManager.setString( 13,  prpJpayMainZBDto.getAddress());
        dbManager.setString( 14,  prpJpayMainZBDto.getQqNumber());
        dbManager.setString( 15,  prpJpayMainZBDto.getEmail());
        dbManager.setString( 16,  prpJpayMainZBDto.getUnitLink());
        dbManager.setString( 17,  prpJpayMainZBDto.getPostCode());
        // Bound as a double, matching the getDouble read in the finders; the DTO getter result is
        // passed straight through.
        dbManager.setDouble( 18,  prpJpayMainZBDto.getPayAmount());
        dbManager.setString( 19,  prpJpayMainZBDto.getOperatorCode());
        dbManager.setString( 20,  prpJpayMainZBDto.getComCode());
        // The two date columns, 21 and 22, go through setDateTime rather than setString, matching
        // the getDateTime reads in the finders.
        dbManager.setDateTime( 21,  prpJpayMainZBDto.getInputDate());
        dbManager.setDateTime( 22,  prpJpayMainZBDto.getPayDate());
        dbManager.setString( 23,  prpJpayMainZBDto.getHandleFlag());
        dbManager.setString( 24,  prpJpayMainZBDto.getHandleText());
        dbManager.setString( 25,  prpJpayMainZBDto.getOptType());
        // Runs the statement once; this method returns nothing, so the caller does not get an
        // affected-row count from it.
        dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every DTO in the collection with one prepared statement. The SQL is prepared once,
     * each element is bound with the same 25 positions as insert and added to the batch, and the
     * whole batch runs in a single call at the end. An element that is not a PrpJpayMainZBDto
     * throws ClassCastException at the cast, and a null collection fails at iterator().
     */
    public void insertAll(java.util.Collection prpJpayMainZBDtos) throws java.lang.Exception {
        StringBuffer insertSQL = new StringBuffer(200);
        insertSQL.append("INSERT INTO PrpJpayMainZB (");
        insertSQL.append("paymentNo,");
        insertSQL.append("receiverFullName,");
        insertSQL.append("province,");
        insertSQL.append("city,");
        insertSQL.append("bankType,");
        insertSQL.append("bank,");
        insertSQL.append("accountType,");
        insertSQL.append("bankAccount,");
        insertSQL.append("cardFlag,");
        insertSQL.append("mobilePhone,");
        insertSQL.append("familyPhone,");
        insertSQL.append("officePhone,");
        insertSQL.append("address,");
        insertSQL.append("qqNumber,");
        insertSQL.append("email,");
        insertSQL.append("unitLink,");
        insertSQL.append("postCode,");
        insertSQL.append("payAmount,");
        insertSQL.append("operatorCode,");
        insertSQL.append("comCode,");
        insertSQL.append("inputDate,");
        insertSQL.append("payDate,");
        insertSQL.append("handleFlag,");
        insertSQL.append("handleText,");
        insertSQL.append("optType ");
        insertSQL.append(") ");
        // Unlike insert, the placeholders are appended before logging, so the debug line shows the
        // parameterized SQL without any values.
        insertSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        if(logger.isDebugEnabled()){
            logger.debug(insertSQL.toString());
        }
        // Prepared once outside the loop; every row reuses this statement and only its parameters
        // change between addBatch calls.
        dbManager.prepareStatement(insertSQL.toString());
        java.util.Iterator iterator = prpJpayMainZBDtos.iterator();
        PrpJpayMainZBDto prpJpayMainZBDto;
        while (iterator.hasNext()) {
            // Each iteration overwrites all 25 parameters, so nothing from the previous element
            // carries into the next batch entry.
            prpJpayMainZBDto = (PrpJpayMainZBDto)iterator.next();
            dbManager.setString( 1,  prpJpayMainZBDto.getPaymentNo());
            dbManager.setString( 2,  prpJpayMainZBDto.getReceiverFullName());
            dbManager.setString( 3,  prpJpayMainZBDto.getProvince());
            dbManager.setString( 4,  prpJpayMainZBDto.getCity());
            dbManager.setString( 5,  prpJpayMainZBDto.getBankType());
            dbManager.setString( 6,  prpJpayMainZBDto.getBank());
            dbManager.setString( 7,  prpJpayMainZBDto.getAccountType());
            dbManager.setString( 8,  prpJpayMainZBDto.getBankAccount());
            dbManager.setString( 9,  prpJpayMainZBDto.getCardFlag());
            dbManager.setString( 10,  prpJpayMainZBDto.getMobilePhone());
            dbManager.setString( 11,  prpJpayMainZBDto.getFamilyPhone());
            dbManager.setString( 12,  prpJpayMainZBDto.getOfficePhone());
            dbManager.setString( 13,  prpJpayMainZBDto.getAddress());
            dbManager.setString( 14,  prpJpayMainZBDto.getQqNumber());
            dbManager.setString( 15,  prpJpayMainZBDto.getEmail());
            dbManager.setString( 16,  prpJpayMainZBDto.getUnitLink());
            dbManager.setString( 17,  prpJpayMainZBDto.getPostCode());
            dbManager.setDouble( 18,  prpJpayMainZBDto.getPayAmount());
            dbManager.setString( 19,  prpJpayMainZBDto.getOperatorCode());
            dbManager.setString( 20,  prpJpayMainZBDto.getComCode());
            dbManager.setDateTime( 21,  prpJpayMainZBDto.getInputDate());
            dbManager.setDateTime( 22,  prpJpayMainZBDto.getPayDate());
            dbManager.setString( 23,  prpJpayMainZBDto.getHandleFlag());
            dbManager.setString( 24,  prpJpayMainZBDto.getHandleText());
            dbManager.setString( 25,  prpJpayMainZBDto.getOptType());
            // Queues the currently bound values as one batch entry; nothing reaches the database
            // until the batch is executed after the loop.
            dbManager.addBatch();
        }
        // Runs all queued rows together. With an empty collection the loop never runs, and this is
        // still called with nothing queued.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Removes the row whose paymentNo equals the argument, using one bound parameter.
     */
    public void delete(java.lang.String paymentNo) throws java.lang.Exception {
        StringBuffer deleteSQL = new StringBuffer(100);
        deleteSQL.append("DELETE FROM PrpJpayMainZB ");
        // The logged text inlines paymentNo in quotes for reading; the executed statement binds it
        // as parameter 1 instead.
        if(logger.isDebugEnabled()){
            StringBuffer sbf = new StringBuffer(deleteSQL.length()*4);
            sbf.append(deleteSQL.toString());
            sbf.append("WHERE ");
            sbf.append("paymentNo=").append("'").append(paymentNo).append("'");
            logger.debug(sbf.toString());
        }
        // The WHERE clause is added after the debug block because that block appends its own WHERE
        // to a copy of the prefix.
        deleteSQL.append("WHERE ");
        deleteSQL.append("paymentNo = ?");
        dbManager.prepareStatement(deleteSQL.toString());

        dbManager.setString( 1,  paymentNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites every non-key column of the row identified by the DTO's paymentNo; paymentNo itself
     * is only used to find the row and is never changed. All 24 columns are overwritten, so fields
     * left null in the DTO are bound as they are rather than skipped.
     */
    public void update(PrpJpayMainZBDto prpJpayMainZBDto) throws java.lang.Exception {
        StringBuffer updateSQL = new StringBuffer(200);
        updateSQL.append("UPDATE PrpJpayMainZB SET ");
        updateSQL.append("receiverFullName = ?, ");
        updateSQL.append("province = ?, ");
        updateSQL.append("city = ?, ");
        updateSQL.append("bankType = ?, ");
        updateSQL.append("bank = ?, ");
        updateSQL.append("accountType = ?, ");
        updateSQL.append("bankAccount = ?, ");
        updateSQL.append("cardFlag = ?, ");
        updateSQL.append("mobilePhone = ?, ");
        updateSQL.append("familyPhone = ?, ");
        updateSQL.append("officePhone = ?, ");
        updateSQL.append("address = ?, ");
        updateSQL.append("qqNumber = ?, ");
        updateSQL.append("email = ?, ");
        updateSQL.append("unitLink = ?, ");
        updateSQL.append("postCode = ?, ");
        updateSQL.append("payAmount = ?, ");
        updateSQL.append("operatorCode = ?, ");
        updateSQL.append("comCode = ?, ");
        updateSQL.append("inputDate = ?, ");
        updateSQL.append("payDate = ?, ");
        updateSQL.append("handleFlag = ?, ");
        updateSQL.append("handleText = ?, ");
        updateSQL.append("optType = ? ");
        // Log-only rendering of the same UPDATE with the values inlined. It rebuilds the SET list
        // from scratch instead of copying updateSQL, so a column added to the real statement must
        // also be added here for the log to match.
        if(logger.isDebugEnabled()){
            StringBuffer sbf = new StringBuffer(updateSQL.length()*4);
            sbf.append("UPDATE PrpJpayMainZB SET ");
            sbf.append("receiverFullName = '"+ prpJpayMainZBDto.getReceiverFullName() +"', ");
            sbf.append("province = '"+ prpJpayMainZBDto.getProvince() +"', ");
            sbf.append("city = '"+ prpJpayMainZBDto.getCity() +"', ");
            sbf.append("bankType = '"+ prpJpayMainZBDto.getBankType() +"', ");
            sbf.append("bank = '"+ prpJpayMainZBDto.getBank() +"', ");
            sbf.append("accountType = '"+ prpJpayMainZBDto.getAccountType() +"', ");
            sbf.append("bankAccount = '"+ prpJpayMainZBDto.getBankAccount() +"', ");
            sbf.append("cardFlag = '"+ prpJpayMainZBDto.getCardFlag() +"', ");
            sbf.append("mobilePhone = '"+ prpJpayMainZBDto.getMobilePhone() +"', ");
            sbf.append("familyPhone = '"+ prpJpayMainZBDto.getFamilyPhone() +"', ");
            sbf.append("officePhone = '"+ prpJpayMainZBDto.getOfficePhone() +"', ");
            sbf.append("address = '"+ prpJpayMainZBDto.getAddress() +"', ");
            sbf.append("qqNumber = '"+ prpJpayMainZBDto.getQqNumber() +"', ");
            sbf.append("email = '"+ prpJpayMainZBDto.getEmail() +"', ");
            sbf.append("unitLink = '"+ prpJpayMainZBDto.getUnitLink() +"', ");
            sbf.append("postCode = '"+ prpJpayMainZBDto.getPostCode() +"', ");
            sbf.append("payAmount = "+ prpJpayMainZBDto.getPayAmount() +", ");
            sbf.append("operatorCode = '"+ prpJpayMainZBDto.getOperatorCode() +"', ");
            sbf.append("comCode = '"+ prpJpayMainZBDto.getComCode() +"', ");
            sbf.append("inputDate = '"+ prpJpayMainZBDto.getInputDate() +"', ");
            sbf.append("payDate = '"+ prpJpayMainZBDto.getPayDate() +"', ");
            sbf.append("handleFlag = '"+ prpJpayMainZBDto.getHandleFlag() +"', ");
            sbf.append("handleText = '"+ prpJpayMainZBDto.getHandleText() +"', ");
            sbf.append("optType = '"+ prpJpayMainZBDto.getOptType() +"' ");
            sbf.append("WHERE ");
            sbf.append("paymentNo=").append("'").append(prpJpayMainZBDto.getPaymentNo()).append("'");
            logger.debug(sbf.toString());
        }
        // Appended after the log block because the log builds its own WHERE; the key marker
        // becomes the 25th parameter.
        updateSQL.append("WHERE ");
        updateSQL.append("paymentNo = ?");
        dbManager.prepareStatement(updateSQL.toString());

        // Numbering differs from insert by one: the SET list starts at receiverFullName, so it is
        // parameter 1 and every later column sits one position lower than in the INSERT.
        dbManager.setString( 1,  prpJpayMainZBDto.getReceiverFullName());
        dbManager.setString( 2,  prpJpayMainZBDto.getProvince());
        dbManager.setString( 3,  prpJpayMainZBDto.getCity());
        dbManager.setString( 4,  prpJpayMainZBDto.getBankType());
        dbManager.setString( 5,  prpJpayMainZBDto.getBank());
        dbManager.setString( 6,  prpJpayMainZBDto.getAccountType());
        dbManager.setString( 7,  prpJpayMainZBDto.getBankAccount());
        dbManager.setString( 8,  prpJpayMainZBDto.getCardFlag());
        dbManager.setString( 9,  prpJpayMainZBDto.getMobilePhone());
        dbManager.setString( 10,  prpJpayMainZBDto.getFamilyPhone());
        dbManager.setString( 11,  prpJpayMainZBDto.getOfficePhone());
        dbManager.setString( 12,  prpJpayMainZBDto.getAddress());
        dbManager.setString( 13,  prpJpayMainZBDto.getQqNumber());
        dbManager.setString( 14,  prpJpayMainZBDto.getEmail());
        dbManager.setString( 15,  prpJpayMainZBDto.getUnitLink());
        dbManager.setString( 16,  prpJpayMainZBDto.getPostCode());
        dbManager.setDouble( 17,  prpJpayMainZBDto.getPayAmount());
        dbManager.setString( 18,  prpJpayMainZBDto.getOperatorCode());
        dbManager.setString( 19,  prpJpayMainZBDto.getComCode());
        dbManager.setDateTime( 20,  prpJpayMainZBDto.getInputDate());
        dbManager.setDateTime( 21,  prpJpayMainZBDto.getPayDate());
        dbManager.setString( 22,  prpJpayMainZBDto.getHandleFlag());
        dbManager.setString( 23,  prpJpayMainZBDto.getHandleText());
        dbManager.setString( 24,  prpJpayMainZBDto.getOptType());
        // paymentNo is bound last because its marker is in the WHERE clause, after the 24 SET
        // markers.
        dbManager.setString( 25,  prpJpayMainZBDto.getPaymentNo());
        // No row count is returned, so the caller cannot tell from this method how many rows
        // matched the paymentNo.
        dbManager.executePreparedUpdate();
    }

    /**
     * Loads the row with the given paymentNo and returns a fully populated DTO, or null when no
     * row matches. Only the first row of the result is read.
     */
    public PrpJpayMainZBDto findByPrimaryKey(java.lang.String paymentNo) throws java.lang.Exception {
        StringBuffer querySQL = new StringBuffer(200);
        querySQL.append("SELECT ");
        querySQL.append("paymentNo,");
        querySQL.append("receiverFullName,");
        querySQL.append("province,");
        querySQL.append("city,");
        querySQL.append("bankType,");
        querySQL.append("bank,");
        querySQL.append("accountType,");
        querySQL.append("bankAccount,");
        querySQL.append("cardFlag,");
        querySQL.append("mobilePhone,");
        querySQL.append("familyPhone,");
        querySQL.append("officePhone,");
        querySQL.append("address,");
        querySQL.append("qqNumber,");
        querySQL.append("email,");
        querySQL.append("unitLink,");
        querySQL.append("postCode,");
        querySQL.append("payAmount,");
        querySQL.append("operatorCode,");
        querySQL.append("comCode,");
        querySQL.append("inputDate,");
        querySQL.append("payDate,");
        querySQL.append("handleFlag,");
        querySQL.append("handleText,");
        querySQL.append("optType ");
        // The select list uses the same column order as insert, so the result indices read below
        // run from 1 for paymentNo to 25 for optType.
        querySQL.append("FROM PrpJpayMainZB ");
        if(logger.isDebugEnabled()){
            StringBuffer sbf = new StringBuffer(querySQL.length()*4);
            sbf.append(querySQL.toString());
            sbf.append("WHERE ");
            sbf.append("paymentNo=").append("'").append(paymentNo).append("'");
            logger.debug(sbf.toString());
        }
        querySQL.append("WHERE ");
        querySQL.append("paymentNo = ?");
        dbManager.prepareStatement(querySQL.toString());

        dbManager.setString( 1,  paymentNo);
        // executePreparedQuery runs the statement prepared just above, with paymentNo bound as
        // parameter 1.
        java.sql.ResultSet resultSet = dbManager.executePreparedQuery();
        PrpJpayMainZBDto prpJpayMainZBDto = null;
        // The DTO is created only when a row exists, which is why a missing key yields null rather
        // than an empty object.
        if (resultSet.next()) {
            prpJpayMainZBDto = new PrpJpayMainZBDto();
            prpJpayMainZBDto.setPaymentNo(dbManager.getString(resultSet, 1));
            prpJpayMainZBDto.setReceiverFullName(dbManager.getString(resultSet, 2));
            prpJpayMainZBDto.setProvince(dbManager.getString(resultSet, 3));
            prpJpayMainZBDto.setCity(dbManager.getString(resultSet, 4));
            prpJpayMainZBDto.setBankType(dbManager.getString(resultSet, 5));
            prpJpayMainZBDto.setBank(dbManager.getString(resultSet, 6));
            prpJpayMainZBDto.setAccountType(dbManager.getString(resultSet, 7));
            prpJpayMainZBDto.setBankAccount(dbManager.getString(resultSet, 8));
            prpJpayMainZBDto.setCardFlag(dbManager.getString(resultSet, 9));
            prpJpayMainZBDto.setMobilePhone(dbManager.getString(resultSet, 10));
            prpJpayMainZBDto.setFamilyPhone(dbManager.getString(resultSet, 11));
            prpJpayMainZBDto.setOfficePhone(dbManager.getString(resultSet, 12));
            prpJpayMainZBDto.setAddress(dbManager.getString(resultSet, 13));
            prpJpayMainZBDto.setQqNumber(dbManager.getString(resultSet, 14));
            prpJpayMainZBDto.setEmail(dbManager.getString(resultSet, 15));
            prpJpayMainZBDto.setUnitLink(dbManager.getString(resultSet, 16));
            prpJpayMainZBDto.setPostCode(dbManager.getString(resultSet, 17));
            // payAmount is read as a double at index 18, mirroring the setDouble binding used when
            // writing.
            prpJpayMainZBDto.setPayAmount(dbManager.getDouble(resultSet, 18));
            prpJpayMainZBDto.setOperatorCode(dbManager.getString(resultSet, 19));
            prpJpayMainZBDto.setComCode(dbManager.getString(resultSet, 20));
            // Dates are read through getDateTime with the column index as the last argument, 21
            // for inputDate and 22 for payDate; the same constant 16 comes before it in both calls
            // here and in findByConditions.
            prpJpayMainZBDto.setInputDate(dbManager.getDateTime(resultSet, 16, 21));
            prpJpayMainZBDto.setPayDate(dbManager.getDateTime(resultSet, 16, 22));
            prpJpayMainZBDto.setHandleFlag(dbManager.getString(resultSet, 23));
            prpJpayMainZBDto.setHandleText(dbManager.getString(resultSet, 24));
            prpJpayMainZBDto.setOptType(dbManager.getString(resultSet, 25));
        }
        // The result set is closed before returning; the DTO already holds the values read from
        // it, so the DTO stays usable after the close.
        resultSet.close();
        return prpJpayMainZBDto;
    }

    /**
     * Runs an unparameterized SELECT whose WHERE clause is exactly the condition string, then
     * returns one page of DTOs. With pageNo greater than 0, at most rowsPerPage rows are returned;
     * pageNo 0 turns off both skipping and the limit and returns every matching row. For example,
     * pageNo 3 and rowsPerPage 10 skip 20 rows and return rows 21 to 30, or fewer if the result
     * runs out.
     */
    public java.util.Collection findByConditions(java.lang.String condition,int pageNo,int rowsPerPage) throws java.lang.Exception {
        StringBuffer querySQL = new StringBuffer(200);
        querySQL.append("SELECT ");
        querySQL.append("paymentNo,");
        querySQL.append("receiverFullName,");
        querySQL.append("province,");
        querySQL.append("city,");
        querySQL.append("bankType,");
        querySQL.append("bank,");
        querySQL.append("accountType,");
        querySQL.append("bankAccount,");
        querySQL.append("cardFlag,");
        querySQL.append("mobilePhone,");
        querySQL.append("familyPhone,");
        querySQL.append("officePhone,");
        querySQL.append("address,");
        querySQL.append("qqNumber,");
        querySQL.append("email,");
        querySQL.append("unitLink,");
        querySQL.append("postCode,");
        querySQL.append("payAmount,");
        querySQL.append("operatorCode,");
        querySQL.append("comCode,");
        querySQL.append("inputDate,");
        querySQL.append("payDate,");
        querySQL.append("handleFlag,");
        querySQL.append("handleText,");
        querySQL.append("optType ");
        // The condition is appended as it stands, with no parameter binding, so it must be a
        // complete SQL expression for the WHERE clause; an empty string leaves a bare WHERE.
        querySQL.append("FROM PrpJpayMainZB WHERE ");
        querySQL.append(condition);
        if(logger.isDebugEnabled()){
            logger.debug(querySQL.toString());
        }
        // executeQuery takes the SQL text directly instead of a prepared statement, since the
        // condition carries no placeholders.
        java.sql.ResultSet resultSet = dbManager.executeQuery(querySQL.toString());
        int index = 0;
        // Only pages after the first need skipping. For pageNo 2 and rowsPerPage 10 the offset
        // given to locate is (2-1)*10 = 10, while page 1 starts at the beginning without a locate
        // call.
        if( pageNo > 1 ) dbManager.locate(resultSet,(pageNo-1)*rowsPerPage);
        // rowsPerPage is only an initial capacity here; when it is 0, as in the one-argument
        // overload, the list simply grows as rows are added. A negative value makes the ArrayList
        // constructor throw IllegalArgumentException.
        java.util.Collection collection = new java.util.ArrayList(rowsPerPage);
        PrpJpayMainZBDto prpJpayMainZBDto =null;
        while (resultSet.next()){
        	    index ++;
                // index counts the rows read on this page, and the row that pushes it past
                // rowsPerPage is fetched but dropped. With pageNo 0 the limit is skipped entirely,
                // so the loop reads to the end of the result.
                if( pageNo > 0 && index > rowsPerPage ) break;
                prpJpayMainZBDto = new PrpJpayMainZBDto();
                prpJpayMainZBDto.setPaymentNo(dbManager.getString(resultSet, 1));
                prpJpayMainZBDto.setReceiverFullName(dbManager.getString(resultSet, 2));
                prpJpayMainZBDto.setProvince(dbManager.getString(resultSet, 3));
                prpJpayMainZBDto.setCity(dbManager.getString(resultSet, 4));
                prpJpayMainZBDto.setBankType(dbManager.getString(resultSet, 5));
                prpJpayMainZBDto.setBank(dbManager.getString(resultSet, 6));
                prpJpayMainZBDto.setAccountType(dbManager.getString(resultSet, 7));
                prpJpayMainZBDto.setBankAccount(dbManager.getString(resultSet, 8));
                prpJpayMainZBDto.setCardFlag(dbManager.getString(resultSet, 9));
                prpJpayMainZBDto.setMobilePhone(dbManager.getString(resultSet, 10));
                prpJpayMainZBDto.setFamilyPhone(dbManager.getString(resultSet, 11));
                prpJpayMainZBDto.setOfficePhone(dbManager.getString(resultSet, 12));
                prpJpayMainZBDto.setAddress(dbManager.getString(resultSet, 13));
                prpJpayMainZBDto.setQqNumber(dbManager.getString(resultSet, 14));
                prpJpayMainZBDto.setEmail(dbManager.getString(resultSet, 15));
                prpJpayMainZBDto.setUnitLink(dbManager.getString(resultSet, 16));
                prpJpayMainZBDto.setPostCode(dbManager.getString(resultSet, 17));
                prpJpayMainZBDto.setPayAmount(dbManager.getDouble(resultSet, 18));
                prpJpayMainZBDto.setOperatorCode(dbManager.getString(resultSet, 19));
                prpJpayMainZBDto.setComCode(dbManager.getString(resultSet, 20));
                prpJpayMainZBDto.setInputDate(dbManager.getDateTime(resultSet, 16, 21));
                prpJpayMainZBDto.setPayDate(dbManager.getDateTime(resultSet, 16, 22));
                prpJpayMainZBDto.setHandleFlag(dbManager.getString(resultSet, 23));
                prpJpayMainZBDto.setHandleText(dbManager.getString(resultSet, 24));
                prpJpayMainZBDto.setOptType(dbManager.getString(resultSet, 25));
           // Each DTO is a new object, so the entries in the returned collection are independent
           // of one another.
           collection.add(prpJpayMainZBDto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * Convenience form with pageNo and rowsPerPage both 0, which under the rules of the paged
     * version returns every row matching the condition.
     */
    public java.util.Collection findByConditions(java.lang.String condition) throws java.lang.Exception {
    	return findByConditions(condition,0,0);
    }

    /**
     * Deletes every row matching the raw condition and returns the number that
     * dbManager.executeUpdate reports; as in findByConditions, the condition text is placed after
     * WHERE unchanged.
     */
    public int deleteByConditions(java.lang.String condition) throws java.lang.Exception {
        StringBuffer deleteSQL = new StringBuffer(100);
        deleteSQL.append("DELETE FROM PrpJpayMainZB WHERE ");
        deleteSQL.append(condition);
        if(logger.isDebugEnabled()){
            logger.debug(deleteSQL.toString());
        }
        // The statement runs directly from the SQL text; no prepareStatement call is made because
        // there is nothing to bind.
        int returnValue = dbManager.executeUpdate(deleteSQL.toString());
        return returnValue;
    }

    /**
     * Returns how many rows match the raw condition by running SELECT count(*) and reading the
     * single integer in column 1.
     */
    public int getCount(java.lang.String conditions) throws java.lang.Exception {
        // The -1 starting value is replaced by the value read below once the query succeeds; if
        // the query throws, the exception propagates instead.
        int count = -1;
        StringBuffer countSQL = new StringBuffer(100);
        countSQL.append("SELECT count(*) FROM PrpJpayMainZB WHERE ");
        countSQL.append(conditions);
        if(logger.isDebugEnabled()){
            logger.debug(countSQL.toString());
        }
        java.sql.ResultSet resultSet = dbManager.executeQuery(countSQL.toString());
        // A count(*) query returns exactly one row, so the cursor is moved onto it without
        // checking the result of next().
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }

}
