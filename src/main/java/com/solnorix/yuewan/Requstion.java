/*
 * Central table of server endpoint addresses and request key names for the app. The Method inner
 * class builds each endpoint by appending a path to the private API prefix, and Params holds the
 * key spellings that go with requests, so callers pair a Method URL with Params keys. Nothing
 * changes at runtime: every member is a static final String compile-time constant, so Java copies
 * the value into each caller when it compiles, and editing a value means rebuilding those callers
 * too.
 */
package com.solnorix.yuewan;

public class Requstion {

    /**
     * Public root address; headurl repeats this text with api/ appended as its own literal, so
     * changing host alone moves no endpoint in Method.
     */
    public static final String host="https://app.example/";

    /**
     * Prefix of every Method entry; it ends in a slash, and each path is joined to it verbatim,
     * with no slash normalization.
     */
    private static final String headurl="https://app.example/api/";

    /**
     * Endpoint URLs, one constant per server action. Although this is a non-static inner class, it
     * may declare these static fields because each is a constant String, so they are read as
     * Requstion.Method.Login without any instance.
     */
    public  class Method{
        /**
         * Equals the bare API prefix, with no path added.
         */
        public static final String Find=headurl;
        public static final String HomeGroup = headurl+"common/groups";
        //分享邀请
        public static final String Invitingperfection=headurl+"member/invitingperfection";
        public static final String thumbs=headurl+"member/thumbs";
        /**
         * Joined verbatim, so the leading // gives the prefix followed by //common/configs, three
         * slashes in a row after api; every path written with // is built the same way.
         */
        public static final String ConFiges=headurl+"//common/configs";
        public static final String Login=headurl+"//auth/login";
        public static final String Register=headurl+"//auth/register";
        public static final String ForgetPass=headurl+"//auth/repass";
        public static final String GetUserInfo=headurl+"//member/detail";
        public static final String Attention=headurl+"member/fans";
        public static final String TecherAttention = headurl+"member/technician";
        public static final String MyAttention = headurl+"//member/follow";
        public static final String SetPayPass = headurl+"member/setpaypass";
//        获取验证码
        public static final String GetCode=headurl+"//common/code";
        public static final String FindPass = headurl+"member/repaypass";
        public static final String RePayPass = headurl+"member/paypass";
        public static final String Skills = headurl+"common/skills";
        public static final String DynamicsList = headurl+"wiki/dynamics";
        public static final String WikiDetail=headurl+"wiki/detail";
        public static final String AddTeacher = headurl+"member/tech";
        public static final String WekiMeet = headurl+"order/meet";
        public static final String EvaluateList=headurl+"//wiki/evaluate";
        public static final String StartPay = headurl+"order/payment";
        public static final String PublishDynamics=headurl+"member/dynamics";
        public static final String Report=headurl+"//common/report";
        public static final String UpLoad=headurl+"//common/upload";
        /**
         * Same path name as PayBreach, but written in the // form.
         */
        public static final String pricse = headurl+"//order/price";//获取金额
        public static final String Appointment = headurl + "appointment/index";//约玩列表
        public static final String AppointmentDetail = headurl+"appointment/detail";

        public static final String ChangeInfo = headurl+"//member/renew";
        public static final String AppointmentSign = headurl + "appointment/sign";
          public static final String PublishSkill = headurl + "skill/create";//添加技能
          public static final String ChangeSkill = headurl+"skill/renew";//更改技能
          public static final String MySkill = headurl+"//skill/index";//技能列表
          /**
           * Uses one slash after api while pricse uses the // form, so the two strings are not
           * equal even though both end in order/price.
           */
          public static final String PayBreach = headurl+"order/price";

          /**
           * One endpoint shared by skills and goods, unlike the separate create and renew paths
           * below.
           */
          public static final String RemoveSKill_Shop =headurl+"//skill/del";//移除技能 商品

//          商品页面
        public static final String MyShop=headurl+"commodity/index";//商品列表
        public static final String Change_goods=headurl+"commodity/renew";//商品修改
        public static final String Publish_goods=headurl+"commodity/create";//发布商品
        public static final String Recharge=headurl+"//wallet/recharge";//余额充值
        //        余额提现
        public static final String WithDrawl=headurl+"//wallet/withdrawals";

  // 发布约玩
        public static final String Publish_Demand = headurl + "appointment/send";

        /**
         * Wallet detail path.
         */
        public static final String Moneny=headurl+"wallet/detail";
        public static final String SingList=headurl+"appointment/show";//报名列表

