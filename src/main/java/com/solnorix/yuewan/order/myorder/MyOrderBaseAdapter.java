/*
 * Binds each MyOrderBean to the item_myorder row layout and turns the row's buttons into action
 * callbacks. convert sets the data-binding variable, fills the upper part through Basis, resets
 * the action views, then branches on is_new. New orders split on whether mid equals the user id
 * read at construction, and orders from other users split further on is_sign. Other orders go to
 * BottomBtn1 and LeftState, and BottomBtn1 hands any appointment_state code it does not list to
 * the subclass's OrderBtnState. Every action button gets an ItemBtnClickclass holding an int code,
 * which dispatches to the ItemBtnClick set through setItemBtnClick and does nothing while none is
 * set. Phone calls take two steps: CallPhoneClick records the number in CallPhone and shows
 * hintDilog, and the dialog's RightBtn callback then opens the dialer with that number.
 */
package com.solnorix.yuewan.order.myorder;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.order.MyOrderBean;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.dialog.HintDilog;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;
import com.example.applibrary.starbarview.StarBarView;
import com.example.applibrary.utils.StrUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 父类
 */

public  abstract class MyOrderBaseAdapter extends RecyclerBingAdapter<MyOrderBean> implements  HintDilog.HintDialogListener{
    /* 下一单 */
    public final int NextOrderState =100;
    /* 查看报名 */
    public final int LookSingUpState =101;
    /* 取消订单 */
    public final int CancelOrderState =102;
    /* 开始服务 */
    public final int StartServiceState =103;
    /* 确认付款 */
    public final int SurePayState =104;
    /* 接收预约 */
    public final int SureOrderState =105;
    /* 已见面 */
    public final int SureMeetState =106;
    /* 聊天 */
    public final int ChatState =107;
    /* 查看 */
    public final int LookState =108;
    /* 付违约金 */
    public final int PayMentState =109;
    /* 请支付 */
    public final int PealsePayState =112;
    /* 退款状态 */
    public final int BackmonenyState =113;
    /* 报名 */
    public final int SingUpState =114;
    /* 取消报名 */
    public final int DealSingUpState =115;
    /*延时*/
    public final int DelayedState=116;
    /*报名列表*/
    public final int SingUpList=117;

