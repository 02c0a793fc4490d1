/*
 * Holds typed references to the views of a profile-editing screen and the view model bound to it,
 * as an abstract base for a concrete binding. A subclass passes every view into the protected
 * constructor once, after which the view fields cannot be reassigned. The subclass also supplies
 * setViewModel to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import app.viewmodel.MyProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns the model, so it stays null until a subclass stores one, and
     * any binding logic that reads it must allow null.
     */
    protected MyProfileViewModel mViewModel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final ConstraintLayout bankLayout;
    @NonNull
    public final ConstraintLayout bankInfoLayout;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView avatarIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;

    /**
     * The three leading arguments go straight to ViewDataBinding, where _localFieldCount is the
     * number of observable slots the subclass will register. The views must arrive in this exact
     * order, because each is assigned by position to the field of the same name. A subclass that
     * swaps two views of the same type, such as two TextViews, still compiles but wires the wrong
     * widget.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout contentLayout
            , TextView titleText
            , Guideline leftGuideline
            , ConstraintLayout bankLayout
            , ConstraintLayout bankInfoLayout
            , ImageView infoIcon
            , ImageView helpIcon
            , ImageView editIcon
            , ImageView closeIcon
            , ImageView avatarIcon
            , TextView nameText
            , EditText nameInput
            , TextView emailText
            , TextView phoneText
            , TextView addressText
            , TextInputLayout nameLayout
            , TextInputLayout emailLayout
            , TextInputLayout phoneLayout
            , TextView saveText
            , EditText emailInput
            , EditText phoneInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.leftGuideline = leftGuideline;
        this.bankLayout = bankLayout;
        this.bankInfoLayout = bankInfoLayout;
        this.infoIcon = infoIcon;
        this.helpIcon = helpIcon;
        this.editIcon = editIcon;
        this.closeIcon = closeIcon;
        this.avatarIcon = avatarIcon;
        this.nameText = nameText;
        this.nameInput = nameInput;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.saveText = saveText;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
    }

    /**
     * Implementations decide how a new or null model is stored and which views are refreshed; this
     * class only declares the entry point.
     */
    public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);
}
