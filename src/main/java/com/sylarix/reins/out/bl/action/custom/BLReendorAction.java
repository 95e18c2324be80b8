/*
 * Builds, recalculates, approves and reverses reinsurance endorsements ("reendor" records) against
 * an existing reinsurance policy, on both the outward side (Fpo/Fco tables) and the inward side
 * (Fpi/Fci tables). The generation methods draw a number from BLBillAction and build the
 * endorsement's DTOs from the policy and its endorsement rows. They persist the result, release
 * the number with deleteNo on success and call putNo on failure. The arrange and calTreaty methods
 * compare the endorsement's fpo lists with the policy's fco lists, rewriting share and abstract
 * rows by currency, reinsurance mode and treaty. Approval creates replan and voucher rows, merges
 * the endorsement into the policy through reendorToRepolicy and writes everything with
 * approveSave, while approveUndo swaps the data back through repolicyToReendor and
 * approveUndoSave. All database work uses the caller's DBManager, and the class keeps no state
 * between calls.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.custom.BLPubRateAction;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoAbstractAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoEndorAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoRecoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoTotAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.ReendorHandleInfoDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.reins.out.dto.domain.FpoTotDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBReendor;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoEndor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.commons.beanutils.BeanUtils;

/**
 * Stateless service class: every method creates the domain actions and DB helpers it needs, so
 * instances can be shared or recreated freely, and all transactional scope belongs to the
 * DBManager the caller passes in.
 */
public class BLReendorAction {

	/**
	 * Creates an inward endorsement for one danger unit. It loads the unit and refuses a second
	 * run, then finds the inward policy for the unit's policy and danger number. It draws a number
	 * for table "fpireendor", builds and inserts the endorsement and releases the number. Finally
	 * it merges the endorsement into the policy straight away and marks it underwritten. It
	 * returns the new number. Any exception returns the number through putNo and is rethrown
	 * unchanged.
	 */
	public String genReendorIn(String endorseNo, int dangerNo,
			String policyNo, String comCode,String createrCode, DBManager dbManager)throws Exception{
		
		FpiReendorDto fpiReendorDto = new FpiReendorDto();
		BLFpiReendorAction blFpiReendorAction = new BLFpiReendorAction();

		String repolicyNo = "";
		String reendorNo = "";
		String riskCode = "";
		String tableName = "";
		String sessionid = "";
		String condtions = "";
		int year = 0;
		
		BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
		PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
		BLFciRepolicyAction blFciRepolicyAction = new BLFciRepolicyAction();
		ReendorInDto reendorDto = null;
		FciRepolicyDto fciRepolicyDto = null;
		Collection fciRepolicyDtoList = new ArrayList();
		Iterator itshare;
		
		BLBillAction blBillAction = new BLBillAction();
		try{
			//分保单
			prpPdangerUnitDto = blPrpPdangerUnitAction.findByPrimaryKey(dbManager, endorseNo, dangerNo);
			// A reinsureFlag of "1" means an endorsement was already generated for this unit;
			// genReendor is the method that sets it to "1" after saving, and here it only blocks a
			// repeat.
			if(prpPdangerUnitDto.getReinsureFlag().equals("1")){
				throw new Exception("分批单已经生成,不能重复生成");
			}
			// The policy number and danger number stored on the danger unit replace the values the
			// caller passed in, so the later lookup always follows the stored unit rather than the
			// arguments.
			policyNo = prpPdangerUnitDto.getPolicyNo();
			dangerNo = prpPdangerUnitDto.getDangerNo();

			// The policy number goes through escapeSql so a quote inside it stays within the
			// literal, for example A'B becomes A''B; dangerNo is an int and is concatenated as a
			// number without quotes.
			condtions = " policyNo = '"+escapeSql(policyNo)+"' And dangerNo = "+dangerNo;
			fciRepolicyDtoList = blFciRepolicyAction.findByConditions(dbManager,condtions);

			itshare = fciRepolicyDtoList.iterator();
			// Only the first matching inward policy is used. When nothing matches, fciRepolicyDto
			// stays null, the getter on the next use throws, and the catch block runs with the
			// number still empty.
			if(itshare.hasNext()){
				fciRepolicyDto = (FciRepolicyDto)itshare.next();
			}		
			
			riskCode = fciRepolicyDto.getRiskCode();
			// The underwriting year is parsed as an int for the number generator, so a non-numeric
			// year throws NumberFormatException before any number is drawn.
			year = Integer.parseInt(fciRepolicyDto.getUwYear());
			
			/*生成分入批单号码*/
			tableName = "fpireendor";
			// The comCode argument is overwritten with the policy's own company code, so the
			// number is always drawn under the policy's company.
			comCode =fciRepolicyDto.getComCode();
			// The number is drawn from table "fpireendor" with the policy's risk code, company and
			// year; from here on a failure must return it, which the catch block does.
			reendorNo = blBillAction.getNo(dbManager, tableName, riskCode, comCode, year, sessionid);
			repolicyNo = fciRepolicyDto.getRepolicyNo();
			// The policy is reloaded by its primary key so createReendor and the later update work
			// on the full stored row rather than the row returned by the condition query.
			fciRepolicyDto = new DBFciRepolicy(dbManager).findByPrimaryKey(repolicyNo);
			
			fpiReendorDto = blFpiReendorAction.createReendor(reendorNo,
														   endorseNo,
														   dangerNo,
														   fciRepolicyDto,
														   createrCode,
														   dbManager);
			// Any row already stored under this number is deleted before the insert, so a number
			// that was handed out before and returned does not clash with a leftover row.
			if(fpiReendorDto != null){
				/*删除同一编号的信息*/
				new DBFpiReendor(dbManager).delete(reendorNo);
			  fpiReendorDto.setReendorNo(reendorNo);
			}
			// A null result from createReendor is turned into a plain exception so that the catch
			// block still returns the drawn number.
			if(fpiReendorDto == null)throw new Exception();
			/*将生成的分保批单信息插入表中*/
			new DBFpiReendor(dbManager).insert(fpiReendorDto);

			/*将生成的号码标志改为0*/
			blBillAction.deleteNo(dbManager, tableName, reendorNo);

			// The approval code is deliberately null here: reendorToRepolicy receives it and it is
			// also stored as the underwriting code, so an inward endorsement generated this way
			// carries no approver.
			String approveCode = null;
			blFpiReendorAction.reendorToRepolicy(fciRepolicyDto,fpiReendorDto,approveCode);
			// The underwriting end date is the current moment; together with flag "1" it marks the
			// inward endorsement as approved right after generation.
			DateTime underWriteEndDate = new DateTime(new Date(),13);
			fpiReendorDto.setUnderWriteFlag("1");
			fpiReendorDto.setUnderWriteCode(approveCode);
			fpiReendorDto.setUnderWriteEndDate(underWriteEndDate);
			// Both rows are written back after the merge, because reendorToRepolicy changed the
			// policy as well as the endorsement.
			new DBFpiReendor(dbManager).update(fpiReendorDto);
			new DBFciRepolicy(dbManager).update(fciRepolicyDto);

			return reendorNo;
		}catch(Exception e){
			// On any failure putNo is called with whatever number is held, which is empty if the
			// failure came before getNo, and the original exception is rethrown.
			blBillAction.putNo(dbManager, tableName, reendorNo);
			throw e;
		} 
	}

	/**
	 * Splits the inward endorsement's premium change over the treaty replan and branch-detail
	 * rows. For each replan row whose reinsurance mode starts with "2", it sums the premium stored
	 * for that endorsement, treaty and section. It then lets splitReplanTty and splitBranchDTty
	 * spread the premium change across the lists passed in. It returns nothing; the callee methods
	 * act on the given collections.
	 */
	public void calStatiInfoIn(FpiReendorDto fpiReendorDto,Collection fsoReplanDtoList,Collection fsoBranchDDtoList,DBManager dbManager)throws Exception{
		Iterator itfsoreplan = fsoReplanDtoList.iterator();
		Collection statiPremDtoList = new ArrayList();
		BLEndorAction blEndorAction = new BLEndorAction();
	    BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
	    BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		String treatyNo = "";
		String sectionNo = "";
		String reendorNo = "";
		
		// Every replan row is visited, but only treaty rows trigger the premium sum and the split.
		while(itfsoreplan.hasNext()){
			FsoReplanDto fsoReplanDto = (FsoReplanDto)itfsoreplan.next();
			// substring(0,1) needs a non-empty reinsMode, because an empty mode throws here; modes
			// such as "2" or "210" are selected by their first character alone.
			if(fsoReplanDto.getReinsMode().substring(0,1).equals("2")){
				treatyNo = fsoReplanDto.getTreatyNo();
				sectionNo = fsoReplanDto.getSectionNo();
				reendorNo = fsoReplanDto.getReendorNo();

				// The premium sum is queried separately for each treaty row, keyed by that row's
				// endorsement, treaty and section number.
				statiPremDtoList = blEndorAction.sumPremByReendor(reendorNo, treatyNo, sectionNo, dbManager);
				// The whole replan list is passed along with the current row, so the split can
				// weigh this treaty section against the other rows in the same list.
				blFsoReplanAction.splitReplanTty(fpiReendorDto.getPremiumChg(), statiPremDtoList, fsoReplanDtoList,fsoReplanDto);
				blFsoBranchDAction.splitBranchDTty(fpiReendorDto.getPremiumChg(), treatyNo, sectionNo,statiPremDtoList, fsoBranchDDtoList);
			}
		}
		
	}

	/*************************************************************************　 
     *　                                                                    　*
     *                        接受方审批(审核)功能函数                          　*
     *                                                                      　*
     *************************************************************************/

    public void approveIn(String reendorNo,String approveCode,DBManager dbManager)throws SQLException ,Exception{

      FpiReendorDto fpiReendorDto = null;
		String repolicyNo = "";
      String endorseNo = "";

	  RepolicyDto repolicyDto = null;
	  FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
		double facShare = 0;
		double baseRate = 0;
	  
  	BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
  	BLFpiReendorAction blFpiReendorAction = new BLFpiReendorAction();
  	
		try{
			System.out.println("====查询分保单信息========");
			repolicyNo = fpiReendorDto.getPolicyNo();
			System.out.println("====repolicyNo========"+repolicyNo);
			repolicyDto = blRepolicyAction.findByPrimaryKey(repolicyNo,dbManager);
			fciRepolicyDto = repolicyDto.getFciRepolicyDto();
			
			/*根据分保批单成份比例和附加比例算出分保保单比例*/
			blFpiReendorAction.reendorToRepolicy(fciRepolicyDto,fpiReendorDto,approveCode);
			DateTime underWriteEndDate = new DateTime(new Date(),13);
			fpiReendorDto.setUnderWriteFlag("1");
			fpiReendorDto.setUnderWriteCode(approveCode);
			fpiReendorDto.setUnderWriteEndDate(underWriteEndDate);
			
			
			DBReendor dbReendor = new DBReendor();
			DBRepolicy dbRepolicy = new DBRepolicy();
			dbRepolicy.update(repolicyDto,dbManager);

		}catch(Exception e){
		  e.printStackTrace(); 
			throw e;
		}
	}

	/**
	 * Returns one page of endorsements: the page data and the total row count come from two
	 * separate DBReendor queries with the same filter, and both are wrapped in a PageRecord with
	 * the requested page number and page size.
	 */
	public PageRecord findByConditions(String conditions,String treatyNo,String treatyNoTag,int pageNo,int rowsPerPage,DBManager dbManager)throws Exception{
		Collection collection = new DBReendor().findByConditions(conditions,treatyNo,treatyNoTag,pageNo,rowsPerPage,dbManager);
		int rowsCount = getRowsCount(conditions,treatyNo,treatyNoTag,dbManager);
		PageRecord pageRecord=new PageRecord(rowsCount,pageNo,1,rowsPerPage,collection);
		return pageRecord;
	}

	/**
	 * Counts matching endorsements with the same condition string and treaty filter as the page
	 * query, so paging totals line up with the rows returned.
	 */
	public int getRowsCount(String conditions,String treatyNo,String treatyNoTag,DBManager dbManager)throws Exception{
		return new DBReendor().getRowsCount(conditions,treatyNo,treatyNoTag,dbManager);
	}

	/**
	 * Inserts a new endorsement aggregate and updates the policy header in one call on the same
	 * DBManager. Unlike the two-argument save there is no delete first; genSingleCombineReendor
	 * uses it to store the endorsement together with the policy flag it has just changed.
	 */
	public void save(ReendorDto reendorDto,FcoRepolicyDto fcoRepolicyDto,DBManager dbManager)throws SQLException,Exception{
		DBReendor dbReendor = new DBReendor();
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		dbReendor.insert(reendorDto,dbManager);
		dbFcoRepolicy.update(fcoRepolicyDto);
	}

	/**
	 * Delete-then-insert makes repeated saves of the same endorsement number replace the stored
	 * aggregate instead of failing on a duplicate key; genReendor and submitSave both rely on
	 * this.
	 */
	public void save(ReendorDto reendorDto,DBManager dbManager)throws SQLException ,Exception{
		DBReendor dbReendor = new DBReendor();
		/*防止多次保存引起主键重复记录错误,先删除*/
		dbReendor.delete(reendorDto,dbManager);
		// The insert writes the whole aggregate as it stands in memory, so callers must finish
		// numbering and recalculation before calling save.
		dbReendor.insert(reendorDto,dbManager);
	}

	/********************************************
	 *修改分保批单号码
	 *******************************************/
	public ReendorDto UpdReendorNo(String reendorno,ReendorDto reendorDto)throws Exception{
		// Stamps a newly drawn endorsement number onto the header and onto every row of the retot,
		// recoins, fac, abstract and share lists, changing the objects in place and returning the
		// same aggregate. The lists come from the dto itself, so the caller's references see the
		// new number and the empty ArrayLists made below are replaced before use.
		System.out.println("*******reendorDto.getFpoReendorDt");
		System.out.println("-------reendorDto.getFpoReendorDto().getRepolicyNo()="+reendorDto.getFpoReendorDto().getRepolicyNo());
		// The header is renumbered first; a null header from getFpoReendorDto would already fail
		// on the print line above.
		reendorDto.getFpoReendorDto().setReendorNo(reendorno);
		Collection fpoRetotDtoList = new ArrayList();
		Collection fpoRecoinsDtoList = new ArrayList();
		Collection fpoFacDtoList = new ArrayList();
		Collection fpoAbstractDtoList = new ArrayList();
		Collection fpoShareDtoList = new ArrayList();
		//获取分保批单各表信息
		fpoRetotDtoList = reendorDto.getFpoRetotDtoList();
		fpoRecoinsDtoList = reendorDto.getFpoRecoinsDtoList();
		fpoFacDtoList = reendorDto.getFpoFacDtoList();
		fpoShareDtoList = reendorDto.getFpoShareDtoList();
		fpoAbstractDtoList = reendorDto.getFpoAbstractDtoList();
		
		Iterator itrecoins = fpoRecoinsDtoList.iterator();
		Iterator itretot = fpoRetotDtoList.iterator();
		Iterator itfac = fpoFacDtoList.iterator();
		Iterator itshare = fpoShareDtoList.iterator();
		Iterator itabstract = fpoAbstractDtoList.iterator();
		FpoRetotDto fpoRetotDto = null;
		FpoRecoinsDto fpoRecoinsDto = null;
		FpoFacDto fpoFacDto = null;
		FpoAbstractDto fpoAbstractDto = null;
		FpoShareDto fpoShareDto = null;
		/*修改所有相关信息的reendorno为最新生成的批单号*/
		while(itretot.hasNext()){
			// Each child row gets the same number as the header so that the rows stay linked to it
			// once saved.
			fpoRetotDto = (FpoRetotDto)itretot.next();
			fpoRetotDto.setReendorNo(reendorno);
		}
		while(itrecoins.hasNext()){
			fpoRecoinsDto = (FpoRecoinsDto)itrecoins.next();
			fpoRecoinsDto.setReendorNo(reendorno);
		}
		while(itfac.hasNext()){
			fpoFacDto = (FpoFacDto)itfac.next();
			fpoFacDto.setReendorNo(reendorno);
			System.out.println("---------reendorno------");
		}
		while(itabstract.hasNext()){
			fpoAbstractDto = (FpoAbstractDto)itabstract.next();
			fpoAbstractDto.setReendorNo(reendorno);
		}
		while(itshare.hasNext()){
			fpoShareDto = (FpoShareDto)itshare.next();
			fpoShareDto.setReendorNo(reendorno);
		}
		// The returned object is the argument itself, now carrying the new number everywhere.
		return reendorDto;
	}

	public ReendorDto findByPrimaryKey(String reendorNo,DBManager dbManager)throws SQLException,Exception{
		return new DBReendor().findByPrimaryKey(reendorNo,dbManager);
	}



