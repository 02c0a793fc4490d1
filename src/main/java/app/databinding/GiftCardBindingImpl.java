/*
 * Binds a gift card list row to a GiftcardInfo. The status string picks the text colour and
 * background tint of noteText, and a tap on the row root asks the view model to show a details
 * popup. setGiftcardInfo and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and does only the work they
 * select. Bit 0x1 means the info changed and 0x4 means a full refresh, so the colour logic runs on
 * mask 0x5 while the click listener is attached only on 0x4.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.BR;
import com.fenlerel.app.R;

public class GiftCardBindingImpl extends GiftcardOrderItemBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to their slot in the bindings array; slot 0 (the root) and slot 1
     * (noteText) have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gdl_30_per, 2);
        sViewsWithIds.put(R.id.gdl_50_per, 3);
        sViewsWithIds.put(R.id.gdl_75_per, 4);
        sViewsWithIds.put(R.id.giftcard_image, 5);
        sViewsWithIds.put(R.id.code_head, 6);
        sViewsWithIds.put(R.id.code_value, 7);
        sViewsWithIds.put(R.id.pin_head, 8);
        sViewsWithIds.put(R.id.pin_value, 9);
        sViewsWithIds.put(R.id.giftcard_name, 10);
        sViewsWithIds.put(R.id.giftcard_value, 11);
        sViewsWithIds.put(R.id.gift_card_redeem_check_mark, 12);
        sViewsWithIds.put(R.id.redeemed, 13);
        sViewsWithIds.put(R.id.giftcard_id, 14);
        sViewsWithIds.put(R.id.issue_head, 15);
        sViewsWithIds.put(R.id.issue_value, 16);
        sViewsWithIds.put(R.id.expiry_head, 17);
        sViewsWithIds.put(R.id.expiry_value, 18);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener callbackListener;

    public GiftCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots is the root, noteText and the 17 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private GiftCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order, so slot 6 comes
        // first; changing the id map means checking these casts too. A local field count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on noteText and the root are cleared once the views are mapped.
        this.noteText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because only
        // the root is clickable.
        callbackListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first executeBindings both
        // attaches the click listener and computes the colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x4 alone still passes both the 0x5 colour mask and the 0x4
            // listener mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the 0x4 refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the giftcardInfo id is accepted; other ids return false so the caller can tell this
        // layout has no such variable, and a value of the wrong type throws ClassCastException on
        // the cast.
        if (BR.giftcardInfo == variableId) {
            setGiftcardInfo((com.fenlerel.app.model.GiftcardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public void setGiftcardInfo(com.fenlerel.app.model.GiftcardInfo GiftcardInfo) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mGiftcardInfo = GiftcardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftcardInfo);
        // Views change only when the scheduled executeBindings runs, not during this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during binding
        // leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftcardInfoStatus = null;
        boolean booleanCompleteGiftcardInfoAndroidxDatabindingViewDataBindingSafeUnboxGiftcardInfo = false;
        com.fenlerel.app.model.GiftcardInfo giftcardInfo = mGiftcardInfo;
        boolean booleanInitiatedTransactionType = false;
        boolean booleanFailedTransactionType = false;
        int integerGiftCardFailedTextValueGiftCardStatusDefaultTextValue = 0;
        int integerGiftCardFailedBgValueGiftCardStatusDefaultBgValue = 0;
        int integerGiftCardCompleteTextValueGiftCardFailedTextValueGiftCardStatusDefaultTextValue = 0;
        int integerGiftCardCompleteBgValueGiftCardFailedBgValueGiftCardStatusDefaultBgValue = 0;

        // Status is tested in priority order complete, failed, initiated, each case-insensitive,
        // and each step sets bits that decide whether the next test runs. A null info or null
        // status makes every test false, which gives the default colours.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read giftcardInfo.status
                    giftcardInfoStatus = giftcardInfo == null ? null : giftcardInfo.status;
                    // read giftcardInfo.status.equalsIgnoreCase(complete)
                    booleanCompleteGiftcardInfoAndroidxDatabindingViewDataBindingSafeUnboxGiftcardInfo = giftcardInfoStatus != null && giftcardInfoStatus.equalsIgnoreCase("complete");
            if((dirtyFlags & 0x5L) != 0) {
                if(booleanCompleteGiftcardInfoAndroidxDatabindingViewDataBindingSafeUnboxGiftcardInfo) {
                        // 0x100 and 0x1000 mark complete text and background, so the failed test
                        // is skipped.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        // 0x80 and 0x800 ask for the failed test for text and background.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Reached only when the status was not complete.
        if ((dirtyFlags & 0x880L) != 0) {



                    // read giftcardInfo.status
                    giftcardInfoStatus = giftcardInfo == null ? null : giftcardInfo.status;
                    // read giftcardInfo.status.equalsIgnoreCase(failed)
                    booleanFailedTransactionType = giftcardInfoStatus != null && giftcardInfoStatus.equalsIgnoreCase("failed");
            if((dirtyFlags & 0x80L) != 0) {
                // A failed status sets 0x400 and 0x4000 and skips the initiated test; otherwise
                // 0x200 and 0x2000 ask for it.
                if(booleanFailedTransactionType) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(booleanFailedTransactionType) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // giftcardInfoStatus was already read in the previous block, which runs whenever 0x200 or
        // 0x2000 has been set.
        if ((dirtyFlags & 0x2200L) != 0) {



                    // read giftcardInfo.status.equalsIgnoreCase(initiated)
                    booleanInitiatedTransactionType = giftcardInfoStatus != null && giftcardInfoStatus.equalsIgnoreCase("initiated");
            if((dirtyFlags & 0x2000L) != 0) {
                if(booleanInitiatedTransactionType) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(booleanInitiatedTransactionType) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // Background for a status that is neither complete nor failed: the initiated
                    // colour or the default.
                    integerGiftCardFailedBgValueGiftCardStatusDefaultBgValue = (dirtyFlags & 0x2000L) != 0 ? ViewDataBinding.getColorFromResource(noteText, booleanInitiatedTransactionType ? R.color.gift_card_initiated_bg : R.color.gift_card_status_default_bg) : 0;

            if((dirtyFlags & 0x200L) != 0) {
                    integerGiftCardFailedTextValueGiftCardStatusDefaultTextValue = ViewDataBinding.getColorFromResource(noteText, booleanInitiatedTransactionType ? R.color.gift_card_initiated_text : R.color.gift_card_status_default_text);
            }
        }
        // Failed sets the text colour here; when 0x80 is clear the status was complete, and the
        // zero below is not used.
        if((dirtyFlags & 0x80L) != 0) {
            if(booleanFailedTransactionType) {
                    integerGiftCardFailedTextValueGiftCardStatusDefaultTextValue = ViewDataBinding.getColorFromResource(noteText, R.color.gift_card_failed_text);
            }
        }
        else {
                    integerGiftCardFailedTextValueGiftCardStatusDefaultTextValue = 0;
        }
        // Same choice for the background, keyed on 0x800.
        if((dirtyFlags & 0x800L) != 0) {
            if(booleanFailedTransactionType) {
                    integerGiftCardFailedBgValueGiftCardStatusDefaultBgValue = ViewDataBinding.getColorFromResource(noteText, R.color.gift_card_failed_bg);
            }
        }
        else {
                    integerGiftCardFailedBgValueGiftCardStatusDefaultBgValue = 0;
        }
        // Trace for status "Failed": complete is false, so 0x80 and 0x800 are set and failed is
        // true; the steps above pick the failed text and background, and this step passes them
        // through. A "complete" status takes the complete colours here instead.
        if((dirtyFlags & 0x5L) != 0) {

                    integerGiftCardCompleteTextValueGiftCardFailedTextValueGiftCardStatusDefaultTextValue = booleanCompleteGiftcardInfoAndroidxDatabindingViewDataBindingSafeUnboxGiftcardInfo ? ViewDataBinding.getColorFromResource(noteText, R.color.gift_card_complete_text) : integerGiftCardFailedTextValueGiftCardStatusDefaultTextValue;

                    integerGiftCardCompleteBgValueGiftCardFailedBgValueGiftCardStatusDefaultBgValue = booleanCompleteGiftcardInfoAndroidxDatabindingViewDataBindingSafeUnboxGiftcardInfo ? ViewDataBinding.getColorFromResource(noteText, R.color.gift_card_complete_bg) : integerGiftCardFailedBgValueGiftCardStatusDefaultBgValue;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the listener object never changes.
            this.rootLayout.setOnClickListener(callbackListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setBackgroundTintList exists from API 21, so older devices get the text colour but
            // no tint.
            if (getBuildSdkInt() >= 21) {

                this.noteText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(integerGiftCardCompleteBgValueGiftCardFailedBgValueGiftCardStatusDefaultBgValue));
            }
            this.noteText.setTextColor(integerGiftCardCompleteTextValueGiftCardFailedTextValueGiftCardStatusDefaultTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // giftcardViewModel != null
        boolean giftcardViewModelJavaLangObjectNull = false;
        // giftcardViewModel
        app.viewmodel.GiftcardOrdersViewModel giftcardViewModel = mGiftcardViewModel;
        // giftcardInfo
        com.fenlerel.app.model.GiftcardInfo giftcardInfo = mGiftcardInfo;


        giftcardViewModelJavaLangObjectNull = (giftcardViewModel) != (null);
        if (giftcardViewModelJavaLangObjectNull) {




            giftcardViewModel.showDetailsPopup(giftcardInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
