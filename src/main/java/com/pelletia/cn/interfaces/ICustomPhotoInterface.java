/*
 * Callback with two no-argument actions: taking a photo, opening an album.
 */
package com.pelletia.cn.interfaces;

public interface ICustomPhotoInterface {
    void takePhoto();

    void takeAlbum();
}
