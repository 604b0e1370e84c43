/*
 * Date-time picker that opens on the current date and time. initWheel fills the year wheel from
 * left years before to right years after the current year, plus the month, day, hour and minute
 * wheels. Each selection updates one of the year..mint fields, and a change of year or month
 * rebuilds the day wheel to that month's length. Sure converts the fields into a Calendar time in
 * milliseconds and into zero-padded strings for the listener.
 */
package com.example.applibrary.dialog.data;

import android.app.Activity;

import com.example.applibrary.wheelpick.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期时间选择，默认选中当前时间
 */
public class DataDialog extends DataBaseDilog implements WheelPicker.OnItemSelectedListener {
    /*年份范围：当前年往前left年到往后right年*/
    private int left = 10, right = 10;
    /**
     * The current selection; moth is 1-based, unlike Calendar.MONTH.
     */
    private int year, moth, day, hour, mint;
    /**
     * The year labels in ascending order; a wheel position indexes straight into this list.
     */
    private List<String> years = new ArrayList<>();

    public DataDialog(int status, Activity activity) {
        super(status, activity);
    }

    /**
     * Read only by initWheel, so this must be called before the dialog builds its view.
     */
    public void setLeftOrRight(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public void initWheel() {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        moth = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        mint = cal.get(Calendar.MINUTE);
        years.clear();
        // With left = right = 10, this gives 21 entries, with the current year at index left.
        for (int n = year - left; n <= year + right; n++) {
            years.add(n + "");
        }
        // Position left is the current year, because the list starts left years earlier.
        setWheel(bing.year, years, left);
        // Month labels start at "01", so position moth - 1 selects the current month.
        setWheel(bing.moth, numbers(1, 12), moth - 1);
        // Comes after year and moth are set, because the day count depends on both.
        setDays();
        setWheel(bing.hour, numbers(0, 23), hour);
        setWheel(bing.minute, numbers(0, 59), mint);
    }

    private void setWheel(WheelPicker wheel, List<String> data, int postion) {
        wheel.setData(data);
        wheel.setSelectedItemPosition(postion);
        wheel.setOnItemSelectedListener(this);
    }

    /*按年月刷新日，超出当月天数时选最后一天*/
    private void setDays() {
        Calendar cal = Calendar.getInstance();
        // clear() and day 1 keep the set from rolling into the next month, and getActualMaximum
        // then gives the month's real length, for example 29 for February in a leap year.
        cal.clear();
        cal.set(year, moth - 1, 1);
        int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the selection inside the month: a day of 31 becomes 30 when the user switches to a
        // 30-day month.
        if (day > max) {
            day = max;
        }
        setWheel(bing.day, numbers(1, max), day - 1);
    }

    private List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int n = from; n <= to; n++) {
            list.add(two(n));
        }
        return list;
    }

    private String two(int n) {
        // Pads one digit with a zero: 5 gives "05" and 12 gives "12".
        return n < 10 ? "0" + n : n + "";
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker == bing.year) {
            // Year labels are plain numbers, so parsing the label at the selected position gives
            // the year.
            year = Integer.parseInt(years.get(position));
            setDays();
        } else if (picker == bing.moth) {
            // Month position 0 is January, stored as 1.
            moth = position + 1;
            setDays();
        } else if (picker == bing.day) {
            day = position + 1;
        } else if (picker == bing.hour) {
            hour = position;
        } else if (picker == bing.minute) {
            mint = position;
        }
    }

    @Override
    public void Sure() {
        // With no listener, nothing is computed, but onClick still dismisses the dialog.
        if (listener == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the reported time is a whole minute.
        cal.clear();
        // moth - 1 converts back to Calendar's 0-based month.
        cal.set(year, moth - 1, day, hour, mint);
        listener.DataChoseTimeListener(status, cal.getTimeInMillis());
        // The year is passed unpadded, while the other four fields are two digits.
        listener.DataChoseListener(status, year + "", two(moth), two(day), two(hour), two(mint));
    }
}
