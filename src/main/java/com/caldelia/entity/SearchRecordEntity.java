/*
 * Reply of the search screen's tags (searchRecord): the user's recent searches and the popular
 * ones.
 */
package com.caldelia.entity;

import java.util.List;

public class SearchRecordEntity {

    private List<String> record;
    private List<String> hot;

    public List<String> getRecord() {
        return record;
    }

    public List<String> getHot() {
        return hot;
    }
}
