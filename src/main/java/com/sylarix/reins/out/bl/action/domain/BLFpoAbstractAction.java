/*
 * Builds and reconciles reinsurance change-abstract rows (FpoAbstractDto) against the policy-level
 * abstract rows (FcoAbstractDto). createAbstract and createAbstract1 read the trial rows for one
 * endorsement and danger number and map each one to a new FpoAbstractDto in memory.
 * reendorToRepolicy and repolicyToReendor work only on the two collections passed in: they set
 * each change row's flag to I, U or D, rewrite its amounts in place, and replace the whole content
 * of the fco collection. Callers must therefore pass mutable collections and reread both
 * afterwards. Rows of the two lists are paired when both reinsMode and treatyNo are equal.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsTrial;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:再保变更摘要文件Logic类</p>
 */

public class BLFpoAbstractAction extends BLFpoAbstractActionBase {
	private static Logger logger = Logger.getLogger(BLFpoAbstractAction.class);
    public BLFpoAbstractAction() {
    }

	public void convertDto(DBManager dbManager, FpoAbstractDto fpoAbstractDto,String mode) throws Exception{
    }

	/**
	 * 过特约再保变更批单的分入中次试算表的数据生成临分变更批单的摘要文件
	 * @param endorseNo
	 * @param dangerNo
	 * @param fcoRepolicyDto
	 * @param dbManager
	 * @return Collection
	 * @throws Exception
	 */
	public Collection createAbstract(String endorseNo,int dangerNo,FcoRepolicyDto fcoRepolicyDto,DBManager dbManager) throws Exception{
//		根据批单生成相应的摘要文件
		Collection fpoAbstractDtoList = new ArrayList();        //fpo_abstract记录
		String conditions = "";                                 //从prp_preins_trial取数的条件
		// Single quotes in endorseNo are doubled so the value stays inside the SQL literal;
		// String.valueOf turns a null endorseNo into the text null rather than throwing. dangerNo
		// is an int, so it is appended unquoted.
		conditions = " endorseNo = '"+String.valueOf(endorseNo).replace("'", "''")+"' AND dangerNo = "+dangerNo;
		Collection prpPreinsTrialList = new ArrayList();        //分入试算
		BLPrpPreinsTrialAction blPrpPreinsTrialAction = new BLPrpPreinsTrialAction();
		// An empty result leaves the returned list empty; nothing is written here.
		prpPreinsTrialList = blPrpPreinsTrialAction.findByConditions(dbManager,conditions);

		Iterator itpTrial = prpPreinsTrialList.iterator();
		PrpPreinsTrialDto prpPreinsTrialDto = null;
		FpoAbstractDto fpoAbstractDto = null;
		// Builds one abstract row per trial row, in the order the query returned them.
		while (itpTrial.hasNext()) {
			prpPreinsTrialDto = (PrpPreinsTrialDto) itpTrial.next();
			fpoAbstractDto = new FpoAbstractDto();

			// repolicyNo comes from the caller's policy DTO and not from the trial row; reendorNo
			// and flag are left unset for later steps.
			fpoAbstractDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
			fpoAbstractDto.setReinsMode(prpPreinsTrialDto.getReinsMode());
			fpoAbstractDto.setTreatyNo(prpPreinsTrialDto.getTreatyNo());
			fpoAbstractDto.setSectionNo(prpPreinsTrialDto.getSectionNo());
			fpoAbstractDto.setShareRate(prpPreinsTrialDto.getShareRate());
			fpoAbstractDto.setCurrency(prpPreinsTrialDto.getCurrency());
            fpoAbstractDto.setAmount(prpPreinsTrialDto.getAmount());
			fpoAbstractDto.setPremium(prpPreinsTrialDto.getPremium());
			fpoAbstractDto.setAmountChg(prpPreinsTrialDto.getChgAmount());
			fpoAbstractDto.setPremiumChg(prpPreinsTrialDto.getChgPremium());
			fpoAbstractDto.setNoTaxPremium(prpPreinsTrialDto.getNoTaxPremium());
			fpoAbstractDto.setVatTaxRate(prpPreinsTrialDto.getVatTaxRate());
			fpoAbstractDto.setTaxFee(prpPreinsTrialDto.getTaxFee());
			fpoAbstractDto.setChgNoTaxPremium(prpPreinsTrialDto.getChgNoTaxPremium());
			fpoAbstractDto.setChgTaxFee(prpPreinsTrialDto.getChgTaxFee());

			fpoAbstractDtoList.add(fpoAbstractDto);
		}

		return fpoAbstractDtoList;
	}

