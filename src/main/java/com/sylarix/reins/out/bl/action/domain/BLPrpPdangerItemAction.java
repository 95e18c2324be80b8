package com.sylarix.reins.out.bl.action.domain;
import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCaddress;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.custom.PDangerDto;
import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhKind;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnitBase;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnitBase;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Declares no instance fields of its own; every method below works only on its arguments and on
 * the database reached through the DBManager it is handed, and the copy, address and rate helpers
 * further down are shared by all the getInfo variants.
 */
public class BLPrpPdangerItemAction extends com.sylarix.reins.out.bl.action.domain.BLPrpPdangerItemActionBase
{
    private static Logger logger = Logger.getLogger(com.sylarix.reins.out.bl.action.domain.BLPrpPdangerItemAction.class);

    public void convertDto(DBManager dbManager, com.sylarix.reins.out.dto.domain.PrpPdangerItemDto prpPdangerItemDto, String mode) throws Exception
    {

    }

    /**
     * Returns the new endorsement's danger items as PrpPdangerItemDto objects. isFirstEndorse
     * picks the source: the policy's danger items when true, the items stored under preEndorseNo
     * when false, and the two branches are exclusive. Unlike the later variants, each matched
     * item's part of the kind's change comes from a fraction queried from the danger unit tables
     * rather than from the share stored on the item, and no figure is rounded. Kind-derived items
     * come first in the result, followed by carried-over source items.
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
        // maxItemSize holds how many source items carry the current kind's serial number, and
        // itemSize counts how many of them have been handled so far. When the two become equal,
        // the current item is the last one for the kind and receives the remainder instead of a
        // computed part.
        int maxItemSize=0;
        int itemSize=0;
        // Running totals of the change already handed to earlier items of the current kind. Only
        // the last item reads them, taking the kind's change minus these sums.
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
            // Loaded once and scanned again for every kind. Its order decides which matching item
            // counts as the last one and absorbs the remainder.
            prpCdangerItemDtoList = new com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem(dbManager).findByConditions(conditions);
            // 针对保险险别项表的每条记录，如果在承保危险项表中存在，
            // 取处承保危险项的信息，然后求出承保危险项金额、保苯、保单号、保险险别
            // 如果在承保危险项表中没有的找到，根据保单号查询承保危险单位，然后拼补相关字段值，其中好不找，按顺序依次从危险项中取相关字段


            for (iterator = prpPitemKindList.iterator(); iterator.hasNext();) {
                // Counters, sums and the found flag are reset for each kind. Without the reset,
                // the remainder of one kind would be computed against the totals left over from
                // the previous kind.
                maxItemSize=0;
                itemSize=0;
                sumChgAmount =0.0;
                sumChgPremium =0.0;
                flag = false;

                // The kind's item-kind number is cast to int wherever it is compared with an item
                // serial number, so kind and item are matched as integers.
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();

                //帅选出险别保单项对应的危险项
                for (itDanger = prpCdangerItemDtoList.iterator(); itDanger.hasNext();) {

                    prpCdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpCdangerItemDto) itDanger.next();
                    // This first pass only counts the policy items for the kind. The second pass
                    // needs the count in advance to know which matching item is the last.
                    if (prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo()) {
                       maxItemSize++;
                    }
                }

                for (itDanger = prpCdangerItemDtoList.iterator(); itDanger.hasNext();) {

                    prpCdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpCdangerItemDto) itDanger.next();
                    if (prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo()) {
                       itemSize++;
                       flag=true;
                       // The copy keeps the policy item's amount, premium, danger number, address
                       // and share; its change fields and flag are set just below.
                       prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
                       //计算各项比例
                       if(itemSize<maxItemSize)
                       {
                          // The rate is a fraction: the share of this item's unit over the total
                          // share of units joined to items with this serial number. With unit
                          // shares 60 and 40, the first unit gives 0.6, so a kind change of 1000
                          // gives that item 600.
                          rate=calculateCDangerItemRate(prpCdangerItemDto.getPolicyNo(),prpCdangerItemDto.getDangerNo(),prpCdangerItemDto.getSerialNo(),dbManager);
                          prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()*rate);
                          prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()*rate);
                          sumChgAmount +=prpPdangerItemDto.getChgAmount();
                          sumChgPremium +=prpPdangerItemDto.getChgPremium();

                       }
                       else
                       {
                           // The last matching item gets whatever change is left, whatever its own
                           // rate. With a kind change of 1000 and 600 already given out, it
                           // receives 400, so the parts add up to the kind's change.
                           prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()-sumChgAmount);
                           prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()-sumChgPremium);
                       }

                       // Only the first character of a non-empty kind flag is kept. With an empty
                       // flag the copy keeps whatever flag a new DTO starts with.
                       if(!prpPitemKindDto.getFlag().equals(""))
                         prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
                       prpPdangerItemDtoList.add(prpPdangerItemDto);


                    }
                }
                // itemSize goes back to 0 because the fallback below reuses it as its loop
                // counter.
                itemSize=0;
                //如果没找到,根据保单号查询承保危险单位，然后拼补相关字段值，其中好不找，按顺序依次从危险项中取相关字段
                if(!flag)
                {
                    // Reached only when no policy item shares the kind's serial number. The
                    // policy's danger units are read again for every such kind.
                    conditions=" policyNo ='" + String.valueOf(policyNo).replace("'", "''") + "'";
                    prpPdangerUnit = new com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnitBase(dbManager).findByConditions(conditions);
                    // maxItemSize is still 0 here, since no item matched, so after this loop it
                    // equals the number of the policy's danger units.
                    for (itDangerUnit = prpPdangerUnit.iterator(); itDangerUnit.hasNext();) {
                        itDangerUnit.next();
                        maxItemSize++;
                    }

                    itDanger = prpCdangerItemDtoList.iterator();
                    // Each pass takes the next danger unit and the next policy item together, by
                    // position. The policy item only supplies the policy number for the rate
                    // query; the unit supplies the danger number of the new item.
                    for (itDangerUnit = prpPdangerUnit.iterator(); (itemSize <maxItemSize);) {
                        itemSize++;
                        prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                        preCdangerUnitDto=(PrpCdangerUnitDto) itDangerUnit.next();
                        // Writes each chosen danger number to standard error as the loop runs.
                        System.err.println("DangerNo="+preCdangerUnitDto.getDangerNo());
                        // The new item starts with amount and premium 0 and the kind's full
                        // change, under the unit's danger number.
                        prpPdangerItemDto = copyPNewDangerItem(endorseNo,prpPitemKindDto,preCdangerUnitDto.getDangerNo());
                        // Postal code and address come from the policy address whose number equals
                        // the kind's address number. Without such an address they stay as the copy
                        // left them.
                        setAddress(prpPdangerItemDto,(int)prpPitemKindDto.getAddressNo(),policyNo,dbManager);
                        //计算各项比例
                       if(itemSize<maxItemSize)
                       {
                          // This rate is the unit's stored danger share read as a percentage,
                          // hence the division by 100. A share of 30 on a kind change of 1000
                          // gives 300.
                          rate=calculateCNewDangerItemRate(prpCdangerItemDto.getPolicyNo(),prpPdangerItemDto.getDangerNo(),dbManager);
                          prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()*(rate/100));
                          prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()*(rate/100));
                          sumChgAmount +=prpPdangerItemDto.getChgAmount();
                          sumChgPremium +=prpPdangerItemDto.getChgPremium();

                       }
                       else
                       {
                           // As in the matched case, the last unit takes the remainder, so a
                           // policy with a single danger unit puts the kind's whole change on that
                           // one new item.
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

            // Policy items whose serial number matches no item built so far are copied in as they
            // stand. This method sets no change amount or flag on them.
            for (itDanger = prpCdangerItemDtoList.iterator(); itDanger.hasNext();) {

                prpCdangerItemDto = (com.sylarix.reins.out.dto.domain.PrpCdangerItemDto) itDanger.next();
                flag=false;
                for (iterator = prpPdangerItemDtoList.iterator(); iterator.hasNext();) {
                       prpPdangerItemDto=(PrpPdangerItemDto)iterator.next();
                       // Items are matched by serial number only, so one built item with a given
                       // serial number covers every policy item that carries it.
                       if(prpPdangerItemDto.getSerialNo()==prpCdangerItemDto.getSerialNo())
                       {
                           flag=true;
                           break;
                       }
                }

                if(!flag)
                {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
                    // Copies wait in a separate list. Adding them straight away would let a later
                    // policy item with the same serial number match the copy and be dropped.
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }

            }
            
           // The held-back copies are appended after all kind-derived items, in the order of the
           // policy item list.
           for(int i=0;i<temPrpPdangerItemDtoList.size();i++)
           {
               prpPdangerItemDto=(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
               prpPdangerItemDtoList.add(prpPdangerItemDto);
           }

        }
       
        // Later endorsement: the items stored under the previous endorsement number stand in for
        // the policy items. preEndorseNo must name that endorsement.
        if (!isFirstEndorse) {
            //如果是非首次批单，查询上次批单内容，假设存在即可
            conditions=" endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";
            // Same counting and splitting as the first-endorsement branch, but on items already
            // stored for the previous endorsement.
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
                    if (prePdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo()) {
                       itemSize++;
                       flag=true;
                       // The previous item's own endorsement number is kept for the rate query
                       // below.
                       preEndorno=prePdangerItemDto.getEndorseNo();
                       // This copy starts from the previous item's amount plus its change, e.g.
                       // 1000 plus 200 gives 1200, so the base value moves forward by one
                       // endorsement.
                       prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
                       //计算各项比例
                       if(itemSize<maxItemSize)
                       {
                          // Same fraction as for the policy, computed over the previous
                          // endorsement's item and unit tables.
                          rate=calculatePDangerItemRate(preEndorno, prpPdangerItemDto.getDangerNo(), prpPdangerItemDto.getSerialNo(), dbManager);
                          prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()*rate);
                          prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()*rate);
                          sumChgAmount +=prpPdangerItemDto.getChgAmount();
                          sumChgPremium +=prpPdangerItemDto.getChgPremium();

                       }
                       else
                       {
                           // Remainder for the last item, as in the first-endorsement branch.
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
                    // In this branch the fallback units are those of the previous endorsement, not
                    // the policy's.
                    prpPdangerUnit = new com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnitBase(dbManager).findByConditions(conditions);
                    for (itDangerUnit = prpPdangerUnit.iterator(); itDangerUnit.hasNext();) {
                        itDangerUnit.next();
                        maxItemSize++;
                    }

                    itDanger = prePdangerItemDtoList.iterator();
                    for (itDangerUnit = prpPdangerUnit.iterator(); (itemSize <maxItemSize);) {
                        itemSize++;
                        // Pairs each unit with the previous item at the same position. That item's
                        // endorsement number feeds the rate query.
                        prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                        prePdangerUnitDto=(PrpPdangerUnitDto) itDangerUnit.next();
                        System.err.println("DangerNo="+prePdangerUnitDto.getDangerNo());
                        prpPdangerItemDto = copyPNewDangerItem(endorseNo,prpPitemKindDto,prePdangerUnitDto.getDangerNo());
                        setAddress(prpPdangerItemDto,(int)prpPitemKindDto.getAddressNo(),policyNo,dbManager);
                        //计算各项比例
                       if(itemSize<maxItemSize)
                       {
                          // The unit's stored share as a percentage, as in the first-endorsement
                          // fallback.
                          rate=calculatePNewDangerItemRate(prePdangerItemDto.getEndorseNo(),prpPdangerItemDto.getDangerNo(),dbManager);
                          prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount()*(rate/100));
                          prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium()*(rate/100));
                          sumChgAmount +=prpPdangerItemDto.getChgAmount();
                          sumChgPremium +=prpPdangerItemDto.getChgPremium();

                       }
                       else
                       {
                           // The last unit again takes the kind's change minus what earlier units
                           // received.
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

            // Previous items that no kind reached are copied with their amounts carried forward
            // and appended after all kinds, held in a separate list for the same reason as in the
            // first branch.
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


        // Contains kind-derived items in kind order, then the carried-over source items.
        return prpPdangerItemDtoList;
    }

    /**
     * Follows the outline of getInfoByEndorseNo with two differences. Each matched item gets the
     * kind's change times its own stored danger kind share read as a percentage, with every figure
     * and running sum passed through Str.round with 2. A kind with no matched item gets a single
     * new item on the first danger unit that passes a type and flag filter, rather than one per
     * unit.
     */
    public Collection getInfoByEndorseNoNew(DBManager dbManager, String endorseNo, String policyNo,
            boolean isFirstEndorse, String preEndorseNo) throws Exception {
        Collection prpPdangerItemDtoList = new ArrayList();

        Collection prpCdangerItemDtoList = new ArrayList();
        Collection prpPitemKindList = new ArrayList();
        Collection prpPdangerUnit = new ArrayList();
        Collection prePdangerItemDtoList = null;

        PrpPdangerItemDto prpPdangerItemDto = null;
        PrpCdangerItemDto prpCdangerItemDto = null;
        PrpPitemKindDto prpPitemKindDto = null;
        PrpPdangerItemDto prePdangerItemDto = null;
        PrpPdangerUnitDto prePdangerUnitDto = null;
        PrpCdangerUnitDto preCdangerUnitDto = null;
        boolean flag = false;
        Iterator iterator = null;
        Iterator itDanger = null;
        Iterator itDangerUnit = null;
        String conditions = "";
        double rate = 0d;
        int maxItemSize = 0;
        int itemSize = 0;
        Double sumChgAmount = 0.0d;
        Double sumChgPremium = 0.0d;
        String preEndorno = "";

        // 直接取险别的数据
        prpPitemKindList = new DBPrpPitemKind(dbManager)
                .findByConditions(" endorseNo ='" + String.valueOf(endorseNo).replace("'", "''") + "'");
        // First endorsement: the policy's danger items are the source and carry the shares used
        // for the split.
        if (isFirstEndorse) {
            // 首次批改
            conditions = " policyNo ='" + String.valueOf(policyNo).replace("'", "''") + "'";
            // 直接取保单的分保标的风险信息数据
            prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager)
                    .findByConditions(conditions);
            iterator = prpPitemKindList.iterator();
            while (iterator.hasNext()) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0d;
                sumChgPremium = 0.0d;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();
                itDanger = prpCdangerItemDtoList.iterator();
                // 计算每个险别有多少分保信息
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    // Counting pass. The number of items with this serial number is needed before
                    // the split begins so the last one can take the remainder.
                    if (prpCdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo()) {
                        maxItemSize++;
                    }
                }
                itDanger = prpCdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    // 分保标的风险信息对应的序号与险别序号相同，则按该风险信息中的份额分摊；
                    // 否则取分保单位信息中第一个非临分的分保单位，份额为100

