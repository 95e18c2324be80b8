package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import java.util.Collection;
import java.util.Iterator;

// Builds payment account records for outstanding loss entries that match the given account.
public class BLAccAction {

    /**
     * Appends one payment record to fzPayAccList for each entry in accOsDtoList whose company and
     * currency equal the account's. Nothing is saved here, and an empty or non-matching list adds
     * nothing.
     */
    public void CreateaOnlyOSLoss(FzAccDto fzAccDto, Collection accOsDtoList, Collection fzPayAccList, String createrCode, DBManager dbManager) throws Exception {
        Iterator itOsloss = accOsDtoList.iterator();
        int intCount = 0;
        String strPayAccNo = "";
                while (itOsloss.hasNext()) {
                    AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
                    // Account company code and currency must not be null, or this throws. Entries
                    // with other values are skipped and do not advance the sequence.
                    if (fzAccDto.getComCode().equals(osLossDto.getComCode()) &&
                        fzAccDto.getCurrency().equals(osLossDto.getCurrency())) {
                        // The counter runs over all matches, not per risk code. For example, the
                        // third match with risk code 0301 on account A gives A030103. From the
                        // 100th match on, the suffix has three digits.
                        intCount++;
                        // Payable number: account number + risk code + two-digit sequence
                        if (intCount < 10)
                            strPayAccNo = fzAccDto.getAccNo() + osLossDto.getRiskCode() + "0" + intCount;
                        else
                            strPayAccNo = fzAccDto.getAccNo() + osLossDto.getRiskCode() + intCount;

                        FzPayAccDto fzPayAccDto = new FzPayAccDto();
                        fzPayAccDto.setPayAccNo(strPayAccNo);
                        fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                        fzPayAccDto.setOptType(fzAccDto.getOptType());
                        fzPayAccDto.setAccType(fzAccDto.getAccType());
                        fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                        fzPayAccDto.setComCode(fzAccDto.getComCode());
                        // The company name is read from the database once per matching entry, not
                        // once per account.
                        fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fzAccDto.getComCode()));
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
	                    // The risk code must have at least two characters, or substring throws.
	                    fzPayAccDto.setClassCode(osLossDto.getRiskCode().substring(0,2));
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
                        // Each record takes its own current time, so records built in one call may
                        // differ slightly.
                        fzPayAccDto.setCreateDate(DateTime.current());
                        fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                        fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                        fzPayAccDto.setFlag("0000000000");
                        fzPayAccDto.setBusinessType1(osLossDto.getBusinessType1());
                        // The outstanding loss comes from the entry, while the other fields come
                        // from the account.
                        fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());

                        fzPayAccList.add(fzPayAccDto);
                    }
                }
    }
}
