/*
 * Orders routines by ascending position, and breaks ties by larger createdAt first, so 20 sorts
 * before 10.
 */
package com.zalrolor.yotricks.data.models

class RoutineComparator : Comparator<Routine> {
    override fun compare(o1: Routine, o2: Routine): Int {
        return if (o1.position == o2.position) {
            o2.createdAt.compareTo(o1.createdAt)
        } else {
            o1.position.compareTo(o2.position)
        }
    }
}
