/*
 * Maps rows of the FpiReitem table to and from FpiReitemDto objects through one shared DBManager.
 * Single-row writes and the key lookup build a parameterized statement, call prepareStatement,
 * bind each value by position with setString or setDouble, then execute, and that call order must
 * be kept on the shared manager. ReendorNo together with SerialNo identifies a row for delete,
 * update and findByPrimaryKey. The condition-based methods append caller-supplied WHERE text and
 * run it directly, with findByConditions optionally returning one page of results. When debug
 * logging is enabled, each statement is rebuilt with its values inlined for logging only.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FpiReitemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** The class accesses one or more tables in the database directly.
 *  @Database table name: FpiReitem
 *  @Database table comment: 初始临分-分入标的物详细信息
 */
public class DBFpiReitemBase {
    /**
     * Kept for the life of the object and used by every method; each method prepares, binds and
     * executes on it in sequence, so one instance works on one statement at a time.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFpiReitemBase.class);

    /** The constructor of this class.
     *  @param tDBManager DBManager This param is Database instance.
     */
    public DBFpiReitemBase(DBManager tDBManager) {
        // Stored as given; the manager is neither opened nor checked here.
        this.dbManager = tDBManager;
    }

    /** The method inserts one record into the table.
      * @param tFpiReitemDto FpiReitemDto This param is what will be inserted into one record.
      */
    public void insert(FpiReitemDto tFpiReitemDto) throws Exception {
        // The column order here fixes the bind positions below: position n receives the nth
        // column, so SerialNo, the 5th column, is bound with setDouble(5, ...).
        String tMainSQL = " Insert Into FpiReitem ( ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, RiskCode, KindCode, ItemCode, ItemName, ItemAddr, Currency, Amount, Rate, Premium, AmountChg, PremiumChg, CalculateFlag, Flag)";
        // Eighteen placeholders, one per listed column; adding a column means adding a placeholder
        // and a setter at the matching index.
        String tSQL = tMainSQL + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The guard avoids building the long concatenated string when debug output is off; this
        // text is only logged and is never executed.
        if (logger.isDebugEnabled()) {
	        String debugSql = tMainSQL;
	        debugSql += " values(";
	        debugSql += "'" + tFpiReitemDto.getReendorNo()+"',";
	        debugSql += "'" + tFpiReitemDto.getRepolicyNo()+"',";
	        debugSql += "'" + tFpiReitemDto.getYourEndorNo()+"',";
	        debugSql += "'" + tFpiReitemDto.getYourPolicyNo()+"',";
	        debugSql += "'" + tFpiReitemDto.getSerialNo()+"',";
	        debugSql += "'" + tFpiReitemDto.getRiskCode()+"',";
	        debugSql += "'" + tFpiReitemDto.getKindCode()+"',";
	        debugSql += "'" + tFpiReitemDto.getItemCode()+"',";
	        debugSql += "'" + tFpiReitemDto.getItemName()+"',";
	        debugSql += "'" + tFpiReitemDto.getItemAddr()+"',";
	        debugSql += "'" + tFpiReitemDto.getCurrency()+"',";
	        debugSql += "'" + tFpiReitemDto.getAmount()+"',";
	        debugSql += "'" + tFpiReitemDto.getRate()+"',";
	        debugSql += "'" + tFpiReitemDto.getPremium()+"',";
	        debugSql += "'" + tFpiReitemDto.getAmountChg()+"',";
	        debugSql += "'" + tFpiReitemDto.getPremiumChg()+"',";
	        debugSql += "'" + tFpiReitemDto.getCalculateFlag()+"',";
	        debugSql += "'" + tFpiReitemDto.getFlag()+"')";
	        logger.debug(debugSql);
        }
        // prepareStatement must come before the setters, because they bind to the statement it
        // creates.
        dbManager.prepareStatement(tSQL);
		dbManager.setString(1, tFpiReitemDto.getReendorNo());
		dbManager.setString(2, tFpiReitemDto.getRepolicyNo());
		dbManager.setString(3, tFpiReitemDto.getYourEndorNo());
		dbManager.setString(4, tFpiReitemDto.getYourPolicyNo());
		// SerialNo is numeric and is bound with setDouble, like the amount, rate and premium
		// columns at positions 12 to 16.
		dbManager.setDouble(5, tFpiReitemDto.getSerialNo());
		dbManager.setString(6, tFpiReitemDto.getRiskCode());
		dbManager.setString(7, tFpiReitemDto.getKindCode());
		dbManager.setString(8, tFpiReitemDto.getItemCode());
		dbManager.setString(9, tFpiReitemDto.getItemName());
		dbManager.setString(10, tFpiReitemDto.getItemAddr());
		dbManager.setString(11, tFpiReitemDto.getCurrency());
		dbManager.setDouble(12, tFpiReitemDto.getAmount());
		dbManager.setDouble(13, tFpiReitemDto.getRate());
		dbManager.setDouble(14, tFpiReitemDto.getPremium());
		dbManager.setDouble(15, tFpiReitemDto.getAmountChg());
		dbManager.setDouble(16, tFpiReitemDto.getPremiumChg());
		dbManager.setString(17, tFpiReitemDto.getCalculateFlag());
		dbManager.setString(18, tFpiReitemDto.getFlag());

        dbManager.executePreparedUpdate();
        logger.info("DBFpiReitemBase.insert() success!");
    }

