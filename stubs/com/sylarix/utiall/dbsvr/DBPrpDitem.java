// Stands in for utiall (code translation, company hierarchy; old schema API): the table PrpDitem (only instantiated by the callers).
package com.sylarix.utiall.dbsvr;

public class DBPrpDitem {
}
