/*
 * Finds the child views of a card-style layout once, in its constructor, and styles them. It sets
 * typefaces, tints icons, progress drawables and backgrounds, and replaces one background. Callers
 * then get the same view instances through getters instead of repeating findViewById. Several
 * field names differ from their resource ids, so map between them through the constructor.
 */
package app.widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;
import app.res.ResourceIds2;
import app.util2.ViewUtils;
import app.util3.AppUtils;

public class CardViewHolder {
    /**
     * Filled from the button_container id.
     */
    private LinearLayout startRow;
    /**
     * Filled from the bottom_container id.
     */
    private LinearLayout endRow;
    private ImageView icon;
    private RelativeLayout toolbar;
    private TextView title;
    private LinearLayout subtitleContainer;
    private TextView subtitle;
    private RecyclerView list;
    private RelativeLayout emptyState;
    private ImageView placeholderIcon;
    /**
     * Filled from the erro_overlay id.
     */
    private RelativeLayout overlay;
    private TextView message;
    private ProgressBar loader;
    private LinearLayout container;
    /**
     * Filled from the bottom_bar_container id.
     */
    private RelativeLayout sheet;
    private EditText input;
    private LinearLayout actionButton;
    private LinearLayout header;
    private TextView actionLabel;
    private LinearLayout actionRow;
    private FrameLayout badge;
    private TextView footerText;
    private ProgressBar spinner;
    private LinearLayout progressRow;
    private FrameLayout frame;
    private View separator;
    private TextView counter, hint;
    private ImageView arrow, avatar;
    /**
     * Filled from the logo_area id; it is only styled here and has no getter.
     */
    private RelativeLayout chip;
    private LinearLayout rightPanel;
    private LinearLayout leftPanel;
    private RelativeLayout pill;
    private TextView caption;
    /**
     * Filled from the leading_accent_bar id.
     */
    private RelativeLayout card;
    private View divider;

