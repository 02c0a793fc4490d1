/*
 * Lists the winners of a sale, each as a SaleWinnerInfo, and prints that list in toString.
 */
package com.fenlerel.app.res.pojos;

import java.util.List;

public class SaleWinnersRes extends AbstractResPojo {
    public List<SaleWinnerInfo> winners;

    @Override
    public String toString() {
        return "SaleWinnersRes{" +
                "winners=" + winners +
                '}';
    }
}
