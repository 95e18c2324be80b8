/*
 * Inherits all behaviour from BLFzTreatyAccFacadeBase, adding only a class-level logger and a
 * no-argument constructor.
 */
package com.sylarix.reins.clean.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFzTreatyAccFacade extends BLFzTreatyAccFacadeBase {
	

    private static Logger logger = Logger
            .getLogger(BLFzTreatyAccFacade.class);

    public BLFzTreatyAccFacade() {
        super();

    }

}
