/*
 * Holds one list row made of an image and a title, for either a New or a Trick. from inflates the
 * row layout. Each bind overload loads the model's image with Coil's shared loader, sets the title
 * and replaces the root click listener. The listener forwards the bound object, so a recycled
 * holder always reports its latest item.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.ItemBasicBinding

class ItemBasicViewHolder(val binding: ItemBasicBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Adds the current title text so that holders can be told apart in logs.
     */
    override fun toString(): String {
        return super.toString() + " '" + binding.titleTextView.text + "'"
    }

    companion object {
        fun from(parent: ViewGroup): ItemBasicViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the view to the parent itself.
            val binding = ItemBasicBinding.inflate(inflater, parent, false)
            return ItemBasicViewHolder(binding)
        }
    }

    fun bind(new: New, listener: ItemBasicListener) {
        val loader = Coil.loader()
        // The square placeholder shows in imageView until the featured image finishes loading.
        val builder = LoadRequestBuilder(binding.imageView.context, loader.defaults).data(new.featuredImageURL)
        builder.target(binding.imageView)
        builder.placeholder(R.drawable.image_placeholder_square)
        loader.load(builder.build())
        binding.titleTextView.text = new.title
        binding.root.setOnClickListener {
            listener.onItemTapped(new)
        }
    }

    /**
     * Same flow as the New overload, but it uses productPosterURL and productTitle.
     */
    fun bind(trick: Trick, listener: ItemBasicListener) {
        val loader = Coil.loader()
        val builder = LoadRequestBuilder(binding.imageView.context, loader.defaults).data(trick.productPosterURL)
        builder.target(binding.imageView)
        builder.placeholder(R.drawable.image_placeholder_square)
        loader.load(builder.build())
        binding.titleTextView.text = trick.productTitle
        binding.root.setOnClickListener {
            listener.onItemTapped(trick)
        }
    }
}
