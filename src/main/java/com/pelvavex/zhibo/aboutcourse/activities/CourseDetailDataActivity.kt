/*
 * Base activity for course detail screens. It keeps the screen on and has the subclass set the
 * course id. It then builds a presenter that fetches course info, and wires the ViewModel so each
 * catalog request makes the presenter fetch catalog data. The presenter answers through
 * responseCatalogData, which pushes the result back into the ViewModel. EventBus registration
 * lasts from the first onStart to onDestroy.
 */
package com.pelvavex.zhibo.aboutcourse.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvavex.course_details.activity.SwipebackBasekActivity
import com.pelvavex.course_details.bean.CatalogDataEntity
import com.pelvavex.course_details.interfaces.CourseView
import com.pelvavex.course_details.presenter.CoursePresenter
import com.pelvavex.course_details.viewModel.CourseViewModel
import org.greenrobot.eventbus.EventBus

abstract class CourseDetailDataActivity : SwipebackBasekActivity(), CourseView {

    protected lateinit var coursePresenter: CoursePresenter
    protected lateinit var courseViewModel: CourseViewModel

    override fun onStart() {
        super.onStart()
        // The check stops a second registration when onStart runs again after the activity was
        // stopped.
        if (! EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs before the presenter is built and getCourseInfo is called, so a subclass must set
        // the course id here.
        setCourseId()

        coursePresenter= CoursePresenter(this,this)
        coursePresenter.getCourseInfo()

        courseViewModel= ViewModelProviders.of(this).get(CourseViewModel::class.java)
        // Each emission of the request LiveData, while this activity is at least started, starts a
        // new catalog fetch.
        courseViewModel.requestCatalogData().observe(this, Observer {
            coursePresenter.getCatalogData()
        })
    }

    abstract fun setCourseId()

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun responseCatalogData(entity: CatalogDataEntity) {
        // postValue hands the entity over to the main thread, so this works on whichever thread
        // the presenter answers.
        courseViewModel.getCatalogData().postValue(entity)
    }
}
