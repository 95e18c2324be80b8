/*
 * Builds and reconciles outward reinsurance share rows (FpoShareDto) for an endorsement against
 * the earlier snapshot rows (FcoShareDto). createShare loads the pre-share rows for one
 * endorsement and danger unit through BLPrpPreinsShareAction and turns each into an FpoShareDto,
 * and getShareByReinsMode copies out the rows of one mode. calTreaty works out each treaty's
 * amount and premium from the running unretained amount and hands them to calOldTreaty, which
 * writes them, with their change against the snapshot, into the matching rows. calcCoinsReten
 * spreads the retained amount and premium over the retention levels. reendorToRepolicy and
 * repolicyToReendor then rewrite both lists in place and mark rows I, U or D; repolicyToReendor
 * reads the flags that reendorToRepolicy writes.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * BLFpoShareAction.java
 * <p>Title: 分保应用模块endorse application module</p>
 * <p>Description: </p>
 */
public class BLFpoShareAction extends BLFpoShareActionBase {

    private static Logger logger = Logger.getLogger(BLFpoShareAction.class);

    /**
     * TODO: 类型转换
     * @param dbManager DBManager
     * @param fpoShareDto FpoShareDto
     * @param mode String
     */
    public void convertDto(DBManager dbManager, FpoShareDto fpoShareDto, String mode) throws Exception {
    }

    /**
     * TODO: 生成FPO分保分出对象
     * @param endorseNo String – 批单号
     * @param dangerNo int – 危险单位号
     * @param fcoRepolicyDto FcoRepolicyDto
     * @param dbManager DBManager
     * @return Collection
     */

    public Collection createShare(String endorseNo, int dangerNo, FcoRepolicyDto fcoRepolicyDto,
                                  DBManager dbManager) throws Exception {

        // Result list; it stays empty when the query finds no rows and is returned as it is.
        Collection fpoShareDtoList = new ArrayList();
        PrpPreinsShareDto prpPreinsShareDto = null;
        FpoShareDto fpoShareDto = null;
        // Filter text for findByConditions. A null endorseNo makes the ternary yield null, which
        // string concatenation renders as the literal text null inside the quotes, so the filter
        // then compares against that text.
        String conditions = "";

        // 单引号转义，防止拼接条件被注入
        conditions = " endorseNo = '" + (endorseNo == null ? null : endorseNo.replace("'", "''"))
                + "' AND dangerNo = " + dangerNo;
        Collection prpPreinsShareList = new ArrayList();
        BLPrpPreinsShareAction blPrpPreinsShareAction = new BLPrpPreinsShareAction();

        // Loads every pre-share row for this endorsement and danger unit; each one yields exactly
        // one FpoShareDto below, in the order the query returns them.
        prpPreinsShareList = blPrpPreinsShareAction.findByConditions(dbManager, conditions);

        Iterator itpshare = prpPreinsShareList.iterator();

        while (itpshare.hasNext()) {
            prpPreinsShareDto = new PrpPreinsShareDto();
            prpPreinsShareDto = (PrpPreinsShareDto) itpshare.next();

            // Policy number and class come from the caller's repolicy record. Every other field
            // comes from the pre-share row, with its chgAmount and chgPremium mapped onto
            // amountChg and premiumChg.
            fpoShareDto = new FpoShareDto();
            fpoShareDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
            fpoShareDto.setClassCode(fcoRepolicyDto.getClassCode());
            fpoShareDto.setSerialNo(prpPreinsShareDto.getSerialNo());
            fpoShareDto.setReinsMode(prpPreinsShareDto.getReinsMode());
            fpoShareDto.setTreatyNo(prpPreinsShareDto.getTreatyNo());
            fpoShareDto.setRefNo(prpPreinsShareDto.getRefNo());
            fpoShareDto.setSectionNo(prpPreinsShareDto.getSectionNo());
            fpoShareDto.setReinsType(prpPreinsShareDto.getReinsType());
            fpoShareDto.setReinsNo(prpPreinsShareDto.getReinsNo());
            fpoShareDto.setReinsCode(prpPreinsShareDto.getReinsCode());
            fpoShareDto.setReinsName(prpPreinsShareDto.getReinsName());
            fpoShareDto.setFReinsCode(prpPreinsShareDto.getFReinsCode());
            fpoShareDto.setFReinsName(prpPreinsShareDto.getFReinsName());
            fpoShareDto.setShareRate(prpPreinsShareDto.getShareRate());
            fpoShareDto.setCurrency(prpPreinsShareDto.getCurrency());
            fpoShareDto.setAmount(prpPreinsShareDto.getAmount());
            fpoShareDto.setPremium(prpPreinsShareDto.getPremium());
            fpoShareDto.setCurrencyFlag(prpPreinsShareDto.getCurrencyFlag());
            // Pay times is fixed at 1 for every created row rather than read from the source row.
            fpoShareDto.setPayTimes(1);
            fpoShareDto.setAmountChg(prpPreinsShareDto.getChgAmount());
            fpoShareDto.setPremiumChg(prpPreinsShareDto.getChgPremium());
            fpoShareDto.setNoTaxPremium(prpPreinsShareDto.getNoTaxPremium());
            fpoShareDto.setVatTaxRate(prpPreinsShareDto.getVatTaxRate());
            fpoShareDto.setTaxFee(prpPreinsShareDto.getTaxFee());
            fpoShareDto.setChgNoTaxPremium(prpPreinsShareDto.getChgNoTaxPremium());
            fpoShareDto.setChgTaxFee(prpPreinsShareDto.getChgTaxFee());

            fpoShareDtoList.add(fpoShareDto);
        }

        return fpoShareDtoList;
    }

