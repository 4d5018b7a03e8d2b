/*
 * Shows a full-width share popup anchored to the bottom of an activity, and dims that activity's
 * window to half opacity until the popup closes. Four share rows and a cancel text get the same
 * click handler. It picks a share platform from the clicked view's id and passes the course image,
 * a course link built from the course id and the course title from CourseDataUtils to
 * ShareCourseUtil. Then it closes the popup.
 */
package com.pelvavex.zhibo.aboutcourse.dialogs

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.pelvavex.course_details.R
import com.pelvavex.course_details.utils.CourseDataUtils
import com.pelvavex.course_details.utils.ShareCourseUtil

class ShareCourseDialog() {

    fun initDialog(context: Activity, rootView: View) {

        val view= LayoutInflater.from(context).inflate(R.layout.course_details_dialog_share,null,false)
        val window=PopupWindow(view,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        // A non-null background together with isFocusable lets outside taps and the back key close
        // the popup.
        window.setBackgroundDrawable(BitmapDrawable())
        window.isFocusable=true
        window.showAtLocation(rootView,Gravity.BOTTOM or Gravity.LEFT,0,0)
        // Restores full opacity on every way the popup can close, whether by a button, an outside
        // tap or back.
        window.setOnDismissListener { setBackgroundAlpha(context, 1F) }
        setBackgroundAlpha(context, 0.5F)

        val cancelShareTv=view.findViewById<TextView>(R.id.cancelShareTv)
        onclickListener(cancelShareTv,window)
        val shareQQ=view.findViewById<LinearLayout>(R.id.shareQQ)
        onclickListener(shareQQ,window)
        val shareWechat=view.findViewById<LinearLayout>(R.id.shareWechat)
        onclickListener(shareWechat,window)
        val shareWeibo=view.findViewById<LinearLayout>(R.id.shareWeibo)
        onclickListener(shareWeibo,window)
        val shareFriends=view.findViewById<LinearLayout>(R.id.shareFriends)
        onclickListener(shareFriends,window)
    }

    private fun onclickListener(v: View, pop: PopupWindow) {

        v.setOnClickListener {
            // The cancel text matches no share id, so it only closes the popup.
            when (it.id) {
                R.id.shareQQ -> shareCourseUtil(QQ.NAME)
                R.id.shareWechat -> shareCourseUtil(Wechat.NAME)
                R.id.shareWeibo -> shareCourseUtil(SinaWeibo.NAME)
                R.id.shareFriends -> shareCourseUtil(WechatMoments.NAME)
                else -> pop.dismiss()
            }
            pop.dismiss()
        }
    }

    private fun shareCourseUtil(platform: String) {
        // The link ends with the course id, so a course id of 123 gives a link ending in
        // /courseinfo/id/123.
        ShareCourseUtil.shareCourse(platform, CourseDataUtils.getInstance().imageUrl, "http://share.example/course/courseinfo/id/${CourseDataUtils.getInstance().courseID}", "", CourseDataUtils.getInstance().courseTitle)
    }

    private fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Assigning the attributes back to the window is what applies the new alpha. Changing lp
        // alone does not update the window.
        activity.window.attributes = lp
    }
}
