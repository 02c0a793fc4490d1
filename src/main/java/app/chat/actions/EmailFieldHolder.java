/*
 * Renders a chat message that asks for an email address: a formatted prompt, an optional image
 * and, only when bind receives showTimeStamp true and the message carries an input card, an input
 * row with a submit button. The typed text is not kept in the view. The TextWatcher callbacks copy
 * it under the "value" key of the adapter's extras, bind restores it from there, and the submit
 * handler reads it back. attachWatcher and detachWatcher add and remove that watcher, so whether
 * bind's own setText calls rewrite the stored value depends on which of them ran last.
 */
package app.chat.actions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Hashtable;

import app.chat.MessageAdapter;
import app.chat.listeners.ChatActionListener;
import app.chat.listeners.FormSubmitListener;
import app.image.ImageLoader;
import app.model.ActionPayload;
import app.model.ChatData;
import app.model.ChatMessage;
import app.res.ColorRes;
import app.res.ResourceIds2;
import app.res.ResourceStrings;
import app.util.AppUtils;
import app.util2.CommonUtils;
import app.util2.SpanUtils;
import app.util2.ViewUtils;

public class EmailFieldHolder extends MessageViewHolder implements TextWatcher {

    // view components
    private LinearLayout container3;
    private ImageView icon;
    private TextView titleView;
    private LinearLayout inputContainer;
    private EditText inputField;
    private RelativeLayout submitButton;
    private TextView errorView;

    // listeners
    private FormSubmitListener submitListener;
    /**
     * The adapter's extras serve as the draft store; every read and write here uses the single key
     * "value", and a null map means nothing is stored.
     */
    private MessageAdapter valueStore;
    private ChatActionListener actionListener2;

