/*
 * Wraps three re-endorsement arrangement commands, ReendorArrangeLegalCommand,
 * ReendorArrangeFacCommand and ReendorArrangeTreatyCommand. Each arrange method builds its command
 * from the caller's arguments, runs it once and returns the ReendorHandleInfoDto it yields.
 * updEndor takes such a ReendorHandleInfoDto and folds its share and abstract entries into a
 * ReendorDto. Matched entries take over the new figures and unmatched ones are appended. The class
 * keeps no fields, so all state moves through the arguments.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.ReendorHandleInfoDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.reins.out.ui.model.ReendorArrangeFacCommand;
import com.sylarix.reins.out.ui.model.ReendorArrangeLegalCommand;
import com.sylarix.reins.out.ui.model.ReendorArrangeTreatyCommand;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UIReendorCalAction
{
  // 摊回业务处理
  public ReendorHandleInfoDto arrangeLegal(String coinsShare, Collection fpoRetotDtoList, Collection fcoShareDtoList, Collection fpoShareDtoList, Collection fcoAbstractDtoList, Collection fpoAbstractDtoList, FpoReendorDto fpoReendorDto) throws SQLException, Exception
  {
    // 构造ReendorHandleInfoDto对象
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();

    // Arguments reach the command in exactly this order. Here coinsShare comes first and
    // fpoReendorDto last, while arrangeFac and arrangeTreaty take fpoReendorDto first, so call
    // sites must follow each signature separately.
    ReendorArrangeLegalCommand reendorArrangeLegalCommand = new ReendorArrangeLegalCommand(coinsShare, fpoRetotDtoList, fcoShareDtoList, fpoShareDtoList, fcoAbstractDtoList, fpoAbstractDtoList, fpoReendorDto);
    // 执行Command对象
    reendorHandleInfoDto = (ReendorHandleInfoDto) reendorArrangeLegalCommand.execute();
    // The cast expects execute to return a ReendorHandleInfoDto; another type raises
    // ClassCastException, and a null result is passed back as null.
    return reendorHandleInfoDto;
  }

  // 摊回业务处理
  public ReendorHandleInfoDto arrangeFac(FpoReendorDto fpoReendorDto,Collection fcoShareDtoList, Collection fpoShareDtoList, Collection fpoFacDtoList, Collection fcoAbstractDtoList, Collection fpoAbstractDtoList,Collection fcoRetotDtoList,Collection  fpoRetotDtoList ) throws SQLException, Exception
  {
    // 构造ReendorHandleInfoDto对象
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();

    // Both retot lists come last here, whereas arrangeLegal takes its single retot list second;
    // every collection is forwarded unchanged to the command.
    ReendorArrangeFacCommand reendorArrangeFacCommand = new ReendorArrangeFacCommand(fpoReendorDto,fcoShareDtoList, fpoShareDtoList, fpoFacDtoList, fcoAbstractDtoList, fpoAbstractDtoList,fcoRetotDtoList,fpoRetotDtoList);
    // 执行Command对象
    reendorHandleInfoDto = (ReendorHandleInfoDto) reendorArrangeFacCommand.execute();
    return reendorHandleInfoDto;
  }

  // 摊回业务处理
  public ReendorHandleInfoDto arrangeTreaty(FpoReendorDto fpoReendorDto,double unReAmount, double unRePremium, double retAmount,double retentionRate,Collection fcoShareDtoList, Collection fpoShareDtoList, Collection fcoAbstractDtoList, Collection fpoAbstractDtoList, Collection fhTreatyDtoList) throws SQLException, Exception
  {
    // 构造ReendorHandleInfoDto对象
    ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();

    // The four doubles go in before the collections and in this fixed order, so two swapped
    // amounts at a call site would still compile but feed the wrong figure to the command.
    ReendorArrangeTreatyCommand reendorArrangeTreatyCommand = new ReendorArrangeTreatyCommand(fpoReendorDto,unReAmount, unRePremium, retAmount,retentionRate, fcoShareDtoList, fpoShareDtoList, fcoAbstractDtoList, fpoAbstractDtoList, fhTreatyDtoList);
    // 执行Command对象
    reendorHandleInfoDto = (ReendorHandleInfoDto) reendorArrangeTreatyCommand.execute();
    return reendorHandleInfoDto;
  }

  // 将整理确认后的分出及摘要数据合并到批单数据中
  public void updEndor(ReendorHandleInfoDto reendorHandleInfoDto,ReendorDto reendorDto)
  throws SQLException, Exception
  {

    // iFindFlag is reset to 0 for each incoming entry and set to 1 once a match is updated; it
    // alone decides whether the entry is appended after the inner loop.
    int iFindFlag = 0;
    String reinsMode1="";
    String reinsCode1= "";
    String reinsCode="";
    String reinsMode="";
    
    Collection fpoShareDtoList = new ArrayList();
    Collection fpoShareDtoList1 = new ArrayList();
    FpoShareDto fpoShareDto = null;
    FpoShareDto fpoShareDto1 = null;

    //取整理确认之后的分保分出对象
    fpoShareDtoList = reendorHandleInfoDto.getFpoShareDtoList();
    // The target is the collection taken from reendorDto; unmatched entries are added to it and it
    // is set back on reendorDto after the loop.
    fpoShareDtoList1 = reendorDto.getFpoShareDtoList();
      
    Iterator itshare = fpoShareDtoList.iterator();
    while (itshare.hasNext())
    {
      iFindFlag = 0;
      fpoShareDto = ((FpoShareDto) itshare.next());
      reinsMode = fpoShareDto.getReinsMode();
      reinsCode = fpoShareDto.getReinsCode();
        
      // A new iterator over the target is made for every incoming entry, after any append for the
      // previous one, so the collection is never changed while one of its iterators is running.
      // Entries appended earlier are searched too, so a later incoming entry with the same key
      // updates the earlier appended one.
      Iterator itshare1 = fpoShareDtoList1.iterator();
      while (itshare1.hasNext())
      {
        fpoShareDto1 = ((FpoShareDto) itshare1.next());
        reinsMode1 = fpoShareDto1.getReinsMode();
        reinsCode1 = fpoShareDto1.getReinsCode();
        //比较分保方式和再保人是否一致，若一致则更新，若不存在则添加
        if(reinsMode1.equals(reinsMode) && reinsCode1.equals(reinsCode))
        {
          // Shares match on the pair reinsMode and reinsCode, and only these six values are
          // copied; other fields of the existing entry stay as they were. Example: incoming (mode
          // 1, code A) meets existing (1, A) and overwrites its rate, currency, amount, premium
          // and both change values, while incoming (2, B) with no partner is appended as it is.
          fpoShareDto1.setShareRate(fpoShareDto.getShareRate());
          fpoShareDto1.setCurrency(fpoShareDto.getCurrency());
          fpoShareDto1.setAmount(fpoShareDto.getAmount());
          fpoShareDto1.setPremium(fpoShareDto.getPremium());
          fpoShareDto1.setAmountChg(fpoShareDto.getAmountChg());
          fpoShareDto1.setPremiumChg(fpoShareDto.getPremiumChg());
          iFindFlag=1;
          // Stopping at the first match means that if the target holds two entries with one key,
          // only the first is updated.
          break;
        }
        else
        {
          continue;
        }
      }
		
      if (iFindFlag==0)
      {
        fpoShareDtoList1.add(fpoShareDto);
      }
    }
    reendorDto.setFpoShareDtoList(fpoShareDtoList1);

    //更新摘要信息
    Collection  fpoAbstractDtoList= new ArrayList();
    Collection  fpoAbstractDtoList1 = new ArrayList();
    FpoAbstractDto  fpoAbstractDto1 = null;
    iFindFlag = 0;
    reinsMode="";
    reinsMode1="";
    FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();
    fpoAbstractDtoList = reendorHandleInfoDto.getFpoAbstractDtoList();
    // Abstracts are merged only when the handle info holds at least one; with a null or empty
    // list, reendorDto's abstracts are left as they are and never set.
    if(fpoAbstractDtoList!=null&&fpoAbstractDtoList.size()>0){
      Iterator itabstract = fpoAbstractDtoList.iterator();

      while (itabstract.hasNext()){
        iFindFlag = 0;
        fpoAbstractDto = ((FpoAbstractDto) itabstract.next());
        reinsMode = fpoAbstractDto.getReinsMode();
    	  
        // The target abstract list is read again from reendorDto for each incoming abstract, and
        // appends go to that collection.
        fpoAbstractDtoList1 = reendorDto.getFpoAbstractDtoList();
    	  
        Iterator itabstract1 = fpoAbstractDtoList1.iterator();
        while (itabstract1.hasNext())
        {
          fpoAbstractDto1 = ((FpoAbstractDto) itabstract1.next());
          reinsMode1 = fpoAbstractDto1.getReinsMode();
        	  
          if(reinsMode1.equals(reinsMode))
          {
            // Unlike shares, abstracts match on reinsMode alone, so an incoming abstract updates
            // the first existing abstract with the same mode whatever its reinsurer.
            fpoAbstractDto1.setShareRate(fpoAbstractDto.getShareRate());
            fpoAbstractDto1.setCurrency(fpoAbstractDto.getCurrency());
            fpoAbstractDto1.setAmount(fpoAbstractDto.getAmount());
            fpoAbstractDto1.setPremium(fpoAbstractDto.getPremium());
            fpoAbstractDto1.setAmountChg(fpoAbstractDto.getAmountChg());
            fpoAbstractDto1.setPremiumChg(fpoAbstractDto.getPremiumChg());
            iFindFlag=1;
            break;
          }
        }	
        if (iFindFlag==0)
        {
          fpoAbstractDtoList1.add(fpoAbstractDto);
        }
      }	
          
      reendorDto.setFpoAbstractDtoList(fpoAbstractDtoList1);
    }
  }
}
