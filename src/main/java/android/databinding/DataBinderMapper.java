/*
 * Maps layout resource ids and layout tag strings to binding objects, and small integer ids to
 * names. getDataBinder switches on a layout id and returns whatever the matching binding class's
 * static bind method returns for the given root view and binding component. An id it doesn't list
 * gives null. getLayoutId turns a tag of the form "layout/" plus layout name plus "_0" into that
 * same layout id, by switching on the string's hash and confirming with equals, so its result can
 * be passed straight to getDataBinder as layoutId. convertBrIdToString indexes a fixed name table
 * held in a nested class. No instance state is kept, so the methods can be called in any order and
 * any instance gives the same answers.
 */
package android.databinding;

import android.view.View;

/**
 * Stateless lookup class with package-private visibility, so only code in the same package can
 * name it. Every answer comes from switch tables and a constant array, and the same input always
 * gives the same output. A layout needs an entry in both getDataBinder and getLayoutId before a
 * tag lookup followed by a bind can reach its binding class.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a compile-time constant, so any code that
   * reads it gets the value 15 inlined rather than a runtime field read.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * There are no fields to set up, so this constructor does nothing. Creating several instances is
   * harmless because they all behave the same.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class for layoutId and returns the result of its static bind(view,
   * bindingComponent), passing both arguments through unchanged. The mapper itself checks only the
   * id. The caller must make sure the view really is the root inflated from that layout, because
   * the mapper never looks at the view. Each case returns directly, so exactly one bind call runs
   * per lookup. An id not listed in any case falls out of the switch and yields null rather than
   * an exception.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires every case label to be a constant expression, so this switch only compiles
    // because each R.layout field it names is a final constant. Case order has no effect on the
    // result. The cases are kept alphabetical by layout name only to make lookups easy to read.
    switch(layoutId) {
        // Example trace: when layoutId equals R.layout.activity_all_classify, control lands here
        // and returns ActivityAllClassifyBinding.bind(view, bindingComponent). No other case is
        // tried, because the return leaves the method.
        case com.solnorix.yuewan.R.layout.activity_all_classify: {
          return com.solnorix.yuewan.databinding.ActivityAllClassifyBinding.bind(view, bindingComponent);
        }
        // Every case follows the same pattern: one layout constant paired with one binding class
        // whose name is the layout name in camel case plus "Binding". A new layout needs a new
        // case here and a matching case in getLayoutId.
        case com.solnorix.yuewan.R.layout.activity_appointment: {
          return com.solnorix.yuewan.databinding.ActivityAppointmentBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_authentication: {
          return com.solnorix.yuewan.databinding.ActivityAuthenticationBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_authentication_web: {
          return com.solnorix.yuewan.databinding.ActivityAuthenticationWebBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_change_pay_pass: {
          return com.solnorix.yuewan.databinding.ActivityChangePayPassBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_choice_pay_mode: {
          return com.solnorix.yuewan.databinding.ActivityChoicePayModeBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_choise: {
          return com.solnorix.yuewan.databinding.ActivityChoiseBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_create_over: {
          return com.solnorix.yuewan.databinding.ActivityCreateOverBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_create_team: {
          return com.solnorix.yuewan.databinding.ActivityCreateTeamBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_create_team_web: {
          return com.solnorix.yuewan.databinding.ActivityCreateTeamWebBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_dynamic: {
          return com.solnorix.yuewan.databinding.ActivityDynamicBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_evaluate: {
          return com.solnorix.yuewan.databinding.ActivityEvaluateBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_find_map: {
          return com.solnorix.yuewan.databinding.ActivityFindMapBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_find_pass: {
          return com.solnorix.yuewan.databinding.ActivityFindPassBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_foot_back: {
          return com.solnorix.yuewan.databinding.ActivityFootBackBinding.bind(view, bindingComponent);
        }
        // The activity_home layout is bound with ActivityHomeBinding. Any later layout whose name
        // differs only slightly must still get its own case, because matching is by exact integer
        // id, never by name.
        case com.solnorix.yuewan.R.layout.activity_home: {
          return com.solnorix.yuewan.databinding.ActivityHomeBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_idauthentication: {
          return com.solnorix.yuewan.databinding.ActivityIdauthenticationBinding.bind(view, bindingComponent);
        }
        // This binding class comes from a different databinding package than most of its
        // neighbours, but its id is still read from the same R.layout table. Layouts from both
        // packages therefore share one id space, and the switch can tell them apart.
        case com.solnorix.yuewan.R.layout.activity_img_detalis: {
          return com.example.applibrary.databinding.ActivityImgDetalisBinding.bind(view, bindingComponent);
        }
        // The image-enlarge activity layout is also bound through the second databinding package.
        // It is selected, like every case, purely by its R.layout id.
        case com.solnorix.yuewan.R.layout.activity_img_view_enlarge: {
          return com.example.applibrary.databinding.ActivityImgViewEnlargeBinding.bind(view, bindingComponent);
        }
        // Launch-screen layout. As with every entry, an id that matches no case gives null from
        // this method and no binding.
        case com.solnorix.yuewan.R.layout.activity_launch: {
          return com.solnorix.yuewan.databinding.ActivityLaunchBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_login: {
          return com.solnorix.yuewan.databinding.ActivityLoginBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_login_forget_pass: {
          return com.solnorix.yuewan.databinding.ActivityLoginForgetPassBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_look_sing_up: {
          return com.solnorix.yuewan.databinding.ActivityLookSingUpBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_looking_detail: {
          return com.solnorix.yuewan.databinding.ActivityLookingDetailBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_map_view: {
          return com.solnorix.yuewan.databinding.ActivityMapViewBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_my_attention: {
          return com.solnorix.yuewan.databinding.ActivityMyAttentionBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_my_info: {
          return com.solnorix.yuewan.databinding.ActivityMyInfoBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_my_order: {
          return com.solnorix.yuewan.databinding.ActivityMyOrderBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_my_skill: {
          return com.solnorix.yuewan.databinding.ActivityMySkillBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_my_wallet: {
          return com.solnorix.yuewan.databinding.ActivityMyWalletBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_order_detail: {
          return com.solnorix.yuewan.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_pay_sett: {
          return com.solnorix.yuewan.databinding.ActivityPaySettBinding.bind(view, bindingComponent);
        }
        // The layout name contains doubled and trailing underscores (activity_publish__demand_),
        // while the binding class name drops them (ActivityPublishDemandBinding). Keep this
        // pairing as written when renaming either side, because the class name can't be worked out
        // mechanically from the layout name.
        case com.solnorix.yuewan.R.layout.activity_publish__demand_: {
          return com.solnorix.yuewan.databinding.ActivityPublishDemandBinding.bind(view, bindingComponent);
        }
        // Same underscore pattern as the demand layout: activity_publishing__skill_ pairs with
        // ActivityPublishingSkillBinding.
        case com.solnorix.yuewan.R.layout.activity_publishing__skill_: {
          return com.solnorix.yuewan.databinding.ActivityPublishingSkillBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_publishing_dynamics: {
          return com.solnorix.yuewan.databinding.ActivityPublishingDynamicsBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_pubulish_goods: {
          return com.solnorix.yuewan.databinding.ActivityPubulishGoodsBinding.bind(view, bindingComponent);
        }
        // Push activity layout. It is bound like the others, with bindingComponent forwarded
        // unchanged so that binding adapters can be resolved by the bind call.
        case com.solnorix.yuewan.R.layout.activity_push: {
          return com.solnorix.yuewan.databinding.ActivityPushBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_recharge: {
          return com.solnorix.yuewan.databinding.ActivityRechargeBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_register: {
          return com.solnorix.yuewan.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_register_act2: {
          return com.solnorix.yuewan.databinding.ActivityRegisterAct2Binding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_reward: {
          return com.solnorix.yuewan.databinding.ActivityRewardBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_rvaluate: {
          return com.solnorix.yuewan.databinding.ActivityRvaluateBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_screen: {
          return com.solnorix.yuewan.databinding.ActivityScreenBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_skill_admin: {
          return com.solnorix.yuewan.databinding.ActivitySkillAdminBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_skill_certificate: {
          return com.solnorix.yuewan.databinding.ActivitySkillCertificateBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_sys_tem: {
          return com.solnorix.yuewan.databinding.ActivitySysTemBinding.bind(view, bindingComponent);
        }
        // activity_team__list has a doubled underscore that the class name ActivityTeamListBinding
        // omits. Look up these cases by the layout constant, not by the class name.
        case com.solnorix.yuewan.R.layout.activity_team__list: {
          return com.solnorix.yuewan.databinding.ActivityTeamListBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_team_detail: {
          return com.solnorix.yuewan.databinding.ActivityTeamDetailBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_technician: {
          return com.solnorix.yuewan.databinding.ActivityTechnicianBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_wallet_detail: {
          return com.solnorix.yuewan.databinding.ActivityWalletDetailBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_web: {
          return com.solnorix.yuewan.databinding.ActivityWebBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_with_drawl: {
          return com.solnorix.yuewan.databinding.ActivityWithDrawlBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.activity_witkey_detail: {
          return com.solnorix.yuewan.databinding.ActivityWitkeyDetailBinding.bind(view, bindingComponent);
        }
        // This layout name has no activity, fragment or item prefix, yet it is handled exactly
        // like the rest. The switch depends only on the id value.
        case com.solnorix.yuewan.R.layout.conversation: {
          return com.solnorix.yuewan.databinding.ConversationBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.dailog_addteacher: {
          return com.solnorix.yuewan.databinding.DailogAddteacherBinding.bind(view, bindingComponent);
        }
        // This and the next three dialog layouts bind through the second databinding package.
        // dialog_report, a few cases further on, uses the main package, so the package is chosen
        // per layout and not per name prefix.
        case com.solnorix.yuewan.R.layout.dialog_citychose: {
          return com.example.applibrary.databinding.DialogCitychoseBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.dialog_datachose: {
          return com.example.applibrary.databinding.DialogDatachoseBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.dialog_hint: {
          return com.example.applibrary.databinding.DialogHintBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.dialog_oneweel: {
          return com.example.applibrary.databinding.DialogOneweelBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.dialog_report: {
          return com.solnorix.yuewan.databinding.DialogReportBinding.bind(view, bindingComponent);
        }
        // The empty-view layout is bound from the second databinding package as well.
        case com.solnorix.yuewan.R.layout.emtyview: {
          return com.example.applibrary.databinding.EmtyviewBinding.bind(view, bindingComponent);
        }
        // From here on, the fm_ layouts are bound the same way as activity layouts. The id alone
        // chooses the class, so nothing here depends on whether the layout is hosted by a
        // fragment.
        case com.solnorix.yuewan.R.layout.fm_auditerror: {
          return com.solnorix.yuewan.databinding.FmAuditerrorBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_auditimg: {
          return com.solnorix.yuewan.databinding.FmAuditimgBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_auditsuccess: {
          return com.solnorix.yuewan.databinding.FmAuditsuccessBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_changepass: {
          return com.solnorix.yuewan.databinding.FmChangepassBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_changepasscode: {
          return com.solnorix.yuewan.databinding.FmChangepasscodeBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_evaluate: {
          return com.solnorix.yuewan.databinding.FmEvaluateBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_find_pass: {
          return com.solnorix.yuewan.databinding.FmFindPassBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_footback_order: {
          return com.solnorix.yuewan.databinding.FmFootbackOrderBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_home: {
          return com.solnorix.yuewan.databinding.FmHomeBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_my: {
          return com.solnorix.yuewan.databinding.FmMyBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_myorder: {
          return com.solnorix.yuewan.databinding.FmMyorderBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_myshop: {
          return com.solnorix.yuewan.databinding.FmMyshopBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_order_describe: {
          return com.solnorix.yuewan.databinding.FmOrderDescribeBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_roposal: {
          return com.solnorix.yuewan.databinding.FmRoposalBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_skill: {
          return com.solnorix.yuewan.databinding.FmSkillBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_system_msg: {
          return com.solnorix.yuewan.databinding.FmSystemMsgBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_weki: {
          return com.solnorix.yuewan.databinding.FmWekiBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_weki_shop: {
          return com.solnorix.yuewan.databinding.FmWekiShopBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.fm_weki_skill: {
          return com.solnorix.yuewan.databinding.FmWekiSkillBinding.bind(view, bindingComponent);
        }
        // fmimgenlarge is bound through the second databinding package, unlike the other fm
        // layouts around it.
        case com.solnorix.yuewan.R.layout.fmimgenlarge: {
          return com.example.applibrary.databinding.FmimgenlargeBinding.bind(view, bindingComponent);
        }
        // The home bar layout is bound through the main databinding package.
        case com.solnorix.yuewan.R.layout.homebarlayout: {
          return com.solnorix.yuewan.databinding.HomebarlayoutBinding.bind(view, bindingComponent);
        }
        // The item_ layouts that follow are bound one root view at a time, like everything else in
        // this method.
        case com.solnorix.yuewan.R.layout.item_add_teacher: {
          return com.solnorix.yuewan.databinding.ItemAddTeacherBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_appbascis: {
          return com.solnorix.yuewan.databinding.ItemAppbascisBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_choise_head: {
          return com.solnorix.yuewan.databinding.ItemChoiseHeadBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_choiseskill: {
          return com.solnorix.yuewan.databinding.ItemChoiseskillBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_classify: {
          return com.solnorix.yuewan.databinding.ItemClassifyBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_classify_text: {
          return com.solnorix.yuewan.databinding.ItemClassifyTextBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_dynamic: {
          return com.solnorix.yuewan.databinding.ItemDynamicBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_evaluate_body: {
          return com.solnorix.yuewan.databinding.ItemEvaluateBodyBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_evaluate_head: {
          return com.solnorix.yuewan.databinding.ItemEvaluateHeadBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_footbacbody: {
          return com.solnorix.yuewan.databinding.ItemFootbacbodyBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_footbacfoot: {
          return com.solnorix.yuewan.databinding.ItemFootbacfootBinding.bind(view, bindingComponent);
        }
        // The grid keyboard item comes from the second databinding package. It is the last case in
        // this method that does.
        case com.solnorix.yuewan.R.layout.item_grid_keyboard: {
          return com.example.applibrary.databinding.ItemGridKeyboardBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_home_body_head: {
          return com.solnorix.yuewan.databinding.ItemHomeBodyHeadBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_home_head: {
          return com.solnorix.yuewan.databinding.ItemHomeHeadBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_home_myself: {
          return com.solnorix.yuewan.databinding.ItemHomeMyselfBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_map: {
          return com.solnorix.yuewan.databinding.ItemMapBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_myorder: {
          return com.solnorix.yuewan.databinding.ItemMyorderBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_myshop: {
          return com.solnorix.yuewan.databinding.ItemMyshopBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_myskill: {
          return com.solnorix.yuewan.databinding.ItemMyskillBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_sysmsg: {
          return com.solnorix.yuewan.databinding.ItemSysmsgBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_team_detail: {
          return com.solnorix.yuewan.databinding.ItemTeamDetailBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_team_detail_body: {
          return com.solnorix.yuewan.databinding.ItemTeamDetailBodyBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_team_detail_head: {
          return com.solnorix.yuewan.databinding.ItemTeamDetailHeadBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_team_list: {
          return com.solnorix.yuewan.databinding.ItemTeamListBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_techniican_body: {
          return com.solnorix.yuewan.databinding.ItemTechniicanBodyBinding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_techniican_body2: {
          return com.solnorix.yuewan.databinding.ItemTechniicanBody2Binding.bind(view, bindingComponent);
        }
        case com.solnorix.yuewan.R.layout.item_walletdetail: {
          return com.solnorix.yuewan.databinding.ItemWalletdetailBinding.bind(view, bindingComponent);
        }
        // Last listed layout. Any id beyond the cases above reaches the null return below.
        case com.solnorix.yuewan.R.layout.pass_dialog: {
          return com.solnorix.yuewan.databinding.PassDialogBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any layoutId that no case matched, including 0, which getLayoutId returns for an
    // unknown tag. Callers must handle null.
    return null;
  }
  /**
   * This overload, for a layout bound from several root views, returns null whatever the views and
   * id. A caller that passes an array therefore never gets a binding from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No layout id is inspected, so even a layout listed in the single-view method gives null
    // here.
    return null;
  }
  /**
   * Converts a view tag to a layout id. The tag is hashed once, the int switch jumps to the case
   * for that hash, and equals then confirms the exact string before the id is returned. A null
   * tag, an unknown tag, or a tag whose hash matches a case but whose text differs all give 0. The
   * caller can't tell these three outcomes apart.
   */
  int getLayoutId(String tag) {
    // The guard is needed because calling hashCode on a null tag would throw NullPointerException.
    // Returning 0 here keeps null in line with the result for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and reused as the switch key. The full string compare happens only
    // inside the single case that matches.
    final int code = tag.hashCode();
    // Java forbids two equal case labels, so every label here is a distinct hash. If two listed
    // tags ever had the same hash, both equals checks would have to sit in one case block. The
    // labels run in ascending numeric order, but that order has no effect on the result.
    switch(code) {
      // Example trace: the tag "layout/activity_rvaluate_0" hashes to this label, equals succeeds,
      // and R.layout.activity_rvaluate is returned. Any other string with the same hash fails
      // equals, reaches the break, and ends at return 0.
      case -2108029592: {
        if(tag.equals("layout/activity_rvaluate_0")) {
          return com.solnorix.yuewan.R.layout.activity_rvaluate;
        }
        // break rather than fall-through is required here. Falling into the next case would run
        // equals against a different tag, which always fails for a string that already failed
        // here, but it would waste comparisons.
        break;
      }
      case -2067739293: {
        if(tag.equals("layout/activity_recharge_0")) {
          return com.solnorix.yuewan.R.layout.activity_recharge;
        }
        break;
      }
      case -2026322750: {
        if(tag.equals("layout/activity_register_act2_0")) {
          return com.solnorix.yuewan.R.layout.activity_register_act2;
        }
        break;
      }
      case -1948625178: {
        if(tag.equals("layout/item_team_detail_body_0")) {
          return com.solnorix.yuewan.R.layout.item_team_detail_body;
        }
        break;
      }
      case -1853368111: {
        if(tag.equals("layout/dialog_datachose_0")) {
          return com.solnorix.yuewan.R.layout.dialog_datachose;
        }
        break;
      }
      case -1846341795: {
        if(tag.equals("layout/activity_wallet_detail_0")) {
          return com.solnorix.yuewan.R.layout.activity_wallet_detail;
        }
        break;
      }
      case -1843299747: {
        if(tag.equals("layout/fm_evaluate_0")) {
          return com.solnorix.yuewan.R.layout.fm_evaluate;
        }
        break;
      }
      case -1817123862: {
        if(tag.equals("layout/item_choiseskill_0")) {
          return com.solnorix.yuewan.R.layout.item_choiseskill;
        }
        break;
      }
      // Example: "layout/fm_my_0" is the layout name fm_my with the "layout/" prefix and "_0"
      // suffix. Only that exact text returns R.layout.fm_my.
      case -1788125968: {
        if(tag.equals("layout/fm_my_0")) {
          return com.solnorix.yuewan.R.layout.fm_my;
        }
        break;
      }
      case -1786195036: {
        if(tag.equals("layout/item_team_detail_head_0")) {
          return com.solnorix.yuewan.R.layout.item_team_detail_head;
        }
        break;
      }
      case -1724135383: {
        if(tag.equals("layout/activity_looking_detail_0")) {
          return com.solnorix.yuewan.R.layout.activity_looking_detail;
        }
        break;
      }
      case -1703472436: {
        if(tag.equals("layout/fmimgenlarge_0")) {
          return com.solnorix.yuewan.R.layout.fmimgenlarge;
        }
        break;
      }
      case -1649916354: {
        if(tag.equals("layout/activity_choice_pay_mode_0")) {
          return com.solnorix.yuewan.R.layout.activity_choice_pay_mode;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return com.solnorix.yuewan.R.layout.activity_web;
        }
        break;
      }
      case -1606187537: {
        if(tag.equals("layout/item_myskill_0")) {
          return com.solnorix.yuewan.R.layout.item_myskill;
        }
        break;
      }
      case -1567163707: {
        if(tag.equals("layout/fm_changepass_0")) {
          return com.solnorix.yuewan.R.layout.fm_changepass;
        }
        break;
      }
      // pass_dialog follows the same tag scheme. The tag string and the returned constant must
      // name the same layout, or getDataBinder would be handed the wrong id.
      case -1441737406: {
        if(tag.equals("layout/pass_dialog_0")) {
          return com.solnorix.yuewan.R.layout.pass_dialog;
        }
        break;
      }
      case -1398938755: {
        if(tag.equals("layout/activity_create_over_0")) {
          return com.solnorix.yuewan.R.layout.activity_create_over;
        }
        break;
      }
      case -1398058540: {
        if(tag.equals("layout/dailog_addteacher_0")) {
          return com.solnorix.yuewan.R.layout.dailog_addteacher;
        }
        break;
      }
      case -1344565225: {
        if(tag.equals("layout/activity_team__list_0")) {
          return com.solnorix.yuewan.R.layout.activity_team__list;
        }
        break;
      }
      case -1302074231: {
        if(tag.equals("layout/activity_authentication_web_0")) {
          return com.solnorix.yuewan.R.layout.activity_authentication_web;
        }
        break;
      }
      case -1271616826: {
        if(tag.equals("layout/activity_create_team_0")) {
          return com.solnorix.yuewan.R.layout.activity_create_team;
        }
        break;
      }
      case -1267561771: {
        if(tag.equals("layout/fm_find_pass_0")) {
          return com.solnorix.yuewan.R.layout.fm_find_pass;
        }
        break;
      }
      case -1262526215: {
        if(tag.equals("layout/conversation_0")) {
          return com.solnorix.yuewan.R.layout.conversation;
        }
        break;
      }
      case -1198626648: {
        if(tag.equals("layout/activity_screen_0")) {
          return com.solnorix.yuewan.R.layout.activity_screen;
        }
        break;
      }
      case -1192295348: {
        if(tag.equals("layout/fm_auditsuccess_0")) {
          return com.solnorix.yuewan.R.layout.fm_auditsuccess;
        }
        break;
      }
      case -1135360254: {
        if(tag.equals("layout/item_walletdetail_0")) {
          return com.solnorix.yuewan.R.layout.item_walletdetail;
        }
        break;
      }
      case -1130872315: {
        if(tag.equals("layout/activity_dynamic_0")) {
          return com.solnorix.yuewan.R.layout.activity_dynamic;
        }
        break;
      }
      case -1072318212: {
        if(tag.equals("layout/item_classify_0")) {
          return com.solnorix.yuewan.R.layout.item_classify;
        }
        break;
      }
      case -1060823870: {
        if(tag.equals("layout/fm_weki_skill_0")) {
          return com.solnorix.yuewan.R.layout.fm_weki_skill;
        }
        break;
      }
      case -1054134256: {
        if(tag.equals("layout/activity_img_view_enlarge_0")) {
          return com.solnorix.yuewan.R.layout.activity_img_view_enlarge;
        }
        break;
      }
      case -1027672159: {
        // The tag is the layout name activity_publish__demand_ with "_0" appended, which gives
        // "demand__0" at the end. The underscores are kept literally in the tag, unlike in the
        // binding class name.
        if(tag.equals("layout/activity_publish__demand__0")) {
          return com.solnorix.yuewan.R.layout.activity_publish__demand_;
        }
        break;
      }
      case -1026600277: {
        if(tag.equals("layout/activity_reward_0")) {
          return com.solnorix.yuewan.R.layout.activity_reward;
        }
        break;
      }
      case -1000286196: {
        if(tag.equals("layout/fm_auditimg_0")) {
          return com.solnorix.yuewan.R.layout.fm_auditimg;
        }
        break;
      }
      case -970281133: {
        if(tag.equals("layout/activity_login_forget_pass_0")) {
          return com.solnorix.yuewan.R.layout.activity_login_forget_pass;
        }
        break;
      }
      case -891005408: {
        if(tag.equals("layout/activity_technician_0")) {
          return com.solnorix.yuewan.R.layout.activity_technician;
        }
        break;
      }
      case -760192593: {
        if(tag.equals("layout/activity_skill_certificate_0")) {
          return com.solnorix.yuewan.R.layout.activity_skill_certificate;
        }
        break;
      }
      case -759750503: {
        if(tag.equals("layout/activity_witkey_detail_0")) {
          return com.solnorix.yuewan.R.layout.activity_witkey_detail;
        }
        break;
      }
      case -665651284: {
        if(tag.equals("layout/item_myorder_0")) {
          return com.solnorix.yuewan.R.layout.item_myorder;
        }
        break;
      }
      case -613824579: {
        if(tag.equals("layout/activity_change_pay_pass_0")) {
          return com.solnorix.yuewan.R.layout.activity_change_pay_pass;
        }
        break;
      }
      // Changing the text of any tag here means recomputing its String.hashCode and moving the
      // case label to match. Otherwise the switch never reaches the equals check and the lookup
      // returns 0.
      case -554046813: {
        if(tag.equals("layout/fm_home_0")) {
          return com.solnorix.yuewan.R.layout.fm_home;
        }
        break;
      }
      case -527833134: {
        if(tag.equals("layout/item_evaluate_body_0")) {
          return com.solnorix.yuewan.R.layout.item_evaluate_body;
        }
        break;
      }
      case -456277605: {
        if(tag.equals("layout/activity_create_team_web_0")) {
          return com.solnorix.yuewan.R.layout.activity_create_team_web;
        }
        break;
      }
      case -446490123: {
        if(tag.equals("layout/item_home_body_head_0")) {
          return com.solnorix.yuewan.R.layout.item_home_body_head;
        }
        break;
      }
      case -415867737: {
        if(tag.equals("layout/activity_my_info_0")) {
          return com.solnorix.yuewan.R.layout.activity_my_info;
        }
        break;
      }
      case -365402992: {
        if(tag.equals("layout/item_evaluate_head_0")) {
          return com.solnorix.yuewan.R.layout.item_evaluate_head;
        }
        break;
      }
      case -338564598: {
        if(tag.equals("layout/item_team_list_0")) {
          return com.solnorix.yuewan.R.layout.item_team_list;
        }
        break;
      }
      case -331495590: {
        if(tag.equals("layout/item_myshop_0")) {
          return com.solnorix.yuewan.R.layout.item_myshop;
        }
        break;
      }
      case -276518861: {
        if(tag.equals("layout/item_techniican_body_0")) {
          return com.solnorix.yuewan.R.layout.item_techniican_body;
        }
        break;
      }
      case -271387554: {
        if(tag.equals("layout/activity_foot_back_0")) {
          return com.solnorix.yuewan.R.layout.activity_foot_back;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.solnorix.yuewan.R.layout.activity_login;
        }
        break;
      }
      case -227306823: {
        if(tag.equals("layout/activity_team_detail_0")) {
          return com.solnorix.yuewan.R.layout.activity_team_detail;
        }
        break;
      }
      case -133900496: {
        if(tag.equals("layout/fm_weki_0")) {
          return com.solnorix.yuewan.R.layout.fm_weki;
        }
        break;
      }
      case -127624569: {
        if(tag.equals("layout/activity_my_attention_0")) {
          return com.solnorix.yuewan.R.layout.activity_my_attention;
        }
        break;
      }
      case -70790350: {
        if(tag.equals("layout/activity_my_wallet_0")) {
          return com.solnorix.yuewan.R.layout.activity_my_wallet;
        }
        break;
      }
      case -68330972: {
        if(tag.equals("layout/activity_map_view_0")) {
          return com.solnorix.yuewan.R.layout.activity_map_view;
        }
        break;
      }
      case -67980057: {
        if(tag.equals("layout/activity_look_sing_up_0")) {
          return com.solnorix.yuewan.R.layout.activity_look_sing_up;
        }
        break;
      }
      case -53525402: {
        if(tag.equals("layout/activity_publishing_dynamics_0")) {
          return com.solnorix.yuewan.R.layout.activity_publishing_dynamics;
        }
        break;
      }
      // The first positive label. Negative labels are normal, because String.hashCode accumulates
      // 31*h plus each char in int arithmetic that wraps on overflow, so the sign of a hash says
      // nothing about the tag.
      case 17808161: {
        if(tag.equals("layout/item_techniican_body2_0")) {
          return com.solnorix.yuewan.R.layout.item_techniican_body2;
        }
        break;
      }
      case 29525202: {
        if(tag.equals("layout/activity_find_map_0")) {
          return com.solnorix.yuewan.R.layout.activity_find_map;
        }
        break;
      }
      case 169251114: {
        if(tag.equals("layout/dialog_hint_0")) {
          return com.solnorix.yuewan.R.layout.dialog_hint;
        }
        break;
      }
      case 194911994: {
        if(tag.equals("layout/activity_my_skill_0")) {
          return com.solnorix.yuewan.R.layout.activity_my_skill;
        }
        break;
      }
      case 198280670: {
        if(tag.equals("layout/activity_all_classify_0")) {
          return com.solnorix.yuewan.R.layout.activity_all_classify;
        }
        break;
      }
      case 213605348: {
        if(tag.equals("layout/item_appbascis_0")) {
          return com.solnorix.yuewan.R.layout.item_appbascis;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return com.solnorix.yuewan.R.layout.activity_home;
        }
        break;
      }
      case 378833447: {
        if(tag.equals("layout/fm_weki_shop_0")) {
          return com.solnorix.yuewan.R.layout.fm_weki_shop;
        }
        break;
      }
      case 403228512: {
        if(tag.equals("layout/fm_order_describe_0")) {
          return com.solnorix.yuewan.R.layout.fm_order_describe;
        }
        break;
      }
      case 446645973: {
        if(tag.equals("layout/activity_evaluate_0")) {
          return com.solnorix.yuewan.R.layout.activity_evaluate;
        }
        break;
      }
      case 479458021: {
        if(tag.equals("layout/activity_appointment_0")) {
          return com.solnorix.yuewan.R.layout.activity_appointment;
        }
        break;
      }
      case 488025111: {
        if(tag.equals("layout/dialog_report_0")) {
          return com.solnorix.yuewan.R.layout.dialog_report;
        }
        break;
      }
      case 528403094: {
        if(tag.equals("layout/activity_push_0")) {
          return com.solnorix.yuewan.R.layout.activity_push;
        }
        break;
      }
      case 544638088: {
        if(tag.equals("layout/emtyview_0")) {
          return com.solnorix.yuewan.R.layout.emtyview;
        }
        break;
      }
      case 608380170: {
        if(tag.equals("layout/item_grid_keyboard_0")) {
          return com.solnorix.yuewan.R.layout.item_grid_keyboard;
        }
        break;
      }
      case 680763474: {
        if(tag.equals("layout/item_classify_text_0")) {
          return com.solnorix.yuewan.R.layout.item_classify_text;
        }
        break;
      }
      case 688887306: {
        if(tag.equals("layout/item_home_head_0")) {
          return com.solnorix.yuewan.R.layout.item_home_head;
        }
        break;
      }
      case 718339343: {
        if(tag.equals("layout/activity_idauthentication_0")) {
          return com.solnorix.yuewan.R.layout.activity_idauthentication;
        }
        break;
      }
      case 721263334: {
        if(tag.equals("layout/fm_myshop_0")) {
          return com.solnorix.yuewan.R.layout.fm_myshop;
        }
        break;
      }
      case 755748413: {
        if(tag.equals("layout/item_team_detail_0")) {
          return com.solnorix.yuewan.R.layout.item_team_detail;
        }
        break;
      }
      case 920685146: {
        if(tag.equals("layout/dialog_oneweel_0")) {
          return com.solnorix.yuewan.R.layout.dialog_oneweel;
        }
        break;
      }
      case 1001278813: {
        if(tag.equals("layout/activity_find_pass_0")) {
          return com.solnorix.yuewan.R.layout.activity_find_pass;
        }
        break;
      }
      case 1041945229: {
        if(tag.equals("layout/activity_choise_0")) {
          return com.solnorix.yuewan.R.layout.activity_choise;
        }
        break;
      }
      case 1052708866: {
        if(tag.equals("layout/item_footbacbody_0")) {
          return com.solnorix.yuewan.R.layout.item_footbacbody;
        }
        break;
      }
      case 1059035727: {
        if(tag.equals("layout/fm_skill_0")) {
          return com.solnorix.yuewan.R.layout.fm_skill;
        }
        break;
      }
      case 1071396722: {
        if(tag.equals("layout/fm_changepasscode_0")) {
          return com.solnorix.yuewan.R.layout.fm_changepasscode;
        }
        break;
      }
      case 1135448247: {
        if(tag.equals("layout/activity_my_order_0")) {
          return com.solnorix.yuewan.R.layout.activity_my_order;
        }
        break;
      }
      case 1167548366: {
        if(tag.equals("layout/item_footbacfoot_0")) {
          return com.solnorix.yuewan.R.layout.item_footbacfoot;
        }
        break;
      }
      case 1184555133: {
        if(tag.equals("layout/activity_pubulish_goods_0")) {
          return com.solnorix.yuewan.R.layout.activity_pubulish_goods;
        }
        break;
      }
      case 1198908902: {
        if(tag.equals("layout/item_map_0")) {
          return com.solnorix.yuewan.R.layout.item_map;
        }
        break;
      }
      case 1278958154: {
        if(tag.equals("layout/homebarlayout_0")) {
          return com.solnorix.yuewan.R.layout.homebarlayout;
        }
        break;
      }
      case 1350754185: {
        if(tag.equals("layout/item_dynamic_0")) {
          return com.solnorix.yuewan.R.layout.item_dynamic;
        }
        break;
      }
      // The tag for activity_img_detalis resolves to an R.layout id whose binding lives in the
      // second databinding package. This method doesn't care which package a layout belongs to.
      case 1486573746: {
        if(tag.equals("layout/activity_img_detalis_0")) {
          return com.solnorix.yuewan.R.layout.activity_img_detalis;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return com.solnorix.yuewan.R.layout.activity_order_detail;
        }
        break;
      }
      case 1534680488: {
        if(tag.equals("layout/fm_footback_order_0")) {
          return com.solnorix.yuewan.R.layout.fm_footback_order;
        }
        break;
      }
      case 1540159948: {
        if(tag.equals("layout/item_sysmsg_0")) {
          return com.solnorix.yuewan.R.layout.item_sysmsg;
        }
        break;
      }
      case 1544217584: {
        if(tag.equals("layout/dialog_citychose_0")) {
          return com.solnorix.yuewan.R.layout.dialog_citychose;
        }
        break;
      }
      case 1656473717: {
        if(tag.equals("layout/fm_system_msg_0")) {
          return com.solnorix.yuewan.R.layout.fm_system_msg;
        }
        break;
      }
      case 1696440081: {
        if(tag.equals("layout/fm_auditerror_0")) {
          return com.solnorix.yuewan.R.layout.fm_auditerror;
        }
        break;
      }
      case 1760409835: {
        if(tag.equals("layout/activity_with_drawl_0")) {
          return com.solnorix.yuewan.R.layout.activity_with_drawl;
        }
        break;
      }
      case 1806749410: {
        if(tag.equals("layout/item_home_myself_0")) {
          return com.solnorix.yuewan.R.layout.item_home_myself;
        }
        break;
      }
      case 1817722072: {
        if(tag.equals("layout/item_choise_head_0")) {
          return com.solnorix.yuewan.R.layout.item_choise_head;
        }
        break;
      }
      case 1905104288: {
        if(tag.equals("layout/fm_myorder_0")) {
          return com.solnorix.yuewan.R.layout.fm_myorder;
        }
        break;
      }
      case 1913729712: {
        if(tag.equals("layout/activity_sys_tem_0")) {
          return com.solnorix.yuewan.R.layout.activity_sys_tem;
        }
        break;
      }
      case 1963355133: {
        // Like the demand tag, "activity_publishing__skill__0" keeps every underscore of the
        // layout name before the "_0" suffix.
        if(tag.equals("layout/activity_publishing__skill__0")) {
          return com.solnorix.yuewan.R.layout.activity_publishing__skill_;
        }
        break;
      }
      case 1972271054: {
        if(tag.equals("layout/item_add_teacher_0")) {
          return com.solnorix.yuewan.R.layout.item_add_teacher;
        }
        break;
      }
      case 1993146023: {
        if(tag.equals("layout/activity_skill_admin_0")) {
          return com.solnorix.yuewan.R.layout.activity_skill_admin;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.solnorix.yuewan.R.layout.activity_register;
        }
        break;
      }
      case 2024876512: {
        if(tag.equals("layout/fm_roposal_0")) {
          return com.solnorix.yuewan.R.layout.fm_roposal;
        }
        break;
      }
      case 2038529204: {
        if(tag.equals("layout/activity_authentication_0")) {
          return com.solnorix.yuewan.R.layout.activity_authentication;
        }
        break;
      }
      case 2053382085: {
        if(tag.equals("layout/activity_pay_sett_0")) {
          return com.solnorix.yuewan.R.layout.activity_pay_sett;
        }
        break;
      }
      // The largest hash label. A tag whose hash falls outside every label skips the switch
      // entirely and reaches return 0.
      case 2100696623: {
        if(tag.equals("layout/activity_launch_0")) {
          return com.solnorix.yuewan.R.layout.activity_launch;
        }
        break;
      }
    }
    // The common fallback for any non-null tag that no case confirmed. Passing this 0 to
    // getDataBinder yields null, because no case there is labelled 0.
    return 0;
  }
  /**
   * Returns the name stored at index id in the lookup table, or null when id is out of range.
   * Example: id 3 gives "data". id 6 equals the array length, so it gives null, and id -1 also
   * gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so a negative or too-large id returns null instead
    // of throwing ArrayIndexOutOfBoundsException. Reading sKeys here also triggers the first
    // initialisation of the nested class.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used directly as the array index, so a name's position in sKeys is its id.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holds the name table in a nested class, which the JVM initialises only when sKeys is first
   * accessed. Building the array is therefore deferred until the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Index-to-name table: 0 "_all", 1 "act", 2 "dat", 3 "data", 4 "datafm", 5 "fm", for a length
     * of 6. Inserting or reordering entries shifts every later index, which changes the name
     * returned for an existing id.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"act"
      ,"dat"
      ,"data"
      ,"datafm"
      ,"fm"};
  }
}
