/*
 * Maps rows of the FpoTot table to and from FpoTotDto objects through a shared DBManager:
 * single-row insert, update, delete and lookup keyed on the pair EndorNo and SCurrency, plus bulk
 * find, delete and count driven by a caller-supplied WHERE clause. Every method builds its SQL
 * text, logs a readable copy when debug is enabled, and then sends the statement through
 * dbManager. The prepared-statement methods must call prepareStatement first, then the set calls,
 * then the execute call, and each parameter index must match its placeholder's position. The
 * connection belongs to the DBManager passed in; this class only closes the ResultSets it reads.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 数据库表FpoTot的基本数据库操作类.
 * 提供了对数据库的基本操作：增、删、改、查
 * 
 */
public class DBFpoTotBase {
	
    /**
     * Shared with subclasses; every statement in this class goes through it, so a null manager
     * makes each method throw NullPointerException at its first dbManager call.
     */
    protected DBManager dbManager = null;

    /**
     * Static, so all instances share one logger; its debug level decides whether the long inlined
     * SQL strings below are built at all.
     */
    private static Logger logger = Logger.getLogger(DBFpoTotBase.class);

    /**
     * 
     * @param dbManager
     *            操作数据库的DBManager
     */
    public DBFpoTotBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入数据库表记录
     * 
     * @param fpoTotDto
     *            DTO对象
     * @exception Exception,数据库操作失败
     */
    public void insert(FpoTotDto fpoTotDto) throws Exception {
        // The column list is kept apart from the placeholders so the same text can start the debug
        // string; its sixteen columns fix the meaning of parameter indexes 1 to 16 bound below.
        String mainStatementstr = " Insert Into FpoTot ( EndorNo, NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, "
                + "Premium, ExchRate, TCurrency, AmountEx, PremiumEx, Flag, AmountChg, "
                + "PremiumChg, AmountExChg, PremiumExChg)";
        String statementstr = mainStatementstr + " values(?,?,?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?)";
        // The guard skips building this long string when debug is off; the logged text quotes
        // every value, numbers included, so it is for reading only and is not the statement that
        // runs.
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatementstr + " values(" + "'" + fpoTotDto.getEndorNo() + "'," + "'"
                    + fpoTotDto.getNoticeNo() + "'," + "'" + fpoTotDto.getPolicyNo() + "'," + "'"
                    + fpoTotDto.getRiskCode() + "'," + "'" + fpoTotDto.getSCurrency() + "'," + "'"
                    + fpoTotDto.getAmount() + "'," + "'" + fpoTotDto.getPremium() + "'," + "'"
                    + fpoTotDto.getExchRate() + "'," + "'" + fpoTotDto.getTCurrency() + "'," + "'"
                    + fpoTotDto.getAmountEx() + "'," + "'" + fpoTotDto.getPremiumEx() + "'," + "'"
                    + fpoTotDto.getFlag() + "'," + "'" + fpoTotDto.getAmountChg() + "'," + "'"
                    + fpoTotDto.getPremiumChg() + "'," + "'" + fpoTotDto.getAmountExChg() + "'," + "'"
                    + fpoTotDto.getPremiumExChg() + "')";
            logger.debug(debugStatement);
        }
        // Parameters bind by position: indexes 1 to 5, 9 and 12 are strings and the rest are
        // doubles, matching the column list; adding a column needs a name, a placeholder and a set
        // call at the same index.
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, fpoTotDto.getEndorNo());
        dbManager.setString(2, fpoTotDto.getNoticeNo());
        dbManager.setString(3, fpoTotDto.getPolicyNo());
        dbManager.setString(4, fpoTotDto.getRiskCode());
        dbManager.setString(5, fpoTotDto.getSCurrency());
        dbManager.setDouble(6, fpoTotDto.getAmount());
        dbManager.setDouble(7, fpoTotDto.getPremium());
        dbManager.setDouble(8, fpoTotDto.getExchRate());
        dbManager.setString(9, fpoTotDto.getTCurrency());
        dbManager.setDouble(10, fpoTotDto.getAmountEx());
        dbManager.setDouble(11, fpoTotDto.getPremiumEx());
        dbManager.setString(12, fpoTotDto.getFlag());
        dbManager.setDouble(13, fpoTotDto.getAmountChg());
        dbManager.setDouble(14, fpoTotDto.getPremiumChg());
        dbManager.setDouble(15, fpoTotDto.getAmountExChg());
        dbManager.setDouble(16, fpoTotDto.getPremiumExChg());
        // Any exception thrown here propagates to the caller and skips the success log line.
        dbManager.executePreparedUpdate();
        logger.info("DBFpoTotBase.insert() success!");
    }

    /**
     * 批量插入数据库表记录。
     * 
     * @param DtoSet,DTO记录集合（Collection）
     * @exception Exception,数据库操作失败。或者DtoSet中的DTO对象类型不正确
     */
    public void insertAll(Collection DtoSet) throws Exception {
        // Inserts one row per element, in iteration order, each through insert() as its own
        // statement; an empty collection does nothing, a null one throws NullPointerException, and
        // an element that is not an FpoTotDto throws ClassCastException after earlier rows were
        // already sent, which this method does not undo.
        Iterator it = DtoSet.iterator();
        while (it.hasNext()) {
            FpoTotDto fpoTotDto = (FpoTotDto) it.next();
            insert(fpoTotDto);
        }
    }

    /**
     * 删除一条数据库表记录。<br>
     * 
     * @param keyEndorNo
     *            查询条件
     * @param keySCurrency
     *            查询条件
     * @exception Exception
     */
    public void delete(String keyEndorNo, String keySCurrency) throws Exception {
        // Both key columns are bound as parameters; the affected-row count is not checked, so a
        // key that matches nothing still logs success.
        String statementstr = " Delete From FpoTot Where " + " EndorNo = ? And " + " SCurrency = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FpoTot Where " + " EndorNo = '" + keyEndorNo + "'"
                    + " And " + " SCurrency = '" + keySCurrency + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, keyEndorNo);
        dbManager.setString(2, keySCurrency);
        dbManager.executePreparedUpdate();
        logger.info("DBFpoTotBase.delete() success!");
    }


    /**
     * 更新数据库表记录
     * 
     * @param fpoTotDto
     *            DTO对象
     * @exception Exception
     */
    public void update(FpoTotDto fpoTotDto) throws Exception {
        // Rewrites every non-key column of the row chosen by EndorNo and SCurrency; the keys
        // appear only in the WHERE clause, so the DTO's key values select the row and this method
        // cannot change them.
        String statementstr = " Update FpoTot Set "
        		+ "NoticeNo = ?, "
                + "PolicyNo = ?, "
                + "RiskCode = ?, "
                + "Amount = ?, "
                + "Premium = ?, "
                + "ExchRate = ?, "
                + "TCurrency = ?, "
                + "AmountEx = ?, "
                + "PremiumEx = ?, "
                + "Flag = ?, "
                + "AmountChg = ?, "
                + "PremiumChg = ?, "
                + "AmountExChg = ?, "
                + "PremiumExChg = ?"
                + " Where "
                + " EndorNo = ? And "
                + " SCurrency = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement = "Update FpoTot Set "
            		+ " EndorNo = '"
            		+ fpoTotDto.getEndorNo() 
            		+ "'," 
            		+ " NoticeNo = '"
            		+ fpoTotDto.getNoticeNo() 
            		+ "'," 
            		+ " PolicyNo = '"
            		+ fpoTotDto.getPolicyNo() 
            		+ "'," 
            		+ " RiskCode = '"
            		+ fpoTotDto.getRiskCode() 
            		+ "'," 
            		+ " SCurrency = '"
            		+ fpoTotDto.getSCurrency() 
            		+ "'," 
            		+ " Amount = '"
            		+ fpoTotDto.getAmount() 
            		+ "'," 
            		+ " Premium = '"
            		+ fpoTotDto.getPremium() 
            		+ "'," 
            		+ " ExchRate = '"
            		+ fpoTotDto.getExchRate() 
            		+ "'," 
            		+ " TCurrency = '"
            		+ fpoTotDto.getTCurrency() 
            		+ "'," 
            		+ " AmountEx = '"
            		+ fpoTotDto.getAmountEx() 
            		+ "'," 
            		+ " PremiumEx = '"
            		+ fpoTotDto.getPremiumEx() 
            		+ "'," 
            		+ " Flag = '"
            		+ fpoTotDto.getFlag() 
            		+ "'," 
            		+ " AmountChg = '"
            		+ fpoTotDto.getAmountChg() 
            		+ "'," 
            		+ " PremiumChg = '"
            		+ fpoTotDto.getPremiumChg() 
            		+ "'," 
            		+ " AmountExChg = '"
            		+ fpoTotDto.getAmountExChg() 
            		+ "'," 
            		+ " PremiumExChg = '"
            		+ fpoTotDto.getPremiumExChg() 
            		+ "'" 
            		+ " Where "
                    + " EndorNo = '"
                    + fpoTotDto.getEndorNo() 
                    + "'"
                    + " And "
                    + " SCurrency = '"
                    + fpoTotDto.getSCurrency() 
                    + "'";
            logger.debug(debugStatement);
        }
        // Placeholder order differs from insert: the fourteen SET values take indexes 1 to 14,
        // then EndorNo is 15 and SCurrency 16; for example PolicyNo is index 2 here but index 3 in
        // insert.
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, fpoTotDto.getNoticeNo());
        dbManager.setString(2, fpoTotDto.getPolicyNo());
        dbManager.setString(3, fpoTotDto.getRiskCode());
        dbManager.setDouble(4, fpoTotDto.getAmount());
        dbManager.setDouble(5, fpoTotDto.getPremium());
        dbManager.setDouble(6, fpoTotDto.getExchRate());
        dbManager.setString(7, fpoTotDto.getTCurrency());
        dbManager.setDouble(8, fpoTotDto.getAmountEx());
        dbManager.setDouble(9, fpoTotDto.getPremiumEx());
        dbManager.setString(10, fpoTotDto.getFlag());
        dbManager.setDouble(11, fpoTotDto.getAmountChg());
        dbManager.setDouble(12, fpoTotDto.getPremiumChg());
        dbManager.setDouble(13, fpoTotDto.getAmountExChg());
        dbManager.setDouble(14, fpoTotDto.getPremiumExChg());
        dbManager.setString(15, fpoTotDto.getEndorNo());
        dbManager.setString(16, fpoTotDto.getSCurrency());
        // The affected-row count is not checked, so a DTO whose keys match no row still logs
        // success.
        dbManager.executePreparedUpdate();
        logger.info("DBFpoTotBase.update() success!");
    }

    /**
     * 根据主键查找所对应的一条数据库记录
     * 
     * @param keyEndorNo
     *            查询条件中的主键字段
     * @param keySCurrency
     *            查询条件中的主键字段
     * @return 返回的FpoTotDto对象，如果没找到，则返回null
     * @exception Exception
     */
    public FpoTotDto findByPrimaryKey(String keyEndorNo, String keySCurrency) throws Exception {
        // The select list is in the same order as the insert column list, so column 1 is EndorNo
        // and column 16 is PremiumExChg in the mapping below.
        String mainStatementstr = " Select EndorNo, NoticeNo, PolicyNo, RiskCode, SCurrency, "
                + "Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, Flag, "
                + "AmountChg, PremiumChg, AmountExChg, PremiumExChg From FpoTot";
        String statementstr = mainStatementstr + " Where " 
                + " EndorNo = ? And "
        		+ " SCurrency = ?";
        // Stays null unless a row is found, which is how callers tell that the key is absent.
        FpoTotDto fpoTotDto = null;
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatementstr + " Where " 
                    + " EndorNo = '"
                    + keyEndorNo 
                    + "'" 
                    + " And "
            		+ " SCurrency = '"
            		+ keySCurrency 
            		+ "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, keyEndorNo);
        dbManager.setString(2, keySCurrency);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Only the first row is read; any further rows in the result are ignored.
        if (resultSet.next()) {
            fpoTotDto = new FpoTotDto();
            fpoTotDto.setEndorNo(dbManager.getString(resultSet, 1));
            fpoTotDto.setNoticeNo(dbManager.getString(resultSet, 2));
            fpoTotDto.setPolicyNo(dbManager.getString(resultSet, 3));
            fpoTotDto.setRiskCode(dbManager.getString(resultSet, 4));
            fpoTotDto.setSCurrency(dbManager.getString(resultSet, 5));
            fpoTotDto.setAmount(dbManager.getDouble(resultSet, 6));
            fpoTotDto.setPremium(dbManager.getDouble(resultSet, 7));
            fpoTotDto.setExchRate(dbManager.getDouble(resultSet, 8));
            fpoTotDto.setTCurrency(dbManager.getString(resultSet, 9));
            fpoTotDto.setAmountEx(dbManager.getDouble(resultSet, 10));
            fpoTotDto.setPremiumEx(dbManager.getDouble(resultSet, 11));
            fpoTotDto.setFlag(dbManager.getString(resultSet, 12));
            fpoTotDto.setAmountChg(dbManager.getDouble(resultSet, 13));
            fpoTotDto.setPremiumChg(dbManager.getDouble(resultSet, 14));
            fpoTotDto.setAmountExChg(dbManager.getDouble(resultSet, 15));
            fpoTotDto.setPremiumExChg(dbManager.getDouble(resultSet, 16));
        }
        resultSet.close();
        logger.info("DBFpoTotBase.findByPrimaryKey() success!");
        return fpoTotDto;
    }

    /**
     * 根据查询条件，把符合查询条件的纪录放到Collection类型里,如果查询结果为空记录,则返回的Collection对象里的记录个数为0
     * 
     * @param conditions
     *            查询条件的SQL语句(Where后面的部分)
     * @param pageNo
     *            查询要返回的结果集的页码，当pageNo小于1时，查询所有结果
     * @param records
     *            每页的记录条数
     * @return 满足查询条件的DTO对象Collection,如果没满足条件的记录，则返回Collection对象的记录数为0
     * @exception Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int records) throws Exception {
        // conditions is appended as-is after Where, so the caller supplies complete SQL, including
        // any ordering that paging should follow.
        String statementstr = "Select EndorNo, NoticeNo, PolicyNo, RiskCode, SCurrency, "
                + "Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, Flag, "
                + "AmountChg, PremiumChg, AmountExChg, PremiumExChg From FpoTot Where " + conditions;
        logger.debug(statementstr);
        Collection dtoCollection = new ArrayList();
        FpoTotDto fpoTotDto = null;
        // A plain query rather than a prepared one, because the condition text is already part of
        // the SQL.
        ResultSet rs = dbManager.executeQuery(statementstr);
        // Counts rows read since the starting position, so the page limit below counts from the
        // first row of the requested page.
        int i = 0;
        // For page 2 or later, locate is given the number of rows on the earlier pages: records 10
        // and pageNo 3 give 10 * (3 - 1) = 20; page 1 and below need no skip.
        if (pageNo > 1) {
            dbManager.locate(rs, records * (pageNo - 1));
        }
        while (rs.next()) {
            i++;
            // With a positive pageNo, reading stops after records rows: with records 10, rows with
            // i from 1 to 10 are kept and the loop breaks when i reaches 11, dropping that row;
            // pageNo 0 or below has no limit, and pageNo 1 with records 0 returns nothing.
            if ((pageNo > 0) && (i > records)) {
                break;
            }
            // A fresh DTO per row; values are read by position in the select list above.
            fpoTotDto = new FpoTotDto();
            fpoTotDto.setEndorNo(dbManager.getString(rs, 1));
            fpoTotDto.setNoticeNo(dbManager.getString(rs, 2));
            fpoTotDto.setPolicyNo(dbManager.getString(rs, 3));
            fpoTotDto.setRiskCode(dbManager.getString(rs, 4));
            fpoTotDto.setSCurrency(dbManager.getString(rs, 5));
            fpoTotDto.setAmount(dbManager.getDouble(rs, 6));
            fpoTotDto.setPremium(dbManager.getDouble(rs, 7));
            fpoTotDto.setExchRate(dbManager.getDouble(rs, 8));
            fpoTotDto.setTCurrency(dbManager.getString(rs, 9));
            fpoTotDto.setAmountEx(dbManager.getDouble(rs, 10));
            fpoTotDto.setPremiumEx(dbManager.getDouble(rs, 11));
            fpoTotDto.setFlag(dbManager.getString(rs, 12));
            fpoTotDto.setAmountChg(dbManager.getDouble(rs, 13));
            fpoTotDto.setPremiumChg(dbManager.getDouble(rs, 14));
            fpoTotDto.setAmountExChg(dbManager.getDouble(rs, 15));
            fpoTotDto.setPremiumExChg(dbManager.getDouble(rs, 16));
            dtoCollection.add(fpoTotDto);
        }
        rs.close();
        logger.info("DBFpoTotBase.findByConditions() success!");
        // Never null; when no row matches, or the page lies past the end, the collection is simply
        // empty.
        return dtoCollection;
    }

    /**
     * 根据查询条件，把符合查询条件的纪录放到Collection类型里,如果查询结果为空记录,则返回的Collection对象里的记录个数为0
     * 
     * @param conditions
     *            查询条件的SQL语句(Where后面的部分)
     * @return 满足查询条件的DTO对象Collection,如果没满足条件的记录，则返回Collection对象的记录数为0
     * @exception Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // A pageNo of 0 disables both the skip and the page limit, so records is ignored and every
        // matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据查询条件删除多条数据记录。
     * 
     * @param conditions
     *            查询条件的SQL语句(Where后面的部分)
     * @return 删除的记录个数
     * @exception Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // As in findByConditions, conditions is pasted after Where; the count that executeUpdate
        // returns is handed back unchanged.
        String statementstr = "Delete From FpoTot Where " + conditions;
        logger.debug(statementstr);
        int result = dbManager.executeUpdate(statementstr);
        logger.info("DBFpoTotBase.deleteByConditions() success!");
        return result;
    }

    /**
     * 根据查询条件,返回满足此条件的记录个数.
     * 
     * @param conditions
     *            查询条件的SQL语句(Where后面的部分)
     */
    public int getCount(String conditions) throws Exception {
        // The -1 start value is never returned: the line below either assigns the count or throws.
        int itemCount = -1;
        String statementstr = "Select count(*) from FpoTot Where " + conditions;
        logger.debug(statementstr);
        ResultSet rs = dbManager.executeQuery(statementstr);
        // A count(*) query without GROUP BY yields exactly one row, so the result of next() is not
        // checked.
        rs.next();
        itemCount = dbManager.getInt(rs, 1);
        rs.close();
        logger.info("DBFpoTotBase.getCount() success!");
        return itemCount;
    }


}
