/*
 * Backs a Struts action that lists reinsurance statement lines and a few lookup lists of reinsurer
 * codes. execute reads the query parameters and echoes them back as request attributes. It turns
 * the monthly or quarterly period into first and last day strings and builds SQL filter fragments
 * for treaty, section and reinsurer. getSQL inserts those fragments verbatim and picks an inbound
 * or outbound query from the first digit of accType. getCheckListReport runs that query, maps each
 * row into a CheckItemSchema, evens out cent-level gaps for inbound rows and computes a balance.
 * The resulting Vector is handed to the view through the request.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.checkitem.CheckItemSchema;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 对账单查询的前台入口
 */
public class UICheckItemFacade extends Action
{
	/**
	 * 处理不同的功能跳转
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
	    HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		// Only the value "queryTreatyResult" is handled; any other direction leaves forward empty,
		// and findForward is then asked for the name "".
		String direction = request.getParameter("direction"); // 获取点击跳转的参数
		String forward = "";
		if(direction.equals("queryTreatyResult")) //对账单查询、导出
		{
			String treatyNoChuan=request.getParameter("treatyNo");//合同
			// treatyNo arrives as a comma-separated list, so "T1,T2" becomes {"T1","T2"}.
			// getTreatyQueryCondition later turns this into an IN list.
			String[] treatyNos= treatyNoChuan.split(",");
			String sectionNo=request.getParameter("sectionNo"); //保单段别
			String currency=request.getParameter("currency");   //币别
			String accType=request.getParameter("accType");     //分单类型
			String fhReins = request.getParameter("fhReins");//分入公司
			String accPeriod=request.getParameter("accPeriod"); //季报账期
			String estimateAccPeriod=request.getParameter("estimateAccPeriod"); //月报账期，预算
			String excel=request.getParameter("excel");         //是否导出到excel
			
			// Stores the raw parameters before any query runs, so the result view can read back
			// the criteria, including the excel flag.
			readyDataForExcel(request, treatyNoChuan, sectionNo, currency, accType, fhReins,
			    accPeriod, estimateAccPeriod, excel);
			
			String[] dates=new String[2];//保存季度、月度 开始日期结束日期 
			String mbAccPeriod="";
			// Codes 01 and 11 use the monthly period, and 02 and 12 use the quarterly one. Any
			// other code leaves dates as two nulls and mbAccPeriod empty. The first digit (0 or 1)
			// is tested again later to choose the outbound or inbound query.
			if(accType.equals("01")||accType.equals("11"))
			{
				// mbAccPeriod keeps the raw period text, because getSQL matches it against
				// ad.accperiod as it stands, while dates bound ad.paydate.
				dates = byMonthGetDate(estimateAccPeriod);
				mbAccPeriod=estimateAccPeriod;
			}
			else if(accType.equals("02")||accType.equals("12"))
			{
				dates = byQuarterGetDate(accPeriod);
				mbAccPeriod=accPeriod;
			}
			
			//按照条件拼接SQL
			String myTreatyConditon = getTreatyQueryCondition(treatyNos);//合同条件
			String mySectionCondition = getSectionQueryCondition(sectionNo);//保单段别条件
			String myFhReinsCondition = getFhReinsQueryCondition(fhReins);//分入公司条件
			
			//查询业务拿到查询结果
			Vector<CheckItemSchema> vectorCheckItem = getCheckListReport(currency, accType, myFhReinsCondition,
			    dates, mbAccPeriod, myTreatyConditon, mySectionCondition);
			// The view forwarded to under queryTreatyResult reads the rows from this attribute.
			request.setAttribute("vectorCheckItem", vectorCheckItem);
			forward = "queryTreatyResult"; 
		}
		return mapping.findForward(forward);
	}
	
	/**
	 * 拼接分入公司查询条件，fhReins为逗号分隔的公司代码
	 * @param fhReins
	 * @return
	 */
	public String getFhReinsQueryCondition(String fhReins)
	{
		// "and 1=1" adds no restriction, so getSQL can append the fragment whether or not a
		// reinsurer was chosen.
		String myFhReinsCondition = "and 1=1";
		// Both null and "" keep the no-op fragment. "".equals(null) is false, so the order of the
		// two tests does not matter.
		if (!"".equals(fhReins)&&fhReins!=null)
		{
			// For example, "R1,R2" yields "and ad.reinscode in ('R1','R2')". Each code is quoted
			// separately with its quotes doubled.
			String[] fhReinsArray = fhReins.split(",");

			for (int i = 0; i < fhReinsArray.length; i++)
			{
				if (i == 0)
				{
					myFhReinsCondition = "and ad.reinscode in ('" + escapeSql(fhReinsArray[i]) + "'";
				}
				else
				{
					myFhReinsCondition += ",'" + escapeSql(fhReinsArray[i]) + "'";
				}
			}
			// The IN list is opened by the first element and closed once after the loop, which
			// works because a non-empty string always splits into at least one element.
			myFhReinsCondition += ")";
		}
		return myFhReinsCondition;
	}
	
	/**
	 * 导出到excel,准备好数据
	 * @param request
	 * @param treatyNoChuan
	 * @param sectionNo
	 * @param currency
	 * @param accType
	 * @param fhReins
	 * @param accPeriod
	 * @param estimateAccPeriod
	 * @param excel
	 */
	public void readyDataForExcel(HttpServletRequest request, String treatyNoChuan,
	    String sectionNo, String currency, String accType, String fhReins, String accPeriod,
	    String estimateAccPeriod, String excel)
	{
		// Attribute names match the request parameter names, so the view can rebuild the same
		// query string for the export.
		request.setAttribute("treatyNoChuan", treatyNoChuan);
		request.setAttribute("sectionNo", sectionNo);
		request.setAttribute("currency", currency);
		request.setAttribute("accType", accType);
		request.setAttribute("fhReins", fhReins );
		request.setAttribute("accPeriod", accPeriod);
		request.setAttribute("estimateAccPeriod", estimateAccPeriod);
		request.setAttribute("excel", excel);
	}
	
