/*
 * Builds and reads coinsurance share rows (FcoRecoinsDto) for a reinsurance business number, and
 * sums their rates. createRecoins and createZeroRecoins build rows from a policy's or an
 * endorsement's danger-unit coinsurance records. They put the treaty and facultative totals from
 * the matching reinsurance-share records onto the type 1 and 2 rows. getRecoinsInfo reads saved
 * rows back, from the endorsement table when the business resolves to an endorsement. The summing
 * methods then work on those collections: getCoinsShare rounds a chosen rate, getCoinsShareRate
 * returns a fraction and getBaseRate a raw percentage.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsShare;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 共保信息业务处理
 * @table FcoRecoins
 */
public class BLFcoRecoinsAction extends BLFcoRecoinsActionBase
{
    private static Logger logger = Logger.getLogger(BLFcoRecoinsAction.class);

    /**
     * 转义SQL字符串常量中的单引号
     * @param value 字符串值
     * @return 转义后的字符串
     */
    private static String escapeSqlLiteral(String value)
    {
        // Doubles each single quote so the value can sit inside a quoted SQL text constant, e.g.
        // O'Neil becomes O''Neil; every query in this class builds its text conditions through
        // this, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    public void convertDto(DBManager dbManager, FcoRecoinsDto fcoRecoinsDto,
            String mode) throws Exception
    {

    }
    
    /** 
     * 获取比例合计
     * @param fcoRecoinsDtoList 共保信息
     * @param coinsType 共保类型,为空时不过滤
     * @param shareType 2- 合约分保比例
     *                  3- 临分比例
     *                  其他- 共保比例
     * @return double
     */
    public double getCoinsShare(Collection fcoRecoinsDtoList,String coinsType,String shareType) throws Exception
    {
    	int i = 0;
    	double coinsShare = 0;
        double ttyShare = 0;
        double facShare = 0;
        // Each addition is formatted to six decimals and parsed back, so the running total is
        // rounded after every record rather than once at the end: 0 plus 33.3333333 becomes
        // 33.333333, and adding 33.3333333 again gives 66.666666.
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
    	Iterator itrecoins = fcoRecoinsDtoList.iterator();
        while(itrecoins.hasNext())
        {
        	FcoRecoinsDto fcoRecoinsDto = new FcoRecoinsDto();
        	fcoRecoinsDto = (FcoRecoinsDto)itrecoins.next();
        	// An empty coinsType keeps every record; otherwise a record is skipped unless its type
        	// equals coinsType exactly, and a null coinsType on a non-matching record throws
        	// NullPointerException.
        	if(!fcoRecoinsDto.getCoinsType().equals(coinsType) && !coinsType.equals("")){
        		continue;
        	}
        	// shareType "2" sums TtyShareRate, "3" sums FacShareRate, and any other value, empty
        	// included, sums ShareRate; the same test after the loop picks which total is
        	// returned, so the other two stay 0.
        	if(shareType.equals("2"))
        	 {
        		 ttyShare = Double.parseDouble(idecimalFormat.format(ttyShare+fcoRecoinsDto.getTtyShareRate()));
        	 }else if(shareType.equals("3"))
        	  {
        		  facShare = Double.parseDouble(idecimalFormat.format(facShare+fcoRecoinsDto.getFacShareRate()));
        	  } else
        		{
        		  coinsShare = Double.parseDouble(idecimalFormat.format(coinsShare+fcoRecoinsDto.getShareRate()));
        		}
        }
        if(shareType.equals("2"))
        {
        	return ttyShare;
        }else if(shareType.equals("3"))
        {
    	    return facShare;
        }else
         {
    	    return coinsShare;
         }
    }
    
    /** 
     * 根据业务号和共保类型得到共保信息
     * @param String 业务号
     *        String 共保类型
     * @return Collection(FcoRecoinsDto)
     */
    public Collection getRecoinsInfo(String fcoRecoinsRepolicyNo,String fcoRecoinsCoinsType,DBManager dbManager) throws Exception
    {
    	// Builds a fresh DBFcoRecoins on the caller's DBManager and leaves the filtering by
    	// business number and coinsurance type to it.
    	return new DBFcoRecoins(dbManager).getRecoinsInfo(fcoRecoinsRepolicyNo,fcoRecoinsCoinsType);
    }

