/*
 * Extends the plan bean with two values, a fee kept as a string and a count. Both are stored
 * independently of the inherited fields.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCdangerPlanDto extends PrpCdangerPlanDtoBase
    implements Serializable{
          private static final long serialVersionUID = PrpCdangerPlanDto.class
                .getName()
                .hashCode();

         /**
          * planFeeStr is not derived from the inherited planFee. Each is set separately, and
          * planFeeStr starts as "" and count as 0.
          */
         private String planFeeStr = "";
         private int count=0;

         /**
          * The only constructor takes no arguments and leaves every field at its initializer.
          */
         public PrpCdangerPlanDto() {
         }

         public void setPlanFeeStr(String planFeeStr){
             this.planFeeStr=StringUtils.rightTrim(planFeeStr);
         }
         public String getPlanFeeStr(){
             return this.planFeeStr;
         }

        public void setCount(int count){
            this.count=count;
        }

        public int getCount(){
            return this.count;
        }
}
