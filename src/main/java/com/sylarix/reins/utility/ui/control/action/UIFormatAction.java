// SKELETON
package com.sylarix.reins.utility.ui.control.action;

public class UIFormatAction implements java.io.Serializable {
}