	/**
	 * Recalculates the legal-cession share rows (reinsurance mode "0") for an endorsement. The
	 * legal share rate comes from the first policy share row of that mode. For each currency
	 * total, the matching endorsement share row of mode "011" is rescaled by the co-insurance
	 * share and the legal rate, and its changes are measured against the policy row. A currency
	 * with no matching row gets a new share row. The first legal abstract row is then updated from
	 * the header. Any exception is printed and swallowed, so the caller receives whatever had been
	 * set by then.
	 */
	public ReendorHandleInfoDto arrangeLegal(String coinsShare,Collection fpoRetotDtoList,Collection fcoShareDtoList,Collection fpoShareDtoList,Collection fcoAbstractDtoList,Collection fpoAbstractDtoList,FpoReendorDto fpoReendorDto,DBManager dbManager)throws Exception {
		DecimalFormat idecimalFormat    = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatSix = new DecimalFormat("0.000000");
		ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
    BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
    Collection fcoShareDtoByRMList = new ArrayList();
    Collection retotBySCurrencyList = new ArrayList();
    BLFpoRetotAction blFpoRetotAction = new BLFpoRetotAction();
    double shareRate = 0.0;
    double amount = 0.0;
    double premium = 0.0;
    double notaxpremium = 0.0;
    double taxfee = 0.0;
    int i =0;
    String reendorNo = "";
    boolean findFlag = false;

    try{

    // Only the first policy share row of mode "0" is read, and its percentage is turned into a
    // fraction: a rate of 20 becomes 0.2. With no such row the rate stays 0.
    fcoShareDtoByRMList = blFcoShareAction.getShareByReinsMode(fcoShareDtoList, "0");
    Iterator itfcoshare = fcoShareDtoByRMList.iterator();
    FcoShareDto fcoShareDto = null;
    while(itfcoshare.hasNext()){
    	i++;
    	fcoShareDto = (FcoShareDto)itfcoshare.next();
      if(i == 1){
        shareRate = fcoShareDto.getShareRate()/100;
        break;
      }
    }
    
    FpoShareDto fpoShareDto = null;
    i = 0;
    Iterator itfposhare = fpoShareDtoList.iterator();
    while(itfposhare.hasNext()){
    	i++;
    	fpoShareDto = (FpoShareDto)itfposhare.next();
      if(i == 1) {
        // The endorsement number is taken from the first endorsement share row; any row added
        // below uses it, so new rows are linked to the same endorsement.
        reendorNo = fpoShareDto.getReendorNo();
        break;
      }
    }

    // sumBySCurrency merges the endorsement's retot rows into one total per source currency, and
    // each total drives one pass of the matching below.
    retotBySCurrencyList = blFpoRetotAction.sumBySCurrency(fpoRetotDtoList);
    Iterator itfporetot = retotBySCurrencyList.iterator();
    FpoRetotDto fpoRetotDto = null;
    i = 0;
    while(itfporetot.hasNext()){
    	fpoRetotDto = (FpoRetotDto)itfporetot.next();
      itfposhare = fpoShareDtoList.iterator();
      while(itfposhare.hasNext()){
      	i++;
      	fpoShareDto = (FpoShareDto)itfposhare.next();

      	// A share row is updated only when it is a mode "011" row in the same currency as the
      	// currency total being processed.
      	if((fpoShareDto.getReinsMode().equals("011"))&&(fpoRetotDto.getSCurrency().equals(fpoShareDto.getCurrency()))){
          findFlag = true;
          
          // It is also updated only when its currency equals that of the policy's legal share row,
          // because the changes below are differences against that row's figures.
          if(fpoShareDto.getCurrency().equals(fcoShareDto.getCurrency())){
          	System.out.println("fpoRetotDto.getAmount()"+fpoRetotDto.getAmount());
            // Amount is the currency total scaled by co-insurance percent and legal fraction,
            // rounded to cents through format and parse. Example: total 1,000,000, coinsShare "50"
            // and rate 0.2 give 1,000,000 × 50/100 × 0.2 = 100,000.00. coinsShare is parsed on
            // every use, so a non-numeric value throws and ends the method through the catch.
            amount = Double.parseDouble(idecimalFormat.format(fpoRetotDto.getAmount()*Double.parseDouble(coinsShare)/100*shareRate));
            System.out.println("amount"+amount);
            System.out.println("fcoShareDto.getAmount()"+fcoShareDto.getAmount());
            premium = Double.parseDouble(idecimalFormat.format(fpoRetotDto.getPremium()*Double.parseDouble(coinsShare)/100*shareRate));
          	notaxpremium = Double.parseDouble(idecimalFormat.format(fpoRetotDto.getNoTaxPremium()*Double.parseDouble(coinsShare)/100*shareRate));
          	taxfee = Double.parseDouble(idecimalFormat.format(fpoRetotDto.getTaxFee()*Double.parseDouble(coinsShare)/100*shareRate));

            // Each change is the new figure minus the policy row's figure, rounded to cents: a new
            // amount of 100,000.00 against 80,000.00 on the policy gives a change of 20,000.00.
            fpoShareDto.setAmountChg(Double.parseDouble(idecimalFormat.format(amount-fcoShareDto.getAmount())));
            fpoShareDto.setPremiumChg(Double.parseDouble(idecimalFormat.format(premium-fcoShareDto.getPremium())));
            
            fpoShareDto.setChgNoTaxPremium(Double.parseDouble(idecimalFormat.format(notaxpremium-fcoShareDto.getNoTaxPremium())));
            fpoShareDto.setChgTaxFee(Double.parseDouble(idecimalFormat.format(taxfee-fcoShareDto.getTaxFee())));
            
            // The absolute values are set after the changes because the changes were computed from
            // the local variables, not from the row.
            fpoShareDto.setAmount(amount);
            fpoShareDto.setPremium(premium);
            fpoShareDto.setNoTaxPremium(notaxpremium);
            fpoShareDto.setTaxFee(taxfee);
            break;
          }
        }
      }
      //增加新的法定分入币别
      if(!findFlag){
      	// A currency without a matching "011" row gets a new share row. It copies treaty,
      	// reinsurer and rate fields from the policy's legal share row, takes its currency from the
      	// currency total, and scales its figures the same way as above.
      	fpoShareDto = new FpoShareDto();
      	fpoShareDto.setReendorNo(reendorNo);
      	fpoShareDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
      	fpoShareDto.setClassCode(fcoShareDto.getClassCode());
      	fpoShareDto.setSerialNo(i+1);
      	fpoShareDto.setReinsMode(fcoShareDto.getReinsMode());
      	fpoShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
      	fpoShareDto.setRefNo(fcoShareDto.getRefNo());
      	fpoShareDto.setReinsType(fcoShareDto.getReinsType());
      	fpoShareDto.setReinsNo(fcoShareDto.getReinsNo());
      	fpoShareDto.setReinsCode(fcoShareDto.getReinsCode());
      	fpoShareDto.setReinsName(fcoShareDto.getReinsName());
      	fpoShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
      	fpoShareDto.setFReinsName(fcoShareDto.getReinsName());
      	fpoShareDto.setShareRate(fcoShareDto.getShareRate());
      	fpoShareDto.setCurrency(fpoRetotDto.getSCurrency());
        fpoShareDto.setAmount(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getAmount()*Double.parseDouble(coinsShare)/100*shareRate)));
        fpoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getPremium()*Double.parseDouble(coinsShare)/100*shareRate)));
        // The changes equal the full values because the policy held nothing for this currency
        // before the endorsement.
        fpoShareDto.setAmountChg(fpoShareDto.getAmount());
        fpoShareDto.setPremiumChg(fpoShareDto.getPremium());
      	fpoShareDto.setCurrencyFlag(fcoShareDto.getCurrencyFlag());
      	fpoShareDto.setPayTimes(fcoShareDto.getPayTimes());
      	// Flag "A" marks the row as added during this calculation rather than carried over from
      	// the policy.
      	fpoShareDto.setFlag("A");
      	
      	fpoShareDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getNoTaxPremium()*Double.parseDouble(coinsShare)/100*shareRate)));
       	fpoShareDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
    	fpoShareDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getTaxFee()*Double.parseDouble(coinsShare)/100*shareRate)));
    	fpoShareDto.setChgNoTaxPremium(fpoShareDto.getNoTaxPremium());
    	fpoShareDto.setChgTaxFee(fpoShareDto.getTaxFee());
      	
      	// The row is appended to the caller's share list after the inner iterator over that list
      	// has finished, so the next currency starts with a fresh iterator that already sees it.
      	fpoShareDtoList.add(fpoShareDto);
      }
    }
    // The result carries the caller's full share list, including updated and added rows, not only
    // the legal ones.
    reendorHandleInfoDto.setFpoShareDtoList(fpoShareDtoList);

    
    FpoAbstractDto fpoAbstractDto = null;
    FcoAbstractDto fcoAbstractDto = null;
    Iterator itfpoabstract = fpoAbstractDtoList.iterator();
    while(itfpoabstract.hasNext()){
    	fpoAbstractDto = (FpoAbstractDto)itfpoabstract.next();
      // Only the first abstract row of mode "0" is recalculated; the break after its processing
      // ends the outer loop too.
      if(fpoAbstractDto.getReinsMode().equals("0")){
        Iterator itfcoabstract = fcoAbstractDtoList.iterator();
        while(itfcoabstract.hasNext()){
        	 fcoAbstractDto = (FcoAbstractDto)itfcoabstract.next();
          if( fcoAbstractDto.getReinsMode().equals( fpoAbstractDto.getReinsMode()) ){
            
          //计算比例
		    fpoAbstractDto.setShareRate(Double.parseDouble(idecimalFormatSix.format(shareRate*100)));
		    System.out.println("((((((((((((((((((((((((" +fpoAbstractDto.getShareRate()); 
            //计算分摊法定保额
            fpoAbstractDto.setAmount(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getAmount()*Double.parseDouble(coinsShare)/100*shareRate)));
            //          计算分摊法定保费
            fpoAbstractDto.setPremium(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getPremium()*Double.parseDouble(coinsShare)/100*shareRate)));
          //计算保额变化
            fpoAbstractDto.setAmountChg(Double.parseDouble(idecimalFormat.format(fpoAbstractDto.getAmount()-fcoAbstractDto.getAmount())));
            //计算保费变化
            fpoAbstractDto.setPremiumChg(Double.parseDouble(idecimalFormat.format(fpoAbstractDto.getPremium()-fcoAbstractDto.getPremium())));
            
            //分保法定保费不含税
            fpoAbstractDto.setVatTaxRate(Double.parseDouble(idecimalFormatSix.format(fcoShareDto.getVatTaxRate())));
            // No-tax premium and tax fee are scaled from the header the same way as amount and
            // premium, and their changes are taken against the policy's legal abstract row; the
            // VAT rate is taken from the policy's legal share row.
            fpoAbstractDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getNoTaxPremium()*Double.parseDouble(coinsShare)/100*shareRate)));
            fpoAbstractDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getTaxFee()*Double.parseDouble(coinsShare)/100*shareRate)));
            fpoAbstractDto.setChgNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoAbstractDto.getNoTaxPremium()-fcoAbstractDto.getNoTaxPremium())));
            fpoAbstractDto.setChgTaxFee(Double.parseDouble(idecimalFormat.format(fpoAbstractDto.getTaxFee()-fcoAbstractDto.getTaxFee())));

            // Only the first policy abstract row with the same mode is used as the comparison
            // base.
            break;
          }
        }
        break;
      }
    }
    // The abstract list returned is the caller's own list, with the legal row updated in place.
    reendorHandleInfoDto.setFpoAbstractDtoList(fpoAbstractDtoList);

  }catch (Exception e) {
    // Exceptions are printed rather than rethrown, so a failed calculation still returns a partly
    // filled holder and the caller cannot tell it apart from a full one.
    e.printStackTrace();
  }

  return reendorHandleInfoDto;
}


	/**
	 * Recalculates facultative shares (mode "3") after an endorsement. It sums the retot rows by
	 * currency on both sides. Currencies that are new in the endorsement get fresh "320" share
	 * rows for each fac row with currencyFlag "1" and calFlag "0". Share rows in currencies that
	 * disappeared are removed. Each existing fac row then updates its share rows, either keeping
	 * the amount and deriving the rate (calFlag "1") or keeping the policy rate and rescaling.
	 * Finally the first facultative abstract row gets the summed fac share.
	 */
	public ReendorHandleInfoDto arrangeFac(FpoReendorDto fpoReendorDto,Collection fcoShareDtoList,Collection fpoShareDtoList,Collection fpoFacDtoList,Collection fcoAbstractDtoList,Collection fpoAbstractDtoList,Collection fcoRetotDtoList,Collection fpoRetotDtoList,DBManager dbManager)throws Exception{
		System.out.println("批改临分计算开始");
    DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
    BLFcoRetotAction blFcoRetotAction = new BLFcoRetotAction();
    BLFpoRetotAction blFpoRetotAction = new BLFpoRetotAction();
    BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
    BLFpoShareAction blFpoShareAction = new BLFpoShareAction();
    /*************************************************
     *按币别汇总
     ************************************************/
    Collection cretotBySCurrencyList = new ArrayList();
    Collection pretotBySCurrencyList = new ArrayList();

    /*************************************************
     * 按分保方式统计比例
     ************************************************/
    Collection fcoShareDtoByRMList = new ArrayList();
    Collection fpoShareDtoByRMList = new ArrayList();

    FpoFacDto    fpoFacDto = null;
    FpoShareDto fpoShareDto = null;
    FcoShareDto fcoShareDto = null;

    boolean findFlag  = false;

    /*************************************************
    * 处理临分分出信息
    ************************************************/
    fcoShareDtoByRMList = blFcoShareAction.getShareByReinsMode(fcoShareDtoList,"3");
    fpoShareDtoByRMList = blFpoShareAction.getShareByReinsMode(fpoShareDtoList,"3");
    //  计算总表按币别汇总信息
    cretotBySCurrencyList = blFcoRetotAction.sumBySCurrency(fcoRetotDtoList);
    pretotBySCurrencyList = blFpoRetotAction.sumBySCurrency(fpoRetotDtoList);

    Iterator itfposhare = null;
    Iterator itfcoshare = null;
    Iterator itfpofac = null;

    // 增加新的分保币别
    Iterator itfporetot = pretotBySCurrencyList.iterator();
    FpoRetotDto fpoRetotDto = null;
    FcoRetotDto fcoRetotDto = null;
    // Pass one: for each endorsement currency total, findFlag is reset and set when the policy has
    // a total in the same currency.
    while(itfporetot.hasNext()){
      findFlag = false;
      fpoRetotDto = (FpoRetotDto)itfporetot.next();
      Iterator itfcoretot = cretotBySCurrencyList.iterator();
      while(itfcoretot.hasNext()){
      	fcoRetotDto = (FcoRetotDto)itfcoretot.next();
        if(fcoRetotDto.getSCurrency().equals(fpoRetotDto.getSCurrency())){
          findFlag = true;
          break;
        }
      }
      // For a currency only the endorsement has, one share row is added for every fac row that is
      // flagged for per-currency handling (currencyFlag "1") and not yet calculated (calFlag "0").
      if(!findFlag){
        itfpofac = fpoFacDtoList.iterator();
        while(itfpofac.hasNext()){
        	fpoFacDto = (FpoFacDto)itfpofac.next();
          if(fpoFacDto.getCurrencyFlag().equals("1")&&
          		fpoFacDto.getCalFlag().equals("0")){
          	fpoShareDto = new FpoShareDto();
          	fpoShareDto.setReendorNo(fpoReendorDto.getReendorNo());
          	fpoShareDto.setRepolicyNo(fpoReendorDto.getRepolicyNo());
          	fpoShareDto.setClassCode(fpoReendorDto.getClassCode());
          	// The serial number follows the size of the caller's full share list, while the row
          	// itself is added to the filtered facultative list.
          	fpoShareDto.setSerialNo(fpoShareDtoList.size()+1);
          	fpoShareDto.setReinsMode("320");
          	fpoShareDto.setReinsType(fpoFacDto.getReinsType());
          	fpoShareDto.setReinsNo(fpoFacDto.getReinsNo());
          	fpoShareDto.setReinsCode(fpoFacDto.getReinsCode());
          	fpoShareDto.setReinsName(fpoFacDto.getReinsName());
          	fpoShareDto.setFReinsCode(fpoFacDto.getFReinsCode());
          	fpoShareDto.setFReinsName(fpoFacDto.getFReinsName());
          	fpoShareDto.setCurrency(fpoRetotDto.getSCurrency());
          	fpoShareDto.setPayTimes(1);
          	fpoShareDto.setCurrencyFlag("0");
//          	根据临分合约缴款方式设定计算比例
          	if(fpoFacDto.getCommitFlag().equals("1")){
          		fpoShareDto.setShareRate(fpoFacDto.getSignedLine());
          	}else{
          		fpoShareDto.setShareRate(fpoFacDto.getOfferedLine());
          	}
//          计算分摊法定保额
          	fpoShareDto.setAmount(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getAmount()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
//          计算分摊法定保费
          	fpoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getPremium()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
          	// Amount and premium above scale the currency total by the header's base rate and the
          	// share rate, both percents: 2,000,000 × 40/100 × 25/100 = 200,000.00. The change
          	// equals the full value because the currency is new.
          	fpoShareDto.setAmountChg(fpoShareDto.getAmount());
          	fpoShareDto.setPremiumChg(fpoShareDto.getPremium());
          	fpoShareDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
          	
          	fpoShareDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getNoTaxPremium()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
          	fpoShareDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getTaxFee()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
          	fpoShareDto.setChgNoTaxPremium(fpoShareDto.getNoTaxPremium());
          	fpoShareDto.setChgTaxFee(fpoShareDto.getTaxFee());
          	
          	// New rows go into the filtered list, which is the list returned in the result.
          	fpoShareDtoByRMList.add(fpoShareDto);
          }
        }
      }
    }
//     删除多余的份保币别临分

    Iterator itfcoretot = cretotBySCurrencyList.iterator();
    // Pass two: for each currency the policy has, findFlag is set when the endorsement still has a
    // total in that currency.
    while(itfcoretot.hasNext()){
    	fcoRetotDto = (FcoRetotDto)itfcoretot.next();
      findFlag = false;
      itfporetot = pretotBySCurrencyList.iterator();
      while(itfporetot.hasNext()){
        fpoRetotDto = (FpoRetotDto)itfporetot.next();
        if(fpoRetotDto.getSCurrency().equals(fcoRetotDto.getSCurrency())){
          findFlag = true;
          break;
        }
      }
      // For a currency the endorsement no longer has, the matching share row is removed for each
      // per-currency, uncalculated fac row.
      if(!findFlag){
        itfpofac = fpoFacDtoList.iterator();
        while(itfpofac.hasNext()){
        	fpoFacDto = (FpoFacDto)itfpofac.next();
          if(fpoFacDto.getCurrencyFlag().equals("1")&&
          		fpoFacDto.getCalFlag().equals("0")){
            // Only the first share row with this reinsurer number and the vanished currency is
            // removed for each fac row.
            itfposhare = fpoShareDtoByRMList.iterator();
            while(itfposhare.hasNext()){
            	fpoShareDto = (FpoShareDto)itfposhare.next();
              if((fpoShareDto.getReinsNo() == fpoFacDto.getReinsNo())&&
              	  (fpoShareDto.getCurrency().equals(fcoRetotDto.getSCurrency()))){
                // The break right after remove stops the iterator from being advanced once the
                // list has changed.
                fpoShareDtoByRMList.remove(fpoShareDto);
                break;
              }
            }
          }
        }
      }
    }

 //  正式处理份保币别临分
    
    itfpofac = fpoFacDtoList.iterator();
    // Pass three: each fac row updates the share rows that belong to the same reinsurer on both
    // the policy and the endorsement side.
    while(itfpofac.hasNext()){
    	fpoFacDto = (FpoFacDto)itfpofac.next();
   
//  跳过本次新增信息
      if(!fpoFacDto.getFlag().equals("A")){
        itfcoshare = fcoShareDtoByRMList.iterator();
        while(itfcoshare.hasNext()){
        	fcoShareDto = (FcoShareDto)itfcoshare.next();
          // The policy share row is matched to the fac row by reinsurer number, and the
          // endorsement share row is then matched to it by reinsurer number and currency.
          if(fcoShareDto.getReinsNo() == fpoFacDto.getReinsNo()){
            itfposhare = fpoShareDtoByRMList.iterator();
            while(itfposhare.hasNext()){
            	fpoShareDto = (FpoShareDto)itfposhare.next();
              // Only an endorsement share row in the same currency as the policy share row is
              // recalculated, so each currency of a reinsurer is handled on its own.
              if((fpoShareDto.getReinsNo() == fcoShareDto.getReinsNo())&&(fpoShareDto.getCurrency().equals(fcoShareDto.getCurrency()))){
//          	计算保额计算标记设为为”是
                if(fpoFacDto.getCalFlag().equals("1")){
//          	临分保额变化信息，获取原保费比例信息
                	fpoShareDto.setAmount(fcoShareDto.getAmount());
                	// With calFlag "1" the amount stays at the policy value with zero change, as
                	// does the no-tax premium, and the share rate is derived back from that amount
                	// below.
                	fpoShareDto.setAmountChg(0);
                	fpoShareDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
                	fpoShareDto.setChgNoTaxPremium(0);
//           临分币别为保单币别
//           	计算比例
                  if(fpoFacDto.getCurrencyFlag().equals("0")){
                  	// The derived rate is share amount over header amount times base rate: 150,000
                  	// / 1,000,000 × 40 = 6.00. The premium then uses both percents: 50,000 ×
                  	// 40/100 × 6/100 = 1,200.00.
                  	fpoShareDto.setShareRate(Double.parseDouble(idecimalFormat.format(fpoShareDto.getAmount()/fpoReendorDto.getAmount()*fpoReendorDto.getBaseRate())));
//                    计算临分保费变化
                  	fpoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getPremium()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
                  	// Premium and tax fee changes are differences against the policy share row,
                  	// rounded to cents.
                  	fpoShareDto.setPremiumChg(Double.parseDouble(idecimalFormat.format(fpoShareDto.getPremium()-fcoShareDto.getPremium())));
                  	fpoShareDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
                  	fpoShareDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getTaxFee()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
                  	fpoShareDto.setChgTaxFee(Double.parseDouble(idecimalFormat.format(fpoShareDto.getTaxFee()-fcoShareDto.getTaxFee())));
                   }else{
//            	 临分币别为比较币币别
//            	 	根据临分币别找到比较币别信息
                  	itfporetot = pretotBySCurrencyList.iterator();
                    // When the fac row is not in the policy currency, the rate is derived from the
                    // endorsement's currency total that matches the share currency, instead of
                    // from the header.
                    while(itfporetot.hasNext()){
                    	fpoRetotDto = (FpoRetotDto)itfporetot.next();
                      if(fpoRetotDto.getSCurrency().equals(fcoShareDto.getCurrency())){
//                        计算比例
                      	fpoShareDto.setShareRate(Double.parseDouble(idecimalFormat.format(fpoShareDto.getAmount()/fpoRetotDto.getAmount()*fpoReendorDto.getBaseRate())));
//                        计算保费变化
                      
                      	fpoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getPremium()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
                      	// As in the policy-currency branch, the change is the new premium minus
                      	// the policy row's premium.
                      	fpoShareDto.setPremiumChg(Double.parseDouble(idecimalFormat.format(fpoShareDto.getPremium()-fcoShareDto.getPremium())));
                      	fpoShareDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getTaxFee()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
                      	fpoShareDto.setChgTaxFee(Double.parseDouble(idecimalFormat.format(fpoShareDto.getTaxFee()-fcoShareDto.getTaxFee())));
                      	fpoShareDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
                        break;
                      }
                    }
                  }
                }else{
                  // Without calFlag "1" the policy share rate is kept and the amount is rescaled:
                  // header amount 1,000,000 × base 40/100 × rate 10/100 gives 40,000.00.
                  if(fpoFacDto.getCurrencyFlag().equals("0")){
//                  计算保额变化
                  	fpoShareDto.setAmount(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getAmount()*fpoReendorDto.getBaseRate()/100*fcoShareDto.getShareRate()/100)));
                  	// Each change is measured against the policy share row, so a fac share that
                  	// kept its rate shows the effect of the header change alone.
                  	fpoShareDto.setAmountChg(Double.parseDouble(idecimalFormat.format(fpoShareDto.getAmount()-fcoShareDto.getAmount())));
//                   计算保费变化
                  	fpoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getPremium()*fpoReendorDto.getBaseRate()/100*fcoShareDto.getShareRate()/100)));
                  	fpoShareDto.setPremiumChg(Double.parseDouble(idecimalFormat.format(fpoShareDto.getPremium()-fcoShareDto.getPremium())));
                  	
                  	//分保法定保费不含税
                  	fpoShareDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getNoTaxPremium()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
                   	fpoShareDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getTaxFee()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
                   	fpoShareDto.setChgNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoShareDto.getNoTaxPremium()-fcoShareDto.getNoTaxPremium())));
                   	fpoShareDto.setChgTaxFee(Double.parseDouble(idecimalFormat.format(fpoShareDto.getTaxFee()-fcoShareDto.getTaxFee())));
                   	fpoShareDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
                  }else{
                    itfporetot = pretotBySCurrencyList.iterator();
                    while(itfporetot.hasNext()){
                    	fpoRetotDto = (FpoRetotDto)itfporetot.next();
                      if(fpoRetotDto.getSCurrency().equals(fcoShareDto.getCurrency())){
                      	fpoShareDto.setAmount(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getAmount()*fpoReendorDto.getBaseRate()/100*fcoShareDto.getShareRate()/100)));
                      	fpoShareDto.setAmountChg(Double.parseDouble(idecimalFormat.format(fpoShareDto.getAmount()-fcoShareDto.getAmount())));
                      	fpoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getPremium()*fpoReendorDto.getBaseRate()/100*fcoShareDto.getShareRate()/100)));
                      	fpoShareDto.setPremiumChg(Double.parseDouble(idecimalFormat.format(fpoShareDto.getPremium()-fcoShareDto.getPremium())));
                      	
                       	fpoShareDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getNoTaxPremium()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
                        fpoShareDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getTaxFee()*fpoReendorDto.getBaseRate()/100*fpoShareDto.getShareRate()/100)));
                        fpoShareDto.setChgNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoShareDto.getNoTaxPremium()-fcoShareDto.getNoTaxPremium())));
                        fpoShareDto.setChgTaxFee(Double.parseDouble(idecimalFormat.format(fpoShareDto.getTaxFee()-fcoShareDto.getTaxFee())));
                        fpoShareDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Only the filtered facultative share rows are returned, not the caller's full share list.
    reendorHandleInfoDto.setFpoShareDtoList(fpoShareDtoByRMList);

    // The total facultative share comes from the fac rows and becomes the rate of the facultative
    // abstract row below.
    double sumFacShare = new BLFpoFacAction().sumFacShare(fpoFacDtoList);
  
    FpoAbstractDto fpoAbstractDto = null;
    FcoAbstractDto fcoAbstractDto = null;
    Iterator itfpoabstract = fpoAbstractDtoList.iterator();
    System.out.println("fpoAbstractDtoList"+fpoAbstractDtoList.size());
    while(itfpoabstract.hasNext()){
    	fpoAbstractDto = (FpoAbstractDto)itfpoabstract.next();
      // Only the first abstract row of mode "3" is recalculated; the break after the inner loop
      // ends the outer loop.
      if(fpoAbstractDto.getReinsMode().equals("3")){
      	System.out.println("11111111111111111111");
        Iterator itfcoabstract = fcoAbstractDtoList.iterator();
        while(itfcoabstract.hasNext()){
        	 fcoAbstractDto = (FcoAbstractDto)itfcoabstract.next();
 			 // The amount and premium use base rate and the summed fac share as percents:
 			 // 1,000,000 × 40/100 × 15/100 = 60,000.00; the changes are taken against the policy's
 			 // abstract row of the same mode.
 			 if(fcoAbstractDto.getReinsMode().equals(fpoAbstractDto.getReinsMode())){
			   System.out.println("222222222222222");
 				//计算比例
	            fpoAbstractDto.setShareRate(sumFacShare);
	            //计算分摊法定保额
	            fpoAbstractDto.setAmount(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getAmount()*fpoReendorDto.getBaseRate()/100*sumFacShare/100)));
	            //          计算分摊法定保费
	            fpoAbstractDto.setPremium(Double.parseDouble(idecimalFormat.format(fpoReendorDto.getPremium()*fpoReendorDto.getBaseRate()/100*sumFacShare/100)));
	            //计算保额变化
	            fpoAbstractDto.setAmountChg(Double.parseDouble(idecimalFormat.format(fpoAbstractDto.getAmount()-fcoAbstractDto.getAmount())));
	            //计算保费变化
	            fpoAbstractDto.setPremiumChg(Double.parseDouble(idecimalFormat.format(fpoAbstractDto.getPremium()-fcoAbstractDto.getPremium())));
	            
            	fpoAbstractDto.setNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getNoTaxPremium()*fpoReendorDto.getBaseRate()/100*fpoAbstractDto.getShareRate()/100)));
           		fpoAbstractDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fpoRetotDto.getTaxFee()*fpoReendorDto.getBaseRate()/100*fpoAbstractDto.getShareRate()/100)));
      	        fpoAbstractDto.setChgNoTaxPremium(Double.parseDouble(idecimalFormat.format(fpoAbstractDto.getNoTaxPremium()-fcoAbstractDto.getNoTaxPremium())));
               	fpoAbstractDto.setChgTaxFee(Double.parseDouble(idecimalFormat.format(fpoAbstractDto.getTaxFee()-fcoAbstractDto.getTaxFee())));
               	fpoShareDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
            break;
          }
        }
        break;
      }
    }

    // The abstract list in the result is the caller's list, with the facultative row changed in
    // place.
    reendorHandleInfoDto.setFpoAbstractDtoList(fpoAbstractDtoList);
    System.out.println("批改临分计算结束");
    return reendorHandleInfoDto;
  }

	/**
	 * Recomputes treaty and retention shares when the endorsement leaves a zero header amount:
	 * every treaty and retention row loses its amount and is repriced from the given premium by
	 * its share rate. Rounding leftovers go to the first row of each treaty and the last retention
	 * row. It then builds abstract rows: one treaty row ("2") per treaty share row and one merged
	 * retention row ("1") with treatyNo "unknown". The share rows in the passed lists are changed
	 * in place.
	 */
	public ReendorHandleInfoDto calTreatyTB(double premium,
                                           double amount,
                                           Collection fcoTreatyShareList,
                                           Collection fpoTreatyShareList,
                                           Collection fcoRetShareList,
                                           Collection fpoRetShareList)throws Exception
  {
    DecimalFormat idecimalFormat    = new DecimalFormat("0.00");
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
    Collection treatySelList       = new ArrayList();
    FpoShareDto fpoShareDto         = null;
    BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
    double treatyPremium     = 0;
    double premiumLeft       = 0;
    double current           = 0;
    double retShare          = 0;
    double retPremium        = 0;

    // sumTreatyShare groups the policy's treaty share rows so each treaty is handled once, with
    // its combined rate.
    treatySelList = blFcoShareAction.sumTreatyShare(fcoTreatyShareList);
    Iterator ittreatysel = treatySelList.iterator();
    fpoShareDto = new FpoShareDto();
    /*************************************************
     *  处理分保业务计算修改份保合同原保费变化 ==0
     *
     ************************************************/
    while(ittreatysel.hasNext()){
    	// The treaty premium is the treaty's combined rate applied to the premium and rounded to
    	// cents: rate 30 on 1,000.01 gives 300.00. It is the target that the row premiums must add
    	// up to.
    	FcoShareDto treatySel = (FcoShareDto)ittreatysel.next();
    	//  计算份保合同分出保费:理论计算初值
    	treatyPremium = Double.parseDouble(idecimalFormat.format(treatySel.getShareRate() * premium/100));
//    	分保合同分出剩余保费,初始 = 份保合同分出保费
    	premiumLeft = treatyPremium;
      Iterator itfposhare = fpoTreatyShareList.iterator();

//    每一分保合同内部逐个处理
      while(itfposhare.hasNext()){
//    	根据合同描述符－分保合同内部编号－找到份保合同明细项，然后扣减份保合同保费变化，并重新计算保费（实际，原始）
      	fpoShareDto = (FpoShareDto)itfposhare.next();
        // Only endorsement share rows of the current treaty are repriced in this pass.
        if(fpoShareDto.getTreatyNo().equals(treatySel.getTreatyNo())){
          Iterator itfcoshare = fcoTreatyShareList.iterator();
          while(itfcoshare.hasNext()){
          	FcoShareDto fcoShareDto= (FcoShareDto)itfcoshare.next();
            // The policy row is matched by treaty number and reinsurer number so the change can be
            // measured against that reinsurer's old figures.
            if( (fcoShareDto.getTreatyNo().equals(fpoShareDto.getTreatyNo())) &&
            	(fcoShareDto.getReinsNo() == fpoShareDto.getReinsNo()) ){
            	// All cover leaves the treaty: the amount becomes 0 and its change is minus the
            	// old amount.
            	fpoShareDto.setAmountChg(fcoShareDto.getAmount()*-1);
              fpoShareDto.setAmount(0);
//              当前理论计算保费——初值
              current = premium * fpoShareDto.getShareRate()/100;
              fpoShareDto.setPremiumChg(current-fcoShareDto.getPremium());
              fpoShareDto.setPremium(current);
            }
          }
        }
//    单一合同下份保分出
        premiumLeft -= current;
      }
//    在当前份保合同项目下全部份保完毕,处理尾差
      itfposhare = fpoTreatyShareList.iterator();
      // The tail pass adds whatever premium is left over to the first row of this treaty only.
      // With just the two rows above in the list, the 300.00 target minus 300.003 leaves -0.003,
      // so the first row becomes 179.9988 and the treaty sums to 300.00.
      while(itfposhare.hasNext()){
      	fpoShareDto = (FpoShareDto)itfposhare.next();
        if(fpoShareDto.getTreatyNo().equals(treatySel.getTreatyNo())){
//        	当前份保合同的第一项的保费变化 ＝ 原有保费变化＋分出余额
          fpoShareDto.setPremiumChg(premiumLeft+fpoShareDto.getPremiumChg());
          fpoShareDto.setPremium(premiumLeft+fpoShareDto.getPremium());
          break;
        }
      }
    }
    /*************************************************
     *  处理分保业务计算修改份保自留原保费变化 = 0
     *
     ************************************************/
    Iterator itfporetshare = fpoRetShareList.iterator();
    //  先计算自留比例，以重新计算保费
    while(itfporetshare.hasNext()){
    	fpoShareDto = (FpoShareDto)itfporetshare.next();
      // The retention rate is the sum of the endorsement's retention share rates, and it sets the
      // total retained premium target.
      retShare += fpoShareDto.getShareRate();
    }
    //  计算份保自留保费（总保费）
    retPremium = premium * retShare/100;

    // The retained premium target starts the leftover that each retention row's premium is
    // subtracted from.
    premiumLeft = retPremium;

    itfporetshare = fpoRetShareList.iterator();
    int j=0;
    // j counts the retention rows visited so that the row in last position can absorb the
    // leftover.
    while(itfporetshare.hasNext()){
    	j++;
      fpoShareDto = (FpoShareDto)itfporetshare.next();
      
      Iterator itfcoretshare = fcoRetShareList.iterator();
      while(itfcoretshare.hasNext()){
      	FcoShareDto fcoShareDto = (FcoShareDto)itfcoretshare.next();
        // A retention row is matched to the policy by reinsurance mode and reinsurer code; only
        // matched rows are repriced.
        if( (fcoShareDto.getReinsMode().equals(fpoShareDto.getReinsMode()))&&
          (fcoShareDto.getReinsCode().equals(fpoShareDto.getReinsCode()))){
          fpoShareDto.setPremiumChg(fcoShareDto.getAmount()*-1);
          fpoShareDto.setAmount(0);
          current = premium * fpoShareDto.getShareRate()/100;
          fpoShareDto.setPremiumChg(current-fcoShareDto.getPremium());
          fpoShareDto.setPremium(current);
          
          premiumLeft -= current;
//          处理尾差,自留的最后一项处理尾差
          if(j==fpoRetShareList.size()){
          	fpoShareDto.setPremiumChg(fpoShareDto.getPremiumChg()+premiumLeft);
//          	计算保费变化
          	fpoShareDto.setPremium(fpoShareDto.getPremium()+premiumLeft);
          }
          break;
        }
      }
    }

//    全部份保合同分出＋份保合同自留
    Collection fpoShareDtoList = new ArrayList();
    // Treaty rows come first and retention rows after them in the returned share list.
    Iterator itfposhare = fpoTreatyShareList.iterator();
    while(itfposhare.hasNext()){
    	fpoShareDto = (FpoShareDto)itfposhare.next();
      fpoShareDtoList.add(fpoShareDto);
    }
    itfporetshare = fpoRetShareList.iterator();
    while(itfporetshare.hasNext()){
    	fpoShareDto = (FpoShareDto)itfporetshare.next();
      fpoShareDtoList.add(fpoShareDto);
    }
    reendorHandleInfoDto.setFpoShareDtoList(fpoShareDtoList);
    /*************************************************
     *  处理分保业务计算修改份保总表原保费变化 = 0
     *            分出部分按份保分保合同分出/自留进行合并
     ************************************************/
		/*处理份保分保合同总表数据－总表＝各合同＋自留之和*/
		/*全部份保合同分出*/
		itfposhare = fpoTreatyShareList.iterator();
		Collection fpoAbstractDtoList = new ArrayList();

		// One treaty abstract row is made per treaty share row, copying its figures one to one.
		while(itfposhare.hasNext()){
			FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();
			fpoShareDto = (FpoShareDto)itfposhare.next();
			fpoAbstractDto.setReendorNo(fpoShareDto.getReendorNo());
			fpoAbstractDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
			// Mode "2" marks these abstract rows as treaty cessions, matching the mode used to
			// filter the treaty share rows.
			fpoAbstractDto.setReinsMode("2");
			fpoAbstractDto.setTreatyNo(fpoShareDto.getTreatyNo());
			fpoAbstractDto.setShareRate(fpoShareDto.getShareRate());
			fpoAbstractDto.setCurrency(fpoShareDto.getCurrency());
			fpoAbstractDto.setAmount(fpoShareDto.getAmount());
            fpoAbstractDto.setPremium(fpoShareDto.getPremium());
            fpoAbstractDto.setAmountChg(fpoShareDto.getAmountChg());
            fpoAbstractDto.setPremiumChg(fpoShareDto.getPremiumChg());
            
            fpoAbstractDto.setNoTaxPremium(fpoShareDto.getNoTaxPremium());
            fpoAbstractDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
            fpoAbstractDto.setTaxFee(fpoShareDto.getTaxFee());
            fpoAbstractDto.setChgNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
            fpoAbstractDto.setChgTaxFee(fpoShareDto.getChgTaxFee());
            
			fpoAbstractDtoList.add(fpoAbstractDto);
		}

		/*自留信息合并处理统计账单总表*/
		itfporetshare = fpoRetShareList.iterator();
		// The retention totals are summed again from the repriced retention rows, so they include
		// the leftover adjustment.
		retPremium = 0;
		double retPremiumChg =0;
		double retAmount = 0;
		double retAmountChg = 0;
		double retRate =0;
		while(itfporetshare.hasNext()){
			fpoShareDto = (FpoShareDto)itfporetshare.next();
			retPremium += fpoShareDto.getPremium();
			retPremiumChg += fpoShareDto.getPremiumChg();
			retAmountChg += fpoShareDto.getAmountChg();
		}
		// The retention rate is the retained premium as a percent of the premium: 150 of 1,000
		// gives 15. A premium of 0 gives NaN or Infinity, since this is double division.
		retRate = retPremium/premium*100;

		FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();
		// The endorsement number, policy number and currency are read from whichever share row the
		// previous loop ended on, which is the last retention row.
		fpoAbstractDto.setReendorNo(fpoShareDto.getReendorNo());
		fpoAbstractDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
		fpoAbstractDto.setReinsMode("1");
		//分出自留合并不分合同
		fpoAbstractDto.setTreatyNo("unknown");
		// The merged retention rate is taken from premiums, because this path sets every amount to
		// zero.
		fpoAbstractDto.setShareRate(retRate);
		fpoAbstractDto.setCurrency(fpoShareDto.getCurrency());
//	 	自留不计算保额
		fpoAbstractDto.setAmount(0);
		fpoAbstractDto.setAmountChg(retAmountChg);
		fpoAbstractDto.setPremium(retPremium);
		fpoAbstractDto.setPremiumChg(retPremiumChg);
		// The row is added before its tax fields are set; the list holds the same object, so the
		// later setters still show in the result.
		fpoAbstractDtoList.add(fpoAbstractDto);
		
		// The tax figures are copied from the last retention row alone rather than summed over all
		// retention rows.
		fpoAbstractDto.setNoTaxPremium(fpoShareDto.getNoTaxPremium());
        fpoAbstractDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
        fpoAbstractDto.setTaxFee(fpoShareDto.getTaxFee());
        fpoAbstractDto.setChgNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
        fpoAbstractDto.setChgTaxFee(fpoShareDto.getChgTaxFee());

		reendorHandleInfoDto.setFpoAbstractDtoList(fpoAbstractDtoList);

		return reendorHandleInfoDto;
	}

	/*****************************************************
	 * 按基础保费变化计算份保合同分出与自留
	 ****************************************************/
	public ReendorHandleInfoDto calTreatyPremChg(double basePremiumChg,
                                                Collection fcoTreatyShareList,
                                                Collection fpoTreatyShareList,
                                                Collection fcoRetShareList,
                                                Collection fpoRetShareList)throws Exception
  {
    // Distributes a premium change when the amount is unchanged. Each treaty row gets base premium
    // change × its rate as its change, and that change is added to the policy row's premium; the
    // amount change is 0. Rounding leftovers go to the first row of each treaty and the last
    // retention row. The results live in the share rows of the lists passed in.
    DecimalFormat idecimalFormat    = new DecimalFormat("0.00");
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
    BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
    Collection treatySelList       = new ArrayList();
    double treatyPremiumChg  = 0;
    double premiumLeft       = 0;
    double retShare          = 0;
    double retPremiumChg     = 0;

    // Treaties are handled one at a time, grouped from the policy's treaty share rows.
    treatySelList = blFcoShareAction.sumTreatyShare(fcoTreatyShareList);
    Iterator ittreatysel = treatySelList.iterator();
    while(ittreatysel.hasNext()){
    	FcoShareDto treatySel = (FcoShareDto)ittreatysel.next();
    	//  计算份保合同分出保费变化
    	treatyPremiumChg = Double.parseDouble(idecimalFormat.format(treatySel.getShareRate() * basePremiumChg/100));
    	premiumLeft = treatyPremiumChg;
      Iterator itfposhare = fpoTreatyShareList.iterator();
      while(itfposhare.hasNext()){
      	FpoShareDto fpoShareDto = (FpoShareDto)itfposhare.next();
        // Only endorsement rows of the current treaty take part in this treaty's split.
        if(fpoShareDto.getTreatyNo().equals(treatySel.getTreatyNo())){
          Iterator itfcoshare = fcoTreatyShareList.iterator();
          while(itfcoshare.hasNext()){
          	FcoShareDto fcoShareDto = (FcoShareDto)itfcoshare.next();
            if( (fcoShareDto.getTreatyNo().equals(fpoShareDto.getTreatyNo())) &&
            	(fcoShareDto.getReinsNo() == fpoShareDto.getReinsNo()) ){
              fpoShareDto.setAmountChg(0);
              // Each row's change uses its own rate, unrounded: 18 percent of 500 is 90. The new
              // premium is the policy premium plus that change, for example 1,800 + 90 = 1,890.
              fpoShareDto.setPremiumChg(basePremiumChg * fpoShareDto.getShareRate()/100);
              fpoShareDto.setPremium(fcoShareDto.getPremium()+fpoShareDto.getPremiumChg());
              break;
            }
          }
          premiumLeft -= fpoShareDto.getPremiumChg();
        }
      }
//    处理尾差
      itfposhare = fpoTreatyShareList.iterator();
      // The leftover between the treaty target and the row changes is added to the first row of
      // the treaty, keeping the treaty's total exact to the cent.
      while(itfposhare.hasNext()){
      	FpoShareDto fpoShareDto = (FpoShareDto)itfposhare.next();
        if(fpoShareDto.getTreatyNo().equals(treatySel.getTreatyNo())){
          fpoShareDto.setPremiumChg(premiumLeft+fpoShareDto.getPremiumChg());
          fpoShareDto.setPremium(premiumLeft+fpoShareDto.getPremium());
          break;
        }
      }
      //  计算自留比例
      Iterator itfporetshare = fpoRetShareList.iterator();
      while(itfporetshare.hasNext()){
      	FpoShareDto fpoShareDto = (FpoShareDto)itfporetshare.next();
        retShare += fpoShareDto.getShareRate();
      }
      retPremiumChg = basePremiumChg * retShare/100;
      premiumLeft = retPremiumChg;
      itfporetshare = fpoRetShareList.iterator();
      int j=0;
      while(itfporetshare.hasNext()){
      	j++;
        FpoShareDto fpoShareDto = (FpoShareDto)itfporetshare.next();
        Iterator itfcoretshare = fcoRetShareList.iterator();
        while(itfcoretshare.hasNext()){
        	FcoShareDto fcoShareDto = (FcoShareDto)itfcoretshare.next();
          if( (fcoShareDto.getReinsMode().equals(fpoShareDto.getReinsMode()))&&
            (fcoShareDto.getReinsCode().equals(fpoShareDto.getReinsCode()))){
            fpoShareDto.setAmountChg(0);
            fpoShareDto.setPremiumChg(basePremiumChg * fpoShareDto.getShareRate()/100);
            fpoShareDto.setPremium(fcoShareDto.getPremium()+fpoShareDto.getPremiumChg());
            premiumLeft -= fpoShareDto.getPremiumChg();
//            自留的最后一项处理尾差
            if(j==fpoRetShareList.size()){
            	fpoShareDto.setPremiumChg(fpoShareDto.getPremiumChg()+premiumLeft);
            	fpoShareDto.setPremium(fpoShareDto.getPremium()+premiumLeft);
            }
            break;
          }
        }
      }
    }
    // The returned holder gets no lists here; callers read the recalculated figures from the share
    // rows in the lists they passed in.
    return reendorHandleInfoDto;
  }

	/*****************************************************
	 * 按合同自留额计算份保合同分出与自留
	 ****************************************************/
	public ReendorHandleInfoDto arrangeTreaty(FpoReendorDto fpoReendorDto,
	                                          Collection fhTreatyDtoList,
	                                          Collection fcoTreatyShareList,
	                                          Collection fpoTreatyShareList,
	                                          Collection fcoRetShareList,
	                                          Collection fpoRetShareList,
	                                          double shortRate,
	                                          double unReAmount,
	                                          double unRePremium,
	                                          double retAmount,
	                                          double retentionRate,
	                                          double oldBasePremium,
	                                          DBManager dbManager)throws Exception
  {
    // Recomputes treaty and retention rows from the treaty retention rules when both amount and
    // period change. It takes the first treaty and, for a type "22" treaty, switches to a type
    // "11" treaty of the same underwriting year and recomputes the unreinsured amount. It then
    // gets the retention value, caps it at the unreinsured amount and derives the retention rate,
    // premium and tax. calTreaty fills the treaty rows and calcCoinsReten the retention rows. The
    // method returns the combined share list and one abstract row per treaty row plus a retention
    // row.
    System.out.println("88888888888888888888888888");
    DecimalFormat idecimalFormat    = new DecimalFormat("0.00");
    DecimalFormat idecimalFormatSix = new DecimalFormat("0.000000");
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
    int i = 0;
    String conditions = "";
    String uwYear = "";
    double retentionValue = 0;
    double retPremium = 0;
    double retNoTaxPremium = 0;
    double retTaxFee = 0;
    System.out.println("9999999999999999999999999999");
    Iterator itfhtreaty = fhTreatyDtoList.iterator();
    Collection collection = new ArrayList();
    Collection fpoRecoinsDtoList = new ArrayList();
    BLFpoShareAction blFpoShareAction = new BLFpoShareAction();
    BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
    BLFpoRecoinsAction blFpoRecoinsAction = new BLFpoRecoinsAction();
    FhTreatyDto fhTreatyDto = new FhTreatyDto();
    //取第一个合同
    while(itfhtreaty.hasNext()){
    	fhTreatyDto = (FhTreatyDto)itfhtreaty.next();
      // The pre-increment makes the loop stop on the first element, so fhTreatyDto is the first
      // treaty; with an empty list it stays a new empty FhTreatyDto.
      if(++i == 1){
        break;
      }
    }
    System.out.println("7777777777777777777777777777");
    // The underwriting year of the first treaty selects the type "11" treaty in the lookup below.
    uwYear = fhTreatyDto.getUwYear();
    //合同类型为22时取同业务年度类型为11的合同
    if(fhTreatyDto.getTreatyType().equals("22")){
      // TreatyType is compared as an unquoted number, while the year is escaped and quoted as a
      // string.
      conditions = " TreatyType = 11 AND UwYear = '"+escapeSql(uwYear)+"'";
      collection = new DBFhTreaty(dbManager).findByConditions(conditions,0,0);
      if(collection != null && collection.size() >= 1){
        fhTreatyDto = (FhTreatyDto)collection.iterator().next();
        // When a type "11" treaty exists, the unreinsured amount becomes base amount × retention
        // rate: 5,000,000 × 20/100 = 1,000,000.00. Only the local treaty variable is replaced; the
        // list passed on below is unchanged.
        unReAmount = Double.parseDouble(idecimalFormat.format(fpoReendorDto.getBaseAmount()*retentionRate/100));
      }
    }
    System.out.println("blFhTreatyAction.calRetentionAmount begin");
    // calRetentionAmount works from the full treaty list, the unreinsured amount, the retained
    // amount passed in and the base amount.
    retentionValue = blFhTreatyAction.calRetentionAmount(fhTreatyDtoList,unReAmount,retAmount,fpoReendorDto.getBaseAmount(),dbManager);
    System.out.println("retentionValue$$$"+retentionValue);
    System.out.println("unReAmount$$$"+unReAmount);
    System.out.println("blFhTreatyAction.calRetentionAmount end");
    //自留额不超过未分保保额
    if(unReAmount < retentionValue){
      // The retention is capped so it never exceeds what is still unreinsured: 1,200,000 against
      // 1,000,000 becomes 1,000,000.
      retentionValue = unReAmount;
    }
    retAmount = retentionValue;
    // The retention rate is recalculated only for a non-zero base amount, to six decimals:
    // 1,000,000 of 5,000,000 gives 20.000000. With a zero base the caller's retentionRate stays in
    // force.
    if(fpoReendorDto.getBaseAmount() != 0){
      retentionRate = Double.parseDouble(idecimalFormatSix.format(retAmount/fpoReendorDto.getBaseAmount()*100));
    }
    // The retained premium, no-tax premium and tax fee are each the base figure times the
    // retention rate, rounded to cents: 80,000 × 20/100 = 16,000.00.
    retPremium = Double.parseDouble(idecimalFormat.format(fpoReendorDto.getBasePremium()*retentionRate/100));
    retNoTaxPremium = Double.parseDouble(idecimalFormat.format(fpoReendorDto.getBaseNoTaxPremium()*retentionRate/100));
    retTaxFee = Double.parseDouble(idecimalFormat.format(fpoReendorDto.getBaseTaxFee()*retentionRate/100));
    System.out.println("blFpoShareAction.calTreaty begin");
    // calTreaty gets the short rate, the old base premium and the capped retention, so the treaty
    // rows are computed against the same retention used for the retention rows.
    blFpoShareAction.calTreaty(fpoReendorDto,fhTreatyDtoList,fcoTreatyShareList,fpoTreatyShareList,shortRate,oldBasePremium,unReAmount,retAmount);
    System.out.println("blFpoShareAction.calTreaty end");
    // The endorsement's co-insurance rows for pay code "1" are loaded; addRetGen fetches the same
    // set before its own retention calculation.
    fpoRecoinsDtoList = blFpoRecoinsAction.getInfoByPaycode(fpoReendorDto.getReendorNo(),"1",dbManager);
    // calcCoinsReten fills the retention share rows under mode "110" from the retained amount,
    // premium and rate.
    blFpoShareAction.calcCoinsReten(fpoReendorDto,retAmount,retPremium,retentionRate,"110",fcoRetShareList,fpoRetShareList,fpoRecoinsDtoList);

//    全部份保合同分出＋份保合同自留
    Collection fpoShareDtoList = new ArrayList();
    // The combined share list lists treaty rows first and retention rows after them.
    Iterator itfposhare = fpoTreatyShareList.iterator();
    while(itfposhare.hasNext()){
    	FpoShareDto fpoShareDto = (FpoShareDto)itfposhare.next();
      fpoShareDtoList.add(fpoShareDto);
    }
    Iterator itfporetshare = fpoRetShareList.iterator();
    while(itfporetshare.hasNext()){
    	FpoShareDto fpoShareDto = (FpoShareDto)itfporetshare.next();
      fpoShareDtoList.add(fpoShareDto);
    }
    reendorHandleInfoDto.setFpoShareDtoList(fpoShareDtoList);

		/*全部份保合同分出*/
		itfposhare = fpoTreatyShareList.iterator();
		Collection fpoAbstractDtoList = new ArrayList();
		// The share variable starts as an empty dto so that, with no treaty rows, the retention
		// abstract below reads empty keys instead of failing.
		FpoShareDto fpoShareDto = new FpoShareDto();
		// One treaty abstract row (mode "2") is made per treaty share row, copying its figures.
		while(itfposhare.hasNext()){
			FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();
			fpoShareDto = (FpoShareDto)itfposhare.next();
			fpoAbstractDto.setReendorNo(fpoShareDto.getReendorNo());
			fpoAbstractDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
			fpoAbstractDto.setReinsMode("2");
			fpoAbstractDto.setTreatyNo(fpoShareDto.getTreatyNo());
			fpoAbstractDto.setShareRate(fpoShareDto.getShareRate());
			fpoAbstractDto.setCurrency(fpoShareDto.getCurrency());
			fpoAbstractDto.setAmount(fpoShareDto.getAmount());
            fpoAbstractDto.setPremium(fpoShareDto.getPremium());
            fpoAbstractDto.setAmountChg(fpoShareDto.getAmountChg());
            fpoAbstractDto.setPremiumChg(fpoShareDto.getPremiumChg());
            
            fpoAbstractDto.setNoTaxPremium(fpoShareDto.getNoTaxPremium());
            fpoAbstractDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
            fpoAbstractDto.setTaxFee(fpoShareDto.getTaxFee());
            fpoAbstractDto.setChgNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
            fpoAbstractDto.setChgTaxFee(fpoShareDto.getChgTaxFee());
            System.out.println("生成合同计算后abatract@@@@@@@@@@@"+fpoAbstractDto.getPremiumChg());
			fpoAbstractDtoList.add(fpoAbstractDto);
		}

		/*自留项*/
		FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();
		// The retention abstract row takes its endorsement number, policy number, currency and VAT
		// rate from the last treaty share row.
		fpoAbstractDto.setReendorNo(fpoShareDto.getReendorNo());
		fpoAbstractDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
		fpoAbstractDto.setReinsMode("1");
		fpoAbstractDto.setTreatyNo("unknown");
		System.out.println("retentionRateretentionRate################"+retentionRate);
		fpoAbstractDto.setShareRate(retentionRate);
		fpoAbstractDto.setCurrency(fpoShareDto.getCurrency());
		// The retention row carries absolute amount, premium, no-tax premium and tax fee; no
		// change fields are set on it here.
		fpoAbstractDto.setAmount(retAmount);
		fpoAbstractDto.setPremium(retPremium);
		fpoAbstractDto.setNoTaxPremium(retNoTaxPremium);
		fpoAbstractDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
		fpoAbstractDto.setTaxFee(retTaxFee);
		fpoAbstractDtoList.add(fpoAbstractDto);

		// The abstract list is newly built here and does not reuse the caller's abstract rows.
		reendorHandleInfoDto.setFpoAbstractDtoList(fpoAbstractDtoList);
		return reendorHandleInfoDto;
  }

	/******************************************************
	 *
	 *        附加自留并更新批单分保比例及总表信息
	 *
	 ******************************************************/
	public void addRetGen(ReendorDto reendorDto,RepolicyDto repolicyDto,DBManager dbManager)throws Exception{
	// Adds a manual retention ("182") to an endorsement and updates its share and abstract rows.
	// The retained amount and premium are the base figures minus every positive abstract amount or
	// premium. The retention rate is 100 minus the sum of all abstract rates. calcCoinsReten
	// spreads these over the "182" retention rows, which are copied into the full share list. The
	// retention abstract row is then raised or created, and its changes are taken against the
	// policy. Example: base 1,000,000 with abstracts of 300,000 at 30% and 500,000 at 50% gives
	// 200,000 retained at 20%.
	BLFpoRecoinsAction blFpoRecoinsAction = new BLFpoRecoinsAction();
	BLFpoShareAction blFpoShareAction = new BLFpoShareAction();
	BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
    int i=0;

    FpoReendorDto fpoReendorDto = reendorDto.getFpoReendorDto();
    String retType = "182";
    double retRate = 0D;
    double iFindFlag = 0D;
    double retAmount = 0D;
    double retPremium = 0D;
    boolean findFlag = false;
    int curr = 0;
    String flag = "";
    FcoAbstractDto fcoAbstractDto = null;
    FpoAbstractDto fpoAbstractDto = null;
    // The running remainders start at the base amount and premium and shrink with each abstract
    // row.
    double reendorAmount = reendorDto.getFpoReendorDto().getBaseAmount();
    double reendorPremium = reendorDto.getFpoReendorDto().getBasePremium();
    Collection fpoAbstractDtoList = new ArrayList();
    fpoAbstractDtoList = reendorDto.getFpoAbstractDtoList();
    Iterator itfpoabstract = fpoAbstractDtoList.iterator();
    while(itfpoabstract.hasNext()){
    	fpoAbstractDto = (FpoAbstractDto)itfpoabstract.next();
      // Only positive amounts and premiums reduce the remainder; if none is positive, retAmount or
      // retPremium stays 0.
      if(fpoAbstractDto.getAmount()>0){
        retAmount = reendorAmount - fpoAbstractDto.getAmount();
        reendorAmount = retAmount;
      }
      if(fpoAbstractDto.getPremium()>0){
        retPremium = reendorPremium - fpoAbstractDto.getPremium();
        reendorPremium = retPremium;
      }
      // Every abstract row's rate counts toward the ceded total, whether or not its amount is
      // positive.
      retRate+=fpoAbstractDto.getShareRate();
    }
    //    计算出自留比例
    retRate =100 - retRate;

    Collection fpoRecoinsDtoList = new ArrayList();
    Collection fpoRetShareList = new ArrayList();
    Collection fcoRetShareList = new ArrayList();

    // The co-insurance rows for pay code "1" and the retention share rows of both sides feed
    // calcCoinsReten.
    fpoRecoinsDtoList = blFpoRecoinsAction.getInfoByPaycode(fpoReendorDto.getReendorNo(),"1",dbManager);
    fpoRetShareList = blFpoShareAction.getShareByReinsMode(reendorDto.getFpoShareDtoList(), "1");
    fcoRetShareList = blFcoShareAction.getShareByReinsMode(repolicyDto.getFcoShareDtoList(), "1");

	System.out.println("附加自留保额!!!!!!!!!!!!!!!!"+retAmount);
  	// The retention rows are filled under mode "182", which is the mode the merge below selects.
  	blFpoShareAction.calcCoinsReten(fpoReendorDto, retAmount, retPremium, retRate, "182", fcoRetShareList, fpoRetShareList,fpoRecoinsDtoList);

  	System.out.println("进入提交保存1");    
    Collection fpoShareDtoList = new ArrayList();
	fpoShareDtoList = reendorDto.getFpoShareDtoList();
	Iterator itfporetshare = fpoRetShareList.iterator();
  	Iterator itfposhare = fpoShareDtoList.iterator();
	// Each generated "182" row replaces the figures of the full-list row with the same mode, or is
	// appended when no such row exists.
	while(itfporetshare.hasNext()){
    FpoShareDto fpoShareDto = (FpoShareDto)itfporetshare.next();
    if(fpoShareDto.getReinsMode().equals("182")){
	  	findFlag = false;
		while(itfposhare.hasNext()){
		  FpoShareDto fpoShareDto1 = (FpoShareDto)itfposhare.next();
		  // The match is by reinsurance mode alone, so the first "182" row in the full list
		  // receives the values.
		  if(fpoShareDto1.getReinsMode().equals(fpoShareDto.getReinsMode())){
	  		findFlag = true;
	  		fpoShareDto1.setAmount(fpoShareDto.getAmount());
	  		fpoShareDto1.setPremium(fpoShareDto.getPremium());
	  		fpoShareDto1.setShareRate(fpoShareDto.getShareRate());
	  		fpoShareDto1.setAmountChg(fpoShareDto.getAmountChg());
		    fpoShareDto1.setPremiumChg(fpoShareDto.getPremiumChg());
		    
				fpoShareDto1.setNoTaxPremium(fpoShareDto.getNoTaxPremium());
				fpoShareDto1.setVatTaxRate(fpoShareDto.getVatTaxRate());
				fpoShareDto1.setTaxFee(fpoShareDto.getTaxFee());
				fpoShareDto1.setChgNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
				fpoShareDto1.setChgTaxFee(fpoShareDto.getChgTaxFee());
		  }
		}
		// An unmatched retention row is appended to the aggregate's own share list, so later saves
		// include it.
		if(!findFlag){
		  fpoShareDtoList.add(fpoShareDto);
		}
  	}
  	}
  	System.out.println("进入提交保存2");     
     itfpoabstract = fpoAbstractDtoList.iterator();
     findFlag = false;
     while(itfpoabstract.hasNext()){
     	fpoAbstractDto = (FpoAbstractDto)itfpoabstract.next();
     	// Only the retention abstract row (mode "1") takes the extra retention; other rows are
     	// skipped.
     	if(!fpoAbstractDto.getReinsMode().equals("1")){
        continue;
     	}
     	findFlag = true;
     	System.out.println("附加自留保额"+retAmount);
     	System.out.println("原始自留保额"+fpoAbstractDto.getAmount());
     	// The extra retention is added to the existing retention: 300,000 + 200,000 = 500,000.
     	fpoAbstractDto.setAmount(fpoAbstractDto.getAmount()+retAmount);
      fpoAbstractDto.setPremium(fpoAbstractDto.getPremium()+retPremium);
      // The rate is recomputed from the new amount over the base amount: 500,000 of 1,000,000
      // gives 50, unrounded.
      fpoAbstractDto.setShareRate(fpoAbstractDto.getAmount()/fpoReendorDto.getBaseAmount()*100);
      break;
     }
     /*
    	总表数据的处理项目：已有的自留累加附加自留，没有自留时增加自留项
     */
     if(!findFlag){
     	  // With no retention abstract row, one is created holding just the extra retention, its
     	  // rate and the header's currency.
     	  fpoAbstractDto = new FpoAbstractDto();
     	  fpoAbstractDto.setReendorNo(fpoReendorDto.getReendorNo());
        fpoAbstractDto.setRepolicyNo(fpoReendorDto.getRepolicyNo());
        fpoAbstractDto.setReinsMode("1");
        fpoAbstractDto.setTreatyNo("unknown");
        fpoAbstractDto.setShareRate(retRate);
        fpoAbstractDto.setCurrency(fpoReendorDto.getCurrency());
        // belongType "0" and an empty flag are set only on this newly created row.
        fpoAbstractDto.setBelongType("0");
        fpoAbstractDto.setAmount(retAmount);
        fpoAbstractDto.setPremium(retPremium);
        fpoAbstractDto.setFlag("");
        fpoAbstractDtoList.add(fpoAbstractDto);
   }

   	Collection fcoAbstractDtoList = new ArrayList();
	fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
	/*
	*            由于此处的处理为手工增加自留：则总表中保额信息变化，保费变化
	*/
	itfpoabstract = fpoAbstractDtoList.iterator();
	Iterator itfcoabstract = fcoAbstractDtoList.iterator();
	while(itfpoabstract.hasNext()){
  	fpoAbstractDto = (FpoAbstractDto)itfpoabstract.next();
    // Changes are computed for the retention abstract row against the first policy abstract row of
    // the same mode.
    if(fpoAbstractDto.getReinsMode().equals("1")){
       	while(itfcoabstract.hasNext()){
       	  fcoAbstractDto = (FcoAbstractDto)itfcoabstract.next();
    		  if(fcoAbstractDto.getReinsMode().equals(fpoAbstractDto.getReinsMode())){
    		    fpoAbstractDto.setAmountChg(fpoAbstractDto.getAmount()-fcoAbstractDto.getAmount());
    		     fpoAbstractDto.setPremiumChg(fpoAbstractDto.getPremium()-fcoAbstractDto.getPremium());
    		     fpoAbstractDto.setChgNoTaxPremium(fpoAbstractDto.getNoTaxPremium()-fcoAbstractDto.getNoTaxPremium());
    		     fpoAbstractDto.setChgTaxFee(fpoAbstractDto.getTaxFee()-fcoAbstractDto.getTaxFee());
    		     break;
    		   }
    	  }
    	  // When the retention row was created above, the changes are the full values, replacing
    	  // any difference computed in the loop before.
    	  if(!findFlag){
    	  	fpoAbstractDto.setAmountChg(fpoAbstractDto.getAmount());
         	fpoAbstractDto.setPremiumChg(fpoAbstractDto.getPremium());
         	fpoAbstractDto.setChgNoTaxPremium(fpoAbstractDto.getNoTaxPremium());
         	fpoAbstractDto.setChgTaxFee(fpoAbstractDto.getTaxFee());
       }
     }
   }
  }

	/********************************************
	   *       计算改后每份份保合同分出
	   *
	   *******************************************/
	public void calStatiInfo(FpoReendorDto fpoReendorDto,Collection fsoReplanDtoList,Collection fsoBranchDDtoList,DBManager dbManager)throws Exception{
		// Outward counterpart of calStatiInfoIn. approve and reApprove call it after creating the
		// replan and branch-detail lists, so the treaty split acts on the rows just built. For
		// each treaty replan row it sums premium by endorsement, treaty and section, then splits
		// the header's premium change across those lists.
		Iterator itfsoreplan = fsoReplanDtoList.iterator();
		Collection statiPremDtoList = new ArrayList();
		BLEndorAction blEndorAction = new BLEndorAction();
	  BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
	  BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		String treatyNo = "";
		String sectionNo = "";
		String reendorNo = "";

		while(itfsoreplan.hasNext()){
			FsoReplanDto fsoReplanDto = (FsoReplanDto)itfsoreplan.next();
			// Treaty rows are chosen by the first character "2" of the reinsurance mode; an empty
			// mode throws.
			if(fsoReplanDto.getReinsMode().substring(0,1).equals("2")){
				treatyNo = fsoReplanDto.getTreatyNo();
				sectionNo = fsoReplanDto.getSectionNo();
				reendorNo = fsoReplanDto.getReendorNo();

				// The premium sum is looked up per treaty section, using the endorsement number
				// stored on the replan row.
				statiPremDtoList = blEndorAction.sumPremByReendor(reendorNo, treatyNo, sectionNo, dbManager);
				blFsoReplanAction.splitReplanTty(fpoReendorDto.getPremiumChg(), statiPremDtoList, fsoReplanDtoList,fsoReplanDto);
				blFsoBranchDAction.splitBranchDTty(fpoReendorDto.getPremiumChg(), treatyNo, sectionNo,statiPremDtoList, fsoBranchDDtoList);
			}
		}
	}

	public void reendorToRepolicy(ReendorDto reendorDto,RepolicyDto repolicyDto,String approveCode)throws Exception{
	  // Merges an approved endorsement into its policy, table by table, through the domain
	  // actions. The header is merged first, then retot, fac, recoins, share and abstract, with
	  // the endorsement number passed where the action needs it. The endorsement's share rows are
	  // renumbered in between. Nothing is saved here; callers write both aggregates afterwards.
	  int i=0;
		Collection fpoRetotDtoList = new ArrayList();
		Collection fcoRetotDtoList = new ArrayList();
		Collection fpoFacDtoList = new ArrayList();
		Collection fcoFacDtoList = new ArrayList();
		Collection fpoRecoinsDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		Collection fpoShareDtoList = new ArrayList();
		Collection fcoShareDtoList = new ArrayList();
		Collection fpoAbstractDtoList = new ArrayList();
		Collection fcoAbstractDtoList = new ArrayList();

		BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
		BLFpoRetotAction blFpoRetotAction = new BLFpoRetotAction();
		BLFpoFacAction blFpoFacAction = new BLFpoFacAction();
		BLFpoRecoinsAction blFpoRecoinsAction = new BLFpoRecoinsAction();
		BLFpoShareAction blFpoShareAction = new BLFpoShareAction();
		BLFpoAbstractAction blFpoAbstractAction = new BLFpoAbstractAction();

		// The policy header and the endorsement header are merged first, before any of their child
		// lists.
		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		FpoReendorDto fpoReendorDto = reendorDto.getFpoReendorDto();

		/*批单信息并入保单，进行交换*/
		blFpoReendorAction.reendorToRepolicy(fcoRepolicyDto,fpoReendorDto,approveCode);
		// Each pair of lists is read straight from the two aggregates, so the merge actions update
		// the objects that are saved later.
		fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
		fpoRetotDtoList = reendorDto.getFpoRetotDtoList();
		// The retot merge gets the endorsement number as a third argument, as do the share and
		// abstract merges below.
		blFpoRetotAction.reendorToRepolicy(fpoRetotDtoList,fcoRetotDtoList,fpoReendorDto.getReendorNo());

		fpoFacDtoList = reendorDto.getFpoFacDtoList();
		fcoFacDtoList = repolicyDto.getFcoFacDtoList();
		blFpoFacAction.reendorToRepolicy(fpoFacDtoList,fcoFacDtoList);

		fpoRecoinsDtoList = reendorDto.getFpoRecoinsDtoList();
		fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
		blFpoRecoinsAction.reendorToRepolicy(fpoRecoinsDtoList,fcoRecoinsDtoList);

		fpoShareDtoList = reendorDto.getFpoShareDtoList();
		fcoShareDtoList = repolicyDto.getFcoShareDtoList();
		// The share merge runs before the serial numbers are reset, so the renumbering covers the
		// rows as the merge leaves them.
		blFpoShareAction.reendorToRepolicy(fpoShareDtoList,fcoShareDtoList,fpoReendorDto.getReendorNo());

		Iterator itfposhare = fpoShareDtoList.iterator();
		// Share serial numbers become 1, 2, 3 in iteration order, so serials 1, 2, 5 turn into 1,
		// 2, 3.
		while(itfposhare.hasNext()){
		  i++;
		  FpoShareDto fpoShareDto = (FpoShareDto)itfposhare.next();
		  fpoShareDto.setSerialNo(i);
		}

		fpoAbstractDtoList = reendorDto.getFpoAbstractDtoList();
		fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		// The abstract merge runs last, after the share rows are finished.
		blFpoAbstractAction.reendorToRepolicy(fpoAbstractDtoList,fcoAbstractDtoList,fpoReendorDto.getReendorNo());
  }

	/*****************************************************************
	 * 保存红、蓝字凭证、分保责任分出表数据到数据库中
	 * @param fsoReplanDtoList
	 * @param fsoBranchDtoList
	 * @param fsoBranchDDtoList
	 * @param dbManager
	 * @throws Exception
	 ****************************************************************/
	public void approveSave(Collection fsoReplanDtoList,Collection fsoBranchDtoList,Collection fsoBranchDDtoList,ReendorDto reendorDto,RepolicyDto repolicyDto,DBManager dbManager)throws Exception{
		// Writes the approval results: the replan rows, voucher headers and voucher details that
		// are not null are inserted, then the endorsement and policy aggregates are updated.
		DBFsoReplan    dbFsoReplan    = new DBFsoReplan(dbManager);
		DBFsoBranch    dbFsoBranch    = new DBFsoBranch(dbManager);
		DBFsoBranchD   dbFsoBranchD   = new DBFsoBranchD(dbManager);
		DBReendor      dbReendor      = new DBReendor();
		DBRepolicy     dbRepolicy     = new DBRepolicy();

		// A null list is skipped, while an empty list is still passed on to insertAll.
		if(fsoReplanDtoList != null){
			dbFsoReplan.insertAll(fsoReplanDtoList);
		}
		if(fsoBranchDtoList != null){
			dbFsoBranch.insertAll(fsoBranchDtoList);
		}
		if(fsoBranchDDtoList != null){
			dbFsoBranchD.insertAll(fsoBranchDDtoList);
		}
		//更新批单、保单各表数据
		dbReendor.update(reendorDto, dbManager);
		// Both aggregates are updated last, after the insert statements on the same DBManager.
		dbRepolicy.update(repolicyDto, dbManager);
	}

  public void delete(String reendorNo,DBManager dbManager)throws SQLException ,Exception{
    // Builds the condition for the endorsement's retot rows; the number is escaped so a quote in
    // it stays within the literal.
    String conditions = " reendorNo='" + escapeSql(reendorNo) + "'";
    // The retot rows are read before the delete because they carry the endorsement numbers whose
    // flags must be reset.
    Collection fpoRetotDtoList = new DBFpoRetot(dbManager).findByConditions(conditions);
    Iterator it = fpoRetotDtoList.iterator();
    while(it.hasNext()){
    	FpoRetotDto fpoRetotDto = (FpoRetotDto)it.next();
      System.out.println("udpate flag");
      // updateFlag runs once for each retot row, so an endorsement number shared by several rows
      // is updated more than once.
      new DBFpoEndor(dbManager).updateFlag(fpoRetotDto.getEndorNo());
    }
    // The endorsement aggregate is deleted only after all flags are updated.
    new DBReendor().delete(reendorNo,dbManager);
  }

  /* 转义条件串中的单引号 */
  private static String escapeSql(String value){
    // Doubles every single quote so a value can sit inside a quoted SQL literal: A'B becomes A''B.
    // A null value comes back as null, and string concatenation then writes it as the word null.
    return value == null ? null : value.replace("'", "''");
  }

		/*****************************************************
	   *  复核撤销时交换分保保单、分保批单信息
	   *****************************************************/
	public void repolicyToReendor(RepolicyDto repolicyDto,ReendorDto reendorDto,String approveCode)throws Exception{
			// Reverses a merge when an approval is undone: the header goes back through
			// unReendorToRepolicy, and the retot, share and abstract lists through
			// repolicyToReendor with the policy list first. The fac and recoins lists go through
			// the same reendorToRepolicy calls that the forward merge uses. Nothing is saved here;
			// approveUndo saves afterwards.
			System.out.println("交换分保保单、分保批单信息(复核作废) begin");

		  BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
		  BLFpoRetotAction blFpoRetotAction = new BLFpoRetotAction();
		  BLFpoFacAction blFpoFacAction = new BLFpoFacAction();
		  BLFpoRecoinsAction blFpoRecoinsAction = new BLFpoRecoinsAction();
		  BLFpoShareAction blFpoShareAction = new BLFpoShareAction();
		  BLFpoAbstractAction blFpoAbstractAction = new BLFpoAbstractAction();

		  Collection fcoRetotDtoList = new ArrayList();
		  Collection fpoRetotDtoList = new ArrayList();
		  Collection fcoFacDtoList = new ArrayList();
		  Collection fpoFacDtoList = new ArrayList();
		  Collection fpoRecoinsDtoList = new ArrayList();
		  Collection fcoRecoinsDtoList = new ArrayList();
		  Collection fpoShareDtoList = new ArrayList();
		  Collection fcoShareDtoList = new ArrayList();
		  Collection fcoAbstractDtoList = new ArrayList();
		  Collection fpoAbstractDtoList = new ArrayList();

		  FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
	    FpoReendorDto fpoReendorDto = reendorDto.getFpoReendorDto();

		  /*保单、批单信息进行交换*/
		  blFpoReendorAction.unReendorToRepolicy(fcoRepolicyDto,fpoReendorDto,approveCode);

		  // The retot reversal takes the policy list first and the endorsement list second, the
		  // reverse of the forward merge's order.
		  fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
		  fpoRetotDtoList = reendorDto.getFpoRetotDtoList();
		  blFpoRetotAction.repolicyToReendor(fcoRetotDtoList,fpoRetotDtoList);

		  fpoFacDtoList = reendorDto.getFpoFacDtoList();
		  fcoFacDtoList = repolicyDto.getFcoFacDtoList();
		  // Fac rows and recoins rows go through the same calls as in the forward merge, not
		  // through a reverse method.
		  blFpoFacAction.reendorToRepolicy(fpoFacDtoList,fcoFacDtoList);

		  fpoRecoinsDtoList = reendorDto.getFpoRecoinsDtoList();
		  fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
		  blFpoRecoinsAction.reendorToRepolicy(fpoRecoinsDtoList,fcoRecoinsDtoList);

		  fpoShareDtoList = reendorDto.getFpoShareDtoList();
		  fcoShareDtoList = repolicyDto.getFcoShareDtoList();
		  System.out.println("交换fcoshare表前的信息"+fcoShareDtoList.size());
		  // The share reversal again puts the policy list first.
		  blFpoShareAction.repolicyToReendor(fcoShareDtoList,fpoShareDtoList);
		  
		  fpoAbstractDtoList = reendorDto.getFpoAbstractDtoList();
		  fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		  blFpoAbstractAction.repolicyToReendor(fcoAbstractDtoList,fpoAbstractDtoList);

		  System.out.println("交换分保保单、分保批单信息(复核作废) end");
	}

	public void approveUndoSave(RepolicyDto repolicyDto,ReendorDto reendorDto,DBManager dbManager)throws Exception{
    // Saves an undone approval: removes the replan rows by endorsement number and the voucher
    // details and headers by certificate number, then updates both aggregates with the
    // swapped-back data.
    System.out.println("分批单撤消复核保存 beign");

		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
        // Replan rows are keyed by reendorNo, while the voucher tables store the endorsement
        // number in reCertifyNo, hence the two condition strings.
        String conditions = " reendorNo='" + escapeSql(reendorDto.getFpoReendorDto().getReendorNo()) + "'";
        String conditions1 = " reCertifyNo ='"+escapeSql(reendorDto.getFpoReendorDto().getReendorNo()) +"'";
		DBReendor dbReendor = new DBReendor();
		DBRepolicy dbRepolicy = new DBRepolicy();

		//删除分保责任分出
		dbFsoReplan.deleteByConditions(conditions);
		//删除红蓝字凭证明细、主表
		dbFsoBranchD.deleteByConditions(conditions1);
		// Voucher details are deleted before their headers.
		dbFsoBranch.deleteByConditions(conditions1);
		//更新回分保批单总表、保单总表
		dbReendor.update(reendorDto, dbManager);
		System.out.println("交换后fcoshare.size()"+repolicyDto.getFcoShareDtoList().size());
		dbRepolicy.update(repolicyDto, dbManager);
		System.out.println("分批单撤消复核保存 end");
	}

	/*****************************************************
	 * 投保单分保批单调整功能
	 * @param reendorDto
	 * @return
	 * @throws Exception
	 *****************************************************/
	public RepolicyDto reendorParticularsPrint(ReendorDto reendorDto)throws Exception{
	  // Builds a policy-shaped view of an endorsement for printing. The header, retot rows and fac
	  // rows are converted by the domain actions into policy DTOs and returned in a new
	  // RepolicyDto. Nothing is saved.
	  RepolicyDto repolicyDto = new RepolicyDto();
		//定义FcoRetot的集合
		Collection fcoRetotDtoList = new ArrayList();
		//定义FcoFac的集合
    Collection fcoFacDtoList = new ArrayList();

		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
		FpoReendorDto fpoReendorDto = new FpoReendorDto ();

		fpoReendorDto = reendorDto.getFpoReendorDto();
    // The converted header replaces the empty FcoRepolicyDto created above.
    fcoRepolicyDto = blFpoReendorAction.reendorParticularsPrint(fpoReendorDto);
		repolicyDto.setFcoRepolicyDto(fcoRepolicyDto);

		BLFpoRetotAction blFpoRetotAction = new BLFpoRetotAction();
		Collection fpoRetotDtoList = new ArrayList();
		fpoRetotDtoList = reendorDto.getFpoRetotDtoList();

		// Only retot and fac lists are converted; the other policy lists in the returned dto are
		// not set here.
		fcoRetotDtoList = blFpoRetotAction.reendorParticularsPrint(fpoRetotDtoList);
		repolicyDto.setFcoRetotDtoList(fcoRetotDtoList);

		BLFpoFacAction blFpoFacAction = new BLFpoFacAction();
    Collection fpoFacDtoList = new ArrayList();
    fpoFacDtoList = reendorDto.getFpoFacDtoList();

    fcoFacDtoList = blFpoFacAction.reendorParticularsPrint(fpoFacDtoList);
    System.out.println("@@@@@@@@@@@@@the fcoFacDtoLIst is:" + fcoFacDtoList);
  	repolicyDto.setFcoFacDtoList(fcoFacDtoList);

		return repolicyDto;
	}


	public Collection findByConditions(String conditions,DBManager dbManager)throws Exception{
		// Finds endorsement headers by a raw condition string and loads each full aggregate by its
		// number, issuing one aggregate load per header found; a null header list yields an empty
		// result.
		ReendorDto reendorDto = null;
		Collection reendorList = new ArrayList();
		Collection fpoReendorList = null;
		Iterator iterator = null;
		FpoReendorDto fpoReendorDto = new FpoReendorDto();
		// The condition string is passed through as given; callers are responsible for quoting
		// values in it.
		fpoReendorList = new BLFpoReendorAction().findByConditions(dbManager,conditions);
		if(fpoReendorList != null){
			iterator = fpoReendorList.iterator();
			while(iterator.hasNext()){
				fpoReendorDto = (FpoReendorDto)iterator.next();
				reendorDto = new ReendorDto();
				// The ReendorDto created on the line above is replaced by the loaded aggregate.
				reendorDto = findByPrimaryKey(fpoReendorDto.getReendorNo(),dbManager);
				reendorList.add(reendorDto);
			}
		}
		return reendorList;
	}

	/*************************************************************************　 
	 *　                                                                    　*
	 *                         分保批单业务函数                                　*
	 *                                                                      　*
	 *************************************************************************/
	public ReendorDto genReendorInfo(String endorseNo,int dangerNo,String repolicyNo,String createrCode,DBManager dbManager)throws Exception{
		// Builds an outward endorsement aggregate from a policy without saving it. The policy must
		// exist and be underwritten. Retot, abstract, recoins, fac, share and header rows are
		// created from the policy data and the endorsement and danger unit, then set on a new
		// ReendorDto, which genReendor then numbers and saves.
		RepolicyDto   repolicyDto  = null;
	
		BLFpoRetotAction    blFpoRetotAction = new BLFpoRetotAction();
		BLFpoFacAction      blFpoFacAction = new BLFpoFacAction();
		BLFpoRecoinsAction  blFpoRecoinsAction = new BLFpoRecoinsAction();
		BLFpoAbstractAction blFpoAbstractAction = new BLFpoAbstractAction();
		BLFpoShareAction    blFpoShareAction = new BLFpoShareAction();
		BLFpoReendorAction  blFpoReendorAction = new BLFpoReendorAction();
		BLRepolicyAction    blRepolicyAction =  new BLRepolicyAction();
		BLFcoRepolicyAction blFcoRepolicyAction =  new BLFcoRepolicyAction();
    
		Collection fpoRetotDtoList = new ArrayList();
		Collection fpoRecoinsDtoList = new ArrayList();
		Collection fpoAbstractDtoList = new ArrayList();
		Collection fpoShareDtoList = new ArrayList();
    Collection fpoFacDtoList = new ArrayList();
    
    Collection fcoRecoinsDtoList = new ArrayList();
    Collection fcoRetotDtoList = new ArrayList();
    Collection fcoAbstractDtoList = new ArrayList();
    Collection fcoFacDtoList = new ArrayList();
    Collection fcoShareDtoList = new ArrayList();

    FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();
   
    ReendorDto reendorDto = new ReendorDto();
    
    FcoRepolicyDto fcoRepolicyDto = null;
    
    double facShareRate = 0;
    double ttyShareRate = 0;
    double retShareRate = 0;
    
    String coinsFlag    = "";
    /*判断分保保单是否存在*/
		fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager,repolicyNo);

		// A missing policy and a policy whose underwriting flag is "0" raise UserExceptions with
		// different codes, both tagged with the endorsement number.
		if(fcoRepolicyDto == null){
			throw new UserException(-98,-23010,this.getClass().getName()+".genReendorInfo("+endorseNo+")");
		}else if(fcoRepolicyDto.getUnderWriteFlag().equals("0")){
			throw new UserException(-98,-23011,this.getClass().getName()+".genReendorInfo("+endorseNo+")");
		}

		/*获取分保保单信息*/
		repolicyDto = blRepolicyAction.findByPrimaryKey(repolicyNo,dbManager);

        /*险别汇总表生成*/
		fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
		// Retot rows are created from the policy's retot rows for this endorsement and danger
		// unit.
		fpoRetotDtoList = blFpoRetotAction.createRetot(endorseNo,dangerNo,fcoRetotDtoList,dbManager);

    fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		// Abstract rows are created from the policy header; their rates are summed by mode below.
		fpoAbstractDtoList = blFpoAbstractAction.createAbstract(endorseNo, dangerNo,repolicyDto.getFcoRepolicyDto(),dbManager);
    //按分保方式汇总临分、合同、自留比例
    Iterator itAbstract = fpoAbstractDtoList.iterator();
    while(itAbstract.hasNext()){
    	fpoAbstractDto = (FpoAbstractDto)itAbstract.next();
      // The first character of the mode sorts each rate into facultative ("3"), treaty ("2") or
      // retention ("1"). Example: "310" at 15, "210" at 30, "220" at 25 and "110" at 30 give 15,
      // 55 and 30.
      if(fpoAbstractDto.getReinsMode().substring(0,1).equals("3")){
        facShareRate +=fpoAbstractDto.getShareRate();
      }else if(fpoAbstractDto.getReinsMode().substring(0,1).equals("2")){
        ttyShareRate +=fpoAbstractDto.getShareRate();
      }else if(fpoAbstractDto.getReinsMode().substring(0,1).equals("1")){
        retShareRate +=fpoAbstractDto.getShareRate();
      }
    }

    fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
    fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
    // The three rate totals drive createRecoins, so the abstract rows must be created before the
    // recoins rows.
    fpoRecoinsDtoList = blFpoRecoinsAction.createRecoins(fcoRepolicyDto,fcoRecoinsDtoList,facShareRate,ttyShareRate,retShareRate,dbManager);

    fcoFacDtoList = repolicyDto.getFcoFacDtoList();
    // Fac rows are created from the policy number and the endorsement and danger unit.
    fpoFacDtoList = blFpoFacAction.createFac(fcoRepolicyDto.getRepolicyNo(), endorseNo, dangerNo, dbManager);


    fcoShareDtoList = repolicyDto.getFcoShareDtoList();
    fpoShareDtoList = blFpoShareAction.createShare(endorseNo,dangerNo,fcoRepolicyDto,dbManager);

		// The header is created last, after all child lists, from the endorsement and danger unit,
		// the policy and the creator code.
		FpoReendorDto fpoReendorDto = blFpoReendorAction.createReendor(endorseNo,dangerNo,fcoRepolicyDto,createrCode,dbManager);
    reendorDto.setFpoReendorDto(fpoReendorDto);
		reendorDto.setFpoRetotDtoList(fpoRetotDtoList);
		reendorDto.setFpoRecoinsDtoList(fpoRecoinsDtoList);
		reendorDto.setFpoFacDtoList(fpoFacDtoList);
		reendorDto.setFpoShareDtoList(fpoShareDtoList);
		reendorDto.setFpoAbstractDtoList(fpoAbstractDtoList);

		return reendorDto;
	}
		/*****************************************************
	   *  分保批单生成模块
	   *
	   *****************************************************/
	public String genReendor(String endorseNo,int dangerNo,String policyNo,String comCode,String createrCode, DBManager dbManager)throws Exception{

		// Generates an outward endorsement for one danger unit. It rejects units already flagged,
		// finds the first policy for the unit's policy and danger number, builds the aggregate
		// with genReendorInfo and draws a number for table "fporeendor". It stamps the number on
		// every row, saves, flags the unit and releases the number. It returns the new number; any
		// exception calls putNo with the number held so far and rethrows.
		System.out.println("========genReendor=3======"+endorseNo);
		String repolicyNo = "";
		String reendorNo = "";
		String riskCode = "";
		String tableName = "";
		String sessionid = "";
		String condtions = "";
		int year = 0;
		
		BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
		PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		ReendorDto reendorDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;
		Collection fcoRepolicyDtoList = new ArrayList();
		Iterator itshare;
		
		BLBillAction blBillAction = new BLBillAction();
		try{
			System.out.println("========dangerNo======="+dangerNo);
			//分保单
			prpPdangerUnitDto = blPrpPdangerUnitAction.findByPrimaryKey(dbManager, endorseNo, dangerNo);
			System.out.println("========dangerNo===7777=ee==="+prpPdangerUnitDto.getReinsureFlag());
			// Flag "1" blocks a second generation for the same danger unit; this method sets it
			// after a successful save.
			if(prpPdangerUnitDto.getReinsureFlag().equals("1")){
				throw new Exception("分批单已经生成,不能重复生成");
			}
            System.out.println("=======社=分批单=======");
			// The stored policy and danger numbers replace the arguments, as in genReendorIn.
			policyNo = prpPdangerUnitDto.getPolicyNo();
			dangerNo = prpPdangerUnitDto.getDangerNo();

			System.out.println("========policyNo======="+policyNo);
			System.out.println("========dangerNo======="+dangerNo);
			// The policy number is escaped for the quoted literal; dangerNo is an int and goes in
			// unquoted.
			condtions = " policyNo = '"+escapeSql(policyNo)+"' And dangerNo = "+dangerNo;
			fcoRepolicyDtoList = blFcoRepolicyAction.findByConditions(dbManager,condtions);

			itshare = fcoRepolicyDtoList.iterator();
			// Only the first matching policy is used. With none, fcoRepolicyDto stays null and the
			// getter on the next use throws into the catch.
			if(itshare.hasNext()){
				fcoRepolicyDto = (FcoRepolicyDto)itshare.next();
			}		
			
			repolicyNo = fcoRepolicyDto.getRepolicyNo();
			
			// The aggregate is built before any number is drawn, so a failure here leaves no
			// number to return.
			reendorDto = genReendorInfo(endorseNo,dangerNo,repolicyNo,createrCode,dbManager);
			
			riskCode = fcoRepolicyDto.getRiskCode();
			year = Integer.parseInt(fcoRepolicyDto.getUwYear());
			
			/*生成分保批单号码*/
			tableName = "fporeendor";
			comCode = fcoRepolicyDto.getComCode();
			// The number is drawn from "fporeendor" under the policy's risk code, company and
			// underwriting year.
			reendorNo = blBillAction.getNo(dbManager, tableName, riskCode, comCode, year, sessionid);
			
			// Every row of the aggregate is stamped with the new number before the save.
			reendorDto = UpdReendorNo(reendorNo,reendorDto);

			// save deletes any stored aggregate with this number before inserting.
			save(reendorDto, dbManager);
			
			//修改危险单位的分批单生成标志位
			prpPdangerUnitDto = blPrpPdangerUnitAction.findByPrimaryKey(dbManager, endorseNo, dangerNo);
			prpPdangerUnitDto.setReinsureFlag("1");
			blPrpPdangerUnitAction.update(dbManager, prpPdangerUnitDto);
			
			/*将生成的号码标志改为0*/
			blBillAction.deleteNo(dbManager, tableName, reendorNo);
			
			// deleteNo has already marked the number as used, so the returned number stays taken.
			return reendorNo;
		}catch(Exception e){
			// putNo gets the number held at the time of failure, which is empty if getNo was never
			// reached.
			blBillAction.putNo(dbManager, tableName, reendorNo);
			throw e;
		} 
	}

	/*************************************************************************　 
     *　                                                                    　*
     *                        接受方审批(审核)功能函数                          　*
     *                                                                      　*
     *************************************************************************/

    public void approve(String reendorNo,String approveCode,DBManager dbManager)throws SQLException ,Exception{

    	// Approves an outward endorsement. It loads the aggregate and its policy endorsement
    	// header and picks the later of underwrite end date and valid date as the pay date. It
    	// creates replan rows, voucher headers and details, splits treaty premium over them and
    	// merges the endorsement into the policy. It then sets the approval fields, saves
    	// everything and runs the VAT re-approval for the endorsement.
    	Collection fsoReplanDtoList = new ArrayList();
		Collection fsoBranchDtoList = new ArrayList();
		Collection fsoBranchDDtoList = new ArrayList();
      FpoReendorDto fpoReendorDto = null;
		Collection fpoRecoinsDtoList = new ArrayList();
		Collection fpoShareDtoList = new ArrayList();
		String repolicyNo = "";
      String endorseNo = "";
	  RepolicyDto repolicyDto = null;

	  ReendorDto reendorDto = null;
		double facShare = 0;
		double baseRate = 0;
	  
    	BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
    	BLFpoRecoinsAction blFpoRecoinsAction = new BLFpoRecoinsAction();
    	BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
    	BLFsoBranchAction blFsoBranchAction = new BLFsoBranchAction();
    	BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
    	
		try{
			// The whole aggregate is loaded, so later changes to its lists are the ones saved by
			// approveSave.
			reendorDto = findByPrimaryKey(reendorNo,dbManager);
			fpoReendorDto = reendorDto.getFpoReendorDto();
			fpoRecoinsDtoList = reendorDto.getFpoRecoinsDtoList();
			fpoShareDtoList = reendorDto.getFpoShareDtoList();
			// The endorsement number links to the policy endorsement header, which supplies the
			// dates and the underwriting code.
			endorseNo = fpoReendorDto.getEndorNo();
			
			//取批单核保日期与生效日期中较晚者作为缴费日期
			DateTime underWriteEndDate = null;
			DateTime validDate = null;
			PrpPheadDto prpPheadDto=null;
			DateTime payDate = null;
		    // The policy endorsement header must exist; a null result makes the date reads fail.
		    prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
		    underWriteEndDate = prpPheadDto.getUnderWriteEndDate();
		    validDate = prpPheadDto.getValidDate();
		    
		    // If underwriting ended before the valid date, the valid date is the pay date;
		    // otherwise the underwriting end date is used.
		    if(underWriteEndDate.before(validDate))
		    	payDate = validDate;
		    else
		    	payDate = underWriteEndDate;

			repolicyNo = reendorDto.getFpoReendorDto().getRepolicyNo();
			// From here the order matters: replan rows come first, voucher headers come before
			// details because details take the header list, and the treaty split runs after both
			// so it can divide the premium among them. The merge into the policy follows.
			repolicyDto = blRepolicyAction.findByPrimaryKey(repolicyNo,dbManager);
			
			
			/* 刷新分保责任分出表*/
			fsoReplanDtoList = blFsoReplanAction.crtReendorReplan(fpoReendorDto, fpoShareDtoList,payDate,dbManager);
			/*计算临分分出总比例*/
			facShare = blFpoRecoinsAction.sumCoinsShare(fpoRecoinsDtoList, "1", "3");
			baseRate = fpoReendorDto.getBaseRate();
			/*计算摊回临分分出表*/
			blFpoRecoinsAction.getInfoByPaycode(reendorNo,"1",dbManager);
			/*刷新红蓝字凭证主表*/
			fsoBranchDtoList = blFsoBranchAction.crtBranchOfEndor(reendorDto,approveCode);
			/*刷新红蓝字凭证明细表*/
			fsoBranchDDtoList = blFsoBranchDAction.createBranchDOfReendor(reendorDto,fsoBranchDtoList,payDate);
			/*根据合同自留额计算公式分别计算分摊险种分出与分入*/
			calStatiInfo(fpoReendorDto,fsoReplanDtoList,fsoBranchDDtoList,dbManager);
			/*根据分保批单成份比例和附加比例算出分保保单比例*/
			reendorToRepolicy(reendorDto,repolicyDto,approveCode);
			DateTime underWriteEndDate1 = new DateTime(new Date(),13);
			// Flag "1" marks the endorsement as underwritten.
			fpoReendorDto.setUnderWriteFlag("1");
			// The underwriting code and end date are copied from the policy endorsement header,
			// not from approveCode or the current time.
			fpoReendorDto.setUnderWriteCode(prpPheadDto.getUnderWriteCode());
			fpoReendorDto.setUnderWriteEndDate(prpPheadDto.getUnderWriteEndDate());
			// PostFlag "1" marks the endorsement as approved; approveUndo refuses to run while
			// another endorsement on the policy is not "1", and resets it to "0".
			fpoReendorDto.setPostFlag("1");
			
			// Inserts the new replan and voucher rows and updates both aggregates.
			approveSave(fsoReplanDtoList,fsoBranchDtoList,fsoBranchDDtoList,reendorDto,repolicyDto,dbManager);
			
			BLReinsPApproveForVatAction blReinsPApproveForVatAction = new BLReinsPApproveForVatAction();
			// The VAT re-approval runs after the save and uses the same DBManager and endorsement
			// number.
			blReinsPApproveForVatAction.reApproveP(dbManager, reendorNo);
		}catch(Exception e){
		  e.printStackTrace(); 
			throw e;
		}
	}

	/**
	 * 单提、共保修正复核
	 * @param reendorNo
	 * @param approveCode
	 * @param dbManager
	 * @return 无
	 * @throws SQLException, Exception
	 */
    public void reApprove(String reendorNo,String approveCode,DBManager dbManager)throws SQLException ,Exception{

    	// Re-approves an endorsement whose shares were corrected. It repeats approve's calculation
    	// of pay date, replan rows, vouchers and treaty split. It does not merge into the policy
    	// or change the header's approval fields. It deletes the endorsement's existing replan
    	// rows of pay type 'E' and its vouchers, saves the new rows and both aggregates, and runs
    	// the VAT re-approval.
    	Collection fsoReplanDtoList = new ArrayList();
		Collection fsoBranchDtoList = new ArrayList();
		Collection fsoBranchDDtoList = new ArrayList();
      FpoReendorDto fpoReendorDto = null;
		Collection fpoRecoinsDtoList = new ArrayList();
		Collection fpoShareDtoList = new ArrayList();
		String repolicyNo = "";
      String endorseNo = "";
	  RepolicyDto repolicyDto = null;

	  ReendorDto reendorDto = null;
		double facShare = 0;
		double baseRate = 0;
	  
    	BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
    	BLFpoRecoinsAction blFpoRecoinsAction = new BLFpoRecoinsAction();
    	BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
    	BLFsoBranchAction blFsoBranchAction = new BLFsoBranchAction();
    	BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
    	
		try{
			// The stored aggregate is reloaded, so the recalculation starts from the corrected
			// shares.
			reendorDto = findByPrimaryKey(reendorNo,dbManager);
			fpoReendorDto = reendorDto.getFpoReendorDto();
			fpoRecoinsDtoList = reendorDto.getFpoRecoinsDtoList();
			fpoShareDtoList = reendorDto.getFpoShareDtoList();
			endorseNo = fpoReendorDto.getEndorNo();
			
			//取批单核保日期与生效日期中较晚者作为缴费日期
			DateTime underWriteEndDate = null;
			DateTime validDate = null;
			PrpPheadDto prpPheadDto=null;
			DateTime payDate = null;
	        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
		    underWriteEndDate = prpPheadDto.getUnderWriteEndDate();
		    validDate = prpPheadDto.getValidDate();
		   // As in approve, the later of the underwriting end date and the valid date becomes the
		   // pay date.
		   if(underWriteEndDate.before(validDate))
			   	payDate = validDate;
		   else
		    	payDate = underWriteEndDate;

			// The policy is loaded only for approveSave, which updates it as it stands.
			repolicyNo = reendorDto.getFpoReendorDto().getRepolicyNo();
			repolicyDto = blRepolicyAction.findByPrimaryKey(repolicyNo,dbManager);
			
			/* 刷新分保责任分出表*/
			fsoReplanDtoList = blFsoReplanAction.crtReendorReplan(fpoReendorDto, fpoShareDtoList,payDate,dbManager);
			/*计算临分分出总比例*/
			facShare = blFpoRecoinsAction.sumCoinsShare(fpoRecoinsDtoList, "1", "3");
			baseRate = fpoReendorDto.getBaseRate();
			/*计算摊回临分分出表*/
			blFpoRecoinsAction.getInfoByPaycode(reendorNo,"1",dbManager);
			/*刷新红蓝字凭证主表*/
			fsoBranchDtoList = blFsoBranchAction.crtBranchOfEndor(reendorDto,approveCode);
			/*刷新红蓝字凭证明细表*/
			fsoBranchDDtoList = blFsoBranchDAction.createBranchDOfReendor(reendorDto,fsoBranchDtoList,payDate);
			/*根据合同自留额计算公式分别计算分摊险种分出与分入*/
			calStatiInfo(fpoReendorDto,fsoReplanDtoList,fsoBranchDDtoList,dbManager);
			
			// 当前时间
			new DateTime(new Date(),13);
			
			//先删除原有的分保责任分出及红蓝字凭证
			String conditions1 = " paytype='E' and reendorno='"+escapeSql(fpoReendorDto.getReendorNo())+"'";
			// Replan rows are selected by pay type 'E' and endorsement number; vouchers by
			// certificate number, which holds the endorsement number.
			String conditions2 = " recertifyno='"+escapeSql(fpoReendorDto.getReendorNo())+"'";
			// The old rows are deleted only after the new ones are computed, so a failure in the
			// calculation leaves the old rows in place; voucher details go before their headers.
			blFsoReplanAction.deleteByConditions(dbManager, conditions1);
			blFsoBranchDAction.deleteByConditions(dbManager,conditions2);
			blFsoBranchAction.deleteByConditions(dbManager, conditions2);
			
			// The new rows are inserted by the same save path that approve uses.
			approveSave(fsoReplanDtoList,fsoBranchDtoList,fsoBranchDDtoList,reendorDto,repolicyDto,dbManager);
			
			BLReinsPApproveForVatAction blReinsPApproveForVatAction = new BLReinsPApproveForVatAction();
			blReinsPApproveForVatAction.reApproveP(dbManager, reendorNo);
			
		}catch(Exception e){
		  e.printStackTrace(); 
			throw e;
		}
	}

	/*************************************************************************　 
	 *　                                                                    　*
	 *                           复核撤销函数                                　*
	 *                                                                      　*
	 *************************************************************************/
	public void approveUndo(String reendorNo,String approveCode, DBManager dbManager) throws UserException,SQLException ,Exception{
		// Undoes an endorsement approval. It refuses when a claim on the policy has a damage date
		// on or after the endorsement date, when any endorsement on the policy is not yet posted,
		// or when this is not the policy's latest endorsement. It then swaps the data back, clears
		// the approval fields and saves.
		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
		BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();

		DateTime endorDate = null;
		String repolicyNo = "";
		String conditions = "";
		int    count = 0;
		
		Collection floRepayList = new ArrayList();
		
		// The aggregate is loaded first because all three checks read its header.
		ReendorDto reendorDto = findByPrimaryKey(reendorNo,dbManager);
		/*校验本批单是否与已经理赔的保单有冲突*/
		conditions = " repolicyNo ='" + escapeSql(reendorDto.getFpoReendorDto().getRepolicyNo()) + "' and  DamageDate>='" + reendorDto.getFpoReendorDto().getEndorDate() +"'";
		
		// Any claim repayment row matching the policy and date condition blocks the undo.
		floRepayList = new BLFloRepayAction().findByConditions(dbManager,conditions);
		
		// A single matching claim row is enough to throw.
		if(floRepayList.size() > 0){
			throw new UserException(-98,-23013,this.getClass().getName());
		}


		/*判断是否还有未复核的分保批单存在*/
		RepolicyDto repolicyDto = blRepolicyAction.findByPrimaryKey(reendorDto.getFpoReendorDto().getRepolicyNo(), dbManager);
		// Endorsements on the same policy whose PostFlag is not "1" count as pending; any pending
		// one blocks the undo.
		conditions = " repolicyNo='" + escapeSql(reendorDto.getFpoReendorDto().getRepolicyNo()) + "' And PostFlag<>'1'";
		count = blFpoReendorAction.getCount(dbManager, conditions);
		if(count > 0){
			throw new UserException(-98,-9022,this.getClass().getName());
		}
		/*只能撤销保单最近一次批改*/
		if(reendorDto.getFpoReendorDto().getEndorTimes()!=repolicyDto.getFcoRepolicyDto().getEndorTimes()-1){
			// Only the latest endorsement can be undone: its endorsement count must be one below
			// the policy's, so with the policy at 4 only the endorsement at 3 qualifies.
			throw new UserException(-98,-9023,this.getClass().getName());
		}

		/*再次交换数据*/
		repolicyToReendor(repolicyDto,reendorDto,approveCode);

		// PostFlag "0" and underwriting flag "0" return the endorsement to unapproved, with the
		// code cleared and a fresh DateTime as end date.
		reendorDto.getFpoReendorDto().setPostFlag("0");
		reendorDto.getFpoReendorDto().setUnderWriteCode("");
		reendorDto.getFpoReendorDto().setUnderWriteEndDate(new DateTime());
		reendorDto.getFpoReendorDto().setUnderWriteFlag("0");
		// approveUndoSave deletes the approval's replan and voucher rows and updates both
		// aggregates.
		approveUndoSave(repolicyDto,reendorDto,dbManager);
	}

