// Stands in for the account system (voucher API): the articles (analysis codes F01..F30 of each line) of a voucher being built.
package com.sylarix.account.blsvr;

import java.util.ArrayList;
import java.util.List;

/** Each article is {suffixNo, itemCode, directionIdx, articleCode}, articleCode joining the non-empty Fnn values. */
public class BLAccVoucherArticle {
    private List articles = new ArrayList();

    void add(String[] article) {
        articles.add(article);
    }

    List getArticles() {
        return articles;
    }
}
