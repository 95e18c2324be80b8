/*
 * Subclass of the item-table action base that inherits every insert, delete, update and query call
 * from it. It adds only convertDto, whose body is empty, so calling it leaves the DTO as passed.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFloItemAction extends BLFloItemActionBase {

	private static Logger logger = Logger.getLogger(BLFloItemAction.class);

    public BLFloItemAction() {
        super();
    }

    /***
     * 在插入前封装DTO
     * @param dbManager DBManager
     * @param floItemDto FloItemDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FloItemDto floItemDto,
                           String mode) throws Exception {

    }

}
