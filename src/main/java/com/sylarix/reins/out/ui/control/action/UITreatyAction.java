/*
 * Gives the treaty screens one method per operation. Each method builds the matching command
 * object from its arguments, runs execute() and casts the untyped result to what the caller
 * expects: a TreatyDto for init and lookup, a String from save, and a Collection for the report.
 * The class has no fields and the methods don't call each other, so they can be used in any order.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.TreatyDto;
import com.sylarix.reins.out.ui.model.TreatyFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.TreatyInitTreatyCommand;
import com.sylarix.reins.out.ui.model.TreatyPrepareTreatyReportCommand;
import com.sylarix.reins.out.ui.model.TreatySaveTreatyCommand;

import java.util.Collection;

public class UITreatyAction {
	/**
	 * 新增获取TreatyDto的方法
	 * @param classCode
	 * @return TreatyDto
	 * @throws Exception
	 */
	public TreatyDto initTreaty(String classCode) throws Exception {
		// A new command is built on every call. The cast throws ClassCastException if execute()
		// returns anything other than a TreatyDto, while a null result passes through as null.
		TreatyInitTreatyCommand treatyInitTreatyCommand = new TreatyInitTreatyCommand(classCode);
        return (TreatyDto)treatyInitTreatyCommand.execute();
    }

	/**
	 * 根据条件获取好TreatyDto的方法
	 * @param treatyNo 符合要求的TreatyDto主键
	 * @return TreatyDto
	 * @throws Exception
	 */
	public TreatyDto findByPrimaryKey(String treatyNo) throws Exception {
		TreatyFindByPrimaryKeyCommand treatyFindByPrimaryKeyCommand = new TreatyFindByPrimaryKeyCommand(treatyNo);
        return (TreatyDto)treatyFindByPrimaryKeyCommand.execute();
    }
	
	/**
     * 保存对TreatyDto的操作方法
     * @param <code>treatyDto</code>,待持久化的TreatyDto对象
     *        String treatyNo
     * @return String
     * @throws Exception
     */
    public String saveTreaty(TreatyDto treatyDto,String treatyNo) throws Exception {
        TreatySaveTreatyCommand treatySaveTreatyCommand = new TreatySaveTreatyCommand(treatyDto,treatyNo);
        return (String) treatySaveTreatyCommand.execute();
    }

    /**
	 * 获取所有TreatyDto的方法,并把treatyNo置于页面
	 * @param treatyNo 选择的条约号
	 * @param optType 查询类型
	 * @param startDate 生效起期
	 * @param endDate 生效止期
	 * @param bizeType 查询类型区别
	 * @return Collection 
	 * @throws Exception
	 */
    public Collection prepareTreatyReport(String[] treatyNo,String optType,
            String startDate,String endDate,String bizeType) throws Exception {
        // The treatyNo array and the four strings go to the command as given; no dates are parsed
        // or checked here.
        TreatyPrepareTreatyReportCommand treatyPrepareTreatyReportCommand = new TreatyPrepareTreatyReportCommand(treatyNo,optType,startDate,endDate,bizeType);
        return (Collection)treatyPrepareTreatyReportCommand.execute();
    }
    

}
