/*
 * Builds and shows PopupWindow dialogs over an Activity: a QQ group invite, a WeChat group invite,
 * and a daily check-in share card. Callers use the single instance from getInstance. sharePunch
 * stores a fresh SPUtils in the spUtils field and posts a signed check-in report. A successful
 * response is parsed by showPunch, which shows either a DrawDialog or a full-screen share popup.
 * Because spUtils is shared instance state read inside the network callback, sharePunch must run
 * before reportDrillComplete or showPunch, and a later sharePunch call replaces the stored
 * SPUtils.
 */
package com.lk.xiaoeetong.athtools.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lk.xiaoeetong.R;
import com.lk.xiaoeetong.ad.DrawDialog;
import com.lk.xiaoeetong.ad.bean.EveryDayPunchBean;
import com.lk.xiaoeetong.athbase.baseview.GlideCircleTransform;
import com.lk.xiaoeetong.athbase.baseview.GlideTransform;
import com.lk.xiaoeetong.athtools.httptools.callback.NewUrlCallback;
import com.lk.xiaoeetong.athtools.thridtools.qqtotal.AQQShare;
import com.lk.xiaoeetong.athtools.thridtools.sinashare.JetSinaShare;
import com.lk.xiaoeetong.athtools.thridtools.wxtotal.WXShare;

import java.util.TreeMap;

public class ShowPopUtils {
    /**
     * Created eagerly during class initialization, so getInstance always returns this one object
     * without any locking.
     */
    private static ShowPopUtils showPopUtils = new ShowPopUtils();
    /**
     * Null until sharePunch first runs. After that it holds the last SPUtils created, which the
     * report request and the later showPunch callback both read.
     */
    private SPUtils spUtils;

    public static ShowPopUtils getInstance() {
        return showPopUtils;
    }

    /**
     * 添加qq群
     *
     * @param activity
     * @param parent
     * @param qq
     * @param groupId
     */
    public void AddQqGroup(final Activity activity, View parent, String qq, final String groupId) {
        // Inflated with a null root, so the XML root's layout params are ignored. The PopupWindow
        // sets the size instead: full width, content height.
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_add_qq_group, null);

