/*
 * Fills the classifyLL row with one text chip per entry of the course's agge_package list. The
 * entry whose id equals the shown course's id is marked selected. Tapping any other entry opens a
 * new details screen for that entry, tagged CourseFrom.AGGE and keeping the current exam_type,
 * then finishes this screen.
 */
package com.pelvavex.zhibo.aboutcourse.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvavex.course_details.R
import com.pelvavex.course_details.activity.CourseDetailActivity
import com.pelvavex.course_details.bean.CourseDataEntity
import com.pelvavex.course_details.utils.CourseDataUtils
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom

// 课程分类: the classes of an aggregate course; tapping another class opens that course instead
class CourseClassifyUi(val activity: CourseDetailActivity, val view: View, val entity: CourseDataEntity) {

    fun loadUI() {
        val classifyLL = view.findViewById<LinearLayout>(R.id.classifyLL)
        // Cleared first, so calling loadUI again rebuilds the row instead of adding a second set
        // of chips.
        classifyLL.removeAllViews()
        for (agge in entity.agge_package) {
            val item = TextView(activity)
            item.text = agge.title
            item.setPadding(24, 12, 24, 12)
            val selected = agge.id == entity.id
            item.isSelected = selected
            item.setBackgroundResource(if (selected) R.drawable.course_details_classify_selected else R.drawable.course_details_classify_normal)
            // The selected chip gets no listener, so tapping the course already shown does
            // nothing.
            if (!selected) {
                item.setOnClickListener {
                    CourseDetailActivity.startActicity(activity, agge.id, CourseDataUtils.getInstance().exam_type, CourseFrom.AGGE, CourseDetailActivity::class.java)
                    activity.finish()
                }
            }
            classifyLL.addView(item)
        }
    }
}
