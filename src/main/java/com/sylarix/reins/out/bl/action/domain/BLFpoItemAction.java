/*
 * Reconciles two lists of item records matched by serial number: current items (FcoItemDto) and
 * change records (FpoItemDto) whose flag starts with U (update), I (insert) or D (delete).
 * genFpoItem compares a current list with an original one and produces flagged change records.
 * backWard undoes change records on a copy of a current list. policyToEndor regroups both lists in
 * place, dataSettle copies change amounts onto matching items, and reendorParticularsPrint turns
 * change records into item records. The two finders hand queries to DBFpoItem; the methods share
 * no state between calls and work only on the collections passed in.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FpoItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFpoItemAction extends BLFpoItemActionBase{
	//logger
	private static Logger logger = Logger.getLogger(BLFpoItemAction.class);
	
	//用户自定义开始 Do not delete or modify these symbles.
	
    /**
     * Method definition.
     * Currently does nothing.
     * @param dbManager com.sylarix.sysframework.reference.DBManager;
     * @param fpoItemDto com.sylarix.reins.out.dto.domain.FpoItemDto;
     * @param mode java.lang.String;
     *
     */		
	public void convertDto(DBManager dbManager, FpoItemDto fpoItemDto,java.lang.String mode) throws Exception{
	}
	
	public Collection backWard(Collection fpoItemDtoList, Collection fcoItemDtoList) throws Exception{
		FpoItemDto fpoItemDto = null;
		FcoItemDto fcoItemDto = null;
		FcoItemDto fcoItemDto1 = null;
		Collection fcoItemDtoList1 = new ArrayList(); //按批改前记录保存数据的FcoItemDto列表
		Iterator itfcoitem = fcoItemDtoList.iterator();
		// Copies field by field so that later updates and removals touch only the new list;
		// AmountChg and PremiumChg are not set on the copies, while Flag is.
		while(itfcoitem.hasNext()){ //第一次循环,复制原始数据,放入另一列表中
			fcoItemDto = (FcoItemDto)itfcoitem.next(); //原始数据
			fcoItemDto1 = new FcoItemDto();
			fcoItemDto1.setNoticeNo(fcoItemDto.getNoticeNo());
			fcoItemDto1.setPolicyNo(fcoItemDto.getPolicyNo());
			fcoItemDto1.setSerialNo(fcoItemDto.getSerialNo());
			fcoItemDto1.setRiskCode(fcoItemDto.getRiskCode());
			fcoItemDto1.setKindCode(fcoItemDto.getKindCode());
			fcoItemDto1.setItemName(fcoItemDto.getItemName());
			fcoItemDto1.setItemAddr(fcoItemDto.getItemAddr());
			fcoItemDto1.setContractor(fcoItemDto.getContractor());
			fcoItemDto1.setPostCode(fcoItemDto.getPostCode());
			fcoItemDto1.setWellType(fcoItemDto.getWellType());
			fcoItemDto1.setDeep(fcoItemDto.getDeep());
			fcoItemDto1.setCurrency(fcoItemDto.getCurrency());
			fcoItemDto1.setAmount(fcoItemDto.getAmount());
			fcoItemDto1.setSumAccumulate(fcoItemDto.getSumAccumulate());
			fcoItemDto1.setRate(fcoItemDto.getRate());
			fcoItemDto1.setCalculateFlag(fcoItemDto.getCalculateFlag());
			fcoItemDto1.setPremium(fcoItemDto.getPremium());
			fcoItemDto1.setNopay(fcoItemDto.getNopay());
			fcoItemDto1.setFlag(fcoItemDto.getFlag());
			fcoItemDtoList1.add(fcoItemDto1);
		}
		Iterator itfpoitem = fpoItemDtoList.iterator();
		while(itfpoitem.hasNext()){ //第二次循环,按批单数据回退另一列表(fcoItemDtoList1).
			fpoItemDto = (FpoItemDto)itfpoitem.next();
			// getFlag() is dereferenced here before any length check, so every change record needs
			// a non-null flag.
			System.out.println("item flag"+fpoItemDto.getFlag().length());
			// An empty flag skips the record. Otherwise only the first character is tested, so a
			// flag such as "U1" counts as U and at most one of the three branches below runs.
			if((fpoItemDto.getFlag()).length()>0){ //判断是否有变更
				if(fpoItemDto.getFlag().substring(0,1).equals("U")){ //更新
					itfcoitem = fcoItemDtoList1.iterator();
					while(itfcoitem.hasNext()){ //更新当前记录的固定资产数据
						fcoItemDto = (FcoItemDto)itfcoitem.next();
						// Every copy with a matching serial is overwritten, not just the first;
						// the copy keeps its own serial number and flag.
						if(fcoItemDto.getSerialNo()==fpoItemDto.getSerialNo()){
							fcoItemDto.setNoticeNo(fpoItemDto.getNoticeNo());
							fcoItemDto.setPolicyNo(fpoItemDto.getPolicyNo());
							fcoItemDto.setRiskCode(fpoItemDto.getRiskCode());
							fcoItemDto.setKindCode(fpoItemDto.getKindCode());
							fcoItemDto.setItemName(fpoItemDto.getItemName());
							fcoItemDto.setItemAddr(fpoItemDto.getItemAddr());
							fcoItemDto.setContractor(fpoItemDto.getContractor());
							fcoItemDto.setPostCode(fpoItemDto.getPostCode());
							fcoItemDto.setWellType(fpoItemDto.getWellType());
							fcoItemDto.setDeep(fpoItemDto.getDeep());
							fcoItemDto.setCurrency(fpoItemDto.getCurrency());
							fcoItemDto.setAmount(fpoItemDto.getAmount());
							fcoItemDto.setSumAccumulate(fpoItemDto.getSumAccumulate());
							fcoItemDto.setRate(fpoItemDto.getRate());
							fcoItemDto.setCalculateFlag(fpoItemDto.getCalculateFlag());
							fcoItemDto.setPremium(fpoItemDto.getPremium());
							fcoItemDto.setNopay(fpoItemDto.getNopay());
						}
					
					}
				}
				if(fpoItemDto.getFlag().substring(0,1).equals("I")){ //增加--删除新增的记录
					System.out.println("进行增加处理de"+fpoItemDto.getSerialNo());
					itfcoitem = fcoItemDtoList1.iterator();
					while(itfcoitem.hasNext()){ //删除批改时新增的固定资产
						fcoItemDto = (FcoItemDto)itfcoitem.next();
						System.out.println("fcoItemDto.getSerialNo()"+fcoItemDto.getSerialNo());
						System.out.println("fcoItemDto.getFlag()"+fcoItemDto.getFlag());
						if(fcoItemDto.getSerialNo()==fpoItemDto.getSerialNo()){
							 System.out.println("ok");
							// Removing through the collection invalidates itfcoitem, and the break
							// right after stops the loop before next() is called again, which
							// would otherwise throw ConcurrentModificationException. Only the
							// first copy with the serial is removed, and a record with no match
							// leaves the list unchanged.
							fcoItemDtoList1.remove(fcoItemDto);
							break;						
						}											
					}
				}
				// A deleted item is restored by appending a fresh item built from the change
				// record's values, so it lands after all surviving copies.
				if(fpoItemDto.getFlag().substring(0,1).equals("D")){ //减少--增加减少的记录
					fcoItemDto = new FcoItemDto();
					fcoItemDto.setNoticeNo(fpoItemDto.getNoticeNo());
					fcoItemDto.setPolicyNo(fpoItemDto.getPolicyNo());
					fcoItemDto.setRiskCode(fpoItemDto.getRiskCode());
					fcoItemDto.setKindCode(fpoItemDto.getKindCode());
					fcoItemDto.setItemName(fpoItemDto.getItemName());
					fcoItemDto.setItemAddr(fpoItemDto.getItemAddr());
					fcoItemDto.setContractor(fpoItemDto.getContractor());
					fcoItemDto.setPostCode(fpoItemDto.getPostCode());
					fcoItemDto.setWellType(fpoItemDto.getWellType());
					fcoItemDto.setDeep(fpoItemDto.getDeep());
					fcoItemDto.setCurrency(fpoItemDto.getCurrency());
					fcoItemDto.setAmount(fpoItemDto.getAmount());
					fcoItemDto.setSumAccumulate(fpoItemDto.getSumAccumulate());
					fcoItemDto.setRate(fpoItemDto.getRate());
					fcoItemDto.setCalculateFlag(fpoItemDto.getCalculateFlag());
					fcoItemDto.setPremium(fpoItemDto.getPremium());
					fcoItemDto.setNopay(fpoItemDto.getNopay());
					fcoItemDtoList1.add(fcoItemDto);
				}
			}				
		}
		return fcoItemDtoList1;
	}
	
	/**
	 * Works in place on the caller's items: for each change record, every item with an equal
	 * serial receives its AmountChg and PremiumChg. When several change records share a serial,
	 * the last one in iteration order wins. Items with no matching change record keep their
	 * current change values.
	 */
	public void dataSettle(Collection fpoItemDtoList,Collection fcoItemDtoList) throws Exception{ //将批改记录中的金额和保费变化量放入对应的FcoItemDto.
		FpoItemDto fpoItemDto = null;
		FcoItemDto fcoItemDto = null;
		Iterator itfpoitem = fpoItemDtoList.iterator();
		while(itfpoitem.hasNext()){
			fpoItemDto = (FpoItemDto)itfpoitem.next();
			Iterator itfcoitem = fcoItemDtoList.iterator();
			while(itfcoitem.hasNext()){
				fcoItemDto = (FcoItemDto)itfcoitem.next();
				if(fcoItemDto.getSerialNo()==fpoItemDto.getSerialNo()){
					fcoItemDto.setAmountChg(fpoItemDto.getAmountChg());
					fcoItemDto.setPremiumChg(fpoItemDto.getPremiumChg());
				}
			}
		}
		Iterator itfcoitem = fcoItemDtoList.iterator();
		while(itfcoitem.hasNext()){
			fcoItemDto = (FcoItemDto)itfcoitem.next();
			if(fcoItemDto.getAmountChg()==0){
				fcoItemDto.setAmountChg(0);
			}
			if(fcoItemDto.getPremiumChg()==0){
				fcoItemDto.setPremiumChg(0);
			}
		}
	}
	

	public Collection genFpoItem(Collection fcoItemDtoList, Collection fcoOrignalItemDtoList ,String endorNo) throws Exception{
		/*将当前记录中所有数据与原始数据进行比较，并生成批单记录*/
		Collection fpoItemDtoList = new ArrayList();
		boolean findFlag = false;
		FpoItemDto fpoItemDto;
		FcoItemDto fcoItemDto;
		FcoItemDto fcoOrignalItemDto;
		Iterator itfcoitem;
		Iterator itorignalitem = null;
		
		itfcoitem = fcoItemDtoList.iterator();
		
		// 更新和新增的固定资产设备
		while(itfcoitem.hasNext()){ //先原始记录数据,如果有更新则放入浮动合同批单表FPOItem中,置flag为'U' ;如果无更新则不作处理
			findFlag = false;
			fcoItemDto = (FcoItemDto) itfcoitem.next();
			itorignalitem = fcoOrignalItemDtoList.iterator();
			while(itorignalitem.hasNext()){
				fcoOrignalItemDto = (FcoItemDto)itorignalitem.next();
				if(fcoOrignalItemDto.getSerialNo()==fcoItemDto.getSerialNo()){
					findFlag = true;
					// Only amount and premium decide whether a matched item changed; edits to
					// other fields with the same amount and premium produce no record. The inner
					// loop does not break, so duplicate serials in the original list yield one U
					// record per duplicate.
					if(fcoOrignalItemDto.getAmount()!=fcoItemDto.getAmount()
					  ||fcoOrignalItemDto.getPremium()!=fcoItemDto.getPremium()){ //如果金额或保费有变化则转入FPOItem表
						fpoItemDto = new FpoItemDto();
						fpoItemDto.setEndorNo(endorNo);
						fpoItemDto.setNoticeNo(fcoItemDto.getNoticeNo());
						fpoItemDto.setPolicyNo(fcoItemDto.getPolicyNo());
						// A U record mixes its sources. Notice, policy, risk and kind codes and
						// the change amounts come from the current item; the serial and the other
						// descriptive and money fields come from the original, so the record
						// stores the pre-change amount and premium.
						fpoItemDto.setSerialNo(fcoOrignalItemDto.getSerialNo());
						fpoItemDto.setRiskCode(fcoItemDto.getRiskCode());
						fpoItemDto.setKindCode(fcoItemDto.getKindCode());
						fpoItemDto.setItemName(fcoOrignalItemDto.getItemName());
						fpoItemDto.setItemAddr(fcoOrignalItemDto.getItemAddr());
						fpoItemDto.setContractor(fcoOrignalItemDto.getContractor());
						fpoItemDto.setPostCode(fcoOrignalItemDto.getPostCode());
						fpoItemDto.setWellType(fcoOrignalItemDto.getWellType());
						fpoItemDto.setDeep(fcoOrignalItemDto.getDeep());
						fpoItemDto.setCurrency(fcoOrignalItemDto.getCurrency());
						fpoItemDto.setAmount(fcoOrignalItemDto.getAmount());
						fpoItemDto.setSumAccumulate(fcoOrignalItemDto.getSumAccumulate());
						fpoItemDto.setRate(fcoOrignalItemDto.getRate());
						fpoItemDto.setCalculateFlag(fcoOrignalItemDto.getCalculateFlag());
						fpoItemDto.setPremium(fcoOrignalItemDto.getPremium());
						fpoItemDto.setFlag("U");
						fpoItemDto.setAmountChg(fcoItemDto.getAmountChg());
						fpoItemDto.setPremiumChg(fcoItemDto.getPremiumChg());
						fpoItemDtoList.add(fpoItemDto);
					}											
				}
			}
			// No original shares this serial, so the current item is recorded as an insertion with
			// its own values and its own change amounts.
			if(!findFlag){ //新记录加入批单项目表
				fpoItemDto = new FpoItemDto();
				fpoItemDto.setEndorNo(endorNo);
				fpoItemDto.setNoticeNo(fcoItemDto.getNoticeNo());
				fpoItemDto.setPolicyNo(fcoItemDto.getPolicyNo());
				fpoItemDto.setSerialNo(fcoItemDto.getSerialNo());
				fpoItemDto.setRiskCode(fcoItemDto.getRiskCode());
				fpoItemDto.setKindCode(fcoItemDto.getKindCode());
				fpoItemDto.setItemName(fcoItemDto.getItemName());
				fpoItemDto.setItemAddr(fcoItemDto.getItemAddr());
				fpoItemDto.setContractor(fcoItemDto.getContractor());
				fpoItemDto.setPostCode(fcoItemDto.getPostCode());
				fpoItemDto.setWellType(fcoItemDto.getWellType());
				fpoItemDto.setDeep(fcoItemDto.getDeep());
				fpoItemDto.setCurrency(fcoItemDto.getCurrency());
				fpoItemDto.setAmount(fcoItemDto.getAmount());
				fpoItemDto.setSumAccumulate(fcoItemDto.getSumAccumulate());
				fpoItemDto.setRate(fcoItemDto.getRate());
				fpoItemDto.setCalculateFlag(fcoItemDto.getCalculateFlag());
				fpoItemDto.setPremium(fcoItemDto.getPremium());
				fpoItemDto.setFlag("I"); //新增
				fpoItemDto.setAmountChg(fcoItemDto.getAmountChg());
				fpoItemDto.setPremiumChg(fcoItemDto.getPremiumChg());
				fpoItemDtoList.add(fpoItemDto);
			}
		}
		
		//被移走的固定资产放入批单项目表
		findFlag = false;
		itorignalitem = fcoOrignalItemDtoList.iterator();
		while(itorignalitem.hasNext()){ //被移除的记录
			// Reset for each original item; the inner scan stops at the first current item with
			// the same serial.
			findFlag = false;
			fcoOrignalItemDto = (FcoItemDto)itorignalitem.next();
			itfcoitem = fcoItemDtoList.iterator();
			while(itfcoitem.hasNext()){
				fcoItemDto = (FcoItemDto)itfcoitem.next();
				if(fcoItemDto.getSerialNo()==fcoOrignalItemDto.getSerialNo()){
					findFlag = true;
					break;
				}
			}
			if(!findFlag){ //被移除的固定资产 删除记录加入批单项目表
				fpoItemDto = new FpoItemDto();
				fpoItemDto.setEndorNo(endorNo);
				fpoItemDto.setNoticeNo(fcoOrignalItemDto.getNoticeNo());
				fpoItemDto.setPolicyNo(fcoOrignalItemDto.getPolicyNo());
				fpoItemDto.setSerialNo(fcoOrignalItemDto.getSerialNo());
				fpoItemDto.setRiskCode(fcoOrignalItemDto.getRiskCode());
				fpoItemDto.setKindCode(fcoOrignalItemDto.getKindCode());
				fpoItemDto.setItemName(fcoOrignalItemDto.getItemName());
				fpoItemDto.setItemAddr(fcoOrignalItemDto.getItemAddr());
				fpoItemDto.setContractor(fcoOrignalItemDto.getContractor());
				fpoItemDto.setPostCode(fcoOrignalItemDto.getPostCode());
				fpoItemDto.setWellType(fcoOrignalItemDto.getWellType());
				fpoItemDto.setDeep(fcoOrignalItemDto.getDeep());
				fpoItemDto.setCurrency(fcoOrignalItemDto.getCurrency());
				fpoItemDto.setAmount(fcoOrignalItemDto.getAmount());
				fpoItemDto.setSumAccumulate(fcoOrignalItemDto.getSumAccumulate());
				fpoItemDto.setRate(fcoOrignalItemDto.getRate());
				fpoItemDto.setCalculateFlag(fcoOrignalItemDto.getCalculateFlag());
				fpoItemDto.setPremium(fcoOrignalItemDto.getPremium());
				fpoItemDto.setFlag("D"); //减少
				// Negating the original values makes the change amounts describe the whole
				// removal, e.g. amount 80 becomes AmountChg -80.0.
				fpoItemDto.setAmountChg(fcoOrignalItemDto.getAmount()*-1.0);
				fpoItemDto.setPremiumChg(fcoOrignalItemDto.getPremium()*-1.0);
				fpoItemDtoList.add(fpoItemDto);
			}
		}
		return fpoItemDtoList;
	}
	
	/**
	 * Hands the lookup to DBFpoItem.findSumOveragebyEndorNo for endorNo. The empty ArrayList is
	 * replaced by its result, and the console lines are trace output only.
	 */
	public Collection findSumOveragebyEndorNo(String endorNo,DBManager dbManager) throws Exception{
		/** Initialize domain DB manipulation object */
		DBFpoItem dbFpoItem = new DBFpoItem(dbManager);
		java.util.Collection fpoItemDtoList = new ArrayList();
		System.out.println("--------------------BLFcoItemAction222222222-----------------");
		/** Query */
			fpoItemDtoList = dbFpoItem.findSumOveragebyEndorNo(endorNo,dbManager);
			System.out.println("--------------------BLFcoItemAction execute-----------------");

		return fpoItemDtoList;
	}
	/**
	 * Returns whatever DBFpoItem.findByConditions yields for the conditions string built below,
	 * replacing the empty placeholder list.
	 */
	public Collection findByConditions(String endorNo,DBManager dbManager) throws Exception{
		/** Initialize domain DB manipulation object */
		DBFpoItem dbFpoItem = new DBFpoItem(dbManager);
		String conditions="endorNo = endorNo";
		java.util.Collection fpoItemDtoList = new ArrayList();
		System.out.println("--------------------BLFcoItemAction222222222-----------------");
		/** Query */
			fpoItemDtoList = dbFpoItem.findByConditions(conditions);
			System.out.println("--------------------BLFcoItemAction execute-----------------");

		return fpoItemDtoList;
	}
	
	/**
	 * Maps each change record to a new item record, in input order, and a null input yields an
	 * empty list rather than an exception. Serial number, flag and change amounts are not carried
	 * across.
	 */
	public Collection reendorParticularsPrint(Collection fpoItemDtoList) throws Exception{
		//处理批单明细
		FpoItemDto fpoItemDto = null ; 
		FcoItemDto fcoItemDto = null;
		Collection fcoItemDtoList = new ArrayList();
		Iterator iterator = null;
		if(fpoItemDtoList != null){
			iterator = fpoItemDtoList.iterator();
			while (iterator.hasNext()) {
				fpoItemDto = (FpoItemDto)iterator.next() ;
				fcoItemDto = new FcoItemDto();
				fcoItemDto.setNoticeNo(fpoItemDto.getNoticeNo());
				fcoItemDto.setPolicyNo(fpoItemDto.getPolicyNo());
				fcoItemDto.setRiskCode(fpoItemDto.getRiskCode());
				fcoItemDto.setKindCode(fpoItemDto.getKindCode());
				fcoItemDto.setItemName(fpoItemDto.getItemName());
				fcoItemDto.setItemAddr(fpoItemDto.getItemAddr());
				fcoItemDto.setContractor(fpoItemDto.getContractor());
				fcoItemDto.setPostCode(fpoItemDto.getPostCode());
				fcoItemDto.setWellType(fpoItemDto.getWellType());
				fcoItemDto.setDeep(fpoItemDto.getDeep());
				fcoItemDto.setCurrency(fpoItemDto.getCurrency());
				fcoItemDto.setAmount(fpoItemDto.getAmount());
				fcoItemDto.setSumAccumulate(fpoItemDto.getSumAccumulate());
				fcoItemDto.setRate(fpoItemDto.getRate());
				fcoItemDto.setCalculateFlag(fpoItemDto.getCalculateFlag());
				fcoItemDto.setPremium(fpoItemDto.getPremium());
				fcoItemDto.setNopay(fpoItemDto.getNopay());
				fcoItemDtoList.add(fcoItemDto);
			}
		}
		return fcoItemDtoList;
	}
	
	/**
	 * Returns nothing: results reach the caller through the same two collections, which are
	 * cleared and refilled, so both must be mutable. Every change record reached below needs a
	 * flag of at least one character, since substring(0,1) throws StringIndexOutOfBoundsException
	 * on an empty string.
	 */
	public void policyToEndor(Collection fpoItemDtoList,Collection fcoItemDtoList,String endorNo) throws Exception{
		/*
		 * 根据批改记录重新整理保单记录列表和批单记录列表;
		 * 新增记录的金额和保费取其改变量.
		*/ 
		FpoItemDto fpoItemDto;
		FpoItemDto tmpDto;
		FpoItemDto tmp2Dto;
		FcoItemDto fcoItemDto;
		// Staging lists. Both inputs are still being read while results are assembled and are
		// cleared only after staging ends, so no collection changes mid-iteration. tmpList becomes
		// the new item list and tmp2List the new change list.
		Collection tmpList = new ArrayList();
		Collection tmp2List = new ArrayList();
		Iterator itfpoItem = null;
		Iterator itfcoItem = null;
		// With no change records, every item becomes a D record with zero change amounts and the
		// item list is emptied. Example: items with serials 1 and 2 become two D records carrying
		// their amounts and premiums, and fcoItemDtoList ends up empty.
		if(fpoItemDtoList.size()==0){ //无批改记录时,原始记录全部作为减少记录
			itfcoItem = fcoItemDtoList.iterator();
			while(itfcoItem.hasNext()){
				fcoItemDto = (FcoItemDto)itfcoItem.next();
				fpoItemDto = new FpoItemDto();
				fpoItemDto.setEndorNo(endorNo);
				fpoItemDto.setFlag("D");
				fpoItemDto.setNoticeNo(fcoItemDto.getNoticeNo());
				fpoItemDto.setPolicyNo(fcoItemDto.getPolicyNo());
				fpoItemDto.setSerialNo(fcoItemDto.getSerialNo());
				fpoItemDto.setRiskCode(fcoItemDto.getRiskCode());
				fpoItemDto.setKindCode(fcoItemDto.getKindCode());
				fpoItemDto.setItemName(fcoItemDto.getItemName());
				fpoItemDto.setItemAddr(fcoItemDto.getItemAddr());
				fpoItemDto.setContractor(fcoItemDto.getContractor());
				fpoItemDto.setPostCode(fcoItemDto.getPostCode());
				fpoItemDto.setWellType(fcoItemDto.getWellType());
				fpoItemDto.setDeep(fcoItemDto.getDeep());
				fpoItemDto.setCurrency(fcoItemDto.getCurrency());
				fpoItemDto.setAmount(fcoItemDto.getAmount());
				fpoItemDto.setSumAccumulate(fcoItemDto.getSumAccumulate());
				fpoItemDto.setCalculateFlag(fcoItemDto.getCalculateFlag());
				fpoItemDto.setPremium(fcoItemDto.getPremium());
				fpoItemDto.setRate(fcoItemDto.getRate());
				fpoItemDto.setNopay(fcoItemDto.getNopay());
				fpoItemDto.setAmountChg(0d);
				fpoItemDto.setPremiumChg(0d);
				fpoItemDtoList.add(fpoItemDto);				
			}
			fcoItemDtoList.clear();
			return;
		}
		 
		itfpoItem = fpoItemDtoList.iterator();
		while(itfpoItem.hasNext()){ //找到本批改号对应有'U','D'的批改记录
			fpoItemDto = (FpoItemDto)itfpoItem.next();			
			// U and D records are staged with their own values, including flag and change amounts.
			if(fpoItemDto.getFlag().substring(0,1).equals("U")||fpoItemDto.getFlag().substring(0,1).equals("D")){ //更新和减少
				tmpDto = new FpoItemDto();
				tmpDto.setPolicyNo(fpoItemDto.getPolicyNo());
				tmpDto.setNoticeNo(fpoItemDto.getNoticeNo());
				tmpDto.setSerialNo(fpoItemDto.getSerialNo());
				tmpDto.setRiskCode(fpoItemDto.getRiskCode());
				tmpDto.setKindCode(fpoItemDto.getKindCode());
				tmpDto.setItemName(fpoItemDto.getItemName());
				tmpDto.setItemAddr(fpoItemDto.getItemAddr());
				tmpDto.setContractor(fpoItemDto.getContractor());
				tmpDto.setPostCode(fpoItemDto.getPostCode());
				tmpDto.setWellType(fpoItemDto.getWellType());
				tmpDto.setDeep(fpoItemDto.getDeep());
				tmpDto.setCurrency(fpoItemDto.getCurrency());
				tmpDto.setAmount(fpoItemDto.getAmount());
				tmpDto.setAmountChg(fpoItemDto.getAmountChg());
				tmpDto.setSumAccumulate(fpoItemDto.getSumAccumulate());
				tmpDto.setCalculateFlag(fpoItemDto.getCalculateFlag());
				tmpDto.setPremium(fpoItemDto.getPremium());
				tmpDto.setPremiumChg(fpoItemDto.getPremiumChg());
				tmpDto.setNopay(fpoItemDto.getNopay());
				tmpDto.setRate(fpoItemDto.getRate());
				tmpDto.setFlag(fpoItemDto.getFlag());
				tmpList.add(tmpDto);
			}
		}
		if(!fcoItemDtoList.isEmpty()){
			itfcoItem = fcoItemDtoList.iterator();
			while(itfcoItem.hasNext()){ //对于有批改记录的固定资产，把原始记录拷贝进去
				fcoItemDto = (FcoItemDto)itfcoItem.next();
				itfpoItem = fpoItemDtoList.iterator();
				while(itfpoItem.hasNext()){
					fpoItemDto = (FpoItemDto)itfpoItem.next();
					// An item is staged once per change record that shares its serial, so an item
					// with two change records appears twice. Items with no change record are not
					// staged and drop out of the rebuilt item list.
					if(fpoItemDto.getSerialNo()==fcoItemDto.getSerialNo()){ 
						tmpDto = new FpoItemDto();
						tmpDto.setPolicyNo(fcoItemDto.getPolicyNo());
						tmpDto.setNoticeNo(fcoItemDto.getNoticeNo());
						tmpDto.setSerialNo(fcoItemDto.getSerialNo());
						tmpDto.setRiskCode(fcoItemDto.getRiskCode());
						tmpDto.setKindCode(fcoItemDto.getKindCode());
						tmpDto.setItemName(fcoItemDto.getItemName());
						tmpDto.setItemAddr(fcoItemDto.getItemAddr());
						tmpDto.setContractor(fcoItemDto.getContractor());
						tmpDto.setPostCode(fcoItemDto.getPostCode());
						tmpDto.setWellType(fcoItemDto.getWellType());
						tmpDto.setDeep(fcoItemDto.getDeep());
						tmpDto.setCurrency(fcoItemDto.getCurrency());
						tmpDto.setAmount(fcoItemDto.getAmount());
						tmpDto.setSumAccumulate(fcoItemDto.getSumAccumulate());
						tmpDto.setCalculateFlag(fcoItemDto.getCalculateFlag());
						tmpDto.setPremium(fcoItemDto.getPremium());
						tmpDto.setNopay(fcoItemDto.getNopay());
						tmpDto.setRate(fcoItemDto.getRate());
						tmpDto.setFlag(fcoItemDto.getFlag());
						tmpList.add(tmpDto);
					}
				}
			}
		} 
		
		itfpoItem = fpoItemDtoList.iterator();
		while(itfpoItem.hasNext()){ //复制增加和更新的批改记录
			fpoItemDto = (FpoItemDto)itfpoItem.next();
			if(fpoItemDto.getFlag().substring(0,1).equals("I")){ //增加
				tmp2Dto = new FpoItemDto();
				tmp2Dto.setPolicyNo(fpoItemDto.getPolicyNo());
				tmp2Dto.setNoticeNo(fpoItemDto.getNoticeNo());
				tmp2Dto.setSerialNo(fpoItemDto.getSerialNo());
				tmp2Dto.setRiskCode(fpoItemDto.getRiskCode());
				tmp2Dto.setKindCode(fpoItemDto.getKindCode());
				tmp2Dto.setItemName(fpoItemDto.getItemName());
				tmp2Dto.setItemAddr(fpoItemDto.getItemAddr());
				tmp2Dto.setContractor(fpoItemDto.getContractor());
				tmp2Dto.setPostCode(fpoItemDto.getPostCode());
				tmp2Dto.setWellType(fpoItemDto.getWellType());
				tmp2Dto.setDeep(fpoItemDto.getDeep());
				tmp2Dto.setCurrency(fpoItemDto.getCurrency());
				// For an insertion the staged amount and premium are the change amounts. For
				// example, AmountChg 300 gives Amount 300 whatever the record's own Amount is.
				tmp2Dto.setAmount(fpoItemDto.getAmountChg());
				tmp2Dto.setSumAccumulate(fpoItemDto.getSumAccumulate());
				tmp2Dto.setCalculateFlag(fpoItemDto.getCalculateFlag());
				tmp2Dto.setPremium(fpoItemDto.getPremiumChg());
				tmp2Dto.setAmountChg(fpoItemDto.getAmountChg());
				tmp2Dto.setPremiumChg(fpoItemDto.getPremiumChg());
				tmp2Dto.setNopay(fpoItemDto.getNopay());
				tmp2Dto.setRate(fpoItemDto.getRate());
				tmp2List.add(tmp2Dto);
			}
			if(fpoItemDto.getFlag().substring(0,1).equals("U")){ //更新
				itfcoItem = fcoItemDtoList.iterator();
				while(itfcoItem.hasNext()){
					fcoItemDto = (FcoItemDto)itfcoItem.next();
					// Each item matching a U record is staged with the item's own values but the
					// change record's flag and change amounts.
					if(fpoItemDto.getSerialNo()==fcoItemDto.getSerialNo()){ 
						tmp2Dto = new FpoItemDto();
						tmp2Dto.setEndorNo(fpoItemDto.getEndorNo());
						tmp2Dto.setPolicyNo(fcoItemDto.getPolicyNo());
						tmp2Dto.setNoticeNo(fcoItemDto.getNoticeNo());
						tmp2Dto.setSerialNo(fcoItemDto.getSerialNo());
						tmp2Dto.setRiskCode(fcoItemDto.getRiskCode());
						tmp2Dto.setKindCode(fcoItemDto.getKindCode());
						tmp2Dto.setItemName(fcoItemDto.getItemName());
						tmp2Dto.setItemAddr(fcoItemDto.getItemAddr());
						tmp2Dto.setContractor(fcoItemDto.getContractor());
						tmp2Dto.setPostCode(fcoItemDto.getPostCode());
						tmp2Dto.setWellType(fcoItemDto.getWellType());
						tmp2Dto.setDeep(fcoItemDto.getDeep());
						tmp2Dto.setCurrency(fcoItemDto.getCurrency());
						tmp2Dto.setAmount(fcoItemDto.getAmount());
						tmp2Dto.setAmountChg(fpoItemDto.getAmountChg());
						tmp2Dto.setSumAccumulate(fcoItemDto.getSumAccumulate());
						tmp2Dto.setCalculateFlag(fcoItemDto.getCalculateFlag());
						tmp2Dto.setPremium(fcoItemDto.getPremium());
						tmp2Dto.setPremiumChg(fpoItemDto.getPremiumChg());
						tmp2Dto.setNopay(fcoItemDto.getNopay());
						tmp2Dto.setRate(fcoItemDto.getRate());
						tmp2Dto.setFlag(fpoItemDto.getFlag());
						tmp2List.add(tmp2Dto);
					}
				}
			}
		}
		if(fcoItemDtoList.size()>0){ //对于已经有批改记录的固定资产，利用原始记录补全
			itfcoItem = fcoItemDtoList.iterator();
			while(itfcoItem.hasNext()){
				fcoItemDto = (FcoItemDto)itfcoItem.next();
				itfpoItem = fpoItemDtoList.iterator();
				while(itfpoItem.hasNext()){
					fpoItemDto = (FpoItemDto)itfpoItem.next();
					// Stages every item that has a change record of any flag again, this time with
					// zero change amounts and no flag, so an item matched by a U record appears
					// twice in tmp2List.
					if(fpoItemDto.getSerialNo()==fcoItemDto.getSerialNo()){ 
						tmp2Dto = new FpoItemDto();
						tmp2Dto.setEndorNo(fpoItemDto.getEndorNo());
						tmp2Dto.setPolicyNo(fcoItemDto.getPolicyNo());
						tmp2Dto.setNoticeNo(fcoItemDto.getNoticeNo());
						tmp2Dto.setSerialNo(fcoItemDto.getSerialNo());
						tmp2Dto.setRiskCode(fcoItemDto.getRiskCode());
						tmp2Dto.setKindCode(fcoItemDto.getKindCode());
						tmp2Dto.setItemName(fcoItemDto.getItemName());
						tmp2Dto.setItemAddr(fcoItemDto.getItemAddr());
						tmp2Dto.setContractor(fcoItemDto.getContractor());
						tmp2Dto.setPostCode(fcoItemDto.getPostCode());
						tmp2Dto.setWellType(fcoItemDto.getWellType());
						tmp2Dto.setDeep(fcoItemDto.getDeep());
						tmp2Dto.setCurrency(fcoItemDto.getCurrency());
						tmp2Dto.setAmount(fcoItemDto.getAmount());
						tmp2Dto.setAmountChg(0);
						tmp2Dto.setSumAccumulate(fcoItemDto.getSumAccumulate());
						tmp2Dto.setCalculateFlag(fcoItemDto.getCalculateFlag());
						tmp2Dto.setPremium(fcoItemDto.getPremium());
						tmp2Dto.setPremiumChg(0);
						tmp2Dto.setNopay(fcoItemDto.getNopay());
						tmp2Dto.setRate(fcoItemDto.getRate());
						tmp2List.add(tmp2Dto);
					}
				}
			}
		}		
		
		// Cleared only now, after every loop that reads it has finished.
		fcoItemDtoList.clear();
		
		//复制数据 
		if(tmpList.size()>0){
			Iterator ittmpList = tmpList.iterator();
			while(ittmpList.hasNext()){
				tmpDto = (FpoItemDto)ittmpList.next();
				// Only descriptive and money fields are transferred, so flags and change amounts
				// staged in tmpList do not reach the rebuilt items.
				fcoItemDto = new FcoItemDto();
				fcoItemDto.setPolicyNo(tmpDto.getPolicyNo());
				fcoItemDto.setNoticeNo(tmpDto.getNoticeNo());
				fcoItemDto.setSerialNo(tmpDto.getSerialNo());
				fcoItemDto.setRiskCode(tmpDto.getRiskCode());
				fcoItemDto.setKindCode(tmpDto.getKindCode());
				fcoItemDto.setItemName(tmpDto.getItemName());
				fcoItemDto.setItemAddr(tmpDto.getItemAddr());
				fcoItemDto.setContractor(tmpDto.getContractor());
				fcoItemDto.setPostCode(tmpDto.getPostCode());
				fcoItemDto.setWellType(tmpDto.getWellType());
				fcoItemDto.setDeep(tmpDto.getDeep());
				fcoItemDto.setCurrency(tmpDto.getCurrency());
				fcoItemDto.setAmount(tmpDto.getAmount());
				fcoItemDto.setSumAccumulate(tmpDto.getSumAccumulate());
				fcoItemDto.setCalculateFlag(tmpDto.getCalculateFlag());
				fcoItemDto.setPremium(tmpDto.getPremium());
				fcoItemDto.setNopay(tmpDto.getNopay());
				fcoItemDto.setRate(tmpDto.getRate());
				fcoItemDtoList.add(fcoItemDto);
			}
		}
		
		// Cleared after the last loop over it. The rebuilt change records likewise receive no
		// EndorNo, Flag, AmountChg or PremiumChg from the staged entries.
		fpoItemDtoList.clear();
		if(!tmp2List.isEmpty()){
			Iterator ittmp2List = tmp2List.iterator();
			while(ittmp2List.hasNext()){
				tmp2Dto = (FpoItemDto)ittmp2List.next();
				fpoItemDto = new FpoItemDto();
				fpoItemDto.setPolicyNo(tmp2Dto.getPolicyNo());
				fpoItemDto.setNoticeNo(tmp2Dto.getNoticeNo());
				fpoItemDto.setSerialNo(tmp2Dto.getSerialNo());
				fpoItemDto.setRiskCode(tmp2Dto.getRiskCode());
				fpoItemDto.setKindCode(tmp2Dto.getKindCode());
				fpoItemDto.setItemName(tmp2Dto.getItemName());
				fpoItemDto.setItemAddr(tmp2Dto.getItemAddr());
				fpoItemDto.setContractor(tmp2Dto.getContractor());
				fpoItemDto.setPostCode(tmp2Dto.getPostCode());
				fpoItemDto.setWellType(tmp2Dto.getWellType());
				fpoItemDto.setDeep(tmp2Dto.getDeep());
				fpoItemDto.setCurrency(tmp2Dto.getCurrency());
				fpoItemDto.setAmount(tmp2Dto.getAmount());
				fpoItemDto.setSumAccumulate(tmp2Dto.getSumAccumulate());
				fpoItemDto.setCalculateFlag(tmp2Dto.getCalculateFlag());
				fpoItemDto.setPremium(tmp2Dto.getPremium());
				fpoItemDto.setNopay(tmp2Dto.getNopay());
				fpoItemDto.setRate(tmp2Dto.getRate());
				fpoItemDtoList.add(fpoItemDto);
			}
		}		
	}	
	
	
	//用户自定义结束	
}
