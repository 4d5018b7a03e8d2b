package com.pelvavex.course_details.interfaces;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;

/**
 * What CoursePresenter hands back to the course details screen.
 */
public interface CourseView {

    void responseCourseData(CourseDataEntity entity);

    void responseCatalogData(CatalogDataEntity entity);

    void responseError(String msg);
}
