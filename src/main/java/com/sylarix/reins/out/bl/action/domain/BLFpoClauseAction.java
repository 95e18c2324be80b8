package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.dto.domain.FpoClauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Adds clause-list reconciliation to the inherited database methods. It has no instance fields, so
 * one instance can serve any number of calls.
 */
public class BLFpoClauseAction extends BLFpoClauseActionBase {

    private static Logger logger = Logger.getLogger(BLFpoClauseAction.class);

    public BLFpoClauseAction() {
    }

    public void convertDto(DBManager dbManager, FpoClauseDto fpoClauseDto, String mode) throws Exception {
    }

    /**
     * 背书条款回溯
     * @param fpoClauseDtoList     背书条款信息
     * @param fcoClauseDtoList     溯源前的分出分保条款信息
     * @return Collection
     * @throws Exception
     */
    public Collection backWard(Collection fpoClauseDtoList, Collection fcoClauseDtoList) throws Exception {
        FpoClauseDto fpoClauseDto = null;
        FcoClauseDto fcoClauseDto  = null, fcoClauseDto1 = null;
        // The result is built from new objects holding only these four fields, so neither
        // fcoClauseDtoList nor its elements are modified here.
        Collection fcoClauseDtoList1 = new ArrayList();
        Iterator itfcoclause = fcoClauseDtoList.iterator();
        while(itfcoclause.hasNext()){
            fcoClauseDto =  (FcoClauseDto)itfcoclause.next();
            fcoClauseDto1 = new FcoClauseDto();
            fcoClauseDto1.setNoticeNo(fcoClauseDto.getNoticeNo());
            fcoClauseDto1.setSerialNo(fcoClauseDto.getSerialNo());
            fcoClauseDto1.setClauseCode(fcoClauseDto.getClauseCode());
            fcoClauseDto1.setClauseTitle(fcoClauseDto.getClauseTitle());
            fcoClauseDtoList1.add(fcoClauseDto1);
        }
        Iterator itfpoclause = fpoClauseDtoList.iterator();
        while(itfpoclause.hasNext()){
            fpoClauseDto = (FpoClauseDto)itfpoclause.next();
            // A row with an empty flag is skipped. Otherwise only the first character decides, so
            // "Ux" is treated as U. A single first character can match at most one of the three
            // checks below.
            if(fpoClauseDto.getFlag().length() > 0){
                //修改标志
                if(fpoClauseDto.getFlag().substring(0,1).equals("U")){
                    // Every copied entry with this serial is overwritten, not just the first one.
                    Iterator itfcoclause1 = fcoClauseDtoList1.iterator();
                    while(itfcoclause1.hasNext()){
                        fcoClauseDto = (FcoClauseDto)itfcoclause1.next();
                        if(fcoClauseDto.getSerialNo() == fpoClauseDto.getSerialNo()){
                            fcoClauseDto.setNoticeNo(fpoClauseDto.getNoticeNo());
                            fcoClauseDto.setSerialNo(fpoClauseDto.getSerialNo());
                            fcoClauseDto.setClauseCode(fpoClauseDto.getClauseCode());
                            fcoClauseDto.setClauseTitle(fpoClauseDto.getClauseTitle());
                        }
                    }
                }
                //新增标志
                if(fpoClauseDto.getFlag().substring(0,1).equals("I")){
                    Iterator itfcoclause1 = fcoClauseDtoList1.iterator();
                    while(itfcoclause1.hasNext()){
                        fcoClauseDto = (FcoClauseDto)itfcoclause1.next();
                        // Removes only the first entry with this serial. The break leaves the loop
                        // right after removing through the collection, because advancing this
                        // ArrayList iterator afterwards would throw
                        // ConcurrentModificationException.
                        if(fcoClauseDto.getSerialNo() == fpoClauseDto.getSerialNo()){
                            fcoClauseDtoList1.remove(fcoClauseDto);
                            break;
                        }
                    }
                }
                //删除标志回滚
                if(fpoClauseDto.getFlag().substring(0,1).equals("D")){
                    // A deleted row is appended with no check for an existing entry of that
                    // serial. The result lists the surviving copies first, then the restored
                    // deletions in row order.
                    fcoClauseDto = new FcoClauseDto();
                    fcoClauseDto.setNoticeNo(fpoClauseDto.getNoticeNo());
                    fcoClauseDto.setSerialNo(fpoClauseDto.getSerialNo());
                    fcoClauseDto.setClauseCode(fpoClauseDto.getClauseCode());
                    fcoClauseDto.setClauseTitle(fpoClauseDto.getClauseTitle());
                    fcoClauseDtoList1.add(fcoClauseDto);

                }
            }
        }
        return fcoClauseDtoList1;
    }

