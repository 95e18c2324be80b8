package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAccG;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>
 * Description: 增值税合约自定义Action
 * </p>
 */
public class BLAccForVatAction {

    public double iCalPayItemValueAndPosition(String accType,
                                              Collection accItemList,
                                              FzPayItemDto fzPayItemDto,
                                              double premium, double currentBalance) throws Exception {
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;

        // The loop stops at the first item whose code matches. If nothing matches, the last item
        // in the list is used. If the list is empty, the freshly created dto is used.
        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();

            if (accItemDto.getAccItemCode().equals(fzPayItemDto.getItemCode())) {
                break;
            }
        }

        // Zero counts as positive. Type "R" takes the English name and every other type takes the
        // Chinese name.
        if (premium >= 0) {
            if (accType.equals("R")) {
                fzPayItemDto.setItemName(accItemDto.getPositiveEName());
            } else {
                fzPayItemDto.setItemName(accItemDto.getPositiveCName());
            }
        } else {
            if (accType.equals("R")) {
                fzPayItemDto.setItemName(accItemDto.getNegativeEName());
            } else {
                fzPayItemDto.setItemName(accItemDto.getNegativeCName());
            }
        }

        fzPayItemDto.setItemFlag(accItemDto.getItemPlace());

        // Credit ("C") adds itemValue1 and any other place subtracts it. For example, a balance of
        // 100 and a value of 30 gives 130 on credit and 70 on debit.
        if (fzPayItemDto.getItemFlag().equals("C")) {
            // 贷
            balance = currentBalance + fzPayItemDto.getItemValue1();
        } else {
            // 借
            balance = currentBalance - fzPayItemDto.getItemValue1();
        }