    public EmailFieldHolder(View itemView, boolean sameDate, FormSubmitListener submitListener,
                            MessageAdapter valueStore,
                            ChatActionListener actionListener) {
        super(itemView, sameDate);
        this.submitListener = submitListener;
        this.valueStore = valueStore;
        this.actionListener2 = actionListener;
        container3 = (LinearLayout) itemView.findViewById(ResourceIds2.emailCardContainer);
        container3.setLayoutParams(new RelativeLayout.LayoutParams(getMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        icon = itemView.findViewById(ResourceIds2.messageImage);
        titleView = itemView.findViewById(ResourceIds2.messageText);
        titleView.setTypeface(AppUtils.getRegularTypeface());

        inputField = itemView.findViewById(ResourceIds2.emailInput);
        // Transparent fill with a 4dp rounded border in the theme's input border colour.
        inputField.setBackground(ViewUtils.createRoundedBackground(Color.TRANSPARENT,
                ViewUtils.getThemeColor(inputField.getContext(), ColorRes.inputBorderColor), AppUtils.dpToPx(4f),
                Color.TRANSPARENT,0));
        inputField.setTypeface(AppUtils.getRegularTypeface());

        inputContainer = itemView.findViewById(ResourceIds2.emailInputContainer);

        submitButton = itemView.findViewById(ResourceIds2.submitButton);

        errorView = itemView.findViewById(ResourceIds2.errorText);
        errorView.setTypeface(AppUtils.getRegularTypeface());
    }

    /**
     * The message text goes through SpanUtils formatting with the theme's form text, secondary and
     * highlight colours, then through styleBlanks with a run of ten underscores.
     */
    private SpannableStringBuilder buildHint(Context context, String hintText) {
        int textColor = ViewUtils.getThemeColor(context, ColorRes.formTextColor);
        int typeColor = ViewUtils.getThemeColor(context, ColorRes.formSecondaryColor);
        int highColor = ViewUtils.getThemeColor(context, ColorRes.formHighlightColor);
        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
        builder = SpanUtils.applyFormatting(context, builder, textColor, typeColor, highColor, false);
        builder = SpanUtils.styleBlanks(builder, "__________");
        return builder;
    }

    /**
     * When shown, the error text is the first entry of the input card's error list, or the default
     * email error if that list is null or empty. The message must have a non-null input card
     * whenever visibility is true.
     */
    private void showError(boolean visibility, ActionPayload message) {
        if (visibility) {
            errorView.setVisibility(View.VISIBLE);
            ArrayList<String> errorMessages = message.getInputCard().getErrors();
            if (errorMessages != null && errorMessages.size() > 0) {
                errorView.setText(String.valueOf(errorMessages.get(0)));
            } else {
                errorView.setText(ResourceStrings.defaultEmailError);
            }
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(final ChatData chatData, final ChatMessage message,
                     boolean showTimeStamp) {
        super.bind(chatData, message, showTimeStamp);
        titleView.setText(buildHint(itemView.getContext(),
                CommonUtils.formatMessageText(message.getText())));
        titleView.setMaxWidth(getMaxWidth() - AppUtils.dpToPx(28f));

        ActionPayload msgMeta = message.getMsgMeta();
        boolean hideContainer = false;
        boolean noImage;
        // An image is shown only when the meta, its media and the media URL are all non-null;
        // noImage records the other case for the width choice at the end.
        if (msgMeta != null && msgMeta.getMedia() != null && msgMeta.getMedia().getUrl() != null) {
            icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(msgMeta.getMedia().getUrl(), icon);
            noImage = false;
        } else {
            noImage = true;
            icon.setVisibility(View.GONE);
        }

        // The listener is set on every bind and replaces the previous one, so a recycled holder
        // reports the message it now shows.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener2.onImageClick(message);
            }
        });

        if (showTimeStamp && msgMeta != null && msgMeta.getInputCard() != null) {
            inputContainer.setVisibility(View.VISIBLE);

            inputField.setHint(msgMeta.getInputCard().getPlaceholder());
            Hashtable<String, String> valueStoreExtras = valueStore.getExtras();
            String value = null;
            if (valueStoreExtras != null) {
                value = valueStoreExtras.get("value");
            }

            // A non-empty stored value wins; otherwise the card's default is both stored and
            // shown; otherwise the field is emptied. An empty stored string counts as absent, so
            // the default comes back. The cursor is moved to the end after each fill.
            if (value != null && value.length() > 0) {
                inputField.setText(value);
                inputField.setSelection(inputField.getText().toString().length());
            } else {
                if (msgMeta.getInputCard().getDefaultValue() != null) {
                    Hashtable<String, String> extrasData = new Hashtable<>();
                    extrasData.put("value", msgMeta.getInputCard().getDefaultValue());
                    valueStore.setExtras(extrasData);
                    inputField.setText(msgMeta.getInputCard().getDefaultValue());
                    inputField.setSelection(inputField.getText().toString().length());
                } else {
                    inputField.setText(null);
                }
            }
            // Queued on the view's message queue, so focus and the keyboard are requested after
            // bind returns rather than during it.
            inputField.post(new Runnable() {
                @Override
                public void run() {
                    inputField.requestFocus();
                    CommonUtils.showKeyboard(inputField.getContext());
                }
            });

            String inputValue = inputField.getText().toString().trim();
            showError((inputValue.length() > 0 && !android.util.Patterns.EMAIL_ADDRESS.matcher(inputValue).matches()), msgMeta);

            GradientDrawable submitDraw = new GradientDrawable();
            float rad = AppUtils.dpToPx(3f);
            // GradientDrawable reads the radii as x/y pairs for top-left, top-right, bottom-right
            // and bottom-left, so only the two right-hand corners get the 3dp rounding.
            submitDraw.setCornerRadii(new float[]
                    {0, 0, rad, rad, rad, rad, 0, 0});
            submitDraw.setColor(
                    ViewUtils.getThemeColor(submitButton.getContext(), ColorRes.accentColor));
            ViewCompat.setBackground(submitButton, submitDraw);

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hashtable<String, String> extras = valueStore.getExtras();
                    String valTemp = null;
                    if (extras != null) {
                        valTemp = extras.get("value");
                    }
                    if (valTemp != null && valTemp.trim().length() > 0
                            && android.util.Patterns.EMAIL_ADDRESS.matcher(valTemp.trim()).matches()) {
                        Hashtable<String, Object> loadData = new Hashtable<>();
                        loadData.put("type", "email");
                        loadData.put("value", valTemp.trim());
                        submitListener.onFormSubmit(valTemp.trim(), loadData);
                        valueStore.setExtras(null);
                    } else {
                        showError(true, msgMeta);
                    }
                }
            });
        } else {
            // without an input field, the bubble wraps its content only when there is no image
            hideContainer = noImage;
            inputContainer.setVisibility(View.GONE);
        }

        // Set on every bind, overriding the constructor's default, so a recycled holder never
        // keeps the previous message's width.
        if (hideContainer) {
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            container3.setLayoutParams(containerLayoutParams);
        } else {
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(
                    getMaxWidth(),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            container3.setLayoutParams(containerLayoutParams);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // On every change, including setText calls made while the watcher is attached, the whole
        // extras map is replaced by a new one holding only the current text. setText(null)
        // therefore stores an empty string.
        Hashtable<String, String> hashTable = new Hashtable<>();
        hashTable.put("value", charSequence.toString());
        valueStore.setExtras(hashTable);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit hides the error until the next failed submit or bind.
        errorView.setVisibility(View.GONE);
    }

    /**
     * Once removed, edits and bind's setText calls no longer reach the store.
     */
    public void detachWatcher() {
        inputField.removeTextChangedListener(this);
    }

    public void attachWatcher() {
        inputField.addTextChangedListener(this);
    }
}
