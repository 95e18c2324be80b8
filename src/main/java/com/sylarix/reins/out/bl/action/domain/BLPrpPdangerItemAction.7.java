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

/**
 * Builds endorsement danger items (PrpPdangerItem) from policy or previous-endorsement danger
 * data.
 */
public class BLPrpPdangerItemAction extends BLPrpPdangerItemActionBase {


	/**
     * 获取一个新批单的所有危险单位
     */
    public PDangerDto getInfoByEndorseNoNewESW(DBManager dbManager,
            String endorseNo, String policyNo, String riskCode,
            boolean isFirstEndorse, String preEndorseNo,
            Collection prpPdangerUnitDtoList, Collection preDangerUnitList)
            throws Exception {
        // This builds the danger items of endorseNo from the endorsement's kinds and the given
        // danger units. preEndorseNo is read only when isFirstEndorse is false.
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
        // On the first endorsement, the base danger items are the policy's PrpCdangerItem rows
        // found by policyNo.
        if (isFirstEndorse == true) {

            conditions = " policyNo ='" + escapeLiteral(policyNo) + "'";
            prpCdangerItemDtoList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);

            // 2714险种按保单险别的方案更新危险项目及危险单位的rationtype
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // For risk 2714, each base danger item takes the ration type of its policy kind (found
            // by policyNo and serialNo) as itemCode. Every unit with the same dangerNo gets that
            // ration type and a matching description. This runs before the kind loop, which reads
            // these same objects. When several items share a dangerNo, the last one processed
            // decides the unit's values.
            if ("2714".equals(riskCode)) {
                for (itDangerIitemTemp = prpCdangerItemDtoList.iterator(); itDangerIitemTemp.hasNext(); ) {

                    prpCdangerItemDto = (PrpCdangerItemDto) itDangerIitemTemp.next();
                    prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo,
                            prpCdangerItemDto.getSerialNo());
                    prpCdangerItemDto.setItemCode(prpCPitemKindDto
                            .getRationType());

                    // These units belong to the caller's collection, which is also returned in the
                    // result, so the changes are visible to the caller.
                    for (itDangerUnitTemp = prpPdangerUnitDtoList.iterator(); itDangerUnitTemp
                            .hasNext(); ) {
                        temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnitTemp.next();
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
                // The per-kind counters must start from zero for each kind. maxItemSize is counted
                // in a first pass so that the second pass can tell which matching item is the last
                // one and give it the rounding remainder.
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
                    // A danger item belongs to a kind when its serialNo equals the kind's
                    // itemKindNo truncated to int.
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
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prpCdangerItemDto);

                        // Every matching item but the last gets its share (dangerkindshare, a
                        // percentage) of the kind's change, rounded to 2 places. The last item
                        // gets whatever remains, so the items always sum exactly to the kind's
                        // chgAmount and chgPremium. Example: a change of 100.00 over three items
                        // with share 33.33 each gives 33.33, 33.33 and 100.00 - 66.66 = 33.34. The
                        // last item's own share is never used, and a lone item takes the full
                        // change.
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

                        // Only the first character of the kind's flag is copied. An empty flag
                        // leaves the copied item's flag as it is.
                        if (!prpPitemKindDto.getFlag().equals(""))
                            prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
                                    .substring(0, 1));
                        prpPdangerItemDtoList.add(prpPdangerItemDto);

                    }
                }

                itemSize = 0;

                //险别上挂接的safe item均是新加的
                if (!flag) {

                    itDangerUnit = prpPdangerUnitDtoList.iterator(); //为暂时的单位赋值
                    // For 2714, the unit whose rationtype equals the policy kind's ration type is
                    // preferred, and the first unit in the list is the fallback. This test uses
                    // the kind's own riskCode, not the riskCode parameter.
                    if ("2714".equals(prpPitemKindDto.getRiskCode())) {
                        boolean haveFlag = false;
                        String rationType = "";
                        // 得到保单方案
                        PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(
                                dbManager).findByPrimaryKey(policyNo, prpPitemKindDto
                                .getItemKindNo());
                        rationType = prpCPitemKindDtoTemp.getRationType();
                        while (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                    .next();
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
                                // A single new item carries the whole kind, so its share is 100.
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                                haveFlag = true;
                                break;
                            }
                        }
                        //如果没有得到保单方案则取第一个可用的危险单位
                        if (!haveFlag) {
                            itDangerUnit = prpPdangerUnitDtoList.iterator();
                            if (itDangerUnit.hasNext()) {
                                temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                        .next();
                                prpPdangerItemDto = copyPNewDangerItem(
                                        endorseNo, prpPitemKindDto,
                                        temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                        .getAddressNo(), policyNo, dbManager);
                                prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                            }
                        }

                    } else {
                        // Other risks always take the first unit in the list.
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
            // This carries over base danger items whose serialNo has no item yet, such as those of
            // kinds missing from this endorsement's kind list. Matching is by serialNo only, so
            // one produced item with a serialNo counts every base item with it as present.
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
                    // New items are held in a temporary list and appended after the loop. Adding
                    // to prpPdangerItemDtoList while it is being iterated would make that iterator
                    // fail.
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

        // On later endorsements, the base is the previous endorsement's PrpPdangerItem rows found
        // by preEndorseNo, and the steps mirror the first-endorsement branch.
        if (isFirstEndorse == false) {
            conditions = " endorseNo ='" + escapeLiteral(preEndorseNo) + "'";
            prePdangerItemDtoList = new DBPrpPdangerItem(
                    dbManager).findByConditions(conditions);

            // 2714险种按保单险别的方案更新危险项目及危险单位的rationtype
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            PrpCPitemKindDto prpCPitemKindDto = null;
            // The same 2714 update runs here, applied to the previous endorsement's danger items
            // before the kind loop reads them.
            if ("2714".equals(riskCode)) {
                for (itDangerIitemTemp = prePdangerItemDtoList.iterator(); itDangerIitemTemp.hasNext(); ) {

                    prpPdangerItemDto = (PrpPdangerItemDto) itDangerIitemTemp.next();
                    prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(
                            policyNo, prpPdangerItemDto.getSerialNo());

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
                // The counters are reset per kind here too. The first pass counts the kind's items
                // so the last one can take the remainder.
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

                    if (prePdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                            .getItemKindNo()) {
                        itemSize += 1;
                        flag = true;
                        preEndorno = prePdangerItemDto.getEndorseNo();
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prePdangerItemDto);

                        // This split works the same way as in the first-endorsement branch. All
                        // but the last matching item get their share, and the last gets the
                        // remainder, so the rounded parts add up to the kind's chgAmount and
                        // chgPremium.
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
                itemSize = 0;
                //险别上挂接的safe item为新加的
                if (!flag) {
                    //为暂时的单位赋值
                    boolean haveFlag = false;
                    itDangerUnit = prpPdangerUnitDtoList.iterator();
                    // For 2714, the unit is chosen by the endorsement kind's own ration type.
                    // Without a match, the first unit in the list is used.
                    if ("2714".equals(prpPitemKindDto.getRiskCode())) {
                        while (itDangerUnit.hasNext()) {
                            temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                    .next();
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
                        if (!haveFlag) {
                            //如果没有找到对应方案的危险单位则挂到第一个危险单位
                            itDangerUnit = prpPdangerUnitDtoList.iterator();
                            if (itDangerUnit.hasNext()) {
                                temPdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                        .next();
                                prpPdangerItemDto = copyPNewDangerItem(
                                        endorseNo, prpPitemKindDto,
                                        temPdangerUnitDto.getDangerNo());
                                setAddress(prpPdangerItemDto, (int) prpPitemKindDto
                                        .getAddressNo(), policyNo, dbManager);
                                prpPdangerItemDto.setItemCode(prpPitemKindDto.getRationType());
                                prpPdangerItemDto.setFlag("I");
                                prpPdangerItemDto.setDangerkindshare(100);
                                prpPdangerItemDtoList.add(prpPdangerItemDto);
                            }

                        }

                    } else {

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
            // Previous-endorsement items whose serialNo has no item yet are copied over unchanged
            // in the same way. Matching is by serialNo only.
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

        // The unit list is the one passed in, including any 2714 ration type and description
        // changes made above.
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);

        return pDangerDto;

    }

    /**
     * Each single quote is doubled so the value cannot end the quoted SQL literal it is placed in.
     * A null input returns null, which string concatenation turns into the text null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
