/*
 * Shows a category poster with a title. Both bind overloads build a small poster URL from the
 * model and load it with Coil's shared loader into trickImage, with the same placeholder. They
 * then set the title text and attach a root click listener. The listener is nullable. When it is
 * null, the row still takes clicks, but a tap does nothing.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.BrowseCategory
import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.zalrolor.yotricks.databinding.ItemCategoryBinding

/*
    Binds both levelUpCategory and browseCategory objects
 */
class ItemCategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    override fun toString(): String {
        return super.toString() + " '" + binding.trickTitleText.text + "'"
    }

    companion object {
        fun from(parent: ViewGroup): ItemCategoryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemCategoryBinding.inflate(inflater, parent, false)
            return ItemCategoryViewHolder(binding)
        }
    }

    fun bind(browseCategory: BrowseCategory, listener: ItemBrowseCategoryListener?) {
        // This holder always asks for PosterSize.Small, whichever model it binds.
        val posterUrl = browseCategory.composePosterUrl(PosterSize.Small)
        val loader = Coil.loader()
        val builder = LoadRequestBuilder(binding.trickImage.context, loader.defaults).data(posterUrl)
        builder.target(binding.trickImage)
        builder.placeholder(R.drawable.image_placeholder)
        loader.load(builder.build())
        binding.trickTitleText.text = browseCategory.title
        binding.root.setOnClickListener {
            // The lambda captures the listener and category passed to this bind. A later bind on a
            // recycled holder replaces it.
            listener?.onItemTapped(browseCategory)
        }
    }

    fun bind(levelUpCategory: LevelUpCategory, listener: ItemLevelUpCategoryListener?) {
        val posterUrl = levelUpCategory.composePosterUrl(PosterSize.Small)
        val loader = Coil.loader()
        val builder = LoadRequestBuilder(binding.trickImage.context, loader.defaults).data(posterUrl)
        builder.target(binding.trickImage)
        builder.placeholder(R.drawable.image_placeholder)
        loader.load(builder.build())
        // LevelUpCategory supplies its text through name, whereas BrowseCategory uses title.
        binding.trickTitleText.text = levelUpCategory.name
        binding.root.setOnClickListener {
            listener?.onItemTapped(levelUpCategory)
        }
    }
}
