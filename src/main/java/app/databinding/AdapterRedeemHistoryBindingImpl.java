/*
 * Binds one redeem-history row. A CashbackRequest's state chooses the status background colour and
 * which of the action and pending-note texts show, a PaymentSetting supplies the account number
 * text, and taps on the icon and action text are passed with the current request to a
 * RedeemHistoryViewModel. Each setter records a bit in mDirtyFlags under synchronized(this) and
 * requests a rebind. executeBindings later takes and clears that mask and refreshes only the views
 * tied to the bits it found. Click handling reads the fields at tap time, so it does not wait for
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.BR;
import com.fenlerel.app.model.apiResponse.CashbackRequest;
import com.fenlerel.app.model.apiResponse.PaymentSetting;

import app.viewmodel.RedeemHistoryViewModel;

/**
 * Implementing the generated OnClickListener.Listener lets each click wrapper call back into
 * _internalCallbackOnClick with its own integer id.
 */
public class AdapterRedeemHistoryBindingImpl extends AdapterRedeemHistoryBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Views found by id go to slots 6 to 10 of the 11-slot array built by mapBindings; the root
     * and the tagged views take slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.fenlerel.app.R.id.textMessage, 8);
        sViewsWithIds.put(com.fenlerel.app.R.id.guideline, 9);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvAmount, 7);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvPaymentType, 6);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvTransactionDate, 10);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener iconClickListener;
    /**
     * Dirty mask guarded by this: 0x1 paymentSetting, 0x2 cashbackRequest, 0x4 viewModel, 0x8 full
     * rebind. Bits 0x10 and above are only ever set on executeBindings' local copy.
     */
    private long mDirtyFlags;

    public AdapterRedeemHistoryBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 11 is the slot count and must cover the highest slot used, 10 for tvTransactionDate.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, AdapterRedeemHistoryBindingImpl.sViewsWithIds));
    }

    private AdapterRedeemHistoryBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Zero local fields means no observable objects are registered, which is why onFieldChange
        // can decline every call. The slot numbers here must agree with sViewsWithIds and the
        // layout tags.
        super(bindingComponent, view, 0, (Guideline)array[9], (ImageView)array[2], (TextView)array[8], (TextView)array[5], (TextView)array[1], (TextView)array[7], (TextView)array[3], (TextView)array[6], (TextView)array[4], (TextView)array[10]);
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.iconImage.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.accountNumberText.setTag((Object)null);
        this.actionText.setTag((Object)null);
        this.pendingNoteText.setTag((Object)null);
        this.setRootTag(view);
        // Ids 1 and 2 select the branch in _internalCallbackOnClick: 1 for the icon, 2 for the
        // action text.
        this.iconClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        this.actionClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 2);
        // Replaces the -1 start with just the 0x8 bit, so the first executeBindings refreshes
        // every view and attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a setter since the last executeBindings, counts
            // as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough because both view masks, 0x9 and 0xA, include it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.paymentSetting == variableId) {
            setPaymentSetting((PaymentSetting) variable);
        }
        else if (BR.cashbackRequest == variableId) {
            setCashbackRequest((CashbackRequest) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RedeemHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // With no registered observables there is nothing to react to, so every change report is
        // declined.
        return false;
    }

    @Override
    public void setCashbackRequest(final CashbackRequest mCashbackRequest) {
        this.mCashbackRequest = mCashbackRequest;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.cashbackRequest);
        super.requestRebind();
    }

    @Override
    public void setPaymentSetting(final PaymentSetting mPaymentSetting) {
        this.mPaymentSetting = mPaymentSetting;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.paymentSetting);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final RedeemHistoryViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final boolean b = false;
        if (n != 1) {
            if (n == 2) {
                final RedeemHistoryViewModel mViewModel = this.mViewModel;
                final CashbackRequest mCashbackRequest = this.mCashbackRequest;
                boolean b2 = b;
                if (mViewModel != null) {
                    b2 = true;
                }
                if (b2) {
                    mViewModel.cancelRedeemRequest(mCashbackRequest);
                }
            }
        }
        else {
            final RedeemHistoryViewModel mViewModel2 = this.mViewModel;
            final CashbackRequest mCashbackRequest2 = this.mCashbackRequest;
            boolean b3 = b;
            if (mViewModel2 != null) {
                b3 = true;
            }
            if (b3) {
                mViewModel2.showRedeemDetails(mCashbackRequest2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing the mask under the lock means a setter running during this pass
            // leaves its bit for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PaymentSetting mPaymentSetting = this.mPaymentSetting;
        final CashbackRequest mCashbackRequest = this.mCashbackRequest;
        String state = null;
        // The account number is fetched only when mask 0x9 is dirty; a null PaymentSetting yields
        // null text.
        final String s = (mDirtyFlags & 0x9L) != 0x0L && mPaymentSetting != null ? mPaymentSetting.getAccountNumber() : null;
        final long requestDirty = mDirtyFlags & 0xAL;
        int color = 0;
        boolean equalsIgnoreCase;
        int actionVisibility;
        int pendingNoteVisibility;
        // Mask 0xA means the request or a full rebind is dirty. States are compared ignoring case,
        // and a null request or null state counts as neither cancelled nor pending.
        if (requestDirty != 0L) {
            if (mCashbackRequest != null) {
                state = mCashbackRequest.getState();
            }
            boolean equalsIgnoreCase2;
            if (state != null) {
                equalsIgnoreCase = state.equalsIgnoreCase("cancelled");
                equalsIgnoreCase2 = state.equalsIgnoreCase("pending");
            }
            else {
                equalsIgnoreCase = false;
                equalsIgnoreCase2 = false;
            }
            if (requestDirty != 0L) {
                if (equalsIgnoreCase) {
                    // 0x80 or 0x40 marks on the local copy whether the state was cancelled; 0x40
                    // later gates the completed check.
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
            if ((mDirtyFlags & 0xAL) != 0x0L) {
                long n3;
                long n4;
                if (equalsIgnoreCase2) {
                    n3 = (mDirtyFlags | 0x20L);
                    n4 = 2048L;
                }
                else {
                    n3 = (mDirtyFlags | 0x10L);
                    n4 = 1024L;
                }
                mDirtyFlags = (n3 | n4);
            }
            // Example: state "PENDING" gives actionText VISIBLE and pendingNoteText GONE; any
            // other state gives actionText INVISIBLE, keeping its space, and pendingNoteText
            // VISIBLE.
            actionVisibility = equalsIgnoreCase2 ? View.VISIBLE : View.INVISIBLE;
            pendingNoteVisibility = equalsIgnoreCase2 ? View.GONE : View.VISIBLE;
        }
        else {
            equalsIgnoreCase = false;
            // These zeros are never applied, because the visibility calls below are gated by the
            // same 0xA mask.
            pendingNoteVisibility = 0;
            actionVisibility = 0;
        }
        final long n5 = mDirtyFlags & 0x40L;
        int stateColor;
        // Bit 0x40 is set only for a non-cancelled state, so a cancelled row skips this colour
        // lookup.
        if (n5 != 0L) {
            boolean equalsIgnoreCase3;
            if (state != null) {
                equalsIgnoreCase3 = state.equalsIgnoreCase("completed");
            }
            else {
                equalsIgnoreCase3 = false;
            }
            if (n5 != 0L) {
                mDirtyFlags |= equalsIgnoreCase3 ? 512L : 256L;
            }
            final TextView statusView;
            int colorRes;
            // Example: "completed" in any case gives green; any other non-cancelled state, or
            // null, gives gray.
            if (equalsIgnoreCase3) {
                statusView = this.statusText;
                colorRes = com.fenlerel.app.R.color.green;
            }
            else {
                statusView = this.statusText;
                colorRes = com.fenlerel.app.R.color.gray;
            }
            stateColor = ViewDataBinding.getColorFromResource(statusView, colorRes);
        }
        else {
            stateColor = 0;
        }
        final long n6 = 0xAL & mDirtyFlags;
        if (n6 != 0L) {
            // cancelled requests are always shown in red
            color = equalsIgnoreCase ? ViewDataBinding.getColorFromResource(this.statusText, com.fenlerel.app.R.color.red_google_light) : stateColor;
        }
        // Click listeners are attached only on a full rebind; later setter-driven passes leave
        // them in place.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.iconImage.setOnClickListener(this.iconClickListener);
            this.actionText.setOnClickListener(this.actionClickListener);
        }
        if (n6 != 0L) {
            // The resolved colour is wrapped as a drawable and set as the status text's
            // background, not its text colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, androidx.databinding.adapters.Converters.convertColorToDrawable(color));
            this.actionText.setVisibility(actionVisibility);
            this.pendingNoteText.setVisibility(pendingNoteVisibility);
        }
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            // Runs under mask 0x9; when the payment setting is null, the text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberText, s);
        }
    }
}
