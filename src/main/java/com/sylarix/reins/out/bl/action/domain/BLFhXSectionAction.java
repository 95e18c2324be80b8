/*
 * Extends the FhXSection business wrapper with a list insert that drives one DBFhXSection row by
 * row.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXSection;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * 功能：FhSection类
 */

public  class       BLFhXSectionAction extends BLFhXSectionActionBase {
    private static Logger logger = Logger.getLogger(BLFhXSectionAction.class);
    public BLFhXSectionAction() {
        super();
    }

    public void convertDto(DBManager dbManager, FhXSectionDto fhXSectionDto, String mode) throws Exception{

    }

    /**
     * Unlike the inherited insertAll, this reuses a single DBFhXSection and calls insert for each
     * element in iteration order. Elements must be FhXSectionDto, an empty collection does
     * nothing, and the first failing insert stops the rest.
     */
    public void insertDtoList(DBManager dbManager, Collection fhSectionDtoList) throws Exception{
        DBFhXSection dbFhSection = new DBFhXSection(dbManager);
        Iterator itFhSectionList = fhSectionDtoList.iterator();
        FhXSectionDto fhSectionDto = null;
        while(itFhSectionList.hasNext()){
            fhSectionDto = (FhXSectionDto)itFhSectionList.next();
            dbFhSection.insert(fhSectionDto);
        }
    }
}
