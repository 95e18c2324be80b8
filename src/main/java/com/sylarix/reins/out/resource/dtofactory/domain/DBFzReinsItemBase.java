/*
 * Reads and writes rows of table FzReinsItem as FzReinsItemDto objects through one shared
 * DBManager: single and batch inserts, keyed delete, update and lookup, plus queries, deletes and
 * counts driven by a caller-supplied condition string. A row is identified by reinsAccNo, payAccNo
 * and itemNo taken together. Keyed methods build a statement with ? placeholders, prepare it on
 * the manager, bind values by 1-based position in column order, and then execute it. Condition
 * methods append the caller's text after WHERE and run it directly. When debug logging is on, a
 * copy with the values written inline is logged first; only the placeholder text is ever executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFzReinsItemBase{

	/**
	 * Every method runs its SQL through this manager, and the set calls bind to whatever statement
	 * the manager prepared last. That is why each method prepares and binds within the same call.
	 * It is protected, so subclasses share the same connection.
	 */
	protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFzReinsItemBase.class);

    public DBFzReinsItemBase(DBManager dbManager){
    	this.dbManager = dbManager;
    }

    /**
     * Writes one row with all fourteen columns. Bind positions 1 to 14 follow the column list in
     * order, so adding a column means changing the list, adding a placeholder and shifting every
     * later index.
     */
    public void insert(FzReinsItemDto fzReinsItemDto) throws Exception{
        StringBuffer sb = new StringBuffer(200);
        sb.append("INSERT INTO FzReinsItem (");
        sb.append("reinsAccNo,");
        sb.append("payAccNo,");
        sb.append("itemNo,");
        sb.append("itemCode,");
        sb.append("itemName,");
        sb.append("itemRate,");
        sb.append("currency1,");
        sb.append("itemValue1,");
        sb.append("currency,");
        sb.append("itemValue,");
        sb.append("itemFlag,");
        sb.append("businesstype1,");
        sb.append("policyType,");
        sb.append("flag ");
        sb.append(") ");

        if (logger.isDebugEnabled()){
            // The copy is taken from sb before VALUES is appended, so it reuses the column list.
            // It exists only for the log and is never executed.
            StringBuffer den = new StringBuffer(sb.length() * 4);
            den.append(sb.toString());
            den.append("VALUES(");
            den.append("'").append(fzReinsItemDto.getReinsAccNo()).append("',");
            den.append("'").append(fzReinsItemDto.getPayAccNo()).append("',");
            den.append("").append(fzReinsItemDto.getItemNo()).append(",");
            den.append("'").append(fzReinsItemDto.getItemCode()).append("',");
            den.append("'").append(fzReinsItemDto.getItemName()).append("',");
            den.append("").append(fzReinsItemDto.getItemRate()).append(",");
            den.append("'").append(fzReinsItemDto.getCurrency1()).append("',");
            den.append("").append(fzReinsItemDto.getItemValue1()).append(",");
            den.append("'").append(fzReinsItemDto.getCurrency()).append("',");
            den.append("").append(fzReinsItemDto.getItemValue()).append(",");
            den.append("'").append(fzReinsItemDto.getItemFlag()).append("',");
            den.append("'").append(fzReinsItemDto.getBusinessType1()).append("',");
            den.append("'").append(fzReinsItemDto.getFlag()).append("')");

            logger.debug(den.toString());
        }
        sb.append("VALUES(");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?)");

        // This must come before the set calls, because they bind to the statement prepared here.
        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1,fzReinsItemDto.getReinsAccNo());
        dbManager.setString(2,fzReinsItemDto.getPayAccNo());
        // itemNo is bound as an int, while the rate and the two value columns (positions 6, 8 and
        // 10) are bound as doubles. The rest are strings.
        dbManager.setInt(3,fzReinsItemDto.getItemNo());
        dbManager.setString(4,fzReinsItemDto.getItemCode());
        dbManager.setString(5,fzReinsItemDto.getItemName());
        dbManager.setDouble(6,fzReinsItemDto.getItemRate());
        dbManager.setString(7,fzReinsItemDto.getCurrency1());
        dbManager.setDouble(8,fzReinsItemDto.getItemValue1());
        dbManager.setString(9,fzReinsItemDto.getCurrency());
        dbManager.setDouble(10,fzReinsItemDto.getItemValue());
        dbManager.setString(11,fzReinsItemDto.getItemFlag());
        dbManager.setString(12,fzReinsItemDto.getBusinessType1());
        dbManager.setString(13,fzReinsItemDto.getPolicyType());
        dbManager.setString(14,fzReinsItemDto.getFlag());

        dbManager.executePreparedUpdate();
    }

    /**
     * Prepares the statement once, then for each element binds its fields and queues them with
     * addBatch. The whole batch goes out in one executePreparedUpdateBatch call. Every element
     * must be an FzReinsItemDto or the cast throws ClassCastException, and a null collection
     * throws NullPointerException at iterator(). An empty collection queues no rows.
     */
    public void insertAll(Collection fzReinsItemDtos) throws Exception{
        StringBuffer sb = new StringBuffer(200);
        sb.append("INSERT INTO FzReinsItem (");
        sb.append("reinsAccNo,");
        sb.append("payAccNo,");
        sb.append("itemNo,");
        sb.append("itemCode,");
        sb.append("itemName,");
        sb.append("itemRate,");
        sb.append("currency1,");
        sb.append("itemValue1,");
        sb.append("currency,");
        sb.append("itemValue,");
        sb.append("itemFlag,");
        sb.append("BusinessType1,");
        sb.append("policyType,");
        sb.append("flag ");
        sb.append(") ");
        sb.append("VALUES(");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?,");
        sb.append("?)");
        // Only the placeholder text is logged here, because the bound values change for every
        // element.
        if (logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }

        dbManager.prepareStatement(sb.toString());

        FzReinsItemDto bean = null;
        for (Iterator itr = fzReinsItemDtos.iterator(); itr.hasNext();) {
            bean = (FzReinsItemDto)itr.next();
            dbManager.setString(1,bean.getReinsAccNo());
            dbManager.setString(2,bean.getPayAccNo());
            dbManager.setInt(3,bean.getItemNo());
            dbManager.setString(4,bean.getItemCode());
            dbManager.setString(5,bean.getItemName());
            dbManager.setDouble(6,bean.getItemRate());
            dbManager.setString(7,bean.getCurrency1());
            dbManager.setDouble(8,bean.getItemValue1());
            dbManager.setString(9,bean.getCurrency());
            dbManager.setDouble(10,bean.getItemValue());
            dbManager.setString(11,bean.getItemFlag());
            dbManager.setString(12,bean.getBusinessType1());
            dbManager.setString(13,bean.getPolicyType());
            dbManager.setString(14,bean.getFlag());
            dbManager.addBatch();
        }

        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Removes the row whose three key parts all match. The parts are bound in the same order as
     * the WHERE clause: the two strings first, then the int.
     */
    public void delete(String pkreinsAccNo, String pkpayAccNo, int pkitemNo) throws Exception{
        StringBuffer sb = new StringBuffer(100);
        sb.append("DELETE FROM FzReinsItem ");

        if (logger.isDebugEnabled()){
            StringBuffer den = new StringBuffer(sb.length() * 4);
            den.append(sb.toString());
            den.append("WHERE ");
            den.append("reinsAccNo=").append("'").append(pkreinsAccNo).append("' AND ");
            den.append("payAccNo=").append("'").append(pkpayAccNo).append("' AND ");
            den.append("itemNo=").append("").append(pkitemNo).append("");

            logger.debug(den.toString());
        }
        sb.append("WHERE ");
        sb.append("reinsAccNo = ? And ");
        sb.append("payAccNo = ? And ");
        sb.append("itemNo = ?");

        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1,pkreinsAccNo);
        dbManager.setString(2,pkpayAccNo);
        dbManager.setInt(3,pkitemNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * Overwrites the eleven non-key columns of the row whose key matches the DTO. The key fields
     * are bound last, at positions 12 to 14, for the WHERE clause, so this method can never change
     * a row's key. Moving a row to a new key takes a delete followed by an insert.
     */
    public void update(FzReinsItemDto fzReinsItemDto) throws Exception{
        StringBuffer sb = new StringBuffer(200);
        sb.append("UPDATE FzReinsItem SET ");
        sb.append("itemCode = ?, ");
        sb.append("itemName = ?, ");
        sb.append("itemRate = ?, ");
        sb.append("currency1 = ?, ");
        sb.append("itemValue1 = ?, ");
        sb.append("currency = ?, ");
        sb.append("itemValue = ?, ");
        sb.append("itemFlag = ?, ");
        sb.append("BusinessType1 = ?, ");
        sb.append("policyType = ?, ");
        sb.append("flag = ? ");

        if (logger.isDebugEnabled()){
            StringBuffer den = new StringBuffer(sb.length() * 4);
            den.append("UPDATE FzReinsItem SET ");
            den.append("itemCode = '" + fzReinsItemDto.getItemCode() + "', ");
            den.append("itemName = '" + fzReinsItemDto.getItemName() + "', ");
            den.append("itemRate = " + fzReinsItemDto.getItemRate() + ", ");
            den.append("currency1 = '" + fzReinsItemDto.getCurrency1() + "', ");
            den.append("itemValue1 = " + fzReinsItemDto.getItemValue1() + ", ");
            den.append("currency = '" + fzReinsItemDto.getCurrency() + "', ");
            den.append("itemValue = " + fzReinsItemDto.getItemValue() + ", ");
            den.append("itemFlag = '" + fzReinsItemDto.getItemFlag() + "', ");
            den.append("BusinessType1 = '" + fzReinsItemDto.getBusinessType1() + "', ");
            den.append("flag = '" + fzReinsItemDto.getFlag() + "' ");
            den.append("WHERE ");
            den.append("reinsAccNo=").append("'").append(fzReinsItemDto.getReinsAccNo()).append("' AND ");
            den.append("payAccNo=").append("'").append(fzReinsItemDto.getPayAccNo()).append("' AND ");
            den.append("itemNo=").append("").append(fzReinsItemDto.getItemNo()).append("");

            logger.debug(den.toString());
        }
        sb.append("WHERE ");
        sb.append("reinsAccNo = ? And ");
        sb.append("payAccNo = ? And ");
        sb.append("itemNo = ?");

        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1,fzReinsItemDto.getItemCode());
        dbManager.setString(2,fzReinsItemDto.getItemName());
        dbManager.setDouble(3,fzReinsItemDto.getItemRate());
        dbManager.setString(4,fzReinsItemDto.getCurrency1());
        dbManager.setDouble(5,fzReinsItemDto.getItemValue1());
        dbManager.setString(6,fzReinsItemDto.getCurrency());
        dbManager.setDouble(7,fzReinsItemDto.getItemValue());
        dbManager.setString(8,fzReinsItemDto.getItemFlag());
        dbManager.setString(9,fzReinsItemDto.getBusinessType1());
        dbManager.setString(10,fzReinsItemDto.getPolicyType());
        dbManager.setString(11,fzReinsItemDto.getFlag());
        dbManager.setString(12,fzReinsItemDto.getReinsAccNo());
        dbManager.setString(13,fzReinsItemDto.getPayAccNo());
        dbManager.setInt(14,fzReinsItemDto.getItemNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * Returns null when no row matches. Otherwise it returns a new DTO filled from columns 1 to 14
     * in SELECT order. Only the first row is read, which is enough because the full key is
     * matched.
     */
    public FzReinsItemDto findByPrimaryKey(String pkreinsAccNo, String pkpayAccNo, int pkitemNo) throws Exception{
        StringBuffer sb = new StringBuffer(200);
        sb.append("SELECT ");
        sb.append("reinsAccNo,");
        sb.append("payAccNo,");
        sb.append("itemNo,");
        sb.append("itemCode,");
        sb.append("itemName,");
        sb.append("itemRate,");
        sb.append("currency1,");
        sb.append("itemValue1,");
        sb.append("currency,");
        sb.append("itemValue,");
        sb.append("itemFlag,");
        sb.append("BusinessType1,");
        sb.append("policyType,");
        sb.append("flag ");
        sb.append("FROM FzReinsItem ");

        if (logger.isDebugEnabled()){
            StringBuffer den = new StringBuffer(sb.length() * 4);
            den.append(sb.toString());
            den.append("WHERE ");
            den.append("reinsAccNo=").append("'").append(pkreinsAccNo).append("' AND ");
            den.append("payAccNo=").append("'").append(pkpayAccNo).append("' AND ");
            den.append("itemNo=").append("").append(pkitemNo).append("");

            logger.debug(den.toString());
        }
        sb.append("WHERE ");
        sb.append("reinsAccNo = ? And ");
        sb.append("payAccNo = ? And ");
        sb.append("itemNo = ?");

        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1,pkreinsAccNo);
        dbManager.setString(2,pkpayAccNo);
        dbManager.setInt(3,pkitemNo);
        FzReinsItemDto bean = null;
        ResultSet rs = dbManager.executePreparedQuery();
        if (rs.next()){
            bean = new FzReinsItemDto();
            bean.setReinsAccNo(dbManager.getString(rs,1));
            bean.setPayAccNo(dbManager.getString(rs,2));
            bean.setItemNo(dbManager.getInt(rs,3));
            bean.setItemCode(dbManager.getString(rs,4));
            bean.setItemName(dbManager.getString(rs,5));
            bean.setItemRate(dbManager.getDouble(rs,6));
            bean.setCurrency1(dbManager.getString(rs,7));
            bean.setItemValue1(dbManager.getDouble(rs,8));
            bean.setCurrency(dbManager.getString(rs,9));
            bean.setItemValue(dbManager.getDouble(rs,10));
            bean.setItemFlag(dbManager.getString(rs,11));
            bean.setBusinessType1(dbManager.getString(rs,12));
            bean.setPolicyType(dbManager.getString(rs,13));
            bean.setFlag(dbManager.getString(rs,14));

        }
        // The result set is closed before returning, whether or not a row was found.
        rs.close();
        return bean;
    }

    /**
     * Appends conditions verbatim after WHERE, so it must be valid SQL for this table; text after
     * the filter, such as ORDER BY, is carried along too. start is a 1-based page number and count
     * is the page size. start 0 turns paging off.
     */
    public Collection findByConditions(String conditions, int start, int count) throws Exception{
        StringBuffer sb = new StringBuffer(200);
        sb.append("SELECT ");
        sb.append("reinsAccNo,");
        sb.append("payAccNo,");
        sb.append("itemNo,");
        sb.append("itemCode,");
        sb.append("itemName,");
        sb.append("itemRate,");
        sb.append("currency1,");
        sb.append("itemValue1,");
        sb.append("currency,");
        sb.append("itemValue,");
        sb.append("itemFlag,");
        sb.append("BusinessType1,");
        sb.append("policyType,");
        sb.append("flag ");
        sb.append("FROM FzReinsItem WHERE ");
        sb.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }

        ResultSet rs = dbManager.executeQuery(sb.toString());

        int currentRow = 0;
        // The skip is count*(start-1) rows. Example: start=3 and count=10 locate past 20 rows, so
        // the loop starts at row 21. start 0 or 1 skips nothing.
        if(start>1) dbManager.locate(rs,count*(start-1));
        // count only sets the initial capacity. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        Collection collection = new ArrayList(count);
        FzReinsItemDto bean = null;
        while(rs.next()){
            currentRow++;
            // currentRow counts rows read since the skip. Once it passes count, the loop stops, so
            // start=3 and count=10 returns rows 21 to 30. With start 0 this check never fires and
            // every remaining row is returned.
            if (start>0 && currentRow>count) break;
            bean = new FzReinsItemDto();
            bean.setReinsAccNo(dbManager.getString(rs,1));
            bean.setPayAccNo(dbManager.getString(rs,2));
            bean.setItemNo(dbManager.getInt(rs,3));
            bean.setItemCode(dbManager.getString(rs,4));
            bean.setItemName(dbManager.getString(rs,5));
            bean.setItemRate(dbManager.getDouble(rs,6));
            bean.setCurrency1(dbManager.getString(rs,7));
            bean.setItemValue1(dbManager.getDouble(rs,8));
            bean.setCurrency(dbManager.getString(rs,9));
            bean.setItemValue(dbManager.getDouble(rs,10));
            bean.setItemFlag(dbManager.getString(rs,11));
            bean.setBusinessType1(dbManager.getString(rs,12));
            bean.setPolicyType(dbManager.getString(rs,13));
            bean.setFlag(dbManager.getString(rs,14));

            collection.add(bean);
        }
        rs.close();

        return collection;
    }

    /**
     * Passing 0 and 0 means nothing is skipped and there is no cap, so every matching row is
     * returned.
     */
    public Collection findByConditions(String conditions) throws Exception{
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Returns the number of rows affected, as reported by executeUpdate. The conditions text is
     * appended verbatim, as in findByConditions. No statement is prepared, since nothing is bound.
     */
    public int deleteByConditions(String conditions) throws Exception{
        StringBuffer sb = new StringBuffer(100);
        sb.append("DELETE FROM FzReinsItem WHERE ");
        sb.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }

        int rows = dbManager.executeUpdate(sb.toString());
        return rows;
    }

    /**
     * count(*) always yields exactly one row, even when nothing matches, so reading column 1
     * without checking next() gives 0 in that case. The initial -1 is always overwritten when the
     * query succeeds.
     */
    public int getCount(String conditions) throws Exception{
        int result = -1;
        StringBuffer sb = new StringBuffer(100);
        sb.append("SELECT count(*) FROM FzReinsItem WHERE ");
        sb.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }

        ResultSet rs = dbManager.executeQuery(sb.toString());

        rs.next();
        result = dbManager.getInt(rs,1);

        rs.close();
        return result;
    }
}
