package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxPayRateInfoAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxStatInfoAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p/>
 * Description: 超赔合同安排表JavaBean<p>
 *
 */
public class BLFhXTreatyAllFacade {

    /**
     * 删除账单及其相关明细数据
     *
     * @param accNo
     * @throws Exception
     */
    public Boolean deleteAcc(String accNo, String fzaccType) throws Exception {
        DBManager dbManager = new DBManager();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
        BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
        BLFhxStatInfoAction blFhxStatInfoAction = new BLFhxStatInfoAction();
        BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
        BLBillAction blBillAction = new BLBillAction();
        boolean flag = true;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();


            //删除fzreinsitem
            String conditions = " reinsaccno in (select reinsaccno from fzreinsacc where accno = '" + escapeSqlLiteral(accNo) + "')";
            // Must run before fzreinsacc is deleted, because its condition selects reinsaccno from
            // fzreinsacc by accno.
            blFzReinsItemAction.deleteByConditions(dbManager, conditions);

            //删除fzreinsacc
            conditions = " accno = '" + escapeSqlLiteral(accNo) + "'";
            blFzReinsAccAction.deleteByConditions(dbManager, conditions);

            //删除fzplandetail
            blFzPlanDetailAction.deleteList(dbManager,
                    accNo);

            //删除fzplanmain
            blFzPlanMainAction.deleteList(dbManager,
                    accNo);

            //删除fzitem
            blFzItemAction.deleteList(dbManager, accNo);

            blFzAcction.delete(dbManager, accNo);
            //更新fzacc的YourAccNo1字段
            if (fzaccType != null && !"".equals(fzaccType) && "G".equals(fzaccType)) {
                blFzAcction.setCPYourAccno1(accNo, "", dbManager);

                //删除FHXSTATINFO
                String strConditions = " (treatyNo ,serialNo ) in (select treatyNo ,serialNo from fhxcomshare where accno = '" + escapeSqlLiteral(accNo) + "')";
                // Must run before COMSHARE is deleted below, because the subquery reads
                // fhxcomshare rows for this accNo.
                blFhxStatInfoAction.deleteByConditions(dbManager, strConditions);
            }
            //删除COMSHARE
            blFhxComShareAction.deleteByConditions(dbManager, conditions);


            //删除fhxRiskRate
            blFhXRiskRateAction.deleteByConditions(dbManager, conditions);

            //回收编号
            blBillAction.putNo(dbManager, "fzacc", accNo);

            dbManager.commitTransaction();
        } catch (Exception e) {
            // Roll back, then rethrow the original exception. The connection is closed in finally
            // on both paths.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // Always true when no exception is thrown; failures surface as exceptions.
        return flag;
    }

