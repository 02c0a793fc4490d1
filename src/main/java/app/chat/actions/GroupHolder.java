/*
 * Shows one group row in a RecyclerView list: an icon chosen by theme, a title, a subtitle with
 * the item count, and an optional badge with a number. The constructor finds and styles the views
 * once. bind() fills them from a ListItem each time the row is reused and reattaches the click
 * handler, so a tap reports the current item to the GroupClickListener.
 */
package app.chat.actions;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.listeners.GroupClickListener;
import app.model.ListItem;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ResourceStrings;
import app.util2.CommonUtils;
import app.util2.ViewUtils;

public class GroupHolder extends RecyclerView.ViewHolder {

    private ImageView icon;
    private TextView titleText;
    private TextView subtitleText;
    private TextView badgeCount;
    private View badge;
    private ImageView badgeIcon;
    private RelativeLayout container;
    private GroupClickListener listener;

    public GroupHolder(View view, GroupClickListener listener) {
        super(view);
        this.listener = listener;
        container = view.findViewById(ResourceIds2.groupContainer);
        // The container background drawable is set only on Lollipop (API 21) and later; older
        // versions keep the background from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            container.setBackground(container.getResources().getDrawable(ResourceIds.groupBackground));
        }
        icon = view.findViewById(ResourceIds2.groupIcon);

        titleText = view.findViewById(ResourceIds2.groupTitle);
        titleText.setTypeface(AppUtils.getTypeface());
        subtitleText = view.findViewById(ResourceIds2.groupSubtitle);
        subtitleText.setTypeface(AppUtils.getTypeface());
        badgeCount = view.findViewById(ResourceIds2.groupBadgeCount);
        badgeCount.setTypeface(AppUtils.getTypeface());
        badge = view.findViewById(ResourceIds2.groupBadge);
        badgeIcon = view.findViewById(ResourceIds2.groupBadgeImage);
        // The badge icon is tinted once with a fixed ARGB colour, so it does not change with the
        // theme.
        badgeIcon.setImageDrawable(CommonUtils.getTintedDrawable(badgeIcon.getContext(),
                ResourceIds.groupBadgeIcon, Color.parseColor("#b36f7c8e")));
    }

    public void bind(final ListItem item) {
        String themeName = ViewUtils.getThemeName(icon.getContext());
        // The theme name is compared case-insensitively with "DARK"; any other name, including
        // null, selects the light icon.
        if ("DARK".equalsIgnoreCase(themeName)) {
            icon.setImageDrawable(icon.getContext().getResources().getDrawable(ResourceIds.groupIconDark));
        } else {
            icon.setImageDrawable(icon.getContext().getResources().getDrawable(ResourceIds.groupIconLight));
        }
        titleText.setText(CommonUtils.formatText(item.getTitle()));
        String subtitle = null;
        // Only counts above 1 use the plural format string; a count of 1, 0 or a negative value is
        // formatted with the singular string.
        if (item.getCount() > 1) {
            subtitle = String.format(subtitleText.getContext().getString(ResourceStrings.groupCountPlural), item.getCount());
        } else {
            subtitle = String.format(subtitleText.getContext().getString(ResourceStrings.groupCountSingular), item.getCount());
        }
        subtitleText.setText(subtitle);
        // The badge, its count and its icon are shown or hidden together, and a positive count is
        // required to show them; hiding them explicitly stops a recycled row from keeping a badge
        // from its earlier item.
        if (item.getBadgeCount() > 0) {
            badge.setVisibility(View.VISIBLE);
            badgeCount.setVisibility(View.VISIBLE);
            badgeIcon.setVisibility(View.VISIBLE);
            badgeCount.setText(String.valueOf(item.getBadgeCount()));
        } else {
            badge.setVisibility(View.GONE);
            badgeCount.setVisibility(View.GONE);
            badgeIcon.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap is ignored.
                if (listener != null) {
                    listener.onGroupClick(item);
                }
            }
        });
    }
}
