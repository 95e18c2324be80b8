/*
 * Runs the inward reinsurance policy (再保险投保) operations. Each opens its own DBManager connection
 * from the REINS_JNDI data source and closes it in a finally block. Writes run in a single
 * transaction that is rolled back on any exception. save draws a policy number from the
 * "fcirepolicy" pool when none is set and gives it back if saving fails, and delete gives the
 * deleted record's number back to that pool. approve reloads the policy and refuses a rejection
 * while endorsements or claim payments still refer to it.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

/**
 * 再保险投保
 */
public class BLRepolicyFacade {
	/**
	 * Saves a policy and returns its number, drawing a new one when the DTO's number is empty. The
	 * draw uses risk code, company code and uwYear, which must parse as an int, and happens before
	 * the transaction begins.
	 */
	public String save(RepolicyDto repolicyDto) throws Exception {
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
		BLBillAction blBillAction=new BLBillAction();
		String sessionid="";
		String tableName= "fcirepolicy";//取序列号用表
		String riskCode="";
		String comCode="";
		String repolicyNo="";
		int year=0;
		// True only after this call drew a number, so a caller-supplied number is never released
		// on failure.
		boolean isNewNo=false;
		try{
			if (repolicyDto.getFciRepolicyDto().getRepolicyNo().length() == 0) { 
				         //取序列号
				 riskCode=repolicyDto.getFciRepolicyDto().getRiskCode();
				 year=Integer.parseInt(repolicyDto.getFciRepolicyDto().getUwYear());
				 comCode =repolicyDto.getFciRepolicyDto().getComCode();
				 repolicyNo=blBillAction.getNo(dbManager, tableName, riskCode, comCode, year, sessionid);
				 isNewNo=true;
				 // The DTO returned by UpdRepolicyNo carries the drawn number and is the one that
				 // gets saved.
				 repolicyDto=blRepolicyAction.UpdRepolicyNo(repolicyNo,repolicyDto);
			}else{
				 repolicyNo=repolicyDto.getFciRepolicyDto().getRepolicyNo();
			 }
			dbManager.beginTransaction();
			blRepolicyAction.save(repolicyDto,dbManager);
			// deleteNo runs after the save in the same transaction, for drawn and supplied numbers
			// alike.
			blBillAction.deleteNo(dbManager, tableName, repolicyNo);
			dbManager.commitTransaction(); 
		}catch(Exception e){
			dbManager.rollbackTransaction();
			if(isNewNo){
				// Runs after the rollback so the release is not undone; the exception is then
				// rethrown.
				blBillAction.putNo(dbManager, tableName, repolicyNo); //释放序列号
			}
			repolicyNo="";
			throw e;
		}finally{
			dbManager.close();
		}
		return repolicyNo ;
	}

	

	/**
	 * 获取再保险投保信息
	 * @param repolicyNo 再保险投保号码
	 * @return 再保险投保信息
	 * @throws SQLException
	 * @throws Exception
	 */
	public RepolicyDto findByPrimaryKey(String repolicyNo) throws SQLException, Exception {
		RepolicyDto repolicyDto = new RepolicyDto();
		BLRepolicyAction blRepolicyAction = new BLRepolicyAction(); 
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The placeholder DTO above is replaced by the action's result, and the connection is
			// closed after the read.
			repolicyDto = blRepolicyAction.findByPrimaryKey(repolicyNo,dbManager);
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return repolicyDto;
	}

