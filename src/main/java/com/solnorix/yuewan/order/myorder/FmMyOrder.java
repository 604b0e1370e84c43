/*
 * Shows a paged, pull-to-refresh list of the current user's orders, filtered by the "state"
 * argument, and runs each per-order action as an authorized POST whose reply updates the matching
 * row in place. Rows load through getData and OnSuccess, which replace the list on page 1 and
 * append on later pages. Most action replies go through ThisChangeBack: it copies the returned
 * state fields into the bean through ChangeState and redraws the row. On an insufficient-balance
 * reply it opens a recharge screen and arms a one-time retry of the last password payment. initRx
 * subscribes to bus events that patch rows by order id, and a state "1" list hands accepted orders
 * to a state "2" list through the StartOrder event.
 */
package com.solnorix.yuewan.order.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmMyorderBinding;
import com.solnorix.yuewan.order.MyOrderBean;
import com.solnorix.yuewan.order.orderdetail.OrderDetailAct;
import com.solnorix.yuewan.order.orderdetail.RewardAct;
import com.solnorix.yuewan.order.singup.LookSingUpAct;
import com.solnorix.yuewan.order.singup.LookingBean;
import com.solnorix.yuewan.order.singup.LookingDetailAct;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.utils.AppBingFm;
import com.solnorix.yuewan.utils.PassDialog;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.HintDilog;
import com.example.applibrary.mokhttp.HttpBaseCallBack;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.example.applibrary.utils.AutoUtils;
import com.example.applibrary.utils.MD5Utils;

