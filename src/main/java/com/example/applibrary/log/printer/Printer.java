/*
 * Output contract: printer receives a log Type, a tag and a message.
 */
package com.example.applibrary.log.printer;

public interface Printer {

    void printer(Type logType, String tag, String msg);


}
