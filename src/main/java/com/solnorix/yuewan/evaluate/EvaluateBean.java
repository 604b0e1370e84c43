/*
 * Row model for both ratings layouts: `type`, returned by `ViewType`, selects the head or body
 * layout. The string fields come from Gson for body rows or from the intent for the head row.
 */
package com.solnorix.yuewan.evaluate;

import com.example.applibrary.bean.MuiltBean;

public class EvaluateBean implements MuiltBean{
    public String id;
    public String content ;
    public String cover ;
    public String created_at ;
    public String nikename ;
    public String fraction ;
    /**
     * Set by the activity to `EvaluateAdapter.Head` or `Body`, never read from the server.
     */
    public int type ;

    @Override
    public int ViewType() {
        return type;
    }
}
