/*
 * Contract for converting a T into a String; parseClassType exposes the handled class, and
 * LINE_SEPARATOR reuses LoggConstant.BR.
 */
package com.example.applibrary.log.parser;

import com.example.applibrary.log.config.LoggConstant;

public interface Parser<T> {
    /**
     * line separator
     */
    String LINE_SEPARATOR = LoggConstant.BR;

    Class<T> parseClassType();

    String parseString(T data);
}
