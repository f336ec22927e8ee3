/*
 * The nine coefficient values and the coefficient (xishu) of one site, kept locally by ore_id.
 */
package com.caldelia.entity;

/**
 * Every field is a reference type, so each starts as null and stays null until a constructor or
 * setter fills it; nothing in this class checks or converts the values it holds.
 */
public class JiuGongGeModel {
    /**
     * A boxed Long rather than long, so the id can be absent (null), which is how the no-argument
     * constructor leaves it.
     */
    private Long id;
    /**
     * value1 through value9 are held as text; a caller that computes with them must parse each one
     * itself and handle null or non-numeric text.
     */
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;
    private String value9;
    /**
     * Also text, so the same parsing duty applies to the coefficient.
     */
    private String xishu;
    /**
     * The site key this row is matched by; its snake-case spelling carries over into getOre_id and
     * setOre_id.
     */
    private String ore_id;

    /**
     * Arguments fill the fields in declaration order: id, value1 to value9, xishu, ore_id. Eleven
     * of them are String, so swapping two still compiles: passing xishu in the value9 slot
     * silently stores it as value9.
     */
    public JiuGongGeModel(Long id, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String xishu, String ore_id) {
        this.id = id;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.xishu = xishu;
        this.ore_id = ore_id;
    }

    /**
     * Leaves every field null; the setters fill them in afterwards.
     */
    public JiuGongGeModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public String getValue8() {
        return value8;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public String getValue9() {
        return value9;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public String getXishu() {
        return xishu;
    }

    public void setXishu(String xishu) {
        this.xishu = xishu;
    }

    public String getOre_id() {
        return ore_id;
    }

    /**
     * Stores the key as given, null included, with no check.
     */
    public void setOre_id(String ore_id) {
        this.ore_id = ore_id;
    }

}
