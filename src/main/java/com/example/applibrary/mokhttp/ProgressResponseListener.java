/*
 * Empty marker interface that declares no methods.
 */
package com.example.applibrary.mokhttp;

public interface ProgressResponseListener {

}
