/*
 * Callbacks for home-screen clicks: a card by index, a banner object and a flipper entry's text.
 */
package com.pelletia.cn.listener;

import com.pelletia.cn.entity.BannerObject;

public interface IHomeClickListener {
    void cardClick(int i);

    void bannerClick(BannerObject bannerObject);

    void filpperClick(String filppString);
}
