/*
 * Adds three risk-rate reads on top of the FhXRiskRate base actions. The first is a list lookup
 * through DBFhXRiskRate.findByAccNo, the second turns an account number into the pay number of its
 * first match, and the third is a numeric value read through getActualValue. Condition strings
 * from callers pass through after the blank-to-1=1 rewrite, while getIdByAccNo builds its own
 * condition with escapeLiteral.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXRiskRate;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhXRiskRateAction extends BLFhXRiskRateActionBase {
    private static Logger logger = Logger.getLogger(BLFhXRiskRateAction.class);

    public BLFhXRiskRateAction() {
    }

    public void convertDto(DBManager dbManager, FhXRiskRateDto fhXRiskRateDto, String mode) throws Exception {

    }

    /**
     * Takes caller-written condition text rather than a bare account number. Blank text becomes
     * 1=1, so all rows are passed to findByAccNo's query.
     */
    public Collection findByAccNo(DBManager dbManager, String conditions) throws Exception {
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        Collection fhXRiskRateDtoList = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        fhXRiskRateDtoList = dbFhXRiskRate.findByAccNo(conditions);

        return fhXRiskRateDtoList;
    }

    /**
     * Quotes accNo with escapeLiteral into accno = '...', then takes only the first element the
     * collection's iterator yields and returns its payNo, or "" when nothing matches.
     */
    public String getIdByAccNo(DBManager dbManager, String accNo) throws Exception {
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        Collection fhXRiskRateDtoList = new ArrayList();
        fhXRiskRateDtoList = dbFhXRiskRate.findByAccNo("accno = '" + escapeLiteral(accNo) + "'");

        String id = "";
        FhXRiskRateDto fhXRiskRateDto;
        Iterator iterator = fhXRiskRateDtoList.iterator();
        if (iterator.hasNext()) {
            fhXRiskRateDto = (FhXRiskRateDto) iterator.next();
            id = fhXRiskRateDto.getPayNo();
        }

        return id;
    }

    /**
     * Blank conditions become 1=1 before the call, and the double from
     * DBFhXRiskRate.getActualValue is returned unchanged.
     */
    public double getActualValue(DBManager dbManager, String conditions) throws Exception {
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        double rate = dbFhXRiskRate.getActualValue(conditions);

        return rate;

    }

    /**
     * Doubles single quotes, e.g. D'Arcy becomes D''Arcy, so the quote stays inside the accno
     * literal. A null value stays null.
     */
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("'", "''");
    }
}