    /**
     * TODO: 取出指定about 再保模式的分保明细
     * @param fpoShareDtoList Collection
     * @param reinsMode String
     * @return Collection
     * @throws Exception
     */
    public Collection getShareByReinsMode(Collection fpoShareDtoList, String reinsMode) throws Exception {
        // Holds new FpoShareDto copies, so changing a returned row does not alter the rows in
        // fpoShareDtoList.
        Collection fpoShareDtoByRMList = new ArrayList();
        Iterator itfposhare = fpoShareDtoList.iterator();

        while (itfposhare.hasNext()) {
            FpoShareDto fpoShareDto = (FpoShareDto) itfposhare.next();
            // Only the first character of each row's reinsMode is compared. A row with mode 182 is
            // therefore selected by the argument 1 but not by the longer argument 182. A row whose
            // mode is an empty string throws StringIndexOutOfBoundsException.
            if (fpoShareDto.getReinsMode().substring(0, 1).equals(reinsMode)) {
                // serialNo, sectionNo, amountChg, premiumChg and flag are not copied from the
                // source row and stay unset on the copy.
                FpoShareDto fpoShareDto1 = new FpoShareDto();
                fpoShareDto1.setRepolicyNo(fpoShareDto.getRepolicyNo());
                fpoShareDto1.setClassCode(fpoShareDto.getClassCode());
                fpoShareDto1.setReinsMode(fpoShareDto.getReinsMode());
                fpoShareDto1.setTreatyNo(fpoShareDto.getTreatyNo());
                fpoShareDto1.setRefNo(fpoShareDto.getRefNo());
                fpoShareDto1.setReinsType(fpoShareDto.getReinsType());
                fpoShareDto1.setReinsNo(fpoShareDto.getReinsNo());
                fpoShareDto1.setReinsCode(fpoShareDto.getReinsCode());
                fpoShareDto1.setReinsName(fpoShareDto.getReinsName());
                fpoShareDto1.setFReinsCode(fpoShareDto.getFReinsCode());
                fpoShareDto1.setFReinsName(fpoShareDto.getFReinsName());
                fpoShareDto1.setShareRate(fpoShareDto.getShareRate());
                fpoShareDto1.setAmount(fpoShareDto.getAmount());
                fpoShareDto1.setPremium(fpoShareDto.getPremium());
                fpoShareDto1.setCurrency(fpoShareDto.getCurrency());
                fpoShareDto1.setCurrencyFlag(fpoShareDto.getCurrencyFlag());
                fpoShareDto1.setPayTimes(fpoShareDto.getPayTimes());
                fpoShareDto1.setRemarks(fpoShareDto.getRemarks());
                fpoShareDto1.setNoTaxPremium(fpoShareDto.getNoTaxPremium());
                fpoShareDto1.setVatTaxRate(fpoShareDto.getVatTaxRate());
                fpoShareDto1.setTaxFee(fpoShareDto.getTaxFee());
                fpoShareDto1.setChgNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
                fpoShareDto1.setChgTaxFee(fpoShareDto.getChgTaxFee());
                fpoShareDtoByRMList.add(fpoShareDto1);
            }
        }

        return fpoShareDtoByRMList;
    }

    /**
     * TODO: 计算Treaty分出保费dd
     * @param fpoReendorDto FpoReendorDto
     * @param fhTreatyDtoList Collection
     * @param fcoTreatyShareList Collection
     * @param fpoTreatyShareList Collection
     * @param shortRate double
     * @param oldBasePremium double
     * @param unReAmount double
     * @param retAmount double
     * @throws Exception
     */
    public void calTreaty(FpoReendorDto fpoReendorDto, Collection fhTreatyDtoList,
                          Collection fcoTreatyShareList, Collection fpoTreatyShareList, double shortRate,
                          double oldBasePremium, double unReAmount, double retAmount) throws Exception {

        Collection treatySelList = new ArrayList();
        BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();

        // Sums the snapshot treaty share rows through BLFcoShareAction.sumTreatyShare; the second
        // pass below matches each treaty against these summed rows by treatyNo.
        treatySelList = blFcoShareAction.sumTreatyShare(fcoTreatyShareList);

        boolean findFlag = false;
        // These working values are declared once for the whole method and are not reset from one
        // treaty to the next.
        double premium1 = 0.0;
        double premium2 = 0.0;
        double currTreatyPremium = 0.0;
        double currTreatyAmount = 0.0;

        Iterator itfhtreaty = fhTreatyDtoList.iterator();

        while (itfhtreaty.hasNext()) {
            findFlag = false;

            FhTreatyDto fhTreatyDto = (FhTreatyDto) itfhtreaty.next();

            Iterator ittreatysel = treatySelList.iterator();

            while (ittreatysel.hasNext()) {
                FcoShareDto fcoShareDto = (FcoShareDto) ittreatysel.next();
                if (fcoShareDto.getTreatyNo().equals(fhTreatyDto.getTreatyNo())) {
                    findFlag = true;
                    break;
                }
            }

            findFlag = false;
            if (findFlag != false) {
                fhTreatyDto.setFlag("A");
            }
        }

        //计算treatysel的摊回和分出保费
        itfhtreaty = fhTreatyDtoList.iterator();
        // Treaties are handled in list order, and the order matters. Each treaty takes its amount
        // out of unReAmount and adds it to retAmount, so a later treaty sees a smaller remainder.
        while (itfhtreaty.hasNext()) {
            FhTreatyDto fhTreatyDto = (FhTreatyDto) itfhtreaty.next();
            // Rows flagged A are skipped and keep their values. getFlag must not return null here,
            // or equals throws NullPointerException.
            if (fhTreatyDto.getFlag().equals("A")) {
                continue;
            }

            Iterator ittreatysel = treatySelList.iterator();
            while (ittreatysel.hasNext()) {
                FcoShareDto fcoShareDto = (FcoShareDto) ittreatysel.next();
                // Each summed row with the same treaty number recomputes the values; the last
                // match is what calOldTreaty receives.
                if (fcoShareDto.getTreatyNo().equals(fhTreatyDto.getTreatyNo())) {
                    //如计算出的自留提回额为0，则认为是等比例减额
                    if (unReAmount == 0.0) {
                        // The premium is the snapshot premium scaled by shortRate, and no amount
                        // is assigned. For example, premium 800 with shortRate 0.5 gives 400.
                        premium1 = fcoShareDto.getPremium() * shortRate;
                        currTreatyPremium = premium1;
                        currTreatyAmount = 0.0;
                    } else {
                    	System.out.println("计算合同分出:"+"retAmount"+retAmount);
                        // calTreatyAmount in BLFhTreatyAction decides how much of the unretained
                        // amount this treaty takes, given what is already retained. The two
                        // running totals then move by that amount: with 600000 unretained, 400000
                        // retained and 250000 taken, they become 350000 and 650000.
                        currTreatyAmount = blFhTreatyAction.calTreatyAmount(fhTreatyDto, unReAmount,
                                retAmount, 0.0);
                        System.out.println("计算合同分出:"+"currTreatyAmount"+currTreatyAmount);
                        unReAmount -= currTreatyAmount;
                        retAmount += currTreatyAmount;
                        System.out.println("treatytype"+fhTreatyDto.getTreatyType());
                        System.out.println("getRetentionRate"+fhTreatyDto.getReinsureRate());
                        // Types 31 and 21 use the share-count formula unless reinsureRate is 100,
                        // where 100 minus it is zero. That case, and every other treaty type, use
                        // the short-rate-plus-change formula.
                        if(fhTreatyDto.getTreatyType().equals("31")||fhTreatyDto.getTreatyType().equals("21")){
                        	//如果是溢额合同，应用溢额份数算
                        	if(100-fhTreatyDto.getReinsureRate() == 0){
                        		//如果自留额的份数=0，则按现额算保费;
                        		System.out.println("怎么会进到这里");
                        		System.out.println("shortRate"+shortRate);
                            	System.out.println("fpoReendorDto.getBasePremium()"+fpoReendorDto.getBasePremium());
                            	System.out.println("oldBasePremium"+oldBasePremium);
                        		  // Example: snapshot premium 800, shortRate 0.5, basePremium
                        		  // 1200, oldBasePremium 1000, and a treaty amount of 250000 out
                        		  // of baseAmount 1000000. The result is 400 + (1200 − 500) × 0.25
                        		  // = 575.
                        		  premium1 = fcoShareDto.getPremium() * shortRate;
                                  System.out.println("premium1"+premium1);
                                  premium2 = (fpoReendorDto.getBasePremium() - oldBasePremium * shortRate) *
                                          (currTreatyAmount) / (fpoReendorDto.getBaseAmount());
                                  currTreatyPremium = premium1 + premium2;
                        	}else{
                        		
                        		//否则按份数算保费
                        		currTreatyPremium = fpoReendorDto.getBasePremium() * (currTreatyAmount) /
                                (fpoReendorDto.getBaseAmount());
                        		// The premium just computed is basePremium scaled by the treaty's
                        		// part of baseAmount. For example, 1200 × 250000 / 1000000 = 300.
                        		System.out.println("计算合同分出保费"+currTreatyPremium);
                        	}
                        }else{
                        	//否则按报批改后现额的银额
                        	System.out.println("怎么会进到这里");
                        	System.out.println("shortRate"+shortRate);
                        	System.out.println("fpoReendorDto.getBasePremium()"+fpoReendorDto.getBasePremium());
                        	System.out.println("oldBasePremium"+oldBasePremium);
                            // Same formula as the reinsureRate-100 case. It keeps the snapshot
                            // premium pro rata by shortRate, then adds the treaty's slice of the
                            // new base premium less the short-rated old one.
                            premium1 = fcoShareDto.getPremium() * shortRate;
                            System.out.println("premium1"+premium1);
                            premium2 = (fpoReendorDto.getBasePremium() - oldBasePremium * shortRate) *
                                    (currTreatyAmount) / (fpoReendorDto.getBaseAmount());
                            currTreatyPremium = premium1 + premium2;
                        }
                        
                    }
                }
            }
            System.out.println("currTreatyPremium=========="+currTreatyPremium);
            // Runs once for every treaty not flagged A, whether or not a summed row matched it.
            // baseAmount is passed as the denominator for the treaty's share rate.
            calOldTreaty(fpoReendorDto.getBaseAmount(), currTreatyAmount, currTreatyPremium,
                         fcoTreatyShareList, fpoTreatyShareList, fhTreatyDto.getTreatyNo());
        }
    }

