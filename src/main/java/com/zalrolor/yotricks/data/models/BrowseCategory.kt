/*
 * Models a node of the browse tree: a category holding child categories or tricks for one skill
 * toy. encapsulateIntoParentCategory nests a toy's top-level categories under one generated root,
 * and composePosterUrl picks each node's image.
 */
package com.zalrolor.yotricks.data.models

import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.ProjectStatics
import com.zalrolor.yotricks.SkillToy

data class BrowseCategory(

    var slug: String,
    var title: String,
    var posterName: String,
    var parentCategorySlug: String,
    var childrenCategories: List<BrowseCategory>,
    var childrenTricks: List<Trick>,
    var hasSubcategories: Boolean,
    var tricksType: SkillToy = SkillToy.Yoyo

) {

    companion object {
        fun encapsulateIntoParentCategory(
            browseCategories: List<BrowseCategory>,
            skillToy: SkillToy
        ) : List<BrowseCategory> {
            // Hacky sack categories stay top level, with no generated root and their parent slugs
            // left unchanged.
            return when (skillToy) {
                SkillToy.HackySack -> browseCategories
                else -> {
                    var parentCategory = BrowseCategory(
                        slug = skillToy.slug(),
                        title = "${skillToy.title()} Tricks",
                        posterName = "",
                        parentCategorySlug = "",
                        childrenCategories = browseCategories,
                        childrenTricks = emptyList(),
                        hasSubcategories = true,
                        tricksType = skillToy
                    )
                    // The children are changed in place, so the caller's own objects now name the
                    // root's slug as their parent.
                    browseCategories.forEach {
                        it.parentCategorySlug = parentCategory.slug
                    }
                    listOf(parentCategory)
                }
            }
        }
    }

    /**
     * The listed root slugs reuse the toy's thumbnail. Any other slug gives the toy's base
     * resource url followed by posterName, a dash, the size value and .jpg.
     */
    fun composePosterUrl(size: PosterSize) = when (slug) {
        "yoyo-tricks", "kendama-tricks", "juggling-tricks",
        "hacky-sack-tricks", "diabolo-tricks", "freeskating-tricks" -> {
            tricksType.thumbnailUrl()
        }
        else -> {
            "${ProjectStatics.baseResourceUrl(tricksType)}$posterName-${size.value}.jpg"
        }
    }

}
