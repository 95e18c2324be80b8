/*
 * Joins prpjreinswithholding headers to their prpjreinswithholdingitem rows and filters them with
 * a caller-supplied predicate. It sums itemvalue for each combination of header and item
 * attributes, then reads one page of the totals into PrpjReinsWithHoldingItemDto objects. Paging
 * uses the same offset-then-limit scheme as the settle-detail query.
 */
package com.sylarix.reins.resource.dtofactory.domain;

import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBPrpjReinsWithHoldingItem extends DBPrpjReinsWithHoldingItemBase {

    private static Logger logger = Logger.getLogger(DBPrpjReinsWithHoldingItem.class);

    public DBPrpjReinsWithHoldingItem(DBManager dbManager) {
        super(dbManager);
    }
    
    public Collection queryReinsWithHoldingCollections(String conditions
    		,int pageNo,int rowsPerPage) throws Exception {
		StringBuffer buffer = new StringBuffer(200);
		
		buffer.append("SELECT ");
		buffer.append(" a.opttype,a.riskcode,a.uwyear,a.acctype,b.currency1,b.businesstype1,b.itemcode,b.flag,");
		buffer.append(" sum(b.itemvalue) itemvalue");
		buffer.append(" FROM");
		buffer.append(" prpjreinswithholding a, prpjreinswithholdingitem b ");
		buffer.append(" WHERE");
		// All four keys must match (reinsaccno, accno, payaccno and payno), so an item is counted
		// only under the header that shares its whole key. A null in any key drops the row,
		// because equality with null is never true in SQL.
		buffer.append(" a.reinsaccno = b.reinsaccno and  a.accno = b.accno  ");
		buffer.append(" AND a.payaccno = b.payaccno");
		buffer.append(" AND a.payno = b.payno");
		// The conditions string is appended after AND, so it must be a bare predicate; it may
		// refer to alias a, alias b, or both.
		buffer.append(" AND "+conditions);
		buffer.append(" GROUP BY");
		// Each distinct set of these eight columns becomes one output row, so items that differ
		// only in flag or currency1 are kept as separate totals.
		buffer.append(" a.opttype,a.riskcode,a.uwyear,a.acctype,b.currency1,b.businesstype1,b.itemcode,b.flag ");
		buffer.append(" order by a.riskcode,a.uwyear,a.acctype,b.itemcode,b.flag ");
		if (logger.isDebugEnabled()) {
			logger.debug(buffer.toString());
		}
		ResultSet rs = dbManager.executeQuery(buffer.toString());
		int k = 0;
		// For pageNo 2 with 50 rows per page, locate receives 50, which skips the first page.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}
		
		Collection result = new ArrayList<PrpjReinsWithHoldingItemDto>(rowsPerPage);		
		PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
		while (rs.next()) {
			k++;
			// A pageNo of zero or below returns every row after the offset; otherwise at most
			// rowsPerPage rows are read.
			if (pageNo > 0 && k > rowsPerPage) {
				break;
			}
			prpjReinsWithHoldingItemDto = new PrpjReinsWithHoldingItemDto();			
			
			prpjReinsWithHoldingItemDto.setOpttype(dbManager.getString(rs, "opttype"));
			prpjReinsWithHoldingItemDto.setRiskcode(dbManager.getString(rs, "riskcode"));
			prpjReinsWithHoldingItemDto.setUwyear(dbManager.getString(rs, "uwyear"));
			prpjReinsWithHoldingItemDto.setAcctype(dbManager.getString(rs, "acctype"));
			prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(rs, "currency1"));
			prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(rs, "businesstype1"));
			prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(rs, "itemcode"));
			prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(rs,"flag"));
			// The value set here is the grouped sum, not the value of a single item.
			prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(rs, "itemvalue"));
			
			result.add(prpjReinsWithHoldingItemDto);
		}
		rs.close();
				
		return result;
	} 
    
    
}
