/*
 * Lets the user view and edit their profile. onCreate wires up the form and requests the profile
 * asynchronously; on success populateProfile fills the fields, while an error or failure shows a
 * toast and closes the screen. On save, the update is sent at once when the mobile number is blank
 * or unchanged. Otherwise a code is requested for the new number and a dialog asks for a
 * six-character code; onResult then adds the number and the code to the pending request and sends
 * it. A local broadcast receiver, registered only between onResume and onPause, passes any code it
 * receives to the same verification.
 */
package com.fenlerel.app.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.app.R;
import com.fenlerel.app.enums.Gender;
import com.fenlerel.app.res.pojos.ProfileInfoRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.account.ChangePasswordDialogFragment;

import app.api.ApiClient;

import com.fenlerel.app.request.ProfileUpdateRequest;
import com.fenlerel.app.request.RequestOptionsBuilder;

import app.util.AppUtils;
import app.util.RefreshListener;
import app.util.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileActivity extends AbstractPWActivity implements
    View.OnClickListener, ResultCallback, RefreshListener {
  private String tag = "MyProfileActivity";

  EditText nameInput;
  EditText emailInput;
  EditText mobileInput;
  EditText dobInput;
  Spinner genderSpinner;

  ProfileUpdateRequest profileRequest;
  /**
   * Holds the last number loaded or verified; saveProfile compares the form's number with it to
   * decide whether verification is needed.
   */
  String phoneNumber;

  /**
   * Date parts use Calendar's convention, so the month is zero-based (March is 2). They seed the
   * date picker and stay 0 until something is parsed or picked.
   */
  int dobDay;
  int dobMonth;
  int dobYear;

  Dialog otpDialog;

  /**
   * Expects text such as 12-Mar-Y, which sets dobDay 12, dobMonth 2 and dobYear Y; if parsing
   * fails, it logs the error and keeps the previous parts.
   */
  private void parseDob(final String dobValue) {
    SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
    try {
      Date dob = format.parse(dobValue);
      Calendar cal = Calendar.getInstance();
      cal.setTime(dob);
      dobDay = cal.get(Calendar.DAY_OF_MONTH);
      dobMonth = cal.get(Calendar.MONTH);
      dobYear = cal.get(Calendar.YEAR);
    } catch (ParseException ex) {
      Log.e(tag, ex.getMessage(), ex);
    }
  }

  private void populateProfile(final ProfileInfoRes profile) {
    nameInput.setText(profile.name);
    emailInput.setText(profile.email);
    mobileInput.setText(profile.phoneNo);
    phoneNumber = profile.phoneNo;
    // Only an exact, case-sensitive MALE selects spinner index 0; any other value, including null,
    // selects index 1.
    genderSpinner.setSelection(Gender.MALE.name().equals(profile.gender) ? 0 : 1);
    // When no date of birth is stored, the field and the date parts are left as they were.
    if (TextUtils.isEmpty(profile.dob)) {
      return;
    }
    dobInput.setText(profile.dob);
    parseDob(profile.dob);
  }

  private void showChangePasswordDialog() {
    final DialogFragment changePasswordDialog = ChangePasswordDialogFragment
        .newInstance();

    changePasswordDialog.setCancelable(true);
    changePasswordDialog.show(getSupportFragmentManager(), "changePass");
  }

  /**
   * Opens on the current date parts; choosing a date stores them and rewrites the field in the
   * format parseDob reads.
   */
  private void showDatePicker() {
    new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
        dobYear = year;
        dobMonth = month;
        dobDay = day;
        updateDobText();
      }
    }, dobYear, dobMonth, dobDay).show();
  }

  private void showOtpDialog() {
    if (otpDialog == null) {
      otpDialog = new Dialog(this);
      otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      otpDialog.setCancelable(false);
      otpDialog.setContentView(R.layout.dialog_confirm);

      otpDialog.setOnKeyListener(new Dialog.OnKeyListener() {
        @Override
        public boolean onKey(final DialogInterface arg0, final int keyCode, final KeyEvent event) {
          if (keyCode == KeyEvent.KEYCODE_BACK) {
            otpDialog.dismiss();
          }
          return false;
        }
      });
    }

    // The dialog is reused, so the input is cleared and the confirm listener replaced on every
    // show; neither an old code nor an old listener carries over.
    final TextInputLayout otpInput = (TextInputLayout) otpDialog.findViewById(R.id.editTextOtp);
    otpInput.getEditText().setText("");
    otpDialog.findViewById(R.id.buttonConfirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        String otp = otpInput.getEditText().getText().toString();
        // Only exactly six characters are accepted; anything else shows the invalid-code error and
        // leaves the dialog open.
        if (!otp.isEmpty() && otp.length() == 6) {
          verifyOtp(otpDialog, otp, MyProfileActivity.this);
        } else {
          otpInput.setErrorEnabled(true);
          otpInput.setError(getResources().getText(R.string.msg_error_invalid_otp));
        }
      }
    });

    otpDialog.show();
  }

  /**
   * Example: day 5, month index 2 and year Y give 5-Mar-Y. Month names come from the US locale,
   * and the day is not zero-padded.
   */
  private void updateDobText() {
    Calendar cal = Calendar.getInstance();
    cal.set(dobYear, dobMonth, dobDay);
    String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);
    String dobValue = dobDay + "-" + monthName + "-" + dobYear;
    dobInput.setText(dobValue);
  }

  /**
   * Builds a new request from the form on every save; the disabled email field is not included,
   * and the phone number is added only later in onResult.
   */
  private void saveProfile() {
    profileRequest = new ProfileUpdateRequest();

    profileRequest.name = nameInput.getText().toString();
    profileRequest.dob = dobInput.getText().toString();
    profileRequest.gender = (String) genderSpinner.getSelectedItem();

    String newMobile = mobileInput.getText().toString();
    // Blank or unchanged number: the request is sent at once, with no phone number or code in it.
    if (TextUtils.isEmpty(newMobile)
        || newMobile.equals(phoneNumber)) {
      updateProfile(profileRequest, this);
    } else {
      requestOtp(newMobile);
      showOtpDialog();
    }
  }

  /**
   * Acts only when a save is pending; it records the verified number as current, so a later save
   * with that number skips verification.
   */
  @Override
  public void onResult(final String newPhoneNumber, final String otp) {
    if (profileRequest != null) {
      profileRequest.phoneNo = newPhoneNumber;
      phoneNumber = newPhoneNumber;
      profileRequest.otp = otp;
      updateProfile(profileRequest, this);
    }
  }

  @Override
  public void onClick(final View v) {
    switch (v.getId()) {
      case R.id.change_password:
        showChangePasswordDialog();
        break;
      case R.id.dob:
        showDatePicker();
        break;
      case R.id.save_acc_info:
        saveProfile();
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_profile_activity);
    getSupportActionBar().setTitle(R.string.profile);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    nameInput = (EditText) findViewById(R.id.user_name);
    emailInput = (EditText) findViewById(R.id.user_email);
    emailInput.setEnabled(false);
    mobileInput = (EditText) findViewById(R.id.mobile);
    genderSpinner = (Spinner) findViewById(R.id.gender_spinner);

    findViewById(R.id.change_password).setOnClickListener(this);
    findViewById(R.id.save_acc_info).setOnClickListener(this);

    dobInput = (EditText) findViewById(R.id.dob);
    // Both gaining focus and a click open the picker, so the field shows it however the user
    // reaches it.
    dobInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
          showDatePicker();
        }
      }
    });
    dobInput.setOnClickListener(this);

    // Parses whatever the field holds before the profile loads; a failed parse is only logged.
    parseDob(dobInput.getText().toString());

    Call<ProfileInfoRes> call = ApiClient.INSTANCE.getService().getProfileInfo(
        (new RequestOptionsBuilder()).toOptionMap(this));
    call.enqueue(new Callback<ProfileInfoRes>() {

      @Override
      public void onResponse(final Call<ProfileInfoRes> call, final Response<ProfileInfoRes> response) {
        if (AppUtils.isSuccessfulResponse(response)) {
          findViewById(R.id.progress_bar).setVisibility(View.GONE);
          findViewById(R.id.profile_layout).setVisibility(View.VISIBLE);
          populateProfile(response.body());
        } else {
          // Uses the server's error message when there is one, and falls back to the generic
          // network message when the body or its message is missing.
          String msg = response.body() == null || TextUtils.isEmpty(response.body().errorMessage)
              ? getString(
              R.string.msg_error_network)
              : response.body().errorMessage;
          Toast.makeText(MyProfileActivity.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();

          // Any load error closes the screen, so the form is never left showing data that did not
          // load.
          finish();
        }
      }

      @Override
      public void onFailure(final Call<ProfileInfoRes> call, final Throwable error) {
        Log.e(tag, "profile request failed", error);
        Toast.makeText(MyProfileActivity.this.getApplicationContext(),
            getString(R.string.msg_error_network), Toast.LENGTH_LONG).show();
        finish();
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The receiver is registered in onResume and removed here, so codes arrive only while this
    // screen is in front.
    if (otpReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(
          otpReceiver);
    }
  }

  @Override
  public void onResume() {
    LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver,
        new IntentFilter("otpmgs"));
    super.onResume();
  }

  private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      if (intent.getAction().equalsIgnoreCase("otpmgs")) {
        // Sends the received code to the same verification the confirm button uses, without the
        // six-character check.
        String otp = intent.getStringExtra("otp");
        verifyOtp(otpDialog, otp, MyProfileActivity.this);
      }
    }
  };

  @Override
  public void onRefresh() {
    // Only logs; no field is reloaded.
    Log.i(tag, "updated profile");
  }

}
