/*
 * Single-method callback, onCompleted, with no arguments or result.
 */
package com.pelletia.cn.interfaces;

public interface ITextSpeechInterface {
    void onCompleted();
}
