/*
 * Binds one chat message into a reused RecyclerView row and builds any reply choices shown under
 * it. The constructor looks up every child view once. The row's owner sets image visibility, the
 * bottom margin and the listener through the setters, and then calls bind, which reads those
 * values. Outgoing rows get an avatar through bindImage, emoji-parsed text, ack margins, and
 * either an inline flow of choices or a horizontal list driven by one of three inner adapters. The
 * other rows show a delivery status instead. Every click on a choice is passed to the one
 * FormSubmitListener held in actionListener.
 */
package app.chat.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.provider.MessageContract.MessageStatus;
import com.zoho.livechat.android.ui.customviews.FlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import app.common.AppUtils;
import app.config.DomainConfig;
import app.listeners.DownloadCallback;
import app.listeners.FormSubmitListener;
import app.model.ChatData;
import app.model.ChatMessage;
import app.model.ChatOption;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ResourceStrings;
import app.text.EmojiParser;
import app.util2.ChatOptions;
import app.util2.ChatSubscription;
import app.util2.CommonUtils;
import app.util2.FileDownloader;
import app.util2.FileStore;
import app.util2.ViewUtils;

/**
 * Each view this holder shows can belong to an earlier message, so bind first hides the optional
 * sections and resets margins before it shows the ones this message needs.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout contentLayout;
    private ImageView imageView;
    private RelativeLayout container;
    private LinearLayout ackLayout;
    private TextView timeText;
    private LinearLayout bottomLayout;
    private TextView messageText;
    private RecyclerView optionsRecycler;
    private LinearLayoutManager optionsLayoutManager;
    private FlowLayout flowOptions;
    private CardView actionCard;
    private LinearLayout actionButtonLayout;
    private RelativeLayout actionButton;
    private TextView actionText;
    private RelativeLayout fileLayout;
    private ImageView fileIcon;
    private LinearLayout statusLayout;
    private TextView statusText;
    private ImageView failureIcon;
    /**
     * Fixed at construction and not changed later; bind uses it to choose between the
     * avatar-and-choices layout and the status layout.
     */
    boolean outgoing;
    /**
     * Only stored and read back through setFlagged and isFlagged; bind ignores it.
     */
    private boolean flagged;
    /**
     * Set by setBottomMargin and read only at the start of bind, so a new value takes effect on
     * the next bind.
     */
    private int bottomMargin;
    /**
     * May stay null; every click handler checks it first, so clicks without a listener do nothing.
     */
    private FormSubmitListener actionListener;

    /**
     * Caches every child view so bind never has to search the tree again; the look-ups assume the
     * item layout holds all of these ids.
     */
    MessageViewHolder(View itemView, boolean outgoing) {
        super(itemView);
        this.outgoing = outgoing;
        this.contentLayout = itemView.findViewById(ResourceIds2.contentLayout);
        this.imageView = itemView.findViewById(ResourceIds2.senderImage);
        this.container = itemView.findViewById(ResourceIds2.imageContainer);
        this.ackLayout = itemView.findViewById(ResourceIds2.ackLayout);
        this.timeText = itemView.findViewById(ResourceIds2.timeText);
        // The shared typeface is applied once here, not on every bind, because a view keeps its
        // typeface across rebinds.
        this.timeText.setTypeface(AppUtils.getTypeface());
        this.bottomLayout = itemView.findViewById(ResourceIds2.bottomLayout);
        this.messageText = itemView.findViewById(ResourceIds2.messageText);
        this.messageText.setTypeface(AppUtils.getTypeface());
        this.optionsRecycler = itemView.findViewById(ResourceIds2.optionsList);
        // One horizontal layout manager is made per holder and set on the options list again on
        // each bind that shows it.
        this.optionsLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.flowOptions = itemView.findViewById(ResourceIds2.flowOptions);
        // The flow of choices gets full width, wrapped height and a 15dp bottom margin, which
        // replaces whatever layout params the inflated layout gave it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, AppUtils.dp(15));
        this.flowOptions.setLayoutParams(params);
        this.actionCard = itemView.findViewById(ResourceIds2.actionCard);
        this.actionButtonLayout = itemView.findViewById(ResourceIds2.actionButtonLayout);
        this.actionButton = itemView.findViewById(ResourceIds2.actionButton);
        this.actionText = itemView.findViewById(ResourceIds2.actionText);
        this.actionText.setTypeface(AppUtils.getTypeface());
        this.fileLayout = itemView.findViewById(ResourceIds2.fileLayout);
        this.fileIcon = itemView.findViewById(ResourceIds2.fileIcon);
        this.statusLayout = itemView.findViewById(ResourceIds2.statusLayout);
        this.statusText = itemView.findViewById(ResourceIds2.statusText);
        this.statusText.setTypeface(AppUtils.getTypeface());
        this.failureIcon = itemView.findViewById(ResourceIds2.failureIcon);
    }

    /**
     * Builds the rounded bubble behind a file attachment in the bubble colour with a thin 0.67dp
     * stroke.
     */
    private GradientDrawable createBubbleBackground(Context context) {
        GradientDrawable shape = new GradientDrawable();
        float r = AppUtils.dp(20);
        // GradientDrawable takes the radii in x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so every corner is 20dp except the bottom-right one, which is 3dp.
        shape.setCornerRadii(new float[]{r, r, r, r, AppUtils.dp(3), AppUtils.dp(3), r, r});
        shape.setColor(ViewUtils.getColor(context, ColorRes.colorBubbleBackground));
        shape.setStroke(AppUtils.dp(0.67f), ViewUtils.getColor(context, ColorRes.colorBubbleStroke));
        return shape;
    }

    /**
     * Does nothing unless setImageVisibility made the avatar visible; the chat argument is not
     * read.
     */
    private void bindImage(ChatMessage message, ChatData chat) {
        if (imageView.getVisibility() == View.VISIBLE) {
            // Tints the avatar's existing background with the surface colour, so the background
            // drawable must be non-null.
            imageView.getBackground().setColorFilter(ViewUtils.getColor(imageView.getContext(), ColorRes.colorSurface), PorterDuff.Mode.SRC_ATOP);
            // Picks a placeholder to show at once: the bot image for bot messages, otherwise the
            // dark or light avatar by theme mode.
            Drawable noimage = message.isBot() ? g.a_2.b(container.getContext(), ResourceIds.botPlaceholder) :
                    ("DARK".equalsIgnoreCase(ViewUtils.getThemeMode(container.getContext())) ? g.a_2.b(container.getContext(), ResourceIds.avatarPlaceholderDark) :
                            g.a_2.b(container.getContext(), ResourceIds.avatarPlaceholder));

            // The display options are built once per call and used by both the cached-file path
            // and the downloaded-file path below.
            r7.c_2 options = new r7.c_2.b_2().v(true)
                    .w(false).y(true)
                    .t(Bitmap.Config.RGB_565).z(new v7.b_2()).u();

            imageView.setImageDrawable(noimage);
            // The sender is stored as the tag so that the download callback can tell whether this
            // view has since been rebound to a different sender.
            imageView.setTag(message.getSender());
            // A sender starting with "$" on a message whose meta has options gets the themed bot
            // icon and no download; bind uses the same test to colour the text red.
            if (message.getMsgMeta() != null && message.getMsgMeta().getOptions() != null && message.getSender() != null && message.getSender().startsWith("$")) {
                Drawable imagePlaceholder = ViewUtils.getThemeMode(imageView.getContext()).equalsIgnoreCase("DARK") ? g.a_2.b(container.getContext(), ResourceIds.botIconDark) : g.a_2.b(container.getContext(), ResourceIds.botIcon);
                imageView.setImageDrawable(imagePlaceholder);
            } else if (message.getSender() != null) {
                // Show the cached file if present, otherwise download it first
                final File file = FileStore.INSTANCE.getFileFromDisk(message.getSender());
                // The file on disk is used only when the sender is also marked as cached, so a
                // file that exists but was never marked is downloaded again.
                if (ChatSubscription.isCachedUrl(message.getSender()) && file.exists()) {
                    r7.d_2.i().d(CommonUtils.toFileUri(file), imageView, options);
                } else {
                    // The download is keyed by the sender and uses 0 as the size argument; on
                    // error, start and progress the callbacks do nothing, so the placeholder
                    // stays.
                    FileDownloader.getInstance().download(DomainConfig.getFileUrl(message.getSender()), message.getSender(), 0l, new DownloadCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int read, int total) {

                        }

                        @Override
                        public void onComplete() {
                            // When the holder was rebound to another sender while the download
                            // ran, the file is not shown, which keeps the wrong avatar out of a
                            // reused row.
                            if (!message.getSender().equals(imageView.getTag())) {
                                return;
                            }
                            r7.d_2.i().e(CommonUtils.toFileUri(file), imageView, options, new y7.a_2() {
                                @Override
                                public void a(String imageUri, View view, s7.b_2 failReason) {

                                }

                                @Override
                                public void b(String imageUri, View view, Bitmap loadedImage) {
                                    // The callback that receives the loaded Bitmap marks the
                                    // sender as cached, so the next bind takes the disk path at
                                    // once.
                                    ChatSubscription.cacheUrl(message.getSender());
                                }

                                @Override
                                public void c(String imageUri, View view) {

                                }

                                @Override
                                public void d(String imageUri, View view) {

                                }
                            });
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
        }
    }

    /**
     * Fills the row for one message; autoShowOptions must be true for any choices or the skip
     * button to appear.
     */
    public void bind(ChatData chat, final ChatMessage message, boolean autoShowOptions) {
        // These four sections are hidden first because a recycled row may still show them from its
        // last message.
        optionsRecycler.setVisibility(View.GONE);
        flowOptions.setVisibility(View.GONE);
        actionCard.setVisibility(View.GONE);
        fileLayout.setVisibility(View.GONE);
        // Resets the content margins to only the stored bottom margin, so start and end margins
        // from an earlier bind do not carry over.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.setMargins(0, 0, 0, bottomMargin);
        params.setMarginStart(0);
        params.setMarginEnd(0);
        // The ack and bottom layout params are changed in place in both branches below.
        RelativeLayout.LayoutParams ackParams = (RelativeLayout.LayoutParams) ackLayout.getLayoutParams();
        RelativeLayout.LayoutParams failedParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        if (outgoing) {
            bindImage(message, chat);
            messageText.setVisibility(View.VISIBLE);
            // The display name is formatted, then emoji-parsed into a Spannable before being
            // shown.
            Spannable span = EmojiParser.getInstance().parse(CommonUtils.formatText(message.getDisplayName()));
            messageText.setText(span);
            if (message.getMsgMeta() != null && message.getMsgMeta().getOptions() != null && message.getSender() != null && message.getSender().startsWith("$")) {
                messageText.setTextColor(Color.RED);
            } else {
                messageText.setTextColor(ViewUtils.getColor(messageText.getContext(), ColorRes.colorMessageText));
            }
            // The ack and bottom rows are set 10dp from the left, or 50dp when the layout is
            // right-to-left, to make room for 40dp more.
            int margin = AppUtils.dp(10);
            if (CommonUtils.isRtl()) {
                margin = margin + AppUtils.dp(40);
            }
            failedParams.setMargins(margin, 0, 0, AppUtils.dp(4));
            ackParams.setMargins(margin, AppUtils.dp(4), 0, 0);
            // The start and end margins are set too, so the layout ends with the same values
            // whichever way it reads direction.
            failedParams.setMarginStart(margin);
            failedParams.setMarginEnd(0);
            ackParams.setMarginStart(margin);
            ackParams.setMarginEnd(0);
            if (message.getMeta() != null && message.getMeta().getMetaType() != 0) {
                // The name length counts up to at most 18 characters; for example a 10-character
                // name with the time "09:30 AM" gives endspace 10 + 8 - 5 = 13, so any meta label
                // of 13 characters or fewer takes this branch.
                int max = 18;
                if (message.getDisplayName().length() <= max) {
                    max = message.getDisplayName().length();
                }
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                String timeStr = timeFormat.format(message.getSendTime());
                // Uses the meta's own text when it is non-empty, otherwise a label looked up from
                // the meta type.
                String metaStr = message.getMeta().getMetaText() != null && message.getMeta().getMetaText().length() > 0 ? message.getMeta().getMetaText() : CommonUtils.getMetaLabel(timeText.getContext(), message.getMeta().getMetaType());
                // A short meta label gets fixed bottom margins on the ack row
                int endspace = max + timeStr.length() - 5;
                if (metaStr.length() <= endspace) {
                    // These 70 are raw pixels, not dp, and setMargins also clears the left margin
                    // set just above.
                    ackParams.setMargins(0, 0, 0, 70);
                }
            }

            // Choices are built only when a chat is given, its status is not 4, autoShowOptions is
            // true, the message has meta and its type is not 23.
            if (chat != null && chat.getChatStatus() != 4 && autoShowOptions && message.getMsgMeta() != null && message.getType() != 23) {
                if (message.getMsgMeta().isChoiceMode()) {
                    // A skippable choice with no string items shows only the action button, which
                    // calls onActionClicked.
                    if (message.getMsgMeta().isSkippable() && message.getMsgMeta().getStringItems() == null) {
                        actionCard.setVisibility(View.VISIBLE);
                        // The button gets a rounded background with a transparent first colour,
                        // the action fill colour, 20dp radius and a 1.5dp stroke.
                        actionButtonLayout.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getColor(actionButtonLayout.getContext(), ColorRes.colorActionFill), AppUtils.dp(20), AppUtils.dp(1.5f), ViewUtils.getColor(actionCard.getContext(), ColorRes.colorActionStroke)));
                        actionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (actionListener != null) {
                                    actionListener.onActionClicked();
                                }
                            }
                        });
                    } else if (message.getMsgMeta().getItems() != null) {
                        // The choices here come from ChatOptions.getOptions, not from the
                        // message's items; an empty result shows nothing.
                        ArrayList<ChatOption> options = ChatOptions.getOptions(false, null);
                        if (options.size() > 0) {
                            // A VERTICAL orientation setting puts the choices into the wrapping
                            // flow layout; any other value uses the horizontal list.
                            if ("VERTICAL".equalsIgnoreCase(ViewUtils.getOrientation(contentLayout.getContext()))) {
                                flowOptions.setVisibility(View.VISIBLE);
                                // Views left in the flow from the last bind are removed before new
                                // ones are added.
                                flowOptions.removeAllViews();
                                for (int i = 0; i < options.size(); i++) {
                                    final ChatOption option = options.get(i);
                                    // Each choice is inflated with no parent, so its card gets
                                    // explicit wrapped params with 6dp right and bottom gaps.
                                    View option_layout = LayoutInflater.from(itemView.getContext()).inflate(LayoutRes.layoutActionOption, null);
                                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                    lp.setMargins(AppUtils.dp(0), AppUtils.dp(0), AppUtils.dp(6), AppUtils.dp(6));
                                    LinearLayout actionLayout = option_layout.findViewById(ResourceIds2.optionCard);
                                    actionLayout.setLayoutParams(lp);
                                    actionLayout.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getColor(actionLayout.getContext(), ColorRes.colorSurface), AppUtils.dp(20), AppUtils.dp(1.5f), ViewUtils.getColor(actionLayout.getContext(), ColorRes.colorOptionStroke)));
                                    LinearLayout optionLayout = option_layout.findViewById(ResourceIds2.optionRow);
                                    View circle = option_layout.findViewById(ResourceIds2.optionIndicator);
                                    // The round indicator shows whether this choice is selected by
                                    // taking the selected or unselected colour.
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setShape(GradientDrawable.OVAL);
                                    if (option.isSelected()) {
                                        shape.setColor(ViewUtils.getColor(circle.getContext(), ColorRes.colorSelected));
                                    } else {
                                        shape.setColor(ViewUtils.getColor(circle.getContext(), ColorRes.colorUnselected));
                                    }
                                    ViewCompat.setBackground(circle, shape);
                                    TextView tv = option_layout.findViewById(ResourceIds2.optionText);
                                    // The formatted text is used when formatText returns non-null,
                                    // otherwise the raw option text.
                                    String formattedText = CommonUtils.formatText(option.getText());
                                    if (formattedText != null) {
                                        tv.setText(formattedText);
                                    } else {
                                        tv.setText(option.getText());
                                    }
                                    flowOptions.addView(option_layout);

                                    // The click goes on the inner row, and the chosen ChatOption
                                    // object is sent back.
                                    optionLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (actionListener != null) {
                                                actionListener.onOptionSelected(option);
                                            }
                                        }
                                    });
                                }
                            } else {
                                optionsRecycler.setVisibility(View.VISIBLE);
                                // The 44dp left padding with clipping turned off lets the list
                                // start clear of the avatar while items still scroll through the
                                // padding.
                                optionsRecycler.setPadding(AppUtils.dp(44), 0, 0, 0);
                                optionsRecycler.setClipToPadding(false);
                                optionsRecycler.setLayoutManager(optionsLayoutManager);
                                optionsRecycler.setAdapter(new ButtonOptionAdapter(options));
                            }
                        }
                    } else if (message.getMsgMeta().getStringItems() != null) {
                        // This branch is reached only when the message has no generic items but
                        // does have string items.
                        ArrayList<String> items = message.getMsgMeta().getStringItems();
                        if (items != null) {
                            optionsRecycler.setVisibility(View.VISIBLE);
                            optionsRecycler.setPadding(AppUtils.dp(44), 0, 0, 0);
                            optionsRecycler.setClipToPadding(false);
                            optionsRecycler.setLayoutManager(optionsLayoutManager);
                            optionsRecycler.setAdapter(new ListOptionAdapter(items));
                        }
                    }
                } else {
                    // Outside choice mode the items may mix Hashtables and plain values, so each
                    // is turned into display text.
                    if (message.getMsgMeta().getItems() != null) {
                        ArrayList items = message.getMsgMeta().getItems();
                        if (items.size() > 0) {
                            if ("VERTICAL".equalsIgnoreCase(ViewUtils.getOrientation(contentLayout.getContext()))) {
                                flowOptions.setVisibility(View.VISIBLE);
                                flowOptions.removeAllViews();
                                for (int i = 0; i < items.size(); i++) {
                                    String text;

                                    // A Hashtable item shows its "text" entry; any other item is
                                    // converted as a whole.
                                    if (items.get(i) instanceof Hashtable) {
                                        Hashtable map = (Hashtable) items.get(i);
                                        text = CommonUtils.toStringValue(map.get("text"));
                                    } else {
                                        text = CommonUtils.toStringValue(items.get(i));
                                    }
                                    // The text is copied into a final local so the click listener
                                    // below can capture it.
                                    final String textValue = text;
                                    View option_layout = LayoutInflater.from(itemView.getContext()).inflate(LayoutRes.layoutTextOption, null);
                                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout layout = option_layout.findViewById(ResourceIds2.textOptionCard);
                                    layout.setLayoutParams(lp);
                                    layout.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getColor(layout.getContext(), ColorRes.colorTextOptionFill), AppUtils.dp(20), AppUtils.dp(1.5f), ViewUtils.getColor(layout.getContext(), ColorRes.colorTextOptionStroke)));
                                    RelativeLayout optionLayout = option_layout.findViewById(ResourceIds2.textOptionRow);
                                    TextView optionText = option_layout.findViewById(ResourceIds2.textOptionText);
                                    optionText.setTypeface(AppUtils.getTypeface());
                                    // Each label is held to the holder's maximum width less 10dp,
                                    // which is 270 - 10 = 260dp, so long text wraps inside the
                                    // flow.
                                    optionText.setMaxWidth(getMaxWidth() - AppUtils.dp(10));
                                    optionText.setText(textValue);
                                    flowOptions.addView(option_layout);

                                    optionLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (actionListener != null) {
                                                actionListener.onTextSelected(textValue);
                                            }
                                        }
                                    });
                                }
                            } else {
                                optionsRecycler.setVisibility(View.VISIBLE);
                                optionsRecycler.setPadding(AppUtils.dp(44), 0, 0, 0);
                                optionsRecycler.setClipToPadding(false);
                                optionsRecycler.setLayoutManager(optionsLayoutManager);
                                optionsRecycler.setAdapter(new TextOptionAdapter(items));
                            }
                        }
                    }
                    // The skip button appears only when the meta has an action label and is
                    // skippable, and it can sit beside the text choices above.
                    if (message.getMsgMeta().getActionLabel() != null && message.getMsgMeta().isSkippable()) {
                        actionCard.setVisibility(View.VISIBLE);
                        actionButtonLayout.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getColor(actionCard.getContext(), ColorRes.colorActionFill), AppUtils.dp(20), AppUtils.dp(1.5f), ViewUtils.getColor(actionCard.getContext(), ColorRes.colorActionStroke)));
                        actionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (actionListener != null) {
                                    // Skipping submits "-" as the value
                                    Hashtable<Object, Object> object = new Hashtable<>();
                                    object.put("type", "skip");
                                    object.put("value", "-");
                                    // The value is sent with null as the second argument; the
                                    // local Hashtable is not passed on.
                                    actionListener.onValueSubmitted("-", null);
                                }
                            }
                        });
                    }
                }
            }
        } else {
            // This branch handles the rows without an avatar: it hides the failure icon first,
            // then shows it again only for a failed message.
            messageText.setVisibility(View.VISIBLE);
            failureIcon.setVisibility(View.GONE);
            // The text appears only when text calls are enabled and the display name is not a
            // phone number; otherwise a fixed unavailable string replaces it.
            if (CommonUtils.isTextCallEnabled() && !CommonUtils.isPhoneNumber(message.getDisplayName())) {
                Spannable span = EmojiParser.getInstance().parse(CommonUtils.formatText(message.getDisplayName()));
                messageText.setText(span);
            } else {
                messageText.setText(messageText.getContext().getResources().getString(ResourceStrings.stringUnavailable));
            }
            RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
            // These rows are aligned to the end, 10dp from the right and 5dp from the end edge.
            ackParams.setMargins(0, AppUtils.dp(4), AppUtils.dp(10), 0);
            failedParams.setMargins(0, 0, AppUtils.dp(10), AppUtils.dp(4));
            ackParams.setMarginStart(0);
            ackParams.setMarginEnd(AppUtils.dp(5));
            failedParams.setMarginStart(0);
            failedParams.setMarginEnd(AppUtils.dp(5));
            statusParams.setMarginStart(0);
            statusParams.setMarginEnd(AppUtils.dp(5));
            // DELIVERED and SENT both read "Sent"; ONPROGRESS, SENDING and NOTSENT read
            // "Sending..."; FAILURE hides the text and shows the icon instead.
            if (message.getStatus() == MessageStatus.DELIVERED.value() || message.getStatus() == MessageStatus.SENT.value()) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("Sent");
            } else if (message.getStatus() == MessageStatus.ONPROGRESS.value() || message.getStatus() == MessageStatus.SENDING.value() || message.getStatus() == MessageStatus.NOTSENT.value()) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("Sending...");
            } else if (message.getStatus() == MessageStatus.FAILURE.value()) {
                statusText.setVisibility(View.GONE);
                failureIcon.setVisibility(View.VISIBLE);
            }
        }
        // Both message kinds end with the timestamp: a message from today shows only its time, and
        // any other day shows the date label, a comma, then the time.
        String dateLabel = CommonUtils.getDateLabel(timeText.getContext(), message.getSendTime());
        String timeStr = CommonUtils.formatTime(message.getSendTime());
        // The test compares against the localized "today" string, so it depends on getDateLabel
        // returning that exact resource text.
        if (dateLabel.equals(timeText.getContext().getResources().getString(ResourceStrings.stringToday))) {
            timeText.setText(timeStr);
        } else {
            dateLabel += ", " + timeStr;
            timeText.setText(dateLabel);
        }
    }

    /**
     * Shows the attachment area with the given icon and gives it the rounded bubble background;
     * bind hides it again on the next call.
     */
    void showFileAttachment(Drawable icon) {
        fileLayout.setVisibility(View.VISIBLE);
        fileIcon.setImageDrawable(icon);
        ViewCompat.setBackground(fileLayout, createBubbleBackground(fileLayout.getContext()));
    }

    /**
     * A fixed 270dp that bounds the width of the text choices.
     */
    public int getMaxWidth() {
        return AppUtils.dp(270);
    }

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getFailureIcon() {
        return failureIcon;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    /**
     * Must be called before bind, since bindImage loads the avatar only when this view is visible.
     */
    public void setImageVisibility(int visibility) {
        this.imageView.setVisibility(visibility);
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * Applied as the content bottom margin on the next bind.
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Sets the visibility of the bottom layout, whose margins bind adjusts.
     */
    public void setStatusLayoutVisibility(int visibility) {
        this.bottomLayout.setVisibility(visibility);
    }

    /**
     * Sets the visibility of the status layout holding the status text.
     */
    public void setFailureIconVisibility(int visibility) {
        this.statusLayout.setVisibility(visibility);
    }

    public void setAckLayoutVisibility(int visibility) {
        this.ackLayout.setVisibility(visibility);
    }

    /**
     * Replaces the listener used by all choice and button click handlers, including those already
     * set, since each reads the field when clicked.
     */
    public void setActionListener(FormSubmitListener listener) {
        this.actionListener = listener;
    }

    /**
     * Horizontal list of plain string items; each click reports the item and whether it was the
     * first one.
     */
    class ListOptionAdapter extends RecyclerView.Adapter<ListOptionAdapter.ListOptionHolder> {
        private ArrayList items;

        ListOptionAdapter(ArrayList items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ListOptionHolder holder, final int position) {
            // Each item is cast to String, so the list passed in must hold only strings.
            final String item = (String) items.get(position);

            holder.textView.setText(item);
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        // The second argument is true only for the item at position 0.
                        actionListener.onListItemSelected(item, position == 0);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are created.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public ListOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.layoutTextOption, parent, false);
            return new ListOptionHolder(view);
        }

        /**
         * Holds the text-option views and gives the card its rounded text-option background once
         * per view.
         */
        public class ListOptionHolder extends RecyclerView.ViewHolder {

            LinearLayout layout;
            RelativeLayout rowLayout;
            TextView textView;

            public ListOptionHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(ResourceIds2.textOptionCard);
                layout.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getColor(layout.getContext(), ColorRes.colorTextOptionFill), AppUtils.dp(20), AppUtils.dp(1.5f), ViewUtils.getColor(layout.getContext(), ColorRes.colorTextOptionStroke)));
                rowLayout = itemView.findViewById(ResourceIds2.textOptionRow);
                textView = itemView.findViewById(ResourceIds2.textOptionText);
                textView.setTypeface(AppUtils.getTypeface());
            }
        }
    }

    /**
     * Horizontal list for mixed items: a Hashtable shows its "text" entry and anything else must
     * be a String.
     */
    class TextOptionAdapter extends RecyclerView.Adapter<TextOptionAdapter.TextOptionHolder> {

        ArrayList items;

        TextOptionAdapter(ArrayList items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(TextOptionHolder holder, final int position) {
            // A Hashtable item is shown by its "text" value; any other item is cast to String.
            final String item = items.get(position) instanceof Hashtable ? CommonUtils.toStringValue(((Hashtable) items.get(position)).get("text")) : (String) items.get(position);

            holder.textView.setText(item);
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        // The same text shown on the row is what gets sent as the selection.
                        actionListener.onTextSelected(item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are created.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public TextOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.layoutTextOption, parent, false);
            return new TextOptionHolder(view);
        }

        public class TextOptionHolder extends RecyclerView.ViewHolder {

            LinearLayout layout;
            RelativeLayout rowLayout;
            TextView textView;

            public TextOptionHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(ResourceIds2.textOptionCard);
                layout.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getColor(layout.getContext(), ColorRes.colorTextOptionFill), AppUtils.dp(20), AppUtils.dp(1.5f), ViewUtils.getColor(layout.getContext(), ColorRes.colorTextOptionStroke)));
                rowLayout = itemView.findViewById(ResourceIds2.textOptionRow);
                textView = itemView.findViewById(ResourceIds2.textOptionText);
                textView.setTypeface(AppUtils.getTypeface());
            }
        }
    }

    /**
     * Horizontal list of ChatOption choices, each with a round indicator that shows whether it is
     * selected.
     */
    class ButtonOptionAdapter extends RecyclerView.Adapter<ButtonOptionAdapter.ButtonOptionHolder> {

        ArrayList<ChatOption> items;

        ButtonOptionAdapter(ArrayList<ChatOption> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ButtonOptionHolder holder, final int position) {
            final ChatOption option = items.get(position);
            // Falls back to the raw option text when formatText returns null.
            String text = CommonUtils.formatText(option.getText());
            if (text != null) {
                holder.textView.setText(text);
            } else {
                holder.textView.setText(option.getText());
            }
            // A new oval is made on every bind so the indicator colour follows the option's
            // current selected state.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            if (option.isSelected()) {
                shape.setColor(ViewUtils.getColor(holder.iconView.getContext(), ColorRes.colorSelected));
            } else {
                shape.setColor(ViewUtils.getColor(holder.iconView.getContext(), ColorRes.colorUnselected));
            }
            ViewCompat.setBackground(holder.iconView, shape);
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        // The whole ChatOption is sent back, as in the inline flow.
                        actionListener.onOptionSelected(option);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are created.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public ButtonOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.layoutActionOption, parent, false);
            return new ButtonOptionHolder(view);
        }

        /**
         * Holds the option card, its clickable row, the label and the round indicator view.
         */
        public class ButtonOptionHolder extends RecyclerView.ViewHolder {

            LinearLayout layout;
            LinearLayout rowLayout;
            TextView textView;
            View iconView;

            public ButtonOptionHolder(View itemView) {
                super(itemView);

                layout = itemView.findViewById(ResourceIds2.optionCard);
                // The card background matches the one bind gives inline choices: transparent,
                // surface fill, 20dp radius and a 1.5dp option stroke.
                layout.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getColor(layout.getContext(), ColorRes.colorSurface), AppUtils.dp(20), AppUtils.dp(1.5f), ViewUtils.getColor(layout.getContext(), ColorRes.colorOptionStroke)));
                rowLayout = itemView.findViewById(ResourceIds2.optionRow);
                textView = itemView.findViewById(ResourceIds2.optionText);
                textView.setTypeface(AppUtils.getTypeface());
                iconView = itemView.findViewById(ResourceIds2.optionIndicator);
            }
        }
    }
}
