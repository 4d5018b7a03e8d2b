/*
 * Wraps the greenDAO session from GreenDaoManager in static insert-or-update and lookup helpers
 * for five local tables: user info, the exam paper list and refresh data keyed by phone, paper
 * detail keyed by paper id, and answer records keyed by answer id. Most writers first query for an
 * existing row, then either copy the supplied fields onto that row and update it, or insert the
 * given entity. Paper detail is stored as its raw JSON string and is parsed with Gson only when
 * needed. getReportResult and getWrongParseResult join one stored paper with one stored answer
 * record and parse the answer string into per-question entries. They return a report card or a
 * wrong-question list as JSON, or an empty string when either row is missing.
 */
package com.pelvavex.youti.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.youti.app.bean.BodysBean;
import com.pelvavex.youti.app.bean.DailyPracticeBean;
import com.pelvavex.youti.app.bean.DataBean;
import com.pelvavex.youti.app.bean.DataBeanX;
import com.pelvavex.youti.app.bean.DataWrongBean;
import com.pelvavex.youti.app.bean.ExampaperContentBean;
import com.pelvavex.youti.app.bean.ExampaperImgBean;
import com.pelvavex.youti.app.bean.InfoBean;
import com.pelvavex.youti.app.bean.MyAnswerDataBean;
import com.pelvavex.youti.app.bean.PaperBean;
import com.pelvavex.youti.app.bean.PaperDataBean;
import com.pelvavex.youti.app.bean.QListBean;
import com.pelvavex.youti.app.bean.ReportCardBean;
import com.pelvavex.youti.app.bean.ReportDataBean;
import com.pelvavex.youti.app.db.entity.TableOfExampaperData;
import com.pelvavex.youti.app.db.entity.TableOfExampaperListBean;
import com.pelvavex.youti.app.db.entity.TableOfMyAnswerBean;
import com.pelvavex.youti.app.db.entity.TableOfRefreshBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.bean.WrongTopicBean;
import com.pelvavex.youti.app.bean.WrongtopicContentBean;
import com.pelvavex.youti.app.db.GreenDaoManager;
import com.pelvavex.youti.app.db.greendao.TableOfExampaperDataDao;
import com.pelvavex.youti.app.db.greendao.TableOfExampaperListBeanDao;
import com.pelvavex.youti.app.db.greendao.TableOfMyAnswerBeanDao;
import com.pelvavex.youti.app.db.greendao.TableOfRefreshBeanDao;
import com.pelvavex.youti.app.db.greendao.TableOfUserinfoBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * GreenDao工具包(增删改查)
 */
