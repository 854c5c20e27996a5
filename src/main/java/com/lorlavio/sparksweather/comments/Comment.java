/*
 * Plain record of one comment's fields, all public and mutable.
 */
package com.lorlavio.sparksweather.comments;

public class Comment {
    public int id;
    public int parentId;
    public int linesCount;
    public String username;
    public String profileUrl;
    public String text;
}
