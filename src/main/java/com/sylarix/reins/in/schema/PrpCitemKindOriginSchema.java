package com.sylarix.reins.in.schema;

/**
 * The origin copy of an item kind record (prpcitemkindoriginreinsin); same fields as
 * PrpCitemKindSchema.
 */
public class PrpCitemKindOriginSchema extends PrpCitemKindSchema {
}
