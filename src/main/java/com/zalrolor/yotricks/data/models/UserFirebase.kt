/*
 * Pairs a string id with a map of routines keyed by string, both empty by default.
 */
package com.zalrolor.yotricks.data.models

data class UserFirebase(
  var id: String = "",
  var routines: Map<String, Routine> = mapOf(),
)
