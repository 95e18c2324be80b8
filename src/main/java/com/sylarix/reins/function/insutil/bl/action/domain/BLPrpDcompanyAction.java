/*
 * Navigates the company hierarchy held in DBPrpDcompany records, where each row names its
 * UpperComCode. getCenterCode climbs toward a centre, getLowerComCode and getAllSubComCode descend
 * depth-first, and the remaining methods look up a name or delegate a recursive code query. The
 * descending methods grow the caller's collection in place and return that same collection, so the
 * caller must pass a mutable collection.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.error.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpDcompanyAction extends BLPrpDcompanyActionBase{
  private static Logger log = Logger.getLogger(BLPrpDcompanyAction.class.getName());

  public BLPrpDcompanyAction(){
  }
  public void convertDto(DBManager dBManager,PrpDcompanyDto prpDcompanyDto, String operateType) throws Exception {
  }
  /**
   * Climbs from comCode through UpperComCode links and stops at the first record whose CenterFlag
   * is 1, or at one that is its own upper company. For example, A (upper B, flag 0) followed by B
   * (flag 1) returns B. comCode must not be null.
   */
  public String getCenterCode(DBManager dBManager,String comCode) throws SQLException,Exception{
		
		PrpDcompanyDto prpDcompanyDto = null;
		DBPrpDcompany aDBPrpDcompany = new DBPrpDcompany(dBManager);
		String temCenterCode = comCode;
		String theCenterCode = "";
		
		if(temCenterCode.equals("")) return theCenterCode;
		
		while(true)
		{
			prpDcompanyDto = aDBPrpDcompany.findByPrimaryKey(temCenterCode);
			// A code with no record ends the climb, and since theCenterCode is still empty the
			// method returns an empty string.
			if(prpDcompanyDto==null) break;
		    if(prpDcompanyDto.getCenterFlag().equals("1"))
		    {
		        theCenterCode = temCenterCode;
                break;
		    }
		    else if(temCenterCode.equals(prpDcompanyDto.getUpperComCode()))
		    {
		        theCenterCode = temCenterCode;
                break;			    
		    }
		    else
		    {
		        temCenterCode = prpDcompanyDto.getUpperComCode();
		        continue;
		    }
		}
	    return theCenterCode;
	}
	
	
	public Collection getLowerComCode(DBManager dBManager,String originalComCode, Collection centerCodeList) throws SQLException,Exception
	{
		
		PrpDcompanyDto prpDcompanyDto = null;
		PrpDcompanyDto templowerDto = null;
		DBPrpDcompany aDBPrpDcompany = new DBPrpDcompany(dBManager);
		Collection lowerCodeList = new ArrayList();	

		String sqlStr = "";
		String centerEle = "";
    	String lowerEle = "";
    	boolean flag = false;
		
    	if(originalComCode.equals(""))return centerCodeList;
		
    	// Selects direct children whose CenterFlag is neither 1 nor 2, with null or empty counting
    	// as neither. Single quotes are doubled, as SQL string literals require.
    	sqlStr = " UpperComCode ='"+originalComCode.replace("'", "''")+"' AND ((CenterFlag!='2' AND CenterFlag!='1') OR CenterFlag is null OR CenterFlag='') ";
		
	    lowerCodeList = aDBPrpDcompany.findByConditions(sqlStr);
		
		for (Iterator iterator = lowerCodeList.iterator(); iterator.hasNext(); )
		{
			prpDcompanyDto = (PrpDcompanyDto)iterator.next();
	    	centerEle = prpDcompanyDto.getComCode();
	    	flag = false;
	     			 	    	
	    	// A child whose ComCode is already in centerCodeList is neither added nor descended
	    	// into, so the method never adds a company the list already holds.
	    	for (Iterator iterator1 = centerCodeList.iterator(); iterator1.hasNext(); )
	    	{
	    		templowerDto = (PrpDcompanyDto)iterator1.next();
	    		lowerEle = templowerDto.getComCode();
	    		if(centerEle.equals(lowerEle))
	    		flag = true;
	    	}
	    	
	    	if(!flag)
	    	{
	    		centerCodeList.add(prpDcompanyDto);
	    		// Recursing right after the add makes the order depth-first: a child is followed
	    		// by its own descendants before its next sibling. Children the query filters out
	    		// are not descended into.
	    		centerCodeList = getLowerComCode(dBManager,centerEle,centerCodeList);
	    	}
		}
		return centerCodeList;
	}
	
	
	
	
	public Collection getAllSubComCode(DBManager dBManager,String originalComCode, Collection centerCodeList) throws SQLException,Exception
	{
		
		PrpDcompanyDto prpDcompanyDto = null;
		PrpDcompanyDto templowerDto = null;
		DBPrpDcompany aDBPrpDcompany = new DBPrpDcompany(dBManager);
		Collection lowerCodeList = new ArrayList();	

		String sqlStr = "";
		String centerEle = "";
    	String lowerEle = "";
    	boolean flag = false;
		
    	if(originalComCode.equals(""))return centerCodeList;
		
    	// Takes every direct child regardless of CenterFlag, but leaves out a row that is its own
    	// parent, which would otherwise be fetched again on every recursion.
    	sqlStr = " UpperComCode ='" + originalComCode.replace("'", "''") + "' And ComCode != '" + originalComCode.replace("'", "''") + "'";
		
	    lowerCodeList = aDBPrpDcompany.findByConditions(sqlStr);
	    
	    // A null or empty child list ends this branch and leaves the list unchanged.
	    if(lowerCodeList==null) return centerCodeList;
	    if(lowerCodeList.size()==0) return centerCodeList;
		Iterator iterator = lowerCodeList.iterator();
		while(iterator.hasNext())
		{
			prpDcompanyDto = (PrpDcompanyDto)iterator.next();
			// Adds each child before recursing. If the query returns children X then Y of root R,
			// and X has child Z, the list gains X, Z, Y. Unlike getLowerComCode, there is no
			// duplicate check.
			centerCodeList.add(prpDcompanyDto);
	    	centerEle = prpDcompanyDto.getComCode();			 	    				
    		centerCodeList = getAllSubComCode(dBManager,centerEle,centerCodeList);
		}
		return centerCodeList;
	}	
	
	
	/**
	  * getComCName
	  * 从数据库中取得机构的大名
	  * @param dbDBManager dbDBManager
	  * @param dbComCode String
	  * @throws Exception Exception
	  * @return String
	  */
	 public String getComCName(DBManager dbDBManager,String dbComCode)throws 
	 SQLException,Exception{
		 PrpDcompanyDto prpDcompanyDto = null;
		 DBPrpDcompany aDBPrpDcompany = new DBPrpDcompany(dbDBManager);
		 String strComCName = "";
		 prpDcompanyDto = aDBPrpDcompany.findByPrimaryKey(dbComCode);
		 // An unknown code yields an empty string rather than null.
		 if(prpDcompanyDto != null){
			 strComCName = prpDcompanyDto.getComCName();
		 }		 
		 return strComCName;
	 }
	 /**
	   * getRecursionComCode
	   * 按条件递归取机构代码,如 condition= comCode like '机构代码%'
	   * @param dbDBManager dbDBManager
	   * @param condition String
	   * @return String
	   * @throws UserException UserException
	   * @throws Exception Exception
	   */
	  public String getRecursionComCode(DBManager dbDBManager,String condition)throws
	      UserException, Exception {
	    DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dbDBManager);
	 
	    // All the work happens in DBPrpDcompany.getRecursionComCode, which receives the same
	    // DBManager again along with the condition.
	    String strComCode = dbPrpDcompany.getRecursionComCode(dbDBManager,condition);
	    return strComCode;
	  }
}
