package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.reins.out.dto.custom.PDangerDto;
import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhKind;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Adds getInfoByEndorseNoNewZHRiskZH on top of BLPrpPdangerItemActionBase. It uses
 * copyPDangerItem, copyPNewDangerItem and setAddress from the base type.
 */
public class BLPrpPdangerItemAction  extends  BLPrpPdangerItemActionBase{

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
        // The result is built fresh on each call. Only the unit collection passed in is shared
        // with the caller.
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


        prpPitemKindList = (Collection) (new DBPrpPitemKind(senddbconn)).findByConditions(" endorseNo ='" + endorseNo.replace("'", "''") + "'");

        // On the first endorsement, the source items are the policy's danger items. Otherwise the
        // branch below reads the items of the previous endorsement.
        if (isFirstEndorse) {// 是否第一次批改,即新单的情况下
            // Single quotes are doubled so the policy number stays a single SQL literal.
            conditions = " policyNo ='" + policyNo.replace("'", "''") + "'";
            prpCdangerItemDtoList = (Collection) (new DBPrpCdangerItem(
                    senddbconn)).findByConditions(conditions);

            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(senddbconn);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // For kind codes starting with 2714 or 2603, the source item's item code is
            // overwritten with the ration type of the policy kind at the same serial number. This
            // happens before the item is copied below. Every kind code read here must have at
            // least four characters for substring(0,4).
            itDangerIitemTemp = prpCdangerItemDtoList.iterator();
            while (itDangerIitemTemp.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto)itDangerIitemTemp.next();
                prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(
                        policyNo, prpCdangerItemDto.getSerialNo());
                if("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4)) ||
                        "2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))) {
                    prpCdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                }
                // This pre-pass changes the caller's unit collection. Each unit of code 2714 or
                // 2603 with the same danger number as this item takes the item's ration type from
                // the policy, plus a description built from it. It has to run before the kind
                // loop, because the new-item search below compares unit ration types with the
                // kind's.
                itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                while (itDangerUnitTemp.hasNext()) {
                    temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();
                    if (("2714".equals(temPdangerUnitDto.getDumriskcode()) ||
                            "2603".equals(temPdangerUnitDto.getDumriskcode()))
                            && prpCdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                        temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                        temPdangerUnitDto.setDangerDesc("方案"+prpCPitemKindDto.getRationType()+"危险单位");
                    }
                }
            }
            iterator = prpPitemKindList.iterator();
            while (iterator.hasNext()) {
                // The counters and the flag are reset for each kind. The flag records whether any
                // source item carried this kind's serial number.
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0.0;
                sumChgPremium = 0.0;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) iterator.next();

