// Stands in for the underwriting system (cession trial engine): the endorsements before a given one.
package com.sylarix.undwrt.resource.dtofactory.custom;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class DBGetPreviousEndorseNo {

    /**
     * The approved endorsements (PrpPmainDto) of the policy made before this one (PrpPhead
     * UnderWriteFlag 1 or 3, lower EndorseTimes), latest first.
     */
    public Collection getPreviousEndorseNo(String endorseNo, String policyNo, DBManager dbManager) throws Exception {
        Collection result = new ArrayList();
        DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
        for (Object no : TableAccess.values(dbManager, "select h.EndorseNo from PrpPhead h where h.EndorseNo <> ?"
                + " and h.PolicyNo = ? and h.UnderWriteFlag in ('1','3') and exists (select 1 from PrpPhead f"
                + " where f.PolicyNo = h.PolicyNo and f.EndorseNo = ? and h.EndorseTimes < f.EndorseTimes)"
                + " order by h.EndorseTimes desc", endorseNo, policyNo, endorseNo)) {
            PrpPmainDto dto = dbPrpPmain.findByPrimaryKey((String) no);
            if (dto != null) {
                result.add(dto);
            }
        }
        return result;
    }
}