	/**
	 * 查询
	 * @param currency
	 * @param accType
	 * @param myFhReinsCondition
	 * @param dates
	 * @param mbAccPeriod
	 * @param myTreatyConditon
	 * @param mySectionCondition
	 * @return
	 * @throws Exception
	 */
	public Vector<CheckItemSchema> getCheckListReport(String currency, String accType,
	    String myFhReinsCondition, String[] dates, String mbAccPeriod, String myTreatyConditon,
	    String mySectionCondition) throws Exception
	{
		// Rows are added in the order the query returns them, which is by risk code.
		Vector<CheckItemSchema> vectorCheckItem = new Vector<CheckItemSchema>();
		
		DBManager dbManager = new DBManager();
		try
		{
			// The data source is looked up by the JNDI name in configuration. The read is wrapped
			// in a transaction that is committed after all rows are read, or rolled back on any
			// failure.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();//开始事务

			//生成SQL语句
			String sqlString = getSQL(accType, dates, mbAccPeriod, myTreatyConditon, mySectionCondition,
					currency, myFhReinsCondition);
			ResultSet resultSet = dbManager.executeQuery(sqlString);//执行SQL

			// A first digit of 1 marks inbound rows. Only these have share-scaled amounts from
			// getSQL that get balanced in Java.
			if (accType.substring(0, 1).equals("1"))//分入显示
			{
				while (resultSet.next())
				{
					CheckItemSchema schema = new CheckItemSchema();
					schema.setTreatyno(resultSet.getString("treatyno"));
					schema.setSectionno(resultSet.getString("sectionno"));
					schema.setRiskcode(resultSet.getString("riskcode"));
					schema.setCurrency(resultSet.getString("currency"));
					schema.setRiskcname(resultSet.getString("riskcname"));
					schema.setReinscode(resultSet.getString("reinscode"));
					schema.setReinsname(resultSet.getString("reinsname"));
					schema.setSharerate(resultSet.getString("sharerate"));
					// bfqd, pfqd and qdyj come from the outer-joined cash side of the query, so
					// they go through Str.chgStrZero before parsing. bf and thpk are parsed
					// directly.
					double mybfqd = Double.parseDouble(Str.chgStrZero((resultSet.getString("bfqd"))));
					double mypfqd = Double.parseDouble(Str.chgStrZero((resultSet.getString("pfqd"))));
					double myqdyj = Double.parseDouble(Str.chgStrZero((resultSet.getString("qdyj"))));
					double mybf = Double.parseDouble(resultSet.getString("bf"));
					double mypk = Double.parseDouble(resultSet.getString("thpk"));

					//平衡本分保费与分退保费与总保费	
					mybfqd = balancePremium(mybfqd, mypfqd, mybf);

					//平衡现金流
					myqdyj = balanceQDYJ(myqdyj, mypk);

					schema.setBfqd(mybfqd);
					schema.setQdyj(myqdyj);
					// pfqd, bf and the remaining amounts are read straight from the result set
					// again; only bfqd and qdyj carry the balanced values.
					schema.setPfqd(resultSet.getDouble("pfqd"));
					schema.setBf(resultSet.getDouble("bf"));
					schema.setSxf(resultSet.getDouble("shxf"));
					schema.setShui(resultSet.getDouble("shui"));
					schema.setAddedVat(resultSet.getDouble("addedvat"));//附加税费
					schema.setVatWithHoldIng(resultSet.getDouble("vatwithholding"));//已缴增值税
					schema.setPk(resultSet.getDouble("thpk"));
					// Balance = bf - shxf + shui - thpk - vatwithholding - addedvat. For example,
					// 1000 - 200 + 50 - 300 - 20 - 5 = 525.
					double checkBalance = schema.getBf() - schema.getSxf() + schema.getShui()
					    - schema.getPk() - schema.getVatWithHoldIng() - schema.getAddedVat();
					schema.setBalance(checkBalance);
					vectorCheckItem.add(schema);
				}
			}
			else if (accType.substring(0, 1).equals("0"))//分出显示
			{
				// Outbound rows are copied as returned with no cent balancing. Their sharerate
				// column is a single space from the query.
				while (resultSet.next())
				{
					CheckItemSchema schema = new CheckItemSchema();
					schema.setTreatyno(resultSet.getString("treatyno"));
					schema.setSectionno(resultSet.getString("sectionno"));
					
					schema.setRiskcode(resultSet.getString("riskcode"));
					schema.setRiskcname(resultSet.getString("riskcname"));//险种名称	
					schema.setCurrency(resultSet.getString("currency"));
					schema.setReinscode(resultSet.getString("reinscode"));
					schema.setReinsname(resultSet.getString("reinsname"));
					schema.setSharerate(resultSet.getString("sharerate"));
					schema.setBfqd(resultSet.getDouble("bfqd"));
					schema.setQdyj(resultSet.getDouble("qdyj"));
					schema.setPfqd(resultSet.getDouble("pfqd"));
					schema.setBf(resultSet.getDouble("bf"));
					schema.setSxf(resultSet.getDouble("shxf"));
					schema.setShui(resultSet.getDouble("shui"));
					schema.setAddedVat(resultSet.getDouble("addedvat"));
					schema.setVatWithHoldIng(resultSet.getDouble("vatwithholding"));//已缴增值税
					schema.setPk(resultSet.getDouble("thpk"));
					double checkBalance = schema.getBf() - schema.getSxf() + schema.getShui()
					    - schema.getPk() - schema.getVatWithHoldIng() - schema.getAddedVat();

					schema.setBalance(checkBalance);
					vectorCheckItem.add(schema);
				}
			}
			// The commit follows the close of the result set, so every row has been read before
			// the transaction ends.
			resultSet.close();
			dbManager.commitTransaction();//提交事务
		}
		catch (Exception e)
		{
			// The transaction is rolled back and the same exception rethrown to execute. The
			// finally block closes the connection on both paths.
			dbManager.rollbackTransaction();//回滚
			throw e;
		}
		finally
		{
			dbManager.close();
		}
		return vectorCheckItem;
	}

