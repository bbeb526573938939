/*
 * Builds a BrowseCategory tree from JSON objects with CatSlug, Title and Children fields,
 * recursing into nested categories. The first child decides the branch: if it has its own Children
 * field, the whole array is parsed as subcategories by a fresh Gson that reuses this deserializer,
 * otherwise as tricks through TrickDeserializer. Only one of the two child lists is filled for a
 * given category.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.BrowseCategory
import com.zalrolor.yotricks.data.models.Trick
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class BrowseCategoryDeserializer : JsonDeserializer<BrowseCategory> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BrowseCategory {
        // CatSlug fills both the first and third arguments, and both child lists start empty, so a
        // category keeps an empty list for the branch not taken.
        val browseCategory = BrowseCategory(
            json.asJsonObject["CatSlug"].asString,
            json.asJsonObject["Title"].asString,
            json.asJsonObject["CatSlug"].asString,
            "",
            emptyList(),
            emptyList(),
            false
        )

        // check what type of children we have
        val children = json.asJsonObject["Children"].asJsonArray
        // Only the first child is inspected, so a mixed array is parsed entirely by that child's
        // kind, and an empty Children array makes first() throw.
        if (children.first().asJsonObject["Children"] != null) {
            // this is a browseCategory
            browseCategory.childrenCategories =
                GsonBuilder()
                    .registerTypeAdapter(BrowseCategory::class.java, BrowseCategoryDeserializer())
                    .create().fromJson(
                        json.asJsonObject["Children"],
                        object : TypeToken<List<BrowseCategory>>() {}.type
                    )
            // need to set all child's parents category slug
            browseCategory.childrenCategories.forEach {
                // Children are fully built, with their own children already pointing at them,
                // before this suffix is added. So for a child "loops", its own children keep
                // parent slug "loops" while the child itself becomes "loops-child".
                it.slug += "-child"
                it.parentCategorySlug = browseCategory.slug
            }
        } else {
            // this is a list of tricks
            browseCategory.childrenTricks =
                GsonBuilder()
                    .registerTypeAdapter(Trick::class.java, TrickDeserializer())
                    .create().fromJson(
                        json.asJsonObject["Children"],
                        object : TypeToken<List<Trick>>() {}.type
                    )
        }
        return browseCategory
    }
}
