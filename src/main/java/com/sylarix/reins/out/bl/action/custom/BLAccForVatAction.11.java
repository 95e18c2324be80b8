package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeFacade;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class BLAccForVatAction {

    /**
     * 创建会计凭证
     */
    public Vector transAccount(String iAccBookType, String iAccBookCode,
                                     String iCenterCode, String iBranchCode,
                                     String iUserCode, String iAccType, String iAccPeriod,
                                     String iBusinessNo, String cpTreatyNo,String strPayRefDate,String accFlag,String ftType) throws UserException,
            Exception {
        Vector VoucherNoVec = new Vector();
        try {
            BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
			// Types "01" and "02" run the same batch; "13" dispatches on accFlag, and an accFlag
			// other than "1" or "4" returns an empty vector instead of failing.
			if ("01".equals(iAccType)) {
				VoucherNoVec = createTtyBQuarterVoucherInfoYearMonth(iAccBookType, iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, strPayRefDate);
			} else if ("02".equals(iAccType)) {
				VoucherNoVec = createTtyBQuarterVoucherInfoYearMonth(iAccBookType, iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, strPayRefDate);
			} else if ("13".equals(iAccType)) {
                if ("1".equals(accFlag)) {
                    VoucherNoVec = blPrpJreinsFeeFacade.createCPTtyYuGuPQuarterVoucherInfo(iAccBookType, iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod,cpTreatyNo, accFlag,strPayRefDate);
                } else if ("4".equals(accFlag)) {
                    VoucherNoVec = blPrpJreinsFeeFacade.createCPTtyBQuarterVoucherInfo(iAccBookType, iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod,cpTreatyNo, accFlag,strPayRefDate,ftType);
                }
            } else {
				// Any other account type is rejected, so callers must pass one of the three
				// handled codes.
				throw new UserException(-98, -2024, "UIPrpJreinsFeeAction.java");
			}
            return VoucherNoVec;
        } catch (UserException ee) {
            throw ee;
        } catch (Exception e) {
            throw e;
        }
    }
    /**
     * 按年月批量结转分保帐务
     *
     */
    public Vector createTtyBQuarterVoucherInfoYearMonth(String iAccBookType,
            String iAccBookCode, String iCenterCode, String iBranchCode,
            String iUserCode,String iAccPeriod,String strPayRefDate)
        throws Exception, UserException {

        BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
        Vector VoucherNoVec = new Vector();

        String[] arrDate = blPrpJreinsFeeFacade.pChgSerialToDate(iAccPeriod); //将会计期间处理成年月季
        
        PubTools pubTools = new PubTools();

        // This period value is fixed here, not derived from iAccPeriod, and is passed unchanged to
        // every voucher generator below.
        String strYearMonth =  "201708";
        DbPool dbpool = new DbPool();
        dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
        DBManager dbManager = null;
        String[] treaty ={"OP201011","OP201013","OP201111","OP201113","OP201512","OP201513","OP201612","OP201703","OP201712",
                "OP201603","OP201613","OP201713"};
        String treatyno="";
        try {
            dbpool.beginTransaction();
            dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim()); 
            //先将所有待结转记录标记为'111'，再逐个合约放开并制证
                StringBuffer sb1 =  new StringBuffer();       	 
            // The placeholder voucher number makes every pending row of the listed treaties
            // non-null, so the loop below can release them one treaty at a time by matching on the
            // marker.
            sb1.append(" update PrpJreinsSubFee  set voucherno = '111'  where PrpJreinsSubFee.VoucherNo is null ")
            	.append("  AND PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.Acctype = '01'  And prpjreinsSubfee.Accperiod = '2017-06M' ") 	     
            	.append(" and prpjreinsSubfee.Treatyno in ( 'OP201011','OP201013','OP201111','OP201113','OP201512','OP201513',") 
            	.append(" 'OP201603','OP201612','OP201613','OP201703','OP201712','OP201713'  ) "); 
            StringBuffer sb2 =  new StringBuffer();  
            sb2.append(" update prpjreinsfee  set voucherno = '111' where prpjreinsfee.VoucherNo is null AND prpjreinsfee.OptType = '0' ") 
            	.append(" And prpjreinsfee.Acctype = '01' And prpjreinsfee.Accperiod = '2017-06M' and prpjreinsfee.Treatyno in ('OP201011','OP201013',")  
            	.append(" 'OP201111','OP201113','OP201512','OP201513','OP201603','OP201612','OP201613','OP201703','OP201712','OP201713' ) ");
            dbManager.executeUpdate(sb1.toString());  	
            dbManager.executeUpdate(sb2.toString());  
            
            // Committed on its own, so a rollback inside the loop does not undo this marking; only
            // the current treaty's release and vouchers are rolled back.
            dbpool.commitTransaction();
            // This array must hold the same treaties as the IN lists above. A treaty missing from
            // those lists has no marked rows, so it is skipped by the count check.
            for (int i = 0; i < treaty.length; i++) {   
            	treatyno = treaty[i];
                dbpool.beginTransaction();
                StringBuffer sb3 =  new StringBuffer();       	 
                sb3.append(" update PrpJreinsSubFee   set voucherno = null where PrpJreinsSubFee.VoucherNo ='111'  AND PrpJreinsSubFee.OptType = '0' And PrpJreinsSubFee.Acctype = '01' ")
                	.append(" And prpjreinsSubfee.Accperiod = '2017-06M' and prpjreinsSubfee.Treatyno = '"+ treatyno +"' "); 
                StringBuffer sb4 =  new StringBuffer();  
                sb4.append(" update prpjreinsfee  set voucherno =null  where prpjreinsfee.VoucherNo ='111' AND prpjreinsfee.OptType = '0' ") 
                	.append(" And prpjreinsfee.Acctype = '01'  And prpjreinsfee.Accperiod = '2017-06M'  and prpjreinsfee.Treatyno = '"+ treatyno +"' ");  
                
                // Only the sub-fee count decides whether vouchers are made; fee rows for the
                // treaty are released either way.
                int count = dbManager.executeUpdate(sb3.toString());  
                dbManager.executeUpdate(sb4.toString());  
            	
                if(count>0){
                // The running vector is passed into each generator and replaced by its return, so
                // voucher numbers accumulate across all treaties. All three use the same open
                // transaction, so they commit or roll back together.
                VoucherNoVec = createTtyRQuarterVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
                        iCenterCode, iBranchCode, iUserCode, iAccPeriod,arrDate,strYearMonth,VoucherNoVec);
                VoucherNoVec = createNVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
                        iCenterCode, iBranchCode, iUserCode, iAccPeriod,arrDate,strYearMonth,VoucherNoVec);
                VoucherNoVec = createBVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
                        iCenterCode, iBranchCode, iUserCode, iAccPeriod,arrDate,strYearMonth,VoucherNoVec);
                dbpool.commitTransaction();
            }
            }
        } catch (UserException ue) {
            dbpool.rollbackTransaction();
            throw ue;
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            dbpool.close();
            dbManager.close();
        }

        return VoucherNoVec;
    }
    /**
     * 生成非比例合约计提帐务
     */
    public AccDto createOTtyBAcc(String treatyNo, String sectionNo,String serialNo,String businessFlag, String createrCode
            ,String makeComCode,String startDate,String endDate,String accKind
            ,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,DBManager dbManager) throws UserException,SQLException,Exception
    {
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

        // Both DTOs are required because the underwriting year and class code come from them.
        if (fhTreatyDto == null || fhSectionDto == null) {

            throw new UserException(-98, -12001, this.getClass().getName() + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");
        }
        else {
            uwYear = fhTreatyDto.getUwYear();
            classCode = fhSectionDto.getClassCode();
        }

            // Class "11" takes premium from a separate query; every other class uses the general
            // one.
            if (classCode.equals("11")) {
                accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumC(treatyNo, sectionNo,startDate,endDate,businessFlag,dbManager);
            }
            else {
                accPremiumDtoList = new BLFsoBranchDAction().getTtyPremium(treatyNo, sectionNo,startDate,endDate,businessFlag,dbManager);
            }
            accPayValueDtoList = new BLFsoBranchDAction().getTtyPayvalue(treatyNo, sectionNo,startDate,endDate,businessFlag,dbManager);

            //取未决赔案信息
            accOsDtoList = iCrtOTtyBCalOSLoss(treatyNo, sectionNo,startDate,endDate,classCode,businessFlag,dbManager);
            //无待计提数据时直接返回
            if (accPremiumDtoList.size() == 0 && accPayValueDtoList.size() == 0 && accOsDtoList.size() == 0 )
            {
                return accDto;
            }
            cashLossList = new DBAcc().getAccCashLoss(treatyNo,sectionNo,serialNo,businessFlag,"0",dbManager);

            // Starts with no existing entries, so the company step below treats every item as new.
            exsitAccList = new ArrayList();

            // These steps fill the empty lists passed to them, and the order matters: comInfo
            // fills sumPremiumList for the item step, and accItemList then feeds the company step.
            iCrtOTtyBCalComInfo(comInfoList,accPremiumDtoList, accPayValueDtoList,cashLossList, accOsDtoList,sumPremiumList,sumPayList,dbManager);
            iCrtOTtyBCalAccItem(accItemList, fhTreatyDto, fhSectionDto, sumPremiumList,dbManager);
            iCrtOTtyBCalComAcc(accOsDtoList, uwYear,makeComCode,comInfoList, accItemList, exsitAccList, fzAccList, fzItemList,businessFlag,fhSectionDto,dbManager);

            // fzAccList is only filled by the steps above; when it stays empty the caller gets an
            // AccDto with nothing set.
            if(fzAccList.size() != 0)
            {
                //计提明细处理
                accDto = iCrtOTtyBSetAccDetail(uwYear,serialNo,"7",makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList, fzPlanList, fzDetailList,accKind);
            }

        return accDto;
    }
    //取未决赔案信息
    public Collection iCrtOTtyBCalOSLoss(String treatyNo,String sectionNo,String startDate,String endDate,
                                            String classCode,String type,DBManager dbManager)
            throws Exception
    {
        Collection accOsDtoList = new ArrayList();

        accOsDtoList = new DBRepay().getRepayInfoOfTty(treatyNo, sectionNo,"",classCode,endDate,"B","",type,dbManager);
        return accOsDtoList;
    }

}
