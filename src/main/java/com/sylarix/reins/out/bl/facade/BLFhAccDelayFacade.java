package com.sylarix.reins.out.bl.facade;

/** FhAccDelay 的facade.*/
public class BLFhAccDelayFacade {
}
