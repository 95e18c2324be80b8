// Stands in for the platform (users, log-in, grades, menus, code tables): a row of the reinsurer table PrpDreins.
package com.sylarix.platform.dto.domain;

/** The platform's reinsurer row; the same table the reins code keeps as PrpDReinsDto. */
public class PrpDreinsDto extends com.sylarix.reins.utility.dto.domain.PrpDReinsDto {
}
