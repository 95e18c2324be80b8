/*
 * Reads account records from fzacc and their items from fzitem on the REINS_JNDI datasource. Most
 * methods open a DBManager, delegate to BLFzAccAction and close the connection in finally.
 * getFzItemRiskAndBusiType1 and getCashTotalPaid instead run their own SQL directly on the
 * connection. No state is kept between calls, and each method owns the connection it opens.
 * Exceptions pass through unchanged, and the connection is still closed when they do.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 负责 财务明细账户 想关FACADE
 * 
 *
 */
public class BLFzAccFacade {
	/**
	 * Returns a collection rather than a single DTO for the key; the action takes the key first
	 * and the connection second, the reverse of findByConditions.
	 */
	public Collection findByPrimaryKey(String fzAccRepolicyNo) 
	throws  SQLException, Exception  {
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			collection = blFzAccAction.findByPrimaryKey(fzAccRepolicyNo, dbManager);
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
	
		return collection;
	}
	
	
	/**
	 * 通过条件查找账单明细信息
	 * 
	 * @param conditions 查询条件 
	 * @return Collection 账单信息
     * @throws Exception 
     * @throws SQLException 
	 */
	public Collection findByConditions(String conditions) 
	throws  SQLException, Exception  {
	
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// The condition string is passed to the action as is, with the connection as the first
			// argument.
			collection = blFzAccAction.findByConditions(dbManager, conditions);
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
	
		return collection;
	}
	
	/**
	 * 通过条件查找账单明细信息
	 * 
	 * @param conditions 查询条件 
	 * @return Collection 账单信息
     * @throws Exception 
     * @throws SQLException 
	 */
	public Collection findComCodeByConditions(String conditions) 
	throws  SQLException, Exception  {
	
		DBManager dbManager = new DBManager();
		Collection comcodeList = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// Same delegation pattern as findByConditions, but it calls the action's
			// findComCodeByConditions.
			comcodeList = blFzAccAction.findComCodeByConditions(dbManager, conditions);
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
	
		return comcodeList;
	}
	
