/*
 * Abstract base for a row that shows one term string. It holds termText and the mTerm value, and
 * its inflate methods build it from the adapter_spin_win_tnc layout. The concrete subclass in this
 * code base, AdapterSpinWinTncBinding, does the rebinding in setTerm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.R;

public abstract class TermsItemBinding extends ViewDataBinding {
  @NonNull public final TextView termText;

  /**
   * Written by the subclass's setTerm and read during its executeBindings.
   */
  protected String mTerm;

  protected TermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termText = termText;
  }

  public abstract void setTerm(@Nullable String term);

  @Nullable
  public String getTerm() {
    return mTerm;
  }

  @NonNull
  public static TermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_spin_win_tnc and casts the resulting binding to this base type.
    return ViewDataBinding.<TermsItemBinding>inflateInternal(inflater, R.layout.adapter_spin_win_tnc, root, attachToRoot, component);
  }
}
