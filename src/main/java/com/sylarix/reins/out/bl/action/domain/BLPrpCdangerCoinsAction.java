/*
 * Builds PrpCdangerCoinsDto records for a policy from its PrpCcoins and PrpCcoinsDetail rows,
 * matching each coinsurance row to a detail row by serial number. For risk code 1903, the share
 * amount is recomputed from a total fetched through BLCDangerGetAction. The two getBaseRate
 * overloads sum the rates of coins types 1 and 2: one works on a collection passed in, the other
 * on rows loaded by policy and danger number. Policy numbers are put into SQL conditions only
 * after escapeSql.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCcoinsDetailDto;
import com.sylarix.prpall.dto.domain.PrpCcoinsDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCcoins;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCcoinsDetail;
import com.sylarix.reins.out.bl.action.custom.BLCDangerGetAction;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpCdangerCoinsAction extends BLPrpCdangerCoinsActionBase {
    private static Logger logger = Logger.getLogger(BLPrpCdangerCoinsAction.class);
    public void convertDto(DBManager dbManager, PrpCdangerCoinsDto prpCdangerCoinsDto, String convertDtoMode) throws Exception{
    }
    
    /**
     * @Desc  根据保单号,险种代码取得共保信息,只适用于临分
     * @param  dbManager 数据库连接
     * @param  riskCode 险种代码
     * @param  policyNo 保单号
     * @return PrpCdangerCoinsDtoList 返回共保记录
     * @throws Exception 
     */
    public Collection getInfoByPolicyNo(DBManager dbManager,String riskCode,String policyNo) throws Exception{
    	DecimalFormat  idecimalFormat = new DecimalFormat("0.00");   
    	Collection prpCdangerCoinsDtoList = new ArrayList();
    	Collection prpCcoinsDtoList = new ArrayList();
    	Collection prpCcoinsDetailDtoList = new ArrayList();
    	PrpCdangerCoinsDto prpCdangerCoinsDto = null;
    	PrpCcoinsDto prpCcoinsDto = null;
    	PrpCcoinsDetailDto prpCcoinsDetailDto = null;
    	double sumAmount = 0.0;//保额总和
    	prpCcoinsDtoList = new DBPrpCcoins(dbManager).findByConditions(" policyNo='"+escapeSql(policyNo)+"'");
    	prpCcoinsDetailDtoList = new DBPrpCcoinsDetail(dbManager).findByConditions(" policyNo='"+escapeSql(policyNo)+"'");
    	// With no coinsurance rows the method returns an empty list and never fetches the 1903
    	// total. A null riskCode throws NullPointerException here only when rows exist.
    	if(prpCcoinsDtoList !=null && prpCcoinsDtoList.size()>0){
	    	if(riskCode.equals("1903")){
	    		sumAmount = new BLCDangerGetAction().getSumAmountFor1903(policyNo,dbManager);
	    	}
	    	for (Iterator itCoins = prpCcoinsDtoList.iterator(); itCoins.hasNext();) {
				prpCcoinsDto = (PrpCcoinsDto) itCoins.next();
				// Creates one output record per coinsurance row, always with danger number 1 and
				// with the policy number as its main policy number.
				prpCdangerCoinsDto = new PrpCdangerCoinsDto();
				prpCdangerCoinsDto.setPolicyNo(policyNo);
				prpCdangerCoinsDto.setDangerNo(1);
				prpCdangerCoinsDto.setSerialNo(prpCcoinsDto.getSerialNo());
				prpCdangerCoinsDto.setMainPolicyNo(policyNo);//政策性不用管
				prpCdangerCoinsDto.setCoinsCode(prpCcoinsDto.getCoinsCode());//公司代码
				prpCdangerCoinsDto.setCoinsName(prpCcoinsDto.getCoinsName());//公司名称
				prpCdangerCoinsDto.setCoinsType(prpCcoinsDto.getCoinsType());//业务类型
				prpCdangerCoinsDto.setCoinsRate(prpCcoinsDto.getCoinsRate());//共保比例
				prpCdangerCoinsDto.setChiefFlag(prpCcoinsDto.getChiefFlag());//核心层标志
				prpCdangerCoinsDto.setProportionFlag(prpCcoinsDto.getProportionFlag());//是否属于协议共保业务
				prpCdangerCoinsDto.setFlag("");//控制位
				
				if(prpCcoinsDetailDtoList !=null && prpCcoinsDetailDtoList.size()>0){
					for (Iterator itDetail = prpCcoinsDetailDtoList.iterator(); itDetail.hasNext();) {
						prpCcoinsDetailDto = (PrpCcoinsDetailDto) itDetail.next();
						// Only the first detail row with a matching serial number is used. If none
						// matches, this loop leaves currency, amount, premium and middle cost fee
						// unset.
						if(prpCcoinsDetailDto.getSerialNo()==prpCcoinsDto.getSerialNo()){
							prpCdangerCoinsDto.setCurrency(prpCcoinsDetailDto.getCurrency());//币种
							if(riskCode.equals("1903")){
								
								// The share amount is the total times the rate percent, rounded to
								// two decimals by formatting and reparsing. For example,
								// 1234567.891 at rate 25 gives 308641.97275, which is formatted as
								// 308641.97.
								prpCdangerCoinsDto.setCoinsAmount(Double.parseDouble(idecimalFormat.format((sumAmount*prpCdangerCoinsDto.getCoinsRate())/100)));//共保分摊字符
							}else{
								prpCdangerCoinsDto.setCoinsAmount(prpCcoinsDetailDto.getCoinsAmount());
							}
							prpCdangerCoinsDto.setCoinsPremium(prpCcoinsDetailDto.getCoinsPremium());//共保分摊保费
							prpCdangerCoinsDto.setMiddleCostFee(prpCcoinsDetailDto.getMiddleCostFee());
							break;
						}
					}
				}
				prpCdangerCoinsDtoList.add(prpCdangerCoinsDto);
			}
    	}
    	return prpCdangerCoinsDtoList;
    }
    
    /**
     * Description: 计算共保基本比例，只适用于临分
     * @param  prpCdangerCoinsDtoList 共保基础信息
     * @return baseRate返回基本比例
     * @throws Exception 
     */
    public double getBaseRate(Collection prpCdangerCoinsDtoList)throws Exception{
    	// Null or empty input keeps 100. Otherwise the sum restarts at 0 and only types 1 and 2
    	// add to it, so rows of type 1 at 50, type 2 at 20 and type 3 at 30 give 70, and a list
    	// with no type 1 or 2 gives 0.
    	double baseRate = 100;
    	if(prpCdangerCoinsDtoList != null && prpCdangerCoinsDtoList.size() > 0){
    		baseRate = 0.0;
    		for (Iterator iterator = prpCdangerCoinsDtoList.iterator(); iterator.hasNext();) {
    			PrpCdangerCoinsDto prpCdangerCoinsDto = (PrpCdangerCoinsDto) iterator.next();
    			if (prpCdangerCoinsDto.getCoinsType().equals("1") || prpCdangerCoinsDto.getCoinsType().equals("2")) { // 将主共   在基本比例中割出
    				baseRate += prpCdangerCoinsDto.getCoinsRate();
    			}
    		}
    	}
    	return baseRate;
    }
    public double getBaseRate(DBManager dbManager, 
    		  String policyNo, int dangerNo)throws Exception {
		double baseRate=100;
		
		// dangerNo is quoted like a string, while policyNo is passed through escapeSql first.
		String conditions = "PolicyNo = '" + escapeSql(policyNo) + "' And DangerNo = '" + dangerNo
				+ "'";
		Collection prpCdangerCoinsDtoList=new ArrayList();
		
		prpCdangerCoinsDtoList = this.findByConditions(dbManager, conditions);
		// When the lookup finds nothing the result stays 100, the same value the collection
		// overload returns for an empty list.
		if (prpCdangerCoinsDtoList != null && prpCdangerCoinsDtoList.size() > 0) {
			baseRate=this.getBaseRate(prpCdangerCoinsDtoList);
		} 
		
		return baseRate;
	}

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so that a'b becomes a''b and stays inside its quoted literal.
        // null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