	/**
	 * 通过条件查找账单明细信息
	 * 
	 * @param conditions 查询条件 
	 * @return PageRecord 账单信息
     * @throws Exception 
     * @throws SQLException 
	 */
	public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) 
	throws  SQLException, Exception  {
	
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// The return sits inside the try, so finally closes the connection before the
			// PageRecord reaches the caller; the page must be fully built by then.
			return blFzAccAction.findByConditions(dbManager, conditions, pageNo, rowsPerPage);
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
	}

	/**
	 * 通过条件查找下一账期查找账单明细信息
	 * 
	 * @param accType 账单类型
	 * @param comCode 机构代码
	 * @return Collection 账单信息
     * @throws Exception 
     * @throws SQLException 
	 */
	public Collection getTtyMaxPeriod(String accType, String comCode) 
	throws  SQLException, Exception  {
	
		DBManager dbManager = new DBManager();
		Collection comcodeList = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// accType and comCode go first and the connection goes last, matching the action's
			// parameter order.
			comcodeList = blFzAccAction.getTtyMaxPeriod(accType, comCode, dbManager);
		} catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
	
		return comcodeList;
	}
	
	public FzAccDto findByAccNo(String AccNo) throws Exception{
		DBManager dbManager=new DBManager();
		// This fresh FzAccDto is never returned: on success the action's result overwrites it, and
		// on failure the exception propagates.
		FzAccDto fzAccDto = new FzAccDto();
         try {			
      	     dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));			     
      	 	 fzAccDto=new BLFzAccAction()
      		.findByAccNo(dbManager,AccNo);
          } catch (Exception e) {
        	 throw e;	
		} finally {
			 dbManager.close();
		}
         return fzAccDto;
	}
	
	/**
	 * 通过条件查找合同信息
	 * 
	 * @param treatyCode,period
	 * @return String 
     * @throws Exception 
	 */
	public String checkFHXAccount(String treatyCode, String period) 
	throws Exception  {
		DBManager dbManager = new DBManager();
		// The caller never sees this "0": success overwrites it with the action's string, and
		// failure throws.
		String strReturn = "0";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));	
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			strReturn = blFzAccAction.checkFHXAccount(dbManager,treatyCode,period);	
		} catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
		return strReturn;
	}
	
	/**
	 * 带出分项目账单列表
	 */
	public Collection getFHXAccount(String treatyCode, String accType)
			throws Exception {
		DBManager dbManager = new DBManager();
		Collection fzAccDtoList = new ArrayList();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// The action's collection replaces the empty list, so the caller gets exactly what the
			// action returns.
			fzAccDtoList = blFzAccAction.getFHXAccount(dbManager, treatyCode,
					accType );
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return fzAccDtoList;
	}
	
    /**
     * 根据accno查找所有riskCode
     * @param accNo
     * @return 险种与业务类型列表
     * @throws Exception
     */
    public Collection getFzItemRiskAndBusiType1(String accNo) throws Exception {
	     DBManager dbManager = new DBManager();
         // Stays empty when no fzitem rows match the account number.
         Collection fzItemDtoList = new ArrayList();
         try {
        	 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));   
        	 // 转义单引号，防止账单号拼入SQL时被注入
        	 String safeAccNo = accNo == null ? null : accNo.replace("'", "''");
        	 // A null accNo is concatenated as the text null, so the query then matches the
        	 // literal value 'null'; an accNo of A'1 becomes A''1, which keeps the quote inside
        	 // the SQL literal.
        	 String strSql = " select distinct m.riskcode,m.businesstype1 from fzitem m where m.accno='"+ safeAccNo +"'" ;
          	 ResultSet rs = dbManager.executeQuery(strSql);
          	 FzItemDto itemDto = null;
          	 // Builds one FzItemDto per distinct pair of riskcode and businesstype1, setting only
          	 // those two fields.
          	 while(rs.next()){
                itemDto = new FzItemDto();
                // Column indexes 1 and 2 follow the order of the select list: riskcode first, then
                // businesstype1.
                itemDto.setRiskCode(dbManager.getString(rs,1));
                itemDto.setBusinessType1(dbManager.getString(rs,2));
                fzItemDtoList.add(itemDto);
              }
       } catch (Exception e) {
          throw e;
       } finally {
          dbManager.close();
       }
       return fzItemDtoList;
    }

	/**
	 * conditions is appended after where as raw SQL, so it must be a complete predicate on fzacc
	 * aliased m, such as m.accno = 'X'.
	 */
	public double getCashTotalPaid(String conditions) throws Exception{
		DBManager dbManager=new DBManager();
		double sumTotalPaid = 0;
        ResultSet rs;
		try {			
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// DECODE counts rows with acckind 'M' as a negative balance and all other rows as
			// positive; for example, balances of 100 (M) and 300 (other) sum to 200.
			String strSql = " select sum(decode(acckind,'M' , -balance,balance)) from fzacc m where " + conditions ;
			rs = dbManager.executeQuery(strSql);
		 	// SUM without GROUP BY always returns exactly one row, so this first next() lands on
		 	// it.
		 	rs.next();
		 	sumTotalPaid = dbManager.getDouble(rs,1);
		 	rs.close();
		} catch (Exception e) {
		   throw e;	
		} finally {
		    dbManager.close();
		 }
		 return sumTotalPaid;
	}
	
	//获得XItem集合信息
	public ArrayList findXItemInfoByConditions(String conditions) throws Exception{
		ArrayList collection = new ArrayList();
		DBManager dbManager = new DBManager();
		BLFzAccAction blfzAccAction = new BLFzAccAction();
		try {
			 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			 // The action's ArrayList replaces the empty one, so the caller receives exactly what
			 // the action returns.
			 collection = blfzAccAction.findXItemInfoByConditions(dbManager,conditions);
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return collection;
	}
}
