/*
 * Declares no methods, so a view gets no callbacks through this type.
 */
package com.pelletia.cn.view;

public interface ILauchView {
}
