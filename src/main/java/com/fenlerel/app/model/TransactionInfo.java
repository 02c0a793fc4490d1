/*
 * Records one cashback transaction for a store visit: order and credit amounts as ints, the
 * transaction date, the state, the cashback type and the approval date.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.enums.CashbackType;
import com.fenlerel.app.enums.TransactionState;

import java.io.Serializable;

public class TransactionInfo implements Serializable {
  public String storeVisitorId;
  public String storeName;
  public String storeSlug;
  public long transactionDate;
  public int orderAmount;
  public int creditAmount;
  public TransactionState state;
  public CashbackType cashbackType;
  /**
   * approvalDate is a string while transactionDate is a long, so the two dates cannot be compared
   * without parsing.
   */
  public String approvalDate;

  @Override public String toString() {
    return "TransactionInfo{" +
        "storeVisitorId='" + storeVisitorId + '\'' +
        ", storeName='" + storeName + '\'' +
        ", storeSlug='" + storeSlug + '\'' +
        ", transactionDate=" + transactionDate +
        ", orderAmount=" + orderAmount +
        ", creditAmount=" + creditAmount +
        ", state=" + state +
        ", cashbackType=" + cashbackType +
        ", approvalDate=" + approvalDate +
        '}';
  }
}