	/**
	 * 通过临分变更批单的摘要文件中的chgAmount,chgPremium将临分再保摘要的amount，premium进行调整
	 * @param fpoAbstractDtoList
	 * @param fcoAbstractDtoList
	 * @param reendorNo
	 * @throws Exception
	 */
	public void reendorToRepolicy(Collection fpoAbstractDtoList,Collection fcoAbstractDtoList,String reendorNo)throws Exception{
		Iterator itfcoabstract = null;
		Iterator itfpoabstract = null;
		// This variable is reused by the matching loop below. After its break it still holds the
		// matched fco row, which the U/D branch then copies from.
		FcoAbstractDto fcoAbstractDto = new FcoAbstractDto();
		Collection tmpList = new ArrayList();
		boolean findFlag = false;

		//未生效前
		if(fpoAbstractDtoList.size()==0){
			// When there are no change rows, every policy row becomes a full-reversal row flagged
			// D, and the fco list is emptied.
			itfcoabstract = fcoAbstractDtoList.iterator();
			while(itfcoabstract.hasNext()){
				fcoAbstractDto = (FcoAbstractDto)itfcoabstract.next();
				FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();

				fpoAbstractDto.setReendorNo(reendorNo);
				fpoAbstractDto.setRepolicyNo(fcoAbstractDto.getRepolicyNo());
				fpoAbstractDto.setReinsMode(fcoAbstractDto.getReinsMode());
				fpoAbstractDto.setTreatyNo(fcoAbstractDto.getTreatyNo());
				fpoAbstractDto.setSectionNo(fcoAbstractDto.getSectionNo());
				fpoAbstractDto.setShareRate(fcoAbstractDto.getShareRate());
				fpoAbstractDto.setCurrency(fcoAbstractDto.getCurrency());
				fpoAbstractDto.setAmount(fcoAbstractDto.getAmount());
				fpoAbstractDto.setPremium(fcoAbstractDto.getPremium());
				// Change amounts are the negated current amounts, for example amount 1000 and
				// premium 50 give amountChg -1000 and premiumChg -50.
				fpoAbstractDto.setAmountChg(fpoAbstractDto.getAmount()*(-1));
				fpoAbstractDto.setPremiumChg(fpoAbstractDto.getPremium()*(-1));
				fpoAbstractDto.setFlag("D");
				fpoAbstractDto.setNoTaxPremium(fcoAbstractDto.getNoTaxPremium());
				fpoAbstractDto.setVatTaxRate(fcoAbstractDto.getVatTaxRate());
				fpoAbstractDto.setTaxFee(fcoAbstractDto.getTaxFee());
				fpoAbstractDto.setChgNoTaxPremium(fpoAbstractDto.getNoTaxPremium()*(-1));
				fpoAbstractDto.setChgTaxFee(fpoAbstractDto.getTaxFee()*(-1));

				// Rows are added to the caller's fpo collection, so it must accept add.
				fpoAbstractDtoList.add(fpoAbstractDto);
			}
			// Emptying the fco list means no rows remain on the policy side after the reversal.
			fcoAbstractDtoList.clear();
			return;
		}

		// When there are no policy rows, each change row is copied into the fco list with its
		// current amounts, and the change row itself is flagged I.
		if(fcoAbstractDtoList.size()==0){
			//生效后删除的记录
			itfpoabstract = fpoAbstractDtoList.iterator();
			while(itfpoabstract.hasNext()){
				FpoAbstractDto fpoAbstractDto = (FpoAbstractDto)itfpoabstract.next();
				fcoAbstractDto = new FcoAbstractDto();

				fcoAbstractDto.setRepolicyNo(fpoAbstractDto.getRepolicyNo());
				fcoAbstractDto.setReinsMode(fpoAbstractDto.getReinsMode());
				fcoAbstractDto.setTreatyNo(fpoAbstractDto.getTreatyNo());
				fcoAbstractDto.setSectionNo(fpoAbstractDto.getSectionNo());
				fcoAbstractDto.setShareRate(fpoAbstractDto.getShareRate());
				fcoAbstractDto.setCurrency(fpoAbstractDto.getCurrency());
				fcoAbstractDto.setAmount(fpoAbstractDto.getAmount());
				fcoAbstractDto.setPremium(fpoAbstractDto.getPremium());
				fcoAbstractDto.setNoTaxPremium(fpoAbstractDto.getNoTaxPremium());
				fcoAbstractDto.setVatTaxRate(fpoAbstractDto.getVatTaxRate());
				fcoAbstractDto.setTaxFee(fpoAbstractDto.getTaxFee());
				fcoAbstractDtoList.add(fcoAbstractDto);

				fpoAbstractDto.setFlag("I");
			}
			return;
		}

		//生效后的操作
		itfpoabstract = fpoAbstractDtoList.iterator();
		// General case: the change rows are walked in order, and each one is matched against the
		// fco list.
		while(itfpoabstract.hasNext()){
			//生效前的记录
			FpoAbstractDto fpoAbstractDto = (FpoAbstractDto)itfpoabstract.next();
			//生效后的记录
			FcoAbstractDto tmpDto = new FcoAbstractDto();
			tmpDto.setRepolicyNo(fpoAbstractDto.getRepolicyNo());
			tmpDto.setReinsMode(fpoAbstractDto.getReinsMode());
			tmpDto.setTreatyNo(fpoAbstractDto.getTreatyNo());
			tmpDto.setSectionNo(fpoAbstractDto.getSectionNo());
			tmpDto.setShareRate(fpoAbstractDto.getShareRate());
			tmpDto.setCurrency(fpoAbstractDto.getCurrency());
			tmpDto.setAmount(fpoAbstractDto.getAmount());
			tmpDto.setPremium(fpoAbstractDto.getPremium());
			tmpDto.setNoTaxPremium(fpoAbstractDto.getNoTaxPremium());
			tmpDto.setVatTaxRate(fpoAbstractDto.getVatTaxRate());
			tmpDto.setTaxFee(fpoAbstractDto.getTaxFee());
			// tmpDto keeps this row's values before any rewriting. Once the loop ends, tmpList
			// replaces the fco list.
			tmpList.add(tmpDto);

			findFlag = false;
			//查找是否存在对应的记录
			itfcoabstract = fcoAbstractDtoList.iterator();
			while(itfcoabstract.hasNext()){
				fcoAbstractDto = (FcoAbstractDto)itfcoabstract.next();
				// Both getReinsMode and getTreatyNo are dereferenced on the fco row, so they must
				// be non-null. Only the first match counts because of the break.
				if(fcoAbstractDto.getReinsMode().equals(fpoAbstractDto.getReinsMode())
					&& fcoAbstractDto.getTreatyNo().equals(fpoAbstractDto.getTreatyNo())){
					findFlag = true;
					break;
				}
			}//while(itfcoabstract)
			//如果amount,premium为0  可为删除
			if(fpoAbstractDto.getAmount()==0 && fpoAbstractDto.getPremium()==0){
				// Flag rules: a matched row is D if both its amount and premium are 0, otherwise
				// U. An unmatched row is always I.
				if(findFlag){
					fpoAbstractDto.setFlag("D");
				}else{
					fpoAbstractDto.setFlag("I");
				}
			}else{				
				if(findFlag){
					fpoAbstractDto.setFlag("U");
				}else{
					fpoAbstractDto.setFlag("I");
				}
			}
			if(fpoAbstractDto.getFlag().equals("I")){
				//当新增一条fpoAbstract记录
				//tmpDto记录变更的金额
				//fpoAbstractDto记录扣除变更后的金额
				fpoAbstractDto.setAmount(fpoAbstractDto.getAmount()-fpoAbstractDto.getAmountChg());
				fpoAbstractDto.setPremium(fpoAbstractDto.getPremium()-fpoAbstractDto.getPremiumChg());
				tmpDto.setAmount(fpoAbstractDto.getAmountChg());
				tmpDto.setPremium(fpoAbstractDto.getPremiumChg());
				fpoAbstractDto.setNoTaxPremium(fpoAbstractDto.getNoTaxPremium()-fpoAbstractDto.getChgNoTaxPremium());
				fpoAbstractDto.setTaxFee(fpoAbstractDto.getTaxFee()-fpoAbstractDto.getChgTaxFee());
				tmpDto.setNoTaxPremium(fpoAbstractDto.getChgNoTaxPremium());
				tmpDto.setTaxFee(fpoAbstractDto.getChgTaxFee());
			}
			// For a U or D row, the fpo row takes every field of the matched fco row, while tmpDto
			// still holds the row's own prior values.
			if(fpoAbstractDto.getFlag().equals("U") || fpoAbstractDto.getFlag().equals("D")){
				//当修改一条fpoAbstract记录，或变更时全冲掉的
				//fpoAbstractDto取对应的fcoAbstract记录的数据
				fpoAbstractDto.setRepolicyNo(fcoAbstractDto.getRepolicyNo());
				fpoAbstractDto.setReinsMode(fcoAbstractDto.getReinsMode());
				fpoAbstractDto.setTreatyNo(fcoAbstractDto.getTreatyNo());
				fpoAbstractDto.setSectionNo(fcoAbstractDto.getSectionNo());
				fpoAbstractDto.setShareRate(fcoAbstractDto.getShareRate());
				fpoAbstractDto.setCurrency(fcoAbstractDto.getCurrency());
				fpoAbstractDto.setAmount(fcoAbstractDto.getAmount());
				fpoAbstractDto.setPremium(fcoAbstractDto.getPremium());
				fpoAbstractDto.setNoTaxPremium(fcoAbstractDto.getNoTaxPremium());
				fpoAbstractDto.setVatTaxRate(fcoAbstractDto.getVatTaxRate());
				fpoAbstractDto.setTaxFee(fcoAbstractDto.getTaxFee());
			}
		}//while(itfpoabstract
		//将tmpList中的记录写入FcoAbstractDtoList中，生效后应该对应的记录
		fcoAbstractDtoList.clear();
		// tmpList is copied in the order of the change rows, so the fco list ends with exactly one
		// row per fpo row.
		Iterator ittmp = tmpList.iterator();
		while(ittmp.hasNext()){
			fcoAbstractDto = (FcoAbstractDto)ittmp.next();
			fcoAbstractDtoList.add(fcoAbstractDto);
		}
		return;
	}