    /**
     * 生成保单与背书的条款对应状况
     * @param fcoClauseDtoList       背书选择的的分出条款
     * @param fcoOrignalClauseDtoList     对应险种的分出分保条款
     * @param endorNo                  背批号
     * @throws Exception
     */
    public Collection  genFpoClause(Collection fcoClauseDtoList, Collection fcoOrignalClauseDtoList, String endorNo) throws Exception {
        Collection fpoClauseDtoList = new ArrayList();
        boolean findFlag = false;
        Iterator itorignalClause = null;
        System.out.println("$$$$$$$$$$the fcoClauseDtoList.size is:"+fcoClauseDtoList.size());
        System.out.println("$$$$$$$$$$the fcoOrignalClauseDtoListis:"+fcoOrignalClauseDtoList);
        Iterator itfcoClause = fcoClauseDtoList.iterator();
        while(itfcoClause.hasNext()){
            findFlag = false;
            FcoClauseDto fcoClauseDto = (FcoClauseDto)itfcoClause.next();
            if(fcoOrignalClauseDtoList != null){
                itorignalClause = fcoOrignalClauseDtoList.iterator();
                while(itorignalClause.hasNext()){
                    FcoClauseDto fcoOrignalClauseDto = (FcoClauseDto)itorignalClause.next();
                    // The inner loop does not stop at a match, so several originals sharing a
                    // serial can each yield a U row.
                    if(fcoOrignalClauseDto.getSerialNo() == fcoClauseDto.getSerialNo()){
                        findFlag = true;
                        // equals is called on the original's code and title, so those must be
                        // non-null on every original whose serial matches.
                        if(!(fcoOrignalClauseDto.getClauseCode().equals(fcoClauseDto.getClauseCode()) &&
                                fcoOrignalClauseDto.getClauseTitle().equals(fcoClauseDto.getClauseTitle()))){
                            FpoClauseDto fpoClauseDto = new FpoClauseDto();
                            fpoClauseDto.setEndorNo(endorNo);
                            fpoClauseDto.setNoticeNo(fcoClauseDto.getNoticeNo());
                            // The U row keeps the original's serial, code and title but the
                            // selected clause's notice number; backWard relies on this to restore
                            // the original values.
                            fpoClauseDto.setSerialNo(fcoOrignalClauseDto.getSerialNo());
                            fpoClauseDto.setClauseCode(fcoOrignalClauseDto.getClauseCode());
                            fpoClauseDto.setClauseTitle(fcoOrignalClauseDto.getClauseTitle());
                            fpoClauseDto.setFlag("U");//字段明细变更，修改标志
                            fpoClauseDtoList.add(fpoClauseDto);
                        }
                    }
                }
            }
            if(!findFlag){
                //字段明细新增
               FpoClauseDto fpoClauseDto = new FpoClauseDto();
               fpoClauseDto.setEndorNo(endorNo);
               fpoClauseDto.setNoticeNo(fcoClauseDto.getNoticeNo());
               fpoClauseDto.setSerialNo(fcoClauseDto.getSerialNo());
               fpoClauseDto.setClauseCode(fcoClauseDto.getClauseCode());
               fpoClauseDto.setClauseTitle(fcoClauseDto.getClauseTitle());
               fpoClauseDto.setFlag("I");//字段明细新增，"I"表示新增
               fpoClauseDtoList.add(fpoClauseDto);
           }
        }
        findFlag =false;
        if(fcoOrignalClauseDtoList != null){
            itorignalClause = fcoOrignalClauseDtoList.iterator();
            while(itorignalClause.hasNext()){
                findFlag = false;
                FcoClauseDto fcoOrignalClauseDto = (FcoClauseDto)itorignalClause.next(); //保单中的分出分保条款信息
                // The selection is rescanned for each original, so the cost grows with the product
                // of the two list sizes.
                itfcoClause = fcoClauseDtoList.iterator();//输入的背批的分出条款信息
                while(itfcoClause.hasNext()){
                    FcoClauseDto fcoClauseDto = (FcoClauseDto)itfcoClause.next();
                    if(fcoClauseDto.getSerialNo() == fcoOrignalClauseDto.getSerialNo()){
                        findFlag = true;
                        break;
                    }
                }
                if(!findFlag){
                    //字段删除
                    FpoClauseDto fpoClauseDto = new FpoClauseDto();
                    fpoClauseDto.setEndorNo(endorNo);
                    fpoClauseDto.setNoticeNo(fcoOrignalClauseDto.getNoticeNo());
                    fpoClauseDto.setSerialNo(fcoOrignalClauseDto.getSerialNo());
                    fpoClauseDto.setClauseCode(fcoOrignalClauseDto.getClauseCode());
                    fpoClauseDto.setClauseTitle(fcoOrignalClauseDto.getClauseTitle());
                    fpoClauseDto.setFlag("D");//字段明细删除，"D"表示删除
                    fpoClauseDtoList.add(fpoClauseDto);
                }
            }
        }
        return fpoClauseDtoList;
    }

