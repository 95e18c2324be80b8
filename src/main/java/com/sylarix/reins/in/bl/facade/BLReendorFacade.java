/*
 * Runs the reinsurance endorsement (批改) operations. Each one opens its own DBManager connection
 * from the REINS_JNDI configured data source and closes it in a finally block. The writes (save,
 * delete, approve) wrap their action calls in one transaction, and on any exception they roll back
 * and rethrow; the reads run without a transaction. save and delete also keep endorsement numbers
 * in the "fpireendor" sequence pool through BLBillAction. save draws a number when the record has
 * none and gives a drawn number back if saving fails, while delete gives back the deleted record's
 * number.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.custom.BLReendorAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * 批改
 */
public class BLReendorFacade {
	
	 /**
	  * 保存
	  * @param reendorDto 批改信息
	  * @param repolicyDto 再保投保信息
	  * @return 再保批单号
	  * @throws SQLException
	  * @throws Exception
	  */
	public String save(ReendorInDto reendorDto,RepolicyDto repolicyDto) throws SQLException, Exception {
		  DBManager dbManager = new DBManager();		
		  String reendorNo= "";
		  String sessionid="";
		  String  riskCode="";
		  int  year=0;
		  String comCode="";
		  BLBillAction blBillAction = new BLBillAction();
		  String tableName="fpireendor"; 
		  // Set to true only after getNo has produced a number, so the failure path releases only
		  // numbers this call drew, never one the caller supplied.
		  boolean newNo = false;
		try {
			BLReendorAction blReendorAction = new BLReendorAction();			
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			 blReendorAction.setFlag(reendorDto,repolicyDto);
			 // An empty number marks a new endorsement, and a number is taken from the pool keyed
			 // by risk code, company code and underwriting year. A null number would throw here,
			 // inside the try, so it still rolls back.
			 if (reendorDto.getFpiReendorDto().getReendorNo().length() == 0) { 
				 //取序列号
				 riskCode=reendorDto.getFpiReendorDto().getRiskCode();
				 // uwYear must be a numeric string. A value such as "2x" throws
				 // NumberFormatException, which goes to the rollback path with newNo still false,
				 // so nothing is released.
				 year=Integer.parseInt(reendorDto.getFpiReendorDto().getUwYear());
				 comCode =reendorDto.getFpiReendorDto().getComCode();
				 reendorNo=blBillAction.getNo(dbManager, tableName, riskCode, comCode, year, sessionid);
				 newNo = true;
				 System.out.println("reendorNoreendorNoreendorNo"+reendorNo);
				 // Writes the drawn number into the DTO so that the save below stores the record
				 // under it.
				 blReendorAction.updReendorNo(reendorNo,reendorDto);
			 }else{
				 reendorNo=reendorDto.getFpiReendorDto().getReendorNo();
			 }
	
			blReendorAction.save(reendorDto,dbManager); 
			// Runs for both drawn and caller-supplied numbers, after the save and inside the same
			// transaction, so it commits or rolls back together with the record.
			blBillAction.deleteNo(dbManager, tableName, reendorNo);
			dbManager.commitTransaction(); 
		} catch (Exception ex) {
			ex.printStackTrace();
			dbManager.rollbackTransaction();
			// The release runs after the rollback, so it is not undone by it; the original
			// exception is rethrown afterwards.
			if (newNo) {
				blBillAction.putNo(dbManager, tableName, reendorNo); //释放序列号
			}
			throw ex;
		} finally {
			dbManager.close();
		}
		// Returns either the newly drawn number or the caller-supplied one, and is reached only
		// when the commit succeeded.
		return (reendorNo);
	}

