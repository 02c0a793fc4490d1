/*
 * Connects a referral sharing screen to a ReferralViewModel. It locates 17 views, shows the
 * model's observable code text in one text view, and routes clicks on six views to the model.
 * setViewModel, invalidateAll and the field-change callback each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and applies the
 * matching work. All six click listeners share one dispatch method that picks the model action by
 * source id, so the ids given in the constructor and the switch cases must stay paired.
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
import app.viewmodel.ReferralViewModel;

public class ReferralShareBinding extends ReferralBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Slots 0 to 7 are absent because those eight views are found by tag, and their tags are
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 8);
        sViewsWithIds.put(R.id.imageView13, 9);
        sViewsWithIds.put(R.id.textView33, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.tvReferralcodeText, 12);
        sViewsWithIds.put(R.id.textView34, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.textView37, 15);
        sViewsWithIds.put(R.id.textView38, 16);
    }

    @NonNull
    private final NestedScrollView rootScroll;
    private final android.view.View.OnClickListener moreClickListener;
    private final android.view.View.OnClickListener whatsappClickListener;
    private final android.view.View.OnClickListener facebookClickListener;
    private final android.view.View.OnClickListener messengerClickListener;
    private final android.view.View.OnClickListener gmailClickListener;
    private final android.view.View.OnClickListener copyClickListener;
    // bit 0: view model's referral code, bit 1: view model, bit 2: all views
    private long mDirtyFlags = -1L;

    public ReferralShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size, covering slots 0 to 16; the highest id-mapped slot is 16,
        // for R.id.textView38.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ReferralShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the code text registered at index 0. Each cast must pick
        // the intended view's slot; for example, the ConstraintLayout comes from slot 11, the
        // index assigned to R.id.cardView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // These eight tag clears cover exactly the tag-found slots 0 to 7.
        this.copyImage.setTag(null);
        this.whatsappLayout.setTag(null);
        this.facebookLayout.setTag(null);
        this.gmailLayout.setTag(null);
        this.messengerLayout.setTag(null);
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.referralCodeText.setTag(null);
        this.moreShareText.setTag(null);
        setRootTag(root);
        // the ids are the cases handled in onClick
        moreClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 6);
        whatsappClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 4);
        facebookClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 2);
        messengerClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 5);
        gmailClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 3);
        copyClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        // Requests a full bind, so the first executeBindings attaches all six listeners and fills
        // the code text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough for a full pass, because executeBindings tests 0x7 for the text
            // and 0x4 for the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((ReferralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReferralViewModel viewModel) {
        // Example: flags at 0 become 0x2. The next pass re-reads the code text (0x2 & 0x7 != 0)
        // but leaves the listeners as they are (0x2 & 0x4 == 0).
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the viewModel property first, then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the code text field registered in executeBindings, and no other slot is
        // used.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // fieldId 0 signals a change to the whole field value. Returning true makes the base class
        // request a rebind, which re-reads the text through bit 0x1.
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
        // Each case reads mViewModel into a local once, checks it for null, and ignores the click
        // when no model is set. Cases 2 to 5 differ only in the arguments passed to
        // shareReferralApp: a package name, a number and a label.
        switch(sourceId) {
            case 1: {
                ReferralViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyReferralCode();
                }
                break;
            }
            case 2: {
                ReferralViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareReferralApp("com.facebook.katana", 4, "Facebook");
                }
                break;
            }
            case 3: {
                ReferralViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareReferralApp("com.google.android.gm", 2, "Google+");
                }
                break;
            }
            case 4: {
                ReferralViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareReferralApp("com.whatsapp", 0, "Whatsapp");
                }
                break;
            }
            case 5: {
                ReferralViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareReferralApp("com.facebook.orca", 5, "Messenger");
                }
                break;
            }
            case 6: {
                ReferralViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareViaChooser();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        ObservableField<String> viewModelText = null;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ReferralViewModel viewModel = mViewModel;

        // Any of the three bits calls for a fresh read: a new code value (0x1), a new model (0x2)
        // or a full invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelText = viewModel.getCopiedCode();
                }
            // Called even with null, so a replaced or removed model's field stops being observed
            // and the new one, if any, starts being observed.
            updateRegistration(0, viewModelText);

            if (viewModelText != null) {
                viewModelTextGet = viewModelText.get();
            }
        }
        // The listeners are final and independent of the model, so they are attached only on a
        // full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.copyImage.setOnClickListener(this.copyClickListener);
            this.whatsappLayout.setOnClickListener(this.whatsappClickListener);
            this.facebookLayout.setOnClickListener(this.facebookClickListener);
            this.gmailLayout.setOnClickListener(this.gmailClickListener);
            this.messengerLayout.setOnClickListener(this.messengerClickListener);
            this.moreShareText.setOnClickListener(this.moreClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when the model or its code field is missing.
            TextViewBindingAdapter.setText(this.referralCodeText, viewModelTextGet);
        }
    }
}
