/*
 * Serves a Struts request for a reinsurance treaty report, turning comma-separated treaty numbers
 * and reinsurer codes from the request into SQL WHERE fragments, querying the database and placing
 * a list of ReinsTreatyDto rows in the request for the result view. The action method first copies
 * the raw parameters into request attributes for Excel export, then escapes single quotes, builds
 * one condition for the fhfinalreins/fhtreaty branch and one for the fhxfinalreins/fhxtreaty
 * branch, and passes both to getReinsTreatyReport. That method gets its SQL from getReportSQL and
 * reads the columns by position, so the two must keep the same column order.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ReinsTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Holds no fields, so each call works only on its own request and local variables.
 */
public class UIReinsTreatyFacade extends Action {

	/**
	 * Runs the report only when direction is "tpps"; for any other value no query is made and
	 * findForward receives the empty name.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Any of these parameters may be null; escapeSql later turns a null into the empty string,
		// which the flag tests treat as "nothing selected".
		String direction = request.getParameter("direction");

		String treatyNoChuans = request.getParameter("treatyNo");

		String xTreatyNoChuans = request.getParameter("xTreatyNo");

		String fhReins = request.getParameter("fhReins");

		String excel = request.getParameter("excel");

		// 数据传分级表用
		this.readyDataForExcel(request, treatyNoChuans, xTreatyNoChuans,
				fhReins, excel);

		// 转义单引号，防止拼接SQL时被注入
		treatyNoChuans = escapeSql(treatyNoChuans);
		xTreatyNoChuans = escapeSql(xTreatyNoChuans);
		fhReins = escapeSql(fhReins);

		String forward = "";

		String conditions1 = "";

		String conditions2 = "";

		boolean flag1 = false;

		boolean flag2 = false;

		// flag1 marks that treatyNo was given and flag2 that xTreatyNo was given; the four
		// combinations choose how conditions1 and conditions2 are filled below.
		if (!"".equals(treatyNoChuans)) {
			flag1 = true;
		}

		if (!"".equals(xTreatyNoChuans)) {
			flag2 = true;
		}

		// 设置合同条件
		if (flag1) {

			// Builds an IN list from the split values, for example "A,B" gives " b.treatyno
			// in('A','B')". split drops trailing empty strings, so "A,B," gives the same result,
			// while "A,,B" keeps an empty '' entry.
			String[] treatyNoS = treatyNoChuans.split(",");

			for (int i = 0; i < treatyNoS.length ; i++) {
				if (i == 0) {
					conditions1 += " b.treatyno in('" + treatyNoS[i] + "'";
				} else {
					conditions1 = conditions1 + ",'" + treatyNoS[i] + "'";
				}
			}
			conditions1 += ")";

			// 如果分出合同和分入合同都有选中
			if (flag2) {
				String[] xTreatyNoS = xTreatyNoChuans.split(",");

				for (int i = 0; i < xTreatyNoS.length ; i++) {
					if (i == 0) {
						conditions2 += " b.treatyno in('" + xTreatyNoS[i]
								+ "'";
					} else {
						conditions2 = conditions2 + ",'" + xTreatyNoS[i] + "'";
					}
				}
				conditions2 += ")";
			}
			// 如果只有分出合同选中
			else {
				// "1=2" is never true, so when only the first list is given the union branch
				// driven by conditions2 returns no rows.
				conditions2 = "1=2";
			}
		}

		// 如果只有分入合同选中
		else if (flag2) {

			// The mirror case: only xTreatyNo was given, so the branch driven by conditions1 is
			// switched off with the always-false "1=2".
			conditions1 = "1=2";
			String[] xTreatyNoS = xTreatyNoChuans.split(",");

			for (int i = 0; i < xTreatyNoS.length ; i++) {
				if (i == 0) {
					conditions2 += " b.treatyno in('" + xTreatyNoS[i] + "'";
				} else {
					conditions2 = conditions2 + ",'" + xTreatyNoS[i] + "'";
				}
			}
			conditions2 += ")";
		}

		// 分出合同和分入合同都没选 默认应该是选择所有合同
		else {
			// "1=1" lets both union branches return every treaty, and it keeps the SQL valid when
			// the reinsurer filter appends " and ...".
			conditions2 = "1=1";
			conditions1 = "1=1";

		}

		// 设置再保公司
		if (!"".equals(fhReins)) {

			// The same reinsurer list is appended to both conditions, for example "R1,R2" adds "
			// and b.reinscode in ('R1','R2')" to each. This relies on conditions1 and conditions2
			// never being empty at this point, which the branches above guarantee.
			String[] fhReinsArray = fhReins.split(",");
			for (int i = 0; i < fhReinsArray.length ; i++) {
				if (i == 0) {
					conditions1 += " and b.reinscode in ('" + fhReinsArray[i]
							+ "'";
					conditions2 += " and b.reinscode in ('" + fhReinsArray[i]
							+ "'";
				} else {
					conditions1 = conditions1 + ",'" + fhReinsArray[i] + "'";
					conditions2 = conditions2 + ",'" + fhReinsArray[i] + "'";
				}
			}
			conditions1 += ")";
			conditions2 += ")";
		}

		// Only this direction loads data and sets the "reinsTreatySchemaList" attribute that the
		// "reinsTreatyResult" view reads.
		if ("tpps".equals(direction)) {

			Collection<ReinsTreatyDto> reinsTreatySchemaList = getReinsTreatyReport(
					request, conditions1, conditions2);
			request.setAttribute("reinsTreatySchemaList", reinsTreatySchemaList);
			forward = "reinsTreatyResult";
		}

		return mapping.findForward(forward);
	}

	/**
	 * Follows the same steps as execute: Excel attributes, escaping, condition building, then the
	 * query when direction is "tpps".
	 */
	public ActionForward execute1(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String direction = request.getParameter("direction");

		String treatyNoChuans = request.getParameter("treatyNo");

		String xTreatyNoChuans = request.getParameter("xTreatyNo");

		String fhReins = request.getParameter("fhReins");

		String excel = request.getParameter("excel");

		// 数据传分级表用
		this.readyDataForExcel(request, treatyNoChuans, xTreatyNoChuans,
				fhReins, excel);

		// 转义单引号，防止拼接SQL时被注入
		treatyNoChuans = escapeSql(treatyNoChuans);
		xTreatyNoChuans = escapeSql(xTreatyNoChuans);
		fhReins = escapeSql(fhReins);

		String forward = "";

		String conditions1 = "";

		String conditions2 = "";

		boolean flag1 = false;

		boolean flag2 = false;

		if (!"".equals(treatyNoChuans)) {
			flag1 = true;
		}

		if (!"".equals(xTreatyNoChuans)) {
			flag2 = true;
		}

		// 设置合同条件
		if (flag1) {

			String[] treatyNoS = treatyNoChuans.split(",");

			for (int i = 0; i < treatyNoS.length ; i++) {
				if (i == 0) {
					conditions1 += " b.treatyno in('" + treatyNoS[i] + "'";
				} else {
					conditions1 = conditions1 + ",'" + treatyNoS[i] + "'";
				}
			}
			conditions1 += ")";

			// 如果分出合同和分入合同都有选中
			if (flag2) {
				String[] xTreatyNoS = xTreatyNoChuans.split(",");

				for (int i = 0; i < xTreatyNoS.length ; i++) {
					if (i == 0) {
						conditions2 += " b.treatyno in('" + xTreatyNoS[i]
								+ "'";
					} else {
						conditions2 = conditions2 + ",'" + xTreatyNoS[i] + "'";
					}
				}
				conditions2 += ")";
			}
			// 如果只有分出合同选中
			else {
				conditions2 = "1=2";
			}
		}

		// 如果只有分入合同选中
		else if (flag2) {

			conditions1 = "1=2";
			String[] xTreatyNoS = xTreatyNoChuans.split(",");

			for (int i = 0; i < xTreatyNoS.length ; i++) {
				if (i == 0) {
					conditions2 += " b.treatyno in('" + xTreatyNoS[i] + "'";
				} else {
					conditions2 = conditions2 + ",'" + xTreatyNoS[i] + "'";
				}
			}
			conditions2 += ")";
		}

		// 分出合同和分入合同都没选 默认应该是选择所有合同
		else {
			conditions2 = "1=1";
			conditions1 = "1=1";

		}

		// 设置再保公司
		if (!"".equals(fhReins)) {

			String[] fhReinsArray = fhReins.split(",");
			for (int i = 0; i < fhReinsArray.length ; i++) {
				if (i == 0) {
					conditions1 += " and b.reinscode in ('" + fhReinsArray[i]
							+ "'";
					conditions2 += " and b.reinscode in ('" + fhReinsArray[i]
							+ "'";
				} else {
					conditions1 = conditions1 + ",'" + fhReinsArray[i] + "'";
					conditions2 = conditions2 + ",'" + fhReinsArray[i] + "'";
				}
			}
			conditions1 += ")";
			conditions2 += ")";
		}

		if ("tpps".equals(direction)) {

			Collection<ReinsTreatyDto> reinsTreatySchemaList = getReinsTreatyReport(
					request, conditions1, conditions2);
			request.setAttribute("reinsTreatySchemaList", reinsTreatySchemaList);
			forward = "reinsTreatyResult";
		}

		return mapping.findForward(forward);
	}

