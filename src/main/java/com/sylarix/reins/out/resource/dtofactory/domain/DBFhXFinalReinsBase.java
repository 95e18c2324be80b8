/*
 * Reads and writes rows of the FhXFinalReins table, mapping each row to a FhXFinalReinsDto. Rows
 * are keyed by five columns: treatyNo, layerNo, sectionNo, reinsCode and freinsCode. Every method
 * runs its SQL through the one DBManager passed to the constructor. The key-based methods prepare
 * a statement, then bind values by position, then execute, and must keep that order. The
 * condition-based methods append a caller-supplied condition after WHERE and run it as a plain
 * query. With debug logging on, most methods also log a copy of the SQL with the values written
 * in.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Title: DBFhXFinalReins </p> 
 * <p>Description: 基础数据库操作类FhXFinalReins </p> 
 */

public class DBFhXFinalReinsBase {
    /**
     * Shared by every method and, being protected, by subclasses; each call prepares a new
     * statement on it, so one operation's binds must finish before another operation prepares.
     */
    protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhXFinalReinsBase.class);

    public DBFhXFinalReinsBase(DBManager dbmanager)
    {
        dbManager = dbmanager;
    }


    /**
     * 向数据库FhXFinalReins插入一条新数据。主键为：treatyno,layerno,sectionno,reinscode,freinscode
     * @param fhXFinalReinsDto FhXFinalReins
     * @throws Exception
     */
	public void insert(FhXFinalReinsDto fhXFinalReinsDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO FhXFinalReins (");
		sql.append("treatyNo,");
		sql.append("layerNo,");
		sql.append("sectionNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("brokerFlag,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("shareRate,");
		sql.append("flag, ");
		sql.append("cflag, ");
		sql.append("withholdflag ");
		sql.append(") ");
		// This copy exists only for the log; the executed statement uses placeholders, and a null
		// getter value is appended as the text null inside the quotes.
		if (logger.isDebugEnabled()) {
			StringBuffer s1 = new StringBuffer(sql.length() * 4);
			s1.append(sql.toString());
	        s1.append("VALUES(");
	        s1.append("'").append(fhXFinalReinsDto.getTreatyNo()).append("',");
	        s1.append("'").append(fhXFinalReinsDto.getLayerNo()).append("',");
	        s1.append("'").append(fhXFinalReinsDto.getSectionNo()).append("',");
	        s1.append("'").append(fhXFinalReinsDto.getReinsCode()).append("',");
	        s1.append("'").append(fhXFinalReinsDto.getReinsName()).append("',");
	        s1.append("'").append(fhXFinalReinsDto.getBrokerFlag()).append("',");
	        s1.append("'").append(fhXFinalReinsDto.getFreinsCode()).append("',");
	        s1.append("'").append(fhXFinalReinsDto.getFreinsName()).append("',");
	        // shareRate is left unquoted because it is numeric and is bound with setDouble below.
	        s1.append("").append(fhXFinalReinsDto.getShareRate()).append(",");
	        s1.append("'").append(fhXFinalReinsDto.getFlag()).append("',");
	        s1.append("'").append(fhXFinalReinsDto.getCFlag()).append("',");
		    s1.append("'").append(fhXFinalReinsDto.getWithHoldFlag()).append("')");
		    logger.debug(s1.toString());
		}

		// The twelve placeholders follow the column list above in order, so bind index 9 must stay
		// shareRate and the others strings; adding a column means changing the list, this count
		// and the binds together.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sql.toString());

		// Binding is only valid after prepareStatement on the previous line.
		dbManager.setString(1, fhXFinalReinsDto.getTreatyNo());
		dbManager.setString(2, fhXFinalReinsDto.getLayerNo());
		dbManager.setString(3, fhXFinalReinsDto.getSectionNo());
		dbManager.setString(4, fhXFinalReinsDto.getReinsCode());
		dbManager.setString(5, fhXFinalReinsDto.getReinsName());
		dbManager.setString(6, fhXFinalReinsDto.getBrokerFlag());
		dbManager.setString(7, fhXFinalReinsDto.getFreinsCode());
		dbManager.setString(8, fhXFinalReinsDto.getFreinsName());
		dbManager.setDouble(9, fhXFinalReinsDto.getShareRate());
		dbManager.setString(10, fhXFinalReinsDto.getFlag());
		dbManager.setString(11, fhXFinalReinsDto.getCFlag());
		dbManager.setString(12, fhXFinalReinsDto.getWithHoldFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 向数据库FhXFinalReins插入多条记录。主键为：treatyno,layerno,sectionno,reinscode,freinscode
	 * @param fhXFinalReinsDto 数据的Collection。元素为FhXFinalReins
	 * @throws Exception
	 */
	public void insertAll(Collection fhXFinalReinsDto) throws Exception {

		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO FhXFinalReins (");
		sql.append("treatyNo,");
		sql.append("layerNo,");
		sql.append("sectionNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("brokerFlag,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("shareRate,");
		sql.append("flag,");
		sql.append("cflag,");
		sql.append("withholdflag ");
		sql.append(") ");


		// Same column list and placeholders as insert, so the bind indexes in the loop mirror
		// insert's.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
		
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// Prepared once and reused for every element; each pass rebinds all twelve parameters
		// before addBatch, so no value carries over from the previous row.
		dbManager.prepareStatement(sql.toString());

		for(Iterator it=fhXFinalReinsDto.iterator();it.hasNext();) {
			// Every element must be a FhXFinalReinsDto, otherwise the cast throws
			// ClassCastException partway through the batch.
			FhXFinalReinsDto fhXfinalReins = (FhXFinalReinsDto) it.next();
			dbManager.setString(1, fhXfinalReins.getTreatyNo());
			dbManager.setString(2, fhXfinalReins.getLayerNo());
			dbManager.setString(3, fhXfinalReins.getSectionNo());
			dbManager.setString(4, fhXfinalReins.getReinsCode());
			dbManager.setString(5, fhXfinalReins.getReinsName());
			dbManager.setString(6, fhXfinalReins.getBrokerFlag());
			dbManager.setString(7, fhXfinalReins.getFreinsCode());
			dbManager.setString(8, fhXfinalReins.getFreinsName());
			dbManager.setDouble(9, fhXfinalReins.getShareRate());
			dbManager.setString(10, fhXfinalReins.getFlag()); 
			dbManager.setString(11, fhXfinalReins.getCFlag());
			dbManager.setString(12, fhXfinalReins.getWithHoldFlag());
			dbManager.addBatch();
		}
		// All queued rows run in one batch call after the loop, not one update per element.
		dbManager.executePreparedUpdateBatch();
	}

    /**
	 * 删除FhXFinalReins中的一条记录。
	 * @param treatyNo treatyno
	 * @param layerNo layerno
	 * @param sectionNo sectionno
	 * @param reinsCode reinscode
	 * @param freinsCode freinscode
	 * @throws Exception
     */
    public void delete(String treatyNo,String layerNo,String sectionNo,String reinsCode,String freinsCode)throws Exception
    {
    	StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FhXFinalReins ");
		if (logger.isDebugEnabled()) {
			StringBuffer s1 = new StringBuffer(sql.length() * 4);
			s1.append(sql.toString());
	        s1.append("WHERE ");
	        s1.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
	        s1.append("layerNo=").append("'").append(layerNo).append("' AND ");
	        s1.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
	        s1.append("reinsCode=").append("'").append(reinsCode).append("' AND ");
	        s1.append("freinsCode=").append("'").append(freinsCode).append("'");
		    logger.debug(s1.toString());
		}

		// All five key columns must match, so at most one row is removed when the key is unique.
		sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("reinsCode = ? And ");
        sql.append("freinsCode = ?");

        dbManager.prepareStatement(sql.toString());

        // Bind order follows the WHERE clause: treatyNo, layerNo, sectionNo, reinsCode,
        // freinsCode.
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, layerNo);
        dbManager.setString(3, sectionNo);
        dbManager.setString(4, reinsCode);
        dbManager.setString(5, freinsCode);
        dbManager.executePreparedUpdate();
    }

    /**
	 * 根据FhXFinalReins中的主键更新FhXFinalReins中的一条记录。
	 * treatyno,layerno,sectionno,reinscode,freinscode
	 * @param fhXFinalReinsDto 包含更新信息的FhXFinalReins
	 * @throws Exception
     */
    public void update(FhXFinalReinsDto fhXFinalReinsDto)throws Exception
    {
		StringBuffer sql = new StringBuffer(200);
		// Only the seven non-key columns are set; the key columns appear only in the WHERE clause,
		// so this method cannot change a row's key.
		sql.append("UPDATE FhXFinalReins SET ");
		sql.append("reinsName = ?, ");
		sql.append("brokerFlag = ?, ");
		sql.append("freinsName = ?, ");
		sql.append("shareRate = ?, ");
		sql.append("flag = ?, ");
		sql.append("cflag = ?, ");
		sql.append("withholdflag = ? ");
        if (logger.isDebugEnabled()) {
            StringBuffer s1 = new StringBuffer(sql.length() * 4);
            s1.append("UPDATE FhXFinalReins SET ");
            s1.append("reinsName = '" + fhXFinalReinsDto.getReinsName() + "', ");
            s1.append("brokerFlag = '" + fhXFinalReinsDto.getBrokerFlag() + "', ");
            s1.append("freinsName = '" + fhXFinalReinsDto.getFreinsName() + "', ");
            s1.append("shareRate = " + fhXFinalReinsDto.getShareRate() + ", ");
            s1.append("flag = '" + fhXFinalReinsDto.getFlag() + "', ");
            s1.append("cflag = '" + fhXFinalReinsDto.getCFlag() + "', ");
            s1.append("withholdflag = '" + fhXFinalReinsDto.getWithHoldFlag() + "' ");
            s1.append("WHERE ");
            s1.append("treatyNo=").append("'").append(fhXFinalReinsDto.getTreatyNo()).append("' AND ");
            s1.append("layerNo=").append("'").append(fhXFinalReinsDto.getLayerNo()).append("' AND ");
            s1.append("sectionNo=").append("'").append(fhXFinalReinsDto.getSectionNo()).append("' AND ");
            s1.append("reinsCode=").append("'").append(fhXFinalReinsDto.getReinsCode()).append("' AND ");
            s1.append("freinsCode=").append("'").append(fhXFinalReinsDto.getFreinsCode()).append("'");
			logger.debug(s1.toString());
		}
		sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("reinsCode = ? And ");
        sql.append("freinsCode = ?");
        dbManager.prepareStatement(sql.toString());

		// Indexes 1 to 7 fill the SET list in its order, and 8 to 12 fill the five key conditions.
		dbManager.setString(1, fhXFinalReinsDto.getReinsName());
		dbManager.setString(2, fhXFinalReinsDto.getBrokerFlag());
		dbManager.setString(3, fhXFinalReinsDto.getFreinsName());
		dbManager.setDouble(4, fhXFinalReinsDto.getShareRate());
		dbManager.setString(5, fhXFinalReinsDto.getFlag());
		dbManager.setString(6, fhXFinalReinsDto.getCFlag());
		dbManager.setString(7, fhXFinalReinsDto.getWithHoldFlag());
        
		dbManager.setString(8, fhXFinalReinsDto.getTreatyNo());  
		dbManager.setString(9, fhXFinalReinsDto.getLayerNo());
		dbManager.setString(10, fhXFinalReinsDto.getSectionNo());
		dbManager.setString(11, fhXFinalReinsDto.getReinsCode());
		dbManager.setString(12, fhXFinalReinsDto.getFreinsCode());
        dbManager.executePreparedUpdate();
    }

	/**
	 * 根据FhXFinalReins中的主键查询FhXFinalReins中的一条记录。如果没有满足条件的记录，则返回值为null
	 * treatyno,layerno,sectionno,reinscode,freinscode
	 * @param treatyNo treatyno
	 * @param layerNo layerno
	 * @param sectionNo sectionno
	 * @param reinsCode reinscode
	 * @param freinsCode freinscode
	 * @return 取得的 FhXFinalReins
	 * @throws Exception
	 */
	public FhXFinalReinsDto findByPrimaryKey(String treatyNo,String layerNo,String sectionNo,String reinsCode, String freinsCode) throws Exception {
        
        StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("treatyNo,");
		sql.append("layerNo,");
		sql.append("sectionNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("brokerFlag,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("shareRate,");
		sql.append("flag,");
		sql.append("cflag,");
		sql.append("withholdflag ");
		sql.append("FROM FhXFinalReins ");
		if (logger.isDebugEnabled()) {
		StringBuffer s1 = new StringBuffer(sql.length() * 4);
		 s1.append(sql.toString());
		 s1.append("WHERE ");
		 s1.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
		 s1.append("layerNo=").append("'").append(layerNo).append("' AND ");
		 s1.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
		 s1.append("reinsCode=").append("'").append(reinsCode).append("' AND ");
		 s1.append("freinsCode=").append("'").append(freinsCode).append("'");
		  logger.debug(s1.toString());
		}
		sql.append("WHERE ");
        
		sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("reinsCode = ? And ");
        sql.append("freinsCode = ?");
        dbManager.prepareStatement(sql.toString());


        dbManager.setString(1, treatyNo);
        dbManager.setString(2, layerNo);
        dbManager.setString(3, sectionNo);
        dbManager.setString(4, reinsCode);
        dbManager.setString(5, freinsCode);


		ResultSet resultSet = dbManager.executePreparedQuery();

		FhXFinalReinsDto fhXFinalReinsDto = null;

		// Only the first row is read; when nothing matches, the method returns null rather than an
		// empty DTO.
		if (resultSet.next()) {
			fhXFinalReinsDto = new FhXFinalReinsDto();

			// The indexes follow the SELECT column order, where freinsCode is 7th, not 5th.
			fhXFinalReinsDto.setTreatyNo(dbManager.getString(resultSet, 1));
			fhXFinalReinsDto.setLayerNo(dbManager.getString(resultSet, 2));
			fhXFinalReinsDto.setSectionNo(dbManager.getString(resultSet, 3));
			fhXFinalReinsDto.setReinsCode(dbManager.getString(resultSet, 4));
			fhXFinalReinsDto.setReinsName(dbManager.getString(resultSet, 5));
			fhXFinalReinsDto.setBrokerFlag(dbManager.getString(resultSet, 6));
			fhXFinalReinsDto.setFreinsCode(dbManager.getString(resultSet, 7));
			fhXFinalReinsDto.setFreinsName(dbManager.getString(resultSet, 8));
			fhXFinalReinsDto.setShareRate(dbManager.getDouble(resultSet, 9));
			fhXFinalReinsDto.setFlag(dbManager.getString(resultSet, 10));
			fhXFinalReinsDto.setCFlag(dbManager.getString(resultSet, 11));
			fhXFinalReinsDto.setWithHoldFlag(dbManager.getString(resultSet, 12));
		}
		// Closed here because the method reads everything it needs before returning.
		resultSet.close();
        return fhXFinalReinsDto;
    }

    /**
	 * 根据条件查询FhXFinalReins，返回指定页数的满足条件的Collection。其元素为FhXFinalReins。
	 * 如果满足条件的纪录数为0，则返回的Collection里的元素个数将为0。
	 * @param strWhereClause 查询的条件
	 * @param intPageNo 需要的页数
	 * @param intRowsPerPage 每页的行数
	 * @return 取得的FhXFinalReins的Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String strWhereClause, int intPageNo, int intRowsPerPage) throws Exception {

		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("treatyNo,");
		sql.append("layerNo,");
		sql.append("sectionNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("brokerFlag,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("shareRate,");
		sql.append("flag, ");
		sql.append("cflag, ");
		sql.append("withholdflag ");
		// The condition is appended as given, so callers pass the text after WHERE, without the
		// keyword itself.
		sql.append("FROM FhXFinalReins WHERE ");
		sql.append(strWhereClause);
		
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(sql.toString());

		// Counts rows read from the current position, which the limit check below uses.
		int intPageCount = 0;
		// Skipping runs only for pages after the first. For example, page 3 with 10 rows per page
		// asks locate for offset 20, leaving page 1 and 2 rows behind the cursor.
		if (intPageNo > 1)
			dbManager.locate(resultSet, intRowsPerPage * (intPageNo - 1));

		// The page size is only the initial capacity; a negative size would make the ArrayList
		// constructor throw IllegalArgumentException.
		Collection fhXFinalReinsDtoList = new ArrayList(intRowsPerPage);
		FhXFinalReinsDto fhXFinalReinsDto = null;

		while (resultSet.next()) {
			intPageCount++;
			// A page number of 0 or less turns the limit off. Otherwise, with 10 rows per page,
			// the 11th row read makes the count 11 and stops the loop before that row is added.
			if (intPageNo > 0 && intPageCount > intRowsPerPage)
				break;
			fhXFinalReinsDto = new FhXFinalReinsDto();
			fhXFinalReinsDto.setTreatyNo(dbManager.getString(resultSet, 1));
			fhXFinalReinsDto.setLayerNo(dbManager.getString(resultSet, 2));
			fhXFinalReinsDto.setSectionNo(dbManager.getString(resultSet, 3));
			fhXFinalReinsDto.setReinsCode(dbManager.getString(resultSet, 4));
			fhXFinalReinsDto.setReinsName(dbManager.getString(resultSet, 5));
			fhXFinalReinsDto.setBrokerFlag(dbManager.getString(resultSet, 6));
			fhXFinalReinsDto.setFreinsCode(dbManager.getString(resultSet, 7));
			fhXFinalReinsDto.setFreinsName(dbManager.getString(resultSet, 8));
			fhXFinalReinsDto.setShareRate(dbManager.getDouble(resultSet, 9));
			fhXFinalReinsDto.setFlag(dbManager.getString(resultSet, 10));
			fhXFinalReinsDto.setCFlag(dbManager.getString(resultSet, 11));
			fhXFinalReinsDto.setWithHoldFlag(dbManager.getString(resultSet, 12));
			fhXFinalReinsDtoList.add(fhXFinalReinsDto);
		}

		resultSet.close();
		return fhXFinalReinsDtoList;
	}

	/**
	  * 根据条件查询FhXFinalReins，返回满足条件的Collection。其元素为FhXFinalReins。
	  * @param strWhereClause 包含条件的字符串
	  * @return 取得的FhXFinalReins的Collection
	  * @throws Exception
	  */
	public Collection findByConditions(String strWhereClause) throws Exception {
        // Passing 0 and 0 skips locate, because 0 is not above 1, and disables the row limit,
        // because 0 is not above 0, so every matching row is returned.
        return findByConditions(strWhereClause , 0 , 0);
	}

	/**
	 * 根据条件删除FhXFinalReins中的记录。
	 * @param strWhereClause 用以删除的条件
	 * @return 删除的记录数
	 * @throws Exception
	 */
	public int deleteByConditions(String strWhereClause) throws Exception {
	    
		StringBuffer sql = new StringBuffer(100);
		// The condition goes straight after WHERE; the return value is executeUpdate's result for
		// the whole statement.
		sql.append("DELETE FROM FhXFinalReins WHERE ");
		sql.append(strWhereClause);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		int rs = dbManager.executeUpdate(sql.toString());
		return rs;
    }

	/**
	 * 根据条件查询所有满足条件的纪录数。
	 * @param strWhereClause 查询条件
	 * @return 满足条件的所有纪录的总数
	 * @throws Exception
	 */
	public int getCount(String strWhereClause)throws Exception {

		// Overwritten by the count below, so -1 is returned only if nothing reaches that
		// assignment.
		int rsCount = -1;
		
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM FhXFinalReins WHERE ");
		sql.append(strWhereClause);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// A count(*) query yields one row, which is why next() is called once before reading
		// column 1.
		ResultSet rs = dbManager.executeQuery(sql.toString());
		rs.next();
		rsCount = dbManager.getInt(rs, 1);
		rs.close();
		return rsCount;
	}

}
