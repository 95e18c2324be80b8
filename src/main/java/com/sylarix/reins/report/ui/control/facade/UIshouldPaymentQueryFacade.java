/*
 * Builds a Struts action that reports, up to an end date taken from the request, reinsurance
 * amounts still outstanding on three kinds of record: policies, endorsements and claims. execute
 * opens one connection and transaction and passes the same DBManager to the three query methods in
 * turn. It then commits, closes the connection in a finally block and publishes the three lists as
 * request attributes for the queryResult forward. Each query method escapes endDate, builds a
 * two-branch union all SQL string that embeds it, and maps each row into a schema object whose
 * verifyflag, '0' or '1', records which branch produced it.
 */
package com.sylarix.reins.report.ui.control.facade;

import com.sylarix.reins.out.ShouldPaymentQueryResult.EndorseQueryResultSchema;
import com.sylarix.reins.out.ShouldPaymentQueryResult.PayQueryResultSchema;
import com.sylarix.reins.out.ShouldPaymentQueryResult.PolicyQueryResultSchema;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 功能：应付保费查询
 */
public class UIshouldPaymentQueryFacade extends Action
{
    /**
     * Constructor
     */
	public UIshouldPaymentQueryFacade()
    {
    }

    /**
     * 执行
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
    	// endDate is expected as yyyy-mm-dd, because every query appends " 23:59:59" and parses it
    	// with that mask, so entries created at any time on the end date are counted. If the
    	// parameter is absent, getParameter returns null, the escape keeps null, and string
    	// concatenation puts the text null into the literal, which does not fit the mask.
    	String endDate = request.getParameter("endDate");
    	
    	// These empty lists are replaced by the query results on success. On failure execute
    	// rethrows before reaching setAttribute, so an empty placeholder is never published.
    	List<PolicyQueryResultSchema> policyQueryResultList = new ArrayList<PolicyQueryResultSchema>();
    	List<EndorseQueryResultSchema> endorseQueryResultList = new ArrayList<EndorseQueryResultSchema>();
    	List<PayQueryResultSchema> payQueryResultList = new ArrayList<PayQueryResultSchema>();
        
    	// A single DBManager is shared by all three queries so they run on one connection inside
    	// one transaction.
    	DBManager dbManager = new DBManager();
        
        try 
        {
            // 打开数据库连接
        	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // 开始事务
            dbManager.beginTransaction();
            
            // The three calls only run selects and use none of each other's results, so their
            // order does not change the output.
            policyQueryResultList = getPolicyQueryResult(dbManager, endDate);
            
            endorseQueryResultList = getEndorseQueryResult(dbManager, endDate);
            
            payQueryResultList = getPayQueryResult(dbManager, endDate);
            
            // 提交事务
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // 回滚
        	dbManager.rollbackTransaction();
            // Rethrowing after the rollback skips the setAttribute calls below, so the view
            // receives no lists when any query fails.
            throw exception;
        } finally {
            // close runs on both paths, after either the commit or the rollback.
            dbManager.close();
        }
        
        /*----------保存数据到前台----------*/
		request.setAttribute("policyQueryResultList", policyQueryResultList);
		// The view reached through queryResult reads the lists under these exact attribute names,
		// so renaming one here requires the same change there.
		request.setAttribute("endorseQueryResultList", endorseQueryResultList);
		request.setAttribute("payQueryResultList", payQueryResultList);
        
