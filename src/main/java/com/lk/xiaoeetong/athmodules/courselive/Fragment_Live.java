/*
 * Drives the course home tab: it inflates a layout with a banner carousel, a paged pull-to-refresh
 * course list, a tab pager of Fragment_Certificate pages and a floating ad button, then fills each
 * part from signed server requests. initData builds the adapters over shared lists before it
 * starts the banner, course-list, token and label requests, and their callbacks change those lists
 * and notify the adapters. The static examMap, which setExam points at HomeActivity.examMap, turns
 * stored exam-type and province ids into the identity label, and a sticky EventBus Notifition
 * reruns that step. A scan button opens the QR capture screen, and the slash-separated
 * qr_method_paras value in its result picks a login, live-player or web-page flow.
 */
package com.lk.xiaoeetong.athmodules.courselive;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.zxing.client.android.decode.CaptureActivity;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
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
import com.lk.xiaoeetong.athmodules.courselive.activity.CourseDetalisActivity;
import com.lk.xiaoeetong.athmodules.courselive.activity.GroupActivity;
import com.lk.xiaoeetong.athmodules.courselive.activity.HomeWebActivity;
import com.lk.xiaoeetong.athmodules.courselive.activity.MyCourseActivity;
import com.lk.xiaoeetong.athmodules.courselive.activity.SearchActivity;
import com.lk.xiaoeetong.athmodules.courselive.adapter.LiveFragmentPagerAdapter;
import com.lk.xiaoeetong.athmodules.courselive.adapter.RecyclerAdapter;
import com.lk.xiaoeetong.athmodules.courselive.beans.CourseListBeans;
import com.lk.xiaoeetong.athmodules.courselive.beans.MyCourseSubBeans;
import com.lk.xiaoeetong.athmodules.courselive.fragment.Fragment_Certificate;
import com.lk.xiaoeetong.athmodules.courselive.util.EnterTheDBY;
import com.lk.xiaoeetong.athmodules.home.activity.ModelDetailActivity;
import com.lk.xiaoeetong.athmodules.home.activity.ScanActivity;
import com.lk.xiaoeetong.athmodules.home.beans.BannerBeans;
import com.lk.xiaoeetong.athmodules.home.beans.TokenBeans;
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
import com.lk.xiaoeetong.other.show.Notifition;
import com.lk.xiaoeetong.view.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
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
 * The fragment is its own click, load-more and refresh listener, so one onClick switch serves the
 * header views, and onRefresh and onLoadmore share the paging state kept in page and list.
 */
public class Fragment_Live extends BaseFragment implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {
    private RollPagerView mRollViewPager;
    private ImageView baoming;
    private TextView live_course;
    private RelativeLayout cretificate_null;
    private RelativeLayout cretificate_internet;
    private SwipeRecyclerView recycler;
    private SmartRefreshLayout refreshLayout_story;
    //All状态
    private XTabLayout live_Tablayout;
    private ViewPager live_viewpage;
    private List<Fragment> mFragmentTab;
    private List<String> titlelist;
    private LiveFragmentPagerAdapter adapter;
    private Fragment_Certificate certificate;
    private RelativeLayout live_course_parent;
    private RelativeLayout openWebViewButton;
    /**
     * Last parsed banner response. It stays null until the first banner callback and is read by
     * the carousel click listener by position.
     */
    private BannerBeans bannerBeans;
    private String city_id;
    private RelativeLayout demo_scan;
    private TextView home_Identity;
    /**
     * Static and public; setExam replaces it with HomeActivity.examMap itself, and after that,
     * writes through either name reach the same map. Keys are exam-type and province ids, values
     * their display names.
     */
    public static Map<String, String> examMap = new HashMap<String, String>();
    private RelativeLayout ad_tv;
    private ImageView ic_adver_small;
    private ImageView close_ad;
    private TextView adtitle;
    private TestNormalAdapter testNormalAdapter;
    /**
     * Image URLs for the carousel. TestNormalAdapter holds this same list object, so carousel()
     * changes it in place rather than assigning a new list.
     */
    private List<String> bannerList;
    /**
     * Set true by startAnimation and false by endAnimation, tracking whether ad_tv has been slid
     * off screen.
     */
    private boolean isstart = false;
    private TextView category_tv;
    private TextView exam_year_tv;
    private TextView province_tv;
    private List<String> category_list;
    private List<String> exam_year_list;
    private List<String> exam_type_list;
    private List<String> province_list;
    private String pid;
    private String exam_type;
    private String province_id;
    private String exam_year;
    private String group;
    private TextView home_Modeltest;
    private DialogUtils dialogUtils;
    private RecyclerAdapter recyclerAdapter;
    /**
     * Rows of every course page loaded since the last refresh. recyclerAdapter wraps this same
     * list, and item click positions index into it.
     */
    private List<CourseListBeans.DataBean> list;
    private SPUtils spUtils;
    /**
     * Zero-based page index sent with each course request: onLoadmore increments it and onRefresh
     * resets it to 0.
     */
    private int page = 0;
    /**
     * Last ad item chosen in setAd. The right-button click handlers read it when tapped, not when
     * they were set.
     */
    private AdDetatilsBeans.DataBean.AdListBean adListBean;
    public Map<String, String> examTypeMap = new HashMap<>();
    public Map<String, String> provinceMap = new HashMap<>();
    public Map<String, String> subjectMap = new HashMap<>();
    public Map<String, String> levelMap = new HashMap<>();
    /**
     * Guards EventBus registration, so that initView running again for a recreated view doesn't
     * register twice, and onDestroy unregisters only after a registration.
     */
    private boolean isRegistered = false;

