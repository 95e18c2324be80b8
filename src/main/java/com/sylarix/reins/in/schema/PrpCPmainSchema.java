package com.sylarix.reins.in.schema;

/**
 * The copy of a main policy record kept for endorsements (prpcpmainreinsIn); same fields as
 * PrpCmainSchema.
 */
public class PrpCPmainSchema extends PrpCmainSchema {
}
