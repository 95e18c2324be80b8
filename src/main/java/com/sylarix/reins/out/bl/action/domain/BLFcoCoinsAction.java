/*
 * Works out co-insurance share rates from lists of records, and fetches or relabels such lists by
 * notice number, on top of the inherited table operations. FcoCoinsDto lists from DBFcoCoins feed
 * sumCoinsShare, getComShare and updateNoticeNo. CoinsByRepolicyDto lists, fetched from DBCoins by
 * repolicy number, feed the filtering, lookup and summing methods. No state is kept between calls,
 * and only getCoinsbyRepolicy and findByNoticeNo touch the database.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.custom.CoinsByRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoCoins;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 业务逻辑层BLFcoCoinsAction的实现类。
 */
public class BLFcoCoinsAction extends BLFcoCoinsActionBase {

    private static Logger logger = Logger.getLogger(BLFcoCoinsAction.class);

    /**
     * 自定义的DTO转换函数。
     * @param dbManager 数据库管理器
     * @param fcoCoinsDto 数据传输对象：FcoCoinsDto
     * @param mode 操作期望的类型
     * @throws Exception 执行过程中的任何异常
     */
    public void convertDto(DBManager dbManager, FcoCoinsDto fcoCoinsDto, String mode) throws Exception {
    }

    /**
     * 计算指定条件下的分出分入共享比例之和。
     * @param fcoCoinsDtoColop 数据传输对象的列表：FcoCoinsDto
     * @return 返回共享比例之和
     */
    public double sumCoinsShare(Collection fcoCoinsDtoColop, String coinsType) throws Exception {
        FcoCoinsDto fcoCoinsDto = null;
        Iterator itCoins = null;
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");

        // A null list gives 0.0 without reading coinsType. For any other list, coinsType and each
        // record's type must be non-null, since equals is called on both.
        if (fcoCoinsDtoColop == null) {
            return 0.0;
        }
        
        double coinsShare = 0.0;
        itCoins = fcoCoinsDtoColop.iterator();
        while (itCoins.hasNext()) {
            fcoCoinsDto = (FcoCoinsDto) itCoins.next();
            // A record counts when its type equals coinsType, or when coinsType is itself empty,
            // which sums every record.
            if (fcoCoinsDto.getCoinsType().equals(coinsType) || coinsType.equals("")) {
                coinsShare = coinsShare + fcoCoinsDto.getShareRate();
            }
        }
        // The sum is rounded to two decimals once, at the end, so 33.333, 33.333 and 33.334 give
        // 100.00.
        return Double.parseDouble(idecimalFormat.format(coinsShare));
    }
    
    /**
     * 用分保单查询对应的分保案件信息
     * @param repolicyNo 分保单号
     * @return 查询结果
     * @throws Exception 执行过程中的任何异常
     */
    public Collection getCoinsbyRepolicy(String repolicyNo ,DBManager dbManager) throws Exception {
    	DBCoins dbFcoCoins = new DBCoins();
    	return dbFcoCoins.getcoinsbyRepolicy(repolicyNo,dbManager);
    }
    
    /**
     * 筛选出通知单号与指定值相同的记录
     */
    public Collection getCoinsInNotice(Collection retotByNoticeNoTcryList, String aNoticeNo) throws Exception {
    	CoinsByRepolicyDto coinsByRepolicyDto = null;
    	Collection coinsInNoticeList = new ArrayList();
    	// The list must be non-null. The result is a new list in input order, empty when nothing
    	// matches, and the input list is not changed.
    	Iterator itnotice = retotByNoticeNoTcryList.iterator();
        while (itnotice.hasNext()) {
           	coinsByRepolicyDto = (CoinsByRepolicyDto)itnotice.next();
           	if(coinsByRepolicyDto.getNoticeNo().equals(aNoticeNo)){
               	coinsInNoticeList.add(coinsByRepolicyDto);
           	}
        }
        return coinsInNoticeList;
    }
    
    /**
     * 查找通知单号和共保人代码都相同的记录；无匹配时返回列表最后一条，列表为空时返回null
     */
    public CoinsByRepolicyDto getCoinsShareOfNotice(String aNoticeNo, String aCoinsCode, Collection coinsByRepolicyList) throws Exception {
        CoinsByRepolicyDto coinsByRepolicyDto = null;
        Iterator itcoins = coinsByRepolicyList.iterator();
        // Leaving the loop at a match keeps the first matching record. A full pass with no match
        // leaves the last element in the variable.
        while (itcoins.hasNext()) {
        	coinsByRepolicyDto = (CoinsByRepolicyDto)itcoins.next();
        	if(coinsByRepolicyDto.getNoticeNo().equals(aNoticeNo) && coinsByRepolicyDto.getCoinsCode().equals(aCoinsCode)){
        		break;
           	}
        }
        return coinsByRepolicyDto;
    }
    
