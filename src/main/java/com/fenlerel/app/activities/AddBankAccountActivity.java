/*
 * Bank account form: onCreate reuses the shared form with the type picker hidden, and
 * buildPaymentInfo turns five required fields into a BANK PaymentInfo, or returns null when any is
 * missing.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.AccountType;
import com.fenlerel.app.model.PaymentInfo;

public class AddBankAccountActivity extends AbstractAddAccountActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupForm(R.string.title_add_bank_account);
    hide(typeSpinner);
    typeNameInput.setHint(getString(R.string.hint_bank_name));
    numberInput.setHint(getString(R.string.account_number));
  }

  @Override
  protected PaymentInfo buildPaymentInfo() {
    // All five fields are read before the null test, so required runs on each one even when an
    // earlier one returned null.
    String bankName = required(typeNameInput);
    String accountNumber = required(numberInput);
    String ifscCode = required(ifscInput);
    String holderName = required(holderNameInput);
    String branchName = required(branchInput);
    if (bankName == null || accountNumber == null || ifscCode == null || holderName == null || branchName == null) {
      return null;
    }
    return new PaymentInfo(AccountType.BANK, bankName, accountNumber, null, ifscCode.toUpperCase(), holderName, branchName, null);
  }
}
