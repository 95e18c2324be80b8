package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.*;

import com.sylarix.reins.WebTestSupport;
import java.sql.*;
import org.junit.Test;

public class Out11ScratchTest {
    static void dump(String title, String q, Object... v) throws Exception {
        System.out.println("== " + title);
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(q)) {
            for (int i = 0; i < v.length; i++) ps.setObject(i + 1, v[i]);
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object o = rs.getObject(i);
                    if (o != null && !"".equals(o.toString())) sb.append(md.getColumnName(i)).append('=').append(o).append(' ');
                }
                System.out.println("  " + sb);
            }
        }
    }
    static void err(String step, WebTestSupport web) {
        Throwable t = error(web);
        System.out.println("STEP " + step + " -> " + (t == null ? "ok" : t.toString()));
        if (t != null) t.printStackTrace(System.out);
        System.out.println("  content=" + web.attr("content"));
    }

    @Test
    public void out11() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutPrintJobsTest.reinsurers("PRS11A", "PRS11B");
        policy("PO11S0000001");
        OutPolicyJobsTest.notice("O11S0000001", "O11 notice");
        sql("INSERT INTO FcoCoins (NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag)"
                + " VALUES ('O11S0000001', 'PO11S0000001', 1, '1', '00000000', 'head office', 100, 70, '0')");
        web.post("/out/UIRepolicyGenPostFacade.do", "type1", "S", "datatype", "F", "queryType", "Q", "currency", "CNY",
                "chooseflag", "", "chooseflag", "O11S0000001");
        err("gen", web);
        String repolicyNo = one("SELECT RepolicyNo FROM FcoRetot WHERE NoticeNo = 'O11S0000001'");
        sql("UPDATE FcoRepolicy SET Flag = '0000000000' WHERE repolicyNo = ?", repolicyNo);
        web.post("/out/UIRepolicyGetFacade.do", "type", "Add", "chooseflag", "", "chooseflag", repolicyNo);
        err("get", web);
        String a = "PRS11A", b = "PRS11B";
        web.post("/out/UIRepolicyCalFacade.do", "caltype", "L", "flag7", "0",
                "fcoFacReinsCode", "", "fcoFacReinsCode", a, "fcoFacReinsCode", b,
                "fcoFacReinsName", "", "fcoFacReinsName", "Print Re One", "fcoFacReinsName", "Print Re Two",
                "fcoFacFReinsCode", "", "fcoFacFReinsCode", a, "fcoFacFReinsCode", b,
                "fcoFacFReinsName", "", "fcoFacFReinsName", "Print Re One", "fcoFacFReinsName", "Print Re Two",
                "fcoFacPayCode", "", "fcoFacPayCode", a, "fcoFacPayCode", b,
                "fcoFacPayName", "", "fcoFacPayName", "Print Re One", "fcoFacPayName", "Print Re Two",
                "fcoFacOfferedLine", "", "fcoFacOfferedLine", "20", "fcoFacOfferedLine", "10",
                "fcoFacSignedLine", "", "fcoFacSignedLine", "20", "fcoFacSignedLine", "10",
                "fcoFacOfferedComm", "", "fcoFacOfferedComm", "15", "fcoFacOfferedComm", "15",
                "fcoFacSignedComm", "", "fcoFacSignedComm", "15", "fcoFacSignedComm", "15",
                "fcoFacTaxRate", "", "fcoFacTaxRate", "0", "fcoFacTaxRate", "0",
                "fcoFacOthRate", "", "fcoFacOthRate", "0", "fcoFacOthRate", "0",
                "fcoFacRate", "", "fcoFacRate", "3", "fcoFacRate", "3",
                "commitFlag1", "", "commitFlag1", "1", "commitFlag1", "1",
                "fcoFacCommitDate", "", "fcoFacCommitDate", "2026-01-01", "fcoFacCommitDate", "2026-01-01",
                "currencyFlag1", "", "currencyFlag1", "0", "currencyFlag1", "0",
                "facFlag1", "", "facFlag1", "0", "facFlag1", "0");
        err("cal", web);
        web.post("/out/UIRepolicyPostFacade.do", "arrangetype", "S", "addretflag", "T");
        err("post", web);
        dump("repolicy-before-approve", "SELECT Flag, UnderWriteFlag, DangerNo FROM FcoRepolicy WHERE RepolicyNo = ?", repolicyNo);
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        err("approve", web);
        sql("UPDATE FcoRepolicy SET Flag = '0010010000', DangerNo = 1 WHERE RepolicyNo = ?", repolicyNo);
        dump("repolicy", "SELECT * FROM FcoRepolicy WHERE RepolicyNo = ?", repolicyNo);
        dump("fcoshare", "SELECT * FROM FcoShare WHERE RepolicyNo = ?", repolicyNo);
        dump("fcoabstract", "SELECT * FROM FcoAbstract WHERE RepolicyNo = ?", repolicyNo);
        dump("fcofac", "SELECT * FROM FcoFac WHERE RepolicyNo = ?", repolicyNo);
        claim("LO11S0000001", "PO11S0000001");
        web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", "LO11S0000001",
                "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
        err("create", web);
        String repayNo = one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = 'LO11S0000001'");
        dump("florepay", "SELECT * FROM FloRepay WHERE RepayNo = ?", repayNo);
        dump("floshare", "SELECT * FROM FloShare WHERE RepayNo = ?", repayNo);
        dump("floreitem", "SELECT * FROM FloReitem WHERE RepayNo = ?", repayNo);
        dump("floretot", "SELECT * FROM FloRetot WHERE RepayNo = ?", repayNo);
        dump("floabstract", "SELECT * FROM FloAbstract WHERE RepayNo = ?", repayNo);
        web.post("/repay.do", "operateType", "arrange", "queryType", "Q", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        err("arrange-nopay", web);
        sql("INSERT INTO FloPay (ClaimNo, PayNo, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, Currency, DamageDate, PayDate,"
                + " SumClaim, SumPay, SumFee, OutStanding, EndCaseFlag, Flag) VALUES ('LO11S0000001', 'LO11S0000001', 'PO11S0000001',"
                + " 'PO11S0000001', '01', '0101', '00000000', 'CNY', DATE '2026-03-01', DATE '2026-03-02', 50000, 50000, 0, 0, '0', '0000000000')");
        web.post("/repay.do", "operateType", "arrange", "queryType", "Q", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        err("arrange", web);
        dump("florepay", "SELECT * FROM FloRepay WHERE RepayNo = ?", repayNo);
        dump("floshare", "SELECT * FROM FloShare WHERE RepayNo = ?", repayNo);
        dump("floabstract", "SELECT * FROM FloAbstract WHERE RepayNo = ?", repayNo);
        dump("floreitem", "SELECT * FROM FloReitem WHERE RepayNo = ?", repayNo);
        web.post("/repay.do", "operateType", "check", "queryType", "A", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        err("check", web);
        dump("fsoreplan", "SELECT * FROM FsoReplan WHERE RepayNo = ?", repayNo);
        web.post("/out/UIFacRepayNoticeReinsPrintFacade.do", "claimInfoCode", "1", "payNo", "LO11S0000001", "repayNo", repayNo);
        err("noticeprint", web);
        for (java.util.Enumeration e = web.request.getAttributeNames(); e.hasMoreElements();) {
            String n = (String) e.nextElement();
            System.out.println("  attr " + n + " = " + web.request.getAttribute(n));
        }
        com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsPrintDto nd = (com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsPrintDto) web.attr("facRepayNoticeReinsPrintDto");
        System.out.println("notice repolicy=" + nd.getRepolicyNo() + " claim=" + nd.getClaimNo() + " policy=" + nd.getPolicyNo() + " cur=" + nd.getCurrency() + " orig=" + nd.getOrigianlEstimatedLoss() + " new=" + nd.getNewEstimatedLoss() + " class=" + nd.getClassName() + " com=" + nd.getComName());
        for (Object o : nd.getFacRepayNoticeReinsDtoList()) {
            com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsDto r = (com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsDto) o;
            System.out.println("  reins " + r.getReinsCode() + " " + r.getReinsName() + " share=" + r.getShareRate() + " amount=" + r.getYourAmount());
        }
        web.post("/out/UIFacRepayCalcNoticePrintFacade.do", "repayNo", repayNo);
        err("calcnotice", web);
    }

    @Test
    public void out07() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutPolicyJobsTest.notice("O07S0001", "O07 s");
        sql("INSERT INTO FpoEndor (EndorNo, EndorDate, EndorType, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, UwYear, InsuredName,"
                + " Currency, StartDate, EndDate, Amount, Premium, AmountChg, PremiumChg, Flag) VALUES ('O07SE001', DATE '2026-06-01', '01',"
                + " 'O07S0001', 'PO07S0001', '01', '0101', '00000000', '2026', 'O07 s', 'CNY', DATE '2026-01-01',"
                + " DATE '2026-12-31', 1000000, 1500, 200000, 300, '0000000000')");
        web.post("/fpoEndorQuery.do", "operateType", "Query", "oldType", "Preview", "noticeNo", "O07S0001",
                "reinsMode", "", "coinsType", "", "arrange", "");
        err("query", web);
        Object l = web.attr("fpoEndorForm");
        System.out.println("list " + l);
        if (l instanceof java.util.Collection) for (Object o : (java.util.Collection) l) {
            com.sylarix.reins.out.dto.domain.FpoEndorDto d = (com.sylarix.reins.out.dto.domain.FpoEndorDto) o;
            System.out.println("  endorDate str=" + d.getEndorDate());
        }
        web.post("/out/UIEndorGetFacade.do", "type", "Show", "noticeNo", "O07S0001", "endorNo", "O07SE001", "endorDate", "2026-06-01");
        err("show", web);
        System.out.println("shown " + web.attr("fcopolicyForm"));
        web.post("/out/UIEndorGetFacade.do", "type", "Edit", "noticeNo", "O07S0001", "endorNo", "O07SE001", "endorDate", "2026-06-01");
        err("edit", web);
    }
}
