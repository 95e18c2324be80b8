/*
 * Builds per-treaty reinsurance totals for one business number, with the type choosing the source
 * table. T reads prpTreinstrial by proposal number, P reads prpCreinstrial by policy number, and E
 * reads prpPreinstrial by endorsement number. Each query joins the rows with fhtreaty, groups them
 * by treaty and orders them by treaty number descending. It adds correlated subqueries that sum
 * acceptanceAmount for flag '10' and for flag '11'. Each result row is then copied into a
 * PrpTreinsGetCountDto by column position, and endorsement rows carry extra change sums.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.dto.custom.PrpTreinsGetCountDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Description: <br>业务：获取保单合约以及限制额<br>
 */
public class DBReinsGetCount {
	protected DBManager dbManager = null;
	// 日志记录器
	private static Logger log = Logger.getLogger(DBFsoBranchD.class.getName());

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String toSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 获取业务下的所有合约
	 * 
	 * @param businessNo
	 * @param businessType
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsCount(String businessNo, String businessType,
			DBManager dbManager) throws SQLException, Exception {
		
		String SQL = "";
		// For T and P the inner query yields seven columns: the number, an empty serialno, refno,
		// treatyno and the amount, premium and commission sums. The flag '10' and flag '11'
		// acceptance sums therefore land in columns 8 and 9.
		if ("T".equals(businessType)) {// 投保单号
			SQL = new StringBuilder()
					.append("select temp.*,(select nvl(sum(acceptanceAmount),0) from prpTreinstrial where proposalno = temp.proposalno  and treatyNo = temp.treatyno  and flag = '10') aaa, (select nvl(sum(acceptanceAmount),0)  from prpTreinstrial  where proposalno = temp.proposalno   and treatyNo = temp.treatyno   and flag = '11') bbb from (select  l.proposalno,'' as serialno,f.refno, f.treatyno,sum(l.amount), sum(l.premium),sum(l.commission) from prpTreinstrial l,fhtreaty f where l.proposalno = '")
					.append(toSqlLiteral(businessNo)).append("' and f.treatyno = l.treatyno  ")
					.append("group by l.proposalno,f.refno, f.treatyno  order by f.treatyno desc) temp").toString();
		} else if ("P".equals(businessType)) {// 保单号
			SQL = new StringBuilder()
					.append("select temp.*,(select nvl(sum(acceptanceAmount),0)  from prpCreinstrial where policyno = temp.policyno  and treatyNo = temp.treatyno  and flag = '10') aaa, (select nvl(sum(acceptanceAmount),0)   from prpCreinstrial  where policyno = temp.policyno   and treatyNo = temp.treatyno   and flag = '11') bbb from (select  l.policyno,'' as serialno,f.refno, f.treatyno,sum(l.amount), sum(l.premium),sum(l.commission) from prpCreinstrial l,fhtreaty f where l.policyno = '")
					.append(toSqlLiteral(businessNo)).append("' and f.treatyno = l.treatyno  ")
					.append("group by l.policyno,f.refno, f.treatyno  order by f.treatyno desc) temp").toString();
		} else if ("E".equals(businessType)) {// 批单号
			// For E the inner query also sums chgamount and chgpremium, giving nine columns. The
			// four subquery sums (acceptanceAmount and acceptanceChgAmount, each for flag '10' and
			// flag '11') then occupy columns 10 to 13.
			SQL = new StringBuilder()
					.append("select temp.*,(select nvl(sum(acceptanceAmount),0) from prpPreinstrial where endorseno = temp.endorseno  and treatyNo = temp.treatyno  and flag = '10') aaa, (select nvl(sum(acceptanceAmount),0)   from prpPreinstrial  where endorseno = temp.endorseno   and treatyNo = temp.treatyno   and flag = '11') ,(select nvl(sum(acceptanceChgAmount),0)  from prpPreinstrial  where endorseno = temp.endorseno   and treatyNo = temp.treatyno   and flag = '10'),(select sum(acceptanceChgAmount)   from prpPreinstrial  where endorseno = temp.endorseno   and treatyNo = temp.treatyno   and flag = '11')  from (select  l.endorseno,'' as serialno,f.refno, f.treatyno,sum(l.amount), sum(l.premium),sum(l.commission),sum(l.chgamount),sum(l.chgpremium) from prpPreinstrial l,fhtreaty f where l.endorseno = '")
					.append(toSqlLiteral(businessNo)).append("' and f.treatyno = l.treatyno  ")
					.append("group by l.endorseno,f.refno, f.treatyno  order by f.treatyno desc) temp").toString();
		}

		ResultSet resultSet = dbManager.executeQuery(SQL);

		Collection ReinsCount = new ArrayList();
		PrpTreinsGetCountDto prpTreinsGetCountDto = new PrpTreinsGetCountDto();

		while (resultSet.next()) {

			prpTreinsGetCountDto = new PrpTreinsGetCountDto();
			// 第1、2列为单号和序号，从第3列开始读取
			prpTreinsGetCountDto.setTreatyName(dbManager.getString(resultSet, 3));
			// Column 3 is fhtreaty.refno, which is stored as the treaty name. Column 4 is the
			// treaty number.
			prpTreinsGetCountDto.setTreatyNo(dbManager.getString(resultSet, 4));
			// 签单分保
			prpTreinsGetCountDto.setAmount(dbManager.getDouble(resultSet, 5));
			prpTreinsGetCountDto.setPremium(dbManager.getDouble(resultSet, 6));
			prpTreinsGetCountDto.setCommission(dbManager.getDouble(resultSet, 7));

			// 投保单、保单的分担额与自留额
			if (!"E".equals(businessType)) {
				// Column 8 is the flag '10' acceptance sum, stored as the acceptance amount.
				// Column 9 is the flag '11' sum, stored as the acceptance limit amount.
				prpTreinsGetCountDto.setAcceptanceAmount(dbManager.getDouble(resultSet, 8));
				prpTreinsGetCountDto.setAcceptanceLimitAmount(dbManager.getDouble(resultSet, 9));
			}
			// 批单分保
			if ("E".equals(businessType)) {
				// Endorsement rows read the change sums from columns 8 and 9 and the acceptance
				// sums from columns 10 to 13, following the E query's column order. In each pair
				// the flag '10' sum goes to the plain setter and the flag '11' sum to the limit
				// setter.
				prpTreinsGetCountDto.setChgAmount(dbManager.getDouble(resultSet, 8));
				prpTreinsGetCountDto.setChgPremium(dbManager.getDouble(resultSet, 9));
				prpTreinsGetCountDto.setAcceptanceAmount(dbManager.getDouble(resultSet, 10));
				prpTreinsGetCountDto.setAcceptanceLimitAmount(dbManager.getDouble(resultSet,11));
				prpTreinsGetCountDto.setChgAcceptanceAmount(dbManager.getDouble(resultSet, 12));
				prpTreinsGetCountDto.setChgAcceptanceLimitAmount(dbManager.getDouble(resultSet, 13));
			}
			ReinsCount.add(prpTreinsGetCountDto);
		}
		resultSet.close();
		// Rows keep the query's descending treaty-number order. When no rows match, the collection
		// is returned empty.
		return ReinsCount;

	}

}
