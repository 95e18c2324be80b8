/*
 * Extends the user base action with an empty convertDto hook and with translateCode, which looks a
 * user up by code through DBPrpDuser and returns a display name.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDuserDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDuser;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/*
 *<p>ACTION层</p>
 */
public class BLPrpDuserAction extends BLPrpDuserActionBase { 

	//定义一个静态变量，供写日志用
	private static Logger log = Logger.getLogger(BLPrpDuserAction.class.getName());

	/**
	 * @功能：处理dto中的相关属性，当前为空实现
	 * @param iPrpDuserDto
	 *            要处理的dto
	 * @param iFlag
	 *            处理模式
	 */
	public void convertDto(DBManager iDbManager, PrpDuserDto iPrpDuserDto,
			String iFlag) throws Exception {
		 
	} 

	/**
	 * @功能：根据相应的键值取得显示名
	 * @param iUserCode
	 *            代码，iIsCH 是否中文
	 * @return 用户名称，代码为空时返回空串
	 */
	public String translateCode(DBManager iDbManager ,String iUserCode, boolean iIsCH)
			throws UserException, Exception {
		// A null or empty code returns an empty string before any database access.
		if((iUserCode == null) || (iUserCode.equals("")))
			return "";
		DBPrpDuser tFactory = new DBPrpDuser(iDbManager);
		PrpDuserDto tDto = null;
		// 按主键取 dto
		tDto = tFactory.findByPrimaryKey(iUserCode);
		// Chinese mode returns userName; otherwise userEName is used, falling back to userName
		// when the English name is null or empty.
		if(iIsCH)
			return tDto.getUserName();
		else
			if((tDto.getUserEName() == null) || (tDto.getUserEName().equals("")))
				return tDto.getUserName();
			else
				return tDto.getUserEName();
	}

}
