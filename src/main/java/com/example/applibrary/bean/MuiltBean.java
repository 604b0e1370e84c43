package com.example.applibrary.bean;

/**
 * An item of a multi-layout list; ViewType selects its layout.
 */
public interface MuiltBean {
    int ViewType();
}
