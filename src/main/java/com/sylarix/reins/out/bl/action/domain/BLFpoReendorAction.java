/*
 * Builds reinsurance endorsement summary records (FpoReendorDto) and keeps them in step with
 * reinsurance policy records (FcoRepolicyDto). Two createReendor overloads produce a new summary
 * with postFlag and sendFlag set to "0". One combines in-memory lists of endorsements, amount rows
 * and coinsurance rows; the other reads an endorsement's head, main, danger unit, arrangement
 * trial, coinsurance and enquiry rows through the caller's DBManager. reendorToRepolicy and
 * unReendorToRepolicy then swap field values between a repolicy and a summary, so the repolicy
 * carries the endorsed figures, the summary keeps the prior ones, and the summary is marked
 * posted. logOff voids a stored summary and its endorsements, and every query condition is built
 * as SQL text with single quotes doubled by escapeSql.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpPcoinsDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPcoins;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FeoAcceptEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Extends the base action; logOff uses the update method inherited from it to save the voided
 * summary's changed flag.
 */
public class BLFpoReendorAction extends BLFpoReendorActionBase {
	private static Logger logger = Logger.getLogger(BLFpoReendorAction.class);
	public BLFpoReendorAction() {}


	public void convertDto(DBManager dbManager,FpoReendorDto dto,String modelName)throws Exception{
		//TODO  用户根据需要实现接口
		}

	// 条件语句中的字符串值转义单引号
	private static String escapeSql(String value) {
		// Doubling each single quote keeps a value inside its quoted SQL literal, so a'b becomes
		// a''b. A null input returns null, and string concatenation then writes it into the
		// condition as the text null.
		return value == null ? null : value.replace("'", "''");
	}


	/**
	 * 功能描述:得到合约分保的保单分保汇总信息
	 * @param fpoEndorDtoList 保单批改信息集合
	 * @param fcoRepolicyDto 再保保单信息
	 * @param fpoRetotDtoList 再保险批改金额信息表集合
	 * @param fpoRecoinsDtoList 再保险批改共保信息表集合
	 * @param fcopolicyDto 再保保单临分信息
	 * @return FpoReendorDto 保单批改汇总信息
	 */	
	public FpoReendorDto createReendor(Collection fpoEndorDtoList, FcoRepolicyDto fcoRepolicyDto, Collection fpoRetotDtoList,
			Collection fpoRecoinsDtoList, FcoPolicyDto fcopolicyDto,String createrCode) throws Exception {
		// Every amount starts at zero, so each figure below is a plain sum over the given lists.
		// The result is a new summary that is not saved. Its repolicy-level fields come from
		// fcoRepolicyDto, and its endorsement fields come from one FpoEndorDto chosen below.
		String flag = "";
		boolean findFlag = false;//是否包含非首个境外分出的数据
		// i is used only in the branch without a facultative policy, to stop after the first
		// endorsement.
		int i = 0;
		double amount = 0;
		double premium = 0;
		double amountChg = 0; // 从再保批改信息中取
		double premiumChg = 0;
		double piccCoinsRate=0;//共保份额
		FpoReendorDto fpoReendorDto = new FpoReendorDto();
//      给fcoReendorDto的再保相关节点赋初值，再保单号由触发模块选定
        fpoReendorDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());//再保保单号由触发程序选定
        fpoReendorDto.setClassCode(fcoRepolicyDto.getClassCode());
        fpoReendorDto.setComCode(fcoRepolicyDto.getComCode());
        fpoReendorDto.setUwYear(fcoRepolicyDto.getUwYear());
        // The report date is the current time, formatted with toString(13) and parsed back into a
        // new DateTime.
        fpoReendorDto.setReportDate(new DateTime(DateTime.current().toString(13)));
        fpoReendorDto.setStartDate(fcoRepolicyDto.getStartDate());
        fpoReendorDto.setEndDate(fcoRepolicyDto.getEndDate());
        fpoReendorDto.setCurrency(fcoRepolicyDto.getCurrency());
        fpoReendorDto.setTaxRate(fcoRepolicyDto.getTaxRate());
        // PayTimes is fixed at 1, whatever the repolicy holds.
        fpoReendorDto.setPayTimes(1);
        fpoReendorDto.setShareRate(fcoRepolicyDto.getShareRate());
        fpoReendorDto.setReamount(fcoRepolicyDto.getReamount());
        fpoReendorDto.setRepremium(fcoRepolicyDto.getRepremium());
        fpoReendorDto.setBusinessFlag(fcoRepolicyDto.getBusinessFlag());
        fpoReendorDto.setReinsType(fcoRepolicyDto.getReinsType());
        // The creator code comes from the caller, not from the repolicy.
        fpoReendorDto.setCreaterCode(createrCode);
        fpoReendorDto.setCreateDate(DateTime.current());
        fpoReendorDto.setMakeComCode(fcoRepolicyDto.getMakeComCode());
        //设置fcoReendorDto标志位
        Iterator itendor = fpoEndorDtoList.iterator();
     //循环得到findFlag标志“是否包含非首个境外分出的数据”
        findFlag = false;
        FpoEndorDto fpoEndorDto = null;
       // The scan stops at the first endorsement whose flag has a sixth character other than "2".
       // Each flag must have at least six characters, or substring throws
       // StringIndexOutOfBoundsException. An empty list leaves findFlag false.
       while (itendor.hasNext()) {
           fpoEndorDto = (FpoEndorDto) itendor.next();
           if(!(fpoEndorDto.getFlag().substring(5, 6).equals("2")))//境内保单的标志flag的第六位不等于2
           {
           	findFlag = true;
           	break;
           }
       } 
       //若不包含非首个境外分出的数据,则flag置成"11"
       if (!findFlag) {
           // Builds a ten-character flag from the repolicy flag: characters 0-1, then "11",
           // character 4, "0", character 6 and "000". The repolicy flag must be at least seven
           // characters long. For "1234567890" this gives "1211507000".
           flag = fcoRepolicyDto.getFlag().substring(0, 2) + "11" + fcoRepolicyDto.getFlag().substring(4, 5) + "0"
           + fcoRepolicyDto.getFlag().substring(6, 7) + "000";
       }
       else
       {
           // Same layout with "10" in positions 2-3, so "1234567890" gives "1210507000" when some
           // endorsement flag has a sixth character other than "2".
           flag = fcoRepolicyDto.getFlag().substring(0, 2) + "10" + fcoRepolicyDto.getFlag().substring(4, 5) + "0"
           + fcoRepolicyDto.getFlag().substring(6, 7) + "000";
       }

