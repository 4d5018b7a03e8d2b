/*
 * Wraps a flag string and a list of ExamPaperAdDataBean items, stored and returned without copying
 * or checks.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class ExamPaperAdBean {

        private String flag;
        private List<ExamPaperAdDataBean> data;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public List<ExamPaperAdDataBean> getData() {
            return data;
        }

        public void setData(List<ExamPaperAdDataBean> data) {
            this.data = data;
        }

        /**
         * flag is printed in quotes. The list is rendered by its own toString, so a null list
         * shows as null and each element appears as ExamPaperAdDataBean formats it.
         */
        @Override
        public String toString() {
            return "ExamPaperAdBean{" +
                    "flag='" + flag + '\'' +
                    ", data=" + data +
                    '}';
        }
}
