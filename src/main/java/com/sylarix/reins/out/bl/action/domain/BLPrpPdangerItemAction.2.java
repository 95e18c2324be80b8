package com.sylarix.reins.out.bl.action.domain;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnitBase;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnitBase;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLPrpPdangerItemAction extends BLPrpPdangerItemActionBase {

    /**
     * Builds the reinsurance danger-item rows for endorsement endorseNo. Each item kind's changed
     * amount and premium are spread over the danger items that share its serial number. The result
     * holds the matched rows in item-kind order, then the fallback rows, then any source rows left
     * unmatched.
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
        // The first endorsement draws its source rows from the policy tables keyed by policyNo.
        // Any later endorsement draws them from the previous endorsement keyed by preEndorseNo.
        // String.valueOf turns a null number into the text "null", and single quotes are doubled
        // so the value stays one SQL literal.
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
                // This first pass only counts the matches, so the share pass below can tell which
                // matching row is the last.
                itDanger = prpCdangerItemDtoList.iterator();
                // 计算每个险别有多少分保信息
                while (itDanger.hasNext()) {
                    prpCdangerItemDto = (PrpCdangerItemDto) itDanger.next();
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
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prpCdangerItemDto);
                        // Each row except the last gets round(total * share / 100, 2). The last
                        // gets the total minus what was already handed out, so the rows always add
                        // up to the item kind's figure. For example, a premium of 100.00 with
                        // shares 33.33, 33.33 and 33.34 gives 33.33, 33.33 and then 100.00 - 66.66
                        // = 33.34. The last row's own share is ignored. A single match takes the
                        // whole total, and shares that do not add up to 100 leave the difference
                        // on the last row.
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
                        // Only the first character of a non-empty item kind flag is kept; an empty
                        // flag leaves the copied flag as it is.
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto
                                    .getFlag().substring(0, 1));
                        }

                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }

                itemSize = 0;
                // No danger item has this item kind's serial number. The whole change goes to one
                // new row at 100 percent share, under the first unit whose rationtype is not "L"
                // and whose flag is not "01". If no unit qualifies, the item kind gets no row at
                // all.
                if (!flag) {
                    conditions = " policyNo ='" + String.valueOf(policyNo).replace("'", "''") + "'";
                    prpPdangerUnit = new DBPrpCdangerUnitBase(dbManager)
                            .findByConditions(conditions);
                    itDangerUnit = prpPdangerUnit.iterator();
                    itDanger = prpCdangerItemDtoList.iterator();
                    itDangerUnit = prpPdangerUnit.iterator();
                    while (itDangerUnit.hasNext()) {
                        preCdangerUnitDto = (PrpCdangerUnitDto) itDangerUnit
                                .next();
                        if (!"L".equals(preCdangerUnitDto.getRationtype())
                                && !"01".equals(preCdangerUnitDto.getFlag())) {
                            prpPdangerItemDto = copyPNewDangerItem(endorseNo,
                                    prpPitemKindDto, preCdangerUnitDto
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

            // 将未对应到本次险别的保单分保标的风险信息也加入明细

            List temPrpPdangerItemDtoList = new ArrayList();
            // Source rows whose serial number matches no row built above are carried over as
            // copies. Their changed amount and premium are not recalculated here.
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
                // Matching is checked only against the rows built above, never against other
                // leftovers. Collecting leftovers in a separate list keeps every unmatched row,
                // even when several share one serial number. Adding them straight to the result
                // would let the first one hide the rest.
                if (!flag) {
                    prpPdangerItemDto = copyPDangerItem(endorseNo,
                            prpCdangerItemDto);
                    temPrpPdangerItemDtoList.add(prpPdangerItemDto);
                }
            }

            for (int i = 0; i < temPrpPdangerItemDtoList.size(); i++) {
                prpPdangerItemDto = (PrpPdangerItemDto) temPrpPdangerItemDtoList
                        .get(i);
                prpPdangerItemDtoList.add(prpPdangerItemDto);
            }

        }

        // Same allocation as the first-endorsement branch, but the source rows are the previous
        // endorsement's danger items, copied under the new endorseNo.
        if (!isFirstEndorse) {
            conditions = " endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";
            // 上次批改的数据作为本次批改的明细数据
            prePdangerItemDtoList = new DBPrpPdangerItem(dbManager)
                    .findByConditions(conditions);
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

                        preEndorno = prePdangerItemDto.getEndorseNo();
                        prpPdangerItemDto = copyPDangerItem(endorseNo,
                                prePdangerItemDto);
                        // 比例计算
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
                        if (!prpPitemKindDto.getFlag().equals("")) {
                            prpPdangerItemDto.setFlag(prpPitemKindDto
                                    .getFlag().substring(0, 1));
                        }
                        prpPdangerItemDtoList.add(prpPdangerItemDto);
                    }
                }

                itemSize = 0;
                // The fallback unit is taken from the previous endorsement's units, under the same
                // rule: not "L" and not flag "01".
                if (!flag) {
                    conditions = " endorseNo ='" + String.valueOf(preEndorseNo).replace("'", "''") + "'";

                    prpPdangerUnit = new DBPrpPdangerUnitBase(dbManager)
                            .findByConditions(conditions);
                    itDangerUnit = prpPdangerUnit.iterator();
                    // 取第一个明细不为临分的单位信息
                    while (itDangerUnit.hasNext()) {
                        prePdangerUnitDto = (PrpPdangerUnitDto) itDangerUnit
                                .next();
                        if (!"L".equals(prePdangerUnitDto.getRationtype())
                                && !"01".equals(prePdangerUnitDto.getFlag())) {
                            prpPdangerItemDto = copyPNewDangerItem(endorseNo,
                                    prpPitemKindDto, prePdangerUnitDto
                                            .getDangerNo());
                            // The address is still looked up by policyNo, not by the previous
                            // endorsement.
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
            // Rows from the previous endorsement that match no current item kind are kept. Because
            // of this, a danger item stays in the detail after its item kind drops out of the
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
        return prpPdangerItemDtoList;
    }
}
