/*
 * Shows terms-and-conditions lines as a numbered list. Each string is rendered as HTML in one text
 * view, and a regular font is set once per holder.
 */
package adapters;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;

import java.util.List;

public class TncAdapter extends RecyclerView.Adapter<TncAdapter.TncViewHolder> {

    private List<String> tncItems;

    public TncAdapter(List<String> tncItems ){
        this.tncItems = tncItems;
    }

    @Override
    public TncViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TncViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_store_page_tnc, parent, false));
    }

    @Override
    public void onBindViewHolder(TncViewHolder holder, int position) {
        // Numbers start at 1, so position 0 with text "No refunds" binds "1 .  No refunds".
        holder.bind((position +1)+" .  "+ tncItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return tncItems==null?0:tncItems.size();
    }


    public class TncViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        TextView textView;
        Typeface typeface;

        public TncViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.tncText);

            // If the font fails to load, the text view keeps its default typeface.
            try {
                typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "prompt_regular.ttf");
                textView.setTypeface(typeface);
            }catch (Exception exception){

            }
        }

        public void bind(String tnc){

            // From API 24 the flag-taking fromHtml is used with compact mode. Older devices use
            // the single-argument form, because the flagged form is not available there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(tnc,Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(tnc));
            }
        }
    }
}
