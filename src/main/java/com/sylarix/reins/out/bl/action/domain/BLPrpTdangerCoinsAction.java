/*
 * Builds the danger-unit coinsurance rows for a proposal from its PrpTcoins rows, one output row
 * per coinsurer. getInfoByProposalNo fills danger unit 1 from the matching PrpTcoinsDetail money
 * fields, and for risk 1903 it uses a summed amount instead. getInfoByProposalNoNew takes a given
 * danger unit's amount and premium as our own share and derives every other coinsurer's share from
 * it. Both paths read the proposal's coinsurers through findCoins and start each row with
 * createCoins, then set currency and money fields themselves. Nothing is written to the database;
 * the caller receives the new DTOs.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpTcoinsDetailDto;
import com.sylarix.prpall.dto.domain.PrpTcoinsDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTcoins;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTcoinsDetail;
import com.sylarix.reins.out.bl.action.custom.BLTDangerGetAction;
import com.sylarix.reins.out.dto.domain.PrpTdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 投保单危险单位共保：由投保单共保信息PrpTcoins生成PrpTdangerCoins数据。
 */
public class BLPrpTdangerCoinsAction extends BLPrpTdangerCoinsActionBase {

    public BLPrpTdangerCoinsAction() {
    }

    /**
     * @Desc  根据投保单号,险种代码取得危险单位1的共保信息,只适用于临分
     * @param  dbManager 数据库连接
     * @param  riskCode 险种代码
     * @param  proposalNo 投保单号
     * @return 共保记录
     */
    public Collection getInfoByProposalNo(DBManager dbManager, String riskCode, String proposalNo) throws Exception {
        Collection prpTdangerCoinsDtoList = new ArrayList();
        Collection prpTcoinsDtoList = findCoins(dbManager, proposalNo);
        // A proposal with no coinsurance rows yields an empty list, and the detail table is never
        // queried.
        if (prpTcoinsDtoList.isEmpty()) {
            return prpTdangerCoinsDtoList;
        }
        // Details are loaded once for the whole proposal and are matched to each coinsurer by
        // serial number inside the loop below.
        Collection prpTcoinsDetailDtoList = new DBPrpTcoinsDetail(dbManager).findByConditions(proposalCondition(proposalNo));
        // Risk 1903 shares one summed amount by each coinsurer's rate, as for policies.
        double sumAmount = 0.0;
        // The summed amount is fetched only for risk 1903; for other risks it stays 0 and is not
        // used.
        if ("1903".equals(riskCode)) {
            sumAmount = new BLTDangerGetAction().getSumAmountFor1903(proposalNo, dbManager);
        }
        for (Iterator itCoins = prpTcoinsDtoList.iterator(); itCoins.hasNext();) {
            PrpTcoinsDto prpTcoinsDto = (PrpTcoinsDto) itCoins.next();
            // Every row this method builds belongs to danger unit 1.
            PrpTdangerCoinsDto prpTdangerCoinsDto = createCoins(proposalNo, 1, prpTcoinsDto);
            for (Iterator itDetail = prpTcoinsDetailDtoList.iterator(); itDetail.hasNext();) {
                PrpTcoinsDetailDto prpTcoinsDetailDto = (PrpTcoinsDetailDto) itDetail.next();
                // The first detail with the same serial number fills the money fields and ends the
                // search; without a match, the row keeps only the fields copied by createCoins,
                // with no currency or amounts.
                if (prpTcoinsDetailDto.getSerialNo() == prpTcoinsDto.getSerialNo()) {
                    prpTdangerCoinsDto.setCurrency(prpTcoinsDetailDto.getCurrency()); //币种
                    if ("1903".equals(riskCode)) {
                        // Example: sumAmount 2,000,000 and coinsRate 30 give 2,000,000 × 30 / 100
                        // = 600,000.00; premium and middle cost fee still come from the detail
                        // row.
                        prpTdangerCoinsDto.setCoinsAmount(Str.round(sumAmount * prpTdangerCoinsDto.getCoinsRate() / 100, 2));
                    } else {
                        prpTdangerCoinsDto.setCoinsAmount(prpTcoinsDetailDto.getCoinsAmount());
                    }
                    prpTdangerCoinsDto.setCoinsPremium(prpTcoinsDetailDto.getCoinsPremium()); //共保分摊保费
                    prpTdangerCoinsDto.setMiddleCostFee(prpTcoinsDetailDto.getMiddleCostFee());
                    break;
                }
            }
            prpTdangerCoinsDtoList.add(prpTdangerCoinsDto);
        }
        return prpTdangerCoinsDtoList;
    }

