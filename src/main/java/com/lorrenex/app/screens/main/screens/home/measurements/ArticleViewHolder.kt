/*
 * Fills one list row from an Article: the title, a short-format date, a background image loaded
 * asynchronously and a row of tag views. A click on the row hands the article back through the
 * optional callback. bind fills the view binding first, and addTags then rebuilds the tag
 * container from scratch.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.parseDate
import com.lorrenex.app.common.util.toShortDateFormat
import com.lorrenex.app.databinding.ItemMainArticleBinding
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.utils.images.ImageLoader
import com.lorrenex.app.utils.images.getImageUri

class ArticleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding by viewBinding(ItemMainArticleBinding::bind)

    fun bind(article: Article?, itemClick: ((Article) -> Unit)?) {
        val itemView = itemView ?: return
        // A null article returns early and leaves the row, including its click listener, as it
        // was.
        article ?: return

        with(binding) {
            textTitle.text = article.title
            // If the date string does not parse, the chain yields null and the date text is
            // cleared.
            textDate.text = article.date.parseDate()
                ?.toShortDateFormat(itemView.context)
            ImageLoader.loadImageAsync(
                imageUri = article.image.getImageUri(),
                target = imageBackground
            )
            addTags(article.tags)
        }

        itemView.setOnClickListener {
            itemClick?.invoke(article)
        }
    }

    private fun addTags(tags: ArrayList<String>) {
        val itemView = itemView ?: return
        // Rows are recycled, so the old tag views are removed first; without this, tags from an
        // earlier article would pile up.
        binding.tagsContainer.removeAllViews()
        // Each tag is inflated with the container's layout params but not attached, then added to
        // the container explicitly.
        tags.forEach { tag ->
            (LayoutInflater
                .from(itemView.context)
                .inflate(
                    R.layout.item_article_tag,
                    binding.tagsContainer,
                    false
                ) as TextView)
                .apply {
                    text = tag
                }
                .let { binding.tagsContainer.addView(it) }
        }
    }
}