    public Activity activity;
    /**
     * Receiver of every row action; while it is null, all action clicks are ignored.
     */
    private ItemBtnClick itemBtnClick;
    /**
     * Shared formatter used by formatTime on every bind.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String state;
    private HintDilog hintDilog;
    /**
     * Number from the most recently tapped phone button; RightBtn dials this, so the dialog always
     * uses the last tap.
     */
    private String CallPhone;
    /**
     * Logged-in user's id, compared with item.mid in convert to tell the user's own new orders
     * from other users'.
     */
    private String id;
    public MyOrderBaseAdapter(Activity activity,String state) {
        super(R.layout.item_myorder);
        this.activity=activity;
        this.state=state;
        hintDilog=new HintDilog(activity);
        // The adapter itself is the dialog's listener, which is how the dialog reaches RightBtn.
        hintDilog.setListener(this);
        hintDilog.setBg(R.drawable.dialog_left,R.drawable.dialog_right);
        try {
            // The user record is read as a JSON string, and only its "id" key is kept.
            id=new JSONObject(UserUtils.getUserData(activity)).getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called after rows are bound, because ItemBtnClickclass reads this field at click
     * time.
     */
    public void setItemBtnClick(ItemBtnClick itemBtnClick) {
        this.itemBtnClick = itemBtnClick;
    }

    /**
     * One callback per action; each receives the bean of the row whose button was tapped.
     */
    public interface ItemBtnClick{

        /* 下一单 */
        void NextOrder(MyOrderBean item);

        /* 查看报名 */
        void LookSingUp(MyOrderBean item);

        /* 取消订单 */
        void CancelOrder(MyOrderBean item);

        /* 开始服务 */
        void StartService(MyOrderBean item);

        /* 确认付款 */
        void SurePay(MyOrderBean item);

        /* 接收预约 */
        void SureOrder(MyOrderBean item);

        /* 已见面 */
        void SureMeet(MyOrderBean item);

        /* 聊天 */
        void Chat(MyOrderBean item);

        /* 查看 */
        void Look(MyOrderBean item);

        /* 付违约金 */
        void PayMent(MyOrderBean item);
        /* 请支付 */
        void PealsePay(MyOrderBean item);
        /* 退款 */
        void BackmonenyState(MyOrderBean item);

        /* 报名 */
        void SingUp(MyOrderBean item);
        /* 取消报名 */
        void DeletSingUp(MyOrderBean item);
        /* 延时*/
        void Delayed(MyOrderBean item);
        /*进入新订单列表*/
        void LookList(MyOrderBean item);

        void Evalue(MyOrderBean item);

        void Reward(MyOrderBean item);
    }

    /**
     * 按钮点击, 按状态分发到 ItemBtnClick
     */
    public class ItemBtnClickclass implements View.OnClickListener {
        /**
         * One of the action-code constants above; a code with no case in onClick does nothing.
         */
        private int state;
        private MyOrderBean item;

        /**
         * Captures the bean at bind time, and every bind creates a new instance, so a recycled row
         * never acts on a stale item.
         */
        public ItemBtnClickclass(int state,MyOrderBean item) {
            this.state=state;
            this.item=item;
        }
        @Override
        public void onClick(View view) {
            // The listener is read when the click happens, not when the row was bound.
            if (itemBtnClick!=null){
                switch (state){
                    case NextOrderState:
                       itemBtnClick.NextOrder(item);
                        break;
                    case LookSingUpState:
                        itemBtnClick.LookSingUp(item);
                        break;
                    case CancelOrderState:
                        itemBtnClick.CancelOrder(item);
                        break;
                    case StartServiceState:
                       itemBtnClick.StartService(item);
                        break;
                    case SurePayState:
                       itemBtnClick.SurePay(item);
                        break;
                        case SureOrderState:/*接收预约*/
                       itemBtnClick.SureOrder(item);
                        break;
                    case ChatState: /*聊天*/
                        itemBtnClick.Chat(item);
                        break;
                    case LookState: /*查看*/
                        itemBtnClick.Look(item);
                        break;
                    case SureMeetState: /*已见面*/
                        itemBtnClick.SureMeet(item);
                        break;
                    case PayMentState: /*付违约金*/
                        itemBtnClick.PayMent(item);
                        break;
                    case PealsePayState:/*请支付*/
                        itemBtnClick.PealsePay(item);
                        break;
                    case BackmonenyState:/*退款*/
                        itemBtnClick.BackmonenyState(item);
                        break;
                    case SingUpState:/*报名*/
                        itemBtnClick.SingUp(item);
                        break;
                    case DealSingUpState:/*取消报名*/
                        itemBtnClick.DeletSingUp(item);
                        break;
                    case DelayedState:/*延时*/
                        itemBtnClick.Delayed(item);
                        break;
                    case SingUpList:
                        itemBtnClick.LookList(item);
                        break;
                }
            }
        }
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, MyOrderBean item, int postion) {
         // Exposes the bean to the layout's binding expressions as the variable data.
         binding.setVariable(BR.data,item);
        /* 上半部分 总体 */
        Basis(holder,item);
        /* 下部分 右下角按钮 */
        TextView rightbottom_btn=holder.getView(R.id.rightbottom_btn);
        TextView call_phone=holder.getView(R.id.call_phone); /* 打 */
        TextView state=holder.getView(R.id.state);  /* 状态 */
        TextView chat=holder.getView(R.id.chat); /* 聊 */
        TextView evalue=holder.getView(R.id.evalue);
        TextView reward=holder.getView(R.id.reward);
        TextView backmoneny=holder.getView(R.id.backmoneny);

        /* 对话 */
        chat.setOnClickListener(new ItemBtnClickclass(ChatState,item));/*对话*/
        // Each bind gives the phone button a listener for this row's own number.
        call_phone.setOnClickListener(new CallPhoneClick(item.phone)); /*打电话*/
        // Rows are recycled, so chat, call_phone, evalue, backmoneny and reward are reset on every
        // bind, and the branches below turn on or off only what applies.
        chat.setVisibility(View.VISIBLE);
        call_phone.setVisibility(View.VISIBLE);
        evalue.setVisibility(View.GONE);
        /* 退款 */
        backmoneny.setVisibility(View.GONE);
        reward.setVisibility(View.GONE);
        TextView moneny=holder.getView(R.id.moneny);
        // The price string is formatted by StrUtils2.setMoneyFromYuan; the branch below hides it
        // again for new orders.
        moneny.setText(StrUtils2.setMoneyFromYuan(item.price));

        if (item.is_new.equals("1")){ /*是否1是 新单*/
            moneny.setVisibility(View.GONE);
            // The user's own new order shows the sign-up overview rather than sign-up actions.
            if(id.equals(item.mid)){/* 自己发布的新单 */
                 /* 待报名 */
                NewOrder(call_phone,rightbottom_btn,state,chat,item);
                // These lines run after NewOrder, so the SingUpList listener replaces the
                // LookSingUpState one NewOrder put on the button; both the row and the button then
                // call LookList.
                holder.getView(R.id.item).setOnClickListener(new ItemBtnClickclass(SingUpList, item));
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(SingUpList, item));
            }else {
                // An is_sign of "1" gives the cancel-sign-up variant; any other value gives the
                // sign-up variant.
                if (item.is_sign.equals("1")){/*是否报名1是 0否*/
                    SingUpOrder(call_phone,chat,rightbottom_btn,state,item,true);
                }else {
                   /* 未报名 */
                   SingUpOrder(call_phone,chat,rightbottom_btn,state,item,false);
                }
                holder.getView(R.id.item).setOnClickListener(new ItemBtnClickclass(LookSingUpState, item));
            }

        }else { /* 接单 预约单 */
            /* 根据不同的状态 调整文字信息 */
            moneny.setVisibility(View.VISIBLE);
            // Only non-new orders use the base class's item click; new orders set the row listener
            // directly above.
            addItemClickListener(holder.getView(R.id.item),item,postion);
            // Made visible again because the subclass's case "5" hides it and rows are reused.
            rightbottom_btn.setVisibility(View.VISIBLE);
            backmoneny.setVisibility(View.GONE);/*隐藏*/
            // BottomBtn1 may show evalue, reward and backmoneny again after the resets above.
            BottomBtn1(item,rightbottom_btn,call_phone,holder,binding,postion,backmoneny,evalue,reward);
            LeftState(item,state);
        }
        /*长按 */
        addItemLongListener(holder.getView(R.id.item),item,postion);
    }

    /* 根据不同的状态 修改左边状态文字 */
    private void LeftState(MyOrderBean item, TextView state) {
        // Works from state, while the button text comes from appointment_state, so the label and
        // the button are chosen independently for a row.
        switch (item.state) {
            case "11": /* 等待中 */
                state.setText("等待中");
                state.setTextColor(activity.getResources().getColor(R.color.orange));
                break;
            case "12": /* 服务中 */
                state.setText("服务中");
                state.setTextColor(activity.getResources().getColor(R.color.apptextRed));
                break;
            case "13":
                /* 请支付 */
                state.setText("请付款");
                state.setTextColor(activity.getResources().getColor(R.color.text_gray9));
                break;
            case "14":
                /* 已完成 */
                state.setText("已完成");
                state.setTextColor(activity.getResources().getColor(R.color.text_gray9));
                break;
            case "0":
                /* 待接受 */
                state.setText("待接受");
                state.setTextColor(activity.getResources().getColor(R.color.text_gray9));
                break;
            case "-1":
                state.setText("已取消");
                state.setTextColor(activity.getResources().getColor(R.color.text_gray9));
                break;
        }
    }

    /**
     * Shows both views. A flag of "1" sets the done text and removes any click listener; any other
     * value sets the pending text and leaves the listener unchanged.
     */
    public void setEvalueState(TextView evalue,TextView reward, MyOrderBean item) {
        reward.setVisibility(View.VISIBLE);
        evalue.setVisibility(View.VISIBLE);
        if (item.is_evaluate.equals("1")) {
            evalue.setText("已评价");
            evalue.setOnClickListener(null);
        }else
            evalue.setText("未评价");
        if(item.is_reward.equals("1")) {
            reward.setText("已打赏");
            reward.setOnClickListener(null);
        }else
            reward.setText("未打赏");
    }
    /* 订单延时按钮 */
    public void BottomBtn2(MyOrderBean item,TextView backmoneny) {
        // A positive damage_price hides the delay button before the other flags are checked. For
        // example, damage_price "0", is_overtime "1" and state "12" show it; damage_price "5"
        // hides it whatever the flags; state "14" also hides it.
        if (Double.parseDouble(item.damage_price) > 0)
            backmoneny.setVisibility(View.GONE);
        else if (item.is_overtime.equals("1") && !item.state.equals("14")) { /*根据是否延时显示延时按钮*/
            backmoneny.setVisibility(View.VISIBLE);
            backmoneny.setText("订单延时");
            backmoneny.setOnClickListener(new ItemBtnClickclass(DelayedState, item));
        }else
          backmoneny.setVisibility(View.GONE);
    }
    /* 按钮状态 */
    private void BottomBtn1(MyOrderBean item, TextView rightbottom_btn, TextView call_phone, MyViewHolder holder, ViewDataBinding binding, int postion,
                            TextView backmoneny, TextView evalue, TextView reward) {
        // Codes "0", "3" and "-1" are handled here; every other code goes to the subclass.
        switch (item.appointment_state) { /* 预约 */
            case "0": /* 0 待接受 */
                rightbottom_btn.setText("取消订单");
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(CancelOrderState,item));
                break;
            case "3": /* 3 接收预约 */
                rightbottom_btn.setText("接收预约");
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(SureOrderState,item));
                break;
            case "-1": /* -1 订单取消 */
                rightbottom_btn.setText("再约一单");
                call_phone.setVisibility(View.GONE); /* 隐藏让他不显示 */
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(NextOrderState,item));
                // A cancelled order also shows the evaluation and reward texts and may show the
                // delay button.
                setEvalueState(evalue,reward,item);
                BottomBtn2(item,backmoneny);
                break;
            default:
                OrderBtnState(holder,binding,item,postion);
                break;
        }
    }

    /**
     * Subclasses set rightbottom_btn for the codes BottomBtn1 does not handle; it is called after
     * convert's resets.
     */
    public abstract void OrderBtnState(MyViewHolder holder, ViewDataBinding binding, MyOrderBean item, int postion);
    /* 拨打电话 */
    public class CallPhoneClick implements View.OnClickListener {
        String phone;
        public CallPhoneClick(String phone) {
            this.phone=phone;
        }

        @Override
        public void onClick(View view) {
            // Stored on the adapter because RightBtn takes no arguments and must read the number
            // from there.
            CallPhone=phone;
            String mstr = "确认拨打电话"+phone+"?";
            // 6 is the length of the fixed prefix, so the range from 6 to mstr.length() spans the
            // phone number and the question mark.
            hintDilog.show(mstr, activity.getResources().getColor(R.color.barbackground), 6, mstr.length());
        }
    }
    @Override
    public void RightBtn() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+CallPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
    /* 上半部分 */
    private void Basis(MyViewHolder holder, MyOrderBean item) {
        /* 性别 */
        LinearLayout sex_layout=holder.getView(R.id.sex_layout);
        ImageView sex=holder.getView(R.id.sex);
        // A sex of "1" or "2" picks its own background and icon; any other value gets the gray
        // ones.
        if (item.sex.equals("1")) {
            sex_layout.setBackgroundResource(R.drawable.app_blue_px5);
            sex.setImageResource(R.mipmap.ic_girl);
        } else if (item.sex.equals("2")) {
            sex_layout.setBackgroundResource(R.drawable.app_red_px5);
            sex.setImageResource(R.mipmap.ic_boy);
        }else {
            sex_layout.setBackgroundResource(R.drawable.app_gray_px5);
            sex.setImageResource(R.mipmap.sex);
        }
        /* 位置 */
        TextView address = holder.getView(R.id.address);
        /* 星级评分 */
        TextView fractions = holder.getView(R.id.fractions);
        /* 时间 */
        TextView time = holder.getView(R.id.time);
        /* 星星 */
        StarBarView starBarView = holder.getView(R.id.rating_bar);
        /* 约单次数 */
        TextView appointment_sum=holder.getView(R.id.appointment_sum);
        appointment_sum.setText("已预约单数  "+item.appointment_sum);
        /* img */
        ImageView cover = holder.getView(R.id.cover);
        ImgLoaderUtils.ShowCircleImg(cover, item.cover);
        /* 技能名称 */
        TextView skill = holder.getView(R.id.skill);
        skill.setText(item.title);

        // One try block covers address, time and rating. If appointment_address is not JSON with
        // an "address" key, or a later step throws, every step after that point is skipped and
        // those views keep their previous content.
        try {
            String addressstr =new JSONObject(item.appointment_address).getString("address");
            address.setText(addressstr);
            time.setText(formatTime(item.appointment_time));
            Double dou = Double.parseDouble(item.fractions);
            starBarView.setStarRating(dou);
            // dou + "" prints the Double's form, so a fractions of "4" shows as "4.0".
            fractions.setText(dou + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatTime(String appointment_time) throws Exception {
        // Appending three zeros turns a seconds string into milliseconds; for example, "12"
        // becomes 12000. A non-numeric value throws NumberFormatException, which Basis catches.
        long lt = new Long(appointment_time + "000");
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /* 设置 报名信息 */
    private void SingUpOrder(TextView call_phone,TextView chat,TextView rightbottom_btn,TextView state,MyOrderBean item,boolean isDealSignUp) {
        // Used for new orders posted by other users: the phone button is hidden, chat is shown and
        // the state text is blue.
        call_phone.setVisibility(View.GONE);/*电话*/
        state.setTextColor(activity.getResources().getColor(R.color.appblue));
        chat.setVisibility(View.VISIBLE);
        // isDealSignUp is true when is_sign is "1".
        if (isDealSignUp) {
            state.setText("已成交");
            rightbottom_btn.setOnClickListener(new ItemBtnClickclass(DealSingUpState, item));
            rightbottom_btn.setText("取消报名");
        }else {
            state.setText("新需求");
            rightbottom_btn.setOnClickListener(new ItemBtnClickclass(SingUpState, item));
            rightbottom_btn.setText("报名");
        }
    }

    /* 设置 报名信息 */
    private void NewOrder(TextView call_phone,TextView rightbottom_btn,TextView state, TextView chat, MyOrderBean item) {
        state.setText("新需求");
        rightbottom_btn.setText("查看报名");
        rightbottom_btn.setOnClickListener(new ItemBtnClickclass(LookSingUpState, item));
        // The poster's own new order hides both phone and chat; the button listener set above is
        // replaced in convert.
        call_phone.setVisibility(View.GONE);
        chat.setVisibility(View.GONE);
        state.setTextColor(activity.getResources().getColor(R.color.appblue));
    }

}
