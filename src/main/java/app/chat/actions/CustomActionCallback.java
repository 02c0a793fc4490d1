/*
 * Carries the outcome of one custom action back to the adapter that started it. Each success or
 * failure callback, with or without a status text, becomes a reportResult call with "success" or
 * "failure", which replaces the stored record for that message and action.
 */
package app.chat.actions;

import app.res.ActionRequest;
import com.zoho.livechat.android.listeners.SalesIQCustomActionListener;

class CustomActionCallback implements SalesIQCustomActionListener {

    final ActionClickListener clickListener;
    final ActionRequest request;

    CustomActionCallback(ActionClickListener clickListener, ActionRequest request) {
        this.clickListener = clickListener;
        this.request = request;
    }

    @Override
    public void onFailure() {
        // Without a status text, reportResult stores null text. The row then keeps its own label
        // and default colour when it shows the result.
        clickListener.adapter.reportResult(clickListener.message, request, "failure", null);
        clickListener.adapter.holder.actionAdapter.l();
    }

    @Override
    public void onSuccess() {
        clickListener.adapter.reportResult(clickListener.message, request, "success", null);
        clickListener.adapter.holder.actionAdapter.l();
    }

    @Override
    public void onFailure(String statusText) {
        clickListener.adapter.reportResult(clickListener.message, request, "failure", statusText);
        clickListener.adapter.holder.actionAdapter.l();
    }

    @Override
    public void onSuccess(String statusText) {
        clickListener.adapter.reportResult(clickListener.message, request, "success", statusText);
        clickListener.adapter.holder.actionAdapter.l();
    }
}
