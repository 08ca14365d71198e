/*
 * One page of video rows, with pageNum and pages for paging as in IntegralDetailBean. The rows
 * feed RecyclerBaseAdapter, which reads cover, name and URL and shows both counts. After a like it
 * raises zanCount through its setter; transpondCount has no setter.
 */
package com.company.goabroadpro.bean;

import java.util.List;

/**
 * A page of a gateway's videos (selectZgmVideoByGIdapi).
 */
public class Video {
    private int pageNum;
    private int pages;
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One video: its likes (zanCount) and shares (transpondCount).
     */
    public static class ListBean {
        private int videoId;
        private String videoName;
        private String videoPic;
        private String videoUrl;
        /**
         * The only field changed after parsing: RecyclerBaseAdapter raises it by one locally when
         * a like succeeds.
         */
        private int zanCount;
        private int transpondCount;

        public int getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }

        public int getTranspondCount() {
            return transpondCount;
        }

    }

}