                // The matching items are counted before the allocation pass so that pass can tell
                // which match is the last one and hand it the remainder.
                itDanger = prpCdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                    // A danger item belongs to a kind when its serial number equals the kind's
                    // item kind number, cast to int.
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
                        prpPdangerItemDto = this.copyPDangerItem(endorseNo,
                                prpCdangerItemDto);
                        // Every matching item except the last gets its share of the kind's change,
                        // rounded to two places. The last gets whatever is left, so the parts
                        // always add up to the kind's total. With a change amount of 100.00 and
                        // three items of 33.33 percent each, the first two get 33.33 and the last
                        // gets 100.00 - 66.66 = 33.34.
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
                            // The remainder also takes up any gap when the shares do not add up to
                            // 100 percent. With a single matching item, this branch gives it the
                            // whole change amount and premium.
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() -
                                    sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() -
                                    sumChgPremium, 2));
                        }
                        // A non-empty kind flag passes its first character to the item. An empty
                        // flag leaves the item's flag untouched. The kind flag must not be null.
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                itemSize = 0;
                // A kind with no existing danger item gets one new item instead. The first unit in
                // list order whose dumriskcode equals the code that FhKind maps from the kind's
                // risk and kind code receives it at 100 percent share with flag "I". Every branch
                // breaks after adding, so a kind never gets more than one new item here.
                if (!flag) {
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    boolean  haveFlag = false;
                    String rationType = "";

                    // In this branch, the ration type compared with each unit comes from the
                    // policy's kind at the same item kind number, not from the endorsement's kind.
                    PrpCPitemKindDto prpCPitemKindDtoTemp  = new DBPrpCPitemKind(senddbconn).findByPrimaryKey(policyNo, prpPitemKindDto.getItemKindNo());
                    rationType = prpCPitemKindDtoTemp.getRationType();//该险别在保单上的方案

                    while (itDangerUnit.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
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

                                // The item is added only when the mapped code is 2714 and equals
                                // this unit's code. Otherwise the loop moves on to the next unit.
                                if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                    this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                    prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                    prpPdangerItemDto.setFlag("I");
                                    // New items carry the whole kind, so their share is fixed at
                                    // 100 percent and no split is needed.
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    haveFlag = true;
                                    break;

                                }
                            }

                            // This is reached when the ration type differs, or when it matched but
                            // the mapped code did not. The same unit is then taken whenever the
                            // mapped code is 2714, with the item code taken from the kind. So a
                            // unit of another ration type that comes earlier in the list can still
                            // receive the item.
                            if(!haveFlag) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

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
                            if(temPdangerUnitDto.getRationtype().equals(rationType)) {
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
                                    prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    haveFlag = true;
                                    break;
                                }

                            }

                            // This is the fallback for 2603 units. As with 2714, the first 2603
                            // unit whose mapped code fits takes the item, whatever its ration
                            // type.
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
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            if(fhKindDto.getDumRiskCode().equals("2742") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }
                        } else if ("0310,0312".indexOf(temPdangerUnitDto.getDumriskcode()) > -1) {
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            if("0310,0312".indexOf(fhKindDto.getDumRiskCode()) > -1 && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }
                        } else {
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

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

            // Source items whose serial number did not produce any item above are copied over
            // without allocation and placed after the allocated ones. They are gathered in a
            // separate list first. Adding them straight into the result would let the first copy
            // of a serial number hide any later source item that shares it.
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
                    prpPdangerItemDto = this.copyPDangerItem(endorseNo,
                            prpCdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }
            // The unmatched copies are appended only after the scan, so the scan compares against
            // allocated items alone.
            for(int i=0;i<temPrpPdangerItemDtoList.size();i++){
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList.get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }
        }

        if (!isFirstEndorse) {
            // Later endorsements start from the danger items stored under preEndorseNo rather than
            // from the policy, so preEndorseNo must be non-null here.
            conditions = " endorseNo ='" + preEndorseNo.replace("'", "''") + "'";
            prePdangerItemDtoList = (Collection) (new DBPrpPdangerItem(
                    senddbconn)).findByConditions(conditions);

            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(senddbconn);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // This is the same pre-pass over the previous endorsement's items. The policy kind is
            // still looked up by policyNo and each item's serial number.
            itDangerIitemTemp = prePdangerItemDtoList.iterator();
            while (itDangerIitemTemp.hasNext()) {
                prpPdangerItemDto = (PrpPdangerItemDto)itDangerIitemTemp.next();
                prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(
                        policyNo, prpPdangerItemDto.getSerialNo());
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
                        // The endorsement number of the source item is read before the copy
                        // re-stamps it with endorseNo.
                        preEndorno = prePdangerItemDto.getEndorseNo();
                        prpPdangerItemDto = this.copyPDangerItem(endorseNo,
                                prePdangerItemDto);
                        // This is the same split as the first-endorsement branch, with the
                        // previous endorsement's shares. With a premium of 10.00 and shares of 50
                        // and 50, the first item gets 5.00 and the last gets 10.00 - 5.00 = 5.00.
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
                // This is the same new-item search as in the first-endorsement branch, run when
                // the previous endorsement had no item for this kind.
                if (!flag) {
                    boolean haveFlag = false;
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    while (itDangerUnit.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnit.next();
                        if ("2714".equals(temPdangerUnitDto.getDumriskcode())) {
                            // Here the ration type comes from the endorsement's own kind, unlike
                            // the first-endorsement branch, which reads it from the policy.
                            if(temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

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

                            if(!haveFlag) {
                                fhKindDtoList = (ArrayList)dbFhKind.
                                        findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +
                                                "' and comkindcode = '" +
                                                prpPitemKindDto.getKindCode() + "'");

                                if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                                }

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
                            if(temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())) {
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
                                    prpPdangerItemDto.setFlag("I");
                                    prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                    prpPdangerItemDtoList.add(prpPdangerItemDto);

                                    haveFlag = true;
                                    break;
                                }

                            }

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
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            if(fhKindDto.getDumRiskCode().equals("2742") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }
                        } else if ("0310,0312".indexOf(temPdangerUnitDto.getDumriskcode()) > -1) {
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

                            if("0310,0312".indexOf(fhKindDto.getDumRiskCode()) > -1 && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, senddbconn);
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(Double.parseDouble("100"));
                                prpPdangerItemDtoList.add(prpPdangerItemDto);

                                break;
                            }
                        } else {
                            fhKindDtoList = (ArrayList)dbFhKind.
                                    findByConditions(" 1 =1 and comriskcode = '" +
                                            prpPitemKindDto.getRiskCode() +
                                            "' and comkindcode = '" +
                                            prpPitemKindDto.getKindCode() + "'");

                            if(fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto)fhKindDtoList.get(0);
                            }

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

            // This is the same gathering step for the previous endorsement's items. Serial numbers
            // already present in the result are skipped, and every unmatched one is copied,
            // duplicates included.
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

        // The returned unit list is the caller's own collection, including the ration types and
        // descriptions set in the pre-pass. The item list holds allocated items first, then new
        // items in kind order, then unmatched copies.
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);

        return pDangerDto;
    }


}