/*****************************************************************
 * @methods    : submitSave
 * @parameters : ReendorDto reendorDto,RepolicyDto repolicyDto
 *               DBManager dbManager
 * @returns    : void
 * @throws     : SQLException,Exception
 * Description : 提交保存
 ****************************************************************/
	public void submitSave(ReendorDto reendorDto,RepolicyDto repolicyDto,String addretflag,DBManager dbManager)throws SQLException,Exception{
		// Finalises an edited endorsement. It adds the manual retention through addRetGen,
		// renumbers share serials from 1, sets character six of the header flag to "9" and saves
		// with delete-then-insert.
		String flag = "";
		int i = 0;
    DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		//附加自留并更新批单各表信息
			addRetGen(reendorDto,repolicyDto,dbManager);

		// The share rows are renumbered after addRetGen, so any appended retention row gets a
		// serial in sequence.
		FpoShareDto fpoShareDto = new FpoShareDto();
  	Collection fpoShareDtoList = reendorDto.getFpoShareDtoList();
  	Iterator itshare = fpoShareDtoList.iterator();
  	// Serials follow iteration order: 1, 2, 3 and so on.
  	while(itshare.hasNext()){
    	i++;
    	fpoShareDto = (FpoShareDto)itshare.next();
    	fpoShareDto.setSerialNo(i);
  	}

		FpoReendorDto fpoReendorDto = reendorDto.getFpoReendorDto();

		// Character six (index 5) of the flag becomes "9": "0000000000" turns into "0000090000". A
		// flag shorter than six characters throws.
		flag = fpoReendorDto.getFlag().substring(0,5)+"9"+fpoReendorDto.getFlag().substring(6);
		fpoReendorDto.setFlag(flag);
		// save replaces the stored aggregate with the one held in memory.
		save(reendorDto,dbManager);
	}
