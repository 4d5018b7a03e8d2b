/*
 * Builds the introduction tab of the course detail screen from course data held in a view model
 * shared with the host activity. Each non-null data emission runs initIntroduceUI, which fills the
 * fixed views and inflates optional sections from ViewStubs only when their data is present.
 * Inflated stub views are cached in nullable fields, so later emissions reuse them, and setStripe
 * decides which dividers to show from which of those fields are set. Purchase, seckill and
 * course-source flags come from the CourseDataUtils singleton. EventBus events refresh the price
 * when a seckill ends and remove the seckill section after a free seckill purchase.
 */
package com.pelvavex.zhibo.aboutcourse.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvavex.course_details.R
import com.pelvavex.course_details.activity.CourseDetailActivity
import com.pelvavex.course_details.bean.CourseDataEntity
import com.pelvavex.course_details.utils.CourseDataUtils
import com.pelvavex.course_details.view.CourseBasicInfoUI
import com.pelvavex.course_details.view.CourseCouponUI
import com.pelvavex.course_details.view.CourseDetailInfoUI
import com.pelvavex.course_details.view.CourseInfoViewUI
import com.pelvavex.course_details.view.CourseRelativeUI
import com.pelvavex.course_details.view.CourseTimeUI
import com.pelvavex.course_details.view.FeatureUI
import com.pelvavex.course_details.view.IntroducePackageViewUI
import com.pelvavex.course_details.view.SpikeViewUI
import com.pelvavex.course_details.view.TeacherInfoUI
import com.pelvavex.course_details.viewModel.CourseViewModel
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom
import com.pelvavex.zhibo.aboutcourse.events.FreeCourseEvent
import com.pelvavex.zhibo.aboutcourse.events.SpikeFinishEvent
import com.pelvavex.zhibo.aboutcourse.view.CourseClassifyUi

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 简介布局
class IntroduceFrament : Fragment() {

    /**
     * Holds the latest non-null course data; it is set before initIntroduceUI runs, which is why
     * the init helpers dereference it with !!.
     */
    var entity: CourseDataEntity? = null
    /**
     * Scoped to the host activity, so this fragment sees the same data instance as the activity
     * and its other fragments.
     */
    private lateinit var courseViewModel: CourseViewModel
    /**
     * Recreated on every data emission, so buyFreeCourse and onDestroyView always act on the most
     * recent instance.
     */
    private lateinit var spikeViewUI: SpikeViewUI

    /**
     * Recreated per emission; spikefinishEvent refreshes the price on the newest instance.
     */
    private lateinit var courseInfoViewUI: CourseInfoViewUI
    /**
     * Root of this fragment's layout; CourseTimeUI and CourseInfoViewUI look up their views inside
     * it.
     */
    private lateinit var introduceFragmentView: View

    /**
     * Each of these fields caches the view inflated from its ViewStub, and null means that section
     * has never been shown. A ViewStub can be inflated only once, so later emissions must reuse
     * the cached view instead of inflating again.
     */
    private var couponView: View? = null
    private var spikeView: View? = null
    private var detailContentView: View? = null
    private var classifyStub: View? = null
    private var teacherInfoView: View? = null
    private var featureView: View? = null
    private var introducePackageView: View? = null
    private var relativeCourseView: View? = null

