/*
 * Extends the share base class with a convertDto hook; construction simply runs the base
 * constructor, and every persistence method is inherited unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/*<p>-------------------------------《摘要》----------------------------------</p>                                              
 *<p>类名称:BLPrpTreinsShareAction                             			   </p>  
 *<p>类描述: 在基类之上提供convertDto扩展点，当前不做任何处理			   </p>                                  
 *<p>----------------------------------------------------------------------</p> 
*/
public class BLPrpTreinsShareAction extends BLPrpTreinsShareActionBase
{
    private static Logger logger = Logger
            .getLogger(BLPrpTreinsShareAction.class);

    public BLPrpTreinsShareAction()
    {
        super();
    }

    /**
     * The mode string is never examined, and neither the DTO nor the database is changed, so any
     * call returns at once.
     */
    public void convertDto(DBManager dbManager,
            PrpTreinsShareDto prpTreinsShareDto, String mode) throws Exception
    {
    }
}
