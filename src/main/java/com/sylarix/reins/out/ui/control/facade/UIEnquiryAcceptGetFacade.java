/*
 * Serves the accept-enquiry screen as a Struts action and supplies two database lookups. When
 * acceptEnquiryFlag is "1" and optType is Maintenance or Show, execute loads the enquiry by number
 * and type through UIEnquiryAction and hands it to EnquiryViewHelper to copy into the request. It
 * then picks the forward from the type of the loaded enquiry. The two query methods each open a
 * DBManager on the sysconst.REINS_JNDI source and build SQL with inputs quoted by
 * escapeSqlLiteral. They map every row into a list, roll back and rethrow on any failure, and
 * always close the manager in finally.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.feohistoryclaim.FeoHistoryClaim;
import com.sylarix.reins.out.policyandendorsetrace.PolicyAndEndorseTraceSchema;
import com.sylarix.reins.out.ui.control.action.UIEnquiryAction;
import com.sylarix.reins.out.ui.control.viewhelper.EnquiryViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIEnquiryAcceptGetFacade extends Action {

	/**
	 * The forward name starts empty and is set only when the flag, the optType and the loaded
	 * enquiry type all match, so any other request calls findForward with an empty name.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		final String optType = httpServletRequest.getParameter("optType");
		String acceptEnquiryFlag = httpServletRequest
				.getParameter("acceptEnquiryFlag");
		String forward = "";
		String conditions = "";
		int pageNo = 0, rowsPerPage = 0, rowsCount = 0;

		EnquiryDto enquiryDto = new EnquiryDto();
		AbstractDto abstractDto = new AbstractDto();
		Collection feoEnquiryList = null;
		PageRecord objs = null;
		
		UIEnquiryAction UIEnquiryAction = new UIEnquiryAction();
		EnquiryViewHelper EnquiryViewHelper = new EnquiryViewHelper();
		httpServletRequest.getSession();
		try {

			// 查询接受询价单
			if (!"".equals(acceptEnquiryFlag) && "1".equals(acceptEnquiryFlag)) {
				// Only Maintenance and Show load a record; any other optType still gets copied to
				// the request below but leaves forward empty.
				if (optType.equals("Maintenance") || optType.equals("Show")) {
					String enquiryNo = httpServletRequest
							.getParameter("enquiryNo");
					String enquiryType = httpServletRequest
							.getParameter("enquiryType");
					enquiryDto = UIEnquiryAction.findByPK(enquiryNo,
							enquiryType);
					EnquiryViewHelper.acceptInfoToRequest(httpServletRequest,
							enquiryDto);
					// The type is read from the loaded accept DTO rather than from the request
					// parameter: type C keeps forward empty, while E and every other type go to
					// AcceptEnquiry.
					if (!"C".equals(enquiryDto.getFeoAcceptEnquiryDto()
							.getEnquiryType())) {
						if ("E".equals(enquiryDto.getFeoAcceptEnquiryDto()
								.getEnquiryType())) {
							forward = "AcceptEnquiry";
						} else {
							forward = "AcceptEnquiry";
						}
					}
				}
				// Set for every request that passes the flag test, whichever optType it carries.
				httpServletRequest.setAttribute("optType", optType);
			}
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return actionMapping.findForward(forward);
	}

	/**
	 * Returns one FeoHistoryClaim per compensation on the policy that has a matching feoenquiry
	 * row; the list is empty, never null, when nothing matches.
	 */
	public List<FeoHistoryClaim> getFeoHistoryClaim(String policyNo)throws Exception{
		List<FeoHistoryClaim> feoHistoryClaimList = new ArrayList<FeoHistoryClaim>();
		DBManager dbManager=new DBManager();
		StringBuffer sqlBuffer=new StringBuffer();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			
			sqlBuffer.append(" select ls.compensateno as compensateno, ");
			sqlBuffer.append(" lc.claimno as claimno, ");
			sqlBuffer.append(" to_char(lc.damagestartdate,'yyyy-mm-dd') as damagedate, ");
			sqlBuffer.append(" ls.sumpaid as sumpaid, ");
			// A facflag of 1 selects facshare, and any other value selects specialfacshare; the
			// share is held as a percentage.
			sqlBuffer.append(" decode(e.facflag, 1, e.facshare, e.specialfacshare) as facshare, ");
			// The paid sum is scaled by that percentage and rounded to two places, e.g. sumpaid
			// 12345.67 with share 30 gives round(3703.701, 2) = 3703.70.
			sqlBuffer.append(" round(ls.sumpaid * ");
			sqlBuffer.append(" decode(e.facflag, 1, e.facshare / 100, e.specialfacshare / 100), ");
			sqlBuffer.append(" 2) as thsumpaid ");
			sqlBuffer.append(" from prplclaim lc, prplcompensate ls, feoenquiry e ");
			sqlBuffer.append(" where lc.claimno = ls.claimno ");
			sqlBuffer.append(" and ls.compensateno = e.compensateno ");
			// Quotes in the policy number are doubled before it is placed between the literal's
			// own quotes.
			sqlBuffer.append(" and ls.policyno = '"+escapeSqlLiteral(policyNo)+"'");
			ResultSet resultSet=dbManager.executeQuery(sqlBuffer.toString());
			
			while(resultSet.next()){
				FeoHistoryClaim feoHistoryClaim=new FeoHistoryClaim();
				feoHistoryClaim.setCompensateno(resultSet.getString("compensateno"));
				feoHistoryClaim.setClaimno(resultSet.getString("claimno"));
				feoHistoryClaim.setDamageDate(resultSet.getString("damagedate"));
				feoHistoryClaim.setFacshare(resultSet.getDouble("facshare"));
				feoHistoryClaim.setSumpaid(resultSet.getDouble("sumpaid"));
				feoHistoryClaim.setThsumpaid(resultSet.getDouble("thsumpaid"));
				feoHistoryClaimList.add(feoHistoryClaim);
			}
			dbManager.commitTransaction();
		}catch(Exception e){
			// Any failure in opening, querying or mapping rolls back and rethrows the same
			// exception, and finally still closes the manager.
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		return  feoHistoryClaimList;
	}	
	
	/**
	 * Returns one row for each policy named on the enquiry and one for each of its endorsements
	 * whose head has underwriteflag 1 or 3; union all keeps duplicate rows.
	 */
	public List<PolicyAndEndorseTraceSchema> getPolicyAndEndorseTrace(String enquiryNo)throws Exception{
		List<PolicyAndEndorseTraceSchema> policyAndEndorseTraceList = new ArrayList<PolicyAndEndorseTraceSchema>();
		DBManager dbManager=new DBManager();
		StringBuffer sqlBuffer=new StringBuffer();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();	
			sqlBuffer.append(" select o.policyno as policyno, ");
			// The policy branch has no endorsement, so an empty literal fills that column to line
			// up with the endorsement branch for the union.
			sqlBuffer.append(" '' as endorseno, ");
			sqlBuffer.append(" o.sumamount as amount, ");
			sqlBuffer.append(" o.sumpremium as premium, ");
			// The share adds specialfacshare when specialfacflag is '1' and facshare when facflag
			// is '1', e.g. 10 and 20 give 30; the scalar subquery must find at most one type P row
			// per policy, or the database rejects the query.
			sqlBuffer.append(" (select decode(specialfacflag,'1',specialfacshare,0)+decode(facflag,'1',facshare,0) as facshare ");
			sqlBuffer.append(" from feoenquiry e ");
			sqlBuffer.append(" where e.policyno = o.policyno ");
			sqlBuffer.append(" and e.enquirytype = 'P') as facshare ");
			sqlBuffer.append(" from prpcmainorigin o ");
			sqlBuffer.append(" where o.policyno in (select policyno ");
			sqlBuffer.append(" from feoenquiry ");
			sqlBuffer.append(" where enquiryno = '"+escapeSqlLiteral(enquiryNo)+"') ");
			sqlBuffer.append(" union all ");
			sqlBuffer.append(" select pm.policyno as policyno, ");
			sqlBuffer.append(" pm.endorseno as endorseno, ");
			// Endorsement rows carry the changed amount and premium, not the policy totals.
			sqlBuffer.append(" pm.chgamount as amount, ");
			sqlBuffer.append(" pm.chgpremium as premium, ");
			sqlBuffer.append(" (select decode(specialfacflag,'1',specialfacshare,0)+decode(facflag,'1',facshare,0) as facshare ");
			sqlBuffer.append(" from feoenquiry e ");
			sqlBuffer.append(" where e.endorseno = pm.endorseno ");
			// Endorsement shares are matched by endorsement number and type E, whereas policy
			// shares are matched by policy number and type P.
			sqlBuffer.append(" and e.enquirytype = 'E') as facshare ");
			sqlBuffer.append(" from prppmain pm,prpphead ph ");
			sqlBuffer.append(" where pm.endorseno=ph.endorseno ");
			sqlBuffer.append(" and ph.underwriteflag in ('1','3') ");
			sqlBuffer.append(" and pm.policyno in ");
			sqlBuffer.append(" (select policyno ");
			sqlBuffer.append(" from feoenquiry ");
			sqlBuffer.append(" where enquiryno = '"+escapeSqlLiteral(enquiryNo)+"') ");
			ResultSet resultSet=dbManager.executeQuery(sqlBuffer.toString());
			
			while(resultSet.next()){
				PolicyAndEndorseTraceSchema policyAndEndorseTraceSchema=new PolicyAndEndorseTraceSchema();
				policyAndEndorseTraceSchema.setPolicyNo(resultSet.getString("policyno"));
				policyAndEndorseTraceSchema.setEndorseNo(resultSet.getString("endorseno"));
				policyAndEndorseTraceSchema.setAmount(resultSet.getDouble("amount"));
				policyAndEndorseTraceSchema.setPremium(resultSet.getDouble("premium"));
				// JDBC getDouble returns 0 for SQL null, so a row whose share subquery finds
				// nothing reads as share 0.
				policyAndEndorseTraceSchema.setFacShare(resultSet.getDouble("facshare"));
				
				policyAndEndorseTraceList.add(policyAndEndorseTraceSchema);
			}
			resultSet.close();
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		return  policyAndEndorseTraceList;
	}

	// 转义单引号，防止拼接到SQL字符串字面量中时被注入
	private static String escapeSqlLiteral(String value){
		// Each single quote is doubled, e.g. AB'C becomes AB''C, which the database reads back as
		// one quote; null passes through, and the caller's string concatenation then writes the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}
}