/*****************************************************
 * 生成多险批单
 * @param endorNo
 * @param fcoRepolicyDto
 * @param exchRates
 * @param comCode
 * @param createrCode
 * @param dbManager
 * @return
 * @throws Exception
 ****************************************************/
	public String genSingleCombineReendor(String[] endorNo,FcoRepolicyDto fcoRepolicyDto,HashMap exchRates,String comCode,String createrCode,DBManager dbManager)throws Exception{
  	// Generates one outward endorsement from several policy endorsements. It checks and flags each
  	// endorsement, draws a number and builds the aggregate with genEndorReendorInfo. It renumbers
  	// the rows, flags the policy and saves both, then updates the endorsements. When neither
  	// amount nor premium changes it merges and saves at once. It returns the number; on failure it
  	// calls putNo and rethrows.
  	Collection fpoEndorDtoList = new ArrayList();
		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		BLRepolicyAction blRepolicyAction =  new BLRepolicyAction();
		String flag = "";
    FpoEndorDto fpoEndorDto = null;
    String repolicyNo = "";
  	RepolicyDto repolicyDto = null;
  	DBReendor dbReendor = new DBReendor();
		DBRepolicy dbRepolicy = new DBRepolicy();
    // The loop starts at index 1, so only the endorsements from the second array element onward
    // are loaded and flagged.
    for(int i = 1;i<endorNo.length ;i++){
			fpoEndorDto = blFpoEndorAction.findByPrimaryKey(dbManager,endorNo[i]);

			/*判断批单分保标志位是否为已经生成
			 */
			if((fpoEndorDto.getFlag().substring(5,6)).equals("1")){
	  		// Character six (index 5) equal to "1" means the endorsement already has a reinsurance
	  		// endorsement, so the whole call is refused.
	  		throw new UserException(-98,-5005,this.getClass().getName());
	  	}
	 		// Index 5 is set to "1" and the flag is rebuilt from characters 0 to 9, so
	 		// "0000000000" becomes "0000010000"; flags shorter than ten characters throw here.
	 		flag = fpoEndorDto.getFlag().substring(0,5)+"1"+fpoEndorDto.getFlag().substring(6,10);
	 		fpoEndorDto.setFlag(flag);
	 		fpoEndorDtoList.add(fpoEndorDto);
    }
		ReendorDto reendorDto = null;
		String reendorNo = "";
		/*生成分保批单号码*/
		String riskCode = fcoRepolicyDto.getRiskCode();
		// The policy's underwriting year is parsed as an int for the number generator; the company
		// code here comes from the argument, not from the policy.
		int year = Integer.parseInt(fcoRepolicyDto.getUwYear());
		String tableName = "fporeendor";
    String sessionid = "";
    BLBillAction blBillAction = new BLBillAction();
		try{
			// From the moment the number is drawn, any failure must return it, which the catch
			// block does.
			reendorNo = blBillAction.getNo(dbManager, tableName, riskCode, comCode, year, sessionid);
  		
  		/*由所选批单及兑换率生成分保批单信息*/
  		reendorDto = genEndorReendorInfo(fpoEndorDtoList,fcoRepolicyDto,exchRates,createrCode,dbManager);
  		/*修改数据存储*/
  		reendorDto = UpdReendorNo(reendorNo,reendorDto);
  			
  		// Character four (index 3) of the policy flag is set to "1" before the policy is saved
  		// together with the endorsement.
  		flag = fcoRepolicyDto.getFlag().substring(0,3)+"1"+fcoRepolicyDto.getFlag().substring(4);
  		fcoRepolicyDto.setFlag(flag);
  		// The aggregate is inserted and the policy header updated in one call.
  		save(reendorDto,fcoRepolicyDto,dbManager);
  		/*保存批单的已生成标志*/
  		for(Iterator itendor = fpoEndorDtoList.iterator();itendor.hasNext();){
  			// Each endorsement is updated with the flag set in the first loop.
  			blFpoEndorAction.update(dbManager,(FpoEndorDto)itendor.next());
  		}
  		/*如果变化保额，保费都为0，将默认为已经复核*/
  		if((reendorDto.getFpoReendorDto().getAmountChg()==0)&&(reendorDto.getFpoReendorDto().getPremiumChg()==0)){
  	  	// With both changes exactly zero, the endorsement is treated as already approved: it is
  	  	// merged into the policy with the creator code as approver and both aggregates are
  	  	// updated.
  	  	repolicyNo = reendorDto.getFpoReendorDto().getRepolicyNo();
  	  	repolicyDto = blRepolicyAction.findByPrimaryKey(repolicyNo,dbManager);
			reendorToRepolicy(reendorDto,repolicyDto,createrCode);
			dbReendor.update(reendorDto,dbManager);
			// The policy update writes the changes made by the merge.
			dbRepolicy.update(repolicyDto,dbManager);
  		}
			/*将生成的号码标志改为0*/
			blBillAction.deleteNo(dbManager, tableName, reendorNo);
	  	// deleteNo has already marked the number as used before it is returned.
	  	return reendorNo;
		}catch(Exception e){
    	// The number is returned through putNo and cleared before the exception is rethrown.
    	blBillAction.putNo(dbManager, tableName, reendorNo);
  		reendorNo = "";
  		throw e;
  	} 
  }

