/*
 * Serializable holder that bundles one merged-danger main record with its item records and
 * workflow log entries, so they travel together as one object. Getters hand back the stored
 * references, so adding to a returned collection changes this object; setters replace references
 * without copying.
 */
package com.sylarix.reins.out.mergeDanger.dto.custom;

import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class MergeDangerDto   implements Serializable{
	private PrpCdangerMainDto prpCdangerMainDto = new PrpCdangerMainDto();

  /**
   * Raw collection, so the element type is not checked and callers must cast on read; it starts
   * empty rather than null.
   */
  private Collection prpCdangerMainItemList = new ArrayList();

  /**
   * Unlike the other three fields, this one starts null, so callers must check it before use.
   */
  private FeoReinsWflogDto feoReinsWflog = null;

  private Collection feoReinsWflogList = new ArrayList();

  public MergeDangerDto() {
  }



  public PrpCdangerMainDto getPrpCdangerMainDto() {
		return prpCdangerMainDto;
	}



	public void setPrpCdangerMainDto(PrpCdangerMainDto prpCdangerMainDto) {
		this.prpCdangerMainDto = prpCdangerMainDto;
	}



/**
   * 获取集合prpCdangerMainItemList，存放PrpCdangerMainItemDto类的对象。
   * @return 返回全部PrpCdangerMainItemDto对象的集合prpCdangerMainItemList。
   */
  public Collection getPrpCdangerMainItemList() {
    return prpCdangerMainItemList;
  }

  /**
   * 设置全部的PrpCdangerMainItemDto类的对象的集合。
   * @param prpCdangerMainItemList 要被设置的PrpCdangerMainItemDto对象的集合。
   */
  public void setPrpCdangerMainItemList(Collection prpCdangerMainItemList) {
    this.prpCdangerMainItemList = prpCdangerMainItemList;
  }


  public FeoReinsWflogDto getFeoReinsWflog() {
	return feoReinsWflog;
}



public void setFeoReinsWflog(FeoReinsWflogDto feoReinsWflog) {
	this.feoReinsWflog = feoReinsWflog;
}



public Collection getFeoReinsWflogList() {
	return feoReinsWflogList;
}



public void setFeoReinsWflogList(Collection feoReinsWflogList) {
	this.feoReinsWflogList = feoReinsWflogList;
}



}
