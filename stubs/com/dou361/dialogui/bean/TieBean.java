// Stand-in for the DialogUI library (com.dou361.dialogui), which no registry serves: a title/id pair.
package com.dou361.dialogui.bean;

public class TieBean {

    private final String title;
    private final String id;

    public TieBean(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
