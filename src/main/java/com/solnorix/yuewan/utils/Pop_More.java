/*
 * Popup menu with follow, favourite (收藏) and report actions for the member whose id is set with
 * setId. The isAttention and isTeacher flags can be set before or after the view exists. Their
 * setters refresh the views only once setView has created them, and setView reapplies both flags.
 * Follow and unfavourite send authorised POST requests, and on code "0000" the matching flag and
 * view flip. Report, and favourite when not yet favourited, are handed to PopMoreLintener together
 * with these type constants.
 */
package com.solnorix.yuewan.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.login.LoginAct;
import com.example.applibrary.dialog.BasePop;
import com.example.applibrary.dialog.Effectstype;
import com.example.applibrary.mokhttp.HttpBaseCallBack;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Pop_More extends BasePop implements View.OnClickListener, HttpListener {
    /**
     * Values passed to onPopMoreLintener: 100 when the caller should handle favouriting, 101 for
     * report.
     */
    public static final int TeacherInt = 100;
    public static final int ReportInt = 101;

    private LinearLayout attention, teacher, report;
    private TextView attentiontv, teachertv;
    private ImageView attentionimg, teacherimg;
    private boolean isAttention;
    private boolean isTeacher;
    private String id;
    private PopMoreLintener popMoreLintener;

    public void setPopMoreLintener(PopMoreLintener popMoreLintener) {
        this.popMoreLintener = popMoreLintener;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The stored flag always updates. The icon, label and colour change only when the views exist,
     * and setView calls this again to catch up.
     */
    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
        if (teacherimg != null && teachertv != null) {
            if (isTeacher) {
                teacherimg.setImageResource(R.mipmap.ic_teacher);
                teachertv.setText("取消收藏");
                teachertv.setTextColor(activity.getResources().getColor(R.color.barbackground));
            } else {
                teacherimg.setImageResource(R.mipmap.ic_not_teacher);
                teachertv.setText("收藏");
                teachertv.setTextColor(activity.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * "已关注" means following and "关注" means follow. As with setTeacher, the views refresh only once
     * they exist.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
        if (attentiontv != null && attentionimg != null) {
            if (isAttention) {
                attentiontv.setText("已关注");
                attentionimg.setImageResource(R.mipmap.ic_follow);
                attentiontv.setTextColor(activity.getResources().getColor(R.color.barbackground));
            } else {
                attentiontv.setText("关注");
                attentionimg.setImageResource(R.mipmap.ic_not_follow);
                attentiontv.setTextColor(activity.getResources().getColor(R.color.white));
            }
        }
    }

    public Pop_More(Activity activity) {
        super(activity);
    }

    @Override
    public View setView() {
        View view = View.inflate(activity, R.layout.pop_more, null);
        attention = (LinearLayout) view.findViewById(R.id.attention);
        teacher = (LinearLayout) view.findViewById(R.id.teacher);
        report = (LinearLayout) view.findViewById(R.id.report);
        attentiontv = (TextView) view.findViewById(R.id.attentiontv);
        teachertv = (TextView) view.findViewById(R.id.teachertv);
        attentionimg = (ImageView) view.findViewById(R.id.attentionimg);
        teacherimg = (ImageView) view.findViewById(R.id.teacherimg);
        // Applies any flags set before the view existed.
        setAttention(isAttention);
        setTeacher(isTeacher);
        attention.setOnClickListener(this);
        teacher.setOnClickListener(this);
        report.setOnClickListener(this);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        withEffect(Effectstype.Slidetop);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attention:
                // A logged-out user is sent to LoginAct, and the popup stays open without a
                // request.
                if (!UserUtils.getUserBean(activity).isLogin) {
                    activity.startActivity(new Intent(activity, LoginAct.class));
                    return;
                }
                // The same request is sent whether or not the member is already followed. The
                // current label is shown as the progress text, and the result arrives in OnSuccess
                // because this popup is the HttpListener.
                OkHttpUtils.getInit().InitClient().setUrl("https://api.example/api/member/fans")
                        .AddHead("Authorization", UserUtils.getBase64(activity))
                        .Params("mid", id)
                        .StartPostProgress(activity, attentiontv.getText().toString(), this);
                break;
            // Report needs no login. The listener is notified first and the popup closed after.
            case R.id.report:
                if (popMoreLintener != null) {
                    popMoreLintener.onPopMoreLintener(ReportInt);
                }
                dismiss();
                break;
            case R.id.teacher:
                if (!UserUtils.getUserBean(activity).isLogin) {
                    activity.startActivity(new Intent(activity, LoginAct.class));
                    return;
                }
                // When not yet favourited, the popup closes and the caller handles favouriting
                // through TeacherInt. When already favourited, the cancel request is sent from
                // here.
                if (!isTeacher) {
                    dismiss();
                    if (popMoreLintener != null) {
                        popMoreLintener.onPopMoreLintener(TeacherInt);
                    }
                } else {
                    CanlTeacher();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the member id to cancel the favourite. On success the popup closes first, then code
     * "0000" flips isTeacher and refreshes its view, and the server's msg is shown. A malformed
     * reply is caught after the dismiss, with no toast and no change.
     */
    private void CanlTeacher() {
        OkHttpUtils.getInit().InitClient().setUrl("https://api.example/api/member/tech")
                .AddHead("Authorization", UserUtils.getBase64(activity))
                .Params("skill_id", null)
                .Params("mid", id)
                .StartPostProgress(activity, "取消收藏", new HttpBaseCallBack() {
                    @Override
                    public void Success(String json) {
                        Pop_More.this.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getString("code").equals("0000")) {
                                setTeacher(!isTeacher);
                            }
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void File() {

                    }
                });
    }

    @Override
    public void OnSuccess(String json) {
        dismiss();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("code").equals("0000")) {
                setAttention(!isAttention);
            }
            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFial() {
        dismiss();
    }

    public interface PopMoreLintener {
        void onPopMoreLintener(int type);
    }

}
