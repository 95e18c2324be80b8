package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoPlaneDto;
import com.sylarix.reins.out.dto.domain.FpoPlaneDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Declares no instance fields of its own, and policyToEndor works only on its arguments and
 * locals, so it keeps no state between calls.
 */
public class BLFpoPlaneAction extends BLFpoPlaneActionBase {
	private static Logger logger = Logger.getLogger(BLFpoPlaneAction.class);
	public void convertDto(DBManager dbManager, FpoPlaneDto fpoPlaneDto, String mode) throws Exception {
	}
	
	/**
	 * Both collections must be non-null and must support clear and add, or the optional-operation
	 * contract of Collection throws UnsupportedOperationException. Elements are cast to
	 * FpoPlaneDto in fpo and FcoPlaneDto in fco, so any other element type throws
	 * ClassCastException. Nothing is returned; the caller reads the rewritten collections
	 * afterwards.
	 */
	public void policyToEndor(Collection fpoPlaneDtoList, Collection fcoPlaneDtoList, String endorNo) throws Exception {
		Iterator itfcoPlane = null;
		Iterator itfpoPlane = null;
		// Rows gathered here become the new contents of fco once step 5 clears it.
		Collection tmpList = new ArrayList();
		// Rows gathered here become the new contents of fpo once step 6 clears it.
		Collection tmp2List = new ArrayList();
		//如果fpoPlane为空则fcoPlane copy到fpoPlane
		if (fpoPlaneDtoList.size() == 0) {
		// This branch has no return, so after seeding, fpo is no longer empty and control goes on
		// to the fco check and the main steps. Example: fpo empty and fco holding serials 1 and 2
		// leaves fpo with two new rows that carry endorNo, and steps 1 to 6 then run on these.
		itfcoPlane = fcoPlaneDtoList.iterator();
		while (itfcoPlane.hasNext()) {
		FcoPlaneDto fcoPlaneDto = (FcoPlaneDto)itfcoPlane.next();
		FpoPlaneDto fpoPlaneDto = new FpoPlaneDto();
		// The endorsement number comes from the argument, not from the fco row being copied.
		fpoPlaneDto.setEndorNo(endorNo);
		fpoPlaneDto.setPolicyNo(fcoPlaneDto.getPolicyNo());
		fpoPlaneDto.setSerialNo(fcoPlaneDto.getSerialNo());
		fpoPlaneDto.setNoticeNo(fcoPlaneDto.getNoticeNo());
		fpoPlaneDto.setPlaneNo(fcoPlaneDto.getPlaneNo());
		fpoPlaneDto.setPlaneType(fcoPlaneDto.getPlaneType());
		fpoPlaneDto.setMakeYear(fcoPlaneDto.getMakeYear());
		fpoPlaneDto.setSeatCount(fcoPlaneDto.getSeatCount());
		fpoPlaneDto.setFlyRange(fcoPlaneDto.getFlyRange());
		fpoPlaneDto.setPlaneUsage(fcoPlaneDto.getPlaneUsage());
		fpoPlaneDto.setPeriodFlag(fcoPlaneDto.getPeriodFlag());
		fpoPlaneDto.setLeaseMode(fcoPlaneDto.getLeaseMode());
		fpoPlaneDto.setStartDate(fcoPlaneDto.getStartDate());
		fpoPlaneDto.setEndDate(fcoPlaneDto.getEndDate());
		fpoPlaneDto.setRecoverFlag(fcoPlaneDto.getRecoverFlag());
		fpoPlaneDto.setValidFlag(fcoPlaneDto.getValidFlag());
		fpoPlaneDto.setFlag(fcoPlaneDto.getFlag());
		fpoPlaneDto.setRiskCode(fcoPlaneDto.getRiskCode());
		fpoPlaneDto.setPassengerFlux(fcoPlaneDto.getPassengerFlux());
		fpoPlaneDto.setGoodsFlux(fcoPlaneDto.getGoodsFlux());
		fpoPlaneDto.setMaxPlaneValue(fcoPlaneDto.getMaxPlaneValue());
		fpoPlaneDto.setAverageValue(fcoPlaneDto.getAverageValue());
		fpoPlaneDto.setTowerH(fcoPlaneDto.getTowerH());
		fpoPlaneDto.setTowerL(fcoPlaneDto.getTowerL());
		fpoPlaneDto.setTowerW(fcoPlaneDto.getTowerW());
		fpoPlaneDto.setRemarks(fcoPlaneDto.getRemarks());
		fpoPlaneDtoList.add(fpoPlaneDto);
		}
		//如果fcoplane空，fpoplane copy到fcoplane
		}
		// This is checked after the seeding above, so when both lists start empty neither branch
		// copies anything. When only fco is empty, its rows are copied from fpo, fpo is cleared
		// and the method returns, so fco keeps the copied rows.
		if (fcoPlaneDtoList.size() == 0) 						{
		itfpoPlane = fpoPlaneDtoList.iterator();
		while (itfpoPlane.hasNext()) {
		FpoPlaneDto fpoPlaneDto = (FpoPlaneDto)itfpoPlane.next();
		FcoPlaneDto fcoPlaneDto = new FcoPlaneDto();
		// No endorsement number is set on these fco copies, so the endorNo that fpo rows carried
		// does not reach fco.
		fcoPlaneDto.setPolicyNo(fpoPlaneDto.getPolicyNo());
		fcoPlaneDto.setSerialNo(fpoPlaneDto.getSerialNo());
		fcoPlaneDto.setNoticeNo(fpoPlaneDto.getNoticeNo());
		fcoPlaneDto.setPlaneNo(fpoPlaneDto.getPlaneNo());
		fcoPlaneDto.setPlaneType(fpoPlaneDto.getPlaneType());
		fcoPlaneDto.setMakeYear(fpoPlaneDto.getMakeYear());
		fcoPlaneDto.setSeatCount(fpoPlaneDto.getSeatCount());
		fcoPlaneDto.setFlyRange(fpoPlaneDto.getFlyRange());
		fcoPlaneDto.setPlaneUsage(fpoPlaneDto.getPlaneUsage());
		fcoPlaneDto.setPeriodFlag(fpoPlaneDto.getPeriodFlag());
		fcoPlaneDto.setLeaseMode(fpoPlaneDto.getLeaseMode());
		fcoPlaneDto.setStartDate(fpoPlaneDto.getStartDate());
		fcoPlaneDto.setEndDate(fpoPlaneDto.getEndDate());
		fcoPlaneDto.setRecoverFlag(fpoPlaneDto.getRecoverFlag());
		fcoPlaneDto.setValidFlag(fpoPlaneDto.getValidFlag());
		fcoPlaneDto.setFlag(fpoPlaneDto.getFlag());
		fcoPlaneDto.setRiskCode(fpoPlaneDto.getRiskCode());
		fcoPlaneDto.setPassengerFlux(fpoPlaneDto.getPassengerFlux());
		fcoPlaneDto.setGoodsFlux(fpoPlaneDto.getGoodsFlux());
		fcoPlaneDto.setMaxPlaneValue(fpoPlaneDto.getMaxPlaneValue());
		fcoPlaneDto.setAverageValue(fpoPlaneDto.getAverageValue());
		fcoPlaneDto.setTowerH(fpoPlaneDto.getTowerH());
		fcoPlaneDto.setTowerL(fpoPlaneDto.getTowerL());
		fcoPlaneDto.setTowerW(fpoPlaneDto.getTowerW());
		fcoPlaneDto.setRemarks(fpoPlaneDto.getRemarks());
		fcoPlaneDtoList.add(fcoPlaneDto);
		}
		//清空poplan，为下面流程做准备
		fpoPlaneDtoList.clear();		return;		}
		//1-先将flag为'U'或'D'的数据放入临时数据集tmpList
		itfpoPlane = fpoPlaneDtoList.iterator();
		// Step 1 reads fpo without changing it, so iterating while the loop body runs cannot throw
		// ConcurrentModificationException.
		while (itfpoPlane.hasNext()) {
		FpoPlaneDto fpoPlaneDto = (FpoPlaneDto)itfpoPlane.next();
		// getFlag() must be non-null for any fpo row that reaches this test, or equals is called
		// on null and a NullPointerException ends the method before either collection is cleared.
		// The match is case-sensitive, so "u" or "d" is not picked up.
		if (fpoPlaneDto.getFlag().equals("U")||fpoPlaneDto.getFlag().equals("D"))					            {
		FpoPlaneDto tmpDto 		= new FpoPlaneDto();
		tmpDto.setPolicyNo(fpoPlaneDto.getPolicyNo());
		// Unlike the copies made in steps 2 to 4, this keeps the endorsement number already on the
		// fpo row instead of using the argument.
		tmpDto.setEndorNo(fpoPlaneDto.getEndorNo());
		tmpDto.setSerialNo(fpoPlaneDto.getSerialNo());
		tmpDto.setNoticeNo(fpoPlaneDto.getNoticeNo());
		tmpDto.setPlaneNo(fpoPlaneDto.getPlaneNo());
		tmpDto.setPlaneType(fpoPlaneDto.getPlaneType());
		tmpDto.setMakeYear(fpoPlaneDto.getMakeYear());
		tmpDto.setSeatCount(fpoPlaneDto.getSeatCount());
		tmpDto.setFlyRange(fpoPlaneDto.getFlyRange());
		tmpDto.setPlaneUsage(fpoPlaneDto.getPlaneUsage());
		tmpDto.setPeriodFlag(fpoPlaneDto.getPeriodFlag());
		tmpDto.setLeaseMode(fpoPlaneDto.getLeaseMode());
		tmpDto.setStartDate(fpoPlaneDto.getStartDate());
		tmpDto.setEndDate(fpoPlaneDto.getEndDate());
		tmpDto.setRecoverFlag(fpoPlaneDto.getRecoverFlag());
		tmpDto.setValidFlag(fpoPlaneDto.getValidFlag());
		tmpDto.setFlag(fpoPlaneDto.getFlag());
		tmpDto.setRiskCode(fpoPlaneDto.getRiskCode());
		tmpDto.setPassengerFlux(fpoPlaneDto.getPassengerFlux());
		tmpDto.setGoodsFlux(fpoPlaneDto.getGoodsFlux());
		tmpDto.setMaxPlaneValue(fpoPlaneDto.getMaxPlaneValue());
		tmpDto.setAverageValue(fpoPlaneDto.getAverageValue());
		tmpDto.setTowerH(fpoPlaneDto.getTowerH());
		tmpDto.setTowerL(fpoPlaneDto.getTowerL());
		tmpDto.setTowerW(fpoPlaneDto.getTowerW());
		tmpDto.setRemarks(fpoPlaneDto.getRemarks());
		tmpList.add(tmpDto);
		}
		}
		
		//2-从fcoPlane中取出与fpoPlane序号相同的数据，存入临时数据集tmpList
		itfcoPlane 		= fcoPlaneDtoList.iterator();
		// Each fco row is checked against every fpo row, so this costs fco size times fpo size
		// comparisons. One row is added per matching pair, so an fco row whose serial appears on
		// two fpo rows is added twice.
		while (itfcoPlane.hasNext()) {
		//取出fcoPlane数据
		FcoPlaneDto fcoPlaneDto = (FcoPlaneDto)itfcoPlane.next();
		//在fpoPlane数据集中按序号找相同的数据
		itfpoPlane = fpoPlaneDtoList.iterator();
		while (itfpoPlane.hasNext()) {
		FpoPlaneDto fpoPlaneDto = (FpoPlaneDto)itfpoPlane.next();
		if (fpoPlaneDto.getSerialNo() == fcoPlaneDto
		.getSerialNo()){
		FpoPlaneDto tmpDto = new FpoPlaneDto();
		tmpDto.setPolicyNo(fcoPlaneDto.getPolicyNo());
		// No endorsement number is set here, and step 5 does not copy one into fco either.
		tmpDto.setSerialNo(fcoPlaneDto.getSerialNo());
		tmpDto.setNoticeNo(fcoPlaneDto.getNoticeNo());
		tmpDto.setPlaneNo(fcoPlaneDto.getPlaneNo());
		tmpDto.setPlaneType(fcoPlaneDto.getPlaneType());
		tmpDto.setMakeYear(fcoPlaneDto.getMakeYear());
		tmpDto.setSeatCount(fcoPlaneDto.getSeatCount());
		tmpDto.setFlyRange(fcoPlaneDto.getFlyRange());
		tmpDto.setPlaneUsage(fcoPlaneDto.getPlaneUsage());
		tmpDto.setPeriodFlag(fcoPlaneDto.getPeriodFlag());
		tmpDto.setLeaseMode(fcoPlaneDto.getLeaseMode());
		tmpDto.setStartDate(fcoPlaneDto.getStartDate());
		tmpDto.setEndDate(fcoPlaneDto.getEndDate());
		tmpDto.setRecoverFlag(fcoPlaneDto.getRecoverFlag());
		tmpDto.setValidFlag(fcoPlaneDto.getValidFlag());
		// The flag taken here is the fco flag, not the flag of the fpo row that matched.
		tmpDto.setFlag(fcoPlaneDto.getFlag());
		tmpDto.setRiskCode(fcoPlaneDto.getRiskCode());
		tmpDto.setPassengerFlux(fcoPlaneDto.getPassengerFlux());
		tmpDto.setGoodsFlux(fcoPlaneDto.getGoodsFlux());
		tmpDto.setMaxPlaneValue(fcoPlaneDto.getMaxPlaneValue());
		tmpDto.setAverageValue(fcoPlaneDto.getAverageValue());
		tmpDto.setTowerH(fcoPlaneDto.getTowerH());
		tmpDto.setTowerL(fcoPlaneDto.getTowerL());
		tmpDto.setTowerW(fcoPlaneDto.getTowerW());
		tmpDto.setRemarks(fcoPlaneDto.getRemarks());
		tmpList.add(tmpDto);
		}
		}
		}
		
		//3-将fpoPlane数据集中的数据flag为'U'或'I'（将不更新和新插入的合在一起）
		// 取出
		// 数据放入Tmp2List
		itfpoPlane = fpoPlaneDtoList.iterator();
		while (itfpoPlane.hasNext()) {
		FpoPlaneDto fpoPlaneDto = (FpoPlaneDto)itfpoPlane.next();
		if (fpoPlaneDto.getFlag().equals("U")||fpoPlaneDto.getFlag().equals("I"))					   {
		itfcoPlane = fcoPlaneDtoList.iterator();
		while (itfcoPlane.hasNext()) {
		FcoPlaneDto fcoPlaneDto = (FcoPlaneDto)itfcoPlane.next();
		//按序号取出对应的fcoPlane数据并加上批单号
		if (fcoPlaneDto.getSerialNo() == fpoPlaneDto
		.getSerialNo()){
		FpoPlaneDto  tmp2Dto =new FpoPlaneDto();
		// All fields except the endorsement number come from the fco row, so fpo values that
		// differ from fco are not carried into tmp2List.
		tmp2Dto.setPolicyNo(fcoPlaneDto.getPolicyNo());
		tmp2Dto.setSerialNo(fcoPlaneDto.getSerialNo());
		tmp2Dto.setNoticeNo(fcoPlaneDto.getNoticeNo());
		tmp2Dto.setPlaneNo(fcoPlaneDto.getPlaneNo());
		tmp2Dto.setPlaneType(fcoPlaneDto.getPlaneType());
		tmp2Dto.setMakeYear(fcoPlaneDto.getMakeYear());
		tmp2Dto.setSeatCount(fcoPlaneDto.getSeatCount());
		tmp2Dto.setFlyRange(fcoPlaneDto.getFlyRange());
		tmp2Dto.setPlaneUsage(fcoPlaneDto.getPlaneUsage());
		tmp2Dto.setPeriodFlag(fcoPlaneDto.getPeriodFlag());
		tmp2Dto.setLeaseMode(fcoPlaneDto.getLeaseMode());
		tmp2Dto.setStartDate(fcoPlaneDto.getStartDate());
		tmp2Dto.setEndDate(fcoPlaneDto.getEndDate());
		tmp2Dto.setRecoverFlag(fcoPlaneDto.getRecoverFlag());
		tmp2Dto.setValidFlag(fcoPlaneDto.getValidFlag());
		tmp2Dto.setFlag(fcoPlaneDto.getFlag());
		tmp2Dto.setRiskCode(fcoPlaneDto.getRiskCode());
		tmp2Dto.setPassengerFlux(fcoPlaneDto.getPassengerFlux());
		tmp2Dto.setGoodsFlux(fcoPlaneDto.getGoodsFlux());
		tmp2Dto.setMaxPlaneValue(fcoPlaneDto.getMaxPlaneValue());
		tmp2Dto.setAverageValue(fcoPlaneDto.getAverageValue());
		tmp2Dto.setTowerH(fcoPlaneDto.getTowerH());
		tmp2Dto.setTowerL(fcoPlaneDto.getTowerL());
		tmp2Dto.setTowerW(fcoPlaneDto.getTowerW());
		tmp2Dto.setRemarks(fcoPlaneDto.getRemarks());
		// Every row added to tmp2List gets the endorsement number passed in, whatever number the
		// matched fpo row held.
		tmp2Dto.setEndorNo(endorNo);
		tmp2List.add(tmp2Dto);
		}
		}
		}
		}
		//4-fcoPlane中与fpoPlane序号相同的数据加上批单号放入Tmp2List
        // Unlike step 3, this ignores the fpo flag: any fco row whose serial appears anywhere
        // in fpo is copied with endorNo.
        itfcoPlane = fcoPlaneDtoList.iterator();
        while (itfcoPlane.hasNext()) {
            FcoPlaneDto fcoPlaneDto = (FcoPlaneDto)itfcoPlane.next();
            itfpoPlane = fpoPlaneDtoList.iterator();
            while (itfpoPlane.hasNext()) {
                FpoPlaneDto fpoPlaneDto = (FpoPlaneDto)itfpoPlane.next();
                // Worked trace: fco serial 1 and fpo serial 1 flagged U add one row in step 3 and
                // another here, so tmp2List, and later fpo, holds two rows for serial 1.
                if (fpoPlaneDto.getSerialNo() == fcoPlaneDto.getSerialNo()){
                    FpoPlaneDto  tmp2Dto =new FpoPlaneDto();
                    tmp2Dto.setPolicyNo(fcoPlaneDto.getPolicyNo());
                    tmp2Dto.setSerialNo(fcoPlaneDto.getSerialNo());
                    tmp2Dto.setNoticeNo(fcoPlaneDto.getNoticeNo());
                    tmp2Dto.setPlaneNo(fcoPlaneDto.getPlaneNo());
                    tmp2Dto.setPlaneType(fcoPlaneDto.getPlaneType());
                    tmp2Dto.setMakeYear(fcoPlaneDto.getMakeYear());
                    tmp2Dto.setSeatCount(fcoPlaneDto.getSeatCount());
                    tmp2Dto.setFlyRange(fcoPlaneDto.getFlyRange());
                    tmp2Dto.setPlaneUsage(fcoPlaneDto.getPlaneUsage());
                    tmp2Dto.setPeriodFlag(fcoPlaneDto.getPeriodFlag());
                    tmp2Dto.setLeaseMode(fcoPlaneDto.getLeaseMode());
                    tmp2Dto.setStartDate(fcoPlaneDto.getStartDate());
                    tmp2Dto.setEndDate(fcoPlaneDto.getEndDate());
                    tmp2Dto.setRecoverFlag(fcoPlaneDto.getRecoverFlag());
                    tmp2Dto.setValidFlag(fcoPlaneDto.getValidFlag());
                    tmp2Dto.setFlag(fcoPlaneDto.getFlag());
                    tmp2Dto.setRiskCode(fcoPlaneDto.getRiskCode());
                    tmp2Dto.setPassengerFlux(fcoPlaneDto.getPassengerFlux());
                    tmp2Dto.setGoodsFlux(fcoPlaneDto.getGoodsFlux());
                    tmp2Dto.setMaxPlaneValue(fcoPlaneDto.getMaxPlaneValue());
                    tmp2Dto.setAverageValue(fcoPlaneDto.getAverageValue());
                    tmp2Dto.setTowerH(fcoPlaneDto.getTowerH());
                    tmp2Dto.setTowerL(fcoPlaneDto.getTowerL());
                    tmp2Dto.setTowerW(fcoPlaneDto.getTowerW());
                    tmp2Dto.setRemarks(fcoPlaneDto.getRemarks());
                    tmp2Dto.setEndorNo(endorNo);
                    tmp2List.add(tmp2Dto);
                }
            }
        }
		//5-删除数据集fcoPlane中的数据，以便写入新的数据
		fcoPlaneDtoList.clear();
		// fco is cleared only after steps 2 to 4 have finished reading it. tmpList holds new
		// objects built in steps 1 and 2, so clearing the source leaves them intact. If tmpList is
		// empty, fco stays empty after this method.
		if (!tmpList.isEmpty()) {		Iterator ittmpList = tmpList.iterator();		while (ittmpList.hasNext()) {		FpoPlaneDto tmpDto = (FpoPlaneDto)ittmpList.next();
		FcoPlaneDto fcoPlaneDto = new FcoPlaneDto();
		fcoPlaneDto.setPolicyNo(tmpDto.getPolicyNo());
		// Each tmpList row becomes a new fco row with the same fields except the endorsement
		// number; rows from step 1 lose the number they carried.
		fcoPlaneDto.setSerialNo(tmpDto.getSerialNo());
		fcoPlaneDto.setNoticeNo(tmpDto.getNoticeNo());
		fcoPlaneDto.setPlaneNo(tmpDto.getPlaneNo());
		fcoPlaneDto.setPlaneType(tmpDto.getPlaneType());
		fcoPlaneDto.setMakeYear(tmpDto.getMakeYear());
		fcoPlaneDto.setSeatCount(tmpDto.getSeatCount());
		fcoPlaneDto.setFlyRange(tmpDto.getFlyRange());
		fcoPlaneDto.setPlaneUsage(tmpDto.getPlaneUsage());
		fcoPlaneDto.setPeriodFlag(tmpDto.getPeriodFlag());
		fcoPlaneDto.setLeaseMode(tmpDto.getLeaseMode());
		fcoPlaneDto.setStartDate(tmpDto.getStartDate());
		fcoPlaneDto.setEndDate(tmpDto.getEndDate());
		fcoPlaneDto.setRecoverFlag(tmpDto.getRecoverFlag());
		fcoPlaneDto.setValidFlag(tmpDto.getValidFlag());
		// fco rows built from step 1 keep the fpo flag, while those from step 2 keep the fco flag,
		// so one serial can appear in fco with two different flags.
		fcoPlaneDto.setFlag(tmpDto.getFlag());
		fcoPlaneDto.setRiskCode(tmpDto.getRiskCode());
		fcoPlaneDto.setPassengerFlux(tmpDto.getPassengerFlux());
		fcoPlaneDto.setGoodsFlux(tmpDto.getGoodsFlux());
		fcoPlaneDto.setMaxPlaneValue(tmpDto.getMaxPlaneValue());
		fcoPlaneDto.setAverageValue(tmpDto.getAverageValue());
		fcoPlaneDto.setTowerH(tmpDto.getTowerH());
		fcoPlaneDto.setTowerL(tmpDto.getTowerL());
		fcoPlaneDto.setTowerW(tmpDto.getTowerW());
		fcoPlaneDto.setRemarks(tmpDto.getRemarks());
		fcoPlaneDtoList.add(fcoPlaneDto);
        }
		}
        //6删除数据集fpoPlane中的数据，以便写入合并后的新的数据
		fpoPlaneDtoList.clear();
		// fpo is cleared only after steps 1, 3 and 4 have finished reading it. An empty tmp2List
		// leaves fpo empty, and this happens whenever no fpo row shares a serial with any fco row.
		if (!tmp2List.isEmpty()) {		Iterator ittmp2List = tmp2List.iterator();
		while (ittmp2List.hasNext()) {
		FpoPlaneDto tmp2Dto = (FpoPlaneDto)ittmp2List.next();
        FpoPlaneDto fpoPlaneDto = new FpoPlaneDto();
        // This keeps the endorNo that steps 3 and 4 set, so every row that ends up in fpo carries
        // the number passed to the method.
        fpoPlaneDto.setEndorNo(tmp2Dto.getEndorNo());
        fpoPlaneDto.setPolicyNo(tmp2Dto.getPolicyNo());
        fpoPlaneDto.setSerialNo(tmp2Dto.getSerialNo());
        fpoPlaneDto.setNoticeNo(tmp2Dto.getNoticeNo());
        fpoPlaneDto.setPlaneNo(tmp2Dto.getPlaneNo());
        fpoPlaneDto.setPlaneType(tmp2Dto.getPlaneType());
        fpoPlaneDto.setMakeYear(tmp2Dto.getMakeYear());
        fpoPlaneDto.setSeatCount(tmp2Dto.getSeatCount());
        fpoPlaneDto.setFlyRange(tmp2Dto.getFlyRange());
        fpoPlaneDto.setPlaneUsage(tmp2Dto.getPlaneUsage());
        fpoPlaneDto.setPeriodFlag(tmp2Dto.getPeriodFlag());
        fpoPlaneDto.setLeaseMode(tmp2Dto.getLeaseMode());
        fpoPlaneDto.setStartDate(tmp2Dto.getStartDate());
        fpoPlaneDto.setEndDate(tmp2Dto.getEndDate());
        fpoPlaneDto.setRecoverFlag(tmp2Dto.getRecoverFlag());
        fpoPlaneDto.setValidFlag(tmp2Dto.getValidFlag());
        // The flag written into fpo is the one copied from the matched fco row in step 3 or 4.
        fpoPlaneDto.setFlag(tmp2Dto.getFlag());
        fpoPlaneDto.setRiskCode(tmp2Dto.getRiskCode());
        fpoPlaneDto.setPassengerFlux(tmp2Dto.getPassengerFlux());
        fpoPlaneDto.setGoodsFlux(tmp2Dto.getGoodsFlux());
        fpoPlaneDto.setMaxPlaneValue(tmp2Dto.getMaxPlaneValue());
        fpoPlaneDto.setAverageValue(tmp2Dto.getAverageValue());
        fpoPlaneDto.setTowerH(tmp2Dto.getTowerH());
        fpoPlaneDto.setTowerL(tmp2Dto.getTowerL());
        fpoPlaneDto.setTowerW(tmp2Dto.getTowerW());
        fpoPlaneDto.setRemarks(tmp2Dto.getRemarks());
        fpoPlaneDtoList.add(fpoPlaneDto);
        }
	    }
  }
}
