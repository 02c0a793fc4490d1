/*
 * Handles a tap on a client-action row. It ignores the tap when an action is already recorded for
 * the message. Otherwise it records the action as started, saves the record list, and passes an
 * ActionRequest to the registered handler, with a CustomActionCallback that later writes the
 * outcome back through the adapter.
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

    final ActionMessageHolder.ActionListAdapter adapter;
    final ChatMessage message;
    final String actionName, label, name;

    ActionClickListener(ActionMessageHolder.ActionListAdapter adapter, ChatMessage message, String actionName, String label, String name) {
        this.adapter = adapter;
        this.message = message;
        this.actionName = actionName;
        this.label = label;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        // Each stored entry is a Hashtable keyed by message id. A record for this message with the
        // same actionName, label and name means the action is already running or has an unshown
        // result, so the tap does nothing.
        ArrayList<Hashtable> actionListHashtable = ActionStore.getAll();
        boolean showAction = true;
        if(actionListHashtable != null && actionListHashtable.size() > 0) {
            for(int i = 0 ; i < actionListHashtable.size(); i++) {
                Hashtable actionHashtable = actionListHashtable.get(i);
                if(actionHashtable != null) {
                    ActionRecord actionRecord = (ActionRecord) actionHashtable.get(message.getMsgId());
                    if(actionRecord != null) {
                        if(actionRecord.actionName.equals(actionName) && actionRecord.label.equals(label) && actionRecord.name.equals(name)) {
                            showAction = false;
                            break;
                        }
                    }
                }
            }
        }
        if(showAction && ActionRegistry.ActionRegistryHolder.getHandler() != null) {
            // The card id comes from the card at the holder's selectedIndex. It is null when the
            // card list is null or too short, for example selectedIndex 2 with only two cards.
            final String id= (adapter.group.getItems() != null && adapter.group.getItems().size() > adapter.holder.selectedIndex) ? (String)((Hashtable)adapter.group.getItems().get(adapter.holder.selectedIndex)).get("id") : null;
            ActionRecord actionRecord = new ActionRecord(adapter.message.getMsgId(), id, name, label, actionName, true, null, null, ChatDataStore.currentTime(), null);
            if(actionListHashtable == null) {actionListHashtable = new ArrayList();}
            Hashtable action = new Hashtable();
            action.put(adapter.message.getMsgId(), actionRecord);
            actionListHashtable.add(action);
            // The record is saved before the handler runs, so a rebind during the call finds it
            // without a status and shows the progress bar. The record stays stored even if the
            // handler call throws.
            ActionStore.save(actionListHashtable);

            ActionRequest request = new ActionRequest(id, name,label, actionName);
            try {
                ActionRegistry.ActionRegistryHolder.getHandler().handleCustomAction(request,new CustomActionCallback(this, request));
                adapter.holder.actionAdapter.l();
            }catch (Exception ex) {
                CommonUtils.logException(ex);
            }

        }
    }
}