    // The getter is renamed so it does not clash with Fragment.getActivity()
    @get:JvmName("getCourseDetailActivity")
    lateinit var activity: CourseDetailActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host is not CourseDetailActivity; it runs in onCreate
        // so the field is ready before onCreateView uses it.
        activity = getActivity() as com.pelvavex.course_details.activity.CourseDetailActivity
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        introduceFragmentView  = inflater.inflate(com.pelvavex.course_details.R.layout.course_details_fragment_introduce, null)
        // Registered here and unregistered only in onDestroy.
        EventBus.getDefault().register(this);
        courseViewModel = ViewModelProviders.of(activity).get(CourseViewModel::class.java)
        observerListener()
        return introduceFragmentView
    }

    fun observerListener() {
        // Uses the fragment as lifecycle owner; null emissions are ignored, and every non-null one
        // rebuilds all sections.
        courseViewModel.getAllCourseData().observe(this, object :Observer<CourseDataEntity> {
            override fun onChanged(t: CourseDataEntity?) {
                if (t != null) {
                    entity = t
                    initIntroduceUI()
                }
            }
        })
    }


    // 初始化课程详情信息布局
    private fun initIntroduceUI() {
        initCourseInfoUI()// 课程基本信息
        initSpikeView()// 秒杀
        initCourseCouponUI()// 优惠券
        initCourseAggeUI()// 课程分类
        initCourseTimeUI()// 课程时间
        initCourseFeatureUI()// 课程特点
        initTeacherUI()// 老师
        notifyPackageView()// 课程套餐
        initCourseBasicInfoUI()// 课程基本信息
        initIntroduceImg()// 课程简介大图
        initCourseDetailInfoUI()// 课程简介
        initCourseRelativeUI()// 相关课程
        // Must run last because it reads the stub fields that the calls above may have just
        // filled.
        setStripe()

    }

    // 设置分割线效果
    private fun setStripe() {
        // Example: coupon and classify both shown makes v2 visible, neither hides v1, v2 and v3,
        // and exactly one hides only v2; in the last two cases v1 and v3 keep their existing
        // visibility.
        if (couponView != null && classifyStub != null) {
            view!!.findViewById<View>(R.id.v2).visibility = View.VISIBLE
        }else if (couponView == null && classifyStub == null) {
            view!!.findViewById<View>(R.id.v1).visibility = View.GONE
            view!!.findViewById<View>(R.id.v2).visibility = View.GONE
            view!!.findViewById<View>(R.id.v3).visibility = View.GONE
        }else {
            view!!.findViewById<View>(R.id.v2).visibility = View.GONE
        }

        // v4 is only ever hidden here, never made visible again.
        if (featureView == null && teacherInfoView == null) {
            view!!.findViewById<View>(R.id.v4).visibility = View.GONE
        }
    }

    // 关联课程布局
    private fun initCourseRelativeUI() {
        // A null or empty list inflates nothing, and a view inflated earlier keeps its previous
        // content.
        if (entity!!.relevant_list != null) {
            if (entity!!.relevant_list.size > 0) {
                if (relativeCourseView == null) {
                    relativeCourseView = view!!.findViewById<ViewStub>(R.id.relativeStub).inflate()
                }
                CourseRelativeUI(
                    activity,
                    relativeCourseView, entity
                ).initList()
            }
        }
    }

    // 课程简介布局
    private fun initCourseDetailInfoUI() {
        // TextUtils.isEmpty is true for both null and an empty string.
        if (!TextUtils.isEmpty(entity!!.content)) {
            if (detailContentView == null) {
                detailContentView = view!!.findViewById<ViewStub>(R.id.detailIntroduceStub)
                    .inflate()
            }
            CourseDetailInfoUI(detailContentView, entity!!.content).initWeb()
        }
    }

    // 初始化课程简介大图
    private fun initIntroduceImg() {
        val imageView = view!!.findViewById<ImageView>(R.id.introduce_big_img)
        // Glide hands the loaded drawable to Target.onResourceReady, which puts it into the
        // ImageView.
        val target = Target(imageView)
        if (!TextUtils.isEmpty(entity!!.big_pic)) {
            Glide.with(this).load(entity!!.big_pic).into(target)
        }else {
            view!!.findViewById<ImageView>(R.id.introduce_big_img).visibility = View.GONE
        }

    }

    /**
     * Only onResourceReady is overridden, so a failed load leaves the ImageView as it was.
     */
    class Target(var view: ImageView) : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setImageDrawable(resource)
        }
    }

    // 初始化基本信息
    private fun initCourseBasicInfoUI() {
        // Always runs, because this RecyclerView is part of the fixed layout rather than a stub.
        CourseBasicInfoUI(
            activity,
            view!!.findViewById<RecyclerView>(R.id.ry_course_basicinfo), entity
        ).init()
    }

    // 课程套餐布局
    private fun notifyPackageView() {
        // The && short-circuits, so size is read only when the list is non-null.
        if (entity!!.courses_in_package != null && entity!!.courses_in_package.size > 0) {
            if (introducePackageView == null) {
                introducePackageView = view!!.findViewById<ViewStub>(R.id.packageStub).inflate()
            }
            // Binding happens in the constructor; no separate init call is made.
            IntroducePackageViewUI(
                introducePackageView,
                entity
            )
        }
    }

    // 老师布局
    private fun initTeacherUI() {
        if (entity!!.teacherinfos != null && entity!!.teacherinfos.size > 0) {
            if (teacherInfoView == null) {
                teacherInfoView = view!!.findViewById<ViewStub>(R.id.teacherInfoStub).inflate()
            }
            TeacherInfoUI(teacherInfoView, entity, activity)
        }
    }

    // 课程特点
    private fun initCourseFeatureUI() {
        if (entity!!.course_features != null) {
            if (entity!!.course_features.size > 0) {
                if (featureView == null) {
                    featureView = view!!.findViewById<ViewStub>(R.id.courseFeatureStub).inflate()
                }
                FeatureUI(featureView, entity, activity)
            }
        }
    }


    // 课程直播时间
    private fun initCourseTimeUI() {
        // Always runs against the root view, with no data check here.
        CourseTimeUI(introduceFragmentView, entity).init()
    }


    // 课程分类布局
    private fun initCourseAggeUI() {
        // equals on a nullable String gives false for null, so a missing agge_type skips this
        // section.
        if (entity!!.agge_type.equals("1")) {
            if (entity!!.agge_package.size > 0) {
                if (classifyStub == null) {
                    classifyStub = view!!.findViewById<ViewStub>(R.id.sortStub).inflate()
                }
                CourseClassifyUi(activity, classifyStub!!, entity!!).loadUI()
            }
        }
    }

    // 优惠券布局
    private fun initCourseCouponUI() {
        // The coupon view exists only if it was created while unbought, so this hides it once a
        // later emission reports a purchase.
        if (couponView != null) {
            if (CourseDataUtils.getInstance().isBuy) {
                couponView!!.visibility = View.GONE
            }
        }
        // 未购买才显示
        if (!CourseDataUtils.getInstance().isBuy) {
            if (entity!!.coupon.size > 0) {
                // 班级来源才显示
                if (CourseDataUtils.getInstance().getCourseFrom() == CourseFrom.OTHERS || CourseDataUtils.getInstance().getCourseFrom() == CourseFrom.AGGE) {
                    // The coupon list is filled only on first inflation, so later emissions do not
                    // refresh it.
                    if (couponView == null) {
                        couponView = view!!.findViewById<ViewStub>(R.id.couponStub).inflate()
                        couponView!!.visibility = View.VISIBLE // 优惠券布局
                        CourseCouponUI(activity, couponView, entity).init() // 优惠券列表
                    }
                }
            }
        }
    }

    // 阶梯秒杀布局
    private fun initSpikeView() {
        if (this::spikeViewUI.isInitialized) {
            spikeViewUI.cancelSpikeTimer()
        }
        spikeViewUI = SpikeViewUI(entity) // 秒杀实体类刷新器
        // Shown only when the seckill flag is set and the course has not been bought; the timer is
        // started on each such emission.
        if (CourseDataUtils.getInstance().isSeckill) {
            if (!CourseDataUtils.getInstance().isBuy) {
               if (spikeView == null) {
                   spikeView = view!!.findViewById<ViewStub>(R.id.spikeStub).inflate()
               }
                this.spikeViewUI.initSpikeUI(spikeView) // 阶梯秒杀View初始化
                this.spikeViewUI.startSpikeTimer() // 开启秒杀计时
            }
        }

    }

    // 初始化基本信息
    private fun initCourseInfoUI() {
        courseInfoViewUI = CourseInfoViewUI()
        courseInfoViewUI.init(introduceFragmentView,entity)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun spikefinishEvent(event: SpikeFinishEvent) {
        courseInfoViewUI.notifyPriceView()
    }

    // 购买秒杀课程成功回调移除秒杀布局
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyFreeCourse(shareEvent: FreeCourseEvent) {
        // Only free seckill purchases remove the section and stop its timer.
        if (shareEvent.isSeckillFree) {
            spikeView!!.visibility = View.GONE
            spikeViewUI.cancelSpikeTimer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // spikeViewUI is set only after the first data emission, so the view can be destroyed
        // before it exists.
        if (this::spikeViewUI.isInitialized) {
            spikeViewUI.cancelSpikeTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this)
    }
}
