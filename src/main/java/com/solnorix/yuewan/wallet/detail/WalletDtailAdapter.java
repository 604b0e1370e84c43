/*
 * Binds transaction beans to rows in one of two layouts, chosen by the layout id given to the
 * constructor. With item_walletdetail each row shows the order number, direction, amount and
 * formatted time. Any other layout is treated as a team row with avatar, nickname, direction,
 * amount and level. Amounts go through StrUtils2.setMoneyFromFen in both row kinds.
 */
package com.solnorix.yuewan.wallet.detail;

import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.yuewan.R;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;
import com.example.applibrary.utils.StrUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WalletDtailAdapter extends RecyclerBingAdapter<WalletDtailBean>{
    /**
     * Reference layout that marks plain transaction rows. convert compares the constructor's
     * layout against it.
     */
    private static int layout =R.layout.item_walletdetail;
    public int userlyout;
    private SimpleDateFormat simpleDateFormat;
    {
        // Each adapter gets its own formatter, which uses the device's default time zone.
        simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
    public WalletDtailAdapter(int layout) {
        super(layout);
        userlyout =layout;
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding bing, WalletDtailBean bean, int postion) {
        if(userlyout == layout){
            setBaseData(holder,bean);
        }else {
            TeamData(holder,bean);
        }

    }

    private void TeamData(MyViewHolder holde, WalletDtailBean bean) {
        ImageView headimg =holde.getView(R.id.head_img);
        TextView nikename =holde.getView(R.id.nikename);
        TextView type = holde.getView(R.id.type);
        TextView moneny =holde.getView(R.id.moneny);
        TextView lv = holde.getView(R.id.lv);
        nikename.setText(bean.nickname);
        if (JudgeUtils.IsEmtry(bean.cover)){
            ImgLoaderUtils.ShowCircleImg(headimg,bean.cover);
        }else {
            headimg.setImageResource(R.mipmap.ic_app_logo);
        }
        // A rem_type of "1" shows income and "2" shows expenditure. Any other value leaves both
        // views as they were.
        if (bean.rem_type.equals("1")){
            type.setText("收入");
            moneny.setText(StrUtils2.setMoneyFromFen(bean.income));
        }else if (bean.rem_type.equals("2")){
            type.setText("支出");
            moneny.setText(StrUtils2.setMoneyFromFen(bean.expenditure));
        }
        if (bean.lv !=null){
            try {
                // A level of 1 or 2 gets a label. Other numbers, or text that fails to parse,
                // leave the view unchanged, while a null level clears it.
                int i = Integer.parseInt(bean.lv);
                if (i ==1){
                    lv.setText("一级");
                }else if (i ==2){
                    lv.setText("二级");
                }
            }catch (Exception e){

            }
        }else {
            lv.setText("");
        }

    }

    private void setBaseData(MyViewHolder holder, WalletDtailBean bean){
        TextView ordernumber = holder.getView(R.id.ordernumber);
        TextView time =holder.getView(R.id.time);
        TextView moneny =holder.getView(R.id.moneny);
        TextView type =holder.getView(R.id.type);
        // Fills the plain row. The order number is prefixed with a fixed label.
        ordernumber.setText("订单："+bean.order_number);
        if (bean.rem_type.equals("1")){
            type.setText("收入");
            moneny.setText(StrUtils2.setMoneyFromFen(bean.income));
        }else if (bean.rem_type.equals("2")){
            type.setText("支出");
            moneny.setText(StrUtils2.setMoneyFromFen(bean.expenditure));
        }
        try {
            // created_at is in seconds; append "000" to get milliseconds
            String created_at = bean.created_at+"000";
            // For example, a created_at of "1500000000" becomes "1500000000000" milliseconds. A
            // bad value throws inside formatTime, and the time view then keeps its old text.
            time.setText(formatTime(created_at));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String formatTime(String time) throws  Exception{
        // Parsing throws NumberFormatException for non-numeric text, such as "null000" when
        // created_at is null.
        long lt = new Long(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
