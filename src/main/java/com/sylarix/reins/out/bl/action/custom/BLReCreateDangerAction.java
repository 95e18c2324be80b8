/*
 * Pages through records of one business type chosen by a letter code, and loads a single
 * endorsement main record by number. getAllPolicy picks a table factory for T, P, E, L or C and
 * fetches the requested page with the caller's conditions. It counts all matches using SqlUtils'
 * where part and wraps both in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLclaim;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLcompensate;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLReCreateDangerAction {

    public PageRecord getAllPolicy(String strQuery, String businessType, int pageNo, int rowsPerPage, DBManager dbManager) throws Exception {

        Collection allEndorList = null;
        int count = 0;
        PageRecord pageRecord = null;
        // businessType must be non-null, and any letter other than the five tested leaves
        // pageRecord null. The checks are separate ifs, but the letters are distinct, so at most
        // one branch runs.
        if (businessType.equals("T")) {
            DBPrpTmain dbPrpTmain = new DBPrpTmain(dbManager);
            allEndorList = dbPrpTmain.findByConditions(strQuery, pageNo, rowsPerPage);
            // The count takes only the where part, so the total spans all matches rather than just
            // the fetched rows.
            count = dbPrpTmain.getCount(SqlUtils.getWherePartForGetCount(strQuery));
            // rowsPerPage is passed into the PageRecord here along with the count, page number and
            // rows.
            pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, allEndorList);
        }
        if (businessType.equals("P")) {
            DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
            allEndorList = dbPrpCmain.findByConditions(strQuery, pageNo, rowsPerPage);
            count = dbPrpCmain.getCount(SqlUtils.getWherePartForGetCount(strQuery));
            pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, allEndorList);
        }
        if (businessType.equals("E")) {
            DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
            allEndorList = dbPrpPmain.findByConditions(strQuery, pageNo, rowsPerPage);
            count = dbPrpPmain.getCount(SqlUtils.getWherePartForGetCount(strQuery));
            pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, allEndorList);
        }
        if (businessType.equals("L")) {
            DBPrpLclaim dbPrpLclaim = new DBPrpLclaim(dbManager);
            allEndorList = dbPrpLclaim.findByConditions(strQuery, pageNo, rowsPerPage);
            count = dbPrpLclaim.getCount(SqlUtils.getWherePartForGetCount(strQuery));
            pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, allEndorList);
        }
        if (businessType.equals("C")) {
            DBPrpLcompensate dbPrpLcompensate = new DBPrpLcompensate(dbManager);
            allEndorList = dbPrpLcompensate.findByConditions(strQuery, pageNo, rowsPerPage);
            count = dbPrpLcompensate.getCount(SqlUtils.getWherePartForGetCount(strQuery));
            pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, allEndorList);
        }
        return pageRecord;
    }

    public PrpPmainDto getPrpPmain(String endorseNo, DBManager dbManager) throws Exception {
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        String strQuery = "";
        DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
        // The empty dto created above is replaced by the lookup result, so the caller gets
        // whatever findByPrimaryKey returns.
        prpPmainDto = dbPrpPmain.findByPrimaryKey(endorseNo);
        return prpPmainDto;
    }
}
