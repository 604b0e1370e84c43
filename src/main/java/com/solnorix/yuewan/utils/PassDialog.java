/*
 * Bottom-anchored, full-width dialog for entering a six-digit payment password on a custom
 * Keyboard. getView wires the keyboard to six display boxes and registers this dialog as the
 * completion handler. show clears both the typed input and the boxes on every opening. Over checks
 * the length and hands a six-character entry to DialogPassBack.
 */
package com.solnorix.yuewan.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.yuewan.R;
import com.example.applibrary.dialog.BaseDialog;
import com.example.applibrary.widget.Keyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PassDialog extends BaseDialog implements Keyboard.OverSure{
    private HashMap<String, String> requestiondata = new HashMap<>();
    private Keyboard keyboard;
    private List<TextView> editTexts = new ArrayList<>();
    private DialogPassBack dialogPassBack;
    /**
     * Twelve key labels passed to the keyboard in this order: the ten digits plus "<<" and "完成"
     * (done).
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    public PassDialog(Activity context) {
        super(context);
    }

    public void setDialogPassBack(DialogPassBack dialogPassBack) {
        this.dialogPassBack = dialogPassBack;
    }

    @Override
    public View getView() {
        view= View.inflate(activity, R.layout.pass_dialog,null);
        TextView num1=(TextView)view.findViewById(R.id.num1);
        TextView num2=(TextView)view.findViewById(R.id.num2);
        TextView num3=(TextView)view.findViewById(R.id.num3);
        TextView num4=(TextView)view.findViewById(R.id.num4);
        TextView num5=(TextView)view.findViewById(R.id.num5);
        TextView num6=(TextView)view.findViewById(R.id.num6);
        // Clearing first keeps the list at exactly six boxes, in num1 to num6 order, even if
        // getView runs again.
        editTexts.clear();
        editTexts.add(num1);
        editTexts.add(num2);
        editTexts.add(num3);
        editTexts.add(num4);
        editTexts.add(num5);
        editTexts.add(num6);
        keyboard=(Keyboard) view.findViewById(R.id.KeyboardView_pay);
        keyboard.setKeyboardKeys(KEY);
        keyboard.setOverSure(this);
        keyboard.setPayEditText(editTexts);
        return view;
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        // Sets 15 px of padding on each side of the decor view before the width is set to match
        // the parent.
        getWindow().getDecorView().setPadding(15, 15, 15, 15);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width =WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        return lp;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
    @Override
    public void show() {
        super.show();
        // keyboard is set only in getView, so this null check covers a show before the view is
        // built.
        if(keyboard!=null){
            keyboard.DeleteStr();
        }
        for(int n=0;n<editTexts.size();n++){
            editTexts.get(n).setText("");
        }
    }

    @Override
    public void Over() {
        if (requestiondata == null) {
            dismiss();
        } else {
            // Called when the keyboard reports completion. Any entry other than exactly six
            // characters shows an error toast and keeps the dialog open.
            String password=keyboard.getTextString();
            if(password.length()!=6){
                Toast.makeText(activity,"请输入正确的支付密码",Toast.LENGTH_LONG).show();
            }else {
                if (dialogPassBack != null) {
                    // The dialog is not dismissed here, so the callback owner decides when to
                    // close it.
                    dialogPassBack.PayPass(password);
                }
            }
        }
    }
    public interface DialogPassBack{
        void PayPass(String pass);
    }
}
