/*
 * Sums one chosen share rate over FpoRecoinsDto records, keeping only those whose coinsType
 * matches the one given, or every record when coinsType is empty.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;

public class UIFpoRecoinsAction {
	/**
	 * @param fpoRecoinsDtoList
	 * @param coinsType  共保类型，为空时统计全部
	 * @param shareType  2、合计TtyShareRate  3、合计FacShareRate  其他、合计ShareRate
	 * @return 按shareType合计的份额
	 */
	public double getCoinsShare(Collection fpoRecoinsDtoList,String coinsType, String shareType)throws Exception{
		int i=0;
		double coinsShare=0;
		double ttyShare = 0;
		double facShare = 0;
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
		FpoRecoinsDto fpoRecoinsDto =null;
		// Every element must be an FpoRecoinsDto with a non-null coinsType, since
		// getCoinsType().equals is called on each one.
		Iterator itrecoins=fpoRecoinsDtoList.iterator();
		System.out.println("fpoRecoinsDtoList" + fpoRecoinsDtoList.size());
		while (itrecoins.hasNext()) {
			System.out.println("进入循环1");
			fpoRecoinsDto = new FpoRecoinsDto();
			fpoRecoinsDto = (FpoRecoinsDto)itrecoins.next();
			System.out.println("fpoRecoinsDto.getCoinsType()"+ fpoRecoinsDto.getCoinsType());
			if(fpoRecoinsDto.getCoinsType().equals(coinsType)||coinsType.equals("")){
				if(shareType.equals("2")){
					// Each step rounds the running total to six decimals by formatting and
					// reparsing it; for example, 0.1234567 + 0.2 gives 0.323457.
					ttyShare=Double.parseDouble(idecimalFormat.format(ttyShare + fpoRecoinsDto.getTtyShareRate()));	
				}else if(shareType.equals("3")){
					System.out.println("shareType1");
					facShare=Double.parseDouble(idecimalFormat.format(facShare + fpoRecoinsDto.getFacShareRate()));
					System.out.println("shareType2");
				}
				else {
					coinsShare=Double.parseDouble(idecimalFormat.format(coinsShare + fpoRecoinsDto.getShareRate()));
				}
			}
		}
		System.out.println("循环结束");
		// Only the total chosen by shareType is ever added to, so the other two stay 0. An empty
		// list, or no matching record, returns 0.
		if (shareType.equals("2")){
			return ttyShare;
		}else if (shareType.equals("3")){
			return facShare;
		}
		else{
		return coinsShare;
		}
	}
	
}
