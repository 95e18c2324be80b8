/*
 * Exposes paged search, counting, lookup, save, delete and update for PrpDcodeDto records,
 * identified by the pair codeType and codeCode. Each method opens its own DBManager on the
 * sysconst.REINS_JNDI setting, calls a new BLPrpDcodeAction with it, and closes it in finally.
 * Read methods use no transaction; save, delete and update begin one, commit when the action
 * returns, and roll back before rethrowing any exception. isExist is layered on findByPrimaryKey
 * and so uses a session of its own.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * 类型描述：代码设置服务类
 * 功能描述：实现代码设置数据列表的分页查询，查询总数，主键查询，保存，删除，更新
 */
public class BLPrpDCodeFacade {
	/**
	 * 功能描述：实现代码设置数据：查询列表设置分页
	 * 参数说明：
	 * conditions 查询条件
	 * pageNo 第几页
	 * rowsPerPage 每页多少行
	 * 参数返回： PageRecord
	 * 返回说明：返回页面数据 
	 * @param conditions
	 * @param pageNo
	 * @param rowsPerPage
	 * @return
	 * @throws Exception 
	 */
	public PageRecord findByConditions(String conditions,int pageNo,int rowsPerPage) throws Exception{
		PageRecord pageRecord = null;
		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI")); 
		try{
			// The action builds the PageRecord from conditions, pageNo and rowsPerPage; this
			// method adds only opening and closing the session.
			pageRecord = (new BLPrpDcodeAction()).findByConditions(dBManager,conditions,pageNo,rowsPerPage);
		}catch(Exception ex){
			throw ex;
		}finally{
            // Runs whether the action returned or threw, so the connection is released in both
            // cases.
            dBManager.close();
		}
		
        return pageRecord;	      
 	}
	/**
	 * 功能描述：实现代码设置数据：查询总条数
	 * 参数说明：
	 * conditions 查询条件
	 * 参数返回： int
	 * 返回说明：返回查询总条数 
	 * @param conditions
	 * @return int
	 * @throws Exception 
	 */
	public int getRowsCount(String conditions) throws Exception{
		int rows=0;
		DBManager dBManager = new DBManager();
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try{
           // The count uses the same conditions string format as findByConditions, so a caller can
           // pair the two to work out how many pages exist.
           rows =  (new BLPrpDcodeAction()).getCount(dBManager, conditions);
        }catch(Exception e){
        	throw e;
        }finally{
           dBManager.close();
        }
        return rows;
	}
	/**
	 * 功能描述：实现代码设置数据：根据 CODETYPE， CODECODE 查询代码设置数据
	 * 参数说明：
	 * codeType 代码类型
	 * codeCode 代码
	 * 参数返回： PrpdCodeDto
	 * 返回说明：返回主键查询数据结果 
	 * @param codeType
	 * @param codeCode
	 * @return
	 */
	public PrpDcodeDto findByPrimaryKey(String codeType,String codeCode) throws java.sql.SQLException, Exception {
		PrpDcodeDto prpdCodeDto=null;
		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI")); 
		try{
			// Looks up by codeType and codeCode; isExist depends on a null result here meaning no
			// record has that pair.
			prpdCodeDto = (new BLPrpDcodeAction()).findByPrimaryKey(dBManager,codeType,codeCode);
		}catch(Exception ex){
			throw ex;
		}finally{
            dBManager.close();
		}
        return prpdCodeDto;	
	  }
	
	/**
	 * 功能描述：实现代码设置数据：如果存在相同 CODETYPE， CODECODE 数据，进行删除，
	 * 		   然后将数据插入数据库，如果不存在，直接插入数据库
	 * 参数说明：
	 * prpdCodeDto 
	 * 参数返回： void
	 * @param prpdCodeDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public void save(PrpDcodeDto prpdCodeDto) throws java.sql.SQLException,Exception {
		DBManager dBManager = new DBManager(); 
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		try{
			// Removing any record with the DTO's codeType and codeCode before inserting lets save
			// replace an existing entry; since both run in one transaction, a failed insert also
			// restores the deleted record.
			dBManager.beginTransaction();
			(new BLPrpDcodeAction()).delete(dBManager,prpdCodeDto.getCodeType(),prpdCodeDto.getCodeCode());
			(new BLPrpDcodeAction()).insert(dBManager,prpdCodeDto);
			dBManager.commitTransaction();
		}catch(java.sql.SQLException sqle){
			// Either catch branch rolls back first, then rethrows the exception unchanged.
			dBManager.rollbackTransaction();
			throw sqle;
		}catch(Exception e){
			dBManager.rollbackTransaction();
			throw e;
		}finally{
			dBManager.close();
        }
    	}


	/**
	 * 功能描述：实现代码设置数据：根据 CODETYPE， CODECODE 删除数据
	 * 参数说明：
	 * codeType 代码类型
	 * codeCode 代码
	 * 参数返回： void
	 * @throws SQLException
	 * @throws Exception
	 */
	public void delete(String codeType,String codeCode) throws SQLException,Exception{
		DBManager dBManager = new DBManager();
		dBManager.open(AppConfig.get("sysconst.REINS_JNDI"));  
		dBManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
				(new BLPrpDcodeAction()).delete(dBManager,codeType,codeCode);
				// Committed only when the delete returns normally; otherwise the catch below rolls
				// back.
				dBManager.commitTransaction();
		}catch(Exception ex){
			dBManager.rollbackTransaction();
				throw ex;
		}finally{
			dBManager.close();
		}
	}
	/**
	 * 功能描述：实现代码设置数据：判断数据库中是否存在相同 CODETYPE， CODECODE 数据
	 * 参数说明：
	 * codeType 代码类型
	 * codeCode 代码
	 * 参数返回： boolean
	 * 返回说明：返回boolean值 
	 * @param codeType
	 * @param codeCode
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public boolean isExist(String codeType,String codeCode) throws java.sql.SQLException, Exception{
		boolean ifExist=false;
	       // findByPrimaryKey opens a separate session, so the answer reflects the table only at
	       // the moment of the call.
	       if(findByPrimaryKey(codeType,codeCode)==null)
	    	   ifExist=false;
	       else
	           ifExist=true;
       return ifExist;
	}
	/**
	 * 功能描述：实现代码设置数据：修改数据库代码数据
	 * 参数说明：
	 * prpdCodeDto 需要修改的数据对象
	 * 参数返回： void
	 * @param prpdCodeDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public void update(PrpDcodeDto prpdCodeDto) throws java.sql.SQLException, Exception{
		DBManager dBManager = new DBManager();
        dBManager.open(AppConfig.get("sysconst.REINS_JNDI")); 
		// One update runs in this transaction; an SQLException and any other exception are handled
		// the same way below.
		dBManager.beginTransaction();
        try{
          (new BLPrpDcodeAction()).update(dBManager,prpdCodeDto);
          dBManager.commitTransaction();
        }catch(java.sql.SQLException sqle){
           dBManager.rollbackTransaction();
	throw sqle;
        }catch(Exception se){
           dBManager.rollbackTransaction();
           throw se;
        }finally{
 	  dBManager.close();
        }
	}
}
