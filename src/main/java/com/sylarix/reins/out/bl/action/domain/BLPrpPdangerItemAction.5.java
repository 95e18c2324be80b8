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
import java.util.List;

/**
 * Builds the endorsement-level danger items for reinsurance by spreading each endorsed item kind's
 * changed amount and premium over its danger items.
 */
public class BLPrpPdangerItemAction extends BLPrpPdangerItemActionBase {

    /**
     * Returns a PDangerDto holding the new danger items for endorseNo and the same
     * prpPdangerUnitDtoList that was passed in. That list is changed in place: 2714 and 2603 units
     * get their ration type and description rewritten. The danger items are based on the policy's
     * own danger items when isFirstEndorse is true, and on preEndorseNo's danger items otherwise.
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
        DBFhKind dbFhKind = new DBFhKind(dbManager);
        ArrayList fhKindDtoList = new ArrayList();
        // Every item kind changed by this endorsement drives one pass below, whichever base is
        // used.
        prpPitemKindList = new DBPrpPitemKind(dbManager)
                .findByConditions(" endorseNo ='" + quoteLiteralValue(endorseNo) + "'");
        // On the first endorsement there is no earlier endorsement, so the policy-level danger
        // items are the base.
        if (isFirstEndorse) { //保单级
            conditions = " policyNo ='" + quoteLiteralValue(policyNo) + "'";
            prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager)
                    .findByConditions(conditions);
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // This pre-pass must run before the allocation loop. For 2714 and 2603 kind codes it
            // copies the policy item kind's ration type onto the danger item and onto every unit
            // of the same danger number. The ration-type comparisons further down read the unit
            // values set here.
            itDangerIitemTemp = prpCdangerItemDtoList.iterator();
            while (itDangerIitemTemp.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto) itDangerIitemTemp.next();
                prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo,
                        prpCdangerItemDto.getSerialNo());

                // Only the first four characters of the kind code are compared.
                if ("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4)) || "2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))) {
                    prpCdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                }

                itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                while (itDangerUnitTemp.hasNext()) {
                    temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();

                    if (("2714".equals(temPdangerUnitDto.getDumriskcode()) || "2603".equals(temPdangerUnitDto.getDumriskcode()))
                            && prpCdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
                        temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
                        temPdangerUnitDto.setDangerDesc("方案" + prpCPitemKindDto.getRationType() + "危险单位");
                    }

                }
            }
            it = prpPitemKindList.iterator();
            while (it.hasNext()) {
                // These counters are per item kind and must be cleared before each one. Otherwise
                // the last-item test and the running sums would carry over from the previous kind.
                maxItemSize = 0;
                itemSize = 0;
                sumChgAmount = 0d;
                sumChgPremium = 0d;
                flag = false;
                prpPitemKindDto = (PrpPitemKindDto) it.next();
                // The first pass only counts the danger items under this item kind. The second
                // pass needs the count to recognise the last one. itemKindNo is cast to int to
                // compare with the danger item serial number.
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

                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prpCdangerItemDto);
                            // Every danger item except the last gets its share of the kind's
                            // change, rounded to 2 places. dangerkindshare is a percentage. The
                            // last item takes the kind total minus what was already handed out, so
                            // the parts add up exactly. Example: a change of 100.00 over shares
                            // 33.33, 33.33, 33.34 gives 33.33, 33.33, then 100.00 - 66.66 = 33.34.
                            // With a premium of 10.00 and three shares of 33.33 the result is
                            // 3.33, 3.33, 3.34.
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
                                // The last item also absorbs any rounding drift and any shortfall
                                // when the shares do not total 100.
                                prpPdangerItemDto.setChgAmount(Str.round(
                                        prpPitemKindDto.getChgAmount() -
                                        sumChgAmount, 2));
                                prpPdangerItemDto.setChgPremium(Str.round(
                                        prpPitemKindDto.getChgPremium() -
                                        sumChgPremium, 2));
                            }

                        // Only the first character of a non-empty item kind flag is carried onto
                        // the danger item.
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag().
                                    substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }
                itemSize = 0;

                // No existing danger item carries this item kind. It is treated as newly added: a
                // single new danger item with a 100 percent share and flag "I" is attached to a
                // matching danger unit. The first unit accepted ends the search, so at most one
                // item is added per kind.
                if (!flag) {
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    boolean haveFlag = false;
                    String rationType = "";
                    // The ration type for the match comes from the policy's copy of the item kind,
                    // looked up by item kind number.
                    PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(
                            dbManager).
                            findByPrimaryKey(policyNo,
                                             prpPitemKindDto.getItemKindNo());
                    rationType = prpCPitemKindDtoTemp.getRationType();
                    while (itDangerUnit.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.
                                next();

                        //主主险的时候和挂2714时需要判断是否有方案id，一致时才匹配
                        if ("2714".equals(temPdangerUnitDto.getDumriskcode())) {
                            // A 2714 unit whose ration type equals the item kind's takes the item
                            // with the unit's ration type as item code. The FhKind mapping must
                            // also resolve to 2714.
                            if (temPdangerUnitDto.getRationtype().equals(rationType)) {
                                // The FhKind mapping is looked up by the item kind's risk and kind
                                // code, and only the first row is used.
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
                                    prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
                                    prpPdangerItemDto.setFlag("I");
                                    // A new item covers the whole kind, so it takes the full
                                    // share. Its changed amounts come from copyPNewDangerItem, not
                                    // from the allocation above.
                                    prpPdangerItemDto.setDangerkindshare(100d);
                                    prpPdangerItemDtoList.add(
                                            prpPdangerItemDto);
                                    haveFlag = true;
                                    break;
                                }
                            }
                            // haveFlag is set only just before a break. So this fallback runs for
                            // every 2714 unit the ration-type branch did not take. It attaches the
                            // item when the mapping resolves to 2714, using the item kind's own
                            // ration type as item code.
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
                            // Same routing as the 2714 case, keyed on 2603.
                            if (temPdangerUnitDto.getRationtype().equals(rationType)) {
                                fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() + "' and comkindcode = '" +prpPitemKindDto.getKindCode() +"'");
                                if (fhKindDtoList != null &&fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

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
                            // Fallback for 2603 units, reached the same way as the 2714 fallback.
                            if (!haveFlag) {
                                fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '" +
                                                prpPitemKindDto.getRiskCode() +"' and comkindcode = '" + prpPitemKindDto.getKindCode() +"'");
                                if (fhKindDtoList != null &&
                                    fhKindDtoList.size() > 0) {
                                    fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                                }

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
                            // Units that are neither 2714 nor 2603 accept the item only when both
                            // the mapping and the unit are 0305. There is no ration-type check
                            // here.
                            fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '" +
                                    prpPitemKindDto.getRiskCode() + "' and comkindcode = '" + prpPitemKindDto.getKindCode() + "'");
                            if (fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                            }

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

            // Policy danger items whose serial number got no new item are copied over unchanged,
            // so the endorsement keeps the full set. They are collected apart and appended
            // afterwards. If they were appended at once, a second base item with the same serial
            // number would match the first copy and be dropped.
            List temPrpPdangerItemDtoList = new ArrayList();

            itDanger = prpCdangerItemDtoList.iterator();
            while (itDanger.hasNext()) {
                prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
                flag = false;
                it = prpPdangerItemDtoList.iterator();
                while (it.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) it.next();
                    // Matching is by serial number only. One endorsement item under a serial
                    // number counts as coverage for every base item with that number.
                    if (prpPdangerItemDto.getSerialNo() ==
                        prpCdangerItemDto.getSerialNo()
                           ) {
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

            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }
        }

        if (!isFirstEndorse) {
            // On later endorsements the base is the danger item set saved for the previous
            // endorsement.
            conditions = " endorseNo ='" + quoteLiteralValue(preEndorseNo) + "'";
            prePdangerItemDtoList = new DBPrpPdangerItem(dbManager)
                    .findByConditions(conditions);

            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // Same pre-pass as the first-endorsement branch, run on the previous endorsement's
            // danger items. The policy item kind is looked up by each item's serial number.
            itDangerIitemTemp = prePdangerItemDtoList.iterator();
            while (itDangerIitemTemp.hasNext()) {
                prpPdangerItemDto = (PrpPdangerItemDto)itDangerIitemTemp.next();
                prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo,prpPdangerItemDto.getSerialNo());

                if ("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4)) || "2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))) {
                    prpPdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
                }

                itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
                while (itDangerUnitTemp.hasNext()) {
                    temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();

                    if (("2714".equals(temPdangerUnitDto.getDumriskcode()) || "2603".equals(temPdangerUnitDto.getDumriskcode()))
                            && prpPdangerItemDto.getDangerNo() == temPdangerUnitDto.getDangerNo()) {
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
                // Same count-then-allocate scheme as above, over the previous endorsement's items.
                // The last item per kind again takes the remainder.
                itDanger = prePdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prpPdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prpPdangerItemDto.getSerialNo() ==
                            (int) prpPitemKindDto.getItemKindNo()) {
                        maxItemSize++;
                    }
                }
                itDanger = prePdangerItemDtoList.iterator();
                while (itDanger.hasNext()) {
                    prePdangerItemDto = (PrpPdangerItemDto) itDanger.next();
                    if (prePdangerItemDto.getSerialNo() ==(int) prpPitemKindDto.getItemKindNo()) {
                        itemSize++;
                        flag = true;
                        // Each new item is copied from the previous endorsement's item and
                        // renumbered to endorseNo. Its changed amounts are then replaced by this
                        // endorsement's allocation.
                        preEndorno = prePdangerItemDto.getEndorseNo();
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prePdangerItemDto);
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

                // New item kind in a later endorsement. The routing is the same as on the first
                // endorsement, but the ration type is read from the endorsed item kind itself.
                if (!flag) {
                    boolean haveFlag = false;
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    while (itDangerUnit.hasNext()) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit.
                                next();
                        //主主险的时候和挂2714时需要判断是否有方案id，一致时才匹配
                        if ("2714".equals(temPdangerUnitDto.getDumriskcode())) {
                            // In this branch a ration-type match keeps whatever item code
                            // copyPNewDangerItem gave. Only the fallbacks set it from the item
                            // kind.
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
                            // This fallback is reached for every 2714 unit the ration-type branch
                            // did not take.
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
                                    fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode())) {
                                    prpPdangerItemDto = copyPNewDangerItem(
                                            endorseNo, prpPitemKindDto,
                                            temPdangerUnitDto.getDangerNo());
                                    setAddress(prpPdangerItemDto,
                                               (int) prpPitemKindDto.
                                               getAddressNo(),
                                               policyNo, dbManager);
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
                            // The 2603 routing mirrors the 2714 case.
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
                            // Fallback for 2603 units, reached the same way.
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
                            // Other units are matched only on a 0305 mapping.
                            fhKindDtoList = (ArrayList) dbFhKind.findByConditions(
                                    " 1 =1 and comriskcode = '" +
                                    prpPitemKindDto.getRiskCode() +
                                    "' and comkindcode = '" +
                                    prpPitemKindDto.getKindCode() +
                                    "'");
                            if (fhKindDtoList != null && fhKindDtoList.size() > 0) {
                                fhKindDto = (FhKindDto) fhKindDtoList.get(0);
                            }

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

            // Carries over previous-endorsement items with no counterpart, appended after the scan
            // for the same reason as the first-endorsement branch.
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

        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        // The units returned are the caller's own objects, including the ration type and
        // description changes made above.
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);


        return pDangerDto;
    }

    /**
     * Doubles single quotes so the value stays inside the quoted SQL literal it is placed in. Null
     * is passed through unchanged.
     */
    private static String quoteLiteralValue(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