    /**
     * Every view that is styled here must exist in the inflated layout, or the call on it throws a
     * NullPointerException. The separator, chip and card views must also have a background
     * drawable, because their getBackground() result is tinted directly.
     */
    public CardViewHolder(View view) {
        // The container comes from the recycler_loaded id, not from an id named after the field.
        this.container = (LinearLayout) view.findViewById(ResourceIds2.recycler_loaded);
        this.frame = (FrameLayout) view.findViewById(ResourceIds2.frame);
        this.header = (LinearLayout) view.findViewById(ResourceIds2.header);
        this.title = (TextView) view.findViewById(ResourceIds2.title);
        // Most text views get the primary typeface; only the footer text and the status caption
        // get the secondary one.
        this.title.setTypeface(AppUtils.getPrimaryTypeface());
        this.subtitleContainer = (LinearLayout) view.findViewById(ResourceIds2.toolbar_subtitle_container);
        this.subtitle = (TextView) view.findViewById(ResourceIds2.toolbar_subtitle);
        this.subtitle.setTypeface(AppUtils.getPrimaryTypeface());
        this.input = (EditText) view.findViewById(ResourceIds2.search);
        this.input.setTypeface(AppUtils.getPrimaryTypeface());
        this.toolbar = (RelativeLayout) view.findViewById(ResourceIds2.toolbar);
        this.icon = (ImageView) view.findViewById(ResourceIds2.toolbar_icon);
        // The single-argument ImageView.setColorFilter tints with SRC_ATOP, so the icon keeps its
        // shape and takes the toolbar icon color.
        this.icon.setColorFilter(ViewUtils.getColor(icon.getContext(), ColorRes.toolbar_icon_tint));
        this.list = (RecyclerView) view.findViewById(ResourceIds2.list);
        this.emptyState = (RelativeLayout) view.findViewById(ResourceIds2.empty_state_container);
        this.placeholderIcon = (ImageView) view.findViewById(ResourceIds2.placeholder_icon);
        this.loader = (ProgressBar) view.findViewById(ResourceIds2.loader);
        // SRC_ATOP over the indeterminate drawable recolors the spinning shape with the theme
        // color while keeping its transparency.
        this.loader.getIndeterminateDrawable().setColorFilter(ViewUtils.getThemeColor(this.loader.getContext()), PorterDuff.Mode.SRC_ATOP);
        this.overlay = (RelativeLayout) view.findViewById(ResourceIds2.erro_overlay);
        this.message = (TextView) view.findViewById(ResourceIds2.error_message);
        this.message.setTypeface(AppUtils.getPrimaryTypeface());
        this.sheet = (RelativeLayout) view.findViewById(ResourceIds2.bottom_bar_container);
        this.actionRow = (LinearLayout) view.findViewById(ResourceIds2.bottom_bar_action_buttons_container);
        this.actionLabel = (TextView) view.findViewById(ResourceIds2.bottom_bar_text);
        this.actionLabel.setTypeface(AppUtils.getPrimaryTypeface());
        this.actionButton = (LinearLayout) view.findViewById(ResourceIds2.bottom_bar_action_button_first);
        this.footerText = (TextView) view.findViewById(ResourceIds2.bottom_bar_text_second);
        this.footerText.setTypeface(AppUtils.getSecondaryTypeface());
        this.progressRow = (LinearLayout) view.findViewById(ResourceIds2.toolbar_progress_container);
        this.spinner = (ProgressBar) view.findViewById(ResourceIds2.toolbar_progress);
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white, so the toolbar spinner is drawn white.
        this.spinner.getIndeterminateDrawable().setColorFilter(-1, android.graphics.PorterDuff.Mode.SRC_ATOP);
        this.badge = (FrameLayout) view.findViewById(ResourceIds2.error_badge);
        // The badge starts hidden; callers must make it visible through getBadge.
        this.badge.setVisibility(View.GONE);
        this.separator = view.findViewById(ResourceIds2.separator);
        // The separator's existing background is tinted rather than replaced, so its shape from
        // the layout is kept.
        this.separator.getBackground().setColorFilter(ViewUtils.getColor(separator.getContext(), app.res.ColorRes.separator_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
        this.counter = (TextView) view.findViewById(ResourceIds2.counter);
        this.counter.setTypeface(AppUtils.getPrimaryTypeface());
        this.counter.setTextColor(ViewUtils.getColor(counter.getContext(), app.res.ColorRes.counter_text_color));
        this.hint = (TextView) view.findViewById(ResourceIds2.hint);
        this.hint.setTextColor(ViewUtils.getColor(hint.getContext(), ColorRes.hint_text_color));
        this.hint.setTypeface(AppUtils.getPrimaryTypeface());
        this.arrow = (ImageView) view.findViewById(ResourceIds2.row_arrow);
        this.arrow.setColorFilter(ViewUtils.getColor(arrow.getContext(), ColorRes.arrow_tint), android.graphics.PorterDuff.Mode.SRC_ATOP);
        this.chip = (RelativeLayout) view.findViewById(ResourceIds2.logo_area);
        this.chip.getBackground().setColorFilter(ViewUtils.getColor(chip.getContext(), ColorRes.chip_background), android.graphics.PorterDuff.Mode.SRC_ATOP);
        this.avatar = (ImageView) view.findViewById(ResourceIds2.logo);
        this.rightPanel = (LinearLayout) view.findViewById(ResourceIds2.status_container);
        this.card = (RelativeLayout) view.findViewById(ResourceIds2.leading_accent_bar);
        // MULTIPLY multiplies the background's channels by the filter color, tinting the existing
        // drawable instead of painting over it. The filter color is the accent color passed
        // through ViewUtils.withAlpha with 64.
        this.card.getBackground().setColorFilter(ViewUtils.withAlpha(ViewUtils.getColor(card.getContext(), ColorRes.accent_bar_color), 64), android.graphics.PorterDuff.Mode.MULTIPLY);
        this.leftPanel = (LinearLayout) view.findViewById(ResourceIds2.content_container);
        this.pill = (RelativeLayout) view.findViewById(ResourceIds2.status_pill);
        // Unlike the tinted views, the pill's layout background is discarded and replaced with a
        // drawable from ViewUtils.createRoundedBackground, using a transparent color, the pill
        // color and 4dp converted to pixels.
        this.pill.setBackground(ViewUtils.createRoundedBackground(
                Color.TRANSPARENT, ViewUtils.getColor(pill.getContext(), ColorRes.pill_color),
                AppUtils.dpToPx(4f), 0, 0));
        this.caption = (TextView) view.findViewById(ResourceIds2.status_text);
        this.caption.setTypeface(AppUtils.getSecondaryTypeface());
        this.startRow = (LinearLayout) view.findViewById(ResourceIds2.button_container);
        this.endRow = (LinearLayout) view.findViewById(ResourceIds2.bottom_container);
        this.divider = view.findViewById(ResourceIds2.divider);


    }

    /**
     * The getters return the views found in the constructor, so changes a caller makes persist
     * across uses of this holder.
     */
    public TextView getTitle() {
        return this.title;
    }

    public LinearLayout getProgressRow() {
        return this.progressRow;
    }

    public ImageView getIcon() {
        return this.icon;
    }

    public RelativeLayout getToolbar() {
        return this.toolbar;
    }

    public LinearLayout getEndRow() {
        return this.endRow;
    }

    public LinearLayout getStartRow() {
        return this.startRow;
    }

    public LinearLayout getActionButton() {
        return this.actionButton;
    }

    public TextView getFooterText() {
        return this.footerText;
    }

    public LinearLayout getActionRow() {
        return this.actionRow;
    }

    public TextView getActionLabel() {
        return this.actionLabel;
    }

    public LinearLayout getContainer() {
        return this.container;
    }

    public RelativeLayout getOverlay() {
        return this.overlay;
    }

    public RecyclerView getList() {
        return this.list;
    }

    public RelativeLayout getSheet() {
        return this.sheet;
    }

    public ProgressBar getLoader() {
        return this.loader;
    }

    public EditText getInput() {
        return this.input;
    }

    public TextView getMessage() {
        return this.message;
    }

    /**
     * The view found under the leading_accent_bar id, already tinted in the constructor.
     */
    public RelativeLayout getCard() {
        return this.card;
    }

    /**
     * Hidden at construction; showing it is the caller's job.
     */
    public FrameLayout getBadge() {
        return this.badge;
    }

    /**
     * The view found under the logo id.
     */
    public ImageView getAvatar() {
        return avatar;
    }

    /**
     * The view found under the status_container id.
     */
    public LinearLayout getRightPanel() {
        return rightPanel;
    }

    public TextView getCounter() {
        return this.counter;
    }

    public RelativeLayout getPill() {
        return this.pill;
    }

    public LinearLayout getLeftPanel() {
        return leftPanel;
    }

    public ImageView getPlaceholderIcon() {
        return placeholderIcon;
    }

    public RelativeLayout getEmptyState() {
        return this.emptyState;
    }

    /**
     * Unlike the separator, the divider gets no tint here.
     */
    public View getDivider() {
        return divider;
    }

    public LinearLayout getHeader() {
        return header;
    }
}