        fpoReendorDto.setFlag(flag);
//      如果是初始化保单批改信息集合的第一条数据添加给临分单的批改号(或者先取一条数据给批改号),dataFlag=0
        if (fcopolicyDto == null) {
        	// 取第一个批单
            itendor = fpoEndorDtoList.iterator();
            // The loop breaks right after reading the first element, so only the first endorsement
            // in iteration order supplies the endorsement fields. This branch needs at least one
            // endorsement in the list, because fpoEndorDto is dereferenced straight after.
            while (itendor.hasNext()) {
            	i++;
               fpoEndorDto = (FpoEndorDto) itendor.next();
                if (i == 1) {
                    break;
                }
            }
            fpoReendorDto.setEndorNo(fpoEndorDto.getEndorNo());
            fpoReendorDto.setEndorDate(fpoEndorDto.getEndorDate());
            fpoReendorDto.setEndorType(fpoEndorDto.getEndorType());
            fpoReendorDto.setEndorDesc(fpoEndorDto.getEndorDesc());
            // Without a facultative policy, the policy, notice, risk, insured, period and item
            // data all come from the repolicy.
            fpoReendorDto.setPolicyNo(fcoRepolicyDto.getPolicyNo());
            fpoReendorDto.setNoticeNo(fcoRepolicyDto.getNoticeNo());
            fpoReendorDto.setRiskCode(fcoRepolicyDto.getRiskCode());
            //设置被保险人的名称
            fpoReendorDto.setInsuredName(fcoRepolicyDto.getInsuredName());
            fpoReendorDto.setPeriodFlag(fcoRepolicyDto.getPeriodFlag());
            //设置语句和保险标的
            fpoReendorDto.setItemName(fcoRepolicyDto.getItemName());
        }
//      若dataFlag=1,数据来自于临分单，则设定批改序号为临分表中的信息
        else
        {
           itendor = fpoEndorDtoList.iterator();
            // Every endorsement whose notice number equals the facultative policy's is applied in
            // turn, so with several matches the last one wins. With no match, the endorsement
            // number, date, type and description stay unset on the summary. Each endorsement's
            // notice number must be non-null.
            while (itendor.hasNext()) {
            	fpoEndorDto = (FpoEndorDto) itendor.next();
            	if(fpoEndorDto.getNoticeNo().equals(fcopolicyDto.getNoticeNo()))
            	{
            		  fpoReendorDto.setEndorNo(fpoEndorDto.getEndorNo());
            		  fpoReendorDto.setEndorDate(fpoEndorDto.getEndorDate());
            		  fpoReendorDto.setEndorType(fpoEndorDto.getEndorType());
            	      fpoReendorDto.setEndorDesc(fpoEndorDto.getEndorDesc());
                 fpoReendorDto.setPolicyNo(fcopolicyDto.getPolicyNo());
                 fpoReendorDto.setNoticeNo(fcopolicyDto.getNoticeNo());
                 fpoReendorDto.setRiskCode(fcopolicyDto.getRiskCode());
                 //设置被保险人的名称
                 fpoReendorDto.setInsuredName(fcopolicyDto.getInsuredName());
                 // In this branch the period flag takes the facultative policy's region flag.
                 fpoReendorDto.setPeriodFlag(fcopolicyDto.getRegionFlag());
//                      设置语句和保险标的
                 if(fpoReendorDto.getClassCode().equals("11"))
                 {
                     fpoReendorDto.setItemName(fcopolicyDto.getConveyName());
                 }
                 else
                 {
                     fpoReendorDto.setItemName(fcopolicyDto.getItemName());
                 }
        		}
           }
        }

//      计算出被分出的总保费，总保额，在循环中相加
        Iterator itpretot = fpoRetotDtoList.iterator();
        FpoRetotDto fpoRetotDto = null;
        // Amount and premium are summed from their Ex fields as stored. Each change is first
        // multiplied by its row's exchange rate: changes of 100 at rate 7 and 50 at rate 1 give
        // 750.
        while(itpretot.hasNext())
        {
        	fpoRetotDto = (FpoRetotDto) itpretot.next();
            amount +=  fpoRetotDto.getAmountEx();
            premium +=  fpoRetotDto.getPremiumEx();
            //变化金额按兑换率折算
            amountChg += fpoRetotDto.getAmountChg() * fpoRetotDto.getExchRate();
            premiumChg += fpoRetotDto.getPremiumChg() * fpoRetotDto.getExchRate();
        }

        fpoReendorDto.setAmount(amount);
        fpoReendorDto.setPremium(premium);
        fpoReendorDto.setAmountChg(amountChg);
        fpoReendorDto.setPremiumChg(premiumChg);
        //计算基本保额和基本保费
        
        Iterator itprecoins = fpoRecoinsDtoList.iterator();
        FpoRecoinsDto fpoRecoinsDto = null;
        // Only coinsurance rows of type "1" add to the share. Two such rows at 30 and 10 give a
        // base rate of 40, and every coinsurance type must be non-null.
        while(itprecoins.hasNext())
        {
        	fpoRecoinsDto = (FpoRecoinsDto) itprecoins.next();
        	if(fpoRecoinsDto.getCoinsType().equals("1"))
        	piccCoinsRate += fpoRecoinsDto.getShareRate();    	
        }
        fpoReendorDto.setBaseRate(piccCoinsRate);
        // Base figures are that percentage of the totals: amount 2000 at rate 40 gives a base
        // amount of 800. With no type "1" row, the rate and both base figures are zero.
        fpoReendorDto.setBaseAmount(amount * piccCoinsRate/100);
        fpoReendorDto.setBasePremium(premium * piccCoinsRate/100);
        // New summaries start unposted and unsent; the two exchange methods below set postFlag to
        // "1".
        fpoReendorDto.setPostFlag("0");
        fpoReendorDto.setSendFlag("0");

