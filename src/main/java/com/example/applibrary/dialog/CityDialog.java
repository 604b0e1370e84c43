/*
 * Bottom-anchored dialog with three linked wheels for province, city and area. The constructor
 * parses a JSON file read through ReadLoctionUtils into a province list, a map from province to
 * city names and a map from "province-city" keys to area names. getView fills the wheels from the
 * first entries, selection changes reload the dependent wheels from the same maps, and the current
 * three names go to the listener as one dash-joined string on confirm.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.applibrary.R;
import com.example.applibrary.utils.AutoUtils;
import com.example.applibrary.utils.ReadLoctionUtils;
import com.example.applibrary.wheelpick.WheelPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityDialog extends BaseDialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    private TextView cancel, btn_sure;
    private CityChoseistener cityChoseistener;

    private WheelPicker Provincial_wheel, City_wheel, Area_wheel;
    private List<String> provincials = new ArrayList<>();
    private HashMap<String, List<String>> citymap = new HashMap<>();
    private HashMap<String, List<String>> arrmap = new HashMap<>();
    private List<String> citylist = new ArrayList<>();
    private List<String> ArrList = new ArrayList<>();
    /**
     * Shadows BaseDialog's activity field; it is set after super returns, which is in time because
     * getView only runs later from onCreate.
     */
    private Activity activity;

    public void setCityChoseistener(CityChoseistener cityChoseistener) {
        this.cityChoseistener = cityChoseistener;
    }

    public CityDialog(Activity context) {
        super(context);
        this.activity = context;


        // Expected shape: an array of provinces, each with name and cityList, each city with name
        // and its own cityList of areas with name.
        String cityJson = ReadLoctionUtils.getJson(context, "china_city_data.json");
        try {
            JSONArray array = new JSONArray(cityJson);
            provincials.clear();
            for (int n = 0; n < array.length(); n++) {
                JSONObject object = array.getJSONObject(n);
                String city_name1 = object.getString("name");
                provincials.add(city_name1);
                List<String> city = new ArrayList<>();
                JSONArray cityarra = object.getJSONArray("cityList");
                for (int i = 0; i < cityarra.length(); i++) {
                    JSONObject cityobj = cityarra.getJSONObject(i);
                    String cityname2 = cityobj.getString("name");
                    city.add(cityname2);
                    JSONArray arraArray = cityobj.getJSONArray("cityList");
                    List<String> arrs = new ArrayList<>();
                    for (int arr = 0; arr < arraArray.length(); arr++) {
                        JSONObject Arrobj = arraArray.getJSONObject(arr);
                        arrs.add(Arrobj.getString("name"));
                    }
                    // Areas are keyed by province and city joined with a dash, so one city name
                    // under two provinces keeps separate lists.
                    arrmap.put(city_name1 + "-" + cityname2, arrs);
                }
                citymap.put(city_name1, city);
            }
        } catch (JSONException e) {
            // A JSON error stops parsing where it occurs; provinces, cities and areas added before
            // it stay in the collections.
            e.printStackTrace();
        }
    }

    private int BgId, SureID;

    /**
     * Must be called before the dialog is first shown, since getView reads both ids when onCreate
     * builds the view.
     */
    public void setBtnBg(int BgId, int SureID) {
        this.BgId = BgId;
        this.SureID = SureID;
    }

    @Override
    public View getView() {
        View view = View.inflate(activity, R.layout.dialog_citychose, null);
        cancel = (TextView) view.findViewById(R.id.delte);
        btn_sure = (TextView) view.findViewById(R.id.sure);
        if (cancel != null && btn_sure != null) {
            cancel.setBackgroundResource(BgId);
            btn_sure.setBackgroundResource(SureID);
        }
        Provincial_wheel = (WheelPicker) view.findViewById(R.id.wheel1);
        City_wheel = (WheelPicker) view.findViewById(R.id.wheel2);
        Area_wheel = (WheelPicker) view.findViewById(R.id.wheel3);
        Provincial_wheel.setOnItemSelectedListener(this);
        City_wheel.setOnItemSelectedListener(this);
        Area_wheel.setOnItemSelectedListener(this);
        Provincial_wheel.setItemTextSize(AutoUtils.getWidth(activity, 50));
        City_wheel.setItemTextSize(AutoUtils.getWidth(activity, 50));
        Area_wheel.setItemTextSize(AutoUtils.getWidth(activity, 50));
        // Starts on the first province, its first city and that city's first area, so confirming
        // without scrolling still sends a full location.
        if (provincials != null && provincials.size() > 0) {
            Provincial_wheel.setData(provincials);
            Provincial_Name = provincials.get(0);

            citylist = citymap.get(Provincial_Name);
            if (citylist.size() > 0) {
                City_wheel.setData(citymap.get(Provincial_Name));
                City_Name = citylist.get(0);

                ArrList = arrmap.get(Provincial_Name + "-" + City_Name);
                if (ArrList.size() > 0) {
                    Area_wheel.setData(ArrList);
                    Area_Name = ArrList.get(0);
                }

            }
        }
        cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        return view;
    }

    //广西 -玉林-兴业
    private String Provincial_Name, City_Name, Area_Name;

    /**
     * Needs the wheels created in getView, so call it only after show has run onCreate; before
     * that the wheel fields are null.
     */
    public void setCity(String location) {
        // Splits on dashes; fewer than three parts changes nothing, and parts past the third are
        // ignored.
        String[] ms = location.split("-");
        if (ms.length >= 3) {
            String Provincial_name = ms[0];
            // This local shadows the City_Name field, which is why the field is written through
            // this below.
            String City_Name = ms[1];
            String Arr_Name = ms[2];
            for (int n = 0; n < provincials.size(); n++) {
                // Matching is by substring and the first hit wins, so a part shorter than the full
                // name selects the first entry that contains it.
                if (provincials.get(n).indexOf(Provincial_name) != -1) {
                    Provincial_wheel.setSelectedItemPosition(n);
                    Provincial_Name = provincials.get(n);
                    break;
                }
            }
            // Looks up the province the wheel shows; with no match it stays on the one shown before.
            citylist = citymap.get(Provincial_Name);
            City_wheel.setData(citylist);
            // Stays on the first city when no city contains the second part.
            this.City_Name = citylist.get(0);
            for (int n = 0; n < citylist.size(); n++) {
                if (citylist.get(n).indexOf(City_Name) != -1) {
                    City_wheel.setSelectedItemPosition(n);
                    this.City_Name = citylist.get(n);
                    break;
                }

            }


            // Keyed by the province and city the wheels show, as the parsed data stores them.
            ArrList = arrmap.get(Provincial_Name + "-" + this.City_Name);
            Area_wheel.setData(ArrList);
            // Stays on the first area when no area contains the third part.
            Area_Name = ArrList.get(0);
            for (int n = 0; n < ArrList.size(); n++) {
                if (ArrList.get(n).indexOf(Arr_Name) != -1) {
                    Area_wheel.setSelectedItemPosition(n);
                    Area_Name = ArrList.get(n);
                    break;
                }
            }
        }
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        // Changes the window's current attributes and returns that object for onCreate to apply:
        // full width, height fitted to the content, 15 pixels of side padding and none above or
        // below.
        getWindow().getDecorView().setPadding(15, 0, 15, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the cancel view counts as confirm.
        if (v.getId() == R.id.delte) {
            dismiss();
        } else {
            if (cityChoseistener != null) {
                // Sends the names in the same province-city-area form that setCity parses.
                cityChoseistener.CityChoseistener(Provincial_Name + "-" + City_Name + "-" + Area_Name);
            }
            dismiss();
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // A new province resets city and area to the first entries of its lists, and a new city
        // resets the area, so the stored names keep matching the lists the wheels show.
        if (picker.getId() == R.id.wheel1) {
            Provincial_Name = provincials.get(position);

            citylist = citymap.get(Provincial_Name);
            City_Name = citylist.get(0);

            ArrList = arrmap.get(Provincial_Name + "-" + City_Name);
            Area_Name = ArrList.get(0);

            Area_wheel.setData(ArrList);
            City_wheel.setData(citylist);
        } else if (picker.getId() == R.id.wheel2) {
            City_Name = citylist.get(position);

            ArrList = arrmap.get(Provincial_Name + "-" + City_Name);
            Area_Name = ArrList.get(0);

            Area_wheel.setData(ArrList);
        } else if (picker.getId() == R.id.wheel3) {
            // Indexes ArrList, which must be the list last given to Area_wheel for the position to
            // match.
            Area_Name = ArrList.get(position);
        }
    }

    public interface CityChoseistener {
        void CityChoseistener(String location);
    }
}
