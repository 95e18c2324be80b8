/*
 * Adds no members of its own; the public no-argument constructor lets callers create it directly.
 */
package com.sylarix.reins.out.bl.action.domain;

/**
 * All data access is inherited from BLFhXCompanyActionBase.
 */
public class BLFhXCompanyAction extends BLFhXCompanyActionBase {

    public BLFhXCompanyAction() {
    }
}
