/*
 * Extends the FhXReins base actions with list insertion and treaty-specific lookups. The lookups
 * build their WHERE text here, quoting each value with escapeLiteral, and hand it to
 * DBFhXReins.findByConditions with page arguments 0 and 0. Results come back as an untyped
 * Collection.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXReins;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class BLFhXReinsAction extends BLFhXReinsActionBase {
    private static Logger logger = Logger.getLogger(BLFhXReinsAction.class);

    public BLFhXReinsAction() {
    }

    public void convertDto(DBManager dbManager, FhXReinsDto fhXReinsDto, String mode) throws Exception {

    }

    /**
     * Reuses one DBFhXReins for every element and inserts them in iteration order. Each element
     * must be a FhXReinsDto or the cast fails, and elements before a failure have already been
     * passed to insert.
     */
    public void insertDtoList(DBManager dbManager,Collection fhXReinsDtoList) throws Exception{
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        for(Iterator itFhXReinsList = fhXReinsDtoList.iterator();itFhXReinsList.hasNext();){
            FhXReinsDto fhXReinsDto = (FhXReinsDto)itFhXReinsList.next();
            dbFhXReins.insert(fhXReinsDto);
        }
    }

    public Collection getReinsForTtyR(String treatyNo,DBManager dbManager) throws Exception {
    	Collection collection = null;
    	DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
    	collection = dbFhXReins.getReinsForTtyR(treatyNo, dbManager);
    	return collection;
    }

    public Collection getReinsInfo(String treatyNo,DBManager dbManager) throws Exception{
        String sql = " treatyNo = '"+escapeLiteral(treatyNo)+"' ORDER BY reinsNo ";
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        return dbFhXReins.findByConditions(sql,0,0);
    }

    /**
     * reinsNo and orderBy must be non-null. An empty reinsNo drops the reinsNo filter, and any
     * non-empty orderBy switches sorting to reinsCode, because its text never goes into the query.
     * Example: ("T1", "", "x") gives treatyNo = 'T1' ORDER BY reinsCode.
     */
    public Collection getReinsInfo(String treatyNo,String reinsNo,String orderBy,DBManager dbManager) throws Exception{
        String sql = " treatyNo = '"+escapeLiteral(treatyNo)+"'";
        if(!reinsNo.equals("")){
            sql +=" AND reinsNo='"+escapeLiteral(reinsNo)+"'";
        }
        if(!orderBy.equals("")){
            sql += " ORDER BY reinsCode";
        }else{
            sql +=" ORDER BY reinsNo";
        }
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        return dbFhXReins.findByConditions(sql,0,0);
    }

    /**
     * Doubles each single quote so the value stays one SQL string literal, e.g. O'Hara becomes
     * O''Hara. A null value comes back as null, which string concatenation then writes as the text
     * null.
     */
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("'", "''");
    }
}
