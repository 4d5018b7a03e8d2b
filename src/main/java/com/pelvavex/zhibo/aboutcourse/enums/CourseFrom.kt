package com.pelvavex.zhibo.aboutcourse.enums

/**
 * Where a course details screen was opened from: a course list, a package or a related course
 * (OTHERS), or another class of an aggregate course (AGGE).
 */
enum class CourseFrom {
    OTHERS, AGGE
}
