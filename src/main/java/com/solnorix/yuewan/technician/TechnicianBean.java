/*
 * Gson model for one technician group: a title plus the technicians in it, with every technician
 * field kept as a string.
 */
package com.solnorix.yuewan.technician;

import java.util.ArrayList;
import java.util.List;

public class TechnicianBean {

    public String title;
    /**
     * Starts as an empty list, so a reply that omits "child" still gives the inner adapter a list
     * rather than null.
     */
    public List<ChildBean> child=new ArrayList<>();

    public class ChildBean{
        public String id;
        public String nickname;
        public String cover;
        public String skill;
        public String age;
        public String sex;
        public String accuracy;
        public String lasttime;
        public String latitude;
        public String view;
        public String skill_imgs;
    }
}
