/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.sylarix.reins.out.bl.facade;

public class BLGSSettleFacade {
}
