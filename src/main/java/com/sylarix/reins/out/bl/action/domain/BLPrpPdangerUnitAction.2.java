package com.sylarix.reins.out.bl.action.domain;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhReten;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class BLPrpPdangerUnitAction extends BLPrpPdangerUnitActionBase {
    /**
     * 按变更后金额（AMOUNT+CHGAMOUNT）计算并设置各危险单位的DangerShare栏位
     */
    public void updatePDangerShare(DBManager dbManager,
            Collection prpDangerUnitDtoList, String endorseNo) throws Exception {

        ArrayList prpPDangerUnitDtoList = (ArrayList) prpDangerUnitDtoList;

        PrpPdangerUnitDto prpPdangerUnitDto;
        PrpPmainDto prpPmainDto;

        double sumAmount = 0, dangerShare = 0, sumDangerShare = 0,const1=100,newUnitAmount = 0;
        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        sumAmount = Str.round(prpPmainDto.getSumAmount()
                + prpPmainDto.getChgAmount(), 2);
        for (int i = 0; i < prpPDangerUnitDtoList.size(); i++) {
            prpPdangerUnitDto = (PrpPdangerUnitDto) prpPDangerUnitDtoList
                    .get(i);
            newUnitAmount= Str.round(prpPdangerUnitDto.getAmount()+prpPdangerUnitDto.getChgAmount(), 2);
            if (sumAmount != 0) {
                dangerShare = Str.round(newUnitAmount * const1 / sumAmount, 2);
                prpPdangerUnitDto.setDangerShare(dangerShare);
            }
        }
    }

    /**
     * 更新PrpPDangerUnit的RETENTIONVALUE栏位
     */
    public void updatePDangerRetentionValue(DBManager dbManager,
            PrpPmainDto prpPmainDto, Collection prpDangerUnitDtoList,
            Collection prpDangerItemDtoList, Collection prpPitemKindDtoList)
            throws Exception {
        ArrayList prpPDangerUnitDtoList = (ArrayList) prpDangerUnitDtoList;
        ArrayList prpPDangerItemDtoList = (ArrayList) prpDangerItemDtoList;
        ArrayList prpPPitemKindDtoList = (ArrayList) prpPitemKindDtoList;

        PrpPdangerUnitDto prpPdangerUnitDto;
        PrpPdangerItemDto prpPdangerItemDto;
        PrpPitemKindDto prpPitemKindDto;

        String businessType = "";
        if (prpPDangerUnitDtoList != null && prpPDangerUnitDtoList.size() > 0) {
            businessType = ((PrpPdangerUnitDto) prpPDangerUnitDtoList.get(0))
                    .getBusinessType();
        }
        double chgQuantity = 0, retentionValue = 0, limitRetentionValue = 0;
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        String sql = "select retentionvalue from fhreten where  RiskCode = '"
                + prpPmainDto.getRiskCode()
                + "' AND subStr(Flag,1,1)='1' and"
                + " SYLARIX_to_date('"
                + prpPmainDto.getStartDate()
                + "','yyyy-mm-dd') >=startdate "
                + "and SYLARIX_to_date('"
                + prpPmainDto.getStartDate()
                + "','yyyy-mm-dd')<= enddate and (businesstype = '"
                + businessType + "' or businesstype = '99' )";
        retentionValue = dbFhReten.getRetentionValue(sql);

        for (int i = 0; i < prpPDangerUnitDtoList.size(); i++) {
            chgQuantity = 0;
            prpPdangerUnitDto = (PrpPdangerUnitDto) prpPDangerUnitDtoList
                    .get(i);
            String rationtypeStr="";
            if ("1516".equals(prpPmainDto.getRiskCode())) {
                chgQuantity = getChgQuantity(dbManager,
                        prpPmainDto.getEndorseNo(), "");
            }else if ("2708".equals(prpPmainDto.getRiskCode())) {
              //每种比例类型的增加数量只累计一次
				for (int j = 0; j < prpDangerItemDtoList.size(); j++) {
					prpPdangerItemDto = (PrpPdangerItemDto) prpPDangerItemDtoList.get(j);
					if (prpPdangerUnitDto.getDangerNo() == prpPdangerItemDto.getDangerNo()) {
						for (int k = 0; k < prpPPitemKindDtoList.size(); k++) {
							prpPitemKindDto = (PrpPitemKindDto) prpPPitemKindDtoList.get(k);
							if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto.getItemKindNo() && prpPitemKindDto.getFlag() != null
					                    && "1".equals(prpPitemKindDto.getFlag().substring(1, 2))) {
								if(rationtypeStr.indexOf(prpPitemKindDto.getRationType())==-1){
									chgQuantity += prpPitemKindDto.getChgQuantity();
									rationtypeStr+=prpPitemKindDto.getRationType();
								}
							}
						}
					}
				}
			} else {
                for (int j = 0; j < prpDangerItemDtoList.size(); j++) {
                    prpPdangerItemDto = (PrpPdangerItemDto) prpPDangerItemDtoList
                            .get(j);
                    if (prpPdangerUnitDto.getDangerNo() == prpPdangerItemDto
                            .getDangerNo()) {
                        for (int k = 0; k < prpPPitemKindDtoList.size(); k++) {
                            prpPitemKindDto = (PrpPitemKindDto) prpPPitemKindDtoList
                                    .get(k);
                            if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                                    .getItemKindNo()
                                    && prpPitemKindDto.getFlag() != null
                                    && "1".equals(prpPitemKindDto.getFlag()
                                            .substring(1, 2))) {
                                chgQuantity += prpPitemKindDto.getChgQuantity();
                            }
                        }
                    }
                }
            }
            if (chgQuantity != 0) {
                prpPdangerUnitDto.setChgQuantity(Str.round(chgQuantity, 0));
                prpPdangerUnitDto
                        .setRetentionValue(Str.round(
                                retentionValue
                                        *  (prpPdangerUnitDto.getQuantity() + chgQuantity), 2));
                //1516 特种机器损坏险：自留额不超过fhreten中的limitRetentionValue
                if ("1516".equals(prpPmainDto.getRiskCode())) {
                    sql = "select limitRetentionValue from fhreten where  RiskCode = '"
                            + prpPmainDto.getRiskCode()
                            + "' AND subStr(Flag,1,1)='1' and"
                            + " SYLARIX_to_date('"
                            + prpPmainDto.getStartDate()
                            + "','yyyy-mm-dd') >=startdate "
                            + "and SYLARIX_to_date('"
                            + prpPmainDto.getStartDate()
                            + "','yyyy-mm-dd')<= enddate and (businesstype = '"
                            + businessType + "' or businesstype = '99' )";
                    limitRetentionValue=0;
                    limitRetentionValue = dbFhReten.getRetentionValue(sql);
                    if(prpPdangerUnitDto.getRetentionValue()>limitRetentionValue){
                        prpPdangerUnitDto.setRetentionValue(limitRetentionValue);
                    }
                }
            }
        }
    }

    /**
     * 拿到变更数量
     */
    public double getChgQuantity(DBManager dbManager, String endorseno,
            String rationtype) throws Exception {
        String sql = " select sum(distinct(d.chgquantity)) from prppitemkind d where substr(d.flag, 2, 1) = '1' and d.endorseno = '"
                + endorseno + "'";
        if (rationtype != null && !"".equals(rationtype)) {
            sql = sql + "  and d.rationtype='" + rationtype + "'";
        }
        double chgquantity = 0;
        ResultSet resultSet = dbManager.executeQuery(sql);
        resultSet.next();
        chgquantity = dbManager.getDouble(resultSet, 1);
        resultSet.close();
        return chgquantity;
    }

    /**
     * 根据CDANGERUNIT生成新批单下的PDANGERUNIT数据
     * @return newPrpPdangerUnitDto
     */
    public PrpPdangerUnitDto copyPNewDangerUnit(DBManager dbManager,
            String endorseNo, PrpCdangerUnitDto prpCdangerUnitDto, int dangerno)
            throws Exception {

        PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
        newPrpPdangerUnitDto.setEndorseNo(endorseNo);
        newPrpPdangerUnitDto.setPolicyNo(prpCdangerUnitDto.getPolicyNo());
        newPrpPdangerUnitDto.setRiskCode(prpCdangerUnitDto.getRiskCode());
        newPrpPdangerUnitDto.setDangerNo(dangerno);
        newPrpPdangerUnitDto.setAddressName(prpCdangerUnitDto.getAddressName());
        newPrpPdangerUnitDto.setRiskLevel(prpCdangerUnitDto.getRiskLevel());
        newPrpPdangerUnitDto.setRiskLevelDesc(prpCdangerUnitDto
                .getRiskLevelDesc());
        newPrpPdangerUnitDto.setItemKind(prpCdangerUnitDto.getItemKind());
        newPrpPdangerUnitDto
                .setItemKindDesc(prpCdangerUnitDto.getItemKindDesc());
        newPrpPdangerUnitDto.setCurrency(prpCdangerUnitDto.getCurrency());
        newPrpPdangerUnitDto.setAmount(0);
        newPrpPdangerUnitDto.setPremium(0);
        newPrpPdangerUnitDto.setDisFee(0);
        newPrpPdangerUnitDto.setChgAmount(0);
        newPrpPdangerUnitDto.setChgPremium(0);
        newPrpPdangerUnitDto.setChgDisFee(0);
        newPrpPdangerUnitDto.setDangerShare(prpCdangerUnitDto.getDangerShare());
        newPrpPdangerUnitDto.setSpeCurrency(prpCdangerUnitDto.getSpeCurrency());
        newPrpPdangerUnitDto.setSpeRate(prpCdangerUnitDto.getSpeRate());
        newPrpPdangerUnitDto.setSpeValue(prpCdangerUnitDto.getSpeValue());
        newPrpPdangerUnitDto.setRetCurrency(prpCdangerUnitDto.getRetCurrency());
        newPrpPdangerUnitDto.setRetentionValue(prpCdangerUnitDto
                .getRetentionValue());
        newPrpPdangerUnitDto.setEndorseTimes(0);
        newPrpPdangerUnitDto.setReMarks(prpCdangerUnitDto.getReMarks());
        newPrpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
        newPrpPdangerUnitDto.setReinsureFlag("0");
        newPrpPdangerUnitDto.setGroupFlag(prpCdangerUnitDto.getGroupFlag());
        newPrpPdangerUnitDto.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
        newPrpPdangerUnitDto
                .setShareHolderFlag(prpCdangerUnitDto.getShareHolderFlag());
        newPrpPdangerUnitDto.setBusinessFlag(prpCdangerUnitDto
                .getBusinessFlag());
        newPrpPdangerUnitDto.setRetentionRate(prpCdangerUnitDto
                .getRetentionRate());

        return newPrpPdangerUnitDto;
    }

    /**
     * 根据PDANGERUNIT生成新批单下的PDANGERUNIT数据
     * @return newPrpPdangerUnitDto
     */
    public PrpPdangerUnitDto copyPNewDangerUnit(DBManager dbManager,
            String endorseNo, PrpPdangerUnitDto prpPdangerUnitDto, int dangerno)
            throws Exception {

        PrpPmainDto prpPmainDto = new DBPrpPmain(dbManager)
                .findByPrimaryKey(endorseNo);
        int endorseTimes = (int) prpPmainDto.getEndorseTimes();

        PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
        newPrpPdangerUnitDto.setEndorseNo(endorseNo);
        newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
        newPrpPdangerUnitDto.setPolicyNo(prpPdangerUnitDto.getPolicyNo());
        newPrpPdangerUnitDto.setRiskCode(prpPdangerUnitDto.getRiskCode());
        newPrpPdangerUnitDto.setDangerNo(dangerno);
        newPrpPdangerUnitDto.setDangerDesc(prpPdangerUnitDto.getDangerDesc());
        newPrpPdangerUnitDto.setAddressName(prpPdangerUnitDto.getAddressName());
        newPrpPdangerUnitDto.setRiskLevel(prpPdangerUnitDto.getRiskLevel());
        newPrpPdangerUnitDto.setRiskLevelDesc(prpPdangerUnitDto
                .getRiskLevelDesc());
        newPrpPdangerUnitDto.setItemKind(prpPdangerUnitDto.getItemKind());
        newPrpPdangerUnitDto
                .setItemKindDesc(prpPdangerUnitDto.getItemKindDesc());
        newPrpPdangerUnitDto.setCurrency(prpPdangerUnitDto.getCurrency());
        newPrpPdangerUnitDto.setAmount(0);
        newPrpPdangerUnitDto.setPremium(0);
        newPrpPdangerUnitDto.setDisFee(0);
        newPrpPdangerUnitDto.setChgAmount(0);
        newPrpPdangerUnitDto.setChgPremium(0);
        newPrpPdangerUnitDto.setChgDisFee(0);
        newPrpPdangerUnitDto.setDangerShare(prpPdangerUnitDto.getDangerShare());
        newPrpPdangerUnitDto.setSpeCurrency(prpPdangerUnitDto.getSpeCurrency());
        newPrpPdangerUnitDto.setSpeRate(prpPdangerUnitDto.getSpeRate());
        newPrpPdangerUnitDto.setSpeValue(prpPdangerUnitDto.getSpeValue());
        newPrpPdangerUnitDto.setRetCurrency(prpPdangerUnitDto.getRetCurrency());
        newPrpPdangerUnitDto.setRetentionValue(prpPdangerUnitDto
                .getRetentionValue());
        newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
        newPrpPdangerUnitDto.setReMarks(prpPdangerUnitDto.getReMarks());
        newPrpPdangerUnitDto.setFlag(prpPdangerUnitDto.getFlag());
        newPrpPdangerUnitDto.setReinsureFlag("0");
        newPrpPdangerUnitDto.setGroupFlag(prpPdangerUnitDto.getGroupFlag());
        newPrpPdangerUnitDto.setCoinsFlag(prpPdangerUnitDto.getCoinsFlag());
        newPrpPdangerUnitDto.setShareHolderFlag(prpPdangerUnitDto
                .getShareHolderFlag());
        newPrpPdangerUnitDto.setBusinessFlag(prpPdangerUnitDto
                .getBusinessFlag());
        newPrpPdangerUnitDto
                .setRetentionRate(prpPdangerUnitDto.getRetentionRate());

        return newPrpPdangerUnitDto;
    }

    /**
     * 更新PrpPDangerUnit的RETENTIONVALUE栏位（按Dumriskcode为2714、2603的危险单位）
     */
    public void updatePDangerRetentionValueZH(DBManager dbManager,
            PrpPmainDto prpPmainDto, Collection prpDangerUnitDtoList,
            Collection prpDangerItemDtoList, Collection prpPitemKindDtoList)
            throws Exception {
        double chgQuantity = 0, retentionValue = 0;
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        ArrayList prpPDangerUnitDtoList = (ArrayList) prpDangerUnitDtoList;
        ArrayList prpPDangerItemDtoList = (ArrayList) prpDangerItemDtoList;
        ArrayList prpPPitemKindDtoList = (ArrayList) prpPitemKindDtoList;
        for (int i = 0; i < prpPDangerUnitDtoList.size(); i++) {
            chgQuantity = 0;
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) prpPDangerUnitDtoList
                    .get(i);
            if (prpPdangerUnitDto.getDumriskcode().equals("2714")
                    || prpPdangerUnitDto.getDumriskcode().equals("2603")) {
                for (int j = 0; j < prpDangerItemDtoList.size(); j++) {
                    PrpPdangerItemDto prpPdangerItemDto = (PrpPdangerItemDto) prpPDangerItemDtoList
                            .get(j);
                    if (prpPdangerUnitDto.getDangerNo() == prpPdangerItemDto
                            .getDangerNo()) {
                        for (int k = 0; k < prpPPitemKindDtoList.size(); k++) {
                            PrpPitemKindDto prpPitemKindDto = (PrpPitemKindDto) prpPPitemKindDtoList
                                    .get(k);
                            if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                                    .getItemKindNo()
                                    && prpPitemKindDto.getFlag() != null
                                    && "1".equals(prpPitemKindDto.getFlag()
                                            .substring(1, 2))) {
                                chgQuantity += prpPitemKindDto.getChgQuantity();
                            }
                        }
                    }
                }
                if (chgQuantity != 0) {
                    String sql = "select retentionvalue from fhreten where  RiskCode = '"
                            + prpPdangerUnitDto.getDumriskcode()
                            + "' AND subStr(Flag,1,1)='1' and"
                            + " SYLARIX_to_date('"
                            + prpPmainDto.getStartDate()
                            + "','yyyy-mm-dd') >=startdate "
                            + "and SYLARIX_to_date('"
                            + prpPmainDto.getStartDate()
                            + "','yyyy-mm-dd')<= enddate and (businesstype = '"
                            + prpPdangerUnitDto.getBusinessType()
                            + "' or businesstype = '99' )";
                    retentionValue = dbFhReten.getRetentionValue(sql);
                    prpPdangerUnitDto
                            .setChgQuantity(Str.round(chgQuantity, 0));
                    prpPdangerUnitDto.setRetentionValue(Str.round(retentionValue
                            * (prpPdangerUnitDto.getQuantity() + chgQuantity), 2));
                }
            }
        }
    }
}
