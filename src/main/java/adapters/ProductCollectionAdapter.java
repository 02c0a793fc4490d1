/*
 * Shows product collections as rows with a name and a Picasso-loaded icon. Clicks are handled
 * inside the holder through the activity passed to the constructor rather than through a listener
 * interface. onClick logs an event, shows a loading dialog and asks the activity to open the
 * collection by its slug, with "HOME-PAGE" as the source. It reads the collection and position
 * that onBindViewHolder stored, so a holder must be bound before it is clicked.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.PWApplication;
import com.fenlerel.app.R;
import com.fenlerel.app.activities.AbstractPWActivity;
import com.fenlerel.app.res.pojos.ProductCollectionCategoryInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCollectionAdapter extends RecyclerView.Adapter<ProductCollectionAdapter.CollectionViewHolder> {

    private List<ProductCollectionCategoryInfo> collections;
    private AbstractPWActivity activity;

    public ProductCollectionAdapter(AbstractPWActivity activity, List<ProductCollectionCategoryInfo> collections) {
        this.collections = collections;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder itemHolder, int i) {
        ProductCollectionCategoryInfo collection = this.collections.get(i);
        itemHolder.collection = collection;

        itemHolder.name.setText(collection.name);
        // The position is stored so that the click log can record which row was opened.
        itemHolder.position = i;
        Picasso.get().load(collection.icon).into(itemHolder.icon);

    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_product_coll, viewGroup, false);
        CollectionViewHolder collViewHolder = new CollectionViewHolder(view);
        return collViewHolder;
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, this one does not check for null, so the constructor must be
        // given a non-null list.
        return (collections.size());
    }


    public class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public ImageView icon;
        public ProductCollectionCategoryInfo collection;
        public int position;

        public CollectionViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.coll_name);
            icon = (ImageView) view.findViewById(R.id.coll_img);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The event label includes the bound position; for example, row 3 logs "PROD COLL
            // OPEN-pos:3" with the slug.
            PWApplication.getInstance().logEventPlaceholder("PROD COLL", "PROD COLL OPEN-pos:" + position, collection.slug);
            // The loading dialog is shown first, and only then is the collection opened by its
            // slug.
            activity.showProgressDialog(activity.getString(R.string.loading), true);
            activity.openProductCollection(collection.slug, "HOME-PAGE");
        }
    }
}
