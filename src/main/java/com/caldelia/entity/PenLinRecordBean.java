/*
 * Reply of the spray records of one site, one page at a time: each record's id, its time and the
 * operation it carried out, all shown as text.
 */
package com.caldelia.entity;

import java.util.List;

public class PenLinRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String createTime;
        private String operationParameter;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOperationParameter() {
            return operationParameter;
        }
    }
}