/*****************************************************
 * 由批单生成分保批单信息:分保单各币种汇总加上批单变化,
 * 分保单没有的币种按兑换率折算新增
 ****************************************************/
	private ReendorDto genEndorReendorInfo(Collection fpoEndorDtoList,FcoRepolicyDto fcoRepolicyDto,HashMap exchRates,String createrCode,DBManager dbManager)throws Exception{
		// Builds the endorsement aggregate for genSingleCombineReendor. Retot rows start as copies
		// of the policy's per-currency totals. Each endorsement's tot rows add their amount and
		// premium changes to the retot with the same notice number and currency, or create a new
		// retot at an exchange rate. Recoins rows and the header are then built. Fac, abstract and
		// share rows are copied from the policy as starting points for the later arrangement.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		RepolicyDto repolicyDto = new BLRepolicyAction().findByPrimaryKey(fcoRepolicyDto.getRepolicyNo(),dbManager);
		Collection fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
		Collection fpoRetotDtoList = new ArrayList();
		FcoRetotDto fcoRetotDto = null;
		FpoRetotDto fpoRetotDto = null;
		FpoEndorDto fpoEndorDto = null;
		FpoTotDto fpoTotDto = null;
		// The endorsement number for the copied totals comes from the first endorsement in the
		// list; an empty list throws here.
		String endorNo = ((FpoEndorDto)fpoEndorDtoList.iterator().next()).getEndorNo();
		/*分保单原有各币种汇总,变化为0*/
		Iterator itretot = fcoRetotDtoList.iterator();
		// Copied totals carry the policy figures with no change fields set, so an untouched
		// currency keeps its old values.
		while(itretot.hasNext()){
			fcoRetotDto = (FcoRetotDto)itretot.next();
			fpoRetotDto = new FpoRetotDto();
			fpoRetotDto.setRepolicyNo(fcoRetotDto.getRepolicyNo());
			fpoRetotDto.setEndorNo(endorNo);
			fpoRetotDto.setNoticeNo(fcoRetotDto.getNoticeNo());
			fpoRetotDto.setPolicyNo(fcoRetotDto.getPolicyNo());
			fpoRetotDto.setRiskCode(fcoRetotDto.getRiskCode());
			fpoRetotDto.setSCurrency(fcoRetotDto.getSCurrency());
			fpoRetotDto.setAmount(fcoRetotDto.getAmount());
			fpoRetotDto.setPremium(fcoRetotDto.getPremium());
			fpoRetotDto.setExchRate(fcoRetotDto.getExchRate());
			fpoRetotDto.setTCurrency(fcoRetotDto.getTCurrency());
			fpoRetotDto.setAmountEx(fcoRetotDto.getAmountEx());
			fpoRetotDto.setPremiumEx(fcoRetotDto.getPremiumEx());
			fpoRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremium());
			fpoRetotDto.setNoTaxPremiumEx(fcoRetotDto.getNoTaxPremiumEx());
			fpoRetotDtoList.add(fpoRetotDto);
		}
		/*各批单的币种变化计入同一通知同一币种的汇总,没有的按兑换率新增*/
		Iterator itendor = fpoEndorDtoList.iterator();
		// Every tot row of every endorsement is merged into the running retot list, so several
		// endorsements can add to the same currency.
		while(itendor.hasNext()){
			fpoEndorDto = (FpoEndorDto)itendor.next();
			// The endorsement number is escaped for the quoted literal.
			Iterator ittot = new BLFpoTotAction().findByConditions(dbManager," endorNo = '"+escapeSql(fpoEndorDto.getEndorNo())+"'").iterator();
			while(ittot.hasNext()){
				fpoTotDto = (FpoTotDto)ittot.next();
				fpoRetotDto = null;
				itretot = fpoRetotDtoList.iterator();
				// The search stops at the first retot with the same notice number and source
				// currency; a match is flagged "U".
				while(itretot.hasNext()&&fpoRetotDto==null){
					FpoRetotDto retotDto = (FpoRetotDto)itretot.next();
					if(retotDto.getNoticeNo().equals(fpoTotDto.getNoticeNo())&&retotDto.getSCurrency().equals(fpoTotDto.getSCurrency())){
						fpoRetotDto = retotDto;
						fpoRetotDto.setFlag("U");
					}
				}
				// With no match a new retot row is made in the policy currency, flagged "I",
				// starting from zero figures.
				if(fpoRetotDto==null){
					fpoRetotDto = new FpoRetotDto();
					fpoRetotDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
					fpoRetotDto.setNoticeNo(fpoTotDto.getNoticeNo());
					fpoRetotDto.setPolicyNo(fpoTotDto.getPolicyNo());
					fpoRetotDto.setRiskCode(fpoTotDto.getRiskCode());
					fpoRetotDto.setSCurrency(fpoTotDto.getSCurrency());
					fpoRetotDto.setTCurrency(fcoRepolicyDto.getCurrency());
					// A rate supplied in the map wins and must be a numeric String; otherwise the
					// rate is looked up for the endorsement's start date.
					if(exchRates.get(fpoTotDto.getSCurrency())!=null){
						fpoRetotDto.setExchRate(Double.parseDouble((String)exchRates.get(fpoTotDto.getSCurrency())));
					}else{
						fpoRetotDto.setExchRate(BLPubRateAction.getExchangeRate(dbManager,fpoTotDto.getSCurrency(),fcoRepolicyDto.getCurrency(),fpoEndorDto.getStartDate()));
					}
					fpoRetotDto.setFlag("I");
					fpoRetotDtoList.add(fpoRetotDto);
				}
				// The retot row takes the number of the endorsement that last touched it.
				fpoRetotDto.setEndorNo(fpoEndorDto.getEndorNo());
				// Changes accumulate across endorsements: an amount of 1,000,000 plus a change of
				// 50,000 gives 1,050,000, and the change field grows by 50,000.
				fpoRetotDto.setAmount(fpoRetotDto.getAmount()+fpoTotDto.getAmountChg());
				fpoRetotDto.setPremium(fpoRetotDto.getPremium()+fpoTotDto.getPremiumChg());
				fpoRetotDto.setAmountChg(fpoRetotDto.getAmountChg()+fpoTotDto.getAmountChg());
				fpoRetotDto.setPremiumChg(fpoRetotDto.getPremiumChg()+fpoTotDto.getPremiumChg());
				// Converted values are the new totals times the exchange rate, rounded to cents:
				// 1,050,000 × 0.5 = 525,000.00.
				fpoRetotDto.setAmountEx(Double.parseDouble(decimalFormat.format(fpoRetotDto.getAmount()*fpoRetotDto.getExchRate())));
				fpoRetotDto.setPremiumEx(Double.parseDouble(decimalFormat.format(fpoRetotDto.getPremium()*fpoRetotDto.getExchRate())));
				// 批单不分税额,不含税保费即为保费
				fpoRetotDto.setNoTaxPremium(fpoRetotDto.getPremium());
				fpoRetotDto.setNoTaxPremiumEx(fpoRetotDto.getPremiumEx());
				fpoRetotDto.setNoTaxPremiumChg(fpoRetotDto.getPremiumChg());
			}
		}
		// Recoins rows are built from the policy's co-insurance flag, the old and new totals and
		// the policy's recoins rows.
		Collection fpoRecoinsDtoList = new BLFpoRecoinsAction().createRecoins(fcoRepolicyDto.getCoinsFlag(),fcoRepolicyDto,fcoRetotDtoList,fpoRetotDtoList,repolicyDto.getFcoRecoinsDtoList(),dbManager);
		// The header is built from the endorsements, policy, new totals and recoins rows, and
		// starts as not underwritten.
		FpoReendorDto fpoReendorDto = new BLFpoReendorAction().createReendor(fpoEndorDtoList,fcoRepolicyDto,fpoRetotDtoList,fpoRecoinsDtoList,null,createrCode);
		fpoReendorDto.setUnderWriteFlag("0");
		ReendorDto reendorDto = new ReendorDto();
		reendorDto.setFpoReendorDto(fpoReendorDto);
		reendorDto.setFpoRetotDtoList(fpoRetotDtoList);
		reendorDto.setFpoRecoinsDtoList(fpoRecoinsDtoList);
		/*分保单的临分、摘要、分出明细照抄为分保批单的起始信息(变化为0),由分保安排重算*/
		reendorDto.setFpoFacDtoList(copyToReendor(repolicyDto.getFcoFacDtoList(),FpoFacDto.class));
		// copyToReendor makes endorsement rows of each target class from the policy rows by
		// matching property names.
		reendorDto.setFpoAbstractDtoList(copyToReendor(repolicyDto.getFcoAbstractDtoList(),FpoAbstractDto.class));
		// Share rows copied here are what the arrange methods later recalculate.
		reendorDto.setFpoShareDtoList(copyToReendor(repolicyDto.getFcoShareDtoList(),FpoShareDto.class));
		return reendorDto;
	}

	private Collection copyToReendor(Collection fcoDtoList,Class fpoDtoClass)throws Exception{
		// Creates one object of the given class per source row and copies properties by name into
		// it.
		Collection fpoDtoList = new ArrayList();
		for(Iterator it = fcoDtoList.iterator();it.hasNext();){
			// The target class needs a public no-argument constructor; otherwise newInstance
			// throws.
			Object fpoDto = fpoDtoClass.newInstance();
			// BeanUtils.copyProperties takes the destination first; properties without a readable
			// source and writable target of the same name keep their defaults.
			BeanUtils.copyProperties(fpoDto,it.next());
			fpoDtoList.add(fpoDto);
		}
		return fpoDtoList;
	}

