// Stands in for the platform (users, log-in, grades, menus, code tables): SwfModelMainDto.
package com.sylarix.platform.dto.domain;

import java.io.Serializable;

public class SwfModelMainDto implements Serializable {
}
