package com.sylarix.reins.in.schema;

/**
 * The origin copy of a main policy record (prpcmainoriginreinsIn); same fields as PrpCmainSchema.
 */
public class PrpCmainOriginSchema extends PrpCmainSchema {
}
