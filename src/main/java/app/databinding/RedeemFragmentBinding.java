/*
 * Binds the redeem screen layout to a RedeemViewModel2: thirteen string and boolean observables
 * from the view model drive the text and visibility of fixed views, and six clickable views
 * forward taps to the view model. State moves through one dirty-bit word guarded by the instance
 * lock. setViewModel, invalidateAll and the per-slot change handlers set bits and ask for a
 * rebind, and executeBindings snapshots and clears the word, re-registers only the observables
 * whose bits are set and writes only the matching views. Click listeners are created in the
 * constructor and attached on the first full rebind, and each carries an id that
 * _internalCallbackOnClick turns into a view-model call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.RedeemViewModel2;

import com.google.android.material.tabs.TabLayout;
import com.fenlerel.app.BR;
import com.fenlerel.app.R;

/**
 * Taps from the generated click listeners arrive through _internalCallbackOnClick, so every
 * clickable view shares one dispatch method.
 */
public class RedeemFragmentBinding extends MainLayoutBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Ids here get slots 19–53 for views that have an id but no expression; slots 0–18 have no
     * entry and are filled by mapBindings from the layout tags of the bound views, whose tags the
     * constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topConstraintLayout, 19);
        sViewsWithIds.put(R.id.constraintLayout3, 20);
        sViewsWithIds.put(R.id.textView48, 21);
        sViewsWithIds.put(R.id.textView49, 22);
        sViewsWithIds.put(R.id.textView51, 23);
        sViewsWithIds.put(R.id.textView53, 24);
        sViewsWithIds.put(R.id.textView59, 25);
        sViewsWithIds.put(R.id.textView55, 26);
        sViewsWithIds.put(R.id.activeRequest, 27);
        sViewsWithIds.put(R.id.guideline, 28);
        sViewsWithIds.put(R.id.parentRedeemBanners, 29);
        sViewsWithIds.put(R.id.viewPagerRedeemBanners, 30);
        sViewsWithIds.put(R.id.tabLayoutRedeemBanners, 31);
        sViewsWithIds.put(R.id.constraintLayoutRedeemMethod, 32);
        sViewsWithIds.put(R.id.redeem_head, 33);
        sViewsWithIds.put(R.id.amazon_arrow, 34);
        sViewsWithIds.put(R.id.amazon_text, 35);
        sViewsWithIds.put(R.id.amazonPayExtraText, 36);
        sViewsWithIds.put(R.id.amazon_icon, 37);
        sViewsWithIds.put(R.id.paytm_arrow, 38);
        sViewsWithIds.put(R.id.paytm_text, 39);
        sViewsWithIds.put(R.id.payTmExtraText, 40);
        sViewsWithIds.put(R.id.paytm_icon, 41);
        sViewsWithIds.put(R.id.upi_arrow, 42);
        sViewsWithIds.put(R.id.upi_text, 43);
        sViewsWithIds.put(R.id.phonePeExtraText, 44);
        sViewsWithIds.put(R.id.upi_icon, 45);
        sViewsWithIds.put(R.id.giftcards_arrow, 46);
        sViewsWithIds.put(R.id.giftcards_text, 47);
        sViewsWithIds.put(R.id.giftCardExtraText, 48);
        sViewsWithIds.put(R.id.giftcards_icon, 49);
        sViewsWithIds.put(R.id.bank_arrow, 50);
        sViewsWithIds.put(R.id.bank_text, 51);
        sViewsWithIds.put(R.id.bankTransferExtraText, 52);
        sViewsWithIds.put(R.id.bank_icon, 53);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with a numeric id each, and attached only when the full-rebind
     * bit is set, so the same instance stays on its view.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Bits 0x1 to 0x1000 each belong to one observable slot (0 to 12), 0x2000 means a new view
     * model and 0x4000 a full rebind; the -1 start counts as pending until invalidateAll sets
     * 0x4000.
     */
    private long mDirtyFlags = -1L;

    public RedeemFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 54 slots: the root at 0 plus the ids up to 53 from the table.
        this(
                bindingComponent, root, mapBindings(
                bindingComponent, root, 54, null,
                sViewsWithIds
        )
        );
    }

    private RedeemFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching the ids 0–12 used by updateRegistration
        // and onFieldChange; the casts fix which mapped slot fills each base-class field.
        super(
                bindingComponent, root, 13, (TextView) bindings[27],
                (ImageView) bindings[34], (LinearLayout) bindings[37],
                (ConstraintLayout) bindings[14], (TextView) bindings[36],
                (TextView) bindings[35], (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4],
                (ImageView) bindings[50], (LinearLayout) bindings[53], (ConstraintLayout) bindings[18],
                (TextView) bindings[51], (TextView) bindings[52],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[32],
                (TextView) bindings[48], (ImageView) bindings[46], (LinearLayout) bindings[49],
                (ConstraintLayout) bindings[17], (TextView) bindings[47],
                (Guideline) bindings[28], (ConstraintLayout) bindings[29], (TextView) bindings[40],
                (ImageView) bindings[38], (LinearLayout) bindings[41],
                (ConstraintLayout) bindings[15], (TextView) bindings[39],
                (TextView) bindings[44],
                (TextView) bindings[33],
                (TabLayout) bindings[31],
                (TextView) bindings[13],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[26],
                (TextView) bindings[25],
                (TextView) bindings[12],
                (LinearLayout) bindings[19],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[11],
                (ImageView) bindings[42],
                (LinearLayout) bindings[45],
                (ConstraintLayout) bindings[16],
                (TextView) bindings[43], (ViewPager2) bindings[30]);
        // These views were found through layout tags; clearing the tags leaves them free for other
        // use.
        contentLayout.setTag(null);
        menuIcon.setTag(null);
        notificationIcon.setTag(null);
        searchIcon.setTag(null);
        profileIcon.setTag(null);
        drawerLayout.setTag(null);
        iwallet.setTag(null);
        navLayout.setTag(null);
        // The root container at slot 0 is kept only in this class.
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        sectionContentLayout.setTag(null);
        historyAmountText.setTag(null);
        depositAmountText.setTag(null);
        depositText.setTag(null);
        historyText.setTag(null);
        withdrawText.setTag(null);
        firstTabText.setTag(null);
        withdrawAmountText.setTag(null);
        balanceAmountText.setTag(null);
        footerContentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.fenlerel.app.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.fenlerel.app.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.fenlerel.app.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.fenlerel.app.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.fenlerel.app.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and reads
        // every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4000 alone passes every mask in
            // executeBindings, because each mask includes it.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under in executeBindings; each
        // handler sets that slot's bit and returns true so the runtime schedules a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeHeadingText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeAmountText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeAccountText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeBankSubtitleText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeBankVisible((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeBankTitleText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeUpiText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeGiftCardText((ObservableField<String>) object, fieldId);
            case 11:
                return onChangePayTmText((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeGiftCardVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1: note text, written to balanceAmountText's text and visibility. Only fieldId
     * 0 counts, which is the id an ObservableField reports for any change of its value.
     */
    private boolean onChangeHeaderText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2: voucher cash amount, shown in profileIcon.
     */
    private boolean onChangeSubtitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: total amount, shown in withdrawText.
     */
    private boolean onChangeTitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: payment-method text, shown in historyText.
     */
    private boolean onChangeHeadingText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10: reward amount, shown in searchIcon.
     */
    private boolean onChangeAmountText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: account-number text, shown in withdrawAmountText.
     */
    private boolean onChangeAccountText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: reference-number text, which sets both the text and the visibility of
     * historyAmountText.
     */
    private boolean onChangeBankSubtitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: pending flag, which sets firstTabText's visibility.
     */
    private boolean onChangeBankVisible(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: status text, shown in depositAmountText.
     */
    private boolean onChangeBankTitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: referral bonus amount, shown in notificationIcon.
     */
    private boolean onChangeUpiText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400: cashback amount, shown in menuIcon.
     */
    private boolean onChangeGiftCardText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800: amount text, shown in depositText.
     */
    private boolean onChangePayTmText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000: redeemable flag, which sets iwallet's visibility.
     */
    private boolean onChangeGiftCardVisible(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the runtime knows this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((RedeemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 sits in every mask in executeBindings, so a new view model re-reads all thirteen
     * observables and moves each slot's registration from the old model's fields to the new one's.
     * requestRebind schedules the pass rather than running it here, so several changes in a row
     * share one executeBindings.
     */
    @Override
    public void setViewModel(@Nullable RedeemViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that lands during the pass sets a
        // fresh bit and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        RedeemViewModel2 viewModel = mViewModel;
        String subtitleText;
        String headingText;
        String amountText;
        String bankSubtitleText;
        int bankSubtitleVisibility;
        String bankTitleText;
        int headerVisibility;
        String titleText;
        String headerText;
        int giftCardContainerVisibility;
        String giftCardText;
        String payTmText;
        String upiText;
        String accountText;
        int bankVisibility;
        // each observable owns one dirty bit; 0x2000 marks a new view model and 0x4000 a full rebind
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Example: after setViewModel the flags are 0x2000, and 0x2000 & 0x6001 is nonzero, so
            // the note-text observable is fetched. If it holds "" the view goes GONE, while any
            // other value, or null, leaves it VISIBLE.
            long headerDirtyFlags = dirtyFlags & 0x6001L;
            if (headerDirtyFlags != 0L) {
                // With no view model the observable is null, and updateRegistration(0, null) drops
                // the listener on whatever was registered in slot 0 before.
                ObservableField<String> headerTextObservable = (viewModel != null) ? viewModel.getNoteText() : null;
                updateRegistration(0, headerTextObservable);
                headerText = (headerTextObservable != null) ? headerTextObservable.get() : null;
                boolean headerTextEmpty = (headerText != null) ? headerText.equals("") : false;
                if (headerDirtyFlags != 0L) {
                    dirtyFlags |= headerTextEmpty ? 0x400000L : 0x200000L;
                }
                headerVisibility = headerTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                // These placeholder values never reach a view, because the matching write below
                // tests the same mask that chose this branch.
                headerVisibility = 0;
                headerText = null;
            }
            // Every remaining block follows one pattern: its own bit, 0x2000 or 0x4000 makes it
            // re-register its slot and read the current value; otherwise the value stays null and
            // its view is left alone.
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableField<String> subtitleTextObservable = (viewModel != null) ? viewModel.getVoucherCashAmount() : null;
                updateRegistration(1, subtitleTextObservable);
                subtitleText = (subtitleTextObservable != null) ? subtitleTextObservable.get() : null;
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField<String> titleTextObservable = (viewModel != null) ? viewModel.getTotalAmount() : null;
                updateRegistration(2, titleTextObservable);
                titleText = (titleTextObservable != null) ? titleTextObservable.get() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableField<String> headingTextObservable = (viewModel != null) ? viewModel.getPaymentMethodText() : null;
                updateRegistration(3, headingTextObservable);
                headingText = (headingTextObservable != null) ? headingTextObservable.get() : null;
            } else {
                headingText = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableField<String> amountTextObservable = (viewModel != null) ? viewModel.getRewardAmount() : null;
                updateRegistration(4, amountTextObservable);
                amountText = (amountTextObservable != null) ? amountTextObservable.get() : null;
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField<String> accountTextObservable = (viewModel != null) ? viewModel.getAccountNumberText() : null;
                updateRegistration(5, accountTextObservable);
                accountText = (accountTextObservable != null) ? accountTextObservable.get() : null;
            } else {
                accountText = null;
            }
            long bankSubtitleDirtyFlags = dirtyFlags & 0x6040L;
            if (bankSubtitleDirtyFlags != 0L) {
                ObservableField<String> bankSubtitleTextObservable = (viewModel != null) ? viewModel.getReferenceNoText() : null;
                updateRegistration(6, bankSubtitleTextObservable);
                bankSubtitleText = (bankSubtitleTextObservable != null) ? bankSubtitleTextObservable.get() : null;
                // A case-insensitive compare against "" still matches only the empty string, so,
                // as with the note text, only "" hides historyAmountText and null keeps it
                // visible.
                boolean bankSubtitleTextEmpty = (bankSubtitleText != null) ? bankSubtitleText.equalsIgnoreCase("") : false;
                if (bankSubtitleDirtyFlags != 0L) {
                    dirtyFlags |= bankSubtitleTextEmpty ? 0x40000L : 0x20000L;
                }
                bankSubtitleVisibility = bankSubtitleTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                bankSubtitleText = null;
                bankSubtitleVisibility = 0;
            }
            long bankVisibleDirtyFlags = dirtyFlags & 0x6080L;
            if (bankVisibleDirtyFlags != 0L) {
                ObservableField<Boolean> bankVisibleObservable = (viewModel != null) ? viewModel.getPending() : null;
                updateRegistration(7, bankVisibleObservable);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // pending flag hides firstTabText.
                boolean bankVisible = ViewDataBinding.safeUnbox(bankVisibleObservable != null ? bankVisibleObservable.get() : null);
                if (bankVisibleDirtyFlags != 0L) {
                    dirtyFlags |= bankVisible ? 0x100000L : 0x80000L;
                }
                // true gives VISIBLE; false or null gives GONE.
                bankVisibility = !bankVisible ? View.GONE : View.VISIBLE;
            } else {
                bankVisibility = 0;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableField<String> bankTitleTextObservable = (viewModel != null) ? viewModel.getStatusText() : null;
                updateRegistration(8, bankTitleTextObservable);
                bankTitleText = (bankTitleTextObservable != null) ? bankTitleTextObservable.get() : null;
            } else {
                bankTitleText = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableField<String> upiTextObservable = (viewModel != null) ? viewModel.getReferralBonusAmount() : null;
                updateRegistration(9, upiTextObservable);
                upiText = (upiTextObservable != null) ? upiTextObservable.get() : null;
            } else {
                upiText = null;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableField<String> giftCardTextObservable = (viewModel != null) ? viewModel.getCashbackAmount() : null;
                updateRegistration(10, giftCardTextObservable);
                giftCardText = (giftCardTextObservable != null) ? giftCardTextObservable.get() : null;
            } else {
                giftCardText = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableField<String> payTmTextObservable = (viewModel != null) ? viewModel.getAmountText() : null;
                updateRegistration(11, payTmTextObservable);
                payTmText = (payTmTextObservable != null) ? payTmTextObservable.get() : null;
            } else {
                payTmText = null;
            }
            // Mask 0x7000 is the redeemable bit 0x1000 plus the view-model and full-rebind bits.
            long giftCardVisibleDirtyFlags = dirtyFlags & 0x7000L;
            if (giftCardVisibleDirtyFlags != 0L) {
                ObservableField<Boolean> giftCardVisibleObservable = (viewModel != null) ? viewModel.getRedeemable() : null;
                updateRegistration(12, giftCardVisibleObservable);
                boolean giftCardVisible = ViewDataBinding.safeUnbox(giftCardVisibleObservable != null ? giftCardVisibleObservable.get() : null);
                if (giftCardVisibleDirtyFlags != 0L) {
                    dirtyFlags |= giftCardVisible ? 0x10000L : 0x8000L;
                }
                // This mapping runs the other way from the pending flag: true hides iwallet, while
                // false or null (via safeUnbox) shows it.
                giftCardContainerVisibility = giftCardVisible ? View.GONE : View.VISIBLE;
            } else {
                giftCardContainerVisibility = 0;
            }
        } else {
            // No bit in 0x7fff is set, so every write below is skipped as well.
            bankVisibility = 0;
            upiText = null;
            bankTitleText = null;
            accountText = null;
            subtitleText = null;
            giftCardContainerVisibility = 0;
            giftCardText = null;
            amountText = null;
            payTmText = null;
            headingText = null;
            bankSubtitleText = null;
            bankSubtitleVisibility = 0;
            titleText = null;
            headerVisibility = 0;
            headerText = null;
        }
        // The listeners never change, so they are attached only on a full rebind, which the
        // constructor's invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.contentLayout.setOnClickListener(mCallback10);
            this.drawerLayout.setOnClickListener(mCallback11);
            this.navLayout.setOnClickListener(mCallback9);
            this.sectionContentLayout.setOnClickListener(mCallback3);
            this.firstTabText.setOnClickListener(mCallback1);
            this.footerContentLayout.setOnClickListener(mCallback13);
        }
        // Each write below tests the same mask as the block that computed its value, so a view
        // changes only when its own observable, the view model or a full rebind is flagged; a flag
        // word of 0x400, for example, updates menuIcon and nothing else.
        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.menuIcon, giftCardText);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            TextViewBindingAdapter.setText(this.notificationIcon, upiText);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            TextViewBindingAdapter.setText(this.searchIcon, amountText);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(this.profileIcon, subtitleText);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            this.iwallet.setVisibility(giftCardContainerVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            TextViewBindingAdapter.setText(this.historyAmountText, bankSubtitleText);
            // Text and visibility are written together, so an empty reference number both clears
            // the view and hides it.
            this.historyAmountText.setVisibility(bankSubtitleVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(this.depositAmountText, bankTitleText);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            TextViewBindingAdapter.setText(this.depositText, payTmText);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            TextViewBindingAdapter.setText(this.historyText, headingText);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.withdrawText, titleText);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            this.firstTabText.setVisibility(bankVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            TextViewBindingAdapter.setText(this.withdrawAmountText, accountText);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(this.balanceAmountText, headerText);
            // The note text is paired the same way: "" hides balanceAmountText, and the next
            // non-empty value shows it again.
            this.balanceAmountText.setVisibility(headerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor: contentLayout uses 2,
        // firstTabText 1, sectionContentLayout 3, footerContentLayout 4, navLayout 5 and
        // drawerLayout 6. Every case reads mViewModel once and ignores the tap while it is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                RedeemViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from firstTabText, the only view whose tap cancels instead of
                    // opening a method; it is visible only while the pending flag is true.
                    viewModel.cancelCashbackRequest();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                RedeemViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Bank-transfer label, reached from drawerLayout.
                    viewModel.openRedeemMethod("Bank Transfer");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RedeemViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from sectionContentLayout.
                    viewModel.openRedeemMethod("PayTM");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                RedeemViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Gift-card label, reached from navLayout.
                    viewModel.openRedeemMethod("Gift Card");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RedeemViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from contentLayout.
                    viewModel.openRedeemMethod("Amazon Pay");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                RedeemViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from footerContentLayout.
                    viewModel.openRedeemMethod("UPI");
                }
                break;
            }
        }
    }
}