    /** The method inserts one collection of records into the table.
      * @param fpiReitemDtolist Collection This param is what will be inserted into one collection of records.
      */
    public void insertAll(Collection fpiReitemDtolist) throws Exception {
        // The collection is raw, so each element is cast; an element that is not a FpiReitemDto
        // throws ClassCastException at that point.
        Iterator ir = fpiReitemDtolist.iterator();
        while (ir.hasNext()) {
            FpiReitemDto tFpiReitemDto = (FpiReitemDto) ir.next();
           // Each row is a separate insert; if one throws, the loop stops, and this method does
           // not undo the rows already inserted.
           insert(tFpiReitemDto);
        }
    }

    /** The method delete one record into the table.
      * @param tReendorNo String This param is ReendorNo.
      * @param tSerialNo double This param is SerialNo.
      */
    public void delete( String tReendorNo,  double tSerialNo) throws Exception {
        // ReendorNo and SerialNo together select the row; the method returns nothing, so a caller
        // cannot tell whether a row matched.
        String tSQL = " Delete From FpiReitem Where "
                    + " ReendorNo = ? And "
                    + " SerialNo = ?";
        if (logger.isDebugEnabled()) {
	        String debugSql = "Delete From FpiReitem Where "
	                        + " ReendorNo = '" + tReendorNo +"' And "
	                        + " SerialNo = '" + tSerialNo +"'";
	        logger.debug(debugSql);
        }
        dbManager.prepareStatement(tSQL);
		dbManager.setString(1, tReendorNo);
		dbManager.setDouble(2, tSerialNo);

        dbManager.executePreparedUpdate();
        logger.info("DBFpiReitemBase.delete() success!");
    }

