/*
 * A ViewPager whose pages come from a list of BannerObject, one center-cropped image per entry
 * loaded by Glide from its URL, with taps reported as bannerClick. Each setData call installs a
 * new adapter over the given list.
 */
package com.pelletia.cn.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelletia.cn.entity.BannerObject;
import com.pelletia.cn.listener.IHomeClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 首页banner：每页一张图片，点击回调bannerClick
 */
public class BannerAdView extends ViewPager {

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(final List<BannerObject> objects, final IHomeClickListener listener) {
        // The list is held by reference and read again on each getCount.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return objects.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity works because instantiateItem returns the ImageView itself as the page
                // key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final BannerObject object = objects.get(position);
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide loads asynchronously, so the image can appear after the page has been
                // added.
                Glide.with(getContext()).load(object.getImgUrl()).into(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The whole BannerObject is passed, not its position.
                            listener.bannerClick(object);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page key is the view, so removing it from the container is all the cleanup a
                // page needs.
                container.removeView((View) object);
            }
        });
    }
}
