/*
 * DTH form: only the operator and subscriber id inputs stay visible, and buildPaymentInfo returns
 * a DTH PaymentInfo from those two, or null when either is missing.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.AccountType;
import com.fenlerel.app.model.PaymentInfo;

public class AddDthAccountActivity extends AbstractAddAccountActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupForm(R.string.title_add_dth);
    hide(typeSpinner, ifscInput, holderNameInput, branchInput);
    typeNameInput.setHint(getString(R.string.hint_dth_operator));
    numberInput.setHint(getString(R.string.hint_subscriber_id));
  }

  @Override
  protected PaymentInfo buildPaymentInfo() {
    String operator = required(typeNameInput);
    String subscriberId = required(numberInput);
    if (operator == null || subscriberId == null) {
      return null;
    }
    // Slots past the number stay null; only the operator and id are stored.
    return new PaymentInfo(AccountType.DTH, operator, subscriberId, null, null, null, null, null);
  }
}
