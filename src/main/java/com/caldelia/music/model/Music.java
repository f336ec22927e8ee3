/*
 * One locally kept piece of music: its title and file path.
 */
package com.caldelia.music.model;

/**
 * Entity that MusicDao stores; id stays null until MusicDao.updateKeyAfterInsert writes the new
 * row id.
 */
public class Music {
    private Long id;
    private String title;
    private String path;

    /**
     * Argument order matches the table's column order, as MusicDao.readEntity calls it.
     */
    public Music(Long id, String title, String path) {
        this.id = id;
        this.title = title;
        this.path = path;
    }

    /**
     * No-argument form, for building an entity that is filled through setters.
     */
    public Music() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
