/*
 * Reads and writes rows of the FlrTotalNoPay table through one DBManager, copying each row to and
 * from a FlrTotalNoPayDto field by field. Keyed operations (delete, update, findByPrimaryKey) find
 * a row by six columns: MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode and Currency. The
 * condition-based methods append a caller-supplied Where clause as is. Every keyed method runs in
 * the same order: prepare on dbManager, bind each placeholder by position, then execute. When
 * debug logging is on, a readable copy with the values written inline is logged, but only the
 * placeholder form is executed.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FlrTotalNoPayDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 注释: 未决赔款分摊考虑表
 */
public class DBFlrTotalNoPayBase {
	/**
	 * Shared by every method. Each method prepares its statement on this object and then fills it
	 * through further calls on the same object, so the set calls always apply to the statement the
	 * same method just prepared. The caller supplies it, and this class never opens or closes it.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFlrTotalNoPayBase.class);
	/**
     * 构造函数
     * @param dbManager DBManager
     */
	public DBFlrTotalNoPayBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	
	/**
	 * 增加方法
	 * @param flrTotalNoPayDto FlrTotalNoPayDto 存放增加数据的对象 
	 */
	public void insert(FlrTotalNoPayDto flrTotalNoPayDto) throws Exception {
		// The order of this column list fixes the placeholder positions, from ReportComCode at 1
		// to ComCode at 14, and the set calls below must follow that order exactly.
		String mainStatement = " Insert Into FlrTotalNoPay ( ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PaidCount, SumPaid, SettledPaid, ReinsPaid, Remark, InputDate, ComCode)";
        String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The copy with inline values is built only when debug is enabled, which avoids fourteen
        // getter calls and the string joining otherwise. It is for reading in the log only and is
        // never sent to the database.
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " values("
                    + "'" + flrTotalNoPayDto.getReportComCode() + "'," + "'"
                                   + flrTotalNoPayDto.getMakeComCode() + "'," + "'"
                                   + flrTotalNoPayDto.getAccPeriod() + "'," + "'"
                                   + flrTotalNoPayDto.getUwYear() + "'," + "'"
                                   + flrTotalNoPayDto.getClassCode() + "'," + "'"
                                   + flrTotalNoPayDto.getRiskCode() + "'," + "'"
                                   + flrTotalNoPayDto.getCurrency() + "'," + "'"
                                   + flrTotalNoPayDto.getPaidCount() + "'," + "'"
                                   + flrTotalNoPayDto.getSumPaid() + "'," + "'"
                                   + flrTotalNoPayDto.getSettledPaid() + "'," + "'"
                                   + flrTotalNoPayDto.getReinsPaid() + "'," + "'"
                                   + flrTotalNoPayDto.getRemark() + "'," + "'"
                                   + flrTotalNoPayDto.getInputDate() + "'," + "'"
                                   + flrTotalNoPayDto.getComCode() + "')";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, flrTotalNoPayDto.getReportComCode());
        dbManager.setString(2, flrTotalNoPayDto.getMakeComCode());
        dbManager.setString(3, flrTotalNoPayDto.getAccPeriod());
        dbManager.setString(4, flrTotalNoPayDto.getUwYear());
        dbManager.setString(5, flrTotalNoPayDto.getClassCode());
        dbManager.setString(6, flrTotalNoPayDto.getRiskCode());
        dbManager.setString(7, flrTotalNoPayDto.getCurrency());
        // PaidCount is bound with setDouble, like the three amount columns after it, so all four
        // numeric fields travel as doubles.
        dbManager.setDouble(8, flrTotalNoPayDto.getPaidCount());
        dbManager.setDouble(9, flrTotalNoPayDto.getSumPaid());
        dbManager.setDouble(10, flrTotalNoPayDto.getSettledPaid());
        dbManager.setDouble(11, flrTotalNoPayDto.getReinsPaid());
        dbManager.setString(12, flrTotalNoPayDto.getRemark());
        // InputDate is the only date column and the only value bound with setDateTime.
        dbManager.setDateTime(13, flrTotalNoPayDto.getInputDate());
        dbManager.setString(14, flrTotalNoPayDto.getComCode());
        // If the database rejects the row, the exception propagates to the caller and the success
        // line below is not logged.
        dbManager.executePreparedUpdate();
        
