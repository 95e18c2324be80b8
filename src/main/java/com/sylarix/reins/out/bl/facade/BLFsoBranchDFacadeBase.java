package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FsoBranchD的Facade的Base类。
 */
public class BLFsoBranchDFacadeBase {
}