    /**
     * 返回指定共保人代码的共享比例，多条匹配时取最后一条
     */
    public double getCoinsShareRate(String aCoinsCode,Collection coinsByRepolicyList) throws Exception {
    	CoinsByRepolicyDto coinsByRepolicyDto = null;
        double coinsShareRate = 0;
        Iterator itcoins = coinsByRepolicyList.iterator();
        // The loop never stops early, so a later match overwrites an earlier one: rates 30 then 20
        // for one code give 20. An empty list or no match gives 0.
        while (itcoins.hasNext()) {
        	coinsByRepolicyDto = (CoinsByRepolicyDto)itcoins.next();
        	if(coinsByRepolicyDto.getCoinsCode().equals(aCoinsCode)){
        		coinsShareRate = coinsByRepolicyDto.getShareRate();
           	}
        }
        return coinsShareRate;
    }
    
    /**
     * 计算指定条分出分入比例。
     * @param fcoCoinsDtoDol 数据传输对象的列表：FcoCoinsDto
     * @param aNoticeNo 通知单号
     * @param aCoinsCode 共保人代码
     * @return 返回共享比例
     */
    public double getComShare(Collection fcoCoinsDtoDol, String aNoticeNo, String aCoinsCode) throws Exception {
        FcoCoinsDto fcoCoinsDto = null;
        Iterator itCoins = null;
        double shareRate = 0.0;

        // Unlike getCoinsShareOfNotice, this takes the first record matching both code and notice
        // number, and gives 0.0 for a null list or no match rather than another record's rate.
        if (fcoCoinsDtoDol == null) {
            return shareRate;
        }
        
        itCoins = fcoCoinsDtoDol.iterator();
        while (itCoins.hasNext()) {
            fcoCoinsDto = (FcoCoinsDto) itCoins.next();
            if (fcoCoinsDto.getCoinsCode().equals(aCoinsCode) && fcoCoinsDto.getNoticeNo().equals(aNoticeNo)) {
            	shareRate = fcoCoinsDto.getShareRate();
                break;
            }
        }
        return shareRate;
    }
    
    /**
     * 计算指定条件下的分出分入共享比例之和。
     * @param coinsByRepolicyList 数据传输对象的列表：CoinsByRepolicyDto
     * @param repolicyFlag 为"2"时直接返回0
     * @return 返回共享比例之和
     */
    public double getCoinsShare(Collection coinsByRepolicyList, String coinsType, String repolicyFlag) throws Exception {
    	
    	int i =0;
        double coinsShare = 0;
        double ttyShare = 0;
        double facShare = 0;
        CoinsByRepolicyDto coinsByRepolicyDto = null;
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        Iterator itcoins = coinsByRepolicyList.iterator();
        while (itcoins.hasNext()) {
        	coinsByRepolicyDto = new CoinsByRepolicyDto();
        	coinsByRepolicyDto = (CoinsByRepolicyDto)itcoins.next();
        	// With repolicyFlag "2" nothing is added and the branch below returns 0. The list is
        	// still walked, so it must be non-null even then.
        	if((coinsByRepolicyDto.getCoinsType().equals(coinsType) || coinsType.equals("")) && !repolicyFlag.equals("2")){
        		coinsShare = coinsShare + coinsByRepolicyDto.getShareRate();
        		// Here the sum is rounded to six decimals after every addition, not once at the
        		// end: 0.1234567 becomes 0.123457, and adding 0.1 gives 0.223457.
        		coinsShare = Double.parseDouble(idecimalFormat.format(coinsShare));
           	}
        }
        
        if(repolicyFlag.equals("2")){
            return 0;
        }
        else{
        	return coinsShare;
        }
    }
    
    /**
     * 按通知单号查询共保信息列表
     */
    public Collection findByNoticeNo(String aNoticeNo ,DBManager dbManager) throws Exception{
    	// DBFcoCoins gets the manager both in its constructor and in this call, and its result is
    	// returned as it is.
    	DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
    	Collection fcoCoinsDtoList = new ArrayList();
    	System.out.println("--------------------BLFcoCoinsAction111111-----------------");
    	fcoCoinsDtoList = dbFcoCoins.findByNoticeNo(aNoticeNo,dbManager);
    	System.out.println("--------------------BLFcoCoinsAction execute-----------------");
    	return fcoCoinsDtoList;
    }
    
    /**
     * 将列表中每条共保信息的通知单号设为指定值，返回同一列表
     */
    public Collection updateNoticeNo(String aNoticeNo, Collection fcoCoinsDtoList) throws Exception{
    	FcoCoinsDto fcoCoinsDto = null;
        Iterator itCoins = null;

        // A null list comes back as null. Otherwise each FcoCoinsDto is changed in place, and the
        // same list is returned.
        if (fcoCoinsDtoList != null) {
        	itCoins = fcoCoinsDtoList.iterator();
            while (itCoins.hasNext()) {
                fcoCoinsDto = (FcoCoinsDto) itCoins.next();
                fcoCoinsDto.setNoticeNo(aNoticeNo);
            }
        }
        return fcoCoinsDtoList;
    }
}