        logger.info("DBFlrTotalNoPayBase.insert() success!");		
	}
	
	/**
	 * 插入多个
	 * @param coll Collection 存放增加的多个数据对象的集合
	 */
	public void insertAll(Collection coll) throws Exception {
        // Inserts one DTO at a time in iteration order, each as its own statement through insert.
        // An empty collection does nothing. An element that is not a FlrTotalNoPayDto raises
        // ClassCastException, and rows inserted before any failure are not undone by this method.
        Iterator iterator = coll.iterator();
        while (iterator.hasNext()) {
            FlrTotalNoPayDto flrTotalNoPayDto = (FlrTotalNoPayDto) iterator.next();
            this.insert(flrTotalNoPayDto);
        }		
	}
	
	/**
	 * 删除对象
	 */
	public void delete(String makeComCode, String accPeriod, String uwYear, String classCode, String riskCode, String currency) throws Exception {
		// Removes every row that matches all six key columns. The changed-row count is not
		// checked, so a key that matches no row finishes here without error.
		String statement = " Delete From FlrTotalNoPay Where  MakeComCode = ? And  AccPeriod = ? And  UwYear = ? And  ClassCode = ? And  RiskCode = ? And  Currency = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FlrTotalNoPay Where "
                                       + " MakeComCode = '" + makeComCode + "' And " 
                                       + " AccPeriod = '" + accPeriod + "' And " 
                                       + " UwYear = '" + uwYear + "' And " 
                                       + " ClassCode = '" + classCode + "' And " 
                                       + " RiskCode = '" + riskCode + "' And " 
                                       + " Currency = '" + currency + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, makeComCode);
        dbManager.setString(2, accPeriod);
        dbManager.setString(3, uwYear);
        dbManager.setString(4, classCode);
        dbManager.setString(5, riskCode);
        dbManager.setString(6, currency);
        dbManager.executePreparedUpdate();
        
        logger.info("DBFlrTotalNoPayBase.delete() success!");
	}
	
	/**
	 * 更新对象
	 * @param flrTotalNoPayDto FlrTotalNoPayDto 整合要更新的数据
	 */
	public void update(FlrTotalNoPayDto flrTotalNoPayDto) throws Exception {
		// Only the eight non-key columns are assigned, and the six key columns appear only in the
		// Where clause, so this method cannot change a row's key. Positions 1 to 8 bind the Set
		// values and positions 9 to 14 bind the key, in the same order as the SQL text.
		String statement = " Update FlrTotalNoPay Set ReportComCode = ?, PaidCount = ?, SumPaid = ?, SettledPaid = ?, ReinsPaid = ?, Remark = ?, InputDate = ?, ComCode = ? Where  MakeComCode = ? And  AccPeriod = ? And  UwYear = ? And  ClassCode = ? And  RiskCode = ? And  Currency = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement = "Update FlrTotalNoPay Set "
                                       + " ReportComCode = '" + flrTotalNoPayDto.getReportComCode() + "'," 
                                       + " MakeComCode = '" + flrTotalNoPayDto.getMakeComCode() + "'," 
                                       + " AccPeriod = '" + flrTotalNoPayDto.getAccPeriod() + "'," 
                                       + " UwYear = '" + flrTotalNoPayDto.getUwYear() + "'," 
                                       + " ClassCode = '" + flrTotalNoPayDto.getClassCode() + "'," 
                                       + " RiskCode = '" + flrTotalNoPayDto.getRiskCode() + "'," 
                                       + " Currency = '" + flrTotalNoPayDto.getCurrency() + "'," 
                                       + " PaidCount = '" + flrTotalNoPayDto.getPaidCount() + "'," 
                                       + " SumPaid = '" + flrTotalNoPayDto.getSumPaid() + "'," 
                                       + " SettledPaid = '" + flrTotalNoPayDto.getSettledPaid() + "'," 
                                       + " ReinsPaid = '" + flrTotalNoPayDto.getReinsPaid() + "'," 
                                       + " Remark = '" + flrTotalNoPayDto.getRemark() + "'," 
                                       + " InputDate = '" + flrTotalNoPayDto.getInputDate() + "'," 
                                       + " ComCode = '" + flrTotalNoPayDto.getComCode() + "'" 
                                       + " Where "
                                       + " MakeComCode = '" + flrTotalNoPayDto.getMakeComCode() + "' And " 
                                       + " AccPeriod = '" + flrTotalNoPayDto.getAccPeriod() + "' And " 
                                       + " UwYear = '" + flrTotalNoPayDto.getUwYear() + "' And " 
                                       + " ClassCode = '" + flrTotalNoPayDto.getClassCode() + "' And " 
                                       + " RiskCode = '" + flrTotalNoPayDto.getRiskCode() + "' And " 
                                       + " Currency = '" + flrTotalNoPayDto.getCurrency() + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
		dbManager.setString(1, flrTotalNoPayDto.getReportComCode());
		dbManager.setDouble(2, flrTotalNoPayDto.getPaidCount());
		dbManager.setDouble(3, flrTotalNoPayDto.getSumPaid());
		dbManager.setDouble(4, flrTotalNoPayDto.getSettledPaid());
		dbManager.setDouble(5, flrTotalNoPayDto.getReinsPaid());
		dbManager.setString(6, flrTotalNoPayDto.getRemark());
		dbManager.setDateTime(7, flrTotalNoPayDto.getInputDate());
		dbManager.setString(8, flrTotalNoPayDto.getComCode());
		dbManager.setString(9, flrTotalNoPayDto.getMakeComCode());
		dbManager.setString(10, flrTotalNoPayDto.getAccPeriod());
		dbManager.setString(11, flrTotalNoPayDto.getUwYear());
		dbManager.setString(12, flrTotalNoPayDto.getClassCode());
		dbManager.setString(13, flrTotalNoPayDto.getRiskCode());
		dbManager.setString(14, flrTotalNoPayDto.getCurrency());
        // As with delete, if the DTO's key matches no row, nothing is updated and this method does
        // not report it.
        dbManager.executePreparedUpdate();
        
        logger.info("DBFlrTotalNoPayBase.update() success!");
	}
	
	/**
	 * 根据主键返回对象
	 */
	public FlrTotalNoPayDto findByPrimaryKey(String makeComCode, String accPeriod, String uwYear, String classCode, String riskCode, String currency) throws Exception {
		String mainStatement = " Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PaidCount, SumPaid, SettledPaid, ReinsPaid, Remark, InputDate, ComCode From FlrTotalNoPay";
		// Key placeholders 1 to 6 use the same column order as delete and update, and the binding
		// calls below follow it.
		String statement = mainStatement + " Where " + " MakeComCode = ? And " + " AccPeriod = ? And " + " UwYear = ? And " + " ClassCode = ? And " + " RiskCode = ? And " + " Currency = ?";
        //定义返回的对象
        FlrTotalNoPayDto flrTotalNoPayDto = null;
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where "
                                       + " MakeComCode = '" + makeComCode + "' And " 
                                       + " AccPeriod = '" + accPeriod + "' And " 
                                       + " UwYear = '" + uwYear + "' And " 
                                       + " ClassCode = '" + classCode + "' And " 
                                       + " RiskCode = '" + riskCode + "' And " 
                                       + " Currency = '" + currency + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, makeComCode);
        dbManager.setString(2, accPeriod);
        dbManager.setString(3, uwYear);
        dbManager.setString(4, classCode);
        dbManager.setString(5, riskCode);
        dbManager.setString(6, currency);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Only the first row is read. When nothing matches, the method returns null, so callers
        // must check for null before using the result. Result indexes 1 to 14 follow the order of
        // the Select list.
        if (resultSet.next()) {
            flrTotalNoPayDto = new FlrTotalNoPayDto();
            flrTotalNoPayDto.setReportComCode(dbManager.getString(resultSet, 1));
            flrTotalNoPayDto.setMakeComCode(dbManager.getString(resultSet, 2));
            flrTotalNoPayDto.setAccPeriod(dbManager.getString(resultSet, 3));
            flrTotalNoPayDto.setUwYear(dbManager.getString(resultSet, 4));
            flrTotalNoPayDto.setClassCode(dbManager.getString(resultSet, 5));
            flrTotalNoPayDto.setRiskCode(dbManager.getString(resultSet, 6));
            flrTotalNoPayDto.setCurrency(dbManager.getString(resultSet, 7));
            flrTotalNoPayDto.setPaidCount(dbManager.getDouble(resultSet, 8));
            flrTotalNoPayDto.setSumPaid(dbManager.getDouble(resultSet, 9));
            flrTotalNoPayDto.setSettledPaid(dbManager.getDouble(resultSet, 10));
            flrTotalNoPayDto.setReinsPaid(dbManager.getDouble(resultSet, 11));
            flrTotalNoPayDto.setRemark(dbManager.getString(resultSet, 12));
            flrTotalNoPayDto.setInputDate(dbManager.getDateTime(resultSet, 13,13));
            flrTotalNoPayDto.setComCode(dbManager.getString(resultSet, 14));
        }
        resultSet.close();
        
        logger.info("DBFlrTotalNoPayBase.findByPrimaryKey() success!");
        //返回查询的对象
        return flrTotalNoPayDto;		
	}
	
	/**
	 * 根据条件查询数据
	 * @param conditions String 存放查询用的sql条件语句的对象
	 */
	public Collection findByConditions(String conditions,int pageNo,int rowsPerPage) throws Exception {
		// The conditions text is appended after Where exactly as given, so it must be a complete
		// SQL condition on its own.
		String statement = "Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PaidCount, SumPaid, SettledPaid, ReinsPaid, Remark, InputDate, ComCode From FlrTotalNoPay Where " + conditions;
    	logger.debug(statement);
        Collection collection = new ArrayList();
        FlrTotalNoPayDto flrTotalNoPayDto = null;
        ResultSet resultSet = dbManager.executeQuery(statement);
        int count = 0;
        //当页号大于1时，记录定位到前页记录（页长乘以页号相减）。
        if (pageNo > 1) {
            // With pageNo 3 and rowsPerPage 20, this call receives 40, so the loop below starts
            // reading at row 41.
            dbManager.locate(resultSet, rowsPerPage*(pageNo-1));
        }
        while (resultSet.next()) {
            count++;
            //如果是有分页信息
            if (pageNo>0&&count > rowsPerPage) {
                break;
            }
            // A fresh DTO is created for every row because each one is kept in the collection.
            // Reusing a single object would leave every entry holding the last row.
            flrTotalNoPayDto = new FlrTotalNoPayDto();
            flrTotalNoPayDto.setReportComCode(dbManager.getString(resultSet, 1));
            flrTotalNoPayDto.setMakeComCode(dbManager.getString(resultSet, 2));
            flrTotalNoPayDto.setAccPeriod(dbManager.getString(resultSet, 3));
            flrTotalNoPayDto.setUwYear(dbManager.getString(resultSet, 4));
            flrTotalNoPayDto.setClassCode(dbManager.getString(resultSet, 5));
            flrTotalNoPayDto.setRiskCode(dbManager.getString(resultSet, 6));
            flrTotalNoPayDto.setCurrency(dbManager.getString(resultSet, 7));
            flrTotalNoPayDto.setPaidCount(dbManager.getDouble(resultSet, 8));
            flrTotalNoPayDto.setSumPaid(dbManager.getDouble(resultSet, 9));
            flrTotalNoPayDto.setSettledPaid(dbManager.getDouble(resultSet, 10));
            flrTotalNoPayDto.setReinsPaid(dbManager.getDouble(resultSet, 11));
            flrTotalNoPayDto.setRemark(dbManager.getString(resultSet, 12));
            flrTotalNoPayDto.setInputDate(dbManager.getDateTime(resultSet, 13,13));
            flrTotalNoPayDto.setComCode(dbManager.getString(resultSet, 14));
            collection.add(flrTotalNoPayDto);
        }
        resultSet.close();
        
        logger.info("DBFlrTotalNoPayBase.findByConditions() success!");
        // When nothing matches, the result is an empty ArrayList and never null.
        return collection;		
	}
	
	/**
	 * 根据条件查询数据
	 * @param conditions String 存放查询用的sql条件语句的对象
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// A pageNo of 0 turns paging off in the overload, so the rowsPerPage of 0 is never used
		// and all matching rows are returned.
		return this.findByConditions(conditions,0,0);		
	}
	
	/**
	 * 按照条件删除数据
	 * @param conditions String 存放查询用的sql条件语句的对象
	 */	
	public int deleteByConditions(String conditions) throws Exception {
		// The conditions text is appended as is, the same way findByConditions does it. The
		// returned value is the row count reported by executeUpdate.
		String statement = "Delete From FlrTotalNoPay Where " + conditions;
    	logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        
        logger.info("DBFlrTotalNoPayBase.deleteByConditions() success!");
        return count;		
	}
	
	/**
	 * 根据条件获取返回数据的个数
	 * @param conditions String 存放查询用的sql条件语句的对象
	 */	
	public int getCount(String conditions) throws Exception {
		// The -1 is never returned. The query below either overwrites it with the count or throws.
		int count = -1;
		String statement = "Select count(*) from FlrTotalNoPay Where " + conditions;
    	logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);
        // count(*) without Group By always yields exactly one row, so the result of next() is not
        // checked.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        
        logger.info("DBFlrTotalNoPayBase.getCount() success!");
        return count;		
	}
}