	/**
	 * 对于临分再保批单的摘要文件处理，将通过再保批单的摘要文件得到的临分变更前的摘要文件还原
	 * @param fcoAbstractDtoList
	 * @param fpoAbstractDtoList
	 * @throws Exception
	 */
	public void repolicyToReendor(Collection fcoAbstractDtoList,Collection fpoAbstractDtoList) throws Exception{
		//repolicy-reendor
		Iterator itfpoAbstract = fpoAbstractDtoList.iterator();
		Iterator itfcoAbstract = null;
		Collection tmpList = new ArrayList();

		//先处理修改的--变更记录的放在repolicy里面
		while(itfpoAbstract.hasNext()){
			// Each row's flag must be non-null, because equals is called on it.
			FpoAbstractDto fpoAbstractDto = (FpoAbstractDto)itfpoAbstract.next();
			// For U rows, the current fpo values go to tmpList and the matched fco values come
			// back into the fpo row. This reverses the exchange made by reendorToRepolicy for U
			// rows.
			if(fpoAbstractDto.getFlag().equals("U")){
				//将fpoAbstract记录的数据写入tmpList
				FcoAbstractDto tmpDto = new FcoAbstractDto();
				tmpDto.setRepolicyNo(fpoAbstractDto.getRepolicyNo());
				tmpDto.setReinsMode(fpoAbstractDto.getReinsMode());
				tmpDto.setTreatyNo(fpoAbstractDto.getTreatyNo());
				tmpDto.setSectionNo(fpoAbstractDto.getSectionNo());
				tmpDto.setShareRate(fpoAbstractDto.getShareRate());
				tmpDto.setCurrency(fpoAbstractDto.getCurrency());
				tmpDto.setAmount(fpoAbstractDto.getAmount());
				tmpDto.setPremium(fpoAbstractDto.getPremium());
				tmpDto.setNoTaxPremium(fpoAbstractDto.getNoTaxPremium());
				tmpDto.setVatTaxRate(fpoAbstractDto.getVatTaxRate());
				tmpDto.setTaxFee(fpoAbstractDto.getTaxFee());
				tmpList.add(tmpDto);

				// This scan has no break, so when several fco rows match, the last one's values
				// are kept.
				itfcoAbstract = fcoAbstractDtoList.iterator();
				while (itfcoAbstract.hasNext()){
					FcoAbstractDto fcoAbstractDto = (FcoAbstractDto)itfcoAbstract.next();
					if(fcoAbstractDto.getReinsMode().equals(fpoAbstractDto.getReinsMode())
						&& fcoAbstractDto.getTreatyNo().equals(fpoAbstractDto.getTreatyNo())){
						//fpoAbstract记录还原
						fpoAbstractDto.setRepolicyNo(fcoAbstractDto.getRepolicyNo());
						fpoAbstractDto.setReinsMode(fcoAbstractDto.getReinsMode());
						fpoAbstractDto.setTreatyNo(fcoAbstractDto.getTreatyNo());
						fpoAbstractDto.setSectionNo(fcoAbstractDto.getSectionNo());
						fpoAbstractDto.setShareRate(fcoAbstractDto.getShareRate());
						fpoAbstractDto.setCurrency(fcoAbstractDto.getCurrency());
						fpoAbstractDto.setAmount(fcoAbstractDto.getAmount());
						fpoAbstractDto.setPremium(fcoAbstractDto.getPremium());
						fpoAbstractDto.setNoTaxPremium(fcoAbstractDto.getNoTaxPremium());
						fpoAbstractDto.setVatTaxRate(fcoAbstractDto.getVatTaxRate());
						fpoAbstractDto.setTaxFee(fcoAbstractDto.getTaxFee());
					}
				}//fcoAbstract
			}//if(flag = U)
			if(fpoAbstractDto.getFlag().equals("I")){
				//新增的记录金额取变更金额
				fpoAbstractDto.setAmount(fpoAbstractDto.getAmountChg());
				fpoAbstractDto.setPremium(fpoAbstractDto.getPremiumChg());
			}
		}//fpoAbstract
		//清空fcoabstractlist
		fcoAbstractDtoList.clear();

		//tmplist的内容应该为这份批单的最后处理结果--也就是要写入repolicy表中的
		Iterator ittmp = tmpList.iterator();
		// The fco list now holds only the former values of the U rows.
		while(ittmp.hasNext()){
			FcoAbstractDto fcoAbstractDto = (FcoAbstractDto)ittmp.next();
			fcoAbstractDtoList.add(fcoAbstractDto);
		}
    }

