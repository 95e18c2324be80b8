package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciRecoinsDto;
import com.sylarix.reins.in.dto.domain.FpiRecoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>类名: BLFpiRecoinsAction </p>
 * <p>描述: 分保条件（FPI）表单行为类 </p>
 */

public class BLFpiRecoinsAction extends BLFpiRecoinsActionBase {

    private static Logger logger = Logger.getLogger(BLFpiRecoinsAction.class);

    public BLFpiRecoinsAction() {
    }

    /**
     * 类型转换:Db2Dto
     * @param dbManager DBManager
     * @param fpiRecoinsDto FpiRecoinsDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FpiRecoinsDto fpiRecoinsDto, String mode) throws
            Exception {
    }

    /**
     * 对分保条款（FPI）和分保条款（FCI）的标志位进行设置
     * @param fpiRecoinsDtoList 具体险种（FPI）
     * @param fciRecoinsDtoList 具体险种（FCI）
     * @throws Exception
     */
    public void setFlag(Collection fpiRecoinsDtoList, Collection fciRecoinsDtoList) throws Exception {
        // findFlag records whether the current FPI row met any FCI row with the same coinsCode; it
        // is reset at the top of the loop for each FPI row.
        boolean findFlag = false;
        FpiRecoinsDto fpiRecoinsDto;
        FciRecoinsDto fciRecoinsDto;
        Iterator itfpirecoins = fpiRecoinsDtoList.iterator();
        while (itfpirecoins.hasNext()) {
            findFlag = false;
            fpiRecoinsDto = (FpiRecoinsDto) itfpirecoins.next();
            // A fresh FCI iterator is taken for each FPI row, so the scan costs FPI size times FCI
            // size. Every FCI row is checked, so when several share a coinsCode, any one that
            // differs is enough to set U.
            Iterator itfcirecoins = fciRecoinsDtoList.iterator();
            while (itfcirecoins.hasNext()) {
                fciRecoinsDto = (FciRecoinsDto) itfcirecoins.next();
                // Rows are matched by coinsCode here, not by serialNo as in the other two methods.
                if (java.util.Objects.equals(fciRecoinsDto.getCoinsCode(),
                        fpiRecoinsDto.getCoinsCode())) {
                    findFlag = true;
                    // Rows only get here with equal coinsCode, so the coinsCode test in this
                    // condition repeats the match and adds no reason of its own; a change in type,
                    // name or share rate is what sets U. Flags are only raised here, never
                    // cleared, so a matched row with no difference keeps whatever flag it already
                    // had.
                    if ( (!java.util.Objects.equals(fciRecoinsDto.getCoinsType(), fpiRecoinsDto.
                            getCoinsType()))
                        || (!java.util.Objects.equals(fciRecoinsDto.getCoinsCode(), fpiRecoinsDto.
                            getCoinsCode()))
                        || (!java.util.Objects.equals(fciRecoinsDto.getCoinsName(), fpiRecoinsDto.
                            getCoinsName()))
                        || (fciRecoinsDto.getShareRate() !=
                            fpiRecoinsDto.getShareRate())) {
                        fpiRecoinsDto.setFlag("U");
                    }
                }
            }
            // An FPI row with no FCI row of the same coinsCode is marked I. For example, FPI codes
            // A and B against FCI code A leave B flagged I, and A flagged U only if its type, name
            // or share rate differs.
            if (findFlag == false) {
                fpiRecoinsDto.setFlag("I");
            }
        }
    }

