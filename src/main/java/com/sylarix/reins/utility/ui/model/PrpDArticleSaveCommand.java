/*
 * Passes one PrpDArticleDto to save on the article facade through reflection and returns that
 * call's result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDArticleSaveCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDArticleSaveCommand(PrpDArticleDto prpdArticleDto) throws Exception {
		// params and paramTypes are filled once here and reused, so running executeCommand twice
		// passes the same DTO reference both times.
		this.params=new Object[] { prpdArticleDto };
		this.paramTypes=new Class[] { PrpDArticleDto.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDArticleFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("save",paramTypes);
		return meth.invoke(obj,params);
	}
}
