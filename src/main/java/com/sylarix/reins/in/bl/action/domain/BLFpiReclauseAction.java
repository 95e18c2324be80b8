package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciReclauseDto;
import com.sylarix.reins.in.dto.domain.FpiReclauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public class BLFpiReclauseAction extends BLFpiReclauseActionBase {
	private static Logger logger = Logger.getLogger(BLFpiReclauseAction.class);
	
	public void convertDto(DBManager dbManager, FpiReclauseDto fpiReclauseDto, String mode) throws Exception{
	}
	
	/**
	 * 对再批改集合中的每一对象赋标志flag
	 * 其中flag的值有“I”、“U”；分别表示插入、更新
	 * @param fpiReclauseDtoList 再批改险别
	 * @param fciReclauseDtoList 再保止/暂转起险别
	 */
	public void setFlag(Collection fpiReclauseDtoList, Collection fciReclauseDtoList) throws Exception{
		
		boolean findFlag = false ;
		Iterator itfpireclause = fpiReclauseDtoList.iterator();
		
		while(itfpireclause.hasNext()){
			// Reset for each reendorsement record so that a match found for one record does not
			// carry over to the next.
			findFlag = false ;
			FpiReclauseDto fpiReclauseDto = (FpiReclauseDto)itfpireclause.next();
			Iterator itfcireclause = fciReclauseDtoList.iterator();
			// The inner loop has no break, so every repolicy record with the same serial number is
			// compared, and any one that differs in code or title sets U.
			while(itfcireclause.hasNext()){
				FciReclauseDto fciReclauseDto = (FciReclauseDto)itfcireclause.next();
				if(fciReclauseDto.getSerialNo() == fpiReclauseDto.getSerialNo() ){
					findFlag = true ;  
					// Objects.equals treats two null codes or two null titles as equal, so null
					// values do not throw here.
					if(!Objects.equals(fciReclauseDto.getClauseCode(), fpiReclauseDto.getClauseCode()) 
							||  !Objects.equals(fciReclauseDto.getClauseTitle(), fpiReclauseDto.getClauseTitle())){
						fpiReclauseDto.setFlag("U");
					}
				}
			}
			// A matched record whose code and title agree keeps whatever flag it already had. For
			// example, reendorsement serial 1 code A against repolicy serial 1 code A is left
			// untouched, while serial 2 with no repolicy serial 2 becomes I.
			if( !findFlag ){
				fpiReclauseDto.setFlag("I");			
			}
		}
	}


	/**
	 * 将再批改险别转到再保止/暂转起险别，并按比较结果重建再批改集合
	 * @param fpiReclauseDtoList 再批改记录
	 * @param fciReclauseDtoList 再保止/暂转起险别记录
	 * @throws Exception
	 */
	public void reendorToRepolicy(Collection fpiReclauseDtoList, Collection fciReclauseDtoList) throws Exception{
		
		//临时存储集合
		Collection tmpDtoList = new ArrayList();
		Iterator itfcireclause = null ;
		FpiReclauseDto fpiReclauseDto  = null ;
		FpiReclauseDto tmpDto = null ;
		FciReclauseDto fciReclauseDto  = null ;
		//标志再保止/暂转起险别是否存在再批改记录中
		boolean findFlag = false ; 
		
//		1.当再批改标志flag为U时，用再保止/暂转起险别记录信息替换再批改记录；
//		1.1标志flag为I的再批改记录需保留；
//		2.对再批改中不存在的再保止/暂转起险别记录，插入到再批改中并加上删除标志，flag = D 		
		
		//1.再批改中存在的险别转换到输出集合 tmpDtoList
		Iterator itfpireclause = fpiReclauseDtoList.iterator();
		while(itfpireclause.hasNext()){
			fpiReclauseDto = (FpiReclauseDto)itfpireclause.next() ;
			if(fpiReclauseDto.getFlag().equals("U") ){
				itfcireclause = fciReclauseDtoList.iterator() ;
				while(itfcireclause.hasNext()){
					fciReclauseDto = (FciReclauseDto)itfcireclause.next() ;
					// For U the new entry keeps the endorsement numbers of the reendorsement
					// record but takes the policy numbers, code and title from the repolicy
					// record, while keeping the U flag.
					if(fciReclauseDto.getSerialNo() == fpiReclauseDto.getSerialNo() ){
						//更新再批改险别信息
						tmpDto = new FpiReclauseDto();
						tmpDto.setReendorNo(fpiReclauseDto.getReendorNo() );
						tmpDto.setRepolicyNo(fciReclauseDto.getRepolicyNo() );
						tmpDto.setYourEndorNo(fpiReclauseDto.getYourEndorNo() );
						tmpDto.setYourPolicyNo(fciReclauseDto.getYourPolicyNo() );
						tmpDto.setSerialNo(fciReclauseDto.getSerialNo() );
						tmpDto.setClauseCode(fciReclauseDto.getClauseCode() );
						tmpDto.setClauseTitle(fciReclauseDto.getClauseTitle() );
						tmpDto.setFlag(fpiReclauseDto.getFlag());
						tmpDtoList.add(tmpDto);
					}
				}
			}
			if(fpiReclauseDto.getFlag().equals("I") ){
				//再批改中存在，再保止/暂转起险别表中不存在的险别
				tmpDto = new FpiReclauseDto();
				tmpDto.setReendorNo(fpiReclauseDto.getReendorNo() );
				tmpDto.setRepolicyNo(fpiReclauseDto.getRepolicyNo() );
				tmpDto.setYourEndorNo(fpiReclauseDto.getYourEndorNo() );
				tmpDto.setYourPolicyNo(fpiReclauseDto.getYourPolicyNo() );
				tmpDto.setSerialNo(fpiReclauseDto.getSerialNo() );
				tmpDto.setClauseCode(fpiReclauseDto.getClauseCode() );
				tmpDto.setClauseTitle(fpiReclauseDto.getClauseTitle() );
				tmpDto.setFlag(fpiReclauseDto.getFlag());
				tmpDtoList.add(tmpDto);
			}
		}
		
		//2.再批改中不存在的险别全部存入tmpDtoList，且 flag=D；
		itfcireclause = fciReclauseDtoList.iterator() ;
		while(itfcireclause.hasNext()){
			findFlag = false ;
			fciReclauseDto = (FciReclauseDto)itfcireclause.next() ;
			itfpireclause = fpiReclauseDtoList.iterator();
			while(itfpireclause.hasNext()){
				fpiReclauseDto = (FpiReclauseDto)itfpireclause.next() ;
				if(fpiReclauseDto.getSerialNo() == fciReclauseDto.getSerialNo() ){
					findFlag = true ;  
					// Only existence matters here, so the first match is enough.
					break ;
				}
			}
			if( !findFlag ){
				tmpDto = new FpiReclauseDto();
				// No Fpi record matched, so a "D" entry takes its endorsement numbers from the
				// last Fpi record the inner loop visited, or none when the Fpi list is empty.
				tmpDto.setReendorNo(fpiReclauseDto == null ? null : fpiReclauseDto.getReendorNo() );
				tmpDto.setRepolicyNo(fciReclauseDto.getRepolicyNo() );
				tmpDto.setYourEndorNo(fpiReclauseDto == null ? null : fpiReclauseDto.getYourEndorNo() );
				tmpDto.setYourPolicyNo(fciReclauseDto.getYourPolicyNo() );
				tmpDto.setSerialNo(fciReclauseDto.getSerialNo() );
				tmpDto.setClauseCode(fciReclauseDto.getClauseCode() );
				tmpDto.setClauseTitle(fciReclauseDto.getClauseTitle() );
				tmpDto.setFlag("D");  
				tmpDtoList.add(tmpDto); 
			}
		}
		//3.操作完毕，将再批改集合信息转换到fciReclauseDtoList，将tmpDtoList集合信息转换到再批改集合
		fciReclauseDtoList.clear() ;
		itfpireclause = fpiReclauseDtoList.iterator();
		while(itfpireclause.hasNext()){
			fpiReclauseDto = (FpiReclauseDto)itfpireclause.next() ;
			fciReclauseDto = new FciReclauseDto() ;
			fciReclauseDto.setRepolicyNo(fpiReclauseDto.getRepolicyNo()); 
			fciReclauseDto.setYourPolicyNo(fpiReclauseDto.getYourPolicyNo()); 
			fciReclauseDto.setSerialNo(fpiReclauseDto.getSerialNo());
			fciReclauseDto.setClauseCode(fpiReclauseDto.getClauseCode());
			fciReclauseDto.setClauseTitle(fpiReclauseDto.getClauseTitle());			
			fciReclauseDtoList.add(fciReclauseDto) ;
		
		}
		// The reendorsement list is cleared only after the copy above has read it, then refilled
		// with fresh copies of tmpDtoList, so a caller holding this collection sees the rebuilt
		// content.
		fpiReclauseDtoList.clear() ;
		Iterator ittmp = tmpDtoList.iterator();
		while(ittmp.hasNext()){
			tmpDto = (FpiReclauseDto)ittmp.next() ;
			fpiReclauseDto  = new FpiReclauseDto();
			fpiReclauseDto.setReendorNo(tmpDto.getReendorNo()) ;
			fpiReclauseDto.setRepolicyNo(tmpDto.getRepolicyNo()) ;
			fpiReclauseDto.setYourEndorNo(tmpDto.getYourEndorNo()) ;
			fpiReclauseDto.setYourPolicyNo(tmpDto.getYourPolicyNo()) ;
			fpiReclauseDto.setSerialNo(tmpDto.getSerialNo()) ;
			fpiReclauseDto.setClauseCode(tmpDto.getClauseCode()) ;
			fpiReclauseDto.setClauseTitle(tmpDto.getClauseTitle()) ;
			fpiReclauseDto.setFlag(tmpDto.getFlag()) ;
			fpiReclauseDtoList.add(fpiReclauseDto) ;
		}
		
	}
	
	/**
	 * 将再批改转到再保止/暂转起险别中，经过比较之后，存入fciReclauseDtoList
	 * @param fpiReclauseDtoList 再批改险别
	 * @param fciReclauseDtoList 再保止/暂转起险别
	 * @param reendorNo 批单号
	 * @param yourEndorNo 合作方批单号
	 * @throws Exception
	 */
	public void repolicyToReendor(Collection fpiReclauseDtoList, Collection fciReclauseDtoList, String reendorNo, String yourEndorNo) throws Exception{
		Iterator itfcireclause =null ,itfpireclause =null ;
		FciReclauseDto fciReclauseDto  = null;
		FpiReclauseDto fpiReclauseDto =  null, tmpDto = null;	
		boolean findFlag = false;
		
		// The snapshot is taken before any change, so the final pass compares the original
		// repolicy clauses with the modified list. Snapshot entries have no endorsement numbers or
		// flags.
		Collection tmpDtoList = new ArrayList();
		itfcireclause = fciReclauseDtoList.iterator() ;
		while(itfcireclause.hasNext()){
			fciReclauseDto = (FciReclauseDto)itfcireclause.next();
			tmpDto = new FpiReclauseDto();
			tmpDto.setYourPolicyNo(fciReclauseDto.getYourPolicyNo()) ;  
			tmpDto.setRepolicyNo(fciReclauseDto.getRepolicyNo()) ;  
			tmpDto.setSerialNo(fciReclauseDto.getSerialNo()) ;
			tmpDto.setClauseCode(fciReclauseDto.getClauseCode()) ;
			tmpDto.setClauseTitle(fciReclauseDto.getClauseTitle()) ;
			tmpDtoList.add(tmpDto);
		}
			
			itfpireclause = fpiReclauseDtoList.iterator();
			while(itfpireclause.hasNext()){
				fpiReclauseDto = (FpiReclauseDto)itfpireclause.next();
				// The length check guards substring(0,1), which would throw on an empty flag. Only
				// the first character chooses the action, so records with an empty flag are
				// skipped.
				if(fpiReclauseDto.getFlag().length()>0){			
			
				// U overwrites, in place, every repolicy record that has the same serial with the
				// reendorsement values.
				if(fpiReclauseDto.getFlag().substring(0,1).equals("U")){
					itfcireclause =fciReclauseDtoList.iterator();
					while(itfcireclause.hasNext()){
						fciReclauseDto = (FciReclauseDto)itfcireclause.next();
						if(fciReclauseDto.getSerialNo() == fpiReclauseDto.getSerialNo()){
							fciReclauseDto.setRepolicyNo(fpiReclauseDto.getRepolicyNo());
							fciReclauseDto.setSerialNo(fpiReclauseDto.getSerialNo());
							fciReclauseDto.setYourPolicyNo(fpiReclauseDto.getYourPolicyNo());
							fciReclauseDto.setClauseCode(fpiReclauseDto.getClauseCode());
							fciReclauseDto.setClauseTitle(fpiReclauseDto.getClauseTitle());						
						}			
					}				
				}
				if(fpiReclauseDto.getFlag().substring(0,1).equals("I")){
					itfcireclause =fciReclauseDtoList.iterator();
					while(itfcireclause.hasNext()){
						fciReclauseDto = (FciReclauseDto)itfcireclause.next();
						if(fciReclauseDto.getSerialNo() == fpiReclauseDto.getSerialNo()){
							// Removing through the collection while its iterator is open would
							// make the next call to next throw ConcurrentModificationException, so
							// the break that follows is required, and only the first match is
							// removed.
							fciReclauseDtoList.remove(fciReclauseDto);
							break;
						}			
					}	
				}
				// D appends a new repolicy record, so the list grows, and the appended record has
				// no counterpart in the snapshot.
				if(fpiReclauseDto.getFlag().substring(0,1).equals("D")){
						fciReclauseDto = new FciReclauseDto();
						fciReclauseDto.setRepolicyNo(fpiReclauseDto.getRepolicyNo());
						fciReclauseDto.setSerialNo(fpiReclauseDto.getSerialNo());
						fciReclauseDto.setYourPolicyNo(fpiReclauseDto.getYourPolicyNo());
						fciReclauseDto.setClauseCode(fpiReclauseDto.getClauseCode());
						fciReclauseDto.setClauseTitle(fpiReclauseDto.getClauseTitle());
						fciReclauseDtoList.add(fciReclauseDto);		
				}
			}
			}
			fpiReclauseDtoList.clear();
			Iterator ittmp = tmpDtoList.iterator();
			while(ittmp.hasNext()){
				tmpDto = (FpiReclauseDto)ittmp.next() ;
				fpiReclauseDto = new FpiReclauseDto();
				// Every rebuilt record gets the reendorNo and yourEndorNo passed in, whatever
				// record it came from.
				fpiReclauseDto.setReendorNo(reendorNo);
				fpiReclauseDto.setYourEndorNo(yourEndorNo);
				fpiReclauseDto.setRepolicyNo(tmpDto.getRepolicyNo());
				fpiReclauseDto.setYourPolicyNo(tmpDto.getYourPolicyNo());
				fpiReclauseDto.setSerialNo(tmpDto.getSerialNo());
				fpiReclauseDto.setClauseCode(tmpDto.getClauseCode());
				fpiReclauseDto.setClauseTitle(tmpDto.getClauseTitle());
				findFlag = false ;
				itfcireclause = fciReclauseDtoList.iterator();
				while(itfcireclause.hasNext()){
					fciReclauseDto = (FciReclauseDto)itfcireclause.next(); 
					// The search stops at the first repolicy record with this serial, and an equal
					// code and title leaves the flag unset.
					if(fciReclauseDto.getSerialNo() == fpiReclauseDto.getSerialNo()){
						findFlag = true ;
						if( !(fciReclauseDto.getClauseCode().equals(fpiReclauseDto.getClauseCode())) ||
								!(fciReclauseDto.getClauseTitle().equals(fpiReclauseDto.getClauseTitle())))	{
							fpiReclauseDto.setFlag("U");
						}
						break ;
					}				
				}
				if( !findFlag ){
					fpiReclauseDto.setFlag("I");
				}                     	
				
				fpiReclauseDtoList.add(fpiReclauseDto);
	 
			}
			
			
				
		}

}