	/**
	 * 按条件分页查询再保险批改信息
	 * @param conditions 条件
	 * @param pageNo 页码
	 * @param rowsPerPage 每页多少条
	 * @return 再保险信息
	 * @throws SQLException
	 * @throws Exception
	 */
	public PageRecord findByConditions(String conditions,int pageNo, int rowsPerPage) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		try {

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The result is obtained before the finally block closes the connection; this read
			// opens no transaction.
			return new BLFpiReendorAction().findByConditions(dbManager,conditions,pageNo, rowsPerPage);
		} catch (SQLException sqle) {			
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}

	}
	
	/**
	 * 获取再保险批改投保信息
	 * @param reendorNo 再保险批改号
	 * @return 再保险批改投保信息
	 * @throws SQLException
	 * @throws Exception
	 */
	public ReendorInDto findByPrimaryKey(String reendorNo) throws SQLException, Exception {
		ReendorInDto reendorDto = new ReendorInDto();
		BLReendorAction blReendorAction = new BLReendorAction(); 
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The empty DTO created above is replaced by whatever the action returns.
			reendorDto=blReendorAction.findByPrimaryKey(reendorNo,dbManager);
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return reendorDto;
	}

	  /**
	   * 删除
	   * @param reendorNo 再保险批改号
	   * @throws SQLException
	   * @throws Exception
	   */
	  public void delete(String reendorNo) throws SQLException, Exception {
	    DBManager dbManager = new DBManager(); 
	    // The connection is opened and the transaction begun before the try, so a failure at
	    // either point propagates without a rollback or close.
	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
	    dbManager.beginTransaction();
	    try { 
	    	new BLReendorAction().delete(reendorNo, dbManager);
	    	//释放序列号
	    	new BLBillAction().putNo(dbManager, "fpireendor", reendorNo); 
	      dbManager.commitTransaction();
	    } catch (Exception ex) {
	      dbManager.rollbackTransaction();
	      throw ex;
	    } finally {
	      dbManager.close();
	    }
	  }
	  
	  
	  /**
	   * 核保
	   * @param reendorDto 再保险批改
	   * @param repolicyDto 再保险投保信息
	   * @param approveCode 审批人代码
	   * @throws SQLException
	   * @throws Exception
	   */
	  public void approve(ReendorInDto reendorDto,
			  RepolicyDto repolicyDto,String approveCode) throws SQLException, Exception {			  
	    BLReendorAction blReendorAction = new BLReendorAction(); 
	    DBManager dbManager = new DBManager();
	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));    	
	    try {	
	    	// A non-empty approveCode means approval and an empty one means rejection. A null code
	    	// would throw here, before the transaction begins.
	    	if(approveCode.length() != 0){           //核保通过	    		
	    		// These setters change the caller's DTO in place before the transaction starts, so
	    		// the caller sees the new flag even if approveSave fails.
	    		reendorDto.getFpiReendorDto().setUnderWriteFlag("1");   //核保标志
	    		reendorDto.getFpiReendorDto().setUnderWriteCode(approveCode);//核保人
	    		reendorDto.getFpiReendorDto().setUnderWriteEndDate(DateTime.current());//核保日期
	    	}else{
	    		reendorDto.getFpiReendorDto().setUnderWriteFlag("0");  //核保不通过
	    		// Rejection clears the approver code but leaves any existing underwriting end date
	    		// as it is.
	    		reendorDto.getFpiReendorDto().setUnderWriteCode(""); //核保人
	    	}
	    	dbManager.beginTransaction();
	    	//修改再保进账信息
	    	blReendorAction.approveSave(reendorDto,repolicyDto, dbManager);	
	    	dbManager.commitTransaction(); 
	    } catch (Exception e) {	    	
	    	dbManager.rollbackTransaction();
	       throw e;
	    } finally {
	      dbManager.close();
	    }
	  }
	  
	  /**
	   * 转分保批改号
	   * @param reendorNo 再保险批改号
	   * @throws UserException
	   * @throws SQLException
	   * @throws Exception
	   */
	  public void turnEndor(String reendorNo) throws UserException,SQLException, Exception {
	    DBManager dbManager = new DBManager(); 
	    try {
	      dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	      dbManager.beginTransaction();
	      dbManager.commitTransaction();
	    } catch(UserException usse) {
	      dbManager.rollbackTransaction();
	    	throw usse;
	    } catch(SQLException sqle) {
	      dbManager.rollbackTransaction();
	      throw sqle;
	    } catch (Exception e) {
	      dbManager.rollbackTransaction();
	      throw e; 
	    } finally {
	      dbManager.close();
	    }
	  }
	
}
