/*
 * Resolves data-binding classes for this module's layouts in both directions. A resource layout id
 * is first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * binding class chosen by the switch. getLayoutId runs the reverse path, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a bindable-property id
 * into its name through InnerBrLookup. All tables are static, filled once in static initializers
 * and only read afterward; the lookup array, the switch and InnerLayoutIdLookup each cover the
 * same thirty layouts, and their tag strings must agree for both directions to match.
 */
package com.fenlerel.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityCashBackHistoryBinding2;
import app.databinding.ActivityRedeemMethodBinding;
import app.databinding.ActivityRedeemHistoryBinding;
import app.databinding.AdapterRedeemHistoryBindingImpl;
import app.databinding.AdapterSpinWinTncBinding;
import app.databinding.CashbackHistoryBindingImpl;
import app.databinding.ClickHistoryItemBindingImpl;
import app.databinding.DonateFragmentBindingImpl;
import app.databinding.FilterBindingImpl;
import app.databinding.GiftCardBindingImpl;
import app.databinding.GiftCardItemBinding;
import app.databinding.HomePageBindingImpl;
import app.databinding.LoginActivityBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.OrderFormBinding;
import app.databinding.OtpVerifyBindingImpl;
import app.databinding.PaymentItemBindingImpl;
import app.databinding.PrizeWonBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileEditBindingImpl;
import app.databinding.ReferralShareBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.RedeemAccountItemBinding;
import app.databinding.RedeemBannerBinding;
import app.databinding.RedeemFragmentBinding;
import app.databinding.ServiceMenuBindingImpl;
import app.databinding.SignupFormBinding;
import app.databinding.SpinFragmentBindingImpl;
import app.databinding.StoreItemBinding;
import app.databinding.StoresCollectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the data-binding runtime as this module's mapper. A null from getDataBinder or a 0
 * from getLayoutId means the layout is not one of the thirty listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal numbers run densely from 1 to 30. Zero is left unused because SparseIntArray.get
     * returns 0 for an absent key, so any value above 0 in getDataBinder means the layout belongs
     * to this mapper. Adding a layout means taking the next number and adding it to the lookup
     * array, a switch case and InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYCASHBACKHISTORY = 1;

    private static final int LAYOUT_ACTIVITYCASHBACKISSUE = 2;

    private static final int LAYOUT_ACTIVITYCLICKHISTORY = 3;

    private static final int LAYOUT_ACTIVITYDONATEOXYGEN = 4;

    private static final int LAYOUT_ACTIVITYGIFTCARDCOLLECTION = 5;

    private static final int LAYOUT_ACTIVITYGIFTCARDORDERS = 6;

    private static final int LAYOUT_ACTIVITYLINKEDACCOUNTS = 7;

    private static final int LAYOUT_ACTIVITYLOGINEMAILPHONE = 8;

    private static final int LAYOUT_ACTIVITYMOBILENUMBERVALIDATIONNEW = 9;

    private static final int LAYOUT_ACTIVITYMYACCOUNTNEW = 10;

    private static final int LAYOUT_ACTIVITYMYPROFILENEW = 11;

    private static final int LAYOUT_ACTIVITYREDEEM = 12;

    private static final int LAYOUT_ACTIVITYREDEEMHISTORY = 13;

    private static final int LAYOUT_ACTIVITYREDEEMMETHOD = 14;

    private static final int LAYOUT_ACTIVITYREFERRALNEW = 15;

    private static final int LAYOUT_ACTIVITYREGISTRATIONDETAILS = 16;

    private static final int LAYOUT_ACTIVITYSELECTLOGREG = 17;

    private static final int LAYOUT_ACTIVITYSPINWHEEL = 18;

    private static final int LAYOUT_ACTIVITYSTORESCOLLECTION = 19;

    private static final int LAYOUT_ADAPTERCASHBACKHISTORY = 20;

    private static final int LAYOUT_ADAPTERCLICKHISTORY = 21;

    private static final int LAYOUT_ADAPTERGIFTCARDORDERS = 22;

    private static final int LAYOUT_ADAPTERLINKEDACCOUNTS = 23;

    private static final int LAYOUT_ADAPTERREDEEMGIFTCARD = 24;

    private static final int LAYOUT_ADAPTERREDEEMHISTORY = 25;

    private static final int LAYOUT_ADAPTERREDEEMLINKEDACCOUNTS = 26;

    private static final int LAYOUT_ADAPTERSPINWINTNC = 27;

    private static final int LAYOUT_ADAPTERSPINNERWINS = 28;

    private static final int LAYOUT_ADAPTERSTORESCOLLECTION = 29;

    /**
     * Highest internal number. It equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and
     * InnerLayoutIdLookup, which is only an initial size, so more entries would grow the tables
     * rather than fail.
     */
    private static final int LAYOUT_FRAGMENTREDEEMBANNERS = 30;

    /**
     * Keyed by generated R.layout resource id and valued by the internal number, so the switch in
     * getDataBinder can branch on the constants above instead of on resource ids.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

    static {
        // Exactly one entry per constant, and the order of puts does not matter. A layout left out
        // here makes getDataBinder return null for it even if a matching case exists in the
        // switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_back_history, LAYOUT_ACTIVITYCASHBACKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_back_issue, LAYOUT_ACTIVITYCASHBACKISSUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_click_history, LAYOUT_ACTIVITYCLICKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donate_oxygen, LAYOUT_ACTIVITYDONATEOXYGEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card_collection, LAYOUT_ACTIVITYGIFTCARDCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_giftcard_orders, LAYOUT_ACTIVITYGIFTCARDORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linked_accounts, LAYOUT_ACTIVITYLINKEDACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_email_phone, LAYOUT_ACTIVITYLOGINEMAILPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_number_validation_new, LAYOUT_ACTIVITYMOBILENUMBERVALIDATIONNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account_new, LAYOUT_ACTIVITYMYACCOUNTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile_new, LAYOUT_ACTIVITYMYPROFILENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem, LAYOUT_ACTIVITYREDEEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem_history, LAYOUT_ACTIVITYREDEEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem_method, LAYOUT_ACTIVITYREDEEMMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_new, LAYOUT_ACTIVITYREFERRALNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_details, LAYOUT_ACTIVITYREGISTRATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_log_reg, LAYOUT_ACTIVITYSELECTLOGREG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spin_wheel, LAYOUT_ACTIVITYSPINWHEEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores_collection, LAYOUT_ACTIVITYSTORESCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cashback_history, LAYOUT_ADAPTERCASHBACKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_click_history, LAYOUT_ADAPTERCLICKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_giftcard_orders, LAYOUT_ADAPTERGIFTCARDORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_linked_accounts, LAYOUT_ADAPTERLINKEDACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_redeem_giftcard, LAYOUT_ADAPTERREDEEMGIFTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_redeem_history, LAYOUT_ADAPTERREDEEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_redeem_linked_accounts, LAYOUT_ADAPTERREDEEMLINKEDACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_spin_win_tnc, LAYOUT_ADAPTERSPINWINTNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_spinner_wins, LAYOUT_ADAPTERSPINNERWINS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_stores_collection, LAYOUT_ADAPTERSTORESCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_banners, LAYOUT_FRAGMENTREDEEMBANNERS);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base-adapters mapper from the androidx data-binding library is the only dependency
        // reported, which is why the list is sized for one element.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single-root layout. Trace for R.layout.activity_redeem: the lookup
     * yields 12, the root's tag must equal "layout/activity_redeem_0", and a RedeemFragmentBinding
     * is constructed over bindingComponent and view. An unknown layout id yields 0 from the lookup
     * and skips straight to null without reading the view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Resource ids not put into the lookup come back as 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts. A root with no tag throws a RuntimeException
            // before any case is tried, so it fails immediately instead of producing null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string and otherwise throws
            // IllegalArgumentException naming the layout and the received tag. No case returns
            // null, so null from this method only comes from the paths after the switch.
            switch(localizedLayoutId) {
                // The binding class is written out in each case and is not derived from the layout
                // name. Here it is ActivityCashBackHistoryBinding2, and several cases below use
                // unrelated names, so renaming a binding class means editing its case here.
                case  LAYOUT_ACTIVITYCASHBACKHISTORY: {
                    if ("layout/activity_cash_back_history_0".equals(tag)) {
                        return new ActivityCashBackHistoryBinding2(bindingComponent, view);
                    }
                    // Reached when the layout id is known but the root carries a different tag,
                    // for example a view inflated from another layout but passed with this
                    // layout's id. The message includes the received tag for diagnosis.
                    throw new IllegalArgumentException("The tag for activity_cash_back_history is invalid. Received: " + tag);
                }
                // activity_cash_back_issue is bound by OrderFormBinding, whose name does not
                // follow the layout's.
                case  LAYOUT_ACTIVITYCASHBACKISSUE: {
                    if ("layout/activity_cash_back_issue_0".equals(tag)) {
                        return new OrderFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cash_back_issue is invalid. Received: " + tag);
                }
                // activity_click_history is bound by RecyclerSectionBinding.
                case  LAYOUT_ACTIVITYCLICKHISTORY: {
                    if ("layout/activity_click_history_0".equals(tag)) {
                        return new RecyclerSectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_click_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDONATEOXYGEN: {
                    if ("layout/activity_donate_oxygen_0".equals(tag)) {
                        return new DonateFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_donate_oxygen is invalid. Received: " + tag);
                }
                // activity_gift_card_collection is bound by HomePageBindingImpl, not by a class
                // named after the layout.
                case  LAYOUT_ACTIVITYGIFTCARDCOLLECTION: {
                    if ("layout/activity_gift_card_collection_0".equals(tag)) {
                        return new HomePageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gift_card_collection is invalid. Received: " + tag);
                }
                // activity_giftcard_orders is bound by FilterBindingImpl.
                case  LAYOUT_ACTIVITYGIFTCARDORDERS: {
                    if ("layout/activity_giftcard_orders_0".equals(tag)) {
                        return new FilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_giftcard_orders is invalid. Received: " + tag);
                }
                // activity_linked_accounts is bound by ServiceMenuBindingImpl.
                case  LAYOUT_ACTIVITYLINKEDACCOUNTS: {
                    if ("layout/activity_linked_accounts_0".equals(tag)) {
                        return new ServiceMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_linked_accounts is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINEMAILPHONE: {
                    if ("layout/activity_login_email_phone_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_email_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOBILENUMBERVALIDATIONNEW: {
                    if ("layout/activity_mobile_number_validation_new_0".equals(tag)) {
                        return new OtpVerifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mobile_number_validation_new is invalid. Received: " + tag);
                }
                // activity_my_account_new is bound by ProfileBinding, while
                // activity_my_profile_new in the next case uses ProfileEditBindingImpl.
                case  LAYOUT_ACTIVITYMYACCOUNTNEW: {
                    if ("layout/activity_my_account_new_0".equals(tag)) {
                        return new ProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_account_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYPROFILENEW: {
                    if ("layout/activity_my_profile_new_0".equals(tag)) {
                        return new ProfileEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_profile_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREDEEM: {
                    if ("layout/activity_redeem_0".equals(tag)) {
                        return new RedeemFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
                }
                // Here the class does follow the layout name, ActivityRedeemHistoryBinding for
                // activity_redeem_history, as it does in the next case.
                case  LAYOUT_ACTIVITYREDEEMHISTORY: {
                    if ("layout/activity_redeem_history_0".equals(tag)) {
                        return new ActivityRedeemHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_redeem_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREDEEMMETHOD: {
                    if ("layout/activity_redeem_method_0".equals(tag)) {
                        return new ActivityRedeemMethodBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_redeem_method is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREFERRALNEW: {
                    if ("layout/activity_referral_new_0".equals(tag)) {
                        return new ReferralShareBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_referral_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTRATIONDETAILS: {
                    if ("layout/activity_registration_details_0".equals(tag)) {
                        return new SignupFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTLOGREG: {
                    if ("layout/activity_select_log_reg_0".equals(tag)) {
                        return new LoginActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_log_reg is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPINWHEEL: {
                    if ("layout/activity_spin_wheel_0".equals(tag)) {
                        return new SpinFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_spin_wheel is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTORESCOLLECTION: {
                    if ("layout/activity_stores_collection_0".equals(tag)) {
                        return new StoresCollectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_stores_collection is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERCASHBACKHISTORY: {
                    if ("layout/adapter_cashback_history_0".equals(tag)) {
                        return new CashbackHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_cashback_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERCLICKHISTORY: {
                    if ("layout/adapter_click_history_0".equals(tag)) {
                        return new ClickHistoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_click_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERGIFTCARDORDERS: {
                    if ("layout/adapter_giftcard_orders_0".equals(tag)) {
                        return new GiftCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_giftcard_orders is invalid. Received: " + tag);
                }
                // adapter_linked_accounts is bound by PaymentItemBindingImpl, and
                // adapter_redeem_linked_accounts below is bound by RedeemAccountItemBinding. The
                // two tags differ only by the "redeem_" segment, so a typo in one sends its view
                // into the other layout's exception.
                case  LAYOUT_ADAPTERLINKEDACCOUNTS: {
                    if ("layout/adapter_linked_accounts_0".equals(tag)) {
                        return new PaymentItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_linked_accounts is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERREDEEMGIFTCARD: {
                    if ("layout/adapter_redeem_giftcard_0".equals(tag)) {
                        return new GiftCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_redeem_giftcard is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERREDEEMHISTORY: {
                    if ("layout/adapter_redeem_history_0".equals(tag)) {
                        return new AdapterRedeemHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_redeem_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERREDEEMLINKEDACCOUNTS: {
                    if ("layout/adapter_redeem_linked_accounts_0".equals(tag)) {
                        return new RedeemAccountItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_redeem_linked_accounts is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSPINWINTNC: {
                    if ("layout/adapter_spin_win_tnc_0".equals(tag)) {
                        return new AdapterSpinWinTncBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_spin_win_tnc is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSPINNERWINS: {
                    if ("layout/adapter_spinner_wins_0".equals(tag)) {
                        return new PrizeWonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_spinner_wins is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSTORESCOLLECTION: {
                    if ("layout/adapter_stores_collection_0".equals(tag)) {
                        return new StoreItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_stores_collection is invalid. Received: " + tag);
                }
                // Last case. A constant present in the lookup but given no case here would fall
                // out of the switch and return null.
                case  LAYOUT_FRAGMENTREDEEMBANNERS: {
                    if ("layout/fragment_redeem_banners_0".equals(tag)) {
                        return new RedeemBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redeem_banners is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, including 0, and for any
        // known id that lacks a case in the switch.
        return null;
    }

    /**
     * Multi-root variant. Null or empty views give null before any lookup. For a known layout only
     * the first view's tag is checked, and a null tag throws. Every other path returns null,
     * because no case here constructs a binding from several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the remaining roots are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a bindable-property id into its name using InnerBrLookup. Ids 0 to 9 map to the names
     * listed there, so 9 gives "viewModel". Any other id gives null from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Reverse of the tag check in getDataBinder. A tag such as "layout/activity_redeem_0" returns
     * R.layout.activity_redeem. A null tag returns 0 without touching the map.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw, so a tag missing from the map is turned into 0
        // explicitly.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class. Its static table is built the first time convertBrIdToString reads sKeys, not
     * when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 10 matches the ten ids, 0 to 9, put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            // Id 0 is "_all". The other names follow in ascending string order, and their ids
            // follow that same order.
            sKeys.put(0, "_all");
            sKeys.put(1, "cashbackRequest");
            sKeys.put(2, "giftCard");
            sKeys.put(3, "giftcardInfo");
            sKeys.put(4, "paymentInfo");
            sKeys.put(5, "paymentSetting");
            sKeys.put(6, "storeVisitInfo");
            sKeys.put(7, "term");
            sKeys.put(8, "transaction");
            sKeys.put(9, "viewModel");
        }
    }

    /**
     * Holder class, initialized on the first getLayoutId call that reaches sKeys. It maps each tag
     * string to its resource id.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Thirty is an initial-capacity hint for the thirty entries below, not a limit.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

        static {
            // Each tag here must match, character for character, the string checked in the
            // corresponding getDataBinder case. A mismatch would let getLayoutId accept a tag that
            // getDataBinder rejects, or the reverse.
            sKeys.put("layout/activity_cash_back_history_0", com.fenlerel.app.R.layout.activity_cash_back_history);
            sKeys.put("layout/activity_cash_back_issue_0", com.fenlerel.app.R.layout.activity_cash_back_issue);
            sKeys.put("layout/activity_click_history_0", com.fenlerel.app.R.layout.activity_click_history);
            sKeys.put("layout/activity_donate_oxygen_0", com.fenlerel.app.R.layout.activity_donate_oxygen);
            sKeys.put("layout/activity_gift_card_collection_0", com.fenlerel.app.R.layout.activity_gift_card_collection);
            sKeys.put("layout/activity_giftcard_orders_0", com.fenlerel.app.R.layout.activity_giftcard_orders);
            sKeys.put("layout/activity_linked_accounts_0", com.fenlerel.app.R.layout.activity_linked_accounts);
            sKeys.put("layout/activity_login_email_phone_0", com.fenlerel.app.R.layout.activity_login_email_phone);
            sKeys.put("layout/activity_mobile_number_validation_new_0", com.fenlerel.app.R.layout.activity_mobile_number_validation_new);
            sKeys.put("layout/activity_my_account_new_0", com.fenlerel.app.R.layout.activity_my_account_new);
            sKeys.put("layout/activity_my_profile_new_0", com.fenlerel.app.R.layout.activity_my_profile_new);
            sKeys.put("layout/activity_redeem_0", com.fenlerel.app.R.layout.activity_redeem);
            sKeys.put("layout/activity_redeem_history_0", com.fenlerel.app.R.layout.activity_redeem_history);
            sKeys.put("layout/activity_redeem_method_0", com.fenlerel.app.R.layout.activity_redeem_method);
            sKeys.put("layout/activity_referral_new_0", com.fenlerel.app.R.layout.activity_referral_new);
            sKeys.put("layout/activity_registration_details_0", com.fenlerel.app.R.layout.activity_registration_details);
            sKeys.put("layout/activity_select_log_reg_0", com.fenlerel.app.R.layout.activity_select_log_reg);
            sKeys.put("layout/activity_spin_wheel_0", com.fenlerel.app.R.layout.activity_spin_wheel);
            sKeys.put("layout/activity_stores_collection_0", com.fenlerel.app.R.layout.activity_stores_collection);
            sKeys.put("layout/adapter_cashback_history_0", com.fenlerel.app.R.layout.adapter_cashback_history);
            sKeys.put("layout/adapter_click_history_0", com.fenlerel.app.R.layout.adapter_click_history);
            sKeys.put("layout/adapter_giftcard_orders_0", com.fenlerel.app.R.layout.adapter_giftcard_orders);
            sKeys.put("layout/adapter_linked_accounts_0", com.fenlerel.app.R.layout.adapter_linked_accounts);
            sKeys.put("layout/adapter_redeem_giftcard_0", com.fenlerel.app.R.layout.adapter_redeem_giftcard);
            sKeys.put("layout/adapter_redeem_history_0", com.fenlerel.app.R.layout.adapter_redeem_history);
            sKeys.put("layout/adapter_redeem_linked_accounts_0", com.fenlerel.app.R.layout.adapter_redeem_linked_accounts);
            sKeys.put("layout/adapter_spin_win_tnc_0", com.fenlerel.app.R.layout.adapter_spin_win_tnc);
            sKeys.put("layout/adapter_spinner_wins_0", com.fenlerel.app.R.layout.adapter_spinner_wins);
            sKeys.put("layout/adapter_stores_collection_0", com.fenlerel.app.R.layout.adapter_stores_collection);
            sKeys.put("layout/fragment_redeem_banners_0", com.fenlerel.app.R.layout.fragment_redeem_banners);
        }
    }
}