import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FmMyOrder extends AppBingFm<FmMyorderBinding> implements MyOrderBaseAdapter.ItemBtnClick, RecyclerBaseAdapter.ItemClickListener<MyOrderBean>,
        PullToRefreshLayout.OnRefreshListener, RecyclerBaseAdapter.ItemLongpressListener<MyOrderBean>, HintDilog.HintDialogListener, PassDialog.DialogPassBack {

    /**
     * Public bus keys that initRx subscribes to. PushBack and ChangeState carry a JSON string; the
     * AddOrder payload is ignored and only triggers a reload.
     */
    public static final String PushBack = "PushBack";
    public static final String AddOrder = "AddOrder";
    public static final String ChangeState = "ChangeState";
    /**
     * Bus key that moves an order out of a state "1" list; only a fragment created with state "2"
     * subscribes, and it puts the order at the top of its list.
     */
    private final String StartOrder = "StartOrder";
    /**
     * Bus key whose handler removes the matching order, but only in a fragment whose orderState is
     * "2".
     */
    private final String OrderCancel = "OrderCancel";
    private MyOrderAdapter adapter;
    /**
     * One-based page index sent to the server. onRefresh resets it to 1 and onLoadMore increments
     * it; OnSuccess replaces the list only when it is 1 and appends otherwise.
     */
    private int page = 1;
    /**
     * Taken from the "state" argument. It is sent as the list filter and decides which bus
     * subscriptions initRx registers and whether a state change removes a row.
     */
    private String orderState;
    /**
     * Created lazily by PayMent with this fragment as its callback, so its input arrives in
     * PayPass below.
     */
    private PassDialog passDialog;
    /**
     * Current user's id, read from stored user data in CreateView. It stays null if parsing fails,
     * and Chat then does nothing.
     */
    private String id;
    /**
     * Bus key handed to the recharge screen; the matching subscription in initRx replays the last
     * password payment.
     */
    private String FmMyOrderPay = "FmMyOrderPay";
    /**
     * Order picked in PayMent and read later by PayPass when the password arrives.
     */
    private MyOrderBean paymyorderbean;
    /**
     * Last password entered in either dialog. Together with payAgain, the callback that received
     * it, this lets the FmMyOrderPay event call payAgain.PayPass(UserPayPass) again once
     * payAfterRecharge is set.
     */
    private String UserPayPass;
    private boolean payAfterRecharge;
    private PassDialog.DialogPassBack payAgain;
    /**
     * Adapter position captured at long-press time; DeletOrder removes the row at this position
     * when the server confirms.
     */
    private int ItemLongpostion;
    private HintDilog hintDilog;
    /**
     * Order from the last long press. It stays null until one happens, which RightBtn checks
     * before deleting.
     */
    private MyOrderBean myOrderBean;
    /**
     * Separate dialog for SurePay with its own anonymous callback, so its input never reaches
     * PayPass of this fragment.
     */
    private PassDialog surepassdialog;
    private MyOrderBean surepayorderbean;

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_myorder;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        // The base class must run first, because bing is used right after.
        super.CreateView(savedInstanceState);
        bing.setFm(this);
        // getArguments() must be non-null and hold "state"; initRx and the adapter both read
        // orderState, so it is set before either.
        orderState = getArguments().getString("state");
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter also receives orderState, and is kept in a field because every bus handler
        // and reply walks adapter.mData.
        bing.recyclerView.setAdapter(adapter = new MyOrderAdapter(getActivity(), orderState));
        adapter.setItemBtnClick(this);
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getHeight(getContext(), 20)));
        adapter.setItemClickListener(this);
        adapter.setItemLongListener(this);
        setPullToRefreshLayout(bing.pullto);
        // Loads page 1 immediately; the refresh listener is attached only afterwards.
        getData();
        bing.pullto.setOnRefreshListener(this);

        // Confirmation dialog for deleting a finished order; its confirm callback is RightBtn.
        hintDilog = new HintDilog(getActivity());
        hintDilog.setStr("确定删除订单");
        hintDilog.setListener(this);
        hintDilog.setBtnStr("确认删除", "暂不删除");
        hintDilog.setBg(R.drawable.dialog_left,R.drawable.dialog_right);
        // Runs after adapter and orderState are assigned, since the handlers dereference both.
        initRx();
        try {
            // If the stored user data lacks "id" or is not JSON, the exception is only printed and
            // id stays null.
            JSONObject object = new JSONObject(UserUtils.getUserData(activity));
            id = object.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initRx() {
        // The flag is cleared before the replay, so a second post of this event does nothing
        // unless another insufficient-balance reply sets it again.
        getRxManager().add(FmMyOrderPay, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (payAfterRecharge) {
                    payAfterRecharge = false;
                    payAgain.PayPass(UserPayPass);
                }
            }
        });
        // Payload is JSON with oid, state, is_overtime and left_state, plus optional damage_price
        // and revert_price. Only the first row with that id is touched.
        getRxManager().add(ChangeState, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject object = new JSONObject(s);
                List<MyOrderBean> data = adapter.mData;
                String oid = object.getString("oid");
                for (int i = 0; i < data.size(); i++) {
                    MyOrderBean myOrderBean = data.get(i);
                    if (!myOrderBean.id.equals(oid)) {
                        continue;
                    }
                    myOrderBean.appointment_state = object.getString("state");
                    myOrderBean.is_overtime = object.getString("is_overtime");
                    // isNull is true for both a missing key and a JSON null, so the row keeps its
                    // old price in either case.
                    if (!object.isNull("damage_price")) {
                        myOrderBean.damage_price = object.getString("damage_price");
                    }
                    if (!object.isNull("revert_price")) {
                        myOrderBean.revert_price = object.getString("revert_price");
                    }
                    myOrderBean.state = object.getString("left_state");
                    // Example: in a state "1" list a payload with state "3" and left_state "5" has
                    // no "-1", so the bean is posted under StartOrder and its row removed. With
                    // either value "-1", the row stays and is only redrawn.
                    if (orderState.equals("1") && !myOrderBean.appointment_state.equals("-1") && !myOrderBean.state.equals("-1")) {
                        getRxManager().post(StartOrder, myOrderBean);
                        adapter.ItemRemoved(i);
                        break;
                    } else {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        // This payload names the order "order_id" rather than "oid"; the first matching row is
        // marked is_reward "1" and redrawn.
        getRxManager().add("RewardSuccess", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                List<MyOrderBean> data = adapter.mData;
                JSONObject object = new JSONObject(s);
                String oid = object.getString("order_id");
                for (int i = 0; i < data.size(); i++) {
                    MyOrderBean myOrderBean = data.get(i);
                    if (myOrderBean.id.equals(oid)) {
                        adapter.mData.get(i).is_reward = "1";
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        // Marks the matching row is_evaluate "1"; the payload key here is "oid".
        getRxManager().add("RvaluateSuccess", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                List<MyOrderBean> data = adapter.mData;
                JSONObject object = new JSONObject(s);
                String oid = object.getString("oid");
                for (int i = 0; i < data.size(); i++) {
                    MyOrderBean myOrderBean = data.get(i);
                    if (myOrderBean.id.equals(oid)) {
                        adapter.mData.get(i).is_evaluate = "1";
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        // Copies is_sign from a LookingBean onto the row with the same id, and skips the redraw
        // when the value is already equal.
        getRxManager().add("OrderChangeState", new Consumer<LookingBean>() {
            @Override
            public void accept(LookingBean lookingBean) throws Exception {
                List<MyOrderBean> data = adapter.mData;
                for (int i = 0; i < data.size(); i++) {
                    MyOrderBean myOrderBean = data.get(i);
                    if (!myOrderBean.id.equals(lookingBean.id)) {
                        continue;
                    }
                    if (myOrderBean.is_sign.equals(lookingBean.is_sign)) {
                        break;
                    }
                    adapter.mData.get(i).is_sign = lookingBean.is_sign;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        });

        // Unlike ChangeState, this handler requires all six keys with getString, so a payload
        // missing any of them throws before any row is changed.
        getRxManager().add(PushBack, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject object = new JSONObject(s);
                String oid = object.getString("id");
                String state = object.getString("state");
                String left_state = object.getString("left_state");
                String is_overtime = object.getString("is_overtime");
                String damage_price = object.getString("damage_price");
                String revert_price = object.getString("revert_price");
                List<MyOrderBean> data = adapter.mData;
                for (int i = 0; i < data.size(); i++) {
                    MyOrderBean myOrderBean = data.get(i);
                    if (!myOrderBean.id.equals(oid)) {
                        continue;
                    }
                    myOrderBean.appointment_state = state;
                    myOrderBean.state = left_state;
                    myOrderBean.is_overtime = is_overtime;
                    myOrderBean.damage_price = damage_price;
                    myOrderBean.revert_price = revert_price;

                    // Same rule as in ChangeState: a state "1" list hands the order on and drops
                    // the row unless state or left_state is "-1".
                    if (orderState.equals("1") && !myOrderBean.appointment_state.equals("-1") && !myOrderBean.state.equals("-1")) {
                        getRxManager().post(StartOrder, myOrderBean);
                        adapter.ItemRemoved(i);
                        break;
                    } else {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        // Only one of the two subscriptions is registered per fragment. For state "2", both
        // branches leave the received bean at index 0 and redraw the whole list; a null bean is
        // ignored.
        if (orderState.equals("2")) {
            getRxManager().add(StartOrder, new Consumer<MyOrderBean>() {
                @Override
                public void accept(MyOrderBean myOrderBean) throws Exception {
                    if (myOrderBean != null) {
                        if (adapter.mData.size() <= 0) {
                            adapter.mData.add(myOrderBean);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.mData.add(0, myOrderBean);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } else {
            // Other lists reload with the current page value, and OnSuccess replaces the list only
            // when that value is 1.
            getRxManager().add(AddOrder, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    getData();
                }
            });
        }
        getRxManager().add(OrderCancel, new Consumer<MyOrderBean>() {
            @Override
            public void accept(MyOrderBean myOrderBean) throws Exception {
                // Stops at the first id match whatever the state; only a state "2" list removes
                // the row.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (!myOrderBean.id.equals(adapter.mData.get(i).id)) {
                        continue;
                    }
                    if (orderState.equals("2")) {
                        adapter.ItemRemoved(i);
                    }
                    break;
                }
            }
        });
    }

    private void getData() {
        // POSTs page and state with the Authorization header; passing this fragment as callback
        // routes the reply to OnSuccess.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/index")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("page", page + "")
                .Params("state", orderState)
                .StartPost(getActivity(), this);
    }

    @Override
    public void OnSuccess(String s) {
        // The base class sees the raw reply first; here it is parsed only when code is "0000",
        // otherwise the list stays unchanged.
        super.OnSuccess(s);
        try {
            JSONObject object = new JSONObject(s);
            List<MyOrderBean> datalist = new ArrayList<>();
            if (object.getString("code").equals("0000")) {
                JSONObject obj = object.getJSONObject("data");
                // Orders sit in the array data.data of the reply; each is parsed field by field
                // with getString, so any missing key aborts the whole page.
                JSONArray dataarry = obj.getJSONArray("data");
                for (int i = 0; i < dataarry.length(); i++) {
                    JSONObject data = dataarry.getJSONObject(i);
                    MyOrderBean myOrderBean = new MyOrderBean();

                    myOrderBean.phone = data.getString("phone");
                    myOrderBean.id = data.getString("id");
                    myOrderBean.state = data.getString("state");
                    myOrderBean.mid = data.getString("mid");
                    myOrderBean.appointment_time = data.getString("appointment_time");
                    myOrderBean.appointment_address = data.getString("appointment_address");
                    myOrderBean.skill_id = data.getString("skill_id");
                    myOrderBean.skill_title = data.getString("skill_title");
                    // The server key "long" is stored in longstr.
                    myOrderBean.longstr = data.getString("long");
                    myOrderBean.class_id = data.getString("class_id");
                    myOrderBean.is_new = data.getString("is_new");

                    // The stored user id is parsed again for each item; a failure here also drops
                    // the page through the catch below.
                    String myid = new JSONObject(UserUtils.getUserData(getContext())).getString("id");

                    if (!myOrderBean.mid.equals(myid)) {//当前用户不是下订单的用户
                        // The phone read above from "phone" is overwritten by the prefixed m_phone
                        // or w_phone in whichever branch runs.
                        myOrderBean.cover = data.getString("m_cover");
                        myOrderBean.nickname = data.getString("m_nickname");
                        myOrderBean.appointment_sum = data.getString("m_appointment_sum");
                        myOrderBean.sex = data.getString("m_sex");
                        myOrderBean.age = data.getString("m_age");
                        myOrderBean.phone = data.getString("m_phone");
                        myOrderBean.fractions = data.getString("m_fractions");

                    } else {
                        myOrderBean.cover = data.getString("w_cover");
                        myOrderBean.nickname = data.getString("w_nickname");
                        myOrderBean.appointment_sum = data.getString("w_appointment_sum");
                        myOrderBean.sex = data.getString("w_sex");
                        myOrderBean.age = data.getString("w_age");
                        myOrderBean.phone = data.getString("w_phone");
                        myOrderBean.fractions = data.getString("w_fractions");
                    }

                    myOrderBean.is_sign = data.getString("is_sign");
                    myOrderBean.created_at = data.getString("created_at");
                    myOrderBean.appointment_state = data.getString("appointment_state");
                    myOrderBean.price = data.getString("price");
                    myOrderBean.title = data.getString("title");
                    myOrderBean.wiki_id = data.getString("wiki_id");
                    myOrderBean.is_overtime = data.getString("is_overtime");
                    myOrderBean.damage_price = data.getString("damage_price");
                    myOrderBean.revert_price = data.getString("revert_price");
                    myOrderBean.is_evaluate = data.getString("is_evaluate");
                    myOrderBean.is_reward = data.getString("is_reward");

                    datalist.add(myOrderBean);
                }
                // Rows are applied only after the loop completes, so a parse error partway leaves
                // the previous list untouched.
                if (page == 1) {
                    adapter.setClearList(datalist);
                } else {
                    adapter.AddList(datalist);
                }
            }
        } catch (JSONException e) {
            // Parse failures are only printed; no toast or empty state is shown.
            e.printStackTrace();
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public void NextOrder(MyOrderBean myOrderBean) {//查看原单
        // Opens the detail screen with wiki_id, not the order id.
        Intent intent = new Intent(getContext(), WitkeyDetailAct.class);
        intent.putExtra("id", myOrderBean.wiki_id);
        openActivity(intent);
    }

    @Override
    public void LookSingUp(MyOrderBean myOrderBean) {
        // Passes the order id under "id".
        Intent intent = new Intent(getContext(), LookSingUpAct.class);
        intent.putExtra("id", myOrderBean.id);
        openActivity(intent);
    }

    @Override
    public void LookList(MyOrderBean myOrderBean) {
        Intent intent = new Intent(getContext(), LookingDetailAct.class);
        intent.putExtra("id", myOrderBean.id);
        openActivity(intent);
    }

    @Override
    public void CancelOrder(MyOrderBean myOrderBean) {//取消订单
        // The order id is sent as "oid", and ThisChangeBack applies the returned state to this
        // bean.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/cancel")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("oid", myOrderBean.id)
                .StartPostProgress(getActivity(), "取消订单", new ThisChangeBack(myOrderBean));
    }

    @Override
    public void StartService(MyOrderBean myOrderBean) {//开始服务
        // Same reply handling as CancelOrder; only the endpoint and progress label differ.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/startser")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("oid", myOrderBean.id)
                .StartPostProgress(getActivity(), "开始服务", new ThisChangeBack(myOrderBean));
    }

    @Override
    public void SurePay(MyOrderBean myOrderBean) {
        // Refreshed on every call, because the dialog callback below is created only once and
        // reads this field rather than its own parameter.
        surepayorderbean = myOrderBean;
        if (surepassdialog == null) {
            surepassdialog = new PassDialog(getActivity());
            surepassdialog.setDialogPassBack(new PassDialog.DialogPassBack() {
                @Override
                public void PayPass(String s) {
                    // Stored so an insufficient-balance reply followed by a recharge can replay
                    // this same callback with this password.
                    UserPayPass = s;
                    payAgain = this;
                    try {
                        JSONObject object = new JSONObject(UserUtils.getUserData(getActivity()));
                        String pay_pass = object.getString("pay_pass");
                        // When JudgeUtils.IsEmtry returns false for the stored pay_pass, the user
                        // is told to set a payment password and sent to FindPayPassAct, with no
                        // request made.
                        if (!JudgeUtils.IsEmtry(pay_pass)) {
                            ToastShow("请设置支付密码");
                            openActivity(FindPayPassAct.class);
                        } else if (!JudgeUtils.getSomeNum(object.getString("pay_pass"), MD5Utils.getMd5(s))) {
                            ToastShow("支付密码错误");
                        } else {
                            OkHttpUtils.getInit().InitClient()
                                    .setUrl("https://app.example/api/order/payment")
                                    .AddHead("Authorization", UserUtils.getBase64(getContext()))
                                    .Params("oid", surepayorderbean.id)
                                    .Params("pass", s)
                                    .StartPostProgress(getActivity(), "确认支付", new ThisChangeBack(surepayorderbean));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        surepassdialog.show();

    }

    @Override
    public void SureOrder(MyOrderBean myOrderBean) {//接收预约
        // Uses its own callback instead of ThisChangeBack, because an accepted order leaves this
        // list instead of being redrawn.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/confirm")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("oid", myOrderBean.id)
                .StartPostProgress(getActivity(), "接收预约", new HttpBaseCallBack() {
                    @Override
                    public void Success(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                JSONObject dataobj = object.getJSONObject("data");
                                // Only state and left_state are copied here, not the overtime or
                                // price fields.
                                myOrderBean.appointment_state = dataobj.getString("state");
                                myOrderBean.state = dataobj.getString("left_state");
                                for (int i = 0; i < adapter.mData.size(); i++) {
                                    MyOrderBean orderBean = adapter.mData.get(i);
                                    if (orderBean.id.equals(myOrderBean.id)) {
                                        adapter.ItemRemoved(i);
                                        break;
                                    }
                                }
                                // Posted after removal so a state "2" fragment puts the same bean
                                // at its top; the server's msg is shown whatever the code.
                                getRxManager().post(StartOrder, myOrderBean);
                            }
                            ToastShow(object.getString("msg"));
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
    public void SureMeet(MyOrderBean myOrderBean) {
        // Confirms the meeting; the reply is handled like the other state changes.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/meet")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("oid", myOrderBean.id)
                .StartPostProgress(getActivity(), "确认见面", new ThisChangeBack(myOrderBean));
    }


    /**
     * Shared by every ThisChangeBack success. It mutates the given bean, which is the list's own
     * element when the action started from a row, then redraws the first row with the same id.
     */
    private void ChangeState(MyOrderBean myOrderBean, JSONObject dataobj) throws JSONException {
        myOrderBean.appointment_state = dataobj.getString("state");
        myOrderBean.state = dataobj.getString("left_state");
        myOrderBean.is_overtime = dataobj.getString("is_overtime");
        // A null or missing price keeps the previous value.
        if (!dataobj.isNull("damage_price")) {
            myOrderBean.damage_price = dataobj.getString("damage_price");
        }
        if (!dataobj.isNull("revert_price")) {
            myOrderBean.revert_price = dataobj.getString("revert_price");
        }
        // If no row has this id, only the bean is changed and nothing is redrawn.
        for (int i = 0; i < adapter.mData.size(); i++) {
            MyOrderBean orderBean = adapter.mData.get(i);
            if (orderBean.id.equals(myOrderBean.id)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void ItemLongpress(View view, MyOrderBean myOrderBean, int position) {
        // The bean and position are stored before the checks, so a later RightBtn always acts on
        // the last pressed row.
        this.myOrderBean = myOrderBean;
        ItemLongpostion = position;
        // is_new "1" blocks deletion and state "14" asks for confirmation; any other state shows a
        // toast instead.
        if(myOrderBean.is_new.equals("1")){
            ToastShow("需求单不能删除");
        }else if(myOrderBean.state.equals("14")){
            hintDilog.show();
        }else {
            ToastShow("订单未完成不能删除");
        }
    }

    @Override
    public void RightBtn() {
        // Guards against the dialog being confirmed before any long press has stored an order.
        if(myOrderBean!=null){
            DeletOrder();
        }

    }

    private void DeletOrder() {
        // Posts the order id to the hide endpoint. On "0000" the row at the stored position is
        // removed, and the server's msg is shown either way.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/hidden")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("oid", myOrderBean.id)
                .StartPostProgress(getActivity(), "删除订单", new HttpCallBack() {
                    @Override
                    public void Success(String s) {
                        super.Success(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                adapter.ItemRemoved(ItemLongpostion);
                            }
                            ToastShow(object.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void Chat(MyOrderBean myOrderBean) {
        // Nothing happens if the user id could not be read in CreateView.
        if (id != null) {
            // When the current user is the order's mid, the chat goes to wiki_id; otherwise to
            // mid. The row's nickname is the title either way.
            if (id.equals(myOrderBean.mid)) {
                RongUtils.startPrivateChat(getContext(), myOrderBean.wiki_id, myOrderBean.nickname);
            } else {
                RongUtils.startPrivateChat(getContext(), myOrderBean.mid, myOrderBean.nickname);
            }
        }
    }

    @Override
    public void Look(MyOrderBean myOrderBean) {
        // Same target and extras as ItemClick.
        Intent intent = new Intent(getContext(), OrderDetailAct.class);
        intent.putExtra("OrderDetailActoid", myOrderBean.id);
        intent.putExtra(OrderDetailAct.MyNikeName, myOrderBean.nickname);
        openActivity(intent);
    }

    @Override
    public void Evalue(MyOrderBean myOrderBean) {
        Intent intent = new Intent(getContext(), RewardAct.class);

        // Builds the evaluate page address from the order id, a token and the row's profile
        // fields. Only nickname is URL-encoded, using the platform default charset; the address
        // goes into the intent under RewardActurl.
        String url = "https://app.example/tyh5/evaluate.html?oid=" + myOrderBean.id + "&Authorization=" + UserUtils.getNotBasicBase64(getContext())
                + "&cover=" + myOrderBean.cover + "&nickname=" + URLEncoder.encode(myOrderBean.nickname) + "&age=" + myOrderBean.age + "&sex="
                + myOrderBean.sex;
        intent.putExtra("RewardActurl", url);
        ToastShow("打赏");
    }

    @Override
    public void Reward(MyOrderBean myOrderBean) {
        Intent intent = new Intent(getContext(), RewardAct.class);

        // Same address layout as Evalue, but for the reward page.
        String url = "https://app.example/tyh5/reward.html?oid=" + myOrderBean.id + "&Authorization=" + UserUtils.getNotBasicBase64(getContext())
                + "&cover=" + myOrderBean.cover + "&nickname=" + URLEncoder.encode(myOrderBean.nickname) + "&age=" + myOrderBean.age + "&sex="
                + myOrderBean.sex;
        intent.putExtra("RewardActurl", url);
        ToastShow("打赏");

    }

    @Override
    public void PayMent(MyOrderBean myOrderBean) {//支付
        // Kept for PayPass, which runs when the user submits the dialog.
        paymyorderbean = myOrderBean;
        if (passDialog == null) {
            passDialog = new PassDialog(getActivity());
            passDialog.setDialogPassBack(this);
        }
        try {
            JSONObject object = new JSONObject(UserUtils.getUserData(getContext()));
            String pay_pass = object.getString("pay_pass");
            // Same pay_pass check as SurePay, but made before the dialog opens; it returns early
            // so the dialog is not shown.
            if (!JudgeUtils.IsEmtry(pay_pass)) {
                ToastShow("请设置支付密码");
                openActivity(FindPayPassAct.class);
                return;
            }
        } catch (JSONException e) {
            // On a parse error the check is skipped and the dialog still opens.
            e.printStackTrace();
        }

        passDialog.show();
    }

    @Override
    public void PayPass(String s) {
        // Recorded before verification so a recharge can replay this call with the same password.
        UserPayPass = s;
        payAgain = this;
        try {
            JSONObject object = new JSONObject(UserUtils.getUserData(getContext()));
            // On an MD5 match, posts the penalty payment with paymyorderbean's id and the entered
            // password; a mismatch only shows a toast and leaves the dialog open.
            if (JudgeUtils.getSomeNum(object.getString("pay_pass"), MD5Utils.getMd5(s))) {
                OkHttpUtils.getInit().InitClient()
                        .setUrl("https://app.example/api/order/price")
                        .AddHead("Authorization", UserUtils.getBase64(getContext()))
                        .Params("oid", paymyorderbean.id)
                        .Params("pass", s)
                        .StartPostProgress(getActivity(), "付违约金", new ThisChangeBack(paymyorderbean));
            } else {
                ToastShow("请输入正确支付密码");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void PealsePay(MyOrderBean myOrderBean) {
        // Uses StartPost without a progress dialog, and only shows the server's msg; the bean is
        // not updated.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/payplace")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("oid", myOrderBean.id)
                .StartPost(getActivity(), new HttpBaseCallBack() {
                    @Override
                    public void Success(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {

                            }
                            ToastShow(object.getString("msg"));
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
    public void BackmonenyState(MyOrderBean myOrderBean) {//宽容退款
        // Requests the refund; the returned state is applied through ThisChangeBack.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/refund")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("oid", myOrderBean.id)
                .StartPostProgress(getActivity(), "宽容退款", new ThisChangeBack(myOrderBean));
    }

    @Override
    public void SingUp(MyOrderBean myOrderBean) {
        // Sign-up sends the order id as "id" rather than "oid"; SignBack flips is_sign locally on
        // success.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInit().setUrl("https://app.example/api/appointment/sign")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("id", myOrderBean.id);

        okHttpUtils.StartPostProgress(getActivity(), "订单报名", new SignBack(myOrderBean));

    }

    @Override
    public void DeletSingUp(MyOrderBean myOrderBean) {
        // Same endpoint and parameters as SingUp; only the progress label differs, and SignBack
        // toggles whichever value is current.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInit().setUrl("https://app.example/api/appointment/sign")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("id", myOrderBean.id);

        okHttpUtils.StartPostProgress(getActivity(), "取消报名", new SignBack(myOrderBean));
    }

    @Override
    public void Delayed(MyOrderBean myOrderBean) {
        // Requests an extension; the reply updates the row like the other state changes.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://app.example/api/order/extend")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("oid", myOrderBean.id)
                .StartPostProgress(getActivity(), "订单延时", new ThisChangeBack(myOrderBean));
    }

    /**
     * Reply handler for sign-up and its cancellation; it holds the bean the request was made for.
     */
    private class SignBack extends HttpBaseCallBack {

        public MyOrderBean myOrderBean;

        public SignBack(MyOrderBean myOrderBean) {

            this.myOrderBean = myOrderBean;
        }

        @Override
        public void Success(String s) {
            try {
                JSONObject object = new JSONObject(s);
                if (object.getString("code").equals("0000")) {
                    // Example: is_sign "0" with code "0000" becomes "1", and "1" becomes "0"; any
                    // other value is left as is, but its row is still redrawn.
                    if (myOrderBean.is_sign.equals("0")) {
                        myOrderBean.is_sign = "1";
                    } else if (myOrderBean.is_sign.equals("1")) {
                        myOrderBean.is_sign = "0";
                    }
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        if (myOrderBean.id.equals(adapter.mData.get(i).id)) {
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                ToastShow(object.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void File() {

        }
    }

    @Override
    public void ItemClick(View view, MyOrderBean myOrderBean, int position) {
        // Passes the order id under "OrderDetailActoid" and the row's nickname under
        // OrderDetailAct.MyNikeName.
        Intent intent = new Intent(getContext(), OrderDetailAct.class);
        intent.putExtra("OrderDetailActoid", myOrderBean.id);
        intent.putExtra(OrderDetailAct.MyNikeName, myOrderBean.nickname);
        openActivity(intent);
    }


    /**
     * Shared reply handler for most order actions; it holds the bean to update when the reply
     * succeeds.
     */
    private class ThisChangeBack extends HttpCallBack {
        private MyOrderBean myOrderBean;

        public ThisChangeBack(MyOrderBean myOrderBean) {
            this.myOrderBean = myOrderBean;
        }

        @Override
        public void Success(String s) {
            try {
                JSONObject object = new JSONObject(s);
                // On "0000" the reply's data object must include state, left_state and
                // is_overtime, or ChangeState throws and the toast and dismissals below are
                // skipped.
                if (object.getString("code").equals("0000")) {
                    ChangeState(myOrderBean, object.getJSONObject("data"));
                } else {
                    // Only this exact msg triggers recharge: it arms payAfterRecharge and opens
                    // the pay screen with a 50.0 amount and the FmMyOrderPay key that initRx
                    // listens on.
                    if (object.getString("msg").equals("余额不足")) {
                        payAfterRecharge = true;
                        Intent intent = new Intent(getContext(), ChoicePayModeAct.class);
                        intent.putExtra("RechargeMoneny", 50d);
                        intent.putExtra("ChoicePayModeActRxKey", FmMyOrderPay);
                        openActivity(intent);
                    }
                }
                ToastShow(object.getString("msg"));

                // Both password dialogs close after any parsed reply, success or failure, so a
                // retry needs the dialog opened again.
                if (passDialog != null) {
                    passDialog.dismiss();
                }
                if(surepassdialog!=null){
                    surepassdialog.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes OnSuccess replace the list instead of appending.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The index is incremented before the request, so OnSuccess appends the new rows.
        page++;
        getData();
    }
}
