package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnitBase;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnitBase;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Adds building of an endorsement's danger item list on top of BLPrpPdangerItemActionBase.
 */
public class BLPrpPdangerItemAction extends BLPrpPdangerItemActionBase {
    /**
     * Builds the danger item list for an endorsement, from the items of the policy
     * or of the previous endorsement.
     */
    @SuppressWarnings("unchecked")
	public Collection getInfoByEndorseNoNewSW(DBManager dbManager,String endorseNo,String policyNo,boolean isFirstEndorse,
    		                                  String preEndorseNo,Collection preDangerUnitList) throws Exception {
    	// With isFirstEndorse, the rows are built from the policy's danger items; otherwise from
    	// the previous endorsement's items. Only a preDangerUnitList of size 1 creates rows for
    	// item kinds with no source row. Size 0 returns an empty list, and a null list throws.
    	Collection prpPdangerItemDtoList = new ArrayList();
		Collection prpCdangerItemDtoList = new ArrayList();
		Collection prpPitemKindList = new ArrayList();
		Collection prpPdangerUnit = new ArrayList();

		Collection prePdangerItemDtoList = null;
    	PrpPdangerItemDto  prpPdangerItemDto = null;
		PrpCdangerItemDto prpCdangerItemDto = null;
		PrpPitemKindDto prpPitemKindDto = null;
		PrpPdangerItemDto prePdangerItemDto = null;
		PrpPdangerUnitDto prePdangerUnitDto = null ;////预分保单位信息(初始为预分保单)
		PrpCdangerUnitDto preCdangerUnitDto = null; ////预分保单位信息(初始为初保风险信息)

		
		boolean flag = false;
		Iterator iterator = null;
		Iterator itDanger = null;
		Iterator itDangerUnit =null;

		String conditions ="";
		double rate=0.0;
		int maxItemSize = 0;
		int itemSize =0;
		Double sumChgAmount = 0.0;
		Double sumChgPremium = 0.0;
		String preEndorno="";
		// Single quotes are doubled so the value stays inside the SQL literal. A null endorseNo is
		// turned into the text "null" by String.valueOf.
		prpPitemKindList = new DBPrpPitemKind(dbManager).findByConditions(" endorseNo ='" + String.valueOf(endorseNo).replace("'", "''") + "'");
		if(isFirstEndorse){//是否是第一次批改，也就是未做过预分单的批改单
			if(preDangerUnitList.size()==1){//按单分保走 这里是初保单情况
				conditions = " policyNo ='"+String.valueOf(policyNo).replace("'", "''")+"'";
				//初始明细表中数据（风险编码）
				prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);
				iterator = prpPitemKindList.iterator();
				/**
				 * 即批改项不包含初保单不存在的险别明细(删项导致)
				 * 批改项增加原保单不存在的险别明细（增项导致）
				 */
				while(iterator.hasNext()){
					// The counters and running sums are reset for each item kind. The remainder
					// step depends on them covering only this item kind's rows.
					maxItemSize= 0;
					itemSize =0;
					sumChgAmount =0.0;
					sumChgPremium =0.0;
					flag = false;
					prpPitemKindDto = (PrpPitemKindDto) iterator.next();
					// This first pass only counts the matching rows. The second pass needs that
					// count to know which match is the last one and takes the remainder.
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
						// A row matches when its serialNo equals itemKindNo truncated to int.
						if(prpCdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							maxItemSize++;
						}
					}
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
						//根据险别编码查出对象
						if(prpCdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							itemSize++;
							flag = true;
							prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
							// The last matching row gets the remainder, not its own share. So the
							// rows always add up exactly to the item kind's change, and the last
							// row's dangerkindshare is never used. Example: chgAmount 99.99 with
							// shares 30/30/40. The first two rows get 29.997, rounded to 30.00
							// each. The last gets 99.99 - 60.00 = 39.99. Its own 40% would have
							// rounded to 40.00 and overshot the total by 0.01.
							if(itemSize<maxItemSize){
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							// Only the first character of the item kind's flag is kept. An empty
							// flag leaves the flag copied from the source row, and a null flag
							// throws.
							if(!prpPitemKindDto.getFlag().equals("")){
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
						}
					}
					itemSize = 0;
					// No policy row carries this item kind's serialNo. One new row is made on the
					// first danger unit whose rationtype is not "L" and whose flag is not "01".
					// That row takes the whole change at share 100. If no unit qualifies, the item
					// kind gets no row at all.
					if(!flag){//原保单无此明细，新增加
						//取原保单条件
						conditions = " policyNo ='"+String.valueOf(policyNo).replace("'", "''")+"'";
						//取出原保单危险单位信息
						prpPdangerUnit = new DBPrpCdangerUnitBase(dbManager).findByConditions(conditions);

						itDangerUnit = prpPdangerUnit.iterator();
						itDanger = prpCdangerItemDtoList.iterator();
						itDangerUnit = prpPdangerUnit.iterator();
						while(itDangerUnit.hasNext()){
							preCdangerUnitDto = (PrpCdangerUnitDto) itDangerUnit.next();
							if(!"L".equals(preCdangerUnitDto.getRationtype()) && !"01".equals(preCdangerUnitDto.getFlag())){	
								prpPdangerItemDto = copyPNewDangerItem(endorseNo,prpPitemKindDto,preCdangerUnitDto.getDangerNo());
								setAddress(prpPdangerItemDto,(int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
								prpPdangerItemDto.setFlag("I");
								prpPdangerItemDto.setDangerkindshare(100);
								prpPdangerItemDtoList.add(prpPdangerItemDto);	
								break;
							}
						}
					}
				}
				// Rows without a match are gathered here and appended only after the scan. If they
				// were added straight away, a later policy row with the same serialNo would find
				// that copy and be skipped. This way every unmatched row is copied.
				List temPrpPdangerItemDtoList = new ArrayList();
				itDanger = prpCdangerItemDtoList.iterator();
				while(itDanger.hasNext()){
					prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
					flag = false;
					iterator = prpPdangerItemDtoList.iterator();
					while(iterator.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
						if(prpPdangerItemDto.getSerialNo() == prpCdangerItemDto.getSerialNo()){
							flag = true;
							break;
						}
					}
					if(!flag){//原保单有此明细，但原保单险别不含此明细直接新增加相应明细，金额为0
						prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
						temPrpPdangerItemDtoList.add(prpPdangerItemDto);
					}
				}
				for(int i=0; i< temPrpPdangerItemDtoList.size();i++ ){
					prpPdangerItemDto =(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}

			}else if(preDangerUnitList.size()>1){
				//取原保单item数据
				conditions = " policyNo ='"+String.valueOf(policyNo).replace("'", "''")+"'";
				prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);
				// Unlike the single-unit branch, an item kind with no matching policy row gets no
				// row here.
				iterator = prpPitemKindList.iterator();
				while(iterator.hasNext()){
					maxItemSize= 0;
					itemSize =0;
					sumChgAmount =0.0;
					sumChgPremium =0.0;
					flag = false;
					prpPitemKindDto = (PrpPitemKindDto) iterator.next();
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
						if(prpCdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							maxItemSize++;
						}
					}
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
						if(prpCdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							itemSize++;
							flag = true;
							prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
							if(itemSize<maxItemSize){
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if(!prpPitemKindDto.getFlag().equals("")){
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
						}
					}
					itemSize= 0;
				}
				
				List temPrpPdangerItemDtoList = new ArrayList();
				itDanger = prpCdangerItemDtoList.iterator();
				while(itDanger.hasNext()){
					prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
					flag = false;
					iterator = prpPdangerItemDtoList.iterator();
					while(iterator.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
						if(prpPdangerItemDto.getSerialNo() == prpCdangerItemDto.getSerialNo()){
							flag = true;
							break;
						}
					}
					if(!flag){//原保单有此明细，但原保单险别不含此明细直接新增加相应明细，金额为0
						prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
						temPrpPdangerItemDtoList.add(prpPdangerItemDto);
					}
				}
				for(int i=0; i< temPrpPdangerItemDtoList.size();i++ ){
					prpPdangerItemDto =(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}
			}
			
		}

		/**
		 * 上次批改走预分逻辑，按险别拼装数据分单位
		 */
		if(!isFirstEndorse){
			//取出预分单信息
			conditions = " endorseNo ='"+String.valueOf(preEndorseNo).replace("'", "''")+"'";
			// From here on, the previous endorsement's danger items replace the policy's as the
			// source of shares and serial numbers.
			prePdangerItemDtoList = new DBPrpPdangerItem(dbManager).findByConditions(conditions);

			if(preDangerUnitList.size()==1){//按单分保走 这里是预分保单
				iterator = prpPitemKindList.iterator();
				while(iterator.hasNext()){
					maxItemSize= 0;
					itemSize =0;
					sumChgAmount =0.0;
					sumChgPremium =0.0;
					flag = false;
					prpPitemKindDto = (PrpPitemKindDto) iterator.next();
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
						if(prpPdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							maxItemSize++;
						}
					}
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
						if(prePdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							itemSize++;
							flag = true;
							preEndorno = prePdangerItemDto.getEndorseNo();
							prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
							if(itemSize<maxItemSize){
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if(!prpPitemKindDto.getFlag().equals("")){
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
						}
					}
					itemSize= 0;
					if(!flag){//原保单无此明细，新增加
						conditions = " endorseNo ='"+String.valueOf(preEndorseNo).replace("'", "''")+"'";
						// In this branch a new item kind takes its danger unit from the previous
						// endorsement's units, not from the policy's.
						prpPdangerUnit = new DBPrpPdangerUnitBase(dbManager).findByConditions(conditions);

						itDangerUnit = prpPdangerUnit.iterator();
						while(itDangerUnit.hasNext()){
							prePdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
							if(!"L".equals(prePdangerUnitDto.getRationtype()) && !"01".equals(prePdangerUnitDto.getFlag())){	
								prpPdangerItemDto = copyPNewDangerItem(endorseNo,prpPitemKindDto,prePdangerUnitDto.getDangerNo());
								setAddress(prpPdangerItemDto,(int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
								prpPdangerItemDto.setFlag("I");
								prpPdangerItemDto.setDangerkindshare(100);
								prpPdangerItemDtoList.add(prpPdangerItemDto);	
								break;
							}
						}

					}
				}
				List temPrpPdangerItemDtoList = new ArrayList();
				itDanger = prePdangerItemDtoList.iterator();
				while(itDanger.hasNext()){
					prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
					flag = false;
					iterator = prpPdangerItemDtoList.iterator();
					while(iterator.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
						if(prpPdangerItemDto.getSerialNo() == prePdangerItemDto.getSerialNo()){
							flag = true;
							break;
						}
					}
					if(!flag){//原保单有此明细，但原保单险别不含此明细直接新增加相应明细，金额为0
						prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
						temPrpPdangerItemDtoList.add(prpPdangerItemDto);
					}
				}
				for(int i=0; i< temPrpPdangerItemDtoList.size();i++ ){
					prpPdangerItemDto =(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}

			}else if(preDangerUnitList.size()>1){
				iterator = prpPitemKindList.iterator();
				while(iterator.hasNext()){
					maxItemSize= 0;
					itemSize =0;
					sumChgAmount =0.0;
					sumChgPremium =0.0;
					flag = false;
					prpPitemKindDto = (PrpPitemKindDto) iterator.next();
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
						if(prpPdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							maxItemSize++;
						}
					}
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
						if(prePdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							itemSize++;
							flag = true;
							preEndorno = prePdangerItemDto.getEndorseNo();
							prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
							if(itemSize<maxItemSize){
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if(!prpPitemKindDto.getFlag().equals("")){
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
						}
					}
					itemSize= 0;
				}

				List temPrpPdangerItemDtoList = new ArrayList();
				itDanger = prePdangerItemDtoList.iterator();
				while(itDanger.hasNext()){
					prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
					flag = false;
					iterator = prpPdangerItemDtoList.iterator();
					while(iterator.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
						if(prpPdangerItemDto.getSerialNo() == prePdangerItemDto.getSerialNo()){
							flag = true;
							break;
						}
					}
					if(!flag){//原保单有此明细，但原保单险别不含此明细直接新增加相应明细，金额为0
						prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
						temPrpPdangerItemDtoList.add(prpPdangerItemDto);
					}
				}
				for(int i=0; i< temPrpPdangerItemDtoList.size();i++ ){
					prpPdangerItemDto =(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}
			}
		}
		return prpPdangerItemDtoList;
	}
}
