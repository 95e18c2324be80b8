/*
 * Rebuilds LDanger data for one claim or compensation by reading the record again by its key and
 * passing it to BLLDangerAction. The DTO overloads use only claimNo or compensateNo, so any other
 * values in the passed DTO are ignored.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.bl.facade.BLCompensateFacade;
import com.sylarix.claim.dto.custom.ClaimDto;
import com.sylarix.prpall.dto.domain.PrpLclaimDto;
import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.sysframework.reference.DBManager;

/**
 * LDanger组合：由理赔系统的立案或理算数据生成并保存业务分案数据（BLLDangerAction）。保存时先删除
 * 该分案的旧数据。
 */
public class BLLDangerGetAction {

    public BLLDangerGetAction() {
    }

    /**
     * 根据立案生成业务分案及共保数据
     */
    public void getLDangerInfo(PrpLclaimDto prpLclaimDto, DBManager dbManager) throws Exception {
        getLDangerInfoNewL(prpLclaimDto.getClaimNo(), dbManager);
    }

    /**
     * 根据理算书生成业务分案、分案明细、共保及总表数据
     */
    public void getLDangerInfo(PrpLcompensateDto prpLcompensateDto, DBManager dbManager) throws Exception {
        getLDangerInfoNewC(prpLcompensateDto.getCompensateNo(), dbManager);
    }

    /**
     * 按立案号重新生成业务分案数据
     */
    public void getLDangerInfoNewL(String claimNo, DBManager dbManager) throws Exception {
        ClaimDto claimDto = new ClaimDto();
        // The claim is read through the caller's dbManager and set as the only part of a new
        // ClaimDto before BLLDangerAction receives it.
        claimDto.setPrpLclaimDto(new BLPrpLclaimAction().findByPrimaryKey(dbManager, claimNo));
        new BLLDangerAction().getLDangerInfo(claimDto, dbManager);
    }

    /**
     * 按理算书号（理算书及其标的、人伤、费用和共保费用）重新生成业务分案数据
     */
    public void getLDangerInfoNewC(String compensateNo, DBManager dbManager) throws Exception {
        // The compensation is fetched by BLCompensateFacade, which is not given the caller's
        // dbManager; only BLLDangerAction uses it.
        new BLLDangerAction().getLDangerInfo(new BLCompensateFacade().findByPrimaryKey(compensateNo), dbManager);
    }
}
