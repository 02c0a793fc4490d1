/*
 * Mobile recharge form: operator and mobile number inputs plus a recharge type picker, which
 * buildPaymentInfo turns into a RECHARGE PaymentInfo, or null when a text field is missing.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.AccountType;
import com.fenlerel.app.model.PaymentInfo;

public class AddMobileServiceProviderActivity extends AbstractAddAccountActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupForm(R.string.title_add_mobile);
    hide(ifscInput, holderNameInput, branchInput);
    // Filled from the recharge_account_types array, so the selected item's text becomes the
    // recharge type.
    typeSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.recharge_account_types,
        android.R.layout.simple_spinner_dropdown_item));
    typeNameInput.setHint(getString(R.string.hint_operator));
    numberInput.setHint(getString(R.string.hint_mobile_number));
  }

  @Override
  protected PaymentInfo buildPaymentInfo() {
    String operator = required(typeNameInput);
    String mobileNumber = required(numberInput);
    if (operator == null || mobileNumber == null) {
      return null;
    }
    // Read only after both text fields pass; it fills the fourth PaymentInfo slot.
    String rechargeType = typeSpinner.getSelectedItem().toString();
    return new PaymentInfo(AccountType.RECHARGE, operator, mobileNumber, rechargeType, null, null, null, null);
  }
}
