/*
 * Keeps a ceded reinsurance policy header (FcoRepolicy) and its five child tables (retot,
 * abstract, fac, recoins and share) in step through one DBManager. insert writes the header first
 * and then each child list that is not null. update and updateIn clear every child table for the
 * policy number, reinsert the supplied lists and then update a header. The delete overloads remove
 * child rows before the header row. findByPrimaryKey reads the header and all child lists back
 * into one RepolicyDto. Each condition string is built by concatenation, with the number passed
 * through escapeSql.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoShare;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 对单证进行操作，具体就是基于单证提供了增删改查的业务类 可以同时操作单证的分出子单，对应关系表，分保摊回表
 */
public class DBRepolicy {

	/**
	 * 根据ReInsRepolicy完成分出单证、分保摊回、对应关系的插入操作。
	 * @param repolicyDto
	 *            ReInsRepolicy dto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void insert(RepolicyDto repolicyDto, DBManager dbManager) throws SQLException,
			Exception {

		// The header DTO is required. A plain Exception with no message is thrown before anything
		// is written, so no child rows are inserted without their header.
		if (repolicyDto.getFcoRepolicyDto() == null) {
			// 单证信息为空抛出异常
			throw new Exception();
		}

		// The header is inserted ahead of the child lists, which carry the same RepolicyNo.
		new DBFcoRepolicy(dbManager).insert(repolicyDto.getFcoRepolicyDto());

		// A null list skips that table, while an empty list is still handed to insertAll.
		if (repolicyDto.getFcoRetotDtoList() != null) {
			// 不为空则插入retot列表
			new DBFcoRetot(dbManager).insertAll(repolicyDto.getFcoRetotDtoList());
		}

		if (repolicyDto.getFcoAbstractDtoList() != null) {
			// 不为空则插入abstract列表
			new DBFcoAbstract(dbManager).insertAll(repolicyDto.getFcoAbstractDtoList());
		}

		if (repolicyDto.getFcoFacDtoList() != null) {
			// 不为空则插入fac列表
			new DBFcoFac(dbManager).insertAll(repolicyDto.getFcoFacDtoList());
		}

		if (repolicyDto.getFcoRecoinsDtoList() != null) {
			// 不为空则插入recoins列表
			new DBFcoRecoins(dbManager).insertAll(repolicyDto.getFcoRecoinsDtoList());
		}
		if (repolicyDto.getFcoShareDtoList() != null) {
			// 不为空则插入share列表
			new DBFcoShare(dbManager).insertAll(repolicyDto.getFcoShareDtoList());
		}
	}

	/**
	 * 从分出总表里删除一条记录，以及与它相关的子表中的数据。
	 * 
	 * @param repolicyDto
	 *            ReInsRepolicy dto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void delete(RepolicyDto repolicyDto, DBManager dbManager) throws SQLException,
			Exception {
		// 1. get repolicyNo
		String repolicyNo = repolicyDto.getFcoRepolicyDto().getRepolicyNo();

		// 2. related delete
		// 数据库表中的主键栏位，在Dto中对应的属性名（首字母小写），依然是FcoRetotPK
		// 所以，此处条件字符串中的栏位名是"repolicyNo"
		String conditions = "repolicyNo='" + escapeSql(repolicyNo) + "'";

		// Here a non-null list only decides whether that table is cleared. Its contents are
		// ignored, and every row matching repolicyNo is deleted.
		if (repolicyDto.getFcoShareDtoList() != null) {
			// 不为空则删除share中对应的栏位
			new DBFcoShare(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoRecoinsDtoList() != null) {
			// 不为空则删除recoins对应的栏位
			new DBFcoRecoins(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoFacDtoList() != null) {
			// 不为空则删除fac中对应的栏位
			new DBFcoFac(dbManager).deleteByConditions(conditions);
		}
		if (repolicyDto.getFcoShareDtoList() != null) {
			// 不为空则删除share中对应的栏位
			new DBFcoShare(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoAbstractDtoList() != null) {
			// 不为空则删除abstract中对应的栏位
			new DBFcoAbstract(dbManager).deleteByConditions(conditions);
		}

		if (repolicyDto.getFcoRetotDtoList() != null) {
			// 不为空则删除retot中对应的栏位
			new DBFcoRetot(dbManager).deleteByConditions(conditions);
		}

		// 3. delete repolicy
		if (repolicyDto.getFcoRetotDtoList() != null) {
			// retot列表不为空则删除单证
			new DBFcoRepolicy(dbManager).delete(repolicyNo);
		}
	}

	/**
	 * 根据主键从  总表中删除一 条记录
	 * 
	 * @param repolicyNo
	 *            String
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void delete(String repolicyNo, DBManager dbManager) throws SQLException, Exception {
		// Unlike the DTO overload, this clears all five child tables and then the FcoRepolicy row
		// with no checks, using one condition for each and deleting the header last. A null
		// repolicyNo stays null after escapeSql and is concatenated as the text null.
		String condition = " RepolicyNo = '" + escapeSql(repolicyNo) + "'";
		new DBFcoShare(dbManager).deleteByConditions(condition);
		new DBFcoAbstract(dbManager).deleteByConditions(condition);
		new DBFcoRetot(dbManager).deleteByConditions(condition);
		new DBFcoFac(dbManager).deleteByConditions(condition);
		new DBFcoRecoins(dbManager).deleteByConditions(condition);
		new DBFcoRepolicy(dbManager).deleteByConditions(condition);
	}

	/**
	 * 根据主键返回一个再保险 单证信息
	 * 
	 * @param fcoRepolicyRepolicyNo
	 *            String
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 * @return RepolicyDto
	 */
	public RepolicyDto findByPrimaryKey(String fcoRepolicyRepolicyNo, DBManager dbManager)
			throws SQLException, Exception {
		ArrayList tmpArrayList = null;
		String conditions = " RepolicyNo = '" + escapeSql(fcoRepolicyRepolicyNo) + "'";
		// This is the same filter plus an ordering. It is used only for the share list, so its
		// rows come back sorted by ReinsMode and then ReinsCode.
		String conditions2 = " RepolicyNo = '" + escapeSql(fcoRepolicyRepolicyNo)
				+ "' Order By ReinsMode,ReinsCode ";
		// The header comes from DBFcoRepolicy.findByPrimaryKey, called with the raw number rather
		// than a condition string. Each list below is stored as the query returns it.
		RepolicyDto repolicyDto = new RepolicyDto();

		// 再保险单证 repolicy 信息
		repolicyDto.setFcoRepolicyDto(new DBFcoRepolicy(dbManager)
				.findByPrimaryKey(fcoRepolicyRepolicyNo));

		// retot 列表
		tmpArrayList = (ArrayList) new DBFcoRetot(dbManager).findByConditions(conditions, 0, 0);
		repolicyDto.setFcoRetotDtoList(tmpArrayList);

		// abstract 列表
		tmpArrayList = (ArrayList) new DBFcoAbstract(dbManager).findByConditions(conditions, 0, 0);
		repolicyDto.setFcoAbstractDtoList(tmpArrayList);

		// fac 列表
		tmpArrayList = (ArrayList) new DBFcoFac(dbManager).findByConditions(conditions, 0, 0);
		repolicyDto.setFcoFacDtoList(tmpArrayList);

		// recoins 列表
		tmpArrayList = (ArrayList) new DBFcoRecoins(dbManager).findByConditions(conditions, 0, 0);
		repolicyDto.setFcoRecoinsDtoList(tmpArrayList);
		// share列表
		tmpArrayList = (ArrayList) new DBFcoShare(dbManager).findByConditions(conditions2, 0, 0);
		repolicyDto.setFcoShareDtoList(tmpArrayList);

		// The two Sub lists use the same RepolicyNo condition but come from dedicated
		// DBFcoAbstract and DBFcoFac methods. They are stored alongside the plain abstract and fac
		// lists.
		repolicyDto.setFcoAbstractDtoListSub((ArrayList) new DBFcoAbstract(dbManager)
				.getAbstractDtoListSub(conditions));
		repolicyDto.setFcoFacDtoListSub((ArrayList) new DBFcoFac(dbManager)
				.getFacDtoListSub(conditions));

		return repolicyDto;
	}

