package com.sylarix.reins.in.schema;

/**
 * The origin copy of a ceded reinsurance record (prpcreinscededoriginreinsin); same fields as
 * PrpCreinsCededSchema.
 */
public class PrpCreinsCededOriginSchema extends PrpCreinsCededSchema {
}
