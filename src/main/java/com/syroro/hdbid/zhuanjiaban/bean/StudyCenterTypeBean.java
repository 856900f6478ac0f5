/*
 * The course types arrive as a list of label/value pairs. data is null when the reply has none,
 * and the entries' setters also allow building them in code.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

/**
 * Reply of /studyCenter/course/type: the course types as dictionary entries.
 */
public class StudyCenterTypeBean extends BaseBean {
    private List<CourseTypeBean> data;

    public List<CourseTypeBean> getData() {
        return data;
    }

    public static class CourseTypeBean {
        private String dictLabel;
        private String dictValue;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
