// Stands in for the claim system: query of the table PrpLcompensate.
package com.sylarix.claim.bl.facade;

import com.sylarix.claim.dto.custom.CompensateDto;
import com.sylarix.claim.dto.domain.PrpLcfeecoinsDto;
import com.sylarix.claim.dto.domain.PrpLchargeDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.claim.dto.domain.PrpLlossDto;
import com.sylarix.claim.dto.domain.PrpLpersonLossDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLCompensateFacade {

    /** PrpLcompensateDto rows (an ArrayList) meeting the conditions, which are used as given. */
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, PrpLcompensateDto.class, "PrpLcompensate", conditions);
            }
        });
    }

    /** The compensation with its losses, person losses, charges and coinsurance fees; null when there is none. */
    public CompensateDto findByPrimaryKey(final String compensateNo) throws Exception {
        return (CompensateDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                PrpLcompensateDto prpLcompensateDto = (PrpLcompensateDto) TableAccess.first(dbManager,
                        PrpLcompensateDto.class, "select * from PrpLcompensate where CompensateNo = ?", compensateNo);
                if (prpLcompensateDto == null) {
                    return null;
                }
                CompensateDto compensateDto = new CompensateDto();
                compensateDto.setPrpLcompensateDto(prpLcompensateDto);
                compensateDto.setPrpLlossDtoList(TableAccess.find(dbManager, PrpLlossDto.class,
                        "select * from PrpLloss where CompensateNo = ? order by SerialNo", compensateNo));
                compensateDto.setPrpLpersonLossDtoList(TableAccess.find(dbManager, PrpLpersonLossDto.class,
                        "select * from PrpLpersonLoss where CompensateNo = ? order by SerialNo", compensateNo));
                compensateDto.setPrpLchargeDtoList(TableAccess.find(dbManager, PrpLchargeDto.class,
                        "select * from PrpLcharge where CompensateNo = ? order by SerialNo", compensateNo));
                compensateDto.setPrpLcfeecoinsList(TableAccess.find(dbManager, PrpLcfeecoinsDto.class,
                        "select * from PrpLcfeecoins where CompensateNo = ? order by CoinsCode, LossFeeType", compensateNo));
                return compensateDto;
            }
        });
    }
}
