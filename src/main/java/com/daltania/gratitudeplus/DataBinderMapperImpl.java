/*
 * Maps the app's layout resource ids to the binding classes that wrap inflated views, as an
 * implementation of the data binding library's DataBinderMapper contract. A static table turns
 * each layout resource id into a dense local number from 1 to 68. getDataBinder switches on that
 * number, checks that the root view's tag is exactly the string expected for that layout, and
 * builds the matching binding. Some cases hand the root view straight to a binding constructor;
 * the others collect the layout's views into an array, cast the entries, construct the binding,
 * set its dirty flags, clear view tags, attach the binding to the root and invalidate it. The
 * remaining methods resolve layout tags and BR ids through shared key tables and name the one
 * dependent mapper.
 */
package com.daltania.gratitudeplus;

import app.auth.StringUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.rafakob.drawme.DrawMeButton;
import com.rafakob.drawme.DrawMeFrameLayout;
import com.rafakob.drawme.DrawMeLinearLayout;
import com.rafakob.drawme.DrawMeRelativeLayout;

import app.ids.BrIds;

import app.ids.LayoutIds;

import io.karim.MaterialTabs;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityWebviewBindingImpl;
import app.binding.BottomSheetDialogShareGratitudeBindingImpl;
import app.binding.DialogAffirmationsLimitReachedBindingImpl;
import app.binding.DialogCommonBindingImpl;
import app.binding.DialogGratitudeSharePrivacyBindingImpl;
import app.binding.DialogInputBindingImpl;
import app.binding.DialogShowCityNameBindingImpl;
import app.binding.DialogSingleBtnBindingImpl;
import app.binding.EmptyAffirmationsLayoutBindingImpl;
import app.binding.EmptyJournalsLayoutBindingImpl;
import app.binding.EmptyNotesLayoutBindingImpl;
import app.binding.FragmentAboutBindingImpl;
import app.binding.FragmentAffirmationsBindingImpl;
import app.binding.FragmentCircleBindingImpl;
import app.binding.FragmentCircleJoinBindingImpl;
import app.binding.FragmentCircleNameBindingImpl;
import app.binding.FragmentCircleWelcomeBindingImpl;
import app.binding.FragmentCommunityBindingImpl;
import app.binding.FragmentCreateAffirmationBindingImpl;
import app.binding.FragmentCreateCircleBindingImpl;
import app.binding.FragmentCreateGratitudeBindingImpl;
import app.binding.FragmentDailyRemindersBindingImpl;
import app.binding.FragmentEditAffirmationBindingImpl;
import app.binding.FragmentEditGratitudeBindingImpl;
import app.binding.FragmentEnableLocationSharingBindingImpl;
import app.binding.FragmentGettingStartedBindingImpl;
import app.binding.FragmentGratitudeDetailsBindingImpl;
import app.binding.FragmentHomeBindingImpl;
import app.binding.FragmentJournalBindingImpl;
import app.binding.FragmentLearningCenterBindingImpl;
import app.binding.FragmentLoginBindingImpl;
import app.binding.FragmentLoginSignupBindingImpl;
import app.binding.FragmentMainBindingImpl;
import app.binding.FragmentMeBindingImpl;
import app.binding.FragmentNoteDetailsBindingImpl;
import app.binding.FragmentNotesBindingImpl;
import app.binding.FragmentProfileBindingImpl;
import app.binding.FragmentProfileDetailsBindingImpl;
import app.binding.FragmentPromptsListBindingImpl;
import app.binding.FragmentShareCircleInvitationBindingImpl;
import app.binding.FragmentShareContentBindingImpl;
import app.binding.FragmentSignupBindingImpl;
import app.binding.FragmentSplashBindingImpl;
import app.binding.FragmentUnlockPremiumBindingImpl;
import app.binding.RowAddCustomPromptBindingImpl;
import app.binding.RowAffirmationBindingImpl;
import app.binding.RowAffirmationSuggestionBindingImpl;
import app.binding.RowCircleGratitudeBindingImpl;
import app.binding.RowCircleItemBindingImpl;
import app.binding.RowCircleOptionBindingImpl;
import app.binding.RowCirclesFirstItemBindingImpl;
import app.binding.RowCirclesLastItemBindingImpl;
import app.binding.RowExploreBindingImpl;
import app.binding.RowGratitudeDetailsEntryBindingImpl;
import app.binding.RowHomeToolbarBindingImpl;
import app.binding.RowHomeTopScrollerBindingImpl;
import app.binding.RowJournalBindingImpl;
import app.binding.RowJournalEndBindingImpl;
import app.binding.RowListLoaderBindingImpl;
import app.binding.RowNewGratitudeEntryBindingImpl;
import app.binding.RowNoteBindingImpl;
import app.binding.RowPromptBindingImpl;
import app.binding.RowShareGratitudeBindingImpl;
import app.binding.RowShareGratitudePublicBindingImpl;
import app.binding.RowShareGratitudeSelectionBindingImpl;
import app.binding.SendNoteLayoutBindingImpl;
import app.binding.TabMainPagerBindingImpl;
import app.binding.ViewEmptyCircleBinding;
import app.binding.ViewEmptyCircleBindingImpl;

