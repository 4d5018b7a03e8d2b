/*
 * Holds three text values (a name, a title and a title image string) and can go through Java
 * serialization, because every field is a String.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and any
 * field change makes previously serialized copies fail to load.
 */
public class WrongtopicContentBean implements Serializable {

    private String wrongtopic_selectname;
    private String wrongtopic_selecttitle;
    private String wrongtopic_selecttitleimg;

    public String getWrongtopic_selectname() {
        return wrongtopic_selectname;
    }

    public void setWrongtopic_selectname(String wrongtopic_selectname) {
        this.wrongtopic_selectname = wrongtopic_selectname;
    }

    public String getWrongtopic_selecttitle() {
        return wrongtopic_selecttitle;
    }

    public void setWrongtopic_selecttitle(String wrongtopic_selecttitle) {
        this.wrongtopic_selecttitle = wrongtopic_selecttitle;
    }

    public String getWrongtopic_selecttitleimg() {
        return wrongtopic_selecttitleimg;
    }

    public void setWrongtopic_selecttitleimg(String wrongtopic_selecttitleimg) {
        this.wrongtopic_selecttitleimg = wrongtopic_selecttitleimg;
    }
}
