/*
 * One locally kept monitoring site: its ore_id and name.
 */
package com.caldelia.entity;

/**
 * All three fields start null; the no-argument constructor leaves them so, and each setter stores
 * its argument unchecked.
 */
public class OreSitBean {
    private Long id;
    private String ore_id;
    private String name;

    /**
     * Arguments map in declaration order (id, ore_id, name); ore_id and name are both String, so
     * swapping them compiles but stores the name as the key.
     */
    public OreSitBean(Long id, String ore_id, String name) {
        this.id = id;
        this.ore_id = ore_id;
        this.name = name;
    }

    public OreSitBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOre_id() {
        return ore_id;
    }

    public void setOre_id(String ore_id) {
        this.ore_id = ore_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
