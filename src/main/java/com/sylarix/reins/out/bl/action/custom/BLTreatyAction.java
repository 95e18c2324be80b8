/*
 * Handles treaty records, each wrapped in a TreatyDto: a FhTreatyDto header plus child lists of
 * risks, statistic types, reinsurers and interests. initTreaty builds a blank treaty for a class
 * code, taking risks from PrpDrisk through getRisk and statistic types from DBTreaty. Loading,
 * saving, deleting and condition queries go straight to DBTreaty. For a new or renewed treaty,
 * getTreatyNo supplies a zero-padded number, and setTreatyNo stamps it on the header and child
 * rows before saveTreaty is called. renewTreaty rolls the dates and underwriting year forward on
 * the DTO it is given. Every database call uses the caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDclassAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.out.dto.custom.TreatyDto;
import com.sylarix.reins.out.dto.domain.FhInterestDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 合同管理
 * 
 */
public class BLTreatyAction {
    /**
     * 初始化新增合同的信息
     * @param classCode
     * @return
     * @throws Exception
     */
    public TreatyDto initTreaty(String classCode, DBManager dbManager) throws Exception {
        // The new header carries only the class name. An unknown class code leaves it blank, but
        // the risk and statistic type lists are still loaded.
        TreatyDto treatyDto = new TreatyDto();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        PrpDclassDto prpDclassDto = null;
        prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager, classCode);
        if (prpDclassDto != null) {
            fhTreatyDto.setClassName(prpDclassDto.getClassName());
        }
        treatyDto.setFhTreatyDto(fhTreatyDto);
        treatyDto.setFhRiskDtoList(getRisk(classCode, dbManager));
        treatyDto.setFhStatiTypeDtoList(getStatiType(classCode, dbManager));
        return treatyDto;
    }

    /**
     * 根据主键查询合同信息
     * @param treatyNo
     * @return
     * @throws Exception
     */
    public TreatyDto findByPrimaryKey(String treatyNo, DBManager dbManager) throws Exception {
        TreatyDto treatyDto = new DBTreaty().findByPrimaryKey(treatyNo, dbManager);
        FhTreatyDto fhTreatyDto = treatyDto.getFhTreatyDto();
        PrpDclassDto prpDclassDto = null;
        return treatyDto;
    }

    /**
     * 保存合同信息
     * @param treatyDto
     * @throws Exception
     */
    public void saveTreaty(TreatyDto treatyDto, DBManager dbManager) throws Exception {
        new DBTreaty().saveTreaty(treatyDto, dbManager);
    }

    /**
     * 获取合同号
     * @return
     * @throws Exception
     */
    public String getTreatyNo(DBManager dbManager) throws Exception {
        // Pads the number with leading zeros to ten characters, e.g. 123 becomes "0000000123". A
        // number of ten or more digits is returned unchanged.
        String treatyNo = String.valueOf(new DBFhTreaty(dbManager).getMaxTreatyNo());
        while (treatyNo.length() < 10) {
            treatyNo = "0" + treatyNo;
        }
        return treatyNo;
    }

    /**
     * 合同续保
     * @param treatyDto
     * @return
     * @throws Exception
     */
    public TreatyDto renewTreaty(TreatyDto treatyDto) throws Exception {
        FhTreatyDto fhTreatyDto = treatyDto.getFhTreatyDto();
        DateTime startDate = fhTreatyDto.getStartDate();
        DateTime endDate = fhTreatyDto.getEndDate();
        // Start and end dates move forward one year. UwYear is parsed as an integer and
        // incremented, e.g. "2020" becomes "2021", and a non-numeric year throws
        // NumberFormatException. The state flag is reset to "0". The passed DTO itself is changed
        // and returned.
        fhTreatyDto.setStartDate(startDate.addYear(1));
        fhTreatyDto.setEndDate(endDate.addYear(1));
        fhTreatyDto.setUwYear(String.valueOf(Integer.parseInt(fhTreatyDto.getUwYear()) + 1));
        fhTreatyDto.setStateFlag("0");
        treatyDto.setFhTreatyDto(fhTreatyDto);
        return treatyDto;
    }

    /**
     * 设置合同号
     * @param treatyNo
     * @param treatyDto
     * @return
     * @throws Exception
     */
    public TreatyDto setTreatyNo(String treatyNo, TreatyDto treatyDto) throws Exception {
        Iterator iterator = null;
        FhRiskDto fhRiskDto = null;
        FhStatiTypeDto fhStatiTypeDto = null;
        FhReinsDto fhReinsDto = null;
        FhInterestDto fhInterestDto = null;
        // The header and every row of the risk, statistic type, reinsurer and interest lists get
        // the same number. Null lists are skipped.
        treatyDto.getFhTreatyDto().setTreatyNo(treatyNo);
        if (treatyDto.getFhRiskDtoList() != null) {
            iterator = treatyDto.getFhRiskDtoList().iterator();
            while (iterator.hasNext()) {
                fhRiskDto = (FhRiskDto)iterator.next();
                fhRiskDto.setTreatyNo(treatyNo);
            }
        }
        if (treatyDto.getFhStatiTypeDtoList() != null) {
            iterator = treatyDto.getFhStatiTypeDtoList().iterator();
            while (iterator.hasNext()) {
                fhStatiTypeDto = (FhStatiTypeDto)iterator.next();
                fhStatiTypeDto.setTreatyNo(treatyNo);
            }
        }
        if (treatyDto.getFhReinsDtoList() != null) {
            iterator = treatyDto.getFhReinsDtoList().iterator();
            while (iterator.hasNext()) {
                fhReinsDto = (FhReinsDto)iterator.next();
                fhReinsDto.setTreatyNo(treatyNo);
            }
        }
        if (treatyDto.getFhInterestDtoList() != null) {
            iterator = treatyDto.getFhInterestDtoList().iterator();
            while (iterator.hasNext()) {
                fhInterestDto = (FhInterestDto)iterator.next();
                fhInterestDto.setTreatyNo(treatyNo);
            }
        }
        if (treatyDto.getFhComInterDtoList() != null) {
            iterator = treatyDto.getFhComInterDtoList().iterator();
        }
        return treatyDto;
    }

    /**
     * 删除合同信息
     * @param treatyNo
     * @throws Exception
     */
    public void deleteTreaty(String treatyNo, DBManager dbManager) throws Exception {
        new DBTreaty().deleteTreaty(treatyNo, dbManager);
    }

    /**
     * 合同险种
     * @param classCode
     * @return
     * @throws Exception
     */
    public Collection getRisk(String classCode, DBManager dbManager) throws Exception {
        // A code longer than one character loses its first and last characters. For example,
        // "'01','02'" becomes "01','02", and toQuotedList rebuilds it so the condition reads
        // ClassCode IN ('01','02'). A single character such as "1" is used as is.
        if (classCode.length() > 1) {
            classCode = classCode.substring(1, classCode.length() - 1);
        }
        String conditions = " ValidStatus='1' AND ClassCode IN ('" + toQuotedList(classCode) + "')";
        Collection prpDriskDtoList = null;
        Collection fhRiskDtoList = new ArrayList();
        FhRiskDto fhRiskDto = null;
        PrpDriskDto prpDriskDto = null;
        Iterator iterator = null;
        System.out.println("wwwww,Risk0000000" + "conditions:::" + conditions);
        prpDriskDtoList = new BLPrpDriskAction().findByConditions(dbManager, conditions);
        // A null query result yields an empty list. Each FhRiskDto has only its risk code set.
        if (prpDriskDtoList != null) {
            iterator = prpDriskDtoList.iterator();
            while (iterator.hasNext()) {
                prpDriskDto = (PrpDriskDto)iterator.next();
                fhRiskDto = new FhRiskDto();
                fhRiskDto.setRiskCode(prpDriskDto.getRiskCode());
                fhRiskDtoList.add(fhRiskDto);
            }
        }
        return fhRiskDtoList;
    }

    /**
     * 合同分类
     * @param classCode
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public Collection getStatiType(String classCode, DBManager dbManager) throws SQLException, Exception {
        return new DBTreaty().getStatiType(classCode, dbManager);
    }

    /**
     * 根据查询条件返回合同信息DTO
     * @param strCondition
     * @param dbManager
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public FhTreatyDto getTreatyInfoByCondition(String strCondition, DBManager dbManager) throws SQLException,
            Exception {
        // The caller's condition text is passed to DBTreaty unchanged.
        return new DBTreaty().getTreatyInfoByCondition(strCondition, dbManager);
    }

    // 将以','分隔的代码逐项转义单引号后重新拼接
    private static String toQuotedList(String codes) {
        // Splits on a quote-comma-quote separator with optional spaces around the comma, e.g. "A'
        // , 'B" gives A and B. The limit -1 keeps trailing empty items.
        String[] items = codes.split("'\\s*,\\s*'", -1);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                buffer.append("','");
            }
            // Any quote left inside an item is doubled, so each item stays within its own '...'
            // literal when the parts are joined with "','".
            buffer.append(items[i].replace("'", "''"));
        }
        return buffer.toString();
    }
}
