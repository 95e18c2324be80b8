/*
 * Builds item rows (FloReitemDto) that total paid amounts per currency. sumItemPerson folds item
 * losses and then personal losses into a new list, and sumCharge appends fee rows to a list the
 * caller passes in, so the result of sumItemPerson can be fed into sumCharge. createReItem reads
 * stored loss items, the danger unit, the claim and the repolicy record through the DBManager and
 * returns at most one summed row. Storing and reading rows comes from the inherited base class.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.bl.action.domain.BLPrpLcompensateAction;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FloChargeDto;
import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.reins.out.dto.domain.FloPersonLossDto;
import com.sylarix.reins.out.dto.domain.FloReitemDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFloReitemAction extends BLFloReitemActionBase
{
	private static Logger logger = Logger.getLogger(BLFloReitemAction.class);	
	public BLFloReitemAction()
	{}
	
	public void convertDto(DBManager dbManager, FloReitemDto floReitemDto, String mode) throws Exception
	{	
	}
	
	/**
	 * 逐币种汇总累计支付金额（汇总险种损失赔项和人员伤亡）
	 */
	public Collection sumItemPerson(String repayNo, String repolicyNo, Collection floItemDtoList,Collection floPersonLossDtoList)
		throws Exception
	{
		// This list is returned as it is, and empty, when both input lists are null.
		Collection floReitemDtoList = new ArrayList();
		FloReitemDto floReitemDto = null;
		FloItemDto floItemDto = null;
		FloPersonLossDto floPersonLossDto=null;
		Iterator itItem =null;
		Iterator itReItem =null;
		Iterator itPersonLoss=null;
		
		if (floItemDtoList == null && floPersonLossDtoList==null)
		{
			return floReitemDtoList;
		}
		//汇总险种损失赔项
		if(floItemDtoList!=null){
			// Items merge only while adjacent ones share a currency, because each item is compared
			// with the previous currency and not with the rows already built. For example,
			// currencies A, A, B, A with pays 10, 5, 7, 3 give three rows: 15, 7 and 3.
			String preCurrency = "";
			itItem = floItemDtoList.iterator();
			while (itItem.hasNext())
			{
				floItemDto = (FloItemDto) itItem.next();
				// The first item opens the first row, and its claim, pay, policy, risk and item
				// name label the whole run of that currency.
				if (preCurrency.equals(""))
				{
					floReitemDto = new FloReitemDto();
					floReitemDto.setRepayNo(repayNo);
					floReitemDto.setClaimNo(floItemDto.getClaimNo());
					floReitemDto.setPayNo(floItemDto.getPayNo());
					floReitemDto.setPolicyNo(floItemDto.getPolicyNo());
					floReitemDto.setRepolicyNo(repolicyNo);
					floReitemDto.setRiskCode(floItemDto.getRiskCode());
					// Loss rows use pay type "0" and the fixed item code "00", unlike the fee rows
					// built by sumCharge.
					floReitemDto.setPayType("0");
					floReitemDto.setItemCode("00");
					floReitemDto.setItemName(floItemDto.getItemName());
					floReitemDto.setCurrency(floItemDto.getCurrency());
					floReitemDto.setPayValue(floItemDto.getPay());
					floReitemDtoList.add(floReitemDto);
					preCurrency = floItemDto.getCurrency();
				}
				else
				{
					if (floItemDto.getCurrency().equals(preCurrency))
					{
						// This item has the same currency as the previous one, so its pay is added
						// to the open row, which floReitemDto still references.
						floReitemDto.setPayValue(floReitemDto.getPayValue() + floItemDto.getPay());
					}
					else
					{
						floReitemDto = new FloReitemDto();
						floReitemDto.setRepayNo(repayNo);
						floReitemDto.setClaimNo(floItemDto.getClaimNo());
						floReitemDto.setPayNo(floItemDto.getPayNo());
						floReitemDto.setPolicyNo(floItemDto.getPolicyNo());
						floReitemDto.setRepolicyNo(repolicyNo);
						floReitemDto.setRiskCode(floItemDto.getRiskCode());
						floReitemDto.setPayType("0");
						floReitemDto.setItemCode("00");
						floReitemDto.setItemName(floItemDto.getItemName());
						floReitemDto.setCurrency(floItemDto.getCurrency());
						floReitemDto.setPayValue(floItemDto.getPay());
						floReitemDtoList.add(floReitemDto);
						preCurrency = floItemDto.getCurrency();
					}
				}
			}
		}
		//汇总人伤
		if(floPersonLossDtoList!=null){
			// Unlike the item pass, each person loss searches every row built so far, so its pay
			// joins the first row of the same currency wherever that row sits. Only a currency
			// with no match adds a new row, named after the person.
			itPersonLoss = floPersonLossDtoList.iterator();
			while(itPersonLoss.hasNext()){
				boolean currencyExist=false;
				floPersonLossDto=(FloPersonLossDto) itPersonLoss.next();
				itReItem=floReitemDtoList.iterator();
				while (itReItem.hasNext()){
				   floReitemDto=(FloReitemDto) itReItem.next();
				   if (floPersonLossDto.getCurrency().equals(floReitemDto.getCurrency())) {
					   floReitemDto.setPayValue(floReitemDto.getPayValue() + floPersonLossDto.getSumRealPay());
					   currencyExist=true;
					   // Stopping at the first match adds the amount once, even when several rows
					   // share that currency.
					   break;
				   }
				}
				if (currencyExist==false){
					floReitemDto=new FloReitemDto();
					floReitemDto.setRepayNo(repayNo);
					floReitemDto.setClaimNo(floPersonLossDto.getClaimNo());
					floReitemDto.setPayNo(floPersonLossDto.getPayNo());
					floReitemDto.setPolicyNo(floPersonLossDto.getPolicyNo());
					floReitemDto.setRepolicyNo(repolicyNo);
					floReitemDto.setRiskCode(floPersonLossDto.getRiskCode());
					floReitemDto.setPayType("0");
					floReitemDto.setItemCode("00");
					floReitemDto.setItemName(floPersonLossDto.getPersonName());
					floReitemDto.setCurrency(floPersonLossDto.getCurrency());
					floReitemDto.setPayValue(floPersonLossDto.getSumRealPay());
					floReitemDtoList.add(floReitemDto);
				}
			}
		}
		return floReitemDtoList;
	}

	/**
	 * Appends fee rows to the given floReitemDtoList and returns that same list, or returns it
	 * untouched when the fee list is null. Fees merge over runs of equal adjacent currency, as in
	 * the item pass of sumItemPerson. Each fee row has pay type "1" and takes its code and name
	 * from the first charge in its run.
	 */
	public Collection sumCharge(String repayNo, String repolicyNo, Collection floChargeDtoList,Collection floReitemDtoList)
	throws Exception
	{
		FloReitemDto floReitemDto = null;
		FloChargeDto floChargeDto=null;		
		Iterator itCharge =null;
		
		if (floChargeDtoList == null)
		{
			return floReitemDtoList;
		}
		String preCurrency = "";
		itCharge = floChargeDtoList.iterator();
		while (itCharge.hasNext())
		{
			floChargeDto = (FloChargeDto) itCharge.next();
			if (preCurrency.equals(""))
			{
				floReitemDto = new FloReitemDto();
				floReitemDto.setRepayNo(repayNo);
				floReitemDto.setClaimNo(floChargeDto.getClaimNo());
				floReitemDto.setPayNo(floChargeDto.getPayNo());
				floReitemDto.setPolicyNo(floChargeDto.getPolicyNo());
				floReitemDto.setRepolicyNo(repolicyNo);
				floReitemDto.setRiskCode(floChargeDto.getRiskCode());
				floReitemDto.setPayType("1");
				floReitemDto.setItemCode(floChargeDto.getChargeCode());
				floReitemDto.setItemName(floChargeDto.getChargeName());
				floReitemDto.setCurrency(floChargeDto.getCurrency());
				floReitemDto.setPayValue(floChargeDto.getSumRealPay());
				floReitemDtoList.add(floReitemDto);
				preCurrency = floChargeDto.getCurrency();
			}
			else
			{
				if (floChargeDto.getCurrency().equals(preCurrency))
				{
					// The pay is added to the row still referenced from the previous fee of this
					// currency.
					floReitemDto.setPayValue(floReitemDto.getPayValue() + floChargeDto.getSumRealPay());
				}
				else
				{
					floReitemDto = new FloReitemDto();
					floReitemDto.setRepayNo(repayNo);
					floReitemDto.setClaimNo(floChargeDto.getClaimNo());
					floReitemDto.setPayNo(floChargeDto.getPayNo());
					floReitemDto.setPolicyNo(floChargeDto.getPolicyNo());
					floReitemDto.setRepolicyNo(repolicyNo);
					floReitemDto.setRiskCode(floChargeDto.getRiskCode());
					floReitemDto.setPayType("1");
					floReitemDto.setItemCode(floChargeDto.getChargeCode());
					floReitemDto.setItemName(floChargeDto.getChargeName());
					floReitemDto.setCurrency(floChargeDto.getCurrency());
					floReitemDto.setPayValue(floChargeDto.getSumRealPay());
					floReitemDtoList.add(floReitemDto);
					preCurrency = floChargeDto.getCurrency();
				}
			}
		}
		return floReitemDtoList;
	}
    
    /**
     * 根据结算的赔款保单险别和赔款号，获得此次结算较上次结算新增的赔款、费用合计。
     */
    public Collection createReItem(String certiNo, int dangerNo,String newRepayNo,DBManager dbManager,int ClaimAddTimes) throws Exception {
       
        //声明变量
        Collection floReitemDtoList = new ArrayList();
        Collection prpLdangerItemDtoList = new ArrayList();
        PrpLdangerItemDto prpLdangerItemDto = new PrpLdangerItemDto();
        double payValue=0;
        //获得损失金额
        BLPrpLdangerItemAction blPrpLdangerItemAction = new BLPrpLdangerItemAction();
        // The conditions are built as SQL text. The certificate number goes through escapeSql, and
        // the two integers are inserted as they are.
        prpLdangerItemDtoList = blPrpLdangerItemAction.findByConditions(dbManager," certiNo='"+escapeSql(certiNo)+"' and dangerNo="+dangerNo+" and ClaimAddTimes="+ClaimAddTimes);
       

        PrpLdangerUnitDto prpLdangerUnitDto = new PrpLdangerUnitDto();
        // The danger unit's certificate type decides how the claim is reached. Type "1" treats the
        // certificate number as a claim number. Type "3" treats it as a compensation number whose
        // record names the claim.
        prpLdangerUnitDto=new BLPrpLdangerUnitAction().findByPrimaryKey(dbManager,certiNo,dangerNo,ClaimAddTimes);

        PrpLclaimDto prpLclaimDto = null;
        BLPrpLclaimAction blPrpLclaimAction = new BLPrpLclaimAction();
        BLPrpLcompensateAction blPrpLcompensateAction = new BLPrpLcompensateAction();
        if (prpLdangerUnitDto.getCertiType().equals("1")){
             prpLclaimDto = blPrpLclaimAction.findByPrimaryKey(dbManager,prpLdangerUnitDto.getCertiNo());           
        }else if(prpLdangerUnitDto.getCertiType().equals("3")){
            PrpLcompensateDto prpLcompensateDto = blPrpLcompensateAction.findByPrimaryKey(dbManager,prpLdangerUnitDto.getCertiNo());
             prpLclaimDto = blPrpLclaimAction.findByPrimaryKey(dbManager,prpLcompensateDto.getClaimNo()); 
        }  

        String policyNo =prpLdangerUnitDto.getPolicyNo();
        BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();               
        Collection fcoRepolicyDtoList = blFcoRepolicyAction.findByConditions(dbManager," policyNo='"+escapeSql(policyNo)+"' and dangerNo="+dangerNo+"");  
        FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
        // Only the last record the loop sees is kept, so with several matches the one returned
        // last supplies the repolicy number. With none, the empty FcoRepolicyDto created above is
        // used.
        if (fcoRepolicyDtoList != null){
         Iterator iter = fcoRepolicyDtoList.iterator();
            while(iter.hasNext()){            
                 fcoRepolicyDto = (FcoRepolicyDto)iter.next();
            }
        }
        String riskCode = "";
        String currency = "";
        System.out.println("================prpLdangerItemDtoList.size()="+prpLdangerItemDtoList.size());
        // All items are summed into one row, adding sumPaid and sumFee of each. For example, items
        // (100, 20) and (50, 0) give 170. Currency and risk code are overwritten on each pass, so
        // the last item's values label the row.
        if (prpLdangerItemDtoList.size() != 0){
            Iterator iter =prpLdangerItemDtoList.iterator();
            while(iter.hasNext()){                          
                prpLdangerItemDto =(PrpLdangerItemDto)iter.next(); 
                currency = prpLdangerItemDto.getCurrency();
                riskCode = prpLdangerItemDto.getRiskCode();
                payValue += prpLdangerItemDto.getSumPaid()+prpLdangerItemDto.getSumFee();                
            }
            FloReitemDto floReitemDto = new FloReitemDto();
            floReitemDto.setRepayNo(newRepayNo);
            // The claim number field gets the danger unit's certificate number, while the pay
            // number field gets the claim's own claim number.
            floReitemDto.setClaimNo(prpLdangerUnitDto.getCertiNo());
            floReitemDto.setPayNo(prpLclaimDto.getClaimNo());
            floReitemDto.setPolicyNo(prpLclaimDto.getPolicyNo());
            floReitemDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
            floReitemDto.setRiskCode(riskCode);
            floReitemDto.setPayType("0");
            floReitemDto.setItemCode("00");
            floReitemDto.setItemName("");
            floReitemDto.setCurrency(currency);
            floReitemDto.setPayValue(payValue);
            floReitemDtoList.add(floReitemDto);
        }
       // The list is empty when no danger items matched, and otherwise holds exactly one row.
       return floReitemDtoList;
    }

    // doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
