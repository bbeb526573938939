/*
 * Builds a SubcategoriesViewModel for categoryId, ignoring the requested modelClass; the unchecked
 * cast assumes the caller asks for SubcategoriesViewModel.
 */
package com.zalrolor.yotricks.views.levelUp.subcategoriesList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SubcategoriesViewModelFactory(private val categoryId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SubcategoriesViewModel(categoryId) as T
}
