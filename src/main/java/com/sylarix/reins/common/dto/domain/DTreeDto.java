/*
 * Holds one node of a display tree, such as a menu or code-picker tree. Nodes link only by
 * parentId naming another node's id, with displayNo giving order and level giving depth. Every
 * String field starts as an empty string and every int at 0, so a node built without setters
 * returns no nulls. The setters store whatever they are given, including null.
 */
package com.sylarix.reins.common.dto.domain;

import java.io.Serializable;

/**
 * 树状结构节点(菜单树、代码选择树)
 */
public class DTreeDto implements Serializable {
	/**
	 * Fixed at 1 so the serialized form's version does not depend on the default computed from the
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	//节点代码
	private String id = "";
	//上级节点代码
	private String parentId = "";
	//节点名称
	private String name = "";
	//提示
	private String title = "";
	//链接地址
	private String url = "";
	//目标窗口
	private String target = "";
	//显示顺序
	private int displayNo = 0;
	//标志
	private String flag = "";
	//级次
	private int level = 0;
	//展开图标
	private String imageExpand = "";
	//收起图标
	private String imageCollapse = "";
	//是否带选择框
	private String checkBox = "";

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return this.id;
	}

	public void setParentId(String parentId){
		this.parentId = parentId;
	}

	public String getParentId(){
		return this.parentId;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return this.name;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return this.title;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public String getUrl(){
		return this.url;
	}

	public void setTarget(String target){
		this.target = target;
	}

	public String getTarget(){
		return this.target;
	}

	public void setDisplayNo(int displayNo){
		this.displayNo = displayNo;
	}

	public int getDisplayNo(){
		return this.displayNo;
	}

	public void setFlag(String flag){
		this.flag = flag;
	}

	public String getFlag(){
		return this.flag;
	}

	public void setLevel(int level){
		this.level = level;
	}

	public int getLevel(){
		return this.level;
	}

	public void setImageExpand(String imageExpand){
		this.imageExpand = imageExpand;
	}

	public String getImageExpand(){
		return this.imageExpand;
	}

	public void setImageCollapse(String imageCollapse){
		this.imageCollapse = imageCollapse;
	}

	public String getImageCollapse(){
		return this.imageCollapse;
	}

	public void setCheckBox(String checkBox){
		this.checkBox = checkBox;
	}

	public String getCheckBox(){
		return this.checkBox;
	}

}
