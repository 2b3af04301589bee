/*
 * Looks up the tag string carried by a bound layout's root view and returns that layout's resource
 * id. The table is filled once, in a static block, when the class first loads. Each key is layout/
 * plus the layout file name plus _0, so fragment_login is stored under layout/fragment_login_0.
 * For a tag not in the table, get returns null, and unboxing that into an int throws
 * NullPointerException, so callers must check. The entries are listed alphabetically for reading
 * only; a HashMap keeps no order.
 */
package app.ids;

import com.daltania.gratitudeplus.R;

import java.util.HashMap;

/** Root-view tag ("layout/<name>_0") of each layout the app binds, to its layout id. */
public final class LayoutIds {
  /**
   * The requested capacity of 68 equals the entry count. HashMap rounds it up to a 128-slot table
   * with a resize threshold of 96 at the default 0.75 load factor, so all 68 puts happen without
   * resizing. The capacity is only a sizing hint: adding a 69th entry still works.
   */
  public static final HashMap<String, Integer> keys = new HashMap<>(68);

  static {
    // A new layout needs a line in the same layout/<name>_0 pattern. A typo in the string still
    // compiles, because only the id is checked, but lookups for that layout then fail.
    keys.put("layout/activity_webview_0", R.layout.activity_webview);
    keys.put("layout/bottom_sheet_dialog_share_gratitude_0", R.layout.bottom_sheet_dialog_share_gratitude);
    keys.put("layout/dialog_affirmations_limit_reached_0", R.layout.dialog_affirmations_limit_reached);
    keys.put("layout/dialog_common_0", R.layout.dialog_common);
    keys.put("layout/dialog_gratitude_share_privacy_0", R.layout.dialog_gratitude_share_privacy);
    keys.put("layout/dialog_input_0", R.layout.dialog_input);
    keys.put("layout/dialog_show_city_name_0", R.layout.dialog_show_city_name);
    keys.put("layout/dialog_single_btn_0", R.layout.dialog_single_btn);
    keys.put("layout/empty_affirmations_layout_0", R.layout.empty_affirmations_layout);
    keys.put("layout/empty_journals_layout_0", R.layout.empty_journals_layout);
    keys.put("layout/empty_notes_layout_0", R.layout.empty_notes_layout);
    keys.put("layout/fragment_about_0", R.layout.fragment_about);
    keys.put("layout/fragment_affirmations_0", R.layout.fragment_affirmations);
    keys.put("layout/fragment_circle_0", R.layout.fragment_circle);
    keys.put("layout/fragment_circle_join_0", R.layout.fragment_circle_join);
    keys.put("layout/fragment_circle_name_0", R.layout.fragment_circle_name);
    keys.put("layout/fragment_circle_welcome_0", R.layout.fragment_circle_welcome);
    keys.put("layout/fragment_community_0", R.layout.fragment_community);
    keys.put("layout/fragment_create_affirmation_0", R.layout.fragment_create_affirmation);
    keys.put("layout/fragment_create_circle_0", R.layout.fragment_create_circle);
    keys.put("layout/fragment_create_gratitude_0", R.layout.fragment_create_gratitude);
    keys.put("layout/fragment_daily_reminders_0", R.layout.fragment_daily_reminders);
    keys.put("layout/fragment_edit_affirmation_0", R.layout.fragment_edit_affirmation);
    keys.put("layout/fragment_edit_gratitude_0", R.layout.fragment_edit_gratitude);
    keys.put("layout/fragment_enable_location_sharing_0", R.layout.fragment_enable_location_sharing);
    keys.put("layout/fragment_getting_started_0", R.layout.fragment_getting_started);
    keys.put("layout/fragment_gratitude_details_0", R.layout.fragment_gratitude_details);
    keys.put("layout/fragment_home_0", R.layout.fragment_home);
    keys.put("layout/fragment_journal_0", R.layout.fragment_journal);
    keys.put("layout/fragment_learning_center_0", R.layout.fragment_learning_center);
    keys.put("layout/fragment_login_0", R.layout.fragment_login);
    keys.put("layout/fragment_login_signup_0", R.layout.fragment_login_signup);
    // Its generated binding is FragmentMainBinding, the type MainPresenter exposes.
    keys.put("layout/fragment_main_0", R.layout.fragment_main);
    keys.put("layout/fragment_me_0", R.layout.fragment_me);
    keys.put("layout/fragment_note_details_0", R.layout.fragment_note_details);
    keys.put("layout/fragment_notes_0", R.layout.fragment_notes);
    keys.put("layout/fragment_profile_0", R.layout.fragment_profile);
    keys.put("layout/fragment_profile_details_0", R.layout.fragment_profile_details);
    // Its binding, FragmentPromptsListBinding, holds the recyclerView that PromptsViewModel fills.
    keys.put("layout/fragment_prompts_list_0", R.layout.fragment_prompts_list);
    keys.put("layout/fragment_share_circle_invitation_0", R.layout.fragment_share_circle_invitation);
    keys.put("layout/fragment_share_content_0", R.layout.fragment_share_content);
    keys.put("layout/fragment_signup_0", R.layout.fragment_signup);
    keys.put("layout/fragment_splash_0", R.layout.fragment_splash);
    keys.put("layout/fragment_unlock_premium_0", R.layout.fragment_unlock_premium);
    // From here on, the row_ entries are list item layouts rather than whole screens.
    keys.put("layout/row_add_custom_prompt_0", R.layout.row_add_custom_prompt);
    keys.put("layout/row_affirmation_0", R.layout.row_affirmation);
    keys.put("layout/row_affirmation_suggestion_0", R.layout.row_affirmation_suggestion);
    keys.put("layout/row_circle_gratitude_0", R.layout.row_circle_gratitude);
    keys.put("layout/row_circle_item_0", R.layout.row_circle_item);
    keys.put("layout/row_circle_option_0", R.layout.row_circle_option);
    keys.put("layout/row_circles_first_item_0", R.layout.row_circles_first_item);
    keys.put("layout/row_circles_last_item_0", R.layout.row_circles_last_item);
    keys.put("layout/row_explore_0", R.layout.row_explore);
    keys.put("layout/row_gratitude_details_entry_0", R.layout.row_gratitude_details_entry);
    keys.put("layout/row_home_toolbar_0", R.layout.row_home_toolbar);
    keys.put("layout/row_home_top_scroller_0", R.layout.row_home_top_scroller);
    keys.put("layout/row_journal_0", R.layout.row_journal);
    keys.put("layout/row_journal_end_0", R.layout.row_journal_end);
    keys.put("layout/row_list_loader_0", R.layout.row_list_loader);
    keys.put("layout/row_new_gratitude_entry_0", R.layout.row_new_gratitude_entry);
    keys.put("layout/row_note_0", R.layout.row_note);
    keys.put("layout/row_prompt_0", R.layout.row_prompt);
    keys.put("layout/row_share_gratitude_0", R.layout.row_share_gratitude);
    keys.put("layout/row_share_gratitude_public_0", R.layout.row_share_gratitude_public);
    keys.put("layout/row_share_gratitude_selection_0", R.layout.row_share_gratitude_selection);
    // Its binding is SendNoteLayoutBinding, the type NoteBarAnimationListener is built with.
    keys.put("layout/send_note_layout_0", R.layout.send_note_layout);
    keys.put("layout/tab_main_pager_0", R.layout.tab_main_pager);
    keys.put("layout/view_empty_circle_0", R.layout.view_empty_circle);
  }
}
