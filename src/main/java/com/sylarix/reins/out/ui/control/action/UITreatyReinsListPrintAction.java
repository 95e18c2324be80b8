/*
 * Offers two treaty list lookups for printing. FinalAccepter runs TreatyFinalAccepterCommand and
 * BrokerAccepter runs TreatyBrokerAccepterCommand for the given treatyNo, each casting the result
 * to a Collection.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.TreatyBrokerAccepterCommand;
import com.sylarix.reins.out.ui.model.TreatyFinalAccepterCommand;

import java.sql.SQLException;
import java.util.Collection;

public class UITreatyReinsListPrintAction {

	public Collection FinalAccepter(String treatyNo) throws SQLException, Exception{
		TreatyFinalAccepterCommand treatyFinalAccepterCommand = new TreatyFinalAccepterCommand(treatyNo);
		return (Collection)treatyFinalAccepterCommand.execute();
	}

	public Collection BrokerAccepter(String treatyNo) throws SQLException, Exception{
		TreatyBrokerAccepterCommand treatyBrokerAccepterCommand = new TreatyBrokerAccepterCommand(treatyNo);
		return (Collection)treatyBrokerAccepterCommand.execute();
	}
}
