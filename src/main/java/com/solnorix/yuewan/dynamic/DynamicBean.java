/*
 * Gson target for one dynamics item; every field is kept as a string, including the JSON-array
 * text in `pictures` and `skill`.
 */
package com.solnorix.yuewan.dynamic;

public class DynamicBean {
    public String id ;
    public String created_at ;
    public String description ;
    public String review ;
    public String pictures ;
    public String skill ;
}
