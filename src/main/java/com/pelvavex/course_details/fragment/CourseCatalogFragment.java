/*
 * Builds the catalog tab on top of the CourseViewModel scoped to the hosting activity, so it
 * shares data with that screen. Each time its view is created, it registers an observer that
 * passes the catalog's lessons to a new CourseCatalogAdapter. It then sets requestCatalogData to
 * true to ask for the catalog again.
 */
package com.pelvavex.course_details.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.adapter.CourseCatalogAdapter;
import com.pelvavex.course_details.viewModel.CourseViewModel;

// 目录布局: asks the screen for the catalog and lists its lessons
public class CourseCatalogFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_details_fragment_catalog, container, false);
        RecyclerView catalogRv = view.findViewById(R.id.catalogRv);
        catalogRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        CourseCatalogAdapter adapter = new CourseCatalogAdapter();
        catalogRv.setAdapter(adapter);
        // Scoped to requireActivity(), so every fragment of the same activity gets the same view
        // model instance.
        CourseViewModel courseViewModel = ViewModelProviders.of(requireActivity()).get(CourseViewModel.class);
        // Tied to the view's lifecycle, so the observer goes away when the pager destroys this
        // page's view, and a recreated view registers a fresh one.
        courseViewModel.getCatalogData().observe(getViewLifecycleOwner(), entity -> adapter.setLessons(entity.getLessons()));
        courseViewModel.requestCatalogData().setValue(true);
        return view;
    }
}
