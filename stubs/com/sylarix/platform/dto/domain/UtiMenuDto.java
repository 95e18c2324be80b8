// Stands in for the platform (users, log-in, grades, menus, code tables): a row of the menu table UtiMenu.
package com.sylarix.platform.dto.domain;

import java.io.Serializable;

public class UtiMenuDto implements Serializable {
    private String menuId = "";
    private String upperMenuId = "";
    private String menuCName = "";
    private String url = "";
    private int menuLevel;
    private int displayNo;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getUpperMenuId() {
        return upperMenuId;
    }

    public void setUpperMenuId(String upperMenuId) {
        this.upperMenuId = upperMenuId;
    }

    public String getMenuCName() {
        return menuCName;
    }

    public void setMenuCName(String menuCName) {
        this.menuCName = menuCName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMenuLevel() {
        return menuLevel;
    }

    public void setMenuLevel(int menuLevel) {
        this.menuLevel = menuLevel;
    }

    public int getDisplayNo() {
        return displayNo;
    }

    public void setDisplayNo(int displayNo) {
        this.displayNo = displayNo;
    }
}
