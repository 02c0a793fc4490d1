/*
 * Renders a chat message that asks for a password, sharing the prompt, image and width logic of
 * the email and name holders. When bind gets showTimeStamp true and the message has an input card,
 * it shows the input row, a separate submit button and a toggle that switches the field between
 * masked and plain text. It restores a stored draft from the adapter's "value" extra, which the
 * TextWatcher callbacks keep current, but it applies no default value. Unlike the other holders,
 * submit reads the field itself and sends a fixed mask as the display text.
 */
package app.chat.actions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Hashtable;

import app.chat.MessageAdapter;
import app.chat.listeners.ChatActionListener;
import app.chat.listeners.FormSubmitListener;
import app.image.ImageLoader;
import app.model.ActionPayload;
import app.model.ChatData;
import app.model.ChatMessage;
import app.res.ColorRes;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ResourceStrings;
import app.util.AppUtils;
import app.util2.CommonUtils;
import app.util2.SpanUtils;
import app.util2.ViewUtils;

public class PasswordFieldHolder extends MessageViewHolder implements TextWatcher {

    // view components
    private LinearLayout container5;
    private ImageView icon;
    private TextView titleView;
    private LinearLayout inputContainer;
    private EditText inputField;
    private LinearLayout submitButton;
    private ImageView visibilityIcon;
    private TextView hintView;
    private TextView errorView;
    /**
     * Tapping this toggles masking; visibilityIcon shows the resulting state.
     */
    private RelativeLayout visibilityButton;

    // listeners
    private MessageAdapter valueStore;
    private ChatActionListener actionListener4;
    private FormSubmitListener submitListener;

    public PasswordFieldHolder(View itemView, boolean sameDate,
                               FormSubmitListener submitListener,
                               MessageAdapter valueStore,
                               ChatActionListener actionListener) {
        super(itemView, sameDate);
        this.submitListener = submitListener;
        this.valueStore = valueStore;
        this.actionListener4 = actionListener;
        container5 = (LinearLayout) itemView.findViewById(ResourceIds2.passwordCardContainer);
        container5.setLayoutParams(new RelativeLayout.LayoutParams(getMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        icon = itemView.findViewById(ResourceIds2.messageImage);
        titleView = itemView.findViewById(ResourceIds2.messageText);
        titleView.setTypeface(AppUtils.getRegularTypeface());

        inputContainer = itemView.findViewById(ResourceIds2.passwordInputContainer);
        inputField = itemView.findViewById(ResourceIds2.passwordInput);
        inputField.setBackground(ViewUtils.createRoundedBackground(Color.TRANSPARENT,
                ViewUtils.getThemeColor(inputField.getContext(), ColorRes.inputBorderColor),
                AppUtils.dpToPx(4f),
                Color.TRANSPARENT,0));
        inputField.setTypeface(AppUtils.getRegularTypeface());

        submitButton = itemView.findViewById(ResourceIds2.passwordSubmitButton);
        // The layout must give this button a background, or getBackground() returns null here.
        // SRC_ATOP paints the border colour only over the drawable's existing pixels.
        submitButton.getBackground().setColorFilter(
                ViewUtils.getThemeColor(submitButton.getContext(), ColorRes.inputBorderColor),
                PorterDuff.Mode.SRC_ATOP);

        hintView = itemView.findViewById(ResourceIds2.passwordSubmitText);
        // The label uses the accent colour and the medium typeface.
        hintView.setTextColor(ViewUtils.getThemeColor(submitButton.getContext(), ColorRes.accentColor));
        hintView.setTypeface(AppUtils.getMediumTypeface());

        visibilityButton = itemView.findViewById(ResourceIds2.passwordToggleButton);
        visibilityIcon = itemView.findViewById(ResourceIds2.passwordToggleIcon);

        errorView = itemView.findViewById(ResourceIds2.errorText);
        errorView.setTypeface(AppUtils.getRegularTypeface());
    }

    private SpannableStringBuilder buildHint(Context context, String hintText) {
        int textColor = ViewUtils.getThemeColor(context, ColorRes.formTextColor);
        int typeColor = ViewUtils.getThemeColor(context, ColorRes.formSecondaryColor);
        int highColor = ViewUtils.getThemeColor(context, ColorRes.formHighlightColor);
        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
        builder = SpanUtils.applyFormatting(context, builder, textColor, typeColor, highColor, false);
        builder = SpanUtils.styleBlanks(builder, "__________");
        return builder;
    }

    @Override
    public void bind(final ChatData chatData, final ChatMessage message,
                     boolean showTimeStamp) {
        super.bind(chatData, message, showTimeStamp);
        titleView.setText(buildHint(itemView.getContext(),
                CommonUtils.formatMessageText(message.getText())));
        // The prompt stays 28dp narrower than the bubble's maximum width.
        titleView.setMaxWidth(getMaxWidth() - AppUtils.dpToPx(28f));

        ActionPayload msgMeta = message.getMsgMeta();

        boolean hideContainer = false;
        boolean noImage;
        if (msgMeta != null && msgMeta.getMedia() != null &&
                msgMeta.getMedia().getUrl() != null) {
            icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(msgMeta.getMedia().getUrl(), icon);
            noImage = false;
        } else {
            noImage = true;
            icon.setVisibility(View.GONE);
        }

        // Replaced on each bind, so a recycled holder reports the message it now shows.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener4.onImageClick(message);
            }
        });