    /**
     * TODO: 累加Treaty 分出保费增减额
     * @param newAmount double
     * @param currTreatyAmount double
     * @param currTreatyPremium double
     * @param fcoTreatyShareList Collection
     * @param fpoTreatyShareList Collection
     * @param treatyNo String
     * @throws Exception
     */
    public void calOldTreaty(double newAmount, double currTreatyAmount, double currTreatyPremium,
                             Collection fcoTreatyShareList, Collection fpoTreatyShareList, String treatyNo) throws
            Exception {
    	System.out.println("进入calOldTreaty"+currTreatyAmount);
        double ttyShare = 0.0;
        DecimalFormat idecimalFormatSix = new DecimalFormat("0.000000");
        // The share is the treaty amount as a percentage of newAmount, rounded to six decimals by
        // formatting and parsing back (DecimalFormat rounds half-even by default). For example, 1
        // out of 3 gives 33.333333. A zero newAmount leaves the share at 0.0 instead of dividing.
        if (newAmount != 0.0) {
            ttyShare = Double.parseDouble(idecimalFormatSix.format((currTreatyAmount / newAmount) * 100.0));
        }
        // A row is updated only when an fpo row, an fco row and the requested treatyNo all carry
        // the same treaty number. Rows of fpoTreatyShareList with no such match are left
        // unchanged.
        Iterator itfcoshare = fcoTreatyShareList.iterator();
        System.out.println("treatyno"+treatyNo);
        System.out.println("fcoTreatyShareList"+fcoTreatyShareList.size());
        while (itfcoshare.hasNext()) {
            FcoShareDto fcoShareDto = (FcoShareDto) itfcoshare.next();
            System.out.println("fcoShareDto.treatyno"+fcoShareDto.getTreatyNo());
            Iterator itfposhare = fpoTreatyShareList.iterator();
            System.out.println("fpoTreatyShareList"+fpoTreatyShareList.size());
            while (itfposhare.hasNext()) {
                FpoShareDto fpoShareDto = (FpoShareDto) itfposhare.next();
                System.out.println("fpoShareDto.treatyno"+fpoShareDto.getTreatyNo());
                if (fpoShareDto.getTreatyNo().equals(fcoShareDto.getTreatyNo()) &&
                    fpoShareDto.getTreatyNo().equals(treatyNo)) {
                	System.out.println("calOldTreaty22222222");
                    // Changes are measured against the snapshot row: a snapshot amount of 200000
                    // and a new amount of 250000 give amountChg 50000. If more than one fco row
                    // carries the treaty number, the last such row decides the change values.
                    fpoShareDto.setAmountChg(currTreatyAmount - fcoShareDto.getAmount());
                    fpoShareDto.setAmount(currTreatyAmount);
                    fpoShareDto.setPremiumChg(currTreatyPremium - fcoShareDto.getPremium());
                    fpoShareDto.setPremium(currTreatyPremium);
                    fpoShareDto.setShareRate(ttyShare);
                }
            }
        }

    }

