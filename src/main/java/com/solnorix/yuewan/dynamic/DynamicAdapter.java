/*
 * Binds each `DynamicBean` to an `item_dynamic` row in four steps: it hands the bean to data
 * binding, formats `created_at` as a date-time, fills an image grid from the `pictures` JSON array
 * and fills a tag list from the `skill` JSON array. The steps run in that order inside one try
 * block. An exception from any step is printed and skips the steps after it for that row only. The
 * context from the constructor is needed only to resolve tag colours.
 */
package com.solnorix.yuewan.dynamic;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.ImgSquareList;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;
import com.example.applibrary.utils.Mutil_Automatic_Next_List;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicAdapter extends RecyclerBingAdapter<DynamicBean>{
    /**
     * One formatter reused for every row's timestamp; it formats in the device's default time
     * zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
    /**
     * Kept for resource lookups in `setText`.
     */
    private Context context ;
    public DynamicAdapter(Context context) {
        super(R.layout.item_dynamic);
        this.context = context ;
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, DynamicBean dynamicBean, int postion) {
        // Gives the row layout its `data` binding variable, which covers the fields not set by
        // hand below.
        binding.setVariable(BR.data,dynamicBean);
        try {
            // Appending "000" multiplies the seconds value by 1000 to get milliseconds, so
            // "1500000000" becomes 1500000000000. If `created_at` is null, the text "null000"
            // fails to parse and the image and tag steps are skipped as well.
            holder.setTextView(R.id.time, formatTime(dynamicBean.created_at+"000"));
            //图片加载
            setImg(holder, dynamicBean);
            //标签
            setText(holder, dynamicBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatTime(String time) throws Exception {
        // Parses the decimal text and throws `NumberFormatException` on anything that is not a
        // whole number.
        long lt = new Long(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    private void setImg(MyViewHolder holder, DynamicBean dynamicBean) throws JSONException {
        // The grid is configured on every bind, with padding 10, proportion 1 and withsize 3,
        // before its data is set.
        ImgSquareList imgList = holder.getView(R.id.imglist);
        imgList.setItempadding(10);
        imgList.setProportion(1);
        imgList.setWithsize(3);
        // `pictures` must be JSON array text; malformed text throws `JSONException`, which also
        // skips `setText` for this row.
        JSONArray array = new JSONArray(dynamicBean.pictures);
        List<String> data = new ArrayList<>();
        // Each array element is read as a string, in array order.
        for (int n = 0 ; n < array.length() ; n++ ){
            data.add(array.getString(n));
        }
        // An empty array such as "[]" sets the grid to `GONE`, so a recycled row shows none of its
        // earlier images.
        if (data!=null&&data.size() > 0) {
            imgList.setVisibility(View.VISIBLE);
            imgList.setNewData(data);
        }else {
            imgList.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the tag list on every bind, then fills it with every value found in the `skill` JSON.
     */
    private void setText(MyViewHolder holder, DynamicBean dynamicBean) throws JSONException {
        Mutil_Automatic_Next_List textlist = holder.getView(R.id.textlist);
        textlist.setItempadding(10);
        textlist.setTextColor(context.getResources().getColor(R.color.apptextred));
        textlist.setTextBg(R.drawable.app_red_raduis_stoke);
        textlist.setTextSize(40);
        textlist.setItempadding(11);
        textlist.setEachPadding(2,30);
        textlist.setTextColor(context.getResources().getColor(R.color.barbackground));
        // `skill` is an array of objects, and every value of every object becomes one tag. For
        // example, `[{"a":"x"},{"b":"y","c":"z"}]` yields the three tags x, y and z.
        JSONArray array = new JSONArray(dynamicBean.skill);
        List<String> data = new ArrayList<>();
        for (int n = 0 ; n < array.length() ; n++ ){
            JSONObject textobj = array.getJSONObject(n) ;
            Iterator keys = textobj.keys();
            while (keys.hasNext()){
                String key = keys.next().toString();
                // `getString` turns non-string values into text, so numbers also appear as tags.
                String value = textobj.getString(key) ;
                data.add(value) ;
            }
        }
        // An empty list clears (and hides) the tags a recycled row showed before.
        textlist.setData(data);
    }
}
