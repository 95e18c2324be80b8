/*
 * Builds the print data for a reinsurance recovery ("repay") statement from a single payNo request
 * parameter and hands it to the "result" view. A grouped SQL query over fzacc, fzitem and florepay
 * yields one RepayPrintDto per group, with names, dates and the claim amount filled in by
 * correlated subqueries. A second pass reuses the same open DBManager to look up FeoEnquiryDto
 * records by compensation number. Depending on that lookup, it either rescales sumpaid by baserate
 * or forces baserate to 100. The connection is opened once at the start and closed in the finally
 * block, so every lookup must finish before the method returns.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.common.dto.domain.RepayPrintDto;
import com.sylarix.reins.out.bl.action.domain.BLFeoEnquiryAction;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 分保摊回打印功能
 */
public class UIRepayPrintListResultFacade extends Action{
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest request, HttpServletResponse response) throws Exception {
		
        // One DBManager connection serves both the main query and the per-row BLFeoEnquiryAction
        // lookups in the second loop, so it stays open until the finally block.
        DBManager dbManager = new DBManager();
        // Holds one RepayPrintDto per grouped result row, in the order the database returns them;
        // it is published to the request even when empty.
        Collection repayPrintList = new ArrayList();
        ResultSet rs = null;
        // The only input, and it is used only in the drcertifyno condition; if it is absent,
        // concatenation writes the text null between the quotes, so only a drcertifyno equal to
        // that text would match.
        String payNo = request.getParameter("payNo");//对应赔款计算书号
        String forward = "";
        String strSql = "";
        try{
        	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        	//查询打印主项
        	StringBuffer strBuffer = new StringBuffer();
			// Every non-grouped value is either aggregated (max or sum) or fetched through a
			// scalar subquery wrapped in max(), so each subquery returns at most one value per
			// group even when the lookup table has several matching rows.
			strBuffer.append(" select  y.mainclaimno as compensateno,                                                       ");
			strBuffer.append("         c.drcertifyno,                                                                       ");
			strBuffer.append("         c.comcode,                                                                           ");
			// decode(x, null, y, x) returns the English name when present and otherwise falls back
			// to the Chinese name; the classename and riskename columns below use the same
			// pattern.
			strBuffer.append("         (select max(decode(dc.comename, null, dc.comcname, dc.comename))                     ");
	   strBuffer.append("            from prpdcompany dc                                                               ");
	   strBuffer.append("           where dc.comcode = c.comcode) as comename,                                         ");
	   strBuffer.append("         (select max(dc.comcname)                                                             ");
	   strBuffer.append("            from prpdcompany dc                                                               ");
	   strBuffer.append("           where dc.comcode = c.comcode) as comcname,                                         ");
	   strBuffer.append("         (select max(decode(d.classename, null, d.classname, d.classename))                   ");
	   strBuffer.append("            from prpdclass d                                                                  ");
	   // The class is found from the first two characters of riskcode; Oracle treats a substr
	   // start position of 0 as 1.
	   strBuffer.append("           where d.classcode = substr(c.riskcode, 0, 2)) as classename,                       ");
	   strBuffer.append("         (select max(d.classname)                                                             ");
	   strBuffer.append("            from prpdclass d                                                                  ");
	   strBuffer.append("           where d.classcode = substr(c.riskcode, 0, 2)) as classname,                        ");
	   strBuffer.append("         (select max(decode(d.riskename, null, d.riskcname, d.riskename))                     ");
	   strBuffer.append("            from prpdrisk d                                                                   ");
	   strBuffer.append("           where d.riskcode = c.riskcode) as riskename,                                       ");
	   strBuffer.append("         (select max(riskcname) from prpdrisk d where d.riskcode = c.riskcode) as riskcname,  ");
			strBuffer.append("         max(y.policyno) as policyno,                                                         ");
			strBuffer.append("         (select max(cm.startdate)                                                            ");
			strBuffer.append("            from prpcmain cm                                                                  ");
			strBuffer.append("           where y.policyno = cm.policyno) as startdate,                                      ");
			strBuffer.append("         (select max(cm.enddate)                                                              ");
			strBuffer.append("            from prpcmain cm                                                                  ");
			strBuffer.append("           where y.policyno = cm.policyno) as enddate,                                        ");
			strBuffer.append("         (select max(lc.damagestartdate)                                                      ");
			strBuffer.append("            from prplclaim lc                                                                 ");
			strBuffer.append("           where lc.claimno = c.drcertifyno) as damagedate,                                   ");
			strBuffer.append("         (select max(lc.damageaddress)                                                        ");
			strBuffer.append("            from prplclaim lc                                                                 ");
			strBuffer.append("           where lc.claimno = c.drcertifyno) as damageaddress,                                ");
			strBuffer.append("         c.insuredname,                                                                       ");
			strBuffer.append("         c.uwyear,                                                                            ");
			strBuffer.append("         c.currency,                                                                          ");
			strBuffer.append("         c.reinscode as reinscode,                                                                         ");
			strBuffer.append("         (select max(dr.longname)                                                             ");
			strBuffer.append("            from prpdreins dr                                                                 ");
			strBuffer.append("           where dr.reinscode = c.reinscode) as reinsname,                                    ");
			//final reinsname
			strBuffer.append("         (select max(dr.longname)                                                             ");
			strBuffer.append("            from prpdreins dr                                                                 ");
			// The final reinsurer is freinscode when it is set and otherwise reinscode, so
			// finalreinsname equals reinsname whenever freinscode is null.
			strBuffer.append("           where dr.reinscode = decode(c.freinscode , null , c.reinscode , c.freinscode )) as finalreinsname,                                    ");
			//broker reinsname
			strBuffer.append("         (select max(dr.longname)                                                             ");
			strBuffer.append("            from prpdreins dr                                                                 ");
			strBuffer.append("           where dr.reinscode = c.reinscode                                                   ");
			// This name is only returned when the reinscode row has reinstype '1'; otherwise the
			// column is null and is later replaced by a single space.
			strBuffer.append("             and dr.reinstype = '1') as reinsnameBroker,                                      ");
			//End of broker reinsname
			strBuffer.append("         (select max(fc.baserate)                                                             ");
			strBuffer.append("            from fcorepolicy fc                                                               ");
			strBuffer.append("           where y.policyno = fc.policyno) as baserate,                                       ");
			strBuffer.append("         c.sharerate,                                                                         ");
			strBuffer.append("         sum(y.sumpay) as sumpaid,                                                            ");
			strBuffer.append("         sum(i.itemvalue) as sumitemvalue,                                                    ");
			strBuffer.append("         sum(c.balance) as sumbalance,                                                        ");
			strBuffer.append("         (select max(lc.sumamount)                                                            ");
			strBuffer.append("            from prplclaim lc                                                                 ");
			strBuffer.append("           where lc.claimno = c.drcertifyno) as sumamount,                                    ");
			strBuffer.append("         max(c.remarks) as remarks                                                            ");
			// The tables are joined as fzacc.accno = fzitem.accno and florepay.repayno =
			// fzacc.recertifyno, and the rows are restricted to acctype '10', acckind 'C' and
			// itemcode '11'.
			strBuffer.append("    from fzacc c, fzitem i,florepay y                                                         ");
			strBuffer.append("   where c.accno = i.accno                                                                    ");
			strBuffer.append("     and y.repayno = c.recertifyno                                                            ");
			strBuffer.append("     and c.acctype = '10'                                                                     ");
			strBuffer.append("     and c.acckind = 'C'                                                                      ");
			strBuffer.append("     and i.itemcode = '11'                                                                    ");
			// 单引号转义，防止拼接的SQL被篡改
			strBuffer.append("     and c.drcertifyno = '" + (payNo == null ? null : payNo.replace("'", "''")) + "'                                                      ");
			// The grouping also includes comname, reinsname, freinscode and treatyno, none of
			// which are selected, so one payNo can produce several rows that look alike except for
			// their sums, for example one per treaty.
			strBuffer.append("   group by y.mainclaimno,                                                                    ");
			strBuffer.append("            c.drcertifyno,                                                                    ");
			strBuffer.append("            y.policyno,                                                                       ");
			strBuffer.append("            c.comcode,                                                                        ");
			strBuffer.append("            c.comname,                                                                        ");
			strBuffer.append("            c.riskcode,                                                                       ");
			strBuffer.append("            c.insuredname,                                                                    ");
			strBuffer.append("            c.uwyear,                                                                         ");
			strBuffer.append("            c.currency,                                                                       ");
			strBuffer.append("            c.reinscode,                                                                      ");
			strBuffer.append("            c.reinsname,                                                                      ");
			strBuffer.append("            c.freinscode,                                                                      ");
			strBuffer.append("            c.sharerate,                                                                      ");
			strBuffer.append("            c.treatyno                                                                        ");
			strSql = strBuffer.toString();
            rs = dbManager.executeQuery(strSql);
            strBuffer.delete(0, strBuffer.length());
            while(rs.next()){
            	RepayPrintDto repayPrintDto = new RepayPrintDto();
            	repayPrintDto.setCompensateno(rs.getString("compensateno"));
            	repayPrintDto.setDrcertifyno(rs.getString("drcertifyNo"));
            	repayPrintDto.setComcode(rs.getString("comcode"));
            	repayPrintDto.setComename(rs.getString("comename"));
            	repayPrintDto.setComcname(rs.getString("comcname"));
            	repayPrintDto.setClassename(rs.getString("classename"));
            	repayPrintDto.setClassname(rs.getString("classname"));
            	repayPrintDto.setRiskename(rs.getString("riskename"));
            	repayPrintDto.setRiskcname(rs.getString("riskcname"));
            	repayPrintDto.setPolicyno(rs.getString("policyno"));
            	//格式化日期
            	repayPrintDto.setStartdate(rs.getDate("startdate") == null ? null : UIFormatAction.toWestFormat(rs.getDate("startdate").toString(), "MM.dd,yyyy"));  
            	repayPrintDto.setEnddate(rs.getDate("enddate") == null ? null : UIFormatAction.toWestFormat(rs.getDate("enddate").toString(),"MM.dd,yyyy"));
            	repayPrintDto.setDamagedate(rs.getDate("damagedate") == null ? null : UIFormatAction.toWestFormat(rs.getDate("damagedate").toString(), "MM.dd,yyyy"));
            	repayPrintDto.setDamageaddress(rs.getString("damageaddress"));
            	repayPrintDto.setInsuredname(rs.getString("insuredname"));
            	repayPrintDto.setUwyear(rs.getString("uwyear"));
            	repayPrintDto.setCurrency(rs.getString("currency"));
            	repayPrintDto.setReinscode(rs.getString("reinscode"));
            	repayPrintDto.setReinsname(rs.getString("reinsname"));
            	repayPrintDto.setFinalReinsName(rs.getString("finalreinsname"));
            	repayPrintDto.setReinsnameBroker(rs.getString("reinsnameBroker"));
            	// getDouble returns 0 for an SQL NULL, so a missing baserate or amount reaches the
            	// DTO as 0.0 rather than null.
            	repayPrintDto.setBaserate(rs.getDouble("baserate"));
            	repayPrintDto.setSharerate(rs.getDouble("sharerate"));
            	repayPrintDto.setSumpaid(rs.getDouble("sumpaid"));
            	repayPrintDto.setSumitemvalue(rs.getDouble("sumitemvalue"));
            	repayPrintDto.setSumbalance(rs.getDouble("sumbalance"));
            	repayPrintDto.setSumamount(rs.getDouble("sumamount"));
            	repayPrintDto.setRemarks(rs.getString("remarks"));
            	repayPrintDto.setSumitemvalue(repayPrintDto.getSumitemvalue());
            	//判断是否为空
            	if(repayPrintDto.getRemarks()==null)
            		repayPrintDto.setRemarks(" This blance is " + repayPrintDto.getCurrency()+"  "+(new DecimalFormat("#,##0.00")).format(repayPrintDto.getSumbalance()));
            	//broker name
            	if(repayPrintDto.getReinsnameBroker()==null)
            		repayPrintDto.setReinsnameBroker(" ");
            	// By this point a null remark has been replaced by a balance sentence, e.g.
            	// currency USD with sumbalance 1234.5 gives " This blance is USD  1,234.50", and a
            	// null broker name has become a single space.
            	repayPrintList.add(repayPrintDto);
            }
            // The second pass mutates the DTOs already stored in repayPrintList, so the changes
            // reach the request attribute without re-adding anything.
            Iterator iter = repayPrintList.iterator();
            BLFeoEnquiryAction feorAction = new BLFeoEnquiryAction();
			FeoEnquiryDto feorEntity = new FeoEnquiryDto();
            while(iter.hasNext()) {
            	RepayPrintDto dto = (RepayPrintDto)iter.next();
            	//查询该赔案号下是否分保调整配置法，如果是的话需要还原baserate和原币金额
            	String compensateNo = dto.getCompensateno();
            	// The lookup runs on the same DBManager as the main query, and the compensation
            	// number is quote-escaped the same way as payNo.
            	ArrayList list = (ArrayList) feorAction.findByConditions(dbManager," compensateno = '" + (compensateNo == null ? null : compensateNo.replace("'", "''"))+"' and coinsfactype is not null ");
            	if(list!=null && list.size()>0){
            		// If any matching record exists, sumpaid is divided by the percentage
            		// baserate, e.g. sumpaid 500 with baserate 50 becomes 500 / 50 * 100 = 1000;
            		// baserate itself is kept.
            		dto.setSumpaid(dto.getSumpaid()/dto.getBaserate()*100);
            	}else{
            		// With no matching record, sumpaid is left unchanged and baserate is
            		// overwritten with 100, whatever the fcorepolicy lookup returned.
            		dto.setBaserate(100d);
            	}
            }
            // The forward is set to "result" only after both passes succeed; on any exception the
            // method rethrows and never reaches findForward.
            request.setAttribute("repayPrintList", repayPrintList);
            forward = "result";
        } catch(SQLException sqle) {
            throw sqle;
        } catch(Exception e) {
            throw e;
        } finally {
            // The result set is closed before the connection, and both closes run on success and
            // on failure alike.
            if(rs != null)rs.close();
            dbManager.close();
        }
        return actionMapping.findForward(forward);
	}

}
