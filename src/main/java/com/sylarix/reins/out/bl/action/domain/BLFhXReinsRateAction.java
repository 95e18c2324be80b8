/*
 * Adds a loop to the FhXReinsRate base actions that inserts a collection of FhXReinsRateDto one
 * element at a time.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXReinsRateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXReinsRate;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class BLFhXReinsRateAction extends BLFhXReinsRateActionBase {
    private static Logger logger = Logger.getLogger(BLFhXReinsRateAction.class);

    public BLFhXReinsRateAction() {
    }

    public void convertDto(DBManager dbManager, FhXReinsRateDto fhXReinsRateDto, String mode) throws Exception {

    }

    /**
     * Builds a new DBFhXReinsRate for every element before its insert. Each element must be a
     * FhXReinsRateDto, and an exception ends the loop after the earlier elements were already
     * inserted.
     */
    public void fzXInsertList (DBManager dbManager, Collection FhXReinsRateDtoList)throws Exception {
        for (Iterator list = FhXReinsRateDtoList.iterator(); list.hasNext();) {
           FhXReinsRateDto fhXReinsRateDto = (FhXReinsRateDto) list.next();
           DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
           dbFhXReinsRate.insert(fhXReinsRateDto);
        }
    }
}
