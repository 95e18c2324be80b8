/*
 * Adds two helpers to the inherited risk-category operations: a maximum-serial-number query and a
 * translation from a risk category code to its name. Each helper builds a fresh DBFhRiskCategory
 * or action object around the DBManager the caller passes in. Nothing is cached between calls, and
 * connection handling stays with the caller.
 */
package com.sylarix.reins.common.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FhRiskCategoryDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFhRiskCategory;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhRiskCategoryAction extends BLFhRiskCategoryActionBase {

    private static Logger logger = Logger.getLogger(BLFhRiskCategoryAction.class);

    public BLFhRiskCategoryAction() {
    }

    public void convertDto(DBManager dbManager,
                           FhRiskCategoryDto fhRiskCategoryDto, String actionMode) throws
            Exception {

    }


    public int getMaxSerialNo(DBManager dbManager, String condition) throws
            Exception {
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        // A blank condition such as "  " becomes the always-true 1=1, so the maximum is taken over
        // every row.
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        int maxSeialNo = dbFhRiskCategory.getMaxSerialNo(condition);
        return maxSeialNo;
    }

    /**
     * 转换代码为险类险种名称
     * @param m_reins
     * @param RiskCategory
     * @return
     */
    public String transCodeToName(DBManager m_reins,String RiskCategory) throws Exception
    {

            BLFhRiskCategoryAction categoryAction = new BLFhRiskCategoryAction();
            String RiskCategoryName = "";

            // Delegates to the inherited findByPrimaryKey and returns the DTO's name field as it
            // is.
            FhRiskCategoryDto   categoryDto = categoryAction
                    .findByPrimaryKey(m_reins, RiskCategory);

            RiskCategoryName = categoryDto.getRiskCategoryName();

            return RiskCategoryName;
    }
}