        // ActionMapping.findForward returns null when no forward named queryResult is configured
        // for this action.
        return mapping.findForward("queryResult");
    }
    
    /**
     * 获取保单查询结果
     * @param dbManager
     * @return
     * @throws Exception
     */
    public List<PolicyQueryResultSchema> getPolicyQueryResult(DBManager dbManager, String endDate)
	    throws Exception 
	{
		// Every use of endDate below sits inside single quotes, so doubling any quote in the input
		// keeps the whole value inside the literal.
		endDate = escapeSqlLiteral(endDate);
		List<PolicyQueryResultSchema> policyQueryResultList = new ArrayList<PolicyQueryResultSchema>();
		
		StringBuffer sqlBuffer = new StringBuffer();
		
		// The statement has two branches joined by union all. Branch '0' covers accounting entries
		// whose flag does not start with '1'. Branch '1' covers flagged entries that have a
		// prpjreinspayment row with no payment reference yet.
		sqlBuffer.append(" select t1.policyno  as policyno, ");
		sqlBuffer.append(" t1.premium   as premium, ");
		sqlBuffer.append(" t2.repremium as repremium, ");
		sqlBuffer.append(" '0' as verifyflag ");
		// t1 sums premium per policy over prpcdangerunit. It keeps only policies that link through
		// fcorepolicy.repolicyno to an fzacc entry with opttype '0', acctype '10', acckind 'P',
		// created no later than the end of endDate.
		sqlBuffer.append(" from (select cu.policyno, sum(cu.premium) as premium ");
		sqlBuffer.append(" from prpcdangerunit cu ");
		sqlBuffer.append(" where exists (select distinct r.policyno ");
		sqlBuffer.append(" from fcorepolicy r");
		sqlBuffer.append(" where exists (select distinct a.recertifyno ");
		sqlBuffer.append(" from fzacc a ");
		sqlBuffer.append(" where a.opttype = '0' ");
		sqlBuffer.append(" and a.acctype = '10' ");
		sqlBuffer.append(" and a.acckind = 'P' ");
		// Only the first character of flag is tested, so values such as 10 and 1X both fall
		// outside this branch.
		sqlBuffer.append(" and substr(a.flag, 1, 1) != '1' ");
		sqlBuffer.append(" and a.createdate <= ");
		sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
		sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and a.recertifyno = r.repolicyno) ");
		sqlBuffer.append(" and r.policyno = cu.policyno) ");
		sqlBuffer.append(" group by cu.policyno) t1, ");
		// t2 applies the same accounting filter to prpcreinstrial and additionally keeps only rows
		// whose reinsmode starts with '3'.
		sqlBuffer.append(" (select t.policyno, sum(t.premium) as repremium ");
		sqlBuffer.append(" from prpcreinstrial t ");
		sqlBuffer.append(" where exists (select distinct r.policyno ");
		sqlBuffer.append(" from fcorepolicy r ");
		sqlBuffer.append(" where exists (select distinct a.recertifyno ");
		sqlBuffer.append(" from fzacc a ");
		sqlBuffer.append(" where a.opttype = '0' ");
		sqlBuffer.append(" and a.acctype = '10' ");
		sqlBuffer.append(" and a.acckind = 'P' ");
		sqlBuffer.append(" and substr(a.flag, 1, 1) != '1' ");
		sqlBuffer.append(" and a.createdate <= ");
		sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
		sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and a.recertifyno = r.repolicyno) ");
		sqlBuffer.append(" and r.policyno = t.policyno) ");
		sqlBuffer.append(" and substr(t.reinsmode, 1, 1) = '3' ");
		sqlBuffer.append(" group by t.policyno) t2 ");
		// This inner join drops policies present on only one side. For example, danger-unit
		// premiums 100 and 50 give premium 150, and trial rows 30 and 20 with reinsmode '3…' give
		// repremium 50. With no such trial rows, the policy is omitted entirely rather than shown
		// with zero.
		sqlBuffer.append(" where t1.policyno = t2.policyno ");
		// union all does not remove duplicates, so a policy whose accounting entries satisfy both
		// branches appears once with each flag.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select t3.policyno  as policyno, ");
		sqlBuffer.append(" t3.premium   as premium, ");
		sqlBuffer.append(" t4.repremium as repremium, ");
		sqlBuffer.append(" '1' as verifyflag ");
		sqlBuffer.append(" from (select cu.policyno as policyno, sum(cu.premium) as premium ");
		sqlBuffer.append(" from prpcdangerunit cu ");
		sqlBuffer.append(" where exists (select distinct r.policyno ");
		sqlBuffer.append(" from fcorepolicy r ");
		sqlBuffer.append(" where exists (select distinct a.recertifyno ");
		// This branch reaches fzacc through prpjreinspayment on accno. The type codes are tested
		// on the payment row, while the flag and createdate are tested on the accounting row.
		sqlBuffer.append(" from prpjreinspayment j, fzacc a ");
		sqlBuffer.append(" where j.accno = a.accno ");
		sqlBuffer.append(" and j.opttype = '0' ");
		sqlBuffer.append(" and j.acctype = '10' ");
		sqlBuffer.append(" and j.acckind = 'P' ");
		sqlBuffer.append(" and substr(a.flag, 1, 1) = '1' ");
		// Both payment reference fields must be null, which limits this branch to payment rows not
		// yet referenced.
		sqlBuffer.append(" and j.payrefno is null ");
		sqlBuffer.append(" and j.payrefdate is null ");
		sqlBuffer.append(" and a.createdate <= ");
		sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
		sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and a.recertifyno = r.repolicyno) ");
		sqlBuffer.append(" and r.policyno = cu.policyno) ");
		sqlBuffer.append(" group by cu.policyno) t3, ");
		sqlBuffer.append(" (select t.policyno as policyno, sum(t.premium) as repremium ");
		sqlBuffer.append(" from prpcreinstrial t ");
		sqlBuffer.append(" where exists (select distinct r.policyno ");
		sqlBuffer.append(" from fcorepolicy r ");
		sqlBuffer.append(" where exists (select distinct a.recertifyno ");
		sqlBuffer.append(" from prpjreinspayment j, fzacc a ");
		sqlBuffer.append(" where j.accno = a.accno ");
		sqlBuffer.append(" and j.opttype = '0' ");
		sqlBuffer.append(" and j.acctype = '10' ");
		sqlBuffer.append(" and j.acckind = 'P' ");
		sqlBuffer.append(" and substr(a.flag, 1, 1) = '1' ");
		sqlBuffer.append(" and j.payrefno is null ");
		sqlBuffer.append(" and j.payrefdate is null ");
		sqlBuffer.append(" and a.createdate <= ");
		sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
		sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and a.recertifyno = r.repolicyno) ");
		sqlBuffer.append(" and r.policyno = t.policyno) ");
		sqlBuffer.append(" and substr(t.reinsmode, 1, 1) = '3' ");
		sqlBuffer.append(" group by t.policyno) t4 ");
		sqlBuffer.append(" where t3.policyno = t4.policyno ");
		
		// The rows arrive in whatever order the database returns them, since the statement has no
		// order by.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		
		while (resultSet.next()) {
			PolicyQueryResultSchema policyQueryResultSchema = new PolicyQueryResultSchema();
			
			policyQueryResultSchema.setPolicyNo(resultSet.getString("policyno"));
			// ResultSet.getDouble returns 0 for SQL NULL, so a sum over only null premiums is
			// shown as 0.0.
			policyQueryResultSchema.setPremium(resultSet.getDouble("premium"));
			policyQueryResultSchema.setRePremium(resultSet.getDouble("repremium"));
			policyQueryResultSchema.setVerifyFlag(resultSet.getString("verifyflag"));
			
			policyQueryResultList.add(policyQueryResultSchema);
		}
		
		// The result set is closed before returning, while the connection stays open for the next
		// query in execute.
		resultSet.close();
		
		return policyQueryResultList;
	}
    
    /**
     * 获取批单险查询结果
     * @param dbManager
     * @return
     * @throws Exception
     */
    public List<EndorseQueryResultSchema> getEndorseQueryResult(DBManager dbManager, String endDate)
	    throws Exception {
    	// The escape is repeated here because each query method receives the raw endDate from
    	// execute.
    	endDate = escapeSqlLiteral(endDate);
    	List<EndorseQueryResultSchema> endorseQueryResultList = new ArrayList<EndorseQueryResultSchema>();
	
	    StringBuffer sqlBuffer = new StringBuffer();
	
	    // The statement mirrors the policy query. Records are endorsements linked through
	    // fporeendor.reendorno, acckind is 'E', and the summed column is chgpremium from
	    // prppdangerunit and prppreinstrial.
	    sqlBuffer.append(" select t1.endorseno    as endorseno, ");
	    sqlBuffer.append(" t1.chgpremium   as chgpremium, ");
	    sqlBuffer.append(" t2.rechgpremium as rechgpremium, ");
	    sqlBuffer.append(" '0' as verifyflag ");
	    sqlBuffer.append(" from (select pu.endorseno, sum(pu.chgpremium) as chgpremium ");
	    sqlBuffer.append(" from prppdangerunit pu ");
	    sqlBuffer.append(" where exists (select distinct r.endorno ");
	    sqlBuffer.append(" from fporeendor r ");
	    sqlBuffer.append(" where exists (select distinct a.recertifyno ");
	    sqlBuffer.append(" from fzacc a ");
	    sqlBuffer.append(" where a.opttype = '0' ");
	    sqlBuffer.append(" and a.acctype = '10' ");
	    sqlBuffer.append(" and a.acckind = 'E' ");
	    sqlBuffer.append(" and substr(a.flag, 1, 1) != '1' ");
	    sqlBuffer.append(" and a.createdate <= ");
	    sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
	    sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
	    sqlBuffer.append(" and a.recertifyno = r.reendorno) ");
	    sqlBuffer.append(" and r.endorno = pu.endorseno) ");
	    sqlBuffer.append(" group by pu.endorseno) t1, ");
	    sqlBuffer.append(" (select t.endorseno, sum(t.chgpremium) as rechgpremium ");
	    sqlBuffer.append(" from prppreinstrial t ");
	    sqlBuffer.append(" where exists (select distinct r.endorno ");
	    sqlBuffer.append(" from fporeendor r ");
	    sqlBuffer.append(" where exists (select distinct a.recertifyno ");
	    sqlBuffer.append(" from fzacc a ");
	    sqlBuffer.append(" where a.opttype = '0' ");
	    sqlBuffer.append(" and a.acctype = '10' ");
	    sqlBuffer.append(" and a.acckind = 'E' ");
	    sqlBuffer.append(" and substr(a.flag, 1, 1) != '1' ");
	    sqlBuffer.append(" and a.createdate <= ");
	    sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
	    sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
	    sqlBuffer.append(" and a.recertifyno = r.reendorno) ");
	    sqlBuffer.append(" and r.endorno = t.endorseno) ");
	    sqlBuffer.append(" and substr(t.reinsmode, 1, 1) = '3' ");
	    sqlBuffer.append(" group by t.endorseno) t2 ");
	    // Endorsements are kept only when both the danger-unit sum and the trial sum exist, as in
	    // the policy query.
	    sqlBuffer.append(" where t1.endorseno = t2.endorseno ");
	    sqlBuffer.append(" union all ");
	    sqlBuffer.append(" select t3.endorseno    as endorseno, ");
	    sqlBuffer.append(" t3.chgpremium   as chgpremium, ");
	    sqlBuffer.append(" t4.rechgpremium as rechgpremium,");
	    sqlBuffer.append(" '1' as verifyflag ");
	    sqlBuffer.append(" from (select pu.endorseno as endorseno, sum(pu.chgpremium) as chgpremium ");
	    sqlBuffer.append(" from prppdangerunit pu ");
	    sqlBuffer.append(" where exists (select distinct r.endorno ");
	    sqlBuffer.append(" from fporeendor r ");
	    sqlBuffer.append(" where exists (select distinct a.recertifyno ");
	    // Apart from the order of conditions, the flagged branch is the same as the policy
	    // version: flag starting with '1' and no payment reference or reference date.
	    sqlBuffer.append(" from prpjreinspayment j, fzacc a ");
	    sqlBuffer.append(" where j.accno = a.accno ");
	    sqlBuffer.append(" and j.opttype = '0' ");
	    sqlBuffer.append(" and j.acctype = '10' ");
	    sqlBuffer.append(" and j.acckind = 'E' ");
	    sqlBuffer.append(" and substr(a.flag, 1, 1) = '1' ");
	    sqlBuffer.append(" and a.createdate <= ");
	    sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
	    sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
	    sqlBuffer.append(" and j.payrefno is null ");
	    sqlBuffer.append(" and j.payrefdate is null ");
	    sqlBuffer.append(" and a.recertifyno = r.reendorno) ");
	    sqlBuffer.append(" and r.endorno = pu.endorseno) ");
	    sqlBuffer.append(" group by pu.endorseno) t3, ");
	    sqlBuffer.append(" (select t.endorseno as endorseno, sum(t.chgpremium) as rechgpremium ");
	    sqlBuffer.append(" from prppreinstrial t ");
	    sqlBuffer.append(" where exists (select distinct r.endorno ");
	    sqlBuffer.append(" from fporeendor r ");
	    sqlBuffer.append(" where exists (select distinct a.recertifyno ");
	    sqlBuffer.append(" from prpjreinspayment j, fzacc a ");
	    sqlBuffer.append(" where j.accno = a.accno ");
	    sqlBuffer.append(" and j.opttype = '0' ");
	    sqlBuffer.append(" and j.acctype = '10' ");
	    sqlBuffer.append(" and j.acckind = 'E' ");
	    sqlBuffer.append(" and substr(a.flag, 1, 1) = '1' ");
	    sqlBuffer.append(" and a.createdate <= ");
	    sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
	    sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
	    sqlBuffer.append(" and j.payrefno is null ");
	    sqlBuffer.append(" and j.payrefdate is null ");
	    sqlBuffer.append(" and a.recertifyno = r.reendorno) ");
	    sqlBuffer.append(" and r.endorno = t.endorseno) ");
	    sqlBuffer.append(" and substr(t.reinsmode, 1, 1) = '3' ");
	    sqlBuffer.append(" group by t.endorseno) t4 ");
	    sqlBuffer.append(" where t3.endorseno = t4.endorseno ");
	
	    ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
	
	    while (resultSet.next())
	    {
	    	EndorseQueryResultSchema endorseQueryResultSchema = new EndorseQueryResultSchema();
	
	    	endorseQueryResultSchema.setEndorseNo(resultSet.getString("endorseno"));
	    	endorseQueryResultSchema.setChgPremium(resultSet.getDouble("chgpremium"));
	    	// The trial-side sum rechgpremium is stored through setChgRePremium.
	    	endorseQueryResultSchema.setChgRePremium(resultSet.getDouble("rechgpremium"));
	    	endorseQueryResultSchema.setVerifyFlag(resultSet.getString("verifyflag"));
	
	    	endorseQueryResultList.add(endorseQueryResultSchema);
	    }
	
	    resultSet.close();
	
	    return endorseQueryResultList;
	}
    
    /**
     * 获取赔款险查询结果
     * @param dbManager
     * @return
     * @throws Exception
     */
    public List<PayQueryResultSchema> getPayQueryResult(DBManager dbManager, String endDate)
	    throws Exception {
    	// The escape doubles quotes in endDate so it stays inside the to_date literals of this
    	// query.
    	endDate = escapeSqlLiteral(endDate);
    	List<PayQueryResultSchema> payQueryResultList = new ArrayList<PayQueryResultSchema>();
	
	    StringBuffer sqlBuffer = new StringBuffer();
	
	    // The claim query follows the same pattern. Records are claims linked through
	    // florepay.repayno, acckind is 'C', and the summed column is sumpaid.
	    sqlBuffer.append(" select t1.claimno   as claimno, ");
	    sqlBuffer.append(" t1.sumpaid   as sumpaid, ");
	    sqlBuffer.append(" t2.resumpaid as resumpaid, ");
	    sqlBuffer.append(" '0' as verifyflag ");
	    sqlBuffer.append(" from (select lu.claimno as claimno, sum(lu.sumpaid) as sumpaid ");
	    sqlBuffer.append(" from prpldangerunit lu ");
	    sqlBuffer.append(" where exists (select distinct l.payno ");
	    sqlBuffer.append(" from florepay l ");
	    sqlBuffer.append(" where exists (select distinct a.recertifyno ");
	    sqlBuffer.append(" from fzacc a ");
	    sqlBuffer.append(" where a.opttype = '0' ");
	    sqlBuffer.append(" and a.acctype = '10' ");
	    sqlBuffer.append(" and a.acckind = 'C' ");
	    sqlBuffer.append(" and substr(a.flag, 1, 1) != '1' ");
	    sqlBuffer.append(" and a.createdate <= ");
	    sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
	    sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
	    sqlBuffer.append(" and a.recertifyno = l.repayno) ");
	    sqlBuffer.append(" and l.payno = lu.claimno) ");
	    // Unlike the policy and endorsement queries, both the danger-unit side and the trial side
	    // are limited to certitype '3'.
	    sqlBuffer.append(" and lu.certitype = '3' ");
	    sqlBuffer.append(" group by lu.claimno) t1, ");
	    sqlBuffer.append(" (select t.claimno as claimno, sum(t.sumpaid) as resumpaid ");
	    sqlBuffer.append(" from prplreinstrial t ");
	    sqlBuffer.append(" where exists (select distinct l.payno ");
	    sqlBuffer.append(" from florepay l ");
	    sqlBuffer.append(" where exists (select distinct a.recertifyno ");
	    sqlBuffer.append(" from fzacc a ");
	    sqlBuffer.append(" where a.opttype = '0' ");
	    sqlBuffer.append(" and a.acctype = '10' ");
	    sqlBuffer.append(" and a.acckind = 'C' ");
	    sqlBuffer.append(" and substr(a.flag, 1, 1) != '1' ");
	    sqlBuffer.append(" and a.createdate <= ");
	    sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
	    sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
	    sqlBuffer.append(" and a.recertifyno = l.repayno) ");
	    sqlBuffer.append(" and l.payno = t.claimno) ");
	    sqlBuffer.append(" and t.certitype = '3' ");
	    sqlBuffer.append(" and substr(t.reinsmode, 1, 1) = '3' ");
	    sqlBuffer.append(" group by t.claimno) t2 ");
	    sqlBuffer.append(" where t1.claimno = t2.claimno ");
	    sqlBuffer.append(" union all ");
	    sqlBuffer.append(" select t3.claimno as claimno, ");
	    sqlBuffer.append(" t3.sumpaid as sumpaid, ");
	    // Inside t4 the trial sum is named sumpaid and is renamed here to resumpaid. In a union
	    // the result column names come from the first branch, which already uses resumpaid.
	    sqlBuffer.append(" t4.sumpaid as resumpaid, ");
	    sqlBuffer.append(" '1' as verifyflag ");
	    sqlBuffer.append(" from (select lu.claimno, sum(lu.sumpaid) as sumpaid ");
	    sqlBuffer.append(" from prpldangerunit lu ");
	    // exists only tests whether a row is present, so the missing distinct here gives the same
	    // result as the distinct used in the first branch.
	    sqlBuffer.append(" where exists (select l.payno ");
	    sqlBuffer.append(" from florepay l ");
	    sqlBuffer.append(" where exists (select distinct a.recertifyno ");
	    sqlBuffer.append(" from prpjreinspayment j, fzacc a ");
	    sqlBuffer.append(" where j.accno = a.accno ");
	    sqlBuffer.append(" and j.opttype = '0' ");
	    sqlBuffer.append(" and j.acctype = '10' ");
	    sqlBuffer.append(" and j.acckind = 'C' ");
	    sqlBuffer.append(" and j.payrefno is null ");
	    sqlBuffer.append(" and j.payrefdate is null ");
	    sqlBuffer.append(" and a.createdate <= ");
	    sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
	    sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
	    // In this branch the flag test comes after the date test, but because all conditions are
	    // joined by and, their order does not change which rows match.
	    sqlBuffer.append(" and substr(a.flag, 1, 1) = '1' ");
	    sqlBuffer.append(" and a.recertifyno = l.repayno) ");
	    sqlBuffer.append(" and l.payno = lu.claimno) ");
	    sqlBuffer.append(" and lu.certitype = '3' ");
	    sqlBuffer.append(" group by lu.claimno) t3, ");
	    sqlBuffer.append(" (select t.claimno as claimno, sum(t.sumpaid) as sumpaid ");
	    sqlBuffer.append(" from prplreinstrial t ");
	    sqlBuffer.append(" where exists (select l.payno ");
	    sqlBuffer.append(" from florepay l ");
	    sqlBuffer.append(" where exists (select distinct a.recertifyno ");
	    sqlBuffer.append(" from prpjreinspayment j, fzacc a ");
	    sqlBuffer.append(" where j.accno = a.accno ");
	    sqlBuffer.append(" and j.opttype = '0' ");
	    sqlBuffer.append(" and j.acctype = '10' ");
	    sqlBuffer.append(" and j.acckind = 'C' ");
	    sqlBuffer.append(" and j.payrefno is null ");
	    sqlBuffer.append(" and j.payrefdate is null ");
	    sqlBuffer.append(" and a.createdate <= ");
	    sqlBuffer.append(" to_date('" + endDate + " 23:59:59', ");
	    sqlBuffer.append(" 'yyyy-mm-dd hh24:mi:ss') ");
	    sqlBuffer.append(" and substr(a.flag, 1, 1) = '1' ");
	    sqlBuffer.append(" and a.recertifyno = l.repayno) ");
	    sqlBuffer.append(" and l.payno = t.claimno) ");
	    sqlBuffer.append(" and t.certitype = '3' ");
	    sqlBuffer.append(" and substr(t.reinsmode, 1, 1) = '3' ");
	    sqlBuffer.append(" group by t.claimno) t4 ");
	    sqlBuffer.append(" where t3.claimno = t4.claimno ");
	
	    ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
	
	    while (resultSet.next())
	    {
	    	PayQueryResultSchema payQueryResultSchema = new PayQueryResultSchema();
	
	    	// claimno is stored as the pay number, and the trial-side resumpaid goes into
	    	// setSumTHPaid.
	    	payQueryResultSchema.setPayNo(resultSet.getString("claimno"));
	    	payQueryResultSchema.setSumPaid(resultSet.getDouble("sumpaid"));
	    	payQueryResultSchema.setSumTHPaid(resultSet.getDouble("resumpaid"));
	    	payQueryResultSchema.setVerifyFlag(resultSet.getString("verifyflag"));
	
	    	payQueryResultList.add(payQueryResultSchema);
	    }
	
	    // The closing step matches the other two query methods, so all three leave the connection
	    // open for execute to close.
	    resultSet.close();
	
	    return payQueryResultList;
	}

    /**
     * 转义SQL字符串常量中的单引号，null原样返回
     */
    private static String escapeSqlLiteral(String value)
    {
    	// For example, the input ab'c becomes ab''c, which the database reads back as ab'c inside
    	// a quoted literal. A value without quotes comes back with the same content.
    	return value == null ? null : value.replace("'", "''");
    }
}
