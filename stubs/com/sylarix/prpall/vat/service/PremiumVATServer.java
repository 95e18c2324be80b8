// Stands in for the policy system (prpall): the VAT calculator of premiums.
package com.sylarix.prpall.vat.service;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.vat.dto.domain.ItemKindDto;
import com.sylarix.prpall.vat.dto.domain.PremiumVATDto;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.util.List;

/**
 * Splits a premium that includes VAT into the premium without tax and the tax: for a rate r,
 * noTax = premium / (1 + r), rounded to 2 places, and tax = premium - noTax. The rates come from
 * table Prpdriskkindtax (TaxRate a fraction such as 0.06, TaxFlag '1' taxable): the rate of the
 * risk and kind, else the first taxable rate of the risk, else 0 (not taxable).
 *
 * Formula "1" (simple) taxes SumPremium at the rate of the risk. Formula "2" (detailed) shares
 * SumPremium out over the item kinds in proportion to their premiums, the last kind taking what is
 * left, and taxes each share at the rate of its kind; with no kind premium to share by it works as
 * formula "1".
 */
public class PremiumVATServer {
    /** Writes SumNoTaxPremium and SumTaxFee into the given DTO and returns it. */
    public PremiumVATDto vatCalculate(final PremiumVATDto premiumVATDto) throws Exception {
        TableAccess.inTransaction(dbManager -> {
            calculate(dbManager, premiumVATDto);
            return null;
        });
        return premiumVATDto;
    }

    private void calculate(DBManager dbManager, PremiumVATDto dto) throws Exception {
        double sumPremium = dto.getSumPremium();
        List itemKinds = dto.getItemKindList();
        double kindPremium = 0;
        for (int i = 0; itemKinds != null && i < itemKinds.size(); i++) {
            kindPremium += ((ItemKindDto) itemKinds.get(i)).getPremium();
        }
        double sumNoTax = 0;
        if ("2".equals(dto.getFormula()) && kindPremium != 0) {
            double left = sumPremium;
            for (int i = 0; i < itemKinds.size(); i++) {
                ItemKindDto kind = (ItemKindDto) itemKinds.get(i);
                double share = i == itemKinds.size() - 1 ? left
                        : Str.round(sumPremium * kind.getPremium() / kindPremium, 2);
                left = Str.round(left - share, 2);
                String riskCode = kind.getRiskCode() == null || kind.getRiskCode().length() == 0
                        ? dto.getRiskCode() : kind.getRiskCode();
                sumNoTax += noTax(share, taxRate(dbManager, riskCode, kind.getKindCode()));
            }
        } else {
            sumNoTax = noTax(sumPremium, taxRate(dbManager, dto.getRiskCode(), null));
        }
        sumNoTax = Str.round(sumNoTax, 2);
        dto.setSumNoTaxPremium(sumNoTax);
        dto.setSumTaxFee(Str.round(sumPremium - sumNoTax, 2));
    }

    private static double noTax(double premium, double rate) {
        return Str.round(premium / (1 + rate), 2);
    }

    private static double taxRate(DBManager dbManager, String riskCode, String kindCode) throws Exception {
        String rate = null;
        if (kindCode != null) {
            rate = TableAccess.value(dbManager, "select TaxRate from Prpdriskkindtax where RiskCode = ? and KindCode = ?"
                    + " and TaxFlag = '1'", riskCode, kindCode);
        }
        if (rate == null) {
            rate = TableAccess.value(dbManager, "select TaxRate from Prpdriskkindtax where RiskCode = ? and TaxFlag = '1'"
                    + " order by KindCode", riskCode);
        }
        return rate == null ? 0 : Double.parseDouble(rate);
    }
}
