package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBAcc {
	
	public void changeReinsAcc1(String reinsaccno, String payaccno,
			String accno, String itemCode, double itemValue1, String flag,
			DBManager dbManager) throws SQLException, Exception {
		String statmentSql = "";
		String conditions = " and itemcode = '" + itemCode + "' and flag = '"
				+ flag + "' ";
		if (itemValue1 > 0) {
			statmentSql = " update fzreinsitem  f set f.itemvalue1=f.itemvalue1+"
					+ itemValue1
					+ ",f.itemvalue=f.itemvalue+"
					+ itemValue1
					+ " "
					+ "where f.reinsaccno='" + reinsaccno + "' " + conditions;
		} else {
			statmentSql = " update fzreinsitem  f set f.itemvalue1=f.itemvalue1"
					+ itemValue1
					+ ",f.itemvalue=f.itemvalue"
					+ itemValue1
					+ " "
					+ "where f.reinsaccno='" + reinsaccno + "' " + conditions;
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzreinsacc  f  set f.balance=f.balance+"
					+ itemValue1 + ", f.balance1=f.balance1+" + itemValue1
					+ " " + "where f.reinsaccno='" + reinsaccno + "'";
		} else {
			statmentSql = " update fzreinsacc  f  set f.balance=f.balance"
					+ itemValue1 + ", f.balance1=f.balance1" + itemValue1 + " "
					+ "where f.reinsaccno='" + reinsaccno + "'";
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1+"
					+ itemValue1
					+ ",f.itemvalue=f.itemvalue+"
					+ itemValue1
					+ " "
					+ "where f.payaccno='" + payaccno + "' " + conditions;
		} else {
			statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1"
					+ itemValue1 + ",f.itemvalue=f.itemvalue" + itemValue1
					+ " " + "where f.payaccno='" + payaccno + "' " + conditions;
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzpayacc  f  set f.balance=f.balance+"
					+ itemValue1 + ", f.balance1=f.balance1+" + itemValue1 + " "
					+ "where f.payaccno='" + payaccno + "'";
		} else {
			statmentSql = " update fzpayacc  f  set f.balance=f.balance"
					+ itemValue1 + ", f.balance1=f.balance1" + itemValue1 + " "
					+ "where f.payaccno='" + payaccno + "'";
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzplandetail  f set f.itemvalue=f.itemvalue+"
					+ itemValue1 + " " + "where f.accno='" + accno + "' "
					+ conditions;
		} else {
			statmentSql = " update fzplandetail  f set f.itemvalue=f.itemvalue"
					+ itemValue1 + " " + "where f.accno='" + accno + "' "
					+ conditions;
		}

		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update FzPlanmain  f  set f.balance=f.balance+"
					+ itemValue1 + " " + "where f.accno='" + accno + "'";
		} else {
			statmentSql = " update FzPlanmain  f  set f.balance=f.balance"
					+ itemValue1 + " " + "where f.accno='" + accno + "'";
		}

		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzitem  f set f.itemvalue1=f.itemvalue1+"
					+ itemValue1 + ",f.itemvalue=f.itemvalue+" + itemValue1
					+ " " + "where f.accno='" + accno + "' " + conditions;
		} else {
			statmentSql = " update fzitem  f set f.itemvalue1=f.itemvalue1"
					+ itemValue1 + ",f.itemvalue=f.itemvalue" + itemValue1 + " "
					+ "where f.accno='" + accno + "' " + conditions;
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzacc c  set c.balance=c.balance+"
					+ itemValue1 + ", c.balance1=c.balance1+" + itemValue1 + " "
					+ "where c.accno='" + accno + "'";
		} else {
			statmentSql = " update fzacc c  set c.balance=c.balance"
					+ itemValue1 + ", c.balance1=c.balance1" + itemValue1 + " "
					+ "where c.accno='" + accno + "'";
		}
		dbManager.executeUpdate(statmentSql);

	}

	public java.util.Collection getFloatCommInfo(String conditions,
			DBManager dbManager) throws SQLException, Exception {
		// 将浮动佣金冲手续费科目的方向取反
		String statementStr = "select t.accno, t.itemcode, t.itemflag, -sum(t.itemvalue) as itemvalue     from (select ta.accno,                                                                ti.itemcode,                                                             ti.itemflag,                                                             sum(ti.itemvalue) as itemvalue                                      from fzacc ta, fzitem ti                                                where ta.accno = ti.accno                                                      and ta.opttype= '0' "
				+ conditions
				+ "         group by ta.accno, ti.itemcode, ti.itemflag                     "
				+ "        having sum(ti.itemvalue) != 0                                    "
				+ "        union all                                                        "
				+ "        select ta.accno,                                                 "
				+ "               ti.itemcode,                                              "
				+ "               ti.itemflag,                                              "
				+ "               -sum(ti.itemvalue) as itemvalue                           "
				+ "          from fzpayacc ta, fzpayitem ti                                 "
				+ "         where ta.payaccno = ti.payaccno  "
				+ "               and ta.opttype= '0' "
				+ conditions
				+ "         group by ta.accno, ti.itemcode, ti.itemflag                     "
				+ "        having sum(ti.itemvalue) != 0                                    "
				+ "        ) t                                                              "
				+ " group by t.accno, t.itemcode, t.itemflag                                "
				+ "having sum(t.itemvalue) != 0                                             ";

		System.out.println(statementStr);
		java.util.Collection fzItemDtoList = new ArrayList();
		FzItemDto fzItemDto = null;
		ResultSet result = dbManager.executeQuery(statementStr);
		while (result.next()) {
			try {
				fzItemDto = new FzItemDto();
				fzItemDto.setAccNo(dbManager.getString(result, 1));
				fzItemDto.setItemCode(dbManager.getString(result, 2));
				fzItemDto.setItemFlag(dbManager.getString(result, 3));
				fzItemDto.setItemValue(dbManager.getDouble(result, 4));
				fzItemDtoList.add(fzItemDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fzItemDtoList;
	}

	public void changeFloatPayAcc(String payaccno, String itemCode,
			double itemValue1, DBManager dbManager) throws SQLException,
			Exception {
		java.util.Collection fzItemDtoList = new ArrayList();
		FzAccDto fzaccDto = null;
		String statmentSql = "";

		if (itemValue1 > 0) {
			statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1"
					+ (-itemValue1)
					+ ",f.itemvalue=f.itemvalue"
					+ (-itemValue1)
					+ " "
					+ "where f.payaccno='"
					+ payaccno
					+ "' and f.itemCode = '" + itemCode + "'";
		} else {
			statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1+"
					+ (-itemValue1)
					+ ",f.itemvalue=f.itemvalue+"
					+ (-itemValue1)
					+ " "
					+ "where f.payaccno='"
					+ payaccno
					+ "' and f.itemCode = '" + itemCode + "'";
		}
		dbManager.executeUpdate(statmentSql);
		if (itemValue1 > 0) {
			statmentSql = " update fzpayacc  f  set f.balance=f.balance+"
					+ itemValue1 + ", f.balance1=f.balance1+" + itemValue1 + " "
					+ "where f.payaccno='" + payaccno + "'";
		} else {
			statmentSql = " update fzpayacc  f  set f.balance=f.balance"
					+ itemValue1 + ", f.balance1=f.balance1" + itemValue1 + " "
					+ "where f.payaccno='" + payaccno + "'";
		}
		dbManager.executeUpdate(statmentSql);
	}

	public void updateFloatItemFlag(String conditions, DBManager dbManager)
			throws SQLException, Exception {
		java.util.Collection fzItemDtoList = new ArrayList();
		FzAccDto fzaccDto = null;
		String statmentSql = "";

		statmentSql = "   update fzitem set itemcode = '02' "
				+ " where itemcode = '22' "
				+ " and accno in (select accno "
				+ " from fzacc ta where 1 = 1 "
				+ conditions
				+ " )";
		dbManager.executeUpdate(statmentSql);
		statmentSql = "   update fzpayitem set itemcode = '02' "
				+ " where itemcode = '22' "
				+ " and payaccno in (select payaccno "
				+ " from fzpayacc ta where 1 = 1 "
				+ conditions
				+ " )";
		dbManager.executeUpdate(statmentSql);
	}

	/**
	 * 根据再保账户的数据修改其他业务相关账户的数据
	 */
	public void updateOTyBAccDeTailByReinsAcc(String treatyNo,
			String serialNo, String accKind, DBManager dbManager)
			throws Exception {
		String statmentSql = "";
		String accType = "01";
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
		if ("G".equals(accKind)) {
			accType = "02";
		} else if ("Q".equals(accKind)) {
			accType = "14";
		}
		String conditions = "";
		String conditionsReins = "";
		if ("".equals(fhTreatyDto.getRemarks()) == false
				&& fhTreatyDto.getRemarks() != null
				&& fhTreatyDto.getRemarks().length() >= 12
				&& "冲手续费".equals(fhTreatyDto.getRemarks().substring(0, 4))
				&& serialNo.equals(fhTreatyDto.getRemarks().substring(4, 12))) {
			conditions = " treatyNo = '" + treatyNo + "' AND accPeriod = '"
					+ serialNo + "' AND accKind = '" + accKind + "' "
					+ "AND accType = '" + accType + "' "
					+ "and remarks like'%冲手续费%' ";
			conditionsReins = " re.treatyNo = '" + treatyNo
					+ "' AND re.accPeriod = '" + serialNo
					+ "' AND re.accKind = '" + accKind + "' " + "AND re.accType = '"
					+ accType + "' " + "and remarks like'%冲手续费%' ";

			// 1. 修改账户表fzAcc中的 balance和balance1
			statmentSql = " update fzacc f "
					+ "set (balance ,balance1) "
					+ "= (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) "
					+ "from fzreinsacc re "
					+ "where f.accno= re.accno " + "and " + conditionsReins
					+ ") " + "where " + conditions + " ";
			dbManager.executeUpdate(statmentSql);

			// 2. 更新fzPlanMain账户中的balance
			statmentSql = " update fzplanmain f set balance "
					+ " = (select decode(sum(balance),'',0,sum(balance)) "
					+ " from fzreinsacc re"
					+ " where f.accno= re.accno"
					+ " and " + conditionsReins + ") "
					+ "where accno in ("
					+ "select accno  from fzacc ta where  " + conditions
					+ " )";
			dbManager.executeUpdate(statmentSql);

			// 3. 更新FzPayAcc账户中的balance和balance1
			statmentSql = " update fzpayacc f "
					+ "set (balance ,balance1) "
					+ "= (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) "
					+ "from fzreinsacc re "
					+ "where f.accno= re.accno  and f.payaccno = re.payaccno and "
					+ conditionsReins + " ) " + "where " + conditions + " ";
			dbManager.executeUpdate(statmentSql);

			// 4. 根据FzReinsItem科目表及fzReinsAcc账户表更新FzItem科目表中的itemValue和itemvalue1
			statmentSql = "   update fzitem it "
					+ "set (it.itemvalue, it.itemvalue1) "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), "
					+ "decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno "
					+ "and it.accno = re.accno "
					+ "and it.itemcode = rt.itemcode " + "and "
					+ conditionsReins + " ) " + " where accno in ("
					+ "select accno  from fzacc ta where  " + conditions + " )";
			dbManager.executeUpdate(statmentSql);

			// 5. 根据FzReinsItem科目表及fzReinsAcc账户表更新FzPayItem科目表中的itemValue和itemvalue1
			statmentSql = "   update fzpayitem it "
					+ "set (it.itemvalue, it.itemvalue1) "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), "
					+ "decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno "
					+ "and it.payaccno = re.payaccno "
					+ "and it.itemcode = rt.itemcode " + "and "
					+ conditionsReins + " ) " + " where payaccno in ("
					+ "select payaccno  from fzpayacc ta where  " + conditions
					+ " )";

			dbManager.executeUpdate(statmentSql);

			// 6.更新fzPlanDetail科目表
			statmentSql = "   update fzplandetail it "
					+ "set it.itemvalue "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno and it.accno = re.accno "
					+ "and it.itemcode = rt.itemcode " + "and "
					+ conditionsReins + " ) " + " where accno in ("
					+ "select accno  from fzacc ta where  " + conditions + " )";
			dbManager.executeUpdate(statmentSql);

		} else {
			conditions = " treatyNo = '" + treatyNo + "' AND accPeriod = '"
					+ serialNo + "' AND accKind = '" + accKind + "' "
					+ "AND accType = '" + accType + "'";
			conditionsReins = " re.treatyNo = '" + treatyNo
					+ "' AND re.accPeriod = '" + serialNo
					+ "' AND re.accKind = '" + accKind + "' " + "AND re.accType = '"
					+ accType + "'";

			// 1. 修改账户表fzAcc中的 balance和balance1
			statmentSql = " update fzacc f "
					+ "set (balance ,balance1) "
					+ "= (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) "
					+ "from fzreinsacc re "
					+ "where f.accno= re.accno " + "and " + conditionsReins
					+ ") " + "where " + conditions + " ";
			dbManager.executeUpdate(statmentSql);

			// 2. 更新fzPlanMain账户中的balance
			statmentSql = " update fzplanmain f set balance "
					+ " = (select decode(sum(balance),'',0,sum(balance)) "
					+ " from fzreinsacc re"
					+ " where f.accno= re.accno"
					+ " and " + conditionsReins + ") "
					+ "where accno in ("
					+ "select accno  from fzacc ta where  " + conditions
					+ " )";
			dbManager.executeUpdate(statmentSql);

			// 3. 更新FzPayAcc账户中的balance和balance1
			statmentSql = " update fzpayacc f "
					+ "set (balance ,balance1) "
					+ "= (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) "
					+ "from fzreinsacc re "
					+ "where f.accno= re.accno  and f.payaccno = re.payaccno and "
					+ conditionsReins + " ) " + "where " + conditions + " ";
			dbManager.executeUpdate(statmentSql);

			// 4. 根据FzReinsItem科目表及fzReinsAcc账户表更新FzItem科目表中的itemValue和itemvalue1
			statmentSql = "   update fzitem it "
					+ "set (it.itemvalue, it.itemvalue1) "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), "
					+ "decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno "
					+ "and it.accno = re.accno "
					+ "and it.itemcode = rt.itemcode " + "and it.flag = rt.flag and "
					+ conditionsReins + " ) " + " where accno in ("
					+ "select accno  from fzacc ta where  " + conditions + " )";
			dbManager.executeUpdate(statmentSql);

			// 5. 根据FzReinsItem科目表及fzReinsAcc账户表更新FzPayItem科目表中的itemValue和itemvalue1
			statmentSql = "   update fzpayitem it "
					+ "set (it.itemvalue, it.itemvalue1) "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), "
					+ "decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno "
					+ "and it.payaccno = re.payaccno "
					+ "and it.itemcode = rt.itemcode " + "and it.flag = rt.flag and "
					+ conditionsReins + " ) " + " where payaccno in ("
					+ "select payaccno  from fzpayacc ta where  " + conditions
					+ " )";

			dbManager.executeUpdate(statmentSql);

			// 6.更新fzPlanDetail科目表
			statmentSql = "   update fzplandetail it "
					+ "set it.itemvalue "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno and it.accno = re.accno "
					+ "and it.itemcode = rt.itemcode" + " and it.flag = rt.flag and "
					+ conditionsReins + " ) " + " where accno in ("
					+ "select accno  from fzacc ta where  " + conditions + " )";
			dbManager.executeUpdate(statmentSql);
		}
	}
}