    /**
     * 对分保条款（FPI）和分保条款（FCI）的标志位进行设置
     * @param fpiRecoinsDtoList FPI
     * @param fciRecoinsDtoList FCI
     * @throws Exception
     */
    public void reendorToRepolicy(Collection fpiRecoinsDtoList,
                                  Collection fciRecoinsDtoList) throws
            Exception {
        // tmpDtoList collects the change records and is built in full before either caller list is
        // cleared, because the rebuild steps at the end read the original contents of both lists.
        Collection tmpDtoList = new ArrayList();
        Iterator itfcirecoins = null;
        FpiRecoinsDto fpiRecoinsDto = null;
        FpiRecoinsDto tmpDto = null;
        FciRecoinsDto fciRecoinsDto = null;
        boolean findFlag = false;
        Iterator itfpirecoins = fpiRecoinsDtoList.iterator();
        while (itfpirecoins.hasNext()) {
            fpiRecoinsDto = (FpiRecoinsDto) itfpirecoins.next();
            // For a U row each record takes its coinsurance values from an FCI row with the same
            // serialNo, so it keeps the values the FPI row is replacing, while the endorsement
            // numbers still come from the FPI row. A U row gets no record if no FCI row matches
            // and one record per match if several do. A null flag throws here.
            if (fpiRecoinsDto.getFlag().equals("U") == true) {
                itfcirecoins = fciRecoinsDtoList.iterator();
                while (itfcirecoins.hasNext()) {
                    fciRecoinsDto = (FciRecoinsDto) itfcirecoins.next();
                    if (fciRecoinsDto.getSerialNo() == fpiRecoinsDto.getSerialNo()) {
                        tmpDto = new FpiRecoinsDto();
                        tmpDto.setReendorNo(fpiRecoinsDto.getReendorNo());
                        tmpDto.setRepolicyNo(fciRecoinsDto.getRepolicyNo());
                        tmpDto.setYourEndorNo(fpiRecoinsDto.getYourEndorNo());
                        tmpDto.setYourPolicyNo(fciRecoinsDto.getYourPolicyNo());
                        tmpDto.setSerialNo(fciRecoinsDto.getSerialNo());
                        tmpDto.setCoinsType(fciRecoinsDto.getCoinsType());
                        tmpDto.setCoinsCode(fciRecoinsDto.getCoinsCode());
                        tmpDto.setCoinsName(fciRecoinsDto.getCoinsName());
                        tmpDto.setShareRate(fciRecoinsDto.getShareRate());
                        tmpDto.setFlag(fpiRecoinsDto.getFlag());
                        tmpDtoList.add(tmpDto);
                    }
                }
            }
            if (fpiRecoinsDto.getFlag().equals("I") == true) {
                tmpDto = new FpiRecoinsDto();
                tmpDto.setReendorNo(fpiRecoinsDto.getReendorNo());
                tmpDto.setRepolicyNo(fpiRecoinsDto.getRepolicyNo());
                tmpDto.setYourEndorNo(fpiRecoinsDto.getYourEndorNo());
                tmpDto.setYourPolicyNo(fpiRecoinsDto.getYourPolicyNo());
                tmpDto.setSerialNo(fpiRecoinsDto.getSerialNo());
                tmpDto.setCoinsType(fpiRecoinsDto.getCoinsType());
                tmpDto.setCoinsCode(fpiRecoinsDto.getCoinsCode());
                tmpDto.setCoinsName(fpiRecoinsDto.getCoinsName());
                tmpDto.setShareRate(fpiRecoinsDto.getShareRate());
                tmpDto.setFlag(fpiRecoinsDto.getFlag());
                tmpDtoList.add(tmpDto);
            }
        }

        // Every FCI row whose serialNo matches no FPI row becomes a record flagged D carrying the
        // FCI values, so a row present only on the FCI side is kept as a deletion.
        itfcirecoins = fciRecoinsDtoList.iterator();
        while (itfcirecoins.hasNext()) {
            findFlag = false;
            fciRecoinsDto = (FciRecoinsDto) itfcirecoins.next();
            itfpirecoins = fpiRecoinsDtoList.iterator();
            while (itfpirecoins.hasNext()) {
                fpiRecoinsDto = (FpiRecoinsDto) itfpirecoins.next();
                if (fpiRecoinsDto.getSerialNo() == fciRecoinsDto.getSerialNo()) {
                    findFlag = true;
                    break;
                }
            }
            if (findFlag == false) {
                tmpDto = new FpiRecoinsDto();
                // The endorsement numbers come from fpiRecoinsDto as the loop above left it, which
                // is the last FPI row. With an empty FPI list it is still null and the endorsement
                // numbers are left null.
                tmpDto.setReendorNo(fpiRecoinsDto == null ? null : fpiRecoinsDto.getReendorNo());
                tmpDto.setRepolicyNo(fciRecoinsDto.getRepolicyNo());
                tmpDto.setYourEndorNo(fpiRecoinsDto == null ? null : fpiRecoinsDto.getYourEndorNo());
                tmpDto.setYourPolicyNo(fciRecoinsDto.getYourPolicyNo());
                tmpDto.setSerialNo(fciRecoinsDto.getSerialNo());
                tmpDto.setCoinsType(fciRecoinsDto.getCoinsType());
                tmpDto.setCoinsCode(fciRecoinsDto.getCoinsCode());
                tmpDto.setCoinsName(fciRecoinsDto.getCoinsName());
                tmpDto.setShareRate(fciRecoinsDto.getShareRate());
                tmpDto.setFlag("D");
                tmpDtoList.add(tmpDto);
            }
        }
        // The FCI list is cleared and refilled from the FPI rows with only the policy-level
        // fields; this must run before the FPI list is cleared. For example, FPI serials 1(U) and
        // 3(I) against FCI serials 1 and 2 give FCI rows 1 and 3 with the FPI values, and FPI
        // records 1(U, old FCI values), 3(I) and 2(D).
        fciRecoinsDtoList.clear();
        itfpirecoins = fpiRecoinsDtoList.iterator();
        while (itfpirecoins.hasNext()) {
            fpiRecoinsDto = (FpiRecoinsDto) itfpirecoins.next();
            fciRecoinsDto = new FciRecoinsDto();
            fciRecoinsDto.setRepolicyNo(fpiRecoinsDto.getRepolicyNo());
            fciRecoinsDto.setYourPolicyNo(fpiRecoinsDto.getYourPolicyNo());
            fciRecoinsDto.setSerialNo(fpiRecoinsDto.getSerialNo());
            fciRecoinsDto.setCoinsType(fpiRecoinsDto.getCoinsType());
            fciRecoinsDto.setCoinsCode(fpiRecoinsDto.getCoinsCode());
            fciRecoinsDto.setCoinsName(fpiRecoinsDto.getCoinsName());
            fciRecoinsDto.setShareRate(fpiRecoinsDto.getShareRate());
            fciRecoinsDtoList.add(fciRecoinsDto);
        }
        fpiRecoinsDtoList.clear();
        Iterator ittmp = tmpDtoList.iterator();
        while (ittmp.hasNext()) {
            tmpDto = (FpiRecoinsDto) ittmp.next();
            fpiRecoinsDto = new FpiRecoinsDto();
            fpiRecoinsDto.setReendorNo(tmpDto.getReendorNo());
            fpiRecoinsDto.setRepolicyNo(tmpDto.getRepolicyNo());
            fpiRecoinsDto.setYourEndorNo(tmpDto.getYourEndorNo());
            fpiRecoinsDto.setYourPolicyNo(tmpDto.getYourPolicyNo());
            fpiRecoinsDto.setSerialNo(tmpDto.getSerialNo());
            fpiRecoinsDto.setCoinsType(tmpDto.getCoinsType());
            fpiRecoinsDto.setCoinsCode(tmpDto.getCoinsCode());
            fpiRecoinsDto.setCoinsName(tmpDto.getCoinsName());
            fpiRecoinsDto.setShareRate(tmpDto.getShareRate());
            fpiRecoinsDto.setFlag(tmpDto.getFlag());
            fpiRecoinsDtoList.add(fpiRecoinsDto);
        }
    }

