/*
 * Callback receiving a date picked elsewhere as year, month, day.
 */
package com.ralnera.mybaby;

public interface DatePickCallback {
    void onDatePicked(int year, int month, int day);
}
