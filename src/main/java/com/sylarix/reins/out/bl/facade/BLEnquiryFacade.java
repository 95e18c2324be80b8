/*
 * Runs reinsurance enquiry lookups and updates against the REINS_JNDI data source. Every public
 * method builds its own DBManager, opens it, passes it to an action or DB class, and closes it in
 * a finally or catch block. Read methods only open and close the connection. Write methods also
 * wrap the delegate call in beginTransaction and commitTransaction, and roll back on any exception
 * before rethrowing it. The two save methods work in two phases: an untransacted numbering phase,
 * then a transacted persistence phase. No state lives between calls, so the methods can be called
 * in any order.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.claim.bl.facade.BLCompensateFacade;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.custom.BLDangerAction;
import com.sylarix.reins.out.bl.action.custom.BLEnquiryAction;
import com.sylarix.reins.out.bl.action.domain.BLFeoAcceptEnquiryAction;
import com.sylarix.reins.out.bl.action.domain.BLFeoEnquiryAction;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.dto.domain.FeoReinsVerifyDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMain;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEnquiry;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsReceive;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsVerify;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class BLEnquiryFacade {
	
	/**
	 * Returns one page of FeoEnquiry rows for a raw SQL conditions fragment, as computed by
	 * BLFeoEnquiryAction. Both catch blocks rethrow unchanged, so the finally block closes the
	 * connection however the call ends.
	 */
	public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		PageRecord pageRecord = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFeoEnquiryAction blAction = new BLFeoEnquiryAction();
			pageRecord = blAction.findByConditions(dbManager, conditions, pageNo, rowsPerPage);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return pageRecord;
	}
	
	
	/**
	 * Same paging as findByConditions, but over accept enquiries through BLFeoAcceptEnquiryAction.
	 * pageNo and rowsPerPage pass through untouched, so their base and limits are whatever that
	 * action expects.
	 */
	public PageRecord findAcceptByConditions(String conditions, int pageNo, int rowsPerPage) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		PageRecord pageRecord = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFeoAcceptEnquiryAction  blAction = new BLFeoAcceptEnquiryAction();
			pageRecord = blAction.findByConditions(dbManager, conditions, pageNo, rowsPerPage);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return pageRecord;
	}
	

	/**
	 * Loads the whole EnquiryDto for one enquiry number through BLEnquiryAction. The overload
	 * below passes an enquiryType through as well.
	 */
	public EnquiryDto findByPK(String enquiryNo) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		EnquiryDto enquiryDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLEnquiryAction blAction = new BLEnquiryAction();
			enquiryDto = blAction.findByPK(enquiryNo, dbManager);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return enquiryDto;
	}

	public EnquiryDto findByPK(String enquiryNo, String enquiryType)
			throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		EnquiryDto enquiryDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLEnquiryAction blAction = new BLEnquiryAction();
			enquiryDto = blAction.findByPK(enquiryNo, enquiryType,dbManager);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return enquiryDto;
	}


	/**
	 * Returns only the FeoEnquiryDto header found by primary key, whereas findByPK returns the
	 * EnquiryDto built by BLEnquiryAction.
	 */
	public FeoEnquiryDto getFeoEnquiryDto(String enquiryNo) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		FeoEnquiryDto feoEnquiryDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFeoEnquiryAction blAction = new BLFeoEnquiryAction();
			feoEnquiryDto = blAction.findByPrimaryKey(dbManager, enquiryNo);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return feoEnquiryDto;
	}

	/**
	 * Counts FeoEnquiry rows that match the same kind of conditions fragment accepted by
	 * findByConditions. It returns 0 only if the action reports 0.
	 */
	public int getRowsCount(String conditions) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFeoEnquiryAction blAction = new BLFeoEnquiryAction();
			rowsCount = blAction.getCount(dbManager, conditions);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return rowsCount;
	}

	/**
	 * Deletes the enquiry, then passes its number to BLBillAction.putNo under the same feoenquiry
	 * type that save uses with getNo. Both steps share one transaction, so if either fails neither
	 * takes effect.
	 */
	public void delete(String enquiryNo) throws Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			BLEnquiryAction blAction = new BLEnquiryAction();
			blAction.delete(enquiryNo, dbManager);
			
			BLBillAction blBillAction = new BLBillAction();
			blBillAction.putNo(dbManager, "feoenquiry", enquiryNo);
			
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}

	public void verifyEnquiry(String enquiryNo, String userCode)
			throws UserException, SQLException, Exception {
		DBManager dbManager = new DBManager();
		DateTime dateTime = new DateTime();
		// The verify date is the first ten characters of the current DateTime's text. It is
		// computed before the connection opens.
		String verifyDate = dateTime.current().toString().substring(0, 10);
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			BLEnquiryAction blAction = new BLEnquiryAction();
			blAction.verifyEnquiry(enquiryNo, userCode, verifyDate, dbManager);

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Same transaction pattern as verifyEnquiry, with enquiryType and remarks also passed to
	 * BLEnquiryAction.verifyAcceptEnquiry.
	 */
	public void verifyAcceptEnquiry(String enquiryNo,String enquiryType,
			String userCode,String remarks) throws UserException, SQLException, Exception {
		DBManager dbManager = new DBManager();
		DateTime dateTime = new DateTime();
		String verifyDate = dateTime.current().toString().substring(0, 10);
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			BLEnquiryAction blAction = new BLEnquiryAction();
			blAction.verifyAcceptEnquiry(enquiryNo, enquiryType, userCode,remarks, verifyDate, dbManager);

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}

	/**
	 * Saves an enquiry and returns its number, either the existing one or a newly generated one.
	 * Number generation runs before the transaction, so a failed save is not undone by rolling it
	 * back.
	 */
	public String save(EnquiryDto enquiryDto, String certiType)
			throws SQLException, Exception {
		String riskCode = "";
		String comCode = "";
		int year = 0;
		String enquiryNo = ""; // 请求书号
		DBManager dbManager = new DBManager();
		BLBillAction blBillAction = new BLBillAction(); // 请求书号
		BLEnquiryAction blEnquiryAction = new BLEnquiryAction(); // feo请求书接口
		enquiryNo = enquiryDto.getFeoEnquiryDto().getEnquiryNo();
		// The connection is opened outside any try. The catch below therefore closes it itself,
		// because this phase has no finally.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		// The flag becomes "1" only when a new number is generated. It is read only by
		// saveForDeductible.
		String isNewFeoquiryFlag = "0";
		try {
		
		if (enquiryNo.length() == 0) { // 新增加的请求书,要生成新的编号
			// 取得请求书号
			isNewFeoquiryFlag = "1";
			enquiryDto = blEnquiryAction.CreateFeoEnquiryDto(enquiryDto,certiType, dbManager);
			riskCode = enquiryDto.getFeoEnquiryDto().getRiskCode();
			// For a new enquiry, the company code comes from the PrpTmain row keyed by the
			// header's proposal number. CreateFeoEnquiryDto must fill that header first.
			PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(enquiryDto.getFeoEnquiryDto().getProposalNo());
			comCode = prpTmainDto.getComCode();
			// The year is the integer parse of the start date's first four characters. If that
			// text does not start with four digits, parseInt throws and the save stops before any
			// write.
			year = Integer.parseInt(enquiryDto.getFeoEnquiryDto().getStartDate().toString().substring(0, 4));
			enquiryNo = blBillAction.getNo(dbManager, "feoenquiry", riskCode, comCode, year, "");
		}
		// Stamps the number onto the dto in both the new case and the existing case, before
		// anything is persisted.
		enquiryDto = blEnquiryAction.UpdEnquiryNo(enquiryNo, enquiryDto);
		} catch (Exception e) {
			dbManager.close();
			throw e;
		}

		dbManager.beginTransaction();
		try {
			// When certiType is C, a non-empty compensate number takes the normal save. A null or
			// empty one has its verify flag forced to "0" and goes through saveForDeductible along
			// with the new-number flag. Every other type takes the normal save.
			if ("C".equals(certiType)) { // 理算险
				if (enquiryDto.getFeoEnquiryDto().getCompensateno() != null && !"".equals(enquiryDto.getFeoEnquiryDto().getCompensateno())) {
					blEnquiryAction.save(enquiryDto, dbManager);
				} else { // 统赔
					enquiryDto.getFeoEnquiryDto().setVerifyFlag("0");
					blEnquiryAction.saveForDeductible(enquiryDto,isNewFeoquiryFlag, certiType, dbManager);
				}
			}else{
				blEnquiryAction.save(enquiryDto, dbManager);
			}
			dbManager.commitTransaction();

		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return enquiryNo;
	}
	
	/**
	 * Follows the same two phases as save, but for accept enquiries, using the feoacceptenquiry
	 * bill type. The verify flag is set to "0" only when a new number is generated.
	 */
	public String saveAccept(EnquiryDto enquiryDto, String certiType) throws SQLException, Exception {
		String riskCode = "";
		String comCode = "";
		int year = 0;
		String enquiryNo = ""; // 请求书号
		DBManager dbManager = new DBManager();
		BLBillAction blBillAction = new BLBillAction(); // 请求书号
		BLEnquiryAction blEnquiryAction = new BLEnquiryAction(); // feo请求书接口
		enquiryNo = enquiryDto.getFeoAcceptEnquiryDto().getEnquiryNo();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		String isNewFeoquiryFlag = "0";
		try {
		if (enquiryNo.length() == 0) { // 新增加的请求书,要生成新的编号
			// 取得请求书号
			enquiryDto.getFeoAcceptEnquiryDto().setVerifyFlag("0");
			riskCode = enquiryDto.getFeoAcceptEnquiryDto().getRiskCode();
			// The company code source depends on certiType. E reads PrpPmain, U reads the
			// PrpCdangerMain createComCode, and anything else reads PrpTmain. Each lookup is keyed
			// by the certificate number.
			if("E".equals(certiType)){
				PrpPmainDto prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(enquiryDto.getFeoAcceptEnquiryDto().getCertiNo());
				comCode = prpPmainDto.getComCode();
			}else if("U".equals(certiType)){
				PrpCdangerMainDto prpCdangerMainDto=new DBPrpCdangerMain(dbManager).findByPrimaryKey(enquiryDto.getFeoAcceptEnquiryDto().getCertiNo(),1);//批改次数默认是1
				comCode = prpCdangerMainDto.getCreateComCode();
			}else{//保单
				PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(enquiryDto.getFeoAcceptEnquiryDto().getCertiNo());
				comCode = prpTmainDto.getComCode();
			}
			
			year = Integer.parseInt(enquiryDto.getFeoAcceptEnquiryDto().getStartDate().toString().substring(0, 4));
			enquiryNo = blBillAction.getNo(dbManager, "feoacceptenquiry", riskCode, comCode, year, "");
		}
		enquiryDto = blEnquiryAction.UpdAcceptEnquiryNo(enquiryNo, enquiryDto);
		} catch (Exception e) {
			dbManager.close();
			throw e;
		}

		dbManager.beginTransaction();
		try {
			// For certiType C nothing is saved and the empty transaction still commits. The number
			// generated above is returned all the same.
			if (!"C".equals(certiType)) {
				blEnquiryAction.saveFeoAccept(enquiryDto, dbManager);
			}
			dbManager.commitTransaction();

		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return enquiryNo;
	}
	
	/**
	 * 审核通过更新或者请求书删除后状态回退
	 * @param certiNo
	 * @param certiType
	 * @param state
	 * @throws SQLException
	 * @throws Exception
	 */
	public void updateDangerAcceptanceFlagByState(String certiNo,String certiType,String state) throws SQLException, Exception {
		// Runs BLDangerAction with the caller's state in its own transaction.
		// delAcceptAndModifyState makes the same call with a fixed "00".
		BLDangerAction dangerAction = new BLDangerAction();	
		DBManager dbManager = new DBManager();		
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
			dangerAction.updateDangerAcceptanceFlagByState(certiNo, certiType, dbManager, state);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	
	/**
	 * 删除批单请求书修改批单的状态
	 * @throws Exception 
	 * @throws SQLException 
	 * **/
	public String delAcceptAndModifyState(String enquiryNo,String certiType,String certiNo)
			throws SQLException, Exception{
		DBManager dbManager = new DBManager();
		BLEnquiryAction blEnquiryAction = new BLEnquiryAction(); 
		BLDangerAction dangerAction = new BLDangerAction();
		// "00" is the state written back to the danger acceptance flag once the accept enquiry is
		// removed.
		String state = "00";
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
			// An empty enquiryNo skips the delete, but the flag reset below still runs. A null
			// enquiryNo is not equal to "" and so reaches deleteFeoAccept.
			if(!"".equals(enquiryNo)){
				blEnquiryAction.deleteFeoAccept(enquiryNo, certiType,dbManager);
			}
			// certiType C gets no flag reset, just as saveAccept saves nothing for C.
			if (!"C".equals(certiType)) {
				dangerAction.updateDangerAcceptanceFlagByState(certiNo, certiType, dbManager, state);
			}
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return enquiryNo;		
	}
	
	/**
	 * 删除批改接口
	 * @param enquiryNo
	 * @param certiType
	 * @param certiNo
	 * @throws Exception 
	 */
	public String delAccept(String enquiryNo,String certiType,String certiNo) throws SQLException, Exception{
		DBManager dbManager = new DBManager();
		BLEnquiryAction blEnquiryAction = new BLEnquiryAction(); 
		BLDangerAction dangerAction = new BLDangerAction();
		String state = "00";
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
			if(!"".equals(enquiryNo)){
				blEnquiryAction.deleteFeoAccept(enquiryNo, certiType,dbManager);
			}
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return enquiryNo;
	}

	/**
	 * Unpaged version of the enquiry search. It returns whatever Collection BLEnquiryAction builds
	 * for the conditions.
	 */
	public Collection findByConditions(String conditions) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLEnquiryAction blAction = new BLEnquiryAction();
			collection = blAction.findByConditions(conditions, dbManager);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return collection;
	}

	/**
	 * Reads DisRate1 from the main table chosen by businessType, keyed by businessNo. T reads
	 * PrpTmain, P reads PrpCmain and E reads PrpPmain. Any other type returns 0 without a query.
	 */
	public double getDisrate1(String businessNo, String businessType)
			throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		double disrate1 = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			if (businessType.equals("T")) {
				PrpTmainDto prpTmainDto = new PrpTmainDto();
				prpTmainDto = new DBPrpTmain(dbManager)
						.findByPrimaryKey(businessNo);
				disrate1 = prpTmainDto.getDisRate1();
			} else if (businessType.equals("P")) {
				PrpCmainDto prpCmainDto = new PrpCmainDto();
				prpCmainDto = new DBPrpCmain(dbManager)
						.findByPrimaryKey(businessNo);
				disrate1 = prpCmainDto.getDisRate1();		
			} else if (businessType.equals("E")) {
				PrpPmainDto prpPmainDto = new PrpPmainDto();
				prpPmainDto = new DBPrpPmain(dbManager)
						.findByPrimaryKey(businessNo);
				disrate1 = prpPmainDto.getDisRate1();
			}

		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return disrate1;
	}

	/**
	 * Runs BLEnquiryAction.UpdateEnquiryFlag for a certificate number inside one transaction, so a
	 * failure leaves the flags as they were.
	 */
	public void UpdateEnquiryFlag(String type,  String certifyNo,String verifyFlag) throws Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLEnquiryAction blAction = new BLEnquiryAction();

			blAction.UpdateEnquiryFlag(type, certifyNo,verifyFlag, dbManager);

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}

	
	/**
	 * In one transaction this method updates the header flag through DBFeoEnquiry, using the
	 * connection number and verify flag. It then writes each receive row's deductible value and,
	 * if a verify DTO is present, appends a verify record. A failure on any row rolls back
	 * everything, including rows already written.
	 */
	public void manageDeductibleEnquiry(EnquiryDto enquiryDto,String certiType)throws Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			new DBFeoEnquiry(dbManager).UpdateEnquiryFlag(certiType,enquiryDto.getFeoEnquiryDto().getConnectionNo(),enquiryDto.getFeoEnquiryDto().getVerifyFlag());
			Collection feoReinsReceiveList = enquiryDto.getFeoReinsReceiveList();
			// The receive list must not be null. An empty list skips straight to the verify step.
			Iterator it = feoReinsReceiveList.iterator();
			DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
			while(it.hasNext())
			{
				FeoReinsReceiveDto feoReinsReceiveDto = (FeoReinsReceiveDto) it.next();
				if(feoReinsReceiveDto.getDeductibleValue()<0d)//免赔额为负数时，只有按保单号能查到理算书才允许扣除，否则不允许
				{
					BLCompensateFacade blCompensateFacade = new BLCompensateFacade();
					// The policy number is quoted through escapeSql before being spliced into the
					// condition. A compensation counts only if its underwriteflag is 1 or 3.
					Collection compensateList = blCompensateFacade.findByConditions(" policyno='"+escapeSql(feoReinsReceiveDto.getPolicyNo())+"' and underwriteflag in('1','3')");
					if(compensateList.size()>0)//当复核通过、未核赔/人工核赔通过时允许扣除免赔额
					{
						
					}
					else
					{
						// This plain Exception is caught below, so the header and any earlier
						// deductible updates roll back with it.
						throw new Exception("\u7b2c\u4e00\u5f20\u7406\u7b97\u4e66\u4e34\u5206\u514d\u8d54\u989d\u4e0d\u5141\u8bb8\u4e3a\u8d1f\u6570\uff01");
					}
				}
				dbFeoReinsReceive.UpdateDeductibleValue(feoReinsReceiveDto);
			}
			if(enquiryDto.getFeoReinsVerifyDto() != null)
			{
				
				FeoReinsVerifyDto feoReinsVerifyDto = enquiryDto.getFeoReinsVerifyDto();
				DBFeoReinsVerify dbFeoReinsVerify = new DBFeoReinsVerify(dbManager);
				String enquiryNo = feoReinsVerifyDto.getEnquiryNo();
				// The new serial number is the count of existing verify rows for this enquiry plus
				// one. For example, with 2 existing rows the inserted row gets serial 3.
				int MaxSerialNo = dbFeoReinsVerify.getCount("enquiryNo='"+ escapeSql(enquiryNo) +"'");
				feoReinsVerifyDto.setSerialNo(MaxSerialNo+1);
				dbFeoReinsVerify.insert(feoReinsVerifyDto);
			}
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
	}

	// 转义单引号，用于拼接到查询条件中的取值
	private static String escapeSql(String value) {
		// Doubles every single quote so the value stays inside a quoted SQL literal; for example,
		// a'b becomes a''b. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Runs BLEnquiryAction.CopyFeoEnquiryToPolicy for the given PrpTmainDto and policy number in
	 * one transaction, rolling back on any failure.
	 */
	public void CopyFeoEnquiryToPolicy(PrpTmainDto prpTmainDto, String policyNo)
			throws Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLEnquiryAction blAction = new BLEnquiryAction();
			blAction.CopyFeoEnquiryToPolicy(prpTmainDto, policyNo, dbManager);

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
	}

	/**
	 * 分页合计已赔件请求查询
	 */
	public PageRecord findContainsSumPaidByConditions(String conditions,int pageNo, int rowsPerPage) throws SQLException, Exception {
		DBManager dbManager = new DBManager();
		PageRecord pageRecord = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFeoEnquiryAction blAction = new BLFeoEnquiryAction();
			// Uses the same page arguments as findByConditions. Paging and the paid totals are
			// both handled in BLFeoEnquiryAction.
			pageRecord = blAction.findContainsSumPaidByConditions(dbManager,conditions, pageNo, rowsPerPage);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return pageRecord;
	}
	
	/**
	 * Returns the single EnquiryDto that BLEnquiryAction builds from an accept-enquiry conditions
	 * fragment. This may be null if the action returns null.
	 */
	public EnquiryDto findFeoAcceptByconditions(String conditions) throws SQLException,Exception {
		DBManager dbManager = new DBManager();
		EnquiryDto enquiryDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLEnquiryAction blAction = new BLEnquiryAction();
			enquiryDto = blAction.findFeoAcceptByconditions( conditions, dbManager);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return enquiryDto;
	}
}