    return fpoReendorDto;
    }


	/**
	 * 功能描述:生效保单产生再保批注第一笔信息的时候所调用的更新再保保单再保单和再保单的批改汇总信息，设置postflag为‘1’
	 * @param fcoRepolicyDto 再保保单
	 * @param fpoReendorDto 再保保单批改汇总信息
	 * @return void
	 */	
	public void reendorToRepolicy(FcoRepolicyDto fcoRepolicyDto, FpoReendorDto fpoReendorDto,String approveCode) throws Exception {
		// Exchanges values in three passes: it saves the repolicy's current fields in tmp,
		// overwrites the repolicy with the summary's fields, then writes the saved values into the
		// summary. Both DTOs change in place and nothing is written to the database here. The
		// repolicy must be copied before it is overwritten, or its prior values would be lost.
		String flag = "";
		FcoRepolicyDto tmp = new FcoRepolicyDto();
        // This runs before the exchange, so the repolicy receives the incremented count and the
        // summary gets back the old one. A repolicy at 2 ends at 3, and the summary ends at 2.
        fpoReendorDto.setEndorTimes(fcoRepolicyDto.getEndorTimes() + 1);
        
//        将再保单的原内容付给临时变量
        tmp.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
        tmp.setPolicyNo(fcoRepolicyDto.getPolicyNo());
        tmp.setNoticeNo(fcoRepolicyDto.getNoticeNo());
        tmp.setDangerNo(fcoRepolicyDto.getDangerNo());
        tmp.setProposalNo(fcoRepolicyDto.getProposalNo());
        tmp.setEnquiryNo(fcoRepolicyDto.getEnquiryNo());
        tmp.setClassCode(fcoRepolicyDto.getClassCode());
        tmp.setRiskCode(fcoRepolicyDto.getRiskCode());
        tmp.setComCode(fcoRepolicyDto.getComCode());
        tmp.setComName(fcoRepolicyDto.getComName());
        tmp.setUwYear(fcoRepolicyDto.getUwYear());
        tmp.setReportDate(fcoRepolicyDto.getReportDate());
        tmp.setInsuredName(fcoRepolicyDto.getInsuredName());
        tmp.setPeriodFlag(fcoRepolicyDto.getPeriodFlag());
        tmp.setStartDate(fcoRepolicyDto.getStartDate());
        tmp.setEndDate(fcoRepolicyDto.getEndDate());
        tmp.setItemName(fcoRepolicyDto.getItemName());
        tmp.setCurrency(fcoRepolicyDto.getCurrency());
        tmp.setAmount(fcoRepolicyDto.getAmount());
        tmp.setPremium(fcoRepolicyDto.getPremium());
        tmp.setBaseRate(fcoRepolicyDto.getBaseRate());
        tmp.setBaseAmount(fcoRepolicyDto.getBaseAmount());
        tmp.setBasePremium(fcoRepolicyDto.getBasePremium());
        tmp.setShareRate(fcoRepolicyDto.getShareRate());
        tmp.setReamount(fcoRepolicyDto.getReamount());
        tmp.setRepremium(fcoRepolicyDto.getRepremium());
        tmp.setBrokerageRate(fcoRepolicyDto.getBrokerageRate());
        tmp.setBrokerage(fcoRepolicyDto.getBrokerage());
        tmp.setNetPremium(fcoRepolicyDto.getNetPremium());
        tmp.setTaxRate(fcoRepolicyDto.getTaxRate());
        tmp.setPayTimes(fcoRepolicyDto.getPayTimes());
        tmp.setEndorTimes(fcoRepolicyDto.getEndorTimes());
        tmp.setBusinessFlag(fcoRepolicyDto.getBusinessFlag());
        tmp.setReinsType(fcoRepolicyDto.getReinsType());
        tmp.setRemarks(fcoRepolicyDto.getRemarks());
        tmp.setMakeComCode(fcoRepolicyDto.getMakeComCode());
        tmp.setCreaterCode(fcoRepolicyDto.getCreaterCode());
        tmp.setCreateDate(fcoRepolicyDto.getCreateDate());
        tmp.setUpdaterCode(fcoRepolicyDto.getUpdaterCode());
        tmp.setUpdateDate(fcoRepolicyDto.getUpdateDate());
        tmp.setSendFlag(fcoRepolicyDto.getSendFlag());
        tmp.setAmountChg(fcoRepolicyDto.getAmountChg());
        tmp.setPremiumChg(fcoRepolicyDto.getPremiumChg());
        tmp.setFlag(fcoRepolicyDto.getFlag());
        //境外分出业务增加的字段
        tmp.setNoTaxPremium(fcoRepolicyDto.getNoTaxPremium());
        tmp.setTaxFee(fcoRepolicyDto.getTaxFee());
        tmp.setBaseNoTaxPremium(fcoRepolicyDto.getBaseNoTaxPremium());
        tmp.setBaseTaxFee(fcoRepolicyDto.getBaseTaxFee());
        tmp.setNoTaxRePremium(fcoRepolicyDto.getNoTaxRePremium());
        tmp.setReTaxFee(fcoRepolicyDto.getReTaxFee());
        tmp.setNetNoTaxPremium(fcoRepolicyDto.getNetNoTaxPremium());
        tmp.setNetTaxFee(fcoRepolicyDto.getNetTaxFee());
        tmp.setNoTaxPremiumChg(fcoRepolicyDto.getNoTaxPremiumChg());
        tmp.setTaxFeeChg(fcoRepolicyDto.getTaxFeeChg());

//        将再保批改号，联合实际保额付给再保单表对应节点
        fcoRepolicyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo());
        fcoRepolicyDto.setPolicyNo(fpoReendorDto.getPolicyNo());
        fcoRepolicyDto.setNoticeNo(fpoReendorDto.getNoticeNo());
        fcoRepolicyDto.setDangerNo(fpoReendorDto.getDangerNo());
        fcoRepolicyDto.setProposalNo(fpoReendorDto.getProposalNo());
        fcoRepolicyDto.setEnquiryNo(fpoReendorDto.getEnquiryNo());
        fcoRepolicyDto.setClassCode(fpoReendorDto.getClassCode());
        fcoRepolicyDto.setRiskCode(fpoReendorDto.getRiskCode());
        fcoRepolicyDto.setComCode(fpoReendorDto.getComCode());
        fcoRepolicyDto.setComName(fpoReendorDto.getComName());
        fcoRepolicyDto.setUwYear(fpoReendorDto.getUwYear());
        fcoRepolicyDto.setReportDate(fpoReendorDto.getReportDate());
        fcoRepolicyDto.setInsuredName(fpoReendorDto.getInsuredName());
        fcoRepolicyDto.setPeriodFlag(fpoReendorDto.getPeriodFlag());
        fcoRepolicyDto.setStartDate(fpoReendorDto.getStartDate());
        fcoRepolicyDto.setEndDate(fpoReendorDto.getEndDate());
        fcoRepolicyDto.setItemName(fpoReendorDto.getItemName());
        fcoRepolicyDto.setCurrency(fpoReendorDto.getCurrency());
        fcoRepolicyDto.setAmount(fpoReendorDto.getAmount());
        fcoRepolicyDto.setPremium(fpoReendorDto.getPremium());
        fcoRepolicyDto.setBaseRate(fpoReendorDto.getBaseRate());
        fcoRepolicyDto.setBaseAmount(fpoReendorDto.getBaseAmount());
        fcoRepolicyDto.setBasePremium(fpoReendorDto.getBasePremium());
        fcoRepolicyDto.setShareRate(fpoReendorDto.getShareRate());
        fcoRepolicyDto.setReamount(fpoReendorDto.getReamount());
        fcoRepolicyDto.setRepremium(fpoReendorDto.getRepremium());
        fcoRepolicyDto.setBrokerageRate(fpoReendorDto.getBrokerageRate());
        fcoRepolicyDto.setBrokerage(fpoReendorDto.getBrokerage());
        fcoRepolicyDto.setNetPremium(fpoReendorDto.getNetPremium());
        fcoRepolicyDto.setTaxRate(fpoReendorDto.getTaxRate());
        fcoRepolicyDto.setPayTimes(fpoReendorDto.getPayTimes());
        fcoRepolicyDto.setEndorTimes(fpoReendorDto.getEndorTimes());
        fcoRepolicyDto.setBusinessFlag(fpoReendorDto.getBusinessFlag());
        fcoRepolicyDto.setSendFlag(fpoReendorDto.getSendFlag());
        fcoRepolicyDto.setAmountChg(fpoReendorDto.getAmountChg());
        fcoRepolicyDto.setPremiumChg(fpoReendorDto.getPremiumChg());
        //境外分出业务增加的字段
        fcoRepolicyDto.setNoTaxPremium(fpoReendorDto.getNoTaxPremium());
        fcoRepolicyDto.setTaxFee(fpoReendorDto.getTaxFee());
        fcoRepolicyDto.setBaseNoTaxPremium(fpoReendorDto.getBaseNoTaxPremium());
        fcoRepolicyDto.setBaseTaxFee(fpoReendorDto.getBaseTaxFee());
        fcoRepolicyDto.setNoTaxRePremium(fpoReendorDto.getNoTaxRePremium());
        fcoRepolicyDto.setReTaxFee(fpoReendorDto.getReTaxFee());
        fcoRepolicyDto.setNetNoTaxPremium(fpoReendorDto.getNetNoTaxPremium());
        fcoRepolicyDto.setNetTaxFee(fpoReendorDto.getNetTaxFee());
        fcoRepolicyDto.setNoTaxPremiumChg(fpoReendorDto.getNoTaxPremiumChg());
        fcoRepolicyDto.setTaxFeeChg(fpoReendorDto.getTaxFeeChg());

