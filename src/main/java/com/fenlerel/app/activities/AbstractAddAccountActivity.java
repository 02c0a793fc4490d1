/*
 * Provides a base form for adding a payout account. setupForm inflates one shared layout, binds
 * the input fields and wires the save button. The button asks the subclass's buildPaymentInfo for
 * a PaymentInfo and sends it through updatePaymentInfo. Subclasses validate fields with required
 * and remove unused ones with hide. The response handler then shows a toast, an IFSC field error
 * or a network message.
 */
package com.fenlerel.app.activities;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.app.R;
import com.fenlerel.app.enums.ErrorCode;
import com.fenlerel.app.model.PaymentInfo;
import com.fenlerel.app.res.pojos.AccountInfoRes;

import app.api.ApiClient;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractAddAccountActivity extends AbstractPWActivity {

  protected Spinner typeSpinner;
  protected TextInputLayout typeNameInput;
  protected TextInputLayout numberInput;
  protected TextInputLayout ifscInput;
  protected TextInputLayout holderNameInput;
  protected TextInputLayout branchInput;

  /**
   * Returning null, for example after a failed required check, cancels the save and sends no
   * request.
   */
  protected abstract PaymentInfo buildPaymentInfo();

  /**
   * All the view fields stay null until this runs, so subclasses call it before touching them.
   */
  protected void setupForm(int titleId) {
    setContentView(R.layout.activity_add_account);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null here because the toolbar was set on the line before.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(titleId);

    typeSpinner = (Spinner) findViewById(R.id.account_type_spinner);
    typeNameInput = (TextInputLayout) findViewById(R.id.input_account_type_name);
    numberInput = (TextInputLayout) findViewById(R.id.input_account_number);
    ifscInput = (TextInputLayout) findViewById(R.id.input_ifsc);
    holderNameInput = (TextInputLayout) findViewById(R.id.input_holder_name);
    branchInput = (TextInputLayout) findViewById(R.id.input_branch);

    findViewById(R.id.save_account).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PaymentInfo paymentInfo = buildPaymentInfo();
        if (paymentInfo != null) {
          savePaymentInfo(paymentInfo);
        }
      }
    });
  }

  protected void hide(View... views) {
    for (View view : views) {
      view.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the trimmed text, or returns null and shows a required-field error; input of "  "
   * counts as empty.
   */
  protected String required(TextInputLayout input) {
    String text = input.getEditText().getText().toString().trim();
    if (TextUtils.isEmpty(text)) {
      input.setErrorEnabled(true);
      input.setError(getString(R.string.msg_error_required_field));
      return null;
    }
    // Clearing the error and then disabling it removes both the message and the space reserved for
    // it.
    input.setError(null);
    input.setErrorEnabled(false);
    return text;
  }

  private void savePaymentInfo(PaymentInfo paymentInfo) {
    showProgressDialog(getString(R.string.msg_saving_account), false);
    ApiClient.INSTANCE.getService().updatePaymentInfo(paymentInfo.toOptionMap(this), false)
        .enqueue(new Callback<AccountInfoRes>() {
          @Override
          public void onResponse(Call<AccountInfoRes> call, Response<AccountInfoRes> response) {
            hideProgressDialog();
            // Retrofit gives a null body for non-2xx replies. So the branch below runs only for a
            // 2xx reply whose body failed the error-message check.
            if (AppUtils.isSuccessfulResponse(response)) {
              showToast(getString(R.string.account_success_msg));
              finish();
            } else if (response.body() != null) {
              // An INVALID_IFSC_CODE error also marks the IFSC field, and the toast with the error
              // message is shown in either case.
              if (ErrorCode.INVALID_IFSC_CODE.name().equals(response.body().errorCode)) {
                ifscInput.setErrorEnabled(true);
                ifscInput.setError(response.body().errorMessage);
              }
              showToast(response.body().errorMessage);
            } else {
              showToast(getString(R.string.msg_error_network));
            }
          }

          @Override
          public void onFailure(Call<AccountInfoRes> call, Throwable t) {
            hideProgressDialog();
            showToast(getString(R.string.msg_error_network));
          }
        });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Pressing Up closes the form without saving.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
