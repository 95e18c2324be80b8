/*
 * Serves a Struts request for the reinsurance settlement report. execute reads the filter
 * parameters and copies them into request attributes for an Excel export. It then builds an uwyear
 * IN clause and, only when direction is "reinsBalance", runs one three-part UNION ALL query and
 * stores the resulting ReinsBalanceSchema rows under "reinsBalanceList" before forwarding. Each
 * request value that reaches the SQL text goes through escapeSql first, either in
 * getReinsBalanceList or inside dealUwYearConditions. getAllUwYear stands apart: it lists the
 * distinct uwYear values of fhtreaty records through BLFhTreatyFacade, newest first.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.reinsbalance.ReinsBalanceSchema;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 再保清算报表管理 action
 */

public class UIReinsBalanceFacade extends Action{
	/**
	 * 处理再保清算报表查询请求
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpRequest,
			HttpServletResponse httpResponse) throws Exception {
		
		String direction = httpRequest.getParameter("direction");
		String fhReins = httpRequest.getParameter("fhReins");
		String fhReinsName = httpRequest.getParameter("fhReinsName");
		String accPeriod = httpRequest.getParameter("accPeriod");
		String uwYearChuanS = httpRequest.getParameter("uwYear");
		// A missing uwYear parameter becomes an empty array instead of failing on split;
		// "2019,2020" becomes {"2019","2020"}, and split drops trailing empty pieces but keeps
		// leading ones, so ",2019" yields {"", "2019"}.
		String[] uwYears = uwYearChuanS == null ? new String[0] : uwYearChuanS.split(",");
		// Stays empty unless the direction matches below, so findForward is then asked for an
		// empty forward name.
		String forward = "";
		Collection<ReinsBalanceSchema> reinsBalanceList = new ArrayList<ReinsBalanceSchema>();
		// Runs before and regardless of the direction check, so the filter attributes are on the
		// request even when no query is made.
		provideDataForExcel(httpRequest, fhReins, fhReinsName, accPeriod, uwYearChuanS);
		String uwYearCondition = dealUwYearConditions(uwYears);
		// Any other direction value, including null, skips the database entirely and leaves
		// reinsBalanceList unset on the request.
		if("reinsBalance".equals(direction)){
			reinsBalanceList = getReinsBalanceList(httpRequest,fhReins,accPeriod,uwYearCondition);
			httpRequest.setAttribute("reinsBalanceList", reinsBalanceList);
			forward = "reinsBalanceResult";
		}
		return actionMapping.findForward(forward);
	}
	
	/**
	 * 
	 * 根据会计期间、再保公司编码和合同年度条件，查询该公司的结算情况
	 * @param httpRequest
	 * @param fhReins
	 * @param accPeriod
	 * @param uwYearCondition
	 * @return
	 * @throws Exception
	 */
	public Collection<ReinsBalanceSchema> getReinsBalanceList(HttpServletRequest httpRequest,String fhReins,String accPeriod,String uwYearCondition)throws Exception{
		Collection<ReinsBalanceSchema> reinsBalanceList = new ArrayList<ReinsBalanceSchema>();
		// Single quotes are doubled because accPeriod and fhReins are concatenated into quoted SQL
		// literals further down; for example a'b becomes a''b.
		accPeriod = escapeSql(accPeriod);
		fhReins = escapeSql(fhReins);
		DBManager dbManager = new DBManager();
		try {
			// The connection comes from the JNDI name held under the sysconst.REINS_JNDI
			// configuration key, and the transaction is opened before the read so that commit and
			// rollback below have one to act on.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			StringBuffer sqlBuffer = new StringBuffer();
			// The three UNION ALL branches share the same inner pipeline and differ only in the
			// treaty filter and the flag label. The 'nowater' branch keeps treaty types 21 and 31
			// whose fhtreaty flag is null. The 'noagriculture' branch keeps type 61 with no flag
			// test. The 'water' branch keeps types 21 and 31 whose flag is not null.
			sqlBuffer.append("select reinscode,uwyear,sharerate,fbf,shxf,shui,thpk,flag ");
			sqlBuffer.append("from ( ");
			// Amounts summed per reinscode, uwyear and sharerate are scaled by 100/sharerate and
			// rounded to two places; with sharerate 20 and a summed fbf of 200 the fbf column is
			// 1000.00.
			sqlBuffer.append("select reinscode,uwyear,sharerate,round(sum(fbf)*100/sharerate,2) as fbf,round(sum(shxf)*100/sharerate,2) as shxf,round(sum(shui)*100/sharerate,2) as shui, ");
			sqlBuffer.append("round(sum(thpk)*100/sharerate,2) as thpk,'nowater' as flag ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select d.reinscode as reinscode,t.uwyear as uwyear,t.treatytype as treatytype, ");
			sqlBuffer.append("d.sharerate as sharerate,d.fbf as fbf,d.shxf as shxf,d.shui as shui,d.thpk as thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select treatyno,reinscode,sharerate,accperiod,fbf,shxf,shui,thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select a.treatyno as treatyno,a.reinscode as reinscode,a.sharerate as sharerate, ");
			sqlBuffer.append("a.accperiod as accperiod,b.fbf as fbf,b.shxf as shxf,b.shui as shui,b.thpk as thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append(" select accno,treatyno,reinscode,sharerate,accperiod ");
			sqlBuffer.append("from fzacc ");
			sqlBuffer.append("where acctype='12' ");
			sqlBuffer.append(") a,( ");
			// decode pivots the fzitem rows of each accno into four columns: itemcode 01 into fbf,
			// 02 into shxf, 03 into shui and 11 into thpk. Any code that is absent adds 0.
			sqlBuffer.append("select accno,sum(decode(itemcode,'01',itemvalue,0)) as fbf, ");
			sqlBuffer.append("sum(decode(itemcode,'02',itemvalue,0)) as shxf, ");
			sqlBuffer.append("sum(decode(itemcode,'03',itemvalue,0)) as shui, ");
			sqlBuffer.append("sum(decode(itemcode,'11',itemvalue,0)) as thpk ");
			sqlBuffer.append("from fzitem i ");
			sqlBuffer.append("where itemcode='01' or itemcode='02' ");
			sqlBuffer.append("or itemcode='03' or itemcode='11' ");
			sqlBuffer.append("group by accno ");
			sqlBuffer.append(") b ");
			sqlBuffer.append("where a.accno=b.accno ");
			sqlBuffer.append(" ) c ");
			// Only fzacc rows of acctype 12 whose accperiod equals the requested period survive
			// this filter before the join with fhtreaty on treatyno.
			sqlBuffer.append("where accperiod='"+accPeriod+"' ");
			sqlBuffer.append("order by treatyno,reinscode ");
			sqlBuffer.append(") d,fhtreaty t ");
			sqlBuffer.append("where d.treatyno=t.treatyno and t.treatytype in('21','31','61') ");
			sqlBuffer.append(" and t.flag is null  ");
			sqlBuffer.append(") e ");
			// The condition already starts with a space, so this yields "where uwyear in (...)".
			sqlBuffer.append("where"+uwYearCondition+" ");
			sqlBuffer.append("and treatytype in ('21','31')  and reinscode='"+fhReins+"' ");
			sqlBuffer.append("group by reinscode,uwyear,sharerate ");
			sqlBuffer.append("order by reinscode ");
			sqlBuffer.append(") t1 ");
			sqlBuffer.append("union all ");
			sqlBuffer.append("select reinscode,uwyear,sharerate,fbf,shxf,shui,thpk,flag ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select reinscode,uwyear,sharerate,round(sum(fbf)*100/sharerate,2) as fbf,round(sum(shxf)*100/sharerate,2) as shxf,round(sum(shui)*100/sharerate,2) as shui, ");
			sqlBuffer.append("round(sum(thpk)*100/sharerate,2) as thpk,'noagriculture' as flag ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select d.reinscode as reinscode,t.uwyear as uwyear,t.treatytype as treatytype, ");
			sqlBuffer.append("d.sharerate as sharerate,d.fbf as fbf,d.shxf as shxf,d.shui as shui,d.thpk as thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select treatyno,reinscode,sharerate,accperiod,fbf,shxf,shui,thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select a.treatyno as treatyno,a.reinscode as reinscode,a.sharerate as sharerate, ");
			sqlBuffer.append("a.accperiod as accperiod,b.fbf as fbf,b.shxf as shxf,b.shui as shui,b.thpk as thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select accno,treatyno,reinscode,sharerate,accperiod ");
			sqlBuffer.append("from fzacc ");
			sqlBuffer.append("where acctype='12' ");
			sqlBuffer.append(") a,( ");
			sqlBuffer.append("select accno,sum(decode(itemcode,'01',itemvalue,0)) as fbf, ");
			sqlBuffer.append("sum(decode(itemcode,'02',itemvalue,0)) as shxf, ");
			sqlBuffer.append("sum(decode(itemcode,'03',itemvalue,0)) as shui, ");
			sqlBuffer.append("sum(decode(itemcode,'11',itemvalue,0)) as thpk ");
			sqlBuffer.append("from fzitem i ");
			sqlBuffer.append("where itemcode='01' or itemcode='02' ");
			sqlBuffer.append("or itemcode='03' or itemcode='11' ");
			sqlBuffer.append("group by accno ");
			sqlBuffer.append(") b ");
			sqlBuffer.append("where a.accno=b.accno ");
			sqlBuffer.append(") c ");
			sqlBuffer.append("where accperiod='"+accPeriod+"' ");
			sqlBuffer.append("order by treatyno,reinscode ");
			sqlBuffer.append(") d,fhtreaty t ");
			// Unlike the other two branches there is no test on t.flag here, so type 61 treaties
			// are included whether or not their flag is set.
			sqlBuffer.append("where d.treatyno=t.treatyno and t.treatytype in('21','31','61') ");
			sqlBuffer.append(") e ");
			sqlBuffer.append("where"+uwYearCondition+" ");
			sqlBuffer.append("and treatytype='61' and reinscode='"+fhReins+"' ");
			sqlBuffer.append("group by reinscode,uwyear,sharerate ");
			sqlBuffer.append("order by reinscode ");
			sqlBuffer.append(") t2 ");
			sqlBuffer.append("union all ");
			sqlBuffer.append("select reinscode,uwyear,sharerate,fbf,shxf,shui,thpk,flag ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select reinscode,uwyear,sharerate,round(sum(fbf)*100/sharerate,2) as fbf,round(sum(shxf)*100/sharerate,2) as shxf,round(sum(shui)*100/sharerate,2) as shui, ");
			sqlBuffer.append("round(sum(thpk)*100/sharerate,2) as thpk,'water' as flag ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select d.reinscode as reinscode,t.uwyear as uwyear,t.treatytype as treatytype, ");
			sqlBuffer.append("d.sharerate as sharerate,d.fbf as fbf,d.shxf as shxf,d.shui as shui,d.thpk as thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select treatyno,reinscode,sharerate,accperiod,fbf,shxf,shui,thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append("select a.treatyno as treatyno,a.reinscode as reinscode,a.sharerate as sharerate, ");
			sqlBuffer.append("a.accperiod as accperiod,b.fbf as fbf,b.shxf as shxf,b.shui as shui,b.thpk as thpk ");
			sqlBuffer.append("from ( ");
			sqlBuffer.append(" select accno,treatyno,reinscode,sharerate,accperiod ");
			sqlBuffer.append("from fzacc ");
			sqlBuffer.append("where acctype='12' ");
			sqlBuffer.append(") a,( ");
			sqlBuffer.append("select accno,sum(decode(itemcode,'01',itemvalue,0)) as fbf, ");
			sqlBuffer.append("sum(decode(itemcode,'02',itemvalue,0)) as shxf, ");
			sqlBuffer.append("sum(decode(itemcode,'03',itemvalue,0)) as shui, ");
			sqlBuffer.append("sum(decode(itemcode,'11',itemvalue,0)) as thpk ");
			sqlBuffer.append("from fzitem i ");
			sqlBuffer.append("where itemcode='01' or itemcode='02' ");
			sqlBuffer.append("or itemcode='03' or itemcode='11' ");
			sqlBuffer.append("group by accno ");
			sqlBuffer.append(") b ");
			sqlBuffer.append("where a.accno=b.accno ");
			sqlBuffer.append(" ) c ");
			sqlBuffer.append("where accperiod='"+accPeriod+"' ");
			sqlBuffer.append("order by treatyno,reinscode ");
			sqlBuffer.append(") d,fhtreaty t ");
			sqlBuffer.append("where d.treatyno=t.treatyno and t.treatytype in('21','31','61') ");
			sqlBuffer.append(" and t.flag is not null  ");
			sqlBuffer.append(") e ");
			sqlBuffer.append("where"+uwYearCondition+" ");
			sqlBuffer.append("and treatytype in ('21','31')  and reinscode='"+fhReins+"' ");
			sqlBuffer.append("group by reinscode,uwyear,sharerate ");
			sqlBuffer.append("order by reinscode ");
			sqlBuffer.append(") t3 ");
			// The final ordering is by uwyear across all three branches, so rows of the same year
			// but different flags end up next to each other.
			sqlBuffer.append("order by uwyear ");
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while (resultSet.next()) {
				ReinsBalanceSchema reinsBalanceSchema = new ReinsBalanceSchema();
				reinsBalanceSchema.setReinsCode(resultSet.getString("reinscode"));
				reinsBalanceSchema.setUwYear(resultSet.getString("uwyear"));
				reinsBalanceSchema.setShareRate(resultSet.getDouble("sharerate"));
				reinsBalanceSchema.setFbf(resultSet.getDouble("fbf"));
				reinsBalanceSchema.setShxf(resultSet.getDouble("shxf"));
				reinsBalanceSchema.setShui(resultSet.getDouble("shui"));
				reinsBalanceSchema.setThpk(resultSet.getDouble("thpk"));
				// The net balance is computed in Java from the already scaled columns: fbf 1000,
				// shxf 300, shui 50 and thpk 150 give a balance of 500.
				reinsBalanceSchema.setBalance(reinsBalanceSchema.getFbf()-reinsBalanceSchema.getShxf()-reinsBalanceSchema.getShui()-reinsBalanceSchema.getThpk());
				// This applies the share back to the balance: 500 at sharerate 20 gives 500 * 20 /
				// 100 = 100.
				reinsBalanceSchema.setBalanceToYou(reinsBalanceSchema.getBalance()*reinsBalanceSchema.getShareRate()/100.0);
				reinsBalanceSchema.setFlag(resultSet.getString("flag"));
				reinsBalanceList.add(reinsBalanceSchema);
			}
			resultSet.close();
			// Commits only after every row has been read and mapped; any exception in the block is
			// handled by the catch below.
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Rolls back the transaction and rethrows the original exception unchanged, so the
			// caller still sees the failure; the finally block then closes the connection in both
			// outcomes.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();	
		}
		
		return reinsBalanceList;
	}
	
	/**
	 * 为导出Excel向请求中写入查询条件
	 * @param httpRequest
	 * @param fhReins
	 * @param fhReinsName
	 * @param accPeriod
	 * @param uwYearChuanS
	 */
	public void provideDataForExcel(HttpServletRequest httpRequest, String fhReins, String fhReinsName, String accPeriod,
			String uwYearChuanS) {
		// The raw excel parameter is always echoed, and only the value "0" also exposes fhReins
		// and the raw comma-separated uwYear string.
		String excel = httpRequest.getParameter("excel");
		httpRequest.setAttribute("excel", excel);
		if("0".equals(excel)){
			httpRequest.setAttribute("fhReins", fhReins);
			httpRequest.setAttribute("uwYear", uwYearChuanS);
		}
		// accPeriod and fhReinsName are set on every call, whatever the excel value.
		httpRequest.setAttribute("accPeriod", accPeriod);
		httpRequest.setAttribute("fhReinsName", fhReinsName);
	}
	
	/**
	 * 用于拼凑uwYear条件sql
	 * */
	public String dealUwYearConditions(String[] uwYears) {
		// Each year is escaped and wrapped in quotes and separated by commas: {"2019","2020"}
		// gives " uwyear in ('2019','2020')". An empty array gives " uwyear in ()".
		String uwYearCondition = " uwyear in (";
		for (int i = 0; i < uwYears.length; i++) {
			if(i==0){
				uwYearCondition = uwYearCondition+"'"+escapeSql(uwYears[i])+"'";
			}else{
				uwYearCondition = uwYearCondition+","+"'"+escapeSql(uwYears[i])+"'";
			}
		}
		uwYearCondition = uwYearCondition + ")";
		return uwYearCondition;
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Null passes through unchanged; otherwise every single quote is doubled, which is how a
		// quote is written inside an SQL string literal.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * get所有的合同年度.
	 * @throws Exception 
	 * */
	public List<String> getAllUwYear() throws Exception{
		BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
		// The condition text is handed to findByConditions and excludes treaty types 81, 82, 91
		// and 92.
		String conditon = " treatytype not in ('81','82','91','92')" ;
		Collection fhtreatyCollection = blFhTreatyFacade.findByConditions(conditon);
		List<String> uwYearList = new ArrayList<String>();
		Set<String> uwYearSet = new HashSet<String>();
		Iterator fhtreatyIterator = fhtreatyCollection.iterator();
		while (fhtreatyIterator.hasNext()) {
			FhTreatyDto fhTreatyDto = (FhTreatyDto) fhtreatyIterator.next();
			// Collects one uwYear per treaty, duplicates included; the HashSet below removes them.
			uwYearList.add(fhTreatyDto.getUwYear());
		}
		for (int i = 0; i < uwYearList.size(); i++) {
			String uwYear = uwYearList.get(i);
			uwYearSet.add(uwYear);
		}
		// The list is cleared and refilled from the set, so it holds each distinct year once, in
		// the set's unspecified order until sorted.
		uwYearList.clear();
		Iterator<String> uwYearIterator = uwYearSet.iterator();
		while (uwYearIterator.hasNext()) {
			String uwYear = uwYearIterator.next();
			uwYearList.add(uwYear);
		}
		//降序排列
		Collections.sort(uwYearList);
		// Sorting sorts the strings in ascending order and reversing makes it descending:
		// {"2020","2019","2020"} ends as ["2020","2019"].
		Collections.reverse(uwYearList);
		return uwYearList;
	}
}
