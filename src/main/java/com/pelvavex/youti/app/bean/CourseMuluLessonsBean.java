/*
 * Serializable lesson record. Most fields are read-only strings from the response; isHead and
 * isSelected are client-side flags with setters that start false. It also holds a list of its own
 * type, so one record can contain child lessons and form a tree. After creation, only name,
 * replay, is_recorded, down_status and the two flags can be changed.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;
import java.util.List;

public class CourseMuluLessonsBean implements Serializable {
    /**
     * id :
     * name :
     * type :
     * number :
     * lesson_type :
     * media_id :
     * live_start_time :
     * live_status :
     * is_free :
     * in_pack :
     * learn_status :
     * video_length :
     * video_size :
     * handout_id :
     * material_size :
     * material_type :
     * answer_id :
     * list : []
     */
    private String id;
    private String name;
    private String type;
    private String number;
    private String lesson_type;
    private String media_id;
    private String live_start_time;
    private String live_end_time;
    private String live_status;
    private String is_free;
    private String in_pack;
    private String learn_status;
    private String video_length;
    private String video_size;
    private String handout_id;
    private String material_size;
    private String material_type;
    private String answer_id;
    private String down_status;
    private String replay;
    /**
     * Per the note, holds 1 when recorded and 0 when not. It is stored as a string, so callers
     * compare text such as "1" rather than ints.
     */
    private String is_recorded;// 是否已录播(是：1；否：0）

    public String getIs_recorded() {
        return is_recorded;
    }

    public void setIs_recorded(String is_recorded) {
        this.is_recorded = is_recorded;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    public int getOld_or_new() {
        return old_or_new;
    }

    /**
     * Primitive int, so it reads 0 when never set, which is none of the three codes in the note.
     */
    private int old_or_new;//1老标题,2全新标题,3vip标题

    public boolean isHead() {
        return isHead;
    }

    /**
     * The setter is named setHead while the getter is isHead; both work on the isHead field.
     */
    public void setHead(boolean head) {
        isHead = head;
    }

    /**
     * Starts false, and only setHead changes it, so no lesson is a head entry until code marks it.
     */
    private boolean isHead = false;

    /**
     * Selection state is kept on the record itself. It starts false and only setSelected changes
     * it.
     */
    private boolean isSelected = false;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getIn_pack() {
        return in_pack;
    }

    public String getLearn_status() {
        return learn_status;
    }

    public String getVideo_length() {
        return video_length;
    }

    public String getVideo_size() {
        return video_size;
    }

    public String getHandout_id() {
        return handout_id;
    }

    public String getMaterial_size() {
        return material_size;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public List<CourseMuluLessonsBean> getList() {
        return list;
    }

    /**
     * Same type as the enclosing record, so an entry can hold child lessons. Null when no list is
     * set, and getList returns that null unchanged.
     */
    private List<CourseMuluLessonsBean> list;

    public String getDown_status() {
        return down_status;
    }

    public void setDown_status(String down_status) {
        this.down_status = down_status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