    /** 
     * 根据业务号和出险日期得到该保单的共保信息
     * @param String　业务号
     * 	 DateTime 出险日期
     * @return Collection(FcoRecoinsDto)
     */
    public Collection getRecoinsInfo(String repolicyNo,DateTime damageDate,DBManager dbManager) throws Exception
    {
    	String recertifyNo = "";//原业务号或批单号
    	String recertifyType = "";//批改标志，如果为"E"为批改否则为新保
    	FpoRecoinsDto fpoRecoinsDto = null;
    	FcoRecoinsDto fcoRecoinsDto = null;
    	Collection fcoRecoinsDtoList = new ArrayList();
    	Collection tempDtoList = null;
    	/**获取原批改单号
    	 * 调用函数BLRepolicyAction.getOriginalReNo(policyNo,damageDateTime,dbManager)
    	 * */
    	String polEndor[] = new BLRepolicyAction().getOriginalReNo(repolicyNo,damageDate.toString(),dbManager);	
    	// getOriginalReNo returns a pair: index 0 is the business or endorsement number to read,
    	// index 1 the type flag checked against "E" next; the damage date is passed in its
    	// toString form.
    	recertifyNo = polEndor[0];
    	recertifyType = polEndor[1];
    	// For an endorsement the rows come from FpoRecoins keyed by ReendorNo and are copied field
    	// by field into FcoRecoinsDto, so callers get the same type from either branch; any field
    	// not copied here keeps its FcoRecoinsDto default.
    	if(recertifyType.equals("E")){//批改
    		//从批改共保信息中获得共保信息
    		String conditions="ReendorNo='"+escapeSqlLiteral(recertifyNo)+"'";
    		tempDtoList = new BLFpoRecoinsAction().findByConditions(dbManager,conditions);
    		Iterator itRecoins = tempDtoList.iterator();
    		while(itRecoins.hasNext())
    		{
    			fpoRecoinsDto = (FpoRecoinsDto)itRecoins.next();
    			fcoRecoinsDto = new FcoRecoinsDto();
    			fcoRecoinsDto.setRepolicyNo(fpoRecoinsDto.getRepolicyNo());
    			fcoRecoinsDto.setCoinsType(fpoRecoinsDto.getCoinsType());
    			fcoRecoinsDto.setCoinsCode(fpoRecoinsDto.getCoinsCode());
    			fcoRecoinsDto.setCoinsName(fpoRecoinsDto.getCoinsName());
    			fcoRecoinsDto.setShareRate(fpoRecoinsDto.getShareRate());
    			fcoRecoinsDto.setRetentionRate(fpoRecoinsDto.getRetentionRate());
    			fcoRecoinsDto.setRetentionFlag(fpoRecoinsDto.getRetentionFlag());
    			fcoRecoinsDto.setTtyShareRate(fpoRecoinsDto.getTtyShareRate());
    			fcoRecoinsDto.setFacShareRate(fpoRecoinsDto.getFacShareRate());
    			fcoRecoinsDto.setPayCode(fpoRecoinsDto.getPayCode());
    			fcoRecoinsDto.setPayName(fpoRecoinsDto.getPayName());
    			fcoRecoinsDtoList.add(fcoRecoinsDto);
    		}
    	}else{//新保
    		//从保单共保信息中获得共保信息
    		String conditions="RepolicyNo='"+escapeSqlLiteral(recertifyNo)+"'";
    		// For new business the rows are read from FcoRecoins by RepolicyNo through the
    		// inherited findByConditions, which replaces this empty list.
    		fcoRecoinsDtoList = findByConditions(dbManager,conditions);
    	}
    	return fcoRecoinsDtoList;
    }
    
    /**
     * 获取业务共保分摊比例
     * @param fcoRecoinsDtoList
     * @return 业务共保分摊比例
     */
    public double getCoinsShareRate(Collection fcoRecoinsDtoList) throws Exception
    {
    	double coinsShareRate = 0.000000;
    	FcoRecoinsDto fcoRecoinsDto = null;
        Iterator itRecoins = fcoRecoinsDtoList.iterator();
        while(itRecoins.hasNext()){
        	fcoRecoinsDto = (FcoRecoinsDto)itRecoins.next();
        	// ShareRate is held as a percentage, so only type "1" rows are added and each is
        	// divided by 100: type 1 rows at 60 and 15 plus a type 2 row give 0.75. An empty list
        	// gives 0.
        	if(fcoRecoinsDto.getCoinsType().equals("1")){//只统计CoinsType为1的记录
        		coinsShareRate += fcoRecoinsDto.getShareRate()/100;
        	}
        }
    	return coinsShareRate;
    }
    
