/*
 * Saves, replaces and removes a treaty header together with its child rows (section, risk,
 * ExItemKind, item, section reins, section stati reins, reins, final reins, stati type and
 * commission rate lists), with one database transaction per call. Each public method opens its own
 * DBManager on the configured JNDI name, begins a transaction and passes that same manager to
 * every action object, so all writes share it, then commits. Any exception rolls back and is
 * rethrown, and the connection is closed in every case. insert allocates a new treaty number while
 * update keeps the DTO's number; both call setTreatyNo first so child DTOs carry the header's
 * number before rows are written.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhCommRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhExItemKindAction;
import com.sylarix.reins.out.bl.action.domain.BLFhExchRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhInterestAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhPriorityAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhStatiTypeAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.custom.FhTreatyAllDto;
import com.sylarix.reins.out.dto.domain.FhCommRateDto;
import com.sylarix.reins.out.dto.domain.FhExItemKindDto;
import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhTreatyAllFacade{
	private static Logger logger = Logger.getLogger(BLFhTreatyAllFacade.class);


    /**
     * Creates a new treaty. It derives two code letters from the header's optType and allocates a
     * number from BLBillAction.getNo for the underwriting year. It then picks a formal number,
     * stamps the number on the child DTOs and inserts the header followed by the children. optType
     * must have at least two characters, or substring throws before any write. Interest and
     * exchange-rate lists are not inserted here.
     */
    public void insert(FhTreatyAllDto fhTreatyAllDto)
        throws Exception {
    	String treatyNo = "";
    	String treatyFormalNo = "";
    	String optType1="";
    	String optType2="";
    	String sYear="";
        DBManager dbManager = new DBManager();
        BLFhTreatyAction blFhTreatyAction=new BLFhTreatyAction(); 
        BLFhRiskAction blFhRiskAction=new BLFhRiskAction(); 
        BLFhExItemKindAction blFhExItemKindAction = new BLFhExItemKindAction();
        BLFhItemAction blFhItemAction = new BLFhItemAction();
        BLFhSectionAction blFhSectionAction=new BLFhSectionAction();        
        BLFhSectionReinsAction blFhSectionReinsAction = new BLFhSectionReinsAction();
        BLFhReinsAction blFhReinsAction=new BLFhReinsAction();
        BLFhFinalReinsAction blFhFinalReinsAction=new BLFhFinalReinsAction();
        BLFhStatiTypeAction blFhStatiTypeAction=new BLFhStatiTypeAction();
        BLFhCommRateAction blFhCommRateAction=new BLFhCommRateAction();
        BLFhInterestAction blFhInterestAction=new BLFhInterestAction();
        BLFhExchRateAction blFhExchRateAction=new BLFhExchRateAction();      
        BLBillAction blBillAction = new BLBillAction();	
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The second character of optType chooses the first code: "0" gives O and any other
            // character gives I, so optType "10" gives O here.
            optType1 = fhTreatyAllDto.getFhTreatyDto().getOptType().substring(1,2);
            if(optType1.equals("0")){
            	optType1 = "O";
            }
            else{
            	optType1 = "I";
            }
            // The first character chooses the second code: "0" gives P and anything else gives N,
            // so "10" yields the pair O, N for getNo.
            optType2 = fhTreatyAllDto.getFhTreatyDto().getOptType().substring(0,1);
            if(optType2.equals("0")){
            	optType2 = "P";
            }
            else{
            	optType2 = "N";
            }
            sYear = fhTreatyAllDto.getFhTreatyDto().getUwYear();
            treatyNo = blBillAction.getNo(dbManager,optType1,optType2,sYear);
            // The default formal number replaces the first character of the allocated number with
            // R, so a returned XY123 becomes RY123. getNo must return a non-empty string or
            // substring(1) throws.
            treatyFormalNo = "R" + treatyNo.substring(1);
            // Looks up treaties whose treatyFormalNo column equals the header's treatyFormalName
            // value, quoted through escapeSql.
            String conditions=" treatyFormalNo = '"+escapeSql(fhTreatyAllDto.getFhTreatyDto().getTreatyFormalName())+"'" ;
			ArrayList treatyList=(ArrayList)blFhTreatyAction.findTreatyListByConditions(dbManager, conditions);
			// When at least one treaty matches, the first one's formal number replaces the
			// R-derived value. With no match or a null result, the derived value stands.
			if(treatyList!=null &&treatyList.size()>0){
				treatyFormalNo=((FhTreatyDto)treatyList.get(0)).getTreatyFormalNo();
			}
			fhTreatyAllDto.getFhTreatyDto().setTreatyFormalNo(treatyFormalNo);
            // Must run before the inserts so each child DTO already holds the new number. It
            // throws NullPointerException if any list it walks is null.
            setTreatyNo(fhTreatyAllDto,treatyNo);
            // The header is inserted first, then the child lists in the order below. A failure in
            // any of them rolls back the header insert as well.
            blFhTreatyAction.insert(dbManager,fhTreatyAllDto.getFhTreatyDto());
            System.out.println("1");
            blFhSectionAction.insertDtoList(dbManager,fhTreatyAllDto.getFhSectionDtoList());
            System.out.println("5");
            blFhRiskAction.insertDtoList(dbManager,fhTreatyAllDto.getFhRiskDtoList());
            System.out.println("2");
            blFhExItemKindAction.insertDtoList(dbManager,fhTreatyAllDto.getFhExItemKindDtoList());
            System.out.println("3");
            blFhItemAction.insertDtoList(dbManager,fhTreatyAllDto.getFhItemDtoList());
            System.out.println("4");           
            blFhSectionReinsAction.insertDtoList(dbManager,fhTreatyAllDto.getFhSectionReinsDtoList());
            // Both section reins lists are written by the same BLFhSectionReinsAction, one after
            // the other.
            blFhSectionReinsAction.insertDtoList(dbManager,fhTreatyAllDto.getFhSectionStatiReinsDtoList());            
            blFhReinsAction.insertDtoList(dbManager,fhTreatyAllDto.getFhReinsDtoList());
            blFhFinalReinsAction.insertDtoList(dbManager,fhTreatyAllDto.getFhFinalReinsDtoList());
            blFhStatiTypeAction.insertDtoList(dbManager,fhTreatyAllDto.getFhStatiTypeDtoList());
            blFhCommRateAction.insertDtoList(dbManager,fhTreatyAllDto.getFhCommRateDtoList());        
            // Commits every insert together; this point is reached only when all of them
            // succeeded.
            dbManager.commitTransaction();
        }
        catch (Exception ex) {
            // Undoes every write made through this manager since beginTransaction, then rethrows
            // the original exception unchanged.
            dbManager.rollbackTransaction();
            throw ex;
        }
        finally {
            // Runs on success and on failure, so the connection is released even if rollback
            // itself throws.
            dbManager.close();
        }
    }
    /**
     * Deletes only the header row through BLFhTreatyAction.delete, in its own transaction. Unlike
     * deleteAll, it leaves child rows with this treaty number untouched.
     */
    public void delete(String treatyNo)
    throws Exception {
    DBManager dbManager = new DBManager();
    BLFhTreatyAction blFhTreatyAction=new BLFhTreatyAction(); 
    try {
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        dbManager.beginTransaction();
        blFhTreatyAction.delete(dbManager, treatyNo);
        dbManager.commitTransaction();
    }
    catch (Exception ex) {
        dbManager.rollbackTransaction();
        throw ex;
    }
    finally {
        dbManager.close();
    }
}
    /**
     * Removes a treaty and every dependent row type this facade manages, including interest,
     * exchange-rate and priority rows, which update leaves alone.
     */
    public void deleteAll(String treatyNo)
    throws Exception {
    DBManager dbManager = new DBManager();
    // One condition string, with the number quoted through escapeSql, is shared by all twelve
    // child deletes. For example, treaty AB'1 gives treatyno='AB''1'.
    String conditions=" treatyno='"+escapeSql(treatyNo)+"'";
    BLFhTreatyAction blFhTreatyAction=new BLFhTreatyAction(); 
    BLFhRiskAction blFhRiskAction=new BLFhRiskAction(); 
    BLFhExItemKindAction blFhExItemKindAction = new BLFhExItemKindAction();
    BLFhItemAction blFhItemAction = new BLFhItemAction();
    BLFhSectionAction blFhSectionAction=new BLFhSectionAction();        
    BLFhSectionReinsAction blFhSectionReinsAction = new BLFhSectionReinsAction();
    BLFhReinsAction blFhReinsAction=new BLFhReinsAction();
    BLFhFinalReinsAction blFhFinalReinsAction=new BLFhFinalReinsAction();
    BLFhStatiTypeAction blFhStatiTypeAction=new BLFhStatiTypeAction();
    BLFhCommRateAction blFhCommRateAction=new BLFhCommRateAction();
    BLFhInterestAction blFhInterestAction=new BLFhInterestAction();
    BLFhExchRateAction blFhExchRateAction=new BLFhExchRateAction();
    BLFhPriorityAction blFhPriorityAction=new BLFhPriorityAction();	
    try {
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        dbManager.beginTransaction();
        // Children are removed before the header delete below. All twelve deletes run in one
        // transaction, so a failure in any of them leaves the treaty intact after rollback.
        blFhExItemKindAction.deleteByConditions(dbManager, conditions);
        blFhFinalReinsAction.deleteByConditions(dbManager, conditions);
        blFhReinsAction.deleteByConditions(dbManager, conditions);
        blFhSectionReinsAction.deleteByConditions(dbManager, conditions);
        blFhStatiTypeAction.deleteByConditions(dbManager, conditions);
        blFhItemAction.deleteByConditions(dbManager, conditions);
        blFhSectionAction.deleteByConditions(dbManager, conditions);
        blFhRiskAction.deleteByConditions(dbManager, conditions);
        blFhCommRateAction.deleteByConditions(dbManager, conditions);
        blFhInterestAction.deleteByConditions(dbManager, conditions);
        blFhExchRateAction.deleteByConditions(dbManager, conditions);
        blFhPriorityAction.deleteByConditions(dbManager, conditions);
        
        System.out.println("begin==============================================" + conditions);
        // The header is deleted last, by number rather than by the condition string.
        blFhTreatyAction.delete(dbManager, treatyNo);
        dbManager.commitTransaction();
    }
    catch (Exception ex) {
        dbManager.rollbackTransaction();
        throw ex;
    }
    finally {
        dbManager.close();
    }
}
    /**
     * Passes conditions to the action unchanged, so the caller must build and quote the SQL
     * fragment. Only header rows matching it are deleted, with no child cleanup.
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        BLFhTreatyAction blFhTreatyAction=new BLFhTreatyAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            blFhTreatyAction.deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        }
        catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        }
        finally {
            dbManager.close();
        }
    }
    
    /**
     * Replaces all child data for an existing treaty. Child rows matching the treaty number are
     * deleted, the header is updated, and the DTO's child lists are inserted again. The treaty
     * number is kept from the DTO, not reallocated. Priority rows are left as they are, and so
     * are interest and exchange-rate rows when the DTO carries no list of them (the treaty page
     * carries neither).
     */
    public void update(FhTreatyAllDto fhTreatyAllDto)
    throws Exception {
        String conditions = "";
        String treatyNo = "";
        DBManager dbManager = new DBManager();
        BLFhTreatyAction blFhTreatyAction=new BLFhTreatyAction(); 
        BLFhRiskAction blFhRiskAction=new BLFhRiskAction(); 
        BLFhExItemKindAction blFhExItemKindAction = new BLFhExItemKindAction();
        BLFhItemAction blFhItemAction = new BLFhItemAction();
        BLFhSectionAction blFhSectionAction=new BLFhSectionAction();        
        BLFhSectionReinsAction blFhSectionReinsAction = new BLFhSectionReinsAction();
        BLFhReinsAction blFhReinsAction=new BLFhReinsAction();
        BLFhFinalReinsAction blFhFinalReinsAction=new BLFhFinalReinsAction();
        BLFhStatiTypeAction blFhStatiTypeAction=new BLFhStatiTypeAction();
        BLFhCommRateAction blFhCommRateAction=new BLFhCommRateAction();
        BLFhInterestAction blFhInterestAction=new BLFhInterestAction();
        BLFhExchRateAction blFhExchRateAction=new BLFhExchRateAction();        	
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The condition uses the number already on the DTO. A null number would be escaped to
            // null and give the text treatyNo = 'null'.
            conditions = " treatyNo = '"+escapeSql(fhTreatyAllDto.getFhTreatyDto().getTreatyNo())+"'" ;
            
            // These are the same child deletes as deleteAll, in the same order, minus priority
            // rows. The reinserts below therefore start from an empty set of these rows for this
            // treaty.
            blFhExItemKindAction.deleteByConditions(dbManager, conditions);
            blFhFinalReinsAction.deleteByConditions(dbManager, conditions);
            blFhReinsAction.deleteByConditions(dbManager, conditions);
            blFhSectionReinsAction.deleteByConditions(dbManager, conditions);
            blFhStatiTypeAction.deleteByConditions(dbManager, conditions);
            blFhItemAction.deleteByConditions(dbManager, conditions);
            blFhSectionAction.deleteByConditions(dbManager, conditions);
            blFhRiskAction.deleteByConditions(dbManager, conditions);
            blFhCommRateAction.deleteByConditions(dbManager, conditions);
            // A null list keeps the stored interest rows, while an empty list deletes them and
            // inserts none. The same rule holds for exchange-rate rows below.
            if(fhTreatyAllDto.getFhInterestDtoList()!=null){
            	blFhInterestAction.deleteByConditions(dbManager, conditions);
            }
            if(fhTreatyAllDto.getFhExchRateDtoList()!=null){
            	blFhExchRateAction.deleteByConditions(dbManager, conditions);
            }
        	
            treatyNo = fhTreatyAllDto.getFhTreatyDto().getTreatyNo();
            // Re-stamps the existing number on the header and child DTOs, whatever number they
            // carried before, so reinserted rows stay linked to this treaty.
            setTreatyNo(fhTreatyAllDto,treatyNo);
            // The header is updated rather than deleted, so only child rows are replaced.
            blFhTreatyAction.update(dbManager,fhTreatyAllDto.getFhTreatyDto());
            blFhRiskAction.insertDtoList(dbManager,fhTreatyAllDto.getFhRiskDtoList());
            blFhExItemKindAction.insertDtoList(dbManager,fhTreatyAllDto.getFhExItemKindDtoList());
            blFhSectionAction.insertDtoList(dbManager,fhTreatyAllDto.getFhSectionDtoList());
            blFhItemAction.insertDtoList(dbManager,fhTreatyAllDto.getFhItemDtoList());
            blFhSectionReinsAction.insertDtoList(dbManager,fhTreatyAllDto.getFhSectionReinsDtoList());
            blFhSectionReinsAction.insertDtoList(dbManager,fhTreatyAllDto.getFhSectionStatiReinsDtoList()); 
            blFhReinsAction.insertDtoList(dbManager,fhTreatyAllDto.getFhReinsDtoList());
            blFhFinalReinsAction.insertDtoList(dbManager,fhTreatyAllDto.getFhFinalReinsDtoList());
            blFhStatiTypeAction.insertDtoList(dbManager,fhTreatyAllDto.getFhStatiTypeDtoList());
            blFhCommRateAction.insertDtoList(dbManager,fhTreatyAllDto.getFhCommRateDtoList());        
            if(fhTreatyAllDto.getFhInterestDtoList()!=null){
            	// Interest and exchange-rate DTOs are inserted as given. setTreatyNo does not
            	// stamp them, so they must already carry this treaty number.
            	blFhInterestAction.insertDtoList(dbManager,fhTreatyAllDto.getFhInterestDtoList());
            }
            if(fhTreatyAllDto.getFhExchRateDtoList()!=null){
            	blFhExchRateAction.insertDtoList(dbManager,fhTreatyAllDto.getFhExchRateDtoList());
            }
            dbManager.commitTransaction();
        }
        catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        }
        finally {
            dbManager.close();
        }
    }
    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
    	// For input ab'c the result is ab''c, so the literal reads 'ab''c'. Null comes back as
    	// null, and string concatenation then writes the text null.
    	return value == null ? null : value.replace("'", "''");
    }
    /**
     * Writes treatyNo onto the header and onto every element of ten child lists, changing the DTOs
     * in place and returning the same container. Interest and exchange-rate lists are skipped.
     * Every visited list must be non-null, and any element of another type than the cast raises
     * ClassCastException.
     */
    private FhTreatyAllDto setTreatyNo(FhTreatyAllDto fhTreatyAllDto, String treatyNo) {
    	FhTreatyDto fhTreatyDto = fhTreatyAllDto.getFhTreatyDto();
    	fhTreatyDto.setTreatyNo(treatyNo);
    	Collection fhRiskDtoList = fhTreatyAllDto.getFhRiskDtoList();
    	Iterator itTmp = fhRiskDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhRiskDto fhRiskDto = (FhRiskDto)itTmp.next();
    		fhRiskDto.setTreatyNo(treatyNo);
    	}
    	Collection fhExItemKindDtoList = fhTreatyAllDto.getFhExItemKindDtoList();
    	itTmp = fhExItemKindDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhExItemKindDto fhExItemKindDto = (FhExItemKindDto)itTmp.next();
    		fhExItemKindDto.setTreatyNo(treatyNo);
    	}
    	Collection fhItemDtoList = fhTreatyAllDto.getFhItemDtoList();
    	itTmp = fhItemDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhItemDto fhItemDto = (FhItemDto)itTmp.next();
    		fhItemDto.setTreatyNo(treatyNo);
    	}
    	Collection fhSectionDtoList = fhTreatyAllDto.getFhSectionDtoList();
    	itTmp = fhSectionDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhSectionDto fhSectionDto = (FhSectionDto)itTmp.next();
    		fhSectionDto.setTreatyNo(treatyNo);
    	}
    	Collection fhSectionReinsDtoList = fhTreatyAllDto.getFhSectionReinsDtoList();
    	itTmp = fhSectionReinsDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhSectionReinsDto fhSectionReinsDto = (FhSectionReinsDto)itTmp.next();
    		fhSectionReinsDto.setTreatyNo(treatyNo);
    	}
    	Collection fhSectionStatiReinsDtoList = fhTreatyAllDto.getFhSectionStatiReinsDtoList();
    	itTmp = fhSectionStatiReinsDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhSectionReinsDto fhSectionReinsDto = (FhSectionReinsDto)itTmp.next();
    		fhSectionReinsDto.setTreatyNo(treatyNo);
    	}
    	Collection fhReinsDtoList = fhTreatyAllDto.getFhReinsDtoList();
    	itTmp = fhReinsDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhReinsDto fhReinsDto = (FhReinsDto)itTmp.next();
    		fhReinsDto.setTreatyNo(treatyNo);
    	}
    	Collection fhFinalReinsDtoList = fhTreatyAllDto.getFhFinalReinsDtoList();
    	itTmp = fhFinalReinsDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhFinalReinsDto fhFinalReinsDto = (FhFinalReinsDto)itTmp.next();
    		fhFinalReinsDto.setTreatyNo(treatyNo);
    	}
    	Collection fhStatiTypeDtoList = fhTreatyAllDto.getFhStatiTypeDtoList();
    	itTmp = fhStatiTypeDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhStatiTypeDto fhStatiTypeDto = (FhStatiTypeDto)itTmp.next();
    		fhStatiTypeDto.setTreatyNo(treatyNo);
    	}
    	Collection fhCommRateDtoList = fhTreatyAllDto.getFhCommRateDtoList();
    	itTmp = fhCommRateDtoList.iterator();
    	while(itTmp.hasNext())
    	{
    		FhCommRateDto fhCommRateDto = (FhCommRateDto)itTmp.next();
    		fhCommRateDto.setTreatyNo(treatyNo);
    	}
    	return fhTreatyAllDto;
	}

}
