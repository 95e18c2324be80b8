// Stands in for the policy system (prpall): data access of table PrpTlimit on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTlimitDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * Reads PrpTlimit through PolicyTable: the row matching all five key columns, or the rows matching
 * caller conditions.
 */
public class DBPrpTlimit extends PolicyTable {
    public DBPrpTlimit(DBManager dbManager) {
        super(dbManager, "PrpTlimit", PrpTlimitDto.class);
    }

    public PrpTlimitDto findByPrimaryKey(String proposalNo, String limitGrade, int limitNo, String limitType, String currency) throws Exception {
        return (PrpTlimitDto) first("ProposalNo = ? and LimitGrade = ? and LimitNo = ? and LimitType = ? and Currency = ?", proposalNo, limitGrade, limitNo, limitType, currency);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
