package com.sylarix.reins.in.blsvr.pg;

public class BLPrpPtext {
}