/*****************************************************
 * 处理分摊合约自留计算
 *
 ****************************************************/
	public ReendorHandleInfoDto arrangeTreaty(FpoReendorDto fpoReendorDto,
	                                          double unReAmount,
	                                          double unRePremium,
	                                          double retAmount,
	                                          double retentionRate,
	                                          Collection fcoShareDtoList,
	                                          Collection fpoShareDtoList,
	                                          Collection fcoAbstractDtoList,
	                                          Collection fpoAbstractDtoList,
	                                          Collection fhTreatyDtoList,
	                                          DBManager dbManager)throws Exception
  {
    // Picks the treaty and retention calculation that fits the endorsement. It splits both share
    // lists into treaty ("2") and retention ("1") rows. A zero header amount selects calTreatyTB,
    // an unchanged amount selects calTreatyPremChg, and otherwise a set end date with periodFlag
    // not "1" selects the full arrangeTreaty. The first two run only when treaty rows exist; any
    // other case returns an empty holder.
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
    BLFpoShareAction blFpoShareAction = new BLFpoShareAction();
    BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
  	Collection fpoTreatyShareList = new ArrayList();
    Collection fcoTreatyShareList = new ArrayList();
    Collection fpoRetShareList = new ArrayList();
    Collection fcoRetShareList = new ArrayList();

    double shortRate = 0;
    int insuranceDays = 0;
    int dutyDays = 0;
    double oldBasePremium = 0;
    double basePremiumChg = 0;

    /*************************************************
    *全部份保合同分出＋份保合同自留
    *************************************************/
      /*分保合同分出*/
    fpoTreatyShareList = blFpoShareAction.getShareByReinsMode(fpoShareDtoList,"2");
    /*自留部分*/
    fpoRetShareList = blFpoShareAction.getShareByReinsMode(fpoShareDtoList,"1");

    // The policy side is split the same way, so each calculation compares like with like.
    fcoTreatyShareList = blFcoShareAction.getShareByReinsMode(fcoShareDtoList,"2");
    fcoRetShareList = blFcoShareAction.getShareByReinsMode(fcoShareDtoList,"1");

    try{
			// A zero header amount means the endorsement removes all cover, so calTreatyTB
			// reprices every treaty and retention row from the base premium.
			if(fpoReendorDto.getAmount() == 0){
				if(fpoTreatyShareList.size()>0){
					reendorHandleInfoDto = calTreatyTB(fpoReendorDto.getBasePremium(),fpoReendorDto.getBaseAmount(),fcoTreatyShareList,fpoTreatyShareList,fcoRetShareList,fpoRetShareList);
				}
			}else if( (fpoReendorDto.getAmountChg()==0)){
				// Without treaty rows, nothing is calculated in this branch and the empty holder
				// is returned.
				if(fpoTreatyShareList.size()>0){
				// The base premium change is the premium change times the base rate as a percent:
				// 10,000 × 40/100 = 4,000.
				basePremiumChg = fpoReendorDto.getPremiumChg()*fpoReendorDto.getBaseRate()/100;
				reendorHandleInfoDto = calTreatyPremChg(basePremiumChg,fcoTreatyShareList,fpoTreatyShareList,fcoRetShareList,fpoRetShareList);
				}
			}else if((fpoReendorDto.getEndDate().toString().length()!=0)&&(!fpoReendorDto.getPeriodFlag().equals("1"))){
				// Insurance days run from start date to end date, and duty days from start date to
				// endorsement date.
				insuranceDays = DateTime.intervalDay(fpoReendorDto.getEndDate(),0,fpoReendorDto.getStartDate(),0);
				dutyDays = DateTime.intervalDay(fpoReendorDto.getEndorDate(),0,fpoReendorDto.getStartDate(),0);

				shortRate = dutyDays/(insuranceDays+1);
				basePremiumChg = fpoReendorDto.getPremiumChg()*fpoReendorDto.getBaseRate()/100;

				// The old base premium is the current base premium minus the base change: 80,000 −
				// 4,000 = 76,000.
				oldBasePremium = fpoReendorDto.getBasePremium() - basePremiumChg;
				// The full retention calculation also gets the caller's unreinsured, retained and
				// retention figures and the treaty list.
				reendorHandleInfoDto = arrangeTreaty(fpoReendorDto,fhTreatyDtoList,fcoTreatyShareList,fpoTreatyShareList,fcoRetShareList,fpoRetShareList,shortRate,unReAmount,unRePremium,retAmount,retentionRate,oldBasePremium,dbManager);
			}else{
				// In the remaining case no calculation runs and the empty holder is returned.
				shortRate = 1;
			}
		}catch(Exception e){
    	// Exceptions from the calculations are rethrown unchanged.
    	throw e;
    }
    // For the calTreatyPremChg branch the holder carries no lists, since that method leaves its
    // results in the share rows passed in.
    return reendorHandleInfoDto;
  }
}
