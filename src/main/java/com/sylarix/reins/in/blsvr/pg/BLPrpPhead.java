/*
 * Keeps a list of PrpPheadSchema records in memory and moves them between that list and the
 * PrpPheadReinsIn table through DBPrpPhead. Each query overload builds a SELECT and replaces the
 * list with the result. setArr, getArr, remove and getSize then edit or read the list in place,
 * and save or update write every entry back. Overloads without a DbPool open one on the
 * DDCCDATASOURCE data source, pass it to the DbPool overload and close it in finally. save and
 * cancel also wrap the work in a transaction that is rolled back on any exception.
 */
package com.sylarix.reins.in.blsvr.pg;

import com.sylarix.reins.in.dbsvr.pg.DBPrpPhead;
import com.sylarix.reins.in.schema.PrpPheadSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.database.PagedStatementFactory;
import com.sylarix.utility.error.UserException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class BLPrpPhead {

    /**
     * Working list shared by every method. Each query replaces it as a whole, and save and update
     * walk it in index order.
     */
    private Vector schemas;

    public BLPrpPhead() {
        schemas = new Vector();
    }

    public void initArr()
            throws Exception {
        // Swaps in a new empty list instead of keeping old rows. If a later findByConditions call
        // throws, the list stays empty rather than holding results from an earlier query.
        schemas = new Vector();
    }

    public void setArr(PrpPheadSchema iPrpPheadSchema)
            throws Exception {
        try {
            schemas.add(iPrpPheadSchema);
        } catch (Exception e) {
            throw e;
        }
    }

    public PrpPheadSchema getArr(int index)
            throws Exception {
        PrpPheadSchema prpPheadSchema = null;
        try {
            // An index outside 0 to getSize()-1 makes Vector.get throw, and that exception reaches
            // the caller unchanged.
            prpPheadSchema = (PrpPheadSchema) schemas.get(index);
            return prpPheadSchema;
        } catch (Exception e) {
            throw e;
        }
    }

    public void query(String iWherePart, String iOthWherePart)
            throws UserException, Exception {
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            query(dbpool, iWherePart, iOthWherePart);
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing in finally releases the pool whether the query returns or throws.
            dbpool.close();
        }
    }

    public void query(DbPool dbpool, String iWherePart, String iOthWherePart)
            throws UserException, Exception {
        String strSqlStatement = "";
        DBPrpPhead dbPrpPhead = new DBPrpPhead();
        initArr();
        // The two where parts are joined with no separator. The second part must therefore begin
        // with its own space, for example " ORDER BY EndorseNo".
        strSqlStatement = " SELECT * FROM PrpPheadReinsIn WHERE " + iWherePart + "" + iOthWherePart;
        schemas = dbPrpPhead.findByConditions(dbpool, strSqlStatement);
    }

    public void query(DbPool dbpool, String iWherePart, int intPageNum, int intPageCount)
            throws UserException, Exception {
        String strSqlStatement = "";
        int intStartNum = 0;
        int intEndNum = 0;
        // Page numbers start at 1. Page 3 with 20 rows per page gives start 40 and end 60, and
        // those bounds go to the paged statement, which orders by EndorseNo.
        intStartNum = (intPageNum - 1) * intPageCount;
        intEndNum = intPageNum * intPageCount;
        DBPrpPhead dbPrpPhead = new DBPrpPhead();
        initArr();
        strSqlStatement = "Select PrpPheadreinsin.* From PrpPheadReinsIn Where " + iWherePart;
        strSqlStatement = PagedStatementFactory.getInstance().getPagedStatementWithOrderBy(strSqlStatement,
                intStartNum, intEndNum, "EndorseNo");
        schemas = dbPrpPhead.findByConditions(dbpool, strSqlStatement);
    }

    public void query(String iWherePart, int intPageNum, int intPageCount)
            throws UserException, Exception {
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            query(dbpool, iWherePart, intPageNum, intPageCount);
        } catch (Exception e) {
            throw e;
        } finally {
            dbpool.close();
        }
    }

    public void remove(int index)
            throws Exception {
        try {
            schemas.remove(index);
        } catch (Exception e) {
            throw e;
        }
    }

    public int getSize()
            throws Exception {
        return schemas.size();
    }

    public void query(String iWherePart)
            throws UserException, Exception {
        // The QUERY_LIMIT_COUNT setting is trimmed and parsed on every call. A non-numeric value
        // makes parseInt throw before any database work starts.
        query(iWherePart, Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
    }

    public void query(String iWherePart, int iLimitCount)
            throws UserException, Exception {
        String strSqlStatement = "";
        DBPrpPhead dbPrpPhead = new DBPrpPhead();
        // A positive limit first runs a count. If more rows match than the limit, the query is
        // refused with a UserException and the current list is left as it was. A limit of zero or
        // less skips the count entirely.
        if (iLimitCount > 0 && dbPrpPhead.getCount(iWherePart) > iLimitCount)
            throw new UserException(-98, -1003, "BLPrpPheadReinsIn.query");
        initArr();
        strSqlStatement = " SELECT * FROM PrpPheadReinsIn WHERE " + iWherePart;
        schemas = dbPrpPhead.findByConditions(strSqlStatement);
    }

    public void query(DbPool dbpool, String iWherePart)
            throws UserException, Exception {
        query(dbpool, iWherePart, Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
    }

    public void query(DbPool dbpool, String iWherePart, int iLimitCount)
            throws UserException, Exception {
        String strSqlStatement = "";
        DBPrpPhead dbPrpPhead = new DBPrpPhead();
        // Same limit check as above, but the rows are fetched through the caller's pool instead of
        // through the pool-less findByConditions call.
        if (iLimitCount > 0 && dbPrpPhead.getCount(iWherePart) > iLimitCount)
            throw new UserException(-98, -1003, "BLPrpPheadReinsIn.query");
        initArr();
        strSqlStatement = " SELECT * FROM PrpPheadReinsIn WHERE " + iWherePart;
        schemas = dbPrpPhead.findByConditions(dbpool, strSqlStatement);
    }

    public void save(DbPool dbpool)
            throws Exception {
        DBPrpPhead dbPrpPhead = new DBPrpPhead();
        // One DBPrpPhead is reused for every entry, with its schema reset per row before each
        // insert. An empty list writes nothing. No transaction is opened here, so commit or
        // rollback is left to whoever owns the pool.
        for (int i = 0; i < schemas.size(); i++) {
            dbPrpPhead.setSchema((PrpPheadSchema) schemas.get(i));
            dbPrpPhead.insert(dbpool);
        }
    }

    public void save()
            throws Exception {
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            save(dbpool);
            dbpool.commitTransaction();
        } catch (Exception e) {
            // If any insert fails, rows already inserted in this call are rolled back before the
            // exception is rethrown.
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    public void cancel(DbPool dbpool, String iEndorseNo)
            throws Exception {
        String strSqlStatement = "";
        // Deletes every row with this EndorseNo. The value goes through escapeLiteral, so a quote
        // inside it stays part of the literal.
        strSqlStatement = " DELETE FROM PrpPheadReinsIn WHERE EndorseNo= '" + escapeLiteral(iEndorseNo) + "'";
        dbpool.delete(strSqlStatement);
    }

    public void cancel(String iEndorseNo)
            throws Exception {
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            cancel(dbpool, iEndorseNo);
            dbpool.commitTransaction();
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    public void getData(String iEndorseNo)
            throws Exception {
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            getData(dbpool, iEndorseNo);
        } finally {
            dbpool.close();
        }
    }

    public void getData(DbPool dbpool, String iEndorseNo)
            throws Exception {
        String strWherePart = "";
        strWherePart = "EndorseNo= '" + escapeLiteral(iEndorseNo) + "'";
        // Passing limit 0 bypasses the count check, so a lookup by EndorseNo always loads every
        // matching row into the list.
        query(dbpool, strWherePart, 0);
    }

    public void setArr(int icurr, PrpPheadSchema iprpPheadSchema)
            throws Exception {
        try {
            // Replaces the entry at icurr without changing the list size. An out-of-range index
            // throws from Vector.set.
            schemas.set(icurr, iprpPheadSchema);
        } catch (Exception e) {
            throw e;
        }
    }

    public void update(DbPool dbpool)
            throws Exception {
        DBPrpPhead dbPrpPhead = new DBPrpPhead();
        // Updates every list entry in order on the caller's pool. Like save(DbPool), this opens no
        // transaction of its own.
        for (int i = 0; i < schemas.size(); i++) {
            dbPrpPhead.setSchema((PrpPheadSchema) schemas.get(i));
            dbPrpPhead.update(dbpool);
        }
    }

    /**
     * 取符合此保单号的保全最后一次操作的批改信息
     *
     * @param policyNo String
     * @return PrpPheadSchema
     */
    public PrpPheadSchema getLastUpdate(String policyNo) throws Exception {
        PrpPheadSchema prpPheadSchema = null;
        DBPrpPhead dbPrpPhead = new DBPrpPhead();
        Collection collection = null;
        Iterator iterator;
        // Sorting by validdate descending puts the most recent change first. Only that first row
        // is returned, or null when the policy has no rows, and the working list is not touched.
        String strSql = "Select ph.* From prppheadReinsIn ph Where ph.policyno='"
                + escapeLiteral(policyNo) + "' Order By ph.validdate Desc ";
        collection = dbPrpPhead.findByConditions(strSql);
        iterator = collection.iterator();
        if (collection.size() > 0) {
            prpPheadSchema = (PrpPheadSchema) iterator.next();
        }
        return prpPheadSchema;
    }

    // Doubles single quotes so the value stays inside its SQL string literal; null passes through.
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public static void main(String args[]){
    	
    }
}
