// Stands in for the underwriting system (cession trial engine): CommonAmountAndPremiumDto.
package com.sylarix.undwrt.dto.custom;

import java.io.Serializable;

public class CommonAmountAndPremiumDto implements Serializable {
}
