package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {
	/**generate treaty Bdetail account
	 * @param treatyNo
	 * @param sectionNo
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param dbManager
	 * @throws Exception
	 *
	 */
	public void genTBDetailAcc(String treatyNo, String sectionNo, String serialNo,
			String createrCode, String comCode, String startDate, String endDate,
			DBManager dbManager) throws Exception {

		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		Collection sectionList = new ArrayList();
		BLAccAction blAccAction = new BLAccAction() ;//当前类的引用

		// An empty section number means every section found for the treaty in the period;
		// sectionNo must not be null.
		if (sectionNo.equals("")) {
			sectionList = (new BLFsoBranchDAction()).getTtySection(treatyNo, startDate, endDate, dbManager);

			// No sections in the period means there is nothing to bill.
			if(sectionList.size()==0){//没有相关险种特征，不用生成账单
				return;
			}else{
				Iterator itsection = sectionList.iterator();
				while (itsection.hasNext()) {
					fhSectionDto = (FhSectionDto)itsection.next();
					accDto = blAccAction.createOTtyBDetailAcc(
					treatyNo, fhSectionDto.getSectionNo(), serialNo, createrCode,
					comCode, startDate, endDate, dbManager);
					// A section that yields no account is skipped and the loop goes on.
					if(accDto!=null){
						blAccAction.saveOTtyBDetail(accDto, dbManager);
					}
				}
			}
		}else{
			accDto = blAccAction.createOTtyBDetailAcc(
					treatyNo, sectionNo, serialNo, createrCode, comCode,
					startDate, endDate, dbManager);
			System.out.println("before save detail!");
			if(accDto!=null){
			  blAccAction.saveOTtyBDetail(accDto, dbManager);
			  System.out.println("before updateflag");
			}
		}
	}


	/**generate treaty Rdetail datas
	 * @param recertifyNo
	 * @param treatyNo
	 * @param sectionList
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param accKind
	 * @param dbManager
	 * @throws Exception
	 *
	 */
	public void genTRDetailAcc(String recertifyNo, String treatyNo, Collection sectionList, String serialNo,
			String createrCode, String comCode, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {

		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();

		//对账单类
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();

		if (sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			while(itsection.hasNext()) {
				fhSectionDto = (FhSectionDto)itsection.next();
				accDto = createOTtyRDetailAcc(
					treatyNo, fhSectionDto.getSectionNo(), serialNo, startDate, endDate, createrCode,
					comCode, accKind, dbManager);
				// Only sections with a payment account list are exchanged and saved; exchange has
				// to run before save.
				if(accDto != null && accDto.getFzPayAccDtoList() != null) {
					accDto = blAccIndividAction.exchTRDetailAcc(accDto, endDate, dbManager);
					saveOTtyBDetail(accDto, dbManager);
					System.out.println("before updateflag");
				}
			}
		}
	}

	/**Generate Tty D data
	 * @param treatyNo
	 * @param recertifyNo
	 * @param sectionList
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param businessFlag
	 * @param dbManager
	 * @throws Exception
	 */
	public void genTDAcc(String treatyNo, String recertifyNo,Collection sectionList, String serialNo,
			String createrCode, String comCode, String startDate, String endDate,String businessFlag,
			DBManager dbManager) throws Exception {
		BLAccAction blAccAction = new BLAccAction();
		AccDto accDto = new AccDto();
		FhTreatyDto  fhTreatyDto = new FhTreatyDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();

		// An empty section list returns without creating any account.
		if(sectionList.size()==0){//没有相关险种特征，不用生成账单
			return;
		}else{
			Iterator itsection = sectionList.iterator();
			while (itsection.hasNext()) {
				fhSectionDto = (FhSectionDto)itsection.next();
				// The same recertifyNo is looked up on every pass, so each section gets the same
				// treaty record.
				fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager,recertifyNo);

				accDto = blAccAction.createOTtyDAcc(
				treatyNo, fhSectionDto.getSectionNo(), serialNo, businessFlag,
				createrCode,comCode, startDate, endDate,fhTreatyDto,fhSectionDto,dbManager);
				System.out.println("before save!");
				blAccAction.save(accDto, dbManager);
				System.out.println("before update flag");

			}
		}
	}

	/**Generate Tty C data
	 * @param treatyNo
	 * @param recertifyNo
	 * @param sectionList
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param businessFlag
	 * @param dbManager
	 * @throws Exception
	 */
	public void genTCAcc(String treatyNo,String recertifyNo, Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate, String businessFlag,
			DBManager dbManager) throws Exception {

		BLAccAction blAccAction = new BLAccAction();
		AccDto accDto = new AccDto();
		FhTreatyDto  fhTreatyDto = new FhTreatyDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();

		// An empty section list returns without creating any account.
		if(sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			while(itsection.hasNext()) {
				fhSectionDto = (FhSectionDto)itsection.next();
				// The same recertifyNo is looked up on every pass, so each section gets the same
				// treaty record.
				fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager,recertifyNo);

				accDto = blAccAction.createOTtyCAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, businessFlag,
						createrCode,comCode,fhTreatyDto,fhSectionDto,dbManager);
				System.out.println("before save!");
				blAccAction.save(accDto, dbManager);
				System.out.println("before update flag");
			}
		}
	}

	/**generate treatyR data
	 * @param treatyNo
	 * @param recertifyNo
	 * @param sectionList
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param businessFlag
	 * @param accKind
	 * @param dbManager
	 * @throws Exception
	 */
	public void genTRAcc(String treatyNo, String recertifyNo, Collection sectionList, String serialNo,
			String createrCode, String comCode, String startDate, String endDate, String businessFlag,
			String accKind, DBManager dbManager)
			throws UserException, Exception {
			BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
			AccDto accDto = new AccDto();
			FhTreatyDto fhTreatyDto = new FhTreatyDto();
			FhSectionDto fhSectionDto = new FhSectionDto();
			BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
			BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();

			fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager,recertifyNo);

			//已存在账单基础数据时抛出异常
			exsitFzAccDW(treatyNo, serialNo, accKind ,dbManager);

			//取出section账单
			if (sectionList.size() != 0) {
				// Once any section yields a non-empty account list this stays true for the rest of
				// the loop, so later sections with a non-null but empty list still go through
				// exchange, save and the replan update.
				boolean flag = false;
				Iterator itsection = sectionList.iterator();
				while (itsection.hasNext()) {
					fhSectionDto = (FhSectionDto)itsection.next();
					accDto = createOTtyRAcc(recertifyNo, fhSectionDto.getSectionNo(), serialNo, createrCode,
							comCode, startDate, endDate, fhTreatyDto, fhSectionDto, accKind, dbManager);

					if (accDto.getFzAccDtoList() != null && accDto.getFzAccDtoList().size() != 0) {
						flag = true;
					}

					if (accDto != null && accDto.getFzAccDtoList() != null && flag) {

						//添加打印账单信息
						Collection fzAccDtoCollection = (Collection)accDto.getFzAccDtoList();
						Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
						while (fzAccDtoIterator.hasNext()) {
							FzAccDto fzAccDto = (FzAccDto)fzAccDtoIterator.next();
							System.err.println("AccNo===" + fzAccDto.getAccNo());
							System.err.println("TreatyNo===" + fzAccDto.getTreatyNo());
							System.err.println("OptType===" + fzAccDto.getOptType());
							System.err.println("AccType===" + fzAccDto.getAccType());
							System.err.println("AccPeriod===" + fzAccDto.getAccPeriod());
							System.err.println("AccKind===" + fzAccDto.getAccKind());
						}

						// Exchange runs before save so that the saved rows carry the exchanged
						// amounts; the replan update below uses the year and treaty number of the
						// record looked up by recertifyNo, not the treatyNo parameter.
						accDto = blAccIndividAction.exchTRAcc(accDto, endDate, dbManager);
						save(accDto, dbManager);
						//更新replan表的账单标志
						blFsoReplanAction.updateForTtyR(
								fhTreatyDto.getUwYear(), fhTreatyDto.getTreatyNo(), startDate,
								endDate, accKind, dbManager);
					}
				}
				// Reached only when no section produced account rows, so in that case nothing has
				// been saved or flagged.
				if (!flag) {
					throw new UserException(-98, -24002, this.getClass().getName());
				}
			}else {
				// Unlike the other generators, an empty section list is an error here rather than
				// a silent return.
				throw new UserException(-3, 200, this.getClass().getName());
			}
	}


