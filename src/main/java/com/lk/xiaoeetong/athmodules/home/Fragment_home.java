/*
 * Runs the home screen: a filterable, paged list of exam notices, a QR scanner entry, a floating
 * ad on the right edge, and background refreshes of the user's session and settings. initData
 * drives startup. It checks the stored token, loads the outline and notice count, places ads and
 * reads the fragment arguments. It then fetches notice page 0 and the filter dictionaries. Picker
 * choices and the load-more and refresh callbacks reset or advance page and call getArticleList,
 * which appends to examNoticeList. Scan results come back through onActivityResult, and scan
 * routes them to login, live playback or a page. State is shared through SPUtils preferences and
 * static maps on this class and on HomeActivity.
 */
package com.lk.xiaoeetong.athmodules.home;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.bumptech.glide.Glide;
import com.google.zxing.client.android.decode.CaptureActivity;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.lk.xiaoeetong.R;
import com.lk.xiaoeetong.ad.AdJump;
import com.lk.xiaoeetong.ad.AdShowPosition;
import com.lk.xiaoeetong.ad.AdUtils;
import com.lk.xiaoeetong.ad.bean.AdDetatilsBeans;
import com.lk.xiaoeetong.ad.bean.AdShowCycleBean;
import com.lk.xiaoeetong.ad.bean.RightAdShowCycleBean;
import com.lk.xiaoeetong.appmain.APP;
import com.lk.xiaoeetong.athbase.basescreen.BaseFragment;
import com.lk.xiaoeetong.athmodules.HomeActivity;
import com.lk.xiaoeetong.athmodules.courselive.activity.AirActivity;
import com.lk.xiaoeetong.athmodules.courselive.activity.HomeWebActivity;
import com.lk.xiaoeetong.athmodules.courselive.beans.MyCourseSubBeans;
import com.lk.xiaoeetong.athmodules.courselive.util.EnterTheDBY;
import com.lk.xiaoeetong.athmodules.home.activity.ScanActivity;
import com.lk.xiaoeetong.athmodules.home.adapter.HomeListViewAdapter;
import com.lk.xiaoeetong.athmodules.home.beans.BannerBeans;
import com.lk.xiaoeetong.athmodules.home.beans.MockNotice;
import com.lk.xiaoeetong.athmodules.home.beans.OutLineBeans;
import com.lk.xiaoeetong.athmodules.home.beans.TokenBeans;
import com.lk.xiaoeetong.athmodules.mine.adapter.ExamNoticeAdapter;
import com.lk.xiaoeetong.athmodules.mine.beans.ExamNoticeBean;
import com.lk.xiaoeetong.athmodules.mine.beans.ExamSelectBean;
import com.lk.xiaoeetong.athmodules.mine.beans.Login;
import com.lk.xiaoeetong.athmodules.mine.utils.picker.DataPickerDialog;
import com.lk.xiaoeetong.athtools.httptools.callback.NewUrlCallback;
import com.lk.xiaoeetong.athtools.utils.DialogUtils;
import com.lk.xiaoeetong.athtools.utils.Identity;
import com.lk.xiaoeetong.athtools.utils.NetworkUtil;
import com.lk.xiaoeetong.athtools.utils.Obtain;
import com.lk.xiaoeetong.athtools.utils.PhoneInfo;
import com.lk.xiaoeetong.athtools.utils.SPUtils;
import com.lk.xiaoeetong.athtools.utils.TimerUtils;
import com.lk.xiaoeetong.athtools.utils.VersionCode;
import com.lk.xiaoeetong.bokecc.vodmodule.utils.MultiUtils;
import com.lk.xiaoeetong.other.login.ExamTypeActivity;
import com.lk.xiaoeetong.other.login.LoginActivity;
import com.lk.xiaoeetong.other.show.Notifition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three listener interfaces. View clicks cover the filter rows, the identity label and
 * the scanner button. Load-more comes from the SmartRefreshLayout and is registered in initData,
 * and SwipeRefreshLayout refresh restarts the notice list from page 0.
 */
public class Fragment_home extends BaseFragment implements View.OnClickListener, OnLoadmoreListener, SwipeRefreshLayout.OnRefreshListener {

    private String TAG = Fragment_home.class.getSimpleName();
    private List<String> bannerList;
    private TestNormalAdapter testNormalAdapter;
    /**
     * Outline items filled by exam(). adapter wraps this same list object, so exam() clears it and
     * adds to it in place, then notifies the adapter, and never replaces the reference.
     */
    private List<OutLineBeans.DataBean.OlListBean> list;
    private HomeListViewAdapter adapter;
    private DialogUtils dialog;
    private OutLineBeans outLineBeans;

    private BannerBeans bannerBeans;
    /**
     * pid and the fields below it are the filters sent by getArticleList. They come from the
     * fragment arguments. When there is no group argument, initExamData fills pid and city_id with
     * "0", takes exam_type and province_id from preferences and sets exam_year to the current
     * calendar year.
     */
    private String pid;
    private RelativeLayout demo_scan;
    private TextView home_Identity;
    private TextView home_Modeltest;
    private SPUtils spUtils;
    private DialogUtils dialogUtils;

    private SmartRefreshLayout refreshLayout_story;
    private RecyclerView exam_notice;
    private ArrayList<ExamNoticeBean.DataBean.ArticleListBean> examNoticeList;
    private ExamNoticeAdapter examNoticeAdapter;
    private View mStatusBar;

    /**
     * city_id, exam_type, province_id and exam_year are query values, not display names; the
     * picker turns a chosen name back into an id before storing it here.
     */
    private String city_id;
    private String exam_type;
    private String province_id;
    private String exam_year;
    private RelativeLayout ad_tv;
    private ImageView ic_adver_small;
    private TextView adtitle;
    private ImageView close_ad;

    /**
     * Static, so the outline type from the most recent successful exam() call stays readable after
     * this fragment is gone; it stays null until an outline with at least one item arrives.
     */
    public static String ol_type;

    /**
     * Pairs with the register call in initView; without it, the bus would keep delivering
     * Notifition and MockNotice events to a destroyed fragment and hold it in memory.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private RelativeLayout select;

    private RelativeLayout province_select;
    private RelativeLayout null_eva;
    /**
     * Name last picked in the province picker. While it is empty, showDataDialog preselects the
     * name that provinceMap gives for the stored province id.
     */
    private String currentProvince;
    private RelativeLayout exam_year_select;

