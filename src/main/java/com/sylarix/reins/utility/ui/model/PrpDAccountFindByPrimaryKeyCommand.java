// SKELETON
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

public class PrpDAccountFindByPrimaryKeyCommand extends BaseCommand {
  public Object executeCommand() throws Exception {
    return null;
  }
}