    /** The method update one record into the table.
      * @param tFpiReitemDto FpiReitemDto This param is what will be updated into one record.
      */
    public void update(FpiReitemDto tFpiReitemDto) throws Exception {
        // Every non-key column is set, while ReendorNo and SerialNo appear only in the WHERE
        // clause, so an update never changes a row's key and affects the row whose key the DTO
        // carries.
        String tSQL = " Update FpiReitem Set"
	        + " RepolicyNo = ?,"
	        + " YourEndorNo = ?,"
	        + " YourPolicyNo = ?,"
	        + " RiskCode = ?,"
	        + " KindCode = ?,"
	        + " ItemCode = ?,"
	        + " ItemName = ?,"
	        + " ItemAddr = ?,"
	        + " Currency = ?,"
	        + " Amount = ?,"
	        + " Rate = ?,"
	        + " Premium = ?,"
	        + " AmountChg = ?,"
	        + " PremiumChg = ?,"
	        + " CalculateFlag = ?,"
	        + " Flag = ?"
                    + " Where "
                    + " ReendorNo = ?"
                    + " And "
                    + " SerialNo = ?";
        if (logger.isDebugEnabled()) {
	        // This logged text also lists the key columns after Set, but it is only for reading;
	        // the executed statement is tSQL.
	        String debugSql = "Update FpiReitem Set "
	             + " ReendorNo = '"+tFpiReitemDto.getReendorNo()+"',"
	             + " RepolicyNo = '"+tFpiReitemDto.getRepolicyNo()+"',"
	             + " YourEndorNo = '"+tFpiReitemDto.getYourEndorNo()+"',"
	             + " YourPolicyNo = '"+tFpiReitemDto.getYourPolicyNo()+"',"
	             + " SerialNo = '"+tFpiReitemDto.getSerialNo()+"',"
	             + " RiskCode = '"+tFpiReitemDto.getRiskCode()+"',"
	             + " KindCode = '"+tFpiReitemDto.getKindCode()+"',"
	             + " ItemCode = '"+tFpiReitemDto.getItemCode()+"',"
	             + " ItemName = '"+tFpiReitemDto.getItemName()+"',"
	             + " ItemAddr = '"+tFpiReitemDto.getItemAddr()+"',"
	             + " Currency = '"+tFpiReitemDto.getCurrency()+"',"
	             + " Amount = '"+tFpiReitemDto.getAmount()+"',"
	             + " Rate = '"+tFpiReitemDto.getRate()+"',"
	             + " Premium = '"+tFpiReitemDto.getPremium()+"',"
	             + " AmountChg = '"+tFpiReitemDto.getAmountChg()+"',"
	             + " PremiumChg = '"+tFpiReitemDto.getPremiumChg()+"',"
	             + " CalculateFlag = '"+tFpiReitemDto.getCalculateFlag()+"',"
	             + " Flag = '"+tFpiReitemDto.getFlag()+"'"
                + " Where "
		     + " ReendorNo = '"+tFpiReitemDto.getReendorNo()+"'"
                + " And "
		     + " SerialNo = '"+tFpiReitemDto.getSerialNo()+"'";
	        logger.debug(debugSql);
        }
        dbManager.prepareStatement(tSQL);
		dbManager.setString(1, tFpiReitemDto.getRepolicyNo());
		dbManager.setString(2, tFpiReitemDto.getYourEndorNo());
		dbManager.setString(3, tFpiReitemDto.getYourPolicyNo());
		dbManager.setString(4, tFpiReitemDto.getRiskCode());
		dbManager.setString(5, tFpiReitemDto.getKindCode());
		dbManager.setString(6, tFpiReitemDto.getItemCode());
		dbManager.setString(7, tFpiReitemDto.getItemName());
		dbManager.setString(8, tFpiReitemDto.getItemAddr());
		dbManager.setString(9, tFpiReitemDto.getCurrency());
		dbManager.setDouble(10, tFpiReitemDto.getAmount());
		dbManager.setDouble(11, tFpiReitemDto.getRate());
		dbManager.setDouble(12, tFpiReitemDto.getPremium());
		dbManager.setDouble(13, tFpiReitemDto.getAmountChg());
		dbManager.setDouble(14, tFpiReitemDto.getPremiumChg());
		dbManager.setString(15, tFpiReitemDto.getCalculateFlag());
		dbManager.setString(16, tFpiReitemDto.getFlag());
		// The key values are bound last, at 17 and 18, because their placeholders follow the
		// sixteen Set placeholders.
		dbManager.setString(17, tFpiReitemDto.getReendorNo());
		dbManager.setDouble(18, tFpiReitemDto.getSerialNo());

        dbManager.executePreparedUpdate();
        logger.info("DBFpiReitemBase.update() success!");
    }

