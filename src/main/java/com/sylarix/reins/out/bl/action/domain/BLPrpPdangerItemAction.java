package com.sylarix.reins.out.bl.action.domain;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLPrpPdangerItemAction extends com.sylarix.reins.out.bl.action.domain.BLPrpPdangerItemActionBase
{
    private static Logger logger = Logger.getLogger(com.sylarix.reins.out.bl.action.domain.BLPrpPdangerItemAction.class);

    public void convertDto(DBManager dbManager, com.sylarix.reins.out.dto.domain.PrpPdangerItemDto prpPdangerItemDto, String mode) throws Exception
    {

    }

    /**
     * Builds the endorsement danger items for endorseNo from the endorsement's item kinds. A first
     * endorsement takes its base from the policy's danger items. Any later one takes it from the
     * danger items of preEndorseNo. Each kind's chgAmount and chgPremium are split across its
     * danger items by rate. Base items that match no kind are copied in at the end.
     */
    public Collection getInfoByEndorseNo(DBManager dbManager, String endorseNo, String policyNo,boolean isFirstEndorse,String preEndorseNo)
            throws Exception
    {
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpCdangerItemDtoList = new ArrayList();
        Collection prpPitemKindList = new ArrayList();
        Collection prpPdangerUnit = new ArrayList();
        Collection prePdangerItemDtoList=null;
        com.sylarix.reins.out.dto.domain.PrpPdangerItemDto prpPdangerItemDto=null;
        com.sylarix.reins.out.dto.domain.PrpCdangerItemDto prpCdangerItemDto=null;
        com.sylarix.prpall.dto.domain.PrpPitemKindDto prpPitemKindDto=null;
        com.sylarix.reins.out.dto.domain.PrpPdangerItemDto prePdangerItemDto=null;
        com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto prePdangerUnitDto=null;
        com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto preCdangerUnitDto=null;


        
        boolean flag = false;
        Iterator iterator = null;
        Iterator itDanger = null;
        Iterator itDangerUnit = null;
        String conditions="";

        double rate = 0;
        int maxItemSize=0;
        int itemSize=0;
        Double sumChgAmount =0.0;
        Double sumChgPremium =0.0;
        String preEndorno="";
        /**
         * 第一步：首先查询保险险别项表
         */
        prpPitemKindList = new com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind(dbManager).findByConditions(" endorseNo ='" + String.valueOf(endorseNo).replace("'", "''") + "'");

        if (isFirstEndorse) {
            //如果是首次批单，查询承保危险项表
            conditions=" policyNo ='" + String.valueOf(policyNo).replace("'", "''") + "'";
            prpCdangerItemDtoList = new com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem(dbManager).findByConditions(conditions);
            // 针对保险险别项表的每条记录，如果在承保危险项表中存在，
            // 取处承保危险项的信息，然后求出承保危险项金额、保苯、保单号、保险险别
            // 如果在承保危险项表中没有的找到，根据保单号查询承保危险单位，然后拼补相关字段值，其中好不找，按顺序依次从危险项中取相关字段


            for (iterator = prpPitemKindList.iterator(); iterator.hasNext();) {
                // These counters and sums are reset for every kind record so that shares never
                // carry over between kinds.
                maxItemSize=0;
                itemSize=0;
                sumChgAmount =0.0;
                sumChgPremium =0.0;
                flag = false;

                prpPitemKindDto = (PrpPitemKindDto) iterator.next();

                //帅选出险别保单项对应的危险项
                for (itDanger = prpCdangerItemDtoList.iterator(); itDanger.hasNext();) {

                    prpCdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpCdangerItemDto) itDanger.next();
                    // This first pass only counts the danger items whose serialNo equals the
                    // kind's itemKindNo cast to int. The second pass needs that count to know
                    // which item is last.
                    if (prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo()) {
                       maxItemSize++;
                    }
                }

                for (itDanger = prpCdangerItemDtoList.iterator(); itDanger.hasNext();) {

                    prpCdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpCdangerItemDto) itDanger.next();
                    if (prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo()) {
                       itemSize++;
                       flag=true;
                       prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
                       //计算各项比例
                       if(itemSize<maxItemSize)
                       {
                          rate=calculateCDangerItemRate(prpCdangerItemDto.getPolicyNo(),prpCdangerItemDto.getDangerNo(),prpCdangerItemDto.getSerialNo(),dbManager);
                          prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()*rate);
                          prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()*rate);
                          sumChgAmount +=prpPdangerItemDto.getChgAmount();
                          sumChgPremium +=prpPdangerItemDto.getChgPremium();

                       }
                       else
                       {
                           // The last matching item takes the remainder, so the shares always add
                           // up to the kind's change. For example, 1000 split over three items at
                           // rates 0.3 and 0.3 gives 300, 300 and 400.
                           prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()-sumChgAmount);
                           prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()-sumChgPremium);
                       }

                       // Only the first character of a non-empty kind flag is copied. An empty
                       // flag leaves the flag that was copied from the danger item.
                       if(!prpPitemKindDto.getFlag().equals(""))
                         prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
                       prpPdangerItemDtoList.add(prpPdangerItemDto);


                    }
                }
                // itemSize is counted again from zero in the unmatched branch. maxItemSize is not
                // reset, because it is already 0 whenever that branch runs.
                itemSize=0;
                //如果没找到,根据保单号查询承保危险单位，然后拼补相关字段值，其中好不找，按顺序依次从危险项中取相关字段
                if(!flag)
                {
                    conditions=" policyNo ='" + String.valueOf(policyNo).replace("'", "''") + "'";
                    prpPdangerUnit = new com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnitBase(dbManager).findByConditions(conditions);
                    // flag is false here only when no danger item matched, so maxItemSize is still
                    // 0 and ends up equal to the number of danger units on the policy.
                    for (itDangerUnit = prpPdangerUnit.iterator(); itDangerUnit.hasNext();) {
                        itDangerUnit.next();
                        maxItemSize++;
                    }

                    itDanger = prpCdangerItemDtoList.iterator();
                    // The loop is bounded by the unit count, not by hasNext(). It walks units and
                    // policy danger items side by side, so the danger item list must hold at least
                    // as many entries as there are units, or next() throws NoSuchElementException.
                    for (itDangerUnit = prpPdangerUnit.iterator(); (itemSize <maxItemSize);) {
                        itemSize++;
                        // This danger item is read only for its policyNo in the rate lookup. Its
                        // position in the list does not match the unit's dangerNo.
                        prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                        preCdangerUnitDto=(PrpCdangerUnitDto) itDangerUnit.next();
                        System.err.println("DangerNo="+preCdangerUnitDto.getDangerNo());
                        prpPdangerItemDto = copyPNewDangerItem(endorseNo,prpPitemKindDto,preCdangerUnitDto.getDangerNo());
                        // The address comes from the kind's addressNo on this policy.
                        setAddress(prpPdangerItemDto,(int)prpPitemKindDto.getAddressNo(),policyNo,dbManager);
                        //计算各项比例
                       if(itemSize<maxItemSize)
                       {
                          rate=calculateCNewDangerItemRate(prpCdangerItemDto.getPolicyNo(),prpPdangerItemDto.getDangerNo(),dbManager);
                          // This rate is a percentage, unlike the fraction used for matched items.
                          // For example, chgAmount 1000 and rate 25 give 250.
                          prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()*(rate/100));
                          prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()*(rate/100));
                          sumChgAmount +=prpPdangerItemDto.getChgAmount();
                          sumChgPremium +=prpPdangerItemDto.getChgPremium();

                       }
                       else
                       {
                           prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()-sumChgAmount);
                           prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()-sumChgPremium);
                       }

                       prpPdangerItemDto.setFlag("I");//针对这种情况，性质为增加
                       prpPdangerItemDtoList.add(prpPdangerItemDto);                       
                    }
                }
            }
            //遍历原保单的危险项，检查是否存在批单危险项中
            List temPrpPdangerItemDtoList=new ArrayList();

            // Policy danger items with no serialNo among the computed items are copied in
            // unchanged. No change amounts are set on them here.
            for (itDanger = prpCdangerItemDtoList.iterator(); itDanger.hasNext();) {

                prpCdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpCdangerItemDto) itDanger.next();
                flag=false;
                for (iterator = prpPdangerItemDtoList.iterator(); iterator.hasNext();) {
                       prpPdangerItemDto=(PrpPdangerItemDto)iterator.next();
                       if(prpPdangerItemDto.getSerialNo()==prpCdangerItemDto.getSerialNo())
                       {
                           flag=true;
                           break;
                       }
                }

                if(!flag)
                {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }

            }
            
           // These are appended only after every kind is processed, so they always come after the
           // computed items.
           for(int i=0;i<temPrpPdangerItemDtoList.size();i++)
           {
               prpPdangerItemDto=(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
               prpPdangerItemDtoList.add(prpPdangerItemDto);
           }

        }
       
        // This branch and the first-endorsement branch are mutually exclusive. Exactly one of them
        // fills the list.
        if (!isFirstEndorse) {
            //如果是非首次批单，查询上次批单内容，假设存在即可
            conditions=" endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";
            prePdangerItemDtoList = new com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem(dbManager).findByConditions(conditions);
            // 针对保险险别项表的每条记录，如果在上次批单危险项中存在，
            // 取处上次批单危险项的信息，然后求出批单危险项金额、保苯、保单号、保险险别
            // 如果在上次批单危险项中没有的找到，根据上次批单号查询批单危险单位，然后拼补相关字段值，其中好不找，按顺序依次从危险项中取相关字段


            for (iterator = prpPitemKindList.iterator(); iterator.hasNext();) {
                maxItemSize=0;
                itemSize=0;
                sumChgAmount =0.0;
                sumChgPremium =0.0;                
                flag = false;
                
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();

                //帅选出险别保单项对应的危险项
                for (itDanger = prePdangerItemDtoList.iterator(); itDanger.hasNext();) {

                    prpPdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpPdangerItemDto) itDanger.next();
                    if (prpPdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo()) {
                       maxItemSize++;
                    }
                }

                for (itDanger = prePdangerItemDtoList.iterator(); itDanger.hasNext();) {

                   prePdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpPdangerItemDto) itDanger.next();
                    // Matching uses the same serialNo equals itemKindNo rule, but against the
                    // previous endorsement's items.
                    if (prePdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo()) {
                       itemSize++;
                       flag=true;
                       // The rate is looked up under the endorsement number stored on the matched
                       // row.
                       preEndorno=prePdangerItemDto.getEndorseNo();
                       prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
                       //计算各项比例
                       if(itemSize<maxItemSize)
                       {
                          rate=calculatePDangerItemRate(preEndorno, prpPdangerItemDto.getDangerNo(), prpPdangerItemDto.getSerialNo(), dbManager);
                          // As in the first-endorsement branch, this rate is applied as a
                          // fraction.
                          prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()*rate);
                          prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()*rate);
                          sumChgAmount +=prpPdangerItemDto.getChgAmount();
                          sumChgPremium +=prpPdangerItemDto.getChgPremium();

                       }
                       else
                       {
                           prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()-sumChgAmount);
                           prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()-sumChgPremium);
                       }

                       if(!prpPitemKindDto.getFlag().equals(""))
                           prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
                       prpPdangerItemDtoList.add(prpPdangerItemDto);


                    }
                }
                itemSize=0;
                //如果没找到,根据上次批单号查询批单危险单位，然后拼补相关字段值，其中好不找，按顺序依次从危险项中取相关字段
                if(!flag)
                {
                    //新增险别
                    conditions=" endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";
                    prpPdangerUnit = new com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnitBase(dbManager).findByConditions(conditions);
                    for (itDangerUnit = prpPdangerUnit.iterator(); itDangerUnit.hasNext();) {
                        itDangerUnit.next();
                        maxItemSize++;
                    }

                    itDanger = prePdangerItemDtoList.iterator();
                    // This uses the same count-bounded parallel walk, so prePdangerItemDtoList
                    // must hold at least as many items as the previous endorsement has danger
                    // units.
                    for (itDangerUnit = prpPdangerUnit.iterator(); (itemSize <maxItemSize);) {
                        itemSize++;
                        prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                        prePdangerUnitDto=(PrpPdangerUnitDto) itDangerUnit.next();
                        System.err.println("DangerNo="+prePdangerUnitDto.getDangerNo());
                        prpPdangerItemDto = copyPNewDangerItem(endorseNo,prpPitemKindDto,prePdangerUnitDto.getDangerNo());
                        setAddress(prpPdangerItemDto,(int)prpPitemKindDto.getAddressNo(),policyNo,dbManager);
                        //计算各项比例
                       if(itemSize<maxItemSize)
                       {
                          rate=calculatePNewDangerItemRate(prePdangerItemDto.getEndorseNo(),prpPdangerItemDto.getDangerNo(),dbManager);
                          // This rate is a percentage, so it is divided by 100 before being
                          // applied.
                          prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()*(rate/100));
                          prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()*(rate/100));
                          sumChgAmount +=prpPdangerItemDto.getChgAmount();
                          sumChgPremium +=prpPdangerItemDto.getChgPremium();

                       }
                       else
                       {
                           prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()-sumChgAmount);
                           prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()-sumChgPremium);
                       }

                       prpPdangerItemDto.setFlag("I");//针对这种情况，性质为增加
                       prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
            }

            //遍历上次批单的危险项，检查是否存在批单危险项中

            List temPrpPdangerItemDtoList=new ArrayList();

            // Previous-endorsement items with no serialNo among the computed items are carried
            // over unchanged.
            for (itDanger = prePdangerItemDtoList.iterator(); itDanger.hasNext();) {

                prePdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpPdangerItemDto) itDanger.next();
                flag=false;
                for (iterator = prpPdangerItemDtoList.iterator(); iterator.hasNext();) {
                       prpPdangerItemDto=(PrpPdangerItemDto)iterator.next();
                       if(prpPdangerItemDto.getSerialNo()==prePdangerItemDto.getSerialNo())
                       {
                           flag=true;
                           break;
                       }
                }

                if(!flag)
                {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }

            }

           for(int i=0;i<temPrpPdangerItemDtoList.size();i++)
           {
               prpPdangerItemDto=(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
               prpPdangerItemDtoList.add(prpPdangerItemDto);
           }

        }


        // The order of the result is: kind-matched items, then added items flagged "I", then the
        // carried-over items.
        return prpPdangerItemDtoList;
    }
}
