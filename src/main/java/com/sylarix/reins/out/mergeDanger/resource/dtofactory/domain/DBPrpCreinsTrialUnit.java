/*
 * Adds a query over PrpCreinsTrialUnit that selects 18 columns, appends the caller's WHERE
 * predicate and maps each row into a PrpCreinsTrialDto, using the same paging loop as the other
 * factories in this package.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * <p>Title: 临分分入分保试算按单分数据控制表</p>
 * <p>Description: 临分分入分保试算按单分数据控制表</p>
 */

public class DBPrpCreinsTrialUnit extends DBPrpCreinsTrialUnitBase {

	private static Logger logger = Logger
			.getLogger(DBPrpCreinsTrialUnit.class);

	public DBPrpCreinsTrialUnit(DBManager manager) {
		super(manager);
	}

	/**
	 * Returns one page of matching rows: for pageNo greater than 1 it hands (pageNo - 1) *
	 * rowsPerPage to dbManager.locate, then stops once count passes rowsPerPage; pageNo 2 with
	 * rowsPerPage 10 gives offset 10 and at most 10 DTOs, while pageNo 0 disables both the offset
	 * and the cap.
	 */
	public Collection findTrialUnitByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("PolicyNo,");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("SerialNo,");
		// DangerDesc sits at position 5 here, so ReinsMode and every later column are read at
		// positions that differ from the share unit query; keep the getter indexes in step with
		// this list.
		sql.append("DangerDesc,");
		sql.append("ReinsMode,");
		sql.append("TreatyNo,");
		sql.append("SectionNo,");
		sql.append("ShareRate,");
		sql.append("Currency,");
		sql.append("Amount,");
		sql.append("Premium,");
		sql.append("Commission,");
		sql.append("Flag, ");
		sql.append("acceptanceAmount, ");
		sql.append("limitamount, ");
		// sumnotaxpremium and sumtaxfee are read into noTaxPremium and taxFee at positions 17 and
		// 18.
		sql.append("sumnotaxpremium,");
		sql.append("sumtaxfee ");
		sql.append("FROM PrpCreinsTrialUnit WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = this.dbManager.executeQuery(sql.toString());
	    if (pageNo > 1) {
	      this.dbManager.locate(rs, (pageNo - 1) * rowsPerPage);
	    }
		int count = 0;
		Collection list = new ArrayList(rowsPerPage);
		PrpCreinsTrialDto trialUnitDto = null;
		while (rs.next()) {
			count++;
			if (pageNo > 0) {
				if (count > rowsPerPage)
					break;
			}
			// 实例化domain对象
			trialUnitDto = new PrpCreinsTrialDto();
			trialUnitDto.setPolicyNo(this.dbManager.getString(rs, 1));
			trialUnitDto.setProposalNo(this.dbManager.getString(rs, 2));
			trialUnitDto.setDangerNo(this.dbManager.getInt(rs, 3));
			trialUnitDto.setSerialNo(this.dbManager.getInt(rs, 4));
			trialUnitDto.setDangerDesc(this.dbManager.getString(rs, 5));
			trialUnitDto.setReinsMode(this.dbManager.getString(rs, 6));
			trialUnitDto.setTreatyNo(this.dbManager.getString(rs, 7));
			trialUnitDto.setSectionNo(this.dbManager.getString(rs, 8));
			trialUnitDto.setShareRate(this.dbManager.getDouble(rs, 9));
			trialUnitDto.setCurrency(this.dbManager.getString(rs, 10));
			trialUnitDto.setAmount(this.dbManager.getDouble(rs, 11));
			trialUnitDto.setPremium(this.dbManager.getDouble(rs, 12));
			trialUnitDto.setCommission(this.dbManager.getDouble(rs, 13));
			trialUnitDto.setFlag(this.dbManager.getString(rs, 14));
			trialUnitDto.setAcceptanceAmount(this.dbManager.getDouble(rs, 15));
			trialUnitDto.setLimitAmount(this.dbManager.getDouble(rs, 16));
			trialUnitDto.setNoTaxPremium(this.dbManager.getDouble(rs, 17));
			trialUnitDto.setTaxFee(this.dbManager.getDouble(rs, 18));
			list.add(trialUnitDto);
		}
		rs.close();
		return list;
	}

	/**
	 * Unpaged form that returns every row matching conditions.
	 */
	public Collection findTrialUnitByConditions(String conditions) throws Exception {
		return this.findTrialUnitByConditions(conditions, 0, 0);
	}
	
}
