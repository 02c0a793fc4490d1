/*
 * Abstract binding for one click-history row. It holds four TextView references, which a subclass
 * constructor finds once, and the StoreVisitInfo the row shows. Its inflate helpers build the row
 * from the adapter_click_history layout and return the matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.model.StoreVisitInfo;

public abstract class ClickHistoryItemBinding extends ViewDataBinding {
  public final TextView dateText;

  public final TextView storeNameText;

  public final TextView timeText;

  public final TextView transactionIdText;

  /**
   * Set only through setStoreVisitInfo, which the subclass implements; protected so the concrete
   * binding can read it.
   */
  protected StoreVisitInfo mStoreVisitInfo;

  protected ClickHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView storeNameText, TextView timeText, TextView transactionIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.storeNameText = storeNameText;
    this.timeText = timeText;
    this.transactionIdText = transactionIdText;
  }

  public abstract void setStoreVisitInfo(StoreVisitInfo storeVisitInfo);

  /**
   * Uses the default binding component. attachToRoot has the LayoutInflater meaning, so pass false
   * when the parent adds the view itself.
   */
  public static ClickHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClickHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast throws
    // ClassCastException if the layout yields another binding type.
    return (ClickHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, com.fenlerel.app.R.layout.adapter_click_history, root, attachToRoot, component);
  }
}
