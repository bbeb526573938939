package com.zalrolor.yotricks.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.models.LevelUpCategory

/**
 * Database entity for a Level Up Category.
 *
 * @param id of the Level Up Category.
 * @param slug of the Level Up Category.
 * @param name of the Level Up Category.
 * @param imageURL of the Level Up Category.
 * @param parentId id of the parent Level Up Category, 0 for a top level one.
 * @param subcategoryIds list of ids of the subcategories.
 * @param tricksType skill toy value of the category's tricks.
 */
@Entity
data class LevelUpCategoryEntity(
    @PrimaryKey var id: Int = 0,
    var slug: String = "",
    var name: String = "",
    var imageURL: String? = null,
    var parentId: Int? = null,
    var subcategoryIds: List<Int> = emptyList(),
    var tricksType: String = SkillToy.Yoyo.value(),
) {
    /**
     * imageURL is always null here because LevelUpCategory carries no image URL.
     */
    constructor(fromLevelUpCategory: LevelUpCategory) : this(
        id = fromLevelUpCategory.id,
        slug = fromLevelUpCategory.slug,
        name = fromLevelUpCategory.name,
        imageURL = null,
        parentId = fromLevelUpCategory.parentId,
        subcategoryIds = fromLevelUpCategory.subcategoryIds,
        tricksType = fromLevelUpCategory.tricksType.value(),
    )

    /**
     * imageURL is left out of the model, and tricksType is turned back into a SkillToy.
     */
    fun toModel() =
        LevelUpCategory(id, slug, name, parentId, subcategoryIds, SkillToy.parse(tricksType))
}
