package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.DBManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds outward treaty bill headers and their items, one bill per company in comInfoList that has
 * no bill yet in existAccList.
 */
public class BLAccForVatAction {

  //查询 尚未形成账单的累计记录 业务来源日常 按公司合计

  @SuppressWarnings({ "rawtypes", "unchecked" })
    public void iCrtOTtyBCalComAcc(Collection accOsDtoList, String uwYear, String makeComCode,
                                 Collection comInfoList, Collection accItemList, Collection existAccList,  Collection fzAccList, Collection fzItemList, String type,FhSectionDto fhSectionDto, DBManager dbManager) throws
      Exception{
    // Results are appended to the caller's fzAccList and fzItemList; nothing is returned or saved
    // here.
    BLBillAction blBillAction = new BLBillAction();
    // Loaded once below from the whole item table (the condition is always true) and reused for
    // every item of every company.
    PageRecord prpdAccItemList= null;
    DecimalFormat iDecimalFormat = new DecimalFormat("0.00"); // 实例化格式化实例对象
    boolean find=false;
    boolean finditem=false;
    double balance=0;
    double itemValue1=0.00;
    int count = 0;
    int count1 = 0;
    int select = 0;
    int itemno=0;
    String conditions="1=1";
    String acctype="";
    String accNo="";
    String belongType="";
    //查询PrpdAccItem表
    prpdAccItemList = (new BLPrpDAccItemAction()).findByConditions(dbManager,conditions,0,0);

    ArrayList comInfoVatList = new ArrayList();//用于保存税率信息
    Iterator itcominfo = comInfoList.iterator();
    while(itcominfo.hasNext()){
      count++;
      find=false;
      ComInforDto comInfoDto  = (ComInforDto)itcominfo.next();
      // A belong type of "00" maps to account type "0"; any other value maps to "1".
      if(comInfoDto.getBelongType().equals("00"))
        acctype="0";
      else
        acctype="1";
      if(existAccList.size()!=0){
        Iterator itexistacc = existAccList.iterator();
        while(itexistacc.hasNext()){
          ExistAccDto existAccDto = (ExistAccDto)itexistacc.next();
          if(type.equals("0")){
            // For type "0", the business flag must also match. Otherwise company and account type
            // are enough. The fourth character of the existing flag holds the account type, so
            // that flag needs at least four characters.
            if(comInfoDto.getComCode().equals(existAccDto.getComCode())&&
               acctype.equals(existAccDto.getFlag().substring(3,4))&&
               comInfoDto.getBusinessFlag().equals(existAccDto.getBusinessFlag())){
              find=true;
            }
          }
          else{
            if(comInfoDto.getComCode().equals(existAccDto.getComCode())&&
               acctype.equals(existAccDto.getFlag().substring(3,4)))
              find=true;
          }
        }
      }
      //分出公司信息在已结存表中找不到，则为形成总单
      if(find){
        // 已有账单的公司跳过
      }
      else{
        // A number is drawn only for companies that have no bill, just before their items are
        // built.
        accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(uwYear),"T","B","00","");
        FzAccDto fzAccDto = new FzAccDto();
        fzAccDto.setAccNo(accNo);

        belongType = comInfoDto.getBelongType();

        Iterator itaccitem = accItemList.iterator();
        // These counters restart for each company, so item numbers run 1, 2, 3… within one bill
        // and the balance covers one bill only.
        count1=0;
        balance = 0;
        itemno=0;
        while(itaccitem.hasNext()){
          count1++;
          AccItemDto accItemDto = (AccItemDto)itaccitem.next();
          finditem = false;
          //找到计算item的itemvalue
          select = 0;
          if (accItemDto.getItemCode().equals("11"))
              select = 1;
          if (accItemDto.getItemCode().equals("01"))
		    select =2;
          if (accItemDto.getItemCode().equals("12"))
	          select = 3;
        // Codes "11", "01" and "12" take their amounts from the company totals. Any other code
        // counts only when its belong type and currency match the company's.
        switch (select) {
          case 1: // 赔款
              itemValue1 = Double.parseDouble(iDecimalFormat.format
	                                          (comInfoDto.getLoss()));
              finditem = true;
              itemno++;
              break;
          case 2: // 保费
        	  // With VAT rows, items are added right here and finditem stays false. The shared
        	  // append below is then skipped, so this premium is not added twice.
        	  comInfoVatList = comInfoDto.getComInforVatTaxDtoList();
        	  if(comInfoVatList!=null&&comInfoVatList.size()>0){
        		  Iterator iteratorvat = comInfoVatList.iterator();
        		  while(iteratorvat.hasNext()){
        			  ComInforDto comInforDtoVat = (ComInforDto)iteratorvat.next();
        			  itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getPremium()));
        			  itemno++;
        			  FzItemDto fzItemDto = new FzItemDto();
        			  fzItemDto.setAccNo(fzAccDto.getAccNo());
        			  fzItemDto.setItemNo(itemno);
        			  fzItemDto.setItemCode(accItemDto.getItemCode());
        			  fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
        			  fzItemDto.setItemValue1(itemValue1);
        			  fzItemDto.setFlag(comInforDtoVat.getTaxFlag());
        			  // Only the premium item passes through the balance calculation. The tax
        			  // items below go through iCalItemName, and nothing from that call is
        			  // assigned to balance.
        			  balance = iCalItemValueAndPosition("B",
                              prpdAccItemList.getResult(),
                              fzItemDto,itemValue1,balance);
        			  fzItemDto.setCurrency(fzItemDto.getCurrency1());
                      fzItemDto.setItemValue(fzItemDto.getItemValue1());
                      fzItemList.add(fzItemDto);
        			  
        			  //佣金
        			  if("1".equals(comInforDtoVat.getTaxFlag())){
        				  itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));
            			  itemno++;
            			  fzItemDto = new FzItemDto();
          			    fzItemDto.setAccNo(fzAccDto.getAccNo());
          			    fzItemDto.setItemNo(itemno);
          			    fzItemDto.setItemCode("08");
          			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
          			    fzItemDto.setItemValue1(itemValue1);
          			    fzItemDto.setFlag("0");
          			    iCalItemName("B",
                               prpdAccItemList.getResult(),
                               fzItemDto,itemValue1);
          			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                          fzItemDto.setItemValue(fzItemDto.getItemValue1());
                          fzItemDto.setItemFlag("C");
                          fzItemList.add(fzItemDto);
                          
                          itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));
            			  itemno++;
            			  fzItemDto = new FzItemDto();
            			    fzItemDto.setAccNo(fzAccDto.getAccNo());
            			    fzItemDto.setItemNo(itemno);
            			    fzItemDto.setItemCode("08");
            			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
            			    fzItemDto.setItemValue1(itemValue1);
            			    fzItemDto.setFlag("1");
            			    iCalItemName("B",
                                 prpdAccItemList.getResult(),
                                 fzItemDto,itemValue1);
            			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                            fzItemDto.setItemValue(fzItemDto.getItemValue1());
                            fzItemDto.setItemFlag("C");
                            fzItemList.add(fzItemDto);
                            
                            itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));//营业税
            			  itemno++;
            			  fzItemDto = new FzItemDto();
            			    fzItemDto.setAccNo(fzAccDto.getAccNo());
            			    fzItemDto.setItemNo(itemno);
            			    fzItemDto.setItemCode("09");
            			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
            			    fzItemDto.setItemValue1(itemValue1);
            			    fzItemDto.setFlag("1");
            			    iCalItemName("B",
                                 prpdAccItemList.getResult(),
                                 fzItemDto,itemValue1);
            			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                            fzItemDto.setItemValue(fzItemDto.getItemValue1());
                            fzItemDto.setItemFlag("D");
                            fzItemList.add(fzItemDto);
                            
                            itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));//营业税
            			  itemno++;
            			  fzItemDto = new FzItemDto();
            			    fzItemDto.setAccNo(fzAccDto.getAccNo());
            			    fzItemDto.setItemNo(itemno);
            			    fzItemDto.setItemCode("09");
            			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
            			    fzItemDto.setItemValue1(itemValue1);
            			    fzItemDto.setFlag("2");
            			    iCalItemName("B",
                                 prpdAccItemList.getResult(),
                                 fzItemDto,itemValue1);
            			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                            fzItemDto.setItemValue(fzItemDto.getItemValue1());
                            fzItemDto.setItemFlag("D");
                            fzItemList.add(fzItemDto);
                            
                            itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));//营业税
            			  itemno++;
            			  fzItemDto = new FzItemDto();
            			    fzItemDto.setAccNo(fzAccDto.getAccNo());
            			    fzItemDto.setItemNo(itemno);
            			    fzItemDto.setItemCode("09");
            			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
            			    fzItemDto.setItemValue1(itemValue1);
            			    fzItemDto.setFlag("3");
            			    iCalItemName("B",
                                 prpdAccItemList.getResult(),
                                 fzItemDto,itemValue1);
            			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                            fzItemDto.setItemValue(fzItemDto.getItemValue1());
                            fzItemDto.setItemFlag("D");
                            fzItemList.add(fzItemDto);
        				  
        			  }
        			  finditem = false;
        		  }
        		  break;
        	  }
        	  else{
	              itemValue1 = Double.parseDouble(iDecimalFormat.format
	                                              (comInfoDto.getPremium()));
	              finditem = true;
	              itemno++;
	              break;
        	  }
          case 3: // 已决未决
	          itemValue1 = Double.parseDouble(iDecimalFormat.format
	                                          (comInfoDto.getCashLoss()));
	          finditem = true;
	          itemno++;
	          break;
	      default:
	          if (comInfoDto.getBelongType().equals(accItemDto.getBelongType()) &&
	              comInfoDto.getCurrency().equals(accItemDto.getCurrency())) {
	        	  itemno++;
	        	  if("03".equals(accItemDto.getItemCode())){
	        		  // Code "03" is scaled by the business rate, other codes by the premium rate.
	        		  // For example, 1000 × 0.15 gives 150.00.
	        		  itemValue1 = Double.parseDouble(iDecimalFormat.format(accItemDto.getItemValue() * comInfoDto.getPremiumBusiRate())); //主险手续费
	        	  }else{
	        		  itemValue1 = Double.parseDouble(iDecimalFormat.format(accItemDto.getItemValue() * comInfoDto.getPremiumRate())); // 分保费
	        	  }
	        	 
	        	  finditem = true;
	              
	          }
	          break;
        }

        // Unmatched items are skipped before itemno is advanced, so the numbers have no gaps.
        if (!finditem)
          continue;
        FzItemDto fzItemDto = new FzItemDto();
        fzItemDto.setAccNo(fzAccDto.getAccNo());
        fzItemDto.setItemNo(itemno);
        fzItemDto.setItemCode(accItemDto.getItemCode());
        fzItemDto.setCurrency1(comInfoDto.getCurrency());
        // The value was already formatted to two places. Rounding again with HALF_UP fixes the
        // stored scale.
        fzItemDto.setItemValue1(new BigDecimal(itemValue1).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
        fzItemDto.setFlag(accItemDto.getItemCode());

	    // The running balance is passed in and returned, so every counted item adds to the bill
	    // total.
	    balance = iCalItemValueAndPosition("B",
                                           prpdAccItemList.getResult(),
                                           fzItemDto,itemValue1,balance);

	    fzItemDto.setCurrency(fzItemDto.getCurrency1());
        fzItemDto.setItemValue(fzItemDto.getItemValue1());

        fzItemList.add(fzItemDto);

        }
        fzAccDto.setPayCode(comInfoDto.getComCode());
        fzAccDto.setComCode(fzAccDto.getPayCode());
        fzAccDto.setComName(comInfoDto.getComName());
        fzAccDto.setPayName(comInfoDto.getComName());
        fzAccDto.setShareRate(comInfoDto.getPremiumRate());
        fzAccDto.setCurrency1(comInfoDto.getCurrency());
        fzAccDto.setBalance1(new BigDecimal(balance).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
        fzAccDto.setFlag("0000000000");
        if(type.equals("0"))
          fzAccDto.setBusinessFlag(comInfoDto.getBusinessFlag());
        else
          fzAccDto.setBusinessFlag("9");//日常再保
        // The exchange rate is 1, so the base currency and balance copy the original ones.
        fzAccDto.setExchRate1(1);
        fzAccDto.setCurrency(fzAccDto.getCurrency1());
        fzAccDto.setBalance(fzAccDto.getBalance1());

        // The third character records the source: "1" for the plain table, "2" for the consortium
        // table.
        if(comInfoDto.getComType().equals("1"))
          fzAccDto.setFlag("0010000000");//从普通表示算出的累计
        else
          fzAccDto.setFlag("0020000000");//从联共体表示算出的累计

        // The seventh character holds the account type. For example, comType "1" with belong type
        // "01" gives "0010001000". Outstanding loss is carried only for belong type "00" and set
        // to zero otherwise.
        if(belongType.equals("00")){
          fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"0"+fzAccDto.getFlag().substring(7));
          fzAccDto.setOsLoss(comInfoDto.getOsLoss());//未决赔款
          fzAccDto.setBelongType("00");
        }
        else{
          fzAccDto.setOsLoss(0);
          fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"1"+fzAccDto.getFlag().substring(7));
          fzAccDto.setBelongType(belongType);
        }

        fzAccList.add(fzAccDto);

      }
    }
  }
}
