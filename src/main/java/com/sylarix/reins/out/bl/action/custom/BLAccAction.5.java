package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {

    /**
     * 生成外比例合约帐（差额帐）
     * 合约或分项信息为空时抛出异常；无保费、赔款及未决数据时返回空的AccDto
     */
    public AccDto createOTtyBAccDiff(String treatyNo, String sectionNo,String serialNo, String businessFlag, String createrCode, String makeComCode,String startDate, String endDate, String accKind,	FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto,DBManager dbManager) throws UserException, SQLException,Exception {
    	AccDto accDto = new AccDto();

    	Collection accPremiumDtoList = new ArrayList();
    	Collection accPayValueDtoList = new ArrayList();
    	Collection accOsDtoList = new ArrayList();
    	Collection exsitAccList = new ArrayList();
    	Collection comInfoList = new ArrayList();
    	Collection sumPremiumList = new ArrayList();
    	Collection sumPayList = new ArrayList();
    	Collection accItemList = new ArrayList();
    	Collection fzAccList = new ArrayList();
    	Collection fzItemList = new ArrayList();
    	Collection fzPlanList = new ArrayList();
    	Collection fzDetailList = new ArrayList();
    	Collection cashLossList = new ArrayList();

    	String uwYear = "";
    	String classCode = "";

        // A treaty and a section are both required. Without them, error -12001 is thrown before
        // any data is read.
        if (fhTreatyDto != null && fhSectionDto != null) {
            uwYear = fhTreatyDto.getUwYear();
            classCode = fhSectionDto.getClassCode();

        } else {
            UserException eu = new UserException(-98, -12001, getClass().getName()
                            + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");

            throw eu;
        }

        // 监测-->计算净保费-->外比-->1.2计算保费准备金
        if(classCode.equals("11")) { //数据库中含已经签单的保费
        	accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumC(treatyNo, sectionNo, startDate,endDate, businessFlag, dbManager);
        }else {
        	accPremiumDtoList = new BLFsoBranchDAction().getTtyPremium(treatyNo, sectionNo, startDate,endDate, businessFlag, dbManager);
        }
        accPayValueDtoList = new BLFsoBranchDAction().getTtyPayvalue(treatyNo, sectionNo, startDate,endDate, businessFlag, dbManager);


        // 监测-->计算净保费-->外比-->1.3计算赔款准备金
        accOsDtoList = iCrtOTtyBCalOSLoss(treatyNo, sectionNo, startDate, endDate, classCode, businessFlag, dbManager);

        // Account data is built only when at least one of premium, pay value or outstanding loss
        // is present. Otherwise the empty AccDto is returned.
        if (!(accPremiumDtoList.size() == 0 && accPayValueDtoList.size() == 0 && accOsDtoList.size() == 0)) {

	        // 0.1提取现金赔款数据
			cashLossList = new DBAcc().getAccCashLoss(treatyNo, sectionNo, serialNo, businessFlag, "0", dbManager);
	        //获取已汇总出账的数据
	        exsitAccList = new DBAcc().GetOTreatyB(treatyNo, sectionNo, serialNo, "","", accKind, "", dbManager);

	        // This call fills comInfoList, sumPremiumList and sumPayList in place, so it must run
	        // before the steps that read them.
	        iCrtOTtyBCalComInfo(comInfoList, accPremiumDtoList, accPayValueDtoList, cashLossList, accOsDtoList, sumPremiumList, sumPayList, dbManager);

	        // 0额外统计信息
	        iCrtOTtyBCalAccItem(accItemList, fhTreatyDto, fhSectionDto, sumPremiumList, dbManager);

	        // 2计算各公司数据
	        // 利用保费收入 赔款准备金来计算
	        iCrtOTtyBCalComAcc(accOsDtoList, uwYear, makeComCode, comInfoList, accItemList, exsitAccList, fzAccList, fzItemList, businessFlag, fhSectionDto, dbManager);

	        // 3设置数据
	        if (fzAccList.size() != 0) {
	            accDto = iCrtOTtyBSetAccDetail(uwYear, serialNo, "7", makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList, fzPlanList, fzDetailList, accKind);
	        }
        }
        return accDto;
    }


    /**
     * 创建外比例合约帐的明细帐信息
     *
     * @param treatyNo
     * @param sectionNo
     * @param serialNo
     * @param createrCode
     * @param makeComCode
     * @param startDate
     * @param endDate
     * @param dbManager
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public AccDto createOTtyBDetailAcc(String treatyNo, String sectionNo, String serialNo, String createrCode, String makeComCode, String startDate, String endDate,
    		DBManager dbManager) throws SQLException, Exception {
    	// This overload loads PrpDAccItem with the condition " 1 =1 " and defaults accKind to "G".
    	PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, " 1 =1 ", 0, 0);
    	return createOTtyBDetailAcc(treatyNo, sectionNo, serialNo, createrCode, makeComCode, startDate, endDate, "G", prpdAccItemList, dbManager);
    }

    /**
     * 创建外比例合约帐的明细帐信息
     *
     * @param treatyNo
     * @param sectionNo
     * @param serialNo
     * @param createrCode
     * @param makeComCode
     * @param startDate
     * @param endDate
     * @param accKind
     * @param prpdAccItemList
     * @param dbManager
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public AccDto createOTtyBDetailAcc(String treatyNo, String sectionNo, String serialNo, String createrCode, String makeComCode, String startDate, String endDate
    		, String accKind, PageRecord prpdAccItemList, DBManager dbManager) throws SQLException, Exception {
    	BLFzItemAction blFzItemAction = new BLFzItemAction();
    	BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
    	AccDto accDto = new AccDto();

    	Collection fzAccList = null;
    	Collection fzItemList = null;
    	Collection fzPayAccList = new ArrayList();
    	Collection fzPayItemList = new ArrayList();
    	Collection fzPayAccExistList = null;
    	Collection fzCashLossList = null;
    	Collection accOsDtoList = null;
    	Collection fsoBranchDPremList = null;
    	Collection fsoBranchDPayValueList = null;
     	Collection fsoBranchDPremList1 = null;
		Collection fsoBranchDPremListVat = null;
     	Collection fsoBranchDPayValueList1 = null;

		Iterator itFzAccList = null;
     	Iterator itFsoBranchDPremList1 = null;
		Iterator itFsoBranchDPremListVat = null;
     	Iterator itFsoBranchDPayValueList1 = null;

     	FsoBranchDDto fsoBranchDDto = null;
     	FsoBranchDDto fsoBranchDDtoVat = null;

     	Collection fhItemList = null;

    	String accNo = "";
        String conditions = "";
        String accType = "01";

        // accType is "02" for accKind "G" and "01" for every other value, including null.
        if ("G".equals(accKind)) {
        	accType = "02";
        }

    	/** 1、			检查当季是否已经做过本分合约的业务季结******/
    	/** 1.1.	明细帐中存在本季已作的帐 **/
    	conditions = " treatyNo = '" + escapeLiteral(treatyNo) + "' " + "AND sectionNo = '" + escapeLiteral(sectionNo) + "' "
    					+ "AND accPeriod = '" + escapeLiteral(serialNo) + "' " + "AND accKind = '" + escapeLiteral(accKind) + "' "
    					+ "AND accType = '" + escapeLiteral(accType) + "'";
    	fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);

    	// Detail accounts are built from the summary accounts of this period. If none exist, error
    	// -9042 is thrown before anything is read or built.
    	if(fzAccList.size() == 0){
    		 UserException eu = new UserException(-98, -9042, getClass().getName()
                             + ".createOTtyBDetailAcc("
							+ treatyNo + "," + sectionNo + ")");
             throw eu;
    	}

    	/** 1.2.	收支明细帐中存在本季已作的帐 **/
    	fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager, conditions);

    	// If pay accounts already exist for this treaty, section, period, accKind and accType,
    	// error -9040 is thrown. This stops a second run from producing duplicate pay accounts.
    	if(fzPayAccExistList.size() != 0){
    		UserException eu = new UserException(-98, -9040, getClass().getName()
                            + ".createOTtyBDetailAcc("
							+ treatyNo + "," + sectionNo + ")");
            throw eu;
    	}

    	/** 2、			提取现金赔款数据**/
        conditions = " treatyNo = '" + escapeLiteral(treatyNo) + "' " + "AND sectionNo = '" + escapeLiteral(sectionNo) + "' "
				+ "AND accPeriod = '" + escapeLiteral(serialNo) + "' " + "AND accKind = 'M' "
				+ "AND accType = '01'";
        fzCashLossList = new DBFzAcc(dbManager).findByConditions(conditions);

        //1.2.2	计算各再保公司的应摊赔款
        accOsDtoList = iCrtOTtyBDetailCalOSLoss(treatyNo, sectionNo, endDate, dbManager);

        conditions = " TreatyNo ='" + escapeLiteral(treatyNo) + "' AND sectionNo ='" + escapeLiteral(sectionNo) + "'";
        fhItemList = new BLFhItemAction().findByConditions(dbManager, conditions);

        fsoBranchDPremList = blFsoBranchDAction.getDetailPremInfo(accNo, accType, dbManager);
        //不含税保费用于形成分帐,在统计为账单生成时含税保费更好，所以这里不含税保费和含税保费都需要
        fsoBranchDPremList = new ArrayList();
        fsoBranchDPayValueList = new ArrayList();

        fsoBranchDPremList1 = new ArrayList();
        fsoBranchDPayValueList1 = new ArrayList();
        fsoBranchDPremList1 = blFsoBranchDAction.getDetailPremInfoByTreaty(treatyNo, sectionNo, startDate, endDate,accType, dbManager);

		fsoBranchDPremListVat = blFsoBranchDAction.getDetailPremInfoByTreatyVat(treatyNo, sectionNo, startDate, endDate,accType, dbManager);
        fsoBranchDPayValueList1 = blFsoBranchDAction.getDetailPayValueInfoByTreaty(treatyNo, sectionNo, startDate, endDate, accType,dbManager);

        //这里是将不含税保费和含税保费做匹配
		itFsoBranchDPremList1 = fsoBranchDPremList1.iterator();
		while(itFsoBranchDPremList1.hasNext()){

			fsoBranchDDto = (FsoBranchDDto)itFsoBranchDPremList1.next();
			itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();

			while(itFsoBranchDPremListVat.hasNext()){
				fsoBranchDDtoVat = (FsoBranchDDto)itFsoBranchDPremListVat.next();

				if(fsoBranchDDtoVat.getAccNo().equals(fsoBranchDDto.getAccNo())
						&& fsoBranchDDtoVat.getComCode().equals(fsoBranchDDto.getComCode())
						&& fsoBranchDDtoVat.getRiskCode().equals(fsoBranchDDto.getRiskCode())
						&& fsoBranchDDtoVat.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())){
					// A VAT row is attached to every pre-tax row with the same accNo, comCode,
					// riskCode and businessType1, so one VAT row can attach to several pre-tax
					// rows. A VAT row with a null accNo, comCode, riskCode or businessType1 throws
					// a NullPointerException.
					fsoBranchDDto.getFsoBranchDVatList().add(fsoBranchDDtoVat);

					//taxFlag为0时，税额计入保费
					if("0".equals(fsoBranchDDtoVat.getTaxFlag())){
						// With taxFlag "0" the tax is folded into the pre-tax premium, e.g.
						// premiumBusi 100 plus VAT payValue 6 gives 106. Each matching VAT row
						// adds again, so duplicate VAT rows inflate the premium.
						fsoBranchDDto.setPremiumBusi(fsoBranchDDto.getPremiumBusi() + fsoBranchDDtoVat.getPayValue());
					}
				}
			}
		}

    	//    FzAcc为分帐
        itFzAccList = fzAccList.iterator();
        FzAccDto fzAccDto = null;
        while (itFzAccList.hasNext()) {

        	fzAccDto = (FzAccDto) itFzAccList.next();
        	accNo = fzAccDto.getAccNo();

        	fzItemList = blFzItemAction.findByConditions(dbManager, " accNo = '" + escapeLiteral(accNo) +"' ");

        	fsoBranchDPremList = new ArrayList();
        	fsoBranchDPayValueList = new ArrayList();
        	// Only premium and pay-value rows whose accNo equals this account's accNo are passed
        	// on. Rows matching no FzAcc are never used.
        	itFsoBranchDPremList1 = fsoBranchDPremList1.iterator();
        	while(itFsoBranchDPremList1.hasNext()){
        		fsoBranchDDto = (FsoBranchDDto)itFsoBranchDPremList1.next();
        		if(accNo.equals(fsoBranchDDto.getAccNo())){
        			fsoBranchDPremList.add(fsoBranchDDto);
        		}
        	}

        	itFsoBranchDPayValueList1 = fsoBranchDPayValueList1.iterator();
        	while(itFsoBranchDPayValueList1.hasNext()){
        		fsoBranchDDto = (FsoBranchDDto)itFsoBranchDPayValueList1.next();
        		if (accNo.equals(fsoBranchDDto.getAccNo())) {
        			fsoBranchDPayValueList.add(fsoBranchDDto);
        		}
        	}

        	// fzPayAccList and fzPayItemList are filled by this call and accumulate across all
        	// accounts.
        	iCrtOTtyBDetailPay(fzPayAccList, fzPayItemList, fzAccDto,fzItemList,
        			fzCashLossList,	accOsDtoList,createrCode, makeComCode, prpdAccItemList,fhItemList, fsoBranchDPremList, fsoBranchDPayValueList,dbManager);

        }


        // 设置数据
        accDto.setFzPayAccDtoList(fzPayAccList);
        accDto.setFzPayItemDtoList(fzPayItemList);


        return accDto;
    }

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String escapeLiteral(String value) {
        // Doubling each single quote keeps a value inside its quoted SQL literal, e.g. O'Neil
        // becomes O''Neil. A null is returned as null, and string concatenation then writes 'null'
        // into the condition.
        return value == null ? null : value.replace("'", "''");
    }
}
