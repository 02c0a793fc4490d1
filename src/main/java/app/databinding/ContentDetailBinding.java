/*
 * Holds typed references to the views of a detail screen layout, among them four image icons, four
 * note texts, price and old price texts, four guidelines and a RecyclerView. It also holds a
 * LinkedAccountsViewModel variable. The constructor only stores the views it is given; binding the
 * view model to them is left to the subclass that implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.LinkedAccountsViewModel;

abstract public class ContentDetailBinding extends ViewDataBinding {
  /**
   * Last view model given to setViewModel; it is null until then and is read by the subclass when
   * it rebinds.
   */
  protected LinkedAccountsViewModel mViewModel;

  public final ConstraintLayout actionLayout;

  public final TextView actionSubtitle;

  public final TextView actionText;

  public final ConstraintLayout bodyLayout;

  public final TextView codeText;

  public final ConstraintLayout detailRoot;

  public final TextView discountText;

  public final TextView expiryText;

  public final ConstraintLayout footerLayout;

  public final TextView footerText;

  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final ImageView iconFour;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  public final RecyclerView recyclerView;

  public final TextView labelText;

  public final TextView note1Text;

  public final TextView note2Text;

  public final TextView note3Text;

  public final TextView note4Text;

  public final TextView oldPriceText;

  public final TextView priceText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Arguments are positional, and their order differs from the field order: codeText and
   * discountText come before bodyLayout, detailRoot follows iconTwo, and footerLayout sits between
   * titleText and valueText. A subclass must therefore pass views in this parameter order.
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, TextView actionSubtitle, TextView actionText,
      TextView codeText, TextView discountText, ConstraintLayout bodyLayout,
      Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, ImageView iconFour, ImageView iconOne, ImageView iconThree,
      ImageView iconTwo, ConstraintLayout detailRoot, TextView expiryText, TextView footerText,
      RecyclerView recyclerView, TextView labelText, TextView note1Text, TextView note2Text,
      TextView note3Text, TextView note4Text, TextView oldPriceText, TextView priceText,
      TextView subtitleText, TextView titleText, ConstraintLayout footerLayout,
      TextView valueText) {
    // The parent must be built first; each view is then stored once in a final field, so no field
    // can be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.actionSubtitle = actionSubtitle;
    this.actionText = actionText;
    this.bodyLayout = bodyLayout;
    this.codeText = codeText;
    this.detailRoot = detailRoot;
    this.discountText = discountText;
    this.expiryText = expiryText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.note1Text = note1Text;
    this.note2Text = note2Text;
    this.note3Text = note3Text;
    this.note4Text = note4Text;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * The base class only declares this setter and holds mViewModel; a concrete subclass supplies
   * the behaviour.
   */
  public abstract void setViewModel(LinkedAccountsViewModel viewModel);
}
