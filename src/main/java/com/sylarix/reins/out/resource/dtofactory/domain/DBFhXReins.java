/*
 * Adds FhXReins queries on top of DBFhXReinsBase. They return shares summed per reinsurer for one
 * treaty, a total share for an arbitrary condition, and a paged list of distinct treaty and
 * reinsurer rows. getReinsForTtyR and getSumShareRate run on the DBManager passed to them, while
 * findBroker uses the one held by the object.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFhXReins extends DBFhXReinsBase {

	private static Logger log = Logger.getLogger(DBFhXReins.class.getName());

	public DBFhXReins(DBManager dbManager) {
		super(dbManager);
	}

	public Collection getReinsForTtyR(String treatyNo, DBManager dbManager)
			throws Exception {
		Collection reins = new ArrayList();
		// Grouping folds all rows of one reinsurer into a single result: rows with shareRate 30
		// and 20 for the same reinsCode and reinsName give one dto with 50.
		String sql = "Select reinsCode, reinsName,   Sum(shareRate) shareRate From fhXReins Where treatyNo = ?"
				+ " Group by reinsCode,reinsName";

		dbManager.prepareStatement(sql);
		dbManager.setString(1, treatyNo);
		ResultSet rs = dbManager.executePreparedQuery();
		while (rs.next()) {
			FhXReinsDto reinsDto = new FhXReinsDto();
			reinsDto.setReinsCode(dbManager.getString(rs, 1));
			reinsDto.setReinsName(dbManager.getString(rs, 2));
			reinsDto.setShareRate(dbManager.getDouble(rs, 3));
			reins.add(reinsDto);
		}
		return reins;
	}

	/**
	 * 汇总份额
	 */
	public double getSumShareRate(DBManager dbManager, String condition)
			throws Exception {
		double result = 0;
		// condition follows WHERE verbatim and must be a complete SQL predicate.
		String sql = "select sum(sharerate) sharerate From fhXReins where "
				+ condition;
		ResultSet rs = dbManager.executeQuery(sql);

		log.debug(sql);

		// Stays 0 only if the query returns no row at all.
		if (rs.next()) {
			result = dbManager.getDouble(rs, 1);
		}
		log.info("DBFhXReins.getSumShareRate() success!");

		return result;
	}

	/**
	 * 根据条件查询FhXReins表中的不同的treatyNo信息 返回Collection 集合内每一个元素都是FhXReinsDto
	 * 
	 * @param conditions
	 * @param pageNo
	 * @param rowsPerPage
	 * @return Collection
	 * @throws Exception
	 * 
	 */
	public Collection findBroker(String conditions, int pageNo, int rowsPerPage)
			throws Exception {

		String strSql = "Select Distinct TreatyNo, ReinsCode, ReinsName, Flag From FhXReins Where "
				+ conditions;

		log.debug(strSql);

		Collection co = new ArrayList();
		FhXReinsDto objDto = null;

		ResultSet rs = dbManager.executeQuery(strSql);
		int count = 0;

		// Paging works as in DBFhXPlanBase.findByConditions: page 2 with 10 rows per page passes
		// 10 to locate, and a pageNo of 0 returns every row.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}

		while (rs.next()) {
			count++;
			if (pageNo > 0 && count > rowsPerPage)
				break;
			objDto = new FhXReinsDto();
			objDto.setTreatyNo(dbManager.getString(rs, 1));
			objDto.setReinsCode(dbManager.getString(rs, 2));
			objDto.setReinsName(dbManager.getString(rs, 3));
			co.add(objDto);
		}

		rs.close();

		log.info("DBFhXReinsBase.findByConditions() success!");

		return co;
	}

}