                    if (prpCdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo()) {
                        itemSize++;
                        flag = true;
                        // The copy carries the item's stored share, which is read back just below.
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prpCdangerItemDto);
                        // With a kind change of 1000 and shares 25, 35 and 30, the first two items
                        // get 250 and 350. The last gets 1000 minus 600, that is 400 and not 300,
                        // because it takes the remainder rather than its own share.
                        if (itemSize < maxItemSize) {
                            prpPdangerItemDto
                                    .setChgAmount(Str.round(prpPitemKindDto
                                            .getChgAmount()
                                            * prpPdangerItemDto
                                                    .getDangerkindshare()
                                            / 100d, 2));
                            prpPdangerItemDto
                                    .setChgPremium(Str.round(prpPitemKindDto
                                            .getChgPremium()
                                            * prpPdangerItemDto
                                                    .getDangerkindshare()
                                            / 100d, 2));
                            // The running sums are rounded at each step as well, so the remainder
                            // is taken from the same rounded figures that were handed out.
                            sumChgAmount = Str.round(sumChgAmount
                                    + prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium
                                    + prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            // The last matched item: the kind's change minus the rounded sums,
                            // rounded again.
                            prpPdangerItemDto.setChgAmount(Str
                                    .round(prpPitemKindDto.getChgAmount()
                                            - sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str
                                    .round(prpPitemKindDto.getChgPremium()
                                            - sumChgPremium, 2));
                        }
                        // First character of a non-empty kind flag, as in getInfoByEndorseNo.
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto
                                    .getFlag().substring(0, 1));
                        }

                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }

                itemSize = 0;
                // Kind without any policy item: at most one new item is made here, unlike
                // getInfoByEndorseNo, which made one per unit.
                if (!flag) {
                    conditions = " policyNo ='" + String.valueOf(policyNo).replace("'", "''") + "'";
                    // The policy's danger units are read again for every such kind.
                    prpPdangerUnit = new DBPrpCdangerUnitBase(dbManager)
                            .findByConditions(conditions);
                    itDangerUnit = prpPdangerUnit.iterator();
                    itDanger = prpCdangerItemDtoList.iterator();
                    itDangerUnit = prpPdangerUnit.iterator();
                    // The walk starts from the first danger unit of the policy.
                    while (itDangerUnit.hasNext()) {
                        preCdangerUnitDto = (PrpCdangerUnitDto) itDangerUnit
                                .next();
                        // The first unit whose ration type is not L and whose flag is not 01 is
                        // used. The literal sits on the left of each equals, so a null value
                        // simply fails to match and the unit passes. If no unit qualifies, the
                        // kind gets no item.
                        if (!"L".equals(preCdangerUnitDto.getRationtype())
                                && !"01".equals(preCdangerUnitDto.getFlag())) {
                            prpPdangerItemDto = copyPNewDangerItem(endorseNo,
                                    prpPitemKindDto, preCdangerUnitDto
                                            .getDangerNo());
                            setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                    .getAddressNo(), policyNo, dbManager);
                            prpPdangerItemDto.setFlag("I");
                            // Share 100, because this single item carries the kind's whole change,
                            // which copyPNewDangerItem already put in its change fields.
                            prpPdangerItemDto.setDangerkindshare(100.0);
                            prpPdangerItemDtoList.add(prpPdangerItemDto);
                            break;
                        }
                    }
                }
            }

            // 将未对应到本次险别的保单分保标的风险信息也加入明细

            List temPrpPdangerItemDtoList = new ArrayList();
            // Policy items that no kind reached are copied in afterwards, so each serial number of
            // the policy appears at least once in the result.
            itDanger = prpCdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                flag = false;
                iterator = prpPdangerItemDtoList.iterator();
                while (iterator.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                    if (prpPdangerItemDto.getSerialNo() == prpCdangerItemDto
                            .getSerialNo()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,
                            prpCdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }

            // Held-back copies are appended after the kind-derived items.
            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList
                        .get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }

        }

        // Later endorsement: the previous endorsement's items replace the policy items as the
        // source.
        if (!isFirstEndorse) {
            conditions = " endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";
            // 上次批改的数据作为本次批改的明细数据
            prePdangerItemDtoList = new DBPrpPdangerItem(dbManager)
                    .findByConditions(conditions);
            // Same per-kind loop as the first branch.
            iterator = prpPitemKindList.iterator();
            while (iterator.hasNext()) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0d;
                sumChgPremium = 0.0d;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();
                itDanger = prePdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo()) {
                        maxItemSize++;
                    }
                }
                itDanger = prePdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();

                    if (prePdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo()) {
                        itemSize++;
                        flag = true;

                        // The previous item's endorsement number is recorded as each match is
                        // handled.
                        preEndorno = prePdangerItemDto.getEndorseNo();
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prePdangerItemDto);
                        // 比例计算
                        if (itemSize < maxItemSize) {
                            // The share comes from the previous item, so a share set by the
                            // previous endorsement is reused for this one.
                            prpPdangerItemDto
                                    .setChgAmount(Str.round(prpPitemKindDto
                                            .getChgAmount()
                                            * prpPdangerItemDto
                                                    .getDangerkindshare()
                                            / 100d, 2));
                            prpPdangerItemDto
                                    .setChgPremium(Str.round(prpPitemKindDto
                                            .getChgPremium()
                                            * prpPdangerItemDto
                                                    .getDangerkindshare()
                                            / 100d, 2));
                            sumChgAmount = Str.round(sumChgAmount
                                    + prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium
                                    + prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            // Remainder for the last matched item.
                            prpPdangerItemDto.setChgAmount(Str
                                    .round(prpPitemKindDto.getChgAmount()
                                            - sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str
                                    .round(prpPitemKindDto.getChgPremium()
                                            - sumChgPremium, 2));
                        }
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto
                                    .getFlag().substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }

                itemSize = 0;
                // Fallback when the previous endorsement has no item for this kind's serial
                // number.
                if (!flag) {
                    conditions = " endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";

                    // The fallback units are those stored under the previous endorsement number.
                    prpPdangerUnit = new DBPrpPdangerUnitBase(dbManager)
                            .findByConditions(conditions);
                    itDangerUnit = prpPdangerUnit.iterator();
                    // 取第一个明细不为临分的单位信息
                    while (itDangerUnit.hasNext()) {
                        prePdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                .next();
                        // Same ration type and flag filter as the first-endorsement fallback; the
                        // first unit that passes takes the kind.
                        if (!"L".equals(prePdangerUnitDto.getRationtype())
                                && !"01".equals(prePdangerUnitDto.getFlag())) {
                            prpPdangerItemDto = copyPNewDangerItem(endorseNo,
                                    prpPitemKindDto, prePdangerUnitDto
                                            .getDangerNo());
                            setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                    .getAddressNo(), policyNo, dbManager);
                            prpPdangerItemDto.setFlag("I");
                            prpPdangerItemDto.setDangerkindshare(100.0);
                            prpPdangerItemDtoList.add(prpPdangerItemDto);
                            break;
                        }
                    }
                }
            }

            // 将前次明细中未对应到本次险别的数据也加入明细

            List temPrpPdangerItemDtoList = new ArrayList();
            // Previous items no kind reached are copied forward with amounts rolled over by their
            // change.
            itDanger = prePdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                flag = false;
                iterator = prpPdangerItemDtoList.iterator();
                while (iterator.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                    if (prpPdangerItemDto.getSerialNo() == prePdangerItemDto
                            .getSerialNo()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,
                            prePdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }

            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList
                        .get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }

        }
        // Kind-derived items first, then carried-over items.
        return prpPdangerItemDtoList;
    }

    /**
     * Variant that takes the danger units from the caller instead of loading them, may rewrite
     * those unit DTOs for risk codes 2714 and 2708, and returns units and items together in a
     * PDangerDto. The split follows getInfoByEndorseNoNew. The fallback chooses among the passed
     * units, matching on ration type for kinds whose own risk code is 2714 or 2708.
     */
    public PDangerDto getInfoByEndorseNoNewE(DBManager dbManager,
                                             String endorseNo,
                                             String policyNo,
                                             String riskCode,
                                             boolean isFirstEndorse,
                                             String preEndorseNo,
                                             Collection prpPdangerUnitDtoList) throws Exception {
    	PDangerDto pDangerDto = new PDangerDto();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpCdangerItemDtoList = new ArrayList();
        Collection prpPitemKindList = new ArrayList();
        Collection chgPdangerItemList = new ArrayList();
        Collection prePdangerItemDtoList = null;

        PrpPdangerItemDto prpPdangerItemDto = null;
        PrpCdangerItemDto prpCdangerItemDto = null;
        PrpPitemKindDto prpPitemKindDto = null;
        PrpPdangerItemDto prePdangerItemDto = null;
        PrpPdangerUnitDto prePdangerUnitDto = null;
        PrpPdangerUnitDto temPdangerUnitDto = null;
        PrpCdangerUnitDto preCdangerUnitDto = null;
        boolean flag = false;
        Iterator iterator = null;
        Iterator itDanger = null;
        Iterator itDanger1 = null;
        Iterator itDangerUnit = null;
        Iterator itDangerUnitTemp = null;
        Iterator itDangerIitemTemp = null;

        String conditions = "";
        double rate = 0;
        int maxItemSize = 0;
        int itemSize = 0;
        Double sumChgAmount = 0.0;
        Double sumChgPremium = 0.0;
        String preEndorno = "";

//    	分险别选取险种明细信息
        prpPitemKindList = new DBPrpPitemKind(dbManager).findByConditions(" endorseNo ='" + String.valueOf(endorseNo).replace("'", "''") + "'");

//    	如果是首次批单，则查询原始投保信息
        if (isFirstEndorse) {
            // The policy's danger items are the source on a first endorsement.
            conditions = " policyNo ='" + String.valueOf(policyNo).replace("'", "''") + "'";
            prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);
            // Reader for the policy's kind rows, used by the ration type pass just below.
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            //2714、2708险种：分险险别代码及危险单位描述取投保险别的方案类型
            itDangerIitemTemp = prpCdangerItemDtoList.iterator();
            // For riskCode 2714 or 2708 only, each policy item takes as item code the ration type
            // of the policy kind with its serial number. Every passed unit with the same danger
            // number gets that ration type and a description built around it. These changes land
            // on the loaded item DTOs and the caller's unit DTOs, so the copies made later carry
            // the new item code.
            if ("2714".equals(riskCode) || "2708".equals(riskCode)) {
                while (itDangerIitemTemp.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDangerIitemTemp.next();
                    // The policy kind is found by policy number and the item's serial number.
                    prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo, prpCdangerItemDto.getSerialNo());
                    prpCdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                    itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                    while (itDangerUnitTemp.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();
                        // A unit is rewritten once for every item that carries its danger number;
                        // the last such item sets the final values.
                        if (prpCdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                            temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                            // The description is a fixed text around the ration type.
                            temPdangerUnitDto.setDangerDesc("方案" + prpCPitemKindDto.getRationType() + "危险单位");
                        }
                    }
                }

            }

            // Per-kind loop, with counters, sums and flag reset for each kind.
            iterator = prpPitemKindList.iterator();
            while (iterator.hasNext()) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0;
                sumChgPremium = 0.0;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();
                itDanger = prpCdangerItemDtoList.iterator();
                //求导最大值
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    // Counting pass for the remainder rule.
                    if (prpCdangerItemDto.getSerialNo() == (int) prpPitemKindDto.getItemKindNo()) {
                        maxItemSize = maxItemSize + 1;
                    }
                }
                itDanger = prpCdangerItemDtoList.iterator();

                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    if (prpCdangerItemDto.getSerialNo() == (int) prpPitemKindDto.getItemKindNo()) {
                        itemSize = itemSize + 1;
                        flag = true;
                        prpPdangerItemDto = copyPDangerItem(endorseNo, prpCdangerItemDto);
                        if (itemSize < maxItemSize) {
                            // Share percentage split, as in getInfoByEndorseNoNew: a share of 40
                            // on a change of 1000 gives 400.
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
                            sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            // The last matched item takes the rounded remainder.
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium, 2));
                        }
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                itemSize = 0;
                // Fallback from the caller's units when no policy item carries the kind's serial
                // number.
                if (!flag) {
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    // The kind's own risk code, not the riskCode argument, chooses the branch. For
                    // codes other than 2714 and 2708 the first passed unit is used whatever its
                    // type; an empty unit list leaves the kind without an item.
                    if (!"2714".equals(prpPitemKindDto.getRiskCode()) && !"2708".equals(prpPitemKindDto.getRiskCode())) {
                        if (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                            prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                            setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                            prpPdangerItemDto.setFlag("I");
                            prpPdangerItemDto.setDangerkindshare(100);
                            prpPdangerItemDtoList.add(prpPdangerItemDto);
                        }
                    } else {
                        boolean haveFlag = false;
                        String rationType = "";
                        // The ration type is read from the policy kind with the same item-kind
                        // number, so that kind must exist on the policy.
                        PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(dbManager).findByPrimaryKey(policyNo, prpPitemKindDto.getItemKindNo());
                        rationType = prpCPitemKindDtoTemp.getRationType();
                        // The first passed unit whose ration type equals the policy kind's takes
                        // the new item.
                        while (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                            if (temPdangerUnitDto.getRationtype().equals(rationType)) {
                                prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                // The item code is the unit's ration type, which is the same as
                                // the policy kind's ration type here.
                                prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                                haveFlag = true;
                                break;
                            }
                        }
                        // No unit has that ration type: the first passed unit is used instead.
                        if (!haveFlag) {
                            itDangerUnit = prpPdangerUnitDtoList.iterator();
                            if (itDangerUnit.hasNext()) {
                                temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                                prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                // In this case the item code comes from the endorsement kind's own
                                // ration type.
                                prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                            }
                        }

                    }
                }
            }
            // Policy items no kind reached are copied in afterwards.
            List temPrpPdangerItemDtoList = new ArrayList();
            itDanger = prpCdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                flag = false;
                iterator = prpPdangerItemDtoList.iterator();
                while (iterator.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                    if (prpPdangerItemDto.getSerialNo() == prpCdangerItemDto.getSerialNo()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo, prpCdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }
            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList.get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }


        }

