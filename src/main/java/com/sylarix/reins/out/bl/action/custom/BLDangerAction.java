/*
 * Swaps danger-unit data between a policy's C-side records and an endorsement's P-side records in
 * memory, and normalises acceptance flags on stored danger rows. inureDanger loads the C unit and
 * its item, value, payment-plan and special-condition lists by policy number and danger number,
 * then loads the P equivalents by endorsement number. It snapshots the C values, copies the P
 * values onto the C side, and finally writes the snapshot onto the P unit, so the steps must run
 * in that order. updateDangerAcceptanceFlagByState picks one of three record kinds by certificate
 * type, remaps the flags and updates each row through the supplied DBManager. Both methods build
 * their string conditions with escapeSqlValue.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.bl.facade.BLPrpPdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLPrpTdangerUnitFacade;
import com.sylarix.reins.out.dto.custom.CDangerDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerRiskDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerRiskDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.mergeDanger.bl.facade.BLPrpCdangerMainFacade;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMain;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerUnit;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields, so each call works only on its arguments and on the action, facade and DB
 * objects it creates itself.
 */
public class BLDangerAction {
	
	/**
	 * 查询C表与P表中的险段信息，将P表险段信息写入C表对象，并将C表原险段信息写回P表对象
	 * @param policyNo 保单号
	 * @param endorseNo 批单号
	 * @param dangerNo 险段号
	 * @param dbManager 数据库连接
	 */
	public void inureDanger(String policyNo,String endorseNo,int dangerNo,DBManager dbManager)
	throws UserException,Exception
	{
		//用来保存险段历史信息
		CDangerDto cDangerDto = new CDangerDto();
		
		//从C表中查询出来的险段信息
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		
		//C表中查找出来的险段信息用来历史保存
		PrpCdangerUnitDto prpCdangerUnitDtoTmp = new PrpCdangerUnitDto();

		//C表中查询出来的险段货物信息列表
		Collection prpCdangerItemDtoList = new ArrayList();
		
		//C表中查询出来的险段货物价值信息列表
		Collection prpCdangerTotDtoList = new ArrayList();
		
		//C表中查询出来的险段缴费信息列表
		Collection prpCdangerPlanDtoList = new ArrayList();
		
		//C表中查询出来的险段特约条件信息列表
		Collection prpCdangerRiskDtoList = new ArrayList();
		
		//C表中查询出来的险段货物信息列表历史列表
		Collection prpCdangerItemDtoListTmp = new ArrayList();
		
		//C表中查询出来的险段货物价值信息列表历史列表
		Collection prpCdangerTotDtoListTmp = new ArrayList();
		
		//C表中查询出来的险段缴费信息列表历史列表
		Collection prpCdangerPlanDtoListTmp = new ArrayList();
		
		//C表中查询出来的险段特约条件信息列表历史列表
		Collection prpCdangerRiskDtoListTmp = new ArrayList();

		//C表中查询出来的险段货物信息历史信息
		PrpCdangerItemDto prpCdangerItemDto = new PrpCdangerItemDto();
		
		//C表中查询出来的险段货物价值信息历史信息
		PrpCdangerTotDto prpCdangerTotDto = new PrpCdangerTotDto();
		
		//C表中查询出来的险段缴费信息历史信息
		PrpCdangerPlanDto prpCdangerPlanDto = new PrpCdangerPlanDto();
		
		//C表中查询出来的险段特约条件信息历史信息
		PrpCdangerRiskDto prpCdangerRiskDto = new PrpCdangerRiskDto();
		
		//P表中查询出来的P表险段信息
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		
		//P表中查询出来的险段货物信息列表
		Collection prpPdangerItemDtoList = new ArrayList();
		
		//P表中查询出来的险段货物价值信息列表
		Collection prpPdangerTotDtoList = new ArrayList();
		
		//P表中查询出来的险段缴费信息列表
		Collection prpPdangerPlanDtoList = new ArrayList();
				
		//P表中查询出来的险段特约条件信息列表
		Collection prpPdangerRiskDtoList = new ArrayList();

		//P表中查询出来的险段货物信息
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		
		//P表中查询出来的险段货物价值信息
		PrpPdangerTotDto prpPdangerTotDto = new PrpPdangerTotDto();
		
		//P表中查询出来的险段缴费信息
		PrpPdangerPlanDto prpPdangerPlanDto = new PrpPdangerPlanDto();
		
		//P表中查询出来的险段特约条件信息
		PrpPdangerRiskDto prpPdangerRiskDto = new PrpPdangerRiskDto();
		
		// One helper action per C table. A new set is created on every call and is not shared
		// between calls.
		BLPrpCdangerUnitAction blPrpCdangerUnitAction = new BLPrpCdangerUnitAction();
		BLPrpCdangerItemAction blPrpCdangerItemAction = new BLPrpCdangerItemAction();
		BLPrpCdangerTotAction blPrpCdangerTotAction = new BLPrpCdangerTotAction();
		BLPrpCdangerPlanAction blPrpCdangerPlanAction = new BLPrpCdangerPlanAction();
		BLPrpCdangerRiskAction blPrpCdangerRiskAction = new BLPrpCdangerRiskAction();
		
		// The matching helper actions for the P tables, which are keyed by endorsement number
		// instead of policy number.
		BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
		BLPrpPdangerItemAction blPrpPdangerItemAction = new BLPrpPdangerItemAction();
		BLPrpPdangerTotAction blPrpPdangerTotAction = new BLPrpPdangerTotAction();
		BLPrpPdangerPlanAction blPrpPdangerPlanAction = new BLPrpPdangerPlanAction();
		BLPrpPdangerRiskAction blPrpPdangerRiskAction = new BLPrpPdangerRiskAction();
		
		// The same variable is reused: it first holds the C-side filter and is later reassigned to
		// the P-side filter before the P queries run.
		String conditions = "";
		
		// Only the string key is escaped, because dangerNo is an int and is appended as digits.
		// For example, policyNo "P1" with dangerNo 3 gives " PolicyNo = 'P1' And dangerNo = 3". A
		// null policyNo reaches the quotes as the text null, because string concatenation renders
		// a null reference that way.
		conditions = " PolicyNo = '"+escapeSqlValue(policyNo)+"' And dangerNo = "+dangerNo;
		
		//查询c表
        //C表险段信息查询
        prpCdangerUnitDto = blPrpCdangerUnitAction.findByPrimaryKey(dbManager, policyNo, dangerNo);
        //C表险段货物信息查询
        prpCdangerItemDtoList = blPrpCdangerItemAction.findByConditions(dbManager, conditions);
        //C表险段货物价值信息查询
        prpCdangerTotDtoList = blPrpCdangerTotAction.findByConditions(dbManager, conditions);
        //C表险段缴费信息查询
        prpCdangerPlanDtoList = blPrpCdangerPlanAction.findByConditions(dbManager, conditions);
        //C表险段特约条件信息查询
        prpCdangerRiskDtoList = blPrpCdangerRiskAction.findByConditions(dbManager, conditions);

        //查询P表
        
        conditions = " EndorseNo = '"+escapeSqlValue(endorseNo)+"' And dangerNo = "+dangerNo;
        
        //P表险段信息查询
        prpPdangerUnitDto = blPrpPdangerUnitAction.findByPrimaryKey(dbManager, endorseNo, dangerNo);
        //P表险段货物信息查询
        prpPdangerItemDtoList = blPrpPdangerItemAction.findByConditions(dbManager, conditions);
        //P表险段货物价值信息查询
        prpPdangerTotDtoList = blPrpPdangerTotAction.findByConditions(dbManager, conditions);
        //P表险段缴费信息查询
        prpPdangerPlanDtoList = blPrpPdangerPlanAction.findByConditions(dbManager, conditions);
        //P表险段特约条件信息查询
        prpPdangerRiskDtoList = blPrpPdangerRiskAction.findByConditions(dbManager, conditions);
        
        //将c表信息存历史
        
        prpCdangerUnitDtoTmp.setDangerDesc(prpCdangerUnitDto.getDangerDesc());                                 
        // This snapshot must be taken before the C unit is overwritten from the P unit below;
        // otherwise the P unit would receive its own values back. The C unit from findByPrimaryKey
        // has to be non-null, or these getter calls throw NullPointerException. Key columns are
        // not copied, so the temporary DTO only holds values.
        prpCdangerUnitDtoTmp.setAddressName(prpCdangerUnitDto.getAddressName());                                 
        prpCdangerUnitDtoTmp.setRiskLevel(prpCdangerUnitDto.getRiskLevel());                                 
        prpCdangerUnitDtoTmp.setRiskLevelDesc(prpCdangerUnitDto.getRiskLevelDesc());                                 
        prpCdangerUnitDtoTmp.setItemKind(prpCdangerUnitDto.getItemKind());                                 
        prpCdangerUnitDtoTmp.setItemKindDesc(prpCdangerUnitDto.getItemKindDesc());                                 
        prpCdangerUnitDtoTmp.setCurrency(prpCdangerUnitDto.getCurrency());                                 
        prpCdangerUnitDtoTmp.setAmount(prpCdangerUnitDto.getAmount());                                 
        prpCdangerUnitDtoTmp.setPremium(prpCdangerUnitDto.getPremium());                                 
        prpCdangerUnitDtoTmp.setDisFee(prpCdangerUnitDto.getDisFee());                                 
        prpCdangerUnitDtoTmp.setDangerShare(prpCdangerUnitDto.getDangerShare());                                 
        prpCdangerUnitDtoTmp.setRetCurrency(prpCdangerUnitDto.getRetCurrency());                                 
        prpCdangerUnitDtoTmp.setRetentionValue(prpCdangerUnitDto.getRetentionValue());                                 
        prpCdangerUnitDtoTmp.setEndorseTimes(prpCdangerUnitDto.getEndorseTimes());                                 
        prpCdangerUnitDtoTmp.setReMarks(prpCdangerUnitDto.getReMarks());                                 
        prpCdangerUnitDtoTmp.setFlag(prpCdangerUnitDto.getFlag());
        
        // The snapshot lists keep the same DTO objects that the query returned. Later steps give
        // the C variables fresh lists and fresh DTOs, so these original objects stay as they were.
        // A null result from the query leaves the snapshot list empty.
        if(prpCdangerItemDtoList != null)
        {
	        // Each element is cast to the C item type. A list holding any other type throws
	        // ClassCastException here.
	        Iterator iter = prpCdangerItemDtoList.iterator();
	        while(iter.hasNext())
	        {
	            prpCdangerItemDto = new PrpCdangerItemDto();
	            prpCdangerItemDto = (PrpCdangerItemDto)iter.next();
	            prpCdangerItemDtoListTmp.add(prpCdangerItemDto);  
	        }
        }
        
        // Snapshot of the C value rows, taken the same way as the item rows. An empty or null
        // result leaves prpCdangerTotDtoListTmp empty.
        if(prpCdangerTotDtoList != null)
        {
	        Iterator iter = prpCdangerTotDtoList.iterator();
	        while(iter.hasNext())
	        {
	        	prpCdangerTotDto = new PrpCdangerTotDto();
	        	prpCdangerTotDto = (PrpCdangerTotDto)iter.next();
	        	prpCdangerTotDtoListTmp.add(prpCdangerTotDto);  
	        }
        }
        // Snapshot of the C payment-plan rows, taken the same way as the item and value rows.
        if(prpCdangerPlanDtoList != null)
        {
	        Iterator iter = prpCdangerPlanDtoList.iterator();
	        while(iter.hasNext())
	        {
	        	prpCdangerPlanDto = new PrpCdangerPlanDto();
	        	prpCdangerPlanDto = (PrpCdangerPlanDto)iter.next();
	        	prpCdangerPlanDtoListTmp.add(prpCdangerPlanDto);  
	        }
        }
        // Snapshot of the C special-condition rows. It is the last C collection captured before
        // the P data replaces the C variables.
        if(prpCdangerRiskDtoList != null)
        {
	        Iterator iter = prpCdangerRiskDtoList.iterator();
	        while(iter.hasNext())
	        {
	        	prpCdangerRiskDto = new PrpCdangerRiskDto();
	        	prpCdangerRiskDto = (PrpCdangerRiskDto)iter.next();
	        	prpCdangerRiskDtoListTmp.add(prpCdangerRiskDto);  
	        }
        }
        
        //将P表信息存到C表
        
        prpCdangerUnitDto.setDangerDesc(prpPdangerUnitDto.getDangerDesc());                                 
        // Overwrites the C unit with the P unit's descriptive and amount fields. Policy number and
        // danger number are not touched, so the C unit still identifies the same row. The P unit
        // must be non-null or this throws NullPointerException.
        prpCdangerUnitDto.setAddressName(prpPdangerUnitDto.getAddressName());                                 
        prpCdangerUnitDto.setRiskLevel(prpPdangerUnitDto.getRiskLevel());                                 
        prpCdangerUnitDto.setRiskLevelDesc(prpPdangerUnitDto.getRiskLevelDesc());                                 
        prpCdangerUnitDto.setItemKind(prpPdangerUnitDto.getItemKind());                                 
        prpCdangerUnitDto.setItemKindDesc(prpPdangerUnitDto.getItemKindDesc());                                 
        prpCdangerUnitDto.setCurrency(prpPdangerUnitDto.getCurrency());                                 
        prpCdangerUnitDto.setAmount(prpPdangerUnitDto.getAmount());                                 
        prpCdangerUnitDto.setPremium(prpPdangerUnitDto.getPremium());                                 
        prpCdangerUnitDto.setDisFee(prpPdangerUnitDto.getDisFee());                                 
        prpCdangerUnitDto.setDangerShare(prpPdangerUnitDto.getDangerShare());                                 
        prpCdangerUnitDto.setRetCurrency(prpPdangerUnitDto.getRetCurrency());                                 
        prpCdangerUnitDto.setRetentionValue(prpPdangerUnitDto.getRetentionValue());                                 
        prpCdangerUnitDto.setEndorseTimes(prpPdangerUnitDto.getEndorseTimes());                                 
        prpCdangerUnitDto.setReMarks(prpPdangerUnitDto.getReMarks());                                 
        prpCdangerUnitDto.setFlag(prpPdangerUnitDto.getFlag());

        // A new list replaces prpCdangerItemDtoList instead of clearing it. This keeps the
        // snapshot list from the earlier loop intact. If the P query returned null, the C item
        // list keeps the rows it was loaded with.
        if(prpPdangerItemDtoList != null)
        {
        	   prpCdangerItemDtoList = new ArrayList();
	           Iterator iter = prpPdangerItemDtoList.iterator();
	           while(iter.hasNext())
	           {
	        	   // Only the value returned by iter.next() is used. The object created on this
	        	   // line is replaced straight away.
	        	   prpPdangerItemDto = new PrpPdangerItemDto();
	        	   prpPdangerItemDto = (PrpPdangerItemDto)iter.next();
	        	   
	        	   // Each P item becomes a brand-new C DTO. P rows carry an endorsement number
	        	   // rather than a policy number, so the policy number comes from the method
	        	   // argument. Every other field is copied one for one. For example, two P items
	        	   // with serial numbers 1 and 2 yield two C items with policyNo and serial
	        	   // numbers 1 and 2.
	        	   prpCdangerItemDto = new PrpCdangerItemDto();
	        	   prpCdangerItemDto.setPolicyNo(policyNo);
	        	   prpCdangerItemDto.setRiskCode(prpPdangerItemDto.getRiskCode());                              
	        	   // The danger number comes from the P row, which equals the dangerNo argument
	        	   // because the P query filtered on it.
	        	   prpCdangerItemDto.setDangerNo(prpPdangerItemDto.getDangerNo());                          
	        	   prpCdangerItemDto.setSerialNo(prpPdangerItemDto.getSerialNo());                          
	        	   prpCdangerItemDto.setKindFlag(prpPdangerItemDto.getKindFlag());                           
	        	   prpCdangerItemDto.setKindCode(prpPdangerItemDto.getKindCode());                          
	        	   prpCdangerItemDto.setKindName(prpPdangerItemDto.getKindName());                          
	        	   prpCdangerItemDto.setItemCode(prpPdangerItemDto.getItemCode());                           
	        	   prpCdangerItemDto.setItemDetailName(prpPdangerItemDto.getItemDetailName());               
	        	   prpCdangerItemDto.setPostCode(prpPdangerItemDto.getPostCode());                        
	        	   prpCdangerItemDto.setAddressName(prpPdangerItemDto.getAddressName());                   
	        	   prpCdangerItemDto.setCurrency(prpPdangerItemDto.getCurrency());                            
	        	   prpCdangerItemDto.setAmount(prpPdangerItemDto.getAmount());                               
	        	   prpCdangerItemDto.setPremium(prpPdangerItemDto.getPremium());                              
	        	   prpCdangerItemDto.setCalculateFlag(prpPdangerItemDto.getCalculateFlag());                  
	        	   prpCdangerItemDto.setFlag(prpPdangerItemDto.getFlag());
	        	   prpCdangerItemDtoList.add(prpCdangerItemDto);
	           }
        }
        
        // Rebuilds the C value list from the P value rows. Value rows copy no serial number, only
        // the danger number, the source and target currencies, the exchange rate, and the plain
        // and converted amount and premium.
        if(prpPdangerTotDtoList != null)
        {
        	   prpCdangerTotDtoList = new ArrayList();
	           Iterator iter = prpPdangerTotDtoList.iterator();
	           while(iter.hasNext())
	           {
	        	   prpCdangerTotDto = new PrpCdangerTotDto();
	        	   prpPdangerTotDto = (PrpPdangerTotDto)iter.next();
	        	   
	        	   prpCdangerTotDto = new PrpCdangerTotDto();
	        	   // Stamps the policy number from the argument, as the item conversion does,
	        	   // because the P row is keyed by endorsement.
	        	   prpCdangerTotDto.setPolicyNo(policyNo);                   
	        	   prpCdangerTotDto.setDangerNo(prpPdangerTotDto.getDangerNo());                
	        	   prpCdangerTotDto.setSCurrency(prpPdangerTotDto.getSCurrency());                 
	        	   prpCdangerTotDto.setAmount(prpPdangerTotDto.getAmount());                    
	        	   prpCdangerTotDto.setPremium(prpPdangerTotDto.getPremium());                   
	        	   prpCdangerTotDto.setTCurrency(prpPdangerTotDto.getTCurrency());                 
	        	   prpCdangerTotDto.setExchRate(prpPdangerTotDto.getExchRate());                  
	        	   prpCdangerTotDto.setAmountEx(prpPdangerTotDto.getAmountEx());                  
	        	   prpCdangerTotDto.setPremiumEx(prpPdangerTotDto.getPremiumEx());                 
	        	   prpCdangerTotDto.setFlag(prpPdangerTotDto.getFlag());
	        	   prpCdangerTotDtoList.add(prpCdangerTotDto);
	           }
        }
        // Rebuilds the C payment-plan list from the P plan rows. The serial number, instalment
        // number, planned date and planned fee are copied unchanged.
        if(prpPdangerPlanDtoList != null)
        {
        	   prpCdangerPlanDtoList = new ArrayList();
	           Iterator iter = prpPdangerPlanDtoList.iterator();
	           while(iter.hasNext())
	           {
	        	   prpCdangerPlanDto = new PrpCdangerPlanDto();
	        	   prpPdangerPlanDto = (PrpPdangerPlanDto)iter.next();
	        	   
	        	   prpCdangerPlanDto = new PrpCdangerPlanDto();
	        	   // The policy number again comes from the argument rather than from the P row.
	        	   prpCdangerPlanDto.setPolicyNo(policyNo);                    
	        	   prpCdangerPlanDto.setDangerNo(prpPdangerPlanDto.getDangerNo());                 
	        	   prpCdangerPlanDto.setSerialNo(prpPdangerPlanDto.getSerialNo());                 
	        	   prpCdangerPlanDto.setPayNo(prpPdangerPlanDto.getPayNo());                    
	        	   prpCdangerPlanDto.setPlanDate(prpPdangerPlanDto.getPlanDate());                 
	        	   prpCdangerPlanDto.setPlanFee(prpPdangerPlanDto.getPlanFee());                  
	        	   prpCdangerPlanDto.setFlag(prpPdangerPlanDto.getFlag());
	        	   
	        	   prpCdangerPlanDtoList.add(prpCdangerPlanDto);
	           }
        }
        // Rebuilds the C special-condition list from the P rows. Each row keeps its serial number,
        // risk class with description, and item code, name and value.
        if(prpPdangerRiskDtoList != null)
        {
        	   prpCdangerRiskDtoList = new ArrayList();
	           Iterator iter = prpPdangerRiskDtoList.iterator();
	           while(iter.hasNext())
	           {
	        	   prpCdangerRiskDto = new PrpCdangerRiskDto();
	        	   prpPdangerRiskDto = (PrpPdangerRiskDto)iter.next();
	        	   
	        	   prpCdangerRiskDto = new PrpCdangerRiskDto();
	        	   // Rebuilds each C special-condition DTO the same way as the other lists: policy
	        	   // number from the argument, all other fields from the P row.
	        	   prpCdangerRiskDto.setPolicyNo(policyNo);                
	        	   prpCdangerRiskDto.setDangerNo(prpPdangerRiskDto.getDangerNo());             
	        	   prpCdangerRiskDto.setSerialNo(prpPdangerRiskDto.getSerialNo());             
	        	   prpCdangerRiskDto.setRiskClass(prpPdangerRiskDto.getRiskClass());            
	        	   prpCdangerRiskDto.setRiskClassDesc(prpPdangerRiskDto.getRiskClassDesc());        
	        	   prpCdangerRiskDto.setItemCode(prpPdangerRiskDto.getItemCode());             
	        	   prpCdangerRiskDto.setItemName(prpPdangerRiskDto.getItemName());             
	        	   prpCdangerRiskDto.setItemValue(prpPdangerRiskDto.getItemValue());            
	        	   prpCdangerRiskDto.setFlag(prpPdangerRiskDto.getFlag());
	        	   
	        	   prpCdangerRiskDtoList.add(prpCdangerRiskDto);
	           }
        }
        
        //将C表历史信息存到P表
        
        prpPdangerUnitDto.setDangerDesc(prpCdangerUnitDtoTmp.getDangerDesc());
        // The snapshot is used instead of prpCdangerUnitDto because the latter already holds the P
        // values. These lines complete the swap of unit fields between the two sides. The P unit
        // keeps its own endorsement number and danger number.
        prpPdangerUnitDto.setAddressName(prpCdangerUnitDtoTmp.getAddressName());
        prpPdangerUnitDto.setRiskLevel(prpCdangerUnitDtoTmp.getRiskLevel());
        prpPdangerUnitDto.setRiskLevelDesc(prpCdangerUnitDtoTmp.getRiskLevelDesc());
        prpPdangerUnitDto.setItemKind(prpCdangerUnitDtoTmp.getItemKind());
        prpPdangerUnitDto.setItemKindDesc(prpCdangerUnitDtoTmp.getItemKindDesc());
        prpPdangerUnitDto.setCurrency(prpCdangerUnitDtoTmp.getCurrency());
        prpPdangerUnitDto.setAmount(prpCdangerUnitDtoTmp.getAmount());
        prpPdangerUnitDto.setPremium(prpCdangerUnitDtoTmp.getPremium());
        prpPdangerUnitDto.setDisFee(prpCdangerUnitDtoTmp.getDisFee());
        prpPdangerUnitDto.setDangerShare(prpCdangerUnitDtoTmp.getDangerShare());
        prpPdangerUnitDto.setRetCurrency(prpCdangerUnitDtoTmp.getRetCurrency());
        prpPdangerUnitDto.setRetentionValue(prpCdangerUnitDtoTmp.getRetentionValue());
        prpPdangerUnitDto.setEndorseTimes(prpCdangerUnitDtoTmp.getEndorseTimes());
        prpPdangerUnitDto.setReMarks(prpCdangerUnitDtoTmp.getReMarks());
        prpPdangerUnitDto.setFlag(prpCdangerUnitDtoTmp.getFlag());

        // Walks the snapshot of the original C item rows. This list was created at the start of
        // the method and filled by the earlier loop, so it is never null here.
        if(prpCdangerItemDtoListTmp != null)
        {
        	   prpPdangerItemDtoList = new ArrayList();
	           Iterator iter = prpCdangerItemDtoListTmp.iterator();
	           while(iter.hasNext())
	           {
	        	   prpCdangerItemDto = new PrpCdangerItemDto();
	        	   prpCdangerItemDto = (PrpCdangerItemDto)iter.next();
	        	   
	        	   // A new P item DTO is created for each snapshot row and stamped with the
	        	   // endorseNo argument.
	        	   prpPdangerItemDto = new PrpPdangerItemDto();
	        	   prpPdangerItemDto.setEndorseNo(endorseNo);
	        	   prpPdangerItemDto.setRiskCode(prpPdangerItemDto.getRiskCode());
	        	   prpPdangerItemDto.setDangerNo(prpPdangerItemDto.getDangerNo());
	        	   prpPdangerItemDto.setSerialNo(prpPdangerItemDto.getSerialNo());
	        	   prpPdangerItemDto.setKindFlag(prpPdangerItemDto.getKindFlag());
	        	   prpPdangerItemDto.setKindCode(prpPdangerItemDto.getKindCode());
	        	   prpPdangerItemDto.setKindName(prpPdangerItemDto.getKindName());
	        	   prpPdangerItemDto.setItemCode(prpPdangerItemDto.getItemCode());
	        	   prpPdangerItemDto.setItemDetailName(prpPdangerItemDto.getItemDetailName());
	        	   prpPdangerItemDto.setPostCode(prpPdangerItemDto.getPostCode());
	        	   prpPdangerItemDto.setAddressName(prpPdangerItemDto.getAddressName());
	        	   prpPdangerItemDto.setCurrency(prpPdangerItemDto.getCurrency());
	        	   prpPdangerItemDto.setAmount(prpPdangerItemDto.getAmount());
	        	   prpPdangerItemDto.setPremium(prpPdangerItemDto.getPremium());
	        	   prpPdangerItemDto.setCalculateFlag(prpPdangerItemDto.getCalculateFlag());
	        	   prpPdangerItemDto.setFlag(prpPdangerItemDto.getFlag());
	        	   // The snapshot C item is appended to prpCdangerItemDtoList, the list that holds
	        	   // the converted P items when the P query returned a list.
	        	   prpCdangerItemDtoList.add(prpCdangerItemDto);
	           }
        }
        
        // Builds another fresh C value list from the same P value rows, field for field as in the
        // earlier conversion. prpCdangerTotDtoList therefore ends up holding new DTOs with the
        // same content as the ones built before.
        if(prpPdangerTotDtoList != null)
        {
        	   prpCdangerTotDtoList = new ArrayList();
	           Iterator iter = prpPdangerTotDtoList.iterator();
	           while(iter.hasNext())
	           {
	        	   prpCdangerTotDto = new PrpCdangerTotDto();
	        	   prpPdangerTotDto = (PrpPdangerTotDto)iter.next();
	        	   
	        	   prpCdangerTotDto = new PrpCdangerTotDto();
	        	   // The same field mapping as the earlier value conversion: policy number from
	        	   // the argument, everything else from the P row.
	        	   prpCdangerTotDto.setPolicyNo(policyNo);
	        	   prpCdangerTotDto.setDangerNo(prpPdangerTotDto.getDangerNo());
	        	   prpCdangerTotDto.setSCurrency(prpPdangerTotDto.getSCurrency());
	        	   prpCdangerTotDto.setAmount(prpPdangerTotDto.getAmount());
	        	   prpCdangerTotDto.setPremium(prpPdangerTotDto.getPremium());
	        	   prpCdangerTotDto.setTCurrency(prpPdangerTotDto.getTCurrency());
	        	   prpCdangerTotDto.setExchRate(prpPdangerTotDto.getExchRate());
	        	   prpCdangerTotDto.setAmountEx(prpPdangerTotDto.getAmountEx());
	        	   prpCdangerTotDto.setPremiumEx(prpPdangerTotDto.getPremiumEx());
	        	   prpCdangerTotDto.setFlag(prpPdangerTotDto.getFlag());
	        	   prpCdangerTotDtoList.add(prpCdangerTotDto);
	           }
        }
        // Builds another fresh C payment-plan list from the P plan rows, with the same mapping as
        // before.
        if(prpPdangerPlanDtoList != null)
        {
        	   prpCdangerPlanDtoList = new ArrayList();
	           Iterator iter = prpPdangerPlanDtoList.iterator();
	           while(iter.hasNext())
	           {
	        	   prpCdangerPlanDto = new PrpCdangerPlanDto();
	        	   prpPdangerPlanDto = (PrpPdangerPlanDto)iter.next();
	        	   
	        	   prpCdangerPlanDto = new PrpCdangerPlanDto();
	        	   // The policy number again comes from the argument; the remaining plan fields
	        	   // come from the P row.
	        	   prpCdangerPlanDto.setPolicyNo(policyNo);
	        	   prpCdangerPlanDto.setDangerNo(prpPdangerPlanDto.getDangerNo());
	        	   prpCdangerPlanDto.setSerialNo(prpPdangerPlanDto.getSerialNo());
	        	   prpCdangerPlanDto.setPayNo(prpPdangerPlanDto.getPayNo());
	        	   prpCdangerPlanDto.setPlanDate(prpPdangerPlanDto.getPlanDate());
	        	   prpCdangerPlanDto.setPlanFee(prpPdangerPlanDto.getPlanFee());
	        	   prpCdangerPlanDto.setFlag(prpPdangerPlanDto.getFlag());
	        	   
	        	   prpCdangerPlanDtoList.add(prpCdangerPlanDto);
	           }
        }
        // Builds another fresh C special-condition list from the P rows, with the same mapping as
        // before. This is the last step of inureDanger.
        if(prpPdangerRiskDtoList != null)
        {
        	   prpCdangerRiskDtoList = new ArrayList();
	           Iterator iter = prpPdangerRiskDtoList.iterator();
	           while(iter.hasNext())
	           {
	        	   prpCdangerRiskDto = new PrpCdangerRiskDto();
	        	   prpPdangerRiskDto = (PrpPdangerRiskDto)iter.next();
	        	   
	        	   prpCdangerRiskDto = new PrpCdangerRiskDto();
	        	   // The policy number again comes from the argument, matching the earlier
	        	   // special-condition conversion.
	        	   prpCdangerRiskDto.setPolicyNo(policyNo);
	        	   prpCdangerRiskDto.setDangerNo(prpPdangerRiskDto.getDangerNo());
	        	   prpCdangerRiskDto.setSerialNo(prpPdangerRiskDto.getSerialNo());
	        	   prpCdangerRiskDto.setRiskClass(prpPdangerRiskDto.getRiskClass());
	        	   prpCdangerRiskDto.setRiskClassDesc(prpPdangerRiskDto.getRiskClassDesc());
	        	   prpCdangerRiskDto.setItemCode(prpPdangerRiskDto.getItemCode());
	        	   prpCdangerRiskDto.setItemName(prpPdangerRiskDto.getItemName());
	        	   prpCdangerRiskDto.setItemValue(prpPdangerRiskDto.getItemValue());
	        	   prpCdangerRiskDto.setFlag(prpPdangerRiskDto.getFlag());
	        	   
	        	   prpCdangerRiskDtoList.add(prpCdangerRiskDto);
	           }
        }
	}
	
	
	/**
	 * Chooses the record kind from certiType and rewrites acceptance flags on the rows keyed by
	 * certiNo. certiType must be non-null because equals is called on it. A value other than "T",
	 * "E" or "U" matches no branch, and the method returns without touching the database.
	 */
	public void updateDangerAcceptanceFlagByState(String certiNo,String certiType,DBManager dbManager,String state) throws Exception 
	{
		// Reassigned inside whichever branch runs. The "U" branch looks up by primary key and
		// never uses it.
		String conditions = "";
		ArrayList dangerUnitDtoList = new ArrayList();
		// The lookup goes through the facade, but the updates go through a DB object bound to the
		// caller's dbManager.
		if(certiType.equals("T"))
		{
			//业务原保单险段中承保状态校正
			//查询tdangerUnit对象
			BLPrpTdangerUnitFacade blPrpTdangerUnitFacade = new BLPrpTdangerUnitFacade();
			// The certificate number is escaped before being placed in quotes, so a value such as
			// A'B becomes A''B and stays one literal.
			conditions = " proposalno='"+escapeSqlValue(certiNo)+"' ";
			// The cast requires the facade to return an ArrayList; any other Collection type
			// throws ClassCastException. The rows are then read by index.
			dangerUnitDtoList = (ArrayList)blPrpTdangerUnitFacade.findByConditions(conditions);
			// A null or empty result skips the loop entirely, so no DB object is created and
			// nothing is updated.
			if(dangerUnitDtoList != null && dangerUnitDtoList.size()>0)
			{
				// Created once and reused for every row in the loop.
				DBPrpTdangerUnit dbTdangerUnit = new DBPrpTdangerUnit(dbManager);
				//如果是negotiation承保状态 就置为'00','01',其他不变 如：10标记为00（已承保） 11标记为01（部分承保） 其他不变
				for(int temp=0;temp<dangerUnitDtoList.size();temp++){
					PrpTdangerUnitDto prpTdangerUnitDto = (PrpTdangerUnitDto)dangerUnitDtoList.get(temp);
					if("10".equals(prpTdangerUnitDto.getAcceptanceFlag())){
						prpTdangerUnitDto.setAcceptanceFlag("00");
					}
					if("11".equals(prpTdangerUnitDto.getAcceptanceFlag())){
						prpTdangerUnitDto.setAcceptanceFlag("01");
					}
					// Every fetched row is written back, including rows whose flag was left
					// unchanged.
					dbTdangerUnit.update(prpTdangerUnitDto);
				}
			
			}
			
		}
		else if(certiType.equals("E"))
		{
			//批单原保单险段中承保状态校正
			//查询pdangerUnit对象
			BLPrpPdangerUnitFacade blPrpPdangerUnitFacade = new BLPrpPdangerUnitFacade();
			// Same flow as the "T" branch, but the rows are filtered on the escaped endorsement
			// number.
			conditions = " endorseNo = '"+escapeSqlValue(certiNo)+"' ";
			// The same ArrayList cast requirement applies to this facade's result.
			dangerUnitDtoList = (ArrayList)blPrpPdangerUnitFacade.findByConditions(conditions);
			
			// Nothing is updated when no rows match the endorsement number.
			if(dangerUnitDtoList != null && dangerUnitDtoList.size()>0)
			{
				DBPrpPdangerUnit dbPdangerUnit = new DBPrpPdangerUnit(dbManager);
				//如果是negotiation承保状态 就置为'00','01',其他不变 如：10标记为00（已承保） 11标记为01（部分承保） 其他不变
				for(int temp=0;temp<dangerUnitDtoList.size();temp++){
					PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto)dangerUnitDtoList.get(temp);
					// Same two-step remapping as above: "10" to "00", then "11" to "01", with
					// every other value unchanged.
					if("10".equals(prpPdangerUnitDto.getAcceptanceFlag())){
						prpPdangerUnitDto.setAcceptanceFlag("00");
					}
					if("11".equals(prpPdangerUnitDto.getAcceptanceFlag())){
						prpPdangerUnitDto.setAcceptanceFlag("01");
					}
					// Written back through the DB object bound to the caller's dbManager, one
					// update per row.
					dbPdangerUnit.update(prpPdangerUnitDto);
				}
			}
			
		}
		else if(certiType.equals("U"))
		{
			//合约原保单险段中承保状态校正
			BLPrpCdangerMainFacade blPrpCdangerMainFacade = new BLPrpCdangerMainFacade();
			// Fetches a single record by certiNo and the literal 1 rather than a list, then
			// updates that one record.
			DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
			// The returned DTO must be non-null, because the flag checks below call a getter on
			// it.
			PrpCdangerMainDto prpCdangerMainDto = blPrpCdangerMainFacade.findByPrimaryKey(certiNo, 1);
			// The same remapping order as the other branches, applied to the single record.
			if("10".equals(prpCdangerMainDto.getAcceptanceFlag())){
				prpCdangerMainDto.setAcceptanceFlag("00");
			}
			if("11".equals(prpCdangerMainDto.getAcceptanceFlag())){
				prpCdangerMainDto.setAcceptanceFlag("01");
			}
			// Updated unconditionally, even when the flag matched neither "10" nor "11".
			dbPrpCdangerMain.update(prpCdangerMainDto);
		}
		
	}
	
	//将单引号转义，防止拼接查询条件时被注入
	private static String escapeSqlValue(String value)
	{
		// Doubling each single quote keeps a quoted SQL literal closed at the intended place. For
		// example, A'B becomes A''B, and a value without quotes comes back unchanged. A null input
		// returns null.
		return value == null ? null : value.replace("'", "''");
	}
	
}