    private String currentYear;

    private RelativeLayout exam_type_select;
    private TextView category_tv;
    private TextView exam_year_tv;
    /**
     * Taken only from the arguments. A non-empty group hides the filter row and sends the argument
     * filters unchanged; an empty or missing one shows the row and fills defaults through
     * initExamData.
     */
    private String group;
    private TextView province_tv;
    /**
     * Display-name lists for the pickers, filled by getAttrFieldDict in the server's order. They
     * stay null until that request succeeds, and showDataDialog then does nothing.
     */
    private List<String> province_list;
    private List<String> exam_year_list;
    private List<String> exam_type_list;
    private List<String> category_list;
    /**
     * Shared between onClick and the picker callback: 1 means province, 2 year and 3 category. It
     * tells onDataSelected which label, current value and id to update.
     */
    private int selectflag = 1;
    /**
     * Zero-based notice page. onLoadmore increments it before fetching, and every filter change or
     * refresh resets it to 0 together with clearing examNoticeList.
     */
    private int page = 0;
    /**
     * Holds the last ad entry matched in setAd; a later "right-float-btn" or "pop" entry in the
     * same response overwrites an earlier one.
     */
    private AdDetatilsBeans.DataBean.AdListBean adListBean;
    /**
     * Starts as an empty string rather than null so the equals call in the category branch of
     * showDataDialog works before anything is picked.
     */
    private String currentCategory ="";

    private int GLOBAL_BIG_FLAG_IS_SHOW_TEACHER_COMMENT = 4;

    @Override
    public int getLayoutId() {
        // Lets content draw under a transparent status bar. On API 23 and up the second call
        // replaces the flags, setting full-screen layout plus dark status-bar icons in place of
        // LAYOUT_STABLE.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.demo;
    }

    @Override
    public void initDefault() {

    }

    @Override
    public void loadData() {
    }

