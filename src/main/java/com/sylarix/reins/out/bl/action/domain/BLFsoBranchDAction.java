/*
 * Builds and queries FsoBranchDDto detail rows. Each builder walks a list of FsoBranchDto rows and
 * picks rows by the first character of getReinsMode() ('0', '1', '2' or '3') and by treaty and
 * section numbers. It then turns the picked rows into detail rows whose amounts come from plan
 * rows, retot rows, share rates or statistical premiums. Some builders create and return a new
 * list; the others append through setBranchD or setBranchDOfReendor to a collection the caller
 * passes in and return that same collection. Several builders round to two decimals with
 * DecimalFormat("0.00") and collect amounts in temporary lists, and they push the rounding residue
 * or an unallocated remainder into one chosen row so that a group's rows add up to its source
 * total. The remaining methods hand a DBManager to a new DBFsoBranchD for inserts, updates and
 * reports, and getAccFlag and calBranchdPeriod double the single quotes in the condition text they
 * build through escapeSql.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.CoinsByRepolicyDto;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.StatiPremDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Declares no instance fields of its own. Each builder creates the DBFsoBranchD, BL*Action helpers
 * and DecimalFormat it needs inside the call, so nothing carries from one call to the next except
 * what lives in the collections passed in or returned.
 */
public class BLFsoBranchDAction  extends  BLFsoBranchDActionBase {
	private static Logger logger = Logger.getLogger(BLFsoBranchDAction.class);

	public BLFsoBranchDAction(){
		super();
	}



	public void convertDto(DBManager dbManager, FsoBranchDDto fsoBranchDDto, String mode)  throws Exception
	{
	}


	/**
	 * Hands the whole list to DBFsoBranchD.insertAll on the caller's DBManager. Nothing is built
	 * or checked here, so rows are stored exactly as the builders below left them.
	 */
	public void insert(Collection fsoBranchDDtoList, DBManager dbManager) throws Exception
	{
		new DBFsoBranchD(dbManager).insertAll(fsoBranchDDtoList);
	}


	/**
	 * Answers whether at least one detail row of the given recertifyNo already has accflag '1'.
	 * recertifyNo always goes through escapeSql, and reinsMode does too when it is not empty. A
	 * null reinsMode throws on equals.
	 */
	public boolean getAccFlag(String recertifyNo, String reinsMode, DBManager dbManager)  throws Exception
	{
		String conditions = "";
		Collection fsoBranchDDtoList = null;

		// Example: reinsMode '' matches rows whose mode starts with 2 or 3, and '2' matches only
		// those starting with 2. '21' matches nothing, because SubStr yields a single character.
		if(reinsMode.equals("")){
			conditions = "recertifyNo = '"+escapeSql(recertifyNo)+"' AND (SubStr(reinsmode,1,1) = '2' OR SubStr(reinsmode,1,1)='3') AND accflag ='1'";
		}else{
			conditions = "recertifyNo = '"+escapeSql(recertifyNo)+"' AND SubStr(reinsmode,1,1) = '"+escapeSql(reinsMode)+"' AND accflag ='1'";
		}

		// The two zeros are passed unchanged to findByConditions. Any returned row is enough, and
		// the rows themselves are never inspected.
		fsoBranchDDtoList = new DBFsoBranchD(dbManager).findByConditions(conditions,0,0);

		if(fsoBranchDDtoList != null && fsoBranchDDtoList.size()>0){
			return  true;
		}
		return  false;
	}

	/**
	 * Returns a share rate from the FcoRecoinsDto rows in one of two modes. With an empty comCode
	 * it sums getFacShareRate() over the rows of the given coinsType, or over all rows when
	 * coinsType is also empty. With a comCode it returns the rate of the matching row. Example:
	 * rows (A, type 1, 20) and (B, type 2, 30) give 50 for ('', ''), 20 for ('', '1') and 30 for
	 * ('B', anything).
	 */
	public double getFacShare(Collection fcoRecoinsDtoList, String comCode, String coinsType) throws SQLException, Exception
	{
		Iterator itRecoins = null;
		FcoRecoinsDto fcoRecoinsDto = null;
		double share = 0.0;

		// A null list gives 0.0. A null comCode throws on equals, and so does a null coinsType
		// when comCode is empty.
		if(fcoRecoinsDtoList == null) return  0.0;

		share = 0.0;
		itRecoins = fcoRecoinsDtoList.iterator();
		while(itRecoins.hasNext())
		{
			fcoRecoinsDto = (FcoRecoinsDto)itRecoins.next();
			if(comCode.equals("")){
				if(coinsType.equals("") || fcoRecoinsDto.getCoinsType().equals(coinsType)){
					share += fcoRecoinsDto.getFacShareRate();
				}

			}else{
				// This is plain assignment, not a sum. If several rows carry the same coins code,
				// the last one in iteration order wins; with no match the result stays 0.0.
				if(fcoRecoinsDto.getCoinsCode().equals(comCode)){
					share = fcoRecoinsDto.getFacShareRate();
				}
			}
		}
		return  share;
	}


	/**
	 * Turns plan rows into one detail row per (reinsMode, treatyNo, sectionNo) key. Each plan row
	 * is compared with every branch row on those three fields. For each hit, the plan's payValue
	 * either starts a new detail row or is added onto the existing row with the same key. After
	 * the branch scan, the row touched last for that plan is corrected, so the plan adds exactly
	 * its payValue however many branch rows matched.
	 */
	public Collection createBranchD(Collection fsoBranchDtoList,Collection fcoRecoinsDtoList, Collection fsoReplanDtoList) throws SQLException, Exception
	{
		Collection fsoBranchDDtoList = new ArrayList();
		String reinsMode = "";
		String treatyNo = "";
		String sectionNo = "";

		Iterator itReplan = null;
		Iterator itBranch = null;
		Iterator itBranchD = null;
		Iterator itCoins = null;

		FsoReplanDto fsoReplanDto = null;
		FsoBranchDto fsoBranchDto = null;
		FcoCoinsDto fcoCoinsDto = null;

		double noTaxPremium = 0.0;

		boolean find = false;
		double comShare = 0.0;
		FsoBranchDDto fsoBranchDDto = null;
		// Amounts are rounded by formatting them to two decimals and parsing the text back.
		// DecimalFormat rounds half-even by default.
		DecimalFormat idecimalFormat=new DecimalFormat("0.00");
		System.out.println("-------生成fsoBranchD   --fsoBranchDtoList-------"+fsoBranchDtoList.size());
		itReplan = fsoReplanDtoList.iterator();
		while(itReplan.hasNext())
		{
			fsoReplanDto = (FsoReplanDto)itReplan.next();
			// sumPayValue and matched are reset for each plan row, so the residue step after the
			// branch loop only sees amounts this plan added.
			double sumPayValue=0;
			boolean matched = false;
			double payValue = fsoReplanDto.getPayValue();

			noTaxPremium = fsoReplanDto.getNoTaxPremium();
			itBranch = fsoBranchDtoList.iterator();

			while(itBranch.hasNext())
			{
				System.out.println("---fsoBranchDtoList hasNext-----");
				fsoBranchDto = (FsoBranchDto)itBranch.next();

				fsoBranchDto.getNoticeNo();
				// With comShare at 100, every payValue*comShare/100 below equals payValue before
				// rounding; for example 1234.5 stays 1234.5.
				comShare = 100; /*没有共保*/

				System.out.println("---if-----"+fsoBranchDto.getReinsMode());
				System.out.println("---if-----"+fsoReplanDto.getReinsMode());
				System.out.println("---if--fsoBranchDto.getTreatyNo()---"+fsoBranchDto.getTreatyNo());
				System.out.println("---if--fsoReplanDto.getTreatyNo()---"+fsoReplanDto.getTreatyNo());

				System.out.println("---if--- fsoBranchDto.getSectionNo()--"+fsoBranchDto.getSectionNo());
				System.out.println("---if--- fsoReplanDto.getSectionNo()--"+fsoReplanDto.getSectionNo());
				// Only branch rows equal on all three keys take part. ReinsMode, TreatyNo and
				// SectionNo must be non-null on the branch side, because equals is called on them.
				if(fsoBranchDto.getReinsMode().equals(fsoReplanDto.getReinsMode()) &&
						fsoBranchDto.getTreatyNo().equals(fsoReplanDto.getTreatyNo()) &&
						fsoBranchDto.getSectionNo().equals(fsoReplanDto.getSectionNo()))
				{
					matched = true;
					// An empty result list means this is the first hit of the whole call, and it
					// goes to the else branch. Every later hit first searches the list for a row
					// with the same key.
					if(fsoBranchDDtoList != null && fsoBranchDDtoList.size() > 0){

						reinsMode = fsoBranchDto.getReinsMode();
						treatyNo = fsoBranchDto.getTreatyNo();
						sectionNo = fsoBranchDto.getSectionNo();
						find = false;
						// Linear search with break. When a row is found, fsoBranchDDto holds it.
						// When none is found, fsoBranchDDto is replaced by a new DTO just below.
						// Either way it ends as the row this hit touched, which the residue step
						// relies on.
						itBranchD = fsoBranchDDtoList.iterator();
						while(itBranchD.hasNext())
						{
							fsoBranchDDto = (FsoBranchDDto)itBranchD.next();
							if(fsoBranchDDto.getReinsMode().equals(reinsMode) &&
									fsoBranchDDto.getTreatyNo().equals(treatyNo) &&
									fsoBranchDDto.getSectionNo().equals(sectionNo))
							{
								find = true;
								break;
							}
						}
						// A key not yet in the list gets a new row. It copies identity fields from
						// the branch and plan rows, starts with accFlag and sendFlag '0', and
						// stamps accPayDate with the current time.
						if(!find)
						{

							fsoBranchDDto = new FsoBranchDDto();
							fsoBranchDDto.setRecertifyNo(fsoBranchDto.getRecertifyNo());
							fsoBranchDDto.setSerialNo(fsoBranchDto.getSerialNo());
							fsoBranchDDto.setComCode(fsoBranchDto.getComCode());
							fsoBranchDDto.setPayCode(fsoBranchDto.getPayCode());
							fsoBranchDDto.setCoinsType(fsoBranchDto.getCoinsType());
							fsoBranchDDto.setBelongType(fsoReplanDto.getBelongType());
							fsoBranchDDto.setBusinessFlag(fsoBranchDto.getBusinessFlag());
							fsoBranchDDto.setReinsMode(fsoBranchDto.getReinsMode());
							fsoBranchDDto.setTreatyNo(fsoBranchDto.getTreatyNo());
							fsoBranchDDto.setSectionNo(fsoBranchDto.getSectionNo());
							fsoBranchDDto.setPayTimes(fsoReplanDto.getPayTimes());
							fsoBranchDDto.setCurrency(fsoReplanDto.getCurrency());

							// The new row gets payValue and noTaxPremium rounded to two decimals,
							// vatTaxRate from the plan, and taxFee as payValue minus noTaxPremium;
							// for example 106.00 and 100.00 give 6.00.
							if(fsoReplanDto.getPayType().equals("O"))
							{
								fsoBranchDDto.setPayValue(Double.parseDouble(idecimalFormat.format(payValue*comShare/100)));
								fsoBranchDDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(noTaxPremium*comShare/100)));
								fsoBranchDDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(noTaxPremium*comShare/100)));
								fsoBranchDDto.setVatTaxRate(fsoReplanDto.getVatTaxRate());
								fsoBranchDDto.setTaxFee(fsoBranchDDto.getPayValue()-fsoBranchDDto.getNoTaxPremium());
							}
							else
							{
								fsoBranchDDto.setPayValue(Double.parseDouble(idecimalFormat.format(payValue*comShare/100)));
								fsoBranchDDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(noTaxPremium*comShare/100)));
								fsoBranchDDto.setVatTaxRate(fsoReplanDto.getVatTaxRate());
								fsoBranchDDto.setTaxFee(fsoBranchDDto.getPayValue()-fsoBranchDDto.getNoTaxPremium());
							}

							fsoBranchDDto.setPayDate(fsoReplanDto.getPayDate());
							DateTime dtmpDate = new DateTime();
							fsoBranchDDto.setAccPayDate(DateTime.current());
							fsoBranchDDto.setAccFlag("0");
							fsoBranchDDto.setSendFlag("0");
							fsoBranchDDto.setUwYear(fsoReplanDto.getUwYear());

							fsoBranchDDtoList.add(fsoBranchDDto);

