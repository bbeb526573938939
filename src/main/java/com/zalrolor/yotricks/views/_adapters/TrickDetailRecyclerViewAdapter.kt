/*
 * Turns a trick and its related tricks into a flat list of rows for a detail screen. The rows are
 * the used or recommended toy section, the related tricks section and the community section.
 * updateTrick and updateRelatedTricks each store their data, rebuild the itemTypes list through
 * setupItemsOrder and then refresh the whole list. getItemCount and getItemViewType only read
 * itemTypes. onCreateViewHolder picks a holder class from the stored type, and onBindViewHolder
 * fills it from trick, tricks or the listeners. Related trick rows find their trick by subtracting
 * positionFirstRelatedTrick from the row position.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.views._viewHolders.ItemBasicListener
import com.zalrolor.yotricks.views._viewHolders.ItemBasicViewHolder
import com.zalrolor.yotricks.views._viewHolders.ItemSocialListener
import com.zalrolor.yotricks.views._viewHolders.ItemSocialViewHolder
import com.zalrolor.yotricks.views._viewHolders.ItemTitleViewHolder
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener
import com.zalrolor.yotricks.views._viewHolders.ItemTrickViewHolder

class TrickDetailRecyclerViewAdapter(
    private var isLoggedIn: Boolean,
    private val coreLabelEnabled: Boolean,
    private val itemBasicListener: ItemBasicListener,
    private val itemTrickListener: ItemTrickListener,
    private val itemSocialListener: ItemSocialListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type keys stored in itemTypes. Each must differ from the others, because
     * onCreateViewHolder and the header binding tell rows apart only by these values.
     */
    private var ITEM_VIEW_TYPE_YOYO_USED_HEADER = 0
    private val ITEM_VIEW_TYPE_YOYO_USED = 1
    private val ITEM_VIEW_TYPE_RELATED_TRICKS_HEADER = 2
    private val ITEM_VIEW_TYPE_RELATED_TRICK = 3
    private val ITEM_VIEW_TYPE_SOCIAL_HEADER = 4
    private val ITEM_VIEW_TYPE_SOCIAL = 5
    /**
     * Holds one view type per visible row, so its size is the item count. It is replaced as a
     * whole on every rebuild.
     */
    private var itemTypes: MutableList<Int> = mutableListOf()
    /**
     * Row index of the first related trick, used to map a position back into tricks. It is only
     * reassigned when tricks is non-empty.
     */
    private var positionFirstRelatedTrick = 0
    /**
     * Stays null until updateTrick is called. While it is null, setupItemsOrder adds neither the
     * toy section nor the community section.
     */
    private var trick: Trick? = null
    private var tricks: List<Trick> = emptyList()

    override fun getItemCount(): Int {
        return itemTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    /**
     * All three header types share ItemTitleViewHolder, so the header text is chosen later, in
     * binding, from itemTypes. Any other type throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_YOYO_USED_HEADER -> {
                ItemTitleViewHolder.from(parent)
            }
            ITEM_VIEW_TYPE_YOYO_USED -> {
                ItemBasicViewHolder.from(parent)
            }
            ITEM_VIEW_TYPE_RELATED_TRICKS_HEADER -> {
                ItemTitleViewHolder.from(parent)
            }
            ITEM_VIEW_TYPE_RELATED_TRICK -> {
                ItemTrickViewHolder.from(parent)
            }
            ITEM_VIEW_TYPE_SOCIAL_HEADER -> {
                ItemTitleViewHolder.from(parent)
            }
            ITEM_VIEW_TYPE_SOCIAL -> {
                ItemSocialViewHolder.from(parent)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemTitleViewHolder -> {
                // A title holder can serve any of the three headers, so the row's type is read
                // again here to choose the text.
                val itemType = itemTypes[position]
                var header = ""
                when (itemType) {
                    ITEM_VIEW_TYPE_YOYO_USED_HEADER -> {
                        // The skill toy selects the string family. hasUsedYoyo equal to true gives
                        // the "used" text, while false or null gives the "recommended" text. Any
                        // other toy, or a null trick, leaves the header empty.
                        when (trick?.skillToy) {
                            SkillToy.Yoyo -> {
                                if (trick?.hasUsedYoyo == true) {
                                    // If MainApplication.ctx is null, the elvis operator falls
                                    // back to an empty header instead of failing.
                                    header = MainApplication.ctx?.getString(R.string.trick_detail_yoyo_used)
                                            ?: ""
                                } else {
                                    header = MainApplication.ctx?.getString(R.string.trick_detail_yoyo_recommended)
                                            ?: ""
                                }
                            }
                            SkillToy.Kendama -> {
                                if (trick?.hasUsedYoyo == true) {
                                    header = MainApplication.ctx?.getString(R.string.trick_detail_kendama_used)
                                            ?: ""
                                } else {
                                    header = MainApplication.ctx?.getString(R.string.trick_detail_kendama_recommended)
                                            ?: ""
                                }
                            }
                            SkillToy.Juggling -> {
                                if (trick?.hasUsedYoyo == true) {
                                    header = MainApplication.ctx?.getString(R.string.trick_detail_juggling_used)
                                            ?: ""
                                } else {
                                    header = MainApplication.ctx?.getString(R.string.trick_detail_juggling_recommended)
                                            ?: ""
                                }
                            }
                            else -> {}
                        }
                    }
                    ITEM_VIEW_TYPE_RELATED_TRICKS_HEADER -> {
                        header = MainApplication.ctx?.getString(R.string.trick_detail_related_tricks)
                                ?: ""
                    }
                    ITEM_VIEW_TYPE_SOCIAL_HEADER -> {
                        header = MainApplication.ctx?.getString(R.string.trick_detail_communities)
                                ?: ""
                    }
                    else -> throw Exception("Item type not found")
                }
                holder.bind(header)
            }
            is ItemBasicViewHolder -> {
                // Nothing is bound while trick is null.
                trick?.let { item ->
                    holder.bind(item, itemBasicListener)
                }
            }
            is ItemTrickViewHolder -> {
                // For example, with a productId present, rows 0 and 1 are the toy section and row
                // 2 is the related header. positionFirstRelatedTrick is then 3, so row 5 shows
                // tricks[2].
                val item = tricks[position - positionFirstRelatedTrick]
                holder.bind(item, isLoggedIn, coreLabelEnabled, false, itemTrickListener)
            }
            is ItemSocialViewHolder -> {
                holder.bind(itemSocialListener)
            }
        }
    }

    /**
     * Replaces the main trick and the login state. itemTypes is rebuilt before notifying, because
     * the refresh reads getItemCount and getItemViewType straight away.
     */
    fun updateTrick(trick: Trick, isLoggedIn: Boolean) {
        this.trick = trick
        this.isLoggedIn = isLoggedIn
        setupItemsOrder()
        notifyDataSetChanged()
    }

    /**
     * Works the same way as updateTrick but for the related list. Either update may come first,
     * since each rebuild reads both trick and tricks.
     */
    fun updateRelatedTricks(tricks: List<Trick>, isLoggedIn: Boolean) {
        this.tricks = tricks
        this.isLoggedIn = isLoggedIn
        setupItemsOrder()
        notifyDataSetChanged()
    }

    /**
     * Builds the section order in three steps: the toy section if productId is non-null, then the
     * related header plus one row per trick if any, then the community section if
     * levelUpCategoriesIds is non-empty.
     */
    private fun setupItemsOrder() {
        itemTypes = mutableListOf()
        if (trick?.productId != null) {
            itemTypes.add(ITEM_VIEW_TYPE_YOYO_USED_HEADER)
            itemTypes.add(ITEM_VIEW_TYPE_YOYO_USED)
        }
        if (tricks.isNotEmpty()) {
            itemTypes.add(ITEM_VIEW_TYPE_RELATED_TRICKS_HEADER)
            // Read after the header is added and before any trick row, so it equals the index of
            // the first trick row.
            positionFirstRelatedTrick = itemTypes.size
            for (item in tricks) {
                itemTypes.add(ITEM_VIEW_TYPE_RELATED_TRICK)
            }
        }
        if (trick?.levelUpCategoriesIds?.isNotEmpty() == true) {
            itemTypes.add(ITEM_VIEW_TYPE_SOCIAL_HEADER)
            itemTypes.add(ITEM_VIEW_TYPE_SOCIAL)
        }
    }
}
