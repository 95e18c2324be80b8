/*
 * Concrete action for FhCommRate records: it inherits the base class's data methods, adds an empty
 * convertDto, and adds a batch insert that writes a collection of DTOs one by one through one
 * accessor.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhCommRateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhCommRate;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class
        BLFhCommRateAction extends BLFhCommRateActionBase {
    private static Logger logger = Logger.getLogger(BLFhCommRateAction.class);

    public BLFhCommRateAction() {
    }

    /**
     * 可在此处加扩展方法
     */
    public void convertDto(DBManager dbManager, FhCommRateDto fhCommRateDto, String
            mode) throws Exception {

    }

    /**
     * Inserts each element in iteration order; an empty collection makes no calls, and a null one
     * throws NullPointerException. A failing insert stops the loop, and rows already inserted are
     * not undone here.
     */
    public void insertDtoList(DBManager dbManager, Collection fhCommRateDtoList) throws Exception {
        DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
        for (Iterator itFhCommRateList = fhCommRateDtoList.iterator(); itFhCommRateList.hasNext(); ) {
            // Every element must be a FhCommRateDto; any other type throws ClassCastException at
            // this cast.
            FhCommRateDto fhCommRateDto = (FhCommRateDto) itFhCommRateList.next();
            dbFhCommRate.insert(fhCommRateDto);
        }
    }
}
