/*
 * Mutable album entry; its count and checked flag change after creation while the name and cover
 * path stay fixed.
 */
package com.pelletia.cn.photo;

/**
 * One album: name, number of photos, the cover's path and whether it is the chosen one.
 */
public class AlbumObject {
    private String name;
    private int count;
    private String recent;
    private boolean check;

    /**
     * Starts unchecked.
     */
    public AlbumObject(String name, int count, String recent) {
        this(name, count, recent, false);
    }

    public AlbumObject(String name, int count, String recent, boolean check) {
        this.name = name;
        this.count = count;
        this.recent = recent;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getRecent() {
        return recent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Adds one photo to the count, for tallying photos one at a time.
     */
    public void increaseCount() {
        count++;
    }
}