    /**
     * 对分保条款（FPI）和分保条款（FCI）的标志位进行设置
     * @param fpiRecoinsDtoList FPI
     * @param fciRecoinsDtoList FCI
     * @throws Exception
     */
    public void repolicyToReendor(Collection fpiRecoinsDtoList,
                                  Collection fciRecoinsDtoList,
                                  String reendorNo,
                                  String yourEndorNo) throws Exception {
        Iterator itfcirecoins = null;
        Iterator itfpirecoins = null;
        FciRecoinsDto fciRecoinsDto = null;
        FpiRecoinsDto fpiRecoinsDto = null;
        FpiRecoinsDto tmpDto = null;
        boolean findFlag = false;
        Collection tmpDtoList = new ArrayList();

        // tmpDtoList snapshots the FCI rows before they are changed below; these copies have no
        // endorsement numbers or flag, and they become the new FPI rows at the end.
        itfcirecoins = fciRecoinsDtoList.iterator();
        while (itfcirecoins.hasNext()) {
            fciRecoinsDto = (FciRecoinsDto) itfcirecoins.next();
            tmpDto = new FpiRecoinsDto();
            tmpDto.setYourPolicyNo(fciRecoinsDto.getYourPolicyNo());
            tmpDto.setRepolicyNo(fciRecoinsDto.getRepolicyNo());
            tmpDto.setSerialNo(fciRecoinsDto.getSerialNo());
            tmpDto.setCoinsType(fciRecoinsDto.getCoinsType());
            tmpDto.setCoinsCode(fciRecoinsDto.getCoinsCode());
            tmpDto.setCoinsName(fciRecoinsDto.getCoinsName());
            tmpDto.setShareRate(fciRecoinsDto.getShareRate());
            tmpDtoList.add(tmpDto);
        }

        itfpirecoins = fpiRecoinsDtoList.iterator();
        while (itfpirecoins.hasNext()) {
            fpiRecoinsDto = (FpiRecoinsDto) itfpirecoins.next();
            if (fpiRecoinsDto.getFlag().length() > 0) {
                if (fpiRecoinsDto.getFlag().substring(0, 1).equals("U") ==
                    true) {
                    itfcirecoins = fciRecoinsDtoList.iterator();
                    while (itfcirecoins.hasNext()) {
                        fciRecoinsDto = (FciRecoinsDto) itfcirecoins.next();
                        if (fciRecoinsDto.getSerialNo() ==
                            fpiRecoinsDto.getSerialNo()) {
                            fciRecoinsDto.setRepolicyNo(fpiRecoinsDto.
                                getRepolicyNo());
                            fciRecoinsDto.setSerialNo(fpiRecoinsDto.
                                getSerialNo());
                            fciRecoinsDto.setYourPolicyNo(fpiRecoinsDto.
                                getYourPolicyNo());
                            fciRecoinsDto.setCoinsType(fpiRecoinsDto.
                                getCoinsType());
                            fciRecoinsDto.setCoinsCode(fpiRecoinsDto.
                                getCoinsCode());
                            fciRecoinsDto.setCoinsName(fpiRecoinsDto.
                                getCoinsName());
                            fciRecoinsDto.setShareRate(fpiRecoinsDto.
                                getShareRate());
                        }
                    }
                }
                if (fpiRecoinsDto.getFlag().substring(0, 1).equals("I") ==
                    true) {
                    itfcirecoins = fciRecoinsDtoList.iterator();
                    while (itfcirecoins.hasNext()) {
                        fciRecoinsDto = (FciRecoinsDto) itfcirecoins.next();
                        if (fciRecoinsDto.getSerialNo() ==
                            fpiRecoinsDto.getSerialNo()) {
                            // The loop breaks right after the removal, so the iterator is not
                            // advanced again over a collection that has just changed; only the
                            // first FCI row with that serialNo is removed.
                            fciRecoinsDtoList.remove(fciRecoinsDto);
                            break;
                        }
                    }
                }
                if (fpiRecoinsDto.getFlag().substring(0, 1).equals("D") ==
                    true) {
                    // A D row has no FCI counterpart, so it is appended as a new FCI row built
                    // from its own values.
                    fciRecoinsDto = new FciRecoinsDto();
                    fciRecoinsDto.setRepolicyNo(fpiRecoinsDto.getRepolicyNo());
                    fciRecoinsDto.setSerialNo(fpiRecoinsDto.getSerialNo());
                    fciRecoinsDto.setYourPolicyNo(fpiRecoinsDto.
                                                  getYourPolicyNo());
                    fciRecoinsDto.setCoinsType(fpiRecoinsDto.getCoinsType());
                    fciRecoinsDto.setCoinsCode(fpiRecoinsDto.getCoinsCode());
                    fciRecoinsDto.setCoinsName(fpiRecoinsDto.getCoinsName());
                    fciRecoinsDto.setShareRate(fpiRecoinsDto.getShareRate());
                    fciRecoinsDtoList.add(fciRecoinsDto);
                }
            }
        }
        // The FPI list is rebuilt from the snapshot, so the new FPI rows hold the FCI values as
        // they were on entry, stamped with the given reendorNo and yourEndorNo.
        fpiRecoinsDtoList.clear();
        Iterator ittmp = tmpDtoList.iterator();
        while (ittmp.hasNext()) {
            tmpDto = (FpiRecoinsDto) ittmp.next();
            fpiRecoinsDto = new FpiRecoinsDto();
            fpiRecoinsDto.setReendorNo(reendorNo);
            fpiRecoinsDto.setYourEndorNo(yourEndorNo);
            fpiRecoinsDto.setRepolicyNo(tmpDto.getRepolicyNo());
            fpiRecoinsDto.setYourPolicyNo(tmpDto.getYourPolicyNo());
            fpiRecoinsDto.setSerialNo(tmpDto.getSerialNo());
            fpiRecoinsDto.setCoinsType(tmpDto.getCoinsType());
            fpiRecoinsDto.setCoinsCode(tmpDto.getCoinsCode());
            fpiRecoinsDto.setCoinsName(tmpDto.getCoinsName());
            fpiRecoinsDto.setShareRate(tmpDto.getShareRate());

            // Each rebuilt row is compared on serialNo with the FCI list as changed above. A match
            // that differs in coinsCode, coinsName or share rate gets U, no match gets I, and an
            // unchanged match keeps the flag a new FpiRecoinsDto starts with. coinsCode and
            // coinsName are compared with equals on the FCI value, so a null one there throws. For
            // example, FPI 1(U, old values), 3(I), 2(D) with FCI 1 and 3 leave FCI as 1 with the
            // old values plus 2, and FPI as 1 flagged U and 3 flagged I.
            findFlag = false;
            itfcirecoins = fciRecoinsDtoList.iterator();
            while (itfcirecoins.hasNext()) {
                fciRecoinsDto = (FciRecoinsDto) itfcirecoins.next();
                if (fciRecoinsDto.getSerialNo() == fpiRecoinsDto.getSerialNo()) {
                    findFlag = true;
                    if ( (!fciRecoinsDto.getCoinsCode().equals(
                            fpiRecoinsDto.getCoinsCode())) ||
                        (!fciRecoinsDto.getCoinsName().equals(
                            fpiRecoinsDto.getCoinsName())) ||
                        (fciRecoinsDto.getShareRate() !=
                         fpiRecoinsDto.getShareRate())) {
                        fpiRecoinsDto.setFlag("U");
                    }
                    break;
                }
            }
            if (findFlag == false) {
                fpiRecoinsDto.setFlag("I");
            }
            fpiRecoinsDtoList.add(fpiRecoinsDto);
        }
    }
}
