/*
 * Builds per-danger, per-currency reinsurance total records for an endorsement and converts each
 * total into a target currency. getInfoByEndorseNo merges item rows into one total per danger
 * number and source currency, then prices the totals with the policy's fee rows.
 * getDWInfoByEndorseNo makes one total per unit row and scales the fee record's change figures by
 * the unit's share. getInfoDangerTotByEndorseNo carries totals forward from a prior list. All
 * three return new PrpPdangerTotDto collections without writing anything; the inherited
 * BLPrpPdangerTotActionBase methods can persist them.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCPfeeDto;
import com.sylarix.prpall.dto.domain.PrpPfeeDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPfee;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPfee;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpPdangerTotAction extends BLPrpPdangerTotActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPdangerTotAction.class);

    public BLPrpPdangerTotAction() {
    }

    public void convertDto(DBManager dbm, PrpPdangerTotDto iprpPdangerTotDto, String convertType) throws Exception {
    }


    /**
     * 根据分保批单号获取再保合计信息
     */
    public Collection getInfoByEndorseNo(DBManager dbManager, String endorseNo, String policyNo,
                                         Collection prpPdangerItemDtoList) throws Exception {
        // Converted figures are rounded by formatting to two decimals and parsing back. For
        // example, 200 * 1.2345 = 246.9 becomes "246.90" and then 246.9.
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");

        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpCPfeeList = new ArrayList();

        PrpPdangerTotDto prpPdangerTotDto = null;
        PrpPdangerItemDto prpPdangerItemDto = null;
        PrpCPfeeDto prpCPfeeDto = null;
        Iterator iterator = null, iTot = null;
        boolean find = false;
        double exchRate = 0.0;

        // A null item list skips merging, so an empty list comes back even though the fee query
        // below still runs.
        if (prpPdangerItemDtoList != null) {
            iterator = prpPdangerItemDtoList.iterator();
            while (iterator.hasNext()) {
                prpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
                find = false;
                // This is a linear search of the totals built so far. The key is danger number
                // plus source currency, so the same danger in two currencies yields two totals.
                iTot = prpPdangerTotDtoList.iterator();
                while (iTot.hasNext()) {
                    prpPdangerTotDto = (PrpPdangerTotDto) iTot.next();
                    if (prpPdangerTotDto.getDangerNo() == prpPdangerItemDto.getDangerNo() &&
                            prpPdangerTotDto.getSCurrency().equals(prpPdangerItemDto.getCurrency())) {
                        find = true;
                        // Amount and ChgAmount are added only for items whose CalculateFlag is
                        // "Y", while premiums are always added. For example, items (danger 1, CNY,
                        // amount 100, Y) and (danger 1, CNY, amount 50, N) give one total with
                        // amount 100 and both premiums summed.
                        if (prpPdangerItemDto.getCalculateFlag().equals("Y")) {
                            prpPdangerTotDto.setAmount(prpPdangerTotDto.getAmount() + prpPdangerItemDto.getAmount());
                            prpPdangerTotDto.setChgAmount(prpPdangerTotDto.getChgAmount() + prpPdangerItemDto.getChgAmount());
                        }
                        prpPdangerTotDto.setPremium(prpPdangerTotDto.getPremium() + prpPdangerItemDto.getPremium());
                        prpPdangerTotDto.setChgPremium(prpPdangerTotDto.getChgPremium() + prpPdangerItemDto.getChgPremium());
                        // Each key maps to at most one total, so the search stops at the first
                        // match.
                        break;
                    }
                }
                // The first item for a key starts a new total. An item not flagged "Y" leaves
                // Amount and ChgAmount at the DTO's defaults.
                if (!find) {
                    prpPdangerTotDto = new PrpPdangerTotDto();
                    prpPdangerTotDto.setEndorseNo(endorseNo);
                    prpPdangerTotDto.setDangerNo(prpPdangerItemDto.getDangerNo());
                    prpPdangerTotDto.setSCurrency(prpPdangerItemDto.getCurrency());
                    if (prpPdangerItemDto.getCalculateFlag().equals("Y")) {
                        prpPdangerTotDto.setAmount(prpPdangerItemDto.getAmount());
                        prpPdangerTotDto.setChgAmount(prpPdangerItemDto.getChgAmount());
                    }
                    prpPdangerTotDto.setPremium(prpPdangerItemDto.getPremium());
                    prpPdangerTotDto.setChgPremium(prpPdangerItemDto.getChgPremium());
                    prpPdangerTotDtoList.add(prpPdangerTotDto);
                }
            }
        }

        // escape quotes so the policy number cannot break out of the SQL literal
        String safePolicyNo = (policyNo == null) ? null : policyNo.replace("'", "''");
        // Fee rows for the whole policy are fetched once here and matched to each total by
        // currency in the loop below.
        prpCPfeeList = (new DBPrpCPfee(dbManager)).findByConditions(" policyNo ='" + safePolicyNo + "'");
        iTot = prpPdangerTotDtoList.iterator();
        while (iTot.hasNext()) {
            prpPdangerTotDto = (PrpPdangerTotDto) iTot.next();
            iterator = prpCPfeeList.iterator();
            while (iterator.hasNext()) {
                prpCPfeeDto = (PrpCPfeeDto) iterator.next();
                // The first fee row whose Currency equals the total's source currency supplies the
                // rate (ExchangeRate1) and the target currency (Currency1). A total with no
                // matching row keeps ExchRate, TCurrency and the Ex fields at their defaults.
                if (prpPdangerTotDto.getSCurrency().equals(prpCPfeeDto.getCurrency())) {
                    exchRate = prpCPfeeDto.getExchangeRate1();

                    prpPdangerTotDto.setExchRate(exchRate);
                    prpPdangerTotDto.setTCurrency(prpCPfeeDto.getCurrency1());
                    prpPdangerTotDto.setTCurrency(prpCPfeeDto.getCurrency1());
                    // Each Ex field is the source figure times ExchangeRate1, rounded to two
                    // decimals.
                    prpPdangerTotDto.setAmountEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getAmount() * exchRate)));
                    prpPdangerTotDto.setChgAmountEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getChgAmount() * exchRate)));
                    prpPdangerTotDto.setPremiumEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getPremium() * exchRate)));
                    prpPdangerTotDto.setChgPremiumEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getChgPremium() * exchRate)));
                    break;
                }
            }
        }
        return prpPdangerTotDtoList;
    }


    /**
     * 根据分保批单号获取双危再保合计信息
     */
    public Collection getDWInfoByEndorseNo(DBManager dbManager, String endorseNo, String policyNo,
                                           Collection prpPdangerUnitDtoList) throws Exception {
        // Nothing is merged here: each unit row yields exactly one total. The unit list must be
        // non-null because it is iterated directly.
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpCPfeeList = new ArrayList();
        Iterator iterator = null, iTot = null, iterator1 = null;
        boolean find = false;
        double exchRate = 0.0;

        iterator1 = prpPdangerUnitDtoList.iterator();

        while (iterator1.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
            PrpPdangerTotDto prpPdangerTotDto = new PrpPdangerTotDto();
            PrpPfeeDto prpPfeeDto = new PrpPfeeDto();
            prpPdangerUnitDto = (PrpPdangerUnitDto) iterator1.next();
            // The endorsement's fee row is looked up by endorseNo and the unit's currency, once
            // for every unit.
            prpPfeeDto = (new DBPrpPfee(dbManager)).findByPrimaryKey(endorseNo, prpPdangerUnitDto.getCurrency());
            prpPdangerTotDto.setAmount(prpPdangerUnitDto.getAmount());
            prpPdangerTotDto.setChgAmount(prpPdangerUnitDto.getChgAmount());
            prpPdangerTotDto.setPremium(prpPdangerUnitDto.getPremium());
            prpPdangerTotDto.setChgPremium(prpPdangerUnitDto.getChgPremium());
            prpPdangerTotDto.setEndorseNo(endorseNo);
            prpPdangerTotDto.setDangerNo(prpPdangerUnitDto.getDangerNo());
            prpPdangerTotDto.setSCurrency(prpPdangerUnitDto.getCurrency());
            prpPdangerTotDto.setAmount(prpPdangerUnitDto.getAmount());
            prpPdangerTotDto.setPremium(prpPdangerUnitDto.getPremium());
            System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~  " + prpPdangerUnitDto.getDangerShare() / 100.0);
            // Amount and Premium come from the unit, but the change figures come from the fee row
            // scaled by the unit's percentage share. For example, a fee ChgPremium of 1000 with
            // DangerShare 30 gives 300.
            prpPdangerTotDto
                    .setChgAmount(prpPfeeDto.getChgAmount() * prpPdangerUnitDto.getDangerShare() / 100.0);
            prpPdangerTotDto
                    .setChgPremium(prpPfeeDto.getChgPremium() * prpPdangerUnitDto.getDangerShare() / 100.0);
            // Conversion uses the fee row's ExchangeRate1 and Currency1, with the same two-decimal
            // rounding as getInfoByEndorseNo.
            exchRate = prpPfeeDto.getExchangeRate1();
            prpPdangerTotDto.setExchRate(exchRate);
            prpPdangerTotDto.setTCurrency(prpPfeeDto.getCurrency1());
            prpPdangerTotDto.setTCurrency(prpPfeeDto.getCurrency1());
            prpPdangerTotDto.setAmountEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getAmount() * exchRate)));
            prpPdangerTotDto.setChgAmountEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getChgAmount() * exchRate)));
            prpPdangerTotDto.setPremiumEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getPremium() * exchRate)));
            prpPdangerTotDto.setChgPremiumEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getChgPremium() * exchRate)));
            prpPdangerTotDtoList.add(prpPdangerTotDto);
        }
        return prpPdangerTotDtoList;
    }


    /**
     * 根据分保批单号获取再保合计信息
     */
    public Collection getInfoDangerTotByEndorseNo(DBManager dbManager, String endorseNo, String policyNo,
                                                  String riskCode, boolean isFirstEndorse, Collection preDangerTotList) throws Exception {
        // Builds the opening totals for this endorsement from a prior list. Its elements must be
        // PrpCdangerTotDto when isFirstEndorse is true and PrpPdangerTotDto otherwise; a mismatch
        // fails the cast with ClassCastException.
        Collection prpPdangerTotDtoList = new ArrayList();

        PrpPdangerTotDto prpPdangerTotDto = null;
        PrpPdangerTotDto prePrpPdangerTotDto = null;
        PrpCdangerTotDto prpCdangerTotDto = null;
        PrpPmainDto prpPmainDto = null;
        int endorseTimes = 0;
        double chgAmount = 0.0;
        Iterator iterator = null;

        prpPmainDto = (new DBPrpPmain(dbManager)).findByPrimaryKey(endorseNo);
        endorseTimes = prpPmainDto.getEndorseTimes();
        // On the first endorsement, the prior amounts, premiums, rate and converted values are
        // copied unchanged. The change fields are left at the DTO's defaults.
        if (isFirstEndorse) {
            iterator = preDangerTotList.iterator();
            while (iterator.hasNext()) {
                prpCdangerTotDto = (PrpCdangerTotDto) iterator.next();

                prpPdangerTotDto = new PrpPdangerTotDto();
                prpPdangerTotDto.setEndorseNo(endorseNo);
                prpPdangerTotDto.setDangerNo(prpCdangerTotDto.getDangerNo());
                prpPdangerTotDto.setSCurrency(prpCdangerTotDto.getSCurrency());
                prpPdangerTotDto.setAmount(prpCdangerTotDto.getAmount());
                prpPdangerTotDto.setPremium(prpCdangerTotDto.getPremium());
                prpPdangerTotDto.setTCurrency(prpCdangerTotDto.getTCurrency());
                prpPdangerTotDto.setExchRate(prpCdangerTotDto.getExchRate());
                prpPdangerTotDto.setAmountEx(prpCdangerTotDto.getAmountEx());
                prpPdangerTotDto.setPremiumEx(prpCdangerTotDto.getPremiumEx());
                prpPdangerTotDtoList.add(prpPdangerTotDto);
            }
        } else {
            // A later endorsement rolls the previous one forward: new base = previous base +
            // previous change, passed to Str.round with 2 places. For example, Amount 1000 with
            // ChgAmount -200 gives 800. The change fields are again left unset.
            iterator = preDangerTotList.iterator();
            while (iterator.hasNext()) {
                prePrpPdangerTotDto = (PrpPdangerTotDto) iterator.next();

                prpPdangerTotDto = new PrpPdangerTotDto();
                prpPdangerTotDto.setEndorseNo(endorseNo);
                prpPdangerTotDto.setDangerNo(prePrpPdangerTotDto.getDangerNo());
                prpPdangerTotDto.setSCurrency(prePrpPdangerTotDto.getSCurrency());
                prpPdangerTotDto.setAmount(Str.round(prePrpPdangerTotDto.getAmount() + prePrpPdangerTotDto.getChgAmount(), 2));
                prpPdangerTotDto.setPremium(Str.round(prePrpPdangerTotDto.getPremium() + prePrpPdangerTotDto.getChgPremium(), 2));
                prpPdangerTotDto.setTCurrency(prePrpPdangerTotDto.getTCurrency());
                prpPdangerTotDto.setExchRate(prePrpPdangerTotDto.getExchRate());
                prpPdangerTotDto.setAmountEx(Str.round(prePrpPdangerTotDto.getAmountEx() + prePrpPdangerTotDto.getChgAmountEx(), 2));
                prpPdangerTotDto.setPremiumEx(Str.round(prePrpPdangerTotDto.getPremiumEx() + prePrpPdangerTotDto.getChgPremiumEx(), 2));
                prpPdangerTotDtoList.add(prpPdangerTotDto);
            }
        }
        return prpPdangerTotDtoList;
    }
}