							// Adds the rounded amount of this hit to the plan's running total,
							// which the residue step uses.
							sumPayValue = Double.parseDouble(idecimalFormat.format((sumPayValue+(payValue*comShare/100))));
						}
						else
						{
							// On an existing row, payType 'O' adds to both payValue and
							// noTaxPremium and recomputes taxFee from the new totals. Any other
							// payType adds only to payValue and leaves noTaxPremium and taxFee as
							// they were first set.
							if(fsoReplanDto.getPayType().equals("O")){
								fsoBranchDDto.setPayValue(Double.parseDouble(idecimalFormat.format((fsoBranchDDto.getPayValue()+payValue*comShare/100))));
								fsoBranchDDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format((fsoBranchDDto.getNoTaxPremium()+noTaxPremium*comShare/100))));
								fsoBranchDDto.setVatTaxRate(fsoReplanDto.getVatTaxRate());
								fsoBranchDDto.setTaxFee(fsoBranchDDto.getPayValue()-fsoBranchDDto.getNoTaxPremium());

							}else{
								fsoBranchDDto.setPayValue(Double.parseDouble(idecimalFormat.format((fsoBranchDDto.getPayValue()+payValue*comShare/100))));
							}

							sumPayValue = Double.parseDouble(idecimalFormat.format((sumPayValue+(payValue*comShare/100))));
						}
					}
					else
					{
						// The first row of the call also copies classCode and riskCode. It takes
						// noTaxPremium, vatTaxRate and taxFee straight from the plan row, without
						// rounding or derivation.
						fsoBranchDDto = new FsoBranchDDto();

						fsoBranchDDto.setRecertifyNo(fsoBranchDto.getRecertifyNo());
						fsoBranchDDto.setSerialNo(fsoBranchDto.getSerialNo());
						fsoBranchDDto.setClassCode(fsoBranchDto.getClassCode());
						fsoBranchDDto.setRiskCode(fsoBranchDto.getRiskCode());
						fsoBranchDDto.setComCode(fsoBranchDto.getComCode());
						fsoBranchDDto.setPayCode(fsoBranchDto.getPayCode());
						fsoBranchDDto.setCoinsType(fsoBranchDto.getCoinsType());
						fsoBranchDDto.setReinsMode(fsoBranchDto.getReinsMode());
						fsoBranchDDto.setTreatyNo(fsoBranchDto.getTreatyNo());
						fsoBranchDDto.setSectionNo(fsoBranchDto.getSectionNo());
						fsoBranchDDto.setPayTimes(fsoReplanDto.getPayTimes());
						fsoBranchDDto.setCurrency(fsoReplanDto.getCurrency());


						if(fsoReplanDto.getPayType().equals("O"))
						{
							fsoBranchDDto.setPayValue(Double.parseDouble(idecimalFormat.format((payValue*comShare/100))));
						}
						else
						{
							fsoBranchDDto.setPayValue(Double.parseDouble(idecimalFormat.format((payValue*comShare/100))));
						}

						fsoBranchDDto.setPayDate(fsoReplanDto.getPayDate());
						DateTime dtmpDate = new DateTime();
						fsoBranchDDto.setAccPayDate(dtmpDate.current());

						fsoBranchDDto.setBelongType(fsoReplanDto.getBelongType());
						fsoBranchDDto.setBusinessFlag(fsoBranchDto.getBusinessFlag());
						fsoBranchDDto.setAccFlag("0");
						fsoBranchDDto.setSendFlag("0");
						fsoBranchDDto.setUwYear(fsoReplanDto.getUwYear());
						fsoBranchDDto.setNoTaxPremium(fsoReplanDto.getNoTaxPremium());
						fsoBranchDDto.setVatTaxRate(fsoReplanDto.getVatTaxRate());
						fsoBranchDDto.setTaxFee(fsoReplanDto.getTaxFee());
						fsoBranchDDtoList.add(fsoBranchDDto);

						// The first row counts toward sumPayValue in the same way as the other
						// hits, so the residue step treats it alike.
						sumPayValue = Double.parseDouble(idecimalFormat.format((sumPayValue+(payValue*comShare/100))));

					}
				}
			}
			//尾差调整到最后一条记录
			if(!matched) continue;
			// Only reached when this plan matched at least one branch row, so fsoBranchDDto is the
			// row touched last for it. Example: payValue 100 matched by two branch rows with one
			// key gives a row of 200.00 and a sumPayValue of 200.00, and this step sets 200.00 +
			// 100 - 200.00 = 100.00. With a single hit, the step only removes rounding residue.
			if(fsoReplanDto.getPayType().equals("O"))
			{
				fsoBranchDDto.setPayValue(Double.parseDouble(idecimalFormat.format((fsoBranchDDto.getPayValue()+payValue-sumPayValue))));
			}
			else
			{
				fsoBranchDDto.setPayValue(Double.parseDouble(idecimalFormat.format((fsoBranchDDto.getPayValue()+payValue-sumPayValue))));
			}

		}



		return fsoBranchDDtoList;
	}


	/**
	 * 生成法定分保清单ｓｏｂｒａｎｃｈｄ
	 * @param startDate DateTime
	 * @param fcoabstractDtoList Collection
	 * @param fcoretotDtoList Collection
	 * @param fcoRecoinsDtoList Collection
	 * @param sumFsoReplanList Collection
	 * @param fsoBranchDtoList Collection
	 * @return Collection
	 */
	public Collection crtBranchdLegal(DateTime startDate, Collection fcoabstractDtoList,Collection fcoretotDtoList, Collection fcoRecoinsDtoList,
			Collection sumFsoReplanList, Collection fsoBranchDtoList) throws SQLException, Exception{

		// Reads only the first abstract row. When its reinsMode starts with '0', rows are built
		// for the first '0' branch from the summed plan rows, and then for every later '0' branch
		// from retot premiums; balanceBranchD nets the later rows against the earlier ones. With
		// no abstract row, or any other first mode, the method returns an empty list.
		Collection fsoBranchDDtoList = new ArrayList();  //对会计
		Collection fsoBranchDDtoTempList = new ArrayList();  //计算用

		BLFcoCoinsAction blFcoCoinsAction = new BLFcoCoinsAction();


		int i = 0,j = 0,k = 0,curr = 0;
		String noticeno = "", coinscode = "", scurrency = "", coinstype = "";
		double payvalue = 0, coinsshareofnotice = 0;


		FcoAbstractDto fcoAbstractDto = null;
		FcoRetotDto fcoRetotDto = null;
		FsoBranchDto fsoBranchDto = null;
		CoinsByRepolicyDto coinsByRepolicyDto = null;

		Iterator itabstract = fcoabstractDtoList.iterator();
		Iterator itbranch = fsoBranchDtoList.iterator();
		Iterator itretot = fcoretotDtoList.iterator();

		DateTime payDate;
		payDate = new DateTime();
		// payDate is rebuilt from the first ten characters of the current time's text form. It is
		// raised to startDate when today is earlier, so rows priced from retot never carry a pay
		// date before startDate.
		payDate = new DateTime(DateTime.current().toString().substring(0, 10), 13);
		if(payDate.before(startDate)){
			payDate = startDate;
		}

		if(itabstract.hasNext()){
			fcoAbstractDto = (FcoAbstractDto) itabstract.next();
			coinstype = fcoAbstractDto.getReinsMode().substring(0,1);
			if(coinstype.equals("0")){
				coinstype = "0"; //共保分出
				// crtBranchdOfFirstCoins fills fsoBranchDDtoList for the first branch whose mode
				// starts with '0', using its own current date rather than the payDate above. It
				// returns that branch's 1-based position plus one, or 0 when no branch qualifies.
				curr = crtBranchdOfFirstCoins(coinstype, sumFsoReplanList, fsoBranchDtoList, fsoBranchDDtoList);
				j = 0;
				while(itbranch.hasNext()){
					j ++;
					fsoBranchDto = (FsoBranchDto) itbranch.next();
					// j is the 1-based position, so j >= curr skips that first branch and all
					// branches before it. Example: a first '0' branch at position 2 gives curr 3,
					// and only positions 3 onward are priced here. With curr 0, nothing is
					// skipped.
					if( (j >= curr) && fsoBranchDto.getReinsMode().substring(0,1).equals(coinstype)){
						noticeno = fsoBranchDto.getNoticeNo();
						coinscode = fsoBranchDto.getComCode();
						// The share rate for this branch's notice and company comes from
						// fcoRecoinsDtoList through BLFcoCoinsAction.
						coinsByRepolicyDto = blFcoCoinsAction.getCoinsShareOfNotice(noticeno, coinscode,  fcoRecoinsDtoList);
						coinsshareofnotice = coinsByRepolicyDto.getShareRate();
						itretot = fcoretotDtoList.iterator();
						while(itretot.hasNext()){
							fcoRetotDto = (FcoRetotDto) itretot.next();
							if(fcoRetotDto.getNoticeNo().equals(fsoBranchDto.getNoticeNo())){
								scurrency = fcoRetotDto.getSCurrency();
								// Each retot row of the same notice adds one row: premium * notice
								// share / 100 * abstract share / 100, unrounded, in the retot
								// row's source currency. Example: 1000 * 40/100 * 50/100 = 200.
								payvalue = fcoRetotDto.getPremium()*coinsshareofnotice/100*fcoAbstractDto.getShareRate()/100;

								fsoBranchDDtoTempList = setBranchD(payDate, payvalue, 1, scurrency, "00", fsoBranchDto, fsoBranchDDtoTempList);
							}
						}
					}
				}

				// Subtracts the retot-based amounts from first-branch rows that have the same
				// reinsMode and currency, then appends the retot-based rows. Per currency, the
				// total stays what crtBranchdOfFirstCoins wrote whenever such a partner row
				// exists. The returned collection is fsoBranchDDtoList itself.
				balanceBranchD(fsoBranchDDtoTempList, fsoBranchDDtoList);
			}
		}

		return fsoBranchDDtoList;
	}

	/**
	 * 合并两个branchd
	 * @param fsoBranchDDtoTempList Collection
	 * @param fsoBranchDDtoList Collection
	 */
	public Collection balanceBranchD(Collection fsoBranchDDtoTempList, Collection fsoBranchDDtoList) throws SQLException, Exception{
		// Nets the temp rows against fsoBranchDDtoList, then appends every temp row and returns
		// fsoBranchDDtoList itself. Each existing row loses the payValue of every temp row with
		// the same reinsMode and currency, cumulatively. Example: a 1000 row with temps of 200 and
		// 300 ends at 500, and the list gains both temps, so the three rows still total 1000. Temp
		// rows with no partner are appended unchanged.
		double premium = 0;
		FsoBranchDDto fsoBranchDDto = null;
		FsoBranchDDto fsoBranchDTempDto = null;

		Iterator itbranchd = fsoBranchDDtoList.iterator();
		Iterator itbranchdtmp = fsoBranchDDtoTempList.iterator();

		while(itbranchd.hasNext()){
			fsoBranchDDto = (FsoBranchDDto) itbranchd.next();
			itbranchdtmp = fsoBranchDDtoTempList.iterator();
			while(itbranchdtmp.hasNext()){
				fsoBranchDTempDto = (FsoBranchDDto) itbranchdtmp.next();
				// The match is exact string equality on the full reinsMode and on currency, so
				// rows that differ only in later mode characters are not netted.
				if(fsoBranchDDto.getReinsMode().equals(fsoBranchDTempDto.getReinsMode()) && fsoBranchDDto.getCurrency().equals(fsoBranchDTempDto.getCurrency())){
					premium = fsoBranchDDto.getPayValue() - fsoBranchDTempDto.getPayValue();
					System.out.println("premium" + premium);
					fsoBranchDDto.setPayValue(premium);

				}
			}
		}

		// Appending only after the netting loop keeps the temp rows out of the outer iteration.
		// Adding them while itbranchd is open would make an ArrayList iterator throw
		// ConcurrentModificationException.
		itbranchdtmp = fsoBranchDDtoTempList.iterator();
		while(itbranchdtmp.hasNext()){
			fsoBranchDTempDto = (FsoBranchDDto) itbranchdtmp.next();
			fsoBranchDDtoList.add(fsoBranchDTempDto);
		}

		return fsoBranchDDtoList;
	}

	/**
	 * 生成branchd
	 * @param payDate DateTime
	 * @param payvalue double
	 * @param paytimes int
	 * @param currency String
	 * @param belongtype String
	 * @param fsoBranchDto FsoBranchDto
	 * @param fsoBranchDDtoList Collection
	 * @return Collection
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection setBranchD(DateTime payDate, double payvalue, int paytimes, String currency, String belongtype, FsoBranchDto fsoBranchDto, Collection fsoBranchDDtoList)
	throws SQLException, Exception{


		// Builds one detail row from a branch row with the caller's amount, currency, belongType
		// and installment number, appends it to the given list and returns that same list. payType
		// comes from the branch's optType, and accFlag and sendFlag start at '0'. noTaxPremium,
		// vatTaxRate and taxFee are copied from the branch as they are and are not scaled to
		// payvalue.
		FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
		fsoBranchDDto.setRecertifyNo(fsoBranchDto.getRecertifyNo());
		fsoBranchDDto.setSerialNo(fsoBranchDto.getSerialNo());
		fsoBranchDDto.setClassCode(fsoBranchDto.getClassCode());
		fsoBranchDDto.setRiskCode(fsoBranchDto.getRiskCode());
		fsoBranchDDto.setCoinsType(fsoBranchDto.getCoinsType());
		fsoBranchDDto.setComCode(fsoBranchDto.getComCode());
		fsoBranchDDto.setPayCode(fsoBranchDto.getPayCode());
		fsoBranchDDto.setPayType(fsoBranchDto.getOptType());
		fsoBranchDDto.setReinsMode(fsoBranchDto.getReinsMode());
		fsoBranchDDto.setTreatyNo(fsoBranchDto.getTreatyNo());
		fsoBranchDDto.setSectionNo(fsoBranchDto.getSectionNo());
		fsoBranchDDto.setPayTimes(paytimes);
		fsoBranchDDto.setCurrency(currency);
		fsoBranchDDto.setPayValue(payvalue);
		// Pay date and accounting date are built as two separate DateTime objects from the same
		// payDate.
		fsoBranchDDto.setPayDate(new DateTime(payDate,13));
		fsoBranchDDto.setAccPayDate(new DateTime(payDate,13));
		fsoBranchDDto.setAccFlag("0");
		fsoBranchDDto.setSendFlag("0");
		fsoBranchDDto.setBelongType(belongtype);
		fsoBranchDDto.setUwYear(fsoBranchDto.getUwYear());

		fsoBranchDDto.setBusinessNature(fsoBranchDto.getBusinessNature());
		fsoBranchDDto.setBusinessType(fsoBranchDto.getBusinessType());
		fsoBranchDDto.setBusinessType1(fsoBranchDto.getBusinessType1());
		fsoBranchDDto.setPolicyBizType(fsoBranchDto.getPolicyBizType());
		fsoBranchDDto.setPolicyType(fsoBranchDto.getPolicyType());
		fsoBranchDDto.setOthFlag(fsoBranchDto.getOthFlag());
		fsoBranchDDto.setBusinessProvince(fsoBranchDto.getBusinessProvince());
		fsoBranchDDto.setBusinessTown(fsoBranchDto.getBusinessTown());
		fsoBranchDDto.setBusinessCounty(fsoBranchDto.getBusinessCounty());
		fsoBranchDDto.setBusinessAreaName(fsoBranchDto.getBusinessAreaName());

		fsoBranchDDto.setNoTaxPremium(fsoBranchDto.getNoTaxPremium());
		fsoBranchDDto.setVatTaxRate(fsoBranchDto.getVatTaxRate());
		fsoBranchDDto.setTaxFee(fsoBranchDto.getTaxFee());

		fsoBranchDDtoList.add(fsoBranchDDto);

		return fsoBranchDDtoList;
	}

	/**
	 * 生成分保清单ｓｏｂｒａｎｃｈｄ 共保分出部分
	 * @param reinsmode String
	 * @param sumFsoReplanList Collection
	 * @param fsoBranchDtoList Collection
	 * @param fsoBranchDDtoList Collection
	 * @return int 第一条匹配分单之后的位置，未找到时为0
	 */
	public int crtBranchdOfFirstCoins(String reinsmode, Collection sumFsoReplanList, Collection fsoBranchDtoList, Collection fsoBranchDDtoList)
	throws SQLException, Exception{

		// Finds the first branch whose mode starts with reinsmode. For that branch alone, it
		// appends one row per plan row of the same first mode character, using the plan's payValue
		// and currency with belongType '00' and installment 1.
		int curr = 0;
		int i = 0;
		String currency = "";
		double payvalue = 0;

		FsoBranchDto fsoBranchDto = null;
		FsoReplanDto fsoReplanDto = null;

		Iterator itbranch = fsoBranchDtoList.iterator();
		// itsumplan is created once. Because the outer loop breaks after the first qualifying
		// branch, every plan row is visited exactly once.
		Iterator itsumplan = sumFsoReplanList.iterator();
		DateTime payDate = new DateTime();
		payDate = new DateTime(DateTime.current().toString().substring(0, 10), 13);


		// Any exception inside the scan is printed and swallowed. The method then returns whatever
		// curr held, which is 0 if the failure came before the qualifying branch was finished.
		try{
			while(itbranch.hasNext()){
				i ++;
				fsoBranchDto = (FsoBranchDto) itbranch.next();
				if(fsoBranchDto.getReinsMode().substring(0,1).equals(reinsmode)){
					while(itsumplan.hasNext()){
						fsoReplanDto = (FsoReplanDto) itsumplan.next();
						if(fsoReplanDto.getReinsMode().substring(0,1).equals(reinsmode)){
							currency = fsoReplanDto.getCurrency();
							payvalue = fsoReplanDto.getPayValue();
							fsoBranchDDtoList = setBranchD(payDate, payvalue, 1, currency, "00", fsoBranchDto, fsoBranchDDtoList);
						}
					}
					// curr is this branch's 1-based position plus one, the first position the
					// caller prices itself.
					curr = i + 1;
					break;
				}

			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return curr;
	}


	/**
	 * 生成分保清单ｓｏｂｒａｎｃｈｄ 临分分出部分
	 * @param fcoabstractDtoList Collection
	 * @param fcoRetotDtoList Collection
	 * @param fcoRecoinsDtoList Collection
	 * @param coinsByRepolicyList Collection
	 * @param sumFsoReplanList Collection
	 * @param fsoBranchDtoList Collection
	 * @param fsoBranchDDtoList Collection
	 * @param arrange String
	 * @param facSharePiccOfRepolicy double
	 * @param dbManager DBManager
	 * @return Collection
	 */
	public Collection crtBranchdFac(Collection fcoabstractDtoList, Collection fcoRetotDtoList, Collection fcoRecoinsDtoList, Collection coinsByRepolicyList, Collection sumFsoReplanList, Collection fsoBranchDtoList, Collection fsoBranchDDtoList, String arrange, double facSharePiccOfRepolicy, DBManager dbManager)
	throws SQLException, Exception{

		// Prices branches whose mode starts with '3' from the fac rows of their recertify number.
		// It collects the amounts per company and currency in a temp list and merges that list
		// into fsoBranchDDtoList with balanceBranchD. facShareOfRepolicy, the sum of the mode-'3'
		// abstract share rates, gates the pricing: at 0 the temp list stays empty and
		// fsoBranchDDtoList comes back unchanged.
		String repolicyno = "", noticeno = "", coinscode = "", currency = "", coinstype = "";
		double facShareOfRepolicy = 0, coinsShareMeOfNotice = 0;
		double coinsshareofnotice = 0, facShareCoinsOfRepolicy = 0, facShareOfCurrencyFlag = 0;
		double payvalue = 0, premium = 0, sumPremExOfNotice = 0;
		int i = 0, j = 0, k = 0, curr = 0, m = 0, n = 0;

		FcoRetotDto fcoRetotDto = null;
		FcoFacDto fcoFacDto = null;
		FcoRecoinsDto fcoRecoinsDto = null;
		CoinsByRepolicyDto coinsByRepolicyDto = null;
		FsoBranchDto fsoBranchDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		FcoAbstractDto fcoAbstractDto = null;

		Collection sumFacByCurrencyFlag = new ArrayList();
		Collection fsoBranchDDtoTempList = new ArrayList();

		boolean find = false;

		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFcoRecoinsAction blFcoRecoinsAction = new BLFcoRecoinsAction();
		BLFcoCoinsAction blFcoCoinsAction = new BLFcoCoinsAction();
		BLFcoRetotAction blFcoRetotAction = new BLFcoRetotAction();

		// The fac totals are loaded once, for the recertify number of the first '3' branch, and
		// reused for every '3' branch below. With no such branch, sumFacByCurrencyFlag stays an
		// empty list.
		Iterator itbranch = fsoBranchDtoList.iterator();
		while(itbranch.hasNext()){
			fsoBranchDto = (FsoBranchDto) itbranch.next();
			if(fsoBranchDto.getReinsMode().substring(0,1).equals("3")){
				repolicyno = fsoBranchDto.getRecertifyNo();
				sumFacByCurrencyFlag = blFcoFacAction.sumByCurrencyFlag(repolicyno, dbManager);
				break;
			}
		}

		Iterator itabstract = fcoabstractDtoList.iterator();
		Iterator itrecoins = fcoRecoinsDtoList.iterator();
		Iterator itretot = fcoRetotDtoList.iterator();

		Iterator itbranchdtmp = fsoBranchDDtoTempList.iterator();


		/*合计临分分出的份额*/
		while(itabstract.hasNext()){
			// Sums getShareRate() of every abstract row whose mode starts with '3'; for example 20
			// and 30 give 50.
			fcoAbstractDto = (FcoAbstractDto) itabstract.next();
			if(fcoAbstractDto.getReinsMode().substring(0,1).equals("3")){
				facShareOfRepolicy = facShareOfRepolicy + fcoAbstractDto.getShareRate();
			}
		}

		System.out.println("未生成临分前 fsoBranchDtoList.size = " + fsoBranchDtoList.size());
		Iterator itbranchd = fsoBranchDDtoList.iterator();
		i = 0;
		while(itbranchd.hasNext()){
			i = i + 1;
			fsoBranchDDto = (FsoBranchDDto) itbranchd.next();
			System.out.println(" fsoBranchDDto.getRecertifyNo() = " + i + "  "+ fsoBranchDDto.getRecertifyNo());
			System.out.println(" fsoBranchDDto.getBelongType() = " + i + "  "+ fsoBranchDDto.getBelongType());
			System.out.println(" fsoBranchDDto.getPayTimes() = " + i + "  "+ fsoBranchDDto.getPayTimes());
			System.out.println(" fsoBranchDDto.getSerialNo() = " + i + "  "+ fsoBranchDDto.getSerialNo());
			System.out.println(" fsoBranchDDto.getCurrency() = " + i + "  "+ fsoBranchDDto.getCurrency());
			System.out.println(" fsoBranchDDto.getReinsMode() = " + i + "  "+ fsoBranchDDto.getReinsMode());
		}
		if(facShareOfRepolicy > 0){

			j = 0;
			itbranch = fsoBranchDtoList.iterator();


			while(itbranch.hasNext()){
				j = j + 1;
				fsoBranchDto = (FsoBranchDto) itbranch.next();
				if(fsoBranchDto.getReinsMode().substring(0,1).equals("3")){

					coinsShareMeOfNotice = 100;

					noticeno = fsoBranchDto.getNoticeNo();
					coinscode = fsoBranchDto.getComCode();
					coinsshareofnotice = 100;
					coinstype = "1";

					// With coinstype '1', both coins shares at 100 and facShareCoinsOfRepolicy
					// equal to facShareOfRepolicy, calPayValueOfNoticeByFac reduces to premium *
					// signedLine / 100. Example: premium 1000 with signedLine 30 gives 300.
					facShareCoinsOfRepolicy = facShareOfRepolicy;

					Iterator it = sumFacByCurrencyFlag.iterator();
					while(it.hasNext()){
						fcoFacDto = (FcoFacDto) it.next();

						// Each fac row adds its own signedLine. Rows with currencyFlag '1' are
						// priced per retot row in the source currency. The others are priced once
						// per branch, from the summed retot premium, in the target currency.
						facShareOfCurrencyFlag = fcoFacDto.getSignedLine();

						if(fcoFacDto.getCurrencyFlag().equals("1")){
							// itretot is rewound here, as on the other path, so every pass reads
							// all retot rows.
							itretot = fcoRetotDtoList.iterator();
							while(itretot.hasNext()){
								find = false;

								fcoRetotDto = (FcoRetotDto) itretot.next();
								premium = fcoRetotDto.getPremium();
								// Only retot rows of this branch's notice count. Each one adds to
								// the temp row keyed by company code and currency, or creates that
								// row through setBranchD dated now.
								if(fcoRetotDto.getNoticeNo().equals(fsoBranchDto.getNoticeNo())){
									payvalue = calPayValueOfNoticeByFac( coinstype, premium, facShareOfRepolicy, facShareCoinsOfRepolicy, facShareOfCurrencyFlag, coinsshareofnotice, coinsShareMeOfNotice);

									currency = fcoRetotDto.getSCurrency();

									// The temp list is searched on comCode and currency, not on
									// reinsMode, so several '3' branches of one company and
									// currency collect into one row.
									itbranchdtmp = fsoBranchDDtoTempList.iterator();

									while(itbranchdtmp.hasNext()){

										fsoBranchDDto = (FsoBranchDDto) itbranchdtmp.next();
										if(fsoBranchDDto.getComCode().equals(coinscode) && fsoBranchDDto.getCurrency().equals(currency)){
											fsoBranchDDto.setPayValue(fsoBranchDDto.getPayValue() + payvalue);
											find = true;
											break;
										}
									}
									if(!find){
										fsoBranchDDtoTempList = setBranchD(DateTime.current(), payvalue, 1, currency, "00", fsoBranchDto, fsoBranchDDtoTempList);
									}
								}
							}
						}else{
							find = false;
							itretot = fcoRetotDtoList.iterator();
							// The target currency is read from the first retot row, if there is one.
							if(itretot.hasNext()){
								fcoRetotDto = (FcoRetotDto) itretot.next();
								currency = fcoRetotDto.getTCurrency();
							}

							// With an empty retot list, currency keeps whatever the previous pass
							// left, starting from ''.
							HashMap mresult = new HashMap();
							mresult = blFcoRetotAction.sumRetot(fcoRetotDtoList, fsoBranchDto.getNoticeNo());
							// sumRetot must return this notice's summed premium as a String under
							// "premiumEx". A missing key makes parseDouble throw
							// NullPointerException, and non-numeric text makes it throw
							// NumberFormatException.
							premium = Double.parseDouble((String)mresult.get("premiumEx"));
							payvalue = calPayValueOfNoticeByFac( coinstype, premium, facShareOfRepolicy, facShareCoinsOfRepolicy, facShareOfCurrencyFlag, coinsshareofnotice, coinsShareMeOfNotice);

							itbranchdtmp = fsoBranchDDtoTempList.iterator();

							while(itbranchdtmp.hasNext()){

								fsoBranchDDto = (FsoBranchDDto) itbranchdtmp.next();
								if(fsoBranchDDto.getComCode().equals(coinscode) && fsoBranchDDto.getCurrency().equals(currency)){
									fsoBranchDDto.setPayValue(fsoBranchDDto.getPayValue() + payvalue);
									find = true;
									break;
								}
							}
							if(!find){
								fsoBranchDDtoTempList = setBranchD(DateTime.current(), payvalue, 1, currency, "00", fsoBranchDto, fsoBranchDDtoTempList);
							}
						}

					}
				}
			}
		}

		// Netting matches on reinsMode and currency, so each temp row reduces the existing rows of
		// the same mode and currency and is then appended.
		balanceBranchD(fsoBranchDDtoTempList, fsoBranchDDtoList);
		System.out.println(" AA fsoBranchDDtoList.size()= " + fsoBranchDDtoList.size());


		return fsoBranchDDtoList;
	}


	/**
	 * 生成分保清单ｓｏｂｒａｎｃｈｄ 临分分出部分
	 * @param payDate DateTime
	 * @param fsoBranchDtoList Collection
	 * @param fsoBranchDDtoList Collection
	 * @param dbManager DBManager
	 * @return Collection
	 */
	public Collection crtBranchdFac(DateTime payDate, Collection fsoBranchDtoList, Collection fsoBranchDDtoList, DBManager dbManager)
	throws SQLException, Exception
	{

		// Appends one row per branch whose mode starts with '3'. Premium and currency are taken
		// unchanged, with coinsType '0', payType 'P', installment 1 and belongType '00'.
		FsoBranchDto fsoBranchDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		Iterator itbranch = fsoBranchDtoList.iterator();

		while(itbranch.hasNext()){
			fsoBranchDto = (FsoBranchDto) itbranch.next();
			if(fsoBranchDto.getReinsMode().substring(0,1).equals("3")){
				fsoBranchDDto = new FsoBranchDDto();
				fsoBranchDDto.setRecertifyNo(fsoBranchDto.getRecertifyNo());
				fsoBranchDDto.setSerialNo(fsoBranchDto.getSerialNo());
				fsoBranchDDto.setClassCode(fsoBranchDto.getClassCode());
				fsoBranchDDto.setRiskCode(fsoBranchDto.getRiskCode());
				fsoBranchDDto.setCoinsType("0");
				fsoBranchDDto.setComCode(fsoBranchDto.getComCode());
				fsoBranchDDto.setPayCode(fsoBranchDto.getPayCode());
				fsoBranchDDto.setPayType("P");
				fsoBranchDDto.setReinsMode(fsoBranchDto.getReinsMode());
				fsoBranchDDto.setTreatyNo(fsoBranchDto.getTreatyNo());
				fsoBranchDDto.setSectionNo(fsoBranchDto.getSectionNo());
				fsoBranchDDto.setPayTimes(1);
				fsoBranchDDto.setCurrency(fsoBranchDto.getCurrency());
				fsoBranchDDto.setPayValue(fsoBranchDto.getPremium());

				fsoBranchDDto.setNoTaxPremium(fsoBranchDto.getNoTaxPremium());
				fsoBranchDDto.setTaxFee(fsoBranchDto.getTaxFee());
				fsoBranchDDto.setVatTaxRate(fsoBranchDto.getVatTaxRate());
				// The pay date that stays on the row is the one built from payDate two lines
				// below; the createDate set here is replaced by it.
				fsoBranchDDto.setPayDate(fsoBranchDto.getCreateDate());
				fsoBranchDDto.setAccPayDate(new DateTime(payDate,13));
				fsoBranchDDto.setPayDate(new DateTime(payDate,13));
				fsoBranchDDto.setBelongType("00");
				fsoBranchDDto.setBusinessFlag(fsoBranchDto.getBusinessFlag());
				fsoBranchDDto.setAccFlag("0");
				fsoBranchDDto.setSendFlag("0");
				fsoBranchDDto.setUwYear(fsoBranchDto.getUwYear());

				fsoBranchDDto.setBusinessNature(fsoBranchDto.getBusinessNature());
				fsoBranchDDto.setBusinessType(fsoBranchDto.getBusinessType());
				fsoBranchDDto.setBusinessType1(fsoBranchDto.getBusinessType1());
				fsoBranchDDto.setPolicyBizType(fsoBranchDto.getPolicyBizType());
				fsoBranchDDto.setPolicyType(fsoBranchDto.getPolicyType());
				fsoBranchDDto.setOthFlag(fsoBranchDto.getOthFlag());
				fsoBranchDDto.setBusinessProvince(fsoBranchDto.getBusinessProvince());
				fsoBranchDDto.setBusinessTown(fsoBranchDto.getBusinessTown());
				fsoBranchDDto.setBusinessCounty(fsoBranchDto.getBusinessCounty());
				fsoBranchDDto.setBusinessAreaName(fsoBranchDto.getBusinessAreaName());

				fsoBranchDDtoList.add(fsoBranchDDto);
			}
		}

		return fsoBranchDDtoList;
	}


	/**
	 * 生成分保清单ｓｏｂｒａｎｃｈｄ 自留部分
	 * @param payDate DateTime
	 * @param fsoBranchDtoList Collection
	 * @param fsoBranchDDtoList Collection
	 * @return Collection
	 */
	public Collection crtBranchdMe(DateTime payDate, Collection fsoBranchDtoList , Collection fsoBranchDDtoList)
	throws SQLException, Exception
	{
		// Appends one row per branch whose mode starts with '1'. Each row carries the branch
		// premium and currency in full, with belongType '00' and installment 1, dated payDate.
		String currency = "";

		FsoBranchDto fsoBranchDto = null;

		Iterator itbranch = fsoBranchDtoList.iterator();

		while(itbranch.hasNext())
		{
			fsoBranchDto = (FsoBranchDto) itbranch.next();
			if(fsoBranchDto.getReinsMode().substring(0,1).equals("1")){

				currency = fsoBranchDto.getCurrency();
				double payValue = fsoBranchDto.getPremium();
				fsoBranchDDtoList = setBranchD(payDate, payValue, 1, currency, "00", fsoBranchDto, fsoBranchDDtoList);

			}
		}
		return fsoBranchDDtoList;
	}


	/**
	 * 计算单个entity临分份额下payvalue
	 * @param coinstype String
	 * @param premium double
	 * @param sumFacShareOfRepolicy double
	 * @param sumFacShareCoinsOfRepolicy double
	 * @param shareOfCurrrencyFlag double
	 * @param coinsShareOfNotice double
	 * @param coinsSharePiccOfNotice double
	 * @return double
	 */
	public double calPayValueOfNoticeByFac(String coinstype, double premium, double sumFacShareOfRepolicy,double sumFacShareCoinsOfRepolicy, double shareOfCurrrencyFlag,double coinsShareOfNotice, double coinsSharePiccOfNotice)
	throws SQLException, Exception {

		// facShareOfCry = shareOfCurrrencyFlag / sumFacShareOfRepolicy *
		// sumFacShareCoinsOfRepolicy; for example 30 / 60 * 60 = 30. For coinstype '1' the result
		// is premium * facShareOfCry / 100, so 1000 gives 300. Otherwise it is also multiplied by
		// coinsShareOfNotice / coinsSharePiccOfNotice, so a ratio of 40 / 80 gives 150. The
		// arithmetic is in doubles, so a zero divisor yields Infinity or NaN instead of an
		// exception.
		double facShareOfCry = 0, payvalue = 0;

		facShareOfCry = shareOfCurrrencyFlag / sumFacShareOfRepolicy * sumFacShareCoinsOfRepolicy;  /*币种下分出比例系数*/
		if(coinstype.equals("1")){
			payvalue = premium * facShareOfCry / 100;
		}else{
			payvalue = premium * (coinsShareOfNotice / coinsSharePiccOfNotice) * facShareOfCry / 100;
		}

		return payvalue;
	}

	/**
	 * 生成合约分出部分的分保清单
	 * @param payDate DateTime
	 * @param treatyNo String
	 * @param sectionNo String
	 * @param ttyShareRate double
	 * @param coinsByRePolicyDtoList Collection
	 * @param statiPremDtoList Collection
	 * @param fsoBranchDtoList Collection
	 * @param fsoBranchDDtoList Collection
	 * @param fsoReplanTtyDtoList Collection
	 * @param fcoRecoinsDtoList Collection
	 * @throws Exception
	 */
	public void crtBranchdTty(DateTime payDate, String treatyNo, String sectionNo, double ttyShareRate, Collection coinsByRePolicyDtoList, Collection statiPremDtoList, Collection fsoBranchDtoList,Collection fsoBranchDDtoList, Collection fsoReplanTtyDtoList, Collection fcoRecoinsDtoList)
	throws Exception
	{
		// Builds rows for branches of mode '0' or '2' on one treaty and section. Without
		// statistical premiums, each such branch yields one '00' row of its full premium.
		// Otherwise the first such branch only seeds a temp list with one row per matching plan
		// row. Each later branch gets one row per statistical premium plus a '00' remainder row,
		// and the same amounts are taken off the temp rows of the same belongType.
		double payValueStati = 0;
		double coinsShareRate = 0;
		double payValue = 0;
		double statiPremPremium = 0;
		String currency = "";

		FsoBranchDto fsoBranchDto = null;
		FsoBranchDDto fsoBranchDTempDto = null;
		FsoReplanDto fsoReplanDto = null;
		StatiPremDto statiPremDto = null;

		ArrayList fsoBranchDTempDtoList = new ArrayList();
		DecimalFormat idecimalFormat=new DecimalFormat("0.00");

		Iterator itbranch = fsoBranchDtoList.iterator();
		Iterator itreplantty = null;
		Iterator itbranchdtmp = null;
		// coinsShareRate comes from BLFcoRecoinsAction.getBaseRate over the recoins rows and
		// scales every statistical premium below.
		coinsShareRate = new BLFcoRecoinsAction().getBaseRate(fcoRecoinsDtoList);

		while(itbranch.hasNext())
		{

			fsoBranchDto = (FsoBranchDto) itbranch.next();
			if(!fsoBranchDto.getReinsMode().substring(0,1).equals("2") && !fsoBranchDto.getReinsMode().substring(0,1).equals("0")){
				continue;
			}
			if(!fsoBranchDto.getTreatyNo().equals(treatyNo) || !fsoBranchDto.getSectionNo().equals(sectionNo)){
				continue;
			}
			fsoBranchDto.getComCode();
			if(statiPremDtoList.size() == 0)
			{
				payValue = fsoBranchDto.getPremium();
				currency = fsoBranchDto.getCurrency();
				fsoBranchDDtoList = setBranchD(payDate, payValue, 1, currency, "00", fsoBranchDto, fsoBranchDDtoList);
				continue;
			}
			// The temp list is empty only until a branch seeds it, and that branch creates no
			// result row of its own. If no plan row matches, the list stays empty and the next
			// branch seeds again.
			if(fsoBranchDTempDtoList.size() == 0)
			{
				itreplantty = fsoReplanTtyDtoList.iterator();
				while(itreplantty.hasNext())
				{
					fsoReplanDto = (FsoReplanDto)itreplantty.next();
					if(fsoReplanDto.getTreatyNo().equals(treatyNo) && fsoReplanDto.getSectionNo().equals(sectionNo))
					{
						payValue = fsoReplanDto.getPayValue();
						String belongType = fsoReplanDto.getBelongType();
						// A plan row with an empty belongType is filed under '00', so the '00'
						// remainder step below can find it.
						if(belongType.equals("")){
							belongType = "00";
						}
						currency = fsoReplanDto.getCurrency();
						// The return value is not needed, because setBranchD appends to the list
						// it is given and returns that same list.
						setBranchD(payDate, payValue, 1, currency, belongType, fsoBranchDto, fsoBranchDTempDtoList);
					}
				}
				continue;
			}

			payValueStati = 0;
			Iterator itstat = statiPremDtoList.iterator();
			while(itstat.hasNext())
			{
				statiPremDto = (StatiPremDto)itstat.next();

				statiPremPremium = statiPremDto.getStatiPremPremium();
				// Statistical premium * coinsShareRate / 100 * ttyShareRate / 100, rounded to two
				// decimals. Example: 1000 * 50/100 * 40/100 = 200.00.
				statiPremPremium = statiPremPremium * coinsShareRate / 100;
				statiPremPremium = statiPremPremium * ttyShareRate / 100;
				payValue = Double.parseDouble(idecimalFormat.format(statiPremPremium));
				String belongType = statiPremDto.getStatiPremBelongType();
				currency = statiPremDto.getStatiPremTCurrency();
				// payValueStati keeps the rounded total of this branch's statistical rows, which
				// the remainder step subtracts.
				payValueStati = Double.parseDouble(idecimalFormat.format(payValueStati + payValue));
				fsoBranchDDtoList = setBranchD(payDate, payValue, 1, currency, belongType, fsoBranchDto, fsoBranchDDtoList);

				//对更新的暂存的branch进行更改
				itbranchdtmp = fsoBranchDTempDtoList.iterator();
				// Every temp row with this belongType loses the same amount, so the temp rows end
				// as the plan amount minus what the branches have already booked.
				while(itbranchdtmp.hasNext())
				{
					fsoBranchDTempDto = (FsoBranchDDto)itbranchdtmp.next();
					if(fsoBranchDTempDto.getBelongType().equals(belongType))
					{
						fsoBranchDTempDto.setPayValue(Double.parseDouble(idecimalFormat.format(fsoBranchDTempDto.getPayValue() - payValue)));
					}
				}
			}
			// The remainder row is branch premium minus the statistical total, for example 500 -
			// 200.00 = 300.00. It is booked as '00' in the currency of the last statistical row
			// and also taken off the '00' temp rows.
			payValue = Double.parseDouble(idecimalFormat.format(fsoBranchDto.getPremium() - payValueStati));
			fsoBranchDDtoList = setBranchD(payDate, payValue, 1, currency, "00", fsoBranchDto, fsoBranchDDtoList);

			//对更新的暂存的branch进行更改
			itbranchdtmp = fsoBranchDTempDtoList.iterator();
			while(itbranchdtmp.hasNext())
			{
				fsoBranchDTempDto = (FsoBranchDDto)itbranchdtmp.next();
				if(fsoBranchDTempDto.getBelongType().equals("00"))
				{
					fsoBranchDTempDto.setPayValue(Double.parseDouble(idecimalFormat.format(fsoBranchDTempDto.getPayValue() - payValue)));
				}
			}
		}
		// Appended after the branch loop, so the final list holds the per-branch rows followed by
		// the reduced plan rows.
		itbranchdtmp = fsoBranchDTempDtoList.iterator();
		while(itbranchdtmp.hasNext())
		{
			fsoBranchDTempDto = (FsoBranchDDto)itbranchdtmp.next();
			fsoBranchDDtoList.add(fsoBranchDTempDto);
		}

	}


	/**
	 * 计算branchd下各期缴信息及分期时间
	 * @param policyNo String
	 * @param dangerNo int
	 * @param treatyNo String
	 * @param sectionNo String
	 * @param branchDTtyDtoList Collection
	 * @param fsoBranchDDtoList Collection
	 * @param replanTtyDtoList Collection
	 * @param belongType String
	 * @param payDate DateTime
	 * @param dbManager DBManager
	 * @throws Exception
	 */
	public void calBranchdPeriod(String policyNo, int dangerNo, String treatyNo, String sectionNo, Collection branchDTtyDtoList, Collection fsoBranchDDtoList, Collection replanTtyDtoList, String belongType, DateTime payDate, DBManager dbManager) throws Exception
	{

		// Splits each matching treaty row into installments that follow a policy unit's payment
		// plan. The unit's total premium and its plan rows come from BLPrpCdangerUnitAction and
		// BLPrpCdangerPlanAction. Installment i gets payValue * planFee / unit premium, rounded to
		// two decimals, and the last installment also absorbs what rounding left over. New rows
		// are appended to fsoBranchDDtoList, and the rows of branchDTtyDtoList are only read.
		int i = 0;

		DateTime accPayDate = new DateTime();
		DateTime planDate = new DateTime();

		FsoBranchDDto branchDTtyDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		FsoReplanDto replanTtyDto = null;
		DecimalFormat idecimalFormat=new DecimalFormat("0.00");

		BLPrpCdangerUnitAction blPrpCdangerUnitAction = new BLPrpCdangerUnitAction();
		BLPrpCdangerPlanAction blPrpCdangerPlanAction = new BLPrpCdangerPlanAction();

		PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
		Collection prpCdangerPlanList = new ArrayList();
		PrpCdangerPlanDto prpCdangerPlanDto = new PrpCdangerPlanDto();

		String conditions = "";
		double repremiumOfTty = 0;  //branchDTty 的payvalue
		double repremiumOfTtyTimes = 0;  //拆分后的每期应缴份额
		double sumPremium = 0, planFee = 0;

		// The unit premium is the divisor of every installment ratio, so it must be non-zero. Plan
		// rows are used in the order findByConditions returns them, and that order decides which
		// one is last.
		prpCdangerUnitDto = blPrpCdangerUnitAction.findByPrimaryKey(dbManager, policyNo, dangerNo);
		sumPremium = prpCdangerUnitDto.getPremium();

		// dangerNo is an int and goes in unquoted; policyNo has its single quotes doubled by
		// escapeSql.
		conditions = " policyNo= '" + escapeSql(policyNo) + "' AND dangerNo = " + dangerNo;
		prpCdangerPlanList = blPrpCdangerPlanAction.findByConditions(dbManager, conditions);

		double repremiumOfTtyLast = 0;
		planFee = 0;
		Iterator itbranchdtty = branchDTtyDtoList.iterator();
		Iterator itreplan = null;
		Iterator itbranchdtmp = null;
		while(itbranchdtty.hasNext())
		{
			branchDTtyDto = (FsoBranchDDto)itbranchdtty.next();
			// Only rows that match treatyNo, sectionNo and belongType are split, and each of them
			// gets its own installment numbering from 1.
			if(branchDTtyDto.getTreatyNo().equals(treatyNo) && branchDTtyDto.getBelongType().equals(belongType) && branchDTtyDto.getSectionNo().equals(sectionNo))
			{
				repremiumOfTty = 0.0;
				repremiumOfTty = branchDTtyDto.getPayValue();
				i = 0;
				repremiumOfTtyTimes = 0;
				Iterator itcdangerplan = prpCdangerPlanList.iterator();
				//剩余部分在最后一期补足
				repremiumOfTtyLast = repremiumOfTty;
				while(itcdangerplan.hasNext())
				{
					i ++;    //排期号
					prpCdangerPlanDto = (PrpCdangerPlanDto)itcdangerplan.next();
					planFee = prpCdangerPlanDto.getPlanFee();
					planDate = prpCdangerPlanDto.getPlanDate();
					// Example: payValue 100, a unit premium of 300 and three plans of 100 each
					// give 33.33 per installment. repremiumOfTtyLast goes from 100 to 66.67, 33.34
					// and about 0.01, so the last installment becomes about 33.34; this sum is not
					// rounded again.
					repremiumOfTtyTimes = Double.parseDouble(idecimalFormat.format(repremiumOfTty*(planFee/sumPremium)));
					repremiumOfTtyLast = repremiumOfTtyLast - repremiumOfTtyTimes;


					//根据prpcdangerplan生成多期分期提存
					fsoBranchDDto = new FsoBranchDDto();
					fsoBranchDDto.setRecertifyNo(branchDTtyDto.getRecertifyNo());
					fsoBranchDDto.setSerialNo(branchDTtyDto.getSerialNo());
					fsoBranchDDto.setClassCode(branchDTtyDto.getClassCode());

					fsoBranchDDto.setRiskCode(branchDTtyDto.getRiskCode());
					fsoBranchDDto.setCoinsType(branchDTtyDto.getCoinsType());
					fsoBranchDDto.setComCode(branchDTtyDto.getComCode());
					fsoBranchDDto.setPayCode(branchDTtyDto.getPayCode());
					fsoBranchDDto.setReinsMode(branchDTtyDto.getReinsMode());
					fsoBranchDDto.setTreatyNo(branchDTtyDto.getTreatyNo());
					fsoBranchDDto.setSectionNo(branchDTtyDto.getSectionNo());
					fsoBranchDDto.setCurrency(branchDTtyDto.getCurrency());
					fsoBranchDDto.setPayType(branchDTtyDto.getPayType());
					fsoBranchDDto.setPayValue(branchDTtyDto.getPayValue());
					fsoBranchDDto.setBelongType(branchDTtyDto.getBelongType());

					fsoBranchDDto.setBusinessFlag(branchDTtyDto.getBusinessFlag());
					fsoBranchDDto.setAccFlag(branchDTtyDto.getAccFlag());
					fsoBranchDDto.setAccNo(branchDTtyDto.getAccNo());
					fsoBranchDDto.setSendFlag(branchDTtyDto.getSendFlag());
					fsoBranchDDto.setSendDate(branchDTtyDto.getSendDate());
					fsoBranchDDto.setUwYear(branchDTtyDto.getUwYear());

					fsoBranchDDto.setBusinessNature(prpCdangerUnitDto.getBusinessNature());
					fsoBranchDDto.setBusinessType(prpCdangerUnitDto.getBusinessType());
					fsoBranchDDto.setBusinessType1(prpCdangerUnitDto.getBusinessType1());
					fsoBranchDDto.setPolicyBizType(prpCdangerUnitDto.getPolicyBizType());
					fsoBranchDDto.setPolicyType(prpCdangerUnitDto.getPolicyType());
					fsoBranchDDto.setOthFlag(prpCdangerUnitDto.getOthFlag());
					fsoBranchDDto.setBusinessProvince(prpCdangerUnitDto.getBusinessProvince());
					fsoBranchDDto.setBusinessTown(prpCdangerUnitDto.getBusinessTown());
					fsoBranchDDto.setBusinessCounty(prpCdangerUnitDto.getBusinessCounty());
					fsoBranchDDto.setBusinessAreaName(prpCdangerUnitDto.getBusinessAreaName());

					fsoBranchDDto.setPayTimes(i);

					// Installment 1 takes the current payDate, which also becomes accPayDate for
					// every installment of this row. Later installments move payDate forward to
					// their plan date only when that date is not earlier, so pay dates never go
					// backwards. payDate is the parameter itself and is never reset, so a second
					// matching row starts where the first one left it.
					if(i == 1){
						accPayDate = payDate;
					}else{
						if(!planDate.before(payDate)){
							payDate = planDate;
						}
					}
					fsoBranchDDto.setPayDate(new DateTime(payDate,13));  //应缴时间
					fsoBranchDDto.setAccPayDate(new DateTime(accPayDate,13));

					fsoBranchDDto.setPayValue(repremiumOfTtyTimes);
					// Only the plan row whose position equals the list size gets the leftover.
					// With no plan rows, nothing is appended for this treaty row.
					if(i == prpCdangerPlanList.size()){
						fsoBranchDDto.setPayValue(repremiumOfTtyTimes+repremiumOfTtyLast);
					}else{
						fsoBranchDDto.setPayValue(repremiumOfTtyTimes);
					}

					// noTaxPremium stays the rounded per-plan share, even on the last installment,
					// and VAT rate and tax fee are set to zero.
					fsoBranchDDto.setNoTaxPremium(repremiumOfTtyTimes);
					fsoBranchDDto.setVatTaxRate(0.0);
					fsoBranchDDto.setTaxFee(0.0);

					fsoBranchDDtoList.add(fsoBranchDDto);

				}
			}

		}


	}


	/**
	 * 对于再保批改相关的分保清单生成
	 * @param reendorDto ReendorDto
	 * @param fsoBranchDtoList Collection
	 * @param payDate DateTime
	 * @return Collection
	 */
	public Collection createBranchDOfReendor(ReendorDto reendorDto,Collection fsoBranchDtoList, DateTime payDate) throws SQLException, Exception
	{
		// Makes one row per branch with a non-zero premium, booked against the endorsement.
		// recertifyNo is the reendor number, and classCode, riskCode and businessFlag come from
		// the FpoReendorDto. Amount, currency and tax fields come from the branch unchanged, with
		// payType 'E' and installment 1.
		Collection fsoBranchDDtoList = new ArrayList();
		Collection fpoReendorDtoList = new ArrayList();

		String reinsMode = "";
		Iterator itBranch = null;
		Iterator itRecoins = null;
		String payCode = "";
		String reendorNo = "";
		String comCode = "";
		String classCode = "";
		String riskCode = "";
		String businessFlag = "";

		FpoReendorDto fpoReendorDto = new FpoReendorDto();
		FpoRecoinsDto fpoRecoinsDto = new FpoRecoinsDto();
		FsoBranchDto fsoBranchDto = new FsoBranchDto();
		FsoBranchDDto fsoBranchDDto = null;

		int serialNo = 0;
		fpoReendorDto = reendorDto.getFpoReendorDto();

		reendorNo = fpoReendorDto.getReendorNo();
		classCode = fpoReendorDto.getClassCode();
		riskCode = fpoReendorDto.getRiskCode();
		businessFlag = fpoReendorDto.getBusinessFlag();

		itBranch = fsoBranchDtoList.iterator();
		while(itBranch.hasNext())
		{
			fsoBranchDto = (FsoBranchDto)itBranch.next();

			reinsMode = fsoBranchDto.getReinsMode().substring(0,1);

			// Exact comparison with 0, so only a premium of exactly zero is skipped; negative
			// premiums produce rows.
			if(fsoBranchDto.getPremium() == 0)continue;

			fsoBranchDDto = new FsoBranchDDto();
			serialNo++;
			fsoBranchDDto.setRecertifyNo(reendorNo);
			fsoBranchDDto.setSerialNo(fsoBranchDto.getSerialNo());
			fsoBranchDDto.setClassCode(classCode);
			fsoBranchDDto.setRiskCode(riskCode);
			fsoBranchDDto.setCoinsType("0");
			fsoBranchDDto.setComCode(fsoBranchDto.getComCode());
			fsoBranchDDto.setPayCode(fsoBranchDto.getPayCode());
			fsoBranchDDto.setPayType("E");
			fsoBranchDDto.setReinsMode(fsoBranchDto.getReinsMode());
			fsoBranchDDto.setTreatyNo(fsoBranchDto.getTreatyNo());
			fsoBranchDDto.setSectionNo(fsoBranchDto.getSectionNo());
			fsoBranchDDto.setPayTimes(1);

			fsoBranchDDto.setCurrency(fsoBranchDto.getCurrency());
			fsoBranchDDto.setPayValue(fsoBranchDto.getPremium());

			fsoBranchDDto.setPayDate(new DateTime(payDate,13));
			fsoBranchDDto.setAccPayDate(new DateTime(payDate,13));

			fsoBranchDDto.setBelongType("00");   //默认自留
			fsoBranchDDto.setBusinessFlag(businessFlag);
			fsoBranchDDto.setAccFlag("0");
			fsoBranchDDto.setUwYear(fsoBranchDto.getUwYear());

			fsoBranchDDto.setBusinessNature(fsoBranchDto.getBusinessNature());
			fsoBranchDDto.setBusinessType(fsoBranchDto.getBusinessType());
			fsoBranchDDto.setBusinessType1(fsoBranchDto.getBusinessType1());
			fsoBranchDDto.setPolicyBizType(fsoBranchDto.getPolicyBizType());
			fsoBranchDDto.setPolicyType(fsoBranchDto.getPolicyType());
			fsoBranchDDto.setOthFlag(fsoBranchDto.getOthFlag());
			fsoBranchDDto.setBusinessProvince(fsoBranchDto.getBusinessProvince());
			fsoBranchDDto.setBusinessTown(fsoBranchDto.getBusinessTown());
			fsoBranchDDto.setBusinessCounty(fsoBranchDto.getBusinessCounty());
			fsoBranchDDto.setBusinessAreaName(fsoBranchDto.getBusinessAreaName());

			fsoBranchDDto.setNoTaxPremium(fsoBranchDto.getNoTaxPremium());
			fsoBranchDDto.setVatTaxRate(fsoBranchDto.getVatTaxRate());
			fsoBranchDDto.setTaxFee(fsoBranchDto.getTaxFee());
			fsoBranchDDtoList.add(fsoBranchDDto);
		}

		return fsoBranchDDtoList;
	}


	/**
	 * Walks the branch rows in order and treats each run of consecutive rows with the same
	 * reinsMode and treatyNo as a group. The first row of a group only loads the group's base
	 * amounts per currency from the summed plan rows. The other rows of the group book amounts and
	 * record them per currency in premTmpList. When the group changes, and once more after the
	 * loop, the group's first row books the base minus the booked amount for each currency.
	 */
	public Collection createBranchDOfReendor(String reendorNo, Collection fsoBranchDtoList,Collection fsoReplanDtoList) throws SQLException, Exception
	{
		Collection fsoBranchDDtoList = new ArrayList();
		Collection fsoBranchDTmpList = new ArrayList();

		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();

		Collection sumReplanList = new ArrayList();
		Collection premBaseList = new ArrayList();
		Collection premTmpList = new ArrayList();

		double sCurrencyRate = 0, tCurrencyRate = 0;
		double branchDPrem = 0, coinsFacShareOfReendor = 0;

		String reinsMode = "";
		String treatyNo = "";
		int i = 0, j = 0, k = 0;
		double prePosition = 0;
		double premBase = 0;
		boolean exsitPreMode = false;
		boolean findFlag = false;
		DateTime payDate = new DateTime();

		Iterator itpremTmp = null;
		Iterator itprembase = null;
		Iterator itfporetot = null;
		Iterator itfsobranchdtmp = null;

		FsoBranchDto fsoBranchDto1 = null;
		double sumCoinsShareMeOfEndor = 0;
		Collection fpoFacDtoList = new ArrayList();
		Collection fpoAbstractDtoList = new ArrayList();
		Collection coinsByReendorList = new ArrayList();
		Collection fpoRetotDtoList = new ArrayList();
		Collection retotByNoticeNoTcryList = new ArrayList();
		Collection fpoRecoinsDtoList = new ArrayList();
		CoinsByRepolicyDto coinsByReendorDto = new CoinsByRepolicyDto();
		String arrange = "";
		double facShareMeOfReendor = 0;

		// sumReplan from BLFsoReplanAction condenses the plan rows. The group step reads each
		// summed row's first mode character, treaty, currency, payValue and payDate.
		sumReplanList = blFsoReplanAction.sumReplan(fsoReplanDtoList);
		/*获得临分分保时两个币种的分出比例*/
		if(fpoFacDtoList.size() > 0){
			// Signed lines are summed into a source-currency rate for currencyFlag '1' and a
			// target-currency rate for all other flags. Mode '3' rows use each rate only when it
			// is non-zero.
			Iterator itfpofac = fpoFacDtoList.iterator();
			while(itfpofac.hasNext()){
				FpoFacDto fpoFacDto = (FpoFacDto) itfpofac.next();
				if(fpoFacDto.getCurrencyFlag().equals("1"))
				{
					sCurrencyRate += fpoFacDto.getSignedLine();
				}
				else
				{
					tCurrencyRate += fpoFacDto.getSignedLine();
				}
			}
		}

		Iterator itfsobranch = fsoBranchDtoList.iterator();
		FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
		FpoRetotDto premTmpDto = new FpoRetotDto();
		FpoRetotDto premBaseDto = new FpoRetotDto();
		FpoRetotDto fpoRetotDto = new FpoRetotDto();
		while(itfsobranch.hasNext())
		{
			i = i + 1;
			FsoBranchDto fsoBranchDto = (FsoBranchDto) itfsobranch.next();
			// reinsMode and treatyNo start as '', so the first row always opens a group. A row
			// whose pair equals the current group's pair is booked in this branch.
			if(reinsMode.equals(fsoBranchDto.getReinsMode()) && treatyNo.equals(fsoBranchDto.getTreatyNo()))
			{
				//与上一分保方式、合约相同的分单，按分保方式生成提存
				Iterator itfpoabstract = fpoAbstractDtoList.iterator();
				FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();
				FpoRecoinsDto fpoRecoinsDto = new FpoRecoinsDto();
				while(itfpoabstract.hasNext())
				{
					fpoAbstractDto = (FpoAbstractDto) itfpoabstract.next();
					if(fpoAbstractDto.getReinsMode().equals(reinsMode) && fpoAbstractDto.getTreatyNo().equals(treatyNo))
					{
						Iterator itcoins = coinsByReendorList.iterator();
						while(itcoins.hasNext())
						{
							fpoRecoinsDto = (FpoRecoinsDto) itcoins.next();
							if(fpoRecoinsDto.getCoinsCode().equals(fsoBranchDto.getComCode()))
							{
								break;
							}
						}
						break;
					}
				}
				// Mode '0': each retot row of this branch's endorsement with a non-zero premium
				// change books premiumChg * abstract share / 100 * coins share / 100 in its source
				// currency, for example 500 * 60/100 * 50/100 = 150. The amount is then added to
				// the booked total for that currency.
				if(fsoBranchDto.getReinsMode().substring(0, 1).equals("0"))
				{
					itfporetot = fpoRetotDtoList.iterator();
					while(itfporetot.hasNext())
					{
						findFlag = false;
						fpoRetotDto = (FpoRetotDto) itfporetot.next();
						if(fpoRetotDto.getPremiumChg() != 0 && fpoRetotDto.getEndorNo().equals(fsoBranchDto.getEndorNo()))
						{
							branchDPrem = fpoRetotDto.getPremiumChg()*fpoAbstractDto.getShareRate()/100*coinsByReendorDto.getShareRate()/100;
							setBranchDOfReendor(fpoRetotDto.getSCurrency(), branchDPrem, fsoBranchDto, fsoBranchDDtoList, payDate);
							if(premTmpList.size() > 0)
							{
								itpremTmp = premTmpList.iterator();
								while(itpremTmp.hasNext())
								{
									premTmpDto = (FpoRetotDto) itpremTmp.next();
									if(premTmpDto.getSCurrency().equals(fpoRetotDto.getSCurrency()))
									{
										findFlag = true;
										break;
									}
								}
							}
							if(!findFlag)
							{
								premTmpDto = new FpoRetotDto();
								premTmpDto.setSCurrency(fpoRetotDto.getSCurrency());
								premTmpDto.setPremium(branchDPrem);
								premTmpList.add(premTmpDto);
							}
							else
							{
								premTmpDto.setPremium(branchDPrem + premTmpDto.getPremium());
							}
						}
					}
				}

				// Modes '1' and '2' book against the first base currency only: base premium *
				// coins share rate / sum of shares, for example 1000 * 30 / 60 = 500. The amount
				// is added to the first booked total, or starts a new one in that currency.
				if(fsoBranchDto.getReinsMode().substring(0, 1).equals("1") || fsoBranchDto.getReinsMode().substring(0, 1).equals("2"))
				{
					branchDPrem = 0;
					itprembase = premBaseList.iterator();
					j = 0;
					while(itprembase.hasNext())
					{
						j = j + 1;
						premBaseDto = (FpoRetotDto)itprembase.next();
						if(j == 1)
						{
							branchDPrem = (premBaseDto.getPremium() * coinsByReendorDto.getShareRate() / sumCoinsShareMeOfEndor);
							break;
						}

					}
					setBranchDOfReendor(premBaseDto.getSCurrency(), branchDPrem,  fsoBranchDto, fsoBranchDDtoList, payDate);
					if(premTmpList.size() > 0)
					{
						itpremTmp = premTmpList.iterator();
						j = 0;
						while(itpremTmp.hasNext())
						{
							j = j + 1;
							premTmpDto = (FpoRetotDto)itpremTmp.next();
							if(j == 1)
							{
								premTmpDto.setPremium(branchDPrem + premTmpDto.getPremium());
								break;
							}
						}
					}
					else
					{
						premTmpDto = new FpoRetotDto();
						premTmpDto.setSCurrency(premBaseDto.getSCurrency());
						premTmpDto.setPremium(branchDPrem);
						premTmpList.add(premTmpDto);
					}
				}
				System.out.println("ReindMode" + fsoBranchDto.getReinsMode());
				// Mode '3': the coins fac share is this company's recoins rate, or
				// facShareMeOfReendor when the coins type is '1'. calBranchDFacPrem then prices
				// the target-currency rate and the source-currency rate separately. Each result is
				// added to the booked totals and to a temp row keyed by company and target
				// currency.
				if(fsoBranchDto.getReinsMode().substring(0, 1).equals("3"))
				{
					fpoRecoinsDto = new FpoRecoinsDto();
					if(!coinsByReendorDto.getCoinsType().equals("1"))
					{
						Iterator itfporecoins = fpoRecoinsDtoList.iterator();
						while(itfporecoins.hasNext())
						{
							fpoRecoinsDto = (FpoRecoinsDto) itfporecoins.next();
							if(fpoRecoinsDto.getCoinsCode().equals(fsoBranchDto.getComCode()))
							{
								coinsFacShareOfReendor = fpoRecoinsDto.getFacShareRate();
								break;
							}
						}
					}
					else
					{
						coinsFacShareOfReendor = facShareMeOfReendor;
					}
					if(tCurrencyRate != 0)
					{
						findFlag = false;
						Iterator itretotbynot = retotByNoticeNoTcryList.iterator();
						while(itretotbynot.hasNext())
						{
							fpoRetotDto = (FpoRetotDto)itretotbynot.next();
							if(fpoRetotDto.getEndorNo().equals(fsoBranchDto.getEndorNo()))
							{
								// tCurrencyRate is passed as the per-currency fac share and the
								// abstract share rate as the total. With arrange '1' and coins
								// type '2', the amount is premiumChg * tCurrencyRate / abstract
								// share * coinsFacShare / 100.
								branchDPrem = calBranchDFacPrem(arrange, coinsByReendorDto.getCoinsType(), fpoRetotDto.getPremiumChg(),coinsByReendorDto.getShareRate(),sumCoinsShareMeOfEndor,tCurrencyRate,fpoAbstractDto.getShareRate(),coinsFacShareOfReendor);
								break;
							}
						}
						if(premTmpList.size() > 0)
						{
							itpremTmp = premTmpList.iterator();
							while(itpremTmp.hasNext())
							{
								premTmpDto = (FpoRetotDto) itpremTmp.next();
								if(premTmpDto.getSCurrency().equals(fpoRetotDto.getSCurrency()))
								{
									findFlag = true;
									break;
								}
							}
						}
						if(!findFlag)
						{
							premTmpDto = new FpoRetotDto();
							premTmpDto.setSCurrency(fpoRetotDto.getSCurrency());
							premTmpDto.setPremium(branchDPrem);
							premTmpList.add(premTmpDto);
						}
						else
						{
							premTmpDto.setPremium(branchDPrem + premTmpDto.getPremium());
						}
						findFlag = false;
						if(fsoBranchDTmpList.size() > 0)
						{
							itfsobranchdtmp = fsoBranchDTmpList.iterator();
							while(itfsobranchdtmp.hasNext())
							{
								FsoBranchDDto branchDTmpDto = (FsoBranchDDto) itfsobranchdtmp.next();
								if(branchDTmpDto.getComCode().equals(fsoBranchDDto.getComCode()) && branchDTmpDto.getCurrency().equals(fpoRetotDto.getTCurrency()))
								{
									branchDTmpDto.setPayValue(branchDTmpDto.getPayValue() + branchDPrem);
									findFlag = true;
									break;
								}
							}
						}
						if(!findFlag)
						{
							setBranchDOfReendor(fpoRetotDto.getTCurrency(), branchDPrem, fsoBranchDto, fsoBranchDTmpList, payDate);
						}
					}
					if(sCurrencyRate != 0)
					{
						itfporetot = fpoRetotDtoList.iterator();
						while(itfporetot.hasNext())
						{
							findFlag = false;
							fpoRetotDto = (FpoRetotDto) itfporetot.next();
							if(fpoRetotDto.getPremiumChg() != 0 && fpoRetotDto.getEndorNo().equals(fsoBranchDto.getEndorNo()))
							{
								branchDPrem = calBranchDFacPrem(arrange, coinsByReendorDto.getCoinsType(), fpoRetotDto.getPremiumChg(), coinsByReendorDto.getShareRate(),sumCoinsShareMeOfEndor,sCurrencyRate,fpoAbstractDto.getShareRate(),coinsFacShareOfReendor);
								if(premTmpList.size() > 0)
								{
									itpremTmp = premTmpList.iterator();
									while(itpremTmp.hasNext())
									{
										premTmpDto = (FpoRetotDto) itpremTmp.next();
										if(premTmpDto.getSCurrency().equals(fpoRetotDto.getSCurrency()))
										{
											findFlag = true;
											break;
										}
									}
								}
								if(!findFlag)
								{
									premTmpDto = new FpoRetotDto();
									premTmpDto.setSCurrency(fpoRetotDto.getSCurrency());
									premTmpDto.setPremium(branchDPrem);
									premTmpList.add(premTmpDto);
								}
								else
								{
									premTmpDto.setPremium(branchDPrem+premTmpDto.getPremium());
								}
								findFlag = false;
								if(fsoBranchDTmpList.size() > 0)
								{
									itfsobranchdtmp = fsoBranchDTmpList.iterator();
									while(itfsobranchdtmp.hasNext())
									{
										FsoBranchDDto branchDTmpDto = (FsoBranchDDto) itfsobranchdtmp.next();
										if(branchDTmpDto.getComCode().equals(fsoBranchDDto.getComCode()) && branchDTmpDto.getCurrency().equals(fpoRetotDto.getTCurrency()))
										{
											branchDTmpDto.setPayValue(branchDTmpDto.getPayValue() + branchDPrem);
											findFlag = true;
											break;
										}
									}
								}
								if(!findFlag)
								{
									setBranchDOfReendor(fpoRetotDto.getTCurrency(), branchDPrem, fsoBranchDto, fsoBranchDTmpList, payDate);
								}
							}
						}
					}
				}
			}
			else
			{
				//分保方式或合约变化时，先为上一组生成剩余部分的提存
				k = 0;
				// exsitPreMode is true only when the previous group found plan rows, so a group
				// without a plan total books no remainder.
				if(exsitPreMode)
				{
					Iterator itfsobranchpre = fsoBranchDtoList.iterator();
					while(itfsobranchpre.hasNext())
					{
						k = k + 1;
						fsoBranchDto1 = new FsoBranchDto();
						fsoBranchDto1 = (FsoBranchDto)itfsobranchpre.next();
						// k == prePosition finds the first row of the finished group again by its
						// position, in a fresh pass over the branch list.
						if(k == prePosition)
						{
							itprembase = premBaseList.iterator();
							while(itprembase.hasNext())
							{
								premBaseDto = (FpoRetotDto) itprembase.next();
								// With nothing booked, the whole base is written. Otherwise the
								// base minus the booked amount recorded for the same currency is
								// written.
								if(premTmpList.size() > 0)
								{
									itpremTmp = premTmpList.iterator();
									while(itpremTmp.hasNext())
									{
										premTmpDto = (FpoRetotDto)itpremTmp.next();
										if(premTmpDto.getSCurrency().equals(premBaseDto.getSCurrency()))
										{
											premBase = premBaseDto.getPremium() - premTmpDto.getPremium();
										}
									}
								}
								else
								{
									premBase = premBaseDto.getPremium();
								}
								setBranchDOfReendor(premBaseDto.getSCurrency(),premBase, fsoBranchDto1, fsoBranchDDtoList, payDate);
							}
							// Both lists are emptied once the remainder is written, before the
							// next group loads its own base.
							premBaseList.clear();
							premTmpList.clear();
						}
					}
				}
				// prePosition remembers the 1-based position of the new group's first row, where
				// its remainder will be booked.
				prePosition = i;

				reinsMode = fsoBranchDto.getReinsMode();
				treatyNo = fsoBranchDto.getTreatyNo();
				Iterator itsumreplan = sumReplanList.iterator();
				exsitPreMode = false;
				//按币种汇总本组的再保计划保费
				while(itsumreplan.hasNext())
				{
					FsoReplanDto fsoReplanDto = (FsoReplanDto)itsumreplan.next();
					// The plan's first mode character is compared with the whole branch mode, so
					// only a one-character branch mode can match. Matching plan payValues are
					// summed per currency; for example two plans of 300 and 200 in one currency
					// give a base of 500.
					if(fsoReplanDto.getReinsMode().substring(0, 1).equals(reinsMode) && fsoReplanDto.getTreatyNo().equals(treatyNo))
					{
						if(premBaseList.size() > 0)
						{
							itprembase = premBaseList.iterator();
							findFlag = false;
							while(itprembase.hasNext())
							{
								premBaseDto = (FpoRetotDto) itprembase.next();
								if(premBaseDto.getSCurrency().equals(fsoReplanDto.getCurrency()))
								{
									findFlag = true;
									premBaseDto.setPremium(premBaseDto.getPremium() + fsoReplanDto.getPayValue());
									break;
								}
							}
							if(!findFlag)
							{
								premBaseDto = new FpoRetotDto();
								premBaseDto.setSCurrency(fsoReplanDto.getCurrency());
								premBaseDto.setPremium(fsoReplanDto.getPayValue());
								premBaseList.add(premBaseDto);
							}
						}
						else
						{
							premBaseDto = new FpoRetotDto();
							premBaseDto.setSCurrency(fsoReplanDto.getCurrency());
							premBaseDto.setPremium(fsoReplanDto.getPayValue());
							premBaseList.add(premBaseDto);
						}
						exsitPreMode = true;
						// payDate follows the last matching plan row and dates every row booked
						// afterwards, until another group changes it.
						payDate = fsoReplanDto.getPayDate();
					}
				}
			}
		}

		i = 0;
		findFlag = false;
		// Mode '3' temp rows are appended before the last group's remainder, so they come before
		// it in the result.
		itfsobranchdtmp = fsoBranchDTmpList.iterator();
		while(itfsobranchdtmp.hasNext())
		{
			FsoBranchDDto branchDTmpDto = (FsoBranchDDto)itfsobranchdtmp.next();
			fsoBranchDDtoList.add(branchDTmpDto);
		}
		//为最后一组生成剩余部分的提存
		itfsobranch = fsoBranchDtoList.iterator();
		while(itfsobranch.hasNext())
		{
			i = i + 1;
			FsoBranchDto fsoBranchDto = (FsoBranchDto)itfsobranch.next();
			// Books the last group's remainder at its first row, using the same base-minus-booked
			// rule as on a group change.
			if(i == prePosition)
			{
				itprembase = premBaseList.iterator();
				while(itprembase.hasNext())
				{
					premBaseDto = (FpoRetotDto) itprembase.next();
					itpremTmp = premTmpList.iterator();
					while(itpremTmp.hasNext())
					{
						premTmpDto = (FpoRetotDto) itpremTmp.next();
						if(premTmpDto.getSCurrency().equals(premBaseDto.getSCurrency()))
						{
							premBase = premBaseDto.getPremium() - premTmpDto.getPremium();
							findFlag = true;
							break;
						}
					}
					if(!findFlag)
					{
						premBase = premBaseDto.getPremium();
					}
					setBranchDOfReendor(premBaseDto.getSCurrency(), premBase, fsoBranchDto,fsoBranchDDtoList,payDate);
				}
			}
		}
		return fsoBranchDDtoList;
	}



	/**
	 * 根据币种生成fsobranchd
	 * @param currency String
	 * @param premium double
	 * @param fsoBranchDto FsoBranchDto
	 * @param fsoBranchDDtoList Collection
	 * @param payDate DateTime
	 */
	public void setBranchDOfReendor(String currency, double premium, FsoBranchDto fsoBranchDto, Collection fsoBranchDDtoList,DateTime payDate) throws SQLException, Exception
	{
		// Appends one installment-1 row for the branch with the given currency and amount. It uses
		// belongType and flag '00', accFlag and sendFlag '0', the given payDate, and an accPayDate
		// of now.
		FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
		fsoBranchDDto.setCurrency(currency);
		fsoBranchDDto.setPayValue(premium);
		fsoBranchDDto.setBelongType("00");
		fsoBranchDDto.setPayDate(payDate);
		fsoBranchDDto.setAccPayDate(new DateTime(DateTime.current(),13));
		fsoBranchDDto.setBusinessFlag(fsoBranchDto.getBusinessFlag());
		fsoBranchDDto.setAccFlag("0");

		fsoBranchDDto.setRecertifyNo(fsoBranchDto.getRecertifyNo());
		fsoBranchDDto.setSerialNo(fsoBranchDto.getSerialNo());
		fsoBranchDDto.setClassCode(fsoBranchDto.getClassCode());
		fsoBranchDDto.setRiskCode(fsoBranchDto.getRiskCode());
		fsoBranchDDto.setCoinsType(fsoBranchDto.getCoinsType());
		fsoBranchDDto.setComCode(fsoBranchDto.getComCode());
		fsoBranchDDto.setPayCode(fsoBranchDto.getPayCode());
		fsoBranchDDto.setReinsMode(fsoBranchDto.getReinsMode());
		fsoBranchDDto.setTreatyNo(fsoBranchDto.getTreatyNo());
		fsoBranchDDto.setSectionNo(fsoBranchDto.getSectionNo());
		fsoBranchDDto.setPayTimes(1);
		fsoBranchDDto.setSendFlag("0");

		fsoBranchDDto.setFlag("00");
		fsoBranchDDto.setUwYear(fsoBranchDto.getUwYear());

		// The tax fields are set after the add. The list holds a reference to this DTO, so they
		// still end up on the stored row.
		fsoBranchDDtoList.add(fsoBranchDDto);

		fsoBranchDDto.setNoTaxPremium(fsoBranchDto.getNoTaxPremium());
		fsoBranchDDto.setVatTaxRate(fsoBranchDto.getVatTaxRate());
		fsoBranchDDto.setTaxFee(fsoBranchDto.getTaxFee());
	}

	/**
	 * 临分计算比例部分
	 * @param arrange String
	 * @param coinsFlag String
	 * @param noticePrem double
	 * @param coinsShareDdccOfEndor double
	 * @param sumCoinsShareDdccOfEndor double
	 * @param facShareByCryOfReendor double
	 * @param sumFacShareOfReendor double
	 * @param coinsFacShareOfReendor double
	 * @return double
	 */
	public double calBranchDFacPrem(String arrange, String coinsFlag, double noticePrem, double coinsShareDdccOfEndor, double sumCoinsShareDdccOfEndor, double facShareByCryOfReendor, double sumFacShareOfReendor, double coinsFacShareOfReendor) throws SQLException, Exception
	{

		// coinsFacShareByCryOfReendor = facShareByCryOfReendor / sumFacShareOfReendor *
		// coinsFacShareOfReendor; for example 20 / 40 * 60 = 30.
		double coinsFacShareByCryOfReendor = 0, premium = 0;
		coinsFacShareByCryOfReendor = facShareByCryOfReendor / sumFacShareOfReendor * coinsFacShareOfReendor;
		// arrange '1' with coinsFlag '2' gives noticePrem * 30 / 100, so 1000 gives 300. With any
		// other flag the result is also scaled by coinsShare / sumCoinsShare, so 50 / 100 gives
		// 150. Any other arrange ignores the fac totals: noticePrem * coinsShare / 100 *
		// facShareByCry / 100, for example 1000 * 50/100 * 20/100 = 100.
		if(arrange.equals("1"))
		{
			if(coinsFlag.equals("2"))
			{
				premium = noticePrem * coinsFacShareByCryOfReendor /100;
			}
			else
			{
				premium = noticePrem * coinsFacShareByCryOfReendor / 100 * (coinsShareDdccOfEndor / sumCoinsShareDdccOfEndor);
			}

		}
		else
		{
			premium = noticePrem * coinsShareDdccOfEndor / 100 * facShareByCryOfReendor /100;
		}
		return premium;
	}



	/**
	 * 按统计保费拆分合约分保清单
	 * @param premiumChg double
	 * @param treatyNo String
	 * @param sectionNo String
	 * @param statiPremDtoList Collection
	 * @param fsoBranchDDtoList Collection
	 * @throws Exception
	 */
	public void splitBranchDTty(double premiumChg, String treatyNo, String sectionNo, Collection statiPremDtoList,  Collection fsoBranchDDtoList)
	throws Exception
	{
		// Splits every row of the treaty and section in proportion to premiumChg. Each statistical
		// row gets statiPremium * row payValue / premiumChg, appended as a new row with its own
		// belongType, and the original row keeps the rest. Example: premiumChg 1000, a row of 200
		// and statistical premiums of 300 and 100 give 60 and 20, leaving 120. Amounts are not
		// rounded, and a premiumChg of 0 gives Infinity or NaN.
		double statiPrem = 0;
		double ttyPremChg = 0;
		double premTmp = 0;

		//遍历副本，拆分出的新记录追加到原列表
		Iterator itfsobranchd = new ArrayList(fsoBranchDDtoList).iterator();
		FsoBranchDDto fsoBranchDDto = null;
		StatiPremDto statiPremDto = null;

		while(itfsobranchd.hasNext())
		{
			fsoBranchDDto = (FsoBranchDDto)itfsobranchd.next();
			if(fsoBranchDDto.getTreatyNo().equals(treatyNo) && fsoBranchDDto.getSectionNo().equals(sectionNo))
			{
				ttyPremChg = fsoBranchDDto.getPayValue();
				premTmp = 0;
				Iterator itstatiPrem = statiPremDtoList.iterator();
				while(itstatiPrem.hasNext())
				{
					statiPremDto = (StatiPremDto)itstatiPrem.next();
					statiPrem = statiPremDto.getStatiPremPremium() * ttyPremChg / premiumChg;
					setBranchDForSplit(fsoBranchDDtoList, fsoBranchDDto, statiPrem, statiPremDto.getStatiPremBelongType());
					premTmp += statiPrem;
				}
				fsoBranchDDto.setPayValue(ttyPremChg - premTmp);
			}
		}
	}


	/**
	 * 生成拆分后的branchd，只供splitBranchDTty使用
	 * @param fsoBranchDDtoList Collection
	 * @param fsoBranchDDto FsoBranchDDto
	 * @param statiPrem double
	 * @param belongType String
	 * @throws Exception
	 */
	public void setBranchDForSplit(Collection fsoBranchDDtoList, FsoBranchDDto fsoBranchDDto, double statiPrem, String belongType)
	throws Exception
	{
		// Copies every identity, flag and tax field of the source row into a new row and overrides
		// only payValue and belongType. accPayDate is stamped with the current time. payDate and
		// payTimes are kept, so the split row is the same installment as its source.
		FsoBranchDDto fsoBranchDTmpDto = new FsoBranchDDto();
		fsoBranchDTmpDto.setCurrency(fsoBranchDDto.getCurrency());
		fsoBranchDTmpDto.setPayValue(statiPrem);
		fsoBranchDTmpDto.setBelongType(belongType);
		fsoBranchDTmpDto.setPayDate(fsoBranchDDto.getPayDate());
		fsoBranchDTmpDto.setAccPayDate(new DateTime(DateTime.current(),13));
		fsoBranchDTmpDto.setBusinessFlag(fsoBranchDDto.getBusinessFlag());
		fsoBranchDTmpDto.setAccFlag(fsoBranchDDto.getAccFlag());

		fsoBranchDTmpDto.setRecertifyNo(fsoBranchDDto.getRecertifyNo());
		fsoBranchDTmpDto.setSerialNo(fsoBranchDDto.getSerialNo());
		fsoBranchDTmpDto.setClassCode(fsoBranchDDto.getClassCode());
		fsoBranchDTmpDto.setRiskCode(fsoBranchDDto.getRiskCode());
		fsoBranchDTmpDto.setCoinsType(fsoBranchDDto.getCoinsType());
		fsoBranchDTmpDto.setComCode(fsoBranchDDto.getComCode());
		fsoBranchDTmpDto.setPayCode(fsoBranchDDto.getPayCode());
		fsoBranchDTmpDto.setReinsMode(fsoBranchDDto.getReinsMode());
		fsoBranchDTmpDto.setTreatyNo(fsoBranchDDto.getTreatyNo());
		fsoBranchDTmpDto.setSectionNo(fsoBranchDDto.getSectionNo());
		fsoBranchDTmpDto.setPayTimes(fsoBranchDDto.getPayTimes());
		fsoBranchDTmpDto.setSendFlag(fsoBranchDDto.getSendFlag());
		fsoBranchDTmpDto.setFlag(fsoBranchDDto.getFlag());
		fsoBranchDTmpDto.setUwYear(fsoBranchDDto.getUwYear());

		fsoBranchDTmpDto.setNoTaxPremium(fsoBranchDDto.getNoTaxPremium());
		fsoBranchDTmpDto.setVatTaxRate(fsoBranchDDto.getVatTaxRate());
		fsoBranchDTmpDto.setTaxFee(fsoBranchDDto.getTaxFee());
		fsoBranchDDtoList.add(fsoBranchDTmpDto);
	}

	public Collection getTtyPremiumC(String treatyNo,String sectionNo,String startDate,String endDate,
			String type,DBManager dbManager)throws Exception{
		Collection collection = null;
		// Passes the treaty, section, date-range strings and type unchanged to DBFsoBranchD, which
		// defines the query and the shape of its result.
		collection = new DBFsoBranchD(dbManager).getTtyPremiumC(treatyNo,sectionNo,startDate,endDate,type);
		return collection;
	}
	public Collection getTtyPremium(String treatyNo,String sectionNo,String startDate,String endDate,
			String type,DBManager dbManager)throws Exception{
		Collection collection = null;
		// Same pass-through as getTtyPremiumC, to DBFsoBranchD.getTtyPremium.
		collection = new DBFsoBranchD(dbManager).getTtyPremium(treatyNo,sectionNo,startDate,endDate,type);
		return collection;
	}
	public Collection getTtyPayvalue(String treatyNo,String sectionNo,String startDate,String endDate,
			String type,DBManager dbManager)throws Exception{
		Collection collection = null;
		// Same pass-through, to DBFsoBranchD.getTtyPayvalue.
		collection = new DBFsoBranchD(dbManager).getTtyPayvalue(treatyNo,sectionNo,startDate,endDate,type);
		return collection;

	}

	public Collection getFacPremium(String recertifyNo, String payTypeWhere, DBManager dbManager) throws Exception {
		// payTypeWhere is handed on as given, so the caller supplies text in the form
		// DBFsoBranchD.getFacPremium expects.
		return new DBFsoBranchD(dbManager).getFacPremium(recertifyNo, payTypeWhere);
	}
	public Collection getTtyCLPayvalue(String repayNo,String treatyNo,String uwYear,DBManager dbManager)throws Exception{
		return new DBFsoBranchD(dbManager).getTtyCLPayvalue(repayNo, treatyNo, uwYear);
	}

	public void updateForLossB(String accNo,String treatyNo,String repayNo,String comCode,DBManager dbManager)throws Exception{

		// Delegates to DBFsoBranchD.updateForLossB with the same four values, on the caller's
		// DBManager.
		new DBFsoBranchD(dbManager).updateForLossB(accNo, treatyNo, repayNo,comCode);
	}


	/**
	 * 更新应付日期
	 * @param dbManager
	 * @param payDate
	 * @param payTimes
	 * @param recertifyNo
	 * @throws Exception
	 */
	public void updatePayDate(DBManager dbManager,DateTime payDate,double payTimes,String recertifyNo) throws Exception {
		// payTimes arrives as a double and is passed on as a double.
		new DBFsoBranchD(dbManager).updatePayDate(payDate,payTimes,recertifyNo);
	}


	public void updateForTtyB(AccDto accDto,FhSectionDto fhSectionDto,String startDate, String endDate,DBManager dbManager)throws Exception
	{

		// For each FzAccDto of the account, calls DBFsoBranchD.setTtyAccNo with the row's accNo,
		// the literal '1', the treaty and section of fhSectionDto, the date range, the row's
		// payCode, currency and accType, a belongType filter and a business flag. A null list
		// returns at once, and an empty one does nothing.
		FzAccDto fzAccDto = new FzAccDto();
		Collection fzAccList = accDto.getFzAccDtoList();
		if(fzAccList == null)return;

		Iterator itacc = fzAccList.iterator();
		String belongtype = ""; //归属层次（自留/分出业务）
		String businessflag = "";
		while(itacc.hasNext())
		{
			fzAccDto = (FzAccDto)itacc.next();

			// belongType '00' selects rows equal to '00'. Any other value, including '', selects
			// rows not equal to '00'. The filter is SQL text that starts with AND.
			if(fzAccDto.getBelongType().equals("00")){
				belongtype = " AND belongType = '00'";
			}else{
				belongtype = " AND belongType <> '00'";
			}


			businessflag = fzAccDto.getBusinessFlag();
			// A business flag of '9' is passed as ''; any other flag is passed as it is.
			if(businessflag.equals("9"))
			{
				businessflag = "";
			}
			new DBFsoBranchD(dbManager).setTtyAccNo(fzAccDto.getAccNo(), "1", fhSectionDto.getTreatyNo(),fhSectionDto.getSectionNo(), startDate, endDate, fzAccDto.getPayCode(), belongtype,businessflag,fzAccDto.getCurrency(),fzAccDto.getAccType());

		}



	}


	public void updateForTtyBG(AccDto accDto,String startDate, String endDate,DBManager dbManager)throws Exception
	{
		// Same as updateForTtyB, except that treaty and section come from each FzAccDto, so one
		// call can cover rows of several treaties.
		FzAccDto fzAccDto = new FzAccDto();
		Collection fzAccList = accDto.getFzAccDtoList();

		if(fzAccList == null)return;

		Iterator itacc = fzAccList.iterator();
		String belongtype = ""; //归属层次（自留/分出业务）
		String businessflag = "";
		while(itacc.hasNext())
		{
			fzAccDto = (FzAccDto)itacc.next();

			if(fzAccDto.getBelongType().equals("00")){
				belongtype = " AND belongType = '00'";
			}else{
				belongtype = " AND belongType <> '00'";
			}


			businessflag = fzAccDto.getBusinessFlag();
			if(businessflag.equals("9"))
			{
				businessflag = "";
			}
			new DBFsoBranchD(dbManager).setTtyAccNo(fzAccDto.getAccNo(), "1", fzAccDto.getTreatyNo(),fzAccDto.getSectionNo(), startDate, endDate, fzAccDto.getPayCode(), belongtype,businessflag,fzAccDto.getCurrency(),fzAccDto.getAccType());

		}
	}

	//由帐单编号查询其出单明细
	public Collection getDetailPremInfo(String accNo, String accType,DBManager dbManager) throws Exception{
		Collection collection = null;
		// Passes the account number and type unchanged to DBFsoBranchD.getDetailPremInfo.
		collection = new DBFsoBranchD(dbManager).getDetailPremInfo(accNo, accType);
		return collection;
	}
	//根据合约查询出单明细
	public Collection getDetailPremInfoByTreaty(String treatyNo, String sectionNo,String startDate,String endDate, String accType, DBManager dbManager) throws Exception{
		Collection collection = null;
		// Passes treaty, section, date range and account type unchanged to DBFsoBranchD.
		collection = new DBFsoBranchD(dbManager).getDetailPremInfoByTreaty(treatyNo, sectionNo,startDate,endDate,accType);
		return collection;
	}
	//根据合约查询出单明细（含税）
	public Collection getDetailPremInfoByTreatyVat(String treatyNo, String sectionNo,String startDate,String endDate, String accType, DBManager dbManager) throws Exception{
		Collection collection = null;
		collection = new DBFsoBranchD(dbManager).getDetailPremInfoByTreatyVat(treatyNo, sectionNo,startDate,endDate,accType);
		return collection;
	}
	//根据合约查询其他分出业务
	public Collection getDetailPremInfoByTreatyDiff(String treatyNo, String sectionNo,String startDate,String endDate, String accType, DBManager dbManager) throws Exception{
		Collection collection = null;
		collection = new DBFsoBranchD(dbManager).getDetailPremInfoByTreatyDiff(treatyNo, sectionNo,startDate,endDate,accType);
		return collection;
	}
	//由帐单编号查询其赔款明细
	public Collection getDetailPayValueInfo(String accNo, String accType,DBManager dbManager) throws Exception{
		Collection collection = null;
		// Passes the account number and type unchanged to DBFsoBranchD.getDetailPayValueInfo.
		collection = new DBFsoBranchD(dbManager).getDetailPayValueInfo(accNo, accType);
		return collection;
	}
	//根据合约查询赔款明细
	public Collection getDetailPayValueInfoByTreaty(String treatyNo, String sectionNo,String startDate,String endDate, String accType, DBManager dbManager) throws Exception{
		Collection collection = null;
		collection = new DBFsoBranchD(dbManager).getDetailPayValueInfoByTreaty(treatyNo,sectionNo,startDate,endDate, accType);
		return collection;
	}
	//根据合约查询其他分出赔款明细
	public Collection getDetailPayValueInfoByTreatyDiff(String treatyNo, String sectionNo,String startDate,String endDate, String accType, DBManager dbManager) throws Exception{
		Collection collection = null;
		collection = new DBFsoBranchD(dbManager).getDetailPayValueInfoByTreatyDiff(treatyNo, sectionNo,startDate,endDate, accType);
		return collection;
	}
	public Collection getTtyPremiumD(String treatyNo,String sectionNo,String startDate,String endDate,String type,DBManager dbManager)throws Exception{
		Collection collection = null;
		collection = new DBFsoBranchD(dbManager).getTtyPremiumD(treatyNo,sectionNo,startDate,endDate,type);
		return collection;
	}
	public Collection getTtySection(String treatyNo,String startDate,String endDate,DBManager dbManager)throws Exception{
		Collection collection = null;
		collection = new DBFsoBranchD(dbManager).getTtySection(treatyNo,startDate,endDate);
		return collection;
	}
	public Collection getTtyDSection(String treatyNo,String startDate,String endDate,DBManager dbManager)throws Exception{
		Collection collection = null;
		collection = new DBFsoBranchD(dbManager).getTtyDSection(treatyNo,startDate,endDate);
		return collection;
	}

	/*按季度账期拼接该季度各月及本季度的账期条件后查询*/
	public Collection getTtyCSection(String treatyNo, String accPeriod, String startDate,String endDate, DBManager dbManager) throws Exception {
		Collection collection = null;
		String accPeriodWhere = "";
		// accPeriod is read as a four-character prefix followed by a quarter code at positions 5
		// to 7, such as 02Q. The condition then matches that quarter's three month periods (04M,
		// 05M, 06M) and the quarter period itself, each built with the same prefix. Any code other
		// than 01Q to 04Q leaves the condition as ''. A value shorter than eight characters makes
		// substring throw StringIndexOutOfBoundsException.
		if(accPeriod.substring(5,8).equals("01Q"))
		{
			accPeriodWhere = " a.AccPeriod ='"+accPeriod.substring(0,4)+"-01M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-02M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-03M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-01Q'";
		}
		if(accPeriod.substring(5,8).equals("02Q"))
		{
			accPeriodWhere = " a.AccPeriod ='"+accPeriod.substring(0,4)+"-04M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-05M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-06M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-02Q'";
		}
		if(accPeriod.substring(5,8).equals("03Q"))
		{
			accPeriodWhere = " a.AccPeriod ='"+accPeriod.substring(0,4)+"-07M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-08M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-09M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-03Q'";
		}
		if(accPeriod.substring(5,8).equals("04Q"))
		{
			accPeriodWhere = " a.AccPeriod ='"+accPeriod.substring(0,4)+"-10M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-11M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-12M' Or a.AccPeriod ='"+accPeriod.substring(0,4)+"-04Q'";
		}
		// The OR condition is handed to DBFsoBranchD as built, without enclosing parentheses.
		collection = new DBFsoBranchD(dbManager).getTtyCSection(treatyNo,accPeriodWhere,startDate,endDate);
		return collection;
	}

	//获得浮动佣金计算用保费
	public Collection getTtyPremiumForFloatCommission(String treatyNo,String startDate, String endDate, String accType, DBManager dbManager) throws Exception {
		Collection collection = null;
		// Passes treaty, date range and account type unchanged to DBFsoBranchD.
		collection = new DBFsoBranchD(dbManager).getTtyPremiumForFloatCommission(treatyNo, startDate, endDate, accType);
		return collection;
	}

	//按公司获得浮动佣金计算用保费
	public Collection getTtyPremiumForFloatCommissionByComCode(String treatyNo,String startDate, String endDate, String accType, DBManager dbManager) throws Exception {
		Collection collection = null;
		collection = new DBFsoBranchD(dbManager).getTtyPremiumForFloatCommissionByComCode(treatyNo, startDate, endDate, accType);
		return collection;
	}

	//转义SQL条件中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside the quoted SQL literal it is spliced
		// into; for example a'b becomes a''b. A null stays null, and string concatenation then
		// writes the text null into the condition.
		return value == null ? null : value.replace("'", "''");
	}
}
