/*
 * A serializable skill record that is passed between screens as an intent extra and flagged when
 * chosen.
 */
package com.solnorix.yuewan.login;

import java.io.Serializable;

public class MySkillBean implements Serializable{
    public String pid;
    public String id;
    public String title;
    public String click;
    public String icon;
    public boolean choise;
}
