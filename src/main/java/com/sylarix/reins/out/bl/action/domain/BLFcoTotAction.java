/*
 * Adds two list helpers on top of the FcoTotDto data access inherited from BLFcoTotActionBase. One
 * runs a notice-number query for each array entry and collects the result sets. The other filters
 * a list of split dtos by split number and stamps notice, policy and risk identifiers onto the
 * matches. The convert hook has an empty body.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoTot;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFcoTotAction extends BLFcoTotActionBase {
    private static Logger logger = Logger.getLogger(BLFcoTotAction.class);

    // 构造函数
    public BLFcoTotAction() {
        super();
    }

    /**
     * 转换的扩展点
     * @param dbManager DBManager 数据库连接管理器对象
     * @param fcoTotDto FcoTotDto 要转换的dto对象
     * @param mode DataObjectSet.UPDATE(INSERT) 转换的类型
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FcoTotDto fcoTotDto, String mode) throws Exception {
    }

    /**
     * 按通知书号逐个查询fco_tot记录（从数组下标1开始）
     * @param noticeNo String[] 通知书号数组
     * @param dbManager DBManager 数据库连接的管理者
     * @return Collection -- 每个通知书号对应的查询结果集合组成的列表
     * @throws Exception
     */
    public Collection getInfoByArrNoticeNo(String noticeNo[],DBManager dbManager) throws Exception
    {
    	Collection fcoTotDtoList = new ArrayList();
    	Collection fcoTotDtoListTmp = new ArrayList();
    	String strnoticeno = "";
    	String conditions = "";
    	int i = 0;

    	DBFcoTot dbFcoTot = new DBFcoTot(dbManager);

    	// Index 0 is skipped: for {"x","A","B"} two queries run and the result holds two
    	// collections. A one-element array returns an empty list.
    	for(i=1;i < noticeNo.length;i++)
    	{
    		strnoticeno = noticeNo[i];

    		// 单引号转义，防止拼接SQL注入
    		conditions = " noticeno = '"+(strnoticeno == null ? null : strnoticeno.replace("'", "''"))+"'";
    		// Each pass adds the whole result collection as one element, so the return value is a
    		// list of lists, one per entry in array order, all fetched through the single DBFcoTot
    		// above.
    		fcoTotDtoListTmp=dbFcoTot.findByConditions(conditions,0,0);
    		fcoTotDtoList.add(fcoTotDtoListTmp);
    	}

    	return fcoTotDtoList;
    }

    /**
     * 从fco_tot_split节点列表中取出指定险种序列号的节点，并设置通知书号、保单号和险种代码
     * @param fcoPolicyDto FcoPolicyDto --分保单对象
     * @param fcoTotSplitList Collection --fco_tot_split 节点列表
     * @param splitNo String --险种序列号
     * @param noticeNo String --通知书号
     * @return Collection --分保单险种节点列表
     * @throws Exception
     */
    public Collection createTotSplit(FcoPolicyDto fcoPolicyDto, Collection fcoTotSplitList, String splitNo,String noticeNo) throws Exception
    {
    	Collection fcoTotDtoList = new ArrayList();
    	FcoTotDto fcoTotSplitDto=null;
        Iterator iterator =null;

        iterator= fcoTotSplitList.iterator();
        while(iterator.hasNext())
        {
        	fcoTotSplitDto = (FcoTotDto)iterator.next();
        	// getSplitNo() must be non-null. Matches keep their input order, and because the same
        	// objects are modified, the originals in fcoTotSplitList change too. With split
        	// numbers 1, 2, 1 and splitNo 1, the first and third come back.
        	if(fcoTotSplitDto.getSplitNo().equals(splitNo))
        	{
        		fcoTotSplitDto.setNoticeNo(noticeNo);
        		fcoTotSplitDto.setPolicyNo(fcoPolicyDto.getPolicyNo());
        		fcoTotSplitDto.setRiskCode(fcoPolicyDto.getRiskCode());
        		fcoTotDtoList.add(fcoTotSplitDto);
        	}
        }

    	return fcoTotDtoList;
    }
}
