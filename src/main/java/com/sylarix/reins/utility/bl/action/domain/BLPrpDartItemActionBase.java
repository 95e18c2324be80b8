package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDartItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title:PrpDartItem的Action基类(V1.0)
 * </p>
 * <p>
 * Description: ART科目代码表(PrpDartItem的Action基类)
 * </p>
 */
public class BLPrpDartItemActionBase {
    /**
     * A record is keyed by seven Strings in this order: accYear, optType, accType, treatyType,
     * accItemCode, voucherType and articleFlag. Each method builds a fresh DBPrpDartItem on the
     * caller's DBManager.
     */
    private static Logger logger = Logger.getLogger(BLPrpDartItemActionBase.class);

    /**
     * 增加(数据对象新增）
     * 
     * @param prpDARtItemDto
     *            ART科目代码表数据对象
     * @throws Exception
     */
    public void insert(DBManager dbManager, PrpDartItemDto prpDARtItemDto) throws Exception {
        DBPrpDartItem dbPrpDARtItem = new DBPrpDartItem(dbManager);
        dbPrpDARtItem.insert(prpDARtItemDto);
    }

    /**
     * 删除(删除一个指定的数据对象）
     * 
     * @param accYear
     *            YEAR(8)
     * @param optType
     *            '0:业务收支,1:投资收益,2:人员工资,3:营业费用,4:其他支出,5:调回,6:平均准备金'
     * @param accType
     *            'LPI:车险,LPP:农业险,LPT:货运险'
     * @param treatyType
     *            '0:非比例,1:成数,2:溢额,3:临分'
     * @param accItemCode
     *            科目代码
     * @param voucherType
     *            0：凭证1:EXCEL上账文件
     * @param articleFlag
     *            '0:条目1:细目2:增值税科目3:无分割科目4:通用科目'
     * @throws Exception
     */
    public void delete(DBManager dbManager, String accYear, String optType, String accType, String treatyType,
            String accItemCode, String voucherType, String articleFlag) throws Exception {
        DBPrpDartItem dbPrpDARtItem = new DBPrpDartItem(dbManager);
        // All seven key parts are Strings, so reordering the arguments still compiles but looks up
        // a different key. Keep this order matching DBPrpDartItem.delete.
        dbPrpDARtItem.delete(accYear, optType, accType, treatyType, accItemCode, voucherType, articleFlag);
    }

    /**
     * 根据条件删除(删除多个对象）
     * 
     * @param condition
     *            删除的条件
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String condition) throws Exception {
        DBPrpDartItem dbPrpDARtItem = new DBPrpDartItem(dbManager);
        // The condition is passed as given. A blank one is not replaced by "1=1" here.
        dbPrpDARtItem.deleteByConditions(condition);
    }

    /**
     * 修改(数据对象修改）
     * 
     * @param prpDARtItemDto
     *            ART科目代码表数据对象
     * @throws Exception
     */
    public void update(DBManager dbManager, PrpDartItemDto prpDARtItemDto) throws Exception {
        DBPrpDartItem dbPrpDARtItem = new DBPrpDartItem(dbManager);
        dbPrpDARtItem.update(prpDARtItemDto);
    }

    /**
     * Read(根据主键值获取一个数据对象）
     * 
     * @param accYear
     *            YEAR(8)
     * @param optType
     *            '0:业务收支,1:投资收益,2:人员工资,3:营业费用,4:其他支出,5:调回,6:平均准备金'
     * @param accType
     *            'LPI:车险,LPP:农业险,LPT:货运险'
     * @param treatyType
     *            '0:非比例,1:成数,2:溢额,3:临分'
     * @param accItemCode
     *            科目代码
     * @param voucherType
     *            0：凭证1:EXCEL上账文件
     * @param articleFlag
     *            '0:条目1:细目2:增值税科目3:无分割科目4:通用科目'
     * @return ART科目代码表数据对象
     * @throws Exception
     */
    public PrpDartItemDto findByPrimaryKey(DBManager dbManager, String accYear, String optType, String accType,
            String treatyType, String accItemCode, String voucherType, String articleFlag) throws Exception {
        DBPrpDartItem dbPrpDartItem = new DBPrpDartItem(dbManager);
        PrpDartItemDto prpDartItemDto = null;
        // Uses the same seven-part key order as delete.
        prpDartItemDto = dbPrpDartItem.findByPrimaryKey(accYear, optType, accType, treatyType, accItemCode,
                voucherType, articleFlag);
        return prpDartItemDto;
    }

    /**
     * 根据条件查找（获取多个数据对象）
     * 
     * @param condition
     *            查找条件
     * @param pageNo
     *            页号
     * @param rowsPerPage
     *            每页的记录数
     * @return PageRecord
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager dbManager, String condition, int pageNo, int rowsPerPage)
            throws Exception {
        DBPrpDartItem dbPrpDartItem = new DBPrpDartItem(dbManager);
        Collection collection = new ArrayList();
        // A null condition throws NullPointerException. A blank one becomes "1=1" so every row
        // matches.
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The count condition goes through SqlUtils.getWherePartForGetCount, while the page query
        // uses it unchanged.
        int count = dbPrpDartItem.getCount(SqlUtils.getWherePartForGetCount(condition));
        collection = dbPrpDartItem.findByConditions(condition, pageNo, rowsPerPage);
        // rowsPerPage reaches PageRecord; its third argument is fixed at 1.
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    /**
     * 根据条件查找（获取多个数据对象）
     * 
     * @param condition
     *            查找的条件
     * @return 数据对象集合
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
        DBPrpDartItem dbPrpDartItem = new DBPrpDartItem(dbManager);
        Collection collection = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // Passes 0 for both pageNo and rowsPerPage to the paged finder.
        collection = dbPrpDartItem.findByConditions(condition, 0, 0);
        return collection;
    }

    /**
     * 根据条件查找记录数量（获取查找记录的数量）
     * 
     * @param condition
     *            查找的条件
     * @return 记录数量
     * @throws Exception
     */
    public int getCount(DBManager dbManager, String condition) throws Exception {
        DBPrpDartItem dbPrpDartItem = new DBPrpDartItem(dbManager);
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // Counts with the condition unchanged, not through SqlUtils.getWherePartForGetCount as the
        // paged finder does.
        int count = dbPrpDartItem.getCount(condition);
        return count;
    }
}