    /**
     * 根据保单号判断是否有共保信息,并创建FcoRecoinsDto相关信息,如果没有共保信息单独创建一条
     * @param policyNo
     * @param dangerNo
     * @param repolicyNo
     * @return
     * @throws Exception
     */
   public Collection createRecoins(String policyNo,int dangerNo,String repolicyNo, DBManager dbManager) throws Exception {
	
	Collection prpCdangerCoinsDtoList = new ArrayList(); 
	Collection prpCreinsShareDtoList = new ArrayList(); 
	DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
	DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
	DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
	BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
	PrpCdangerCoinsDto prpCdangerCoinsDto = null;
	PrpCreinsShareDto prpCreinsShareDto = null; 
	Collection fcoRecoinsDtoList = new ArrayList();
	FcoRecoinsDto fcoRecoinsDto = null;
	PrpCmainDto prpCmainDto = null;
	PrpDcompanyDto prpDcompanyDto = null;
	String payCode="";
	String payName="";
	String conditions = "";
	double ttyShareRate=0.00;
	double facShareRate=0.00;
	//先查询保单信息
	prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
	// conditions filters the reinsurance-share query and conditionsCoins the coinsurance query.
	// The two start equal and only conditionsCoins is narrowed below. The main policy row loaded
	// just above supplies the coinsurance flag and, in the fallback branch, the issuing company.
	conditions = " PolicyNo = '"+escapeSqlLiteral(policyNo)+"' And DangerNo = " + dangerNo;
	String conditionsCoins = " PolicyNo = '"+escapeSqlLiteral(policyNo)+"' And DangerNo = " + dangerNo;
	//共保标志为1或2时不取共保类型为0的记录
	if ("1".equals(prpCmainDto.getCoinsFlag()) || "2".equals(prpCmainDto.getCoinsFlag())) {
		// When the policy's coinsurance flag is "1" or "2", coinsurance rows of type "0" are left
		// out; the reinsurance-share query is unchanged.
		conditionsCoins = " PolicyNo = '"+escapeSqlLiteral(policyNo)+"' And DangerNo = " + dangerNo+" and coinstype != '0'";
	}
	prpCdangerCoinsDtoList = dbPrpCdangerCoins.findByConditions(conditionsCoins);
	prpCreinsShareDtoList = dbPrpCreinsShare.findByConditions(conditions);
	// Only the first character of ReinsMode picks the bucket: "3" adds to the facultative total,
	// "2" to the treaty total, and other modes are ignored. E.g. modes 31 at 10, 21 at 20 and 32
	// at 5 give facultative 15 and treaty 20. Both totals are finished before any row is built, so
	// each qualifying row gets the same pair.
	if (prpCreinsShareDtoList != null && prpCreinsShareDtoList.size()>0) {
		Iterator iterator = prpCreinsShareDtoList.iterator();
		while(iterator.hasNext()){
			prpCreinsShareDto = (PrpCreinsShareDto)iterator.next();
			if (prpCreinsShareDto.getReinsMode().substring(0,1).equals("3")) {//临分
				facShareRate += prpCreinsShareDto.getShareRate();
			}else if (prpCreinsShareDto.getReinsMode().substring(0,1).equals("2")) {//合约
				ttyShareRate += prpCreinsShareDto.getShareRate();
			}
		}
	}
	
	if (prpCdangerCoinsDtoList != null && prpCdangerCoinsDtoList.size()>0) {
		Iterator iterator = prpCdangerCoinsDtoList.iterator();
		while(iterator.hasNext()){
			prpCdangerCoinsDto = (PrpCdangerCoinsDto)iterator.next();
			fcoRecoinsDto = new FcoRecoinsDto();
			fcoRecoinsDto.setRepolicyNo(repolicyNo);
			fcoRecoinsDto.setCoinsType(prpCdangerCoinsDto.getCoinsType());
			fcoRecoinsDto.setCoinsCode(prpCdangerCoinsDto.getCoinsCode());
			fcoRecoinsDto.setCoinsName(prpCdangerCoinsDto.getCoinsName());
			fcoRecoinsDto.setShareRate(prpCdangerCoinsDto.getCoinsRate());
			// For types "1" and "2" the paying party is the coinsurer's center company, found by
			// getCenterCode and then read by primary key for its Chinese name; every other type
			// pays as itself.
			if (prpCdangerCoinsDto.getCoinsType().equals("1")||prpCdangerCoinsDto.getCoinsType().equals("2")) {//查中心公司(代收、代付公司)
				payCode = blPrpDcompanyAction.getCenterCode(dbManager, prpCdangerCoinsDto.getCoinsCode());
				prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,payCode);
				payName  = prpDcompanyDto.getComCName();
				fcoRecoinsDto.setPayCode(payCode);
				fcoRecoinsDto.setPayName(payName);
			}else {//其他类型 代收、代付即为共保人本身
				fcoRecoinsDto.setPayCode(prpCdangerCoinsDto.getCoinsCode());
				fcoRecoinsDto.setPayName(prpCdangerCoinsDto.getCoinsName());
			}
			//分临和分合的比例
			if (prpCdangerCoinsDto.getCoinsType().equals("1") || prpCdangerCoinsDto.getCoinsType().equals("2")) {
				fcoRecoinsDto.setFacShareRate(facShareRate);
				fcoRecoinsDto.setTtyShareRate(ttyShareRate);
			}
			fcoRecoinsDtoList.add(fcoRecoinsDto);
		}
	}else {
		//没有共保信息时按出单机构创建一条
		fcoRecoinsDto = new FcoRecoinsDto();
		// With no coinsurance rows, a single type "1" row is made for the issuing company at 100
		// percent. It is paid through that company's center company and carries the full
		// facultative and treaty totals.
		fcoRecoinsDto.setRepolicyNo(repolicyNo);
		fcoRecoinsDto.setCoinsType("1");
		fcoRecoinsDto.setCoinsCode(prpCmainDto.getComCode());
		prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, prpCmainDto.getComCode());
		fcoRecoinsDto.setCoinsName(prpDcompanyDto.getComCName());
		fcoRecoinsDto.setShareRate(100);
		payCode = blPrpDcompanyAction.getCenterCode(dbManager, prpCmainDto.getComCode());
		prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,payCode);
		payName  = prpDcompanyDto.getComCName();
		fcoRecoinsDto.setPayCode(payCode);
		fcoRecoinsDto.setPayName(payName);
		fcoRecoinsDto.setFacShareRate(facShareRate);
		fcoRecoinsDto.setTtyShareRate(ttyShareRate);
		fcoRecoinsDtoList.add(fcoRecoinsDto);
	}
	return fcoRecoinsDtoList;
	}
   
   /**
    * 根据RecoinsDtoList得到基层公司一共分摊多少
    * @param fcoRecoinsDtoList
    * @return
    * @throws Exception
    */
   public double getBaseRate(Collection fcoRecoinsDtoList) throws Exception{
		
		double baseRate = 0.00;
		FcoRecoinsDto fcoRecoinsDto = null;
		Iterator itRecoins = fcoRecoinsDtoList.iterator();
		while(itRecoins.hasNext()) {
			
			fcoRecoinsDto = (FcoRecoinsDto)itRecoins.next();
			// Adds the ShareRate of type "1" and "2" rows as raw percentages, without the division
			// by 100 that getCoinsShareRate applies: rows of type 1 at 40, type 2 at 30 and type 3
			// at 30 give 70.
			if(fcoRecoinsDto.getCoinsType().equals("1") || fcoRecoinsDto.getCoinsType().equals("2")){//只统计CoinsType为1和2的记录
				baseRate += fcoRecoinsDto.getShareRate();
			}
		}
		return baseRate;
   }
   
   /**
    * 根据endorseNo查询对应的共保信息
    * @param endorseNo
    * @param policyNo
    * @param dangerNo
    * @param repolicyNo
    * @param dbManager
    * @return
    */
   public Collection createZeroRecoins(String endorseNo, String policyNo,int dangerNo, String repolicyNo,DBManager dbManager) throws Exception{
		
		Collection prpPdangerCoinsDtoList = new ArrayList(); 
		Collection prpPreinsShareDtoList = new ArrayList(); 
		DBPrpPdangerCoins dbPrpPdangerCoins = new DBPrpPdangerCoins(dbManager);
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		PrpPdangerCoinsDto prpPdangerCoinsDto = null;
		PrpPreinsShareDto prpPreinsShareDto = null; 
		Collection fcoRecoinsDtoList = new ArrayList();
		FcoRecoinsDto fcoRecoinsDto = null;
		PrpCmainDto prpCmainDto = null;
		PrpDcompanyDto prpDcompanyDto = null;
		String payCode="";
		String payName="";
		String conditions = "";
		double ttyShareRate=0.00;
		double facShareRate=0.00;
		//先查询保单信息
		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
		//按批单号和危险单位查询共保及分保信息
		conditions = " endorseNo = '"+escapeSqlLiteral(endorseNo)+"' And DangerNo = "+dangerNo;
		// Unlike createRecoins, the coinsurance and reinsurance-share rows both come from the
		// endorsement tables with one shared endorseNo and DangerNo condition, and type "0" rows
		// are never left out. policyNo only loads the main policy for the fallback row.
		prpPdangerCoinsDtoList = dbPrpPdangerCoins.findByConditions(conditions);
		prpPreinsShareDtoList = dbPrpPreinsShare.findByConditions(conditions);
		// Facultative and treaty totals are summed by the first character of ReinsMode, as in
		// createRecoins.
		if (prpPreinsShareDtoList != null && prpPreinsShareDtoList.size()>0) {
			Iterator iterator = prpPreinsShareDtoList.iterator();
			while(iterator.hasNext()){
				prpPreinsShareDto = (PrpPreinsShareDto)iterator.next();
				if (prpPreinsShareDto.getReinsMode().substring(0,1).equals("3")) {//临分
					facShareRate += prpPreinsShareDto.getShareRate();
				}else if (prpPreinsShareDto.getReinsMode().substring(0,1).equals("2")) {//合约
					ttyShareRate += prpPreinsShareDto.getShareRate();
				}
			}
		}
		
		if (prpPdangerCoinsDtoList != null && prpPdangerCoinsDtoList.size()>0) {
			Iterator iterator = prpPdangerCoinsDtoList.iterator();
			while(iterator.hasNext()){
				prpPdangerCoinsDto = (PrpPdangerCoinsDto)iterator.next();
				fcoRecoinsDto = new FcoRecoinsDto();
				fcoRecoinsDto.setRepolicyNo(repolicyNo);
				fcoRecoinsDto.setCoinsType(prpPdangerCoinsDto.getCoinsType());
				fcoRecoinsDto.setCoinsCode(prpPdangerCoinsDto.getCoinsCode());
				fcoRecoinsDto.setCoinsName(prpPdangerCoinsDto.getCoinsName());
				fcoRecoinsDto.setShareRate(prpPdangerCoinsDto.getCoinsRate());
				
				// Pay code, pay name and the facultative and treaty rates follow the same type
				// "1"/"2" rule as createRecoins.
				if (prpPdangerCoinsDto.getCoinsType().equals("1")||prpPdangerCoinsDto.getCoinsType().equals("2")) {//查中心公司(代收、代付公司)
					payCode = blPrpDcompanyAction.getCenterCode(dbManager, prpPdangerCoinsDto.getCoinsCode());
					prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,payCode);
					payName  = prpDcompanyDto.getComCName();
					fcoRecoinsDto.setPayCode(payCode);
					fcoRecoinsDto.setPayName(payName);
				}else {
					fcoRecoinsDto.setPayCode(prpPdangerCoinsDto.getCoinsCode());
					fcoRecoinsDto.setPayName(prpPdangerCoinsDto.getCoinsName());
				}
				//分临和分合的比例
				if (prpPdangerCoinsDto.getCoinsType().equals("1")||prpPdangerCoinsDto.getCoinsType().equals("2")) {
					fcoRecoinsDto.setFacShareRate(facShareRate);
					fcoRecoinsDto.setTtyShareRate(ttyShareRate);
				}
				fcoRecoinsDtoList.add(fcoRecoinsDto);
			}
		}else {
			//没有共保信息时按出单机构创建一条
		    fcoRecoinsDto = new FcoRecoinsDto();
			// The fallback row is built as in createRecoins: issuing company, type "1", 100
			// percent, paid through its center company.
			fcoRecoinsDto.setRepolicyNo(repolicyNo);
			fcoRecoinsDto.setCoinsType("1");
			fcoRecoinsDto.setCoinsCode(prpCmainDto.getComCode());
			prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, prpCmainDto.getComCode());
			fcoRecoinsDto.setCoinsName(prpDcompanyDto.getComCName());
			fcoRecoinsDto.setShareRate(100);
			payCode = blPrpDcompanyAction.getCenterCode(dbManager, prpCmainDto.getComCode());
			prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,payCode);
			payName  = prpDcompanyDto.getComCName();
			fcoRecoinsDto.setPayCode(payCode);
			fcoRecoinsDto.setPayName(payName);
			fcoRecoinsDto.setFacShareRate(facShareRate);
			fcoRecoinsDto.setTtyShareRate(ttyShareRate);
			fcoRecoinsDtoList.add(fcoRecoinsDto);
		}
		return fcoRecoinsDtoList;
	}
}
