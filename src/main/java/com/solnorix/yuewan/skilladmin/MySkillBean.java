/*
 * Serializable record of one skill, held in public string fields, filled from JSON and passed
 * between screens as an Intent extra.
 */
package com.solnorix.yuewan.skilladmin;

import java.io.Serializable;

public class MySkillBean implements Serializable {

    public String id;
    public String mid;
    public String class_id;
    public String price;
    public String images;
    public String type;
    public String work;
    public String character;
    public String state;
    public String des;
    public String created_at;
    public String title;
    public String education;
    /**
     * Text shown in the delete prompt.
     */
    public String classstr;

}
