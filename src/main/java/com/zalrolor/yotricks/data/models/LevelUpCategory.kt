/*
 * Models a level-up category with its parent and subcategory ids, and builds its poster url from
 * the slug.
 */
package com.zalrolor.yotricks.data.models

import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.ProjectStatics
import com.zalrolor.yotricks.SkillToy

data class LevelUpCategory(
    var id: Int,
    var slug: String,
    var name: String,
    var parentId: Int?,
    var subcategoryIds: List<Int> = emptyList(),
    var tricksType: SkillToy = SkillToy.Yoyo
) {
    /**
     * A null parentId takes the slug-based url, the same as any non-zero parent.
     */
    fun composePosterUrl(size: PosterSize) = if (parentId != null && parentId == 0) {
        // Categories with parent id 0 use the toy's thumbnail
        tricksType.thumbnailUrl()
    } else {
        "${ProjectStatics.baseResourceUrl(tricksType)}$slug-${size.value}.jpg"
    }
}
