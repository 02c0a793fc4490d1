/*
 * Shows terms and conditions as a numbered list, one string per row. Each string is treated as
 * HTML.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TermsItemBinding

class TermsAdapter(private var items: List<String>): RecyclerView.Adapter<TermsAdapter.TermsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
        val binding = TermsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TermsAdapter.TermsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        holder.bindTerm(items[position],position)
    }

    override fun getItemCount() = items.size

    class TermsViewHolder(private val binding: TermsItemBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bindTerm(tnc: String,i: Int) {
            // Numbers from one: position 2 with "<b>Valid</b> once" becomes "3. Valid once". The
            // template converts the parsed HTML to plain text, so tags are stripped and no styling
            // is kept.
            binding.term = "${i+1}. ${HtmlCompat.fromHtml(tnc, HtmlCompat.FROM_HTML_MODE_COMPACT)}"
        }
    }
}
