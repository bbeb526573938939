/*
 * Yoyo play styles, each with a display string, a value string and a category id string. title and
 * value return identical text for every style.
 */
package com.zalrolor.yotricks

enum class YoyoStyle {
    _1A,
    _2A,
    _3A,
    _4A,
    _5A;

    fun title() = when (this) {
        _1A -> "1A"
        _2A -> "2A"
        _3A -> "3A"
        _4A -> "4A"
        _5A -> "5A"
    }

    fun value() = when (this) {
        _1A -> "1A"
        _2A -> "2A"
        _3A -> "3A"
        _4A -> "4A"
        _5A -> "5A"
    }

    fun categoryId() = when (this) {
        _1A -> "621"
        _2A -> "622"
        _3A -> "624"
        _4A -> "625"
        _5A -> "626"
    }

    companion object {
        /**
         * Unlike SkillToy.parse, unknown strings return null, so the result type is nullable and
         * callers must handle the no-match case.
         */
        fun parse(type: String) = when (type) {
            "1A" -> _1A
            "2A" -> _2A
            "3A" -> _3A
            "4A" -> _4A
            "5A" -> _5A
            else -> null
        }
    }
}
