/*
 * Carries the summary fields of one exam paper, every one of them a String, including counts,
 * score, duration and year, so any arithmetic or sorting on them needs parsing first. Accessors
 * copy values in and out directly, and unset fields read as null. Being Serializable lets a whole
 * instance travel through Java serialization.
 */
package com.caldelia.location.bean;

import java.io.Serializable;

public class TrueQuestionBean implements Serializable {

    /**
     * Field names start with a capital while the accessors use camel case, so mapping by field
     * name expects keys such as ExamUserCount, not examUserCount.
     */
    private String ExamUserCount;
    private String UserCount;
    private String PaperId;
    private String PaperTitle;
    private String Score;
    private String DifficultyFactor;
    private String ExamDuration;
    private String ExamYear;

    public String getExamUserCount() {
        return ExamUserCount;
    }

    public void setExamUserCount(String examUserCount) {
        ExamUserCount = examUserCount;
    }

    public String getUserCount() {
        return UserCount;
    }

    public void setUserCount(String userCount) {
        UserCount = userCount;
    }

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        PaperTitle = paperTitle;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getDifficultyFactor() {
        return DifficultyFactor;
    }

    public void setDifficultyFactor(String difficultyFactor) {
        DifficultyFactor = difficultyFactor;
    }

    public String getExamDuration() {
        return ExamDuration;
    }

    public void setExamDuration(String examDuration) {
        ExamDuration = examDuration;
    }

    public String getExamYear() {
        return ExamYear;
    }

    public void setExamYear(String examYear) {
        ExamYear = examYear;
    }
}
