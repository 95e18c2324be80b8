/*
 * Gives the UI layer one method per operation on PrpDArticleDto records: paged search by a
 * condition string, row count, fetch, existence check and delete by a five-part key, plus save and
 * update. Each method builds a new command object from its arguments, calls execute() and casts
 * the returned Object to the type its caller expects. No state is kept between calls, so the
 * methods can be called in any order. Exceptions thrown by a command are not caught and reach the
 * caller unchanged.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.reins.utility.ui.model.PrpDArticleDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDArticleFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDArticleFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDArticleGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDArticleIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDArticleSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDArticleUpdateCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

public class UIPrpdArticleAction {
	/**
	 * 按条件查询所有报账主文件[信息]
	 * 
	 * @param conditions
	 *            条件字符串
	 * @param pageNo
	 *            第几页
	 * @param rowsPerPage
	 *            每页记录数
	 * @return PageRecord 返回查询结果
	 */
	public PageRecord findByConditions(   String conditions
										, int pageNo
										, int rowsPerPage
	) throws Exception {
		System.out.println("UIPrpdArticleaction");
		PrpDArticleFindByConditionsCommand prpdArticleFindByConditionsCommand = new PrpDArticleFindByConditionsCommand(conditions, pageNo, rowsPerPage);
		// The cast assumes the command returns a PageRecord; any other result type throws
		// ClassCastException here. pageNo and rowsPerPage are passed on without any range check.
		return ((PageRecord) prpdArticleFindByConditionsCommand.execute());
	}

	/**
	 * 按条件统计记录数
	 * 
	 * @param conditions
	 *            条件字符串
	 * @return int 返回结果
	 */
	public int getRowsCount(String conditions) throws Exception {
		// 初始化一个统计数目业务元对象
		PrpDArticleGetRowsCountCommand prpdArticleGetRowsCountCommand = new PrpDArticleGetRowsCountCommand(conditions);
		// 获取记录条数
		Integer intObject =  (Integer) prpdArticleGetRowsCountCommand.execute();
		//将记录数目返回给UI层
		return (int)intObject;
	}

	/**
	 * 根据报账主键得到报账主信息
	 * 
	 *@param accYear+optType
			+accType+itemCode+articleCode=primaryKey
	 * @return PrpDArticleDto 返回获得的主键细节信息
	 */
	public PrpDArticleDto findByPrimaryKey(   String accYear,  String optType
                                            ,String accType
											,String itemCode
											,String articleCode
	) throws SQLException, Exception{
		System.out.println(articleCode);
		// The key parts must stay in this order (accYear, optType, accType, itemCode,
		// articleCode), because swapping two of them would address a different record.
		PrpDArticleFindByPrimaryKeyCommand  prpdArticleFindByPrimaryKeyCommand = new PrpDArticleFindByPrimaryKeyCommand(accYear, optType,accType, itemCode, articleCode);
		// Whatever the command yields when no row matches is returned to the caller as is, with no
		// check.
		PrpDArticleDto prpdArticleDto = (PrpDArticleDto) prpdArticleFindByPrimaryKeyCommand.execute();
		return prpdArticleDto;
	}

	/**
	 * 保存报账主信息
	 * 
	 * @param prpdArticleDto
	 * @return 无返回值。
	 */
	public	void save(PrpDArticleDto prpdArticleDto) throws SQLException, Exception {
		PrpDArticleSaveCommand prpdArticleSaveCommand = new PrpDArticleSaveCommand(prpdArticleDto);
		// The return value of execute is ignored, so success is signalled only by the absence of
		// an exception.
		prpdArticleSaveCommand.execute();
	}

	/**
	 * 删除报账细节信息
	 * 
	 * @param accYear+optType+accType+itemCode+articleCode
	 * @return 无返回值。
	 */
	public void delete(   String accYear
			            ,String optType
			            ,String accType
						,String itemCode
						,String articleCode
	) throws SQLException, Exception {
		System.out.println("UIPrpdArticleAction+++++++delete!");
		PrpDArticleDeleteCommand prpdArticleDeleteCommand = new PrpDArticleDeleteCommand(accYear, optType,accType, itemCode, articleCode);
		// As with save, a completed call without an exception is the only sign that the delete
		// ran.
		prpdArticleDeleteCommand.execute();
	}

	/**
	 * 根据报账主键判断报账细节信息是否存在
	 * 
	 * @param accYear+optType+accType+itemCode+articleCode
	 * @return boolean
	 */

	public boolean isExist(   String accYear
		               ,String optType 
		               ,String accType
           					,String itemCode
					   , String articleCode
	)throws SQLException, Exception{
		System.out.println("UIPrpdArticleAction!");
		PrpDArticleIsExistCommand prpdArticleIsExistCommand = new PrpDArticleIsExistCommand(accYear,optType,accType, itemCode, articleCode);
		System.out.println(((Boolean)prpdArticleIsExistCommand.execute()).booleanValue());
		// The Boolean is unboxed with booleanValue, so a null result from the command would throw
		// NullPointerException here.
		return ((Boolean)prpdArticleIsExistCommand.execute()).booleanValue();
	}

	/**
	 * 修改报账信息
	 * 
	 * @param prpdArticleDto
	 * @return 无返回值。
	 */
	public void update(PrpDArticleDto prpdArticleDto)throws SQLException, Exception {
		PrpDArticleUpdateCommand prpdArticleUpdateCommand = new PrpDArticleUpdateCommand(prpdArticleDto);
		// Any result of execute is discarded, and failures surface only as exceptions.
		prpdArticleUpdateCommand.execute();
	}

}
