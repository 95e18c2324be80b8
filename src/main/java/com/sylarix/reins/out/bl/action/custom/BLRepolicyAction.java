package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.custom.BLPubRateAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.out.bl.action.domain.BLFcoAbstractAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoPolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRecoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoTotAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.dto.custom.ApproveDto;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.custom.RepolicyHandleInfoDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsReceive;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * 分保单业务处理.
 */
public class BLRepolicyAction {

	/**
	 * 生成分入保单方案.
	 * 
	 * @param policyNo
	 *            保单号
	 * @param dangerNo
	 *            危险单位编号
	 * @param comCode
	 *            机构代码
	 * @param createrCode
	 *            操作员代码
	 * @param dbManager
	 *            DBManager
	 * @return 分入再保单号
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public String genRepolicyIn(String policyNo, int dangerNo, String comCode,
			String createrCode, DBManager dbManager) throws UserException,
			SQLException, Exception {

		System.out.println("=======执行到=genRepolicyIn=========");

		FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
		BLFciRepolicyAction blFciRepolicyAction = new BLFciRepolicyAction();

		// repolicyNo starts empty and is filled by getNo below. The catch block passes whatever it
		// holds at that moment to putNo.
		String repolicyNo = "";
		String tableName = "fcirepolicy";

		BLBillAction blBillAction = new BLBillAction();

		String sessionID = "";
		int year = 0;

		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);

		String riskCode = prpCmainDto.getRiskCode();
		// The comCode argument is overwritten with the direct policy's own company code, so the
		// caller's value plays no part in the number request.
		comCode = prpCmainDto.getComCode();
		// The underwriting year used for the number is the calendar year of the direct policy's
		// start date.
		year = prpCmainDto.getStartDate().getYear();
		sessionID = "001";

		// getNo runs before the try block, so if it fails the exception propagates without any
		// putNo call.
		repolicyNo = blBillAction.getNo(dbManager, tableName, riskCode,
				comCode, year, sessionID);

		try {
			// createRepolicy receives the number drawn above. After the insert, the number is read
			// back from the returned DTO, so deleteNo gets exactly the number that was stored.
			fciRepolicyDto = blFciRepolicyAction.createRepolicy(policyNo,
					dangerNo, repolicyNo, createrCode, dbManager);
			DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbManager);
			dbFciRepolicy.insert(fciRepolicyDto);
			repolicyNo = fciRepolicyDto.getRepolicyNo();
			// deleteNo runs only after the insert succeeds. An exception from createRepolicy,
			// insert or deleteNo itself reaches the catch, which passes the number to putNo and
			// rethrows the original exception.
			blBillAction.deleteNo(dbManager, tableName, repolicyNo);

		} catch (Exception e) {
			e.printStackTrace();
			blBillAction.putNo(dbManager, tableName, repolicyNo);
			throw e;
		}
		return repolicyNo;
	}

	/**
	 * 核批分入保单.
	 * 
	 * @param repolicyNo
	 *            分出再保单号
	 * @param approveCode
	 *            操作员代码
	 * @param dbManager
	 *            DBManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void approveIn(String repolicyNo, String approveCode,
			DBManager dbManager) throws SQLException, Exception {

		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();

		// The inward main record is taken from the aggregate loaded through this class's
		// findByPrimaryKey.
		RepolicyDto repolicyDto = findByPrimaryKey(repolicyNo, dbManager);

		FciRepolicyDto fciRepolicyDto = repolicyDto.getFciRepolicyDto();

		// An underwrite flag of "1" marks a record that is already approved. A second approval is
		// rejected with UserException code -4008 before any field is changed.
		if (fciRepolicyDto.getUnderWriteFlag().equals("1")) {
			throw new UserException(-98, -4008, getClass().getName());
		}

		// The approver code, the flag "1" and the end date built from DateTime.current() are set
		// on the DTO obtained above.
		fciRepolicyDto.setUnderWriteCode(approveCode);
		fciRepolicyDto.setUnderWriteFlag("1");
		fciRepolicyDto.setUnderWriteEndDate(new DateTime(DateTime.current(),
				13));
	}

	/**
	 * 核批保存.
	 * 
	 * @param approveDto
	 *            核批保存
	 * @param fciRepolicyDto
	 *            分出再保单方案Dto
	 * @param dbManager
	 *            DBManager
	 * @throws Exception
	 */
	public void approveSaveIn(ApproveDto approveDto,
			FciRepolicyDto fciRepolicyDto, DBManager dbManager) throws Exception {

		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbManager);
		// The inward main record is updated first. Then each non-null list in approveDto is
		// inserted in this order: replan, branch, branch detail. A null list is skipped, while an
		// empty list is still handed to insertAll.
		dbFciRepolicy.update(fciRepolicyDto);
		if (approveDto.getFsoRePlanDtoList() != null) {
			dbFsoReplan.insertAll(approveDto.getFsoRePlanDtoList());
		}
		if (approveDto.getFsoBranchDtoList() != null) {
			dbFsoBranch.insertAll(approveDto.getFsoBranchDtoList());
		}
		if (approveDto.getFsoBranchDDtoList() != null) {
			dbFsoBranchD.insertAll(approveDto.getFsoBranchDDtoList());
		}
	}

	/**
	 * 保存分保单. 分保单缓存对象保存在数据库中.
	 * 
	 * @param repolicyDto
	 *            分保单
	 * @param fcoPolicyDtoList
	 *            保单Dto
	 * @param dbManager
	 *            DBManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void save(RepolicyDto repolicyDto, Collection fcoPolicyDtoList,
			DBManager dbManager) throws SQLException, Exception {
		// The aggregate is inserted before any notice is updated. Each element of fcoPolicyDtoList
		// must be an FcoPolicyDto, or the cast in the loop throws ClassCastException.
		FcoPolicyDto fcoPolicyDto = null;
		DBRepolicy dbRepolicy = new DBRepolicy();
		DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);

		dbRepolicy.insert(repolicyDto, dbManager);
		/* 更新各保单记录 */
		Iterator itpolicy = fcoPolicyDtoList.iterator();
		// The notice DTOs are written back as given. genSingleCombineRepolicy sets their sixth
		// flag character to "1" before it calls this method, so this loop is what stores that
		// marker.
		while (itpolicy.hasNext()) {
			fcoPolicyDto = (FcoPolicyDto) itpolicy.next();
			dbFcoPolicy.update(fcoPolicyDto);
		}
	}

	/**
	 * 保存分保单. 分保单缓存对象保存在数据库中.
	 * 
	 * @param repolicyDto
	 *            RepolicyDto
	 * @param dbManager
	 *            DBManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void save(RepolicyDto repolicyDto, DBManager dbManager)
			throws SQLException, Exception {

		DBRepolicy dbRepolicy = new DBRepolicy();

		// reinsType is recomputed from the abstract rows held at save time, so changes made to the
		// abstract list after generation (for example by addRetGen) are reflected. getReinsType
		// defines the mapping.
		repolicyDto.getFcoRepolicyDto().setReinsType(
				getReinsType(
						repolicyDto.getFcoAbstractDtoList(),
						repolicyDto.getFcoRepolicyDto()));
		// delete is called with the same aggregate before insert, and both use the caller's
		// DBManager.
		dbRepolicy.delete(repolicyDto, dbManager);

		dbRepolicy.insert(repolicyDto, dbManager);
	}

	/**
	 * 生成分保单类型.
	 * 
	 * @param fcoAbstractDtoList
	 *            分出再保摘要信息
	 * @param fcoRepolicyDto
	 *            FcoRepolicyDto
	 * @return 分保类型("0"合约, "1"临分, "2"合约加临分)
	 * @throws Exception
	 */
	public String getReinsType(Collection fcoAbstractDtoList,
			FcoRepolicyDto fcoRepolicyDto) throws Exception {

		FcoAbstractDto fcoAbstractDto = null;
		Iterator iterator = null;
		int htFlag = 0;
		int lfFlag = 0;

		// Only the first character of each abstract row's reinsMode is read: "2" sets the treaty
		// flag and "3" sets the facultative flag. Examples: modes "221" and "310" together give
		// "2"; "221" alone gives "0"; "310" alone gives "1"; retention rows alone, or an empty
		// list, give "0". An empty reinsMode makes substring(0, 1) throw
		// StringIndexOutOfBoundsException.
		iterator = fcoAbstractDtoList.iterator();
		while (iterator.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) iterator.next();
			if (fcoAbstractDto.getReinsMode().substring(0, 1).equals("2"))
				htFlag = 1;
			if (fcoAbstractDto.getReinsMode().substring(0, 1).equals("3"))
				lfFlag = 1;
		}
		if (htFlag == 1 && lfFlag == 1)
			return "2";
		else if (htFlag == 1)
			return "0";
		else if (lfFlag == 1)
			return "1";
		else
			return "0";
	}

	/**
	 * 删除分保单.
	 * 
	 * @param repolicyNo
	 *            分出分保保单号
	 * @param dbManager
	 *            DBManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void delete(String repolicyNo, DBManager dbManager)
			throws SQLException, Exception {

		// The retot rows are read first so that each row's noticeNo can be passed to updateFlag
		// before DBRepolicy.delete runs for the repolicy.
		String conditions = " repolicyNo='" + escapeLiteral(repolicyNo) + "'";

		Collection collection = new DBFcoRetot(dbManager)
				.findByConditions(conditions);
		Iterator it = collection.iterator();

		FcoRetotDto fcoRetotDto;

		while (it.hasNext()) {
			fcoRetotDto = (FcoRetotDto) it.next();
			// A new DBFcoPolicy is created for each row. Several retot rows that share a notice
			// number call updateFlag for that notice once per row.
			new DBFcoPolicy(dbManager).updateFlag(fcoRetotDto.getNoticeNo());
		}

		new DBRepolicy().delete(repolicyNo, dbManager);
	}

	/**
	 * 通过主键查询分保单.
	 * 
	 * @param fcoRepolicyRepolicyNo
	 *            分保单号
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public RepolicyDto findByPrimaryKey(String fcoRepolicyRepolicyNo,
			DBManager dbManager) throws SQLException, Exception {

		return new DBRepolicy().findByPrimaryKey(fcoRepolicyRepolicyNo,
				dbManager);
	}

	/**
	 * 判断分保单是否存在.
	 * 
	 * @param fcoRepolicyRepolicyNo
	 *            分保单号
	 * @param dbManager
	 *            DBManager
	 * @return boolean
	 * @throws SQLException
	 * @throws Exception
	 */
	public boolean isExist(String fcoRepolicyRepolicyNo, DBManager dbManager)
			throws SQLException, Exception {
		// The result depends only on whether the full aggregate load returns null.
		if (new DBRepolicy().findByPrimaryKey(fcoRepolicyRepolicyNo, dbManager) == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 产生法定比例分保单基础要素信息.
	 * 
	 * @param fcoRepolicyDto
	 *            分保单方案
	 * @param fcoRetotDtoList
	 *            FcoRetotDto对象的CollectionList
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyHandleInfoDto (share: FcoShareDto对象的CollectionList,
	 *         abstract: FcoAbstractDto对象的CollectionList).
	 * @throws Exception
	 */
	public RepolicyHandleInfoDto arrangeLegal(FcoRepolicyDto fcoRepolicyDto,
			Collection fcoRetotDtoList, DBManager dbManager) throws Exception {

		// Money fields are rounded by formatting with "0.00" and parsing the text back to a
		// double. Rates are stored unrounded in this method.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		FhReinsDto fhReinsDto = new FhReinsDto();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		BLFhReinsAction blFhReinsAction = new BLFhReinsAction();
		Collection fcoShareDtoList = new ArrayList();
		RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();

		int j = 0;
		double shareRate = 0;
		double premium = 0;
		double amount = 0;
		double notaxpremium = 0;
		double taxfee = 0;
		String uwYear = fcoRepolicyDto.getUwYear();

		// Legal treaties are matched by underwriting year and TreatyType '11'. Only the first
		// match is used, and when there is none, both returned lists stay empty.
		String conditions = " uwyear='" + escapeLiteral(uwYear) + "' and TreatyType = '11'";
		Collection collection = blFhTreatyAction.findByConditions(dbManager,
				conditions);

		Iterator it = collection.iterator();
		FcoRetotDto fcoRetotDto = null;
		FcoShareDto fcoShareDto = null;
		FcoAbstractDto fcoAbstractDto = null;
		Collection fcoAbstractDtoList = new ArrayList();
		// The treaty's reinsurer is read with the fixed key "A" next to the treaty number, and
		// that reinsurer is copied onto every share row.
		if (it.hasNext()) {
			// 根据uwYear查询出法定再保合同
			fhTreatyDto = (FhTreatyDto) it.next();
			// 查询合同再保人
			fhReinsDto = blFhReinsAction.findByPrimaryKey(dbManager,
					fhTreatyDto.getTreatyNo(), "A");

			Iterator itretot = fcoRetotDtoList.iterator();
			while (itretot.hasNext()) {
				// j is incremented before use, so share rows are numbered 1..n in the order of the
				// retot rows.
				j++;
				fcoRetotDto = (FcoRetotDto) itretot.next();
				fcoShareDto = new FcoShareDto();
				fcoShareDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
				fcoShareDto.setClassCode(fcoRepolicyDto.getClassCode());
				fcoShareDto.setSerialNo(j);
				fcoShareDto.setReinsMode("011");
				fcoShareDto.setTreatyNo(fhTreatyDto.getTreatyNo());
				fcoShareDto.setRefNo(fhTreatyDto.getRefNo());
				fcoShareDto.setReinsType("0");
				fcoShareDto.setReinsNo(1);
				fcoShareDto.setReinsCode(fhReinsDto.getReinsCode());
				fcoShareDto.setReinsName(fhReinsDto.getReinsName());

				// The ceded share is the complement of the treaty's reinsureRate. Example: a
				// reinsureRate of 20 gives shareRate 80, applied to every retot row and to the
				// abstract row.
				shareRate = 100 - fhTreatyDto.getReinsureRate();
				fcoShareDto.setShareRate(shareRate);

				fcoShareDto.setRefNo(fhTreatyDto.getRefNo());

				fcoShareDto.setCurrency(fcoRetotDto.getSCurrency());

				// Amounts are scaled by shareRate and then by the repolicy baseRate, both as
				// percentages. Example: retot amount 1,000,000, shareRate 80 and baseRate 50 give
				// 1,000,000 * 80/100 * 50/100 = 400,000.00; a retot premium of 10,000 gives
				// 4,000.00.
				amount = fcoRetotDto.getAmount() * shareRate / 100
						* fcoRepolicyDto.getBaseRate() / 100;
				premium = fcoRetotDto.getPremium() * shareRate / 100
						* fcoRepolicyDto.getBaseRate() / 100;
				fcoShareDto.setAmount(Double.parseDouble(decimalFormat
						.format(amount)));
				fcoShareDto.setPremium(Double.parseDouble(decimalFormat
						.format(premium)));

				fcoShareDto.setCurrencyFlag("0");

				notaxpremium = fcoRetotDto.getNoTaxPremium() * shareRate / 100
						* fcoRepolicyDto.getBaseRate() / 100;
				// taxfee is computed from the unrounded premium and notaxpremium. It can therefore
				// differ by 0.01 from the difference between the two rounded values stored on the
				// row.
				taxfee = premium - notaxpremium;
				fcoShareDto.setNoTaxPremium(Double
						.parseDouble(decimalFormat.format(notaxpremium)));
				fcoShareDto.setTaxFee(Double.parseDouble(decimalFormat
						.format(taxfee)));
				// The VAT rate is stored as an unrounded quotient. If notaxpremium is zero, double
				// division gives NaN or Infinity rather than throwing an exception.
				fcoShareDto.setVatTaxRate(taxfee / notaxpremium);

				fcoShareDto.setPayTimes(1);

				fcoShareDtoList.add(fcoShareDto);
			}

			// 汇总FcoAbstract
			fcoAbstractDto = new FcoAbstractDto();
			// A single abstract row with reinsMode "0" summarises the legal cession for the whole
			// repolicy. Its amount and premium come from the repolicy totals, not from the share
			// rows, so the two can differ by rounding.
			fcoAbstractDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
			fcoAbstractDto.setReinsMode("0");
			fcoAbstractDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fcoAbstractDto.setShareRate(shareRate);
			fcoAbstractDto.setCurrency(fcoRepolicyDto.getCurrency());
			// Example: repolicy amount 2,000,000, baseRate 50 and shareRate 80 give 2,000,000 *
			// 50/100 * 80/100 = 800,000.00.
			amount = fcoRepolicyDto.getAmount() * fcoRepolicyDto.getBaseRate()
					/ 100 * shareRate / 100;
			premium = fcoRepolicyDto.getPremium() * fcoRepolicyDto.getBaseRate()
					/ 100 * shareRate / 100;
			fcoAbstractDto.setAmount(Double.parseDouble(decimalFormat
					.format(amount)));
			fcoAbstractDto.setPremium(Double.parseDouble(decimalFormat
					.format(premium)));
			notaxpremium = fcoRetotDto.getNoTaxPremium() * shareRate / 100
					* fcoRepolicyDto.getBaseRate() / 100;
			taxfee = premium - notaxpremium;
			fcoAbstractDto.setNoTaxPremium(Double.parseDouble(decimalFormat
					.format(notaxpremium)));
			fcoAbstractDto.setTaxFee(Double.parseDouble(decimalFormat
					.format(taxfee)));
			fcoAbstractDto.setVatTaxRate(taxfee / notaxpremium);
			fcoAbstractDtoList.add(fcoAbstractDto);

		}

		// Both lists are set even when they are empty, so callers can iterate over them without
		// null checks.
		repolicyHandleInfoDto.setFcoShareDtoList(fcoShareDtoList);
		repolicyHandleInfoDto.setFcoAbstractDtoList(fcoAbstractDtoList);

		return repolicyHandleInfoDto;
	}

	/**
	 * 将分保单号写入分保单及其各明细.
	 * 
	 * @param repolicyno
	 *            新分保单号
	 * @param repolicyDto
	 *            分保单
	 * @return RepolicyDto
	 * @throws Exception
	 */
	public RepolicyDto UpdRepolicyNo(String repolicyno, RepolicyDto repolicyDto)
			throws Exception {
		// The new number goes onto the main record and onto every row of all five detail lists.
		// The rows are changed in place, so any other holder of the same row objects also sees the
		// new number.
		repolicyDto.getFcoRepolicyDto().setRepolicyNo(repolicyno);

		int i = 0;

		Collection fcoRetotDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		Collection fcoFacDtoList = new ArrayList();
		Collection fcoShareDtoList = new ArrayList();
		Collection fcoAbstractDtoList = new ArrayList();
		fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
		fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
		fcoFacDtoList = repolicyDto.getFcoFacDtoList();
		fcoShareDtoList = repolicyDto.getFcoShareDtoList();
		fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();

		Iterator itrecoins = fcoRecoinsDtoList.iterator();
		Iterator itretot = fcoRetotDtoList.iterator();
		Iterator itfac = fcoFacDtoList.iterator();
		Iterator itshare = fcoShareDtoList.iterator();
		Iterator itabstract = fcoAbstractDtoList.iterator();

		FcoRetotDto fcoRetotDto = null;
		FcoRecoinsDto fcoRecoinsDto = null;
		FcoFacDto fcoFacDto = null;
		FcoShareDto fcoShareDto = null;
		FcoAbstractDto fcoAbstractDto = null;

		// Each loop rewrites one list's rows. The matching setter then stores back the same
		// collection object that was read from the aggregate.
		while (itretot.hasNext()) {
			fcoRetotDto = (FcoRetotDto) itretot.next();
			fcoRetotDto.setRepolicyNo(repolicyno);
		}
		repolicyDto.setFcoRetotDtoList(fcoRetotDtoList);
		while (itrecoins.hasNext()) {
			fcoRecoinsDto = (FcoRecoinsDto) itrecoins.next();
			fcoRecoinsDto.setRepolicyNo(repolicyno);
		}
		repolicyDto.setFcoRecoinsDtoList(fcoRecoinsDtoList);
		while (itfac.hasNext()) {
			fcoFacDto = (FcoFacDto) itfac.next();
			fcoFacDto.setRepolicyNo(repolicyno);
		}
		repolicyDto.setFcoFacDtoList(fcoFacDtoList);
		while (itshare.hasNext()) {
			fcoShareDto = (FcoShareDto) itshare.next();
			fcoShareDto.setRepolicyNo(repolicyno);
		}
		repolicyDto.setFcoShareDtoList(fcoShareDtoList);
		while (itabstract.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) itabstract.next();
			fcoAbstractDto.setRepolicyNo(repolicyno);
		}
		repolicyDto.setFcoAbstractDtoList(fcoAbstractDtoList);

		return repolicyDto;
	}

	/**
	 * 产生临时分保分保单基础要素信息.
	 * 
	 * @param fcoRepolicyDto
	 *            分保单方案
	 * @param fcoRetotDtoList
	 *            FcoRetotDto的CollectionList
	 * @param fcoFacDtoList
	 *            FcoFacDto对象的CollectionList
	 * @param arrangeType
	 *            分保类型
	 * @return RepolicyHandleInfoDto
	 * @throws Exception
	 */
	public RepolicyHandleInfoDto arrangeFac(FcoRepolicyDto fcoRepolicyDto,
			Collection fcoRetotDtoList, Collection fcoFacDtoList,
			String arrangeType) throws Exception {

		double reAmount = 0;
		double rePremium = 0;
		double share = 0;
		double shareRate = 0;
		double sumFacShare = 0;
		double reinsAmount = 0;
		double reinsPremium = 0;
		double sAmount = 0;
		double sPremium = 0;

		double reNoTaxPremium = 0;
		double reTaxFee = 0;
		double reinsNoTaxPremium = 0;
		double reinsTaxFee = 0;

		int i = 0;
		int j = 0;

		String reinsMode = "";
		String facFlag = "";
		String currencyFlag = "";
		String repolicyNo = "";
		String classCode = "";
		String tCurrency = "";
		String commitFlag = "";

		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		FcoShareDto fcoShareDto = null;
		Collection fcoShareDtoList = null;
		fcoShareDtoList = new ArrayList();
		Collection fcoAbstractDtoList = new ArrayList();
		FcoRetotDto fcoRetotDto = null;
		FcoFacDto fcoFacDto = null;
		RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();

		// The amount and premium read here are the full repolicy figures, not the base-share ones;
		// the share factor below decides how much of them applies.
		repolicyNo = fcoRepolicyDto.getRepolicyNo();
		classCode = fcoRepolicyDto.getClassCode();
		reAmount = fcoRepolicyDto.getAmount();
		rePremium = fcoRepolicyDto.getPremium();
		// 得到净保费
		reNoTaxPremium = fcoRepolicyDto.getNoTaxPremium();
		reTaxFee = rePremium - reNoTaxPremium;

		// arrangeType "0" scales the facultative lines by the company's baseRate, and any other
		// value treats the whole 100 percent as the base. Example: baseRate 60 with arrangeType
		// "0" gives share 60, while arrangeType "1" gives 100.
		if (arrangeType.equals("0"))
			share = fcoRepolicyDto.getBaseRate();
		else
			share = 100;

		tCurrency = fcoRepolicyDto.getCurrency();

		Iterator itfac = fcoFacDtoList.iterator();
		while (itfac.hasNext()) {
			fcoFacDto = new FcoFacDto();
			fcoFacDto = (FcoFacDto) itfac.next();

			facFlag = fcoFacDto.getFacFlag();

			// facFlag "1" maps to share reinsMode "310". Every other value, including an empty
			// string, maps to "320"; both start with "3", the facultative code.
			if (facFlag.equals("1")) {
				reinsMode = "310";
			} else {
				reinsMode = "320";
			}

			commitFlag = fcoFacDto.getCommitFlag();
			// commitFlag "0" selects the offered line and any other value the signed line.
			// arrangeFacBalance and adjustRecoins apply the same rule.
			if (commitFlag.equals("0")) {
				shareRate = fcoFacDto.getOfferedLine();
			} else {
				shareRate = fcoFacDto.getSignedLine();
			}

			// Lines of zero or less produce no share row. arrangeFacBalance counts only positive
			// lines, so its count matches the rows created here.
			if (shareRate > 0) {
				currencyFlag = fcoFacDto.getCurrencyFlag();
				Iterator itretot = null;
				// currencyFlag "1" produces one share row per retot row, in that row's source
				// currency. Any other value produces a single row in the repolicy currency that
				// covers the whole line.
				if (currencyFlag.equals("1")) {
					itretot = fcoRetotDtoList.iterator();
					while (itretot.hasNext()) {
						fcoRetotDto = new FcoRetotDto();
						fcoRetotDto = (FcoRetotDto) itretot.next();

						fcoShareDto = new FcoShareDto();
						fcoShareDto.setRepolicyNo(repolicyNo);
						fcoShareDto.setClassCode(classCode);
						fcoShareDto.setSerialNo(0); // 序号
						fcoShareDto.setReinsMode(reinsMode);
						fcoShareDto.setTreatyNo("");
						fcoShareDto.setRefNo("");
						fcoShareDto.setReinsType(fcoFacDto.getReinsType());
						fcoShareDto.setReinsNo(fcoFacDto.getReinsNo());
						fcoShareDto.setReinsCode(fcoFacDto.getReinsCode());
						fcoShareDto.setReinsName(fcoFacDto.getReinsName());
						fcoShareDto.setFReinsCode(fcoFacDto.getFReinsCode());
						fcoShareDto.setFReinsName(fcoFacDto.getFReinsName());
						fcoShareDto.setShareRate(shareRate);
						fcoShareDto.setCurrency(fcoRetotDto.getSCurrency());

						sAmount = fcoRetotDto.getAmount();
						sPremium = fcoRetotDto.getPremium();

						reinsAmount = Double.parseDouble(decimalFormat
								.format(sAmount * (share / 100)
										* (shareRate / 100)));
						reinsPremium = Double.parseDouble(decimalFormat
								.format(sPremium * (share / 100)
										* (shareRate / 100)));
						fcoShareDto.setAmount(reinsAmount);
						fcoShareDto.setPremium(reinsPremium);
						fcoShareDto.setPayTimes(1);
						fcoShareDto.setRemarks("");
						fcoShareDto.setFlag("");
						// 对净保费进行分摊
						reinsNoTaxPremium = Double.parseDouble(decimalFormat
								.format(fcoRetotDto.getNoTaxPremium()
										* (share / 100) * (shareRate / 100)));
						reinsTaxFee = Double.parseDouble(decimalFormat
								.format(reinsPremium - reinsNoTaxPremium));
						fcoShareDto.setNoTaxPremium(reinsNoTaxPremium); // 净保费
						fcoShareDto.setTaxFee(reinsTaxFee); // 税额
						fcoShareDtoList.add(fcoShareDto);
					}
				} else {
					fcoShareDto = new FcoShareDto();
					fcoShareDto.setRepolicyNo(repolicyNo);
					fcoShareDto.setClassCode(classCode);
					// SerialNo stays 0 here. submitSave later renumbers all share rows 1..n before
					// saving.
					fcoShareDto.setSerialNo(0); // 序号
					fcoShareDto.setReinsMode(reinsMode);
					fcoShareDto.setTreatyNo("");
					fcoShareDto.setRefNo("");
					fcoShareDto.setReinsType(fcoFacDto.getReinsType());
					fcoShareDto.setReinsNo(fcoFacDto.getReinsNo());
					fcoShareDto.setReinsCode(fcoFacDto.getReinsCode());
					fcoShareDto.setReinsName(fcoFacDto.getReinsName());
					fcoShareDto.setFReinsCode(fcoFacDto.getFReinsCode());
					fcoShareDto.setFReinsName(fcoFacDto.getFReinsName());
					fcoShareDto.setShareRate(shareRate);
					fcoShareDto.setCurrency(tCurrency);
					reinsAmount = reAmount * (share / 100) * (shareRate / 100);
					reinsPremium = rePremium * (share / 100) * (shareRate / 100);
					fcoShareDto.setAmount(reinsAmount);
					fcoShareDto.setPremium(reinsPremium);
					fcoShareDto.setPayTimes(1);
					fcoShareDto.setRemarks("");
					fcoShareDto.setFlag("");
					// 对净保费进行分摊
					reinsNoTaxPremium = reNoTaxPremium * (share / 100)
							* (shareRate / 100);
					reinsTaxFee = reinsPremium - reinsNoTaxPremium;
					fcoShareDto.setNoTaxPremium(reinsNoTaxPremium);
					fcoShareDto.setTaxFee(reinsTaxFee);
					fcoShareDtoList.add(fcoShareDto);
				} // end of if
			} // end of if
		} // end of while
		// 平衡临分分保额
		fcoShareDtoList = arrangeFacBalance(fcoRepolicyDto, fcoShareDtoList,
				fcoFacDtoList, fcoRetotDtoList);

		Iterator test = fcoShareDtoList.iterator();
		while (test.hasNext()) {
			fcoShareDto = (FcoShareDto) test.next();
		}

		// sumFacShare is the total facultative line reported by BLFcoFacAction. createFacAbstract
		// turns it into one abstract row that uses the same share factor as the rows above.
		sumFacShare = new BLFcoFacAction().sumFacShare(fcoFacDtoList);
		fcoAbstractDtoList = createFacAbstract(fcoRepolicyDto, sumFacShare,
				share);

		repolicyHandleInfoDto.setFcoShareDtoList(fcoShareDtoList);
		repolicyHandleInfoDto.setFcoAbstractDtoList(fcoAbstractDtoList);
		return repolicyHandleInfoDto;
	}

	/**
	 * 创建临分摘要信息.
	 * 
	 * @param fcoRepolicyDto
	 *            分保单方案Dto
	 * @param facShare
	 *            临分比例
	 * @param share
	 *            公司分保比例
	 * @return ArrayList
	 * @throws Exception
	 */
	private ArrayList createFacAbstract(FcoRepolicyDto fcoRepolicyDto,
			double facShare, double share) throws Exception {

		FcoAbstractDto fcoAbstractDto = new FcoAbstractDto();
		ArrayList arrayList = new ArrayList();
		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		double amount = 0;
		double premium = 0;
		double facAmount = 0;
		double facPremium = 0;

		double noTaxPremium = 0;
		double taxFee = 0;
		double facNoTaxPremium = 0;
		double facTaxFee = 0;

		// The facultative totals apply the company share and the summed facultative share, both as
		// percentages. Example: amount 1,000,000, share 60 and facShare 30 give 1,000,000 * 0.60 *
		// 0.30 = 180,000.00, and a premium of 20,000 gives 3,600.00. The tax is the rounded
		// premium minus the rounded no-tax premium.
		amount = fcoRepolicyDto.getAmount();
		premium = fcoRepolicyDto.getPremium();
		noTaxPremium = fcoRepolicyDto.getNoTaxPremium();
		taxFee = fcoRepolicyDto.getTaxFee();
		// 计算临分分保额,分保费及分保费(不含增值税金额)
		facAmount = Double.parseDouble(decimalFormat.format(amount
				* (share / 100) * (facShare / 100)));
		facPremium = Double.parseDouble(decimalFormat.format(premium
				* (share / 100) * (facShare / 100)));
		facNoTaxPremium = Double.parseDouble(decimalFormat.format(noTaxPremium
				* (share / 100) * (facShare / 100)));
		// 计算保费与不含增值税金额的差额为增值税金额
		facTaxFee = Double
				.parseDouble(decimalFormat.format(facPremium - facNoTaxPremium));

		// reinsMode "3" is the first-character code that getReinsType and genRepolicyInfo read as
		// facultative. The treaty number is the fixed text 未知.
		fcoAbstractDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
		fcoAbstractDto.setReinsMode("3");
		fcoAbstractDto.setTreatyNo("未知");
		fcoAbstractDto.setShareRate(facShare);
		fcoAbstractDto.setCurrency(fcoRepolicyDto.getCurrency());
		fcoAbstractDto.setBelongType("0");
		fcoAbstractDto.setAmount(Double.parseDouble(decimalFormat
				.format(facAmount)));
		fcoAbstractDto.setPremium(Double.parseDouble(decimalFormat
				.format(facPremium)));
		fcoAbstractDto.setFlag("");

		// 计算税率
		double vatTaxRate = Double.parseDouble(decimalFormat.format(facTaxFee
				/ facNoTaxPremium));
		// The VAT rate stored beside these values is taxFee divided by noTaxPremium, rounded to
		// two decimals. Example: a quotient of 0.0566 is stored as 0.06.
		fcoAbstractDto.setNoTaxPremium(facNoTaxPremium); // 设置不含增值税金额
		fcoAbstractDto.setVatTaxRate(vatTaxRate); // 设置增值税率
		fcoAbstractDto.setTaxFee(facTaxFee); // 设置增值税金额

		arrayList.add(fcoAbstractDto);

		return arrayList;
	}

	/**
	 * 平衡临分分保额. 如果临分币别标志全部一致,平衡各临分公司的分保额,使其总和等于临分总分保额.
	 * 
	 * @param fcoRepolicyDto
	 *            分保单方案Dto
	 * @param fcoShareDtoList
	 *            FcoShareDto对象的CollectionList
	 * @param fcoFacDtoList
	 *            FcoFacDto对象的CollectionList
	 * @param fcoRetotDtoList
	 *            FcoRetotDto对象的CollectionList
	 * @return Collection
	 * @throws Exception
	 */
	private Collection arrangeFacBalance(FcoRepolicyDto fcoRepolicyDto,
			Collection fcoShareDtoList, Collection fcoFacDtoList,
			Collection fcoRetotDtoList) throws Exception {

		double reAmount = 0;
		double rePremium = 0;
		double share = 0;

		int i = 0;
		int j = 0;
		int facCount = 0;
		int reinsNo = 0;

		double sumFacShare = 0;

		boolean balance = true;

		double sumFacAmount = 0;
		double sumFacPremium = 0;
		double reinsAmount = 0;
		double reinsPremium = 0;

		String currencyFlag = "";
		String commitFlag = "";

		int ifindFlag = 0;

		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		FcoFacDto fcoFacDto = null; // 临分信息
		FcoRetotDto fcoRetotDto = null; // 危险单位分保信息
		FcoShareDto fcoShareDto = null; // 分保单分出详细信息

		// Here share is always the repolicy's baseRate, and the totals are rebuilt from the
		// repolicy amount and premium.
		reAmount = fcoRepolicyDto.getAmount();
		rePremium = fcoRepolicyDto.getPremium();
		share = fcoRepolicyDto.getBaseRate();

		Iterator itfac = fcoFacDtoList.iterator();
		Iterator itshare = null;
		Iterator itretot = null;

		// First pass: facCount counts the facultative entries whose effective line is positive
		// (offered when commitFlag is "0", signed otherwise). This matches the entries for which
		// arrangeFac created rows.
		while (itfac.hasNext()) {
			fcoFacDto = new FcoFacDto();
			fcoFacDto = (FcoFacDto) itfac.next();

			commitFlag = fcoFacDto.getCommitFlag();
			if (commitFlag.equals("0")) {
				if (fcoFacDto.getOfferedLine() > 0) {
					facCount++;
				}
			} else {
				if (fcoFacDto.getSignedLine() > 0) {
					facCount++;
				}
			}
		}

		// Second pass: the first entry's currencyFlag becomes the reference, and the first
		// mismatch stops the scan. sumFacShare adds every effective line, including zero and
		// negative ones.
		itfac = fcoFacDtoList.iterator();
		while (itfac.hasNext()) {
			i++;
			fcoFacDto = new FcoFacDto();
			fcoFacDto = (FcoFacDto) itfac.next();

			if (i == 1) {
				currencyFlag = fcoFacDto.getCurrencyFlag();
			}
			if (!fcoFacDto.getCurrencyFlag().equals(currencyFlag)) {
				balance = false;
				break;
			} else {
				if (fcoFacDto.getCommitFlag().equals("0")) {
					sumFacShare = sumFacShare + fcoFacDto.getOfferedLine();
				} else {
					sumFacShare = sumFacShare + fcoFacDto.getSignedLine();
				}
			}
		}

		// When the currency flags are mixed, the rows are returned exactly as arrangeFac built
		// them.
		if (!balance) {
			return fcoShareDtoList;
		}

		i = 0;

		// For currencyFlag "0", the total facultative amount and premium are rebuilt and rounded.
		// Every row except the last is subtracted, and the last row receives the remainder, so the
		// rows sum exactly to the total. Example: a total of 1,000.00 with rows of 333.33 each
		// leaves 333.34 for the last row.
		if (currencyFlag.equals("0")) {
			sumFacAmount = Double.parseDouble(decimalFormat.format(reAmount
					* (share / 100) * (sumFacShare / 100)));
			sumFacPremium = Double.parseDouble(decimalFormat.format(rePremium
					* (share / 100) * (sumFacShare / 100)));
			itshare = fcoShareDtoList.iterator();
			ifindFlag = 0;
			while (itshare.hasNext()) {
				i++;
				fcoShareDto = new FcoShareDto();
				fcoShareDto = (FcoShareDto) itshare.next();
				// On the last row the loop breaks before subtracting and sets ifindFlag, so
				// fcoShareDto still refers to that row for the assignment below. An empty list
				// leaves ifindFlag at 0 and changes nothing.
				if (i == fcoShareDtoList.size()) {
					ifindFlag = 1;
					break;
				}
				sumFacAmount = sumFacAmount - fcoShareDto.getAmount();
				sumFacPremium = sumFacPremium - fcoShareDto.getPremium();
			}
			if (ifindFlag == 1) {
				fcoShareDto.setAmount(sumFacAmount);
				fcoShareDto.setPremium(sumFacPremium);
			}
		} else {
			itretot = fcoRetotDtoList.iterator();
			while (itretot.hasNext()) {
				fcoRetotDto = new FcoRetotDto();
				fcoRetotDto = (FcoRetotDto) itretot.next();
				sumFacAmount = Double.parseDouble(decimalFormat
						.format(fcoRetotDto.getAmount() * (share / 100)
								* (sumFacShare / 100)));
				sumFacPremium = Double.parseDouble(decimalFormat
						.format(fcoRetotDto.getPremium() * (share / 100)
								* (sumFacShare / 100)));

				reinsNo = 0;
				itshare = fcoShareDtoList.iterator();
				while (itshare.hasNext()) {
					fcoShareDto = new FcoShareDto();
					fcoShareDto = (FcoShareDto) itshare.next();
					if (!fcoShareDto.getCurrency().equals(
							fcoRetotDto.getSCurrency())) {
						break;
					}
					reinsNo++;
					if (reinsNo < facCount) {
						reinsAmount = Double.parseDouble(decimalFormat
								.format(sumFacAmount
										- fcoShareDto.getAmount()));
						reinsPremium = Double.parseDouble(decimalFormat
								.format(sumFacPremium
										- fcoShareDto.getPremium()));
					}
				}
			}
		}

		return fcoShareDtoList;
	}

	/**
	 * 按临分总比例调整各分出公司的临分比例.
	 * 
	 * @param fcoFacDtoList
	 *            FcoFacDto对象的Collection
	 * @param fcoRecoinsDtoList
	 *            FcoRecoinsDto对象的Collection
	 * @return Collection
	 * @throws Exception
	 */
	public Collection adjustRecoins(Collection fcoFacDtoList,
			Collection fcoRecoinsDtoList) throws Exception {

		FcoFacDto fcoFacDto = null; // 临分信息
		FcoRecoinsDto fcoRecoinsDto = null; // 分出公司要素信息
		int i = 0;
		double facShare = 0;
		double coinsShare = 0;
		double facShareRate = 0;
		DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");

		// facShare adds up the effective lines of all facultative entries: the offered line when
		// commitFlag is "0", otherwise the signed line.
		Iterator itfac = fcoFacDtoList.iterator();
		while (itfac.hasNext()) {
			fcoFacDto = new FcoFacDto();
			fcoFacDto = (FcoFacDto) itfac.next();
			if (fcoFacDto.getCommitFlag().equals("0"))
				facShare = facShare + fcoFacDto.getOfferedLine();
			else
				facShare = facShare + fcoFacDto.getSignedLine();
		}
		// Each company's facultative rate is its coinsurance share of that total, rounded to six
		// decimals. Example: a company share of 60 and a total line of 30 give 60 * 30 / 100 =
		// 18.000000. The rows are changed in place and the same collection is returned.
		Iterator itrecoins = fcoRecoinsDtoList.iterator();
		while (itrecoins.hasNext()) {
			fcoRecoinsDto = new FcoRecoinsDto();
			fcoRecoinsDto = (FcoRecoinsDto) itrecoins.next();
			coinsShare = fcoRecoinsDto.getShareRate();
			facShareRate = Double.parseDouble(decimalFormatSix.format(coinsShare
					* facShare / 100));

			fcoRecoinsDto.setFacShareRate(facShareRate);
		}

		return fcoRecoinsDtoList;
	}

	/**
	 * 产生合约分出信息.
	 * 
	 * @param fcoRepolicyDto
	 *            FcoRepolicyDto
	 * @param unReAmount
	 *            可分保额
	 * @param unRePremium
	 *            可分保费
	 * @param retAmount
	 *            自留额
	 * @param fhTreatyDtoList
	 *            合同的Collection
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyHandleInfoDto 分保处理信息Dto
	 * @throws Exception
	 *             异常
	 */
	public RepolicyHandleInfoDto arrangeTreaty(FcoRepolicyDto fcoRepolicyDto,
			double unReAmount, double unRePremium, double retAmount,
			Collection fhTreatyDtoList, DBManager dbManager) throws Exception {

		String treatyType = "";
		String uwYear = "";
		String conditions = "";

		double retentionRate = 0;
		double reAmount = 0;
		double rePremium = 0;
		double retPremium = 0;
		double reteRate = 0;
		double retentionValue = 0;
		double sumRetAmount = 0;
		double sumRetPremium = 0;
		double sumRetShareRate = 0;
		int i = 0;
		RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		String classCode = "";

		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");

		FcoShareDto fcoShareDto = null;
		FcoAbstractDto fcoAbstractDto = null;
		Collection fcoAbstractDtoList = new ArrayList();

		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		Collection fcoShareDtoList = new ArrayList();
		Collection fcoShareDtoTtyList = new ArrayList();

		Collection collection = null;
		// The loop stops at the first element, so only the first treaty of fhTreatyDtoList
		// supplies the type, the underwriting year and the retention value.
		Iterator ittreaty = fhTreatyDtoList.iterator();
		while (ittreaty.hasNext()) {
			fhTreatyDto = (FhTreatyDto) ittreaty.next();
			i++;
			if (i == 1) {
				break;
			}
		}
		treatyType = fhTreatyDto.getTreatyType();
		uwYear = fhTreatyDto.getUwYear(); // 合同年度
		retentionValue = fhTreatyDto.getRetentionValue(); // 合同自留额
		// The base amount and premium are the company's share of the repolicy. Every rate computed
		// below is a percentage of these figures.
		reAmount = fcoRepolicyDto.getBaseAmount();
		rePremium = fcoRepolicyDto.getBasePremium();
		// For a first treaty of type "22", the legal treaty (type 11) of the same year is looked
		// up, and the amount available for retention becomes its reinsureRate share of the base
		// amount. Example: base 2,000,000 with reinsureRate 20 gives unReAmount 400,000.00. If no
		// legal treaty is found, the unReAmount passed in is kept.
		if (treatyType.equals("22")) {
			conditions = " TreatyType = 11 AND UwYear = '" + escapeLiteral(uwYear) + "'";
			collection = new DBFhTreaty(dbManager).findByConditions(conditions,
					0, 0);
			if ((collection != null) && (collection.size() >= 1)) {
				fhTreatyDto = (FhTreatyDto) collection.iterator().next();
				retentionRate = fhTreatyDto.getReinsureRate();
				unReAmount = Double
						.parseDouble(decimalFormat.format(reAmount
								* retentionRate / 100)); // 替换法定汇总限额
			}
		}
		if (classCode.equals("G")) {
			if (retAmount > retentionValue) {
				reteRate = retentionValue / retAmount;
				retentionValue = Double.parseDouble(decimalFormat
						.format(reteRate * unReAmount));
			} else {
				retentionValue = unReAmount;
			}
		} else {
			// calRetentionAmount receives the whole treaty list together with the available,
			// retained and base amounts.
			retentionValue = blFhTreatyAction.calRetentionAmount(
					fhTreatyDtoList, unReAmount, retAmount, reAmount, dbManager);
		}

		// 自留额不超过可分保额
		if (unReAmount < retentionValue) {
			retentionValue = unReAmount;
		}
		// 重新对自留额赋值
		retAmount = retentionValue;
		// The retention rate is retAmount over the base amount, as a percentage with six decimals,
		// and the retained premium follows that rate. Example: base 2,000,000, retention 500,000
		// and base premium 10,000 give 25.000000 and retPremium 2,500.00.
		retentionRate = Double.parseDouble(decimalFormatSix.format(retAmount
				/ reAmount * 100));
		retPremium = Double.parseDouble(decimalFormat.format(rePremium
				* retentionRate / 100));
		// 产生自留信息
		repolicyHandleInfoDto = arrangeRet(fcoRepolicyDto, retAmount,
				retPremium, retentionRate, "110", dbManager);

		// arrangeRet has already run with the rate-based premium, so the retention rows keep that
		// figure. Only calTreaty sees the change below: when retention equals the available
		// amount, the full unRePremium is passed to it as the retained premium.
		if (retAmount == unReAmount) {
			// 自留额等于可分保额时,剩余保费全部自留
			retPremium = unRePremium;
		}
		// 产生合约部分
		fcoShareDtoTtyList = calTreaty(fcoRepolicyDto, fhTreatyDtoList,
				unReAmount, unRePremium, retAmount, retPremium, dbManager);

		// 生成摘要信息
		fcoShareDtoList = repolicyHandleInfoDto.getFcoShareDtoList();
		// The lists returned by arrangeRet are extended in place. Retention rows come first,
		// followed by one share row and one abstract row with reinsMode "2" for each treaty share
		// that calTreaty produced.
		fcoAbstractDtoList = repolicyHandleInfoDto.getFcoAbstractDtoList();
		Iterator itsharetty = fcoShareDtoTtyList.iterator();
		while (itsharetty.hasNext()) {
			fcoShareDto = new FcoShareDto();
			fcoShareDto = (FcoShareDto) itsharetty.next();

			fcoAbstractDto = new FcoAbstractDto();
			fcoAbstractDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
			fcoAbstractDto.setReinsMode("2");
			fcoAbstractDto.setTreatyNo(fcoShareDto.getTreatyNo());
			// The abstract row copies the treaty share's figures, rounding the share rate again to
			// six decimals and the money fields to two.
			fcoAbstractDto.setShareRate(Double.parseDouble(decimalFormatSix
					.format(fcoShareDto.getShareRate())));
			fcoAbstractDto.setCurrency(fcoShareDto.getCurrency());
			fcoAbstractDto.setBelongType("0");
			fcoAbstractDto.setAmount(Double.parseDouble(decimalFormat
					.format(fcoShareDto.getAmount())));
			fcoAbstractDto.setPremium(Double.parseDouble(decimalFormat
					.format(fcoShareDto.getPremium())));
			fcoAbstractDto.setFlag("");
			fcoAbstractDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
			fcoAbstractDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
			fcoAbstractDto.setTaxFee(fcoShareDto.getTaxFee());
			fcoAbstractDtoList.add(fcoAbstractDto);
			fcoShareDtoList.add(fcoShareDto);
		}

		repolicyHandleInfoDto.setFcoShareDtoList(fcoShareDtoList);
		repolicyHandleInfoDto.setFcoAbstractDtoList(fcoAbstractDtoList);

		return repolicyHandleInfoDto;
	}

	/**
	 * 根据自留额计算各合约的分出信息.
	 * 
	 * @param fcoRepolicyDto
	 *            FcoRepolicyDto
	 * @param fhTreatyDtoList
	 *            FhTreatyDto的Collection
	 * @param unReAmount
	 *            可分保额
	 * @param unRePremium
	 *            可分保费
	 * @param retAmount
	 *            自留额
	 * @param retPremium
	 *            自留保费
	 * @param dbManager
	 *            DBManager
	 * @return Collection
	 * @throws Exception
	 *             异常
	 */
	public Collection calTreaty(FcoRepolicyDto fcoRepolicyDto,
			Collection fhTreatyDtoList, double unReAmount, double unRePremium,
			double retAmount, double retPremium, DBManager dbManager)
			throws Exception {

		int i = 0;
		FhTreatyDto fhTreatyDto = null;

		double reAmount = 0;
		double rePremium = 0;
		double retentionValue = 0;
		double limitValue = 0;

		String treatyNo = "";
		String currency = "";
		String treatyType = "";
		String classCode = "";

		double treatyAmount = 0;
		double treatyShare = 0;
		double treatyPremium = 0;

		double reNoTaxPremium = 0; // 分出净保费
		double treatyNoTaxPremium = 0; // 合约净保费
		double reTaxFee = 0; // 增值税
		double treatyTaxFee = 0; // 合约增值税金额
		double vatTaxRate = 0; // 增值税率

		Collection arrayList = new ArrayList();
		FcoShareDto fcoShareDtoTreaty = null;
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		// The plain amount and premium are read and then replaced by the base figures, so every
		// treaty share is a percentage of the company's base amount.
		reAmount = fcoRepolicyDto.getAmount();
		rePremium = fcoRepolicyDto.getPremium();

		reAmount = fcoRepolicyDto.getBaseAmount();
		rePremium = fcoRepolicyDto.getBasePremium();
		// 获得基于份额的不含增值税金额
		reNoTaxPremium = fcoRepolicyDto.getBaseNoTaxPremium();
		// 获得增值税金额
		reTaxFee = fcoRepolicyDto.getTaxFee();

		// Treaties are processed in list order. Each one gets its ceded amount from
		// BLFhTreatyAction.calTreatyAmount, which receives the treaty, the available and retained
		// amounts, and limitValue.
		Iterator ittreaty = fhTreatyDtoList.iterator();
		while (ittreaty.hasNext()) {
			fhTreatyDto = new FhTreatyDto();
			fhTreatyDto = (FhTreatyDto) ittreaty.next();
			treatyNo = fhTreatyDto.getTreatyNo();
			treatyType = fhTreatyDto.getTreatyType();
			currency = fhTreatyDto.getCurrency();
			if (treatyType.equals("31")) {
				if (i == 2) {
					unReAmount = retAmount;
				}
			} else if (treatyType.equals("21")) {
				if (i == 1) {
					fhTreatyDto.setRetentionValue(retAmount);
				}
			} else if (treatyType.equals("22")) {
				if (i == 1) {
					retentionValue = blFhTreatyAction.calSurplusAmount(treatyNo,
							unReAmount, dbManager);
					limitValue = fhTreatyDto.getLimitValue();
					if (retAmount > retentionValue && classCode.equals("C")) {
						fhTreatyDto.setLimitValue(limitValue + retAmount);
					}
					// 重新替换自留额
					fhTreatyDto.setRetentionValue(retAmount);
				}
			}
			treatyAmount = blFhTreatyAction.calTreatyAmount(fhTreatyDto,
					unReAmount, retAmount, limitValue);
			// The treaty share is the ceded amount over the base amount, as a percentage with six
			// decimals. Premium and no-tax premium follow that share, and tax is their difference.
			// Example: 600,000 on a base of 2,000,000 gives 30.000000; a premium of 10,000 gives
			// 3,000.00, a no-tax premium of 9,433.96 gives 2,830.19, and the tax is 169.81.
			treatyShare = Double.parseDouble(decimalFormatSix
					.format(treatyAmount / reAmount * 100));
			treatyPremium = Double.parseDouble(decimalFormat
					.format(rePremium * treatyShare / 100));
			// 得到合同项下净保费
			treatyNoTaxPremium = Double.parseDouble(decimalFormat
					.format(reNoTaxPremium * treatyShare / 100));
			// 得到合同项下增值税
			treatyTaxFee = Double.parseDouble(decimalFormat
					.format(treatyPremium - treatyNoTaxPremium));
			// 得到增值税率
			vatTaxRate = Double.parseDouble(decimalFormat.format(treatyTaxFee
					/ treatyNoTaxPremium));

			/*
			 * 合约分保额大于零才加入.
			 */
			if (treatyAmount > 0) {
				// Treaties with a ceded amount of zero or less produce no row, although their
				// figures were still computed. reinsMode joins "2" with the treaty type; for
				// example, type "21" gives "221", whose first character getReinsType reads as
				// treaty.
				fcoShareDtoTreaty = new FcoShareDto();
				fcoShareDtoTreaty.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
				fcoShareDtoTreaty.setClassCode(fcoRepolicyDto.getClassCode());
				fcoShareDtoTreaty.setSerialNo(0);
				fcoShareDtoTreaty.setReinsMode("2" + treatyType);
				fcoShareDtoTreaty.setTreatyNo(treatyNo);
				fcoShareDtoTreaty.setReinsNo(i);
				fcoShareDtoTreaty.setRefNo(fhTreatyDto.getRefNo());
				fcoShareDtoTreaty.setCurrency(currency);
				fcoShareDtoTreaty.setCurrencyFlag("0");
				fcoShareDtoTreaty.setAmount(treatyAmount);
				fcoShareDtoTreaty.setPremium(treatyPremium);
				fcoShareDtoTreaty.setShareRate(treatyShare);
				fcoShareDtoTreaty.setPayTimes(1);

				// 记录该合约下的净保费及增值税
				fcoShareDtoTreaty.setNoTaxPremium(treatyNoTaxPremium);
				fcoShareDtoTreaty.setVatTaxRate(vatTaxRate);
				fcoShareDtoTreaty.setTaxFee(treatyTaxFee);

				arrayList.add(fcoShareDtoTreaty);
			}
		}
		return arrayList;
	}

	/**
	 * 算出自留信息.
	 * 
	 * @param fcoRepolicyDto
	 *            FcoRepolicyDto
	 * @param retAmount
	 *            自留额
	 * @param retPremium
	 *            自留额保费
	 * @param retentionRate
	 *            自留比例
	 * @param reinsMode
	 *            分保方式
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyHandleInfoDto
	 * @throws Exception
	 *             异常
	 */
	public RepolicyHandleInfoDto arrangeRet(FcoRepolicyDto fcoRepolicyDto,
			double retAmount, double retPremium, double retentionRate,
			String reinsMode, DBManager dbManager) throws Exception {

		String currency = "";

		double reAmount = 0;
		double rePremium = 0;
		double baseRate = 0;
		double ttyRetentionRate = 0;
		double ttyShareRate = 0;
		double reinsAmount = 0;
		double reinsPremium = 0;
		double shareRate = 0;
		double sumReinsAmount = 0;
		double sumReinsPremium = 0;
		double sumShareRate = 0;

		double reNoTaxPremium = 0; // 分保净保费
		double reTaxFee = 0; // 分保增值税
		double reinsNoTaxPremium = 0; // 净保费
		double reinsTaxFee = 0; // 增值税
		double sumReinsNoTaxPremium = 0; // 总计净保费
		double sumReinsTaxFee = 0; // 总计增值税

		RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");

		int i = 0;

		Collection fcoRecoinsDtoList = new ArrayList();
		Collection fcoShareDtoList = new ArrayList();
		String repolicyNo = "";

		repolicyNo = fcoRepolicyDto.getRepolicyNo();

		currency = fcoRepolicyDto.getCurrency();

		BLFcoRecoinsAction blFcoRecoinsAction = new BLFcoRecoinsAction();
		// The company rows are fetched by repolicy number through getRecoinsInfo, not taken from a
		// RepolicyDto, so they reflect what that action returns for this number.
		fcoRecoinsDtoList = blFcoRecoinsAction.getRecoinsInfo(repolicyNo, "1",
				dbManager);

		// 把自留放到Abstract表中
		reAmount = fcoRepolicyDto.getBaseAmount();
		rePremium = fcoRepolicyDto.getBasePremium();
		// 获得份额不含增值税金额
		reNoTaxPremium = fcoRepolicyDto.getBaseNoTaxPremium();
		// 获得该份额下的增值税金额
		reTaxFee = fcoRepolicyDto.getBaseTaxFee();

		baseRate = fcoRepolicyDto.getBaseRate();
		// One retention abstract row with reinsMode "1" records the retained amount, premium and
		// rate passed in. Its no-tax premium, tax fee and VAT rate are derived from the repolicy's
		// base figures.
		FcoAbstractDto fcoAbstractDto = new FcoAbstractDto();
		Collection fcoAbstractDtoList = new ArrayList();
		fcoAbstractDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
		fcoAbstractDto.setReinsMode("1");
		fcoAbstractDto.setTreatyNo("未知");
		fcoAbstractDto.setShareRate(Double.parseDouble(decimalFormatSix
				.format(retentionRate)));
		fcoAbstractDto.setCurrency(currency);
		fcoAbstractDto.setBelongType("0");
		fcoAbstractDto.setAmount(Double.parseDouble(decimalFormat
				.format(retAmount)));
		fcoAbstractDto.setPremium(Double.parseDouble(decimalFormat
				.format(retPremium)));
		fcoAbstractDto.setFlag("");
		fcoAbstractDto.setNoTaxPremium(Double.parseDouble(decimalFormat
				.format(reNoTaxPremium)));
		fcoAbstractDto.setVatTaxRate(Double.parseDouble(decimalFormat
				.format(reTaxFee / reNoTaxPremium)));
		fcoAbstractDto.setTaxFee(Double.parseDouble(decimalFormat
				.format(reTaxFee)));

		fcoAbstractDtoList.add(fcoAbstractDto);

		FcoShareDto fcoShareDto = new FcoShareDto();

		Iterator itrecoins = fcoRecoinsDtoList.iterator();

		// i counts the companies from 1 and becomes each share row's reinsNo.
		while (itrecoins.hasNext()) {
			i++;
			FcoRecoinsDto fcoRecoinsDto = new FcoRecoinsDto();
			fcoRecoinsDto = (FcoRecoinsDto) itrecoins.next();

			ttyRetentionRate = fcoRecoinsDto.getRetentionRate();
			ttyShareRate = fcoRecoinsDto.getTtyShareRate();
			fcoShareDto = new FcoShareDto();
			fcoShareDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
			fcoShareDto.setClassCode(fcoRepolicyDto.getClassCode());
			fcoShareDto.setReinsMode(reinsMode);
			fcoShareDto.setReinsNo(i);
			fcoShareDto.setReinsType(fcoRecoinsDto.getCoinsType());
			fcoShareDto.setReinsCode(fcoRecoinsDto.getPayCode());
			fcoShareDto.setReinsName(fcoRecoinsDto.getPayName());
			fcoShareDto.setFReinsCode(fcoRecoinsDto.getPayCode());
			fcoShareDto.setFReinsName(fcoRecoinsDto.getPayName());
			fcoShareDto.setCurrency(currency);

			fcoShareDto.setCurrencyFlag("0");

			// 自留比例为0时按分保比例分摊自留额,否则按自留比例计算
			if (ttyRetentionRate == 0) {
				// Example with a zero retention rate: retAmount 500,000, a company ttyShareRate of
				// 40 and a base of 2,000,000 give 200,000.00 and a share of 10.000000. On a base
				// premium of 10,000 the company premium is 1,000.00.
				reinsAmount = Double.parseDouble(decimalFormat
						.format(retAmount * ttyShareRate / 100));
				shareRate = Double.parseDouble(decimalFormatSix
						.format(reinsAmount / reAmount * 100));
				reinsPremium = Double.parseDouble(decimalFormat
						.format(rePremium * shareRate / 100));
				// 设置净保费
				reinsNoTaxPremium = Double.parseDouble(decimalFormat
						.format(reNoTaxPremium * shareRate / 100));
				// 设置增值税金额
				reinsTaxFee = Double.parseDouble(decimalFormat
						.format(reinsPremium - reinsNoTaxPremium));
			} else {
				// Example with a retention rate: base 2,000,000 and rate 15 give 300,000.00 and a
				// share of 15.000000. This path does not use retAmount, so the correction for the
				// last company absorbs any difference.
				reinsAmount = Double.parseDouble(decimalFormat
						.format(reAmount * ttyRetentionRate / 100));
				shareRate = Double.parseDouble(decimalFormatSix
						.format(ttyRetentionRate));
				reinsPremium = Double.parseDouble(decimalFormat
						.format(rePremium * ttyRetentionRate / 100));
				// 设置净保费
				reinsNoTaxPremium = Double.parseDouble(decimalFormat
						.format(reNoTaxPremium * ttyRetentionRate / 100));
				// 设置增值税
				reinsTaxFee = Double.parseDouble(decimalFormat
						.format(reinsPremium - reinsNoTaxPremium));
			}

			fcoShareDto.setAmount(reinsAmount);
			fcoShareDto.setShareRate(shareRate);
			fcoShareDto.setPremium(reinsPremium);
			fcoShareDto.setPayTimes(1);

			// 设置净保费和增值税
			fcoShareDto.setNoTaxPremium(reinsNoTaxPremium);
			fcoShareDto.setVatTaxRate(Double.parseDouble(decimalFormat
					.format(reinsTaxFee / reinsNoTaxPremium)));
			fcoShareDto.setTaxFee(reinsTaxFee);

			sumReinsAmount = sumReinsAmount + reinsAmount;
			sumReinsPremium = sumReinsPremium + reinsPremium;
			sumShareRate = sumShareRate + shareRate;

			// The last company receives the target minus the running sum, so amounts, premiums and
			// rates add up exactly to retAmount, retPremium and retentionRate. Example: 100.00
			// over three companies at 33.33 sums to 99.99, so the last becomes 33.34. Its no-tax
			// premium, tax fee and VAT rate keep the values computed for that company.
			if (i == fcoRecoinsDtoList.size()) {
				// 最后一个公司做校正,使合计等于自留额
				reinsAmount = Double.parseDouble(decimalFormat
						.format(fcoShareDto.getAmount() + retAmount
								- sumReinsAmount));
				reinsPremium = Double.parseDouble(decimalFormat
						.format(fcoShareDto.getPremium() + retPremium
								- sumReinsPremium));
				shareRate = Double.parseDouble(decimalFormatSix
						.format(fcoShareDto.getShareRate() + retentionRate
								- sumShareRate));
				fcoShareDto.setAmount(reinsAmount);
				fcoShareDto.setShareRate(shareRate);
				fcoShareDto.setPremium(reinsPremium);
			}
			fcoShareDtoList.add(fcoShareDto);
		}

		// An empty company list returns no share rows, but the retention abstract row is still
		// returned.
		repolicyHandleInfoDto.setFcoShareDtoList(fcoShareDtoList);
		repolicyHandleInfoDto.setFcoAbstractDtoList(fcoAbstractDtoList);

		return repolicyHandleInfoDto;
	}

	/**
	 * 核保保存. 根据Dto是否为null对核批信息进行保存.
	 * 
	 * @param approveDto
	 *            核批信息
	 * @param fcoRepolicyDto
	 *            FcoRepolicyDto
	 * @param dbManager
	 *            DBManager
	 * @throws Exception
	 */
	public void approveSave(ApproveDto approveDto,
			FcoRepolicyDto fcoRepolicyDto, DBManager dbManager)
			throws Exception {

		// The write order is the same as in approveSaveIn, but against the outward main record:
		// the update comes first, then the non-null replan, branch and branch-detail lists.
		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);

		dbFcoRepolicy.update(fcoRepolicyDto);
		if (approveDto.getFsoRePlanDtoList() != null) {
			dbFsoReplan.insertAll(approveDto.getFsoRePlanDtoList());
		}

		if (approveDto.getFsoBranchDtoList() != null) {
			dbFsoBranch.insertAll(approveDto.getFsoBranchDtoList());
		}

		if (approveDto.getFsoBranchDDtoList() != null) {
			dbFsoBranchD.insertAll(approveDto.getFsoBranchDDtoList());
		}
	}

	/**
	 * 获取原保单/批单号.
	 * 
	 * @param repolicyNo
	 *            String
	 * @param endorDate
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return String[] (单号, 类型"E"批单/"P"保单)
	 * @throws Exception
	 */
	public String[] getOriginalReNo(String repolicyNo, String endorDate,
			DBManager dbManager) throws Exception {
		String recertifyNo = "";
		String recertifyType = "";
		String[] result = new String[2];
		FpoReendorDto fpoReendorDto = null;
		Collection fpoReendorDtoList = null;
		String conditions;
		// An empty endorDate lists every endorsement of the repolicy ordered by endorDate, so the
		// earliest is picked. Otherwise only posted endorsements (postFlag '1') dated after
		// endorDate are listed, with no ORDER BY, and the first row returned is used. endorDate
		// must follow the to_date pattern yyyy-mm-dd HH24:MI:SS.
		if (endorDate.equals("")) {
			conditions = "repolicyNo = '" + escapeLiteral(repolicyNo)
					+ "' order by endorDate";
		} else {
			conditions = "repolicyNo = '" + escapeLiteral(repolicyNo)
					+ "' AND endorDate >" + "to_date('" + escapeLiteral(endorDate)
					+ "','yyyy-mm-dd HH24:MI:SS') AND postFlag ='1'";
		}

		fpoReendorDtoList = new DBFpoReendor(dbManager)
				.findByConditions(conditions);
		// Any match yields the first endorsement number with type "E". An empty or null list
		// yields the repolicy number itself with type "P".
		if (fpoReendorDtoList != null && fpoReendorDtoList.size() > 0) {
			Iterator i = fpoReendorDtoList.iterator();
			if (i.hasNext()) {
				fpoReendorDto = (FpoReendorDto) i.next();
				recertifyNo = fpoReendorDto.getReendorNo();
				recertifyType = "E";
			}
		} else {
			recertifyNo = repolicyNo;
			recertifyType = "P";
		}
		result[0] = recertifyNo;
		result[1] = recertifyType;
		return result;
	}

	/**
	 * 返回FcoRepolicyDto的对象.
	 * 
	 * @param repolicyNo
	 *            String
	 * @param damageDate
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return FcoRepolicyDto
	 * @throws Exception
	 */
	public FcoRepolicyDto getReMainInfo(String repolicyNo, String damageDate,
			DBManager dbManager) throws Exception {
		String recertifyNo = "";
		String recertifyType = "";
		FpoReendorDto fpoReendorDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;

		// damageDate is used as the endorDate filter, so the result is either the first posted
		// endorsement dated after it or the repolicy itself.
		String[] polEndor = getOriginalReNo(repolicyNo, damageDate, dbManager);

		recertifyNo = polEndor[0];
		recertifyType = polEndor[1];
		// For an endorsement, the main record is rebuilt field by field from the FpoReendorDto.
		// Fields not copied here keep whatever a new FcoRepolicyDto holds.
		if (recertifyType.equals("E")) {
			fpoReendorDto = new BLFpoReendorAction().findByPrimaryKey(
					dbManager, recertifyNo);

			// 用批单信息作成的FcoRepolicyDto
			fcoRepolicyDto = new FcoRepolicyDto();
			fcoRepolicyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo());
			fcoRepolicyDto.setPolicyNo(fpoReendorDto.getPolicyNo());
			fcoRepolicyDto.setNoticeNo(fpoReendorDto.getNoticeNo());
			fcoRepolicyDto.setClassCode(fpoReendorDto.getClassCode());
			fcoRepolicyDto.setRiskCode(fpoReendorDto.getRiskCode());
			fcoRepolicyDto.setComCode(fpoReendorDto.getComCode());
			fcoRepolicyDto.setComName(fpoReendorDto.getComName());
			fcoRepolicyDto.setUwYear(fpoReendorDto.getUwYear());
			fcoRepolicyDto.setReportDate(fpoReendorDto.getReportDate());
			fcoRepolicyDto.setInsuredName(fpoReendorDto.getInsuredName());
			fcoRepolicyDto.setPeriodFlag(fpoReendorDto.getPeriodFlag());
			fcoRepolicyDto.setStartDate(fpoReendorDto.getStartDate());
			fcoRepolicyDto.setEndDate(fpoReendorDto.getEndDate());
			fcoRepolicyDto.setItemName(fpoReendorDto.getItemName());
			fcoRepolicyDto.setCurrency(fpoReendorDto.getCurrency());
			fcoRepolicyDto.setAmount(fpoReendorDto.getAmount());
			fcoRepolicyDto.setPremium(fpoReendorDto.getPremium());
			fcoRepolicyDto.setBaseRate(fpoReendorDto.getBaseRate());
			fcoRepolicyDto.setBaseAmount(fpoReendorDto.getBaseAmount());
			fcoRepolicyDto.setBasePremium(fpoReendorDto.getBasePremium());
			fcoRepolicyDto.setShareRate(fpoReendorDto.getShareRate());
			fcoRepolicyDto.setReamount(fpoReendorDto.getReamount());
			fcoRepolicyDto.setRepremium(fpoReendorDto.getRepremium());
			fcoRepolicyDto.setBrokerageRate(fpoReendorDto.getBrokerageRate());
			fcoRepolicyDto.setBrokerage(fpoReendorDto.getBrokerage());
			fcoRepolicyDto.setNetPremium(fpoReendorDto.getNetPremium());
			fcoRepolicyDto.setTaxRate(fpoReendorDto.getTaxRate());
			fcoRepolicyDto.setPayTimes(fpoReendorDto.getPayTimes());
			fcoRepolicyDto.setEndorTimes(fpoReendorDto.getEndorTimes());
			fcoRepolicyDto.setBusinessFlag(fpoReendorDto.getBusinessFlag());
			fcoRepolicyDto.setReinsType(fpoReendorDto.getReinsType());
			fcoRepolicyDto.setRemarks(fpoReendorDto.getRemarks());
			fcoRepolicyDto.setMakeComCode(fpoReendorDto.getMakeComCode());
			fcoRepolicyDto.setCreaterCode(fpoReendorDto.getCreaterCode());
			fcoRepolicyDto.setCreateDate(fpoReendorDto.getCreateDate());
			fcoRepolicyDto.setUpdaterCode(fpoReendorDto.getUpdaterCode());
			fcoRepolicyDto.setUpdateDate(fpoReendorDto.getUpdateDate());
			fcoRepolicyDto.setSendFlag(fpoReendorDto.getSendFlag());
			fcoRepolicyDto.setFlag(fpoReendorDto.getFlag());

			// 得到该批单下的净保费
			fcoRepolicyDto.setNoTaxPremium(fpoReendorDto.getNoTaxPremium());
			// 得到该批单下的增值税金额
			fcoRepolicyDto.setTaxFee(fpoReendorDto.getTaxFee());
			// 得到分保份额下的不含增值税金额
			fcoRepolicyDto.setBaseNoTaxPremium(fpoReendorDto
					.getBaseNoTaxPremium());
			// 得到分保份额下的增值税金额
			fcoRepolicyDto.setBaseTaxFee(fpoReendorDto.getBaseTaxFee());
			// 得到该批单下的再保不含增值税金额
			fcoRepolicyDto.setNoTaxRePremium(fpoReendorDto.getNoTaxRePremium());
			// 得到该批单下的再保增值税金额
			fcoRepolicyDto.setReTaxFee(fpoReendorDto.getReTaxFee());
			// 得到该批单下的自留不含增值税金额
			fcoRepolicyDto.setNetNoTaxPremium(fpoReendorDto
					.getNetNoTaxPremium());
			// 得到该批单下的自留增值税金额
			fcoRepolicyDto.setNetTaxFee(fpoReendorDto.getNetTaxFee());
		} else {
			// Otherwise the stored repolicy is loaded under the original repolicyNo.
			fcoRepolicyDto = new BLFcoRepolicyAction().findByPrimaryKey(
					dbManager, repolicyNo);
		}
		return fcoRepolicyDto;

	}

	/**
	 * 追加自留并合并到分保单信息.
	 * 
	 * @param repolicyDto
	 *            原分保单信息
	 * @param dbManager
	 *            DBManager
	 * @throws Exception
	 */
	public void addRetGen(RepolicyDto repolicyDto, DBManager dbManager)
			throws Exception {

		DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");
		RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();

		int i = 0;
		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();

		String retType = "182";
		double retRate = 0;
		double iFindFlag = 0;
		double retAmount = 0;
		double retPremium = 0;
		double retAddAmount = 0;
		double retAddPremium = 0;
		int curr = 0;
		Collection fcoShareDtoList;
		Collection fcoShareDtoAddList;
		FcoShareDto fcoShareDto = null;
		FcoAbstractDto fcoAbstractDto = null;
		FcoAbstractDto fcoAbstractDtoadd;
		// repolicyAmount and repolicyPremium start at the base figures and shrink as each abstract
		// row is subtracted.
		double repolicyAmount = repolicyDto.getFcoRepolicyDto()
				.getBaseAmount();
		double repolicyPremium = repolicyDto.getFcoRepolicyDto()
				.getBasePremium();

		Collection fcoAbstractDtoList = new ArrayList();
		Collection fcoAbstractAddList = new ArrayList();
		fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		Iterator itabstract = fcoAbstractDtoList.iterator();
		// Every abstract row with a positive amount or premium is subtracted, retention rows
		// included, so retAmount ends as the part of the base not yet covered. Example: base 1,000
		// with rows of 300 and 200 gives retAmount 500. If no row is positive, retAmount and
		// retPremium stay at 0.
		while (itabstract.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) itabstract.next();

			if (fcoAbstractDto.getAmount() > 0) {
				retAmount = repolicyAmount - fcoAbstractDto.getAmount();
				repolicyAmount = retAmount;
			}
			if (fcoAbstractDto.getPremium() > 0) {
				retPremium = repolicyPremium - fcoAbstractDto.getPremium();
				repolicyPremium = retPremium;
			}

		}
		// The added rate is that remainder over the base amount; for example, 500 / 1,000 gives
		// 50.000000. arrangeRet then spreads it across the companies with reinsMode "182".
		retRate = Double.parseDouble(decimalFormatSix.format(retAmount
				/ repolicyDto.getFcoRepolicyDto().getBaseAmount() * 100));
		repolicyHandleInfoDto = arrangeRet(fcoRepolicyDto, retAmount,
				retPremium, retRate, "182", dbManager);

		fcoShareDtoList = new ArrayList();
		fcoShareDtoAddList = new ArrayList();
		fcoShareDtoList = repolicyDto.getFcoShareDtoList();
		fcoShareDtoAddList = repolicyHandleInfoDto.getFcoShareDtoList();
		Iterator itshareadd = fcoShareDtoAddList.iterator();

		curr = 0;
		fcoShareDto = null;
		// Only the first company row from arrangeRet is appended to the stored share list. Rows
		// for any further companies are not added.
		while (itshareadd.hasNext()) {
			fcoShareDto = (FcoShareDto) itshareadd.next();
			curr = curr + 1;
			if (curr == 1) {
				fcoShareDtoList.add(fcoShareDto);
				repolicyDto.setFcoShareDtoList(fcoShareDtoList);
				break;
			}
		}

		curr = 0;
		fcoAbstractAddList = repolicyHandleInfoDto.getFcoAbstractDtoList();
		Iterator itabstractadd = fcoAbstractAddList.iterator();
		fcoAbstractDtoadd = null;
		// Likewise, only the first generated abstract row is read. Its amount and premium are the
		// retention to add.
		while (itabstractadd.hasNext()) {
			fcoAbstractDtoadd = (FcoAbstractDto) itabstractadd.next();
			curr = curr + 1;
			if (curr == 1) {
				retAddAmount = fcoAbstractDtoadd.getAmount();
				retAddPremium = fcoAbstractDtoadd.getPremium();
				break;
			}
		}

		retAmount = 0;
		retPremium = 0;
		itabstract = fcoAbstractDtoList.iterator();
		// The first existing abstract row whose reinsMode is exactly "1" absorbs the addition, and
		// its rate is recomputed on the base amount. Example: an existing 200 plus an added 500 on
		// a base of 1,000 gives 700 and 70.000000.
		while (itabstract.hasNext()) {
			fcoAbstractDto = new FcoAbstractDto();
			fcoAbstractDto = (FcoAbstractDto) itabstract.next();
			if (!fcoAbstractDto.getReinsMode().equals("1")) {
				continue;
			}
			retAmount = fcoAbstractDto.getAmount();
			retPremium = fcoAbstractDto.getPremium();
			retRate = Double
					.parseDouble(decimalFormatSix
							.format((retAmount + retAddAmount)
									/ repolicyDto.getFcoRepolicyDto()
											.getBaseAmount() * 100));
			fcoAbstractDto.setAmount(retAmount + retAddAmount);
			fcoAbstractDto.setPremium(retPremium + retAddPremium);
			fcoAbstractDto.setShareRate(retRate);
			repolicyDto.setFcoAbstractDtoList(fcoAbstractDtoList);
			iFindFlag = 1;
			break;
		}

		// If there is no such row, the generated abstract row is appended instead.
		if (iFindFlag == 0) {
			fcoAbstractDtoList.add(fcoAbstractDtoadd);
			repolicyDto.setFcoAbstractDtoList(fcoAbstractDtoList);
		}

	}

	/**
	 * 计算本位币
	 * 
	 * @param repolicyDto
	 *            RepolicyDto
	 * @return RepolicyDto
	 */
	public RepolicyDto amountSwitchChg(RepolicyDto repolicyDto) {
		// The conversion is delegated: the main record goes to BLFcoRepolicyAction and the retot
		// rows to BLFcoRetotAction. The returned objects are stored back on the same RepolicyDto,
		// which is also the return value.
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		Collection fcoRetotDtoList = null;
		fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
		// 根据fcoRepolicyDto中的币种，转换金额和保费
		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		fcoRepolicyDto = blFcoRepolicyAction.amountSwitchChg(fcoRepolicyDto);
		repolicyDto.setFcoRepolicyDto(fcoRepolicyDto);
		BLFcoRetotAction blFcoRetotAction = new BLFcoRetotAction();
		fcoRetotDtoList = blFcoRetotAction.amountSwitchChg(fcoRetotDtoList);
		repolicyDto.setFcoRetotDtoList(fcoRetotDtoList);
		return repolicyDto;
	}

	/**
	 * 再保批单还原分保单
	 * 
	 * @param repolicyNo
	 *            String 分保单号
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public RepolicyDto getOriginalRepolicy(String repolicyNo,
			DBManager dbManager) throws SQLException, Exception {
		Collection reendorList = null;
		RepolicyDto repolicyDto = null;
		BLReendorAction blReendorAction = new BLReendorAction();
		// Endorsements are taken newest first by endorTimes, and reendorToRepolicy is applied to
		// each in that order on the loaded repolicy. The empty third argument is passed through
		// unchanged.
		String conditions = " repolicyNo = '" + escapeLiteral(repolicyNo)
				+ "' Order By endorTimes Desc";

		reendorList = new BLReendorAction().findByConditions(conditions,
				dbManager); // 取得该保单的所有批单信息
		repolicyDto = new BLRepolicyAction().findByPrimaryKey(repolicyNo,
				dbManager);// 根据保单号取得该保单的存分信息

		// A null endorsement list returns the repolicy exactly as it was loaded.
		if (reendorList != null) {
			Iterator iterator = reendorList.iterator();
			while (iterator.hasNext()) {
				ReendorDto reendorDto = (ReendorDto) iterator.next();
				blReendorAction.reendorToRepolicy(reendorDto, repolicyDto, "");
			}
		}
		return repolicyDto;
	}

	/**
	 * 根据批单号得到原保单存分信息
	 * 
	 * @param reendorNo
	 *            批单号
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public RepolicyDto getRepolicyByReendorNo(String reendorNo,
			DBManager dbManager) throws SQLException, Exception {
		Collection reendorList = null;
		RepolicyDto repolicyDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;
		DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
		FpoReendorDto fpoReendorDto = new FpoReendorDto();
		BLReendorAction blReendorAction = new BLReendorAction();

		// The endorsement identifies the repolicy, and all endorsements of that repolicy are then
		// listed newest first.
		fpoReendorDto = dbFpoReendor.findByPrimaryKey(reendorNo);
		String repolicyNo = fpoReendorDto.getRepolicyNo();
		String conditions = " repolicyNo = '" + escapeLiteral(repolicyNo)
				+ "' Order By endorTimes Desc";

		reendorList = new BLReendorAction().findByConditions(conditions,
				dbManager); // 取得该保单的所有批单信息
		repolicyDto = new BLRepolicyAction().findByPrimaryKey(repolicyNo,
				dbManager);// 根据保单号取得该保单的存分信息
		fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();

		if (reendorList != null) {
			Iterator iterator = reendorList.iterator();
			while (iterator.hasNext()) {
				// Before each undo, the repolicy's endorTimes is compared with the target's
				// endorTimes plus one, and the loop stops once they are equal. Example: for a
				// target with endorTimes 3, the walk stops when the rebuilt record reports 4.
				// fcoRepolicyDto is read again after each step, so the next comparison sees the
				// record that repolicyDto currently holds.
				ReendorDto reendorDto = (ReendorDto) iterator.next();

				// 已还原至该批单版本
				if (fcoRepolicyDto.getEndorTimes() == fpoReendorDto
						.getEndorTimes() + 1) {
					break;
				}

				// 根据批单还原存分
				blReendorAction.reendorToRepolicy(reendorDto, repolicyDto, "");
				fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
			}
		}
		return repolicyDto;
	}

	/**
	 * 根据分保单号获取保单号
	 * 
	 * @param repolicyNo
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return Vector
	 * @throws SQLException
	 * @throws Exception
	 */
	public Vector getPolicyNoByRepolicyNo(String repolicyNo, DBManager dbManager)
			throws SQLException, Exception {
		Vector policyNoList = null;
		policyNoList = new DBFcoRetot(dbManager)
				.getPolicyNoByRepolicyNo(repolicyNo);
		return policyNoList;
	}

	/**
	 * 根据保单及危险单位生成分保单信息
	 * 
	 * @param policyNo
	 *            String 保单号
	 * @param dangerNo
	 *            int 危险单位编号
	 * @param createrCode
	 *            String 操作员代码
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyDto
	 * @throws Exception
	 */
	public RepolicyDto genRepolicyInfo(String policyNo, int dangerNo,
			String createrCode, DBManager dbManager) throws Exception {
		RepolicyDto repolicyDto = new RepolicyDto();

		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		BLFcoRetotAction blFcoRetotAction = new BLFcoRetotAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFcoRecoinsAction blFcoRecoinsAction = new BLFcoRecoinsAction();
		BLFcoAbstractAction blFcoAbstractAction = new BLFcoAbstractAction();
		BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();

		Collection fcoRetotDtoList = new ArrayList();
		Collection fcoFacDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		Collection fcoAbstractDtoList = new ArrayList();
		Collection fcoShareDtoList = new ArrayList();
		BLBillAction blBillAction = new BLBillAction();

		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		HashMap hashMap = new HashMap();
		HashMap payMap = new HashMap();

		String repolicyNo = "";
		String proposalNo = "";
		FcoAbstractDto fcoAbstractDto = null;
		double reAmount = 0;
		double rePremium = 0;
		double noTaxRePremium = 0;
		double reTaxFee = 0;
		double shareRate = 0;

		String riskCode = "";
		String comCode = "";
		String sessionID = "";
		int year = 0;

		String payCode = "";
		String payName = "";

		// The direct policy supplies the risk code, company, start year and proposal number.
		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
		riskCode = prpCmainDto.getRiskCode();
		comCode = prpCmainDto.getComCode();
		year = prpCmainDto.getStartDate().getYear();
		proposalNo = prpCmainDto.getProposalNo();

		sessionID = "001";
		payCode = blPrpDcompanyAction.getCenterCode(dbManager, comCode);
		// A number is requested from getNo for table "fcorepolicy". This method makes no deleteNo
		// or putNo call; genRepolicy makes them around its call here.
		repolicyNo = blBillAction.getNo(dbManager, "fcorepolicy", riskCode,
				comCode, year, sessionID);

		// Each part is built by its own action class from the same policy, danger unit and
		// repolicy number. Only the facultative builder also receives the proposal number.
		fcoRepolicyDto = blFcoRepolicyAction.createRepolicy(policyNo, dangerNo,
				repolicyNo, createrCode, dbManager);
		fcoRetotDtoList = blFcoRetotAction.createRetot(policyNo, dangerNo,
				repolicyNo, dbManager);
		fcoFacDtoList = blFcoFacAction.createFac(policyNo, dangerNo,
				repolicyNo, proposalNo, dbManager);
		fcoRecoinsDtoList = blFcoRecoinsAction.createRecoins(policyNo,
				dangerNo, repolicyNo, dbManager);

		fcoAbstractDtoList = blFcoAbstractAction.createAbstract(policyNo,
				dangerNo, repolicyNo, dbManager);

		fcoShareDtoList = blFcoShareAction.createShare(policyNo, dangerNo,
				repolicyNo, dbManager);

		Iterator ittotcoins = fcoAbstractDtoList.iterator();
		double facShareRate = 0;
		double ttyShareRate = 0;

		while (ittotcoins.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) ittotcoins.next();
			if (fcoAbstractDto.getReinsMode().substring(0, 1).equals("3")) {
				facShareRate = facShareRate + fcoAbstractDto.getShareRate();
			} else if (fcoAbstractDto.getReinsMode().substring(0, 1)
					.equals("2")) {
				ttyShareRate = ttyShareRate + fcoAbstractDto.getShareRate();
			} else {
				continue;
			}
		}
		Iterator ittottmp = fcoAbstractDtoList.iterator();
		// Every abstract row whose reinsMode does not start with "1" adds to the ceded share,
		// amount, premium, no-tax premium and tax. Example: rows "1" at 40%, "221" at 35% and
		// "310" at 25% give a ceded share of 60.
		while (ittottmp.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) ittottmp.next();
			if (!fcoAbstractDto.getReinsMode().substring(0, 1).equals("1")) {
				shareRate = shareRate + fcoAbstractDto.getShareRate();
				reAmount = reAmount + fcoAbstractDto.getAmount();
				rePremium = rePremium + fcoAbstractDto.getPremium();
				noTaxRePremium = noTaxRePremium
						+ fcoAbstractDto.getNoTaxPremium();
				reTaxFee = reTaxFee + fcoAbstractDto.getTaxFee();
			}
		}
		/*
		 * 累加fcoRepolicyDto的分保比例,分出分保保额及分出分保费
		 */
		fcoRepolicyDto.setShareRate(shareRate);
		fcoRepolicyDto.setReamount(reAmount);
		fcoRepolicyDto.setRepremium(rePremium);
		fcoRepolicyDto.setNoTaxRePremium(noTaxRePremium);
		fcoRepolicyDto.setReTaxFee(reTaxFee);
		// The aggregate is returned unsaved; genRepolicy stores it through save.
		repolicyDto.setFcoRepolicyDto(fcoRepolicyDto);
		repolicyDto.setFcoRetotDtoList(fcoRetotDtoList);
		repolicyDto.setFcoRecoinsDtoList(fcoRecoinsDtoList);
		repolicyDto.setFcoFacDtoList(fcoFacDtoList);
		repolicyDto.setFcoAbstractDtoList(fcoAbstractDtoList);
		repolicyDto.setFcoShareDtoList(fcoShareDtoList);
		return repolicyDto;
	}

	/**
	 * 生成并保存单个分保单
	 * 
	 * @param policyNo
	 *            String 保单号
	 * @param dangerNo
	 *            int 危险单位编号
	 * @param comCode
	 *            String 机构代码
	 * @param createrCode
	 *            String 初始录入人
	 * @param dbManager
	 *            DBManager
	 * @return String
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public String genRepolicy(String policyNo, int dangerNo, String comCode,
			String createrCode, DBManager dbManager) throws UserException,
			SQLException, Exception {

		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
		BLPolicyAction blPolicyAction = new BLPolicyAction();
		RepolicyDto repolicyDto = null;
		String repolicyNo = "";
		String tableName = "fcorepolicy";

		BLPrpCdangerUnitAction blPrpCdangerUnitAction = new BLPrpCdangerUnitAction();
		PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();

		BLBillAction blBillAction = new BLBillAction();

		try {
			// A danger-unit reinsure flag of "1" means a repolicy was already generated, and a
			// repeated request fails here. The exception still reaches the catch, which calls
			// putNo with the empty repolicyNo.
			prpCdangerUnitDto = blPrpCdangerUnitAction.findByPrimaryKey(
					dbManager, policyNo, dangerNo);
			if (prpCdangerUnitDto.getReinsureFlag().equals("1")) {
				throw new Exception("分保单已经生成,不能重复生成");
			}

			// dangerNo is replaced by the value on the loaded danger unit record before
			// generation.
			dangerNo = prpCdangerUnitDto.getDangerNo();
			repolicyDto = blRepolicyAction.genRepolicyInfo(policyNo, dangerNo,
					createrCode, dbManager);
			repolicyNo = repolicyDto.getFcoRepolicyDto().getRepolicyNo();
			blRepolicyAction.save(repolicyDto, dbManager);

			// The danger unit is loaded again after save, and only then is it flagged "1" and
			// updated.
			prpCdangerUnitDto = blPrpCdangerUnitAction.findByPrimaryKey(
					dbManager, policyNo, dangerNo);

			prpCdangerUnitDto.setReinsureFlag("1");
			blPrpCdangerUnitAction.update(dbManager, prpCdangerUnitDto);

			// deleteNo runs last, after the save and the flag update. Any failure in the block
			// passes repolicyNo to putNo and rethrows.
			blBillAction.deleteNo(dbManager, tableName, repolicyNo);
		} catch (Exception e) {
			e.printStackTrace();
			blBillAction.putNo(dbManager, tableName, repolicyNo);
			throw e;
		}

		return repolicyNo;
	}

	/**
	 * 由分保通知生成并保存一张分保单(单张生成或多张合并生成),并将各通知置为已生成分保单
	 * 
	 * @param noticeNo
	 *            String[] 分保通知号(从下标1开始)
	 * @param currency
	 *            String 分保单币种
	 * @param exchRates
	 *            HashMap 原币种 -> 兑换率(String);未给出的币种取通知起保日的兑换率
	 * @param comCode
	 *            String 操作机构
	 * @param createrCode
	 *            String 操作人员
	 * @param dbManager
	 *            DBManager
	 * @return String 分保单号
	 * @throws Exception
	 */
	public String genSingleCombineRepolicy(String[] noticeNo, String currency,
			HashMap exchRates, String comCode, String createrCode,
			DBManager dbManager) throws Exception {
		BLFcoPolicyAction blFcoPolicyAction = new BLFcoPolicyAction();
		BLBillAction blBillAction = new BLBillAction();
		String tableName = "fcorepolicy";
		String repolicyNo = "";
		FcoPolicyDto fcoPolicyDto = null;
		// Element 0 of noticeNo is ignored, so at least two elements are needed to name a single
		// notice.
		if (noticeNo == null || noticeNo.length < 2) {
			throw new Exception("请选择分保通知");
		}
		// The notices are loaded outside the try block, so a failure here does not reach putNo.
		Collection fcoPolicyDtoList = blFcoPolicyAction.getInfoByArrNoticeNo(
				noticeNo, dbManager);
		try {
			/* 判断通知分保标志位是否为已经生成,并置为已生成 */
			Iterator itpolicy = fcoPolicyDtoList.iterator();
			// The sixth character of each notice's flag is its generated marker. A "1" rejects the
			// whole request; otherwise the character is set to "1" on the DTO, which save writes
			// back later. The flag must have at least six characters, or substring throws.
			while (itpolicy.hasNext()) {
				fcoPolicyDto = (FcoPolicyDto) itpolicy.next();
				String flag = fcoPolicyDto.getFlag();
				if (flag.substring(5, 6).equals("1")) {
					throw new Exception("分保通知" + fcoPolicyDto.getNoticeNo()
							+ "已经生成分保单,不能重复生成");
				}
				fcoPolicyDto.setFlag(flag.substring(0, 5) + "1"
						+ flag.substring(6));
			}
			/* 以第一张通知为主通知 */
			fcoPolicyDto = blFcoPolicyAction.search(fcoPolicyDtoList, noticeNo[1]);
			// The main notice is the one at index 1, found by number in the loaded list. Its risk
			// code and underwriting year, parsed with Integer.parseInt, are used for the number
			// request.
			if (fcoPolicyDto == null) {
				throw new Exception("分保通知" + noticeNo[1] + "不存在");
			}
			repolicyNo = blBillAction.getNo(dbManager, tableName, fcoPolicyDto
					.getRiskCode(), comCode, Integer.parseInt(fcoPolicyDto
					.getUwYear()), "");
			// The aggregate is built from all notices. save then inserts it and writes back the
			// flagged notices.
			RepolicyDto repolicyDto = genNoticeRepolicyInfo(noticeNo,
					fcoPolicyDtoList, fcoPolicyDto, repolicyNo, currency, exchRates, createrCode,
					dbManager);
			save(repolicyDto, fcoPolicyDtoList, dbManager);
			/* 将生成的号码标志改为0 */
			blBillAction.deleteNo(dbManager, tableName, repolicyNo);
		} catch (Exception e) {
			// On failure the number goes to putNo and the exception is rethrown. The notices' flag
			// changes exist only on the DTOs unless save had already run.
			blBillAction.putNo(dbManager, tableName, repolicyNo);
			throw e;
		}
		return repolicyNo;
	}

	/**
	 * 由分保通知批量生成分保单,每张通知生成一张分保单,兑换率取各通知起保日的兑换率
	 * 
	 * @param noticeNo
	 *            String[] 分保通知号(从下标1开始)
	 * @param currency
	 *            String 分保单币种
	 * @param comCode
	 *            String 操作机构
	 * @param createrCode
	 *            String 操作人员
	 * @param dbManager
	 *            DBManager
	 * @throws Exception
	 */
	public void genMultiRepolicy(String[] noticeNo, String currency,
			String comCode, String createrCode, DBManager dbManager)
			throws Exception {
		if (noticeNo == null || noticeNo.length < 2) {
			throw new Exception("请选择分保通知");
		}
		// Each notice becomes its own repolicy: the two-element array keeps the notice at index 1,
		// and the empty rate map makes every exchange rate come from the rate lookup. The first
		// failure propagates and stops the loop, and repolicies already generated for earlier
		// notices are left in place.
		for (int i = 1; i < noticeNo.length; i++) {
			genSingleCombineRepolicy(new String[] { "", noticeNo[i] }, currency,
					new HashMap(), comCode, createrCode, dbManager);
		}
	}

	/**
	 * 根据分保通知生成分保单信息:险别汇总按兑换率折成分保单币种,共保比例按各通知折算保额合并
	 * 
	 * @param noticeNo
	 *            String[] 分保通知号(从下标1开始)
	 * @param fcoPolicyDtoList
	 *            Collection 分保通知
	 * @param fcoPolicyDto
	 *            FcoPolicyDto 主通知
	 * @return RepolicyDto
	 * @throws Exception
	 */
	private RepolicyDto genNoticeRepolicyInfo(String[] noticeNo,
			Collection fcoPolicyDtoList, FcoPolicyDto fcoPolicyDto, String repolicyNo, String currency,
			HashMap exchRates, String createrCode, DBManager dbManager)
			throws Exception {
		// The aggregate is built in three stages: converted retot rows, then merged recoins rows,
		// then the main record derived from both.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		BLFcoCoinsAction blFcoCoinsAction = new BLFcoCoinsAction();
		BLFcoRetotAction blFcoRetotAction = new BLFcoRetotAction();
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		RepolicyDto repolicyDto = new RepolicyDto();
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		Collection fcoRetotDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		HashMap recoinsMap = new HashMap();
		FcoPolicyDto noticeDto = null;
		FcoTotDto fcoTotDto = null;
		FcoRetotDto fcoRetotDto = null;
		FcoCoinsDto fcoCoinsDto = null;
		FcoRecoinsDto fcoRecoinsDto = null;
		double amount = 0;
		double premium = 0;
		double exchRate = 0;
		double baseRate = 0;

		/* 险别汇总表:各通知各币种按兑换率折算 */
		Iterator itnotice = new BLFcoTotAction().getInfoByArrNoticeNo(noticeNo,
				dbManager).iterator();
		// getInfoByArrNoticeNo returns one collection of tot rows per notice. Each tot row becomes
		// a retot row converted into the repolicy currency.
		while (itnotice.hasNext()) {
			Iterator ittot = ((Collection) itnotice.next()).iterator();
			while (ittot.hasNext()) {
				fcoTotDto = (FcoTotDto) ittot.next();
				noticeDto = new BLFcoPolicyAction().search(fcoPolicyDtoList,
						fcoTotDto.getNoticeNo());
				// A rate given in exchRates for the source currency is parsed from its String
				// value. Otherwise BLPubRateAction supplies the source-to-target rate at the
				// notice's start date. Example: an amount of 100,000 at rate 7.1 gives amountEx
				// 710,000.00.
				if (exchRates.get(fcoTotDto.getSCurrency()) != null) {
					exchRate = Double.parseDouble((String) exchRates.get(fcoTotDto
							.getSCurrency()));
				} else {
					exchRate = BLPubRateAction.getExchangeRate(dbManager, fcoTotDto
							.getSCurrency(), currency, noticeDto.getStartDate());
				}
				fcoRetotDto = new FcoRetotDto();
				fcoRetotDto.setRepolicyNo(repolicyNo);
				fcoRetotDto.setNoticeNo(fcoTotDto.getNoticeNo());
				fcoRetotDto.setPolicyNo(fcoTotDto.getPolicyNo());
				fcoRetotDto.setRiskCode(fcoTotDto.getRiskCode());
				fcoRetotDto.setSCurrency(fcoTotDto.getSCurrency());
				fcoRetotDto.setAmount(fcoTotDto.getAmount());
				fcoRetotDto.setPremium(fcoTotDto.getPremium());
				fcoRetotDto.setExchRate(exchRate);
				fcoRetotDto.setTCurrency(currency);
				fcoRetotDto.setAmountEx(Double.parseDouble(decimalFormat
						.format(fcoTotDto.getAmount() * exchRate)));
				fcoRetotDto.setPremiumEx(Double.parseDouble(decimalFormat
						.format(fcoTotDto.getPremium() * exchRate)));
				// 通知不分税额,不含税保费即为保费
				fcoRetotDto.setNoTaxPremium(fcoRetotDto.getPremium());
				fcoRetotDto.setNoTaxPremiumEx(fcoRetotDto.getPremiumEx());
				// amount and premium accumulate the converted values across all notices. They feed
				// the main record and the recoins weights.
				amount += fcoRetotDto.getAmountEx();
				premium += fcoRetotDto.getPremiumEx();
				fcoRetotDtoList.add(fcoRetotDto);
			}
		}

		/* 共保信息:各通知的共保份额按其折算保额合并,无共保信息时出单机构自留全部 */
		String payCode = "";
		String payName = "";
		// payCode is the notice company's outer pay code when one is set, and payName is that
		// paying company's getComCName. Both stay empty otherwise.
		PrpDcompanyDto prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(
				dbManager, fcoPolicyDto.getComCode());
		if (prpDcompanyDto != null && prpDcompanyDto.getOuterPayCode() != null
				&& prpDcompanyDto.getOuterPayCode().length() > 0) {
			payCode = prpDcompanyDto.getOuterPayCode();
			prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, payCode);
			if (prpDcompanyDto != null) {
				payName = prpDcompanyDto.getComCName();
			}
		}
		Iterator itpolicy = fcoPolicyDtoList.iterator();
		while (itpolicy.hasNext()) {
			noticeDto = (FcoPolicyDto) itpolicy.next();
			// Each notice is weighted by its share of the converted total, as a percentage. A zero
			// total splits the weight equally, for example 50 each for two notices.
			double noticeAmount = Double.parseDouble((String) blFcoRetotAction
					.sumRetot(fcoRetotDtoList, noticeDto.getNoticeNo()).get("amountEx"));
			// 总保额为0时各通知等分
			double weight = (amount == 0) ? 100.0 / fcoPolicyDtoList.size()
					: noticeAmount / amount * 100;
			Collection fcoCoinsDtoList = blFcoCoinsAction.findByNoticeNo(
					noticeDto.getNoticeNo(), dbManager);
			// A notice with no coinsurance rows is treated as one row for its own company, with
			// coinsType "1" and share 100.
			if (fcoCoinsDtoList.isEmpty()) {
				fcoCoinsDto = new FcoCoinsDto();
				fcoCoinsDto.setCoinsType("1");
				fcoCoinsDto.setCoinsCode(noticeDto.getComCode());
				fcoCoinsDto.setCoinsName(noticeDto.getComName());
				fcoCoinsDto.setShareRate(100);
				fcoCoinsDtoList.add(fcoCoinsDto);
			}
			Iterator itcoins = fcoCoinsDtoList.iterator();
			while (itcoins.hasNext()) {
				fcoCoinsDto = (FcoCoinsDto) itcoins.next();
				// Rows are merged by coinsurance code: the first occurrence creates the recoins
				// row and later ones only add to it. Example: notices weighted 30 and 70, with
				// company A at 100 on the first and A and B at 50 each on the second, give A 30 +
				// 35 = 65 and B 35.
				fcoRecoinsDto = (FcoRecoinsDto) recoinsMap.get(fcoCoinsDto.getCoinsCode());
				if (fcoRecoinsDto == null) {
					fcoRecoinsDto = new FcoRecoinsDto();
					fcoRecoinsDto.setRepolicyNo(repolicyNo);
					fcoRecoinsDto.setCoinsType(fcoCoinsDto.getCoinsType());
					fcoRecoinsDto.setCoinsCode(fcoCoinsDto.getCoinsCode());
					fcoRecoinsDto.setCoinsName(fcoCoinsDto.getCoinsName());
					fcoRecoinsDto.setRetentionFlag(fcoCoinsDto.getRetentionFlag());
					// 共保类型为2时付款人取共保公司,否则取对外支付机构
					if (fcoCoinsDto.getCoinsType().equals("2")) {
						fcoRecoinsDto.setPayCode(fcoCoinsDto.getCoinsCode());
						fcoRecoinsDto.setPayName(fcoCoinsDto.getCoinsName());
					} else {
						fcoRecoinsDto.setPayCode(payCode);
						fcoRecoinsDto.setPayName(payName);
					}
					recoinsMap.put(fcoCoinsDto.getCoinsCode(), fcoRecoinsDto);
					fcoRecoinsDtoList.add(fcoRecoinsDto);
				}
				fcoRecoinsDto.setShareRate(fcoRecoinsDto.getShareRate()
						+ fcoCoinsDto.getShareRate() * weight / 100);
				fcoRecoinsDto.setRetentionRate(fcoRecoinsDto.getRetentionRate()
						+ fcoCoinsDto.getRetentionRate() * weight / 100);
			}
		}
		Iterator itrecoins = fcoRecoinsDtoList.iterator();
		while (itrecoins.hasNext()) {
			fcoRecoinsDto = (FcoRecoinsDto) itrecoins.next();
			// Merged rates are rounded to two decimals, and the shares of the coinsType "1" rows
			// add up to baseRate. Example: baseRate 65 on a converted amount of 1,000,000 gives
			// baseAmount 650,000.00.
			fcoRecoinsDto.setShareRate(Double.parseDouble(decimalFormat
					.format(fcoRecoinsDto.getShareRate())));
			fcoRecoinsDto.setRetentionRate(Double.parseDouble(decimalFormat
					.format(fcoRecoinsDto.getRetentionRate())));
			if (fcoRecoinsDto.getCoinsType().equals("1")) {
				baseRate += fcoRecoinsDto.getShareRate();
			}
		}

		/* 分保单主信息取自主通知,金额为各通知折算后合计 */
		HashMap flagMap = new BLFcoRepolicyAction().setFlag(fcoPolicyDtoList);
		// The main record copies the main notice's fields. flagMap, from
		// BLFcoRepolicyAction.setFlag over all the notices, supplies the business flag and the
		// coinsurance flag.
		String flag = fcoPolicyDto.getFlag();
		fcoRepolicyDto.setRepolicyNo(repolicyNo);
		fcoRepolicyDto.setPolicyNo(fcoPolicyDto.getPolicyNo());
		fcoRepolicyDto.setNoticeNo(fcoPolicyDto.getNoticeNo());
		fcoRepolicyDto.setClassCode(fcoPolicyDto.getClassCode());
		fcoRepolicyDto.setRiskCode(fcoPolicyDto.getRiskCode());
		fcoRepolicyDto.setComCode(fcoPolicyDto.getComCode());
		fcoRepolicyDto.setComName(fcoPolicyDto.getComName());
		fcoRepolicyDto.setUwYear(fcoPolicyDto.getUwYear());
		fcoRepolicyDto.setReportDate(fcoPolicyDto.getReportDate());
		fcoRepolicyDto.setInsuredName(fcoPolicyDto.getInsuredName());
		fcoRepolicyDto.setStartDate(fcoPolicyDto.getStartDate());
		fcoRepolicyDto.setEndDate(fcoPolicyDto.getEndDate());
		// A missing end date sets the period flag to "1", otherwise to "0". authorizeRepolicy
		// reads "0" as the case in which the end date is taken from the record.
		fcoRepolicyDto.setPeriodFlag(fcoPolicyDto.getEndDate() == null ? "1" : "0");
		// For class "11" the item name is taken from the notice's convey name.
		if (fcoPolicyDto.getClassCode().equals("11")) {
			fcoRepolicyDto.setItemName(fcoPolicyDto.getConveyName());
		} else {
			fcoRepolicyDto.setItemName(fcoPolicyDto.getItemName());
		}
		fcoRepolicyDto.setCurrency(currency);
		fcoRepolicyDto.setAmount(amount);
		fcoRepolicyDto.setPremium(premium);
		// No tax split is made, so the converted premium fills premium, net premium and both
		// no-tax fields, and the base no-tax premium equals the base premium.
		fcoRepolicyDto.setNetPremium(premium);
		fcoRepolicyDto.setNoTaxPremium(premium);
		fcoRepolicyDto.setNetNoTaxPremium(premium);
		fcoRepolicyDto.setBaseRate(baseRate);
		fcoRepolicyDto.setBaseAmount(Double.parseDouble(decimalFormat
				.format(amount * baseRate / 100)));
		fcoRepolicyDto.setBasePremium(Double.parseDouble(decimalFormat
				.format(premium * baseRate / 100)));
		fcoRepolicyDto.setBaseNoTaxPremium(fcoRepolicyDto.getBasePremium());
		fcoRepolicyDto.setPayTimes((int) fcoPolicyDto.getPayTimes());
		fcoRepolicyDto.setEndorTimes(0);
		fcoRepolicyDto.setBusinessFlag((String) flagMap.get("businessflag"));
		fcoRepolicyDto.setCoinsFlag((String) flagMap.get("coinstype"));
		fcoRepolicyDto.setRemarks(fcoPolicyDto.getRemarks());
		fcoRepolicyDto.setMakeComCode(fcoPolicyDto.getMakeComCode());
		fcoRepolicyDto.setCreaterCode(createrCode);
		fcoRepolicyDto.setCreateDate(DateTime.current());
		fcoRepolicyDto.setSendFlag("0");
		fcoRepolicyDto.setEndorseFlag("0");
		fcoRepolicyDto.setReinsureFlag("1");
		fcoRepolicyDto.setUnderWriteFlag("0");
		// 标志位沿用主通知,第六位(通知的已生成/分保单的提交复核)置0
		fcoRepolicyDto.setFlag(flag.substring(0, 5) + "0" + flag.substring(6));

		repolicyDto.setFcoRepolicyDto(fcoRepolicyDto);
		repolicyDto.setFcoRetotDtoList(fcoRetotDtoList);
		repolicyDto.setFcoRecoinsDtoList(fcoRecoinsDtoList);
		// The facultative, abstract and share lists start empty, so getReinsType on the empty
		// abstract list yields "0".
		repolicyDto.setFcoFacDtoList(new ArrayList());
		repolicyDto.setFcoAbstractDtoList(new ArrayList());
		repolicyDto.setFcoShareDtoList(new ArrayList());
		fcoRepolicyDto.setReinsType(getReinsType(repolicyDto
				.getFcoAbstractDtoList(), fcoRepolicyDto));
		return repolicyDto;
	}

	/**
	 * 完成核批处理
	 * 
	 * @param repolicyNo
	 *            String
	 * @param approveCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void approve(String repolicyNo, String approveCode,
			DBManager dbManager) throws SQLException, Exception {

		ArrayList list;
		ApproveDto approveDto;

		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();

		RepolicyDto repolicyDto = findByPrimaryKey(repolicyNo, dbManager);

		/* 取prpcmain中的核保人代码、核保结束日期赋值给分保单 */
		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		// The direct policy is read by policy number and the first row is used. An empty result
		// makes get(0) throw.
		list = (ArrayList) dbPrpCmain.findByConditions(" policyno='"
				+ escapeLiteral(repolicyDto.getFcoRepolicyDto().getPolicyNo()) + "'");
		PrpCmainDto prpCmainDto = (PrpCmainDto) list.get(0);

		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();

		// As in approveIn, a flag of "1" is rejected with code -4008 before any plan rows are
		// built.
		if (fcoRepolicyDto.getUnderWriteFlag().equals("1")) {
			throw new UserException(-98, -4008, getClass().getName());
		}

		// authorizeRepolicy builds the plan and bill rows before the flag changes. The underwriter
		// code and end date then come from the direct policy, so approveCode reaches only
		// authorizeRepolicy.
		approveDto = authorizeRepolicy(repolicyDto, approveCode, dbManager);

		fcoRepolicyDto.setUnderWriteCode(prpCmainDto.getApproverCode());
		fcoRepolicyDto.setUnderWriteFlag("1");
		// The flag rebuild below needs at least six characters in the stored flag.
		fcoRepolicyDto.setUnderWriteEndDate(prpCmainDto.getUnderWriteEndDate());

		// 设置超限标志位
		fcoRepolicyDto.setFlag(fcoRepolicyDto.getFlag().substring(0, 1)
				+ getOverLimitFlag(fcoRepolicyDto) + fcoRepolicyDto.getFlag().substring(2, 5) + "1"
				+ fcoRepolicyDto.getFlag().substring(6));

		// The second character of the flag becomes "1" or "0" from getOverLimitFlag and the sixth
		// "1" (reviewed, which out-07's endorsement generation asks for); the others stay.
		blRepolicyAction.approveSave(approveDto, fcoRepolicyDto, dbManager);

		// 将价税分离相关数据转移
		BLReinsCApproveForVatAction blReinsCApproveForVatAction = new BLReinsCApproveForVatAction();
		// The VAT transfer runs after approveSave has written the main record and the plan rows.
		blReinsCApproveForVatAction.reApproveC(dbManager, repolicyNo);
	}

	/**
	 * 重新核批再保单
	 * 
	 * @param repolicyNo
	 *            String
	 * @param approveCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void reApprove(String repolicyNo, String approveCode,
			DBManager dbManager) throws SQLException, Exception {

		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
		// Unlike approve, this method does not check the underwrite flag, so a repolicy that is
		// already approved can be processed again.
		RepolicyDto repolicyDto = findByPrimaryKey(repolicyNo, dbManager);
		// 得到保单核保信息
		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		ArrayList list = (ArrayList) dbPrpCmain.findByConditions(" policyno='"
				+ escapeLiteral(repolicyDto.getFcoRepolicyDto().getPolicyNo()) + "'");
		PrpCmainDto prpCmainDto = (PrpCmainDto) list.get(0);

		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		ApproveDto approveDto = authorizeRepolicy(repolicyDto, approveCode,
				dbManager);
		fcoRepolicyDto.setUnderWriteCode(prpCmainDto.getApproverCode());
		fcoRepolicyDto.setUnderWriteFlag("1");
		fcoRepolicyDto.setUnderWriteEndDate(prpCmainDto.getUnderWriteEndDate());

		// 设置超限标志位
		fcoRepolicyDto.setFlag(fcoRepolicyDto.getFlag().substring(0, 1)
				+ getOverLimitFlag(fcoRepolicyDto) + fcoRepolicyDto.getFlag().substring(2, 5) + "1"
				+ fcoRepolicyDto.getFlag().substring(6));

		// 删除原有的分保计划及账单数据
		String conditions1 = " paytype='P' and repolicyno='"
				+ escapeLiteral(fcoRepolicyDto.getRepolicyNo()) + "'";
		String conditions2 = " recertifyno='" + escapeLiteral(fcoRepolicyDto.getRepolicyNo())
				+ "'";
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFsoBranchAction blFsoBranchAction = new BLFsoBranchAction();
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

		// Existing rows are removed before approveSave inserts the new ones: pay-type 'P' replans
		// for this repolicy, then branch details, then branches whose recertify number equals the
		// repolicy number.
		blFsoReplanAction.deleteByConditions(dbManager, conditions1);
		blFsoBranchDAction.deleteByConditions(dbManager, conditions2);
		blFsoBranchAction.deleteByConditions(dbManager, conditions2);

		blRepolicyAction.approveSave(approveDto, fcoRepolicyDto, dbManager);

		// 将价税分离相关数据转移
		BLReinsCApproveForVatAction blReinsCApproveForVatAction = new BLReinsCApproveForVatAction();
		blReinsCApproveForVatAction.reApproveC(dbManager, repolicyNo);
	}

	/**
	 * 判断本位币保额是否超限
	 * 
	 * @param fcoRepolicyDto
	 *            FcoRepolicyDto
	 * @return String "1"超限, "0"未超限
	 * @throws Exception
	 */
	private String getOverLimitFlag(FcoRepolicyDto fcoRepolicyDto)
			throws Exception {
		String overLimitFlag = "0";
		String classCode = fcoRepolicyDto.getClassCode();
		String riskCode = fcoRepolicyDto.getRiskCode();
		DateTime startDate = fcoRepolicyDto.getStartDate();
		DateTime endDate = fcoRepolicyDto.getEndDate();

		// 本位币保额
		double baseAmount = fcoRepolicyDto.getBaseAmount();

		// Risk code "0105" is checked before any class code, so its own threshold applies.
		// Example: riskCode "0105" with baseAmount 350,000,000 gives "1", while the same amount
		// under class "01" with another risk code gives "0". Classes not listed here give "0".
		if (riskCode.equals("0105")) {
			if (baseAmount > 300000000) {
				overLimitFlag = "1";
			}
		} else if (classCode.equals("01") || classCode.equals("02")
				|| classCode.equals("03") || classCode.equals("04")
				|| classCode.equals("23") || classCode.equals("08")) {
			if (baseAmount > 1000000000) {
				overLimitFlag = "1";
			}
		} else if (classCode.equals("09") || classCode.equals("10")
				|| classCode.equals("11") || classCode.equals("15")
				|| classCode.equals("16") || classCode.equals("17")
				|| classCode.equals("18") || classCode.equals("19")) {
			if (baseAmount > 100000000) {
				overLimitFlag = "1";
			}
		} else if (classCode.equals("27")) {
			// 保险期间满一年与不满一年的限额不同
			if (DateTime.intervalDay(endDate, 0, startDate, 0) >= 364) {
				// For class "27", a DateTime.intervalDay result of 364 or more between the end and
				// start dates uses the higher limit, and a smaller interval uses the lower one.
				if (baseAmount > 10000000) {
					overLimitFlag = "1";
				}
			} else {
				if (baseAmount > 1000000) {
					overLimitFlag = "1";
				}
			}
		}
		return overLimitFlag;
	}

	/**
	 * 核批再保单, 生成分保计划及账单信息
	 * 
	 * @param repolicyDto
	 *            RepolicyDto
	 * @param approveCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return ApproveDto
	 * @throws SQLException
	 * @throws Exception
	 */
	private ApproveDto authorizeRepolicy(RepolicyDto repolicyDto,
			String approveCode, DBManager dbManager) throws SQLException,
			Exception {

		double coinsShareMeOfRepolicy = 0;
		double facShareMeOfRepolicy = 0;
		String uwYear = "";
		String arrange = "";
		String riskCode = "";
		DateTime startDate = null;
		DateTime endDate = null;
		DateTime payDate = null;
		DateTime underWriteEndDate = null;

		int i = 0;

		boolean reinsModeOfTty = false;

		ApproveDto approveDto = new ApproveDto();

		Collection fsoBranchDDtoList = new ArrayList();
		Collection fsoBranchDtoList = new ArrayList();
		Collection fsoReplanDtoList = new ArrayList();
		Collection fsoReplanDtoList2;
		Collection fcoShareDtoList;
		Collection fcoShareDtoList2 = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		Collection fcoRetotDtoList = new ArrayList();
		Collection fcoAbstractDtoList = new ArrayList();
		Collection fcoShareExtTtyList = new ArrayList();
		Collection fsoReplanDtoList3 = new ArrayList();

		FcoAbstractDto fcoAbstractDto;
		FcoRepolicyDto fcoRepolicyDto;
		FsoReplanDto fsoReplanDto;

		BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFcoRetotAction blFcoRetotAction = new BLFcoRetotAction();
		BLFcoRecoinsAction blFcoRecoinsAction = new BLFcoRecoinsAction();
		BLSffAction blSffAction = new BLSffAction();
		BLFsoBranchAction blFsoBranchAction = new BLFsoBranchAction();
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		String repolicyNo = "";
		String policyNo = "";
		PrpCmainDto prpCmainDto = null;

		fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		repolicyNo = fcoRepolicyDto.getRepolicyNo();
		// The share list must be an ArrayList because of the cast. getFacShare selects from it the
		// rows that feed the branch builder.
		fcoShareDtoList = repolicyDto.getFcoShareDtoList();
		fcoShareDtoList2 = blFcoShareAction
				.getFacShare((ArrayList) fcoShareDtoList);
		coinsShareMeOfRepolicy = fcoRepolicyDto.getBaseRate();

		uwYear = fcoRepolicyDto.getUwYear();
		riskCode = fcoRepolicyDto.getRiskCode();
		policyNo = fcoRepolicyDto.getPolicyNo();

		if (fcoRepolicyDto.getPeriodFlag().equals("0")) {
			endDate = fcoRepolicyDto.getEndDate();
		} else {
			endDate = new DateTime(fcoRepolicyDto.getStartDate()).addDay(1);
		}

		// The start date and underwrite end date come from the direct policy, not from the
		// repolicy.
		prpCmainDto = new DBPrpCmain(dbManager).findByPrimaryKey(policyNo);
		startDate = prpCmainDto.getStartDate();
		underWriteEndDate = prpCmainDto.getUnderWriteEndDate();

		// 取起保日期与核保结束日期中较晚者作为付款日期
		if (underWriteEndDate.before(startDate)) {
			payDate = startDate;
		} else {
			payDate = underWriteEndDate;
		}

		fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
		fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();

		facShareMeOfRepolicy = blFcoRecoinsAction.getCoinsShare(
				fcoRecoinsDtoList, "1", "3");

		fsoBranchDtoList = blFsoBranchAction.crtBranch(repolicyDto,
				fcoShareDtoList2, approveCode);

		// getInfoExceptTty receives only the repolicy number and the DBManager, not the in-memory
		// share list used for the branches above.
		fcoShareExtTtyList = blFcoShareAction.getInfoExceptTty(repolicyNo,
				dbManager);

		// 得到非合约部分的分保计划
		fsoReplanDtoList = blFsoReplanAction.crtReplanExceptTty(payDate,
				fcoShareExtTtyList, riskCode, uwYear);

		// Branch details are accumulated: the facultative builder starts from the empty list, and
		// the company-share builder receives its result.
		fsoBranchDDtoList = blFsoBranchDAction.crtBranchdFac(payDate,
				fsoBranchDtoList, fsoBranchDDtoList, dbManager);

		fsoBranchDDtoList = blFsoBranchDAction.crtBranchdMe(payDate,
				fsoBranchDtoList, fsoBranchDDtoList);

		// A treaty part exists when any abstract row's reinsMode starts with "2" or "0". In that
		// case authorizeOfTty receives the replan, branch and branch-detail lists together with
		// the rates and the pay date.
		Iterator itabstract = fcoAbstractDtoList.iterator();
		while (itabstract.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) itabstract.next();
			if (fcoAbstractDto.getReinsMode().substring(0, 1).equals("2")
					|| fcoAbstractDto.getReinsMode().substring(0, 1).equals(
							"0")) // 存在合约
			{
				reinsModeOfTty = true;
				break;
			}
		}
		if (reinsModeOfTty) {
			blSffAction.authorizeOfTty(fcoRepolicyDto, coinsShareMeOfRepolicy,
					fcoAbstractDtoList, fcoRecoinsDtoList, fsoBranchDtoList,
					fsoReplanDtoList, fsoBranchDDtoList, riskCode, uwYear,
					payDate, dbManager);
		}

		fsoReplanDtoList2 = new ArrayList();
		Iterator itreplan = fsoReplanDtoList.iterator();
		fsoReplanDto = null;
		i = 0;
		// Every row in fsoReplanDtoList after the treaty step is numbered from 1 and given the
		// account pay date, the underwriting year and the repolicy's business attributes.
		while (itreplan.hasNext()) {
			i = i + 1;
			fsoReplanDto = (FsoReplanDto) itreplan.next();

			fsoReplanDto.setAccPayDate(new DateTime(payDate, 13));
			fsoReplanDto.setUwYear(uwYear);
			fsoReplanDto.setSerialNo(i);
			// 业务性质赋值
			fsoReplanDto.setBusinessNature(fcoRepolicyDto.getBusinessNature());
			fsoReplanDto.setBusinessType(fcoRepolicyDto.getBusinessType());
			fsoReplanDto.setBusinessType1(fcoRepolicyDto.getBusinessType1());
			fsoReplanDto.setPolicyBizType(fcoRepolicyDto.getPolicyBizType());
			fsoReplanDto.setPolicyType(fcoRepolicyDto.getPolicyType());
			fsoReplanDto.setOthFlag(fcoRepolicyDto.getOthFlag());
			fsoReplanDto.setBusinessProvince(fcoRepolicyDto
					.getBusinessProvince());
			fsoReplanDto.setBusinessTown(fcoRepolicyDto.getBusinessTown());
			fsoReplanDto.setBusinessCounty(fcoRepolicyDto.getBusinessCounty());
			fsoReplanDto.setBusinessAreaName(fcoRepolicyDto
					.getBusinessAreaName());

			fsoReplanDtoList2.add(fsoReplanDto);
		}

		approveDto.setFsoRePlanDtoList(fsoReplanDtoList2);
		approveDto.setFsoBranchDtoList(fsoBranchDtoList);
		approveDto.setFsoBranchDDtoList(fsoBranchDDtoList);

		return approveDto;
	}

	/**
	 * 反核保再保保单.
	 * 
	 * @param repolicyNo
	 *            String
	 * @param approveCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public void approveUndoRepolicy(String repolicyNo, String approveCode,
			DBManager dbManager) throws UserException, SQLException, Exception {
		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		FcoRepolicyDto fcoRepolicyDto = null;
		Collection fpoReendorList = new ArrayList();
		Collection floRepayList = new ArrayList();
		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);

		Collection fpoReendorDtoList = null;
		Collection floRepayDtoList = null;

		// repolicyno is the key for the replan delete and for the endorsement and claim checks.
		// RecertifyNo is the key for both branch deletes.
		String conditions = " repolicyno = '" + escapeLiteral(repolicyNo) + "'";
		String conditions1 = " RecertifyNo = '" + escapeLiteral(repolicyNo) + "'";

		// 分保计划已入账, 不可反核保
		if (new BLFsoReplanAction().getAccFlag(repolicyNo, "", "P", dbManager)) {
			throw new UserException(-98, -9019, getClass().getName());
		}

		// 账单明细已入账, 不可反核保
		if (new BLFsoBranchDAction().getAccFlag(repolicyNo, "", dbManager)) {
			throw new UserException(-98, -9020, getClass().getName());
		}

		// 如果存在再保批单, 不可反核保
		fpoReendorList = new BLFpoReendorAction()
				.findByConditions(dbManager, conditions);
		if (fpoReendorList.size() != 0) {
			throw new UserException(-98, -9036, getClass().getName());
		}

		// 如果存在赔款数据, 不可反核保
		floRepayList = new BLFloRepayAction().findByConditions(dbManager,
				conditions);
		if (floRepayList.size() != 0) {
			throw new UserException(-98, -23012, getClass().getName());
		}

		// The four checks run in order, and the first one that fails throws its own code. Only
		// when all pass is the flag reset and are replans, branch details and branches deleted;
		// the replan delete here covers every pay type for the repolicy.
		fcoRepolicyDto = blFcoRepolicyAction
				.findByPrimaryKey(dbManager, repolicyNo);
		fcoRepolicyDto.setUnderWriteFlag("0");

		// 反核保，删除分保计划及账单信息

		dbFsoReplan.deleteByConditions(conditions);
		dbFsoBranchD.deleteByConditions(conditions1);
		dbFsoBranch.deleteByConditions(conditions1);
		dbFcoRepolicy.update(fcoRepolicyDto);
	}

	/**
	 * 提交保存. 对传入的RepolicyDto进行保存处理.
	 * 
	 * @param repolicyDto
	 *            RepolicyDto
	 * @param addretflag
	 *            追加自留标记("T"代表需要追加)
	 * @param dbManager
	 *            DBManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void submitSave(RepolicyDto repolicyDto, String addretflag,
			DBManager dbManager) throws SQLException, Exception {

		String flag = "";
		int i = 0;
		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		// 确定是否需要追加自留
		if (addretflag.equals("T")) {
			addRetGen(repolicyDto, dbManager);
		}

		// Share rows are renumbered 1..n in list order, replacing the 0 serials set by the arrange
		// methods. A retention row appended by addRetGen above is numbered too.
		FcoShareDto fcoShareDto = new FcoShareDto();
		Collection fcoShareDtoList = repolicyDto.getFcoShareDtoList();
		Iterator itshare = fcoShareDtoList.iterator();
		while (itshare.hasNext()) {
			i = i + 1;
			fcoShareDto = (FcoShareDto) itshare.next();
			fcoShareDto.setSerialNo(i);
		}
		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		// The sixth flag character becomes "9" and characters 7 to 10 are kept. The flag must
		// therefore have at least ten characters, and anything beyond the tenth is dropped.
		flag = fcoRepolicyDto.getFlag().substring(0, 5)
				+ "9"
				// 设置标志位提交
				+ fcoRepolicyDto.getFlag().substring(6, 10);
		fcoRepolicyDto.setFlag(flag);
		// save recomputes reinsType and then deletes and reinserts the aggregate.
		save(repolicyDto, dbManager);
	}

	/**
	 * 存分更改保存
	 * 
	 * @param policyNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public RepolicyDto saveModifyEnquiryPolicy(String policyNo, int dangerNo,
			DBManager dbManager) throws SQLException, Exception {
		RepolicyDto repolicyDto = null;

		// 生成修改保单信息
		repolicyDto = genModifyEnquiryPolicyInfo(policyNo, dangerNo, dbManager);
		// Every delete uses repolicyNo equality. A table is cleared only when the new aggregate
		// holds a non-null list for it.
		String repolicyNo = repolicyDto.getFcoRepolicyDto().getRepolicyNo();
		String conditions = "repolicyNo='" + escapeLiteral(repolicyNo) + "'";

		System.out.println("-------------------------------------------------------"
				+ repolicyNo);
		System.out.println("-------------------------------------------------------"
				+ conditions);
		System.out.println("-------------------------------------------------------"
				+ repolicyDto.getFcoFacDtoList().size());

		// 删除数据库中原有存分结果
		if (repolicyDto.getFcoShareDtoList() != null) {
			new DBFcoShare(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoRecoinsDtoList() != null) {
			new DBFcoRecoins(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoFacDtoList() != null) {
			new DBFcoFac(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoShareDtoList() != null) {
			new DBFcoShare(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoAbstractDtoList() != null) {
			new DBFcoAbstract(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoRetotDtoList() != null) {
			new DBFcoRetot(dbManager).deleteByConditions(conditions);
		}

		// 存分保单置为未核保
		repolicyDto.getFcoRepolicyDto().setUnderWriteFlag("0");
		// The main record is updated with underwrite flag "0" before modifyVourch runs, because
		// the approve it calls rejects a record still flagged "1".
		new DBFcoRepolicy(dbManager).update(repolicyDto.getFcoRepolicyDto());

		// 插入新的存分结果

		if (repolicyDto.getFcoRetotDtoList() != null) {
			// New rows are inserted in this order: retot, abstract, facultative, recoins, share.
			new DBFcoRetot(dbManager).insertAll(repolicyDto.getFcoRetotDtoList());
		}
		if (repolicyDto.getFcoAbstractDtoList() != null) {
			new DBFcoAbstract(dbManager).insertAll(repolicyDto
					.getFcoAbstractDtoList());
		}
		if (repolicyDto.getFcoFacDtoList() != null) {
			new DBFcoFac(dbManager).insertAll(repolicyDto.getFcoFacDtoList());
		}
		if (repolicyDto.getFcoRecoinsDtoList() != null) {
			new DBFcoRecoins(dbManager).insertAll(repolicyDto
					.getFcoRecoinsDtoList());
		}
		if (repolicyDto.getFcoShareDtoList() != null) {
			new DBFcoShare(dbManager).insertAll(repolicyDto.getFcoShareDtoList());
		}

		// 重新生成分保计划及账单
		modifyVourch(repolicyNo, dbManager);
		return repolicyDto;
	}

	/**
	 * 生成修改保单分保信息
	 * 
	 * @param policyNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyDto
	 * @throws Exception
	 */
	public RepolicyDto genModifyEnquiryPolicyInfo(String policyNo,
			int dangerNo, DBManager dbManager) throws Exception {

		RepolicyDto repolicyDto = new RepolicyDto();

		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		BLFcoRetotAction blFcoRetotAction = new BLFcoRetotAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFcoRecoinsAction blFcoRecoinsAction = new BLFcoRecoinsAction();
		BLFcoAbstractAction blFcoAbstractAction = new BLFcoAbstractAction();
		BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();

		Collection fcoRepolicyDtoList = new ArrayList();
		Collection fcoRetotDtoList = new ArrayList();
		Collection fcoFacDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		Collection fcoAbstractDtoList = new ArrayList();
		Collection fcoShareDtoList = new ArrayList();

		String repolicyNo = "";
		String proposalNo = "";
		FcoAbstractDto fcoAbstractDto = null;
		double reAmount = 0;
		double rePremium = 0;
		double shareRate = 0;

		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
		proposalNo = prpCmainDto.getProposalNo();

		Collection feoReinsReceiveDtoList = new ArrayList();
		DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
		FeoReinsReceiveDto feoReinsReceiveDto = null;

		// 根据保单号及危险单位得到分保单号
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		// The repolicy is found by policy and danger unit, and repolicyNo is taken from the first
		// row. With no match, repolicyNo stays empty and the main record stays a new
		// FcoRepolicyDto.
		fcoRepolicyDtoList = dbFcoRepolicy
				.findByConditions("policyno='" + escapeLiteral(policyNo)
						+ "' and dangerno= '" + dangerNo + "'");
		for (int i = 0; i < fcoRepolicyDtoList.size(); i++) {
			fcoRepolicyDto = (FcoRepolicyDto) ((ArrayList) fcoRepolicyDtoList)
					.get(0);
			repolicyNo = fcoRepolicyDto.getRepolicyNo();
		}
		// 危险单位分保信息
		fcoRetotDtoList = blFcoRetotAction.createRetot(policyNo, dangerNo,
				repolicyNo, dbManager);

		// 临分信息取自分保修改表
		feoReinsReceiveDtoList = dbFeoReinsReceive
				.findByConditions(" policyNo ='" + escapeLiteral(policyNo)
						+ "' and endorseno is null  and dangerno= '" + dangerNo
						+ "'");
		// Facultative entries come from modification records that have no endorsement number. Each
		// one is made committed (commitFlag "1"), with offered and signed lines and commissions
		// all set to the recorded rates, so later steps read the signed values.
		FcoFacDto fcoFacDto = null;
		Iterator ittottmpFeo = feoReinsReceiveDtoList.iterator();

		int i = 0;
		while (ittottmpFeo.hasNext()) {
			feoReinsReceiveDto = (FeoReinsReceiveDto) ittottmpFeo.next();
			i = i + 1;
			fcoFacDto = new FcoFacDto();

			fcoFacDto.setRepolicyNo(repolicyNo); // 分保单号
			fcoFacDto.setReinsNo(feoReinsReceiveDto.getSerialNo()); // 序号
			fcoFacDto.setReinsType(feoReinsReceiveDto.getReinsType()); // 再保人类型
			fcoFacDto.setReinsCode(feoReinsReceiveDto.getReinsCode()); // 再保人代码
			fcoFacDto.setReinsName(feoReinsReceiveDto.getReinsName()); // 再保人名称
			fcoFacDto.setFReinsCode(feoReinsReceiveDto.getFinalReinsCode()); // 最终再保人代码
			fcoFacDto.setFReinsName(feoReinsReceiveDto.getFinalReinsName()); // 最终再保人名称
			fcoFacDto.setPayCode(feoReinsReceiveDto.getReinsCode());
			fcoFacDto.setPayName(feoReinsReceiveDto.getReinsName());
			fcoFacDto.setOfferedLine(feoReinsReceiveDto.getShareRate());
			fcoFacDto.setSignedLine(feoReinsReceiveDto.getShareRate());
			fcoFacDto.setOfferedComm(feoReinsReceiveDto.getCommRate());
			fcoFacDto.setSignedComm(feoReinsReceiveDto.getCommRate());
			fcoFacDto.setTaxRate(feoReinsReceiveDto.getTaxRate());
			fcoFacDto.setOthRate(feoReinsReceiveDto.getOthRate());
			fcoFacDto.setCommitFlag("1");
			fcoFacDto.setCommitDate(new DateTime(DateTime.current()));
			fcoFacDto.setCurrencyFlag(feoReinsReceiveDto.getCurrencyFlag());
			fcoFacDto.setNetFlag("1");
			fcoFacDto.setFacFlag(feoReinsReceiveDto.getFacFlag());
			fcoFacDto.setCalFlag("0");

			fcoFacDtoList.add(fcoFacDto);
		}

		// 分出公司分保信息
		fcoRecoinsDtoList = blFcoRecoinsAction.createRecoins(policyNo,
				dangerNo, repolicyNo, dbManager);

		// 生成摘要信息
		fcoAbstractDtoList = blFcoAbstractAction.createAbstract(policyNo,
				dangerNo, repolicyNo, dbManager);
		// Recoins, abstract and share rows are rebuilt through the same create calls that
		// genRepolicyInfo uses.
		fcoShareDtoList = blFcoShareAction.createShare(policyNo, dangerNo,
				repolicyNo, dbManager);

		Iterator ittotcoins = fcoAbstractDtoList.iterator();
		double facShareRate = 0;
		double ttyShareRate = 0;

		while (ittotcoins.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) ittotcoins.next();
			if (fcoAbstractDto.getReinsMode().substring(0, 1).equals("3")) {
				facShareRate = facShareRate + fcoAbstractDto.getShareRate();
			} else if (fcoAbstractDto.getReinsMode().substring(0, 1)
					.equals("2")) {
				ttyShareRate = ttyShareRate + fcoAbstractDto.getShareRate();
			} else {
				continue;
			}
		}
		Iterator ittottmp = fcoAbstractDtoList.iterator();
		// The ceded totals add up the non-retention abstract rows as in genRepolicyInfo, but only
		// share rate, amount and premium are set here.
		while (ittottmp.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) ittottmp.next();
			if (!fcoAbstractDto.getReinsMode().substring(0, 1).equals("1")) {
				shareRate = shareRate + fcoAbstractDto.getShareRate();
				reAmount = reAmount + fcoAbstractDto.getAmount();
				rePremium = rePremium + fcoAbstractDto.getPremium();
			}
		}
		/*
		 * 累加fcoRepolicyDto的分保比例,分出分保保额及分出分保费
		 */
		fcoRepolicyDto.setShareRate(shareRate);
		fcoRepolicyDto.setReamount(reAmount);
		fcoRepolicyDto.setRepremium(rePremium);

		// 设置存分再保单
		repolicyDto.setFcoRepolicyDto(fcoRepolicyDto);
		// 设置危险单位分保信息
		repolicyDto.setFcoRetotDtoList(fcoRetotDtoList);
		// 设置分出公司分保信息
		repolicyDto.setFcoRecoinsDtoList(fcoRecoinsDtoList);
		// 设置临分信息
		repolicyDto.setFcoFacDtoList(fcoFacDtoList);
		// 设置摘要信息
		repolicyDto.setFcoAbstractDtoList(fcoAbstractDtoList);
		// 设置分保明细
		repolicyDto.setFcoShareDtoList((fcoShareDtoList));

		return repolicyDto;
	}

	/**
	 * 修改分保后重新生成分保计划及账单, 并恢复合约部分原有数据.
	 * 
	 * @param repolicyNo
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @throws Exception
	 */
	public void modifyVourch(String repolicyNo, DBManager dbManager)
			throws Exception {
		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		FcoRepolicyDto fcoRepolicyDto = null;
		Collection fpoReendorList = new ArrayList();
		Collection floRepayList = new ArrayList();
		Collection fsoBranchDList = new ArrayList();
		Collection fsoReplanList = new ArrayList();
		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);

		Collection fpoReendorDtoList = null;
		Collection floRepayDtoList = null;

		String approveCode = "";
		String conditions = " repolicyno = '" + escapeLiteral(repolicyNo) + "'";
		String conditions1 = " RecertifyNo = '" + escapeLiteral(repolicyNo) + "'";
		// These two conditions select the treaty rows, whose reinsmode starts with "2": branch
		// details by recertify number, and pay-type 'P' replans by repolicy number.
		String conditionsUp1 = " RecertifyNo = '" + escapeLiteral(repolicyNo)
				+ "' and reinsmode like '2%'";
		String conditionsUp2 = " RepolicyNo = '" + escapeLiteral(repolicyNo)
				+ "' and reinsmode like '2%' and paytype='P'";

		// 得到合约部分账单明细
		fsoBranchDList = dbFsoBranchD.findByConditions(conditionsUp1);
		// 得到合约部分分保计划
		fsoReplanList = dbFsoReplan.findByConditions(conditionsUp2);
		// 再保单核保人代码
		approveCode = dbFcoRepolicy.findByPrimaryKey(repolicyNo)
				.getUnderWriteCode();

		// The treaty rows are read before the deletes so they can be written back after
		// reapproval. The stored underwrite code is passed to approve as its approveCode.
		FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
		FsoReplanDto fsoReplanDto = new FsoReplanDto();

		// 删除分保计划及账单，在核批过程中重新生成
		dbFsoReplan.deleteByConditions(conditions);
		dbFsoBranchD.deleteByConditions(conditions1);
		dbFsoBranch.deleteByConditions(conditions1);

		// 重新核批
		approve(repolicyNo, approveCode, dbManager);

		// 恢复合约部分原有的账单明细及分保计划
		for (int i = 0; i < fsoBranchDList.size(); i++) {
			// After approve has inserted fresh rows, each saved treaty row is passed to update
			// rather than insert. The casts require both lists to be ArrayList instances.
			fsoBranchDDto = (FsoBranchDDto) ((ArrayList) fsoBranchDList).get(i);
			dbFsoBranchD.update(fsoBranchDDto);
		}
		for (int i = 0; i < fsoReplanList.size(); i++) {
			fsoReplanDto = (FsoReplanDto) ((ArrayList) fsoReplanList).get(i);
			dbFsoReplan.update(fsoReplanDto);
		}
	}

	/**
	 * 检查保单下的分保单是否均已核保.
	 * 
	 * @param policyNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param dbManager
	 *            DBManager
	 * @throws Exception
	 */
	public void getRepolicyUnderWriteFlag(String policyNo, int dangerNo,
			DBManager dbManager) throws Exception {
		Collection result = new ArrayList();
		String condition = "policyno= '" + escapeLiteral(policyNo) + "' and dangerNo='"
				+ dangerNo + "'";
		// Only the value "0" fails: any other flag passes, and so does the case with no matching
		// repolicy. The first unapproved row throws code -24006.
		result = new DBFcoRepolicy(dbManager).findByConditions(condition);
		// 判断查询到的信息是否存在
		if (result.size() > 0) {
			// 任一分保单未核保即抛出异常
			for (int i = 0; i < result.size(); i++) {
				FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
				fcoRepolicyDto = (FcoRepolicyDto) ((ArrayList) result).get(i);
				if (fcoRepolicyDto.getUnderWriteFlag().equals("0")) {
					throw new UserException(-98, -24006, getClass().getName());
				}
			}
		}
	}

	/**
	 * 根据批单生成零分保单信息.
	 * 
	 * @param endorseNo
	 *            String
	 * @param policyNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param createrCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return RepolicyDto
	 * @throws Exception
	 */
	public RepolicyDto genZeroRepolicyInfo(String endorseNo, String policyNo,
			int dangerNo, String createrCode, DBManager dbManager)
			throws Exception {
		RepolicyDto repolicyDto = new RepolicyDto();

		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		BLFcoRetotAction blFcoRetotAction = new BLFcoRetotAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFcoRecoinsAction blFcoRecoinsAction = new BLFcoRecoinsAction();
		BLFcoAbstractAction blFcoAbstractAction = new BLFcoAbstractAction();
		BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();

		Collection fcoRetotDtoList = new ArrayList();
		Collection fcoFacDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		Collection fcoAbstractDtoList = new ArrayList();
		Collection fcoShareDtoList = new ArrayList();
		BLBillAction blBillAction = new BLBillAction();

		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		HashMap hashMap = new HashMap();
		HashMap payMap = new HashMap();

		String repolicyNo = "";
		String proposalNo = "";
		FcoAbstractDto fcoAbstractDto = null;
		double reAmount = 0;
		double rePremium = 0;
		double shareRate = 0;

		String riskCode = "";
		String comCode = "";
		String sessionID = "";
		int year = 0;

		String payCode = "";
		String payName = "";

		// Works like genRepolicyInfo but uses the zero variant of each builder, and each builder
		// also receives the endorsement number. As there, a number is drawn from getNo with no
		// deleteNo or putNo call in this method.
		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
		riskCode = prpCmainDto.getRiskCode();
		comCode = prpCmainDto.getComCode();
		year = prpCmainDto.getStartDate().getYear();
		proposalNo = prpCmainDto.getProposalNo();

		sessionID = "001";
		payCode = blPrpDcompanyAction.getCenterCode(dbManager, comCode);
		repolicyNo = blBillAction.getNo(dbManager, "fcorepolicy", riskCode,
				comCode, year, sessionID);

		// 生成分保单主信息
		fcoRepolicyDto = blFcoRepolicyAction.createZeroRepolicy(endorseNo,
				policyNo, dangerNo, repolicyNo, createrCode, dbManager);

		// 生成危险单位分保信息
		fcoRetotDtoList = blFcoRetotAction.createZeroRetot(endorseNo, policyNo,
				dangerNo, repolicyNo, dbManager);

		// 生成临分信息
		fcoFacDtoList = blFcoFacAction.createZeroFac(endorseNo, policyNo,
				dangerNo, repolicyNo, proposalNo, dbManager);

		// 生成分出公司分保要素信息
		fcoRecoinsDtoList = blFcoRecoinsAction.createZeroRecoins(endorseNo,
				policyNo, dangerNo, repolicyNo, dbManager);

		// 生成摘要信息
		fcoAbstractDtoList = blFcoAbstractAction.createZeroAbstract(endorseNo,
				policyNo, dangerNo, repolicyNo, dbManager);

		// 生成分保明细信息
		fcoShareDtoList = blFcoShareAction.createZeroShare(endorseNo, policyNo,
				dangerNo, repolicyNo, dbManager);

		Iterator ittotcoins = fcoAbstractDtoList.iterator();
		double facShareRate = 0;
		double ttyShareRate = 0;

		while (ittotcoins.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) ittotcoins.next();
			if (fcoAbstractDto.getReinsMode().substring(0, 1).equals("3")) {
				facShareRate = facShareRate + fcoAbstractDto.getShareRate();
			} else if (fcoAbstractDto.getReinsMode().substring(0, 1)
					.equals("2")) {
				ttyShareRate = ttyShareRate + fcoAbstractDto.getShareRate();
			} else {
				continue;
			}
		}
		Iterator ittottmp = fcoAbstractDtoList.iterator();
		while (ittottmp.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) ittottmp.next();
			// Ceded share, amount and premium add up the non-retention abstract rows. No-tax
			// premium and tax are not summed here.
			if (!fcoAbstractDto.getReinsMode().substring(0, 1).equals("1")) {
				shareRate = shareRate + fcoAbstractDto.getShareRate();
				reAmount = reAmount + fcoAbstractDto.getAmount();
				rePremium = rePremium + fcoAbstractDto.getPremium();
			}
		}
		/*
		 * 累加fcoRepolicyDto的分保比例,分出分保保额及分出分保费
		 */
		fcoRepolicyDto.setShareRate(shareRate);
		fcoRepolicyDto.setReamount(reAmount);
		fcoRepolicyDto.setRepremium(rePremium);

		repolicyDto.setFcoRepolicyDto(fcoRepolicyDto);
		repolicyDto.setFcoRetotDtoList(fcoRetotDtoList);
		repolicyDto.setFcoRecoinsDtoList(fcoRecoinsDtoList);
		repolicyDto.setFcoFacDtoList(fcoFacDtoList);
		repolicyDto.setFcoAbstractDtoList(fcoAbstractDtoList);
		repolicyDto.setFcoShareDtoList(fcoShareDtoList);

		return repolicyDto;
	}

	/**
	 * 转义SQL字符串常量中的单引号.
	 * 
	 * @param value
	 *            String
	 * @return String
	 */
	private static String escapeLiteral(String value) {
		// Each single quote is doubled, so a'b becomes a''b inside a quoted SQL literal. A null
		// argument returns null, which string concatenation writes as the text null.
		return value == null ? null : value.replaceAll("'", "''");
	}

}
