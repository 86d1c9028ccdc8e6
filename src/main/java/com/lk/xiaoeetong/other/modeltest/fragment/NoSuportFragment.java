/*
 * Renders one question as a title line and an analysis. The title is built from a type label plus
 * text parsed out of JSON. The analysis is either text formatted by QuestionUtils or rich HTML
 * shown in two WebViews. setParams stores the bundle values, initView binds views and registers a
 * local broadcast receiver, initData fills the answer and picks which analysis container is
 * visible, initListener wires a draggable bottom panel, and loadData builds the title and text
 * analysis. The drag code shares popupHeight, scrollHeight, beginY and newY between touch events
 * and setHeight, resizing the panel and the question scroll area in opposite directions so their
 * sum stays fixed. Theme and font-size broadcasts restyle the views and reload the rich HTML until
 * onDestroyView unregisters the receiver.
 */
package com.lk.xiaoeetong.other.modeltest.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.lk.xiaoeetong.R;
import com.lk.xiaoeetong.athbase.basescreen.BaseFragment;
import com.lk.xiaoeetong.athbase.baseview.MyNestedScrollView;
import com.lk.xiaoeetong.athtools.utils.PixelFormat;
import com.lk.xiaoeetong.athtools.utils.QuestionUtils;
import com.lk.xiaoeetong.athtools.utils.SPUtils;
import com.lk.xiaoeetong.other.modeltest.view.WebviewUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoSuportFragment extends BaseFragment {
    private String TAG = "NoSuportFragment";
    private LinearLayout analy_img;
    private LinearLayout nosuport_analy_img;
    private LinearLayout ll_group;
    private LinearLayout nosuport_title;
    private LinearLayout nosuport_linear;
    private TextView mosuport_resolve;
    private LinearLayout analysis_linear;
    /**
     * rich_analysis holds the analysis as HTML; when it is empty, loadData shows the text analysis
     * instead and the theme reloads in setWebColor and setWebColors do nothing.
     */
    private String rich_analysis, rich_analysis_file;
    private WebView analysis_webview;
    private WebView nosu_analy_webview;
    private SPUtils spUtils;
    /**
     * JSON strings, one per question; loadData reads only the entries whose "orders" matches this
     * fragment's orders, and it must be non-null before loadData runs.
     */
    public ArrayList<String> valueList;
    private PhotoView dialogQuestionImageView;
    private PhotoView answer_photo;
    private TextView tv_test;
    private TextView txt_analysis_answer;
    public TextView analysisContent;
    private ScrollView analysis_scroll;
    private LinearLayout layout_analysis;
    private RelativeLayout option_linear;
    private MyNestedScrollView scroll_question_content;
    private int screenHeight;
    /**
     * Smallest panel height in pixels, 18 dp converted in initView; setHeight ignores any drag
     * that would make the panel this short or shorter.
     */
    private int min;
    /**
     * Height of the fully expanded panel, set in initData as two fifths of the screen height.
     */
    private int lineHeight;
    /**
     * Both heights are captured on ACTION_DOWN, so every MOVE is measured against the sizes at the
     * start of the gesture, not against the sizes the previous MOVE produced.
     */
    private int scrollHeight;
    private int popupHeight;
    private String type;
    private String question;
    public String titleImg;
    /**
     * Raw screen Y of the finger at ACTION_DOWN and at the latest event; newY starts equal to
     * beginY, so a tap with no MOVE counts as zero movement.
     */
    private int beginY;
    private int newY;
    private int offsetHeight;
    private Dialog answer_dialog;

    private String answer;
    private String analysis;
    /**
     * "1" puts the analysis in the bottom drag panel; any other value, including null, puts it in
     * nosuport_linear instead.
     */
    private String index;
    private String title;
    /**
     * Question number; it is used both to find the matching JSON entry in valueList and as the
     * prefix of the title label.
     */
    private String orders;

    public final List<String> items = new ArrayList<>();
    public List<String> cachedList = new ArrayList<>();
    public TextView titleView;
    public TextView analysisView;
    private ImageView testfm_img;

    @Override
    public int getLayoutId() {
        return R.layout.nosuport_fragment;
    }

    @Override
    public void setParams(Bundle params) {
        super.setParams(params);
        // Each value is read by key and is null when the key is absent; loadData uses orders, type
        // and valueList without null checks.
        title = params.getString("title");
        orders = params.getString("orders");
        answer = params.getString("answer");
        analysis = params.getString("analysis");
        type = params.getString("type");
        index = params.getString("index");
        question = params.getString("question");
        titleImg = params.getString("titleimg");
        valueList = params.getStringArrayList("value");
        rich_analysis = params.getString("rich_analysis");
        rich_analysis_file = params.getString("rich_analysis_file");

    }

    @Override
    public void initData() {
        // Relies on initView having already bound layout_analysis, nosuport_linear,
        // mosuport_resolve and both WebViews; otherwise these calls throw NullPointerException.
        spUtils = new SPUtils(getContext());
        txt_analysis_answer = layout_analysis.findViewById(R.id.txt_analysis_answer);
        txt_analysis_answer.setText(answer);
        analysisContent = layout_analysis.findViewById(R.id.txt_analysis_content);

        if ("1".equals(index)) {
            //未作答解析采用这种形式
            layout_analysis.setVisibility(View.VISIBLE);
            nosuport_linear.setVisibility(View.GONE);
        } else {
            //已作答
            nosuport_linear.setVisibility(View.VISIBLE);
            layout_analysis.setVisibility(View.GONE);
            // Raw analysis text is set only when there is no rich HTML; loadData may later replace
            // it with text parsed from valueList.
            if(TextUtils.isEmpty(rich_analysis)){
                mosuport_resolve.setText(analysis);
            }
        }
        //阅读理解部分题目不加载解析
        if ("3".equals(question)) {
            layout_analysis.setVisibility(View.GONE);
        }

        //富文本解析设置
        if(TextUtils.isEmpty(rich_analysis)){
            // Only analysis_webview follows rich_analysis here; nosu_analy_webview keeps the
            // visibility its layout gives it.
            analysis_webview.setVisibility(View.GONE);
        }else{
            analysis_webview.setVisibility(View.VISIBLE);
        }
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        // Integer division happens first, so a 1920 px screen gives 384 * 2 = 768 px.
        lineHeight = (screenHeight / 5) * 2;

        // Both WebViews below get identical settings and the same rich_analysis HTML; setWebColor
        // and setWebColors later reload each one separately.
        WebSettings webSettings = analysis_webview.getSettings();
        // 设置布局方式:自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 启用JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultFontSize(40);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //将图片调整到适合WebView的大小
        webSettings.setUseWideViewPort(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置web视图缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        analysis_webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        String result = rich_analysis;
        // A null analysis skips loading, while an empty string still loads an empty page.
        if (result != null) {
            // With a null base URL, relative resource paths in the HTML have nothing to resolve
            // against.
            analysis_webview.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        }

        // Full-screen content requested by the page is shown and hidden through WebviewUtils,
        // which receives the callback the WebView supplies.
        analysis_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                WebviewUtils.hideCustomView(analysis_webview);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                WebviewUtils.showCustomView(view, callback, getContext());
            }
        });

        //富文本解析设置
        WebSettings webSettings2 = nosu_analy_webview.getSettings();
        // 设置布局方式:自适应
        webSettings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 启用JS
        webSettings2.setJavaScriptEnabled(true);
        webSettings2.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings2.setSupportZoom(false);
        webSettings2.setDefaultFontSize(40);
        //开启DOM存储
        webSettings2.setDomStorageEnabled(true);
        //将图片调整到适合WebView的大小
        webSettings2.setUseWideViewPort(true);
        //允许访问文件
        webSettings2.setAllowFileAccess(true);
        //加载图片
        webSettings2.setLoadsImagesAutomatically(true);
        //设置web视图缩放至屏幕大小
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        nosu_analy_webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        String result2 = rich_analysis;
        if (result2 != null) {
            nosu_analy_webview.loadDataWithBaseURL(null, result2, "text/html", "utf-8", null);
        }

        nosu_analy_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                WebviewUtils.hideCustomView(nosu_analy_webview);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                WebviewUtils.showCustomView(view, callback, getContext());
            }

        });
    }

    @Override
    public void initView(View rootView) {
        analy_img = (LinearLayout) rootView.findViewById(R.id.analy_img);
        nosuport_analy_img = (LinearLayout) rootView.findViewById(R.id.nosuport_analy_img);
        ll_group = (LinearLayout) rootView.findViewById(R.id.ll_group);
        nosuport_title = (LinearLayout) rootView.findViewById(R.id.nosuport_title);
        analysis_scroll = (ScrollView) rootView.findViewById(R.id.analysis_scroll);
        option_linear = (RelativeLayout) rootView.findViewById(R.id.option_linear);
        testfm_img = (ImageView) rootView.findViewById(R.id.testfm_img);
        nosuport_linear = (LinearLayout) rootView.findViewById(R.id.nosuport_linear);
        mosuport_resolve = (TextView) rootView.findViewById(R.id.mosuport_resolve);
        tv_test = (TextView) rootView.findViewById(R.id.tv_test);
        scroll_question_content = (MyNestedScrollView) rootView.findViewById(R.id.option_scrollview);
        layout_analysis = (LinearLayout) rootView.findViewById(R.id.layout_analysis);
        min = PixelFormat.formatDipToPx(getActivity(), 18);
        //接受广播
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.leyikao.day");
        intentFilter.addAction("com.leyikao.night");
        intentFilter.addAction("com.leyikao.eye");
        intentFilter.addAction("com.leyikao.small");
        intentFilter.addAction("com.leyikao.in");
        intentFilter.addAction("com.leyikao.big");
        // Uses the local broadcast manager, so only broadcasts sent inside this app's process
        // reach mMessageReceiver.
        broadcastManager.registerReceiver(mMessageReceiver, intentFilter);
        //富文本解析结果展示
        analysis_webview = (WebView) rootView.findViewById(R.id.analysis_webview);
        nosu_analy_webview = (WebView) rootView.findViewById(R.id.nosu_analy_webview);
        analysis_linear = (LinearLayout) rootView.findViewById(R.id.analysis_linear);

    }

    @Override
    public void initListener() {
        // The header row of the bottom panel acts as the drag handle that resizes it.
        LinearLayout btn_see_analysis = (LinearLayout) layout_analysis.findViewById(R.id.btn_see_analysis);
        //上面的题目和解析同时上下滑动
        btn_see_analysis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true below consumes ACTION_DOWN, which is what lets the MOVE and UP
                // events of the same gesture arrive here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取滚动条的高度信息
                        scrollHeight = scroll_question_content.getHeight();
                        //获取popupheight的高度信息
                        popupHeight = layout_analysis.getHeight();
                        beginY = (int) event.getRawY();
                        newY = beginY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY = (int) event.getRawY();
                        // A positive offset means the finger moved down, which shrinks the panel
                        // and grows the question area; a negative offset does the opposite.
                        offsetHeight = newY - beginY;
                        setHeight(offsetHeight);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 如果移动的距离小于10，那么完全展开或者完全收起弹出层
                        if (Math.abs(beginY - newY) < 10) {
                            //如果弹出层高度未完全展开，则完全展开；如果已完全展开，则完全收起
                            if (popupHeight < lineHeight) {
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
                                // Fresh params replace the old ones completely, so the
                                // bottom-alignment rule has to be added again each time.
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layout_analysis.setLayoutParams(layoutParams);
                                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight - (lineHeight - popupHeight));
                                scroll_question_content.setLayoutParams(layoutParams2);
                            } else {
                                // Collapse: the panel drops to 40 dp and the question area grows
                                // by what the panel gave up, for example 1000 + 768 - 120 = 1648.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, PixelFormat.formatDipToPx(getActivity(), 40));
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layout_analysis.setLayoutParams(layoutParams);//收起弹出层
                                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight + popupHeight - PixelFormat.formatDipToPx(getActivity(), 40));
                                scroll_question_content.setLayoutParams(layoutParams2);
                            }
                        }
                        break;
                }
                return true;
            }

        });
        //滑动问题层，禁止解析框的滑动事件
        scroll_question_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Lets ancestors intercept again while the question area is touched, undoing the
                // disallow set from analysis_scroll; returning false lets the scroll view handle
                // the event itself.
                scroll_question_content.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        //滑动解析层，禁止问题层滑动事件
        analysis_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Stops ancestors from taking over the gesture so the analysis scrolls on its own;
                // returning false still lets analysis_scroll scroll normally.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        List orderInfo = new ArrayList();
        List<String> identity = new ArrayList<>();
        List<String> analysisInfo = new ArrayList<>();
        JSONObject info = null;
        // Each entry is parsed as JSON and only those whose "orders" equals this fragment's orders
        // contribute; if several match, their pieces are appended in list order.
        for (int i = 0; i < valueList.size(); i++) {
            String result = valueList.get(i);
            try {
                info = new JSONObject(result);
                String textInfo = info.getString("orders");
                if (orders.equals(textInfo)) {
                    JSONArray array = info.getJSONArray("analysis");
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject entity = (JSONObject) array.get(j);
                        // QuestionUtils turns each array element into a list of strings; these are
                        // joined below to form the displayed analysis.
                        analysisInfo.addAll(QuestionUtils.getInstence().getQuestionInfo(entity));
                    }
                    JSONArray array2 = info.getJSONArray("title");
                    for (int j = 0; j < array2.length(); j++) {
                        JSONObject entity = (JSONObject) array2.get(j);
                        identity.addAll(QuestionUtils.getInstence().getQuestionInfo(entity));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //题干展示
        // 添加题型和名称信息
        String content = "";
        for (int i = 0; i < identity.size(); i++) {
            content += identity.get(i);
        }
        titleView = new TextView(getContext());
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setTextColor(getResources().getColor(R.color.them_zi));
        titleView.setTextSize(16);

        String typeName = "";
        // Type codes with no case, such as "8" or "13", leave typeName empty, so the title shows
        // only the joined content without a number; a null type throws here.
        switch (type) {
            case "4":
                typeName = orders + ". (辨析题)";
                break;
            case "5":
                typeName = orders + ". (简答题)";
                break;
            case "6":
                typeName = orders + ". (作文题)";
                break;
            case "7":
                typeName = orders + ". (填空题)";
                break;
            case "9":
                typeName = orders + ". (活动设计题)";
                break;
            case "10":
                typeName = orders + ". (名词解释)";
                break;
            case "11":
                typeName = orders + ". (材料分析题)";
                break;
            case "12":
                typeName = orders + ". (论述题)";
                break;
            case "14":
                typeName = orders + ". (公文改错题)";
                break;
            case "15":
                typeName = orders + ". (教学设计题)";
                break;
            case "16":
                typeName = orders + ". (段落英译汉)";
                break;
            case "17":
                typeName = orders + ". (段落汉译英)";
                break;
            case "18":
                typeName = orders + ". (单句英译汉)";
                break;
            case "19":
                typeName = orders + ". (单句汉译英)";
                break;
            case "20":
                typeName = orders + ". (命题作文)";
                break;
            case "21":
                typeName = orders + ". (提纲作文)";
                break;
            case "22":
                typeName = orders + ". (图表作文)";
                break;
            case "23":
                typeName = orders + ". (应用文写作)";
                break;
            case "24":
                typeName = orders + ". (完形填空)";
                break;
            case "25":
                typeName = orders + ". (阅读理解)";
                break;
            case "26":
                typeName = orders + ". (释词题)";
                break;
            case "27":
                typeName = orders + ". (翻译题)";
                break;
            case "28":
                typeName = orders + ". (阅读分析题)";
                break;
        }

        nosuport_title.addView(titleView);
        analysisView = new TextView(getContext());
        analysisView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        analysisView.setTextColor(getResources().getColor(R.color.them_zi));
        analysisView.setTextSize(16);
        // The label, the joined title text and the target view go to getHtmlDetatilInfo, and the
        // Spanned result becomes the title; this local title hides the title field.
        Spanned title = QuestionUtils.getHtmlDetatilInfo(typeName, content, titleView);
        titleView.setText(title);
        analysis_linear.addView(analysisView);
        //纯文字解析
        String analysisResult = "";
        for (int i = 0; i < analysisInfo.size(); i++) {
            analysisResult += analysisInfo.get(i);
        }
        //解析结果展示
        if (TextUtils.isEmpty(rich_analysis)) {
            Spanned analysisExit;
            if ("1".equals(index)) {
                analysisExit = QuestionUtils.getHtmlDetatilInfo("", analysisResult, analysisView);
                analysisView.setText(analysisExit);
            } else {
                analysisExit = QuestionUtils.getHtmlDetatilInfo("", analysisResult, mosuport_resolve);
                mosuport_resolve.setText(analysisExit);
            }
        }
        //文字大小控制
        int size = spUtils.getSize();
        if (size == 1) {
            titleView.setTextSize(14);
            analysisView.setTextSize(14);
            analysisContent.setTextSize(14);
        } else if (size == 2) {
            titleView.setTextSize(16);
            analysisView.setTextSize(16);
            analysisContent.setTextSize(16);
        } else if (size == 3) {
            titleView.setTextSize(20);
            analysisView.setTextSize(20);
            analysisContent.setTextSize(20);
        }
    }

    /**
     * 改变高度
     *
     * @param offsetHeight 要改变的高度
     */
    private void setHeight(int offsetHeight) {
        // Example: popupHeight 768 and a drag down of 300 give a 468 px panel and a question area
        // of scrollHeight + 300. A drag up of 100 gives 868 px and shrinks the question area by
        // 100.
        int layoutHeight = popupHeight - offsetHeight;
        // A rejected move leaves both views at the sizes the last accepted move set.
        if (layoutHeight <= min) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout_analysis.setLayoutParams(layoutParams);
        int scrollHeight2 = scrollHeight + offsetHeight;
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight2);
        scroll_question_content.setLayoutParams(layoutParams2);

    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Views are looked up inside layout_analysis on every broadcast; any exception,
                // including one from a null action, is caught and logged below.
                LinearLayout layout_title = (LinearLayout) layout_analysis.findViewById(R.id.btn_see_analysis);
                TextView txt_analysis_answer = (TextView) layout_analysis.findViewById(R.id.txt_analysis_answer);
                TextView txt_analysis_content = (TextView) layout_analysis.findViewById(R.id.txt_analysis_content);
                if (intent.getAction().equals("com.leyikao.night")) {
                    // Theme code "1" for night, "2" for day and "3" for eye goes to both WebViews;
                    // WebviewUtils.WebHtml applies it to the HTML.
                    setWebColor("1");
                    setWebColors("1");
                    // isAdded guards getResources, which throws when the fragment is not attached;
                    // the day branch uses Color.WHITE and does not need resources.
                    if (isAdded()) {
                        option_linear.setBackgroundColor(getResources().getColor(R.color.them_back));
                        analysis_scroll.setBackgroundColor(getResources().getColor(R.color.them_back));
                        layout_title.setBackgroundColor(getResources().getColor(R.color.them_zi));
                        txt_analysis_answer.setTextColor(getResources().getColor(R.color.them_zi));
                        txt_analysis_content.setTextColor(getResources().getColor(R.color.them_zi));
                        nosuport_linear.setBackgroundColor(getResources().getColor(R.color.them_back));
                        mosuport_resolve.setTextColor(getResources().getColor(R.color.them_zi));
                    }

                } else if (intent.getAction().equals("com.leyikao.day")) {
                    setWebColor("2");
                    setWebColors("2");
                    option_linear.setBackgroundColor(Color.WHITE);
                    analysis_scroll.setBackgroundColor(Color.WHITE);
                    layout_title.setBackgroundColor(Color.WHITE);
                    nosuport_linear.setBackgroundColor(Color.WHITE);
                } else if (intent.getAction().equals("com.leyikao.eye")) {
                    setWebColor("3");
                    setWebColors("3");
                    if (isAdded()) {
                        option_linear.setBackgroundColor(getResources().getColor(R.color.eye));
                        analysis_scroll.setBackgroundColor(getResources().getColor(R.color.them_eye));
                        layout_title.setBackgroundColor(getResources().getColor(R.color.them_eye));
                        nosuport_linear.setBackgroundColor(getResources().getColor(R.color.eye));
                    }

                } else if (intent.getAction().equals("com.leyikao.small")) {
                    // Font-size broadcasts change titleView, analysisView and the panel content
                    // text, while txt_analysis_answer and mosuport_resolve keep their size; before
                    // loadData has created titleView, this throws and is caught below.
                    titleView.setTextSize(14);
                    analysisView.setTextSize(14);
                    txt_analysis_content.setTextSize(14);
                } else if (intent.getAction().equals("com.leyikao.in")) {
                    titleView.setTextSize(16);
                    analysisView.setTextSize(16);
                    txt_analysis_content.setTextSize(16);
                } else if (intent.getAction().equals("com.leyikao.big")) {
                    titleView.setTextSize(20);
                    analysisView.setTextSize(20);
                    txt_analysis_content.setTextSize(20);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reloads analysis_webview with rich_analysis passed through WebHtml for the given theme code;
     * setWebColors does the same for nosu_analy_webview.
     */
    private void setWebColor(String values) {
        if (!TextUtils.isEmpty(rich_analysis)) {
            String content = WebviewUtils.WebHtml(rich_analysis, values);
            analysis_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
    private void setWebColors(String values) {
        if (!TextUtils.isEmpty(rich_analysis)) {
            String content = WebviewUtils.WebHtml(rich_analysis, values);
            nosu_analy_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroyView() {
        // Unregistering stops later theme and size broadcasts from reaching the views of a
        // destroyed layout.
        super.onDestroyView();
        // registered in initView
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
    }
}
