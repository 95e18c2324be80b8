/*
 * Finds the previous endorsement number of a policy, and deletes or inserts the PrpPdanger* rows
 * of one endorsement through a DBManager the caller passes in. Each method prepares a statement,
 * binds its parameters and executes it on that manager in strict sequence, so calls must not
 * interleave on one manager. save inserts PrpPdangerUnit first and delete removes it last, and the
 * two table orders are exact reverses of each other.
 */
package com.sylarix.reins.common.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.PDangerDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerPlan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerRisk;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBPDangerUnit {

	public DBPDangerUnit() {

	}

	/**
	 * 获取上一次保存的批改号
	 * 
	 * @param endorseno
	 * @param policyNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public String getPreviousEndorseNo(String endorseno, String policyNo,
			DBManager dbManager) throws SQLException, Exception {
		String previousEndorseNo = "";
		String sql = "";
		int intDW = 0;

		// The branch depends on whether "DW" occurs after the first character. A match at index 0
		// gives 0 and takes the else branch. endorseno must not be null, or indexOf throws
		// NullPointerException.
		intDW = endorseno.indexOf("DW");

		if (intDW > 0) {
			// Takes the largest endorsement number stored for the policy in PrpPdangerUnit; the
			// alias endorseno is the label read back below.
			sql = " Select Max(EndorseNo) endorseno From PrpPdangerUnit Where   PolicyNo = ?";
			dbManager.prepareStatement(sql);
			dbManager.setString(1, policyNo);

		} else {
			// Lists the policy's other endorsements with underwriteflag 1 or 3 whose endorsetimes
			// is below that of the given endorsement, newest first, so the first row is the
			// closest earlier one: given times 3 with earlier rows at 1 and 2, the row with times
			// 2 is returned.
			sql = "select prpphead.endorseno from prpphead where  prpphead.endorseno <> ? "
					+ "and prpphead.policyno=? and prpphead.underwriteflag in ('1','3') "
					+ " and exists (select 1 from prpphead ff where ff.policyno = prpphead.policyno and ff.endorseno = ? and prpphead.endorsetimes < ff.endorsetimes)"
					+ " order by prpphead.endorsetimes desc ";
			dbManager.prepareStatement(sql);
			dbManager.setString(1, endorseno);
			dbManager.setString(2, policyNo);
			dbManager.setString(3, endorseno);
		}

		ResultSet resultSet = dbManager.executePreparedQuery();

		// Only the first row is read; with no row the method returns the empty string.
		if (resultSet.next()) {
			previousEndorseNo = dbManager.getString(resultSet,
					"endorseno");
		}
		resultSet.close();

		return previousEndorseNo;
	}

	public void delete(String endorseNo,
			DBManager dbManager) throws SQLException, Exception {

		// A null number is bound as the literal text "null", so only rows holding that text are
		// deleted.
		String endorseNoValue = endorseNo == null ? "null" : endorseNo;

		// Tables are cleared in the reverse of the order save inserts them, with PrpPdangerUnit
		// last.
		deleteByEndorseNo("PrpPdangerRisk", endorseNoValue, dbManager);

		deleteByEndorseNo("PrpPdangerCoins", endorseNoValue, dbManager);

		deleteByEndorseNo("PrpPdangerPlan", endorseNoValue, dbManager);

		deleteByEndorseNo("PrpPdangerTot", endorseNoValue, dbManager);

		deleteByEndorseNo("PrpPdangerItem", endorseNoValue, dbManager);

		deleteByEndorseNo("PrpPdangerUnit", endorseNoValue, dbManager);

	}

	private void deleteByEndorseNo(String tableName, String endorseNo,
			DBManager dbManager) throws SQLException, Exception {
		dbManager.prepareStatement("DELETE FROM " + tableName + " WHERE endorseNo = ?");
		dbManager.setString(1, endorseNo);
		dbManager.executePreparedUpdate();
	}

	public void save(PDangerDto dto, DBManager dbManager)
			throws SQLException, Exception {

		// Each list is optional: a null list skips its table, while a non-null list goes whole to
		// that table's insertAll on the same manager.
		if (dto.getPrpPdangerUnitDtoList() != null) {
			DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
			dbPrpPdangerUnit.insertAll(dto.getPrpPdangerUnitDtoList());
		}

		if (dto.getPrpPdangerItemDtoList() != null) {
			DBPrpPdangerItem dbPrpPdangerItem = new DBPrpPdangerItem(dbManager);
			dbPrpPdangerItem.insertAll(dto.getPrpPdangerItemDtoList());
		}

		if (dto.getPrpPdangerTotDtoList() != null) {
			DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
			dbPrpPdangerTot.insertAll(dto.getPrpPdangerTotDtoList());
		}

		if (dto.getPrpPdangerPlanDtoList() != null) {
			DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
			dbPrpPdangerPlan.insertAll(dto.getPrpPdangerPlanDtoList());
		}

		if (dto.getPrpPdangerCoinsDtoList() != null) {
			DBPrpPdangerCoins dbPrpPdangerCoins = new DBPrpPdangerCoins(dbManager);
			dbPrpPdangerCoins.insertAll(dto.getPrpPdangerCoinsDtoList());
		}

		if (dto.getPrpPdangerRiskDtoList() != null) {
			DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
			dbPrpPdangerRisk.insertAll(dto.getPrpPdangerRiskDtoList());
		}
	}

}