	/**
	 * 临分非变更批单使用createabstract
	 * @param endorseNo
	 * @param dangerNo
	 * @param reendorNo
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public Collection createAbstract1(String endorseNo,int dangerNo,String reendorNo,DBManager dbManager) throws Exception{
		Collection prpPreinsTrialDtoList = new ArrayList();
		// Queries the trial table directly through the resource factory, with the same
		// quote-doubling condition as createAbstract.
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		PrpPreinsTrialDto prpPreinsTrialDto = null;
		//先从prppreinstrial表中数据
		prpPreinsTrialDtoList = dbPrpPreinsTrial.findByConditions(" endorseNo='"+String.valueOf(endorseNo).replace("'", "''")+"'"
																+" And dangerNo="+dangerNo);

		// An empty query result gives an empty list.
		Collection fpoAbstractDtoList = new ArrayList();
		FpoAbstractDto fpoAbstractDto = null;
		Iterator ittottmp = prpPreinsTrialDtoList.iterator();
		while(ittottmp.hasNext()){
			prpPreinsTrialDto = (PrpPreinsTrialDto)ittottmp.next();
			fpoAbstractDto = new FpoAbstractDto();

			// Same mapping as createAbstract, except that repolicyNo, reendorNo and flag are all
			// left unset.
			fpoAbstractDto.setReinsMode(prpPreinsTrialDto.getReinsMode());
			fpoAbstractDto.setTreatyNo(prpPreinsTrialDto.getTreatyNo());
			fpoAbstractDto.setSectionNo(prpPreinsTrialDto.getSectionNo());
			fpoAbstractDto.setShareRate(prpPreinsTrialDto.getShareRate());
			fpoAbstractDto.setCurrency(prpPreinsTrialDto.getCurrency());
			fpoAbstractDto.setAmount(prpPreinsTrialDto.getAmount());
			fpoAbstractDto.setPremium(prpPreinsTrialDto.getPremium());
			fpoAbstractDto.setAmountChg(prpPreinsTrialDto.getChgAmount());
			fpoAbstractDto.setPremiumChg(prpPreinsTrialDto.getChgPremium());
			fpoAbstractDto.setNoTaxPremium(prpPreinsTrialDto.getNoTaxPremium());
			fpoAbstractDto.setVatTaxRate(prpPreinsTrialDto.getVatTaxRate());
			fpoAbstractDto.setTaxFee(prpPreinsTrialDto.getTaxFee());
			fpoAbstractDto.setChgNoTaxPremium(prpPreinsTrialDto.getChgNoTaxPremium());
			fpoAbstractDto.setChgTaxFee(prpPreinsTrialDto.getChgTaxFee());

			fpoAbstractDtoList.add(fpoAbstractDto);
		}//while
		return fpoAbstractDtoList;
	}
}
