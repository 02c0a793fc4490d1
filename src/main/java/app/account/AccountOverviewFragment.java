/*
 * Shows an account's pending and approved balances in two tabs, lists its saved payment options,
 * and lets the user redeem the approved balance to a voucher or to a saved payment option. The
 * account data arrives through newInstance's arguments and is read in onCreateView. onResume then
 * refetches it and replaces the shared accountInfo field. PaymentAdapter and the delete helper
 * classes read that field through the adapter's fragment reference. Every redeem path builds the
 * same popup, checks a minimum total and the entered amount, and then enqueues a redeemCashback
 * call. Whenever the activity's floating addMenu is expanded, touches and taps collapse it first.
 */
package app.account;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.fenlerel.app.R;
import app.api.ApiClient;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.enums.AccountType;
import com.fenlerel.app.model.PaymentInfo;
import com.fenlerel.app.res.pojos.AccountInfoRes;
import com.fenlerel.app.res.pojos.RedeemCashbackRes;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountOverviewFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout tabLayout;
    /**
     * Shared with PaymentAdapter, DeleteConfirmListener and DeleteResponseCallback. It is set from
     * the arguments in onCreateView and replaced by the server response in onResume.
     */
    AccountInfoRes accountInfo;
    private View rootView;
    private RecyclerView detailsList;
    private PaymentAdapter adapter;
    private NestedScrollView scrollView;
    /**
     * Owned by the host activity, not this fragment's layout. Many handlers here use the rule that
     * a tap while it is expanded only collapses it and does nothing else.
     */
    FloatingActionsMenu addMenu;


    /**
     * @return A new instance of fragment AccountOverviewFragment.
     */
    public static AccountOverviewFragment newInstance(AccountInfoRes accountInfo) {
        // Stores the account data under the key myAccountDetails, which onCreateView reads back,
        // so the fragment should be created through this factory.
        AccountOverviewFragment fragment = new AccountOverviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("myAccountDetails", accountInfo);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A tap while addMenu is expanded only collapses the menu and returns. Otherwise it builds the
     * voucher redeem popup for voucherType, or shows the minimum-value toast when the total is too
     * low.
     */
    private void showRedeemPopup(final String voucherType) {
        if(addMenu.isExpanded()) {
            addMenu.collapse();
            return;
        }
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        final View popupView = LayoutInflater.from(getContext()).inflate(R.layout.redeem_popup, null);
        // Worked example: approvedCashback 6000 plus approvedReferralBouns 2000 starts the amount
        // at 8000. Adding approvedReward 2000 gives 10000.
        int amount = accountInfo.approvedCashback + accountInfo.approvedReferralBouns;
        String showAggregateText;
        // Approved voucher cash counts only when voucherType equals, ignoring case, the string the
        // first voucher button in onCreateView passes. Other voucher types add only the approved
        // reward.
        if(voucherType.equalsIgnoreCase(getResources().getString(R.string.amazon))){
            amount +=  accountInfo.approvedReward + accountInfo.approvedVoucherCash;
            showAggregateText = getResources().getString(R.string.show_aggregate_voucher_cash_reward_referral);
        }else {
            amount +=  accountInfo.approvedReward;
            showAggregateText = getResources().getString(R.string.show_aggregate_cash_reward_referral);
        }

        // Only totals strictly above 9900 open the popup. The example's 10000 passes, while 8000
        // or exactly 9900 would show redeem_min_val_err.
        if (amount > 9900) {

            ((EditText)popupView.findViewById(R.id.amount_to_redeem)).setText(AppUtils.formatVersion(amount));
            ((TextView)popupView.findViewById(R.id.available_amount)).setText(AppUtils.formatVersion(amount));
            ((TextView)popupView.findViewById(R.id.bank_name)).setText(AccountType.VOUCHER.name()+ ": " + voucherType);
            ((TextView)popupView.findViewById(R.id.tv_show_aggregate)).setText(showAggregateText);
            // The voucher popup reuses the bank layout, so the account number, IFSC and branch
            // rows are hidden.
            popupView.findViewById(R.id.acc_no).setVisibility(View.GONE);
            popupView.findViewById(R.id.ifsc_code).setVisibility(View.GONE);
            popupView.findViewById(R.id.branch).setVisibility(View.GONE);
            // The dialog is created before the listeners are attached so the redeem and header
            // handlers can capture and dismiss it.
            final AlertDialog dialog = dialogBuilder.setView(popupView).create();
            popupView.findViewById(R.id.redeem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Non-numeric input makes amountToRedeem return null, and the tap is ignored
                    // with no message.
                    Float requestedAmount = amountToRedeem(popupView);
                    if (requestedAmount == null) {
                        return;
                    }
                    // The ceiling is the available_amount text parsed back as a float. A request
                    // above it shows amount_higher_err and leaves the dialog open for editing.
                    if (Float.parseFloat(((TextView) popupView.findViewById(R.id.available_amount)).getText().toString()) < requestedAmount) {
                        Toast.makeText(getContext(), getResources().getString(R.string.amount_higher_err), Toast.LENGTH_LONG).show();

                    } else {

                        // The progress indicator shown here is closed in both onResponse and
                        // onFailure.
                        showProgress(getResources().getString(R.string.msg_processing_redeem_req), true);
                        // The amount field is parsed again and passed through AppUtils.toCents.
                        // The voucher type is sent both as its own argument and inside a
                        // PaymentInfo option map built with AccountType.VOUCHER.
                        ApiClient.INSTANCE.getService().redeemCashback(AppUtils.toCents(Float.parseFloat(((EditText) popupView.findViewById(R.id.amount_to_redeem)).getText().toString())),
                                voucherType, new PaymentInfo(AccountType.VOUCHER, voucherType, null, null, null, null, null, null).toOptionMap(getContext())).enqueue(new Callback<RedeemCashbackRes>() {
                            @Override
                            public void onResponse(Call<RedeemCashbackRes> call, Response<RedeemCashbackRes> response) {

                                dismissProgress();
                                if (response.isSuccessful()) {

                                    // A successful HTTP response can still carry an errorCode. In
                                    // that case the server's errorMessage is shown and the dialog
                                    // stays open; only a response without errorCode dismisses it.
                                    if (response.body().errorCode != null) {
                                        Toast.makeText(getContext(), response.body().errorMessage, Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.redeem_request_sent), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                    }

                                }

                            }

                            @Override
                            public void onFailure(Call<RedeemCashbackRes> call, Throwable t) {

                                // A network failure only closes the progress indicator, leaving
                                // the dialog open with no message.
                                dismissProgress();

                            }
                        });

                    }
                }
            });
            dialog.show();
            // The header works as a close control and dismisses the dialog without sending
            // anything.
            popupView.findViewById(R.id.popup_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                }
            });
        }
        else {
            Toast.makeText(getContext(), getResources().getString(R.string.redeem_min_val_err), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Handles the two know_more links wired in onCreateView. Each opens KnowMorePopupFragment with
     * its own title and message resources under the tag know_more. Any other view id leaves
     * dialogFragment null, so nothing is shown.
     */
    @Override
    public void onClick(View view) {

        DialogFragment dialogFragment = null;
        switch (view.getId()) {

            case R.id.know_more:
            dialogFragment = KnowMorePopupFragment.newInstance(R.string.what_is_pw_cb, R.string.msg_pw_cb);
            break;
            case R.id.approved_know_more:
                dialogFragment = KnowMorePopupFragment.newInstance(R.string.what_is_pw_reward, R.string.msg_pw_reward);
                break;
        }

        if (dialogFragment != null) {
            dialogFragment.show(getActivity().getSupportFragmentManager(), "know_more");
        }
    }

    /**
     * Builds the screen from the argument data: touch guards on the scroll view and list, the two
     * balance tabs, both balance breakdowns and the two voucher buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.overview, container, false);
        rootView = root;
        scrollView = (NestedScrollView)rootView.findViewById(R.id.scroll_view);
        // While addMenu is expanded, a touch only collapses it and returns true so the scroll view
        // does not act on it. Returning false otherwise lets normal scrolling proceed.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
                                          @Override
                                          public boolean onTouch(View view, MotionEvent motionEvent) {
                                              if(addMenu.isExpanded()) {
                                                  addMenu.collapse();
                                                  return true;
                                              }
                                              else {
                                                  return false;
                                              }
                                          }
                                      }

        );


        // Must be assigned before any guard runs. Every touch and click handler in this file
        // dereferences addMenu.
        addMenu = (FloatingActionsMenu) getActivity().findViewById(R.id.add_menu);
        // Read before the tab values and balance rows below, which all dereference accountInfo.
        accountInfo = (AccountInfoRes) getArguments()
                .getSerializable("myAccountDetails");// Bundle data !!!
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        detailsList = (RecyclerView) rootView.findViewById(R.id.details_list);
        detailsList.setLayoutManager(layoutManager);
        // The adapter reads the fragment's accountInfo on each call rather than holding its own
        // copy, so replacing the field and notifying rebinds the new data.
        adapter = new PaymentAdapter();
        detailsList.setAdapter(adapter);
        // Same collapse-and-consume guard as the scroll view, so a touch on the list while the
        // menu is open does not reach its rows.
        detailsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(addMenu.isExpanded()) {
                    addMenu.collapse();
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        );


        tabLayout = (TabLayout) rootView.findViewById(R.id.overview_tab_layout);
        String[] tabTitles = getResources().getStringArray(R.array.overview_tabs);
        // i tracks the tab position. Index 0 shows the pending total and index 1 the approved
        // total; any further titles in overview_tabs get no value.
        int i = 0;
        for (String tabTitle : tabTitles) {
            // This local tabLayout shadows the field, which is why the field is reached through
            // this.tabLayout.
            RelativeLayout tabLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.overview_tab_item, this.tabLayout, false);
            ((TextView) tabLayout.findViewById(R.id.overview_tab_text)).setText(tabTitle);
            // Example: pending reward 100, referral 50, cashback 200 and voucher cash 0 give a
            // first-tab value of AppUtils.formatVersion(350).
            if (i == 0)
                ((TextView) tabLayout.findViewById(R.id.overview_tab_value)).setText(AppUtils.formatVersion((accountInfo.pendingReward + accountInfo.pendingReferralBouns + accountInfo.pendingCashback)+accountInfo.pendingVoucherCash));
            else if (i == 1)
                ((TextView) tabLayout.findViewById(R.id.overview_tab_value)).setText(AppUtils.formatVersion(accountInfo.approvedReward + accountInfo.approvedReferralBouns + accountInfo.approvedCashback+accountInfo.approvedVoucherCash));

            this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(tabLayout));
            i++;
        }

        // Selecting position 0 shows the pending panel and hides the approved one, and position 1
        // does the reverse. This code sets no initial visibility for either panel.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if(addMenu.isExpanded()) {
                    addMenu.collapse();
                }
                if (tab.getPosition() == 0) {
                    root.findViewById(R.id.approved_balance_overview).setVisibility(View.GONE);
                    root.findViewById(R.id.pending_balance_overview).setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    root.findViewById(R.id.pending_balance_overview).setVisibility(View.GONE);
                    root.findViewById(R.id.approved_balance_overview).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving a tab also collapses an open addMenu.
                if(addMenu.isExpanded()) {
                    addMenu.collapse();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each category row gets its own value, and the total row repeats the same four-way sum
        // shown on the first tab.
        View pendingBalanceView = rootView.findViewById(R.id.pending_balance_overview);
        AppUtils.setTextViewText(pendingBalanceView, R.id.pending_cashback_value, AppUtils.formatVersion(accountInfo.pendingCashback));
        AppUtils.setTextViewText(pendingBalanceView, R.id.pending_referral_bonus_value, AppUtils.formatVersion(accountInfo.pendingReferralBouns));
        AppUtils.setTextViewText(pendingBalanceView, R.id.pending_rewards_value, AppUtils.formatVersion(accountInfo.pendingReward));
        AppUtils.setTextViewText(pendingBalanceView, R.id.pending_voucher_cash_value, AppUtils.formatVersion(accountInfo.pendingVoucherCash));
        AppUtils.setTextViewText(pendingBalanceView, R.id.total_value, AppUtils.formatVersion(accountInfo.pendingReward + accountInfo.pendingReferralBouns + accountInfo.pendingCashback+accountInfo.pendingVoucherCash));
        // Routed to this fragment's onClick, which matches the know_more id.
        pendingBalanceView.findViewById(R.id.know_more).setOnClickListener(this);

        // Mirrors the pending panel using the approved fields, with the same four-way sum as the
        // second tab.
        View approvedBalanceView = rootView.findViewById(R.id.approved_balance_overview);
        AppUtils.setTextViewText(approvedBalanceView, R.id.approved_cashback_value, AppUtils.formatVersion(accountInfo.approvedCashback));
        AppUtils.setTextViewText(approvedBalanceView, R.id.approved_referral_bonus_value, AppUtils.formatVersion(accountInfo.approvedReferralBouns));
        AppUtils.setTextViewText(approvedBalanceView, R.id.approved_rewards_value, AppUtils.formatVersion(accountInfo.approvedReward));
        AppUtils.setTextViewText(approvedBalanceView, R.id.approved_voucher_cash_value, AppUtils.formatVersion(accountInfo.approvedVoucherCash));
        AppUtils.setTextViewText(approvedBalanceView, R.id.approved_total_value, AppUtils.formatVersion(accountInfo.approvedReward + accountInfo.approvedReferralBouns + accountInfo.approvedCashback+accountInfo.approvedVoucherCash));
        approvedBalanceView.findViewById(R.id.approved_know_more).setOnClickListener(this);

        View view = rootView.findViewById(R.id.redeem_voucher_layout);

        // Each voucher button passes its string resource as the voucher type. showRedeemPopup
        // compares that string to decide whether voucher cash is included.
        view.findViewById(R.id.redeem_voucher_amazon).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               showRedeemPopup(getResources().getString(R.string.amazon));
            }
        });

        view.findViewById(R.id.redeem_voucher_flipkart).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               showRedeemPopup(getResources().getString(R.string.flipkart));
            }
        });

        return rootView;
    }

    /**
     * Requests fresh account info on every resume. A successful response replaces accountInfo and
     * rebinds the list, while a failure is only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        ApiClient.INSTANCE.getService().getAccountInfo(new RequestOptionsBuilder().toOptionMap(getContext())).enqueue(new Callback<AccountInfoRes>() {
            @Override
            public void onResponse(Call<AccountInfoRes> call, Response<AccountInfoRes> response) {
                if (response.isSuccessful()) {
                    AccountInfoRes accountRes = response.body();
                    accountInfo = accountRes;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AccountInfoRes> call, Throwable t) {
                Log.i("Error", t.getMessage());
            }
        });

        // Runs straight after enqueue, before the callback returns, so it reflects the accountInfo
        // held at that moment. getItemCount toggles the same no_payment view again when the list
        // is rebound.
        if(accountInfo.paymentDetails.size() == 0){
            rootView.findViewById(R.id.no_payment).setVisibility(View.VISIBLE);
        }else {
            rootView.findViewById(R.id.no_payment).setVisibility(View.GONE);
        }
    }

    @Override
    public String getScreenName() {
        return "AccountOverviewFragment";
    }

    /**
     * Binds accountInfo.paymentDetails to rows, each with a delete icon and a redeem button. Its
     * data always comes from the outer fragment's current field.
     */
    class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

        /**
         * Gives DeletePaymentListener, DeleteConfirmListener and DeleteResponseCallback a path to
         * accountInfo, addMenu, resources and context.
         */
        final AccountOverviewFragment fragment = AccountOverviewFragment.this;

        private PaymentAdapter() {
        }

        @Override
        public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.payment_detail_item, parent, false);

            return new PaymentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PaymentViewHolder holder, final int position) {
            holder.titleView.setText(accountInfo.paymentDetails.get(position).accountType + ": " + accountInfo.paymentDetails.get(position).accountTypeName);
            holder.accountNumberView.setText("A/c No: " + accountInfo.paymentDetails.get(position).accountNumber);
            // The delete listener keeps the position as it was at bind time. The confirm and
            // response classes compare it with the current list size before using it.
            holder.deleteView.setOnClickListener(new DeletePaymentListener(this, position));
            holder.redeemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(addMenu.isExpanded()) {
                        addMenu.collapse();
                        return;
                    }
                    holder.accountNumberView.setVisibility(View.VISIBLE);
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    final View popupView = LayoutInflater.from(getContext()).inflate(R.layout.redeem_popup, null);
                    // Bank entries exclude approved rewards, and no entry here includes voucher
                    // cash. With cashback 6000, referral 2000 and reward 2000, a bank entry totals
                    // 8000 and is refused at the 9900 check. A non-bank entry totals 10000 and
                    // opens the popup.
                    boolean isBank = (accountInfo.paymentDetails.get(position).accountType == AccountType.BANK ? true : false);
                    int amount = accountInfo.approvedCashback + accountInfo.approvedReferralBouns;
                    if (!isBank) {
                        amount +=  accountInfo.approvedReward;
                    }
                    String showAggregateText = getResources().getString(isBank ? R.string.show_aggregate_cash_referral :
                            R.string.show_aggregate_cash_reward_referral);

                    if (amount > 9900) {

                        ((EditText)popupView.findViewById(R.id.amount_to_redeem)).setText(AppUtils.formatVersion(amount));
                        ((TextView)popupView.findViewById(R.id.available_amount)).setText(AppUtils.formatVersion(amount));
                        ((TextView)popupView.findViewById(R.id.bank_name)).setText(accountInfo.paymentDetails.get(position).accountType.name()+ ": " + accountInfo.paymentDetails.get(position).accountTypeName);
                        ((TextView)popupView.findViewById(R.id.acc_no)).setText(getResources().getString(R.string.account_number) + ": " + accountInfo.paymentDetails.get(position).accountNumber);
                        ((TextView)popupView.findViewById(R.id.tv_show_aggregate)).setText(showAggregateText);
                        // IFSC and branch rows are hidden first and shown again only for bank
                        // entries. They are then filled from that entry's ifscCode and
                        // accountBranchName.
                        popupView.findViewById(R.id.ifsc_code).setVisibility(View.GONE);
                        popupView.findViewById(R.id.branch).setVisibility(View.GONE);
                        if (isBank) {
                            popupView.findViewById(R.id.ifsc_code).setVisibility(View.VISIBLE);
                            popupView.findViewById(R.id.branch).setVisibility(View.VISIBLE);
                            ((TextView)popupView.findViewById(R.id.ifsc_code)).setText(getResources().getString(R.string.ifsc_code) + ": " + accountInfo.paymentDetails.get(position).ifscCode);
                            ((TextView)popupView.findViewById(R.id.branch)).setText(getResources().getString(R.string.branch) + ": " + accountInfo.paymentDetails.get(position).accountBranchName);

                        }

                        dialogBuilder.setView(popupView);
                        final AlertDialog dialog = dialogBuilder.create();
                        popupView.findViewById(R.id.redeem).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Float requestedAmount = amountToRedeem(popupView);
                                if (requestedAmount == null) {
                                    return;
                                }
                                if (Float.parseFloat(((TextView) popupView.findViewById(R.id.available_amount)).getText().toString()) < requestedAmount) {
                                    Toast.makeText(getContext(), getResources().getString(R.string.amount_higher_err), Toast.LENGTH_LONG).show();
                                } else {

                                    showProgress(getResources().getString(R.string.msg_processing_redeem_req), true);
                                    // Unlike the voucher path, the voucher-type argument is null
                                    // here. The entry's own option map carries the payment
                                    // details.
                                    ApiClient.INSTANCE.getService().redeemCashback(AppUtils.toCents(Float.parseFloat(((EditText) popupView.findViewById(R.id.amount_to_redeem)).getText().toString())),
                                            null, accountInfo.paymentDetails.get(position).toOptionMap(getContext())).enqueue(new Callback<RedeemCashbackRes>() {
                                        @Override
                                        public void onResponse(Call<RedeemCashbackRes> call, Response<RedeemCashbackRes> response) {

                                            dismissProgress();
                                            if (response.isSuccessful()) {
                                                if (response.body().errorCode != null) {
                                                    Toast.makeText(getContext(), response.body().errorMessage, Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(getContext(), getResources().getString(R.string.redeem_request_sent), Toast.LENGTH_LONG).show();
                                                    dialog.dismiss();
                                                }
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<RedeemCashbackRes> call, Throwable t) {

                                            dismissProgress();

                                        }
                                    });

                                }
                            }
                        });
                        dialog.show();
                        popupView.findViewById(R.id.popup_header).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();

                            }
                        });
                    }
                    else {
                        Toast.makeText(getContext(), getResources().getString(R.string.redeem_min_val_err), Toast.LENGTH_LONG).show();
                    }
                }

            });

        }

        /**
         * Besides returning the entry count, it toggles the activity's no_payment view: hidden for
         * one or more entries, visible for an empty list. The view is looked up through
         * getActivity rather than rootView.
         */
        @Override
        public int getItemCount() {
            if(accountInfo.paymentDetails.size() > 0) {
                getActivity().findViewById(R.id.no_payment).setVisibility(View.GONE);
                return accountInfo.paymentDetails.size();
            }
            else {
                getActivity().findViewById(R.id.no_payment).setVisibility(View.VISIBLE);
                return 0;
            }
        }

        /**
         * Holds the four row views found once per inflated row, so binding does not search the
         * layout again.
         */
        public class PaymentViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView accountNumberView;
            ImageView deleteView;
            TextView redeemView;

            public PaymentViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.payment_option);
                accountNumberView = (TextView) itemView.findViewById(R.id.acc_no);
                deleteView = (ImageView) itemView.findViewById(R.id.delete_payment_option);
                redeemView = (TextView) itemView.findViewById(R.id.redeem_payment);
            }
        }

    }

    /**
     * Parses the amount field as a float; for example "150.5" gives 150.5. Text that
     * Float.parseFloat rejects yields null, which both redeem handlers treat as a tap to ignore.
     */
    private static Float amountToRedeem(View popupView) {
        try {
            return Float.parseFloat(((EditText) popupView.findViewById(R.id.amount_to_redeem)).getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
