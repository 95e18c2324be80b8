/*
 * Maps rows of the FpoPlane table to and from FpoPlaneDto through the one DBManager passed to the
 * constructor, which every method shares. Key-based writes and lookups prepare a statement with ?
 * placeholders and bind each DTO field by position. The condition-based methods instead append a
 * caller-supplied Where fragment directly to the SQL text. Each method prepares or executes its
 * own statement on that shared DBManager, so calls run one after another, and any result set is
 * closed before the method returns. When debug logging is on, a readable copy of each statement
 * with the values quoted inline is logged, but the bound statement is what runs.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoPlaneDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFpoPlaneBase
{
	/**
	 * Protected so subclasses can run their own statements through the same DBManager instead of
	 * opening another.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFpoPlaneBase.class);

	public DBFpoPlaneBase(DBManager dbManager)
	{
		this.dbManager = dbManager;
	}

	public void insert(FpoPlaneDto fpoPlaneDto) throws Exception {
		// The order of this column list fixes the placeholder positions bound below, so a column
		// added here needs a matching ? and setter at the same index.
		String mainStatement = " Insert Into FpoPlane ( EndorNo, NoticeNo, PolicyNo, SerialNo, PlaneNo, PlaneType, MakeYear, SeatCount, FlyRange, RiskCode, PassengerFlux, GoodsFlux, MaxPlaneValue, AverageValue, TowerH, TowerW, TowerL, PlaneUsage, PeriodFlag, LeaseMode, StartDate, EndDate, Remarks, RecoverFlag, ValidFlag, Flag)" ;
		String statement = mainStatement  + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// The inline-value copy is built only when debug is enabled, which avoids concatenating 26
		// values on every insert otherwise.
		if(logger.isDebugEnabled())
		{
			String debugStatement = mainStatement + " values("
				+ "'" + fpoPlaneDto.getEndorNo() + "',"
				+ "'" + fpoPlaneDto.getNoticeNo() + "',"
				+ "'" + fpoPlaneDto.getPolicyNo() + "',"
				+ "'" + fpoPlaneDto.getSerialNo() + "',"
				+ "'" + fpoPlaneDto.getPlaneNo() + "',"
				+ "'" + fpoPlaneDto.getPlaneType() + "',"
				+ "'" + fpoPlaneDto.getMakeYear() + "',"
				+ "'" + fpoPlaneDto.getSeatCount() + "',"
				+ "'" + fpoPlaneDto.getFlyRange() + "',"
				+ "'" + fpoPlaneDto.getRiskCode() + "',"
				+ "'" + fpoPlaneDto.getPassengerFlux() + "',"
				+ "'" + fpoPlaneDto.getGoodsFlux() + "',"
				+ "'" + fpoPlaneDto.getMaxPlaneValue() + "',"
				+ "'" + fpoPlaneDto.getAverageValue() + "',"
				+ "'" + fpoPlaneDto.getTowerH() + "',"
				+ "'" + fpoPlaneDto.getTowerW() + "',"
				+ "'" + fpoPlaneDto.getTowerL() + "',"
				+ "'" + fpoPlaneDto.getPlaneUsage() + "',"
				+ "'" + fpoPlaneDto.getPeriodFlag() + "',"
				+ "'" + fpoPlaneDto.getLeaseMode() + "',"
				+ "'" + fpoPlaneDto.getStartDate() + "',"
				+ "'" + fpoPlaneDto.getEndDate() + "',"
				+ "'" + fpoPlaneDto.getRemarks() + "',"
				+ "'" + fpoPlaneDto.getRecoverFlag() + "',"
				+ "'" + fpoPlaneDto.getValidFlag() + "',"
				+ "'" + fpoPlaneDto.getFlag() + "'" + ")";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
 		// Indexes follow the column list above, for example 4 is SerialNo and 21 is StartDate.
 		// SerialNo, SeatCount, MaxPlaneValue, AverageValue and TowerH/W/L go through setDouble,
 		// the two dates through setDateTime, and everything else as strings.
 		dbManager.setString(1, fpoPlaneDto.getEndorNo());		dbManager.setString(2, fpoPlaneDto.getNoticeNo());		dbManager.setString(3, fpoPlaneDto.getPolicyNo());		dbManager.setDouble(4, fpoPlaneDto.getSerialNo());		dbManager.setString(5, fpoPlaneDto.getPlaneNo());		dbManager.setString(6, fpoPlaneDto.getPlaneType());		dbManager.setString(7, fpoPlaneDto.getMakeYear());		dbManager.setDouble(8, fpoPlaneDto.getSeatCount());		dbManager.setString(9, fpoPlaneDto.getFlyRange());		dbManager.setString(10, fpoPlaneDto.getRiskCode());		dbManager.setString(11, fpoPlaneDto.getPassengerFlux());		dbManager.setString(12, fpoPlaneDto.getGoodsFlux());		dbManager.setDouble(13, fpoPlaneDto.getMaxPlaneValue());		dbManager.setDouble(14, fpoPlaneDto.getAverageValue());		dbManager.setDouble(15, fpoPlaneDto.getTowerH());		dbManager.setDouble(16, fpoPlaneDto.getTowerW());		dbManager.setDouble(17, fpoPlaneDto.getTowerL());		dbManager.setString(18, fpoPlaneDto.getPlaneUsage());		dbManager.setString(19, fpoPlaneDto.getPeriodFlag());		dbManager.setString(20, fpoPlaneDto.getLeaseMode());		dbManager.setDateTime(21, fpoPlaneDto.getStartDate());		dbManager.setDateTime(22, fpoPlaneDto.getEndDate());		dbManager.setString(23, fpoPlaneDto.getRemarks());		dbManager.setString(24, fpoPlaneDto.getRecoverFlag());		dbManager.setString(25, fpoPlaneDto.getValidFlag());		dbManager.setString(26, fpoPlaneDto.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFpoPlaneBase.insert() success!");
	}	
	
	/**
	 * Inserts one element at a time through insert, so an exception stops the loop and rows
	 * already written are not undone here. Each element must be an FpoPlaneDto or the cast throws
	 * ClassCastException.
	 */
	public void insertAll(Collection fpoPlaneDtoSet) throws Exception
	{  
		Iterator it = fpoPlaneDtoSet.iterator();
		while(it.hasNext())
		{
			FpoPlaneDto fpoPlaneDto = (FpoPlaneDto)it.next();
			insert(fpoPlaneDto);
		}
	}

	/**
	 * Removes the rows matching both EndorNo and PlaneNo, the same pair that update and
	 * findByPrimaryKey use to locate a row.
	 */
	public void delete(String aEndorNo,String aPlaneNo) throws Exception
	{
		String statement =  " Delete From FpoPlane Where  EndorNo = ? And  PlaneNo = ?";
		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FpoPlane Where "+
			" EndorNo = '"+aEndorNo+"'" +" And "+
			" PlaneNo = '"+aPlaneNo+"'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, aEndorNo); 		dbManager.setString(2, aPlaneNo); 
		dbManager.executePreparedUpdate();
		logger.info("DBFpoPlaneBase.delete() success!");
	}

	public void update(FpoPlaneDto fpoPlaneDto) throws Exception 
	{
		// EndorNo and PlaneNo appear only in the Where clause, so this method can never change
		// them; it rewrites every other column of the row they identify.
		String statement =  " Update FpoPlane Set NoticeNo = ?, PolicyNo = ?, SerialNo = ?, PlaneType = ?, MakeYear = ?, SeatCount = ?, FlyRange = ?, RiskCode = ?, PassengerFlux = ?, GoodsFlux = ?, MaxPlaneValue = ?, AverageValue = ?, TowerH = ?, TowerW = ?, TowerL = ?, PlaneUsage = ?, PeriodFlag = ?, LeaseMode = ?, StartDate = ?, EndDate = ?, Remarks = ?, RecoverFlag = ?, ValidFlag = ?, Flag = ? Where  EndorNo = ? And  PlaneNo = ?" ;
		if(logger.isDebugEnabled())
		{
			String debugStatement = "Update FpoPlane Set "+
				 " EndorNo = '" + fpoPlaneDto.getEndorNo() +"',"+
				 " NoticeNo = '" + fpoPlaneDto.getNoticeNo() +"',"+
				 " PolicyNo = '" + fpoPlaneDto.getPolicyNo() +"',"+
				 " SerialNo = '" + fpoPlaneDto.getSerialNo() +"',"+
				 " PlaneNo = '" + fpoPlaneDto.getPlaneNo() +"',"+
				 " PlaneType = '" + fpoPlaneDto.getPlaneType() +"',"+
				 " MakeYear = '" + fpoPlaneDto.getMakeYear() +"',"+
				 " SeatCount = '" + fpoPlaneDto.getSeatCount() +"',"+
				 " FlyRange = '" + fpoPlaneDto.getFlyRange() +"',"+
				 " RiskCode = '" + fpoPlaneDto.getRiskCode() +"',"+
				 " PassengerFlux = '" + fpoPlaneDto.getPassengerFlux() +"',"+
				 " GoodsFlux = '" + fpoPlaneDto.getGoodsFlux() +"',"+
				 " MaxPlaneValue = '" + fpoPlaneDto.getMaxPlaneValue() +"',"+
				 " AverageValue = '" + fpoPlaneDto.getAverageValue() +"',"+
				 " TowerH = '" + fpoPlaneDto.getTowerH() +"',"+
				 " TowerW = '" + fpoPlaneDto.getTowerW() +"',"+
				 " TowerL = '" + fpoPlaneDto.getTowerL() +"',"+
				 " PlaneUsage = '" + fpoPlaneDto.getPlaneUsage() +"',"+
				 " PeriodFlag = '" + fpoPlaneDto.getPeriodFlag() +"',"+
				 " LeaseMode = '" + fpoPlaneDto.getLeaseMode() +"',"+
				 " StartDate = '" + fpoPlaneDto.getStartDate() +"',"+
				 " EndDate = '" + fpoPlaneDto.getEndDate() +"',"+
				 " Remarks = '" + fpoPlaneDto.getRemarks() +"',"+
				 " RecoverFlag = '" + fpoPlaneDto.getRecoverFlag() +"',"+
				 " ValidFlag = '" + fpoPlaneDto.getValidFlag() +"',"+
				 " Flag = '" + fpoPlaneDto.getFlag() +"'"
				 +" Where " 
				 +" EndorNo = '"+fpoPlaneDto.getEndorNo()+"'" +" And "
				 +" PlaneNo = '"+fpoPlaneDto.getPlaneNo()+"'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
 		// Positions differ from insert because the key columns come last: NoticeNo is 1 here, and
 		// EndorNo and PlaneNo fill 25 and 26 to match the Where clause.
 		dbManager.setString(1, fpoPlaneDto.getNoticeNo());		dbManager.setString(2, fpoPlaneDto.getPolicyNo());		dbManager.setDouble(3, fpoPlaneDto.getSerialNo());		dbManager.setString(4, fpoPlaneDto.getPlaneType());		dbManager.setString(5, fpoPlaneDto.getMakeYear());		dbManager.setDouble(6, fpoPlaneDto.getSeatCount());		dbManager.setString(7, fpoPlaneDto.getFlyRange());		dbManager.setString(8, fpoPlaneDto.getRiskCode());		dbManager.setString(9, fpoPlaneDto.getPassengerFlux());		dbManager.setString(10, fpoPlaneDto.getGoodsFlux());		dbManager.setDouble(11, fpoPlaneDto.getMaxPlaneValue());		dbManager.setDouble(12, fpoPlaneDto.getAverageValue());		dbManager.setDouble(13, fpoPlaneDto.getTowerH());		dbManager.setDouble(14, fpoPlaneDto.getTowerW());		dbManager.setDouble(15, fpoPlaneDto.getTowerL());		dbManager.setString(16, fpoPlaneDto.getPlaneUsage());		dbManager.setString(17, fpoPlaneDto.getPeriodFlag());		dbManager.setString(18, fpoPlaneDto.getLeaseMode());		dbManager.setDateTime(19, fpoPlaneDto.getStartDate());		dbManager.setDateTime(20, fpoPlaneDto.getEndDate());		dbManager.setString(21, fpoPlaneDto.getRemarks());		dbManager.setString(22, fpoPlaneDto.getRecoverFlag());		dbManager.setString(23, fpoPlaneDto.getValidFlag());		dbManager.setString(24, fpoPlaneDto.getFlag()); 		dbManager.setString(25, fpoPlaneDto.getEndorNo()); 		dbManager.setString(26, fpoPlaneDto.getPlaneNo()); 		
		dbManager.executePreparedUpdate();
		logger.info("DBFpoPlaneBase.update() success!");
	}
	
	/**
	 * Returns null when no row matches both values, so callers must check for null before use.
	 */
	public FpoPlaneDto findByPrimaryKey(String aEndorNo,String aPlaneNo) throws Exception
	{
		String mainStatement = " Select EndorNo, NoticeNo, PolicyNo, SerialNo, PlaneNo, PlaneType, MakeYear, SeatCount, FlyRange, RiskCode, PassengerFlux, GoodsFlux, MaxPlaneValue, AverageValue, TowerH, TowerW, TowerL, PlaneUsage, PeriodFlag, LeaseMode, StartDate, EndDate, Remarks, RecoverFlag, ValidFlag, Flag From FpoPlane" ;
		String statement = mainStatement + " Where " + " EndorNo = ?" + " And " + " PlaneNo = ?";
		FpoPlaneDto fpoPlaneDto = null;
		if(logger.isDebugEnabled())
		{
			String debugStatement = mainStatement + " Where " + " EndorNo = '" + aEndorNo  +"'"+" And " +" PlaneNo = '" + aPlaneNo  +"'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, aEndorNo);		dbManager.setString(2, aPlaneNo);		
		ResultSet rs = dbManager.executePreparedQuery();
 		// Only the first returned row is read; any further rows are ignored.
 		if(rs.next())
		{
		 	fpoPlaneDto = new FpoPlaneDto();

			// Column indexes follow the Select list above, for example 13 is MaxPlaneValue and 21
			// is StartDate. The same mapping is repeated in findByConditions, so the two must be
			// changed together.
			fpoPlaneDto.setEndorNo(dbManager.getString(rs, 1));			fpoPlaneDto.setNoticeNo(dbManager.getString(rs, 2));			fpoPlaneDto.setPolicyNo(dbManager.getString(rs, 3));			fpoPlaneDto.setSerialNo(dbManager.getDouble(rs, 4));			fpoPlaneDto.setPlaneNo(dbManager.getString(rs, 5));			fpoPlaneDto.setPlaneType(dbManager.getString(rs, 6));			fpoPlaneDto.setMakeYear(dbManager.getString(rs, 7));			fpoPlaneDto.setSeatCount(dbManager.getDouble(rs, 8));			fpoPlaneDto.setFlyRange(dbManager.getString(rs, 9));			fpoPlaneDto.setRiskCode(dbManager.getString(rs, 10));			fpoPlaneDto.setPassengerFlux(dbManager.getString(rs, 11));			fpoPlaneDto.setGoodsFlux(dbManager.getString(rs, 12));			fpoPlaneDto.setMaxPlaneValue(dbManager.getDouble(rs, 13));			fpoPlaneDto.setAverageValue(dbManager.getDouble(rs, 14));			fpoPlaneDto.setTowerH(dbManager.getDouble(rs, 15));			fpoPlaneDto.setTowerW(dbManager.getDouble(rs, 16));			fpoPlaneDto.setTowerL(dbManager.getDouble(rs, 17));			fpoPlaneDto.setPlaneUsage(dbManager.getString(rs, 18));			fpoPlaneDto.setPeriodFlag(dbManager.getString(rs, 19));			fpoPlaneDto.setLeaseMode(dbManager.getString(rs, 20));			fpoPlaneDto.setStartDate(dbManager.getDateTime(rs, 13, 21));			fpoPlaneDto.setEndDate(dbManager.getDateTime(rs, 13, 22));			fpoPlaneDto.setRemarks(dbManager.getString(rs, 23));			fpoPlaneDto.setRecoverFlag(dbManager.getString(rs, 24));			fpoPlaneDto.setValidFlag(dbManager.getString(rs, 25));			fpoPlaneDto.setFlag(dbManager.getString(rs, 26));		}
 		rs.close();		
		logger.info("DBFpoPlaneBase.findByPrimaryKey() success!");
		return fpoPlaneDto;	
	}

	/**
	 * start acts as a 1-based page number and nCount as the page size, and start 0 returns every
	 * row. For start 3 and nCount 10, locate is given offset 20 and the loop then keeps at most 10
	 * rows.
	 */
	public Collection findByConditions(String conditions,int start,int nCount) throws Exception
	{
		String statement = "Select EndorNo, NoticeNo, PolicyNo, SerialNo, PlaneNo, PlaneType, MakeYear, SeatCount, FlyRange, RiskCode, PassengerFlux, GoodsFlux, MaxPlaneValue, AverageValue, TowerH, TowerW, TowerL, PlaneUsage, PeriodFlag, LeaseMode, StartDate, EndDate, Remarks, RecoverFlag, ValidFlag, Flag From FpoPlane Where "+conditions;
		// Logged on every call, without the isDebugEnabled guard the keyed methods use.
		logger.debug(statement);
		
		Collection fpoPlaneDtoSet = new ArrayList();
		FpoPlaneDto fpoPlaneDto = null;
		
		ResultSet rs = dbManager.executeQuery(statement);
		int nRow =0;
		// Pages 0 and 1 read from the beginning; only later pages need an offset, computed as
		// nCount*(start-1).
		if(start>1)
		{
			dbManager.locate(rs,nCount*(start-1));
		}
		
		while(rs.next())
		{ 
			nRow++;
			// nRow counts rows read after the offset. When nRow passes nCount the loop breaks
			// before the extra row is mapped, which keeps a page at exactly nCount rows. With
			// start 0 this check never fires.
			if(start>0&&nRow>nCount)
			{
				break;
			}  
 		 	fpoPlaneDto = new FpoPlaneDto();

			fpoPlaneDto.setEndorNo(dbManager.getString(rs, 1));			fpoPlaneDto.setNoticeNo(dbManager.getString(rs, 2));			fpoPlaneDto.setPolicyNo(dbManager.getString(rs, 3));			fpoPlaneDto.setSerialNo(dbManager.getDouble(rs, 4));			fpoPlaneDto.setPlaneNo(dbManager.getString(rs, 5));			fpoPlaneDto.setPlaneType(dbManager.getString(rs, 6));			fpoPlaneDto.setMakeYear(dbManager.getString(rs, 7));			fpoPlaneDto.setSeatCount(dbManager.getDouble(rs, 8));			fpoPlaneDto.setFlyRange(dbManager.getString(rs, 9));			fpoPlaneDto.setRiskCode(dbManager.getString(rs, 10));			fpoPlaneDto.setPassengerFlux(dbManager.getString(rs, 11));			fpoPlaneDto.setGoodsFlux(dbManager.getString(rs, 12));			fpoPlaneDto.setMaxPlaneValue(dbManager.getDouble(rs, 13));			fpoPlaneDto.setAverageValue(dbManager.getDouble(rs, 14));			fpoPlaneDto.setTowerH(dbManager.getDouble(rs, 15));			fpoPlaneDto.setTowerW(dbManager.getDouble(rs, 16));			fpoPlaneDto.setTowerL(dbManager.getDouble(rs, 17));			fpoPlaneDto.setPlaneUsage(dbManager.getString(rs, 18));			fpoPlaneDto.setPeriodFlag(dbManager.getString(rs, 19));			fpoPlaneDto.setLeaseMode(dbManager.getString(rs, 20));			fpoPlaneDto.setStartDate(dbManager.getDateTime(rs, 13, 21));			fpoPlaneDto.setEndDate(dbManager.getDateTime(rs, 13, 22));			fpoPlaneDto.setRemarks(dbManager.getString(rs, 23));			fpoPlaneDto.setRecoverFlag(dbManager.getString(rs, 24));			fpoPlaneDto.setValidFlag(dbManager.getString(rs, 25));			fpoPlaneDto.setFlag(dbManager.getString(rs, 26));
			fpoPlaneDtoSet.add(fpoPlaneDto); 		
		}
		rs.close(); 
		logger.info("DBFpoPlaneBase.findByConditions() success!");
		return fpoPlaneDtoSet;
	}

	/**
	 * Passing 0 for both start and nCount skips the offset and the row cap, so every matching row
	 * is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception
	{
		return findByConditions(conditions, 0, 0);
	}
	
	/**
	 *  根据条件删除数据对象
	 *  @param conditions 删除的条件
	 * 	@return int 删除的数据的个数
	 */
	public int deleteByConditions(String conditions) throws Exception
	{
		int res = 0;
		// conditions must not be empty, or the SQL ends with a bare Where.
		String sqlStr = "Delete From FpoPlane Where "+conditions;
		logger.debug(sqlStr);
		
		// The value returned by executeUpdate is passed straight back to the caller.
		res = dbManager.executeUpdate(sqlStr);
		logger.info("DBFpoPlaneBase.deleteByConditions() success!");
		return res;
	}
	
	/**
	 * 根据查询条件查询存放在DO对象中的数据的个数
	 * @param conditions String
	 * @return int
	 */
	public int getCount(String conditions) throws Exception
	{
		// The -1 start value is always overwritten, because count(*) yields a row even when
		// nothing matches.
		int res = -1;
		String sqlStr = "Select count(*) from FpoPlane Where "+conditions;
		logger.debug(sqlStr);
		ResultSet rs = dbManager.executeQuery(sqlStr);
		// The boolean from next() is not checked; the count row is assumed to be present.
		rs.next();
		res = dbManager.getInt(rs,1);
		rs.close();
		logger.info("DBFpoPlaneBase.getCount() success!");
		return res;
	}
}
