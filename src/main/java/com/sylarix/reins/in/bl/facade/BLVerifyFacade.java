/*
 * Runs the reinsurance verification (分保核销) operations, each on its own DBManager connection from
 * the REINS_JNDI data source, closed in a finally block. Paged queries and counts go through
 * BLPrpReinsVerifyAction, while loading, saving, deleting and the unpaged query go through
 * BLVerifyAction. delete and save run their action call in a single transaction that is rolled
 * back and rethrown on failure. No number pool is used here: save keeps whatever certificate
 * number the DTO already carries.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.in.bl.action.custom.BLVerifyAction;
import com.sylarix.reins.in.bl.action.domain.BLPrpReinsVerifyAction;
import com.sylarix.reins.in.dto.custom.VerifyDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

/**
 * 分保业务--分保核销
 */
public class BLVerifyFacade {
   /**
    * 根据条件查询分保核销信息
    * @param conditions 条件
    * @param pageNo 页码
    * @param rowsPerPage 每页多少条
    * @return 分保核销信息
    * @throws SQLException
    * @throws Exception
    */
	public PageRecord findByConditions(String conditions,int pageNo, int rowsPerPage) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The caller's condition string and paging values are passed through unchanged, and
			// the result is built before the connection closes.
			return new BLPrpReinsVerifyAction().findByConditions(dbManager,conditions,pageNo, rowsPerPage);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	
	/**
	 * 根据主键查询分保核销信息
	 * @param certiNo 核销证号
	 * @return 分保核销信息
	 * @throws SQLException
	 * @throws Exception
	 */
	public VerifyDto findByPK(String certiNo) throws SQLException,Exception {
		DBManager dbManager = new DBManager();		
		VerifyDto verifyDto =null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));				
			// The null initializer is only a placeholder; any exception is rethrown, so a null
			// return can come only from the action itself.
			verifyDto = new BLVerifyAction().findByPK(certiNo, dbManager);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}		
		return verifyDto;		
	}


	/**
	 *获得行数
	 * @param conditions 条件
	 * @return 行数
	 * @throws SQLException
	 * @throws Exception
	 */
	public int getRowsCount(String conditions) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// Counts the rows matching the raw condition string, with no paging.
			rowsCount = new BLPrpReinsVerifyAction().getCount(
			dbManager, conditions);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return rowsCount;
	}
	
	
	/**
	 * 根据主键删除
	 * @param certiNo 核销证号
	 * @throws Exception
	 */
	public void delete(String certiNo) throws Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//删除该核销信息
			new BLVerifyAction().delete(certiNo, dbManager);
			dbManager.commitTransaction();
				
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		
	}

	
	/**
	 * 保存
	 * @param verifyDto 分保核销信息
	 * @param certiType 核销证类型
	 * @return 核销证号
	 * @throws SQLException
	 * @throws Exception
	 */
	public String save(VerifyDto verifyDto,String certiType) throws SQLException, Exception {
		String riskCode="";		
		String comCode="";
		int year=0;
		String certiNo = "";
		DBManager dbManager = new DBManager();
		BLVerifyAction blVerifyAction = new BLVerifyAction();
		// The number is read before saving and returned unchanged, so any change the action makes
		// to the DTO's certiNo is not reflected in the return value.
		certiNo=verifyDto.getPrpReinsVerifyDto().getCertiNo();
		// The connection is opened outside the try, so a failure to open is thrown without
		// reaching close.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbManager.beginTransaction();
			blVerifyAction.save(verifyDto, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return certiNo;
	}
	
	/**根据条件查询分保核销信息
	 * @param conditions 条件
	 * @return Collection 分保核销信息
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws SQLException,
		Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// Unlike the paged overload, this returns every matching record, through
			// BLVerifyAction.
			return new BLVerifyAction().findByConditions(conditions, dbManager);
		} catch (SQLException sqle) {			
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	}
}
