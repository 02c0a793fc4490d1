/*
 * Abstract holder for the referral screen's views and its ReferralViewModel. The constructor
 * stores each view it receives from a concrete subclass and hands the local field count to
 * ViewDataBinding. Binding the model to the views is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ReferralViewModel;

public abstract class ReferralBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout cardView;
  @NonNull public final Guideline guideline2;
  @NonNull public final ImageView copyImage;
  @NonNull public final ImageView imageView13;
  @NonNull public final FrameLayout facebookLayout;
  @NonNull public final FrameLayout gmailLayout;
  @NonNull public final FrameLayout messengerLayout;
  @NonNull public final FrameLayout whatsappLayout;
  @NonNull public final TextView textView10;
  @NonNull public final TextView textView33;
  @NonNull public final TextView textView34;
  @NonNull public final TextView textView37;
  @NonNull public final TextView textView38;
  @NonNull public final TextView referralCodeText;
  @NonNull public final TextView tvReferralcodeText;
  @NonNull public final TextView moreShareText;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel, which gives null before
   * any model is set.
   */
  protected ReferralViewModel mViewModel;

  /**
   * Views arrive by position. Seven TextViews, four FrameLayouts and two ImageViews share types,
   * so a reordered argument compiles but attaches the wrong view to a field.
   */
  protected ReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardView, Guideline guideline2, ImageView copyImage, ImageView imageView13,
      FrameLayout facebookLayout, FrameLayout gmailLayout, FrameLayout messengerLayout,
      FrameLayout whatsappLayout, TextView textView10, TextView textView33, TextView textView34,
      TextView textView37, TextView textView38, TextView referralCodeText,
      TextView tvReferralcodeText, TextView moreShareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.guideline2 = guideline2;
    this.copyImage = copyImage;
    this.imageView13 = imageView13;
    this.facebookLayout = facebookLayout;
    this.gmailLayout = gmailLayout;
    this.messengerLayout = messengerLayout;
    this.whatsappLayout = whatsappLayout;
    this.textView10 = textView10;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.referralCodeText = referralCodeText;
    this.tvReferralcodeText = tvReferralcodeText;
    this.moreShareText = moreShareText;
  }

  /**
   * The concrete binding supplies this and is expected to keep the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable ReferralViewModel viewModel);

  @Nullable
  public ReferralViewModel getViewModel() {
    return mViewModel;
  }
}
