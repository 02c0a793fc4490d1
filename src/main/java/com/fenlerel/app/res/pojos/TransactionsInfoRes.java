/*
 * Wraps a list of transactions in a Serializable holder whose toString prints the list.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.TransactionInfo;

import java.io.Serializable;
import java.util.List;

public class TransactionsInfoRes implements Serializable {
    public List<TransactionInfo> transactions;

    @Override
    public String toString() {
        return "TransactionsInfoRes{" +
                "transactions=" + transactions +
                '}';
    }
}