        if (showTimeStamp && msgMeta != null && msgMeta.getInputCard() != null) {
            inputContainer.setVisibility(View.VISIBLE);

            inputField.setHint(msgMeta.getInputCard().getPlaceholder());
            // The submit button sits outside inputContainer, so it is shown here and hidden in the
            // else branch separately.
            submitButton.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);

            Hashtable<String, String> valueStoreExtras = valueStore.getExtras();
            String value = null;
            if (valueStoreExtras!=null) {
                value = valueStoreExtras.get("value");
            }

            // Only a non-empty stored value is restored; otherwise the field is emptied, since
            // there is no default-value path.
            if (value != null && value.length() > 0) {
                inputField.setText(value);
                inputField.setSelection(inputField.getText().toString().length());
            } else {
                inputField.setText(null);
            }

            visibilityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null transformation method means the text is plain, so the tap masks it;
                    // otherwise the tap unmasks it. The cursor is put back at the end after each
                    // switch, and the icon changes to match.
                    if (inputField.getTransformationMethod() == null) {
                        inputField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        inputField.setSelection(inputField.getText().length());
                        visibilityIcon.setImageDrawable(visibilityIcon.getContext().getResources().getDrawable(ResourceIds.passwordHiddenIcon));
                    } else {
                        inputField.setTransformationMethod(null);
                        inputField.setSelection(inputField.getText().length());
                        visibilityIcon.setImageDrawable(visibilityIcon.getContext().getResources().getDrawable(ResourceIds.passwordShownIcon));
                    }
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is checked directly and without trimming: "   " passes, while an
                    // empty field shows the default password error. The card's error list is not
                    // consulted.
                    if (inputField == null || inputField.getText() == null ||
                            inputField.getText().length() <= 0) {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(ResourceStrings.defaultPasswordError);
                    } else {
                        Hashtable<String, Object> loadData = new Hashtable<>();
                        loadData.put("type", "name");
                        // "value" holds the field's Editable object rather than a String copy, and
                        // the type is "name". The first argument is the fixed mask, so the typed
                        // text is never used as display text. The store is then set to null.
                        loadData.put("value", inputField.getText());
                        submitListener.onFormSubmit("********", loadData);
                        valueStore.setExtras(null);
                    }
                }
            });
        } else {
            // without an input field, the bubble wraps its content only when there is no image
            hideContainer = noImage;
            inputContainer.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }

        // Wraps content only when neither the input row nor an image is shown; otherwise it uses
        // the maximum width.
        if (hideContainer) {
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            container5.setLayoutParams(containerLayoutParams);
        } else {
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(
                    getMaxWidth(),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            container5.setLayoutParams(containerLayoutParams);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each change replaces the extras map with a single "value" entry. This includes the
        // setText calls in bind while the watcher is attached, where setText(null) stores an empty
        // string.
        Hashtable<String, String> hashTable = new Hashtable<>();
        hashTable.put("value", charSequence.toString());
        valueStore.setExtras(hashTable);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit hides the error until the next failed submit.
        errorView.setVisibility(View.GONE);
    }

    /**
     * After removal, typing and bind's setText calls leave the store unchanged.
     */
    public void detachWatcher() {
        inputField.removeTextChangedListener(this);
    }

    /**
     * Adds this holder as the field's watcher, so each change is written to the store and hides
     * the error.
     */
    public void attachWatcher() {
        inputField.addTextChangedListener(this);
    }
}
