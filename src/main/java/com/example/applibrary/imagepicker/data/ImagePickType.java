package com.example.applibrary.imagepicker.data;

/**
 * SINGLE returns the first tapped image; MULTI lets the user tick up to maxNum images.
 */
public enum ImagePickType {
    SINGLE, MULTI
}
