/*
 * Adds a query over PrpCreinsShareUnit that selects 32 columns, filters them with a caller-written
 * WHERE predicate and maps each row into a PrpCreinsShareDto. Paging follows the same scheme as
 * the other factories in this package: the paged overload offsets by (pageNo - 1) * rowsPerPage
 * and caps the page size, and the one-argument overload passes zeros to read everything.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * <p>Title: 临分合同按单分</p>
 * <p>Description: 临分合同按单分</p>
 */ 

public class DBPrpCreinsShareUnit extends DBPrpCreinsShareUnitBase {

	private static Logger logger = Logger.getLogger(DBPrpCreinsShareUnit.class);

	public DBPrpCreinsShareUnit(DBManager manager) {
		super(manager);
	}
	
	/**
	 * 根据传入的条件查询PrpCreinsShareUnit，支持分页
	 * @param conditions String
	 * @param pageNo int
	 * @param rowsPerPage int
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findShareUnitByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		// Column positions here drive the indexes in the mapping loop; for example ShareRate is
		// column 17, and setShareRate reads index 17, so both must move together.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("PolicyNo,");
		sql.append("ProposalNo,");
		sql.append("DangerNo,");
		sql.append("SerialNo,");
		sql.append("ReinsMode,");
		sql.append("TreatyNo,");
		sql.append("RefNo,");
		sql.append("SectionNo,");
		sql.append("ReinsType,");
		sql.append("ReinsNo,");
		sql.append("ReinsCode,");
		sql.append("ReinsName,");
		sql.append("FReinsCode,");
		sql.append("FReinsName,");
		sql.append("PayCode,");
		sql.append("PayName,");
		sql.append("ShareRate,");
		sql.append("Currency,");
		sql.append("Amount,");
		sql.append("Premium,");
		sql.append("CommRate,");
		sql.append("Commission,");
		sql.append("TaxRate,");
		sql.append("OthRate,");
		sql.append("CurrencyFlag,");
		sql.append("FacFlag,");
		sql.append("Remarks,");
		sql.append("Flag, ");
		sql.append("acceptanceAmount, ");
		sql.append("limitamount, ");
		// sumnotaxpremium and sumtaxfee land in the DTO through setNoTaxPremium and setTaxFee, so
		// the DTO names differ from the column names; trace them by position, not by name.
		sql.append("sumnotaxpremium,");
		sql.append("sumtaxfee ");
		sql.append("FROM PrpCreinsShareUnit WHERE ");
		// conditions must be a full SQL predicate; it is appended as is.
		sql.append(conditions);
		
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = this.dbManager.executeQuery(sql.toString());
	    // For pageNo 2 and rowsPerPage 50 the offset passed to locate is 50; pages 0 and 1 start
	    // at the first row.
	    if (pageNo > 1) {
	      this.dbManager.locate(rs, (pageNo - 1) * rowsPerPage);
	    }
		int count = 0;
		Collection list = new ArrayList(rowsPerPage);
		PrpCreinsShareDto shareUnitDto = null;
		while (rs.next()) {
			count++;
			// At most rowsPerPage rows are added when pageNo is positive; pageNo 0 reads to the
			// end of the result.
			if (pageNo > 0) {
				if (count > rowsPerPage)
					break;
			}
			// 实例化domain对象
			shareUnitDto = new PrpCreinsShareDto();
			shareUnitDto.setPolicyNo(this.dbManager.getString(rs, 1));
			shareUnitDto.setProposalNo(this.dbManager.getString(rs, 2));
			shareUnitDto.setDangerNo(this.dbManager.getInt(rs, 3));
			shareUnitDto.setSerialNo(this.dbManager.getInt(rs, 4));
			shareUnitDto.setReinsMode(this.dbManager.getString(rs, 5));
			shareUnitDto.setTreatyNo(this.dbManager.getString(rs, 6));
			shareUnitDto.setRefNo(this.dbManager.getString(rs, 7));
			shareUnitDto.setSectionNo(this.dbManager.getString(rs, 8));
			shareUnitDto.setReinsType(this.dbManager.getString(rs, 9));
			// ReinsNo is read with getInt while the neighbouring code and name columns are read as
			// strings.
			shareUnitDto.setReinsNo(this.dbManager.getInt(rs, 10));
			shareUnitDto.setReinsCode(this.dbManager.getString(rs, 11));
			shareUnitDto.setReinsName(this.dbManager.getString(rs, 12));
			shareUnitDto.setFReinsCode(this.dbManager.getString(rs, 13));
			shareUnitDto.setFReinsName(this.dbManager.getString(rs, 14));
			shareUnitDto.setPayCode(this.dbManager.getString(rs, 15));
			shareUnitDto.setPayName(this.dbManager.getString(rs, 16));
			shareUnitDto.setShareRate(this.dbManager.getDouble(rs, 17));
			shareUnitDto.setCurrency(this.dbManager.getString(rs, 18));
			shareUnitDto.setAmount(this.dbManager.getDouble(rs, 19));
			shareUnitDto.setPremium(this.dbManager.getDouble(rs, 20));
			shareUnitDto.setCommRate(this.dbManager.getDouble(rs, 21));
			shareUnitDto.setCommission(this.dbManager.getDouble(rs, 22));
			shareUnitDto.setTaxRate(this.dbManager.getDouble(rs, 23));
			shareUnitDto.setOthRate(this.dbManager.getDouble(rs, 24));
			shareUnitDto.setCurrencyFlag(this.dbManager.getString(rs, 25));
			shareUnitDto.setFacFlag(this.dbManager.getString(rs, 26));
			shareUnitDto.setRemarks(this.dbManager.getString(rs, 27));
			shareUnitDto.setFlag(this.dbManager.getString(rs, 28));
			shareUnitDto.setAcceptanceAmount(this.dbManager.getDouble(rs, 29));
			shareUnitDto.setLimitAmount(this.dbManager.getDouble(rs, 30));
			shareUnitDto.setNoTaxPremium(this.dbManager.getDouble(rs, 31));
			shareUnitDto.setTaxFee(this.dbManager.getDouble(rs, 32));
			list.add(shareUnitDto);
		}
		// Closing happens after the loop ends or breaks; the returned list holds fully built DTOs.
		rs.close();
		return list;
	}

	/**
	 * 根据传入的条件查询PrpCreinsShareUnit，不分页
	 * @param conditions String
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findShareUnitByConditions(String conditions)throws Exception {
		// Unpaged form: zeros for pageNo and rowsPerPage turn off both the offset and the row cap.
		return this.findShareUnitByConditions(conditions, 0, 0);
	}

}