    /** The method find the record from the table by primary keys.
      * @param tReendorNo String This param is ReendorNo.
      * @param tSerialNo double This param is SerialNo.
      */
    public FpiReitemDto findByPrimaryKey(String tReendorNo, double tSerialNo) throws Exception {
        String tSQL = " Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, RiskCode, KindCode, ItemCode, ItemName, ItemAddr, Currency, Amount, Rate, Premium, AmountChg, PremiumChg, CalculateFlag, Flag From FpiReitem"
                    + " Where "
                    + " ReendorNo = ? And "
                    + " SerialNo = ?";

        // Stays null when no row matches, which is how a caller learns that the key is absent.
        FpiReitemDto tFpiReitemDto = null;
        if (logger.isDebugEnabled()) {
	        String debugSql = " Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, RiskCode, KindCode, ItemCode, ItemName, ItemAddr, Currency, Amount, Rate, Premium, AmountChg, PremiumChg, CalculateFlag, Flag From FpiReitem"
	                        + " Where "
	                        + " ReendorNo = '" + tReendorNo +"' And "
	                        + " SerialNo = '" + tSerialNo +"'";
	        logger.debug(debugSql);
        }
        dbManager.prepareStatement(tSQL);
        dbManager.setString(1,tReendorNo);
        dbManager.setDouble(2,tSerialNo);
        // Runs the statement prepared and bound just above.
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is read; the key pair is expected to match at most one row.
        if (rs.next()) {
        	tFpiReitemDto = new FpiReitemDto();

	        // Result columns are read by their position in the select list, so the select list and
	        // these indexes must change together.
	        tFpiReitemDto.setReendorNo(dbManager.getString(rs, 1));
	        tFpiReitemDto.setRepolicyNo(dbManager.getString(rs, 2));
	        tFpiReitemDto.setYourEndorNo(dbManager.getString(rs, 3));
	        tFpiReitemDto.setYourPolicyNo(dbManager.getString(rs, 4));
	        tFpiReitemDto.setSerialNo(dbManager.getDouble(rs, 5));
	        tFpiReitemDto.setRiskCode(dbManager.getString(rs, 6));
	        tFpiReitemDto.setKindCode(dbManager.getString(rs, 7));
	        tFpiReitemDto.setItemCode(dbManager.getString(rs, 8));
	        tFpiReitemDto.setItemName(dbManager.getString(rs, 9));
	        tFpiReitemDto.setItemAddr(dbManager.getString(rs, 10));
	        tFpiReitemDto.setCurrency(dbManager.getString(rs, 11));
	        tFpiReitemDto.setAmount(dbManager.getDouble(rs, 12));
	        tFpiReitemDto.setRate(dbManager.getDouble(rs, 13));
	        tFpiReitemDto.setPremium(dbManager.getDouble(rs, 14));
	        tFpiReitemDto.setAmountChg(dbManager.getDouble(rs, 15));
	        tFpiReitemDto.setPremiumChg(dbManager.getDouble(rs, 16));
	        tFpiReitemDto.setCalculateFlag(dbManager.getString(rs, 17));
	        tFpiReitemDto.setFlag(dbManager.getString(rs, 18));
        }
        // Closed before returning, whether or not a row was found.
        rs.close();
        logger.info("DBFpiReitemBase.findByPrimaryKey() success!");
        return tFpiReitemDto;
    }

