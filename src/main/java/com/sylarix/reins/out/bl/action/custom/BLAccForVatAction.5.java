package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeFacade;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFac;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.string.ChgDate;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class BLAccForVatAction {

    /**
     * 结算分保账单
     * @param recertifyNo 再保清单号码
     * @param userCode 操作员代码
     * @param accPeriod 账期
     * @param comCode 机构代码
     * @param reinsOutType 分入/分出类型，"in"为分入
     * @param dbManager 数据库连接
     * @throws Exception 异常
     */
    public void settleFacAccNew(String recertifyNo, String userCode,String accPeriod, String comCode,String reinsOutType, DBManager dbManager) throws Exception {
    	
			Collection prpJreinsFeeList  = new ArrayList();
			Collection prpJreinsFeeItemList  = new ArrayList();
			Collection prpJreinsTempList = new ArrayList(); 
			Collection fzAccDtoList = new ArrayList();	                                                            
	
			new BLFzAccAction();
            if("in".equals(reinsOutType)){//分入/分出
				fzAccDtoList =new BLFzAccAction().getINFacAccR(recertifyNo,"1",dbManager);
			}else{
				fzAccDtoList =	new BLFzAccAction().getOFacAccR(recertifyNo,"1",dbManager);
			}		
			Iterator itfzacc = fzAccDtoList.iterator();

			while(itfzacc.hasNext()){
				FzAccDto fzAccDto = (FzAccDto)itfzacc.next();
				
				String conditionsfzplanmain = " accno='"+fzAccDto.getAccNo()+"'";
				Collection fzPlanMainDtoList = new DBFzPlanMain(dbManager).findByConditions(conditionsfzplanmain);
				Iterator itfzplanmain = fzPlanMainDtoList.iterator();
				
				while(itfzplanmain.hasNext()){
					FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();

					PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();

		            prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());	
		            prpJreinsFeeDto.setPayAccNo(fzAccDto.getRecertifyNo()+fzPlanMainDto.getSerialNo());
					prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());					
					prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
					prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
					prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
					prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
					if("in".equals(reinsOutType)){	//分入险种编码直接为91			
						prpJreinsFeeDto.setTreatyType("91"); 
					}else{
						prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo()).getTreatyType() );
	                }
					prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
					prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
					prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
					prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());

					prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
					prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
					prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
					prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());

					prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
					prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
					prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
					prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
													
					prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
					prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
					prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
					
					prpJreinsFeeDto.setAccDate(new DateTime().current());
					prpJreinsFeeDto.setCreaterCode(userCode);
					prpJreinsFeeDto.setCreateDate(new DateTime().current());
					prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
					prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
					prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());

					prpJreinsFeeList.add(prpJreinsFeeDto);
					
				}
				String conditionsfzitem = " accno='"+fzAccDto.getAccNo()+"'";
				Collection fzItemDtoList = new DBFzItem(dbManager).fzXFindByConditions(conditionsfzitem);
					Iterator itfzitem = fzItemDtoList.iterator();
				while(itfzitem.hasNext()){
					FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
					String conditionsfzplandetail = " accno='"+fzItemDto.getAccNo()+"' and itemno="+fzItemDto.getItemNo()+"";
					Collection fzPlanDetailDtoList = new DBFzPlanDetail(dbManager).findByConditions(conditionsfzplandetail);
					Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
					
					while(itfzplandetail.hasNext()){
						FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();					
						PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
                         
			            prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());	
			            prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getRecertifyNo()+fzPlanDetailDto.getSerialNo());
						prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
						prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
						prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
						prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());									
						prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
						prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
						prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
						prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
						prpJreinsFeeItemDto.setBusinessType1(fzItemDto.getBusinessType1());

						prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
					}			
				}					
					String acckind = fzAccDto.getAccKind();
					String recertifyno = fzAccDto.getRecertifyNo();
					
					if("P".equals(acckind)){						
						double sumAmount = 0.00;
						double sumPremium = 0.00; 
						double shareRate = 0.00;

						if("in".equals(reinsOutType)){//分入
							FciRepolicyDto fciRepolicyDto = new DBFciRepolicy(dbManager).findByPrimaryKey(recertifyno);
							sumAmount =fciRepolicyDto.getAmount();
							sumPremium = fciRepolicyDto.getPremium();
							shareRate = fciRepolicyDto.getOutShareRate();
						}else{							
							String conditionsfporeendor = " repolicyno='"+recertifyno+"' and endortimes=0";
							Collection  FpoReendorDtoList  = new DBFpoReendor(dbManager).findByConditions(conditionsfporeendor); 				
							Iterator  itfporeendor = FpoReendorDtoList.iterator(); 
							if(itfporeendor.hasNext()){
								FpoReendorDto fpoReendorDto = (FpoReendorDto)itfporeendor.next();
								sumAmount =fpoReendorDto.getAmount();
								sumPremium =fpoReendorDto.getPremium();
								shareRate = fpoReendorDto.getShareRate();
							}
						}                      
						PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
						prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
						prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
						prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
						prpJreinsTempDto.setReCertiNo(recertifyno);
						prpJreinsTempDto.setComCode(fzAccDto.getComCode());
						prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
						prpJreinsTempDto.setSumAmount(sumAmount);
						prpJreinsTempDto.setSumPremium(sumPremium);
						prpJreinsTempDto.setNetPremium(sumPremium);
						prpJreinsTempDto.setShareRate(shareRate);
						prpJreinsTempDto.setFlag(fzAccDto.getFlag());
						prpJreinsTempDto.setSumPayValue(0.00);
						prpJreinsTempList.add(prpJreinsTempDto);
					}else if("E".equals(acckind)){	
						double amountChg = 0.00; 
						double premiumChg = 0.00; 	
						double shareRate = 0.00;
						if("in".equals(reinsOutType)){//分入
							FpiReendorDto fpiReendorDto =   new DBFpiReendor(dbManager).findByPrimaryKey(recertifyno);
							amountChg = fpiReendorDto.getAmountChg();
							premiumChg = fpiReendorDto.getPremiumChg();
							shareRate = fpiReendorDto.getOutShareRate();
						}else{
							FpoReendorDto fpoReendorDto = new DBFpoReendor(dbManager).findByPrimaryKey(recertifyno);
							amountChg = fpoReendorDto.getAmountChg();
							premiumChg = fpoReendorDto.getPremiumChg();
							shareRate = fpoReendorDto.getShareRate();
						}
						PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
						prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
						prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
						prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
						prpJreinsTempDto.setReCertiNo(recertifyno);
						prpJreinsTempDto.setComCode(fzAccDto.getComCode());
						prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
						prpJreinsTempDto.setSumAmount(amountChg);
						prpJreinsTempDto.setSumPremium(premiumChg);
						prpJreinsTempDto.setNetPremium(premiumChg);
						prpJreinsTempDto.setShareRate(shareRate);
						prpJreinsTempDto.setFlag(fzAccDto.getFlag());
						prpJreinsTempDto.setSumPayValue(0.00);
						prpJreinsTempList.add(prpJreinsTempDto);						

					}else{	
						//分出分入的赔款处理
						FloRepayDto  floRepayDto = null;
						FliRepayDto  fliRepayDto = null;
						double sumFee = 0.00;   
						double amount = 0.00;
						    if("in".equals(reinsOutType)){//分入
						    	fliRepayDto = new DBFliRepay(dbManager).findByPrimaryKey(recertifyno);
						    	amount =fliRepayDto .getAmount();
								sumFee = fliRepayDto.getSumFee();
						    }else{
						    	floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(recertifyno);														
					        	amount = floRepayDto.getAmount(); 	
								sumFee = floRepayDto.getSumFee();						
						    }                         
						PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
						prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
						prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
						prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
						prpJreinsTempDto.setReCertiNo(recertifyno);
						prpJreinsTempDto.setComCode(fzAccDto.getComCode());
						prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
						prpJreinsTempDto.setSumAmount(amount);
						prpJreinsTempDto.setSumPremium(0.00);
						prpJreinsTempDto.setNetPremium(0.00);
						prpJreinsTempDto.setShareRate(0.00);
						prpJreinsTempDto.setFlag(fzAccDto.getFlag());
						prpJreinsTempDto.setSumPayValue(sumFee);
						prpJreinsTempList.add(prpJreinsTempDto);
					   }




			}
				//保存账单、账单明细和临分信息，并置结算标志
						new DBPrpJreinsFee(dbManager).insertAll(prpJreinsFeeList);
						new DBPrpJreinsFeeItem(dbManager).insertAllReinsIn(prpJreinsFeeItemList);
						new DBPrpJreinsFac(dbManager).insertAll(prpJreinsTempList);
						new BLFzAccAction().setSettleFlagFac(recertifyNo,"",dbManager);

						
    }

	/**
	 * 转入临分应收应付
	 * @param strAccPeriod String
	 * @throws Exception 异常
	 */
	public void createAccSubVoucherF(String strAccPeriod)	throws Exception {

		ChgDate chgDate = new ChgDate();
		String currentDate = chgDate.getCurrentTime("yyyy-MM-dd");
		
		String strAccBookType = SysConst.getProperty("ACCBOOKTYPE"); //账套类别
		
		//如果为账套管理，则需要从配置文件中读取账套代码
		String strAccBookCode = "";
		if (strAccBookType.equals("02")) {
			strAccBookCode = SysConst.getProperty("ACCBOOKCODE");
		}

		//根据财务日期建立凭证信息
		BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
		com.sylarix.payment.dto.domain.PrpJreinsFeeDto prpJreinsFeeDto = new com.sylarix.payment.dto.domain.PrpJreinsFeeDto();
		List facList = new ArrayList();

				//临分生成凭证
			facList = (ArrayList) blPrpJreinsFeeFacade.findDisBusinessNoOfFac();


		System.out.println("开始转入" + currentDate + "临分应收应付 ...");
		if (facList.size() == 0) {
			System.out.println("没有需要生成临分凭证的账单！<br>");
		}

		String iBusinessNo = "";
		String optType = "";

		for (int i = 0; i < facList.size(); i++) {
			prpJreinsFeeDto = (com.sylarix.payment.dto.domain.PrpJreinsFeeDto) facList.get(i);
			iBusinessNo = prpJreinsFeeDto.getPayAccNo();
			optType = prpJreinsFeeDto.getOptType();

			Vector VoucherNoVecReinsIn = new Vector();//增加临分分入的合帐凭证
			Vector VoucherNoVec = new Vector();
			if ("1".equals(optType)) {
				VoucherNoVecReinsIn = blPrpJreinsFeeFacade
						.createLFVoucherInfoReinsInNew(strAccBookType,strAccBookCode,optType,"0000000000",currentDate,iBusinessNo);

				//对于同一核算单位下生成了多张凭证，需要记录每张凭证信息
				for (int j = 0; j < VoucherNoVecReinsIn.size(); j++) {
					System.out.println("核算单位:" + ((AccMainVoucherDto) VoucherNoVecReinsIn.get(j)).getCenterCode()+ " 凭证号：" + ((AccMainVoucherDto) VoucherNoVecReinsIn.get(j)).getVoucherNo());
				}
			} else {
				VoucherNoVec = blPrpJreinsFeeFacade
						.createLFVoucherInfo(strAccBookType,strAccBookCode,optType,"0000000000",currentDate,iBusinessNo);

				for (int j = 0; j < VoucherNoVec.size(); j++) {
					System.out.println("核算单位:" + ((AccMainVoucherDto) VoucherNoVec.get(j)).getCenterCode()+ " 凭证号：" + ((AccMainVoucherDto) VoucherNoVec.get(j)).getVoucherNo());
				}
			}

		}

		System.out.println("临分挂账结束" + chgDate.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
	}
	

	
	/**
	 * 按条件查询分保明细中不重复的再保清单号码
	 * @param conditions  String  conditions
	 * @return Collection 只含再保清单号码的FsoBranchDDto列表
	 * @throws Exception
	 */		
	public Collection findRecertifyNoByConditions(
			String conditions)
			throws Exception {
		DBManager dbManager = new DBManager();
		Collection fsoBranchDDtoList = new ArrayList();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			StringBuffer strSQL = new StringBuffer(200);
			strSQL.append("SELECT ");			
			strSQL.append(" distinct RecertifyNo ");
			strSQL.append("FROM FsoBranchD WHERE ");
			strSQL.append(conditions);

			ResultSet rs1 = dbManager.executeQuery(strSQL.toString());
			FsoBranchDDto fsoBranchDDto = null;
			while (rs1.next()) {
				fsoBranchDDto = new FsoBranchDDto();
				fsoBranchDDto.setRecertifyNo(dbManager.getString(rs1,1));				
				fsoBranchDDtoList.add(fsoBranchDDto);
			}
			rs1.close();
		} catch (Exception e) {
			throw e;

		} finally {
			dbManager.close();
		}
		return fsoBranchDDtoList;
	}	

}
