/*
 * Collects the inputs for BLBillAction.batchInitNo and runs it. getComAndClass loads the valid
 * companies and classes into a NoInitDto. initNo reads whatever lists that DTO holds, such as
 * those set by getComAndClass, along with its option type. It gathers company codes, class codes
 * and matching UtiKey table names into three vectors and passes them, with the DTO's year, to
 * batchInitNo. A false result from that call is turned into an exception.
 */
package com.sylarix.reins.utility.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDclass;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.reins.utility.dto.custom.NoInitDto;
import com.sylarix.reins.utility.dto.domain.UtiKeyDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBUtiKey;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class BLNoInitAction{
    
    public BLNoInitAction(){
    }
    
    public NoInitDto getComAndClass(DBManager dbManager) throws java.sql.SQLException, Exception {
        NoInitDto noInitDto = new NoInitDto();
        // Companies must have ValidStatus '1' and a ComType whose first character is '1', and the
        // ORDER BY travels inside the condition string, so rows come back sorted by ComCode.
        String conditions = " ValidStatus='1' AND SubStr(ComType,1,1)='1'  ORDER BY ComCode";
        noInitDto.setPrpDcompanyDtoList(new DBPrpDcompany( dbManager ).findByConditions( conditions ));
        // Classes only need ValidStatus '1', and they come back sorted by ClassName.
        conditions = "ValidStatus='1' ORDER BY ClassName";
        noInitDto.setPrpDclassDtoList(new DBPrpDclass( dbManager ).findByConditions( conditions ));
        return noInitDto; 
    }
    
    /**
     * Turns the DTO into three code lists and runs the batch call, raising a UserException when
     * that call returns false. A null option type fails with a NullPointerException at the first
     * equals.
     */
    public void initNo(NoInitDto noInitDto,DBManager dbManager) throws java.sql.SQLException, Exception {
        Vector company = new Vector();
        Vector risk = new Vector();
        Vector table = new Vector();        
        String conditions = "";
        PrpDcompanyDto prpDcompanyDto = null;
        PrpDclassDto prpDclassDto = null;
        UtiKeyDto utiKeyDto = null;
        Iterator iterator = null;
        Collection utiKeyDtoList = null;
        boolean initFlag = false;
        
System.out.println("进入BLNoInitAction Step 1");        
        // The option type selects UtiKey rows by the second character of flag: "O" matches '1',
        // "I" matches '2' and "L" matches '3'. Any other value leaves conditions as the empty
        // string, and that is passed on as is.
        if (noInitDto.getOptType().equals("O")) conditions =" SubStr(flag,2,1) = '1'";
        if (noInitDto.getOptType().equals("I")) conditions =" SubStr(flag,2,1) = '2'";
        if (noInitDto.getOptType().equals("L")) conditions =" SubStr(flag,2,1) = '3'";
System.out.println("进入BLNoInitAction Step 2");
System.out.println("conditions = " + conditions);
        utiKeyDtoList = new DBUtiKey( dbManager ).findByConditions( conditions );
System.out.println("进入BLNoInitAction Step 3");        
        // A null list from the query leaves the table vector empty instead of failing.
        if (utiKeyDtoList != null){
            iterator = utiKeyDtoList.iterator();
            while ( iterator.hasNext()){
            	utiKeyDto = (UtiKeyDto) iterator.next();
System.out.println("进入BLNoInitAction Step 3 utiKeyDto.getTableName() = " + utiKeyDto.getTableName());             	
            	table.add(utiKeyDto.getTableName());
            }
        }
System.out.println("进入BLNoInitAction Step 4");
        // Missing company or class lists likewise just leave their vectors empty, and the batch
        // call still runs.
        if (noInitDto.getPrpDcompanyDtoList() != null){
            iterator = noInitDto.getPrpDcompanyDtoList().iterator();
            while ( iterator.hasNext() ) {
                prpDcompanyDto = (PrpDcompanyDto ) iterator.next();
                company.add(prpDcompanyDto.getComCode());    				
            }
        }
System.out.println("进入BLNoInitAction Step 5");
        if (noInitDto.getPrpDclassDtoList() != null){
            iterator = noInitDto.getPrpDclassDtoList().iterator();
            while ( iterator.hasNext() ) {
            	prpDclassDto = (PrpDclassDto ) iterator.next();
            	risk.add(prpDclassDto.getClassCode());    				
            }
       }
System.out.println("进入BLNoInitAction Step 6");
       // The arguments go in this order: class codes (risk), then company codes, then table names,
       // then the DTO's getUwYear() and the fixed string "1".
       initFlag = new BLBillAction().batchInitNo( dbManager, risk, company, table , noInitDto.getUwYear(), "1");            	
       if( initFlag == false ) throw new UserException(-98,-20001,this.getClass().getName()+".initNo(NoInitDto)");              
    }
    
    
}
