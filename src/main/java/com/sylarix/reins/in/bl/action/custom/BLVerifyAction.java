/*
 * Handles verification records kept as a VerifyDto, which holds a PrpReinsVerifyDto and an
 * optional PrpReinsNotionDto. findByPK loads the record through DBVerify and fills the risk and
 * class names through code lookups, and findByConditions reuses it for every row matched by
 * BLPrpReinsVerifyAction. save appends a notion with the next serial number and then updates the
 * verify row. delete removes the record only when a verify row exists for the number.
 */
package com.sylarix.reins.in.bl.action.custom;

import com.sylarix.reins.in.bl.action.domain.BLPrpReinsVerifyAction;
import com.sylarix.reins.in.dto.custom.VerifyDto;
import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;
import com.sylarix.reins.in.dto.domain.PrpReinsVerifyDto;
import com.sylarix.reins.in.resource.dtofactory.custom.DBVerify;
import com.sylarix.reins.in.resource.dtofactory.domain.DBPrpReinsNotion;
import com.sylarix.reins.in.resource.dtofactory.domain.DBPrpReinsVerify;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 类名: BLVerifyAction
 */
public class BLVerifyAction {

    /**
     * 删除发票信息
     * 
     * @param certiNo
     *            String
     * @throws SQLException
     * @throws Exception
     * @return
     */
    public void delete(String certiNo, DBManager dbManager) throws SQLException, Exception {
        // 删除发票table
        PrpReinsVerifyDto prpReinsVerifyDto = null;
        // A missing verify row makes delete a quiet no-op, so DBVerify is never reached.
        prpReinsVerifyDto = new DBPrpReinsVerify(dbManager).findByPrimaryKey(certiNo);
        if (prpReinsVerifyDto == null) {
            return;
        }
        new DBVerify().delete(certiNo, dbManager);
    }

    /**
     * 按单证号，查询核赔单信息
     * 
     * @param certiNo
     *            String 核赔单号
     * @param dbManager
     *            DBManager 连接
     * @throws SQLException
     * @throws Exception
     * @return 核赔单DTO
     */
    public VerifyDto findByPK(String certiNo, DBManager dbManager) throws SQLException, Exception {
        UICodeAction uiCodeAction = new UICodeAction();
        Iterator itCodeName = null;
        CodeNameDto codeNameDto = null;
        Collection codeNameDtoList = new ArrayList();

        // The loaded DTO and its verify part must be non-null, and the risk and class codes must
        // be non-null strings, because their methods are called directly.
        VerifyDto verifyDto = new DBVerify().findByPK(certiNo, dbManager);
        PrpReinsVerifyDto prpReinsVerifyDto = verifyDto.getPrpReinsVerifyDto();

        // 根据险种号，得到险种名称
        if (prpReinsVerifyDto.getRiskCode().length() > 0) {
            // An empty code skips the lookup. If several names come back the last one is kept, and
            // if none come back the name stays as loaded.
            codeNameDtoList = uiCodeAction.codeQuery("RiskCode", prpReinsVerifyDto.getRiskCode(), "code", "");
            itCodeName = codeNameDtoList.iterator();
            while (itCodeName.hasNext()) {
                codeNameDto = (CodeNameDto) itCodeName.next();
                prpReinsVerifyDto.setRiskName(codeNameDto.getCodeName());
            }
        }
        // 根据险类代码，得到险类名称
        if (prpReinsVerifyDto.getClassCode().length() > 0) {
            // Class names follow the same rule: the last returned name wins.
            codeNameDtoList = uiCodeAction.codeQuery("ClassCode", prpReinsVerifyDto.getClassCode(), "code", "");
            itCodeName = codeNameDtoList.iterator();
            while (itCodeName.hasNext()) {
                codeNameDto = (CodeNameDto) itCodeName.next();
                prpReinsVerifyDto.setClassName(codeNameDto.getCodeName());
            }
        }
        return verifyDto;
    }

    /**
     * 保存核赔单数据
     * 
     * @param verifyDto
     *            核赔单DTO
     * @param dbManager
     *            DBManager 连接
     * @throws SQLException
     * @throws Exception
     * @return void
     */
    public void save(VerifyDto verifyDto, DBManager dbManager) throws SQLException, Exception {
        // The notion part is optional; without it only the verify row is updated.
        int MaxSerialNo;
        DBVerify dbVerify = new DBVerify();
        if (verifyDto.getPrpReinsNotionDto() != null) {
            PrpReinsNotionDto prpReinsNotionDto = verifyDto.getPrpReinsNotionDto();
            DBPrpReinsNotion dbPrpReinsNotion = new DBPrpReinsNotion(dbManager);
            String certiNo = prpReinsNotionDto.getCertiNo();
            // 单引号转义后拼装条件
            MaxSerialNo = dbPrpReinsNotion.getCount("certiNo='" + String.valueOf(certiNo).replace("'", "''") + "'");
            // The new serial number is one more than getCount's result for this certiNo, so 2
            // gives 3. Doubling single quotes keeps a number like C'9 inside the literal.
            prpReinsNotionDto.setSerialNo(MaxSerialNo + 1);
            dbPrpReinsNotion.insert(prpReinsNotionDto);
        }
        PrpReinsVerifyDto prpReinsVerifyDto = verifyDto.getPrpReinsVerifyDto();
        DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
        // The verify row is written with update rather than insert.
        dbPrpReinsVerify.update(prpReinsVerifyDto);

    }

    /**
     * 按条件查询，返回所有信息
     * 
     * @param conditions
     *            String
     * @param dbManager
     *            DBManager
     * @throws Exception
     * @return Collection VerifyDto
     */
    public Collection findByConditions(String conditions, DBManager dbManager) throws Exception {
        VerifyDto verifyDto = null;
        Collection verifyList = new ArrayList();

        Collection prpReinsVerifyList = null;
        Iterator iterator = null;
        PrpReinsVerifyDto prpReinsVerifyDto = new PrpReinsVerifyDto();

        // Each matched row triggers a full findByPK, so names are filled for every result. A null
        // match list gives an empty collection.
        prpReinsVerifyList = new BLPrpReinsVerifyAction().findByConditions(dbManager, conditions);

        if (prpReinsVerifyList != null) {
            iterator = prpReinsVerifyList.iterator();
            while (iterator.hasNext()) {
                prpReinsVerifyDto = (PrpReinsVerifyDto) iterator.next();
                verifyDto = new VerifyDto();
                verifyDto = findByPK(prpReinsVerifyDto.getCertiNo(), dbManager);
                verifyList.add(verifyDto);
            }

        }

        return verifyList;

    }

}
