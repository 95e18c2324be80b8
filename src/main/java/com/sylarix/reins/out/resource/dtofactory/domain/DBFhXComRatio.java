/*
 * Extends DBFhXComRatioBase with a distinct-value query over the fhxcomratio table, turning each
 * result row into a partly filled FhXComRatioDto.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXComRatioDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFhXComRatio extends DBFhXComRatioBase {

    private static Logger logger = Logger.getLogger(DBFhXComRatio.class);

    public DBFhXComRatio(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * 按给定列去重查询，结果依次填入险种、业务类型、保单类型
     */
    public Collection getDistinct(String conditions,String conName) throws Exception {
        Collection collection = new ArrayList();
        StringBuffer buffer = new StringBuffer(200);
        // conName is spliced into the select list and the loop reads columns 1–3. It must
        // therefore list at least three columns, in the order risk code, business type, policy
        // type. DISTINCT removes duplicate combinations, not single values.
        buffer.append(" select distinct "+conName);
        buffer.append(" from fhxcomratio where "+conditions);
        // Results are sorted by riskcode, so that column must exist whatever conName selects.
        buffer.append(" order by riskcode");
        ResultSet resultSet = dbManager.executeQuery(buffer.toString());
        FhXComRatioDto fhXComRatioDto = null;
        while (resultSet.next()) {
            fhXComRatioDto = new FhXComRatioDto();
            fhXComRatioDto.setRiskCode(dbManager.getString(resultSet, 1));
            fhXComRatioDto.setBusinessType1(dbManager.getString(resultSet, 2));
            fhXComRatioDto.setPolicyType(dbManager.getString(resultSet, 3));
            collection.add(fhXComRatioDto);
        }
        resultSet.close();
        return collection;
    }
}
