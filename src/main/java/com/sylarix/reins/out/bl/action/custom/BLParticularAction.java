package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.custom.ParticularsDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBParticular;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * 分保保单通知书信息控制层
 * 
 */
public class BLParticularAction
{
	/**
	 * 插入或更新通知单明细数据
	 * 
	 * @param paruticularsDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void save(ParticularsDto paruticularsDto, DBManager dbManager)
			throws SQLException, Exception
	{
		// Saving is delete then insert keyed by the particular number, so it works whether or not
		// the notice already exists. getFeoParticularDto must be non-null.
		DBParticular dbParticular = new DBParticular();
		dbParticular.delete(paruticularsDto.getFeoParticularDto().getParticularNo(), dbManager);
		dbParticular.insert(paruticularsDto, dbManager);
	}

	/**
	 * 删除通知单明细
	 * 
	 * @param particularNo
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void delete(String particularNo, DBManager dbManager)
			throws SQLException, Exception
	{
		new DBParticular().delete(particularNo, dbManager);
	}

	/**
	 * 根据主键查询通知单明细
	 * 
	 * @param fcoPolicyNoticeNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public ParticularsDto findByPrimaryKey(String fcoPolicyNoticeNo,
			DBManager dbManager) throws SQLException, Exception
	{
		return new DBParticular().findByPrimaryKey(fcoPolicyNoticeNo, dbManager);
	}

	/**
	 * 判断是否存在当前保单通知书通知单明细
	 * 
	 * @param particularNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public boolean isExist(String particularNo, DBManager dbManager)
			throws SQLException, Exception
	{
		// A null result from findByPrimaryKey is the only sign that the notice is absent.
		if (new DBParticular().findByPrimaryKey(particularNo, dbManager) == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
