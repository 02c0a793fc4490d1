/*
 * Holds final references to the views of a prize card layout: a card, its inner constraint layout,
 * an image, text views and a plain view. No view model or abstract setter is declared, so a
 * subclass only has to supply the views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPrizeCardBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull public final View afterImage;
  @NonNull public final TextView beforeImageText;
  @NonNull public final ConstraintLayout constraintLayout;
  @NonNull public final TextView gd2;
  @NonNull public final ImageView imageView9;
  @NonNull public final TextView prizeText;
  @NonNull public final CardView standCard;

  protected AbstractPrizeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View afterImage, TextView beforeImageText, ConstraintLayout constraintLayout, TextView gd2,
      ImageView imageView9, TextView prizeText, CardView standCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterImage = afterImage;
    this.beforeImageText = beforeImageText;
    this.constraintLayout = constraintLayout;
    this.gd2 = gd2;
    this.imageView9 = imageView9;
    this.prizeText = prizeText;
    this.standCard = standCard;
  }
}
