/*
 * Carries a user's payout account details and turns them into request options on top of the shared
 * base map. The full constructor fills every field at once, while the no-arg constructor leaves
 * them null for later assignment.
 */
package com.fenlerel.app.model;

import android.content.Context;

import com.fenlerel.app.enums.AccountType;

import java.io.Serializable;
import java.util.Map;

import com.fenlerel.app.request.RequestOptionsBuilder;

public class PaymentInfo extends RequestOptionsBuilder implements Serializable {
  public AccountType accountType;
  public String accountTypeName;

  public PaymentInfo() {
  }

  /**
   * The arguments are positional and most share the String type, so swapping two of them still
   * compiles.
   */
  public PaymentInfo(AccountType accountType, String accountTypeName, String accountNumber, String rechargeAccountType, String ifscCode, String accountHolderName, String accountBranchName, String accountUpi) {
    this.accountType = accountType;
    this.accountTypeName = accountTypeName;
    this.accountNumber = accountNumber;
    this.rechargeAccountType = rechargeAccountType;
    this.ifscCode = ifscCode;
    this.accountHolderName = accountHolderName;
    this.accountBranchName = accountBranchName;
    this.accountUpi = accountUpi;
  }

  public String accountNumber;
  public String rechargeAccountType;
  public String ifscCode;
  public String accountHolderName;
  public String accountBranchName;
  public String accountUpi;

  /**
   * accountType must be set before this call because its name() is read directly, while
   * accountTypeName is put even when null.
   */
  @Override public Map<String, String> toOptionMap(Context ctx) {
    Map<String, String> optionMap = super.toOptionMap(ctx);
    optionMap.put("accountType", accountType.name());
    optionMap.put("accountTypeName", accountTypeName);
    // Each remaining detail is added only when non-null. For example, with only accountUpi set,
    // the map gains accountType, accountTypeName and accountUpi beyond the base entries.
    if (accountNumber != null) {
      optionMap.put("accountNumber", accountNumber);
    }
    if (rechargeAccountType != null) {
      optionMap.put("rechargeAccountType", rechargeAccountType);
    }
    if (ifscCode != null) {
      optionMap.put("ifscCode", ifscCode);
    }
    if (accountHolderName != null) {
      optionMap.put("accountHolderName", accountHolderName);
    }
    if (accountBranchName != null) {
      optionMap.put("accountBranchName", accountBranchName);
    }
    if (accountUpi != null) {
      optionMap.put("accountUpi", accountUpi);
    }
    return optionMap;
  }

  @Override
  public String toString() {
    // Unlike the other models here, the output has no class-name prefix.
    return "{" +
        "accountType=" + accountType +
        ", accountTypeName='" + accountTypeName + '\'' +
        ", accountNumber='" + accountNumber + '\'' +
        ", rechargeAccountType='" + rechargeAccountType + '\'' +
        ", ifscCode='" + ifscCode + '\'' +
        ", accountHolderName='" + accountHolderName + '\'' +
        ", accountBranchName='" + accountBranchName + '\'' +
        ", accountUpi='" + accountUpi + '\'' +
        '}';
  }
}
