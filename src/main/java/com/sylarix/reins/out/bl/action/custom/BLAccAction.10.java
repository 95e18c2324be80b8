package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerPlanAction;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.PlanDetailDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds the settlement accounts, their per-period plan rows and their plan details for outward
 * facultative business, and splits plans across the receivers of one reinsurer.
 */
public class BLAccAction {

  /** 
   * 创建分保账单 
   * @param fzAccDtoList  分保账单信息列表
   * @param fzItemDtoList  账单明细保费
   * @param fzPlanMainDtoList  分保计划
   * @param fzPlanDetailDtoList  分保计划明细 
   * @param payType  支付类型：P按缴费计划分期，E保费，C赔款
   * @param settleType  账单结算类型
   * @throws SQLException
   * @throws Exception
   */
  public void crtOFacRSetAccDetail(Collection fzAccDtoList, Collection fzItemDtoList, Collection fzPlanMainDtoList,
  		Collection fzPlanDetailDtoList, RecertifyDto recertifyDto,String recertifyNo,
  		String payType,String settleType,String comCode,String createrCode,DBManager dbManager)
      throws SQLException,Exception{
  	
  		BLPrpCdangerPlanAction blPrpCdangerPlanAction = new BLPrpCdangerPlanAction();
			FzAccDto fzAccDto = null;
			FzItemDto fzItemDto = null;
			FzPlanDetailDto fzPlanDetailDto = null;
			FzPlanMainDto fzPlanMainDto = null;
			PlanDetailDto planDetailDto = null;
			FhTreatyDto fhTreatyDto = null;
			// Starts empty and is reloaded only when payType is "P". For every other pay type each
			// account falls back to a single period.
			Collection planDetailList = new ArrayList();
      Iterator itfzacc = fzAccDtoList.iterator();
      Iterator itplandetail = null;
      Iterator itfzitem = null;
    	// Rounds each period amount to two decimals. Both currency branches below use this same
    	// format, JPY included.
    	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    	String repolicyNo="";
    	double[] arrBalance = null;
    	double itemValue=0;
    	int count = 0;
  	//得到再保险单号
  	repolicyNo = recertifyDto.getRepolicyNo();
    
    // Each account in fzAccDtoList is completed in place. Its detail rows and plan rows are
    // appended to the caller's collections.
    while (itfzacc.hasNext()){
      fzAccDto = (FzAccDto) itfzacc.next();
      
      //得到此再保单下的分期列表
      if (payType.equals("P")){
      	planDetailList = blPrpCdangerPlanAction.createPlanDetailForFacAcc(
      			repolicyNo,recertifyDto.getDangerNo(), dbManager);
      	
      	
      }//支付分期结束
      // Index 0 is never used. Periods are counted from 1, so n periods need n+1 slots, and the
      // single-period case uses only slot 1.
      if (planDetailList.size() > 0){
	      //设定一个维度，数量是分期数+1
	      arrBalance = new double[planDetailList.size()+1];
     }else {
     	arrBalance = new double[2];
     }
          
      fzAccDto.setOptType("0");
      fzAccDto.setAccType("10");
      fzAccDto.setAccKind(payType);
      fzAccDto.setInsuredName(recertifyDto.getInsuredName());
      if (payType.equals("C")){
      	fzAccDto.setDamageDate(recertifyDto.getDamageDate());
      	fzAccDto.setRemarks(recertifyDto.getDamageReason());
      }
      fzAccDto.setRepolicyNo(repolicyNo);
      fzAccDto.setRecertifyNo(recertifyNo);
			fzAccDto.setDrcertifyNo(recertifyDto.getDrCertifyNo());
			fzAccDto.setDangerNo(recertifyDto.getDangerNo());
			fzAccDto.setComCode(recertifyDto.getComCode());
			fzAccDto.setComName(recertifyDto.getComName());
			fzAccDto.setUwYear(recertifyDto.getUwYear());
			fzAccDto.setClassCode(recertifyDto.getClassCode());
			fzAccDto.setRiskCode(recertifyDto.getRiskCode());
			
			fzAccDto.setExchRate1(1D);
			
			// The working currency and balance are copied from the "1" fields, with exchRate1 set
			// to 1.
			fzAccDto.setCurrency(fzAccDto.getCurrency1());
			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);
			fzAccDto.setMakeComCode(comCode);
			//账单时间取当前时间
			fzAccDto.setAccDate(new DateTime().current());
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setCreateDate(fzAccDto.getAccDate()); 
			fzAccDto.setFlag("0000000000");
			
			// Looked up once per account. Its accDate is the number of days added to every settle
			// date below.
			fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager,fzAccDto.getTreatyNo());
	    
