/*
 * Stores one browse category as a Room row and converts between it and the BrowseCategory model.
 * The trick type is kept as the SkillToy value string and parsed back on read.
 */
package com.zalrolor.yotricks.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.models.BrowseCategory

/**
 * The secondary constructor leaves position at 0 and sets hasSubcategories from whether
 * childrenCategories is non-empty, which decides whether getTopBrowseCategories returns the row.
 */
@Entity(tableName = "browse_categories")
data class BrowseCategoryEntity(
    @PrimaryKey
    var slug: String = "",
    var title: String = "",
    var posterName: String = "",
    var position: Int = 0,
    var parentCategorySlug: String = "",
    var hasSubcategories: Boolean = false,
    var tricksType: String = SkillToy.Yoyo.value()
) {
    // Constructor to create an entity from BrowseCategory
    constructor(fromBrowseCategory: BrowseCategory) : this(
        slug = fromBrowseCategory.slug,
        title = fromBrowseCategory.title,
        posterName = fromBrowseCategory.posterName,
        parentCategorySlug = fromBrowseCategory.parentCategorySlug,
        hasSubcategories = fromBrowseCategory.childrenCategories.isNotEmpty(),
        tricksType = fromBrowseCategory.tricksType.value()
    )

    // Convert entity to BrowseCategory model
    fun toModel(): BrowseCategory {
        // Children lists come back empty and position is not carried, so a round trip keeps only
        // the stored scalar fields.
        return BrowseCategory(
            slug = this.slug,
            title = this.title,
            posterName = this.posterName,
            parentCategorySlug = this.parentCategorySlug,
            childrenTricks = emptyList(),
            childrenCategories = emptyList(),
            hasSubcategories = this.hasSubcategories,
            tricksType = SkillToy.parse(this.tricksType),
        )
    }
}
