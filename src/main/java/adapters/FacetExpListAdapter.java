/*
 * Presents filter facets as an expandable list: each group is a string in groups, and its children
 * are the KeyValueItem list stored under that string in childrenByGroup. Child rows are checkboxes
 * labelled with the item's key and count. Ticking one writes the checked flag back into the item
 * and reports the group and child positions to OnFacetCheckedListener. Because check state lives
 * on the items, recycled rows redraw from item.checked, and clearSelections can reset every item
 * and then refresh.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.KeyValueItem;

import java.util.List;
import java.util.Map;

public class FacetExpListAdapter extends BaseExpandableListAdapter {

    private String TAG_NAME = "FacetItemExpListAdapter";

    private Context context;
    /**
     * Every string in groups needs an entry here, because getChild and getChildrenCount look up
     * children by the group's string.
     */
    private Map<String, List<KeyValueItem>> childrenByGroup;
    List<String> groups;

    OnFacetCheckedListener listener;

    public FacetExpListAdapter(Context context, List<String> groups, Map<String, List<KeyValueItem>> children, OnFacetCheckedListener listener) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = children;
        this.listener = listener;
    }

    /**
     * Walks every entry in the map, not only the groups listed in groups. The listener is not told
     * about these changes, because getChildView detaches it before restoring the checkbox state
     * during the redraw.
     */
    public void clearSelections() {
        for (Map.Entry<String, List<KeyValueItem>> entry : childrenByGroup.entrySet()) {
            for (KeyValueItem item : entry.getValue()) {
                item.checked = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final KeyValueItem item = getChild(groupPosition, childPosition);


        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_row_nav_cat_facet, parent, false);
        }

        final CheckBox facetCb = convertView.findViewById(R.id.expandable_list_child_item);

        // For example, key "Nike" with value 12 gives the label "Nike (12)".
        String key = item.key + " (" + item.value + ")";
        facetCb.setText(key);
        // Detach the previous listener before setChecked; otherwise a recycled view's old callback
        // would fire and write this state into the item it was last bound to, and report a change
        // the user never made.
        facetCb.setOnCheckedChangeListener(null);
        // The tag carries the bound item, so the callback updates whichever item this view
        // currently shows.
        facetCb.setTag(item);
        facetCb.setChecked(item.checked);

        facetCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                KeyValueItem item = (KeyValueItem) cb.getTag();
                item.checked = isChecked;
                if (listener != null) {
                    // groupPosition and childPosition are the final values captured for this bind.
                    listener.onFacetChecked(groupPosition, childPosition, isChecked);
                }

            }
        });

        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String  group = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_row_item_group_expandable_list, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.expandable_list_item);
        textView.setText(group);
        return convertView;
    }

    @Override
    public KeyValueItem getChild(int groupPosition, int childPosititon) {
        String key = groups.get(groupPosition);
        List<KeyValueItem> children = childrenByGroup.get(key);
        return children.get(childPosititon);
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    /**
     * Lookup the number of children our parent (group) has.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        String key = groups.get(groupPosition);
        List<KeyValueItem> children = childrenByGroup.get(key);
        return children.size();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnFacetCheckedListener {
        void onFacetChecked(int groupPosition, int childPosition, boolean checked);
    }
}
