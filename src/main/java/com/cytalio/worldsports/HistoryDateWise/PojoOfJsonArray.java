/*
 * One history entry: the name shown, the link to reopen, and the date text that
 * DateWiseHistoryActivity compares exactly to decide where a new heading starts.
 */
package com.cytalio.worldsports.HistoryDateWise;

public class PojoOfJsonArray {
    String name;
    String link;
    String date;

    public PojoOfJsonArray(String name, String link, String date) {
        this.name = name;
        this.link = link;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }
}
