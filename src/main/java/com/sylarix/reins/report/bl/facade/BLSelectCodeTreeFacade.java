/*
 * Builds the option lists for checkbox tree pickers. queryCode maps a code-type string to one of
 * the query methods, and each of those runs a fixed SQL through DBSelectCodeTree and then inserts
 * a synthetic root node at the front of the result. Every query labels its columns nodeid,
 * parentId, codename and nodeLevel. Top-level rows use parentId '0', which is the id given to that
 * root, and the root itself points at parent '-1'.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.common.dto.domain.DTreeDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBSelectCodeTree;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:巨灾风险安排  电子信息查询相关代码 </p>
 */
public class BLSelectCodeTreeFacade {

	/**
	 * 交易：js树参数查询
	 */
	public List queryCode(String codeType) throws Exception {

		// One DBSelectCodeTree is created per call and shared by whichever query method runs.
		DBSelectCodeTree selectCodeTree = new DBSelectCodeTree();
		// Returned as is, and empty, when codeType matches none of the names below, null included.
		List list = new ArrayList();
		
		// The checks are separate ifs rather than else-if, but the names are distinct, so at most
		// one branch runs. Matching is case-sensitive, so 'riskCode' and 'RiskCode' run different
		// queries.
		if ("riskCode".equals(codeType)) {
			list = queryRiskCode(selectCodeTree);
		}
		if ("RiskCode".equals(codeType)) {
			list = queryRiskCodeAll(selectCodeTree);
		}
		if ("RiskCodeResidential".equals(codeType)) {
			list = queryRiskCodeResidential(selectCodeTree);
		}
		if ("RiskCodeCAR".equals(codeType)) { //工程险独立出来
			list = queryRiskCodeCAR(selectCodeTree);
		}
		if ("UWyear".equals(codeType)) {
			list = queryUWyear(selectCodeTree);
		}
		if ("RiskCodeAgri".equals(codeType)) { //农险独立出来
			list = queryRiskCodeAgri(selectCodeTree);
		}
		if ("fhRiskComCode".equals(codeType)) { //机构代码
			list = queryComCode(selectCodeTree);
		}
		return list;
	}

	/**
	 * 交易：险种大类SQL
	 */
	public List queryRiskCode(DBSelectCodeTree selectCodeTree) throws Exception {
		
		// The union gives level-1 class rows under root '0' and level-2 risk rows whose parentId
		// is their class code. Ordering by nodeLevel puts all classes before any risk, and UNION
		// drops duplicate rows.
		String sql = "select classcode as nodeid,'0' as parentId, classname as codename ,1 as nodeLevel from prpdclass  where validstatus = '1' and classcode in('31','32') union " +
			"select riskcode as nodeId,classcode as parentId,riskcname as codename ,2 as nodeLevel from prpdrisk where validstatus = '1' order by nodeLevel";

		List list = selectCodeTree.query(sql);
		DTreeDto treeBo = new DTreeDto();

		treeBo.setId("0");
		treeBo.setParentId("-1");
		treeBo.setCheckBox("true");//该字段必须
		treeBo.setName("险种代码选择");
		// Adding at index 0 needs the list returned by query to be modifiable, and it places the
		// root ahead of the rows that hang from it.
		list.add(0, treeBo);
		return list;
	}	
	
	/**
	 * 交易：险种大类SQL  农险
	 */
	public List queryRiskCodeAgri(DBSelectCodeTree selectCodeTree) throws Exception {
		
		// Same shape as queryRiskCode, but only class '31' appears at level 1.
		String sql = "select classcode as nodeid,'0' as parentId, classname as codename ,1 as nodeLevel from prpdclass  where validstatus = '1' and classcode in('31') union " +
			"select riskcode as nodeId,classcode as parentId,riskcname as codename ,2 as nodeLevel from prpdrisk where validstatus = '1' order by nodeLevel";

		List list = selectCodeTree.query(sql);
		DTreeDto treeBo = new DTreeDto();

		treeBo.setId("0");
		treeBo.setParentId("-1");
		treeBo.setCheckBox("true");//该字段必须
		treeBo.setName("险种代码选择");
		list.add(0, treeBo);
		return list;
	}	
	
	/**
	 * 交易：险种大类SQL
	 */
	public List queryRiskCodeAll(DBSelectCodeTree selectCodeTree) throws Exception {
		
		// Here both halves exclude classes '31' and '32', the opposite class set to queryRiskCode.
		String sql = "select classcode as nodeid,'0' as parentId, classname as codename ,1 as nodeLevel from prpdclass  where validstatus = '1' and classcode not in('31','32') union " +
			"select riskcode as nodeId,classcode as parentId,riskcname as codename ,2 as nodeLevel from prpdrisk where validstatus = '1' and classcode not in('31','32') order by nodeLevel";

		List list = selectCodeTree.query(sql);
		DTreeDto treeBo = new DTreeDto();

		treeBo.setId("0");
		treeBo.setParentId("-1");
		treeBo.setCheckBox("true");//该字段必须
		treeBo.setName("险种代码选择");
		list.add(0, treeBo);
		return list;
	}	
	