	  /**
	   * 删除
	   * @param repolicyNo 再保险投保号
	   * @throws SQLException
	   * @throws Exception
	   */
	  public void delete(String repolicyNo) throws SQLException, Exception {
	    DBManager dbManager = new DBManager(); 
	    // The connection and transaction are started before the try, so failures at that point
	    // bypass the rollback and close.
	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
	    dbManager.beginTransaction();
	    try { 
	    	new BLRepolicyAction().delete(repolicyNo, dbManager);
	    	//释放序列号
	    	new BLBillAction().putNo(dbManager, "fcirepolicy", repolicyNo); 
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
	   * @param repolicyNo 再保险投保号码
	   * @param approveCode 审批人代码
	   * @throws UserException
	   * @throws SQLException
	   * @throws Exception
	   */
	  public void approve(String repolicyNo,String approveCode) throws UserException,SQLException, Exception {	
		int recordCount=0;
		String conditions="";
	    BLRepolicyAction blRepolicyAction = new BLRepolicyAction(); 
	    BLFpiReendorAction blFpiReendorAction = new BLFpiReendorAction();
	    BLFliRepayAction blFliRePayAction = new BLFliRepayAction();
	    UICodeAction uiCodeAction = new UICodeAction();
	    CodeNameDto codeNameDto=null;
	    Collection codeNameDtoList=null;
	    String userName="";	    
	    DBManager dbManager = new DBManager();
	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    try {
	    	// The policy is reloaded by number, so approval acts on the stored record rather than
	    	// on caller-held data.
	    	RepolicyDto repolicyDto=blRepolicyAction.findByPrimaryKey(repolicyNo, dbManager);
	    	FciRepolicyDto fciRepolicyDto=repolicyDto.getFciRepolicyDto();	
	        //将核保用户代码转化成用户名称
	        codeNameDtoList=uiCodeAction.codeQuery("UserCode",approveCode,"code","");
	        Iterator itcodename =  codeNameDtoList.iterator();
	        if (codeNameDtoList.size() != 0) {
	        	while (itcodename.hasNext()) {
	        		codeNameDto =  (CodeNameDto)itcodename.next();
	        		userName =codeNameDto.getCodeName();
	        	}	            
	        }	    	
	    	// The approval path stamps flag "1", the approver code and the current time, with no
	    	// check for dependent records.
	    	if(approveCode.length() != 0){           //核保通过  			    		
	    		fciRepolicyDto.setUnderWriteFlag("1");   //核保标志
    			fciRepolicyDto.setUnderWriteCode(approveCode);//核保人
    			DateTime d=new DateTime();
    			fciRepolicyDto.setUnderWriteEndDate(d.current());//核保日期		    
	    	}else{  
	    		//核保不通过          
	    		//"权限控制"&&条件3
	    	  //如果核保不通过，则看是否有相关的批改
	    		conditions=" repolicyNo = '"+fciRepolicyDto.getRepolicyNo().replaceAll("'", "''")+"'";	    		  
	    		// Rejection is refused if any endorsement refers to the policy. The check runs
	    		// before the transaction, and the UserException goes through the same
	    		// rollback-and-rethrow path.
	    		recordCount =blFpiReendorAction.getCount(dbManager, conditions);
	    		if (recordCount > 0){	    		  
	    			throw new UserException(-98, -9033, getClass().getName());
	    		}
	    		  //如果核保不通过，则看是否有相关的分赔
	    		recordCount =blFliRePayAction.getCount(dbManager, conditions);
	    		if(recordCount > 0){	    					    		  	    		
	    			throw new UserException(-98, -9034, getClass().getName());
	    		} 
	    		// Reached only when both counts are zero. Rejection clears the approver code and
	    		// leaves the end date unchanged.
	    		fciRepolicyDto.setUnderWriteFlag("0");  //核保不通过
	    		fciRepolicyDto.setUnderWriteCode(""); //核保人
	    	}
	    	
	    	dbManager.beginTransaction();  
	    	//修改再保进账信息
	    	blRepolicyAction.approveSave(fciRepolicyDto, dbManager);	
	    	dbManager.commitTransaction(); 
	    } catch (Exception e) {
	    	dbManager.rollbackTransaction();
	       throw e;
	    } finally {
	      dbManager.close();
	    }
	  }	  
	  
	  /**
		 * 获取再保险投保信息
		 * @param conditions 条件
		 * @param pageNo 页码
		 * @param rowsPerPage 每页多少条
		 * @return 再保险投保信息
		 * @throws SQLException
		 * @throws Exception
		 */
		public PageRecord findByConditions(String conditions,int pageNo, int rowsPerPage) throws SQLException, Exception {
			DBManager dbManager = new DBManager();
			try {
				dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
				// A paged read with no transaction; the page is built before the finally block
				// closes the connection.
				return  new BLFciRepolicyAction().findByConditions(dbManager,conditions,pageNo, rowsPerPage);
			} catch (SQLException sqle) {
				throw sqle;
			} catch (Exception e) {
				throw e;
			} finally {
				dbManager.close();
			}
		}




		/**
		 * 转进账
		 * @param repolicyNo 再保险投保号
		 * @throws UserException
		 * @throws SQLException
		 * @throws Exception
		 */
		public void turnPolicy(String repolicyNo) throws UserException,SQLException, Exception {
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
