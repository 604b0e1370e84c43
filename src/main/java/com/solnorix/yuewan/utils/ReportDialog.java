/*
 * Shows a report dialog whose four rows each check their own box, then posts the chosen categories
 * for the item set through setId. getView inflates the layout and sends row and confirm clicks to
 * onClick. The confirm click collects the checked categories into a JSON array string, and Report
 * posts it with the id and an Authorization header, using this dialog as the HTTP callback. On a
 * reply whose code is "0000", OnSuccess clears the boxes and dismisses the dialog, so the next
 * showing starts unchecked.
 */
package com.solnorix.yuewan.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solnorix.yuewan.R;
import com.example.applibrary.dialog.BaseDialog;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportDialog extends BaseDialog implements View.OnClickListener,HttpListener{

    private LinearLayout yellow;
    private LinearLayout bet;
    private LinearLayout poison;
    private LinearLayout other;

    private CheckBox yellowimg;
    private CheckBox betimg;
    private CheckBox poisonimg;
    private CheckBox otherimg;

    private Button btn_sure;

    /**
     * Sent as the wid parameter and read only when Report runs, so setId must be called before the
     * user confirms.
     */
    private String id;
    public void setId(String id) {
        this.id = id;
    }

    public ReportDialog(Activity context) {
        super(context);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView() {
        // A fresh view is inflated and every field is rebound on each call, so the checkbox fields
        // refer to the latest inflated layout.
        view = View.inflate(activity, R.layout.dialog_report,null);
        yellow = (LinearLayout) view.findViewById(R.id.yellow);
        bet = (LinearLayout) view.findViewById(R.id.bet);
        poison = (LinearLayout) view.findViewById(R.id.poison);
        other = (LinearLayout) view.findViewById(R.id.other);
        yellowimg = (CheckBox) view.findViewById(R.id.yellowimg);
        betimg = (CheckBox) view.findViewById(R.id.betimg);
        poisonimg = (CheckBox) view.findViewById(R.id.poisonimg);
        otherimg = (CheckBox) view.findViewById(R.id.otherimg);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);

        // Listeners go only on the row containers and the confirm button; the checkboxes are not
        // wired here.
        yellow.setOnClickListener(this);
        bet.setOnClickListener(this);
        poison.setOnClickListener(this);
        other.setOnClickListener(this);
        btn_sure.setOnClickListener(this);


        return view;
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 65% of the display width, e.g. a 1080 px wide display gives 702 px; the height
        // keeps the value the window attributes already hold.
        lp.width = (int) (d.getWidth() * 0.65);
        return lp;
    }

    @Override
    public int getGravity() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Row clicks only set their box to checked and never clear it; clearing is left to
        // Restart.
        switch (view.getId()){
            case R.id.yellow:
                yellowimg.setChecked(true);

                break;
            case R.id.bet:
                betimg.setChecked(true);

                break;
            case R.id.poison:

                poisonimg.setChecked(true);
                break;
            case R.id.other:

                otherimg.setChecked(true);
                break;
            case R.id.btn_sure:
                // Labels are added in a fixed order, so checking the yellowimg and otherimg boxes
                // gives a two-element array with the yellowimg label first.
                JSONArray array = new JSONArray();
                if(yellowimg.isChecked()){
                    array.put("黄");
                }

                if(betimg.isChecked()){
                    array.put("赌");
                }

                if(poisonimg.isChecked()){
                    array.put("毒");
                }

                if(otherimg.isChecked()){
                    array.put("其他");
                }
                // With nothing checked, no request is sent; a toast prompts for a choice and the
                // dialog stays open.
                if(array.length() <= 0){
                    Toast.makeText(activity,"请选择投诉内容",Toast.LENGTH_LONG).show();
                    return;
                }
                Report(array.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks all four boxes so the dialog does not keep the previous selection after a
     * successful report.
     */
    public void Restart(){
        otherimg.setChecked(false);
        poisonimg.setChecked(false);
        betimg.setChecked(false);
        yellowimg.setChecked(false);
    }

    /**
     * keyword is the JSON array text from onClick, e.g. two checked rows give a two-element array
     * literal. StartPostProgress reports back to this dialog's OnSuccess or OnFial.
     */
    public void Report(String keyword){
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app-host.example/api//common/report")
                .AddHead("Authorization", UserUtils.getBase64(activity))
                .Params("wid",id)
                .Params("keyword",keyword)
                .StartPostProgress(activity,"举报",this);
    }

    @Override
    public void OnSuccess(String str) {
        try {
            JSONObject object = new JSONObject(str);
            // getString throws JSONException when code is absent, and the catch swallows it, so no
            // reset and no toast follow. Any other code leaves the dialog open with its selection
            // but still shows the toast.
            if(object.getString("code").equals("0000")){
                Restart();
                dismiss();
            }
            Toast.makeText(activity,"举报",Toast.LENGTH_LONG).show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFial() {

    }
}
