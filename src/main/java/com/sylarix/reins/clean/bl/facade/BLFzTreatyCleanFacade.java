/*
 * Inherits all behaviour from BLFzTreatyCleanFacadeBase and adds only a class-level logger and a
 * constructor that delegates to super.
 */
package com.sylarix.reins.clean.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFzTreatyCleanFacade extends BLFzTreatyCleanFacadeBase {
	

    private static Logger logger = Logger
            .getLogger(BLFzTreatyCleanFacade.class);

    public BLFzTreatyCleanFacade() {
        super();

    }

}
