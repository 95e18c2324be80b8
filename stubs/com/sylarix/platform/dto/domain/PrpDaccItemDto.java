// Stands in for the platform (users, log-in, grades, menus, code tables): a row of the account item table PrpDaccItem.
package com.sylarix.platform.dto.domain;

/** The platform's account item row; the same table the reins code keeps as PrpDAccItemDto. */
public class PrpDaccItemDto extends com.sylarix.reins.utility.dto.domain.PrpDAccItemDto {
}
