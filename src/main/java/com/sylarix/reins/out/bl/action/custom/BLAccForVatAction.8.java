package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Splits one reinsurance account into per-risk, per-company and per-business-type master and item
 * records.
 */
public class BLAccForVatAction {

  /**
   * 按险种、机构和业务类型拆分生成记帐主表(fzPayAcc)和明细表(fzPayItem)信息，
   * 并写入未决赔款；帐单余额为0时另行生成只有未决赔款的主表记录
   */
  public void iCrtOTtyBDetailPay(Collection fzPayAccList, Collection fzPayItemList, FzAccDto fzAccDto,Collection fzItemList,Collection fzCashLossList,Collection accOsDtoList,
                                 String createrCode,String makeComCode,PageRecord prpdAccItemList,
                                 Collection fhItemList,Collection fsoBranchDPremList1,Collection fsoBranchDPayValueList1,
                                 DBManager dbManager) throws
      Exception {

    DecimalFormat decimalFormat = new DecimalFormat("0.00");


    new BLFsoBranchDAction();
    FzItemDto fzItemDto = null;//自动生成记账表扩展信息表
    FzAccDto fzCashLossDto = null;

    FsoBranchDDto fsoBranchDDto = null;//一次业务明细表
    FsoBranchDDto fsoBranchDPayDto = null;
    Collection fsoBranchDPremList = null;
    Collection fsoBranchDPayValueList = null;
    Iterator itFzItemList = null;
    Iterator itFsoBranchDPremList = null;
    Iterator itFsoBranchDPayValueList = null;
    Collection fsoBranchDPremListVat = null;
    Iterator itFsoBranchDPremListVat = null;
    FsoBranchDDto fsoBranchDDtoVat = null;
    Iterator itFzCashLossList = null;

    FzPayItemDto fzPayItemDto = null;
    String strPayAccNo = "";
    String accNo = "";
    String conditions = "";
    double dblItemValue1 = 0;
    double dblCurrValue = 0;
    double dblCurrValue1 = 0;

    double dblSumBalance1 = 0;
    double dblSumBalance = 0;
    double[] dblSumItemValue1 = null;
    double[] dblSumItemValue = null;
    ArrayList riskComCode = new ArrayList();
    double balance = 0.0;
    double balance1 = 0.0;
    int intEndCount = 0;
    int intCount = 0;
    boolean find = false;
    accNo = fzAccDto.getAccNo();
    // Item numbers index these arrays directly, so every getItemNo() must lie between 0 and
    // fzItemList.size(). Any other value throws ArrayIndexOutOfBoundsException.
    dblSumItemValue1 = new double[fzItemList.size() + 1];
    dblSumItemValue = new double[fzItemList.size() + 1];
    itFzItemList = fzItemList.iterator();
    while (itFzItemList.hasNext()) {
      fzItemDto = (FzItemDto) itFzItemList.next();

      dblSumItemValue1[fzItemDto.getItemNo()] = 0;
      dblSumItemValue[fzItemDto.getItemNo()] = 0;
      fsoBranchDPremList = new ArrayList();
      fsoBranchDPayValueList = new ArrayList();

      // Only the first 01/08/09/11 item with a non-zero original-currency value enables the split.
      // If none has one, both lists stay empty and no per-row records are built. If fzItemList is
      // empty, the lists stay null and the size check below throws.
      if (fzItemDto.getItemCode().equals("01") ||
          fzItemDto.getItemCode().equals("08") ||
          fzItemDto.getItemCode().equals("09") ||
          fzItemDto.getItemCode().equals("11")) {
        dblItemValue1 = fzItemDto.getItemValue1();
          if (dblItemValue1 != 0) {
          fsoBranchDPremList = fsoBranchDPremList1;
          fsoBranchDPayValueList = fsoBranchDPayValueList1;
          break;
        }
      }
    } // end of while(itFzItemList.hasNext())

    // When both lists are empty, no split records are made, and only the zero-balance step at the
    // end can add rows.
    if (fsoBranchDPremList.size() != 0 || fsoBranchDPayValueList.size() != 0) {
      intEndCount = fsoBranchDPremList.size();
      itFsoBranchDPremList = fsoBranchDPremList.iterator();
      while (itFsoBranchDPremList.hasNext()) {
        intCount++;
        balance = 0.0;
        balance1 = 0.0;

        fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList.next();
        // The counter is padded to two digits, so row 3 gives "03" and row 12 gives "12". It keeps
        // counting in the pay-only loop below, which keeps every payAccNo under one accNo
        // distinct.
        if (intCount < 10) {
          strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + "0" + intCount;
        }
        else {
          strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + intCount;
        }
        FzPayAccDto fzPayAccDto = new FzPayAccDto();
        fzPayAccDto.setPayAccNo(strPayAccNo);
        fzPayAccDto.setAccNo(fzAccDto.getAccNo());
        fzPayAccDto.setOptType(fzAccDto.getOptType());
        fzPayAccDto.setAccType(fzAccDto.getAccType());
        fzPayAccDto.setAccKind(fzAccDto.getAccKind());
        fzPayAccDto.setComCode(fsoBranchDDto.getComCode());
        fzPayAccDto.setComName(new BLPrpDcompanyAction()
                               .getComCName(dbManager,
            fsoBranchDDto.getComCode()));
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

        // The class code is the first two characters of the risk code, so risk codes must be at
        // least two characters long.
        fzPayAccDto.setClassCode(fsoBranchDDto.getRiskCode().substring(0, 2));
        fzPayAccDto.setRiskCode(fsoBranchDDto.getRiskCode());
        fzPayAccDto.setShareRate(fzAccDto.getShareRate());
        fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
        fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());

        fzPayAccDto.setCurrency(fzAccDto.getCurrency());
        fzPayAccDto.setRemarks(fzAccDto.getRemarks());
        fzPayAccDto.setMemo(fzAccDto.getMemo());
        fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
        fzPayAccDto.setSettleType(fzAccDto.getSettleType());
        fzPayAccDto.setMakeComCode(makeComCode);
        fzPayAccDto.setAccDate(fzAccDto.getAccDate());
        fzPayAccDto.setCreaterCode(createrCode);
        new DateTime();
        fzPayAccDto.setCreateDate(DateTime.current());

        fzPayAccDto.setBelongType(fzAccDto.getBelongType());
        fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
        fzPayAccDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
        fzPayAccDto.setFlag("0000000000");

        // This records the (comCode, riskCode, businessType1) key already covered by a premium
        // row. The pay-value loop below checks it so it does not create a second master row for
        // the same key.
        FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
        fzPayAccDtoOld.setComCode(fsoBranchDDto.getComCode());
        fzPayAccDtoOld.setRiskCode(fsoBranchDDto.getRiskCode());
        fzPayAccDtoOld.setBusinessType1(fsoBranchDDto.getBusinessType1());
        riskComCode.add(fzPayAccDtoOld);

        itFzItemList = fzItemList.iterator(); //生成记帐表明细信息表开始
        while (itFzItemList.hasNext()) {
          fzItemDto = (FzItemDto) itFzItemList.next();
          fzPayItemDto = new FzPayItemDto();
          fzPayItemDto.setPayAccNo(strPayAccNo);
          fzPayItemDto.setItemNo(fzItemDto.getItemNo());
          fzPayItemDto.setItemCode(fzItemDto.getItemCode());
          fzPayItemDto.setItemName(fzItemDto.getItemName());
          fzPayItemDto.setItemRate(fzItemDto.getItemRate());
          fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
          fzPayItemDto.setCurrency(fzItemDto.getCurrency());
          fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
          fzPayItemDto.setFlag(fzItemDto.getFlag());
          fzPayItemDto.setBusinesstype1(fzPayAccDto.getBusinessType1());

          if (fzItemDto.getItemCode().equals("01") ||
              fzItemDto.getItemCode().equals("08") ||
              fzItemDto.getItemCode().equals("09") ||
              fzItemDto.getItemCode().equals("11") ||
              fzItemDto.getItemCode().equals("12")) {

            if (fzItemDto.getItemCode().equals("01")) {
              // Each premium row must carry a non-null VAT list, or iterator() throws.
              fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
              itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
              while (itFsoBranchDPremListVat.hasNext()) {
                fsoBranchDDtoVat = (FsoBranchDDto) itFsoBranchDPremListVat.
                    next();
                String taxFlag = fsoBranchDDtoVat.getTaxFlag();
                // The premium item picks the VAT row whose taxFlag equals the item's flag, and
                // only the first match is used. getFlag() must not be null here.
                if (fzItemDto.getFlag().equals(taxFlag)) {
                  // Each value is rounded to two decimals through DecimalFormat, which rounds
                  // half-even by default. itemValue1 stays in the original currency, and itemValue
                  // is the amount times exchRate1, rounded after the multiply.
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getPayValue()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getPayValue() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  break;
                }

              }
            }
            else if (fzItemDto.getItemCode().equals("08")) {
              fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
              itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
              while (itFsoBranchDPremListVat.hasNext()) {
                fsoBranchDDtoVat = (FsoBranchDDto) itFsoBranchDPremListVat.
                    next();
                String taxFlag = fsoBranchDDtoVat.getTaxFlag();
                // Tax items 08 and 09 both take the tax fee of the first VAT row flagged "1".
                if ("1".equals(taxFlag)) {
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getTaxFee()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getTaxFee() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  break;
                }
              }

            }
            else if (fzItemDto.getItemCode().equals("09")) {
              fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
              itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
              while (itFsoBranchDPremListVat.hasNext()) {
                fsoBranchDDtoVat = (FsoBranchDDto) itFsoBranchDPremListVat.
                    next();
                String taxFlag = fsoBranchDDtoVat.getTaxFlag();
                if ("1".equals(taxFlag)) {
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getTaxFee()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getTaxFee() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  break;
                }
              }

            }
            else if (fzItemDto.getItemCode().equals("11")) {
              itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
              while (itFsoBranchDPayValueList.hasNext()) {
                fsoBranchDPayDto = (FsoBranchDDto)
                                   itFsoBranchDPayValueList.next();
                // Claim and cash-loss amounts are matched to this premium row by risk code,
                // company code and business type together.
                if (fsoBranchDPayDto.getRiskCode().equals(fsoBranchDDto.
                    getRiskCode()) &&
                    fsoBranchDPayDto.getComCode().equals(fsoBranchDDto.
                    getComCode()) &&
                    fsoBranchDPayDto.getBusinessType1().equals(fsoBranchDDto.
                    getBusinessType1())) {
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.
                      getPayValue()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.
                      getPayValue() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                }
              }
            }
            else if (fzItemDto.getItemCode().equals("12")) {
              itFzCashLossList = fzCashLossList.iterator();
              while (itFzCashLossList.hasNext()) {
                fzCashLossDto = (FzAccDto) itFzCashLossList.next();
                if (fzCashLossDto.getRiskCode().equals(fsoBranchDDto.
                    getRiskCode()) &&
                    fzCashLossDto.getComCode().equals(fsoBranchDDto.
                    getComCode()) &&
                    fzCashLossDto.getBusinessType1().equals(fsoBranchDDto.
                    getBusinessType1())) {
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fzCashLossDto.
                      getBalance()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fzCashLossDto.
                      getBalance() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                }
              }

            }
          }
          else {
            // Fee items take their rate from the fhItemList entry whose item number equals this
            // item's code, and only the first match is used.
            Iterator ititem = fhItemList.iterator();
            while (ititem.hasNext()) {
              FhItemDto fhItemDto = (FhItemDto) ititem.next();
              if (fhItemDto.getItemNo().equals(fzItemDto.getItemCode())) {

                // The last premium row takes the account item total minus what earlier rows
                // received, so rounding never leaves a gap. For example, 100.00 over three rows
                // gives 33.33, 33.33 and then 33.34.
                if (intCount == intEndCount) {
                  fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                             dblSumItemValue1[fzItemDto.
                                             getItemNo()]);
                  fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                            dblSumItemValue[fzItemDto.
                                            getItemNo()]);
                }
                else {
                  // Item "03" applies its rate to getPremiumBusi(), and every other fee item
                  // applies its rate to getNoTaxPremium(). The rate is a percentage, so a rate of
                  // 25 on 1000 gives 250.00.
                  if ("03".equals(fhItemDto.getItemNo())) {
                    dblCurrValue1 = Double.parseDouble(decimalFormat.format(
                        fhItemDto.getItemRate() * fsoBranchDDto.
                        getPremiumBusi() / 100));
                    fzPayItemDto.setItemValue1(dblCurrValue1);
                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                    dblCurrValue = Double.parseDouble(decimalFormat.format(
                        fhItemDto.getItemRate() * fsoBranchDDto.
                        getPremiumBusi() * fzAccDto.getExchRate1() / 100));
                    fzPayItemDto.setItemValue(dblCurrValue);
                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  }
                  else {
                    dblCurrValue1 = Double.parseDouble(decimalFormat.format(
                        fhItemDto.getItemRate() * fsoBranchDDto.
                        getNoTaxPremium() / 100));
                    fzPayItemDto.setItemValue1(dblCurrValue1);
                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                    dblCurrValue = Double.parseDouble(decimalFormat.format(
                        fhItemDto.getItemRate() * fsoBranchDDto.
                        getNoTaxPremium() * fzAccDto.getExchRate1() / 100));
                    fzPayItemDto.setItemValue(dblCurrValue);
                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  }

                }

                break;
              }
            }
          }

          // 使用等比例计算手续费的借贷双方的金额计算各个的金额信息
          balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
          balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);
          fzPayItemList.add(fzPayItemDto);

        } //生成记帐表明细信息表结束

        // The same remainder rule applies to the master balance. Earlier rows add their
        // two-decimal balance to the running sums, and the last row takes the account balance
        // minus those sums.
        if (intCount == intEndCount) {
          balance1 = fzAccDto.getBalance1() - dblSumBalance1;
          balance = fzAccDto.getBalance() - dblSumBalance;
        }
        else {
          dblCurrValue = Double.parseDouble(decimalFormat.format(balance));
          dblSumBalance += dblCurrValue;
          //生成记帐表主表余额字段
          dblCurrValue1 = Double.parseDouble(decimalFormat.format(balance1));
          dblSumBalance1 += dblCurrValue1;
          dblCurrValue = Double.parseDouble(decimalFormat.format( //未决赔款(保费占比)
              fzAccDto.getOsLoss() * fsoBranchDDto.getPayValue() /
              dblItemValue1));
        }

        // 写主表
        fzPayAccDto.setBalance(balance);
        fzPayAccDto.setBalance1(balance1);
        // 与outstandingloss表中的信息比较 写入未决赔款
        Iterator itOsloss = accOsDtoList.iterator();
        while (itOsloss.hasNext()) {
          AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
          // When several outstanding-loss rows match, the last one wins, because each match
          // overwrites OSLoss.
          if (fzPayAccDto.getComCode().equals(osLossDto.getComCode()) &&
              fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()) &&
              fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1()) &&
              fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode())) {
            fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());

          }
        }

        fzPayAccList.add(fzPayAccDto);
      } //生成记帐表主表信息表结束
    }

    double totalPayBalance1=0;
    double totalPayBalance=0;
    int fsoBranchdPayValueIndex=0;
    // This list is the one chosen in the first loop, so it is empty unless a qualifying item was
    // found.
    itFsoBranchDPayValueList=fsoBranchDPayValueList.iterator();
    while(itFsoBranchDPayValueList.hasNext()){
      fsoBranchDPayDto=(FsoBranchDDto)itFsoBranchDPayValueList.next();

        balance = 0.0;
        balance1 = 0.0;

        //用FsoBranchDPayValueList按照险种重新生成新的fzPayAccDto
        //如果已有相同的元素，则不重复生成

      Iterator it=riskComCode.iterator();
      String riskCode="";
      String comCode="";
      String businessType1 = "";
      while(it.hasNext()){
        FzPayAccDto fzPayAccDtoOld=(FzPayAccDto)it.next();
        riskCode=fzPayAccDtoOld.getRiskCode();
        comCode=fzPayAccDtoOld.getComCode();
          businessType1 = fzPayAccDtoOld.getBusinessType1();
        // A pay-value row gets its own master row only when no premium row has the same company,
        // risk and business type.
        if (fsoBranchDPayDto.getRiskCode().equals(riskCode) &&
            fsoBranchDPayDto.getComCode().equals(comCode)&&
            fsoBranchDPayDto.getBusinessType1().equals(businessType1)) {
          find= true;
          break;
        }else{
          find=false;
        }
      }

      if(!find){
        // This continues the same counter as the premium loop, so the new payAccNo cannot repeat
        // one made above.
        intCount++;
        if (intCount < 10) {
          strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + "0" + intCount;
        }
        else {
          strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + intCount;
        }
        // This counts the rows added by this loop. The rebalance step after the loop uses the
        // count to find the last premium-split row.
        fsoBranchdPayValueIndex ++;
        FzPayAccDto fzPayAccDto = new FzPayAccDto();
        fzPayAccDto.setPayAccNo(strPayAccNo);
        fzPayAccDto.setAccNo(fzAccDto.getAccNo());
        fzPayAccDto.setOptType(fzAccDto.getOptType());
        fzPayAccDto.setAccType(fzAccDto.getAccType());
        fzPayAccDto.setAccKind(fzAccDto.getAccKind());
        fzPayAccDto.setComCode(fsoBranchDPayDto.getComCode());
        fzPayAccDto.setComName(new BLPrpDcompanyAction()
                               .getComCName(dbManager,
            fsoBranchDPayDto.getComCode()));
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

        fzPayAccDto.setClassCode(fsoBranchDPayDto.getRiskCode().substring(0, 2));
        fzPayAccDto.setRiskCode(fsoBranchDPayDto.getRiskCode());
        fzPayAccDto.setShareRate(fzAccDto.getShareRate());
        fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
        fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());

        fzPayAccDto.setCurrency(fzAccDto.getCurrency());
        fzPayAccDto.setRemarks(fzAccDto.getRemarks());
        fzPayAccDto.setMemo(fzAccDto.getMemo());
        fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
        fzPayAccDto.setSettleType(fzAccDto.getSettleType());
        fzPayAccDto.setMakeComCode(makeComCode);
        fzPayAccDto.setAccDate(fzAccDto.getAccDate());
        fzPayAccDto.setCreaterCode(createrCode);
        new DateTime();
        fzPayAccDto.setCreateDate(DateTime.current());

        fzPayAccDto.setBelongType(fzAccDto.getBelongType());
        fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
        fzPayAccDto.setBusinessType1(fsoBranchDPayDto.getBusinessType1());
        fzPayAccDto.setFlag("0000000000");
        // A pay-only master row carries a single claim item, coded "11". Its value is this row's
        // pay value, in original currency and converted with exchRate1.
        fzPayItemDto=new FzPayItemDto();
        fzPayItemDto.setPayAccNo(strPayAccNo);
        fzPayItemDto.setItemNo(fzItemDto.getItemNo());
        fzPayItemDto.setItemCode("11");
        fzPayItemDto.setItemName("赔款");
        fzPayItemDto.setItemRate(0.0);
        fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
        fzPayItemDto.setCurrency(fzItemDto.getCurrency());
        fzPayItemDto.setFlag("11");
        fzPayItemDto.setBusinesstype1(fsoBranchDPayDto.getBusinessType1());
        dblCurrValue1=Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue()));
        fzPayItemDto.setItemValue1(dblCurrValue1);
        dblCurrValue=Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue()*fzAccDto.getExchRate1()));
        fzPayItemDto.setItemValue(dblCurrValue);
        // 使用等比例计算手续费的借贷双方的金额计算各个的金额信息
        balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
        balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);

        // 写主表
        fzPayAccDto.setBalance(balance);
        fzPayAccDto.setBalance1(balance1);
        // These totals are what the last premium-split row gives up below, to keep debit and
        // credit in balance.
        totalPayBalance1+=balance1;
        totalPayBalance+=balance;
        // 与outstandingloss表中的信息比较 写入未决赔款
        Iterator itOsloss = accOsDtoList.iterator();
        while (itOsloss.hasNext()) {
          AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
          if (fzPayAccDto.getComCode().equals(osLossDto.getComCode()) &&
              fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()) &&
              fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1()) &&
              fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode())) {
            fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());

          }
        }
        fzPayItemList.add(fzPayItemDto);
        fzPayAccList.add(fzPayAccDto);
      }
      //生成记帐表主表信息表结束
    }



    // 重新计算按保费生成的最后一条fzPayAccDto的balance，使得借贷平衡

    ArrayList list=(ArrayList)fzPayAccList;
    // The pay-only rows were appended after the last premium-split row, so that row sits at size
    // minus fsoBranchdPayValueIndex minus one. Their balances are taken off it so the master rows
    // still add up to the account balance. For example, an account balance of 500 with pay-only
    // balances of 80 and 20 leaves the last premium row 100 lower. This relies on fzPayAccList
    // being an ArrayList that holds rows in the order added.
    if(list.size()-fsoBranchdPayValueIndex>0&&fsoBranchDPremList.size()!=0){
      FzPayAccDto fzPayAccDto=(FzPayAccDto)list.get(list.size()-fsoBranchdPayValueIndex-1);
      double newBalance1=fzPayAccDto.getBalance1()-totalPayBalance1;
      double newBalance=fzPayAccDto.getBalance()-totalPayBalance;
      fzPayAccDto.setBalance1(newBalance1);
      fzPayAccDto.setBalance(newBalance);
    }

    // 如果只有未决赔款的处理
    if (fzAccDto.getBalance() == 0) {
      // When the account balance is zero, CreateaOnlyOSLoss is called to add master records that
      // carry only outstanding losses.
      CreateaOnlyOSLoss(fzAccDto, accOsDtoList,  fzPayAccList,
                        createrCode,dbManager);
    }
  }
}