    /*
     * @Describe 尺寸转换
     * */
    public static int dp2px(Context context, float dp) {
        // Multiplies by the display density and adds 0.5 before the int cast truncates, which
        // rounds the result: 140 dp at density 3.0 gives 420.5, returned as 420; at density 1.5 it
        // gives 210.5, returned as 210.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    //轮播图

    private void carousel() {
        // The TreeMap keeps its keys sorted, and the same three keys are listed in strs for
        // PhoneInfo.getSign. The signed values match the arguments passed to getAppBanner, which
        // reads them from spUtils again.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("province_id", spUtils.getProvince());
        map.put("exam_type", spUtils.getExamType());
        map.put("adv_flag", "2");
        String[] strs = {"province_id", "exam_type", "adv_flag"};
        String sign = PhoneInfo.getSign(strs, map);
        Obtain.getAppBanner(spUtils.getProvince(), spUtils.getExamType(), "2", sign, new NewUrlCallback() {
            @Override
            public void success(String result) {
                // Empties the shared list first so a reload never appends to the previous set. On
                // a non-zero status or empty data, the adapter is still reattached, leaving the
                // carousel with zero pages.
                bannerList.removeAll(bannerList);
                // Kept in the field because the click listener looks up the tapped banner by its
                // position in this response's data.
                bannerBeans = JSON.parseObject(result, BannerBeans.class);
                if (bannerBeans.getStatus() == 0 && bannerBeans.getData().size() != 0) {
                    bannerList.clear();
                    // Each image URL is added in response order, one page per URL; setting the
                    // adapter and notifying inside the loop ends in the same state as doing it
                    // once after.
                    for (int i = 0; i < bannerBeans.getData().size(); i++) {
                        bannerList.add(bannerBeans.getData().get(i).getBanner_img());
                        mRollViewPager.setAdapter(testNormalAdapter);
                        testNormalAdapter.notifyDataSetChanged();
                    }
                } else {
                    mRollViewPager.setAdapter(testNormalAdapter);
                    testNormalAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });

    }

    /*
     * @Describe  轮播图点击监听
     * */
    private void carousellistener() {
        mRollViewPager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The string source_type is first mapped to an int; any value other than "1" to
                // "5" becomes -1.
                int type = 0;
                try {
                    // Any exception here is caught and printed, so the tap does nothing. Examples
                    // are a tap before bannerBeans is set, or a position beyond its data.
                    switch (bannerBeans.getData().get(position).getSource_type()) {
                        case "1":
                            type = 1;
                            break;
                        case "2":
                            type = 2;
                            break;
                        case "3":
                            type = 3;
                            break;
                        case "4":
                            type = 4;
                            break;
                        case "5":
                            type = 5;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    // Types 4 and -1 have no case, so they start nothing.
                    switch (type) {
                        case 1:
                            // Type 1 opens the banner's H5 address in HomeWebActivity, after
                            // Obtain.getH5Url has combined it with the stored user id and token.
                            String urls = Obtain.getH5Url(bannerBeans.getData().get(position).getH5_url(), spUtils.getUserID(), spUtils.getUserToken());
                            Intent intent10 = new Intent(getContext(), HomeWebActivity.class);
                            intent10.putExtra("url", urls);
                            startActivity(intent10);
                            break;
                        //跳转到轮播图课程页
                        case 2:
                            Intent intent = new Intent(getContext(), CourseDetalisActivity.class);
                            intent.putExtra("id", bannerBeans.getData().get(position).getSource_id());
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            break;
                        //跳转到轮播图模考详情页
                        case 3:
                            Intent intents = new Intent(getContext(), ModelDetailActivity.class);
                            intents.putExtra("motype", "2");
                            intents.putExtra("id", bannerBeans.getData().get(position).getSource_id());
                            startActivity(intents);
                            break;
                        //跳转到轮播图新建的面授页
                        case 5:
                            Intent intentd = new Intent(getContext(), GroupActivity.class);
                            intentd.putExtra("id", bannerBeans.getData().get(position).getSource_id());
                            intentd.putExtra("title", bannerBeans.getData().get(position).getTitle());
                            intentd.putExtra("exam_type", bannerBeans.getData().get(position).getExam_type());
                            intentd.putExtra("type", "1");
                            startActivity(intentd);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void Download() {
        // Returns when called before initData has created spUtils.
        if (spUtils == null) return;
        TreeMap<String, String> mmp = new TreeMap<>();
        mmp.put("province_id", spUtils.getProvince());
        // The course list is requested with exam_type "1", not the stored exam type. The sign
        // covers only province_id and exam_type; the extra "0" and page arguments are not among
        // the signed keys.
        mmp.put("exam_type", "1");
        String[] strs = {"province_id", "exam_type"};
        String sigen = PhoneInfo.getSign(strs, mmp);
        Obtain.getSchedule(spUtils.getProvince(), "1", sigen, "0", String.valueOf(page), new NewUrlCallback() {
            @Override
            public void success(String result) {
                try {
                    // The status is read as a string with org.json before fastjson parses the
                    // whole body. A body that isn't JSON, or has no status, lands in the
                    // JSONException branch, which still ends the refresh and load-more states and
                    // dismisses the dialog.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        CourseListBeans courseListBeans = JSON.parseObject(result, CourseListBeans.class);
                        int status1 = courseListBeans.getStatus();
                        if (status1 == 0 && courseListBeans.getData().size() != 0) {
                            // Appends rather than replaces. Page 0 fills a list that onRefresh has
                            // just emptied, and later pages add below it; for example, two pages
                            // of 10 rows give positions 0 to 19.
                            list.addAll(courseListBeans.getData());
                            recyclerAdapter.notifyDataSetChanged();
                            dialogUtils.dismiss();
                            // The listener is set again after every non-empty page. Because it
                            // indexes the accumulated list, rows from earlier pages still open the
                            // right course.
                            recyclerAdapter.setItemClickListener(new RecyclerAdapter.MyItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (courseListBeans.getData().size() != 0) {
                                        String status = list.get(position).getGroup_status();
                                        // Group status "3" or "4" opens GroupActivity with the
                                        // course name as its title. Any other status opens
                                        // CourseDetalisActivity and passes the status as group.
                                        if (status.equals("3") || status.equals("4")) {
                                            Intent intent = new Intent(getContext(), GroupActivity.class);
                                            intent.putExtra("id", list.get(position).getId());
                                            intent.putExtra("exam_type", "1");
                                            intent.putExtra("type", "2");
                                            intent.putExtra("title", list.get(position).getCourse_name());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getContext(), CourseDetalisActivity.class);
                                            intent.putExtra("id", list.get(position).getId());
                                            intent.putExtra("type", "2");
                                            intent.putExtra("group", list.get(position).getGroup_status());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                            refreshLayout_story.finishLoadmore();
                            refreshLayout_story.finishRefresh();
                        } else {
                            // A successful but empty page ends loading and marks no more data.
                            // That blocks further load-more until onRefresh calls resetNoMoreData.
                            refreshLayout_story.finishRefresh();
                            refreshLayout_story.finishLoadmore();
                            refreshLayout_story.finishLoadmoreWithNoMoreData();
                            dialogUtils.dismiss();
                        }
                        // The empty panel follows the accumulated list, so an empty later page
                        // doesn't show it while earlier rows remain.
                        if (list.size() == 0) {
                            cretificate_null.setVisibility(View.VISIBLE);
                        } else {
                            cretificate_null.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero status ends the spinners and the dialog without touching the
                        // list or the empty panel.
                        refreshLayout_story.finishRefresh();
                        refreshLayout_story.finishLoadmore();
                        dialogUtils.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshLayout_story.finishRefresh();
                    refreshLayout_story.finishLoadmore();
                    dialogUtils.dismiss();
                }

            }

            @Override
            public void error(int code, String msg) {
                // A network error drops every loaded row, not just the requested page, so the list
                // shows empty until the next successful request.
                dialogUtils.dismiss();
                list.removeAll(list);
                recyclerAdapter.notifyDataSetChanged();
                refreshLayout_story.finishRefresh();
                refreshLayout_story.finishLoadmore();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views that initData and initListener use later; initView then binds the ad and
        // header views and registers for EventBus.
        View view = inflater.inflate(R.layout.fragment_live_item, container, false);
        baoming = (ImageView) view.findViewById(R.id.baoming);
        mRollViewPager = (RollPagerView) view.findViewById(R.id.roll_view_pager);
        live_course = (TextView) view.findViewById(R.id.live_course);
        cretificate_null = (RelativeLayout) view.findViewById(R.id.cretificate_null);
        cretificate_internet = (RelativeLayout) view.findViewById(R.id.cretificate_internet);
        recycler = (SwipeRecyclerView) view.findViewById(R.id.recycler);
        refreshLayout_story = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout_story);
        live_Tablayout = (XTabLayout) view.findViewById(R.id.live_Tablayout);
        live_viewpage = (ViewPager) view.findViewById(R.id.live_viewpage);
        live_course_parent = (RelativeLayout) view.findViewById(R.id.live_course_parent);
        openWebViewButton = (RelativeLayout) view.findViewById(R.id.openWebViewButton);
        initView(view);

        return view;
    }

    /**
     * 检查网络情况
     */
    private void onInternet() {
        // Only updates the panels and spinners; it doesn't cancel the request Download starts. In
        // initData that request is issued before this check, and in onRefresh and onLoadmore after
        // it.
        boolean connect = new NetworkUtil(APP.activity).isNetworkConnected();
        //无网络
        if (!connect) {
            refreshLayout_story.finishLoadmore();
            refreshLayout_story.finishRefresh();
            // The offline panel takes precedence: the empty-list panel is hidden so the two never
            // show together. Once the network is back, only the offline panel is hidden, and
            // Download's callback decides the empty panel.
            cretificate_internet.setVisibility(View.VISIBLE);
            cretificate_null.setVisibility(View.GONE);
        } else {
            cretificate_internet.setVisibility(View.GONE);
        }
    }

    /**
     * 判断token
     */
    private void checkToken() {
        // Signs the stored user_id and token. When the response carries an object-typed
        // user_setting, it overwrites the stored id, token and exam settings.
        TreeMap<String, String> maps = new TreeMap<String, String>();
        maps.put("user_id", spUtils.getUserID());
        maps.put("token", spUtils.getUserToken());
        String[] strings = {"user_id", "token"};
        String sign = PhoneInfo.getSign(strings, maps);
        Obtain.getToken(spUtils.getUserID(), spUtils.getUserToken(), sign, new NewUrlCallback() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.getString("status");
                    if (status.equals("0")) {
                        JSONObject data = object.getJSONObject("data");
                        Object userSetting = data.get("user_setting");
                        // Only an object-typed user_setting is treated as a valid session; any
                        // other value sends the raw response to failure.
                        if (userSetting instanceof JSONObject) {
                            TokenBeans tokenBeans = JSON.parseObject(result, TokenBeans.class);
                            spUtils.setUserID(tokenBeans.getData().getId());
                            spUtils.setUserToken(tokenBeans.getData().getToken());
                            spUtils.setExamLevel(tokenBeans.getData().getUser_setting().getExam_level());
                            spUtils.setExamType(tokenBeans.getData().getUser_setting().getExam_type());//考试身份
                            spUtils.setSubject(tokenBeans.getData().getUser_setting().getSubject());
                            spUtils.setProvince(tokenBeans.getData().getUser_setting().getProvince());
                            //获取显示vip tab 的参数
                            try {
                                // Each startup getString throws if its key is missing, and the
                                // single catch ends the block, so keys after a missing one are
                                // skipped. For example, without vip_tips, the privacy check and
                                // the marquee, certificate and storage settings don't run.
                                JSONObject startup = data.getJSONObject("startup");
                                String show_vip = startup.getString("show_vip");
                                spUtils.setShowVip(show_vip);
                                String vip_tips = startup.getString("vip_tips");
                                spUtils.setVipTips(vip_tips);
                                //隐私协议升级
                                String yinsixieyi_update_time = startup.getString("yinsixieyi_update_time");
                                // The privacy prompt fires only when a time was stored before and
                                // the server sends a different non-empty one. Stored A and
                                // received B resets the read and agree flags, shows the toast and
                                // calls Identity.getIdentity(); with nothing stored, B is saved
                                // without a prompt.
                                if (!TextUtils.isEmpty(spUtils.getXyUpdate())) {
                                    if (!TextUtils.isEmpty(yinsixieyi_update_time) && !yinsixieyi_update_time.equals(spUtils.getXyUpdate())) {
                                        spUtils.setXyUpdate(yinsixieyi_update_time);
                                        spUtils.readYsxy(false);
                                        spUtils.setAgree_first(false);
                                        Toast.makeText(getContext(), "隐私协议已更新, 请重新阅读", Toast.LENGTH_LONG).show();
                                        new Identity(getContext()).getIdentity();
                                    }
                                } else {
                                    spUtils.setXyUpdate(yinsixieyi_update_time);
                                }

                                /*
                                 * 播放器滚动消息设置
                                 * */
                                String cc_marquee_conf = startup.getString("cc_marquee_conf");
                                MultiUtils.setMarqueeData(cc_marquee_conf);

                                //资质证书管理列表
                                String qualification_certificate_list = startup.getString("qualification_certificate_list");
                                APP.config.setQualification(qualification_certificate_list);

                                //oss信息
                                String oss_url = startup.getString("oss_url");
                                APP.config.setOss_url(oss_url);
                                String oss_bucket = startup.getString("oss_bucket");
                                APP.config.setOss_bucket(oss_bucket);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //消息
                            notice();
                        } else {
                            failure(result);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(int code, String msg) {
            }
        });
    }

    /**
     * 获取未读消息
     */
    private void notice() {
        // Sends the same signed user_id and token pair as checkToken. Both callbacks are empty, so
        // the response is discarded.
        TreeMap<String, String> mmp = new TreeMap<>();
        mmp.put("user_id", spUtils.getUserID());
        mmp.put("token", spUtils.getUserToken());
        String[] str = {"user_id", "token"};
        String sigen = PhoneInfo.getSign(str, mmp);
        Obtain.syncNotice(spUtils.getUserID(), spUtils.getUserToken(), sigen, new NewUrlCallback() {
            @Override
            public void success(String result) {
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * 获取用户身份数据
     */
    private void saveexam() {
        // The sign is made over an empty key list and an empty map, and no other request arguments
        // are passed.
        TreeMap<String, String> map = new TreeMap<>();
        Obtain.getUsertype(PhoneInfo.getSign(new String[0], map), new NewUrlCallback() {
            @Override
            public void success(String result) {
                try {
                    // All four sections must be present. A missing one throws before any map is
                    // filled, and pager() is then not called.
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    JSONObject examTypes = data.getJSONObject("exam_type");
                    JSONObject provinces = data.getJSONObject("province");
                    JSONObject subjects = data.getJSONObject("subject");
                    JSONObject examLevels = data.getJSONObject("exam_level");
                    Iterator<String> examTypeKeys = examTypes.keys();
                    while (examTypeKeys.hasNext()) {
                        String key = examTypeKeys.next();
                        // Exam types and then provinces go into the one examMap, so the label code
                        // below can look up both an exam-type id and a province id in it.
                        examMap.put(key, examTypes.getString(key));
                    }
                    Iterator<String> provinceKeys = provinces.keys();
                    while (provinceKeys.hasNext()) {
                        String key = provinceKeys.next();
                        examMap.put(key, provinces.getString(key));
                    }
                    // Same label rules as setExam. An exam-type name containing the fixed
                    // substring shows alone; otherwise the province and exam-type names are joined
                    // with "-", so province name P and type T give "P-T". Two specific province
                    // names replace the part after "-" with fixed text.
                    if (examMap.get(spUtils.getExamType()) != null) {
                        if (examMap.get(spUtils.getExamType()).contains("公务员国考")) {
                            home_Identity.setText(examMap.get(spUtils.getExamType()));
                        } else {
                            home_Identity.setText(examMap.get(spUtils.getProvince()) + "-" + examMap.get(spUtils.getExamType()));
                            if ("江苏".equals(examMap.get(spUtils.getProvince()))) {
                                home_Identity.setText(examMap.get(spUtils.getProvince()) + "-专转本");
                            } else if ("河北".equals(examMap.get(spUtils.getProvince()))) {
                                home_Identity.setText(examMap.get(spUtils.getProvince()) + "-专升本");
                            }
                        }
                    }
                    // The same entries are then copied into HomeActivity's maps; subjects and
                    // levels go only there.
                    Iterator<String> homeExamTypeKeys = examTypes.keys();
                    while (homeExamTypeKeys.hasNext()) {
                        String key = homeExamTypeKeys.next();
                        HomeActivity.examMap.put(key, examTypes.getString(key));
                    }
                    Iterator<String> homeProvinceKeys = provinces.keys();
                    while (homeProvinceKeys.hasNext()) {
                        String key = homeProvinceKeys.next();
                        HomeActivity.examMap.put(key, provinces.getString(key));
                    }
                    Iterator<String> subjectKeys = subjects.keys();
                    while (subjectKeys.hasNext()) {
                        String key = subjectKeys.next();
                        HomeActivity.subMap.put(key, subjects.getString(key));
                    }
                    Iterator<String> levelKeys = examLevels.keys();
                    while (levelKeys.hasNext()) {
                        String key = levelKeys.next();
                        HomeActivity.levelMap.put(key, examLevels.getString(key));
                    }
                    // Builds the tab pager once the maps are filled. pager() appends to titlelist
                    // and mFragmentTab rather than clearing them.
                    pager();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * Expects the failed response to carry a top-level id and token. If either is missing, the
     * JSONException is printed and neither stored value changes, because both reads come before
     * any write.
     */
    private void failure(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String id = object.getString("id");
            String token = object.getString("token");
            spUtils.setUserID(id);
            spUtils.setUserToken(token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入搜索界面
     */
    private void jumpSearch() {
        // Starts SearchActivity through getContext(), so the fragment must be attached when this
        // runs.
        Intent intent = new Intent(getContext(), SearchActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void initData() {
        //创建加载对话框
        dialogUtils = new DialogUtils(getContext(), R.style.CustomDialog);
        // The dialog stays up until a Download callback dismisses it.
        dialogUtils.show();
        // Replaces the SPUtils made in initView. Download returns early while spUtils is null, so
        // this must be set before Download runs.
        spUtils = new SPUtils(getContext());
        // The list and its adapter must exist before Download, whose callback appends to list and
        // notifies recyclerAdapter.
        list = new ArrayList<>();
        recyclerAdapter = new RecyclerAdapter(getContext(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(recyclerAdapter);
        // This fragment is the refresh and load-more listener, and both paths share page and list
        // with Download.
        refreshLayout_story.setOnLoadmoreListener(this);
        refreshLayout_story.setOnRefreshListener(this);
        Download();
        onInternet();
        checkToken();
        setExam();
        // Created before pager() below, which appends a title and a page for each typeMap entry.
        mFragmentTab = new ArrayList<>();
        titlelist = new ArrayList<>();
        //取到需要适配的View的LayoutParams
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The banner takes the full screen width, and its height is width*10/23 with integer
        // division: 1080 pixels wide gives 10800/23 = 469 pixels high.
        int width = metrics.widthPixels;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRollViewPager.getLayoutParams();
        params.height = (width * 10) / 23;//宽高比 23:10
        params.width = width;
        mRollViewPager.setLayoutParams(params);
        //设置播放间隔
        mRollViewPager.setPlayDelay(2000);
        // Pages advance every 2000 ms with a 500 ms transition.
        mRollViewPager.setAnimationDurtion(500);
        // bannerList and its adapter must exist before carousel() starts the request whose
        // callback fills them.
        bannerList = new ArrayList<>();
        testNormalAdapter = new TestNormalAdapter(bannerList);
        carousel();
        pager();
        // Optional arguments are read last; without a bundle, pid and the other argument fields
        // stay null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            pid = bundle.getString("pid");
            city_id = bundle.getString("city_id");
            exam_type = bundle.getString("exam_type");
            province_id = bundle.getString("province_id");
            exam_year = bundle.getString("exam_year");
            group = bundle.getString("group");
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void initView(View view) {
        ad_tv = (RelativeLayout) view.findViewById(R.id.ad_tv);
        ic_adver_small = (ImageView) view.findViewById(R.id.ic_adver_small);
        adtitle = (TextView) view.findViewById(R.id.adtitle);
        close_ad = (ImageView) view.findViewById(R.id.close_ad);
        baoming = (ImageView) view.findViewById(R.id.baoming);
        // FIT_XY stretches the image to the view bounds without keeping its aspect ratio.
        baoming.setScaleType(ImageView.ScaleType.FIT_XY);
        demo_scan = (RelativeLayout) view.findViewById(R.id.demo_scan);
        home_Identity = (TextView) view.findViewById(R.id.home_Identity);
        // The floating ad starts hidden; setAd shows it only for a right-float-btn item with at
        // least one entry.
        ad_tv.setVisibility(View.GONE);
        if (!isRegistered) {
            // sticky events are delivered on registering, and their subscribers read spUtils
            spUtils = new SPUtils(getContext());
            EventBus.getDefault().register(Fragment_Live.this);
            isRegistered = true;
        }
    }

    @Override
    public void initListener() {
        // ad_tv first gets the shared onClick, which has no case for its id; setRightAction later
        // replaces this listener.
        ad_tv.setOnClickListener(this);
        carousellistener();
        live_course.setOnClickListener(this);
        live_course_parent.setOnClickListener(this);
        openWebViewButton.setOnClickListener(this);
        demo_scan.setOnClickListener(this);
        home_Identity.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_item;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.openWebViewButton:
                // Opens a fixed portal address in WebViewActivity through openWebView.
                openWebView("http://portal.example/index/index/index.html");
                break;
            case R.id.live_course:
                intent = new Intent(getContext(), MyCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.demo_scan:
                // Without the camera permission, a rationale dialog comes first. Confirming calls
                // ActivityCompat.requestPermissions on the host activity with request code 1, and
                // declining shows a toast.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 未授予相机权限时先说明用途
                    new AlertDialog.Builder(getContext())
                            .setTitle("权限请求")
                            .setMessage("我们需要相机权限以进行扫码操作。")
                            .setPositiveButton("确定", (dialog, which) -> {
                                // 请求相机权限
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                // 用户点击取消
                                Toast.makeText(getContext(), "相机权限被拒绝", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            })
                            .create().show();
                } else {
                    // 已获得相机权限，启动扫码界面
                    Intent scanIntent = new Intent(getContext(), CaptureActivity.class);
                    // Request code 1 is the value onActivityResult checks.
                    startActivityForResult(scanIntent, 1);
                }
                break;
            case R.id.live_course_parent:
                jumpSearch();
                break;
            case R.id.home_Identity:
                //点击选择考试类型
                Intent goToSelectTheExaminationType = new Intent(getContext(), ExamTypeActivity.class);
                goToSelectTheExaminationType.putExtra("type", 2);
                startActivity(goToSelectTheExaminationType);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, whatever the resultCode. The result and qrcode_result
        // extras are handled independently, so an intent carrying both starts two flows.
        if (requestCode == 1) {
            if (data != null) {
                String urlhost = data.getStringExtra("result");
                String qrcodeResult = data.getStringExtra("qrcode_result");
                if (null != urlhost) {
                    String methodParas = PhoneInfo.getValueByName(urlhost, "qr_method_paras");
                    if (!methodParas.equals("")) {
                        scan(methodParas, urlhost);
                    } else {
                        if (isUrl(urlhost)) {
                            Intent intent10 = new Intent(getContext(), HomeWebActivity.class);
                            intent10.putExtra("url", urlhost);
                            startActivity(intent10);
                        } else {
                            Intent intent10 = new Intent(getContext(), AirActivity.class);
                            intent10.putExtra("url", urlhost);
                            startActivity(intent10);
                        }
                    }
                }
                //扫描学生APP二维码
                if (null != qrcodeResult) {
                    // Same routing as for the result extra, applied to the qrcode_result text.
                    String method = PhoneInfo.getValueByName(qrcodeResult, "qr_method_paras");
                    if (!method.equals("")) {
                        scan(method, qrcodeResult);
                    } else {
                        if (isUrl(qrcodeResult)) {
                            Intent intent10 = new Intent(getContext(), HomeWebActivity.class);
                            intent10.putExtra("url", qrcodeResult);
                            startActivity(intent10);
                        } else {
                            Intent intent10 = new Intent(getContext(), AirActivity.class);
                            intent10.putExtra("url", qrcodeResult);
                            startActivity(intent10);
                        }
                    }
                }
            }
        }
    }

    /*
     * @Describe 进行扫码
     * */
    private void scan(String method, String result) {
        // Splits on '/'. For example, "login/2.3.0/x/T" gives four parts: the kind, the minimum
        // app version, a third part the login flow doesn't read, and the login token T.
        String[] splits = method.split("\\/");
        // a code names at least its kind and the version it needs
        if (splits.length < 2) {
            return;
        }
        // Compares the installed app version with part 1. A result of -1 shows the update toast
        // and stops; any other result continues.
        int i = VersionCode.compareVersion(VersionCode.getAppVersionCode(getContext()), splits[1]);
        if (i == -1) {
            Toast.makeText(getContext(), "本二维码支持" + splits[1] + "以上版本，请更新版本", Toast.LENGTH_SHORT).show();
        } else {
            // Fewer than six parts means a login or question code; six or more means a live-course
            // code read by fixed positions.
            if (splits.length < 6) {
                // a login code carries its token as the fourth part
                if (splits[0].equals("login") && splits.length > 3) {
                    scanLogin(splits, result);
                } else if (splits[0].equals("question")) {

                }
            } else {
                // Parts 3, 4, 5 and 7 to 12 fill the player data in order. A shorter code throws
                // at its first missing index, and the catch keeps the fields already set; for
                // example, nine parts fill 3, 4, 5, 7 and 8 and leave the rest unset.
                MyCourseSubBeans.DataBean dataBeanList = new MyCourseSubBeans.DataBean();
                try {
                    dataBeanList.setZhibo_url(splits[3]);
                    dataBeanList.setCourse_id(splits[4]);
                    dataBeanList.setPid(splits[5]);
                    dataBeanList.setCourse_name(splits[7]);
                    dataBeanList.setRoom_type(splits[8]);
                    dataBeanList.setCc_live_id(splits[9]);
                    dataBeanList.setCc_live_status(splits[10]);
                    dataBeanList.setCc_lubo_record_id(splits[11]);
                    dataBeanList.setCc_lubo_record_status(splits[12]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int duration;
                try {
                    duration = Integer.parseInt(splits[6]);
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    // a live code without its duration, a number, as the seventh part can't be played
                    return;
                }
                // Part 6 is a count of seconds, converted by TimerUtils.secToTime and stored under
                // the live address from part 3 before the player starts.
                String time = TimerUtils.secToTime(duration);
                spUtils.setDBY(splits[3], time);
                // The EnterTheDBY singleton is given this context on each scan before sendPlayer
                // receives the filled bean.
                EnterTheDBY.getEnterTheDBY().init(getContext()).sendPlayer(dataBeanList);
            }
        }
    }

    /**
     * 登录扫码
     *
     * @param splits 切割后的字符串
     * @param urlhost 所有字符串
     */
    private void scanLogin(String[] splits, String urlhost) {
        // Signs the stored user_id and token together with the code's fourth part as qr_token.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("user_id", spUtils.getUserID());
        treeMap.put("token", spUtils.getUserToken());
        treeMap.put("qr_token", splits[3]);
        String[] strings = {"user_id", "token", "qr_token"};
        String sign = PhoneInfo.getSign(strings, treeMap);
        Obtain.scanLoginQRCode(spUtils.getUserID(), spUtils.getUserToken(), splits[3], sign, new NewUrlCallback() {
            @Override
            public void success(String login) {
                try {
                    JSONObject object = new JSONObject(login);
                    String status = object.getString("status");
                    // Status "0" opens ScanActivity with the whole scanned text and type "1",
                    // sliding in from the bottom. "201" shows the server message, "29" calls
                    // Identity.getIdentity(), and other statuses do nothing.
                    if (status.equals("0")) {
                        Intent goToTheLoginInterface = new Intent(getContext(), ScanActivity.class);
                        goToTheLoginInterface.putExtra("result", urlhost);
                        goToTheLoginInterface.putExtra("type", "1");
                        startActivity(goToTheLoginInterface);
                        getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                    } else {
                        if (status.equals("201")) {
                            String message = object.getString("message");
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        } else if (status.equals("29")) {
                            new Identity(getContext()).getIdentity();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /*
     * @Describe 判断是否是网址
     * */
    public static boolean isUrl(String url) {
        url = url.toLowerCase();
        boolean rs = false;
        String[] param = {"http://", "https://"};
        for (String method : param) {
            if (url.contains(method) && url.indexOf(method) == 0) {
                rs = true;
            }
        }
        return rs;
    }


    @Override
    public void loadData() {

    }

    /**
     * 轮播图图片适配器
     */
    public class TestNormalAdapter extends StaticPagerAdapter {

        /**
         * The same list object passed in, bannerList here, so getCount follows whatever carousel()
         * has put in it; an empty list gives zero pages.
         */
        private List<String> list;

        public TestNormalAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            Uri uri = Uri.parse(list.get(position));
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads each URL asynchronously into a new ImageView that fills the page and
            // stretches to it.
            Glide.with(container.getContext()).load(list.get(position)).into(view);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

    private String TAG = "Fragment_Live";

    private void pager() {
        // One tab for each HomeActivity.typeMap entry, in that map's iteration order. The value
        // becomes the tab title, and the key goes to the Fragment_Certificate page as exam_type.
        for (Map.Entry<String, String> model : HomeActivity.typeMap.entrySet()) {
            String key = String.valueOf(model.getKey());
            String value = String.valueOf(model.getValue());
            Bundle bundle = new Bundle();
            bundle.putString("exam_type", key);
            titlelist.add(value);
            certificate = new Fragment_Certificate();
            certificate.setParams(bundle);
            mFragmentTab.add(certificate);
        }
        // A single tab hides the tab strip but keeps its one page; setxTabDisplayNum receives the
        // tab count.
        if (titlelist.size() == 1) {
            live_Tablayout.setVisibility(View.GONE);
        }
        live_Tablayout.setxTabDisplayNum(titlelist.size());
        // The adapter uses the activity's fragment manager and the two accumulated lists, and
        // setupWithViewPager takes the tab titles from it.
        adapter = new LiveFragmentPagerAdapter(getActivity().getSupportFragmentManager(), mFragmentTab, titlelist);
        live_viewpage.setAdapter(adapter);
        live_Tablayout.setupWithViewPager(live_viewpage);
        //Tab 显示模式
        live_Tablayout.setTabMode(1);
        //Tab 对齐方式
        live_Tablayout.setTabGravity(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging: it empties the list, goes back to page 0 and clears the
        // no-more-data flag that an empty page set.
        list.clear();
        page = 0;
        refreshLayout_story.resetNoMoreData();
        onInternet();
        Download();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more requests the next page index, and Download appends its rows.
        page = page + 1;
        onInternet();
        Download();
    }


    @Override
    public void onDestroy() {
        // Unregisters on fragment destroy, not view destroy, matching the one registration that
        // isRegistered allows.
        super.onDestroy();
        if (isRegistered) {
            EventBus.getDefault().unregister(Fragment_Live.this);
            isRegistered = false;
        }
    }

    /**
     * Runs on the main thread because setExam writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getSubject(Notifition notifition) {
        setExam();
    }

    private void setExam() {
        // Points the static examMap at HomeActivity's map. The method returns if that map is null,
        // or if the stored exam type has no name in it.
        Map<String, String> examer = HomeActivity.examMap;
        examMap = examer;
        if (examMap == null) return;
        if (examMap.get(spUtils.getExamType()) == null) return;
        // Province id P mapped to name N and exam type id E mapped to name M give "N-M". When N
        // equals either of the two fixed province names, the text after '-' becomes fixed. A
        // missing province name shows as "null" through string concatenation.
        if (examMap.get(spUtils.getExamType()).contains("公务员国考")) {
            home_Identity.setText(examMap.get(spUtils.getExamType()));
        } else {
            home_Identity.setText(examMap.get(spUtils.getProvince()) + "-" + examMap.get(spUtils.getExamType()));
            if ("江苏".equals(examMap.get(spUtils.getProvince()))) {
                home_Identity.setText(examMap.get(spUtils.getProvince()) + "-专转本");
            } else if ("河北".equals(examMap.get(spUtils.getProvince()))) {
                home_Identity.setText(examMap.get(spUtils.getProvince()) + "-专升本");
            }
        }
    }

    /**
     * 加载广告（弹窗与右侧悬浮按钮）
     */
    private void setAd() {
        // The ad key is looked up in AdUtils' ad data by this class's simple name,
        // "Fragment_Live".
        String adKey = (String) AdUtils.getInstance().getAdData().get(getClass().getSimpleName());
        AdShowPosition.getInstance().getAdDetatil(adKey, getContext(), "", new AdShowPosition.AdCallback() {
            @Override
            public void success(AdDetatilsBeans beans) {
                // Every ad item is processed. Pop items go to AdUtils.showAdDayCycle, and a
                // right-float-btn item uses only the first entry of its list for the floating
                // button.
                for (int i = 0; i < beans.getData().getAd_list().size(); i++) {
                    TreeMap<String, AdShowCycleBean> adDayCycle = AdUtils.getInstance().getAdDayCycle(getContext(), beans, i, adKey);
                    AdDetatilsBeans.DataBean.AdListBean adItem = beans.getData().getAd_list().get(i);
                    if ("pop".equals(adItem.getPage_position())) {
                        adListBean = adItem;
                        AdUtils.getInstance().showAdDayCycle(getActivity(), adDayCycle, adKey, adListBean);
                    } else if ("right-float-btn".equals(adItem.getPage_position())) {
                        adListBean = adItem;
                        if (adListBean.getList().size() > 0) {
                            TreeMap<String, RightAdShowCycleBean> adDayCycleRight = AdUtils.getInstance().getAdDayCycleRight(getContext(), beans, i, adListBean.getList().get(0).getId());
                            ad_tv.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(adListBean.getList().get(0).getAd_img_url()).into(ic_adver_small);
                            // "0" hides the close icon; any other value leaves it as laid out.
                            if ("0".equals(adListBean.getList().get(0).getHas_close_btn())) {
                                close_ad.setVisibility(View.GONE);
                            }
                            setRightAction(adListBean.getList().get(0), adDayCycleRight, adKey);
                            // A stored click count below zero keeps the button hidden;
                            // showRightCycleCount writes -1 when a count of 1 is tapped.
                            if (adDayCycleRight.get(adListBean.getList().get(0).getId()).getClick_count_hide() < 0) {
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
     * 右侧悬浮广告的点击与关闭
     */
    private void setRightAction(AdDetatilsBeans.DataBean.AdListBean.ListBean bean, TreeMap<String, RightAdShowCycleBean> cycleMap, String adKey) {
        // Tapping the button or its close icon both call showRightCycleCount, so either counts
        // toward hiding; the close icon also hides the button at once.
        ad_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdJump.getInstance(getActivity()).setJumpPosition(bean.getPage_position(), getActivity(), bean);
                // The key is read from adListBean at tap time, so it is the first entry of
                // whichever item setAd assigned last.
                showRightCycleCount(getActivity(), cycleMap, bean.getId(), adListBean.getList().get(0).getId());
            }
        });
        close_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_tv.setVisibility(View.GONE);
                showRightCycleCount(getActivity(), cycleMap, bean.getId(), adListBean.getList().get(0).getId());
            }
        });
    }

    /**
     * 更新右侧广告的点击隐藏次数并保存
     */
    private void showRightCycleCount(FragmentActivity activity, TreeMap<String, RightAdShowCycleBean> map, String adId, String key) {
        // click_count_hide counts the taps left before hiding. -1 means no counting, 1 becomes -1
        // and hides the button, 0 stays 0, and any larger n becomes n-1. For example, 3 goes to 2,
        // then 1, then -1, so the third tap hides it and setAd keeps it hidden. The whole map is
        // then saved as JSON through setRightBotton.
        SPUtils utils = new SPUtils(activity);
        if (map == null) return;
        RightAdShowCycleBean bean = map.get(key);
        if (bean == null) return;
        int hideCycle = bean.getClick_count_hide_cycle();
        if (hideCycle >= 0) {
            int clickCountHide = bean.getClick_count_hide();
            // days is the count of whole days from today to next_show_time, with both converted to
            // LocalDate in the default time zone.
            int days = Days.daysBetween(new LocalDate(System.currentTimeMillis()), new LocalDate(bean.getNext_show_time())).getDays();
            if (bean.getClick_count_hide() != -1) {
                if (bean.getClick_count_hide() == 1) {
                    clickCountHide -= 2;
                    ad_tv.setVisibility(View.GONE);
                    bean.setClick_count_hide(clickCountHide);
                    // When days exceeds a non-negative hide cycle, next_show_time moves to now
                    // plus 86400000 ms, one day. For example, a show time 5 days away with a cycle
                    // of 3 moves to tomorrow; 2 days away with a cycle of 3 stays as it is.
                    if (days > hideCycle) {
                        bean.setNext_show_time(System.currentTimeMillis() + 86400000L);
                    }
                    map.put(key, bean);
                } else {
                    bean.setClick_count_hide(clickCountHide != 0 ? clickCountHide - 1 : clickCountHide);
                    map.put(key, bean);
                }
                String json = JSON.toJSONString(map);
                utils.setRightBotton(json);
            }
            return;
        }
        // A negative hide cycle applies the same counter rules without touching next_show_time.
        int clickCountHide = bean.getClick_count_hide();
        if (bean.getClick_count_hide() != -1) {
            if (bean.getClick_count_hide() == 1) {
                clickCountHide -= 2;
                ad_tv.setVisibility(View.GONE);
                bean.setClick_count_hide(clickCountHide);
                map.put(key, bean);
            } else {
                bean.setClick_count_hide(clickCountHide != 0 ? clickCountHide - 1 : clickCountHide);
                map.put(key, bean);
            }
            utils.setRightBotton(JSON.toJSONString(map));
        }
    }

    /**
     * 悬浮广告移出屏幕
     */
    private void startAnimation() {
        ObjectAnimator animatorX = new ObjectAnimator();
        // Slides ad_tv right by 140 dp, converted by dp2px, over 550 ms; the Y animator runs from
        // 0 to 0 and doesn't move the view.
        animatorX = ObjectAnimator.ofFloat(ad_tv, "translationX", 0.0f, dp2px(getContext(), 140.0f));
        ObjectAnimator animatorY = new ObjectAnimator();
        animatorY = ObjectAnimator.ofFloat(ad_tv, "translationY", 0.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.setDuration(550L);
        set.start();
        isstart = true;
    }

    /**
     * 悬浮广告移回屏幕
     */
    private void endAnimation() {
        ObjectAnimator animatorX = new ObjectAnimator();
        // Runs the same slide in reverse, from 140 dp back to 0.
        animatorX = ObjectAnimator.ofFloat(ad_tv, "translationX", dp2px(getContext(), 140.0f), 0.0f);
        ObjectAnimator animatorY = new ObjectAnimator();
        animatorY = ObjectAnimator.ofFloat(ad_tv, "translationY", 0.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.setDuration(550L);
        set.start();
        isstart = false;
    }

    /**
     * 转换String
     *
     * @param iStream IO流
     * @return 转换后的字符串，出错时为 null
     */
    public String streamToString(InputStream iStream) {
        ByteArrayOutputStream bOutStream = null;
        String str = null;
        try {
            bOutStream = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1, then closes both streams. new
            // String(byte[]) decodes the bytes with the platform default charset.
            byte[] buffer = new byte[1024];
            int hasRead = 0;
            while ((hasRead = iStream.read(buffer)) != -1) {
                bOutStream.write(buffer, 0, hasRead);
            }
            bOutStream.close();
            iStream.close();
            byte[] data = bOutStream.toByteArray();
            str = new String(data);
        } catch (Exception exp) {
            // Any exception makes the method return null instead of a partial string.
            exp.toString();
            return null;
        }
        return str;
    }

    /**
     * 打开链接跳转 WEBview
     *
     * @param url
     */
    private void openWebView(String url) {
        // WebViewActivity is started with the given address in the url extra.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
