/*
 * Entry points for printing detail lists, each handing one DTO to an action and returning what
 * that action builds: an EndorDto goes to BLEndorAction and yields a PolicyDto, and a ReendorDto
 * goes to BLReendorAction and yields a RepolicyDto. No DBManager is opened here.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLEndorAction;
import com.sylarix.reins.out.bl.action.custom.BLReendorAction;
import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;

/**
 *对外分业务详细清单打印接口
 */
public class BLReendorParticularsPrintFacade{

  public PolicyDto reendorParticularsPrintEndor(EndorDto endorDto)
                                                      throws Exception {
    PolicyDto policyDto = new PolicyDto();
    BLEndorAction blEndorAction = new BLEndorAction();

    // Replaces the empty PolicyDto, so the caller gets only the action's result.
    policyDto = blEndorAction.reendorParticularsPrint(endorDto);

    return policyDto;
  }

  public RepolicyDto reendorParticularsPrintReendor(ReendorDto reendorDto)
                                                      throws Exception {
    RepolicyDto repolicyDto = new RepolicyDto();
    BLReendorAction blReendorAction = new BLReendorAction();

    // Likewise, the action's RepolicyDto replaces the placeholder.
    repolicyDto = blReendorAction.reendorParticularsPrint(reendorDto);

    return repolicyDto;
  }

}
