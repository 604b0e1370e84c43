/*
 * Validation helpers for strings and EditText content; the EditText checks set the given error
 * message on the field when they fail.
 */
package com.example.applibrary.utils;

import android.widget.EditText;

public class Nomarl_Utils {
    /**
     * True only when the string is non-null and non-empty.
     */
    public static boolean  isNotEmpty(String string){
        if(string==null){
            return  false;
        }else{
            if(string.equals("")){
                return  false;
            }
        }
        return  true;
    }
    /**
     * Whitespace-only content counts as not empty.
     */
    public static boolean  isNotEmpty(EditText editText,String errempty){
        if(editText.getText().toString().equals("")){
            editText.setError(errempty);
            return  false;
        }
        return  true;
    }
    /**
     * The length must lie within start..end inclusive. Example: start 6, end 12 rejects length 5
     * and accepts 12, and empty content gets errempty instead.
     */
    public static boolean  isNotEmpty(EditText editText, int start,int end,String errempty,String start_end_str){
        if(isNotEmpty(editText,errempty)){
            if(start>editText.getText().toString().length()||editText.getText().toString().length()>end){
                editText.setError(start_end_str);
                return false;
            }
            return  true;
        }
        return false;
    }
}
