/*
 * Stand-in for Umeng share's UMWeb: a link to share and its title (no share panel shows the
 * description or the thumbnail, so they are not kept).
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Not shown anywhere here. */
    public void setDescription(String description) {
    }

    /** Not shown anywhere here. */
    public void setThumb(UMImage thumb) {
    }
}
