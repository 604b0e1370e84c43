/*
 * Edits the real-name verification: portrait, name, ID number, and the front and back ID photos.
 * onCreate fills the form from the cached user JSON and keeps the stored image strings in headstr,
 * idpositivestr and idbackstr. Picking an image through ImagePicker stores an ImageBean in the
 * matching field. Submit validates the form. If no new image was picked, it sends the stored
 * strings directly. Otherwise UpImg uploads only the new files, merges the returned paths with the
 * stored strings, and then calls the private Submit. OnSuccess handles the save reply.
 */
package com.solnorix.yuewan.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityIdauthenticationBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.imagepicker.ImagePicker;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.utils.IDCardUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IDAuthenticationAct extends ShowNotBingApp<ActivityIdauthenticationBinding> {

    private ImagePicker imagePicker;
    /**
     * Request codes passed to ImagePicker; onActivityResult matches on them to route each picked
     * image to its slot.
     */
    private static final int Head = 51, IDPositive = 52, IDBack = 53;
    /**
     * Newly picked local images; null means the stored image string is kept for that slot.
     */
    private ImageBean headimgbean, IDPositivebean, IDBackbean;
    /**
     * Image strings read from the cached profile, used for display and as fallbacks on submit.
     */
    private String headstr, idpositivestr, idbackstr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        imagePicker = new ImagePicker();
        try {
            JSONObject object = new JSONObject(UserUtils.getUserData(this));
            headstr = object.getString("real_head");
            LogUtils.e(object.toString());
            String identity = object.getString("identity");
            // identity is itself a JSON array string: index 0 is the front photo, index 1 the
            // back, and any further entries are ignored.
            JSONArray jsonArray = new JSONArray(identity);
            for (int n = 0; n < jsonArray.length(); n++) {
                if (n == 0) {
                    idpositivestr = jsonArray.getString(n);
                } else if (n == 1) {
                    idbackstr = jsonArray.getString(n);
                }
            }
            // Each stored image and text value is shown only when it passes JudgeUtils.IsEmtry.
            if (JudgeUtils.IsEmtry(headstr)) {
                ImgLoaderUtils.ShowCircleImg(bing.head, headstr);
            }
            if (JudgeUtils.IsEmtry(idpositivestr)) {
                ImgLoaderUtils.ShowImg(bing.idpositive, idpositivestr);
            }
            if (JudgeUtils.IsEmtry(idbackstr)) {
                ImgLoaderUtils.ShowImg(bing.idback, idbackstr);
            }
            String realname = object.getString("real_name");
            String id_num = object.getString("identity_id");
            if (JudgeUtils.IsEmtry(realname)) {
                bing.ruleName.setText(realname);
            }
            if (JudgeUtils.IsEmtry(id_num)) {
                bing.idNum.setText(id_num);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    public void Submit(View view) {
        String realname = bing.ruleName.getText().toString();
        String idnum = bing.idNum.getText().toString();
        // Checks run in order: head, name, ID number (through IDCardValidate), front, back. An
        // image check fails only when there is neither a new pick nor a stored string. The first
        // failure shows a toast, shakes that view, and stops.
        if (headimgbean == null && !JudgeUtils.IsEmtry(headstr)) {
            ToastShow("请上传真实头像");
            JudgeUtils.shakeAnimation(bing.head, 3);
        } else if (!JudgeUtils.IsEmtry(realname)) {
            ToastShow("请输入真实姓名");
            JudgeUtils.shakeAnimation(bing.ruleName, 3);
        } else if (!IDCardUtil.IDCardValidate(idnum)) {
            ToastShow("请输入身份证号");
            JudgeUtils.shakeAnimation(bing.idNum, 3);
        } else if (IDPositivebean == null && !JudgeUtils.IsEmtry(idpositivestr)) {
            ToastShow("请选择身份证正面照");
            JudgeUtils.shakeAnimation(bing.idpositive, 3);
        } else if (IDBackbean == null && !JudgeUtils.IsEmtry(idbackstr)) {
            ToastShow("请选择身份证反面照");
            JudgeUtils.shakeAnimation(bing.idback, 3);
        } else {
            // With no new picks, nothing is uploaded, and the ID photos are sent as the array
            // [front, back].
            if (headimgbean == null && IDPositivebean == null && IDBackbean == null) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(idpositivestr);
                jsonArray.put(idbackstr);
                Submit(realname, idnum, headstr, jsonArray.toString());
            } else {
                UpImg(realname, idnum);
            }
        }
    }

    /**
     * Adds only the picked files, in the fixed order head, front, back, under packed indices.
     * Example: if only front and back are picked, front becomes file[0] and back becomes file[1].
     */
    private void UpImg(final String realname, final String idnum) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//common/upload");
        int postion = 0;
        if (headimgbean != null) {
            okHttpUtils.FileParams("file[" + postion + "]", headimgbean.getImagePath());
            postion++;
        }
        if (IDPositivebean != null) {
            okHttpUtils.FileParams("file[" + postion + "]", IDPositivebean.getImagePath());
            postion++;
        }
        if (IDBackbean != null) {
            // No increment is needed because the back photo is always the last file.
            okHttpUtils.FileParams("file[" + postion + "]", IDBackbean.getImagePath());
        }
        okHttpUtils.StartPostProgress(this, "上传文件", new HttpCallBack() {
            @Override
            public void Success(String json) {
                super.Success(json);
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getString("code").equals("0000")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        String head = null, idpositive = null, idback = null;
                        // uploaded paths come back in the order the files were added
                        for (int n = 0; n < jsonArray.length(); n++) {
                            // Index 0 belongs to the first picked image, in the order head, front,
                            // back.
                            if (n == 0) {
                                if (headimgbean != null) {
                                    head = jsonArray.getString(n);
                                } else if (IDPositivebean != null) {
                                    idpositive = jsonArray.getString(n);
                                } else if (IDBackbean != null) {
                                    idback = jsonArray.getString(n);
                                }
                            } else if (n == 1) {
                                // Index 1 is the front photo if it was picked and not yet filled,
                                // which means head took index 0; otherwise it is the back.
                                // Example: head and back picked gives data[0] as head and data[1]
                                // as back.
                                if (idpositive == null && IDPositivebean != null) {
                                    idpositive = jsonArray.getString(n);
                                } else if (IDBackbean != null) {
                                    idback = jsonArray.getString(n);
                                }
                            } else if (n == 2) {
                                // Index 2 exists only when all three images were picked, and then
                                // it is the back.
                                idback = jsonArray.getString(n);
                            }
                        }
                        // Slots that were not re-uploaded fall back to the stored strings.
                        if (head == null)
                            head = headstr;
                        if (idpositive == null)
                            idpositive = idpositivestr;
                        if (idback == null)
                            idback = idbackstr;
                        JSONArray jsonArray1 = new JSONArray();
                        jsonArray1.put(idpositive);
                        jsonArray1.put(idback);
                        Submit(realname, idnum, head, jsonArray1.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sends the four fields through the request builder returned by UserUtils.getChangeInfo; the
     * reply comes to OnSuccess.
     */
    private void Submit(String realname, String identity_id, String real_head, String identity) {
        UserUtils.getChangeInfo(this)
                .Params("real_name", realname)
                .Params("identity_id", identity_id)
                .Params("identity", identity)
                .Params("real_head", real_head)
                .StartPostProgress(this, "保存数据", this);
    }

    public void IDPositive(View view) {
        imagePicker.start(this, IDPositive);
    }

    public void IDBack(View view) {
        imagePicker.start(this, IDBack);
    }

    public void ChangeRuleHead(View view) {
        imagePicker.start(this, Head);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_idauthentication;
    }

    @Override
    public void OnSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // On "0000", the cached user info is refreshed and the screen closes. The server msg
            // is shown as a toast in either case.
            if (object.getString("code").equals("0000")) {
                UserUtils.getUserInfo(this);
                closeActivity();
            }
            ToastShow(object.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned ImageBean is used. A result with no data or an empty list leaves
        // the previous selection as it was.
        if (data != null) {
            List<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            if (imageBeans != null && imageBeans.size() > 0) {
                if (requestCode == Head) {
                    headimgbean = imageBeans.get(0);
                    ImgLoaderUtils.ShowCircleImg(bing.head, headimgbean.getImagePath());
                } else if (requestCode == IDPositive) {
                    IDPositivebean = imageBeans.get(0);
                    ImgLoaderUtils.ShowImg(bing.idpositive, IDPositivebean.getImagePath());
                } else if (requestCode == IDBack) {
                    IDBackbean = imageBeans.get(0);
                    ImgLoaderUtils.ShowImg(bing.idback, IDBackbean.getImagePath());
                }
            }
        }
    }

    @Override
    public String setTitle() {
        return "身份证";
    }
}
