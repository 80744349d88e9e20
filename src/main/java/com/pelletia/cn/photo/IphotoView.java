/*
 * Receiver for loaded photo lists, flagged as recent or not, and for album lists.
 */
package com.pelletia.cn.photo;

import java.util.ArrayList;

public interface IphotoView {
    void showPhoto(ArrayList<PhotoObject> list, boolean isRecent);

    void showAlbum(ArrayList<AlbumObject> list);
}
