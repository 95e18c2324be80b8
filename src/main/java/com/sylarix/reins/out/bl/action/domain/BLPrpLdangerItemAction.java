/*
 * Converts one claim compensation into reinsurance danger-item DTOs held in memory. getLdangerItem
 * walks the loss, personal-injury and charge lists of a CompensateDto in that fixed order and maps
 * each entry to one PrpLdangerItemDto. A single serial counter runs across all three lists, so
 * serial numbers in the result are unique and follow that order. Nothing is written here; the CRUD
 * methods inherited from BLPrpLdangerItemActionBase are there to persist or read such items.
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

public class BLPrpLdangerItemAction extends BLPrpLdangerItemActionBase {
    private static Logger logger = Logger.getLogger(BLPrpLdangerItemAction.class);

    /**
     * default constructor
     */
    public BLPrpLdangerItemAction() {
    }

    public void convertDto(DBManager dbManager, PrpLdangerItemDto prpLdangerItemDto,
                           String mode) throws Exception {
    }

    /**
     * For example, two losses, one person loss and three charges give six items with serial
     * numbers 1-2, 3 and 4-6, all with danger number 1. A null compensateDto throws
     * NullPointerException. A null or empty sub-list is skipped and uses up no serial numbers, and
     * if all three are empty the result is an empty list.
     */
    public Collection getLdangerItem(CompensateDto compensateDto) throws Exception {

        Collection<PrpLdangerItemDto> prpLdangerItemDtoList = new ArrayList<>();
        // The three loops share this counter and increment it before building each item, so
        // numbering starts at 1 and never restarts between lists.
        int serialNo = 0;

        //标的
        Collection prpLlossDtoList = compensateDto.getPrpLlossDtoList();
        if (prpLlossDtoList != null && prpLlossDtoList.size() > 0) {
            Iterator iterator = prpLlossDtoList.iterator();
            while (iterator.hasNext()) {
                ++serialNo;
                // Each element must be a PrpLlossDto, or the cast throws ClassCastException.
                PrpLlossDto prpLlossDto = (PrpLlossDto) iterator.next();
                PrpLdangerItemDto prpLdangerItemDto = new PrpLdangerItemDto();
                // The compensation number becomes the certificate number, which is the first key
                // value taken by the base class's delete and findByPrimaryKey.
                prpLdangerItemDto.setCertiNo(prpLlossDto.getCompensateNo());
                prpLdangerItemDto.setRiskCode(prpLlossDto.getRiskCode());
                // Every item gets danger number 1, kind flag "0" and an empty flag, whatever the
                // source entry holds.
                prpLdangerItemDto.setDangerNo(1);
                prpLdangerItemDto.setSerialNo(serialNo);
                prpLdangerItemDto.setKindFlag("0");
                prpLdangerItemDto.setKindCode(prpLlossDto.getKindCode());
                prpLdangerItemDto.setKindName(prpLlossDto.getKindName());
                prpLdangerItemDto.setAddressName(prpLlossDto.getItemAddress());
                prpLdangerItemDto.setCurrency(prpLlossDto.getCurrency());
                // The paid sum is the entry's real paid amount in the entry's own currency, and no
                // conversion is applied.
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
                // Numbering continues after the last loss item. Two losses make the first person
                // loss number 3.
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
                // Numbering continues after the losses and person losses.
                ++serialNo;
                PrpLchargeDto prpLchargeDto = (PrpLchargeDto) iterator.next();
                PrpLdangerItemDto prpLdangerItemDto = new PrpLdangerItemDto();
                // Charge items are mapped like the others but get no address name, so that field
                // keeps the DTO's default.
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
        // Items come out in the order they were added: losses, then person losses, then charges.
        return prpLdangerItemDtoList;
    }

}
