/*
 * Inherits all behaviour from BLFzTreatyPortFolioFacadeBase and adds only a class-level logger and
 * a constructor that delegates to super.
 */
package com.sylarix.reins.clean.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLFzTreatyPortFolioFacade extends BLFzTreatyPortFolioFacadeBase {
	

    private static Logger logger = Logger
            .getLogger(BLFzTreatyPortFolioFacade.class);

    public BLFzTreatyPortFolioFacade() {
        super();

    }

}