    /**
     * 验证 存储token*/
    private void checkToken() {
        // The sign is built from a TreeMap, so the two fields go to PhoneInfo.getSign in sorted
        // key order. The same values are also sent as plain arguments.
        TreeMap<String, String> mapAs = new TreeMap<>();
        mapAs.put("user_id", spUtils.getUserID());
        mapAs.put("token", spUtils.getUserToken());
        String sign = PhoneInfo.getSign(new String[]{"user_id", "token"}, mapAs);
        Obtain.getToken(spUtils.getUserID(), spUtils.getUserToken(), sign, new NewUrlCallback() {
            @Override
            public void success(String message) {
                try {
                    //登录标识
                    JSONObject jsonObject = new JSONObject(message);
                    String status = jsonObject.getString("status");
                    // Only status "0" updates the session. Any other status leaves the stored id
                    // and token untouched and skips loading messages.
                    if (status.equals("0")) {
                        //登录成功
                        JSONObject data = jsonObject.getJSONObject("data");
                        Object user_setting = data.get("user_setting");
                        // The profile fields below are read from user_setting as an object. When
                        // the server sends anything else there, failure() tries to read a
                        // top-level id and token instead and the method stops.
                        if (user_setting instanceof JSONObject) {
                        } else {
                            failure(message);
                            return;
                        }
                        // Re-parses the whole response with fastjson into TokenBeans to store the
                        // possibly rotated id and token and the exam settings. Later requests such
                        // as exam() and noticeCount read these preference values.
                        TokenBeans tokenBeans = JSON.parseObject(message, TokenBeans.class);
                        spUtils.setUserID(tokenBeans.getData().getId());
                        spUtils.setUserToken(tokenBeans.getData().getToken());
                        spUtils.setExamLevel(tokenBeans.getData().getUser_setting().getExam_level());
                        spUtils.setExamType(tokenBeans.getData().getUser_setting().getExam_type());
                        spUtils.setSubject(tokenBeans.getData().getUser_setting().getSubject());
                        spUtils.setProvince(tokenBeans.getData().getUser_setting().getProvince());

                        // Kept separate so that a missing startup block or key, which getString
                        // reports as a JSONException, stops only the remaining startup keys and
                        // still lets notice() run.
                        try {
                            JSONObject startup = data.getJSONObject("startup");
                            String show_vip = startup.getString("show_vip");
                            spUtils.setShowVip(show_vip);
                            //vipTips
                            String vip_tips = startup.getString("vip_tips");
                            spUtils.setVipTips(vip_tips);
                            //获取隐私协议更新时间
                            String yinsixieyi_update_time = startup.getString("yinsixieyi_update_time");
                            // The first value seen is only stored. Later, a different non-empty
                            // server value clears the read and agree flags, shows a toast and
                            // starts an identity check. For example, with stored "A" and server
                            // "B", the stored value becomes "B". An empty server value never
                            // resets anything.
                            if (!TextUtils.isEmpty(spUtils.getXyUpdate())){
                                //不为空
                                if (!TextUtils.isEmpty(yinsixieyi_update_time)){
                                    if (!yinsixieyi_update_time.equals(spUtils.getXyUpdate())){
                                        //更新协议时间
                                        spUtils.setXyUpdate(yinsixieyi_update_time);
                                        //消除阅读协议标识
                                        spUtils.readYsxy(false);
                                        spUtils.setAgree_first(false);
                                        Toast.makeText(getContext(),"隐私协议已更新, 请重新阅读",Toast.LENGTH_LONG).show();
                                        Identity identity = new Identity(getContext());
                                        identity.getIdentity();
                                    }
                                }
                            }else {
                                spUtils.setXyUpdate(yinsixieyi_update_time);
                            }
                            // Copies marquee, certificate and OSS settings into process-wide
                            // config. The keys are read in order, so a missing key leaves every
                            // later key in this block unset.
                            String cc_marquee_conf = startup.getString("cc_marquee_conf");
                            MultiUtils.setMarqueeData(cc_marquee_conf);
                            String qualification_certificate_list = startup.getString("qualification_certificate_list");
                            APP.config.setQualification(qualification_certificate_list);
                            String oss_url = startup.getString("oss_url");
                            APP.config.setOss_url(oss_url);
                            String oss_bucket = startup.getString("oss_bucket");
                            APP.config.setOss_bucket(oss_bucket);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //加载消息
                        notice();
                    } else {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void error(int errorCode, String message) {

            }
        });
    }

    /**
     * Loads the picker dictionaries. Each entry goes into an id-to-name map for reverse lookup and
     * into a name list for the picker. The lists are rebuilt on every success, but the maps are
     * only added to, so stale ids survive.
     */
    private void getAttrFieldDict() {
        Obtain.getAttrFieldDict( new NewUrlCallback() {
            @Override
            public void success(String message) {
                try {
                    ExamSelectBean examSelectBean = JSON.parseObject(message, ExamSelectBean.class);
                    List<ExamSelectBean.DataBean.ExamTypeBean> exam_type = examSelectBean.getData().getExam_type();
                    //年份
                    List<ExamSelectBean.DataBean.ExamYearBean> exam_year = examSelectBean.getData().getExam_year();
                    //省份
                    List<ExamSelectBean.DataBean.ProvinceBean> province = examSelectBean.getData().getProvince();

                    List<ExamSelectBean.DataBean.Category> category = examSelectBean.getData().getCategory();

                    exam_type_list = new ArrayList<>();
                    exam_year_list = new ArrayList<>();
                    province_list = new ArrayList<>();
                    category_list = new ArrayList<>();

                    // The map key is the id turned into a string, which matches the string ids
                    // kept in preferences. For example, id 11 named X gives provinceMap "11" to X
                    // and appends X to province_list.
                    for (int i = 0; i < exam_type.size(); i++) {
                        examTypeMap.put(String.valueOf(exam_type.get(i).getId()),exam_type.get(i).getName());
                        exam_type_list.add(exam_type.get(i).getName());
                    }
                    for (int i = 0; i < exam_year.size(); i++) {
                        examYearMap.put(String.valueOf(exam_year.get(i).getId()),exam_year.get(i).getName());
                        exam_year_list.add(exam_year.get(i).getName());
                    }

                    for (int i = 0; i < province.size(); i++) {
                        provinceMap.put(String.valueOf(province.get(i).getId()),province.get(i).getName());
                        province_list.add(province.get(i).getName());
                    }

                    for (int i = 0; i < category.size(); i++) {
                        categoryMap.put(String.valueOf(category.get(i).getId()),category.get(i).getName());
                        category_list.add(category.get(i).getName());
                    }
                    // Category starts as the all-categories label because category_id starts at
                    // "0". The province label shows the name of the stored province id, or an
                    // empty text when provinceMap has no entry for it.
                    category_tv.setText("全部类别");
                    province_tv.setText(provinceMap.get(spUtils.getProvince()));
                } catch (Exception e) {
                    // Any parse or null-data failure falls back to the province name from
                    // HomeActivity.examMap, which saveexam fills from a different endpoint.
                    province_tv.setText(HomeActivity.examMap.get(spUtils.getProvince()));
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int errorCode, String message) {
            }
        });
    }


    /**
     * Static and shared by all instances. Exam-type and province ids are written into this one
     * map, with provinces after exam types, so an id used by both ends up with the province name.
     */
    public static Map<String ,String > examMap = new HashMap<>();
    /**
     * Fetches the id-to-name tables for exam types, provinces, subjects and levels. It builds the
     * identity label and mirrors the tables into HomeActivity's static maps. The request sign is
     * built from an empty key set.
     */
    private void saveexam() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        String sign = PhoneInfo.getSign(new String[]{}, treeMap);
        Obtain.getUsertype(sign, new NewUrlCallback() {
            @Override
            public void success(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject exam_type = data.getJSONObject("exam_type");
                    JSONObject province = data.getJSONObject("province");
                    JSONObject subject = data.getJSONObject("subject");
                    JSONObject exam_level = data.getJSONObject("exam_level");
                    Iterator<String> keys = exam_type.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        examMap.put(key, exam_type.getString(key));
                    }
                    Iterator<String> provinceKeys = province.keys();
                    while (provinceKeys.hasNext()) {
                        String key = provinceKeys.next();
                        examMap.put(key, province.getString(key));
                    }

                    // The label stays unchanged when the stored exam type has no name. A type
                    // containing "公务员国考" shows alone. Other types show as "province-type", and the
                    // provinces "江苏" and "河北" replace the type with their own fixed suffix.
                    if (examMap.get(spUtils.getExamType())!=null){
                        if (examMap.get(spUtils.getExamType()).contains("公务员国考")) {
                            home_Identity.setText(examMap.get(spUtils.getExamType()));
                        }else {
                            home_Identity.setText(examMap.get(spUtils.getProvince()) + "-" + examMap.get(spUtils.getExamType()));
                            if ("江苏".equals(examMap.get(spUtils.getProvince()))){
                                home_Identity.setText(examMap.get(spUtils.getProvince()) + "-专转本");
                            }else if ("河北".equals(examMap.get(spUtils.getProvince()))){
                                home_Identity.setText(examMap.get(spUtils.getProvince()) + "-专升本");
                            }
                        }
                    }

                    // Iterates the same JSON objects a second time to fill HomeActivity.examMap,
                    // plus subMap and levelMap, which getAttrFieldDict and other screens can read
                    // without this fragment.
                    Iterator<String> examkeys = exam_type.keys();
                    while (examkeys.hasNext()) {
                        String key = examkeys.next();
                        HomeActivity.examMap.put(key, exam_type.getString(key));
                    }

                    Iterator<String> provincekeys = province.keys();
                    while (provincekeys.hasNext()) {
                        String key = provincekeys.next();
                        HomeActivity.examMap.put(key, province.getString(key));
                    }

                    Iterator<String> subjectkeys = subject.keys();
                    while (subjectkeys.hasNext()) {
                        String key = subjectkeys.next();
                        HomeActivity.subMap.put(key, subject.getString(key));
                    }
                    Iterator<String> exam_levelkeys = exam_level.keys();
                    while (exam_levelkeys.hasNext()) {
                        String key = exam_levelkeys.next();
                        HomeActivity.levelMap.put(key, exam_level.getString(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int errorCode, String message) {

            }
        });
    }


    /**
     * Pager adapter that keeps the list reference it is given. initData passes bannerList, so
     * adding to bannerList changes the pages the adapter reports.
     */
    public class TestNormalAdapter extends StaticPagerAdapter {
        private List<String> list;

        public TestNormalAdapter(List<String> list) {
            this.list = list;
        }

        /**
         * Builds a new full-size ImageView for each page and lets Glide load the URL at that
         * position asynchronously; FIT_XY stretches the image to the page without keeping its
         * aspect ratio.
         */
        @Override
        public View getView(ViewGroup container, int position) {
            Uri parse = Uri.parse(list.get(position));
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(container.getContext()).load(list.get(position)).into(view);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


    /**
     * Clicks on ad_tv also arrive here until setRightAction installs its own listener; they fall
     * through to the default case.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.demo_scan:
                // Without camera permission, a dialog explains the need and asks through the host
                // activity. This method does not start the scanner after permission is granted, so
                // the scan starts on a later tap once the check passes.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("权限请求")
                            .setMessage("我们需要相机权限以进行扫码操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getContext(), "相机权限被拒绝", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                } else {
                    // Uses PERMISSION_REQUEST_CODE as the activity request code, which is the
                    // value onActivityResult checks for.
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, PERMISSION_REQUEST_CODE);
                }
                break;
            case R.id.home_Identity:
                Intent intent = new Intent(getContext(), ExamTypeActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.province_select:
                // selectflag has to be set before showDataDialog because both the preselection and
                // the selection callback branch on it.
                selectflag = 1;
                showDataDialog(province_list);
                break;
            case R.id.exam_year_select:
                selectflag = 2;
                showDataDialog(exam_year_list);
                break;
            case R.id.exam_type_select:
                selectflag = 3;
                showDataDialog(category_list);
                break;

            default:
                break;
        }
    }

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    /**
     * Value 1 serves both as the camera permission request code and as the scanner's activity
     * request code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Handles scanner results with request code 1 and non-null data only. The extras "result" and
     * "qrcode_result" are each routed on their own by the same rules, so a result carrying both is
     * handled twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUEST_CODE && data != null) {
            String result = data.getStringExtra("result");
            String qrcode_result = data.getStringExtra("qrcode_result");
            if (result != null) {
                String qr_method_paras = PhoneInfo.getValueByName(result, "qr_method_paras");
                if (!qr_method_paras.equals("")) {
                    scan(qr_method_paras,result);
                }else if (isUrl(result)) {
                    //是一个网页
                    Intent intent = new Intent(getContext(), HomeWebActivity.class);
                    intent.putExtra("url",result);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), AirActivity.class);
                    intent.putExtra("url",result);
                    startActivity(intent);
                }

            }
            // Same routing as above, applied to the second extra.
            if (qrcode_result != null) {
                String qr_methodpara = PhoneInfo.getValueByName(qrcode_result, "qr_method_paras");
                if (!qr_methodpara.equals("")) {
                    scan(qr_methodpara,qrcode_result);
                }else if (isUrl(qrcode_result)) {
                    //是一个网页
                    Intent intent = new Intent(getContext(), HomeWebActivity.class);
                    intent.putExtra("url",qrcode_result);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), AirActivity.class);
                    intent.putExtra("url",qrcode_result);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Shows a single-choice picker over the given names and preselects the current value. On
     * selection it updates the label and the matching id filter, then reloads the notice list from
     * page 0.
     */
    private void showDataDialog(List<String> list) {
        // A null list means the dictionary request has not succeeded yet; the tap is ignored.
        if (list == null){
            return;
        }
        // Stays 0, the first entry, when no list item matches the current value.
        int choice = 0;

        List<String> finalList = list;
        switch (selectflag) {
            //省份
            case 1:
                if (TextUtils.isEmpty(currentProvince)) {
                    for (int i = 0; i < finalList.size(); i++) {
                        if (finalList.get(i).equals(provinceMap.get(spUtils.getProvince()))) {
                            choice = i;
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < finalList.size(); i++) {
                        if (currentProvince.equals(finalList.get(i))) {
                            choice = i;
                            break;
                        }
                    }
                }

                break;
            //考试年份
            case 2:
                if (TextUtils.isEmpty(currentYear)) {
                    for (int i = 0; i < finalList.size(); i++) {
                        if (exam_year.equals(finalList.get(i))) {
                            choice = i;
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < finalList.size(); i++) {
                        if (currentYear.equals(finalList.get(i))) {
                            choice = i;
                            break;
                        }
                    }
                }

                break;
            //考试类别
            case 3:
                // Category has no stored default; the empty currentCategory matches no name, so
                // the picker opens on the first item until a category is chosen.
                for (int i = 0; i < finalList.size(); i++) {
                    if (currentCategory.equals(finalList.get(i))) {
                        choice = i;
                        break;
                    }
                }
                break;
        }

        DataPickerDialog dialog = new DataPickerDialog.Builder(getContext())
                .setData(list)
                .setSelection(choice)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        // The id is whatever PhoneInfo.getKey returns for the chosen name and the
                        // matching id-to-name map. That id, not the display name, is what
                        // getArticleList sends.
                        if (selectflag == 1) {
                            currentProvince = data;
                            province_tv.setText(data);
                            province_id = PhoneInfo.getKey(provinceMap, data);
                        }
                        if (selectflag == 2) {
                            currentYear = data;
                            exam_year_tv.setText(data);
                            exam_year = PhoneInfo.getKey(examYearMap,data);
                        }
                        if (selectflag == 3) {
                            currentCategory = data;
                            category_tv.setText(data);
                            category_id = PhoneInfo.getKey(categoryMap,data);
                        }
                        // A changed filter means earlier pages no longer apply. The list is
                        // cleared and page reset before the fetch, so results are not appended to
                        // old ones.
                        examNoticeList.clear();
                        page = 0;
                        getArticleList();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        dialog.show();
    }

    /**
     * Id-to-name maps filled by getAttrFieldDict. Their keys are string ids, so they can be looked
     * up with the strings stored in SPUtils.
     */
    public Map<String ,String > provinceMap = new HashMap<>();
    public Map<String ,String > examTypeMap = new HashMap<>();
    public Map<String ,String > examYearMap = new HashMap<>();
    public Map<String ,String > categoryMap = new HashMap<>();


    /**
     * Reuses the loading dialog as the offline indicator. It hides when a network is connected and
     * shows when none is, and it is only checked when initData runs.
     */
    private void onInternet() {
        NetworkUtil networkUtil = new NetworkUtil(APP.activity);
        if (networkUtil.isNetworkConnected()) {
            dialogUtils.dismiss();
        } else {
            dialogUtils.show();
        }
    }

    /**
     * Sticky, so a Notifition posted before registration is delivered as soon as initView
     * registers. That runs the whole initData startup sequence again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSubject(Notifition notifition) {
        initData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void login(Login login) {
    }

    /**
     * Tracks whether the floating ad is in its slid-out position: startAnimation sets it,
     * endAnimation clears it.
     */
    private boolean isstart = false;

    /**
     * Refreshes the notice count when a MockNotice event arrives, including a sticky one delivered
     * at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MockNotice(MockNotice notice) {
        noticeCount();
    }



    /**
     * Dereferences views assigned in both onCreateView and initView, so it must run after both.
     * Preferences and the dialog are created first because checkToken, exam and onInternet use
     * them. examNoticeList and its adapter are created before getArticleList so the callback has a
     * list to append to.
     */
    @Override
    public void initData() {
        spUtils = new SPUtils(getContext());
        dialogUtils = new DialogUtils(getContext(), R.style.CustomDialog);


        checkToken();

        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //得到屏幕的宽
        int screenWidth = dm.widthPixels;

        bannerList = new ArrayList<>();
        testNormalAdapter = new TestNormalAdapter(bannerList);
        list = new ArrayList<>();
        adapter = new HomeListViewAdapter(list, getContext());

        exam();

        onInternet();

        noticeCount();

        setAd();

        String cachePath = MultiUtils.createDownloadPath();
        VodDownloadManager.getInstance().init(APP.context, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", cachePath);

        Bundle bundle = getArguments();
        if (bundle != null) {
            pid = bundle.getString("pid");
            city_id = bundle.getString("city_id");
            exam_type = bundle.getString("exam_type");
            province_id = bundle.getString("province_id");
            exam_year = bundle.getString("exam_year");
            group = bundle.getString("group");
        }
        // With an empty group the filters get their defaults and the picker row is shown; with a
        // group from the arguments the row is hidden and the argument values are used.
        if (TextUtils.isEmpty(group)) {
            initExamData();
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }


        examNoticeList = new ArrayList<>();
        examNoticeAdapter = new ExamNoticeAdapter(getContext(), examNoticeList);
        exam_notice.setLayoutManager(new LinearLayoutManager(getContext()));
        exam_notice.setAdapter(examNoticeAdapter);
        getArticleList();
        // Only load-more is registered here; each trigger calls onLoadmore, which requests the
        // next page.
        refreshLayout_story.setOnLoadmoreListener(this);
        getAttrFieldDict();
    }

    /**
     * Fills defaults for filters the arguments left empty. exam_type and province_id are always
     * replaced by the stored preferences. exam_year is the current calendar year, for example
     * "2024" read from Calendar, and is shown in the year label.
     */
    private void initExamData() {
        if (TextUtils.isEmpty(pid)) {
            pid = "0";
        }
        exam_type = spUtils.getExamType();
        province_id = spUtils.getProvince();
        if (TextUtils.isEmpty(city_id)) {
            city_id = "0";
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        exam_year = String.valueOf(year);
        exam_year_tv.setText(exam_year);
    }

    /**
     * Sent as "0" until a category is picked; getAttrFieldDict labels this state as all
     * categories.
     */
    private String category_id = "0";

    /**
     * Fetches one notice page with the current filters and appends it. A new loading dialog
     * replaces dialogUtils on each call, and the same field is dismissed in every outcome.
     */
    private void getArticleList() {
        dialogUtils = new DialogUtils(getContext(), R.style.CustomDialog);
        dialogUtils.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("exam_type", exam_type);
        // Only exam_type goes into the sign. The page, region, pid, year and category values are
        // sent without it.
        String sign = PhoneInfo.getSign(new String[]{"exam_type"}, treeMap);
        Obtain.getArticleList(exam_type, sign, String.valueOf(page), province_id, city_id, pid, exam_year, category_id, new NewUrlCallback() {
            @Override
            public void success(String message) {
                try {
                    ExamNoticeBean examNoticeBean = JSON.parseObject(message, ExamNoticeBean.class);
                    // Only status 0 appends. Other statuses leave the list as it was, and the
                    // empty placeholder then depends on what earlier pages loaded.
                    if (examNoticeBean.getStatus() == 0) {
                        examNoticeList.addAll(examNoticeBean.getData().getArticle_list());
                    }
                    if (examNoticeList.size() == 0) {
                        null_eva.setVisibility(View.VISIBLE);
                    } else {
                        null_eva.setVisibility(View.GONE);
                    }
                    examNoticeAdapter.notifyDataSetChanged();
                    // Both finishing calls run in every path, including parse failures and network
                    // errors, so neither the refresh nor the load-more spinner is left running.
                    refreshLayout_story.finishRefresh();
                    refreshLayout_story.finishLoadmore();
                    if (dialogUtils != null) {
                        dialogUtils.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshLayout_story.finishRefresh();
                    refreshLayout_story.finishLoadmore();
                    if (dialogUtils != null) {
                        dialogUtils.dismiss();
                    }
                }
            }

            @Override
            public void error(int errorCode, String message) {
                refreshLayout_story.finishRefresh();
                refreshLayout_story.finishLoadmore();
                if (dialogUtils != null) {
                    dialogUtils.dismiss();
                }
            }
        });

    }

    /**
     * Must run after initView and onCreateView have found these views, or setOnClickListener is
     * called on null.
     */
    @Override
    public void initListener() {
        province_select.setOnClickListener(this);
        exam_year_select.setOnClickListener(this);
        exam_type_select.setOnClickListener(this);
        home_Identity.setOnClickListener(this);
        demo_scan.setOnClickListener(this);
        // This listener is temporary: setAd replaces it through setRightAction once a floating ad
        // is set up.
        ad_tv.setOnClickListener(this);
    }


    /**
     * Finds the scanner, identity and ad views and hides the ad until setAd decides to show it.
     */
    @Override
    public void initView(View view) {
        ad_tv = view.findViewById(R.id.ad_tv);
        ic_adver_small = view.findViewById(R.id.ic_adver_small);
        adtitle = view.findViewById(R.id.adtitle);
        close_ad = view.findViewById(R.id.close_ad);
        ad_tv.setVisibility(View.GONE);
        demo_scan = view.findViewById(R.id.demo_scan);
        home_Identity = view.findViewById(R.id.home_Identity);
        // sticky events are delivered on registering, and their subscribers read spUtils
        spUtils = new SPUtils(getContext());
        EventBus.getDefault().register(this);
    }

    /**
     * Inflates the layout and finds the notice list, filter row and refresh views. The base
     * class's getLayoutId also returns this layout, so both must stay in sync.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.demo, container, false);
        refreshLayout_story = view.findViewById(R.id.refreshLayout_story);
        exam_notice = view.findViewById(R.id.exam_notice);
        null_eva = view.findViewById(R.id.null_eva);
        select = view.findViewById(R.id.select);
        province_select = view.findViewById(R.id.province_select);
        exam_year_select = view.findViewById(R.id.exam_year_select);
        exam_type_select = view.findViewById(R.id.exam_type_select);
        category_tv = view.findViewById(R.id.exam_type_tv);
        exam_year_tv = view.findViewById(R.id.exam_year_tv);
        province_tv = view.findViewById(R.id.province_tv);
        return view;
    }

    /**
     * Fallback for a token response whose user_setting is not an object. It reads id and token
     * from the top level of the response, and a missing key leaves the stored session unchanged.
     */
    private void failure(String message) {
        try {
            JSONObject jsonObjects = new JSONObject(message);
            String id = jsonObjects.getString("id");
            String token = jsonObjects.getString("token");
            spUtils.setUserID(id);
            spUtils.setUserToken(token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the outline for the stored province, type, level and subject. All four are signed in
     * sorted key order, while the user id and token go unsigned. The loading dialog shown here is
     * dismissed on every status and on error.
     */
    private void exam() {
        dialogUtils.show();
        TreeMap<String, String> ms = new TreeMap<>();
        ms.put("province_id", spUtils.getProvince());
        ms.put("exam_type", spUtils.getExamType());
        ms.put("exam_level", spUtils.getExamLevel());
        ms.put("subject", spUtils.getSubject());
        String[] signString = new String[]{"province_id", "exam_type", "exam_level", "subject"};
        String sign = PhoneInfo.getSign(signString, ms);
        Obtain.getOutline(spUtils.getProvince(), spUtils.getExamType(), String.valueOf(spUtils.getExamLevel()),
                spUtils.getSubject(), sign, spUtils.getUserID(), spUtils.getUserToken(), new NewUrlCallback() {
                    @Override
                    public void success(String message) {
                        dialogUtils.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            String status = jsonObject.getString("status");
                            // Status "0" with a non-empty list replaces the outline items. An
                            // empty list keeps the old items, and "29" opens the login screen with
                            // a session-expired toast.
                            if (status.equals("0")) {
                                outLineBeans = JSON.parseObject(message, OutLineBeans.class);
                                if (outLineBeans.getStatus() == 0) {
                                    if (outLineBeans.getData().getOl_list().size() == 0) {
                                        if (dialogUtils.isShowing()) {
                                            dialogUtils.dismiss();
                                        }
                                    } else {
                                        list.clear();
                                        list.addAll(outLineBeans.getData().getOl_list());
                                        adapter.notifyDataSetChanged();
                                        if (dialogUtils.isShowing()) {
                                            dialogUtils.dismiss();
                                        }

                                        // Updated only when the list is non-empty, so an empty
                                        // outline keeps the previous type.
                                        ol_type = outLineBeans.getData().getOl_type();

                                    }
                                } else {
                                    if (dialogUtils.isShowing()) {
                                        dialogUtils.dismiss();
                                    }
                                }
                            } else if (status.equals("29")) {
                                Toast.makeText(getContext(), "身份信息过期请重新登录!", Toast.LENGTH_SHORT).show();
                                Intent nointent = new Intent(getContext(), LoginActivity.class);
                                startActivity(nointent);
                            } else {
                                if (dialogUtils.isShowing()) {
                                    dialogUtils.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(int errorCode, String message) {
                        if (dialogUtils.isShowing()) {
                            dialogUtils.dismiss();
                        }
                    }
                });

    }

    /**
     * Slides the floating ad 140 dp to the right over 550 ms. The translationY animator runs from
     * 0 to 0, so the vertical position does not change.
     */
    private void startAnimation() {
        ObjectAnimator animator1 = new ObjectAnimator();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ad_tv,"translationX",0, dp2px(getContext(),140));
        ObjectAnimator animator3 = new ObjectAnimator();
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(ad_tv, "translationY", 0, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator2, animator4);
        set.setDuration(550);
        set.start();
        isstart = true;
    }

    /**
     * Converts dp to pixels with rounding. For example, 140 dp at density 2.625 gives 367.5 + 0.5
     * = 368 after truncation, and at density 2.0 gives 280.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Runs the slide of startAnimation in reverse, bringing the ad from 140 dp back to 0 over the
     * same 550 ms.
     */
    private void endAnimation() {
        ObjectAnimator animator1 = new ObjectAnimator();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ad_tv, "translationX",  dp2px(getContext(),140),0);
        ObjectAnimator animator3 = new ObjectAnimator();
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(ad_tv, "translationY", 0, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator2, animator4);
        set.setDuration(550);
        set.start();
        isstart = false;
    }


    /**
     * Fetches the outline and notice count each time the fragment becomes visible again, so
     * settings changed on another screen take effect on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        exam();
        noticeCount();
    }

    /**
     * Increments page before the request, so the first load-more after a fresh list asks for page
     * 1.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getArticleList();
    }

    /**
     * Clears the list and asks for page 0. It then runs initData, which creates a new list and
     * adapter and requests page 0 again along with the rest of the startup calls.
     */
    @Override
    public void onRefresh() {
        examNoticeList.clear();
        page = 0;
        getArticleList();
        initData();
    }

    /**
     * Asks the server to sync messages for the session. It runs only after checkToken has stored a
     * fresh id and token, and both callbacks are empty.
     */
    private void notice() {
        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("user_id", spUtils.getUserID());
        stringTreeMap.put("token", spUtils.getUserToken());
        String sign = PhoneInfo.getSign(new String[]{"user_id", "token"}, stringTreeMap);
        Obtain.syncNotice(spUtils.getUserID(), spUtils.getUserToken(), sign, new NewUrlCallback() {
            @Override
            public void success(String message) {
            }

            @Override
            public void error(int errorCode, String message) {

            }
        });
    }

    /**
     * Requests the unread message count for module "1". The user id, token and module are signed;
     * exam type, level and province are sent unsigned. On status "0" msg_count is read from data.
     */
    private void noticeCount() {
        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("user_id", spUtils.getUserID());
        stringTreeMap.put("token", spUtils.getUserToken());
        stringTreeMap.put("app_module", "1");
        String[] signString = new String[]{"user_id", "token", "app_module"};
        String sign = PhoneInfo.getSign(signString, stringTreeMap);
        Obtain.getNoticeCount(spUtils.getUserID(), spUtils.getUserToken(), "1", sign, spUtils.getExamType(), spUtils.getExamLevel(), spUtils.getProvince(), new NewUrlCallback() {
            @Override
            public void success(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        //消息数量
                        String msg_count = data.getString("msg_count");
                    } else {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int errorCode, String message) {

            }
        });
    }

    /**
     * para_all is the slash-separated command from the code, and all is the raw scanned text that
     * is passed on to ScanActivity.
     */
    private void scan(final String para_all,String all) {
        // Splits on "/". Java drops trailing empty parts, so "login/2.0/a/" gives three parts, not
        // four, and does not reach scanLogin.
        String[] split = para_all.split("\\/");
        //0 二维码扫描登录 1直播课跳转至展示页的链接
        // a code names at least its kind and the version it needs
        if (split.length < 2) {
            return;
        }

        //校验 版本
        //执行版本判断
        String appVersionCode = VersionCode.getAppVersionCode(getContext());

        // Part 1 is the minimum app version. A result of -1, the installed version being lower,
        // shows an update toast and stops.
        int i = VersionCode.compareVersion(appVersionCode, split[1]);
        if (i == -1) {
            //提示版本更新
            Toast.makeText(getContext(), "本二维码支持" + split[1] + "以上版本，请更新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        // Codes with fewer than six parts are commands named by part 0. "login" with a fourth part
        // logs in with that token; for example "login/2.0/a/tok" sends "tok". "question" does
        // nothing.
        if (split.length < 6) {
            switch (split[0]) {
                case "login":
                    //调用接口实现账号登录
                    // a login code carries its token as the fourth part
                    if (split.length > 3) {
                        scanLogin(split,all);
                    }
                    break;
                case "question":
                    break;

            }
        } else {
            // Six or more parts describe a live course. Parts 3 to 5 and 7 to 12 fill the bean in
            // order, and if one index is out of range the fields after it stay unset.
            MyCourseSubBeans.DataBean dataBean = new MyCourseSubBeans.DataBean();
            try {
                dataBean.setZhibo_url(split[3]);
                dataBean.setCourse_id(split[4]);
                dataBean.setPid(split[5]);
                dataBean.setCourse_name(split[7]);
                dataBean.setRoom_type(split[8]);
                dataBean.setCc_live_id(split[9]);
                dataBean.setCc_live_status(split[10]);
                dataBean.setCc_lubo_record_id(split[11]);
                dataBean.setCc_lubo_record_status(split[12]);
            }catch (Exception e) {
                    e.printStackTrace();
            }
            // Part 6 is a duration in seconds that TimerUtils formats; a missing or non-numeric
            // part ends the scan before anything is stored or played.
            String time;
            try {
                time = TimerUtils.secToTime(Integer.parseInt(split[6]));
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                // a live code without its duration, a number, as the seventh part can't be played
                return;
            }
            // Stores the formatted duration under the live URL from part 3 before the player
            // starts.
            spUtils.setDBY(split[3],time);
            EnterTheDBY.getEnterTheDBY().init(getContext()).sendPlayer(dataBean);
        }
    }

    /**
     * Confirms a login QR code with the scanned token str[3]. The token is signed together with
     * the current user id and session token.
     */
    private void scanLogin(String[] str, String s) {
        TreeMap<String,String> treeMap = new TreeMap<>();
        treeMap.put("user_id", spUtils.getUserID());
        treeMap.put("token", spUtils.getUserToken());
        treeMap.put("qr_token", str[3]);
        String[] signString = new String[]{"user_id", "token", "qr_token",};
        String sign = PhoneInfo.getSign(signString, treeMap);
        Obtain.scanLoginQRCode(spUtils.getUserID(), spUtils.getUserToken(), str[3], sign, new NewUrlCallback() {
            @Override
            public void success(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String status = jsonObject.getString("status");
                    // Status "0" opens ScanActivity sliding up with the raw scan text and type
                    // "1". "201" shows the server's message, and "29" starts an identity check.
                    // Other statuses do nothing.
                    if (status.equals("0")) {
                        Intent intent = new Intent(getContext(),ScanActivity.class);
                        intent.putExtra("result",s);
                        intent.putExtra("type","1");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom,0);
                    }else if (status.equals("201")){
                        String msg = jsonObject.getString("message");
                        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
                    }else if (status.equals("29")){
                        Identity identity = new Identity(getContext());
                        identity.getIdentity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int errorCode, String message) {
            }
        });
    }

    /**
     * Looks up this page's ad slot and loads its ads. Pop ads go to AdUtils' daily display cycle,
     * and the first item of a "right-float-btn" entry becomes the floating button.
     */
    private void setAd() {
        // The ad-page table is keyed by the runtime simple class name, here "Fragment_home", so
        // renaming the class changes which entry is found.
        final String pageId = AdUtils.getInstance().getAdData().get(getClass().getSimpleName());

        AdShowPosition.getInstance().getAdDetatil(pageId, getContext(), "", new AdShowPosition.AdCallback() {
            @Override
            public void success(AdDetatilsBeans bean) {
                for (int i = 0; i < bean.getData().getAd_list().size(); i++) {
                    TreeMap<String, AdShowCycleBean> showCountCycleMap = AdUtils.getInstance().getAdDayCycle(getContext(), bean, i, pageId);
                    // The daily-cycle map is built for every ad entry, but only pop entries use
                    // it.
                    if ("pop".equals(bean.getData().getAd_list().get(i).getPage_position())) {

                        adListBean = bean.getData().getAd_list().get(i);

                        AdUtils.getInstance().showAdDayCycle(getActivity(), showCountCycleMap, pageId, adListBean);

                    } else if ("right-float-btn".equals(bean.getData().getAd_list().get(i).getPage_position())) {
                        adListBean = bean.getData().getAd_list().get(i);
                        // An empty item list leaves the floating ad hidden. Otherwise the first
                        // item's image loads, and its close button is hidden when has_close_btn is
                        // "0".
                        if (adListBean.getList().size() > 0) {

                            TreeMap<String, RightAdShowCycleBean> showCountCycleMap1 = AdUtils.getInstance().getAdDayCycleRight(getContext(), bean, i, adListBean.getList().get(0).getId());

                            ad_tv.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(adListBean.getList().get(0).getAd_img_url()).into(ic_adver_small);
                            if ("0".equals(adListBean.getList().get(0).getHas_close_btn())) {
                                close_ad.setVisibility(View.GONE);
                            }
                            setRightAction(adListBean.getList().get(0), showCountCycleMap1, pageId);

                            // A negative stored click counter means the ad was already used up, so
                            // the button is hidden again right after being set up. The map must
                            // hold this item's id, or the get returns null.
                            if (showCountCycleMap1.get(adListBean.getList().get(0).getId()).getClick_count_hide() < 0) {
                                ad_tv.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });

    }

    /**
     * 按钮响应事件
     */
    private void setRightAction(AdDetatilsBeans.DataBean.AdListBean.ListBean listBean, TreeMap<String, RightAdShowCycleBean> showCountCycleMap, String pageId) {
        // Replaces the listener set in initListener. Both opening the ad and closing it count as a
        // click against the same stored cycle entry.
        ad_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdJump.getInstance(getActivity()).setJumpPosition(listBean.getPage_position(), getActivity(), listBean);
                showRightCycleCount(getActivity(), showCountCycleMap, listBean.getId(), listBean.getId());
            }
        });
        close_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_tv.setVisibility(View.GONE);
                showRightCycleCount(getActivity(), showCountCycleMap, listBean.getId(), listBean.getId());
            }
        });
    }

    /**
     * Counts a click on the right floating ad and stores the updated hide counters.
     */
    private void showRightCycleCount(FragmentActivity activity, TreeMap<String, RightAdShowCycleBean> showCountListBeanTreeMap, String adId, String hasCshowContent) {
        // Each counted click persists the whole counter map as JSON through
        // SPUtils.setRightBotton, so counts survive a restart.
        SPUtils spUtils = new SPUtils(activity);
        if (showCountListBeanTreeMap != null) {
            RightAdShowCycleBean showCountListSub = showCountListBeanTreeMap.get(hasCshowContent);
            if (null != showCountListSub) {
                int showCount = showCountListSub.getClick_count_hide_cycle();
                if (showCount >= 0) {
                    int c_show = showCountListSub.getClick_count_hide();
                    // Whole days from today to the stored next-show date; positive when that date
                    // is still ahead.
                    int dayNumber = Days.daysBetween(new LocalDate(System.currentTimeMillis()), new LocalDate(showCountListSub.getNext_show_time())).getDays();
                    // A counter of -1 stands for unlimited and is never changed. Counting down
                    // works as in this example: 3 becomes 2, 2 becomes 1, and 1 jumps to -1 and
                    // hides the button. A counter of 0 stays 0.
                    if (showCountListSub.getClick_count_hide() != -1) {
                        //无限次数不处理
                        if (showCountListSub.getClick_count_hide() == 1) {
                            // Jumps from 1 straight to -1 so that setAd's check for a value below
                            // zero keeps the button hidden on later loads.
                            c_show = c_show - 2;
                            ad_tv.setVisibility(View.GONE);
                            showCountListSub.setClick_count_hide(c_show);
                            // When more days remain than the cycle length, the next show is moved
                            // to now plus 86,400,000 ms. For example, cycle 3 with the next show 5
                            // days away moves it to tomorrow.
                            if (dayNumber > showCount) {
                                showCountListSub.setNext_show_time(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                            }
                            showCountListBeanTreeMap.put(hasCshowContent, showCountListSub);
                        } else if (c_show != 0) {
                            c_show = c_show - 1;
                            showCountListSub.setClick_count_hide(c_show);
                            showCountListBeanTreeMap.put(hasCshowContent, showCountListSub);
                        } else {
                            showCountListSub.setClick_count_hide(c_show);
                            showCountListBeanTreeMap.put(hasCshowContent, showCountListSub);
                        }
                        // Serialised only when the counter was not -1, so unlimited ads never
                        // write to preferences.
                        String data = JSON.toJSONString(showCountListBeanTreeMap);
                        spUtils.setRightBotton(data);
                    }
                } else {
                    // A negative cycle length follows the same counting rules, but the next-show
                    // time is never touched.
                    int c_show = showCountListSub.getClick_count_hide();
                    if (showCountListSub.getClick_count_hide() != -1) {
                        //无限次数不处理
                        if (showCountListSub.getClick_count_hide() == 1) {
                            c_show = c_show - 2;
                            ad_tv.setVisibility(View.GONE);
                            showCountListSub.setClick_count_hide(c_show);
                            showCountListBeanTreeMap.put(hasCshowContent, showCountListSub);
                        } else if (c_show != 0) {
                            c_show = c_show - 1;
                            showCountListSub.setClick_count_hide(c_show);
                            showCountListBeanTreeMap.put(hasCshowContent, showCountListSub);
                        } else {
                            showCountListSub.setClick_count_hide(c_show);
                            showCountListBeanTreeMap.put(hasCshowContent, showCountListSub);
                        }
                        spUtils.setRightBotton(JSON.toJSONString(showCountListBeanTreeMap));

                    }
                }
            }
        }
    }

    /**
     * Reads the stream in 1024-byte chunks and decodes the bytes with the platform default
     * charset. Any exception returns null, and the streams are closed only when reading succeeds.
     */
    public String streamToString(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            out.close();
            in.close();
            byte[] bt = out.toByteArray();
            String jsonStr = new String(bt);
            return jsonStr;
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }

    public static boolean isUrl(String targetURL){
        String url = targetURL.toLowerCase();

        boolean isurl=false;
        String [] schemes = {"http://","https://"};
        for (int i=0;i<2;i++){
            if (!isurl && url.contains(schemes[i])){
                isurl = true;
                if (url.indexOf(schemes[i])!=0){
                    isurl = false;
                }
            }
        }
        return isurl;
    }
}
