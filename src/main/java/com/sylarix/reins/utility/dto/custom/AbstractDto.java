// SKELETON
package com.sylarix.reins.utility.dto.custom;

public class AbstractDto implements java.io.Serializable {
}
