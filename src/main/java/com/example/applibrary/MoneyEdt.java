/*
 * An EditText, created from XML, watches its own text and rewrites it into money form. A leading
 * "." gets a "0" put in front, digits past two decimals are cut, and a surplus leading zero is
 * dropped. Each rewrite makes afterTextChanged run again, and only text that needs no rewrite
 * reaches the listener.
 */
package com.example.applibrary;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Money input: digits with at most two decimals; the listener sees each corrected text.
 */
public class MoneyEdt extends EditText implements TextWatcher {
    private TextChangeEndListener listener;

    public MoneyEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public void setListener(TextChangeEndListener listener) {
        this.listener = listener;
    }

    /**
     * The text without a trailing ".".
     */
    public String getString() {
        String s = getText().toString();
        // "12." returns "12", so a half-typed decimal still reads as a number.
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        int dot = str.indexOf('.');
        // Each branch returns right after its edit and leaves the re-entered call to check again.
        // ".5" becomes "0.5", "1.234" becomes "1.23", "05" becomes "5", and "00.5" becomes "0.5",
        // which is kept because its dot is at 1.
        if (dot == 0) {
            s.insert(0, "0");
            return;
        }
        if (dot > 0 && str.length() - dot > 3) {
            s.delete(dot + 3, s.length());
            return;
        }
        if (str.length() > 1 && str.startsWith("0") && dot != 1) {
            s.delete(0, 1);
            return;
        }
        if (listener != null) {
            listener.onTextChangeEndListener(s);
        }
    }

    public interface TextChangeEndListener {
        void onTextChangeEndListener(Editable editable);
    }
}
