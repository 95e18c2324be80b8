/*
 * Runs the reinsurance claim-payment (分保赔款) operations, each on its own DBManager connection from
 * the REINS_JNDI data source, closed in a finally block. Writes run inside one transaction, which
 * is rolled back on any exception before the exception is rethrown. save and delete keep payment
 * numbers in the "flirepay" pool through BLBillAction, in step with the records. approve reloads
 * the record by number, sets its underwriting fields from approveCode and persists only the
 * FliRepayDto part.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.custom.BLRepayAction;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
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
 * 分保赔款
 */
public class BLRepayFacade{

	/**
	 * 获得未决金额
	 * @param fliRepayDto 分保赔款明细dto
	 * @return 未决金额
	 * @throws SQLException
	 * @throws Exception
	 */
	public double getOutStanding(FliRepayDto fliRepayDto)throws SQLException,Exception{
		double dblOutstanding = 0;
		BLRepayAction blRepayAction = new BLRepayAction();
		DBManager dbManager=new DBManager();
		// The connection is opened before the try, so a failure to open propagates without
		// reaching close.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			// The outstanding amount is computed entirely by the action; this method only supplies
			// the connection and closes it.
			dblOutstanding=blRepayAction.getOutStanding(fliRepayDto,dbManager);
		} catch (Exception e) {
			throw e;
        }finally{
        	dbManager.close();
        }
		return dblOutstanding;
	}

	
	/**
	 * 保存
	 * @param repayDto 分保赔款信息
	 * @return 赔案号
	 * @throws Exception
	 */
	public String save(RepayDto repayDto) throws Exception {
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		BLRepayAction blRepayAction = new BLRepayAction();
		BLBillAction blBillAction=new BLBillAction();
		String sessionid="";
		String tableName= "flirepay";//取序列号用表
		String riskCode="";
		String comCode="";
		String repayNo="";
		int year=0;
		// Marks that this call drew the number, so only such a number is released when saving
		// fails.
		boolean newNo=false;
		try{
			// An empty payment number means a new record. A number is then drawn by risk code,
			// company code and uwYear, where uwYear must parse as an int.
			if (repayDto.getFliRepayDto().getRepayNo().length() == 0) { 
				         //取序列号
				 riskCode=repayDto.getFliRepayDto().getRiskCode();
				 year=Integer.parseInt(repayDto.getFliRepayDto().getUwYear());
				 comCode =repayDto.getFliRepayDto().getComCode();
				 System.out.println("获取分赔案号");
				 // Drawn before beginTransaction, unlike BLReendorFacade.save, which draws inside
				 // its transaction. The failure path below gives the number back explicitly.
				 repayNo=blBillAction.getNo(dbManager, tableName, riskCode, comCode, year, sessionid);
				 newNo=true;
				 System.out.println("获取分赔案号"+repayNo); 
				 // updRepayNo returns the DTO that is then saved, and the local reference is
				 // replaced with it.
				 repayDto=blRepayAction.updRepayNo(repayNo,repayDto);
			}else{
				 repayNo=repayDto.getFliRepayDto().getRepayNo();
			 }
			dbManager.beginTransaction();
			blRepayAction.save(repayDto,dbManager);
			// deleteNo for this number runs in the same transaction as the save, so both commit or
			// both roll back, whether the number was drawn or supplied.
			blBillAction.deleteNo(dbManager, tableName, repayNo);
			dbManager.commitTransaction(); 
		}catch(Exception e){
			dbManager.rollbackTransaction();
			// The release runs after the rollback, so the release itself is not rolled back.
			if(newNo){
				blBillAction.putNo(dbManager, tableName, repayNo); //释放序列号
			}
			repayNo="";
			throw e;
		}finally{
			dbManager.close();
		}
		return repayNo ;
	}
	

	/**
	 * 条件获取信息
	 * @param conditions 条件
	 * @param pageNo 页码
	 * @param rowsPerPage 每页多少条
	 * @return 信息
	 * @throws SQLException
	 * @throws Exception
	 */
	public PageRecord findByConditions(String conditions,int pageNo, int rowsPerPage) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		try {

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// This read runs with no transaction, and the page is fetched before the finally block
			// closes the connection.
			return new BLFliRepayAction().findByConditions(dbManager,conditions,pageNo, rowsPerPage);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	
	/**
	 * 根据分赔款号码获取信息
	 * @param repayNo 分赔款号码
	 * @return 分赔款投保信息
	 * @throws SQLException
	 * @throws Exception
	 */
	public RepayDto findByPrimaryKey(String repayNo) throws SQLException, Exception {
		RepayDto repayDto = new RepayDto();
		BLRepayAction blRepayAction = new BLRepayAction(); 
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The empty RepayDto created above is replaced by the action's result.
			repayDto = blRepayAction.findByPrimaryKey(repayNo,dbManager);
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return repayDto;
	}

	  /**
	   * 删除
	   * @param repayNo 分赔款号码
	   * @throws SQLException
	   * @throws Exception
	   */
	  public void delete(String repayNo) throws SQLException, Exception {
	    DBManager dbManager = new DBManager(); 
	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
	    // Opening and beginning happen before the try, so failures there skip the rollback and
	    // close.
	    dbManager.beginTransaction();
	    try {	      
	    	new BLRepayAction().delete(repayNo,dbManager);
	    	//释放序列号
	    	new BLBillAction().putNo(dbManager, "flirepay", repayNo); 
	      dbManager.commitTransaction();
	    } catch (Exception ex) {
	      dbManager.rollbackTransaction();
	      throw ex;
	    } finally {
	      dbManager.close();
	    }
	  }
	  
	  
	  /**
	   * 核赔
	   * @param repayNo 分赔款号码
	   * @param approveCode 审批人代码
	   * @throws SQLException
	   * @throws Exception
	   * 
	   */
	  public void approve(String repayNo,String approveCode) throws SQLException, Exception {			  
	    BLRepayAction blRepayAction = new BLRepayAction(); 
	    UICodeAction uiCodeAction = new UICodeAction();
	    CodeNameDto codeNameDto=null;
	    Collection codeNameDtoList=null;
	    String userName="";	    
	    DBManager dbManager = new DBManager();
	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    try {
	    	// The record is reloaded from the database by number, so the stored state, not a
	    	// caller DTO, is what gets approved or rejected.
	    	RepayDto repayDto=blRepayAction.findByPrimaryKey(repayNo,dbManager);
	    	FliRepayDto fliRePayDto=repayDto.getFliRepayDto();		    			    
	        //将核保用户代码转化成用户名称
	        codeNameDtoList=uiCodeAction.codeQuery("UserCode",approveCode,"code","");
	        Iterator itcodename =  codeNameDtoList.iterator();
	        if (codeNameDtoList.size() != 0) {
	        	while (itcodename.hasNext()) {
	        		codeNameDto =  (CodeNameDto)itcodename.next();
	        		userName = codeNameDto.getCodeName();
	        	}	            
	        }	    	
	    	// Approval stamps flag "1", the approver code and the current time. Rejection sets
	    	// flag "0", clears the code and keeps any earlier end date.
	    	if(approveCode.length() != 0){           //核保通过  			    		
	    		fliRePayDto.setUnderWriteFlag("1");   //核保标志
    			fliRePayDto.setUnderWriteCode(approveCode);//核保人
    			DateTime d=new DateTime();
    			fliRePayDto.setUnderWriteEndDate(d.current());//核保日期	    
	    	}else{  
	    		//核保不通过          
	    		//"权限控制"&&条件3
	    		fliRePayDto.setUnderWriteFlag("0");  //核保不通过
	    		fliRePayDto.setUnderWriteCode(""); //核保人
	    	}
	    	
	    	// The transaction begins only after the lookups and field changes, so it covers only
	    	// approveSave's writes.
	    	dbManager.beginTransaction();  
	    	//修改再保进账信息
	    	blRepayAction.approveSave(fliRePayDto, dbManager);	
	    	dbManager.commitTransaction(); 
	    } catch (Exception e) {
	    	dbManager.rollbackTransaction();
	       throw e;
	    } finally {
	      dbManager.close();
	    }
	  }
	  
	  /**
	   * 转分赔款
	   * @param repayNo 分赔款号
	   * @throws UserException
	   * @throws SQLException
	   * @throws Exception
	   */
	  public void turnPay(String repayNo) throws UserException,SQLException, Exception {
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