    /**
     * TODO: 不同再保模式的level自留计算
     * @param fpoReendorDto FpoReendorDto
     * @param retAmount double
     * @param retPremium double
     * @param retentionRate double
     * @param reinsMode String
     * @param fcoRetShareList Collection
     * @param fpoRetShareList Collection
     * @param fpoRecoinsDtoList Collection
     * @throws Exception
     */

    public void calcCoinsReten(FpoReendorDto fpoReendorDto, double retAmount,
                               double retPremium, double retentionRate, String reinsMode, Collection fcoRetShareList,
                               Collection fpoRetShareList, Collection fpoRecoinsDtoList) throws Exception {
        Iterator itfcoretshare;
        Iterator itfporetshare;
        Iterator itfporecoins;

        itfporetshare = fpoRetShareList.iterator();
        System.out.println("fpoRetShareList.size()"+fpoRetShareList.size());
        boolean findFlag = false;
        boolean findFlag1 = false;
        // Running totals across all retention levels; the last-row adjustment at the end compares
        // them with retAmount, retPremium and retentionRate.
        double sumShareRate = 0.0;
        double sumAmount = 0.0;
        double sumPremium = 0.0;
        double share = 0.0;
        double coinsShare = 0.0;
        double current = 0.0;
        double tmp = 0.0;

        while (itfporetshare.hasNext()) {
            System.out.println("ddd");
            findFlag = false;
            FpoShareDto fpoShareDto = (FpoShareDto) itfporetshare.next();
            itfporecoins = fpoRecoinsDtoList.iterator();
            while (itfporecoins.hasNext()) {
                FpoRecoinsDto fpoRecoinsDto = (FpoRecoinsDto) itfporecoins.next();
                if (fpoRecoinsDto.getPayCode().equals(fpoShareDto.getReinsCode())) {
                    findFlag = true;
                    break;
                }
            }

        }
        // Main pass, one iteration per retention level. Each level owns coinsShare percent of
        // retAmount and retPremium and is matched to fpo rows by its pay code and the requested
        // mode.
        itfporecoins = fpoRecoinsDtoList.iterator();
        findFlag = false;
        //循环自留级别
        while (itfporecoins.hasNext()) {
            findFlag = false;
            FpoRecoinsDto fpoRecoinsDto = (FpoRecoinsDto) itfporecoins.next();
            share = fpoRecoinsDto.getRetentionRate();
            // coinsShare is a percentage, so a level at 30 with retAmount 400000 is assigned
            // 120000.
            coinsShare = fpoRecoinsDto.getTtyShareRate();

            //取出合同分保分出snapshot
            itfcoretshare = fcoRetShareList.iterator();

            // A level counts as found when a snapshot row has its pay code as reinsCode and
            // carries the requested mode. Only the first such snapshot row is used, since the
            // outer break follows the inner search.
            while (itfcoretshare.hasNext()) {
                FcoShareDto fcoShareDto = (FcoShareDto) itfcoretshare.next();
                if (fpoRecoinsDto.getPayCode().equals(fcoShareDto.getReinsCode()) &&
                    fcoShareDto.getReinsMode().equals(reinsMode)) {
                    findFlag = true;
                    itfporetshare = fpoRetShareList.iterator();
                    while (itfporetshare.hasNext()) {
                        FpoShareDto fpoShareDto = (FpoShareDto) itfporetshare.next();
                        if (fpoShareDto.getReinsCode().equals(fcoShareDto.getReinsCode()) &&
                            fpoShareDto.getReinsMode().equals(fcoShareDto.getReinsMode())) {

                            // Mode 182 accumulates instead of replacing. The level's portion is
                            // added to the existing change, the whole accumulated change is then
                            // added to the amount, and the sums collect changes and share-rate
                            // increases rather than totals.
                            if (reinsMode.equals("182")) {
                                System.out.println("'''''''''附加自流计算");
                                tmp = fpoShareDto.getShareRate();
                                	
                                	// For example, amountChg 0 plus 400000 × 30 / 100 becomes
                                	// 120000, and an amount of 500000 then becomes 620000.
                                	fpoShareDto.setAmountChg(fpoShareDto.getAmountChg() + (retAmount * coinsShare / 100.0));
                                	System.out.println("fpoShareDto.getAmountChg()"+fpoShareDto.getAmountChg());
                                    fpoShareDto.setAmount(fpoShareDto.getAmount() +
                                                          fpoShareDto.getAmountChg());
                                    System.out.println("fpoShareDto.getAmount()"+fpoShareDto.getAmount());
                                    fpoShareDto.setPremiumChg(fpoShareDto.getPremiumChg() +
                                                          (retPremium * coinsShare / 100.0));
                                    fpoShareDto.setPremium(fpoShareDto.getPremium() +
                                                           fpoShareDto.getPremiumChg());

                                // The share rate is recomputed only for a non-zero baseAmount.
                                // Otherwise it keeps its old value and adds nothing to
                                // sumShareRate.
                                if (fpoReendorDto.getBaseAmount() == 0.0)
                                    ;
                                else
                                    fpoShareDto.setShareRate(fpoShareDto.getAmount() /
                                                             fpoReendorDto.getBaseAmount() * 100.00);
                                sumShareRate += fpoShareDto.getShareRate() - tmp;
                                sumAmount += fpoShareDto.getAmountChg();
                                sumPremium += fpoShareDto.getPremiumChg();
                                break;
                            }

                            // Other modes replace the amount and premium with the level's portion
                            // and record the difference from the old value. An old amount of
                            // 100000 and a portion of 120000 give amountChg 20000, and the share
                            // rate over a base of 1000000 is 12.
                            current = retAmount * coinsShare / 100.0;
                            fpoShareDto.setAmountChg(current - fpoShareDto.getAmount());
                            fpoShareDto.setAmount(current);


                            current = retPremium * coinsShare / 100.0;
                            fpoShareDto.setPremiumChg(current - fpoShareDto.getPremium());
                            fpoShareDto.setPremium(current);


                            fpoShareDto.setShareRate(fpoShareDto.getAmount() /
                                                     fpoReendorDto.getBaseAmount() * 100.00);
                            sumShareRate += fpoShareDto.getShareRate();
                            sumAmount += fpoShareDto.getAmount();
                            sumPremium += fpoShareDto.getPremium();
                            break;
                        }
                    }

                    break;
                }
            }

            // 没有在合同分出中找到自留公司。加上在自留级别中的自留公司
            if (findFlag == false) {
                // This branch handles levels with no snapshot row. It reuses an fpo row with the
                // same pay code and mode, or creates one further down when none exists.
                findFlag1 = false;
                itfporetshare = fpoRetShareList.iterator();
                while (itfporetshare.hasNext()) {
                    FpoShareDto fpoShareDto = (FpoShareDto) itfporetshare.next();
                    if (fpoShareDto.getReinsCode().equals(fpoRecoinsDto.getPayCode()) &&
                        fpoShareDto.getReinsMode().equals(reinsMode)) {
                        findFlag1 = true;
                        if (reinsMode.equals("182")) {
                            tmp = fpoShareDto.getShareRate();
                            fpoShareDto.setAmountChg(fpoShareDto.getAmountChg() +
                                                     (retAmount * coinsShare / 100.0));
                            fpoShareDto.setAmount(fpoShareDto.getAmount() + fpoShareDto.getAmountChg());

                            fpoShareDto.setPremiumChg(fpoShareDto.getPremiumChg() +
                                                      (retPremium * coinsShare / 100.0));
                            fpoShareDto.setPremium(fpoShareDto.getPremium() + fpoShareDto.getPremiumChg());

                            if (fpoReendorDto.getBaseAmount() == 0.0)
                                ;
                            else
                                fpoShareDto.setShareRate(fpoShareDto.getAmount() /
                                                         fpoReendorDto.getBaseAmount() * 100);
                            sumShareRate += fpoShareDto.getShareRate() - tmp;
                            sumAmount += fpoShareDto.getAmountChg();
                            sumPremium += fpoShareDto.getPremiumChg();
                            break;
                        }
                        current = retAmount * coinsShare / 100.0;
                        fpoShareDto.setAmountChg(current - fpoShareDto.getAmount());
                        fpoShareDto.setAmount(current);

                        current = retPremium * coinsShare / 100.0;
                        fpoShareDto.setPremiumChg(current - fpoShareDto.getPremium());
                        fpoShareDto.setPremium(current);

                        // Unlike the snapshot-matched path, the share rate here is the level's
                        // coinsShare itself, not the amount over baseAmount.
                        fpoShareDto.setShareRate(coinsShare);

                        sumShareRate += fpoShareDto.getShareRate();
                        sumAmount += fpoShareDto.getAmount();
                        sumPremium += fpoShareDto.getPremium();
                        break;
                    }

                }

                //自留级别中存在自留公司，但不存在分出公司,则新加
                if (findFlag1 == false) {
                    // New row. reinsNo is the list size before the add, so a row added after three
                    // existing rows gets 3. The row is added first and its amounts are set
                    // afterwards through the same reference; currency flag is 0 and pay times 1.
                    FpoShareDto fpoShareDto = new FpoShareDto();
                    fpoShareDto.setReendorNo(fpoRecoinsDto.getReendorNo());
                    fpoShareDto.setRepolicyNo(fpoRecoinsDto.getRepolicyNo());
                    fpoShareDto.setClassCode(fpoReendorDto.getClassCode());
                    fpoShareDto.setReinsMode(reinsMode);
                    fpoShareDto.setReinsNo( (fpoRetShareList.size()));
                    fpoShareDto.setReinsType(fpoRecoinsDto.getCoinsType());
                    fpoShareDto.setReinsCode(fpoRecoinsDto.getPayCode());
                    fpoShareDto.setReinsName(fpoRecoinsDto.getPayName());
                    fpoShareDto.setFReinsCode(fpoRecoinsDto.getPayCode());
                    fpoShareDto.setFReinsName(fpoRecoinsDto.getPayName());
                    fpoShareDto.setCurrency(fpoReendorDto.getCurrency());
                    fpoShareDto.setCurrencyFlag("0");
                    fpoShareDto.setPayTimes(1);
                    fpoRetShareList.add(fpoShareDto);
                    if (reinsMode.equals("182")) {
                        tmp = fpoShareDto.getShareRate();
                        // For a new row the change equals the whole amount and premium, because
                        // there was no earlier value to subtract.
                        fpoShareDto.setAmount(retAmount * coinsShare / 100.0);
                        fpoShareDto.setAmountChg(fpoShareDto.getAmount());
                        if (fpoReendorDto.getBaseAmount() == 0.0)
                            fpoShareDto.setShareRate(0.0);
                        else
                            fpoShareDto.setShareRate(fpoShareDto.getAmount() /
                                                     fpoReendorDto.getBaseAmount() * 100.00);
                        fpoShareDto.setPremium(retPremium * coinsShare / 100.0);
                        fpoShareDto.setPremiumChg(fpoShareDto.getPremium());
                        sumShareRate += fpoShareDto.getShareRate() - tmp;
                        sumAmount += fpoShareDto.getAmountChg();
                        sumPremium += fpoShareDto.getPremiumChg();
                        continue;
                    }
                    fpoShareDto.setAmount(retAmount * coinsShare / 100.0);
                    fpoShareDto.setAmountChg(fpoShareDto.getAmount());
                    fpoShareDto.setShareRate(coinsShare);
                    fpoShareDto.setPremium(retPremium * coinsShare / 100.0);
                    fpoShareDto.setPremiumChg(fpoShareDto.getPremium());
                    sumShareRate += fpoShareDto.getShareRate();
                    sumAmount += fpoShareDto.getAmount();
                    sumPremium += fpoShareDto.getPremium();
                    continue;
                }

            }
        }
        // Rounding adjustment. The gap between retAmount and sumAmount, and likewise for premium
        // and share rate, is added to the last row of fpoRetShareList. For example, levels of 30
        // and 60 percent of 100000 leave 10000 on that row; an empty list receives nothing.
        int i = 0;
        //如果四舍五入后再保自留额合计<>批改现额的自留额
        itfporetshare = fpoRetShareList.iterator();
        while (itfporetshare.hasNext()) {
            i++;
            FpoShareDto fpoShareDto = (FpoShareDto) itfporetshare.next();
            // i counts the rows visited, so only the final element in iteration order is adjusted.
            if (i == fpoRetShareList.size()) {
                fpoShareDto.setAmountChg(fpoShareDto.getAmountChg() + (retAmount - sumAmount));
                fpoShareDto.setPremiumChg(fpoShareDto.getPremiumChg() + (retPremium - sumPremium));
                fpoShareDto.setAmount(fpoShareDto.getAmount() + (retAmount - sumAmount));
                fpoShareDto.setPremium(fpoShareDto.getPremium() + (retPremium - sumPremium));
                fpoShareDto.setShareRate(fpoShareDto.getShareRate() + (retentionRate - sumShareRate));
            }
        }

    }

