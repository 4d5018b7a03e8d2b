package com.pelvavex.course_details.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;

/**
 * Shared by the course details screen and its fragments: the course, its catalog, and the
 * catalog requests the catalog page makes.
 */
public class CourseViewModel extends ViewModel {

    private final MutableLiveData<CourseDataEntity> allCourseData = new MutableLiveData<>();
    private final MutableLiveData<CatalogDataEntity> catalogData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> catalogRequest = new MutableLiveData<>();

    public MutableLiveData<CourseDataEntity> getAllCourseData() {
        return allCourseData;
    }

    public MutableLiveData<CatalogDataEntity> getCatalogData() {
        return catalogData;
    }

    /** Set a value on it to have the catalog (re)loaded. */
    public MutableLiveData<Boolean> requestCatalogData() {
        return catalogRequest;
    }
}
