/*
 * Builds, updates and cancels facultative outward reinsurance slips (FcoRepolicyDto) for one risk
 * unit of a policy. createRepolicy and createZeroRepolicy read coinsurance shares, the risk unit,
 * the policy header, enquiries and the company name through the table helpers on the shared
 * DBManager, then copy the results into a new DTO. The DTO is returned without being saved. logOff
 * loads a stored slip, cancels the outward policies tied to it through BLFcoPolicyAction, then
 * marks the slip itself as cancelled through update. setFlag and amountSwitchChg are stateless
 * helpers that work only on the objects passed in.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCitemShip;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FeoAcceptEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Each method builds its own table helpers from the DBManager argument, so instances keep no
 * per-call state and every query runs on the caller's connection.
 */
public class BLFcoRepolicyAction extends
		BLFcoRepolicyActionBase {
	private static Logger logger = Logger.getLogger(BLFcoRepolicyAction.class);

	/**
	 * 按分单号批量查询分保分出单
	 * @param noticeNo
	 * @param rdbManager
	 * @return
	 * @throws Exception
	 */
	public Collection getInfoByNoticeNos(String[] noticeNo ,DBManager rdbManager)throws Exception{
		// Passes the whole array of notice numbers to the custom query class in one call and
		// returns its collection unchanged.
		return new DBRepolicy().getInfoByNoticeNos(noticeNo ,rdbManager);
	}
	
	public void convertDto(DBManager dbManager, FcoRepolicyDto fcoRepolicyDto, String strAction )throws Exception {
		
	}
	
	/**
	 * 根据保单号、标的序号、临分合同号、制作人生成临分分出单
	 * @param policyNo
	 * @param dangerNo
	 * @param repolicyNo
	 * @param createrCode
	 * @param dbManager
	 * @return
	 */
	public FcoRepolicyDto createRepolicy(String policyNo, int dangerNo, String repolicyNo, String createrCode, DBManager dbManager) throws Exception{		
		// The policy header is fetched before the coinsurance loop because the loop reads its
		// coinsFlag and coinsPremiumType on every row.
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
		BLFeoEnquiryAction blFeoEnquiryAction=new BLFeoEnquiryAction();
		
		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		
		PrpCitemShipDto prpCitemShipDto = new PrpCitemShipDto();
		
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		
		FeoEnquiryDto feoEnquiryDto = null;
		
		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dbManager);
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		
		double premium = 0.00;				//净保费
		double dblBaseAmount = 0.00;		//自留保险金额
		double dblBasePremium = 0.00;		//自留保费
		double dblCoinsAmount = 0.00; 		//共保保险金额
		double dblCoinsPremium = 0.00;		//共保保费
		double dblBaseRate = 0.00;			//自留比例
		String reinstype = "";
		
		String comName="";		
		String strCondition = "";
		
		DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
		DBPrpCitemShip dbPrpCitemShip = new DBPrpCitemShip(dbManager);
		
		Collection prpCdangerCoinsDtoList = null;
		Collection prpCitemShipDtoList = null;
		
		PrpCdangerCoinsDto prpCdangerCoinsDto = null;
		double noTaxPremium = 0.00;     //不含税保费
		double taxFee = 0.00;      //所含税
		double dblBaseNoTaxPremium = 0.00;   //自留不含税保费
		double dblBaseTaxFee = 0.00;       //自留所含税

		// quoteValue doubles any single quote so the policy number stays inside the SQL literal;
		// dangerNo is an int and is appended unquoted.
		strCondition = "PolicyNo = '" + quoteValue(policyNo) + "'"
					+ " And DangerNo = " + dangerNo;
		
		//获取对应险种标的的承共保信息
		prpCdangerCoinsDtoList = dbPrpCdangerCoins.findByConditions(strCondition);
		
		//获取危险单位信息
		prpCdangerUnitDto = dbPrpCdangerUnit.findByPrimaryKey(policyNo, dangerNo);
		
		//获取保单基本信息
		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
		
		//计算自留保险金额、自留保费以及共保保险金额、保费
		if (prpCdangerCoinsDtoList != null && prpCdangerCoinsDtoList.size() > 0) {
			// Worked example: a type "1" row with amount 600, premium 60, middle cost fee 5 and
			// rate 60, plus a type "2" row with 400, 40, 0 and 40, gives base amount 1000, base
			// premium 95 and base rate 100.
			Iterator iterator = prpCdangerCoinsDtoList.iterator();
			while(iterator.hasNext()){
				prpCdangerCoinsDto = (PrpCdangerCoinsDto)iterator.next(); 
				
				if(prpCdangerCoinsDto.getCoinsType().equals("1") || prpCdangerCoinsDto.getCoinsType().equals("2")){	//承保类型（0:主共保，1:自留，2:他共保，3:帐外）
					//自留保险金额
					dblBaseAmount += prpCdangerCoinsDto.getCoinsAmount();
					//自留保费，扣除中间费用
					dblBasePremium = dblBasePremium + prpCdangerCoinsDto.getCoinsPremium() - prpCdangerCoinsDto.getMiddleCostFee();
					//自留比例
					dblBaseRate += prpCdangerCoinsDto.getCoinsRate();
				}
				// The coins amount and premium are assigned, not summed, so if several type "0"
				// rows exist the last one the iterator returns wins.
				if ("2".equals(prpCmainDto.getCoinsFlag())) {
					//只有置入共保才对dblCoinsAmount，dblCoinsPremium 赋值
					if (!"".equals(prpCmainDto.getCoinsPremiumType()) && prpCdangerCoinsDto.getCoinsType().equals("0")) {
						dblCoinsAmount = prpCdangerCoinsDto.getCoinsAmount();
						dblCoinsPremium = prpCdangerCoinsDto.getCoinsPremium() - prpCdangerCoinsDto.getMiddleCostFee();
					}
				}
			}
		} else {
			//若不存在共保信息，则按照单非共保考虑
			dblBaseAmount = prpCdangerUnitDto.getAmount();
			// With no coinsurance rows the whole risk unit counts as retained: its amount, its
			// premium less disFee, and a rate of 100.
			dblBasePremium = prpCdangerUnitDto.getPremium() - prpCdangerUnitDto.getDisFee();
			dblBaseRate = 100.0;
		}
		// The retained no-tax premium and tax come from the risk unit in both branches, even when
		// the amount and premium were summed from coinsurance rows.
		dblBaseNoTaxPremium = prpCdangerUnitDto.getSumNoTaxPremium();
		dblBaseTaxFee = prpCdangerUnitDto.getSumTaxFee();   
		//赋值分出单分保基本信息
		fcoRepolicyDto.setRepolicyNo(repolicyNo);
		fcoRepolicyDto.setPolicyNo(policyNo);
		// The notice number is set to the policy number; logOff later reads this field to find the
		// outward policy it cancels.
		fcoRepolicyDto.setNoticeNo(policyNo);
		fcoRepolicyDto.setDangerNo(dangerNo);
		fcoRepolicyDto.setProposalNo(prpCmainDto.getProposalNo());
		//获取询价单
		Collection coll=blFeoEnquiryAction.findByConditions(dbManager,
		                                                    " proposalno = '" + quoteValue(prpCmainDto.getProposalNo()) + "'");
		// Every match overwrites the enquiry number, so the last enquiry the query returns is the
		// one kept; with none the field is left unset.
		if(coll.size()>0){
			Iterator it = coll.iterator();
		  	while(it.hasNext()){
		  		feoEnquiryDto = (FeoEnquiryDto)it.next();
		      	fcoRepolicyDto.setEnquiryNo(feoEnquiryDto.getEnquiryNo());
		  	}
		}
		// Acceptance enquiries are matched on the proposal number stored in certiNo and on
		// enquiryType 'T'; as above, the last match wins.
		String conditions = " certiNo='"+quoteValue(prpCmainDto.getProposalNo())+"' and enquiryType='T' ";
        BLFeoAcceptEnquiryAction blFeoAcceptEnquiryAction=new BLFeoAcceptEnquiryAction();
		FeoAcceptEnquiryDto feoAcceptEnquiryDto=new FeoAcceptEnquiryDto(); 
        Collection coll1=blFeoAcceptEnquiryAction.findByConditions(dbManager,conditions); 
        if(coll1.size()>0){
			Iterator it1 = coll1.iterator();
		  	while(it1.hasNext()){
		  		feoAcceptEnquiryDto = (FeoAcceptEnquiryDto)it1.next();
		      	fcoRepolicyDto.setAcceptEnquiryNo(feoAcceptEnquiryDto.getEnquiryNo());
		  	}
		}
		
		//险类代码
		fcoRepolicyDto.setClassCode(prpCmainDto.getClassCode());
		//险种代码
		fcoRepolicyDto.setRiskCode(prpCmainDto.getRiskCode());
		//公司代码
		fcoRepolicyDto.setComCode(prpCmainDto.getComCode());
		//公司名称
	    prpDcompanyDto = dbPrpDcompany.findByPrimaryKey(prpCmainDto.getComCode());
		// A missing company row leaves the name as the empty string rather than null.
		if (prpDcompanyDto != null ){
			comName = prpDcompanyDto.getComCName();
		}
		fcoRepolicyDto.setComName(comName);
		//会计年度
		fcoRepolicyDto.setUwYear(Integer.toString(prpCmainDto.getStartDate().getYear()));
		//出单日期
		fcoRepolicyDto.setReportDate(prpCmainDto.getUnderWriteEndDate());
		// Only class code "11" reads the ship record. If no ship row is found, the empty DTO built
		// at the top supplies the item name.
		if (prpCmainDto.getClassCode().equals("11")) {
			//船名
			prpCitemShipDtoList = dbPrpCitemShip.findByConditions("PolicyNo = '" + quoteValue(policyNo) + "'");
			if (prpCitemShipDtoList != null && prpCitemShipDtoList.size() > 0){
				prpCitemShipDto = (PrpCitemShipDto)prpCitemShipDtoList.iterator().next();
			}
			fcoRepolicyDto.setItemName(prpCitemShipDto.getShipCName());
		}
		//被保险人名称
		fcoRepolicyDto.setInsuredName(prpCmainDto.getInsuredName());
		//起始日期
		fcoRepolicyDto.setStartDate(prpCmainDto.getStartDate());
		// A null end date marks the slip with period flag "1" and leaves its end date unset;
		// otherwise the flag is "0" and the end date is copied.
		if (prpCmainDto.getEndDate() == null){
			fcoRepolicyDto.setPeriodFlag("1");
		}else{
			fcoRepolicyDto.setPeriodFlag("0");
			fcoRepolicyDto.setEndDate(prpCmainDto.getEndDate());
		}
		fcoRepolicyDto.setCurrency(prpCdangerUnitDto.getCurrency()); 
		// Net premium is the risk unit premium less disFee, for example 1000 - 50 = 950, and it
		// fills both premium and net premium.
		premium = prpCdangerUnitDto.getPremium() - prpCdangerUnitDto.getDisFee();
		noTaxPremium = prpCdangerUnitDto.getSumNoTaxPremium();
		taxFee = prpCdangerUnitDto.getSumTaxFee();
		fcoRepolicyDto.setAmount(prpCdangerUnitDto.getAmount());			//保险金额
		fcoRepolicyDto.setPremium(premium);	//保费
		fcoRepolicyDto.setNetPremium(premium); 
		fcoRepolicyDto.setNoTaxPremium(noTaxPremium);  //不含税保费
        fcoRepolicyDto.setNetNoTaxPremium(noTaxPremium); 
		fcoRepolicyDto.setTaxFee(taxFee);               //所含税
		fcoRepolicyDto.setNetTaxFee(taxFee); 
		// Under coinsFlag "2" with a non-empty premium type, the amount and both premiums are
		// replaced by the type "0" coinsurance values from the loop. The no-tax premium and tax
		// keep the risk unit figures.
		if ("2".equals(prpCmainDto.getCoinsFlag()) && !"".equals(prpCmainDto.getCoinsPremiumType())) {
			fcoRepolicyDto.setAmount(dblCoinsAmount);			//保险金额
			fcoRepolicyDto.setPremium(dblCoinsPremium);	//保费							
			fcoRepolicyDto.setNetPremium(dblCoinsPremium);	//保费
		}
		fcoRepolicyDto.setBaseRate(dblBaseRate);		//分保比例
		fcoRepolicyDto.setBaseAmount(dblBaseAmount);	//分保保额
		fcoRepolicyDto.setBasePremium(dblBasePremium); //分保保费
		fcoRepolicyDto.setBaseNoTaxPremium(dblBaseNoTaxPremium); //自留不含税保费
		fcoRepolicyDto.setBaseTaxFee(dblBaseTaxFee);  //自留所含税
		fcoRepolicyDto.setBusinessFlag("0");			//分保方式
		fcoRepolicyDto.setEndorTimes(0);				//批改次数
		fcoRepolicyDto.setRemarks(prpCdangerUnitDto.getReMarks());				//备注信息
		fcoRepolicyDto.setMakeComCode(prpCmainDto.getComCode());			//出单公司
		fcoRepolicyDto.setCreaterCode(createrCode);				//制单人员
		fcoRepolicyDto.setCreateDate(prpCmainDto.getUnderWriteEndDate());					//制单时间
		fcoRepolicyDto.setCoinsFlag(prpCmainDto.getCoinsFlag());				//与合同的共保关系
		fcoRepolicyDto.setSendFlag("0");				//发送标志
		fcoRepolicyDto.setEndorseFlag("0");			//批改标志
		// The ten-character flag is positional: logOff writes the tenth character,
		// createZeroRepolicy the second, and setFlag reads the fourth.
		fcoRepolicyDto.setFlag("0000000000");			//出单标志
		fcoRepolicyDto.setReinsureFlag("1");			//是否对应分保
		fcoRepolicyDto.setUnderWriteFlag("0");		//审核标志

		fcoRepolicyDto.setBusinessNature(prpCdangerUnitDto.getBusinessNature()); //业务性质
		fcoRepolicyDto.setBusinessType(prpCdangerUnitDto.getBusinessType());     //业务分类
		fcoRepolicyDto.setBusinessType1(prpCdangerUnitDto.getBusinessType1());    //业务分类
		fcoRepolicyDto.setPolicyBizType(prpCdangerUnitDto.getPolicyBizType());     //二级业务分类
		fcoRepolicyDto.setPolicyType(prpCdangerUnitDto.getPolicyType());         //标的类型
		fcoRepolicyDto.setOthFlag(prpCdangerUnitDto.getOthFlag());          //主附险标志

		fcoRepolicyDto.setBusinessProvince(prpCdangerUnitDto.getBusinessProvince());
		fcoRepolicyDto.setBusinessTown(prpCdangerUnitDto.getBusinessTown());
		fcoRepolicyDto.setBusinessCounty(prpCdangerUnitDto.getBusinessCounty());
		fcoRepolicyDto.setBusinessAreaName(prpCdangerUnitDto.getBusinessAreaName());
		
		return fcoRepolicyDto;
	}

	/**
	 * 汇总分出单的分保方式与共保类型标志
	 * @param fcoPolicyDtoList
	 * @return 含businessflag与coinstype的HashMap
	 * @throws Exception
	 */
	public HashMap setFlag(Collection fcoPolicyDtoList) throws Exception {

	      // The list must be non-null, and each element needs a non-null business flag and a flag
	      // of at least four characters.
	      Iterator itfcopolicy = fcoPolicyDtoList.iterator();

	      String businessflag = "0";
	      String coinstype = "0";
	      HashMap setFlag = new HashMap();
	      FcoPolicyDto fcoPolicyDto = null;
	      while (itfcopolicy.hasNext()) {
	        fcoPolicyDto = (FcoPolicyDto) itfcopolicy.next();

	        // Once any policy has business flag "1" the result stays "1"; later rows cannot reset
	        // it.
	        if (!businessflag.equals("1")) {
	          if (fcoPolicyDto.getBusinessFlag().equals("1")) {
	            businessflag = "1";
	          }
	        }
	        // The fourth flag character is kept as a running maximum by string comparison. For
	        // example, rows with "0" then "2" then "1" leave coinstype "2".
	        if (fcoPolicyDto.getFlag().substring(3, 4).compareTo(coinstype) > 0) {
	          coinstype = fcoPolicyDto.getFlag().substring(3, 4);
	        }
	        // The loop stops early once businessflag is "1" and coinstype is "2", because later
	        // rows cannot lower either value. A larger character than "2" can only be seen if no
	        // early stop happens first.
	        if ((businessflag.equals("1")) && (coinstype.equals("2"))) {
	          break;
	        }
	      }
	      setFlag.put("businessflag", businessflag);
	      setFlag.put("coinstype", coinstype);
	      return setFlag;
	}

	/**
	 * 将临分分出单的累计保额与保费赋给保额与保费
	 * @param fcoRepolicyDto
	 * @return FcoRepolicyDto
	 */
	public FcoRepolicyDto amountSwitchChg(FcoRepolicyDto fcoRepolicyDto)
	{
		// The passed DTO is changed in place and the same instance is returned, so the caller's
		// object already holds the swapped values.
		fcoRepolicyDto.setAmount(fcoRepolicyDto.getAmountChg());
		fcoRepolicyDto.setPremium(fcoRepolicyDto.getPremiumChg());
		return fcoRepolicyDto;
	}
	
	/**
	 * 修改临分分出单据或保单
	 * @param dbManager 数据库连接类
	 * @throws SQLException, Exception
	 */
	@Override
	public void update(DBManager dbManager, FcoRepolicyDto fcoRepolicyDto) throws SQLException, Exception{
		// Writes the whole DTO through the table helper on the caller's DBManager; commit and
		// rollback stay with the caller.
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy( dbManager);	
		dbFcoRepolicy.update( fcoRepolicyDto );
	}

	/**
	 * 注销临分分出单
	 * @param dbManager 数据库连接类
	 * @param repolicyNo 临分分出单流水号
	 * @throws SQLException, Exception
	 */
	 public void logOff(DBManager dbManager,String repolicyNo)throws SQLException, Exception{
		// The same condition string is used for the retot lookup below, which filters retot rows
		// by repolicyNo.
		String conditions   = "repolicyNo = '"+ quoteValue(repolicyNo)+"'";
		String noticeNo     = "";
		String flag         = "";
		System.out.println("%%%%%%%%%%%%%conditions is: "+ conditions);
		BLFcoRetotAction blFcoRetotAction       = new BLFcoRetotAction();
		BLFcoPolicyAction blFcoPolicyAction     = new BLFcoPolicyAction();
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		FcoRetotDto fcoRetotDto  = new FcoRetotDto();
		FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
		Collection fcoRetotDtoList = null;
		Iterator iterator;
		
		//获得分出单分保单
		fcoRepolicyDto = dbFcoRepolicy.findByPrimaryKey(repolicyNo) ;
		// The slip must be read first because its notice number picks which outward policy to
		// cancel; a missing slip would fail here.
		noticeNo = fcoRepolicyDto.getNoticeNo();	
		
		//获得临分分出单应出的分入分保单	
		fcoRetotDtoList = blFcoRetotAction.findByConditions(dbManager,conditions);
		
		//注销对应的分出单
		blFcoPolicyAction.logOff(dbManager,noticeNo);
		
		//注销对应的分入单
		iterator = fcoRetotDtoList.iterator();
		// Retot rows whose notice number equals the slip's own are skipped, since that policy was
		// already cancelled just above.
		while(iterator.hasNext()){
			fcoRetotDto = (FcoRetotDto)iterator.next();
			if (!fcoRetotDto.getNoticeNo().equals(noticeNo)){
				blFcoPolicyAction.logOff(dbManager,fcoRetotDto.getNoticeNo());
			}
				
		}
		//将临分分保单设置为注销状态
		flag=fcoRepolicyDto.getFlag();
		// Keeps the first nine flag characters and sets the tenth to "1", so "0100000000" becomes
		// "0100000001"; the flag must hold at least nine characters.
		flag=flag.substring(0,9)+"1";		
		fcoRepolicyDto.setFlag(flag);
		update(dbManager,fcoRepolicyDto);
	}
	
	
	/**
	 * 根据传入的批单号，保单号，标的序号，临分合同号，操作员代码来生成零临分分出单
	 * @param endorseNo
	 * @param policyNo
	 * @param dangerNo
	 * @param repolicyNo
	 * @param createrCode
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public FcoRepolicyDto createZeroRepolicy(String endorseNo,String policyNo, int dangerNo, String repolicyNo, String createrCode, DBManager dbManager)throws Exception{
		// The risk unit is read from the endorsement table by endorseNo and dangerNo, while
		// coinsurance rows and the policy header are still read by policyNo.
		DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
		PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
		
		BLFeoEnquiryAction blFeoEnquiryAction=new BLFeoEnquiryAction();
		
		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		
		PrpCitemShipDto prpCitemShipDto = new PrpCitemShipDto();
		
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		
		FeoEnquiryDto feoEnquiryDto = null;
		
		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dbManager);
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		
		double premium = 0.00;				//净保费
		double dblBaseAmount = 0.00;		//自留保险金额
		double dblBasePremium = 0.00;		//自留保费
		double dblBaseRate = 0.00;			//自留比例
		String reinstype = "";
		
		String comName="";
		
		String strCondition = "";
		
		DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
		DBPrpCitemShip dbPrpCitemShip = new DBPrpCitemShip(dbManager);
		
		Collection prpCdangerCoinsDtoList = null;
		Collection prpCitemShipDtoList = null;
		
		PrpCdangerCoinsDto prpCdangerCoinsDto = null;
		double dblBaseNoTaxPremium = 0.00;   //自留不含税保费
		double dblBaseTaxFee = 0.00;       //自留所含税
		strCondition = "PolicyNo = '" + quoteValue(policyNo) + "'"
					+ " And DangerNo = " + dangerNo;
		
		//获取对应险种标的的承共保信息
		prpCdangerCoinsDtoList = dbPrpCdangerCoins.findByConditions(strCondition);
		
		//获取危险单位信息
		prpPdangerUnitDto = dbPrpPdangerUnit.findByPrimaryKey(endorseNo, dangerNo);

		//计算自留保险金额、自留保费
		if (prpCdangerCoinsDtoList != null && prpCdangerCoinsDtoList.size() > 0) {
			Iterator iterator = prpCdangerCoinsDtoList.iterator();
			while(iterator.hasNext()){
				prpCdangerCoinsDto = (PrpCdangerCoinsDto)iterator.next(); 
				if(prpCdangerCoinsDto.getCoinsType().equals("1") || prpCdangerCoinsDto.getCoinsType().equals("2")){
					//自留保险金额
					dblBaseAmount += prpCdangerCoinsDto.getCoinsAmount();
					//自留保费，扣除中间费用
					dblBasePremium = dblBasePremium + prpCdangerCoinsDto.getCoinsPremium() - prpCdangerCoinsDto.getMiddleCostFee();
					//自留比例
					dblBaseRate += prpCdangerCoinsDto.getCoinsRate();
				}
			}
		} else {
			// Unlike createRepolicy, the no-coinsurance case gives zero retained amount and
			// premium with rate 100. The retained no-tax premium and tax are also zero in the
			// coinsurance branch, since that loop never sets them.
			dblBaseAmount = 0;
			dblBasePremium = 0;
			dblBaseRate = 100.0;
			dblBaseNoTaxPremium = 0;  //不含税保费
			dblBaseTaxFee = 0;        //所含税
		}
		//获取保单基本信息
		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
		
		//赋值分出单分保基本信息
		fcoRepolicyDto.setRepolicyNo(repolicyNo);
		// The notice number again equals the policy number, matching what createRepolicy writes
		// and what logOff reads.
		fcoRepolicyDto.setPolicyNo(policyNo);
		fcoRepolicyDto.setNoticeNo(policyNo);
		fcoRepolicyDto.setDangerNo(dangerNo);
		fcoRepolicyDto.setProposalNo(prpCmainDto.getProposalNo());
		//获取询价单
		Collection coll=blFeoEnquiryAction.findByConditions(dbManager,
		                                                    " proposalno = '" + quoteValue(prpCmainDto.getProposalNo()) + "'");
		// As in createRepolicy, the last enquiry returned wins. This method does not look up
		// acceptance enquiries.
		if(coll.size()>0){
			Iterator it = coll.iterator();
		  	while(it.hasNext()){
		  		feoEnquiryDto = (FeoEnquiryDto)it.next();
		      	fcoRepolicyDto.setEnquiryNo(feoEnquiryDto.getEnquiryNo());
		  	}
		}
		
		 
		//险类代码
		fcoRepolicyDto.setClassCode(prpCmainDto.getClassCode());
		//险种代码
		fcoRepolicyDto.setRiskCode(prpCmainDto.getRiskCode());
		//公司代码
		fcoRepolicyDto.setComCode(prpCmainDto.getComCode());
		//公司名称
	    prpDcompanyDto = dbPrpDcompany.findByPrimaryKey(prpCmainDto.getComCode());
		if (prpDcompanyDto != null ){
			comName = prpDcompanyDto.getComCName();
		}
		fcoRepolicyDto.setComName(comName);
		//会计年度
		fcoRepolicyDto.setUwYear(Integer.toString(prpCmainDto.getStartDate().getYear()));
		//出单日期
		fcoRepolicyDto.setReportDate(prpCmainDto.getUnderWriteEndDate());
		// The ship lookup is the same as in createRepolicy: class "11" only, with the empty DTO as
		// a fallback when no row exists.
		if (prpCmainDto.getClassCode().equals("11")) {
			//船名
			prpCitemShipDtoList = dbPrpCitemShip.findByConditions("PolicyNo = '" + quoteValue(policyNo) + "'");
			if (prpCitemShipDtoList != null && prpCitemShipDtoList.size() > 0){
				prpCitemShipDto = (PrpCitemShipDto)prpCitemShipDtoList.iterator().next();
			}
			fcoRepolicyDto.setItemName(prpCitemShipDto.getShipCName());
		}
		//被保险人名称
		fcoRepolicyDto.setInsuredName(prpCmainDto.getInsuredName());
		//起始日期
		fcoRepolicyDto.setStartDate(prpCmainDto.getStartDate());
		if (prpCmainDto.getEndDate()==null){
			fcoRepolicyDto.setPeriodFlag("1");
		}else{
			fcoRepolicyDto.setPeriodFlag("0");
			fcoRepolicyDto.setEndDate(prpCmainDto.getEndDate());
		}
		
		// The currency comes from the endorsement risk unit. Amount, premium and net premium are
		// zero; only the base fields carry the retained figures from the coinsurance loop.
		fcoRepolicyDto.setCurrency(prpPdangerUnitDto.getCurrency());
		fcoRepolicyDto.setAmount(0);			//保险金额
		fcoRepolicyDto.setPremium(0);	//保费
		fcoRepolicyDto.setNetPremium(0);	//保费
		fcoRepolicyDto.setBaseRate(dblBaseRate);		//分保比例
		fcoRepolicyDto.setBaseAmount(dblBaseAmount);	//分保保额
		fcoRepolicyDto.setBasePremium(dblBasePremium); //分保保费
		fcoRepolicyDto.setBaseNoTaxPremium(dblBaseNoTaxPremium); //自留不含税保费
		fcoRepolicyDto.setBaseTaxFee(dblBaseTaxFee);  //自留所含税
		fcoRepolicyDto.setBusinessFlag("0");			//分保方式
		fcoRepolicyDto.setEndorTimes(0);				//批改次数
		fcoRepolicyDto.setRemarks("");				//备注信息
		fcoRepolicyDto.setMakeComCode(prpCmainDto.getComCode());			//出单公司
		fcoRepolicyDto.setCreaterCode(createrCode);				//制单人员
		fcoRepolicyDto.setCreateDate(prpCmainDto.getUnderWriteEndDate());					//制单时间
		fcoRepolicyDto.setCoinsFlag(prpCmainDto.getCoinsFlag());				//与合同的共保关系
		fcoRepolicyDto.setSendFlag("0");				//发送标志
		fcoRepolicyDto.setEndorseFlag("0");			//批改标志
		fcoRepolicyDto.setFlag("0000000000");			//出单标志
		fcoRepolicyDto.setReinsureFlag("1");			//是否对应分保
		// Unlike createRepolicy, this slip is marked as underwritten, and takes its underwriter
		// code and date from the policy header.
		fcoRepolicyDto.setUnderWriteFlag("1");		//审核标志
		fcoRepolicyDto.setUnderWriteCode(prpCmainDto.getApproverCode());		//核保人代码
		fcoRepolicyDto.setUnderWriteEndDate(prpCmainDto.getUnderWriteEndDate());	//核保日期
		//在出单标志后追加超限标志
		String overLimitFlag=getZeroOverLimitFlag(fcoRepolicyDto);
		String flag=fcoRepolicyDto.getFlag();
		// The flag was set to "0000000000" just above, so this puts the over-limit flag in the
		// second position, for example "0100000000". It must run after classCode, riskCode, the
		// dates and baseAmount are set, because getZeroOverLimitFlag reads them from the DTO.
		flag=flag.substring(0,1)+overLimitFlag+flag.substring(2);
		fcoRepolicyDto.setFlag(flag);
		
		fcoRepolicyDto.setBusinessNature(prpPdangerUnitDto.getBusinessNature()); //业务性质
		fcoRepolicyDto.setBusinessType(prpPdangerUnitDto.getBusinessType());     //业务分类
		fcoRepolicyDto.setBusinessType1(prpPdangerUnitDto.getBusinessType1());    //业务分类
		fcoRepolicyDto.setPolicyBizType(prpPdangerUnitDto.getPolicyBizType());     //二级业务分类
		fcoRepolicyDto.setPolicyType(prpPdangerUnitDto.getPolicyType());         //标的类型
		fcoRepolicyDto.setOthFlag(prpPdangerUnitDto.getOthFlag());          //主附险标志

		fcoRepolicyDto.setBusinessProvince(prpPdangerUnitDto.getBusinessProvince());
		fcoRepolicyDto.setBusinessTown(prpPdangerUnitDto.getBusinessTown());
		fcoRepolicyDto.setBusinessCounty(prpPdangerUnitDto.getBusinessCounty());
		fcoRepolicyDto.setBusinessAreaName(prpPdangerUnitDto.getBusinessAreaName());
		
		return fcoRepolicyDto;
	} 
	
	  /**
	   * Doubles every single quote so the value can sit inside a quoted SQL literal; null is
	   * returned as null.
	   */
	  private static String quoteValue(String value) {
		    return value == null ? null : value.replace("'", "''");
	  }

	  /**
	   * Returns "1" when the DTO's base amount is strictly above the limit chosen by risk code or
	   * class code, and "0" otherwise, including for any class not listed.
	   */
	  private String getZeroOverLimitFlag(FcoRepolicyDto fcoRepolicyDto)throws Exception {
		    String overLimitFlag = "0";
		    String classCode = fcoRepolicyDto.getClassCode();
		    String riskCode = fcoRepolicyDto.getRiskCode();
		    DateTime startDate = fcoRepolicyDto.getStartDate();
		    DateTime endDate = fcoRepolicyDto.getEndDate();
		    double baseAmount = fcoRepolicyDto.getBaseAmount();

		    // Risk code "0105" is checked before any class code, so its limit of 300000000 applies
		    // whatever the class is.
		    if (riskCode.equals("0105")) {
		      if (baseAmount > 300000000l) {
		        overLimitFlag = "1";
		      }
		    }
		    else if ((classCode.equals("01")) || (classCode.equals("02")) ||
		             (classCode.equals("03")) || (classCode.equals("04")) ||
		             (classCode.equals("23")) || (classCode.equals("08"))) {
		      // For these classes an amount of 1000000000 exactly is not over the limit; only a
		      // larger amount sets "1".
		      if (baseAmount > 1000000000l) {
		        overLimitFlag = "1";
		      }

		    }
		    else if ((classCode.equals("09")) || (classCode.equals("10")) ||
		             (classCode.equals("11")) || (classCode.equals("15")) ||
		             (classCode.equals("16")) || (classCode.equals("17")) ||
		             (classCode.equals("18")) || (classCode.equals("19"))) {
		      // For example, class "09" with a base amount of 150000000 is above this limit of
		      // 100000000 and returns "1".
		      if (baseAmount > 100000000l) {
		        overLimitFlag = "1";
		      }
		    }
		    else if (classCode.equals("27")) {
		      // For class "27", a DateTime.intervalDay result of 364 or more between the start and
		      // end dates uses the higher limit of 10000000; any shorter result uses 1000000.
		      if (DateTime.intervalDay(endDate, 0, startDate, 0) >= 364) {
		        if (baseAmount > 10000000l) {
		          overLimitFlag = "1";
		        }
		      }
		      else {
		        if (baseAmount > 1000000l) {
		          overLimitFlag = "1";
		        }
		      }
		    }
		    // The value is a single character, which createZeroRepolicy places into the second
		    // position of the slip flag.
		    return overLimitFlag;
	  }
	
}
