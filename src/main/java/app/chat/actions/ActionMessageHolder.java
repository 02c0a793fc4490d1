/*
 * Renders a chat message that carries an action payload: formatted text, a title and description,
 * a horizontal card carousel and a vertical list of action buttons. bind fills these from the
 * message's ActionPayload group. The card adapter keeps selectedIndex on the card left in view,
 * and the action rows and click listener read it to attach that card's id to an action.
 * Client-action rows rebuild their state from ActionStore on every bind, showing progress, a
 * status or the plain label, and restart ActionCountdown timers whose finish stores a timeout.
 * Taps go through ActionClickListener, and results come back through reportResult.
 */
package app.chat.actions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.commons.PagerScrollingIndicator;
import com.zoho.livechat.android.listeners.LoaderTimerListener;

import java.util.ArrayList;
import java.util.Hashtable;

import app.core.AppUtils;
import app.core.ChatDataStore;
import app.images.ImageLoader;
import app.listeners.ChatActionListener;
import app.model.ActionPayload;
import app.model.ChatData;
import app.model.ChatMessage;
import app.res.ActionRecord;
import app.res.ActionRegistry;
import app.res.ActionRequest;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds2;
import app.res.ResourceStrings;
import app.store.ActionCountdown;
import app.store.ActionStore;
import app.util2.CommonUtils;
import app.util2.SpanUtils;
import app.util2.ViewUtils;

public class ActionMessageHolder extends MessageViewHolder {

    private LinearLayout actionContainer, ctaContainer, footerLayout;
    private FrameLayout indicatorFrame;
    private LinearLayout contentLayout3;
    private RecyclerView cardRecyclerView;
    private CardListAdapter cardAdapter;
    private LinearLayoutManager cardLayoutManager;
    private TextView messageView, titleView, descriptionView;
    private RecyclerView actionRecyclerView;
    private LinearLayoutManager actionLayoutManager;
    ActionListAdapter actionAdapter;

    private ChatActionListener listener;

    /**
     * Index of the card the carousel rests on. It starts at 0, so actions use the first card's id
     * until a scroll settles, and it is shared by ActionListAdapter.q and ActionClickListener.
     */
    int selectedIndex = 0;