    //       订单 ########################################
          public static final String OrderConfirm = headurl+"order/confirm";

          public static final String OrderDetail= headurl+"order/detail";


    /**
     * Payment endpoint under order/payplace, distinct from StartPay's order/payment.
     */
    public static final String PleasePay= headurl+"order/payplace";
          public static final String hintorder= headurl+"order/hidden";
          public static final String OrderCancel= headurl+"order/cancel";
          public static final String OrderStart = headurl+"order/startser";
        //       退款
        public static final String Refund= headurl+"order/refund";
        //  订单列表
        public static final String OrderList=headurl+"order/index";
        /**
         * Maps to order/extend; pick endpoints by their path text, not by the constant name.
         */
        public static final String OrderDelet=headurl+"order/extend";

        //   投诉##########################
        public static final String FootBack = headurl+"//member/complaint";
        public static final String SysTemnotice= headurl+"common/notice";


        /**
         * CreateTeam is joined with one slash, TeamList below with //, so the two team URLs differ
         * in slash count after api.
         */
        public static final String CreateTeam=headurl+"teams/create";

        public static final String TeamList=headurl+"//teams/index";
        public static final String TeamMumber=headurl+"teams/leaguer";

        public static final String TransactionList=headurl+"transaction/listing";


        //打赏###########



        public static final String Orderreward=headurl+"order/reward";
    }

    /**
     * Request key names, kept in one place so every request spells a parameter the same way; each
     * value is the exact key text used.
     */
    public class Params{
        public static final String cover="cover";

        public static final String latitude="latitude";

        /**
         * Named longstr because long is a Java keyword and cannot be a field name; the value is
         * still the key long.
         */
        public static final String longstr="long";

        public static final String username="username";

        public static final String repeat_password="repeat_password";

        /**
         * Named classstr because class is a Java keyword; the key text stays class.
         */
        public static final String classstr="class";

        public static final String  password="password";

        public static final String  page="page";

        public static final String  phone="phone";

        public static final String  time="time";

        /**
         * Matches the standard HTTP Authorization header name.
         */
        public static final String  Authorization="Authorization";

        public static final String  identity="identity";

        /**
         * identity and identity_id are separate keys with different text.
         */
        public static final String  identity_id="identity_id";

        public static final String  accuracy ="accuracy";

        public static final String  class_id ="class_id";

        public static final String  real_name ="real_name";

        public static final String  real_head ="real_head";

        public static final String  alipay ="alipay";

        public static final String  sex ="sex";

        public static final String  skills ="skills";

        public static final String  education="education";

        public static final String  name="name";

        public static final String  skill_imgs="skill_imgs";

        public static final String  skill_certificate="skill_certificate";

        public static final String  wid="wid";

        public static final String  character="character";

        public static final String  state="state";

        public static final String  order="order";

        public static final String  file="file";

        public static final String  money="money";

        public static final String  picture="picture";

        public static final String  oid="oid";

        public static final String  id="id";

        public static final String  type="type";

        public static final String  mid="mid";

        public static final String  title="title";

        public static final String  keyword="keyword";

        public static final String  sids="sids";

        public static final String  autograph="autograph";

        public static final String  address="address";

        public static final String  work="work";

        public static final String  scene="scene";

        public static final String  old_paypass="old_paypass";

        /**
         * skill_id and skill_ids are different keys; the plural one is a separate field.
         */
        public static final String  skill_id="skill_id";

        public static final String  skill_ids="skill_ids";

        public static final String  images="images";

        public static final String  pass_confirm="pass_confirm";

        /**
         * mobie and mobile are both defined and are different strings, so using one where the
         * other is meant sends a different key.
         */
        public static final String  mobie="mobie";

        public static final String  skill="skill";

        public static final String price="price";

        public static final String  skill_class="skill_class";

        public static final String  juli="juli";

        public static final String  nickname="nickname";

        public static final String  paypass="paypass";

        public static final String  des="des";

        public static final String  card_id="card_id";

        public static final String  mobile="mobile";

        public static final String  appointment_address="appointment_address";

        public static final String  age="age";

        public static final String  image="image";

        public static final String description="description";

        /**
         * pass, password and paypass are three distinct keys.
         */
        public static final String pass="pass";

        public static final String appointment_time="appointment_time";

        public static final String online="online";

        public static final String make_time="make_time";

        public static final String content="content";

        public static final String tid="tid";

    }
}
