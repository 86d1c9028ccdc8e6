/*
 * Tells the user that the link passed in the "url" intent extra is unsupported, showing the link
 * in blue, and closes when the feedback area is tapped; initData and initListener use views looked
 * up in initView.
 */
package com.lk.xiaoeetong.athmodules.courselive.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lk.xiaoeetong.R;
import com.lk.xiaoeetong.athbase.basescreen.BaseActivity;

public class AirActivity extends BaseActivity {

    private String TAG = "AirActivity";
    private TextView air_support;
    private String url;
    private RelativeLayout feed_back_rela;

    @Override
    public int getViewId() {
        return R.layout.activity_air;
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        // String.valueOf turns a missing extra into the text "null"; htmlEncode escapes any markup
        // in the link so Html.fromHtml shows it literally.
        String air = "不支持此链接:"+ "<font color=\"#0000ff\">"+TextUtils.htmlEncode(String.valueOf(url));
        air_support.setText(Html.fromHtml(air));
    }

    @Override
    public void initListener() {
        feed_back_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Closing the screen is the only action offered here.
            finish();
            }
        });
    }

    @Override
    public void initView() {
        air_support = findViewById(R.id.air_support);
        feed_back_rela=findViewById(R.id.feed_back_rela);
    }

    @Override
    public void loadData() {
    }

}