	/**
	 * 将单引号转义为两个单引号，null返回空串
	 */
	private String escapeSql(String value) {
		// Doubling each single quote keeps a value such as O'Neil inside its SQL string literal.
		// Returning "" for null is what the callers' empty checks depend on.
		return value == null ? "" : value.replace("'", "''");
	}

	/**
	 * 获取分保条款级别数据
	 * 
	 * @param request
	 * @param conditions1 分出合同查询条件
	 * @param conditions2 分入合同查询条件
	 * @return Collection
	 * @throws Exception
	 */
	public Collection<ReinsTreatyDto> getReinsTreatyReport(
			HttpServletRequest request, String conditions1, String conditions2)
			throws Exception {

		// Each result row becomes one DTO, in the order set by the query's ORDER BY; an empty
		// result gives an empty list, never null.
		Collection<ReinsTreatyDto> ReinsTreatyDtoList = new ArrayList<ReinsTreatyDto>();

		ReinsTreatyDto reinsTreatyDto = null;

		DBManager dbManager = new DBManager();

		try {
			// The data source is looked up by the name stored under "sysconst.REINS_JNDI" in
			// AppConfig; the transaction that follows wraps only this read.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			String sqlString = getReportSQL(conditions1, conditions2);

			ResultSet rs = dbManager.executeQuery(sqlString);

			while (rs.next()) {

				reinsTreatyDto = new ReinsTreatyDto();

				// 合同条款和分保公司顺序不能换，不然字段数据会错位
				reinsTreatyDto.setTreatyName(rs.getString(1));
				// Columns 1 to 10 follow the first ten select items of getReportSQL: treaty name,
				// then reinsurer name and the fields returned when cflag is '1'.
				reinsTreatyDto.setReinsName(rs.getString(2));
				reinsTreatyDto.setAssesslevel(rs.getString(3));
				reinsTreatyDto.setAssesslevel2(rs.getString(4));
				reinsTreatyDto.setAssesslevel4(rs.getString(5));
				reinsTreatyDto.setAssesslevel5(rs.getString(6));
				reinsTreatyDto.setCapital(rs.getString(7));
				reinsTreatyDto.setCapitalReserves(rs.getString(8));
				reinsTreatyDto.setSolvencyflag(rs.getString(9));
				reinsTreatyDto.setIllegalflag(rs.getString(10));

				// Columns 11 to 19 are the same reinsurer fields, which the SQL fills only when
				// cflag is '0'.
				reinsTreatyDto.setReinsName1(rs.getString(11));
				reinsTreatyDto.setAssesslevel11(rs.getString(12));
				reinsTreatyDto.setAssesslevel21(rs.getString(13));
				reinsTreatyDto.setAssesslevel41(rs.getString(14));
				reinsTreatyDto.setAssesslevel51(rs.getString(15));
				reinsTreatyDto.setCapital1(rs.getString(16));
				reinsTreatyDto.setCapitalReserves1(rs.getString(17));
				reinsTreatyDto.setSolvencyflag1(rs.getString(18));
				reinsTreatyDto.setIllegalflag1(rs.getString(19));

				// getDouble returns 0.0 for a SQL NULL, so srsk and srsrf0 never need the null
				// handling the string fields get.
				reinsTreatyDto.setSrsk(rs.getDouble(20));
				reinsTreatyDto.setSrsrf0(rs.getDouble(21));
				reinsTreatyDto.setCflag(rs.getString(22));
				
				//接收到cflag=0的时候，将分出级别的数据清空
				if(reinsTreatyDto.getCflag().equals("0")){
					// When cflag is '0' the SQL already returns null for columns 2 to 10; this
					// also blanks the treaty name from column 1, so the row keeps only the cflag
					// '0' fields.
					reinsTreatyDto.setTreatyName("");
					reinsTreatyDto.setReinsName("");
					reinsTreatyDto.setAssesslevel("");
					reinsTreatyDto.setAssesslevel2("");
					reinsTreatyDto.setAssesslevel4("");
					reinsTreatyDto.setAssesslevel5("");
					reinsTreatyDto.setCapital("");
					reinsTreatyDto.setCapitalReserves("");
					reinsTreatyDto.setSolvencyflag("");
					reinsTreatyDto.setIllegalflag("");
				}
				//接收到cflag=1的时候，将分入级别的数据清空
				else if(reinsTreatyDto.getCflag().equals("1")){
					// When cflag is '1' the cflag '0' columns are blanked, leaving treaty name
					// plus the cflag '1' fields.
					reinsTreatyDto.setReinsName1("");
					reinsTreatyDto.setAssesslevel11("");
					reinsTreatyDto.setAssesslevel21("");
					reinsTreatyDto.setAssesslevel41("");
					reinsTreatyDto.setAssesslevel51("");
					reinsTreatyDto.setCapital1("");
					reinsTreatyDto.setCapitalReserves1("");
					reinsTreatyDto.setSolvencyflag1("");
					reinsTreatyDto.setIllegalflag1("");
				}
				//其他cflag时，将分出级别的数据清空（保留合同名称和评级）
				else{
					// For any other cflag both decode groups are null from the SQL; here treaty
					// name and assesslevel are kept and the rest of the first group is blanked.
					reinsTreatyDto.setReinsName("");
					reinsTreatyDto.setAssesslevel2("");
					reinsTreatyDto.setAssesslevel4("");
					reinsTreatyDto.setAssesslevel5("");
					reinsTreatyDto.setCapital("");
					reinsTreatyDto.setCapitalReserves("");
					reinsTreatyDto.setSolvencyflag("");
					reinsTreatyDto.setIllegalflag("");
				}
				
				//将字段为空的处理成空串，因为往excel里面输出字段为null的值时，数据会错误
				if(reinsTreatyDto.getTreatyName() == null){
					// Oracle treats '' as NULL, so the decode defaults arrive as null; only the
					// fields checked below are turned into "".
					reinsTreatyDto.setTreatyName("");
				}
				
				// treatyName1 is not set from the result set above, so this check turns it into ""
				// unless it already held a value.
				if(reinsTreatyDto.getTreatyName1() == null){
					reinsTreatyDto.setTreatyName1("");
				}

				if (reinsTreatyDto.getAssesslevel() == null) {
					reinsTreatyDto.setAssesslevel("");
				}

				if (reinsTreatyDto.getAssesslevel5() == null) {
					reinsTreatyDto.setAssesslevel5("");
				}

				if (reinsTreatyDto.getAssesslevel11() == null) {
					reinsTreatyDto.setAssesslevel11("");
				}

				if (reinsTreatyDto.getAssesslevel2() == null) {
					reinsTreatyDto.setAssesslevel2("");
				}

				if (reinsTreatyDto.getAssesslevel21() == null) {
					reinsTreatyDto.setAssesslevel21("");
				}

				if (reinsTreatyDto.getAssesslevel4() == null) {
					reinsTreatyDto.setAssesslevel4("");
				}

				if (reinsTreatyDto.getAssesslevel41() == null) {
					reinsTreatyDto.setAssesslevel41("");
				}

				if (reinsTreatyDto.getAssesslevel51() == null) {
					reinsTreatyDto.setAssesslevel51("");
				}

				if (reinsTreatyDto.getCapital() == null) {
					reinsTreatyDto.setCapital("");
				}

				if (reinsTreatyDto.getCapital1() == null) {
					reinsTreatyDto.setCapital1("");
				}

				if (reinsTreatyDto.getCapitalReserves() == null) {
					reinsTreatyDto.setCapitalReserves("");
				}

				if (reinsTreatyDto.getCapitalReserves1() == null) {
					reinsTreatyDto.setCapitalReserves1("");
				}

				ReinsTreatyDtoList.add(reinsTreatyDto);
			}

			// 释放数据源
			rs.close();
			// Commits only after every row has been read; if any step throws, the catch rolls back
			// and rethrows the same exception.
			dbManager.commitTransaction();
		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			// Runs on both success and failure, so the connection opened above is always closed.
			dbManager.close();
		}
		return ReinsTreatyDtoList;
	}

