/*
 * Edits the nickname passed in by CompileUserActivity. The "nickname" extra fills the text box.
 * The finish button posts the typed text as a type-1 Notice, which CompileUserActivity handles in
 * dealRxbus, and then closes; the back button closes without posting.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseActivity;
import com.pelletia.cn.entity.Notice;

public class NicknameActivity extends BaseActivity {

    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.txt_top_text)
    public TextView text;
    @BindView(R.id.edt_nickname)
    public EditText nicknameEdt;

    private String nickname;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_nickname);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.set_nickname));
        text.setVisibility(View.VISIBLE);
        text.setText(getString(R.string.finish));

        nicknameEdt.setText(nickname);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without the key, nickname stays null.
        if(extras.containsKey("nickname")){
            nickname = extras.getString("nickname");
        }
    }

    @OnClick({R.id.img_top_back, R.id.txt_top_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.txt_top_text:
                // The text is sent exactly as typed, including when it is empty.
                nickname = nicknameEdt.getText().toString();
                // Posting before finish lets the editing screen update while this one closes.
                post(new Notice(1, nickname));
                finish();
                break;
        }
    }
}
