// Stands in for the maker's framework (com.sylarix.sysframework): base of the UI process actions.
package com.sylarix.sysframework.web.control;

public class BaseProcessAction {
    public BaseProcessAction() {
    }
}