    /** The method find a collection of FpiReitemDto from the tables by conditions.
      * @param tConditions String This param is the condition of query sql
      * @param tPageNo int This param is current page index of Web UI.
      * @param tPageSize int This param is row number of per pages.
      */
    public Collection findByConditions(String tConditions, int tPageNo, int tPageSize) throws Exception {
        // tConditions is appended as raw SQL after Where and must be a complete condition; for
        // example "1=1" selects every row.
        String tSQL = "Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, RiskCode, KindCode, ItemCode, ItemName, ItemAddr, Currency, Amount, Rate, Premium, AmountChg, PremiumChg, CalculateFlag, Flag From FpiReitem Where " + tConditions;
        logger.debug(tSQL);
        // Returned empty, never null, when no row is read.
        Collection tFpiReitemDtoCollection = new ArrayList();
        FpiReitemDto tFpiReitemDto = null;

        ResultSet rs = dbManager.executeQuery(tSQL);
        // tOffsetBegin is the number of rows to skip; tOffserCount counts the rows read after that
        // point.
        int tOffsetBegin = 0;
		int tOffserCount = 0;
        // Page numbers start at 1, and page 1 or a page number of 0 or less skips nothing. For
        // tPageNo 3 and tPageSize 10, tOffsetBegin is 10 * 2 = 20, which is passed to
        // dbManager.locate before the first read.
        if (tPageNo > 1) {
            tOffsetBegin = tPageSize * (tPageNo - 1);
			dbManager.locate(rs,tOffsetBegin);
        }
        while (rs.next()) {
			tOffserCount++;
			// The limit applies only when tPageNo is positive: with a page size of 10, the
			// eleventh row read makes the count 11 and ends the loop, so at most 10 DTOs are
			// returned. With tPageNo 0 every row is returned; with a positive tPageNo and
			// tPageSize 0, the first row triggers the break and the result is empty.
			if(tPageNo>0 && tOffserCount > tPageSize) break;
			tFpiReitemDto = new FpiReitemDto();

	        tFpiReitemDto.setReendorNo(dbManager.getString(rs,1));
	        tFpiReitemDto.setRepolicyNo(dbManager.getString(rs,2));
	        tFpiReitemDto.setYourEndorNo(dbManager.getString(rs,3));
	        tFpiReitemDto.setYourPolicyNo(dbManager.getString(rs,4));
	        tFpiReitemDto.setSerialNo(dbManager.getDouble(rs,5));
	        tFpiReitemDto.setRiskCode(dbManager.getString(rs,6));
	        tFpiReitemDto.setKindCode(dbManager.getString(rs,7));
	        tFpiReitemDto.setItemCode(dbManager.getString(rs,8));
	        tFpiReitemDto.setItemName(dbManager.getString(rs,9));
	        tFpiReitemDto.setItemAddr(dbManager.getString(rs,10));
	        tFpiReitemDto.setCurrency(dbManager.getString(rs,11));
	        tFpiReitemDto.setAmount(dbManager.getDouble(rs,12));
	        tFpiReitemDto.setRate(dbManager.getDouble(rs,13));
	        tFpiReitemDto.setPremium(dbManager.getDouble(rs,14));
	        tFpiReitemDto.setAmountChg(dbManager.getDouble(rs,15));
	        tFpiReitemDto.setPremiumChg(dbManager.getDouble(rs,16));
	        tFpiReitemDto.setCalculateFlag(dbManager.getString(rs,17));
	        tFpiReitemDto.setFlag(dbManager.getString(rs,18));
	        tFpiReitemDtoCollection.add(tFpiReitemDto);
        }
        rs.close();
        logger.info("DBFpiReitemBase.findByConditions() success!");
        return tFpiReitemDtoCollection;
    }

    /** The method find a collection of FpiReitemDto from the tables by conditions.
      * @param tConditions String This param is the condition of query sql
      */
    public Collection findByConditions(String tConditions) throws Exception {
        // Page number 0 turns off both the offset and the row limit, so every matching row is
        // returned.
        return findByConditions(tConditions, 0, 0);
    }

    /** The method delete one or more records from the table by conditions.
      * @param tConditions String This param is the condition of query sql
      */
    public int deleteByConditions(String tConditions) throws Exception {
        // Takes the same raw condition text as findByConditions; the result is the affected-row
        // count from executeUpdate, for example 0 when nothing matches.
        String tSQL = "Delete From FpiReitem Where " + tConditions;
        logger.debug(tSQL);

        int delNum = dbManager.executeUpdate(tSQL);
        logger.info("DBFpiReitemBase.deleteByConditions() success!");
        return delNum;
    }

    /** The method count the number of the table by conditions.
      * @param tConditions String This param is the condition of query sql
      */
    public int getCount(String tConditions) throws Exception {
        // -1 is only an initial value; it is replaced by the number read from the single row that
        // count(*) returns.
        int xCount = -1;
        String tSQL = "Select count(*) from FpiReitem Where "+ tConditions;
        logger.debug(tSQL);
        ResultSet rs = dbManager.executeQuery(tSQL);
        // next() is not checked because a count(*) query without grouping always yields exactly
        // one row, even when zero rows match.
        rs.next();
        xCount = dbManager.getInt(rs,1);
        rs.close();
        logger.info("DBFpiReitemBase.getCount() success!");
        return xCount;
    }
}
