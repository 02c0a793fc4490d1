/*
 * Lets the user redeem a cashback voucher code and lists the vouchers active on the account, with
 * actions to view a voucher's terms or remove it. The apply button sends the code and, on success,
 * reloads the active list and shows the server message; otherwise it shows the server's error
 * message. loadAppliedVouchers refills the list shared with the adapter, then shows or hides the
 * heading and divider depending on whether that list is empty. Removal goes through a confirmation
 * dialog before the remove request, which also reloads the list on success. Apply, terms and
 * removal outcomes are reported through trackEvent.
 */
package com.fenlerel.app.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.app.R;
import com.fenlerel.app.model.ActiveVoucherInfo;
import com.fenlerel.app.res.pojos.ApplyCashbackVoucherRes;
import com.fenlerel.app.res.pojos.GetActiveCashbackVouchersRes;

import java.util.ArrayList;
import java.util.List;

import adapters.VoucherAdapter;

import app.api.ApiClient;

import com.fenlerel.app.request.RequestOptionsBuilder;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyCashbackVoucherActivity extends AbstractPWActivity
        implements View.OnClickListener, VoucherAdapter.VoucherActionListener {

    private String TAG = "ApplyCashbackVoucherAct";

    TextInputLayout voucherCodeInput;
    View activeVouchersText;
    View activeVouchersDivider;

    VoucherAdapter voucherAdapter;
    /**
     * VoucherAdapter is built with this list, so it is cleared and refilled in place and never
     * reassigned.
     */
    List<ActiveVoucherInfo> appliedVouchers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cashback_voucher);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.redeem_voucher_code));
        findViewById(R.id.cb_voucher_apply).setOnClickListener(this);
        activeVouchersText = findViewById(R.id.active_voucher_text);
        activeVouchersDivider = findViewById(R.id.active_voucher_text_divider);
        // The heading and divider stay hidden until a load finds at least one voucher.
        activeVouchersText.setVisibility(View.GONE);
        activeVouchersDivider.setVisibility(View.GONE);
        voucherCodeInput = findViewById(R.id.input_cb_voucher_code);

        voucherAdapter = new VoucherAdapter(appliedVouchers, this);
        RecyclerView applied_vouchers = findViewById(R.id.applied_vouchers);
        applied_vouchers.setHasFixedSize(false);
        applied_vouchers.setLayoutManager(new LinearLayoutManager(this));
        applied_vouchers.setAdapter(voucherAdapter);
        loadAppliedVouchers();
    }

    @Override
    public void onClick(View v) {
        String voucherCode = voucherCodeInput.getEditText().getText().toString();
        // Only truly empty text is rejected; a code of spaces passes this check and is sent
        // trimmed.
        if (TextUtils.isEmpty(voucherCode)) {
            voucherCodeInput.setErrorEnabled(true);
            voucherCodeInput.setError(getText(R.string.msg_error_missing_voucher_code));
            return;
        }
        // The progress dialog is hidden in both callbacks, including on network failure, which
        // shows no message.
        showProgressDialog(getString(R.string.msg_applying_cashback_voucher), true);
        // The code is trimmed and upper-cased before sending, so " abc12 " is sent as "ABC12".
        ApiClient.INSTANCE.getService().applyCashbackVoucher(voucherCode.trim().toUpperCase(), new RequestOptionsBuilder().
                toOptionMap(this)).enqueue(new Callback<ApplyCashbackVoucherRes>() {
            @Override
            public void onResponse(Call<ApplyCashbackVoucherRes> call, Response<ApplyCashbackVoucherRes> response) {
                hideProgressDialog();
                // Success needs both a successful HTTP response and success set in the body.
                // Otherwise, if a body exists, its errorMessage is shown and tracked as the code
                // plus ":" and the errorCode.
                if (AppUtils.isSuccessfulResponse(response) && response.body().success) {
                    loadAppliedVouchers();
                    showAlertDialog(null, response.body().message, false);
                    trackEvent("Cashback Voucher", voucherCode.toUpperCase().trim(),
                            "", "", "", "APPLY", "", "", "", "");
                } else if (response.body() != null) {
                    showAlertDialog(null, response.body().errorMessage, false);
                    trackEvent("Cashback Voucher", voucherCode.toUpperCase().trim() + ":" + response.body().errorCode,
                            "", "", "", "APPLY ERROR", "", "", "", "");
                }
            }

            @Override
            public void onFailure(Call<ApplyCashbackVoucherRes> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewTerms(ActiveVoucherInfo voucher, int position) {
        // Terms are numbered from 1, so ["Min order", "One use"] becomes "1. Min order\n2. One
        // use\n". Null or empty terms give an empty message.
        StringBuilder msg = new StringBuilder();
        if (voucher.terms != null && !voucher.terms.isEmpty()) {
            for (int i = 0; i < voucher.terms.size(); i++) {
                msg.append(i + 1).append(". ").append(voucher.terms.get(i)).append("\n");
            }
        }
        showAlertDialog(voucher.title, msg.toString(), true);
        trackEvent("Cashback Voucher", "TNC",
                "", "", "", "VIEW", "", "", "", "");
    }

    @Override
    public void onRemoveVoucher(ActiveVoucherInfo voucher, int position) {
        // The dialog is not cancelable, so the user must choose Yes or No; only Yes sends the
        // removal request.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(R.string.msg_remove_voucher_action_title);
        b.setMessage(R.string.msg_remove_voucher_action_smg);
        b.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                trackEvent("Cashback Voucher", voucher.voucherCode,
                        "", "", "", "REMOVAL", "", "", "", "");
                removeVoucher(voucher);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                trackEvent("Cashback Voucher", voucher.voucherCode,
                        "", "", "", "REMOVAL", "", "", "", "");
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = b.create();
        alertDialog.show();
    }

    private void updateVouchersVisibility() {
        // An empty list hides both the heading and the divider; any voucher shows them.
        int visibility = appliedVouchers.isEmpty() ? View.GONE : View.VISIBLE;
        activeVouchersText.setVisibility(visibility);
        activeVouchersDivider.setVisibility(visibility);
    }

    private void loadAppliedVouchers() {
        ApiClient.INSTANCE.getService().getActiveCashbackVouchers(new RequestOptionsBuilder().toOptionMap(this))
                .enqueue(new Callback<GetActiveCashbackVouchersRes>() {
                    @Override
                    public void onResponse(Call<GetActiveCashbackVouchersRes> call,
                                           Response<GetActiveCashbackVouchersRes> response) {
                        // The input is cleared and the list replaced only when the response
                        // carries a non-null voucher list. Visibility is recomputed on every
                        // outcome, including failure.
                        if (AppUtils.isSuccessfulResponse(response) && response.body().activeVouchers != null) {
                            voucherCodeInput.getEditText().setText("");
                            appliedVouchers.clear();
                            appliedVouchers.addAll(response.body().activeVouchers);
                            voucherAdapter.notifyDataSetChanged();
                        }
                        updateVouchersVisibility();
                    }

                    @Override
                    public void onFailure(Call<GetActiveCashbackVouchersRes> call, Throwable t) {
                        updateVouchersVisibility();
                    }
                });
    }

    private void removeVoucher(ActiveVoucherInfo voucher) {
        // Removal is keyed by the voucher's id, not its code; on success the active list is
        // reloaded, and a network failure is silent.
        ApiClient.INSTANCE.getService().removeCashbackVoucher(voucher.id, new RequestOptionsBuilder().toOptionMap(this))
                .enqueue(new Callback<ApplyCashbackVoucherRes>() {
                    @Override
                    public void onResponse(Call<ApplyCashbackVoucherRes> call, Response<ApplyCashbackVoucherRes> response) {
                        if (AppUtils.isSuccessfulResponse(response) && response.body().success) {
                            loadAppliedVouchers();
                            showAlertDialog(null, response.body().message, false);
                        } else if (response.body() != null) {
                            trackEvent("Cashback Voucher", voucher.voucherCode + ":" + response.body().errorCode,
                                    "", "", "", "REMOVAL ERROR", "", "", "", "");
                            showAlertDialog(null, response.body().errorMessage, false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyCashbackVoucherRes> call, Throwable t) {

                    }
                });
    }
}
