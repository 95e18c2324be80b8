/*
 * Adds a layerName string to FhXPlanDtoBase. It starts empty, and setLayerName stores its argument
 * unchanged, null included.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhXPlanDto extends FhXPlanDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String layerName = "";

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public String getLayerName() {
        return this.layerName;
    }
}
