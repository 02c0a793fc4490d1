/*
 * Binds a LinkedAccountsViewModel to a layout with four clickable areas and several views whose
 * visibility follows the view model's Boolean ObservableFields. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. Changes to any of the five registered fields come back
 * through onFieldChange, which sets that field's bit. executeBindings takes and clears the flags
 * under the lock, reads each dirty field, maps true/false to VISIBLE/GONE, and writes only the
 * views whose masks matched. Clicks are dispatched by id to the view model's show methods, using
 * whatever model is current at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LinkedAccountsViewModel;

import com.fenlerel.app.BR;

public class ServiceMenuBindingImpl extends ContentDetailBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps plain views to slots 11 to 29. Slots 0 to 10 hold the root and the views this binding
     * updates; mapBindings finds those without this table, and the constructor clears their tags
     * afterwards.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerel.app.R.id.textView46, 11);
        sViewsWithIds.put(com.fenlerel.app.R.id.textView47, 12);
        sViewsWithIds.put(com.fenlerel.app.R.id.imageView17, 13);
        sViewsWithIds.put(com.fenlerel.app.R.id.divider1, 14);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvTransferText, 15);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvBankText, 16);
        sViewsWithIds.put(com.fenlerel.app.R.id.imageViewBank, 17);
        sViewsWithIds.put(com.fenlerel.app.R.id.divider2, 18);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvRechargeText, 19);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvMobileText, 20);
        sViewsWithIds.put(com.fenlerel.app.R.id.imageViewMobile, 21);
        sViewsWithIds.put(com.fenlerel.app.R.id.divider3, 22);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvDthRechargeText, 23);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvDthText, 24);
        sViewsWithIds.put(com.fenlerel.app.R.id.imageViewDth, 25);
        sViewsWithIds.put(com.fenlerel.app.R.id.guideline1, 26);
        sViewsWithIds.put(com.fenlerel.app.R.id.guideline2, 27);
        sViewsWithIds.put(com.fenlerel.app.R.id.guideline3, 28);
        sViewsWithIds.put(com.fenlerel.app.R.id.guideline4, 29);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener object per click source id. Each forwards to _internalCallbackOnClick with the
     * id it was built with, and all four are attached in executeBindings on an invalidateAll pass.
     */
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;

    /**
     * Bit layout: 0x1 to 0x10 are the five observed fields in slot order 0 to 4, 0x20 is a new
     * view model and 0x40 is invalidateAll. The initial -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ServiceMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 30 slots: the root at 0, bound views at 1 to 10 and plain views at 11 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private ServiceMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves the observable slots that executeBindings fills with updateRegistration 0
        // to 4. The views are passed positionally in the superclass's order, so their slot numbers
        // are not sequential.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These tags served only to locate the bound views during mapping, so each is cleared.
        this.actionLayout.setTag(null);
        this.actionSubtitle.setTag(null);
        this.bodyLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailRoot.setTag(null);
        this.expiryText.setTag(null);
        this.footerText.setTag(null);
        this.recyclerView.setTag(null);
        this.note3Text.setTag(null);
        this.footerLayout.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        clickListener4 = new com.fenlerel.app.generated.callback.OnClickListener(this, 4);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on; listener 4 is built on the line above.
        clickListener1 = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        clickListener2 = new com.fenlerel.app.generated.callback.OnClickListener(this, 2);
        clickListener3 = new com.fenlerel.app.generated.callback.OnClickListener(this, 3);
        // Must run after the listeners exist, because the pass it schedules sets them on the views
        // when bit 0x40 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, not all bits. Every mask in executeBindings includes 0x40, so
                // one pass still recomputes all visibilities and reattaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. A value of another type throws ClassCastException,
        // and any other id returns false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((LinkedAccountsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 to 4 line up with the five
        // fields read in executeBindings. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTransferState((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeEmptyState((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeBankState((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeWalletState((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeDthState((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransferState(androidx.databinding.ObservableField<Boolean> TransferState, int fieldId) {
        // fieldId 0 is the id for a change to the whole object, which is how an ObservableField
        // reports set(); any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 0 maps to bit 0x1; the sibling handlers below use 0x2, 0x4, 0x8 and
                    // 0x10 for slots 1 to 4.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(androidx.databinding.ObservableField<Boolean> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankState(androidx.databinding.ObservableField<Boolean> BankState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletState(androidx.databinding.ObservableField<Boolean> WalletState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDthState(androidx.databinding.ObservableField<Boolean> DthState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LinkedAccountsViewModel Model) {
        // The new model is stored before the flag is set, so the requested pass reads it. Bit 0x20
        // is in every field mask, so all five fields are re-read from the new model and
        // re-registered.
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding's viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                LinkedAccountsViewModel detailViewModel = mViewModel;
                boolean detailViewModelJavaLangObjectNull = false;
                detailViewModelJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull) {
                    detailViewModel.showWalletAccounts();
                }
                break;
            }
            case 2: {
                boolean detailViewModelJavaLangObjectNull = false;
                LinkedAccountsViewModel detailViewModel = mViewModel;
                detailViewModelJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull) {
                    detailViewModel.showBankAccounts();
                }
                break;
            }
            case 3: {
                boolean detailViewModelJavaLangObjectNull = false;
                LinkedAccountsViewModel detailViewModel = mViewModel;
                detailViewModelJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull) {
                    detailViewModel.showOtherAccounts();
                }
                break;
            }
            case 4: {
                boolean detailViewModelJavaLangObjectNull = false;
                LinkedAccountsViewModel detailViewModel = mViewModel;
                detailViewModelJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull) {
                    detailViewModel.showDthAccounts();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against the same model instance.
        LinkedAccountsViewModel detailViewModel = mViewModel;
        int transferStateVisibility;
        int emptyStateVisibility;
        int contentVisibility;
        int bankStateVisibility;
        int walletStateVisibility;
        int dthStateVisibility;

        // 0x7f covers every source bit. When a block is skipped its visibility falls back to
        // VISIBLE, but that default is never written, because each setter below is guarded by the
        // same mask as its block.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 matches invalidateAll, a new view model, or a change in slot 0.
                if ((dirtyFlags & 0x61L) != 0) {
                    // Slot 0 holds the model's getDthTab field, or null when there is no model.
                    ObservableField<Boolean> transferState = (detailViewModel != null) ? detailViewModel.getDthTab() : null;
                    // Points slot 0's listener at the field just read, so later set() calls on it
                    // reach onFieldChange.
                    updateRegistration(0, transferState);
                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // field gives GONE.
                    boolean transferStateValue = ViewDataBinding.safeUnbox(transferState != null ? transferState.get() : null);
                    if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= transferStateValue ? 0x4000L : 0x2000L;
                    }
                    transferStateVisibility = transferStateValue ? View.VISIBLE : View.GONE;
                } else {
                    transferStateVisibility = View.VISIBLE;
                }

                // 0x62 matches invalidateAll, a new view model, or a change in slot 1
                // (getEmptyState).
                if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<Boolean> emptyState = (detailViewModel != null) ? detailViewModel.getEmptyState() : null;
                    updateRegistration(1, emptyState);
                    boolean emptyStateValue = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.get() : null);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(emptyStateValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // footerText and recyclerView always get opposite visibilities. For example,
                    // with no model emptyStateValue is false, so footerText is GONE and
                    // recyclerView is VISIBLE.
                    emptyStateVisibility = emptyStateValue ? View.VISIBLE : View.GONE;
                    contentVisibility = emptyStateValue ? View.GONE : View.VISIBLE;
                } else {
                    contentVisibility = View.VISIBLE;
                    emptyStateVisibility = View.VISIBLE;
                }

                if ((dirtyFlags & 0x64L) != 0) {
                    // Slot 2 holds getBankTab; its value drives actionSubtitle.
                    ObservableField<Boolean> bankState = (detailViewModel != null) ? detailViewModel.getBankTab() : null;
                    updateRegistration(2, bankState);
                    boolean bankStateValue = ViewDataBinding.safeUnbox(bankState != null ? bankState.get() : null);
                    if((dirtyFlags & 0x64L) != 0) {
                        dirtyFlags |= bankStateValue ? 0x100L : 0x80L;
                    }
                    bankStateVisibility = bankStateValue ? View.VISIBLE : View.GONE;
                } else {
                    bankStateVisibility = View.VISIBLE;
                }

                if ((dirtyFlags & 0x68L) != 0) {
                    // Slot 3 holds getWalletTab; its value drives valueText.
                    ObservableField<Boolean> walletState = (detailViewModel != null) ? detailViewModel.getWalletTab() : null;
                    updateRegistration(3, walletState);
                    boolean walletStateValue = ViewDataBinding.safeUnbox(walletState != null ? walletState.get() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        dirtyFlags |= walletStateValue ? 0x10000L : 0x8000L;
                    }
                    walletStateVisibility = walletStateValue ? View.VISIBLE : View.GONE;
                } else {
                    walletStateVisibility = View.VISIBLE;
                }

                if ((dirtyFlags & 0x70L) != 0) {
                    // Slot 4 holds getOtherTab; its value drives expiryText.
                    ObservableField<Boolean> dthState = (detailViewModel != null) ? detailViewModel.getOtherTab() : null;
                    updateRegistration(4, dthState);
                    boolean dthStateValue = ViewDataBinding.safeUnbox(dthState != null ? dthState.get() : null);
                    if((dirtyFlags & 0x70L) != 0) {
                        dirtyFlags |= dthStateValue ? 0x1000L : 0x800L;
                    }
                    dthStateVisibility = dthStateValue ? View.VISIBLE : View.GONE;
                } else {
                    dthStateVisibility = View.VISIBLE;
                }
        } else {
            dthStateVisibility = View.VISIBLE;
            transferStateVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            walletStateVisibility = View.VISIBLE;
            bankStateVisibility = View.VISIBLE;
            emptyStateVisibility = View.VISIBLE;
        }
        // The listener objects never change, so they are set only on an invalidateAll pass. A new
        // view model needs no reattaching, because clicks read mViewModel when they happen.
        // footerLayout leads to wallet, actionLayout to bank, detailRoot to other and bodyLayout
        // to dth accounts.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionLayout.setOnClickListener(clickListener2);
            this.bodyLayout.setOnClickListener(clickListener4);
            this.detailRoot.setOnClickListener(clickListener3);
            this.footerLayout.setOnClickListener(clickListener1);
        }
        // Each view is written only when its own mask matched. For example, a bank-only change
        // (flags 0x4) updates actionSubtitle and leaves every other view untouched.
        if ((dirtyFlags & 0x64L) != 0) {
            this.actionSubtitle.setVisibility(bankStateVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.expiryText.setVisibility(dthStateVisibility);
        }
        // Both views share slot 1's mask, so they always update together.
        if ((dirtyFlags & 0x62L) != 0) {
            this.footerText.setVisibility(emptyStateVisibility);
            this.recyclerView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.note3Text.setVisibility(transferStateVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.valueText.setVisibility(walletStateVisibility);
        }
    }
}
