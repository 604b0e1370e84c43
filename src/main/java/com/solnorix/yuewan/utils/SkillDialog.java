/*
 * Shows a full-screen, bottom-anchored dialog that cannot be cancelled, holding three entries
 * (demand, skill, dynamic) and a close icon. The entries slide up with a bounce on each show. Any
 * click slides the entries down by top pixels. After 300 ms the handler opens the publishing
 * screen with a type code for the tapped entry, or the login screen for a signed-out user. It then
 * dismisses the dialog and notifies the optional listener.
 */
package com.solnorix.yuewan.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.release.PushAct;
import com.example.applibrary.dialog.BaseDialog;
import com.example.applibrary.dialog.Effectstype;
import com.example.applibrary.utils.AutoUtils;

/**
 * 点击+号  展现添加技能弹窗
 */
public class SkillDialog extends BaseDialog implements View.OnClickListener{

	/**
	 * translationY keyframes: the entries start bottom px below their rest position, rise through
	 * 200 and 60, overshoot to -30, hold there, and settle at 0.
	 */
	float [] animatorProperty = null;
	private LinearLayout demand;
	private LinearLayout skill;
	private LinearLayout dynamic;
	int top = 0; //距离上面的高度
	int bottom = 0;//距离下面的高度
	private ImageView id_add;
	public SkillDialog(Activity act) {
		super(act);
		withEffect(Effectstype.Fadein);
		if(animatorProperty == null){
			// top and bottom come from the same AutoUtils.getHeight(act, 500) call, so entries
			// slide out by the same distance they slide in from.
			top = AutoUtils.getHeight(act, 500);
			bottom = AutoUtils.getHeight(act, 500);
			animatorProperty = new float[]{bottom,200,60,-30,-30,0};
		}
		// Back presses and outside taps do not close it, so closing goes through a click and the
		// handler.
		setCancelable(false);
	}

	@Override
	public View getView() {
		view =LayoutInflater.from(activity).inflate(R.layout.pop_skill, null);
		demand = (LinearLayout) view.findViewById(R.id.demand);
		skill = (LinearLayout) view.findViewById(R.id.skill);
		dynamic = (LinearLayout) view.findViewById(R.id.dynamic);
		id_add = (ImageView) view.findViewById(R.id.id_add);
		id_add.setOnClickListener(this);
		demand.setOnClickListener(this);
		skill.setOnClickListener(this);
		dynamic.setOnClickListener(this);
		// ShowAnimation skips while the entries are null, so it is also run here once the views
		// exist.
		ShowAnimation();
		return view;
	}

	@Override
	public android.view.WindowManager.LayoutParams getWindowManager() {
		// A 15 px decor padding on each side keeps the full-width window off the screen edges.
		getWindow().getDecorView().setPadding(15, 0, 15, 0);
		WindowManager.LayoutParams lp=getWindow().getAttributes();						  
		lp.width=WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;	
		return lp;
	}
	@Override
	public int getGravity() {
		return Gravity.BOTTOM;
	}

	/**
	 * 关闭动画
	 * tag 动画视图
	 * time 动画时长
	 * postion 向下移动到的距离
	 */
	private void _closeAnimation(View tag,int time,int postion){
		ObjectAnimator anim = ObjectAnimator.ofFloat(tag, "translationY", new float[]{0,postion});
		anim.setDuration(time);
		anim.start();
	}

	@Override
	public void show() {
		super.show();
		ShowAnimation();
	}

	/**
	 * 开启动画
	 */
	private void ShowAnimation() {
		if(demand!=null&&skill!=null&&dynamic!=null){
			// Demand and skill take 430 ms and dynamic takes 500 ms, so dynamic settles slightly
			// after the other two.
			_startAnimation(demand, 430, animatorProperty);
			_startAnimation(skill, 430, animatorProperty);
			_startAnimation(dynamic, 500, animatorProperty);
		}

	}
	/**
	 * 开启动画
	 */
	private void _startAnimation(View tag,int time,float[] y){
		ObjectAnimator anim = ObjectAnimator.ofFloat(tag, "translationY", y);
		anim.setDuration(time);
		anim.start();
	}

	@Override
	public void onClick(View v) {
		// The clicked view's id is queued as msg.what. Clearing pending messages first means that
		// after rapid clicks only the last one is handled, 300 ms after it, once the 250 ms
		// slide-down has finished.
		_closeAnimation(demand, 250, top);
		_closeAnimation(skill, 250, top);
		_closeAnimation(dynamic, 250, top);
		handler.removeCallbacksAndMessages(null);
		handler.sendEmptyMessageDelayed(v.getId(), 300);
	}
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			UserBean userBean = UserUtils.getUserBean(activity);
			Intent intent = null;
			// Type codes put in PushActString: 1 for skill, 2 for demand, 0 for dynamic.
			if(userBean.isLogin){
				switch (msg.what) {
					case R.id.skill:
						intent = new Intent(activity,PushAct.class);
						intent.putExtra("PushActString", 1);
						break;
					case R.id.demand:
						intent = new Intent(activity,PushAct.class);
						intent.putExtra("PushActString", 2);
						break;
					case R.id.dynamic:
						intent = new Intent(activity,PushAct.class);
						intent.putExtra("PushActString", 0);
						break;
					default:
						break;
				}
			}else if(msg.what != R.id.id_add){
				intent = new Intent(activity, LoginAct.class);
			}
			if(intent!=null)
				activity.startActivity(intent);
			dismiss();
			if(skillDismissLinener!=null)
				skillDismissLinener.DialogDismiss();
			}
	};
	private SkillDismissLinener skillDismissLinener;

	/**
	 *当弹窗关闭的接口回掉
	 */
	public interface SkillDismissLinener{
		void DialogDismiss();
	}
	public void setSkillDismissLinener(SkillDismissLinener skillDismissLinener){
		this.skillDismissLinener=skillDismissLinener;
	}
	
}