    /**
     * 前台背书条款生成到数据库
     * @param fpoClauseDtoList     保单中的分出分保条款信息
     * @param fcoClauseDtoList      背书输入的的分出条款
     * @throws Exception
     */
    public void  policyToEndor(Collection fpoClauseDtoList, Collection fcoClauseDtoList, String endorNo) throws Exception {
        // Returns nothing: both collections are rewritten in place, so they must be modifiable and
        // the caller reads the results from them. Flags are compared by exact string here, whereas
        // backWard checks only the first character.
        Iterator itfcoClause = null;
        Iterator itfpoClause = null;
        Collection tmpList = new ArrayList();
        Collection tmp2List = new ArrayList();
         //只新增条款：
        FpoClauseDto fpoClauseDto;
        FcoClauseDto fcoClauseDto ;
        // With no change rows, each selected clause is copied into fpoClauseDtoList with endorNo
        // set but no flag. Processing then continues with that list.
        if (fpoClauseDtoList.size() == 0) {
            //背批中分出分保条款信息赋给保单条款信息
            itfcoClause = fcoClauseDtoList.iterator();//输入的背批的分出条款信息
            while (itfcoClause.hasNext()) {
                fcoClauseDto = (FcoClauseDto) itfcoClause.next();
                fpoClauseDto = new FpoClauseDto();
                fpoClauseDto.setEndorNo(endorNo);
                fpoClauseDto.setClauseCode(fcoClauseDto.getClauseCode());
                fpoClauseDto.setSerialNo(fcoClauseDto.getSerialNo());
                fpoClauseDto.setNoticeNo(fcoClauseDto.getNoticeNo());
                fpoClauseDto.setClauseTitle(fcoClauseDto.getClauseTitle());
                fpoClauseDtoList.add(fpoClauseDto);
            }
        }
            //只删除条款(和新增相反)：
        if (fcoClauseDtoList.size() == 0) {
            // Reached only when there are no selected clauses. The change rows are copied back
            // into fcoClauseDtoList, then fpoClauseDtoList is cleared and the method returns, so
            // the merge below never runs on an empty selection. If both lists start empty, both
            // end empty.
            itfpoClause = fpoClauseDtoList.iterator();
            while (itfpoClause.hasNext()) {
                fpoClauseDto = (FpoClauseDto) itfpoClause.next();
                fcoClauseDto = new FcoClauseDto();
                fcoClauseDto.setNoticeNo(fpoClauseDto.getNoticeNo());
                fcoClauseDto.setClauseCode(fpoClauseDto.getClauseCode());
                fcoClauseDto.setSerialNo(fpoClauseDto.getSerialNo());
                fcoClauseDto.setClauseTitle(fpoClauseDto.getClauseTitle());
                fcoClauseDtoList.add(fcoClauseDto);
            }
            //把背批条款原有的数据删除
            fpoClauseDtoList.clear();
            return;
        }
        // tmpList collects what fcoClauseDtoList will become: first copies of the U and D rows,
        // then every selected clause whose serial matches a change row.
        itfpoClause = fpoClauseDtoList.iterator();
        while (itfpoClause.hasNext()) {
            fpoClauseDto = (FpoClauseDto) itfpoClause.next();
            if ((fpoClauseDto.getFlag().equals("U")) || (fpoClauseDto.getFlag().equals("D"))) {
                //将修改和删除的条款暂存在tmpList中
                FpoClauseDto tmpDto = new FpoClauseDto();
                tmpDto.setNoticeNo(fpoClauseDto.getNoticeNo());
                tmpDto.setClauseCode(fpoClauseDto.getClauseCode());
                tmpDto.setEndorNo(fpoClauseDto.getEndorNo());
                tmpDto.setClauseTitle(fpoClauseDto.getClauseTitle());
                tmpDto.setSerialNo(fpoClauseDto.getSerialNo());
                tmpDto.setFlag(fpoClauseDto.getFlag());
                tmpList.add(tmpDto);
            }
        }
        itfcoClause = fcoClauseDtoList.iterator();//输入的背批的分出条款信息
        while (itfcoClause.hasNext()) {
            fcoClauseDto = (FcoClauseDto) itfcoClause.next();
            itfpoClause = fpoClauseDtoList.iterator();
            while (itfpoClause.hasNext()) {
                fpoClauseDto = (FpoClauseDto) itfpoClause.next();
                // A selected clause is added once for each change row with its serial, so it is
                // repeated when several rows share that serial.
                if (fpoClauseDto.getSerialNo() == fcoClauseDto.getSerialNo()) {
                    //将序号相同的分出条款也加入tmpList
                    FpoClauseDto tmpDto = new FpoClauseDto();
                    tmpDto.setNoticeNo(fcoClauseDto.getNoticeNo());
                    tmpDto.setSerialNo(fcoClauseDto.getSerialNo());
                    tmpDto.setClauseCode(fcoClauseDto.getClauseCode());
                    tmpDto.setClauseTitle(fcoClauseDto.getClauseTitle());
                    tmpList.add(tmpDto);
                }
            }
        }

        itfpoClause = fpoClauseDtoList.iterator();
        while (itfpoClause.hasNext()) {
            fpoClauseDto = (FpoClauseDto) itfpoClause.next();
            if ((fpoClauseDto.getFlag().equals("U")) || (fpoClauseDto.getFlag().equals("I"))) {
                itfcoClause = fcoClauseDtoList.iterator();
                while (itfcoClause.hasNext()) {
                    fcoClauseDto = (FcoClauseDto) itfcoClause.next();
                    if (fcoClauseDto.getSerialNo() == fpoClauseDto.getSerialNo()) {
                        //将变更、新增的数据临时存入另一个表中
                        FpoClauseDto tmp2Dto = new FpoClauseDto();
                        tmp2Dto.setNoticeNo(fcoClauseDto.getNoticeNo());
                        tmp2Dto.setClauseCode(fcoClauseDto.getClauseCode());
                        tmp2Dto.setSerialNo(fcoClauseDto.getSerialNo());
                        tmp2Dto.setClauseTitle(fcoClauseDto.getClauseTitle());
                        tmp2Dto.setEndorNo(endorNo);
                        tmp2Dto.setFlag(fpoClauseDto.getFlag());
                        tmp2List.add(tmp2Dto);
                    }
                }
            }
        }
        //序号相同的分出条款加入tmp2List
        itfcoClause = fcoClauseDtoList.iterator();
        while (itfcoClause.hasNext()) {
            fcoClauseDto = (FcoClauseDto) itfcoClause.next();
            itfpoClause = fpoClauseDtoList.iterator();
            while (itfpoClause.hasNext()) {
                fpoClauseDto = (FpoClauseDto) itfpoClause.next();
                if (fpoClauseDto.getSerialNo() == fcoClauseDto.getSerialNo()) {
                    FpoClauseDto tmp2Dto = new FpoClauseDto();
                    tmp2Dto.setSerialNo(fcoClauseDto.getSerialNo());
                    tmp2Dto.setClauseCode(fcoClauseDto.getClauseCode());
                    tmp2Dto.setClauseTitle(fcoClauseDto.getClauseTitle());
                    tmp2Dto.setNoticeNo(fcoClauseDto.getNoticeNo());
                    tmp2Dto.setEndorNo(endorNo);
                    tmp2List.add(tmp2Dto);
                }
            }
        }
        //还原fcoClauseDtoList
        fcoClauseDtoList.clear();
        // fcoClauseDtoList is cleared only here, after both temporary lists are complete, because
        // every earlier loop still reads it. It is then refilled from tmpList as FcoClauseDto
        // copies.
        if (!tmpList.isEmpty()) {
            Iterator ittmpList = tmpList.iterator();
            while (ittmpList.hasNext()) {
                FpoClauseDto tmpDto = (FpoClauseDto)ittmpList.next();
                fcoClauseDto = new FcoClauseDto();
                fcoClauseDto.setNoticeNo(tmpDto.getNoticeNo());
                fcoClauseDto.setSerialNo(tmpDto.getSerialNo());
                fcoClauseDto.setClauseCode(tmpDto.getClauseCode());
                fcoClauseDto.setClauseTitle(tmpDto.getClauseTitle());
                fcoClauseDtoList.add(fcoClauseDto);
            }
        }
        //还原fpoClauseDtoList
        fpoClauseDtoList.clear();
        // Rebuilt change rows keep notice number, endorsement number, code, title and serial, but
        // not the flag, even though some tmp2List entries carry one.
        if (!tmp2List.isEmpty()) {
            Iterator ittmp2List = tmp2List.iterator();
            while (ittmp2List.hasNext()) {
                FpoClauseDto tmp2Dto = (FpoClauseDto) ittmp2List.next();
                fpoClauseDto = new FpoClauseDto();
                fpoClauseDto.setNoticeNo(tmp2Dto.getNoticeNo());
                fpoClauseDto.setEndorNo(tmp2Dto.getEndorNo());
                fpoClauseDto.setClauseCode(tmp2Dto.getClauseCode());
                fpoClauseDto.setClauseTitle(tmp2Dto.getClauseTitle());
                fpoClauseDto.setSerialNo(tmp2Dto.getSerialNo());
                fpoClauseDtoList.add(fpoClauseDto);
            }
        }
    }
}