    public ActionMessageHolder(View itemView, boolean isOutGoing, ChatActionListener listener) {
        super(itemView, isOutGoing);
        this.listener = listener;
        actionContainer = itemView.findViewById(ResourceIds2.actionContainer);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container's height follows its
        // content.
        actionContainer.setLayoutParams(new RelativeLayout.LayoutParams(getMaxWidth(), -2));
        ctaContainer = itemView.findViewById(ResourceIds2.ctaContainer);
        ctaContainer.setBackground(ViewUtils.roundedBackground(
                0,
                ViewUtils.resolveColor(ctaContainer.getContext(), ColorRes.colorCardBackground),
                AppUtils.dpToPx(12.0F),
                0,
                0
        ));
        footerLayout = itemView.findViewById(ResourceIds2.footerLayout);
        footerLayout.setBackground(ViewUtils.roundedBackground(
                0,
                ViewUtils.resolveColor(footerLayout.getContext(), ColorRes.colorCardBackground),
                AppUtils.dpToPx(12.0F),
                0,
                0
        ));
        // These params replace the ones set above, with a width 20dp wider than getMaxWidth().
        int maxWidth = getMaxWidth() + AppUtils.dpToPx(20.0F);
        actionContainer.setLayoutParams(new RelativeLayout.LayoutParams(maxWidth, -2));
        indicatorFrame = itemView.findViewById(ResourceIds2.indicatorFrame);
        contentLayout3 = itemView.findViewById(ResourceIds2.contentLayout);
        contentLayout3.setBackground(ViewUtils.roundedBackground(
                0,
                ViewUtils.resolveColor(contentLayout3.getContext(), ColorRes.colorContentBackground),
                AppUtils.dpToPx(12.0F),
                0,
                0
        ));
        cardRecyclerView = itemView.findViewById(ResourceIds2.cardRecyclerView);
        // Cards are laid out sideways in list order. This manager is attached only in bind, and
        // only when the payload has cards.
        cardLayoutManager = new LinearLayoutManager(cardRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        new androidx.recyclerview.widget.j_2().b(cardRecyclerView);

        messageView = itemView.findViewById(ResourceIds2.messageView);
        messageView.setTypeface(AppUtils.getPrimaryTypeface());
        titleView = itemView.findViewById(ResourceIds2.titleView);
        titleView.setTypeface(AppUtils.getSecondaryTypeface());
        descriptionView = itemView.findViewById(ResourceIds2.descriptionView);
        descriptionView.setTypeface(AppUtils.getPrimaryTypeface());

        actionRecyclerView = itemView.findViewById(ResourceIds2.actionRecyclerView);
        // SRC_ATOP draws the colour only over the existing background's opaque pixels, so the
        // drawable keeps its shape and changes only its colour.
        actionRecyclerView.getBackground().setColorFilter(ViewUtils.resolveColor(actionRecyclerView.getContext(), ColorRes.colorActionTint), PorterDuff.Mode.SRC_ATOP);
        // The default vertical manager for the action rows. It is attached only in bind, once at
        // least one action is left after filtering.
        actionLayoutManager = new LinearLayoutManager(actionRecyclerView.getContext());
    }

    /**
     * Resolves the three format colours against the given context on each call and hands them to
     * SpanUtils for styling. The underline step is then applied to the styled result.
     */
    private SpannableStringBuilder formatText(Context context, String str) {
        int primary = ViewUtils.resolveColor(context, ColorRes.colorFormatPrimary);
        int secondary = ViewUtils.resolveColor(context, ColorRes.colorFormatSecondary);
        int tertiary = ViewUtils.resolveColor(context, ColorRes.colorFormatTertiary);

        SpannableStringBuilder span1 = SpanUtils.applyStyle(context, new SpannableStringBuilder(str), primary, secondary, tertiary, false);
        return SpanUtils.underline(span1,"__________");
    }

    @Override
    public void bind(ChatData chat, ChatMessage message, boolean isPrevSender) {
        super.bind(chat, message, isPrevSender);
        String str = CommonUtils.sanitize(message.getText());
        messageView.setText(formatText(a.getContext(), str));

        ActionPayload actionPayload = message.getMsgMeta();
        // Holders are recycled, so the adapter is cleared first. Without this, a message with no
        // payload, group or actions would keep showing the previous message's action rows.
        actionRecyclerView.setAdapter(null);
        if(actionPayload != null && actionPayload.getGroup() != null) {
            ArrayList items = actionPayload.getGroup().getItems();
            if(items != null && items.size() > 0) {
                // The carousel and its scroll indicator are set up only when the group has at
                // least one item.
                cardRecyclerView.setLayoutManager(cardLayoutManager);

                cardAdapter = new CardListAdapter(actionPayload.getGroup(), message);
                cardRecyclerView.setAdapter(cardAdapter);

                PagerScrollingIndicator indicator = (PagerScrollingIndicator) a.findViewById(ResourceIds2.scrollIndicator);
                indicator.d(cardRecyclerView);
            }

            String title = actionPayload.getGroup().getTitle();
            titleView.setText(title);
            String description = actionPayload.getGroup().getDescription();
            descriptionView.setText(description);

            ArrayList actions = actionPayload.getGroup().getActions();
            if(actions != null) {
                // Drop the first client action that has no registered name
                for(int i = 0 ; i < actions.size(); i++) {
                    Hashtable action = (Hashtable) actions.get(i);
                    if(action != null){
                        // Only rows whose type is client_action, compared case-insensitively, are
                        // checked against the registry. Because of the break, a second
                        // unregistered client action stays in the list and is shown.
                        if("client_action".equalsIgnoreCase(CommonUtils.asString(action.get("type")))) {
                            String name = CommonUtils.asString(action.get("clientaction_name"));
                            if(!ActionRegistry.ActionRegistryHolder.getActionNames().contains(name)) {
                                actions.remove(i);
                                break;
                            }
                        }
                    }
                }

                // If no actions are left, the list keeps the null adapter set at the start of
                // bind.
                if(actions.size() > 0) {
                    actionRecyclerView.setLayoutManager(actionLayoutManager);

                    actionAdapter = new ActionListAdapter(actions, actionPayload.getGroup(), message);
                    actionRecyclerView.setAdapter(actionAdapter);
                }
            }
        }

    }

    /**
     * Shows one image per payload item. The item list is taken from the group once, at
     * construction, and g() reports its size, or 0 when the group has none.
     */
    public class CardListAdapter extends RecyclerView.h_2<CardListAdapter.CardViewHolder> {

        private ArrayList items;
        private ActionPayload.Group actionData;
        private ChatMessage message;

        CardListAdapter(ActionPayload.Group actionData, ChatMessage message) {
            this.actionData = actionData;
            this.items = actionData.getItems();
            this.message = message;
        }

        @Override
        public int g() {
            if(items == null){return 0;}
            else {return items.size();}
        }

        @Override
        public void q(final CardViewHolder holder, int pos) {
            try {
                Hashtable item = (Hashtable)items.get(holder.k());
                String image = (String) item.get("image");
                // The image view is shown even when the item has no image URL, and then nothing is
                // loaded into it.
                holder.image.setVisibility(View.VISIBLE);
                if(image != null) {
                    ImageLoader.getInstance().load(image, holder.image);
                }

                // Remember the card that stays in view once scrolling stops
                cardRecyclerView.l(new RecyclerView.t_2() {
                    @Override
                    public void a(RecyclerView recyclerView, int newState) {
                        super.a(recyclerView, newState);
                        // Only the idle state updates the selection. The value from
                        // layoutManager.Y1() is stored in selectedIndex, which later picks the
                        // card id for action rows and taps.
                        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) cardRecyclerView.getLayoutManager();
                            int pos = layoutManager.Y1();
                            selectedIndex = pos;
                        }

                    }

                });
            }catch (Exception e) {
                // A failure while reading the item or loading its image is logged, and the click
                // handler below is still attached.
                CommonUtils.logException(e);
            }
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the message and this holder's k() value to the ChatActionListener
                    // given to the outer holder.
                    listener.onCardClick(message,  holder.k());
                }
            });
        }

        @Override
        public CardViewHolder s(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.layoutCardItem, parent, false);
            return new CardViewHolder(itemView);
        }

        /**
         * Resolves the card's views and applies theme colours once per created view, not on each
         * bind.
         */
        class CardViewHolder extends RecyclerView.c0_2 {

            private LinearLayout container;
            private CardView card;
            private ImageView image;
            private ProgressBar progress;

            CardViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(ResourceIds2.cardItemContainer);
                container.setBackgroundColor(ViewUtils.resolveColor(container.getContext(), ColorRes.colorItemBackground));
                card = itemView.findViewById(ResourceIds2.cardItemCard);
                card.getBackground().setColorFilter(ViewUtils.resolveColor(card.getContext(), ColorRes.colorCardBackground), PorterDuff.Mode.SRC_ATOP);
                progress = itemView.findViewById(ResourceIds2.cardItemProgress);
                image = itemView.findViewById(ResourceIds2.cardItemImage);
            }
        };
    }

    /**
     * Binds action buttons and keeps each client action's stored ActionRecord in step with what
     * its row shows. It implements LoaderTimerListener so that an ActionCountdown it starts can
     * report the end of the timeout through onFinish.
     */
    public class ActionListAdapter extends RecyclerView.h_2<ActionListAdapter.ActionViewHolder> implements LoaderTimerListener {

        private ArrayList items;
        /**
         * Set from the matched record's own timer during binding. If that action still has time
         * left, this timer is cancelled and replaced by a new countdown.
         */
        private ActionCountdown timer;
        ActionPayload.Group group;
        ChatMessage message;
        // Enclosing holder, reached from the click listener and its callback
        final ActionMessageHolder holder = ActionMessageHolder.this;

        ActionListAdapter(ArrayList items, ActionPayload.Group group, ChatMessage message) {
            this.items = items;
            this.group = group;
            this.message = message;
        }

        /**
         * Finds the first stored entry with the same message id, actionName, label and name,
         * removes it and appends the replacement at the end, so the list order changes. With no
         * match, the list is saved unchanged.
         */
        private void replaceAction(Hashtable action, ActionRecord actionRecord) {
            ArrayList<Hashtable> actionListHashtable = ActionStore.getAll();
            if(actionListHashtable != null) {
                for (int i = 0; i < actionListHashtable.size(); i++) {
                    Hashtable actionHashtable = actionListHashtable.get(i);
                    if (actionHashtable != null) {
                        ActionRecord record = (ActionRecord) actionHashtable.get(actionRecord.messageId);
                        if (record != null) {
                            if (record.actionName.equals(actionRecord.actionName) && record.label.equals(actionRecord.label) && record.name.equals(actionRecord.name)) {
                                actionListHashtable.remove(i);
                                actionListHashtable.add(action);
                                break;
                            }
                        }
                    }
                }
            }
            ActionStore.save(actionListHashtable);
        }

        /**
         * Builds a finished record (flag false, timestamp 0, no timer) carrying the status and its
         * text, and swaps it in for the stored record of the same action. If no stored record
         * matches, nothing is written.
         */
        final void reportResult(ChatMessage message, ActionRequest request, String status, String statusText) {
            ActionRecord actionRecord = new ActionRecord(message.getMsgId(), request.id, request.name, request.label, request.actionName, false, status, statusText, 0, null);
            Hashtable action = new Hashtable();
            action.put(message.getMsgId(), actionRecord);
            updateStoredAction(action, message, request.name, request.label, request.actionName, false);
            actionAdapter.l();
        }

        /**
         * Removes the first stored entry matching the message id and the action's three names.
         * With disable false, the replacement is appended at the end; with disable true, the
         * action is simply dropped from the store. The list is saved only when a match is found.
         */
        private void updateStoredAction(Hashtable replacement, ChatMessage message, String name, String label, String actionName, boolean disable) {
            ArrayList<Hashtable> actionListHashtable = ActionStore.getAll();
            for(int i = 0 ; i < actionListHashtable.size() ; i++) {
                Hashtable hashtable = actionListHashtable.get(i);
                if(hashtable != null) {
                    ActionRecord actionRecord = (ActionRecord) hashtable.get(message.getMsgId());
                    if(actionRecord != null) {
                        if(actionRecord.actionName.equals(actionName) && actionRecord.label.equals(label) && actionRecord.name.equals(name)) {
                            actionListHashtable.remove(i);
                            if(!disable) {
                                actionListHashtable.add(replacement);
                            }
                            ActionStore.save(actionListHashtable);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * The timeout is read in milliseconds from preferences, default 30000, and turned into
         * whole seconds. Example: with the default, a record stamped 12.5 s ago gives 30 − 12 = 18
         * seconds. A timestamp of 0 or less gives 0, which the caller treats as nothing pending.
         */
        public int getRemainingSeconds(long timestamp) {
            int timeout = (int) AppUtils.getPreferences().getLong("timeout", 30000) / 1000;
            int remaining = 0;
            if(timestamp > 0) {
                long elapsed = ChatDataStore.currentTime() - timestamp;
                remaining = timeout - (int) (elapsed / 1000);
            }

            return remaining;
        }

        @Override
        public int g() {
            if(items == null){return 0;}
            else {return items.size();}
        }

        @Override
        public void q(ActionViewHolder holder, final int pos) {
            try {
                Hashtable item = (Hashtable) items.get(pos);
                final String label = (String) item.get("label");
                final String name = (String) item.get("name");
                final String type = (String) item.get("type");
                final ChatMessage msg = this.message;
                // Same selected-card lookup as in the click listener: null when there are no cards
                // or selectedIndex is past the last one.
                final String id= (group.getItems() != null && group.getItems().size() > selectedIndex) ? (String) ((Hashtable)group.getItems().get(selectedIndex)).get("id") : null;

                holder.labelView.setText(label);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setTextColor(ViewUtils.resolveColor(holder.labelView.getContext(), ColorRes.colorPrimaryText));
                // Each bind starts from a plain, visible label with no progress bar, because the
                // holder may carry another row's state.
                holder.progress.setVisibility(View.GONE);

                // The type is compared case-insensitively. Rows of any other type get a label but
                // no new click handler.
                if(type.equalsIgnoreCase("url")) {
                    final String link = (String) item.get("link");
                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.openLink(link);
                        }
                    });
                } else if(type.equalsIgnoreCase("client_action")) {
                    final String actionName = (String) item.get("clientaction_name");

                    // Only the first stored record for this message with the same actionName,
                    // label and name is used.
                    ArrayList<Hashtable> actionListHashtable = ActionStore.getAll();
                    if(actionListHashtable != null && actionListHashtable.size() > 0) {
                        for (int i = 0; i < actionListHashtable.size(); i++) {
                            Hashtable actionHashtable = actionListHashtable.get(i);
                            if(actionHashtable != null) {
                                ActionRecord actionRecord = (ActionRecord) actionHashtable.get(msg.getMsgId());
                                if (actionRecord != null) {
                                    if(actionRecord.actionName.equals(actionName) && actionRecord.label.equals(label) && actionRecord.name.equals(name)) {
                                        this.timer = actionRecord.timer;
                                        long timestamp = actionRecord.timestamp;
                                        boolean pending = false;

                                        // A non-zero timestamp means a tap started the action and
                                        // no result has replaced it yet. If seconds remain, for
                                        // example 18, a new countdown of 18000 ms ticking every
                                        // 1000 ms is started, with onFinish as its end.
                                        if(timestamp != 0) {
                                            int remaining = getRemainingSeconds(timestamp);
                                            if(remaining != 0) {
                                                pending = true;
                                                if(this.timer != null) {
                                                    this.timer.cancel();
                                                }
                                                this.timer = new ActionCountdown(remaining * 1000, 1000, actionRecord);
                                                this.timer.setListener(this);
                                                this.timer.start();
                                            }
                                        }

                                        // A status means a result arrived. The label shows the
                                        // status text, with "Timeout" replaced by the localized
                                        // timeout string, in green for success and red for failure
                                        // or timeout. With no status text, the label and colour
                                        // stay as they were reset above.
                                        if(actionRecord.status != null) {
                                            holder.labelView.setVisibility(View.VISIBLE);
                                            if(actionRecord.statusText != null) {
                                                if(actionRecord.statusText.equalsIgnoreCase("Timeout")) {
                                                    holder.labelView.setText(holder.labelView.getContext().getResources().getString(ResourceStrings.stringTimeout));
                                                }
                                                else {
                                                    holder.labelView.setText(actionRecord.statusText);
                                                }

                                                if(actionRecord.status.equalsIgnoreCase("success"))
                                                {
                                                    holder.labelView.setTextColor(Color.GREEN);
                                                }
                                                else if(actionRecord.status.equalsIgnoreCase("failure") || actionRecord.status.equalsIgnoreCase("timeout"))
                                                    holder.labelView.setTextColor(Color.RED);



                                            }
                                            // updateStoredAction is called with disable true, so
                                            // this new record is not stored and the matched record
                                            // is removed. The status shows on this bind, and a
                                            // later bind shows the plain label again.
                                            actionRecord = new ActionRecord(msg.getMsgId(), id, name, label, actionName, false, null, null, 0, pending ? timer : null);
                                            Hashtable action = new Hashtable();
                                            action.put(msg.getMsgId(), actionRecord);
                                            updateStoredAction(action, msg, name, label, actionName, true);
                                        } else {
                                            // A record without a status is still waiting for the
                                            // handler, so the row shows only the progress bar.
                                            holder.progress.setVisibility(View.VISIBLE);
                                            holder.labelView.setVisibility(View.GONE);
                                        }
                                        break;
                                    }
                                }
                                // Runs for each non-null entry passed over before a match, because
                                // a match breaks out first. It therefore never hides the progress
                                // bar set above.
                                holder.progress.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The listener is attached even when a record exists. It checks the store
                    // itself and ignores the tap while a matching record is present.
                    holder.container.setOnClickListener(new ActionClickListener(this, msg, actionName, label, name));
                }

                // Only the last row hides its divider.
                if(pos == g() - 1) {holder.divider.setVisibility(View.GONE);}
                else {holder.divider.setVisibility(View.VISIBLE);}
            } catch (Exception e) {
                // Any failure, for example a field of an unexpected type, is logged and leaves the
                // row as bound up to that point.
                CommonUtils.logException(e);
            }

        }

        @Override
        public ActionViewHolder s(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.layoutActionItem, parent, false);
            return new ActionViewHolder(itemView);
        }

        class ActionViewHolder extends RecyclerView.c0_2 {
            private LinearLayout container;
            private TextView labelView;
            private View divider;
            private ProgressBar progress;

            ActionViewHolder(View view) {
                super(view);
                container = view.findViewById(ResourceIds2.actionItemContainer);
                labelView = view.findViewById(ResourceIds2.actionItemLabel);
                labelView.setTypeface(AppUtils.getSecondaryTypeface());
                divider = view.findViewById(ResourceIds2.actionItemDivider);
                progress = view.findViewById(ResourceIds2.actionItemProgress);
            }
        }

        @Override
        public void onFinish(ActionRecord actionRecord) {
            actionRecord.pending = false;
            actionRecord.status = "timeout";
            actionRecord.statusText = "Timeout";
            actionRecord.timestamp = 0;
            Hashtable action = new Hashtable();
            action.put(actionRecord.messageId, actionRecord);
            replaceAction(action, actionRecord);
            actionAdapter.l();
        }

        @Override
        public void onTick(int secondsUntilFinished) {
        }

    }
}
