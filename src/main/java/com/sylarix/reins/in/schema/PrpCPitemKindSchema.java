package com.sylarix.reins.in.schema;

/**
 * The copy of an item kind record kept for endorsements (prpcpitemkindreinsin); same fields as
 * PrpCitemKindSchema.
 */
public class PrpCPitemKindSchema extends PrpCitemKindSchema {
}
