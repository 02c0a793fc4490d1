/*
 * Renders an article-style chat message as a formatted title, an optional remote image loaded
 * through Universal Image Loader, and an optional link row that opens a form. The constructor
 * finds and styles the views once. bind() fills them for each message and stores the message in
 * item, which onClick later reads, so bind must run before the link row can be clicked. Clicking
 * the link row places a FormFragment over android.R.id.content with the message metadata as a
 * string, and the form's result goes to the FormSubmitListener given to the constructor. Image
 * taps go to the ChatActionListener instead.
 */
package app.chat.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Hashtable;

import app.core.AppUtils;
import app.listeners.ChatActionListener;
import app.listeners.FormResultListener;
import app.listeners.FormSubmitListener;
import app.model.ActionPayload;
import app.model.ChatData;
import app.model.ChatMessage;
import app.res.ColorRes;
import app.res.ResourceIds2;
import app.res.ResourceStrings;
import app.ui.FormFragment;
import app.util2.CommonUtils;
import app.util2.SpanUtils;
import app.util2.ViewUtils;

public class ArticleHolder extends MessageViewHolder implements View.OnClickListener {

    private ImageView image;
    private TextView title;
    private LinearLayout linkLayout;
    private ImageView linkIcon;
    private TextView linkText;
    private LinearLayout container2;
    private ChatMessage item;
    private FormSubmitListener listener;
    private ChatActionListener imageListener;

    /**
     * The same FormSubmitListener is passed to the superclass through setActionListener and also
     * kept here for form results; viewType is not read in this constructor.
     */
    public ArticleHolder(View itemView, boolean isSender, FormSubmitListener listener, int viewType, ChatActionListener imageListener1) {
        super(itemView, isSender);
        setActionListener(listener);
        this.listener = listener;
        this.imageListener = imageListener1;

        container2 = itemView.findViewById(ResourceIds2.articleContainer);
        image = itemView.findViewById(ResourceIds2.articleImage);
        title = itemView.findViewById(ResourceIds2.articleTitle);
        title.setTypeface(AppUtils.getTypeface());
        linkLayout = itemView.findViewById(ResourceIds2.articleLinkLayout);
        // SRC_ATOP draws the resolved link background colour only where the drawable already has
        // pixels, so the row keeps its shape and alpha but takes the theme colour.
        linkLayout.getBackground().setColorFilter(ViewUtils.resolveColor(linkLayout.getContext(), ColorRes.linkBackgroundColor),
                PorterDuff.Mode.SRC_ATOP);
        linkText = itemView.findViewById(ResourceIds2.articleLinkText);
        linkText.setTypeface(AppUtils.getSecondaryTypeface());
        linkIcon = itemView.findViewById(ResourceIds2.articleLinkIcon);
        linkIcon.setColorFilter(ViewUtils.getDefaultTint(itemView.getContext()));
    }

    /**
     * Applies the theme's bold, italic and link colours to the text through SpanUtils, then
     * appends a fixed run of ten underscores after it; enforceWhiteText is always false here.
     */
    private SpannableStringBuilder buildTitle(Context context, String textToParse) {
        int boldColor = ViewUtils.resolveColor(context, ColorRes.boldTextColor);
        int italicsColor = ViewUtils.resolveColor(context, ColorRes.italicTextColor);
        int linkColor = ViewUtils.resolveColor(context, ColorRes.linkTextColor);
        boolean enforceWhiteText = false;
        SpannableStringBuilder builder = new SpannableStringBuilder(textToParse);
        builder = SpanUtils.applyColors(context, builder, boldColor, italicsColor, linkColor, enforceWhiteText);
        builder = SpanUtils.appendText(builder, "__________");
        return builder;
    }

    @Override
    public void bind(final ChatData data, final ChatMessage message, boolean linkActionsEnabled) {
        super.bind(data, message, linkActionsEnabled);
        item = message;

        title.setText(buildTitle(itemView.getContext(), CommonUtils.formatText(message.getText())));
        // The title is capped at the holder's max width less 28 dp, converted to pixels by
        // AppUtils.toDp.
        title.setMaxWidth((getMaxWidth() - AppUtils.toDp(28f)));

        // Starts false and becomes true only when there is no image URL; the link branch below may
        // reset it, so the container wraps its content only for a message that has no image and
        // has link actions disabled.
        boolean setSmallContainer = false;
        ActionPayload payload = message.getMsgMeta();
        // A missing level at any depth (no metadata, no image object or no URL) hides the image
        // and marks the container as small.
        if ((payload == null) || (payload.getImage() == null) || (payload.getImage().getUrl() == null)) {
            image.setVisibility(View.GONE);
            setSmallContainer = true;
        } else {
            image.setVisibility(View.VISIBLE);
            // Images are decoded as RGB_565, two bytes per pixel with no alpha channel, and scaled
            // exactly to the view.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .v(true)
                    .w(true)
                    .y(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();
            ImageLoader.getInstance().displayImage(payload.getImage().getUrl(), image, options);
        }

        // The handler is reattached on every bind so that it captures this message and not one
        // from an earlier use of the recycled holder; it is set even when the image is hidden.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageListener.onImageClick(message);
            }
        });

        if (!linkActionsEnabled) {
            linkLayout.setVisibility(View.GONE);
        } else {
            linkLayout.setVisibility(View.VISIBLE);
            // The container keeps its full width whenever link actions are enabled
            setSmallContainer = false;
            // The default link string is used when the metadata, its link or the link's text is
            // null.
            String linkText1 = (payload == null || payload.getLink() == null) ? null : payload.getLink().getText();
            if (linkText1 == null) {
                linkText.setText(ResourceStrings.defaultLinkText);
            } else {
                linkText.setText(linkText1);
            }
            // With no ChatData, or a state of 3 or 4, the row is hidden again, but
            // setSmallContainer stays false, so the container still takes the full max width.
            if (data == null || data.getState() == 4 || data.getState() == 3) {
                linkLayout.setVisibility(View.GONE);
            } else {
                linkLayout.setOnClickListener(this);
            }
        }

        // New LayoutParams are built on each bind: wrap content for the small case, otherwise a
        // fixed width of getMaxWidth().
        if (setSmallContainer) {
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            container2.setLayoutParams(containerParams);
        } else {
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(getMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
            container2.setLayoutParams(containerParams);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == linkLayout.getId()) {
            // The form gets the metadata's toString() under the key "data"; the cast means the
            // holder's context must be an AppCompatActivity.
            String data = item.getMsgMeta().toString();
            AppCompatActivity activity = (AppCompatActivity) linkLayout.getContext();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FormFragment fragment = new FormFragment(); // new instance of fragment
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            fragment.setArguments(bundle); // set data
            fragmentManager.p()
                    .b(android.R.id.content, fragment)
                    .g(FormFragment.class.getName())
                    .j();

            // A result is forwarded only when the submit listener, the form id and the map are all
            // non-null; otherwise it is dropped.
            fragment.setResultListener(new FormResultListener() {
                @Override
                public void onResult(String formId, Hashtable map) {
                    if (listener != null && formId != null && map != null) {
                        listener.onSubmit(formId, map);
                    }
                }
            });
        }
    }
}