        // 创建PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置软键盘跟随PopupWindow
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clears the window's own dim flag. The darkening for this popup comes from the
        // PopUtils.bgAlpha call below instead.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable, with a non-null background drawable, lets an
        // outside tap or the back key dismiss the popup. Each of these paths fires the dismiss
        // listener.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Sets 0.5 before showing. The dismiss listener sets it back to 1, so every way of
        // closing, including the close button, the join button and an outside tap, resets it.
        PopUtils.bgAlpha(activity, 0.5f);
        // Anchored to the parent, whose window the popup shows over.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        Button add_qq_group = (Button) contentView.findViewById(R.id.add_qq_group);
        TextView group_number = (TextView) contentView.findViewById(R.id.group_number);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        // A null or empty qq hides the number row. For example, qq "12345" shows the fixed label
        // followed by 12345.
        if (TextUtils.isEmpty(qq)) {
            group_number.setVisibility(View.GONE);
        } else {
            group_number.setText("学员QQ群号：" + qq);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.bgAlpha(activity, 1f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        add_qq_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands groupId to PhoneInfo.joinQQGroup unchanged, then closes the popup whatever
                // that call does.
                PhoneInfo.joinQQGroup(groupId);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 添加加微信群
     *
     * @param activity
     * @param parent
     * @param wechatNum
     * @param wechatPic
     */
    public void AddWxChatGroup(final Activity activity, View parent, String wechatNum, String wechatPic) {
        // Uses the same PopupWindow setup as AddQqGroup, with the dialog_add layout.
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_add, null);

        // 创建PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置软键盘跟随PopupWindow
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        RelativeLayout copy_parent = (RelativeLayout) contentView.findViewById(R.id.copy_parent);
        RelativeLayout add_group_parent = (RelativeLayout) contentView.findViewById(R.id.add_group_parent);
        ImageView wechat_pic = (ImageView) contentView.findViewById(R.id.wechat_pic);
        Button save_wx = (Button) contentView.findViewById(R.id.save_wx);
        Button add = (Button) contentView.findViewById(R.id.add);
        TextView wechat_num = (TextView) contentView.findViewById(R.id.wechat_num);
        // All views are looked up before dimming and showing. Their content is filled in right
        // after the popup is on screen.
        PopUtils.bgAlpha(activity, 0.5f);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The picture URL picks which block is visible. A non-empty URL shows add_group_parent and
        // loads the image into wechat_pic with Glide. A null or empty URL shows only copy_parent.
        if (!TextUtils.isEmpty(wechatPic)) {
            copy_parent.setVisibility(View.GONE);
            add_group_parent.setVisibility(View.VISIBLE);
            Glide.with(activity).load(wechatPic).into(wechat_pic);
        } else {
            copy_parent.setVisibility(View.VISIBLE);
            add_group_parent.setVisibility(View.GONE);
        }
        // A null or empty wechatNum sets the text to "".
        if (!TextUtils.isEmpty(wechatNum)) {
            wechat_num.setText(wechatNum);
        } else {
            wechat_num.setText("");
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the alpha to 1 here as well as in the dismiss listener, so the value is 1
                // after closing either way.
                PopUtils.bgAlpha(activity, 1f);
                popupWindow.dismiss();
            }
        });
        save_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the ImageView itself rather than the URL, so the call works on whatever
                // Glide has put into it by the time of the click.
                SocialUtils.getInstance().openWeChatScan(wechat_pic, activity);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the wechatNum argument as received, not the text shown in wechat_num.
                SocialUtils.getInstance().openWeChatCopy(wechatNum, activity);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.bgAlpha(activity, 1f);
            }
        });
    }

    /**
     * 分享打卡
     *
     * @param activity
     * @param drillId
     */
    public void sharePunch(final Activity activity, String drillId) {
        // A new SPUtils is stored in the shared field before the report is sent. This order
        // matters: reportDrillComplete and the showPunch callback both read user data through this
        // field.
        spUtils = new SPUtils(activity);
        reportDrillComplete(drillId, activity);
    }

    /**
     * 添加打卡信息
     *
     * @param drillId
     */
    private void reportDrillComplete(final String drillId, final Activity activity) {
        // TreeMap keeps its keys in sorted order. PhoneInfo.getSign gets both the key list and the
        // map. Only user_id, token and drill_id go into the signature. Nickname and avatar are
        // sent alongside it but are not in the map.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id", spUtils.getUserID());
        map.put("token", spUtils.getUserToken());
        map.put("drill_id", drillId);
        String[] strings = {"user_id", "token", "drill_id"};
        final String sign = PhoneInfo.getSign(strings, map);
        Obtain.reportDrillComplete(spUtils.getUserID(), spUtils.getUserToken(), drillId, sign, spUtils.getNickName(), spUtils.getUserAvatar(), new NewUrlCallback() {
            // The failure callback does nothing, so a failed report shows no popup.
            @Override
            public void error(int code, String e) {

            }

            @Override
            public void success(String result) {
                // The raw response string and the captured activity go to showPunch, which decides
                // what to show.
                showPunch(result, activity);
            }
        });
    }

    /**
     * 打卡之后增加一个抽奖的功能
     *
     * @param activity
     * @param completeInfoBean
     */
    private void showDraw(final Activity activity, EveryDayPunchBean.DataBean.CompleteInfoBean completeInfoBean) {
        // Builds the dialog from the parsed complete_info and shows it. On this path the share
        // popup is not created.
        DrawDialog drawDialog = new DrawDialog(activity, completeInfoBean);
        drawDialog.show();
    }


    /**
     * 每日打卡分享
     *
     * @param result
     */
    private void showPunch(String result, final Activity activity) {
        // The share layout is inflated before parsing. It goes unused when the status is not 0 or
        // when the draw dialog is chosen.
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.share_recite_dialog, null);
        TextView punchCountView = (TextView) contentView.findViewById(R.id.punch_count);
        TextView encourgeTextView = (TextView) contentView.findViewById(R.id.encourge_text);
        TextView dayTextView = (TextView) contentView.findViewById(R.id.day);
        TextView yearTextView = (TextView) contentView.findViewById(R.id.year);
        ImageView picImageView = (ImageView) contentView.findViewById(R.id.pic);
        // Only status 0 continues. Within that, is_show_draw equal to 1 shows the draw dialog, and
        // any other value builds the share card.
        EveryDayPunchBean everyDayPunchBean = GsonUtils.getInstance().fromJson(result, EveryDayPunchBean.class);
        if (everyDayPunchBean.getStatus() == 0) {
            //这里做一次判断,打完卡是不是有可能抽中奖品或者优惠券
            if (everyDayPunchBean.getData().getComplete_info().getIs_show_draw() == 1) {
                //显示中奖弹框
                showDraw(activity, everyDayPunchBean.getData().getComplete_info());
            } else {
                // Loads the share card image from complete_info.share_card_url through
                // GlideTransform(activity, 10).
                Glide.with(activity).load(everyDayPunchBean.getData().getComplete_info().getShare_card_url()).transform(new GlideTransform(activity, 10)).into(picImageView);
                //微信
                final RelativeLayout popu_share = (RelativeLayout) contentView.findViewById(R.id.popu_share);
                LinearLayout weixinghaoyou = (LinearLayout) contentView.findViewById(R.id.weixinghaoyou);
                LinearLayout pengyouquan = (LinearLayout) contentView.findViewById(R.id.pengyouquan);
                //QQ
                LinearLayout qqhaoyou = (LinearLayout) contentView.findViewById(R.id.qqhaoyou);
                LinearLayout qqkongjian = (LinearLayout) contentView.findViewById(R.id.qqkongjian);
                //新浪微博
                LinearLayout sina = (LinearLayout) contentView.findViewById(R.id.sina);
                //scrollview背景图
                ScrollView recite_sv = (ScrollView) contentView.findViewById(R.id.recite_sv);
                //取消按钮
                TextView cancel = (TextView) contentView.findViewById(R.id.cancle);
                // The avatar and name come from the SPUtils stored by sharePunch. mg_mine_picture
                // is used both as the placeholder and on a load error, and GlideCircleTransform is
                // applied. The name shown is getUserName, while the report sent getNickName.
                ImageView headImageView = (ImageView) contentView.findViewById(R.id.head);
                TextView nickNameTextView = (TextView) contentView.findViewById(R.id.nickname);
                Glide.with(activity)
                        .load(spUtils.getUserAvatar())
                        .error(R.mipmap.mg_mine_picture)
                        .placeholder(R.mipmap.mg_mine_picture)
                        .transform(new GlideCircleTransform(activity))
                        .into(headImageView);
                nickNameTextView.setText(spUtils.getUserName());
                // 创建PopupWindow实例
                final PopupWindow popupWindow = new PopupWindow(contentView,
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                // 设置软键盘跟随PopupWindow
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setAnimationStyle(R.style.share_popWindow_anim_style);
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // Tapping the popu_share container closes the popup in the same way as the cancel
                // text.
                popu_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Sets the alpha to 1 on every close, including after any share button's dismiss.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        PopUtils.bgAlpha(activity, 1f);
                    }
                });
                // Each share button captures recite_sv as a bitmap only at click time, so the
                // picture includes the share card once Glide has loaded it. Then it shares and
                // dismisses. This button passes 0 to WXShare.sharePicture.
                weixinghaoyou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap = Screenshot.getScrollScreenShot(recite_sv);
                        WXShare.sharePicture(bitmap, 0);
                        popupWindow.dismiss();
                    }
                });
                // Sends the captured bitmap to AQQShare.shareImageToQQ with the activity.
                qqhaoyou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap = Screenshot.getScrollScreenShot(recite_sv);
                        AQQShare.shareImageToQQ(bitmap, activity);
                        popupWindow.dismiss();
                    }
                });
                // Same capture as the first WeChat button, but passes 1 to WXShare.sharePicture.
                pengyouquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap = Screenshot.getScrollScreenShot(recite_sv);
                        WXShare.sharePicture(bitmap, 1);
                        popupWindow.dismiss();
                    }
                });
                qqkongjian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap = Screenshot.getScrollScreenShot(recite_sv);
                        // Shares to QQ zone with an empty text argument and the captured bitmap.
                        AQQShare.sharePicQQZone(activity, "", bitmap);
                        popupWindow.dismiss();
                    }
                });
                sina.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap = Screenshot.getScrollScreenShot(recite_sv);
                        // Shares to Sina with three empty strings, a fixed title and the captured
                        // bitmap.
                        JetSinaShare.shareToSina2(activity, "", "", "", "小鹿打卡分享", bitmap);
                        popupWindow.dismiss();
                    }
                });
            }
        }

    }
}
