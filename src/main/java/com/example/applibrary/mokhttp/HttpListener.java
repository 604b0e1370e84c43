/*
 * Result listener: OnSuccess receives the response JSON text, and OnFial signals failure.
 */
package com.example.applibrary.mokhttp;

public interface HttpListener {

    public void OnSuccess(String ResultJson);

    public void OnFial();
}