	/**
	 * 拼接保单段别查询条件，"-"表示A、B、C全部段别
	 * @param sectionNo
	 * @return
	 */
	public String getSectionQueryCondition(String sectionNo)
	{
		// The initial value is always replaced by one of the two branches below.
		String mySectionCondition = "and 1=1";
		if ("-".equals(sectionNo))
		{
			// "-" selects the three sections A, B and C together.
			mySectionCondition = " and ad.sectionno in ('A','B','C')";
		}
		else
		{
			// Any other value must match ad.sectionno exactly after its single quotes are doubled.
			mySectionCondition = " and ad.sectionno='" + escapeSql(sectionNo) + "'";
		}
		return mySectionCondition;
	}

	/**
	 * 拼接合同查询条件
	 * @param treatyNos
	 * @return
	 */
	public String getTreatyQueryCondition(String[] treatyNos)
	{
		// The no-op start is replaced by the first element, and the loop extends the IN list from
		// there.
		String myTreatyConditon = "and 1=1";
		for (int i = 0; i < treatyNos.length; i++)
		{
			if (i == 0)
			{
				// For {"T1","T2"} the loop builds "and ad.treatyno in ('T1'" and then appends
				// ",'T2'".
				myTreatyConditon = "and ad.treatyno in ('" + escapeSql(treatyNos[i]) + "'";
			}
			else
			{
				myTreatyConditon += ",'" + escapeSql(treatyNos[i]) + "'";
			}
		}
		// The IN list is closed after the loop, giving "and ad.treatyno in ('T1','T2')".
		myTreatyConditon += ")";
		return myTreatyConditon;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value)
	{
		// Doubles each single quote so that a value stays inside one SQL string literal, e.g. a'b
		// becomes a''b. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 现金流与赔款相差不超过0.01时平差处理
	 * @param myqdyj
	 * @param mypk
	 * @return
	 */
	public double balanceQDYJ(double myqdyj, double mypk)
	{
		// Values that are exactly equal skip the adjustment and are only rounded.
		if (myqdyj != mypk)//现金流平衡处理
		{
			if (myqdyj > mypk)
			{
				// For example, qdyj 120.01 and thpk 120.00 give a gap of 0.010000000000005 in
				// floating point. This rounds to 0.01, so qdyj becomes 120.00.
				double myBalanceC = myqdyj - mypk;
				myBalanceC = Str.round(myBalanceC, 2);//四舍五入处理
				// A gap above one cent, such as 0.05, leaves qdyj unchanged apart from the final
				// rounding.
				if (myBalanceC <= 0.01)
				{
					myqdyj -= myBalanceC;//平差处理成一样的现金流
				}
			}
			else if (myqdyj < mypk)
			{
				double myBalanceD = mypk - myqdyj;
				myBalanceD = Str.round(myBalanceD, 2);//四舍五入处理
				if (myBalanceD <= 0.01)
				{
					myqdyj += myBalanceD;//平差处理成一样的现金流
				}
			}

		}
		// The result is always rounded to two places, whichever branch ran.
		myqdyj = Str.round(myqdyj, 2);//四舍五入处理
		return myqdyj;
	}

	/**
	 * 平衡本分保费与分退保费与总保费
	 * @param mybfqd
	 * @param mypfqd
	 * @param mybf
	 * @return
	 */
	public double balancePremium(double mybfqd, double mypfqd, double mybf)
	{
		// The comparison is made on the rounded sum, so a difference below half a cent counts as
		// equal and only rounding follows.
		if (Str.round(mybfqd + mypfqd, 2) != mybf)
		{
			// Excess case: the sum is above bf by more than zero and at most 0.01. For example,
			// bfqd 50.01, pfqd -10.00 and bf 40.00 give an excess of 0.01, so bfqd becomes 50.00.
			if (Str.round(mybfqd + mypfqd - mybf, 2) <= 0.01
			    & Str.round(mybfqd + mypfqd - mybf, 2) > 0)
			{
				double myBalanceA = Str.round(mybfqd + mypfqd - mybf, 2);
				mybfqd -= myBalanceA;
			}
			else if (Str.round(mybf - mybfqd - mypfqd, 2) <= 0.01
			    & Str.round(mybf - mybfqd - mypfqd, 2) > 0)
			{
				// Shortfall case: for example, bfqd 50.00, pfqd -10.01 and bf 40.00 give a sum of
				// 39.99. The shortfall is 0.01, so bfqd becomes 50.01. Gaps over one cent fall
				// through both cases.
				double myBalanceB = Str.round(mybf - mybfqd - mypfqd, 2);
				mybfqd += myBalanceB;
			}
		}
		// bfqd is rounded to two places in every case, so it matches the two-place values read
		// from the query.
		mybfqd = Str.round(mybfqd, 2);
		return mybfqd;
	}

	/**
	 * 生成对账单查询Sql语句
	 * @return
	 */
	public String getSQL(String accType, String[] dates, String mbAccPeriod, String myTreatyConditon,
	    String mySectionNoCondition, String currency, String myFhReinsCondition)
	{
		//转义拼入SQL的参数
		currency = escapeSql(currency);
		// currency, the period and accType are inserted between quotes in the SQL text, so their
		// quotes are doubled here. The treaty, section and reinsurer fragments were already quoted
		// when they were built.
		mbAccPeriod = escapeSql(mbAccPeriod);
		accType = escapeSql(accType);
		if (dates != null && dates.length >= 2)
		{
			// A new array is assigned to the local variable, so the caller's dates array is left
			// unchanged.
			dates = new String[] { escapeSql(dates[0]), escapeSql(dates[1]) };
		}
		String sqlString=null;
		// Inbound query. Three union-all subqueries sum fsobranchd.payvalue in the date range:
		// paytype P joined to fcorepolicy gives bfqd, E joined to fporeendor gives pfqd, and C
		// joined to florepay gives qdyj. These are regrouped per treaty, section, currency and
		// risk. The account side sums fzpayitem by itemcode: 01 gives bf, 02 gives shxf, 08 with
		// flag 0 gives shui, 08 with flag 1 gives vatwithholding, 09 gives addedvat and 11 gives
		// thpk. That side is filtered by period, accType and reinsurer.
		if (accType.substring(0, 1).equals("1"))
		{
			// The (+) joins keep every account row even without cash rows. Each cash amount is
			// scaled by the reinsurer's part of the section, sharerate / sum(sharerate) per treaty
			// and section. For example, rates 30 and 20 become 60% and 40%, so a bfqd of 1000
			// splits into 600 and 400. Rows are joined to prpdrisk for the risk name and ordered
			// by risk code.
			sqlString = new StringBuilder()
					.append("select zdqd.treatyno as treatyno,zdqd.sectionno as sectionno,zdqd.riskcode as riskcode,r.riskcname as riskcname, " +
							" zdqd.currency as currency,zdqd.accperiod as accperiod,zdqd.reinscode as reinscode,zdqd.reinsname as reinsname, " +
					" zdqd.sharerate as sharerate,zdqd.bf as bf,zdqd.shxf as shxf,zdqd.shui as shui,zdqd.thpk as thpk,zdqd.addedvat as addedvat,zdqd.vatwithholding as vatwithholding,zdqd.bfqd as bfqd, ")
					.append(" zdqd.pfqd as pfqd,zdqd.qdyj as qdyj ").append(" from ( ").append(
							" select zdsj.treatyno as treatyno,zdsj.sectionno as sectionno,zdsj.riskcode as riskcode,zdsj.currency as currency, ").append(
							" zdsj.accperiod as accperiod,zdsj.reinscode as reinscode,zdsj.reinsname as reinsname, ").append(
					" round(zdsj.sharerate,2) as sharerate,round(zdsj.bf,2) as bf,round(zdsj.shxf,2) as shxf,round(zdsj.shui,2) as shui,round(zdsj.thpk,2) as thpk,round(zdsj.addedvat,2) as addedvat,round(zdsj.vatwithholding,2) as vatwithholding, ")
					.append(" round(qdsj.bfqd*(select fsec.sharerate from (")
					.append(
							"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                    select fs.treatyno as treatyno,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.sectionno as sectionno,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.reinscode as reinscode,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.sharerate / sum(fs.sharerate) over(partition by fs.treatyno, fs.sectionno) * 100 as sharerate\t\t                       from fhsectionreins fs\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t              ) fsec\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t             where fsec.treatyno=zdsj.treatyno\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t \t\t\t   and fsec.sectionno=zdsj.sectionno\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   and fsec.reinscode=zdsj.reinscode) / 100, 2) as bfqd,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  round(qdsj.pfqd*(select fsec.sharerate from ( \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                    select fs.treatyno as treatyno, \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.sectionno as sectionno,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.reinscode as reinscode,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.sharerate / sum(fs.sharerate) over(partition by fs.treatyno, fs.sectionno) * 100 as sharerate\t\t                       from fhsectionreins fs\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t              ) fsec\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t             where fsec.treatyno=zdsj.treatyno\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t \t\t\t   and fsec.sectionno=zdsj.sectionno\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   and fsec.reinscode=zdsj.reinscode) / 100, 2) as pfqd,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  round(qdsj.qdyj*(select fsec.sharerate from ( \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                    select fs.treatyno as treatyno, \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.sectionno as sectionno,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.reinscode as reinscode,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t                           fs.sharerate / sum(fs.sharerate) over(partition by fs.treatyno, fs.sectionno) * 100 as sharerate\t\t                       from fhsectionreins fs\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t              ) fsec\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t             where fsec.treatyno=zdsj.treatyno\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t \t\t\t   and fsec.sectionno=zdsj.sectionno\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   and fsec.reinscode=zdsj.reinscode) / 100, 2) as qdyj\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t")
					.append(" from ( ").append(
							" select treatyno,sectionno,currency,riskcode,sum(bfqd) as bfqd,sum(pfqd) as pfqd,sum(qdyj) as qdyj ").append(
							" from ( ").append(
							" select treatyno,sectionno,currency,riskcode,bfqd,0 as pfqd,0 as qdyj ").append(
							" from ( ").append(
							" select ad.treatyno,ad.sectionno,ad.currency,ad.riskcode,sum(ad.payvalue) as bfqd ").append(
							" from fcorepolicy rp,fsobranchd ad ").append(
							" where rp.repolicyno=ad.recertifyno ").append(" ").append(
							myTreatyConditon).append(" ").append(mySectionNoCondition).append(
							" ").append(" and ad.currency='").append(currency).append("'").append(
							" and ad.paytype='P' and ad.paydate ").append(" between to_date('").append(
							dates[0]).append("','yyyy-mm-dd') and to_date('").append(dates[1])
					.append("','yyyy-mm-dd') ").append(
							" group by ad.treatyno,ad.sectionno,ad.currency,ad.riskcode ").append(
							" ) bfqd ").append(" union all ").append(
							" select treatyno,sectionno,currency,riskcode,0 as bfqd,pfqd,0 as qdyj ").append(
							" from ( ").append(
							" select ad.treatyno,ad.sectionno,ad.currency,ad.riskcode,sum(ad.payvalue) as pfqd ").append(
							" from fporeendor re,fsobranchd ad ").append(
							" where re.reendorno=ad.recertifyno ").append(" ").append(
							myTreatyConditon).append(" ").append(mySectionNoCondition).append(
							" ").append(" and ad.currency='").append(currency).append("'").append(
							" and ad.paytype='E' and ad.paydate ").append(" between to_date('")
					.append(dates[0]).append("','yyyy-mm-dd') and to_date('").append(dates[1])
					.append("','yyyy-mm-dd') ").append(
							" group by ad.treatyno,ad.sectionno,ad.currency,ad.riskcode ").append(
							" ) pfqd ").append(" union all ").append(
							" select treatyno,sectionno,currency,riskcode,0 as bfqd,0 as pfqd,qdyj ").append(
							" from ( ").append(
							" select ad.treatyno,ad.sectionno,ad.currency,ad.riskcode,sum(ad.payvalue) as qdyj ").append(
							" from florepay rc,fsobranchd ad ").append(
							" where rc.repayno=ad.recertifyno ").append(" ").append(
							myTreatyConditon).append(" ").append(mySectionNoCondition).append(
							" ").append(" and ad.currency='").append(currency).append("'").append(
							" and ad.paytype='C' and ad.paydate ").append(" between to_date('")
					.append(dates[0]).append("','yyyy-mm-dd') and to_date('").append(dates[1])
					.append("','yyyy-mm-dd') ").append(
							" group by ad.treatyno,ad.sectionno,ad.currency,ad.riskcode ").append(
							" ) qdyj ").append(" ) qdsj ").append(
							" group by treatyno,sectionno,currency,riskcode ").append(" ) qdsj,( ").append(
							" select ad.treatyno,ad.sectionno,ad.riskcode,ad.currency,ad.accperiod, ").append(
							" ad.reinscode,ad.reinsname,ad.sharerate as sharerate,sum(bf) as bf, ").append(
							" sum(shxf) as shxf,sum(shui) as shui,sum(thpk) as thpk,sum(vatwithholding) as vatwithholding,sum(addedvat) as addedvat ").append(
							" from fzpayacc ad,( ").append(
							" select payaccno,sum(decode(itemcode,'01',itemvalue,0)) as bf, ").append(
							" sum(decode(itemcode,'02',itemvalue,0)) as shxf, ").append(
							" sum(case when itemcode='08' and flag='0' then itemvalue else 0.00 end ) as shui, ").append(
							" sum(case when itemcode='08' and flag='1' then itemvalue else 0.00 end ) as vatwithholding, ").append(
							" sum(decode(itemcode,'09',itemvalue,0)) as addedvat, ").append(
							" sum(decode(itemcode,'11',itemvalue,0)) as thpk ").append(
							" from fzpayitem ").append(" where itemcode in ('01','02','08','11','09') ").append(
							" group by payaccno ").append(" ) i ").append(
							" where ad.payaccno=i.payaccno ").append(" ").append(myTreatyConditon)
					.append(" ").append(mySectionNoCondition).append(" ").append(
							" and ad.currency='").append(currency).append("'").append(
							" and ad.accperiod='").append(mbAccPeriod).append("' ").append(" ")
					.append(myFhReinsCondition).append(" ").append(" and ad.acctype='").append(
							accType).append("' ").append(
							" group by ad.treatyno,ad.sectionno,ad.riskcode,ad.currency, ").append(
							" ad.accperiod,ad.reinscode,ad.reinsname,ad.sharerate ").append(
							" ) zdsj ").append(" where qdsj.treatyno(+)=zdsj.treatyno ").append(
							" and qdsj.sectionno(+)=zdsj.sectionno ").append(
							" and qdsj.currency(+)=zdsj.currency ").append(
							" and qdsj.riskcode(+)=zdsj.riskcode ").append(" ) zdqd,prpdrisk r ").append(
							" where zdqd.riskcode=r.riskcode order by r.riskcode ").toString();
		}
		else if(accType.substring(0, 1).equals("0")) //分出
		{
			
			// Outbound query. It has the same cash and account subqueries, but the cash amounts
			// are not scaled by share. The reinsurer filter is not applied, the account side is
			// not grouped by sharerate, and sharerate is returned as a single space.
			sqlString = new StringBuilder()
					.append(" select zdqd.treatyno as treatyno,zdqd.sectionno as sectionno,zdqd.riskcode as riskcode,r.riskcname as riskcname, ")
					.append(" zdqd.currency as currency,zdqd.accperiod as accperiod,zdqd.reinscode as reinscode,zdqd.reinsname as reinsname, ")
					.append(" ' ' as sharerate,zdqd.bf as bf,zdqd.shxf as shxf,zdqd.shui as shui,zdqd.thpk as thpk,zdqd.addedvat as addedvat,zdqd.vatwithholding as vatwithholding,")
					.append("zdqd.bfqd as bfqd, ")
					.append(" zdqd.pfqd as pfqd,zdqd.qdyj as qdyj ").append(" from ( ").append(
							" select zdsj.treatyno as treatyno,zdsj.sectionno as sectionno,zdsj.riskcode as riskcode,zdsj.currency as currency, ").append(
							" zdsj.accperiod as accperiod,zdsj.reinscode as reinscode,zdsj.reinsname as reinsname, ").append(
							" round(zdsj.bf,2) as bf,round(zdsj.shxf,2) as shxf,round(zdsj.shui,2) as shui,round(zdsj.thpk,2) as thpk,round(zdsj.addedvat,2) as addedvat,round(zdsj.vatwithholding,2) as vatwithholding, ")
					.append(" round(qdsj.bfqd,2) as bfqd, ").append(" round(qdsj.pfqd,2) as pfqd, ")
					.append(" round(qdsj.qdyj,2) as qdyj ").append(" from ( ").append(
							" select treatyno,sectionno,currency,riskcode,sum(bfqd) as bfqd,sum(pfqd) as pfqd,sum(qdyj) as qdyj ").append(
							" from ( ").append(
							" select treatyno,sectionno,currency,riskcode,bfqd,0 as pfqd,0 as qdyj ").append(
							" from ( ").append(
							" select ad.treatyno,ad.sectionno,ad.currency,ad.riskcode,sum(ad.payvalue) as bfqd ").append(
							" from fcorepolicy rp,fsobranchd ad ").append(
							" where rp.repolicyno=ad.recertifyno ").append(" ").append(
							myTreatyConditon).append(" ").append(mySectionNoCondition).append(
							" ").append(" and ad.currency='").append(currency).append("'").append(
							" and ad.paytype='P' and ad.paydate ").append(" between to_date('").append(
							dates[0]).append("','yyyy-mm-dd') and to_date('").append(dates[1])
					.append("','yyyy-mm-dd') ").append(
							" group by ad.treatyno,ad.sectionno,ad.currency,ad.riskcode ").append(
							" ) bfqd ").append(" union all ").append(
							" select treatyno,sectionno,currency,riskcode,0 as bfqd,pfqd,0 as qdyj ").append(
							" from ( ").append(
							" select ad.treatyno,ad.sectionno,ad.currency,ad.riskcode,sum(ad.payvalue) as pfqd ").append(
							" from fporeendor re,fsobranchd ad ").append(
							" where re.reendorno=ad.recertifyno ").append(" ").append(
							myTreatyConditon).append(" ").append(mySectionNoCondition).append(
							" ").append(" and ad.currency='").append(currency).append("'").append(
							" and ad.paytype='E' and ad.paydate ").append(" between to_date('")
					.append(dates[0]).append("','yyyy-mm-dd') and to_date('").append(dates[1])
					.append("','yyyy-mm-dd') ").append(
							" group by ad.treatyno,ad.sectionno,ad.currency,ad.riskcode ").append(
							" ) pfqd ").append(" union all ").append(
							" select treatyno,sectionno,currency,riskcode,0 as bfqd,0 as pfqd,qdyj ").append(
							" from ( ").append(
							" select ad.treatyno,ad.sectionno,ad.currency,ad.riskcode,sum(ad.payvalue) as qdyj ").append(
							" from florepay rc,fsobranchd ad ").append(
							" where rc.repayno=ad.recertifyno ").append(" ").append(
							myTreatyConditon).append(" ").append(mySectionNoCondition).append(
							" ").append(" and ad.currency='").append(currency).append("'").append(
							" and ad.paytype='C' and ad.paydate ").append(" between to_date('")
					.append(dates[0]).append("','yyyy-mm-dd') and to_date('").append(dates[1])
					.append("','yyyy-mm-dd') ").append(
							" group by ad.treatyno,ad.sectionno,ad.currency,ad.riskcode ").append(
							" ) qdyj ").append(" ) qdsj ").append(
							" group by treatyno,sectionno,currency,riskcode ").append(" ) qdsj,( ").append(
							" select ad.treatyno,ad.sectionno,ad.riskcode,ad.currency,ad.accperiod, ").append(
							" ad.reinscode,ad.reinsname,sum(bf) as bf, ").append(
							" sum(shxf) as shxf,sum(shui) as shui,sum(thpk) as thpk ,sum(vatwithholding) as vatwithholding,sum(addedvat) as addedvat")
							.append(" from fzpayacc ad,( ").append(" select payaccno,sum(decode(itemcode,'01',itemvalue,0)) as bf, ").append(" sum(decode(itemcode,'02',itemvalue,0)) as shxf, ").append(" sum(case when itemcode='08' and flag='0' then itemvalue else 0.00 end ) as shui, ").append(" sum(case when itemcode='08' and flag='1' then itemvalue else 0.00 end ) as vatwithholding, ").append(" sum(decode(itemcode,'09',itemvalue,0)) as addedvat, ").append(" sum(decode(itemcode,'11',itemvalue,0)) as thpk ").append(" from fzpayitem ").append(" where itemcode in ('01','02','08','11','09') ").append(" group by payaccno ").append(" ) i ").append(" where ad.payaccno=i.payaccno ").append(" ").append(myTreatyConditon).append(" ").append(mySectionNoCondition).append(" ").append(" and ad.currency='").append(currency).append("'").append(" and ad.accperiod='").append(mbAccPeriod).append("' ").append(" and ad.acctype='").append(accType).append("' ").append(" group by ad.treatyno,ad.sectionno,ad.riskcode,ad.currency, ").append(" ad.accperiod,ad.reinscode,ad.reinsname ").append(" ) zdsj ").append(" where qdsj.treatyno(+)=zdsj.treatyno ").append(" and qdsj.sectionno(+)=zdsj.sectionno ").append(" and qdsj.currency(+)=zdsj.currency ").append(" and qdsj.riskcode(+)=zdsj.riskcode ").append(" ) zdqd,prpdrisk r ").append(" where zdqd.riskcode=r.riskcode order by r.riskcode ").toString();
		}
		
		// sqlString stays null when the first digit of accType is neither 1 nor 0.
		return sqlString;
	}
	
	/**
	 * 根据季度账期得到该季度开始日期、结束日期
	 * @param accPeriod
	 * @return
	 */
	public String[] byQuarterGetDate(String accPeriod)
	{
		// The year part is the first five characters, which include the separator before the
		// quarter code. The rest must be one of 01Q to 04Q.
		String year = accPeriod.substring(0, 5);
		String quarter = accPeriod.substring(5);
		String[] date = new String[2];

		// For an input shaped like YYYY-02Q, the second branch runs and the result is YYYY-4-1 and
		// YYYY-6-30. These strings fit the to_date pattern yyyy-mm-dd in getSQL.
		if (quarter.equals("01Q")) 
		{
			date[0] = "1" + '-' + "1";
			date[1] = "3" + '-' + "31";
		}
		else if (quarter.equals("02Q")) 
		{
			date[0] = "4" + '-' + "1";
			date[1] = "6" + '-' + "30";
		}
		else if (quarter.equals("03Q"))
		 {
			date[0] = "7" + '-' + "1";
			date[1] = "9" + '-' + "30";
		}
		else if (quarter.equals("04Q"))
		{
			date[0] = "10" + '-' + "1";
			date[1] = "12" + '-' + "31";
		}
		// The prefix is joined to each month-day pair. A suffix that matches no branch leaves the
		// entry null, which concatenates as the text null.
		date[0] = year + date[0];
		date[1] = year + date[1];
		return date;
	}

	/**
	 * 根据月度账期得到该月开始日期、结束日期
	 * @param estimateAccPeriod
	 * @return
	 */
	public String[] byMonthGetDate(String estimateAccPeriod)
	{
		// year keeps the separator for the output prefix. mbYear is only the four digits parsed
		// for the leap-year test, and month holds the code 01M to 12M.
		String year = estimateAccPeriod.substring(0, 5);
		String mbYear = estimateAccPeriod.substring(0, 4);
		String month = estimateAccPeriod.substring(5);
		String[] date = new String[2];
		if (month.equals("01M"))
		{
			date[0] = "1" + '-' + "1";
			date[1] = "1" + '-' + "31";
		}
		else if (month.equals("02M"))
		{
			boolean leap;
			// Gregorian rule: a year divisible by 4 but not by 100 is a leap year, and so is one
			// divisible by 400. A year like 1900 gets February 28, while 2000 gets 29.
			if (Integer.parseInt(mbYear) % 4 == 0 && (Integer.parseInt(mbYear) % 100 != 0)
			    || (Integer.parseInt(mbYear) % 400 == 0))
				leap = true; //判断是否为闰年
			else
				leap = false;
			if (leap)
			{
				date[0] = "2" + '-' + "1";
				date[1] = "2" + '-' + "29";
			}
			else
			{
				date[0] = "2" + '-' + "1";
				date[1] = "2" + '-' + "28";
			}
		}
		else if (month.equals("03M"))
		{
			date[0] = "3" + '-' + "1";
			date[1] = "3" + '-' + "31";
		}
		else if (month.equals("04M"))
		{
			date[0] = "4" + '-' + "1";
			date[1] = "4" + '-' + "30";
		}
		else if (month.equals("05M"))
		{
			date[0] = "5" + '-' + "1";
			date[1] = "5" + '-' + "31";
		}
		else if (month.equals("06M"))
		{
			date[0] = "6" + '-' + "1";
			date[1] = "6" + '-' + "30";
		}
		else if (month.equals("07M"))
		{
			date[0] = "7" + '-' + "1";
			date[1] = "7" + '-' + "31";
		}
		else if (month.equals("08M"))
		{
			date[0] = "8" + '-' + "1";
			date[1] = "8" + '-' + "31";
		}
		else if (month.equals("09M"))
		{
			date[0] = "9" + '-' + "1";
			date[1] = "9" + '-' + "30";
		}
		else if (month.equals("10M"))
		{
			date[0] = "10" + '-' + "1";
			date[1] = "10" + '-' + "31";
		}
		else if (month.equals("11M"))
		{
			date[0] = "11" + '-' + "1";
			date[1] = "11" + '-' + "30";
		}
		else if (month.equals("12M")) 
		{
			date[0] = "12" + '-' + "1";
			date[1] = "12" + '-' + "31";
		}
		// For an input shaped like YYYY-11M, the result is YYYY-11-1 and YYYY-11-30.
		date[0] = year + date[0];
		date[1] = year + date[1];
		return date;
	}
	
	/**
	 * 查询分入公司
	 * @return
	 * @throws Exception
	 */
	public List<PrpDReinsDto> queryFhReins() throws Exception
	{
		// Lists each reinsurer code in fhreins once, with its long name from prpdreins, ordered by
		// code. It uses the same open, transaction, commit or rollback, and close pattern as
		// getCheckListReport.
		List<PrpDReinsDto> prpDReinsDtoList = new ArrayList<PrpDReinsDto>();
		DBManager dbManager = new DBManager();
		try
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer
			    .append(" select distinct fr.reinscode as reinscode,dr.longname as longname ");
			sqlBuffer.append(" from fhreins fr,prpdreins dr ");
			sqlBuffer.append(" where fr.reinscode=dr.reinscode ");

			// Sorting by code gives callers a stable order for display.
			sqlBuffer.append(" order by fr.reinscode");
			
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			
			while (resultSet.next())
			{
				PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
				prpDReinsDto.setReinsCode(resultSet.getString("reinscode"));
				prpDReinsDto.setLongName(resultSet.getString("longname"));
				prpDReinsDtoList.add(prpDReinsDto);
			}
			resultSet.close();
			dbManager.commitTransaction();
		}
		catch (Exception e)
		{
			dbManager.rollbackTransaction();
			throw e;
		}
		finally
		{
			dbManager.close();
		}
		return prpDReinsDtoList;
	}
	
	
	/**
	 * 查询分入公司和账户类型13中涉及到的公司
	 * @return
	 * @throws Exception
	 */
	public List<PrpDReinsDto> queryFhReinsAndXReins() throws Exception
	{
		// Combines reinsurer codes that have type 13 accounts in fzacc with those in fhreins. Long
		// and short names come from prpdreins.
		List<PrpDReinsDto> prpDReinsDtoList = new ArrayList<PrpDReinsDto>();
		DBManager dbManager = new DBManager();
		try
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			
			// The outer distinct removes codes present in both sources, which union all alone
			// would keep twice.
			sqlBuffer.append(" select distinct reinscode,longname,shortname ");
			
			sqlBuffer.append(" from ( ");
			
			sqlBuffer.append(" select distinct c.reinscode,r.longname as longname,r.shortname as shortname ");
			sqlBuffer.append(" from fzacc c,prpdreins r ");
			sqlBuffer.append(" where c.reinscode=r.reinscode ");
			// Rows whose reinscode is a single space are excluded from the fzacc part.
			sqlBuffer.append(" and c.acctype = '13' and c.reinscode!=' ' ");
			
			sqlBuffer.append(" union all ");
			sqlBuffer.append(" select distinct fr.reinscode as reinscode,r.longname as longname,r.shortname as shortname ");
			sqlBuffer.append(" from fhreins fr,prpdreins r ");
			sqlBuffer.append(" where fr.reinscode=r.reinscode ");
			sqlBuffer.append(" ) t ");
			sqlBuffer.append(" order by reinscode ");
			
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			System.out.println(sqlBuffer.toString());
			while (resultSet.next())
			{
				PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
				prpDReinsDto.setReinsCode(resultSet.getString("reinscode"));
				prpDReinsDto.setLongName(resultSet.getString("longname"));
				prpDReinsDto.setShortName(resultSet.getString("shortname"));
				prpDReinsDtoList.add(prpDReinsDto);
			}
			resultSet.close();
			// The transaction is committed only after every row is mapped. Any failure rolls it
			// back and is rethrown, and the connection is closed either way.
			dbManager.commitTransaction();
		}
		catch (Exception e)
		{
			dbManager.rollbackTransaction();
			throw e;
		}
		finally
		{
			dbManager.close();
		}
		return prpDReinsDtoList;
	}
	
	/**
	 * 查询 fhreins 与 fhxreins 中涉及到的分保公司
	 * @return
	 * @throws Exception
	 */
	public List<PrpDReinsDto> queryReinsTreaty() throws Exception
	{
		// Same shape as queryFhReinsAndXReins, but the two sources are fhreins and fhxreins with
		// no account type filter.
		List<PrpDReinsDto> prpDReinsDtoList = new ArrayList<PrpDReinsDto>();
		DBManager dbManager = new DBManager();
		try
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer
			    .append(" select distinct reinscode,longname,shortname ");
			sqlBuffer.append(" from ( ");
			sqlBuffer.append(" select distinct c.reinscode,r.longname as longname,r.shortname as shortname ");
			sqlBuffer.append(" from fhreins c,prpdreins r ");
			sqlBuffer.append(" where c.reinscode=r.reinscode ");
			
			// union all keeps duplicates across both tables. The outer select distinct then
			// reduces them to one row per code and name pair.
			sqlBuffer.append(" union all ");
			
			sqlBuffer.append(" select distinct fr.reinscode as reinscode,r.longname as longname,r.shortname as shortname ");
			sqlBuffer.append(" from fhxreins fr,prpdreins r ");
			sqlBuffer.append(" where fr.reinscode=r.reinscode ");
			sqlBuffer.append(" ) t ");
			
			sqlBuffer.append(" order by reinscode ");
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			System.out.println(sqlBuffer.toString());
			while (resultSet.next())
			{
				PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
				prpDReinsDto.setReinsCode(resultSet.getString("reinscode"));
				prpDReinsDto.setLongName(resultSet.getString("longname"));
				prpDReinsDto.setShortName(resultSet.getString("shortname"));
				prpDReinsDtoList.add(prpDReinsDto);
			}
			resultSet.close();
			// Commit and close follow the same order as the other lookups, so the connection is
			// released whether or not the query fails.
			dbManager.commitTransaction();
		}
		catch (Exception e)
		{
			dbManager.rollbackTransaction();
			throw e;
		}
		finally
		{
			dbManager.close();
		}
		return prpDReinsDtoList;
	}
	
}
