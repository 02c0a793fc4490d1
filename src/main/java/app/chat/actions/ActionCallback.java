/*
 * Carries the outcome of a custom action back to the card list. Each of the four callbacks passes
 * a "success" or "failure" status to the owning ActionsAdapter's saveResult, along with the
 * message or reason when one is given. It then refreshes both the actions and cards adapters so
 * the row redraws with its result.
 */
package app.chat.actions;

import com.zoho.livechat.android.listeners.SalesIQCustomActionListener;

import app.res.ActionRequest;

class ActionCallback implements SalesIQCustomActionListener {
    /**
     * The listener that started the action, which supplies the message item and the adapter that
     * stores the result.
     */
    final ActionClickListener clickListener;
    final ActionRequest request;

    ActionCallback(ActionClickListener clickListener, ActionRequest request) {
        this.clickListener = clickListener;
        this.request = request;
    }

    @Override
    public void onFailure() {
        clickListener.adapter.saveResult(clickListener.item, this.request, "failure", null);
        // saveResult already refreshes its own adapter; outer.actionsAdapter is the adapter of the
        // card bound most recently.
        clickListener.adapter.outer.actionsAdapter.notifyDataSetChanged();
        clickListener.adapter.outer.cardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        clickListener.adapter.saveResult(clickListener.item, this.request, "success", null);
        clickListener.adapter.outer.actionsAdapter.notifyDataSetChanged();
        clickListener.adapter.outer.cardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String reason) {
        clickListener.adapter.saveResult(clickListener.item, this.request, "failure", reason);
        clickListener.adapter.outer.actionsAdapter.notifyDataSetChanged();
        clickListener.adapter.outer.cardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String message) {
        clickListener.adapter.saveResult(clickListener.item, this.request, "success", message);
        clickListener.adapter.outer.actionsAdapter.notifyDataSetChanged();
        clickListener.adapter.outer.cardsAdapter.notifyDataSetChanged();
    }
}
