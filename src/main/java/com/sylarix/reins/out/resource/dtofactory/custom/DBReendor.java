/*
 * Reads and writes one outgoing reinsurance endorsement document as a whole. The document is a
 * header row in FpoReendor plus child rows in the FpoRetot, FpoAbstract, FpoFac, FpoRecoins and
 * FpoShare tables, all keyed by reendorNo. Paged searches and counts filter headers through a
 * treaty-number subquery on fpoAbstract. Insert, load, delete and update fan out to the per-table
 * DBFpo* helpers, each built on the DBManager the caller passes in. No state is kept between calls
 * apart from the shared logger.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendorBase;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoShare;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBReendor {

	//日志记录器
	private static Logger log = Logger.getLogger(DBFpoReendorBase.class.getName());

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String toSqlLiteral(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal, so a'b
		// becomes a''b. A null stays null, and once concatenated into the SQL it appears as the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 分保条件查询
	 * 
	 * @param conditions
	 * @param treatyNo
	 * @param treatyNoTag
	 * @param beginRecordNum
	 * @param queryRecordNum
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, String treatyNo,
			String treatyNoTag, int beginRecordNum, int queryRecordNum,
			DBManager dbManager) throws Exception {

		// The column order here must match the setter sequence below, because values are read by
		// position. Adding or moving a column means changing both at the same index.
		String strSql = "Select "
				+ "ReendorNo, EndorNo, EndorDate, EndorType, EndorDesc, RepolicyNo, PolicyNo, noticeNo, ClassCode, RiskCode, ComCode,"
				+ " comName, UwYear, ReportDate, InsuredName, PeriodFlag, StartDate, EndDate, ItemName, Currency,"
				+ " Amount, Premium, BaseRate, BaseAmount, BasePremium, ShareRate, Reamount, Repremium, BrokerageRate,"
				+ " Brokerage, NetPremium, TaxRate, PayTimes, EndorTimes, BusinessFlag, ReinsType, Remarks, MakeComCode,"
				+ " CreaterCode, CreateDate, UpdaterCode, UpdateDate, SendFlag, Flag, AmountChg, PremiumChg, PostFlag,"
				+ " noTaxPremium, taxFee, baseNoTaxPremium, baseTaxFee, noTaxRePremium, reTaxFee, netNoTaxPremium, netTaxFee, "
				+ "noTaxPremiumChg, taxFeeChg  "
				+

				" From FpoReendor Where " + " ";

		// A tag of exactly "=" matches the treaty number exactly. Any other tag wraps the number
		// in % wildcards, so QS matches every treaty number that contains QS.
		if (treatyNoTag.equals("=")) {

			strSql += " ReendorNo IN ( "
					+ "Select reendorNo from fpoAbstract where treatyNo = '"
					+ toSqlLiteral(treatyNo) + "')  ";

		} else {
			strSql += " ReendorNo IN ( "
					+ "Select reendorNo from fpoAbstract where treatyNo LIKE '%"
					+ toSqlLiteral(treatyNo) + "%')  ";
		}

		// conditions is appended verbatim after AND and is not escaped here, so the caller must
		// pass a complete SQL predicate.
		strSql += "  AND " + conditions;

		log.debug(strSql);

		Collection collection = new ArrayList();
		FpoReendorDto dto = null;

		ResultSet rs = dbManager.executeQuery(strSql);

		int intRows = 0;

		// beginRecordNum is a 1-based page number and queryRecordNum is the page size. For page 3
		// with 20 rows per page, locate is given 20 * (3 - 1) = 40. Page 1 needs no move.
		if (beginRecordNum > 1)
			dbManager.locate(rs, queryRecordNum * (beginRecordNum - 1));

		while (rs.next()) {
			intRows++;
			// intRows counts only the rows read after the skip, so a 20-row page stops when the
			// 21st row is reached. A beginRecordNum of 0 or less turns paging off and reads every
			// row.
			if (beginRecordNum > 0 && intRows > queryRecordNum) // 是否超过的页面限定数,防止有的表数据过多
				break;

			dto = new FpoReendorDto();

			// i advances once per column, which keeps each setter aligned with its column in the
			// SELECT list.
			int i = 1;
			dto.setReendorNo(dbManager.getString(rs, i++));
			dto.setEndorNo(dbManager.getString(rs, i++));
			dto.setEndorDate(dbManager.getDateTime(rs, 13, i++));
			dto.setEndorType(dbManager.getString(rs, i++));
			dto.setEndorDesc(dbManager.getString(rs, i++));
			dto.setRepolicyNo(dbManager.getString(rs, i++));
			dto.setPolicyNo(dbManager.getString(rs, i++));
			dto.setNoticeNo(dbManager.getString(rs, i++));
			dto.setClassCode(dbManager.getString(rs, i++));
			dto.setRiskCode(dbManager.getString(rs, i++));
			dto.setComCode(dbManager.getString(rs, i++));
			dto.setComName(dbManager.getString(rs, i++));
			dto.setUwYear(dbManager.getString(rs, i++));
			dto.setReportDate(dbManager.getDateTime(rs, 13, i++));
			dto.setInsuredName(dbManager.getString(rs, i++));
			dto.setPeriodFlag(dbManager.getString(rs, i++));
			dto.setStartDate(dbManager.getDateTime(rs, 13, i++));
			dto.setEndDate(dbManager.getDateTime(rs, 13, i++));
			dto.setItemName(dbManager.getString(rs, i++));
			dto.setCurrency(dbManager.getString(rs, i++));
			dto.setAmount(dbManager.getDouble(rs, i++));
			dto.setPremium(dbManager.getDouble(rs, i++));
			dto.setBaseRate(dbManager.getDouble(rs, i++));
			dto.setBaseAmount(dbManager.getDouble(rs, i++));
			dto.setBasePremium(dbManager.getDouble(rs, i++));
			dto.setShareRate(dbManager.getDouble(rs, i++));
			dto.setReamount(dbManager.getDouble(rs, i++));
			dto.setRepremium(dbManager.getDouble(rs, i++));
			dto.setBrokerageRate(dbManager.getDouble(rs, i++));
			dto.setBrokerage(dbManager.getDouble(rs, i++));
			dto.setNetPremium(dbManager.getDouble(rs, i++));
			dto.setTaxRate(dbManager.getDouble(rs, i++));
			dto.setPayTimes(dbManager.getInt(rs, i++));
			dto.setEndorTimes(dbManager.getInt(rs, i++));
			dto.setBusinessFlag(dbManager.getString(rs, i++));
			dto.setReinsType(dbManager.getString(rs, i++));
			dto.setRemarks(dbManager.getString(rs, i++));
			dto.setMakeComCode(dbManager.getString(rs, i++));
			dto.setCreaterCode(dbManager.getString(rs, i++));
			dto.setCreateDate(dbManager.getDateTime(rs, i++));
			dto.setUpdaterCode(dbManager.getString(rs, i++));
			dto.setUpdateDate(dbManager.getDateTime(rs, i++));
			dto.setSendFlag(dbManager.getString(rs, i++));
			dto.setFlag(dbManager.getString(rs, i++));
			dto.setAmountChg(dbManager.getDouble(rs, i++));
			dto.setPremiumChg(dbManager.getDouble(rs, i++));
			dto.setPostFlag(dbManager.getString(rs, i++));

			dto.setNoTaxPremium(dbManager.getDouble(rs, i++));
			dto.setTaxFee(dbManager.getDouble(rs, i++));
			dto.setBaseNoTaxPremium(dbManager.getDouble(rs, i++));
			dto.setBaseTaxFee(dbManager.getDouble(rs, i++));
			dto.setNoTaxRePremium(dbManager.getDouble(rs, i++));
			dto.setReTaxFee(dbManager.getDouble(rs, i++));
			dto.setNetNoTaxPremium(dbManager.getDouble(rs, i++));
			dto.setNetTaxFee(dbManager.getDouble(rs, i++));
			dto.setNoTaxPremiumChg(dbManager.getDouble(rs, i++));
			dto.setTaxFeeChg(dbManager.getDouble(rs, i++));

			collection.add(dto);
		}

		rs.close();

		log.info("DBFpoReendorBase.findByConditions() success!");

		return collection;
	}

	/**
	 * 根据查询条件获取数量
	 * 
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public int getRowsCount(String conditions, String treatyNo,
			String treatyNoTag, DBManager dbManager) throws Exception {

		int count = -1;

		String strSql = "Select count(*) from FpoReendor Where ";

		// Uses the same treaty filter as findByConditions, so with the same conditions this count
		// matches the number of rows that search returns without paging.
		if (treatyNoTag.equals("=")) {

			strSql += "  ReendorNo IN ( "
					+ "Select reendorNo from fpoAbstract where treatyNo = '"
					+ toSqlLiteral(treatyNo) + "' ) ";

		} else {
			strSql += "  ReendorNo IN ( "
					+ "Select reendorNo from fpoAbstract where treatyNo LIKE '%"
					+ toSqlLiteral(treatyNo) + "%' ) ";
		}

		strSql += " AND " + conditions;

		log.debug(strSql);
		ResultSet rs = dbManager.executeQuery(strSql);
		// count(*) without GROUP BY always yields exactly one row. A single next() therefore
		// positions on it, and the initial -1 is always replaced.
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();

		log.info("DBFpoReendorBase.getCount() success!");

		return count;
	}

	/**
	 * 插入
	 * 
	 * @param reendorDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void insert(ReendorDto reendorDto, DBManager dbManager)
			throws SQLException, Exception {

		// The header is required, because every child row is written under its reendorNo. Without
		// it a bare Exception is thrown before anything is written.
		if (reendorDto.getFpoReendorDto() == null) {
			throw new Exception();
		}

		System.out.println("DBFpoReendor");
		// 分出临分单据表
		new DBFpoReendor(dbManager).insert(reendorDto.getFpoReendorDto());
		// Child tables are written only after the header, and each one is skipped when its list is
		// null.
		System.out.println("DBFpoReendor end");
		// 分出分保汇总表
		if (reendorDto.getFpoRetotDtoList() != null) {
			System.out.println("DBFpoRetot");
			new DBFpoRetot(dbManager).insertAll(reendorDto.getFpoRetotDtoList());
		}
		// 分出分保分单表
		if (reendorDto.getFpoAbstractDtoList() != null) {
			new DBFpoAbstract(dbManager).insertAll(reendorDto
					.getFpoAbstractDtoList());
		}
		// 临分明细表
		if (reendorDto.getFpoFacDtoList() != null) {
			new DBFpoFac(dbManager).insertAll(reendorDto.getFpoFacDtoList());
		}
		// 共保分出表
		if (reendorDto.getFpoRecoinsDtoList() != null) {
			new DBFpoRecoins(dbManager).insertAll(reendorDto
					.getFpoRecoinsDtoList());
		}
		// 账单明细表
		if (reendorDto.getFpoShareDtoList() != null) {
			new DBFpoShare(dbManager)
					.insertAll(reendorDto.getFpoShareDtoList());
		}
	}

	/**
	 * 根据主键查询
	 * 
	 * @param reendorNo
	 * @return 单据、分单
	 * @throws SQLException
	 * @throws Exception
	 */
	public ReendorDto findByPrimaryKey(String reendorNo, DBManager dbManager)
			throws SQLException, Exception {

		// This one key condition is reused to load all five child tables in full. Only the header
		// comes from a primary-key lookup.
		String conditions = " ReendorNo = '" + toSqlLiteral(reendorNo) + "'";

		ReendorDto reendorDto = new ReendorDto();

		// 查询单据表
		reendorDto.setFpoReendorDto(new DBFpoReendor(dbManager)
				.findByPrimaryKey(reendorNo));

		// 查询各个子表
		reendorDto.setFpoRetotDtoList((ArrayList) new DBFpoRetot(dbManager)
				.findByConditions(conditions, 0, 0));
		reendorDto.setFpoAbstractDtoList((ArrayList) new DBFpoAbstract(
				dbManager).findByConditions(conditions, 0, 0));
		reendorDto.setFpoFacDtoList((ArrayList) new DBFpoFac(dbManager)
				.findByConditions(conditions, 0, 0));
		reendorDto.setFpoRecoinsDtoList((ArrayList) new DBFpoRecoins(dbManager)
				.findByConditions(conditions, 0, 0));
		reendorDto.setFpoShareDtoList((ArrayList) new DBFpoShare(dbManager)
				.findByConditions(conditions, 0, 0));

		return reendorDto;
	}

	/**
	 * 删除一个分单
	 * 
	 * @param reendorDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public void delete(ReendorDto reendorDto, DBManager dbManager)
			throws SQLException, Exception {

		// The key is taken from the header DTO, so getFpoReendorDto must return a value here.
		String reendorNo = reendorDto.getFpoReendorDto().getReendorNo();
		String tmpsql = "reendorNo='" + toSqlLiteral(reendorNo) + "'";
		// Children are removed first and the header last. Each child table is cleared only when
		// its list in the DTO is non-null, so a null list leaves that table's rows in place.
		if (reendorDto.getFpoShareDtoList() != null) {
			new DBFpoShare(dbManager).deleteByConditions(tmpsql);
		}
		if (reendorDto.getFpoRecoinsDtoList() != null) {
			new DBFpoRecoins(dbManager).deleteByConditions(tmpsql);
		}
		if (reendorDto.getFpoFacDtoList() != null) {
			new DBFpoFac(dbManager).deleteByConditions(tmpsql);
		}
		if (reendorDto.getFpoAbstractDtoList() != null) {
			new DBFpoAbstract(dbManager).deleteByConditions(tmpsql);
		}
		if (reendorDto.getFpoRetotDtoList() != null) {
			new DBFpoRetot(dbManager).deleteByConditions(tmpsql);
		}
		if (reendorDto.getFpoReendorDto() != null) {
			new DBFpoReendor(dbManager).delete(reendorNo);
		}

	}

	/**
	 * 根据单据主键删除分保单据
	 * 
	 * @param reendorNo
	 * @throws SQLException
	 * @throws Exception
	 */
	public void delete(String reendorNo, DBManager dbManager)
			throws SQLException, Exception {

		// Unlike the DTO overload, this clears all five child tables unconditionally, then removes
		// the header using the same condition.
		String condition = " ReendorNo = '" + toSqlLiteral(reendorNo) + "'";
		new DBFpoShare(dbManager).deleteByConditions(condition);
		new DBFpoAbstract(dbManager).deleteByConditions(condition);
		new DBFpoRetot(dbManager).deleteByConditions(condition);
		new DBFpoFac(dbManager).deleteByConditions(condition);
		new DBFpoRecoins(dbManager).deleteByConditions(condition);
		new DBFpoReendor(dbManager).deleteByConditions(condition);
	}

	/**
	 * 更新
	 * 
	 * @param reendorDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public void update(ReendorDto reendorDto, DBManager dbManager)
			throws SQLException, Exception {

		// Every child table is cleared before reinsertion, whatever the DTO holds. A child list
		// that is null in the DTO therefore leaves no rows for this reendorNo afterwards. The
		// header row is updated last, and the key comes from the header DTO, so it must be
		// present.
		String reendorNo = reendorDto.getFpoReendorDto().getReendorNo();
		String tmpsql = "reendorNo='" + toSqlLiteral(reendorNo) + "'";

		// 首先删除子表
		new DBFpoShare(dbManager).deleteByConditions(tmpsql);
		new DBFpoAbstract(dbManager).deleteByConditions(tmpsql);
		new DBFpoRetot(dbManager).deleteByConditions(tmpsql);
		new DBFpoFac(dbManager).deleteByConditions(tmpsql);
		new DBFpoRecoins(dbManager).deleteByConditions(tmpsql);

		// 插入子表
		if (reendorDto.getFpoShareDtoList() != null) {
			new DBFpoShare(dbManager).insertAll(reendorDto.getFpoShareDtoList());
		}
		if (reendorDto.getFpoAbstractDtoList() != null) {
			new DBFpoAbstract(dbManager).insertAll(reendorDto.getFpoAbstractDtoList());
		}
		if (reendorDto.getFpoRetotDtoList() != null) {
			new DBFpoRetot(dbManager).insertAll(reendorDto.getFpoRetotDtoList());
		}
		if (reendorDto.getFpoFacDtoList() != null) {
			new DBFpoFac(dbManager).insertAll(reendorDto.getFpoFacDtoList());
		}
		if (reendorDto.getFpoRecoinsDtoList() != null) {
			new DBFpoRecoins(dbManager).insertAll(reendorDto.getFpoRecoinsDtoList());
		}

		// 更新单据表
		new DBFpoReendor(dbManager).update(reendorDto.getFpoReendorDto());

	}
}
