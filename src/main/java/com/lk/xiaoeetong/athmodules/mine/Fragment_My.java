/*
 * Runs the profile tab of the app. It fills the header from values kept in SPUtils, sends each
 * tapped row to its screen, and asks the server for notice counts to show or hide the monthly data
 * report badge. Sticky EventBus events for login, avatar change, logout and notices redraw the
 * header or fetch the counts again while the fragment is registered. A scan result that comes back
 * to onActivityResult is either confirmed as a login QR code or opened as a live room through
 * scan(), or else shown as a web page. Opening offline downloads goes through a storage permission
 * check that depends on the Android version.
 */
package com.lk.xiaoeetong.athmodules.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lk.xiaoeetong.R;
import com.lk.xiaoeetong.athbase.basescreen.BaseFragment;
import com.lk.xiaoeetong.athbase.baseview.GlideCircleTransform;
import com.lk.xiaoeetong.athmodules.courselive.activity.AirActivity;
import com.lk.xiaoeetong.athmodules.courselive.activity.DownloadParentActivity;
import com.lk.xiaoeetong.athmodules.courselive.activity.HomeWebActivity;
import com.lk.xiaoeetong.athmodules.courselive.beans.MyCourseSubBeans;
import com.lk.xiaoeetong.athmodules.courselive.beans.MyNotice;
import com.lk.xiaoeetong.athmodules.courselive.util.EnterTheDBY;
import com.lk.xiaoeetong.athmodules.home.activity.ScanActivity;
import com.lk.xiaoeetong.athmodules.mine.activity.CouponActivity;
import com.lk.xiaoeetong.athmodules.mine.activity.DataCenterActivity;
import com.lk.xiaoeetong.athmodules.mine.activity.DatabaseActivity;
import com.lk.xiaoeetong.athmodules.mine.activity.LogisticsActivity;
import com.lk.xiaoeetong.athmodules.mine.activity.MySetActivity;
import com.lk.xiaoeetong.athmodules.mine.activity.OpenMenberActivity;
import com.lk.xiaoeetong.athmodules.mine.activity.WatchSActivity;
import com.lk.xiaoeetong.athmodules.mine.beans.Dropout;
import com.lk.xiaoeetong.athmodules.mine.beans.Login;
import com.lk.xiaoeetong.athmodules.mycourse.activity.CourseCollectActivity;
import com.lk.xiaoeetong.athtools.httptools.callback.NewUrlCallback;
import com.lk.xiaoeetong.athtools.thridtools.wxtotal.WXShare;
import com.lk.xiaoeetong.athtools.utils.CarryOutDialog;
import com.lk.xiaoeetong.athtools.utils.Obtain;
import com.lk.xiaoeetong.athtools.utils.PhoneInfo;
import com.lk.xiaoeetong.athtools.utils.SPUtils;
import com.lk.xiaoeetong.athtools.utils.TimerUtils;
import com.lk.xiaoeetong.athtools.utils.VersionCode;
import com.lk.xiaoeetong.other.login.LoginActivity;
import com.lk.xiaoeetong.other.login.UserInfoActivity;
import com.lk.xiaoeetong.other.login.beans.MessageEvent;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick handles every row. Each row is wired to this fragment in initListener, so a new
 * clickable row needs both a listener there and a case in the switch.
 */
