// Stands in for the policy system (prpall): data access of table PrpTaddress on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTaddressDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTaddress extends PolicyTable {
    public DBPrpTaddress(DBManager dbManager) {
        super(dbManager, "PrpTaddress", PrpTaddressDto.class);
    }

    public PrpTaddressDto findByPrimaryKey(String proposalNo, long addressNo) throws Exception {
        return (PrpTaddressDto) first("ProposalNo = ? and AddressNo = ?", proposalNo, addressNo);
    }
}
