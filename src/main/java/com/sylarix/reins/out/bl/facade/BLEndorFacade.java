/*
 * Loads, deletes, rebuilds and creates endorsements through BLEndorAction, each call on its own
 * DBManager for the configured REINS JNDI name, closed in finally. find rebuilds a policy's state
 * by applying the matching endorsements to the policy loaded by number, using backWard and
 * dataSettle. delete and genEndor write inside one transaction and roll back and rethrow on any
 * exception. In findByPrimaryKey, find and genEndor, open is called before the try block, so an
 * exception from open leaves that block before close runs.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLEndorAction;
import com.sylarix.reins.out.bl.action.custom.BLPolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoEndorAction;
import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class BLEndorFacade
{
	public EndorDto findByPrimaryKey(String endorNo) throws SQLException,Exception
	{
		EndorDto endorDto = null;
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try
		{
			endorDto = new BLEndorAction().findByPrimaryKey (endorNo,dbManager);
		}
	   catch(Exception ex)
	   {
		   throw ex;
	   }
	   finally
	   {
		   dbManager.close();
	   }
	   return endorDto;
	}
	
	 /**
	  * checkDel runs before the transaction begins. If it throws, no delete is attempted and the
	  * exception is rethrown after rollbackTransaction and close.
	  */
	 public void delete(String endorNo)throws UserException,SQLException,Exception
	 {
		 DBManager dbManager = new DBManager();
		 try{
			 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			 new BLEndorAction().checkDel(endorNo,dbManager);
			 dbManager.beginTransaction();
			 new BLEndorAction().delete(endorNo,dbManager);  
			 dbManager.commitTransaction();
		 }  
		 catch(Exception e)
		 {
			 dbManager.rollbackTransaction();
			 throw e;
		 }
		 finally
		 {
			 dbManager.close();
		 }
	 }
	 
	 /**
	  * Returns a map holding "policyDto" and, for option "E" with a single match, also
	  * "orignalPolicyDto". With exactly one endorsement and an option other than "S" or "E", the
	  * map comes back empty.
	  */
	 public HashMap find(String conditions,String noticeNo,String option) throws SQLException,Exception
	 {
		 EndorDto endorDto = null;
		 PolicyDto policyDto = null;
		 PolicyDto orignalPolicyDto = new PolicyDto();
		 BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		 BLEndorAction blEndorAction = new BLEndorAction();
		 BLPolicyAction blPolicyAction = new BLPolicyAction();
		 Collection fpoEndorList = new ArrayList();
		 Collection fhRiskList = new ArrayList();
		 Collection bookList = new ArrayList();
		 ArrayList prpCrenewalCommissionList = new ArrayList();
		 ArrayList prpCrenewalCommissionList2 = new ArrayList();
		 HashMap result = new HashMap();
		 FpoEndorDto fpoEndorDto = null;
		 Iterator itfpoendor = null;
		 int i = 0;
		 DBManager dbManager = new DBManager();
		 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		 try
		 {
			 fpoEndorList = blFpoEndorAction.findByConditions(dbManager,conditions);
			 // noticeNo is used as the policy's primary key, and this loaded policy is the
			 // starting state for every path below.
			 policyDto = blPolicyAction.findByPrimaryKey(noticeNo,dbManager);
			 if(fpoEndorList.size()==1)
			 {
				 itfpoendor = fpoEndorList.iterator();
				 if(itfpoendor.hasNext())
				 {
					 fpoEndorDto = (FpoEndorDto)itfpoendor.next(); 
					 endorDto = blEndorAction.findByPrimaryKey(fpoEndorDto.getEndorNo(),dbManager);
					 if(option.equals("S"))
					 {
						 policyDto = blEndorAction.dataSettle(endorDto,policyDto);
						 result.put("policyDto",policyDto);
					}
					if(option.equals("E"))
					{
						policyDto = blEndorAction.dataSettle(endorDto, policyDto);
						result.put("policyDto",policyDto);
						System.out.println("premium-----------"+policyDto.getFcoPolicyDto().getPremium());
						Iterator itfcoitem =  policyDto.getFcoItemDtoList().iterator();
						while(itfcoitem.hasNext()){
							FcoItemDto fcoItemDto = (FcoItemDto)itfcoitem.next();
							System.out.println("测试批改前标的保费backWard qiam&&&&&&&&&"+fcoItemDto.getPremium());
						}
						
						// backWard is applied to the already settled policy to get the policy
						// before this endorsement. The println calls around it only write premiums
						// to standard output and do not change the result.
						orignalPolicyDto = blEndorAction.backWard(endorDto, policyDto);
						System.out.println("55555555"+orignalPolicyDto.getFcoPolicyDto().getPremium());
						itfcoitem =  orignalPolicyDto.getFcoItemDtoList().iterator();
						while(itfcoitem.hasNext()){
							FcoItemDto fcoItemDto = (FcoItemDto)itfcoitem.next();
							System.out.println("测试批改后标的保费backWardhou&&&&&&&&"+fcoItemDto.getPremium());
						}
						
						System.out.println("6666666666666666666"+policyDto.getFcoPolicyDto().getPremium());
						result.put("orignalPolicyDto",orignalPolicyDto);
					 }
					 return result;
				 }
			 }	
			 // With zero or several matches, backWard is applied for every endorsement except the
			 // last, which is then settled. For example, rows E1, E2 and E3 apply backWard for E1
			 // and E2; at i equal to 3, E3 is loaded, the loop breaks, and dataSettle uses E3. The
			 // row order returned by findByConditions therefore decides the outcome.
			 itfpoendor = fpoEndorList.iterator();
			 while(itfpoendor.hasNext())
			 {	 
				 i++;
				 fpoEndorDto = (FpoEndorDto)itfpoendor.next();
				 endorDto = blEndorAction.findByPrimaryKey(fpoEndorDto.getEndorNo(),dbManager);
				 if(i==fpoEndorList.size())
				 {
					 break;
				 }
				 policyDto = blEndorAction.backWard(endorDto,policyDto);
			 }
			 // With no matches, endorDto is still null when dataSettle is called.
			 policyDto = blEndorAction.dataSettle(endorDto,policyDto);
			 result.put("policyDto",policyDto);
		 }
		 catch(Exception ex)
		 {
			 throw ex;
		 }
		 finally
		 {
			 dbManager.close();
		 }
		 return result;
	 }
	 
	 /**
	  * The endorsement is built from the new and original policies before the transaction begins.
	  * Only the save runs inside it, so if genEndor throws, nothing has been written.
	  */
	 public void genEndor(PolicyDto policyDto,PolicyDto orignalPolicyDto,String createrCode) throws SQLException,Exception
	 {
		 BLEndorAction blEndorAction = new BLEndorAction();
		 EndorDto endorDto = new EndorDto();
		 DBManager dbManager = new DBManager();
		 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		 try
		 {
			 endorDto = blEndorAction.genEndor(policyDto,orignalPolicyDto,createrCode);
			 dbManager.beginTransaction();
			 blEndorAction.save(policyDto,endorDto,dbManager);
			 dbManager.commitTransaction();
		 }
		 catch (Exception e)
		  {
			  dbManager.rollbackTransaction();
			  throw e;
		   }
		 finally
		 {
			 dbManager.close();
		 }
	 }
}
