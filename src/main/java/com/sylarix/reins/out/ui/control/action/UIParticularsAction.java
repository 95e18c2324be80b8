/*
 * Gives the UI layer delete, lookup and existence checks for particular records by handing each
 * call to a business-layer facade or to an existence command. No state is kept in the class, so
 * the methods may be called in any order, and each call builds its own helper object.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.bl.facade.BLParticularFacade;
import com.sylarix.reins.out.dto.custom.ParticularsDto;
import com.sylarix.reins.out.ui.model.ParticularIsExistCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIParticularsAction {
    public UIParticularsAction() {
    }


    /**
     * Description:删除RepolicyIndex数据
     * @param particularNo
     * @throws SQLException
     * @throws Exception
     */
    public void delete(String particularNo) throws SQLException,
            Exception {
        // A new facade is made per call, so nothing is carried over between deletes.
        BLParticularFacade blParticularFacade = new BLParticularFacade();
        blParticularFacade.delete(particularNo);
    }
    /**
     * Description:查询RepolicyIn数据
     * @param particularNo
     * @return ParticularsDto
     * @throws SQLException
     * @throws UserException
     * @throws Exception
     */
    public ParticularsDto findByPrimaryKey(String particularNo) throws SQLException,
            UserException, Exception {
        BLParticularFacade blParticularFacade = new BLParticularFacade();
        ParticularsDto particularsDto = blParticularFacade.findByPrimaryKey(particularNo);
        // A missing record is not returned as null but raised as a UserException with codes -98
        // and -1000, and a message such as "...UIParticularsAction.findByPrimaryKey(P01)".
        if (particularsDto == null) {
            throw new UserException( -98, -1000,
                                    getClass().getName() +
                                    ".findByPrimaryKey(" + particularNo + ")");
        }
        return particularsDto;
    }

    /**
     * Description:判断RepolicyInDto是否存在
     * @param fcoPolicyNoticeNo
     * @return boolean
     * @throws SQLException
     * @throws Exception
     */
    public boolean isExist(String fcoPolicyNoticeNo) throws SQLException,
            Exception {
        ParticularIsExistCommand particularIsExistCommand = new
                ParticularIsExistCommand(fcoPolicyNoticeNo);
        // The command's result is cast to Boolean and unboxed, so a null result throws
        // NullPointerException and a non-Boolean result throws ClassCastException.
        return ( (Boolean) particularIsExistCommand.execute()).booleanValue();
    }
}