	/**
	 * 根据赔案号查询与其有关联的皆保单证列表
	 * 
	 * @param noticeNo
	 *            String[]
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 * @return Collection
	 */
	public Collection getInfoByNoticeNos(String[] noticeNo, DBManager dbManager)
			throws SQLException, Exception {
		// 组建查询再保单证的语句
		String statementstr = "SELECT DISTINCT a.*" + "  from FcoRepolicy a,FcoRetot b "
				+ " Where a.RepolicyNo = b.RepolicyNo " + " AND" + "(b.noticeNo = '"
				+ escapeSql(noticeNo[1]) + "'";
		int ilength = noticeNo.length;

		for (int i = 1; i < ilength; i++) {
			if (i != 1) {
				statementstr = statementstr + " OR" + " b.noticeNo = '" + escapeSql(noticeNo[i])
						+ "'";
			}
		}
		// The closing parenthesis groups the OR'ed notice numbers, so the join a.RepolicyNo =
		// b.RepolicyNo applies to each of them.
		statementstr = statementstr + ")";

		Collection fcoRepolicyDtoList = new ArrayList();
		FcoRepolicyDto fcoRepolicyDto = null;
		// The query only supplies policy numbers. Each full header is then reloaded through
		// DBFcoRepolicy.findByPrimaryKey, with a new DBFcoRepolicy for each row.
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		// 根据返回的Resultset将每条记录赋予Dto以形成一个ArrayList
		while (resultSet.next()) {
			// If the reload throws, the error is printed and the freshly created empty
			// FcoRepolicyDto is still added. The result therefore keeps one entry per returned
			// row.
			try {
				fcoRepolicyDto = new FcoRepolicyDto();
				fcoRepolicyDto = new DBFcoRepolicy(dbManager)
						.findByPrimaryKey(resultSet.getString("RepolicyNo"));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			fcoRepolicyDtoList.add(fcoRepolicyDto);
		}
		return fcoRepolicyDtoList;
	}

	// 根据ReInsRepolicy完成分入数据更新操作
	public void updateIn(RepolicyDto repolicyDto, DBManager dbManager) throws SQLException,
			Exception {
		// 1. get repolicyNo
		String repolicyNo = repolicyDto.getFciRepolicyDto().getRepolicyNo();

		// 2. related delete
		// 数据库表中的主键栏位，在Dto中对应的属性名（首字母小写），依然是FcoRetotPK
		// 所以，此处条件字符串中的栏位名是"repolicyNo"
		String conditions = "repolicyNo='" + escapeSql(repolicyNo) + "'";

		// The number comes from the FciRepolicy header but is used to clear and refill the Fco
		// child tables. All five are cleared before any insert, so a null list leaves that table
		// with no rows for the policy rather than keeping the old ones.
		new DBFcoShare(dbManager).deleteByConditions(conditions);
		new DBFcoAbstract(dbManager).deleteByConditions(conditions);
		new DBFcoRetot(dbManager).deleteByConditions(conditions);
		new DBFcoFac(dbManager).deleteByConditions(conditions);
		new DBFcoRecoins(dbManager).deleteByConditions(conditions);

		// Retot rows are reinserted first, then share, abstract, fac and recoins. This order
		// differs from the one used by insert.
		if (repolicyDto.getFcoRetotDtoList() != null) {
			// 不为空则插入retot列表
			new DBFcoRetot(dbManager).insertAll(repolicyDto.getFcoRetotDtoList());
		}
		// 先删除再添加
		if (repolicyDto.getFcoShareDtoList() != null) {
			// 不为空则插入share列表
			new DBFcoShare(dbManager).insertAll(repolicyDto.getFcoShareDtoList());
		}
		if (repolicyDto.getFcoAbstractDtoList() != null) {
			// 不为空则插入abstract列表
			new DBFcoAbstract(dbManager).insertAll(repolicyDto.getFcoAbstractDtoList());
		}
		if (repolicyDto.getFcoFacDtoList() != null) {
			// 不为空则插入fac列表
			new DBFcoFac(dbManager).insertAll(repolicyDto.getFcoFacDtoList());
		}
		if (repolicyDto.getFcoRecoinsDtoList() != null) {
			// 不为空则插入recoins列表
			new DBFcoRecoins(dbManager).insertAll(repolicyDto.getFcoRecoinsDtoList());
		}
		// The FciRepolicy header is updated last, after its child rows are rewritten. The
		// FcoRepolicy header is not touched here.
		new DBFciRepolicy(dbManager).update(repolicyDto.getFciRepolicyDto());
	}

	// 根据ReInsRepolicy完成分出数据更新操作
	public void update(RepolicyDto repolicyDto, DBManager dbManager) throws SQLException,
			Exception {
		// 1. get repolicyNo
		String repolicyNo = repolicyDto.getFcoRepolicyDto().getRepolicyNo();

		// 2. related delete
		// 数据库表中的主键栏位，在Dto中对应的属性名（首字母小写），依然是FcoRetotPK
		// 所以，此处条件字符串中的栏位名是"repolicyNo"
		String conditions = "repolicyNo='" + escapeSql(repolicyNo) + "'";

		// All five child tables are cleared for this number before any reinsert. A null list
		// therefore ends with no rows for that table instead of keeping the existing ones.
		new DBFcoShare(dbManager).deleteByConditions(conditions);
		new DBFcoAbstract(dbManager).deleteByConditions(conditions);
		new DBFcoRetot(dbManager).deleteByConditions(conditions);
		new DBFcoFac(dbManager).deleteByConditions(conditions);
		new DBFcoRecoins(dbManager).deleteByConditions(conditions);

		if (repolicyDto.getFcoRetotDtoList() != null) {
			// 不为空则插入retot列表
			new DBFcoRetot(dbManager).insertAll(repolicyDto.getFcoRetotDtoList());
		}
		// 先删除再添加
		if (repolicyDto.getFcoShareDtoList() != null) {
			// 不为空则插入share列表
			new DBFcoShare(dbManager).insertAll(repolicyDto.getFcoShareDtoList());
		}
		if (repolicyDto.getFcoAbstractDtoList() != null) {
			// 不为空则插入abstract列表
			new DBFcoAbstract(dbManager).insertAll(repolicyDto.getFcoAbstractDtoList());
		}
		if (repolicyDto.getFcoFacDtoList() != null) {
			// 不为空则插入fac列表
			new DBFcoFac(dbManager).insertAll(repolicyDto.getFcoFacDtoList());
		}
		if (repolicyDto.getFcoRecoinsDtoList() != null) {
			// 不为空则插入recoins列表
			new DBFcoRecoins(dbManager).insertAll(repolicyDto.getFcoRecoinsDtoList());
		}
		// The FcoRepolicy header is updated with the DTO's values only after the child rows are
		// replaced.
		new DBFcoRepolicy(dbManager).update(repolicyDto.getFcoRepolicyDto());
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
	 * ab'c becomes ab''c. A null value is returned unchanged.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
