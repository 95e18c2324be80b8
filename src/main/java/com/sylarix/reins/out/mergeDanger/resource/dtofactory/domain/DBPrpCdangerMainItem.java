/*
 * Extends the PrpCdangerMainItem factory with a query that builds a SELECT over 41 columns and
 * appends a caller-written WHERE predicate. It runs the query through the DBManager given to the
 * constructor and turns each row into a PrpCdangerMainItemDto. The paged overload skips to the
 * requested page and stops after rowsPerPage rows. The one-argument overload passes pageNo 0 and
 * rowsPerPage 0, which disables both steps and returns every matching row.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * <p>Title: 分出主子信息DBFactory</p>
 * <p>Description: 分出主子信息DBFactory</p>
 */ 

public class DBPrpCdangerMainItem extends DBPrpCdangerMainItemBase {

	private static Logger logger = Logger.getLogger(DBPrpCdangerMainItem.class);

	public DBPrpCdangerMainItem(DBManager manager) {
		super(manager);
	}
	/**
	 * 根据传入的条件，查询PrpCDangerMainIrem，此处需要分页
	 * @param conditions String
	 * @param pageNo int
	 * @param rowsPerPage int
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findByConditions1(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		// The SELECT list order is the contract for the getters below: each column is read by its
		// 1-based position, so inserting, removing or reordering a column here without renumbering
		// every later getString/getDouble/getInt call shifts values into the wrong fields.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("certiType,");
		sql.append("certiNo,");
		sql.append("unitCertiNo,");
		sql.append("policyNo,");
		sql.append("riskCode,");
		sql.append("riskName,");
		sql.append("classCode,");
		sql.append("className,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("disfee,");
		sql.append("chgAmount,");
		sql.append("chgPremium,");
		sql.append("chgDisfee,");
		sql.append("dangerShare,");
		sql.append("retentionValue,");
		sql.append("surplusReten,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("chgLimitAmount,");
		sql.append("quantity,");
		sql.append("chgQuantity,");
		sql.append("rationtype,");
		sql.append("zhflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag ,");
		sql.append("calculateFlag ,");
		sql.append("EnquiryNo ,");
		sql.append("facAddFlag, ");
		sql.append("preUnitCertiNo, ");
		sql.append("ReCertifyNo, ");
		sql.append("dangerNo, ");
		sql.append("dangerdesc, ");
		sql.append("addressName,");
		sql.append("noTaxPremium,");
		sql.append("taxFee,");
		sql.append("chgNoTaxPremium,");
		// The last column has no trailing comma, which keeps the text valid when FROM follows; a
		// new column added after it needs a comma on this line.
		sql.append("chgTaxFee ");
		sql.append("FROM PrpCdangerMainItem WHERE ");
		// conditions is appended verbatim after WHERE, so it must be a complete, non-empty SQL
		// predicate supplied by the caller.
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = this.dbManager.executeQuery(sql.toString());
	    // Paging is skipped for page 1 and for the unpaged call; for pageNo 3 with rowsPerPage 20
	    // the offset passed to dbManager.locate is (3 - 1) * 20 = 40 before any row is read.
	    if (pageNo > 1) {
	      this.dbManager.locate(rs, (pageNo - 1) * rowsPerPage);
	    }
		int count = 0;
		// rowsPerPage is only the initial capacity; with 0 for the unpaged call the list simply
		// grows, while a negative value makes the ArrayList constructor throw
		// IllegalArgumentException.
		Collection list = new ArrayList(rowsPerPage);
		PrpCdangerMainItemDto prpCDangerDtoItem = null;
		while (rs.next()) {
			count++;
			// count is incremented before the test, so the row that makes count exceed rowsPerPage
			// is consumed but not added, and a page holds at most rowsPerPage entries; with pageNo
			// 0 the test is skipped and every remaining row is read.
			if (pageNo > 0) {
				if (count > rowsPerPage)
					break;
			}
			// 实例化domain对象
			prpCDangerDtoItem = new PrpCdangerMainItemDto();
			prpCDangerDtoItem.setCertiType(this.dbManager.getString(rs, 1));
			prpCDangerDtoItem.setCertiNo(this.dbManager.getString(rs, 2));
			prpCDangerDtoItem.setUnitCertiNo(this.dbManager.getString(rs,3));
			prpCDangerDtoItem.setPolicyNo(this.dbManager.getString(rs, 4));
			prpCDangerDtoItem.setRiskCode(this.dbManager.getString(rs, 5));
			prpCDangerDtoItem.setRiskName(this.dbManager.getString(rs, 6));
			prpCDangerDtoItem.setClassCode(this.dbManager.getString(rs, 7));
			prpCDangerDtoItem.setClassName(this.dbManager.getString(rs, 8));
			prpCDangerDtoItem.setCurrency(this.dbManager.getString(rs, 9));
			prpCDangerDtoItem.setAmount(this.dbManager.getDouble(rs, 10));
			prpCDangerDtoItem.setPremium(this.dbManager.getDouble(rs, 11));
			prpCDangerDtoItem.setDisfee(this.dbManager.getDouble(rs, 12));
			prpCDangerDtoItem.setChgAmount(this.dbManager.getDouble(rs,13));
			prpCDangerDtoItem.setChgPremium(this.dbManager.getDouble(rs, 14));
			prpCDangerDtoItem.setChgDisfee(this.dbManager.getDouble(rs, 15));
			prpCDangerDtoItem.setDangerShare(this.dbManager.getDouble(rs,16));
			prpCDangerDtoItem.setRetentionValue(this.dbManager.getDouble(rs,17));
			prpCDangerDtoItem.setSurplusReten(this.dbManager.getDouble(rs, 18));
			prpCDangerDtoItem.setRemarks(this.dbManager.getString(rs, 19));
			prpCDangerDtoItem.setFlag(this.dbManager.getString(rs, 20));
			prpCDangerDtoItem.setUnitAmount(this.dbManager.getDouble(rs, 21));
			prpCDangerDtoItem.setLimitAmount(this.dbManager.getDouble(rs, 22));
			prpCDangerDtoItem.setChgLimitAmount(this.dbManager.getDouble(rs,23));
			prpCDangerDtoItem.setQuantity(this.dbManager.getDouble(rs, 24));
			prpCDangerDtoItem.setChgQuantity(this.dbManager.getDouble(rs, 25));
			prpCDangerDtoItem.setRationtype(this.dbManager.getString(rs, 26));
			prpCDangerDtoItem.setZhflag(this.dbManager.getString(rs, 27));
			prpCDangerDtoItem.setDumRiskCode(this.dbManager.getString(rs, 28));
			prpCDangerDtoItem.setAcceptanceFlag(this.dbManager.getString(rs, 29));
			prpCDangerDtoItem.setCalculateFlag(this.dbManager.getString(rs, 30));
			prpCDangerDtoItem.setEnquiryNo(this.dbManager.getString(rs, 31));
			prpCDangerDtoItem.setFacAddFlag(this.dbManager.getString(rs, 32));
			prpCDangerDtoItem.setPreUnitCertiNo(this.dbManager.getString(rs, 33));
			prpCDangerDtoItem.setReCertifyNo(this.dbManager.getString(rs, 34));
			// dangerNo is read with getInt, unlike the surrounding string and double columns.
			prpCDangerDtoItem.setDangerNo(this.dbManager.getInt(rs, 35));
			prpCDangerDtoItem.setDangerDesc(this.dbManager.getString(rs, 36));
			prpCDangerDtoItem.setAddressName(this.dbManager.getString(rs, 37));
			prpCDangerDtoItem.setNoTaxPremium(this.dbManager.getDouble(rs, 38));
			prpCDangerDtoItem.setTaxFee(this.dbManager.getDouble(rs, 39));
			prpCDangerDtoItem.setChgNoTaxPremium(this.dbManager.getDouble(rs, 40));
			prpCDangerDtoItem.setChgTaxFee(this.dbManager.getDouble(rs, 41));
			list.add(prpCDangerDtoItem);
		}
		// The ResultSet is closed once the loop ends or breaks; the returned collection is already
		// fully populated and does not depend on it.
		rs.close();
		return list;
	}

	/**
	 * 根据传入的条件，查询PrpCDangerMainIrem，此处不需要分页
	 * @param conditions String
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findByConditions1(String conditions) throws Exception {
		// Delegates with pageNo 0 and rowsPerPage 0, which skips locate and the row limit, so
		// every row matching conditions is returned.
		return this.findByConditions1(conditions, 0, 0);
	}

}
