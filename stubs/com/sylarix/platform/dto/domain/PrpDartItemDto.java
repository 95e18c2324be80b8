// Stands in for the platform (users, log-in, grades, menus, code tables): a row of the article item table PrpDartItem.
package com.sylarix.platform.dto.domain;

/** The platform's article item row; the same table the reins code keeps as its own PrpDartItemDto. */
public class PrpDartItemDto extends com.sylarix.reins.utility.dto.domain.PrpDartItemDto {
}
