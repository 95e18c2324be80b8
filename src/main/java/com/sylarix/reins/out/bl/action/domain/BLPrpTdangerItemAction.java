/*
 * Turns a proposal's PrpTitemKind rows into PrpTdangerItem rows for one danger unit and also
 * offers plain find and delete on PrpTdangerItem. The public builders differ only in which item
 * kinds they keep. One builder keeps every kind for unit 1. The others first split the kinds into
 * treaty-excluded and the rest through selectExItemKinds, then narrow them by virtual risk code,
 * by third-party ration type L, or by a named ration type. createItems then makes one item per
 * kept kind and looks up its address. All queries run on the caller's DBManager, including
 * prepared statements set up in sequence on it.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpTaddressDto;
import com.sylarix.prpall.dto.domain.PrpTitemKindDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTaddress;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.reins.out.dto.domain.PrpTdangerItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerItem;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 投保单危险单位标的：由投保单险别PrpTitemKind生成PrpTdangerItem数据。
 */
public class BLPrpTdangerItemAction {

    public BLPrpTdangerItemAction() {
    }

    /**
     * 按条件查询全部记录，空条件查全部
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        // A blank or whitespace-only condition becomes the always-true 1=1, so every row is
        // returned; a null condition throws NullPointerException at trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        return new DBPrpTdangerItem(dbManager).findByConditions(conditions);
    }

    /**
     * 按条件删除记录
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        // Unlike the finder, the condition is passed on as given, with no blank check.
        new DBPrpTdangerItem(dbManager).deleteByConditions(conditions);
    }

    /**
     * 投保单的全部险别作为危险单位1的标的
     */
    public Collection getInfoByProposalNo(DBManager dbManager, String proposalNo) throws Exception {
        // The risk code comes from the proposal's PrpTmain row; every item kind goes to unit 1
        // without the exclusion, virtual-risk or third-party filters.
        PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
        return createItems(dbManager, proposalNo, prpTmainDto.getRiskCode(), 1, findItemKinds(dbManager, proposalNo));
    }

    /**
     * 取一个危险单位的标的。exitemFlag为真时只取合约除外的险别，否则只取其余险别；第三者责任单位
     * (isThirdDuty)取方案类型为L的险别，其余单位不取；有虚拟险种时只取对应该虚拟险种的险别。
     */
    public Collection getInfoByProposalNo(DBManager dbManager, String riskCode, String proposalNo,
            boolean exitemFlag, boolean isThirdDuty, int dangerNo, String dumRiskCode) throws Exception {
        // The filters run in this order: treaty exclusion first, then virtual risk when one is
        // given, then the third-party test.
        Collection itemKinds = selectExItemKinds(dbManager, proposalNo, riskCode, dumRiskCode, exitemFlag);
        // Only the empty string means no virtual risk; null counts as a code and is passed on to
        // the queries.
        if (!"".equals(dumRiskCode)) {
            itemKinds = selectDumRiskKinds(dbManager, riskCode, dumRiskCode, itemKinds);
        }
        Collection result = new ArrayList();
        for (Iterator it = itemKinds.iterator(); it.hasNext();) {
            PrpTitemKindDto prpTitemKindDto = (PrpTitemKindDto) it.next();
            // Comparing the two booleans keeps only L kinds for a third-party unit and only non-L
            // kinds otherwise. Example: isThirdDuty false with rationType L drops the kind, and
            // isThirdDuty true with rationType A drops it too.
            if (isThirdDuty == "L".equals(prpTitemKindDto.getRationType())) {
                result.add(prpTitemKindDto);
            }
        }
        return createItems(dbManager, proposalNo, riskCode, dangerNo, result);
    }