	    itfzitem = fzItemDtoList.iterator();

	    while (itfzitem.hasNext()) {	 
	      fzItemDto = (FzItemDto) itfzitem.next();
	      
      	// The whole item list is scanned for each account. Only items whose accNo matches this
      	// account contribute.
      	if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())){
      		fzItemDto.setCurrency(fzItemDto.getCurrency1());
      		fzItemDto.setItemValue(fzItemDto.getItemValue1());
      		itemValue = fzItemDto.getItemValue();
      		
      		//如果是支付再保费，需要根据此接受分保人的缴费方式生成再保费明细
	      	if (planDetailList.size() > 0){
	        	// Resets for each item, so every item's periods are numbered from 1. arrBalance
	        	// then sums all items of the same period into one slot.
	        	count = 0;
	        	itplandetail = planDetailList.iterator();
	      		
	        	while (itplandetail.hasNext()){
	        		//处理PLANDETAIL
        			count ++;
        			planDetailDto = (PlanDetailDto) itplandetail.next();
      				fzPlanDetailDto = new FzPlanDetailDto();
	      				
	      			//生成一个FF_PLANDETAIL
      				fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
      				fzPlanDetailDto.setSerialNo(count);
      				fzPlanDetailDto.setReinsNo(1);
      				fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
      				fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());     //账单条目类型
      				fzPlanDetailDto.setItemName(fzItemDto.getItemName());
      				fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
      				fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
      				//明细四舍五入的差额由最后一期承担
      				if (fzPlanDetailDto.getCurrency().equals("JPY")){
	      				//计算每期应付保费
	      				fzPlanDetailDto.setItemValue(Double.parseDouble(
	      						idecimalFormat.format(fzItemDto.getItemValue()*planDetailDto.getRate())));
      				}else{
      					fzPlanDetailDto.setItemValue(Double.parseDouble(
	      						idecimalFormat.format(fzItemDto.getItemValue()*planDetailDto.getRate())));
      				}
      				fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag()); 
      				fzPlanDetailDto.setCurrNo(1);
      				fzPlanDetailDto.setFlag(fzItemDto.getFlag());
      				//如果是最后一期，要计算四舍五入
      				if (count == planDetailList.size()){
      					fzPlanDetailDto.setItemValue(itemValue);
      				} else {
      					itemValue = itemValue - fzPlanDetailDto.getItemValue();
      				}
      				// Items with flag "C" raise the period balance and all other flags lower it.
      				if (fzItemDto.getItemFlag().equals("C")){
      					// 支付流程中 手工
      					if("08".equals(fzItemDto.getItemCode()) && "1".equals(fzItemDto.getFlag())){
      						arrBalance[count] = arrBalance[count] + 0;
      					}
      					else{
      						arrBalance[count] = arrBalance[count] + fzPlanDetailDto.getItemValue();
      					}
      				}else {
      					arrBalance[count] = arrBalance[count] - fzPlanDetailDto.getItemValue();
      				}
      				fzPlanDetailDtoList.add(fzPlanDetailDto);
	      		} //支付分期循环
	      		
	      	} else {
	      		//生成一个一期的明细
	      		fzPlanDetailDto = new FzPlanDetailDto();
	  	      fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
	  	      fzPlanDetailDto.setSerialNo(1);
	  	      fzPlanDetailDto.setReinsNo(1);
	  	      fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
	  	      fzPlanDetailDto.setItemCode(fzItemDto.getItemCode()); 
	  	      fzPlanDetailDto.setItemName(fzItemDto.getItemName());
	  	      fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
	  	      fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
	  	      fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag()); 
	  	      fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
	  	      fzPlanDetailDto.setCurrNo(1);
	  	      fzPlanDetailDto.setFlag(fzItemDto.getFlag());
	  	    	if (fzItemDto.getItemFlag().equals("C")){
	  	    		// 支付流程中 手工
	  					if("08".equals(fzItemDto.getItemCode()) && "1".equals(fzItemDto.getFlag())){
	  						arrBalance[1] = arrBalance[1] + 0;
	  					}
	  					else{
	  						arrBalance[1] = arrBalance[1] + fzPlanDetailDto.getItemValue();
	  					}
	  	      }else {
	  	      	arrBalance[1] = arrBalance[1] - fzPlanDetailDto.getItemValue();
	  	      }
	  	      fzPlanDetailDtoList.add(fzPlanDetailDto);
	      	}//生成一期账单明细
	
	      }// if fzacc=fzitem ok  	
	      	
	    }//while item ok  



      // Reset so that plan serial numbers run 1..n in the same order as the detail serials and the
      // arrBalance slots.
      count = 0;
      if (planDetailList.size() > 0){
      	itplandetail = planDetailList.iterator();
      	while (itplandetail.hasNext()){
       		//处理planmain
      		count ++;
      		planDetailDto = (PlanDetailDto) itplandetail.next();
      	  fzPlanMainDto = new FzPlanMainDto();
	
       		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
       		fzPlanMainDto.setPayTimes(planDetailList.size());
       		fzPlanMainDto.setSerialNo(count);
       		fzPlanMainDto.setReinsNo(1);
       		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
       		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
       		fzPlanMainDto.setFReinsCode(fzAccDto.getFReinsCode());
       		fzPlanMainDto.setFReinsName(fzAccDto.getFReinsName());
       		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
	      	fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
	      	// The balance for period n is the net sum built in slot n by the item loop.
	      	fzPlanMainDto.setBalance(arrBalance[count]);
	      	fzPlanMainDto.setPaidValue(0D);
	      	// The settle date is the planned date plus the treaty's accDate days.
	      	fzPlanMainDto.setSettleDate(planDetailDto.getPlanDate().addDay(fhTreatyDto.getAccDate()));
	      	fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
	      	fzPlanMainDto.setSettleStatus("0");
	      	fzPlanMainDto.setCurrNo(1);
	      	fzPlanMainDto.setFlag("0000000000");
	      	fzPlanMainDtoList.add(fzPlanMainDto);
      	}//支付分期循环
      	
      } else {
      	fzPlanMainDto = new FzPlanMainDto();

	    	fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
	    	fzPlanMainDto.setPayTimes(1);
	    	fzPlanMainDto.setSerialNo(1);
	    	fzPlanMainDto.setReinsNo(1);
	    	fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
	    	fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
	    	fzPlanMainDto.setFReinsCode(fzAccDto.getFReinsCode());
	    	fzPlanMainDto.setFReinsName(fzAccDto.getFReinsName());
	    	fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
	     	fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
	    	// The single-period plan takes the account balance rather than the arrBalance slot.
	    	fzPlanMainDto.setBalance(fzAccDto.getBalance());
				fzPlanMainDto.setPaidValue(0D);
				// With no payment schedule, the settle date counts from today.
				fzPlanMainDto.setSettleDate(new DateTime().current().addDay(fhTreatyDto.getAccDate()));
				fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
	      fzPlanMainDto.setSettleStatus("0");
	      fzPlanMainDto.setCurrNo(1);
	      fzPlanMainDto.setFlag("0000000000");
	      // 支付流程中 手工
	      if (payType.equals("E"))
	      	fzPlanMainDto.setRemarks("premium");  //保费支付
	      if (payType.equals("C"))
	      	fzPlanMainDto.setRemarks("paidloss");  //赔款支付
	      fzPlanMainDtoList.add(fzPlanMainDto);
      	
      }
      	
    }//while acc
  }
  
  
  /**
   *   创建临分分保计划 每一个临分分保计划对应的是一个实际的再保公司
   * @param facReinsAllList  所有临分条约的接受分保方信息列表
   * @param fzPlanMainDtoList  分保计划
   * @param fzPlanDetailDtoList  分保计划明细 
   * @throws SQLException
   * @throws Exception
   */
  public void crtOFacRSplitFReins(Collection facReinsAllList, FzAccDto fzAccDto, 
      Collection fzItemDtoList,Collection fzPlanMainDtoList,Collection fzPlanDetailDtoList,
      DBManager dbManager)
      throws SQLException,Exception{
    
    BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
    BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
    FzPlanMainDto reinsPlanDto = null;
    FzPlanMainDto fzPlanMainDto = null;
    FzPlanDetailDto reinsDetailDto = null;
    FzPlanDetailDto fzPlanDetailDto = null;
    FcoFacDto fcoFacDto = null;
    Collection reinsPlanList = new ArrayList();
    Collection reinsDetailList = new ArrayList();
    Iterator itfzplanmain = fzPlanMainDtoList.iterator();
    Iterator itfzplandetail = null;
    Iterator itfacreins = null;
    String reinsCode = "";
    double[] arrItemValue = null;
    double balance = 0;
		double balanceTmp = 0;
		double shareRate = 0D;
    double reinsNo = 0;
    int currReinsNo = 0;
    int j = 0;
    int i = 0;
    int k = 0;
    int m = 0;
    int count=0;
    int detailPosition = 0;
    int firstFacPos = 0;
    
    // 找到list中的Fzacc的位置
    while (itfzplanmain.hasNext()){
			// Gives the 1-based position of the first plan row for this account.
			j++;
			fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
			if (fzPlanMainDto.getAccNo().equals(fzAccDto.getAccNo())){
				break;
			}
		}
    
    itfzplanmain = fzPlanMainDtoList.iterator();
    while (itfzplanmain.hasNext()){
      fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
			// Skips the rows before that position. The break below then stops at the first row of
			// another account, so an account's plan rows are expected to be contiguous.
			if (++i < j){continue;}
    	if (!fzPlanMainDto.getAccNo().equals(fzAccDto.getAccNo())) {
      	break;
      }
    	//取得该PlanMain的分保保费
    	//进行拆分处理
    	reinsCode = fzPlanMainDto.getReinsCode();
    	balance = fzPlanMainDto.getBalance();
    	shareRate = fzPlanMainDto.getShareRate();
      currReinsNo = fzPlanMainDto.getReinsNo();
		  reinsNo = fzPlanMainDto.getReinsNo();
		  
		  // 判断当前分保人在打印配账条的第几个
			itfacreins = facReinsAllList.iterator();
			k = 0;
			// firstFacPos is the 1-based position of the first receiver with this reinsCode. That
			// receiver keeps the existing plan row and the other receivers get new ones.
			while (itfacreins.hasNext()){
				k ++;
				fcoFacDto = (FcoFacDto) itfacreins.next();
				if (fcoFacDto.getReinsCode().equals(reinsCode)){
					firstFacPos = k;
					break;
				}
			}
			//将第一个分保人的保费等信息回填
			fzPlanMainDto.setFReinsCode(fcoFacDto.getFReinsCode());
			fzPlanMainDto.setFReinsName(fcoFacDto.getFReinsName());
			fzPlanMainDto.setShareRate(fcoFacDto.getSignedLine());
      
      //找到与该FzPlanMain配套的FzPlanDetail
			itfzplandetail = fzPlanDetailDtoList.iterator();
			k = 0;
			// detailPosition is the 1-based position of the first detail for this account and
			// serial number.
			while (itfzplandetail.hasNext()){
				k ++;
				fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();
				if (fzPlanDetailDto.getAccNo().equals(fzPlanMainDto.getAccNo())
					&& fzPlanDetailDto.getSerialNo() == fzPlanMainDto.getSerialNo()){
					detailPosition = k;
					break;
				}
			}	
			//取出对应的所有再保费明细
      arrItemValue = new double[10];  //每期10笔再保费
          
      //获取分保费明细
      itfzplandetail = fzPlanDetailDtoList.iterator();
      k = 0;
      count = 0;
      while (itfzplandetail.hasNext()) {
        k++;
        if (k < detailPosition){
      		continue;
      	}
      	
      	fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();
      	
      	if (fzPlanDetailDto.getReinsNo() == reinsNo &&
	      		fzPlanDetailDto.getAccNo().equals(fzPlanMainDto.getAccNo())
	      		&& fzPlanDetailDto.getSerialNo() == fzPlanMainDto.getSerialNo())
	      {
	      	count ++;
	        // Keeps the amounts from before any split. Every later receiver's share is taken from
	        // these values, because the originals are reduced below.
	        arrItemValue[count] = fzPlanDetailDto.getItemValue();
	      }
      }//再保明细处理结束
      
      //找到当前分保公司下面的其余的接受分保方
			itfacreins = facReinsAllList.iterator();
			k = 0;
			while (itfacreins.hasNext()){
				// Passes over the receivers up to and including the first one. The break then
				// stops at the first receiver of another reinsurer, so one reinsurer's receivers
				// must sit together in facReinsAllList.
				if (++k <= firstFacPos){itfacreins.next(); continue;}
				fcoFacDto = (FcoFacDto) itfacreins.next();
				if (!fcoFacDto.getReinsCode().equals(reinsCode)){
					break;
				}
				
			  //生成新的再保费单和再保费费明		
	      reinsPlanDto = new FzPlanMainDto();
	      reinsPlanDto = blFzPlanMainAction.copyDto(fzPlanMainDto);
	      // Each extra receiver takes the next reinsNo after the last one issued.
	      reinsPlanDto.setReinsNo(currReinsNo + 1);
	      reinsPlanDto.setFReinsCode(fcoFacDto.getFReinsCode());
        reinsPlanDto.setFReinsName(fcoFacDto.getFReinsName());
        reinsPlanDto.setShareRate(fcoFacDto.getSignedLine());
        currReinsNo = reinsPlanDto.getReinsNo();
	      balanceTmp = 0D;
         
        //冗余分保费中的每一笔
	      m = 0;
	      // Starts at 1 to line up with the arrItemValue slots. This relies on matching details
	      // coming back in the same order as when they were captured.
	      count = 1;  //用于匹配再保金额
        itfzplandetail = fzPlanDetailDtoList.iterator();
        while (itfzplandetail.hasNext()) {
          m++;
          if (m < detailPosition){
        		continue;
        	}
        	fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();
        	// Only details still carrying the original reinsNo are split. Rows created for other
        	// receivers are left alone.
        	if (fzPlanDetailDto.getReinsNo() != reinsNo ||
              !fzPlanDetailDto.getAccNo().equals(fzAccDto.getAccNo())
              || fzPlanDetailDto.getSerialNo() != fzPlanMainDto.getSerialNo()){
          	continue;
          }
        	/* 生成新的再保明细，老明细扣除新明细的金额*/
        	reinsDetailDto = new FzPlanDetailDto();
        	/* 复制老再保明细*/
          reinsDetailDto = blFzPlanDetailAction.copyDto(fzPlanDetailDto);
          reinsDetailDto.setReinsNo(reinsPlanDto.getReinsNo());
          
          // Share = original amount × receiver's signed line / plan share rate. Example: 1000 at
          // share 20 with a signed line of 5 gives 250. A share rate of 0 gives infinity or NaN,
          // not an exception.
          reinsDetailDto.setItemValue(
          		arrItemValue[count] * fcoFacDto.getSignedLine()/shareRate);
          if (reinsDetailDto.getItemFlag().equals("C")){
            balanceTmp = balanceTmp + reinsDetailDto.getItemValue();
          } else {
            balanceTmp = balanceTmp - reinsDetailDto.getItemValue();
          }
          
          //调整老明细
          fzPlanDetailDto.setItemValue(
          		fzPlanDetailDto.getItemValue() - reinsDetailDto.getItemValue());
          reinsDetailList.add(reinsDetailDto);
          count ++;
          
        }//老再保明细处理
        //生成的reinsPlandto
        reinsPlanDto.setBalance(balanceTmp);
        reinsPlanList.add(reinsPlanDto);
        // The original plan keeps whatever balance the new receiver plans did not take. It is
        // written back after the last receiver.
        balance = balance - reinsPlanDto.getBalance();
			}//处理其余的一个分保人下的一期
			//处理完毕回填原来的值
			fzPlanMainDto.setBalance(balance);
    }//一次账单处理
    
   }
  
  /**
   * 删除数据方法
   * @param accNo       账单号
   * @param deleteDetail      账单类型-是否删除账单明细、分期付款信息、核销信息
   */
  public void delete(String accNo,String deleteDetail,DBManager dbManager) throws UserException, SQLException,Exception{
    new DBAcc().delete(accNo,deleteDetail,dbManager);
  }

  /**
   * 根据账单号获得账单信息
   * @param accNo       账单号
   */
  public AccAddiDto findByPrimaryKey(String accNo,DBManager dbManager)throws SQLException,Exception{
    return new DBAcc().findByPrimaryKey(accNo,dbManager);
  }
  
  /**
   * Returns an empty string when no company has this code.
   */
  public String getComName(DBManager dbManager,String comCode)
		throws Exception {

		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dbManager);
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		String comName = "";
		
		prpDcompanyDto = dbPrpDcompany.findByPrimaryKey(comCode);
		if(prpDcompanyDto != null){
			comName = prpDcompanyDto.getComCName();
		}
		return comName;
	}
  

  public Collection getCompanyInfo(DBManager dbManager)
		throws SQLException, Exception {

			return new DBAcc().getCompanyInfo(dbManager);
	}

  
  /**
   * 根据账单条目编码（分保费、赔款等）取得对应的名称及所属方向
   * @param fzItemDto         账单条目信息
   * @param accItemList        账单条目明细列表保存账单目编码对应的相关信息
   * @return 按收支方向累计后的余额
   */
  public double iCalItemValueAndPosition(String accType,Collection accItemList,
  		FzItemDto fzItemDto, double premium, double currentBalance) 
			throws Exception {
		//用已取出的条目编码与accItemList中的条目编码进行匹配，取出accItemDto
		PrpDAccItemDto  accItemDto = new PrpDAccItemDto();
		Iterator ititem = accItemList.iterator();
		double balance = 0;
    // If no code matches, the last entry in the list is used. An empty list leaves the freshly
    // built dto.
    while (ititem.hasNext()){
			accItemDto = (PrpDAccItemDto) ititem.next();
			if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())){
		  	break;
		  }
		}
		//判断保费属于正负费用，赔付属于正负赔款
		if (premium >= 0) {
			if (accType.equals("R")){
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			} else {
  			fzItemDto.setItemName(accItemDto.getPositiveCName());
	  	}
	  	
		} else {
	  	if (accType.equals("R")){
	  		fzItemDto.setItemName(accItemDto.getNegativeEName());
	  	} else {
  			fzItemDto.setItemName(accItemDto.getNegativeCName());
  		}
	  }
	  //判断方向，--添加项目收支方向
	  fzItemDto.setItemFlag(accItemDto.getItemPlace());
	  // The balance always moves by itemValue1, whatever the premium's sign: up for "C" and down
	  // for any other flag.
	  if (fzItemDto.getItemFlag().equals("C")){
    	balance = currentBalance + fzItemDto.getItemValue1();
	  } else {
	  	balance = currentBalance - fzItemDto.getItemValue1();
	  }

	  return balance;
  }
  
  
  /**
   * 根据账单条目编码（分保费、赔款等）取得对应的名称
   * @param fzItemDto        账单条目信息
   * @param accItemList        账单条目明细列表保存账单目编码对应的相关信息
   */
  public void iCalItemName(String accType,Collection accItemList,
  		FzItemDto fzItemDto, double premium) 
			throws Exception {
	  	
		//用已取出的条目编码与accItemList中的条目编码进行匹配，取出accItemDto
		PrpDAccItemDto  accItemDto = new PrpDAccItemDto();
		Iterator ititem = accItemList.iterator();
    // Same lookup as iCalItemValueAndPosition. The last entry is used when nothing matches.
    while (ititem.hasNext()){
			accItemDto = (PrpDAccItemDto) ititem.next();
			if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())){
		  	break;
		  }
		}
		//判断保费属于正负费用，赔付属于正负赔款
		if (premium >= 0) {
			if (accType.equals("R")){
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			} else {
  			fzItemDto.setItemName(accItemDto.getPositiveCName());
	  	}
	  	
		} else {
	  	if (accType.equals("R")){
	  		fzItemDto.setItemName(accItemDto.getNegativeEName());
	  	} else {
  			fzItemDto.setItemName(accItemDto.getNegativeCName());
  		}
	  }
  }
	  
}
