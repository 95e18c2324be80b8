package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.feohistoryclaim.FeoHistoryClaim;
import com.sylarix.reins.out.policyandendorsetrace.PolicyAndEndorseTraceSchema;
import com.sylarix.reins.out.ui.control.action.UIEnquiryAction;
import com.sylarix.reins.out.ui.control.viewhelper.EnquiryViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.sysframework.common.datatype.DateTime;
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
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The <code>UIEnquiryGetFacade</code> handles the show, maintenance, add, save,
 * delete and verify requests of FeoEnquiry.
 */
public class UIEnquiryGetFacade extends Action {

	/**
	 * Handles one optType per request. The branches test distinct values, so at most one runs.
	 * optType must be present, since equals is called on it first. The "checked" and
	 * "getLocationFlag" branches write their answer straight to the response and leave forward
	 * empty.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// define local variable
		String optType = request.getParameter("optType");
		String forward = "";
		// for query
		String conditions = "";
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;
		// the data object
		EnquiryDto enquiryDto  = new EnquiryDto();
		AbstractDto abstractDto = new AbstractDto();
		Collection feoEnquiryList = null;
		PageRecord pageRecord = null;
		// the manager
		UIEnquiryAction uiEnquiryAction = new UIEnquiryAction();
		EnquiryViewHelper enquiryViewHelper = new EnquiryViewHelper();

		// get the session context
		HttpSession httpSession = request.getSession();

		try {

			//
			// if maintenance or show enquiry
			//
			if ( optType.equals("Maintenance") || optType.equals("Show") ) {
				// get enquiryNo by request parameter "enquiryNo"
				String enquiryNo = request.getParameter("enquiryNo");
				// get the Enquiry Object
				enquiryDto = uiEnquiryAction.findByPK(enquiryNo);
				// put "enquiryDto" to request
				enquiryViewHelper.enquiryDtoToRequest(request, enquiryDto);
				//如果是赔案询价维护或查看
				if("C".equals(enquiryDto.getFeoEnquiryDto().getEnquiryType())){
					// A claim enquiry with a null or empty compensation number goes to the
					// deductible page. One with a number also loads the policy/endorsement trace
					// and the policy's earlier claims for the claim page.
					if(null == enquiryDto.getFeoEnquiryDto().getCompensateno() || "".equals(enquiryDto.getFeoEnquiryDto().getCompensateno())){
						forward = "DeductibleReinsEnquiry";
					}else{
						List<PolicyAndEndorseTraceSchema> policyAndEndorseTraceList = new ArrayList<PolicyAndEndorseTraceSchema>();
						List<FeoHistoryClaim> feoHistoryClaimList = new ArrayList<FeoHistoryClaim>();
						// 查询保单及批单溯源信息，得到policyAndEndorseTraceList
						policyAndEndorseTraceList = getPolicyAndEndorseTrace(enquiryDto.getFeoEnquiryDto());
						// 查询保单下的历史赔案，得到feoHistoryClaimList
						feoHistoryClaimList = getFeoHistoryClaim(enquiryDto.getFeoEnquiryDto().getPolicyNo());
						
						// 将查询结果放在request中
						request.setAttribute("policyAndEndorseTraceList", policyAndEndorseTraceList);
						request.setAttribute("feoHistoryClaimList", feoHistoryClaimList);
						// next page is the claim enquiry page
						forward = "ClaimEnquiry";
					}
					
				}else if("E".equals(enquiryDto.getFeoEnquiryDto().getEnquiryType())){
					// An endorsement enquiry shows the trace but no claim history. Every other
					// type opens the plain enquiry page with no trace.
					List<PolicyAndEndorseTraceSchema> policyAndEndorseTraceList = new ArrayList<PolicyAndEndorseTraceSchema>();
					// 查询保单及批单溯源信息，得到policyAndEndorseTraceList
					policyAndEndorseTraceList = getPolicyAndEndorseTrace(enquiryDto.getFeoEnquiryDto());
					// 将查询结果放在request中
					request.setAttribute("policyAndEndorseTraceList", policyAndEndorseTraceList);
					// next jsp page is Enquiry.jsp
					forward = "Enquiry";
				}else{
					// next jsp page is Enquiry.jsp
					forward = "Enquiry";
				}

			}

			//
			// if add enquiry
			//
			if ( optType.equals("Add") ) {
				// set the operator code
				enquiryDto.getFeoEnquiryDto().setOperatorCode((String)httpSession.getAttribute("userCode"));
				System.out.println("userCode"+enquiryDto.getFeoEnquiryDto().getOperatorCode());
				// set the create date
				enquiryDto.getFeoEnquiryDto().setCreateDate(new DateTime(DateTime.current(), 13));
				// set the flag on add new one
				enquiryDto.getFeoEnquiryDto().setVerifyFlag("0");
				// A new enquiry starts unverified (verify flag "0") with a flag string of ten
				// zeros.
				enquiryDto.getFeoEnquiryDto().setFlag("0000000000");
				// put "enquiryDto" to request
				enquiryViewHelper.enquiryDtoToRequest(request, enquiryDto);
				// next jsp page is Enquiry.jsp
				forward = "Enquiry";
			}

			//
			// if save enquiry
			//
			if ( optType.equals("Save") ) {
				// build enquiryDto
				enquiryDto = new EnquiryViewHelper().getEnquiryDto(request,enquiryDto, optType);
				// put "enquiryDto" to request
				enquiryViewHelper.enquiryDtoToRequest(request, enquiryDto);

				// next jsp page is Enquiry.jsp
				forward = "Enquiry";
			}

			//
			// if delete enquiry
			//
			if ( optType.equals("Delete") ) {
				// get enquiryNo by request parameter "enquiryNo"
				String enquiryNo = request.getParameter("enquiryNo");
				// new the manager
				UIEnquiryAction enquiryAction = new UIEnquiryAction();

				// delete the enquiry
				enquiryAction.delete(enquiryNo);

				// get "pageNo" from request, if have
				if ( request.getParameter("pageNo") != null ) {
					// get conditions from session
					conditions = (String)httpSession.getAttribute("conditions");
					// get the pageNo
					pageNo = Integer.parseInt(request.getParameter("pageNo"));
				} else {
					// get condition from request
					conditions = uiEnquiryAction.requestGenQueryConditions(request);
					// first page if query
					pageNo = 1;
				}

				// get the rowsPerPage from application config
				rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
				// get the pageRecord
				pageRecord = uiEnquiryAction.findByConditions(conditions,pageNo,rowsPerPage);
				// get the result from pageRecord
				feoEnquiryList = pageRecord.getResult();
				// get the rowsCount
				rowsCount = pageRecord.getCount();
				// set the paging info to abstractDto
				abstractDto.setPageNo(pageNo);
				// After the delete the list is queried again. When pageNo came with the request,
				// the conditions stored in the session and that page are reused. Otherwise the
				// conditions are rebuilt from the request and page 1 is shown.
				abstractDto.setRowsPerPage(rowsPerPage);
				abstractDto.setRowsCount(rowsCount);

				// put "FeoEnquiryDtoList" to request
				enquiryViewHelper.feoEnquiryDtoListToRequest(request,feoEnquiryList,abstractDto);

				// next jsp page is Query.jsp
				forward = "Query";
			}

			//
			// if verify enquiry
			//
			if ( optType.equals("Verify") ) {
				// get enquiryNo by request parameter "enquiryNo"
				String enquiryNo = request.getParameter("enquiryNo");
				// get the Enquiry Object
				enquiryDto = new UIEnquiryAction().findByPK(enquiryNo);
				// put "enquiryDto" to request
				enquiryViewHelper.enquiryDtoToRequest(request, enquiryDto);

			    // next jsp page is Enquiry.jsp
			    forward = "Enquiry";
			}


			//
			// if verifySubmit enquiry
			//
			if ( optType.equals("VerifySubmit") ) {
				// get enquiryNo by request parameter "enquiryNo"
				String enquiryNo = request.getParameter("enquiryNo");
				String content = "询价单"+enquiryNo+"确认通过";
				
				//校验
				enquiryDto = new UIEnquiryAction().findByPK(enquiryNo);
				// VerifySubmit refuses an enquiry whose policy number is empty, throwing
				// UserException before verifyEnquiry runs. A null policy number also stops here,
				// with a NullPointerException.
				if(enquiryDto.getFeoEnquiryDto().getPolicyNo().equals("")){
					throw new UserException(-98, -2001, this.getClass().getName() + ".UIEnquiryGetFacade(" + enquiryNo + ")");
				}
				// get operatorCode from session
				String userCode = (String)httpSession.getAttribute("userCode");
				// verify enquiry
				new UIEnquiryAction().verifyEnquiry(enquiryNo, userCode);

				// next page is the success page
				forward = "success";
				
				// The success page links back to page 1 of the verify list.
				request.setAttribute("url", "/reins/feoEnquiryQuery.do?optType=Verify&pageNo=1");
				request.setAttribute("content", content);

			}
			
			//校验选中的再保人
			if("checked".equals(optType)){
				// The answer is a withholding flag: "0" for a domestic reinsurer (location D), "1"
				// for an overseas one (F). The body is empty when the code is missing or unknown,
				// or the location is anything else.
				String reinsCode = request.getParameter("reinsCode");
				String withholdFlag = "";
				if(null != reinsCode && !"".equals(reinsCode)){
					PrpDReinsDto prpDReinsDto = new UIPrpDReinsAction().findByPrimaryKey(reinsCode);
					if(null != prpDReinsDto){
						if("D".equals(prpDReinsDto.getLocationFlag())){
							//境内
							withholdFlag = "0";
						}else if("F".equals(prpDReinsDto.getLocationFlag())){
							//境外
							withholdFlag = "1";
						}
					}
				}
				response.setContentType("text/html; charset=utf-8");
				response.getWriter().print(withholdFlag);
			}
			//取选中再保人的境内外标志
			if("getLocationFlag".equals(optType)){
				// Returns the reinsurer's raw location flag, or an empty body when no code is
				// given or no record is found.
				String reinsCode = request.getParameter("reinsCode");
				String locationFlag = "";
				if(null != reinsCode && !"".equals(reinsCode)){
					PrpDReinsDto prpDReinsDto = new UIPrpDReinsAction().findByPrimaryKey(reinsCode);
					if(null != prpDReinsDto){
						locationFlag = prpDReinsDto.getLocationFlag();
					}
				}
				response.setContentType("text/html; charset=utf-8");
				response.getWriter().print(locationFlag);
			}

			// put the optType to the request
			request.setAttribute("optType",optType);

		} catch (UserException usee) {
			// Each catch rethrows unchanged. A failure therefore skips setting the optType
			// attribute and never reaches findForward.
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		// forward is still "" when optType matched no branch, or matched a branch that wrote the
		// response itself.
		return mapping.findForward(forward);
	}
	
	/**
	 * 查询保单下的历史赔案分出信息
	 * @param   policyNo 保单编号
	 */
	public List<FeoHistoryClaim> getFeoHistoryClaim(String policyNo) throws Exception {
		// create the instance
		List<FeoHistoryClaim> feoHistoryClaimList = new ArrayList<FeoHistoryClaim>();
		// create the instance
		DBManager dbManager = new DBManager();
		// create the sql
		StringBuffer sqlBuffer = new StringBuffer();

		// Any failure rolls back and is rethrown; the connection is always closed in finally.
		try {

			// open the DataBase
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			// get sql
			sqlBuffer.append(" select ls.certino as compensateno, ");
			sqlBuffer.append(" lc.claimno as claimno, ");
			sqlBuffer.append(" e.dangerno as dangerno, ");
			sqlBuffer.append(" to_char(lc.damagestartdate,'yyyy-mm-dd') as damagedate, ");
			sqlBuffer.append(" ls.sumpaid as sumpaid, ");
			// The share is facshare when facflag is 1, otherwise specialfacshare. The two are
			// never added together, unlike in the trace query.
			sqlBuffer.append(" decode(e.facflag, 1, e.facshare, e.specialfacshare) as facshare, ");
			// thsumpaid is the paid amount times that percentage, rounded to 2 decimals: sumpaid
			// 10000 with a share of 30 gives 3000.00.
			sqlBuffer.append(" round(ls.sumpaid * ");
			sqlBuffer.append(" decode(e.facflag, 1, e.facshare / 100, e.specialfacshare / 100), ");
			sqlBuffer.append(" 2) as thsumpaid ");
			sqlBuffer.append(" from prplclaim lc, prpldangerunit ls, feoenquiry e ");
			sqlBuffer.append(" where lc.claimno = ls.claimno ");
			sqlBuffer.append(" and ls.certino = e.compensateno ");
			// An enquiry with dangerno 0 matches every danger unit of the compensation; a nonzero
			// dangerno matches only that unit.
			sqlBuffer.append(" and ((e.dangerno = ls.dangerno and e.dangerno != 0 ) or e.dangerno = 0 ) ");
			sqlBuffer.append(" and ls.certitype = '3' ");
			// The policy number is quoted through escapeSql. A policy with no matching claims
			// yields an empty list, not null.
			sqlBuffer.append(" and ls.policyno = '"+escapeSql(policyNo)+"'");
			// execute the sql
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

			// convert resultSet to FeoHistoryClaim object
			while ( resultSet.next() ) {
				// create the instance
				FeoHistoryClaim feoHistoryClaim = new FeoHistoryClaim();
				// set the compensateno
				feoHistoryClaim.setCompensateno(resultSet.getString("compensateno"));
				// set the claimno
				feoHistoryClaim.setClaimno(resultSet.getString("claimno"));
				// set the dangerNo
				feoHistoryClaim.setDangerNo(resultSet.getInt("dangerno"));
				// set the damageDate
				feoHistoryClaim.setDamageDate(resultSet.getString("damagedate"));
				// set the facshare
				feoHistoryClaim.setFacshare(resultSet.getDouble("facshare"));
				// set the sumpaid
				feoHistoryClaim.setSumpaid(resultSet.getDouble("sumpaid"));
				// set the thsumpaid
				feoHistoryClaim.setThsumpaid(resultSet.getDouble("thsumpaid"));
				
				// add to the feoHistoryClaimList
				feoHistoryClaimList.add(feoHistoryClaim);
			}

			// commit
			dbManager.commitTransaction();

		} catch (Exception e) {
			// rollback
			dbManager.rollbackTransaction();
			// throw exception
			throw e;
		} finally {
			// close DB
			dbManager.close();
		}

		return feoHistoryClaimList;
	}
	
	
	/**
	 * 查询保单及批单溯源：保单号，批单号，保额，保费，危险单位号，分保比例
	 * @param   feoEnquiryDto 询价单信息
	 */
	public List<PolicyAndEndorseTraceSchema> getPolicyAndEndorseTrace(FeoEnquiryDto feoEnquiryDto) throws Exception {
		// create the instance
		List<PolicyAndEndorseTraceSchema> policyAndEndorseTraceList = new ArrayList<PolicyAndEndorseTraceSchema>();
		// create the instance
		DBManager dbManager = new DBManager();
		// create the sql
		StringBuffer sqlBuffer = new StringBuffer();

		// The query runs inside an explicit transaction. A failure rolls back and is rethrown, and
		// the connection is always closed.
		try {

			// open the DataBase
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// begin transaction
			dbManager.beginTransaction();

			// get sql
			sqlBuffer.append(" select o.policyno as policyno, ");
			// Policy rows carry an empty endorsement number so both halves of the union all line
			// up column for column.
			sqlBuffer.append(" '' as endorseno, ");
			sqlBuffer.append(" o.amount, ");
			sqlBuffer.append(" o.premium, ");
			sqlBuffer.append(" o.dangerno, ");
			// The ceded share adds specialfacshare and facshare, each counted only when its own
			// flag is '1': 10 and 20 with both flags set give 30. The subquery must find at most
			// one 'P' enquiry for the unit, or the database raises an error. Finding none gives
			// NULL, which getDouble reads as 0.
			sqlBuffer.append(" (select decode(specialfacflag,'1',specialfacshare,0)+decode(facflag,'1',facshare,0) as facshare ");
			sqlBuffer.append(" from feoenquiry e ");
			sqlBuffer.append(" where e.policyno = o.policyno ");
			sqlBuffer.append(" and e.enquirytype = 'P' and e.dangerno = o.dangerno ) as facshare ");
			sqlBuffer.append(" from prpcdangerunit o ");
			// Both halves are limited to the policy number and danger unit pair stored on the
			// given enquiry.
			sqlBuffer.append(" where (o.policyno,o.dangerno) in (select policyno,dangerno ");
			sqlBuffer.append(" from feoenquiry ");
			sqlBuffer.append(" where enquiryno = '" + escapeSql(feoEnquiryDto.getEnquiryNo()) + "') ");
			sqlBuffer.append(" union all ");
			sqlBuffer.append(" select pm.policyno as policyno, ");
			sqlBuffer.append(" pm.endorseno as endorseno, ");
			sqlBuffer.append(" pm.chgamount as amount, ");
			sqlBuffer.append(" pm.chgpremium as premium, ");
			sqlBuffer.append(" pm.dangerno, ");
			sqlBuffer.append(" (select decode(specialfacflag,'1',specialfacshare,0)+decode(facflag,'1',facshare,0) as facshare ");
			sqlBuffer.append(" from feoenquiry e ");
			sqlBuffer.append(" where e.endorseno = pm.endorseno ");
			// Endorsement rows take their share from the 'E' enquiry on the same endorsement and
			// danger unit, under the same at-most-one-row rule.
			sqlBuffer.append(" and e.enquirytype = 'E'  and e.dangerno=pm.dangerno) as facshare ");
			sqlBuffer.append(" from prppdangerunit pm,prpphead ph ");
			sqlBuffer.append(" where pm.endorseno=ph.endorseno ");
			// Only endorsements whose head has underwriteflag '1' or '3' are listed.
			sqlBuffer.append(" and ph.underwriteflag in ('1','3') ");
			sqlBuffer.append(" and (pm.policyno,pm.dangerno) in ");
			sqlBuffer.append(" (select policyno,dangerno ");
			sqlBuffer.append(" from feoenquiry ");
			sqlBuffer.append(" where enquiryno = '" + escapeSql(feoEnquiryDto.getEnquiryNo()) + "') ");
			// execute the sql
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

			// convert resultSet to PolicyAndEndorseTraceSchema object
			while ( resultSet.next() ) {
				// create the instance
				PolicyAndEndorseTraceSchema policyAndEndorseTraceSchema = new PolicyAndEndorseTraceSchema();
				// set the policyNo
				policyAndEndorseTraceSchema.setPolicyNo(resultSet.getString("policyno"));
				// set the endorseNo
				policyAndEndorseTraceSchema.setEndorseNo(resultSet.getString("endorseno"));
				// set the amount
				policyAndEndorseTraceSchema.setAmount(resultSet.getDouble("amount"));
				// set the premium
				policyAndEndorseTraceSchema.setPremium(resultSet.getDouble("premium"));
				// set the dangerNo
				policyAndEndorseTraceSchema.setDangerNo(resultSet.getInt("dangerno"));
				// set the facShare
				policyAndEndorseTraceSchema.setFacShare(resultSet.getDouble("facshare"));
				

				// add to the policyAndEndorseTraceList
				policyAndEndorseTraceList.add(policyAndEndorseTraceSchema);
			}

			// close the resultSet
			resultSet.close();

			// commit
			dbManager.commitTransaction();

		} catch (Exception e) {
			// rollback
			dbManager.rollbackTransaction();
			// throw exception
			throw e;
		} finally {
			// close DB
			dbManager.close();
		}

		// There is no ORDER BY, so row order is up to the database. union all keeps duplicate
		// rows.
		return policyAndEndorseTraceList;
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
