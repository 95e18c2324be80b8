/*
 * Turns received facultative reinsurance records into endorsement facultative entries (FpoFacDto)
 * and moves entries between endorsement lists and policy lists (FcoFacDto), on top of the
 * inherited DBFpoFac CRUD. Of the methods declared here, only createFac reads the database,
 * through BLFeoReinsReceiveAction and the passed DBManager. sumFacShare, reendorToRepolicy and
 * reendorParticularsPrint work purely on in-memory collections and copy fields setter by setter.
 * reendorToRepolicy mutates both collections it receives, so callers must pass modifiable lists.
 * Debug output goes to System.out rather than the logger.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFpoFacAction extends BLFpoFacActionBase {
    private static Logger logger = Logger.getLogger(BLFpoFacAction.class);

    public BLFpoFacAction() {
    }

    public void convertDto(DBManager dbManager, FpoFacDto fpoFacDto, String mode) throws Exception {

    }

    /**
     * Builds the facultative list of an endorsement from the received reinsurance
     * records of the given danger unit, numbering the entries from 1.
     */
    public Collection createFac(String repolicyNo, String endorseNo, int dangerNo, DBManager dbManager) throws Exception {
        Collection fpoFacDtoList = new ArrayList();
        String conditions = "";
        // Selects received rows for this endorsement and danger unit that have no certino. Single
        // quotes in endorseNo are doubled so the value stays one SQL literal, a null endorseNo
        // becomes the text null inside the quotes, and dangerNo is appended as a bare number. For
        // example, endorseNo O'K with dangerNo 3 gives endorseNo = 'O''K' and certino is null and
        // dangerno =3.
        conditions = " endorseNo = '" + (endorseNo == null ? null : endorseNo.replace("'", "''")) + "' and certino is null and dangerno =" + dangerNo;

        Collection feoReinsReceiveList = null;
        System.out.println("-------------conditions=" + conditions);
        BLFeoReinsReceiveAction blFeoReinsReceiveAction = new BLFeoReinsReceiveAction();
        // The order in which these records come back decides which entry gets which reinsNo.
        feoReinsReceiveList = blFeoReinsReceiveAction.findByConditions(dbManager, conditions);
        Iterator itfac = feoReinsReceiveList.iterator();
        FpoFacDto fpoFacDto = null;
        // Post-increment numbers the entries 1, 2, 3 in iteration order; an empty result yields an
        // empty list.
        int serialno = 1;
        while (itfac.hasNext()) {
            FeoReinsReceiveDto feoReinsReceiveDto = (FeoReinsReceiveDto) itfac.next();
            fpoFacDto = new FpoFacDto();
            // reendorNo is left unset on the new entries.
            fpoFacDto.setRepolicyNo(repolicyNo);
            fpoFacDto.setReinsNo(serialno++);
            fpoFacDto.setReinsType(feoReinsReceiveDto.getReinsType());
            fpoFacDto.setReinsCode(feoReinsReceiveDto.getReinsCode());
            fpoFacDto.setReinsName(feoReinsReceiveDto.getReinsName());
            fpoFacDto.setFReinsCode(feoReinsReceiveDto.getFinalReinsCode());
            fpoFacDto.setFReinsName(feoReinsReceiveDto.getFinalReinsName());
            fpoFacDto.setPayCode(feoReinsReceiveDto.getPayCode());
            fpoFacDto.setPayName(feoReinsReceiveDto.getPayName());
            // Offered and signed share both take the received share rate, and offered and signed
            // commission both take the received commission rate, so each pair starts out equal.
            fpoFacDto.setOfferedLine(feoReinsReceiveDto.getShareRate());
            fpoFacDto.setSignedLine(feoReinsReceiveDto.getShareRate());
            fpoFacDto.setOfferedComm(feoReinsReceiveDto.getCommRate());
            fpoFacDto.setSignedComm(feoReinsReceiveDto.getCommRate());
            fpoFacDto.setTaxRate(feoReinsReceiveDto.getTaxRate());
            fpoFacDto.setOthRate(feoReinsReceiveDto.getOthRate());
            // Commit flag "1" makes sumFacShare count the signed line of these entries.
            fpoFacDto.setCommitFlag("1");
            new DateTime();
            fpoFacDto.setCommitDate(DateTime.current());
            fpoFacDto.setCurrencyFlag(feoReinsReceiveDto.getCurrencyFlag());
            // Net flag and calculation flag are fixed to "1" and "0"; the remaining flags come
            // straight from the received record.
            fpoFacDto.setNetFlag("1");
            fpoFacDto.setFacFlag(feoReinsReceiveDto.getFacFlag());
            fpoFacDto.setCalFlag("0");
            fpoFacDto.setFlag(feoReinsReceiveDto.getFlag());
            fpoFacDto.setWithHoldFlag(feoReinsReceiveDto.getWithholdFlag());
            fpoFacDtoList.add(fpoFacDto);
        }
        return fpoFacDtoList;
    }

    /**
     * Adds the offered line of entries whose commit flag is "0" and the signed line of all others.
     * For example, (commit "0", offered 20, signed 25) plus (commit "1", offered 10, signed 15)
     * gives 20 + 15 = 35. A null list gives 0, and an entry with a null commit flag throws
     * NullPointerException.
     */
    public double sumFacShare(Collection fpoFacDtoList) throws Exception {
        double sumFacShare = 0;
        FpoFacDto fpoFacDto = null;
        if (fpoFacDtoList != null) {
            Iterator itfac = fpoFacDtoList.iterator();
            while (itfac.hasNext()) {
                fpoFacDto = (FpoFacDto) itfac.next();
                if (fpoFacDto.getCommitFlag().equals("0")) {
                    sumFacShare += fpoFacDto.getOfferedLine();
                } else {
                    sumFacShare += fpoFacDto.getSignedLine();
                }
            }
        }
        return sumFacShare;
    }

    /**
     * Swaps the contents of the endorsement list and the policy list; the entries
     * moved into fpoFacDtoList get the reendorNo of the former endorsement entries.
     */
    public void reendorToRepolicy(Collection fpoFacDtoList, Collection fcoFacDtoList) throws Exception {
        // Runs in three steps whose order matters. Old policy entries are copied into tmpList
        // first because fcoFacDtoList is cleared in the second step, and reendorNo is only known
        // once the second step has read the endorsement entries. For example, two endorsement
        // entries with reendorNo E1 and three policy entries end as two policy entries and three
        // endorsement entries, all three carrying E1.
        Collection tmpList = new ArrayList();
        Iterator itfcofac = null;
        Iterator itfpofac = null;
        FpoFacDto fpoFacDto = null;
        FcoFacDto fcoFacDto = null;
        // Ends up holding the reendorNo of the last endorsement entry iterated; it stays "" when
        // fpoFacDtoList is empty.
        String reendorNo = "";
        // Each policy entry is copied field by field into a new FcoFacDto, so tmpList shares no
        // objects with fcoFacDtoList.
        if (fcoFacDtoList.size() > 0) {//fco --> tmp
            itfcofac = fcoFacDtoList.iterator();
            while (itfcofac.hasNext()) {
                fcoFacDto = (FcoFacDto) itfcofac.next();
                FcoFacDto tmpDto = new FcoFacDto();
                tmpDto.setRepolicyNo(fcoFacDto.getRepolicyNo());
                tmpDto.setReinsNo(fcoFacDto.getReinsNo());
                tmpDto.setReinsType(fcoFacDto.getReinsType());
                tmpDto.setReinsCode(fcoFacDto.getReinsCode());
                tmpDto.setReinsName(fcoFacDto.getReinsName());
                tmpDto.setFReinsCode(fcoFacDto.getFReinsCode());
                tmpDto.setFReinsName(fcoFacDto.getFReinsName());
                tmpDto.setPayCode(fcoFacDto.getPayCode());
                tmpDto.setPayName(fcoFacDto.getPayName());
                tmpDto.setOfferedLine(fcoFacDto.getOfferedLine());
                tmpDto.setSignedLine(fcoFacDto.getSignedLine());
                tmpDto.setOfferedComm(fcoFacDto.getOfferedComm());
                tmpDto.setSignedComm(fcoFacDto.getSignedComm());
                tmpDto.setTaxRate(fcoFacDto.getTaxRate());
                tmpDto.setOthRate(fcoFacDto.getOthRate());
                tmpDto.setCommitFlag(fcoFacDto.getCommitFlag());
                tmpDto.setCommitDate(fcoFacDto.getCommitDate());
                tmpDto.setCurrencyFlag(fcoFacDto.getCurrencyFlag());
                tmpDto.setNetFlag(fcoFacDto.getNetFlag());
                tmpDto.setFacFlag(fcoFacDto.getFacFlag());
                tmpDto.setCalFlag(fcoFacDto.getCalFlag());
                tmpDto.setFlag(fcoFacDto.getFlag());
                tmpDto.setWithHoldFlag(fcoFacDto.getWithHoldFlag());
                tmpList.add(tmpDto);
            }
        }
        // fcoFacDtoList is cleared only when there are endorsement entries to replace it. With an
        // empty fpoFacDtoList, the policy list keeps its entries and the third step also copies
        // them into the endorsement list, so both lists then hold the same data.
        if (fpoFacDtoList.size() > 0) {//fpo--> fco
            fcoFacDtoList.clear();
            itfpofac = fpoFacDtoList.iterator();
            while (itfpofac.hasNext()) {
                fpoFacDto = (FpoFacDto) itfpofac.next();
                reendorNo = fpoFacDto.getReendorNo();
                // No reendorNo is set on the policy copy, so the endorsement number does not
                // travel to this side.
                fcoFacDto = new FcoFacDto();
                fcoFacDto.setRepolicyNo(fpoFacDto.getRepolicyNo());
                fcoFacDto.setReinsNo(fpoFacDto.getReinsNo());
                fcoFacDto.setReinsType(fpoFacDto.getReinsType());
                fcoFacDto.setReinsCode(fpoFacDto.getReinsCode());
                fcoFacDto.setReinsName(fpoFacDto.getReinsName());
                fcoFacDto.setFReinsCode(fpoFacDto.getFReinsCode());
                fcoFacDto.setFReinsName(fpoFacDto.getFReinsName());
                fcoFacDto.setPayCode(fpoFacDto.getPayCode());
                fcoFacDto.setPayName(fpoFacDto.getPayName());
                fcoFacDto.setOfferedLine(fpoFacDto.getOfferedLine());
                fcoFacDto.setSignedLine(fpoFacDto.getSignedLine());
                fcoFacDto.setOfferedComm(fpoFacDto.getOfferedComm());
                fcoFacDto.setSignedComm(fpoFacDto.getSignedComm());
                fcoFacDto.setTaxRate(fpoFacDto.getTaxRate());
                fcoFacDto.setOthRate(fpoFacDto.getOthRate());
                fcoFacDto.setCommitFlag(fpoFacDto.getCommitFlag());
                fcoFacDto.setCommitDate(fpoFacDto.getCommitDate());
                fcoFacDto.setCurrencyFlag(fpoFacDto.getCurrencyFlag());
                fcoFacDto.setNetFlag(fpoFacDto.getNetFlag());
                fcoFacDto.setFacFlag(fpoFacDto.getFacFlag());
                fcoFacDto.setCalFlag(fpoFacDto.getCalFlag());
                fcoFacDto.setFlag(fpoFacDto.getFlag());
                fcoFacDto.setWithHoldFlag(fpoFacDto.getWithHoldFlag());
                fcoFacDtoList.add(fcoFacDto);
            }
        }
        // fpoFacDtoList is likewise cleared only when there were policy entries. If fcoFacDtoList
        // started empty, the endorsement entries stay in fpoFacDtoList and are also copied into
        // fcoFacDtoList.
        if (tmpList.size() > 0) {//tmp-->fpo
            fpoFacDtoList.clear();
            Iterator ittmp = tmpList.iterator();
            while (ittmp.hasNext()) {
                fcoFacDto = (FcoFacDto) ittmp.next();
                fpoFacDto = new FpoFacDto();
                // All moved entries take the single reendorNo captured in the second step.
                fpoFacDto.setReendorNo(reendorNo);
                fpoFacDto.setRepolicyNo(fcoFacDto.getRepolicyNo());
                fpoFacDto.setReinsNo(fcoFacDto.getReinsNo());
                fpoFacDto.setReinsType(fcoFacDto.getReinsType());
                fpoFacDto.setReinsCode(fcoFacDto.getReinsCode());
                fpoFacDto.setReinsName(fcoFacDto.getReinsName());
                fpoFacDto.setFReinsCode(fcoFacDto.getFReinsCode());
                fpoFacDto.setFReinsName(fcoFacDto.getFReinsName());
                fpoFacDto.setPayCode(fcoFacDto.getPayCode());
                fpoFacDto.setPayName(fcoFacDto.getPayName());
                fpoFacDto.setOfferedLine(fcoFacDto.getOfferedLine());
                fpoFacDto.setSignedLine(fcoFacDto.getSignedLine());
                fpoFacDto.setOfferedComm(fcoFacDto.getOfferedComm());
                fpoFacDto.setSignedComm(fcoFacDto.getSignedComm());
                fpoFacDto.setTaxRate(fcoFacDto.getTaxRate());
                fpoFacDto.setOthRate(fcoFacDto.getOthRate());
                fpoFacDto.setCommitFlag(fcoFacDto.getCommitFlag());
                fpoFacDto.setCommitDate(fcoFacDto.getCommitDate());
                fpoFacDto.setCurrencyFlag(fcoFacDto.getCurrencyFlag());
                fpoFacDto.setNetFlag(fcoFacDto.getNetFlag());
                fpoFacDto.setFacFlag(fcoFacDto.getFacFlag());
                fpoFacDto.setCalFlag(fcoFacDto.getCalFlag());
                fpoFacDto.setFlag(fcoFacDto.getFlag());
                fpoFacDto.setWithHoldFlag(fcoFacDto.getWithHoldFlag());

                fpoFacDtoList.add(fpoFacDto);
            }
        }
    }

    /**
     * Writes only debug lines to System.out. Its result is a new list holding one new FcoFacDto
     * per FpoFacDto, with every field copied except reendorNo. A null input gives an empty list,
     * the input list is left as it is, and any element that is not an FpoFacDto throws
     * ClassCastException.
     */
    public Collection reendorParticularsPrint(Collection fpoFacDtoList) throws Exception {
        FpoFacDto fpoFacDto = null;
        FcoFacDto fcoFacDto = null;

        Collection fcoFacDtoList = new ArrayList();
        Iterator iterator = null;
        System.out.println("????????? the fpoFacDtoList.size is: " + (fpoFacDtoList == null ? 0 : fpoFacDtoList.size()));
        System.out.println("***************the fpoFacDtoList is: " + fpoFacDtoList);
        if (fpoFacDtoList != null) {
            iterator = fpoFacDtoList.iterator();
            while (iterator.hasNext()) {
                fpoFacDto = (FpoFacDto) iterator.next();
                System.out.println("the fpoFacdto is:" + fpoFacDto);
                fcoFacDto = new FcoFacDto();
                fcoFacDto.setRepolicyNo(fpoFacDto.getRepolicyNo());
                fcoFacDto.setReinsNo(fpoFacDto.getReinsNo());
                fcoFacDto.setReinsType(fpoFacDto.getReinsType());
                fcoFacDto.setReinsCode(fpoFacDto.getReinsCode());
                fcoFacDto.setReinsName(fpoFacDto.getReinsName());
                fcoFacDto.setFReinsCode(fpoFacDto.getFReinsCode());
                fcoFacDto.setFReinsName(fpoFacDto.getFReinsName());
                fcoFacDto.setPayCode(fpoFacDto.getPayCode());
                fcoFacDto.setPayName(fpoFacDto.getPayName());
                fcoFacDto.setOfferedLine(fpoFacDto.getOfferedLine());
                fcoFacDto.setSignedLine(fpoFacDto.getSignedLine());
                fcoFacDto.setOfferedComm(fpoFacDto.getOfferedComm());
                fcoFacDto.setSignedComm(fpoFacDto.getSignedComm());
                fcoFacDto.setTaxRate(fpoFacDto.getTaxRate());
                fcoFacDto.setOthRate(fpoFacDto.getOthRate());
                fcoFacDto.setCommitFlag(fpoFacDto.getCommitFlag());
                fcoFacDto.setCommitDate(fpoFacDto.getCommitDate());
                fcoFacDto.setCurrencyFlag(fpoFacDto.getCurrencyFlag());
                fcoFacDto.setNetFlag(fpoFacDto.getNetFlag());
                fcoFacDto.setFacFlag(fpoFacDto.getFacFlag());
                fcoFacDto.setCalFlag(fpoFacDto.getCalFlag());
                fcoFacDto.setFlag(fpoFacDto.getFlag());
                fcoFacDto.setWithHoldFlag(fpoFacDto.getWithHoldFlag());
                fcoFacDtoList.add(fcoFacDto);
            }
        }
        System.out.println("&&&&&&&&the fcoFacDtoList is: " + fcoFacDtoList);
        return fcoFacDtoList;
    }
}
