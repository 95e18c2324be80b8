/*
 * Adds only a static logger on top of the behaviour inherited from its facade base class.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.sysframework.log.Logger;

/**
 * Facade for ReinsinWflog
 */
public class ReinsinWflogFacade extends ReinsinWflogFacadeBase {
	private static Logger logger = Logger.getLogger(ReinsinWflogFacade.class);


}
