/*
 * Holds one menu node: an id, a url, a name, an expand image and a raw list of child nodes. Unlike
 * the row DTOs, its setters and the three-argument constructor store strings exactly as passed,
 * without trimming.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 菜单项(UtiMenu): 登录时按菜单级次组成的菜单树节点
 */
public class UtiMenuDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 菜单代码 */
    private String id = "";
    /** 链接地址 */
    private String url = "";
    /** 菜单名称 */
    private String name = "";
    /** 展开图标 */
    private String imageExpand = "";
    /** 下级菜单 */
    private ArrayList children = null;

    /**
     * The no-argument constructor leaves every string empty and children null.
     */
    public UtiMenuDto() {
    }

    public UtiMenuDto(String id, String url, String name) {
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageExpand() {
        return imageExpand;
    }

    public void setImageExpand(String imageExpand) {
        this.imageExpand = imageExpand;
    }

    /**
     * Returns the stored list itself, so adding to it changes this node's children. The list is
     * null until setChildren is called, so code that walks the tree must check for null before
     * iterating.
     */
    public ArrayList getChildren() {
        return children;
    }

    public void setChildren(ArrayList children) {
        this.children = children;
    }
}
