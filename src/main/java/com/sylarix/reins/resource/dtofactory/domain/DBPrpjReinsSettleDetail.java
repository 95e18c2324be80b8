/*
 * Builds one union query over prpjreinssettledetail and reads one page of its rows into
 * PrpjReinsSettleDetailDto objects. For every group of risk code, type, currency, uwyear and
 * acctype that matches the caller's predicate, the query yields up to three summary rows, each
 * tagged with a different account item code. The condition string is spliced verbatim into all
 * three branches, so it must be a bare predicate over alias a.
 */
package com.sylarix.reins.resource.dtofactory.domain;

import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DBPrpjReinsSettleDetail extends DBPrpjReinsSettleDetailBase {

    private static Logger logger = Logger.getLogger(DBPrpjReinsSettleDetail.class);

    public DBPrpjReinsSettleDetail(DBManager dbManager) {
        super(dbManager);
    }
    
    public Collection queryReinsSettleDetailCollections(String condition1,int pageNo,int rowsPerPage) throws Exception {
		StringBuffer buffer = new StringBuffer(200);
		
		buffer.append("SELECT * from (");
		buffer.append("SELECT ");
		// The first branch picks its item code from the sign of the summed vattax: a negative sum
		// gives '0810', while zero, positive or null gives '0808'.
		buffer.append(" decode(sign(sum(a.vattax)),-1,'0810','0808') as accitemcode,sum(a.vattax) as vattax, a.riskcode, a.type opttype, a.currency,a.uwyear,a.acctype,sum(a.difftax) difftax ");
		buffer.append(" FROM prpjreinssettledetail a ");
		buffer.append(" where "+condition1);
		buffer.append(" group by a.riskcode, a.type, a.currency,a.uwyear,a.acctype ");
		buffer.append(" union all ");
		// The second branch sums vattax plus difftax. Its alias is ignored, because a union takes
		// its column names from the first branch, so this amount is read back as vattax.
		buffer.append(" select '0809' as accitemcode,sum(a.vattax+a.difftax) as taxamount, a.riskcode, a.type opttype, a.currency,a.uwyear,a.acctype,sum(a.difftax) ");
		buffer.append(" from prpjreinssettledetail a ");
		buffer.append(" where "+condition1);
		buffer.append(" group by a.riskcode, a.type, a.currency,a.uwyear,a.acctype ");
		buffer.append(" union all ");
		// The third branch likewise returns the summed difftax under the vattax column name.
		buffer.append(" select '0807' as accitemcode,sum(a.difftax) as shortTax,a.riskcode, a.type opttype, a.currency,a.uwyear,a.acctype,sum(a.difftax) ");
		buffer.append(" from prpjreinssettledetail a ");
		buffer.append(" where "+condition1);
		// This filter applies to rows before grouping. A group whose rows all have zero or null
		// difftax yields no third row at all.
		buffer.append(" and a.difftax<>0 ");
		buffer.append(" group by a.riskcode, a.type, a.currency,a.uwyear,a.acctype ) ");
		// Ordering is by item code alone, so rows that share a code have no fixed order between
		// them.
		buffer.append("  order by accitemcode");
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		ResultSet rs = dbManager.executeQuery(buffer.toString());
		int k = 0;
		// Pages start at 1. For pageNo 3 and 20 rows per page, locate is given 20 * (3 - 1) = 40,
		// the number of rows on the earlier pages.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}
		
		List<PrpjReinsSettleDetailDto> arraylist = new ArrayList<PrpjReinsSettleDetailDto>(rowsPerPage);
		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
		while (rs.next()) {
			k++;
			// A pageNo of zero or less lifts the limit, and every remaining row is read.
			if (pageNo > 0 && k > rowsPerPage) {
				break;
			}
			prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();			
			// The vattax column holds whichever amount the row's branch produced, so its meaning
			// depends on the item code that sits beside it.
			prpjReinsSettleDetailDto.setSumVatTax(dbManager.getDouble(rs, "vattax"));
			prpjReinsSettleDetailDto.setAccItemCode(dbManager.getString(rs, "accitemcode"));
			prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(rs, "riskcode"));
			prpjReinsSettleDetailDto.setType(dbManager.getString(rs, "opttype"));
			prpjReinsSettleDetailDto.setCurrency(dbManager.getString(rs, "currency"));
			prpjReinsSettleDetailDto.setUwYear(dbManager.getString(rs, "uwyear"));
			prpjReinsSettleDetailDto.setAccType(dbManager.getString(rs, "acctype"));
			prpjReinsSettleDetailDto.setDiffTax(dbManager.getDouble(rs, "difftax"));
			arraylist.add(prpjReinsSettleDetailDto);
		}
		rs.close();
		return arraylist;
	}
    
    
    
}
