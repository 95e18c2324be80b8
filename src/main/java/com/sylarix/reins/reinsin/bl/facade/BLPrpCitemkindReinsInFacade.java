/*
 * Rolls a list of per-item-kind records back past one endorsement. It loads that endorsement's
 * change records by endorsement number and applies each one in reverse to the caller's list, with
 * the first letter of the record's flag choosing the action. searchPrpCitemKind is called afresh
 * for each record, so indices stay right after earlier removals and insertions. The caller's list
 * is changed in place, and the same object is returned.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.reins.reinsin.dto.domain.PrpCitemkindReinsInDto;
import com.sylarix.reins.reinsin.dto.domain.PrpPitemkindReinsInDto;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpPitemkindReinsIn;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Facade计算Prpcitemkindreinsin的实现类.
 */

public class BLPrpCitemkindReinsInFacade extends BLPrpCitemkindReinsInFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCitemkindReinsInFacade.class);

    public List backWardPrpCitemKind(String strEndorseNo, List prpCitemkindReinsInList, DBManager dbManager) throws Exception {
        // 生成PrpPitemkindReinsIn Dto实例...
        PrpPitemkindReinsInDto prpPitemkindReinsInDto = new PrpPitemkindReinsInDto();

        // 生成PrpCitemkindReinsInDto的实例...

        PrpCitemkindReinsInDto prpCitemkindReinsInDto = new PrpCitemkindReinsInDto();
        String strCondition = "";
        List prpPitemkindReinsInList = new ArrayList();
        int strCurr = 0;
        int iFindFlag = 0;

        DBPrpPitemkindReinsIn dbPrpPitemkindReinsIn = new DBPrpPitemkindReinsIn(dbManager);
        // The endorsement number goes into a quoted literal after its single quotes are doubled by
        // escapeSql.
        strCondition = " endorseno = '" + escapeSql(strEndorseNo) + "'";
        prpPitemkindReinsInList = new ArrayList(dbPrpPitemkindReinsIn.findByConditions(strCondition));

        if (prpPitemkindReinsInList != null) {
            for (int i = 0; i < prpPitemkindReinsInList.size(); i++) {
                prpPitemkindReinsInDto = (PrpPitemkindReinsInDto) prpPitemkindReinsInList.get(i);
                // 处理更改项条件

                if (prpPitemkindReinsInDto.getFlag().substring(0,1).equals("U")) {
                    prpCitemkindReinsInDto = new PrpCitemkindReinsInDto();
                    strCurr = searchPrpCitemKind(prpPitemkindReinsInDto.getItemKindNo(), prpCitemkindReinsInList);

                    //如果找到对应的险别,根据险别的再保信息的更改项对应到的PrpCItemKindReinsIn中相同的的更改

                    if (strCurr >= 0) {
                        // U: the entry with the same item kind number is replaced by a new object
                        // filled from the change record's matching properties. A record with no
                        // match changes nothing.
                        PropertyUtils.copyProperties(prpCitemkindReinsInDto, prpPitemkindReinsInDto);
                        prpCitemkindReinsInList.set(strCurr, prpCitemkindReinsInDto);
                    }
                }

                //处理增加状态
                if (prpPitemkindReinsInDto.getFlag().substring(0,1).equals("I")) {
                    prpCitemkindReinsInDto = new PrpCitemkindReinsInDto();
                    strCurr = searchPrpCitemKind(prpPitemkindReinsInDto.getItemKindNo(), prpCitemkindReinsInList);
                    //如果找到对应的险别,根据险别的再保信息的更改项对应到的PrpCItemKindReinsIn中该条记录丢弃,相当于批改不存在此项

                    if (strCurr >= 0) {
                        // I: an item the endorsement added is dropped, as if it never existed.
                        // Later entries shift down one index.
                        prpCitemkindReinsInList.remove(strCurr);
                    }
                }

                //处理删除状态
                if (prpPitemkindReinsInDto.getFlag().substring(0,1).equals("D")) {
                    // D: an item the endorsement deleted is restored as a copy of the change
                    // record, placed so that item kind numbers stay ascending.
                    iFindFlag = 0;
                    // 检测该险别在列表中的插入位置
                    for (int j = 0; j < prpCitemkindReinsInList.size(); j++) {
                        prpCitemkindReinsInDto = (PrpCitemkindReinsInDto) prpCitemkindReinsInList.get(j);
                        //在prpcitemkindreinsin中如果找到相关险别的所处的位置

                        if (prpPitemkindReinsInDto.getItemKindNo() < prpCitemkindReinsInDto.getItemKindNo()) {
                            // The scan stops at the first larger item kind number. With kinds 1,
                            // 3, 5 and a record for kind 4, j is 2 and the copy goes in before 5.
                            // An equal number does not stop the scan.
                            strCurr = j;
                            iFindFlag = 1;
                            break;
                        }
                    }
                    //列表中没有序号更大的险别时追加到末尾

                    if (iFindFlag == 0) {
                        // If no larger number is found, or the list is empty, the copy is appended
                        // at index size.
                        strCurr = prpCitemkindReinsInList.size();
                    }
                    //新建的prpCItemKindReinsInDto
                    prpCitemkindReinsInDto = new PrpCitemkindReinsInDto();
                    // 将prpPitemKindReinsInDto内容copy到prpCItemKindReinsInDto中去
                    PropertyUtils.copyProperties(prpCitemkindReinsInDto, prpPitemkindReinsInDto);
                    // 将prpCItemKindReinsInDto插入到prpCItemKindReinsInList中

                    prpCitemkindReinsInList.add(strCurr, prpCitemkindReinsInDto);
                }

                //处理增减费率
                if (prpPitemkindReinsInDto.getFlag().substring(0,1).equals("B")) {
                    // B is handled like U: the matching entry is overwritten by a copy of the
                    // change record.
                    prpCitemkindReinsInDto = new PrpCitemkindReinsInDto();
                    strCurr = searchPrpCitemKind(prpPitemkindReinsInDto.getItemKindNo(), prpCitemkindReinsInList);
                    if (strCurr >= 0) {
                        PropertyUtils.copyProperties(prpCitemkindReinsInDto, prpPitemkindReinsInDto);
                        prpCitemkindReinsInList.set(strCurr, prpCitemkindReinsInDto);
                    }
                }
            }
        }
        return prpCitemkindReinsInList;
    }


    //在列表中搜索险别序号相同的险别所在的位置,找不到时返回-1
    public int searchPrpCitemKind(long iItemKindNo, List prpCitemkindReinsInList) {

        PrpCitemkindReinsInDto prpCitemkindReinsInDto = new PrpCitemkindReinsInDto();
        int icurr = 0;
        int iFindFlag = 0;

        // A null list yields -1, the same as no match.
        if (prpCitemkindReinsInList != null) {
            for (int i = 0; i < prpCitemkindReinsInList.size(); i++) {
                prpCitemkindReinsInDto = (PrpCitemkindReinsInDto) prpCitemkindReinsInList.get(i);
                //如果险别号相同的话

                if (prpCitemkindReinsInDto.getItemKindNo() == iItemKindNo) {
                    // The loop does not break, so when item kind numbers repeat, the last matching
                    // index is returned.
                    icurr = i;
                    iFindFlag = 1;
                }
            }
        }
        if (iFindFlag == 0) {
            icurr = -1;
        }
        return icurr;
    }

    // SQL字符串中的单引号转义
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its SQL literal; for example, AB'1
        // becomes AB''1. Null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