    /**
     * 取一个方案危险单位的标的(E险)。非除外单位按方案类型rationType取险别：虚拟险种2714、2603、2708
     * 取该虚拟险种的险别，无虚拟险种时2714、2708按方案取，其余险种取全部非除外险别。
     */
    public Collection getInfoByProposalNoE(DBManager dbManager, String riskCode, String proposalNo,
            boolean exitemFlag, String rationType, int dangerNo, String dumRiskCode) throws Exception {
        // A virtual risk code, when given, takes the place of the risk code both in the exclusion
        // lookup and in the ration test.
        String code = "".equals(dumRiskCode) ? riskCode : dumRiskCode;
        Collection itemKinds = selectExItemKinds(dbManager, proposalNo, riskCode, dumRiskCode, exitemFlag);
        Collection result = new ArrayList();
        // Ration filtering applies only to non-excluded units whose code is 2714 or 2708, or 2603
        // when it arrives as a virtual risk. Plain risk 2603 and every other code keep all kinds
        // left by the exclusion step.
        boolean byRation = !exitemFlag && ("2714".equals(code) || "2708".equals(code)
                || (!"".equals(dumRiskCode) && "2603".equals(code)));
        for (Iterator it = itemKinds.iterator(); it.hasNext();) {
            PrpTitemKindDto prpTitemKindDto = (PrpTitemKindDto) it.next();
            // Under ration filtering, a kind is kept only if its rationType equals the argument
            // and, when a virtual risk is given, its kindCode starts with that code. Example:
            // virtual 2603 with rationType A keeps a kind 2603xx of type A. rationType is read
            // only here, so null is accepted when ration filtering is off.
            if (byRation && !(rationType.equals(prpTitemKindDto.getRationType())
                    && ("".equals(dumRiskCode) || prpTitemKindDto.getKindCode().startsWith(code)))) {
                continue;
            }
            result.add(prpTitemKindDto);
        }
        // The items carry riskCode, not the virtual code.
        return createItems(dbManager, proposalNo, riskCode, dangerNo, result);
    }

    /**
     * 投保单险别中属于(exitemFlag为真)或不属于(为假)起保日有效合约除外险别的部分
     */
    private Collection selectExItemKinds(DBManager dbManager, String proposalNo, String riskCode, String dumRiskCode,
            boolean exitemFlag) throws Exception {
        // The proposal's start date decides which treaties count as in force.
        PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
        // Both date bounds are inclusive, so a treaty starting or ending on the start date counts.
        // Distinct, together with the set, collapses a kind that is excluded by several treaties.
        dbManager.prepareStatement("Select Distinct d.itemKind From FhExItemKind d, FhTreaty y"
                + " Where d.treatyNo = y.treatyNo And d.riskCode = ? And y.startDate <= ? And y.endDate >= ?");
        dbManager.setString(1, "".equals(dumRiskCode) ? riskCode : dumRiskCode);
        dbManager.setDateTime(2, prpTmainDto.getStartDate());
        dbManager.setDateTime(3, prpTmainDto.getStartDate());
        // The codes are read fully and the result set is closed before findItemKinds runs its own
        // query on the same DBManager.
        Set exKinds = readCodes(dbManager.executePreparedQuery());
        Collection result = new ArrayList();
        for (Iterator it = findItemKinds(dbManager, proposalNo).iterator(); it.hasNext();) {
            PrpTitemKindDto prpTitemKindDto = (PrpTitemKindDto) it.next();
            // Example: excluded kinds {A, B} and proposal kinds A and C keep A when exitemFlag is
            // true and C when it is false.
            if (exKinds.contains(prpTitemKindDto.getKindCode()) == exitemFlag) {
                result.add(prpTitemKindDto);
            }
        }
        return result;
    }

