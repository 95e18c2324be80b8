/*
 * Gives this package a ReinsinWflog table class that inherits every operation from the reinsin
 * class of that name.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Description: ReinsinWflog表的基本操作方法，全部来自再保分入理赔模块的同名类。</p>
 */
public class DBReinsinWflogBase extends com.sylarix.reins.reinsin.resource.dtofactory.domain.DBReinsinWflogBase {

    public DBReinsinWflogBase(DBManager dbManager) {
        super(dbManager);
    }
}
