/*
 * Shows a chat message as a formatted title above a horizontal list of cards, each with an image,
 * title, subtitle and a vertical list of action rows. bind counts the displayable actions of every
 * card into the shared maxActionCount, and CardsAdapter then gives each card an ActionsAdapter
 * that pads shorter cards with blank leading rows. Tapping a client action goes through
 * ActionClickListener, which stores a pending ActionRecord in ActionStore, and ActionCallback or
 * onFinish later writes a result or a timeout into the same store. Every bind of an action row
 * reads that store to show a spinner with a restarted countdown or a coloured result, and it
 * removes the record once a result has been shown.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.listeners.LoaderTimerListener;

import java.util.ArrayList;
import java.util.Hashtable;

import app.core.AppUtils;
import app.core.ChatDataStore;
import app.image.ImageLoader;
import app.listener.ChatActionListener;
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

public class ChatActionCardHolder extends MessageViewHolder {

    private LinearLayout cardLayout;
    private TextView titleView;
    private LinearLayout actionsContainer;
    private RecyclerView actionsList;
    private LinearLayoutManager horizontalLayoutManager;
    /**
     * This adapter is replaced on every bind; ActionCallback and onFinish refresh whichever one is
     * current.
     */
    CardsAdapter cardsAdapter;
    /**
     * This field is reassigned whenever a card with actions is bound, so it refers to the adapter
     * of the card bound most recently.
     */
    ActionsAdapter actionsAdapter;
    private LinearLayout headerLayout;
    private LinearLayout contentLayout2;
    private ChatActionListener listener;
    /**
     * This is the largest count of displayable actions over all cards of the bound message; every
     * ActionsAdapter reports it as its item count, so all cards get the same number of rows.
     */
    private int maxActionCount = 0;
    private LinearLayoutManager nestedLayoutManager;

    public ChatActionCardHolder(View itemView, boolean isCurrentUser, ChatActionListener listener) {
        super(itemView, isCurrentUser);
        this.listener = listener;
        cardLayout = itemView.findViewById(ResourceIds2.cardLayout);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans the row width and wraps
        // its height.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        cardLayout.setLayoutParams(params);
        cardLayout.setBackground(ViewUtils.createRoundedBackground(0, ViewUtils.getAttrColor(cardLayout.getContext(), ColorRes.cardBackground), AppUtils.dpToPx(12), 0, 0));
        contentLayout2 = itemView.findViewById(ResourceIds2.contentLayout);
        final FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -2);
        contentLayout2.setLayoutParams(params2);
        headerLayout = itemView.findViewById(ResourceIds2.headerLayout);
        // The header is as wide as getMaxWidth from the base holder, not the full row.
        final LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(getMaxWidth(), -2);
        headerLayout.setLayoutParams(params3);
        headerLayout.setBackground(ViewUtils.createRoundedBackground(0, ViewUtils.getAttrColor(headerLayout.getContext(), ColorRes.cardBackground), AppUtils.dpToPx(12), 0, 0));
        titleView = itemView.findViewById(ResourceIds2.titleText);
        titleView.setTypeface(AppUtils.getTextTypeface());
        actionsContainer = itemView.findViewById(ResourceIds2.actionsContainer);
        final LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-1, -2);
        params4.setMargins(0, AppUtils.dpToPx(4), 0, AppUtils.dpToPx(16));
        actionsContainer.setLayoutParams(params4);
        actionsList = itemView.findViewById(ResourceIds2.cardsList);
        horizontalLayoutManager = new LinearLayoutManager(actionsList.getContext(), RecyclerView.HORIZONTAL, false);
        actionsList.setLayoutManager(horizontalLayoutManager);
    }

    /**
     * Colours the text with the message text, link and accent colours through
     * SpanUtils.applyFormatting, then strips the underscore marker from the result with
     * removeMarker.
     */
    private SpannableStringBuilder buildTitle(Context context, String title) {
        final SpannableStringBuilder size = SpanUtils.applyFormatting(
                context,
                new SpannableStringBuilder(title),
                ViewUtils.getAttrColor(context, ColorRes.messageTextColor),
                ViewUtils.getAttrColor(context, ColorRes.messageLinkColor),
                ViewUtils.getAttrColor(context, ColorRes.messageAccentColor),
                false
        );
        return SpanUtils.removeMarker(size, "__________");
    }

    @Override
    public void bind(ChatData chatData, ChatMessage chatMessage, boolean availableHeight) {
        super.bind(chatData, chatMessage, availableHeight);
        titleView.setText(buildTitle(itemView.getContext(), CommonUtils.formatMessage(chatMessage.getText())));
        ActionPayload info = chatMessage.getMsgMeta();
        if (info != null && info.getCardsData() != null) {
            final ArrayList cards = info.getCardsData().getCards();
            if (cards != null && cards.size() > 0) {
                // The count is reset first so a recycled holder does not keep the count of an
                // earlier message.
                maxActionCount = 0;
                // the largest number of usable actions on any card sets the row count of every card
                for (int i2 = 0; i2 < cards.size(); i2++) {
                    final Hashtable info1 = (Hashtable) cards.get(i2);
                    final ArrayList actions = (ArrayList) info1.get("actions");
                    if (actions != null) {
                        int actionCount = 0;
                        for (int k = 0; k < actions.size(); k++) {
                            final Hashtable actionData = (Hashtable) actions.get(k);
                            String type = CommonUtils.asString(actionData.get("type"));
                            // Only a client action can be skipped, and only when its
                            // clientaction_name is not registered; url and other types always
                            // count. Example: [url, client "a" registered, client "b" not] counts
                            // 2.
                            if ("client_action".equalsIgnoreCase(type)) {
                                String actionName = CommonUtils.asString(actionData.get("clientaction_name"));
                                if (!ActionRegistry.ActionRegistryHolder.getRegisteredActions().contains(actionName)) {
                                    continue;
                                }
                            }
                            actionCount++;
                        }
                        if (maxActionCount < actionCount) {
                            maxActionCount = actionCount;
                        }
                    }
                }
                // Each pass builds a fresh adapter over the same card list and sets it, so the
                // adapter left on actionsList is the one from the final pass.
                for (int j = 0; j < cards.size(); j++) {
                    final ArrayList cardsList = info.getCardsData().getCards();
                    cardsAdapter = new CardsAdapter(cardsList, chatMessage);
                    actionsList.setAdapter(cardsAdapter);
                    cardsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Binds one card per Hashtable in the message's card list, reading its image, title, subtitle,
     * actions and id keys.
     */
    public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardViewHolder> {

        private ArrayList items;
        private final ChatMessage chatItem;

        CardsAdapter(ArrayList items, ChatMessage chatItem) {
            this.items = items;
            this.chatItem = chatItem;
        }

        @NonNull
        @Override
        public CardsAdapter.CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final int viewLayout = LayoutRes.cardItem;
            return new CardViewHolder(layoutInflater.inflate(viewLayout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final CardViewHolder holder, int position) {
            // The indicator shows only when holder.k() returns 0.
            if (holder.k() == 0) {
                holder.indicatorLayout.setVisibility(View.VISIBLE);
            } else {
                holder.indicatorLayout.setVisibility(View.GONE);
            }
            final Hashtable item = (Hashtable) items.get(position);

            final String imageUrl = (String) item.get("image");
            // An image is requested only when the card has an image URL.
            if (imageUrl != null) {
                ImageLoader.getInstance().load(imageUrl, holder.iconView);
            }
            final String title = CommonUtils.asString(item.get("title"));
            holder.titleView.setText(title);
            final String subTitle = CommonUtils.asString(item.get("subtitle"));
            holder.subtitleView.setText(subTitle);
            final ArrayList actions = (ArrayList) item.get("actions");
            if (actions != null) {

                // Unregistered client actions are removed from the card's own list, which also
                // changes the message data, and i-- revisits the index the next item has shifted
                // into. Example: for [url, b unregistered, c], b is removed at i=1, the loop steps
                // back to 0, and c is then checked at index 1.
                for (int i = 0; i < actions.size(); i++) {
                    Hashtable action = (Hashtable) actions.get(i);
                    if (action != null) {
                        final String a = CommonUtils.asString(action.get("type"));
                        if ("client_action".equalsIgnoreCase(a)) {
                            final String name = CommonUtils.asString(action.get("clientaction_name"));
                            if (!ActionRegistry.ActionRegistryHolder.getRegisteredActions().contains(name)) {
                                actions.remove(action);
                                i--;
                            }
                        }
                    }
                }
                // A nested adapter is built only when at least one action is left after filtering.
                if (actions.size() > 0) {
                    nestedLayoutManager = new LinearLayoutManager(holder.actionsList.getContext());
                    holder.actionsList.setLayoutManager(nestedLayoutManager);
                    // The card's id becomes the listId that stored records are matched on.
                    actionsAdapter = new ActionsAdapter(CommonUtils.asString(item.get("id")), actions, chatItem);
                    holder.actionsList.setAdapter(actionsAdapter);
                }
            }
            holder.iconView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The card is reported with holder.k(), read at click time rather than at bind
                    // time.
                    listener.onCardClick(chatItem, holder.k());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null card list shows no cards.
            if (items == null)
                return 0;

            return items.size();

        }

        class CardViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private TextView subtitleView;
            private ImageView iconView;
            private RecyclerView actionsList;
            private LinearLayout indicatorLayout;
            private LinearLayout cardContainer;

            CardViewHolder(View view) {
                super(view);
                cardContainer = view.findViewById(ResourceIds2.cardContainer);
                // Each card is getMaxWidth plus 30dp wide, with an 8dp gap on its right before the
                // next card.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getMaxWidth() + AppUtils.dpToPx(30), -2);
                params.setMargins(0, 0, AppUtils.dpToPx(8), 0);
                cardContainer.setLayoutParams(params);
                cardContainer.setBackground(ViewUtils.createRoundedBackground(0, ViewUtils.getAttrColor(cardContainer.getContext(), ColorRes.cardBackground), AppUtils.dpToPx(12), 0, 0));
                indicatorLayout = view.findViewById(ResourceIds2.indicatorLayout);
                iconView = view.findViewById(ResourceIds2.cardImage);
                titleView = view.findViewById(ResourceIds2.cardTitle);
                titleView.setTypeface(AppUtils.getTitleTypeface());
                subtitleView = view.findViewById(ResourceIds2.cardSubtitle);
                subtitleView.setTypeface(AppUtils.getTextTypeface());
                actionsList = view.findViewById(ResourceIds2.cardActionsList);
                // The layout must give the actions list a background, because getBackground is
                // tinted here without a null check.
                actionsList.getBackground().setColorFilter(ViewUtils.getAttrColor(actionsList.getContext(), ColorRes.actionsBackgroundTint), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Shows one card's action rows. It also acts as the listener of every ActionCountdown it
     * starts, receiving onTick and onFinish.
     */
    public class ActionsAdapter extends RecyclerView.Adapter<ChatActionCardHolder.ActionsAdapter.ActionViewHolder> implements LoaderTimerListener {

        /**
         * ActionCallback uses this reference to reach the enclosing holder's adapters.
         */
        final ChatActionCardHolder outer = ChatActionCardHolder.this;
        private String listId;
        private ArrayList actions;
        /**
         * The countdown taken from or started for the last matching record bound by this adapter.
         */
        private ActionCountdown countdown;
        /**
         * The id of this message is the key under which every stored ActionRecord for these rows
         * is found.
         */
        ChatMessage item;

        ActionsAdapter(String listId, ArrayList actions, ChatMessage chatItem) {
            this.listId = listId;
            this.actions = actions;
            this.item = chatItem;
        }


        @NonNull
        @Override
        public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final int viewLayout = LayoutRes.actionItem;
            return new ActionsAdapter.ActionViewHolder(layoutInflater.inflate(viewLayout, parent, false));
        }

        @Override
        public void onTick(int secondsUntilFinished) {

        }

        class ActionViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout row;
            private TextView labelView;
            private ProgressBar progressBar;
            private View divider;

            ActionViewHolder(View view) {
                super(view);
                row = view.findViewById(ResourceIds2.actionRow);
                labelView = view.findViewById(ResourceIds2.actionLabel);
                labelView.setTypeface(AppUtils.getTitleTypeface());
                divider = view.findViewById(ResourceIds2.actionDivider);
                progressBar = view.findViewById(ResourceIds2.actionProgress);
            }
        }


        @Override
        public void onBindViewHolder(@NonNull final ActionViewHolder holder, int position) {
            try {
                // leading rows stay empty so that every card shows the same number of rows
                if(holder.k() >= (maxActionCount)-(actions.size())) {
                    int index = position - (maxActionCount - (actions.size()));
                    final Hashtable info = (Hashtable) actions.get(index);
                    final String label = (String) info.get("label");
                    final String name = (String) info.get("name");
                    final String type = (String) info.get("type");

                    final ChatMessage chatItem = this.item;
                    final String listId = this.listId;
                    // The label, its colour and the spinner are reset first, because a recycled
                    // holder may still show a previous row's result or pending state.
                    holder.labelView.setText(label);
                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelView.setTextColor(ViewUtils.getAttrColor(holder.labelView.getContext(), ColorRes.actionLabelColor));
                    holder.progressBar.setVisibility(View.GONE);
                    // A missing type makes this call throw; the catch at the end only logs it.
                    if (type.equalsIgnoreCase("url")) {
                        final String link = (String) info.get("link");
                        holder.row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.openUrl(link);
                            }
                        });
                    } else if (type.equalsIgnoreCase("client_action")) {
                        final String clientAction = (String) info.get("clientaction_name");
                        // Looks for the stored record of this exact row to decide between the
                        // plain label, a spinner or a result.
                        ArrayList<Hashtable> stored = ActionStore.getRecords();
                        if (stored != null && stored.size() > 0) {
                            for (int i = 0; i < stored.size(); i++) {
                                Hashtable records = stored.get(i);
                                if (records != null) {
                                    final ActionRecord record = (ActionRecord) records.get(chatItem.getMsgId());
                                    boolean restartedCountdown = false;
                                    if (record != null && record.listId.equals(listId) && record.clientAction.equals(clientAction) && record.label.equals(label) && record.name.equals(name)) {
                                        countdown = record.countdown;
                                        // A non-zero start time marks a pending action whose timer
                                        // should still run.
                                        if (record.startTime != 0) {
                                            int remaining = remainingSeconds(record.startTime);
                                            // When remainingSeconds gives 0, no countdown is
                                            // restarted and restartedCountdown stays false.
                                            if (remaining != 0) {
                                                if (countdown != null) {
                                                    countdown.cancel();
                                                }
                                                // Any older countdown is cancelled and a new one
                                                // starts with the remaining time in milliseconds and
                                                // ticks every second. Example: 18 seconds left gives
                                                // 18000 ms. It is kept on the record so a later bind
                                                // can cancel it.
                                                countdown = new ActionCountdown((long) remaining * 1000, 1000, record);
                                                countdown.setListener(this);
                                                countdown.start();
                                                record.countdown = countdown;
                                                restartedCountdown = true;
                                            }
                                        }
                                        // A status means saveResult or onFinish has already
                                        // written a result for this row.
                                        if (record.status != null) {
                                            holder.labelView.setVisibility(View.VISIBLE);
                                            if (record.message != null) {
                                                // The message "Timeout" is replaced by the localized
                                                // timeout string; any other message is shown as
                                                // given.
                                                if (record.message.equalsIgnoreCase("Timeout")) {
                                                    holder.labelView.setText(holder.labelView.getContext().getResources().getString(ResourceStrings.actionTimeout));
                                                } else {
                                                    holder.labelView.setText(record.message);
                                                }

                                                // Success shows in green; failure and timeout show
                                                // in red; any other status keeps the default label
                                                // colour.
                                                if (record.status.equalsIgnoreCase("success")) {
                                                    holder.labelView.setTextColor(Color.GREEN);
                                                } else if (record.status.equalsIgnoreCase("failure") || record.status.equalsIgnoreCase("timeout")) {
                                                    holder.labelView.setTextColor(Color.RED);
                                                }

                                            }
                                            // This table is not stored, because with isTimeout
                                            // true updateStored only removes the matching entry.
                                            // The result is therefore shown on this bind, and the
                                            // next bind or tap treats the action as fresh.
                                            ActionRecord newRecord = new ActionRecord(
                                                    item.getMsgId(),
                                                    listId,
                                                    name,
                                                    label,
                                                    clientAction,
                                                    false,
                                                    null,
                                                    null, 0,
                                                    restartedCountdown ? countdown : null
                                            );
                                            Hashtable table = new Hashtable();
                                            table.put(item.getMsgId(), newRecord);
                                            updateStored(table, item, listId, name, label, clientAction, true);
                                            break;
                                        }

                                        // A matching record without a status is still pending, so
                                        // the spinner replaces the label.
                                        holder.progressBar.setVisibility(View.VISIBLE);
                                        holder.labelView.setVisibility(View.GONE);
                                        break;
                                    } else {
                                        // This table holds no record for this row, so the spinner
                                        // is hidden and the scan continues.
                                        holder.progressBar.setVisibility(View.GONE);

                                    }
                                }
                            }
                        }

                        // The listener is attached whether or not a record exists;
                        // ActionClickListener itself ignores taps while a matching record is
                        // stored.
                        holder.row.setOnClickListener(new ActionClickListener(this, chatItem, listId, clientAction, label, name));

                    }
                    // The divider is hidden under the last row, counted against maxActionCount
                    // rather than the number of actions.
                    if (position == (getItemCount() - 1)) {
                        holder.divider.setVisibility(View.GONE);
                    }else {
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A padding row shows no label or divider and is painted with the card
                    // background so it blends into the card.
                    holder.divider.setVisibility(View.GONE);
                    holder.row.setBackgroundColor(ViewUtils.getAttrColor(holder.row.getContext(), ColorRes.cardBackground));
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }

        /**
         * Swaps the first stored entry matching rec's message id, list id, client action, label
         * and name for info. The swapped entry moves to the end of the list before saving, and
         * nothing is saved when no entry matches.
         */
        private void replaceStored(Hashtable info, ActionRecord rec) {
            final ArrayList<Hashtable> stored = ActionStore.getRecords();
            if (stored != null) {

                for (int i = 0; i < stored.size(); i++) {
                    final Hashtable table = stored.get(i);
                    if (table != null) {
                        final ActionRecord record = (ActionRecord) table.get(rec.msgId);

                        if (record != null && record.listId.equals(rec.listId) && record.clientAction.equals(rec.clientAction) && record.label.equals(rec.label) && record.name.equals(rec.name)) {
                            stored.remove(i);
                            stored.add(info);
                            ActionStore.saveRecords(stored);
                            break;
                        }
                    }
                }
            }

        }

        /**
         * Records a finished result: type goes into the status and reason into the message. The
         * new record is inactive with start time 0, so no countdown restarts for it.
         */
        final void saveResult(ChatMessage message, ActionRequest request, String type, String reason) {
            final ActionRecord record = new ActionRecord(
                    message.getMsgId(),
                    request.listId,
                    request.name,
                    request.label, request.clientAction, false, type, reason, 0, null
            );
            Hashtable table = new Hashtable();
            table.put(message.getMsgId(), record);
            // The result replaces the pending record; if none matches, for instance after a
            // timeout result was shown and removed, nothing is saved.
            updateStored(table, message, request.listId, request.name, request.label, request.clientAction, false);

            notifyDataSetChanged();
        }

        /**
         * Finds the first stored entry for this message and row and removes it. It appends info in
         * its place unless isTimeout is true, then saves, and it saves nothing when no entry
         * matches.
         */
        private void updateStored(Hashtable info, ChatMessage message, String listId, String name, String label, String clientAction, boolean isTimeout) {
            final ArrayList<Hashtable> stored = ActionStore.getRecords();
            ActionRecord record = null;

            for (int i = 0; i < stored.size(); i++) {
                final Hashtable table = stored.get(i);
                if (table != null) {
                    record = (ActionRecord) table.get(message.getMsgId());

                    if (record != null && record.listId.equals(listId) && record.clientAction.equals(clientAction) && record.label.equals(label) && record.name.equals(name)) {
                        stored.remove(i);
                        if (!isTimeout) {
                            stored.add(info);
                        }
                        ActionStore.saveRecords(stored);
                        break;
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            if (actions == null)
                return 0;

            // The row count is the shared maxActionCount rather than this card's action count,
            // which is how shorter cards get their blank leading rows.
            return maxActionCount;
        }

        @Override
        public void onFinish(ActionRecord rec) {
            rec.active = false;
            rec.status = "timeout";
            rec.message = "Timeout";
            rec.startTime = 0;
            Hashtable table = new Hashtable();
            table.put(rec.msgId, rec);
            replaceStored(table, rec);
            // Refreshing the cards rebinds the rows so the timeout text appears.
            cardsAdapter.notifyDataSetChanged();
        }

        /**
         * Seconds left before a pending action times out, computed as the timeout preference minus
         * the whole seconds elapsed since startTime, or 0 when startTime is not positive. Example:
         * with the default of 30 seconds and a start 12500 ms ago, 30 - 12 = 18.
         */
        public int remainingSeconds(long startTime) {

            // The cast applies before the division, so the stored milliseconds become an int and
            // are then divided into seconds; the default of 30000 gives 30.
            int total = (int) AppUtils.getPreferences().getLong("timeout", 30000) / 1000;
            return startTime > 0 ? total - (int) ((ChatDataStore.getCurrentTime() - startTime) / 1000) : 0;

        }
    }

}
