package com.lk.xiaoeetong.athbase.basescreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen: sets the layout from getViewId(), finds the views in initView(), then runs
 * initData(), initListener() and loadData() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that findViewById in initView() finds the views, which the
        // later steps then use.
        setContentView(getViewId());
        initView();
        initData();
        initListener();
        loadData();
    }

    public abstract int getViewId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract void loadData();
}
