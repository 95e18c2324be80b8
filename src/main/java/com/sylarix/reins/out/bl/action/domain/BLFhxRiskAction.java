/*
 * Adds to the inherited risk persistence operations a convertDto entry point and a row-by-row
 * insert of FhxRiskDto collections through DBFhxRisk.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxRisk;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class BLFhxRiskAction extends BLFhxRiskActionBase {
	private static Logger logger = Logger.getLogger(BLFhxRiskAction.class);

	public void convertDto(DBManager dbManager, FhxRiskDto fhxRiskDto, String conditions) throws Exception {

	}

    /*
     * 插入多条险种信息
     */
	public void insertDtoList(DBManager dbManager, Collection fhxRiskDtoList) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		Iterator itFhxRiskList = fhxRiskDtoList.iterator();

        // Inserts each element in iteration order with its own insert call; an empty collection
        // inserts nothing, a non-FhxRiskDto element throws ClassCastException, and a failure stops
        // the loop without undoing earlier inserts here.
        while (itFhxRiskList.hasNext()) {
            FhxRiskDto objFhxRiskDto = (FhxRiskDto) itFhxRiskList.next();
            dbFhxRisk.insert(objFhxRiskDto);
        }
	}
}