public class Fragment_My extends BaseFragment implements View.OnClickListener {
    /**
     * Passed to requestPermissions for the storage request, and also the request code that
     * onActivityResult matches before it reads scan extras.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private TextView my_text, my_offline_cache;
    private LinearLayout my_setting, my_wl, my_collection, my_balance;
    private RelativeLayout my_rela;
    private LinearLayout my_layout_relaone, my_layout_relatwo, my_layout_relasix;
    private RelativeLayout fragment_my_notice, fragment_data_notice;
    private View my_coupon, my_offline_datacenter, vip_parent, member_parent;
    private TextView my_username, my_phone, my_course;
    private LinearLayout recently_watched, download_offline;
    private ImageView my_Avatar;
    private SPUtils spUtils;
    /**
     * Replaced by a new PopupWindow on every onClick call. The share item listeners made in that
     * same call dismiss the instance that is current when they fire.
     */
    public PopupWindow popupWindow;
    private int justlook;
    private String TAG = "Fragment_My";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        // Every id looked up here must exist in fragment_my, because initData and initListener
        // call methods on these fields without null checks.
        recently_watched = (LinearLayout) view.findViewById(R.id.recently_watched);
        download_offline = (LinearLayout) view.findViewById(R.id.download_offline);
        my_collection = (LinearLayout) view.findViewById(R.id.my_collection);
        my_balance = (LinearLayout) view.findViewById(R.id.my_balance);
        vip_parent = view.findViewById(R.id.vip_parent);
        fragment_my_notice = (RelativeLayout) view.findViewById(R.id.fragment_my_notice);
        fragment_data_notice = (RelativeLayout) view.findViewById(R.id.fragment_data_notice);
        my_rela = (RelativeLayout) view.findViewById(R.id.my_rela);
        my_Avatar = (ImageView) view.findViewById(R.id.my_Avatar);
        my_username = (TextView) view.findViewById(R.id.my_username);
        my_layout_relaone = (LinearLayout) view.findViewById(R.id.my_layout_relaone);
        my_setting = (LinearLayout) view.findViewById(R.id.my_setting);
        my_coupon = view.findViewById(R.id.my_coupon);
        my_phone = (TextView) view.findViewById(R.id.my_phone);
        my_offline_datacenter = view.findViewById(R.id.my_offline_datacenter);
        my_wl = (LinearLayout) view.findViewById(R.id.my_wl);
        member_parent = view.findViewById(R.id.member_parent);
        // Registering here means sticky Login, MessageEvent, Dropout and MyNotice events are
        // delivered right away, not only later posts, so spUtils, which they read, is set first.
        // The matching unregister is in onDestroy.
        spUtils = new SPUtils(getContext());
        EventBus.getDefault().register(this);

    }

    @Override
    public void a() {

    }

    @Override
    public void initData() {
        // spUtils is created again rather than reusing the one from initView. The member entry
        // shows only when getShowVip is exactly "1", and any other value, null included, hides it.
        spUtils = new SPUtils(getContext());
        if ("1".equals(spUtils.getShowVip())) {
            member_parent.setVisibility(View.VISIBLE);
        } else {
            member_parent.setVisibility(View.GONE);
        }
        String user_name = spUtils.getUserName();
        // An empty nickname counts as no profile. The header then shows the user name and the
        // bundled default avatar and skips any network load.
        if ("".equals(spUtils.getNickName())) {
            my_username.setText(user_name);
            my_Avatar.setImageResource(R.mipmap.mrtx_photo2);
        } else {
            String userAvatar = spUtils.getUserAvatar();
            my_username.setText(spUtils.getNickName());
            if (!"".equals(spUtils.getUserAvatar())) {
                // The placeholder shows while Glide loads the URL, and GlideCircleTransform crops
                // the result before it goes into my_Avatar.
                Glide.with(getContext()).load(spUtils.getUserAvatar()).placeholder(R.mipmap.mrtx_photo2).transform(new GlideCircleTransform(getContext())).into(my_Avatar);
            } else {
                my_Avatar.setImageResource(R.mipmap.mrtx_photo2);
            }
        }
        // The phone line is built by PhoneInfo.getPhone from the stored user name, not from a
        // separate phone field.
        my_phone.setText(PhoneInfo.getPhone(spUtils.getUserName()));
        // The notice request runs on every initData, so the data report badge reflects the server
        // state each time the view is filled.
        noticeCount();
    }

    @Override
    public void initListener() {
        // fragment_my_notice and fragment_data_notice get no listener here, so taps on them reach
        // no case in onClick.
        member_parent.setOnClickListener(this);
        my_rela.setOnClickListener(this);
        my_layout_relaone.setOnClickListener(this);
        my_setting.setOnClickListener(this);
        my_coupon.setOnClickListener(this);
        my_wl.setOnClickListener(this);
        my_offline_datacenter.setOnClickListener(this);
        my_balance.setOnClickListener(this);
        recently_watched.setOnClickListener(this);
        download_offline.setOnClickListener(this);
        my_collection.setOnClickListener(this);
    }

    @Override
    public void loadData() {

    }

    /**
     * Asks the platform for its "status_bar_height" dimension. getIdentifier returns 0 when the
     * resource is not found, and in that case the method returns -1 instead of a pixel size.
     */
    public int getStatusBar() {
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    // 判断是否以 http:// 或 https:// 开头（不区分大小写）
    public static boolean isUrl(String url) {
        String lower = url.toLowerCase();
        String[] prefixes = {"http://", "https://"};
        boolean result = false;
        for (int i = 0; i < prefixes.length; i++) {
            if (!result && (!lower.contains(prefixes[i]) || lower.indexOf(prefixes[i]) != 0)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    private void land() {
    }

    /**
     * The header is rebuilt from SPUtils, not from the Login object, so the preferences must
     * already hold the new values when the event is posted. Unlike initData, there is no user name
     * fallback and no Glide placeholder.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void login(Login mRefresh) {
        my_username.setText(spUtils.getNickName());
        my_phone.setText(PhoneInfo.getPhone(spUtils.getUserName()));
        if (!spUtils.getUserAvatar().equals("")) {
            Glide.with(getContext()).load(spUtils.getUserAvatar()).transform(new GlideCircleTransform(getContext())).into(my_Avatar);
        } else {
            my_Avatar.setImageResource(R.mipmap.mrtx_photo2);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getImg(MessageEvent mRefresh) {
        my_username.setText(spUtils.getNickName());
        if (mRefresh.getHeadimgurl().equals("")) {
            my_Avatar.setImageResource(R.mipmap.mrtx_photo2);
        } else {
            Glide.with(getContext()).load(spUtils.getUserAvatar()).transform(new GlideCircleTransform(getContext())).into(my_Avatar);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void dropOut(Dropout mRefresh) {
        my_Avatar.setImageResource(R.mipmap.mrtx_photo2);
        my_username.setText("未登录");
        my_phone.setText("请登录");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myNotice(MyNotice msgCount) {
        noticeCount();
    }

    /**
     * Builds a TreeMap so the signed parameters are in key order. The sign covers only user_id,
     * token and app_module ("2"), while exam type, level and province are sent unsigned. If any
     * expected JSON key is missing, getString or getJSONObject throws, the exception is caught,
     * and the badge keeps its previous visibility. An error callback also leaves it unchanged.
     */
    private void noticeCount() {
        TreeMap<String, Object> paraForm = new TreeMap<String, Object>();
        paraForm.put("user_id", spUtils.getUserID());
        paraForm.put("token", spUtils.getUserToken());
        paraForm.put("app_module", "2");
        String[] strKey = {"user_id", "token", "app_module"};
        // strKey lists the names whose values PhoneInfo.getSign combines into the signature, and
        // it has to match the keys put into paraForm.
        String sign = PhoneInfo.getSign(strKey, paraForm);
        Obtain.getNoticeCount(spUtils.getUserID(), spUtils.getUserToken(), "2", sign, spUtils.getExamType(),
                spUtils.getExamLevel(), spUtils.getProvince(), new NewUrlCallback() {
                    @Override
                    public void success(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject sub = data.getJSONObject("sub");
                            String course = sub.getString("course");
                            String month_data_report = sub.getString("month_data_report");
                            String msg_count = data.getString("msg_count");

                            //每月数据报告
                            if (month_data_report.length()>8) {
                                fragment_data_notice.setVisibility(View.VISIBLE);
                            } else {
                                fragment_data_notice.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void error(int errot, String error) {
                    }
                });
    }

    /**
     * The share popup and the about dialog views are inflated on every click, whichever row was
     * tapped. shareDialog must exist before the switch because the my_balance case hands it to
     * CarryOutDialog.onShow. Its button listeners are attached to that same view object after the
     * switch.
     */
    @Override
    public void onClick(View v) {
        //弹框
        View popu = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_share, null);
        RelativeLayout popu_share = (RelativeLayout) popu.findViewById(R.id.popu_share);
        LinearLayout weixinghaoyou = (LinearLayout) popu.findViewById(R.id.weixinghaoyou);
        LinearLayout pengyouquan = (LinearLayout) popu.findViewById(R.id.pengyouquan);
        popupWindow = new PopupWindow(popu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View shareDialog = LayoutInflater.from(getContext()).inflate(R.layout.about_dialog_item, null);
        TextView tui_confirm = (TextView) shareDialog.findViewById(R.id.tui_confirm);
        TextView tui_remove = (TextView) shareDialog.findViewById(R.id.tui_remove);
        switch (v.getId()) {
            case R.id.download_offline:
                // Download access is decided by checkPermissionByVersion, which either opens
                // DownloadParentActivity or starts a permission flow.
                checkPermissionByVersion();
                break;

            case R.id.recently_watched:
                Intent recently_watched = new Intent(getContext(), WatchSActivity.class);
                startActivity(recently_watched);
                break;

            case R.id.my_offline_datacenter://数据中心
                Intent offline = new Intent(getContext(), DataCenterActivity.class);
                // The "type" extra is passed as the string "1", not as an int. CouponActivity gets
                // the same value below.
                offline.putExtra("type", "1");
                startActivity(offline);
                break;

            case R.id.my_collection://收藏
                startActivity(new Intent(getContext(), CourseCollectActivity.class));
                break;

            case R.id.my_balance:
                // Shows the about dialog. Its confirm button opens the dialer through call(), and
                // its cancel button only dismisses it.
                CarryOutDialog.onShow(shareDialog, getContext());
                break;

            case R.id.my_rela://头像
                // Login state is read from a new SPUtils instance at tap time, so a login finished
                // elsewhere is seen here without refreshing the field.
                boolean iskeeplogin = new SPUtils(getContext()).isLogin();
                if (iskeeplogin) {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.my_layout_relaone:
                Intent intentone = new Intent(getContext(), CouponActivity.class);
                intentone.putExtra("type", "1");
                startActivity(intentone);
                break;


            case R.id.my_setting://设置
                startActivity(new Intent(getContext(), MySetActivity.class));
                break;

            case R.id.my_wl://物流
                startActivity(new Intent(getContext(), LogisticsActivity.class));
                break;

            case R.id.my_coupon://题库
                startActivity(new Intent(getContext(), DatabaseActivity.class));
                break;

            case R.id.member_parent://会员

                startActivity(new Intent(getContext(), OpenMenberActivity.class));
                break;
        }
        // Dismissal runs after call() starts the dialer, so the dialog closes whether or not the
        // dialer appears.
        tui_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("000-0000000");
                CarryOutDialog.onDismiss();
            }
        });
        tui_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarryOutDialog.onDismiss();
            }
        });
        // Tapping the popup's outer area dismisses the popup without sharing.
        popu_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Both share items pass the same title, icon, link and text. Only the last argument
        // differs: 0 for weixinghaoyou and 1 for pengyouquan.
        weixinghaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXShare.shareToWX(getContext(), "易学", "https://oss.app.example/static/app/ic_m.png", "https://m.app.example/share/downweb", "专升本课程一应俱全，考试必备app！", 0);
                popupWindow.dismiss();
            }
        });
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXShare.shareToWX(getContext(), "易学", "https://oss.app.example/static/app/ic_m.png", "https://m.app.example/share/downweb", "专升本课程一应俱全，考试必备app！", 1);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs no
     * call permission. FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
     */
    private void call(String content) {
        //用intent启动拨打电话
        Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
        phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (data != null) {
                String result = data.getStringExtra("result");
                String qrcode_result = data.getStringExtra("qrcode_result");
                if (result != null) {
                    String qr_method_paras = PhoneInfo.getValueByName(result, "qr_method_paras");
                    if (!qr_method_paras.equals("")) {
                        scan(qr_method_paras, result);
                    } else {
                        boolean url2 = isUrl(result);
                        if (url2) {
                            Intent i4 = new Intent(getContext(), HomeWebActivity.class);
                            i4.putExtra("url", result);
                            startActivity(i4);
                        } else {
                            Intent mKuaidi = new Intent(getContext(), AirActivity.class);
                            mKuaidi.putExtra("url", result);
                            startActivity(mKuaidi);
                        }
                    }
                }
                if (qrcode_result != null) {
                    String qr_method_paras = PhoneInfo.getValueByName(qrcode_result, "qr_method_paras");
                    if (!qr_method_paras.equals("")) {
                        scan(qr_method_paras, qrcode_result);
                    } else {
                        boolean url = isUrl(qrcode_result);
                        if (url) {
                            Intent i3 = new Intent(getContext(), HomeWebActivity.class);
                            i3.putExtra("url", qrcode_result);
                            startActivity(i3);
                        } else {
                            Intent mKuaidi = new Intent(getContext(), AirActivity.class);
                            mKuaidi.putExtra("url", qrcode_result);
                            startActivity(mKuaidi);
                        }
                    }
                }

            }

        }
    }

    /**
     * The value is split on "/" and needs at least four parts. split[1] is the minimum app
     * version, and split[3] is the token or room value. Four or five parts go to a login QR
     * request. Six or more parts enter a live room, with split[6] read as seconds. For example,
     * "m/2.0/k/abc" has four parts and sends qr_token "abc" if the app version is not lower than
     * 2.0.
     */
    private void scan(String param, String scan_url) {
        String[] split = param.split("\\/");
        if (split.length < 4) {
            return;
        }
        int app_version = VersionCode.compareVersion(VersionCode.getAppVersionCode(getContext()), split[1]);
        // compareVersion returning -1 means the installed version is lower than split[1]. The user
        // is then told the minimum version and nothing else happens.
        if (app_version == -1) {
            Toast.makeText(getContext(), "最小不能低于" + split[1] + "版本", Toast.LENGTH_SHORT).show();
        } else {
            if (split.length < 6) {
                TreeMap<String, Object> paraForm = new TreeMap<String, Object>();
                paraForm.put("user_id", spUtils.getUserID());
                paraForm.put("token", spUtils.getUserToken());
                paraForm.put("qr_token", split[3]);
                String[] strKey = {"user_id", "token", "qr_token"};
                String sign = PhoneInfo.getSign(strKey, paraForm);
                Obtain.scanLoginQRCode(spUtils.getUserID(), spUtils.getUserToken(), split[3], sign, new NewUrlCallback() {
                    @Override
                    public void success(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Status "0" opens ScanActivity with the original scanned text and a
                            // slide-in-from-bottom animation. Status "201" shows the server's
                            // message. Any other status does nothing.
                            if (status.equals("0")) {
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                intent.putExtra("result", scan_url);
                                intent.putExtra("type", "1");
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                            } else if (status.equals("201")) {
                                String message = jsonObject.getString("message");
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(int errot, String error) {
                    }
                });
            } else {
                MyCourseSubBeans.DataBean date = new MyCourseSubBeans.DataBean();
                try {
                    // The fields are set in order inside one try. A value with fewer than thirteen
                    // parts throws out of bounds at the first missing index, so the bean keeps
                    // only the fields set before it. split[6] is not stored in the bean but read
                    // below as a duration.
                    date.setZhibo_url(split[3]);
                    date.setCourse_id(split[4]);
                    date.setPid(split[5]);//课节id
                    date.setCourse_name(split[7]);//课程名字
                    date.setRoom_type(split[8]);//直播类型
                    date.setCc_live_id(split[9]);//ccid
                    date.setCc_live_status(split[10]);//ccid状态
                    date.setCc_lubo_record_id(split[11]);//录播id
                    date.setCc_lubo_record_status(split[12]);//录播id状态
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A six-part value reaches this point after the bean is partly filled but stops
                // here, because split[6] is required.
                if (split.length < 7) {
                    return;
                }
                String token = split[6];
                int seconds;
                try {
                    // A non-numeric split[6] ends the method, so neither the stored time nor the
                    // player launch happens.
                    seconds = Integer.parseInt(token);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                String token1Timer = TimerUtils.secToTime(seconds);
                // The formatted duration is stored under the split[3] value before the player
                // starts, with the same bean built above.
                spUtils.setDBY(split[3], token1Timer);
                EnterTheDBY
                        .getEnterTheDBY()
                        .init(getContext())
                        .sendPlayer(
                                date

                        );
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On Android 11 and above, all-files access stands in for the read and write permissions. The
     * settings page is started with plain startActivity, so no callback here follows the user's
     * choice. On older versions, a missing permission leads to requestPermissions, and its answer
     * arrives in onRequestPermissionsResult.
     */
    private void checkPermissionByVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 针对 Android 11 及以上版本
            if (Environment.isExternalStorageManager()) {
                // 已获全文件访问权限
                startActivity(
                        new Intent(getContext(), DownloadParentActivity.class)
                );
            } else {
                // 引导用户打开“全文件访问权限”设置页
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The "package" URI scopes the settings page to this app's own entry instead of
                // the global list.
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(intent);
            }

        } else {
            // 针对 Android 10 及以下版本
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                // 读写同时有权限，打开 Activity
                startActivity(
                        new Intent(getContext(), DownloadParentActivity.class)
                );
            } else {
                // 请求读写权限
                requestPermissions(
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        PERMISSION_REQUEST_CODE
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户授权，打开 Activity
                startActivity(
                        new Intent(getContext(), DownloadParentActivity.class)
                );
            } else {
                // 用户拒绝
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * The positive button opens this app's system details page, where the user can grant storage.
     * The negative button has no listener and only closes the dialog.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("权限被拒绝")
                .setMessage("请在应用设置中修改权限以使用该功能")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 打开系统“应用详情”设置页
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


}
