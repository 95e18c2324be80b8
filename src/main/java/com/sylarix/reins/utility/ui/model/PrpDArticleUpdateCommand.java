/*
 * Passes one PrpDArticleDto to update on the article facade through reflection and returns
 * whatever that call returns.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDArticleUpdateCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDArticleUpdateCommand(PrpDArticleDto prpdArticleDto) throws Exception {
		this.params=new Object[] { prpdArticleDto };
		this.paramTypes=new Class[] { PrpDArticleDto.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDArticleFacade");
		Object obj=cls.newInstance();
		// A facade without a public update(PrpDArticleDto) makes getMethod throw
		// NoSuchMethodException before anything is invoked.
		Method meth=cls.getMethod("update",paramTypes);
		return meth.invoke(obj,params);
	}
}
