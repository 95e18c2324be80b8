package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {

	private static String quoteLiteral(String value) {
		// Null stays null, and string concatenation then writes the word null into the condition.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	*功能描述：添加结算方案明细
	*参数描述:
	*/
	public void iAddPlanDetailInfo(int reinsNo,FzItemDto fzItemDto,FzPlanDetailDto fzPlanDetailDto,double itemValue) throws Exception{
		//回写fzPlanDetailDto
		fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());//分保帐单号
		// Serial number and currency sequence are always 1. The other fields come from fzItemDto,
		// and the given DTO is changed in place.
		fzPlanDetailDto.setSerialNo(1);//结算期间
		fzPlanDetailDto.setReinsNo(reinsNo);//起始结算编号
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());//账单项目编号
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());//分保科目编码
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());//分保科目名称
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());//币别
		fzPlanDetailDto.setItemValue(itemValue);//项目金额
		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());//结算方向
		fzPlanDetailDto.setCurrNo(1);//币别序号
	}

	/**
	*功能描述：生成账单
	*参数描述:
	*/
  	public AccDto createOTtyDAcc(String treatyNo,String sectionNo,String serialNo,String businessFlag,String createrCode,String makeComCode,String startDate,String endDate,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,DBManager dbManager)throws SQLException,Exception{
  	    //对象声明
  	    AccDto accDto = new AccDto();
  	    Collection accPremiumDtoList = new ArrayList();//溢缴保费
  	    Collection exsitAccList = new ArrayList();//已存在的账单
  	    Collection comInfoList = new ArrayList();//算计结果
  	    Collection sumPremiumList = new ArrayList();//总溢交保费
  	    Collection accItemList = new ArrayList();//账户项目
  	    Collection fzAccList = new ArrayList();//分保单帐
  	    Collection fzItemList = new ArrayList();//分保帐项目数据
  	    Collection fzPlanList = new ArrayList();//分保帐结算方案

  	    Collection fzDetailList = new ArrayList();//fzPlanDetailDtoList集合

  	    //变量定义
  	    String uwYear = "";//年度

  	    //判断参数
  	    if(fhTreatyDto == null ||fhSectionDto==null ){
            // Thrown before any database access when either DTO is null.
            throw new UserException(-98,-12001,this.getClass().getName() + ".createOTtyBAcc("+treatyNo+","+sectionNo+")");
        }
      //取合约年度作为生成账单的年度
        uwYear = fhTreatyDto.getUwYear();

  	    //从《结算管理系统》取出[接口表]结算保费
  	    accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumD(treatyNo,sectionNo,startDate,endDate,businessFlag,dbManager);
  	    // With no premium rows, nothing is read or created and an empty AccDto is returned.
  	    if(accPremiumDtoList.size()!=0){
	        //取出已有账单
	          exsitAccList = new DBAcc().GetOTreatyB(treatyNo,sectionNo,serialNo,"","","D","",dbManager);
	        //按分公司以及保费类型分别计算保费
	          iCrtOTtyDCalComInfo(comInfoList,accPremiumDtoList,sumPremiumList,dbManager);
	        //帐单按项目分别计算
	          iCrtOTtyDCalAccItem(accItemList,fhTreatyDto,fhSectionDto,sumPremiumList,dbManager);
	        //按分公司生成帐单
	          iCrtOTtyDCalComAcc(uwYear,makeComCode,comInfoList,accItemList,exsitAccList,fzAccList,fzItemList,businessFlag,fhSectionDto,dbManager);

	          //插入帐单
	          if(fzAccList.size()!=0){
	              accDto = iCrtOTtyBSetAccDetail(uwYear,serialNo,"7",makeComCode,createrCode,fhTreatyDto,fhSectionDto,fzAccList,fzItemList,fzPlanList,fzDetailList,"D");
	          }

  	    }

  	   return accDto;
  	}

  	/**
  	*功能描述：计分公司、保费类型、币别
  	*生成rtnValue-->保费的收入,准备帐单数据
  	*参数描述:
  	*/
  	public void iCrtOTtyDCalComInfo(Collection comInfoList,Collection accPremiumDtoList,Collection sumPremiumList,DBManager dbManager)throws Exception{
  	    //对象声明
  	    AccPremiumDto accPremiumDto = new AccPremiumDto();//溢缴保费集合
  	    AccPayValueDto sumPremiumDto = new AccPayValueDto();//保费原币总收入

  	    ComInforDto comInfoDto = new ComInforDto();//算计结果
        //iterator
        Iterator itcominfo = comInfoList.iterator();
        Iterator itsumpremium = sumPremiumList.iterator();
        //number format
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");
        //变量定义
        boolean find = false;

      //计算保费总额(原币和本币)合并分公司,分保币种,保费类型
        if(accPremiumDtoList.size()!=0){
          Iterator it = accPremiumDtoList.iterator();
          while(it.hasNext()){
          	accPremiumDto = (AccPremiumDto)it.next();

          	// Zero premiums are skipped, so they never create a company row or a total.
          	if(accPremiumDto.getPremium()!=0){
            	itcominfo = comInfoList.iterator();
	            while(itcominfo.hasNext()){
	                find = false;
	                comInfoDto = (ComInforDto)itcominfo.next();
	                // A company row is keyed by pay code, belongType, business flag and currency.
	                if(comInfoDto.getComCode().equals(accPremiumDto.getPayCode()) && comInfoDto.getBelongType().equals(accPremiumDto.getBelongType()) && comInfoDto.getBusinessFlag().equals(accPremiumDto.getBusinessFlag()) && comInfoDto.getCurrency().equals(accPremiumDto.getCurrency())){
	                    find = true;
	                    //保费累计
	                    comInfoDto.setPremium( comInfoDto.getPremium()   + Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
	                    break;
	                }
	            }
	            if(!find){
	                comInfoDto = new ComInforDto();
	                comInfoDto.setComCode(accPremiumDto.getPayCode());
	                comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,accPremiumDto.getPayCode()));
	                comInfoDto.setComType(accPremiumDto.getCoinsType());
	                comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
	                comInfoDto.setBelongType(accPremiumDto.getBelongType());
	                comInfoDto.setCurrency(accPremiumDto.getCurrency());
	                //保费累计
	                comInfoDto.setPremium( Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
	                comInfoList.add(comInfoDto);
	            }

	            //计算保费总额
	            find = false;
	            itsumpremium = sumPremiumList.iterator();
	            while(itsumpremium.hasNext()){
	                sumPremiumDto =  (AccPayValueDto)itsumpremium.next();
	                // Totals are keyed only by belongType and currency. The business flag of the
	                // first record in each group is the one kept.
	                if(sumPremiumDto.getBelongType().equals(accPremiumDto.getBelongType()) && sumPremiumDto.getCurrency().equals(accPremiumDto.getCurrency())){
	                    find = true;
	                    //保费累计
	                    sumPremiumDto.setPayValue(sumPremiumDto.getPayValue() + Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
	                    break;
	                }
	            }
	            if(!find){
	                sumPremiumDto = new AccPayValueDto();
	                sumPremiumDto.setCurrency(accPremiumDto.getCurrency());
	                sumPremiumDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
	                sumPremiumDto.setBelongType(accPremiumDto.getBelongType());
	                //保费累计
	                sumPremiumDto.setPayValue( Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
	                sumPremiumList.add(sumPremiumDto);
	            }
	          }//end of if(accPremiumDto.getPremium()!=0){
          }//end of while(it.hasNext()){
        }//end of if(accPremiumDtoList.size()!=0){


          //计算保费比例
	      itcominfo = comInfoList.iterator();
	      while(itcominfo.hasNext()){
	          comInfoDto = (ComInforDto)itcominfo.next();
	          itsumpremium = sumPremiumList.iterator();
	          while(itsumpremium.hasNext()){
	              sumPremiumDto =  (AccPayValueDto)itsumpremium.next();
	              if(comInfoDto.getBelongType().equals(sumPremiumDto.getBelongType()) && comInfoDto.getCurrency().equals(sumPremiumDto.getCurrency())){
	                  // The rate is company premium over the total for the same belongType and
	                  // currency, rounded to 10 places. For example, 300 of 1000 gives 0.3.
	                  comInfoDto.setPremiumRate(Double.parseDouble(idecimalFormatTen.format(comInfoDto.getPremium()/sumPremiumDto.getPayValue())));
	                  break;
	              }
	          }
	      }//end of while(itcominfo.hasNext()){
  	}

  	/**
  	*功能描述：帐单按项目分别计算
  	*生成rtnValue
  	*参数描述:
  	*/
  	public void iCrtOTtyDCalAccItem(Collection accItemList,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,Collection sumPremiumList,DBManager dbManager)throws Exception{
  	  //对象声明
  	  	AccItemDto accItemDto = new AccItemDto();//项目列表
	    FhReinsDto fhReinsDto = new FhReinsDto();//接受公司的分保单帐数据i
	    AccPayValueDto sumPremiumDto = new AccPayValueDto();//保费总额
	    ValueForReinsDto valueForReinsDto = new ValueForReinsDto();//可分摊给接受公司的金额
	    BLFhItemAction blFhItemAction = new BLFhItemAction();
	    FhItemDto fhItemDto = new FhItemDto();//项目汇率

	    //collection
	    Collection fhReinsList = new ArrayList();//接受公司信息列表
	    Collection valueForReinsList = new ArrayList();//帐单
	    Collection fhItemList = new ArrayList();//项目汇率

	    //iterator
	    Iterator itsumpremium = sumPremiumList.iterator();
	    //number format
	    DecimalFormat idecimalFormat = new DecimalFormat("0.00");
	    //变量定义
	    boolean find = false;
	    // Slot j-1 pairs with the j-th entry of sumPremiumList. Both passes walk that list in the
	    // same order, so the two stay aligned.
	    double[] sumpremium = new double[sumPremiumList.size() + 1];
	    double reinsrate = 0;//接受人比例
	    double itemvalue = 0;
	    int i= 0;
	    int j = 0;
	    String treatyNo = fhSectionDto.getTreatyNo();
 	    String sectionNo = fhSectionDto.getSectionNo();
 	    String conditions = "";
	    // The premium item "01" always comes first and has no belongType or currency. In
	    // iCrtOTtyDCalComAcc it is billed with each company's own premium instead of a rate share.
	    accItemDto.setItemCode("01");
	    accItemList.add(accItemDto);
  	    //取接受人层保费帐单

  	    conditions = " treatyNo = '"+quoteLiteral(treatyNo)+"'";
  	    fhReinsList = new BLFhReinsAction().findByConditions(dbManager,conditions);
  	    //iterator
  	    Iterator itreins = fhReinsList.iterator();
  	    // Every reinsurer except one gets a row here, since the loop runs size minus one times.
  	    // The row that follows carries the code and rate of the last reinsurer this loop read, or
  	    // those of the blank FhReinsDto if the list has a single entry.
  	    for(i=1;i<fhReinsList.size();i++){
  	        fhReinsDto = (FhReinsDto)itreins.next();
  	        reinsrate = fhReinsDto.getShareRate();
  	        itsumpremium = sumPremiumList.iterator();
  	        j = 0;
  	        while(itsumpremium.hasNext()){
  	            j++;
  	            sumPremiumDto =  (AccPayValueDto)itsumpremium.next();
  	            valueForReinsDto = new ValueForReinsDto();
  	            valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
  	            valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
  	            valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
  	            valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
  	          	//接受公司的保费收入 = 保费总和*接受公司比例
  	            valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue() * reinsrate/100)));
  	            //保费累计
  	            sumpremium[j-1] = sumpremium[j-1] + valueForReinsDto.getPremium();
  	            valueForReinsList.add(valueForReinsDto);
  	        }
  	    }

  	    //计算公司的净结
  	    reinsrate = fhReinsDto.getShareRate();
	      itsumpremium = sumPremiumList.iterator();
	      j = 0;
	      while(itsumpremium.hasNext()){
    	            j++;
    	            sumPremiumDto =  (AccPayValueDto)itsumpremium.next();
    	            valueForReinsDto = new ValueForReinsDto();
    	            valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
    	            valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
    	            valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
    	            valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
    	          	//公司的保费收入 = 保费总和 - 接受公司保费和
    	          	valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue() - sumpremium[j-1])));
    	            valueForReinsList.add(valueForReinsDto);
    	        }

  	    //取出所有的项目汇率（只取入账金额）
	      conditions = " treatyNo = '"+quoteLiteral(treatyNo)+"' AND sectionNo ='"+quoteLiteral(sectionNo)+"' AND subStr(flag,1,1) = '1' ";
	      fhItemList = blFhItemAction.findByConditions(dbManager,conditions);

      if(valueForReinsList.size()!=0){
          Iterator itvalueforreins = valueForReinsList.iterator();
          while(itvalueforreins.hasNext()){
            Iterator itinterest = fhItemList.iterator();

            valueForReinsDto = (ValueForReinsDto) itvalueforreins.next();
            while(itinterest.hasNext()){
            	fhItemDto =(FhItemDto)itinterest.next();
	            // Items are matched to premium rows by belongType alone. Rows for several
	            // reinsurers add into the same item.
	            if(fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType())){
	                //项目金额 = 溢交保费金额*项目比例
	                itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremium() * fhItemDto.getItemRate()/100));
	                Iterator itaccitem = accItemList.iterator();
	                find = false;
		            while(itaccitem.hasNext()){
		                accItemDto = (AccItemDto)itaccitem.next();
		                if(accItemDto.getItemCode().equals(fhItemDto.getItemNo()) && accItemDto.getBelongType().equals(fhItemDto.getBelongType()) && accItemDto.getCurrency().equals(valueForReinsDto.getCurrency())){
         		        	accItemDto.setItemValue(Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue() + itemvalue)));
		                    find = true;
		                    break;
		                }
		            }
		            if(!find){
		                accItemDto = new AccItemDto();
		                accItemDto.setItemCode(fhItemDto.getItemNo());
		                accItemDto.setBelongType(fhItemDto.getBelongType());
		                accItemDto.setBusinessFlag("0");
		                accItemDto.setCurrency(valueForReinsDto.getCurrency());
		                accItemDto.setItemValue(itemvalue);
		                accItemList.add(accItemDto);
		            }
	            }
  	            }
          }
      }//end of if(valueForReinsList.size()!=0){
  	  }
  	/**
  	*功能描述：帐单按公司生成
  	*生成rtnValue
  	*参数描述:
  	*/
  	public void iCrtOTtyDCalComAcc(String uwYear,String makeComCode,Collection comInfoList,Collection accItemList,Collection existAccList,Collection fzAccList,Collection fzItemList,String type,FhSectionDto fhSectionDto,DBManager dbManager)throws Exception{
  	    //对象声明
  	    BLBillAction blBillAction = new BLBillAction();
  	    PageRecord prpdAccItemList = null;
  	    //number format
  	    DecimalFormat idecimalFormat = new DecimalFormat("0.00");
  	    //变量定义
  	    boolean find = false;
  	    boolean finditem = false;
  	    // Slot count1-1 pairs with the count1-th entry of accItemList. This relies on the list
  	    // keeping one order for every company.
  	    double[] sumItemValue = new double[accItemList.size()+1];
  	 	double balance = 0;
	    double itemValue1 = 0;
	    int count = 0;
	    int count1 = 0;
	    int select = 0;
	    int itemno = 0;
	    String conditions = "1=1";
  	    String acctype = "";
  	    String accNo = "";
  	    String belongType = "";
  	    //取出所有账户项目
	    prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager,conditions,0,0);
	    //iterator
        Iterator itcominfo = comInfoList.iterator();
        while(itcominfo.hasNext()){
            count++;
            ComInforDto comInfoDto = (ComInforDto)itcominfo.next();
            // belongType "00" maps to account type "0". Every other value maps to "1".
            if(comInfoDto.getBelongType().equals("00")){
          	  acctype = "0";
            }
            else {
          	  acctype = "1";
            }
            find = false;
            if(existAccList.size()!=0){
          	  //已存在账单不做
  	          Iterator itexistacc = existAccList.iterator();
  	          while(itexistacc.hasNext()){
  	              ExistAccDto existAccDto = (ExistAccDto)itexistacc.next();
  	              if(type.equals("0")){
  	                  // acctype is compared with the fourth character of the existing flag, so
  	                  // every existing flag must be at least four characters long. For type "0"
  	                  // the business flag must match too, while other types ignore it.
  	                  if(comInfoDto.getComCode().equals(existAccDto.getComCode()) && acctype.equals(existAccDto.getFlag().substring(3,4)) &&   comInfoDto.getBusinessFlag().equals(existAccDto.getBusinessFlag())){
  	                      find = true;
  	                  }
  	              }else{
  	                  if(comInfoDto.getComCode().equals(existAccDto.getComCode()) && acctype.equals(existAccDto.getFlag().substring(3,4))  ){
  	                      find = true;
  	                  }
  	              }

          	  }
            }
            // A company that already has a matching account is skipped, but it still advanced
            // count.
            if(find){
          	  //原来已经处理过就不做了
  	          continue;
            }
            //生成分保账单号
            accNo = blBillAction.getNo(dbManager,"O",makeComCode,Integer.parseInt(uwYear),"T","B","00","");
            FzAccDto fzAccDto = new FzAccDto();
            fzAccDto.setAccNo(accNo);
            belongType = comInfoDto.getBelongType();//归属层
            //账单项目
	        Iterator itaccitem = accItemList.iterator();
	        count1 = 0;
	        balance = 0;
	        itemno = 0;
	        while(itaccitem.hasNext()){
            	count1++;
            	AccItemDto accItemDto =  (AccItemDto)itaccitem.next();
            	finditem = false;
            	//判断项目和公司类型
            	select = 0;

            	if(accItemDto.getItemCode().equals("01")){
			    	select = 2;
			    }

			    switch(select){
			    //保费
			    	case 2:
			    	  itemValue1 = Double.parseDouble(idecimalFormat.format(comInfoDto.getPremium()));
			    	  finditem = true;
			    	  // itemno grows only for items that produce a row, so item numbers within one
			    	  // account run 1, 2, 3 with no gaps.
			    	  itemno ++;
	               break;
	              //其它项目
	           default:
	                // Items other than "01" go only to companies with the same belongType and
	                // currency.
	                if(comInfoDto.getBelongType().equals(accItemDto.getBelongType()) && comInfoDto.getCurrency().equals(accItemDto.getCurrency())){
	                    //项目金额 = 总项目金额 * 公司比例
	                    itemno ++;
	                    // count is the position in comInfoList and also counts companies skipped
	                    // as already billed. The company at the last position takes the item total
	                    // minus what earlier companies got, so the shares add up exactly. With 100
	                    // split at 0.3333333333 three ways, that gives 33.33, 33.33 and 33.34.
	                    if(count == comInfoList.size()){
	                      //最后一计公司项目 = 总项目 - 其余公司分摊项目和
	                      itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue() - sumItemValue[count1-1]));
	                    }else{
	                      itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue() * comInfoDto.getPremiumRate()));
	                    }
	                    finditem = true;
	                }
	                break;
              }
              if(!finditem){
          	    continue;
              }
              //计算累计项目金额
              sumItemValue[count1-1]= Double.parseDouble(idecimalFormat.format(sumItemValue[count1-1] + itemValue1 ));

              //生成FzItemDto记录
              FzItemDto fzItemDto = new FzItemDto();
              fzItemDto.setAccNo(fzAccDto.getAccNo());
              fzItemDto.setItemNo(itemno);
              fzItemDto.setItemCode(accItemDto.getItemCode());
              fzItemDto.setCurrency1(comInfoDto.getCurrency());
              fzItemDto.setItemValue1(itemValue1);
              //计算账额余额和项目比例
              balance =iCalItemValueAndPosition("B",prpdAccItemList.getResult(),fzItemDto,itemValue1,balance);
              fzItemDto.setCurrency(fzItemDto.getCurrency1());
              fzItemDto.setItemValue(fzItemDto.getItemValue1());
			  fzItemList.add(fzItemDto);

           }

	      fzAccDto.setPayCode(comInfoDto.getComCode());
	      fzAccDto.setComCode(fzAccDto.getPayCode());
	      fzAccDto.setComName(comInfoDto.getComName());
	      fzAccDto.setPayName(comInfoDto.getComName());
	      // The share rate written to the account is the company's premium rate worked out in
	      // iCrtOTtyDCalComInfo.
	      fzAccDto.setShareRate(comInfoDto.getPremiumRate());
	      fzAccDto.setCurrency1(comInfoDto.getCurrency());
	      fzAccDto.setBalance1(balance);
	      //账单标志
	      fzAccDto.setFlag("0000000000");

	      // Type "0" keeps the company's business flag. Any other type writes "9".
	      if(type.equals("0")){
	        fzAccDto.setBusinessFlag(comInfoDto.getBusinessFlag());
	      }else{
	        fzAccDto.setBusinessFlag("9");
	      }

	      // The rate is 1, so the base currency and balance just copy the original ones.
	      fzAccDto.setExchRate1(1.0);
	      //币种、余额与原币相同
	      fzAccDto.setCurrency(fzAccDto.getCurrency1());
	      fzAccDto.setBalance(fzAccDto.getBalance1());

	      //公司性质
	      if(comInfoDto.getComType().equals("1")){
	      		//中资
	            fzAccDto.setFlag("0010000000");
	      }
	      else{
	          //其他
	          fzAccDto.setFlag("0020000000");
	      }
	      //账单类型
	      if(belongType.equals("00")){
    	        // Character 7 of the flag marks the account type: "0" for belongType "00" and "1"
    	        // otherwise. For example, "0010000000" becomes "0010001000".
    	        fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"0"+fzAccDto.getFlag().substring(7));
    	        // Outstanding loss is carried only for belongType "00". Other accounts get "0".
    	        fzAccDto.setOsLossStr(idecimalFormat.format(comInfoDto.getOsLoss()));
    	        fzAccDto.setBelongType("00");
	      }else{
    	        fzAccDto.setOsLossStr("0");
    	        fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"1"+fzAccDto.getFlag().substring(7));
    	        fzAccDto.setBelongType(belongType);
 	      }
	      fzAccList.add(fzAccDto);
        }//end of while(itcominfo .hasNext()){
  	}

}
