/*
 * Wraps calls to the treaty, treaty-record, acceptor, final-acceptor and report actions to
 * initialise, load, renew, save and delete treaties, list direct acceptors and brokers, and build
 * report data. Each method opens its own DBManager connection from the sysconst.REINS_JNDI
 * configuration entry, passes it to one or more action calls and closes it in a finally block, so
 * nothing is shared between calls. The writing methods renewTreaty, saveTreaty and deleteTreaty
 * make their changes inside a transaction and roll back on any exception, while the reading
 * methods simply rethrow.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLTreatyAction;
import com.sylarix.reins.out.bl.action.custom.BLTreatyReportAction;
import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.custom.FhBrokerDto;
import com.sylarix.reins.out.dto.custom.TreatyDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLTreatyFacade {

	/**
	 * <p>Description: 初始化条约</p>
	 * @param classCode 条约险种代码
	 * @return TreatyDto 条约数据传输对象
	 * @throws SQLException
	 * @throws Exception
	 */
	public TreatyDto initTreaty(String classCode) throws SQLException, Exception {
		DBManager conn = new DBManager();
		conn.open(AppConfig.get("sysconst.REINS_JNDI"));

		try{
			return (new BLTreatyAction()).initTreaty(classCode, conn);
		}
		catch (SQLException sqle) {
			throw sqle;
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			conn.close();
		}
	}

	/**
	 * <p>Description: 根据条约号获取条约数据</p>
	 * @param treatyNo 条约号
	 * @return TreatyDto 条约数据传输对象
	 * @throws SQLException
	 * @throws Exception
	 */
	public TreatyDto findByPrimaryKey(String treatyNo) throws SQLException, Exception {
		DBManager conn = new DBManager();
		conn.open(AppConfig.get("sysconst.REINS_JNDI"));

		try{
			return (new BLTreatyAction()).findByPrimaryKey(treatyNo, conn);
		}
		catch (SQLException sqle) {
			throw sqle;
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			conn.close();
		}
	}

	/**
	 * <p>Description: 重保条约</p>
	 * @param treatyNo 条约号
	 * @return newTreatyNo 新条约号，已重保时返回空串
	 * @throws SQLException
	 * @throws Exception
	 */
	public String renewTreaty(String treatyNo)
			throws SQLException, Exception {
		DBManager conn = new DBManager();
		TreatyDto treatyDto = null;
		FhTreatyDto fhTreatyDto = null;
		String newTreatyNo="";

		conn.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			treatyDto = (new BLTreatyAction()).findByPrimaryKey(treatyNo, conn);
			fhTreatyDto = treatyDto.getFhTreatyDto();
			(new BLFhTreatyAction()).checkState(fhTreatyDto, "0");
			//判断是否已重保
			if(fhTreatyDto.getFlag().substring(0,1).equals("1")){
				// An already renewed treaty yields the empty string and no transaction is begun,
				// so callers can test for "" to tell this case from a newly generated number.
				return "";
			}
			// The update of the original treaty and the save of the new one share this
			// transaction, so a failure in either rolls back both.
			conn.beginTransaction();
			//将原条约记录置为已重保
			fhTreatyDto.setFlag("1".concat(fhTreatyDto.getFlag().substring(1)));
			(new BLFhTreatyAction()).update(conn, fhTreatyDto);
			//将新条约记录置为未重保
			fhTreatyDto.setFlag("0".concat(fhTreatyDto.getFlag().substring(1)));
			// One fhTreatyDto object serves both rows: its flag first gets "1" in front of the old
			// tail and is written to the original, then gets "0" back for the copy, e.g. "0AB"
			// becomes "1AB" on the original row and "0AB" on the new one.
			treatyDto.setFhTreatyDto(fhTreatyDto);

			//产生条约号
			newTreatyNo=(new BLTreatyAction()).getTreatyNo(conn);
			//设置条约号
			treatyDto=(new BLTreatyAction()).setTreatyNo(newTreatyNo,treatyDto);
			//初始化条约
			treatyDto = (new BLTreatyAction()).renewTreaty(treatyDto);
			//保存条约
			(new BLTreatyAction()).saveTreaty(treatyDto, conn);

			conn.commitTransaction();
		}
		catch (UserException usse) {
			// Each catch rolls back before rethrowing, and the finally block then closes the
			// connection.
			conn.rollbackTransaction();
			throw usse;
		}
		catch (SQLException sqle) {
			conn.rollbackTransaction();
			throw sqle;
		}
		catch (Exception e) {
			conn.rollbackTransaction();
			throw e;
		}
		finally {
			conn.close();
		}
		return newTreatyNo;
	}

  /**
   * <p>Description: 保存条约及配置</p>
   * @param treatyDto 条约数据传输对象
   * @param treatyNo 条约号
   * @return treatyNo 条约号
   * @throws SQLException
   * @throws Exception
   */
	public String saveTreaty(TreatyDto treatyDto, String treatyNo) throws SQLException, Exception {
		DBManager conn = new DBManager();

		try{
			conn.open(AppConfig.get("sysconst.REINS_JNDI"));
			conn.beginTransaction();
			//条约号为空时产生新条约号
			if (treatyNo.equals("")) {
				treatyNo=(new BLTreatyAction()).getTreatyNo(conn);
			}

			BLTreatyAction blTreatyAction=new BLTreatyAction();

			// Deleting before saving lets one method both create and overwrite: for an existing
			// number the old rows are removed and rewritten inside one transaction, and for a
			// freshly generated number the delete runs first as well.
			blTreatyAction.setTreatyNo(treatyNo,treatyDto);

			// 删除条约及相关表
			blTreatyAction.deleteTreaty(treatyNo, conn);

			// 保存条约及相关表
			blTreatyAction.saveTreaty(treatyDto, conn);

			conn.commitTransaction();

		}
		catch (Exception e) {
			// Any failure is rolled back, printed to standard error and rethrown unchanged.
			conn.rollbackTransaction();
			e.printStackTrace();
			throw e;
		}
		finally {
			conn.close();
		}
		// Returns the number actually used, which is the generated one when an empty string was
		// passed.
		return treatyNo;
	}

	/**
	 * <p>Description: 返回最终接受人列表</p>
	 * @param treatyNo 条约号
	 * @return fhReinsDtoList 最终接受人列表
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection FinalAccepter(String treatyNo) throws SQLException, Exception {
		DBManager conn = new DBManager();
		Collection fhReinsDtoList = null;
		BLFhReinsAction blFhReinsAction = new BLFhReinsAction();

		conn.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			// 接受人（brokerFlag 不为 1）
			fhReinsDtoList = new ArrayList();
			// getReinsInfo is called once; "1".equals also keeps entries whose brokerFlag is null
			// or any value other than "1".
			for (Iterator it = blFhReinsAction.getReinsInfo(treatyNo, conn).iterator(); it.hasNext();) {
				FhReinsDto fhReinsDto = (FhReinsDto) it.next();
				if (!"1".equals(fhReinsDto.getBrokerFlag())) {
					fhReinsDtoList.add(fhReinsDto);
				}
			}
		}
		catch (SQLException sqle) {
			throw sqle;
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			conn.close();
		}

		return fhReinsDtoList;
	}

	/**
	 * <p>Description: 返回最终最终接受人列表</p>
	 * @param treatyNo 条约号
	 * @return fhBrokerDtoList 最终最终接受人列表
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection BrokerAccepter(String treatyNo) throws SQLException, Exception {
		DBManager conn = new DBManager();
		Collection fhBrokerDtoList = null;
		BLFhReinsAction blFhReinsAction = new BLFhReinsAction();

		conn.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			// 经纪人（brokerFlag 为 1）及其最终接受人
			fhBrokerDtoList = new ArrayList();
			for (Iterator it = blFhReinsAction.getReinsInfo(treatyNo, conn).iterator(); it.hasNext();) {
				FhReinsDto fhReinsDto = (FhReinsDto) it.next();
				// Only entries whose brokerFlag is "1" become FhBrokerDto records, each carrying
				// the broker's own share rate as its sum share rate.
				if ("1".equals(fhReinsDto.getBrokerFlag())) {
					FhBrokerDto fhBrokerDto = new FhBrokerDto();
					fhBrokerDto.setReinsCode(fhReinsDto.getReinsCode());
					fhBrokerDto.setReinsName(fhReinsDto.getReinsName());
					fhBrokerDto.setSumShareRate(fhReinsDto.getShareRate());
					// Serial numbers count brokers only and start at 1: if the second and fourth
					// entries are brokers, they get 1 and 2.
					fhBrokerDto.setSerialNo(fhBrokerDtoList.size() + 1);
					// Each broker triggers its own lookup of final acceptors by treaty number and
					// broker code on the same open connection.
					fhBrokerDto.setFhReinsDtoList(new BLFhFinalReinsAction().getFinalReinsForTtyCR(treatyNo, fhReinsDto.getReinsCode(), conn));
					fhBrokerDtoList.add(fhBrokerDto);
				}
			}
		}
		catch (SQLException sqle) {
			throw sqle;
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			conn.close();
		}

		return fhBrokerDtoList;
	}

	/**
	 * <p>Description: 删除条约及相关信息</p>
	 * @param treatyNo 条约号
	 * @throws SQLException
	 * @throws Exception
	 */
	public void deleteTreaty(String treatyNo) throws SQLException, Exception {
		DBManager conn = new DBManager();
		FhTreatyDto fhTreatyDto = null;

		try {
			conn.open(AppConfig.get("sysconst.REINS_JNDI"));

			fhTreatyDto = (new BLFhTreatyAction()).findByPrimaryKey(conn, treatyNo);
			// A missing record, or one with an empty treaty number, is reported as a UserException
			// with codes -98 and -12001, naming this method and the number.
			if (fhTreatyDto == null || fhTreatyDto.getTreatyNo().equals("")) {
				throw new UserException(-98, -12001, getClass().getName()
									  + ".deleteTreaty(" + treatyNo + ")");
			}
			(new BLFhTreatyAction()).checkState(fhTreatyDto, "-1");

			// The transaction is begun only after the lookup and the checkState call with "-1"; if
			// either throws, no delete runs.
			conn.beginTransaction();
			(new BLTreatyAction()).deleteTreaty(treatyNo, conn);
			conn.commitTransaction();
		}
		catch (Exception e) {
			conn.rollbackTransaction();
			throw e;
		}
		finally {
			conn.close();
		}
	}

	/**
	 * <p>Description: 准备条约报表数据</p>
	 * @param treatyNo 条约号数组
	 * @param optType 操作类型
	 * @param startDate 起始日期
	 * @param endDate 终止日期
	 * @param bizeType 报表类型
	 * @return treatyReportList 报表数据列表
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection prepareTreatyReport(String[] treatyNo, String optType, String startDate, String endDate,
			String bizeType) throws SQLException, Exception {
		DBManager conn = new DBManager();
		Collection treatyReportList = null;

		conn.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			// The action takes the dates before optType and bizeType, an order that differs from
			// this method's parameter list.
			treatyReportList = (new BLTreatyReportAction()).prepareTreatyReport(conn, treatyNo, startDate, endDate,
					optType, bizeType);
		}
		catch (SQLException sqle) {
			throw sqle;
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			conn.close();
		}

		return treatyReportList;
	}

}