    /**
     * TODO: 批单汇总到批改分保明细
     * @param fpoShareDtoList Collection:fpoShareDtoByRMRetList
     * @param fcoShareDtoList Collection
     * @param reendorNo String
     * @throws Exception
     */
    public void reendorToRepolicy(Collection fpoShareDtoList, Collection fcoShareDtoList,
                                  String reendorNo) throws Exception {
        Iterator itfcoshare;
        Iterator itfposhare = null;
        // Holds the snapshot row visited last; in the case where both lists are non-empty, U and D
        // rows are filled from it.
        FcoShareDto fcoShareDto = new FcoShareDto();
        Collection tmpList = new ArrayList();
        boolean findFlag = false;
        //fpo为空
        if (fpoShareDtoList.size() == 0) {
            itfcoshare = fcoShareDtoList.iterator();
            //逐个处理fco,把它们放入fpo，并根据情况分别加反冲标志s
            while (itfcoshare.hasNext()) {
                fcoShareDto = (FcoShareDto) itfcoshare.next();
                FpoShareDto fpoShareDto = new FpoShareDto();
                fpoShareDto.setReendorNo(reendorNo);
                fpoShareDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
                fpoShareDto.setClassCode(fcoShareDto.getClassCode());
                fpoShareDto.setSerialNo(fcoShareDto.getSerialNo());
                fpoShareDto.setReinsMode(fcoShareDto.getReinsMode());
                fpoShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
                fpoShareDto.setSectionNo(fcoShareDto.getSectionNo());
                fpoShareDto.setRefNo(fcoShareDto.getRefNo());
                fpoShareDto.setReinsType(fcoShareDto.getReinsType());
                fpoShareDto.setReinsNo(fcoShareDto.getReinsNo());
                fpoShareDto.setReinsCode(fcoShareDto.getReinsCode());
                fpoShareDto.setReinsName(fcoShareDto.getReinsName());
                fpoShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
                fpoShareDto.setFReinsName(fcoShareDto.getReinsName());
                fpoShareDto.setShareRate(fcoShareDto.getShareRate());
                fpoShareDto.setCurrency(fcoShareDto.getCurrency());
                fpoShareDto.setAmount(fcoShareDto.getAmount());
                fpoShareDto.setPremium(fcoShareDto.getPremium());
                fpoShareDto.setCurrencyFlag(fcoShareDto.getCurrencyFlag());
                fpoShareDto.setPayTimes(fcoShareDto.getPayTimes());
                fpoShareDto.setRemarks(fcoShareDto.getRemarks());

                fpoShareDto.setAmountChg(fpoShareDto.getAmount() * (-1));
                fpoShareDto.setPremiumChg(fpoShareDto.getPremium() * (-1));
                fpoShareDto.setFlag("D");

                fpoShareDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
                fpoShareDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
                fpoShareDto.setTaxFee(fcoShareDto.getTaxFee());
                // The tax fields are negated the same way, so a deleted row also reverses its
                // no-tax premium and tax fee.
                fpoShareDto.setChgNoTaxPremium(fpoShareDto.getNoTaxPremium() * (-1));
                fpoShareDto.setChgTaxFee(fpoShareDto.getTaxFee() * (-1));
                fpoShareDtoList.add(fpoShareDto);
            }
            //  清空fco列表
            fcoShareDtoList.clear();

            // Returns at once, so the later cases never see the rows just created.
            return;
        }

        //fpoShareDtoList不为空，并且FcoShareDtoList 为空
        if (fcoShareDtoList.size() == 0) {
            // No snapshot rows. The snapshot list is filled with copies of the endorsement rows'
            // current values, and each endorsement row is flagged I. No change fields are copied
            // across.
            itfposhare = fpoShareDtoList.iterator();
            //逐个处理fpo,把它们放入fco
            while (itfposhare.hasNext()) {
                FpoShareDto fpoShareDto = (FpoShareDto) itfposhare.next();
                fcoShareDto = new FcoShareDto();
                fcoShareDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
                fcoShareDto.setClassCode(fpoShareDto.getClassCode());
                fcoShareDto.setSerialNo(fpoShareDto.getSerialNo());
                fcoShareDto.setReinsMode(fpoShareDto.getReinsMode());
                fcoShareDto.setTreatyNo(fpoShareDto.getTreatyNo());
                fcoShareDto.setSectionNo(fpoShareDto.getSectionNo());
                fcoShareDto.setRefNo(fpoShareDto.getRefNo());
                fcoShareDto.setReinsType(fpoShareDto.getReinsType());
                fcoShareDto.setReinsNo(fpoShareDto.getReinsNo());
                fcoShareDto.setReinsCode(fpoShareDto.getReinsCode());
                fcoShareDto.setReinsName(fpoShareDto.getReinsName());
                fcoShareDto.setFReinsCode(fpoShareDto.getFReinsCode());
                fcoShareDto.setFReinsName(fpoShareDto.getReinsName());
                fcoShareDto.setShareRate(fpoShareDto.getShareRate());
                fcoShareDto.setCurrency(fpoShareDto.getCurrency());
                fcoShareDto.setAmount(fpoShareDto.getAmount());
                fcoShareDto.setPremium(fpoShareDto.getPremium());
                fcoShareDto.setCurrencyFlag(fpoShareDto.getCurrencyFlag());
                fcoShareDto.setPayTimes(fpoShareDto.getPayTimes());
                fcoShareDto.setRemarks(fpoShareDto.getRemarks());
                fcoShareDto.setNoTaxPremium(fpoShareDto.getNoTaxPremium());
                fcoShareDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
                fcoShareDto.setTaxFee(fpoShareDto.getTaxFee());
                fcoShareDtoList.add(fcoShareDto);
                fpoShareDto.setFlag("I");
            }
            return;
        }

        //fpo,fco都不为空。
        itfposhare = fpoShareDtoList.iterator(); //in-out comparison
        // Both lists are non-empty. Each endorsement row produces one new snapshot row, so the
        // snapshot list ends up with exactly one row per endorsement row and drops any old row
        // that had no endorsement counterpart.
        while (itfposhare.hasNext()) {
            FpoShareDto fpoShareDto = (FpoShareDto) itfposhare.next();
            //  生成1个新的临时的fco记录，后面根据情况放入清空后的fco链表
            FcoShareDto tmpDto = new FcoShareDto();
            tmpDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
            tmpDto.setClassCode(fpoShareDto.getClassCode());
            tmpDto.setSerialNo(fpoShareDto.getSerialNo());
            tmpDto.setReinsMode(fpoShareDto.getReinsMode());
            tmpDto.setTreatyNo(fpoShareDto.getTreatyNo());
            tmpDto.setSectionNo(fpoShareDto.getSectionNo());
            tmpDto.setRefNo(fpoShareDto.getRefNo());
            tmpDto.setReinsType(fpoShareDto.getReinsType());
            tmpDto.setReinsNo(fpoShareDto.getReinsNo());
            tmpDto.setReinsCode(fpoShareDto.getReinsCode());
            tmpDto.setReinsName(fpoShareDto.getReinsName());
            tmpDto.setFReinsCode(fpoShareDto.getFReinsCode());
            tmpDto.setFReinsName(fpoShareDto.getReinsName());
            tmpDto.setShareRate(fpoShareDto.getShareRate());
            tmpDto.setCurrency(fpoShareDto.getCurrency());
            tmpDto.setAmount(fpoShareDto.getAmount());
            tmpDto.setPremium(fpoShareDto.getPremium());
            tmpDto.setCurrencyFlag(fpoShareDto.getCurrencyFlag());
            tmpDto.setPayTimes(fpoShareDto.getPayTimes());
            tmpDto.setRemarks(fpoShareDto.getRemarks());

            tmpDto.setNoTaxPremium(fpoShareDto.getNoTaxPremium());
            tmpDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
            tmpDto.setTaxFee(fpoShareDto.getTaxFee());

            tmpList.add(tmpDto);

            findFlag = false;
            // A match needs the same reinsMode, treatyNo, reinsNo and currency; the search stops
            // at the first hit.
            itfcoshare = fcoShareDtoList.iterator();
            while (itfcoshare.hasNext()) {
                fcoShareDto = (FcoShareDto) itfcoshare.next();
                if (fcoShareDto.getReinsMode().equals(fpoShareDto.getReinsMode()) &&
                    fcoShareDto.getTreatyNo().equals(fpoShareDto.getTreatyNo()) &&
                    fcoShareDto.getReinsNo() == fpoShareDto.getReinsNo() &&
                    fcoShareDto.getCurrency().equals(fpoShareDto.getCurrency())) {
                    findFlag = true;
                    break;
                }
            }
            //根据情况更改标志  I 或 U 或D
            if ((fpoShareDto.getAmount() == 0.0) && (fpoShareDto.getPremium() == 0.0)) {
                fpoShareDto.setFlag("D");
            } else if (findFlag == true) {
                fpoShareDto.setFlag("U");
            } else {
                fpoShareDto.setFlag("I");
            }

            //为I时，批改现额和保费回退1次增减额
            if (fpoShareDto.getFlag().equals("I")) {
                fpoShareDto.setAmount(fpoShareDto.getAmount() - fpoShareDto.getAmountChg());
                fpoShareDto.setPremium(fpoShareDto.getPremium() - fpoShareDto.getPremiumChg());
                //同时要把fcoshare表中的相关信息补齐
                tmpDto.setAmount(fpoShareDto.getAmountChg());
                tmpDto.setPremium(fpoShareDto.getPremiumChg());

                tmpDto.setNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
                tmpDto.setTaxFee(fpoShareDto.getChgTaxFee());
            }
            //U或D 用FcoShare的数据补齐fpo
            if (fpoShareDto.getFlag().equals("U") || fpoShareDto.getFlag().equals("D")) {
                //如为U，更新fposhare表
                fpoShareDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
                // fcoShareDto is where the search loop stopped: the matching row for U, or the
                // last snapshot row for an unmatched D row. The change fields are not touched, so
                // the fpo row keeps its changes while its amounts take the snapshot values.
                fpoShareDto.setClassCode(fcoShareDto.getClassCode());
                fpoShareDto.setSerialNo(fcoShareDto.getSerialNo());
                fpoShareDto.setReinsMode(fcoShareDto.getReinsMode());
                fpoShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
                fpoShareDto.setSectionNo(fpoShareDto.getSectionNo());
                fpoShareDto.setRefNo(fcoShareDto.getRefNo());
                fpoShareDto.setReinsType(fcoShareDto.getReinsType());
                fpoShareDto.setReinsNo(fcoShareDto.getReinsNo());
                fpoShareDto.setReinsCode(fcoShareDto.getReinsCode());
                fpoShareDto.setReinsName(fcoShareDto.getReinsName());
                fpoShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
                fpoShareDto.setFReinsName(fcoShareDto.getReinsName());
                fpoShareDto.setShareRate(fcoShareDto.getShareRate());
                fpoShareDto.setCurrency(fcoShareDto.getCurrency());
                fpoShareDto.setAmount(fcoShareDto.getAmount());
                fpoShareDto.setPremium(fcoShareDto.getPremium());
                fpoShareDto.setCurrencyFlag(fcoShareDto.getCurrencyFlag());
                fpoShareDto.setPayTimes(fcoShareDto.getPayTimes());
                fpoShareDto.setRemarks(fcoShareDto.getRemarks());

                fpoShareDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
                fpoShareDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
                fpoShareDto.setTaxFee(fcoShareDto.getTaxFee());
            }
        }

        //  清空fcoShareList，然后放入由fpo生成的临时记录
        fcoShareDtoList.clear();

        // Refills the caller's snapshot collection in place with the rows built from the
        // endorsement list.
        Iterator ittmp = tmpList.iterator();
        while (ittmp.hasNext()) {
            fcoShareDto = (FcoShareDto) ittmp.next();
            fcoShareDtoList.add(fcoShareDto);
        }

    }

