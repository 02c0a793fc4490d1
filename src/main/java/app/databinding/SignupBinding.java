/*
 * Abstract binding for a sign-up layout that keeps final references to 17 views: three
 * LinearLayouts, six EditTexts, seven TextViews and a toolbar. It has no layout variables or
 * inflate helpers. A subclass constructor supplies every view once, and callers read the public
 * fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SignupBinding extends ViewDataBinding {
  public final LinearLayout nameLayout;

  public final LinearLayout phoneLayout;

  public final EditText nameEditText;

  public final EditText phoneEditText;

  public final EditText emailEditText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final LinearLayout buttonLayout;

  public final TextView submitText;

  /**
   * field1 to field3 and labelOne to labelThree are the numbered input and label views, declared
   * in matching order.
   */
  public final EditText field1EditText;

  public final EditText field2EditText;

  public final EditText field3EditText;

  public final TextView errorText;

  public final Toolbar toolbar;

  public final TextView labelOneText;

  public final TextView labelTwoText;

  public final TextView labelThreeText;

  /**
   * Views arrive by position in this order, which is not alphabetical, so a subclass must match it
   * exactly. Two EditText or TextView arguments swapped in the call still compile but bind the
   * wrong widget.
   */
  protected SignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nameLayout, LinearLayout phoneLayout, EditText nameEditText,
      EditText phoneEditText, EditText emailEditText, TextView titleText, TextView subtitleText,
      LinearLayout buttonLayout, TextView submitText, EditText field1EditText,
      EditText field2EditText, EditText field3EditText, TextView errorText, Toolbar toolbar,
      TextView labelOneText, TextView labelTwoText, TextView labelThreeText) {
    // localFieldCount sizes the base class's table of observed fields. The view references are
    // final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.emailEditText = emailEditText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonLayout = buttonLayout;
    this.submitText = submitText;
    this.field1EditText = field1EditText;
    this.field2EditText = field2EditText;
    this.field3EditText = field3EditText;
    this.errorText = errorText;
    this.toolbar = toolbar;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
  }
}
