package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.function.insutil.bl.facade.BLBillFacade;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhXTreatyAllFacade {

	/**
	 * 根据FH_X_RIOSK_rate表生成资金账
	 * @param accType 资金账账目类型
	 * @param userID 用户代码
	 * @param comCode 机构代码
	 * @param fhXTreatyDto 合同信息
	 * @param fhXRiskRateDtoList 分保明细列表
	 * @return 资金账列表
	 * @throws SQLException 数据库异常
	 * @throws Exception 处理异常
	 */
	private Collection getFzAccDtoListByRiskRate(String accType,String userID,String comCode,FhXTreatyDto fhXTreatyDto,Collection fhXRiskRateDtoList)
				throws SQLException,Exception{
		BLBillFacade blBillFacade = new BLBillFacade();
		BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
		FzAccDto myFzAccDto = null;
		FhXRiskRateDto fhXRiskRateDto = null;
		Collection fzAccDtoList = new ArrayList();
		Iterator itFhXRiskRateDtoList,itFzAccDtoList;
		FzAccDto fzAccDto = null;
		String strConditions = "";
		boolean flag = false;
		String treatyNo = fhXTreatyDto.getTreatyCode();
		String layerNo = "";
		String sectionNo = "";
		itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		while(itFhXRiskRateDtoList.hasNext()){
			fhXRiskRateDto = (FhXRiskRateDto)itFhXRiskRateDtoList.next();
			layerNo = fhXRiskRateDto.getLayerNo();
			sectionNo= fhXRiskRateDto.getSectionNo();
			flag = false;
			itFzAccDtoList = fzAccDtoList.iterator();
			while(itFzAccDtoList.hasNext()){
				fzAccDto = (FzAccDto)itFzAccDtoList.next();
				if((fzAccDto.getReinsCode().equals(fhXRiskRateDto.getReinsCode()) && (fzAccDto.getAccDate().equals(fhXRiskRateDto.getPayDate())))){
					flag = true;
					if("0".equals(accType)){		//分保费
						fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getShareValue());
						fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getShareValue());
					}else if("1".equals(accType)){//分保佣金
						if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						}else 	{		//预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
						}
					}else if("2".equals(accType)){		//赔款佣金
						if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						}else 	{		//预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
						}
					}else if("3".equals(accType)){		//摊回赔款
						fzAccDto.setBalance1(fzAccDto.getBalance1() - fhXRiskRateDto.getShareValue());
						fzAccDto.setBalance(fzAccDto.getBalance() - fhXRiskRateDto.getShareValue());
					}else if("5".equals(accType)){	//分保费调整
						if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						}else 	{		//预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
						}
					}else if("6".equals(accType)){	//摊回赔款调整
						fzAccDto.setBalance1(fzAccDto.getBalance1() - fhXRiskRateDto.getShareValue());
						fzAccDto.setBalance(fzAccDto.getBalance() - fhXRiskRateDto.getShareValue());
					}
					
					//处理分保明细中的账单号码
					fhXRiskRateDto.setAccNo(fzAccDto.getAccNo());
				}
			}
			if(!flag){
				myFzAccDto = new FzAccDto();
				//险种对应的分保资金账户不存在 新增该账户
				String fzaccNo = "";
				if("1".equals(fhXTreatyDto.getOptType())){		//正式合同
					fzaccNo = blBillFacade.getNo("X",comCode, Integer.parseInt(fhXTreatyDto.getUWYear()),"N","R","00",userID);
				}else if("0".equals(fhXTreatyDto.getOptType())){	//模拟合同
					fzaccNo = blBillFacade.getNo("X",comCode, Integer.parseInt(fhXTreatyDto.getUWYear()),"M","R","00",userID);
				}
				myFzAccDto.setAccNo(fzaccNo);
				myFzAccDto.setOptType(fhXTreatyDto.getOptType());
				myFzAccDto.setAccType("13"); //对应资金账目类型
				myFzAccDto.setAccKind("F");
				myFzAccDto.setTreatyNo(fhXTreatyDto.getTreatyCode());
				myFzAccDto.setTreatyName(fhXTreatyDto.getTreatyName());
				myFzAccDto.setReinsType(fhXRiskRateDto.getReinsType());
				myFzAccDto.setReinsCode(fhXRiskRateDto.getReinsCode());
				myFzAccDto.setReinsName(fhXRiskRateDto.getReinsName());
				myFzAccDto.setPayCode(fhXRiskRateDto.getReinsCode());
				myFzAccDto.setPayName(fhXRiskRateDto.getReinsName());
				myFzAccDto.setUwYear(fhXTreatyDto.getUWYear());
				myFzAccDto.setCurrency1(fhXRiskRateDto.getCurrency());
				myFzAccDto.setCurrency(fhXRiskRateDto.getCurrency());
				myFzAccDto.setExchRate1(1.00);
				myFzAccDto.setSepeFlag("1");
				myFzAccDto.setSettleType("1");
				myFzAccDto.setAccDate(fhXRiskRateDto.getPayDate());
	
				strConditions = " treatyNo = '" + treatyNo + "' and layerNo = '"+ layerNo + "' and sectionNo = '"+ sectionNo + "' and reinsCode = '"+fhXRiskRateDto.getReinsCode() + "' ";
		        double sharerate = blFhXReinsFacade.getShareRate(strConditions);
				myFzAccDto.setShareRate(sharerate);
				myFzAccDto.setBelongType("00");
				myFzAccDto.setBusinessFlag("9");
				if("0".equals(accType)){			//分保费
					myFzAccDto.setAccPeriod("P");
					myFzAccDto.setFlag("0000000001");
					myFzAccDto.setBalance(fhXRiskRateDto.getShareValue());
					myFzAccDto.setBalance1(fhXRiskRateDto.getShareValue());
				}else if("1".equals(accType)){		//分保佣金
					myFzAccDto.setAccPeriod("P");
					myFzAccDto.setFlag("0000000013");
					if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
					}else 	{		//预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
					}
				}else if("2".equals(accType)){		//赔款佣金
					myFzAccDto.setAccPeriod("P");
					myFzAccDto.setFlag("0000000023");
					if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());	//不考虑印花税
					}else 	{		//预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
					}	
				}else if("3".equals(accType)){		//摊回赔款
					myFzAccDto.setAccPeriod("C");
					myFzAccDto.setFlag("0000000032");			//摊回赔款
					myFzAccDto.setBalance(-(fhXRiskRateDto.getShareValue()));
					myFzAccDto.setBalance1(-(fhXRiskRateDto.getShareValue()));
				}else if("5".equals(accType)){	//分保费调整
					myFzAccDto.setAccPeriod("P");
					myFzAccDto.setFlag("0000000004");
					if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
					}else 	{		//预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
					}
				}else if("6".equals(accType)){		//摊回赔款调整
					myFzAccDto.setAccPeriod("C");
					myFzAccDto.setFlag("0000000004");			//摊回赔款
					myFzAccDto.setBalance(-(fhXRiskRateDto.getShareValue()));
					myFzAccDto.setBalance1(-(fhXRiskRateDto.getShareValue()));
				}
				
				fzAccDtoList.add(myFzAccDto);
				
				//处理分保明细中的账单号码
				fhXRiskRateDto.setAccNo(fzaccNo);
			}
		}
		
		return fzAccDtoList;
	}
	
}
