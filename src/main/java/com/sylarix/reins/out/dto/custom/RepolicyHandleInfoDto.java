/*
 * Pairs two untyped collections that callers fill and read back; both start null, so a getter
 * returns null until its setter runs, and each setter just replaces the stored reference.
 */
package com.sylarix.reins.out.dto.custom;

import java.util.Collection;

/**
 * <p> Title:是否处理再保险合同系统Dto类 </p>
 *
 */
public class RepolicyHandleInfoDto {
    //临分一般再保险合同列表
    private Collection fcoAbstractDtoList;
    //合约份额列表
    private Collection fcoShareDtoList;

    public Collection getFcoAbstractDtoList() {
        return fcoAbstractDtoList;
    }

    public Collection getFcoShareDtoList() {
        return fcoShareDtoList;
    }

    public void setFcoAbstractDtoList(Collection fcoAbstractDtoList) {
        this.fcoAbstractDtoList = fcoAbstractDtoList;
    }

    public void setFcoShareDtoList(Collection fcoShareDtoList) {
        this.fcoShareDtoList = fcoShareDtoList;
    }
}
