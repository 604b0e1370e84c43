/*
 * Serializable skill record passed through an intent extra; prices are strings in hundredths.
 */
package com.solnorix.yuewan.appointment;

import java.io.Serializable;

public class SKillBean implements Serializable {
    public String character,des,work,education;
    public boolean isChoise;
    public String classstr,id,price,type;
}