	/**
	 * 拼接分保条款级别报表的查询SQL
	 * 
	 * @param conditions1 分出合同查询条件
	 * @param conditions2 分入合同查询条件
	 * @return SQL语句
	 */
	public String getReportSQL(String conditions1, String conditions2) {

		// 拼接SQL****************

		StringBuffer sqlBuffer = new StringBuffer();

		// Each decode returns the column when cflag matches and '' (NULL in Oracle) otherwise, so
		// one row carries either the cflag '1' group or the cflag '0' group.
		sqlBuffer
				.append("  select treatyno,                                                  ");
		sqlBuffer
				.append("         decode(t.cflag, '1', d.longname,'') as reinsname,              ");

		sqlBuffer
				.append("         decode(t.cflag, '1', assesslevel,'') as assesslevel,           ");
		sqlBuffer
				.append("         decode(t.cflag, '1', assesslevel2,'') as assesslevel2,         ");
		sqlBuffer
				.append("         decode(t.cflag, '1', assesslevel4,'') as assesslevel4,         ");
		sqlBuffer
				.append("         decode(t.cflag, '1', assesslevel5,'') as assesslevel5,         ");
		sqlBuffer
				.append("         decode(t.cflag, '1', capital,'') as capital,                   ");
		sqlBuffer
				.append("         decode(t.cflag, '1', capitalreserves,'') as capitalreserves,   ");

		sqlBuffer
				.append("         decode(t.cflag, '1', solvencyflag,'') as solvencyflag,         ");
		sqlBuffer
				.append("         decode(t.cflag, '1', illegalflag,'') as illegalflag,           ");
		
		

		sqlBuffer
				.append("         decode(t.cflag, '0', d.longname,'') as reinsname1,             ");
		sqlBuffer
				.append("         decode(t.cflag, '0', assesslevel,'') as assesslevel11,         ");
		
		sqlBuffer
				.append("         decode(t.cflag, '0', assesslevel2,'') as assesslevel21,        ");
		sqlBuffer
				.append("         decode(t.cflag, '0', assesslevel4,'') as assesslevel41,        ");
		sqlBuffer
				.append("         decode(t.cflag, '0', assesslevel5,'') as assesslevel51,        ");
		sqlBuffer
				.append("         decode(t.cflag, '0', capital,'') as capital1,                  ");
		sqlBuffer
				.append("         decode(t.cflag, '0', capitalreserves,'') as capitalreserves1,  ");
		sqlBuffer
				.append("         decode(t.cflag, '0', solvencyflag,'') as solvencyflag1,        ");
		sqlBuffer
				.append("         decode(t.cflag, '0', illegalflag,'') as illegalflag1,          ");
		
		
		sqlBuffer
				.append("         srsk as srsk,                                              ");
		sqlBuffer
				.append("         srsrf0 as srsrf0,                                          ");
		sqlBuffer
				.append("         t.cflag                                                     ");
		// The inline view t unions the two treaty sources with UNION ALL, so a row that appears in
		// both branches is listed twice. DISTINCT applies inside each branch only.
		sqlBuffer
				.append("    from (select distinct c.treatyformalname as treatyno,           ");
		sqlBuffer
				.append("                 b.freinscode as reinscode,                         ");
		sqlBuffer
				.append("                 b.cflag  as cflag                                  ");
		sqlBuffer
				.append("            from fhfinalreins b, fhtreaty c                         ");
		// The caller's fragment is inserted as is, so it must be a complete boolean expression
		// such as "1=1" or an IN list.
		sqlBuffer.append("           where " + conditions1 + "                                    ");
		sqlBuffer
				.append("             and b.treatyno = c.treatyno                            ");
		sqlBuffer
				.append("          union all                                                 ");
		sqlBuffer
				.append("          select distinct c.treatyname as treatyno,                 ");
		sqlBuffer
				.append("                 b.freinscode as reinscode,                         ");
		sqlBuffer
				.append("                 b.cflag  as cflag                                  ");
		sqlBuffer
				.append("            from fhxfinalreins b, fhxtreaty c                       ");
		sqlBuffer.append("           where " + conditions2 + "                                   ");
		sqlBuffer
				.append("             and b.treatyno = c.treatycode ) t,                         ");
		sqlBuffer
				.append("         prpdreins d                                                ");
		// The inner join with prpdreins drops any row whose reinsurer code has no match there.
		sqlBuffer
				.append("   where t.reinscode = d.reinscode                                  ");
		// Sorting uses the decoded reinsname, which is NULL for rows with cflag other than '1';
		// Oracle puts NULLs last in ascending order, so within one treaty those rows follow the
		// named ones.
		sqlBuffer.append("   order by t.treatyno ,reinsname                                   ");

		return sqlBuffer.toString();
	}

	/**
	 * 准备Excel所需数据
	 * 
	 * @param request
	 * @param treatyNoChuans
	 * @param xTreatyNoChuans
	 * @param fhReins
	 * @param excel
	 */
	public void readyDataForExcel(HttpServletRequest request,
			String treatyNoChuans, String xTreatyNoChuans, String fhReins,
			String excel) {

		// These attributes hold the parameters as received, before escaping, so a null parameter
		// stays null here.
		request.setAttribute("treatyNo", treatyNoChuans);
		request.setAttribute("xTreatyNo", xTreatyNoChuans);
		request.setAttribute("fhReins", fhReins);
		request.setAttribute("excel", excel);
	}
}