	/**
	 * 交易：承保年度SQL
	 */
	public List queryUWyear(DBSelectCodeTree selectCodeTree) throws Exception {
		
		// uwyear is compared as text with the current year taken from sysdate, so a row whose
		// uwyear is later than the current year is left out. Each label is the year followed by
		// 年度.
		String sql = "select distinct(uwyear) as nodeid,'0' as parentId,  uwyear||'年度'  as codename ,1 as nodeLevel from fhreten " +
				"where uwyear<=to_char((select sysdate from dual),'yyyy') order by uwyear ";

		List list = selectCodeTree.query(sql);
		DTreeDto treeBo = new DTreeDto();

		treeBo.setId("0");
		treeBo.setParentId("-1");
		treeBo.setCheckBox("true");//该字段必须
		treeBo.setName("年度代码选择");
		list.add(0, treeBo);
		return list;
	}	
	
	
	/**
	 * 交易：险种大类SQL未使用
	 */
	public List queryRiskType(DBSelectCodeTree selectCodeTree) throws Exception {
		
		// Lists distinct newcodecode values of code type EarthQuake, each labelled with the code
		// joined to its name.
		String sql = "select distinct(newcodecode) as nodeid,'0' as parentId, newcodecode||codecname as codename ,1 as nodeLevel from prpdcode " +
				" where validstatus = '1' and codetype='EarthQuake' order by newcodecode";

		List list = selectCodeTree.query(sql);
		DTreeDto treeBo = new DTreeDto();

		treeBo.setId("0");
		treeBo.setParentId("-1");
		treeBo.setCheckBox("true");//该字段必须
		treeBo.setName("险种代码选择");
		list.add(0, treeBo);
		return list;
	}	
	/**
	 * 交易：险种大类SQL  巨灾自留分出摊回部分险种显示
	 */
	public List queryRiskCodeCAR(DBSelectCodeTree selectCodeTree) throws Exception {
		
		// Three fixed risk codes, listed flat: they carry nodeLevel 2 yet point straight at root
		// '0', with no class rows between.
		String sql = "select riskcode as nodeid,'0' as parentId, riskcname as codename ,2 as nodeLevel from prpdrisk  " +
				"where validstatus = '1' and riskcode in('0105','0801','0802') ";

		List list = selectCodeTree.query(sql);
		DTreeDto treeBo = new DTreeDto();

		treeBo.setId("0");
		treeBo.setParentId("-1");
		treeBo.setCheckBox("true");//该字段必须
		treeBo.setName("险种代码选择");
		list.add(0, treeBo);
		return list;
	}	
	
	
	/**
	 * 交易：险种大类SQL
	 */
	public List queryRiskCodeResidential(DBSelectCodeTree selectCodeTree) throws Exception {
		
		// Classes '03' and '04' form level 1, while the risk half has no class filter and returns
		// every valid risk.
		String sql = "select classcode as nodeid,'0' as parentId, classname as codename ,1 as nodeLevel from prpdclass  where validstatus = '1' and classcode in('03','04') union " +
			"select riskcode as nodeId,classcode as parentId,riskcname as codename ,2 as nodeLevel from prpdrisk where validstatus = '1'  order by nodeLevel";

		List list = selectCodeTree.query(sql);
		DTreeDto treeBo = new DTreeDto();

		treeBo.setId("0");
		treeBo.setParentId("-1");
		treeBo.setCheckBox("true");//该字段必须
		treeBo.setName("险种代码选择");
		list.add(0, treeBo);
		return list;
	}
	
	/**
	 * 交易：机构SQL
	 */
	public List queryComCode(DBSelectCodeTree selectCodeTree) throws Exception {

		// A flat list of companies whose comlevel and centerflag are each '1' or '2', all hanging
		// from root '0'.
		String sql = "select comcode as nodeid,'0' as parentId, comcname as codename ,1 as nodeLevel from prpdcompany  where validstatus = '1' and  comlevel in ('1' , '2') and centerflag in ('1' , '2') ";

		List list = selectCodeTree.query(sql);
		DTreeDto treeBo = new DTreeDto();

		treeBo.setId("0");
		treeBo.setParentId("-1");
		treeBo.setCheckBox("true");//该字段必须
		treeBo.setName("机构代码选择");
		list.add(0, treeBo);
		return list;
	}
}
