package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.custom.CoinsByRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.dto.domain.FpoCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFpoCoinsAction extends BLFpoCoinsActionBase{
	private static Logger logger = Logger.getLogger(BLFpoCoinsAction.class);
	
	public void convertDto(DBManager dbManager, FpoCoinsDto fpoCoinsDto,
			String mode) throws Exception {
		
	}
	
	/**
	 * 
	 * @param fpoCoinsDtoList	保单分出共保信息
	 * @param fcoCoinsDtoList	新的保单共保信息
	 * @return			保单批改共保信息
	 */
	public Collection backWard(Collection fpoCoinsDtoList,Collection fcoCoinsDtoList)throws Exception{
		
		FpoCoinsDto fpoCoinsDto = null;
		FcoCoinsDto fcoCoinsDto = null;
		FcoCoinsDto fcoCoinsDto1 = null;
		// Working list of copies, so the caller's fcoCoinsDtoList and its records stay untouched;
		// every later step edits, shrinks or extends only this list.
		Collection fcoCoinsDtoList1 = new ArrayList();//保单批改共保信息
		Iterator itfcocoins = fcoCoinsDtoList.iterator();
		while(itfcocoins.hasNext()){
			fcoCoinsDto = (FcoCoinsDto)itfcocoins.next();
			//赋值
			fcoCoinsDto1 = new FcoCoinsDto();
			fcoCoinsDto1.setNoticeNo(fcoCoinsDto.getNoticeNo());
			fcoCoinsDto1.setPolicyNo(fcoCoinsDto.getPolicyNo());		
			fcoCoinsDto1.setSerialNo(fcoCoinsDto.getSerialNo());
			fcoCoinsDto1.setCoinsType(fcoCoinsDto.getCoinsType());
			fcoCoinsDto1.setCoinsCode(fcoCoinsDto.getCoinsCode());
			fcoCoinsDto1.setCoinsName(fcoCoinsDto.getCoinsName());
			fcoCoinsDto1.setShareRate(fcoCoinsDto.getShareRate());			
			fcoCoinsDto1.setRetentionRate(fcoCoinsDto.getRetentionRate());
			fcoCoinsDto1.setRetentionFlag(fcoCoinsDto.getRetentionFlag());
			//add
			fcoCoinsDtoList1.add(fcoCoinsDto1);
		}
		
		// Each entry undoes one change of the kind genFpoCoins records. Example: original A 30, B
		// 70 and new A 40, C 60 give U A 30, I C and D B 70. Replaying them over copies of A 40, C
		// 60 turns A back into 30, removes C and appends B 70.
		Iterator itfpocoins = fpoCoinsDtoList.iterator();
		while(itfpocoins.hasNext()){
			fpoCoinsDto = (FpoCoinsDto)itfpocoins.next();
			// Entries with an empty flag are skipped, and only the first character is tested
			// below, so a flag such as "U1" is handled as U.
			if(fpoCoinsDto.getFlag().length()>0){
				//修改
				if(fpoCoinsDto.getFlag().substring(0, 1).equals("U")){
					
					//保单批改共保信息
					Iterator itfcocoins1 = fcoCoinsDtoList1.iterator();

					// Every copy with this coinsCode is overwritten, not just the first, and its
					// serial, notice and policy numbers are replaced along with the share values.
					while(itfcocoins1.hasNext()){
						
						fcoCoinsDto = (FcoCoinsDto)itfcocoins1.next();
						//根据共保公司代码，修改共保信息
						if(fcoCoinsDto.getCoinsCode().equals(fpoCoinsDto.getCoinsCode())){
							fcoCoinsDto.setNoticeNo(fpoCoinsDto.getNoticeNo());
							fcoCoinsDto.setPolicyNo(fpoCoinsDto.getPolicyNo());		
							fcoCoinsDto.setSerialNo(fpoCoinsDto.getSerialNo());
							fcoCoinsDto.setCoinsType(fpoCoinsDto.getCoinsType());
							fcoCoinsDto.setCoinsCode(fpoCoinsDto.getCoinsCode());
							fcoCoinsDto.setCoinsName(fpoCoinsDto.getCoinsName());
							fcoCoinsDto.setShareRate(fpoCoinsDto.getShareRate());	
							fcoCoinsDto.setRetentionRate(fpoCoinsDto.getRetentionRate());
							fcoCoinsDto.setRetentionFlag(fpoCoinsDto.getRetentionFlag());
						}
					}
				}
				//删除			
				if(fpoCoinsDto.getFlag().substring(0, 1).equals("I")){
					
					Iterator itfcocoins1 = fcoCoinsDtoList1.iterator();
					
					while(itfcocoins1.hasNext()){
						fcoCoinsDto = (FcoCoinsDto)itfcocoins1.next();
					//如果存在相同的共保方，则进行删除		
						if(fcoCoinsDto.getCoinsCode().equals(fpoCoinsDto.getCoinsCode())){
							// The loop breaks right after the removal because calling next() again
							// on this iterator after removing through the collection throws
							// ConcurrentModificationException; only the first copy with the code
							// goes.
							fcoCoinsDtoList1.remove(fcoCoinsDto);//保单批改中，去掉被删除的共保方
							break;
						}
					}
				}
				
				//增加
				if(fpoCoinsDto.getFlag().substring(0, 1).equals("D")){
					// Re-added parties are appended, so they follow the parties that came from
					// fcoCoinsDtoList.
					fcoCoinsDto = new FcoCoinsDto();
					//赋值
					fcoCoinsDto.setNoticeNo(fpoCoinsDto.getNoticeNo());
					fcoCoinsDto.setPolicyNo(fpoCoinsDto.getPolicyNo());		
					fcoCoinsDto.setSerialNo(fpoCoinsDto.getSerialNo());
					fcoCoinsDto.setCoinsType(fpoCoinsDto.getCoinsType());
					fcoCoinsDto.setCoinsCode(fpoCoinsDto.getCoinsCode());
					fcoCoinsDto.setCoinsName(fpoCoinsDto.getCoinsName());
					fcoCoinsDto.setShareRate(fpoCoinsDto.getShareRate());	
					fcoCoinsDto.setRetentionRate(fpoCoinsDto.getRetentionRate());
					fcoCoinsDto.setRetentionFlag(fpoCoinsDto.getRetentionFlag());
					//add
					fcoCoinsDtoList1.add(fcoCoinsDto);
				}
			}
		}//end while(itfpocoins.hasNext())
		// A new list in fcoCoinsDtoList order, minus removed parties, followed by re-added ones.
		return fcoCoinsDtoList1;
	}
	
	/**
	 * 此方法用于计算某一类共保方的总比例
	 * @param coinsType 共保方类型;""-不区分
	 * @param shareType 为"2"时不累计共保方的共保比例
	 * @return 该类共保方的总比例
	 * */
	public double sumCoinsShare(Collection fpoCoinsDtoList,String coinsType,String shareType)throws Exception{
		// Elements are cast to CoinsByRepolicyDto, so a collection of any other DTO type fails
		// with ClassCastException.
		CoinsByRepolicyDto coinsByRepolicyDto = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		// A null list returns 0 before coinsType or shareType is read.
		if(fpoCoinsDtoList==null){
			return (double)0;
		}
		double coinsShare =0;
		
		Iterator itfpoCoins = fpoCoinsDtoList.iterator();
		while(itfpoCoins.hasNext()){ 
			coinsByRepolicyDto = (CoinsByRepolicyDto)itfpoCoins.next();
			// An empty coinsType matches every record. Example: coinsType "1" with records of type
			// 1 at 30, type 2 at 20 and type 1 at 15.5 sums to 45.5.
			if(coinsByRepolicyDto.getCoinsType().equals(coinsType)|| coinsType.equals("")){
				// With shareType "2" nothing is ever added, so any non-null list yields 0.
				if(!(shareType.equals("2"))){
				// The total is rounded to two decimals only once, after all additions, so rates of
				// 33.333, 33.333 and 33.334 give 100.00.
				coinsShare = coinsShare+coinsByRepolicyDto.getShareRate();
				}
			}
		}
		// Formatting with "0.00" (DecimalFormat's default HALF_EVEN rounding) and parsing back
		// rounds the total to two decimals; 45.5 becomes "45.50" and then 45.5.
		return Double.parseDouble(idecimalFormat.format(coinsShare));
	}
	
	/**
	 * 比较新旧共保信息，生成修改(U)、增加(I)、删除(D)的批改共保记录
	 * @param fcoCoinsDtoList 新的共保信息
	 * @param fcoOrignalCoinsDtoList 原共保信息
	 * @param endorNo
	 * */
	public Collection genFpoCoins(Collection fcoCoinsDtoList,Collection fcoOrignalCoinsDtoList,String endorNo)throws Exception
	{
		Collection fpoCoinsDtoList = new ArrayList();
		
		boolean findFlag = false; // 遍历时判断是否找到该共保方的标记
		Iterator itfcoCoins;
		Iterator itorignalCoins = null;
		
		itfcoCoins = fcoCoinsDtoList.iterator();
		
		while (itfcoCoins.hasNext()) {
			findFlag = false;
			FcoCoinsDto fcoCoinsDto = (FcoCoinsDto) itfcoCoins.next();
			// The original list is rescanned in full for each new record, so the work grows with
			// the product of the two sizes.
			itorignalCoins = fcoOrignalCoinsDtoList.iterator();

			while(itorignalCoins.hasNext())
			{
				FcoCoinsDto fcoOrignalCoinsDto = (FcoCoinsDto) itorignalCoins.next();
				
				// Parties are matched only by coinsCode; if several originals share a code, each
				// of them can add its own U entry.
				if(fcoOrignalCoinsDto.getCoinsCode().equals(fcoCoinsDto.getCoinsCode())){
					findFlag = true;
					// RetentionRate and retentionFlag are not compared, so a change only in those
					// fields produces no entry; shareRate is compared exactly with ==.
					if(fcoOrignalCoinsDto.getCoinsType().equals(fcoCoinsDto.getCoinsType()) &&
							fcoOrignalCoinsDto.getCoinsCode().equals(fcoCoinsDto.getCoinsCode()) &&
							fcoOrignalCoinsDto.getCoinsName().equals(fcoCoinsDto.getCoinsName()) &&
							fcoOrignalCoinsDto.getShareRate() == fcoCoinsDto.getShareRate())
					{
						continue;
					}
					else
					{
						// The U entry keeps the original serial, type, code, name and rates and
						// takes only notice and policy numbers from the new record; backWard
						// relies on these original values to restore the old layout.
						FpoCoinsDto fpoCoinsDto = new FpoCoinsDto();
						fpoCoinsDto.setEndorNo(endorNo);
						fpoCoinsDto.setNoticeNo(fcoCoinsDto.getNoticeNo());
						fpoCoinsDto.setPolicyNo(fcoCoinsDto.getPolicyNo());
						fpoCoinsDto.setSerialNo(fcoOrignalCoinsDto.getSerialNo());
						fpoCoinsDto.setCoinsType(fcoOrignalCoinsDto.getCoinsType());
						fpoCoinsDto.setCoinsCode(fcoOrignalCoinsDto.getCoinsCode());
						fpoCoinsDto.setCoinsName(fcoOrignalCoinsDto.getCoinsName());
						fpoCoinsDto.setShareRate(fcoOrignalCoinsDto.getShareRate());
						fpoCoinsDto.setRetentionRate(fcoOrignalCoinsDto.getRetentionRate());
						fpoCoinsDto.setRetentionFlag(fcoOrignalCoinsDto.getRetentionFlag());
						fpoCoinsDto.setFlag("U");
						fpoCoinsDtoList.add(fpoCoinsDto);
					}
				}
			}
			
			if(findFlag == false)
			{
				FpoCoinsDto fpoCoinsDto = new FpoCoinsDto();
				fpoCoinsDto.setEndorNo(endorNo);
				fpoCoinsDto.setNoticeNo(fcoCoinsDto.getNoticeNo());
				fpoCoinsDto.setPolicyNo(fcoCoinsDto.getPolicyNo());
				fpoCoinsDto.setSerialNo(fcoCoinsDto.getSerialNo());
				fpoCoinsDto.setCoinsType(fcoCoinsDto.getCoinsType());
				fpoCoinsDto.setCoinsCode(fcoCoinsDto.getCoinsCode());
				fpoCoinsDto.setCoinsName(fcoCoinsDto.getCoinsName());
				fpoCoinsDto.setShareRate(fcoCoinsDto.getShareRate());
				fpoCoinsDto.setRetentionRate(fcoCoinsDto.getRetentionRate());
				fpoCoinsDto.setRetentionFlag(fcoCoinsDto.getRetentionFlag());
				fpoCoinsDto.setFlag("I");
				fpoCoinsDtoList.add(fpoCoinsDto);
			}
		}
		
		findFlag = false;
		// Second pass in the other direction: an original whose code is absent from the new list
		// becomes a D entry carrying its original values.
		itorignalCoins = fcoOrignalCoinsDtoList.iterator();
		while(itorignalCoins.hasNext())
		{
			findFlag = false;
			FcoCoinsDto fcoOrignalCoinsDto = (FcoCoinsDto) itorignalCoins.next();
			itfcoCoins = fcoCoinsDtoList.iterator();
			
			while(itfcoCoins.hasNext())
			{
				FcoCoinsDto fcoCoinsDto = (FcoCoinsDto) itfcoCoins.next();
				if(fcoCoinsDto.getCoinsCode().equals(fcoOrignalCoinsDto.getCoinsCode()))
				{
					findFlag = true;
					// One match is enough to keep the original, so the scan stops there.
					break;
				}
			}
			if(findFlag == false)
			{
				FpoCoinsDto fpoCoinsDto = new FpoCoinsDto();
				fpoCoinsDto.setEndorNo(endorNo);
				fpoCoinsDto.setNoticeNo(fcoOrignalCoinsDto.getNoticeNo());
				fpoCoinsDto.setPolicyNo(fcoOrignalCoinsDto.getPolicyNo());
				fpoCoinsDto.setSerialNo(fcoOrignalCoinsDto.getSerialNo());
				fpoCoinsDto.setCoinsType(fcoOrignalCoinsDto.getCoinsType());
				fpoCoinsDto.setCoinsCode(fcoOrignalCoinsDto.getCoinsCode());
				fpoCoinsDto.setCoinsName(fcoOrignalCoinsDto.getCoinsName());
				fpoCoinsDto.setShareRate(fcoOrignalCoinsDto.getShareRate());
				fpoCoinsDto.setRetentionRate(fcoOrignalCoinsDto.getRetentionRate());
				fpoCoinsDto.setRetentionFlag(fcoOrignalCoinsDto.getRetentionFlag());
				fpoCoinsDto.setFlag("D");
				fpoCoinsDtoList.add(fpoCoinsDto);
			}
		}
		return fpoCoinsDtoList;
	}
	
	/**
	 * @param fpoCoinsDtoList
	 * @param fcoCoinsDtoList
	 * @param endorNo
	 * */
	public void policyToEndor(Collection	fpoCoinsDtoList,Collection	fcoCoinsDtoList,String endorNo)throws Exception 
	{
		// Nothing is returned; results reach the caller only through the two collections, which
		// must therefore accept add and clear.
		Iterator	itfcoCoins = null;
		Iterator	itfpoCoins = null;
		FpoCoinsDto	tmpDto	=null;
		Collection	tmpList	=	new ArrayList();
		Collection	tmp2List	=	new ArrayList();
		FcoCoinsDto	fcoCoinsDto	=null;
		FpoCoinsDto	fpoCoinsDto	=null;
		FpoCoinsDto	tmp2Dto	=null;
		//表中没有共保信息，将保单批改中的共保信息添加到表中
		if(fpoCoinsDtoList.size()== 0){
			// endorNo is used only in this block. The copies get no flag, and since the block does
			// not return, the steps below still run on the filled list.
			itfcoCoins = fcoCoinsDtoList.iterator();
			while(itfcoCoins.hasNext()){
				fcoCoinsDto = (FcoCoinsDto)itfcoCoins.next();
				fpoCoinsDto = new FpoCoinsDto();
				fpoCoinsDto.setEndorNo(endorNo);
				fpoCoinsDto.setNoticeNo(fcoCoinsDto.getNoticeNo());
				fpoCoinsDto.setPolicyNo(fcoCoinsDto.getPolicyNo());
				fpoCoinsDto.setSerialNo(fcoCoinsDto.getSerialNo());
				fpoCoinsDto.setCoinsType(fcoCoinsDto.getCoinsType());
				fpoCoinsDto.setCoinsCode(fcoCoinsDto.getCoinsCode());
				fpoCoinsDto.setCoinsName(fcoCoinsDto.getCoinsName());
				fpoCoinsDto.setShareRate(fcoCoinsDto.getShareRate());
				fpoCoinsDto.setRetentionRate(fcoCoinsDto.getRetentionRate());
				fpoCoinsDto.setRetentionFlag(fcoCoinsDto.getRetentionFlag());
				fpoCoinsDtoList.add(fpoCoinsDto);
			}
		}
		//保单批改中没有共保信息，表中有共保信息，将表中信息添加到保单批改的信息中
		if(fcoCoinsDtoList.size()==0){
			// After the previous block has filled fpoCoinsDtoList, fcoCoinsDtoList is non-empty
			// and this block is skipped. When both lists start empty, it copies nothing and only
			// clears and returns.
			itfpoCoins = fpoCoinsDtoList.iterator();
			while(itfpoCoins.hasNext()){
				fpoCoinsDto = (FpoCoinsDto)itfpoCoins.next();
				fcoCoinsDto = new FcoCoinsDto();
				fcoCoinsDto.setNoticeNo(fpoCoinsDto.getNoticeNo());
				fcoCoinsDto.setPolicyNo(fpoCoinsDto.getPolicyNo());
				fcoCoinsDto.setSerialNo(fpoCoinsDto.getSerialNo());
				fcoCoinsDto.setCoinsType(fpoCoinsDto.getCoinsType());
				fcoCoinsDto.setCoinsCode(fpoCoinsDto.getCoinsCode());
				fcoCoinsDto.setCoinsName(fpoCoinsDto.getCoinsName());
				fcoCoinsDto.setShareRate(fpoCoinsDto.getShareRate());
				fcoCoinsDto.setRetentionRate(fpoCoinsDto.getRetentionRate());
				fcoCoinsDto.setRetentionFlag(fpoCoinsDto.getRetentionFlag());
				fcoCoinsDtoList.add(fcoCoinsDto);
			}
			fpoCoinsDtoList.clear();
			return;
		}
		
		itfpoCoins = fpoCoinsDtoList.iterator();
		while(itfpoCoins.hasNext()){			
			fpoCoinsDto = (FpoCoinsDto)itfpoCoins.next();
			//保存表中修改，删除的记录
			if(fpoCoinsDto.getFlag().equals("U")|| fpoCoinsDto.getFlag().equals("D")){
				tmpDto = new FpoCoinsDto();
				tmpDto.setNoticeNo(fpoCoinsDto.getNoticeNo());
				// These copies keep endorNo and flag, but the rebuild of fcoCoinsDtoList further
				// down copies neither.
				tmpDto.setEndorNo(fpoCoinsDto.getEndorNo());
				tmpDto.setPolicyNo(fpoCoinsDto.getPolicyNo());
				tmpDto.setSerialNo(fpoCoinsDto.getSerialNo());
				tmpDto.setCoinsType(fpoCoinsDto.getCoinsType());
				tmpDto.setCoinsCode(fpoCoinsDto.getCoinsCode());
				tmpDto.setCoinsName(fpoCoinsDto.getCoinsName());
				tmpDto.setShareRate(fpoCoinsDto.getShareRate());
				tmpDto.setRetentionRate(fpoCoinsDto.getRetentionRate());
				tmpDto.setRetentionFlag(fpoCoinsDto.getRetentionFlag());
				tmpDto.setFlag(fpoCoinsDto.getFlag());
				tmpList.add(tmpDto);
			}
		}
		//保存保单批改中与表中序号相同的记录
		itfcoCoins = fcoCoinsDtoList.iterator();
		while(itfcoCoins.hasNext()){
			fcoCoinsDto = (FcoCoinsDto)itfcoCoins.next();
			itfpoCoins = fpoCoinsDtoList.iterator();
			while(itfpoCoins.hasNext()){
				fpoCoinsDto = (FpoCoinsDto)itfpoCoins.next();
				// serialNo is compared with ==, and one copy is added for each matching pair of
				// records.
				if(fpoCoinsDto.getSerialNo()==fcoCoinsDto.getSerialNo()){
					tmpDto = new FpoCoinsDto();
					tmpDto.setNoticeNo(fcoCoinsDto.getNoticeNo());
					tmpDto.setPolicyNo(fcoCoinsDto.getPolicyNo());
					tmpDto.setSerialNo(fcoCoinsDto.getSerialNo());
					tmpDto.setCoinsType(fcoCoinsDto.getCoinsType());
					tmpDto.setCoinsCode(fcoCoinsDto.getCoinsCode());
					tmpDto.setCoinsName(fcoCoinsDto.getCoinsName());
					tmpDto.setShareRate(fcoCoinsDto.getShareRate());
					tmpDto.setRetentionRate(fcoCoinsDto.getRetentionRate());
					tmpDto.setRetentionFlag(fcoCoinsDto.getRetentionFlag());
					tmpList.add(tmpDto);
				}
			}
		}
		//对表中修改、增加的记录，取保单批改中序号相同的共保信息写到临时列表中
		itfpoCoins = fpoCoinsDtoList.iterator();
		while(itfpoCoins.hasNext()){			
			fpoCoinsDto = (FpoCoinsDto)itfpoCoins.next();
			if(fpoCoinsDto.getFlag().equals("U")|| fpoCoinsDto.getFlag().equals("I")){
			itfcoCoins = fcoCoinsDtoList.iterator();
				while(itfcoCoins.hasNext()){
					fcoCoinsDto = (FcoCoinsDto)itfcoCoins.next();
					if(fcoCoinsDto.getSerialNo()==fpoCoinsDto.getSerialNo()){
						tmp2Dto = new FpoCoinsDto();
						tmp2Dto.setNoticeNo(fcoCoinsDto.getNoticeNo());
						tmp2Dto.setPolicyNo(fcoCoinsDto.getPolicyNo());
						tmp2Dto.setSerialNo(fcoCoinsDto.getSerialNo());
						tmp2Dto.setCoinsType(fcoCoinsDto.getCoinsType());
						tmp2Dto.setCoinsCode(fcoCoinsDto.getCoinsCode());
						tmp2Dto.setCoinsName(fcoCoinsDto.getCoinsName());
						tmp2Dto.setShareRate(fcoCoinsDto.getShareRate());
						tmp2Dto.setRetentionRate(fcoCoinsDto.getRetentionRate());
						tmp2Dto.setRetentionFlag(fcoCoinsDto.getRetentionFlag());
						tmp2List.add(tmp2Dto);
					}
				}
			}
		}
		//保存保单批改中与表中序号相同的共保信息
		itfcoCoins = fcoCoinsDtoList.iterator();
		while(itfcoCoins.hasNext()){
			fcoCoinsDto = (FcoCoinsDto)itfcoCoins.next();
			itfpoCoins = fpoCoinsDtoList.iterator();
			while(itfpoCoins.hasNext()){
				fpoCoinsDto = (FpoCoinsDto)itfpoCoins.next();
				if(fpoCoinsDto.getSerialNo()==fcoCoinsDto.getSerialNo()){
					tmp2Dto = new FpoCoinsDto();
					tmp2Dto.setNoticeNo(fcoCoinsDto.getNoticeNo());
					tmp2Dto.setPolicyNo(fcoCoinsDto.getPolicyNo());
					tmp2Dto.setSerialNo(fcoCoinsDto.getSerialNo());
					tmp2Dto.setCoinsType(fcoCoinsDto.getCoinsType());
					tmp2Dto.setCoinsCode(fcoCoinsDto.getCoinsCode());
					tmp2Dto.setCoinsName(fcoCoinsDto.getCoinsName());
					tmp2Dto.setShareRate(fcoCoinsDto.getShareRate());
					tmp2Dto.setRetentionRate(fcoCoinsDto.getRetentionRate());
					tmp2Dto.setRetentionFlag(fcoCoinsDto.getRetentionFlag());
					tmp2List.add(tmp2Dto);
				}
			}
		}
		
		// Clearing waits until both temporary lists are complete, because every pass above reads
		// both collections; clearing sooner would leave tmpList and tmp2List without their fco
		// copies.
		fcoCoinsDtoList.clear();
		//重新设置保单批改中的信息
		if(!tmpList.isEmpty()){			
			Iterator ittmpList = tmpList.iterator();
			while(ittmpList.hasNext()){
				tmpDto = (FpoCoinsDto)ittmpList.next();
				fcoCoinsDto = new FcoCoinsDto();
				fcoCoinsDto.setNoticeNo(tmpDto.getNoticeNo());
				fcoCoinsDto.setPolicyNo(tmpDto.getPolicyNo());
				fcoCoinsDto.setSerialNo(tmpDto.getSerialNo());
				fcoCoinsDto.setCoinsType(tmpDto.getCoinsType());
				fcoCoinsDto.setCoinsCode(tmpDto.getCoinsCode());
				fcoCoinsDto.setCoinsName(tmpDto.getCoinsName());
				fcoCoinsDto.setShareRate(tmpDto.getShareRate());
				fcoCoinsDto.setRetentionRate(tmpDto.getRetentionRate());
				fcoCoinsDto.setRetentionFlag(tmpDto.getRetentionFlag());
				fcoCoinsDtoList.add(fcoCoinsDto);
			}
		}
		
		// The rebuilt table records get no flag, since the tmp2List copies never had one set.
		fpoCoinsDtoList.clear();
		//重新设置表中信息
		if(!tmp2List.isEmpty()){			
			Iterator ittmp2List = tmp2List.iterator();
			while(ittmp2List.hasNext()){
				tmp2Dto = (FpoCoinsDto)ittmp2List.next();
				fpoCoinsDto = new FpoCoinsDto();
				fpoCoinsDto.setEndorNo(tmp2Dto.getEndorNo());
				fpoCoinsDto.setNoticeNo(tmp2Dto.getNoticeNo());
				fpoCoinsDto.setPolicyNo(tmp2Dto.getPolicyNo());
				fpoCoinsDto.setSerialNo(tmp2Dto.getSerialNo());
				fpoCoinsDto.setCoinsType(tmp2Dto.getCoinsType());
				fpoCoinsDto.setCoinsCode(tmp2Dto.getCoinsCode());
				fpoCoinsDto.setCoinsName(tmp2Dto.getCoinsName());
				fpoCoinsDto.setShareRate(tmp2Dto.getShareRate());
				fpoCoinsDto.setRetentionRate(tmp2Dto.getRetentionRate());
				fpoCoinsDto.setRetentionFlag(tmp2Dto.getRetentionFlag());
				fpoCoinsDtoList.add(fpoCoinsDto);
			}
		}
		
	}

}