        return balance;
    }

    /**
     * 创建单纯摊回分保未决赔款台账
     */
    public void CreateaOnlyOSLoss(FzAccDto fzAccDto, Collection accOsDtoList,
                                  Collection fzPayAccList, String createrCode,
                                  DBManager dbManager) throws Exception {
        Iterator itOsloss = accOsDtoList.iterator();
        int intCount = 0;
        String strPayAccNo = "";

        while (itOsloss.hasNext()) {
            // Only entries with the same company and currency as the account are turned into pay
            // accounts. Other entries are skipped without raising an error.
            AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
            //同一机构、同一币种
            if (fzAccDto.getComCode().equals(osLossDto.getComCode()) &&
                fzAccDto.getCurrency().equals(osLossDto.getCurrency())) {

                intCount++;
                // The sequence counts only rows that match on company and currency, and it is
                // padded to two digits while below 10. For example, the 3rd match gives accNo +
                // riskCode + "03" and the 12th gives accNo + riskCode + "12". From 100 on the
                // suffix grows to three digits.
                if (intCount < 10) {
                    strPayAccNo = fzAccDto.getAccNo() + osLossDto.getRiskCode() +
                                  "0" + intCount;
                } else {
                    strPayAccNo = fzAccDto.getAccNo() + osLossDto.getRiskCode() +
                                  intCount;
                }
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                fzPayAccDto.setComCode(fzAccDto.getComCode());
                BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
                fzPayAccDto.setComName(blPrpDcompanyAction.getComCName(dbManager,
                        fzAccDto.getComCode()));
                fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
                fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
                fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
                fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
                fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
                fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
                fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
                fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
                fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
                fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
                fzPayAccDto.setYourRef(fzAccDto.getYourRef());
                fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
                fzPayAccDto.setReinsType(fzAccDto.getReinsType());
                fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
                fzPayAccDto.setReinsName(fzAccDto.getReinsName());
                fzPayAccDto.setPayCode(fzAccDto.getPayCode());
                fzPayAccDto.setPayName(fzAccDto.getPayName());
                fzPayAccDto.setUwYear(fzAccDto.getUwYear());
                // riskCode needs at least two characters, because the class code is its first two.
                fzPayAccDto.setClassCode(osLossDto.getRiskCode().substring(0, 2));
                fzPayAccDto.setRiskCode(osLossDto.getRiskCode());
                fzPayAccDto.setShareRate(fzAccDto.getShareRate());
                fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                fzPayAccDto.setCurrency(fzAccDto.getCurrency());
                fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                fzPayAccDto.setMemo(fzAccDto.getMemo());
                fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                fzPayAccDto.setMakeComCode(fzAccDto.getMakeComCode());
                fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                fzPayAccDto.setCreaterCode(createrCode);
                new DateTime();
                fzPayAccDto.setCreateDate(DateTime.current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                // New pay accounts start with every flag position set to "0".
                fzPayAccDto.setFlag("0000000000");
                fzPayAccDto.setBusinessType1(osLossDto.getBusinessType1());
                fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());

                // The rows are only added to the caller's list here. Nothing is written to the
                // database in this method.
                fzPayAccList.add(fzPayAccDto);
            }
        }
    }

    public void genTBAccG(String treatyNo, String sectionNo, String serialNo,
                          String businessFlag, String createrCode,
                          String makeComCode, String startDate, String endDate,
                          String accType, String accKind, DBManager dbManager) throws
            UserException, Exception {
        AccDto accDto = new AccDto();
        FhSectionDto fhSectionDto = new FhSectionDto();
        Collection sectionList = new ArrayList();
        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        BLAccGAction blAccGAction = new BLAccGAction();
        String conditions = "";

        //根据合约获取分保分项信息
        if (sectionNo.equals("")) {
            conditions = "treatyNo='" + escapeLiteral(treatyNo) + "'";
            sectionList = blFhSectionAction.findByConditions(dbManager, conditions);
        } else {
            fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager, treatyNo, sectionNo);
            sectionList.add(fhSectionDto);
        }

        //获取费用项目基础数据表信息
        PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(
                dbManager, " 1 =1 ", 0, 0);

        //声明其他action和dto
        BLBillAction blBillAction = new BLBillAction();
        DBFzAccG dbFzAccG = new DBFzAccG(dbManager);
        Collection fzAccDtoList = new ArrayList();
        Collection fzItemDtoList = new ArrayList();
        Collection fzPlanList = new ArrayList();
        Collection fzDetailList = new ArrayList();
        Collection fzPayAccDtoList = new ArrayList();
        Collection fzPayItemDtoList = new ArrayList();
        Collection fzReinsAccDtoList = new ArrayList();
        Collection fzReinsItemDtoList = new ArrayList();

        // serialNo must look like "2023-02Q" or "2023-06M". Index 0 of the result is the quarter
        // that the grouped rows are looked up by, and index 2 is that quarter's last month. Both
        // are passed to every find...GByAccperiod call below.
        String[] accperiodArr = getAccperiodG(serialNo);
        String accperiodG = accperiodArr[0];
        String accperiod = accperiodArr[2];

        String accNo = "";
        String accNoGStr = "";
        // One timestamp is shared by every record created in this run, so all create and account
        // dates match.
        DateTime dateTime = new DateTime(DateTime.current().toString(),
                16);

        // This filter is reused below for the pay and reins account queries, with only an extra IN
        // clause appended. Any change here narrows or widens all three levels at once.
        conditions = "treatyNo='" + escapeLiteral(treatyNo) +
        		"' And accType = '01' And  accKind = 'I'";
        if (!"".equals(sectionNo)) {
        	conditions += " And sectionNo ='"+escapeLiteral(sectionNo)+"' ";
        }
        conditions += " And accperiod = '" + escapeLiteral(serialNo)+"'  and (remarks like '红冲%' or remarks like '新账单%')" ;

        fzAccDtoList = findFzAccGByAccperiod(accperiodG, accperiod, conditions,
                                             dbManager);

        FzAccDto fzAccDto = null;
        Iterator fzAccDtoListIterator = fzAccDtoList.iterator();

        while (fzAccDtoListIterator.hasNext()) {

            fzAccDto = (FzAccDto) fzAccDtoListIterator.next();

            // Each source row gets a new account number. uwYear must parse as an integer or this
            // throws NumberFormatException.
            accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(fzAccDto.getUwYear()), "T", "B", "00", "");

            fzAccDto.setAccNo(accNo);
            fzAccDto.setAccType(accType);
            fzAccDto.setAccKind(accKind);
            fzAccDto.setMakeComCode(makeComCode);
            fzAccDto.setCreateDate(dateTime);
            fzAccDto.setCreaterCode(createrCode);
            fzAccDto.setAccDate(dateTime);
            // The flag marks the generated quarterly account, and the remark replaces the source
            // remark.
            fzAccDto.setFlag("0020000000");
            fzAccDto.setRemarks("新季度帐");

            accNoGStr = fzAccDto.getAccNoGStr();

            //fzPlanMain数据处理
            FzPlanMainDto fzPlanDto = new FzPlanMainDto();

            fzPlanDto.setAccNo(fzAccDto.getAccNo());
            // Each account gets exactly one plan, with pay times, serial number and reinsurer
            // number all set to 1.
            fzPlanDto.setPayTimes(new Integer(1));
            fzPlanDto.setSerialNo(new Integer(1));
            fzPlanDto.setReinsNo(new Integer(1));
            fzPlanDto.setReinsCode(fzAccDto.getComCode());
            fzPlanDto.setFReinsCode(fzAccDto.getComCode());
            fzPlanDto.setCurrency(fzAccDto.getCurrency());
            fzPlanDto.setBalance(fzAccDto.getBalance());
            fzPlanDto.setPaidValue(0.0);
            fzPlanDto.setSettleType(fzAccDto.getSettleType());
            fzPlanDto.setFlag("0000000000");
            fzPlanDto.setReinsCode(fzAccDto.getComCode());
            fzPlanDto.setFReinsCode(fzAccDto.getComCode());

            fzPlanList.add(fzPlanDto);

            //fzItem和FzPlanDetail数据处理

            double balance = 0;
            // Item numbers restart at 1 for each new account.
            int index = 1;
            String conditionsItem = " accno in (" + accNoGStr + ")";
            Collection fzItemDtoListTemp = dbFzAccG.findFzItemGByAccperiod(
                    conditionsItem);
            Iterator fzItemDtoListIterator = fzItemDtoListTemp.iterator();

            while (fzItemDtoListIterator.hasNext()) {

                FzItemDto fzItemDto = (FzItemDto) fzItemDtoListIterator.next();

                //计算余额并设置项目名称和借贷方向
                balance = iCalItemValueAndPosition("B",
                        prpdAccItemList.getResult(), fzItemDto,
                        fzItemDto.getItemValue1(), balance);
                fzItemDto.setAccNo(accNo);
                fzItemDto.setItemNo(new Integer(index++));
                fzItemDtoList.add(fzItemDto);
                FzPlanDetailDto fzDetailDto = new FzPlanDetailDto();

                fzDetailDto.setAccNo(fzItemDto.getAccNo());
                // Each detail mirrors its item under plan serial 1 and reinsurer 1.
                fzDetailDto.setSerialNo(new Integer(1));
                fzDetailDto.setReinsNo(new Integer(1));
                fzDetailDto.setItemNo(fzItemDto.getItemNo());
                fzDetailDto.setItemCode(fzItemDto.getItemCode());
                fzDetailDto.setItemName(fzItemDto.getItemName());
                fzDetailDto.setCurrency(fzItemDto.getCurrency());
                fzDetailDto.setItemValue(fzItemDto.getItemValue());
                fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
                fzDetailDto.setFlag(fzItemDto.getFlag());
                fzDetailDto.setCurrNo(new Integer(1));

                fzDetailList.add(fzDetailDto);
            }

            //FzPayAcc 数据处理
            String conditionsPayAcc = conditions + " and accno in (" + accNoGStr +
                                      ")";
            Collection fzPayAccDtoListTemp = findFzPayAccGByAccperiod(
                    accperiodG, accperiod, conditionsPayAcc, dbManager);
            Iterator fzPayAccDtoListIterator = fzPayAccDtoListTemp.iterator();
            int countPayAcc = 1;

            while (fzPayAccDtoListIterator.hasNext()) {
                FzPayAccDto fzPayAccDto = (FzPayAccDto) fzPayAccDtoListIterator.
                                          next();
                String payAccNo = "";
                // Pay account numbers are accNo + riskCode + a two-digit sequence that restarts
                // for each account. For example, the 2nd pay account gives accNo + riskCode +
                // "02".
                if (countPayAcc < 10) {
                    payAccNo = accNo + fzPayAccDto.getRiskCode() + "0" +
                               countPayAcc;

                } else {
                    payAccNo = accNo + fzPayAccDto.getRiskCode() + countPayAcc;
                }
                countPayAcc++;
                fzPayAccDto.setPayAccNo(payAccNo);
                fzPayAccDto.setAccNo(accNo);
                fzPayAccDto.setAccType(accType);
                fzPayAccDto.setAccKind(accKind);
                fzPayAccDto.setMakeComCode(makeComCode);
                fzPayAccDto.setCreateDate(dateTime);
                fzPayAccDto.setCreaterCode(createrCode);
                fzPayAccDto.setAccDate(dateTime);
                fzPayAccDto.setFlag("0000000000");

                fzPayAccDtoList.add(fzPayAccDto);

                String payAccNoGStr = fzPayAccDto.getPayAccGStr();
                String conditionsPayItem = " payaccno in (" + payAccNoGStr +
                                           ")";
                Collection fzPayItemDtoListTemp = dbFzAccG.
                        findFzPayItemGByAccperiod(conditionsPayItem);
                Iterator fzPayItemDtoListTempIterator = fzPayItemDtoListTemp.
                        iterator();

                // Pay item numbers restart at 1 for each pay account.
                int countPayItem = 1;
                while (fzPayItemDtoListTempIterator.hasNext()) {
                    FzPayItemDto fzPayItemDto = (FzPayItemDto)
                                                fzPayItemDtoListTempIterator.
                                                next();

                    fzPayItemDto.setPayAccNo(payAccNo);
                    fzPayItemDto.setItemNo(new Integer(countPayItem++));
                    // Only the name is looked up here. The item flag read from the grouped row is
                    // kept as it came.
                    fzPayItemDto.setItemName(iCalPayItemValueAndPosition("B",
                            prpdAccItemList.getResult(), fzPayItemDto.getItemCode(),
                            fzPayItemDto.getItemValue1()));

                    fzPayItemDtoList.add(fzPayItemDto);
                }

                String conditionsReinsAcc = conditions +
                                            " and  payaccno in (" + payAccNoGStr + ") ";
                Collection fzReinsAccDtoListTemp = findFzReinsAccGByAccperiod(accperiodG, accperiod, conditionsReinsAcc, dbManager);
                Iterator fzReinsAccDtoListTempIterator = fzReinsAccDtoListTemp.iterator();

                int countReinsAcc = 1;

                while (fzReinsAccDtoListTempIterator.hasNext()) {
                    FzReinsAccDto fzReinsAccDto = (FzReinsAccDto)
                                                  fzReinsAccDtoListTempIterator.
                                                  next();
                    String reinsAccNo = "";
                    // Reins account numbers extend the pay account number with their own two-digit
                    // sequence. For example, the 1st one is payAccNo + "01".
                    if (countReinsAcc < 10) {
                        reinsAccNo = payAccNo + "0" + countReinsAcc;

                    } else {
                        reinsAccNo = payAccNo + countReinsAcc;
                    }
                    countReinsAcc++;

                    fzReinsAccDto.setReinsAccNo(reinsAccNo);
                    fzReinsAccDto.setPayAccNo(payAccNo);
                    fzReinsAccDto.setAccNo(accNo);
                    fzReinsAccDto.setAccType(accType);
                    fzReinsAccDto.setAccKind(accKind);
                    fzReinsAccDto.setMakeComCode(makeComCode);
                    fzReinsAccDto.setCreateDate(dateTime);
                    fzReinsAccDto.setCreaterCode(createrCode);
                    fzReinsAccDto.setAccDate(dateTime);
                    fzReinsAccDto.setFlag("0000000000");

                    fzReinsAccDtoList.add(fzReinsAccDto);

                    String reinsAccGStr = fzReinsAccDto.getReinsAccGStr();
                    String conditionsReinsItem = " reinsaccno in (" +
                                                 reinsAccGStr + ") ";
                    Collection fzReinsItemDtoListTemp = dbFzAccG.
                            findFzReinsItemGByAccperiod(conditionsReinsItem);
                    Iterator fzReinsItemDtoListTempIterator = fzReinsItemDtoListTemp.
                            iterator();
                    // Reins item numbers restart at 1 for each reins account.
                    int countReinsItem = 1;

                    while (fzReinsItemDtoListTempIterator.hasNext()) {
                        FzReinsItemDto fzReinsItemDto = (FzReinsItemDto)
                                fzReinsItemDtoListTempIterator.next();
                        fzReinsItemDto.setReinsAccNo(reinsAccNo);
                        fzReinsItemDto.setPayAccNo(payAccNo);
                        fzReinsItemDto.setAccNo(accNo);
                        fzReinsItemDto.setItemNo(new Integer(countReinsItem++));
                        fzReinsItemDto.setItemName(iCalPayItemValueAndPosition("B",
                                prpdAccItemList.getResult(),
                                fzReinsItemDto.getItemCode(),
                                fzReinsItemDto.getItemValue1()));

                        fzReinsItemDtoList.add(fzReinsItemDto);

                    }
                }

            }

        }

        accDto.setFzAccDtoList(fzAccDtoList);
        accDto.setFzItemDtoList(fzItemDtoList);
        accDto.setFzPlanMainDtoList(fzPlanList);
        accDto.setFzPlanDetailDtoList(fzDetailList);
        accDto.setFzPayAccDtoList(fzPayAccDtoList);
        accDto.setFzPayItemDtoList(fzPayItemDtoList);
        accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
        accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
        // All eight lists are built in memory and saved in one call at the end. An exception
        // earlier in the loop means nothing from this method is saved.
        blAccGAction.save(accDto, dbManager);

    }


    private static String escapeLiteral(String value) {
        // Doubling single quotes keeps the value inside a SQL string literal. For example, O'Neil
        // becomes O''Neil. A null value returns null.
        return value == null ? null : value.replace("'", "''");
    }

    private String[] getAccperiodG(String serialNo) {
        String[] arr = new String[3];
        String accperiod = "";
        String accperiodStr = "";
        String accperiodLast = "";

        // The year is the first four characters and the period code is everything from index 5, so
        // the separator at index 4 is skipped. For example, "2023-02Q" and "2023-06M" both give
        // {"2023-02Q", "'2023-04M','2023-05M','2023-06M'", "2023-06M"}. Any code that is not a
        // quarter or a quarter-end month leaves all three entries empty. A serialNo shorter than
        // five characters throws.
        String year = serialNo.substring(0, 4);
        String month = serialNo.substring(5);
        if ("03M".equals(month) || "01Q".equals(month)) {
            accperiod = year + "-01Q";
            accperiodLast = year + "-03M";
            accperiodStr = ("'" + year + "-01M','") + year + "-02M','" +
                           year + "-03M'";
        }
        if ("06M".equals(month) || "02Q".equals(month)) {
            accperiod = year + "-02Q";
            accperiodLast = year + "-06M";
            accperiodStr = ("'" + year + "-04M','") + year + "-05M','" +
                           year + "-06M'";
        }
        if ("09M".equals(month) || "03Q".equals(month)) {
            accperiod = year + "-03Q";
            accperiodLast = year + "-09M";
            accperiodStr = ("'" + year + "-07M','") + year + "-08M','" +
                           year + "-09M'";
        }
        if ("12M".equals(month) || "04Q".equals(month)) {
            accperiod = year + "-04Q";
            accperiodLast = year + "-12M";
            accperiodStr = ("'" + year + "-10M','") + year + "-11M','" +
                           year + "-12M'";

        }

        arr[0] = accperiod;
        arr[1] = accperiodStr;
        arr[2] = accperiodLast;

        return arr;
    }


    public double iCalItemValueAndPosition(String accType,
                                           Collection accItemList,
                                           FzItemDto fzItemDto,
                                           double premium,
                                           double currentBalance) throws
            Exception {
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;

        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();

            if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) {
                break;
            }
        }

        if (premium >= 0) {
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getPositiveEName());
            } else {
                fzItemDto.setItemName(accItemDto.getPositiveCName());
            }
        } else {
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getNegativeEName());
            } else {
                fzItemDto.setItemName(accItemDto.getNegativeCName());
            }
        }

        fzItemDto.setItemFlag(accItemDto.getItemPlace());

        if (fzItemDto.getItemFlag().equals("C")) {
            // 贷
            if ("08".equals(fzItemDto.getItemCode()) &&
                ("1").equals(fzItemDto.getFlag())) {
                balance = currentBalance;
            } else {
                balance = currentBalance + fzItemDto.getItemValue1();

            }
        } else {
            // 借
            balance = currentBalance - fzItemDto.getItemValue1();
        }

        return balance;
    }

    //根据费用项目代码和金额正负返回项目名称
    public String iCalPayItemValueAndPosition(String accType,
                                              Collection accItemList,
                                              String itemCode,
                                              double premium) throws Exception {
        // The same lookup rule applies here. The first code match wins, the last item is used when
        // none matches, and the new dto is used on an empty list.
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;
        String itemName = "";

        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();

            if (accItemDto.getAccItemCode().equals(itemCode)) {
                break;
            }
        }

        // Only the name is returned. Neither the balance nor the item flag is touched.
        if (premium >= 0) {
            if (accType.equals("R")) {
                itemName = accItemDto.getPositiveEName();
            } else {
                itemName = accItemDto.getPositiveCName();
            }
        } else {
            if (accType.equals("R")) {
                itemName = accItemDto.getNegativeEName();
            } else {
                itemName = accItemDto.getNegativeCName();
            }
        }


        return itemName;
    }
}
