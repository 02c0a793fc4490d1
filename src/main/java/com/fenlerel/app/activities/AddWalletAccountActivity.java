/*
 * Wallet form: a WalletType picker and a wallet number, which buildPaymentInfo turns into a WALLET
 * PaymentInfo, or null when the number is missing.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.AccountType;
import com.fenlerel.app.enums.WalletType;
import com.fenlerel.app.model.PaymentInfo;

public class AddWalletAccountActivity extends AbstractAddAccountActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupForm(R.string.title_add_wallet);
    hide(typeNameInput, ifscInput, holderNameInput, branchInput);
    // The spinner holds the WalletType constants themselves, which lets buildPaymentInfo cast the
    // selection back.
    typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, WalletType.values()));
    numberInput.setHint(getString(R.string.hint_wallet_number));
  }

  @Override
  protected PaymentInfo buildPaymentInfo() {
    String walletNumber = required(numberInput);
    if (walletNumber == null) {
      return null;
    }
    // Stores accountTypeName, e.g. PhonePE for PHONEPE, rather than the constant name.
    String wallet = ((WalletType) typeSpinner.getSelectedItem()).accountTypeName;
    return new PaymentInfo(AccountType.WALLET, wallet, walletNumber, null, null, null, null, null);
  }
}
