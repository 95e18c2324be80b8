/*
 * Maps FhCommRate rows, each holding a lower and an upper paid rate with a commission rate and a
 * flag under the key treatyNo plus serialNo, to FhCommRateDto objects and back. It works on a
 * DBManager handed in by the caller and leaves opening, committing and closing to that caller; the
 * keyed methods bind parameters, while the condition methods splice the caller's Where text into
 * the SQL.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhCommRateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description:分红业务佣金比例数据表:FhCommRate's DB Base Class</p>
 */
public class DBFhCommRateBase {
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhCommRateBase.class);
	public DBFhCommRateBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * The six placeholders are bound in column-list order, with setString, setInt and setDouble
	 * chosen to match each column's type.
	 */
	public void insert(FhCommRateDto fhCommRateDto) throws Exception {
		String statement = " Insert Into FhCommRate ( treatyNo, serialNo, lowPaidRate, upperPaidRate, commRate, flag)"
			+ " values(?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhCommRateDto.getTreatyNo());
		dbManager.setInt(2, fhCommRateDto.getSerialNo());
		dbManager.setDouble(3, fhCommRateDto.getLowPaidRate());
		dbManager.setDouble(4, fhCommRateDto.getUpperPaidRate());
		dbManager.setDouble(5, fhCommRateDto.getCommRate());
		dbManager.setString(6, fhCommRateDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	public void delete(String treatyNo, int serialNo) throws Exception {
		String statement = " Delete From FhCommRate Where treatyNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setInt(2, serialNo);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Only the three rates and the flag change; treatyNo and serialNo identify the row and are
	 * bound last, at indexes 5 and 6, so moving a row to another key needs a delete and an insert.
	 */
	public void update(FhCommRateDto fhCommRateDto) throws Exception {
		String statement = " Update FhCommRate Set lowPaidRate = ?, upperPaidRate = ?, commRate = ?, flag = ?"
			+ " Where treatyNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setDouble(1, fhCommRateDto.getLowPaidRate());
		dbManager.setDouble(2, fhCommRateDto.getUpperPaidRate());
		dbManager.setDouble(3, fhCommRateDto.getCommRate());
		dbManager.setString(4, fhCommRateDto.getFlag());
		dbManager.setString(5, fhCommRateDto.getTreatyNo());
		dbManager.setInt(6, fhCommRateDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Gives null when the key finds no row.
	 */
	public FhCommRateDto findByPrimaryKey(String treatyNo, int serialNo) throws Exception {
		String statement = " Select treatyNo, serialNo, lowPaidRate, upperPaidRate, commRate, flag From FhCommRate"
			+ " Where treatyNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setInt(2, serialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhCommRateDto fhCommRateDto = null;
		if (resultSet.next()) {
			fhCommRateDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhCommRateDto;
	}
	/**
	 * Same paging as in DBFeoItemBase: with pageNo 2 and rowsPerPage 5 the cursor moves by 5 and
	 * at most rows 6 to 10 are returned; a pageNo of 0 or less returns everything.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, serialNo, lowPaidRate, upperPaidRate, commRate, flag From FhCommRate" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			if (pageNo > 0 && count > rowsPerPage)
				break;
			collection.add(generateDto(resultSet));
		}
		resultSet.close();
		return collection;
	}
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * Returns how many rows the caller's predicate removed.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhCommRate Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhCommRate Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// count(*) with no grouping returns one row, so next() is not tested.
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Column positions 1 to 6 follow the Select lists above; reordering one means this must change
	 * with it.
	 */
	private FhCommRateDto generateDto(ResultSet resultSet) throws Exception {
		FhCommRateDto fhCommRateDto = new FhCommRateDto();
		fhCommRateDto.setTreatyNo(dbManager.getString(resultSet, 1));
		fhCommRateDto.setSerialNo(dbManager.getInt(resultSet, 2));
		fhCommRateDto.setLowPaidRate(dbManager.getDouble(resultSet, 3));
		fhCommRateDto.setUpperPaidRate(dbManager.getDouble(resultSet, 4));
		fhCommRateDto.setCommRate(dbManager.getDouble(resultSet, 5));
		fhCommRateDto.setFlag(dbManager.getString(resultSet, 6));
		return fhCommRateDto;
	}
}
