/*
 * Reads and writes rows of the FjVouRelate table as FjVouRelateDto objects, through a DBManager
 * given at construction and shared by every method. The keyed methods (insert, update, delete,
 * findByPrimaryKey) bind each value as a parameter of a prepared statement and identify a row by
 * MyDocuNo. The condition methods place the caller's text directly after Where in the SQL. Each
 * keyed method calls prepareStatement, then the setters, then the execute call, in that order on
 * the same manager. With debug logging on, a readable copy of the SQL with the values quoted
 * inline is logged, but only the parameterized form is executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FjVouRelateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFjVouRelateBase {
	/**
	 * Set once by the constructor and used by every method; nothing checks it for null, so a null
	 * manager fails on first use.
	 */
	protected DBManager dbManager=null;
	private static Logger logger = Logger.getLogger(DBFjVouRelateBase.class);
	/**
	 * 构造器
	 */
	public DBFjVouRelateBase(DBManager dbManager)
	{
		this.dbManager=dbManager;
	}

	/**
	 * 保存单条记录
	 */
	public void insert(FjVouRelateDto fjVouRelateDto) throws Exception
	{
		String mainStatement=" Insert Into FjVouRelate ( CertifyNo, TreatyNo, AccPeriod, SettleNo, MyDocuNo, " +
				"VoucherType, AccType, OperatorCode, OperateDTime, ReceiveDTime)";
		// The ten placeholders match the ten columns listed in mainStatement, and the setString
		// indexes below follow that same column order.
		String statement=mainStatement + " values("+"?,?,?,?,?,?,?,?,?,?)";
		// The inline-value text is built only when debug is enabled, so normal runs skip the
		// concatenation; a null getter value appears as 'null' in the log only.
		if(logger.isDebugEnabled())
		{
			String debugStatement=new StringBuilder().append(mainStatement).append(" values(").
					append("'").append(fjVouRelateDto.getCertifyNo()).append("',").
					append("'").append(fjVouRelateDto.getTreatyNo()).append("',").
					append("'").append(fjVouRelateDto.getAccPeriod()).append("',").
					append("'").append(fjVouRelateDto.getSettleNo()).append("',").
					append("'").append(fjVouRelateDto.getMyDocuNo()).append("',").
					append("'").append(fjVouRelateDto.getVoucherType()).append("',").
					append("'").append(fjVouRelateDto.getAccType()).append("',").
					append("'").append(fjVouRelateDto.getOperatorCode()).append("',").
					append("'").append(fjVouRelateDto.getOperateDTime()).append("',").
					append("'").append(fjVouRelateDto.getReceiveDTime()).append("')").toString();
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		// Indexes 1 to 10 must track the column order in mainStatement; reordering the columns
		// means renumbering these calls.
		dbManager.setString(1, fjVouRelateDto.getCertifyNo());
		dbManager.setString(2, fjVouRelateDto.getTreatyNo());
		dbManager.setString(3, fjVouRelateDto.getAccPeriod());
		dbManager.setString(4, fjVouRelateDto.getSettleNo());
		dbManager.setString(5, fjVouRelateDto.getMyDocuNo());
		dbManager.setString(6, fjVouRelateDto.getVoucherType());
		dbManager.setString(7, fjVouRelateDto.getAccType());
		dbManager.setString(8, fjVouRelateDto.getOperatorCode());
		dbManager.setString(9, fjVouRelateDto.getOperateDTime());
		dbManager.setString(10, fjVouRelateDto.getReceiveDTime());
		dbManager.executePreparedUpdate();
		logger.info("DBFjVouRelateBase.insert() success!");
	}
	/**
	 * 保存多条记录
	 */
	public void insertAll(Collection collection) throws Exception
	{
		// Each element is inserted by its own insert call, so an empty collection does nothing. A
		// non-FjVouRelateDto element throws ClassCastException. A failure midway leaves the
		// earlier rows inserted unless a surrounding transaction undoes them.
		Iterator i=collection.iterator();
		while(i.hasNext()) {
			FjVouRelateDto fjVouRelateDto = (FjVouRelateDto) i.next();
			insert(fjVouRelateDto);
		}
	}


	/**
	 * delete a record from table
	 */
	public void delete(String myDocuNo) throws Exception
	{
		// Removes every row whose MyDocuNo matches; the number of rows affected is not returned.
		String statement=" Delete From FjVouRelate Where  MyDocuNo = ?";
		if(logger.isDebugEnabled())
		{
			String debugStatement="Delete From FjVouRelate Where "+" MyDocuNo = '"+myDocuNo+"'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, myDocuNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFjVouRelateBase.delete() success!");
	}
	/**
	 * update a record to table
	 */
	public void update(FjVouRelateDto fjVouRelateDto) throws Exception
	{
		// MyDocuNo is the key and is absent from the SET list; it appears only in the WHERE
		// clause.
		String statement=" Update FjVouRelate" +
				" Set CertifyNo = ?, TreatyNo = ?, AccPeriod = ?, SettleNo = ?, VoucherType = ?, " +
				"AccType = ?, OperatorCode = ?, OperateDTime = ?, ReceiveDTime = ?" +
				" Where  MyDocuNo = ?";
		if(logger.isDebugEnabled())
		{
			String debugStatement=
					new StringBuilder().append("Update FjVouRelate Set ").
							append(" CertifyNo = '").append(fjVouRelateDto.getCertifyNo()).append("',").
							append(" TreatyNo = '").append(fjVouRelateDto.getTreatyNo()).append("',").
							append(" AccPeriod = '").append(fjVouRelateDto.getAccPeriod()).append("',").
							append(" SettleNo = '").append(fjVouRelateDto.getSettleNo()).append("',").
							append(" MyDocuNo = '").append(fjVouRelateDto.getMyDocuNo()).append("',").
							append(" VoucherType = '").append(fjVouRelateDto.getVoucherType()).append("',").
							append(" AccType = '").append(fjVouRelateDto.getAccType()).append("',").
							append(" OperatorCode = '").append(fjVouRelateDto.getOperatorCode()).append("',").
							append(" OperateDTime = '").append(fjVouRelateDto.getOperateDTime()).append("',").
							append(" ReceiveDTime = '").append(fjVouRelateDto.getReceiveDTime()).append("'").
							append(" Where ").append(" MyDocuNo = '").append(fjVouRelateDto.getMyDocuNo()).append("'").toString();
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fjVouRelateDto.getCertifyNo());
		dbManager.setString(2, fjVouRelateDto.getTreatyNo());
		dbManager.setString(3, fjVouRelateDto.getAccPeriod());
		dbManager.setString(4, fjVouRelateDto.getSettleNo());
		dbManager.setString(5, fjVouRelateDto.getVoucherType());
		dbManager.setString(6, fjVouRelateDto.getAccType());
		dbManager.setString(7, fjVouRelateDto.getOperatorCode());
		dbManager.setString(8, fjVouRelateDto.getOperateDTime());
		dbManager.setString(9, fjVouRelateDto.getReceiveDTime());
		// Parameter 10 is the WHERE key. Indexes 1 to 9 follow the SET order, which skips
		// MyDocuNo, so VoucherType is 5 here but 6 in insert.
		dbManager.setString(10, fjVouRelateDto.getMyDocuNo());
		dbManager.executePreparedUpdate();
		logger.info("DBFjVouRelateBase.update() success!");
	}


	/**
	 * query the record set by key
	 */
	public FjVouRelateDto findByPrimaryKey(String myDocuNo) throws Exception
	{
		String mainStatement=" Select CertifyNo, TreatyNo, AccPeriod, SettleNo, MyDocuNo, VoucherType, " +
				"AccType, OperatorCode, OperateDTime, ReceiveDTime" +
				" From FjVouRelate";
		String statement=mainStatement + " Where " + " MyDocuNo = ?";
		FjVouRelateDto fjVouRelateDto=null;
		if(logger.isDebugEnabled())
		{
			String debugStatement=
					new StringBuilder().append(mainStatement).append(" Where ").
							append(" MyDocuNo = '").append(myDocuNo).append("'").toString();
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, myDocuNo);
		ResultSet resultSet=dbManager.executePreparedQuery();
		// Only the first matching row is read; when none matches, the method returns null, so
		// callers must check for it.
		if(resultSet.next())
		{
			fjVouRelateDto=new FjVouRelateDto();
			fjVouRelateDto.setCertifyNo(dbManager.getString(resultSet,1));
			fjVouRelateDto.setTreatyNo(dbManager.getString(resultSet,2));
			fjVouRelateDto.setAccPeriod(dbManager.getString(resultSet,3));
			fjVouRelateDto.setSettleNo(dbManager.getString(resultSet,4));
			fjVouRelateDto.setMyDocuNo(dbManager.getString(resultSet,5));
			fjVouRelateDto.setVoucherType(dbManager.getString(resultSet,6));
			fjVouRelateDto.setAccType(dbManager.getString(resultSet,7));
			fjVouRelateDto.setOperatorCode(dbManager.getString(resultSet,8));
			fjVouRelateDto.setOperateDTime(dbManager.getString(resultSet,9));
			fjVouRelateDto.setReceiveDTime(dbManager.getString(resultSet,10));
		}
		resultSet.close();
		logger.info("DBFjVouRelateBase.findByPrimaryKey() success!");
		return fjVouRelateDto;
	}

	/**
	 * 查询符合条件的记录集合
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception
	{
		// conditions is pasted verbatim after Where, so it must be a full SQL condition, for
		// example 1=1 to select every row.
		String statement="Select CertifyNo, TreatyNo, AccPeriod, SettleNo, MyDocuNo, VoucherType, " +
				"AccType, OperatorCode, OperateDTime, ReceiveDTime From FjVouRelate Where "+conditions;
		logger.debug(statement);
		Collection collection=new ArrayList();
		FjVouRelateDto fjVouRelateDto=null;
		ResultSet resultSet=dbManager.executeQuery(statement);
		int count=0;
		// For later pages, locate is passed the number of rows on the earlier pages. With
		// rowsPerPage 20 and pageNo 3 it receives 40, and the loop then collects at most 20 rows.
		if(pageNo>1)
		{
			dbManager.locate(resultSet, rowsPerPage*(pageNo-1));
		}
		while(resultSet.next())
		{
			count++;
			// count rises before the test, so the loop stops after rowsPerPage rows have been
			// added. A pageNo of 0 or less disables the limit and every row is returned. A
			// positive pageNo with rowsPerPage 0 returns an empty collection.
			if(pageNo>0 && count>rowsPerPage)
			{
				break;
			}
			fjVouRelateDto=new FjVouRelateDto();
			fjVouRelateDto.setCertifyNo(dbManager.getString(resultSet,1));
			fjVouRelateDto.setTreatyNo(dbManager.getString(resultSet,2));
			fjVouRelateDto.setAccPeriod(dbManager.getString(resultSet,3));
			fjVouRelateDto.setSettleNo(dbManager.getString(resultSet,4));
			fjVouRelateDto.setMyDocuNo(dbManager.getString(resultSet,5));
			fjVouRelateDto.setVoucherType(dbManager.getString(resultSet,6));
			fjVouRelateDto.setAccType(dbManager.getString(resultSet,7));
			fjVouRelateDto.setOperatorCode(dbManager.getString(resultSet,8));
			fjVouRelateDto.setOperateDTime(dbManager.getString(resultSet,9));
			fjVouRelateDto.setReceiveDTime(dbManager.getString(resultSet,10));
			collection.add(fjVouRelateDto);
		}
		resultSet.close();
		logger.info("DBFjVouRelateBase.findByConditions() success!");
		return collection;
	}
	/**
	 * Passing pageNo 0 bypasses both paging checks, so every row matching conditions is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception
	{
		return findByConditions(conditions,0,0);
	}


	/**
	 * conditions is inserted verbatim after Where; returns the row count that executeUpdate
	 * reports for the delete.
	 */
	public int  deleteByConditions(String conditions)  throws  Exception{
		String statement="Delete From FjVouRelate Where "+conditions;
		logger.debug(statement);
		int count = dbManager.executeUpdate(statement);
		logger.info("DBFjVouRelateBase.deleteByConditions() success!");
		return count;
	}


	/**
	 * 返回记录总数
	 */
	public int getCount(String conditions) throws Exception
	{
		int count=-1;
		// count(*) yields exactly one row, so the single next() call below always finds a row and
		// the -1 starting value is always replaced.
		String statement="Select count(*) from FjVouRelate Where "+conditions;
		logger.debug(statement);
		ResultSet resultSet=dbManager.executeQuery(statement);
		resultSet.next();
		count=dbManager.getInt(resultSet,1);
		resultSet.close();
		logger.info("DBFjVouRelateBase.getCount() success!");
		return count;
	}
}