    /**
     * 更新超赔合同安排表
     * 1   更新摊分主表
     * 2   删除摊分明细、临分明细、FhXRiskRate明细及再保明细数据
     * 3   重新写入FhXRiskRate明细、摊分明细、临分明细
     * 4   重新写入摊分临再保明细及分入方面信息
     * 以上在同一数据库事务中完成
     *
     * @param accExcessOfLossDto AccExcessOfLossDto
     * @param accNo              String
     * @throws Exception
     */
    public void updateXAcc(AccExcessOfLossDto accExcessOfLossDto, String accNo, String userCode, String comCode, String accType, String fzaccType, String accPeriod)
            throws Exception {
        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();

        FhXRiskRateDto fhXRiskRateDto = null;
        FhXRiskRateDto fhXRiskRateDtoTemp = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            accExcessOfLossDto.getFzAccDto().setAccNo(accNo);
            FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();
            fzAccDto.setUpdaterCode(userCode);
            DateTime dateTime = new DateTime(DateTime.current(),
                    16);
            fzAccDto.setUpdateDate(dateTime);

            String treatyNo = fzAccDto.getTreatyNo();
            FhXTreatyDto fhXTreatyDto = blFhXTreatyAction
                    .findByPrimaryKey(dbManager, treatyNo);

            // Looked up before any delete below, so it reflects the rows stored before this
            // update.
            String payNo = blFhXRiskRateAction.getIdByAccNo(dbManager, accNo);

            Collection fhxRiskRateDtoList = accExcessOfLossDto.getFhXRiskRateList();
            Collection fhxRiskRateDtoListTemp = new ArrayList();

            //复制摊分临分险分割方面信息并重新编号
            int SerialNo = blFhXRiskRateAction.getMaxNo(dbManager, " treatyNo='" + escapeSqlLiteral(treatyNo) + "' ");
            Iterator itTmp = fhxRiskRateDtoList.iterator();
            while (itTmp.hasNext()) {
                fhXRiskRateDto = (FhXRiskRateDto) itTmp.next();
                fhXRiskRateDto.setAccNo(accNo);
                fhXRiskRateDto.setPayNo(payNo);
                fhXRiskRateDtoTemp = new FhXRiskRateDto();
                fhXRiskRateDtoTemp.autoFhXRiskRateDto(fhXRiskRateDto);
                // Numbers are taken consecutively from the start value. With accType "1" each
                // input row uses two numbers, the copy first. Example: start 10 and two rows give
                // copy 10, original 11, copy 12, original 13.
                fhXRiskRateDtoTemp.setSerialNo(SerialNo++);
                // For accType "1" the caller's rows are kept as a second set, retyped "02" and
                // renumbered. They are appended to the insert list only after the deletes.
                if ("1".equals(accType)) {
                    fhXRiskRateDto.setAccType("02");
                    fhXRiskRateDto.setSerialNo(SerialNo++);
                }
                // With fzaccType G this overwrites accType inside the loop. From the second row
                // on, the "1" branch above no longer runs, and the check before the insert sees
                // "5" or "6". All list builders below also receive the rewritten value. With an
                // empty list accType stays as passed.
                if (fzaccType != null && "G".equals(fzaccType)) {
                    if ("C".equals(accPeriod)) {
                        accType = "6";
                    } else {
                        accType = "5";
                    }
                }
                fhXRiskRateDtoTemp.setPayNo(payNo);
                fhxRiskRateDtoListTemp.add(fhXRiskRateDtoTemp);
            }

            //生成摊分明细分入方面信息
            Collection fzItemDtoList = getFzItemDtoListByRiskRate(accType, fhxRiskRateDtoListTemp);
            //生成摊分临分明细方面信息
            FzPlanMainDto fzPlanMainDto = iAddPlanInfo(fzAccDto);
            Collection fzPlanMainDtoList = new ArrayList();
            fzPlanMainDtoList.add(fzPlanMainDto);
            Collection fzPlanDetailDtoList = iAddPlanDetailInfo(1,
                    fzItemDtoList);
            //生成摊分临再保明细
            Collection fzReinsAccDtoList = getFzreinsAccListByRiakRate(accType,
                    userCode, comCode, fhXTreatyDto, dateTime, fhxRiskRateDtoListTemp);
            //生成摊分临再保分入方面信息
            Collection fzReinsItemDtoList = getFzReinsItemDtoListByRiskRate(accType, fhxRiskRateDtoListTemp);

            //更新摊分主表
            blFzAcction.update(dbManager, fzAccDto);

            //删除FzPlanDetail
            blFzPlanDetailAction.deleteList(dbManager,
                    accNo);
            //删除FzPlanMain
            blFzPlanMainAction.deleteList(dbManager,
                    accNo);
            //删除FzItem
            blFzItemAction.deleteList(dbManager,
                    accNo);
            blFhXRiskRateAction.deleteList(dbManager, accNo);

            //删除fzreinsitem
            String conditions = " reinsaccno in (select reinsaccno from fzreinsacc where accno = '" + escapeSqlLiteral(accNo) + "')";
            blFzReinsItemAction.deleteByConditions(dbManager, conditions);
            //删除fzreinsacc
            conditions = " accno = '" + escapeSqlLiteral(accNo) + "'";
            blFzReinsAccAction.deleteByConditions(dbManager, conditions);

            // After this the insert list holds the copies first, then the originals.
            if ("1".equals(accType)) {
                fhxRiskRateDtoListTemp.addAll(fhxRiskRateDtoList);
            }

            //重新写入FhXRiskRate、摊分明细及临分明细
            blFhXRiskRateAction.fzXInsertList(dbManager, fhxRiskRateDtoListTemp);

            blFzItemAction.fzXInsertList(dbManager, fzItemDtoList);
            blFzPlanMainAction.fzXInsertList(dbManager, fzPlanMainDtoList);
            blFzPlanDetailAction.fzXInsertList(dbManager, fzPlanDetailDtoList);

            //重新写入摊分临再保明细及分入方面信息
            blFzReinsAccAction.insertAll(dbManager, fzReinsAccDtoList);
            blFzReinsItemAction.insertAll(dbManager, fzReinsItemDtoList);

            dbManager.commitTransaction();
        } catch (Exception e) {
            //事务的回滚
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 设置超赔合同安排表各明细的账单号
     *
     * @param accExcessOfLossDto AccExcessOfLossDto
     * @param accNo              String
     * @return AccExcessOfLossDto
     */
    public AccExcessOfLossDto setAccExcessOfLossDtoDto(
            AccExcessOfLossDto accExcessOfLossDto, String accNo) {
        // Changes the passed DTOs in place. The returned object is the argument itself.
        accExcessOfLossDto.getFzAccDto().setAccNo(accNo);
        Collection fzitemDtoList = accExcessOfLossDto.getFzItemList();
        Iterator itTmp = fzitemDtoList.iterator();
        while (itTmp.hasNext()) {
            FzItemDto fzitemDto = (FzItemDto) itTmp.next();
            fzitemDto.setAccNo(accNo);

        }
        Collection fzPlanMainDtoList = accExcessOfLossDto.getFzPlanMainDtoList();
        itTmp = fzPlanMainDtoList.iterator();
        while (itTmp.hasNext()) {
            FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itTmp.next();
            fzPlanMainDto.setAccNo(accNo);

        }
        Collection fzPlanDetailDtoList = accExcessOfLossDto
                .getFzPlanDetailDtoList();
        itTmp = fzPlanDetailDtoList.iterator();
        while (itTmp.hasNext()) {
            FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) itTmp.next();
            fzPlanDetailDto.setAccNo(accNo);

        }
        Collection fhXRiskRateDtoList = accExcessOfLossDto.getFhXRiskRateList();
        itTmp = fhXRiskRateDtoList.iterator();
        while (itTmp.hasNext()) {
            FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) itTmp.next();
            fhXRiskRateDto.setAccNo(accNo);
        }
        return accExcessOfLossDto;
    }

    /**
     * 自动生成超赔合同安排表
     *
     * @param treatyNo String 合同号
     * @param accPeriod 账单期间
     * @param ftType
     * @throws Exception
     */
    public void autoXAccG(String treatyNo, String accPeriod, String ftType, String userCode, String comCode, String autoAccFlag)
            throws Exception
    {
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhXRiskRateFacade bLFhXRiskRateFacade = new BLFhXRiskRateFacade();
        BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();

        Collection fhXRiskRateDtoListTemp = new ArrayList();
        FhXRiskRateDto fhXRiskRateDtoTemp = null;
        FhXRiskRateDto fhXRiskRateDto = null;
        Collection fhXRiskRateDtoList = new ArrayList();
        Collection fhXComShareDtoList = null;

        try
        {
            // 起始序号
            int serialNo = bLFhXRiskRateFacade.getMaxNo(" treatyNo ='" + escapeSqlLiteral(treatyNo) + "'");

            //获取合同信息
            FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
            String dataFlag = fhXTreatyDto.getDataFlag();

            String strConditions = "";

            //生成二次生成账单的payNo
            DateTime payDate = new DateTime(DateTime.current(), 13);
            // One payNo and one payDate are shared by every summary row of this run.
            String payNo = DateTime.current().getTime() + "";
            boolean flag = false;

            if("1".equals(autoAccFlag))
            {
                // Picks comshare rows with period C, second share, nonzero value, and no account
                // number or year-month yet. dataFlag does not affect this query.
                strConditions = " treatyNo ='" + escapeSqlLiteral(treatyNo) + "' and accperiod = 'C' and sharetimes = 2 and sharevalue <>0 and accno is null and yearmonth is null ";
                fhXComShareDtoList = blFhxComShareFacade.findByConditionsOnName(strConditions);
                Iterator fhXComShareDtoListIterator = fhXComShareDtoList.iterator();

                while (fhXComShareDtoListIterator.hasNext())
                {
                    FhxComShareDto fhxComShareDto = (FhxComShareDto)fhXComShareDtoListIterator.next();

                    fhXRiskRateDto = new FhXRiskRateDto();
                    fhXRiskRateDto.setTreatyNo(fhxComShareDto.getTreatyNo());//合同号
                    // Rows built from comshare use accType JS and itemCode 4, and take riskCodeSub
                    // from riskCode.
                    fhXRiskRateDto.setAccType("JS");//账单类型
                    fhXRiskRateDto.setOptType(fhxComShareDto.getOptType());
                    fhXRiskRateDto.setReinsCode(fhxComShareDto.getReinsCode());
                    fhXRiskRateDto.setReinsName(fhxComShareDto.getReinsName());
                    fhXRiskRateDto.setRiskCode(fhxComShareDto.getRiskCode());
                    fhXRiskRateDto.setRiskName(fhxComShareDto.getRiskName());
                    fhXRiskRateDto.setLayerNo(fhxComShareDto.getLayerNo());
                    fhXRiskRateDto.setLayerName(fhxComShareDto.getLayerName());
                    fhXRiskRateDto.setItemCode("4");
                    fhXRiskRateDto.setItemRate(fhxComShareDto.getShareRate());
                    fhXRiskRateDto.setItemValue(fhxComShareDto.getCalParamValue4());
                    fhXRiskRateDto.setShareRate(fhxComShareDto.getShareRate());
                    fhXRiskRateDto.setShareValue(fhxComShareDto.getShareValue());
                    fhXRiskRateDto.setShareValue3(fhxComShareDto.getShareValue());
                    fhXRiskRateDto.setBusinessType1(fhxComShareDto.getBusinessType1());
                    fhXRiskRateDto.setPolicyType(fhxComShareDto.getPolicyType());
                    fhXRiskRateDto.setAccNo(""); 	  //账单号
                    fhXRiskRateDto.setCurrency(fhxComShareDto.getCurrency());
                    fhXRiskRateDto.setFlag("");
                    fhXRiskRateDto.setSectionNo(fhxComShareDto.getSectionNo());
                    fhXRiskRateDto.setFreinsCode(fhxComShareDto.getFinalReinsCode());
                    fhXRiskRateDto.setFreinsName(fhxComShareDto.getFreinsName());
                    fhXRiskRateDto.setPayDate(payDate);
                    fhXRiskRateDto.setRiskCodeSub(fhxComShareDto.getRiskCode());
                    fhXRiskRateDto.setRiskNameSub(fhxComShareDto.getRiskName());
                    /**
                     * 以当前时间戳作为本次汇总的唯一标识，用于区分账单数据
                     */
                    fhXRiskRateDto.setPayNo(payNo);
                    fhXRiskRateDtoListTemp.add(fhXRiskRateDto);
                }
            } else {
                // With dataFlag "0" rows of any accType are read. Otherwise only JS rows are read.
                // Period C selects itemcode 4, and any other period selects 2 and 3.
                if ("0".equals(dataFlag))
                {
                    strConditions = " treatyNo ='" + escapeSqlLiteral(treatyNo) + "' " + " and flag is null ";
                    if ("C".equals(accPeriod))
                    {
                        // 按年度自动生成的fhxRiskRateDto
                        strConditions = strConditions + " and itemcode = '4'  ";
                    }
                    else
                    {
                        // 不是按年度生成的fhxRiskRateDto
                        strConditions = strConditions + " and itemcode in ( '2' , '3' )   ";
                    }

                }
                else
                {
                    strConditions = " treatyNo ='" + escapeSqlLiteral(treatyNo) + "' " + " and flag is null and accType = 'JS'"; //添加accType筛选
                    if ("C".equals(accPeriod))
                    {
                        // 按年度自动生成的fhxRiskRateDto
                        strConditions = strConditions + " and itemcode = '4'  ";
                    }
                    else
                    {
                        // 不是按年度生成的fhxRiskRateDto
                        strConditions = strConditions + " and itemcode in ( '2' , '3' )  ";
                    }
                }

                //从 fhxRiskRate 中获得数据
                fhXRiskRateDtoListTemp = bLFhXRiskRateFacade.findByConditions(strConditions);
            }

                Iterator fhXRiskRateDtoListIterator = fhXRiskRateDtoListTemp.iterator();
                while (fhXRiskRateDtoListIterator.hasNext())
                {
                    fhXRiskRateDtoTemp = (FhXRiskRateDto)fhXRiskRateDtoListIterator.next();

                    //按层号、分段号、险种、子险种、再保人、最终再保人、业务性质、保单性质汇总，
                    //已有相同记录时累加金额，否则新增一条
                    flag = false;
                    Iterator iterator = fhXRiskRateDtoList.iterator();
                    while (iterator.hasNext())
                    {
                        FhXRiskRateDto	dto = (FhXRiskRateDto)iterator.next();
                        // A source row joins a stored row only when all eight key fields match.
                        // Every key field of the source row must be non-null, since equals is
                        // called on it. Stored rows are added only when nothing matches, so keys
                        // stay unique and at most one row matches.
                        if(fhXRiskRateDtoTemp.getLayerNo().equals(dto.getLayerNo())
                                &&	fhXRiskRateDtoTemp.getSectionNo().equals(dto.getSectionNo())
                                &&  fhXRiskRateDtoTemp.getRiskCode().equals(dto.getRiskCode())
                                &&  fhXRiskRateDtoTemp.getRiskCodeSub().equals(dto.getRiskCodeSub())
                                &&	fhXRiskRateDtoTemp.getReinsCode().equals(dto.getReinsCode())
                                &&	fhXRiskRateDtoTemp.getFreinsCode().equals(dto.getFreinsCode())
                                &&	fhXRiskRateDtoTemp.getBusinessType1().equals(dto.getBusinessType1())
                                && 	fhXRiskRateDtoTemp.getPolicyType().equals(dto.getPolicyType()))
                        {
                            flag = true;
                            // Amounts are summed into the first row of the group. Fields outside
                            // the key, such as rates and currency, keep the first row's values.
                            // Example: two rows with shareValue 100 and 50 and the same key give
                            // one row with 150, which uses one serial number.
                            dto.setItemValue(dto.getItemValue()+fhXRiskRateDtoTemp.getItemValue());
                            dto.setShareValue(dto.getShareValue()+fhXRiskRateDtoTemp.getShareValue());
                            dto.setShareValue3(dto.getShareValue3()+fhXRiskRateDtoTemp.getShareValue3());
                            dto.setSharePremium(dto.getSharePremium()+fhXRiskRateDtoTemp.getSharePremium());
                            dto.setNoTaxSharePremium(dto.getNoTaxSharePremium()+fhXRiskRateDtoTemp.getNoTaxSharePremium());
                            dto.setVatTax(dto.getVatTax()+fhXRiskRateDtoTemp.getVatTax());
                            dto.setWVatTax(dto.getWVatTax()+fhXRiskRateDtoTemp.getWVatTax());
                            dto.setConstructFee(dto.getConstructFee()+fhXRiskRateDtoTemp.getConstructFee());
                            dto.setEducationFee(dto.getEducationFee()+fhXRiskRateDtoTemp.getEducationFee());
                            dto.setPlaceeducationFee(dto.getPlaceeducationFee()+fhXRiskRateDtoTemp.getPlaceeducationFee());
                        }
                    }
                    if(!flag)
                    {
                        fhXRiskRateDto = new FhXRiskRateDto();
                        fhXRiskRateDto.autoFhXRiskRateDto(fhXRiskRateDtoTemp);
                        fhXRiskRateDto.setAccType("ZS");//账单类型
                        fhXRiskRateDto.setSerialNo(serialNo++);
                        fhXRiskRateDto.setPayDate(payDate);
                        fhXRiskRateDto.setPayNo(payNo);
                        // The stored row's riskCode is replaced by its riskCodeSub. A later source
                        // row then joins it only if its own riskCode equals that riskCodeSub.
                        // Otherwise it starts a new summary row. On the autoAccFlag "1" path both
                        // fields are set to the same value, so this never splits.
                        fhXRiskRateDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
                        fhXRiskRateDto.setAccNo("");
                        fhXRiskRateDtoList.add(fhXRiskRateDto);
                    }

                }
                String accType = "";
                // Period C produces accType 6, and any other period produces 5. This holds on both
                // input paths.
                if ("C".equals(accPeriod))
                {
                    accType = "6";
                }
                else
                {
                    accType = "5";
                }

                //根据汇总后的信息生成账单各明细并保存
                AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
                accExcessOfLossDto = getXAccByRiskRate(accType,userCode, comCode,fhXTreatyDto,fhXRiskRateDtoList,accExcessOfLossDto);
                saveXAcc(accExcessOfLossDto,accType);
        }
        catch (Exception e)
        {
            // Rethrows unchanged. Nothing is rolled back here.
            throw e;
        }

    }

    /**
     * 将值转换为SQL字符串常量内容（单引号加倍）
     */
    private static String escapeSqlLiteral(String value) {
        // Doubles single quotes so the value can sit inside a quoted SQL literal. For example,
        // O'Neil becomes O''Neil. Null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }




}
