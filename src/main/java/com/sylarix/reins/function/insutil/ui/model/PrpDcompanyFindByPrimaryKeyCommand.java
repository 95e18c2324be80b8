// SKELETON
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

public class PrpDcompanyFindByPrimaryKeyCommand extends BaseCommand {
  public Object executeCommand() throws Exception {
    return null;
  }
}
