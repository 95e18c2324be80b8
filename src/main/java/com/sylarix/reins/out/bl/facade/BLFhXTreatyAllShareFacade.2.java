package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxStatInfoAction;
import com.sylarix.reins.out.dto.custom.FhxTreatyAccShareDto;
import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhXTreatyAllShareFacade   {

    /**
     * 预估分账处理
     */
    public String accShareYGList(String[] treatyNos,String yearMonth,String userID, String comCode) throws Exception {
        DBManager dbManager = new DBManager();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        FhxTreatyAccShareDto fhxTreatyAccShareDto = null;
        FhXTreatyDto fhXTreatyDto = null;

        BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
        BLFhxStatInfoAction blFhxStatInfoAction = new BLFhxStatInfoAction();

        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
        BLFhxStatInfoFacade blFhxStatInfoFacade = new BLFhxStatInfoFacade();
        BLFhXCompanyFacade blFhXCompanyFacade = new BLFhXCompanyFacade();

        String checkMsg = "";

        try {

            String rootComCode = AppConfig.get("sysconst.ROOTCOMCODE");
            String conditions = "";
            Collection<FhxTreatyAccShareDto> list = new ArrayList<FhxTreatyAccShareDto>();

            for(int i=1;i<treatyNos.length;i++){
                String treatyNo=treatyNos[i];

                fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
                if (fhXTreatyDto == null || "".equals(treatyNo)) {
                    throw new Exception("没有对应合约" + treatyNo);
                }
                String accPeriod = "P";

                //获取当前账单月是否已分账
                conditions = " treatyNo = '" + treatyNo + "' and yearMonth = '"  + yearMonth + "' and accperiod = '" + accPeriod
                        + "' and substr(flag , 1 ,1 ) = '1'";
                Collection comSharehasList = blFhxComShareFacade.findByConditions(conditions);
                if (comSharehasList != null && comSharehasList.size() > 0) {
                    checkMsg += "合约" + treatyNo+ "在" + yearMonth + "已经分摊送收付！<br/>";
                } else {

                    String startDate = fhXTreatyDto.getStartDate().toString();
                    String fhXTreatyEndDate = fhXTreatyDto.getEndDate().toString();
                    String endOfMonth = getEndDateByMonth(yearMonth);
                    String effectiveDate = endOfMonth;
                    if(df.parse(fhXTreatyEndDate).compareTo(df.parse(endOfMonth)) < 0){
                        endOfMonth = fhXTreatyEndDate;
                    }
                    //根据合约号,查询比例公司列表
                    conditions = " treatyNo = '" + treatyNo + "' ";
                    ArrayList comCodeList = (ArrayList) blFhXCompanyFacade.findByConditions(conditions);
                    String comCodeStr = "";
                    if (comCodeList != null && comCodeList.size() > 0) {
                        for (int j = 0; j < comCodeList.size(); j++) {
                            FhXCompanyDto fhXCompanyDto = (FhXCompanyDto) comCodeList.get(j);
                            comCodeStr = comCodeStr + "'" + fhXCompanyDto.getComCode() + "'" + ",";
                        }
                    }
                    if (!"".equals(comCodeStr)) {
                        comCodeStr = comCodeStr.substring(0, comCodeStr.length() - 1);
                    } else {
                        comCodeStr = "'" + rootComCode + "'";
                    }

                    String dataFlag = fhXTreatyDto.getDataFlag();

                    // 获取再保台帐信息
                    if("1".equals(fhXTreatyDto.getCalculateFlag())){
                        getStatInfoPListReten(treatyNo, startDate, endOfMonth, effectiveDate,	yearMonth, comCodeStr, dataFlag);
                    }else{
                        getStatInfoPList(treatyNo, startDate, endOfMonth, effectiveDate,yearMonth, comCodeStr, dataFlag);
                    }

                    //分账处理
                    fhxTreatyAccShareDto = getFhxTreatyXAccShareInfo(treatyNo, yearMonth, userID, comCode, rootComCode);
                    fhxTreatyAccShareDto.setTreatyNo(treatyNo);
                    list.add(fhxTreatyAccShareDto);
                }

            }

            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            for (Iterator it = list.iterator(); it.hasNext();) {
                fhxTreatyAccShareDto = (FhxTreatyAccShareDto) it.next();

                String treatyNo = fhxTreatyAccShareDto.getTreatyNo();

                //删除原有的未分帐数据
                conditions = " treatyNo = '" + treatyNo + "' and yearMonth = '"  + yearMonth + "' and accperiod = 'P'" + " and substr(flag , 1 ,1 ) = '0'";
                blFhxComShareAction.deleteByConditions(dbManager, conditions);
                //删除原有的状态为2的清单数据
                conditions = " treatyNo = '" + treatyNo + "' and yearMonth = '"  + yearMonth + "' and accperiod = 'P' and flag = '2' ";
                blFhxStatInfoAction.deleteByConditions(dbManager, conditions);
                // 保存FhxComShare
                blFhxComShareAction.insertAll(dbManager, fhxTreatyAccShareDto.getComShareList());
                // 保存FhXStatInfo
                blFhxStatInfoAction.insertAll(dbManager, fhxTreatyAccShareDto.getStatInfoList());
                checkMsg +="合约" + treatyNo+ "在" + yearMonth + "预估帐分摊成功！<br/>";
            }
            dbManager.commitTransaction();

        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return checkMsg;
    }
}