    /**
     * 按危险单位分摊投保单的共保信息：危险单位的保额保费为我方(共保类型1)份额，我方行取单位的保额保费，
     * 其他共保人行按我方比例还原全额后乘以各自比例。
     */
    public Collection getInfoByProposalNoNew(DBManager dbManager, String riskCode, String proposalNo,
            Collection prpTdangerTotDtoList, PrpTdangerUnitDto prpTdangerUnitDto) throws Exception {
        Collection prpTdangerCoinsDtoList = new ArrayList();
        Collection prpTcoinsDtoList = findCoins(dbManager, proposalNo);
        // Stays 0 if no row has coinsType 1; the divisions below are then by zero.
        double coinsRate = 0; //我方比例
        for (Iterator it = prpTcoinsDtoList.iterator(); it.hasNext();) {
            PrpTcoinsDto prpTcoinsDto = (PrpTcoinsDto) it.next();
            if ("1".equals(prpTcoinsDto.getCoinsType())) {
                coinsRate = prpTcoinsDto.getCoinsRate();
                break;
            }
        }
        // Scales our share back up to the full 100% and rounds to 2 decimals before the other
        // shares are taken. Example: a unit amount of 300,000 at our rate 30 gives 300,000 / 0.30
        // = 1,000,000.00.
        double unitAmount = Str.round(prpTdangerUnitDto.getAmount() / (coinsRate / 100), 2);
        double unitPremium = Str.round(prpTdangerUnitDto.getPremium() / (coinsRate / 100), 2);
        for (Iterator it = prpTcoinsDtoList.iterator(); it.hasNext();) {
            PrpTcoinsDto prpTcoinsDto = (PrpTcoinsDto) it.next();
            PrpTdangerCoinsDto prpTdangerCoinsDto = createCoins(proposalNo, prpTdangerUnitDto.getDangerNo(), prpTcoinsDto);
            // Every row takes the danger unit's currency, whatever currency the coinsurer's own
            // records hold.
            prpTdangerCoinsDto.setCurrency(prpTdangerUnitDto.getCurrency());
            if ("1".equals(prpTcoinsDto.getCoinsType())) {
                prpTdangerCoinsDto.setCoinsAmount(Str.round(prpTdangerUnitDto.getAmount(), 2));
                prpTdangerCoinsDto.setCoinsPremium(Str.round(prpTdangerUnitDto.getPremium(), 2));
            } else {
                // Continuing the example, a coinsurer at rate 50 gets 1,000,000.00 × 50 / 100 =
                // 500,000.00; the premium follows the same path from unitPremium.
                prpTdangerCoinsDto.setCoinsAmount(Str.round(unitAmount * prpTcoinsDto.getCoinsRate() / 100, 2));
                prpTdangerCoinsDto.setCoinsPremium(Str.round(unitPremium * prpTcoinsDto.getCoinsRate() / 100, 2));
            }
            prpTdangerCoinsDto.setMiddleCostFee(0.0); //中介费为0
            prpTdangerCoinsDtoList.add(prpTdangerCoinsDto);
        }
        return prpTdangerCoinsDtoList;
    }

    /**
     * Reads all PrpTcoins rows of the proposal, using the quoted condition built by
     * proposalCondition.
     */
    private Collection findCoins(DBManager dbManager, String proposalNo) throws Exception {
        return new DBPrpTcoins(dbManager).findByConditions(proposalCondition(proposalNo));
    }

    /**
     * Builds the SQL condition text and doubles each single quote so the value stays inside the
     * literal: A'B becomes 'A''B'. A null number becomes the text null through String.valueOf.
     */
    private String proposalCondition(String proposalNo) {
        return " proposalNo = '" + String.valueOf(proposalNo).replace("'", "''") + "'";
    }

    /**
     * Starts a row for one coinsurer from its keys and copied rate and flag fields. The main
     * proposal number is the proposal itself and flag is set to blank. Currency, amount, premium
     * and middle cost fee are left for the caller to set.
     */
    private PrpTdangerCoinsDto createCoins(String proposalNo, int dangerNo, PrpTcoinsDto prpTcoinsDto) {
        PrpTdangerCoinsDto prpTdangerCoinsDto = new PrpTdangerCoinsDto();
        prpTdangerCoinsDto.setProposalNo(proposalNo);
        prpTdangerCoinsDto.setDangerNo(dangerNo);
        prpTdangerCoinsDto.setSerialNo(prpTcoinsDto.getSerialNo());
        prpTdangerCoinsDto.setMainProposalNo(proposalNo);
        prpTdangerCoinsDto.setCoinsCode(prpTcoinsDto.getCoinsCode()); //公司代码
        prpTdangerCoinsDto.setCoinsName(prpTcoinsDto.getCoinsName()); //公司名称
        prpTdangerCoinsDto.setCoinsType(prpTcoinsDto.getCoinsType()); //业务类型
        prpTdangerCoinsDto.setCoinsRate(prpTcoinsDto.getCoinsRate()); //共保比例
        prpTdangerCoinsDto.setChiefFlag(prpTcoinsDto.getChiefFlag()); //核心层标志
        prpTdangerCoinsDto.setProportionFlag(prpTcoinsDto.getProportionFlag()); //是否属于协议共保业务
        prpTdangerCoinsDto.setFlag(""); //控制位
        return prpTdangerCoinsDto;
    }
}