    /**
     * TODO: 批改分保明细 转汇总分保明细
     * @param fcoShareDtoList Collection
     * @param fpoShareDtoList Collection
     * @throws Exception
     */
    public void repolicyToReendor(Collection fcoShareDtoList, Collection fpoShareDtoList) throws
            Exception {
        Iterator itfpoShare = fpoShareDtoList.iterator();
        Iterator itfcoShare = null;
        Collection tmpList = new ArrayList();
        while (itfpoShare.hasNext()) {
            FpoShareDto fpoShareDto = (FpoShareDto) itfpoShare.next();
            if (fpoShareDto.getFlag().equals("U")) {
                // The copy keeps the row's current amount and premium but takes its no-tax premium
                // and tax fee from the change fields.
                FcoShareDto tmpDto = new FcoShareDto();
                tmpDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
                tmpDto.setClassCode(fpoShareDto.getClassCode());
                tmpDto.setSerialNo(fpoShareDto.getSerialNo());
                tmpDto.setReinsMode(fpoShareDto.getReinsMode());
                tmpDto.setTreatyNo(fpoShareDto.getTreatyNo());
                tmpDto.setSectionNo(fpoShareDto.getSectionNo());
                tmpDto.setRefNo(fpoShareDto.getRefNo());
                tmpDto.setReinsType(fpoShareDto.getReinsType());
                tmpDto.setReinsNo(fpoShareDto.getReinsNo());
                tmpDto.setReinsCode(fpoShareDto.getReinsCode());
                tmpDto.setReinsName(fpoShareDto.getReinsName());
                tmpDto.setFReinsCode(fpoShareDto.getFReinsCode());
                tmpDto.setFReinsName(fpoShareDto.getReinsName());
                tmpDto.setShareRate(fpoShareDto.getShareRate());
                tmpDto.setCurrency(fpoShareDto.getCurrency());
                tmpDto.setAmount(fpoShareDto.getAmount());
                tmpDto.setPremium(fpoShareDto.getPremium());
                tmpDto.setCurrencyFlag(fpoShareDto.getCurrencyFlag());
                tmpDto.setPayTimes(fpoShareDto.getPayTimes());
                tmpDto.setRemarks(fpoShareDto.getRemarks());
                tmpDto.setNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
                tmpDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
                tmpDto.setTaxFee(fpoShareDto.getChgTaxFee());
                tmpList.add(tmpDto);
                itfcoShare = fcoShareDtoList.iterator();

                while (itfcoShare.hasNext()) {
                    FcoShareDto fcoShareDto = (FcoShareDto) itfcoShare.next();

                    //更新fpoShare的字段信息
                    if (fcoShareDto.getReinsMode().equals(fpoShareDto.getReinsMode()) &&
                        ( (fcoShareDto.getReinsNo()) == (fpoShareDto.getReinsNo())) &&
                        fcoShareDto.getTreatyNo().equals(fpoShareDto.getTreatyNo()) &&
                        fcoShareDto.getCurrency().equals(fpoShareDto.getCurrency())) {
                        // Every snapshot row with the same reinsMode, reinsNo, treatyNo and
                        // currency overwrites the fpo row's fields, so the last duplicate wins.
                        // With no match the fpo row stays as it is.
                        fpoShareDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
                        fpoShareDto.setClassCode(fcoShareDto.getClassCode());
                        fpoShareDto.setSerialNo(fcoShareDto.getSerialNo());
                        fpoShareDto.setReinsMode(fcoShareDto.getReinsMode());
                        fpoShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
                        fpoShareDto.setSectionNo(fcoShareDto.getSectionNo());
                        fpoShareDto.setRefNo(fcoShareDto.getRefNo());
                        fpoShareDto.setReinsType(fcoShareDto.getReinsType());
                        fpoShareDto.setReinsNo(fcoShareDto.getReinsNo());
                        fpoShareDto.setReinsCode(fcoShareDto.getReinsCode());
                        fpoShareDto.setReinsName(fcoShareDto.getReinsName());
                        fpoShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
                        fpoShareDto.setFReinsName(fcoShareDto.getReinsName());
                        fpoShareDto.setShareRate(fcoShareDto.getShareRate());
                        fpoShareDto.setCurrency(fcoShareDto.getCurrency());
                        fpoShareDto.setAmount(fcoShareDto.getAmount());
                        fpoShareDto.setPremium(fcoShareDto.getPremium());
                        fpoShareDto.setCurrencyFlag(fcoShareDto.getCurrencyFlag());
                        fpoShareDto.setPayTimes(fcoShareDto.getPayTimes());
                        fpoShareDto.setRemarks(fcoShareDto.getRemarks());
                        fpoShareDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
                        fpoShareDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
                        fpoShareDto.setTaxFee(fcoShareDto.getTaxFee());

                        fpoShareDto.setChgNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
                        fpoShareDto.setChgTaxFee(fpoShareDto.getChgTaxFee());

                    }
                }
            }
            //新加的FpoShare以增减额作为现额
            if (fpoShareDto.getFlag().equals("I")) {
                // An inserted row's changes become its current values, so amountChg 20000 sets the
                // amount to 20000.
                fpoShareDto.setAmount(fpoShareDto.getAmountChg());
                fpoShareDto.setPremium(fpoShareDto.getPremiumChg());
                fpoShareDto.setNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
                fpoShareDto.setTaxFee(fpoShareDto.getChgTaxFee());

            }
        }

        //  清空fcoShareList，然后放入fpo中修改过的记录
        fcoShareDtoList.clear();

        Iterator ittmp = tmpList.iterator();
        while (ittmp.hasNext()) {
            FcoShareDto fcoShareDto = (FcoShareDto) ittmp.next();
            fcoShareDtoList.add(fcoShareDto);
        }

    }


}
