/*
 * Sums one kind of share rate over a collection of FcoRecoinsDto rows. A row is counted only when
 * its coinsType equals the argument; an empty coinsType argument counts every row. shareType "2"
 * sums getTtyShareRate, "3" sums getFacShareRate, and any other value sums getShareRate. Only that
 * one total is returned, and an empty collection gives 0.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 分出再保人接口列表</p>
 */

public class UIFcoRecoinsAction {
    public UIFcoRecoinsAction() {
    }

    public double getCoinsShare(Collection fcoRecoinsDtoList, String coinsType, String shareType) throws Exception {
        int i = 0;
        double coinsShare = 0;
        double ttyShare = 0;
        double facShare = 0;
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        Iterator itrecoins = fcoRecoinsDtoList.iterator();
        System.out.println("fcoRecoinsDtoList" + fcoRecoinsDtoList.size());
        while (itrecoins.hasNext()) {
            System.out.println("进入循环1");
            FcoRecoinsDto fcoRecoinsDto = new FcoRecoinsDto();
            fcoRecoinsDto = (FcoRecoinsDto) itrecoins.next();
            System.out.println("fcoRecoinsDto.getCoinsType()" + fcoRecoinsDto.getCoinsType());
            if (fcoRecoinsDto.getCoinsType().equals(coinsType) || coinsType.equals("")) {
                if (shareType.equals("2")) {
                    // After each addition the running total is rounded to six decimals by
                    // formatting and reparsing, so 0.1 + 0.2 yields 0.3 rather than
                    // 0.30000000000000004.
                    ttyShare = Double.parseDouble(idecimalFormat.format(ttyShare + fcoRecoinsDto.getTtyShareRate()));
                }
                else if (shareType.equals("3")) {
                    System.out.println("shareType1");
                    facShare = Double.parseDouble(idecimalFormat.format(facShare + fcoRecoinsDto.getFacShareRate()));
                    System.out.println("shareType2");
                }
                else {
                    coinsShare = Double.parseDouble(idecimalFormat.format(coinsShare + fcoRecoinsDto.getShareRate()));
                }
            }
        }
        System.out.println("循环结束");
        if (shareType.equals("2")) {
            return ttyShare;
        }
        else if (shareType.equals("3")) {
            return facShare;
        }
        else {
            return coinsShare;
        }
    }
}
