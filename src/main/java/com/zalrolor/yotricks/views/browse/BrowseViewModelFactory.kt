/*
 * Builds a BrowseViewModel for the given parent category slug, which may be null, ignoring
 * modelClass; the cast assumes the caller requests BrowseViewModel.
 */
package com.zalrolor.yotricks.views.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BrowseViewModelFactory(private val parentCategorySlug: String?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BrowseViewModel(parentCategorySlug) as T
}