/**
 * Stateless apart from the static lookup table filled once at class load, so one instance can
 * serve every call; all public methods are final overrides of DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 68 in the alphabetical order of the layout names.
   * They start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to stay free
   * to mean "not a layout this mapper knows". A new layout needs a fresh number here, an entry in
   * the static block and a case in the matching switch group.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSHAREGRATITUDE = 2;

  private static final int LAYOUT_DIALOGAFFIRMATIONSLIMITREACHED = 3;

  private static final int LAYOUT_DIALOGCOMMON = 4;

  private static final int LAYOUT_DIALOGGRATITUDESHAREPRIVACY = 5;

  private static final int LAYOUT_DIALOGINPUT = 6;

  private static final int LAYOUT_DIALOGSHOWCITYNAME = 7;

  private static final int LAYOUT_DIALOGSINGLEBTN = 8;

  private static final int LAYOUT_EMPTYAFFIRMATIONSLAYOUT = 9;

  private static final int LAYOUT_EMPTYJOURNALSLAYOUT = 10;

  private static final int LAYOUT_EMPTYNOTESLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTABOUT = 12;

  private static final int LAYOUT_FRAGMENTAFFIRMATIONS = 13;

  private static final int LAYOUT_FRAGMENTCIRCLE = 14;

  private static final int LAYOUT_FRAGMENTCIRCLEJOIN = 15;

  private static final int LAYOUT_FRAGMENTCIRCLENAME = 16;

  private static final int LAYOUT_FRAGMENTCIRCLEWELCOME = 17;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 18;

  private static final int LAYOUT_FRAGMENTCREATEAFFIRMATION = 19;

  private static final int LAYOUT_FRAGMENTCREATECIRCLE = 20;

  private static final int LAYOUT_FRAGMENTCREATEGRATITUDE = 21;

  private static final int LAYOUT_FRAGMENTDAILYREMINDERS = 22;

  private static final int LAYOUT_FRAGMENTEDITAFFIRMATION = 23;

  private static final int LAYOUT_FRAGMENTEDITGRATITUDE = 24;

  private static final int LAYOUT_FRAGMENTENABLELOCATIONSHARING = 25;

  private static final int LAYOUT_FRAGMENTGETTINGSTARTED = 26;

  private static final int LAYOUT_FRAGMENTGRATITUDEDETAILS = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTJOURNAL = 29;

  private static final int LAYOUT_FRAGMENTLEARNINGCENTER = 30;

  private static final int LAYOUT_FRAGMENTLOGIN = 31;

  private static final int LAYOUT_FRAGMENTLOGINSIGNUP = 32;

  private static final int LAYOUT_FRAGMENTMAIN = 33;

  private static final int LAYOUT_FRAGMENTME = 34;

  private static final int LAYOUT_FRAGMENTNOTEDETAILS = 35;

  private static final int LAYOUT_FRAGMENTNOTES = 36;

  private static final int LAYOUT_FRAGMENTPROFILE = 37;

  private static final int LAYOUT_FRAGMENTPROFILEDETAILS = 38;

  private static final int LAYOUT_FRAGMENTPROMPTSLIST = 39;

  private static final int LAYOUT_FRAGMENTSHARECIRCLEINVITATION = 40;

  private static final int LAYOUT_FRAGMENTSHARECONTENT = 41;

  private static final int LAYOUT_FRAGMENTSIGNUP = 42;

  private static final int LAYOUT_FRAGMENTSPLASH = 43;

  private static final int LAYOUT_FRAGMENTUNLOCKPREMIUM = 44;

  private static final int LAYOUT_ROWADDCUSTOMPROMPT = 45;

  private static final int LAYOUT_ROWAFFIRMATION = 46;

  private static final int LAYOUT_ROWAFFIRMATIONSUGGESTION = 47;

  private static final int LAYOUT_ROWCIRCLEGRATITUDE = 48;

  private static final int LAYOUT_ROWCIRCLEITEM = 49;

  private static final int LAYOUT_ROWCIRCLEOPTION = 50;

  private static final int LAYOUT_ROWCIRCLESFIRSTITEM = 51;

  private static final int LAYOUT_ROWCIRCLESLASTITEM = 52;

  private static final int LAYOUT_ROWEXPLORE = 53;

  private static final int LAYOUT_ROWGRATITUDEDETAILSENTRY = 54;

  private static final int LAYOUT_ROWHOMETOOLBAR = 55;

  private static final int LAYOUT_ROWHOMETOPSCROLLER = 56;

  private static final int LAYOUT_ROWJOURNAL = 57;

  private static final int LAYOUT_ROWJOURNALEND = 58;

  private static final int LAYOUT_ROWLISTLOADER = 59;

  private static final int LAYOUT_ROWNEWGRATITUDEENTRY = 60;

  private static final int LAYOUT_ROWNOTE = 61;

  private static final int LAYOUT_ROWPROMPT = 62;

  private static final int LAYOUT_ROWSHAREGRATITUDE = 63;

  private static final int LAYOUT_ROWSHAREGRATITUDEPUBLIC = 64;

  private static final int LAYOUT_ROWSHAREGRATITUDESELECTION = 65;

  private static final int LAYOUT_SENDNOTELAYOUT = 66;

  private static final int LAYOUT_TABMAINPAGER = 67;

  /**
   * Highest local number; with 68 layouts the grouping in getDataBinder produces only groups 0 and
   * 1.
   */
  private static final int LAYOUT_VIEWEMPTYCIRCLE = 68;

  /**
   * The initial capacity of 68 equals the number of put calls below, so filling the table needs no
   * internal growth; the field is public and mutable, so any caller could add entries to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Keys are the R.layout resource ids and values are the local numbers declared above; if a
    // resource id appeared twice, the later put would overwrite the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_share_gratitude, LAYOUT_BOTTOMSHEETDIALOGSHAREGRATITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_affirmations_limit_reached, LAYOUT_DIALOGAFFIRMATIONSLIMITREACHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gratitude_share_privacy, LAYOUT_DIALOGGRATITUDESHAREPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_city_name, LAYOUT_DIALOGSHOWCITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_btn, LAYOUT_DIALOGSINGLEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_affirmations_layout, LAYOUT_EMPTYAFFIRMATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_journals_layout, LAYOUT_EMPTYJOURNALSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_notes_layout, LAYOUT_EMPTYNOTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affirmations, LAYOUT_FRAGMENTAFFIRMATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle, LAYOUT_FRAGMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_join, LAYOUT_FRAGMENTCIRCLEJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_name, LAYOUT_FRAGMENTCIRCLENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_welcome, LAYOUT_FRAGMENTCIRCLEWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_affirmation, LAYOUT_FRAGMENTCREATEAFFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_circle, LAYOUT_FRAGMENTCREATECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_gratitude, LAYOUT_FRAGMENTCREATEGRATITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_reminders, LAYOUT_FRAGMENTDAILYREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_affirmation, LAYOUT_FRAGMENTEDITAFFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_gratitude, LAYOUT_FRAGMENTEDITGRATITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_location_sharing, LAYOUT_FRAGMENTENABLELOCATIONSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_getting_started, LAYOUT_FRAGMENTGETTINGSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gratitude_details, LAYOUT_FRAGMENTGRATITUDEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal, LAYOUT_FRAGMENTJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_center, LAYOUT_FRAGMENTLEARNINGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_signup, LAYOUT_FRAGMENTLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_details, LAYOUT_FRAGMENTNOTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_details, LAYOUT_FRAGMENTPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prompts_list, LAYOUT_FRAGMENTPROMPTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_circle_invitation, LAYOUT_FRAGMENTSHARECIRCLEINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_content, LAYOUT_FRAGMENTSHARECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlock_premium, LAYOUT_FRAGMENTUNLOCKPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_add_custom_prompt, LAYOUT_ROWADDCUSTOMPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_affirmation, LAYOUT_ROWAFFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_affirmation_suggestion, LAYOUT_ROWAFFIRMATIONSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_circle_gratitude, LAYOUT_ROWCIRCLEGRATITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_circle_item, LAYOUT_ROWCIRCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_circle_option, LAYOUT_ROWCIRCLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_circles_first_item, LAYOUT_ROWCIRCLESFIRSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_circles_last_item, LAYOUT_ROWCIRCLESLASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_explore, LAYOUT_ROWEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gratitude_details_entry, LAYOUT_ROWGRATITUDEDETAILSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_toolbar, LAYOUT_ROWHOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_top_scroller, LAYOUT_ROWHOMETOPSCROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_journal, LAYOUT_ROWJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_journal_end, LAYOUT_ROWJOURNALEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_list_loader, LAYOUT_ROWLISTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_gratitude_entry, LAYOUT_ROWNEWGRATITUDEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_note, LAYOUT_ROWNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_prompt, LAYOUT_ROWPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_share_gratitude, LAYOUT_ROWSHAREGRATITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_share_gratitude_public, LAYOUT_ROWSHAREGRATITUDEPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_share_gratitude_selection, LAYOUT_ROWSHAREGRATITUDESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_note_layout, LAYOUT_SENDNOTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_pager, LAYOUT_TABMAINPAGER);
    // Final entry; every one of the 68 local numbers is mapped from exactly one layout resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_circle, LAYOUT_VIEWEMPTYCIRCLE);
  }

  /**
   * Builds the binding for a single-root layout: it translates the resource id to a local number,
   * checks the root tag, and dispatches to the case for that layout. Returns null for layouts this
   * mapper does not own, throws RuntimeException when the root has no tag, and throws
   * IllegalArgumentException when the tag does not match the layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered id, such as a layout from another module,
    // which the next check turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers come from the table, so this guard separates known layouts from
    // unknown ones without a second lookup.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of foreign layouts
      // never reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be checked, so this fails loudly rather
        // than guessing the variant.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Splits the 68 numbers into switches of at most 50 cases each. For example,
      // LAYOUT_ROWCIRCLEOPTION = 50 gives (50 - 1) / 50 = 0 and lands here, while
      // LAYOUT_ROWCIRCLESFIRSTITEM = 51 gives (51 - 1) / 50 = 1 and goes to the second switch.
      if(group == 0) {
        // Each case either returns a binding or throws, so a matched case never falls through to
        // the next one.
        switch(localizedLayoutId) {
          // Web view screen: five slots in the view array (indices 0 to 4), of which the
          // constructor receives the views at 2, 3 and 4.
          case  LAYOUT_ACTIVITYWEBVIEW: {
            // Calling equals on the literal handles a non-String tag by returning false, which
            // leads to the IllegalArgumentException below instead of a ClassCastException.
            if ("layout/activity_webview_0".equals(tag)) {
              // The count 5 is one more than the highest index read (4); index 0 is the root view
              // itself. The id table comes from the binding class, so its contents and this count
              // have to change together.
              Object[] bindings = BindingMaps.mapBindings(component, view, 5, null, ActivityWebviewBindingImpl.sViewsWithIds);
              // Entries are cast even when they are not passed on, such as the toolbar at index 1;
              // a layout edit that changes a widget's type therefore fails here with
              // ClassCastException.
              ImageButton imageButton2 = (ImageButton) bindings[2];
              Toolbar toolbar1 = (Toolbar) bindings[1];
              TextView textView3 = (TextView) bindings[3];
              WebView webView4 = (WebView) bindings[4];
              // The constructor takes only the views the binding keeps as fields; the toolbar at
              // index 1 is cast above but not stored.
              ActivityWebviewBindingImpl binding = new ActivityWebviewBindingImpl(component, view, imageButton2, textView3, webView4);
              // -1L sets all 64 bits of the binding's dirty flag word, so every bound expression
              // counts as changed before the first rebind.
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              // Attaches this binding to the root view through the base class, so it can later be
              // looked up from that view.
              binding.setRootTag(view);
              // Requests evaluation of all bound expressions now that the views and flags are in
              // place; this runs last because it relies on every earlier step.
              binding.invalidateAll();
              // The tag on the root was cleared above, so binding the same view again would fail
              // the null-tag check rather than build a second binding.
              return binding;
            }
            // Reached when the root carries a tag for some other layout or variant; the message is
            // built from the received tag and a fixed text naming the expected layout.
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_webview is invalid. Received: "));
          }
          // Share bottom sheet: the constructor receives the root view and the component and does
          // all view mapping itself, so none of the steps of the other cases appear here.
          case  LAYOUT_BOTTOMSHEETDIALOGSHAREGRATITUDE: {
            if ("layout/bottom_sheet_dialog_share_gratitude_0".equals(tag)) {
              // The argument order here is view first, then component, unlike the array-based
              // constructors that take the component first.
              return new BottomSheetDialogShareGratitudeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for bottom_sheet_dialog_share_gratitude is invalid. Received: "));
          }
          // Limit-reached dialog: four slots (indices 0 to 3); no child view is passed to the
          // constructor, so the casts of indices 1 to 3 only check the widget types.
          case  LAYOUT_DIALOGAFFIRMATIONSLIMITREACHED: {
            if ("layout/dialog_affirmations_limit_reached_0".equals(tag)) {
              // The count 4 covers the root at index 0 plus the button and the two text views at
              // indices 1 to 3.
              Object[] bindings = BindingMaps.mapBindings(component, view, 4, null, DialogAffirmationsLimitReachedBindingImpl.sViewsWithIds);
              Button button3 = (Button) bindings[3];
              TextView textView2 = (TextView) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              // The views cast above are not passed in, so this binding keeps no references to
              // them through its constructor.
              DialogAffirmationsLimitReachedBindingImpl binding = new DialogAffirmationsLimitReachedBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_affirmations_limit_reached is invalid. Received: "));
          }
          // Common dialog: five slots, two text views and two buttons; as in the previous case
          // only the root is handed on.
          case  LAYOUT_DIALOGCOMMON: {
            if ("layout/dialog_common_0".equals(tag)) {
              // Count 5 matches indices 0 to 4.
              Object[] bindings = BindingMaps.mapBindings(component, view, 5, null, DialogCommonBindingImpl.sViewsWithIds);
              TextView textView2 = (TextView) bindings[2];
              Button button3 = (Button) bindings[3];
              TextView textView1 = (TextView) bindings[1];
              Button button4 = (Button) bindings[4];
              DialogCommonBindingImpl binding = new DialogCommonBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_common is invalid. Received: "));
          }
          // Share-privacy dialog: nine slots (indices 0 to 8) holding text views, image buttons
          // and layouts, none of which are passed to the constructor.
          case  LAYOUT_DIALOGGRATITUDESHAREPRIVACY: {
            if ("layout/dialog_gratitude_share_privacy_0".equals(tag)) {
              // Count 9 follows from the highest index read, 8, plus one.
              Object[] bindings = BindingMaps.mapBindings(component, view, 9, null, DialogGratitudeSharePrivacyBindingImpl.sViewsWithIds);
              TextView textView1 = (TextView) bindings[1];
              ImageButton imageButton3 = (ImageButton) bindings[3];
              RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
              TextView textView4 = (TextView) bindings[4];
              ImageButton imageButton8 = (ImageButton) bindings[8];
              ImageButton imageButton6 = (ImageButton) bindings[6];
              RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
              LinearLayout linearLayout7 = (LinearLayout) bindings[7];
              DialogGratitudeSharePrivacyBindingImpl binding = new DialogGratitudeSharePrivacyBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_gratitude_share_privacy is invalid. Received: "));
          }
          // Input dialog: six slots; unlike the earlier dialogs its root at index 0 is a
          // RelativeLayout.
          case  LAYOUT_DIALOGINPUT: {
            if ("layout/dialog_input_0".equals(tag)) {
              // Count 6 covers the root plus the edit text, two text views and two buttons at
              // indices 1 to 5.
              Object[] bindings = BindingMaps.mapBindings(component, view, 6, null, DialogInputBindingImpl.sViewsWithIds);
              Button button4 = (Button) bindings[4];
              EditText editText3 = (EditText) bindings[3];
              TextView textView2 = (TextView) bindings[2];
              Button button5 = (Button) bindings[5];
              TextView textView1 = (TextView) bindings[1];
              DialogInputBindingImpl binding = new DialogInputBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_input is invalid. Received: "));
          }
          // City-name dialog: same shape as the common dialog, two text views and two buttons at
          // indices 1 to 4, with a LinearLayout root.
          case  LAYOUT_DIALOGSHOWCITYNAME: {
            if ("layout/dialog_show_city_name_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 5, null, DialogShowCityNameBindingImpl.sViewsWithIds);
              TextView textView2 = (TextView) bindings[2];
              Button button3 = (Button) bindings[3];
              TextView textView1 = (TextView) bindings[1];
              Button button4 = (Button) bindings[4];
              DialogShowCityNameBindingImpl binding = new DialogShowCityNameBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_show_city_name is invalid. Received: "));
          }
          // Single-button dialog: four slots with a RelativeLayout root; only the root tag is
          // cleared.
          case  LAYOUT_DIALOGSINGLEBTN: {
            if ("layout/dialog_single_btn_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 4, null, DialogSingleBtnBindingImpl.sViewsWithIds);
              TextView textView2 = (TextView) bindings[2];
              Button button3 = (Button) bindings[3];
              TextView textView1 = (TextView) bindings[1];
              DialogSingleBtnBindingImpl binding = new DialogSingleBtnBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_single_btn is invalid. Received: "));
          }
          // Empty affirmations placeholder: three slots; only the frame layout at index 1 is
          // passed to the constructor.
          case  LAYOUT_EMPTYAFFIRMATIONSLAYOUT: {
            if ("layout/empty_affirmations_layout_0".equals(tag)) {
              // Count 3 matches indices 0 to 2.
              Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, EmptyAffirmationsLayoutBindingImpl.sViewsWithIds);
              DrawMeFrameLayout frameLayout1 = (DrawMeFrameLayout) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              EmptyAffirmationsLayoutBindingImpl binding = new EmptyAffirmationsLayoutBindingImpl(component, view, frameLayout1);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for empty_affirmations_layout is invalid. Received: "));
          }
          // Empty journals placeholder: the count of 1 with no id table means only the root slot
          // at index 0 is filled.
          case  LAYOUT_EMPTYJOURNALSLAYOUT: {
            if ("layout/empty_journals_layout_0".equals(tag)) {
              // With a null id table no child views are collected by id, so bindings[0] is the
              // only entry this case reads.
              Object[] bindings = BindingMaps.mapBindings(component, view, 1, null, null);
              EmptyJournalsLayoutBindingImpl binding = new EmptyJournalsLayoutBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for empty_journals_layout is invalid. Received: "));
          }
          // Empty notes placeholder: the text view at index 1 and the frame layout at index 2 are
          // passed on, while the text view at 3 is only type-checked.
          case  LAYOUT_EMPTYNOTESLAYOUT: {
            if ("layout/empty_notes_layout_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 4, null, EmptyNotesLayoutBindingImpl.sViewsWithIds);
              TextView textView1 = (TextView) bindings[1];
              DrawMeFrameLayout frameLayout2 = (DrawMeFrameLayout) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              EmptyNotesLayoutBindingImpl binding = new EmptyNotesLayoutBindingImpl(component, view, textView1, frameLayout2);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for empty_notes_layout is invalid. Received: "));
          }
          // About screen: the binding constructor maps its own views from the root.
          case  LAYOUT_FRAGMENTABOUT: {
            if ("layout/fragment_about_0".equals(tag)) {
              return new FragmentAboutBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_about is invalid. Received: "));
          }
          // Affirmations list screen: mapping is done inside the binding constructor.
          case  LAYOUT_FRAGMENTAFFIRMATIONS: {
            if ("layout/fragment_affirmations_0".equals(tag)) {
              return new FragmentAffirmationsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_affirmations is invalid. Received: "));
          }
          // Circle screen: the only case in this mapper that passes an includes table, so slot 1
          // holds a nested binding rather than a plain view.
          case  LAYOUT_FRAGMENTCIRCLE: {
            if ("layout/fragment_circle_0".equals(tag)) {
              // Count 4 covers the root, the nested binding at 1, the recycler view at 2 and the
              // progress bar at 3; the includes table and the id table both come from the binding
              // class.
              Object[] bindings = BindingMaps.mapBindings(component, view, 4, FragmentCircleBindingImpl.sIncludes, FragmentCircleBindingImpl.idToIndex);
              // The cast is to a binding type, not a View, because the includes table makes
              // mapBindings place the included layout's binding in this slot.
              ViewEmptyCircleBinding emptyCircle1 = (ViewEmptyCircleBinding) bindings[1];
              ProgressBar progressBar3 = (ProgressBar) bindings[3];
              RecyclerView recyclerView2 = (RecyclerView) bindings[2];
              FragmentCircleBindingImpl binding = new FragmentCircleBindingImpl(component, view, emptyCircle1, progressBar3, recyclerView2);
              // This binding class names its flag word dirtyFlags; setting it to -1L marks every
              // expression as dirty, as in the other cases.
              binding.dirtyFlags = -1L;
              // Registers the binding held in the darkBg field as contained in this one before the
              // root is attached and invalidated.
              binding.setContainedBinding(binding.darkBg);
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_circle is invalid. Received: "));
          }
          // Join-circle screen: eleven slots (indices 0 to 10); six views go to the constructor
          // and the rest are only type-checked.
          case  LAYOUT_FRAGMENTCIRCLEJOIN: {
            if ("layout/fragment_circle_join_0".equals(tag)) {
              // Count 11 follows from the highest index read, 10; the id table here is named
              // VIEWS_WITH_IDS rather than sViewsWithIds.
              Object[] bindings = BindingMaps.mapBindings(component, view, 11, null, FragmentCircleJoinBindingImpl.VIEWS_WITH_IDS);
              ImageButton imageButton2 = (ImageButton) bindings[2];
              RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
              EditText editText7 = (EditText) bindings[7];
              // DrawMe layout subclass; the cast must match the exact widget class declared in the
              // layout.
              DrawMeRelativeLayout relativeLayout8 = (DrawMeRelativeLayout) bindings[8];
              TextView textView3 = (TextView) bindings[3];
              TextView textView6 = (TextView) bindings[6];
              TextView textView10 = (TextView) bindings[10];
              ProgressBar progressBar9 = (ProgressBar) bindings[9];
              TextView textView4 = (TextView) bindings[4];
              Toolbar toolbar1 = (Toolbar) bindings[1];
              // Constructor arguments follow the binding's parameter order, not the index order:
              // for example the edit text at 7 comes before the layout at 8.
              FragmentCircleJoinBindingImpl binding = new FragmentCircleJoinBindingImpl(component, view, imageButton2, editText7, relativeLayout8, textView6, textView10, progressBar9);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_circle_join is invalid. Received: "));
          }
          // Circle-name screen: eleven slots; six views are passed on, with the edit text at 5 and
          // two image buttons at 2 and 6.
          case  LAYOUT_FRAGMENTCIRCLENAME: {
            if ("layout/fragment_circle_name_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 11, null, FragmentCircleNameBindingImpl.VIEW_IDS);
              ImageButton imageButton2 = (ImageButton) bindings[2];
              RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
              EditText editText5 = (EditText) bindings[5];
              DrawMeRelativeLayout relativeLayout8 = (DrawMeRelativeLayout) bindings[8];
              TextView textView10 = (TextView) bindings[10];
              TextView textView3 = (TextView) bindings[3];
              ProgressBar progressBar9 = (ProgressBar) bindings[9];
              ImageButton imageButton6 = (ImageButton) bindings[6];
              TextView textView7 = (TextView) bindings[7];
              Toolbar toolbar1 = (Toolbar) bindings[1];
              FragmentCircleNameBindingImpl binding = new FragmentCircleNameBindingImpl(component, view, imageButton2, editText5, relativeLayout8, textView10, progressBar9, imageButton6);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_circle_name is invalid. Received: "));
          }
          // Circle welcome screen: five slots; only the button at 4 and the text view at 1 go to
          // the constructor.
          case  LAYOUT_FRAGMENTCIRCLEWELCOME: {
            if ("layout/fragment_circle_welcome_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 5, null, FragmentCircleWelcomeBindingImpl.VIEW_IDS);
              ImageView imageView2 = (ImageView) bindings[2];
              DrawMeButton button4 = (DrawMeButton) bindings[4];
              TextView textView1 = (TextView) bindings[1];
              TextView textView3 = (TextView) bindings[3];
              FragmentCircleWelcomeBindingImpl binding = new FragmentCircleWelcomeBindingImpl(component, view, button4, textView1);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_circle_welcome is invalid. Received: "));
          }
          // Community screen: mapping lives in the binding constructor.
          case  LAYOUT_FRAGMENTCOMMUNITY: {
            if ("layout/fragment_community_0".equals(tag)) {
              return new FragmentCommunityBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_community is invalid. Received: "));
          }
          // Create-affirmation screen: built directly from the root view.
          case  LAYOUT_FRAGMENTCREATEAFFIRMATION: {
            if ("layout/fragment_create_affirmation_0".equals(tag)) {
              return new FragmentCreateAffirmationBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_create_affirmation is invalid. Received: "));
          }
          // Create-circle screen: built directly from the root view.
          case  LAYOUT_FRAGMENTCREATECIRCLE: {
            if ("layout/fragment_create_circle_0".equals(tag)) {
              return new FragmentCreateCircleBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_create_circle is invalid. Received: "));
          }
          // Create-gratitude screen: built directly from the root view.
          case  LAYOUT_FRAGMENTCREATEGRATITUDE: {
            if ("layout/fragment_create_gratitude_0".equals(tag)) {
              return new FragmentCreateGratitudeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_create_gratitude is invalid. Received: "));
          }
          // Daily reminders screen: built directly from the root view.
          case  LAYOUT_FRAGMENTDAILYREMINDERS: {
            if ("layout/fragment_daily_reminders_0".equals(tag)) {
              return new FragmentDailyRemindersBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_daily_reminders is invalid. Received: "));
          }
          // Edit-affirmation screen: built directly from the root view.
          case  LAYOUT_FRAGMENTEDITAFFIRMATION: {
            if ("layout/fragment_edit_affirmation_0".equals(tag)) {
              return new FragmentEditAffirmationBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_edit_affirmation is invalid. Received: "));
          }
          // Edit-gratitude screen: built directly from the root view.
          case  LAYOUT_FRAGMENTEDITGRATITUDE: {
            if ("layout/fragment_edit_gratitude_0".equals(tag)) {
              return new FragmentEditGratitudeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_edit_gratitude is invalid. Received: "));
          }
          // Location-sharing screen: the largest view array here, seventeen slots (indices 0 to
          // 16), of which only the button at 1 and the text view at 2 are passed on.
          case  LAYOUT_FRAGMENTENABLELOCATIONSHARING: {
            if ("layout/fragment_enable_location_sharing_0".equals(tag)) {
              // Count 17 follows from the highest index read, 16, plus one; the plain View entries
              // at 11 and 13 take the broadest cast, so any widget type is accepted there.
              Object[] bindings = BindingMaps.mapBindings(component, view, 17, null, FragmentEnableLocationSharingBindingImpl.sViewsWithIds);
              TextView textView10 = (TextView) bindings[10];
              TextView textView12 = (TextView) bindings[12];
              TextView textView14 = (TextView) bindings[14];
              LinearLayout linearLayout5 = (LinearLayout) bindings[5];
              ImageButton imageButton8 = (ImageButton) bindings[8];
              DrawMeButton button1 = (DrawMeButton) bindings[1];
              TextView textView6 = (TextView) bindings[6];
              TextView textView15 = (TextView) bindings[15];
              TextView textView2 = (TextView) bindings[2];
              ImageButton imageButton9 = (ImageButton) bindings[9];
              View view11 = (View) bindings[11];
              View view13 = (View) bindings[13];
              TextView textView16 = (TextView) bindings[16];
              ImageButton imageButton7 = (ImageButton) bindings[7];
              Toolbar toolbar3 = (Toolbar) bindings[3];
              TextView textView4 = (TextView) bindings[4];
              FragmentEnableLocationSharingBindingImpl binding = new FragmentEnableLocationSharingBindingImpl(component, view, button1, textView2);
              // Besides the root, two fields of the binding (label and exclamationLabel) also have
              // their tags cleared, by way of casts to a button and a text view.
              binding.mDirtyFlags = -1L;
              ((DrawMeButton) binding.label).setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              ((TextView) binding.exclamationLabel).setTag(null);
              // Runs only after every tag in this layout has been cleared, matching the order used
              // in all other cases.
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_enable_location_sharing is invalid. Received: "));
          }
          // Getting-started screen: two slots, with the view pager at index 1 passed to the
          // constructor.
          case  LAYOUT_FRAGMENTGETTINGSTARTED: {
            if ("layout/fragment_getting_started_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 2, null, FragmentGettingStartedBindingImpl.sViewsWithIds);
              ViewPager viewPager1 = (ViewPager) bindings[1];
              FragmentGettingStartedBindingImpl binding = new FragmentGettingStartedBindingImpl(component, view, viewPager1);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_getting_started is invalid. Received: "));
          }
          // Gratitude details screen: built directly from the root view.
          case  LAYOUT_FRAGMENTGRATITUDEDETAILS: {
            if ("layout/fragment_gratitude_details_0".equals(tag)) {
              return new FragmentGratitudeDetailsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_gratitude_details is invalid. Received: "));
          }
          // Home screen: built directly from the root view.
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_home is invalid. Received: "));
          }
          // Journal screen: built directly from the root view.
          case  LAYOUT_FRAGMENTJOURNAL: {
            if ("layout/fragment_journal_0".equals(tag)) {
              return new FragmentJournalBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_journal is invalid. Received: "));
          }
          // Learning center screen: built directly from the root view.
          case  LAYOUT_FRAGMENTLEARNINGCENTER: {
            if ("layout/fragment_learning_center_0".equals(tag)) {
              return new FragmentLearningCenterBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_learning_center is invalid. Received: "));
          }
          // Login screen: built directly from the root view.
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_login is invalid. Received: "));
          }
          // Combined login/signup screen: built directly from the root view.
          case  LAYOUT_FRAGMENTLOGINSIGNUP: {
            if ("layout/fragment_login_signup_0".equals(tag)) {
              return new FragmentLoginSignupBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_login_signup is invalid. Received: "));
          }
          // Main screen: four slots; the pager at 3 and the tabs at 1 are passed on, while the
          // plain View at 2 is not.
          case  LAYOUT_FRAGMENTMAIN: {
            if ("layout/fragment_main_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 4, null, FragmentMainBindingImpl.sViewsWithIds);
              ViewPager viewPager3 = (ViewPager) bindings[3];
              MaterialTabs tabs1 = (MaterialTabs) bindings[1];
              View view2 = (View) bindings[2];
              FragmentMainBindingImpl binding = new FragmentMainBindingImpl(component, view, viewPager3, tabs1);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_main is invalid. Received: "));
          }
          // Me screen: count 1 and no id table, so only the root slot is read and no child is
          // handed to the constructor.
          case  LAYOUT_FRAGMENTME: {
            if ("layout/fragment_me_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 1, null, null);
              FragmentMeBindingImpl binding = new FragmentMeBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_me is invalid. Received: "));
          }
          // Note details screen: built directly from the root view.
          case  LAYOUT_FRAGMENTNOTEDETAILS: {
            if ("layout/fragment_note_details_0".equals(tag)) {
              return new FragmentNoteDetailsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_note_details is invalid. Received: "));
          }
          // Notes list screen: built directly from the root view.
          case  LAYOUT_FRAGMENTNOTES: {
            if ("layout/fragment_notes_0".equals(tag)) {
              return new FragmentNotesBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_notes is invalid. Received: "));
          }
          // Profile screen: built directly from the root view.
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_profile is invalid. Received: "));
          }
          // Profile details screen: built directly from the root view.
          case  LAYOUT_FRAGMENTPROFILEDETAILS: {
            if ("layout/fragment_profile_details_0".equals(tag)) {
              return new FragmentProfileDetailsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_profile_details is invalid. Received: "));
          }
          // Prompts list screen: six slots; the image button at 1 and the recycler view at 5 go to
          // the constructor.
          case  LAYOUT_FRAGMENTPROMPTSLIST: {
            if ("layout/fragment_prompts_list_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 6, null, FragmentPromptsListBindingImpl.VIEW_IDS);
              ImageButton imageButton1 = (ImageButton) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              RecyclerView recyclerView5 = (RecyclerView) bindings[5];
              Toolbar toolbar2 = (Toolbar) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              FragmentPromptsListBindingImpl binding = new FragmentPromptsListBindingImpl(component, view, imageButton1, recyclerView5);
              binding.mDirtyFlags = -1L;
              // The actionButton field's tag is cleared before the root's, so both tagged views
              // lose their tags before the binding is attached.
              binding.actionButton.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_prompts_list is invalid. Received: "));
          }
          // Circle invitation screen: five slots; two text views and a linear layout are passed
          // on, while the toolbar at 1 is only type-checked.
          case  LAYOUT_FRAGMENTSHARECIRCLEINVITATION: {
            if ("layout/fragment_share_circle_invitation_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 5, null, FragmentShareCircleInvitationBindingImpl.VIEW_IDS);
              TextView textView3 = (TextView) bindings[3];
              LinearLayout linearLayout4 = (LinearLayout) bindings[4];
              Toolbar toolbar1 = (Toolbar) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              FragmentShareCircleInvitationBindingImpl binding = new FragmentShareCircleInvitationBindingImpl(component, view, textView3, linearLayout4, textView2);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_share_circle_invitation is invalid. Received: "));
          }
          // Share content screen: built directly from the root view.
          case  LAYOUT_FRAGMENTSHARECONTENT: {
            if ("layout/fragment_share_content_0".equals(tag)) {
              return new FragmentShareContentBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_share_content is invalid. Received: "));
          }
          // Signup screen: built directly from the root view.
          case  LAYOUT_FRAGMENTSIGNUP: {
            if ("layout/fragment_signup_0".equals(tag)) {
              return new FragmentSignupBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_signup is invalid. Received: "));
          }
          // Splash screen: root-only mapping; this binding class uses the dirtyFlags field name.
          case  LAYOUT_FRAGMENTSPLASH: {
            if ("layout/fragment_splash_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 1, null, null);
              FragmentSplashBindingImpl binding = new FragmentSplashBindingImpl(component, view, 0);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_splash is invalid. Received: "));
          }
          // Unlock premium screen: built directly from the root view.
          case  LAYOUT_FRAGMENTUNLOCKPREMIUM: {
            if ("layout/fragment_unlock_premium_0".equals(tag)) {
              return new FragmentUnlockPremiumBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_unlock_premium is invalid. Received: "));
          }
          // Add-custom-prompt row: two slots with a DrawMe relative layout as root; the text view
          // at 1 is checked but not passed on.
          case  LAYOUT_ROWADDCUSTOMPROMPT: {
            if ("layout/row_add_custom_prompt_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 2, null, RowAddCustomPromptBindingImpl.sViewsWithIds);
              TextView textView1 = (TextView) bindings[1];
              RowAddCustomPromptBindingImpl binding = new RowAddCustomPromptBindingImpl(component, view, 0);
              binding.dirtyFlags = -1L;
              ((DrawMeRelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_add_custom_prompt is invalid. Received: "));
          }
          // Affirmation row: built directly from the root view.
          case  LAYOUT_ROWAFFIRMATION: {
            if ("layout/row_affirmation_0".equals(tag)) {
              return new RowAffirmationBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_affirmation is invalid. Received: "));
          }
          // Affirmation suggestion row: built directly from the root view.
          case  LAYOUT_ROWAFFIRMATIONSUGGESTION: {
            if ("layout/row_affirmation_suggestion_0".equals(tag)) {
              return new RowAffirmationSuggestionBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_affirmation_suggestion is invalid. Received: "));
          }
          // Circle gratitude row: built directly from the root view.
          case  LAYOUT_ROWCIRCLEGRATITUDE: {
            if ("layout/row_circle_gratitude_0".equals(tag)) {
              return new RowCircleGratitudeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_circle_gratitude is invalid. Received: "));
          }
          // Circle item row: four slots; the image view and two AppCompat text views at indices 1
          // to 3 all go to the constructor.
          case  LAYOUT_ROWCIRCLEITEM: {
            if ("layout/row_circle_item_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 4, null, RowCircleItemBindingImpl.sViewsWithIds);
              ImageView imageView2 = (ImageView) bindings[2];
              AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
              AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
              RowCircleItemBindingImpl binding = new RowCircleItemBindingImpl(component, view, imageView2, textView1, textView3);
              binding.mDirtyFlags = -1L;
              // The nameText field's tag is cleared along with the root's, so both tagged views
              // lose their tags before the binding is attached.
              binding.nameText.setTag(null);
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_circle_item is invalid. Received: "));
          }
          // Circle option row, number 50 and the last case of group 0; built directly from the
          // root view.
          case  LAYOUT_ROWCIRCLEOPTION: {
            if ("layout/row_circle_option_0".equals(tag)) {
              return new RowCircleOptionBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_circle_option is invalid. Received: "));
          }
        }
        // Every number from 1 to 50 has a case above that returns or throws, so this fallback is
        // reached only if a number in that range lacks a case.
        return null;
      }
      // Numbers 51 to 68 give (n - 1) / 50 = 1; for example LAYOUT_VIEWEMPTYCIRCLE = 68 gives 67 /
      // 50 = 1.
      if(group == 1) {
        switch(localizedLayoutId) {
          // First circles row: root-only mapping with count 1 and no id table.
          case  LAYOUT_ROWCIRCLESFIRSTITEM: {
            if ("layout/row_circles_first_item_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 1, null, null);
              RowCirclesFirstItemBindingImpl binding = new RowCirclesFirstItemBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_circles_first_item is invalid. Received: "));
          }
          // Last circles row: three slots; the image view and text view are only type-checked, and
          // no view is passed to the constructor.
          case  LAYOUT_ROWCIRCLESLASTITEM: {
            if ("layout/row_circles_last_item_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, RowCirclesLastItemBindingImpl.sViewsWithIds);
              ImageView imageView1 = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              RowCirclesLastItemBindingImpl binding = new RowCirclesLastItemBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_circles_last_item is invalid. Received: "));
          }
          // Explore row: built directly from the root view.
          case  LAYOUT_ROWEXPLORE: {
            if ("layout/row_explore_0".equals(tag)) {
              return new RowExploreBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_explore is invalid. Received: "));
          }
          // Gratitude detail entry row: three slots; both text views are passed on, index 2 first
          // and index 1 second, following the constructor's order.
          case  LAYOUT_ROWGRATITUDEDETAILSENTRY: {
            if ("layout/row_gratitude_details_entry_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, RowGratitudeDetailsEntryBindingImpl.sViewsWithIds);
              TextView textView2 = (TextView) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              RowGratitudeDetailsEntryBindingImpl binding = new RowGratitudeDetailsEntryBindingImpl(component, view, textView2, textView1);
              binding.mDirtyFlags = -1L;
              // The secondaryText field's tag is cleared as well as the root's.
              binding.secondaryText.setTag(null);
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_gratitude_details_entry is invalid. Received: "));
          }
          // Home toolbar row: the root at index 0 is a Toolbar, and the image button at 1 is
          // passed to the constructor.
          case  LAYOUT_ROWHOMETOOLBAR: {
            if ("layout/row_home_toolbar_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 2, null, RowHomeToolbarBindingImpl.sViewsWithIds);
              ImageButton imageButton1 = (ImageButton) bindings[1];
              RowHomeToolbarBindingImpl binding = new RowHomeToolbarBindingImpl(component, view, imageButton1);
              binding.mDirtyFlags = -1L;
              ((Toolbar) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_home_toolbar is invalid. Received: "));
          }
          // Home top scroller row: the root is itself the recycler view, so the single mapped
          // entry is both the root and the constructor argument.
          case  LAYOUT_ROWHOMETOPSCROLLER: {
            if ("layout/row_home_top_scroller_0".equals(tag)) {
              // Indexes the returned array directly since only slot 0 is needed; count 1 with no
              // id table.
              RecyclerView recyclerView0 = (RecyclerView) BindingMaps.mapBindings(component, view, 1, null, null)[0];
              RowHomeTopScrollerBindingImpl binding = new RowHomeTopScrollerBindingImpl(component, view, recyclerView0);
              binding.mDirtyFlags = -1L;
              // The tag is cleared through the binding's recyclerView field instead of a separate
              // cast of bindings[0].
              binding.recyclerView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_home_top_scroller is invalid. Received: "));
          }
          // Journal row: built directly from the root view.
          case  LAYOUT_ROWJOURNAL: {
            if ("layout/row_journal_0".equals(tag)) {
              return new RowJournalBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_journal is invalid. Received: "));
          }
          // Journal end row: the root at index 0 is a TextView, and it is the only view mapped.
          case  LAYOUT_ROWJOURNALEND: {
            if ("layout/row_journal_end_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 1, null, null);
              RowJournalEndBindingImpl binding = new RowJournalEndBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((TextView) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_journal_end is invalid. Received: "));
          }
          // List loader row: two slots; the progress bar at 1 is checked but not passed on.
          case  LAYOUT_ROWLISTLOADER: {
            if ("layout/row_list_loader_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 2, null, RowListLoaderBindingImpl.sViewsWithIds);
              ProgressBar progressBar1 = (ProgressBar) bindings[1];
              RowListLoaderBindingImpl binding = new RowListLoaderBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_list_loader is invalid. Received: "));
          }
          // New gratitude entry row: four slots; only the edit text at 1 goes to the constructor.
          case  LAYOUT_ROWNEWGRATITUDEENTRY: {
            if ("layout/row_new_gratitude_entry_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 4, null, RowNewGratitudeEntryBindingImpl.sViewsWithIds);
              TextView textView2 = (TextView) bindings[2];
              EditText editText1 = (EditText) bindings[1];
              View view3 = (View) bindings[3];
              // The text view at 2 and the plain View at 3 are cast but not stored by the binding.
              RowNewGratitudeEntryBindingImpl binding = new RowNewGratitudeEntryBindingImpl(component, view, editText1);
              binding.mDirtyFlags = -1L;
              ((EditText) binding.label).setTag(null);
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_new_gratitude_entry is invalid. Received: "));
          }
          // Note row: five slots; the text views at 2 and 3 are passed on, while the image buttons
          // at 1 and 4 are only type-checked.
          case  LAYOUT_ROWNOTE: {
            if ("layout/row_note_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 5, null, RowNoteBindingImpl.sViewsWithIds);
              TextView textView2 = (TextView) bindings[2];
              ImageButton imageButton4 = (ImageButton) bindings[4];
              ImageButton imageButton1 = (ImageButton) bindings[1];
              TextView textView3 = (TextView) bindings[3];
              RowNoteBindingImpl binding = new RowNoteBindingImpl(component, view, textView2, textView3);
              binding.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_note is invalid. Received: "));
          }
          // Prompt row: two slots with no id table, and the text view at 1 passed to the
          // constructor.
          case  LAYOUT_ROWPROMPT: {
            if ("layout/row_prompt_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 2, null, null);
              TextView textView1 = (TextView) bindings[1];
              RowPromptBindingImpl binding = new RowPromptBindingImpl(component, view, textView1);
              binding.mDirtyFlags = -1L;
              ((DrawMeLinearLayout) bindings[0]).setTag(null);
              // The textView field's tag is cleared after the root's; both clears finish before
              // setRootTag.
              binding.textView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_prompt is invalid. Received: "));
          }
          // Share gratitude row: three slots; the text view at 1 and the check box at 2 both go to
          // the constructor.
          case  LAYOUT_ROWSHAREGRATITUDE: {
            if ("layout/row_share_gratitude_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, RowShareGratitudeBindingImpl.sViewsWithIds);
              TextView textView1 = (TextView) bindings[1];
              MaterialCheckBox checkBox2 = (MaterialCheckBox) bindings[2];
              RowShareGratitudeBindingImpl binding = new RowShareGratitudeBindingImpl(component, view, textView1, checkBox2);
              binding.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_share_gratitude is invalid. Received: "));
          }
          // Public share row: the root at index 0 is passed to the constructor itself, while the
          // check box and image view are only type-checked.
          case  LAYOUT_ROWSHAREGRATITUDEPUBLIC: {
            if ("layout/row_share_gratitude_public_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, RowShareGratitudePublicBindingImpl.sViewsWithIds);
              MaterialCheckBox checkBox2 = (MaterialCheckBox) bindings[2];
              ImageView imageView1 = (ImageView) bindings[1];
              RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
              RowShareGratitudePublicBindingImpl binding = new RowShareGratitudePublicBindingImpl(component, view, relativeLayout0);
              binding.mDirtyFlags = -1L;
              // Clearing the tag through the container field reaches the same root view that was
              // read from bindings[0].
              binding.container.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_share_gratitude_public is invalid. Received: "));
          }
          // Share selection row: three slots with an id table named idToIndex; the check box at 1
          // is passed on.
          case  LAYOUT_ROWSHAREGRATITUDESELECTION: {
            if ("layout/row_share_gratitude_selection_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, RowShareGratitudeSelectionBindingImpl.idToIndex);
              MaterialCheckBox checkBox1 = (MaterialCheckBox) bindings[1];
              View view2 = (View) bindings[2];
              RowShareGratitudeSelectionBindingImpl binding = new RowShareGratitudeSelectionBindingImpl(component, view, checkBox1);
              // This binding class uses the dirtyFlags field name; -1L marks all expressions as
              // dirty.
              binding.dirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for row_share_gratitude_selection is invalid. Received: "));
          }
          // Send-note layout: built directly from the root view.
          case  LAYOUT_SENDNOTELAYOUT: {
            if ("layout/send_note_layout_0".equals(tag)) {
              return new SendNoteLayoutBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for send_note_layout is invalid. Received: "));
          }
          // Main pager tab: three slots; the text view and image view are only type-checked, and
          // no view is passed to the constructor.
          case  LAYOUT_TABMAINPAGER: {
            if ("layout/tab_main_pager_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, TabMainPagerBindingImpl.VIEW_IDS);
              TextView textView2 = (TextView) bindings[2];
              ImageView imageView1 = (ImageView) bindings[1];
              TabMainPagerBindingImpl binding = new TabMainPagerBindingImpl(component, view, 0);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for tab_main_pager is invalid. Received: "));
          }
          // Empty circle view, number 68: three slots; the linear layout at 2 and the text view at
          // 1 are passed on.
          case  LAYOUT_VIEWEMPTYCIRCLE: {
            if ("layout/view_empty_circle_0".equals(tag)) {
              Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, ViewEmptyCircleBindingImpl.VIEW_IDS);
              LinearLayout linearLayout2 = (LinearLayout) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              ViewEmptyCircleBindingImpl binding = new ViewEmptyCircleBindingImpl(component, view, linearLayout2, textView1);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for view_empty_circle is invalid. Received: "));
          }
        }
        // All numbers from 51 to 68 have cases above, so this return is reached only if a number
        // in that range lacks a case.
        return null;
      }
    }
    // Reached for layouts missing from the table, whose number is 0; the 68 entries only produce
    // groups 0 and 1.
    return null;
  }

  /**
   * Multi-root variant: null or empty arrays return null, and the first view's tag is checked only
   * for known layouts. No layout is resolved from a view array here, so each path ends in null or
   * the missing-tag exception.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method; 0 means the layout is not mapped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Resolves a layout tag string to a layout id using the shared LayoutIds.keys table, with 0
   * meaning "none".
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the table is queried.
    if (tag == null) {
      return 0;
    }
    // The stored value is cast to Integer, so the table must hold Integer values for these keys.
    Integer tmpVal = (Integer) LayoutIds.keys.get(tag);
    // Unboxed only when non-null, so a missing tag returns 0 instead of throwing
    // NullPointerException; for example an unknown tag such as "layout/x_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its name through the shared BrIds.keys table; no default is supplied, so
   * the result is whatever the lookup yields for an unknown id.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The cast requires the table's values to be Strings; any other value type would throw
    // ClassCastException here.
    String tmpVal = (String) BrIds.keys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers the library should consult for layouts and ids not found here; a fresh
   * list is built on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper from the data binding library is created each
    // time this method runs.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
