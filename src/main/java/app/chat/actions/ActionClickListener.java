/*
 * Starts a client action when its row is tapped, unless a record for it already exists. onClick
 * looks in ActionStore for an ActionRecord under the message id whose list id, name, label and
 * client action all match, and stops if it finds one. Otherwise, when a handler is registered, it
 * stores a new active record stamped with the current time. It then passes an ActionRequest and an
 * ActionCallback to the handler and refreshes the cards so the row shows its pending state.
 */
package app.chat.actions;

import android.view.View;

import java.util.ArrayList;
import java.util.Hashtable;

import app.core.ChatDataStore;
import app.model.ChatMessage;
import app.res.ActionRecord;
import app.res.ActionRegistry;
import app.res.ActionRequest;
import app.store.ActionStore;
import app.util2.CommonUtils;

class ActionClickListener implements View.OnClickListener {
    final ChatActionCardHolder.ActionsAdapter adapter;
    final ChatMessage item;
    final String listId;
    final String clientAction;
    final String label;
    final String name;

    ActionClickListener(ChatActionCardHolder.ActionsAdapter adapter, ChatMessage item, String listId, String clientAction, String label, String name) {
        this.adapter = adapter;
        this.item = item;
        this.listId = listId;
        this.clientAction = clientAction;
        this.label = label;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        // an action that already has a stored record is running or finished and is not started again
        boolean shouldTrigger = true;
        // Records are kept as a list of one-entry tables keyed by message id, so each table is
        // checked for this message's id.
        ArrayList<Hashtable> actionRecords = ActionStore.getRecords();
        if (actionRecords != null && actionRecords.size() > 0) {
            for (int i2 = 0; i2 < actionRecords.size(); i2++) {
                Hashtable table = actionRecords.get(i2);
                if (table != null) {
                    final ActionRecord rec = (ActionRecord) table.get(item.getMsgId());
                    if (rec != null && rec.listId.equals(listId) && rec.clientAction.equals(clientAction) && rec.label.equals(label) && rec.name.equals(name)) {
                        shouldTrigger = false;
                        break;
                    }
                }
            }
        }
        if (shouldTrigger) {
            // Without a registered handler nothing is stored and the tap has no effect.
            if (ActionRegistry.ActionRegistryHolder.getActionHandler() != null) {
                // The record is active with no status or message yet; its start time feeds
                // remainingSeconds when the row is bound again.
                ActionRecord newRecord = new ActionRecord(
                        adapter.item.getMsgId(), listId,
                        name,
                        label,
                        clientAction,
                        true,
                        null, null, ChatDataStore.getCurrentTime(), null
                );
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>();
                }
                Hashtable table = new Hashtable();
                table.put(adapter.item.getMsgId(), newRecord);
                actionRecords.add(table);
                // The record is saved before the handler runs, so a callback made during
                // handleCustomAction finds it for saveResult to replace; if the handler throws,
                // the exception is only logged and the record stays.
                ActionStore.saveRecords(actionRecords);

                ActionRequest request = new ActionRequest(listId, name, label, clientAction);
                try {
                    ActionRegistry.ActionRegistryHolder.getActionHandler().handleCustomAction(request, new ActionCallback(this, request));
                    adapter.outer.cardsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }

            }
        }
    }


}