//======================================辅助方法==========================================
	//是否存在符合条件的账单基础数据
	public void exsitFzAccDW(String treatyNo ,String serialNo,String accKind ,DBManager dbManager)throws Exception,
	SQLException,UserException{
			String sqlString = "";
			ResultSet resultSet;
			String accType = "";
			// Kind "I" checks type "11"; any other kind checks "12". accKind must not be null.
			if(accKind.equals("I")){
				accType = "11";
			}else{
				accType = "12";
			}
			// 单引号转义，防止SQL注入
			sqlString = "SELECT 1 "
					+" FROM fzAcc "
					+" WHERE treatyNo = '"+String.valueOf(treatyNo).replace("'", "''")+"' "
					+" AND optType = '0' "
					+" AND accType = '"+accType+"' "
					+" AND accPeriod = '"+String.valueOf(serialNo).replace("'", "''")+"' "
					+" AND acckind = '"+accKind.replace("'", "''")+"'";
			resultSet = dbManager.executeQuery(sqlString);
			// A single matching row is enough to refuse generation.
			if (resultSet.next()) {
				throw new UserException(-98, -9040, this.getClass().getName());
			}
	  }


	/**
	 * 确认是否有未生成账单 根据treatyno,sectionno
	 * @param treatyNo
	 * @param sectionNo
	 * @param dbManager
	 * @throws UserException
	 * @throws SQLException
	 */
	public void verifyTtyAcc(String treatyNo, String sectionNo, String accPeriod,String accFlag,DBManager dbManager)
					throws UserException, SQLException, Exception {

		DateTime startDate = new com.sylarix.sysframework.common.datatype.DateTime();
		DateTime endDate = new com.sylarix.sysframework.common.datatype.DateTime();
		Collection accPremiumDtoList = new ArrayList();
		ColResultDto colResultDto = null;
		colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
		// When the period cannot be converted, both dates keep their freshly constructed values.
		if (colResultDto != null) {
			startDate = colResultDto.getStartDate();
			endDate = colResultDto.getEndDate();
		}
		// Any flag other than "TB" or "TR" leaves the list empty, so the check passes.
		if(accFlag.equals("TB")){
			accPremiumDtoList = (new DBFsoBranchD(dbManager)).getTtyNotForAcc(treatyNo, sectionNo, startDate, endDate);
		}else if(accFlag.equals("TR")){
			accPremiumDtoList = (new DBFsoReplan(dbManager)).getTtyNotForAcc(treatyNo, sectionNo, startDate, endDate);
		}
		if (accPremiumDtoList.size() > 0) {
			throw new UserException(-98, -9047, getClass().getName() + ".verifyTtyAcc(" + treatyNo + "," + sectionNo + ")");
		}
	}

	/**
	 * 确认是否有未生成账单
	 * @param recertifyNo
	 * @param dbManager
	 * @throws UserException
	 * @throws SQLException
	 */
	public void verifyFacAcc(String recertifyNo, DBManager dbManager)
					throws UserException, SQLException, Exception {

				Collection accPremiumDtoListB = new ArrayList();
				Collection accPremiumDtoListR = new ArrayList();
				accPremiumDtoListB = (new DBFsoBranchD(dbManager)).getFacNotForAcc(recertifyNo);
				accPremiumDtoListR = (new DBFsoReplan(dbManager)).getFacNotForAcc(recertifyNo);
				// Throws when either the branch or the replan lookup still has rows not yet in an
				// account.
				if (!(accPremiumDtoListB.size() <= 0 && accPremiumDtoListR.size() <= 0)) {
					throw new UserException(-98, -9047, getClass().getName() + ".verifyTtyAcc(" + recertifyNo + ")");
				}
	}

}
