package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FsoBranch的Facade的Base类。
 */
public class BLFsoBranchFacadeBase {
}
