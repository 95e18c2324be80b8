/*
 * Subclass of BLPrpdreinstaxpatinfoFacadeBase that adds only a class logger and an empty
 * constructor, inheriting all behaviour.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.sysframework.log.Logger;

public class BLPrpdreinstaxpatinfoFacade extends BLPrpdreinstaxpatinfoFacadeBase{
	private static Logger logger=Logger.getLogger(BLPrpdreinstaxpatinfoFacade.class);

	public BLPrpdreinstaxpatinfoFacade(){
	}
}
