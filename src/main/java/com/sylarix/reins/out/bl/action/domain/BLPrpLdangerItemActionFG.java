/*
 * Builds reinsurance danger-item DTOs from a CompensateDto without touching the database.
 * Persistence is left to the methods inherited from BLPrpLdangerItemActionBaseFG. getLdangerItem
 * reads losses, personal-injury losses and charges in that order and makes one PrpLdangerItemDto
 * for each entry. One counter numbers all items across the three groups, so each serial number
 * appears once and the numbers rise in that order.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.dto.custom.CompensateDto;
import com.sylarix.claim.dto.domain.PrpLchargeDto;
import com.sylarix.claim.dto.domain.PrpLlossDto;
import com.sylarix.claim.dto.domain.PrpLpersonLossDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpLdangerItemActionFG extends BLPrpLdangerItemActionBaseFG{
    private static Logger logger = Logger.getLogger(BLPrpLdangerItemActionFG.class);

    public BLPrpLdangerItemActionFG() {
    }

    public void convertDto(DBManager dbManager, PrpLdangerItemDto prpLdangerItemDto, String mode) throws Exception {
    }

    /**
     * Worked case: one loss, two person losses and no charges give three items numbered 1, 2 and
     * 3. A null compensateDto throws NullPointerException. Null or empty lists are passed over
     * without using numbers, and an empty list is returned when nothing is found.
     */
    public Collection getLdangerItem(CompensateDto compensateDto) throws Exception {
        Collection<PrpLdangerItemDto> prpLdangerItemDtoList = new ArrayList<PrpLdangerItemDto>();
        // All three loops share this counter and raise it before each item, so the first item is 1
        // and numbering runs on across groups.
        int serialNo=0;

        //标的
        Collection prpLlossDtoList = compensateDto.getPrpLlossDtoList();
        if (prpLlossDtoList != null && prpLlossDtoList.size() > 0) {
            Iterator iterator = prpLlossDtoList.iterator();
            while (iterator.hasNext()) {
                ++serialNo;
                // Elements of this list must be PrpLlossDto instances, or the cast throws
                // ClassCastException.
                PrpLlossDto prpLlossDto = (PrpLlossDto) iterator.next();
                PrpLdangerItemDto prpLdangerItemDto = new PrpLdangerItemDto();
                // The compensation number is stored as the certificate number, the first key value
                // used by the inherited delete and findByPrimaryKey.
                prpLdangerItemDto.setCertiNo(prpLlossDto.getCompensateNo());
                prpLdangerItemDto.setRiskCode(prpLlossDto.getRiskCode());
                // Danger number 1, kind flag "0" and an empty flag are fixed for every item,
                // whatever the source entry holds.
                prpLdangerItemDto.setDangerNo(1);
                prpLdangerItemDto.setSerialNo(serialNo);
                prpLdangerItemDto.setKindFlag("0");
                prpLdangerItemDto.setKindCode(prpLlossDto.getKindCode());
                prpLdangerItemDto.setKindName(prpLlossDto.getKindName());
                prpLdangerItemDto.setAddressName(prpLlossDto.getItemAddress());
                prpLdangerItemDto.setCurrency(prpLlossDto.getCurrency());
                // The real paid amount is copied as the paid sum in the entry's own currency,
                // without any conversion.
                prpLdangerItemDto.setSumPaid(prpLlossDto.getSumRealPay());
                prpLdangerItemDto.setFlag("");
                prpLdangerItemDtoList.add(prpLdangerItemDto);
            }
        }

        //人伤
        Collection PrpLpersonLossDtoList = compensateDto.getPrpLpersonLossDtoList();
        if (PrpLpersonLossDtoList != null && PrpLpersonLossDtoList.size() > 0) {
            Iterator iterator = PrpLpersonLossDtoList.iterator();
            while (iterator.hasNext()) {
                // Carries on from the last loss number; with one loss, the first person loss
                // becomes 2.
                ++serialNo;
                PrpLpersonLossDto prpLpersonLossDto = (PrpLpersonLossDto) iterator.next();
                PrpLdangerItemDto prpLdangerItemDto = new PrpLdangerItemDto();
                prpLdangerItemDto.setCertiNo(prpLpersonLossDto.getCompensateNo());
                prpLdangerItemDto.setRiskCode(prpLpersonLossDto.getRiskCode());
                prpLdangerItemDto.setDangerNo(1);
                prpLdangerItemDto.setSerialNo(serialNo);
                prpLdangerItemDto.setKindFlag("0");
                prpLdangerItemDto.setKindCode(prpLpersonLossDto.getKindCode());
                prpLdangerItemDto.setKindName(prpLpersonLossDto.getKindName());
                prpLdangerItemDto.setAddressName(prpLpersonLossDto.getItemAddress());
                prpLdangerItemDto.setCurrency(prpLpersonLossDto.getCurrency());
                prpLdangerItemDto.setSumPaid(prpLpersonLossDto.getSumRealPay());
                prpLdangerItemDto.setFlag("");
                prpLdangerItemDtoList.add(prpLdangerItemDto);
            }
        }
        //费用
        Collection PrpLchargeDtoList = compensateDto.getPrpLchargeDtoList();
        if (PrpLchargeDtoList != null && PrpLchargeDtoList.size() > 0) {
            Iterator iterator = PrpLchargeDtoList.iterator();
            while (iterator.hasNext()) {
                // Continues after all loss and person-loss items.
                ++serialNo;
                PrpLchargeDto prpLchargeDto = (PrpLchargeDto) iterator.next();
                PrpLdangerItemDto prpLdangerItemDto = new PrpLdangerItemDto();
                // Charges fill the same fields except the address name, which stays at the DTO's
                // default.
                prpLdangerItemDto.setCertiNo(prpLchargeDto.getCompensateNo());
                prpLdangerItemDto.setRiskCode(prpLchargeDto.getRiskCode());
                prpLdangerItemDto.setDangerNo(1);
                prpLdangerItemDto.setSerialNo(serialNo);
                prpLdangerItemDto.setKindFlag("0");
                prpLdangerItemDto.setKindCode(prpLchargeDto.getKindCode());
                prpLdangerItemDto.setKindName(prpLchargeDto.getKindName());
                prpLdangerItemDto.setCurrency(prpLchargeDto.getCurrency());
                prpLdangerItemDto.setSumPaid(prpLchargeDto.getSumRealPay());
                prpLdangerItemDto.setFlag("");
                prpLdangerItemDtoList.add(prpLdangerItemDto);
            }
        }
        // The list holds losses first, then person losses, then charges, in the iteration order of
        // each source list.
        return prpLdangerItemDtoList;
    }

}