    /**
     * 险别中按FhKind对应到虚拟险种dumRiskCode的部分
     */
    private Collection selectDumRiskKinds(DBManager dbManager, String riskCode, String dumRiskCode, Collection itemKinds)
            throws Exception {
        // Maps the real risk's kind codes to the virtual risk; if the mapping is empty, no kinds
        // are left.
        dbManager.prepareStatement("Select comKindCode From FhKind Where comRiskCode = ? And dumRiskCode = ?");
        dbManager.setString(1, riskCode);
        dbManager.setString(2, dumRiskCode);
        Set kinds = readCodes(dbManager.executePreparedQuery());
        Collection result = new ArrayList();
        for (Iterator it = itemKinds.iterator(); it.hasNext();) {
            PrpTitemKindDto prpTitemKindDto = (PrpTitemKindDto) it.next();
            if (kinds.contains(prpTitemKindDto.getKindCode())) {
                result.add(prpTitemKindDto);
            }
        }
        return result;
    }

    /**
     * Collects column 1 of every row into a set, so duplicates collapse, and closes the result set
     * after the last row.
     */
    private Set readCodes(ResultSet resultSet) throws Exception {
        Set codes = new HashSet();
        while (resultSet.next()) {
            codes.add(resultSet.getString(1));
        }
        resultSet.close();
        return codes;
    }

    /**
     * Uses the same quote doubling as the coinsurance query, so A'B is matched as 'A''B'.
     */
    private Collection findItemKinds(DBManager dbManager, String proposalNo) throws Exception {
        return new DBPrpTitemKind(dbManager).findByConditions(
                " proposalNo = '" + String.valueOf(proposalNo).replace("'", "''") + "'");
    }

    /**
     * 每个险别生成一条标的，序号取险别序号，地址取险别所在地址
     */
    private Collection createItems(DBManager dbManager, String proposalNo, String riskCode, int dangerNo,
            Collection itemKinds) throws Exception {
        Collection prpTdangerItemDtoList = new ArrayList();
        DBPrpTaddress dbPrpTaddress = new DBPrpTaddress(dbManager);
        // The output keeps the input order, with exactly one item per kind.
        for (Iterator it = itemKinds.iterator(); it.hasNext();) {
            PrpTitemKindDto prpTitemKindDto = (PrpTitemKindDto) it.next();
            PrpTdangerItemDto prpTdangerItemDto = new PrpTdangerItemDto();
            prpTdangerItemDto.setProposalNo(proposalNo);
            prpTdangerItemDto.setRiskCode(riskCode); //险种代码
            prpTdangerItemDto.setDangerNo(dangerNo); //危险单位号
            // The item-kind number is cast to int, which drops any fractional part.
            prpTdangerItemDto.setSerialNo((int) prpTitemKindDto.getItemKindNo()); //序号
            prpTdangerItemDto.setKindFlag("0"); //险种代码标志
            prpTdangerItemDto.setItemCode(prpTitemKindDto.getItemCode()); //标的code
            prpTdangerItemDto.setItemDetailName(prpTitemKindDto.getItemDetailName()); //标的名称
            prpTdangerItemDto.setKindCode(prpTitemKindDto.getKindCode()); //条款代码
            prpTdangerItemDto.setKindName(prpTitemKindDto.getKindName()); //条款名称
            // Runs one address lookup per kind; when no address is found, the post code and
            // address name stay unset.
            PrpTaddressDto prpTaddressDto = dbPrpTaddress.findByPrimaryKey(proposalNo, prpTitemKindDto.getAddressNo());
            if (prpTaddressDto != null) {
                prpTdangerItemDto.setPostCode(prpTaddressDto.getAddressCode()); //邮编
                prpTdangerItemDto.setAddressName(prpTaddressDto.getAddressName()); //地址名称
            }
            prpTdangerItemDto.setCurrency(prpTitemKindDto.getCurrency()); //货币种类代码
            prpTdangerItemDto.setAmount(prpTitemKindDto.getAmount()); //保额
            prpTdangerItemDto.setPremium(prpTitemKindDto.getPremium()); //保费
            prpTdangerItemDto.setCalculateFlag(prpTitemKindDto.getCalculateFlag()); //是否计算保额标志
            prpTdangerItemDto.setDangerKindShare(100); //险别全部属于本危险单位
            prpTdangerItemDtoList.add(prpTdangerItemDto);
        }
        return prpTdangerItemDtoList;
    }
}
