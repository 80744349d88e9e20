/*
 * Shows one message in a list row: a read marker, the title, the content and the creation time.
 * Taps on the row go to an item listener.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.MessageObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;

public class MessageHolder extends BaseViewHolder{
    @BindView(R.id.layout_message)
    public LinearLayout messageLayout;
    @BindView(R.id.img_message_read)
    public ImageView messageReadImg;
    @BindView(R.id.txt_message_title)
    public TextView messageTitleTxt;
    @BindView(R.id.txt_message_intro)
    public TextView messageIntroTxt;
    @BindView(R.id.txt_message_date)
    public TextView messageDateTxt;

    public MessageHolder(View view) {
        super(view);
    }

    public void fillData(final MessageObject object, final IRecycelrViewItemListener listener){
        // Only the exact status "read" hides the marker; any other value shows it, and a null
        // status throws. INVISIBLE, unlike GONE, keeps the marker's space in the layout for read
        // rows.
        if(object.getStatus().equals("read")){
            messageReadImg.setVisibility(View.INVISIBLE);
        }else{
            messageReadImg.setVisibility(View.VISIBLE);
        }
        messageTitleTxt.setText(object.getTitle());
        messageIntroTxt.setText(object.getContent());
        // The creation time is shown as given, without formatting.
        messageDateTxt.setText(object.getCreatetime());
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(object);
            }
        });
    }
}
