/*
 * Extends the FcoSpecialDto data access in BLFcoSpecialActionBase with a helper that stamps one
 * notice number onto every FcoSpecialDto in a list. The convert hook has an empty body, so calling
 * it leaves the dto unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoSpecialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class BLFcoSpecialAction extends BLFcoSpecialActionBase {
    private static Logger logger = Logger.getLogger(BLFcoSpecialAction.class);

    // 构造函数
    public BLFcoSpecialAction() {
        super();
    }

    /**
     * 功能：转换的扩展点
     * @param dbManager DBManager 数据库连接管理器对象
     * @param fcoSpecialDto FcoSpecialDto 要转换的dto对象
     * @param mode DataObjectSet.UPDATE(INSERT) 转换的类型
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FcoSpecialDto fcoSpecialDto, String mode) throws Exception {
    }

    /**
     * 功能：对特约再保业务列表中的noticeNo赋值，列表为null时不做处理
     * @param noticeNo String 通知书号
     * @param fcoSpecialDtoList Collection 对应的特约再保对象列表
     * @return Collection
     * @throws Exception
     */
    public Collection updateNoticeNo(String noticeNo,Collection fcoSpecialDtoList) throws Exception
    {
    	FcoSpecialDto fcoSpecialDto=null;
    	Iterator iterator =null;
    // A null list is returned as null. Otherwise items change in place and the same collection
    // comes back: with three items and noticeNo N1, the caller's own list now holds three dtos
    // carrying N1. Any item that is not an FcoSpecialDto makes the cast throw.
    if(fcoSpecialDtoList!=null)
    {
       iterator=fcoSpecialDtoList.iterator();
       while(iterator.hasNext())
       {
           fcoSpecialDto=(FcoSpecialDto)iterator.next();
    	   fcoSpecialDto.setNoticeNo(noticeNo);
       }
    	}
    return fcoSpecialDtoList;
    }
}
