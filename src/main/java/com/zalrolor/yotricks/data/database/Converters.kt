package com.zalrolor.yotricks.data.database

import androidx.room.TypeConverter

class Converters {
    /**
     * Entries that don't parse as Int are skipped, so an empty string gives an empty list.
     */
    @TypeConverter
    fun fromString(value: String): List<Int> {
        // Split the string back into a List<Int>
        return value.split(",").mapNotNull { it.toIntOrNull() }
    }

    /**
     * Reverses fromString: [1, 2, 3] becomes "1,2,3".
     */
    @TypeConverter
    fun fromArrayList(list: List<Int>): String {
        // Join the List<Int> into a single string with commas as separators
        return list.joinToString(",")
    }
}
