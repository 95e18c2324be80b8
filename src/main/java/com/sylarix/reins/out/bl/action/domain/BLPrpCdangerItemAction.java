/*
 * Builds PrpCdangerItemDto objects for one policy from that policy's item-kind and address rows.
 * getInfoByPolicyNo loads every PrpCitemKind and PrpCaddress row whose policyNo matches. It then
 * maps each item kind to one danger-item DTO, copying risk, kind, item, currency, amount, premium
 * and calculate-flag fields and attaching the first address with the same addressNo. Nothing is
 * written: the caller gets the built collection and can store it through the insert methods
 * inherited from BLPrpCdangerItemActionBase.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpCitemKindDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCaddress;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCitemKind;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpCdangerItemAction extends BLPrpCdangerItemActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerItemAction.class);

  public BLPrpCdangerItemAction() {}

 //convert business for dto
   public void convertDto(DBManager dbManager, PrpCdangerItemDto prpCdangerItemDto, String strOpType)throws Exception
   {
   }

   public Collection getInfoByPolicyNo(DBManager dbManager, String strPolicyNo) throws Exception{
       Collection PrpCdangerItemDtoList = new ArrayList();
       Collection PrpCitemKindDtoList = new ArrayList();
       Collection PrpCaddressDtoList = new ArrayList();
       PrpCdangerItemDto prpCdangerItemDto = new PrpCdangerItemDto();
       PrpCitemKindDto prpCitemKindDto = new PrpCitemKindDto();
       PrpCaddressDto prpCaddressDto = new PrpCaddressDto();
       //单引号转义后再拼入查询条件
       String safePolicyNo = strPolicyNo == null ? null : strPolicyNo.replace("'", "''");
       DBPrpCaddress dbPrpCaddress = new DBPrpCaddress(dbManager);
       PrpCaddressDtoList = dbPrpCaddress.findByConditions(" policyNo='"+safePolicyNo+"'");
       DBPrpCitemKind dbPrpCitemKind = new DBPrpCitemKind(dbManager);
       PrpCitemKindDtoList = dbPrpCitemKind.findByConditions(" policyNo='"+safePolicyNo+"'");
       Iterator itor;
       Iterator itoradd;
       String postCode = "";
       String addressName = "";
       int i=1;
       if (PrpCitemKindDtoList!=null) {
           itor = PrpCitemKindDtoList.iterator();

           while (itor.hasNext()) {
               prpCitemKindDto = (PrpCitemKindDto)itor.next();

               prpCdangerItemDto = new PrpCdangerItemDto();
               // The DTO keeps the caller's unescaped policy number; the doubled quotes exist only
               // in the query text.
               prpCdangerItemDto.setPolicyNo(strPolicyNo);
               prpCdangerItemDto.setRiskCode(prpCitemKindDto.getRiskCode());  //险种代码
               // Every item kind maps to danger number 1, and its itemKindNo becomes the serial
               // number, so serials follow the source item-kind numbering.
               prpCdangerItemDto.setDangerNo(1); //标的顺序号
               prpCdangerItemDto.setSerialNo(prpCitemKindDto.getItemKindNo()); //序号
               prpCdangerItemDto.setKindFlag("0");  //险种代码标志
               prpCdangerItemDto.setItemCode(prpCitemKindDto.getItemCode());  //标的code
               prpCdangerItemDto.setItemDetailName(prpCitemKindDto.getItemDetailName());//标的名称
               prpCdangerItemDto.setKindCode(prpCitemKindDto.getKindCode());   //条款代码
               prpCdangerItemDto.setKindName(prpCitemKindDto.getKindName());  //条款名称
               // Reset for each item kind, so a row with no matching address gets empty strings
               // rather than the previous row's values.
               postCode = "";
               addressName = "";
               // Each item kind scans the full address list, and the first address with an equal
               // addressNo wins. For example, addressNo 2 checked against addresses numbered 1, 2,
               // 2 takes the first address numbered 2. Its addressCode becomes the postCode.
               itoradd = PrpCaddressDtoList.iterator();
               while (itoradd.hasNext()) {
                   prpCaddressDto = new PrpCaddressDto();
                   prpCaddressDto = (PrpCaddressDto)itoradd.next();

                   if (prpCitemKindDto.getAddressNo() ==prpCaddressDto.getAddressNo()) {
                       postCode = prpCaddressDto.getAddressCode() ;
                       addressName = prpCaddressDto.getAddressName();
                       break;
                   }
               }

               prpCdangerItemDto.setPostCode(postCode);//邮编
               prpCdangerItemDto.setAddressName(addressName);//地址名称
               prpCdangerItemDto.setCurrency(prpCitemKindDto.getCurrency());//货币种类代码
               prpCdangerItemDto.setAmount(prpCitemKindDto.getAmount());//保额
               prpCdangerItemDto.setPremium(prpCitemKindDto.getPremium());//保费
               prpCdangerItemDto.setCalculateFlag(prpCitemKindDto.getCalculateFlag());//是否计算保费标志
               PrpCdangerItemDtoList.add(prpCdangerItemDto);
               i++;
           }
       }
       return PrpCdangerItemDtoList;
   }

}
