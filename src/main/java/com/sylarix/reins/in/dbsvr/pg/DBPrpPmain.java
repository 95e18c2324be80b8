package com.sylarix.reins.in.dbsvr.pg;

import com.sylarix.reins.in.schema.PrpPmainSchema;

public class DBPrpPmain extends PrpPmainSchema {
}
