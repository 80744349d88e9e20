/*
 * Sets up numeric input with a six-character LengthFilter in the constructor. getTextContent
 * returns the current text as a plain String, which is empty when nothing has been typed.
 */
package com.pelletia.cn.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Entry of the SMS code: digits only, at most six.
 */
public class VerificationCodeView extends AppCompatEditText {

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters taken from XML, such as one from maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    public String getTextContent() {
        return getText().toString();
    }
}
