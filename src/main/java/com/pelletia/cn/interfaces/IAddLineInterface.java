/*
 * Callback handing over a chosen start county and end county.
 */
package com.pelletia.cn.interfaces;

import com.pelletia.cn.picker.AddressPicker;

public interface IAddLineInterface {
    void getLineData(AddressPicker.Area startCounty, AddressPicker.Area endCounty);
}
