/*
 * Adds two aggregate queries over FhXRiskRate to what DBFhXRiskRateBase provides, both run through
 * the inherited dbManager with a caller-supplied WHERE predicate. One totals shares per layer,
 * section, item value and pay number; the other returns a single summed share.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFhXRiskRate extends DBFhXRiskRateBase {
    
    /** 日志句柄 */
    private static Logger logger = Logger.getLogger(DBFhXRiskRate.class);
    
    public DBFhXRiskRate(DBManager dbManager) {
        super(dbManager);
    }
    
    /**
     * conditions sits between WHERE and GROUP BY, so it must be a bare predicate with no grouping
     * or ordering of its own; the result holds one DTO per distinct combination, ordered by the
     * four grouping columns.
     */
    public Collection findByAccNo(String conditions) throws Exception {
        Collection fhXRiskRateDtoList = new ArrayList();

        StringBuffer sqlBuffer = new StringBuffer(100);

        sqlBuffer.append("SELECT  layerno , sectionno , itemvalue" 
                + "  ,payno, "); 
        sqlBuffer.append(" sum(sharevalue)," 
        		+ " sum(sharevalue3)");
		sqlBuffer.append(" FROM fhxriskrate where ");
		sqlBuffer.append(conditions);
		sqlBuffer.append(" group by layerno , sectionno , itemvalue,payno ");
		sqlBuffer.append(" order by layerno , sectionno , itemvalue,payno ");
		
        if (logger.isDebugEnabled()) {
            logger.debug(sqlBuffer.toString());
        }
        
        ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

        FhXRiskRateDto fhXRiskRateDto = null;

        // 输出查询结果
        while (resultSet.next()) {

        	// Only the four grouping fields and the two sums are set, so shareValue and
        	// shareValue3 hold totals across the group, not single-row values.
        	fhXRiskRateDto = new FhXRiskRateDto();

        	fhXRiskRateDto.setLayerNo(dbManager.getString(resultSet, 1));
        	fhXRiskRateDto.setSectionNo(dbManager.getString(resultSet, 2));
        	fhXRiskRateDto.setItemValue(dbManager.getDouble(resultSet, 3));
        	fhXRiskRateDto.setPayNo(dbManager.getString(resultSet, 4));
        	fhXRiskRateDto.setShareValue(dbManager.getDouble(resultSet, 5));
        	fhXRiskRateDto.setShareValue3(dbManager.getDouble(resultSet, 6));

        	fhXRiskRateDtoList.add(fhXRiskRateDto);
        }

        resultSet.close();

        return fhXRiskRateDtoList;
    }
    
    public double getActualValue(String conditions) throws Exception {
        double value = 0.00;
        
        StringBuffer sqlBuffer = new StringBuffer(100);
        // nvl turns the NULL sum of an empty match into 0, so one numeric row always comes back
        // and next() is not checked.
        sqlBuffer.append("SELECT nvl(sum(sharevalue),0) as value FROM FhXRiskRate WHERE ");
        sqlBuffer.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sqlBuffer.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
        resultSet.next();
        value = dbManager.getDouble(resultSet, 1);
        resultSet.close();
        return value;
    }
}