//    	如果不是首次批单，则查询上次的批单信息
        if (!isFirstEndorse) {
            // Later endorsement: the previous endorsement's items are the source.
            conditions = " endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";
            prePdangerItemDtoList = new DBPrpPdangerItem(dbManager).findByConditions(conditions);
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;

            itDangerIitemTemp = prePdangerItemDtoList.iterator();
            // Same rewrite as the first-endorsement branch, driven by the previous endorsement's
            // items; the policy kind is still looked up by policyNo and the item's serial number.
            if ("2714".equals(riskCode) || "2708".equals(riskCode)) {
                while (itDangerIitemTemp.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) itDangerIitemTemp.next();
                    // Each previous item takes the policy kind's ration type as item code. Copies
                    // made below carry it over.
                    prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo, prpPdangerItemDto.getSerialNo());
                    prpPdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                    itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                    while (itDangerUnitTemp.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();
                        if (prpPdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                            temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                            temPdangerUnitDto.setDangerDesc("方案" + prpCPitemKindDto.getRationType() + "危险单位");
                        }
                    }
                }

            }
            iterator = prpPitemKindList.iterator();
            while (iterator.hasNext()) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0;
                sumChgPremium = 0.0;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();
                itDanger = prePdangerItemDtoList.iterator();
                //求导最大值
                while (itDanger.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto.getItemKindNo()) {
                        maxItemSize = maxItemSize + 1;
                    }
                }
                itDanger = prePdangerItemDtoList.iterator();

                while (itDanger.hasNext()) {
                    prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prePdangerItemDto.getSerialNo() == (int) prpPitemKindDto.getItemKindNo()) {
                        itemSize = itemSize + 1;
                        flag = true;
                        preEndorno = prePdangerItemDto.getEndorseNo();
                        // The copy starts from the previous amount plus the previous change.
                        prpPdangerItemDto = copyPDangerItem(endorseNo, prePdangerItemDto);
                        // Share split with remainder, as in the first branch.
                        if (itemSize < maxItemSize) {
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
                            sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium, 2));
                        }
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                itemSize = 0;

                //新增险别对应险别方案查找
                //方案如果不存在，取第一个危险单位
                if (!flag) {
                    // Fallback over the caller's units when the previous endorsement has no item
                    // for the kind.
                    boolean haveFlag = false;
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    // The kind's own risk code chooses the branch, as in the first branch.
                    if (!"2714".equals(prpPitemKindDto.getRiskCode()) && !"2708".equals(prpPitemKindDto.getRiskCode())) {
                        if (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                            prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                            setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                            prpPdangerItemDto.setFlag("I");
                            prpPdangerItemDto.setDangerkindshare(100);
                            prpPdangerItemDtoList.add(prpPdangerItemDto);
                        }
                    } else {
                        // The first unit with a matching ration type takes the new item.
                        while (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                            // Here the unit's ration type is compared with the endorsement kind's
                            // ration type, not the policy kind's, and the item code stays as
                            // copyPNewDangerItem set it from the kind.
                            if (temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())) {
                                prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                                haveFlag = true;
                                break;
                            }
                        }
                        // No matching unit: the first passed unit is used.
                        if (!haveFlag) {
                            itDangerUnit = prpPdangerUnitDtoList.iterator();
                            if (itDangerUnit.hasNext()) {
                                temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                                prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                // The item code comes from the endorsement kind's ration type.
                                prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                            }
                        }

                    }
                }
            }
            // Previous items no kind reached are copied forward.
            List temPrpPdangerItemDtoList = new ArrayList();
            itDanger = prePdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                flag = false;
                iterator = prpPdangerItemDtoList.iterator();
                while (iterator.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                    if (prpPdangerItemDto.getSerialNo() == prePdangerItemDto.getSerialNo()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo, prePdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }
            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList.get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }
        }

        // The unit list returned is the same collection that was passed in, including any
        // rewritten ration types and descriptions.
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        return pDangerDto;
    }

	/**
	 * Builds one fresh item for every entry of preDangerItemList under endorseNo, with change
	 * amounts 0 and a danger kind share recomputed against the endorsement's kind row of the same
	 * serial number. The list must hold PrpCdangerItemDto entries when isFirstEndorse is true and
	 * PrpPdangerItemDto entries otherwise, since each entry is cast accordingly. No item is
	 * dropped or added, so the result has the same length as the input.
	 */
	public Collection getInfoDangerItemByEndorseNo(DBManager dbManager,
			String endorseNo, String policyNo, String riskCode,
			boolean isFirstEndorse, Collection preDangerItemList)
			throws Exception {
		Collection prpPdangerItemDtoList = new ArrayList();
		PrpPdangerItemDto prpPdangerItemDto = null;
		PrpPdangerItemDto prePrpPdangerItemDto = null;
		PrpPdangerUnitDto prePrpPdangerUnitDto = null;
		PrpCdangerItemDto prpCdangerItemDto = null;
		PrpPmainDto prpPmainDto = null;
		int endorseTimes = 0;
		double chgAmount = 0;
		Iterator iterator = null;
		// 每条标的的份额临时变量
		double temDangerKindShare = 0;

		// The endorsement's main row is read by endorseNo.
		prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
		// The endorsement count is taken from the main row.
		endorseTimes = prpPmainDto.getEndorseTimes();
			/** 首次批改应该处理保单层数据 */
			if (isFirstEndorse) {
				/** 复制 保单-批单标的 **/
				iterator = preDangerItemList.iterator();
				// Policy items are the source on a first endorsement.
				while (iterator.hasNext()) {
					prpCdangerItemDto = (PrpCdangerItemDto) iterator.next();
					
				  // Reset for every item so that no share leaks from the previous one.
				  temDangerKindShare = 0;
					
					// A new DTO is filled field by field rather than through copyPDangerItem, so
					// the change can be zeroed and the share recomputed.
					prpPdangerItemDto = new PrpPdangerItemDto();
					prpPdangerItemDto.setEndorseNo(endorseNo);
					prpPdangerItemDto.setRiskCode(prpCdangerItemDto
							.getRiskCode());
					prpPdangerItemDto.setDangerNo(prpCdangerItemDto.getDangerNo());
					prpPdangerItemDto.setSerialNo(prpCdangerItemDto.getSerialNo());
					prpPdangerItemDto.setKindFlag(prpCdangerItemDto.getKindFlag());
					prpPdangerItemDto.setKindCode(prpCdangerItemDto.getKindCode());
					prpPdangerItemDto.setKindName(prpCdangerItemDto.getKindName());
					prpPdangerItemDto.setItemCode(prpCdangerItemDto.getItemCode());
					prpPdangerItemDto.setItemDetailName(prpCdangerItemDto
							.getItemDetailName());
					prpPdangerItemDto.setPostCode(prpCdangerItemDto.getPostCode());
					prpPdangerItemDto.setAddressName(prpCdangerItemDto
							.getAddressName());
					prpPdangerItemDto.setCurrency(prpCdangerItemDto.getCurrency());
					// Amount and premium are copied as they stand on the policy.
					prpPdangerItemDto.setAmount(prpCdangerItemDto.getAmount());
					prpPdangerItemDto.setPremium(prpCdangerItemDto.getPremium());
					// The change restarts at 0; only the share is worked out below.
					prpPdangerItemDto.setChgAmount(0);
					prpPdangerItemDto.setChgPremium(0);

					prpPdangerItemDto.setCalculateFlag(prpCdangerItemDto
							.getCalculateFlag());
					
					//获取批单险别
					PrpPitemKindDto prpPitemKindDto = new DBPrpPitemKind(dbManager).findByPrimaryKey(endorseNo, prpPdangerItemDto.getSerialNo());
					// The kind row is looked up by endorseNo and the item's serial number. When
					// none is found, the item keeps the source share.
					if (prpPitemKindDto != null) {
						String flag = prpPitemKindDto.getFlag();
						// Only the first character of a non-empty kind flag is kept; a null or
						// empty flag leaves the item's flag as a new DTO has it.
						if (flag != null && !"".equals(flag)) {
							prpPdangerItemDto.setFlag(flag.substring(0,1));
						}
						
						// For a kind flagged I, the share is the item's amount against the kind's
						// change.
						if ("I".equals(prpPdangerItemDto.getFlag())) {
							//本批次新增的险别，按变化保额计算份额
							if (prpPitemKindDto.getChgAmount() != 0) {
								// An amount of 250 on a kind change of 1000 gives 250 times 100
								// over 1000, that is 25.
								temDangerKindShare = Str.round(prpPdangerItemDto.getAmount()*100/prpPitemKindDto.getChgAmount(),2);
							}else {
								// A zero change would divide by zero, so the source share is kept.
								temDangerKindShare = prpCdangerItemDto.getDangerKindShare();
							}
						}else if (Str.round((prpPitemKindDto.getChgAmount()+prpPitemKindDto.getAmount()), 2) != 0) {
							// Otherwise the share is the item amount against the kind's amount
							// after the change. Amount 300, kind amount 1000 and change 200 give
							// 300 times 100 over 1200, that is 25. The rounded total is tested for
							// zero first to avoid a division by zero.
							temDangerKindShare = Str.round(prpPdangerItemDto.getAmount()*100/Str.round((prpPitemKindDto.getChgAmount()+prpPitemKindDto.getAmount()) , 2),2);
						}else {
							temDangerKindShare = prpCdangerItemDto.getDangerKindShare();
						}
					}else {
						// No kind row for this serial number: the policy item's share stands.
						temDangerKindShare = prpCdangerItemDto.getDangerKindShare();
					}
					prpPdangerItemDto.setDangerkindshare(temDangerKindShare);

					// One output item per input entry, in input order.
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}
			} else {
				/** 复制 批单-批单标的 **/
				iterator = preDangerItemList.iterator();
				while (iterator.hasNext()) {
					// Later endorsement: entries are items of the previous endorsement.
					prePrpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
					
					// Reset per item, as in the first branch.
					temDangerKindShare = 0;
					
					prpPdangerItemDto = new PrpPdangerItemDto();
					prpPdangerItemDto.setEndorseNo(endorseNo);
					prpPdangerItemDto
							.setRiskCode(prePrpPdangerItemDto.getRiskCode());
					prpPdangerItemDto
							.setDangerNo(prePrpPdangerItemDto.getDangerNo());
					prpPdangerItemDto
							.setSerialNo(prePrpPdangerItemDto.getSerialNo());
					prpPdangerItemDto.setKindFlag(prePrpPdangerItemDto
							.getKindFlag());
					prpPdangerItemDto
							.setKindCode(prePrpPdangerItemDto.getKindCode());
					prpPdangerItemDto.setKindName(prePrpPdangerItemDto
							.getKindName());
					prpPdangerItemDto.setItemCode(prePrpPdangerItemDto
							.getItemCode());
					prpPdangerItemDto.setItemDetailName(prePrpPdangerItemDto
							.getItemDetailName());
					prpPdangerItemDto
							.setPostCode(prePrpPdangerItemDto.getPostCode());
					prpPdangerItemDto.setAddressName(prePrpPdangerItemDto
							.getAddressName());
					prpPdangerItemDto
							.setCurrency(prePrpPdangerItemDto.getCurrency());
					// The new starting amount is the previous amount plus the previous change,
					// rounded: 1000 plus 250.5 gives 1250.5.
					prpPdangerItemDto.setAmount(Str.round(prePrpPdangerItemDto
							.getAmount()
							+ prePrpPdangerItemDto.getChgAmount(), 2));
					// Premium rolls forward the same way before the change restarts at 0.
					prpPdangerItemDto.setPremium(Str
							.round(
									prePrpPdangerItemDto.getPremium()
											+ prePrpPdangerItemDto
													.getChgPremium(), 2));
					prpPdangerItemDto.setChgAmount(0);
					prpPdangerItemDto.setChgPremium(0);

					prpPdangerItemDto.setCalculateFlag(prePrpPdangerItemDto
							.getCalculateFlag());

					//获取批单险别
					PrpPitemKindDto prpPitemKindDto = new DBPrpPitemKind(dbManager).findByPrimaryKey(endorseNo, prpPdangerItemDto.getSerialNo());
					// The kind row is again looked up by endorseNo and serial number.
					if (prpPitemKindDto != null) {
						String flag = prpPitemKindDto.getFlag();
						if (flag != null && !"".equals(flag)) {
							prpPdangerItemDto.setFlag(flag.substring(0,1));
						}
						
						// Same share rules as the first branch, now measured against the
						// carried-forward amount, with the previous item's share as the fallback.
						if ("I".equals(prpPdangerItemDto.getFlag())) {
							//本批次新增的险别，按变化保额计算份额
							if (prpPitemKindDto.getChgAmount() != 0) {
								temDangerKindShare = Str.round(prpPdangerItemDto.getAmount()*100/prpPitemKindDto.getChgAmount(),2);
							}else {
								temDangerKindShare = prePrpPdangerItemDto.getDangerkindshare();
							}
						}else if (Str.round((prpPitemKindDto.getChgAmount()+prpPitemKindDto.getAmount()), 2) != 0) {
							temDangerKindShare = Str.round(prpPdangerItemDto.getAmount()*100/Str.round((prpPitemKindDto.getChgAmount()+prpPitemKindDto.getAmount()) , 2),2);
						}else {
							temDangerKindShare = prePrpPdangerItemDto.getDangerkindshare();
						}
					}else {
						// No kind row: the previous item's share is kept.
						temDangerKindShare = prePrpPdangerItemDto.getDangerkindshare();
					}
					prpPdangerItemDto.setDangerkindshare(temDangerKindShare);

					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}
			}

		// Items come back one for one, in the order of preDangerItemList.
		return prpPdangerItemDtoList;
	} 
	
	
	/**
	 * 保单标的条数
	 */
	
	public int getCDangerItemSize(String policyno,int itemno,DBManager dbManager)
			throws Exception{
		// 单引号转义
		String  sql="select count(1) as size from prpcdangeritem m where m.policyno='"+(policyno == null ? null : policyno.replace("'", "''"))+"' and m.serialno="+itemno;
		
		int size=0;
		// COUNT always yields one row, so size ends as the number of danger items with this policy
		// number and serial number, 0 when none. A null policyno is written as the text null
		// inside the quotes.
		ResultSet resultSet=dbManager.executeQuery(sql);
		if(resultSet.next()){
			// Read by the alias given in the query.
			size=resultSet.getInt("size");
		}
		resultSet.close();
		return size;
	}


	/**
	 * 计算标的分保比例
	 */
	public double calculateCDangerItemRate(String policyno, int dangerno,
			int itemno, DBManager dbManager) throws Exception {
		String condition = "";
		ResultSet rs;
		// The default of 1 stays only if the query returns no row.
		double rate = 1;
		// 单引号转义
		condition = "select sum(decode(unit.dangerno,"
				+ dangerno
				+ ", unit.dangershare, 0)) /"
				+ " sum(unit.dangershare) as rate"
				+ " from prpcdangeritem kind, prpcdangerunit unit"
				+ " where kind.policyno = unit.policyno"
				+ " and kind.dangerno = unit.dangerno"
				+ " and kind.serialno = "
				+ itemno
				+ " and kind.policyno = '" + (policyno == null ? null : policyno.replace("'", "''")) + "'";

		// Oracle decode adds up the shares of units carrying the given danger number and divides
		// by the sum of all shares joined to items with this serial number. With units 1 and 2 at
		// 60 and 40, danger number 1 gives 0.6. An aggregate without GROUP BY returns one row even
		// when nothing matches, and JDBC getDouble reads a NULL result as 0.
		rs = dbManager.executeQuery(condition);
		if (rs.next()) {
			// The fraction is returned as it stands; callers multiply by it without dividing by
			// 100.
			rate = rs.getDouble("rate");
		}
		rs.close();

		return rate;
	}

	/**
	 * 计算标的分保比例
	 */
	public double calculatePDangerItemRate(String endorseno, int dangerno,
			int itemno, DBManager dbManager) throws Exception {
		String condition = "";
		ResultSet rs;
		// The default of 1 stays only if no row comes back.
		double rate = 1;
		// 单引号转义
		condition = " select sum(decode(un.dangerno," + dangerno
				+ ", un.dangershare, 0)) /" + " sum(un.dangershare) as rate"
				+ " from prppdangeritem pm, prppdangerunit un"
				+ " where pm.endorseno = un.endorseno "
				+ " and pm.dangerno = un.dangerno" + " and pm.serialno = "
				+ itemno + " and pm.endorseno='" + (endorseno == null ? null : endorseno.replace("'", "''")) + "'";
		// Same ratio as calculateCDangerItemRate, computed over the item and unit tables stored
		// for an endorsement and keyed by endorsement number instead of policy number.
		rs = dbManager.executeQuery(condition);
		if (rs.next()) {
			rate = rs.getDouble("rate");
		}
		rs.close();

		return rate;
	}

	/**
	 * 复制prpCdangerItemDto到prpPdangerItemDto
	 */
	public PrpPdangerItemDto copyPDangerItem(String endorseNo,
			PrpCdangerItemDto prpCdangerItemDto) throws Exception {
		// Copies identity, kind, currency, address, amount, premium and share from a policy danger
		// item. Change amounts and flag are not touched, so each caller sets them.
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		// 复制标的险种
		prpPdangerItemDto.setEndorseNo(endorseNo);
		prpPdangerItemDto.setRiskCode(prpCdangerItemDto.getRiskCode());
		prpPdangerItemDto.setDangerNo(prpCdangerItemDto.getDangerNo());
		prpPdangerItemDto.setKindFlag(prpCdangerItemDto.getKindFlag());
		prpPdangerItemDto.setItemCode(prpCdangerItemDto.getItemCode());
		prpPdangerItemDto
				.setItemDetailName(prpCdangerItemDto.getItemDetailName());
		prpPdangerItemDto.setKindCode(prpCdangerItemDto.getKindCode());
		prpPdangerItemDto.setKindName(prpCdangerItemDto.getKindName());
		prpPdangerItemDto.setCurrency(prpCdangerItemDto.getCurrency());
		prpPdangerItemDto.setAmount(prpCdangerItemDto.getAmount());
		prpPdangerItemDto.setPremium(prpCdangerItemDto.getPremium());
		prpPdangerItemDto.setCalculateFlag(prpCdangerItemDto.getCalculateFlag());
		prpPdangerItemDto.setSerialNo(prpCdangerItemDto.getSerialNo());
		prpPdangerItemDto.setPostCode(prpCdangerItemDto.getPostCode());
		prpPdangerItemDto.setAddressName(prpCdangerItemDto.getAddressName());
		// The stored share is carried so the share-based variants can split the kind change by it.
		prpPdangerItemDto.setDangerkindshare(prpCdangerItemDto
				.getDangerKindShare());

		return prpPdangerItemDto;
	}

	/**
	 * 复制prppDangerItemDto到prpPdangerItemDto
	 */
	public PrpPdangerItemDto copyPDangerItem(String endorseNo,
			PrpPdangerItemDto prePdangerItemDto) throws Exception {
		// Builds the next endorsement's item from an item of the previous endorsement.
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		// 复制标的险种
		prpPdangerItemDto.setEndorseNo(endorseNo);
		prpPdangerItemDto.setRiskCode(prePdangerItemDto.getRiskCode());
		prpPdangerItemDto.setDangerNo(prePdangerItemDto.getDangerNo());
		prpPdangerItemDto.setKindFlag(prePdangerItemDto.getKindFlag());
		prpPdangerItemDto.setItemCode(prePdangerItemDto.getItemCode());
		prpPdangerItemDto
				.setItemDetailName(prePdangerItemDto.getItemDetailName());
		prpPdangerItemDto.setKindCode(prePdangerItemDto.getKindCode());
		prpPdangerItemDto.setKindName(prePdangerItemDto.getKindName());
		prpPdangerItemDto.setCurrency(prePdangerItemDto.getCurrency());
		// Amount and premium roll forward by the previous change without rounding: 1000 plus 200
		// gives 1200. The new change fields are left for the caller.
		prpPdangerItemDto.setAmount(prePdangerItemDto.getAmount()
				+ prePdangerItemDto.getChgAmount());
		prpPdangerItemDto.setPremium(prePdangerItemDto.getPremium()
				+ prePdangerItemDto.getChgPremium());

		prpPdangerItemDto.setCalculateFlag(prePdangerItemDto.getCalculateFlag());
		prpPdangerItemDto.setSerialNo(prePdangerItemDto.getSerialNo());
		prpPdangerItemDto.setPostCode(prePdangerItemDto.getPostCode());
		prpPdangerItemDto.setAddressName(prePdangerItemDto.getAddressName());
		// The previous share is carried over unchanged.
		prpPdangerItemDto.setDangerkindshare(prePdangerItemDto
				.getDangerkindshare());

		return prpPdangerItemDto;
	}

	/**
	 * 复制prpPitemKindDto到prpPdangerItemDto
	 */
	public PrpPdangerItemDto copyPDangerItem(String endorseNo,
			PrpPitemKindDto prpPitemKindDto) throws Exception {
		// Builds an item straight from a kind row.
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		// 复制标的险种
		prpPdangerItemDto.setEndorseNo(endorseNo);
		prpPdangerItemDto.setRiskCode(prpPitemKindDto.getRiskCode());
		// The danger number is fixed at 1 and the kind flag at 0; no address or share is set here.
		prpPdangerItemDto.setDangerNo(1);
		prpPdangerItemDto.setKindFlag("0");

		prpPdangerItemDto.setItemCode(prpPitemKindDto.getItemCode());
		prpPdangerItemDto.setItemDetailName(prpPitemKindDto
				.getItemDetailName());
		prpPdangerItemDto.setKindCode(prpPitemKindDto.getKindCode());
		prpPdangerItemDto.setKindName(prpPitemKindDto.getKindName());
		prpPdangerItemDto.setCurrency(prpPitemKindDto.getCurrency());

		// The item starts from nothing and carries the kind's whole change.
		prpPdangerItemDto.setAmount(0);
		prpPdangerItemDto.setPremium(0);
		prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount());
		prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium());

		prpPdangerItemDto.setCalculateFlag(prpPitemKindDto.getCalculateFlag());
		// The serial number is the kind's item-kind number cast to int, the same key the getInfo
		// methods match on.
		prpPdangerItemDto.setSerialNo((int) prpPitemKindDto.getItemKindNo());

		return prpPdangerItemDto;

	}

	/**
	 * 设置投保地址
	 */
	public void setAddress(PrpPdangerItemDto prpPdangerItemDto, int addressNo,
			String policyNo, DBManager dbManager) throws Exception {
		// 单引号转义
		Collection prpCaddressDtoList = new DBPrpCaddress(dbManager)
				.findByConditions(" policyNo='" + (policyNo == null ? null : policyNo.replace("'", "''")) + "'");
		// All addresses of the policy are read on every call and scanned in order. The first one
		// whose address number equals addressNo supplies the postal code, taken from its address
		// code, and the address name. Without a match the item's address is left as it was.
		Iterator itoradd = prpCaddressDtoList.iterator();
		while (itoradd.hasNext()) {
			PrpCaddressDto prpCaddressDto = (PrpCaddressDto) itoradd.next();
			if (addressNo == (prpCaddressDto.getAddressNo())) {
				prpPdangerItemDto
						.setPostCode(prpCaddressDto.getAddressCode());
				prpPdangerItemDto
						.setAddressName(prpCaddressDto.getAddressName());
				break;
			}
		}
	}

	/**
	 * 设置分保类型
	 */

	public void setRationType(PrpPdangerUnitDto prpPdangerUnitDto,
			String policyNo, long itemKindNo, DBManager dbManager)
			throws Exception {
		// Looks up the policy kind by policy number and item-kind number. The kind row must exist,
		// because its ration type is read without a null check.
		PrpCPitemKindDto prpCPitemKindDto = new DBPrpCPitemKind(dbManager).findByPrimaryKey(
				policyNo, itemKindNo);
		// The unit receives the policy kind's ration type.
		prpPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
	}

	/**
	 * prpPitemKindDto到prpPdangerItemDto
	 */

	public PrpPdangerItemDto copyPNewDangerItem(String endorseNo,
			PrpPitemKindDto prpPitemKindDto, int temDangerNo) throws Exception {
		// Same as the kind-based copyPDangerItem, except that the danger number comes from the
		// chosen unit instead of being fixed at 1.
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		// 复制标的险种
		prpPdangerItemDto.setEndorseNo(endorseNo);
		prpPdangerItemDto.setRiskCode(prpPitemKindDto.getRiskCode());
		// Ties the new item to the unit chosen by the caller.
		prpPdangerItemDto.setDangerNo(temDangerNo);
		prpPdangerItemDto.setKindFlag("0");

		prpPdangerItemDto.setItemCode(prpPitemKindDto.getItemCode());
		prpPdangerItemDto.setItemDetailName(prpPitemKindDto
				.getItemDetailName());
		prpPdangerItemDto.setKindCode(prpPitemKindDto.getKindCode());
		prpPdangerItemDto.setKindName(prpPitemKindDto.getKindName());
		prpPdangerItemDto.setCurrency(prpPitemKindDto.getCurrency());

		// Amount and premium start at 0 while the change fields hold the kind's whole change;
		// callers either keep that whole change or overwrite it with a part.
		prpPdangerItemDto.setAmount(0);
		prpPdangerItemDto.setPremium(0);
		prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount());
		prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium());
		prpPdangerItemDto.setCalculateFlag(prpPitemKindDto.getCalculateFlag());
		prpPdangerItemDto.setSerialNo((int) prpPitemKindDto.getItemKindNo());

		return prpPdangerItemDto;
	}

	/**
	 * 计算标额分保比例
	 */

	public double calculateCNewDangerItemRate(String policyno, int dangerno,
			DBManager dbManager) throws Exception {
		String condition = "";
		ResultSet rs;
		// The default of 1 is returned if no unit row matches.
		double rate = 1;
		// 单引号转义
		condition = "select dangershare as rate from Prpcdangerunit "
				+ "where policyno='"
				+ (policyno == null ? null : policyno.replace("'", "''"))
				+ "'and dangerno='" + dangerno + "'";
		// Reads the stored share of one policy unit. The danger number is written as a quoted
		// string and compared with the column by the database. Callers treat the value as a
		// percentage and divide by 100, and only the first row is read if several match.
		rs = dbManager.executeQuery(condition);
		if (rs.next()) {
			rate = rs.getDouble("rate");
		}
		rs.close();

		return rate;
	}

	/**
	 * 计算标额分保比例
	 */
	public double calculatePNewDangerItemRate(String endorseno, int dangerno,
			DBManager dbManager) throws Exception {
		String condition = "";
		ResultSet rs;
		// The default of 1 is returned if no unit row matches.
		double rate = 1;
		// 单引号转义
		condition = " select dangershare as rate" + " from PrpPdangerunit"
				+ " where endorseNo ='" + (endorseno == null ? null : endorseno.replace("'", "''")) + "'" + "and dangerno='"
				+ dangerno + "'";
		// Same lookup as calculateCNewDangerItemRate for a unit stored under an endorsement
		// number.
		rs = dbManager.executeQuery(condition);
		if (rs.next()) {
			rate = rs.getDouble("rate");
		}
		rs.close();

		return rate;
	}

    /**
     * Variant that, like getInfoByEndorseNoNewE, takes units from the caller and returns both
     * lists. It decides the rewrite per item from the first four characters of the policy kind
     * code (2714 or 2603) together with the unit's dum risk code. For kinds without items it
     * chooses a unit through the FhKind row that maps the kind's risk and kind codes to a dum risk
     * code.
     */
    public PDangerDto getInfoByEndorseNoNewZH(DBManager dbManager, String endorseNo,
                                              String policyNo, String riskCode,
                                              boolean isFirstEndorse,
                                              String preEndorseNo,
                                              java.util.Collection prpPdangerUnitDtoList) throws Exception {

        PDangerDto pDangerDto = new PDangerDto();
        java.util.Collection prpPdangerItemDtoList = new ArrayList();
        java.util.Collection prpCdangerItemDtoList = new ArrayList();
        java.util.Collection prpPitemKindList = new ArrayList();
        java.util.Collection prpCitemKindList = new ArrayList();
        java.util.Collection prePdangerItemDtoList = null;
        PrpPdangerItemDto prpPdangerItemDto = null;
        PrpCdangerItemDto prpCdangerItemDto = null;
        PrpPitemKindDto prpPitemKindDto = null;
        PrpPdangerItemDto prePdangerItemDto = null;
        PrpPdangerUnitDto prePdangerUnitDto = null;
        PrpPdangerUnitDto temPdangerUnitDto = null;
        PrpCdangerUnitDto preCdangerUnitDto = null;
        boolean flag = false;
        java.util.Iterator it = null;
        java.util.Iterator itDanger = null;
        java.util.Iterator itDanger1 = null;
        java.util.Iterator itDangerUnit = null;
        java.util.Iterator itDangerUnitTemp = null;
        java.util.Iterator itDangerIitemTemp = null;
        String conditions = "";
        double rate = 0;
        int maxItemSize = 0;
        int itemSize = 0;
        Double sumChgAmount = 0d;
        Double sumChgPremium = 0d;
        String preEndorno = "";
        FhKindDto fhKindDto = null;
        // One DBFhKind reader and one fhKindDto serve every kind. fhKindDto is never reset in this
        // method, so a lookup that finds no row leaves the value from an earlier lookup in place.
        DBFhKind dbFhKind = new DBFhKind(dbManager);
        ArrayList fhKindDtoList = new ArrayList();
        // quoteLiteralValue doubles single quotes; a null value is written as the text null.
        prpPitemKindList = new DBPrpPitemKind(dbManager)
                .findByConditions(" endorseNo ='" + quoteLiteralValue(endorseNo) + "'");
        if (isFirstEndorse) { //保单级
            conditions = " policyNo ='" + quoteLiteralValue(policyNo) + "'";
            prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager)
                    .findByConditions(conditions);
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // Runs for every policy item, whatever the riskCode argument.
            itDangerIitemTemp = prpCdangerItemDtoList.iterator();
            while (itDangerIitemTemp.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto) itDangerIitemTemp.next();
                // The policy kind is found by policy number and the item's serial number, and must
                // exist.
                prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo,
                        prpCdangerItemDto.getSerialNo());

                // The kind code must have at least four characters, because substring(0, 4) is
                // taken. Only kinds starting with 2714 or 2603 pass their ration type into the
                // item code.
                if ("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4)) || "2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))) {
                    prpCdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                }

                itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                while (itDangerUnitTemp.hasNext()) {
                    temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();

                    // Only units whose dum risk code is 2714 or 2603 and whose danger number
                    // equals the item's are rewritten.
                    if (("2714".equals(temPdangerUnitDto.getDumriskcode()) || "2603".equals(temPdangerUnitDto.getDumriskcode()))
                            && prpCdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                        // The unit gets the policy kind's ration type and a description built
                        // around it.
                        temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                        temPdangerUnitDto.setDangerDesc("方案" + prpCPitemKindDto.getRationType() + "危险单位");
                    }

                }
            }
            it = prpPitemKindList.iterator();
            while (it.hasNext()) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0d;
                sumChgPremium = 0d;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) it.next();
                itDanger = prpCdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();

                    if (prpCdangerItemDto.getSerialNo() ==
                            (int) prpPitemKindDto.getItemKindNo()) {
                        maxItemSize++;
                    }
                }
                itDanger = prpCdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    if (prpCdangerItemDto.getSerialNo() ==(int) prpPitemKindDto.getItemKindNo()) {
                        itemSize++;
                        flag = true;

                        // Matched policy item, copied with its stored share.
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prpCdangerItemDto);
                            // Same percentage split with remainder as getInfoByEndorseNoNew.
                            if (itemSize < maxItemSize) {
                                prpPdangerItemDto.setChgAmount(Str.round(
                                        prpPitemKindDto.getChgAmount() *
                                        prpPdangerItemDto.getDangerkindshare() / 100,
                                        2));
                                prpPdangerItemDto.setChgPremium(Str.round(
                                        prpPitemKindDto.getChgPremium() *
                                        prpPdangerItemDto.getDangerkindshare() / 100,
                                        2));
                                sumChgAmount = Str.round(sumChgAmount +
                                        prpPdangerItemDto.getChgAmount(), 2);
                                sumChgPremium = Str.round(sumChgPremium +
                                        prpPdangerItemDto.getChgPremium(), 2);
                            } else {
                                // The last matched item takes the remainder.
                                prpPdangerItemDto.setChgAmount(Str.round(
                                        prpPitemKindDto.getChgAmount() -
                                        sumChgAmount, 2));
                                prpPdangerItemDto.setChgPremium(Str.round(
                                        prpPitemKindDto.getChgPremium() -
                                        sumChgPremium, 2));
                            }

                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().
                                    substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                itemSize = 0;

                // Fallback for a kind whose serial number has no policy item.
                if (!flag) {
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    boolean haveFlag = false;
                    String rationType = "";
                    PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(
                            dbManager).
                            findByPrimaryKey(policyNo,
                                             prpPitemKindDto.getItemKindNo());
                    // The policy kind's ration type, used to match 2714 and 2603 units.
                    rationType = prpCPitemKindDtoTemp.getRationType();
                    // Units are tried in the caller's order; the first that passes the checks
                    // below takes the kind.
                    while (itDangerUnit.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.
                                next();

                        //主主险的时候和挂2714时需要判断是否有方案id，一致时才匹配
                        if ("2714".equals(temPdangerUnitDto.getDumriskcode())) {
                            // A 2714 unit whose ration type equals the policy kind's is tried
                            // first.
                            if (temPdangerUnitDto.getRationtype().equals(rationType)) {
                                // The FhKind row for the kind's risk and kind codes; only the
                                // first row is used.
                                fhKindDtoList = (ArrayList) dbFhKind.
                                        findByConditions(
                                                " 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() +
                                                "'");
                                if (fhKindDtoList != null &&
                                    fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

                                // The item is made only when the mapping's code is 2714, the same
                                // as the unit's. The item code then comes from the unit.
                                if (fhKindDto.getDumRiskCode().equals("2714") &&
                                    fhKindDto.getDumRiskCode().equals(
                                        temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(
                                            endorseNo, prpPitemKindDto,
                                            temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto,
                                               (int) prpPitemKindDto.
                                               getAddressNo(),
                                               policyNo, dbManager);
                                    // Item code from the unit's ration type.
                                    prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(
                                            prpPdangerItemDto);
                                    haveFlag = true;
                                    break;
                                }
                            }
                            // Runs for the same unit whenever no item was made just above, with
                            // the same lookup. The first 2714 unit in list order is therefore used
                            // whenever the mapping code is 2714; a ration type match only decides
                            // that the item code comes from the unit rather than from the kind.
                            if (!haveFlag) {
                                fhKindDtoList = (ArrayList) dbFhKind.
                                        findByConditions(
                                                " 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() +
                                                "'");
                                if (fhKindDtoList != null &&
                                    fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

                                if (fhKindDto.getDumRiskCode().equals("2714") &&
                                    fhKindDto.getDumRiskCode().equals(
                                        temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(
                                            endorseNo, prpPitemKindDto,
                                            temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto,
                                               (int) prpPitemKindDto.
                                               getAddressNo(),
                                               policyNo, dbManager);
                                    // Item code from the endorsement kind's ration type in this
                                    // case.
                                    prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(
                                            prpPdangerItemDto);
                                    break;
                                }
                            }
                        }

                      //2603方案危险单位的处理
                        else if ("2603".equals(temPdangerUnitDto.getDumriskcode())){
                            // 2603 units follow the same two-step pattern as 2714 units.
                            if (temPdangerUnitDto.getRationtype().equals(rationType)) {
                                fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() + "' and comkindcode = '" +prpPitemKindDto.getKindCode() +"'");
                                if (fhKindDtoList != null &&fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

                                // Made only when the mapping code is 2603 and equals the unit's.
                                if (fhKindDto.getDumRiskCode().equals("2603") &&
                                    fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto,
                                            temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(),
                                               policyNo, dbManager);
                                    prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);
                                    haveFlag = true;
                                    break;
                                }
                            }
                            // Second attempt for a 2603 unit, as for 2714 above.
                            if (!haveFlag) {
                                fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +"' and comkindcode = '" + prpPitemKindDto.getKindCode() +"'");
                                if (fhKindDtoList != null &&
                                    fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

                                // Same mapping check; the item code comes from the kind.
                                if (fhKindDto.getDumRiskCode().equals("2603") &&
                                    fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto,
                                            temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                    prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);
                                    break;
                                }
                            }
                        }

                        else {
                            // Units with any other dum risk code are read against the mapping in
                            // the same way.
                            fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '" +
                                    prpPitemKindDto.getRiskCode() + "' and comkindcode = '" + prpPitemKindDto.getKindCode() + "'");
                            if (fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                            }

                            // Taken only when the mapping code is 0305 and equals the unit's. The
                            // item code stays as copied from the kind, and if no unit passes, the
                            // kind gets no item.
                            if (fhKindDto.getDumRiskCode().equals("0305") &&
                                fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto,
                                        temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto,
                                           (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100d);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                                break;
                            }
                        }
                    }
                }
            }

            // Policy items no kind reached are appended afterwards.
            List temPrpPdangerItemDtoList = new ArrayList();

            // Matched by serial number only, as in the other variants.
            itDanger = prpCdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                flag = false;
                it = prpPdangerItemDtoList.iterator();
                while (it.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) it.next();
                    if (prpPdangerItemDto.getSerialNo() ==
                        prpCdangerItemDto.getSerialNo()
                           ) {
                        flag = true;
                        break;
                    }
                }
                // Copied as they stand, with no change set here.
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,
                            prpCdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }

            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }
        }

        // Later endorsement: the previous endorsement's items are the source.
        if (!isFirstEndorse) {
            // quoteLiteralValue again; preEndorseNo must name the previous endorsement.
            conditions = " endorseNo ='" + quoteLiteralValue(preEndorseNo) + "'";
            prePdangerItemDtoList = new DBPrpPdangerItem(dbManager)
                    .findByConditions(conditions);

            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // Rewrite driven by the previous items, with the same kind code and dum risk code
            // checks as the first branch.
            itDangerIitemTemp = prePdangerItemDtoList.iterator();
            while (itDangerIitemTemp.hasNext()) {
                prpPdangerItemDto = (PrpPdangerItemDto)itDangerIitemTemp.next();
                // The policy kind is looked up by policyNo and the previous item's serial number.
                prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo,prpPdangerItemDto.getSerialNo());

                // Only kind codes starting with 2714 or 2603 change the item code.
                if ("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4)) || "2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))) {
                    prpPdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                }

                itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                while (itDangerUnitTemp.hasNext()) {
                    temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();

                    // Matching units get the policy kind's ration type and description.
                    if (("2714".equals(temPdangerUnitDto.getDumriskcode()) || "2603".equals(temPdangerUnitDto.getDumriskcode()))
                            && prpPdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                        temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                        temPdangerUnitDto.setDangerDesc("方案" + prpCPitemKindDto.getRationType() + "危险单位");
                    }

                }
            }

            // Per-kind loop with counters, sums and flag reset.
            it = prpPitemKindList.iterator();
            while (it.hasNext()) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0d;
                sumChgPremium = 0d;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) it.next();
                itDanger = prePdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prpPdangerItemDto.getSerialNo() ==
                            (int) prpPitemKindDto.getItemKindNo()) {
                        maxItemSize++;
                    }
                }
                // Matching pass over the previous items.
                itDanger = prePdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prePdangerItemDto.getSerialNo() ==(int) prpPitemKindDto.getItemKindNo()) {
                        itemSize++;
                        flag = true;
                        preEndorno = prePdangerItemDto.getEndorseNo();
                        // The copy starts from the previous amount plus the previous change.
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prePdangerItemDto);
                            // Share split with remainder, as in the first branch.
                            if (itemSize < maxItemSize) {
                                prpPdangerItemDto.setChgAmount(Str.
                                        round(prpPitemKindDto.
                                              getChgAmount() *
                                              prpPdangerItemDto.
                                              getDangerkindshare() / 100, 2));
                                prpPdangerItemDto.setChgPremium(Str.
                                        round(prpPitemKindDto.
                                              getChgPremium() *
                                              prpPdangerItemDto.
                                              getDangerkindshare() / 100, 2));
                                sumChgAmount = Str.round(sumChgAmount +
                                        prpPdangerItemDto.getChgAmount(), 2);
                                sumChgPremium = Str.round(sumChgPremium +
                                        prpPdangerItemDto.getChgPremium(), 2);
                            } else {
                                prpPdangerItemDto.setChgAmount(Str.round(
                                        prpPitemKindDto.
                                        getChgAmount() - sumChgAmount, 2));
                                prpPdangerItemDto.setChgPremium(Str.round(
                                        prpPitemKindDto.
                                        getChgPremium() - sumChgPremium, 2));
                            }
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().
                                    substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                itemSize = 0;

                // Fallback when the previous endorsement has no item for this kind.
                if (!flag) {
                    boolean haveFlag = false;
                    // Units are tried in the caller's order.
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    while (itDangerUnit.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.
                                next();
                        //主主险的时候和挂2714时需要判断是否有方案id，一致时才匹配
                        if ("2714".equals(temPdangerUnitDto.getDumriskcode())) {
                            // Here the unit's ration type is compared with the endorsement kind's
                            // ration type, and a matched item keeps the kind's item code.
                            if (temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())) {
                                fhKindDtoList = (ArrayList) dbFhKind.
                                        findByConditions(
                                                " 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() +
                                                "'");
                                if (fhKindDtoList != null &&
                                    fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

                                // Made only when the mapping code is 2714 and equals the unit's.
                                if (fhKindDto.getDumRiskCode().equals("2714") &&
                                    fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(
                                            endorseNo, prpPitemKindDto,
                                            temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto,
                                               (int) prpPitemKindDto.
                                               getAddressNo(),
                                               policyNo, dbManager);
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(
                                            prpPdangerItemDto);
                                    haveFlag = true;
                                    break;
                                }
                            }
                            // Same second attempt as in the first branch: the first 2714 unit is
                            // used whenever the mapping code is 2714.
                            if (!haveFlag) {
                                fhKindDtoList = (ArrayList) dbFhKind.
                                        findByConditions(
                                                " 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() +
                                                "'");
                                if (fhKindDtoList != null &&
                                    fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

                                // Same mapping check, with the item code taken from the kind's
                                // ration type.
                                if (fhKindDto.getDumRiskCode().equals("2714") &&
                                    fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(
                                            endorseNo, prpPitemKindDto,
                                            temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto,
                                               (int) prpPitemKindDto.
                                               getAddressNo(),
                                               policyNo, dbManager);
                                    // Item code from the endorsement kind's ration type.
                                    prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(
                                            prpPdangerItemDto);
                                    break;
                                }
                            }
                        }

                        //2603方案危险单位的处理
                        else  if ("2603".equals(temPdangerUnitDto.getDumriskcode())) {
                            // 2603 units follow the same two-step pattern.
                            if (temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())) {
                                fhKindDtoList = (ArrayList) dbFhKind.findByConditions(
                                                " 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() +
                                                "'");
                                if (fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

                                // Made only when the mapping code is 2603 and equals the unit's.
                                if (fhKindDto.getDumRiskCode().equals("2603") &&
                                    fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto,
                                            							   temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto,(int) prpPitemKindDto.getAddressNo(),policyNo, dbManager);
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);
                                    haveFlag = true;
                                    break;
                                }
                            }
                            // Second attempt for 2603 units.
                            if (!haveFlag) {
                                fhKindDtoList = (ArrayList) dbFhKind.findByConditions(
                                                " 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() +
                                                "'");
                                if (fhKindDtoList != null &&
                                    fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

                                if (fhKindDto.getDumRiskCode().equals("2603") &&
                                    fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto,(int) prpPitemKindDto.getAddressNo(),policyNo, dbManager);
                                    prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);
                                    break;
                                }
                            }
                        }

                        else{
                            // Any other unit is matched against the mapping row.
                            fhKindDtoList = (ArrayList) dbFhKind.findByConditions(
                                    " 1 =1 and comriskcode = '" +
                                    prpPitemKindDto.getRiskCode() +
                                    "' and comkindcode = '" +
                                    prpPitemKindDto.getKindCode() +
                                    "'");
                            if (fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                            }

                            // Taken only for a 0305 mapping that equals the unit's code.
                            if (fhKindDto.getDumRiskCode().equals("0305") &&
                                fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = copyPNewDangerItem(
                                        endorseNo, prpPitemKindDto,
                                        temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto,
                                           (int) prpPitemKindDto.getAddressNo(),
                                           policyNo, dbManager);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100d);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                                break;
                            }
                        }
                    }
                }
            }

            // Previous items no kind reached are carried forward.
            List temPrpPdangerItemDtoList = new ArrayList();

            itDanger = prePdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                flag = false;
                it = prpPdangerItemDtoList.iterator();
                while (it.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) it.next();
                    if (prpPdangerItemDto.getSerialNo() ==
                            prePdangerItemDto.getSerialNo()
                            ) {
                        flag = true;
                        break;
                    }
                }
                // Copied with amounts rolled forward by their change.
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,
                            prePdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }

            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }
        }

        // Returns the caller's unit collection with any rewritten values, together with the items.
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);


        return pDangerDto;
    }

    /**
     * Doubles each single quote so the value stays inside one quoted SQL literal. null is returned
     * as null, which string concatenation then writes as the text null.
     */
    private static String quoteLiteralValue(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds the danger item list for an endorsement, from the items of the policy
     * or of the previous endorsement.
     */
    @SuppressWarnings("unchecked")
	public Collection getInfoByEndorseNoNewSW(DBManager dbManager,String endorseNo,String policyNo,boolean isFirstEndorse,
    		                                  String preEndorseNo,Collection preDangerUnitList) throws Exception {
    	// Only items are returned. preDangerUnitList decides only which path runs, through its
    	// size.
    	Collection prpPdangerItemDtoList = new ArrayList();
		Collection prpCdangerItemDtoList = new ArrayList();
		Collection prpPitemKindList = new ArrayList();
		Collection prpPdangerUnit = new ArrayList();

		Collection prePdangerItemDtoList = null;
    	PrpPdangerItemDto  prpPdangerItemDto = null;
		PrpCdangerItemDto prpCdangerItemDto = null;
		PrpPitemKindDto prpPitemKindDto = null;
		PrpPdangerItemDto prePdangerItemDto = null;
		PrpPdangerUnitDto prePdangerUnitDto = null ;////预分保单位信息(初始为预分保单)
		PrpCdangerUnitDto preCdangerUnitDto = null; ////预分保单位信息(初始为初保风险信息)

		
		boolean flag = false;
		Iterator iterator = null;
		Iterator itDanger = null;
		Iterator itDangerUnit =null;

		String conditions ="";
		double rate=0.0;
		int maxItemSize = 0;
		int itemSize =0;
		Double sumChgAmount = 0.0;
		Double sumChgPremium = 0.0;
		String preEndorno="";
		prpPitemKindList = new DBPrpPitemKind(dbManager).findByConditions(" endorseNo ='" + String.valueOf(endorseNo).replace("'", "''") + "'");
		// The number of entries in preDangerUnitList decides the path. Exactly one allows new
		// items for unmatched kinds; more than one keeps only matched and carried-over items; an
		// empty list makes this branch add nothing.
		if(isFirstEndorse){//是否是第一次批改，也就是未做过预分单的批改单
			if(preDangerUnitList.size()==1){//按单分保走 这里是初保单情况
				// The policy's items are the source when there is exactly one unit.
				conditions = " policyNo ='"+String.valueOf(policyNo).replace("'", "''")+"'";
				//初始明细表中数据（风险编码）
				prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);
				// Per-kind loop, as in getInfoByEndorseNoNew.
				iterator = prpPitemKindList.iterator();
				/**
				 * 即批改项不包含初保单不存在的险别明细(删项导致)
				 * 批改项增加原保单不存在的险别明细（增项导致）
				 */
				while(iterator.hasNext()){
					maxItemSize= 0;
					itemSize =0;
					sumChgAmount =0.0;
					sumChgPremium =0.0;
					flag = false;
					prpPitemKindDto = (PrpPitemKindDto) iterator.next();
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
						if(prpCdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							maxItemSize++;
						}
					}
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
						//根据险别编码查出对象
						if(prpCdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							itemSize++;
							flag = true;
							// Copied with the policy item's stored share.
							prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
							if(itemSize<maxItemSize){
								// Percentage split: a share of 50 on a change of 800 gives 400.
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
								// The last matched item takes the remainder.
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							// First character of a non-empty kind flag.
							if(!prpPitemKindDto.getFlag().equals("")){
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
						}
					}
					itemSize = 0;
					// No policy item for this kind's serial number: one new item on a unit from
					// the policy.
					if(!flag){//原保单无此明细，新增加
						//取原保单条件
						conditions = " policyNo ='"+String.valueOf(policyNo).replace("'", "''")+"'";
						//取出原保单危险单位信息
						prpPdangerUnit = new DBPrpCdangerUnitBase(dbManager).findByConditions(conditions);

						// The walk starts from the policy's first unit.
						itDangerUnit = prpPdangerUnit.iterator();
						itDanger = prpCdangerItemDtoList.iterator();
						itDangerUnit = prpPdangerUnit.iterator();
						while(itDangerUnit.hasNext()){
							preCdangerUnitDto = (PrpCdangerUnitDto) itDangerUnit.next();
							// The first unit whose ration type is not L and whose flag is not 01;
							// a null value fails to equal the literal and passes.
							if(!"L".equals(preCdangerUnitDto.getRationtype()) && !"01".equals(preCdangerUnitDto.getFlag())){	
								prpPdangerItemDto = copyPNewDangerItem(endorseNo,prpPitemKindDto,preCdangerUnitDto.getDangerNo());
								setAddress(prpPdangerItemDto,(int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
								prpPdangerItemDto.setFlag("I");
								// Share 100, since this one item carries the kind's whole change.
								prpPdangerItemDto.setDangerkindshare(100);
								prpPdangerItemDtoList.add(prpPdangerItemDto);	
								break;
							}
						}
					}
				}
				// Policy items no kind reached are appended with no change set.
				List temPrpPdangerItemDtoList = new ArrayList();
				itDanger = prpCdangerItemDtoList.iterator();
				while(itDanger.hasNext()){
					prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
					flag = false;
					iterator = prpPdangerItemDtoList.iterator();
					while(iterator.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
						if(prpPdangerItemDto.getSerialNo() == prpCdangerItemDto.getSerialNo()){
							flag = true;
							break;
						}
					}
					// A copy is made only when no built item has this serial number.
					if(!flag){//原保单有此明细，但原保单险别不含此明细直接新增加相应明细，金额为0
						prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
						temPrpPdangerItemDtoList.add(prpPdangerItemDto);
					}
				}
				// Appended after all kind-derived items.
				for(int i=0; i< temPrpPdangerItemDtoList.size();i++ ){
					prpPdangerItemDto =(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}

			}else if(preDangerUnitList.size()>1){
				//取原保单item数据
				conditions = " policyNo ='"+String.valueOf(policyNo).replace("'", "''")+"'";
				// More than one unit: same matching and splitting, but with no fallback, so a kind
				// whose serial number has no policy item produces no item.
				prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);
				iterator = prpPitemKindList.iterator();
				while(iterator.hasNext()){
					maxItemSize= 0;
					itemSize =0;
					sumChgAmount =0.0;
					sumChgPremium =0.0;
					flag = false;
					prpPitemKindDto = (PrpPitemKindDto) iterator.next();
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
						if(prpCdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							maxItemSize++;
						}
					}
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
						if(prpCdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							itemSize++;
							flag = true;
							// Copied with the stored share used for the split.
							prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
							if(itemSize<maxItemSize){
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if(!prpPitemKindDto.getFlag().equals("")){
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
						}
					}
					// Reset as in the other branch, though no fallback follows here.
					itemSize= 0;
				}
				
				// Carry-over of unmatched policy items, as in the single-unit path.
				List temPrpPdangerItemDtoList = new ArrayList();
				itDanger = prpCdangerItemDtoList.iterator();
				while(itDanger.hasNext()){
					prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
					flag = false;
					iterator = prpPdangerItemDtoList.iterator();
					while(iterator.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
						if(prpPdangerItemDto.getSerialNo() == prpCdangerItemDto.getSerialNo()){
							flag = true;
							break;
						}
					}
					// Copied as they stand, with no change set.
					if(!flag){//原保单有此明细，但原保单险别不含此明细直接新增加相应明细，金额为0
						prpPdangerItemDto = copyPDangerItem(endorseNo,prpCdangerItemDto);
						temPrpPdangerItemDtoList.add(prpPdangerItemDto);
					}
				}
				for(int i=0; i< temPrpPdangerItemDtoList.size();i++ ){
					prpPdangerItemDto =(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}
			}
			
		}

		/**
		 * 上次批改走预分逻辑，按险别拼装数据分单位
		 */
		if(!isFirstEndorse){
			//取出预分单信息
			conditions = " endorseNo ='"+String.valueOf(preEndorseNo).replace("'", "''")+"'";
			// Loaded for both sub-branches. With an empty preDangerUnitList neither sub-branch
			// runs, and the result stays empty.
			prePdangerItemDtoList = new DBPrpPdangerItem(dbManager).findByConditions(conditions);

			if(preDangerUnitList.size()==1){//按单分保走 这里是预分保单
				// Exactly one unit: matched items are split by share, and unmatched kinds get a
				// new item.
				iterator = prpPitemKindList.iterator();
				while(iterator.hasNext()){
					maxItemSize= 0;
					itemSize =0;
					sumChgAmount =0.0;
					sumChgPremium =0.0;
					flag = false;
					prpPitemKindDto = (PrpPitemKindDto) iterator.next();
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
						if(prpPdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							maxItemSize++;
						}
					}
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
						if(prePdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							itemSize++;
							flag = true;
							// The previous item's endorsement number is recorded with each match.
							preEndorno = prePdangerItemDto.getEndorseNo();
							// The copy starts from the previous amount plus the previous change.
							prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
							if(itemSize<maxItemSize){
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
								// The last matched item takes the remainder.
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if(!prpPitemKindDto.getFlag().equals("")){
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
						}
					}
					itemSize= 0;
					// No previous item carries this kind's serial number.
					if(!flag){//原保单无此明细，新增加
						conditions = " endorseNo ='"+String.valueOf(preEndorseNo).replace("'", "''")+"'";
						// Fallback units are those stored under the previous endorsement number.
						prpPdangerUnit = new DBPrpPdangerUnitBase(dbManager).findByConditions(conditions);

						itDangerUnit = prpPdangerUnit.iterator();
						while(itDangerUnit.hasNext()){
							prePdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
							// Same ration type and flag filter as the first-endorsement path.
							if(!"L".equals(prePdangerUnitDto.getRationtype()) && !"01".equals(prePdangerUnitDto.getFlag())){	
								prpPdangerItemDto = copyPNewDangerItem(endorseNo,prpPitemKindDto,prePdangerUnitDto.getDangerNo());
								setAddress(prpPdangerItemDto,(int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
								prpPdangerItemDto.setFlag("I");
								prpPdangerItemDto.setDangerkindshare(100);
								prpPdangerItemDtoList.add(prpPdangerItemDto);	
								break;
							}
						}

					}
				}
				// Previous items no kind reached are carried forward.
				List temPrpPdangerItemDtoList = new ArrayList();
				itDanger = prePdangerItemDtoList.iterator();
				while(itDanger.hasNext()){
					prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
					flag = false;
					iterator = prpPdangerItemDtoList.iterator();
					while(iterator.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
						if(prpPdangerItemDto.getSerialNo() == prePdangerItemDto.getSerialNo()){
							flag = true;
							break;
						}
					}
					if(!flag){//原保单有此明细，但原保单险别不含此明细直接新增加相应明细，金额为0
						prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
						temPrpPdangerItemDtoList.add(prpPdangerItemDto);
					}
				}
				for(int i=0; i< temPrpPdangerItemDtoList.size();i++ ){
					prpPdangerItemDto =(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}

			}else if(preDangerUnitList.size()>1){
				// More than one unit: no fallback, so unmatched kinds produce nothing.
				iterator = prpPitemKindList.iterator();
				while(iterator.hasNext()){
					maxItemSize= 0;
					itemSize =0;
					sumChgAmount =0.0;
					sumChgPremium =0.0;
					flag = false;
					prpPitemKindDto = (PrpPitemKindDto) iterator.next();
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
						if(prpPdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							maxItemSize++;
						}
					}
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext()){
						prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
						if(prePdangerItemDto.getSerialNo() == (int)prpPitemKindDto.getItemKindNo()){
							itemSize++;
							flag = true;
							preEndorno = prePdangerItemDto.getEndorseNo();
							// Copy from the previous item with amounts rolled forward.
							prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
							if(itemSize<maxItemSize){
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100.0,2));
								sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
								prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
								prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if(!prpPitemKindDto.getFlag().equals("")){
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0,1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
						}
					}
					// Reset for the next kind.
					itemSize= 0;
				}

				// Carry-over of previous items, as in the single-unit path.
				List temPrpPdangerItemDtoList = new ArrayList();
				itDanger = prePdangerItemDtoList.iterator();
				while(itDanger.hasNext()){
					prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
					flag = false;
					iterator = prpPdangerItemDtoList.iterator();
					while(iterator.hasNext()){
						prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
						if(prpPdangerItemDto.getSerialNo() == prePdangerItemDto.getSerialNo()){
							flag = true;
							break;
						}
					}
					if(!flag){//原保单有此明细，但原保单险别不含此明细直接新增加相应明细，金额为0
						prpPdangerItemDto = copyPDangerItem(endorseNo,prePdangerItemDto);
						temPrpPdangerItemDtoList.add(prpPdangerItemDto);
					}
				}
				for(int i=0; i< temPrpPdangerItemDtoList.size();i++ ){
					prpPdangerItemDto =(PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}
			}
		}
		// Kind-derived items first, then carried-over items.
		return prpPdangerItemDtoList;
	}

	/**
     * 获取一个新批单的所有危险单位
     */
    public PDangerDto getInfoByEndorseNoNewESW(DBManager dbManager,
            String endorseNo, String policyNo, String riskCode,
            boolean isFirstEndorse, String preEndorseNo,
            Collection prpPdangerUnitDtoList, Collection preDangerUnitList)
            throws Exception {
        // Same flow as getInfoByEndorseNoNewE, but the rewrite of item codes and unit ration types
        // runs only for riskCode 2714, and the ration type fallback only for kinds whose own risk
        // code is 2714. The caller's unit list is returned with the items.
        PDangerDto pDangerDto = new PDangerDto();

        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpCdangerItemDtoList = new ArrayList();
        Collection prpPitemKindList = new ArrayList();
        Collection prpCitemKindList = new ArrayList();

        Collection prePdangerItemDtoList = null;

        PrpPdangerItemDto prpPdangerItemDto = null;
        PrpCdangerItemDto prpCdangerItemDto = null;
        PrpPitemKindDto prpPitemKindDto = null;
        PrpPdangerItemDto prePdangerItemDto = null;

        PrpPdangerUnitDto prePdangerUnitDto = null;
        PrpPdangerUnitDto temPdangerUnitDto = null;
        PrpCdangerUnitDto preCdangerUnitDto = null;

        boolean flag = false;

        Iterator iterator = null;
        Iterator itDanger = null;
        Iterator itDanger1 = null;
        Iterator itDangerUnit = null;
        Iterator itDangerUnitTemp = null;
        Iterator itDangerIitemTemp = null;
        String conditions = "";
        //计算得到的比例
        double rate = 0;
        //危险项目信息项实际条数
        int maxItemSize = 0;
        //计算过程中危险项目信息项条数
        int itemSize = 0;
        //累计变化保额
        Double sumChgAmount = 0.0;
        //累计变化保费
        Double sumChgPremium = 0.0;
        //上次批单号
        String preEndorno = "";

        //查询批单险别
        prpPitemKindList = new DBPrpPitemKind(dbManager).findByConditions(" endorseNo ='" + escapeLiteral(endorseNo) + "'");
        // First endorsement: the policy's items are the source.
        if (isFirstEndorse == true) {

            // The policy number goes through escapeLiteral before being placed in the condition.
            conditions = " policyNo ='" + escapeLiteral(policyNo) + "'";
            prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);

            // 2714险种按保单险别的方案更新危险项目及危险单位的rationtype
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // Only for riskCode 2714: each policy item takes the policy kind's ration type as item
            // code, and passed units with the same danger number take that ration type and
            // description.
            if ("2714".equals(riskCode)) {
                for (itDangerIitemTemp = prpCdangerItemDtoList.iterator(); itDangerIitemTemp.hasNext(); ) {

                    prpCdangerItemDto = (PrpCdangerItemDto) itDangerIitemTemp.next();
                    // The policy kind is looked up by policy number and serial number and must
                    // exist.
                    prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo,
                            prpCdangerItemDto.getSerialNo());
                    prpCdangerItemDto.setItemCode(prpCPitemKindDto
                            .getRationType());

                    for (itDangerUnitTemp = prpPdangerUnitDtoList.iterator(); itDangerUnitTemp
                            .hasNext(); ) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();
                        // Compared by danger number only; every matching unit is rewritten.
                        if (prpCdangerItemDto.getDangerNo() == temPdangerUnitDto
                                .getDangerNo()) {

                            temPdangerUnitDto.setRationtype(prpCPitemKindDto
                                    .getRationType());
                            temPdangerUnitDto.setDangerDesc("方案"
                                    + prpCPitemKindDto.getRationType() + "危险单位");
                        }

                    }
                }
            }

            //循环险别
            for (iterator = prpPitemKindList.iterator(); iterator.hasNext(); ) {
                // Per-kind reset of counters, sums and flag.
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0;
                sumChgPremium = 0.0;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();
                //记录当前起保险别所包含的危险项目信息项条数
                for (itDanger = prpCdangerItemDtoList.iterator(); itDanger
                        .hasNext(); ) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    // Counting pass for the remainder rule.
                    if (prpCdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo())
                        maxItemSize += 1;
                }
                //抽取投保险别所对应的safe item
                for (itDanger = prpCdangerItemDtoList.iterator(); itDanger
                        .hasNext(); ) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    if (prpCdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo()) {

                        itemSize += 1;
                        flag = true;
                        // Copied with the stored share.
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prpCdangerItemDto);

                        // Share split: a share of 20 on a change of 500 gives 100, and the last
                        // item takes what is left.
                        if (itemSize < maxItemSize) {
                            prpPdangerItemDto
                                    .setChgAmount(Str
                                            .round(prpPitemKindDto.getChgAmount()
                                                            * prpPdangerItemDto
                                                    .getDangerkindshare() / 100,
                                                    2));
                            prpPdangerItemDto
                                    .setChgPremium(Str
                                            .round(prpPitemKindDto.getChgPremium()
                                                            * prpPdangerItemDto
                                                    .getDangerkindshare() / 100,
                                                    2));
                            sumChgAmount = Str.round(sumChgAmount
                                    + prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium
                                    + prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            // Remainder for the last matched item.
                            prpPdangerItemDto.setChgAmount(Str
                                    .round(prpPitemKindDto.getChgAmount()
                                            - sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str
                                    .round(prpPitemKindDto.getChgPremium()
                                            - sumChgPremium, 2));
                        }

                        // First character of a non-empty kind flag.
                        if (!prpPitemKindDto.getFlag().equals(""))
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
                                    .substring(0, 1));
                        prpPdangerItemDtoList.add(prpPdangerItemDto);

                    }
                }

                // Reset before the fallback.
                itemSize = 0;

                //险别上挂接的safe item均是新加的
                if (!flag) {

                    // The walk starts from the caller's first unit.
                    itDangerUnit = prpPdangerUnitDtoList.iterator(); //为暂时的单位赋值
                    // The kind's own risk code chooses the branch; only 2714 kinds match on ration
                    // type.
                    if ("2714".equals(prpPitemKindDto.getRiskCode())) {
                        boolean haveFlag = false;
                        String rationType = "";
                        // 得到保单方案
                        PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(
                                dbManager).findByPrimaryKey(policyNo, prpPitemKindDto
                                .getItemKindNo());
                        // The policy kind's ration type, so the kind must exist on the policy.
                        rationType = prpCPitemKindDtoTemp.getRationType();
                        while (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                    .next();
                            // The first unit whose ration type equals the policy kind's takes the
                            // item, with the unit's ration type as item code.
                            if (temPdangerUnitDto.getRationtype().equals(
                                    rationType)) {
                                prpPdangerItemDto = copyPNewDangerItem(
                                        endorseNo, prpPitemKindDto,
                                        temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                        .getAddressNo(), policyNo, dbManager);
                                // 取危险单位的rationtype
                                prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                                haveFlag = true;
                                break;
                            }
                        }
                        //如果没有得到保单方案则取第一个可用的危险单位
                        if (!haveFlag) {
                            // No unit matched: the first passed unit is used.
                            itDangerUnit = prpPdangerUnitDtoList.iterator();
                            if (itDangerUnit.hasNext()) {
                                temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                        .next();
                                prpPdangerItemDto = copyPNewDangerItem(
                                        endorseNo, prpPitemKindDto,
                                        temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                        .getAddressNo(), policyNo, dbManager);
                                // Item code from the endorsement kind's ration type.
                                prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                            }
                        }

                    } else {
                        // Other risk codes take the first passed unit whatever its type; an empty
                        // list leaves the kind without an item.
                        if (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                    .next();
                            prpPdangerItemDto = copyPNewDangerItem(endorseNo,
                                    prpPitemKindDto, temPdangerUnitDto
                                    .getDangerNo());
                            setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                    .getAddressNo(), policyNo, dbManager);
                            prpPdangerItemDto.setFlag("I");
                            prpPdangerItemDto.setDangerkindshare(100);
                            prpPdangerItemDtoList.add(prpPdangerItemDto);
                        }
                    }

                }
            }

            // begin 完善危险单位险别
            List temPrpPdangerItemDtoList = new ArrayList();
            // Policy items no kind reached are appended.
            for (itDanger = prpCdangerItemDtoList.iterator(); itDanger
                    .hasNext(); ) {
                prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                flag = false;
                for (iterator = prpPdangerItemDtoList.iterator(); iterator
                        .hasNext(); ) {
                    prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                    // 存在
                    if (prpPdangerItemDto.getSerialNo() == prpCdangerItemDto
                            .getSerialNo()) {
                        flag = true;
                        break;
                    }
                }
                // 不存在
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,
                            prpCdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }
            // 添加到prpPdangerItemDtoList
            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList
                        .get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }
        }

        // Later endorsement: the previous endorsement's items are the source.
        if (isFirstEndorse == false) {
            // escapeLiteral on preEndorseNo before it enters the condition.
            conditions = " endorseNo ='" + escapeLiteral(preEndorseNo) + "'";
            prePdangerItemDtoList = new DBPrpPdangerItem(
                    dbManager).findByConditions(conditions);

            // 2714险种按保单险别的方案更新危险项目及危险单位的rationtype
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // Same 2714 rewrite driven by the previous items.
            if ("2714".equals(riskCode)) {
                for (itDangerIitemTemp = prePdangerItemDtoList.iterator(); itDangerIitemTemp.hasNext(); ) {

                    prpPdangerItemDto = (PrpPdangerItemDto) itDangerIitemTemp.next();
                    // The policy kind is looked up by policyNo and the previous item's serial
                    // number.
                    prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(
                            policyNo, prpPdangerItemDto.getSerialNo());

                    // The previous item DTO is changed in place, so its copies below carry the new
                    // item code.
                    prpPdangerItemDto.setItemCode(prpCPitemKindDto
                            .getRationType());
                    for (itDangerUnitTemp = prpPdangerUnitDtoList.iterator(); itDangerUnitTemp
                            .hasNext(); ) {

                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp
                                .next();
                        if (prpPdangerItemDto.getDangerNo() == temPdangerUnitDto
                                .getDangerNo()) {
                            temPdangerUnitDto.setRationtype(prpCPitemKindDto
                                    .getRationType());
                            temPdangerUnitDto.setDangerDesc("方案"
                                    + prpCPitemKindDto.getRationType() + "危险单位");
                        }

                    }
                }
            }

            //循环险别
            for (iterator = prpPitemKindList.iterator(); iterator.hasNext(); ) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0;
                sumChgPremium = 0.0;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();
                //记录当前起保险别所包含的危险项目信息项条数
                for (itDanger = prePdangerItemDtoList.iterator(); itDanger
                        .hasNext(); ) {
                    prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo())
                        maxItemSize += 1;
                }

                //抽取上次批单的safe item
                for (itDanger = prePdangerItemDtoList.iterator(); itDanger
                        .hasNext(); ) {
                    prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();

                    // Matching pass over the previous items.
                    if (prePdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo()) {
                        itemSize += 1;
                        flag = true;
                        preEndorno = prePdangerItemDto.getEndorseNo();
                        // The copy starts from the previous amount plus the previous change.
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prePdangerItemDto);

                        // Share split with remainder, as in the first branch.
                        if (itemSize < maxItemSize) {

                            prpPdangerItemDto
                                    .setChgAmount(Str
                                            .round(prpPitemKindDto.getChgAmount()
                                                            * prpPdangerItemDto
                                                    .getDangerkindshare() / 100,
                                                    2));
                            prpPdangerItemDto
                                    .setChgPremium(Str
                                            .round(prpPitemKindDto.getChgPremium()
                                                            * prpPdangerItemDto
                                                    .getDangerkindshare() / 100,
                                                    2));

                            sumChgAmount = Str.round(sumChgAmount
                                    + prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium
                                    + prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            prpPdangerItemDto.setChgAmount(Str
                                    .round(prpPitemKindDto.getChgAmount()
                                            - sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str
                                    .round(prpPitemKindDto.getChgPremium()
                                            - sumChgPremium, 2));
                        }
                        if (!prpPitemKindDto.getFlag().equals(""))
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
                                    .substring(0, 1));
                        prpPdangerItemDtoList.add(prpPdangerItemDto);

                    }

                }
                // Reset before the fallback.
                itemSize = 0;
                //险别上挂接的safe item为新加的
                if (!flag) {
                    //为暂时的单位赋值
                    boolean haveFlag = false;
                    // The walk starts from the caller's first unit.
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    // Only 2714 kinds match on ration type.
                    if ("2714".equals(prpPitemKindDto.getRiskCode())) {
                        while (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                    .next();
                            // Compared with the endorsement kind's ration type, and the matched
                            // item keeps the kind's item code.
                            if (temPdangerUnitDto.getRationtype().equals(
                                    prpPitemKindDto.getRationType())) {

                                prpPdangerItemDto = copyPNewDangerItem(
                                        endorseNo, prpPitemKindDto,
                                        temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                        .getAddressNo(), policyNo, dbManager);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                                haveFlag = true;
                                break;
                            }
                        }
                        // No matching unit for a 2714 kind.
                        if (!haveFlag) {
                            //如果没有找到对应方案的危险单位则挂到第一个危险单位
                            itDangerUnit = prpPdangerUnitDtoList.iterator();
                            // The first passed unit is used if there is one.
                            if (itDangerUnit.hasNext()) {
                                temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                        .next();
                                prpPdangerItemDto = copyPNewDangerItem(
                                        endorseNo, prpPitemKindDto,
                                        temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                        .getAddressNo(), policyNo, dbManager);
                                // Item code from the endorsement kind's ration type.
                                prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                            }

                        }

                    } else {

                        // Other kinds take the first passed unit.
                        if (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                    .next();
                            prpPdangerItemDto = copyPNewDangerItem(endorseNo,
                                    prpPitemKindDto, temPdangerUnitDto
                                    .getDangerNo());
                            setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                    .getAddressNo(), policyNo, dbManager);
                            prpPdangerItemDto.setFlag("I");
                            prpPdangerItemDto.setDangerkindshare(100);
                            prpPdangerItemDtoList.add(prpPdangerItemDto);
                        }
                    }

                }
            }
            // begin 完善危险单位险别
            List temPrpPdangerItemDtoList = new ArrayList();
            // Previous items no kind reached are carried forward.
            for (itDanger = prePdangerItemDtoList.iterator(); itDanger
                    .hasNext(); ) {
                prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                flag = false;
                for (iterator = prpPdangerItemDtoList.iterator(); iterator
                        .hasNext(); ) {
                    prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                    // 存在
                    if (prpPdangerItemDto.getSerialNo() == prePdangerItemDto
                            .getSerialNo()) {
                        flag = true;
                        break;
                    }
                }
                // 不存在
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,
                            prePdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }
            // 添加到prpPdangerItemDtoList
            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList
                        .get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }

        }

        // Returns the caller's unit collection together with the items.
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);

        return pDangerDto;

    }

    /**
     * Doubles each single quote for a quoted SQL literal; null stays null and is written as the
     * text null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Variant that gates the matched items on the FhKind mapping. A kind's items are copied only
	 * when the mapping's code is 2714 or 2603, or 0305 while preDangerUnitList holds at least one
	 * 0305 unit. Otherwise, or when nothing matches, it falls back to a unit chosen by dum risk
	 * code and ration type, or by the 0305 unit count. Units come from the caller and are returned
	 * with the items.
	 */
	public PDangerDto getInfoByEndorseNoNewZHSW(DBManager dbManager,String endorseNo,String policyNo,String riskCode, boolean isFirstEndorse, String preEndorseNo, Collection prpPdangerUnitDtoList, Collection preDangerUnitList) throws Exception
	{
		PDangerDto pDangerDto = new PDangerDto();
		Collection prpPdangerItemDtoList = new ArrayList();
		Collection prpCdangerItemDtoList = new ArrayList();
		Collection prpPitemKindList = new ArrayList();
		Collection rePrpPdangerItemDtoList = new ArrayList();
		Collection prePdangerItemDtoList=null;
		
		PrpPdangerItemDto prpPdangerItemDto = null;
		PrpCdangerItemDto prpCdangerItemDto = null;
		PrpPitemKindDto prpPitemKindDto = null;
		PrpPdangerItemDto prePdangerItemDto = null;
		PrpPdangerUnitDto prePdangerUnitDto = null;
		PrpPdangerUnitDto temPdangerUnitDto = null;
		PrpCdangerUnitDto preCdangerUnitDto = null;
		boolean flag = false;
		Iterator iterator = null;
		Iterator itDanger = null;
		Iterator itDanger1 = null;
		Iterator itDangerUnit = null;
		Iterator itDangerUnitTemp = null;
		Iterator itDangerIitemTemp = null;

		String conditions ="";
		double rate=0.00;
		int maxItemSize = 0;		/*该险别对应的分项总数*/
		int itemSize = 0;			/*计数几个户数用*/
		// Number of 0305 units in preDangerUnitList, set for each kind.
		int quantityOfDanger;
		Double sumChgAmount = 0.00;
		Double sumChgPremium = 0.00;
		String preEndorno = "";
		FhKindDto fhKindDto = null;
		DBFhKind dbFhKind = new DBFhKind(dbManager);
		ArrayList fhKindDtoList = new ArrayList();

		//查询本次批单险别的所有记录
		conditions = " endorseNo ='"+escapeSqlLiteral(endorseNo)+"'";
		// The endorsement's kind rows, with the endorsement number quoted by escapeSqlLiteral.
		prpPitemKindList =new DBPrpPitemKind(dbManager).findByConditions(conditions);
		
		//如果是首次批改,prpPdangerItemDtoList中的数据将从prpCdangerItem变化过来:
		if(isFirstEndorse){
			// Policy items are the source on a first endorsement.
			conditions = " policyNo ='" + escapeSqlLiteral(policyNo)+"'";

			// 查询此保单的prpCdangerItemDto集合：
			prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);

			// Reader for policy kinds, used by the rewrite below.
			DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
			PrpCPitemKindDto prpCPitemKindDto = null;

			// Every policy item is checked, whatever the riskCode argument.
			itDangerIitemTemp = prpCdangerItemDtoList.iterator();
			while(itDangerIitemTemp.hasNext())
			{
				prpCdangerItemDto = (PrpCdangerItemDto)itDangerIitemTemp.next();
				prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo, prpCdangerItemDto.getSerialNo());
				// The kind code must have at least four characters; only codes starting with 2714
				// or 2603 change the item code.
				if("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4))||"2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))){
	              	prpCdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
	    		}
	    		itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
	    		while(itDangerUnitTemp.hasNext())
	    		{
	    			temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnitTemp.next();

	    			// Only 2714 or 2603 units with the item's danger number are rewritten.
	    			if(("2714".equals(temPdangerUnitDto.getDumriskcode())||"2603".equals(temPdangerUnitDto.getDumriskcode()))&&prpCdangerItemDto.getDangerNo()==temPdangerUnitDto.getDangerNo())
	    			{ 
		   				temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
		    		 	temPdangerUnitDto.setDangerDesc("方案"+prpCPitemKindDto.getRationType()+"危险单位");
	    			}
	    		}
	    	}

			// Per-kind loop.
			iterator = prpPitemKindList.iterator();
			while (iterator.hasNext()) {
				// fhKindDto is reset for each kind in this branch, so a kind without a mapping row
				// neither copies matched items nor enters the fallback loop.
				fhKindDto = null;
				maxItemSize =0;
				itemSize=0;
				sumChgAmount = 0.00;
				sumChgPremium = 0.00;
				flag = false;
				prpPitemKindDto = (PrpPitemKindDto) iterator.next();

				// 统计该险别对应的分项数
				itDanger = prpCdangerItemDtoList.iterator();
				while(itDanger.hasNext())
				{
					prpCdangerItemDto=(PrpCdangerItemDto)itDanger.next();
					// Counting pass for the remainder rule.
					if(prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
					{
						maxItemSize ++;
					}
				}

				//查询综合险(0305)的危险单位数量及险别对应的商业险代码
				quantityOfDanger = this.getZHDangerUnitQuantity(preDangerUnitList, isFirstEndorse, "0305");
				// The 0305 count depends only on preDangerUnitList and isFirstEndorse, so it is
				// the same for every kind. The mapping row is then read for the kind's risk and
				// kind codes.
				fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				// Only the first mapping row is used.
				if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				{
				     fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				}

				// Matched items are taken for a 2714 or 2603 mapping.
				if(fhKindDto != null && ("2714".equals(fhKindDto.getDumRiskCode())||"2603".equals(fhKindDto.getDumRiskCode())))
				{
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext())
				    {
				       	prpCdangerItemDto=(PrpCdangerItemDto)itDanger.next();
				      	if(prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
				       	{
				      			itemSize ++;
								flag = true;
								// Copied with the policy item's stored share.
								prpPdangerItemDto = this.copyPDangerItem(endorseNo,prpCdangerItemDto);

								// Share split with remainder: shares 40 and 60 on a change of 1000
								// give 400 and then 1000 minus 400, that is 600.
								if(itemSize < maxItemSize){
	               					prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
	                				prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
	                				sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
	               						sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
	               				}else{
	               		    		// Remainder for the last matched item.
	               		    		prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
	               		   			prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
	               				}
	               				if (!prpPitemKindDto.getFlag().equals("")) {
	               					prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
		   								.substring(0, 1));
	               				}
								prpPdangerItemDtoList.add(prpPdangerItemDto);
				       	}
				   	}
				}else if(fhKindDto != null && "0305".equals(fhKindDto.getDumRiskCode()) && quantityOfDanger >= 1){

					// A 0305 mapping takes matched items only when at least one 0305 unit exists.
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext())
					{
			   			 prpCdangerItemDto=(PrpCdangerItemDto)itDanger.next();
			   			 if(prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
			   		 	 {
								itemSize ++;
								flag = true;
								prpPdangerItemDto = this.copyPDangerItem(endorseNo,prpCdangerItemDto);

								// Same split as the 2714 and 2603 case.
								if(itemSize < maxItemSize){
	               					prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
	                				prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
	                				sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
	               						sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
	               				}else{
	               		    		prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
	               		   			prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
	               				}
	               				if (!prpPitemKindDto.getFlag().equals("")) {
	               					prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
		   								.substring(0, 1));
	               				}
	               				prpPdangerItemDtoList.add(prpPdangerItemDto);
			   		  	}
			   		}
				}

				// Reset before the fallback.
				itemSize = 0;
				//未匹配到分项时,按危险单位新生成分项
				if(!flag){
					// The walk starts from the caller's first unit.
					itDangerUnit = prpPdangerUnitDtoList.iterator();

					boolean haveFlag= false;
					String rationType ="";
					// The policy kind's ration type, so the kind must exist on the policy.
					PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(dbManager).findByPrimaryKey(policyNo, prpPitemKindDto.getItemKindNo());
					rationType = prpCPitemKindDtoTemp.getRationType();
					// The loop runs only when a mapping row was found for the kind.
					while(fhKindDto != null && itDangerUnit.hasNext())
					{
	   					temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnit.next();


				   		// A 2714 unit needs a ration type equal to the policy kind's; unlike
				   		// getInfoByEndorseNoNewZH there is no second attempt here.
				   		if("2714".equals(temPdangerUnitDto.getDumriskcode()))
				   		{
				   			//判断方案
				   			if(temPdangerUnitDto.getRationtype().equals(rationType)){
					   			// The mapping row is read again for the same codes.
					   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				    			{
					     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				    			}
				    			// The mapping code must be 2714 and equal the unit's.
				    			if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
					   			{
					   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
					   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
						         // Item code from the unit's ration type.
						         prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
						         prpPdangerItemDto.setFlag("I");
						         prpPdangerItemDto.setDangerkindshare(100);
						         prpPdangerItemDtoList.add(prpPdangerItemDto);
						         haveFlag = true;
						         break;
					   			}
				   			}
				   		}else if("2603".equals(temPdangerUnitDto.getDumriskcode()))
				   		{
				   			// 2603 units follow the same rule.
				   			if(temPdangerUnitDto.getRationtype().equals(rationType)){
					   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				    			{
					     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				    			}
				    			// The mapping code must be 2603 and equal the unit's.
				    			if(fhKindDto.getDumRiskCode().equals("2603") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
					   			{
					   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
					   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
						         prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
						         prpPdangerItemDto.setFlag("I");
						         prpPdangerItemDto.setDangerkindshare(100);
						         prpPdangerItemDtoList.add(prpPdangerItemDto);
						         haveFlag = true;
						         break;
					   			}
				   			}
				   		}else if(quantityOfDanger <= 1 && quantityOfDanger == 1){
				   			// The condition holds only when the 0305 count is exactly 1.
				   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
			    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
			    			{
				     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
			    			}
			    			// The unit is taken when the mapping code is 0305 and equals the
			    			// unit's code; the item code stays as copied from the kind.
			    			if(fhKindDto.getDumRiskCode().equals("0305") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
				   			{
				   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
				   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
				   				prpPdangerItemDto.setFlag("I");
								prpPdangerItemDto.setDangerkindshare(100);
								prpPdangerItemDtoList.add(prpPdangerItemDto);
								break;
				   			}
				   		}
					}

				}
			}

			// Policy items no kind reached are appended.
			List temPrpPdangerItemDtoList = new ArrayList();
			itDanger = prpCdangerItemDtoList.iterator();
			while(itDanger.hasNext())
			{
	   			 prpCdangerItemDto=(PrpCdangerItemDto)itDanger.next();
	   			 flag = false;
	   			 iterator = prpPdangerItemDtoList.iterator();
	   		 	 while(iterator.hasNext())
	   		 	 {
			   		prpPdangerItemDto=(PrpPdangerItemDto)iterator.next();
			   		if(prpPdangerItemDto.getSerialNo()==prpCdangerItemDto.getSerialNo())
			   		{
			   			flag = true;
			    		break;
			  		 }
				 }
	   		 	 // Copied as they stand when no built item has their serial number.
	   		 	 if(!flag)
	   		 	 {
	   				 prpPdangerItemDto = this.copyPDangerItem(endorseNo, prpCdangerItemDto);
	     			 temPrpPdangerItemDtoList.add(prpPdangerItemDto);
		   		 }
	   		}

			
			// Appended after all kind-derived items.
			for(int i=0;i<temPrpPdangerItemDtoList.size();i++)
			{
				prpPdangerItemDto = (PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
				prpPdangerItemDtoList.add(prpPdangerItemDto);
			}
		}

    	//2:除首次批改外:
    	if(!isFirstEndorse){
    		
    		//查询上次批改的prePdangerItemDtoList：
    		conditions = " endorseNo ='" + escapeSqlLiteral(preEndorseNo)+"'";
            // Later endorsement: the previous endorsement's items are the source.
            prePdangerItemDtoList = new DBPrpPdangerItem(dbManager).findByConditions(conditions);

	    	// Reader for policy kinds, used by the rewrite below.
	    	DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
			PrpCPitemKindDto prpCPitemKindDto = null;

	    	// Rewrite driven by the previous items.
	    	itDangerIitemTemp = prePdangerItemDtoList.iterator();
	    	while(itDangerIitemTemp.hasNext())
	    	{
	    		prpPdangerItemDto = (PrpPdangerItemDto)itDangerIitemTemp.next();
	    		prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo, prpPdangerItemDto.getSerialNo());
	    		// The kind code must have at least four characters.
	    		if("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4))||"2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))){
	              	prpPdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
	    		}
	    		itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
	    		while(itDangerUnitTemp.hasNext())
	    		{
	    			temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnitTemp.next();

	    			if(("2714".equals(temPdangerUnitDto.getDumriskcode())||"2603".equals(temPdangerUnitDto.getDumriskcode()))&&prpPdangerItemDto.getDangerNo()==temPdangerUnitDto.getDangerNo())
	    			{
			    		temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
		        		temPdangerUnitDto.setDangerDesc("方案"+prpCPitemKindDto.getRationType()+"危险单位");
	    			}
	    		}
	    	}

		   	// Per-kind loop.
		   	iterator = prpPitemKindList.iterator();
		 	while(iterator.hasNext())
		 	{
		   		//初始化变量
		  		maxItemSize =0;
		  		// Counters, sums and flag are reset here, but fhKindDto is not.
		  		itemSize=0;
		  		sumChgAmount = 0.00;
		  		sumChgPremium = 0.00;
		  		flag = false;
		   		//---险别信息
		  		prpPitemKindDto = (PrpPitemKindDto)iterator.next();

		   		//统计上次批改中该险别对应的分项数
		   		itDanger = prePdangerItemDtoList.iterator();
				while(itDanger.hasNext())
				{
					prpPdangerItemDto=(PrpPdangerItemDto)itDanger.next();
					// Counting pass over the previous items.
					if(prpPdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
					{
						maxItemSize ++;
					}
				}

				
				//查询综合险(0305)的危险单位数量及险别对应的商业险代码
				quantityOfDanger = this.getZHDangerUnitQuantity(preDangerUnitList, isFirstEndorse, "0305");
				// In this branch fhKindDto is not reset per kind, so a kind without a mapping row
				// is judged by the previous kind's mapping.
				fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				// Only the first mapping row is used.
				if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				{
				     fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				}

				//判断险别是否为2714或2603
				if("2714".equals(fhKindDto.getDumRiskCode())||"2603".equals(fhKindDto.getDumRiskCode()))
				{
					// Matching pass over the previous items for a 2714 or 2603 mapping.
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext())
					{
	   					//在分信息中找对应的险别；
	   					prePdangerItemDto = (PrpPdangerItemDto)itDanger.next();
	   					//如果匹配则生成P表中的数据：
	   					if(prePdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
	   					{
				       		itemSize ++;
				       		flag = true;
				       		// The previous item's endorsement number is recorded.
				       		preEndorno = prePdangerItemDto.getEndorseNo();
				       		// The copy starts from the previous amount plus the previous change.
				       		prpPdangerItemDto = this.copyPDangerItem(endorseNo,prePdangerItemDto);

				       		// Share split with remainder.
				       		if(itemSize < maxItemSize){
				       			prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100, 2));
			    				prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100, 2));
			    				sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
			    				prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
				  		   	    prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if (!prpPitemKindDto.getFlag().equals("")) {
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
									.substring(0, 1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
	   					}
					}
				}else if("0305".equals(fhKindDto.getDumRiskCode()) && quantityOfDanger >= 1){

					// A 0305 mapping takes matched items only when at least one 0305 unit exists.
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext())
					{
				   		//在分信息中找对应的险别；
				   		prePdangerItemDto = (PrpPdangerItemDto)itDanger.next();
				   		//如果匹配则生成P表中的数据：
				   		if(prePdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
				   		{
			        		itemSize ++;
			        		flag = true;
			        		preEndorno = prePdangerItemDto.getEndorseNo();
			        		// The copy rolls the previous change forward.
			        		prpPdangerItemDto = this.copyPDangerItem(endorseNo,prePdangerItemDto);

			        		if(itemSize < maxItemSize){
			        			prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100, 2));
				    			prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100, 2));
				    			sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
				    		    prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
				  		   	    prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if (!prpPitemKindDto.getFlag().equals("")) {
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
									.substring(0, 1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
				   		}
					}
				}

				// Reset before the fallback.
				itemSize = 0;
				//未匹配到分项时,按危险单位新生成分项
				if(!flag){
					// Starts as false for each kind.
					boolean haveFlag= false;
					itDangerUnit = prpPdangerUnitDtoList.iterator();
					String rationType = "";
					// The policy kind's ration type is read here, so the kind must exist on the
					// policy.
					PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(dbManager).findByPrimaryKey(policyNo, prpPitemKindDto.getItemKindNo());
					rationType = prpCPitemKindDtoTemp.getRationType();
					// Units are tried in the caller's order.
					while(itDangerUnit.hasNext())
					{
		   				temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnit.next();

				   		// A 2714 unit is considered first.
				   		if("2714".equals(temPdangerUnitDto.getDumriskcode()))
				   		{
				   			//判断方案
				   			if(temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())){
					   			// This check compares the unit's ration type with the endorsement
					   			// kind's own ration type.
					   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				    			{
					     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				    			}
				    			// The mapping code must be 2714 and equal the unit's; the item
				    			// code stays as copied from the kind.
				    			if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
					   			{
					   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
					   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
							   		prpPdangerItemDto.setFlag("I");
							   		prpPdangerItemDto.setDangerkindshare(100);
							   		prpPdangerItemDtoList.add(prpPdangerItemDto);
							   		haveFlag = true;
							   		break;
					   			}
				   			}
				   		}else if("2603".equals(temPdangerUnitDto.getDumriskcode()))
				   		{
				   			// 2603 units follow the same rule.
				   			if(temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())){
					   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				    			{
					     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				    			}
				    			// The mapping code must be 2603 and equal the unit's.
				    			if(fhKindDto.getDumRiskCode().equals("2603") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
					   			{
					   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
					   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
							   		prpPdangerItemDto.setFlag("I");
							   		prpPdangerItemDto.setDangerkindshare(100);
							   		prpPdangerItemDtoList.add(prpPdangerItemDto);
							   		haveFlag = true;
							   		break;
					   			}
				   			}
				   		}else if(quantityOfDanger <= 1 && quantityOfDanger == 1){
				   			// Holds only when the 0305 count is exactly 1.
				   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
			    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
			    			{
				     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
			    			}
			    			// The unit is taken when the mapping code is 0305 and equals the
			    			// unit's code.
			    			if(fhKindDto.getDumRiskCode().equals("0305") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
				   			{
				   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
				   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
						   		prpPdangerItemDto.setFlag("I");
						   		prpPdangerItemDto.setDangerkindshare(100);
						   		prpPdangerItemDtoList.add(prpPdangerItemDto);
								break;
				   			}
				   		}
					}

				}
			}

		  	// Previous items no kind reached are carried forward.
		  	List temPrpPdangerItemDtoList = new ArrayList();
		  	itDanger = prePdangerItemDtoList.iterator();
		  	while(itDanger.hasNext())
		  	{
		   		 prePdangerItemDto=(PrpPdangerItemDto)itDanger.next();
		   	 	flag = false;
		   		 iterator = prpPdangerItemDtoList.iterator();
		   	 	while(iterator.hasNext())
		   	 	{
			 		prpPdangerItemDto=(PrpPdangerItemDto)iterator.next();
			 		if(prpPdangerItemDto.getSerialNo()==prePdangerItemDto.getSerialNo())
			 		{
			  			flag = true;
			   			break;
			 		}
		   	 	}
	   		 	// A copy is made only when no built item has this serial number.
	   		 	if(!flag)
	   		 	{
	   				 prpPdangerItemDto = this.copyPDangerItem(endorseNo, prePdangerItemDto);
	    			 temPrpPdangerItemDtoList.add(prpPdangerItemDto);
	   		 	}
		  	}

			for(int i=0;i<temPrpPdangerItemDtoList.size();i++)
			{
				prpPdangerItemDto = (PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
				prpPdangerItemDtoList.add(prpPdangerItemDto);
			}

		}

    	
		// Returns the caller's unit collection together with the items.
		pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
		pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
		return pDangerDto;
	}

	/**
	 * 
	 * <p>方法名称：getZHDangerUnitQuantity|描述：查询指定险别的危险单位数量</p>
	 * <p>参数 ：@param preDangerUnitList
	 * <p>参数 ：@param isFirstEndorse
	 * <p>参数 ：@param riskCode
	 * <p>参数 ：@return
	 * <p>返回值 : int
	 */
	public int getZHDangerUnitQuantity(Collection preDangerUnitList, boolean isFirstEndorse, String riskCode)
	{
		// Counts the units whose dum risk code equals riskCode: units with codes 0305, 2714 and
		// 0305 and a riskCode of 0305 give 2.
		int count = 0;
		// The entries are cast to policy unit DTOs on a first endorsement and to endorsement unit
		// DTOs otherwise, so the list must hold the matching type.
		if(isFirstEndorse){
			PrpCdangerUnitDto prpCdangerUnitDto = null;
			Iterator preDangerUnitIterator = preDangerUnitList.iterator(); 
			while (preDangerUnitIterator.hasNext()) 
			{
				prpCdangerUnitDto = (PrpCdangerUnitDto) preDangerUnitIterator.next();
				
				// equals is called on the unit's code, so every unit needs a dum risk code.
				if(prpCdangerUnitDto.getDumriskcode().equals(riskCode))
				{
					count ++;
				}
			}
		}else{
			PrpPdangerUnitDto prpPdangerUnitDto = null;
			Iterator preDangerUnitIterator = preDangerUnitList.iterator(); 
			while (preDangerUnitIterator.hasNext()) 
			{
				prpPdangerUnitDto = (PrpPdangerUnitDto) preDangerUnitIterator.next();
				
				if(prpPdangerUnitDto.getDumriskcode().equals(riskCode))
				{
					count ++;
				}
			}
		}
		// 0 when the list holds no unit with that code.
		return count;
	}

	private static String escapeSqlLiteral(String value)
	{
		// Doubles each single quote for a quoted SQL literal; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

    /**
     * Builds the danger-item and danger-unit data for an endorsement, copying
     * items from the previous endorsement or from the policy and allocating
     * kind amounts to them.
     */
    public PDangerDto getInfoByEndorseNoNewZHRiskZH(DBManager senddbconn,
                                                    String endorseNo,
                                                    String policyNo,
                                                    String riskCode,
                                                    boolean isFirstEndorse,
                                                    String preEndorseNo,
                                                    Collection prpPdangerUnitDtoList) throws Exception {
        // Extends getInfoByEndorseNoNewZH. Its fallback also handles units with dum risk code
        // 2742, and units whose code occurs in the text 0310,0312, each taken only when the FhKind
        // mapping carries the same code.
        PDangerDto pDangerDto = new PDangerDto();

        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpCdangerItemDtoList = new ArrayList();
        Collection prpPitemKindList = new ArrayList();
        Collection newPrpPdangerUnitDtoList = new ArrayList();

        Collection prePdangerItemDtoList = null;

        PrpPdangerItemDto prpPdangerItemDto = null;
        PrpCdangerItemDto prpCdangerItemDto = null;
        PrpPitemKindDto prpPitemKindDto = null;
        PrpPdangerItemDto prePdangerItemDto = null;
        PrpPdangerUnitDto prePdangerUnitDto = null;
        PrpPdangerUnitDto temPdangerUnitDto = null;
        PrpCdangerUnitDto preCdangerUnitDto = null;

        boolean flag = false;
        Iterator iterator = null;
        Iterator itDanger = null;
        Iterator itDanger1 = null;

        Iterator itDangerUnit = null;
        Iterator itDangerUnitTemp = null;
        Iterator itDangerIitemTemp = null;

        String conditions = "";

        double rate = 0;
        int maxItemSize = 0;
        int itemSize = 0;
        Double sumChgAmount = 0.0;
        Double sumChgPremium = 0.0;
        String preEndorno = "";

        FhKindDto fhKindDto = null;
        DBFhKind dbFhKind = new DBFhKind(senddbconn);
        ArrayList fhKindDtoList = new ArrayList();

        /*
         *
         * 1.被保险人险别信息
         *
         * */


        prpPitemKindList = (new DBPrpPitemKind(senddbconn)).findByConditions(" endorseNo ='" + endorseNo.replace("'", "''") + "'");

        if (isFirstEndorse) {// 是否第一次批改,即新单的情况下
            // policyNo and endorseNo must be non-null, because replace is called on them directly.
            conditions = " policyNo ='" + policyNo.replace("'", "''") + "'";
            prpCdangerItemDtoList = (new DBPrpCdangerItem(
                    senddbconn)).findByConditions(conditions);

            // Reader for policy kinds, used by the rewrite below.
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(senddbconn);
            PrpCPitemKindDto prpCPitemKindDto = null;
            itDangerIitemTemp = prpCdangerItemDtoList.iterator();
            while (itDangerIitemTemp.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto)itDangerIitemTemp.next();
                prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(
                        policyNo, prpCdangerItemDto.getSerialNo());
                // The kind code must have at least four characters; only codes starting with 2714
                // or 2603 change the item code.
                if("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4)) ||
                        "2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))) {
                    prpCdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                }
                itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                while (itDangerUnitTemp.hasNext()) {
                    temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();
                    // Only 2714 or 2603 units with the item's danger number take the ration type
                    // and description.
                    if (("2714".equals(temPdangerUnitDto.getDumriskcode()) ||
                            "2603".equals(temPdangerUnitDto.getDumriskcode()))
                            && prpCdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                        temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                        temPdangerUnitDto.setDangerDesc("方案"+prpCPitemKindDto.getRationType()+"危险单位");
                    }
                }
            }
            // Per-kind loop with counters, sums and flag reset.
            iterator = prpPitemKindList.iterator();
            while (iterator.hasNext()) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0;
                sumChgPremium = 0.0;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();

                itDanger = prpCdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    // Counting pass for the remainder rule.
                    if (prpCdangerItemDto.getSerialNo() == (int) prpPitemKindDto.getItemKindNo())
                        maxItemSize += 1;
                }

                itDanger = prpCdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    if (prpCdangerItemDto.getSerialNo() == (int)
                            prpPitemKindDto.getItemKindNo()) {
                        itemSize += 1;
                        flag = true;
                        // Copied with the stored share.
                        prpPdangerItemDto = this.copyPDangerItem(endorseNo,
                                prpCdangerItemDto);
                        // Share split with remainder: a share of 25 on a change of 400 gives 100.
                        if (itemSize < maxItemSize) {
                            prpPdangerItemDto.setChgAmount(Str.round
                                    (prpPitemKindDto.getChgAmount() *
                                            prpPdangerItemDto.getDangerkindshare() / 100,
                                            2));
                            prpPdangerItemDto.setChgPremium(Str.round
                                    (prpPitemKindDto.getChgPremium() *
                                            prpPdangerItemDto.getDangerkindshare() / 100, 2));
                            sumChgAmount = Str.round(sumChgAmount +
                                    prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium +
                                    prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            // Remainder for the last matched item.
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() -
                                    sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() -
                                    sumChgPremium, 2));
                        }
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                // Reset before the fallback.
                itemSize = 0;
                // Fallback for a kind whose serial number has no policy item.
                if (!flag) {
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    boolean  haveFlag = false;
                    // Reset per kind, so a kind without a mapping row skips the unit loop.
                    fhKindDto = null;
                    // Kind risk and kind codes are quoted through escapeSqlLiteral here; the
                    // lookups inside the loop below repeat the same query without it.
                    fhKindDtoList = (ArrayList)dbFhKind.
                            findByConditions(" 1 =1 and comriskcode = '" +
                                    escapeSqlLiteral(prpPitemKindDto.getRiskCode()) +
                                    "' and comkindcode = '" +
                                    escapeSqlLiteral(prpPitemKindDto.getKindCode()) + "'");
                    if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                        fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                    }
                    String rationType = "";

                    // The policy kind's ration type; the kind must exist on the policy.
                    PrpCPitemKindDto prpCPitemKindDtoTemp  = new DBPrpCPitemKind(senddbconn).findByPrimaryKey(policyNo, prpPitemKindDto.getItemKindNo());
                    rationType = prpCPitemKindDtoTemp.getRationType();//该险别在保单上的方案

                    // The loop runs only when a mapping row was found.
                    while (fhKindDto != null && itDangerUnit.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                        // A 2714 unit with a ration type equal to the policy kind's is tried
                        // first.
                        if ("2714".equals(temPdangerUnitDto.getDumriskcode())) {
                            if(temPdangerUnitDto.getRationtype().equals(rationType)) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

                                // The mapping code must be 2714 and equal the unit's.
                                if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    // Item code from the unit's ration type.
                                    prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    haveFlag = true;
                                    break;

                                }
                            }

                            // Runs for the same unit when nothing was made above, with the same
                            // lookup. The first 2714 unit is therefore used whenever the mapping
                            // code is 2714, and a ration type match only decides where the item
                            // code comes from.
                            if(!haveFlag) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

                                // Same check; the item code comes from the kind.
                                if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    // Item code from the endorsement kind's ration type.
                                    prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    break;
                                }

                            }
                        }  else if ("2603".equals(temPdangerUnitDto.getDumriskcode())) {
                            // 2603 units follow the same two-step pattern.
                            if(temPdangerUnitDto.getRationtype().equals(rationType)) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

                                // The mapping code must be 2603 and equal the unit's.
                                if(fhKindDto.getDumRiskCode().equals("2603") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    haveFlag = true;
                                    break;
                                }

                            }

                            // Second attempt for 2603 units.
                            if(!haveFlag) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

                                // Same check; the item code comes from the kind.
                                if(fhKindDto.getDumRiskCode().equals("2603") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    break;
                                }

                            }
                        } else if ("2742".equals(temPdangerUnitDto.getDumriskcode())) {
                            // 2742 units need no ration type match.
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            // The mapping code must be 2742 and equal the unit's.
                            if(fhKindDto.getDumRiskCode().equals("2742") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }
                        } else if ("0310,0312".indexOf(temPdangerUnitDto.getDumriskcode()) > -1) {
                            // Reached when the unit's code is found inside the text 0310,0312,
                            // such as 0310 or 0312.
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            // The mapping code must also be found in that text and equal the
                            // unit's code.
                            if("0310,0312".indexOf(fhKindDto.getDumRiskCode()) > -1 && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }
                        } else {
                            // Any other unit is checked against the mapping.
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            // Taken only for a 0305 mapping that equals the unit's code; if no
                            // unit passes, the kind gets no item.
                            if(fhKindDto.getDumRiskCode().equals("0305") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }


                        }

                    }

                }

            }

            // Policy items no kind reached are appended.
            List temPrpPdangerItemDtoList = new ArrayList();
            itDanger = prpCdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                flag = false;
                iterator = prpPdangerItemDtoList.iterator();
                while (iterator.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                    if (prpPdangerItemDto.getSerialNo() == prpCdangerItemDto.getSerialNo()) {
                        flag = true;
                        break;
                    }
                }

                // Copied as they stand when no built item has their serial number.
                if (!flag) {
                    prpPdangerItemDto = this.copyPDangerItem(endorseNo,
                            prpCdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }
            for(int i=0;i<temPrpPdangerItemDtoList.size();i++){
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList.get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }
        }

        // Later endorsement: the previous endorsement's items are the source.
        if (!isFirstEndorse) {
            // preEndorseNo must be non-null, because replace is called on it directly.
            conditions = " endorseNo ='" + preEndorseNo.replace("'", "''") + "'";
            prePdangerItemDtoList = (new DBPrpPdangerItem(
                    senddbconn)).findByConditions(conditions);

            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(senddbconn);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // Rewrite driven by the previous items, with the same kind code and unit checks.
            itDangerIitemTemp = prePdangerItemDtoList.iterator();
            while (itDangerIitemTemp.hasNext()) {
                prpPdangerItemDto = (PrpPdangerItemDto)itDangerIitemTemp.next();
                prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(
                        policyNo, prpPdangerItemDto.getSerialNo());
                // The kind code must have at least four characters.
                if("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4)) ||
                        "2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))) {
                    prpPdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                }
                itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                while (itDangerUnitTemp.hasNext()) {
                    temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();
                    if (("2714".equals(temPdangerUnitDto.getDumriskcode()) ||
                            "2603".equals(temPdangerUnitDto.getDumriskcode()))
                            && prpPdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                        temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                        temPdangerUnitDto.setDangerDesc("方案"+prpCPitemKindDto.getRationType()+"危险单位");
                    }
                }
            }

            // Per-kind loop.
            iterator = prpPitemKindList.iterator();
            while (iterator.hasNext()) {
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0;
                sumChgPremium = 0.0;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();

                itDanger = prePdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo())
                        maxItemSize += 1;
                }

                itDanger = prePdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prePdangerItemDto.getSerialNo() == (int)
                            prpPitemKindDto.getItemKindNo()) {
                        itemSize += 1;
                        flag = true;
                        // The previous item's endorsement number is recorded.
                        preEndorno = prePdangerItemDto.getEndorseNo();
                        // The copy starts from the previous amount plus the previous change.
                        prpPdangerItemDto = this.copyPDangerItem(endorseNo,
                                prePdangerItemDto);
                        if (itemSize < maxItemSize) {
                            prpPdangerItemDto.setChgAmount(Str.round
                                    (prpPitemKindDto.getChgAmount() *
                                            prpPdangerItemDto.getDangerkindshare() / 100,
                                            2));
                            prpPdangerItemDto.setChgPremium(Str.round
                                    (prpPitemKindDto.getChgPremium() *
                                            prpPdangerItemDto.getDangerkindshare() / 100, 2));
                            sumChgAmount = Str.round(sumChgAmount +
                                    prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium +
                                    prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() -
                                    sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() -
                                    sumChgPremium, 2));
                        }
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                itemSize = 0;
                // Fallback when the previous endorsement has no item for this kind.
                if (!flag) {
                    boolean haveFlag = false;
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    // fhKindDto is not reset in this branch, so a kind without a mapping row is
                    // checked against an earlier kind's mapping.
                    while (itDangerUnit.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnit.next();
                        // A 2714 unit is considered first.
                        if ("2714".equals(temPdangerUnitDto.getDumriskcode())) {
                            // Compared with the endorsement kind's ration type, and a matched item
                            // keeps the kind's item code.
                            if(temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

                                // The mapping code must be 2714 and equal the unit's.
                                if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    haveFlag = true;
                                    break;

                                }
                            }

                            // Second attempt for the same unit, so the first 2714 unit is used
                            // whenever the mapping code is 2714.
                            if(!haveFlag) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

                                // Same check; the item code comes from the kind's ration type.
                                if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    break;

                                }

                            }
                        }  else if ("2603".equals(temPdangerUnitDto.getDumriskcode())) {
                            // 2603 units follow the same two-step pattern.
                            if(temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

                                // The mapping code must be 2603 and equal the unit's.
                                if(fhKindDto.getDumRiskCode().equals("2603") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    haveFlag = true;
                                    break;
                                }

                            }

                            // Second attempt for 2603 units.
                            if(!haveFlag) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

                                if(fhKindDto.getDumRiskCode().equals("2603") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    break;
                                }

                            }
                        } else if ("2742".equals(temPdangerUnitDto.getDumriskcode())) {
                            // 2742 units need no ration type match.
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            // The mapping code must be 2742 and equal the unit's.
                            if(fhKindDto.getDumRiskCode().equals("2742") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }
                        } else if ("0310,0312".indexOf(temPdangerUnitDto.getDumriskcode()) > -1) {
                            // Reached when the unit's code is found inside the text 0310,0312.
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            // The mapping code must be found in that text and equal the unit's.
                            if("0310,0312".indexOf(fhKindDto.getDumRiskCode()) > -1 && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }
                        } else {
                            // Any other unit is checked against a 0305 mapping.
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            // Taken only when the mapping code is 0305 and equals the unit's.
                            if(fhKindDto.getDumRiskCode().equals("0305") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }


                        }


                    }

                }

            }

            // Previous items no kind reached are carried forward.
            List temPrpPdangerItemDtoList = new ArrayList();
            itDanger = prePdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                flag = false;
                iterator = prpPdangerItemDtoList.iterator();
                while (iterator.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                    if (prpPdangerItemDto.getSerialNo() == prePdangerItemDto.getSerialNo()) {
                        flag = true;
                        break;
                    }
                }

                if (!flag) {
                    prpPdangerItemDto = this.copyPDangerItem(endorseNo,
                            prePdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }
            for(int i=0;i<temPrpPdangerItemDtoList.size();i++){
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList.get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }
        }

        // Returns the caller's unit collection, with any rewritten ration types and descriptions,
        // together with the items.
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);

        return pDangerDto;
    }

}
