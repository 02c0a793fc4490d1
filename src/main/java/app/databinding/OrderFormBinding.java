/*
 * Connects an order form layout to a CashBackIssueViewModel. It locates 35 views, keeps an
 * observable date text from the model in sync with one text view, and forwards clicks on two views
 * to the model. setViewModel, invalidateAll and the observable-field callback record changes as
 * bits in mDirtyFlags, and each requests a rebind. executeBindings later reads and clears the bits
 * under the same lock and applies only the work they call for. Click listeners are created once in
 * the constructor and attached only on a full invalidate, while the date text is re-read whenever
 * any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenlerel.app.BR;
import com.fenlerel.app.R;
import app.viewmodel.CashBackIssueViewModel;

public class OrderFormBinding extends AbstractOrderFormBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 to 2 are absent because those
     * views are found by tag instead, which is why their tags are cleared after mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView39, 3);
        sViewsWithIds.put(R.id.constraintLayoutTop, 4);
        sViewsWithIds.put(R.id.gender_spinner, 5);
        sViewsWithIds.put(R.id.textView40, 6);
        sViewsWithIds.put(R.id.button2, 7);
        sViewsWithIds.put(R.id.textView41, 8);
        sViewsWithIds.put(R.id.textView43, 9);
        sViewsWithIds.put(R.id.store_spinner, 10);
        sViewsWithIds.put(R.id.textView45, 11);
        sViewsWithIds.put(R.id.tvClickHistoryId, 12);
        sViewsWithIds.put(R.id.click_histoey_spinner, 13);
        sViewsWithIds.put(R.id.tvDash2, 14);
        sViewsWithIds.put(R.id.tvOrderMedium, 15);
        sViewsWithIds.put(R.id.order_medium_spinner, 16);
        sViewsWithIds.put(R.id.tvDash, 17);
        sViewsWithIds.put(R.id.tvOrderId, 18);
        sViewsWithIds.put(R.id.etOrder_id, 19);
        sViewsWithIds.put(R.id.tvtotalAmountPaid, 20);
        sViewsWithIds.put(R.id.etTotal_amount_paid, 21);
        sViewsWithIds.put(R.id.tvDeliveryCharges, 22);
        sViewsWithIds.put(R.id.etDeliveryCharges, 23);
        sViewsWithIds.put(R.id.tvCouponUsed, 24);
        sViewsWithIds.put(R.id.coupon_used_spinner, 25);
        sViewsWithIds.put(R.id.tvDash5, 26);
        sViewsWithIds.put(R.id.tvYourMessage, 27);
        sViewsWithIds.put(R.id.etYourMessage, 28);
        sViewsWithIds.put(R.id.tvUploadInvoiceAttachment, 29);
        sViewsWithIds.put(R.id.tvChoosefile, 30);
        sViewsWithIds.put(R.id.tvFileChosen, 31);
        sViewsWithIds.put(R.id.imageViewInfo, 32);
        sViewsWithIds.put(R.id.tvInfoFileSizeType, 33);
        sViewsWithIds.put(R.id.tvSubmit, 34);
    }

    @NonNull
    private final NestedScrollView rootScroll;
    private final android.view.View.OnClickListener attachmentClickListener;
    private final android.view.View.OnClickListener sendClickListener;
    // bit 0: view model's date text, bit 1: view model, bit 2: all views
    private long mDirtyFlags = -1L;

    public OrderFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the bindings array, one slot for each indexed view from 0 to 34,
        // filled by mapBindings walking the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private OrderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the date text field registered at index 0 in
        // executeBindings. Each cast index must match the intended view's sViewsWithIds entry or
        // tagged slot; for example, etOrderId comes from slot 19, the index given to
        // R.id.etOrder_id.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the markers used to find the tagged views (slots 0, 1 and 2) now that mapping is
        // done.
        this.imageView2.setTag(null);
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.textView42.setTag(null);
        // Links this binding to the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // the ids are the cases handled in onClick
        attachmentClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        sendClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 2);
        // Requests a full bind, so the first executeBindings attaches the listeners and fills the
        // date text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough: 0x4 alone passes both the listener test (0x4)
            // and the text test (0x7) in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is recognised. Any other id returns false and leaves
        // state unchanged, so the caller learns the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CashBackIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CashBackIssueViewModel viewModel) {
        // Example: with flags at 0 this sets 0x2. The next executeBindings re-reads the date text
        // (0x2 & 0x7 != 0) but skips the listener block (0x2 & 0x4 == 0).
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed. requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting to be consumed by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered for the date text in executeBindings. No other
        // slot is registered, so everything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateText(ObservableField<String> ViewModelDateText, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed, as after set(). Returning true
        // makes the base class request a rebind, which then refreshes the text because bit 0x1 is
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case copies mViewModel into a local before the null check, so the check and the
        // call use the same reference. With no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                CashBackIssueViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showDatePicker();
                }
                break;
            }
            case 2: {
                CashBackIssueViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showDatePicker();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while bindings run sets fresh
            // bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateTextGet = null;
        ObservableField<String> viewModelDateText = null;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        CashBackIssueViewModel viewModel = mViewModel;

        // 0x7 covers all three bits. A new date value (0x1), a new model (0x2) or a full
        // invalidate (0x4) each require re-reading the text.
        if ((dirtyFlags & 0x7L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelDateText = viewModel.getDateText();
                }
            // Called every time, even with null, so observation moves to the current model's field
            // and a replaced model's field stops triggering rebinds.
            updateRegistration(0, viewModelDateText);

            if (viewModelDateText != null) {
                viewModelDateTextGet = viewModelDateText.get();
            }
        }
        // The listeners are final and do not depend on the view model, so they are attached only
        // on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView2.setOnClickListener(this.attachmentClickListener);
            this.textView42.setOnClickListener(this.sendClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when the model or its date field is missing.
            TextViewBindingAdapter.setText(this.textView42, viewModelDateTextGet);
        }
    }
}