public class GreenDaoUtil {
    /**
     * 插入或者更新用户数据
     *
     * @param userinfobean
     */
    public static void insertUserData(TableOfUserinfoBean userinfobean) {
        // Rows are matched by phone. When the phone is null or empty no lookup is made and the
        // entity is inserted directly, so each such call adds another row.
        TableOfUserinfoBeanDao userDao = GreenDaoManager.getDataDaoSession().getTableOfUserinfoBeanDao();
        String phone = userinfobean.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // An existing row is merged through updataUserData, which runs the same phone query
            // again. Only fields that are set on the argument overwrite the stored values.
            TableOfUserinfoBean unique = getUserData(phone);
            if (unique != null) {
                updataUserData(phone,userinfobean);
            } else {
                userDao.insert(userinfobean);
            }
        } else {
            userDao.insert(userinfobean);
        }
    }
    /**
     * 更新用户信息
     *
     * @param userInfoBean
     */
    public static void updataUserData(String phone,TableOfUserinfoBean userInfoBean) {
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getDataDaoSession().getTableOfUserinfoBeanDao();
        // unique() expects at most one row per phone and returns null when none matches. If the
        // query matched several rows, greenDAO would throw.
        TableOfUserinfoBean unique = userinfoBeanDao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone)).build().unique();//动态查询这个人
        // When no row matches, the whole argument entity is handed to insertUserData, which
        // inserts it.
        if (unique != null) {
            int examPostion = userInfoBean.getExamPostion();
            // -1 means the position was not supplied. A caller that only changes other fields must
            // pass -1 to keep the stored position, because 0 would overwrite it.
            if(examPostion!=-1){
                unique.setExamPostion(examPostion);
            }
            String examId = userInfoBean.getExamId();
            // The string fields below all follow the same rule. Null leaves the stored value
            // alone, while an empty string does overwrite it, because only null is tested.
            if (examId!=null) {
                unique.setExamId(examId);
                // Setting an exam id also switches the app-wide current exam type through
                // ExamTypeHelper. This happens before the row is written, and even if the later
                // update fails.
                ExamTypeHelper.setCurrentExamType(examId);
            }

            String examName = userInfoBean.getExamName();
            if (examName!=null) {
                unique.setExamName(examName);
            }

            String cityName = userInfoBean.getCityName();
            if (cityName!=null) {
                unique.setCityName(cityName);
            }

            String cityId = userInfoBean.getCityId();
            if (cityId!=null) {
                unique.setCityId(cityId);
            }

            String search_record = userInfoBean.getSearch_record();
            if (search_record!=null) {
                unique.setSearch_record(search_record);
            }

            String vipType = userInfoBean.getVipType();
            if (vipType!=null) {
                unique.setVipType(vipType);
            }

            String vipValidaty = userInfoBean.getVipValidaty();
            if (vipValidaty!=null) {
                unique.setVipValidaty(vipValidaty);
            }

            String studentType = userInfoBean.getStudentType();
            if (studentType!=null) {
                unique.setStudentType(studentType);
            }

            String studentValidaty = userInfoBean.getStudentValidaty();
            if (studentValidaty!=null) {
                unique.setStudentValidaty(studentValidaty);
            }

            String subjectIds = userInfoBean.getSubjectIds();
            if (subjectIds!=null) {
                unique.setSubjectIds(subjectIds);
            }
            // Only the loaded row is written back. The argument entity itself is never stored on
            // this path, so its primary key does not matter here.
            GreenDaoManager.getDataDaoSession().getTableOfUserinfoBeanDao().update(unique);
        }else{
            //数据库无人 插入
            insertUserData(userInfoBean);
        }

    }

    /**
     * 查询一个人
     * @param phone
     * @return
     */
    public static TableOfUserinfoBean getUserData(String phone) {
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getDataDaoSession().getTableOfUserinfoBeanDao();
        // Returns null when no row has this phone. insertUserData relies on that to choose between
        // inserting and merging.
        TableOfUserinfoBean unique = userinfoBeanDao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone)).build().unique();//动态查询这个人
        return unique;
    }

    /**
     * 删除一个人
     * @param phone
     */
    public void deleteUserData(String phone) {
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getDataDaoSession().getTableOfUserinfoBeanDao();
        TableOfUserinfoBean unique = userinfoBeanDao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone)).build().unique();//动态查询这个人
        // An unknown phone finds no row, so the call does nothing.
        if (unique != null) {
            GreenDaoManager.getDataDaoSession().getTableOfUserinfoBeanDao().delete(unique);
        }

    }


    /**
     *插入或者更新试卷列表
     * @param examPaperListBean
     */
     public static void insertOrUpdateExamPaperListData(String phone,String ctype, TableOfExampaperListBean examPaperListBean){

         TableOfExampaperListBeanDao exampaperListBeanDao = GreenDaoManager.getDataDaoSession().getTableOfExampaperListBeanDao();

         // The existing row is found by the phone stored inside the argument entity, but the phone
         // and ctype written onto it come from the parameters. On insert the entity goes in
         // unchanged and both parameters are ignored.
         TableOfExampaperListBean exampaperListdata = getExampaperListdata(examPaperListBean.getPhone());//动态查询试卷列表



         if (exampaperListdata != null) {
             exampaperListdata.setPhone(phone);
             exampaperListdata.setCtype(ctype);
             // Only phone, ctype and the data string are copied. Any other columns of the stored
             // row keep their values.
             exampaperListdata.setData(examPaperListBean.getData());
             exampaperListBeanDao.update(exampaperListdata);
         }else{
             exampaperListBeanDao.insert(examPaperListBean);
         }

    }


    /**
     * 更新试卷列表
     * @param phone
     * @param ctype
     * @param exampaper_id
     * @param status
     * @param answernum
     */
     public static void updateExamPaperListData(String phone, String ctype, String exampaper_id, String status, String answernum){
         // Patches one paper's status and answer count inside the cached list JSON and writes the
         // JSON back. Nothing happens when there is no list row for the phone.
         Gson gson=new Gson();
         TableOfExampaperListBeanDao exampaperListBeanDao = GreenDaoManager.getDataDaoSession().getTableOfExampaperListBeanDao();
         TableOfExampaperListBean exampaperListdata = getExampaperListdata(phone);//动态查询试卷列表
         if (exampaperListdata != null) {
             String data = exampaperListdata.getData();
             exampaperListdata.setPhone(phone);
             exampaperListdata.setCtype(ctype);
             // When the stored data is empty, the row is still updated, but only its phone and
             // ctype change.
             if (!TextUtils.isEmpty(data)){
                 // The paper entries sit at PaperBean.getData().getData(). Example: with papers
                 // "a" and "b", exampaper_id "b", status "1" and answernum "", only b's status
                 // becomes "1", and its answer_num stays as stored because empty values are
                 // skipped.
                 PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                 List<PaperDataBean> paperDataBeans = paperBean.getData().getData();
                 // The loop does not stop at the first match, so every entry that shares the id is
                 // patched.
                 for (PaperDataBean paperDataBean:paperDataBeans){
                     String exampaper_id1 = paperDataBean.getExampaper_id();

                     if (TextUtils.equals(exampaper_id1,exampaper_id)){
                         if (!TextUtils.isEmpty(status)){
                             paperDataBean.setStatus(status);
                         }

                         if (!TextUtils.isEmpty(answernum)){
                             paperDataBean.setAnswer_num(answernum);
                         }

                     }

                 }

                 // Gson serializes the whole bean again. Any JSON fields that PaperBean does not
                 // declare were discarded when parsing and are therefore lost from the stored
                 // string.
                 exampaperListdata.setData(gson.toJson(paperBean));

             }

             exampaperListBeanDao.update(exampaperListdata);
         }

    }


  public static TableOfRefreshBean getRefreshData(String phone){
      TableOfRefreshBeanDao refreshBeanDao = GreenDaoManager.getDataDaoSession().getTableOfRefreshBeanDao();
      // Returns the refresh row for a phone, or null if there is none. Like the other phone
      // lookups, it expects at most one row.
      TableOfRefreshBean unique = refreshBeanDao.queryBuilder().where(TableOfRefreshBeanDao.Properties.Phone.eq(phone)).build().unique();
      return unique;
    }




    public static void insertOrUpdateRefreshData(TableOfRefreshBean refreshBean){
        TableOfRefreshBeanDao refreshBeanDao = GreenDaoManager.getDataDaoSession().getTableOfRefreshBeanDao();

        // Upsert keyed on the bean's own phone. On update the effective change is to the data
        // column, since the phone is set back to the value it was matched on.
        TableOfRefreshBean unique = getRefreshData(refreshBean.getPhone());

        if (unique != null) {
            unique.setPhone(refreshBean.getPhone());
            unique.setData(refreshBean.getData());
            refreshBeanDao.update(unique);
        }else{
            refreshBeanDao.insert(refreshBean);
        }

    }

    public static TableOfExampaperListBean getExampaperListdata(String phone) {
        TableOfExampaperListBeanDao exampaperbeandao = GreenDaoManager.getDataDaoSession().getTableOfExampaperListBeanDao();
        // Both paper-list writers use this to find the single list row for a phone.
        TableOfExampaperListBean unique = exampaperbeandao.queryBuilder().where(TableOfExampaperListBeanDao.Properties.Phone.eq(phone)).build().unique();
        return unique;
    }

    /**
     * 插入或更新试卷详情信息
     */
    public static void insertExampaperData(String jsenoftheexampaperbean) {
        Gson gson=new Gson();
        // The raw argument string is what gets stored. Parsing only pulls out flag, ctype, paper
        // id and paper type, and getData() and getPaperinfo() are dereferenced directly, so the
        // JSON must contain both.
        DailyPracticeBean dailyPracticeBean = gson.fromJson(jsenoftheexampaperbean, DailyPracticeBean.class);

        TableOfExampaperDataDao exampaperbeandao = GreenDaoManager.getDataDaoSession().getTableOfExampaperDataDao();

        String exampaper_id = dailyPracticeBean.getData().getPaperinfo().getExampaper_id();
        int paper_type = dailyPracticeBean.getData().getPaperinfo().getPaper_type();
        // Without a paper id no lookup is made, so every such call inserts another row.
        if (TextUtils.isEmpty(exampaper_id)){
            TableOfExampaperData exampaperdatabean = new TableOfExampaperData(null, dailyPracticeBean.getFlag(), dailyPracticeBean.getData().getCtype(), exampaper_id, paper_type, jsenoftheexampaperbean);
            exampaperbeandao.insert(exampaperdatabean);
        }else{
            TableOfExampaperData unique = getExampaperdata(exampaper_id);//动态查询一个试卷
            // On update, exampaper_id and paper_type stay as stored. Only flag, ctype and the JSON
            // string are replaced.
            if (unique != null) {
                unique.setFlag(dailyPracticeBean.getFlag());
                unique.setCtype(dailyPracticeBean.getData().getCtype());
                unique.setJsenoftheexampaperbean(jsenoftheexampaperbean);
                exampaperbeandao.update(unique);
            } else {
                TableOfExampaperData exampaperdatabean = new TableOfExampaperData(null, dailyPracticeBean.getFlag(), dailyPracticeBean.getData().getCtype(), exampaper_id, paper_type, jsenoftheexampaperbean);
                exampaperbeandao.insert(exampaperdatabean);
            }

        }

    }

    /**
     * 根据试卷id 查询试卷详情
     *
     * @param exampaper_id
     * @return
     */
    public static TableOfExampaperData getExampaperdata(String exampaper_id) {
        LogUtil.e("exampaper_id=======", exampaper_id);
        TableOfExampaperDataDao exampaperbeandao = GreenDaoManager.getDataDaoSession().getTableOfExampaperDataDao();
        // getReportResult and getWrongParseResult run this same query inline instead of calling
        // this method, so they do not log the id.
        TableOfExampaperData unique = exampaperbeandao.queryBuilder().where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaper_id)).build().unique();
        return unique;
    }

    /**
     * 插入或更新当前人所做试卷的某道题 id 一样则更新 否则 创建
     *
     * @param tableOfMyAnswerBean
     */
    public static void insertOrUpdataMyAnswerdata(TableOfMyAnswerBean tableOfMyAnswerBean) {
        TableOfMyAnswerBeanDao myAnswerBeanDao = GreenDaoManager.getDataDaoSession().getTableOfMyAnswerBeanDao();
        // Records are matched by answer_id alone. A record whose id is not yet in the table is
        // always inserted as new.
        TableOfMyAnswerBean unique = myAnswerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(tableOfMyAnswerBean.getAnswer_id())).build().unique();//动态查询这个这个做答的数据
        if (unique != null) {
            // Merge rule: starttime and parameters are copied when non-null, and usetime only when
            // non-empty. The commit state and the other columns of the stored row are not touched
            // here.
            String answertime = tableOfMyAnswerBean.getStarttime();
            if (answertime!=null) {
                unique.setStarttime(answertime);
            }
            String answervalue = tableOfMyAnswerBean.getParameters();
            if (answervalue != null) {
                unique.setParameters(answervalue);
            }
            String answer_id = tableOfMyAnswerBean.getAnswer_id();
            // An empty id is replaced with "answerid" plus the current milliseconds; a local
            // "answerid…" id is kept so later lookups with the same id still find the row.
            if(answer_id.equals("")){
                unique.setAnswer_id("answerid" + System.currentTimeMillis());
            }
            String usetime = tableOfMyAnswerBean.getUsetime();
            if (!TextUtils.isEmpty(usetime)){
                unique.setUsetime(usetime);
            }
            myAnswerBeanDao.update(unique);
        } else

        {
            // A new record is inserted exactly as given, including an empty or locally generated
            // answer id.
            myAnswerBeanDao.insert(tableOfMyAnswerBean);
        }

    }
    /**
     * 获取所有所做的试卷的答案
     */
    public static List<TableOfMyAnswerBean> getAllMyAnswers() {
        TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao = GreenDaoManager.getDataDaoSession().getTableOfMyAnswerBeanDao();
        // Loads every answer row, with no filter and no ordering.
        List<TableOfMyAnswerBean> myAnswerBeenlist = tableOfMyAnswerBeanDao.queryBuilder().build().list();

        return myAnswerBeenlist;

    }

    /**
     * 获取所做的还没有上传到服务器的试卷的答案(本地生成的answerid置空)
     */
    public static List<TableOfMyAnswerBean> getAllUnUploadToServerMyAnswers() {
        TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao = GreenDaoManager.getDataDaoSession().getTableOfMyAnswerBeanDao();
        // Commit_complete is compared with the string "0", so only rows holding exactly that value
        // are returned.
        List<TableOfMyAnswerBean> myAnswerBeenlist = tableOfMyAnswerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Commit_complete.eq("0")).build().list();
        if (myAnswerBeenlist!=null){
            for (int i = 0; i <myAnswerBeenlist.size() ; i++) {
                // Ids containing "answerid" are the locally generated ones, and they are blanked
                // on the returned entities. This is done in memory only: nothing here calls
                // update, so the database keeps the local id.
                if(myAnswerBeenlist.get(i).getAnswer_id().contains("answerid")){
                    myAnswerBeenlist.get(i).setAnswer_id("");
                }
            }
        }

        return myAnswerBeenlist;

    }


    /**
     * Builds a report card for one paper and one answer record and returns it as JSON. The result
     * is "" when the paper row or the answer row is missing.
     */
    public static String getReportResult(String exampaperid,String answerid) {
        TableOfExampaperDataDao tableOfExampaperDataDao = GreenDaoManager.getDataDaoSession().getTableOfExampaperDataDao();
        TableOfMyAnswerBeanDao myAnswerBeanDao = GreenDaoManager.getDataDaoSession().getTableOfMyAnswerBeanDao();
        TableOfExampaperData unique = tableOfExampaperDataDao.queryBuilder().where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaperid)).build().unique();
        TableOfMyAnswerBean unique2 = myAnswerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(answerid)).build().unique();
        String s="";
        if(unique!=null&&unique2!=null){
            Gson gson = new Gson();
            DailyPracticeBean dailyPracticeBean = gson.fromJson(unique.getJsenoftheexampaperbean(), DailyPracticeBean.class);
            List<MyAnswerDataBean> myanswerdatalist=new ArrayList<>();
            // parameters is read as a flat object of "key":"answer" pairs, and stripping the
            // braces leaves only the pairs. Example: {"08_14_164_1":"A","08_14_165_2":""} splits
            // into "08_14_164_1":"A and "08_14_165_2":"".
            String datalist=unique2.getParameters().replace("{","").replace("}","");

            TestLog.e("datalist","==="+datalist);
            // Entries are split on the quote-comma pair, so a comma inside an answer value stays
            // inside its entry; getWrongParseResult splits the same way.
            String[] keyvlaues=datalist.split("\",");
           for (int m=0;m<keyvlaues.length;m++){
                // For the first example entry, split[0] is "08_14_164_1" with its quotes and
                // split[1] is the quote plus A. Removing the quotes gives the answer A. In the
                // second entry split[1] is two quotes, which become an empty answer.
                String[] split = keyvlaues[m].split(":");//""08_14_164_1""

                // The key's underscore parts are read in a fixed order as paper id, model,
                // question id and current number. So 08_14_164_1 gives paper 08, model 14,
                // question 164, number 1, and a key with fewer than four parts cannot be stored.
                String[] split1 = split[0].replace("\"","").split("_");


                String myanswer="";
               if(TextUtils.isEmpty(split[1])){
                   myanswer="";
               }else{
                   myanswer=split[1].replace("\"","");
               }



                MyAnswerDataBean myAnswerDataBean=new MyAnswerDataBean();

                DataBean databean=new DataBean();
                databean.setExampaper_paperid(split1[0]);
                databean.setExampaper_model(split1[1]);
                databean.setExampaper_questionid(split1[2]);
                databean.setExampaper_currentnum(split1[3]);
                myAnswerDataBean.setDataBean(databean);
                myAnswerDataBean.setMyanswer(myanswer);
                LogUtil.e("myanswer","==="+myanswer);
                myanswerdatalist.add(myAnswerDataBean);
            }



            ReportCardBean reportcardbean=new ReportCardBean();
            ReportDataBean reportdatabean=new ReportDataBean();
            List<BodysBean> bodyslist=new ArrayList<>();
            // Creates one BodysBean per paper part, keyed by part_id. Each starts with an empty
            // question list and unset right and total counters.
            for (int i=0;i<dailyPracticeBean.getData().getPart().size();i++){
                BodysBean bodysBean=new BodysBean();
                List<QListBean> qListBeanList=new ArrayList<>();
                bodysBean.setBodyid(dailyPracticeBean.getData().getPart().get(i).getPart_id());
                bodysBean.setBodyname(dailyPracticeBean.getData().getPart().get(i).getPart_name());
                bodysBean.setQ_list(qListBeanList);
                LogUtil.e("body","==="+bodysBean.toString());
                bodyslist.add(bodysBean);
            }

            // Each question is filed under the first part whose id equals its exampaper_paperid. A
            // question that matches no part is left out of bodys but still counts toward info
            // total.
            for (int i=0;i<dailyPracticeBean.getData().getData().size();i++){
                for (int j=0;j<bodyslist.size();j++){
                    if(dailyPracticeBean.getData().getData().get(i).getExampaper_paperid().equals(bodyslist.get(j).getBodyid())){
                        QListBean qListBean=new QListBean();
                        qListBean.setQ_id(dailyPracticeBean.getData().getData().get(i).getExampaper_currentnum());
                        qListBean.setQuestion_id(dailyPracticeBean.getData().getData().get(i).getExampaper_questionid());
                        for (int k=0;k<myanswerdatalist.size();k++){
                            // The user's answer is found by question id. The first matching entry
                            // decides the result, and the break below stops at it.
                            if(dailyPracticeBean.getData().getData().get(i).getExampaper_questionid().equals(myanswerdatalist.get(k).getDataBean().getExampaper_questionid())){
                                // Questions with model "6" are scored only on whether an answer
                                // exists: a non-empty answer is counted right with q_type "0", and
                                // an empty one gets "2". Other models compare the answer string
                                // with exampaper_correctanswer exactly: equal gives "0" and a
                                // right count, empty gives "2", and anything else gives "1".
                                if(TextUtils.equals("6", dailyPracticeBean.getData().getData().get(i).getExampaper_model())){
                                    if(TextUtils.isEmpty(myanswerdatalist.get(k).getMyanswer())){
                                        qListBean.setQ_type("2");
                                    }else{
                                        qListBean.setQ_type("0");
                                        // right and total are kept as decimal strings, with empty
                                        // meaning zero. The first increment sets "1", and later
                                        // ones parse the value, add one and store it back as text.
                                        if(TextUtils.isEmpty(bodyslist.get(j).getRight())){
                                            bodyslist.get(j).setRight("1");
                                        }else{
                                            bodyslist.get(j).setRight((Integer.parseInt(bodyslist.get(j).getRight())+1)+"");
                                        }
                                    }
                                }else{
                                    if( dailyPracticeBean.getData().getData().get(i).getExampaper_correctanswer().equals(myanswerdatalist.get(k).getMyanswer())){
                                        if(TextUtils.isEmpty(bodyslist.get(j).getRight())){
                                            bodyslist.get(j).setRight("1");
                                        }else{
                                            bodyslist.get(j).setRight((Integer.parseInt(bodyslist.get(j).getRight())+1)+"");
                                        }
                                        qListBean.setQ_type("0");
                                    }else{
                                        if (myanswerdatalist.get(k).getMyanswer().equals("")) {
                                            qListBean.setQ_type("2");
                                        } else {
                                            qListBean.setQ_type("1");
                                        }
                                    }

                                }


                                // total counts only questions that had an answer entry. A question
                                // missing from parameters is still listed, with no q_type, but
                                // adds nothing to total. Example: part p1 has question 164
                                // (correct A, answered A) and question 165 (correct B, answered
                                // ""), so p1 ends with right "1", total "2" and q_types "0" and
                                // "2".
                                if(TextUtils.isEmpty(bodyslist.get(j).getTotal())){
                                    bodyslist.get(j).setTotal("1");
                                }else{
                                    bodyslist.get(j).setTotal((Integer.parseInt(bodyslist.get(j).getTotal())+1)+"");
                                }
                                break;
                            }
                        }

                        // The list is the same object that was set when the part was created, so
                        // adding to it already changes the part. Setting it again keeps that
                        // explicit.
                        List<QListBean> q_list = bodyslist.get(j).getQ_list();
                        q_list.add(qListBean);
                        bodyslist.get(j).setQ_list(q_list);
                        break;
                    }
                }
            }

            InfoBean infoBean=new InfoBean();
            // info total is the number of questions in the paper, not the sum of the part totals.
            // right is the sum of the parts' right counters, which is total "2" and right "1" in
            // the example above.
            infoBean.setTotal(dailyPracticeBean.getData().getData().size()+"");
            int rightnum=0;
            for (int i = 0; i <bodyslist.size() ; i++) {
                if(!TextUtils.isEmpty(bodyslist.get(i).getRight())){
                    rightnum=rightnum+ Integer.parseInt(bodyslist.get(i).getRight());
                }
            }
            infoBean.setRight(rightnum+"");
            // Both the commit time and times take the answer record's start time.
            infoBean.setCommit_time(unique2.getStarttime());
            infoBean.setTimes(unique2.getStarttime());
            infoBean.setPaper_type(unique2.getPaper_type());
            reportdatabean.setInfo(infoBean);
            reportdatabean.setBodys(bodyslist);
            reportcardbean.setFlag("1");
            reportcardbean.setMsg("获取成功");
            TestLog.e("reportdatabean","==="+reportdatabean.toString());
            reportcardbean.setData(reportdatabean);
            // The card is wrapped with flag "1" and a fixed message, and is serialized with the
            // same Gson instance that parsed the paper.
            s = gson.toJson(reportcardbean);
        }

        return s;
    }

    /**
     * Returns the paper's questions with their answers and parsing as a wrong-question JSON.
     * parsetype "2" also includes correctly answered questions that are not model "6". The result
     * is "" when either row is missing.
     */
    public static String getWrongParseResult(String parsetype,String exampaperid,String answerid) {
        TableOfExampaperDataDao tableOfExampaperDataDao = GreenDaoManager.getDataDaoSession().getTableOfExampaperDataDao();
        TableOfMyAnswerBeanDao myAnswerBeanDao = GreenDaoManager.getDataDaoSession().getTableOfMyAnswerBeanDao();
        TableOfExampaperData unique = tableOfExampaperDataDao.queryBuilder().where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaperid)).build().unique();
        TableOfMyAnswerBean unique2 = myAnswerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(answerid)).build().unique();
        String s="";
        if(unique!=null&&unique2!=null){
            Gson gson = new Gson();
            DailyPracticeBean dailyPracticeBean = gson.fromJson(unique.getJsenoftheexampaperbean(), DailyPracticeBean.class);
            List<MyAnswerDataBean> myanswerdatalist=new ArrayList<>();
            // The answer string is parsed exactly as in getReportResult, into paper, model,
            // question id, number and answer for each entry.
            String datalist=unique2.getParameters().replace("{","").replace("}","");

            TestLog.e("datalist","==="+datalist);
            // Splits on the quote-comma pair, so a comma inside an answer value stays inside its
            // entry.
            String[] keyvlaues=datalist.split("\",");
            for (int m=0;m<keyvlaues.length;m++){
                String[] split = keyvlaues[m].split(":");//""08_14_164_1""

                String[] split1 = split[0].replace("\"","").split("_");


                String myanswer="";
                if(TextUtils.isEmpty(split[1])){
                    myanswer="";
                }else{
                    myanswer=split[1].replace("\"","");
                }

                MyAnswerDataBean myAnswerDataBean=new MyAnswerDataBean();

                DataBean databean=new DataBean();
                databean.setExampaper_paperid(split1[0]);
                databean.setExampaper_model(split1[1]);
                databean.setExampaper_questionid(split1[2]);
                databean.setExampaper_currentnum(split1[3]);
                myAnswerDataBean.setDataBean(databean);
                myAnswerDataBean.setMyanswer(myanswer);
                myanswerdatalist.add(myAnswerDataBean);
            }

            WrongTopicBean wrongTopicBean=new WrongTopicBean();
            DataBeanX dataBeanX=new DataBeanX();

            List<String> wrongcollectedlist = new ArrayList<>();
            // The collected ids and exam images are copied into new lists, so the result does not
            // share lists with the parsed paper bean.
            List<String> collectedlist = dailyPracticeBean.getData().getCollected();
            wrongcollectedlist.addAll(collectedlist);
            dataBeanX.setCollected(wrongcollectedlist);


            List<ExampaperImgBean> wrongimglist=new ArrayList<>();
            List<ExampaperImgBean> imglist = dailyPracticeBean.getData().getExampaper_img();
            wrongimglist.addAll(imglist);
            dataBeanX.setExampaper_img(wrongimglist);



            List<DataWrongBean> wrongdatalist=new ArrayList<>();
            // Every question is mapped to a DataWrongBean with its stem, options, correct answer
            // and parsing media. It enters the output only through the checks below.
            for (int i=0;i<dailyPracticeBean.getData().getData().size();i++){
                DataBean paperInfoBean = dailyPracticeBean.getData().getData().get(i);
                DataWrongBean dataWrongBean=new DataWrongBean();
                dataWrongBean.setWrongtopic_typename(paperInfoBean.getExampaper_typename());
                dataWrongBean.setWrongtopic_type(paperInfoBean.getExampaper_typeid());
                dataWrongBean.setWrongtopic_model(paperInfoBean.getExampaper_model());
                dataWrongBean.setWrongtopic_title(paperInfoBean.getExampaper_title());
                dataWrongBean.setWrongtopic_titleimg(paperInfoBean.getExampaper_titleimg());
                dataWrongBean.setWrongtopic_material(paperInfoBean.getExampaper_material());
                List<ExampaperContentBean> content = paperInfoBean.getExampaper_content();
                List<WrongtopicContentBean> wrongcontentlist=new ArrayList<>();
                // Each option keeps only its select name, title and title image. Other option
                // fields are not carried over.
                for (ExampaperContentBean contentBean:content){
                    WrongtopicContentBean wrongtopicContentBean=new WrongtopicContentBean();
                    wrongtopicContentBean.setWrongtopic_selectname(contentBean.getExampaper_selectname());
                    wrongtopicContentBean.setWrongtopic_selecttitle(contentBean.getExampaper_selecttitle());
                    wrongtopicContentBean.setWrongtopic_selecttitleimg(contentBean.getExampaper_selecttitleimg());
                    wrongcontentlist.add(wrongtopicContentBean);
                }
                dataWrongBean.setWrongtopic_content(wrongcontentlist);
                dataWrongBean.setWrongtopic_correctanswer(paperInfoBean.getExampaper_correctanswer());

                dataWrongBean.setWrongtopic_parsing(paperInfoBean.getExampaper_parsing());


                dataWrongBean.setWrongtopic_parsing_img(paperInfoBean.getExampaper_parsingimg());
                dataWrongBean.setWrongtopic_parsing_video(paperInfoBean.getExampaper_parsingvideo());
                dataWrongBean.setWrongtopic_parsing_music(paperInfoBean.getExampaper_parsingmusic());
                dataWrongBean.setWrongtopic_site(paperInfoBean.getExampaper_site());
                dataWrongBean.setWrongtopic_paperid(paperInfoBean.getExampaper_paperid());
                dataWrongBean.setWrongtopic_papername(paperInfoBean.getExampaper_papername());

                dataWrongBean.setWrongtopic_questionid(paperInfoBean.getExampaper_questionid());

                // Worked example: answers A, C and "" to questions whose correct answers are A, B
                // and D give flags 0, 1 and 2. parsetype "1" returns the last two, and parsetype
                // "2" returns all three. A model "6" question is added only when unanswered, and a
                // question with no answer entry is never added.
                for (int k=0;k<myanswerdatalist.size();k++){
                    if(dailyPracticeBean.getData().getData().get(i).getExampaper_questionid().equals(myanswerdatalist.get(k).getDataBean().getExampaper_questionid())){
                        String myanswer = myanswerdatalist.get(k).getMyanswer();
                        // user_correctanswer holds the user's own answer string. It is set before
                        // the checks, whatever the flag turns out to be.
                        dataWrongBean.setUser_correctanswer(myanswer);
                        if (TextUtils.equals("6",dailyPracticeBean.getData().getData().get(i).getExampaper_model())){
                            if(TextUtils.isEmpty(myanswerdatalist.get(k).getMyanswer())){
                                dataWrongBean.setFlag("2");
                                wrongdatalist.add(dataWrongBean);
                            }else{
                                dataWrongBean.setFlag("0");
                            }
                        }else{

                            if( dailyPracticeBean.getData().getData().get(i).getExampaper_correctanswer().equals(myanswerdatalist.get(k).getMyanswer())){
                                dataWrongBean.setFlag("0");
                                if (TextUtils.equals("2",parsetype )){
                                    wrongdatalist.add(dataWrongBean);
                                }

                            }else{
                                if (myanswerdatalist.get(k).getMyanswer().equals("")) {
                                    dataWrongBean.setFlag("2");
                                    wrongdatalist.add(dataWrongBean);
                                } else {
                                    dataWrongBean.setFlag("1");
                                    wrongdatalist.add(dataWrongBean);
                                }
                            }

                        }


                        break;
                    }

                }
            }

            // The list holds the included questions in paper order, not grouped by part.
            dataBeanX.setData(wrongdatalist);
            wrongTopicBean.setData(dataBeanX);
            wrongTopicBean.setFlag("1");
            wrongTopicBean.setMsg("获取成功");
            // The result is serialized with the same flag "1" and fixed message as the report
            // card.
            s = gson.toJson(wrongTopicBean);
        }

        return s;
    }



}
