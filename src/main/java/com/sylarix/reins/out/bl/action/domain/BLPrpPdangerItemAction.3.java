package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.reins.out.dto.custom.PDangerDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLPrpPdangerItemAction extends BLPrpPdangerItemActionBase {

    /**
     * Builds this endorsement's danger items and returns them with the caller's danger-unit list.
     * Each item kind's change in amount and premium is spread over its existing danger items by
     * share. Kinds without items get a new item, and uncovered base items are carried over. The
     * base comes from the policy when isFirstEndorse is set, otherwise from preEndorseNo.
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
            // First endorsement: the base is the policy's original danger items, not an earlier
            // endorsement.
            conditions = " policyNo ='" + String.valueOf(policyNo).replace("'", "''") + "'";
            prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            //2714、2708险种：分险险别代码及危险单位描述取投保险别的方案类型
            itDangerIitemTemp = prpCdangerItemDtoList.iterator();
            // For risks 2714 and 2708, each original item's code is replaced by the ration type of
            // the policy item kind that has the item's serial number. Every danger unit with the
            // same danger number gets that ration type and a matching description. The caller's
            // unit list is changed in place and returned in the result.
            if ("2714".equals(riskCode) || "2708".equals(riskCode)) {
                while (itDangerIitemTemp.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDangerIitemTemp.next();
                    prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo, prpCdangerItemDto.getSerialNo());
                    prpCdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                    itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                    while (itDangerUnitTemp.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();
                        if (prpCdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                            temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                            temPdangerUnitDto.setDangerDesc("方案" + prpCPitemKindDto.getRationType() + "危险单位");
                        }
                    }
                }

            }

            iterator = prpPitemKindList.iterator();
            while (iterator.hasNext()) {
                // Counters, running sums and the match flag are reset for each item kind, so
                // remainders never leak between kinds.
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
                    // A danger item belongs to an item kind when its serial number equals the
                    // kind's item number, cast to int.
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
                        // Pro-rata split with remainder: every matching item except the last gets
                        // the kind's change times its own share, rounded to 2 places. The last
                        // takes whatever is left, so the parts always add up to the kind's total.
                        // Example: premium change 10.00 over three items at 33.33% each gives 3.33
                        // and 3.33, then 10.00 - 6.66 = 3.34 for the last, whatever its own share
                        // is.
                        if (itemSize < maxItemSize) {
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
                            sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(), 2);
                            sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(), 2);
                        } else {
                            prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount, 2));
                            prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium, 2));
                        }
                        // Only the first character of the kind's flag is copied. An empty flag
                        // keeps the flag that came with the copied item.
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                itemSize = 0;
                // An item kind that no existing danger item covers gets one new item. It has flag
                // "I" and a 100% share, and it sits on a danger unit. If the unit list is empty,
                // nothing is added for this kind.
                if (!flag) {
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    // For other risks the new item always goes on the first danger unit.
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
                        // The ration type used for matching here comes from the policy item kind
                        // with this item kind number, not from the endorsement item kind.
                        PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(dbManager).findByPrimaryKey(policyNo, prpPitemKindDto.getItemKindNo());
                        rationType = prpCPitemKindDtoTemp.getRationType();
                        // The first unit whose ration type matches is taken; the break stops
                        // further matches from adding a second item.
                        while (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                            if (temPdangerUnitDto.getRationtype().equals(rationType)) {
                                prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                                haveFlag = true;
                                break;
                            }
                        }
                        // If no unit has that ration type, the new item falls back to the first
                        // unit and takes the endorsement kind's ration type as its item code.
                        if (!haveFlag) {
                            itDangerUnit = prpPdangerUnitDtoList.iterator();
                            if (itDangerUnit.hasNext()) {
                                temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                                prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                            }
                        }

                    }
                }
            }
            // Original items whose serial number got no entry above are carried into this
            // endorsement unchanged. They are gathered in a separate list and added only after the
            // scan. That way, several originals with one unmatched serial number are all carried,
            // instead of only the first one.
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
            // Later endorsement: the base is the danger items stored under the previous
            // endorsement number.
            conditions = " endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";
            prePdangerItemDtoList = new DBPrpPdangerItem(dbManager).findByConditions(conditions);
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;

            itDangerIitemTemp = prePdangerItemDtoList.iterator();
            // Same ration-type rewrite as on the first-endorsement path, applied to the previous
            // endorsement's items and the shared unit list.
            if ("2714".equals(riskCode) || "2708".equals(riskCode)) {
                while (itDangerIitemTemp.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) itDangerIitemTemp.next();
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
                        prpPdangerItemDto = copyPDangerItem(endorseNo, prePdangerItemDto);
                        // Same split as on the first-endorsement path. All items but the last are
                        // share-weighted and rounded; the last gets the rest, so the kind's change
                        // and premium are never off by a rounding cent.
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
                    boolean haveFlag = false;
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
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
                        while (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                            // On this path the unit is matched against the endorsement item kind's
                            // own ration type.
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
                        // Fallback when no unit matches: the first unit, with the endorsement
                        // kind's ration type as item code.
                        if (!haveFlag) {
                            itDangerUnit = prpPdangerUnitDtoList.iterator();
                            if (itDangerUnit.hasNext()) {
                                temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.next();
                                prpPdangerItemDto = copyPNewDangerItem(endorseNo, prpPitemKindDto, temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto.getAddressNo(), policyNo, dbManager);
                                prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                            }
                        }

                    }
                }
            }
            // Previous-endorsement items whose serial number got no entry this time are carried
            // forward. They are collected apart and appended after the scan, so duplicates of one
            // serial number are all kept.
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

        // The returned unit list is the same collection the caller passed in, including any
        // ration-type and description changes.
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        return pDangerDto;
    }


}