//        修改再保批改，将除可变数据外的其它数据由返回的fcoRepolicyDto付给fcoReendorDto
        fpoReendorDto.setRepolicyNo(tmp.getRepolicyNo());
        fpoReendorDto.setPolicyNo(tmp.getPolicyNo());
        fpoReendorDto.setNoticeNo(tmp.getNoticeNo());
        fpoReendorDto.setDangerNo(tmp.getDangerNo());
        fpoReendorDto.setProposalNo(tmp.getProposalNo());
        fpoReendorDto.setEnquiryNo(tmp.getEnquiryNo());
        fpoReendorDto.setClassCode(tmp.getClassCode());
        fpoReendorDto.setRiskCode(tmp.getRiskCode());
        fpoReendorDto.setComCode(tmp.getComCode());
        fpoReendorDto.setComName(tmp.getComName());
        fpoReendorDto.setUwYear(tmp.getUwYear());
        fpoReendorDto.setReportDate(tmp.getReportDate());
        fpoReendorDto.setInsuredName(tmp.getInsuredName());
        fpoReendorDto.setPeriodFlag(tmp.getPeriodFlag());
        fpoReendorDto.setStartDate(tmp.getStartDate());
        fpoReendorDto.setEndDate(tmp.getEndDate());
        fpoReendorDto.setItemName(tmp.getItemName());
        fpoReendorDto.setCurrency(tmp.getCurrency());
        fpoReendorDto.setAmount(tmp.getAmount());
        fpoReendorDto.setPremium(tmp.getPremium());
        fpoReendorDto.setBaseRate(tmp.getBaseRate());
        fpoReendorDto.setBaseAmount(tmp.getBaseAmount());
        fpoReendorDto.setBasePremium(tmp.getBasePremium());
        fpoReendorDto.setShareRate(tmp.getShareRate());
        fpoReendorDto.setReamount(tmp.getReamount());
        fpoReendorDto.setRepremium(tmp.getRepremium());
        fpoReendorDto.setBrokerageRate(tmp.getBrokerageRate());
        fpoReendorDto.setBrokerage(tmp.getBrokerage());
        fpoReendorDto.setNetPremium(tmp.getNetPremium());
        fpoReendorDto.setTaxRate(tmp.getTaxRate());
        fpoReendorDto.setPayTimes(tmp.getPayTimes());
        fpoReendorDto.setEndorTimes(tmp.getEndorTimes());
        fpoReendorDto.setBusinessFlag(tmp.getBusinessFlag());
        fpoReendorDto.setSendFlag(tmp.getSendFlag());
        fpoReendorDto.setFlag(tmp.getFlag());
        fpoReendorDto.setPostFlag("1");
        // The repolicy now holds the summary's own change amounts, so these two lines leave the
        // summary's amountChg and premiumChg unchanged. The no-tax premium change and tax fee
        // change below, by contrast, take the repolicy's prior values.
        fpoReendorDto.setAmountChg(fcoRepolicyDto.getAmountChg());
        fpoReendorDto.setPremiumChg(fcoRepolicyDto.getPremiumChg());
        fpoReendorDto.setNoTaxPremium(tmp.getNoTaxPremium());
        fpoReendorDto.setTaxFee(tmp.getTaxFee());
        fpoReendorDto.setBaseNoTaxPremium(tmp.getBaseNoTaxPremium());
        fpoReendorDto.setBaseTaxFee(tmp.getBaseTaxFee());
        fpoReendorDto.setNoTaxRePremium(tmp.getNoTaxRePremium());
        fpoReendorDto.setReTaxFee(tmp.getReTaxFee());
        fpoReendorDto.setNetNoTaxPremium(tmp.getNetNoTaxPremium());
        fpoReendorDto.setNetTaxFee(tmp.getNetTaxFee());
        fpoReendorDto.setNoTaxPremiumChg(tmp.getNoTaxPremiumChg());
        fpoReendorDto.setTaxFeeChg(tmp.getTaxFeeChg());
        
    }


	/**
	 * 功能描述:保单批注注销/失效时，对再保保单批注金额节点的处理。
	 * @param fcoRepolicyDto 再保保单
	 * @param fpoReendorDto 再保保单批改汇总信息
	 * @param approveCode 上报保单的核保审批代码
	 * @return void
	 */	
	public void unReendorToRepolicy(FcoRepolicyDto fcoRepolicyDto, FpoReendorDto fpoReendorDto,String approveCode) throws Exception {
		// Performs the same three-pass exchange as reendorToRepolicy, with three differences: the
		// endorsement count is not incremented, so each side takes the other's count as it was;
		// the reinsurance type is exchanged as well; and the no-tax premium change and tax fee
		// change are not touched on either object.
		String flag = "";
		FcoRepolicyDto tmp = new FcoRepolicyDto();
//      将再保单的原内容付给临时变量
        tmp.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
        tmp.setPolicyNo(fcoRepolicyDto.getPolicyNo());
        tmp.setNoticeNo(fcoRepolicyDto.getNoticeNo());
        tmp.setDangerNo(fcoRepolicyDto.getDangerNo());
        tmp.setProposalNo(fcoRepolicyDto.getProposalNo());
        tmp.setEnquiryNo(fcoRepolicyDto.getEnquiryNo());
        tmp.setClassCode(fcoRepolicyDto.getClassCode());
        tmp.setRiskCode(fcoRepolicyDto.getRiskCode());
        tmp.setComCode(fcoRepolicyDto.getComCode());
        tmp.setComName(fcoRepolicyDto.getComName());
        tmp.setUwYear(fcoRepolicyDto.getUwYear());
        tmp.setReportDate(fcoRepolicyDto.getReportDate());
        tmp.setInsuredName(fcoRepolicyDto.getInsuredName());
        tmp.setPeriodFlag(fcoRepolicyDto.getPeriodFlag());
        tmp.setStartDate(fcoRepolicyDto.getStartDate());
        tmp.setEndDate(fcoRepolicyDto.getEndDate());
        tmp.setItemName(fcoRepolicyDto.getItemName());
        tmp.setCurrency(fcoRepolicyDto.getCurrency());
        tmp.setAmount(fcoRepolicyDto.getAmount());
        tmp.setPremium(fcoRepolicyDto.getPremium());
        tmp.setBaseRate(fcoRepolicyDto.getBaseRate());
        tmp.setBaseAmount(fcoRepolicyDto.getBaseAmount());
        tmp.setBasePremium(fcoRepolicyDto.getBasePremium());
        tmp.setShareRate(fcoRepolicyDto.getShareRate());
        tmp.setReamount(fcoRepolicyDto.getReamount());
        tmp.setRepremium(fcoRepolicyDto.getRepremium());
        tmp.setBrokerageRate(fcoRepolicyDto.getBrokerageRate());
        tmp.setBrokerage(fcoRepolicyDto.getBrokerage());
        tmp.setNetPremium(fcoRepolicyDto.getNetPremium());
        tmp.setTaxRate(fcoRepolicyDto.getTaxRate());
        tmp.setPayTimes(fcoRepolicyDto.getPayTimes());
        tmp.setEndorTimes(fcoRepolicyDto.getEndorTimes());
        tmp.setBusinessFlag(fcoRepolicyDto.getBusinessFlag());
        tmp.setReinsType(fcoRepolicyDto.getReinsType());
        tmp.setRemarks(fcoRepolicyDto.getRemarks());
        tmp.setMakeComCode(fcoRepolicyDto.getMakeComCode());
        tmp.setCreaterCode(fcoRepolicyDto.getCreaterCode());
        tmp.setCreateDate(fcoRepolicyDto.getCreateDate());
        tmp.setUpdaterCode(fcoRepolicyDto.getUpdaterCode());
        tmp.setUpdateDate(fcoRepolicyDto.getUpdateDate());
        tmp.setSendFlag(fcoRepolicyDto.getSendFlag());
        tmp.setAmountChg(fcoRepolicyDto.getAmountChg());
        tmp.setPremiumChg(fcoRepolicyDto.getPremiumChg());
        tmp.setFlag(fcoRepolicyDto.getFlag());
        //境外分出业务字段
        tmp.setNoTaxPremium(fcoRepolicyDto.getNoTaxPremium());
        tmp.setTaxFee(fcoRepolicyDto.getTaxFee());
        tmp.setBaseNoTaxPremium(fcoRepolicyDto.getBaseNoTaxPremium());
        tmp.setBaseTaxFee(fcoRepolicyDto.getBaseTaxFee());
        tmp.setNoTaxRePremium(fcoRepolicyDto.getNoTaxRePremium());
        tmp.setReTaxFee(fcoRepolicyDto.getReTaxFee());
        tmp.setNetNoTaxPremium(fcoRepolicyDto.getNetNoTaxPremium());
        tmp.setNetTaxFee(fcoRepolicyDto.getNetTaxFee());

//        将再保批改号，联合实际保额付给再保单表对应节点
        fcoRepolicyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo());
        fcoRepolicyDto.setPolicyNo(fpoReendorDto.getPolicyNo());
        fcoRepolicyDto.setNoticeNo(fpoReendorDto.getNoticeNo());
        fcoRepolicyDto.setDangerNo(fpoReendorDto.getDangerNo());
        fcoRepolicyDto.setProposalNo(fpoReendorDto.getProposalNo());
        fcoRepolicyDto.setEnquiryNo(fpoReendorDto.getEnquiryNo());
        fcoRepolicyDto.setClassCode(fpoReendorDto.getClassCode());
        fcoRepolicyDto.setRiskCode(fpoReendorDto.getRiskCode());
        fcoRepolicyDto.setComCode(fpoReendorDto.getComCode());
        fcoRepolicyDto.setComName(fpoReendorDto.getComName());
        fcoRepolicyDto.setUwYear(fpoReendorDto.getUwYear());
        fcoRepolicyDto.setReportDate(fpoReendorDto.getReportDate());
        fcoRepolicyDto.setInsuredName(fpoReendorDto.getInsuredName());
        fcoRepolicyDto.setPeriodFlag(fpoReendorDto.getPeriodFlag());
        fcoRepolicyDto.setStartDate(fpoReendorDto.getStartDate());
        fcoRepolicyDto.setEndDate(fpoReendorDto.getEndDate());
        fcoRepolicyDto.setItemName(fpoReendorDto.getItemName());
        fcoRepolicyDto.setCurrency(fpoReendorDto.getCurrency());
        fcoRepolicyDto.setAmount(fpoReendorDto.getAmount());
        fcoRepolicyDto.setPremium(fpoReendorDto.getPremium());
        fcoRepolicyDto.setBaseRate(fpoReendorDto.getBaseRate());
        fcoRepolicyDto.setBaseAmount(fpoReendorDto.getBaseAmount());
        fcoRepolicyDto.setBasePremium(fpoReendorDto.getBasePremium());
        fcoRepolicyDto.setShareRate(fpoReendorDto.getShareRate());
        fcoRepolicyDto.setReamount(fpoReendorDto.getReamount());
        fcoRepolicyDto.setRepremium(fpoReendorDto.getRepremium());
        fcoRepolicyDto.setBrokerageRate(fpoReendorDto.getBrokerageRate());
        fcoRepolicyDto.setBrokerage(fpoReendorDto.getBrokerage());
        fcoRepolicyDto.setNetPremium(fpoReendorDto.getNetPremium());
        fcoRepolicyDto.setTaxRate(fpoReendorDto.getTaxRate());
        fcoRepolicyDto.setPayTimes(fpoReendorDto.getPayTimes());
        fcoRepolicyDto.setEndorTimes(fpoReendorDto.getEndorTimes());
        fcoRepolicyDto.setBusinessFlag(fpoReendorDto.getBusinessFlag());
        // Here the reinsurance type moves to the repolicy, unlike in reendorToRepolicy.
        fcoRepolicyDto.setReinsType(fpoReendorDto.getReinsType());
        fcoRepolicyDto.setSendFlag(fpoReendorDto.getSendFlag());
        fcoRepolicyDto.setAmountChg(fpoReendorDto.getAmountChg());
        fcoRepolicyDto.setPremiumChg(fpoReendorDto.getPremiumChg());
        //境外分出业务字段
        fcoRepolicyDto.setNoTaxPremium(fpoReendorDto.getNoTaxPremium());
        fcoRepolicyDto.setTaxFee(fpoReendorDto.getTaxFee());
        fcoRepolicyDto.setBaseNoTaxPremium(fpoReendorDto.getBaseNoTaxPremium());
        fcoRepolicyDto.setBaseTaxFee(fpoReendorDto.getBaseTaxFee());
        fcoRepolicyDto.setNoTaxRePremium(fpoReendorDto.getNoTaxRePremium());
        fcoRepolicyDto.setReTaxFee(fpoReendorDto.getReTaxFee());
        fcoRepolicyDto.setNetNoTaxPremium(fpoReendorDto.getNetNoTaxPremium());
        fcoRepolicyDto.setNetTaxFee(fpoReendorDto.getNetTaxFee());

