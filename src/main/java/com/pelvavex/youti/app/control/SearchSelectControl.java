/*
 * Loads the grouped exam-type tree and serves it to a two-level selection UI. The constructor
 * requests the tree with is_group=1, keeps the first-level list in data, and builds matching
 * unselected TypeLeftBean rows. It then hands one of the two lists to SelectDataIF, chosen by
 * from. sendPosition records the chosen first-level index in middlePosition and builds the
 * second-level rows. id and title read from that remembered group, so sendPosition has to be
 * called before them.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.bean.AddentionBean;
import com.pelvavex.youti.app.bean.AddentionDataBean;
import com.pelvavex.youti.app.bean.GroupMember;
import com.pelvavex.youti.app.bean.TypeLeftBean;
import com.pelvavex.youti.app.bean.TypeRightBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.SelectDataIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class SearchSelectControl {

    private Activity activity;
    private SelectDataIF anIf;
    private AddentionBean addentionBean;
    /**
     * Starts as an empty list, so index lookups made before the response arrives throw
     * IndexOutOfBoundsException rather than NullPointerException. It is replaced by the parsed
     * list.
     */
    private List<AddentionDataBean> data = new ArrayList<>();
    private List<TypeLeftBean> leftType;
    /**
     * Index of the first-level group last passed to sendPosition; it is 0 until sendPosition is
     * first called.
     */
    private int middlePosition;

    /**
     * from == 1 asks for the raw AddentionDataBean list; any other value gets the TypeLeftBean
     * rows.
     */
    public SearchSelectControl(Activity activity, SelectDataIF anIf, int from) {
        this.activity = activity;
        this.anIf = anIf;
        searchaelectData(from);
    }

    private void searchaelectData(final int from) {

        FormBody.Builder paramsBuilder = new FormBody.Builder();
        paramsBuilder.add("is_group", "1");

        HttpClientManager.getExamType(activity, paramsBuilder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseJson = responseBody.string();
                            Gson gson = new Gson();
                            addentionBean = gson.fromJson(responseJson, AddentionBean.class);
                            data = addentionBean.getData();
                            // Each row copies the name and id and starts unselected. The rows are
                            // rebuilt on every response in the same order as data, so row i
                            // matches data.get(i).
                            leftType = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                TypeLeftBean leftBean = new TypeLeftBean();
                                leftBean.setSelected(false);
                                leftBean.setName(data.get(i).getName());
                                leftBean.setId(data.get(i).getId());
                                leftType.add(leftBean);
                            }
                            if (from == 1) {
                                // Both branches call getLeftData, so the listener receives two
                                // different element types through one method depending on from.
                                anIf.getLeftData(data);
                            } else {
                                anIf.getLeftData(leftType);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Errors are ignored, so the listener gets no left data on failure.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public List<TypeRightBean> sendPosition(int position) {
        this.middlePosition = position;
        List<TypeRightBean> typeRight = new ArrayList<>();
        // The check covers a response whose data field was missing. A position outside the list
        // still throws.
        if (data != null) {
            // For example, position 2 sets middlePosition to 2 and returns one unselected row for
            // each GroupMember of the third group.
            List<GroupMember> secondData = data.get(position).getSubcategory_list();
            for (GroupMember bean : secondData) {
                TypeRightBean typeRightBean = new TypeRightBean();
                typeRightBean.setName(bean.getName());
                typeRightBean.setSelected(false);
                typeRightBean.setId(bean.getId());
                typeRight.add(typeRightBean);
            }
        }
        return typeRight;
    }


    /**
     * 获取到当前二级目录列表的Id
     *
     * @param position
     */
    public String id(int position) {

        // position indexes the second-level list of the group chosen by the last sendPosition
        // call.
        return data.get(middlePosition).getSubcategory_list().get(position).getId();
    }


    /**
     * 获取到当前的一级目录列表的ID
     *
     * @param position
     */
    public String pid(int position) {
        // Unlike id, position here is a first-level index and is read directly from data.
        return data.get(position).getId();
    }


    public String title(int position) {
        String title = data.get(middlePosition).getSubcategory_list().get(position).getName();
        return title;
    }

    public String titleleft(int position) {
        // Shifted by one, so position 1 returns the first group's name, while position 0 asks for
        // index -1 and throws.
        String title = data.get(position - 1).getName();
        return title;
    }

}
