/*
 * Immutable record of one audio entry, filled in a single constructor call with a long size and an
 * int duration; name is the only value exposed through a getter.
 */
package com.zennomex.pt.shipmaster.bean;

public class Music {
    private String name;
    private String path;
    private String album;
    private String artist;
    private long size;
    private int duration;

    public Music(String name, String path, String album, String artist, long size, int duration) {
        this.name = name;
        this.path = path;
        this.album = album;
        this.artist = artist;
        this.size = size;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }
}
