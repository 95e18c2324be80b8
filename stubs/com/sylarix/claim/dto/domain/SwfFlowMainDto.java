// Stands in for the claim system: SwfFlowMainDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class SwfFlowMainDto implements Serializable {
}