//      修改再保批改，将除可变数据外的其它数据由返回的fcoRepolicyDto付给fcoReendorDto
        fpoReendorDto.setRepolicyNo(tmp.getRepolicyNo());
        fpoReendorDto.setPolicyNo(tmp.getPolicyNo());
        fpoReendorDto.setNoticeNo(tmp.getNoticeNo());
        fpoReendorDto.setDangerNo(tmp.getDangerNo());
        fpoReendorDto.setProposalNo(tmp.getProposalNo());
        fpoReendorDto.setEnquiryNo(tmp.getEnquiryNo());
        fpoReendorDto.setClassCode(tmp.getClassCode());
        fpoReendorDto.setRiskCode(tmp.getRiskCode());
        fpoReendorDto.setComCode(tmp.getComCode());
        fpoReendorDto.setComName(tmp.getComName());
        fpoReendorDto.setUwYear(tmp.getUwYear());
        fpoReendorDto.setReportDate(tmp.getReportDate());
        fpoReendorDto.setInsuredName(tmp.getInsuredName());
        fpoReendorDto.setPeriodFlag(tmp.getPeriodFlag());
        fpoReendorDto.setStartDate(tmp.getStartDate());
        fpoReendorDto.setEndDate(tmp.getEndDate());
        fpoReendorDto.setItemName(tmp.getItemName());
        fpoReendorDto.setCurrency(tmp.getCurrency());
        fpoReendorDto.setAmount(tmp.getAmount());
        fpoReendorDto.setPremium(tmp.getPremium());
        fpoReendorDto.setBaseRate(tmp.getBaseRate());
        fpoReendorDto.setBaseAmount(tmp.getBaseAmount());
        fpoReendorDto.setBasePremium(tmp.getBasePremium());
        fpoReendorDto.setShareRate(tmp.getShareRate());
        fpoReendorDto.setReamount(tmp.getReamount());
        fpoReendorDto.setRepremium(tmp.getRepremium());
        fpoReendorDto.setBrokerageRate(tmp.getBrokerageRate());
        fpoReendorDto.setBrokerage(tmp.getBrokerage());
        fpoReendorDto.setNetPremium(tmp.getNetPremium());
        fpoReendorDto.setTaxRate(tmp.getTaxRate());
        fpoReendorDto.setPayTimes(tmp.getPayTimes());
        fpoReendorDto.setEndorTimes(tmp.getEndorTimes());
        fpoReendorDto.setBusinessFlag(tmp.getBusinessFlag());
        fpoReendorDto.setReinsType(tmp.getReinsType());
        fpoReendorDto.setSendFlag(tmp.getSendFlag());
        fpoReendorDto.setFlag(tmp.getFlag());
        // The summary is marked posted, the same as after reendorToRepolicy.
        fpoReendorDto.setPostFlag("1");
        // These read back the summary's own change amounts, which were just placed on the
        // repolicy, so the summary keeps them.
        fpoReendorDto.setAmountChg(fcoRepolicyDto.getAmountChg());
        fpoReendorDto.setPremiumChg(fcoRepolicyDto.getPremiumChg());
        //境外分出业务字段
        fpoReendorDto.setNoTaxPremium(tmp.getNoTaxPremium());
        fpoReendorDto.setTaxFee(tmp.getTaxFee());
        fpoReendorDto.setBaseNoTaxPremium(tmp.getBaseNoTaxPremium());
        fpoReendorDto.setBaseTaxFee(tmp.getBaseTaxFee());
        fpoReendorDto.setNoTaxRePremium(tmp.getNoTaxRePremium());
        fpoReendorDto.setReTaxFee(tmp.getReTaxFee());
        fpoReendorDto.setNetNoTaxPremium(tmp.getNetNoTaxPremium());
        fpoReendorDto.setNetTaxFee(tmp.getNetTaxFee());

    }

	/**
	 * 功能描述:再保单批改信息表查询，为再保保单单证打印提供数据源
	 * @param fpoReendorDto 再保险批改信息表
	 * @return FcoRepolicyDto 再保保单信息
	 */	
	public FcoRepolicyDto reendorParticularsPrint(FpoReendorDto fpoReendorDto)  throws Exception  {
		// Always returns a new repolicy DTO for printing. When the summary is null, every field
		// keeps its default.
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		if(fpoReendorDto != null)
		{
			// The repolicy-number slot carries the summary's reendor number, so a layout that
			// reads repolicyNo shows the endorsement record's own number.
			fcoRepolicyDto.setRepolicyNo(fpoReendorDto.getReendorNo());
			fcoRepolicyDto.setPolicyNo(fpoReendorDto.getPolicyNo());
			fcoRepolicyDto.setNoticeNo(fpoReendorDto.getNoticeNo());
			fcoRepolicyDto.setClassCode(fpoReendorDto.getClassCode());
			fcoRepolicyDto.setRiskCode(fpoReendorDto.getRiskCode());
			fcoRepolicyDto.setComCode(fpoReendorDto.getComCode());
			fcoRepolicyDto.setComName(fpoReendorDto.getComName());
			fcoRepolicyDto.setUwYear(fpoReendorDto.getUwYear());
			fcoRepolicyDto.setInsuredName(fpoReendorDto.getInsuredName());
			fcoRepolicyDto.setPeriodFlag(fpoReendorDto.getPeriodFlag());
			fcoRepolicyDto.setStartDate(fpoReendorDto.getStartDate());
			fcoRepolicyDto.setEndDate(fpoReendorDto.getEndDate());
			fcoRepolicyDto.setItemName(fpoReendorDto.getItemName());
			fcoRepolicyDto.setCurrency(fpoReendorDto.getCurrency());
			//保额、保费取批改变化量
			fcoRepolicyDto.setAmount(fpoReendorDto.getAmountChg());
			fcoRepolicyDto.setPremium(fpoReendorDto.getPremiumChg());
			// Base, share, reinsurance, brokerage and tax fields are copied as stored on the
			// summary, so only amount and premium show the change.
			fcoRepolicyDto.setBaseRate(fpoReendorDto.getBaseRate());
			fcoRepolicyDto.setBaseAmount(fpoReendorDto.getBaseAmount());
			fcoRepolicyDto.setBasePremium(fpoReendorDto.getBasePremium());
			fcoRepolicyDto.setShareRate(fpoReendorDto.getShareRate());
			fcoRepolicyDto.setReamount(fpoReendorDto.getReamount());
			fcoRepolicyDto.setRepremium(fpoReendorDto.getRepremium());
			fcoRepolicyDto.setBrokerageRate(fpoReendorDto.getBrokerageRate());
			fcoRepolicyDto.setBrokerage(fpoReendorDto.getBrokerage());
			fcoRepolicyDto.setNetPremium(fpoReendorDto.getNetPremium());
			fcoRepolicyDto.setTaxRate(fpoReendorDto.getTaxRate());
			fcoRepolicyDto.setEndorTimes(fpoReendorDto.getEndorTimes());
			fcoRepolicyDto.setBusinessFlag(fpoReendorDto.getBusinessFlag());
			fcoRepolicyDto.setReinsType(fpoReendorDto.getReinsType());
			fcoRepolicyDto.setRemarks(fpoReendorDto.getRemarks());
			fcoRepolicyDto.setUpdateDate(fpoReendorDto.getUpdateDate());
			fcoRepolicyDto.setSendFlag(fpoReendorDto.getSendFlag());
			//境外分出业务字段增加
			fcoRepolicyDto.setNoTaxPremium(fpoReendorDto.getNoTaxPremium());
			fcoRepolicyDto.setTaxFee(fpoReendorDto.getTaxFee());
			fcoRepolicyDto.setBaseNoTaxPremium(fpoReendorDto.getBaseNoTaxPremium());
			fcoRepolicyDto.setBaseTaxFee(fpoReendorDto.getBaseTaxFee());
			fcoRepolicyDto.setNoTaxRePremium(fpoReendorDto.getNoTaxRePremium());
			fcoRepolicyDto.setReTaxFee(fpoReendorDto.getReTaxFee());
			fcoRepolicyDto.setNetNoTaxPremium(fpoReendorDto.getNetNoTaxPremium());
			fcoRepolicyDto.setNetTaxFee(fpoReendorDto.getNetTaxFee());
		}
		return fcoRepolicyDto;
		}


	/**
	 * 功能描述:注销再保险批改信息
	 * @param dbManager
	 * @param reendorNo 批改单号
	 * @return void
	 */	
	public void logOff(DBManager dbManager, String reendorNo)throws SQLException,Exception{
		// reendorNo selects both the stored summary, by primary key, and its amount rows, through
		// this condition text.
		String conditions = "reendorNo = '" +escapeSql(reendorNo)+ "'";
		String endorNo = "";
		String flag = "";
		BLFpoRetotAction blFpoRetotAction = new BLFpoRetotAction();
		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		FpoReendorDto fpoReendorDto = new FpoReendorDto();
		DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
		FpoRetotDto fpoRetotDto = new FpoRetotDto();
		FpoEndorDto fpoEndorDto = new FpoEndorDto();
		Collection fpoRetotDtoList = null;
//      获取再保批改
        fpoReendorDto = dbFpoReendor.findByPrimaryKey(reendorNo);
        // The loaded summary's endorsement number and flag drive the remaining steps.
        endorNo = fpoReendorDto.getEndorNo();
//      获取再保险批改信息
        fpoRetotDtoList = blFpoRetotAction.findByConditions(dbManager, conditions);
//      注销相应保单批改,注意与之有关的再保险批改由保单批改注销函数调用
        blFpoEndorAction.logOff(dbManager, endorNo);
//      循环调用logOff注销fpoRetotDto
        Iterator iterator = fpoRetotDtoList.iterator();
        while(iterator.hasNext())
        {
        	fpoRetotDto = (FpoRetotDto)iterator.next();
        	// Each amount row must carry a non-null endorsement number for this comparison.
        	if(!fpoRetotDto.getEndorNo().equals(endorNo))
        	{
        	//注销相应保单批改,注意所有再保险批改的金额在此注销，相应的合计表将在保单批注时批注
        		blFpoEndorAction.logOff(dbManager, fpoRetotDto.getEndorNo());
        	}
        }
        flag = fpoReendorDto.getFlag();
        // Keeps the first nine flag characters and sets the tenth to "1", so "0000000000" becomes
        // "0000000001". Any characters after the tenth are dropped, and the stored flag needs at
        // least nine characters.
        flag = flag.substring(0, 9) + "1";
        fpoReendorDto.setFlag(flag);
        // Saves the summary with its changed flag through the same dbManager used for the
        // endorsement voids.
        this.update(dbManager, fpoReendorDto);
    }


    /**
     * Builds a summary for one danger unit of an endorsement by reading database rows instead of
     * taking lists: the danger unit, arrangement trial rows, enquiries, the endorsement's main and
     * head records and, for coinsurance, coinsurance rows. All reads go through the caller's
     * dbManager, and the summary is returned without being saved.
     */
    public FpoReendorDto createReendor(String endorseNo, int dangerNo,
			FcoRepolicyDto fcoRepolicyDto,String createrCode,DBManager dbManager) throws Exception {
		
		double amount = 0;
		double premium = 0;
		double amountChg = 0;
		double premiumChg = 0;
		
		PrpPmainDto prpPmainDto = new PrpPmainDto();			//出单节点
		DBPrpPmain  dbPrpPmain    = new DBPrpPmain(dbManager);
		PrpPheadDto prpPheadDto = new PrpPheadDto();
		DBPrpPhead  dbPrpPhead    = new DBPrpPhead(dbManager);
		
        FpoReendorDto fpoReendorDto = new FpoReendorDto();
        
        String conditions = "";
        
        Collection prpPreinsTrialDtoList = new ArrayList();//安排数据表对象可以包含有多个信息
        
        double shareRate=0;         //风险分摊,即安排分出的份额
        double reAmount=0;          //风险分出的保额
        double rePremium=0;         //风险分出的保费
        
        double  noTaxPremium = 0,taxFee = 0,noTaxPremiumChg = 0,taxFeeChg = 0,
        reNoTaxPremium = 0,reTaxFee= 0;
        
        PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
        BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
		BLPrpPreinsTrialAction blPrpPreinsTrialAction = new BLPrpPreinsTrialAction();
		
		 // Trial rows are selected by endorsement number and danger number. The danger number is
		 // an int, so it is appended without quotes.
		 conditions = " endorseNo = '"+escapeSql(endorseNo)+"' AND dangerNo= "+dangerNo;
		 //取出保单危险单位信息
		 prpPdangerUnitDto = blPrpPdangerUnitAction.findByPrimaryKey(dbManager,
					endorseNo ,dangerNo);
		 //取出安排分险的有关详细信息
		 prpPreinsTrialDtoList = blPrpPreinsTrialAction.findByConditions(dbManager,conditions);
		 
	    Iterator itTrial = prpPreinsTrialDtoList.iterator();
	    PrpPreinsTrialDto prpPreinsTrialDto = new PrpPreinsTrialDto();
	        		
	    while(itTrial.hasNext()){
	        		 prpPreinsTrialDto = (PrpPreinsTrialDto)itTrial.next();
	        		 // Rows whose reinsurance mode starts with "1" are skipped. Every other row
	        		 // adds to the share, reinsured amount, premium, no-tax premium and tax fee,
	        		 // so two counted rows with shares 20 and 15 give a share rate of 35. Each
	        		 // mode must be non-empty.
	        		 if (!prpPreinsTrialDto.getReinsMode().subSequence(0,1).equals("1")) //分保方式首位不为1时累加
	        		 {
	        			 shareRate+=prpPreinsTrialDto.getShareRate();	
	        			 reAmount+=prpPreinsTrialDto.getAmount();
	        			 rePremium+=prpPreinsTrialDto.getPremium();
	        			 
	        			 reNoTaxPremium+=prpPreinsTrialDto.getNoTaxPremium();
	        			 
	        			 reTaxFee+=prpPreinsTrialDto.getTaxFee();
	        			 
	        		 }
	        		 }
    
		 
	        //根据询价信息确定再保类型
	     BLFeoEnquiryAction blFeoEnquiryAction = new BLFeoEnquiryAction();
	     String conditionsFac = " endorseno = '"+ escapeSql(endorseNo) +"' and enquirytype = 'E'";
	     
	     Collection facList = blFeoEnquiryAction.findByConditions(dbManager,conditionsFac);
	     String reinsType = fcoRepolicyDto.getReinsType();
	     
	     Iterator itFac = facList.iterator();
	     FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
		// Only the first enquiry of type 'E' is checked. A facultative share of exactly 100 gives
		// type "1" and any other share gives "2"; with no enquiry, the repolicy's type is kept.
		if(itFac.hasNext()){
			feoEnquiryDto = (FeoEnquiryDto)itFac.next();
			if(feoEnquiryDto.getFacShare()==100 ){
					reinsType = "1";
			}else{
				reinsType = "2";
			}
		}

      // The main record supplies the coinsurance flag and premium type. The head record supplies
      // the validity date, endorsement type and underwriting end date.
      prpPmainDto = dbPrpPmain.findByPrimaryKey(endorseNo);//出单节点
      prpPheadDto = dbPrpPhead.findByPrimaryKey(endorseNo);
        
//    	给fcoReendorDto的再保相关节点赋初值，再保单号由触发模块选定
        fpoReendorDto.setEndorNo(endorseNo);//保单批改号 
        fpoReendorDto.setEndorDate(prpPheadDto.getValidDate());//保单批改日期
        fpoReendorDto.setEndorType(prpPheadDto.getEndorType());
        
        fpoReendorDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());//再保保单号由触发程序选定
        fpoReendorDto.setPolicyNo(fcoRepolicyDto.getPolicyNo());
        fpoReendorDto.setNoticeNo(fcoRepolicyDto.getNoticeNo());
        fpoReendorDto.setRiskCode(fcoRepolicyDto.getRiskCode());
            //设置被保险人的名称
        fpoReendorDto.setInsuredName(fcoRepolicyDto.getInsuredName());
        fpoReendorDto.setPeriodFlag(fcoRepolicyDto.getPeriodFlag());
        fpoReendorDto.setItemName(fcoRepolicyDto.getItemName());
        fpoReendorDto.setDangerNo(fcoRepolicyDto.getDangerNo());
        fpoReendorDto.setClassCode(fcoRepolicyDto.getClassCode());
        fpoReendorDto.setComCode(fcoRepolicyDto.getComCode());
        fpoReendorDto.setComName(fcoRepolicyDto.getComName());
        fpoReendorDto.setUwYear(fcoRepolicyDto.getUwYear());
        // Both the report date and the create date come from the head's underwriting end date, not
        // from the current time.
        fpoReendorDto.setReportDate(prpPheadDto.getUnderWriteEndDate());
        fpoReendorDto.setStartDate(fcoRepolicyDto.getStartDate());
        fpoReendorDto.setEndDate(fcoRepolicyDto.getEndDate());
        fpoReendorDto.setCurrency(fcoRepolicyDto.getCurrency());
        fpoReendorDto.setTaxRate(fcoRepolicyDto.getTaxRate());
        fpoReendorDto.setPayTimes(1);
        fpoReendorDto.setShareRate(shareRate);
        fpoReendorDto.setReamount(reAmount);
        fpoReendorDto.setRepremium(rePremium);
        fpoReendorDto.setNoTaxRePremium(reNoTaxPremium);
        fpoReendorDto.setReTaxFee(reTaxFee);
        fpoReendorDto.setBusinessFlag(fcoRepolicyDto.getBusinessFlag());
        fpoReendorDto.setReinsType(reinsType);
        fpoReendorDto.setCreaterCode(createrCode);
        fpoReendorDto.setCreateDate(prpPheadDto.getUnderWriteEndDate());
        fpoReendorDto.setMakeComCode(fcoRepolicyDto.getMakeComCode());
        
        fpoReendorDto.setCoinsFlag(fcoRepolicyDto.getCoinsFlag());
        fpoReendorDto.setReinsureFlag(fcoRepolicyDto.getReinsureFlag());
        // The flag starts as ten zeros, whereas the list-based overload derives it from the
        // repolicy flag.
        fpoReendorDto.setFlag("0000000000");
        fpoReendorDto.setBusinessNature(fcoRepolicyDto.getBusinessNature());
       
        fpoReendorDto.setBusinessType(fcoRepolicyDto.getBusinessType());
        fpoReendorDto.setBusinessType1(fcoRepolicyDto.getBusinessType1());
        fpoReendorDto.setPolicyBizType(fcoRepolicyDto.getPolicyBizType());
        fpoReendorDto.setPolicyType(fcoRepolicyDto.getPolicyType());
        fpoReendorDto.setOthFlag(fcoRepolicyDto.getOthFlag());
        
        fpoReendorDto.setBusinessProvince(fcoRepolicyDto.getBusinessProvince());
        fpoReendorDto.setBusinessTown(fcoRepolicyDto.getBusinessTown());
        fpoReendorDto.setBusinessCounty(fcoRepolicyDto.getBusinessCounty());
        fpoReendorDto.setBusinessAreaName(fcoRepolicyDto.getBusinessAreaName());
        
        fpoReendorDto.setProposalNo(fcoRepolicyDto.getProposalNo());
        
        fpoReendorDto.setUnderWriteFlag("0");//是否核销标志为未核销
       
        // The grossed-up branch runs only when the main record's coinsurance flag is "2" and its
        // coinsurance premium type is not the empty string. A null premium type also enters it,
        // because "".equals(null) is false.
        if ("2".equals(prpPmainDto.getCoinsFlag()) && !"".equals(prpPmainDto.getCoinsPremiumType())) {
			DBPrpPcoins dbPrpPcoins = new DBPrpPcoins(dbManager);
			Collection prpPcoinsDtoCollection = dbPrpPcoins.findByConditions(" endorseno='"+escapeSql(endorseNo)+"' and coinstype = '1'");
			
			Iterator prpPcoinsIterator = prpPcoinsDtoCollection.iterator();
	        
			// If no type "1" coinsurance row is found, the repolicy's base rate serves as the
			// share and the share change is zero. The query already filters on type '1', so in
			// practice the loop takes the first row returned.
			double coinsRate = fcoRepolicyDto.getBaseRate();
	        double chgCoinsRate = 0;
	        while (prpPcoinsIterator.hasNext()) {
	        	PrpPcoinsDto prpPcoinsDto =(PrpPcoinsDto) prpPcoinsIterator.next();
	            if ("1".equals(prpPcoinsDto.getCoinsType())) {
	            	coinsRate = prpPcoinsDto.getCoinsRate();
	            	chgCoinsRate = prpPcoinsDto.getChgCoinsRate();
	            	break;
	            }
	        }
			
			// Divides the company's share by its percentage to get the 100% figure. Amount 300
			// plus change 60 at rate 30, with no rate change, gives (360/30)*100 = 1200. A total
			// rate of zero makes these double divisions give Infinity or NaN rather than throw.
			amount=((prpPdangerUnitDto.getAmount() + 
					prpPdangerUnitDto.getChgAmount())/(coinsRate + chgCoinsRate))*100;
	        // Premium is taken net of discount fees before grossing up. Premium 330 plus change
	        // 30, with fees of 30 and 0 at rate 30, gives ((360-30)/30)*100 = 1100.
	        premium=(( prpPdangerUnitDto.getPremium() +
	        		prpPdangerUnitDto.getChgPremium() 
	        		- (prpPdangerUnitDto.getDisFee()+ prpPdangerUnitDto.getChgDisFee()))/(coinsRate + chgCoinsRate))*100;
	        
	        // The change is measured against the pre-endorsement amount grossed up at the old rate
	        // only. With the numbers above, 1200 - (300/30)*100 = 200.
	        amountChg = amount - ((prpPdangerUnitDto.getAmount() )/coinsRate)*100;

	        premiumChg = premium - ((prpPdangerUnitDto.getPremium() - prpPdangerUnitDto.getDisFee())/coinsRate)*100;
	        
	        noTaxPremium = (prpPdangerUnitDto.getSumNoTaxPremium() + prpPdangerUnitDto.getChgNoTaxPremium())
					/(coinsRate + chgCoinsRate)*100;
			// The tax fee is what remains of the grossed-up premium after the grossed-up no-tax
			// premium, and the tax fee change is found the same way from the two changes.
			taxFee = premium - noTaxPremium;

	        // The no-tax change is taken against the unit's pre-change premium, grossed up at the
	        // old rate.
	        noTaxPremiumChg = noTaxPremium - (prpPdangerUnitDto.getPremium()/coinsRate)*100;
		
	        taxFeeChg = premiumChg - noTaxPremiumChg;

	        fpoReendorDto.setNoTaxPremium(noTaxPremium);
	        fpoReendorDto.setNoTaxPremiumChg(noTaxPremiumChg);
	        fpoReendorDto.setTaxFee(taxFee);
	        fpoReendorDto.setTaxFeeChg(taxFeeChg);
	        // In this branch the base fields hold the company's own share as read from the danger
	        // unit. The base rate is the old rate plus its change, so 30 plus 5 gives 35.
	        fpoReendorDto.setBaseNoTaxPremium(prpPdangerUnitDto.getSumNoTaxPremium() + prpPdangerUnitDto.getChgNoTaxPremium());
	        fpoReendorDto.setBaseTaxFee(prpPdangerUnitDto.getSumTaxFee() + prpPdangerUnitDto.getChgTaxFee());
	       
	        fpoReendorDto.setAmount(amount);
	        fpoReendorDto.setPremium(premium);
	        fpoReendorDto.setAmountChg(amountChg);
	        fpoReendorDto.setPremiumChg(premiumChg);
	        fpoReendorDto.setBaseRate(coinsRate+chgCoinsRate);
	        fpoReendorDto.setBaseAmount(prpPdangerUnitDto.getAmount() + prpPdangerUnitDto.getChgAmount());
	        fpoReendorDto.setBasePremium(prpPdangerUnitDto.getPremium() + 
	        		prpPdangerUnitDto.getChgPremium() 
	        		- (prpPdangerUnitDto.getDisFee()+ prpPdangerUnitDto.getChgDisFee()));
		}else{
			
	        // When the coinsurance condition does not hold, the danger unit's figures are used as
	        // they stand. Each change is just the unit's change fields; for example, the premium
	        // change is the change premium minus the change discount fee.
	        amount=prpPdangerUnitDto.getAmount() + 
					prpPdangerUnitDto.getChgAmount();
	        premium= prpPdangerUnitDto.getPremium() +
	        		prpPdangerUnitDto.getChgPremium() 
	        		- (prpPdangerUnitDto.getDisFee()+ prpPdangerUnitDto.getChgDisFee());
	        premiumChg=prpPdangerUnitDto.getChgPremium() - prpPdangerUnitDto.getChgDisFee();
	        amountChg = prpPdangerUnitDto.getChgAmount();

	        noTaxPremium = prpPdangerUnitDto.getSumNoTaxPremium() + prpPdangerUnitDto.getChgNoTaxPremium();
			noTaxPremiumChg = prpPdangerUnitDto.getChgNoTaxPremium();
			taxFee = prpPdangerUnitDto.getSumTaxFee() + prpPdangerUnitDto.getChgTaxFee();
			taxFeeChg = prpPdangerUnitDto.getChgTaxFee();
		

	        fpoReendorDto.setNoTaxPremium(noTaxPremium);
	        fpoReendorDto.setNoTaxPremiumChg(noTaxPremiumChg);
	        fpoReendorDto.setTaxFee(taxFee);
	        fpoReendorDto.setTaxFeeChg(taxFeeChg);
	       
	        fpoReendorDto.setAmount(amount);
	        fpoReendorDto.setPremium(premium);
	        fpoReendorDto.setAmountChg(amountChg);
	        fpoReendorDto.setPremiumChg(premiumChg);
	        fpoReendorDto.setBaseRate(fcoRepolicyDto.getBaseRate());
	        // Base figures are the repolicy's base-rate percentage of the totals: amount 1000 at
	        // base rate 40 gives 400. The base tax fee is the base premium minus the base no-tax
	        // premium.
	        fpoReendorDto.setBaseAmount(amount*fcoRepolicyDto.getBaseRate()/100);
	        fpoReendorDto.setBasePremium(premium*fcoRepolicyDto.getBaseRate()/100);
	        fpoReendorDto.setBaseNoTaxPremium(noTaxPremium*fcoRepolicyDto.getBaseRate()/100);
	        fpoReendorDto.setBaseTaxFee(fpoReendorDto.getBasePremium() - fpoReendorDto.getBaseNoTaxPremium());
	       

		}
       
        // Like the list-based overload, the new summary starts unposted and unsent.
        fpoReendorDto.setPostFlag("0");
        fpoReendorDto.setSendFlag("0");

        //查询临分信息
        String conditions1 = " certiNo='"+escapeSql(endorseNo)+"' and enquiryType='E' ";
       
    	//取出接受询价主对象信息，查询出有关询价号信息
        BLFeoAcceptEnquiryAction blFeoAcceptEnquiryAction = new BLFeoAcceptEnquiryAction();
        FeoAcceptEnquiryDto feoAcceptEnquiryDto = new FeoAcceptEnquiryDto();
        // Accepted enquiries of type 'E' are looked up by certificate number. Each one overwrites
        // the previous, so the last in iteration order supplies acceptEnquiryNo; with none, it
        // stays unset.
        Collection coll1 = blFeoAcceptEnquiryAction.findByConditions(dbManager, conditions1);//查找临分信息
        if(coll1.size()>0){//如果存在临分信息
            Iterator iterator1 = coll1.iterator();
            while(iterator1.hasNext())
            {
                feoAcceptEnquiryDto = (FeoAcceptEnquiryDto)iterator1.next();
                fpoReendorDto.setAcceptEnquiryNo(feoAcceptEnquiryDto.getEnquiryNo());
            }
        }
       
       return fpoReendorDto;
    }


    /**
     * Returns the first summary for the policy when rows are sorted by endorNo in descending
     * order, or null when there is none.
     */
    public FpoReendorDto findFpoReedorByConditions(DBManager dbManager,String policyNo) throws Exception {
    	DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
    	ArrayList list = new ArrayList();
		String conditions ="";
        // The sort is part of the condition string itself, appended after the escaped policy
        // number.
        conditions =" policyNo='"+escapeSql(policyNo)+"'" + " order by  endorNo desc" ;
		FpoReendorDto fpoReendorDto =null;
		list = (ArrayList)dbFpoReendor.findByConditions(conditions, 0, 0);
		if(list !=null){
	        if(list.size()>0){
	        	// The new DTO is replaced at once by the list element, so the caller receives the
	        	// object that the query returned.
	        	fpoReendorDto = new FpoReendorDto();
	        	fpoReendorDto  = (FpoReendorDto)list.get(0);
	        }
		}
    	return fpoReendorDto;
    }
}
