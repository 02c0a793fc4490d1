/*
 * Binds one gift card row: it maps the layout's views into four slots, keeps a bit set of pending
 * changes, and on each bind pass copies the card's name into giftCardText. Setting a card or
 * invalidating only sets a bit and requests a rebind. executeBindings later takes and clears the
 * bits and refreshes the text only when one of its bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenlerel.app.BR;
import com.fenlerel.app.R;
import com.fenlerel.app.model.GiftCard;

public class GiftCardItemBinding extends RedeemGiftCardItemBinding {

    /**
     * Slots 2 and 3 are found by view id, while slots 0 and 1 are the views whose tags the
     * constructor clears; the four slots match the four views the base constructor receives.
     */
    @Nullable
    private static final SparseIntArray dirtyFlagsUnused = new SparseIntArray();

    static {
        dirtyFlagsUnused.put(R.id.giftcard_icon, 2);
        dirtyFlagsUnused.put(R.id.giftcard_text, 3);
    }

    // local fields
    private long dirtyFlags = -1;

    public GiftCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, dirtyFlagsUnused));
    }

    private GiftCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.container.setTag(null);
        this.giftCardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.giftCard == variableId) {
            setGiftCard((GiftCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGiftCard(@Nullable GiftCard GiftCard) {
        this.mGiftCard = GiftCard;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.giftCard);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them; 0x4 alone forces the text update,
            // since the mask in executeBindings includes that bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setGiftCard that races with this
        // pass leaves its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GiftCard giftCard = mGiftCard;
        java.lang.String giftCardName = null;

        // Mask 0x6 means card changed or full invalidation; with a null card the name stays null
        // and the text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (giftCard != null) {
                    // read giftCard.name
                    giftCardName = giftCard.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftCardText, giftCardName);
        }
    }
}
